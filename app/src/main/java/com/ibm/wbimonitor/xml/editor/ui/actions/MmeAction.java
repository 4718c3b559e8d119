/*
 * Action contract that lets a viewer ask whether the action applies to an object in a named view
 * and column.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.Viewer;

public interface MmeAction extends IAction {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";
	public boolean isValid(Viewer viewer, String viewName, int columnIndex, Object object);
	
}
