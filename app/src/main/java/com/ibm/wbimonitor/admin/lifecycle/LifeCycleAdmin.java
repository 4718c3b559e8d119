/*
 * Static helpers for the monitor model lifecycle console pages, sharing state only through the
 * servlet request and session. Lookups of models, versions and event configuration go through the
 * lifecycle services MBean from getServicesMBean, which adds an error message to the request when
 * none is found. Callers then get null rather than an exception. Every message helper appends to
 * one IBMErrorMessage array kept under the Struts error key, so messages from several calls in one
 * request build up in call order. The other helpers read the node context, workspace, user, model
 * key and version number from the session and resolve node-level variables from them.
 */
package com.ibm.wbimonitor.admin.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.User;
import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.console.pme.common.PMECommonUtil;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;

/**
 * Collection of common admin task for the monitor model life cycle admin
 */
public class LifeCycleAdmin {

    public static final String COPYRIGHT =
                "(C) Copyright IBM Corporation 2004, 2006.";

    public static final String LOGGER_RES_BUNDLE =
                "com.ibm.ws.console.core.resources.ConsoleAppResources";

    /**
     * Every log call below is guarded by isLoggable, so message strings are only built when that
     * level is enabled.
     */
    private static Logger wslogger = Logger.getLogger(LifeCycleAdmin.class.getName(),LOGGER_RES_BUNDLE);

    /**
     * Intent codes passed to addMessage; any value other than the warning or error code falls
     * through to the info branch.
     */
    private static final int MESSAGE_INFO = 1;
    private static final int MESSAGE_WARNING = 2;
    private static final int MESSAGE_ERROR = 3;


    /**
     * Get the MessageResources from the ServletContext..
     *
     * @see org.apache.struts.util.MessageResources
     * @see javax.servlet.ServletContext
     */
    public static MessageResources getMessageResources(HttpServletRequest request) {
        // getSession() creates a session if the request has none, and the resources come from the
        // servlet context under the Struts messages key.
        return ((MessageResources)request.getSession().getServletContext().
            getAttribute(Globals.MESSAGES_KEY));
    }

    /**
     * Simple method to add an error message to the request
     */
    public static void addErrorMessage(HttpServletRequest request, String msgKey, String[] msgDataItems)
    {
        addMessage(MESSAGE_ERROR, request, msgKey, msgDataItems);
    }

    /**
     * Simple method to add an warning message to the request
     */
    public static void addWarningMessage(HttpServletRequest request, String msgKey, String[] msgDataItems)
    {
        addMessage(MESSAGE_WARNING, request, msgKey, msgDataItems);
    }

    /**
     * Simple method to add an info message to the request
     */
    public static void addInfoMessage(HttpServletRequest request, String msgKey, String[] msgDataItems)
    {
        addMessage(MESSAGE_INFO, request, msgKey, msgDataItems);
    }

    /**
     * Simple method to add an error, warning or info message to the request
     */
    private static void addMessage(int intentType, HttpServletRequest request, String msgKey, String[] msgDataItems)
    {

        // Starts a fresh list each call; the request attribute is rebuilt from it below rather
        // than changed in place.
        Vector messages = new Vector();
        MessageResources messageResources = getMessageResources(request);
        // if errors already exist, preserve them
        IBMErrorMessage[] existingErrors = (IBMErrorMessage[])request.getAttribute(Globals.ERROR_KEY);
        // Copying earlier entries first keeps messages from previous calls in this request;
        // without it each call would drop them, e.g. an error then a warning would leave only the
        // warning.
        if(existingErrors!= null){
            messages.addAll(Arrays.asList(existingErrors));
        }

        // The intent picks which factory builds the message, all with the request locale and the
        // same key and arguments.
        if (intentType==MESSAGE_ERROR) {
            messages.add(IBMErrorMessages.createErrorMessage(request.getLocale(), messageResources, msgKey, msgDataItems));
        } else if (intentType==MESSAGE_WARNING){
            messages.add(IBMErrorMessages.createWarningMessage(request.getLocale(), messageResources, msgKey, msgDataItems));
        } else {
            messages.add(IBMErrorMessages.createInfoMessage(request.getLocale(), messageResources, msgKey, msgDataItems));
        }

        // A typed IBMErrorMessage[] is stored, not Object[], because the next call casts this
        // attribute back to IBMErrorMessage[]; the new message is always last.
        request.setAttribute(Globals.ERROR_KEY, messages.toArray(new IBMErrorMessage[messages.size()]));

        return;
    }


