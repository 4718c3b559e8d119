package com.ibm.wbimonitor.xml.editor.ui.newwizard;

/**
 * Content provider of the container trees of the new-model and move pages: the workspace's
 * projects and folders, with closed projects shown or not.
 */
public class ContainerContentProvider extends org.eclipse.ui.internal.ide.misc.ContainerContentProvider {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
}
