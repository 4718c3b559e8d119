/*
 * Starts a process instance on a workflow server through the com.ibm.workflow.api classes when a
 * monitored event triggers this action, passing values from the event into the new instance.
 * handleEvent drives the flow: it loads the action template and its properties, resolves the
 * situation event binding, reads the event's extended data into a map, decrypts the password,
 * validates the connection values with checkValues, and then calls createProcessInstance. That
 * method creates one static Agent on first use and shares it across all handler instances, locates
 * and logs on to an ExecutionService, finds the process template by name, fills its input
 * container through setContainerValues, and creates and starts the instance. Once logon has
 * succeeded, a finally block logs the session off. The helpers turn failures into
 * ActionExecutionException, and handleEvent turns every Exception into an unsuccessful
 * VOActionHandlerStatus instead of throwing.
 */
package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAACtrl;
import com.ibm.wbimonitor.actionmgr.exception.ActionExecutionException;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.CBEUtil;
import com.ibm.wbimonitor.actionmgr.util.StaticDictionary;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.workflow.api.Agent;
import com.ibm.workflow.api.ExecutionService;
import com.ibm.workflow.api.FmcException;
import com.ibm.workflow.api.ProcessTemplate;
import com.ibm.workflow.api.ReadWriteContainer;
import com.ibm.workflow.api.ServicePackage.AbsenceIndicator;
import com.ibm.workflow.api.ServicePackage.SessionMode;
import com.ibm.ws.ffdc.FFDCFilter;

import java.beans.PropertyVetoException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * This class is the MQWF agent inside the action manager.  It starts an instance of a specified 
 * MQWF process template with data from the action template properties as well as event specific data
 * 
 * <p>The properties required are:</p>
 * <ul>
 * <li>username - The username of an MQWF user that is authorized to start 
 *                a process instance with this MQWF process template. </li>
 * <li>password - The encrypted password associated with the username.</li>
 * <li>procTemplateName - The name of MQWF process template to be initiated for this action.</li>
 * <li>systemGroup - The system group for the user and MQWF process template</li>
 * <li>system - The system</li>
 * <li>procInstanceId - The name of the process instance</li>
 * </ul>
 */
public class MQWFwa0cAgent extends AbstractActionHandler {

    /**
     * Compile-time constant, so the Java compiler inlines its value into any class that references
     * it.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";

    /**
     * Logger bound to the action manager resource bundle, so message keys such as error.0011
     * passed to logp are formatted as localized messages with the given parameters. Every log call
     * first checks isLoggable, so the trace text concatenation is skipped when that level is off.
     */
    private static Logger wslogger = Logger.getLogger(MQWFwa0cAgent.class.getName(), "com.ibm.wbimonitor.actionmgr.actionmanager");
    /**
     * Static, so one flag serves every instance of this handler; once getSystemInfo sets it, later
     * calls skip the body for the rest of this class loading.
     */
    private static boolean sysInfoSet = false;
    /**
     * Static fallback for the system, passed as the default to getProperty in handleEvent when the
     * template properties have no system entry.
     */
    private static String system = "";
    /**
     * Static fallback for the system group, used when the template properties have no systemGroup
     * entry.
     */
    private static String sysGroup = "";
    /**
     * Static fallback for the user, used when the template properties have no username entry.
     */
    private static String userName = "";
    /**
     * Static fallback for the password, used when the template has no password entry; whichever
     * value is chosen goes through Crypto.decryptPBE before use, so this value must be in the same
     * encrypted form as the template property.
     */
    private static String password = "";

    /**
     * One workflow Agent shared by all instances. It stays null until createProcessInstance first
     * needs it, and logon then reuses it for every locate call.
     */
    private static Agent agent = null;
    /**
     * Shared formatter for Date values written into the container; SimpleDateFormat keeps mutable
     * state, so setContainerValues formats only while holding a lock on this object.
     */
    private static DateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    /**
     * No-arg contructor
     */
    public MQWFwa0cAgent(){
        super();
        // The display name comes from the runtimeBundle inherited from AbstractActionHandler;
        // handleEvent and checkValues put getName() into every status and into the parameter
        // arrays for error messages.
        this.name = runtimeBundle.getString("Handler.MQWFwa0c.Name");
    }

