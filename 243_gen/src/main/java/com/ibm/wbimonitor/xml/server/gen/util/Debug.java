package com.ibm.wbimonitor.xml.server.gen.util;

/**
 * Simple utility class that prints debugging output when debugging is enabled.
 */
public class Debug {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	/**
	 * Determines if debugging output will be emitted.  Set this to true to enable it.
	 */
	private static boolean debug = false;

	/**
	 * Print the specified string to System.out if debugging is enabled.
	 * @param s the debugging output
	 */
	public static void emit(String s) {
		// Output stays off unless the debug flag is changed in code; nothing here sets it at run
		// time.
		if (debug)
			System.out.println(s);
	}
}
