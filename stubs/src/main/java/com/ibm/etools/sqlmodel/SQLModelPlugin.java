/*
 * Stand-in for the IDE's EJB and database mapping tooling class SQLModelPlugin (vendor IDE plug-in, not served): its
 * database model package (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.sqlmodel;

import com.ibm.etools.rdbschema.RDBSchemaPackage;

public class SQLModelPlugin {
	public static RDBSchemaPackage getRDBSchemaPackage() { return com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl.eINSTANCE; }
}
