/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): what highlights in a pane.
 */
package com.ibm.xtools.comparemerge.ui.provider;

public interface IHighlighterProvider {
}
