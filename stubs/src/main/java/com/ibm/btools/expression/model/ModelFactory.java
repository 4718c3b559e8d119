/*
 * Stand-in for the business modeler's model interface ModelFactory (IDE vendor model, not served): only the members
 * the program calls; its instance is the factory of the stand-in's expression package (bom.model.impl.ModelPackageImpl).
 */
package com.ibm.btools.expression.model;

public interface ModelFactory {
	ModelFactory eINSTANCE = (ModelFactory) com.ibm.btools.expression.bom.model.impl.ModelPackageImpl.init().getEFactoryInstance();
	BinaryLogicalBooleanExpression createBinaryLogicalBooleanExpression();
	BooleanLiteralExpression createBooleanLiteralExpression();
	ComparisonExpression createComparisonExpression();
	DurationLiteralExpression createDurationLiteralExpression();
	IntegerLiteralExpression createIntegerLiteralExpression();
	ModelPathExpression createModelPathExpression();
	RealLiteralExpression createRealLiteralExpression();
	ReferenceStep createReferenceStep();
	StringLiteralExpression createStringLiteralExpression();
	TimeLiteralExpression createTimeLiteralExpression();
}
