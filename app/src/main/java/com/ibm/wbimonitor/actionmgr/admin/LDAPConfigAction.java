/*
 * Saves LDAP lookup settings entered on a console form into the action manager catalog and picks
 * the next view from the button that was pressed. setActionParameters caches the request's form as
 * a ConfigForm, which executeAction and forwardToNextStep both read, so it has to run before them.
 * For buttons 1 and 4, executeAction gathers the field mappings, URL, user name and password into
 * a Properties object and writes it in one call. Catalog and runtime failures are logged, reported
 * to FFDC and turned into a user-visible error instead of being thrown.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class LDAPConfigAction extends BAMAdminConsoleAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	private static Logger wslogger = Logger
			.getLogger(
					LDAPConfigAction.class.getName(),
					"com.ibm.ws.console.core.resources.ConsoleAppResources");

	private ConfigForm configForm;

	protected void setActionParameters() {
		configForm = (ConfigForm) getActionForm();
	}

	protected void executeAction() {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"executeAction()", "Entry");
		}

		Properties ldapsettings = new Properties();
		String password = "";

		try {
			// Cases 1 and 4 share the save path; case 2 and any other value only log, so nothing
			// is written.
			switch (button) {

			case 1: // apply
			case 4: // ok

				// Set Properties

				ldapsettings.setProperty("ActionManager.Ldap.UID.Field",
						configForm.getLdapAlertField());
				// Properties rejects null values, so a null from any form getter in these
				// setProperty calls throws NullPointerException, which lands in the
				// RuntimeException handler with nothing saved.
				ldapsettings.setProperty("ActionManager.Ldap.CellEmail.Field",
						configForm.getLdapCellPhoneField());
				ldapsettings.setProperty("ActionManager.Ldap.Email.Field",
						configForm.getLdapEmailField());
				ldapsettings.setProperty("ActionManager.Ldap.PagerEmail.Field",
						configForm.getLdapPagerField());

				// Encrypt Password
				password = configForm.getLdapPassword();
				// The password is trimmed first; null or all-blank input stores an empty string,
				// and anything else is stored only in encrypted form. Example: "  abc " is stored
				// as the encryption of "abc".
				if (password != null) {
					password = password.trim();
					if (!(password.equals(""))) {
						if (wslogger.isLoggable(WsLevel.FINEST)) {
							wslogger.logp(WsLevel.FINEST, this.getClass()
									.getName(), "executeAction()",
									"Decrypting password");
						}
						ldapsettings.setProperty(
								"ActionManager.Ldap.Password", Crypto
										.encryptPBE(password));
						if (wslogger.isLoggable(WsLevel.FINEST)) {
							wslogger.logp(WsLevel.FINEST, this.getClass()
									.getName(), "executeAction()",
									"Set decrypted password on form");
						}
					} else {
						ldapsettings.setProperty(
								"ActionManager.Ldap.Password", "");
					}
				} else {
					ldapsettings.setProperty("ActionManager.Ldap.Password", "");
				}

				ldapsettings.setProperty("ActionManager.Ldap.URL", configForm
						.getLdapURL());
				ldapsettings.setProperty("ActionManager.Ldap.UserName",
						configForm.getLdapUserID());
				
				try {
					// All settings reach the catalog in a single setProperties call, made only
					// after every value has been built.
					AdminUtils.getCatalog().setProperties(ldapsettings);
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass()
								.getName(), "executeAction()",
								"Properties set to Catalog.");
					}
				} catch (CatalogException ce) {
					// A catalog failure is reported and logged, then execution falls through to
					// the normal exit log; the caller sees no exception, only the error message
					// added to the request.
					FFDCFilter
							.processException(
									ce,
									"com.ibm.wbimonitor.actionmgr.admin.LDAPConfigAction.executeAction",
									"68", this);

					if (wslogger.isLoggable(WsLevel.FINE)) {
						wslogger.logp(WsLevel.FINE, this.getClass().getName(),
								"executeAction()", ce.toString(), ce);
					}

					if (wslogger.isLoggable(WsLevel.SEVERE)) {
						wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
								"executeAction()",
								"monitor.am.error.catalogException", ce);
					}

					ActionManagerAdmin.addErrorMessage(this
							.getRequest(),
							"monitor.am.error.catalogException",
							new String[] { ce.getLocalizedMessage() });
				}
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							"executeAction()", "OK/Apply Exit");
				}
				break;
			case 2: // cancel
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							"executeAction()", "Cancel Exit");
				}
				break;
			default:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(),
							"executeAction()", "Default Exit");
				}
				break;
			}
		} catch (RuntimeException rt) {
			// Any runtime failure, including a null form field, is handled the same way under the
			// runtimeException message key.
			FFDCFilter
					.processException(
							rt,
							"com.ibm.wbimonitor.actionmgr.admin.LDAPConfigAction.executeAction",
							"84", this);

			if (wslogger.isLoggable(WsLevel.FINE)) {
				wslogger.logp(WsLevel.FINE, this.getClass().getName(),
						"executeAction()", rt.toString(), rt);
			}
			if (wslogger.isLoggable(WsLevel.SEVERE)) {
				wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
						"executeAction()", "monitor.am.error.runtimeException",
						rt);
			}

			ActionManagerAdmin.addErrorMessage(this
					.getRequest(),
					"monitor.am.error.runtimeException",
					new String[] { rt.getLocalizedMessage() });

		}
	}

	protected ActionForward forwardToNextStep() {
		// Buttons 1, 2 and 4 reset the perspective to the LDAP config title before forwarding to
		// apply, cancel or ok; any other value forwards to config and leaves the perspective
		// unchanged.
		switch (this.button) {
		case 1: // apply
			configForm
					.setPerspective("Task.ActionManagerLDAPConfig.title");
			return forwardToView("apply");
		case 2: // cancel
			configForm
					.setPerspective("Task.ActionManagerLDAPConfig.title");
			return forwardToView("cancel");
		case 4: // ok
			configForm
					.setPerspective("Task.ActionManagerLDAPConfig.title");
			return forwardToView("ok");
		default:
			return forwardToView("config");
		}
	}
}
