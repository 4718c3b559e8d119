/*
 * Drives an organization-tree portlet: render handlers build session-held view and edit beans,
 * action handlers react to tree clicks and to preference saves, and both sides share state through
 * the portlet session. Action handlers always write the "OrgUnitDisplayErrorPage" flag into the
 * session, and doView and doEdit read it on the next render to decide between their normal JSP and
 * the shared error page. doView puts the "OrgUnitViewBean" in the session, which handleViewActions
 * later expands and handleEditActions marks for reload, so a view render must happen before those
 * actions can use it. Preferences come from getPreferences, or from getDefaultConfiguration when
 * no usable name preference is stored, and are written back by savePortletPreferences.
 */
package com.ibm.wbimonitor.dashboard.jsr168.orgunit;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtilityFactory;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.wmm.exception.MaxResultsExceededException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.ReadOnlyException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.UnavailableException;
import javax.portlet.ValidatorException;

public class OrgUnitPortlet extends BaseJSR168Portlet {
	/**
	 * Bound to the orgunit message bundle, so message arguments such as "exception.occurred" are
	 * resolved as keys in that bundle.
	 */
	private static Logger logger = //
	Logger.getLogger(OrgUnitPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.orgunit_message");

	public final static String COPYRIGHT = "\u00a9 Copyright Example Vendor 2005, 2008.";
	/**
	 * Kept from init for later use; set only if super.init succeeds.
	 */
	PortletConfig portletConfig;
	PropertyBrokerService pbService = null;
	/**
	 * Becomes true only after both the JNDI lookup and the service creation succeed; any failure
	 * during init leaves it false and pbService null.
	 */
	boolean pbServiceAvailable = false;
	
	public OrgUnitPortlet() {
		super();
	}
	
	
	/**
	 * Initializes the base portlet, then looks up the property broker service through JNDI. Every
	 * exception, including one from super.init, is caught, reported to WebSphere FFDC and logged
	 * at SEVERE, so deployment continues even when initialization fails.
	 */
	public void init(PortletConfig _config) throws UnavailableException {
		final String METHOD_NAME = "init(PortletConfig portletConfig = " + _config + ")";
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
	   
		try {

			super.init(_config);

			portletConfig = _config;

			InitialContext ic = new InitialContext();
			PortletServiceHome factory = (PortletServiceHome)ic.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
			
			pbService = (PropertyBrokerService)factory.getPortletService(PropertyBrokerService.class);			
			pbServiceAvailable = true;
				
		}catch (PortletException pe){
			FFDCFilter.processException(pe,"com.ibm.wbimonitor.dashboard.jsr168.alert.OrgUnitPortlet.init", "111", this);
			logger.logp(WsLevel.SEVERE, this.getClass().getName(), METHOD_NAME, "exception.occurred", pe);
		}catch (Throwable t){
			FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.jsr168.alert.OrgUnitPortlet.init", "119", this);
			logger.logp(WsLevel.SEVERE, this.getClass().getName(), METHOD_NAME, "exception.ocurred", t);
		}
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Ended");
	}
	
	/**
	 * Renders help by forwarding to the help page path that the base class's getHelpFile resolves
	 * from the request and this English default.
	 */
	public void doHelp(RenderRequest _request, RenderResponse _response) throws PortletException, IOException {
		// get the path for the help file to be displayed
		String destination = getHelpFile(_request, "/help/html/en/dash/help_organization.jsp");
		forward(destination, _request, _response);
	}
	
	/**
	 * Builds or refreshes the session view bean and forwards to the view JSP. Any Throwable while
	 * preparing the bean, such as a resource key missing from a bundle, is stored in the
	 * "exception" request attribute and sends the render to the error page.
	 */
	public void doView(RenderRequest _request, RenderResponse _response) throws PortletException, IOException {
		final String METHOD_NAME = "doView(RenderRequest request = " + _request + ", " +
									"RenderResponse response = " + _response + ")";
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
		
		// default destination for the return
		String destination = "/orgunit/orgunit_view.jsp";
		
		Boolean displayErrorPage = Boolean.FALSE;
		PortletSession portletSession = _request.getPortletSession();
		
		// The flag is absent until the first action runs, so a missing attribute keeps the FALSE
		// default instead of producing a null Boolean.
		if ((Boolean)portletSession.getAttribute("OrgUnitDisplayErrorPage") != null){
			displayErrorPage = (Boolean)portletSession.getAttribute("OrgUnitDisplayErrorPage");
		}
		
		logger.logp(WsLevel.FINEST, this.getClass().getName(), "doView()", "Boolean displayErrorPage = " + displayErrorPage);
		
		// The flag stays TRUE in the session until a later action handler overwrites it, so every
		// view render shows the error page until then.
		if (displayErrorPage == true){
			destination = "/util/jsp/html/error.jsp";
		}else{		
			try {
				
				OrgUnitViewBean orgUnitViewBean = null;
				HashMap settings = null;				
				String configured = null;						
				
				settings = getPreferences(_request);
				// getPreferences returns null both when no preferences exist and when NamePref is
				// missing; the JSP learns which case applies through "is_configured".
				if (settings == null) {
					settings = getDefaultConfiguration(_request);
					configured = "false";
				} else {
					configured = "true";
				}
					
				_request.setAttribute("is_configured", configured);
				
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "doView()", "String configured = " + configured + ", Boolean displayErrorPage = " + displayErrorPage);
				
				// Load the View Bean into the session if it's new.... if the bean exists in the session, update its settings
				if ((orgUnitViewBean = (OrgUnitViewBean)portletSession.getAttribute("OrgUnitViewBean")) == null){
					// A new bean is marked for reload so its first render loads data; an existing
					// bean only takes the new settings and keeps its tree state.
					orgUnitViewBean = new OrgUnitViewBean(settings);
					orgUnitViewBean.setReload(true);
					portletSession.setAttribute("OrgUnitViewBean",orgUnitViewBean);
				}else{
					orgUnitViewBean.setSettings(settings);
				}
				
				orgUnitViewBean.setLoggedInUser(_request.getRemoteUser());
				// The response namespace is stored so the bean can produce identifiers unique to
				// this portlet instance on the page.
				orgUnitViewBean.setPortletCode(_response.getNamespace() + "");
				portletSession.setAttribute("OrgUnitViewBean", orgUnitViewBean);
				
		        // Image paths are built from the context path and passed through encodeURL so the
		        // JSP can use them as links.
		        orgUnitViewBean.setEmployeeImageUri(_response.encodeURL(_request.getContextPath()+"/images/employee.gif"));
		        orgUnitViewBean.setOrgUnitImageUri(_response.encodeURL(_request.getContextPath()+"/images/org_unit.gif"));
		        orgUnitViewBean.setOrgImageUri(_response.encodeURL(_request.getContextPath()+"/images/organization.gif"));
		       
				String [] jsKeys = orgUnitViewBean.getResourceKeys();
				HashMap jsMessages = new HashMap();
				
				ResourceBundle resBundle = null;
				String jsString = null;
				
				resBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.orgunit_resource", _request.getLocale());
						
				// ResourceBundle.getString throws MissingResourceException for a key the bean
				// needs but the bundle lacks; the catch below turns that into the error page.
				for (int i = 0; i < jsKeys.length; i++){
					jsString = resBundle.getString(jsKeys[i]);
					jsMessages.put(jsKeys[i],jsString);
				}
				
				orgUnitViewBean.setResourceMap(jsMessages);
				
				String [] jsMessageKeys = orgUnitViewBean.getMessageKeys();
				HashMap jsValues = new HashMap();
				
				resBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.orgunit_message", _request.getLocale());
						
				for (int i = 0; i < jsMessageKeys.length; i++){
					jsString = resBundle.getString(jsMessageKeys[i]);
					jsValues.put(jsMessageKeys[i],jsString);
				}
				
				orgUnitViewBean.setMessageMap(jsValues);
				
				// Saved so handleEditActions can restore the window state that was in effect
				// before the user entered edit mode.
				orgUnitViewBean.setPreviousWindowState(_request.getWindowState());
				
			} catch (Throwable t){
				FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet.doView", "315", this);
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), METHOD_NAME, "exception.occurred", t);
				
				_request.setAttribute("exception", t);
				destination = "/util/jsp/html/error.jsp";
			}			
		}
				
		forward(destination,_request,_response);
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Ended");
	}
	
	public void doConfigure(RenderRequest _request, RenderResponse _response) throws PortletException, IOException {
	}

	/**
	 * Prepares the session edit bean with current or default settings and forwards to the edit
	 * JSP. It follows the same error flag rule and bundle loading as doView, but also refreshes an
	 * existing bean and wraps any failure that is not already a DashboardException.
	 */
	public void doEdit(RenderRequest _request, RenderResponse _response) throws PortletException, IOException {
		final String METHOD_NAME = "doEdit(RenderRequest request = " + _request + ", " +
				"RenderResponse response = " + _response + ")";
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
		
		String destination = "/orgunit/orgunit_edit.jsp";
		Boolean displayErrorPage = Boolean.FALSE;
		
		PortletSession portletSession = _request.getPortletSession();
		
		if ((Boolean)portletSession.getAttribute("OrgUnitDisplayErrorPage") != null){
			displayErrorPage = (Boolean)portletSession.getAttribute("OrgUnitDisplayErrorPage");
		}
		
		if (displayErrorPage == true){
			destination = "/util/jsp/html/error.jsp";
		}else{
			try {
				
				HashMap settings = null;
				OrgUnitEditBean oue = null;		
									
				settings = getPreferences(_request);					
				if (settings == null)
					settings = getDefaultConfiguration(_request);
					
				if ((oue = (OrgUnitEditBean)_request.getPortletSession().getAttribute("OrgUnitEditBean")) == null){
					oue = new OrgUnitEditBean(settings);
					_request.getPortletSession().setAttribute("OrgUnitEditBean",oue);
				}else{
					oue.setSettings(settings);
					// Refreshing an existing bean makes the edit page reflect the settings just
					// applied.
					oue.refreshEditPage();
				}		
				
				oue.setPortletCode(_response.getNamespace() + "");
					
				String [] jsKeys = oue.getResourceKeys();
				HashMap jsMessages = new HashMap();
				
				ResourceBundle resBundle = null;
				String jsString = null;
				
				resBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.orgunit_resource", _request.getLocale());
						
				for (int i = 0; i < jsKeys.length; i++){
					jsString = resBundle.getString(jsKeys[i]);
					jsMessages.put(jsKeys[i],jsString);
				}
				
				oue.setResourceMap(jsMessages);
				
				String [] jsMessageKeys = oue.getMessageKeys();
				HashMap jsValues = new HashMap();
				
				resBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.orgunit_message", _request.getLocale());
						
				for (int i = 0; i < jsMessageKeys.length; i++){
					jsString = resBundle.getString(jsMessageKeys[i]);
					jsValues.put(jsMessageKeys[i],jsString);
				}
				
				oue.setMessageMap(jsValues);
				
			} catch (Throwable t){
				FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet.doEdit", "568", this);
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), METHOD_NAME, "exception.occurred", t);
				
				if (t instanceof DashboardException){
					_request.setAttribute("exception", t);
					destination = "/util/jsp/html/error.jsp";
				}else{
					// Non-dashboard failures are wrapped so the error page always receives a
					// DashboardException with an orgunit message key.
					_request.setAttribute("exception", new DashboardException("orgunit.exception.load.edit", t));
					destination = "/util/jsp/html/error.jsp";
				}
			}
		}
		
		logger.logp(WsLevel.FINEST, this.getClass().getName(), "doEdit()", "String destination = " + destination + ", Boolean displayErrorPage = " + displayErrorPage);
						
		forward(destination, _request, _response);
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Ended");
	}
	
	/**
	 * The three keys here match the defaults from getDefaultConfiguration;
	 * getPortletDataAttributes returns the same list without VaultSlot.
	 */
	public String[] getPortletSettingsAttributes(){
		String[] keys = {"VaultSlot","NamePref","SortPref"};
		
		return keys;
	}
	
	protected String[] getPortletDataAttributes(){
		String[] keys = {"NamePref","SortPref"};
		return keys;
	}
	
	/**
	 * Handles click actions from the tree view. For "OrgUnitExpandC2AAction" the node is expanded
	 * first, then, as for "c2aAction", the employee IDs of the selected node are published through
	 * changeProperty. Other action names change nothing and only reset the error flag.
	 */
	public void handleViewActions(ActionRequest _request, ActionResponse _response) throws PortletException {
		final String METHOD_NAME = "handleViewActions(ActionRequest request = " + _request + "ActionResponse response = " + _response + ")";
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
		
		Boolean displayErrorPage = Boolean.FALSE;
		
		// Read outside the try because the catch block uses it to flag a result size error on the
		// view bean.
		OrgUnitViewBean oue = (OrgUnitViewBean)_request.getPortletSession().getAttribute("OrgUnitViewBean");
		
		try {
			
			/* *** *** *** *** *** *** *** *** *** ***
			 * Determine the requested action
			 * *** *** *** *** *** *** *** *** *** *** */
			
			String actionString = _request.getParameter("ACTION_NAME");
			
			/* *** *** *** *** *** *** *** *** *** ***
			 * Handle the "View C2A" action
			 * *** *** *** *** *** *** *** *** *** *** */
			
			if ("c2aAction".equals(actionString) || "OrgUnitExpandC2AAction".equals(actionString)){
        		//expand the specified node if requested
				String orgUnitId = _request.getParameter("OrgUnitIdParam");
				if ("OrgUnitExpandC2AAction".equals(actionString)){
					oue.expandInTree(orgUnitId);
				}
				//then publish the employee IDs for the selected node
				String type = _request.getParameter("OrgUnitTypeParam");
				// A missing type parameter makes this throw a NullPointerException, which the
				// catch below turns into the error page. An unknown type publishes nothing.
				if (type.equals("Employee"))
					changeProperty(_request,type,_request.getParameter("OrgUnitUidParam"));
				else if (type.equals("Organizational Unit"))
					changeProperty(_request,type,orgUnitId);
				else if (type.equals("Organization"))
					changeProperty(_request,type,orgUnitId);
			}
										
		} catch (Throwable t){
			FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet.handleViewActions", "676", this);
			logger.logp(WsLevel.SEVERE, this.getClass().getName(), METHOD_NAME, "exception.occurred", t);
			
			// An exceeded directory result limit is shown inline by the view bean, and
			// displayErrorPage stays FALSE so the view still renders normally.
			if (t.getCause() instanceof MaxResultsExceededException){
				oue.setDisplayC2AError(true);
			}
			else if (t instanceof DashboardException){
				displayErrorPage = Boolean.TRUE;
				_request.setAttribute("exception", t);
			}else{
				displayErrorPage = Boolean.TRUE;
				_request.setAttribute("exception", new DashboardException("orgunit.exception.actions.view", t));
			}
		}
		
		// Written on every action, so a successful action clears an error flag left by an earlier
		// one.
		_request.getPortletSession().setAttribute("OrgUnitDisplayErrorPage", displayErrorPage);
		
		logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleViewActions()", "Boolean displayErrorPage = " + displayErrorPage);
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Ended");
	}

	
	/**
	 * Handles Save and Cancel from the edit page, then always switches the portlet back to VIEW
	 * mode, even after a failure. A missing ACTION_NAME throws in the first equals check and is
	 * reported through the error flag.
	 */
	public void handleEditActions(ActionRequest _request, ActionResponse _response) throws PortletException {		
		final String METHOD_NAME = "handleEditActions(ActionRequest request = " + _request + "ActionResponse response = " + _response + ")";
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
		
		String actionString;
				
		Boolean displayErrorPage = Boolean.FALSE;
			
		try {
			
			/* *** *** *** *** *** *** *** *** *** ***
			 * Determine the requested action
			 * *** *** *** *** *** *** *** *** *** *** */
			
			actionString = _request.getParameter("ACTION_NAME");
			
			OrgUnitEditBean oue = (OrgUnitEditBean)_request.getPortletSession().getAttribute("OrgUnitEditBean");
			OrgUnitViewBean oue1 = (OrgUnitViewBean)_request.getPortletSession().getAttribute("OrgUnitViewBean");
			
			// Save stores the edit bean's data as preferences, refreshes the edit bean, and marks
			// the view bean for reload so the next view render picks up the new settings.
			if (actionString.equals("EditSaveAction")){
				savePortletPreferences(_request, oue.getData());
				
				oue.refreshEditPage();
				
				if (oue1 != null) {
					oue1.setReload(true);
					// Restores the window state that doView recorded; this is skipped when the
					// view was never rendered in this session.
					_response.setWindowState(oue1.getPreviousWindowState());
				}
			}
			else if (actionString.equals("EditCancelAction")){
				oue.refreshEditPage();
				
				if (oue1 != null)
					_response.setWindowState(oue1.getPreviousWindowState());
			}
			
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleEditActions()", "String actionString = " + actionString);

		} catch (Throwable t){
			FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet.handleEditActions", "759", this);
			logger.logp(WsLevel.SEVERE, this.getClass().getName(), METHOD_NAME, "exception.occurred", t);
			
			if (t instanceof DashboardException){
				displayErrorPage = Boolean.TRUE;
				_request.setAttribute("exception", t);
			}else{
				displayErrorPage = Boolean.TRUE;
				_request.setAttribute("exception", new DashboardException("orgunit.exception.actions.edit", t));
			}
		}
		
		_request.getPortletSession().setAttribute("OrgUnitDisplayErrorPage", displayErrorPage);
		
		logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleEditActions()", "Boolean displayErrorPage = " + displayErrorPage);
		
		_response.setPortletMode(PortletMode.VIEW);
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Ended");
	}
	
	public void handleConfigActions(ActionRequest _request, ActionResponse _response) throws PortletException {	
	}
	
	/**
	 * Puts a String array of employee IDs into the "Employee" request attribute. An "Employee"
	 * selection sends just its own uid, while any other type sends every employee below the given
	 * unit from the member utility; a lookup failure propagates to handleViewActions, where its
	 * cause is checked for an exceeded result limit.
	 */
	private void changeProperty(ActionRequest _request, String _type, String _value) throws DashboardException {
		final String METHOD_NAME = "changeProperty(ActionRequest request = " + _request + ", " + 
									"String propName = " + _type + ", " + 
									"String value = " + _value + ")";
	
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
		
		if (_type.equals("Employee")){
			String[] idArray = {_value};
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "ChangeProperty()", "Sending a single ID " + "propName = Employee" + " employeeArray = " + idArray.toString());
			_request.setAttribute("Employee", idArray);			
		}else{
			ArrayList employees = MemberUtilityFactory.createMemberUtility().getAllEmployeeChildren(_value);
			// Converted to a String array so the attribute has the same type in both branches.
			String[] employeeArray = (String[])employees.toArray(new String[employees.size()]);
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "ChangeProperty()", "Sending multiple IDs " + "propName = Employee" + " employeeArray = " + employeeArray.toString());
			_request.setAttribute("Employee",employeeArray);
		}
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Ended");
	}
	
	/**
	 * Copies every preference name to its first value into a map, returning null when there are no
	 * preferences. Example: stored preferences holding only VaultSlot give a map without NamePref,
	 * so the result is null and doView falls back to the defaults.
	 */
	protected final HashMap getPreferences(PortletRequest _request){
		final String METHOD_NAME = "getPreferences(" + "PortletRequest request = " + _request + ")";
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
		
		HashMap data  = null;
		String key = null;
		
		PortletPreferences prefs = _request.getPreferences();
		Enumeration e = prefs.getNames();
		
		if (e.hasMoreElements()){
			data = new HashMap();
						
			while(e.hasMoreElements()){
				key = (String)e.nextElement();
				data.put(key, prefs.getValue(key, null));
			}				
		}
		
		// preferences without a name preference count as not configured
		if (data != null && data.get("NamePref") == null){
			data = null;
		}
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), "getPreferences(Return value map = " + data + ")", "Method Ended");
		
		return data;
	}
	
	/* ********************************************************************************	
	 * All other methods
	 **********************************************************************************/	
	
	public HashMap getDefaultConfiguration(RenderRequest _request) {
		final String METHOD_NAME = "getDefaultConfiguration(RenderRequest request = " + _request + ")";
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Started");
		
		// Defaults cover the same three keys as getPortletSettingsAttributes and are used whenever
		// getPreferences returns null.
		HashMap data = new HashMap();
		
		data.put("VaultSlot", "wmm.system.id.user");
		data.put("NamePref", "LastCommaFirst");
		data.put("SortPref", "SortLast");
		
		logger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Method Ended - return value = " + data);
		
		return data;
	}
	
	/**
	 * @param _request The request from which the preferences are retrieved.
	 * @param _prefs The new preferences to store.
	 * @throws CommonDashboardException
	 */		
	public final void savePortletPreferences(PortletRequest _request, HashMap _prefs) throws CommonDashboardException {
		// Each entry overwrites the preference of the same name, and nothing is persisted until
		// store runs after the loop. A key or value that is not a String fails its cast with a
		// ClassCastException, which this method does not translate.
		try {
			PortletPreferences prefs = _request.getPreferences();			
			for (Map.Entry e : (Set<Map.Entry>) _prefs.entrySet()) {
				prefs.setValue((String)e.getKey(), (String)e.getValue());
				System.out.println("Key is " + e.getKey() + " and value is " + e.getValue());
			}
			
			prefs.store();
		} catch (ReadOnlyException roe) {
			FFDCFilter.processException(roe,"com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet.savePortletPreferences", "1033", this);
			throw new CommonDashboardException(
					"dashboards.data.error.accessDenied",
					roe);
		} catch (ValidatorException ve) {
			FFDCFilter.processException(ve,"com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet.savePortletPreferences", "1038", this);
			throw new CommonDashboardException(
					"dashboards.data.error.io",
					ve);
		} catch (IOException ioe) {
			FFDCFilter.processException(ioe,"com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet.savePortletPreferences", "1043", this);
			throw new CommonDashboardException(
					"dashboards.data.error.io",
					ioe);			
		}
	}
	
	/**
	 * Matches the bundle the logger was created with, so log keys and other messages resolve from
	 * the same resources.
	 */
	public String getMessageBundleBaseName() {
		return "com.ibm.wbimonitor.dashboard.jsr168.i18n.orgunit_message";
	}	
	
}
