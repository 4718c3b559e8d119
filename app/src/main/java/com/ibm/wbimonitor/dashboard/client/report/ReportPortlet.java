/*
 * Drives a reporting portlet where a user picks a subject area, measures, a breakdown, an analysis
 * type and a date range, and then sees cube charts built from generated MDX queries. In each
 * portlet mode an action handler updates a ReportConfigBean kept in the portlet session and
 * records the next JSP in a session attribute. The matching render method (doConfigure, doEdit or
 * doView) reads that attribute, rebuilds the data bean and the report objects, and forwards to the
 * page. The session holds the config bean, a ReportDataBean with cube metadata, and up to four
 * report objects, which every report builder removes before it creates new ones. For cooperative
 * wiring, beginEventPhase registers three broker properties, and setProperties builds a report
 * limited to the employees named in a wired value.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.DataBloxBadConnectionException;
import com.alphablox.blox.DataBloxCannotConnectException;
import com.alphablox.blox.InvalidBloxPropertyValueException;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxNotFoundException;
import com.alphablox.blox.data.mdb.Cube;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.model.SubjectArea;
import com.ibm.wbimonitor.dashboard.client.report.query.ColumnAxis;
import com.ibm.wbimonitor.dashboard.client.report.query.MDXQuery;
import com.ibm.wbimonitor.dashboard.client.report.query.RowAxis;
import com.ibm.wbimonitor.dashboard.client.report.query.WhereClause;
import com.ibm.wbimonitor.dashboard.client.util.MessageBean;
import com.ibm.wbimonitor.dashboard.services.HistoricalHandler;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.dashboard.services.ServicesException;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wps.pb.portlet.PropertyListener;
import com.ibm.wps.pb.property.Property;
import com.ibm.wps.pb.property.PropertyFactory;
import com.ibm.wps.pb.property.PropertyValue;
import com.ibm.wps.pb.service.PropertyBrokerService;
import com.ibm.wps.pb.service.PropertyBrokerServiceException;
import com.ibm.wps.portlet.event.EventPhaseListener;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSettings;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

/**
 * Joins the three portlet modes with the property broker callbacks. EventPhaseListener lets
 * beginEventPhase register wiring properties before events are delivered, and PropertyListener
 * delivers wired values to setProperties. Action handlers only store state and pick the next page;
 * the render method for the mode decides what to build from that state.
 */
public class ReportPortlet extends BasePortlet implements ReportConstants, EventPhaseListener, PropertyListener {
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The logger uses the report_message bundle, so message keys passed to logp at SEVERE, such as
	 * the database error keys, resolve in the same bundle that getMessageBundleBaseName names and
	 * that the user-facing lookups read.
	 */
	private static Logger logger = Logger.getLogger(ReportPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.report_message");
	/**
	 * Set by initConcrete and read by registerPropertiesIfNecessary. It stays null until
	 * initConcrete succeeds, so property registration depends on that init having run.
	 */
	private PropertyBrokerService pbService;
	
	/**
	 * Handles actions from the configure pages and moves the session attribute config_page_Attr
	 * between the measures page, the preview page and the error page; doConfigure later forwards
	 * to whatever that attribute names. A DashboardException from any step goes on the request
	 * under "exception" and the page switches to the error JSP, so the failure shows on the next
	 * render instead of propagating. An unknown action string changes nothing.
	 */
	public void handleConfigActions(ActionEvent event) throws PortletException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleConfigActions(ActionEvent event = " + event + ")" , "Method Started");
		
		PortletRequest request = event.getRequest();
		String actionString = event.getActionString();
		
		// Fired when a subject area is picked. It loads breakdown attributes and cube measures for
		// that area into the data bean and stays on the measures page.
		if(actionString.equals("update_cube_Measures_action")){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleConfigActions()" , "Action Fired: Load cube measures action");
			
			try {
				handleLoadCubeMeasuresAction(request);
				request.getPortletSession().setAttribute("config_page_Attr", "/report/config_measures.jsp");
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("config_page_Attr", "/util/error.jsp");
			}
			
		}else if(actionString.equals("view_report_action")){
			// Reads dates, frequency and the instruction checkbox into the config bean and moves
			// to the preview page. doConfigure builds the report itself when it renders that page.
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleConfigActions()" , "Action Fired : View Report Action");
			
			try {
				handleViewReportAction(request);
				request.getPortletSession().setAttribute("config_page_Attr", "/report/config_preview.jsp");
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("config_page_Attr", "/util/error.jsp");
			}
				
		}else if(actionString.equals("next_to_preview_page_action")){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleConfigActions()" , "Action Fired : Preview Action");
			
			// Copies breakdown, measures, analysis type and weighing factor from the measures form
			// into the config bean before the preview page renders.
			try {
				handleNextToPreviewPageAction(request);
				request.getPortletSession().setAttribute("config_page_Attr", "/report/config_preview.jsp");
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("config_page_Attr", "/util/error.jsp");
			}
			
		}else if(actionString.equals("back_to_measures_page_action")){
			// Only switches the page. doConfigure rebuilds the measures tree from the session
			// beans on the next render, so no bean needs to change here.
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleConfigActions()" , "Action Fired : Back to measures page Action");
			
			request.getPortletSession().setAttribute("config_page_Attr", "/report/config_measures.jsp");
		
		}else if(actionString.equals("save_action")){
			// On success the page attribute is removed, so the next visit to configure mode takes
			// the first-entry branch of doConfigure and reloads the saved configuration.
			// action_attr is cleared in both outcomes so doView does not act on an action left
			// over from before the save.
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleConfigActions()" , "Action Fired : Save Action");
			
			try {
				handleSaveConfigAction(request);
				request.setModeModifier(Portlet.ModeModifier.REQUESTED);
				request.getPortletSession().removeAttribute("config_page_Attr");
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("config_page_Attr", "/util/error.jsp");
			}
			request.getPortletSession().removeAttribute("action_attr");
			
		}else if (actionString.equals("cancel_action")) {
			// Leaves configure mode without saving. config_page_Attr stays in the session, and
			// doView removes it on its next render.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleConfigActions()","Action Fired : Cancel Action");
			}
			request.setModeModifier(Portlet.ModeModifier.REQUESTED);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleConfigActions(ActionEvent event = " + event + ")" , "Method Ended");
	}

	/**
	 * Edit-mode counterpart of handleConfigActions, tracking the page in edit_page_attr. Edit mode
	 * has only the preview page, so the only page changes are to preview or to the error page.
	 * Save writes through the data map instead of the settings map.
	 */
	public void handleEditActions(ActionEvent event) throws PortletException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleEditActions(ActionEvent event = " + event + ")", "Method Started");

		PortletRequest request = event.getRequest();
		String actionString = event.getActionString();
		
