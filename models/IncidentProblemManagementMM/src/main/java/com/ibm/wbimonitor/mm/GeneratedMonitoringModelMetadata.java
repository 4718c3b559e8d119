/*
 * Supplies fixed metadata for one monitoring model: a model id and numeric version combined into a
 * ModelVersionId, a code-generator tag and the base table schema name.
 */
package com.ibm.wbimonitor.mm;

import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;

public class GeneratedMonitoringModelMetadata extends MonitoringModelMetadata {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";

    public GeneratedMonitoringModelMetadata() throws IllegalAccessException,InstantiationException,ClassNotFoundException {
    }

    public String getCodegenVersion() {
        return "MONX.MONBME [o1117.06]";
    }
    @Override
    public ModelVersionId getModelVersionId() {
        // A new id is built on each call from the two private constants below, so the model id and
        // version always stay paired.
        return new ModelVersionId(this.getModelId(), this.getModelVersion());
    }
    private String getModelId() {
        return "IncidentProblemManagementMM";
    }
    private long getModelVersion() {
        return 20091109201710L;
    }
    public String getBaseTableSchemaName() {
        return "INCIDENTPROBLEMMANAGEMNTMM";
    }

}
