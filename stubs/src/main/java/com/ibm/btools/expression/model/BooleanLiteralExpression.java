/*
 * Stand-in for the business modeler's model interface BooleanLiteralExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public interface BooleanLiteralExpression extends LiteralExpression {
	Boolean getBooleanSymbol();
	void setBooleanSymbol(Boolean value);
}
