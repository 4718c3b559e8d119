/*
 * Gives explorer tree nodes their text and image. Resources show their resource name and explorer
 * elements show their own name. An image is chosen by a key plus the marker severity that the
 * project explorer helper reports for the object, and both go to the plugin's image lookup. The
 * key depends on a project's state and nature, on whether an element is a group or a wrapped
 * folder, and on a file's extension.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class BeExplorerViewLabelProvider extends LabelProvider
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	private BeExplorerTreeEditorView.ProjectExplorerResourceHelper	fProjectExplorerHelper;

	BeExplorerViewLabelProvider(BeExplorerTreeEditorView.ProjectExplorerResourceHelper projectExplorerHelper)
	{
		fProjectExplorerHelper = projectExplorerHelper;
	}

	@Override
	public String getText(Object obj)
	{
		// Objects that are neither resources nor explorer elements get null text.
		if (obj instanceof IResource)
		{
			return ((IResource) obj).getName();
		} else if (obj instanceof BeExplorerElement)
		{
			return ((BeExplorerElement) obj).getName();
		}
		return null;
	}

	@Override
	public Image getImage(Object obj)
	{
		String imageKey = null;
		// Severity is looked up for every object, before the key is chosen, so even nodes left
		// with a null key are passed on with their severity.
		int errorType = this.fProjectExplorerHelper.getMarkerSeverity(obj);
		if (obj instanceof IProject)
		{
			try
			{
				// A closed project and an open one with neither known nature share the
				// closed-project key. A failed nature check leaves the key null and is only
				// logged.
				if (!((IProject) obj).isOpen())
				{
					imageKey = "IMG_OBJ_PROJECT_CLOSED"; //$NON-NLS-1$
				}				
				else if (((IProject) obj).hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
				{
					imageKey = "monitorproject"; //$NON-NLS-1$
				}
				else if (((IProject) obj).hasNature("com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature")) //$NON-NLS-1$
				{
					imageKey = "eventproject"; //$NON-NLS-1$
				}
				else
				{
					imageKey = "IMG_OBJ_PROJECT_CLOSED"; //$NON-NLS-1$
				}
			} catch (CoreException e)
			{
				Logger.log(2, "Error while checking project nature of project '" + ((IProject) obj).getName() + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else if (obj instanceof BeExplorerElement)
		{
			// Elements that wrap an object are shown as plain folders; group elements pick their
			// image by type.
			if (((BeExplorerElement) obj).getObject() != null)
			{
				imageKey = "IMG_OBJ_FOLDER"; //$NON-NLS-1$
			} else
			{
				switch (((BeExplorerElement) obj).getType())
				{
					case 11:
						imageKey = "event_container"; //$NON-NLS-1$
						break;
					case 12:
						imageKey = "biz_measures_container"; //$NON-NLS-1$
						break;
					case 13:
						imageKey = "svg_container"; //$NON-NLS-1$
						break;
				}
			}
		} else if (obj instanceof IFile)
		{
			// Extensions are compared ignoring case; any other file, and any object not handled
			// above, leaves imageKey null.
			if ("mm".equalsIgnoreCase(((IFile) obj).getFileExtension())) //$NON-NLS-1$
			{
				imageKey = "observation_model"; //$NON-NLS-1$
			} else if ("cbe".equalsIgnoreCase(((IFile) obj).getFileExtension())) //$NON-NLS-1$
			{
				imageKey = "event_definition"; //$NON-NLS-1$
			} else if ("xsd".equalsIgnoreCase(((IFile) obj).getFileExtension())) //$NON-NLS-1$
			{
				imageKey = "XsdSchemaFile"; //$NON-NLS-1$
			} else if ("wsdl".equalsIgnoreCase(((IFile) obj).getFileExtension())) //$NON-NLS-1$
			{
				imageKey = "fileObj"; //$NON-NLS-1$
			} else if ("svg".equalsIgnoreCase(((IFile) obj).getFileExtension())) //$NON-NLS-1$
			{
				imageKey = "svg_file"; //$NON-NLS-1$
			}
		}
		return EditorPlugin.getDefault().getImage(imageKey, errorType);
	}
}
