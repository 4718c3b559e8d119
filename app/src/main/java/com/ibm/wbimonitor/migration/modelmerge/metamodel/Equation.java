package com.ibm.wbimonitor.migration.modelmerge.metamodel;

/**
 * The expression or condition of a business measure: a constant, a field of the workflow event
 * data, or an operator applied to operands.
 */
public class Equation {

	public static final int CONSTANT = 0;
	public static final int FIELD = 1;
	public static final int OPERATION = 2;

	private final int kind;
	private final String value;
	private final Equation[] operands;

	/**
	 * A constant (value is its text) or an event data field (value is the field's name).
	 */
	public Equation(int kind, String value) {
		this(kind, value, null);
	}

	/**
	 * The operator applied to the operands in their order.
	 */
	public Equation(String operator, Equation[] operands) {
		this(OPERATION, operator, operands);
	}

	private Equation(int kind, String value, Equation[] operands) {
		this.kind = kind;
		this.value = value;
		this.operands = operands;
	}

	public int getKind() {
		return kind;
	}

	/**
	 * @return the constant's text, the field's name or the operator
	 */
	public String getValue() {
		return value;
	}

	public Equation[] getOperands() {
		return operands;
	}
}
