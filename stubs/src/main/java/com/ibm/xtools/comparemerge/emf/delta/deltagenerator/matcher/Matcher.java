/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): matches objects of two
 * resources by an id that both share.
 */
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public interface Matcher {
	void initialize();

	String getMatchingId(Resource resource, EObject eObject);

	EObject find(Resource resource, String matchingId);

	URI getURI(EObject eObject);
}
