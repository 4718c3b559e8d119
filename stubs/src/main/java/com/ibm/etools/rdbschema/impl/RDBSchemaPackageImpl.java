/*
 * Stand-in for the IDE's EJB and database mapping tooling class RDBSchemaPackageImpl (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.rdbschema.impl;

import org.eclipse.emf.ecore.EPackage;

public class RDBSchemaPackageImpl {
	public static final EPackage eINSTANCE = null;
}
