/*
 * Runs the schema generator from the admin console. execute reads the schema settings from
 * monitor.xml in the monitor server's repository context and loads the tablespace settings file.
 * It then reads the model.xmi entries out of the configured archive, fills a Properties set with
 * paths, intervals and fixed defaults, and passes the model text and both property sets to
 * SchemaGenWrapper.wasInvoke. getSchemaConfig builds a server-scope context id from variables that
 * getWASVariable resolves, then loads the configuration through getDetailFromResource and
 * getMonitorService. A failed check adds a message to the request and returns the "generate"
 * forward, as does a completed run.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.wbimonitor.dataservices.schemagenerator.PropConstants;
import com.ibm.wbimonitor.dataservices.schemagenerator.SchemaGenWrapper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.pme.common.PMECommonUtil;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Struts action that runs the schema generator for the configured monitor model.
 *
 */
public class GenerateAction extends BAMAdminConsoleAction {
   
    /**
     * Action codes held in actionTaken; setActionTaken assigns only UNKNOWN_ACTION or
     * GENERATE_ACTION of these.
     */
    public static final int UNKNOWN_ACTION = 0;
    public static final int NEW_ACTION = 31;
    public static final int DELETE_ACTION = 32;
    public static final int EDIT_ACTION = 33;
    public static final int GENERATE_ACTION = 34;
    
    //  Strings for input commands for struts
    private static final String FILTER_VIEW_STR = "searchAction";
    private static final String FILTER_VIEW_PATTERN_STR = "searchPattern";
    private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";
    private static final String SORT_VIEW_STR = "SortAction";
    private static final String PREVIOUS_PAGE_STR = "previousAction";
    private static final String NEXT_PAGE_STR = "nextAction";

    // Codes for action table actions
    protected static final int NEXT_PAGE     = 14;
    protected static final int PREVIOUS_PAGE = 15;
    protected static final int SORT          = 16;
    protected static final int SEARCH        = 17;


    /**
     * Written by setActionTaken from the request parameters; it starts as UNKNOWN_ACTION.
     */
    private int actionTaken = UNKNOWN_ACTION; // the task requested by the user


    /**
     * Execute the action
     * 
     * @param _mapping the ActionMapping containing mapping info from struts-config.xml
     * @param _form the ActionForm containing input fields from the JSP page
     * @param _request an HttpServletRequest containing request headers and other info
     * @param _response an HttpServletResponse for streaming content back to the client
     * 
     * @return an ActionForward for continuing with struts processing
     */
    public ActionForward execute(ActionMapping _mapping, ActionForm _form,
            HttpServletRequest _request, HttpServletResponse _response)
            throws Exception {

        final String methodName = "execute";
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                methodName, "Entry");

