/*
 * Renders a dimensional report portlet and its edit page, keeping the report configuration in
 * portlet preferences. The init method looks up the portal property broker. The doView method
 * reads the preferences into a session-scoped DimensionalConfigBean, adds localized strings and
 * any saved bookmark, then includes the view JSP. The handleEditActions method writes the edit
 * form into the preferences that the next doView reads. The handleViewActions method saves the
 * bean's bookmark into preferences or passes click-to-action data on as request attributes; a
 * bookmark save needs a bean that an earlier view render put in the session.
 */
package com.ibm.wbimonitor.dashboard.jsr168.dimensional;

import com.ibm.json.java.JSONObject;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.AccessFailedException;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.web.dimensional.DimensionalConfigBean;
import com.ibm.wbimonitor.web.dimensional.DimensionalConstants;
import com.ibm.wbimonitor.web.dimensional.DimensionalUtil;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Dimensional Portlet
 */
public class DimensionalPortlet extends BaseJSR168Portlet implements DimensionalConstants {

    
    /**
     * Main constructor
     */
    public DimensionalPortlet() {
        super();
    }
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";
    
    /**
     * The logger is bound to the dimensional message bundle, so the "exception.occurred" texts
     * passed to the SEVERE calls below are resolved as keys in that bundle.
     */
    private static Logger logger = Logger.getLogger(DimensionalUtil.class.getName(), "com.ibm.wbimonitor.web.i18n.dimensional_message");   
    
    /**
     * handleViewActions sets this text as the "bookmarkError" request attribute when saving a
     * bookmark throws.
     */
    static final public String bookmarkError = "An error occurred during the save operation. See "+
                   "the WebSphere Portal Server or DB2 Alphablox log for details.";
    
   /** JSP folder */
    public static final String JSP_FOLDER = "/dimensional/jsp/";

    /** Edit/Configure JSP filename */
    public static final String EDIT_JSP = "DimensionalEdit";

    public static final String VIEW_JSP="DimensionalView";
    /**
     * This is the property broker property whose wiring doView checks, and the request attribute
     * under which handleViewActions passes click-to-action data.
     */
    private static final String DIMENSIONS_INSTANCES_C2A_DATA_DIMENSIONS = "DimensionsData";
    
