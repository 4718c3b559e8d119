/*
 * Form bean that holds the general action manager settings: SMTP, CEI logging, LDAP, MQWF and VMM.
 * The constructor fills each field once from catalog properties under "ActionManager.*" keys, with
 * "" as the default for missing keys. It decrypts the stored LDAP password, so the form holds
 * plain text rather than the catalog's encrypted value. After that, the getters and setters let
 * the JSP pages and Struts read and change single fields. ConfigController builds this form or
 * refreshes it and keeps it in the session as "configForm".
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.Crypto;

import java.util.Properties;

/**
 * ConfigForm extends BAMAdminConsoleForm and holds the general
 * action manager configuration (SMTP, CEI logging, LDAP and MQWF settings).
 */
public class ConfigForm extends BAMAdminConsoleForm
{
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";

	/**
	 * Attributes used by this module.
	 */
	private String smtpSenderName = "";
	private String smtpHostname = "";
	private String smtpPort = "";
	/**
	 * Stays "" when the catalog has no "ActionManager.CEI_Logging" key. ConfigController then sets
	 * "no" on a newly built form.
	 */
	private String ceiActionLogging = "";
	
	private String ldapURL = "";
	private String ldapUserID = "";
	/**
	 * Holds the decrypted password, not the encrypted text stored in the catalog.
	 */
	private String ldapPassword = "";
	private String ldapAlertField = "";
	private String ldapCellPhoneField = "";
	private String ldapEmailField = "";
	private String ldapPagerField = "";
	
	/**
	 * Host, port and channel are kept as entered text. Nothing here checks that the port is
	 * numeric.
	 */
	private String mqwfHostname = "";
	private String mqwfListenerPort = "";
	private String mqwfChannel = "";
	/**
	 * This private field is separate from the contextId in BAMAdminConsoleForm and starts as ""
	 * rather than null. The accessors below override the parent's, so both types read and write
	 * this field.
	 */
	private String contextId = "";

	/**
	 * VMM settings are filled from "ActionManager.VMM.*" keys in the constructor.
	 */
	private String vmmProvider = "";
	private String vmmEntityType = "";
	private String vmmGroupType = "";
	private String vmmUseridField = "";
	private String vmmCellPhoneField = "";
	private String vmmEmailField = "";
	private String vmmPagerField = "";

	/**
	 * Constructor
	 *
	 * @param formProperties Properties loaded from the catalog, that contain information
	 *   about the configuration of AAM in this installation, which is needed
	 *   to populate the form.
	 */
	public ConfigForm(Properties formProperties) {
		// Every lookup passes "" as its default, so any key missing from the catalog leaves the
		// field as "" rather than null.
		smtpSenderName = formProperties.getProperty("ActionManager.SMTP.Sender", "");
		smtpHostname = formProperties.getProperty("ActionManager.SMTP.Host", "");
		smtpPort = formProperties.getProperty("ActionManager.SMTP.Port", "");
		ceiActionLogging = formProperties.getProperty("ActionManager.CEI_Logging", "");
		ldapURL = formProperties.getProperty("ActionManager.Ldap.URL", "");
		ldapUserID = formProperties.getProperty("ActionManager.Ldap.UserName", "");
		// Decrypt LDAP password
		String encLdpsPasswd = formProperties.getProperty("ActionManager.Ldap.Password", "");
		if (encLdpsPasswd != null) {
			// Only a non-empty stored password goes through Crypto.decryptPBE. An empty value
			// stays "" without any decrypt call.
			if (!encLdpsPasswd.equals("")) {
				String decLdpsPasswd = Crypto.decryptPBE(encLdpsPasswd);
				ldapPassword = decLdpsPasswd;
			} else {
				ldapPassword = "";
			}
		} else {
				ldapPassword = "";
			}
		ldapAlertField = formProperties.getProperty("ActionManager.Ldap.UID.Field", "");
		// Field names and keys differ. The cell phone field comes from "CellEmail.Field", the
		// pager field from "PagerEmail.Field", and the alert field from "UID.Field".
		ldapCellPhoneField = formProperties.getProperty("ActionManager.Ldap.CellEmail.Field", "");
		ldapEmailField = formProperties.getProperty("ActionManager.Ldap.Email.Field", "");
		ldapPagerField = formProperties.getProperty("ActionManager.Ldap.PagerEmail.Field", "");
		mqwfChannel = formProperties.getProperty("ActionManager.Mqwf.Channel", "");
		mqwfHostname = formProperties.getProperty("ActionManager.Mqwf.Hostname", "");
		// The listener port is read from the key "ActionManager.Mqwf.Port".
		mqwfListenerPort = formProperties.getProperty("ActionManager.Mqwf.Port", "");
		vmmProvider = formProperties.getProperty("ActionManager.VMM.Provider", "");
		vmmEntityType = formProperties.getProperty("ActionManager.VMM.Entity.Type", "");
		vmmGroupType = formProperties.getProperty("ActionManager.VMM.Group.Type", "");
		// The user id field is read from the key "ActionManager.VMM.UID.Field".
		vmmUseridField = formProperties.getProperty("ActionManager.VMM.UID.Field", "");
		vmmCellPhoneField = formProperties.getProperty("ActionManager.VMM.CellEmail.Field", "");
		vmmEmailField = formProperties.getProperty("ActionManager.VMM.Email.Field", "");
		vmmPagerField = formProperties.getProperty("ActionManager.VMM.PagerEmail.Field", "");
	}

