/*
 * Stand-in for the business modeler's model class ComparisonOperator (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public final class ComparisonOperator {
	public static final ComparisonOperator EQUAL_TO_LITERAL = new ComparisonOperator(0, "EQUAL_TO");
	public static final ComparisonOperator GREATER_THAN_OR_EQUAL_TO_LITERAL = new ComparisonOperator(5, "GREATER_THAN_OR_EQUAL_TO");
	private final int value;
	private final String name;
	private ComparisonOperator(int value, String name) { this.value = value; this.name = name; }
	public int getValue() { return value; }
	public String toString() { return name; }
}
