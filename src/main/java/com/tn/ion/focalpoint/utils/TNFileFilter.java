/*
 * Accepts every directory so the user can keep browsing, and a file only when the text after its
 * last dot is one of the stored extensions. getDescription lists those extensions after the
 * description.
 */
package com.tn.ion.focalpoint.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and the files whose extension was added with
 * addExtension (compared without case).
 */
public class TNFileFilter extends FileFilter {

	private final List<String> extensions = new ArrayList<String>();

	private String description = null;

	public TNFileFilter() {
	}

	public void addExtension(String extension) {
		// The extension is stored lower-cased so accept can compare without case. Duplicates are
		// kept and listed twice.
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean accept(File f) {
		if (f == null) {
			return false;
		}
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		// With dot > 0, names without a dot and names like ".txt" are rejected. "a.TXT" matches
		// "txt".
		return dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase());
	}

	@Override
	public String getDescription() {
		// A null description gives only the list, such as "(*.xml, *.txt)". With no extensions the
		// list is "()".
		StringBuilder sb = new StringBuilder(description == null ? "" : description + " ");
		sb.append('(');
		for (int i = 0; i < extensions.size(); i++) {
			sb.append(i == 0 ? "*." : ", *.").append(extensions.get(i));
		}
		return sb.append(')').toString();
	}
}
