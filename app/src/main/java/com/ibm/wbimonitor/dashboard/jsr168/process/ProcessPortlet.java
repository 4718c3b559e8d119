/*
 * Renders a process diagram in view mode, runs a two-step configure flow (choose data, then
 * preview), and handles view actions for C2A transfers, breadcrumb jumps and drill-down into
 * subprocesses. Action and render calls share state only through portlet session attributes.
 * "sessionDestinationJsp" picks the JSP each render forwards to, "sessionViewBean" and
 * "sessionConfigBean" hold what the pages show, "contextNavAL" and "contextNavIndex" hold a
 * navigation history of "name|contextId" strings, and "c2aMonitoringContextId" holds the context
 * received by a transfer. Action handlers only rewrite these attributes, and doView or doConfigure
 * read them when the following render request arrives. Diagram data comes from DiagramBean, built
 * with the repository and runtime handlers of a ProcessPortletManager cached in the session.
 */
package com.ibm.wbimonitor.dashboard.jsr168.process;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.wbimonitor.dashboard.jsr168.util.MessageBean;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.kpi.KpiContextBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.UnavailableException;
import javax.portlet.WindowState;

/** Process Portlet JSR168
 * 
 * <li>doView() - determines the JSP to forward to and renders the view.</li>
 * <li>renderViewDiagram() - resolves the context to display from the navigation history and prepares the diagram for display.</li>
 * <li>doConfigure() - initializes the configuration steps or prepares the preview diagram.</li>
 * <li>readDataConfigStep() - sets the selected version in the configBean.</li>
 * <li>handleSaveAction() - called when the 'save' configure button is clicked. Will, in turn, call savePortletPreferences().</li>
 * <li>handleCancelAction() - performs clean up done when the 'cancel' configure button is clicked.</li>
 * <li>handleViewActions() - used to handle actions like c2a actions or drilldown navigation actions.</li>
 * <li>handleConfigActions() - used to handle the 'next', 'back', 'save' and 'cancel' actions.</li>
 * <li>initializeDataConfigStep() - initializes the ModelsContainer model to fill in the first data
 * configure page when doConfigure() is called.</li>
 * 
 */
public class ProcessPortlet extends BaseJSR168Portlet implements ProcessConstants {
	public final static String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	/**
	 * Bound to the process_message bundle, the same base name getMessageBundleBaseName returns, so
	 * message strings passed to logp can be resolved as keys in that bundle.
	 */
	private static Logger fLogger  = Logger.getLogger(ProcessPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.process_message");

	/**
	 * Assigned only in init, from the service looked up through JNDI; it stays null until init has
	 * completed.
	 */
	private PropertyBrokerService fPropBroker = null;

    /**
     * Runs the base class initialisation first, then obtains the property broker service from its
     * JNDI-registered service home.
     */
    public void init(PortletConfig config) throws PortletException {
    	// Calls the super init function
    	super.init(config);
    	
	    try {
		    // An InitialContext with no environment uses the container's default naming context.
		    InitialContext context = new InitialContext();
		    PortletServiceHome psHome = 
		            (PortletServiceHome) context.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
		    // getPortletService can throw PortletException, which is handled by the second catch
		    // below.
		    fPropBroker = (PropertyBrokerService) psHome.getPortletService(PropertyBrokerService.class);
	    } catch (NamingException e) {
	        // Both failure paths record the exception, log it at SEVERE and rethrow it as
	        // UnavailableException, which per the portlet API tells the container this portlet
	        // cannot serve requests.
	        FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.init", "117", this);
	        if (fLogger.isLoggable(WsLevel.SEVERE)) {
	        	fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(),
					"init()", "Portlet Service Naming Exception Occured", e);
	        }
	        throw new UnavailableException(e.getLocalizedMessage());
	    } catch (PortletException e) {
	        FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.init", "130", this);
	        if (fLogger.isLoggable(WsLevel.SEVERE)) {
	        	fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(),
					"init()", "Exception Occured", e);
	        }
	        throw new UnavailableException(e.getLocalizedMessage());
	    }
    }
    
    /* (non-Javadoc)
 * @see com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
 */
