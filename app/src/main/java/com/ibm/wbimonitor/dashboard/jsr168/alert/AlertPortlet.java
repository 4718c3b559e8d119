/*
 * Drives a portal portlet that lists the current user's alerts, lets the user open, delete and
 * mark alerts as read or unread, and lets the user edit display settings. Action handlers run
 * first and record the next JSP in session attributes; the render methods doView and doEdit then
 * read those attributes, rebuild the session-held AlertConfigBean objects and forward to the page.
 * Each failure is wrapped as a DashboardException in the "exception" session attribute and routed
 * to the shared error page. Settings travel from portlet preferences into the edit bean, are
 * validated in handleStep0Preview, and are written back on Save. The per-session
 * AlertPortletManager supplies the alerts handler that every AlertGridDataBean is built on.
 */
package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.DashboardUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.ReadOnlyException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.UnavailableException;
import javax.portlet.ValidatorException;
import javax.portlet.WindowState;

/**
 * The Alert portlet allows administrators to edit view settings of the portlet such as refresh rate, 
 * number of rows displayed per page, and color of the rows in the grid. The portlet also allows 
 * users to view, delete and mark their alerts.  
 */
public class AlertPortlet extends BaseJSR168Portlet
{
	//Property service information
	PropertyBrokerService pbService = null;	
	/**
	 * Becomes true only after init finds the property broker; initAlertsPage checks this flag
	 * before it touches pbService, so a failed lookup just skips the wiring check.
	 */
	boolean pbServiceAvailable = false;

