/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the UI plug-in, whose instance the
 * trace is written under.
 */
package com.ibm.xtools.comparemerge.ui.internal;

public class CompareMergeUIPlugin {
	private static final CompareMergeUIPlugin INSTANCE = new CompareMergeUIPlugin();

	public static CompareMergeUIPlugin getDefault() {
		return INSTANCE;
	}
}
