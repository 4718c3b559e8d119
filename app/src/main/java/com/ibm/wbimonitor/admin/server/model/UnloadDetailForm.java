/*
 * Holds one row of the unload list: a version id set when the row is built, plus a name and an id,
 * each reachable through a getter and a setter. Every accessor writes FINER entry and exit traces
 * when that level is enabled. UnloadController builds one row per observation model, passing the
 * model id as the version id and setting the name.
 */
package com.ibm.wbimonitor.admin.server.model;

import com.ibm.ws.console.core.form.AbstractDetailForm;

import java.util.logging.Level;
import java.util.logging.Logger;

public class UnloadDetailForm extends AbstractDetailForm {

	/**
	 * logger
	 */

	private static Logger logger = Logger.getLogger(UnloadDetailForm.class
			.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * id
	 */
	private String fId = "";
	/**
	 * name
	 */
	private String fName = "";
	/**
	 * VersionId
	 */
	private String fVersionId = "";

	/**
	 * Stores the given version id as it is, with no check, so passing null makes getVersionId
	 * return null instead of an empty string.
	 */
	public UnloadDetailForm(String fVersionId) {
		super();
		this.fVersionId = fVersionId;
	}

	/**
	 * Getter for id
	 */
	public String getId() {
		// Id and name start as empty strings and stay empty unless their setters are called;
		// building a row sets its name, not its id.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm", "getId()","Method Started");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm", "getId()","Method Ended - return value = " + fId);
		}
		return fId;
	}

	/**
	 * Getter for name
	 */
	public String getName() {
		// The isLoggable checks mean the trace message strings are only built when FINER logging
		// is enabled.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm", "getName()","Method Started");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm", "getName()","Method Ended - return value = " + fName);
		}
		return fName;
	}

	/**
	 * Setter for id
	 */
	public void setId(String string) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm","setId(String string = " + string + ")","Method Started");
		}
		// Any value is accepted, including null, which then replaces the empty default.
		fId = string;
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm","setId(String string = " + string + ")","Method Ended");
		}
	}

	/**
	 * Setter for name
	 */
	public void setName(String string) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm","setName(String string = " + string + ")","Method Started");
		}
		fName = string;
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm","setName(String string = " + string + ")","Method Ended");
		}
	}

	/**
	 * Getter for VersionId
	 */
	public String getVersionId() {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm", "getVersionId()","Method Started");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm", "getVersionId()","Method Ended - return value = " + fVersionId);
		}
		return fVersionId;
	}

	/**
	 * Setter for VersionId
	 */
	public void setVersionId(String string) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm","setVersionId(String string = " + string + ")","Method Started");
		}
		// Replaces the value given to the constructor; UnloadController only sets the version id
		// through the constructor.
		fVersionId = string;
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "UnloadDetailForm","setVersionId(String string = " + string + ")","Method Ended");
		}
	}

}
