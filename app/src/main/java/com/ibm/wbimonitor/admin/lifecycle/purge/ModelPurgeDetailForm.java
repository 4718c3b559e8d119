package com.ibm.wbimonitor.admin.lifecycle.purge;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * Form of the model purge page: the model whose inactive versions are purged, and whether the
 * purge button is disabled.
 */
public class ModelPurgeDetailForm extends AbstractDetailForm {

	private static final long serialVersionUID = 1L;

	private String modelName;
	private boolean disabled;

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
