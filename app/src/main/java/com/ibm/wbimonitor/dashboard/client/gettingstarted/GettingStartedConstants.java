package com.ibm.wbimonitor.dashboard.client.gettingstarted;

import com.ibm.wbimonitor.dashboard.client.DashboardConstants;

/**
 * This interface contains constants used by the Getting Started Portlet.
 * 
 */
public interface GettingStartedConstants
extends DashboardConstants {

	/**
	 * compact representation of the Copyright notice
	 */
	String COPYRIGHT = "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	
	/**
	 * the path to the first view JSP
	 */
	String VIEW1_JSP = "/gettingstarted/gs_view1.jsp";

	/**
	 * the path to the second view JSP
	 */
	String VIEW2_JSP = "/gettingstarted/gs_view2.jsp";

	/**
	 * the path to the third view JSP
	 */
	String VIEW3_JSP = "/gettingstarted/gs_view3.jsp";

	/** 
	 * path to the Getting Started help JSP
	 */
	String VIEW_HELP_JSP = "/help/gettingstarted_help.jsp";

	
	/**
	 * key used to store the destination of the current view in the session
	 */
	String VIEW_DESTINATION_JSP = "gettingStartedViewDestinationJsp";

	
	/**
	 * on the first view indicates that the NEXT button was clicked
	 */
	String VIEW1_NEXT_ACTION = "View1NextAction";

	/**
	 * on the second view indicates that the NEXT button was clicked
	 */
	String VIEW2_NEXT_ACTION = "View2NextAction";

	/**
	 * on the second view indicates that the BACK button was clicked
	 */
	String VIEW2_BACK_ACTION = "View2BackAction";

	/**
	 * on the third view indicates that the BACK button was clicked
	 */
	String VIEW3_BACK_ACTION = "View3BackAction";

	/**
	 * on the last view indicates that the FINISH button was clicked.
	 */
	String FINISH_ACTION = "FinishAction";


	/**
	 * on any view indicates that the CANCEL button was clicked
	 */
	String CANCEL_ACTION = "CancelAction";

	/**
	 * base name of the resource bundle containing the human readable strings of the UI
	 */
	String RESOURCE_BASE_NAME = "com.ibm.wbimonitor.dashboard.client.i18n.gettingstarted_resource";

	/**
	 * base name of the resource bundle containing the human readable strings of messages sent 
	 * to the view
	 */
	String MESSAGE_BASE_NAME = "com.ibm.wbimonitor.dashboard.client.i18n.gettingstarted_message";
	
}
