/*
 * Stand-in for the business modeler's model interface LiteralExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public interface LiteralExpression extends Expression {
}
