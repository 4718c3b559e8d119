/*
 * Stand-in for the IDE's EJB and database mapping tooling class SQLModelPlugin (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.sqlmodel;

import com.ibm.etools.rdbschema.RDBSchemaPackage;

public class SQLModelPlugin {
	public static RDBSchemaPackage getRDBSchemaPackage() { return null; }
}
