/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): one difference
 * found between a contributor resource and the base resource.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class Delta {
	protected Resource contributor;
	protected DeltaType type;
	protected EObject affectedObject;
	protected String affectedObjectMatchingId;
	protected boolean systemDelta = true;

	public DeltaType getType() {
		return type;
	}

	public Resource getContributor() {
		return contributor;
	}

	public EObject getAffectedObject() {
		return affectedObject;
	}

	public String getAffectedObjectMatchingId() {
		return affectedObjectMatchingId;
	}

	public void setSystemDelta(boolean systemDelta) {
		this.systemDelta = systemDelta;
	}

	public String toString() {
		return type + "(" + affectedObjectMatchingId + ")";
	}
}
