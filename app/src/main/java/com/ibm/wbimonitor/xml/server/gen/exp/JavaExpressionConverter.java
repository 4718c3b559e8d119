package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * An expression converter that converts an expression into Java.
 */
public class JavaExpressionConverter extends ExpressionConverter {

	/**
	 * The Constant COPYRIGHT.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006,2007.";

	/**
	 * Instantiates a Java language expression converter.
	 *
	 */
	public JavaExpressionConverter() {
		// Each instance gets its own builder, so separate converters never share build state.
		super(new JavaExpressionBuilder());
	}
}
