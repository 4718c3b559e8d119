/*
 * Struts controller for the console page that shows a model version, built on
 * BAMAdminConsoleAction's step methods. Here it keeps the form as a VersionViewDetailForm and only
 * traces in executeAction. forwardToNextStep picks the "cancel" forward when the inherited button
 * value is 2, and "default" for any other value.
 */
package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.wbimonitor.admin.lifecycle.BAMAdminConsoleAction;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

/**
 * 
 * VersionViewAction controller class for display BPI model as xml.
 * 
 */

public class VersionViewAction extends BAMAdminConsoleAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	private VersionViewDetailForm configForm;

	private static Logger wslogger = Logger.getLogger(VersionViewAction.class
			.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * set the action parameters used in execution.
	 */
	protected void setActionParameters() {

		// The cast throws ClassCastException if the mapping supplies any other form type.
		configForm = (VersionViewDetailForm) getActionForm();
	}

	/**
	 * implement the logic required for each action button used in the JSP.
	 */
	protected void executeAction() {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"executeAction()", "Entry");
		}

		// Both branches only write a FINER trace, so the forward chosen below is the button's only
		// effect.
		switch (button) {

			case 2:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							"executeAction()", "cancel Exit");
				}

				break;

			default:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							"executeAction()", "default Exit");
				}

				break;
		}

	}

	protected ActionForward forwardToNextStep() {

		switch (button) {

			case 2:
				return forwardToView("cancel");

			default:
				return forwardToView("default");

		}

	}
}