        // Make sure the session is valid, return if not
        if (!ConfigFileHelper.isSessionValid(_request)) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "Session is not valid.  Returning.");
            // An invalid session ends here with the helper's session-invalid forward, before
            // initActionContext runs and before any message is added to the request. Every later
            // return uses the "generate" forward from the inherited mapping field instead.
            return _mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }

        // Initialize the action context, populate _form  
        initActionContext(_mapping,_form,_request,_response);
        
        // schemaProperties collects the generator settings set below, including the tablespace
        // file path. tablespaceProperties holds the parsed contents of that file. Both are handed
        // to wasInvoke as they stand at the end of this method.
        Properties schemaProperties = new Properties();
        Properties tablespaceProperties = new Properties();
        // Resolved from the ${WBMONITOR_HOME} variable through getWASVariable.
        String monHome = getMonitorHome(_request);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                methodName, "++++++ MONITOR HOME = " + monHome);       
        // Joins the home and "rm" with the platform separator. For example, home /opt/monitor with
        // separator "/" gives /opt/monitor/rm. The result is passed to the generator as
        // RM_INSTALLATION_DIRECTORY further down.
        final String rmHome = monHome + System.getProperty("file.separator") + "rm";
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                methodName, "++++++ MONITOR HOME = " + rmHome);

        // Get the data from monitor.xml based on file name
        final SchemaConfig schemaConfig = getSchemaConfig(_request);
        
        // Null means the server-scope context, monitor.xml or its MonitorService could not be
        // found. The user gets the general required-field message, which asks them to save the
        // configuration tab.
        if (schemaConfig == null) {
            if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    methodName, "Configuration value is null. " +
                    "Please update Configuration tab by pressing OK or Apply.  Returning.");
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.generalRequiredFieldMissing", null);
            return mapping.findForward("generate");
        }
       
        // tablespace settings file
        String tablespaceFile = schemaConfig.getTablespaceSettingsPropertiesFile();
        // The tablespace settings path is required. A null value stops the run with the same
        // general message as a missing configuration.
        if (tablespaceFile == null) {
            if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    methodName, "Configuration value is null. " +
                    "Please update Configuration tab by pressing OK or Apply.  Returning.");
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.generalRequiredFieldMissing", null);
            return mapping.findForward("generate");
        }
        // Only the path is stored here. The file's key/value contents are loaded separately into
        // tablespaceProperties and passed as their own argument.
        schemaProperties.setProperty(PropConstants.TABLESPACE_SETTINGS_PROPERTIES_FILE, tablespaceFile);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.TABLESPACE_SETTINGS_PROPERTIES_FILE + " = " + tablespaceFile);
        
        // Verify the file exists
        File file = new File(tablespaceFile);
        // The path must name an existing regular file. A directory or a missing path is logged at
        // SEVERE and reported as fileDoesNotExist, with the path as the message argument.
        if (file.exists() && file.isFile()) {
            // Good.  Load the file
            FileInputStream tablespaceStream = new FileInputStream(file);
            try {
                // If load throws, the finally still closes the stream. The exception is not caught
                // here, so it leaves execute.
                tablespaceProperties.load(tablespaceStream);
            } finally {
                tablespaceStream.close();
            }
        } else {
            // Bad.  Return an error.
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                    methodName, "monitor.sg.error.fileDoesNotExist", new Object[] {tablespaceFile});
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.fileDoesNotExist", new String[] {tablespaceFile});
            return mapping.findForward("generate");
        }
        
        // Log the tablespace settings
        Enumeration tsKeys = tablespaceProperties.propertyNames();
        String key = "";
        while (tsKeys.hasMoreElements()) {
            key = (String)tsKeys.nextElement();
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, key + "  =  " + tablespaceProperties.getProperty(key));
        }
        
        // Path of the archive that holds the model. getObservationModelAsString opens it as a zip
        // file rather than reading it as plain XMI.
        String xmiFile = schemaConfig.getXmiDataFileLoc();
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.XMI_DATA_FILE_LOCATION + " = " + xmiFile);
        
        //Make sure that it is a valid file and get the model.xmi contents
        final String noModel  = "noModel.xmi";
        // Returns the literal "noModel.xmi" when the archive cannot be opened or nothing matched.
        // Otherwise it returns the UTF-8 text of the matching entries, which may be empty.
        final String XmiDataFileContent = getObservationModelAsString(xmiFile);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "XmiDataFileContent.length: " + XmiDataFileContent.length());

        // The identity test works because both methods use the same string literal, which Java
        // interns to one shared instance. Model text that merely equals those characters would not
        // match this test.
        if (XmiDataFileContent == noModel){
            // model.xmi doesn't exist in the archive
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "model.xmi not found in " + xmiFile);
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.noTargetInZip", new String[] {"model.xmi",xmiFile});
            return mapping.findForward("generate");
        }
        
        // A matching entry with no bytes yields an empty string. It is reported with the same
        // fileDoesNotExist message used for a missing tablespace file, naming the archive path.
        if (XmiDataFileContent.length()==0) {
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.fileDoesNotExist", new String[] {xmiFile});
            return mapping.findForward("generate");
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.XMI_DATA_FILE_LOCATION + " contents = " + XmiDataFileContent);
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "PropConstants.OUTPUT_DIRECTORY_LOCATION: " + PropConstants.OUTPUT_DIRECTORY_LOCATION);
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "form.getOutputDirectoryLocation(): " + schemaConfig.getOutputDirectoryLocation());
        }
        
        // Work-around: schema name is fixed to "WBI".
        schemaProperties.setProperty("STATEDB_SCHEMANAME", "WBI");
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "WORK AROUND - STATEDB_SCHEMANAME = WBI");
        
        // Work-around: schema name is fixed to "WBI".
        schemaProperties.setProperty("RUNTIMEDB_SCHEMANAME", "WBI");
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "WORK AROUND - RUNTIMEDB_SCHEMANAME = WBI");
        
        // Work-around: schema name is fixed to "WBI".
        schemaProperties.setProperty("DATAMARTDB_SCHEMANAME", "WBI");
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "WORK AROUND - DATAMARTDB_SCHEMANAME = WBI");
        
        // The output directory is copied as configured; this method does not check that it exists.
        schemaProperties.setProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION, schemaConfig.getOutputDirectoryLocation());
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.OUTPUT_DIRECTORY_LOCATION + " = " + schemaConfig.getOutputDirectoryLocation());
       
        String ignoreDeployments = null;
        // The boolean setting is passed to the generator as the text "TRUE" or "FALSE", not as a
        // Java boolean.
        if (schemaConfig.isIgnoreOlderDeployments()) {
            ignoreDeployments = "TRUE";        
        } else {
            ignoreDeployments = "FALSE";
        }
        schemaProperties.setProperty(PropConstants.IGNORE_OLDER_DEPLOYMENTS, ignoreDeployments);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.IGNORE_OLDER_DEPLOYMENTS + " = " + ignoreDeployments);

        schemaProperties.setProperty(PropConstants.RM_INSTALLATION_DIRECTORY, rmHome);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                methodName, PropConstants.RM_INSTALLATION_DIRECTORY + "  = " + rmHome);
        
        String stateLogPath = schemaConfig.getStateCaptureLogPath();
        // The state capture log path is required. A null value returns with the state tab's
        // message. Settings already placed in schemaProperties are simply dropped on this return,
        // because the Properties object is local.
        if (stateLogPath == null) {
            if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    methodName, "Configuration value is null. " +
                    "Please update State to Runtime Configuration tab by pressing OK or Apply.  Returning.");
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.stateRequiredFieldMissing", null);
            return mapping.findForward("generate");
        }
        schemaProperties.setProperty(PropConstants.STATE_CAPTURE_LOG_PATH, stateLogPath);

        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.STATE_CAPTURE_LOG_PATH + " = " + stateLogPath);
        
        String runtimeApplyLogPath =  schemaConfig.getRuntimeApplyLogPath();
        schemaProperties.setProperty(PropConstants.RUNTIME_APPLY_LOG_PATH, runtimeApplyLogPath);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.RUNTIME_APPLY_LOG_PATH + " = " + runtimeApplyLogPath);
        
        // Intervals are ints turned into decimal text; for example, 60 becomes "60". The same
        // local string is reused for the historical interval below.
        String interval = Integer.toString(schemaConfig.getRuntimePopulationInterval());
        schemaProperties.setProperty(PropConstants.RUNTIME_POPULATION_INTERVAL, interval);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.RUNTIME_POPULATION_INTERVAL + " = " + interval);

        String runtimeCaptureLogPath = schemaConfig.getRuntimeCaptureLogPath();
        // The runtime capture log path is required as well. A null value returns with the runtime
        // tab's message, so the generator never runs with it unset.
        if (runtimeCaptureLogPath == null) {
            if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                    methodName, "Configuration value is null. " +
                    "Please update Runtime to Historical Configuration tab by pressing OK or Apply.  Returning.");
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.runtimeRequiredFieldMissing", null);
            return mapping.findForward("generate");
        }
        schemaProperties.setProperty(PropConstants.RUNTIME_CAPTURE_LOG_PATH, runtimeCaptureLogPath);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.RUNTIME_CAPTURE_LOG_PATH + " = " + runtimeCaptureLogPath);
        
        
        schemaProperties.setProperty(PropConstants.HISTORICAL_APPLY_LOG_PATH, schemaConfig.getHistoricalApplyLogPath());
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.HISTORICAL_APPLY_LOG_PATH + " = " + schemaConfig.getHistoricalApplyLogPath());

        interval = Integer.toString(schemaConfig.getHistoricalPopulationInterval());
        schemaProperties.setProperty(PropConstants.HISTORICAL_POPULATION_INTERVAL, interval);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.HISTORICAL_POPULATION_INTERVAL + " = " + interval);
        
        
        // From here to the run, fixed default names and prefixes from PropConstants are copied
        // into schemaProperties. None of them come from the user's configuration, so changing
        // these defaults means changing PropConstants.
        schemaProperties.setProperty(PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX, PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX + " = " + PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX, PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX + " = " + PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_APPLY_SCHEMA_NAME, PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_APPLY_SCHEMA_NAME + " = " + PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_CCD_TABLENAME_PREFIX, PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_CCD_TABLENAME_PREFIX + " = " + PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX, PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX + " = " + PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME, PropConstants.DEFAUL_CAPTURE_SCHEMA_NAME_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME + " = " + PropConstants.DEFAUL_CAPTURE_SCHEMA_NAME_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_CD_TABLENAME_PREFIX, PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_CD_TABLENAME_PREFIX + " = " + PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX, PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX + " = " + PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME, PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME + " = " + PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX, PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX + " = " + PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME, PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME + " = " + PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX, PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX + " = " + PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);
        
        schemaProperties.setProperty(PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME, PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME + " = " + PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);

        // Run the schema generator
        try {    
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "Before calling SchemaGenWrapper.wasInvoke.");
            
            // The model is passed as its contents rather than as a file name.
            List<String> rvData = SchemaGenWrapper.wasInvoke(XmiDataFileContent, schemaProperties, tablespaceProperties);            
            
            // The wrapper's null result is taken as success. A non-null list holds messages, and
            // each one is sorted by severity below. An empty list adds neither the success message
            // nor any other message.
            if (rvData == null) {
                // generation was successful
                SchemaGenAdmin.addInfoMessage(_request, "monitor.sg.info.generation.successful", null);
                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        methodName, "Call to SchemaGenWrapper.wasInvoke completed without errors.");
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        methodName, "Call to SchemaGenWrapper.wasInvoke completed with errors.");
                for (String msg : rvData) {
                    // The severity letter follows the message id
                    char sev = msg.charAt(9);
                    if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                            methodName, msg);
                    if (sev == 'I') {
                        SchemaGenAdmin.addInfoMessage(_request, "monitor.sg.error.generation.return", new String[] {msg});
                    } else if (sev == 'W') {
                        SchemaGenAdmin.addWarningMessage(_request, "monitor.sg.error.generation.return", new String[] {msg});
                    } else {
                        SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.generation.return", new String[] {msg});
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the wrapper or from message handling is recorded through FFDC,
            // logged at FINE with its stack and at SEVERE by key, then shown with its localized
            // text. The same "generate" forward is returned as on success.
            FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.execute", "587", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                    methodName, e.toString(), e);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                    methodName, "monitor.sg.error.exception", new Object[] {e.toString()});
            SchemaGenAdmin.addErrorMessage(_request, "monitor.sg.error.exception", new String[] {e.getLocalizedMessage()});
            return mapping.findForward("generate");
        }

        return mapping.findForward("generate");
        
    }   // finish Execute

    /**
     * Determine the action being performed based on the parameters in the ActionRequest
     * 
     * @param _request an HttpServletRequest containing request headers and other info
     */
    protected void setActionTaken(HttpServletRequest _request) {

        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                "setActionTaken()", "Entry");
 
        Collator.getInstance(locale);
       
        // Only the parameter's presence is tested, so any value, even an empty one, selects
        // GENERATE_ACTION. Without the parameter the field is reset to UNKNOWN_ACTION, so a code
        // from an earlier request does not carry over.
        if (_request.getParameter("sg.button.generate") != null){
            actionTaken = GENERATE_ACTION;
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setActionTaken()", "Generate Button Pressed");
        } 
        
        else{
            actionTaken = UNKNOWN_ACTION;
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                "setActionTaken()", "Action taken: " + actionTaken);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                "setActionTaken()", "Exit");
    }
    
    
    /**
     * Get the form bean for use by the application, creating it in the session if needed.
     * 
     * @return a GenerateForm bean for use by the application.
     */
    public GenerateForm getGenerateForm() {
       
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                "getGenerateForm()", "Entry");

        // The form lives under the key ending in ConfigForm. Whatever is stored under that key
        // must be a GenerateForm, or this cast throws ClassCastException.
        GenerateForm sform = (GenerateForm) session.getAttribute("com.ibm.wbimonitor.admin.server.schemagen.ConfigForm");
        if (sform == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getGenerateForm()", "GenerateForm not found in session, creating new form.");
            // A new form is stored in the session and its key is registered through
            // ConfigFileHelper.addFormBeanKey. Later calls in the same session get back this same
            // instance.
            sform = new GenerateForm();
            session.setAttribute("com.ibm.wbimonitor.admin.server.schemagen.ConfigForm", sform);
            ConfigFileHelper.addFormBeanKey(session, "com.ibm.wbimonitor.admin.server.schemagen.ConfigForm");
        } else {
            if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getGenerateForm()", "GenerateForm found in session.");
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                "getGenerateForm()", "Exit");

        return sform;
    }

    /**
     * Builds the server-scope context id, finds that context in the session's workspace, loads
     * monitor.xml from it and returns the first MonitorService's SchemaConfig. Returns null when
     * the id does not decode, the context is not found, loading fails or there is no
     * MonitorService; execute turns any of these into the required-field message.
     */
    public SchemaConfig getSchemaConfig(HttpServletRequest _request) throws Exception {

        final String methodName="getSchemaConfig";
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                methodName, "Entry");

        SchemaConfig schemaConfig = null;
        final String detailURL_String = "monitor.xml";
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "fileUri: " + detailURL_String);
        
        RepositoryContext repositoryContext = null;
        
        WorkSpace workSpace =
                (WorkSpace) _request.getSession().getAttribute(
                    "workspace");
        
        PMECommonUtil pmeUtil = new PMECommonUtil();
        
        // Build the server-scope context id from the monitor's WAS variables.
        String contextId = _request.getSession().getAttribute("currentCellContext")
        + ":nodes:" + getMonitorNode(_request) // nodeName
        + ":servers:" + getMonitorServer(_request); // serverName

        // The id has the form cell:nodes:node:servers:server. For example, cell cellA, node nodeA
        // and server serverA give "cellA:nodes:nodeA:servers:serverA". A missing
        // currentCellContext attribute is joined as the text "null", because string concatenation
        // converts a null reference that way.
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "Setting contextId from WAS env vars: " + contextId);
        
        String repositoryContextId = ConfigFileHelper.decodeContextUri(contextId);
        // A null decode skips the lookup, which leaves repositoryContext null, so the method
        // returns null below.
        if (repositoryContextId != null){
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "env vars, contextUri not null after decode: " + repositoryContextId);
            try {
                // A WorkSpaceException is recorded through FFDC and handled exactly like a context
                // that was not found.
                repositoryContext = workSpace.findContext(repositoryContextId);
            } catch (WorkSpaceException e) {
                FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getSchemaConfig", "713", this);
                repositoryContext = null;
                if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        methodName, "env vars, findContext caught WorkSpaceException: " + e.getLocalizedMessage());
            }
            if( repositoryContext == null ) {
                if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        methodName, "env vars, could not find repositoryContext " + " using contextUri");
            }
        }
        
        if (repositoryContext == null) {
            // Didn't find one, return null
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "RepositoryContext not found using server scope, returning null");
            return null;            
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "Getting list from collection.");
        
        List resourceObjects = getDetailFromResource(repositoryContext);
        // monitor.xml may fail to load or may lack a MonitorService. getDetailFromResource
        // returns null on any load failure, and getMonitorService returns null when no such object
        // is present. Either case returns null.
        MonitorService monitorService = (resourceObjects == null) ? null : getMonitorService(resourceObjects);
        if (monitorService == null) {
            return null;
        }
        // The value is returned as is. A MonitorService with no SchemaConfig therefore also yields
        // null, which execute checks for.
        schemaConfig = monitorService.getSchemaConfig();
        
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                methodName, "Returning " + schemaConfig);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                methodName, "Exit");
        return schemaConfig;
    }

    /**
     * Load monitor.xml from the given repository context
     * 
     * @param repositoryContext       the repository context to work with
     * 
     * @return List      the objects contained in monitor.xml, or null on error
     */
    protected List getDetailFromResource (RepositoryContext repositoryContext) {
        Resource uriResource = null;
        // The resource is created in the context's own ResourceSet, using the relative URI
        // monitor.xml.
        ResourceSet rs = repositoryContext.getResourceSet();

        try {
            final String target = "monitor.xml";
            if (repositoryContext.isAvailable(target)) {
                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getDetailFromResource()", "File "+target+" is available.");
                // The file is extracted only when the context reports it as not yet extracted. A
                // copy that is already extracted is loaded without being extracted again.
                if (!repositoryContext.isExtracted(target)) {
                    if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                            "getDetailFromResource()", "File "+target+" is being extracted.");
                    repositoryContext.extract(target, false);
                }
                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getDetailFromResource()", "Loading resource, "+target);
                uriResource = rs.createResource(URI.createURI(target));
                uriResource.load(new HashMap());
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getDetailFromResource()", "File "+target+" was not available in context, " +
                        repositoryContext.getURI()+".  Returning null.");
            }

            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getDetailFromResource()", "Getting objects out of resource collection.");
            
            EList objectList = uriResource.getContents();
            // The contents are copied into a new ArrayList, so the caller gets a list that is
            // separate from the resource's EList.
            List rvList = new ArrayList(objectList);
            return rvList;
        } catch (Exception e) {
            // Any failure, whether in extraction, loading or reading the contents, is recorded
            // through FFDC, logged, and turned into a null result, which getSchemaConfig passes on
            // as null.
            FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getDetailFromResource", "824", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                    "getDetailFromResource()", e.toString(), e);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                    "getDetailFromResource()", "monitor.sg.error.exception", new Object[] {e.toString()});
            return null;
        }
    }


    /**
     * Returns the first MonitorService in list order and ignores any later ones. An empty list, or
     * one without such an object, gives null after a FINEST log entry.
     */
    private MonitorService getMonitorService(List _detail) {

        Object o = null;
        MonitorService cls = null;

        for (Iterator ListIterator = _detail.iterator(); ListIterator.hasNext(); ) {
            o = ListIterator.next();
            if (o instanceof MonitorService) {
                cls = (MonitorService)o;
                break;
            }
        }

        if (cls != null) {
            return cls;
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getMonitorService()", "WCCM Object not found");
            return null;
        }
    }
    
    /**
     * Resolves ${WBMONITOR_HOME}. execute logs the result and uses it as the base of the rm
     * directory path.
     */
    private String getMonitorHome(HttpServletRequest _request) {
        return getWASVariable("WBMONITOR_HOME", _request);
    }

    /**
     * Reads a file as UTF-8 line by line and joins the lines with no separator, so the lines "a"
     * and "b" become "ab". On an IOException the text read so far is returned, so a file that
     * cannot be opened gives an empty string. The full text is logged at FINEST.
     */
    private String getFileContents (String fName) {
            StringBuffer scriptText = new StringBuffer();
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(fName), "UTF8"));
                String readData = null;
                while ((readData = br.readLine()) != null) {
                    scriptText.append(readData);
                }
            } catch (IOException e) {
                FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getFileContents", "921", this);
                e.printStackTrace();
            } finally {
                try {
                    // The reader is closed in finally whether or not reading failed. A close error
                    // is recorded, and the collected text is still returned.
                    if (br != null) br.close();
                } catch (IOException e) {
                    FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getFileContents", "932", this);
                    e.printStackTrace();
                }
            }
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getFileContents", "XMI FILE CONTENTS = " + scriptText.toString());
            return scriptText.toString();

    }
   
    
    /**
     * Opens xmiFile as a zip archive and returns the UTF-8 text of every entry whose name ends in
     * model.xmi, ignoring case. When the archive cannot be opened or no entry was read, it returns
     * the marker literal "noModel.xmi". execute compares against that exact literal, so the two
     * must stay the same.
     */
    public String getObservationModelAsString(String xmiFile)
	{
		boolean foundModel = false;
		String modelContents = null;

		//get the input stream from model.xmi in the archive
		InputStream inputStream = null;
		ZipFile zip = null;
		ZipEntry entry = null;
		File ofile = new File(xmiFile);

		ByteArrayOutputStream model  = new ByteArrayOutputStream();  
	
		try {
			// Open failures are recorded through FFDC and leave zip null. The method does not
			// throw for them; it reports them through the marker result instead.
			zip = new ZipFile(ofile);
			
		} catch (FileNotFoundException e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getObservationModelAsString", "955", this);
			
		} catch (IOException e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getObservationModelAsString", "957", this);
		}
		
		if (zip == null) {
			modelContents = "noModel.xmi";
		} else {
			// Every entry is examined; the loop does not stop at the first match.
			for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
				entry = (ZipEntry) entries.nextElement();
				String zipEntryName = entry.getName();

				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"getObservationModelAsString",
							"zipEntry.name()= " + zipEntryName);
				}//endif

				// The test lowercases the whole entry path. So "models/Order.Model.XMI" matches,
				// as does any name that merely ends with model.xmi, such as "mymodel.xmi".
				// Directory entries never match.
				if (!entry.isDirectory()
						&& entry.getName().toLowerCase().endsWith("model.xmi")) {
					try {
						if (wslogger.isLoggable(WsLevel.FINEST)) {
							wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
									"getObservationModelAsString",
									"Serializing " + zipEntryName + "...");
						}//endif

						inputStream = zip.getInputStream(entry);
					
						// available() is only logged. The copy below reads until end of stream
						// rather than relying on this count.
						int modelLength = inputStream.available();

						if (wslogger.isLoggable(WsLevel.FINEST)) {
							wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
									"getObservationModelAsString", "Length = "
											+ new Integer(modelLength).toString());
						}//endif

						// Copies in 512-byte chunks until read returns -1. A failed write of one
						// chunk is recorded, logged and reported on the inherited request field,
						// and copying goes on with the next chunk.
						byte[] modelWrapper = new byte[512];
						int bytesRead = 512;
						while ((bytesRead = inputStream.read(modelWrapper, 0, 512)) >= 0) {
							try {
								model.write(modelWrapper, 0, bytesRead);
							} catch (Exception e) {
								FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getObservationModelAsString", "1008", this);
								if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, this.getClass().getName(),
										"getObservationModelAsString", "(1)" + e.toString(), e);
								if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
										"getObservationModelAsString", "monitor.sg.error.exception", new Object[] {e.toString()});
								SchemaGenAdmin.addErrorMessage(request, "monitor.sg.error.exception", new String[] {e.getLocalizedMessage()});
							}
						}	//endwhile

						// The buffer is never reset between entries. When several entries match,
						// the result is their bytes joined in archive order and decoded together
						// as UTF-8.
						modelContents = model.toString("UTF-8");
						foundModel = true;
					} catch (IOException e) {
						FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getObservationModelAsString", "983", this);
					}
				} else {
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								"getObservationModelAsString", "Skipping " + zipEntryName + "...");
					}//endif
				}//endif
			}

			try {
				// The archive is closed only after every entry has been visited. A close error is
				// recorded and does not change the returned text.
				model.flush();
				zip.close();
			} catch (IOException e) {
				FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.getObservationModelAsString", "989", this);
			}
		}

		// Also reached when the archive opened but no entry matched, or when every matching entry
		// failed while reading. In those cases modelContents would otherwise still be null.
		if (foundModel == false) {
			//model.xmi doesn't exist in the archive
			modelContents = "noModel.xmi";
		}

		return modelContents;
	}


    /**
     * Copies in to target in 512-byte chunks until end of stream. A failed write of one chunk is
     * reported and the copy continues, while a read error ends the copy. Neither stream is closed
     * here, so the caller owns both and must close them.
     */
    public void WriteTheObservationModelFile(InputStream in, FileOutputStream target) {

        final byte[] buf = new byte[512];
        int bytesRead = 0;
        try {
            while ((bytesRead = in.read(buf)) >= 0) {
                try {
                    target.write(buf, 0, bytesRead);
                } catch (Exception e) {
                    FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.WriteTheObservationModelFile", "1008", this);
                    if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                            "WriteTheObservationModelFile", "(1)" + e.toString(), e);
                    if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                            "WriteTheObservationModelFile", "monitor.sg.error.exception", new Object[] {e.toString()});
                    // Errors are added to the inherited request field, because this method takes
                    // no request parameter.
                    SchemaGenAdmin.addErrorMessage(request, "monitor.sg.error.exception", new String[] {e.getLocalizedMessage()});
                }

            }    //endwhile
        }    //end try
        catch (Exception e) {
            // A read failure ends the loop. It is recorded, logged at FINE and SEVERE, and
            // reported on the request, with no rethrow.
            FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.server.schemagen.GenerateAction.WriteTheObservationModelFile", "1015", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                    "WriteTheObservationModelFile", "(2)" + e.toString(), e);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                    "WriteTheObservationModelFile", "monitor.sg.error.exception", new Object[] {e.toString()});
            SchemaGenAdmin.addErrorMessage(request, "monitor.sg.error.exception", new String[] {e.getLocalizedMessage()});
        }

    }

    /**
     * Asks PMECommonUtil to resolve the text "${name}", for example "${WBMONITOR_NODE}" for
     * _varName WBMONITOR_NODE. The lookup uses the session workspace and the session's default
     * repository context, whose URI is first encoded with ConfigFileHelper.encodeContextUri.
     */
    private String getWASVariable(String _varName,
            HttpServletRequest _request) {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                "getWASVariable()", "Entry");
   
        HttpSession session = _request.getSession();
        String contextId = ConfigFileHelper.encodeContextUri(getDefaultRepositoryContext(session).getURI());
        
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                "getWASVariable()", "ContextId: " + contextId);
        
        WorkSpace workSpace =
            (WorkSpace) session.getAttribute("workspace");
        
        PMECommonUtil pmeUtil = new PMECommonUtil();
        
        String rvString = pmeUtil.getWASVariable(workSpace, contextId, "${"+_varName+"}");
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                "getWASVariable()", "Returning " + rvString);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                "getWASVariable()", "Exit");
        return rvString;
    }
    
    /**
     * The server and node names resolved here supply the servers and nodes parts of the context id
     * built in getSchemaConfig.
     */
    private String getMonitorServer (HttpServletRequest _request) {
        return getWASVariable("WBMONITOR_SERVER",_request);
    }

    private String getMonitorNode (HttpServletRequest _request) {
        return getWASVariable("WBMONITOR_NODE",_request);
    }

	
    private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005.";
    
    
    /**
     * Logger named after this class and tied to the console resource bundle. Message texts passed
     * to logp with parameters, such as "monitor.sg.error.exception", can then be looked up as keys
     * in that bundle when the records are formatted.
     */
    private static Logger wslogger = java.util.logging.Logger.getLogger(
            GenerateAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

}
