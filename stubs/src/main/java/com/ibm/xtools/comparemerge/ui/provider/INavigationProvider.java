/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): navigates the differences of a
 * session.
 */
package com.ibm.xtools.comparemerge.ui.provider;

import com.ibm.xtools.comparemerge.ui.controller.IContentViewerInput;
import com.ibm.xtools.comparemerge.ui.listeners.INavigationListener;

public interface INavigationProvider {
	IContentViewerInput getCurrent();

	void addNavigationListener(int kinds, INavigationListener listener);

	void removeNavigationListener(INavigationListener listener);
}
