/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): the deltas of one
 * contributor against the base, with the XML ids of the objects they carry.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DeltaContainer {
	private final Resource base;
	private final Resource contributor;
	private final List<Delta> deltas = new ArrayList<Delta>();
	private final Map<EObject, String> ids = new HashMap<EObject, String>();

	public DeltaContainer(Resource base, Resource contributor) {
		this.base = base;
		this.contributor = contributor;
	}

	public Resource getBase() {
		return base;
	}

	public Resource getContributor() {
		return contributor;
	}

	public List<Delta> getDeltas() {
		return deltas;
	}

	public void addDelta(Delta delta) {
		deltas.add(delta);
	}

	public String getID(EObject eObject) {
		return ids.get(eObject);
	}

	public void setID(EObject eObject, String id) {
		if (id == null)
			ids.remove(eObject);
		else
			ids.put(eObject, id);
	}
}
