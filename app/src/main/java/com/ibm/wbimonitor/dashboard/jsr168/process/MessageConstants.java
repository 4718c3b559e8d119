/*
 * Holds the resource bundle keys for the process view's error, warning, reminder and info messages
 * as string constants, so code refers to a constant instead of repeating the key text. Keys share
 * prefixes by kind, such as "view.exception." for failures and "config." for the configuration
 * reminder.
 */
package com.ibm.wbimonitor.dashboard.jsr168.process;

/**
 * This interface has the definitions of various message keys.
 */

public interface MessageConstants{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	//message keys used for view.
	public static final String SERVICES_CHECK_OM_ELEMENT="view.exception.omExistServicesError";
	/**
	 * SERVICES_GET_RS further down holds this same key, so both constants resolve to one message.
	 */
	public static final String SERVICES_CHECK_MC_ELEMENT="view.exception.contextExistServicesError";
	/**
	 * A deleted context has a warning key here and an error key two lines down, so callers choose
	 * the severity.
	 */
	public static final String CONTEXT_DELETED_WARNING="view.exception.warning.contextDeleted";
	public static final String OM_DELETED_WARNING="view.exception.warning.omDeleted";
	public static final String CONTEXT_DELETED_ERROR="view.exception.contextDeleted";
	public static final String REGISTER_PROPERTIES="view.exception.registerProperties";
	public static final String NOT_FOUND_PHYSICAL="view.exception.notFoundMCC2AEnter";
	
	public static final String SERVICES_DB_C2A="view.exception.servicesErrorC2AEnter";
	
	public static final String NO_RUNTIME_DATA="view.exception.runtimeDataNotExists";
	public static final String CANNOT_RETRIVE_SVG = "view.exception.cannotRetriveSVG";
	public static final String SVG_GENERATION = "view.exception.svgGenerationProblem";
	
	
	/**
	 * The SVG viewer reminder has one key under "config." and one under "view.", so each can carry
	 * its own text.
	 */
	public static final String CONFIG_SVG_VIEWER="config.reminder.svgViewer";
	public static final String VIEW_SVG_VIEWER = "view.reminder.svgViewer";

	public static final String VIEW_C2A_NO_DIAGRAM = "view.info.noDiagram";	
	
	public static final String CONTEXT_NOT_EXIST_NOANNOTATION = "view.exception.warning.contextNotExist";
	public static final String METRIC_NOT_EXIST_NOANNOTATION = "view.exception.warning.metricNotExist";
	/**
	 * A deleted metric uses an error key, while a missing metric just above uses a warning key.
	 */
	public static final String METRIC_DELETED_ERROR = "view.exception.error.metricDeleted";	
	public static final String SERVICES_GET_RS = "view.exception.contextExistServicesError";
	public static final String DIAGRAM_NOT_VALID="view.exception.error.diagram.notvalid";
	
	public static final String DIAGRAM_NOT_FOUND="view.exception.diagram.notfound";
	

}
