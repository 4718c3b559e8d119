/*
 * Holds one row of the synchronization tree: the change handler, the changed EObject and, for
 * change rows, the notification. The row's visibility is fixed once, at construction, from whether
 * the handler has a selected action.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

public class MadTreeNode{	
	
	public static final String COPYRIGHT =
        "(C) Copyright Sample Vendor 2007, 2013."; //$NON-NLS-1$;
	
	public ChangeHandler changeHandler;
	public EObject madObject;
	public MADNotificationImpl notification;
	public boolean isVisible = true;
	
	public MadTreeNode(ChangeHandler changeHandler, EObject eObject){
		this(changeHandler, eObject, null);
	}
	
	public MadTreeNode(ChangeHandler changeHandler, EObject mutatedEObject, Notification notification){
		this.changeHandler = changeHandler;
		madObject = mutatedEObject;
		// The cast requires any non-null notification to be a MADNotificationImpl, or it throws
		// ClassCastException.
		this.notification = (MADNotificationImpl)notification;
		// A notification with no selected action hides the row, and a non-null notification needs
		// a non-null handler.
		if (notification != null && changeHandler.getSelectedAction(notification)== null) isVisible = false;
	}
}
