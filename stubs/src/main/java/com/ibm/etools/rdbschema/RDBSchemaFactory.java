/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBSchemaFactory (vendor IDE plug-in, not served): the factory
 * of the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;

public interface RDBSchemaFactory {
	RDBSchemaFactory eINSTANCE = (RDBSchemaFactory) com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl.eINSTANCE.getEFactoryInstance();
	RDBColumn createRDBColumn();
	RDBReferenceByKey createRDBReferenceByKey();
	RDBSchema createRDBSchema();
	RDBTable createRDBTable();
	SQLConstraint createSQLConstraint();
	SQLReference createSQLReference();
}
