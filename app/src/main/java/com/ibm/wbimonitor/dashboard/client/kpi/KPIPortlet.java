/*
 * Drives a KPI portlet through three modes. Configure is a wizard: pick an observation model and
 * its KPIs, set the visual options, preview, then save. Edit runs the visual and preview pages
 * only, and View shows the result grid. Action handlers record the next JSP path in the session
 * attribute "destination". The render methods (doConfigure, doEdit) read that path, let initPage
 * attach the beans the page needs, and forward to it. The working KpiConfigBean lives in the
 * session under "configBean" and is shared by every step. Any DashboardException swaps the target
 * for the error page and puts the exception on the request.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.InformationBean;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.dashboard.client.util.MessageBean;
import com.ibm.wbimonitor.dashboard.client.util.MonitoredEntitiesTree;
import com.ibm.wbimonitor.dashboard.client.util.MonitoredEntitiesTreeDataBean;
import com.ibm.wbimonitor.dashboard.client.util.OMsTree;
import com.ibm.wbimonitor.dashboard.client.util.OMsTreeDataBean;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.event.ActionEvent;

/**
 * KPIPortlet is the JetSpeed portlet class which handles the configuration and editing of the
 * display of a set of KPI values for a single observation model, and the generation of
 * the view mode page of the KPI portlet, which displays a grid containing the data for the
 * selected KPIs.  The configuration pages are:
 * 
 * runtime data - observation model, and one or more KPIs;
 * visual display settings - status images, legend and instructions;
 * preview of the configured display.
 */
public class KPIPortlet extends BasePortlet implements KPIConstants {

	public static final String COPYRIGHT = 
		"Licensed Material - Property of Acme Software 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with Acme Software.";

	/**
	 * Uses the kpi_message bundle, so SEVERE entries can log a message key (such as
	 * e.getMessageKey()) that the bundle resolves.
	 */
	private static Logger logger = Logger.getLogger(KPIPortlet.class.getName(),
		"com.ibm.wbimonitor.dashboard.client.i18n.kpi_message");
	
	/**
	 * doHelp is called when Help mode of the KPI portlet has been invoked.
	 */
	public void doHelp(PortletRequest req, PortletResponse res)
		throws PortletException, IOException {
		// Help mode has no state: it always forwards to the static help JSP.
		forward("/help/kpi_help.jsp", req, res);
		}

	/**
	 * doConfigure is called whenever the portlet configuration mode is invoked.
	 * Configuration is one of three pages: runtime data, visual settings or preview.
	 */
	public void doConfigure(PortletRequest req, PortletResponse res)
		throws PortletException, IOException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doConfigure(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "Method Started");
			// The session carries the wizard state between action and render calls: "destination"
			// is set by handleConfigActions and "configBean" holds the edited values.
			PortletSession session = req.getPortletSession();
			String destination = (String) session.getAttribute("destination");
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doConfigure(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "destination = "+ destination);
			// When an action handler has already stored the error page, the bean and page setup
			// are skipped and the error JSP is forwarded to directly.
			if (!isErrorPage(destination)) {
			try {
			KpiConfigBean kpiBean = (KpiConfigBean) session.getAttribute("configBean");
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doConfigure(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "KpiConfigBean = "+ kpiBean);
			// A missing bean means configure mode is entered for the first time in this session;
			// later steps cast the attribute without a null check, so it must exist before
			// initPage runs.
			if (kpiBean == null) {
				//first time
				kpiBean = new KpiConfigBean();
				session.setAttribute("configBean", kpiBean);
			}

				// A null destination means no wizard step is in progress (first entry, after an
				// unrecognised action, or after doView cleared it). In that case the stored
				// settings are loaded, checked against the repository, and the first page is
				// shown.
				if (destination == null) {
					kpiBean.init(getConfiguration(req.getPortletSettings()));
					// Validation must follow init, because it reads the om id and selected KPIs
					// that init just loaded. It may prune the KPI list and post a warning message
					// for the page.
					validateConfiguration(req, res);
					destination = "/kpi/config_runtimeData.jsp";
				}		
				// This runs for every page, not only the first, so each render rebuilds the
				// request-scoped beans the target JSP needs.
				initPage(destination, req, res);
			} catch (DashboardException e) {
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doConfigure(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", e.getMessageKey(), e);
				
				req.setAttribute("exception", e);
				// The error JSP reads the "exception" request attribute set just above.
				destination = "/util/error.jsp";
			}
			}	
			// The forward always happens, whether the destination came from the session, the
			// first-entry default or the error path.
			forward(destination, req, res);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doConfigure(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "Method Ended");

	}
	
