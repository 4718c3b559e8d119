/*
 * Base class for Struts admin console actions. Its synchronized execute stores the mapping, form,
 * request and response in instance fields and records which submit button was pressed. It then
 * calls the hooks setActionParameters, executeAction and forwardToNextStep in that order.
 * Subclasses override those hooks and read the stored request state through the getters. An
 * exception from any hook is reported, added to the request as an error message, and the page
 * still moves on through forwardToNextStep.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.action.GenericAction;

import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Superclass of BAM Admin actions.
 * 
 */
public abstract class BAMAdminConsoleAction extends GenericAction {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";

	private static Logger wslogger = Logger.getLogger(BAMAdminConsoleAction.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * These four fields are overwritten at the start of every execute call and keep the last
	 * request's objects until the next call. Synchronizing execute keeps one call from replacing
	 * them while another call on the same instance is still using them.
	 */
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
	 * Holds the button of the most recent request. setButton fills it before any hook runs, so
	 * executeAction can branch on it.
	 */
	protected int button = UNKNOWN_BUTTON;

    public synchronized ActionForward execute(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response)
	    throws Exception {
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Entry");

	    ActionForward forward = null;
		fActionMapping = mapping;
		fActionForm = form;
		fRequest = request;
		fResponse = response;
		// The button must be known before the hooks run, because they may depend on it.
		setButton(request);
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			Enumeration list = request.getParameterNames();
			String ret = null;
			String parm = null;
			while (list.hasMoreElements()) {
				parm = (String) list.nextElement();
				// The masking check is case-sensitive and matches substrings. For example,
				// "ldapPassword" contains "Password" and is logged as asterisks, while "PASSWORD"
				// would be logged in full.
				if (parm.indexOf("password") == -1 && parm.indexOf("Password") == -1) {
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "execute()", "parameter name: " + parm + " = " + request.getParameter(parm));
				} else {
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "execute()", "parameter name: " + parm + " = " + "*******");
				}
			}
			list = request.getAttributeNames();
			while (list.hasMoreElements()) {
				parm = (String) list.nextElement();
				if (parm.indexOf("password") == -1 && parm.indexOf("Password") == -1) {
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "execute()", "attribute name: " + parm + " = " + request.getAttribute(parm));
				} else {
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "execute()", "attribute name: " + parm + " = " + "*******");
				}
			}
		}
		// Order matters: parameters are read before the action runs, and the forward is chosen
		// last so it can depend on the action's outcome.
		try {
			setActionParameters();
			executeAction();
			forward = forwardToNextStep();
		} catch (Exception e) {
            com.ibm.ws.ffdc.FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.admin.BAMAdminConsoleAction.execute" ,"107",this);
	    if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "execute()", e.toString(), e);

	    if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(Level.SEVERE, getClass().getName(), "execute()", "monitor.am.error.exception", e);
	    ActionManagerAdmin.addErrorMessage(
		getRequest(), "monitor.am.error.exception", new String[] {e.getLocalizedMessage()} );
	    // The error message was added to the request just above, so the normal next page can show
	    // it. If forwardToNextStep throws here, the exception leaves execute.
	    forward = forwardToNextStep();
		} 
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Exit");
		return forward;
	}
	
	/**
	 * Determines which button was pressed from the request parameters.
	 *
	 * @param request the current request
	 */
	protected void setButton(HttpServletRequest request) {
		// Checks run in a fixed order, so "apply" wins if several buttons appear together. For
		// example, apply plus save gives APPLY_BUTTON. "save" maps to OK_BUTTON, and RESET_BUTTON
		// is never chosen here.
		if (request.getParameter("apply") != null) {
			button = APPLY_BUTTON;
		} else if (request.getParameter("save") != null) {
			button = OK_BUTTON;
		} else if (request.getParameter("org.apache.struts.taglib.html.CANCEL") != null) {
			button = CANCEL_BUTTON;
		} else {
			button = UNKNOWN_BUTTON;
		}
	}
	
	/**
	 * Default hooks do nothing. Subclasses override them to read the form and do their work.
	 */
	protected void setActionParameters() {
	}
	
	protected void executeAction() {
	}

    /**
     * The default next step is the "console.content.main" forward. Subclasses override this to go
     * elsewhere, often through forwardToView.
     */
    protected ActionForward forwardToNextStep() {
		return fActionMapping.findForward("console.content.main");
    }

    protected ActionForward forwardToView(String viewName) {
		return fActionMapping.findForward(viewName);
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
