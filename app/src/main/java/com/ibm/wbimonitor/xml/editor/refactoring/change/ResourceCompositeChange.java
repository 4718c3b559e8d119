/*
 * Groups child changes that edit one EMF Resource under a named composite and carries that
 * resource into its undo.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.change;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;

/**
 * A composite change which is meant to host a resource and children changes to that resource.
 * 
 *
 */
public class ResourceCompositeChange extends CompositeChange {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

	private Resource resource = null;

	public ResourceCompositeChange(String name, Resource resource) {
		super(name);
		this.resource = resource;
	}
	
	public ResourceCompositeChange(String name, Change[] children, Resource resource) {
		super(name, children);
		this.resource = resource;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.CompositeChange#perform(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Change perform(IProgressMonitor pm) throws CoreException {
		// The superclass runs the children and returns their combined undo. Wrapping it in a new
		// ResourceCompositeChange with the same name and resource keeps the undo grouped under
		// this resource.
		Change undo = super.perform(pm);
		return new ResourceCompositeChange(getName(), new Change[]{undo}, this.resource);
	}
}
