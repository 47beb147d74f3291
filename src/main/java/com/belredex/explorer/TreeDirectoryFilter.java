/*
 * A FileFilter that passes only directories; FileTree.loadChildren uses it for its folders-first
 * listing.
 */
package com.belredex.explorer;

import java.io.File;
import java.io.FileFilter;

class TreeDirectoryFilter implements FileFilter {

	final FileTree tree;

	TreeDirectoryFilter(FileTree tree) {
		this.tree = tree;
	}

	@Override
	public boolean accept(File pathname) {
		return pathname.isDirectory();
	}
}
