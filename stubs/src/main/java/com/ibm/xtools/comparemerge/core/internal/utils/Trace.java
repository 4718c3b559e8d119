/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the plug-in trace (off unless the
 * system property comparemerge.trace is set).
 */
package com.ibm.xtools.comparemerge.core.internal.utils;

public class Trace {
	public static boolean shouldTrace(Object plugin, String option) {
		return Boolean.getBoolean("comparemerge.trace");
	}

	public static void catching(Object plugin, String option, Class clazz, String method, Throwable throwable) {
		System.err.println(clazz.getName() + "." + method + ": " + throwable);
	}
}
