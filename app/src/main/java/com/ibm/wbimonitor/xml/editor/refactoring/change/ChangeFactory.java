package com.ibm.wbimonitor.xml.editor.refactoring.change;

import com.ibm.wbimonitor.xml.editor.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;

/**
 * A factory class for creating various types of Change objects.
 * 
 *
 */
public class ChangeFactory {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

	/**
	 * Given an EObject, return the nearest ancestor which is a NamedElementType or null if no such ancestor
	 * exists.
	 * 
	 * @param obj The object for which to discover the ancestor NamedElementType.
	 * @return the nearest ancestor which is a NamedElementType or null if no such ancestor
	 * 			exists.
	 */
	public static NamedElementType getParentNamedElement(EObject obj) {
		// The search starts at the container, so obj itself is never returned even when it is a
		// NamedElementType.
		while(obj!=null){
			obj = obj.eContainer();
			if(obj instanceof NamedElementType)
				return (NamedElementType)obj;
		}
		return null;
	}
	
	/**
	 * Returns the composite for element, creating it and its chain of parent composites on first
	 * use; changeMap caches them by element. A Resource is named by its workspace path and a
	 * NamedElementType by its display name. Any other element gets no composite and null is
	 * returned.
	 */
	public static CompositeChange createCompositeChange(Map changeMap, Object element) {
		if(element==null)
			return null;
		String name = null;
		CompositeChange parentComposite = null;
		CompositeChange change = (CompositeChange) changeMap.get(element);
		if(change!=null)
			return change;
		if(element instanceof Resource) {
			URI uri = ((Resource)element).getURI();
			name = URIAdapterUtil.toIFile(uri).getFullPath().toString();
		}
		else if(element instanceof NamedElementType) {
			name = DisplayNameProvider.getElementNameForDisplay((NamedElementType)element);
			// A MonitorType parent is represented by the Resource containing it
			Object parent = ((NamedElementType)element).eContainer();
			if(parent instanceof MonitorType) {
				parent = ((MonitorType)parent).eResource();
			}
			parentComposite = createCompositeChange(changeMap, parent);
		}
		if(name!=null) {
			if(element instanceof Resource)
				change = new ResourceCompositeChange(name,(Resource)element);
			else
				change = new CompositeChange(name);
			// Caching before returning means a later call for the same element returns this
			// composite, so it is added to its parent only once.
			changeMap.put(element, change);
			if(parentComposite != null)
				parentComposite.add(change);
		}
		return change;
	}
	
	public static Change[] getRootChanges(Map changeMap) {
		List roots = new ArrayList();
		Iterator it = changeMap.values().iterator();
		while(it.hasNext()) {
			Change c = (Change) it.next();
			// A change with no parent heads a tree, usually a resource composite, and becomes a
			// top-level entry.
			if(c.getParent()==null)
				roots.add(c);
		}
		Change[] array = new Change[roots.size()];
		array = (Change[])roots.toArray(array);
		return array;
	}

}
