/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): told when a pane highlights.
 */
package com.ibm.xtools.comparemerge.ui.listeners;

import java.util.EventObject;

import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.provider.IHighlighterProvider;

public interface IHighlightingListener {
	void highlightingOccured(IContentViewerPane pane, IHighlighterProvider provider, EventObject event);

	void highlightingCleared(IContentViewerPane pane, IHighlighterProvider provider, EventObject event);
}