    /**
     * Returns null both when no services MBean is found and when listing fails, so callers must
     * treat null as no data and not as an empty list.
     */
    public static LifecycleModelBean[] getModels(HttpServletRequest request) {

        String SOURCECLASS = "getModels";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Entry");

        LifecycleModelBean[] models = null;

        // On null, getServicesMBean has already put an error message on the request, so this
        // branch only logs.
        LifecycleServicesMBean servicesMBean = getServicesMBean(request);
        if (servicesMBean != null) {
            // Exceptions from the MBean are reported to FFDC and swallowed; models stays null.
            try {
                models = servicesMBean.listModels();
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Number of models: " + models.length);
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin.getModels", "157");
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Caught exception: " + e.getStackTrace());
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Error: SetupMBean is null");
        }



        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Exit");

        return models;

    }


    /**
     * Reads one event configuration by configId, with the same null-on-failure contract as
     * getModels.
     */
    public static LifecycleCEIConfigBean getSetupCEIConfig(HttpServletRequest request, String configId) {

        String SOURCECLASS = "getSetupCEIConfig";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Entry");

        LifecycleCEIConfigBean config = null;

        LifecycleServicesMBean servicesMBean = getServicesMBean(request);
        if (servicesMBean != null) {
            try {
                // configId is passed through unchanged; an exception here leaves config null.
                config = servicesMBean.readCEIConfig(configId);
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "config: " + config);
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin.getSetupCEIConfig", "189");
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Caught exception: " + e.getStackTrace());
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Error: SetupMBean is null");
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Exit");

        return config;

    }





    /**
     * Looks up the versions of the model whose ID equals modelKey, returning null if the MBean is
     * missing, the list is null or no ID matches.
     */
    public static LifecycleVersionBean[] getModelVersions(HttpServletRequest request, String modelKey) {

        String SOURCECLASS = "getModelVersions";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Entry");

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "modelKey: " + modelKey);

        LifecycleVersionBean[] versions = null;

        LifecycleServicesMBean servicesMBean = getServicesMBean(request);
        if (servicesMBean != null) {
            // Unlike getModels, this call is not in a try block, so exceptions from listModels or
            // listVersions reach the caller.
            LifecycleModelBean[] models = servicesMBean.listModels();
            if (models !=null) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Number of models: " + models.length);
                // Linear scan that stops at the first match, e.g. model IDs "A" then "B" with
                // modelKey "B" stop at i=1 and list versions for "B"; a null modelKey matches
                // nothing.
                for (int i=0, n=models.length; i<n; i++) {
                    String temp = models[i].getModelID();
                    if (temp.equals(modelKey))
                    {
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Found modelID");
                        // The matching model's own ID is passed, which equals modelKey at this
                        // point.
                        versions = servicesMBean.listVersions(temp);
                        break;
                    }
                }
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Error: servicesMBean.listModels is null");
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Error: SetupMBean is null");
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Exit");

        return versions;
    }


    /*
     * @return LifecycleServicesMBean instance
    */
    public static LifecycleServicesMBean getServicesMBean(HttpServletRequest request) {

        String SOURCECLASS = "getServicesMBean";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Entry");

        // The lookup does not use the request; the request is only needed to report a missing
        // instance.
        LifecycleServicesMBean servicesMBean = LifecycleUtilities.getServicesMBean();

        if( servicesMBean == null )
        {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINE, LifeCycleAdmin.class.getName(), SOURCECLASS, "LifecycleServicesMBean instance not found.");

            // Each failed lookup adds another copy of this message, so a page that calls several
            // helpers in one request can show it more than once.
            addErrorMessage(request, "mon.lc.error.instanceNotFound", new String[] { "LifecycleServicesMBean" });
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Exit");

        return servicesMBean;
    }


    /**
     * Retrieve Websphere Varibale that is defined at node level in Deployment Manager
     *
     *  @param name   New variable string to be added to ${}, e.g., WBMONITOR_HOME, WBMONITOR_SERVER, WBMONITOR_NODE.
     */
    public static String getWASVariable( String name, HttpServletRequest request) {

        String SOURCECLASS = "getWASVariable()";
        // Default result is the unresolved placeholder, e.g. name WBMONITOR_HOME gives
        // "${WBMONITOR_HOME}", returned as is when no node context is in the session.
        String retValue = "${" + name + "}";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Entry");

        // Get repository context that is set when user drilled down to node
        HttpSession session = request.getSession();

        RepositoryContext repositoryContext = (RepositoryContext) session.getAttribute("currentNodeContext");
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "repositoryContext: " + repositoryContext);

        // Only with a node context can the variable be resolved; otherwise the placeholder above
        // is returned.
        if (repositoryContext != null) {
            String contextUri = repositoryContext.getURI();
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "contextUri: " + contextUri);

            // The context URI is turned into the context id form that PMECommonUtil expects,
            // together with the session workspace.
            String contextId = ConfigFileHelper.encodeContextUri(contextUri);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "ContextId: " + contextId);

            WorkSpace wSpace = (WorkSpace)session.getAttribute("workspace");
            PMECommonUtil cmn = new PMECommonUtil();
            // The same "${name}" expression is handed over for resolution, so the returned value
            // replaces the default placeholder.
            retValue = cmn.getWASVariable(wSpace, contextId, "${" + name + "}");
        }

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Returning " + retValue);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Exit");

        return retValue;
    }

    /**
     * Returns value of WBMONITOR_HOME Websphere Varibale that is defined at node level in Deployment Manager
     */
    public static String getMonitorHome(HttpServletRequest request) {
        // Falls back to "${WBMONITOR_HOME}" when no node has been selected in the session; the two
        // helpers below behave the same for their own variables.
        String name = "WBMONITOR_HOME";
        return LifeCycleAdmin.getWASVariable(name, request);

    }

    /**
     * Returns value of WBMONITOR_SERVER Websphere Varibale that is defined at node level in Deployment Manager
     */
    public static String getMonitorServer(HttpServletRequest request) {
        String name = "WBMONITOR_SERVER";
        return LifeCycleAdmin.getWASVariable(name, request);

    }

    /**
     * Returns value of WBMONITOR_NODE Websphere Varibale that is defined at node level in Deployment Manager
     */
    public static String getMonitorNode(HttpServletRequest request) {
        String name = "WBMONITOR_NODE";
        return LifeCycleAdmin.getWASVariable(name, request);

    }


    /**
     * Returns WCCM MonitorService object
     */

    public static MonitorService getMonitorService(List dataList) {

        String SOURCECLASS = "getMonitorService()";

        MonitorService config = null;

        // A null list skips the search and returns null.
        if (dataList != null) {
            // The first element that is a MonitorService wins; elements of other types are
            // skipped, and an empty list leaves config null.
            for (Iterator k = dataList.iterator(); k.hasNext();) {
                Object obj = k.next();
                if (obj instanceof MonitorService) {
                    config = (MonitorService)obj;
                    break;
                }
                if (obj instanceof MonitorService) {
                    config = (MonitorService)obj;
                    break;
                }
            }
            // A missing object is only logged at FINEST; the caller still receives null.
            if (config == null) {
                config = (MonitorService)null;
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "WCCM Object not found");
                return config;
            }
        }
        return config;

    }


    /**
     * Return the currently logged on user ID, or null if unable to ascertain the user ID.
     *
     * @return ID of the currently logged on user (or null if user ID cannot be obtained).
     */
    public static String getLogonUserID(HttpSession session) {

        String SOURCECLASS = "getLogonUserID";

        String retVal = null;
        // The console stores its logged-on User under the "user" session attribute; without one
        // the method returns null.
        User user = (User) session.getAttribute("user");

        if (user!=null) {
            retVal = user.getUserID();
            // Falls back to the user name when the user ID is null, so the result is null only if
            // both are.
            if (retVal==null)
                retVal = user.getUsername();
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "User ID: " + retVal);

        return retVal;
    }


    /**
     * @return the model key of this session
     */
    public static String getModelKey(HttpSession session) {
        // Null when no model key has been put in the session; a non-String value would fail the
        // cast.
        return (String) session.getAttribute("modelKey");
    }

    /**
     * @return the model version of this session
     */
    public static Long getModelVersion(HttpSession session) {
        // Null when no version is selected; the value must be stored as a Long for the cast to
        // succeed.
        return (Long) session.getAttribute("versionNumber");
    }


    /***
     * Formats long value into date format, based on locale.
     */
    public static String convertLongToFormattedDate(HttpServletRequest request, long time) {
        // Formatting is delegated, with the request locale choosing the date style.
        String formattedDate = LifecycleUtilities.formatVersionDate(time,request.getLocale());
        return formattedDate;
    }


    /**
     * Converts a lifecycle results bean into request messages, one per non-empty text message and
     * then one for the error, if any.
     */
    public static void addResultsMessages(HttpServletRequest request, LifecycleResultsBean results) {

        String SOURCECLASS = "addResultsMessages()";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Entry");

        // A null results bean adds nothing to the request.
        if (results != null) {
            String msg = null;
            String msgType = null;
            int i, n = 0;

            // Pull out the msgs
            String[] msgs = results.getMsgs();
            if (msgs != null) {
                n = msgs.length;
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Number of results msgs: " + n);
                if (n>0) {
                    for (i=0; i<n; i++) {
                        msg = msgs[i];
                        // Null and empty strings are skipped without adding a message.
                        if ((msg!=null) && !msg.equals("")) {
                            msgType = "unknown";
                            // the message type letter follows the 9-character message id prefix
                            try {
                                // E.g. "XXXXX0001I Done" has "I" at index 9 and becomes an info
                                // message; a message shorter than ten characters throws and is
                                // typed by the catch block instead.
                                msgType = msg.substring(9,10);
                            } catch (IndexOutOfBoundsException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin.addResultsMessages", "494");
                                // This marker matches neither "I" nor "W", so short messages are
                                // reported as errors.
                                msgType = "IndexOutOfBoundsException";
                            }
                            if (wslogger.isLoggable(WsLevel.FINEST))
                                wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Results msg type: " + msgType + " msg: " + msg);

                            // Only "I" and "W" map to info and warning; every other type letter or
                            // marker becomes an error, and the whole text is the single argument
                            // to the same container key.
                            if (msgType.equals("I")) {
                                addInfoMessage(request, "mon.lc.error.container", new String[] {msg});
                            } else {
                                if (msgType.equals("W")) {
                                    addWarningMessage(request, "mon.lc.error.container", new String[] {msg});
                                } else {
                                    addErrorMessage(request, "mon.lc.error.container", new String[] {msg});
                                }
                            }
                        } // msg not null
                    }
                }
            }

            // The error is added after all text messages, so it appears last, shown through its
            // toString under the exception key.
            if (results.getError() != null) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, LifeCycleAdmin.class.getName(), SOURCECLASS, "Results error: " + results.getError());
                addErrorMessage(request, "mon.lc.error.exception", new String[] {results.getError().toString()});
            }

        }




        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, LifeCycleAdmin.class.getName(), SOURCECLASS, "Exit");
    }




    /**
     * Return e state key name
     *
     * @param state value
     * @return      stateKey
     */
    public static String getStateKey(String state) {

        // Only four exact, case-sensitive state values are mapped; any other value returns null,
        // and a null state throws NullPointerException at the first equals call.
        String stateKey = null;

        if (state.equals("inactive")) {
            stateKey="mon.lc.STATE_INACTIVE";
        }
        else if (state.equals("active")) {
            stateKey="mon.lc.STATE_ACTIVE";
        }
        else if (state.equals("activeNMC")) {
            stateKey="mon.lc.STATE_ACTIVE_NMC";
        }
        else if (state.equals("inactiveRecoverable")) {
            stateKey="mon.lc.STATE_INACTIVE_RECOVERABLE";
        }
        return stateKey;
    }


}
