package com.ibm.wbimonitor.dashboard.client.monitor;

import com.alphablox.util.InvalidPropertyException;
import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.monitor.multiplefilter.FilterDataBean;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.InformationBean;
import com.ibm.wbimonitor.dashboard.client.util.MessageBean;
import com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree;
import com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean;
import com.ibm.wbimonitor.dashboard.client.util.OMsTree;
import com.ibm.wbimonitor.dashboard.client.util.OMsTreeDataBean;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wps.pb.portlet.PropertyListener;
import com.ibm.wps.pb.property.Property;
import com.ibm.wps.pb.property.PropertyFactory;
import com.ibm.wps.pb.property.PropertyValue;
import com.ibm.wps.pb.service.PropertyBrokerService;
import com.ibm.wps.pb.service.PropertyBrokerServiceException;
import com.ibm.wps.portlet.event.EventPhaseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.AccessDeniedException;
import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSettings;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;
import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

/**
 * This class contains the methods which supports the functionality  of the portlet.
 */
public class MonitorPortlet extends BasePortlet
  implements ActionListener, MonitorConstants, PropertyListener, EventPhaseListener {
	
    public static final String COPYRIGHT = 
    	"Licensed Material - Property of IBM 5724-M24 " + 
        "(c) Copyright IBM Corp. 2005." + 
        " All rights reserved." + 
        "  US Government Users Restricted Rights - Use, duplication " + 
        "or disclosure restricted by GSA ADP Schedule " +
        "Contract with IBM Corp.";

    // class name used as the source class in the log records
    private static final String thisClass = "com.ibm.wbimonitor.dashboard.client.monitor.MonitorPortlet";

    /**
     * The portlet keeps its state in the portlet session under three keys: "_destinationJsp_"
     * holds the page the next render forwards to, "monitorConfigBean" holds the configuration
     * being edited in the wizard, and "monitorDataBean" holds the instances grid shown in view
     * mode. The same "_destinationJsp_" key is shared by view, configure and edit modes. Action
     * handlers only update these keys; doView, doConfigure and doEdit read "_destinationJsp_" to
     * rebuild the request beans before forwarding. Messages logged by key are resolved from this
     * bundle, which is the same base name that getMessageBundleBaseName returns.
     */
    private static Logger logger = Logger.getLogger(MonitorPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");

	// This private field is needed to perform inter portlet communication.
	private PropertyBrokerService fPropBroker;

    /**
     * The method initializes a string array which will be used to save and restore portlet 
     * properties in the databases.
     * @return String[] - array which contains string identifiers of the portlet attributes.
     */
    protected String[] getPortletDataAttributes() {
        /**
         * monitor_filter_string - The filter string saved in the database.
         * monitor_filter_desc - The filter description saved in the database.
         */
        return new String[] {"monitor_filter_string", "monitor_default_sorting_measure", "monitor_default_sorting_order", "monitor_filter_desc", "monitor_no_rows"};
    }

    /**
     * The method initializes a string array which will be used to save and restore portlet 
     * properties in the portlet settings files.
     * @return String[] - array which contains string identifiers of the portlet attributes.
     */
    public String[] getPortletSettingsAttributes() {
        /**
         * monitor_metricsids - the selected measures.
         * monitor_filter_string - The filter string saved in the database.
         * monitor_filter_desc - The filter description saved in the database.
         */
        return new String[] {"monitor_observation_model_id", "monitor_context_id", "monitor_metricsids","monitor_sortable_measures","monitor_filter_string", "monitor_default_sorting_measure", "monitor_default_sorting_order","monitor_currency_measures_ids", "monitor_filter_desc", "monitor_no_rows"};
    }

    /**
     * Defines an actions upon running configuration. Such action is, for example:
     * "next" or "finish". The method does initialization of the jsp's according to user actions
     * eg building the measures tree from the users choice.
     */
    public void handleConfigActions(ActionEvent event) throws PortletException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleConfigActions(ActionEvent event = " + event + ")", "Method Started");
    	PortletRequest req = event.getRequest();
    	PortletSession session = req.getPortletSession(); 
		
		try {
	    	String config_Action = event.getActionString();
	    	ResourceBundle resourceBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_resource", req.getLocale() );
	        ResourceBundle messageBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message", req.getLocale());
			
	    	if(config_Action.equals("action_context_selected")){
	    		handleUpdateMeasuresAction(req, resourceBundle);    
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_data.jsp" );
	    	}
	    	// This begins a new if chain instead of continuing the one above. Because the action
	    	// strings are all distinct, at most one branch runs either way. An unrecognised action
	    	// changes nothing, so the next render shows the current step again.
	    	if(config_Action.equals("action_update_contexts_tree")){
	    		handleUpdateContextsAction(req, resourceBundle);    
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_data.jsp" );
	    	}
	    	else if(config_Action.equals("_back_config_measures")){
	    		// Going back to the data step keeps the session config. Only the measure options
	    		// posted on this page are read, and no values are reset.
	    		readMeasuresConfigStep(req);
	    		initializeDataConfigStep(req, resourceBundle);
	    		
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_data.jsp" );
	    	}
	    	else if(config_Action.equals("next_config_data")){
	    		// The posted measure selection must be read into the config before the measures
	    		// grid is built from it.
	    		readDataConfigStep(req);

	    		initializeMeasuresConfigStep(req, resourceBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_measures.jsp" );
	    	}
	    		// if the action is 'back' set the destinaton jsp attribute to 
	    	// configure measures, read the filter data form the pages form, and initialize the measures
	    	// view bean (do no reset it).
	    	else if(config_Action.equals("_back_filter")){
	    		readFilterConfigStep(req, false);
	    		initializeMeasuresConfigStep(req, resourceBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_measures.jsp" );
	    	}
	    	else if(config_Action.equals("back_preview")){
	    		initializeFilterConfigStep(req, resourceBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_filter.jsp" );
	    	}
	    	else if(config_Action.equals("_next_config_measures")){
	    		readMeasuresConfigStep(req);
	    		initializeFilterConfigStep(req, resourceBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_filter.jsp" );
	    	}
	    	else if(config_Action.equals("_next_filter")){
	    		readFilterConfigStep(req, true);
	    		initializePreviewConfigStep(req, resourceBundle, messageBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_preview.jsp" );
	    	}
	    	else if(config_Action.equals("config_save")){
	    		// Save and cancel do not set "_destinationJsp_". They drop the wizard config and
	    		// request the previous mode instead.
	    		handleSaveAction(req);
	    	}
	    	else if(config_Action.equals("config_cancel")){
	    		handleCancelAction(req);
	    	}

		} catch (DashboardException e) {
			// * If any DashboardException occurs, set it as an jsp attribute, and
			// * forward to the error jsp.
			req.setAttribute("exception", e);
			session.setAttribute( "_destinationJsp_", "/util/error.jsp" );
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleConfigActions(ActionEvent event = " + event + ")", "Method Ended");	
    }

    /**
     * The method handles the actions 'back', 'next' and 'finish' for editing portlet 
     * configuration. This method will called when the user clicks on edit mode from
     * the monitor portlet.
     */
    public void handleEditActions(ActionEvent event) throws PortletException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleEditActions(ActionEvent event = " + event + ")", "Method Started");
    	PortletRequest req = event.getRequest();
    	PortletSession session = req.getPortletSession(); 
		
		try {
	    	String config_Action = event.getActionString();
	    	ResourceBundle resourceBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_resource", req.getLocale() );
	        ResourceBundle messageBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message", req.getLocale());
			
	    	// if the action is 'back' set the destinaton jsp attribute to 
	    	// configure measures, read the filter data form the pages form, and initialize the measures
	    	// view bean (do no reset it).
	    	if(config_Action.equals("_back_filter")){
	    		readFilterConfigStep(req, false);
	    		initializeMeasuresConfigStep(req, resourceBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_measures.jsp" );
	    	}
	    	else if(config_Action.equals("back_preview")){
	    		initializeFilterConfigStep(req, resourceBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_filter.jsp" );
	    	}
	    	else if(config_Action.equals("_next_config_measures")){
	    		readMeasuresConfigStep(req);
	    		initializeFilterConfigStep(req, resourceBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_filter.jsp" );
	    	}
	    	else if(config_Action.equals("_next_filter")){
	    		readFilterConfigStep(req, true);
	    		initializePreviewConfigStep(req, resourceBundle, messageBundle);
	    		session.setAttribute( "_destinationJsp_", "/monitor/config_preview.jsp" );
	    	}
	    	else if(config_Action.equals("config_save")){
	    		handleSaveAction(req);
	    	}
	    	else if(config_Action.equals("config_cancel")){
	    		handleCancelAction(req);
	    	}

		} catch (DashboardException e) {
			req.setAttribute("exception", e);
			session.setAttribute( "_destinationJsp_", "/util/error.jsp" );
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleEditActions(ActionEvent event = " + event + ")", "Method Ended");
    }

    /**
     * Defines an actions upon view mode. Such actions is, for example:
     * "drilldown", "drillup"...
     */
    public void handleViewActions(ActionEvent event) throws PortletException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleViewActions(ActionEvent event = " + event + ")", "Method Started");
    	PortletRequest req = event.getRequest();
    	PortletSession session = req.getPortletSession(); 
		
		try {
	    	String config_Action = event.getActionString();

	    	if(config_Action.equals("drillDown_")){
	    		handleDrillDownAction(req);
	    	}
	    	else if(config_Action.equals("diagramC2A")){
	    		handleC2ADiagram(req);
	    	}
	    	else if(config_Action.equals("drillUp")){
	    		handleDrillUpAction(req);
	    	}
	    	else if(config_Action.equals("backC2ATransfer")){
	    		handleBackFromC2A(req);
	    	}
	    	// This is set after every handled or unknown view action, so view mode always
	    	// re-renders view.jsp unless a DashboardException was thrown.
	    	session.setAttribute( "_destinationJsp_", "/monitor/view.jsp" );

		} catch (DashboardException e) {
			req.setAttribute("exception", e);
			session.setAttribute( "_destinationJsp_", "/util/error.jsp" );
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleViewActions(ActionEvent event = " + event + ")", "Method Ended");
    }

    /**
     * The method is responsible for hanling the drilldown action, 
     * when the user clicks on the hyper text of one monitoring context.
     * @param req  PortletRequest
     * @throws DashboardException
     */
    private void handleDrillDownAction(PortletRequest req) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleDrillDownAction(PortletRequest req = " + req + ")", "Method Started");
		// This requires doView to have stored the grid bean in the session earlier. The three
		// parameters are passed through in the order they were posted.
		InstancesGridDataBean dataBean = (InstancesGridDataBean)req.getPortletSession().getAttribute("monitorDataBean");
		dataBean.drillDown(req.getParameter("_param1"), req.getParameter("_param2"), req.getParameter("_param3"));
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleDrillDownAction(PortletRequest req = " + req + ")", "Method Ended");
    }

    /**
     * This method sends the selected monitoring context through the click-to-action transfer.
     * @param req  PortletRequest
     * @throws DashboardException
     */
    private void handleC2ADiagram(PortletRequest req) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleC2ADiagram(PortletRequest req = " + req + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	// The argument order is deliberate: _param2 is passed as the definition key and _param1 as
    	// the instance id.
    	changeProperty(req, req.getParameter("_param2"), req.getParameter("_param1"));
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleC2ADiagram(PortletRequest req = " + req + ")", "Method Ended");
    }
    
    /**
     * The method is repsonsible for handling the drillup action, when the user clicks on the up arrow
     * on the top of the main table.
     * @param req  PortletRequest
     */
    private void handleDrillUpAction(PortletRequest req){
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleDrillUpAction(PortletRequest req = " + req + ")", "Method Started");
    	InstancesGridDataBean dataBean = (InstancesGridDataBean)req.getPortletSession().getAttribute("monitorDataBean");
    	dataBean.drillUp();
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleDrillUpAction(PortletRequest req = " + req + ")", "Method Ended");
    }
    
    /**
     * The method is repsonsible for handling the back button, which will be visible when the user
     * enters the C2A transfer mode.
     * @param req  PortletRequest
     */
    private void handleBackFromC2A(PortletRequest req){
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleBackFromC2A(PortletRequest req = " + req + ")", "Method Started");
    	((InstancesGridDataBean)req.getPortletSession().getAttribute("monitorDataBean")).exitC2AMode();
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleBackFromC2A(PortletRequest req = " + req + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for initializing the portlet before viewing the portlet configuration pages.
     */
    public void doConfigure(PortletRequest req, PortletResponse resp) throws PortletException, IOException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doConfigure(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Started");
    	String target = null;
		
		try{
		    ResourceBundle resourceBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_resource", req.getLocale() );

	    	PortletSession session = req.getPortletSession();
	    	// try to find the destination jsp in the session. If 
	    	// such doesn't exist - the user in the configure mode
	    	// for the first time.
	    	target = (String)session.getAttribute( "_destinationJsp_" );
	    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doConfigure()", "Destination JSP " + target);
		    // A null destination means the session has not rendered any page yet, so the wizard
		    // starts at the first step.
		    if( target == null ) {
		    	// this is the first time the portlet is run in configuration mode
		    	// initialize the first configuration page.
		    	initializeDataConfigStep(req, resourceBundle);
		    	target = "/monitor/config_data.jsp";
		    } 
		    else if( target.equals("/monitor/config_data.jsp")){
		    	initializeDataConfigStep(req, resourceBundle);
		    }
		    else if( target.equals("/monitor/config_measures.jsp") ) {
		    	initializeMeasuresConfigStep(req, resourceBundle);
		    }
		    else if( target.equals("/monitor/config_filter.jsp") ) {
		    	initializeFilterConfigStep(req, resourceBundle);
		    }
		    else if( target.equals("/monitor/config_preview.jsp") ) {
		    	initializePreviewConfigStep(req, resourceBundle, ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message", req.getLocale() ));
		    }
		    else if( target.equals("/util/error.jsp") ){
		    	// do nothing, just forward to the error page.
		    }
		    else{
		    	// unknown destination, restart with the first configuration page
		    	initializeDataConfigStep(req, resourceBundle);
		    	target = "/monitor/config_data.jsp";
		    }
		    // save the target jsp (could be same or new) into the session attribute
		    session.setAttribute( "_destinationJsp_", target );
			forward( target, req, resp );
			
		} catch (DashboardException e) {
			// * If any DashboardException occurs, set it as an jsp attribute, and
			// * forward to the error jsp.
			req.setAttribute("exception", e);
			forward( "/util/error.jsp", req, resp );
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doConfigure(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for initializing the default configuration
     * for the monitor portlet, when there are missing fields in the portlet settings.
     * @return HashMap - contains default settings for the portlet.
     */

    protected HashMap getDefaultConfiguration(){
    	// return null, default settings is used instead.
    	return null;
    }
    
    /**
     * This method is responsible for rendering the View mode of the portlet.
     */
    public void doView(PortletRequest req, PortletResponse resp) throws PortletException, IOException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doView(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Started");
    	try {
    		
	    	PortletSession session = req.getPortletSession();
	    	ResourceBundle resourceBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_resource", req.getLocale() );
	        ResourceBundle messageBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message", req.getLocale());

	    	String target = (String)session.getAttribute( "_destinationJsp_" );
	    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doView()", "Destination JSP" + target);
		    if( target == null ) {
		    	// this is the first time the portlet is run in view mode
		    	// it might be after the configuration.
		    	session.removeAttribute("monitorConfigBean");
		    	HashMap settings = getViewConfiguration( req );

		    	if( settings == null ){
		    		// if settings is null, it means the portlet requeres configuration.
		    		resp.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
			    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doView(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Ended");
			    	return;
		    	}
		    	else{
		    		// if settings isn't null, it means the portlet is ready for view.
		    		initializeInstancesView( req, new MonitorConfigBean(settings), true, true, resourceBundle, messageBundle );
		        	target = "/monitor/view.jsp";
		    	}
		    } 
		    else if( target.equals("/monitor/view.jsp") ) {
		    	// A repeat render reuses the session grid bean (isFirstTime false), so drill-down
		    	// and click-to-action state survive. The config argument is unused in that case.
		    	initializeInstancesView(req, null, false, true, resourceBundle, messageBundle);
		    }
		    else if( target.equals("/util/error.jsp") ){
		    	// do nothing, just forward to the error page.
		    }
		    else{
		    	session.removeAttribute("monitorConfigBean");
		    	HashMap settings = getViewConfiguration( req );

		    	if( settings == null ){
		    		// if settings is null, it means the portlet requeres configuration.
		    		resp.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
		        	// The destination is cleared, so the next render takes the first-time branch.
		        	session.removeAttribute( "_destinationJsp_" );
			    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doView(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Ended");
			    	return;
		    	}
		    	else{
		    		// if settings isn't null, it means the portlet is ready for view.
		    		initializeInstancesView( req, new MonitorConfigBean(settings), true, true, resourceBundle, messageBundle );
		        	target = "/monitor/view.jsp";
		    	}
		    }
		    session.setAttribute( "_destinationJsp_", target);
			forward( target, req, resp );
			
		} catch (DashboardException e) {
			// * If any DashboardException occurs, set it as an jsp attribute, and
			// * forward to the error jsp.
			String target = "/util/error.jsp";
			req.setAttribute("exception", e);
			forward( target, req, resp );
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doView(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for rendering the help to the Monitor portlet.
     */
    public void doHelp(PortletRequest req, PortletResponse resp) throws PortletException, IOException {
    	forward( "/help/monitor_help.jsp", req, resp );
    }
    
    /**
     * This method is responsible for initializing the first configuration step. 
     * The method calls constructors of 3 tree beans: the observation models tree,
     * the monitoring contexts tree and the measures tree.
     * @param req Portlet request
     * @param resourceBundle - resource bundle
     * @throws DashboardException
     */
    private void initializeDataConfigStep(PortletRequest req, ResourceBundle resourceBundle) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeDataConfigStep(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	// The config is created and validated only once per wizard session, so warnings about
    	// deleted models, contexts or measures appear on first entry only.
    	if (config == null) {
    		config = new MonitorConfigBean(getPortletSettings(req.getPortletSettings()));
    		session.setAttribute("monitorConfigBean", config);
    		validateConfiguration(req);
    	}
    	// All three trees are built from the ids held in the config, which keeps them in step with
    	// the current selection.
    	OMsTree omTree = new OMsTree(new OMsTreeDataBean(config.getSelectedOMId(), getRepositoryHandler(req)));
      	MonitoringContextsTree mcTree = new MonitoringContextsTree(new MonitoringContextsTreeDataBean(false, config.getSelectedOMId(), config.getSelectedContextId(), getRepositoryHandler(req)));
      	MeasuresTree meaasuresTree = new MeasuresTree(new MeasuresTreeDataBean(config, getRepositoryHandler(req)), resourceBundle);
    	req.setAttribute("_moniotirngContextsTree", mcTree);
    	req.setAttribute("measuresTree", meaasuresTree);
    	req.setAttribute("_monitorOMTree", omTree);
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeDataConfigStep(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for initializing the second configuration step of the monitor portlet. 
     * The method calls the constructor of the measures grid bean.
     * @param req Portlet request
     * @param resourceBundle - resource bundle
     * @throws DashboardException
     */
    private void initializeMeasuresConfigStep(PortletRequest req, ResourceBundle resourceBundle) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeMeasuresConfigStep(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	MeasuresGridDataBean dataBean = null;
    	MonitorConfigBean config = null;
    	// This may only be called in EDIT or CONFIGURE mode, because in any other mode config
    	// stays null and the call to isShowInfoText below fails. In CONFIGURE mode the session
    	// config must already exist; initializeDataConfigStep creates it.
    	if( req.getMode().equals(Portlet.Mode.EDIT)){
    		config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    		
    		if( config == null ){
    			// Edit mode starts from the stored view configuration rather than the raw portlet
    			// settings.
    			config = new MonitorConfigBean(getViewConfiguration(req));
    			session.setAttribute("monitorConfigBean", config);
    		}
    		
        	// Only the edit-mode grid gets a repository handler; the configure-mode grid is built
        	// from the config alone.
        	dataBean = new MeasuresGridDataBean(config, getRepositoryHandler(req));
    	}
    	else if(req.getMode().equals(Portlet.Mode.CONFIGURE)){
    		config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    		dataBean = new MeasuresGridDataBean(config);
    	}
    	req.setAttribute("measuresGrid_", new MeasuresGrid(dataBean, resourceBundle));

    	InformationBean infoBean = new InformationBean(req.getLocale());
    	infoBean.setShowInstruction(config.isShowInfoText());
    	infoBean.sethideLegend(true);
    	req.setAttribute("infoBean", infoBean);
    	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeMeasuresConfigStep(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Ended");    	
    }
    
    /**
     * This method is responsible for reading the data from the first configuration step. 
     * The method populates the appropriate fields of the configuration bean.
     * @param req Portlet request
     * @throws DashboardException
     */
    
    private void readDataConfigStep(PortletRequest req) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "readDataConfigStep(PortletRequest req = " + req + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
       	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
		
		String selectedMetricsIDs = req.getParameter("monitor_config_measures_ids_hidden");
		String selectedMetricsNames = req.getParameter("monitor_config_measures_names_hidden");
		String selectedMetricsTypes = req.getParameter("monitor_config_measures_types_hidden");
		String selectedMetricsIndex = req.getParameter("monitor_config_measures_indexes_hidden");
		
		// The four hidden fields are '#'-delimited lists read in parallel, so position i in each
		// list describes the same measure. The names, types and indexes lists must have at least
		// as many entries as the ids list, or the loop below indexes past their end.
		String[] metricsIDs = DashboardUtil.splitString(selectedMetricsIDs, "#");
		String[] metricsNames = DashboardUtil.splitString(selectedMetricsNames, "#");
		String[] metricsTypes = DashboardUtil.splitString(selectedMetricsTypes, "#");
		String[] metricsIndex = DashboardUtil.splitString(selectedMetricsIndex, "#");
		
		// When the selected context differs from the saved one, the config is told before the new
		// measure list replaces the old one. Both ids are primitive longs, so this compares
		// values.
		if(config.getSelectedContextId()!=config.getSavedContextId())
			config.mcChanged();
		
		ArrayList list = new ArrayList();
		for(int i=0; i<metricsIDs.length;i++){
			// Each id must parse as a long and each type as a byte (-128 to 127); otherwise
			// NumberFormatException escapes, because only DashboardException is caught by the
			// callers. For example, ids "12#15" with types "3#5" produce two measures, with ids 12
			// and 15 and types 3 and 5.
			MeasureConfig measure = new MeasureConfig(Long.parseLong(metricsIDs[i]), metricsNames[i], Byte.parseByte(metricsTypes[i]));
			// Boolean.valueOf gives true only for "true", in any case; every other value,
			// including a missing one, gives false.
			measure.setHasIndex(Boolean.valueOf(metricsIndex[i]));
			list.add(measure);
		}
		
		config.setSelectedMeasures(list);
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "readDataConfigStep(PortletRequest req = " + req + ")", "Method Ended");    	    	
    }
    
    /**
     * This method is responsible for reading the data from the second configuration step. 
     * The method populates the appropriate fields of the configuration bean.
     * @param req Portlet request
     */
    private void readMeasuresConfigStep(PortletRequest req){
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "readMeasuresConfigStep(PortletRequest req = " + req + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
       	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	
    	String sortable = req.getParameter("monitor_config_sortable_measures_hidden");
    	config.updateMeasuresSortable(DashboardUtil.splitString(sortable, "#"));

    	String selectedCurrencyAttrs = req.getParameter("monitor_config_measures_currency_hidden");
    	
    	String[] currIDs = DashboardUtil.splitString(selectedCurrencyAttrs, "#");
    	String[] currTypes = new String[currIDs.length];
    	 
    	for(int i=0;i<currIDs.length;i++){
    		// The currency type of each measure is posted under a name built from its id. For
    		// example, id 15 is read from "currency#15". A missing parameter leaves null at that
    		// position, and the two arrays stay the same length.
    		currTypes[i] = req.getParameter("currency#"+currIDs[i]);
    	}
    	
    	config.updateCurrencyMeasures(currIDs,currTypes);
    	
    	// read the dafault sorting option
    	String sortingMeasure = req.getParameter("defaultSortingGroup_");
    	// The radio value is '#'-delimited and element 1 is the measure id. For example, "m#15"
    	// selects measure 15, and its order is then read from the parameter "sortingorder#15". A
    	// value without a '#' part, or a missing order parameter, makes these two lines throw.
    	String[] measures = DashboardUtil.splitString(sortingMeasure, "#");
    	config.setDefaultSortingMeasureId(Long.parseLong(measures[1]));
    	// Only the exact string "ASC" means ascending; any other value stores descending.
    	config.setIsAscendingSoritngOrder(req.getParameter("sortingorder#"+measures[1]).equals("ASC"));
    	
    	// read the no. of rows to be fethced.
    	config.setRowsCount(Integer.parseInt(req.getParameter("noOfRows")));
    	
    	String bShow = req.getParameter("showInstruction");
    	// A checkbox is only posted when ticked, so presence alone means true, whatever its value.
    	config.setShowInfoText(bShow!= null);

    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "readMeasuresConfigStep(PortletRequest req = " + req + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for initializing the third configuration step. 
     * The method calls the constructor of the filter bean.
     * @param req Portlet request
     * @param resourceBundle - resource bundle
     * @throws DashboardException
     */
    private void initializeFilterConfigStep(PortletRequest req, ResourceBundle resourceBundle) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeFilterConfigStep(PortletRequest req = " + req + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	req.setAttribute("filterDataBean", new FilterDataBean( getRepositoryHandler(req), config , resourceBundle));
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeFilterConfigStep(PortletRequest req = " + req + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for reading the data from the third configuration step. 
     * The method populates the appropriate fields of the configuration bean.
     * @param req Portlet request
     * @param isNext - determines if the action was "next" or "back".
     */
    private void readFilterConfigStep(PortletRequest req, boolean isNext){
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "readFilterConfigStep(PortletRequest req = " + req + ", boolean isNext = " + isNext + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	MonitorConfigBean config = null;
    	config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	if( isNext ){
    		// "Next" commits the converted filter text and clears the temporary text. "Back"
    		// (below) stores only the raw query-area text as temporary, so the committed filter
    		// stays as it was. Only &lt; and &gt; are unescaped; for example, "a &lt; 5" becomes
    		// "a < 5". replaceAll takes a regular expression, but these patterns contain no
    		// special characters.
    		config.setFilterString(req.getParameter("$_convertedInputText").replaceAll("&lt;", "<").replaceAll("&gt;", ">"));
    		config.setFilterTempString(null);
    	}
    	else{
    		config.setFilterTempString(req.getParameter("queryArea").replaceAll("&lt;", "<").replaceAll("&gt;", ">"));
    	}
    	
    	// The description is stored on both "next" and "back".
    	config.setFilterDescription(req.getParameter("userFilterDesc"));
    	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "readFilterConfigStep(PortletRequest req = " + req + ", boolean isNext = " + isNext + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for initializing the fourth configuration step. 
     * The method initializes the instances view as a preview.
     * @param req Portlet request
     * @param resourceBundle - resource bundle
     * @param messageBundle - message bundle
     * @throws DashboardException
     */
    private void initializePreviewConfigStep(PortletRequest req, ResourceBundle resourceBundle, ResourceBundle messageBundle ) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializePreviewConfigStep(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ", ResourceBundle messageBundle = " + messageBundle + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	initializeInstancesView(req, config, true, false, resourceBundle, messageBundle);
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializePreviewConfigStep(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ", ResourceBundle messageBundle = " + messageBundle + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for initializing the view/preview  configuration step. 
     * the method calls the constructors of the beans.
     * @param req PortletRequest
     * @param isFirstTime - determines if this is the first time for the grid data bean to fetch data.
     * @param isViewMode - determine if the mode of the portlet is view.
     * @param resourceBundle - resource bundle
     * @param messageBundle - message bundle
     * @throws DashboardException
     */
    private void initializeInstancesView(PortletRequest req, MonitorConfigBean config, boolean isFirstTime, boolean isViewMode, ResourceBundle resourceBundle, ResourceBundle messageBundle) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeInstancesView(PortletRequest req = " + req + ", MonitorConfigBean bean = " + config + ", boolean isFirstTime = " + isFirstTime + ", boolean isViewMode = " + isViewMode + ", ResourceBundle resourceBundle = " + resourceBundle + ", ResourceBundle messageBundle = " + messageBundle + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	// this method could be invoked from: 
    	// 1. doView() method - monitor portlet is in view mode. In this case the configuration object is passed as a parameter.
    	// 2. the preview configuration step - in this case the configuration bean is taken
    	// from the session; 
    	InstancesGridDataBean dataBean = null;
    	// The preview (isViewMode false) builds its own bean without storing it, so it never
    	// replaces the grid bean that view mode keeps in the session.
    	if(isFirstTime){
    		dataBean = new InstancesGridDataBean(config, getRuntimeHandler(req), getRepositoryHandler(req), resourceBundle);
    		if(isViewMode)
    			session.setAttribute("monitorDataBean", dataBean);
    	}
    	else{
    		// isFirstTime is 'false' only when the portlet is shown in view mode.
    		// in such case the data bean is saved in the session.
    		dataBean = (InstancesGridDataBean)session.getAttribute("monitorDataBean");
    	}
    	req.setAttribute("_instancesGRid", new InstancesGrid(dataBean, resourceBundle, messageBundle, getFormatter(req)));

    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initializeInstancesView(PortletRequest req = " + req + ", MonitorConfigBean bean = " + config + ", boolean isFirstTime = " + isFirstTime + ", boolean isViewMode = " + isViewMode + ", ResourceBundle resourceBundle = " + resourceBundle + ", ResourceBundle messageBundle = " + messageBundle + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for handling an update contexts tree from an oms tree action. 
     * The method creates new observation models, contexts and measures tree beans.
     * @param req Portlet request
     * @param resourceBundle - resource bundle
     * @throws DashboardException
     */
    private void handleUpdateContextsAction(PortletRequest req, ResourceBundle resourceBundle) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleUpdateContextsAction(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	long omId = Long.parseLong(req.getParameter("request_oms_tree_om_id"));
    	String omName = req.getParameter("request_oms_tree_om_name");
    	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	config.setSelectedOMId(omId);
    	config.setSelectedOMName(omName);
    	// A new observation model clears the context selection (id -1, empty name), because a
    	// context from the previous model cannot stay selected.
    	config.setSelectedContextId(-1);
    	config.setSelectedContextName("");
    	
    	OMsTree omTree = new OMsTree(new OMsTreeDataBean(config.getSelectedOMId(), getRepositoryHandler(req)));
      	MonitoringContextsTree mcTree = new MonitoringContextsTree(new MonitoringContextsTreeDataBean(false, config.getSelectedOMId(), config.getSelectedContextId(), getRepositoryHandler(req)));
      	MeasuresTree measuresTree = new MeasuresTree(new MeasuresTreeDataBean(config, getRepositoryHandler(req)), resourceBundle);

      	req.setAttribute("_monitorOMTree", omTree);
      	req.setAttribute("_moniotirngContextsTree", mcTree);
      	req.setAttribute("measuresTree", measuresTree);
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleUpdateContextsAction(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for handling an update measures tree from an contexts tree action. 
     * The method creates new observation models, contexts and measures tree beans.
     * @param req Portlet request
     * @param resourceBundle - resource bundle
     * @throws DashboardException
     */
    private void handleUpdateMeasuresAction(PortletRequest req, ResourceBundle resourceBundle) throws DashboardException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleUpdateMeasuresAction(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	// Despite its name, omId holds the monitoring context id read from the contexts tree. The
    	// observation model selection is left unchanged.
    	long omId = Long.parseLong(req.getParameter("request_mcs_tree_mc_id"));
    	String omName = req.getParameter("request_mcs_tree_mc_name");
    	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	config.setSelectedContextId(omId);
    	config.setSelectedContextName(omName);

    	OMsTree omTree = new OMsTree(new OMsTreeDataBean(config.getSelectedOMId(), getRepositoryHandler(req)));
      	MonitoringContextsTree mcTree = new MonitoringContextsTree(new MonitoringContextsTreeDataBean(false, config.getSelectedOMId(), config.getSelectedContextId(), getRepositoryHandler(req)));
      	MeasuresTree measuresTree = new MeasuresTree(new MeasuresTreeDataBean(config, getRepositoryHandler(req)), resourceBundle);

      	req.setAttribute("_monitorOMTree", omTree);
      	req.setAttribute("_moniotirngContextsTree", mcTree);
      	req.setAttribute("measuresTree", measuresTree);

    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleUpdateMeasuresAction(PortletRequest req = " + req + ", ResourceBundle resourceBundle = " + resourceBundle + ")", "Method Ended");

    }

    /**
     * This method is responsible for handling a save action (saving the current configuration parameters).
     * The method resets the monitor session parameters and sets the mode modifier to "requested".
     * @param req PortletRequest
     * @throws DashboardException
     */
    private void handleSaveAction(PortletRequest req) throws DashboardException, AccessDeniedException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleSaveAction(PortletRequest req = " + req + ")", "Method Started");
    	PortletSession session = req.getPortletSession();
    	MonitorConfigBean config = (MonitorConfigBean)session.getAttribute("monitorConfigBean");
    	HashMap map = config.getSettingsHashMap();
    	
    	// Configure mode writes the keys from getPortletSettingsAttributes, and edit mode writes
    	// the keys from getPortletDataAttributes. A save in any other mode stores nothing, but it
    	// still discards the wizard config.
    	if( req.getMode().equals(Portlet.Mode.CONFIGURE)){
    		savePortletSettings(req ,map);
    	}
    	else if( req.getMode().equals(Portlet.Mode.EDIT)){
    		savePortletData(req,map);
    	}
    	// Removing the bean makes the next wizard entry start again from the stored configuration.
    	session.removeAttribute("monitorConfigBean");
		req.setModeModifier(Portlet.ModeModifier.REQUESTED);
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleSaveAction(PortletRequest req = " + req + ")", "Method Ended");
    }
    
    /**
     * This method is responsible for handling a cancel action. 
     * The method simply resets the monitor session parameters and sets the mode modifier to "requested".
     * @param req PortletRequest
     * @throws DashboardException
     */
    private void handleCancelAction(PortletRequest req) throws DashboardException, AccessDeniedException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleCancelAction(PortletRequest req = " + req + ")", "Method Started");
    	req.getPortletSession().removeAttribute("monitorConfigBean");
		req.setModeModifier(Portlet.ModeModifier.REQUESTED);
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "handleCancelAction(PortletRequest req = " + req + ")", "Method Ended");
    }
 
	/**
	 * This method perform some initial tasks needed to run this portlet. 
	 * It is responsible for retreiving the property broker service
	 * needed for inter portlet communication.
	 * 
	 * @param settings  Portlet settings object.
	 * @exception UnavailableException  This exception will occur if the service cannot be found
	 */
	public void initConcrete(PortletSettings settings) throws UnavailableException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initConcrete(PortletSettings settings = " + settings + ")", "Method Started");
	
		// The base initialisation must run before getPortletConfig() is used below.
		super.initConcrete(settings);
		
		try {
			fPropBroker = (PropertyBrokerService) getPortletConfig().getContext().getService(PropertyBrokerService.class);

		} catch (PortletServiceNotFoundException e) {
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "initConcrete(PortletSettings settings = " + settings + ")", "Exception Occured", e);
			// Without the property broker, click-to-action cannot work. This lookup failure is
			// rethrown as UnavailableException, so the portlet is not put into service.
			throw new UnavailableException(e.getLocalizedMessage());

		} catch (PortletServiceUnavailableException e) {
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "initConcrete(PortletSettings settings = " + settings + ")", "Exception Occured", e);			
			throw new UnavailableException(e.getLocalizedMessage());
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "initConcrete(PortletSettings settings = " + settings + ")", "Method Ended");
	}
	
	/**
	 * This method is responsible for handling inter portlet communication.
	 * @param request PortletRequest
	 * @param properties - Contains the properties received from the property broker.
	 */
	public void setProperties(PortletRequest request, PropertyValue[] properties) {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "setProperties(PortletRequest request = " + request + ", PropertyValue[] properties = " + properties + ")", "Method Started");
		
		try {
			PortletSession session = request.getPortletSession(); 
			String mcKey = null;
			String mcIID = null;
			
			// If several incoming properties are named "Instance Information - IN", the last one
			// wins. The value must be a HashMap holding both keys as strings, and those keys must
			// match the ones written in changeProperty.
			for (int i = 0; i < properties.length; i++) {
				PropertyValue prop = properties[i];

				if (prop.getProperty().getName().equals("Instance Information - IN")) {
					HashMap map = (HashMap)prop.getValue();
					mcKey = (String)map.get("MonitoringContextDefinitionKey");
					mcIID = (String)map.get("MonitoringContextIdKey");
				}
			}
			
			// The values are trimmed because Long.parseLong rejects surrounding whitespace; for
			// example, " 42 " parses as 42 only after trimming.
			mcKey = mcKey.trim();
			mcIID = mcIID.trim();
			
			// This requires view mode to have stored the grid bean in the session before the
			// incoming property arrives.
			InstancesGridDataBean dataBean = (InstancesGridDataBean)session.getAttribute("monitorDataBean");
			// An id that is not a decimal long, such as "abc", is logged under the
			// view.exception.invalidC2AMCIID message key.
			try{
				Long.parseLong(mcIID);
			}
			catch(NumberFormatException e){
				Object[] args = new Object[] {mcIID};
				if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "setProperties(PortletRequest request = " + request + ", PropertyValue[] properties = " + properties + ")", "view.exception.invalidC2AMCIID", args);
				if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "setProperties(PortletRequest request = " + request + ", PropertyValue[] properties = " + properties + ")", "", e);
				return;
			}
			dataBean.enterC2AMode(mcKey, Long.parseLong(mcIID));
  			// The next render then takes the view.jsp branch of doView, which reuses the bean now
  			// in click-to-action mode.
  			request.getPortletSession().setAttribute( "_destinationJsp_", "/monitor/view.jsp" );
	    	
			
		} catch (DashboardException e) {
			// * If any DashboardException occurs, set it as an jsp attribute, and
			// * forward to the error jsp.
			request.setAttribute("exception", e);
			request.getPortletSession().setAttribute( "_destinationJsp_", "/util/error.jsp" );
		}

		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "setProperties(PortletRequest request = " + request + ", PropertyValue[] properties = " + properties + ")", "Method Ended");
	}

	/**
	 * This method registers the portlet properties at the property broker, if necessary.
	 * @param request PortletRequest
	 */
	public void beginEventPhase(PortletRequest request) {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "beginEventPhase(PortletRequest request = " + request + ")", "Method Started");
		try{
			// Every exception is caught and logged here, so a registration failure never stops the
			// event phase.
			registerPropertiesIfNecessary(request);
		}
		catch(Exception e){
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "beginEventPhase(PortletRequest request = " + request + ")", "Exception Occured", e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "beginEventPhase(PortletRequest request = " + request + ")", "Method Ended");
	}

	/**
	 * Not in use, but must be implemented for this class to be EventPhaseListener.
	 * @param request PortletRequest
	 */
	public void endEventPhase(PortletRequest request) {

	}
	
	/**
	 * This method registers the incoming and outgoing instance information properties,
	 * when no properties are registered yet.
	 * @param request PortletRequest
	 */
	private void registerPropertiesIfNecessary(PortletRequest request) throws PropertyBrokerServiceException, InvalidPropertyException{
		PortletSettings portletSettings	= request.getPortletSettings();
		
		Property[] properties = fPropBroker.getProperties(request, portletSettings);
		// Properties are registered only when none exist yet, so repeated event phases do not
		// register them twice.
		if ((properties == null) || (properties.length == 0)) {
			getPortletConfig().getContext();
			Property[]	customProperties	= new Property[2];

			customProperties[0] = PropertyFactory.createProperty(portletSettings);
			// The names "Instance Information - OUT" and "Instance Information - IN" must match
			// the names that changeProperty and setProperties look up. Both properties carry a
			// HashMap of type "MCInfo".
			customProperties[0].setName("Instance Information - OUT");
			customProperties[0].setDirection(42);
			customProperties[0].setType("MCInfo");
			customProperties[0].setClassname("HashMap");
			customProperties[0].setNamespace("com.ibm.wbimonitor.dashboard.client");

			customProperties[1] = PropertyFactory.createProperty(portletSettings);
			customProperties[1].setName("Instance Information - IN");
			customProperties[1].setDirection(41);
			customProperties[1].setType("MCInfo");
			customProperties[1].setClassname("HashMap");
			customProperties[1].setNamespace("com.ibm.wbimonitor.dashboard.client");
			

			fPropBroker.registerProperties(request, portletSettings, customProperties);
		}
	}

	/**
	 * This method publishes the given monitoring context through the outgoing property.
	 * @param req PortletRequest
	 * @param mcDefinitionKey - monitoring context definition key
	 * @param mcInstanceId - monitoring context instance id
	 * @throws DashboardException
	 */
	private void changeProperty(PortletRequest req, String mcDefinitionKey, String mcInstanceId) throws DashboardException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "changeProperty(PortletRequest request = " + req + ", String mcName = " + mcDefinitionKey + ", String mcIID = " + mcInstanceId + ")", "Method Started");
		try{
			// First we must retrieve the portlet settings for the wire origin page
			PortletSettings		srcSettings	= req.getPortletSettings();

			// Then we retrieve all properties for all portlets on this page
			Property[] properties = fPropBroker.getProperties(req, srcSettings);
			// One slot is enough because only the outgoing property is sent. If several properties
			// share that name, the last one found fills the slot.
			PropertyValue[] sendProps = new PropertyValue[1];

			for (int i = 0; i < properties.length; i++) {
				if (properties[i].getName().equals("Instance Information - OUT")) {
					HashMap map = new HashMap();
					// These map keys must match the keys read in setProperties.
					map.put("MonitoringContextDefinitionKey", mcDefinitionKey);
					map.put("MonitoringContextIdKey", mcInstanceId);
					sendProps[0] = PropertyFactory.createPropertyValue(properties[i], map);
				}
			}
			// Finally we fire all the properties
			fPropBroker.changedProperties(req, this.getPortletConfig(), sendProps);
		}
		catch(PropertyBrokerServiceException e){
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "changeProperty(PortletRequest request = " + req + ", String mcName = " + mcDefinitionKey + ", String mcIID = " + mcInstanceId + ")", "view.excpetion.changeProperty", e);
			throw new DashboardException("view.excpetion.changeProperty", e);
		}
		catch(IllegalStateException e){
			// An IllegalStateException from the broker is reported with the same message key as a
			// broker failure.
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "changeProperty(PortletRequest request = " + req + ", String mcName = " + mcDefinitionKey + ", String mcIID = " + mcInstanceId + ")", "view.excpetion.changeProperty", e);
			throw new DashboardException("view.excpetion.changeProperty", e);
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "changeProperty(PortletRequest request = " + req + ", String mcName = " + mcDefinitionKey + ", String mcIID = " + mcInstanceId + ")", "Method Ended");
	}
	
	
    /**
     * This method is responsible for rendering the Edit mode of the portlet.
     */
    public void doEdit(PortletRequest req, PortletResponse resp) throws PortletException, IOException{
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doEdit(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Started");

		String target = null;
		
		try{
		    ResourceBundle resourceBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_resource", req.getLocale() );
	    	
	    	
	    	PortletSession session = req.getPortletSession();
	    	// try to find the destination jsp in the session. If 
	    	// such doesn't exist - the user in the edit mode
	    	// for the first time.
	    	target = (String)session.getAttribute( "_destinationJsp_" );
	    	if( target == null ) {
	    		// this is the first time the portlet is run in edit mode
                String myTarget = "/monitor/config_data.jsp";
                HashMap settings = getViewConfiguration( req );
                
                if( settings == null ){
                    // if settings is null, it means the portlet requeres configuration.
                    resp.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
                    target = "/monitor/config_measures.jsp";
                    session.setAttribute( "_destinationJsp_", target );
                    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doEdit(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Ended");
                    return;
                }
                else{
                    // if settings isn't null, it means the portlet is ready for edit.
                    initializeMeasuresConfigStep(req, resourceBundle);
                    target = "/monitor/config_measures.jsp";
                }
	    	} 
		    else if( target.equals("/monitor/config_measures.jsp")){
		    	initializeMeasuresConfigStep(req, resourceBundle);
		    }
		    else if( target.equals("/monitor/config_filter.jsp") ) {
		    	initializeFilterConfigStep(req, resourceBundle);
		    }
		    else if( target.equals("/monitor/config_preview.jsp") ) {
		    	initializePreviewConfigStep(req, resourceBundle, ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message", req.getLocale() ));
		    }
		    else if( target.equals("/util/error.jsp") ){
		    	// do nothing, just forward to the error page.
		    }
		    else{
                String myTarget = "/monitor/config_data.jsp";
                HashMap settings = getViewConfiguration( req );
                
                if( settings == null ){
                    // if settings is null, it means the portlet requeres configuration.
                    resp.getWriter().println(resourceBundle.getString("view.instruction.noConfig"));
                    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doEdit(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Ended");
                    return;
                }
                else{
                    // if settings isn't null, it means the portlet is ready for edit.
                    initializeMeasuresConfigStep(req, resourceBundle);
                    target = "/monitor/config_measures.jsp";
                }
		    }
		    // save the target jsp (could be same or new) into the session attribute
		    session.setAttribute( "_destinationJsp_", target );
			forward( target, req, resp );
			
		} catch (DashboardException e) {
			// * If any DashboardException occurs, set it as an jsp attribute, and
			// * forward to the error jsp.
			req.setAttribute("exception", e);
			forward( "/util/error.jsp", req, resp );
		}
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "doEdit(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ")", "Method Ended");
    }

    /**
     * This is a helper method that is responsible for getting the message bundle base name.
     * @return String - base name of the message bundle.
     */
	public String getMessageBundleBaseName() {
		// This must stay the same base name that the logger and the message bundles in this class
		// use.
		return "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message";
	}
	
	/**
	 * This method is resposible for verifying the selected observation model, monitoring context and measures
	 * exist in the database.
	 * @param req - portlet request
	 * @throws DashboardException
	 *
	 */
	private void validateConfiguration(PortletRequest req) throws DashboardException{
		MonitorConfigBean config = (MonitorConfigBean)req.getPortletSession().getAttribute("monitorConfigBean");
		ResourceBundle messageBundle = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message", req.getLocale());
		long omId = config.getSelectedOMId();
		RepositoryHandler repositoryHandler = getRepositoryHandler(req);
		// Only a non-negative model id is checked. The checks run in the order model, then
		// context, then measures, and only the first missing level is reported and invalidated.
		if(omId>=0){
			if(observationModelExist(omId, repositoryHandler )){
				// The context check passes a one-element array. A null or empty result means that
				// every id exists.
				Long[] nonExistingContexts = monitorContextExist(new long[]{config.getSelectedContextId()}, repositoryHandler);
				if( nonExistingContexts != null && nonExistingContexts.length>0 ){
					Formatter formatter = getFormatter(req);
					String line1 = messageBundle.getString("view.exception.warning.contextDeleted");
					// The warning text uses the context name as the config holds it before
					// invalidateMC runs.
					MessageBean messageBean = new MessageBean(formatter.formatMessage(line1, config.getSelectedContextName()));
					req.setAttribute( "messageBean", messageBean);	
					config.invalidateMC();
				}
				else{
					Long[] measuresNotExists = metricExist(config.getSelectedContextId(), config.getSelectedMeasuresIds(), repositoryHandler);
					if( measuresNotExists != null && measuresNotExists.length>0 ){
						// The missing names are joined one per line behind a leading newline; for
						// example, Cost and Duration give "\nCost\nDuration\n".
						String measureStrings = "\n";
						// Names are looked up before invalidateMeasures runs on the same ids.
						MeasureConfig[] configs = config.getMeasuresOfIDs(measuresNotExists);
						
						for(int i=0;i<configs.length;i++){
							measureStrings = measureStrings + configs[i].getName();
							measureStrings = measureStrings + "\n";
						}
						Formatter formatter = getFormatter(req);
						String line1 = messageBundle.getString("view.exception.warning.metricDeleted");
						MessageBean messageBean = new MessageBean(formatter.formatMessage(messageBundle.getString("view.exception.warning.metricDeleted"), measureStrings));
						req.setAttribute( "messageBean", messageBean );		
						config.invalidateMeasures(measuresNotExists);
					}
				}
			}
			else{
				Formatter formatter = getFormatter(req);
				String line1 = messageBundle.getString("view.exception.warning.omDeleted");
				MessageBean messageBean = new MessageBean(formatter.formatMessage(line1, config.getSelectedOMName()));
				req.setAttribute( "messageBean", messageBean );	
				config.invalidateOM();
			}
		}
	}

	
	/**
	 * This method checks if the given observation model exists
	 * @param omId - observation model id
	 * @param repositoryHandler RepositoryHandler
	 * @return boolean	
	 * @throws DashboardException	
	 **/
	private boolean observationModelExist(long omId, RepositoryHandler repositoryHandler) throws DashboardException{

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "observationModelExist(long omId = " + omId + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Started");
		
		try{
			boolean result = repositoryHandler.observationModelExist(omId);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "observationModelExist(long omId = " + omId + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Ended - return value = " + result);
			return result;	
		}
		catch(ServicesDatabaseException e){
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "observationModelExist(long omId = " + omId + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Exception Occured", e);						
			// Database failures are wrapped in DashboardException, which the calling handlers turn
			// into the error page.
			throw new DashboardException("view.exception.omExistServicesError", e);
		}

	}

	/**
	 * This method checks if the given monitor contexts exist
	 * @param mcIds - monitoring context ids
	 * @param repositoryHandler RepositoryHandler
	 * @return Long[] - list of non existing monitor contexts
	 * @throws DashboardException
	 **/
	private Long[] monitorContextExist(long[] mcIds, RepositoryHandler repositoryHandler) throws DashboardException{

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "monitorContextExist(long[] contexts = " + mcIds + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Started");

		try{
			Long[] result = repositoryHandler.monitorContextExist(mcIds);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "monitorContextExist(long[] contexts = " + mcIds + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Ended - return value = " + result);
			return result;	
		}
		catch(ServicesDatabaseException e){
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "monitorContextExist(long[] contexts = " + mcIds + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Exception Occured", e);
			throw new DashboardException("view.exception.contextExistServicesError", e);
		}

	}
	
	/**
	 * This method checks if the given measures exist
	 * @param mcId - monitoring context id
	 * @param metrics - measure ids
	 * @param repositoryHandler RepositoryHandler
	 * @return Long[] - list of non existing measures
	 * @throws DashboardException
	 **/
	private Long[] metricExist(long mcId, long[] metrics, RepositoryHandler repositoryHandler) throws DashboardException{

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "metricExist(long mcId = " + mcId + ", long[] metrics = " + metrics + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Started");
		
		try{
			Long[] result = repositoryHandler.metricExist(mcId, metrics);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, thisClass, "metricExist(long mcId = " + mcId + ", long[] metrics = " + metrics + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Ended - return value = " + result);
			return result;	
		}
		catch(ServicesDatabaseException e){
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, thisClass, "metricExist(long mcId = " + mcId + ", long[] metrics = " + metrics + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Exception Occured", e);						
			// Database failures here are reported with the same message key as the context check.
			throw new DashboardException("view.exception.contextExistServicesError", e);
		}
	}
}
