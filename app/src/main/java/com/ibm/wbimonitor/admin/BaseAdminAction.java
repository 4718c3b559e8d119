package com.ibm.wbimonitor.admin;

import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.ffdc.FFDCFilter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Base class for console actions.
 *
 * Redirects action processing to the execute() method.
 */
public abstract class BaseAdminAction extends com.ibm.ws.console.core.action.GenericAction {
    
    public static final String COPYRIGHT =
        "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. " +
        "All rights reserved.  US Government Users Restricted Rights - Use, " +
        "duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Example Vendor.";

    /**
     * These are set at the start of each execute() call and read by the hooks and getters. Before
     * the first call they are all null, so forwardToNextStep() or forwardToView() would throw
     * NullPointerException.
     */
    private ActionMapping fActionMapping;
    private ActionForm fActionForm;
    private HttpServletRequest fRequest;
    private HttpServletResponse fResponse;

    /**
     * Stores the request context, then sets the action parameters, executes
     * the action and forwards to the next step.
     *  
     * @param fActionMapping Struts class used to map the action back to the
     *            config file.
     * @param fActionForm Struts class that will be passed to the view jsp for
     *            rendering.
     * @param fRequest The fRequest information.
     * @param fResponse The fResponse information.
     * 
     * @return ActionForward Struts class handling the forwarding to the next
     *         step, or null if the action failed.
     */
    public synchronized ActionForward execute(ActionMapping fActionMapping, ActionForm fActionForm, HttpServletRequest fRequest,
            HttpServletResponse fResponse) throws Exception {
        
        ActionForward forward = null;
        this.fActionMapping = fActionMapping;
        this.fActionForm = fActionForm;
        this.fRequest = fRequest;
        this.fResponse = fResponse;


        // perform initial contextual setup so we don't do it on all those
        // subclasses
        initActionContext(fActionMapping, fActionForm, fRequest, fResponse);

        // initActionContext runs before this try block, so an exception from it goes to the caller
        // instead of through handleActionException().
        try {
            // Parameters are set before the action runs, and the forward is resolved last. If any
            // step throws, forward stays null and execute() returns null.
            setActionParameters();
            executeAction();
            forward = forwardToNextStep();
        } catch (Exception e) {
            // Records the failure for first-failure data capture under this method name with probe
            // id "90" before the subclass handling runs. The exception is not rethrown.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.BaseAdminAction.execute", "90", this);

            handleActionException(e);
        }
        return forward;
    }

    /**
     * Called before executeAction() is called. Subclass which does not need
     * to set any parameters can either not override this method or override
     * it with an empty body.
     */
    protected void setActionParameters() {}

    /**
     * Called to perform the action.
     */
    protected void executeAction() {}

    /**
     * Called to forward the client to the next step.
     * This method can be overriden to forward the client to some other view.
     * 
     * @return ActionForward
     */
    protected ActionForward forwardToNextStep() {
        // This is the destination when a subclass does not override the method. The name must
        // exist in the Struts mapping, otherwise findForward returns null.
        return fActionMapping.findForward("console.content.main");
    }


    /**
     * Forward the request to the view specified by the named step.
     * Call this method to select the flow destination from inside a subclass
     * of this action class.
     * 
     * @param forwardName the forward name to be used 
     * @return ActionForward object corresponding to the given name step
     */
    protected ActionForward forwardToView(String forwardName) {
        return fActionMapping.findForward(forwardName);
    }

    /**
     * Handles any exception thrown while executing the action.
     * By default the stack trace is printed.
     */
    protected void handleActionException(Exception e) {
        // Subclasses override this to report the failure. The default only prints the trace, and
        // execute() still returns null.
        e.printStackTrace();
    }

    /**
     * @return org.apache.struts.action.ActionForm representing the fActionForm
     *         object.
     */
    public ActionForm getActionForm() {
        return fActionForm;
    }

    /**
     * @return javax.servlet.http.HttpServletRequest return the fRequest
     *         reference upon request.
     */
    public HttpServletRequest getRequest() {
        return fRequest;
    }

    /**
     * @return javax.servlet.http.HttpServletResponse return the fResponse
     *         reference upon request.
     */
    public HttpServletResponse getResponse() {
        return fResponse;
    }
}
