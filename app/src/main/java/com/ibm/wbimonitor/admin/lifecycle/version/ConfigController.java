/*
 * Prepares the general configuration form of a model version for a Tiles page and keeps it in the
 * HTTP session. perform takes the model key and version from the session, publishes the model name
 * and formatted version as session attributes for the page title, then calls getDetailForm.
 * getDetailForm reuses a form already stored under CONFIG_FORM_SESSION_KEY; if there is none,
 * createDetailForm reads the version's general properties through getProps and the lifecycle
 * services MBean, and copies the recognized keys onto a new form. createDetailForm reads the
 * request from an instance field that perform sets first, so that call order matters and perform
 * is synchronized. When the properties cannot be read, an error message is added to the request
 * and a form built from empty properties is stored instead.
 */
package com.ibm.wbimonitor.admin.lifecycle.version;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

/**
 * Tiles controller that prepares the general configuration form
 * of a model version.
 */
public class ConfigController implements Controller {

    public static final String COPYRIGHT = 
	"(C) Copyright Example Corporation 2004, 2006.";
    
    
    /**
     * Session attribute name for the form. getDetailFormSessionKey returns it, and getDetailForm
     * uses it to store the form, to register it with ConfigFileHelper and as the value of
     * "currentFormType".
     */
    public final static String CONFIG_FORM_SESSION_KEY = "com.ibm.wbimonitor.admin.lifecycle.version.BMMVersionConfigForm"; //$NON-NLS-1$
   
 
    /** Logger that is used to trace errors and conditions 
     * in this class */
    private static Logger wslogger =
            Logger.getLogger(ConfigController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");


    /**
     * Request from the most recent perform call. createDetailForm passes it to getProps, so it
     * must be set before a form is created. If createDetailForm runs before any setRequest,
     * getProps gets null and fails on its first getSession call.
     */
    private HttpServletRequest request = null;


    /**
     * Synchronized on the controller instance, so requests that share one controller cannot
     * interleave between setting the request field and the form creation that reads it.
     */
    public synchronized void perform(ComponentContext tileContext, HttpServletRequest request,
			HttpServletResponse response, ServletContext context)
		throws ServletException, IOException {
		
	
		    if(wslogger.isLoggable(WsLevel.FINER))
		                wslogger.logp(WsLevel.FINER, this.getClass().getName(),
		                              "perform()", "Entry");  //$NON-NLS-1$ //$NON-NLS-2$
	
		    // Create a general properties form and save it in the session
		    setRequest(request);
		    // getSession() creates a session if none exists yet, so session attributes can always
		    // be written below.
		    HttpSession session = request.getSession();
    
	        String modelName = LifeCycleAdmin.getModelKey(session);
	        Long modelVersion = LifeCycleAdmin.getModelVersion(session);
	        String strVersion = LifeCycleAdmin.convertLongToFormattedDate(request, modelVersion); 
	        
	        //  Set the session attributes used for the version title
	        if ((modelName !=null) && (modelVersion !=null)){
	            // The title attributes are written only when both the key and the version are
	            // present. When either is missing, values left in the session by an earlier
	            // version are not cleared and remain visible.
	            session.setAttribute("modelName", modelName); //$NON-NLS-1$
	            session.setAttribute("versionName", strVersion); //$NON-NLS-1$
	            session.setAttribute("lineBreakAfter", new Boolean (true)); //$NON-NLS-1$
	        }
	        else{
	            // A missing key or version is only traced at FINEST. Processing continues, and
	            // getDetailForm still runs; its getProps call will then return null.
	            if (wslogger.isLoggable(WsLevel.FINEST))
	                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
	                              "perform()", "Error:  Model key and version number not found in session");  //$NON-NLS-1$ //$NON-NLS-2$
	        }
	        
	        // The returned form is discarded. The call is made for its side effect of putting the
	        // form into the session, where the page reads it.
	        getDetailForm(request);
			        
	    if(wslogger.isLoggable(WsLevel.FINER))
	                wslogger.logp(WsLevel.FINER, this.getClass().getName(),
	                              "perform()", "Exit");  //$NON-NLS-1$ //$NON-NLS-2$
	
	}

    
    /**
     * return A Properties object containing the general properties
     * for the model version.
     */
    protected static Properties getProps(HttpServletRequest req) {  
    	 // Returns the version's general properties from
    	 // LifecycleServicesMBean.readVersionGeneralProperties, or null. Null comes back when the
    	 // MBean is unavailable, when the model key or version is missing from the session, or
    	 // when the read throws an exception.
    	 final String methodName = "getProps"; //$NON-NLS-1$
         
         // Stays null on every path except a successful MBean read. createDetailForm treats that
         // null as a reason to build an empty form.
         Properties ret = null;     
         HttpSession session = req.getSession();
	    if(wslogger.isLoggable(WsLevel.FINER))
	       wslogger.logp(WsLevel.FINER, ConfigController.class.getName(),
	                     methodName, "Entry");  //$NON-NLS-1$ 
	       
	    LifecycleServicesMBean server = LifeCycleAdmin.getServicesMBean(req);
	    if (server != null) {   
	        // The cast runs outside the try block, so a non-String "modelKey" attribute throws
	        // ClassCastException to the caller instead of being reported.
	        String modelID = (String) session.getAttribute("modelKey");
	        Long versionID = LifeCycleAdmin.getModelVersion(session);
	        
	        if ( (modelID != null) && (versionID != null) ) {
	            // Any exception from the read, checked or not, is caught here. It does not
	            // propagate to the page, and the method returns null.
	            try {
	                ret = server.readVersionGeneralProperties(modelID, versionID);
	            }
	            catch (Exception ex) {
	                // The failure is reported three ways: to FFDC under the probe id string shown,
	                // to the log at FINE and at SEVERE, and as a "mon.lc.error.exception" message
	                // on the request so the page can display it.
	                FFDCFilter.processException(ex, "com.ibm.wbimonitor.admin.lifecycle.version.ConfigController.getProps", "91", ConfigController.class);          //$NON-NLS-1$  //$NON-NLS-2$  
	                if (wslogger.isLoggable(WsLevel.FINE))
	                    wslogger.logp(WsLevel.FINE, ConfigController.class.getName(),
	                                  methodName, "Exception: " + ex.toString()); //$NON-NLS-1$  
	                if (wslogger.isLoggable(WsLevel.SEVERE))
	                    wslogger.logp(WsLevel.SEVERE, ConfigController.class.getName(),
	                                  methodName, "mon.lc.error.exception", new Object[] {ex.toString()});  //$NON-NLS-1$  
	                LifeCycleAdmin.addErrorMessage(req, "mon.lc.error.exception", new String [] {ex.toString()}); //$NON-NLS-1$
	            }
		        
	            if(wslogger.isLoggable(WsLevel.FINEST))
	                wslogger.logp(WsLevel.FINEST, ConfigController.class.getName(),
	                              methodName, "results: " + ret);     //$NON-NLS-1$    
	        } else {
	                // This branch is also taken when only versionID is null, even though the trace
	                // text names only modelID.
	                if(wslogger.isLoggable(WsLevel.FINEST))
	                    wslogger.logp(WsLevel.FINEST, ConfigController.class.getName(),
	                                  methodName, "Error: modelID is null.  modelID: " + modelID);     //$NON-NLS-1$
	        }
	        
        } else {
            if(wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, ConfigController.class.getName(),
                              methodName, "Error:  LifecycleServicesMBean is null.");  //$NON-NLS-1$
        }
        if(wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, ConfigController.class.getName(),
                          methodName, "Exit");        //$NON-NLS-1$          
        return ret;
    }
	
	

    
    /**
     * Accessor for the request that perform stores and createDetailForm reads.
     */
    public HttpServletRequest getRequest() {
        return this.request;
        
    }
    
