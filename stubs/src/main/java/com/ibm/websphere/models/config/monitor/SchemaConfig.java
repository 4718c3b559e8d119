/* Stand-in for the application server configuration model's monitor schema settings (monitor.xml). */
package com.ibm.websphere.models.config.monitor;

import org.eclipse.emf.ecore.EObject;

public interface SchemaConfig extends EObject {

    String getTablespaceSettingsPropertiesFile();

    void setTablespaceSettingsPropertiesFile(String value);

    String getOutputDirectoryLocation();

    void setOutputDirectoryLocation(String value);

    boolean isIgnoreOlderDeployments();

    void setIgnoreOlderDeployments(boolean value);

    String getRmInstallationDirectory();

    void setRmInstallationDirectory(String value);

    String getDefaultApplyServernamePrefixValue();

    void setDefaultApplyServernamePrefixValue(String value);

    String getDefaultSubscriptionsetPrefixValue();

    void setDefaultSubscriptionsetPrefixValue(String value);

    String getDefaultApplySchemaNameValue();

    void setDefaultApplySchemaNameValue(String value);

    String getDefaultCcdTablenamePrefixValue();

    void setDefaultCcdTablenamePrefixValue(String value);

    String getDefaultCaptureServernamePrefixValue();

    void setDefaultCaptureServernamePrefixValue(String value);

    String getDefaultCaptureSchemaNameValue();

    void setDefaultCaptureSchemaNameValue(String value);

    String getDefaultCdTablenamePrefixValue();

    void setDefaultCdTablenamePrefixValue(String value);

    String getDefaultEtlStoredprocedureNamePrefixValue();

    void setDefaultEtlStoredprocedureNamePrefixValue(String value);

    String getDefaultEtlStoredprocedureSchemanameValue();

    void setDefaultEtlStoredprocedureSchemanameValue(String value);

    String getDefaultEtlWorktableNamePrefixValue();

    void setDefaultEtlWorktableNamePrefixValue(String value);

    String getDefaultEtlWorktableSchemanameValue();

    void setDefaultEtlWorktableSchemanameValue(String value);

    String getDefaultEtlErrortableNamePrefixValue();

    void setDefaultEtlErrortableNamePrefixValue(String value);

    String getDefaultEtlErrortableSchemaNameValue();

    void setDefaultEtlErrortableSchemaNameValue(String value);

    String getStateCaptureLogPath();

    void setStateCaptureLogPath(String value);

    String getDatamartApplyLogPath();

    void setDatamartApplyLogPath(String value);

    int getDatamartPopulationInterval();

    void setDatamartPopulationInterval(int value);

    String getXmiDataFileLoc();

    void setXmiDataFileLoc(String value);

    String getRuntimeApplyLogPath();

    void setRuntimeApplyLogPath(String value);

    String getRuntimeApplySetupLogPath();

    void setRuntimeApplySetupLogPath(String value);

    String getRuntimeCaptureLogPath();

    void setRuntimeCaptureLogPath(String value);

    String getRuntimeCaptureSetupLogPath();

    void setRuntimeCaptureSetupLogPath(String value);

    int getRuntimePopulationInterval();

    void setRuntimePopulationInterval(int value);

    String getHistoricalApplyLogPath();

    void setHistoricalApplyLogPath(String value);

    String getHistoricalApplySetupLogPath();

    void setHistoricalApplySetupLogPath(String value);

    int getHistoricalPopulationInterval();

    void setHistoricalPopulationInterval(int value);

    String getStateCaptureSetupLogPath();

    void setStateCaptureSetupLogPath(String value);
}
