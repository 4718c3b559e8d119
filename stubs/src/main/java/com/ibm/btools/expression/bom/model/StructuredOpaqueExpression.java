/*
 * Stand-in for the business modeler's model interface StructuredOpaqueExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.bom.model;

import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.expression.model.Expression;

public interface StructuredOpaqueExpression extends ValueSpecification {
	Expression getExpression();
	void setExpression(Expression value);
}
