/*
 * Supplies the explorer tree. The workspace root's top level is a filtered project list, and each
 * open project expands into fixed group elements chosen by its nature. Each group expands into the
 * .mm, .cbe/.xsd/.wsdl or .svg files that belong to it. Group types 11, 12 and 13 tie a group to
 * its extensions in getChildren, getParent, isEmptyFolder and findDecendentsWithExtension, so
 * these must change together. The isShowFolder flag chooses between a flat list of every matching
 * file in the project and a view that opens one folder level per expansion, with subfolders shown
 * as wrapped elements. getElements also keeps its last project list for getVisibleProjects.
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

class BeExplorerViewContentProvider implements IStructuredContentProvider, ITreeContentProvider
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$

	private BeExplorerTreeEditorView	treeView;

	/**
	 * When true, a group opens one folder level at a time; when false, a group lists every
	 * matching file in its project at any depth.
	 */
	private boolean						isShowFolder		= false;

	/**
	 * Only read in folder mode: when true, a subfolder is listed even if no matching file lies
	 * anywhere beneath it.
	 */
	private boolean						isShowEmptyFolder	= false;

	/**
	 * Cleared and refilled on each getElements call for a workspace root; getVisibleProjects hands
	 * out this same list, so its contents change the next time getElements runs.
	 */
	private List<IProject>				fVisibleProjects;

	public BeExplorerViewContentProvider(BeExplorerTreeEditorView treeView)
	{
		this.treeView = treeView;
		this.fVisibleProjects = new ArrayList<IProject>();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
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
		// Only a workspace root yields top-level elements; any other input gets null.
		if (parent instanceof IWorkspaceRoot)
		{
			IProject[] projects = ((IWorkspaceRoot) parent).getProjects();
			fVisibleProjects.clear();
			// filter the project
			for (int i = 0; i < projects.length; i++)
			{
				try
				{
					// Because && binds tighter than ||, a project is listed when it is closed, or
					// has the Be project nature, or has any monitor nature and is referenced by a
					// monitor project. The isOpen test comes first, so a closed project is listed
					// without its natures being read.
					if (!projects[i].isOpen() ||
						projects[i].hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature") || //$NON-NLS-1$
						ProjectUtils.hasAnyMonitorNature(projects[i]) && ProjectUtils.isReferencedByMonitorProject(projects[i]))
					{
						fVisibleProjects.add(projects[i]);
					}
				} catch (ResourceException e)
				{
					// A ResourceException with this status code still lists the project. Any other
					// code is logged as in the CoreException catch, and the project is not listed.
					if (e.getStatus().getCode() == 372)
					{
						fVisibleProjects.add(projects[i]);
					} else
					{
						Logger.log(2, "Could not get nature for project '" + projects[i].getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} catch (CoreException e)
				{
					// This catch must stay below the ResourceException one, which handles a
					// subtype; here the failure is logged and the project is left out.
					Logger.log(2, "Could not get nature for project '" + projects[i].getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			return fVisibleProjects.toArray();
		}
		return null;
	}
	
	/**
	 * Returns the field itself, so callers see whatever the most recent getElements call put in
	 * it.
	 */
	public List<IProject> getVisibleProjects() {
		return fVisibleProjects;
	}

	/**
	 * An IProject maps to its resource parent. A file maps back to the group that lists it, chosen
	 * by its extension without regard to case: 'Order.WSDL' gives a type 11 event definition group
	 * on the file's project. Files with other extensions, folders and unknown objects get null.
	 */
	public Object getParent(Object element)
	{
		if (element instanceof IProject)
		{
			return ((IResource) element).getParent();
		} else if (element instanceof BeExplorerElement)
		{
			return ((BeExplorerElement) element).getParent();
		} else if (element instanceof IFile)
		{
			if ("cbe".equalsIgnoreCase(((IFile) element).getFileExtension()) || //$NON-NLS-1$
				"xsd".equalsIgnoreCase(((IFile) element).getFileExtension()) || //$NON-NLS-1$
				"wsdl".equalsIgnoreCase(((IFile) element).getFileExtension())) //$NON-NLS-1$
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
	 * Projects expand into group elements, group elements into files and subfolders, and other
	 * containers into their raw members. Anything else gets an empty array, and so does a closed
	 * project, because the else-if chain keeps it out of the container branch.
	 */
	public Object[] getChildren(Object parent)
	{
		
		if (parent instanceof IProject)
		{
			if (((IProject) parent).isOpen())
			{
				BeExplorerElement[] generalFolders = new BeExplorerElement[0];
				// A project with the Be nature gets three groups in the order model (12), event
				// definition (11), SVG (13). A support project gets only the event definition
				// group, and any other open project gets none.
				if (ProjectUtils.hasNature((IProject) parent, "com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
				{
					generalFolders = new BeExplorerElement[3];
					generalFolders[0] = BeExplorerElementFactory.getInstance().createElement(
						(IResource) parent, Messages.getString("MONITOR_MODEL_GROUP"), 12); //$NON-NLS-1$
					generalFolders[1] = BeExplorerElementFactory.getInstance().createElement(
						(IResource) parent, Messages.getString("EVENT_DEFINITION_GROUP"), 11); //$NON-NLS-1$
					generalFolders[2] = BeExplorerElementFactory.getInstance().createElement(
						(IResource) parent, Messages.getString("SVG_FILES_GROUP"), 13); //$NON-NLS-1$
				}
				else if (ProjectUtils.hasNature(((IProject) parent), "com.ibm.wbimonitor.xml.core.MonitorSupportProjectNature")) //$NON-NLS-1$
				{
					generalFolders = new BeExplorerElement[1];
					generalFolders[0] = BeExplorerElementFactory.getInstance().createElement(
						(IResource) parent, Messages.getString("EVENT_DEFINITION_GROUP"), 11); //$NON-NLS-1$
				}
				return generalFolders;
			}
		} else if (parent instanceof BeExplorerElement)
		{
			List<Object> currentFolder = new ArrayList<Object>();
			// Folder mode uses the Object overload, which reads only the direct members of the
			// group's folder and turns subfolders into elements, so the tree descends one level
			// per expansion.
			if (isShowFolder)
			{
				if (((BeExplorerElement) parent).getType() == 12)
				{
					// Both branches pass the element itself; the overload works out which
					// container to read, from the element's wrapped object or, if it wraps none,
					// from its parent.
					if (((BeExplorerElement) parent).getObject() == null)
					{
						this.findDecendentsWithExtension(parent, new String[] { "mm" }, //$NON-NLS-1$
							currentFolder);
					} else
					{
						this.findDecendentsWithExtension(parent, new String[] { "mm" }, //$NON-NLS-1$
							currentFolder);
					}
				} else if (((BeExplorerElement) parent).getType() == 11)
				{
					if (((BeExplorerElement) parent).getObject() == null)
					{
						this.findDecendentsWithExtension(parent, new String[] { "cbe", //$NON-NLS-1$
																				"xsd", "wsdl" }, currentFolder); //$NON-NLS-1$ //$NON-NLS-2$
					} else
					{
						this.findDecendentsWithExtension(parent, new String[] { "cbe", //$NON-NLS-1$
																				"xsd", "wsdl" }, currentFolder); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} else if (((BeExplorerElement) parent).getType() == 13)
				{
					if (((BeExplorerElement) parent).getObject() == null)
					{
						this.findDecendentsWithExtension(parent, new String[] { "svg" }, //$NON-NLS-1$
							currentFolder);
					} else
					{
						this.findDecendentsWithExtension(parent, new String[] { "svg" }, //$NON-NLS-1$
							currentFolder);
					}
				}				
			} else
			{
				// Flat mode assumes the group's parent is the project it was made for. Because pro
				// is an IProject, the IContainer overload is chosen, which collects matching files
				// at any depth.
				IProject pro = (IProject) ((BeExplorerElement) parent).getParent();
				if (((BeExplorerElement) parent).getType() == 12)
				{
					this.findDecendentsWithExtension(pro, new String[] { "mm" }, currentFolder); //$NON-NLS-1$
				} else if (((BeExplorerElement) parent).getType() == 11)
				{
					this.findDecendentsWithExtension(pro, new String[] { "cbe", //$NON-NLS-1$
																			"xsd", "wsdl" }, currentFolder); //$NON-NLS-1$ //$NON-NLS-2$
				} else if (((BeExplorerElement) parent).getType() == 13)
				{
					this.findDecendentsWithExtension(pro, new String[] { "svg" }, currentFolder); //$NON-NLS-1$
				}	
			}
			return currentFolder.toArray();
		} else if (parent instanceof IContainer)
		{

			try
			{
				// Containers outside the group structure show all their members unfiltered; if the
				// members cannot be read, the error is logged and an empty array returned.
				return ((IContainer) parent).members();
			} catch (CoreException e)
			{
				Logger.log(2, "Could not get children for container '" + ((IContainer) parent).getName() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
			}

		}
		return new Object[0];
	}

	/**
	 * Walks the folder tree depth-first and returns false at the first file whose extension
	 * matches the type, ignoring case, or at the first subfolder that is not empty. Callers here
	 * pass only 11, 12 or 13. Example: type 12 on a folder holding a.txt and sub/b.MM returns
	 * false once the recursion reaches b.MM.
	 */
	private boolean isEmptyFolder(IFolder folder, int folderType)
	{
		boolean isEmpty = true;
		String extensions[] = null;
		switch (folderType)
		{
			case 11:
				extensions = new String[] { "cbe", "xsd", "wsdl" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
			IResource[] childResources = folder.members();
			for (int i = 0; i < childResources.length; i++)
			{
				if (childResources[i] instanceof IFolder)
				{
					// A subfolder's result replaces isEmpty; an empty subfolder leaves it true, so
					// the scan goes on with the next member.
					isEmpty = isEmptyFolder((IFolder) childResources[i], folderType);
				} else if (childResources[i] instanceof IFile &&
							containsExtensionName(extensions, childResources[i].getFileExtension()))
				{
					isEmpty = false;
				}
				if (!isEmpty)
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
	 * Compares ignoring case; a null extension, as for a file without one, never matches.
	 */
	private boolean containsExtensionName(String[] extensions, String extension)
	{
		for (int i = 0; i < extensions.length; i++)
		{
			if (extensions[i].equalsIgnoreCase(extension))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the full child list just to test its length, so each check costs a members scan and,
	 * in flat mode, a walk of the whole project.
	 */
	public boolean hasChildren(Object parent)
	{
		if (getChildren(parent).length > 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Adds every file with a listed extension at any depth below the container to collectedFiles,
	 * in member order, skipping any container named .FROM_FILE_SYSTEM and its contents. If one
	 * container cannot be read, the error is logged and only its subtree is left out; files
	 * already collected stay.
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
				if (child instanceof IContainer && !".FROM_FILE_SYSTEM".equals(child.getName())) //$NON-NLS-1$
				{
					this.findDecendentsWithExtension((IContainer) child, extension, collectedFiles);
				}
				else if (child instanceof IFile)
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

	/**
	 * Lists one level. Matching files in the resolved container are added as they are, and each
	 * subfolder becomes an element of the group type when a matching file lies beneath it or
	 * isShowEmptyFolder is set. The container is the element's wrapped IContainer, or the
	 * element's parent when it wraps nothing; any other input adds nothing.
	 */
	private void findDecendentsWithExtension(Object parent, String[] extension, List<Object> collectedFiles)
	{
		try
		{
			IResource[] children = null;
			IContainer container = null;
			if (parent instanceof IContainer)
			{
				container = (IContainer) parent;
			} else if (parent instanceof BeExplorerElement)
			{
				if (((BeExplorerElement) parent).getObject() == null)
				{
					container = (IContainer) ((BeExplorerElement) parent).getParent();
				} else if (((BeExplorerElement) parent).getObject() != null &&
							((BeExplorerElement) parent).getObject() instanceof IContainer)
				{
					container = (IContainer) ((BeExplorerElement) parent).getObject();
				}
			}
			if (container != null)
			{
				children = container.members();
				for (int ii = 0; ii < children.length; ii++)
				{
					IResource child = children[ii];
					if (child instanceof IContainer && !".FROM_FILE_SYSTEM".equals(child.getName())) //$NON-NLS-1$
					{
						int folderType = -1;
						// The folder type comes from the extension set, probed in order: a set
						// holding mm gives 12, one holding cbe gives 11, one holding svg gives 13.
						// For example {cbe, xsd, wsdl} gives 11.
						if (containsExtensionName(extension, "mm")) //$NON-NLS-1$
						{
							folderType = 12;
						} else if (containsExtensionName(extension, "cbe")) //$NON-NLS-1$
						{
							folderType = 11;
						} else if (containsExtensionName(extension, "svg")) //$NON-NLS-1$
						{
							folderType = 13;
						}
						if ((folderType == 12 || folderType == 11 || 
								folderType == 13) &&
							(!this.isEmptyFolder((IFolder) child, folderType) || this.isShowEmptyFolder))
						{
							collectedFiles.add(BeExplorerElementFactory.getInstance().createElement(parent, (IContainer) child, folderType));
						}
					}
					else if (child instanceof IFile)
					{
						if (containsExtensionName(extension, child.getFileExtension()))
						{
							collectedFiles.add(child);
						}
					}
				}
			}
		} catch (CoreException ce)
		{
			Logger.log(4, "Error while looking for members of container '" + parent.toString() + "'", //$NON-NLS-1$ //$NON-NLS-2$
				ce);
		}
	}

	/**
	 * Read by getChildren, so it affects only elements expanded or refreshed afterwards.
	 */
	public void setShowFolder(boolean isShowFolder)
	{
		this.isShowFolder = isShowFolder;
	}

	public void setShowEmptyFolder(boolean isShowEmptyFolder)
	{
		this.isShowEmptyFolder = isShowEmptyFolder;
	}

}
