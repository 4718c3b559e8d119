/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): matches objects by their URI
 * fragment (the XML id where the resource has one), caching the pairs per resource.
 */
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class URIFragmentMatcher implements Matcher {
	/** Per resource, a map of keys to values. */
	protected static class ResourceMap {
		private final Map<Resource, Map> maps = new HashMap<Resource, Map>();

		public Map getMap(Resource resource) {
			Map map = maps.get(resource);
			if (map == null)
				maps.put(resource, map = new HashMap());
			return map;
		}

		public Object getObject(Resource resource, Object key) {
			return getMap(resource).get(key);
		}
	}

	protected ResourceMap resourceToEObjectToMatchingIDMap;
	protected ResourceMap resourceToMatchingIDToEObjectMap;

	public URIFragmentMatcher() {
		initialize();
	}

	public void initialize() {
		resourceToEObjectToMatchingIDMap = new ResourceMap();
		resourceToMatchingIDToEObjectMap = new ResourceMap();
	}

	public String getMatchingId(Resource resource, EObject eObject) {
		String id = (String) resourceToEObjectToMatchingIDMap.getObject(resource, eObject);
		if (id == null) {
			id = getMatchingIdImpl(resource, eObject);
			if (id != null)
				cache(resource, eObject, id);
		}
		return id;
	}

	public EObject find(Resource resource, String matchingId) {
		EObject eObject = (EObject) resourceToMatchingIDToEObjectMap.getObject(resource, matchingId);
		if (eObject == null) {
			eObject = findImpl(resource, matchingId);
			if (eObject != null)
				cache(resource, eObject, matchingId);
		}
		return eObject;
	}

	public URI getURI(EObject eObject) {
		return EcoreUtil.getURI(eObject);
	}

	protected String getMatchingIdImpl(Resource resource, EObject eObject) {
		return eObject.eIsProxy() ? parseMatchingId(getURI(eObject)) : eObject.eResource() == null ? null
				: eObject.eResource().getURIFragment(eObject);
	}

	protected EObject findImpl(Resource resource, String matchingId) {
		return resource == null || matchingId == null ? null : resource.getEObject(matchingId);
	}

	protected void cache(Resource resource, EObject eObject, String matchingId) {
		resourceToEObjectToMatchingIDMap.getMap(resource).put(eObject, matchingId);
		resourceToMatchingIDToEObjectMap.getMap(resource).put(matchingId, eObject);
	}

	protected String parseMatchingId(URI uri) {
		return uri == null ? null : uri.fragment();
	}

	protected String parseContainmentMatchingId(URI uri) {
		return parseMatchingId(uri);
	}
}
