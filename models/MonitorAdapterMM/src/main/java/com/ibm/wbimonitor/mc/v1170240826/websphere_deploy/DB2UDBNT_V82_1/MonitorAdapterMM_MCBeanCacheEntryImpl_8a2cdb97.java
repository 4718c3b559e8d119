/*
 * Holds one row of the MC bean's columns in memory. Each numeric or boolean column is kept as a
 * primitive plus an is-null flag, so a database NULL survives the round trip. Two setter families
 * write the same fields: the setDataFor* methods take a raw column value and the wasNull result
 * read with it, and the extractor calls them while reading a row; the setCmp* methods take boxed
 * values and derive the flag from a null argument. Getters rebuild the boxed value and return null
 * while the flag is set. Timestamp and String columns keep the reference itself, so null is stored
 * as null.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

import java.sql.Timestamp;

public class MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97 extends DataCacheEntry implements MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97 {

	/**
	 * Returns a constant 0 rather than a value kept in any field of this entry.
	 */
	public long getOCCColumn() {
		return 0;
	}
	private long MCI_MCIID_Data;
	/**
	 * Starts true, so a fresh entry reports null until a setter runs, and the default 0 in
	 * MCI_MCIID_Data is never returned.
	 */
	private boolean MCI_MCIID_IsNull = true;

	public Long getCmpMci_mciid() {
		if (MCI_MCIID_IsNull)
			return null;
		// A new Long is built on each call, so two calls give equal but distinct objects and
		// callers should compare them with equals.
		return new Long(MCI_MCIID_Data);
	}

	public void setCmpMci_mciid(Long data) {
		// A null argument only raises the flag and leaves the old primitive in place; this is
		// harmless because the getter checks the flag first.
		if (data == null) {
			MCI_MCIID_IsNull = true;
		}
		else {
			MCI_MCIID_IsNull = false;
			MCI_MCIID_Data = data.longValue();
		}
	}

	/**
	 * The extractor passes a getLong result and the wasNull that follows it; when wasNull is true,
	 * whatever number came back is kept but never returned, because the getter checks the flag
	 * first.
	 */
	public void setDataForMCI_MCIID(long data, boolean wasNull) {
		MCI_MCIID_Data = data;
		MCI_MCIID_IsNull = wasNull;
	}

	private long MCI_MCVID_Data;
	/**
	 * The version id follows the same value-plus-flag scheme as the id above.
	 */
	private boolean MCI_MCVID_IsNull = true;

	public Long getCmpVersionId() {
		if (MCI_MCVID_IsNull)
			return null;
		return new Long(MCI_MCVID_Data);
	}

	public void setCmpVersionId(Long data) {
		if (data == null) {
			MCI_MCVID_IsNull = true;
		}
		else {
			MCI_MCVID_IsNull = false;
			MCI_MCVID_Data = data.longValue();
		}
	}

	public void setDataForMCI_MCVID(long data, boolean wasNull) {
		MCI_MCVID_Data = data;
		MCI_MCVID_IsNull = wasNull;
	}

	private Timestamp MCI_CREATION_TIME_Data;

	public Timestamp getCmpMci_creation_time() {
		return this.MCI_CREATION_TIME_Data;
	}

	/**
	 * Both branches assign data, so this is a plain reference store: the Timestamp object is kept
	 * as passed, and later changes to it show in this entry.
	 */
	public void setCmpMci_creation_time(Timestamp data) {
		if (data == null) {
			this.MCI_CREATION_TIME_Data = null;
		}
		else {
			this.MCI_CREATION_TIME_Data = data;
		}
	}

	/**
	 * No wasNull parameter is needed, since a NULL timestamp column arrives as a null reference.
	 */
	public void setDataForMCI_CREATION_TIME(Timestamp data) {
		MCI_CREATION_TIME_Data = data;
	}

	private Timestamp MCI_TERMINATION_TIME_Data;

	public Timestamp getCmpMci_termination_time() {
		return this.MCI_TERMINATION_TIME_Data;
	}

	public void setCmpMci_termination_time(Timestamp data) {
		if (data == null) {
			this.MCI_TERMINATION_TIME_Data = null;
		}
		else {
			this.MCI_TERMINATION_TIME_Data = data;
		}
	}

	public void setDataForMCI_TERMINATION_TIME(Timestamp data) {
		MCI_TERMINATION_TIME_Data = data;
	}

	// boolean stored as a short column: 1 = true, 0 = false
	private short READY_FOR_DELETE_Data;
	/**
	 * Starts true, so the flag reads as null until set.
	 */
	private boolean READY_FOR_DELETE_IsNull = true;

	public Boolean getCmpIsReadyForDeletion() {
		if (READY_FOR_DELETE_IsNull)
			return null;
		// Only 1 reads as true; any other stored short reads as false. For example,
		// setDataForREADY_FOR_DELETE((short) 2, false) makes the getter return false.
		return new Boolean(READY_FOR_DELETE_Data == 1);
	}

	public void setCmpIsReadyForDeletion(Boolean data) {
		if (data == null) {
			READY_FOR_DELETE_IsNull = true;
		}
		else {
			READY_FOR_DELETE_IsNull = false;
			// Writes 1 for true and 0 for false, the only two values this setter produces.
			READY_FOR_DELETE_Data = data.booleanValue() ? (short) 1 : (short) 0;
		}
	}

	/**
	 * The raw short is stored unchanged; it is turned into a boolean only when read.
	 */
	public void setDataForREADY_FOR_DELETE(short data, boolean wasNull) {
		READY_FOR_DELETE_Data = data;
		READY_FOR_DELETE_IsNull = wasNull;
	}

	/**
	 * String columns keep no separate null flag; null is stored as the reference itself.
	 */
	private String M_MONITORADAPTERMM_KEY_Data;

	public String getCmpM_MonitorAdapterMM_Key() {
		return this.M_MONITORADAPTERMM_KEY_Data;
	}

	public void setCmpM_MonitorAdapterMM_Key(String data) {
		this.M_MONITORADAPTERMM_KEY_Data = data;
	}

	public void setDataForM_MONITORADAPTERMM_KEY(String data) {
		M_MONITORADAPTERMM_KEY_Data = data;
	}

	private String M_CCODE_METRIC_Data;

	public String getCmpM_CCode_Metric() {
		return this.M_CCODE_METRIC_Data;
	}

	public void setCmpM_CCode_Metric(String data) {
		this.M_CCODE_METRIC_Data = data;
	}

	public void setDataForM_CCODE_METRIC(String data) {
		M_CCODE_METRIC_Data = data;
	}

	private String M_FNAME_METRIC_Data;

	public String getCmpM_FName_Metric() {
		return this.M_FNAME_METRIC_Data;
	}

	public void setCmpM_FName_Metric(String data) {
		this.M_FNAME_METRIC_Data = data;
	}

	public void setDataForM_FNAME_METRIC(String data) {
		M_FNAME_METRIC_Data = data;
	}

	private String M_LNAME_METRIC_Data;

	public String getCmpM_LName_Metric() {
		return this.M_LNAME_METRIC_Data;
	}

	public void setCmpM_LName_Metric(String data) {
		this.M_LNAME_METRIC_Data = data;
	}

	public void setDataForM_LNAME_METRIC(String data) {
		M_LNAME_METRIC_Data = data;
	}

	private short M_IS_GOLD_CUSTOMER_METRIC_Data;
	private boolean M_IS_GOLD_CUSTOMER_METRIC_IsNull = true;

	/**
	 * Uses the same short encoding as the deletion flag: 1 is true and every other value is false.
	 */
	public Boolean getCmpM_Is_Gold_Customer_Metric() {
		if (M_IS_GOLD_CUSTOMER_METRIC_IsNull)
			return null;
		return new Boolean(M_IS_GOLD_CUSTOMER_METRIC_Data == 1);
	}

	public void setCmpM_Is_Gold_Customer_Metric(Boolean data) {
		if (data == null) {
			M_IS_GOLD_CUSTOMER_METRIC_IsNull = true;
		}
		else {
			M_IS_GOLD_CUSTOMER_METRIC_IsNull = false;
			M_IS_GOLD_CUSTOMER_METRIC_Data = data.booleanValue() ? (short) 1 : (short) 0;
		}
	}

	public void setDataForM_IS_GOLD_CUSTOMER_METRIC(short data, boolean wasNull) {
		M_IS_GOLD_CUSTOMER_METRIC_Data = data;
		M_IS_GOLD_CUSTOMER_METRIC_IsNull = wasNull;
	}

	/**
	 * Each of the four trigger-evaluation columns below uses the same 1/0 short encoding with its
	 * own null flag.
	 */
	private short NRS_BEFOREFILTER_TRIGGER_Data;
	private boolean NRS_BEFOREFILTER_TRIGGER_IsNull = true;

	public Boolean getLastCmpT_BeforeFilter_TriggerEvaluation() {
		if (NRS_BEFOREFILTER_TRIGGER_IsNull)
			return null;
		return new Boolean(NRS_BEFOREFILTER_TRIGGER_Data == 1);
	}

	public void setLastCmpT_BeforeFilter_TriggerEvaluation(Boolean data) {
		if (data == null) {
			NRS_BEFOREFILTER_TRIGGER_IsNull = true;
		}
		else {
			NRS_BEFOREFILTER_TRIGGER_IsNull = false;
			NRS_BEFOREFILTER_TRIGGER_Data = data.booleanValue() ? (short) 1 : (short) 0;
		}
	}

	public void setDataForNRS_BEFOREFILTER_TRIGGER(short data, boolean wasNull) {
		NRS_BEFOREFILTER_TRIGGER_Data = data;
		NRS_BEFOREFILTER_TRIGGER_IsNull = wasNull;
	}

	private short NRS_AFTERFILTER_TRIGGER_Data;
	private boolean NRS_AFTERFILTER_TRIGGER_IsNull = true;

	public Boolean getLastCmpT_AfterFilter_TriggerEvaluation() {
		if (NRS_AFTERFILTER_TRIGGER_IsNull)
			return null;
		return new Boolean(NRS_AFTERFILTER_TRIGGER_Data == 1);
	}

	public void setLastCmpT_AfterFilter_TriggerEvaluation(Boolean data) {
		if (data == null) {
			NRS_AFTERFILTER_TRIGGER_IsNull = true;
		}
		else {
			NRS_AFTERFILTER_TRIGGER_IsNull = false;
			NRS_AFTERFILTER_TRIGGER_Data = data.booleanValue() ? (short) 1 : (short) 0;
		}
	}

	public void setDataForNRS_AFTERFILTER_TRIGGER(short data, boolean wasNull) {
		NRS_AFTERFILTER_TRIGGER_Data = data;
		NRS_AFTERFILTER_TRIGGER_IsNull = wasNull;
	}

	private short NRS_JDBCINBOUNDNTRYTRGGR_Data;
	private boolean NRS_JDBCINBOUNDNTRYTRGGR_IsNull = true;

	public Boolean getLastCmpT_JDBCInbound_Entry_TriggerEvaluation() {
		if (NRS_JDBCINBOUNDNTRYTRGGR_IsNull)
			return null;
		return new Boolean(NRS_JDBCINBOUNDNTRYTRGGR_Data == 1);
	}

	public void setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(Boolean data) {
		if (data == null) {
			NRS_JDBCINBOUNDNTRYTRGGR_IsNull = true;
		}
		else {
			NRS_JDBCINBOUNDNTRYTRGGR_IsNull = false;
			NRS_JDBCINBOUNDNTRYTRGGR_Data = data.booleanValue() ? (short) 1 : (short) 0;
		}
	}

	public void setDataForNRS_JDBCINBOUNDNTRYTRGGR(short data, boolean wasNull) {
		NRS_JDBCINBOUNDNTRYTRGGR_Data = data;
		NRS_JDBCINBOUNDNTRYTRGGR_IsNull = wasNull;
	}

	private short NRS_MNTRDPTRMMTRMNTNTRGG_Data;
	private boolean NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = true;

	public Boolean getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation() {
		if (NRS_MNTRDPTRMMTRMNTNTRGG_IsNull)
			return null;
		return new Boolean(NRS_MNTRDPTRMMTRMNTNTRGG_Data == 1);
	}

	public void setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(Boolean data) {
		if (data == null) {
			NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = true;
		}
		else {
			NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = false;
			NRS_MNTRDPTRMMTRMNTNTRGG_Data = data.booleanValue() ? (short) 1 : (short) 0;
		}
	}

	/**
	 * Fills the last of the fourteen data columns that the extractor reads.
	 */
	public void setDataForNRS_MNTRDPTRMMTRMNTNTRGG(short data, boolean wasNull) {
		NRS_MNTRDPTRMMTRMNTNTRGG_Data = data;
		NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = wasNull;
	}
}
