package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * The row of the schema generation page: the generator's name and the label of the configuration
 * it runs with.
 */
public class GenerateDetailForm extends AbstractDetailForm {

	private static final long serialVersionUID = 1L;

	private String name;
	private String configName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}
}
