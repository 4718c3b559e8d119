/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBSchemaPackage (vendor IDE plug-in, not served): part of
 * the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EClass;

public interface RDBSchemaPackage extends EPackage {
	EClass getSQLVendorType();
}
