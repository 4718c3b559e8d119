/*
 * Declares a serializable view of a cached MC bean row, with one boxed getter and setter per
 * column plus getOCCColumn. A null from a getter stands for a NULL column, which is why boxed Long
 * and Boolean types are used instead of primitives.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy;

import java.io.Serializable;
import java.sql.Timestamp;

public interface MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97 extends Serializable {

	public Long getCmpMci_mciid();
	public Long getCmpVersionId();
	public Timestamp getCmpMci_creation_time();
	public Timestamp getCmpMci_termination_time();
	public Boolean getCmpIsReadyForDeletion();
	public String getCmpM_MonitorAdapterMM_Key();
	public String getCmpM_CCode_Metric();
	public String getCmpM_FName_Metric();
	public String getCmpM_LName_Metric();
	public Boolean getCmpM_Is_Gold_Customer_Metric();
	public Boolean getLastCmpT_BeforeFilter_TriggerEvaluation();
	public Boolean getLastCmpT_AfterFilter_TriggerEvaluation();
	public Boolean getLastCmpT_JDBCInbound_Entry_TriggerEvaluation();
	public Boolean getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation();
	/**
	 * There is no matching setter; the shown implementation returns a constant 0.
	 */
	public long getOCCColumn();

	/**
	 * The setters take boxed types so that passing null marks a column as NULL.
	 */
	public void setCmpMci_mciid(Long data);
	public void setCmpVersionId(Long data);
	public void setCmpMci_creation_time(Timestamp data);
	public void setCmpMci_termination_time(Timestamp data);
	public void setCmpIsReadyForDeletion(Boolean data);
	public void setCmpM_MonitorAdapterMM_Key(String data);
	public void setCmpM_CCode_Metric(String data);
	public void setCmpM_FName_Metric(String data);
	public void setCmpM_LName_Metric(String data);
	public void setCmpM_Is_Gold_Customer_Metric(Boolean data);
	public void setLastCmpT_BeforeFilter_TriggerEvaluation(Boolean data);
	public void setLastCmpT_AfterFilter_TriggerEvaluation(Boolean data);
	public void setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(Boolean data);
	public void setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(Boolean data);
}
