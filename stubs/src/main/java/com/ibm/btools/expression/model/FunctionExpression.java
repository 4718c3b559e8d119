/*
 * Stand-in for the business modeler's model interface FunctionExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

import org.eclipse.emf.common.util.EList;

public interface FunctionExpression extends Expression {
	EList getArguments();
	FunctionDefinition getDefinition();
}
