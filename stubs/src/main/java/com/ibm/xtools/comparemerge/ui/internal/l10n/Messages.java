/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the UI plug-in's texts.
 */
package com.ibm.xtools.comparemerge.ui.internal.l10n;

public class Messages {
	public static String Ancestor_label = "Ancestor"; //$NON-NLS-1$
}
