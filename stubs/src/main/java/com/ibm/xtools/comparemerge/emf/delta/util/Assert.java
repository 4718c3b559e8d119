/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the delta plug-in's assertions.
 */
package com.ibm.xtools.comparemerge.emf.delta.util;

public class Assert {
	public static void isNotNull(Object object) {
		isNotNull(object, "null argument");
	}

	public static void isNotNull(Object object, String message) {
		if (object == null)
			throw new IllegalArgumentException(message);
	}

	public static void isTrue(boolean condition) {
		isTrue(condition, "assertion failed");
	}

	public static void isTrue(boolean condition, String message) {
		if (!condition)
			throw new IllegalArgumentException(message);
	}
}
