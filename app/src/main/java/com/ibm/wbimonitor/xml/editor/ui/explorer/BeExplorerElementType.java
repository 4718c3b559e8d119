package com.ibm.wbimonitor.xml.editor.ui.explorer;

/**
 * Interface to keep the list of different type definitions. 
 *
 */

public interface BeExplorerElementType {

	/**
	 * The values are used as per-parent cache keys in the factory, so each one must stay distinct.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
	
	/**
	 * Defines an event definitions container type.
	 */
	public static final int EVENT_DEFINITIONS_CONTAINER = 11;

	/**
	 * Defines a monitor container type.
	 */
	public static final int MONITOR_CONTAINER = 12;

	/**
	 * Defines an SVG container type.
	 */
	public static final int SVG_CONTAINER = 13;

}
