/*
 * Handles the Apply, OK and Cancel buttons of a page that edits eight on/off error-handling
 * settings of a model version. On Apply or OK, executeAction calls updateDatabase. That method
 * reads each checkbox from the request as "true" or "false" and stores the value in both the form
 * bean and a Properties object from ConfigController. It then sends the properties, with the
 * session's model key, model version and logon user, to the lifecycle services MBean. The result
 * code picks an info or error message, and the form bean is saved in the session.
 * forwardToNextStep uses the same button value to set the form's perspective title and choose the
 * next view. configForm is set only by setActionParameters, so that method must run before the
 * other two, which call the form without a null check.
 */
package com.ibm.wbimonitor.admin.lifecycle.version;

import com.ibm.wbimonitor.admin.lifecycle.BAMAdminConsoleAction;
import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForward;

/**
 * <p><strong>BMMVersionEHConfigAction</strong></p>
 * <p>Struts Action for Version error handling configuration.</p>
 */
public class BMMVersionEHConfigAction
        extends BAMAdminConsoleAction {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    // Tracing Logger  
    private static Logger wslogger =
            Logger.getLogger(BMMVersionEHConfigAction.class.getName(),
                             "com.ibm.ws.console.core.resources.ConsoleAppResources");

    // Struts Action Form (bean) for Version configuration
    private BMMVersionConfigForm configForm;

    /**
     * Retrieve the action form (bean) for this page.
     */
    protected void setActionParameters() {
        // The cast throws ClassCastException if the page's action form is some other type. The
        // field is instance state read later by updateDatabase and forwardToNextStep.
        configForm =
                (BMMVersionConfigForm) getActionForm();
    }

    /**
     * Process the current user request.
     */
    protected void executeAction() {
        // The guard skips the logp call entirely unless FINER tracing is enabled for this logger.
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER,
                          this.getClass().getName(),
                          "executeAction()",
                          "Entry");

        // A RuntimeException from updateDatabase is logged and reported to the user here. forwardToNextStep
        // therefore still runs, and the user is sent to the normal next view even after a failure.
        try {
            // button is an inherited field. Values 1 (Apply) and 4 (OK) fall through to the same
            // save, so both persist identical settings and differ only in where forwardToNextStep
            // sends the user.
            switch (button) {
            case 1: // Apply
            case 4: // OK
                updateDatabase();
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.logp(WsLevel.FINER,
                                  this.getClass().getName(),
                                  "executeAction()",
                                  "OK/Apply Exit");
                break;
            // Cancel persists nothing. Whatever the user changed on the page is dropped, because
            // updateDatabase is the only code that reads the checkboxes.
            case 2: // Cancel
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.logp(WsLevel.FINER,
                                  this.getClass().getName(),
                                  "executeAction()",
                                  "Cancel Exit");
                break;
            // Any other button value, such as 3 or an unset one, also skips the save.
            default:
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.logp(WsLevel.FINER,
                                  this.getClass().getName(),
                                  "executeAction()",
                                  "Default Exit");
                break;
            }
        } catch (RuntimeException re) {
            // Records the exception through FFDCFilter, keyed by this class and method name,
            // before the FINE trace and the user message.
            FFDCFilter.processException(re,
                                        "com.ibm.wbimonitor.admin.lifecycle.version.BMMVersionEHConfigAction"
                                                + ".executeAction", "63", this);
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp(WsLevel.FINE,
                              this.getClass().getName(),
                              "executeAction()",
                              re.toString(),
                              re);
            // The exception text is passed as the message argument, so the user sees it among the
            // messages on whichever view forwardToNextStep picks next.
            LifeCycleAdmin.addErrorMessage(getRequest(), "mon.lc.error.exception",
                                           new String[] { re.toString() });
        }
    }

    /**
     * Prepare for the next step based on the results of this Action.
     */
    protected ActionForward forwardToNextStep() {
        // The perspective is set on the form before forwarding so the target page can read the
        // title key from it. The default branch sets none, so the form keeps whatever perspective
        // it already had.
        switch (button) {
        case 4: // OK
            // Chain back to the main Version configuration page.
            configForm
                    .setPerspective("mon.lc.General.title");
            // OK leaves this page for the general version view, unlike Apply, which redisplays the
            // error-handling page.
            return forwardToView("ok");
        case 1: // Apply
            // Forward back to this page, with any success/error messages.
            configForm
                    .setPerspective("Task.BMM.VersionConfig.ErrorHandling.title");
            return forwardToView("apply");
        case 2: // Cancel
            // Forward to the cancel view.
            configForm
                    .setPerspective("Task.BMM.VersionConfig.ErrorHandling.title");
            return forwardToView("cancel");
        default:
            // Forward to this page.
            return forwardToView("config");
        }
    }

    /**
     * Update the database with the current user information.
     */
    protected void updateDatabase() {
        // updateDatabase reads the request, fills configForm and the properties, calls the MBean,
        // and adds the user messages, in that order. If any precondition fails, the MBean call is
        // skipped, but the form is still stored in the session at the end.
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "Entry");

        // Get EH properties from the config controller.
        Properties props =
                ConfigController.getProps(getRequest());

        // Set checkbox values from the request; unchecked checkboxes are absent.

        String valStr = null;

        // A browser omits an unchecked checkbox from the request, so getParameter returns null for
        // it.
        valStr =
                getRequest().getParameter("inDoubtEventsResolutionChecking");
        // Only the exact, case-sensitive value "on" counts as checked. For example,
        // inDoubtEventsResolutionChecking=on becomes "true", while an absent parameter, an empty
        // value or "ON" all become "false".
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setInDoubtEventsResolutionChecking("true");
        } else {
            configForm
                    .setInDoubtEventsResolutionChecking("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_IN_DOUBT_MSG_RESOLUTION: EH_InDoubtEventsResolutionChecking = "
                                  + configForm.getInDoubtEventsResolutionChecking());
        // The property value is read back from the form, so the form and props always hold the
        // same string for this key.
        props.setProperty("EH_InDoubtEventsResolutionChecking",
                          configForm.getInDoubtEventsResolutionChecking());

        // The same three steps repeat for seven more flags: read the parameter, set the form
        // field, copy it to props under an EH_ key. A new flag needs all three, or the page
        // display and the saved settings drift apart.
        valStr =
                getRequest().getParameter("stopOnNoCorrelationException");
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setStopOnNoCorrelationException("true");
        } else {
            configForm
                    .setStopOnNoCorrelationException("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_STOP_NO_CORREL: EH_StopOnNoCorrelationException = "
                                  + configForm.getStopOnNoCorrelationException());
        props.setProperty("EH_StopOnNoCorrelationException",
                          configForm.getStopOnNoCorrelationException());

        // The request parameter name and the property key differ only by the EH_ prefix and an
        // upper-case first letter. The trace text keeps both names together for matching.
        valStr =
                getRequest().getParameter("stopOnOneCorrelationException");
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setStopOnOneCorrelationException("true");
        } else {
            configForm
                    .setStopOnOneCorrelationException("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_STOP_ONE_CORREL: EH_StopOnOneCorrelationException = "
                                  + configForm.getStopOnOneCorrelationException());
        props.setProperty("EH_StopOnOneCorrelationException",
                          configForm.getStopOnOneCorrelationException());

        valStr =
                getRequest().getParameter("stopOnMultipleCorrelationException");
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setStopOnMultipleCorrelationException("true");
        } else {
            configForm
                    .setStopOnMultipleCorrelationException("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_STOP_MULT_CORREL: EH_StopOnMultipleCorrelationException = "
                                  + configForm.getStopOnMultipleCorrelationException());
        props.setProperty("EH_StopOnMultipleCorrelationException",
                          configForm.getStopOnMultipleCorrelationException());

        // Each flag is set to "false" whenever its box is absent. A save therefore switches off
        // any setting the user unticked, rather than leaving its earlier value in place.
        valStr =
                getRequest().getParameter("stopOnNoParentException");
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setStopOnNoParentException("true");
        } else {
            configForm
                    .setStopOnNoParentException("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_STOP_NO_PARENT: EH_StopOnNoParentException = "
                                  + configForm.getStopOnNoParentException());
        props.setProperty("EH_StopOnNoParentException",
                          configForm.getStopOnNoParentException());

        valStr =
                getRequest().getParameter("stopOnMultipleParentException");
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setStopOnMultipleParentException("true");
        } else {
            configForm
                    .setStopOnMultipleParentException("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_STOP_MULT_PARENT: EH_StopOnMultipleParentException = "
                                  + configForm.getStopOnMultipleParentException());
        props.setProperty("EH_StopOnMultipleParentException",
                          configForm.getStopOnMultipleParentException());

        valStr =
                getRequest().getParameter("stopOnNumberOutOfRangeException");
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setStopOnNumberOutOfRangeException("true");
        } else {
            configForm
                    .setStopOnNumberOutOfRangeException("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_STOP_NUMBER_OUT_OF_RANGE: EH_StopOnNumberOutOfRangeException = "
                                  + configForm.getStopOnNumberOutOfRangeException());
        props.setProperty("EH_StopOnNumberOutOfRangeException",
                          configForm.getStopOnNumberOutOfRangeException());

        // This is the last of the eight flags. After the props.setProperty below, every key set
        // here holds "true" or "false" and none is left unset.
        valStr =
                getRequest().getParameter("ignoreRuntimeExceptions");
        if (valStr != null && valStr.equals("on")) {
            configForm
                    .setIgnoreRuntimeExceptions("true");
        } else {
            configForm
                    .setIgnoreRuntimeExceptions("false");
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "KEY_VGP_IGNORE_RUNTIME: EH_IgnoreRuntimeExceptions = "
                                  + configForm.getIgnoreRuntimeExceptions());
        props.setProperty("EH_IgnoreRuntimeExceptions",
                          configForm.getIgnoreRuntimeExceptions());

        // request.getSession() with no argument creates a session if none exists, so session is
        // not null. A new session lacks modelKey and the model version, though, so the save below
        // is skipped.
        HttpServletRequest request = getRequest();
        HttpSession session = request.getSession();

        // Declare a local variable for the results bean to use when
        // applying the changes.
        LifecycleResultsBean results = null;

        // Try to get the LifecycleServices MBean.
        LifecycleServicesMBean servicesMBean = LifeCycleAdmin.getServicesMBean(request);
        // With no services MBean, nothing is persisted and no message reaches the user; only a
        // FINEST trace records it. The Apply page still redisplays the submitted values.
        if (servicesMBean != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST,
                              this.getClass().getName(),
                              "updateDatabase()",
                              "servicesMBean NOT null");
            }

            // Get the model key and the model version.
            String modelID = (String) session.getAttribute("modelKey");
            // Both values are needed to identify which model version to update, and the call below
            // receives them as is.
            Long sessionVersionNumber = LifeCycleAdmin.getModelVersion(session);

            // If either value is missing, the else branch only traces at FINEST. The user gets
            // neither an info nor an error message.
            if (modelID != null && sessionVersionNumber != null) {
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST,
                                  this.getClass().getName(),
                                  "updateDatabase()",
                                  "modelID and sessionVersionNumber NOT null");
                }

                // Get the logon user ID.
                String userID = LifeCycleAdmin.getLogonUserID(session);

                // All eight flags go to the MBean in one call, together with whatever other
                // entries ConfigController's properties already held.
                try {
                    results =
                            servicesMBean.applyVersionGeneralProperties(modelID,
                                                                        sessionVersionNumber,
                                                                        props,
                                                                        userID);
                } catch (Exception e) {
                    // Add FFDC entry with source ID.
                    FFDCFilter.processException(e,
                                                "com.ibm.wbimonitor.admin.lifecycle.version.BMMVersionEHConfigAction"
                                                        + ".updateDatabase",
                                                "176", this);
                    // A failure is reported three ways: an FFDCFilter entry, FINE and SEVERE log
                    // records, and an error message for the user. results stays null.
                    if (wslogger.isLoggable(WsLevel.FINE))
                    {
                        wslogger.logp(WsLevel.FINE,
                                      this.getClass().getName(),
                                      "updateDatabase()",
                                      "Exception: " + e.toString());
                    }

                    if (wslogger.isLoggable(WsLevel.SEVERE)) {
                        wslogger.logp(WsLevel.SEVERE,
                                      this.getClass().getName(),
                                      "updateDatabase()",
                                      "mon.lc.error.exception",
                                      new Object[]
                                      { e.toString() });
                    }

                    // Execution continues after the catch. With results null, resultCode stays 99
                    // below, so a failed call also adds the generic failure message.
                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception",
                                                   new String[] { e.toString() });
                }
                // results is null here when the MBean call threw.
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  this.getClass().getName(),
                                  "updateDatabase()",
                                  "results: " + results);

                // Check for success/failure of the version configuration
                // operation.
                long resultCode = 99;
                // 99 is the default used when there are no results. Any code other than 1 or 0,
                // including this default, falls to the failure branch.
                if (results != null) resultCode = results.getResultCode();
                // For example, a result code of 2 skips both success branches. The user sees
                // mon.lc.error.versionConfig.failed, and the trace logs "result code: 2".
                if (resultCode == 1L) {
                    // Version configuration was complete success.
                    LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.versionConfig.succeeded", null);
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger
                        .logp(WsLevel.FINEST,
                              this.getClass().getName(),
                              "updateDatabase()",
                              "Version config succeeded.");
                    }
                } else if (resultCode == 0L) {
                    // Version configuration succeeded with warnings.
                    LifeCycleAdmin
                    .addInfoMessage(request, "mon.lc.info.versionConfig.succeededWarning", null);
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger
                        .logp(WsLevel.FINEST,
                              this.getClass().getName(),
                              "updateDatabase()",
                              "Version config succeeded with warnings.");
                    }
                } else {
                    // Version configuration failed with one or more errors.
                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.versionConfig.failed", null);
                    // The error is added with no arguments. The detail for a failed result comes
                    // from the results messages that are added after this branch for every
                    // outcome, results being null when the MBean call threw.
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger
                        .logp(WsLevel.FINEST,
                              this.getClass().getName(),
                              "updateDatabase()",
                              "Version config failed, result code: " + resultCode);
                    }
                }

                // Display message(s).
                LifeCycleAdmin.addResultsMessages(request, results);
            } else {
                // The trace prints both values, so it shows which of modelID and the version
                // number was null.
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                  this.getClass().getName(),
                                  "updateDatabase()",
                                  "Error: modelID/versionNumber is null.  modelID: "
                                          + modelID
                                          + " versionNumber: "
                                          + sessionVersionNumber);

            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                              this.getClass().getName(),
                              "updateDatabase()",
                              "Error:  LifecycleServicesMBean is null.");
        }

        // Set the updated form bean in the session.
        session.setAttribute("com.ibm.wbimonitor.admin.lifecycle.version.BMMVersionConfigForm", configForm);

        // The form has already been stored in the session under its full class name on every path
        // through this method. Even when nothing was persisted, the next view shows the submitted
        // checkbox states.
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER,
                          this.getClass().getName(),
                          "updateDatabase()",
                          "Exit");

    }
}
