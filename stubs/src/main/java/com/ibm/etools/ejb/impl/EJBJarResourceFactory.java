/*
 * Stand-in for the IDE's EJB and database mapping tooling class EJBJarResourceFactory (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.ejb.impl;

import org.eclipse.emf.ecore.resource.Resource;

public class EJBJarResourceFactory {
	public static void register() { }
	public static void registerDtds() { }
	public static Resource.Factory getRegisteredFactory() { return null; }
}
