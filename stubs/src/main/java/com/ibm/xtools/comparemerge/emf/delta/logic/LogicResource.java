/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a logical resource made of
 * several physical resources (sub-units).
 */
package com.ibm.xtools.comparemerge.emf.delta.logic;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public interface LogicResource {
	List getSubunits();

	Resource getSubunit(URI uri, boolean create);
}
