package com.ibm.wbimonitor.dashboard.client.gettingstarted;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSessionListener;
import org.apache.jetspeed.portlet.event.ActionEvent;

/**
 * Getting started portlet - Shows intro information on how to use the dashboard
 */
public class GettingStartedPortlet
extends BasePortlet
implements GettingStartedConstants, PortletSessionListener {

	/**
	 * compact representation of the Copyright notice
	 */
	public static final String
	COPYRIGHT = "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * the Logger for this class
	 */
	private static Logger logger = Logger.getLogger(GettingStartedPortlet.class.getName(), MESSAGE_BASE_NAME);

	/** 
	 * Renders the current view of the Portlet.
	 * @param request a PortletRequest object that contains the request the client has made of the portlet
	 * @param response a PortletResponse object that contains the response the portlet returns to the client
	 * @exception PortletException if the portlet cannot fulfill the request
	 * @exception IOException if the streaming causes an I/O problem
	 * @see #doHelp
	 */
	public void doView(PortletRequest request, PortletResponse response)
	throws PortletException, IOException {
		
		// The isLoggable guard skips building the trace string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");

		// retrieve session
		request.getPortletSession();

		// retrieve destination Jsp from session scope
		String destinationJsp = (String) request.getSession().getAttribute(VIEW_DESTINATION_JSP);
		// The stored value is null before any view action has run, or after an action string that
		// matched no known button.
		if (null == destinationJsp) {
			// if none stored in session or initialized then set to default value
			destinationJsp = VIEW1_JSP;
		} 
		// forward to destination JSP
		forward(destinationJsp, request, response);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
	}


	/**
	 * Renders the help JSP page of the portlet.
	 *
	 * @param request a PortletRequest object that contains the request the client has made of the portlet
	 * @param response a PortletResponse object that contains the response the portlet returns to the client
	 * @exception PortletException if the portlet cannot fulfill the request
	 * @exception IOException if the streaming causes an I/O problem
	 * @see #doView
	 */
	public void doHelp(PortletRequest request, PortletResponse response)
	throws PortletException, IOException {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "doHelp(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
			
		// Help always shows the same page, whichever wizard view is current.
		forward(VIEW_HELP_JSP, request, response);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "doHelp(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
	}


	/**
	 * Returns a list of portlet data attributes
	 * which should be used to determine whether or
	 * not this portlet has rendering specific data
	 * that should be cached. This portlet has none.
	 */
	protected String[] getPortletDataAttributes() {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "getPortletDataAttributes()", "Method Started");

		// An empty array means this portlet has no rendering-specific data to take into account
		// for caching.
		String[] result = {};
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "getPortletDataAttributes()", "Method Ended - return value = " + result);

		return result;
	}


	/** 
	 * Handles portlet Edit actions; nothing to do for this portlet.
	 * 
	 * @param event the ActionEvent
	 */
	public void handleEditActions(ActionEvent event) throws PortletException { 
		
		// This is a no-op apart from tracing, because the portlet has no edit mode actions.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "handleEditActions(ActionEvent event = " + event + ")", "Method Started");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "handleEditActions(ActionEvent event = " + event + ")", "Method Ended");
	}

	/** 
	 * Handles portlet Config actions; nothing to do for this portlet.
	 * 
	 * @param event the ActionEvent
	 */
	public void handleConfigActions(ActionEvent event) throws PortletException {
		
		// This is a no-op apart from tracing, because the portlet has no config mode actions.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "handleConfigActions(ActionEvent event = " + event + ")", "Method Started");
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "handleConfigActions(ActionEvent event = " + event + ")", "Method Ended");
	}

	/** 
	 * Handles portlet View actions.
	 * 
	 * @param event the ActionEvent
	 */
	public void handleViewActions(ActionEvent event) throws PortletException {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "handleViewActions(ActionEvent event = " + event + ")", "Method Started");

		String destinationJsp = null;
		String actionString = null;

		actionString = event.getActionString();

		// retrieve request and portlet session
		PortletRequest request = event.getRequest();
		PortletSession portletSession = request.getPortletSession();

		try {
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleViewActions()", "String actionString = " + actionString);

			// An unmatched action string leaves destinationJsp null, and that null is stored, so
			// doView falls back to the first view. A null action string throws here and reaches
			// the error page through the catch block.
			if (actionString.equals(VIEW1_NEXT_ACTION)) {
				destinationJsp = VIEW2_JSP;
			}
			else if (actionString.equals(VIEW2_NEXT_ACTION)) {
				destinationJsp = VIEW3_JSP;
			}
			else if (actionString.equals(VIEW2_BACK_ACTION)) {
				destinationJsp = VIEW1_JSP;
			}
			else if (actionString.equals(VIEW3_BACK_ACTION)) {
				destinationJsp = VIEW2_JSP;
			}
			else if (actionString.equals(FINISH_ACTION)) {
				// Finish and Cancel both restart the wizard at the first view.
				destinationJsp = VIEW1_JSP;
			}
			else if (actionString.equals(CANCEL_ACTION)) {
				destinationJsp = VIEW1_JSP;
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleViewActions()", "String destination = " + destinationJsp);
			
		} catch (Exception e) {
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleViewActions(ActionEvent event = " + event + ")", "exception.occurred", e);
			// A DashboardException goes to the view as it is. Any other exception is wrapped under
			// the "exception.view.actions" key, so the error page always receives a
			// DashboardException in the "exception" request attribute.
			if (e instanceof DashboardException) {
				// display the exception at the view level.
				request.setAttribute(
					"exception", e);
				// This path is stored in the session like any other destination.
				destinationJsp = "/util/error.jsp";
			} else {
				DashboardException de = new DashboardException("exception.view.actions", e);
				// display the exception at the view level.
				request.setAttribute(
					"exception", de);
				destinationJsp = "/util/error.jsp";
			}
		}
		// store the destination JSP in the session
		portletSession.setAttribute(VIEW_DESTINATION_JSP, destinationJsp);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "handleViewActions(ActionEvent event = " + event + ")", "Method Ended");
	}

	
	/**
	 * Returns the base name of the message bundle, which is
	 * GettingStartedConstants.MESSAGE_BASE_NAME.
	 */
	public String getMessageBundleBaseName() {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "getMessageBundleBaseName()", "Method Started");
		
		// The return value is a constant, so the logging adds only the trace entry.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.getClass().getName(), "getMessageBundleBaseName()", "Method Ended - return value = " + GettingStartedConstants.MESSAGE_BASE_NAME);
		
		return GettingStartedConstants.MESSAGE_BASE_NAME;
	}

}
