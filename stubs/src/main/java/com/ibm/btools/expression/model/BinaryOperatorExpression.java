/*
 * Stand-in for the business modeler's model interface BinaryOperatorExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public interface BinaryOperatorExpression extends Expression {
	Expression getFirstOperand();
	Expression getSecondOperand();
	void setFirstOperand(Expression value);
	void setSecondOperand(Expression value);
}
