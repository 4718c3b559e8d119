/*
 * Holds string keys shared by the instances portlet: JSP paths, resource files, message bundles,
 * Blox names, preference keys, action keys and the property broker service name.
 * InstancesPortletManager.createBean reads all six preference keys, with defaults for the refresh
 * pair. saveBean writes back only the height, width and refresh pair, so data source and query
 * change only through other means. The private constructor leaves the class as a holder of
 * constants only.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

/**
 * This class defines the constants used by the Instances portlet.
 */
public class InstancesPortletConstants {

	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor " +
	        "5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved. " +
	        " US Government Users Restricted Rights - Use, duplication or " +
	        "disclosure restricted by GSA ADP Schedule Contract with " +
	        "Example Vendor.";

	//---------------------------------------------------------------------
	// JSP Folder
	//---------------------------------------------------------------------
	public static final String JSP_FOLDER = "/instances/jsp/";

	//---------------------------------------------------------------------
	// JSR168 Edit and configuration resources
	//---------------------------------------------------------------------	
	public static final String EDIT_RESOURCE_FILE = "WEB-INF/ui/instances/editResources.xml";
	/**
	 * Sits next to the edit file in the same ui/instances folder; both paths are relative and have
	 * no leading slash.
	 */
	public static final String CONFIG_RESOURCE_FILE = "WEB-INF/ui/instances/configResources.xml";

	//---------------------------------------------------------------------
	// Properties bundles
	//---------------------------------------------------------------------	
	public static final String MESSAGE_BUNDLE = "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message";
	/**
	 * Same value as InstancesConstants.RESOURCE_BUNDLE_PATH and the literal in
	 * InstancesPortletManager.init; a rename has to update all three, or the bundle lookups will
	 * differ.
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource";
	
	//---------------------------------------------------------------------
	// Blox definitions
	//---------------------------------------------------------------------
	public static final String VIEW_JSP = "InstancesPortletView";
	/**
	 * Names of the Blox definitions for each portlet mode, one per mode: view, edit and config.
	 */
	public static final String EDIT_JSP = "InstancesPortletEdit";
	public static final String CONFIG_JSP = "InstancesPortletConfig";
	
	/**
	 * An absolute server path, unlike the relative JSP_FOLDER above.
	 */
	public static final String C2A_IMAGE = "/AlphabloxServer/theme/i/tbcv.gif";
	
	//---------------------------------------------------------------------
	// Preference keys
	//---------------------------------------------------------------------	
	public static final String BLOX_HEIGHT = "BloxHeight";
	/**
	 * createBean reads this with a null default and passes it straight to the grid width.
	 */
	public static final String BLOX_WIDTH = "BloxWidth";
	public static final String INSTANCE_QUERY = "InstanceQuery";
	/**
	 * Read by createBean but never written by saveBean, so it changes only through other means.
	 */
	public static final String DATA_SOURCE = "InstanceDataSource";	
	/**
	 * Stored as the text form of a boolean; createBean defaults it to "false", and saveBean writes
	 * String.valueOf of the bean flag.
	 */
	public static final String REFRESH_ENABLED = "RefreshEnabled";
	/**
	 * Must hold an integer string, because createBean parses it with Integer.parseInt and defaults
	 * it to "1".
	 */
	public static final String REFRESH_MINUTES = "RefreshMinutes";
	
	public static final String MANAGER = "QccInstancePortletManager";

	//---------------------------------------------------------------------
	// Action keys
	//---------------------------------------------------------------------
	public static final String ACTION_NAME="ACTION_NAME";
	/**
	 * Same string as InstancesConstants.ACTION_NAME, so both classes name the same request
	 * parameter.
	 */
	public static final String SAVE_ACTION ="saveAction";
	public static final String CANCEL_ACTION ="cancelAction";

	//---------------------------------------------------------------------
	// Property Broker Service keys
	//---------------------------------------------------------------------	
	public static final String PB_SERVICE ="portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService";
	
	//---------------------------------------------------------------------
	// Call back keys
	//---------------------------------------------------------------------	
	public static final String INSTANCE_NAME_ACTION = "instanceNameSource";
	// Used to find the name of the instance
	public static final String INSTANCE_NAME = "INSTANCE_NAME";	
	
	//---------------------------------------------------------------------
	// View blox
	//---------------------------------------------------------------------
	public static final String VIEW_GRID_BLOX = "ViewGridBlox";
	public static final String VIEW_DATA_BLOX = "ViewDataBlox";
	public static final String VIEW_RESULT_SET_BLOX = "ViewResultSetBlox";
	
	//---------------------------------------------------------------------
	// Edit blox
	//---------------------------------------------------------------------
	public static final String EDIT_GRID_BLOX = "EditGridBlox";
	public static final String EDIT_CONTAINER_BLOX = "EditContainerBlox";	
	
	//---------------------------------------------------------------------
	// Configuration blox
	//---------------------------------------------------------------------
	public static final String CONFIG_GRID_BLOX = "ConfigGridBlox";
	public static final String CONFIG_CONTAINER_BLOX = "ConfigContainerBlox";
		
	//---------------------------------------------------------------------
	// Private constructor, no instances
	//---------------------------------------------------------------------
	private InstancesPortletConstants() {
		// Private, so no instances can be made; super() only calls the Object constructor.
		super();
	}
}
