/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EjbrdbmappingFactory (vendor IDE plug-in, not served): the factory
 * of the EJB-to-database map (EjbrdbmappingPackageImpl), only the members the program calls.
 */
package com.ibm.etools.ejbrdbmapping;

public interface EjbrdbmappingFactory {
	EjbrdbmappingFactory eINSTANCE = (EjbrdbmappingFactory) com.ibm.etools.ejbrdbmapping.impl.EjbrdbmappingPackageImpl.eINSTANCE.getEFactoryInstance();
	EjbrdbmappingPackage getEjbrdbmappingPackage();
	EjbRdbDocumentRoot createEjbRdbDocumentRoot();
	RdbSchemaProperies createRdbSchemaProperies();
	RDBEjbMapper createRDBEjbMapper();
	RDBEjbFieldMapper createRDBEjbFieldMapper();
	PrimaryTableStrategy createPrimaryTableStrategy();
	ForwardFlattenedFKComposer createForwardFlattenedFKComposer();
}