    /**
     * Get the various MQWF access variables from the environment.
     * This is done only once per classloading 
     */
    private void getSystemInfo() throws ActionExecutionException
    {
        // Only the first call per class loading gets past this check; later calls return at once,
        // and the static fallback fields keep whatever values they hold.
        if (!sysInfoSet) {
            if (wslogger.isLoggable(WsLevel.FINER))
                wslogger.logp( WsLevel.FINER,
                               this.getClass().getName(),
                               "getSystemInfo()",
                               "Entry");

           // The flag is set inside the guarded block, so the body runs at most once; handleEvent
           // calls this method before it reads the static fallbacks as defaults for getProperty.
           sysInfoSet = true;

           if (wslogger.isLoggable(WsLevel.FINER))
                wslogger.logp( WsLevel.FINER,
                               this.getClass().getName(),
                               "getSystemInfo()",
                               "Exit" );

        }
    }
    
    /**
     * Create an instance of the given process template, with the given name, using data in 
     * cbeData to populate its input values, logging on with the systemGroup, system, user and
     * password and return the process instance name
     * @param systemGroup 
     * @param system
     * @param user
     * @param password 
     * @param ptName
     * @param procInstName
     * @param cbeData
     * @param aHandlerInfo
     * @return String
     * @throws ActionExecutionException
     */
    private String createProcessInstance(String systemGroup,
                                         String system,
                                         String user,
                                         String password, 
                                         String ptName,
                                         String procInstName,
                                         Map cbeData,
                                         VOActionHandlerInfo aHandlerInfo) throws ActionExecutionException {
        // Set from the first match of the name query; it is null only on the path that throws
        // error.0011.
        ProcessTemplate mqwfProcessTemplate = null;
        // Local copy of the system group argument, passed to logon in its place.
        String mqwfSystemGroup = systemGroup;

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "createProcessInstance(String, String, String, String, String, String, HashMap()",
                           "Entry: Parameters are: \n" +
                           "\tsystemGroup " + systemGroup + "\n" +
                           "\tsystem " + system + "\n" +
                           "\tuser " + user + "\n" +
                           "\tptName " + ptName + "\n" +
                           "\tprocInstName " + procInstName + "\n" +
                           "\tcbeData " + AAMLogger.stringify(cbeData) );
        
        // Assigned only by a successful create-and-start call; every failure path throws instead
        // of returning, so callers never see null from a completed call.
        String instanceName = null;
        ExecutionService mqwfExecSvc = null;

