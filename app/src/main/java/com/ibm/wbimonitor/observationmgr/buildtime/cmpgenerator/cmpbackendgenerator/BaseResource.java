/*
 * Wraps an EMF XMI resource, hands out object IDs for the model elements that subclasses add to
 * it, and writes the resource out. getNewID and getUniqueID draw from one per-instance counter, so
 * IDs are unique only within a single wrapper. save writes with XMI type attributes and UTF-8
 * encoding.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import org.eclipse.emf.ecore.EClass;

public abstract class BaseResource {

	/**
	 * This is the logger for this resource
	 */
	private static final Logger logger = Logger.getLogger(
			BaseResource.class.getName(),
			"com.ibm.wbimonitor.log.i18n.observationmanager");

	public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	private org.eclipse.emf.ecore.xmi.XMIResource fResource = null;

	/**
	 * Counter shared by both ID methods and post-incremented, so the first ID uses 0; for example,
	 * getNewID on an EClass named "Table" returns "Table_0", and a following getUniqueID returns
	 * "1".
	 */
	private int fObjID = 0;

	public BaseResource(org.eclipse.emf.ecore.xmi.XMIResource res) {
		setResource(res);
	}

	public org.eclipse.emf.ecore.xmi.XMIResource getResource() {
		return fResource;
	}

	public void setResource(org.eclipse.emf.ecore.xmi.XMIResource newResource) {
		fResource = newResource;
	}

	protected String getNewID(EClass anEClass) {
		return anEClass.getName() + "_" + new Integer(fObjID++).toString();
	}

	protected String getUniqueID() {
		return new Integer(fObjID++).toString();
	}

	public void save() throws java.io.IOException {
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					"BaseResource", //$NON-NLS-1$
					"save()", //$NON-NLS-1$
					"Method Started"); //$NON-NLS-1$

		// Save options: write xmi:type attributes and encode as UTF-8; the resource must be set
		// before calling, or getResource() yields null and the call throws NullPointerException.
		java.util.Map map = new java.util.HashMap();
		map.put(org.eclipse.emf.ecore.xmi.XMIResource.OPTION_USE_XMI_TYPE,
				Boolean.TRUE);
		map.put(org.eclipse.emf.ecore.xmi.XMIResource.OPTION_ENCODING,
				"UTF-8");
		// An IOException from the resource propagates to the caller, and the "Method Ended" trace
		// is then skipped.
		getResource().save(map);
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					"BaseResource", //$NON-NLS-1$
					"save()", //$NON-NLS-1$
					"Method Ended"); //$NON-NLS-1$
	}
}
