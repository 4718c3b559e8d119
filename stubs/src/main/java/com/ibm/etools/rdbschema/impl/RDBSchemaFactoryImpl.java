/*
 * Stand-in for the IDE's EJB and database mapping tooling class RDBSchemaFactoryImpl (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBDatabase;

public class RDBSchemaFactoryImpl {
	public static final Object eINSTANCE = null;
	public RDBDatabase createRDBDatabaseGen() { return null; }
}
