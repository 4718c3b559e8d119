/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a delta's resolution.
 */
package com.ibm.xtools.comparemerge.emf.delta.impl;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.Resolution;
import com.ibm.xtools.comparemerge.emf.delta.ResolutionType;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;

public class ResolutionImpl implements Resolution {
	private final ResolutionType type;
	private final DeltaResolver resolver;
	private final Delta delta;

	public ResolutionImpl(ResolutionType type, DeltaResolver resolver, Delta delta) {
		this.type = type;
		this.resolver = resolver;
		this.delta = delta;
	}

	public ResolutionType getType() {
		return type;
	}
}
