/*
 * Stand-in for the business modeler's model interface ArtifactsFactory (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.artifacts;

public interface ArtifactsFactory {
	/** No modeler model factory is served here. */
	ArtifactsFactory eINSTANCE = null;
	Descriptor createDescriptor();
	PrimitiveType createPrimitiveType();
	Type createDataType();
}
