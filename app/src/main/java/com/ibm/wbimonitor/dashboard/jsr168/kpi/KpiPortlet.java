package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * KpiPortlet is the Kpi portlet. It supports viewing a list of KPI's as well as
 * editing and configuring them.
 */
public class KpiPortlet extends BaseJSR168Portlet
{	
    
    /**
     * Defines copyright
     */
    public final static String     COPYRIGHT    = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    
	// Tracing facility
    private static Logger logger = Logger.getLogger(KpiPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");

	// PropertyBrokerService variable to access Portal properties 
	PropertyBrokerService pbService = null;
	
	// Indicate whether the property broker service can be or has been used successfully
	boolean pbServiceAvailable = false;
	
    /**
	 * Called by the portlet container to allow the portlet to be initialized.
	 */
    public void init(PortletConfig config) throws PortletException
    { 
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, "KpiPortlet", "init(PortletConfig config = "+config+")", "Method Started");
    	}
    	
    	super.init(config);
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, "KpiPortlet", "init(PortletConfig)", "Method Ended");
    	}
    }
    
	/**
	 * doView is invoked to render the view portlet mode.
	 * 
	 * @param request  RenderRequest to render the view portlet mode.
	 * @param response RenderResponse to render the view portlet mode.
	 * @exception PortletException If a portlet specific error occurs.
	 * @exception IOException If an I/O error occurs.
	 */
	public void doView(RenderRequest request, RenderResponse response)
	    throws PortletException, IOException 
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, "KpiPortlet", "doView(RenderRequest request = "+request+", RenderResponse response = "+response+")", "Method Started");
		}

		// Per request, so one user's error never affects another user's render.
		boolean displayErrorPage = takeErrorFlag(request);

		// Loaded before the try block so the catch block can build a localised DashboardException.
		ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message", request.getLocale());
		
		try
		{   
		    response.setContentType(request.getResponseContentType());
		    KpiPortletManager portletManager = getPortletManager(request, response);
		  
		    // Set the display header variable depending on whether the portlet is maximized or not.
		    // Display the header only if the portlet is in maximized state and the portlet mode is VIEW
		    portletManager.getBean().setDisplayHeader(WindowState.MAXIMIZED.equals(request.getWindowState()) && PortletMode.VIEW.equals(request.getPortletMode()));
		    
		    // The same key as the session attribute, which the JSPs use to look up the manager.
		    request.setAttribute("QccKpiPortletManager", portletManager);			
		}
		catch (Throwable e)
		{ 
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, "KpiPortlet", "doView(RenderRequest request = "+request+", RenderResponse response = "+response+")", "exception.occurred", e);
			}
			
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortlet.doView", "87", this);
			
			// pass on DashboardExceptions
			if (e instanceof DashboardException) 
			{ 
				// Stored in the portlet session so error.jsp can read it, the same way as for
				// exceptions raised during an action.
				request.getPortletSession().setAttribute("exception",(DashboardException) e);
			}
			
			// Wrap other exceptions in a DashboardException
			else 
			{
				DashboardException dashboardException = new DashboardException ("kpi.error.2054", messages, e);
				request.getPortletSession().setAttribute("exception", dashboardException);
			}
						
			displayErrorPage = true;		
		}
		
		// The path is computed even after an error and is replaced below if the flag is set.
		String jspFilePath = getJspFilePath(request, "KpiPortletView");
	
        // Display the error page instead if an exception occurred
        if (displayErrorPage)
        {
            jspFilePath = "/util/jsp/html/error.jsp";
        }        
      		  
        // Dispatch the view jsp        
        forward(jspFilePath, request, response); 
        
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, "KpiPortlet", "doView(RenderRequest, RenderResponse)", "Method Ended");
        }
    }

	/**
	 * Returns the KPI portlet manager which is stored in the portlet session, 
	 * or create a new portlet manager and store the object in the session.
	 * 
	 * @param request
	 * @param response
	 * @return KpiPortletManager object from the session
	 * @throws DashboardException
	 */
	private KpiPortletManager getPortletManager(PortletRequest request, PortletResponse response) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "KpiPortlet", "getPortletManager(PortletRequest request = "+request+", PortletResponse response = "+response+")", "Method Started");
		}

		ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message", request.getLocale());
		
		try
		{		    
			// See if Kpi Portlet Manager has been created
			KpiPortletManager portletManager = (KpiPortletManager) request.getPortletSession().getAttribute("QccKpiPortletManager");
			if (portletManager == null)
			{
				portletManager = new KpiPortletManager();
				portletManager.init(request, response);
				// The manager is stored only after init returns. If init throws, nothing is cached
				// and the next request creates a fresh one.
				request.getPortletSession().setAttribute("QccKpiPortletManager", portletManager);
			}
			else if (!portletManager.isInitialized()) 
			{
				portletManager.init(request, response);
			}
			
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, "KpiPortlet", "getPortletManager(PortletRequest, PortletResponse)", "Method Ended - return value = "+portletManager);
            }
          
            return portletManager;
		}
		catch (Throwable e) 
		{
			if (logger.isLoggable(WsLevel.SEVERE)) 
			{
				logger.logp(WsLevel.SEVERE, "KpiPortlet","getPortletManager(PortletRequest request = "+request+", PortletResponse response = "+response+")", "exception.occurred", e);
			}
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortlet.getPortletManager", "141", this);
			// DashboardExceptions are rethrown unchanged so their own message key survives.
			// Anything else is wrapped with kpi.error.2055.
			if (e instanceof DashboardException) 
			{
				throw(DashboardException)e;
			}
			
			throw new DashboardException("kpi.error.2055", messages, e);
		}
	}
	
	/**
	 * doEdit is invoked to render the edit portlet mode.
	 * 
	 * @param request  RenderRequest to render the edit portlet mode.
	 * @param response RenderResponse to render the edit portlet mode.
	 * @exception PortletException If a portlet specific error occurs.
	 * @exception IOException If an I/O error occurs.
	 */
	public void doEdit(RenderRequest request, RenderResponse response)
	    throws PortletException, IOException 
	{		
		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, "KpiPortlet", "doEdit(RenderRequest request = "+request+", RenderResponse response = "+response+")", "Method Started");
		}

		boolean displayErrorPage = takeErrorFlag(request);

		ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message", request.getLocale());
		
		try
		{	
			response.setContentType(request.getResponseContentType());
			 
			KpiPortletManager portletManager = getPortletManager(request, response);
		  	
			// Detetes the Blox Controls set in the portlet session
			portletManager.deleteBloxControls();
					
			request.setAttribute("QccKpiPortletManager", portletManager);
		}
		catch (Throwable e) 
		{
			if (logger.isLoggable(WsLevel.SEVERE)) 
			{
				logger.logp(WsLevel.SEVERE, "KpiPortlet", "doEdit(RenderRequest request = "+request+", RenderResponse response = "+response+")", "exception.occurred", e);
			}
			
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortlet.doEdit", "173", this);
			
			// pass on DashboardExceptions
			if (e instanceof DashboardException) 
			{ 
				request.getPortletSession().setAttribute("exception",(DashboardException) e);
			}
			
			// Wrap other exceptions in a DashboardException
			else 
			{
				DashboardException newException = new DashboardException ("kpi.error.2056", messages, e);
				request.getPortletSession().setAttribute("exception", newException);
			}
						
			displayErrorPage = true;		
		}
			
		String jspFilePath = getJspFilePath(request, "KpiPortletEdit");
		
		// Display the error page instead if an exception occurred
		if (displayErrorPage)
		{
			jspFilePath = "/util/jsp/html/error.jsp";			 
		}
			
		// Dispatch the edit jsp        
		forward(jspFilePath, request, response); 
		
		if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, "KpiPortlet", "doEdit(RenderRequest, RenderResponse)", "Method Ended");
        }
    }
	    
	/**
	 * doConfigure is invoked to render the configure portlet mode. 
	 * 
	 * @param request  RenderRequest to render the configure portlet mode.
	 * @param response RenderResponse to render the configure portlet mode.
	 * @exception PortletException If a portlet specific error occurs.
	 * @exception IOException If an I/O error occurs.
	 */
	protected void doConfigure(RenderRequest request, RenderResponse response)
	    throws PortletException, IOException 
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, "KpiPortlet", "doConfigure(RenderRequest request = "+request+", RenderResponse response = "+response+")", "Method Started");
		}

		boolean displayErrorPage = takeErrorFlag(request);

		ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message", request.getLocale());		
		
		try
		{
			 response.setContentType(request.getResponseContentType());
                
			 KpiPortletManager portletManager = getPortletManager(request, response);

			 // Detetes the Blox Controls set in the portlet session
			 portletManager.deleteBloxControls();
						
			 request.setAttribute("QccKpiPortletManager", portletManager);		 
		}
		catch (Throwable e)
		{ 
			if(logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, "KpiPortlet", "doConfigure(RenderRequest request = "+request+", RenderResponse response = "+response+")", "exception.occurred", e);
			}
			
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortlet.doConfigure", "218", this);
			
			// pass on DashboardExceptions
			if (e instanceof DashboardException) 
			{ 
				request.getPortletSession().setAttribute("exception",(DashboardException) e);
			}
			
			// Wrap other exceptions in a DashboardException
			else 
			{
				DashboardException dashboardException = new DashboardException ("kpi.error.2057", messages, e);
				request.getPortletSession().setAttribute("exception", dashboardException);
			}
						
			displayErrorPage = true;		
		}

		String jspFilePath = getJspFilePath(request, "KpiPortletConfig");
		
		// Display the error page instead if an exception occurred
		if (displayErrorPage)
		{
			jspFilePath = "/util/jsp/html/error.jsp";
		}
					
		// Dispatch the configure jsp        
		forward(jspFilePath, request, response);        
        
        if(logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, "KpiPortlet", "doConfigure(RenderRequest, RenderResponse)", "Method Ended");
        }
    }
	    
	/**
	 * doHelp is invoked to render the help portlet mode.
	 * 
	 * @param request  RenderRequest to render the help portlet mode.
	 * @param response RenderResponse to render the help portlet mode.
	 * @exception PortletException If a portlet specific error occurs.
	 * @exception IOException If an I/O error occurs.
	 */
	protected void doHelp(RenderRequest request, RenderResponse response)
	    throws PortletException, IOException 
	{
		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER, "KpiPortlet", "doHelp(RenderRequest request = "+request+", RenderResponse response = "+response+")", "Method Started");
		}

		// Always the English HTML help page, whatever the request locale or markup.
		forward("/help/html/en/kpi_help.jsp", request, response);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, "KpiPortlet", "doHelp(RenderRequest, RenderResponse)", "Method Ended");
        }
    }
    
	/**
	 * Processes the action requested through the ACTION_NAME parameter.
	 * 
	 * @param request  ActionRequest object that holds action request info.
	 * @param response ActionResponse object that holds action request info.     
	 * @exception PortletException If a portlet specific error occurs.
	 */
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException 
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "KpiPortlet", "processAction(ActionRequest request = "+request+", ActionResponse response = "+response+")", "Method Started");
		}

		ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message", request.getLocale());
		
		try 
		{
			// Identify the requested action
			String actionName = request.getParameter("ACTION_NAME");
			if(logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, "KpiPortlet", "processAction()", "actionName = " + actionName);
			}
	    
			// Process the requested action
			KpiPortletManager portletManager = getPortletManager(request, response); 
			if ("saveKpiListAction".equals(actionName)) 	        
			{
				// The list is saved before the blox controls are cleared. If the save throws, the
				// controls and the portlet mode stay unchanged.
				portletManager.saveKpiList(request);		
				
				// Reset the blox controls variables once the Kpi list in edit mode is modified
				portletManager.deleteBloxControls();

				// Display the portlet in Normal mode after the Kpi list is saved 
				response.setPortletMode(PortletMode.VIEW);
				response.setWindowState(WindowState.NORMAL);
			}
			else if ("configSaveAction".equals(actionName))
			{
				portletManager.saveConfigKpi();			
			}
			else if ("editSaveAction".equals(actionName))
			{
				portletManager.saveEditedKpi(request);		
				// Runs only after a successful save. A failed save leaves the edit in progress.
				portletManager.cancelEdit(request);							
			}		
			else if ("cancelAction".equals(actionName))
			{	
				// Detete the Blox Controls set in the portlet session
				portletManager.deleteBloxControls();			            
				
				// Set the Portlet Mode and window state to default values
				response.setPortletMode(PortletMode.VIEW);
				response.setWindowState(WindowState.NORMAL);
			}		
			else if ("kpiNameSource".equals(actionName))
			{	
                // Save the ACTION NAME in the portlet session
			    request.getPortletSession().setAttribute("ACTION_NAME", "kpiNameSource");
                
			    // Store the requested KPI name as a request attribute
				request.setAttribute("KPI_NAME", request.getParameter("KPI_NAME"));
			}
		}
		catch (Throwable e) 
		{ 
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, "KpiPortlet", "processAction(ActionRequest request = "+request+", ActionResponse response = "+response+")", "exception.occurred", e);
			}		
						
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortlet.processAction", "303", this);
			
			// pass on DashboardExceptions
			if (e instanceof DashboardException) 
			{ 
				// The portlet session is used because the action request and the following render
				// request are separate, and the error page reads the exception from the session.
				request.getPortletSession().setAttribute("exception",(DashboardException) e);
			}
			
			// Wrap other exceptions in a DashboardException
			else 
			{
				DashboardException newException = new DashboardException ("kpi.error.2058", messages, e);
				request.getPortletSession().setAttribute("exception", newException);
			}
						
			// The flag is kept in the portlet session. The render call that follows the action forwards to
			// the error page and clears it.
			request.getPortletSession().setAttribute("displayErrorPage", Boolean.TRUE);
		}

		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "KpiPortlet", "processAction(ActionRequest, ActionResponse)", "Method Ended");
		}
	}
        
    /**
     * Returns whether an action of this user's session asked for the error page, and clears the request.
     * @param request The PortletRequest
     * @return true if the error page should be displayed
     */
    private static boolean takeErrorFlag(PortletRequest request)
    {
        PortletSession session = request.getPortletSession(false);
        if (session == null || session.getAttribute("displayErrorPage") == null) {
            return false;
        }
        session.removeAttribute("displayErrorPage");
        return true;
    }

    /**
     * handleViewActions
     * @param request The ActionRequest
     * @param response The ActionResponse
     */
    public void handleViewActions(ActionRequest request, ActionResponse response) throws PortletException
    {
        // Do nothing.
    }
 	
    /**
     * handleConfigActions
     * @param request The ActionRequest
     * @param response The ActionResponse
     */
    public void handleConfigActions(ActionRequest request, ActionResponse response) throws PortletException
    {
        // Do nothing.
    }
    
    /**
     * handleEditActions
     * @param request the ActionRequest
     * @param response the ActionResponse
     */
	public void handleEditActions(ActionRequest request, ActionResponse response) throws PortletException
    {
        // Do nothing.
    }
    
    /**
     * Returns the path to the jsp file based on the markup and jsp file view mode.
     * @param request The RenderRequest
     * @param jspFileViewMode the jsp file name without extension
     * @return the path to the jsp file
     */
    private static String getJspFilePath(RenderRequest request, String jspFileViewMode) 
    {
    	// The portal's wps.markup property takes precedence. The content type is used only when
    	// that property is absent.
    	String portalMarkup = request.getProperty("wps.markup");
        if (portalMarkup == null) {
            portalMarkup = getMarkup(request.getResponseContentType());
        }
        // Example: markup "html" and mode "KpiPortletView" give
        // "/kpi/jsp/html/KpiPortletView.jsp".
        return "/kpi/jsp/" + portalMarkup + "/" + jspFileViewMode + "." + getJspExtension(portalMarkup);
    }
    
    /**
     * Given a response content type, return the appropriate markup
     * @param contentType the content type. 
     * @return the markup type.
     */
    private static String getMarkup(String contentType) 
    {
        // Only an exact match selects wml. A null content type or one with parameters appended
        // falls back to html.
        if ("text/vnd.wap.wml".equals(contentType)) {
            return "wml";
        }
        else {
            return "html";
        }
    }
    
    /**
     * Given a markup type, return the preferred jsp file extension
     * @param markup the markup type.
     * @return the extension string
     */
    private static String getJspExtension(String markup) 
    {
        // The markup argument is ignored, so the extension is always "jsp".
        return "jsp";
    }

	/**
	 * Returns the message resources bundle for this portlet.
	 *
     * @return the name of the message bundle with the localized strings.
	 */
	public String getMessageBundleBaseName()
	{
		// Must stay the same bundle name as the one used by the logger and the getBundle calls in
		// this class.
		return "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message";
	}

}
