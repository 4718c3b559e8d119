/*
 * Struts action behind the CEI configuration panel: it reads the bound form, acts on the pressed
 * button, then picks the next view from that same button. setActionParameters caches the form in
 * configForm, which executeAction, applyCEICredentials and forwardToNextStep all dereference, so
 * it has to run before them. For Apply or OK, applyCEICredentials normalizes and checks the user
 * ID and password against the form's location and security settings, then sends them in a
 * LifecycleCEIConfigBean to the lifecycle services MBean. setResultsMessages turns the returned
 * result code into console messages stored on the request.
 */
package com.ibm.wbimonitor.admin.lifecycle.cei;

import com.ibm.wbimonitor.admin.lifecycle.BAMAdminConsoleAction;
import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.admin.lifecycle.steps.StepCEIConfigForm;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForward;
import org.apache.struts.util.MessageResources;

/**
 * This Action handles interactions from various states of the CEI Configuration
 * workflow.
 */
public class CEIConfigAction extends BAMAdminConsoleAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	// a Logger object that is to be used for ALL local debug/trace things:
	private static Logger wslogger = Logger.getLogger(CEIConfigAction.class
			.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	// local variables for use inside this action:
	private StepCEIConfigForm configForm;

	/**
	 * When true, applyCEICredentials also writes the password value itself to the FINEST trace;
	 * nothing in this class ever sets it to true.
	 */
	private static boolean DEBUG = false;

	/**
	 * Casts the generic action form to StepCEIConfigForm, so a differently typed form fails here
	 * with a ClassCastException.
	 */
	@Override
	protected void setActionParameters() {

		// set form
		this.configForm = (StepCEIConfigForm) this.getActionForm();

	}

	/**
	 * Only Apply (1) and OK (4) do any work here; every other button value just logs and falls to
	 * the end, and the actual navigation is left to forwardToNextStep.
	 */
	@Override
	protected void executeAction() {

		final String methodName = "executeAction()";
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger
					.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Entry");
		}

		try {
			// Java matches case labels whatever their order, so placing default first does not
			// stop 1, 2 or 4 from being handled by their own cases.
			switch (this.button) {
			/** No selection was made, just redisplay the page... */
			default:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							methodName, "default Exit");
				}
				break;
				/** 2. Cancel */
			case 2:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							methodName, "Cancel Exit");
				}
				break;
				/** 1. Apply CEICredentials and then Goto Exit */
			case 1:
				/** 4. Apply CEICredentials (fall thru from Apply) and then Goto OK Exit */
			case 4:
				// Case 1 has no statements and falls through to case 4, so Apply and OK share this
				// same credential update.
				applyCEICredentials();
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							methodName, "OK/Apply Exit");
				}
				break;
			}
		} catch (RuntimeException e) {
			final String CLASSNAME = "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigAction";
			final String className = CLASSNAME + ".executeAction";
			// A RuntimeException is reported through FFDC and to the user, and not rethrown, so
			// forwardToNextStep still runs and the user is sent on by the button alone.
			FFDCFilter.processException(e, className, "62", this);
			LifeCycleAdmin.addErrorMessage(getRequest(), "mon.lc.error.exception", new String[] {e.toString()});
		}

	}

	/**
	 * Runs whether or not validation or the MBean call succeeded, so Apply still goes to the
	 * "apply" view after a failed check; any errors reach the user only as messages already on the
	 * request.
	 */
	@Override
	protected ActionForward forwardToNextStep() {

		// 1 = Apply, 2 = Cancel, 4 = OK; anything else redisplays the config panel
		switch (this.button) {
		case 1:
			// Apply, Cancel and OK all reset the form's perspective to the general title before
			// leaving, while the default branch keeps the current perspective and reshows the
			// config panel.
			configForm.setPerspective("mon.lc.General.title");
			return forwardToView("apply");
		case 2:
			configForm.setPerspective("mon.lc.General.title");
			return forwardToView("cancel");
		case 4:
			configForm.setPerspective("mon.lc.General.title");
			return forwardToView("ok");
		default:
			return forwardToView("config");
		}

	}

	/**
	 * Builds the trimmed user ID and password, validates them, writes them back to the form and
	 * calls the MBean only when validation passed; every outcome is reported as request messages
	 * rather than as a return value.
	 */
	protected void applyCEICredentials() {

		final String methodName = "applyCEICredentials()";
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger
					.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Entry");
		}

		HttpServletRequest request = this.getRequest();
		HttpSession session = request.getSession();

		String tempUserID = configForm.getUserID();
		String tempPassword = configForm.getPassword();
		// Null becomes the empty string before trimming, so later checks never see null; for
		// example "  admin " becomes "admin" and a null ID becomes "".
		String userID = ((tempUserID == null) ? "" : tempUserID).trim();
		String password = ((tempPassword == null) ? "" : tempPassword).trim();

		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"EventGroupProfile: " + configForm.getEventGroupProfile());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"IsLocationLocal: " + configForm.isLocationLocal());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Host: " + configForm.getHost());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Port: " + configForm.getPort());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Cluster: " + configForm.getCurrentCluster());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Cell: " + configForm.getCurrentCell());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Node: " + configForm.getCurrentNode());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Server: " + configForm.getCurrentServer());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"IsSecurityDisabled: " + configForm.isSecurityDisabled());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"UserID: " + userID + " length: " + userID.length());
			// Only whether the password is empty and its length go to the trace, not its
			// characters.
			String idText = ((password.equals("")) ? "a null string"
					: "a not null string");
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Password: " + idText + ", length: " + password.length());
			if (DEBUG) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Password: " + password);
			}
		}

		// validate if security is enabled and userid and password are entered
		boolean isValid = true;
		// The request locale is used to look up the field label that is placed into the "required"
		// error text.
		Locale locale = request.getLocale();
		MessageResources messages = LifeCycleAdmin.getMessageResources(request);
		// A local location is always rejected: an info key is added as an error, both credentials
		// are cleared and the form is forced to security disabled, so nothing is sent to the
		// MBean.
		if (configForm.isLocationLocal()) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Location is Local, adding error message");
			}
			isValid = false;
			LifeCycleAdmin.addErrorMessage(request,
					"mon.lc.info.ceiCreditials.updateNotApplicable", null);
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger
						.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
								"setting UserID & Password to null string and Security to Disabled");
			}
			userID = "";
			password = "";
			configForm.setSecurityDisabled(true);
		} else {
			if (!configForm.isSecurityDisabled()) {
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
							"isSecurityDisabled() == false");
				}
				// The equals("") and length() == 0 tests are the same after trimming; the ID and
				// password are checked separately, so an empty pair adds two error messages.
				if (userID.equals("") || (userID.length() == 0)) {
					isValid = false;
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName, "UserID failed validation, getting field name");
					}
					String mess = messages.getMessage(locale, "mon.lc.label.userid");
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName, "UserID failed validation, adding error message");
					}
					LifeCycleAdmin.addErrorMessage(request,
							"mon.lc.error.isRequiredSecurity", new String[] { mess });
				}
				if (password.equals("") || (password.length() == 0)) {
					isValid = false;
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName, "Password failed validation, getting field name");
					}
					String mess = messages.getMessage(locale, "mon.lc.label.password");
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName,
								"Password failed validation, adding error message");
					}
					LifeCycleAdmin.addErrorMessage(request,
							"mon.lc.error.isRequiredSecurity", new String[] { mess });
				}
			} else {
				// With security disabled the input stays valid but both values are cleared, so an
				// empty ID and password are what get sent.
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger
							.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
									"isSecurityDisabled() == true, setting UserID & Password to null string");
				}
				userID = "";
				password = "";
			}
		}

		// store the trimmed (or cleared) values back on the form
		configForm.setUserID(userID);
		configForm.setPassword(password);

		if (isValid) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Validate succeeded...............");
			}

			// The bean is tied to the model key held in the HTTP session.
			LifecycleCEIConfigBean ceiConfigBean = new LifecycleCEIConfigBean(
					LifeCycleAdmin.getModelKey(session));
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"after new LifecycleCEIConfigBean");
			}

			ceiConfigBean.setPassword(password);
			ceiConfigBean.setUserID(userID);

			// setup the connection to the LifecycleServices Managed Bean
			LifecycleServicesMBean lifecycleServices = LifeCycleAdmin
					.getServicesMBean(request);
			// When no MBean is available nothing is sent and no message is added for the user; the
			// only trace is a FINEST log entry.
			if (lifecycleServices != null) {
				String logonUserID = LifeCycleAdmin.getLogonUserID(session);
				try {
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName, "calling applyCEICredentials");
					}
					// The results bean returned by the MBean is passed straight on to
					// setResultsMessages, which adds the overall outcome message and then the
					// detail messages.
					setResultsMessages(lifecycleServices.applyCEICredentials(ceiConfigBean,
							logonUserID));
				} catch (Exception e) {
					final String CLASSNAME = "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigAction";
					final String className = CLASSNAME + ".applyCEICredentials";
					// Any exception from the MBean call is reported through FFDC and shown as a
					// generic error message; it is not rethrown, so executeAction and
					// forwardToNextStep carry on normally.
					FFDCFilter.processException(e, className, "894");
					if (wslogger.isLoggable(WsLevel.FINE)) {
						wslogger.logp(WsLevel.FINE, this.getClass().getName(), methodName,
								"Exception: " + e.toString());
					}
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName, "mon.lc.error.exception", e);
					}
					LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.exception",
							new String[] { e.toString() });
				}
			} else {
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
							"Error: LifecycleServicesMBean is null");
				}
			}
			
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Validate failed");
			}
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Exit");
		}
	}

	/**
	 * setResultsMessages() - Processes the results from executing a workflow
	 * mbean operation, and displays the appropriate success/failure information to
	 * the administration console user.
	 * 		  
	 * @param results - The LifecycleResultsBean object representing the results from
	 * the requested model operation
	 */
	protected void setResultsMessages(LifecycleResultsBean results) {
		final String methodName = "setResultsMessages()";
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger
					.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Entry");
		}
		// 99 = no results available (UNKNOWN)
		long resultCode = 99L;
		if (results != null) {
			resultCode = results.getResultCode(); // -1 = FAILURE, 0 = WARNING, 1 =
			// SUCCESS
		}
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			if (resultCode == 1L) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Result code: " + resultCode + " = SUCCESS");
			} else if (resultCode == 0L) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Result code: " + resultCode + " = WARNING");
			} else if (resultCode == -1L) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Result code: " + resultCode + " = FAILURE");
			} else {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Result code: " + resultCode + " = UNKNOWN");
			}
		}
		//add the overall success or failure message at beginning of list
		if (resultCode == 1L) { // successful result.
			LifeCycleAdmin.addInfoMessage(this.getRequest(),
					"mon.lc.info.ceiCreditials.succeeded", null);
		} else if (resultCode == 0L) { // warning result
			LifeCycleAdmin.addInfoMessage(this.getRequest(),
					"mon.lc.info.ceiCreditials.succeededWarning", null);
		} else {
			LifeCycleAdmin.addErrorMessage(this.getRequest(),
					"mon.lc.error.ceiCredentials.failed", null);
		}
		// The detail messages from the results bean are added after the overall message, so they
		// appear below it in the list.
		LifeCycleAdmin.addResultsMessages(this.getRequest(), results);
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger
					.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Exit");
		}
    }
}
