/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): an XML logical resource whose
 * sub-units are the resources of a resource set; the first is the primary one.
 */
package com.ibm.xtools.comparemerge.emf.delta.logic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class XMLLogicResourceImpl extends XMLResourceImpl implements LogicResource {
	protected List subUnits = new ArrayList();
	protected final ResourceSet resourceSet;

	public XMLLogicResourceImpl(ResourceSet resourceSet) {
		this(resourceSet, true);
	}

	public XMLLogicResourceImpl(ResourceSet resourceSet, boolean primaryResource) {
		this.resourceSet = resourceSet;
		subUnits.addAll(resourceSet.getResources());
		if (primaryResource && !subUnits.isEmpty())
			setURI(((Resource) subUnits.get(0)).getURI());
	}

	public List getSubunits() {
		return Collections.unmodifiableList(subUnits);
	}

	public Resource getSubunit(URI uri, boolean create) {
		for (Iterator it = subUnits.iterator(); it.hasNext();) {
			Resource r = (Resource) it.next();
			if (r.getURI().equals(uri))
				return r;
		}
		if (!create)
			return null;
		Resource r = resourceSet.createResource(uri);
		subUnits.add(r);
		return r;
	}

	/** Saves the sub-units, the first one under the given URI. */
	public void save(String uri) throws IOException {
		for (int i = 0; i < subUnits.size(); i++) {
			Resource r = (Resource) subUnits.get(i);
			URI old = r.getURI();
			if (i == 0)
				r.setURI(URI.createURI(uri));
			try {
				r.save(null);
			} finally {
				r.setURI(old);
			}
		}
	}

	/** Loads the sub-units that are not loaded yet. */
	public void load(Map options) throws IOException {
		for (Iterator it = subUnits.iterator(); it.hasNext();) {
			Resource r = (Resource) it.next();
			if (!r.isLoaded())
				r.load(options);
		}
	}

	/** Saves every sub-unit in its place. */
	public void save(Map options) throws IOException {
		for (Iterator it = subUnits.iterator(); it.hasNext();)
			((Resource) it.next()).save(options);
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public boolean isLoaded() {
		Resource primary = getPrimaryResource();
		return primary != null && primary.isLoaded();
	}

	/** The contents of the primary sub-unit. */
	public EList<EObject> getContents() {
		Resource primary = getPrimaryResource();
		return primary == null ? super.getContents() : primary.getContents();
	}

	public EObject getEObject(String uriFragment) {
		for (Iterator it = subUnits.iterator(); it.hasNext();) {
			EObject found = ((Resource) it.next()).getEObject(uriFragment);
			if (found != null)
				return found;
		}
		return null;
	}

	public Resource getPrimaryResource() {
		return subUnits.isEmpty() ? null : (Resource) subUnits.get(0);
	}
}
