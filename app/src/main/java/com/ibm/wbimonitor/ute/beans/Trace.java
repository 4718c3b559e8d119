/*
 * Prints a message to standard output; info("Bean","init","go") prints Bean.init :: go ::.
 */
package com.ibm.wbimonitor.ute.beans;

public class Trace {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	
	public static void info(String clazzName, String methodName,
			String message) {
		System.out.println(clazzName + "." + methodName + " :: " + message +  "::");

	}
}