	/**
	 * Edit mode works like doConfigure, but only the visual settings are editable. It loads the
	 * edit configuration instead of the portlet settings and skips repository validation.
	 */
	public void doEdit(PortletRequest req, PortletResponse res)
	throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doEdit(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "Method Started");
			PortletSession session = req.getPortletSession();
			String destination = (String) session.getAttribute("destination");
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doEdit(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "destination = "+ destination);
			// When the stored destination is the error page, the bean setup is skipped and the
			// error page is shown at once.
			if (!isErrorPage(destination)) {
		try {
			KpiConfigBean kpiBean = (KpiConfigBean) session.getAttribute("configBean");
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doEdit(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "KpiConfigBean = "+ kpiBean);

			// The bean is created on the first edit render so that the initStep methods can cast
			// it from the session without a null check.
			if (kpiBean == null) {
				//first time
				kpiBean = new KpiConfigBean();
				session.setAttribute("configBean", kpiBean);
			}

			// A null destination means edit mode starts fresh: the bean is reloaded and the visual
			// page opens. The edit handler sets null after a save or cancel, so the next edit
			// starts from the stored data.
			if (destination == null) {

				ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_resource", req.getLocale());
				
				
				// Uses getEditConfiguration, not getConfiguration, so edit works on a different
				// stored set than the configure wizard.
				kpiBean.init(getEditConfiguration(req));
				destination = "/kpi/edit_visual.jsp";
			}	
		
			
			initPage(destination, req, res);
		} catch (DashboardException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doEdit(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", e.getMessageKey(), e);
			
			req.setAttribute("exception", e);
			destination = "/util/error.jsp";
		}
			}	
		forward(destination, req, res);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doEdit(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "Method Ended");

	}
	