	public String getCeiActionLogging() {
		return ceiActionLogging;
	}

	public String getLdapAlertField() {
		return ldapAlertField;
	}

	public String getLdapCellPhoneField() {
		return ldapCellPhoneField;
	}

	public String getLdapEmailField() {
		return ldapEmailField;
	}

	public String getLdapPagerField() {
		return ldapPagerField;
	}

	/**
	 * Returns the decrypted password. For a form reused from the session, ConfigController sets
	 * this again from the catalog before resetting the form.
	 */
	public String getLdapPassword() {
		return ldapPassword;
	}

	public String getLdapURL() {
		return ldapURL;
	}

	public String getLdapUserID() {
		return ldapUserID;
	}

	public String getMqwfChannel() {
		return mqwfChannel;
	}

	public String getMqwfHostname() {
		return mqwfHostname;
	}

	public String getMqwfListenerPort() {
		return mqwfListenerPort;
	}

	public String getSmtpHostname() {
		return smtpHostname;
	}

	public String getSmtpPort() {
		return smtpPort;
	}

	public String getSmtpSenderName() {
		return smtpSenderName;
	}

	/**
	 * ConfigController calls this to store "no" when the catalog has no CEI logging key.
	 */
	public void setCeiActionLogging(String string) {
		ceiActionLogging = string;
	}

	/**
	 * The setters store the value exactly as given, null included. They do no trimming or checking
	 * and do not write anything back to the catalog.
	 */
	public void setLdapAlertField(String string) {
		ldapAlertField = string;
	}

	public void setLdapCellPhoneField(String string) {
		ldapCellPhoneField = string;
	}

	public void setLdapEmailField(String string) {
		ldapEmailField = string;
	}

	public void setLdapPagerField(String string) {
		ldapPagerField = string;
	}

	public void setLdapPassword(String string) {
		ldapPassword = string;
	}

	public void setLdapURL(String string) {
		ldapURL = string;
	}

	public void setLdapUserID(String string) {
		ldapUserID = string;
	}

	public void setMqwfChannel(String string) {
		mqwfChannel = string;
	}

	public void setMqwfHostname(String string) {
		mqwfHostname = string;
	}

	public void setMqwfListenerPort(String string) {
		mqwfListenerPort = string;
	}

	public void setSmtpHostname(String string) {
		smtpHostname = string;
	}

	public void setSmtpPort(String string) {
		smtpPort = string;
	}

	public void setSmtpSenderName(String string) {
		smtpSenderName = string;
	}
	
	/**
	 * Overrides the parent accessor so that reads and writes go to this class's own contextId
	 * field.
	 */
	public String getContextId() {
		return contextId;
	}

	/**
	 * Set the context id.
	 * @param contextId The contextId to set.
	 */
	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public String getVmmProvider() {
		return vmmProvider;
	}

	public void setVmmProvider(String string) {
		vmmProvider = string;
	}

	public String getVmmEntityType() {
		return vmmEntityType;
	}

	public void setVmmEntityType(String string) {
		vmmEntityType = string;
	}

	public String getVmmGroupType() {
		return vmmGroupType;
	}

	public void setVmmGroupType(String string) {
		vmmGroupType = string;
	}

	public String getVmmUseridField() {
		return vmmUseridField;
	}

	public void setVmmUseridField(String string) {
		vmmUseridField = string;
	}

	public String getVmmCellPhoneField() {
		return vmmCellPhoneField;
	}

	public void setVmmCellPhoneField(String string) {
		vmmCellPhoneField = string;
	}

	public String getVmmEmailField() {
		return vmmEmailField;
	}

	public void setVmmEmailField(String string) {
		vmmEmailField = string;
	}

	public String getVmmPagerField() {
		return vmmPagerField;
	}

	public void setVmmPagerField(String string) {
		vmmPagerField = string;
	}
}
