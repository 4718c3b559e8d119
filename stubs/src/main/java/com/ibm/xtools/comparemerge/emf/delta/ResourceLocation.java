/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): the contents of a resource.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.resource.Resource;

public class ResourceLocation extends Location {
	protected Resource physicalResource;

	public ResourceLocation() {
		type = LocationType.RESOURCE_LOCATION_LITERAL;
	}

	public Resource getPhysicalResource() {
		return physicalResource;
	}
}
