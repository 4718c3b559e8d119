package com.ibm.wbimonitor.adminservices.server.model;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * This class is responsible for creating the OMResourceImpl 
 * (that is, the OM specific resource implementation of org.eclipse.emf.ecore.resource.Resource)
 * this is achieved by overriding the factory method.
 */
public class OMResourceFactoryImlp extends XMIResourceFactoryImpl {
	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Vendor 5724-M24 "
			+ "(c) Copyright Example Vendor 2005. All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or "
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";	
	/**
	 * Constructor for the XMIResourceFactoryImpl object
	 */
	public OMResourceFactoryImlp() {
		super();
	}

	public Resource createResource(URI uri) {
		Resource r = new OMResourceImpl(uri);
		return r;
	}
}
