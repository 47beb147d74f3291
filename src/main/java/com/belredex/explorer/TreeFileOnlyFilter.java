package com.belredex.explorer;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only regular files; the tree is stored but accept does not use it.
 */
class TreeFileOnlyFilter implements FileFilter {

	final FileTree tree;

	TreeFileOnlyFilter(FileTree tree) {
		this.tree = tree;
	}

	@Override
	public boolean accept(File pathname) {
		// Directories and missing paths return false.
		return pathname.isFile();
	}
}
