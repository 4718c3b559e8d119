/*
 * Stand-in for the business modeler's model class BinaryMathematicalOperator (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.expression.model;

public final class BinaryMathematicalOperator {
	private final int value;
	private final String name;
	private BinaryMathematicalOperator(int value, String name) { this.value = value; this.name = name; }
	public int getValue() { return value; }
	public String toString() { return name; }
}
