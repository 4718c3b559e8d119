/*
 * Stand-in for the business modeler's model interface ArtifactsFactory (IDE vendor model, not served): the factory of
 * the stand-in's own EPackage (models.impl.ModelsPackageImpl), with the members the program and its model files need.
 */
package com.ibm.btools.bom.model.artifacts;

import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;

public interface ArtifactsFactory {
	ArtifactsFactory eINSTANCE = (ArtifactsFactory) ModelsPackageImpl.init().getEFactoryInstance();
	Descriptor createDescriptor();
	Property createProperty();
	Slot createSlot();
	LiteralString createLiteralString();
	LiteralInteger createLiteralInteger();
	LiteralBoolean createLiteralBoolean();
	PrimitiveType createPrimitiveType();
	DataType createDataType();
}