public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
    	
    	// Chooses the JSP from sessionDestinationJsp, shows an instruction text instead when the
    	// portlet is unconfigured, fills the view bean through renderViewDiagram, and then
    	// forwards. Every destination except the error page is rewritten to view.jsp.
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"doView(RenderRequest request = " + request + ", RenderResponse response = " 
    			+ response + ")", "Method Started");
    	}
    	
    	// The content type must be set before getWriter is called, and both early exits below
    	// write through the writer.
    	response.setContentType(request.getResponseContentType());
    	
    	// The action URL and namespace are passed through renderViewDiagram to DiagramBean
    	// together with the context id.
    	PortletURL actionURL = response.createActionURL();
    	String namespace = response.getNamespace();
    	
    	PortletSession session = request.getPortletSession();
    	// The view bean is created on the first render and kept in the session, because
    	// handleViewActions and enterC2AMode read and update the same instance between renders.
    	ProcessViewBean bean = (ProcessViewBean) session.getAttribute("sessionViewBean");
    	
    	// caches a copy of the bean within session
		if(bean == null) {
			
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
	    			"doView(RenderRequest request = " + request + ", RenderResponse response = " 
	    			+ response + ")", "bean was null");
			}
			
			bean = new ProcessViewBean();
			session.setAttribute("sessionViewBean" , bean);
		}
    	
    	// The bundle is resolved for the request locale and supplies the
    	// "view.instruction.noConfig" text.
    	ResourceBundle messageBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.process_resource",request.getLocale());
		
		// Forward to correct JSP
		String destinationJSP = (String) session.getAttribute("sessionDestinationJsp");
		
		if (fLogger.isLoggable(WsLevel.FINEST)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"doView(RenderRequest request = " + request + ", RenderResponse response = " 
    			+ response + ")", "destinationJsp = " + destinationJSP);
		}
		
		// A null destination means this is the first render of the session, or handleCancelAction
		// has removed the attribute.
		if(destinationJSP == null) {
			// initial
			// clear the ProcessConfigBean from Session
	    	session.removeAttribute("sessionConfigBean");
			
			// No JSP is forwarded and sessionDestinationJsp stays null on this path, so every
			// later render repeats this check until more than one preference exists.
			if (getViewConfiguration(request).size() <= 1) {
				// at most one preference is set, so the portlet has not been configured
				response.getWriter().println(messageBundle.getString("view.instruction.noConfig"));
				
				if (fLogger.isLoggable(WsLevel.FINER)) {
		    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
		    			"doView(RenderRequest request = " + request + ", PortletResponse response = " 
		    			+ response + ")", "Method Ended");
				}
				
				return;
			}
			
			destinationJSP = "/process/jsp/html/view.jsp";
		}
		// "inDrillDown" is stored by the drill-down action and means the same page as view.jsp.
		if(destinationJSP.equals("/process/jsp/html/view.jsp") || destinationJSP.equals("inDrillDown")){
			// render view JSP with fetched data
			destinationJSP = "/process/jsp/html/view.jsp";
		}
		// Any destination other than the error page falls through here. For example,
		// config_preview.jsp left over from configure mode after a save is rendered as view.jsp.
		if (!destinationJSP.equals("/util/jsp/html/error.jsp")) {
			// any destination other than the error page
			
			// clear the ProcessConfigBean from Session
	    	session.removeAttribute("sessionConfigBean");
			
			// Unlike the initial check, this one only stops when there are no preferences at all,
			// so a stored view.jsp destination with one preference still renders the diagram.
			if (getViewConfiguration(request).isEmpty()) {
				response.getWriter().println(messageBundle.getString("view.instruction.noConfig"));
				
				if (fLogger.isLoggable(WsLevel.FINER)) {
		    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
		    			"doView(RenderRequest request = " + request + ", PortletResponse response = " 
		    			+ response + ")", "Method Ended");
				}
				
				return;
			}
			
			// render view JSP with fetched data
			destinationJSP = "/process/jsp/html/view.jsp";
		}
		
		// The width is fixed, while the height fills the window only when it is maximized and is
		// otherwise capped at 500px.
		bean.setDIVWidth("1500px");

		if (request.getWindowState().equals(WindowState.MAXIMIZED)){

			bean.setDIVHeight("100%");
		}
		else
		{
			bean.setDIVHeight("500px");

		}
		
		// renderViewDiagram throws only outside C2A mode; in C2A mode it flags the diagram as not
		// available and the view page is rendered anyway.
		try {
			renderViewDiagram(request, response, actionURL, namespace);
		} catch (DashboardException dbe) {
			destinationJSP = "/util/jsp/html/error.jsp";
		}
		
		// After an error the stored destination becomes view.jsp, so the error page is shown once
		// and the next render tries the diagram again.
		if ("/util/jsp/html/error.jsp".equals(destinationJSP)) {
			session.setAttribute("sessionDestinationJsp", "/process/jsp/html/view.jsp");
		} else {
			session.setAttribute("sessionDestinationJsp", destinationJSP);
		}
		
		forward(destinationJSP, request, response);
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"doView(RenderRequest request = " + request + ", RenderResponse response = " 
    			+ response + ")", "Method Ended");
		}
    }
    
    /**
     * Picks the context to draw and keeps the navigation history consistent. The C2A transfer
     * context wins, then the history entry at contextNavIndex, then the configured KPI context,
     * and in that last case the history is reset to that single process.
     */
    private void renderViewDiagram(RenderRequest request, RenderResponse response, PortletURL actionURL, String namespace) throws PortletException, IOException, DashboardException{
    	
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "renderViewDiagram()", "Method Started");
    	}
    	
		PortletSession session = request.getPortletSession();

		ProcessViewBean   bean = (ProcessViewBean)  session.getAttribute("sessionViewBean");
		
		PortletPreferences prefs = request.getPreferences();
		// Missing preferences fall back to "" and "0". A version value that is not numeric makes
		// Long.parseLong throw NumberFormatException, which is not a DashboardException and leaves
		// doView uncaught.
		String contextId = prefs.getValue("SELECTED_KPI_CONTEXT_ID", "");
		long   versionId = Long.parseLong(prefs.getValue("SELECTED_VERSION_ID", "0"));
		
		// Retrieve the array containing the history of invoked process name/id pairs.
		ArrayList contextNavAL = (ArrayList) session.getAttribute("contextNavAL");
		
		// The entry may be missing in the session, so allocate the AL.
		if (contextNavAL == null) {
			// The new list is not stored here; the default branch or the catch block stores it.
			// With an empty list, index 0 fails the bounds check, so the first render outside C2A
			// mode takes the default branch.
			contextNavAL = new ArrayList(10);
			session.setAttribute("contextNavIndex", new Integer(0));
		}
		
		// Retrieve the index that specifies the navigation position inside the array.
		int contextNavIndex = ((Integer) session.getAttribute("contextNavIndex")).intValue();
		
		String sn = null;
        
        try {
        	// Get the process name.
        	RepositoryHandler repositoryHandler = getPortletManager(request, response).getRepositoryHandler();
        	// If the configured context has been deleted, this throws before sn is assigned, and
        	// the catch block then leaves the history empty.
        	String processName = getProcessName(repositoryHandler, contextId);
        	
        	// History entries use the form "processName|contextId", for example "Orders|17", and
        	// they are split at the first "|".
        	sn = processName + "|" + contextId;
        	
        	// If C2A and bean C2A mode is set.
			if((session.getAttribute("c2aMonitoringContextId") != null) && bean.isInC2AMode()){
				// After C2A Transfer
				
				String monitoringContextId = (String) session.getAttribute("c2aMonitoringContextId");
				
				if (fLogger.isLoggable(WsLevel.FINER)) {
		    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "renderViewDiagram()", " In C2A Mode C2AContextId = " + monitoringContextId);
		    	}

				// Clears the not-available flag that an earlier failed render in C2A mode may have
				// set.
				bean.setDiagramNA(false);
				contextId = monitoringContextId;
			} 
			else if(contextNavIndex >= 0 && contextNavIndex < contextNavAL.size())
			{
				// The history already exists and the index points into it.
				if (fLogger.isLoggable(WsLevel.FINER)) {
		    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "renderViewDiagram()", "contextNavIndex = " + contextNavIndex);
		    	}
				
				String navEntry = (String) contextNavAL.get(contextNavIndex);
				// For the entry "Orders|17", indexOf returns 6 and substring(7) yields "17".
				contextId = navEntry.substring(navEntry.indexOf("|")+1); // End of String w/o separation character
				// Keeps the bean's position equal to the session index that was used for this
				// render.
				bean.setCurrentIndex(contextNavIndex);
			} 
			else 
			{
				if (fLogger.isLoggable(WsLevel.FINER)) {
		    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "renderViewDiagram()", " Default Mode Current ContextId = " + contextId);
		    	}
				
				// Default
				contextNavAL.clear();					
				contextNavAL.add(sn);
				session.setAttribute("contextNavAL", contextNavAL);
				session.setAttribute("contextNavIndex", new Integer(0));
				
			}

			// Store the currently selected contextId.
			bean.setSelectedContextId(contextId);
			// Because bean is a ProcessViewBean, this resolves to the view overload, which fetches
			// version 1 and applies the C2A instance data.
			prepareProcessDiagram(request, response, actionURL, bean, contextId, versionId, namespace);
			
        } catch (DashboardException e) {
			// The exception is stored under "exception" so the error page can report it.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.doView", "293", this);
			request.getPortletSession().setAttribute("exception" , e);

			// reset the navigation history to the default process
			contextNavAL.clear();
			// sn is still null when getProcessName failed on the configured context, and then the
			// reset history is empty and the next render rebuilds it through the default branch.
			if (sn != null) {
				contextNavAL.add(sn);  // add the default process name
			}
			session.setAttribute("contextNavAL", contextNavAL);
			session.setAttribute("contextNavIndex", new Integer(0));
			
			// Outside C2A mode the exception reaches doView, which forwards to the error page.
			if (!bean.isInC2AMode()){	// outside C2A mode, throw it to the calling method.
				if (fLogger.isLoggable(WsLevel.WARNING)) {
		    		fLogger.logp(WsLevel.WARNING, ProcessPortlet.class.getName(), "renderViewDiagram()", "Exception Occurred while rendering diagram. " + e.getMessage());
		    	}
				throw e;
			} else {
				// in C2A mode, mark the diagram as not available instead of failing
				if (fLogger.isLoggable(WsLevel.WARNING)) {
		    		fLogger.logp(WsLevel.WARNING, ProcessPortlet.class.getName(), "renderViewDiagram()", "Exception Occurred while rendering diagram. " + e.getMessage());
		    	}
				// In C2A mode the failure is swallowed and the view page is rendered with the
				// diagram marked as not available.
				bean.setDiagramNA(true);
			}
		}
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "renderViewDiagram()", "Method Ended");
    	}
    }
    
    public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
    	// The help page path is fixed and does not depend on the request locale.
    	forward("/help/html/en/process_help.jsp", request, response);
    }
    
    /**
     * Edit mode writes no output.
     */
    public void doEdit(RenderRequest request, RenderResponse response) throws PortletException, IOException {
    }
    
    /* (non-Javadoc)
	 * @see com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#doConfigure(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	public void doConfigure(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		
		// Advances the configure flow according to sessionDestinationJsp. Null or config_data.jsp
		// prepares the data step, config_preview.jsp fetches the preview diagram, error.jsp is
		// forwarded unchanged, and any other value restarts at the data step.
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"doConfigure(RenderRequest req = " + request + ", RenderResponse resp = " + response + ")", 
    			"Method Started");
    	}
    	
		//Initializes the portlet ProcessPortletManager.
		
		try {
			PortletURL actionURL = response.createActionURL();
			String namespace = response.getNamespace();
			
			// Called only so that the session's manager exists and is initialised; if that fails,
			// the DashboardException lands in the catch below.
			getPortletManager(request, response);
			PortletSession session = request.getPortletSession();
			String destinationJSP = (String) session.getAttribute("sessionDestinationJsp");
			
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
					"doConfigure(RenderRequest request = " + request + ", RenderResponse response = " 
					+ response + ")", "destinationJsp = " + destinationJSP);
			}
			
			if(destinationJSP == null) {
				// initial
				initializeDataConfigStep(request, response);
				
				// The data step also caches the config bean in the session, which the preview
				// branch below depends on.
				destinationJSP = "/process/jsp/html/config_data.jsp";
				
			} else if (destinationJSP.equals("/process/jsp/html/config_data.jsp")) {
				// reinitializes the data configuration parameters for re-entrant scenarios
				initializeDataConfigStep(request, response);
				
			} else if(destinationJSP.equals("/process/jsp/html/config_preview.jsp")) {
				// restores the bean and rerenders the preview JSP
				long versionId = 1l;
				// The preview fetches version 1 and records it in the bean. The bean was cached in
				// the session by initializeDataConfigStep during the data step.
				ProcessConfigBean bean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");
				bean.setSelectedVersionId(versionId);
				prepareProcessDiagram(request, response, actionURL, bean, bean.getSelectedKpiContextId(), versionId, namespace);
				
			} else if (!destinationJSP.equals("/util/jsp/html/error.jsp")) {
				// an unexpected destination JSP was found
				
				// initial
				initializeDataConfigStep(request, response);
				
				destinationJSP = "/process/jsp/html/config_data.jsp";
			}
			// After the error page has been shown once, the next configure render goes back to the
			// data step.
			if ("/util/jsp/html/error.jsp".equals(destinationJSP)) {
				session.setAttribute("sessionDestinationJsp", "/process/jsp/html/config_data.jsp");
			} else {
				session.setAttribute("sessionDestinationJsp", destinationJSP);
			}
			
			forward(destinationJSP, request, response);
			
		} catch (DashboardException dbe) {

			// On failure the error page is forwarded directly and sessionDestinationJsp is not
			// changed.
			FFDCFilter.processException(dbe, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.doConfigure", "407", this);
			request.getPortletSession().setAttribute("exception" , dbe);
			forward("/util/jsp/html/error.jsp", request, response);
		}
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"doConfigure(RenderRequest req = " + request + ", PortletResponse resp = " + response + ")", 
    			"Method Ended");
    	}
    }
	
	
	/**
	 * @see com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#handleConfigActions(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */	
	public void handleConfigActions(ActionRequest request, ActionResponse response)throws PortletException {
		// Picks an action by which submit parameter is present, testing them in a fixed order so
		// the first match wins. Next and back only move between config_data.jsp and
		// config_preview.jsp, finish saves, and cancel discards.
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleConfigActions(ActionRequest request = " + request + ", ActionResponse response = "
		    	+ response + ")", "Method Started");
    	}
    	
		PortletSession session = request.getPortletSession();
		try {
			// Only the destination changes here; doConfigure prepares the preview diagram on the
			// following render.
			if (request.getParameter("next_config_data") != null) {
				// Select next step from data configuration step
				session.setAttribute("sessionDestinationJsp", "/process/jsp/html/config_preview.jsp");
			} else if (request.getParameter("back_preview") != null) {
				// Go back from the preview step to the data configuration step
				initializeDataConfigStep(request, response);
				// The data step is prepared again so that the config bean is in the session when
				// going back.
				session.setAttribute("sessionDestinationJsp", "/process/jsp/html/config_data.jsp");
			} else if (request.getParameter("config_finish") != null) {
				// Finish configure mode and save changes to the portlet preferences
				handleSaveAction(request, response);
				
				// Leaving C2A mode after a save makes the next view render use the newly saved
				// preferences instead of the transfer context.
				ProcessViewBean bean = (ProcessViewBean) session.getAttribute("sessionViewBean");
				if (bean != null) {
					bean.exitC2AMode();
				}
			} else if (request.getParameter("config_cancel") != null) {
				// Discard changes and finish configure mode
				handleCancelAction(request, response);
				
			} else if(request.getParameter("drillDownAction") != null) {
				// In configure mode a drill-down request is only logged and does not change the
				// navigation state.
				if (fLogger.isLoggable(WsLevel.INFO)) {
					fLogger.logp(WsLevel.INFO, "ProcessPortlet", "handleConfigActions(ActionRequest request = "
					+ request + ")", "drillDown >> processId >>" + request.getParameter("subprocess_id"));
				}
			}

		} catch (DashboardException dbe) {
			FFDCFilter.processException(dbe, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.handleConfigActions", "511", this);
			request.getPortletSession().setAttribute("exception" , dbe);
			// doConfigure then forwards the error page once and resets the destination to
			// config_data.jsp.
			session.setAttribute("sessionDestinationJsp", "/util/jsp/html/error.jsp");
		}
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleConfigActions(ActionEvent request = " + request + ")", "Method Ended");
    	}
	}
	
	/**
	 * Edit mode has no actions.
	 */
	public void handleEditActions(ActionRequest request, ActionResponse response)throws PortletException {}
    /**
     * @see com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#handleViewActions(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
     */
	public void handleViewActions(ActionRequest request, ActionResponse response)throws PortletException {
		
		// Handles four view actions. A "c2aAction" enters C2A mode for a transferred monitoring
		// context and instance, "backC2ATransfer" leaves it, "URL_ACTION" jumps back to an earlier
		// breadcrumb entry, and "drillDownAction" moves one level down into a subprocess. Each of
		// them only updates session attributes for the following doView.
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleViewActions(Actionrequest request = " + request + ")", "Method Started");
    	}
		String actionName = request.getParameter("ACTION_NAME");
		PortletSession ps = request.getPortletSession();
		
		if (actionName != null && actionName.equalsIgnoreCase("c2aAction")) {
			
			// The transfer data arrives as a request attribute map with the context table name and
			// the instance id; both values are trimmed, and the instance id must be numeric
			// because it is parsed as a long.
			HashMap hashMap = (HashMap) request.getAttribute("Instance_Information-OUT"); 
			String contextTBName = (String) hashMap.get("MonitoringContextDefinitionKey");
			String instanceId = (String) hashMap.get("MonitoringContextIdKey");
			
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "handleViewActions(C2A)", 
	    			" contextTBName = " + contextTBName + " InstanceId = " + instanceId);
	    	}
			String trimmedContextName = contextTBName.trim();
			String trimmedInstanceId = instanceId.trim();
			
			String contextId = null;
			
			try {
				RepositoryHandler repositoryHandler = getPortletManager(request, response).getRepositoryHandler();
				// The monitoring context is looked up by the table name received in the transfer.
				MonitorContextBean mc = repositoryHandler.getMonitorContextByTBName(trimmedContextName);
				
				if (mc == null) {
					if (fLogger.isLoggable(WsLevel.INFO)) {
			    		fLogger.logp(WsLevel.INFO, ProcessPortlet.class.getName(), "handleViewActions(C2A)", "Cannot retrieve MonitorContext Bean using the given context name " + trimmedContextName);
			    	}
					// The message key is the text of this exception, and the catch below sends the
					// next render to the error page.
					throw new DashboardException("view.exception.notFoundMCC2AEnter");
				}
				// The context id is converted to the string form that the history entries and
				// renderViewDiagram use.
				contextId = repositoryHandler.getStringMcId(mc.getId());
				
				// store a copy in session
				ps.setAttribute("c2aMonitoringContextId", contextId);
		        
				// handle enterC2A
		        enterC2AMode(request, response, contextId, Long.parseLong(trimmedInstanceId));
		        
		        // Add the default node to the currently selected Arraylist since this is entering C2A.
		        ArrayList contextNavAL = (ArrayList) ps.getAttribute("contextNavAL");
		        // The history list that renderViewDiagram created on an earlier render is reused
		        // and reduced to one entry for the transferred context.
		        contextNavAL.clear();
				String monitoringContextId = (String) ps.getAttribute("c2aMonitoringContextId");
				String processName = getProcessName(repositoryHandler, monitoringContextId);
				contextNavAL.add(processName + "|" + monitoringContextId);
				// Index 0 marks the transferred context as the top of a new breadcrumb trail.
				ps.setAttribute("contextNavIndex", new Integer(0));
				ps.setAttribute("contextNavAL", contextNavAL);
		        
			} catch (ServicesDatabaseException sde) {
				if (fLogger.isLoggable(WsLevel.INFO)) {
		    		fLogger.logp(WsLevel.INFO, ProcessPortlet.class.getName(), "handleViewActions(C2A)", "Exception Occurred " + sde.getMessage());
		    	}
				FFDCFilter.processException(sde, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.handleViewActions", "582", this);
				request.getPortletSession().setAttribute("exception" , sde);
				// doView forwards the error page once and then resets the stored destination to
				// view.jsp.
				ps.setAttribute("sessionDestinationJsp", "/util/jsp/html/error.jsp");
				
			} catch (DashboardException dbe) {
				if (fLogger.isLoggable(WsLevel.INFO)) {
		    		fLogger.logp(WsLevel.INFO, ProcessPortlet.class.getName(), "handleViewActions(C2A)", "Exception Occurred " + dbe.getMessage());
		    	}
				FFDCFilter.processException(dbe, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.handleViewActions", "585", this);
				request.getPortletSession().setAttribute("exception" , dbe);
				ps.setAttribute("sessionDestinationJsp", "/util/jsp/html/error.jsp");
			}
			
		} else if (request.getParameter("backC2ATransfer") != null) {
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "handleViewActions(ACTION_BACK_C2A)", "started");
	    	}
			// The exit happens in handleBackFromC2A, which also sets the index to -1 so that the
			// next render rebuilds the history from the preferences.
			ps.setAttribute("sessionDestinationJsp", "/process/jsp/html/view.jsp");
			handleBackFromC2A(request);
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "handleViewActions(ACTION_BACK_C2A)", "Ended");
	    	}
		} else if (request.getParameter("URL_ACTION") != null) {
			try {
				if (fLogger.isLoggable(WsLevel.FINEST)) {
		    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "handleViewActions(URL_ACTION)", "started");
		    	}
				ArrayList contextNavAL = (ArrayList) ps.getAttribute("contextNavAL");
				
				// The parameter uses the same "name|id" form as the history entries. indexOf
				// returns -1 when there is no bar and 0 when the name is empty, and both are
				// rejected, so "|17" is invalid.
				String sn = request.getParameter("SELECTED_KPI_CONTEXT_ID");
				int nv = sn.indexOf("|");
				if (nv <=  0) {
					throw new DashboardException("Invalid contextID found in the request.");
				}
				
				String contextId = sn.substring(nv+1);//contextId in string.
				
				if (contextNavAL == null || contextNavAL.size() <= 0) {
					throw new DashboardException("Error: contextNavAL is null. Cannot locate the specified context ID in the array.");
				}
				
				int selectedIndex = -1;
				// The first history entry whose whole string equals the parameter is selected.
				for (int i=0; i < contextNavAL.size(); i++) {
					if ( ((String)contextNavAL.get(i)).equals(sn)) {
						// This represents the selected ID
						selectedIndex = i;
						break;
					}
				}
				
				if (selectedIndex < 0) {
					throw new DashboardException("Error: Selected contextId is not found in the contextNavAL.");
				}
				
				ProcessViewBean viewBean = (ProcessViewBean)ps.getAttribute("sessionViewBean");
				viewBean.setCurrentIndex(selectedIndex);
				viewBean.setSelectedContextId(contextId);

				// Check if in C2A Mode
				if (viewBean.isInC2AMode()) {
					// The C2A branch of renderViewDiagram ignores the history index, so the
					// selected context must also be stored here for the jump to take effect in C2A
					// mode.
					ps.setAttribute("c2aMonitoringContextId", contextId);
				}
				
				// the version preference is parsed but not used here
				PortletPreferences prefs = request.getPreferences();
				long versionId = Long.parseLong(prefs.getValue("SELECTED_VERSION_ID", "0"));

				ps.setAttribute("contextNavIndex", new Integer(selectedIndex));
				// With the history [A|1, B|2, C|3], selecting "B|2" gives index 1 and the history
				// [A|1, B|2]. The subList view is copied into a new list so it does not stay
				// backed by the old one.
				ps.setAttribute("contextNavAL", new ArrayList(contextNavAL.subList(0, selectedIndex+1))); // keep the history up to and including the selected entry
				
				// Index 0 is the top-level process, so only deeper entries count as drill-down.
				if (selectedIndex == 0 ){
					viewBean.setDrillDown(false);
				} else {
					viewBean.setDrillDown(true);
				}
				
			} catch (DashboardException dbe) {
				if (fLogger.isLoggable(WsLevel.INFO)) {
		    		fLogger.logp(WsLevel.INFO, ProcessPortlet.class.getName(), "handleViewActions(URL_ACTION)", "Exception Occurred: " + dbe.getMessage());
		    	}
				FFDCFilter.processException(dbe, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.handleViewActions", "682", this);
				Object[] objs = {dbe.getMessage()};
				request.getPortletSession().setAttribute("exception" , dbe);
				// doView shows the error page once, and the history and index stay as they were
				// before the jump.
				request.getPortletSession().setAttribute("sessionDestinationJsp", "/util/jsp/html/error.jsp");
			}
			
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "handleViewActions(URL_ACTION)", "Ended");
	    	}
		} else if (request.getParameter("drillDownAction") != null) {
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "handleViewActions(DRILL_DOWN_ACTION)", "started");
	    	}
			// doView treats "inDrillDown" as view.jsp.
			ps.setAttribute("sessionDestinationJsp", "inDrillDown");
			
			if(fLogger.isLoggable(WsLevel.INFO)) {
				fLogger.logp(WsLevel.INFO, "ProcessPortlet", "handleViewActions(Actionrequest request = "
				+ request + ")", "drillDown >> processId >>" + request.getParameter("subprocess_id"));
			}

			// Retrieve the array containing the history of invoked process name/id pairs.
			ArrayList contextNavAL = (ArrayList) ps.getAttribute("contextNavAL");
			
			// Retrieve the index that specifies the navigation position inside the array.
			int currentIdx = ((Integer) ps.getAttribute("contextNavIndex")).intValue();
			
			try {
				ProcessViewBean bean = (ProcessViewBean) ps.getAttribute("sessionViewBean");
				PortletPreferences prefs = request.getPreferences();
				// The parameter should be in monitoringContextId
	        	String containerId = request.getParameter("subprocess_id");
	            
	            // Retrieve and break down the currently selected process name/id
	            String sn = (String) contextNavAL.get(currentIdx); // parse as string
	            int nv = sn.indexOf("|");
				if (nv <=  0) {
					throw new DashboardException("Invalid contextID found in the currrentNavAL.");
				}
	            String contextId = sn.substring(nv+1);//only the contextId

	            // The subprocess is placed one position after the current entry.
	            currentIdx++;
	            
				long versionId = Long.parseLong(prefs.getValue("SELECTED_VERSION_ID", "0"));

				// Store the current index.
				bean.setCurrentIndex(currentIdx);
				
				// Store the selected sub process contextId.
				bean.setSelectedContextId(containerId);
				
				// Check if in C2A Mode
				if (bean.isInC2AMode()) {
					// Kept in step for the same reason as the breadcrumb jump: in C2A mode
					// renderViewDiagram reads this attribute rather than the history.
					ps.setAttribute("c2aMonitoringContextId", containerId);
				}
				
				// Append a new entry when the index is past the end of the history
				if (currentIdx >= contextNavAL.size()) {
				
					// Retrieve the process name from the process id.
		        	RepositoryHandler repositoryHandler = getPortletManager(request, response).getRepositoryHandler();
		        	String processName = getProcessName(repositoryHandler, containerId);
		        	contextNavAL.add(processName + "|" + containerId);
				}
				bean.setDrillDown(true);
				ps.setAttribute("contextNavAL", contextNavAL);
				ps.setAttribute("contextNavIndex", new Integer(currentIdx));
			} catch (DashboardException dbe) {
				if (fLogger.isLoggable(WsLevel.INFO)) {
		    		fLogger.logp(WsLevel.INFO, ProcessPortlet.class.getName(), "handleViewActions(DRILL_DOWN_ACTION)", "Exception Occurred: " + dbe.getMessage());
		    	}
				// On failure the index returns to the top entry, and in C2A mode the transfer
				// context is also set to that entry, so the next render shows the top-level
				// process.
				ps.setAttribute("contextNavAL", contextNavAL);
				ps.setAttribute("contextNavIndex", new Integer(0));
				ProcessViewBean failedBean = (ProcessViewBean) ps.getAttribute("sessionViewBean");
				if (failedBean.isInC2AMode()) {
					String topEntry = (String) contextNavAL.get(0);
					ps.setAttribute("c2aMonitoringContextId", topEntry.substring(topEntry.indexOf("|")+1));
				}
				FFDCFilter.processException(dbe, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.handleViewActions", "635", this);
				request.getPortletSession().setAttribute("exception" , dbe);
			}
			
			if (fLogger.isLoggable(WsLevel.FINEST)) {
	    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(), "handleViewActions(DRILL_DOWN_ACTION)", "Ended");
	    	}
		}
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleViewActions(ActionRequest request = " + request + ", ActionResponse response = "
		    	+ response + ")", "Method Ended");
    	}
	}
	
	/**
	 * Prepares the data configuration page. It reuses the session config bean or creates one from
	 * the saved preferences, and it stores a ModelsContainer built from the localized resources
	 * and the repository handler as the request attribute "models".
	 */
	private void initializeDataConfigStep(PortletRequest request, PortletResponse response) throws DashboardException {
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"initializeDataConfigStep(RenderRequest req = " + request + ")", "Method Started");
    	}
    	
		ProcessPortletManager portletManager = getPortletManager(request, response);
		PortletSession session = request.getPortletSession();
		ProcessConfigBean bean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");
		
		// caches a copy of the bean within session
		if(bean == null) {
			// The bean starts from the saved preferences and stays in the session until save,
			// cancel or a view render removes it, so unsaved choices persist while the user moves
			// between steps.
			bean = new ProcessConfigBean(getPortletPreferences(request));
			session.setAttribute("sessionConfigBean", bean);
		}
		
		ResourceBundle messageBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.process_resource",request.getLocale());
		request.setAttribute("models", new ModelsContainer(messageBundle, portletManager.getRepositoryHandler()));
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"initializeDataConfigStep(RenderRequest req = " + request + ")", "Method Ended");
    	}
	}
	
	/**
	 * Requires the config bean to be in the session and sets its selected version to 1.
	 */
	private void readDataConfigStep(ActionRequest request, ActionResponse response) throws DashboardException {
		
		PortletSession session = request.getPortletSession();
		ProcessConfigBean bean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");
		long versionId = 1;
		
		bean.setSelectedVersionId(versionId);
	}
    
    /**
     * Writes the config bean's settings to the preferences only when the request is in CONFIGURE
     * mode, then ends configuration. sessionDestinationJsp is left as it is, and doView maps any
     * non-error value to view.jsp.
     */
    private void handleSaveAction(ActionRequest request, ActionResponse response) throws DashboardException, PortletException {
    	
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleSaveAction(RenderRequest req = " + request + ")", "Method Started");
    	}
    	
    	ProcessPortletManager portletManager = getPortletManager(request, response);
		PortletSession session = request.getPortletSession();
		ProcessConfigBean bean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");
		
		// The settings map is taken from the bean before the bean is removed from the session
		// below.
		HashMap prefs = bean.getSettingsHashMap();
		if (request.getPortletMode().equals(BaseJSR168Portlet.CONFIGURE)) {
			portletManager.savePortletPreferences(request, prefs);
		}

		session.removeAttribute("sessionConfigBean");
		// An index of -1 fails renderViewDiagram's bounds check, so the next view render rebuilds
		// the history from the newly saved context.
		session.setAttribute("contextNavIndex", new Integer(-1));
		response.setPortletMode(PortletMode.VIEW);
    	response.setWindowState(WindowState.NORMAL);
    	
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleSaveAction(RenderRequest req = " + request + ")", "Method Ended");
    	}
    }
    
    /**
     * Drops the unsaved config bean and the destination, so the next view render takes doView's
     * initial branch; the navigation history is kept.
     */
    private void handleCancelAction(ActionRequest request, ActionResponse response) throws DashboardException, PortletException {
    	
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleCancelAction(RenderRequest request = " + request + ")", "Method Started");
    	}
    	
    	PortletSession session = request.getPortletSession();				
		session.removeAttribute("sessionConfigBean");
		session.removeAttribute("sessionDestinationJsp");
		
		response.setPortletMode(PortletMode.VIEW);
    	response.setWindowState(WindowState.NORMAL);
    	
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleCancelAction(RenderRequest request = " + request + ")", "Method Ended");
    	}
    }
    
    /**
     * Puts the view bean into C2A mode for the given context and instance, with drill-down off,
     * and stores the bean again so that a newly created one is kept. The next render goes to
     * view.jsp.
     */
    private void enterC2AMode(PortletRequest request, PortletResponse response, String monitoringContextId, long processInstanceId) throws DashboardException {
    	
    	PortletSession session = request.getPortletSession();
		ProcessViewBean bean = (ProcessViewBean) session.getAttribute("sessionViewBean");
		
		// caches a copy of the bean within session
		if(bean == null) {
			bean = new ProcessViewBean();
		}
		bean.enterC2AMode(monitoringContextId, processInstanceId);
		
		long versionId = 1l;
		bean.setDrillDown(false); // entering C2A mode starts without drill-down
		
		session.setAttribute("sessionViewBean", bean);
		
		session.setAttribute("sessionDestinationJsp", "/process/jsp/html/view.jsp");
    }
    
    private void handleBackFromC2A(ActionRequest request) {
    	
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleBackFromC2A(RenderRequest req = " + request + ")", "Method Started");
    	}
    	
    	// A missing view bean is tolerated, and the index is reset either way.
    	PortletSession session = request.getPortletSession();
    	ProcessViewBean bean = (ProcessViewBean) session.getAttribute("sessionViewBean");
    	
		// leave C2A mode
		if(bean != null) {
			bean.exitC2AMode();
		}
		
		// resets the index to -1 so that renderViewDiagram rebuilds the history with the default process
		session.setAttribute("contextNavIndex", new Integer(-1));
    	
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"handleBackFromC2A(RenderRequest req = " + request + ")", "Method Ended");
    	}
    }
    
    /**
     * Prepares the portlet data to display the process diagram of the given context.
     * 
     * @param bean the ProcessViewBean where the diagram data is stored.
     * @param contextId the id of the context whose diagram is displayed.
     * @throws DashboardException
     */
    private void prepareProcessDiagram(PortletRequest request, PortletResponse response, PortletURL actionURL, 
    		ProcessViewBean bean, String contextId, long versionId, String namespace) throws DashboardException {
    	
    	// Fills the view bean with the SVG, the embed style and the context name for contextId,
    	// and the diagram is always fetched for version 1. In C2A mode the instance id and the
    	// drill-down flag are also given to DiagramBean.
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessViewBean bean = " 
    			+ bean + ", String contextId = " + contextId + ", long versionId = " + versionId + ")", "Method Started");
    	}
    	long specifiedVersion = 1L;
		// fetch the process diagram
        ProcessPortletManager portletManager = getPortletManager(request, response);
        
	  	DiagramBean fetchedDiagram;
	  	if (bean.isInC2AMode()) {
	  		// The instance id is passed as a string together with the drill-down flag, and that
	  		// flag is set to false when C2A mode is entered.
	  		fetchedDiagram = new DiagramBean(portletManager.getRepositoryHandler(), portletManager.getRuntimeHandler(), contextId, specifiedVersion, actionURL, namespace, request.getLocale(), String.valueOf(bean.getInstanceId()), bean.isDrillDown());
	  	} else {
	  		fetchedDiagram = new DiagramBean(portletManager.getRepositoryHandler(), portletManager.getRuntimeHandler(), contextId, specifiedVersion, actionURL, namespace, request.getLocale());
	  	}
        // The request and response context is given to the diagram before getContextDiagram builds
        // it.
        fetchedDiagram.setBloxContext(request, response);
        fetchedDiagram.getContextDiagram(contextId, specifiedVersion);
        
        // update the bean
        bean.setSVGDiagram(fetchedDiagram.getsvgDiagram());
        bean.setEmbedStyle(fetchedDiagram.getEmbedStyle());
        // The name is looked up in the repository a second time, and if the context is gone this
        // throws a DashboardException with the key "view.exception.contextDeleted".
        bean.setSelectedContextName(getProcessName(portletManager.getRepositoryHandler() ,contextId));
        bean.setSelectedContextId(contextId);
        
        if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessViewBean bean = " 
    			+ bean + ", String contextId = " + contextId + ", long versionId = " + specifiedVersion + ")", "Method Ended");
    	}
    }
    
    /**
     * Prepares the portlet data to display the process diagram of the given context.
     * 
     * @param bean the ProcessConfigBean where the diagram data is stored.
     * @param contextId the id of the context whose diagram is displayed.
     * @param versionId the version of the diagram.
     * @throws DashboardException
     */
    private void prepareProcessDiagram(PortletRequest request, PortletResponse response, PortletURL actionURL, 
    		ProcessConfigBean bean, String contextId, long versionId, String namespace) throws DashboardException {
    	
    	// Fills the config bean for the preview page from the requested version, which doConfigure
    	// passes as 1. Unlike the view overload, it does not store the context id in the bean.
    	if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessConfigBean bean = " 
    			+ bean + ", String contextId = " + contextId + ", long versionId = " + versionId + ")", "Method Started");
    	}
    	
		// fetch the process diagram
        ProcessPortletManager portletManager = getPortletManager(request, response);
        
        ResourceBundle messageBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource",request.getLocale());
	  	// The preview always uses the plain constructor, without instance data.
	  	DiagramBean fetchedDiagram = new DiagramBean(portletManager.getRepositoryHandler(), portletManager.getRuntimeHandler(), contextId, versionId, actionURL, namespace, request.getLocale());
	  	
        fetchedDiagram.setBloxContext(request, response);
        fetchedDiagram.getContextDiagram(contextId, versionId);
        
        // update the bean
        bean.setSVGDiagram(fetchedDiagram.getsvgDiagram());
        bean.setEmbedStyle(fetchedDiagram.getEmbedStyle());
        bean.setSelectedContextName(getProcessName(portletManager.getRepositoryHandler() ,contextId));
        
        if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, "ProcessPortlet", "prepareProcessDiagram(ProcessConfigBean bean = " 
    			+ bean + ", String contextId = " + contextId + ", long versionId = " + versionId + ")", "Method Ended");
    	}
    }
    
    /**
     * Returns the name of the KPI context or monitoring context with the given id.
     *
     * @param contextId the id of the context.
     * @throws DashboardException if the context no longer exists.
     */
    public String getProcessName(RepositoryHandler repositoryHandler, String contextId) throws DashboardException {
    	
    	// The id is looked up first as a KPI context and, if that finds nothing, as a monitoring
    	// context, whose id is converted to its long form with getLongMcId. A context found in
    	// neither place and a repository failure both end in the same
    	// "view.exception.contextDeleted" key.
    	if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, "ProcessPortlet", "getProcessName(RepositoryHandler handler = " 
				+ repositoryHandler + ", String contextId = " + contextId + ")", "Method Started");
		}
    	
    	String kpiName = "";
        
        try {
        	KpiContextBean kcb = repositoryHandler.getKpiContextBean(contextId);
        	
        	if (kcb != null) { // specified name is a KPI context name
        		kpiName = kcb.getKpiContextName();
    		} else { // it can either be a monitoring context name or a deleted context
    			MonitorContextID mcb = repositoryHandler.getMonitorContext(repositoryHandler.getLongMcId(contextId));
    			if (mcb == null) {
    				// deleted case
			    	throw new DashboardException("view.exception.contextDeleted");
    			}
    			kpiName = mcb.getName();
    		}
            
        } catch (ServicesDatabaseException e) {
			// The database exception is kept as the cause of the DashboardException.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.getProcessName", "1448", this);
			throw new DashboardException("view.exception.contextDeleted", e);
		}
        
        if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, "ProcessPortlet", "getProcessName(RepositoryHandler handler = " 
				+ repositoryHandler + ", String contextId = " + contextId + ")", "Method Ended, name = " + kpiName);
		}
        
        return kpiName;
    }
    
    /* (non-Javadoc)
	 * @see com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#beginEventPhase(javax.portlet.RenderRequest)
	 */
	public void beginEventPhase(RenderRequest request) {
		// This method only writes trace entries at its start and end.
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"beginEventPhase(RenderRequest request = " + request + ")", "Method Started");
    	}
		
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    			"beginEventPhase(RenderRequest request = " + request + ")", "Method Ended");
    	}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#endEventPhase(javax.portlet.RenderRequest)
	 */
	public void endEventPhase(RenderRequest request) {
	}
	
	/**
	 * Used to validate the currently chosen configuration.
	 * @param request
	 * @param isJSR286 true to validate the configuration bean in session, false to validate the saved portlet preferences.
	 * @throws DashboardException 
	 */
	private void validateConfiguration(PortletRequest request, PortletResponse response, boolean isJSR286) throws DashboardException {
		// Checks that the observation model and the monitoring context chosen in the configuration
		// still exist. When isJSR286 is true it checks the session config bean and turns a missing
		// item into a warning plus an invalidated selection. When isJSR286 is false it checks the
		// saved preferences and throws instead.
		PortletSession session = request.getPortletSession();
		ProcessPortletManager portletManager = getPortletManager(request, response);
		ResourceBundle messageBundle = portletManager.getMessageBundle();
		
		ProcessConfigBean bean = null;
		if (isJSR286)
			bean = (ProcessConfigBean) session.getAttribute("sessionConfigBean");
		else
			bean = new ProcessConfigBean(getPortletPreferences(request));
		
		long omId = bean.getSelectedOMId();
		
		RepositoryHandler repositoryHandler = portletManager.getRepositoryHandler();
		
		// -1 means no observation model was chosen, so there is nothing to check.
		if (omId == -1){
			// No observation model has been set
			return;
		} else if (observationModelExist(omId, repositoryHandler)){
			// The repository call takes arrays, so the single selected context is wrapped in a
			// one-element array.
			long[] contexts = { bean.getSelectedContextId() };
			String[] contextsName = { bean.getSelectedKpiContextId() };
			Long[] missingContexts = monitorContextExist(contexts, repositoryHandler);
			// A non-empty result lists the contexts that were not found; a null or empty result
			// means the selected context still exists.
			if (missingContexts != null && missingContexts.length > 0){
				if (!isJSR286){
					Object[] objs = { bean.getSelectedContextName() };
					DashboardException e = new DashboardException("view.exception.warning.contextDeleted", objs);
					if (fLogger.isLoggable(WsLevel.SEVERE)) {
			    		fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(),"validateConfiguration(RenderRequest request = " 
			    			+ request+ ")", "view.exception.warning.contextDeleted", objs);
			    		fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(),"validateConfiguration(RenderRequest request = " 
			    			+ request + ")", "", e);
			    	}
					throw e;
				} else { // report an warning and have the user select another context
					Formatter aFormatter = getFormatter(request);
					// The warning text has the context name filled in and is exposed as the
					// request attribute "requestMessageBean", and the bean's context selection is
					// invalidated so the user must pick another.
					MessageBean warningBean = new MessageBean(aFormatter.formatMessage(messageBundle.getString("view.exception.warning.contextDeleted"), bean.getSelectedContextName()));
					bean.invalidateMC();
					request.setAttribute("requestMessageBean", warningBean);
				}
			}
		} else {
			if (!isJSR286){
				Object[] objs = { bean.getSelectedOMName() };
				DashboardException e = new DashboardException("view.exception.warning.omDeleted", objs);
				if (fLogger.isLoggable(WsLevel.SEVERE)) {
		    		fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(),"validateConfiguration(RenderRequest request = " 
		    			+ request+ ")", "view.exception.warning.omDeleted", objs);
		    		fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(),"validateConfiguration(RenderRequest request = " 
		    			+ request + ")", "", e);
		    	}
				throw e;
			} else { // report an warning and have the user select another om.
				Formatter aFormatter = getFormatter(request);
				// Same warning path, for a deleted observation model: the model selection is
				// invalidated instead of the context selection.
				MessageBean warningBean = new MessageBean(aFormatter.formatMessage(messageBundle.getString("view.exception.warning.omDeleted"), bean.getSelectedOMName()));
				bean.invalidateOM();
				request.setAttribute("requestMessageBean", warningBean);
			}
		}
	}
	
	/**
	 * Returns true if the observation model exits in the database. Returns false otherwise.
	 * @param omId
	 * @param repositoryHandler
	 * @return
	 * @throws DashboardException
	 */
	private boolean observationModelExist(long omId, RepositoryHandler repositoryHandler) throws DashboardException{
		// Returns the repository's answer and turns a database failure into a DashboardException
		// with the key "view.exception.omExistServicesError".
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    				"observationModelExist(long omId = " + omId + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Started");
    	}

		boolean retval = false;
		try {
			retval = repositoryHandler.observationModelExist(omId);
		} catch (ServicesDatabaseException sde){
			FFDCFilter.processException(sde, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.observationModelExist", "1630", this);
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(), 
						"observationModelExist(long omId = " + omId + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Exception Occured", sde);
			}
			throw new DashboardException("view.exception.omExistServicesError", sde);
		}
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    				"observationModelExist(long omId = " + omId + ", RepositoryHandler repositoryHandler = "
    				+ repositoryHandler + ")", "Method Ended - return value = " + retval);
    	}
		return retval;
	}
	
	/**
	 * Returns the missing monitoring contexts as reported by the repository handler.
	 * @param contexts
	 * @param repositoryHandler
	 * @return
	 * @throws DashboardException
	 */
	private Long[] monitorContextExist(long[] contexts, RepositoryHandler repositoryHandler) throws DashboardException{
		// Returns the repository's result unchanged, and callers treat null and an empty array the
		// same way. A database failure becomes "view.exception.contextExistServicesError".
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    				"monitorContextExist(long[] contexts = " + contexts + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Started");
    	}

		Long[] retval = null;
		try {
			retval = repositoryHandler.monitorContextExist(contexts);
		} catch (ServicesDatabaseException sde){
			FFDCFilter.processException(sde, "com.ibm.wbimonitor.dashboard.jsr168.process.ProcessPortlet.monitorContextExist", "1683", this);
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE, ProcessPortlet.class.getName(), 
						"monitorContextExist(long[] contexts = " + contexts + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")",
						"Exception Occured", sde);
			}
			throw new DashboardException("view.exception.contextExistServicesError", sde);
		}
		if (fLogger.isLoggable(WsLevel.FINER)) {
    		fLogger.logp(WsLevel.FINER, ProcessPortlet.class.getName(),
    				"monitorContextExist(long[] contexts = " + contexts + ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")",
    				"Method Ended - return value = " + retval);
    	}
		return retval;
	}
	
	public String getMessageBundleBaseName() {
		// This is the same bundle base name the logger is bound to.
		return "com.ibm.wbimonitor.dashboard.jsr168.i18n.process_message";
	}
	
	private ProcessPortletManager getPortletManager(PortletRequest request, PortletResponse response) throws DashboardException {
    	// One manager is kept per portlet session and shared by every request in it. It is created
    	// and initialised on first use, and initialised again if it reports that it is not
    	// initialised.
    	ProcessPortletManager portletManager = (ProcessPortletManager) request.getPortletSession().getAttribute("processPortletManager");
    	
		if(portletManager == null){
			portletManager = new ProcessPortletManager();
			portletManager.init(request, response);
            request.getPortletSession().setAttribute("processPortletManager", portletManager);
            
		} else if(!portletManager.isInitialized()){
			portletManager.init(request, response);
		}
		
		return portletManager;
    }
	
	/**
	 * Returns the portlet preferences as a map of preference name to value.
	 */
	protected final HashMap getViewConfiguration(PortletRequest request) {

		// Copies every preference into a map of name to first value, with "" when a preference has
		// no value. For example, SELECTED_KPI_CONTEXT_ID and SELECTED_VERSION_ID give two entries,
		// which passes both of doView's size checks. The result is null only when getNames returns
		// null.
		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, "ProcessPortlet", "getViewConfiguration(PortletRequest request = " 
				+ request + ")", "Method Started");
		}

		HashMap retval = null;
		PortletPreferences pref = request.getPreferences();
		if (pref.getNames() != null) {
			retval = new HashMap();

			Enumeration keyList = pref.getNames();
			while (keyList.hasMoreElements()) {
				String key = (String) keyList.nextElement();
				if (fLogger.isLoggable(WsLevel.FINER)) {
		    		fLogger.logp(WsLevel.FINER, "ProcessPortlet", "getViewConfiguration()", "Key is " + key + ", Value is " + pref.getValue(key, ""));
		    	}
				// For a preference with several values, getValue returns only the first one.
				retval.put(key, pref.getValue(key, ""));
			}
		}

		if (fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER, "ProcessPortlet", "getViewConfiguration(PortletRequest request = " 
				+ request + ")", "Method Ended");
		}
		
		return retval;
	}
}