	/**
	 * Messages such as "exception.occurred" are looked up in this bundle, the same base name that
	 * getMessageBundleBaseName returns and that handleStep0Preview loads.
	 */
	private static Logger logger = Logger.getLogger(AlertPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message");

	public static final String COPYRIGHT = 
		"Licensed Material - Property of IBM "
		+ "5724-M24 "
		+ "(c) Copyright IBM Corp. 2005, 2006. "
		+ "All rights reserved.  "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
    /**
     * Holds the config passed to init; it is shared by all requests to this portlet instance.
     */
    PortletConfig portletConfig;	
    
    /**
     * Initializes the portlet and looks up the property broker service.
     */
    public void init(PortletConfig portletConfig) throws PortletException, UnavailableException
    {
        if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "init(PortletConfig portletConfig = " + portletConfig + ")" , "Method Started");

        // The base class is initialised before the service lookup, so a failed lookup below cannot
        // leave the base portlet half set up.
        super.init(portletConfig);

        this.portletConfig = portletConfig;
        
        // Every failure here is caught and logged, so init still completes and the portlet runs
        // without property broker support.
        try {
        	//get the property broker service object during initialization
        	InitialContext initial = new InitialContext();
        	// The JNDI entry is a PortletServiceHome, and it supplies the broker service by
        	// interface class.
        	Object objref = initial.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
        	PortletServiceHome pshome = (PortletServiceHome)objref;
        	pbService = (PropertyBrokerService)pshome.getPortletService(PropertyBrokerService.class);
        	pbServiceAvailable = true;
        } catch(PortletException e) {
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.init", "110", this);
        	if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "init(PortletConfig portletConfig = " + portletConfig + ")" , "exception.occurred" ,e);
        }catch(Throwable t)
        {
        	FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.init", "118", this);
        	if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "init(PortletConfig portletConfig = " + portletConfig + ")" , "exception.ocurred" ,t);
        }
        
        if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "init(PortletConfig portletConfig = " + portletConfig + ")" , "Method Ended");
    }
	
	/**
	 * Forwards to the help page.
	 */
	public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException
	{
	    // Help is always served from this one fixed page, whatever the request locale.
	    String dest = "/help/html/en/alert_help.jsp";
	    forward(dest, request, response);
	}	
	
	/**
	 * 	Loads the Alert portlet to display GridAlerts
	 */
	public void doView( RenderRequest request, RenderResponse response) throws PortletException, java.io.IOException
	{
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")" , "Method Started");
		
		// The last view action sets this value. It is null before any action runs, or when the
		// action matched no known name.
		String dest = (String)(request.getPortletSession()).getAttribute("alertViewDestinationJsp");
		if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "doView()", "String destination = " + dest);
		
		// Keeping the error page here leaves the stored "exception" attribute in place for the
		// page to show. The attribute stays until a later view action or goPreviousMode replaces
		// it.
		if("/util/jsp/html/error.jsp".equals(dest))
		{			
			// error.jsp was set by an earlier action - don't touch the exception, let rendering chain through to error.jsp
		}
		else
		{ 	
			try
			{
				// The view bean is rebuilt before the destination is chosen, so a failure here
				// turns even an action-chosen page into the error page.
				initAlertsPage(request, response);
				// A null destination means no view action picked a page, so the default grid page
				// is shown.
				if(dest == null)
				{
					dest = "/alert/jsp/html/alert_view.jsp";
				}
			}
			catch(Exception e)
			{
				FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.doView", "186", this);
				if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")" , "exception.occurred" ,e);
				
				// check if the exception is already a Dashboard exception
				if (e instanceof DashboardException)
				{
					request.getPortletSession().setAttribute("exception", e);
				}
				else //if not create a generic exception
				{
					// Other exceptions are wrapped under the "alert.exception.load.view" message
					// key so the error page always receives a DashboardException.
					DashboardException de = new DashboardException("alert.exception.load.view", e);
					request.getPortletSession().setAttribute("exception", de);
				}
				dest = "/util/jsp/html/error.jsp";
			}
		}
		// The forward happens on both the success and the error path.
		forward(dest, request, response);

		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")" , "Method Ended");
	
	}
	 
	//initializes the Alert Portlet for viewing
	private void initAlertsPage(PortletRequest request, PortletResponse response) throws Exception
	{	
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "initAlertsPage(PortletRequest request = " + request + ")" , "Method Started");
		
		// The state is captured on every view render, so goPreviousMode can restore it when the
		// user leaves edit mode.
		WindowState prevState = request.getWindowState();	
    	 PortletSession session = request.getPortletSession();
    	 // This is null when no preference has been stored; see getViewConfiguration.
    	 HashMap settings = getViewConfiguration(request);
    	 AlertConfigBean viewBean = (AlertConfigBean)session.getAttribute("sessionViewBean");	
	
    	// The view bean is created once per session. Later renders reapply the stored preferences,
    	// so settings saved in edit mode show up on the next view.
    	if (viewBean == null) {
			if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "initAlertsPage()", "AlertConfigBean viewBean = " + viewBean);
    		viewBean = new AlertConfigBean(settings);
    		session.setAttribute("sessionViewBean", viewBean);
    	} 
    	else 
    	{
    		viewBean.setSettings(settings);
    	}
    	
    	// The wired flag is refreshed only when the broker was found in init. Otherwise the bean
    	// keeps whatever value it already had.
    	if (pbServiceAvailable) {
    		//get the wired flag from PB and pass the value to the config bean
    		boolean wired = pbService.isWired(request, "Instance_Information-OUT");
    		viewBean.setIsWired(wired);
    	}
    	

		viewBean.setPreviousWindowState(prevState);
		// A new data bean is built on every render for the current remote user. Changes made by a
		// preceding delete or mark action therefore reach the grid.
		viewBean.setDataBean(
		        new AlertGridDataBean(getPortletManager(request, response).getAlertsHandler(request), request.getRemoteUser()));
		viewBean.setLocale(request.getLocale());
	    viewBean.setMode(request.getPortletMode());
	    
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "initAlertsPage(PortletRequest request = " + request + ")" , "Method Ended");
	}
	
	/**
	 * Handle any actions coming from the view mode
	 * @param request the request
	 * @param response the action response
	 */
	public void handleViewActions(ActionRequest request, ActionResponse response) 
			throws PortletException 
	{
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "handleViewActions(request = " + request + "response = " + response + ")" , "Method Started");
		
		// This stays null when ACTION_NAME matches none of the branches, and doView then falls
		// back to the default page.
		String destinationJSP = null;			
		PortletSession session = request.getPortletSession();
		try
		{			
			// A request without ACTION_NAME throws NullPointerException here. The catch below
			// turns it into the error page.
			if (request.getParameter("ACTION_NAME").equals("AlertViewPortletBack")) {
			
				destinationJSP = "/alert/jsp/html/alert_view.jsp";		
				initAlertsPage(request, response);			
			} 						
			else if (request.getParameter("ACTION_NAME").equals("showBody")) 
			{				
				// The alertId must parse as a long, otherwise NumberFormatException leads to the
				// error page. Once parsed, the details are fetched, the alert is marked read, and
				// the details are put in the session for the body page.
				String alertName = request.getParameter("alertId");
				AlertGridDataBean alertGrid = new AlertGridDataBean(getPortletManager(request, response).getAlertsHandler(request), request.getRemoteUser());
				long alertId = Long.parseLong(alertName);
				Alert alert = alertGrid.getAlertDetails(alertId);
				alertGrid.markReadAlerts(new long[] {alertId});
				session.setAttribute("alertDetails",alert);
				destinationJSP = "/alert/jsp/html/alert_body.jsp";
			}		
			else if (request.getParameter("ACTION_NAME").equals("AlertViewPortletDelete")) 
			{	
				// The ids arrive as one "#"-separated hidden field. Each piece must be numeric, as
				// convertToLongArray requires.
				String[] alertIdStrings  = DashboardUtil.splitString(request.getParameter("alertshiddeninput"), "#");
				AlertGridDataBean grid = new AlertGridDataBean(getPortletManager(request, response).getAlertsHandler(request), request.getRemoteUser());
				grid.deleteAlerts(convertToLongArray(alertIdStrings));
				destinationJSP = "/alert/jsp/html/alert_view.jsp";	
				// The view bean is rebuilt after the change so the next render's grid reflects it.
				initAlertsPage(request, response);
			} 
			else if (request.getParameter("ACTION_NAME").equals("AlertViewPortletMarkRead")) 
			{				
				String[] alertIdStrings  = DashboardUtil.splitString(request.getParameter("alertshiddeninput"), "#");
				AlertGridDataBean grid = new AlertGridDataBean(getPortletManager(request, response).getAlertsHandler(request), request.getRemoteUser());
				grid.markReadAlerts(convertToLongArray(alertIdStrings));
				destinationJSP = "/alert/jsp/html/alert_view.jsp";	
				initAlertsPage(request, response);
			} 			
			else if (request.getParameter("ACTION_NAME").equals("AlertViewPortletMarkUnRead")) 
			{				
				String[] alertIdStrings  = DashboardUtil.splitString(request.getParameter("alertshiddeninput"), "#");
				AlertGridDataBean grid = new AlertGridDataBean(getPortletManager(request, response).getAlertsHandler(request), request.getRemoteUser());
				grid.markUnreadAlerts(convertToLongArray(alertIdStrings));
				destinationJSP = "/alert/jsp/html/alert_view.jsp";	
				initAlertsPage(request, response);
			} 	
			else if (request.getParameter("ACTION_NAME").equals("c2aAction")) 
			{
				// All three values come from the request. The property parameter names the request
				// attribute that changeProperty sets.
				String c2aDefinitionKey = request.getParameter("c2aValueParameter");
				String c2aIdKey = request.getParameter("c2aIDValueParameter");
				String property = request.getParameter("c2aPropNameParameter");
				changeProperty(request, property, c2aDefinitionKey, c2aIdKey);
				destinationJSP = "/alert/jsp/html/alert_view.jsp";	
				initAlertsPage(request, response);
			}
			if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "handleViewActions()", "String destination = " + destinationJSP);
		}
		catch (Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.handleViewActions", "361", this);
			if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "handleViewActions(request = " + request + "response = " + response + ")" , "exception.occurred" ,e);

			// An existing DashboardException is stored as it is; any other exception is wrapped
			// under "alert.exception.actions.view".
			if (e instanceof DashboardException)
			{
				request.getPortletSession().setAttribute("exception", e);
			}
			else
			{
				DashboardException de = new DashboardException("alert.exception.actions.view", e);    			
				request.getPortletSession().setAttribute("exception", de);
			}
			destinationJSP = "/util/jsp/html/error.jsp";
		}
		// The value is stored even when null, which clears an earlier destination so the next view
		// render uses the default page.
		session.setAttribute("alertViewDestinationJsp", destinationJSP);
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "handleViewActions(request = " + request + "response = " + response + ")" , "Method Ended");
	}
	
	/**
	 * Parses each id string into a long in the same order; for example, ["12", "34"] gives {12,
	 * 34}. An empty array gives an empty array, and a non-numeric piece throws
	 * NumberFormatException to the caller.
	 */
	private long[] convertToLongArray(String[] ids) {
		long[] lids = new long[ids.length];
		  for (int i = 0; i < ids.length; i++) {
			  lids[i] = Long.parseLong(ids[i]);
		  }
		  return lids;
	}
	
	/** Configure mode renders nothing
	 * 
	 */
	public void doConfigure(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
	}	
	
	/**
	 * Handle getting the content for edit mode
	 */
	public void doEdit( RenderRequest request, RenderResponse response) throws PortletException, IOException
	{
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")" , "Method Started");
		PortletSession session = request.getPortletSession();
		// The edit-mode destination is set by handleEditActions and cleared by goPreviousMode; the
		// attribute name is used exactly as spelled here.
		String dest = (String)(session).getAttribute("alertEditDestinatoinJsp");
		
		if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "doEdit()", "String destination = " + dest);	
			
		// An error page chosen by an edit action is forwarded unchanged, so its stored exception
		// is shown.
		if("/util/jsp/html/error.jsp".equals(dest)) 
		{
			 // no-op, already set from somewhere	
		}
		else
		{	// initializes the Alert Portlet for editing			
		    try
			{
		    	HashMap settings = getViewConfiguration(request);
		    	AlertConfigBean editBean = (AlertConfigBean)session.getAttribute("sessionEditBean");
			
		    	// The edit bean is created once per session from the stored preferences.
		    	if (editBean == null) {
		    		editBean = new AlertConfigBean(settings);
		    		session.setAttribute("sessionEditBean", editBean);
		    	} 
		    	else
		    	{
			    		// goPreviousMode sets this flag to TRUE and handleStep0Preview sets it to
			    		// FALSE. Stored preferences are reloaded into the bean only after edit
			    		// mode has been left. Between Preview and "<< Previous", the user's
			    		// unsaved values stay in the bean.
			    		Boolean refresh = (Boolean) session.getAttribute("alertSessionUpdateConfigBean");
			    		if ((refresh != null) && refresh.booleanValue()) 
			    		{
			    			editBean.setSettings(settings);
			    		}
		    	}
	    	 	
		    	// Both the read and unread buttons use the same URL-encoded image from this web
		    	// application's context path.
		    	editBean.setReadButtonImage((response.encodeURL(request.getContextPath() + "/images/select_color.gif")).toString());
		    	editBean.setUnreadButtonImage((response.encodeURL(request.getContextPath() + "/images/select_color.gif")).toString());
		    	editBean.setDataBean( new AlertGridDataBean(getPortletManager(request, response).getAlertsHandler(request), request.getRemoteUser()));
			    editBean.setMode(request.getPortletMode());
			    editBean.setLocale(request.getLocale());
			    // This is the same check as dest being null: with no stored edit destination, the
			    // config page is the default.
			    if(session.getAttribute("alertEditDestinatoinJsp") == null)
			    {
			    	dest = "/alert/jsp/html/alert_config.jsp";
			    }
			}
			catch(Throwable t)
			{
				// Throwable is caught here, so Errors also end on the error page, wrapped under
				// "alert.exception.load.edit" unless they are already DashboardExceptions.
				FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.doEdit", "470", this);
				if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")" , "exception.occurred" ,t);
				
				// check if the exception is already a Dashboard exception
				if (t instanceof DashboardException)
				{
					request.getPortletSession().setAttribute("exception", t);
				}
				else //if not create a generic exception
				{
					DashboardException de = new DashboardException("alert.exception.load.edit", t);
					request.getPortletSession().setAttribute("exception", de);
				}
				dest = "/util/jsp/html/error.jsp";
			}
		}
		// The forward runs on both paths.
		forward(dest, request, response);
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")" , "Method Ended");
	}
	
	/**
	 * 	Configure mode has no actions
	 */
	public void handleConfigActions(ActionRequest request, ActionResponse response) throws PortletException {
	}
	
	/**
	 * 
	 * 	Handle any actions coming from edit mode
	 */	
	public void handleEditActions(ActionRequest request, ActionResponse response) throws PortletException
	{
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "handleEditActions(request = " + request + " response = " + response + ")" , "Method Started");
		
		String destinationJSP = null;
		PortletSession session = request.getPortletSession();
		try
		{
			// The view bean may be missing if edit mode was entered before any view render, so
			// Save checks it for null before use.
			AlertConfigBean editBean = (AlertConfigBean)session.getAttribute("sessionEditBean");
			AlertConfigBean viewBean = (AlertConfigBean)session.getAttribute("sessionViewBean");
		
			// The buttons are tested in this order and only the first one present is handled. With
			// no known button present, destinationJSP stays null and doEdit shows the config page.
			if (request.getParameter("AlertViewPreview") != null) 
			{
				// user clicked Preview
				destinationJSP = handleStep0Preview(request, response, "/alert/jsp/html/alert_preview.jsp");
			} 
			else if (request.getParameter("AlertViewPortletPreviewBack") != null) 
			{
				// user clicked "<< Previous"
				destinationJSP = "/alert/jsp/html/alert_config.jsp";
			} 
			else if (request.getParameter("AlertViewSave") != null) 
			{
				// user clicked Save
				destinationJSP = handleStep0Preview(request, response, null);
				// handleStep0Preview returns either null or the config-page literal here, since
				// Save passes null. A null result means every field was accepted, so the settings
				// are stored and edit mode is left. Otherwise the config page is shown again with
				// the bean's error message.
				if (destinationJSP != "/alert/jsp/html/alert_config.jsp") {
					// The edit bean's settings map is what gets written to the preferences, so
					// validated values must already be stored in the bean.
					savePortletPreferences(request, editBean.getSettingsHashMap());
					
					if (viewBean != null) {
						viewBean.getGrid().getDataEventHandler().resetStart();
					}
					// Leaving edit mode sets the refresh flag, so the next edit render reloads the
					// newly stored preferences.
					goPreviousMode (request, response);
				}
			} 
			else if (request.getParameter("AlertViewCancel") != null) 
			{
				// user clicked Cancel
				restoreColorGrid (request);
				// Unsaved edits are discarded by reloading from preferences before leaving edit
				// mode.
				goPreviousMode (request, response);
			} 
		}
		catch (Exception e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.handleEditActions", "571", this);
			if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "handleEditActions(request = " + request + " response = " + response + ")" , "exception.occurred" ,e);
			
			 // check if the exception is already a Dashboard exception
			if (e instanceof DashboardException)
			{
				request.getPortletSession().setAttribute("exception", e);
			}
			else //if not create a generic exception
			{
				DashboardException de = new DashboardException("alert.exception.actions.edit", e);
				request.getPortletSession().setAttribute("exception", de);
			}
			destinationJSP = "/util/jsp/html/error.jsp";
		}
		if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, this.getClass().getName(), "handleEditActions()", "String destination = " + destinationJSP);
		// This runs after goPreviousMode has removed the attribute, so a successful Save or a
		// Cancel stores null here and the next edit render opens the config page.
		session.setAttribute("alertEditDestinatoinJsp", destinationJSP);
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "handleEditActions(request = " + request + "response = " + response + ")" , "Method Ended");
	}
		
	//validates the edit form values, stores them in the edit bean and returns the JSP to show next
	private String handleStep0Preview(ActionRequest request, ActionResponse response, String parameter) throws Exception
	{   
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "handleStep0Preview(PortletRequest request = " + request + ")" , "Method Started");
		
    	ResourceBundle resource;
    	AlertConfigBean editBean;
    	// The caller's choice is returned unless a color fails below. Preview passes the preview
    	// page and Save passes null.
    	String ret = parameter;
    	try
    	{
     		resource = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message", request.getLocale());
	    	PortletSession session = request.getPortletSession();
	    	// FALSE keeps doEdit from overwriting the values being validated when the config or
	    	// preview page renders next.
	    	session.setAttribute("alertSessionUpdateConfigBean", Boolean.FALSE);    	
	    	AlertGridDataBean grid = new AlertGridDataBean(getPortletManager(request, response).getAlertsHandler(request), request.getRemoteUser());
	    	editBean = (AlertConfigBean)session.getAttribute("sessionEditBean");
		
	    	// A checkbox parameter is present only when checked, so its absence means FALSE.
	    	if (request.getParameter("AlertCBECheckBox") != null) {
	    		editBean.setShowCBE(Boolean.TRUE);			
	    	} else 	{
	    		editBean.setShowCBE(Boolean.FALSE);	
	    	}
    	}
    	catch(Exception e)
    	{
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.handleStep0Preview", "658", this);
        	if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "handleStep0Preview(PortletRequest request = " + request + ")" , "exception.occurred" ,e);
    		// The exception is rethrown, which is also why resource and editBean are surely
    		// assigned after this block. A missing edit bean fails here with NullPointerException.
    		throw e;
    	};
	 	 String strRefrRate = request.getParameter("refreshEdit");
	 	 // The checks stop at the first refresh-rate or row-count problem, and fields after it are
	 	 // not stored. For example, a valid rate of 10 with empty rows stores 10 and then returns
	 	 // the config page.
	 	 if (strRefrRate == null || strRefrRate.length() <= 0) // user did not provide Refresh Rate, show error && set var.
	 	 {
	 		 editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.empty.refresh"));
			 return "/alert/jsp/html/alert_config.jsp";
	 	 }
		 // The initial 5 is never used: parsing either overwrites it or returns early.
		 int refreshRate = 5;
		 try {
			 refreshRate = Integer.parseInt(strRefrRate);
		 } catch (NumberFormatException e) {
	     	FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.handleStep0Preview", "687", this);
	      	if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "handleStep0Preview(PortletRequest request = " + request + ")" , "exception.occurred" ,e);
	      	 editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.invalid.refresh"));
		   	 return "/alert/jsp/html/alert_config.jsp";
		 }

	 	 // Zero counts as invalid as well as negatives; "0" and "-3" both produce the same
	 	 // message.
	 	 if (refreshRate <= 0)
	  	 { 	 		 		 
	  		 editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.negative.refresh"));
			 return "/alert/jsp/html/alert_config.jsp";
	  	 }
	 	 // The refresh rate is stored only after it parses and is positive.
	 	 editBean.setRefreshRate(refreshRate);

	 	 String strrowsPerPage = request.getParameter("rowsPerPageEdit");
	 	 if (strrowsPerPage == null || strrowsPerPage.length() <= 0) // user did not provide Rows per Page, show error && set var.
	 	 {
	 		 editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.empty.rows"));
			 return "/alert/jsp/html/alert_config.jsp";
	 	 }
		 // As with the refresh rate, 5 is always overwritten or the method returns early.
		 int rowsPerPage = 5;
		 try {
			 rowsPerPage = Integer.parseInt(strrowsPerPage);
		 } catch (NumberFormatException e) {
			 FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.handleStep0Preview", "727", this);
		      if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "handleStep0Preview(PortletRequest request = " + request + ")" , "exception.occurred" ,e);
		      editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.invalid.rows"));
		   	  return "/alert/jsp/html/alert_config.jsp";
		 }

	 	 if (rowsPerPage <= 0)
	  	 { 	 		 		 
	  		 editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.negative.rows"));
			 return "/alert/jsp/html/alert_config.jsp";
	  	 }
	 	 // The row count is stored only after it passes the same checks as the refresh rate.
	 	 editBean.setNoRows(rowsPerPage);
	 	 
     	 try
     	 {
     		 // The setter itself parses the value and signals a bad color with
     		 // NumberFormatException.
     		 editBean.setReadColor(request.getParameter("readColorEdit"));
     	 }
     	 catch(NumberFormatException e)
     	 {
     		 FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.handleStep0Preview", "757", this);
     		 if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "handleStep0Preview(PortletRequest request = " + request + ")" , "exception.occurred" ,e);
     		 editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.invalid.read"));
    		 // Unlike the numeric fields, a bad color does not return at once. The unread color is
    		 // still checked, so both colors can report errors in one pass.
    		 ret = "/alert/jsp/html/alert_config.jsp";
      	 }

     	 try
     	 {
     		 // This is checked even when the read color has already failed.
     		 editBean.setUnreadColor(request.getParameter("unreadColorEdit"));
     	 }
     	 catch(NumberFormatException e)
     	 {
     		 FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.handleStep0Preview", "777", this);
     		 if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, this.getClass().getName(), "handleStep0Preview(PortletRequest request = " + request + ")" , "exception.occurred" ,e);
     		 editBean.popupConfigErrorMsg(resource.getString("alert.msg.box.config.title"), resource.getString("alert.exception.config.invalid.unread"));
    		 ret = "/alert/jsp/html/alert_config.jsp";
      	 }

	 	if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "handleStep0Preview(PortletRequest request = " + request + ")" , "Method Ended - return value = " + ret);
	 	// The result is the caller's page, or null for Save, when all fields pass. It is the
	 	// config page when either color fails.
	 	return ret;
	}
	
	//restores the original set of color values for this user's session 
	private void restoreColorGrid(PortletRequest request) throws DashboardException 
	{
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "restoreColorGrid(PortletRequest request = " + request + ")" , "Method Started");
	
		// A missing edit bean throws NullPointerException, which handleEditActions sends to the
		// error page.
		AlertConfigBean editBean = (AlertConfigBean)(request.getPortletSession()).getAttribute("sessionEditBean");
		// The stored preferences are read before the bean is refreshed, so the bean is rebuilt
		// from saved values, not from unsaved form input.
		HashMap settings = getViewConfiguration(request);
		editBean.refreshColorsGrid();
		editBean.setSettings(settings);
		editBean.refreshConfigParams();
		
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "restoreColorGrid(PortletRequest request = " + request + ")" , "Method Ended");													    	   
	}
	
	//returns from edit mode to view mode, restoring the previous window state
	private void goPreviousMode (ActionRequest request, ActionResponse response) throws PortletException
	{
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "goPreviousMode(PortletRequest request = " + request + ")" , "Method Started");
		
		AlertConfigBean viewBean = (AlertConfigBean)request.getPortletSession().getAttribute("sessionViewBean");
		PortletSession session = request.getPortletSession();
		// All three destination attributes are cleared, so neither view nor edit mode reuses a
		// stale page or error page.
		session.removeAttribute("alertConfigDestinationJsp");
		session.removeAttribute("alertEditDestinatoinJsp");
		session.removeAttribute("alertViewDestinationJsp");
		// TRUE makes the next doEdit reload the edit bean from preferences.
		session.setAttribute("alertSessionUpdateConfigBean", Boolean.TRUE);
		// Leaving edit mode always goes to view mode.
		response.setPortletMode(PortletMode.VIEW);
		if( viewBean != null )
			{
				// This restores the window state captured in the last view render; without a view
				// bean the current state is kept.
				response.setWindowState(viewBean.getPreviousWindowState());
			}
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "goPreviousMode(PortletRequest request = " + request + ")" , "Method Ended");
	}
		
    /**
     * Returns the same bundle base name used by the logger and by handleStep0Preview.
     */
    public String getMessageBundleBaseName() {
    	return "com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message";
    }
	
    private AlertPortletManager getPortletManager(PortletRequest request, PortletResponse response) throws DashboardException {
    	PortletSession ps = request.getPortletSession();
    	// One manager is kept per portlet session and shared by all alert operations in that
    	// session.
    	AlertPortletManager portletManager = (AlertPortletManager)ps.getAttribute("QccAlertPortletManager");
    	// The first use creates and initialises the manager. A stored manager that reports itself
    	// uninitialised is initialised again before it is returned.
    	if (portletManager == null) {
    		portletManager = new AlertPortletManager();
    		portletManager.init(request, response);
    		ps.setAttribute("QccAlertPortletManager", portletManager);
    	} else if (!portletManager.isInitialized()) {
    		// reinitialize stored portlet manager
    		portletManager.init(request, response);
    	}

        return portletManager;
    }   	
    
    /**
     * gets the configuration settings (view or edit) included with the specified request
     * @param request the portlet request
     */
    private HashMap getViewConfiguration(PortletRequest request)
    {
    	if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "getViewConfiguration(PortletRequest request = " + request + ")" , "Method Started");
    	
    	PortletPreferences prefs;
    	HashMap map = null;	       	    
    	
    	Object o = null;
    	
    	// collect any configured properties
       	prefs = request.getPreferences();
    	Enumeration keys = prefs.getNames();   	
    	// The map is created only when at least one preference exists, so callers get null rather
    	// than an empty map when nothing is stored.
    	if (keys.hasMoreElements()) {
    		// at least one configuration setting has been set
    		map = new HashMap(); // limit object creation to only when necessary
    		while(keys.hasMoreElements()) {
    			String key = (String)keys.nextElement();
    			// getValue returns the first value of a multi-valued preference, with null as the
    			// default.
    			map.put(key, prefs.getValue(key, null));
    		}
    	}
    	if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "getViewConfiguration(Return value map = " + map + ")" , "Method Ended");
    	
    	// This is null when the request carries no preferences.
    	return map;
    }   	 

	/**
	 * Copies every map entry into the request's preferences and then stores them. Keys and values
	 * must be Strings because of the casts below, and a null map throws NullPointerException. Each
	 * checked store failure is rethrown as a CommonDashboardException with the
	 * "dashboards.settings.error.io" key.
	 */
	public final void savePortletPreferences(ActionRequest request, HashMap configuration)
		throws CommonDashboardException
	{
		try
		{
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "savePortletPreferences(PortletRequest request = " + request + ")" , "Method Started");
		
			// Save the portlet preferences
			PortletPreferences portletPreferences = request.getPreferences();
			
			Iterator it = configuration.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry e = (Map.Entry)it.next();
				// Entries are set one by one and persisted only by store() below, so a failure
				// before store() leaves nothing saved.
				portletPreferences.setValue((String)e.getKey(), (String)e.getValue());
			}
			
			// store() can raise IOException or ValidatorException, and setValue can raise
			// ReadOnlyException; all three are handled below.
			portletPreferences.store();
			if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "savePortletPreferences(PortletRequest request = " + request + ")" , "Method Ended");
		
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.savePortletPreferences", "975", this);
			throw new CommonDashboardException("dashboards.settings.error.io", (Exception)e);
		}
		catch (ValidatorException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.savePortletPreferences", "978", this);
			throw new CommonDashboardException("dashboards.settings.error.io", (Exception)e);
		}
		catch (ReadOnlyException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.alert.AlertPortlet.savePortletPreferences", "981", this);
			throw new CommonDashboardException("dashboards.settings.error.io", (Exception)e);
		}
	}
	
	/**
	 * enables other portlets listening to this portlet through PB communication to change their properties
	 * @param request the ActionRequest
	 * @param property the name of the request attribute to set
	 * @param definitionValue the monitoring context definition key
	 * @param id the monitoring context id key
	 */
	private void changeProperty(ActionRequest request, String property, String definitionValue, String id)
	{
		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "changeProperty(PortletRequest request = " + request + ")" , "Method Started");
	 	 
	 	    	
    	// A new map is built on every call, holding the definition key and the id key under fixed
    	// names.
    	HashMap keyMap = new HashMap();
    	keyMap.put("MonitoringContextDefinitionKey", definitionValue);
    	keyMap.put("MonitoringContextIdKey", id);
    	
    	// The attribute lives only on this action request. Its name comes from the request's
    	// c2aPropNameParameter value.
    	request.setAttribute(property, keyMap);  
    	if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, this.getClass().getName(), "changeProperty: " + property + "=" + request.getAttribute(property) + ")" , "Method Ended");

	}
}