    /**
     * Must run before createDetailForm, because that method takes its request from this field and
     * not from a parameter.
     */
    public void setRequest(HttpServletRequest request) {
       this.request= request;
        
    }    
    
    /**
     * Returns the session's form and creates one only when none is stored. An existing form is not
     * refreshed from the MBean, so it keeps the values it was created with for as long as the
     * session attribute lives.
     */
    public BMMVersionConfigForm getDetailForm(HttpServletRequest request) {
	if(wslogger.isLoggable(WsLevel.FINER))
        wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                      "getDetailForm()", "Entry");  //$NON-NLS-1$ //$NON-NLS-2$
	
    	HttpSession session = request.getSession();

        // Get the form from session.
    	BMMVersionConfigForm form = (BMMVersionConfigForm) session.getAttribute(getDetailFormSessionKey());
    	
        // If null create a new Form for this session type.
        if (form == null) {
                // createDetailForm uses the request field, not this method's parameter. In perform
                // the two are the same object because setRequest runs first.
                form = createDetailForm();
                // Store form in the session.
                session.setAttribute(getDetailFormSessionKey(), form);
                // Register the form bean key with the config file helper.
                ConfigFileHelper.addFormBeanKey(session,
                     getDetailFormSessionKey());
        }
        else {
            // These trace lines only read the existing form and do not change it.
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                "getDetailForm()", "Form not null, values on form ..............");
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "Perspective: " + form.getPerspective());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "InDoubtEventsResolutionChecking: " + form.getInDoubtEventsResolutionChecking());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "StopOnNoCorrelationException: " + form.getStopOnNoCorrelationException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "StopOnOneCorrelationException: " + form.getStopOnOneCorrelationException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "StopOnMultipleCorrelationException: " + form.getStopOnMultipleCorrelationException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "StopOnNoParentException: " + form.getStopOnNoParentException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "StopOnMultipleParentException: " + form.getStopOnMultipleParentException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "IgnoreRuntimeExceptions: " + form.getIgnoreRuntimeExceptions());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "BatchEventSize: " + form.getBatchEventSize());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "getDetailForm()", "OnTimeSituationInterval: " + form.getOnTimeSituationInterval());
                
            }
        }

        //store in session what page the user is on
        session.setAttribute("currentFormType", getDetailFormSessionKey());

        if(wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                          "getDetailForm()", "Exit");  //$NON-NLS-1$ //$NON-NLS-2$
        
        // The same form instance that is held in the session is returned, so changes to it are
        // visible through the session attribute.
        return form;
    }

    /**
    * Creates a new BMMVersionConfigForm and returns it
    *
    * @return BMMVersionConfigForm The new form created
    */
    public BMMVersionConfigForm createDetailForm() {
    
	if(wslogger.isLoggable(WsLevel.FINER))
        wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                      "createDetailForm()", "Entry");  //$NON-NLS-1$ //$NON-NLS-2$
        			
        // Each branch of the props check below assigns a form, so form is never null by the time
        // the perspective is set.
        BMMVersionConfigForm form = null;
        
        // Read the general properties of the model version.
        Properties  props= getProps(request);
        // Null props means getProps failed or lacked input. That branch builds a form from empty
        // Properties, which is then cached in the session like any other form.
        if (props != null ) {
            if (wslogger.isLoggable(WsLevel.FINEST)) 
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "props not null, setting values into form .............."); 
    		            
            // Copy the props over to the form
		    form = new BMMVersionConfigForm(props);
	        
			// propertyNames also includes keys from any default Properties. Each name is compared
			// case-insensitively against the ten recognized keys, and unrecognized names are
			// skipped. For example "mon_batcheventsize" matches MON_BatchEventSize. Values go to
			// the setters as raw strings without parsing. If two names differ only by case,
			// whichever the enumeration yields last wins.
			Enumeration names = props.propertyNames();
			String key;
            while (names.hasMoreElements()) {
                // A later match for another key overwrites nothing else. Each key feeds exactly
                // one setter.
                key = (String)names.nextElement();                
                if (key.equalsIgnoreCase("EH_InDoubtEventsResolutionChecking")) { 
                    // The value is looked up again with the actual key found, so the stored casing
                    // of the key does not matter.
                    form.setInDoubtEventsResolutionChecking(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_InDoubtEventsResolutionChecking: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("EH_StopOnNoCorrelationException")) { 
                    form.setStopOnNoCorrelationException(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_StopOnNoCorrelationException: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("EH_StopOnOneCorrelationException")) { 
                    form.setStopOnOneCorrelationException(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_StopOnOneCorrelationException: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("EH_StopOnMultipleCorrelationException")) { 
                    form.setStopOnMultipleCorrelationException(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_StopOnMultipleCorrelationException: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("EH_StopOnNoParentException")) { 
                    form.setStopOnNoParentException(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_StopOnNoParentException: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("EH_StopOnMultipleParentException")) { 
                    form.setStopOnMultipleParentException(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_StopOnMultipleParentException: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("EH_IgnoreRuntimeExceptions")) { 
                    form.setIgnoreRuntimeExceptions(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_IgnoreRuntimeExceptions: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("MON_BatchEventSize")) { 
                    // The batch size is kept as the string read from the properties. Any numeric
                    // checking is left to the form.
                    form.setBatchEventSize(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "MON_BatchEventSize: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("MON_OnTimeSituationInterval")) { 
                    // The interval is also copied as an unparsed string.
                    form.setOnTimeSituationInterval(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "MON_OnTimeSituationInterval: " + props.getProperty(key));
                }
                else if (key.equalsIgnoreCase("EH_StopOnNumberOutOfRangeException")) { 
                    // This key is copied onto the form, but the trace in getDetailForm does not
                    // print it.
                    form.setStopOnNumberOutOfRangeException(props.getProperty(key));
                    if (wslogger.isLoggable(WsLevel.FINEST)) 
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                                    "createDetailForm()", "EH_StopOnNumberOutOfRangeException: " + props.getProperty(key));
                }
                
            }
			// This is trace output only. It shows the form state after the copy loop.
			if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "After setting prop values on form ..............");
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "InDoubtEventsResolutionChecking: " + form.getInDoubtEventsResolutionChecking());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "StopOnNoCorrelationException: " + form.getStopOnNoCorrelationException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "StopOnOneCorrelationException: " + form.getStopOnOneCorrelationException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "StopOnMultipleCorrelationException: " + form.getStopOnMultipleCorrelationException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "StopOnNoParentException: " + form.getStopOnNoParentException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "StopOnMultipleParentException: " + form.getStopOnMultipleParentException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "StopOnNumberOutOfRangeException: " + form.getStopOnNumberOutOfRangeException());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "IgnoreRuntimeExceptions: " + form.getIgnoreRuntimeExceptions());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "BatchEventSize: " + form.getBatchEventSize());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "OnTimeSituationInterval: " + form.getOnTimeSituationInterval());
	        }
         }
        else { // props null
        	 if (wslogger.isLoggable(WsLevel.FINEST)) 
                 wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                             "createDetailForm()", "Error: props null");
        	 // A new empty Properties is used so the form can still be constructed. Its fields
        	 // keep whatever defaults the form class provides.
        	 form = new BMMVersionConfigForm(new Properties());
        }
        
        // The perspective is set to the same literal in both branches, so every newly created form
        // carries it.
        form.setPerspective("mon.lc.General.title");
		// This call has no isLoggable guard, so the message string is built on every call; the
		// logger still filters it by level.
		wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                      "createDetailForm()", "Perspective on form: " + form.getPerspective());
		// Default the title to empty
        if (form.getTitle() == null) {
            // A null title is replaced with an empty string, so code reading the title after
            // creation sees "" rather than null. A non-null title from the constructor is left
            // unchanged.
            form.setTitle("");
        }
        
        if(wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                          "createDetailForm()", "Exit");  //$NON-NLS-1$ //$NON-NLS-2$
        
        return form;
    }
    
    
    /**
     * This method returns the key for accesing the form bean in the session.
     * The configForm is stored in the session using this key.
     * @return String
     */
    public String getDetailFormSessionKey() {
        // Always the constant key, so every controller instance reads and writes the same session
        // attribute.
        return CONFIG_FORM_SESSION_KEY;
    }      
    
    
}
