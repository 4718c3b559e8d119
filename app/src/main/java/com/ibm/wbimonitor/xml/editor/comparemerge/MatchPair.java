package com.ibm.wbimonitor.xml.editor.comparemerge;

/**
 * Two children of compared models that stand for the same element; a side is null when the other
 * model has no such child.
 */
public class MatchPair {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$

	public final Object left;

	public final Object right;

	public MatchPair(Object left, Object right) {
		this.left = left;
		this.right = right;
	}
}
