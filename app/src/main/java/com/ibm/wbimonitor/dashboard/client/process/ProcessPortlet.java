/*
 * Renders a process diagram whose activities are colored by status for a chosen monitoring
 * context, and runs a two-step configuration wizard for picking an observation model and a
 * context. The render methods doView and doConfigure read the session attribute
 * sessionDestinationJsp to choose a JSP. The action handlers and the property-broker callback
 * setProperties write that attribute, so each action sets up what the next render shows. The
 * session beans sessionViewBean and sessionConfigBean carry view and wizard state across requests,
 * while the fields fURI and fRuntimeHandler are set during rendering and later read by
 * prepareProcessDiagram to build a DiagramFormatter. Wired instance information switches the view
 * bean into C2A mode, which shows one process instance until the user goes back or saves a
 * configuration.
 */
package com.ibm.wbimonitor.dashboard.client.process;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.InformationBean;
import com.ibm.wbimonitor.dashboard.client.util.MessageBean;
import com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTree;
import com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean;
import com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeWithCheckbox;
import com.ibm.wbimonitor.dashboard.client.util.OMsTree;
import com.ibm.wbimonitor.dashboard.client.util.OMsTreeDataBean;
import com.ibm.wbimonitor.dashboard.services.ContextNotValidException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wps.pb.portlet.PropertyListener;
import com.ibm.wps.pb.property.Property;
import com.ibm.wps.pb.property.PropertyFactory;
import com.ibm.wps.pb.property.PropertyValue;
import com.ibm.wps.pb.service.PropertyBrokerService;
import com.ibm.wps.pb.service.PropertyBrokerServiceException;
import com.ibm.wps.portlet.event.EventPhaseListener;

import java.io.IOException;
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
import org.apache.jetspeed.portlet.PortletURI;
import org.apache.jetspeed.portlet.PortletWindow;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;
import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

/**
* The primary goal of this portlet is to display a process diagram
* that contains colored activities denoting the status of a Process 
* or SubProcess instances in a Monintoring Context. We will call this feature the View mode.
*
* It also allows the user to select a MonitoringContext. The portlet allows the user to
* select a version of the Process/SubProcess and highlights the status of 
* Process/SubProcess instances in the selected version as colored activities 
* on the process diagram. We will call this feature the Config mode.
* 
*/
public class ProcessPortlet extends BasePortlet implements ActionListener, ProcessConstants, PropertyListener, EventPhaseListener
{
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * The logger is bound to the same resource bundle that getMessageBundleBaseName returns, so
     * message keys passed as log messages, such as view.exception.notFoundMCC2AEnter, are resolved
     * from that bundle when records are formatted.
     */
    private static Logger fLogger = Logger.getLogger(ProcessPortlet.class.getName(),
                                                     "com.ibm.wbimonitor.dashboard.client.i18n.process_message");

    /**
     * Looked up once in initConcrete and used only by registerPropertiesIfNecessary during the
     * event phase; it is never null after a successful init, because a failed lookup aborts
     * initialization.
     */
    private PropertyBrokerService fPropBroker;
    /**
     * Replaced on every view and configure render and handed to each DiagramFormatter, so diagrams
     * built in the action phase, such as drill-downs, use the URI from the most recent render.
     */
    private PortletURI fURI;

    /**
     * Set by doView only in the branches that reload the configuration, and by doConfigure on
     * every render; prepareProcessDiagram passes it to DiagramFormatter, so a diagram can only be
     * built after at least one of those renders.
     */
    private RuntimeHandler fRuntimeHandler;

    
 /**
     * @see com.ibm.wbimonitor.dashboard.client.BasePortlet#initConcrete(PortletSettings)
     */
    public void initConcrete(PortletSettings settings) throws UnavailableException
    {
        // Both lookup failures are logged and turned into UnavailableException, so initialization
        // fails instead of leaving the portlet without a property broker for the event phase.
        try
        {
            fPropBroker = (PropertyBrokerService) getPortletConfig().getContext().getService(
                                                                     PropertyBrokerService.class);
        }
        catch (PortletServiceUnavailableException e)
        {            
            if (fLogger.isLoggable(WsLevel.SEVERE)){
            	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "initConcrete(PortletSettings settings = "+settings+")", "Exception Occured", e);
            }
            
            // Only the localized message of the service exception is carried into
            // UnavailableException; the stack trace survives only in the SEVERE log entry above.
            throw new UnavailableException(e.getLocalizedMessage());
        }
        catch (PortletServiceNotFoundException e)
        {
            if (fLogger.isLoggable(WsLevel.SEVERE)){
            	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "initConcrete(PortletSettings settings = "+settings+")", "Exception Occured", e);
            }
            
