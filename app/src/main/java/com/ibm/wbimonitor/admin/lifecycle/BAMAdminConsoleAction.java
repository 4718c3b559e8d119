package com.ibm.wbimonitor.admin.lifecycle;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Enumeration;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is used as the base class from which all other BAM Admin console
 * classes extend.
 */
public abstract class BAMAdminConsoleAction extends GenericAction {

    public static final String COPYRIGHT =
        "(C) Copyright Acme Software 2004, 2006.";

    /**
     * Trace messages come from the console resource bundle; every call below is guarded by
     * isLoggable so no strings are built when tracing is off.
     */
    private static Logger wslogger =
        Logger.getLogger(
            BAMAdminConsoleAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    // mapping for struts
    private ActionMapping fActionMapping;

    // Input form
    private ActionForm fActionForm;

    // HTTP inputs
    private HttpServletRequest fRequest;

    private HttpServletResponse fResponse;

    // Identifies the button clicked, if any
    protected static final int APPLY_BUTTON = 1;

    protected static final int CANCEL_BUTTON = 2;

    protected static final int RESET_BUTTON = 3;

    protected static final int OK_BUTTON = 4;

    protected static final int UNKNOWN_BUTTON = 0;

    protected int button = UNKNOWN_BUTTON;

    /**
     * Determines the correct action to be used by the page based on the button
     * clicked.
     * 
     * @return action
     */
    public String getFormAction() {
        String sign = "getFormAction";
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), sign, "Entry");
        }
        // Precedence is delete, then apply or save, then perspective, then a free "action"
        // parameter; "Edit" is returned when none of them is present.
        String action = "Edit";
        if (request.getParameter("button.delete") != null) {
            action = "Delete";
        } else if ((request.getParameter("apply") != null)
            || (request.getParameter("save") != null)) {
            action = "Apply";
        } else if (request.getParameter("perspective") != null) {
            action = "TabSelected";
        } else if (request.getParameter("action") != null) {
            // The raw "action" value is passed through unchanged, so any string the page sends
            // becomes the form action.
            action = request.getParameter("action");
        }
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), sign,
                "Form action: " + action);
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), sign, "Exit");
        }
        return action;
    }

    /**
     * This is the method that gets initiated from the Struts interface. It
     * receives input from the HTTP request and encapsulated that information
     * into structure variable for use by other methods by this object.
     * 
     * @param mapping mapping to be used during struts proccessing
     * @param form interface to collect and transport all data
     *          between the pages
     * @param request the HTTP request
     * @param response the HTTP response
     * 
     * @return the location to forward the response to
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
                                                              throws Exception {
        String sign = "execute()";
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), sign, "Entry");
        }
        // The mapping, form and HTTP objects are stored before the hooks run so that subclasses
        // can reach them through the getters and forwardToNextStep.
        this.fActionMapping = mapping;
        this.fActionForm = form;
        this.fRequest = request;
        this.fResponse = response;
        Enumeration names = null;
        setButton(request);
        // Parameter names and values are listed only at FINEST.
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            names = request.getParameterNames();
            while (names.hasMoreElements()) {
                String s = (String) names.nextElement();
                // password values are masked in the trace
                if ((s.indexOf("password") == -1)
                    && (s.indexOf("Password") == -1)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        sign, "parameter name: " + s + " = "
                            + request.getParameter(s));
                } else {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        sign, "parameter name: " + s + " = *******");
                }
            }
        }
        ActionForward ret = null;
        try {
            // The order is fixed: parameters are read, then the business work runs, then the next
            // page is chosen.
            setActionParameters();
            executeAction();
            ret = forwardToNextStep();
        } catch (Exception e) {
            FFDCFilter.processException(e, BAMAdminConsoleAction.class.getName()
                + ".execute", "167", this);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(), sign,
                    e.toString(), e);
            }
            ret = forwardToNextStep();
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), sign, "Exit");
        }
        return ret;
    }

    /**
     * Identifies which button was clicked, if any.
     */
    protected void setButton(HttpServletRequest request) {
        // Apply is tested before save, so a request that carries both counts as APPLY_BUTTON.
        // RESET_BUTTON is never set here.
        if (request.getParameter("apply") != null) {
            button = APPLY_BUTTON;
        } else if (request.getParameter("save") != null) {
            button = OK_BUTTON;
        } else if (request.getParameter("org.apache.struts.taglib.html.CANCEL") != null) {
            button = CANCEL_BUTTON;
        } else {
            // The field is reassigned on every execute call, so the previous request's value does
            // not persist.
            button = UNKNOWN_BUTTON;
        }
    }

    /**
     * Hook for subclasses to read their parameters from the request; does
     * nothing by default.
     */
    protected void setActionParameters() {
    }

    /**
     * This method calls the business methods needed to process the request.
     */
    protected void executeAction() {
    }

    /**
     * Default implementation to be overridden. Sends the user to the main
     * console content page.
     * 
     * @return the page to forward to
     */
    protected ActionForward forwardToNextStep() {
        // Struts returns null when the mapping defines no forward with this name.
        return fActionMapping.findForward("console.content.main");
    }

    /**
     * This method can be used to forward the user to a specific perspective.
     * 
     * @return the page to forward to
     */
    protected ActionForward forwardToView(String name) {
        // The name must match a forward defined in the mapping, or null is returned.
        return fActionMapping.findForward(name);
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

}
