/*
 * Serves a dashboard portlet that shows a grid of monitored instances and runs a multi-step setup
 * wizard for it. The render methods (doView, doEdit, doConfigure) read the session attribute
 * _destinationJsp_, prepare request beans for that page and forward to it. The action handlers
 * read posted form fields into the session's MonitorConfigBean, build the next page's beans and
 * store the next page name in that same attribute. A session-scoped InstancesPortletManager holds
 * the configuration being edited and the repository and runtime handlers, while the view's
 * InstancesGridDataBean lives in the session under monitorDataBean. Saving writes the
 * configuration to the portlet preferences, and failures are parked in the session for the error
 * page.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.instances.multiplefilter.FilterDataBean;
import com.ibm.wbimonitor.dashboard.jsr168.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.wbimonitor.dashboard.jsr168.util.MessageBean;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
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
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ValidatorException;
import javax.portlet.WindowState;

/**
 * This class is a dashboard portlet.
 */ 
public class InstancesPortlet extends BaseJSR168Portlet implements InstancesConstants
{
    public static final String COPYRIGHT = 
        "Licensed Material - Property of Example Corp. 5724-M24 " +
        "(c) Copyright Example Corp. 2005, 2006. " +
        "All rights reserved.  US Government Users " +
        "Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Example Corp.";
    /**
     * Logger bound to the instances_message bundle, the same base name that
     * getMessageBundleBaseName returns and that the render methods load as messageBundle.
     */
    private static Logger logger = Logger.getLogger(
            InstancesPortlet.class.getName(), 
            "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message");
    
    /**
     * Property Broker Service.
     * Only initialized if the service can be looked up.
     */
    com.ibm.portal.propertybroker.service.PropertyBrokerService pbService = null;
    
    /**
     * used along the pbService to determine if there's a property broker service
     */
    boolean pbServiceAvailable = false;

    /**
     * No setup is done here; anything that needs the portlet config is created in init.
     */
    public InstancesPortlet()
    {
    }
    
    /**
     * Names five preference keys: filter string, default sorting measure and order, filter
     * description and row count. Each of them also appears in the ten names of
     * getPortletSettingsAttributes.
     */
    protected String[] getPortletDataAttributes(){
    		return new String[]
    			{ "monitor_filter_string",
           		  "monitor_default_sorting_measure",
			      "monitor_default_sorting_order",
			      "monitor_filter_desc",
			      "monitor_no_rows" };
	}
    
        /**
         * This is the edit default portlet setting names
         * 
         * @return list of default portlet settings names
         */
        public String[] getPortletSettingsAttributes()
        {
    			// Lists the ten preference names that make up a saved configuration: model and
    			// context ids, the measure lists, filter, sorting, currency measures and row
    			// count. The five names from getPortletDataAttributes are included.
    			return new String[]
    				{ "monitor_observation_model_id",
	          		  "monitor_context_id",
	          		  "monitor_metricsids",
	          		  "monitor_sortable_measures",
	          		  "monitor_filter_string",
	          		  "monitor_default_sorting_measure",
	          		  "monitor_default_sorting_order",
	          		  "monitor_currency_measures_ids",
	          		  "monitor_filter_desc",
	          		  "monitor_no_rows"};
        }
    