        // Creates the shared Agent on first use. createAgent throws IllegalStateException rather
        // than returning null, so agent is non-null once this block finishes normally.
        if (agent==null) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               "createProcessInstance(String, String, String, String, String, String, HashMap()",
                               "Calling createAgent" );
            agent = createAgent();
        }
        // Logon runs before the try. If it throws, no session exists and the finally block does
        // not run. Once it returns, the try/finally makes sure logoff is attempted on every path.
        mqwfExecSvc = logon(mqwfSystemGroup, system, user, password, aHandlerInfo);
        try {
            // Queries templates with a NAME filter built from ptName and uses only the first
            // result. When nothing matches, it raises error.0011 with the template name and the
            // handler's name, template name, template key and situation event id.
            ProcessTemplate[] pt =
                mqwfExecSvc.queryProcessTemplates("NAME = '" + ptName + "'", null, null);
            if (pt.length > 0) {
                mqwfProcessTemplate = pt[0];
            } else {
                Object[] params = new Object[] {ptName, aHandlerInfo.getHandlerName(), aHandlerInfo.getTemplateName(), aHandlerInfo.getTemplateKey(), aHandlerInfo.getSeId()};
                String msg = StaticDictionary.getString("error.0011", params);
                if (wslogger.isLoggable(WsLevel.FINE))
                    wslogger.logp( WsLevel.FINE,
                                   this.getClass().getName(),
                                   "createProcessInstance(String, String, String, String, String, String, HashMap()",
                                   "Process Template: " + ptName + " not found." );
                if (wslogger.isLoggable(WsLevel.SEVERE))
                    wslogger.logp( WsLevel.SEVERE,
                                   this.getClass().getName(),
                                   "createProcessInstance(String, String, String, String, String, String, HashMap()",
                                   "error.0011", 
                                   params);
                // Here the exception message and the application message are the same localized
                // error.0011 text; the FmcException path below wraps the cause instead.
                throw new ActionExecutionException(msg, msg);
            }
            // Gets the template's initial input container. setContainerValues fills it from the
            // event data before the instance is started with it.
            ReadWriteContainer mqwfContainer = mqwfProcessTemplate.initialInContainer();
            // Inside setContainerValues, a missing container member is only traced. Any other
            // FmcException from setting a value propagates to the catch below and is reported as
            // error.0012.
            setContainerValues(mqwfContainer, cbeData, aHandlerInfo);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               "createProcessInstance(String, String, String, String, String, String, HashMap()",
                               "Calling create and start instance" );
            // Creates and starts the instance in one call, using procInstName (from the
            // procInstanceId property) and the filled container. The started instance's name is
            // what this method returns.
            instanceName =
                mqwfProcessTemplate.createAndStartInstance2(procInstName, "", "", mqwfContainer, false).name();
        } catch (FmcException e) {
            // Any workflow API failure after logon ends here, whether from the template query,
            // filling the container or starting the instance. It is recorded through FFDC with the
            // system, group, user, template name, instance name and event data (the password is
            // not included), then rethrown as ActionExecutionException with the cause and the
            // error.0012 text.
            FFDCFilter.processException(e,
                                        "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.createProcessInstance",
                                        "165",
                                        this,
                                        new Object[] {system,
                                                      systemGroup,
                                                      user,
                                                      ptName,
                                                      procInstName,
                                                      cbeData});
            // Message parameters for error.0012: the exception text first, then the handler's
            // name, template name, template key and situation event id, the same order used
            // throughout this class.
            Object[] params = new Object[] {e.toString(), aHandlerInfo.getHandlerName(), aHandlerInfo.getTemplateName(), aHandlerInfo.getTemplateKey(), aHandlerInfo.getSeId()};
            String msg = StaticDictionary.getString("error.0012", params);
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "createProcessInstance(String, String, String, String, String, String, HashMap()",
                               e.toString(), 
                               (Throwable) e);
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "createProcessInstance(String, String, String, String, String, String, HashMap()",
                               "error.0012", 
                               params);
            // Wrapping keeps the FmcException as the cause, so its return code and trace reach
            // whoever handles the ActionExecutionException.
            throw new ActionExecutionException(e, msg);
        } finally {
            // Runs after success and after every failure in the try above, so the session that
            // logon opened is closed on each of those paths.
            try {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   "createProcessInstance(String, String, String, String, String, String, HashMap()",
                                   "Logging off ExecutionService" );
                // If logoff itself throws, the ActionExecutionException thrown from this finally
                // block replaces any exception already leaving the try. After a successful start,
                // it also turns the call into a failure.
                mqwfExecSvc.logoff();
                
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.logp( WsLevel.FINER,
                                   this.getClass().getName(),
                                   "createProcessInstance(String, String, String, String, String, String, HashMap()",
                                   "Exit");

            } catch (FmcException e) {
                // A logoff failure is recorded without call parameters and reported with the same
                // error.0012 message as a failure in the main body.
                FFDCFilter.processException(e,
                                            "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.createProcessInstance",
                                            "177",
                                            this);
                Object[] params = new Object[] {e.toString(), aHandlerInfo.getHandlerName(), aHandlerInfo.getTemplateName(), aHandlerInfo.getTemplateKey(), aHandlerInfo.getSeId()};
                String msg = StaticDictionary.getString("error.0012", params);
                if (wslogger.isLoggable(WsLevel.FINE))
                    wslogger.logp( WsLevel.FINE,
                                   this.getClass().getName(),
                                   "createProcessInstance(String, String, String, String, String, String, HashMap()",
                                   e.toString(), 
                                   (Throwable) e);
                if (wslogger.isLoggable(WsLevel.SEVERE))
                    wslogger.logp( WsLevel.SEVERE,
                                   this.getClass().getName(),
                                   "createProcessInstance(String, String, String, String, String, String, HashMap()",
                                   "error.0012", 
                                   params);
                throw new ActionExecutionException(e, msg);
            }
        }
        
        // Reached only when the try completed and logoff succeeded, so instanceName holds the
        // started instance's name.
        return instanceName;
    }

    /**
     * Create an Agent
     * @throws IllegalStateException if the Agent object cannot be created
     */
    private Agent createAgent() throws ActionExecutionException {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "createAgent()",
                           "Entry" );

        Agent mqwfAgent = null;
        try {
            // Builds a fresh Agent and configures it through bean property setters; any of them
            // can reject a value with PropertyVetoException, which is handled below.
            mqwfAgent = new Agent();
            mqwfAgent.setLocator(4);
            mqwfAgent.setName("");
            
            if (wslogger.isLoggable(WsLevel.FINER))
                wslogger.logp( WsLevel.FINER,
                               this.getClass().getName(),
                               "createAgent()",
                               "Exit");

            // The caller stores the returned Agent in the static field, so this configuration is
            // applied only once per class loading unless creation fails.
            return mqwfAgent;

        } catch (PropertyVetoException e) {
            FFDCFilter.processException(e,
                                        "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.createAgent",
                                        "207",
                                        this);
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "createAgent()",
                               e.toString(), 
                               (Throwable) e);
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "createAgent()",
                               "error.0006", 
                               new Object[] {AAMLogger.makeStackTrace(e)});
            // The veto becomes an unchecked IllegalStateException carrying only the message. It
            // passes through createProcessInstance and is caught by the generic Exception handler
            // in handleEvent, which reports error.0006.
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * @param systemGroup
     * @param system
     * @param userid
     * @param password
     * @param aHandlerInfo
     * @return ExecutionService instance
     * @throws ActionExecutionException
     */
    private ExecutionService logon(String systemGroup, String system, String userid, String password, VOActionHandlerInfo aHandlerInfo)
        throws ActionExecutionException {

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "logon(String, String, String, String)",
                           "Entry: Parameters are: \n" +
                           "\tsystemGroup " + systemGroup + "\n" +
                           "\tsystem " + system + "\n" +
                           "\tuserid " + userid );

        ExecutionService mqwfExecSvc = null;
        try {
            // Needs the shared agent, which createProcessInstance creates before calling this
            // method. A null result means no service was found for this system group and system
            // pair, and it is reported as error.0027 with both names.
            mqwfExecSvc = agent.locate(systemGroup, system);
            if (mqwfExecSvc == null) {
                Object[] params = new Object[] {system, systemGroup, aHandlerInfo.getHandlerName(), aHandlerInfo.getTemplateName(), aHandlerInfo.getTemplateKey(), aHandlerInfo.getSeId()};
                String msg = StaticDictionary.getString("error.0027", params);
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   "logon(String, String, String, String)",
                                   "Could not locate the system and systemGroup" );
                if (wslogger.isLoggable(WsLevel.SEVERE))
                    wslogger.logp( WsLevel.SEVERE,
                                   this.getClass().getName(),
                                   "logon(String, String, String, String)",
                                   "error.0027", 
                                   params);
                throw new ActionExecutionException(msg, msg);
            }
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               "logon(String, String, String, String)",
                               "Calling logon" );
            // Logs on with the user and decrypted password. A failure here is an FmcException,
            // handled below. No session is left to close, because createProcessInstance reaches
            // its finally block only after this method returns.
            mqwfExecSvc.logon2(
                userid,
                password,
                SessionMode.DEFAULT,
                AbsenceIndicator.LEAVE);

            if (wslogger.isLoggable(WsLevel.FINER))
                wslogger.logp( WsLevel.FINER,
                               this.getClass().getName(),
                               "logon(String, String, String, String)",
                               "Exit");

            // The returned service holds the open session; the caller must call logoff on it, and
            // createProcessInstance does so in its finally block.
            return mqwfExecSvc;
        } catch (FmcException e) {
            FFDCFilter.processException(e,
                                        "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.logon",
                                        "252",
                                        this,
                                        new Object[] {systemGroup, system, userid});
            Object[] params = new Object[] {e.toString(), aHandlerInfo.getHandlerName(), aHandlerInfo.getTemplateName(), aHandlerInfo.getTemplateKey(), aHandlerInfo.getSeId()};
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "logon(String, String, String, String)",
                               e.toString(), 
                               (Throwable) e);
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "logon(String, String, String, String)",
                               "error.0012", 
                               params);
            // Wraps the cause with the localized error.0012 text built from the exception and the
            // handler details; the thrown type is the same as for a failed locate.
            throw new ActionExecutionException(e, StaticDictionary.getString("error.0012", params));
        }
    }

    /**
     * @param mqwfContainer
     * @param cbeDataHash map of name and values for each relevant event property
     * @param aHandlerInfo
     * @throws FmcException
     */
    private void setContainerValues(ReadWriteContainer mqwfContainer, Map cbeDataHash, VOActionHandlerInfo aHandlerInfo)
        throws FmcException {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "setContainerValues(ReadWriteContainer, HashMap)",
                           "Entry: Parameters are: \n" +
                           "\tcontainer " + AAMLogger.stringify(mqwfContainer) + "\n" +
                           "\tcbeData " + AAMLogger.stringify(cbeDataHash) );

        // Visits every key of the event data map. Keys are cast to String, so the map must contain
        // only String keys. Each value's runtime type decides which container setter is used.
        Iterator keys = cbeDataHash.keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = cbeDataHash.get(key);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               "setContainerValues(ReadWriteContainer, HashMap)",
                               "Trying to add " + key + ":" + AAMLogger.stringify(value) + " of class: " + value.getClass().getName() + " to container" );
            try {
                // Type dispatch: a String is stored as is; Double and Float go through setDouble;
                // any other Number goes through setLong with its intValue; a Date is formatted to
                // text; a value of any other type sets nothing. For example, Integer 42 becomes
                // setLong(key, 42), and Float 1.5 becomes setDouble(key, 1.5).
                if(value instanceof String){
                    mqwfContainer.setString(key, (String)value);
                } else if(value instanceof Number){
                    if (   value instanceof Double
                        || value instanceof Float) {
                        mqwfContainer.setDouble(key, ((Number) value).doubleValue());
                    } else {
                        mqwfContainer.setLong(key, ((Number) value).intValue());
                    }
                } else if(value instanceof Date){
                    String formatted;
                    // Locks the shared formatter because all handler instances use it. The result
                    // is a yyyy-MM-dd HH:mm:ss string in the JVM default time zone, stored with
                    // setString.
                    synchronized (timeFormatter) {
                        formatted = timeFormatter.format((Date) value);
                    }
                    mqwfContainer.setString(key, formatted);
                }
            } catch(FmcException e){
                // Happens when the event carries a field that the process template's input
                // container does not declare. It is only traced at FINEST and the loop moves on to
                // the next key, so extra event data does not stop the instance from starting.
                if(e.rc == 112) { // member not found in container
                    Object[] params = new Object[] {key, aHandlerInfo.getHandlerName(), aHandlerInfo.getTemplateName(), aHandlerInfo.getTemplateKey(), aHandlerInfo.getSeId()};
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp( WsLevel.FINEST,
                                       this.getClass().getName(),
                                       "setContainerValues(ReadWriteContainer, HashMap)",
                                       "Member not found in container: " + key );
                } else {
                    // Any other return code is recorded and rethrown unchanged, which stops the
                    // loop with the remaining keys unset; createProcessInstance reports it as
                    // error.0012.
                    FFDCFilter.processException(e,
                                                "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.setContainerValues",
                                                "297",
                                                this);
                    Object[] params = new Object[] {e.toString(), aHandlerInfo.getHandlerName(), aHandlerInfo.getTemplateName(), aHandlerInfo.getTemplateKey(), aHandlerInfo.getSeId()};
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp( WsLevel.FINE,
                                       this.getClass().getName(),
                                       "setContainerValues(ReadWriteContainer, HashMap)",
                                       e.toString(), 
                                       (Throwable) e);
                    if (wslogger.isLoggable(WsLevel.SEVERE))
                        wslogger.logp( WsLevel.SEVERE,
                                       this.getClass().getName(),
                                       "setContainerValues(ReadWriteContainer, HashMap)",
                                       "error.0012", 
                                       params);
                    throw e;
                }
            }
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "setContainerValues(ReadWriteContainer, HashMap)",
                           "Exit");

    }

    /**
     * Start an MQWF process instance for the given event, using the properties of the given action template.
     */
    public VOActionHandlerStatus handleEvent(CommonBaseEvent cbe, String templateKey, String actionKey, Hashtable templateProperties) {
        
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "handleEvent(CommonBaseEvent, int, Hashtable)",
                           "Entry: Parameters are: \n" +
                           "\tcbe " + AAMLogger.stringify(cbe) + "\n" +
                           "\ttemplate " + templateKey);

        // These defaults stay in place if a failure occurs before the template or handler info is
        // known; the outer catches build their status without a template name.
        Map cbeData = null;
        String actionTemplateName = "";
        String actionTemplateId = "";
        VOActionHandlerInfo handlerInfo = null;
        VOActionHandlerStatus status;

        try {
            VOActionTemplate template = null;
            // Loaded in the outer try, so a failure here is reported by the outer catches, without
            // a template name.
            template = ActionManagerUtils.getActionTemplate(templateKey);
            actionTemplateName = template.getName();
            actionTemplateId = template.getId();
            try {
                // A null event produces an unsuccessful status with error.0025, naming this
                // handler and the template, and the workflow server is never contacted.
                if (cbe == null) {
                    Object[] params = new Object[] {this.getName(), actionTemplateName, actionTemplateId};
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp( WsLevel.FINE,
                                       this.getClass().getName(),
                                       "handleEvent(CommonBaseEvent, int, Hashtable)",
                                       "The cbe is null." );
                    if (wslogger.isLoggable(WsLevel.SEVERE))
                        wslogger.logp( WsLevel.SEVERE,
                                       this.getClass().getName(),
                                       "handleEvent(CommonBaseEvent, int, Hashtable)",
                                       "error.0025", 
                                       params);
                    if (wslogger.isLoggable(WsLevel.FINER))
                        wslogger.logp( WsLevel.FINER,
                                       this.getClass().getName(),
                                       "handleEvent(CommonBaseEvent, int, Hashtable)",
                                       "Exit on null CBE");

                    status =
                        new VOActionHandlerStatus("ActionInvocationUnsuccessful",
                                                  this.getName(),
                                                  actionTemplateName,
                                                  "Null CBE",
                                                  StaticDictionary.getString("error.0025", params));
                    return status;
                }

                // Resolves the situation event from the event's extension name, then takes the
                // first binding for this action and situation event. That binding's id becomes the
                // sequence id in handlerInfo, which every later error message carries. An empty
                // binding list throws from get(0), and the generic catch below reports it with
                // error.0006.
                String situationExtName = ActionManagerUtils.getSituationEventName(cbe);
                String sitEvtId = cat.getSituationEventByExtensionName(situationExtName).getId();
                VOETAACtrl etaacBinding = cat.getSituationEventBindingsByActionIdAndETAMId(actionKey, sitEvtId).get(0);
                String seqId = etaacBinding.getId();
                handlerInfo = new VOActionHandlerInfo(actionTemplateName, actionTemplateId, sitEvtId, this.getName(), actionKey, seqId, "");

                // When the event has no extended data, an empty map takes its place. The instance
                // is still started, and the container is left as the template initialised it.
                cbeData = CBEUtil.getExtendedData(cbe);
                if (cbeData == null) {
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp( WsLevel.FINE,
                                       this.getClass().getName(),
                                       "handleEvent(CommonBaseEvent, int, Hashtable)",
                                       "There is no cbeData for cbe with extension ID=" + handlerInfo.getSeId() );
                    cbeData = new HashMap();
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "Got cbeData: " + AAMLogger.stringify(cbeData) );

                // The template properties supply each connection setting; the static fields below
                // serve only as fallbacks when a key is absent.
                Properties templateProps = ActionManagerUtils.getActionTemplateProperties(template, handlerInfo);

                // Must run before the getProperty calls below, because they use the static fields
                // as defaults.
                getSystemInfo();
                //   The system group must be a valid system group 
                String mqwfSystemGroup = templateProps.getProperty("systemGroup", sysGroup);
                //   The system must be a valid system for the system group
                String mqwfSystem = templateProps.getProperty("system", system);
                //   The user must exist with the given password within the system
                String mqwfUser = templateProps.getProperty("username", userName);

                // The password, from the template or the static fallback, is kept encrypted in
                // properties and decrypted here before it is checked and used for logon.
                String decryptedUserPassword = Crypto.decryptPBE(templateProps.getProperty("password", password));

                // checkValues returns null when all four values are present. Otherwise it returns
                // an unsuccessful status, which is passed back without any server call.
                VOActionHandlerStatus valuesCheck = checkValues(mqwfSystemGroup, mqwfSystem, mqwfUser, decryptedUserPassword, handlerInfo);
                if (valuesCheck != null) {
                    // Values check failed, fail.
                    return valuesCheck;
                }

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "sysGroup " + mqwfSystemGroup );
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "system " + mqwfSystem );
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "user " + mqwfUser );

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "Calling createProcessInstance" );
                // The process template name and instance name come from procTemplateName and
                // procInstanceId; when a key is absent, the default written here is passed. Any
                // failure throws and is handled by the catches below.
                createProcessInstance(mqwfSystemGroup,
                                      mqwfSystem,
                                      mqwfUser,
                                      decryptedUserPassword,
                                      templateProps.getProperty("procTemplateName", ""),
                                      templateProps.getProperty("procInstanceId", ""),
                                      cbeData,
                                      handlerInfo);

                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.logp( WsLevel.FINER,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "Exit");

                // Success is reported only after the instance has been started and logoff has
                // succeeded.
                return new VOActionHandlerStatus("ActionInvocationSuccessful",
                                                 this.getName(),
                                                 actionTemplateName,
                                                 "",
                                                 "");
            } catch (ActionManagerException e) {
                // ActionManagerExceptions raised after the template is known are reported here
                // with the template name, the exception message and its application message in the
                // status.
                FFDCFilter.processException(e,
                                            "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.handleEvent",
                                            "365",
                                            this,
                                            new Object[] {templateKey, template});
                if (wslogger.isLoggable(WsLevel.FINE))
                    wslogger.logp( WsLevel.FINE,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   e.toString(), 
                                   (Throwable) e);
                if (wslogger.isLoggable(WsLevel.SEVERE))
                    wslogger.logp( WsLevel.SEVERE,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "error.0019", 
                                   new Object[]{e});
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.logp( WsLevel.FINER,
                                   this.getClass().getName(),
                                   "handleEvent(CommonBaseEvent, int, Hashtable)",
                                   "Exit");

                 // Status text comes from the exception itself: getMessage as the detail and
                 // getApplicationMsg as the user-facing message.
                 return new VOActionHandlerStatus("ActionInvocationUnsuccessful",
                                                  this.getName(),
                                                  actionTemplateName,
                                                  e.getMessage(),
                                                  e.getApplicationMsg());
            }
        } catch (ActionManagerException e) {
            // ActionManagerExceptions from loading the template land here; the status has no
            // template name because none was read.
            FFDCFilter.processException(e,
                                        "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.handleEvent",
                                        "372",
                                        this,
                                        new Object[] {templateKey});
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "handleEvent(CommonBaseEvent, int, Hashtable)",
                               e.toString(), 
                               (Throwable) e);
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "handleEvent(CommonBaseEvent, int, Hashtable)",
                               "error.0019", 
                               new Object[]{e.toString()});
            if (wslogger.isLoggable(WsLevel.FINER))
                wslogger.logp( WsLevel.FINER,
                               this.getClass().getName(),
                               "handleEvent(CommonBaseEvent, int, Hashtable)",
                               "Exit");

            return new VOActionHandlerStatus("ActionInvocationUnsuccessful",
                                             this.getName(),
                                             "",
                                             e.getMessage(),
                                             e.getApplicationMsg());
        } catch(Exception e){
            // Catch-all for any other Exception, such as IllegalStateException from createAgent or
            // an index error from an empty binding list. The status carries error.0006 with the
            // stack trace text.
            FFDCFilter.processException(e,
                                        "com.ibm.wbimonitor.actionmgr.handling.MQWFwa0cAgent.handleEvent",
                                        "378",
                                        this,
                                        new Object[] {templateKey});
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "handleEvent(CommonBaseEvent, int, Hashtable)",
                               e.toString(), 
                               (Throwable) e);
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "handleEvent(CommonBaseEvent, int, Hashtable)",
                               "error.0006", 
                               new Object[] {AAMLogger.makeStackTrace(e)});
            if (wslogger.isLoggable(WsLevel.FINER))
                wslogger.logp( WsLevel.FINER,
                               this.getClass().getName(),
                               "handleEvent(CommonBaseEvent, int, Hashtable)",
                               "Exit");

            return new VOActionHandlerStatus("ActionInvocationUnsuccessful",
                                             this.getName(),
                                             "",
                                             e.getMessage(),
                                             StaticDictionary.getString("error.0006", new Object[] {AAMLogger.makeStackTrace(e)}));
        }
    }
    
    /**
     * Check that the required values are not null. Return a fail status if one is.
     */
    private VOActionHandlerStatus checkValues(String mqwfSystemGroup, String mqwfSystem, String mqwfUser, String mqwfUserPassword, VOActionHandlerInfo aHandlerInfo) {
        VOActionHandlerStatus aStatus = null;
        String messageKey = null;
        // The handler's own parameter array serves every message key below, so each error message
        // has the same inserts.
        Object[] params = aHandlerInfo.getObjectArray();
        // The checks run in the order system, system group, user, password. Each null overwrites
        // messageKey, so only the last missing value decides the returned message, though every
        // missing value is logged. For example, if both the system and the user are null, the
        // status uses error.0034.
        if (mqwfSystem == null) {
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "System group for template: " + aHandlerInfo.getTemplateName() + " is missing."  );
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "error.0032", 
                               params);
            messageKey = "error.0032";
        }
        if (mqwfSystemGroup == null) {
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "System for template: " + aHandlerInfo.getTemplateName() + " is missing."  );
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "error.0033", 
                               params);
            messageKey = "error.0033";
        }
        if (mqwfUser == null) {
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "Username for template: " + aHandlerInfo.getTemplateName() + " is missing."  );
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "error.0034", 
                               params);
            messageKey = "error.0034";
        }
        if (mqwfUserPassword == null) {
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp( WsLevel.FINE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "Password for template: " + aHandlerInfo.getTemplateName() + " is missing."  );
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp( WsLevel.SEVERE,
                               this.getClass().getName(),
                               "checkValues(String, String, String, String)",
                               "error.0035", 
                               params);
            messageKey = "error.0035";
        }
        // A status is built only when at least one check failed; its message is the localized text
        // for the last failing key.
        if (messageKey != null) {
            String errorMsg = StaticDictionary.getString(messageKey, params);
            aStatus =
                new VOActionHandlerStatus("ActionInvocationUnsuccessful",
                                          this.getName(),
                                          aHandlerInfo.getTemplateName(),
                                          "",
                                          errorMsg);
        }
        // Null means all values were present, and handleEvent goes on to create the process
        // instance.
        return aStatus;
    }
    
}
