/*
 * Stand-in for the business modeler's model interface DateTimeLiteralExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public interface DateTimeLiteralExpression extends LiteralExpression {
	int getYear();
	int getMonth();
	int getDay();
	int getHour();
	int getMinute();
	int getSecond();
}
