/*
 * Specializes the dashboard portlet manager for the alert portlet: it supplies no default
 * configuration, and after the base initialization it sets the alert resource and message bundles
 * for the request's locale.
 */
package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.PortletManager;

import java.util.HashMap;
import java.util.ResourceBundle;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

public class AlertPortletManager extends PortletManager {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
public AlertPortletManager() {
	super();
}
/**
 * @return java.util.HashMap
 */
protected HashMap getDefaultConfiguration() {
	// Returns null, so this class supplies no default configuration map.
	return null;   
}
/**
 * @param request javax.portlet.PortletRequest
 * @param response javax.portlet.PortletResponse
 */
public void init(PortletRequest request, PortletResponse response) throws DashboardException  {
	// The base init runs first; the two bundles are set afterwards, so these alert bundles are the
	// ones left on the manager.
	super.init(request,response);
	this.setResourceBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_resource", request.getLocale()));	
	this.setMessageBundle(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message", request.getLocale()));
}
}
