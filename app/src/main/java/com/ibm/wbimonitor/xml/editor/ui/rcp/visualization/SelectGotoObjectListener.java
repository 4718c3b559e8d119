/*
 * Callback through which McVisualizationDetailsPage forwards each go-to-object request with its
 * model element and attribute name; the page ignores the returned boolean.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import org.eclipse.emf.ecore.EObject;

public interface SelectGotoObjectListener
{
	/** Copyright notice. */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	boolean selectGotoObject(EObject aModel, String anAttribute);
}
