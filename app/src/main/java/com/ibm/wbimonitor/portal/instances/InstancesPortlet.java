/*
 * Serves the dashboard instances portlet: it renders view, edit and help JSPs and handles action
 * requests that save edit-mode preferences or carry click-to-action (C2A) wired values. init looks
 * up the portal property broker service once and records in pbServiceAvailable whether the lookup
 * worked. doView uses that flag to decide whether to tell the view JSP which outgoing wires are
 * connected. processAction runs in the action phase and routes wired values into request
 * attributes or render parameters, keyed by the TYPE and ACTION_NAME parameters. Each render
 * method builds its JSP path from the portal markup, falling back to the response content type.
 */
package com.ibm.wbimonitor.portal.instances;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.AccessFailedException;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.portal.BaseDashboardPortlet;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * InstancesPortlet control all user activity trough its JSPs 
 */
public class InstancesPortlet extends BaseDashboardPortlet
{

	
	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2008.";

	/**
	 * Class attributes
	 */
	private static Logger logger = Logger.getLogger(InstancesPortlet.class.getName());

	/** base folder for jsp files */
	public static final String JSP_FOLDER = "/_Instances/jsp/";
	/** name of the default view jsp file */
	public static final String VIEW_JSP = "InstancesView";
	/** name of the edit jsp file */
	public static final String EDIT_JSP = "InstancesEdit";
	/** default help path */
	public static final String HELP_JSP = "/help/html/en/dash/help_instances.jsp";
	/** C2A wiring Variable <b>InstanceData</b> */
	public static final String INSTANCE_ALERTS_C2A_VARIABLE = "InstanceData";
	/** C2A wiring Variable <b>InstanceDataFromInstances</b> */
	public static final String INSTANCE_DIAGRAM_C2A_VARIABLE = "InstanceDataFromInstances";
	/** C2A wiring Variable <b>WIREDATA</b> */
	public static final String PASS_VALUES_C2A_VARIABLE = "WIREDATA";
	/** C2A wiring Variable <b>KpiData</b> */
	public static final String KPI_INSTANCES_C2A_VAR = "KpiData";
	/** C2A ACTION_NAME parameter */
	public static final String ACTION_NAME = "ACTION_NAME";
	/** C2A Action TYPE parameter */
	public static final String ACTION_TYPE = "TYPE";

	/** Dimensions wiring Variable <b>DimensionsData</b> */
	private static final String DIMENSIONS_INSTANCES_C2A_VAR = "DimensionsData";
	/** Reports wiring Variable <b>ReportsData</b> */
	private static final String REPORTS_INSTANCES_C2A_VAR = "ReportsData";

	/**
	 * Stays null until init finishes both lookups; the one portlet instance shares it across all
	 * requests.
	 */
	PropertyBrokerService pbService = null;

	/** set to true only if the PropertyBroker Service if found */
	boolean pbServiceAvailable = false;

	/**
	 * Lookup failures are caught and only reported, so the portlet still initialises, just without
	 * wire checks.
	 */
	public void init() throws PortletException
	{
		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "init()", 
					"Method Started" );
		

