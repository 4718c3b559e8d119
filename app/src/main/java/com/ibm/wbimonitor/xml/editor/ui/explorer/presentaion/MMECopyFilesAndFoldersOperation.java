package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.CopyFilesAndFoldersOperation;

/**
 * Copies monitor models together with the files that belong to them (model extension, application
 * models, event definitions, schemas, diagrams, function libraries). A companion file keeps its
 * place relative to the model's folder, or to the project when it lies outside that folder.
 */
public class MMECopyFilesAndFoldersOperation extends CopyFilesAndFoldersOperation {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2010."; //$NON-NLS-1$

	private Map<IResource, List<IResource>> extendedSourceFiles = new HashMap<IResource, List<IResource>>();

	public MMECopyFilesAndFoldersOperation(Shell shell) {
		super(shell);
	}

	/** The companion files of each model to copy, by model file. */
	public void setExtendedSourceFiles(Map<IResource, List<IResource>> extendedSourceFiles) {
		this.extendedSourceFiles = extendedSourceFiles;
	}

	public IResource[] copyResources(IResource[] resources, IContainer destination) {
		IResource[] copied = super.copyResources(resources, destination);
		for (IResource resource : resources) {
			List<IResource> companions = extendedSourceFiles.get(resource);
			if (companions == null) {
				continue;
			}
			IPath base = resource.getParent().getFullPath();
			for (IResource companion : companions) {
				IPath relative = base.isPrefixOf(companion.getFullPath())
						? companion.getFullPath().removeFirstSegments(base.segmentCount())
						: companion.getProjectRelativePath();
				copyCompanion(companion, destination.getFullPath().append(relative));
			}
		}
		return copied;
	}

	private void copyCompanion(IResource companion, IPath target) {
		try {
			if (ResourcesPlugin.getWorkspace().getRoot().exists(target)) {
				return;
			}
			createFolders(target.removeLastSegments(1));
			companion.copy(target, true, null);
		} catch (CoreException e) {
			Logger.log(4, "An error occurred while copying " + companion.getFullPath() + " to " + target, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private void createFolders(IPath path) throws CoreException {
		if (path.segmentCount() < 2 || ResourcesPlugin.getWorkspace().getRoot().exists(path)) {
			return;
		}
		createFolders(path.removeLastSegments(1));
		IFolder folder = ResourcesPlugin.getWorkspace().getRoot().getFolder(path);
		folder.create(true, true, null);
	}
}
