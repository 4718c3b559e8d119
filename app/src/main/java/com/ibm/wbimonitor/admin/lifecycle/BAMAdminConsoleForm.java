package com.ibm.wbimonitor.admin.lifecycle;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * The class contains attributes used to identify the runtime configuration for
 * BAMAdmin component in WebSphere web console.
 */
public class BAMAdminConsoleForm extends AbstractDetailForm {
	private static final long serialVersionUID = -6044324546099591482L;
	public static final String COPYRIGHT =
			"(C) Copyright Acme Software 2004, 2006.";
	

	private String contextId;

	public String getContextId() {
		return contextId;
	}

	public void setContextId(String s) {
		contextId = s;
	}
	/**
	 * Creates the form with empty title, perspective, action and context id.
	 */
	public BAMAdminConsoleForm() {

		// Every field starts as an empty string, so the getters return "" rather than null before
		// the form is populated.
		setTitle("");
		setPerspective("");
		setAction("");
		setContextId("");
	}

}
