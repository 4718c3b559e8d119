/*
 * Supplies a tree for picking monitor models. The workspace root lists closed projects and
 * projects with the Be project nature, and each open Be project expands into a single model group
 * (type 12). In folder mode that group expands into elements for its subfolders that hold .mm
 * files beneath them. It shares the type numbering and helper shapes of the explorer content
 * provider but uses narrower extension sets, with event definitions limited to .cbe and .xsd, and
 * it keeps no project list between calls.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElementFactory;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class CombineMMDialogContentProvider implements IStructuredContentProvider, ITreeContentProvider
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	private BeExplorerTreeEditorView treeView;

	private boolean isShowFolder = false;

	private boolean isShowEmptyFolder = false;

	public CombineMMDialogContentProvider(BeExplorerTreeEditorView treeView)
	{
		this.treeView = treeView;
	}

	public void inputChanged(Viewer v, Object oldInput, Object newInput)
	{
		IWorkspaceRoot oldIWorkspaceRoot = (IWorkspaceRoot) oldInput;
		IWorkspaceRoot newIWorkspaceRoot = (IWorkspaceRoot) newInput;
	}

	public void dispose()
	{
	}

	@Override
	public Object[] getElements(Object parent)
	{
		if (parent instanceof IWorkspaceRoot)
		{
			IProject[] validProjects = ((IWorkspaceRoot) parent).getProjects();
			// The list is local, so each call builds a fresh array and nothing is kept for later.
			List<IProject> v = new ArrayList<IProject>();
			// filter the project
			for (int i = 0; i < validProjects.length; i++)
			{
				try
				{
					// Monitor-nature projects referenced by a monitor project are not listed here.
					// Closed projects are listed without their natures being read, because isOpen
					// is tested first.
					if (!validProjects[i].isOpen() ||
						validProjects[i].hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
					{
						v.add(validProjects[i]);
					}
				} catch (ResourceException e)
				{
					// Status code 372 still lists the project; any other ResourceException code
					// drops it without logging.
					if (e.getStatus().getCode() == 372)
						v.add(validProjects[i]);
				} catch (CoreException e)
				{
					// Must stay below the ResourceException catch, which handles a subtype.
					Logger.log(2, "Could not get nature for project '" + validProjects[i].getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			return v.toArray();
		}
		return null;
	}

	/**
	 * Maps a file to its group by extension, ignoring case: .cbe and .xsd to type 11, .mm to 12,
	 * .svg to 13. .wsdl and other files get null, as do folders.
	 */
	public Object getParent(Object element)
	{
		if (element instanceof IProject)
			return ((IResource) element).getParent();
		else if (element instanceof BeExplorerElement)
		{
			return ((BeExplorerElement) element).getParent();
		} else if (element instanceof IFile)
		{
			if ("cbe".equalsIgnoreCase(((IFile) element).getFileExtension()) || //$NON-NLS-1$
				"xsd".equalsIgnoreCase(((IFile) element).getFileExtension())) //$NON-NLS-1$
			{
				return BeExplorerElementFactory.getInstance().createElement(((IFile) element).getProject(),
					Messages.getString("EVENT_DEFINITION_GROUP"), 11); //$NON-NLS-1$
			} else if ("mm".equalsIgnoreCase(((IFile) element).getFileExtension())) //$NON-NLS-1$
			{
				return BeExplorerElementFactory.getInstance().createElement(((IFile) element).getProject(),
					Messages.getString("MONITOR_MODEL_GROUP"), 12); //$NON-NLS-1$
			} else if ("svg".equalsIgnoreCase(((IFile) element).getFileExtension())) //$NON-NLS-1$
			{
				return BeExplorerElementFactory.getInstance().createElement(((IFile) element).getProject(),
					Messages.getString("SVG_FILES_GROUP"), 13);//$NON-NLS-1$
			}
			
		}
		return null;
	}

	/**
	 * Only projects with the Be nature expand, into one model group; other open projects give an
	 * empty array. A closed project also gets an empty array, because the else-if chain keeps it
	 * out of the container branch.
	 */
	public Object[] getChildren(Object parent)
	{

		if (parent instanceof IProject)
		{
			if (((IProject) parent).isOpen())
			{
				BeExplorerElement[] generalFolders = new BeExplorerElement[0];
				if (ProjectUtils.hasNature((IProject) parent, "com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
				{
					generalFolders = new BeExplorerElement[1];

					generalFolders[0] = BeExplorerElementFactory.getInstance().createElement(
						(IResource) parent, Messages.getString("MONITOR_MODEL_GROUP"), 12); //$NON-NLS-1$
				}
				return generalFolders;
			}
		} else if (parent instanceof BeExplorerElement)
		{
			List<Object> currentFolder = new ArrayList<Object>();
			// Children are collected only in folder mode for a type 12 group; in every other case
			// the returned array is empty.
			if (isShowFolder)
			{
				if (((BeExplorerElement) parent).getType() == 12)
				{
					if (((BeExplorerElement) parent).getObject() == null)
					{
						// The Object overload reads the group's folder one level deep and adds an
						// element for each subfolder with a .mm file somewhere beneath it, or for
						// every subfolder when isShowEmptyFolder is set.
						this.findDecendentsWithExtension(parent, new String[] { "mm" }, //$NON-NLS-1$
							currentFolder);
					} else
					{
						this.findDecendentsWithExtension(parent, new String[] { "mm" }, //$NON-NLS-1$
							currentFolder);
					}
				} else if (((BeExplorerElement) parent).getType() == 11)
				{

				} 
				
			} else
			{
				IProject pro = (IProject) ((BeExplorerElement) parent).getParent();
				if (((BeExplorerElement) parent).getType() == 12)
				{

				} else if (((BeExplorerElement) parent).getType() == 11)
				{

				} else if (((BeExplorerElement) parent).getType() == 13)
				{

				}
			}
			return currentFolder.toArray();
		} else if (parent instanceof IContainer)
		{

			try
			{
				// Containers outside the group structure show all their members unfiltered; on
				// failure the error is logged and an empty array returned.
				return ((IContainer) parent).members();
			} catch (CoreException e)
			{
				Logger.log(2, "Could not get children for container '" + ((IContainer) parent).getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
			}

		}
		return new Object[0];
	}

	/**
	 * Depth-first, returning false at the first matching file or non-empty subfolder. Example:
	 * type 11 on a folder holding only x.wsdl returns true, because .wsdl is not in its set.
	 */
	private boolean isEmptyFolder(IFolder eventFolder, int folderType)
	{
		boolean isEmpty = true;
		String extensions[] = null;
		switch (folderType)
		{
			case 11:
				extensions = new String[] { "cbe", "xsd" }; //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case 12:
				extensions = new String[] { "mm" }; //$NON-NLS-1$
				break;
			case 13:
				extensions = new String[] { "svg" }; //$NON-NLS-1$
				break;
		}
		try
		{
			IResource[] resources = eventFolder.members();
			for (int i = 0; i < resources.length; i++)
			{
				if (resources[i] instanceof IFolder)
				{
					isEmpty = isEmptyFolder((IFolder) resources[i], folderType);
				} else if (resources[i] instanceof IFile &&
							containsExtensionName(extensions, resources[i].getFileExtension()))
				{
					isEmpty = false;
				}
				if (isEmpty == false)
				{
					return isEmpty;
				}
			}
		} catch (CoreException e)
		{
			// A folder whose members cannot be read is reported empty, since any earlier match
			// would already have returned.
			e.printStackTrace();
		}
		return isEmpty;
	}

	/**
	 * Compares ignoring case; a null extension never matches.
	 */
	private boolean containsExtensionName(String[] extensions, String fileExtension)
	{
		for (int i = 0; i < extensions.length; i++)
		{
			if (extensions[i].equalsIgnoreCase(fileExtension))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs getChildren in full, so each check scans the group's folder and every subfolder beneath
	 * it.
	 */
	public boolean hasChildren(Object parent)

	{
		if (getChildren(parent).length > 0)
			return true;
		return false;
	}

	/**
	 * Adds every file with a listed extension at any depth to collectedFiles, recursing into all
	 * containers with no names skipped. A container whose members cannot be read is logged and its
	 * subtree left out.
	 */
	private void findDecendentsWithExtension(IContainer container, String[] extension, List<Object> collectedFiles)

	{

		try

		{
			IResource[] children = null;

			children = container.members();

			for (int ii = 0; ii < children.length; ii++)

			{
				IResource child = children[ii];

				if (child instanceof IContainer)

				{

					// Recurse if child is a folder

					this.findDecendentsWithExtension((IContainer) child, extension, collectedFiles);

				} else if (child instanceof IFile)

				{
					if (containsExtensionName(extension, child.getFileExtension()))
					{
						collectedFiles.add(child);
					}
				}

			}

		} catch (CoreException ce)

		{
			Logger.log(4, "Error while looking for members of container '" + container.getName() + "'", //$NON-NLS-1$ //$NON-NLS-2$
				ce);

		}

	}

	private void findDecendentsWithExtension(Object container, String[] extension, List<Object> collectedFiles)

	{

		try

		{
			IResource[] children = null;
			IContainer iContainer = null;
			// The container is the input itself, the element's wrapped IContainer, or the
			// element's parent when it wraps nothing; any other input adds nothing.
			if (container instanceof IContainer)
			{
				iContainer = (IContainer) container;
			} else if (container instanceof BeExplorerElement)
			{
				if (((BeExplorerElement) container).getObject() == null)
				{
					iContainer = (IContainer) ((BeExplorerElement) container).getParent();
				} else if (((BeExplorerElement) container).getObject() != null &&
							((BeExplorerElement) container).getObject() instanceof IContainer)
				{
					iContainer = (IContainer) ((BeExplorerElement) container).getObject();
				}
			}
			if (iContainer != null)
			{
				children = iContainer.members();

				for (int ii = 0; ii < children.length; ii++)

				{
					IResource child = children[ii];

					if (child instanceof IContainer)

					{
						// The type comes from the extension set, probed in order: mm gives 12, cbe
						// gives 11, svg gives 13, so {mm} gives 12.
						int type = -1;
						if (containsExtensionName(extension, "mm")) //$NON-NLS-1$
						{
							type = 12;
						} else if (containsExtensionName(extension, "cbe")) //$NON-NLS-1$
						{
							type = 11;
						} else if (containsExtensionName(extension, "svg")) //$NON-NLS-1$
						{
							type = 13;
						}
						if (type == 12 ||
							type == 11 ||
							type == 13)
						{
							// A subfolder is listed when a matching file lies beneath it, or
							// regardless when isShowEmptyFolder is set.
							if ((!isEmptyFolder((IFolder) child, type) || isShowEmptyFolder))
							{
								collectedFiles.add(BeExplorerElementFactory.getInstance().createElement(container, (IContainer) child,
									type));
							}
						}
					} else if (child instanceof IFile)
					{
						if (containsExtensionName(extension, child.getFileExtension()))
						{

						}
					}
				}
			}

		} catch (CoreException ce)

		{
			Logger.log(4, "Error while looking for members of container '" + container.toString() + "'", //$NON-NLS-1$ //$NON-NLS-2$
				ce);

		}

	}

	/**
	 * @param isShowFolder the isShowFolder to set
	 */
	public void setShowFolder(boolean isShowFolder)
	{
		// Read by getChildren on later expansions.
		this.isShowFolder = isShowFolder;
	}

	/**
	 * @param isShowEmptyFolder the isShowEmptyFolder to set
	 */
	public void setShowEmptyFolder(boolean isShowEmptyFolder)
	{
		// Read while listing subfolders on later expansions.
		this.isShowEmptyFolder = isShowEmptyFolder;
	}

}
