/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): how revealed content is highlighted:
 * the object exists, is missing after it, or is missing under it.
 */
package com.ibm.xtools.comparemerge.ui.utils;

public final class HighlightStyle {
	public static final HighlightStyle EXISTING = new HighlightStyle("EXISTING"); //$NON-NLS-1$
	public static final HighlightStyle MISSING = new HighlightStyle("MISSING"); //$NON-NLS-1$
	public static final HighlightStyle UNDER = new HighlightStyle("UNDER"); //$NON-NLS-1$

	private final String name;

	private HighlightStyle(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
