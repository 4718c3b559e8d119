package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/**
 * A change that moves or copies a resource into a destination container. Subclasses do the
 * reorganization in doPerformReorg, given the path the resource gets in the destination.
 */
public abstract class ResourceChange extends Change {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	private final IResource resource;

	private final IContainer destination;

	public ResourceChange(IResource resource, IContainer destination) {
		this.resource = resource;
		this.destination = destination;
	}

	protected abstract Change doPerformReorg(IPath newResourcePath, IProgressMonitor pm) throws CoreException;

	public Change perform(IProgressMonitor pm) throws CoreException {
		return doPerformReorg(destination.getFullPath().append(resource.getName()), pm);
	}

	protected IResource getResource() {
		return resource;
	}

	protected IContainer getDestination() {
		return destination;
	}

	/** Moved files keep their local history. */
	protected int getReorgFlags() {
		return IResource.KEEP_HISTORY | IResource.SHALLOW;
	}

	public Object getModifiedElement() {
		return resource;
	}

	public void initializeValidationData(IProgressMonitor pm) {
	}

	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException {
		return new RefactoringStatus();
	}
}