            throw new UnavailableException(e.getLocalizedMessage());
        }
    }

    /**
    * Precondition:  new View() is not called yet OR
    * current view mode is View() OR
    * current view mode is C2ATransfer
    */
    public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "doView(PortletRequest request = "+request+", PortletResponse response = "+response+")", "Method Started");
        }
        
        try
        {
            // A fresh render URI is stored before anything else, so every diagram built during
            // this render, and any later drill-down action, links back through the current URI.
            fURI = response.createURI();
            
            PortletSession portletSession = request.getPortletSession();
            // The destination left by the last action or render decides the branch below; null
            // means nothing has been rendered or acted on yet in this portlet session.
            String destinationJsp = (String) portletSession.getAttribute("sessionDestinationJsp");
            boolean needDiagramUpdate = false;
            
            //Get the resource bundle for the locale
            ResourceBundle resource = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.process_resource", request.getLocale());
            
            //Determine jsp file to go to according to the current view mode
            if (destinationJsp == null){
                // When no view configuration has been saved, only the localized instruction text
                // is written and the method returns without forwarding to any JSP or touching the
                // session destination.
                if (this.getViewConfiguration(request)==null){
                	response.getWriter().println(resource.getString("view.instruction.noConfig"));
                    
                    if (fLogger.isLoggable(WsLevel.FINER)){
                        fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "doView(PortletRequest request = "+request+", PortletResponse response = "+response+")", "Method Ended");
                    }
                    
                    return;
                }
                
                // The runtime handler is refreshed only when the configuration is reloaded; the
                // view.jsp branch further down relies on the handler stored by an earlier render.
                fRuntimeHandler = getRuntimeHandler(request);
                
                // Passing false builds a config bean from the saved settings; a deleted
                // observation model or context throws DashboardException here, which skips the
                // rest and forwards to the error JSP through the catch below.
                validateConfiguration(request, false);

                needDiagramUpdate = true;
                destinationJsp = "/process/view.jsp";
            }else if (destinationJsp.equals("/process/view.jsp")){
                // Repeated view renders rebuild the diagram each time, so activity colors follow
                // the current runtime data instead of a cached picture.
                needDiagramUpdate = true;
            }else if (destinationJsp.equals("/util/error.jsp")){
                // no need to update anything
            }else if (destinationJsp.equals("inDrillDown")){
                //the diagram was already prepared by the drill-down action
                needDiagramUpdate = false;
                // inDrillDown is a marker written by handleViewActions after it has already built
                // the subprocess diagram; it is mapped back to view.jsp and stored that way at the
                // end, so the following render takes the view.jsp branch and rebuilds from the
                // saved settings.
                destinationJsp = "/process/view.jsp";
            }else{
                // Any other stored destination, for example a configuration JSP left behind when
                // the user returns from configure mode, is treated like a first render: the
                // configuration is checked again and the diagram is rebuilt.
                if (this.getViewConfiguration(request)==null){
                	response.getWriter().println(resource.getString("view.instruction.noConfig"));
                    
                    if (fLogger.isLoggable(WsLevel.FINER)){
                        fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "doView(PortletRequest request = "+request+", PortletResponse response = "+response+")", "Method Ended");
                    }
                    
                    return;
                }
                
                fRuntimeHandler = getRuntimeHandler(request);
                
                validateConfiguration(request, false);
                
                //update the diagram
                destinationJsp = "/process/view.jsp";
                needDiagramUpdate = true;
            }

            // The view bean is created lazily and kept in the session so that C2A state set by
            // enterC2AMode during the event phase is still present when this render builds the
            // diagram.
            ProcessViewBean viewBean = (ProcessViewBean) portletSession.getAttribute("sessionViewBean");
            if (viewBean == null)
            {
                viewBean = new ProcessViewBean();
                portletSession.setAttribute("sessionViewBean", viewBean);
            }
            
            viewBean.setDIVWidth("100%");
            
            //set DIVHeight to full height for portlet maximized mode
            if(request.getWindow().getWindowState().equals(PortletWindow.State.MAXIMIZED)){
            	viewBean.setDIVHeight("100%");
            }else
            	viewBean.setDIVHeight("500px");
            
            if (needDiagramUpdate)
            {
                PortletSettings settings = request.getPortletSettings();

                // Settings are stored as text; a missing or non-numeric SELECTED_MC_ID or
                // SELECTED_VERSION_ID makes parseLong throw NumberFormatException, which the
                // DashboardException handler below does not catch.
                long selectedMCId = Long.parseLong(settings.getAttribute("SELECTED_MC_ID"));
                long selectedVersionId = Long.parseLong(settings.getAttribute("SELECTED_VERSION_ID"));
                
                // Only the exact stored text true turns the information panel on; any other value,
                // including TRUE, turns it off.
                boolean isShowInfo = settings.getAttribute("isShowInfo").equals("true");

              //Preparing the DiagramViewBean
                if (portletSession.getAttribute("c2aMonitoringContextId")!=null && viewBean.isInC2AMode()){
                	viewBean.setSelectedContextId(Long.parseLong((String)portletSession.getAttribute("c2aMonitoringContextId")));
                }
                
                // The view overload of prepareProcessDiagram chooses between the general process
                // diagram and the single-instance diagram depending on the view bean's C2A state.
                prepareProcessDiagram(request, viewBean,selectedMCId,selectedVersionId,isShowInfo);
            }
            
            // An error page is shown only once: the destination is reset to view.jsp, so the next
            // render tries to rebuild the diagram instead of showing the same error again.
            if ("/util/error.jsp".equals(destinationJsp)){
                portletSession.setAttribute("sessionDestinationJsp", "/process/view.jsp");
            }else{
            	portletSession.setAttribute("sessionDestinationJsp", destinationJsp);
            }
            
            forward(destinationJsp, request, response);
        }
        catch (DashboardException e)
        {
            // Store the exception
            request.setAttribute("exception", e);
            // Any DashboardException from validation or diagram building is shown through the
            // error JSP, which reads the request attribute exception; on this path the stored
            // destination is left unchanged.
            forward("/util/error.jsp", request, response);
        }
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "doView(PortletRequest request = "+request+", PortletResponse response = "+response+")", "Method Ended");
        }
    }

    /**
    * Precondition:  new help() is not called yet OR current view mode is help
    */
    public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException
    {
        // Help mode has no state of its own and always shows the same static help page.
        forward("/help/process_help.jsp", request, response);
    }
  
    /**
    * Precondition:  new edit() is not called yet OR current view mode is edit
    */
    public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException
    {
        /* This method should not be invoked when "Edit" button is not available */
        
        return;
    }

    /**
    * Precondition:  new config() is not called yet OR current view mode is config
    */
    public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "doConfigure(PortletRequest req = "+request+", PortletResponse resp = "+response+")", "Method Started");
        }
        
        try
        {
            // As in doView, a new render URI is stored so the preview diagram and later
            // drill-downs in the wizard link back to the current render.
            fURI = response.createURI();
            
            // Unlike doView, the runtime handler is refreshed on every configure render, because
            // any step of the wizard may build a preview diagram.
            fRuntimeHandler = getRuntimeHandler(request);
            
            PortletSession portletSession = request.getPortletSession();
            // Dispatch on the stored destination: null starts the wizard, config_data rebuilds the
            // trees, preview and error are shown unchanged, and anything else, such as view.jsp
            // left from view mode, restarts the wizard at the data step.
            String destinationJsp = (String) portletSession.getAttribute("sessionDestinationJsp");
            if (destinationJsp == null){
                //target jsp is initialized and saved to session
                this.initializeDataConfigStep(request);
                destinationJsp = "/process/config_data.jsp";
            }else if (destinationJsp.equals("/process/config_data.jsp")){
                // Trees and the information bean live only in request attributes, so they are
                // rebuilt from the session config bean on every data-step render; this is how an
                // observation model chosen by handleOMSelectedAction shows up.
                this.initializeDataConfigStep(request);
            }else if (destinationJsp.equals("/process/config_preview.jsp") || destinationJsp.equals("/util/error.jsp")){
                // no need to update anything
            }else{
                // Falling through to the data step also creates the config bean from saved
                // settings if it has not been created yet.
                this.initializeDataConfigStep(request);
                //default
                destinationJsp = "/process/config_data.jsp";
            }
            
            // After an error the wizard restarts at the data step on the next render rather than
            // showing the error page again.
            if ("/util/error.jsp".equals(destinationJsp)){
                portletSession.setAttribute("sessionDestinationJsp", "/process/config_data.jsp");
            }else{
            	portletSession.setAttribute("sessionDestinationJsp", destinationJsp);
            }
                
            forward(destinationJsp, request, response);
        }
        catch (DashboardException e)
        {
            // Store the exception
            request.setAttribute("exception", e);
            // Errors from initializing the data step are shown once through the error JSP, which
            // reads the exception request attribute.
            forward("/util/error.jsp", request, response);
        }
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "doConfigure(PortletRequest req = "+request+", PortletResponse resp = "+response+")", "Method Ended");
        }
    }

    /**
     * Returns an empty array, so this portlet declares no portlet data attributes.
     */
    protected String[] getPortletDataAttributes()
    {
        // no portlet data needed
        return new String[] {};
    }

    /**
    * Precondition:  new config() is not called yet OR current view mode is config
    */
    public void handleConfigActions(ActionEvent event) throws PortletException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleConfigActions(ActionEvent event = "+event+")", "Method Started");
        }
        
        PortletRequest request = event.getRequest();
        PortletSession portletSession = request.getPortletSession();
        
        String actionString = null;

        try
        {
            // Action strings not matched below change nothing, and the stored destination keeps
            // whatever the previous request left there.
            actionString = event.getActionString();
            if (actionString.equals("action_update_contexts_tree"))
            {
                // Records the chosen observation model in the session config bean, then re-reads
                // the show-instruction checkbox so that value is not lost when the tree refresh
                // resubmits the form.
                handleOMSelectedAction(request);
                this.readConfiguration(request);
                portletSession.setAttribute("sessionDestinationJsp", "/process/config_data.jsp");
            }
            else if (actionString.equals("next_config_data"))
            {
                // Parses the selected context, builds the preview diagram and moves the wizard to
                // the preview page.
                readDataConfigStep(request);
                portletSession.setAttribute("sessionDestinationJsp", "/process/config_preview.jsp");
            }
            else if (actionString.equals("back_preview"))
            {
                // Going back rebuilds the trees and the information bean from the session config
                // bean, which still holds the selection made before the preview.
                initializeDataConfigStep(request);
                portletSession.setAttribute("sessionDestinationJsp", "/process/config_data.jsp");
            }
            else if (actionString.equals("config_finish"))
            {
                // Saves the settings (only in configure mode) and drops the session config bean;
                // no destination is set here, so the next render goes through the fallback branch
                // of its mode.
                handleSaveAction(request);
                
                //Leave C2A mode after the configuration has been saved
                ProcessViewBean viewBean = (ProcessViewBean) portletSession.getAttribute("sessionViewBean");
                // The view bean may be missing if the view was never rendered in this session, so
                // C2A mode is left only when a bean exists.
                if (viewBean!=null) {
                	viewBean.exitC2AMode();
                }
            }
            else if (actionString.equals("config_cancel"))
            {
                // Discards wizard edits without saving; the saved portlet settings stay as they
                // were.
                handleCancelAction(request);
            }
            else if (actionString.equals("drillDownAction"))
            {
                if (fLogger.isLoggable(WsLevel.INFO)){
                    fLogger.logp(WsLevel.INFO, "ProcessPortlet", "handleConfigActions(ActionEvent event = "+event+")", "drillDown >> processId >>"+request.getParameter("subprocess_id"));
                }
                // A drill-down in the preview uses the subprocess id from the request as the
                // context id together with the saved version id, and keeps the wizard on the
                // preview page.
                ProcessConfigBean diagramBean = (ProcessConfigBean) portletSession.getAttribute("sessionConfigBean");
                PortletSettings preferences = request.getPortletSettings();
                long selectedVersionId = Long.parseLong(preferences.getAttribute("SELECTED_VERSION_ID"));
                prepareProcessDiagram(request, diagramBean,Long.parseLong(request.getParameter("subprocess_id")), selectedVersionId);
                portletSession.setAttribute("sessionDestinationJsp", "/process/config_preview.jsp");
            }
            
        }
        catch (DashboardException e)
        {
            // Store the exception
            request.setAttribute("exception", e);
            // A failed step sends the next render to the error JSP; doConfigure then resets the
            // destination to the data step for the render after that.
            portletSession.setAttribute("sessionDestinationJsp", "/util/error.jsp");
        }
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleConfigActions(ActionEvent event = "+event+")", "Method Ended");
        }
    }

    /**
    * Precondition:  new edit() is not called yet OR current view mode is edit
    */
    public void handleEditActions(ActionEvent event) throws PortletException
    {
        /* This method should not be invoked when "Edit" button is not available */

        return;
    }

    /**
    * Precondition:  new VAction() is not called yet OR current view mode is view OR current view mode is C2ATransfer
    */
    public void handleViewActions(ActionEvent event) throws PortletException 
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleViewActions(ActionEvent event = "+event+")", "Method Started");
        }
        
        String actionString = event.getActionString();
        PortletRequest request = event.getRequest();
        PortletSession portletSession = request.getPortletSession();
        
        // Leaving the C2A transfer stores view.jsp and clears C2A mode, so the next render
        // rebuilds the general diagram from the saved settings.
        if (actionString.equals("backC2ATransfer"))
        {
            portletSession.setAttribute("sessionDestinationJsp", "/process/view.jsp");
            handleBackFromC2A(request);
        }
        else if (actionString.equals("drillDownAction"))
        {
            // The inDrillDown marker is stored before building so doView does not overwrite the
            // subprocess diagram prepared here; if building fails, the marker is replaced by the
            // error destination.
            portletSession.setAttribute("sessionDestinationJsp", "inDrillDown");
            if (fLogger.isLoggable(WsLevel.INFO)){
                fLogger.logp(WsLevel.INFO, "ProcessPortlet", "handleViewActions(ActionEvent event = "+event+")", "drillDown >> processId >>"+request.getParameter("subprocess_id"));
            }
            ProcessViewBean viewBean = (ProcessViewBean) portletSession.getAttribute("sessionViewBean");                       
            PortletSettings preferences = request.getPortletSettings();
            // These parses run before the try below, so a missing or non-numeric subprocess_id or
            // SELECTED_VERSION_ID is not routed to the error page by the handlers there.
            long subprocessId = Long.parseLong(request.getParameter("subprocess_id"));
            long selectedVersionId = Long.parseLong(preferences.getAttribute("SELECTED_VERSION_ID"));
            boolean isShowInfo = preferences.getAttribute("isShowInfo").equals("true");
            
            try{
	            // The selected context id is set first because in C2A mode prepareProcessDiagram
	            // reads it back from the bean, so a drill-down also moves the instance view to the
	            // subprocess context.
	            viewBean.setSelectedContextId(subprocessId);
	            prepareProcessDiagram(request, viewBean,subprocessId, selectedVersionId,isShowInfo);
            }catch (DashboardException e)
	        {
	            // Store the exception
	            request.setAttribute("exception", e);
	            portletSession.setAttribute("sessionDestinationJsp", "/util/error.jsp");
	        }catch (Exception e)
	        {
                // Unchecked exceptions thrown while building the diagram are routed to the error
                // page in the same way as DashboardException.
                request.setAttribute("exception", e);
                portletSession.setAttribute("sessionDestinationJsp", "/util/error.jsp");
	        }
        }
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleViewActions(ActionEvent event = "+event+")", "Method Ended");
        }
    }
    
    /**
     * Handle selecting an OM and initiate a refresh of the OM tree and display the monitoring contexts tree.
     * 
     * @exception DashboardException
     */
    private void handleOMSelectedAction(PortletRequest request) throws DashboardException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleOMSelectedAction(PortletRequest req = "+request+")", "Method Started");
        }
        
        PortletSession session = request.getPortletSession();
        
        // The observation model id and name arrive as request parameters from the OM tree; the id
        // must parse as a long.
        long newOMSelected = Long.parseLong(request.getParameter("request_oms_tree_om_id"));
        String newOMName = request.getParameter("request_oms_tree_om_name");
        
        ProcessConfigBean configBean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");
        
        // Updating the session bean makes the new observation model stick: the data-step render
        // that follows rebuilds the trees from this bean.
        configBean.setSelectedOMId(newOMSelected);
        configBean.setSelectedOMName(newOMName);

        OMsTree monitorOMTree = new OMsTree(new OMsTreeDataBean(configBean.getSelectedOMId(), getRepositoryHandler(request)));
        // The contexts tree is built for the newly chosen observation model but still receives the
        // bean's previously selected context id.
        MonitoringContextsTree monitoringContextsTree = new MonitoringContextsTree(new MonitoringContextsTreeDataBean(true, configBean.getSelectedOMId(), configBean.getSelectedContextId(), getRepositoryHandler(request)));

        // These request keys are the ones initializeDataConfigStep uses, so the JSP reads the
        // trees the same way whichever method built them.
        request.setAttribute("_monitorOMTree", monitorOMTree);
        request.setAttribute("_moniotirngContextsTree", monitoringContextsTree);
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleOMSelectedAction(PortletRequest req = "+request+")", "Method Ended");
        }
    }
    
    /**
     * Handle an config action to the initial config page, may be triggered by 
     * the User clicking <i>next</i> the Data Configuration (initial config) page.
     */
    private void initializeDataConfigStep(PortletRequest request) throws DashboardException{
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "initializeDataConfigStep(PortletRequest req = "+request+")", "Method Started");
        }
        
        PortletSession session =  request.getPortletSession();
        ProcessConfigBean configBean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");        
        
        // The first entry into the wizard copies the saved portlet settings into a new config
        // bean; it stays in the session until a save or cancel removes it, so edits survive across
        // wizard steps.
        if (configBean == null)
        {
            //This is the first time entry from View mode
            configBean = new ProcessConfigBean(getPortletSettings(request.getPortletSettings()));
            session.setAttribute("sessionConfigBean", configBean);
        }
        
        // Validating from the session turns a deleted observation model or context into a warning
        // message and an invalidated selection instead of an exception, so the user can pick a new
        // one.
        validateConfiguration(request, true);

        OMsTree monitorOMTree = new OMsTree(new OMsTreeDataBean(configBean.getSelectedOMId(), getRepositoryHandler(request)));
        // The data step uses the checkbox variant of the contexts tree, while
        // handleOMSelectedAction builds the plain MonitoringContextsTree under the same request
        // key.
        MonitoringContextsTreeWithCheckbox monitoringContextsTree = new MonitoringContextsTreeWithCheckbox(new MonitoringContextsTreeDataBean(true, configBean.getSelectedOMId(), configBean.getSelectedContextId(), getRepositoryHandler(request)));
        InformationBean informationBean = new InformationBean(request.getLocale());
        // The legend is always hidden in the wizard; the instruction text follows the bean's
        // show-info flag.
        informationBean.sethideLegend(true);
        informationBean.setShowInstruction(configBean.isShowInfo());
        
        request.setAttribute("_showInfo",informationBean);
        request.setAttribute("_moniotirngContextsTree", monitoringContextsTree);
        request.setAttribute("_monitorOMTree", monitorOMTree);
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "initializeDataConfigStep(PortletRequest req = "+request+")", "Method Ended");
        }
    }

    private void readConfiguration(PortletRequest request){
    	ProcessConfigBean configBean = (ProcessConfigBean) request.getPortletSession().getAttribute("sessionConfigBean");
    	
    	// An unchecked HTML checkbox submits no parameter, so the mere presence of showInstruction
    	// means checked and its absence means unchecked.
    	if (request.getParameter("showInstruction") != null)
    		configBean.setShowInfo(true);
    	else
    		configBean.setShowInfo(false);
    }
    
    /**
     * Handle a save action to the config page, may be triggered by the User clicking
     * <i>save</i> the process_config page.
     * 
     * @exception DashboardException
     * @exception AccessDeniedException
     */
    private void handleSaveAction(PortletRequest request) throws DashboardException, AccessDeniedException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleSaveAction(PortletRequest req = "+request+")", "Method Started");
        }
        
        PortletSession portletSession = request.getPortletSession();
        
        ProcessConfigBean configBean = (ProcessConfigBean) portletSession.getAttribute("sessionConfigBean");

        // The settings map is taken from the session bean, so it holds everything chosen across
        // the wizard steps, including the show-info flag.
        HashMap divView = configBean.getSettingsHashMap();
        
        // Settings are written only when the request is in configure mode; in any other mode the
        // edits are dropped when the bean is removed below.
        if (request.getMode().equals(Portlet.Mode.CONFIGURE))
        {
        	savePortletSettings(request, divView);
        }

        // Removing the bean makes the next wizard entry start again from the saved settings
        // instead of from stale edits.
        portletSession.removeAttribute("sessionConfigBean");
        
        request.setModeModifier(Portlet.ModeModifier.REQUESTED);
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleSaveAction(PortletRequest req = "+request+")", "Method Ended");
        }
    }

    /**
     * Handle a cancel action to the config page, may be triggered by the User clicking
     * <i>cancel</i> the process_config page.
     * 
     * @exception DashboardException
     * @exception AccessDeniedException
     */
    private void handleCancelAction(PortletRequest request) throws DashboardException, AccessDeniedException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleCancelAction(PortletRequest req = "+request+")", "Method Started");
        }
        
        PortletSession portletSession = request.getPortletSession();
        
        // Dropping the session bean discards every unsaved wizard edit; initializeDataConfigStep
        // recreates it from the saved settings on the next entry.
        portletSession.removeAttribute("sessionConfigBean");
        
        request.setModeModifier(Portlet.ModeModifier.REQUESTED);
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleCancelAction(PortletRequest req = "+request+")", "Method Ended");
        }
    }
    private void readDataConfigStep(PortletRequest request) throws DashboardException{
    	PortletSession session =  request.getPortletSession();
        
    	// The hidden input holds the context id and its name joined by #; for example 42#Orders
    	// gives id 42 and name Orders, and the value must contain at least two parts.
    	String selectedString = request.getParameter("mcsSelectedHiddenInput");
    	
    	String[] temp=null;
    	
    	temp = DashboardUtil.splitString(selectedString, "#");
    	
    	long selectedContextId=0;
    	String selectedContextName = "";
    	
    	selectedContextId=Long.parseLong(temp[0]);
    	selectedContextName=temp[1];
    	
    	// The preview always uses version 1 and stores that value in the bean.
    	long selectedVersionId = 1;   
    	
        ProcessConfigBean configBean = (ProcessConfigBean)session.getAttribute("sessionConfigBean");
        
        // The diagram is built before the selection is copied into the bean, so if building
        // throws, the bean keeps its previous context.
        prepareProcessDiagram(request, configBean,selectedContextId,selectedVersionId);
        	
    	configBean.setSelectedContextId(selectedContextId);
    	configBean.setSelectedContextName(selectedContextName);
    	configBean.setSelectedVersionId(selectedVersionId);
    	
    	// The show-instruction checkbox is read again because the data-step form is submitted with
    	// it.
    	this.readConfiguration(request);
    }
    
    /**
     * Register the private and shared property for the portlet, if necessary. 
     */
    private void registerPropertiesIfNecessary(PortletRequest request) throws PropertyBrokerServiceException
    {
        PortletSettings settings = request.getPortletSettings();
        // Properties are registered only when the broker has none for these settings, so repeated
        // event phases do not register duplicates.
        Property[] properties = fPropBroker.getProperties(request, settings);
        
        if (properties == null || properties.length == 0)
        {
            getPortletConfig().getContext();
            Property[] propertiesToRegister = new Property[1];

            // A single input property is registered; its name must equal the name that
            // setProperties checks, and its value is expected to be a HashMap.
            propertiesToRegister[0] = PropertyFactory.createProperty(settings);
            propertiesToRegister[0].setName("Instance Information - IN");
            propertiesToRegister[0].setDirection(41);
            propertiesToRegister[0].setType("MCInfo");
            propertiesToRegister[0].setClassname("HashMap");
            propertiesToRegister[0].setNamespace("com.ibm.wbimonitor.dashboard.client");
            
            fPropBroker.registerProperties(request, settings, propertiesToRegister);
        }
    }
    
    /**
     * Receives the wired instance information and enters C2A mode for the
     * monitoring context and instance it identifies.
     * 
     * @param request
     * @param properties
     */
    public void setProperties(PortletRequest request, PropertyValue[] properties)
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "Method Started");
        }
        
        try
        {
            String contextTBName = "";
            String instanceId = "";
            
            for (int i = 0; i < properties.length; i++)
            {
                PropertyValue property = properties[i];
                
                if (fLogger.isLoggable(WsLevel.FINEST)){
                    fLogger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "ProcessPortlet :  Property Changed: Name: " + property.getProperty().getName() + " Value: " + property.getValue());
                }
                
                if (property.getProperty().getName().equals("Instance Information - IN") )
                {
                	// The wired value is a map whose MonitoringContextDefinitionKey entry names
                	// the context table and whose MonitoringContextIdKey entry holds the instance
                	// id; if several matching properties arrive, the last one wins.
                	HashMap hashMap = (HashMap) property.getValue();                	
                	contextTBName = (String)hashMap.get("MonitoringContextDefinitionKey");
                	instanceId = (String)hashMap.get("MonitoringContextIdKey");
                }
            }

            contextTBName = contextTBName.trim();
            instanceId = instanceId.trim();
            
            if (fLogger.isLoggable(WsLevel.INFO)){
                fLogger.logp(WsLevel.INFO, "ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", " contextTBName >>"+contextTBName);
            }
            
            if (fLogger.isLoggable(WsLevel.INFO)){
                fLogger.logp(WsLevel.INFO, "ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "instanceId = "+instanceId);
            }
            
            long mcId = 0;
            MonitorContextBean context;
            
            RepositoryHandler repHandler = this.getRepositoryHandler(request);
            
            try{
                // A context found by table name means the sender was a process-level monitoring
                // context; null means the table name may belong to an activity context, which is
                // handled in the else branch.
                context = repHandler.getMonitorContextByTBName(contextTBName);
                
                if (context != null){
                	//the c2a is entered from a monitoring context, instance id passed identifies the process instance
                    mcId = context.getId(); 
                   	// The context id is stored as text; doView parses it back and copies it into
                   	// the view bean only while the bean is in C2A mode.
                   	request.getPortletSession().setAttribute("c2aMonitoringContextId", String.valueOf(mcId));
                	
                    if (fLogger.isLoggable(WsLevel.INFO)){
                        fLogger.logp(WsLevel.INFO, "ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "mcId >>"+mcId);
                    }
                    
                    // The instance id must parse as a long; a NumberFormatException here is not
                    // caught by the DashboardException handler below.
                    long processInstanceId = Long.parseLong(instanceId);
                    
                    enterC2AMode(request ,processInstanceId , mcId);
                    
                }else{
                	//the c2a is entered from an activity monitoring context, instance id passed identifies the activity instance
                	MonitorContextBean parentContext = repHandler.getMonitoringContextByActivityTbName(contextTBName);
                	if (parentContext != null){
                		// For an activity context, the runtime maps the activity instance to its
                		// parent process instance, so C2A mode always shows a process instance
                		// under the parent context.
                		long processInstanceId = this.getRuntimeHandler(request).getActivityInstanceParentId(contextTBName, Long.parseLong(instanceId));
                		enterC2AMode(request,processInstanceId,parentContext.getId());
                	}else{                		
                        // monitor context not found for the selected monitor context definition
                        Object args[] = new Object[] {contextTBName};
                        // A table name that matches neither a process nor an activity context
                        // becomes a not-found error carrying that table name.
                        DashboardException de = new DashboardException("view.exception.notFoundMCC2AEnter", args);
                        
                        if (fLogger.isLoggable(WsLevel.SEVERE)){
                        	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "view.exception.notFoundMCC2AEnter", args);
                        	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "", de);
                        }
                        
                        throw de;
                	}
                }
            }catch (ServicesDatabaseException sde){
                // failure to read data from Database
                Object args[] = new Object[] {contextTBName};
            	// Database failures during either lookup are wrapped with the original exception
            	// as the cause.
            	DashboardException de = new DashboardException("view.exception.servicesErrorC2AEnter", args, sde);
                
                if (fLogger.isLoggable(WsLevel.SEVERE)){
                	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "view.exception.servicesErrorC2AEnter", args);
                	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "", sde);
                }
                
                throw de;
            }catch (ContextNotValidException cnve){
            	// an invalid context is reported as a context not found
            	Object args[] = new Object[] {cnve.getContextName()};
            	// An invalid context is reported with the same not-found message, using the
            	// context name carried by the exception.
            	DashboardException de = new DashboardException("view.exception.notFoundMCC2AEnter", args);
                
                if (fLogger.isLoggable(WsLevel.SEVERE)){
                	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "view.exception.notFoundMCC2AEnter", args);
                	fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "", cnve);
                }
                
                throw de;            	
            }
        }
        catch (DashboardException e)
        {
            // Store the exception
            request.setAttribute("exception", e);
            // Errors raised during the event phase cannot be shown here, so the next render is
            // routed to the error JSP instead.
            request.getPortletSession().setAttribute("sessionDestinationJsp", "/util/error.jsp");
        }
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "setProperties(PortletRequest request = "+request+", PropertyValue[] properties = "+properties+")", "Method Ended");
        }
    }

    private void enterC2AMode(PortletRequest request, long processInstanceId, long mcId){
    	PortletSession session = request.getPortletSession();
    	ProcessViewBean viewBean = (ProcessViewBean) session.getAttribute("sessionViewBean");
    	
    	// If C2A arrives before the view has ever been rendered, the bean is created here so the
    	// instance ids have somewhere to live.
    	if (viewBean == null)
        {
    		//Entering C2A from Select Monitoring Context
            viewBean = new ProcessViewBean();
            session.setAttribute("sessionViewBean", viewBean);
        }
    	// The bean stores both ids; prepareProcessDiagram later reads getSelectedContextId and
    	// getInstanceId from it to draw the instance diagram.
    	viewBean.enterC2AMode(mcId, processInstanceId);
    	// view.jsp makes the next doView take the update branch, which rebuilds the diagram for
    	// this instance.
    	session.setAttribute("sessionDestinationJsp", "/process/view.jsp");
    }
    
    /**
     * Handles any actions before returning to <i>View</i> State from <i>C2A Transfer</i> state.
     */
    private void handleBackFromC2A(PortletRequest request)
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleBackFromC2A(PortletRequest req = "+request+")", "Method Started");
        }
        
        PortletSession session = request.getPortletSession();
        
        ProcessViewBean viewBean = (ProcessViewBean) session.getAttribute("sessionViewBean");

        // A missing view bean means C2A mode was never entered, so there is nothing to leave.
        if (viewBean != null)
        {
        	viewBean.exitC2AMode();
        }
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "handleBackFromC2A(PortletRequest req = "+request+")", "Method Ended");
        }
    }
    
    /**
     * Fills the view bean with an SVG diagram, its size, the context name and the show-info flag;
     * it can only run after a render has set fURI and fRuntimeHandler.
     */
    private void prepareProcessDiagram(PortletRequest request, ProcessViewBean viewBean,long mcId,long versionId,boolean isShowInfo) throws DashboardException{
    	if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessViewBean bean = "+viewBean+", long mcId = "+mcId+", long versionId = "+versionId+")", "Method Started");
        }
    	
    	// Outside C2A mode the diagram for mcId is requested with the fixed value 1 as its last
    	// argument.
    	long processInstanceId = 1;
    	
    	DiagramFormatter formatter = new DiagramFormatter(request.getLocale(),this.fRuntimeHandler, this.fURI);
    	
    	if (!viewBean.isInC2AMode()){
    		viewBean.setSVGDiagram(formatter.getProcessDiagram(request, this.getFormatter(request), mcId, processInstanceId));
    	}else{
    		// In C2A mode the bean's context overrides mcId, and the name lookup below uses it
    		// too; for example, settings context 5 with C2A context 9 gives the diagram and name
    		// of context 9.
    		mcId = viewBean.getSelectedContextId();
    		viewBean.setSVGDiagram(formatter.getProcessInstanceDiagram(request, this.getFormatter(request), mcId, viewBean.getInstanceId()));
    		if (fLogger.isLoggable(WsLevel.INFO)){
                fLogger.logp(WsLevel.INFO, "ProcessPortlet", "prepareProcessDiagram(ProcessViewBean bean = "+viewBean+", long mcId = "+mcId+", long versionId = "+processInstanceId+", boolean showInfo = "+isShowInfo+")", "getInstanceId() >>" + viewBean.getInstanceId());
    		}
    	}
    	    	
        // The width and height are read from the same formatter instance that produced the
        // diagram.
        viewBean.setDiagramWidth(formatter.getDiagramWidth());
        viewBean.setDiagramHeight(formatter.getDiagramHeight());
    	
    	// If the context cannot be read, getProcessName throws DashboardException, so the bean
    	// keeps the new diagram but the caller goes to the error page.
    	viewBean.setSelectedContextName(getProcessName(getRepositoryHandler(request),mcId));
        
        viewBean.setShowInfo(isShowInfo);
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessViewBean bean = "+viewBean+", long mcId = "+mcId+", long versionId = "+processInstanceId+")", "Method Ended");
        }
    }
    
    /**
     * Prepares the diagram to be shown in the config preview page.
     */
    
    private void prepareProcessDiagram(PortletRequest request, ProcessConfigBean bean,long mcId,long versionId) throws DashboardException{
    	if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessConfigBean bean = "+bean+", long mcId = "+mcId+", long versionId = "+versionId+")", "Method Started");
        }
    	
    	// The config preview has no C2A branch: it always draws the diagram for the given context
    	// id and version id.
    	DiagramFormatter formatter = new DiagramFormatter(request.getLocale(),this.fRuntimeHandler, this.fURI);
    	bean.setSVGDiagram(formatter.getProcessDiagram(request, this.getFormatter(request),mcId, versionId));
    	bean.setDiagramWidth(formatter.getDiagramWidth());
    	bean.setDiagramHeight(formatter.getDiagramHeight());
    	// The preview shows the context's repository name, looked up the same way as in the view
    	// overload.
    	bean.setSelectedContextName(getProcessName(getRepositoryHandler(request),mcId));
    	
    	if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessConfigBean bean = "+bean+", long mcId = "+mcId+", long versionId = "+versionId+")", "Method Ended");
        }
    }
    
    public String getProcessName(RepositoryHandler repHandler, long elementId) throws DashboardException{
    	
    	String processName = "null";
    	
		try {
			// A database failure while reading the context is reported as a deleted context.
			processName = repHandler.getMonitorContext(elementId).getName();
		} catch (ServicesDatabaseException re) {
			throw new DashboardException("view.exception.contextDeleted", re);
		}
		
    	return processName;
    }
    
    
 /**
     * The beginEventPhase method allows the portlet to begin the Event phase of its life cycle. Registers the
     * portlet properties with the Property Broker if they are not registered yet.
     * 
     * @param request
     */
    public void beginEventPhase(PortletRequest request)
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "beginEventPhase(PortletRequest request = "+request+")", "Method Started");
        }
        
        try
        {
            // Registration failures are logged and swallowed so the event phase continues; because
            // registration only happens when no properties exist, it is tried again in the next
            // event phase.
            registerPropertiesIfNecessary(request);
        }
        catch (Exception e)
        {
            if (fLogger.isLoggable(WsLevel.SEVERE)){
                fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "beginEventPhase(PortletRequest request = "+request+")", "view.exception.registerProperties", e);
            }
        }
        
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "beginEventPhase(PortletRequest request = "+request+")", "Method Ended");
        }
    }

  /**
     * The endEventPhase method allows the portlet to end the Event phase of its life cycle.
     * 
     * @param request
     */
    public void endEventPhase(PortletRequest request)
    { /* no processing necessary */ }
    
    /**
     * validate the portlet current configuration, stores validation warning message into requestMessageBean.
     * 
     * @param request
     * @param fromSession indicates if the configBean shuld be retreived from session or request portlet settings.
     * 
     * @exception DashboardException
     */
    private void validateConfiguration(PortletRequest request, boolean fromSession) throws DashboardException
    {
        
        PortletSession session =  request.getPortletSession();
        
        ProcessConfigBean configBean = null;
        
        // The message bundle supplies the warning text that is shown in config mode when the
        // selected model or context is gone.
        ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.process_message", request.getLocale());
        
        
        // Config mode checks the session bean, which may hold unsaved edits, while view mode
        // checks a fresh bean built from the saved view configuration.
        if (fromSession)
        {
            // OM and Contexts are validated in config mode
            configBean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");
        }
        else
        {
            // validate the current configuration, this version is used only in view mode
            configBean = new ProcessConfigBean(getViewConfiguration(request));
        }
        
        long omId = configBean.getSelectedOMId();

        RepositoryHandler repositoryHandler = getRepositoryHandler(request);
        
        // -1 marks an observation model that was never assigned, so there is nothing to check.
        if (omId == -1L)
        {
            // no observation model assigned in the portlet settings
            return;
        }

        if (observationModelExist(omId, repositoryHandler))
        {
            // the OM still exists in the repository, ok
            long[] contextsId = new long[] { configBean.getSelectedContextId()};
            Long[] duplicateContextsId = monitorContextExist(contextsId, repositoryHandler);

            // A non-empty result from monitorContextExist is treated as the selected context being
            // gone from the repository.
            if (duplicateContextsId != null && duplicateContextsId.length > 0)
            {
                // the monitor contexts no longer exists in repository
                Formatter formatter;

                // In view mode the missing context is an error, so doView shows the error page
                // instead of a diagram.
                if (!fromSession)
                {
                    // throw an exception to stay in view mode when warning exists
                    Object[] arguments = new Object[] { configBean.getSelectedContextName()};
                    DashboardException e = new DashboardException("view.exception.warning.contextDeleted", arguments);
                    
                    if (fLogger.isLoggable(WsLevel.SEVERE)){
                        fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "validateConfiguration(PortletRequest request = "+request+")", "view.exception.warning.contextDeleted", arguments);
                        fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "validateConfiguration(PortletRequest request = "+request+")", "", e);
                    }
                    
                    throw e;
                }
                
                formatter = getFormatter(request);
                
                // In config mode the warning is formatted with the context name, the context
                // selection is cleared and the message is handed to the JSP under
                // requestMessageBean.
                MessageBean warningBean = new MessageBean(formatter
                        .formatMessage(messages.getString("view.exception.warning.contextDeleted"), configBean.getSelectedContextName()));
                configBean.invalidateMC();
                request.setAttribute("requestMessageBean", warningBean);
            }
        }
        else
        {
            // the portlet already has monitor contexts selected but the observation model no longer exists in the repository

            if (!fromSession)
            {
                // throw an exception to stay in view mode when warning exists
                Object[] arguments = new Object[] { configBean.getSelectedOMName()};
                // In view mode a deleted observation model is an error carrying the stored model
                // name.
                DashboardException e = new DashboardException("view.exception.warning.omDeleted", arguments);
                
                if (fLogger.isLoggable(WsLevel.SEVERE)){
                    fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "validateConfiguration(PortletRequest request = "+request+")", "view.exception.warning.omDeleted", arguments);
                    fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "validateConfiguration(PortletRequest request = "+request+")", "", e);
                }
                
                throw e;
            }

            Formatter formatter = getFormatter(request);
            
            MessageBean warningBean = new MessageBean(formatter
                    .formatMessage(messages.getString("view.exception.warning.omDeleted"), configBean.getSelectedOMName()));
            // In config mode the model selection is cleared so the user must choose a model again,
            // and the warning goes to requestMessageBean.
            configBean.invalidateOM();
            request.setAttribute("requestMessageBean", warningBean);
        }
    }
    
    /**
     * Checks if a ObservationModel with  such id still exists in Repository.
     * 
     * @param omId the WasObservationModel id.
     * @exception DashboardException
     */
    private boolean observationModelExist(long omId, RepositoryHandler repositoryHandler) throws DashboardException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "observationModelExist(long omId = "+omId+", RepositoryHandler repositoryHandler = "+repositoryHandler+")", "Method Started");
        }
        
        try
        {
            // Delegates to the repository; a database failure is logged and turned into
            // DashboardException with the omExistServicesError key.
            boolean observationModelExist = repositoryHandler.observationModelExist(omId);
            
            if (fLogger.isLoggable(WsLevel.FINER)){
                fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "observationModelExist(long omId = "+omId+", RepositoryHandler repositoryHandler = "+repositoryHandler+")", "Method Ended - return value = "+observationModelExist);
            }
            
            return observationModelExist;
        }
        catch (com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException e)
        {
            if (fLogger.isLoggable(WsLevel.SEVERE)){
                fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "observationModelExist(long omId = "+omId+", RepositoryHandler repositoryHandler = "+repositoryHandler+")", "Exception Occured", e);
            }
            
            throw new DashboardException("view.exception.omExistServicesError", e);
        }
    }


    /**
     * Checks if a list of MonitorContexts still exists in Repository.
     * 
     * @param contexts list of MonitorContext ids to check.
     * @return Long[] the duplicated Monitor Contexts.
     * @exception DashboardException
     */
    private Long[] monitorContextExist(long[] contexts, RepositoryHandler repositoryHandler) throws DashboardException
    {
        if (fLogger.isLoggable(WsLevel.FINER)){
            fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "monitorContextExist(long[] contexts = "+contexts+", RepositoryHandler repositoryHandler = "+repositoryHandler+")", "Method Started");
        }
        
        try
        {
            // The repository's array is returned unchanged; validateConfiguration only checks
            // whether it is null or empty.
            Long[] existentContexts = repositoryHandler.monitorContextExist(contexts);
            
            if (fLogger.isLoggable(WsLevel.FINER)){
                fLogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "monitorContextExist(long[] contexts = "+contexts+", RepositoryHandler repositoryHandler = "+repositoryHandler+")", "Method Ended - return value = "+existentContexts);
            }
            
            return existentContexts;
        }
        catch (com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException e) 
        {
            if (fLogger.isLoggable(WsLevel.SEVERE)){
                fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.ProcessPortlet", "monitorContextExist(long[] contexts = "+contexts+", RepositoryHandler repositoryHandler = "+repositoryHandler+")", "Exception Occured", e);
            }
            
            throw new DashboardException("view.exception.contextExistServicesError", e);
        }
    }
    
    public String getMessageBundleBaseName()
    {
        // Same base name as the logger's bundle, so log messages and user messages share one
        // bundle.
        return "com.ibm.wbimonitor.dashboard.client.i18n.process_message";
    }
    
    /**
     * Lists the settings keys this portlet treats as saved attributes; isShowInfo is stored as
     * text and compared with true in doView.
     */
    public String[] getPortletSettingsAttributes()
    {
        // all save attributes
        return new String[] {"SELECTED_MC_ID", "SELECTED_MC_NAME", "SELECTED_OM_ID", "SELECTED_OM_NAME", "isShowInfo"};
    }
}
