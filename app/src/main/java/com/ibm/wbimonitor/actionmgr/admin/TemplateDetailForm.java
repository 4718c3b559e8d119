package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * One row of a template list: the template's name and description; its refId is the escaped
 * template id.
 */
public class TemplateDetailForm extends AbstractDetailForm {

	private String name = "";
	private String description = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
