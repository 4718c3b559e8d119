/*
 * Struts admin action for the IVR configuration page that picks the next view from the pressed
 * button code, setting the form's perspective title on apply, cancel and ok.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class IVRConfigAction extends BAMAdminConsoleAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2008.";

	private static Logger wslogger = Logger.getLogger(IVRConfigAction.class.getName(),
    "com.ibm.ws.console.core.resources.ConsoleAppResources");

	private ConfigForm configForm;

	@Override
	protected void setActionParameters() {
		// The cast assumes the bound form is a ConfigForm; forwardToNextStep dereferences
		// configForm, so it must be set before that call.
		configForm = (ConfigForm) this.getActionForm();
	}

	@Override
	protected void executeAction() {
	}


	/*
	 * Choose the next view from the button that was pressed.
	 */
	@Override
	protected ActionForward forwardToNextStep(){

		ActionForward af = null;
		// Codes 1, 2 and 4 map to apply, cancel and ok; any other code, 3 included, shows the
		// config view and leaves the perspective unchanged.
		switch(button){
		case 1:
			configForm.setPerspective("Task.ActionManagerIVRConfig.title");
			af = forwardToView("apply");
			break;
		case 2:
			configForm.setPerspective("Task.ActionManagerIVRConfig.title");
			af = forwardToView("cancel");
			break;
		case 4:
			configForm.setPerspective("Task.ActionManagerIVRConfig.title");
			af = forwardToView("ok");
			break;
		default:
			af = forwardToView("config");
			break;
		}

		return af;

	}

}
