/*
 * Logical matcher that passes monitor-specific matching to a wrapped MmURIFragmentMatcher. It
 * gives that matcher the resource list and two maps of non-named elements, merged-to-right and
 * left-to-right, which MmEmfMergeManager sets. The maps reach the wrapped matcher only when find
 * is called on a LogicResource, just before the base lookup.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicResource;
import com.ibm.xtools.comparemerge.emf.delta.logic.LogicalMatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class MmLogicalMatcher extends LogicalMatcher {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	// non-id element (property) maps
	Map<Object,Object> nonNamedElementsMapMergedToRight;
	Map<Object,Object> nonNamedElementsMapLeftToRight;

	public MmLogicalMatcher(Matcher wrappedMatcher, List resources) {
		super(wrappedMatcher, resources);
		// The maps start empty only when the wrapped matcher is an MmURIFragmentMatcher; otherwise
		// they stay null until the setters run.
		if (wrappedMatcher instanceof MmURIFragmentMatcher) {
			((MmURIFragmentMatcher)wrappedMatcher).setResources(resources);
			
			nonNamedElementsMapMergedToRight = new HashMap<Object,Object>();
			nonNamedElementsMapLeftToRight = new HashMap<Object,Object>();
		}
	}
	
    /**
     * This method and the next two cast the wrapped matcher without a check, so they need an
     * MmURIFragmentMatcher or a ClassCastException is thrown.
     */
    public boolean isNonIdBaseElementMatched(Object eObject) {
    	return ((MmURIFragmentMatcher)getWrappedMatcher()).isNonIdBaseElementMatched(eObject);
	} 
	
	public void addNonIdElementMatchingPair(Object left, Object right) {
		((MmURIFragmentMatcher)getWrappedMatcher()).addNonIdElementMatchingPair(left, right);
	}
	
	public EObject find(Resource oResource, String eObjectURI, Object rightContributorEObject) {
		return ((MmURIFragmentMatcher)getWrappedMatcher()).find(oResource, eObjectURI, rightContributorEObject);
	}
	
	@Override
	public EObject find(Resource resource, String eObjectUri) {
		// Passing the maps on every find means maps set after construction still take effect on
		// the next lookup.
		if(resource instanceof LogicResource) {
			if(getWrappedMatcher() instanceof MmURIFragmentMatcher) {
				((MmURIFragmentMatcher)getWrappedMatcher()).setNonNamedElementsMapMergedToRight(nonNamedElementsMapMergedToRight);
				((MmURIFragmentMatcher)getWrappedMatcher()).setNonNamedElementsMapLeftToRight(nonNamedElementsMapLeftToRight);
			}
		}

		return super.find(resource, eObjectUri);
	}
	
	/**
	 * Replaces the stored map reference; this setter and the next keep the caller's map rather
	 * than a copy.
	 */
	public void setNonNamedElementsMapMergedToRight(Map<Object,Object> nonNamedElementsMapMergedToRight) {
		this.nonNamedElementsMapMergedToRight = nonNamedElementsMapMergedToRight;
	}
	
	public void setNonNamedElementsMapLeftToRight(Map<Object,Object> nonNamedElementsMapLeftToRight) {
		this.nonNamedElementsMapLeftToRight = nonNamedElementsMapLeftToRight;
	}

}
