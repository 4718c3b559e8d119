/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the controller of a merge
 * session, between its viewer and its merge manager.
 */
package com.ibm.xtools.comparemerge.ui.controller;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.IPropertyChangeListener;

import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.ui.provider.INavigationProvider;

public interface ICompareMergeController {
	MergeSessionInfo getSessionInfo();

	AbstractMergeManager getMergeManager();

	boolean isThreeWayMode();

	INavigationProvider getNavigationProvider();

	void addPropertyChangeListener(IPropertyChangeListener listener);

	void removePropertyChangeListener(IPropertyChangeListener listener);

	void setProperty(String property, Object value);

	void saveMergedContributor() throws CoreException;
}
