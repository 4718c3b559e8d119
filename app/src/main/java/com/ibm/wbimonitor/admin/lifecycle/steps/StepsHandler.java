/*
 * Static helper behind the lifecycle step pages. Each step action (runDSG, the confirm calls, cube
 * create and remove, enableDashboards, applyCEIConfig) gets the services MBean through
 * LifeCycleAdmin, reads the model key and version from the HTTP session, calls the MBean, and
 * turns any exception into a request error message. Most of these actions then call setupStepData,
 * which reloads step state into session attributes. Those attributes are then read in order to
 * work out prerequisites, not-applicable steps and completed steps for the JSP. Steps are numbered
 * 1 to 7, and lazily built static maps translate between step numbers, plugin step keys, action
 * handler names and the plugin's own step names. setupCEIStates shares the static fields
 * lastVersionKey_ and disabled_ with getTargetModes and lastVersionIsInactive under the class
 * lock.
 */
package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleStepBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.util.MessageResources;

/**
 * Provides the common utilities for the steps action handlers and form
 */
public class StepsHandler {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    /**
     * The resource bundle is attached to the logger so that logged strings which are bundle keys,
     * such as mon.lc.error.exception, can be localized by the log handlers; plain text messages
     * are logged as they are.
     */
    private static Logger wslogger = Logger.getLogger(StepsHandler.class.getName(),
                                                      "com.ibm.ws.console.core.resources.ConsoleAppResources");

    public static Long VERSION_NUMBER;

    // Lazily built lookup maps between step numbers, plugin keys and action handlers
    private static HashMap stepToNumberMap = null;

    /**
     * Lazily filled by getStepPluginKey(int) with the keys "1" to "7", each mapped to a
     * mon.lc.step.* key; it is built only inside that synchronized method.
     */
    private static HashMap stepToPluginKeyMap = null;

    /**
     * Lazily filled by getStepActionHandler with the keys "1" to "7", each mapped to an action
     * handler name; those names are the keys of the stepsCompletedMap and stepsNotApplicableMap
     * session maps.
     */
    private static HashMap stepToActionHandlerMap = null;

    /**
     * Lazily filled by getStepPluginKey(String), mapping the step names reported by the plugin
     * (runDSG, createSchema, and so on) to the mon.lc.step.* keys used in session attribute names.
     */
    private static HashMap lcToStepPluginKeyMap = null;

    /**
     * Version date of the newest model version, written by lastVersionIsInactive and read by
     * getTargetModes within the same synchronized block of setupCEIStates. It is static, so every
     * session shares it, which is why the write and the read must not be split by another request.
     */
    private static Long lastVersionKey_ = null;

    /**
     * Result flag passed from getTargetModes to setupCEIStates through isDisabled(). Like
     * lastVersionKey_, it is shared by all sessions and is only meaningful when read under the
     * same class lock that wrote it.
     */
    private static boolean disabled_ = false;

    /**
     * Captured once when the class is initialised. isMonitorUTE and every applicability check
     * therefore see the same value for as long as the class stays loaded.
     */
    public static boolean isMonitorUTE_ = LifecycleUtilities.isMonitorUTE();

    /**
     * Captured once at class initialisation, like isMonitorUTE_. It decides whether step 7
     * (mon.lc.step.ceireboot) is required or disabled everywhere in this class.
     */
    public static boolean isCEIServerRebootRequired_ = LifecycleUtilities.isCEIServerRebootRequired();

