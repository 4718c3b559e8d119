/*
 * Stand-in for the business modeler's model class LogicalBooleanOperator (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public final class LogicalBooleanOperator {
	public static final LogicalBooleanOperator OR_LITERAL = new LogicalBooleanOperator(1, "OR");
	private final int value;
	private final String name;
	private LogicalBooleanOperator(int value, String name) { this.value = value; this.name = name; }
	public int getValue() { return value; }
	public String toString() { return name; }
}
