package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * One row of the monitor models page: a model version with the application that runs it, its
 * status and whether it may be started. The refId is "modelID^version".
 */
public class ManageBMMDetailForm extends AbstractDetailForm {

	private static final long serialVersionUID = 1L;

	private String name;
	private String modelName;
	private String modelVersion;
	private String applicationRefId;
	private String status;
	/** "true" or "false", as the page and the start action compare it. */
	private String startable;

	/** The name of the application that runs the model version. */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	/** The version, formatted as a date. */
	public String getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(String modelVersion) {
		this.modelVersion = modelVersion;
	}

	public String getApplicationRefId() {
		return applicationRefId;
	}

	public void setApplicationRefId(String applicationRefId) {
		this.applicationRefId = applicationRefId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStartable() {
		return startable;
	}

	public void setStartable(String startable) {
		this.startable = startable;
	}
}
