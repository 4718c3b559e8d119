/*
 * Stand-in for the business modeler's model interface ModelFactory (IDE vendor model, not served): only the members
 * the program calls; its instance is the factory of the stand-in's expression package (impl.ModelPackageImpl).
 */
package com.ibm.btools.expression.bom.model;

public interface ModelFactory {
	ModelFactory eINSTANCE = (ModelFactory) com.ibm.btools.expression.bom.model.impl.ModelPackageImpl.init().getEFactoryInstance();
	StructuredOpaqueExpression createStructuredOpaqueExpression();
}
