/*
 * Codes for EObjectChange's type: list add, single-value set, list remove.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.change;

public interface EObjectChangeType {
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";
	
	public static final int ADD = 1;
	public static final int SET = 2;
	public static final int REMOVE = 3;
}
