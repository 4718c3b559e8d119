/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): its trace options.
 */
package com.ibm.xtools.comparemerge.ui.internal;

public class CompareMergeUIDebugOptions {
	public static final String EXCEPTIONS_CATCHING = "com.ibm.xtools.comparemerge.ui/debug/exceptions/catching"; //$NON-NLS-1$
}