    /**
     * Init the Instances Portlet
     * calls super and tries to get the property 
     * broker service
     * 
     * @throws PortletException if init fails (thrown by super)
     */
    public void init(PortletConfig config) throws PortletException
    {
        // super.init runs first so that getPortletContext works in the catch block below. A
        // failure there ends init with PortletException before any lookup is tried.
        super.init(config);
        try
        {
            // The property broker service is optional. It is looked up through JNDI under
            // portletservice/ plus the service class name, and any Throwable, such as a missing
            // name or a failed cast, is caught so the portlet still starts. pbServiceAvailable is
            // set to true only after pbService has been assigned, so the flag is false whenever
            // pbService is null.
            InitialContext context = new InitialContext();
            PortletServiceHome h = (PortletServiceHome)
                context.lookup("portletservice/" +
                    PropertyBrokerService.class.getName());
            pbService = (PropertyBrokerService)
                h.getPortletService(PropertyBrokerService.class);
            pbServiceAvailable=true;
        }
        catch (Throwable exc)
        {
            // The failure is recorded through FFDC and the portlet context log; pbService and
            // pbServiceAvailable keep their defaults of null and false.
            FFDCFilter.processException(exc,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.init", "144", this);
            getPortletContext().log("InstancesPortlet could not find property broker service.");
        }
    }


    /**
     * Render the Instances View
     *  
     * - if there's a model - sets the data beans required
     * - if not shows a please configure this portlet
     *   
     * @param request Render Request (transfer current request object from user and session attributes)
     * @parm response Render Response (used to transfer jsp back to user)
     * 
     * @throws PortletException if forward fails
     * @throws IOException if forward fails
     */
    protected void doView(RenderRequest request, RenderResponse response)
    throws PortletException, IOException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "doView(PortletRequest req = " + request + ", " +
                    "PortletResponse resp = " + response + ")",
                    "Method Started");
        }
            try
            {
                // The content type follows the request's preferred response type and is set before
                // anything is written, including the noConfig text printed below.
                response.setContentType(request.getResponseContentType());
                // Fetches or creates the session-scoped manager. It is also set as a request
                // attribute under the same key, so the forwarded page works with the same
                // instance.
                InstancesPortletManager manager=getPortletManager(request, response);
                InstancesPortletBean configBean=
                manager.getConfigBean();
                // The header is shown only for a maximized window in VIEW mode; a normal-size view
                // hides it.
                configBean.setDisplayHeader (  
				    WindowState.MAXIMIZED.equals(request.getWindowState()) && PortletMode.VIEW.equals(request.getPortletMode()));		
 				request.setAttribute ("QccInstancePortletManager", manager);		  		
                PortletSession session = request.getPortletSession();
                ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", request.getLocale());
                ResourceBundle messageBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message", request.getLocale());              
 
                // _destinationJsp_ is the page state shared with the action handlers and the other
                // render modes. The branches below use it to decide whether to rebuild the view or
                // reuse it.
                String destinationJsp=(String) 
                session.getAttribute("_destinationJsp_");
                if (logger.isLoggable(WsLevel.FINEST))
                {
                	logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                			"doView()","Destination JSP"+destinationJsp);
                }
                
                // No page is recorded yet, which is the first view render in this session. Any
                // half-edited configuration is dropped, the configuration is rebuilt from
                // preferences, and a new grid bean is created and stored in the session.
                if (destinationJsp == null)
                {
                    configBean.setConfigBean (null);                   
                    HashMap configuration = getViewConfiguration(request);
                    // getViewConfiguration returns null only when the preferences give no name
                    // enumeration. The page state is then left unset, so the next render enters
                    // this branch again.
                    if (configuration == null)  {
                    		if (logger.isLoggable(WsLevel.FINEST))
                            {
                            	logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                            			"doView()", "view configuration is null");
                            }
                        // The instruction text goes straight to the response writer, and no JSP is
                        // forwarded in this case.
                        response.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
                        if (logger.isLoggable(WsLevel.FINER))
                        {
                            logger.logp(WsLevel.FINER,
                                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                                "doView(PortletRequest req = " + request + ", " +
                                "PortletResponse resp = " + response + ")",
                                "Method Ended");
                        }
                        return;
                    }
                    // The bean is built from the preference map and stored on the manager's
                    // InstancesPortletBean, where the wizard steps also look for it.
                    MonitorConfigBean bean = new MonitorConfigBean(configuration);
                    configBean.setConfigBean (bean);
					// isFirstTime and isViewMode are both true here. A fresh InstancesGridDataBean
					// is built for this configuration and saved as monitorDataBean for the drill
					// and C2A actions that follow.
					initializeInstancesView (request, bean, true, true, resourceBundle, messageBundle, manager);
                    // Once view.jsp is recorded, the next view render takes the reuse branch. That
                    // branch passes a null config bean and isFirstTime false, so the grid and its
                    // drill or C2A state are read back from monitorDataBean instead of being
                    // rebuilt.
                    destinationJsp = "/instances/jsp/html/view.jsp";
                }
                else if (destinationJsp.equals("/instances/jsp/html/view.jsp"))
                    initializeInstancesView (request, null, false, true, resourceBundle, messageBundle, manager);
				else if (destinationJsp.equals("/util/jsp/html/error.jsp")) {
					// the error page is forwarded unchanged
				}
                else
                {
                    // Any other recorded page, such as a wizard page left behind after config_save
                    // or config_cancel, is handled here. Those two actions do not change
                    // _destinationJsp_. The bean being edited is dropped and the view is rebuilt
                    // from the stored preferences, just as on the first render.
                    configBean.setConfigBean (null); 
                    HashMap configuration = getViewConfiguration(request);
                    if (configuration == null) {
						response.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
						// Unlike the first-render branch, this branch sets the page state to
						// view.jsp. The next view render therefore takes the reuse branch, which
						// reads monitorDataBean from the session.
						session.setAttribute("_destinationJsp_", "/instances/jsp/html/view.jsp");
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
									"doView(PortletRequest req = " + request + ", "
									+ "PortletResponse resp = " + response + ")", "Method Ended");
						}
						return;						
                    }
                    MonitorConfigBean bean = new MonitorConfigBean(configuration);
                    configBean.setConfigBean (bean);
                    initializeInstancesView (request, bean, true, true, resourceBundle, messageBundle, manager);
                    destinationJsp = "/instances/jsp/html/view.jsp";
                }
                // The page actually forwarded to is recorded. When the error page was the current
                // state, it stays recorded.
                session.setAttribute("_destinationJsp_", destinationJsp);
                forward(destinationJsp, request, response);  
            }
            catch (Exception e)
            {
            	// Any Exception ends on the error page. A DashboardException is stored as it is.
            	// Otherwise the cause chain is walked and the first DashboardException found is
            	// stored, and if there is none the exception is wrapped with the
            	// servicesErrorGetRS key. Example: a PortletException caused by a RuntimeException
            	// caused by a DashboardException stores that DashboardException. The page state is
            	// not changed here.
            	FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.doView", "302", this);
            	e.printStackTrace();
            	if (e instanceof DashboardException) {
            		request.getPortletSession().setAttribute("exception", e);
            	} else {   
            		Throwable cause = e.getCause();
            		DashboardException ex = null;
            		while (ex == null && cause!=null) {
            			if (cause instanceof DashboardException)
            				ex=(DashboardException) cause;
            			cause = cause.getCause();
            		}
            		if (ex==null)
            			ex = new DashboardException("view.exception.servicesErrorGetRS",e);
            		request.getPortletSession().setAttribute("exception", ex);
            	}
            	forward("/util/jsp/html/error.jsp", request, response);
            }  
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "doView(PortletRequest req = " + request + ", " +
                "PortletResponse resp = " + response + ")",
                "Method Ended");
        }
    }
    
    /**
     * Render the Instances Edit View
     * 
     * @param request Render Request (transfer current request object from user and session attributes)
     * @parm response Render Response (used to transfer jsp back to user)
     * 
     * @throws PortletException if forward fails
     * @throws IOException if forward fails
     */
    public void doEdit(RenderRequest request, RenderResponse response)
    throws PortletException, IOException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "doEdit(PortletRequest req = " + request + ", " +
                "PortletResponse resp = " + response + ")",
                "Method Started");
        }
        try
        {
 
		// Edit mode runs a shorter wizard of measures, filter and preview steps. The data step,
		// where the model and context are picked, is reached only from doConfigure.
		response.setContentType(request.getResponseContentType());
        InstancesPortletManager manager=getPortletManager(request, response);
        request.setAttribute ("QccInstancePortletManager", manager);		  		
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", request.getLocale());

        PortletSession session = request.getPortletSession();
        String destinationJsp=(String) 
        session.getAttribute("_destinationJsp_");
        // On the first edit render with a stored configuration, the wizard opens at the measures
        // step. In EDIT mode that step creates the config bean from preferences when the manager
        // has none.
        if (destinationJsp == null)
        {
            String toJsp = "/instances/jsp/html/config_data.jsp";
            HashMap configuration = getViewConfiguration(request);
            if (configuration == null)
            {

                response.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
                // With no configuration only the instruction text is written, but the state moves
                // to the measures page. The next edit render then goes straight to
                // initializeMeasuresConfigStep.
                session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_measures.jsp");
                if (logger.isLoggable(WsLevel.FINER))
	            {
	                logger.logp(WsLevel.FINER,
	                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
	                    "doEdit(PortletRequest req = " + request + ", " +
	                    "PortletResponse resp = " + response + ")",
	                    "Method Ended");
	            }
                return;
            }
            initializeMeasuresConfigStep(request, manager, resourceBundle);
            destinationJsp = "/instances/jsp/html/config_measures.jsp";	
        }
        else if (destinationJsp.equals("/instances/jsp/html/config_measures.jsp"))
            initializeMeasuresConfigStep(request, manager, resourceBundle);    
        else if (destinationJsp.equals("/instances/jsp/html/config_filter.jsp"))
            initializeFilterConfigStep(request, manager, resourceBundle);
        else if (destinationJsp.equals("/instances/jsp/html/config_preview.jsp"))
            initializePreviewConfigStep(request, manager, resourceBundle, ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message", request.getLocale()));
        else if (!destinationJsp.equals("/util/jsp/html/error.jsp"))
        {
        	// Any recorded page outside the edit wizard, such as view.jsp or config_data.jsp,
        	// restarts the wizard at the measures step. The error page is forwarded without
        	// change.
        	String toJsp = "/instances/jsp/html/config_data.jsp";
            HashMap configuration = getViewConfiguration(request);
            if (configuration == null)
            {

                response.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
                if (logger.isLoggable(WsLevel.FINER))
	            {
	                logger.logp(WsLevel.FINER,
	                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
	                    "doEdit(PortletRequest req = " + request + ", " +
	                    "PortletResponse resp = " + response + ")",
	                    "Method Ended");
	            }
                return;
            }
            initializeMeasuresConfigStep(request, manager, resourceBundle);
            destinationJsp = "/instances/jsp/html/config_measures.jsp";	
                     
        }
        // Stores the page that is forwarded to, so the action handlers and later renders continue
        // from there.
        session.setAttribute("_destinationJsp_", destinationJsp);
        forward(destinationJsp, request, response);
        
        
            }
            catch (Exception e)
            {
            	// Uses the same error mapping as doView: the stored exception is the caught
            	// DashboardException, the first DashboardException in the cause chain, or a
            	// wrapper with the servicesErrorGetRS key.
            	FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.doEdit", "415", this);
            	if (e instanceof DashboardException) {
            		request.getPortletSession().setAttribute("exception", e);
            	} else {   
            		Throwable cause = e.getCause();
            		DashboardException ex = null;
            		while (ex == null && cause!=null) {
            			if (cause instanceof DashboardException)
            				ex=(DashboardException) cause;
            			cause = cause.getCause();
            		}
            		if (ex==null)
            			ex = new DashboardException("view.exception.servicesErrorGetRS",e);
            		request.getPortletSession().setAttribute("exception", ex);
            	}
            	forward ( "/util/jsp/html/error.jsp", request, response);    		
            }  
        
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "doEdit(PortletRequest req = " + request + ", " +
                "PortletResponse resp = " + response + ")",
                "Method Ended");
        }        
        
        
    }
    
    protected void doConfigure(RenderRequest request,
            RenderResponse response)
            throws PortletException, IOException {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "doConfigure(PortletRequest req = " + request + ", " +
                "PortletResponse resp = " + response + ")",
                "Method Started");
        }
        
        
  
        try
        {
            // Configure mode runs the full wizard in this order: data (model and context),
            // measures, filter, preview. No preferences check is made here;
            // initializeDataConfigStep builds the bean from preferences when the manager has none.
            response.setContentType(request.getResponseContentType());
            InstancesPortletManager manager=getPortletManager(request, response);
            request.setAttribute ("QccInstancePortletManager", manager);		  		
   
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", request.getLocale());
            PortletSession session = request.getPortletSession();

            String destinationJsp=(String) 
                session.getAttribute("_destinationJsp_");
            if (logger.isLoggable(WsLevel.FINEST))
            {
            	logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
            			"doConfigure()","Destination JSP "+destinationJsp);
            }
            // The first configure render opens the data step.
            if (destinationJsp == null)
            {
                initializeDataConfigStep(request, response, resourceBundle);
                destinationJsp = "/instances/jsp/html/config_data.jsp";
            }
            else if (destinationJsp.equals("/instances/jsp/html/config_data.jsp"))
                initializeDataConfigStep(request, response, resourceBundle);
            else if (destinationJsp.equals("/instances/jsp/html/config_measures.jsp"))
                initializeMeasuresConfigStep(request, manager, resourceBundle);    
            else if (destinationJsp.equals("/instances/jsp/html/config_filter.jsp"))
                initializeFilterConfigStep(request, manager, resourceBundle);
            else if (destinationJsp.equals("/instances/jsp/html/config_preview.jsp"))
                initializePreviewConfigStep(request, manager, resourceBundle, ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message", request.getLocale()));
            else
            {
            	// Any other recorded page, such as view.jsp, restarts the wizard at the data step.
            	// The error page is forwarded as it is.
            	if(!destinationJsp.equals("/util/jsp/html/error.jsp")) {
            		initializeDataConfigStep(request, response, resourceBundle);
            		destinationJsp = "/instances/jsp/html/config_data.jsp";
            	}
            }

            session.setAttribute("_destinationJsp_", destinationJsp);
            forward(destinationJsp, request, response);
        }
        catch (Exception e)
        {
        	// The error mapping is the same as in doView and doEdit.
        	FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.doConfigure", "508", this);
        	if (e instanceof DashboardException) {
        		request.getPortletSession().setAttribute("exception", e);
        	} else {   
        		Throwable cause = e.getCause();
        		DashboardException ex = null;
        		while (ex == null && cause!=null) {
        			if (cause instanceof DashboardException)
        				ex=(DashboardException) cause;
        			cause = cause.getCause();
        		}
        		if (ex==null)
        			ex = new DashboardException("view.exception.servicesErrorGetRS",e);
        		request.getPortletSession().setAttribute("exception", ex);
        	}
        	forward ( "/util/jsp/html/error.jsp", request, response);    		
        }   
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "doConfigure(PortletRequest req = " + request + ", " +
                "PortletResponse resp = " + response + ")",
                "Method Ended");
        }
    }
    
    /**
     * Help portlet method
     * 
     * @param request Render Request
     * @param response Render Response
     * 
     * @throws PortletException by forward
     * @throws IOException by forward
     */
    protected void doHelp(RenderRequest request, RenderResponse response)
    throws PortletException, IOException
    {
        // The help path is fixed to the en directory, so every locale gets the same help page.
        response.setContentType(request.getResponseContentType());
        forward("/help/html/en/instances_help.jsp", request, response);
    }

    /**
     * returns the action string
     * 
     * @param request the action request object with the information from the user.
     */
    protected String getActionString(ActionRequest request) {
    	// The action name comes from the action parameter, with ACTION_NAME as the fallback. When
    	// neither is sent the result is null, and the handlers treat that as no action.
    	String key = request.getParameter("action");
    	if (key == null)
    		key = request.getParameter("ACTION_NAME");
    	return key;
    }
    
	/**
	 * This method receives the request and response object, gets the
	 * Action name and handles it.
	 * 
	 * @throws PortletException if the portlet mode or window state cannot be set
	 * @param request the ActionRequest
	 * @param response the ActionResponse
	 */
	public void handleEditActions(
			ActionRequest request, ActionResponse response)
	        throws PortletException
	{
		String key = getActionString(request);
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
					"handleEditActions(ActionName " + key + ")",
					"Method Started");
		}
		// The session is fetched before the try so the catch block can move the page state to the
		// error page.
		PortletSession session = request.getPortletSession();
		
		// A request without an action name changes nothing, not even the portlet mode.
		if (key != null) {
		try {
	        InstancesPortletManager manager=getPortletManager(request, response);
	        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", request.getLocale());
	        ResourceBundle messageBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message", request.getLocale());     
			// These are the wizard transitions in edit mode. Each forward step first reads the
			// current page's posted fields into the session MonitorConfigBean, and only then
			// builds the next page's request beans. Going back from the filter page reads with
			// isNext false so the unconverted query text is kept. back_preview reads no form
			// fields.
			if(key.equals("_back_filter")) {
				readFilterConfigStep (request, manager, false);
				initializeMeasuresConfigStep(request, manager, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_measures.jsp");				
			} else if(key.equals("back_preview")) {
				initializeFilterConfigStep(request, manager, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_filter.jsp");		
			} else if(key.equals("_next_config_measures")) {
				readMeasuresConfigStep(request, manager);
				initializeFilterConfigStep(request, manager, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_filter.jsp");	
			} else if(key.equals("_next_filter")) {
				readFilterConfigStep(request, manager, true);
				initializePreviewConfigStep(request, manager, resourceBundle, messageBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_preview.jsp");			
			} else if(key.equals("config_save")) {
				// Save and cancel clear the bean being edited but leave _destinationJsp_
				// unchanged, so the next render decides what to show from the page that is still
				// recorded.
				handleSaveAction(request, manager);
			} else if(key.equals("config_cancel")) {
				handleCancelAction(request, manager);			
			}
			
			// newMode is applied after the action, so one request can both save and switch to
			// view. The view value also forces the normal window state, and an unknown value
			// leaves the mode as it is.
			String newMode = request.getParameter("newMode");
	    	if (newMode!=null) {
	    		if (newMode.equals("view")) {
	    			response.setPortletMode(PortletMode.VIEW);	    			
	    			response.setWindowState(WindowState.NORMAL);	    					
	    			}
	        	else if (newMode.equals("edit"))
	        		response.setPortletMode(PortletMode.EDIT);
	        	else if (newMode.equals("config")) {
	        		response.setPortletMode(BaseJSR168Portlet.CONFIGURE);
	        	}
	    	} 			
		} catch (DashboardException e) {
			// Only DashboardException is caught here. The page state moves to the error page and
			// the exception is parked in the session for the next render; newMode is not applied.
			// Other runtime failures, such as a NumberFormatException from a malformed hidden
			// field, propagate out of this method.
			FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.handleEditActions", "617", this);
			request.getPortletSession().setAttribute ("exception", e);
			session.setAttribute( "_destinationJsp_", "/util/jsp/html/error.jsp");
		}		
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
					"handleEditActions(ActionName " + key + ")",
					"Method Ended");
		}        
		
	}
    
	/**
	 * This method receives the request and response object, gets the
	 * Action name and handles it.
	 * 
	 * @throws PortletException if the portlet mode or window state cannot be set
	 * @param request the ActionRequest
	 * @param response the ActionResponse
	 */
	public void handleConfigActions(
			ActionRequest request, ActionResponse response) throws PortletException
	{
		String actionString = getActionString(request);
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
					"handleConfigActions(ActionName = " + actionString
					+ ")",
					"Method Started");
		}
		
		if (actionString != null) {
		
		// The session is fetched only when there is an action; with no action, nothing happens.
		PortletSession session = request.getPortletSession();
        try {
	        InstancesPortletManager manager=getPortletManager(request, response);
	        ResourceBundle messageBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message", request.getLocale());     	
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", request.getLocale());
            
            // This if stands apart from the else-if chain below. Its action name matches none of
            // the later names, so only this block runs for it: the picked context is stored on the
            // bean and the wizard stays on the data page.
            if (actionString.equals("action_context_selected")) {
    			handleUpdateMeasuresAction(request, manager, resourceBundle);
    	        session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_data.jsp");    	
            }
            
            if (actionString.equals("action_update_contexts_tree")) {
    			// Picking an observation model stores it, clears the context and keeps the wizard
    			// on the data page.
    			handleUpdateContextsAction(request, manager, resourceBundle);
    	        session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_data.jsp");    	
            } else if(actionString.equals("_back_config_measures")) {
				// Going back from the measures page first reads the edits made there so they are
				// not lost, then rebuilds the data page.
				readMeasuresConfigStep(request, manager);
				initializeDataConfigStep(request, response, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_data.jsp");
			}  else if(actionString.equals("next_config_data")) {
				// Going forward from the data page reads the measures, the admin metrics and any
				// context change before the measures page is built.
				readDataConfigStep(request, manager);
				initializeMeasuresConfigStep(request, manager, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_measures.jsp");	
			}  else if(actionString.equals("_back_filter")) {
				// From here on the transitions match handleEditActions.
				readFilterConfigStep (request, manager, false);
				initializeMeasuresConfigStep(request, manager, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_measures.jsp");				
			} else if(actionString.equals("back_preview")) {
				initializeFilterConfigStep(request, manager, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_filter.jsp");		
			} else if(actionString.equals("_next_config_measures")) {
				readMeasuresConfigStep(request, manager);
				initializeFilterConfigStep(request, manager, resourceBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_filter.jsp");	
			} else if(actionString.equals("_next_filter")) {
				readFilterConfigStep(request, manager, true);
				initializePreviewConfigStep(request, manager, resourceBundle, messageBundle);
				session.setAttribute("_destinationJsp_", "/instances/jsp/html/config_preview.jsp");			
			} else if(actionString.equals("config_save")) {
				handleSaveAction(request, manager);
			} else if(actionString.equals("config_cancel")) {
				handleCancelAction(request, manager);			
			}
			
			// Mode switching works the same way as in handleEditActions.
			String newMode = request.getParameter("newMode");
			if (newMode!=null) {
	    		if (newMode.equals("view")) {
	    			response.setPortletMode(PortletMode.VIEW);	    			
	    			response.setWindowState(WindowState.NORMAL);	    					
	    			}
	        	else if (newMode.equals("edit"))
	        		response.setPortletMode(PortletMode.EDIT);
	        	else if (newMode.equals("config")) {
	        		response.setPortletMode(BaseJSR168Portlet.CONFIGURE);
	        	}
	    	} 			
        } catch (DashboardException e) {
			// Handled as in handleEditActions: the page state moves to the error page.
			FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.handleConfigActions", "723", this);
			request.getPortletSession().setAttribute ("exception", e);
			session.setAttribute( "_destinationJsp_", "/util/jsp/html/error.jsp");
        }
		}
			
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
					"handleConfigActions(ActionEvent actionName = " + actionString
					+ ")",
					"Method Ended");
		}
	}
	/**
	 * This method receives the request and response object, gets the
	 * Action name and handles it.
	 * 
	 * @throws PortletException declared for the action handling
	 * @param request the ActionRequest
	 * @param response the ActionResponse
	 */
	public void handleViewActions(
			ActionRequest request, ActionResponse response) throws PortletException
	{
		String actionString = getActionString(request);
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
					"handleViewActions(ActionName = " + actionString
					+ ")",
					"Method Started");
		}
		
		// At FINEST each request parameter is logged by name with its first value.
		if (logger.isLoggable(WsLevel.FINEST)) {
			Enumeration parameters = request.getParameterNames();
			while (parameters.hasMoreElements()) {
				String name = (String) parameters.nextElement();
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
						"handleViewActions()", name+"="+request.getParameter(name));
			}
		}		
		// The session is fetched outside the try so the catch block can redirect the page state.
		PortletSession session = request.getPortletSession();
		
        try
        {
            // Called only so that the session manager exists and is initialized before any grid
            // action.
            getPortletManager(request, response);
            
            if (actionString != null) {
            
              // Drill and C2A actions work on the grid bean that the view render stored as
              // monitorDataBean, or they only set request attributes for the diagram and admin
              // targets. An unknown action changes nothing here.
              if (actionString.equals("drillDown_")) {
                 handleDrillDownAction(request);
              } else if (actionString.equals("diagramC2A")) {
              	 handleC2ADiagram(request);
              } else if (actionString.equals("adminC2A")) {
              	 handleC2AAdmin(request);
              } else if (actionString.equals("drillUp")) {
                 handleDrillUpAction(request);
              } else if (actionString.equals("backC2ATransfer")) {
              	handleBackFromC2A(request);
              } else if (actionString.equals("c2aAction")) {
              	handleC2AAction(request);
            } 

            }
    		// After any view action, including none, the state returns to view.jsp. The next
    		// render then reuses the session grid and shows its new drill or C2A state.
    		session.setAttribute( "_destinationJsp_", "/instances/jsp/html/view.jsp");
        }catch(DashboardException e) {
			// A DashboardException sends the next render to the error page instead.
			FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.handleViewActions", "794", this);
        	request.getPortletSession().setAttribute ("exception", e);
        	session.setAttribute( "_destinationJsp_", "/util/jsp/html/error.jsp");

        }

        
       
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
					"handleViewActions(ActionEvent event = " + actionString
					+ ")",
					"Method Ended");
		}
	}
   
    /** Return portlet title
     *  
     * @param request
     * @return
     */
    @Override	
    protected String getTitle(RenderRequest request){
    	// The title falls back in three steps: the base class title, then javax.portlet.title from
    	// the instances_resource bundle, then the literal Broken. An exception from the base class
    	// is only recorded and treated as no title. A missing bundle key throws
    	// MissingResourceException, and nothing here catches it.
    	String title = null;
    	try {
    		title = super.getTitle(request);
    	} catch (Exception e) {
    		FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.getTitle", "840", this);
    	}
    	if (title==null) {
            ResourceBundle bundle = getResourceBundle(request.getLocale());
            if (bundle!=null)
            	title =bundle.getString("javax.portlet.title");
        }
        if (title==null)
        	title = "Broken";
 
        return title;    	
    }
    
    /**
     * Returns a resource bundle for a particular locale.
     * 
     * @param locale java.util.Locale for which resource bundle is required.
     * 
     * @return Resource bundle for the portlet
     */
    public ResourceBundle getResourceBundle(Locale locale)
    {
    	// Uses the same base name as the resource bundle loaded by the render and action methods,
    	// so titles and page texts come from one bundle per locale.
    	ResourceBundle resourceBundle = ResourceBundle
                .getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", locale);
    	return resourceBundle;
    }
    

    /** Returns the message bundle base name.
	 *
	 * @return message bundle base name.
     */    
    public String getMessageBundleBaseName(){
    	// Matches the bundle bound to the logger and the one loaded as messageBundle.
    	return "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message";
    }
    
    /** get the portlet Manager
     * 
     * @param request PortletRequest
     * @param response PortletResponse
     * @return the portlet manager stored in the portlet session
     * @throws DashboardException if the manager cannot be initialized
     */
    private InstancesPortletManager getPortletManager (PortletRequest request, PortletResponse response) throws DashboardException {
        // The manager is kept in the portlet session under QccInstancePortletManager, so all
        // requests of one user share it and the configuration it holds. A new manager is created
        // and stored on first use, and an existing one that reports itself not initialized is
        // initialized again with this request. If init fails, DashboardException is raised before
        // a new manager is stored.
        InstancesPortletManager portletManager = (InstancesPortletManager)request.getPortletSession().getAttribute("QccInstancePortletManager");
        if ( portletManager == null ) {
            portletManager = new InstancesPortletManager();
            portletManager.init(request, response );
            request.getPortletSession().setAttribute("QccInstancePortletManager", portletManager );
        }
        else if(!portletManager.isInitialized())
        	portletManager.init(request, response );
        return portletManager;
     }  
    
    
    private static String getJspFilePath( RenderRequest request, String jspName)
    {
        // wps.markup, a portal request property, takes precedence; without it the markup is taken
        // from the content type. Example: with no property, a text/vnd.wap.wml type and jspName
        // view, the path is /instances/jsp/wml/view.jsp, while any other type gives
        // /instances/jsp/html/view.jsp.
        String markup = request.getProperty( "wps.markup" );
        if( markup == null )
        {
            markup = getMarkup( request.getResponseContentType() );
        }
        String ext = getJspExtension( markup );
        return "/instances/jsp/"+ markup + "/"
                +jspName+"." + ext;
    }
      
    /**
     * Get the Markup for the request. Default case is html
     */
    private static String getMarkup( String contentType )
    {
        // Only the exact WML content type maps to wml; null or any other type gives html.
        if( "text/vnd.wap.wml".equals( contentType ) )
        {
            return "wml";
        }
        else
        {
            return "html";
        }
    }
     
    /**
     * Get the JSP file extension for a given markup
     */
    private static String getJspExtension( String markup )
    {
        // The extension is jsp for every markup; the markup argument is not consulted.
        String ext = "jsp";
        return ext;
    }
    
    /**
     * handleDrillDownAction
     */
    private void handleDrillDownAction(PortletRequest req) 
    	throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleDrillDownAction(PortletRequest req = " + req + ")",
                "Method Started");
        }
        // Needs the monitorDataBean set by an earlier view render. _param1 to _param3 are passed
        // unchanged to the grid's drillDown.
        PortletSession session = req.getPortletSession();
         
        ((InstancesGridDataBean)session.
			getAttribute("monitorDataBean")).
				drillDown(
					req.getParameter("_param1"),
					req.getParameter("_param2"),
					req.getParameter("_param3")); 
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "handleDrillDownAction(PortletRequest req = " + req + ")",
                    "Method Ended");
        }
    }
    
    /**
     * Puts the monitoring context keys for the C2A diagram into the request
     * 
     * @param request
     * @throws DashboardException if services exception is returned
     */
    private void handleC2ADiagram(PortletRequest req)
	throws DashboardException
	{
    	if (logger.isLoggable(WsLevel.FINER))
        {
			logger.logp(WsLevel.FINER,
		   		"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
		 		"handleC2ADiagram(PortletRequest req = " + req + ")",
                 "Method Started");
        }
    	// The keys are swapped relative to the parameter order: _param2 becomes the context
    	// definition key and _param1 the context id key. The map is published as the request
    	// attribute Instance_Information-OUT, whose key names mirror the Instance_Information-IN
    	// map read by handleC2AAction.
    	PortletSession session = req.getPortletSession();
    	String contextDefinitionKey = req.getParameter("_param2");
    	String contextIdKey = req.getParameter("_param1");
    	
    	HashMap map=new HashMap();
    	map.put("MonitoringContextDefinitionKey",contextDefinitionKey);
    	map.put("MonitoringContextIdKey",contextIdKey);
    	
    	req.setAttribute("Instance_Information-OUT",map);	
    	if (logger.isLoggable(WsLevel.FINER))
        {
			logger.logp(WsLevel.FINER,
		   		"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
		 		"handleC2ADiagram(PortletRequest req = " + req + ")",
                 "Method Ended");
        }
	}
    
    /**
     * Parses the '#' separated key/value pairs of the admin C2A request
     * and puts them into the request
     * 
     * @param request
     * @throws DashboardException if services exception is returned
     */
    private void handleC2AAdmin(PortletRequest req)
	throws DashboardException
	{
    	if (logger.isLoggable(WsLevel.FINER))
        {
			logger.logp(WsLevel.FINER,
		   		"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
		 		"handleC2AAdmin(PortletRequest req = " + req + ")",
                 "Method Started");
        }
    	
        PortletSession session = req.getPortletSession();
        // _param1 is a '#' separated string that alternates keys and values.
        String value  = req.getParameter("_param1");
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
			logger.logp(WsLevel.FINEST,
		   		"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
		 		"handleC2AAdmin(PortletRequest req = " + req + ")",
		 		"value="+value);
        }
        
        HashMap map = new HashMap();

        String[] misc = DashboardUtil.splitString(value, "#");
        // The loop parses alternating keys and values with indexOf; pos is the start of the next
        // token and -1 ends the loop. Example: a#1#b#2 gives {a=1, b=2}. A trailing key with no
        // value, as in a#1#b, is dropped, and a string with no '#' gives an empty map. A repeated
        // key keeps its last value, and an empty value is kept, so a## maps a to an empty string.
        int pos = 0;
        int pos2 = 0;
        String key;
        
        while (pos!=-1) {
        	pos2=value.indexOf("#",pos);
    		if (pos2!=-1) {
    			key=value.substring(pos, pos2);
    			pos=pos2+1;
    			pos2=value.indexOf("#",pos);
    			String content;
        		if (pos2!=-1) {
        			content=value.substring(pos,pos2);
        			pos=pos2+1;
        		} else {
        			content=value.substring(pos);
        			pos=-1;
        		}
        		map.put(key,content);
    		} else {
    			pos=-1;
    		}
                	
        }
        
        // The parsed map is published as the request attribute Admin_Information-OUT.
        req.setAttribute("Admin_Information-OUT",map);
    	
    	if (logger.isLoggable(WsLevel.FINER))
        {
			logger.logp(WsLevel.FINER,
		   		"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
		 		"handleC2AAdmin(PortletRequest req = " + req + ")",
                 "Method Ended");
        }
	}    
    
    /**
     * handleDrillUpAction
     */
    private void handleDrillUpAction(PortletRequest req)
    {
    	if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleDrillUpAction(PortletRequest req = " + req + ")",
                "Method Started");
        }
        // Also needs the session grid bean; drillUp takes no input from the request.
        PortletSession session = req.getPortletSession();
        ((InstancesGridDataBean)session.
			getAttribute("monitorDataBean")).
				drillUp(); 
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleDrillUpAction(PortletRequest req = " + req + ")",
                "Method Ended");
        }
    }
    
    /**
     * This method will take data out of the C2A request, and apply it the acction that is passed.
     * @param req
     * @throws DashboardException
     */
    private void handleC2AAction(PortletRequest req)
    throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleBackFromC2A(PortletRequest req = " + req + ")",
                "Method Started");
        }
    	// Reads the map placed in the request under Instance_Information-IN, and both keys must be
    	// present. The id is trimmed and parsed as a long, so " 123 " becomes 123, while a
    	// non-numeric id throws NumberFormatException.
    	HashMap map = (HashMap)req.getAttribute("Instance_Information-IN");   
    	String key = (String)map.get("MonitoringContextDefinitionKey");
    	String id = (String)map.get("MonitoringContextIdKey");
    	
    	key = key.trim();
    	id = id.trim();
    	
        PortletSession session = req.getPortletSession();
        ((InstancesGridDataBean)session.
			getAttribute("monitorDataBean")).
				enterC2AMode(key, Long.parseLong(id)); 
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleBackFromC2A(PortletRequest req = " + req + ")",
                "Method Ended");
        }
    }
    
    /**
     * handleBackFromC2A
     */
    private void handleBackFromC2A(PortletRequest req)
    {
    	if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleBackFromC2A(PortletRequest req = " + req + ")",
                "Method Started");
        }
        // Leaves C2A mode on the session grid bean; no request input is read.
        PortletSession session = req.getPortletSession();
        ((InstancesGridDataBean)session.
			getAttribute("monitorDataBean")).
				exitC2AMode(); 
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleBackFromC2A(PortletRequest req = " + req + ")",
                "Method Ended");
        }
    }
    
    /**
     * Return a HashMap with this portlet configuration
     * 
     * @return HashMap with this portlet configuration
     */
    protected HashMap getDefaultConfiguration()
    {
        // There is no built-in default configuration, so null is returned.
        return null;
    }
    
    /**
     * initialize the data configuration step of the configuration
     * 
     * @param req PortletRequest
     * @param resBundle java.util.ResourceBundle for the portlet
     * @throws DashboardException in case of DashboardException
     */     
    private void initializeDataConfigStep (PortletRequest req, PortletResponse res, ResourceBundle resBundle) 
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeDataConfigStep"+
                "(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resBundle + 
                ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        InstancesPortletManager manager=getPortletManager(req, res);
        InstancesPortletBean configbean =
        	manager.getConfigBean();
        // A bean is created only when the manager holds none, so coming back to the data step
        // keeps the edits made so far. The new bean is built from all current preferences, which
        // is null when there are none, and then checked against the repository. That check may put
        // a warning messageBean on the request and invalidate the model, context or measures.
        if (configbean.getConfigBean() == null) {
        	System.out.println("config bean was null");
        	MonitorConfigBean bean = new MonitorConfigBean (getPreferences(req));
        	configbean.setConfigBean (bean);
            validateConfiguration (req, manager);
        }
        else
        	System.out.println("config bean was NOT null");
        // The models tree for the data page is rebuilt on every call from the manager's repository
        // handler.
        req.setAttribute("_instances_models",
            new ModelsContainer(resBundle, manager, manager.getRepositoryHandler()));
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeDataConfigStep"+
                "(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resBundle + 
                ")",
                "Method Ended");
        }
    }    
    
    /**
     * initialize the measures configuration step of the configuration
     * 
     * @param req PortletRequest
     * @param resBundle java.util.ResourceBundle for the portlet
     * @throws DashboardException in case of DashboardException
     */       
    private void initializeMeasuresConfigStep (PortletRequest req, InstancesPortletManager mananger, ResourceBundle resBundle) 
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeMeasuresConfigStep"+
                "(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resBundle + 
                ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        MeasuresGridDataBean grid = null;
        InstancesPortletBean configbean =
        	mananger.getConfigBean();
        MonitorConfigBean bean = null;
        // EDIT and CONFIGURE both create the bean from preferences when it is missing, but only
        // EDIT passes the repository handler to the measures grid. In any other mode grid stays
        // null and MeasuresGrid receives null.
        if (req.getPortletMode().equals(PortletMode.EDIT)) {
        	
        	bean = configbean.getConfigBean();
        	if (bean == null) {
        		bean = new MonitorConfigBean(getViewConfiguration(req));
            	configbean.setConfigBean (bean);
        	}
        	grid = new MeasuresGridDataBean(bean, mananger.getRepositoryHandler());
        } else if (req.getPortletMode().equals(CONFIGURE)) {
        	bean = configbean.getConfigBean();
        	if (bean == null) {
        		bean = new MonitorConfigBean(getViewConfiguration(req));
            	configbean.setConfigBean (bean);
        	}
        	grid = new MeasuresGridDataBean(bean);
        }
        // Stored as the request attribute measuresGrid_ for the measures page.
        req.setAttribute("measuresGrid_",
            new MeasuresGrid (grid, resBundle));
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeMeasuresConfigStep"+
                "(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resBundle + 
                ")",
                "Method Ended");
        }
    }    
    
    /**
     * read the data configuration step of the configuration
     * 
     * @param req ActionRequest
     * @throws DashboardException in case of DashboardException
     */       
    private void readDataConfigStep (PortletRequest req, InstancesPortletManager mananger) 
        throws DashboardException 
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "readDataConfigStep"+
                "(PortletRequest req = " + req + 
                ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        InstancesPortletBean configbean =
        	mananger.getConfigBean();
        // Expects the bean that was created when the data page was prepared.
        MonitorConfigBean bean = configbean.getConfigBean();

        // The hidden fields carry parallel '#' separated lists: the i-th id pairs with the i-th
        // name, type and index flag. The other three lists must therefore be at least as long as
        // the id list.
        String measnames = req.getParameter("monitor_config_measures_names_hidden");
        String measids = req.getParameter("monitor_config_measures_ids_hidden");
        String meastype = req.getParameter("monitor_config_measures_types_hidden");
        String measindex = req.getParameter("monitor_config_measures_indexes_hidden");
        String adminmetricids = req.getParameter("monitor_config_admin_ids_hidden");

        String[] measuresids = DashboardUtil.splitString(measids, "#");
        String[] measuresnames = DashboardUtil.splitString(measnames, "#");
        String[] measuretypes = DashboardUtil.splitString(meastype, "#");
        String[] measureindex = DashboardUtil.splitString(measindex, "#");
        String[] adminmetrics = DashboardUtil.splitString(adminmetricids, "#");
        
        // This comparison runs before the measures are replaced. When the chosen context differs
        // from the saved one, mcChanged is called first.
        if (bean.getSelectedContextId()!=bean.getSavedContextId())
        	bean.mcChanged();
        
        ArrayList meas = new ArrayList();
        
        for (int i=0; i<measuresids.length; i++) {
        	// Ids parse as long and types as byte, so a type must lie in -128 to 127.
        	// Boolean.valueOf yields true only for "true" in any letter case; any other text
        	// yields false.
        	MeasureConfig config = new MeasureConfig (Long.parseLong(measuresids[i]),
        			measuresnames[i], Byte.parseByte(measuretypes[i]));
        	config.setHasIndex(Boolean.valueOf(measureindex[i]));
        	meas.add(config);
        }
 		// The posted list, in posted order, replaces the selected measures as a whole.
 		bean.setSelectedMeasures(meas);
        
        // Admin metric ids are parsed one by one into a long array of the same length as the split
        // list.
        long metricids[] = new long[adminmetrics.length];
 
        for (int i=0; i<adminmetrics.length; i++) {
        	metricids[i]=Long.parseLong(adminmetrics[i]);
        }
        
        bean.setSelectedAdminMetricIds(metricids);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "readDataConfigStep"+
                "(PortletRequest req = " + req + 
                ")",
                "Method Ended");
        }
    }   
    
    /**
     * read the measures configuration step of the configuration
     * 
     * @param req ActionRequest
     */      
    private void readMeasuresConfigStep (PortletRequest req, InstancesPortletManager mananger) 
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "readMeasuresConfigStep"+
                "(PortletRequest req = " + req + 
                ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        InstancesPortletBean configbean =
        	mananger.getConfigBean();
        // Expects the bean that was created when the data or measures page was prepared.
        MonitorConfigBean bean = configbean.getConfigBean();
        
        // The sortable measure ids replace the bean's sortable set.
        String smc = req.getParameter("monitor_config_sortable_measures_hidden");
        String[] measuressortable = DashboardUtil.splitString(smc, "#");

        bean.updateMeasuresSortable(measuressortable);
        
        String curMeas = req.getParameter("monitor_config_measures_currency_hidden");
        String[] currMeasuresIds = DashboardUtil.splitString(curMeas, "#");
        String[] currencies = new String[currMeasuresIds.length];
        
        // Each currency measure id has its own field named currency#<id>. A missing parameter
        // stores null at that position, which keeps both arrays the same length.
        for (int i=0; i<currMeasuresIds.length; i++) {
        	String tmpValue = req.getParameter("currency#"+currMeasuresIds[i]);
        	currencies[i]=tmpValue;
        }
        
        bean.updateCurrencyMeasures(currMeasuresIds, currencies);
        
        // defaultSortingGroup_ holds '#' separated parts and the part at index 1 is the measure
        // id. The value therefore needs at least two parts, and the second must be numeric.
        String defaultSortingMeasure = req.getParameter("defaultSortingGroup_");
        String[] tmpTemp = DashboardUtil.splitString(defaultSortingMeasure, "#");
        defaultSortingMeasure = tmpTemp[1];
        
        bean.setDefaultSortingMeasureId(Long.parseLong(defaultSortingMeasure));
        
        // If no measure was marked sortable, the default sorting measure becomes the only sortable
        // one. An empty selection still leaves the default sort measure sortable.
        if (measuressortable.length==0) {
        	String[] sortable = new String[1];
        	sortable[0] = defaultSortingMeasure;
        	bean.updateMeasuresSortable(sortable);
        }
            
        // The order comes from sortingorder#<default id>: exactly ASC means ascending and any
        // other value means descending. The parameter must be present, since equals is called on
        // it.
        bean.setIsAscendingSoritngOrder(req.getParameter("sortingorder#"+defaultSortingMeasure ).equals("ASC"));
        
        // noOfRows must parse as an int.
        bean.setRowsCount(Integer.parseInt(req.getParameter("noOfRows")));
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "readMeasuresConfigStep"+
                "(PortletRequest req = " + req + 
                ")",
                "Method Ended");
        }
    }      
    
    /**
     * initialize the filter configuration step of the configuration
     * 
     * @param req PortletRequest
     * @param resBundle java.util.ResourceBundle for the portlet
     * @throws DashboardException in case of DashboardException
     */      
    private void initializeFilterConfigStep (PortletRequest req, InstancesPortletManager manager, ResourceBundle resourceBundle) 
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeFilterConfigStep"+
                "(PortletRequest req = " + req + 
                ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        InstancesPortletBean configbean =
        	manager.getConfigBean();
        MonitorConfigBean bean = configbean.getConfigBean();
        // A new FilterDataBean is built on each call from the repository handler and the current
        // config bean.
        req.setAttribute("filterDataBean", 
            new FilterDataBean(manager.getRepositoryHandler(), bean, resourceBundle));
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeFilterConfigStep"+
                "(PortletRequest req = " + req + 
                ")",
                "Method Ended");
        }
    }    
    
    /**
     * read the filter configuration step of the configuration
     * 
     * @param req ActionRequest
     * @param isNext true if it's next step false if back
     */       
    private void readFilterConfigStep (PortletRequest req, InstancesPortletManager manager, boolean isNext) 
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "readFilterConfigStep"+
                "(PortletRequest req = " + req + 
                ", boolean isNext = " + isNext + ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        InstancesPortletBean configbean =
        	manager.getConfigBean();
        MonitorConfigBean bean = configbean.getConfigBean();
        if (isNext) {
	        // Going forward commits the converted filter and clears the temporary text. Going back
	        // keeps the raw "queryArea" text as temporary, so the filter page can show it again
	        // unconverted. Only &lt; and &gt; are unescaped; "a &lt; 5" becomes "a < 5", and other
	        // entities stay as they are.
	        bean.setFilterString(req.getParameter("$_convertedInputText").replaceAll("&lt;", "<").replaceAll("&gt;", ">"));
	        bean.setFilterTempString(null);
        } else
        	bean.setFilterTempString( req.getParameter("queryArea").replaceAll("&lt;", "<").replaceAll("&gt;", ">"));
	     
        // The description is stored on both forward and back steps.
        bean.setFilterDescription(req.getParameter("userFilterDesc"));
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "readFilterConfigStep"+
                "(PortletRequest req = " + req + 
                ", boolean isNext = " + isNext + ")",
                "Method Ended");
        }
        
        // activeInstancesOnly is parsed as an int. Non-numeric text and a missing parameter both
        // end as 0, because parseInt throws NumberFormatException for null as well. This runs
        // after the end trace entry.
        String activeInstancesOnly =
    		req.getParameter("activeInstancesOnly");
    	try {
    		bean.setActiveInstancesOnly(Integer.parseInt(activeInstancesOnly));
    	} catch (NumberFormatException e) {
    		bean.setActiveInstancesOnly(0);
    	}
    } 
    
    /**
     * initialize the preview configuration step of the configuration
     * 
     * @param req PortletRequest
     * @param resourceBundle java.util.ResourceBundle for the portlet
     * @param messageBundle resource bundle containing the messages
     * @throws DashboardException in case of DashboardException
     */      
    private void initializePreviewConfigStep (
    	PortletRequest req, InstancesPortletManager manager, 
    	ResourceBundle resourceBundle, 
        ResourceBundle messageBundle) 
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializePreviewConfigStep"+
                "(PortletRequest req = " + req + ", " + 
                "ResourceBundle resourceBundle = " + resourceBundle + ", " +
                "ResourceBundle messageBundle = " + messageBundle + 
                ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        InstancesPortletBean configbean =
    	manager.getConfigBean();
        MonitorConfigBean bean = configbean.getConfigBean();
        // When the manager holds no bean, it is rebuilt from the preferences.
        if (bean == null) {
        	bean = new MonitorConfigBean (getViewConfiguration(req));
        	configbean.setConfigBean (bean);
        }
        // isFirstTime is true and isViewMode false, so a new grid bean is built for the unsaved
        // configuration but not stored as monitorDataBean. The preview therefore leaves the view's
        // grid in the session untouched.
        initializeInstancesView (req, bean, true, false, resourceBundle, messageBundle, manager);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializePreviewConfigStep"+
                "(PortletRequest req = " + req + ", " + 
                "ResourceBundle resourceBundle = " + resourceBundle + ", " +
                "ResourceBundle messageBundle = " + messageBundle + 
                ")",
                "Method Ended");
        }
    }          
 
    /**
     * initializeInstancesView 
     * @param req PortletRequest
     * @param bean MonitorConfigBean for the configuration
     * @param isFirstTime true to create a new grid data bean, false to reuse the one in the session
     * @param isViewMode true to store a newly created grid data bean in the session
     * @param resourceBundle java.util.ResourceBundle for the portlet
     * @param messageBundle resource bundle containing the messages
     * @throws DashboardException in case of DashboardException
     */      
	private void initializeInstancesView (PortletRequest req, 
		MonitorConfigBean bean, 
		boolean isFirstTime,
		boolean isViewMode,
		ResourceBundle resourceBundle,
		ResourceBundle messageBundle,
		InstancesPortletManager manager)
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeInstancesView"+
                "(PortletRequest req = " + req + ", " + 
                "MonitorConfigBean bean = " + bean + ", " +
                "boolean isFirstTime = " + isFirstTime + ", " +
                "boolean isViewMode = " + isViewMode + ", " +
                "ResourceBundle resourceBundle = " + resourceBundle + ", " +
                "ResourceBundle messageBundle = " + messageBundle + 
                ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
      
        InstancesGridDataBean mdb = null;
        // With isFirstTime a new grid bean is built from the given config and the manager's
        // runtime and repository handlers, and it is saved in the session only with isViewMode.
        // Otherwise the grid saved earlier is reused and bean is ignored, which is why doView
        // passes null in that case.
        if (isFirstTime) {
	        mdb = new InstancesGridDataBean
	        	(bean, manager.getRuntimeHandler(),
	        	manager.getRepositoryHandler(), resourceBundle);
	        if (isViewMode) 
	        	session.setAttribute("monitorDataBean", mdb);
        } else {
        	mdb = (InstancesGridDataBean)
        		session.getAttribute("monitorDataBean");
        }
        
        if (mdb==null)
        	System.out.println("this can't happen!");
        
        // The grid is wrapped with both bundles and the request's formatter into the request
        // attribute _instancesGRid for the page being forwarded to.
        req.setAttribute("_instancesGRid",
            new InstancesGrid (mdb, resourceBundle, 
            	messageBundle, getFormatter(req)));
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "initializeInstancesView"+
                "(PortletRequest req = " + req + ", " + 
                "MonitorConfigBean bean = " + bean + ", " +
                "boolean isFirstTime = " + isFirstTime + ", " +
                "boolean isViewMode = " + isViewMode + ", " +
                "ResourceBundle resourceBundle = " + resourceBundle + ", " +
                "ResourceBundle messageBundle = " + messageBundle + 
                ")",
                "Method Ended");
        }
    }  
	 
   
    /**
     * handle the refresh of the models tree when omModelId or mcs is selected
     * 
     * @param req PortletRequest
     * @param resourceBundle java.util.ResourceBundle for the portlet
     * @throws DashboardException in case of DashboardException
     */  
    private void handleUpdateContextsAction (PortletRequest req, InstancesPortletManager manager, 
            ResourceBundle resourceBundle) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleUpdateContextsAction(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resourceBundle + ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();

        // request_oms_tree_om_id must parse as a long.
        long selectedOMId = Long.parseLong(req.getParameter("request_oms_tree_om_id"));
        String selectedOMName =  req.getParameter("request_oms_tree_om_name");
        
        InstancesPortletBean configbean =
            manager.getConfigBean();
        MonitorConfigBean bean = configbean.getConfigBean();
        bean.setSelectedOMId(selectedOMId);
        bean.setSelectedOMName(selectedOMName);
        // A newly picked model resets the context to id -1 with an empty name, so no context of
        // the previous model stays selected.
        bean.setSelectedContextId(-1L);
        bean.setSelectedContextName("");
        
        req.setAttribute("_instances_models",
            new ModelsContainer(resourceBundle, manager, manager.getRepositoryHandler()));
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleUpdateContextsAction(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resourceBundle + ")",
                "Method Ended");
        }   
    }  
    
    /**
     * handle the refresh of the measures tree when monitor context is selected
     * 
     * @param req PortletRequest
     * @param resourceBundle java.util.ResourceBundle for the portlet
     * @throws DashboardException in case of DashboardException
     */        
    private void handleUpdateMeasuresAction (PortletRequest req, InstancesPortletManager mananger, 
            ResourceBundle resourceBundle) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleUpdateMeasuresAction(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resourceBundle + ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();

        // request_mcs_tree_mc_id must parse as a long; the selected model stays as it is.
        long selectedContextId = Long.parseLong(req.getParameter("request_mcs_tree_mc_id"));
        String selectedContextName =  req.getParameter("request_mcs_tree_mc_name");
        InstancesPortletBean configbean =
        	mananger.getConfigBean();
        MonitorConfigBean bean = configbean.getConfigBean();
        bean.setSelectedContextId(selectedContextId);
        bean.setSelectedContextName(selectedContextName);
 
        req.setAttribute("_instances_models",
            new ModelsContainer(resourceBundle, mananger, mananger.getRepositoryHandler()));
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleUpdateMeasuresAction(PortletRequest req = " + req + ", " +
                "ResourceBundle resourceBundle = " + resourceBundle + ")",
                "Method Ended");
        }
    }  
    
    /**
     * save current configuration to preferences
     * 
     * @param req PortletRequest
     * @throws DashboardException in case of saving of preferences
     */       
    private void handleSaveAction (PortletRequest req, InstancesPortletManager manager) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleSaveAction(PortletRequest req = " + req + ")",
                "Method Started");
        }
        PortletSession session = req.getPortletSession();
        InstancesPortletBean configbean =
        manager.getConfigBean();
        MonitorConfigBean bean = configbean.getConfigBean();
        // The bean's settings map is written to the portlet preferences, and only then is the bean
        // cleared. If saving throws, the edited bean stays in the manager.
        savePreferences(req, bean.getSettingsHashMap());
        configbean.setConfigBean(null);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleSaveAction(PortletRequest req = " + req + ")",
                "Method Ended");
        }
    }   
    
    /**
     * cancel the configuration
     * 
     * @param req PortletRequest
     */     
    private void handleCancelAction (PortletRequest req, InstancesPortletManager manager)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleCancelAction(PortletRequest req = " + req + ")",
                "Method Started");
        }
        InstancesPortletBean configbean =
        	manager.getConfigBean();
        // Cancel only drops the bean being edited. Preferences are not touched, so the next render
        // rebuilds from the last saved state.
        MonitorConfigBean bean = null;
        configbean.setConfigBean (bean);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "handleCancelAction(PortletRequest req = " + req + ")",
                "Method Ended");
        }
    }   
    
    /**
     * This is called at the beginning of the event phase; it only traces the call.
     * @param request the portlet request object.
     */
	public void beginEventPhase(PortletRequest request)
	{
        // Only the start and end are traced; no state changes.
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp (WsLevel.FINER,
        			"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "beginEventPhase(PortletRequest request = " + request + ")",
                    "Method Started"); 
        }	
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp (WsLevel.FINER,
        			"com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "beginEventPhase(PortletRequest request = " + request + ")",
                    "Method Ended"); 
        }
		
	}
	
	/**
	 * This is called at the end of the event phase; it does nothing.
	 * @param request the portlet request object.
	 */
	public void endEventPhase(PortletRequest request) {
		
	}
    
    /**
     * validate the configuration
     * 
     * check if active observation model, if it's still valid,
     * check if active measurecontext, if it's still valid
     *
     * set warning message if needed
     * 
     * @param req PortletRequest
     * @throws DashboardException if the repository check fails
     */    
    private void validateConfiguration (PortletRequest req, InstancesPortletManager manager) throws DashboardException
    {
    	// The checks run as a cascade and produce at most one warning. A missing model invalidates
    	// the model and stops; otherwise a missing context invalidates the context and stops;
    	// otherwise the metrics are checked. A negative model id skips all checks.
    	MonitorConfigBean bean =
    		manager.getConfigBean().getConfigBean();
    	
        ResourceBundle resBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message", req.getLocale());
        
        long selectedOMId = bean.getSelectedOMId();
        
        RepositoryHandler rh = manager.getRepositoryHandler();
         
    	if (selectedOMId>=0) {
	        if (!observationModelExist(selectedOMId, rh)) {
	            Formatter formatter = getFormatter(req);
	            // The omDeleted text is filled with the model name the bean still holds, before
	            // invalidateOM runs.
	            req.setAttribute( 
	                "messageBean", 
	                new MessageBean(
	                    formatter.formatMessage( 
	                        resBundle.getString(
	                            "view.exception.warning.omDeleted"), 
	                            		bean.getSelectedOMName())));
	            bean.invalidateOM(); 
	        } else {
	          	long mcId = bean.getSelectedContextId();
	        	// monitorContextExist is given only the selected context id, and a non-empty
	        	// result is treated as that context being gone. The context name is used in the
	        	// message before invalidateMC runs.
	        	Long[] deletedMC = monitorContextExist(new long[]{mcId}, rh);
		        if (deletedMC!=null && deletedMC.length>0) {
					Formatter formatter = getFormatter(req);
					req.setAttribute(
							"messageBean",
							new MessageBean(
									formatter.formatMessage(
											resBundle
											.getString("view.exception.warning.contextDeleted"),
											bean.getSelectedContextName())));
					bean.invalidateMC();
				} else { 
					// A non-empty result lists deleted metric ids, and their names are joined,
					// each after a line break. Example: deleted measures A and B give "\nA\nB\n",
					// which fills the metricDeleted message before those measures are invalidated.
					Long[] deletedMetrics = metricExist(bean.getSelectedContextId(), bean.getSelectedMeasuresIds(), rh);
			        if (deletedMetrics!=null && deletedMetrics.length>0) {
			        	String measuresnames = "\n";
			        	MeasureConfig[] configs = bean.getMeasuresOfIDs(deletedMetrics);
			        	for (int i=0; i<configs.length; i++) {
			        		measuresnames += configs[i].getName()+"\n";
			        	}
						Formatter formatter = getFormatter(req);
						String text = resBundle.getString("view.exception.warning.metricDeleted");
						req.setAttribute( 
			                "messageBean", 
			                new MessageBean(
			                    formatter.formatMessage( 
			                        resBundle.getString(
			                            "view.exception.warning.metricDeleted"), 
			                            		measuresnames)));
			            bean.invalidateMeasures(deletedMetrics);
			        }
				}		            
			}
    	}
        
    }

    /**
     * Validates if the observation model exist or not
     * 
     * @param omId - the id of the observation model
     * @return true if exists 
     * @throws DashboardException if services exception is returned
     */      
    private boolean observationModelExist( long omId, RepositoryHandler rh) throws DashboardException 
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "observationModelExist(long omId = "+omId+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                "Method Started");
        }  
        try {
            // A ServicesDatabaseException becomes a DashboardException with the
            // omExistServicesError key; the render methods then park it in the session and show
            // the error page.
            boolean value = rh.observationModelExist (omId);   
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "observationModelExist(long omId = "+omId+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                    "Method Ended - return value = "+value);
            }    
            return value;
        } catch (ServicesDatabaseException e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.observationModelExist", "2208", this);
        	if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(WsLevel.SEVERE,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "observationModelExist(long omId = "+omId+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                    "Exception Occured", e);
            }
            throw new DashboardException("view.exception.omExistServicesError", e);
        }
    }
    
    /**
     * Validates if the monitor contexts exist or not
     * 
     * @param contextIds - the MonitorContext IDs to validate
     * @return the ids returned by the repository handler
     * @throws DashboardException if services exception is returned
     */     
    private Long[] monitorContextExist( long[] contextIds, RepositoryHandler rh) throws DashboardException 
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "monitorContextExist(long[] contexts = "+contextIds+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                "Method Started");
        }  
        try {
            // A repository failure is turned into a DashboardException with the
            // contextExistServicesError key.
            Long[] value = rh.monitorContextExist(contextIds);
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "monitorContextExist(long[] contexts = "+contextIds+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                    "Method Ended - return value = "+value);
            }    
            return value;
        } catch (ServicesDatabaseException e) {
        	FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.monitorContextExist", "2254", this);
        	if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(WsLevel.SEVERE,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "monitorContextExist(long[] contexts = "+contextIds+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                    "Exception Occured", e);
            }
            throw new DashboardException("view.exception.contextExistServicesError", e);
        } 
    }

  
    /**
     * Validates if the metrics exist or not
     * 
     * @param mcId - the monitor context id
     * @param metrics - the metric ids to validate
     * @return the ids returned by the repository handler
     * @throws DashboardException if services exception is returned
     */     
    private Long[] metricExist(long mcId, long[] metrics, RepositoryHandler rh) throws DashboardException 
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "metricExist(long mcId = "+mcId+ ", long[] metrics = "+metrics+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                "Method Started");
        }  
        try {
            // Metric lookup failures also use the contextExistServicesError key.
            Long[] value = rh.metricExist(mcId, metrics);   
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "metricExist(long mcId = "+mcId+ ", long[] metrics = "+metrics+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                    "Method Ended - return value = "+value);
            }    
            return value;
        } catch (ServicesDatabaseException e) {
        	FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.metricExist", "2300", this);
        	if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(WsLevel.SEVERE,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                    "metricExist(long mcId = "+mcId+ ", long[] metrics = "+metrics+ ", RepositoryHandler repositoryHandler = "+rh+ ")",
                    "Exception Occured", e);
            }
            throw new DashboardException("view.exception.contextExistServicesError", e);
        } 
    }
    
    /**
     * Loads the value of this portlet's settings
     * from the portlet perspective
     * 
     * @return HashMap with this portlet configuration
     */
    protected final HashMap getViewConfiguration(PortletRequest req)
    {
        // Copies every preference by its first value, with an empty string as the default. The map
        // is null only when getNames returns null. With no preferences the result is an empty map,
        // which doView accepts as a configuration because it checks only for null.
        HashMap map = null;
        PortletPreferences pref = req.getPreferences();
        if (pref.getNames()!=null) {
        	map = new HashMap();
        	for (Enumeration e = pref.getNames(); e.hasMoreElements(); ) {
            	String key = (String)e.nextElement();
            	System.out.println("getViewConfiguration Keyis "+key+" has value "+pref.getValue(key, ""));
            	map.put(key, pref.getValue(key, ""));
            }
        }
        return map;
    }    
    
    /**
     * Loads the value of this portlet's settings
     * from the portlet perspective
     * 
     * @return HashMap with this portlet configuration
     */
    protected final HashMap getEditConfiguration(PortletRequest req)
    {
        // Builds the same map as getViewConfiguration, but copies each entry before printing it.
        HashMap map = null;
        PortletPreferences pref = req.getPreferences();
        if (pref.getNames()!=null) {
        	map = new HashMap();
        	for (Enumeration e = pref.getNames(); e.hasMoreElements(); ) {
            	String key = (String)e.nextElement();
            	map.put(key, pref.getValue(key, ""));
            	System.out.println("getEditConfiguration Key is "+key+" has value "+pref.getValue(key, ""));
            }
        }
        return map;
    }    
 
    public final HashMap getPreferences(PortletRequest req)
    {	
    	
    	// Unlike the two methods above, the map is created only once a first name exists, so no
    	// preferences give null rather than an empty map. getNames must not return null here.
    	PortletMode mode = req.getPortletMode();
    	System.out.println("mode is "+mode.toString());
    	
        PortletPreferences pref = req.getPreferences();
        HashMap map = null;

        for (Enumeration e = pref.getNames(); e.hasMoreElements(); ) {
        	if(map == null)
        		map = new HashMap();
        	String key = (String)e.nextElement();
        	System.out.println("getPreferences Key is "+key+" has value "+pref.getValue(key, ""));
        	map.put(key, pref.getValue(key, ""));
        }
        return map;
    }

    public final void savePreferences (PortletRequest req,
        HashMap map) throws CommonDashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "savePreferences(PortletRequest req = " + req + ")",
                "Method Started");
        }
        try
        {
        	
            // Entries are written one at a time. A failure on one entry, such as a non-String
            // value or a read-only key, is recorded and skipped so the rest are still written.
            // store then commits them together: ValidatorException maps to the accessDenied key
            // and IOException to the io key.
            PortletPreferences pc=req.getPreferences();
            Iterator it2 = map.entrySet().iterator();
            // iterate
            while (it2.hasNext()) {
            	try {
            		java.util.Map.Entry pairs = (java.util.Map.Entry) it2.next();
                	System.out.println ("putkey "+(String) pairs.getKey()+" has value "+(String)pairs.getValue ());
                	pc.setValue ((String) pairs.getKey(), (String)pairs.getValue ());
            	} catch (Exception e) {
            		FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.savePreferences", "2477", this);
                	e.printStackTrace();
            	}
                
            }
            pc.store();
            System.out.println("check");
            getPreferences (req);
        }
        catch (ValidatorException e)
        {
        	FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.savePreferences", "2485", this);
            e.printStackTrace();
            System.out.println("save failed");
            throw new CommonDashboardException(
                "dashboards.settings.error.accessDenied", e);
        }
        catch (IOException e)
        {
        	FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortlet.savePreferences", "2490", this);
            e.printStackTrace();
            System.out.println("save failed");
            throw new CommonDashboardException(
                "dashboards.settings.error.io", e);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                    "com.ibm.wbimonitor.dashboard.client.instances.InstancesPortlet",
                "savePreferences(PortletRequest req = " + req + ")",
                "Method ended");
        }
    }
    
}
