package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import org.eclipse.swt.widgets.Shell;

/**
 * Deletes the resources selected in the explorer, after asking the user.
 */
public class DeleteResourceAction extends org.eclipse.ui.actions.DeleteResourceAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	public DeleteResourceAction(Shell shell) {
		super(() -> shell);
	}
}
