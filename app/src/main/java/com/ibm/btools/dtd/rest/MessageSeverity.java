/*
 * Three message severities as EMF enumerator constants, each with an int value and an identical
 * name and literal. Static lookups turn a literal, a name or an int back into the shared constant
 * and return null when nothing matches.
 */
package com.ibm.btools.dtd.rest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class MessageSeverity extends AbstractEnumerator {

     final static public String COPYRIGHT = "Copyright Example Vendor 2008";

	public final static int INFO = 0;

	public final static int WARNING = 1;

	public final static int ERROR = 2;

	public final static MessageSeverity INFO_LITERAL = new MessageSeverity(INFO, "info", "info");

	public final static MessageSeverity WARNING_LITERAL = new MessageSeverity(WARNING, "warning", "warning");

	public final static MessageSeverity ERROR_LITERAL = new MessageSeverity(ERROR, "error", "error");

	private final static MessageSeverity[] VALUES_ARRAY = new MessageSeverity[] {
		INFO_LITERAL,
		WARNING_LITERAL,
		ERROR_LITERAL,
	};

	public final static List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Name and literal are the same for every constant here, so this and getByName return the same
	 * result, e.g. "warning" gives WARNING_LITERAL.
	 */
	public static MessageSeverity get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MessageSeverity result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MessageSeverity getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MessageSeverity result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0, 1 and 2 map to a constant; any other int returns null.
	 */
	public static MessageSeverity get(int value) {
		switch (value) {
			case INFO: return INFO_LITERAL;
			case WARNING: return WARNING_LITERAL;
			case ERROR: return ERROR_LITERAL;
		}
		return null;
	}

	private MessageSeverity(int value, String name, String literal) {
		super(value, name, literal);
	}

}
