/*
 * Holds the user-visible texts for project interchange import as public static String fields,
 * which NLS fills once when the class is first used, from the projectinterchange properties
 * bundle, by matching each field name to a key of the same name. The data model uses the ERROR_
 * fields for its validation messages and PluginConstants_0_UI_ as the plug-in id in logged
 * statuses.
 */
package com.ibm.etools.project.interchange;

import org.eclipse.osgi.util.NLS;

public class ProjectInterchangeResourceHandler extends NLS {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$
    
	/**
	 * Base name of the properties bundle; NLS looks up the locale-specific variants of it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.etools.project.interchange.projectinterchange";//$NON-NLS-1$

	private ProjectInterchangeResourceHandler() {
		// Do not instantiate
	}
	
	

	public static String PluginConstants_0_UI_;
	
	public static String ProjectInterchangeImportOperation_2_UI_;
	
	public static String ProjectInterchangeImportOperation_3_UI_;
	
	public static String ProjectInterchangeImportOperation_4_UI_;
	
	public static String ProjectInterchangeImportOperation_5_UI_;
	
	public static String ProjectInterchangeImportOperation_6_UI_;
	
	public static String ProjectInterchangeImportOperation_7_UI_;
	
	public static String ERROR_NONE_SELECTED_IMPORT;

	public static String ERROR_NO_DESTINATION;

	public static String ERROR_NO_LOCATION;
	
	public static String ERROR_INVALID_ZIP;

	public static String ERROR_NO_PROJECTS_IN_ZIP;
	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, ProjectInterchangeResourceHandler.class);
	}

}
