/*
 * Stand-in for the business modeler's model interface ModelFactory (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public interface ModelFactory {
	/** No modeler model factory is served here. */
	ModelFactory eINSTANCE = null;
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
