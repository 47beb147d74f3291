/*
 * Wraps a File for the explorer's list columns and shows directories with a leading slash;
 * equality and hash follow the File, so a new FileItem matches an entry already listed.
 */
package com.belredex.explorer;

import java.io.File;

public class FileItem {

	private File file;

	public FileItem(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	@Override
	public String toString() {

		return file.isDirectory() ? "/" + file.getName() : "" + file.getName();
	}

	@Override
	public boolean equals(Object other) {
		boolean flag = false;
		if (other instanceof FileItem) {
			final FileItem item = (FileItem)other;
			flag = item.file.equals(file);
		}

		return flag;
	}

	@Override
	public int hashCode() {
		return file.hashCode();
	}

}
