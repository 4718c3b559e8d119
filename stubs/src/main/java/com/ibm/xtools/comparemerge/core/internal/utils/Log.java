/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the plug-in log (standard error).
 */
package com.ibm.xtools.comparemerge.core.internal.utils;

public class Log {
	public static void warning(Object plugin, int code, String message, Throwable throwable) {
		System.err.println("WARNING " + code + ": " + message);
	}
}
