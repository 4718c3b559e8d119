/*
 * Stand-in for the business modeler's model interface RealLiteralExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

import java.math.BigDecimal;

public interface RealLiteralExpression extends NumericLiteralExpression {
	BigDecimal getRealSymbol();
	void setRealSymbol(BigDecimal value);
}
