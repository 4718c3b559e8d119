/*
 * Adapts EMF's remove command so a removal from an owner's list can be prepared without an editing
 * domain.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Tweak EMF RemoveCommand for MMEX files.
 */
public class RemoveMmexCommand extends RemoveCommand {
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	public RemoveMmexCommand(EditingDomain domain, EList ownerList, Object commandResource) {
		super(domain, ownerList, commandResource);
	}

	/**
	 * This constructor and the two that follow pass a null editing domain to the superclass.
	 */
	public RemoveMmexCommand(EList ownerList, Collection collection) {
		super(null, ownerList, collection);
	}

	public RemoveMmexCommand(EObject eObject, EStructuralFeature feature, Object commandResource) {
		super(null, eObject, feature, commandResource);
	}

	public RemoveMmexCommand(EObject eObject, EStructuralFeature feature, Collection collection) {
		super(null, eObject, feature, collection);
	}
	
	/**
	 * Requires an owner and does not consult the editing domain.
	 * 
	 * @see org.eclipse.emf.edit.command.RemoveCommand#prepare()
	 */
	protected boolean prepare() {
        // Succeeds only when owner list, collection and owner are all set and every element to
        // remove is in the list. For example, removing [a, b] from a list holding only a fails.
        return ownerList != null &&
               collection != null &&
               ownerList.containsAll(collection) &&
               owner != null ;
	}
	
}
