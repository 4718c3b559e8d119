package com.ibm.wbimonitor.dashboard.client.welcome;

import com.ibm.wbimonitor.dashboard.client.DashboardConstants;

/**
 * Paths and resource bundle names for the welcome portlet. The shared dashboard constants are
 * inherited as well.
 */
public interface WelcomeConstants extends DashboardConstants {
    
    public static final String COPYRIGHT = "Licensed Material - Property of Acme Software Ltd. 5724-M24 (c) Copyright Acme Software Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
    
    // Contains the path to the view jsp file
    static final String VIEW_JSP = "/welcome/welcome_view.jsp";
    // Contains the path to the view help jsp file.  This jsp contains the portlet
    // help. 
    static final String VIEW_HELP_JSP = "/help/welcome_help.jsp";
    
    // The message resource tag which matches the resources within the resources file
    // for the welcome portlet
    static final String RESOURCE_BASE_NAME = "com.ibm.wbimonitor.dashboard.client.i18n.welcome_resource";
    // The message resource tag which matches the resources within the message file
    // for the welcome portlet
    static final String MESSAGE_BASE_NAME = "com.ibm.wbimonitor.dashboard.client.i18n.welcome_message";
     
    /**
     * Request attribute under which doView stores the full image path for the view JSP to read.
     */
    static final String LOCALIZED_IMG_NAME_ATTRIBUTE = "localizedImageURL";
	/**
	 * The trailing slash is needed because the base name is appended directly, with no separator.
	 */
	static final String WELCOME_IMG_FOLDER = "/images/welcome/";
	// This is the base string for the welcome portlet English image.
	// Each locale name gets appended to this name to determine the
	// full image name.
    static final String WELCOME_IMG_BASE_NAME = "welcome_fullname";
	/**
	 * Appended last, after any locale suffix. A German locale gives
	 * "/images/welcome/welcome_fullname_de.jpg".
	 */
	static final String WELCOME_IMG_FILE_EXT = ".jpg";
}
