/*
 * Holds message keys for the process view. DiagramFormatter passes CONTEXT_DELETED_ERROR,
 * CANNOT_RETRIVE_SVG, SVG_GENERATION and NO_RUNTIME_DATA to DashboardException. It looks up the
 * two NOANNOTATION keys from the process_message bundle.
 */
package com.ibm.wbimonitor.dashboard.client.process;

public interface MessageConstants {
	
    public final static String COPYRIGHT = "Licensed Material - Property of IBM " + //$NON-NLS-1$
    "5724-M24 " + //$NON-NLS-1$
    "(c) Copyright IBM Corp. 2005. All rights reserved.  " + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
    "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final String SERVICES_CHECK_OM_ELEMENT = "view.exception.omExistServicesError";
	
	public static final String SERVICES_CHECK_MC_ELEMENT = "view.exception.contextExistServicesError"; 
	
	public static final String CONTEXT_DELETED_WARNING =  "view.exception.warning.contextDeleted";
	
	public static final String OM_DELETED_WARNING = "view.exception.warning.omDeleted";
	
	/**
	 * Raised when loading either kind of diagram reports that the context is not valid.
	 */
	public static final String CONTEXT_DELETED_ERROR =  "view.exception.contextDeleted";
	
	public static final String REGISTER_PROPERTIES = "view.exception.registerProperties";
	
	public static final String NOT_FOUND_PHYSICAL = "view.exception.notFoundMCC2AEnter";

	public static final String SERVICES_DB_C2A = "view.exception.servicesErrorC2AEnter";
	
	/**
	 * Used for a database error while loading an instance diagram, and for a database error while
	 * annotating either kind of diagram.
	 */
	public static final String NO_RUNTIME_DATA = "view.exception.runtimeDataNotExists";

	/**
	 * Used only when loading a version diagram hits a database error.
	 */
	public static final String CANNOT_RETRIVE_SVG = "view.exception.cannotRetriveSVG";

	/**
	 * Covers unexpected failures both while parsing the raw diagram and while generating the SVG.
	 */
	public static final String SVG_GENERATION = "view.exception.svgGenerationProblem";
	
	public static final String CONFIG_SVG_VIEWER = "config.reminder.svgViewer";

	public static final String VIEW_SVG_VIEWER = "view.reminder.svgViewer";


    /**
     * DiagramFormatter writes this key as a literal string rather than through this constant.
     * Changing the value here alone would not change what it looks up.
     */
    public static final String CONTEXT_NOT_EXIST_NOANNOTATION = "view.exception.warning.contextNotExist";

    /**
     * As above, the metric warning lookup uses the same text literally.
     */
    public static final String METRIC_NOT_EXIST_NOANNOTATION = "view.exception.warning.metricNotExist";

}
