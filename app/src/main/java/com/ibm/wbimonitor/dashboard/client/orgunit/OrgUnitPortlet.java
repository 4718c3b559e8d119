package com.ibm.wbimonitor.dashboard.client.orgunit;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtilityFactory;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.VaultService;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.wmm.exception.MaxResultsExceededException;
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

import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSettings;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

/**
 * The Organizational Structure portlet displays the organizational structure
 * (employees, organizational units and organizations) and publishes the selected
 * item to other portlets through the Property Broker service.
 * <br>
 * 
 * Portlet settings stored for the OrgUnit portlet are:<br>
 * "VaultSlot", "NamePref", "SortPref" and "OrgUnitDisplayInfoText".<br>
 * <br>
 * 
 * Session attributes used:<br>
 * <br>
 * <code>OrgUnitDisplayErrorPage</code> - A flag that indicates whether an exception was thrown by a previous action
 * request within this portlet instance. If true, a render request will execute the error page.
 * If false, a render request will execute the appropriate page depending on the portlet's current 
 * mode.<br>
 *  
 * <code>OrgUnitViewBean</code> - The bean which holds the presentation data for the
 * Organizational Structure View page, including the i18n texts and the image locations.<br>  
 * <br>
 * <code>OrgUnitConfigBean</code> - The bean which holds the values necessary
 * to display the Organizational Structure Configuration page.
 * <br>
 * <code>OrgUnitEditBean</code> - The bean which provides data for the Edit page.
 * <br>
 */
public class OrgUnitPortlet extends BasePortlet implements EventPhaseListener {
	
	/*******************************************************************************
	 *  Class/instance data members 							*
	 *******************************************************************************/
	/**
	 * Cached class objects, loaded on first use.
	 */
	static Class orgUnitPortletClass;
	/**
	 * Both Class fields start as null and are filled by loadClass on first use. Later reads reuse
	 * the cached object.
	 */
	static Class propertyBrokerServiceClass;

	/**
	 * The logger
	 */
	private static Logger logger = Logger.getLogger((orgUnitPortletClass == null ? (orgUnitPortletClass = loadClass("com.ibm.wbimonitor.dashboard.client.orgunit.OrgUnitPortlet")) : orgUnitPortletClass).getName(), "com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message");
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp " +
			  							   "5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights " +
			  							   "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The <code>PropertyBrokerService</code> interface service stored as the one
	 * instance variable for the portlet.
	 */
	PropertyBrokerService pbService;
	
	/**
	 * The portlet configuration.
	 */
	PortletConfig portletConfig;

	/*******************************************************************************
	 * API Implementation														  *
	 *******************************************************************************/
	
	/**
	 * Description: Initializes the portlet and keeps the portlet configuration.
	 */
	public void init(PortletConfig config) throws UnavailableException {
		 
		// Each log call is guarded by isLoggable, so the string concatenation including request
		// and config is skipped when the level is off.
		if( logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(),"init(PortletConfig portletConfig = " + config + ")","Method Started");
		} 
		
		//Call the base class to perform its processing			
		super.init(config);
		
		//Keep the portlet config
		this.portletConfig=config;
		
