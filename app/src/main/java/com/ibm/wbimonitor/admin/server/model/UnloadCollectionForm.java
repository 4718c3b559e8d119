package com.ibm.wbimonitor.admin.server.model;

import com.ibm.ws.console.core.form.AbstractCollectionForm;

import java.util.HashMap;

/**
 * Session-scoped collection of the observation models that can be unloaded, one UnloadDetailForm
 * row each. The confirmation page reads the checked model ids and the keep-for-reporting choice.
 */
public class UnloadCollectionForm extends AbstractCollectionForm {

	/** Observation model id to name. */
	private HashMap fObservationModels = new HashMap();

	private boolean fKeepForReporting;

	public void addObservationModel(String id, String name) {
		fObservationModels.put(id, name);
	}

	/** The name of the observation model listed under that id. */
	public String getObservationModel(String id) {
		return (String) fObservationModels.get(id);
	}

	public boolean keepForReporting() {
		return fKeepForReporting;
	}

	/** Filled from the unload page's check box. */
	public void setKeepForReporting(boolean keepForReporting) {
		fKeepForReporting = keepForReporting;
	}
}