		if(actionString.equals("view_report_action")){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleEditActions()" , "Action Fired : View Report Action");
			
			try {
				handleViewReportAction(request);
				request.getPortletSession().setAttribute("edit_page_attr", "/report/edit_preview.jsp");
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("edit_page_attr", "/util/error.jsp");
			}
			
		}else if (actionString.equals("save_action")) {
			// Removing edit_page_attr makes the next doEdit treat the visit as a first entry and
			// build a fresh config bean from the saved data.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleEditActions()","Action Fired : Save Action");
			
			try {
				handleSaveEditAction(request);
				request.getPortletSession().removeAttribute("edit_page_attr");
				request.setModeModifier(Portlet.ModeModifier.REQUESTED);
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("edit_page_attr", "/util/error.jsp");
			}	

		}else if (actionString.equals("cancel_action")) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleEditActions()","Action Fired : Cancel Action");
			request.setModeModifier(Portlet.ModeModifier.REQUESTED);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleEditActions(ActionEvent event = " + event + ")", "Method Ended");
	}

	/**
	 * Records the back-to-normal action in the session. doView reads action_attr and, for this
	 * value or for null, rebuilds the standard report instead of showing the cooperative page.
	 */
	public void handleViewActions(ActionEvent event) throws PortletException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleViewActions(ActionEvent event = " + event + ")", "Method Started");
		
		PortletRequest request = event.getRequest();
		
		if(event.getActionString().equals("back_to_normal_mode_action")){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"handleViewActions()" , "Action Fired : Back to normal mode Action");
			
			request.getPortletSession().setAttribute("action_attr", "back_to_normal_mode_action");
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleViewActions(ActionEvent event = " + event + ")", "Method Ended");
	}

	
	/**
	 * Renders configure mode. With no page recorded it starts fresh: it builds the config bean
	 * from saved settings and the historical date range, checks any saved subject area, loads cube
	 * metadata into a new data bean and opens the measures page. With a page recorded it reuses
	 * the session beans and rebuilds only what that page needs. The JSP is read back from the
	 * session after every step, so an error page set in either branch replaces the page chosen
	 * earlier.
	 */
	public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doConfigure(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Started");
		// Null marks the first render after doView, a save or a new session. Any other value is
		// the page chosen by the last configure action.
		String currentConfigPageJSP = (String) request.getPortletSession().getAttribute("config_page_Attr");
		
		if(currentConfigPageJSP == null){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"doConfigure()" , "Configure Mode has been started");
			try {
				// Holds the earliest and latest available dates in milliseconds, start at index 0
				// and end at index 1, as getDateRange returns them.
				long [] dataRange = getDateRange(request); 
				
				ReportConfigBean reportConfigBean = new ReportConfigBean(getConfiguration(request.getPortletSettings()),dataRange[0],dataRange[1]);
				// The namespace string of this portlet instance becomes the portlet key. It later
				// prefixes blox names, so two portlets on one page get distinct blox names.
				reportConfigBean.setPortletKey(response.encodeNamespace(""));
				request.getPortletSession().setAttribute("report_config_bean_attr", reportConfigBean);
				request.setAttribute("dashboard_formatter_attr", getFormatter(request));
				
				if(reportConfigBean.getSelectedSubjectAreaId() != null){
					
					if(logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"doConfigure()" , "There's saved configuration because the subject area is not null");
					
					reportConfigBean.getSelectedSubjectAreaId().getFName();
					// When the saved subject area or its cube no longer exists,
					// validateSubjectArea clears the bean and puts a message on the request. The
					// measures page then shows that message with an empty selection.
					if(!validateSubjectArea(request,response)){
						request.getPortletSession().setAttribute("config_page_Attr", "/report/config_measures.jsp");
					} 
				}else{
					if(logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"doConfigure()" , "There's no saved configuration - Current Configuaration is the default configuration");
					
				}
				
				// Must run after the config bean is in the session. constructDataBean reads the
				// bean from there to build the data bean and, when a subject area is selected, the
				// measures tree.
				constructDataBean(request,response);
				request.getPortletSession().setAttribute("config_page_Attr", "/report/config_measures.jsp");
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("config_page_Attr", "/util/error.jsp");
			} 	
			
		}else{
			ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
				
			if(currentConfigPageJSP.equals("/report/config_measures.jsp")){
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"doConfigure()" , "Config Page: Cube Measures Page");
				
				// The measures tree is a request attribute, so it has to be rebuilt on every
				// render of the measures page. It is skipped when no subject area is selected.
				updateMeasuresTree(request);
	
			}else if(currentConfigPageJSP.equals("/report/config_preview.jsp")){
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"doConfigure()" , "Config Page : Preview Page");
				try {
					// The checkbox bean shows the info-text flag saved by the view report action.
					// constructReport then removes the old report objects and builds new ones for
					// the preview.
					constructInstructionTextCheckBox(request);
					constructReport(request);
				} catch (DashboardException e) {
					request.setAttribute("exception", e);
					request.getPortletSession().setAttribute("config_page_Attr", "/util/error.jsp");
				}
					
			}
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doConfigure()" , "Forward JSP: " + request.getPortletSession().getAttribute("config_page_Attr"));
		
		forward((String)request.getPortletSession().getAttribute("config_page_Attr"), request, response);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doConfigure(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Ended");

	}
	/**
	 * Wraps the config bean's info-text flag in a locale-aware checkbox bean for the JSP. The
	 * config bean must already be in the session.
	 */
	private void constructInstructionTextCheckBox(PortletRequest request) {
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		InstructionTextCheckBox textCheckBox = new InstructionTextCheckBox(request.getLocale());
		textCheckBox.setShowInstruction(reportConfigBean.isInfoTextVisible());
		
		request.setAttribute("info_bean_attr", textCheckBox);
		
	}

	/**
	 * Help mode needs no state and forwards straight to the help page.
	 */
	public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException {
		forward("/help/report_help.jsp", request, response);
	}

	/**
	 * Renders edit mode from the saved per-user data. On first entry the config bean is built from
	 * that data; later renders reuse the session bean, so edits made by the view report action
	 * survive. The report is built only when the subject area, its cube and the selected dates all
	 * pass validation; otherwise the preview page shows the message that the failed check set.
	 * Without saved data the preview page is shown and nothing is built.
	 */
	public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doEdit(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Started");
		
		HashMap reportData = getEditConfiguration(request);
		
		if(reportData != null){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doEdit()", "There are saved configurations");
			
			String currentEditJSP = (String) request.getPortletSession().getAttribute("edit_page_attr");
			
			try {
				long [] dataRange = getDateRange(request); 
				if(currentEditJSP == null){
					if(logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
								"doEdit()", " new config bean has been created");
					
					// Built only on first entry. Later renders keep the bean that
					// handleEditActions has been updating.
					request.getPortletSession().setAttribute("report_config_bean_attr", new ReportConfigBean(reportData,dataRange[0],dataRange[1]));
				}
				ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
				configBean.setPortletKey(response.encodeNamespace(""));
				constructDataBean(request, response);
				
				//If the subject area is not found
				if(!validateSubjectArea(request,response)){
					request.getPortletSession().setAttribute("edit_page_attr", "/report/edit_preview.jsp");
				}else{
					configBean.setPortletKey(response.encodeNamespace(""));
					request.getPortletSession().setAttribute("report_config_bean_attr", configBean);
					// The report is built only when both selected dates lie within the available
					// range. The else branch relies on the message that validateDateRange has
					// already put on the request.
					if(validateDateRange(request)){
						if(logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
								"doEdit()", "edit page: " + currentEditJSP);
						
						request.setAttribute("dashboard_formatter_attr", getFormatter(request));
						constructInstructionTextCheckBox(request);
						
						// Both a first entry and a return to the preview page rebuild the report,
						// so a date or frequency change from the view report action shows at once.
						if(currentEditJSP == null){
							if(logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
										"doEdit()", "It's first time to enter edit mode");
							
							constructReport(request);
							request.getPortletSession().setAttribute("edit_page_attr", "/report/edit_preview.jsp");
							
						}else if(currentEditJSP.equals("/report/edit_preview.jsp")){
							if(logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
										"doEdit()", "Edit Page: Preview page");
							constructReport(request);
						}
					}else{
						constructInstructionTextCheckBox(request);
						request.getPortletSession().setAttribute("edit_page_attr", "/report/edit_preview.jsp");
					}
				}	
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.getPortletSession().setAttribute("edit_page_attr", "/util/error.jsp");
			}	
			
		}else{
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doEdit()", "There's no saved configuration");
			
			request.getPortletSession().setAttribute("edit_page_attr", "/report/edit_preview.jsp");
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doEdit()", "Forward Edit_JSP: " + request.getPortletSession().getAttribute("edit_page_attr"));
		
		forward((String)request.getPortletSession().getAttribute("edit_page_attr"), request, response);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doEdit(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Ended");
	}

	/**
	 * Renders view mode. It first drops the configure and edit page markers so the next visit to
	 * those modes starts fresh. With saved data it rebuilds the config and data beans on each
	 * render, validates subject area, cube and dates, and uses action_attr to choose between the
	 * standard report and the cooperative page. Without saved data it removes every report object,
	 * the config bean and the stored action, so view.jsp finds none of them. The JSP is kept in a
	 * request attribute, where the other modes use session attributes.
	 */
	public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doView(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Started");
	
		// Removing these markers lets doConfigure and doEdit recognise their next visit as a first
		// entry. The stored from and to date parameters are removed from the session as well.
		request.getPortletSession().removeAttribute("config_page_Attr");
		request.getPortletSession().removeAttribute("edit_page_attr");	
		request.getPortletSession().removeAttribute("from_date_param");
		request.getPortletSession().removeAttribute("to_date_param");
		ReportConfigBean reportInitBean = null;
		
		HashMap reportData = getViewConfiguration(request);
		
		if (reportData != null){		
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doView()", "There r saved configuration");

			try {
				long [] dateRange = getDateRange(request); 
				// A new bean is built on every view render and overwrites the session bean that
				// the configure and edit modes share. Those modes build their own again on their
				// next first entry, because their page markers were removed above.
				reportInitBean = new ReportConfigBean(reportData,dateRange[0],dateRange[1]);
				reportInitBean.getSelectedSubjectAreaId();
				reportInitBean.setPortletKey(response.encodeNamespace(""));
				request.getPortletSession().setAttribute("report_config_bean_attr", reportInitBean);
				constructDataBean(request,response);
				
				if(!validateSubjectArea(request,response)){
					request.setAttribute("view_page_attr", "/report/view.jsp");
				}else{
					if(validateDateRange(request)){
						request.setAttribute("dashboard_formatter_attr", getFormatter(request));
						String action = (String) request.getPortletSession().getAttribute("action_attr");
						// A null action means nothing was fired, the usual case. The employee
						// action is set by constructReportOfEmployee, whose cooperative report
						// objects are then shown without being rebuilt.
						if(action == null || action.equals("back_to_normal_mode_action")){
							
							if(logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
										"doView()", "No Action fired or Back to Normal Mode Action has been fired");
							
							constructReport(request);							
							request.setAttribute("view_page_attr", "/report/view.jsp");
						}else if(action.equals("view_report_of_employee_action")){
							if(logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
										"doView()", "Action Fired : View Report of Employee action");
							request.setAttribute("view_page_attr","/report/view_cooperative.jsp");
						}else{
							if(logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
										"doView()", "Action is cancel ???");
							
							// Any other stored action is discarded and the standard report
							// rebuilt, so a leftover value cannot keep the portlet on an
							// unexpected page.
							request.getPortletSession().removeAttribute("action_attr");
							constructReport(request);
							request.setAttribute("view_page_attr", "/report/view.jsp");
						}
					}else{
						request.setAttribute("view_page_attr", "/report/view.jsp");
					}	
				}
			} catch (DashboardException e) {
				request.setAttribute("exception", e);
				request.setAttribute("view_page_attr", "/util/error.jsp");
			}
			
		} else{
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doView()", "There's no Configuration saved");
			
			// With no saved configuration, report objects and the config bean left from another
			// mode are removed so nothing from an unsaved configuration is shown.
			request.getPortletSession().removeAttribute("report_chart_attr");
			request.getPortletSession().removeAttribute("new_items_report_chart_attr");
			request.getPortletSession().removeAttribute("resolved_items_report_chart_attr");
			request.getPortletSession().removeAttribute("other_report_attr");
			request.getPortletSession().removeAttribute("report_config_bean_attr");
			request.getPortletSession().removeAttribute("action_attr");
		
			request.setAttribute("view_page_attr", "/report/view.jsp");
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doView()", "Forward View Jsp: " + request.getAttribute("view_page_attr"));
		
		forward((String)request.getAttribute("view_page_attr"), request, response);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"doView(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Ended");
	}

	/**
	 * Returns true only when both selected dates lie within the available range, bounds included.
	 * For example, with a range of 1000 to 5000, from 2000 and to 5000 pass, but to 6000 fails and
	 * puts the invalid range message on the request. It does not compare from with to;
	 * updateConfigBeanWithDate rejects a from date after the to date when dates are entered.
	 */
	private boolean validateDateRange(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"validateDateRange(PortletRequest request = " + request +")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		long startDateRange = reportConfigBean.getStartDate();
		long endDateRange = reportConfigBean.getEndDate();
		// The selected dates must be decimal millisecond strings, the form written by
		// updateConfigBeanWithDate and getDefaultConfiguration. A non-numeric value throws
		// NumberFormatException here.
		long fromDate = Long.parseLong(reportConfigBean.getSelectedFromDate());
		long toDate = Long.parseLong(reportConfigBean.getSelectedToDate());	
		if(!(fromDate < startDateRange || fromDate > endDateRange || toDate < startDateRange || toDate > endDateRange)){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"validateDateRange(PortletRequest request = " + request +")", "Method Ended - return value = true");
			
			return true;
		}else{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"validateDateRange(PortletRequest request = " + request +")", "Method Ended - return value = false");
		
			request.setAttribute("invalid_date_range_msg_Attr", constructInvalidDateRangeMessage(request));
			return false;
		}
	}

	/**
	 * Asks the historical handler for the available date range and returns it as a two-element
	 * array of start and end milliseconds. A ServicesException becomes a DashboardException with
	 * the date range message key, so callers show the error page.
	 */
	private long[] getDateRange(PortletRequest request) throws DashboardException{
		HistoricalHandler historicalHandler = getHistoricalHandler(request);
		ArrayList dateRange;
		try {
			dateRange = (ArrayList) historicalHandler.getDateRange();
		} catch (ServicesException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"getDateRange(PortletRequest request = "+ request +")", "report.database.error.could_not_retrieve_date_range",e);
			throw new DashboardException("report.database.error.could_not_retrieve_date_range",e);
		}
		// The handler's list must hold two Long values, start first; the casts fail on any other
		// element type.
		return new long[]{((Long)dateRange.get(0)).longValue(),((Long)dateRange.get(1)).longValue()};
	}

	/**
	 * Builds the measures tree request attribute from the session data bean and config bean, in
	 * the same form that updateMeasuresTree and constructDataBean produce.
	 */
	private void handleBackToMeasuresPageAction(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleBackToMeasuresPageAction(PortletRequest request = "+ request +")", "Method Started");
		
		ReportDataBean dataBean = (ReportDataBean) request.getPortletSession().getAttribute("data_bean_Attr");
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		
		request.setAttribute("measures_tree_Atrr", 
				new ReportMeasuresTree(dataBean.getPredefinedMeasures(),dataBean.getCubeMeasures(),configBean.getSelectedMeasureIds(),dataBean.getSelectedSubjectArea().getSubjectAreaName(),configBean.getPortletKey()));
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleBackToMeasuresPageAction(PortletRequest request = "+ request +")", "Method Ended");
			
	}

	/**
	 * Looks up the localized subject-area-not-found text and fills in the subject area name
	 * through the request's formatter.
	 */
	private MessageBean constructSubjectAreaNotFoundMessage(String subjectAreaName, PortletRequest request) {
		String subjectAreaNotFoundMsg = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_message",request.getLocale()).getString("config_measures.msg.subject_area_not_found");
		
		String formattedMsg = getFormatter(request).formatMessage(subjectAreaNotFoundMsg,subjectAreaName);
		
		return new MessageBean(formattedMsg);
	}
	/**
	 * The invalid range text is used exactly as read from the bundle, with no arguments filled in.
	 */
	private MessageBean constructInvalidDateRangeMessage(PortletRequest request){
		
		return new MessageBean(ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_message",request.getLocale()).getString("report.msg.invalidDateRange"));
		
	}

	/**
	 * Checks that the subject area saved in the config bean still exists in the repository and
	 * that its cube exists in the cube data source. A null subject area returns false with no
	 * message, since there is nothing to report. For a missing area or cube, the config bean is
	 * cleared and a message bean naming the area goes on the request, so the page shows an empty
	 * selection and the reason. Repository errors propagate as DashboardException.
	 */
	private boolean validateSubjectArea(PortletRequest request,PortletResponse response) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","validateSubjectArea(PortletRequest request = "+ request +")",
				"Method Started");
		
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		ReportDataBean dataBean = (ReportDataBean) request.getPortletSession().getAttribute("data_bean_Attr");
		RepositoryHandler repositoryHandler = getRepositoryHandler(request);
		
		SubjectAreaId subjectAreaId = configBean.getSelectedSubjectAreaId();
		if(subjectAreaId == null)
			return false;
		// The area is checked first, so a deleted area is reported as not found and not as a
		// missing cube.
		if(!subjectAreaFound(subjectAreaId, getRepositoryHandler(request))){
			clearConfigBean(configBean);
			
			request.setAttribute("subject_area_not_found_msg_attr", constructSubjectAreaNotFoundMessage(subjectAreaId.getFName(),request));
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","validateSubjectArea(PortletRequest request = "+ request +")",
					"Method Ended - return value = false");

			return false;
		}
		
		// The numeric id goes to the cube lookup; the name is used only in the message.
		if(!validateCube(subjectAreaId.getFID(),request,response)){	
			clearConfigBean(configBean);
	
			request.setAttribute("cube_not_found_msg_attr", constructCubeNotFoundMessage(subjectAreaId.getFName(), request));
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","validateSubjectArea(PortletRequest request = "+ request +")",
					"Method Ended - return value = false");

			return false;
		}	
			
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","validateSubjectArea(PortletRequest request = "+ request +")",
				"Method Ended - return value = true");

		return true;
	}
	/**
	 * Opens a temporary DataBlox on the repository's cube data source, reads its multidimensional
	 * metadata and looks for a cube whose name equals the one the repository maps to this subject
	 * area. Returns false when the repository has no cube name or no cube matches. Connection and
	 * repository failures are rethrown as DashboardException; any other exception is logged and
	 * counted as a missing cube.
	 */
	private boolean validateCube(long subjectAreaId, PortletRequest request,PortletResponse response) throws DashboardException {
		try {
			RepositoryHandler repositoryHandler = getRepositoryHandler(request);
			
			DataBlox tempDataBlox = new DataBlox();
			
			BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
			bloxContext.registerRequest(request, response);
			tempDataBlox.init(bloxContext, "DummyDataBlox");
			// The data source name comes from the repository, the same one constructDataBean and
			// the report builders use.
			tempDataBlox.setDataSourceName(repositoryHandler.getCubeDataSource());
			
			MDBMetaData metaData = (MDBMetaData) tempDataBlox.getMetaData();
			
			String cubeName = repositoryHandler.getCubeName(subjectAreaId);
			
			if (cubeName != null){
				Cube [] cubes = metaData.getCubes();
				boolean cubeFound = false;
				// The loop continues after a match. The result is true when any cube name matches
				// exactly, case included.
				for (int i = 0; i < cubes.length; i++) {
					if(cubes[i].getName().equals(cubeName))
						cubeFound = true;
				}
				return cubeFound;
			}else{
				return false;
			}
			
			
		} catch (DataBloxBadConnectionException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportDataBean",
						"validateCube(long subjectAreaId = "+ subjectAreaId +")", "report.exception.could_not_connect_to_cube_data_source",e);
			throw new DashboardException("report.exception.could_not_connect_to_cube_data_source");
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportDataBean",
						"validateCube(long subjectAreaId = "+ subjectAreaId +")", "report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);	
		} catch (Exception e){  
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportDataBean",
						"validateCube(long subjectAreaId = "+ subjectAreaId +")", "exception", e);
			return false;			
		}
	}

	/**
	 * Same lookup as the subject area message, with the cube-not-found key and the subject area
	 * name as the only argument.
	 */
	private MessageBean constructCubeNotFoundMessage(String curSubjectAreaName, PortletRequest request) {
		String unfoundCubeMsg = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_message",request.getLocale()).getString("report.msg.cubeNotFound");
		String formattedCubeMsg = getFormatter(request).formatMessage(unfoundCubeMsg,curSubjectAreaName);
	
		return new MessageBean(formattedCubeMsg);
	}

	
	/**
	 * Passes the numeric id to the repository's existence check. A database failure is logged
	 * twice at SEVERE, once with the message key and the area name as its parameter and once with
	 * the exception. It is then rethrown with the same key and parameter so the page can format
	 * the message.
	 */
	public boolean subjectAreaFound(SubjectAreaId subjectAreaId,RepositoryHandler repositoryHandler) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","subjectAreaFound(SubjectAreaId subjectAreaId = " + subjectAreaId +
						" , RepositoryHandler handler = " + repositoryHandler +")","Method Started");
			
			try {
				if (repositoryHandler.subjectAreaExist(subjectAreaId.getFID())){
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","subjectAreaFound(SubjectAreaId subjectAreaId = " + subjectAreaId +
									" , RepositoryHandler handler = " + repositoryHandler +")","Method Ended - return value = true");
					return true;
				}else{
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","subjectAreaFound(SubjectAreaId subjectAreaId = " + subjectAreaId +
									" , RepositoryHandler handler = " + repositoryHandler +")","Method Ended - return value = false");
					return false;
				}
					
			} catch (ServicesDatabaseException e) {
				Object [] msgFormatterContents = new Object[1];
				msgFormatterContents[0] = subjectAreaId.getFName();
				if (logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"subjectAreaFound(SubjectAreaId subjectAreaId = " + subjectAreaId + ", RepositoryHandler handler =  " + repositoryHandler +")",
							"report.database.error.could_not_check_if_subject_area_exists",msgFormatterContents);
					logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"subjectAreaFound(SubjectAreaId subjectAreaId = " + subjectAreaId + ", RepositoryHandler handler =  " + repositoryHandler +")",
							"Exception Occured", e);
				}
				throw new DashboardException("report.database.error.could_not_check_if_subject_area_exists",msgFormatterContents,e);
			}
	
	}

	/**
	 * Resets the bean to "no subject area": breakdown and measures removed and the analysis type
	 * back to basic_analysis. These are the same values handleLoadCubeMeasuresAction sets when the
	 * empty option is chosen.
	 */
	private void clearConfigBean(ReportConfigBean configBean) {
		
		configBean.removeSelectedBreakdownAttr();
		configBean.removeSelectedMeasures();
		configBean.setSelectedAnalysisType("basic_analysis");
		configBean.setSelectedSubjectAreaId(null);
	}

	/**
	 * Applies the subject area chosen on the measures page. The parameter holds the id and the
	 * name joined by a comma, so "12,Orders" gives id 12 and name Orders. An empty value means no
	 * area was chosen and clears the config bean selections. For a real choice, the config bean is
	 * updated first, then the data bean receives the new area and reloads its breakdown attributes
	 * and cube measures for that id. The parameter must be present and, when not empty, start with
	 * a numeric id followed by a name; otherwise parsing throws an unchecked exception that the
	 * DashboardException handlers do not catch.
	 */
	private void handleLoadCubeMeasuresAction(PortletRequest	request) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleLoadCubeMeasuresAction(PortletRequest request = " + request + ")", "Method Started");
		
		ReportDataBean dataBean = (ReportDataBean) request.getPortletSession().getAttribute("data_bean_Attr");
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		
		if(request.getParameter("subject_area_param").equals("")){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleLoadCubeMeasuresAction()" , "No Subject Area has been selected");
			
			configBean.removeSelectedBreakdownAttr();
			configBean.removeSelectedMeasures();
			configBean.setSelectedAnalysisType("basic_analysis");
			configBean.setSelectedSubjectAreaId(null);	
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleLoadCubeMeasuresAction(PortletRequest request = " + request + ")", "Method Ended");
				
			return;
		}else{
			String [] parts = request.getParameter("subject_area_param").split(",");
			String subjectAreaId = parts[0];
			String subjectAreaName = parts[1];
	
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleLoadCubeMeasuresAction()" , "Selected Subject Area: " + subjectAreaId+" , " + subjectAreaName);
			updateConfigBeanWithSubjectArea(request);
			
			dataBean.setSelectedSubjectArea(new SubjectArea(Long.parseLong(subjectAreaId),subjectAreaName));	
			
			dataBean.updateBreakdownAttributes(Long.parseLong(subjectAreaId));
			
			dataBean.updateCubeMeasures(Long.parseLong(subjectAreaId));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
				"handleLoadCubeMeasuresAction(PortletRequest request = " + request + ")", "Method Ended");
		
	}

	/**
	 * Rebuilds the measures tree for the measures page from the session beans. When no subject
	 * area is selected it returns without setting the attribute, so the page gets no tree.
	 */
	private void updateMeasuresTree(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"updateMeasuresTree(PortletRequest request = " + request + ")", "Method Started");
		
		ReportDataBean dataBean = (ReportDataBean) request.getPortletSession().getAttribute("data_bean_Attr");
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		if(configBean.getSelectedSubjectAreaId() == null)
			return;
		
		request.setAttribute("measures_tree_Atrr", 
				new ReportMeasuresTree(dataBean.getPredefinedMeasures(),dataBean.getCubeMeasures(),configBean.getSelectedMeasureIds(),dataBean.getSelectedSubjectArea().getSubjectAreaName(),configBean.getPortletKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"updateMeasuresTree(PortletRequest request = " + request + ")", "Method Ended");
	}

	
	/**
	 * Copies the measures form into the config bean. updateConfigBeanWithMeasures treats every
	 * parameter other than the four form controls as a measure id, so this action must be posted
	 * by the measures form alone.
	 */
	private void handleNextToPreviewPageAction(PortletRequest request) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", "handleNextToPreviewPageAction(PortletRequest request = " + request +")", "Method Started");

		updateConfigBeanWithBreakdownAttr(request);
		updateConfigBeanWithMeasures(request);
		
		updateConfigBeanWithAnlaysisType(request);
		updateConfigBeanWithWeighingFactor(request);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleNextToPreviewPageAction(PortletRequest request = " + request +")", "Method Ended");

	}
	/**
	 * The parameter is present only when the box is ticked, so its absence stores false.
	 */
	private void updateConfigBeanWithInfoText(PortletRequest request) {
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		boolean infoText = (request.getParameter("showInstruction") != null)?true:false;
		reportConfigBean.setInfoTextVisible(infoText);
	}

	/**
	 * Applies the preview form. Frequency and info text are stored only when both dates parse and
	 * from is not after to. Otherwise the bean keeps its previous dates, a localized alert goes on
	 * the request and the method returns early. The caller still moves to the preview page, which
	 * then shows the alert.
	 */
	private void handleViewReportAction(PortletRequest request) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"handleViewReportAction(PortletRequest request = " + request +")", "Method Started");

		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		if(updateConfigBeanWithDate(request)){
			updateConfigBeanWithFreq(request);
			updateConfigBeanWithInfoText(request);
		}else{
			request.setAttribute("invalide_date_error_msg_attr", ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_message",request.getLocale()).getString("config_preview.alert.from_less_than_to"));
			return;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"handleViewReportAction(PortletRequest request = " + request +")", "Method Ended");
	}

	/**
	 * Saves the configure-mode choices. The info-text flag is taken from this request before the
	 * settings map is read from the bean, so the bean holds the latest checkbox state. The
	 * bookmarks of the report objects in the session are saved afterwards.
	 */
	private void handleSaveConfigAction(PortletRequest request) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"handleSaveConfigAction(PortletRequest request = " + request +")", "Method Started");
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		updateConfigBeanWithInfoText(request);
		savePortletSettings(request,reportConfigBean.getSettingsMap());
		
		saveReportBookMark(request);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"handleSaveConfigAction(PortletRequest request = " + request +")", "Method Ended");
	}

	/**
	 * Edit-mode save. It follows the same order as handleSaveConfigAction but writes through
	 * savePortletData with the bean's data map.
	 */
	private void handleSaveEditAction(PortletRequest request) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", "handleSaveEditAction(PortletRequest request = " + request +")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		updateConfigBeanWithInfoText(request);
		savePortletData(request, reportConfigBean.getDataMap());
		
		saveReportBookMark(request);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", "handleSaveEditAction(PortletRequest request = " + request +")", "Method Ended");
	}
	
	/**
	 * Builds the session data bean from the cube data source metadata and the current config bean.
	 * The blox name is the portlet key plus a fixed suffix, so the key must be set on the config
	 * bean before this call. Every blox failure maps to the cannot-connect message key and a
	 * repository failure to the data source key, so callers only handle DashboardException.
	 */
	private void constructDataBean(PortletRequest request,PortletResponse response) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"constructDataBean(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Started");
	
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_resource", request.getLocale());
		try {
			RepositoryHandler repositoryHandler = getRepositoryHandler(request);
			DataBlox cubeBlox = new DataBlox();  
			BloxContext bloxContext = BloxContextFactory.getBloxContext(request,response);
			bloxContext.registerRequest(request, response);
			cubeBlox.init(bloxContext,configBean.getPortletKey() + "CubeDataBlox");
			cubeBlox.setDataSourceName(repositoryHandler.getCubeDataSource());
			MDBMetaData metaData = (MDBMetaData) cubeBlox.getMetaData();
			ReportDataBean dataBean = new ReportDataBean(configBean,repositoryHandler,metaData);
			
			// The tree needs the selected subject area's name from the data bean, so it is built
			// only when a subject area is selected.
			if(configBean.getSelectedSubjectAreaId() != null){
				request.setAttribute("measures_tree_Atrr", 
					new ReportMeasuresTree(dataBean.getPredefinedMeasures(),dataBean.getCubeMeasures(),configBean.getSelectedMeasureIds(),dataBean.getSelectedSubjectArea().getSubjectAreaName(),configBean.getPortletKey()));
		
			}
			// Replaces the data bean from earlier renders. It is stored only when every step above
			// succeeded.
			request.getPortletSession().setAttribute("data_bean_Attr", dataBean);
		} catch (InvalidBloxPropertyValueException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"constructDataBean(PortletRequest request = " + request +", PortletResponse response = " + response +")", "InvalidBloxPropertyValueException Occured", e);
			throw new DashboardException("report.exception.could_not_connect_to_cube_data_source", e);
		} catch (DataBloxCannotConnectException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"constructDataBean(PortletRequest request = " + request +", PortletResponse response = " + response +")","report.exception.could_not_connect_to_cube_data_source",e);
			throw new DashboardException("report.exception.could_not_connect_to_cube_data_source");
		} catch (ServerBloxException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"constructDataBean(PortletRequest request = " + request +", PortletResponse response = " + response +")", "ServerBloxException Occured", e);			
			throw new DashboardException("report.exception.could_not_connect_to_cube_data_source", e);
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"constructDataBean(PortletRequest request = " + request +", PortletResponse response = " + response +")", "report.database.error.could_not_retrieve_cube_data_source",e);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_data_source");
		}
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"constructDataBean(PortletRequest request = " + request +", PortletResponse response = " + response +")", "Method Ended");
	}
	
	/**
	 * Saves the bookmark of each report object currently in the session and skips absent ones.
	 * Which reports exist depends on the analysis type and measures used by the last report build.
	 */
	private void saveReportBookMark(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"saveReportBookMark(PortletRequest request = " + request +")", "Method Started");
		
		BasicReport reportChart = (BasicReport) request.getPortletSession().getAttribute("report_chart_attr");
		NonBasicReport otherReport = (NonBasicReport) request.getPortletSession().getAttribute("other_report_attr");
		BasicReport newItemsReport = (BasicReport) request.getPortletSession().getAttribute("new_items_report_chart_attr");
		BasicReport resolvedItemsReport = (BasicReport) request.getPortletSession().getAttribute("resolved_items_report_chart_attr");
		
		if(reportChart != null)
			reportChart.saveBookmark();
		
		if(otherReport != null)
			otherReport.saveBookmark();
		
		if(newItemsReport != null)
			newItemsReport.saveBookmark();
		
		if(resolvedItemsReport != null)
			resolvedItemsReport.saveBookmark();
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"saveReportBookMark(PortletRequest request = " + request +")", "Method Ended");
	}
	
	/**
	 * Builds a map of default values keyed by the names in getPortletDataAttributes. From and to
	 * both start as the current time in milliseconds, a one-instant range that validateDateRange
	 * accepts only when now lies within the historical range. The frequency key begins with a
	 * space, spelled the same way in getPortletDataAttributes, and the two must stay identical.
	 * The weighing factor default of 0.18 matches the fallback in
	 * updateConfigBeanWithWeighingFactor.
	 */
	protected HashMap getDefaultConfiguration() {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"getDefaultConfiguration()", "Method Started");
		
		HashMap defaultConfig = new HashMap();
		defaultConfig.put(" selected_frequency_Attr",  "frequency_daily");
		defaultConfig.put("selected_from_date_attr",  String.valueOf(new Date().getTime()));
		defaultConfig.put("selected_to_date_attr", String.valueOf(new Date().getTime()));
		defaultConfig.put("selected_analysis_type_Attr","basic_analysis");
		defaultConfig.put("selected_weighing_factor_Attr","0.18");
		defaultConfig.put("selected_show_text",String.valueOf(true));
		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","getDefaultConfiguration()", "Method Ended - return value = " + defaultConfig);
		
		return defaultConfig;
	}
	
	
	/**
	 * Lists the ten keys under which the report data is stored. Their spellings must match the
	 * keys in getDefaultConfiguration, including the leading space of the frequency key.
	 */
	protected String[] getPortletDataAttributes() {
		String [] attributeArray = new String[10];
		attributeArray[0] = "selected_subject_Attr";
		attributeArray[1] = "selected_measures_Attr";
		attributeArray[2] = "selected_breakdown_attr";
		attributeArray[3] = "selected_analysis_type_Attr";
		attributeArray[4] = "selected_from_date_attr";
		attributeArray[5] = "selected_to_date_attr";
		attributeArray[6] = " selected_frequency_Attr";
		attributeArray[7] = "portlet_key_attr";
		attributeArray[8] = "selected_weighing_factor_Attr";
		attributeArray[9] = "selected_show_text";
		
		return attributeArray;
	}

	/**
	 * Replaces the session report objects with ones built for the current config bean. The four
	 * report attributes are removed first, so a chart from an earlier analysis type cannot remain.
	 * Nothing is built when the dates fall outside the available range. basic_analysis goes to
	 * constructBasicReport and any other analysis type to constructNonBasicReport.
	 */
	private void constructReport(PortletRequest request) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructReport(PortletRequest request = " 
					+ request +")","Method Started");
		
		request.getPortletSession().removeAttribute("report_chart_attr");
		request.getPortletSession().removeAttribute("new_items_report_chart_attr");
		request.getPortletSession().removeAttribute("resolved_items_report_chart_attr");
		request.getPortletSession().removeAttribute("other_report_attr");
		
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		
		String analysisType = configBean.getSelectedAnalysisType();
		
		// Checked here because some callers, such as the configure preview page, reach
		// constructReport without their own date check.
		if(!validateDateRange(request)){
			request.setAttribute("invalid_date_range_msg_Attr", constructInvalidDateRangeMessage(request));
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructReport(PortletRequest request = " 
						+ request +")","Method Ended - Invalid Date Range ");
			return;
		}
		if(analysisType.equals("basic_analysis")){
			constructBasicReport(request);
		}else{
			constructNonBasicReport(request);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructReport(PortletRequest request = " 
					+ request +")","Method Ended");
	}
	
	/**
	 * Builds a single NonBasicReport over all selected measures. It resolves the cube data source
	 * and the cube of the selected subject area and refreshes the cube. It then maps each measure
	 * id to a cube measure name and generates one MDX query with a time row and a measure column.
	 */
	private void constructNonBasicReport(PortletRequest request) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructNonBasicReport(PortletRequest request = " 
					+ request +")","Method Started");
		
		RepositoryHandler repositoryHandler = getRepositoryHandler(request);
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		
		String cubeDataSourceName;
		try {
			cubeDataSourceName = repositoryHandler.getCubeDataSource();
		} catch (ServicesDatabaseException e1) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructNonBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_data_source",e1);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_data_source");
		}
		long subjectAreaId = configBean.getSelectedSubjectAreaId().getFID();
		
		String cubeName ;		
		try {
			cubeName = repositoryHandler.getCubeName(subjectAreaId);
			// A missing cube name is raised as SQLException so the handler below reports it with
			// the subject area id as the message argument.
			if (cubeName == null) throw new SQLException("no cube for subject area " + subjectAreaId);
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructNonBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);	
			
		} catch (SQLException e) {
			Object [] msgFormatterContents = new Object[1];
			msgFormatterContents[0] = String.valueOf(subjectAreaId);
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructNonBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructNonBasicReport(PortletRequest request = " 
					+ request +")","subjectAreaId = " + subjectAreaId);
			}
			throw new DashboardException("report.database.error.could_not_retrieve_cube_of_certain_subject_area",msgFormatterContents);
		}

		refreshCubeData(cubeName);

		long fromDate = Long.parseLong(configBean.getSelectedFromDate());
		long toDate = Long.parseLong(configBean.getSelectedToDate());
		
		String freq = configBean.getSelectedFrequency();
		String [] selectedMeasures = configBean.getSelectedMeasureIds();
		String [] measureNames = new String[selectedMeasures.length];
		// Both predefined item measures read InstancesCount. The row dimension starts as
		// CreationTime and switches to TerminationTime for the whole query as soon as resolved
		// items are selected. For example, "predefined_new_items" and "Cost" give InstancesCount
		// and Cost on CreationTime; adding "predefined_resolved_items" moves the row to
		// TerminationTime.
		String ontoDimention = "CreationTime";
		for (int i = 0; i < selectedMeasures.length; i++) {
			if(selectedMeasures[i].equals("predefined_new_items") || selectedMeasures[i].equals("predefined_resolved_items")){
				measureNames[i] = "InstancesCount";
				if(selectedMeasures[i].equals("predefined_resolved_items")){
					ontoDimention = "TerminationTime";
				}	
			}else{
				if(measureNames == null)
					measureNames = new String[selectedMeasures.length];
				
				measureNames[i] = selectedMeasures[i];
			}
			
		}
		RowAxis row = new RowAxis(ontoDimention,fromDate,toDate,freq); 
		ColumnAxis col = new ColumnAxis(measureNames); 

		// generate turns the row axis, the column axis and the cube name into the MDX text handed
		// to the report.
		MDXQuery query = new MDXQuery(row,col,cubeName);
		String mdxQuery = query.generate();
		String analysisType = configBean.getSelectedAnalysisType();
		NonBasicReport otherReports;
		// Only trend_analysis takes the weighing factor, parsed from the string stored by
		// updateConfigBeanWithWeighingFactor. Other types use the constructor without it.
		if(analysisType.equals("trend_analysis")){
			double weighingFactor = Double.parseDouble(configBean.getSelectedWeighingFactor()) ;
			otherReports = new NonBasicReport(mdxQuery,ontoDimention,cubeDataSourceName,analysisType, weighingFactor,configBean.getPortletKey());
		}else{
			otherReports = new NonBasicReport(mdxQuery,ontoDimention,cubeDataSourceName,analysisType,configBean.getPortletKey());
		}
		
		request.getPortletSession().setAttribute("other_report_attr", otherReports);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructNonBasicReport(PortletRequest request = " 
					+ request +")","Method Ended");
	}
	
	/**
	 * Builds up to three BasicReport objects for basic analysis: new items on CreationTime,
	 * resolved items on TerminationTime, and all other measures together on CreationTime. Each
	 * gets its own MDX query, an optional breakdown dimension on the row axis and a fixed
	 * presentation blox id. Each is stored under its own session attribute for the view JSP.
	 */
	private void constructBasicReport(PortletRequest request) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","Method Started");
		
		RepositoryHandler repositoryHandler = getRepositoryHandler(request);
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		ReportDataBean dataBean = (ReportDataBean) request.getPortletSession().getAttribute("data_bean_Attr");
		
		String cubeDataSourceName;
		try {
			cubeDataSourceName = repositoryHandler.getCubeDataSource();
		} catch (ServicesDatabaseException e1) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_data_source",e1);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_data_source");
		}
		long subjectAreaId = configBean.getSelectedSubjectAreaId().getFID();
		
		String cubeName ;		
		try {
			cubeName = repositoryHandler.getCubeName(subjectAreaId);
			if (cubeName == null) throw new SQLException("no cube for subject area " + subjectAreaId);
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
			
		} catch (SQLException e) {
			Object [] msgFormatterContents = new Object[1];
			msgFormatterContents[0] = String.valueOf(subjectAreaId);
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","Subject Aread ID = " + subjectAreaId);
			}
			throw new DashboardException("report.database.error.could_not_retrieve_cube_of_certain_subject_area",msgFormatterContents);
		}
		
		refreshCubeData(cubeName);
		
		long fromDate = Long.parseLong(configBean.getSelectedFromDate());
		long toDate = Long.parseLong(configBean.getSelectedToDate());
		
		String freq = configBean.getSelectedFrequency();
		String [] selectedMeasures = configBean.getSelectedMeasureIds();
		String [] measureNames = null;
		// For example, ids "predefined_new_items", "Cost" and "Revenue" give a new-items report
		// and a user report whose measure array is null, Cost, Revenue. The array is indexed like
		// selectedMeasures, so positions of predefined ids stay null. When only predefined ids are
		// selected the array stays null and no user report is built.
		for (int i = 0; i < selectedMeasures.length; i++) {
			if(selectedMeasures[i].equals("predefined_new_items")){
				RowAxis row;
				// A selected breakdown adds that dimension to the row axis next to the time
				// dimension.
				if(configBean.getSelectedBreakdownAttrId() != null){
					String breakDownDimName = configBean.getSelectedBreakdownAttrId();
					row = new RowAxis("CreationTime",breakDownDimName,fromDate,toDate,freq);
				}else{
					row = new RowAxis("CreationTime",fromDate,toDate,freq); 
				}
				ColumnAxis col = new ColumnAxis(new String [] {"InstancesCount"}); 
				MDXQuery query = new MDXQuery(row,col,cubeName);
				String mdxQuery = query.generate();

				BasicReport newItemsReportChart = new BasicReport(cubeDataSourceName,mdxQuery,"predefined_new_items",configBean.getPortletKey());
				// The present blox ids are fixed per report kind: new_rep_id, res_rep_id and
				// report_id. Each chart therefore has its own id.
				newItemsReportChart.setPresentBloxId("new_rep_id");
				request.getPortletSession().setAttribute("new_items_report_chart_attr", newItemsReportChart);
				
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport()" , "Predefined New items query: " + mdxQuery);
				
			}else if (selectedMeasures[i].equals("predefined_resolved_items")){
				RowAxis row;
				if(configBean.getSelectedBreakdownAttrId() != null){
					String breakDownDimName = configBean.getSelectedBreakdownAttrId();
					row = new RowAxis("TerminationTime",breakDownDimName,fromDate,toDate,freq);
				}else{
					row = new RowAxis("TerminationTime",fromDate,toDate,freq); 
				}
				ColumnAxis col = new ColumnAxis(new String [] {"InstancesCount"}); 
				MDXQuery query = new MDXQuery(row,col,cubeName);
				String mdxQuery = query.generate();
				
				BasicReport resolvedItemsReportChart = new BasicReport(cubeDataSourceName,mdxQuery,"predefined_resolved_items",configBean.getPortletKey());
				resolvedItemsReportChart.setPresentBloxId("res_rep_id");
				request.getPortletSession().setAttribute("resolved_items_report_chart_attr", resolvedItemsReportChart);
				
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport()" , "Predefined Resolved items query: " + mdxQuery);
				
			}else{
				if(measureNames == null)
					measureNames = new String[selectedMeasures.length];
				
				measureNames[i] = selectedMeasures[i];
			}
		}

		// One query serves all user-defined measures, each becoming a column.
		if(measureNames != null && measureNames.length > 0){
			RowAxis row;
			if(configBean.getSelectedBreakdownAttrId() != null){
				String breakDownDimName = configBean.getSelectedBreakdownAttrId();
				row = new RowAxis("CreationTime",breakDownDimName,fromDate,toDate,freq); 
			}else{
				row = new RowAxis("CreationTime",fromDate,toDate,freq);
			}
			ColumnAxis col = new ColumnAxis(measureNames); 
			MDXQuery query = new MDXQuery(row,col,cubeName);
			String mdxQuery = query.generate();
		
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport()" , "User-defined Query: " + mdxQuery);
		
			BasicReport reportChart = new BasicReport(cubeDataSourceName,mdxQuery,configBean.getPortletKey());
			reportChart.setPresentBloxId("report_id");
			request.getPortletSession().setAttribute("report_chart_attr", reportChart);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","Method Ended");
	}
	
	
	/**
	 * Builds the cooperative report for employee names received through wiring. It marks
	 * action_attr so doView shows the cooperative page, checks that the cube has an AssignedUser
	 * dimension, and keeps only the names that exist in it. The queries follow
	 * constructBasicReport but add a WHERE clause on AssignedUser limited to those employees. If
	 * none of the names exist, an error message is set and no report object remains, since the old
	 * ones were removed at the start.
	 */
	private void constructReportOfEmployee(PortletRequest request,String [] employeeNames) throws DashboardException{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"constructReportOfEmployee(PortletRequest request = " + request + ", String [] employeeName = " + employeeNames +")",
					"Method Started");
		
		request.getPortletSession().removeAttribute("report_chart_attr");
		request.getPortletSession().removeAttribute("new_items_report_chart_attr");
		request.getPortletSession().removeAttribute("resolved_items_report_chart_attr");
		request.getPortletSession().removeAttribute("other_report_attr");
		// Set before any check, so doView shows the cooperative page even when a later step fails
		// and leaves only an error message.
		request.getPortletSession().setAttribute("action_attr", "view_report_of_employee_action");
		
		RepositoryHandler repositoryHandler = getRepositoryHandler(request);
		ReportConfigBean configBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		ReportDataBean dataBean = (ReportDataBean) request.getPortletSession().getAttribute("data_bean_Attr");
		
		String cubeDataSourceName;
		try {
			cubeDataSourceName = repositoryHandler.getCubeDataSource();
		} catch (ServicesDatabaseException e1) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_data_source",e1);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_data_source");
		}
		long subjectAreaId = configBean.getSelectedSubjectAreaId().getFID();
		
		String cubeName ;		
		try {
			cubeName = repositoryHandler.getCubeName(subjectAreaId);
			if (cubeName == null) throw new SQLException("no cube for subject area " + subjectAreaId);
		} catch (ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
			throw new DashboardException("report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
			
		} catch (SQLException e) {
			Object [] msgFormatterContents = new Object[1];
			msgFormatterContents[0] = String.valueOf(subjectAreaId);
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","report.database.error.could_not_retrieve_cube_of_certain_subject_area",e);
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport(PortletRequest request = " 
					+ request +")","Subject Aread ID = " + subjectAreaId);
			}
			throw new DashboardException("report.database.error.could_not_retrieve_cube_of_certain_subject_area",msgFormatterContents);
		}
		
		refreshCubeData(cubeName);
		
		// The dimension is looked up by its bracketed unique name, "[Orders].[AssignedUser]" for a
		// cube named Orders. A null result means the cube cannot be filtered by employee, and the
		// subject area name becomes the message argument.
		if(dataBean.resolveDimension("[" + cubeName + "]" + "." +
				"[" + "AssignedUser" + "]") == null){
			Object [] msgFormatterContents = new Object[1];
			msgFormatterContents[0] = String.valueOf(configBean.getSelectedSubjectAreaId().getFName());
			throw new DashboardException("report.query.error.assgined_user_dim_not_found",msgFormatterContents);
		}
		
		// The returned names are used in every WHERE clause below.
		String [] existentEmps = dataBean.getExisitentDimensions(employeeNames);
		
		// An empty result is reported with a request message instead of an exception, so
		// setProperties adds no wiring error.
		if(existentEmps.length == 0){
			ResourceBundle messageBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_message",request.getLocale());
			request.setAttribute("error_msg_of_emp_report", new MessageBean(messageBundle.getString("report.c2a.no_emp_defined")));
			return;
		}
		
		long fromDate = Long.parseLong(configBean.getSelectedFromDate());
		long toDate = Long.parseLong(configBean.getSelectedToDate());
		
		String freq = configBean.getSelectedFrequency();
		String [] selectedMeasures = configBean.getSelectedMeasureIds();
		String [] measureNames = null;
		for (int i = 0; i < selectedMeasures.length; i++) {
			if(selectedMeasures[i].equals("predefined_new_items")){
				RowAxis row;
				String breaDownDimId = configBean.getSelectedBreakdownAttrId();
				// A breakdown on AssignedUser is dropped from the row axis, since the WHERE clause
				// already filters on that dimension and it would otherwise appear in both places.
				if(breaDownDimId == null || breaDownDimId.equals("AssignedUser")){
					row = new RowAxis("CreationTime",fromDate,toDate,freq); 
				}else{
					String breakDownDimName = configBean.getSelectedBreakdownAttrId();
					row = new RowAxis("CreationTime",breakDownDimName,fromDate,toDate,freq); 
				}
			
				ColumnAxis col = new ColumnAxis(new String [] {"InstancesCount"}); 

				// Every query here repeats the same filter on AssignedUser over the employees
				// found above.
				WhereClause where = new WhereClause(cubeName,"AssignedUser",existentEmps);
			
				MDXQuery query = new MDXQuery(row,col,where,cubeName);
				String mdxQuery = query.generate();
				
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport()" , "Predefined New Items Query: " + mdxQuery);

				BasicReport newItemsReportChart = new BasicReport(cubeDataSourceName,mdxQuery,"predefined_new_items",configBean.getPortletKey());	
				newItemsReportChart.setPresentBloxId("new_rep_id");
				request.getPortletSession().setAttribute("new_items_report_chart_attr", newItemsReportChart);
			}else if (selectedMeasures[i].equals("predefined_resolved_items")){
				RowAxis row;
				String breaDownDimId = configBean.getSelectedBreakdownAttrId();
				if(breaDownDimId == null || breaDownDimId.equals("AssignedUser")){
					row = new RowAxis("TerminationTime",fromDate,toDate,freq); 
				}else{
					String breakDownDimName = configBean.getSelectedBreakdownAttrId();
					row = new RowAxis("TerminationTime",breakDownDimName,fromDate,toDate,freq); 
				}
				ColumnAxis col = new ColumnAxis(new String [] {"InstancesCount"}); 
				WhereClause where = new WhereClause(cubeName,"AssignedUser",existentEmps);			
				MDXQuery query = new MDXQuery(row,col,where,cubeName);
				String mdxQuery = query.generate();
				
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport()" , "Predefined Resolved Items Query: " + mdxQuery);
			
				BasicReport resolvedItemsReportChart = new BasicReport(cubeDataSourceName,mdxQuery,"predefined_resolved_items",configBean.getPortletKey());
				resolvedItemsReportChart.setPresentBloxId("res_rep_id");
				request.getPortletSession().setAttribute("resolved_items_report_chart_attr", resolvedItemsReportChart);
			}else{
				if(measureNames == null)
					measureNames = new String[selectedMeasures.length];
				
				measureNames[i] = selectedMeasures[i];
			}
		}
		
		if(measureNames != null && measureNames.length > 0){
			RowAxis row;
			String breaDownDimId = configBean.getSelectedBreakdownAttrId();
			if(breaDownDimId == null || breaDownDimId.equals("AssignedUser")){
				row = new RowAxis("CreationTime",fromDate,toDate,freq); 
			}else{
				String breakDownDimName = configBean.getSelectedBreakdownAttrId();
				row = new RowAxis("CreationTime",breakDownDimName,fromDate,toDate,freq); 
			}
			ColumnAxis col = new ColumnAxis(measureNames); 
			WhereClause where = new WhereClause(cubeName,"AssignedUser",existentEmps);			
			MDXQuery query = new MDXQuery(row,col,where,cubeName);
			String mdxQuery = query.generate();

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","constructBasicReport()" , "User-defeined Query: " + mdxQuery);
			
			BasicReport reportChart = new BasicReport(cubeDataSourceName,mdxQuery,configBean.getPortletKey());
			reportChart.setPresentBloxId("report_id");
			request.getPortletSession().setAttribute("report_chart_attr", reportChart);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"constructReportOfEmployee(PortletRequest request = " + request + ", String[] employeeName = " + employeeNames +")",
					"Method Ended");	
	}

	/**
	 * Stores the chosen subject area in the config bean. Measures and breakdown are always cleared
	 * first because they belong to the previous area. An empty value sets the id to null;
	 * otherwise the comma-separated id and name form a new SubjectAreaId.
	 */
	private void updateConfigBeanWithSubjectArea(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithSubjectArea(PortletRequest request = " + request + ")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");

		reportConfigBean.removeSelectedMeasures();
		reportConfigBean.removeSelectedBreakdownAttr();
		if(request.getParameter("subject_area_param").equals("")){
			reportConfigBean.setSelectedSubjectAreaId(null);	
			reportConfigBean.removeSelectedBreakdownAttr();
			reportConfigBean.removeSelectedMeasures();

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
						"updateConfigBeanWithSubjectArea(PortletRequest request = " + request + ")", "Method Ended");
			return;
		}else{
			String [] parts = request.getParameter("subject_area_param").split(",");
			reportConfigBean.setSelectedSubjectAreaId(new SubjectAreaId(Long.parseLong(parts[0]), parts[1]));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithSubjectArea(PortletRequest request = " + request + ")", "Method Ended");
	}

	/**
	 * Collects every request parameter except the four form controls as the selected measure ids,
	 * in the order the request enumerates them. The builders compare these ids with names such as
	 * predefined_new_items, so each measure control must be named by its measure id.
	 */
	private void updateConfigBeanWithMeasures(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithMeasures(PortletRequest request = " + request + ")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		Enumeration parameterNames = request.getParameterNames();
		ArrayList selectedMeasuresList = new ArrayList();
		while( parameterNames.hasMoreElements()){
			String param = (String) parameterNames.nextElement();

			// every parameter other than the form controls is a selected measure
			if(!(param.equals("subject_area_param") || 
					param.equals("break_down_param") || 
					param.equals("analysis_type_param") ||
					param.equals("weighing_factor_param")))
				selectedMeasuresList.add(param);
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"updateConfigBeanWithMeasures()" , "Parameter Name: " + param);

		}
		reportConfigBean.setSelectedMeasureIds((String[])selectedMeasuresList.toArray(new String[] {}));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithMeasures(PortletRequest request = " + request + ")", "Method Ended");
	}
	
	/**
	 * The value "none" removes the breakdown. Any other value, including null when the parameter
	 * is missing, is stored as the breakdown id; the report builders add a breakdown only when the
	 * stored id is not null.
	 */
	private void updateConfigBeanWithBreakdownAttr(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithBreakdownAttr(PortletRequest request = " + request + ")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		
		String selectedBreakdown = request.getParameter("break_down_param");
		if(selectedBreakdown != null && selectedBreakdown.equals("none")){
			reportConfigBean.removeSelectedBreakdownAttr();
		}else{
			reportConfigBean.setSelectedBreakdownAttrId(selectedBreakdown);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithBreakdownAttr(PortletRequest request = " + request + ")", "Method Ended");
	}

	/**
	 * The analysis type is stored as sent. constructReport sends basic_analysis to the basic
	 * builder and every other value to the non-basic one.
	 */
	private void updateConfigBeanWithAnlaysisType(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithAnlaysisType(PortletRequest request = " + request + ")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		String selectedAnalysisType = request.getParameter("analysis_type_param"); 
		
		reportConfigBean.setSelectedAnalysisType(selectedAnalysisType);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithAnlaysisType(PortletRequest request = " + request + ")", "Method Ended");
	}

	/**
	 * A missing parameter falls back to 0.18, the same default as getDefaultConfiguration. A sent
	 * value is parsed with the request's formatter and stored through String.valueOf;
	 * constructNonBasicReport later reads it with Double.parseDouble.
	 */
	private void updateConfigBeanWithWeighingFactor(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithWeighingFactor(PortletRequest request = " + request + ")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		String selectedWeighingFactor = request.getParameter("weighing_factor_param");
		
		if(selectedWeighingFactor == null){
			selectedWeighingFactor = "0.18";
		}else{
			selectedWeighingFactor = String.valueOf(getFormatter(request).parseValue(selectedWeighingFactor));
		}	
		reportConfigBean.setSelectedWeighingFactor(selectedWeighingFactor);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithWeighingFactor(PortletRequest request = " + request + ")", "Method Ended");
	}
	/**
	 * Parses both dates in the locale's LONG date format and stores them as millisecond strings.
	 * Returns false and stores nothing when either date fails to parse or the from date is later
	 * than the to date. Both dates are checked before either is stored, so the bean never holds
	 * only one of them.
	 */
	private boolean updateConfigBeanWithDate(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithDate(PortletRequest request = " + request + ")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		String fromDateValue = request.getParameter("from_date_param");
		String toDateValue = request.getParameter("to_date_param");
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG,request.getLocale());
		try {
			long fromDateMilliseconds = dateFormat.parse(fromDateValue).getTime();
			long toDateMilliseconds = dateFormat.parse(toDateValue).getTime();
			// Equal dates pass, giving a single-day range. Only a from date strictly after the to
			// date is rejected.
			if(fromDateMilliseconds > toDateMilliseconds) return false;
			reportConfigBean.setSelectedFromDate(String.valueOf(fromDateMilliseconds));
			reportConfigBean.setSelectedToDate(String.valueOf(toDateMilliseconds));		
		
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"updateConfigBeanWithDate(PortletRequest request = " + request + ")", "Method Ended - return true");
		
		return true;
	}

	/**
	 * Stores the frequency as sent. The report builders pass it unchanged to RowAxis.
	 */
	private void updateConfigBeanWithFreq(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"updateConfigBeanWithFreq(PortletRequest request = " + request + ")", "Method Started");
		
		ReportConfigBean reportConfigBean = (ReportConfigBean) request.getPortletSession().getAttribute("report_config_bean_attr");
		String freqValue = request.getParameter("frequency_param");
		reportConfigBean.setSelectedFrequency(freqValue);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet", 
					"updateConfigBeanWithFreq(PortletRequest request = " + request + ")", "Method Ended");
	}

	/**
	 * Looks up the property broker service at init and keeps it in pbService. Either lookup
	 * failure makes the portlet unavailable, because wiring registration in every event phase
	 * needs the service.
	 */
	public void initConcrete(PortletSettings settings) throws UnavailableException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"initConcrete(PortletSettings arg0 = " + settings + ")", "Method Started");
			try {
				pbService = (PropertyBrokerService) getPortletConfig().getContext().getService(PropertyBrokerService.class);
			} catch (PortletServiceUnavailableException e) {
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"initConcrete(PortletSettings arg0 = " + settings + ")", "Could not locate PropertyBrokerService.", e);
				throw new UnavailableException("Could not locate PropertyBrokerService."); 
			} catch (PortletServiceNotFoundException e) {
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
							"initConcrete(PortletSettings arg0 = " + settings + ")", "Could not locate PropertyBrokerService.", e);
				throw new UnavailableException("Could not locate PropertyBrokerService."); 
			}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"initConcrete(PortletSettings arg0 = " + settings + ")", "Method Ended");
	}
	
	// registers the wiring properties when none are registered yet
	private void registerPropertiesIfNecessary(PortletRequest request) throws PropertyBrokerServiceException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"registerPropertiesIfNecessary(PortletRequest request = " + request + ")", "Method Started");
		// Properties are registered only when the broker has none for these settings, so later
		// event phases do not register them again.
		PortletSettings settings = request.getPortletSettings();
		Property [] regisetedProps = pbService.getProperties(request, settings);
		
		// A null array and an empty array both mean nothing is registered yet.
		if(regisetedProps == null || regisetedProps.length == 0){
			getPortletConfig().getContext();
			// Employee carries one name as a string, while Organization and Organizational Unit
			// carry lists of names. This matches how setProperties reads each property.
			Property[] portletProperties = new Property[3]; 
			
			//Employee
			portletProperties[0] = PropertyFactory.createProperty(settings); 
			portletProperties[0].setName("Employee");     
			portletProperties[0].setDirection(41); 
			portletProperties[0].setType("EmpType"); 
			portletProperties[0].setNamespace("com.ibm.wbimonitor.dashboard.client"); 

			 //Organization 
		     portletProperties[1] = PropertyFactory.createProperty(settings); 
		     portletProperties[1].setName("Organization"); 
		     portletProperties[1].setDirection(41);  
		     portletProperties[1].setType("OrgType");
		     portletProperties[1].setClassname("ArrayList"); 
		     portletProperties[1].setNamespace("com.ibm.wbimonitor.dashboard.client"); 

		     //Organizational Unit 
		     portletProperties[2] = PropertyFactory.createProperty(settings); 
		     portletProperties[2].setName("Organizational Unit"); 
		     portletProperties[2].setDirection(41);  
		     portletProperties[2].setType("OrgUnitType");
		     portletProperties[2].setClassname("ArrayList"); 
		     portletProperties[2].setNamespace("com.ibm.wbimonitor.dashboard.client"); 

		     pbService.registerProperties(request,settings, portletProperties); 
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"registerPropertiesIfNecessary(PortletRequest request = " + request + ")", "Method Ended");
	}
	
	/**
	 * Registration runs at the start of every event phase. Any Throwable is logged and swallowed,
	 * so a wiring failure does not stop the portlet's own actions.
	 */
	public void beginEventPhase(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"beginEventPhase(PortletRequest request = " + request + ")", "Method Started");
		try{
			registerPropertiesIfNecessary(request);
		}catch(Throwable t){
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"beginEventPhase(PortletRequest request = " + request + ")", "Exception Occured", t);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"beginEventPhase(PortletRequest request = " + request + ")", "Method Ended");
	}

	public void endEventPhase(PortletRequest request) {
	}

	/**
	 * Receives a wired value and builds the employee-filtered report. Only the first PropertyValue
	 * is read: Employee gives one name, Organization or Organizational Unit gives the names in its
	 * list, and any other property leaves the names null and raises the no-parameter error. Each
	 * DashboardException becomes a localized message, formatted with its parameters when it has
	 * any, placed on the request under the wiring error attribute.
	 */
	public void setProperties(PortletRequest request, PropertyValue[] properties) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"setProperties(PortletRequest request = " + request + ", PropertyValue[] properties = " + properties + ")", "Method Started");
		
		PropertyValue property = properties[0];
		String [] employeeNames = null;
		if(property.getProperty().getName().equals("Employee")){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","setProperties()" , "PROPERTY: EmpName: " + (String) property.getValue());
			
			employeeNames = new String [] {(String) property.getValue()};
			
		}else if(property.getProperty().getName().equals("Organization") || property.getProperty().getName().equals("Organizational Unit")){
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","setProperties()" , "PROPERTY: Org");
			
			ArrayList users = (ArrayList) property.getValue();
			// The list must hold strings; toArray into a String array throws ArrayStoreException
			// for any other element type.
			employeeNames = (String[]) users.toArray(new String[users.size()]);
			for (int i = 0; i < users.size(); i++) {
				if(logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet","setProperties()" , "User: " + users.get(i).toString());
			}
		}
		
		try{
			// Null here means the property matched none of the three registered names. Throwing
			// sends that case through the same message handling as a report failure.
			if(employeeNames == null) throw new DashboardException("report.wiring.error.no_org_param_sent");
			constructReportOfEmployee(request,employeeNames);
			// The page is recorded in the session here. doView chooses its page from action_attr,
			// which constructReportOfEmployee has already set.
			request.getPortletSession().setAttribute("view_page_attr", "/report/view_cooperative.jsp");
		}catch(DashboardException e){
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
						"setProperties(PortletRequest request = " + request + ", PropertyValue[] properties = " + properties + ")","Exception Occured", e);
			// The exception's key is looked up in report_message, so every key that
			// constructReportOfEmployee raises must exist there; getString throws
			// MissingResourceException for an unknown key.
			String errorMessage = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_message",request.getLocale()).getString(e.getMessageKey());
			if(e.getParameters() != null)
				errorMessage = getFormatter(request).formatMessage(errorMessage,e.getParameters()); 
			request.setAttribute("wiring_error_message_Attr",new MessageBean(errorMessage));
			request.getPortletSession().setAttribute("view_page_attr", "/report/view_cooperative.jsp");
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
				"setProperties(PortletRequest request = " + request + ", PropertyValue[] properties = " + properties + ")", "Method Ended");
	
	}
	
	/**
	 * Asks the Alphablox admin API to refresh the named cube's data before a query is built on it.
	 * Lookup and server errors are printed and ignored, so report building continues with whatever
	 * data the cube holds.
	 */
	private void refreshCubeData(String cubeName) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"refreshCubeData(String cubeName = " + cubeName + ")", "Method Started");
		
		AdminBlox adminBlox = new AdminBlox();
		try {
			adminBlox.getCube(cubeName).refreshData();
		} catch (ServerBloxNotFoundException e) {
			e.printStackTrace();
		} catch (ServerBloxException e) {
			e.printStackTrace();
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet",
					"refreshCubeData(String cubeName = " + cubeName + ")", "Method Ended");
	}


	/**
	 * Names the bundle for this portlet's messages, the same base name the logger and the
	 * user-facing message lookups here use.
	 */
	public String getMessageBundleBaseName() {
		return "com.ibm.wbimonitor.dashboard.client.i18n.report_message";
	}
}
