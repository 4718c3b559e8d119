/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the EMF plug-in's texts.
 */
package com.ibm.xtools.comparemerge.emf.internal.l10n;

public class Messages {
	public static String DifferenceRenderer_containerFeatureSeparator = "."; //$NON-NLS-1$
	public static String DifferenceRenderer_changed = "{0} changed from \"{1}\" to \"{2}\""; //$NON-NLS-1$
	public static String DifferenceRenderer_set = "{0} set to \"{2}\""; //$NON-NLS-1$
	public static String DifferenceRenderer_unset = "{0} unset"; //$NON-NLS-1$
	public static String EmfContentMergeViewer_foundDifferenceModelId_msg = "The models have different identities and cannot be merged."; //$NON-NLS-1$
}
