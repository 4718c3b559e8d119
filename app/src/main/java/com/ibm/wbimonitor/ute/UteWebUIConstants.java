package com.ibm.wbimonitor.ute;

/**
 * Constants used by the UTE WebUI components.
 */

public interface UteWebUIConstants {
	
	/**
	 * The bundle base name below is the same one Formatter loads.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Base name of UTE WebUI resource bundle.
	 */
	public static final String UTEWEBUI_RESOURCE_BUNDLE	= "com.ibm.wbimonitor.ute.ute_webui_resource";

}
