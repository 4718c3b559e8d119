/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): told when the session navigates to
 * another difference.
 */
package com.ibm.xtools.comparemerge.ui.listeners;

import com.ibm.xtools.comparemerge.ui.provider.INavigationProvider;

public interface INavigationListener {
	void navigationOccured(int kind, INavigationProvider provider);
}
