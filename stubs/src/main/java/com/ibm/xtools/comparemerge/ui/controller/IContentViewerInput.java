/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): what a content pane shows: one
 * difference, all of a contributor, or nothing.
 */
package com.ibm.xtools.comparemerge.ui.controller;

public interface IContentViewerInput {
	boolean isShowAll();

	boolean isShowNothing();

	/** The difference shown, or null. */
	Object getDifference();
}