    /**
     * Sets up attributes for the step from the lifecycle services bean.  The state information in the step
     * (last run times, completed status, prereqs, etc) is set in session attributes for display on the jsp.
     * 
     * @param stepName The plugin key of the current step
     * @param request
     * @param bean Lifecycle services mbean
     * @return ArrayList always null
     */
    public static ArrayList setupStepData(String stepName, HttpServletRequest request, LifecycleServicesMBean bean) {
        final String methodName = "setupStepData";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        // getSession() with no argument creates a session when none exists, so all attributes
        // written by the calls below land in one session object.
        HttpSession session = request.getSession();

        // Setup steps state in the current session
        setupModelVersionSteps(request, bean);

        // Setup prereqsNotSatisfied for disabling current step jsp
        setupPrereqsNotSatisfied(request, stepName);

        // Setup which steps don't apply to current model version/environment
        // and which steps have completed (note that this is set here after we've
        // gotten stepStatus from the plugin above)
        setupStepsNotApplicable(request, stepName);
        // This runs last because it reads the stepStatus_ attributes that setupModelVersionSteps
        // has just rewritten. Run earlier, it would build the completed map from the previous
        // refresh.
        setupStepsCompleted(session);

        // Only the CEI config page needs the mode lists. Passing null makes setupCEIStates use the
        // StepCEIConfigForm stored in the session, so that form must already be there before this
        // step page is refreshed.
        if (stepName.equals("mon.lc.step.ceiconfig")) {
            setupCEIStates(request, null);
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        // Every path returns null; callers use this method only for the session attributes and
        // messages it writes.
        return null;
    }

    /**
     * Run the DSG for the current model
     * 
     * @param request
     * @param properties
     * @return LifecycleResultsBean - result bean returned by the plugin
     */
    public static LifecycleResultsBean runDSG(HttpServletRequest request, Properties properties) {
        final String methodName = "runDSG";

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleResultsBean results = null;

        // When no MBean is available, nothing is called, no step data is refreshed, and the method
        // returns null with only a FINEST log entry.
        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);
        if (null != bean) {

            String modelID = (String) session.getAttribute("modelKey");
            Long versionNumber = LifeCycleAdmin.getModelVersion(session);

            // Both values must be present in the session. Otherwise the plugin is not called and
            // the page state is left as it was.
            if ((modelID != null) && (versionNumber != null)) {
                String userID = LifeCycleAdmin.getLogonUserID(session);

                try {
                    // The caller's properties are handed to the plugin unchanged, together with
                    // the logged-on user ID that the plugin records against the step.
                    results = bean.runDSG(modelID, versionNumber, properties, userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.runDSG", "88");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);
                    // On failure, results stays null and the exception text becomes a request
                    // error message, so the caller sees the failure as a null return plus a
                    // message.
                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);

                // The refresh runs after both success and failure, so the page shows the step
                // status the plugin now reports. The bean already in hand is passed so
                // setupModelVersionSteps need not look it up again.
                setupStepData("mon.lc.step.dsg", request, bean);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  StepsHandler.class.getName(),
                                  methodName,
                                  "Error: modelID/versionNumber is null.  modelID: " + modelID + " versionNumber: "
                                                  + versionNumber);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return results;

    }

    /**
     * Call plugin to confirm that the DMS create scripts were run.
     * 
     * @param request
     * @return LifecycleResultsBean 
     */
    public static LifecycleResultsBean confirmRunDMSCreateScripts(HttpServletRequest request) {
        final String methodName = "confirmRunDMSCreateScripts";

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleResultsBean results = null;

        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);
        if (null != bean) {

            String modelID = (String) session.getAttribute("modelKey");
            Long versionNumber = LifeCycleAdmin.getModelVersion(session);
            if ((modelID != null) && (versionNumber != null)) {
                String userID = LifeCycleAdmin.getLogonUserID(session);

                try {
                    // The plugin records that the create scripts for this model version were run.
                    // Nothing in this method runs them.
                    results = bean.confirmRunDMSCreateScripts(modelID, versionNumber, userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.confirmRunDMSCreateScripts", "132");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);

                // The page refreshed is the DMS create step (number 3 in getStepNumber).
                setupStepData("mon.lc.step.dmscreate", request, bean);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  StepsHandler.class.getName(),
                                  methodName,
                                  "Error: modelID/versionNumber is null.  modelID: " + modelID + " versionNumber: "
                                                  + versionNumber);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return results;

    }

    /**
     * Applies the Alphablox configuration from the form and calls the plugin to create the Alphablox cube;
     * catches all exceptions and sets message in case of error.
     * 
     * @param request
     * @param form
     * @return LifecycleResultsBean Plugin call results
     */
    public static LifecycleResultsBean createAlphabloxCube(HttpServletRequest request, StepABXCubeCreateForm form) {
        final String methodName = "createAlphabloxCube";

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleResultsBean results = null;

        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);
        if (null != bean) {

            String modelID = (String) session.getAttribute("modelKey");
            Long versionNumber = LifeCycleAdmin.getModelVersion(session);
            if ((modelID != null) && (versionNumber != null)) {
                String userID = LifeCycleAdmin.getLogonUserID(session);

                // Each form value is logged only at FINEST, and the password is always replaced by
                // asterisks so it never reaches the log.
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "form.isLocationLocal(): "
                                                    + form.isLocationLocal());
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "form.isSecurityDisabled(): "
                                                    + form.isSecurityDisabled());
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "form.getHost(): " + form.getHost());
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "form.getPort(): " + form.getPort());
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "form.getUserID(): " + form.getUserID());
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "form.getPassword(): ********");
                }
                try {
                    // The config bean carries the model, version, host, port, user and password
                    // from the form. It is built inside the try so that any failure in building it
                    // is reported like a plugin failure.
                    LifecycleAlphabloxConfigBean abxConfigBean = new LifecycleAlphabloxConfigBean(modelID,
                                                                                                  versionNumber,
                                                                                                  form.getHost(),
                                                                                                  form.getPort(),
                                                                                                  form.getUserID(),
                                                                                                  form.getPassword());

                    // The config is applied before the cube is created so that createAlphabloxCube
                    // works against these settings. If the apply call throws, the create call is
                    // skipped and results stays null.
                    bean.applyAlphabloxConfig(abxConfigBean);
                    results = bean.createAlphabloxCube(modelID, versionNumber, userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.createAlphabloxCube", "187");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);

                // The step key refreshed here is the same one used by removeAlphabloxCube, since
                // both actions belong to step 5.
                setupStepData("mon.lc.step.abxcubecreate", request, bean);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  StepsHandler.class.getName(),
                                  methodName,
                                  "Error: modelID/versionNumber is null.  modelID: " + modelID + " versionNumber: "
                                                  + versionNumber);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return results;

    }

    /**
     * Catches all exceptions and sets message in case of error.
     * calls plugin removeAlphabloxCube method with location of qds to remove
     * 
     * @param request
     * @param form
     * @return LifecycleResultsBean
     */
    public static LifecycleResultsBean removeAlphabloxCube(HttpServletRequest request, StepABXCubeCreateForm form) {
        final String methodName = "removeAlphabloxCube"; 

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleResultsBean results = null;

        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);
        if (null != bean) {

            String modelID = (String) session.getAttribute("modelKey");
            Long versionNumber = LifeCycleAdmin.getModelVersion(session);
            if ((modelID != null) && (versionNumber != null)) {
                String userID = LifeCycleAdmin.getLogonUserID(session);

                try {
                    // Exactly one of three overloads is chosen. Local with security disabled
                    // passes no connection data. Remote with security disabled adds host and port.
                    // Every other case, meaning security enabled whether local or remote, adds
                    // host, port, user and password. For example, local=true and
                    // securityDisabled=false takes the third branch.
                    if (form.isLocationLocal() && form.isSecurityDisabled()) {
                        results = bean.removeAlphabloxCube(modelID, versionNumber.longValue(),
                                                                            userID);
                    } else if (!form.isLocationLocal() & form.isSecurityDisabled()) {
                        results = bean.removeAlphabloxCube(modelID, versionNumber.longValue(),
                                                                            form.getHost(), form.getPort(),
                                                                            userID);
                    } else {
                        results = bean.removeAlphabloxCube(modelID, versionNumber.longValue(),
                                                                            form.getHost(), form.getPort(),
                                                                            form.getUserID(), form.getPassword(),
                                                                            userID);
                    }
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.removeAlphabloxCube", "239");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);

                // Removal refreshes the same step page (abxcubecreate) as creation, so status and
                // dates reflect the removal.
                setupStepData("mon.lc.step.abxcubecreate", request, bean);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  StepsHandler.class.getName(),
                                  methodName,
                                  "Error: modelID/versionNumber is null.  modelID: " + modelID + " versionNumber: "
                                                  + versionNumber);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return results;

    }

    /**
     * Call plugin to enable dashboards
     * 
     * @param request
     * @return LifecycleResultsBean Plugin call results
     */
    public static LifecycleResultsBean enableDashboards(HttpServletRequest request) {
        final String methodName = "enableDashboards";

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleResultsBean results = null;

        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);
        if (null != bean) {

            String modelID = (String) session.getAttribute("modelKey");
            Long versionNumber = LifeCycleAdmin.getModelVersion(session);
            if ((modelID != null) && (versionNumber != null)) {
                String userID = LifeCycleAdmin.getLogonUserID(session);

                try {
                    // The version passed is the one selected in the session, not necessarily the
                    // newest version of the model.
                    results = bean.enableDashboards(modelID, versionNumber, userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.enableDashboards", "281");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);

                // mon.lc.step.dashboardsenable is not one of the seven keys known to
                // getStepNumber. That method returns 0 for it, so the prerequisite walk in
                // setupPrereqsNotSatisfied checks no steps.
                setupStepData("mon.lc.step.dashboardsenable", request, bean);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  StepsHandler.class.getName(),
                                  methodName,
                                  "Error: modelID/versionNumber is null.  modelID: " + modelID + " versionNumber: "
                                                  + versionNumber);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return results;

    }

    /**
     * Call plugin to confirm that the db2 cube definitions were imported.
     *
     * @param request
     * @return LifecycleResultsBean Plugin call results
     */
    public static LifecycleResultsBean confirmImportDB2CubeDefinition(HttpServletRequest request) {
        final String methodName = "confirmImportDB2CubeDefinition";

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleResultsBean results = null;

        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);
        if (null != bean) {

            String modelID = (String) session.getAttribute("modelKey");
            Long versionNumber = LifeCycleAdmin.getModelVersion(session);
            if ((modelID != null) && (versionNumber != null)) {
                String userID = LifeCycleAdmin.getLogonUserID(session);

                try {
                    // The plugin records that the cube definition import was done for this
                    // version. The import itself happens outside this method.
                    results = bean.confirmImportDB2CubeDefinition(modelID, versionNumber, userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.confirmImportDB2CubeDefinition", "325");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);

                // This refreshes step 4, whose completion is a prerequisite for steps 5 to 7 when
                // the environment is not UTE.
                setupStepData("mon.lc.step.db2cubecreate", request, bean);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  StepsHandler.class.getName(),
                                  methodName,
                                  "Error: modelID/versionNumber is null.  modelID: " + modelID + " versionNumber: "
                                                  + versionNumber);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return results;

    }

    /**
     * Call plugin to confirm that the CEI server was rebooted.
     *
     * @param request
     * @return LifecycleResultsBean Plugin call results
     */
    public static LifecycleResultsBean confirmCEIServerReboot(HttpServletRequest request) {
        final String methodName = "confirmCEIServerReboot";

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleResultsBean results = null;

        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);
        if (null != bean) {

            String modelID = (String) session.getAttribute("modelKey");
            // Only the model key is required here, because confirmCEIServerReboot takes no version
            // number.
            if (modelID != null) {
                String userID = LifeCycleAdmin.getLogonUserID(session);

                try {
                    results = bean.confirmCEIServerReboot(modelID, userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.confirmCEIServerReboot", "378");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);

                // Step 7 is refreshed. setupStepsNotApplicable adds an info message for it when no
                // CEI server reboot is required.
                setupStepData("mon.lc.step.ceireboot", request, bean);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  StepsHandler.class.getName(),
                                  methodName,
                                  "Error: modelID is null.  modelID: " + modelID);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return results;

    }

    /**
     * Calls plugin to get the step information and current version state information; keys
     * the step plugin information by step type for easy access for enable/disable purposes on the gui, etc.
     * 
     * @param request
     * @param bean
     * @return List an empty list
     */
    public static List setupModelVersionSteps(HttpServletRequest request, LifecycleServicesMBean bean) {
        // The returned list is always the empty resultList; all results go into session
        // attributes.
        final String methodName = "setupModelVersionSteps";
        LifecycleVersionBean versionBean = null;

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        HttpSession session = request.getSession();

        // get from the session
        String modelKey = LifeCycleAdmin.getModelKey(session);
        // The model key comes from LifeCycleAdmin.getModelKey, while the action methods above read
        // the "modelKey" attribute directly.
        Long versionNumber = LifeCycleAdmin.getModelVersion(session);

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Session model key: " + modelKey
                                            + " Session version number: " + versionNumber + " as date: "
                                            + (versionNumber != null ? LifeCycleAdmin.convertLongToFormattedDate(request, versionNumber.longValue()) : null));

        ArrayList resultList = new ArrayList();
        String stepName;
        boolean complete;
        String userID;

        if ((modelKey != null) && (versionNumber != null)) {

            // Callers may pass null, in which case the MBean is looked up from the request;
            // setupStepData always passes the caller's bean.
            if (null == bean) {
                bean = LifeCycleAdmin.getServicesMBean(request);
            }
            if (null != bean) {
                // Get version information for the selected version
                try {
                    versionBean = bean.listVersion(modelKey, versionNumber);

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "version found in Repository");

                    // Set current model key in session
                    session.setAttribute("modelName", modelKey);

                    // Setup the steps for the version.  
                    LifecycleStepBean[] lcStepBeans = versionBean.getSteps();

                    // Check if the version has any clients (applications)
                    String clientUri = versionBean.getApplication();

                    // mark the version as uninstalled when it has no application, otherwise clear the indicator
                    if (clientUri == null) {
                        // The attribute holds the version number, but isDisabled and
                        // setupStepsNotApplicable check only whether it is present. A version with
                        // no application therefore makes both CEI steps not applicable.
                        session.setAttribute("uninstalled", versionNumber);
                    } else {
                        session.removeAttribute("uninstalled");
                    }

                    // Step names the plugin reports that are not in lcToStepPluginKeyMap map to
                    // null and are skipped, so only the seven known steps get session attributes.
                    for (int i = 0; i < lcStepBeans.length; i++) {
                        stepName = lcStepBeans[i].getStepName();
                        String sessionStepKey = getStepPluginKey(stepName);
                        if (sessionStepKey != null) {
                            complete = lcStepBeans[i].isComplete();
                            userID = lcStepBeans[i].getUserID();

                            // These stepStatus_<key> attributes are what setupPrereqsNotSatisfied
                            // and setupStepsCompleted read later in the same setupStepData call.
                            session.setAttribute("stepStatus_" + sessionStepKey, new Boolean(complete));

                            // Each optional value is either set or removed, so a date or user ID
                            // left in the session by a previously selected version cannot show up
                            // against this one.
                            if (lcStepBeans[i].getLastSuccessRunTime() != null) {
                                session.setAttribute("lastSuccessDate_" + sessionStepKey, lcStepBeans[i].getLastSuccessRunTime());
                            } else {
                                session.removeAttribute("lastSuccessDate_" + sessionStepKey);
                            }

                            if (lcStepBeans[i].getLastFailRunTime() != null) {
                                session.setAttribute("lastFailDate_" + sessionStepKey, lcStepBeans[i].getLastFailRunTime());
                            } else {
                                session.removeAttribute("lastFailDate_" + sessionStepKey);
                            }

                            if (lcStepBeans[i].getUserID() != null) {
                                session.setAttribute("loginUserId_" + sessionStepKey, userID);
                            } else {
                                session.removeAttribute("loginUserId_" + sessionStepKey);
                            }

                            if (wslogger.isLoggable(WsLevel.FINEST))
                                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                              "Step name: " + stepName + " complete: " + lcStepBeans[i].isComplete() + " User ID: " + lcStepBeans[i].getUserID()
                                                      + " Success date: " + lcStepBeans[i].getLastSuccessRunTime() + " Fail date: " + lcStepBeans[i].getLastFailRunTime());
                        }
                    }
                }

                catch (Exception e) {
                    // A failure here clears the step statuses from the previous refresh and
                    // reports the error.
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.setupModelVersionSteps", "484");
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                      "Caught exception: " + e.getStackTrace());
                    // Steps 1 to 7 lose their stepStatus_ attributes, so the completed map built
                    // afterwards shows every step as false and the prerequisite walk finds no
                    // status to test.
                    for (int step = 1; step < 8; step++) {
                        session.removeAttribute("stepStatus_" + getStepPluginKey(step));
                    }
                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }

                // Flag the model in the session when the CEI server needs a reboot
                LifecycleModelBean modelBean = bean.listModel(modelKey);
                // This call is outside the try block, so it runs even after a failure above, and
                // any exception it throws propagates to the caller. The value stored is the model
                // key, exactly when the integration status equals "NeedCEIReboot".
                if (modelBean.getIntegrationStatus().equals("NeedCEIReboot")) {
                    session.setAttribute("CeiServerNeedsReboot", modelKey);
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "set Attribute CEI Server needs reboot");

                } else {
                    session.removeAttribute("CeiServerNeedsReboot");
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "removed Attribute CEI Server needs reboot");
                }
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error: LifecycleServicesBean is null");
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                              "Error, null value(s) in session: Model key: " + modelKey + " Version number: "
                                              + versionNumber + " as date: "
                                              + (versionNumber != null ? LifeCycleAdmin.convertLongToFormattedDate(request, versionNumber.longValue()) : null));
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return resultList;
    }

    /**
     * Get the alphablox config bean which includes alphablox environment information
     *  
     * @param request
     * @return LifecycleAlphabloxConfigBean the config, or null if not available
     */
    public static LifecycleAlphabloxConfigBean getAlphaboxConfig(HttpServletRequest request) {
        final String methodName = "getAlphaboxConfig";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        HttpSession session = request.getSession();
        LifecycleServicesMBean bean = LifeCycleAdmin.getServicesMBean(request);

        LifecycleAlphabloxConfigBean alphabloxConfig = null;

        // get from the session
        String modelKey = LifeCycleAdmin.getModelKey(session);
        Long versionNumber = LifeCycleAdmin.getModelVersion(session);

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Session model key: " + modelKey
                                            + " Session version number: " + versionNumber + " as date: "
                                            + (versionNumber != null ? LifeCycleAdmin.convertLongToFormattedDate(request, versionNumber.longValue()) : null));

        if ((modelKey != null) && (versionNumber != null)) {

            try {
                // The selected model and version decide which stored config is read. A read
                // failure leaves alphabloxConfig null and adds an error message.
                alphabloxConfig = bean.readAlphabloxConfig(modelKey, versionNumber);
            }

            catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.getAlphaboxConfig", "536");
                if (wslogger.isLoggable(WsLevel.FINE))
                    wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
            }
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");

        // Returns null when the model key or version is missing from the session, or when the read
        // failed.
        return alphabloxConfig;

    }

    /**
     * For the current step, walk back through the required earlier steps (from the stepStatus_ attributes in the
     * session).  If one is incomplete, set the prereqsNotSatisfied_<stepKey> session attribute and an info message
     * so the step (jsp) can be disabled at render time; completed prereqs remove that attribute.
     * 
     * @param request
     * @param currentStepKey The current step.
     */
    private static void setupPrereqsNotSatisfied(HttpServletRequest request, String currentStepKey) {
        final String methodName = "setupPrereqsNotSatisfied";
        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        // A step that isDisabled reports as disabled skips the walk entirely, so any
        // prereqsNotSatisfied_ attribute left from an earlier refresh stays unchanged.
        if (!isDisabled(session, currentStepKey)) {

            // This is 1 to 7 for known step keys and 0 for any other key. With 0, the loop below
            // starts at -1 and does not run.
            int currentApplicableStep = getStepNumber(currentStepKey);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Current step: " + currentStepKey
                                                + " number: " + currentApplicableStep);
            // Based on what has already been run, find out if the current step has a prereq that has not been satisfied.
            // Note: if the session has an attribute which starts with prereqsNotSatisfied_<stepKey> then the prereqs are not satisfied (the
            // value of the attribute represents the step key of the step which has not been completed).
            boolean isMonitorUTE = isMonitorUTE();
            boolean isCEIServerRequiresReboot = isCEIServerRebootRequired();
            // Exactly one of the four flag combinations below assigns the list. UTE drops steps 3,
            // 4 and 5, and no required reboot drops step 7, matching the rules in isDisabled. For
            // example, with UTE and no reboot required the list is "1,2,6".
            String reqStepNums = "";

            if (!isMonitorUTE & isCEIServerRequiresReboot) {
                reqStepNums = "1,2,3,4,5,6,7";
            }

            if (!isMonitorUTE & !isCEIServerRequiresReboot) {
                reqStepNums = "1,2,3,4,5,6";

            }
            if (isMonitorUTE & isCEIServerRequiresReboot) {
                reqStepNums = "1,2,6,7";
            }
            if (isMonitorUTE & !isCEIServerRequiresReboot) {
                reqStepNums = "1,2,6";

            }

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                              "Required steps: " + reqStepNums);

            //loop through the steps from the current step to step 1 to find any prereqs of the the current step
            for (int step = (currentApplicableStep - 1); step > 0; step--) {

                // Membership is tested as a substring of the comma list. Step numbers here are
                // single digits from 1 to 6 (the loop starts below the current step), so each one
                // matches only itself; for example, step 4 in "1,2,6" gives -1 and is skipped.
                String intStep = ((new Integer(step)).toString());
                if (reqStepNums.indexOf(intStep) != -1) {

                    String stepName = getStepPluginKey(step);
                    // The value is the Boolean that setupModelVersionSteps stored for this step,
                    // or null if the plugin reported no such step or the last load failed.
                    Boolean stepComplete = (Boolean) session.getAttribute("stepStatus_" + stepName);

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                      "Step number: " + step + " step key: " + stepName + " complete: " + stepComplete);

                    if (stepComplete != null) {
                        if (!stepComplete.booleanValue()) {

                            // The walk goes downward from the step just before the current one, so
                            // the first incomplete step found is the nearest one. Its key is
                            // stored, and the break means only one info message is added. For
                            // example, with current step 6 (non-UTE), step 5 complete and step 4
                            // incomplete, the attribute becomes mon.lc.step.db2cubecreate.
                            session.setAttribute("prereqsNotSatisfied_" + currentStepKey, stepName);

                            MessageResources errorMessages = LifeCycleAdmin.getMessageResources(request);
                            // The step key doubles as a message key, so the info message names the
                            // missing step in the request's locale.
                            LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.step.prereqsNotSat",
                                                          new String[] { errorMessages.getMessage(request.getLocale(), stepName) });

                            if (wslogger.isLoggable(WsLevel.FINEST))
                                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                              "Set message for current step: " + currentStepKey
                                                              + " ... prereq not satisfied: " + stepName);
                            break;
                        } else {
                            // This is removed for each completed prerequisite met before any
                            // incomplete one. If every checked step is complete, the current step
                            // ends up with no prereqsNotSatisfied_ attribute. If no checked step
                            // has a status at all, the attribute is left untouched.
                            session.removeAttribute("prereqsNotSatisfied_" + currentStepKey);
                        }

                    } else {
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                          "Error condition... Session attribute: stepStatus_" + stepName + " Boolean complete evaluated to null.");
                    }
                } else {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                      "Step " + step + " not applicable, skipping.");
                }
            }

        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Current step is disabled, skipping this check.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");

    }

    /**
     * Based on session variables, determine which steps have been completed and set a map in the session with the
     * step action handler name as the key and true or false for completed or not as the value.
     * 
     * @param session
     */
    private static void setupStepsCompleted(HttpSession session) {
        final String methodName = "setupStepsCompleted";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        // A new map is built on every call and replaces the previous session value, so it always
        // covers all seven action handler names.
        HashMap actionStepsCompletedMap = new HashMap();

        String stepName;
        String stepActionHandler;
        Boolean complete;

        // The key is the action handler name, the value is boolean (true = step is complete)
        for (int step = 1; step < 8; step++) {

            stepName = getStepPluginKey(step);
            stepActionHandler = getStepActionHandler(step);

            complete = (Boolean) session.getAttribute("stepStatus_" + stepName);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Step number: " + step + " actionHandler: "
                                                + stepActionHandler + " complete: " + complete);
            if (complete != null) {
                actionStepsCompletedMap.put(stepActionHandler, complete);
            } else {
                // A step with no stepStatus_ attribute, for example after a failed version load,
                // is shown as not completed rather than left out of the map.
                actionStepsCompletedMap.put(stepActionHandler, new Boolean(false));
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                  "Error: complete was null, setting complete to false in map.");
            }
        }
        // The JSP looks up completion by action handler name, for example StepDSG, not by step
        // number or plugin key.
        session.setAttribute("stepsCompletedMap", actionStepsCompletedMap);
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");

    }

    /**
     * Based on session variables, determine which steps apply to the current model and which do not.  For a current step
     * which is not applicable, also set info messages for the user.  Set map in the session, with the
     * step action handler name as the key and true or false for not applicable (notApplicable) as the value.
     * 
     * @param request
     * @param currentStepKey The current step, if it doesn't apply to the current model, set an info message
     */
    private static void setupStepsNotApplicable(HttpServletRequest request, String currentStepKey) {
        final String methodName = "setupStepsNotApplicable()";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        HttpSession session = request.getSession();

        // Only the presence of the attribute matters; its value (the version number) is not used
        // here.
        boolean uninstalled = false;
        if (session.getAttribute("uninstalled") != null) {
            uninstalled = true;
        }

        // The info messages are added only for the step being displayed. The loop below marks
        // every step, whichever page is current.
        if (uninstalled) {
            if (currentStepKey.equals("mon.lc.step.ceiconfig")
                || currentStepKey.equals("mon.lc.step.ceireboot")) {
                LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.step.uninstalled", null);
            }
        }
        if (isMonitorUTE() && (currentStepKey.equals("mon.lc.step.dmscreate")
                               || currentStepKey.equals("mon.lc.step.db2cubecreate")
                               || currentStepKey.equals("mon.lc.step.abxcubecreate"))) {
            LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.step.uteEnv", null);
        }

        // The reboot flag is read once and reused both for the message and for every pass of the
        // loop below.
        boolean isCEIServerRequiresReboot = isCEIServerRebootRequired();
        if (!isCEIServerRequiresReboot) {
            if (currentStepKey.equals("mon.lc.step.ceireboot")) {
                LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.step.CEIRebootNotApplicable", null);
            }
        }

        HashMap actionNotApplicableMap = new HashMap();

        // The key is the action handler name, the value is boolean (true = step is not applicable)
        boolean notApplicable = false;

        String stepPluginKey;
        String stepActionHandler;

        for (int step = 1; step < 8; step++) {

            // The flag is reset for each step because the three rules below only ever set it to
            // true.
            notApplicable = false;
            stepPluginKey = getStepPluginKey(step);
            stepActionHandler = getStepActionHandler(step);

            // Uninstalled model versions don't apply to CEI steps
            if (uninstalled && (stepPluginKey.equals("mon.lc.step.ceiconfig") || stepPluginKey.equals("mon.lc.step.ceireboot"))) {
                notApplicable = true;
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Step number: " + step
                                                    + " actionHandler: " + stepActionHandler + " is not applicable: uninstalled.");
            }

            // UTE environments don't apply to these steps
            if (isMonitorUTE() && (stepPluginKey.equals("mon.lc.step.dmscreate")
                                   || stepPluginKey.equals("mon.lc.step.db2cubecreate")
                                   || stepPluginKey.equals("mon.lc.step.abxcubecreate"))) {
                notApplicable = true;
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Step number: " + step
                                                    + " actionHandler: " + stepActionHandler + " is not applicable: UTE.");
            }

            if (!isCEIServerRequiresReboot) {
                if (stepPluginKey.equals("mon.lc.step.ceireboot")) {
                    notApplicable = true;
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Step number: " + step
                                                        + " actionHandler: " + stepActionHandler + " is not applicable: cei reboot not required.");
                }

            }

            // Every step from 1 to 7 gets an entry, true or false. The rules match isDisabled, so
            // a step marked not applicable here is also the one whose prerequisite walk is
            // skipped.
            actionNotApplicableMap.put(stepActionHandler, new Boolean(notApplicable));

        }
        // Like stepsCompletedMap, this map is keyed by action handler name and replaced as a whole
        // on each refresh.
        session.setAttribute("stepsNotApplicableMap", actionNotApplicableMap);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");

    }

    /**
     * Gets a step number for the current step
     * 
     * @param currentStepKey the current step string
     * @return the step number, or 0 if the step is unknown
     */
    public static synchronized int getStepNumber(String currentStepKey) {
        final String methodName = "getStepNumber";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        // The map is filled once, on first use. The method is synchronized so two requests cannot
        // both build it or read it half filled.
        if (stepToNumberMap == null) {
            stepToNumberMap = new HashMap();
            stepToNumberMap.put("mon.lc.step.dsg", "1");
            stepToNumberMap.put("mon.lc.step.schemacreate", "2");
            stepToNumberMap.put("mon.lc.step.dmscreate", "3");
            stepToNumberMap.put("mon.lc.step.db2cubecreate", "4");
            stepToNumberMap.put("mon.lc.step.abxcubecreate", "5");
            stepToNumberMap.put("mon.lc.step.ceiconfig", "6");
            stepToNumberMap.put("mon.lc.step.ceireboot", "7");

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                              "stepToNumberMap created: " + stepToNumberMap);
        }

        String stepNumString = null;
        int stepNum = 0;
        if (stepToNumberMap != null) {
            // An unknown key gives null. Integer.parseInt(null) throws NumberFormatException,
            // which the catch below turns into step 0.
            stepNumString = (String) stepToNumberMap.get(currentStepKey);
            try {
                stepNum = Integer.parseInt(stepNumString);
            } catch (NumberFormatException nfe) {
                FFDCFilter.processException(nfe, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.getStepNumber", "742");
                // A step number of 0 means "no known step". Callers then check no prerequisites,
                // because their loops begin at step - 1.
                stepNum = 0;
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                  "NumberFormatException: Step string: " + currentStepKey + " Step number: " + stepNum);
            }
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                          "Step string: " + currentStepKey + " Step number: " + stepNum);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return stepNum;
    }

    /**
     * Gets the step key for the step number
     * 
     * @param step
     * @return String stepKey
     */
    public static synchronized String getStepPluginKey(int step) {

        if (stepToPluginKeyMap == null) {
            stepToPluginKeyMap = new HashMap();
            stepToPluginKeyMap.put("1", "mon.lc.step.dsg");
            stepToPluginKeyMap.put("2", "mon.lc.step.schemacreate");
            stepToPluginKeyMap.put("3", "mon.lc.step.dmscreate");
            stepToPluginKeyMap.put("4", "mon.lc.step.db2cubecreate");
            stepToPluginKeyMap.put("5", "mon.lc.step.abxcubecreate");
            stepToPluginKeyMap.put("6", "mon.lc.step.ceiconfig");
            stepToPluginKeyMap.put("7", "mon.lc.step.ceireboot");
        }
        // Keys are stored as strings, so the int is converted first. Any number outside 1 to 7
        // gives null, which the loops in this class never ask for.
        String stringKey = String.valueOf(step);
        return (String) stepToPluginKeyMap.get(stringKey);
    }

    /**
     * Gets the step Action Handler class name for the given step number
     * 
     * @param step
     * @return String stepActionHandler
     */
    public static synchronized String getStepActionHandler(int step) {

        if (stepToActionHandlerMap == null) {
            stepToActionHandlerMap = new HashMap();
            stepToActionHandlerMap.put("1", "StepDSG");
            stepToActionHandlerMap.put("2", "StepSchemaCreate");
            stepToActionHandlerMap.put("3", "StepDMSCreate");
            stepToActionHandlerMap.put("4", "StepDB2CubeCreate");
            stepToActionHandlerMap.put("5", "StepABXCubeCreate");
            stepToActionHandlerMap.put("6", "StepCEIConfig");
            stepToActionHandlerMap.put("7", "StepCEIReboot");
        }
        String stringKey = String.valueOf(step);
        // The same string-key scheme as getStepPluginKey(int). For example, step 5 gives
        // StepABXCubeCreate, a key of the session maps read by the JSP.
        return (String) stepToActionHandlerMap.get(stringKey);
    }

    /**
     * Gets the step key (mon.lc.step.*) for a lifecycle plugin step name
     * 
     * @param lifecyclePluginStepKey
     * @return String stepKey
     */
    public static synchronized String getStepPluginKey(String lifecyclePluginStepKey) {

        if (lcToStepPluginKeyMap == null) {
            lcToStepPluginKeyMap = new HashMap();
            lcToStepPluginKeyMap.put("runDSG", "mon.lc.step.dsg");
            lcToStepPluginKeyMap.put("createSchema",
                                     "mon.lc.step.schemacreate");
            lcToStepPluginKeyMap.put("createDMS", "mon.lc.step.dmscreate");
            lcToStepPluginKeyMap.put("importDB2Cube",
                                     "mon.lc.step.db2cubecreate");
            lcToStepPluginKeyMap.put("createAbxCube",
                                     "mon.lc.step.abxcubecreate");
            lcToStepPluginKeyMap.put("configCEIDist",
                                     "mon.lc.step.ceiconfig");
            lcToStepPluginKeyMap.put("rebootCEI",
                                     "mon.lc.step.ceireboot");
        }
        // Translates the plugin's step names, for example createDMS to mon.lc.step.dmscreate.
        // Unknown names give null, which setupModelVersionSteps uses to skip a step.
        return (String) lcToStepPluginKeyMap.get(lifecyclePluginStepKey);
    }

    /**
     * Apply CEI config to the model.  The config is only applied when all versions are inactive and it differs
     * from the stored config; then dashboards are enabled and the CEI distribution is configured.
     * 
     * @param request HttpServletRequest
     * @param bean Config bean with the CEI settings
     * @param ceiDistribution the CEI distribution to configure
     * @return LifecycleResultsBean results of the last plugin call made, or null
     */
    public static LifecycleResultsBean applyCEIConfig(HttpServletRequest request, LifecycleCEIConfigBean bean, String ceiDistribution) {
        final String methodName = "applyCEIConfig";

        HttpSession session = request.getSession();

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        LifecycleServicesMBean servicesMBean = LifeCycleAdmin.getServicesMBean(request);
        LifecycleResultsBean results = null;
        if (servicesMBean != null) {
            // The value starts at 1 rather than -1, so when the config is not applied (some
            // version active, or no change) the dashboards and distribution calls still run. Here
            // -1 is the only value treated as failure.
            long resultCode = 1L;
            String userID = LifeCycleAdmin.getLogonUserID(session);
            String modelKey = LifeCycleAdmin.getModelKey(session);

            // Only apply when all versions are inactive and the config differs from the stored one
            if ((allVersionsInactive(request, modelKey)) && (ceiConfigChanged(servicesMBean, bean, modelKey))) {
                try {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                      "calling applyCEIConfig");
                    results = servicesMBean.applyCEIConfig(bean, userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.applyCEIConfig", "894");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });

                    if (wslogger.isLoggable(WsLevel.FINER))
                        wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Error Exit");
                    // A failed apply returns at once with results still null, so neither
                    // enableDashboards nor configureCEIDistribution is attempted.
                    return results;
                }
                if (results != null) {
                    resultCode = results.getResultCode();
                    // Any result code other than -1 counts as success and adds the success info
                    // message.
                    if (resultCode != -1L) {
                        // If we successfully applied the new cei config, add a message to the status console
                        LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.step.ceisucceeded", null);
                    }
                } else {
                    // A null result from the plugin is treated as failure, which skips the next
                    // two calls.
                    resultCode = -1L;
                }

            }

            // if the config was not applied or was applied successfully, try to enable dashboards
            if (resultCode != -1L) {
                try {
                    // The version comes from the session; the model key comes from
                    // LifeCycleAdmin.getModelKey, as above.
                    results = servicesMBean.enableDashboards(modelKey, LifeCycleAdmin.getModelVersion(session), userID);
                } catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.confirmCEIServerReboot", "368");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                // If enableDashboards threw before assigning, results still holds the apply
                // result. If that is non-null, its code decides whether the distribution call
                // below runs.
                resultCode = (results != null) ? results.getResultCode() : -1L;
            }
            // now configure the CEI distribution for the model version
            if (resultCode != -1L) {
                try {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                      "calling configureCEIDistribution");
                    // This is the last call. When it runs, its result (or the earlier result, if
                    // this call throws) is what the method returns.
                    results = servicesMBean.configureCEIDistribution(modelKey,  LifeCycleAdmin.getModelVersion(session), ceiDistribution,
                                        userID);
                }

                catch (Exception e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler.applyCEIConfig", "917");
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, StepsHandler.class.getName(), methodName, "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "mon.lc.error.exception", e);

                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] { e.toString() });
                }
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "results: " + results);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Error:  LifecycleServicesMBean is null.");
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        // Returns the result of the last plugin call that produced one, or null when the MBean is
        // missing or the apply step failed.
        return results;
    }

    /**
     * Returns the disabled state for the given step.  
     * 
     * 1) CEI not applicable for uninstalled model version
     * 2) DMS/ALPHABLOX not applicable for UTE environments
     * 3) CEI reboot not applicable when CEI Server does not require it
     * 
     * @param session
     * @param currentStepKey
     * @return boolean
     */
    public static boolean isDisabled(HttpSession session, String currentStepKey) {
        // The three rules only turn the flag on, so any one of them is enough to disable the step.
        // For example, in a UTE environment mon.lc.step.dmscreate returns true.
        boolean disabled = false;

        boolean uninstalled = false;
        if (session.getAttribute("uninstalled") != null) {
            uninstalled = true;
        }

        // Uninstalled model versions don't apply to CEI steps
        if (uninstalled && (currentStepKey.equals("mon.lc.step.ceiconfig") || currentStepKey.equals("mon.lc.step.ceireboot"))) {
            disabled = true;
        }

        // UTE environments don't apply to these steps
        if (isMonitorUTE() && (currentStepKey.equals("mon.lc.step.dmscreate")
                               || currentStepKey.equals("mon.lc.step.db2cubecreate")
                               || currentStepKey.equals("mon.lc.step.abxcubecreate"))) {
            disabled = true;
        }

        // If we don't need a reboot, disable that step
        if (!isCEIServerRebootRequired()) {
            if (currentStepKey.equals("mon.lc.step.ceireboot")) {
                disabled = true;
            }
        }

        return disabled;
    }

    /**
     * 
     * @return true if monitor is configured as UTE, otherwise false
     */
    public static boolean isMonitorUTE() {
        // Returns the flag fixed at class initialisation; nothing in this class changes it.
        return StepsHandler.isMonitorUTE_;
    }

    public static boolean isCEIServerRebootRequired() {
        // Returns the flag fixed at class initialisation. It decides whether step 7 is required,
        // applicable and enabled.
        return StepsHandler.isCEIServerRebootRequired_;
    }

    /**
     * Checks the model integration status and the current state of each version.  Return true if
     * the model is consistent and all versions are inactive, otherwise return false
     * 
     * @param request
     * @param modelKey
     * @return allInactive
     */
    public static boolean allVersionsInactive(HttpServletRequest request, String modelKey) {
        final String methodName = "allVersionsInactive";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        // The result starts as true and is only cleared, so a consistent model with an empty
        // version list counts as all inactive.
        boolean allInactive = true;
        LifecycleServicesMBean servicesMBean = LifeCycleAdmin.getServicesMBean(request);
        LifecycleModelBean modelBean = servicesMBean.listModel(modelKey);

        // The status must equal "Consistent" exactly. Any other status, including "NeedCEIReboot",
        // makes the result false without listing any versions.
        if (!modelBean.getIntegrationStatus().equals("Consistent")) {
            allInactive = false;
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                              "allInactive is false, model integration status is not consistent: " + modelBean.getIntegrationStatus());
        }

        if (allInactive) {
            LifecycleVersionBean[] versionBean = servicesMBean.listVersions(modelKey);

            String state;
            for (int i = 0, len = versionBean.length; i < len; i++) {
                state = versionBean[i].getCurrentState();
                // The state must equal "inactive" exactly. The loop keeps going after the first
                // mismatch so that every non-inactive version is logged.
                if (!state.equals("inactive")) {
                    allInactive = false;
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "allInactive is false, "
                                                        + " version " + versionBean[i].getVersionDate() + " current state is not inactive: " + state);
                }
            }
        }

        if (wslogger.isLoggable(WsLevel.FINEST))
            if (allInactive) {
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "allInactive is true");

            }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return (allInactive);
    }

    /**
     * Checks whether the given config differs from the config stored for the model.
     * @param servicesMBean
     * @param bean
     * @param modelKey
     * @return confChanged true only if both configs exist and differ
     */

    private static boolean ceiConfigChanged(LifecycleServicesMBean servicesMBean, LifecycleCEIConfigBean bean, String modelKey) {
        // This reads the config last stored for the model and compares it with the one the caller
        // is about to apply.
        LifecycleCEIConfigBean lastConfigAppliedBean = servicesMBean.readCEIConfig(modelKey);
        boolean confChanged = false;
        // If either config is null, the result is false. So a model with no stored config, or a
        // null request bean, never counts as changed, and applyCEIConfig does not apply it.
        if ((lastConfigAppliedBean != null) && (bean != null)) {
            // Whether two configs differ depends entirely on LifecycleCEIConfigBean.equals.
            if (!lastConfigAppliedBean.equals(bean)) {
                confChanged = true;
            }
        }
        return confChanged;

    }

    /**
     * Set the states for the given version of the model.  Populate the current mode and the list of
     * target modes for the given version, and store the form in the session.
     * 
     * @param request
     * @param form the form to populate, or null to use the one in the session
     */
    public static void setupCEIStates(HttpServletRequest request, StepCEIConfigForm form) {

        final String methodName = "setupCEIStates()";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        HttpSession session = request.getSession();
        // With no form passed in, the one stored under StepCEIConfigForm in the session is used.
        // The calls below need it to be non-null.
        if (form == null) {
            form = (StepCEIConfigForm) session.getAttribute("StepCEIConfigForm");
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                              "Retrieved StepCEIConfigForm from session: " + form);
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                              "StepCEIConfigForm: " + form);
        }

        String modelName = LifeCycleAdmin.getModelKey(session);
        Long versionNum = LifeCycleAdmin.getModelVersion(session);

        // if at least 1 version is active, disable user input
        boolean versionActive = !allVersionsInactive(request, modelName);
        // If any version is not inactive, or the model is not consistent, user input on the form
        // is disabled.
        form.setUserInputDisabled(versionActive);

        // Set the current state of the model
        LifecycleServicesMBean servicesMBean = LifeCycleAdmin.getServicesMBean(request);
        LifecycleVersionBean version = servicesMBean.listVersion(modelName, versionNum);
        String bfState = version.getCurrentState();
        // The raw plugin state is mapped to a message key. An unmapped state falls back to
        // mon.lc.STATE_UNKNOWN so that a label can still be shown.
        String key = LifeCycleAdmin.getStateKey(bfState);
        if (key == null) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                              "Unknown current state '" + bfState + "' for version" + " '" + versionNum + "' as '"
                                      + LifeCycleAdmin.convertLongToFormattedDate(request, versionNum.longValue())
                                      + "'. Setting current state to 'Unknown'");
            key = "mon.lc.STATE_UNKNOWN";
        }

        MessageResources messageResources = LifeCycleAdmin.getMessageResources(request);
        // The current mode is stored as localized text, not as a key.
        form.setCurrentMode(messageResources.getMessage(request.getLocale(), key));

        // Set the target state of the model
        String bfTargetState = version.getTargetState();
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                          "Version bean's current target state: " + bfTargetState);
        String targetState = null;
        // No pending target state means the version is settled, so the allowed transitions are
        // computed from its current state.
        if (bfTargetState == null) {
            // lastVersionIsInactive writes lastVersionKey_ and getTargetModes writes disabled_,
            // both static. Holding the class lock from those writes until isDisabled() is read
            // keeps another request from overwriting them in between.
            synchronized (StepsHandler.class) {
                boolean lastVersionInactive = lastVersionIsInactive(servicesMBean, modelName);
                targetState = getTargetModes(key, lastVersionInactive, versionNum);
                form.setTargetModeList(targetState);
                form.setDisabled(isDisabled());
            }
        } else {
            // A pending target state is shown as the only choice unless it is active.
            targetState = LifeCycleAdmin.getStateKey(bfTargetState);

            // enable the apply button only when the target state is active
            if (targetState.equals("mon.lc.STATE_ACTIVE")) {
                // While a version is moving to active, the list offers a select prompt and
                // inactive (recoverable), and the apply button stays enabled. Every other pending
                // target is shown alone with the button disabled.
                targetState = "mon.lc.STATE_SELECT:mon.lc.STATE_INACTIVE_RECOVERABLE";

                form.setTargetModeList(targetState);
                form.setDisabled(false);
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName,
                                  "Current Target state is Active. Apply button enabled. Target list: -Select-, Inactive (event queue recoverable");
            } else {
                form.setTargetModeList(targetState);
                form.setDisabled(true);
            }
        }

        // Re-add the form to the session
        session.setAttribute("StepCEIConfigForm", form);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
    }

    /**
     * Returns the colon separated list of target modes allowed from the given current state, and sets the
     * disabled flag when no transition is offered.
     * 
     * @param stateKey
     * @param lastVersionInactive true if the last version of the model is inactive
     * @param versionNum
     * @return String
     */
    private static String getTargetModes(String stateKey, boolean lastVersionInactive, Long versionNum) {
        String targetModeList = "";
        // The flag is reset on every call, so it ends as true only when the branch taken offers no
        // transition.
        setDisabled(false);
        // Only the version whose date equals lastVersionKey_, which lastVersionIsInactive set just
        // before, may go from inactive to active. Long.equals compares by value. Any older
        // inactive version gets an empty list and disabled set to true.
        if (stateKey.equals("mon.lc.STATE_INACTIVE")) {
            // Only the last version can be activated
            if (versionNum.equals(getLastVersionKey())) {

                targetModeList = "mon.lc.STATE_ACTIVE";
            } else {
                targetModeList = "";
                setDisabled(true);
            }

        }

        else if (stateKey.equals("mon.lc.STATE_INACTIVE_RECOVERABLE")) {
            targetModeList = "";
            setDisabled(true);
        }

        else if (stateKey.equals("mon.lc.STATE_ACTIVE")) {
            // An active version can move to any of three states, joined with colons in the same
            // format the form's target mode list uses.
            targetModeList = "mon.lc.STATE_INACTIVE:mon.lc.STATE_INACTIVE_RECOVERABLE:mon.lc.STATE_ACTIVE_NMC";
        }

        else if (stateKey.equals("mon.lc.STATE_ACTIVE_NMC")) {
            targetModeList = "mon.lc.STATE_INACTIVE";
        }

        else {
            targetModeList = "";
            setDisabled(true);
        }
        // A select prompt is put first whenever the newest version is not inactive. For example,
        // an active current state with an active newest version gives
        // "mon.lc.STATE_SELECT:mon.lc.STATE_INACTIVE:mon.lc.STATE_INACTIVE_RECOVERABLE:mon.lc.STATE_ACTIVE_NMC".
        if (!lastVersionInactive) {

            targetModeList = "mon.lc.STATE_SELECT:" + targetModeList;
        }

        return targetModeList;
    }

    /**
     * Finds the latest version of the model and remembers its key.
     * 
     * @return true if the last version is inactive, otherwise false.
     */
    private static boolean lastVersionIsInactive(LifecycleServicesMBean servicesMBean, String modelName) {
        final String methodName = "lastVersionIsInactive()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Entry");

        boolean isInactive = false;
        LifecycleVersionBean[] versions = servicesMBean.listVersions(modelName);
        LifecycleVersionBean version = null;
        LifecycleVersionBean lastVersion = null;
        String state = null;
        // The version date acts as the version key, and the newest is the largest one. Because the
        // search starts at 0 and uses a strict >, the first of equal dates wins, and at least one
        // version with a date above 0 must exist before lastVersion is used below.
        long maxVersionKey = 0;
        long versionKey;
        for (int i = 0, len = versions.length; i < len; i++) {
            version = versions[i];
            versionKey = version.getVersionDate();

            if (versionKey > maxVersionKey) {
                lastVersion = versions[i];
                maxVersionKey = versionKey;
            }
        }
        state = lastVersion.getCurrentState();
        // The newest version's date is stored for getTargetModes, which reads it within the same
        // locked block of setupCEIStates.
        setLastVersionKey(new Long(lastVersion.getVersionDate()));
        String key = LifeCycleAdmin.getStateKey(state);

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, StepsHandler.class.getName(), methodName, "Last version: "
                                            + lastVersion + " current state: " + state + " key: " + key);

        // Only the plain inactive state counts; an inactive recoverable newest version returns
        // false.
        if (key.equals("mon.lc.STATE_INACTIVE")) {
            isInactive = true;
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, StepsHandler.class.getName(), methodName, "Exit");
        return isInactive;
    }

    /**
     * Gets the value of the last version.
     * 
     * @return lastVersionKey_
     */
    private static Long getLastVersionKey() {
        // This is read only by getTargetModes, after lastVersionIsInactive has set it for the
        // current model.
        return StepsHandler.lastVersionKey_;
    }

    /**
     * Sets the value of the last version.
     * 
     * @param lastVersionKey
     */
    private static void setLastVersionKey(Long lastVersionKey) {
        // The key is written without its own lock; setupCEIStates holds the class lock around both
        // this write and its read.
        StepsHandler.lastVersionKey_ = lastVersionKey;
    }

    /**
     * @return the disabled_
     */
    private static boolean isDisabled() {
        // This returns the flag that the last getTargetModes call set; it is not the per-step
        // isDisabled(HttpSession, String).
        return StepsHandler.disabled_;
    }

    /**
     * @param disabled
     */
    private static void setDisabled(boolean disabled) {
        // Called only by getTargetModes, which resets the flag to false at entry and sets it to
        // true for branches that offer no transition.
        StepsHandler.disabled_ = disabled;
    }
}
