/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): told when a pane scrolls.
 */
package com.ibm.xtools.comparemerge.ui.listeners;

import org.eclipse.swt.events.SelectionEvent;

import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.provider.IScrollingProvider;

public interface IScrollingListener {
	void scrollingOccured(IContentViewerPane pane, IScrollingProvider provider, int kind, SelectionEvent event);
}
