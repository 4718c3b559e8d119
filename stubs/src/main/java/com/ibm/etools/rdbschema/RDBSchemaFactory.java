/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBSchemaFactory (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.rdbschema;

public interface RDBSchemaFactory {
	/** No database model factory is served here. */
	RDBSchemaFactory eINSTANCE = null;
	RDBColumn createRDBColumn();
	RDBReferenceByKey createRDBReferenceByKey();
	RDBSchema createRDBSchema();
	RDBTable createRDBTable();
	SQLConstraint createSQLConstraint();
	SQLReference createSQLReference();
}
