/*
 * Creates Business Event Explorer elements and caches them so repeated requests return the same
 * instance. One lazily created shared factory holds a map from each parent to a map keyed by
 * element type. The name-based method keeps a single element per parent and type. The
 * container-based method keeps a list per parent and type, reusing an element whose associated
 * object equals the given container and appending a new one otherwise.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;

/**
 * A factory to create BES Explorer elements
 */
public class BeExplorerElementFactory {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
	
	/**
	 * Values are HashMaps from Integer type to either one element or a list of elements, depending
	 * on which createElement filled them; a null parent is a valid key.
	 */
	private HashMap fParentToTypeMapMap = new HashMap();

	private static BeExplorerElementFactory INSTANCE = null;
	
	public static BeExplorerElementFactory getInstance() {
		if (INSTANCE==null) {
			INSTANCE = new BeExplorerElementFactory();
		}
		return INSTANCE;
	}
	
	public BeExplorerElement createElement(IResource parent, String name, int type) {
		
		if (fParentToTypeMapMap.get(parent)==null) {
			HashMap typeMap = new HashMap();
			fParentToTypeMapMap.put(parent, typeMap);
		}
		HashMap typeMap = (HashMap) fParentToTypeMapMap.get(parent);
		
		Integer typeKey = new Integer(type);
		
		// The name is not part of the key: calls with the same parent and type 12 but names A then
		// B both return the element named A.
		if (typeMap.get(typeKey)!=null) {
			return (BeExplorerElement) typeMap.get(typeKey);
		}
		else {
			BeExplorerElement element = new BeExplorerElementImpl();
			element.setName(name);
			element.setType(type);
			if (parent!=null) {
				element.setParent(parent);
			}
			typeMap.put(typeKey, element);
			return element;
		}
	
	}

	public BeExplorerElement createElement(Object parent, IContainer child, int type) {
		
		if (fParentToTypeMapMap.get(parent)==null) {
			HashMap typeMap = new HashMap();
			fParentToTypeMapMap.put(parent, typeMap);
		}
		HashMap typeMap = (HashMap) fParentToTypeMapMap.get(parent);
		
		Integer typeKey = new Integer(type);
		
		if (typeMap.get(typeKey)!=null) {
			List childList = (List) typeMap.get(typeKey);
			Iterator it = childList.iterator();
			while (it.hasNext()) {
				BeExplorerElement currentElement = (BeExplorerElement) it.next();
				if (currentElement.getObject()!=null && currentElement.getObject().equals(child)) {
					return currentElement;
				}
			}
			BeExplorerElement element = new BeExplorerElementImpl();
			element.setObject(child);
			element.setName(child.getName());
			element.setType(type);
			if (parent!=null) {
				// The element's parent is the container's own parent, not the parent argument,
				// which here only serves as the cache key.
				element.setParent(child.getParent());
			}
			
			childList.add(element);
			return element;
		}
		else {
			BeExplorerElement element = new BeExplorerElementImpl();
			element.setObject(child);
			element.setName(child.getName());
			element.setType(type);
			if (parent!=null) {
				element.setParent(child.getParent());
			}
			ArrayList childList = new ArrayList();
			childList.add(element);
			typeMap.put(typeKey, childList);
			return element;
		}
	
	}
}
