/*
 * Saves the version configuration edited in the admin console. It reads the on-time situation
 * interval and batch event size from BMMVersionConfigForm and applies them through the lifecycle
 * services MBean to the model and version held in the HTTP session. The outcome is reported as
 * info or error messages on the request. setActionParameters must run before executeAction or
 * forwardToNextStep, because both use the configForm field it sets. The button value picks both
 * whether updateDatabase runs and which view comes next.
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

public class BMMVersionConfigAction extends BAMAdminConsoleAction {

	/**
	 * The logger is bound to the console resource bundle, so the SEVERE entry in updateDatabase
	 * passes a message key plus a parameter rather than literal text.
	 */
	private static final Logger	wslogger	= Logger.getLogger (
												BMMVersionConfigAction.class
												.getName(),
												"com.ibm.ws.console.core.resources.ConsoleAppResources"
											);

	/**
		Attributes used by the form.
	*/
	private BMMVersionConfigForm	configForm;


	/*
		Class constructor.
	*/
	public BMMVersionConfigAction() {
		super();
	}


	/*
		Takes the form bound to this action.
	*/
	protected void setActionParameters() {
		// Throws ClassCastException if the form bound to this action is of any other type.
		configForm = (BMMVersionConfigForm) getActionForm();
	}



	protected void executeAction() {
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Entry");
		try {
			// Buttons 1 and 4 both save; button 2 and any other value change nothing and only log.
			switch (button) {
				case 1:
				case 4:
					this.updateDatabase();

					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "OK/Apply Exit");
					break;

				case 2:
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Cancel Exit");
					break;

				default:
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "default Exit");
					break;
			}
		}
		catch (RuntimeException e) {
			// Only runtime exceptions are caught here. They are reported to FFDC and turned into a
			// request error message, so the next view still renders and shows the error.
			FFDCFilter.processException (
				e,
				"com.ibm.wbimonitor.admin.lifecycle.version.BMMVersionConfigAction.executeAction",
				"62",
				this
			);
			LifeCycleAdmin.addErrorMessage(getRequest(), "mon.lc.error.exception", new String[] {e.toString()});
		}
	}



	/*
		Navigates and forwards to the next step depending on the button pressed.
	*/
	protected ActionForward forwardToNextStep() {

		ActionForward forward = null;

		// Buttons 4, 2 and 1 reset the perspective to the general title and go to the ok, cancel
		// and apply views. Any other value goes to config and leaves the perspective as it was.
		switch (button) {
			case 4:
				configForm.setPerspective("mon.lc.General.title");
				forward = forwardToView("ok");
				break;
			case 2:
				configForm.setPerspective("mon.lc.General.title");
				forward = forwardToView("cancel");
				break;
			case 1:
				configForm.setPerspective("mon.lc.General.title");
				forward = forwardToView("apply");
				break;
			default: forward = forwardToView("config");
		}

		return (forward);
	}


	protected void updateDatabase() {

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "updateDatabase()", "Entry");

		LifecycleResultsBean	results				= null;
		LifecycleServicesMBean	servicesMBean		= LifeCycleAdmin.getServicesMBean(this.request);
		Properties				props;
		String					logonUserID			= null;
		String					modelID				= null;
		Long					sessionVersionNumber= null;

		HttpServletRequest		request;
		HttpSession				session;

		if (servicesMBean != null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "servicesMBean NOT null");

			request = getRequest();
			session = request.getSession();
			modelID = (String)session.getAttribute("modelKey");
			sessionVersionNumber = LifeCycleAdmin.getModelVersion(session);

			// If either value is missing, nothing is applied and the user gets no message; only a
			// FINEST log entry is written.
			if ((modelID != null) && (sessionVersionNumber != null)) {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "modelID and sessionVersionNumber NOT null");

				// Only these two keys are overwritten; every other entry in the returned
				// properties is passed to the MBean as it came back.
				props = ConfigController.getProps(request);
				props.setProperty("MON_OnTimeSituationInterval", configForm.getOnTimeSituationInterval());
				props.setProperty("MON_BatchEventSize", configForm.getBatchEventSize());
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "setting properties: " + props.toString());

				logonUserID		= LifeCycleAdmin.getLogonUserID(session);

				// A failure here does not stop the method: results stays null and the code below
				// still runs.
				try {
					results = servicesMBean.applyVersionGeneralProperties (
								modelID,
								sessionVersionNumber,
								props,
								logonUserID
							);
				}
				catch (Exception e) {
					FFDCFilter.processException (
							e,
							"com.ibm.wbimonitor.admin.lifecycle.version.BMMVersionConfigAction.updateDatabase",
							"105",
							this
					);
					if (wslogger.isLoggable(WsLevel.FINE)) {
						wslogger.logp (
							WsLevel.FINE,
							getClass().getName(),
							"updateDatabase()",
							"Exception: " + e.toString()
						);
					}
					if (wslogger.isLoggable(WsLevel.SEVERE)) {
						wslogger.logp(
							WsLevel.SEVERE,
							getClass().getName(),
							"updateDatabase()",
							"mon.lc.error.exception",
							new Object[] {e.toString()}
						);
					}
					LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception", new String[] {e.toString()});
				}

				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "results: " + results);

				/*
					Make a check here to let user know results of general configuration save.
				*/
				long resultCode=99;
				if (results != null) {
					resultCode = results.getResultCode();
				}

				if (resultCode == 1) { //success
					LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.versionConfig.succeeded", null);
					if (wslogger.isLoggable(WsLevel.FINEST))
						wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "Version config succeeded.");
				}else if (resultCode == 0 ){ //success w/warnings
					LifeCycleAdmin.addInfoMessage(request, "mon.lc.info.versionConfig.succeededWarning", null);
					if (wslogger.isLoggable(WsLevel.FINEST))
						wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "Version config succeeded with warnings.");
				}else {//failure
					LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.versionConfig.failed", null);
					if (wslogger.isLoggable(WsLevel.FINEST))
						wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "Version config failed, result code: " + resultCode);
				}

				//if the results bean has messages, add them to request
				LifeCycleAdmin.addResultsMessages(request, results);
			}
			else {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "Error: modelID/versionNumber is null.  modelID: " + modelID + " versionNumber: " + sessionVersionNumber);
			}
		}
		else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateDatabase()", "Error:  LifecycleServicesMBean is null.");
		}
		// This runs on every path, including when nothing was saved, so the form with its entered
		// values is kept in the session under its class name. It uses the inherited session field,
		// not the local one.
		this.session.setAttribute("com.ibm.wbimonitor.admin.lifecycle.version.BMMVersionConfigForm", this.configForm);

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "updateDatabase()", "Exit");
	}
}
