package com.ibm.wbimonitor.persistence.errorq.spi;

import com.ibm.wbimonitor.util.ModelVersionId;

import java.io.Serializable;

/**
 * Identifies a hierarchy instance with failed events: the model version and the id of the root
 * instance of the hierarchy.
 */
public class FailedHierarchyInstanceId implements Serializable {

	private final ModelVersionId modelVersionId;
	private final String hierarchyInstanceId;

	public FailedHierarchyInstanceId(ModelVersionId modelVersionId, String hierarchyInstanceId) {
		this.modelVersionId = modelVersionId;
		this.hierarchyInstanceId = hierarchyInstanceId;
	}

	public ModelVersionId getModelVersionId() {
		return modelVersionId;
	}

	public String getHierarchyInstanceId() {
		return hierarchyInstanceId;
	}

	public String toString() {
		return modelVersionId + " " + hierarchyInstanceId;
	}
}