	/**
	 * Each view render builds a new bean from the view configuration, so changes left over in the
	 * session from an unfinished configure or edit run are discarded.
	 */
	public void doView(PortletRequest req, PortletResponse res)
	throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doView(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "Method Started");
		}
			String destination = "/kpi/view.jsp";
		try{
				
			PortletSession session = req.getPortletSession();
			// If getViewConfiguration returns null, the bean keeps its default state and the KPI
			// list checked below decides whether a grid is built.
			KpiConfigBean kpiBean = new KpiConfigBean();
			HashMap data = getViewConfiguration(req);
			if (data != null)
				kpiBean.init(data);

			// The fresh bean replaces the session copy. Removing "destination" makes the next
			// configure or edit render start again at its first page.
			session.setAttribute("configBean", kpiBean);
			session.removeAttribute("destination");
			
			ArrayList selectedList = kpiBean.getSelectedKPIS();
			// With no KPIs selected, no "grid" or "legend" attribute is set and view.jsp is
			// forwarded to without them.
			if (selectedList.size()>0){
				
				KpiResultSet resultSet = null;
				ResourceBundle resources =
						ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_resource", req.getLocale());
				resultSet = new KpiResultSet(kpiBean.getSelectedKPIS(), getRepositoryHandler(req), getRuntimeHandler(req), resources, getFormatter(req));
				// The query has to run before KpiGridBean is built, because the grid is made from
				// the result set's data.
				resultSet.query();

				KpiGridBean gridBean = new KpiGridBean (kpiBean, resultSet, resources);

				req.setAttribute("grid", gridBean);
				KpiLegend legend = new KpiLegend (kpiBean, resources);
				req.setAttribute("legend", legend);
			}

			
		} catch (DashboardException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doView(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", e.getMessageKey(), e);
			req.setAttribute("exception", e);
			destination = "/util/error.jsp";
		}

		forward(destination, req, res);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "doView(PortletRequest request = " + req + ", PortletResponse response = " + res + ")", "Method Ended");
	}
	

	/**
	 * Base name of the message bundle; it matches the bundle given to the logger and used for
	 * warning texts.
	 */
	public String getMessageBundleBaseName() {
		return "com.ibm.wbimonitor.dashboard.client.i18n.kpi_message";
	}

	/**
	 * No defaults: the configuration starts from an empty map.
	 */
	protected HashMap getDefaultConfiguration() {
		return new HashMap();
	}

	/**
	 * Maps a JSP path to the setup it needs: the runtime data page gets the model and KPI trees,
	 * the visual pages get the icon and legend beans, and the preview gets a live query grid. An
	 * unknown path gets no setup.
	 */
	private void initPage(String destination, PortletRequest req, PortletResponse res)
		throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initPage(String destination = " + destination + ", PortletRequest request = " + req + ")", "Method Started");
		
		PortletSession session = req.getPortletSession();
		
		// A null, empty or blank destination resets the wizard by removing the session attribute,
		// so the next render reinitialises. The cancel handler in configure mode stores "" to get
		// here.
		if (destination == null || destination.trim().length() == 0) { // initialize the first screen
			session.removeAttribute("destination");
		} else if (destination.equals("/kpi/config_runtimeData.jsp")) {
			initStep0(req, res);

		} else if (destination.equals("/kpi/config_visual.jsp")){
			initStep1(req);

		} else if (destination.equals("/kpi/config_preview.jsp")){
			initStep2(req);

		} else if (destination.equals("/kpi/edit_visual.jsp")){
			// The edit visual page reuses the configure visual page's setup, so both pages share
			// the icon and legend beans.
			initStep1(req);

		} else if (destination.equals("/kpi/config_preview.jsp")){
			initStep2(req);
		} 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initPage(String destination = " + destination + ", PortletRequest request = " + req + ")", "Method Ended");

	}

	/**
	 * handleEditActions handles edits of the stored portlet configuration settings,
	 * during application runtime.
	 */

	public void handleEditActions(ActionEvent event) throws PortletException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleEditActions(ActionEvent event = " + event + ")", "Method Started");
			// Stays null for an action name this handler does not recognise. Storing null then
			// sends the next doEdit back to a fresh start.
			String destination = null;		
			String eventName = event.getActionString();
			PortletRequest request = event.getRequest();
			PortletSession session = request.getPortletSession();
			ResourceBundle resources =
					ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_message", request.getLocale());
		try {
			// Action names are matched case-insensitively, so "SAVECONFIG" and "saveConfig" take
			// the same branch.
			if (eventName.equalsIgnoreCase("nextConfigVisual")){
				// The checkbox and image choices are committed to the bean before the preview, so
				// the preview grid shows the new settings.
				updateStep1(request);
				destination = "/kpi/config_preview.jsp";
			} else if (eventName.equalsIgnoreCase("backConfigPreview")) {
				// Back from the preview returns to the edit visual page, not the configure visual
				// page.
				destination = "/kpi/edit_visual.jsp";
			} else if (eventName.equalsIgnoreCase("saveConfig")){
				handleEditStep1Save(request);
				// Null, rather than a page, makes the next doEdit reload the bean from the saved
				// data and start again at the visual page.
				destination = null;
			}else if (eventName.equalsIgnoreCase("cancelALL")) {
				handleCancelAll(request, resources);
				destination = null;
			}
			// Written on every path through the try block. The matching render method reads it to
			// choose the JSP.
			session.setAttribute("destination", destination);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleEditActions()", "destination = "+ destination);
				
		} catch (DashboardException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleEditActions(ActionEvent event = " + event + ")", e.getMessageKey(), e);
			
			request.setAttribute("exception", e);
			destination = "/util/error.jsp";
			// The error page is stored in the session so that the next doEdit sees it through
			// isErrorPage and skips setup.
			session.setAttribute("destination", destination);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleEditActions(ActionEvent event = " + event + ")", "Method Ended");
	}

	/**
	 * handleConfigActions handles configuration of the portlet during
	 * configuration mode: selection of the observation model and KPIs,
	 * visual settings, preview, save and cancel.
	 */

	public void handleConfigActions(ActionEvent event) throws PortletException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleConfigActions(ActionEvent event = " + event + ")", "Method Started");
			String destination = null;
			PortletRequest request = event.getRequest();
			PortletSession session = request.getPortletSession();
			ResourceBundle resources = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_message", request.getLocale());
			try {
			String eventName = event.getActionString();

			// Picks an observation model from the model tree. Any KPIs chosen for the previous
			// model are cleared, because their ids belong to that model's contexts.
			if (eventName.equals("action_update_contexts_tree")) {
					KpiConfigBean kpiBean =
						(KpiConfigBean) session.getAttribute("configBean");
					
					// The request must carry a numeric model id: Long.parseLong throws
					// NumberFormatException on a missing or non-numeric value, and only
					// DashboardException is caught here.
					long reqCtxtId =
						Long.parseLong(request.getParameter("request_oms_tree_om_id"));
					String reqCtxtName =
						request.getParameter("request_oms_tree_om_name");
										
					kpiBean.setOmId(reqCtxtId);
					kpiBean.setOmName(reqCtxtName);
					//Clean up the selectedList
					kpiBean.setSelectedKPIs(new String[0]);
					destination = "/kpi/config_runtimeData.jsp";
									
		} else if (eventName.equalsIgnoreCase("nextConfigModel")) {
				//Process the selections
				 updateStep0(request);
				 destination = "/kpi/config_visual.jsp";
			} else if (eventName.equalsIgnoreCase("nextConfigVisual")) {
				//Process the selections
				updateStep1(request);
				destination = "/kpi/config_preview.jsp";
			} else if (eventName.equalsIgnoreCase("saveConfig")) {
				handleStep2Save(request);
				destination = "/kpi/config_preview.jsp";
			} else if (eventName.equalsIgnoreCase("backConfigPreview")){
				destination = "/kpi/config_visual.jsp";
			} else if (eventName.equalsIgnoreCase("backConfigVisual")) {
				updateStep1(request);
				destination = "/kpi/config_runtimeData.jsp";
			} else if (eventName.equalsIgnoreCase("cancelALL")) {
				handleCancelAll(request, resources);
				// Here cancel stores an empty string, not null. In doConfigure this skips the
				// reload, and initPage removes the attribute, so only the render after that starts
				// over.
				destination = "";
			}
		// Also reached with null when the action name matches no branch. doConfigure then treats
		// that as a first entry.
		session.setAttribute("destination", destination);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleConfigActions()", "destination = "+ destination);

		} catch (DashboardException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleConfigActions(ActionEvent event = " + event + ")", e.getMessageKey(), e);
			
			request.setAttribute("exception", e);
			destination = "/util/error.jsp";
			// Stored so that doConfigure, through isErrorPage, forwards straight to the error page
			// on the next render.
			session.setAttribute("destination", destination);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleConfigActions(ActionEvent event = " + event + ")", "Method Ended");
	}

	/**
	 * View mode has no actions.
	 */
	
	public void handleViewActions(ActionEvent event) {
	}

	/**
	 * Names of the attributes stored as portlet data.
	 */
	protected String[] getPortletDataAttributes() {
		// Nine keys, the last two being the legend and instruction flags set by updateStep1.
		return new String[] {
				"configKpis",
				"kpiNames",
				"contextNames",
				"omName",
				"lowerImage",
				"withinImage",
				"upperImage",
				"showLegend",
				"showInstruction"			
		};
	}

	/**
	 * Final save of the configure wizard: the bean's settings map is written through
	 * savePortletSettings. The edit path writes the bean's data map through savePortletData
	 * instead.
	 */
	private void handleStep2Save(PortletRequest req)
		throws DashboardException, PortletException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleStep2Save(PortletRequest request = " + req +")", "Method Started");
	
		PortletSession session = req.getPortletSession();
		KpiConfigBean kpiBean =
			(KpiConfigBean) session.getAttribute("configBean");

		// Works on the session bean as changed by the earlier steps. If the session has no
		// "configBean", getSettings is called on null.
		savePortletSettings(req, kpiBean.getSettings());
		
		// Same mode modifier call as cancel, so saving and cancelling end the action in the same
		// way.
		req.setModeModifier(Portlet.ModeModifier.REQUESTED);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleStep2Save(PortletRequest request = " + req +")", "Method Ended");

	}
	//Saving on edit step 1 which is handled in two separated pages:
	//data selection and data preview. The final save is done on data preview page
	private void handleEditStep1Save(PortletRequest req)
	throws DashboardException, PortletException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleEditStep1Save(PortletRequest request = " + req +")", "Method Started");

		PortletSession session = req.getPortletSession();
		KpiConfigBean kpiBean =
		(KpiConfigBean) session.getAttribute("configBean");

		savePortletData(req, kpiBean.getData());
		
		// Same ending as the configure save and cancel: the mode modifier is set to REQUESTED
		// after the data is written.
		req.setModeModifier(Portlet.ModeModifier.REQUESTED);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleEditStep1Save(PortletRequest request = " + req +")", "Method Ended");

	}

	/**
	 * Builds the two trees for the runtime data page: the observation models available (with the
	 * current one marked) and the monitored entities of the current model, with already chosen
	 * KPIs ticked.
	 */
	private void initStep0(PortletRequest request, PortletResponse response)
		throws DashboardException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initStep0(PortletRequest request = " + request + ")", "Method Started");
			
			PortletSession session = request.getPortletSession();
					ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_resource", request.getLocale());
					ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_message", request.getLocale());
			
					KpiConfigBean kpiBean =
						(KpiConfigBean) session.getAttribute("configBean");
			
			//Get the model first then mark the kpis
			MonitoredEntitiesTreeDataBean
				observationEntitiesDataBean =
				new MonitoredEntitiesTreeDataBean(
					kpiBean.getOmId(),
					getRepositoryHandler(request));		
			
			// Each KPI chosen earlier is ticked by its id and parent entity name, so returning to
			// this page keeps the earlier selection visible.
			for (int i = 0; i < kpiBean.getSelectedKPIS().size(); i++) {
				KpiInfo kpiInfo = (KpiInfo)(kpiBean.getSelectedKPIS().get(i));
				observationEntitiesDataBean.addSelectedMeasure(kpiInfo.getId(), kpiInfo.getParentEntityName());
			}
			MonitoredEntitiesTree tree = new MonitoredEntitiesTree(
					observationEntitiesDataBean);
			// The tree is expanded before init so that ticked measures inside nested entities are
			// shown.
			tree.setExpandTree(true);
			tree.init(request, response);
			
			OMsTreeDataBean omsDataBean = new OMsTreeDataBean(kpiBean.getOmId(), getRepositoryHandler(request));
			OMsTree omsTree = new OMsTree(omsDataBean);
			// The JSP reads the two trees as "modelBean" and "OMBean".
			request.setAttribute("modelBean", tree);
			request.setAttribute("OMBean", omsTree);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initStep0(PortletRequest request = " + request + ")", "Method Ended");
	}

	/**
	 * Perform any bean setting or formating necessary for the visual display configuration page.
	 */
	private void initStep1(PortletRequest request) throws DashboardException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initStep1(PortletRequest request = " + request + ")", "Method Started");
			
			PortletSession session = request.getPortletSession();
			KpiConfigBean kpiBean =
				(KpiConfigBean) session.getAttribute("configBean");
	
		ResourceBundle resources =
			ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_resource", request.getLocale());
		
		IconsGridBean selectionBean = new IconsGridBean(kpiBean, resources);
		
		request.setAttribute("icons", selectionBean);
	
		// The legend and instruction flags are copied from the bean, so the checkboxes show the
		// current settings.
		InformationBean legend = new InformationBean (request.getLocale());
		legend.setShowLegend(kpiBean.isShowLegend());
		legend.setShowInstruction(kpiBean.isShowInstruction());
		
		request.setAttribute("miscBean", legend);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initStep1(PortletRequest request = " + request + ")", "Method Ended");

	}
	
	/**
	 * Builds the preview the same way doView builds the live grid, but from the session bean that
	 * holds unsaved choices, so the preview runs a real query.
	 */
	private void initStep2(PortletRequest req)
			throws DashboardException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initStep2(PortletRequest request = " + req + ")", "Method Started");
		PortletSession session = req.getPortletSession();
		KpiConfigBean kpiBean =
				(KpiConfigBean) session.getAttribute("configBean");		
		KpiResultSet resultSet = null;
		ResourceBundle resources =
		ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_resource", req.getLocale());
		// Unlike doView, the KPI list is not checked for being empty before the query runs.
		resultSet = new KpiResultSet(kpiBean.getSelectedKPIS(), getRepositoryHandler(req), getRuntimeHandler(req), resources, getFormatter(req));
		resultSet.query();
		KpiGridBean gridBean = new KpiGridBean (kpiBean, resultSet, resources);

		req.setAttribute("grid", gridBean);
		KpiLegend legend = new KpiLegend (kpiBean, resources);
		req.setAttribute("legend", legend);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "initStep2(PortletRequest request = " + req + ")", "Method Ended");
	}

	//Used in configuration and edit mode
	private void handleCancelAll(PortletRequest req, ResourceBundle resource)
		throws PortletException {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleCancelAll(PortletRequest request = " + req + ", ResourceBundle resource = " + resource + ")", "Method Started");
	
		// Cancel writes nothing: any edits stay only in the session bean, which doView replaces
		// and a fresh configure or edit run reloads.
		req.setModeModifier(Portlet.ModeModifier.REQUESTED);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "handleCancelAll(PortletRequest request = " + req + ", ResourceBundle resource = " + resource + ")", "Method Ended");
	}

	/**
	 * Commits the visual page's inputs to the bean. Each checkbox counts as on when its parameter
	 * is present, whatever its value, and as off when absent.
	 */
	private void updateStep1(PortletRequest req)
			throws DashboardException {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "updateStep1(PortletRequest request = " + req + ")", "Method Started");
			PortletSession session = req.getPortletSession();
			KpiConfigBean kpiBean =
				(KpiConfigBean) session.getAttribute("configBean");

			if (req.getParameter("showLegend")!= null)
				kpiBean.setShowLegend(true);
			else
				kpiBean.setShowLegend(false);
			if (req.getParameter("showInstruction")!= null)
				kpiBean.setShowInstruction(true);
			else
				kpiBean.setShowInstruction(false);
			// Each of the three status images is promoted from its temporary value to the
			// committed URL, so a choice made on the page takes effect only when the user moves
			// on.
			kpiBean.setLowerImgURL(kpiBean.getTempLowerImgURL());
			kpiBean.setWithinImgURL(kpiBean.getTempWithinImgURL());
			kpiBean.setUpperImgURL(kpiBean.getTempUpperImgURL());
		
	
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "updateStep1(PortletRequest request = " + req + ")", "Method Ended");

		}
	
	/**
	 * Replaces the KPI selection with the name of every request parameter, in the order the
	 * enumeration gives them. The names are passed as strings for the bean to interpret.
	 */
	private void updateStep0(PortletRequest request)
			throws DashboardException {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "updateStep0(PortletRequest request = " + request + ")", "Method Started");
	
			PortletSession session = request.getPortletSession();
			KpiConfigBean kpiBean =
				(KpiConfigBean) session.getAttribute("configBean");
			
			Enumeration paramEnum = request.getParameterNames();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "updateStep0()", "paramEnum = "+ paramEnum);

			ArrayList selectedList = new ArrayList();
			while (paramEnum.hasMoreElements()){
				selectedList.add((String) paramEnum.nextElement());}
			// An empty request yields an empty array, which clears the selection.
			kpiBean.setSelectedKPIs((String[]) selectedList.toArray(new String[0]));
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "updateStep0(PortletRequest request = " + request + ")", "Method Ended");
	
		}

	/**
	 * Returns true only for the exact error JSP path. Null gives false, so a first entry always
	 * runs the normal setup.
	 */
	private boolean isErrorPage(String destination) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "isErrorPage(String destination = " + destination + ")", "Method Started");
		if (destination == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "isErrorPage(String destination = " + destination + ")", "Method Ended - return value = false");
			return false;
		} else {
			boolean ret = destination.equals("/util/error.jsp");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "isErrorPage(String destination = " + destination + ")", "Method Ended - return value = " + ret);
			return ret;
		}
	}
	
	/**
	 * Checks the stored configuration against the repository and prunes what no longer exists. An
	 * om id of -1 means nothing is configured yet and no checks run. Otherwise the steps are, in
	 * order: check the model, then the monitoring contexts of the selected KPIs, then each
	 * remaining context's metrics. All warnings gathered along the way go into one message.
	 */
	private void validateConfiguration (PortletRequest request, PortletResponse response) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "validateConfiguration(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
		PortletSession session = request.getPortletSession();
		KpiConfigBean kpiBean =
			(KpiConfigBean) session.getAttribute("configBean");
		ResourceBundle resources =
			ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.kpi_message", request.getLocale());
		
		long omId = kpiBean.getOmId();
		TreeSet contextIds = null;
		TreeSet metricIds = null;
		RepositoryHandler repositoryHandler = getRepositoryHandler(request);
		// -1 means no model has been configured, so there is nothing to validate.
		if (omId != -1) {
	 		if (observationModelExists(repositoryHandler, kpiBean, omId)) {
	 			// Collects one warning line per problem found, each ending in a newline, so that a
	 			// single message bean can report all of them.
	 			StringBuffer buffer = new StringBuffer();
	 			ArrayList selectedKpis = kpiBean.getSelectedKPIS();
	 			// Each context is checked once, even when several KPIs share it.
	 			TreeSet ctxts = getUniqueCtxts (selectedKpis);
				// The repository returns the ids of the contexts that are no longer valid, with
				// null or an empty array when all of them are valid.
				Long[] invalidContexts = monitorContextExist(repositoryHandler, kpiBean, toLongArray( (Long[]) ctxts.toArray(new Long[0])));
				if(invalidContexts!= null && invalidContexts.length> 0) {
					String[] invalidCtxtNames = new String[invalidContexts.length];
					for (int i=0; i< invalidContexts.length; i++) {
						// The loop runs backwards because ArrayList.remove shifts later items
						// left; going from the end keeps the unvisited indices valid. For example,
						// with KPI contexts 3, 7, 3 and context 3 invalid, index 2 then index 0
						// are removed, leaving the KPI from context 7.
						for (int j=selectedKpis.size()-1; j>=0; j--) {
							if (((KpiInfo)selectedKpis.get(j)).getParentContextId() == invalidContexts[i].longValue()) {
								selectedKpis.remove(j);
							}
						}
						// The name is taken from the bean before the context leaves the set, for
						// use in the warning.
						invalidCtxtNames[i] = kpiBean.getCtxtName(invalidContexts[i].longValue());		
						// The context is dropped from the set so that the metric check below skips
						// contexts already known to be invalid. Long compares by value, so a new
						// Long finds the entry.
						ctxts.remove(new Long(invalidContexts[i].longValue()));
					}
					String invalidMessage = resources.getString("kpi.config.warning.invalidCtxtMsg");
					StringBuffer invalidCtxts = new StringBuffer();
					// The names are joined with ", " and no trailing separator: ["A", "B"] becomes
					// "A, B".
					for (int i=0; i<invalidCtxtNames.length; i++) {
						invalidCtxts.append(invalidCtxtNames[i]);//ctxt names
						if(i< invalidCtxtNames.length -1 )
							invalidCtxts.append(", ");
					}
					invalidMessage = getFormatter(request).formatMessage(invalidMessage,invalidCtxts.toString());
					buffer.append(invalidMessage + "\n");
				}
				// The TreeSet gives the contexts in ascending id order, so the warnings come out
				// in that order.
				for (Iterator c=ctxts.iterator(); c.hasNext();) {
					long ctxtId = ((Long) c.next()).longValue();
					// The metric ids are only those of KPIs still selected under this context,
					// sorted and without repeats.
					Long[] invalidMetrics = metricExist (repositoryHandler, kpiBean, ctxtId, getContextMetrics (ctxtId, selectedKpis));
					long[] ctxtMets = getContextMetrics (ctxtId, selectedKpis);
					for (int i=0; i<ctxtMets.length; i++)
						System.err.println("ctxtmet = "+ctxtMets[i]);
					if(invalidMetrics != null && invalidMetrics.length > 0) {
						String invalidMessage = resources.getString("kpi.config.warning.invalidmetrics");
						
						String[] invalidKpis = new String[invalidMetrics.length];
						for (int i=0; i<invalidMetrics.length; i++) {
							System.err.println("invalidMetrics = "+invalidMetrics[i]);
						}
						// For each invalid metric, the selected KPI with both that id and this
						// context is removed, again scanning backwards. Its name is recorded for
						// the warning.
						for (int i=0; i<invalidMetrics.length; i++) {
							for (int j=selectedKpis.size()-1; j>=0; j--) {
								if (((KpiInfo) selectedKpis.get(j)).getId() == invalidMetrics[i].longValue() 
									&& ((KpiInfo) selectedKpis.get(j)).getParentContextId() == ctxtId ) {
									invalidKpis[i] = kpiBean.getKpiName(((KpiInfo) selectedKpis.get(j)).getId());
									System.err.println("invalidKpis[" +i+"] at " +j+ " is "+ invalidKpis[i]);
									selectedKpis.remove(j);
								}
								
							}
						}
						StringBuffer invalidKpiNames = new StringBuffer();
						for (int i=0; i<invalidKpis.length; i++) {
							invalidKpiNames.append(invalidKpis[i]);//kpi names
							if(i< invalidKpis.length -1 )
								invalidKpiNames.append(", ");
						}
						// The warning takes two arguments: the joined KPI names and the context
						// name.
						invalidMessage = getFormatter(request).formatMessage(invalidMessage,new Object[]{invalidKpiNames.toString(), kpiBean.getCtxtName(ctxtId)});
						buffer.append(invalidMessage + "\n");
					}
				}
				// Only one message bean is attached per request, so all the context and metric
				// warnings go into a single combined message.
				if (buffer.length() > 0)
					addMessage(buffer.toString(), request);
			} else {
				//The observation model no longer exists: the selected KPIs are cleared
				//and the user is warned.
				kpiBean.setSelectedKPIs(null);
				// This path leaves the om id as it is and clears only the KPI selection. The
				// warning names the missing model.
				String invalidMessage = resources.getString("kpi.config.warning.invalidOMMsg");
				addMessage (getFormatter(request).formatMessage(invalidMessage,kpiBean.getOmName() ), request);				
			}
		} else {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "validateConfiguration(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended - View not configured");
			return;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "validateConfiguration(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
	}
	
	/**
	 * Wraps the repository check. A database failure becomes a DashboardException keyed
	 * "kpi.database.error.omExist", with the model name as its argument, after being logged twice:
	 * once with the key, once with the cause.
	 */
	private boolean observationModelExists (RepositoryHandler handler, KpiConfigBean kpiBean, long omId) throws DashboardException {
		boolean result = false;
		try {
			result = handler.observationModelExist(omId);
		} catch (ServicesDatabaseException e) {
				String[] args = {kpiBean.getOmName()};
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "observationModelExists(long omId = " + String.valueOf(omId) + ")", "kpi.database.error.omExist", args);
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "observationModelExists(long omId = " + String.valueOf(omId) + ")", "", e);

				// The callers let this propagate to doConfigure, which shows the error page.
				throw new DashboardException("kpi.database.error.omExist", args, e);		 
		}
		return result;
	}
	
	/**
	 * Returns the ids of the given monitoring contexts that are not valid.
	 */
	private Long[] monitorContextExist(RepositoryHandler handler, KpiConfigBean bean, long [] contextIds) throws DashboardException {
		Long[] result = null;
		try {
			result = handler.monitorContextExist(contextIds);
		} catch (ServicesDatabaseException e) {
			// Builds two lists from the requested ids: a display list of context names for the
			// exception arguments and a list of raw ids for the log.
			String ctxtName = bean.getCtxtName(contextIds[0]);
			String cxtName = String.valueOf(contextIds[0]);
			for (int i=1; i<contextIds.length; i++) {
				ctxtName = ctxtName +", " + bean.getCtxtName(contextIds[i]);
				cxtName = cxtName + ", " + contextIds[i];
			}
			String[] args = {ctxtName};
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "monitorContextsExist(long [] contextIds = " + cxtName + ")", "kpi.database.error.monitorCxtExist", args);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "monitorContextsExist(long [] contextIds = " + cxtName + ")", "", e);

			// Raised on database failure only. A normal result returns the invalid ids without
			// throwing.
			throw new DashboardException("kpi.database.error.monitorCxtExist", args, e);
		}
		
		return result;
	}
	/**
	 * Returns the ids of the given metrics of a monitoring context that are not valid.
	 */		
	private Long[] metricExist(RepositoryHandler handler, KpiConfigBean bean, long cxtId, long[] metIds) throws DashboardException {
		Long[] result = null;

		try {
			result = handler.metricExist(cxtId, metIds);
		} catch (ServicesDatabaseException e) {
			// As in monitorContextExist, builds KPI names for the message arguments and raw ids
			// for the log. The arguments are the context name first, then the joined KPI names.
			String kpiNames = bean.getKpiName(metIds[0]); 
			String cpiNames = String.valueOf(metIds[0]);
			for (int i=1; i<metIds.length; i++) {
				kpiNames = kpiNames + ", " + bean.getKpiName(metIds[i]);
				cpiNames = cpiNames + ", " + String.valueOf(metIds[i]);
			}
			String[] args = {bean.getCtxtName(cxtId), kpiNames};
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "metricsExist(long cxtId = " + String.valueOf(cxtId) + " , long [] metricIds = " + cpiNames + ")", "kpi.database.error.metricExist", args);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.kpi.KPIPortlet", "metricsExist(long cxtId = " + String.valueOf(cxtId) + " , long [] metricIds = " + cpiNames + ")", "", e);

			throw new DashboardException("kpi.database.error.metricExist", args, e);
		}
		
		return result;
	}

	/**
	 * Unboxes element by element, keeping the order. A null element throws NullPointerException.
	 */
	long[] toLongArray(Long[] list) {
		long [] ret = new long[list.length];
		for (int i=0; i<list.length; i++)
			ret[i] = list[i].longValue();
		return ret;
	}

	/**
	 * The TreeSet removes repeats and sorts by id: KPIs with parent contexts 7, 3, 7 give {3, 7}.
	 */
	TreeSet getUniqueCtxts (ArrayList kpis) {
		TreeSet ctxts = new TreeSet();
		for (int i=0; i<kpis.size(); i++)
			ctxts.add(new Long(((KpiInfo) kpis.get(i)).getParentContextId()));
		return ctxts;
	}

	/**
	 * Returns the distinct ids of KPIs in the given context, sorted ascending. For KPIs (id 12,
	 * ctx 3), (id 5, ctx 3), (id 12, ctx 3), (id 9, ctx 4) and ctxtId 3, the result is [5, 12]. If
	 * no KPI matches, the array is empty.
	 */
	long[] getContextMetrics (long ctxtId, ArrayList kpis) {
		TreeSet metrics = new TreeSet();
		for (int i=0; i<kpis.size(); i++) {
			if(((KpiInfo) kpis.get(i)).getParentContextId() == ctxtId)
				metrics.add(new Long(((KpiInfo) kpis.get(i)).getId()));
		}
		return toLongArray((Long[]) metrics.toArray(new Long[0]));
	}

	/**
	 * Stored under "messageBean", so a second call in the same request replaces the first message.
	 */
	private void addMessage(String message, PortletRequest request) {
		MessageBean bean = new MessageBean(message.toString());
		request.setAttribute("messageBean", bean);		
	}

}