		try
		{
			// super.init sits inside the try, so a PortletException from the base class is
			// reported to FFDC and not rethrown; pbServiceAvailable then stays false.
			super.init();
			//find the property broker service
			  Context ctx = new InitialContext();
			  // The JNDI name is the portal's portlet service home for the property broker; the
			  // home object then supplies the service instance by its interface class.
			  PortletServiceHome home = (PortletServiceHome)ctx.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
			  pbService = (PropertyBrokerService)home.getPortletService(PropertyBrokerService.class);
			  // Set only after both the JNDI lookup and getPortletService succeed, so any failure
			  // leaves doView skipping the isWired calls.
			  pbServiceAvailable = true;
		}
		catch (PortletException e)
		{
			com.ibm.ws.ffdc.FFDCFilter.processException(e,"com.ibm.wbimonitor.portal.instances.InstancesPortlet.init",
						"55", this);
		}
		catch (Throwable e)
		{
			// Catches every other Throwable, including NamingException and ClassCastException from
			// the lookup, and reports it the same way.
			com.ibm.ws.ffdc.FFDCFilter.processException(e,"com.ibm.wbimonitor.portal.instances.InstancesPortlet.init",
						"57", this);
		}

		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "init()", 
					"Method Ended" );
	}

	/**
	 * Handle view port mode request
	 */
	public void doView(RenderRequest request, RenderResponse response)
	throws PortletException, IOException
	{
		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "doView(RenderRequest request = " + request + 
					", RenderResponse response = " + response + ")", 
					"Method Started" );

		try {
			// When the service is unavailable neither attribute is set, so the view JSP finds both
			// isDiagramWired and isPassValuesWired absent rather than false.
			if (pbServiceAvailable)
			{
				// The literal queried here equals INSTANCE_DIAGRAM_C2A_VARIABLE.
				request.setAttribute("isDiagramWired", new Boolean(pbService.isWired(request, "InstanceDataFromInstances")));
				request.setAttribute("isPassValuesWired", new Boolean(pbService.isWired(request, PASS_VALUES_C2A_VARIABLE)));
			}
		} catch (AccessFailedException e) {
			
			// The failure is only logged and rendering continues; if the second isWired call
			// fails, isDiagramWired is already set and isPassValuesWired is not.
			if( logger.isLoggable(WsLevel.SEVERE) )
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "doView(PortletRequest request = " + request + 
						", PortletResponse response = " + response + ")", 
						"exception.occurred", e);
		}
		// The content type must be set before the include writes output; it reuses the type the
		// portal asked for.
		response.setContentType(request.getResponseContentType());
		PortletContext pcontext = getPortletContext();
		// For an HTML request this includes /_Instances/jsp/html/InstancesView.jsp.
		pcontext.getRequestDispatcher(getJspFilePath(request,VIEW_JSP)).include(request, response);

		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "doView(RenderRequest request = " + request + 
					", RenderResponse response = " + response + ")", 
					"Method Ended" );
	}

	/**
	 * Handle edit port mode request
	 */
	public void doEdit(RenderRequest request, RenderResponse response)
	throws PortletException, IOException
	{
		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "doEdit(RenderRequest request = " + request + 
					", RenderResponse response = " + response + ")", 
					"Method Started" );

		response.setContentType(request.getResponseContentType());
		PortletContext pcontext = getPortletContext();
		// Same path rule as doView, e.g. /_Instances/jsp/html/InstancesEdit.jsp.
		pcontext.getRequestDispatcher(getJspFilePath(request,EDIT_JSP)).include(request, response);

		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "doEdit(RenderRequest request = " + request + 
					", RenderResponse response = " + response + ")", 
					"Method Ended" );
	}
	
	/** Get action request from all portlets */
	public void processAction(ActionRequest request, ActionResponse response)
	throws PortletException, IOException
	{
		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "processAction(ActionRequest request = " + request + 
					", ActionResponse response = " + response + ")", 
					"Method Started" );
		//User action_name
		String buttonPressed = null;
		//User clicked values
		String valueTransferred = null;
		//Transaction parameter
		String actionType = null;


		//Setting the user prefs
		if (request.getParameter("SAVE")!=null)
		{
			// The edit JSP submits the whole configuration as one hidden field; if the field is
			// missing, null is stored.
			String configuration = request.getParameter("hiddenInstancesConfiguration");	
			PortletPreferences prefs = request.getPreferences();
			prefs.setValue("instancesConfiguration", configuration);
			// store persists the preference; an exception here propagates out of processAction,
			// and the C2A handling below does not run.
			prefs.store();	
			if( logger.isLoggable(Level.FINEST) )
				logger.logp(Level.FINEST, InstancesPortlet.class.getName(), "processAction", "Action Request: SAVE = " + request.getParameter("SAVE") + " , preferences saved");
			// Compared case-insensitively: OK returns to view mode and APPLY stays in edit mode.
			// Any other SAVE value keeps the saved preference but leaves the mode unchanged.
			if (request.getParameter("SAVE").equalsIgnoreCase("OK"))
			{
				response.setPortletMode(PortletMode.VIEW);		
			}
			else if (request.getParameter("SAVE").equalsIgnoreCase("APPLY"))
			{
				//remain in edit mode
				response.setPortletMode(PortletMode.EDIT);
			}
		}

		//Get C2A variables
		valueTransferred = request.getParameter("C2AValue");
		// These are read even after a SAVE, so one request could both save preferences and carry a
		// C2A value.
		buttonPressed = request.getParameter(ACTION_NAME);
		actionType = request.getParameter(ACTION_TYPE);
		if( logger.isLoggable(Level.FINEST) )
			logger.logp(Level.FINEST, InstancesPortlet.class.getName(), "processAction", "Action Request: ACTION_NAME = " + buttonPressed + " C2AValue = " +  valueTransferred + " Type = " + actionType);

		// Only the first matching branch runs. The two TYPE branches copy outgoing values from
		// parameters into request attributes. The ACTION_NAME branches take incoming values that
		// the broker placed in request attributes and turn them into render parameters for the
		// next render.
		if ("c2aDiagram".equals(actionType))
		{
			if( logger.isLoggable(Level.FINEST) )
				logger.logp(Level.FINEST, InstancesPortlet.class.getName(), "processAction", "C2A Event diagram: Setting Action_name = " + buttonPressed + " " + INSTANCE_DIAGRAM_C2A_VARIABLE + " = " + valueTransferred);
			request.setAttribute(ACTION_NAME, buttonPressed);
			request.setAttribute(INSTANCE_DIAGRAM_C2A_VARIABLE, valueTransferred);
		}
		else if ("c2aPassValues".equals(actionType))
		{
			if( logger.isLoggable(Level.FINEST) )
				logger.logp(Level.FINEST, InstancesPortlet.class.getName(), "processAction", "C2A Event passValues: Setting Action_name = " + buttonPressed + " " + PASS_VALUES_C2A_VARIABLE + " = " + valueTransferred);
			request.setAttribute(ACTION_NAME, buttonPressed);
			request.setAttribute(PASS_VALUES_C2A_VARIABLE, valueTransferred);
		}		
		else if ("c2aAction".equalsIgnoreCase(buttonPressed) && request.getAttribute(INSTANCE_ALERTS_C2A_VARIABLE)!=null)
		{
			// The cast assumes the wired value is a String; any other type raises
			// ClassCastException.
			String InstanceData = (String)request.getAttribute(INSTANCE_ALERTS_C2A_VARIABLE);
			if( logger.isLoggable(Level.FINEST) )
				logger.logp(Level.FINEST, InstancesPortlet.class.getName(), "processAction", "C2A Event Incomming Alert: Action_name = " + buttonPressed + " " + INSTANCE_ALERTS_C2A_VARIABLE + " = " + InstanceData);
			response.setRenderParameter("IncomingDataFromAlerts", InstanceData);
		}
		else if ("c2aActionFromKPI".equalsIgnoreCase(buttonPressed) && request.getAttribute(KPI_INSTANCES_C2A_VAR)!=null)
		{			
			// Same pattern as the alerts case: an incoming KPI value becomes the
			// IncomingDataFromKPI render parameter.
			response.setRenderParameter("IncomingDataFromKPI", (String)request.getAttribute(KPI_INSTANCES_C2A_VAR));
		}
		else if ("c2aActionFromDimension".equalsIgnoreCase(buttonPressed) && request.getAttribute(DIMENSIONS_INSTANCES_C2A_VAR)!=null)
		{			
			// Incoming dimension data becomes the IncomingDataFromDimensions render parameter.
			response.setRenderParameter("IncomingDataFromDimensions", (String)request.getAttribute(DIMENSIONS_INSTANCES_C2A_VAR));
		}
		else if ("c2aActionFromReports".equalsIgnoreCase(buttonPressed) && request.getAttribute(REPORTS_INSTANCES_C2A_VAR)!=null)
		{			
			// Incoming report data becomes the IncomingDataFromReports render parameter.
			response.setRenderParameter("IncomingDataFromReports", (String)request.getAttribute(REPORTS_INSTANCES_C2A_VAR));
		}

		if( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, this.getClass().getName(), "processAction(ActionRequest request = " + request + 
					", ActionResponse response = " + response + ")", 
					"Method Ended" );
	}
	
	/**
     * Returns the file path for the jsp.
     *
     * @param request the Portlet request
     * @param jspFile the jsp filename
     */
    private static String getJspFilePath(RenderRequest request, String jspFile) {

	// Builds the path as folder, markup subfolder, file name and extension.
	if( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, InstancesPortlet.class.getName(), "getJspFilePath(RenderRequest request = " + request + ", String jspFile = " + jspFile + ")",
        "Method Started" );
        // use the markup requested by the portal, else derive it from the content type
        String markup = request.getProperty("wps.markup");
        // wps.markup comes from the portal; it is absent outside that portal, so the content type
        // decides instead.
        if (markup == null) {
            markup = getMarkup(request.getResponseContentType());
        }
        // For markup "wml" and EDIT_JSP this yields /_Instances/jsp/wml/InstancesEdit.jsp.
        String jspFilePath = JSP_FOLDER + markup + '/' + jspFile + '.'
        + getJspExtension(markup);
        if( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, InstancesPortlet.class.getName(), "getJspFilePath = " + jspFilePath,
        "Method Ended" );

        return jspFilePath;
    }



	/** Gets the jsp subfolder name based on the content type.*/

	private static String getMarkup(String contentType) {

		// Only the exact WML content type selects wml; anything else, including null, maps to
		// html.
		String markup = "html";
		if ("text/vnd.wap.wml".equals(contentType)) {
			markup = "wml";
		}
		return markup;
	}


	/**Gets the jsp extension for the given markup. */

	private static String getJspExtension(String markup) {
		// Every markup maps to the same extension.
		return "jsp";
	}

	/**
	 * Render Help for this portlet.
	 */
	public void doHelp(RenderRequest req, RenderResponse response)
	throws PortletException, IOException {
		String helpJsp;
		// HELP_JSP is passed to the base-class getHelpFile, and the returned path is forwarded
		// with the same request and response.
		helpJsp = getHelpFile(req, HELP_JSP);
		forward(helpJsp, req, response);
	}


}