		if( logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(),"init(PortletConfig portletConfig = " + config + ")","Method Ended");
		} 
	}
	/**
	 * Description: Obtains the Property Broker service and initializes the vault service.
	 */
	public void initConcrete(PortletSettings settings) throws UnavailableException{
		if( logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(),"initConcrete(PortletSettings settings = " + settings + ")","Method Started");
		} 
		
		// Without the Property Broker service the portlet cannot publish selections, so failing to
		// obtain it makes the portlet unavailable.
		try {
			// Get the Property Broker service from the Portlet Context
			pbService = (PropertyBrokerService)getPortletConfig().getContext().getService(propertyBrokerServiceClass == null ? (propertyBrokerServiceClass = loadClass("com.ibm.wps.pb.service.PropertyBrokerService")) : propertyBrokerServiceClass);
		} catch (PortletServiceUnavailableException invalidService) {
			if( logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(),"initConcrete(PortletSettings settings = " + settings + ")","exception.occurred",invalidService);
			}
			// Report the fact that we couldn't get hold of the PB Service
			throw new UnavailableException(invalidService.getLocalizedMessage());
		} catch (PortletServiceNotFoundException invalidService) {
			if( logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(),"initConcrete(PortletSettings settings = " + settings + ")","exception.occurred",invalidService);
			}
			// Report the fact that we couldn't get hold of the PB Service
			throw new UnavailableException(invalidService.getLocalizedMessage());
		}
		
		//Initialize the vault service
		try{
			// Any Throwable from vault initialization, including Errors, becomes an
			// UnavailableException carrying only its localized message. The portlet is then not
			// put into service.
			VaultService.init(getPortletConfig());
		}catch(Throwable t){
			if( logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(),"initConcrete(PortletSettings settings = " + settings + ")","exception.occurred",t);
			}
			throw new UnavailableException(t.getLocalizedMessage());
		}	
		if( logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,this.getClass().getName(),"initConcrete(PortletSettings settings = " + settings +  ")","Method Ended");
		} 
	}

	/**
	 * Description: the doHelp method forwards to the help page of the portlet
	 */
	public void doHelp (PortletRequest request, PortletResponse response) throws PortletException, IOException {
		//gets help data from the jsp indicated
		String path = "/help/organization_help.jsp";
		// Help does not check the session error flag and always forwards to the help page.
		forward(path, request, response);
	}

	/**
	 * Description: the doView method dispatches the request to the appropriate content for
	 * loading the view page or the error page if there was a problem. 
	 */
	public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Started");
		}

		//By default, set the path to the view page
		String path = "/orgunit/orgunit_view.jsp";

		//Retrieve the flag that indicates whether an exception has occurred.
		Boolean hasException = (Boolean) request.getPortletSession().getAttribute("OrgUnitDisplayErrorPage");

		//If the flag has not been set yet, set it to false
		if (hasException == null) {
			// A missing flag, as in a new session, is treated as no error.
			hasException = Boolean.FALSE;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,this.getClass().getName(),"doView()","Boolean displayErrorPage = " + hasException);
		}
		
		//If there was an exception on a previous action request, display the error page.
		if(hasException){			
			path = "/util/error.jsp";
		}else{ 
			try {
				/* ===============================================================================================================
				 * 
				 * Step 1: Prepare view bean. 
				 * 
				 * =============================================================================================================== 
				 */
				PortletSession portletSession=request.getPortletSession();				
				HashMap settings;
				String isConfig;
				//If there are no settings set, initialize the bean with portlet defaults configuration.
				if ((settings = getViewConfiguration(request)) == null) {									
					settings = getDefaultConfiguration(request);
					isConfig = "false";
				}else{
					isConfig = "true";
				}	
				// The JSP receives "true" or "false" as a string, not a Boolean.
				request.setAttribute("is_configured",isConfig);
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,this.getClass().getName(),"doView()","String configured = " + isConfig + ", Boolean displayErrorPage = " + hasException);
				}
				//If bean already exists, update its settings.
				//Otherwise, create one to store the settings in.
				OrgUnitViewBean viewBean = (OrgUnitViewBean)portletSession.getAttribute("OrgUnitViewBean");
				// The bean is created once per session with reload set to true. Later renders only
				// replace its settings, so the reload flag afterwards changes only when a save
				// action sets it.
				if (viewBean == null) {
					//Invoke the view bean passing the settings for default or loaded settings
					viewBean = new OrgUnitViewBean(settings);
					//Since this is the initial call, set reload to "true" so the bean loads its data.
					viewBean.setReload(true);
					//Store view bean in session
					portletSession.setAttribute("OrgUnitViewBean", viewBean);
				}else{	
					//Update settings in the view bean here.
					viewBean.setSettings(settings);
				}
				//If configured portlet settings exist, initialize the credential
				if(isConfig.equals("true")){
					//Initialize the credential from the vault
					VaultService.initCredential(getPortletConfig(),request,viewBean.getSlotName());
					//Check the WMM credentials
					viewBean.checkWMMCredentials();
				}				
				/* ===============================================================================================================
				 * 
				 * Step 2: Load up the orgunit_resource and orgunit_message resource bundle for displaying alternate text and 
				 * portlet message to the user.
				 * 
				 * ===============================================================================================================	
				 */			   
				//Now set the logged in user
				viewBean.setLoggedInUser(request.getUser().getUserID());				
				// encodeNamespace("") returns just this portlet's namespace prefix. The JSP can
				// use it to keep names unique when several portlets share a page.
				viewBean.setPortletCode(response.encodeNamespace(""));
				// Update view bean in the session
				portletSession.setAttribute("OrgUnitViewBean", viewBean);
				// Load the URLs for images to be displayed in the View page.
				viewBean.setEmployeeImageUri(response.encodeURL("/images/employee.gif"));
				viewBean.setOrgUnitImageUri(response.encodeURL("/images/org_unit.gif"));
				viewBean.setOrgImageUri(response.encodeURL("/images/organization.gif"));
				
				// Load the i18N message resources
				String[] requestKeys = viewBean.getResourceKeys();
				// A new map is built on every render, so the texts follow the locale of the
				// current request.
				HashMap hm = new HashMap();
				ResourceBundle rb = null;
				// ResourceBundle throws MissingResourceException for a missing bundle or key. That
				// exception reaches the Throwable handler below and is shown as
				// orgunit.exception.load.view.
				rb = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.orgunit_resource",request.getLocale());
				//Bundle the localized strings for display to the user in the view page.
				for(int i=0;i<requestKeys.length;i++){
					String value=rb.getString(requestKeys[i]);
					hm.put(requestKeys[i],value);
				}
				// Place a map of the relevant display text data into the view bean, which 
				// in turn will be retrieved by the view JSP for display
				viewBean.setResourceMap(hm);
				
				
				/* ===============================================================================================================
				 * 
				 * Step 3: Retrieve and store display text messages from the portlet messages.
				 * 
				 * ===============================================================================================================
				 */
				
				// Load the i18N message texts
				String[] requestMessageKeys = viewBean.getMessageKeys();
				hm = new HashMap();
				// The message texts come from the same bundle the logger uses, orgunit_message.
				rb = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message",request.getLocale());
				//Bundle the localized strings for display to the user in the view page.
				for(int i=0;i<requestMessageKeys.length;i++){
					String value=rb.getString(requestMessageKeys[i]);
					hm.put(requestMessageKeys[i],value);
				}
				// Place a map of the relevant display text data into the view bean, which 
				// in turn will be retrieved by the view JSP for display
				viewBean.setMessageMap(hm);
			}catch (DashboardException de){
				if( logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE,this.getClass().getName(),"doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","exception.occurred",de);
				}
				//Display an application exception error and place the exception in the request as an attribute.
				request.setAttribute("exception", de);
				// A failure during render sets only the request attribute, never the session flag,
				// so the next render tries to build the view page again.
				path = "/util/error.jsp";
			}catch (Throwable t){
				if( logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE,this.getClass().getName(),"doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","exception.occurred",t);
				}
				request.setAttribute("exception", new DashboardException("orgunit.exception.load.view",t));
				path = "/util/error.jsp";
			}
		}

		//Step 4: Dispatch to the pending page
		forward(path, request, response);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Ended");
		}
	}

	/**
	 * Description: This method dispatches the request to the appropriate content for
	 * loading the configuration page or the error page if there was a problem. 
	 */
	public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Started");
		}

		//By default, set the path to the configuration page
		String path = "/orgunit/orgunit_config.jsp";

		//Retrieve the flag that indicates whether an exception has occurred.
		Boolean hasException = (Boolean) request.getPortletSession().getAttribute("OrgUnitDisplayErrorPage");

		//If the flag has not been set yet, set it to false
		if (hasException == null) {
			hasException = Boolean.FALSE;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,this.getClass().getName(),"doConfigure()","Boolean displayErrorPage = " + hasException);
		}
		
		//If there was an exception on a previous action request, display the error page.
		if (hasException) {
			path = "/util/error.jsp";
		}else {
			try {
				/* ===============================================================================================================
				 * 
				 * Step 1: Prepare config bean. 
				 * 
				 * =============================================================================================================== 
				 */
				PortletSession portletSession=request.getPortletSession();				
				HashMap settings;
				//If there are no settings set, initialize the bean with portlet defaults configuration.
				if ((settings = getPortletSettings(request.getPortletSettings())) == null) {
					settings = getDefaultConfiguration(request);					
				}	
				
				//If bean does not already exist, create one to store the settings in.
				OrgUnitConfigBean configBean = (OrgUnitConfigBean)portletSession.getAttribute("OrgUnitConfigBean");
				if (configBean == null) {
					//Invoke the config bean passing the settings for default or loaded settings
					configBean = new OrgUnitConfigBean(settings);
					// Store config bean in session
					portletSession.setAttribute("OrgUnitConfigBean", configBean);
				} else {	
					//Update settings in the config bean here.
					configBean.setSettings(settings);
				}
				configBean.setPortletCode(response.encodeNamespace(""));
				/* ===============================================================================================================
				 * 
				 * Step 2: Retrieve and place includes of necessary resources for the Configuration page.
				 * 
				 * =============================================================================================================== 
				 */
				// Load the i18N message resources
				String[] requestKeys = configBean.getResourceKeys();
				HashMap hm = new HashMap();
				ResourceBundle rb = null;
				rb = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.orgunit_resource",request.getLocale());
				//Bundle the localized strings for display to the user in the configuration page.
				for(int i=0;i<requestKeys.length;i++){
					String value=rb.getString(requestKeys[i]);
					hm.put(requestKeys[i],value);
				}
				// Place a map of the relevant display text data into the config bean, which 
				// in turn will be retrieved by the config JSP for display
				configBean.setResourceMap(hm);
				
				// Load the i18N message texts
				String[] requestMessageKeys = configBean.getMessageKeys();
				hm = new HashMap();
				rb = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message",request.getLocale());
				//Bundle the localized strings for display to the user in the configuration page.
				for(int i=0;i<requestMessageKeys.length;i++){
					String value=rb.getString(requestMessageKeys[i]);
					hm.put(requestMessageKeys[i],value);
				}
				// Place a map of the relevant display text data into the config bean, which 
				// in turn will be retrieved by the config JSP for display
				configBean.setMessageMap(hm);
				
				/* ===============================================================================================================
				 * 
				 * Step 3: Query the vault service for the available slots.
				 * 
				 * =============================================================================================================== 
				 */	
				
				configBean.setSlotIDList(VaultService.getAvailableSlots(getPortletConfig(),request));
			}catch (com.ibm.wbimonitor.dashboard.jsr168.DashboardException de){
				if( logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE,this.getClass().getName(),"doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","exception.occurred",de);
				}
				//Display an application exception error and place the exception in the request as an attribute.
				request.setAttribute("exception", de);
				path = "/util/error.jsp";
			}catch (Throwable t){
				if( logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE,this.getClass().getName(),"doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","exception.occurred",t);
				}
				request.setAttribute("exception", new DashboardException("orgunit.exception.load.config",t));
				path = "/util/error.jsp";
			}
		}

		//Step 4: Dispatch to the pending page
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,this.getClass().getName(),"doConfigure()","String destination = " + path);
		}
		forward(path, request, response);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Ended");
		}
	}

	/**
	 * Description: This method dispatches the request to the appropriate content for
	 * loading the edit page or the error page if there was a problem. 
	 */
	public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Started");
		}

		//By default, set the path to the edit page
		String path = "/orgunit/orgunit_edit.jsp";

		//Retrieve the flag that indicates whether an exception has occurred.
		Boolean hasException = (Boolean) request.getPortletSession().getAttribute("OrgUnitDisplayErrorPage");

		//If the flag has not been set yet, set it to false
		if (hasException == null) {
			hasException = Boolean.FALSE;
		}

		//If there was an exception on a previous action request, display the error page.
		if (hasException) {
			path = "/util/error.jsp";
		}
		else {
			try {				
				/* ===============================================================================================================
				 * 
				 * Step 1: Prepare edit bean.
				 * 
				 * =============================================================================================================== 
				 */
				PortletSession portletSession=request.getPortletSession();				
				HashMap settings;
				//If there are no settings set, initialize the bean with portlet defaults configuration.
				if ((settings = getEditConfiguration(request)) == null) {
					//Use the default settings
					settings=getDefaultConfiguration(request);
				}			
				
				//If bean already exists, update its settings.
				//Otherwise, create one to store the settings in.
				OrgUnitEditBean editBean = (OrgUnitEditBean)portletSession.getAttribute("OrgUnitEditBean");
				if (editBean == null) {				
					//Invoke the edit bean passing the settings to prime the editing data.
					editBean = new OrgUnitEditBean(settings);
					//Store the edit bean in the session
					portletSession.setAttribute("OrgUnitEditBean", editBean);
				}else {
					//Update settings in the edit bean here.
					editBean.setSettings(settings);
				}
				
				/* ===============================================================================================================
				 * 
				 * Step 2: Retrieve and place includes of necessary resources for the Edit page.
				 * 
				 * =============================================================================================================== 
				 */
				editBean.setPortletCode(response.encodeNamespace(""));
				// Load the i18N message resources
				String[] requestKeys = editBean.getResourceKeys();
				HashMap hm = new HashMap();
				ResourceBundle rb = null;
				rb = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.orgunit_resource",request.getLocale());
				//Bundle the localized strings for display to the user in the edit page.
				for(int i=0;i<requestKeys.length;i++){
					String value=rb.getString(requestKeys[i]);
					hm.put(requestKeys[i],value);
				}
				// Place a map of the relevant display text data into the edit bean, which 
				// in turn will be retrieved by the edit JSP for display
				editBean.setResourceMap(hm);
				
				// Load the i18N message texts
				String[] requestMessageKeys = editBean.getMessageKeys();
				hm = new HashMap();
				rb = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message",request.getLocale());
				//Bundle the localized strings for display to the user in the edit page.
				for(int i=0;i<requestMessageKeys.length;i++){
					String value=rb.getString(requestMessageKeys[i]);
					hm.put(requestMessageKeys[i],value);
				}
				// Place a map of the relevant display text data into the edit bean, which 
				// in turn will be retrieved by the edit JSP for display
				editBean.setMessageMap(hm);
				
			}catch (Throwable t){
				if( logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE,this.getClass().getName(),"doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","exception.occurred",t);
				}
				// If this is a DashboardException, place it in the request as it is.
				if(t instanceof DashboardException){
					request.setAttribute("exception", t);
					path = "/util/error.jsp";
				}else{//Otherwise, wrap it in a DashboardException and place it in the request as an attribute.
					request.setAttribute("exception", new DashboardException("orgunit.exception.load.edit",t));
					path = "/util/error.jsp";
				}
			}
		}

		//Step 3: Dispatch to the pending page
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,this.getClass().getName(),"doEdit()","String destination = " + path + ", Boolean displayErrorPage = " + hasException);
		}
		forward(path, request, response);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")","Method Ended");
		}
	}
	/**
	 * Description: Returns the names of the portlet settings attributes.
	 */
	public String[] getPortletSettingsAttributes() {
		// These keys match those in getDefaultConfiguration. VaultSlot is listed here but not
		// among the portlet data attributes, so it is saved only with the configuration settings.
		String[] result = { "VaultSlot", "NamePref", "SortPref", "OrgUnitDisplayInfoText" };		
		return result;
	}
	/**
	 * Description: Returns the names of the portlet data attributes.
	 */
	protected String[] getPortletDataAttributes() {
		// The edit page saves only these three keys as portlet data.
		String[] propertyNames = { "NamePref", "SortPref", "OrgUnitDisplayInfoText" };
		return propertyNames;
	}
	/**
	 * Description: This method handles the click-to-action events sent from the View page.
	 */
	public void handleViewActions(ActionEvent event) throws PortletException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"handleViewActions(ActionEvent event = " + event + ")","Method Started");
		}

		//Step 1: Setup so you know whether or not to display the error page.
		//Initialize boolean flag
		Boolean hasException = Boolean.FALSE;
		PortletRequest request = event.getRequest();	

		//Step 2: Retrieve the view bean
		OrgUnitViewBean viewBean = (OrgUnitViewBean)request.getPortletSession().getAttribute("OrgUnitViewBean");

		try {	
			/* ===============================================================================================================
			 * 
			 * Step 3: Locate the action string within the event so it is known which C2A event was triggered.
			 * 
			 * =============================================================================================================== 
			 */
			//Get the action string from the event.
			String actionString = event.getActionString();
			// If the action is a select or expand C2A action
			if ("OrgUnitC2AAction".equals(actionString) || "OrgUnitExpandC2AAction".equals(actionString)) {
				String itemId = request.getParameter("OrgUnitIdParam");
				//If the expand action is triggered, expand the item in the tree.
				if("OrgUnitExpandC2AAction".equals(actionString)){
					viewBean.expandInTree(itemId);
				}
				String type = request.getParameter("OrgUnitTypeParam");
				// The type parameter must equal one of the property names registered in
				// registerPropertiesIfNecessary, because changeProperty matches properties by
				// name. An employee is sent by its UID parameter; units and organizations are sent
				// by item ID. Any other type publishes nothing.
				if(type.equals("Employee")){
					//Send the UID of the selected employee
					changeProperty(request, type, request.getParameter("OrgUnitUidParam"));
				}else if(type.equals("Organizational Unit")){
					//Send the selected organizational unit
					changeProperty(request, type, itemId);
				}else if(type.equals("Organization")){
					//Send the selected organization
					changeProperty(request, type,itemId);
				}
			} 
		}catch(Throwable t){
			if( logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(),"handleViewActions(ActionEvent event = " + event + ")","exception.occurred",t);
			}
			// First check to see if it was the max result set exceeded.
			if (t.getCause() instanceof MaxResultsExceededException) {
				// Flag the C2A error in the view bean instead of displaying the error page.
				viewBean.setDisplayC2AError(true);
			}else{
				if (t instanceof DashboardException) {
					hasException = Boolean.TRUE;
					event.getRequest().setAttribute("exception", t);
				} else {
					hasException = Boolean.TRUE;
					DashboardException e = new DashboardException("orgunit.exception.actions.view",t);
					event.getRequest().setAttribute("exception", e);
				}
			}
		}

		//Store the flag in the session. If an error occurred, display the error page.
		event.getRequest().getSession().setAttribute("OrgUnitDisplayErrorPage", hasException);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,this.getClass().getName(),"handleViewActions()","Boolean displayErrorPage = " + hasException);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"handleViewActions(ActionEvent event = " + event + ")","Method Ended");
		}
	}

	/**
	 * Description: Handles the save or cancel action sent from the Edit Page.
	 */
	public void handleEditActions(ActionEvent event) throws PortletException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"handleEditActions(ActionEvent event = " + event + ")","Method Started");
		}

		//Initialize boolean flag
		Boolean hasException = Boolean.FALSE;
		try {
			/* ===============================================================================================================
			 * 
			 * Step 1: Locate the action string within the event and save or refresh the edit data.
			 * 
			 * =============================================================================================================== 
			 */
			//Get the action string from the event.
			String actionString = event.getActionString();
			//Get the portlet request
			PortletRequest request = event.getRequest();	
			//Retrieve the edit bean
			OrgUnitEditBean editBean = (OrgUnitEditBean)request.getPortletSession().getAttribute("OrgUnitEditBean");
			// If the action is for the Save button, save the edit data
			if (actionString.equals("EditSaveAction")){
				//Store the data of the edit bean as portlet data
				savePortletData(request, editBean.getData());
				// Set the view to reload after saving.
				((OrgUnitViewBean)request.getPortletSession().getAttribute("OrgUnitViewBean")).setReload(true);
			}else if (actionString.equals("EditCancelAction")) {
				// If the action is for the Cancel button, just refresh the edit page.
				editBean.refreshEditPage();
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,this.getClass().getName(),"handleEditActions()","String actionString = " + actionString);
			}
		} catch (Throwable t) {
			if( logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(),"handleEditActions(ActionEvent event = " + event + ")","exception.occurred",t);
			}
			// If this is a DashboardException, place it in the request as it is.
			if(t instanceof DashboardException){
				hasException = Boolean.TRUE;
				event.getRequest().setAttribute("exception", t);
			}else{//Otherwise, wrap it in a DashboardException and place it in the request as an attribute.
				hasException = Boolean.TRUE;
				DashboardException detge = new DashboardException("orgunit.exception.actions.edit",t);
				event.getRequest().setAttribute("exception", detge);
			}	
		}
		//Store the flag in the session. If an error occurred, display the error page.
		event.getRequest().getSession().setAttribute("OrgUnitDisplayErrorPage", hasException);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,this.getClass().getName(),"handleEditActions()","Boolean displayErrorPage = " + hasException);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"handleEditActions(ActionEvent event = " + event + ")","Method Ended");
		}
	}

	/**
	 *  Description:  This method handles the save and cancel actions sent from
	 *  the Configuration page.
	 */	
	public void handleConfigActions(ActionEvent event) throws PortletException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"handleConfigActions(ActionEvent event = " + event + ")","Method Started");
		}
		
		//Initialize boolean flag
		Boolean hasException = Boolean.FALSE;
		try {
			/* ===============================================================================================================
			 * 
			 * Step 1: Locate the action string within the event and save or refresh the configuration data.
			 * 
			 * =============================================================================================================== 
			 */
			//Get the action string from the event.
			String actionString = event.getActionString();
			//Get the portlet request
			PortletRequest request = event.getRequest();	
			//Retrieve the config bean
			OrgUnitConfigBean editBean = (OrgUnitConfigBean)request.getPortletSession().getAttribute("OrgUnitConfigBean");
			// If the action is for the Save button, save the settings
			if (actionString.equals("ConfigSaveAction")){
				//Store the settings of the config bean as portlet settings
				savePortletSettings(request, editBean.getSettings());
				// Set the view to reload after saving.				
				((OrgUnitViewBean)request.getPortletSession().getAttribute("OrgUnitViewBean")).setReload(true);				
			}else if (actionString.equals("ConfigCancelAction")) {
				// If the action is for the Cancel button, just refresh the config page.
				editBean.refreshConfigPage();
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,this.getClass().getName(),"handleConfigActions()","String actionString = " + actionString);
			}
		} catch (Throwable t) {
			if( logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(),"handleConfigActions(ActionEvent event = " + event + ")","exception.occurred",t);
			}
			// If this is a DashboardException, place it in the request as it is.
			if(t instanceof DashboardException){
				hasException = Boolean.TRUE;
				event.getRequest().setAttribute("exception", t);
			}else{//Otherwise, wrap it in a DashboardException and place it in the request as an attribute.
				hasException = Boolean.TRUE;
				DashboardException de = new DashboardException("orgunit.exception.actions.config",t);
				event.getRequest().setAttribute("exception", de);
			}	
		}
		//Store the flag in the session. If an error occurred, display the error page.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,this.getClass().getName(),"handleConfigActions()","Boolean displayErrorPage = " + hasException);
		}
		// Written whether or not an exception occurred, so a successful save or cancel clears a
		// previous error flag.
		event.getRequest().getSession().setAttribute("OrgUnitDisplayErrorPage", hasException);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"handleConfigActions(ActionEvent event = " + event + ")","Method Ended");
		}
	}

	/*
	 ******************************************************************************
	   Orgunit-specific private Methods
	 ******************************************************************************/
	/**
	 * Registers the C2A properties of this portlet with the Property Broker
	 * if no properties are registered yet.
	 * 
	 * @param request
	 * @throws PropertyBrokerServiceException
	 */
	private void registerPropertiesIfNecessary(PortletRequest request) throws PropertyBrokerServiceException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"registerPropertiesIfNecessary(PortletRequest request = " + request + ")","Method Started");
		}
		PortletSettings settings = request.getPortletSettings();
		// Check whether any properties are registered, add them if not
		Property properties[] =	pbService.getProperties(request, settings);
		// Registration happens only when the Property Broker returns no properties (null or empty)
		// for these portlet settings. This keeps repeated event phases from registering the three
		// properties again.
		if (properties == null || properties.length == 0) 
		{
			getPortletConfig().getContext();
			Property newProperties[] = new Property[3];
			// Set the Person Property data for "Employee"
			newProperties[0] = PropertyFactory.createProperty(settings);			
			newProperties[0].setName("Employee");
			newProperties[0].setDirection(42);
			newProperties[0].setType("EmpType");
			newProperties[0].setNamespace("com.ibm.wbimonitor.dashboard.client");
			// Set the Organization Property data for "Organization"
			newProperties[1] = PropertyFactory.createProperty(settings);
			newProperties[1].setName("Organization");
			newProperties[1].setDirection(42);
			newProperties[1].setType("OrgType");
			// Organization and Organizational Unit declare ArrayList because changeProperty
			// publishes the list of employees below the item for them. Employee sets no class name
			// and is published with the UID string.
			newProperties[1].setClassname("ArrayList");
			newProperties[1].setNamespace("com.ibm.wbimonitor.dashboard.client");
			// Set the Organization Unit Property data for "Organizational Unit"
			newProperties[2] = PropertyFactory.createProperty(settings);
			newProperties[2].setName("Organizational Unit");
			newProperties[2].setDirection(42);
			newProperties[2].setType("OrgUnitType");
			newProperties[2].setClassname("ArrayList");
			newProperties[2].setNamespace("com.ibm.wbimonitor.dashboard.client");
			// Register the Properties within the Property Broker Service
			pbService.registerProperties(request, settings, newProperties);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"registerPropertiesIfNecessary(PortletRequest request = " + request + ")","Method Ended");
		}
	}
	/*
	 * (non-Javadoc)
	 * @see com.ibm.wps.portlet.event.EventPhaseListener#beginEventPhase(org.apache.jetspeed.portlet.PortletRequest)
	 **/
	public void beginEventPhase(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"beginEventPhase(PortletRequest request = " + request + ")","Method Started");
		}
		try {
			// This ensures that during the event process the properties of this 
			// portlet are registered with the Property Broker.
			registerPropertiesIfNecessary(request);
		}catch(Throwable t){
			if( logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE,this.getClass().getName(),"beginEventPhase(PortletRequest request = " + request + ")","exception.occurred",t);
			}
			// The failure is only logged.
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"beginEventPhase(PortletRequest request = " + request + ")","Method Ended");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.wps.portlet.event.EventPhaseListener#endEventPhase(PortletRequest) */
	public void endEventPhase(PortletRequest request) {
		//No processing needed at this time.
	}	
	
	/*******************************************************************************
	 * Private methods				 											   *
	 *******************************************************************************/	
	/**
	 * Description: This method publishes a changed property value through the Property Broker.
	 * 
	 * @param request
	 * @param propertyName the name of the property to change
	 * @param id the UID of the employee or the ID of the organizational unit or organization
	 */
	private void changeProperty(PortletRequest request,String propertyName, String id) throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"changeProperty(PortletRequest request = " + request + ", String propName = " + propertyName + ", String value = " + id + ")","Method Started");
		}
		
		//Retrieve portlet settings
		PortletSettings settings = request.getPortletSettings();

		// Check to see if the PBService is available first
		if(pbService!=null){
			try{
				//Get the view bean
				OrgUnitViewBean viewBean = (OrgUnitViewBean)request.getPortletSession().getAttribute("OrgUnitViewBean");
				//Retrieve the properties registered within the property broker.
				Property properties[] = pbService.getProperties(request, settings);
				// Every registered property whose name matches gets its own changedProperties
				// call. The value is the UID string for Employee and an ArrayList of employees for
				// the other two names.
				for (int i = 0; i < properties.length; i++){
					if (properties[i].getName().equals(propertyName)){
						PropertyValue pv[] = new PropertyValue[1];
						if(propertyName.equals("Employee")){
							//change property - Person's UID is being sent ... 
							pv[0] = PropertyFactory.createPropertyValue(properties[i],id);
						}else{
							//change property - Either Organizational Unit or Organization info is being sent ... 
							//retrieve the list of employees below the given item
							ArrayList employeeList = MemberUtilityFactory.createMemberUtility().getAllEmployeeChildren(id);
							pv[0] = PropertyFactory.createPropertyValue(properties[i],employeeList);
						}
						//Send changed properties
						pbService.changedProperties(request, getPortletConfig(), pv);					
					}
				}
			}catch (Throwable t) {
				if( logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE,this.getClass().getName(),"changeProperty(PortletRequest request = " + request + ", String propName = " + propertyName + ", String value = " + id + ")","exception.occurred",t);
				}
				//Throw the exception back up the line to the view.
				if(t instanceof DashboardException){
					throw (DashboardException) t;
				}else {
					//Set exception to be displayed
					throw new CommonDashboardException("c2a.exception.send.event",t);
				}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,this.getClass().getName(),"changeProperty(PortletRequest request = " + request + ", String propName = " + propertyName + ", String value = " + id + ")","Method Ended");
			}
		}else{
			if( logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,this.getClass().getName(),"changeProperty(PortletRequest request = " + request + ", String propName = " + propertyName + ", String value = " + id + ")","pbService is null : PortletSettings settings = " + settings);
			}
			// Reached when pbService was never assigned. The caller's Throwable handler then turns
			// this into the error page.
			throw new CommonDashboardException("c2a.exception.pbservice.unavailable");
		}
	}

	/*******************************************************************************
	 * Public and other methods						 							   *
	 *******************************************************************************/
		
	/**
	 * Description: Returns the default configuration for the portlet
	 * 
	 * @param request
	 * @return the default settings
	 */
	public HashMap getDefaultConfiguration(PortletRequest request) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"getDefaultConfiguration(PortletRequest request = " + request + ")","Method Started");
		}
		HashMap settings = new HashMap();
		// These keys must match the settings and data attribute names, because the beans read the
		// same map whether it holds stored values or defaults.
		settings.put("VaultSlot", "wmm.system.id.user");		
		settings.put("NamePref", "LastCommaFirst");
		settings.put("SortPref", "SortLast");
		// Kept as the string "true", like a stored setting value, rather than a Boolean.
		settings.put("OrgUnitDisplayInfoText", "true");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,this.getClass().getName(),"getDefaultConfiguration(PortletRequest request = " + request + ")","Method Ended - return value = " + settings);
		}
		return settings;
	} 
	
	/**
	 * Description: This method returns the base name of the message bundle 
	 * containing the portlet messages.
	 * 
	 * @return String
	 */
	public String getMessageBundleBaseName(){
		// This is the same base name the logger uses for its messages.
		return "com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message";
	}
	
	/**
	 * Class.forName needs the fully qualified name. A ClassNotFoundException is rethrown as an
	 * unchecked NoClassDefFoundError, so the static field initializer can call this without a
	 * checked exception.
	 */
	static Class loadClass(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			// initCause keeps the original ClassNotFoundException as the cause. Its return type is
			// Throwable, so the result is cast back.
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
}