    /**
     * Both fields are set only by init; while the flag is false, doView skips the wiring check and
     * cooperation stays off.
     */
    PropertyBrokerService pbService=null;
    boolean pbServiceAvailable = false;
    public void init(PortletConfig config) throws PortletException {
    	if(logger.isLoggable(Level.FINER))
    		logger.logp(Level.FINER, this.getClass().getName(), "init()", "Method Started");
        super.init(config);
        
        // The JNDI lookup fetches the property broker through its portlet service home; a
        // NamingException is printed and the portlet carries on without a broker.
        javax.naming.Context envContext = null;
        try {
        	envContext = new InitialContext();
        	Object lookup;
        	
        	//PropertyBroker
        	lookup = envContext.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
        	PortletServiceHome home = (PortletServiceHome) lookup;
        	pbService = (PropertyBrokerService) home.getPortletService(PropertyBrokerService.class);
        	// The flag is set only after both the lookup and getPortletService have returned.
        	pbServiceAvailable = true;
        } catch (NamingException e) {
            e.printStackTrace();
        }
        
    	if(logger.isLoggable(Level.FINER))
    		logger.logp(Level.FINER, this.getClass().getName(), "init()", "Method Ended");
    }
  
    
    public void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
    	String helpPath = getHelpFile(request, "/help/html/en/dash/help_dimensional.jsp");
        // forward request to JSP
    	forward(helpPath, request, response);
    }
    
    
    public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
        if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, this.getClass().getName(), "doView(RenderRequest request = " + request + ", RenderResponse response = " + response + ")", "Method Started");

        // Stays FALSE when there is no broker or isWired throws; in those cases
        // "isDimensionsWired" is never set, but FALSE still reaches the bean settings below.
        Boolean coopEnabled = Boolean.FALSE;
        try {
            if (pbServiceAvailable) {
                // Check whether the dimensions data property is wired
                coopEnabled = pbService.isWired(request, DIMENSIONS_INSTANCES_C2A_DATA_DIMENSIONS) ? Boolean.TRUE : Boolean.FALSE;
                request.setAttribute("isDimensionsWired", coopEnabled);
            }
        } catch (AccessFailedException afe) {
            if(logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "exception.occurred", afe);                
        }

        
        try {
        	//Load preference values and setup DimensionalConfigBean
        	PortletPreferences preferences = request.getPreferences();
        	// The bean is built or refreshed only after an edit save has stored a model; until
        	// then the view JSP is included with no bean update.
        	if (preferences.getValue("selectedModelAndVersion", null) != null) {
        		DimensionalConfigBean configBean = null;

        		HashMap m = new HashMap();

        		// The bean lives in the portlet session, so it is shared across renders and with
        		// handleViewActions.
        		configBean = (DimensionalConfigBean) request.getPortletSession().getAttribute("DimensionalConfigBean");

        		// The stored value has the form "model:version", e.g. "Orders:3" gives model_key
        		// "Orders" and modelVersion "3"; a value with no colon makes sArray[1] throw, and
        		// the outer catch logs it.
        		String[] sArray = preferences.getValue("selectedModelAndVersion", null).split(":"); 

        		// Only the part of selectedMC before the first colon is used as the cube name; a
        		// missing selectedMC throws here and is caught below.
        		m.put("CubeNameKey", (preferences.getValue("selectedMC",null).split(":"))[0]);
        		m.put("model_key", sArray[0]);
        		m.put("RowDimsKey", preferences.getValue("RowDimensions", null));
        		m.put("ColumnDimsKey", preferences.getValue("ColDimensions", null));
        		m.put("PageDimsKey", preferences.getValue("PageDimensions", null));
                m.put("selectedMCId", preferences.getValue("selectedMCId", null));
                m.put("durationMeasures", preferences.getValue("durationMeasures", null));
                m.put("dateDimensions", preferences.getValue("dateDimensions", null));
                m.put("monthNames", preferences.getValue("monthNames", null));
        		m.put("modelVersion", sArray[1]);
                m.put("coopEnabled", coopEnabled);

        		// The first render creates the bean and stores it in the session, while later
        		// renders push the current preferences into the existing bean so edits take
        		// effect.
        		if (configBean == null) {
        			configBean = new DimensionalConfigBean(m);
        			request.getPortletSession().setAttribute("DimensionalConfigBean", configBean);
        		}
        		else {
        			configBean.setSettings(m);
        		}

        		String toolbar = preferences.getValue("toolbar", null);
        		String menubar = preferences.getValue("menubar",null);

        		//null settings leave the bean unchanged. "true" means the toolbar or menubar is turned off
        		if(configBean != null && toolbar != null) configBean.setShowToolbar((toolbar.equalsIgnoreCase("true"))? false : true);
        		if(configBean != null && menubar != null) configBean.setShowMenubar((menubar.equalsIgnoreCase("true"))? false : true);

        		// default_timestamp is written by a bookmark save and ConfigTimestampKey by an
        		// edit save; both are copied into the bean unchanged, null included.
        		configBean.setDefault_Timestamp(preferences.getValue("default_timestamp",null));
        		configBean.setConfig_Timestamp(preferences.getValue("ConfigTimestampKey", null));
        		
        		//Load resources
        		String resourceKeys[] = configBean.getResourceKeys();
        		HashMap strings = null;
        		strings = new HashMap();
        		String bundleName="com.ibm.wbimonitor.web.i18n.dimensional_resource";
        		Locale locale = request.getLocale();
        		String value = null;
        		// Each key the bean asks for is looked up in the request locale's bundle. A
        		// missing key throws MissingResourceException, which skips the rest of the bean
        		// setup and is logged by the outer catch.
        		for (int i=0; i < resourceKeys.length; i++) {  
        		    ResourceBundle rb = ResourceBundle.getBundle(bundleName, locale);
					value = rb.getString(resourceKeys[i]);
        		    strings.put(resourceKeys[i],value);
        		}
                configBean.setResourceMap(strings);

                //Load messages
                String messageKeys[] = configBean.getMessageKeys();
                HashMap messages = new HashMap();
                bundleName="com.ibm.wbimonitor.web.i18n.dimensional_message";
                
                for (int i=0; i < messageKeys.length; i++) {
                    ResourceBundle rb = ResourceBundle.getBundle(bundleName, locale);
                    value = rb.getString(messageKeys[i]);
                    messages.put(messageKeys[i],value);
                }
                configBean.setMessageMap(messages);
                
                //Make sure the sorting icon gets named correctly
                StringBuffer uri = new StringBuffer(request.getContextPath());
                uri.append("/images/clm_sorted.gif");
                configBean.setSortableImageUri(response.encodeURL(uri.toString()));

                //Restore any previously saved bookmark properties
        		String bookmarkProperties = preferences.getValue("bookmarkProperties", null);
        		// Restores the JSON that handleViewActions stored, so a saved bookmark survives
        		// across sessions.
        		if (bookmarkProperties != null)
        	        configBean.setBookmarkProperties(JSONObject.parse(bookmarkProperties));
        	}
        	
        } catch(Exception ex) {
            if(logger.isLoggable(WsLevel.SEVERE))
                logger.logp( WsLevel.SEVERE, DimensionalUtil.class.getName(), "doView(renderRequest request = " + request + ", renderResponse response = " + response + ")", "exception.occurred" , ex);
        }
                
        // The view JSP is included whether or not the bean was set up.
        response.setContentType(request.getResponseContentType());
        PortletContext ctx = getPortletContext();
        PortletRequestDispatcher rd = ctx.getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
        rd.include(request, response);
        
        if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, this.getClass().getName(), "doView(RenderRequest request = " + request 
                    + ", RenderResponse response = " + response + ")", "Method Ended");

    }
    
    
    /**
     * Configure mode renders nothing.
     */
    public void doConfigure(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
    }

    public void doEdit(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
        if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, this.getClass().getName(), "doEdit(RenderRequest request = " + request 
                    + ", RenderResponse response = " + response + ")", "Method Started");

        response.setContentType(request.getResponseContentType());
        PortletContext ctx = getPortletContext();
        PortletRequestDispatcher rd = ctx.getRequestDispatcher(getJspFilePath(request, EDIT_JSP));
    	rd.include(request, response);
    	
    	if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, this.getClass().getName(), "doEdit(RenderRequest request = " + request 
                    + ", RenderResponse response = " + response + ")", "Method Ended");
    }
    
    /**
     * The portal's wps.markup property takes precedence over the content type; e.g. no property
     * and "text/html" gives "/dimensional/jsp/html/DimensionalView.jsp".
     */
    private static String getJspFilePath(RenderRequest request, String jspName) {
        String markup = request.getProperty("wps.markup");
        if (markup == null)
        	markup = getMarkup(request.getResponseContentType());
        return JSP_FOLDER + markup + "/" + jspName + "." + getJspExtension(markup);
    }

    /**
     * Every type other than WML, including null, falls back to html.
     */
    private static String getMarkup(String mimeType) {
    	if ("text/vnd.wap.wml".equals(mimeType))
    		return "wml";
    	return "html";
    }

    /**
     * The extension is "jsp" for every markup.
     */
    private static String getJspExtension(String markup) {
    	return "jsp";
    }
    
    /**
     * Runs only when a SAVE parameter is present. It copies each edit-form field into the
     * preference that doView reads, and stamps ConfigTimestampKey with the current time on every
     * save.
     */
    public void handleEditActions(ActionRequest request, ActionResponse response) throws PortletException { 
        if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, this.getClass().getName(), "handleEditActions(RenderRequest request = " + request 
                    + ", RenderResponse response = " + response + ")", "Method Started");
        
        try {
            if (request.getParameter("SAVE") != null) {
                PortletPreferences preferences = request.getPreferences();
                preferences.setValue("selectedMC", request.getParameter("selectedMC"));
                preferences.setValue("RowDimensions", request.getParameter("RowDimensions"));
                preferences.setValue("ColDimensions", request.getParameter("ColDimensions"));
                preferences.setValue("PageDimensions", request.getParameter("PageDimensions"));
                preferences.setValue("selectedModelAndVersion", request.getParameter("selectedModelAndVersion"));
                preferences.setValue("ConfigTimestampKey",  new Long(System.currentTimeMillis()).toString());

                preferences.setValue("menubar", request.getParameter("menubar"));
                preferences.setValue("toolbar", request.getParameter("toolbar"));
                preferences.setValue("selectedMCId", request.getParameter("selectedMCId"));
                preferences.setValue("durationMeasures", request.getParameter("durationMeasures"));
                preferences.setValue("dateDimensions", request.getParameter("dateDimensions"));
                preferences.setValue("monthNames", request.getParameter("monthNames"));

                // Nothing is persisted until store; if it fails, the exception is logged by the
                // catch below and the mode is left unchanged.
                preferences.store();
                
                // Only SAVE=ok switches back to view mode; any other SAVE value stores the
                // preferences and leaves the mode as it is.
                if (request.getParameter("SAVE").equals("ok"))
                    response.setPortletMode(javax.portlet.PortletMode.VIEW);
            } 
        }
        catch (Exception e) {          
            if(logger.isLoggable(WsLevel.SEVERE))
                logger.logp( WsLevel.SEVERE, DimensionalUtil.class.getName(), "handleEditActions(actionRequest request = " + request + ", actionResponse response = " + response + ")", "exception.occurred" , e);
        }
        
        if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, this.getClass().getName(), "handleEditActions(RenderRequest request = " + request 
                    + ", RenderResponse response = " + response + ")", "Method Ended");
    }
    
    public void handleConfigActions(ActionRequest request, ActionResponse response) throws PortletException {     
    }

    public void handleViewActions(ActionRequest request, ActionResponse response) throws PortletException {        
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, this.getClass().getName(), "handleViewActions(ActionRequest request = " + request 
                    + ", ActionResponse response = " + response + ")", "Method Started");

        // This is null unless an earlier doView, with a model selected, put the bean in the
        // session; without it the bookmark branch is skipped.
        DimensionalConfigBean configBean = (DimensionalConfigBean)request.getPortletSession().getAttribute("DimensionalConfigBean");
        String actionName = request.getParameter("action_name");
        String actionNameUppercase = request.getParameter("ACTION_NAME");

        // The lower-case action_name is matched without regard to case, and SAVE_DEFAULT and
        // SAVE_SHARED_DEFAULT are handled the same way.
        if (actionName != null && (actionName.equalsIgnoreCase("SAVE_DEFAULT") || actionName.equalsIgnoreCase("SAVE_SHARED_DEFAULT")) &&
                configBean != null) {
            PortletPreferences preferences = request.getPreferences();
            
            try {
                // Save the bookmark properties and update the timestamp
                JSONObject bookmark = configBean.saveBookmark();
                    
                configBean.setBookmarkProperties(bookmark);
                if(logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.jsr168.report.DimensionalPortlet", "handleViewActions", "Saved bookmark, time stamp is " + System.currentTimeMillis());

                // doView passes default_timestamp on to the bean as its default timestamp.
                preferences.setValue("default_timestamp", new Long(System.currentTimeMillis()).toString());
                preferences.setValue("bookmarkProperties", bookmark.serialize());
            	preferences.setValue("bookmark", "ABX");                
                preferences.store();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the stack trace is printed and the fixed error text is set as a
                // request attribute.
                request.setAttribute("bookmarkError", bookmarkError);
            }
        } else if (actionNameUppercase != null && actionNameUppercase.equals("c2aAction")){
        	String data = request.getParameter("c2aData");
        	request.setAttribute("ACTION_NAME", actionNameUppercase);
        	// The raw c2aData parameter is passed on under the same name as the broker property,
        	// together with the action name.
        	request.setAttribute(DIMENSIONS_INSTANCES_C2A_DATA_DIMENSIONS, data);
        }
        
        // Every view action ends in view mode, whichever branch ran.
        response.setPortletMode(javax.portlet.PortletMode.VIEW); 
    }

	/**
	 * Returns null for the message bundle base name.
	 */
	public String getMessageBundleBaseName() {
		return null;
	}
}
