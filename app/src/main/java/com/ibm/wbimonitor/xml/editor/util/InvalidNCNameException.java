package com.ibm.wbimonitor.xml.editor.util;

/**
 * An exception that indicates an invalid NCName i.e one that
 * contains invalid characters like #,& etc.
 * 
 */
public class InvalidNCNameException extends Exception {

	/**
	 * Declares no constructors, so only the no-argument one exists. The type alone signals the
	 * error.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
}
