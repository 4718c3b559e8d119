package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Workspace helpers of the explorer's move and rename refactorings.
 */
public final class RefactoringUtils {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	private RefactoringUtils() {
	}

	/**
	 * Adds to the list the files of the container and of its folders, at any depth, whose extension
	 * is the given one; a null extension takes every file.
	 */
	public static void getAllFilesInContainerOfType(String extension, IResource container, List<IResource> files) {
		if (!(container instanceof IContainer) || !container.isAccessible()) {
			return;
		}
		try {
			for (IResource member : ((IContainer) container).members()) {
				if (member instanceof IFile) {
					if (extension == null || extension.equals(member.getFileExtension())) {
						files.add(member);
					}
				} else {
					getAllFilesInContainerOfType(extension, member, files);
				}
			}
		} catch (CoreException e) {
			Logger.log(4, "An error occurred while listing the members of " + container.getFullPath(), e); //$NON-NLS-1$
		}
	}

	public static IPath getResourcePath(IResource resource) {
		return resource.getFullPath();
	}

	public static IFile getFile(IPath path) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(path);
	}

	public static IFolder getFolder(IPath path) {
		return ResourcesPlugin.getWorkspace().getRoot().getFolder(path);
	}

	public static IProject getProject(IPath path) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(path.lastSegment());
	}
}
