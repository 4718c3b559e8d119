/*
 * Stand-in for the business modeler's model interface DurationLiteralExpression (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public interface DurationLiteralExpression extends LiteralExpression {
	String getDurationSymbol();
	void setDurationSymbol(String value);
	int getNumYears();
	int getNumMonths();
	int getNumDays();
	int getNumHours();
	int getNumMinutes();
	double getNumSeconds();
}
