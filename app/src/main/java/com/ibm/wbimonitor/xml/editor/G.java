package com.ibm.wbimonitor.xml.editor;

/**
 * Globals
 */
public class G {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * This method casts a type-less object to a 
	 * specific type (inferred from the target).
	 * @param <T>
	 * @param object
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T cast(Object object) {
		// Unchecked: a wrong target type is only caught by a ClassCastException where the caller
		// uses the result.
		return (T) object;
	}

}
