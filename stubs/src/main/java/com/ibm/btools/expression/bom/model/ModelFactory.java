/*
 * Stand-in for the business modeler's model interface ModelFactory (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.bom.model;

public interface ModelFactory {
	/** No modeler model factory is served here. */
	ModelFactory eINSTANCE = null;
	StructuredOpaqueExpression createStructuredOpaqueExpression();
}
