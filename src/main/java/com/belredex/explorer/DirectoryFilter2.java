package com.belredex.explorer;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only directories; the tree is stored but accept does not use it.
 */
class DirectoryFilter2 implements FileFilter {

	final FileTree tree;

	DirectoryFilter2(FileTree tree) {
		this.tree = tree;
	}

	@Override
	public boolean accept(File pathname) {
		return pathname.isDirectory();
	}
}
