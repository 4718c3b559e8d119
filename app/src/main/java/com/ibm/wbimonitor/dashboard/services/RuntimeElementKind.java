package com.ibm.wbimonitor.dashboard.services;

public interface RuntimeElementKind {
	static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
	/**
	 * Strings used to define the type of a Runtime Element
	 */
	final static String NON_PROCESS = "non process"; //$NON-NLS-1$
	/**
	 * These values differ in case and spacing: SHADOW is capitalised and CALLACTIVITY contains a
	 * space. An exact string match must use these forms.
	 */
	final static String PROCESS = "process"; //$NON-NLS-1$
	final static String BLOCK = "block"; //$NON-NLS-1$
	final static String SHADOW = "Shadow"; //$NON-NLS-1$
	final static String ACTIVITY = "activity"; //$NON-NLS-1$
	final static String CALLACTIVITY = "call activity"; //$NON-NLS-1$

}
