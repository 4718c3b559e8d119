/*
 * Implements the comparison framework's resource-modifier callbacks for monitor models. The
 * setters store contributor resources and a contributor object, and notifyObjectMoved does
 * nothing. destroyObject deletes a named element by detaching it from its container. Objects that
 * are not NamedElementType are left where they are.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.xtools.comparemerge.core.command.CommandManager;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.ResourceModifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class MmResourceModifier implements ResourceModifier 
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$	
		
	Map<EObject, List> eObjectToMmexEntriesMap = new HashMap<EObject, List>();

	Resource[] contributorResources	 = null;
	EObject	   contributorEObjects	 = null;
	
	public void setContributorResoures(Resource[] contributorResources) {
		this.contributorResources = contributorResources; 
	}
	
	public void setContributorEObjects(EObject contributorEObjects) {
		this.contributorEObjects = contributorEObjects;
	}

	public void notifyObjectAdded(EObject addedObject) 
	{
		CommandManager.getDefault();
	}
	
	public void notifyObjectMoved(EObject obj){
		
	} 
    
	public void destroyObject(EObject object) {
		if(object instanceof NamedElementType) {
			
			List<String> toOption_l = new ArrayList<String>();
			// The element must sit in a container. For a root object, both the containing feature
			// and the container are null.
			EStructuralFeature esd = object.eContainingFeature();
			
			EObject cont = object.eContainer();
			// A many-valued feature holds the element in a list, so the element is removed from
			// that list. A single-valued feature is cleared by setting it to null.
			if (esd.isMany()) {
				((List)cont.eGet(esd)).remove(object);
			} else
				cont.eSet(esd, null);
			
			return;
		}
	}
}
