package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.alphablox.blox.uimodel.core.Controller;

/**
 * Adds nothing to Controller, so configuration events get only the inherited handling.
 */
public class InstancesPortletConfigController extends Controller {

	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor " +
	        "5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved. " +
	        " US Government Users Restricted Rights - Use, duplication or " +
	        "disclosure restricted by GSA ADP Schedule Contract with " +
	        "Example Vendor.";
}
