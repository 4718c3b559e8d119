/*
 * Base Struts action for admin console pages: execute stores the mapping, form, request and
 * response in instance fields, classifies the pressed button, then calls the setActionParameters,
 * executeAction and forwardToNextStep hooks in that order. Subclasses override the hooks and reach
 * the stored request and form through the getters. An exception from the hooks is recorded with
 * FFDC, logged, added to the request as an error message, and the page still forwards to the next
 * step. execute is synchronized because these per-request values live in fields of the action
 * instance, so two concurrent calls would otherwise overwrite each other's request.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public abstract class BAMAdminConsoleAction extends GenericAction {

    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

    /**
     * Bound to the console resource bundle, so keyed messages such as the SEVERE one logged on
     * failure are looked up in it when formatted.
     */
    private static Logger wslogger = Logger.getLogger(BAMAdminConsoleAction.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

    private ActionMapping fActionMapping;

    private ActionForm fActionForm;

    private HttpServletRequest fRequest;

    private HttpServletResponse fResponse;

    protected static final int APPLY_BUTTON = 1;

    protected static final int CANCEL_BUTTON = 2;

    protected static final int RESET_BUTTON = 3;

    protected static final int OK_BUTTON = 4;

    protected static final int UNKNOWN_BUTTON = 0;

    /**
     * Reset by setButton at the start of each execute call, so hooks see the classification of the
     * current request only.
     */
    protected int button = UNKNOWN_BUTTON;

    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (wslogger.isLoggable(Level.FINER)) {
            wslogger.logp(Level.FINER, this.getClass().getName(),
                          "execute()", "Entry");
        }
        fActionMapping = mapping;
        fActionForm = form;
        fRequest = request;
        fResponse = response;

        ActionForward forward = null;

        // Classified before the hooks run so that setActionParameters and executeAction can branch
        // on the button field.
        setButton(request);

        // Only parameter and attribute names are dumped, never their values.
        if (wslogger.isLoggable(Level.FINEST)) {
            String paramName = null;
            Enumeration pNames = request.getParameterNames();
            while (pNames.hasMoreElements()) {
                wslogger.logp(Level.FINEST, this.getClass().getName(),
                              "execute()", "parameter name: " + pNames.nextElement().toString());
            }
            Enumeration aNames = request.getAttributeNames();
            while (aNames.hasMoreElements()) {
                wslogger.logp(Level.FINEST, this.getClass().getName(),
                              "execute()", "attribute name: " + aNames.nextElement().toString());
            }
        }
        // execute the action against the admin console
        try {
            setActionParameters();
            executeAction();

            forward = forwardToNextStep();

        } catch (Exception e) {
            // The string "113" is the FFDC probe id reported with this exception.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.server.schemagen.BAMAdminConsoleAction.execute", "113", this);
            if (wslogger.isLoggable(Level.FINE)) {
                wslogger.logp(Level.FINE, this.getClass().getName(),
                              "execute()", e.toString(), e);
            }

            if (wslogger.isLoggable(Level.SEVERE)) {
                wslogger.logp(Level.SEVERE, this.getClass().getName(),
                              "execute()", "monitor.sg.error.exception", e);
            }

            // getRequest returns the request stored at the start of this call, so the message is
            // shown on the page this call forwards to.
            SchemaGenAdmin.addErrorMessage(getRequest(), "monitor.sg.error.exception",
                                            new String[] {e.getLocalizedMessage()});

            // The same hook is called again after a failure; if the override of forwardToNextStep
            // itself threw, it may throw again and the exception leaves execute.
            forward = forwardToNextStep();

        }

        if (wslogger.isLoggable(Level.FINER)) {
            wslogger.logp(Level.FINER, this.getClass().getName(),
                          "execute()", "Exit");
        }
        return forward;
    }

    /**
     * Determine which form button was pressed inorder to execute the correct
     * code path.
     *
     * @param request -
     *            http servlet request
     */
    protected void setButton(HttpServletRequest request) {
        // Checks run in order, so apply wins: a request carrying both apply and the Struts cancel
        // parameter yields APPLY_BUTTON. The save parameter maps to OK_BUTTON, and RESET_BUTTON is
        // never assigned here.
        if (request.getParameter("apply") != null)
            button = APPLY_BUTTON;
        else if (request.getParameter("save") != null)
            button = OK_BUTTON;
        else if (request.getParameter(org.apache.struts.taglib.html.Constants.CANCEL_PROPERTY) != null)
            button = CANCEL_BUTTON;
        else
            button = UNKNOWN_BUTTON;
    }

    /**
     * Default does nothing; runs before executeAction so a subclass can read request values into
     * fields first.
     */
    protected void setActionParameters() {

    }

    /**
     * Default does nothing; subclasses put the page's work here.
     */
    protected void executeAction() {

    }


    /**
     * This method is used to forward to the next step in your 'wizard' stream.
     * By default it forwards to 'console.content.main' as defined in the
     * struts-config file. Override based on business logic.
     *
     * @return ActionForward
     */
    protected ActionForward forwardToNextStep() {
        // Called on both the success and the error path, so an override should not depend on
        // executeAction having completed.
        return fActionMapping.findForward("console.content.main");
    }

    /**
     * This method can be used to forward to a different view based on the view
     * argument.
     *
     * @param view -
     *            string name of forward as defined in the struts-config file.
     */
    protected ActionForward forwardToView(String view) {
        // The view name must match a forward defined in the struts-config file.
        return fActionMapping.findForward(view);
    }

    public ActionForm getActionForm() {
        return fActionForm;
    }

    public HttpServletRequest getRequest() {
        return fRequest;
    }

    public HttpServletResponse getResponse() {
        return fResponse;
    }

    /**
     * This method examines the request data and retrieves some kind of trigger
     * for the processing.
     *
     * @return The form's action.
     */
    public String getFormAction() {
        HttpServletRequest httpServletRequest = request;
        // Edit is returned when none of the trigger parameters is present.
        String action = "Edit";

        // Precedence is delete, then apply or save, then perspective, then a free-form action
        // value; for example, a request with button.delete and action=Foo returns Delete.
        if (httpServletRequest.getParameter("button.delete") != null)
        {
            action = "Delete";
        }
        else if ((httpServletRequest.getParameter("apply") != null)
               || (httpServletRequest.getParameter("save") != null)
                 ) {
            action = "Apply"; // Post action.
        }
        else if (httpServletRequest.getParameter("perspective") != null) {
            action = "TabSelected";
        }
        else if (httpServletRequest.getParameter("action") != null) {
            action = httpServletRequest.getParameter("action");
        }

        return action;
    }
}
