/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a matcher over a logical
 * resource, handing on to the matcher it wraps.
 */
package com.ibm.xtools.comparemerge.emf.delta.logic;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public class LogicalMatcher implements Matcher {
	private final Matcher wrappedMatcher;
	protected final List resources;

	public LogicalMatcher(Matcher wrappedMatcher, List resources) {
		this.wrappedMatcher = wrappedMatcher;
		this.resources = resources;
	}

	public Matcher getWrappedMatcher() {
		return wrappedMatcher;
	}

	public void initialize() {
		wrappedMatcher.initialize();
	}

	public String getMatchingId(Resource resource, EObject eObject) {
		return wrappedMatcher.getMatchingId(resource, eObject);
	}

	public EObject find(Resource resource, String matchingId) {
		return wrappedMatcher.find(resource, matchingId);
	}

	public URI getURI(EObject eObject) {
		return wrappedMatcher.getURI(eObject);
	}
}
