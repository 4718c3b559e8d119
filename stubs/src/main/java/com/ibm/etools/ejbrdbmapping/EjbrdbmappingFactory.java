/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EjbrdbmappingFactory (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.ejbrdbmapping;

public interface EjbrdbmappingFactory {
	/** No mapping model factory is served here. */
	EjbrdbmappingFactory eINSTANCE = null;
	EjbrdbmappingPackage getEjbrdbmappingPackage();
	EjbRdbDocumentRoot createEjbRdbDocumentRoot();
	RdbSchemaProperies createRdbSchemaProperies();
	RDBEjbMapper createRDBEjbMapper();
	RDBEjbFieldMapper createRDBEjbFieldMapper();
	PrimaryTableStrategy createPrimaryTableStrategy();
	ForwardFlattenedFKComposer createForwardFlattenedFKComposer();
}
