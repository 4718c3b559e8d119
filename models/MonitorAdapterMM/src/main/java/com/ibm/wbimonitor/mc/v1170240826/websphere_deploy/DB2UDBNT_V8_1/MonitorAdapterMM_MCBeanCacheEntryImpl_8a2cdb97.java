/*
 * Holds one cached database row as plain column values, with getters and setters that convert
 * between those values and the boxed CMP field types. Nullable numeric and boolean columns are
 * kept as a primitive plus an IsNull flag that starts true, so a new entry reads null for them.
 * Timestamps and strings are kept as references, where null itself is the null state. Boolean
 * columns are stored as short 1 or 0. The setDataFor methods load raw column values and null flags
 * directly, while the setCmp methods take boxed field values.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

import java.sql.Timestamp;

public class MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97 extends DataCacheEntry
        implements
        MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97
{
    /**
     * Held as a primitive, so its null state lives only in MCI_MCIID_IsNull, declared after the
     * accessors.
     */
    private long MCI_MCIID_Data;
    public Long getCmpMci_mciid()
    {

        if (MCI_MCIID_IsNull)
            return null;
            
	// A new Long is built on each call, so callers comparing values must use equals rather than
	// ==.
	return new Long(MCI_MCIID_Data);
    }

    /**
     * A null value only raises the flag and leaves the old MCI_MCIID_Data in place; the getter
     * hides it while the flag is set.
     */
    public void setCmpMci_mciid(Long value)
    {
        if(value == null)
        { 
           MCI_MCIID_IsNull = true;
        }else { 
           MCI_MCIID_IsNull = false;
	   MCI_MCIID_Data = value;}
    }

    /**
     * Unlike setCmpMci_mciid, value and flag are taken as given, so value is stored even when
     * isNull is true and the caller decides nullness.
     */
    public void setDataForMCI_MCIID(long value, boolean isNull)
    {
	MCI_MCIID_Data = value;
	MCI_MCIID_IsNull = isNull;
    }

    private boolean MCI_MCIID_IsNull = true;
    private long MCI_MCVID_Data;
    public Long getCmpVersionId()
    {

        if (MCI_MCVID_IsNull)
            return null;
            
	return new Long(MCI_MCVID_Data);
    }

    public void setCmpVersionId(Long value)
    {
        if(value == null)
        { 
           MCI_MCVID_IsNull = true;
        }else { 
           MCI_MCVID_IsNull = false;
	   MCI_MCVID_Data = value;}
    }

    public void setDataForMCI_MCVID(long value, boolean isNull)
    {
	MCI_MCVID_Data = value;
	MCI_MCVID_IsNull = isNull;
    }

    private boolean MCI_MCVID_IsNull = true;
    /**
     * Timestamps are held by reference with no IsNull flag; null in the field is the null state.
     */
    private Timestamp MCI_CREATION_TIME_Data;
    private Timestamp MCI_TERMINATION_TIME_Data;
    private short READY_FOR_DELETE_Data;
    public Timestamp getCmpMci_creation_time()
    {

        return MCI_CREATION_TIME_Data;
    }

    /**
     * Both branches end with the field equal to value, so this acts as a plain assignment.
     */
    public void setCmpMci_creation_time(Timestamp value)
    {
        if(value == null)
        { 
           MCI_CREATION_TIME_Data = null;
        }else { 
           MCI_CREATION_TIME_Data = value;}
    }

    public void setDataForMCI_CREATION_TIME(Timestamp value)
    {
	MCI_CREATION_TIME_Data = value;
    }

    public Timestamp getCmpMci_termination_time()
    {

        return MCI_TERMINATION_TIME_Data;
    }

    public void setCmpMci_termination_time(Timestamp value)
    {
        if(value == null)
        { 
           MCI_TERMINATION_TIME_Data = null;
        }else { 
           MCI_TERMINATION_TIME_Data = value;}
    }

    public void setDataForMCI_TERMINATION_TIME(Timestamp value)
    {
	MCI_TERMINATION_TIME_Data = value;
    }

    /**
     * Only a stored 1 reads as true; any other non-null short, such as 2 loaded through
     * setDataForREADY_FOR_DELETE, reads as false.
     */
    public Boolean getCmpIsReadyForDeletion()
    {

        if (READY_FOR_DELETE_IsNull)
            return null;
            
	return new Boolean(READY_FOR_DELETE_Data == 1 ? true : false);
    }

    /**
     * true stores 1 and false stores 0; null keeps the previous short and only sets the flag.
     */
    public void setCmpIsReadyForDeletion(Boolean value)
    {
        if(value == null)
        { 
           READY_FOR_DELETE_IsNull = true;
        }else { 
           READY_FOR_DELETE_IsNull = false;
	   READY_FOR_DELETE_Data = (short) (value.booleanValue() ? 1 : 0);}
    }

    public void setDataForREADY_FOR_DELETE(short value, boolean isNull)
    {
	READY_FOR_DELETE_Data = value;
	READY_FOR_DELETE_IsNull = isNull;
    }

    private boolean READY_FOR_DELETE_IsNull = true;
    /**
     * String columns use null directly, like the timestamps; M_IS_GOLD_CUSTOMER_METRIC_Data is a
     * boolean column kept as short with its own flag further on.
     */
    private String M_MONITORADAPTERMM_KEY_Data;
    private String M_CCODE_METRIC_Data;
    private String M_FNAME_METRIC_Data;
    private String M_LNAME_METRIC_Data;
    private short M_IS_GOLD_CUSTOMER_METRIC_Data;
    public String getCmpM_MonitorAdapterMM_Key()
    {

        return M_MONITORADAPTERMM_KEY_Data;
    }

    public void setCmpM_MonitorAdapterMM_Key(String value)
    {
        M_MONITORADAPTERMM_KEY_Data = value;
    }

    public void setDataForM_MONITORADAPTERMM_KEY(String value)
    {
	M_MONITORADAPTERMM_KEY_Data = value;
    }

    public String getCmpM_CCode_Metric()
    {

        return M_CCODE_METRIC_Data;
    }

    public void setCmpM_CCode_Metric(String value)
    {
        M_CCODE_METRIC_Data = value;
    }

    public void setDataForM_CCODE_METRIC(String value)
    {
	M_CCODE_METRIC_Data = value;
    }

    public String getCmpM_FName_Metric()
    {

        return M_FNAME_METRIC_Data;
    }

    public void setCmpM_FName_Metric(String value)
    {
        M_FNAME_METRIC_Data = value;
    }

    public void setDataForM_FNAME_METRIC(String value)
    {
	M_FNAME_METRIC_Data = value;
    }

    public String getCmpM_LName_Metric()
    {

        return M_LNAME_METRIC_Data;
    }

    public void setCmpM_LName_Metric(String value)
    {
        M_LNAME_METRIC_Data = value;
    }

    public void setDataForM_LNAME_METRIC(String value)
    {
	M_LNAME_METRIC_Data = value;
    }

    /**
     * Same rule as getCmpIsReadyForDeletion: only 1 reads as true; the four trigger getters below
     * decode their shorts the same way.
     */
    public Boolean getCmpM_Is_Gold_Customer_Metric()
    {

        if (M_IS_GOLD_CUSTOMER_METRIC_IsNull)
            return null;
            
	return new Boolean(M_IS_GOLD_CUSTOMER_METRIC_Data == 1 ? true : false);
    }

    public void setCmpM_Is_Gold_Customer_Metric(Boolean value)
    {
        if(value == null)
        { 
           M_IS_GOLD_CUSTOMER_METRIC_IsNull = true;
        }else { 
           M_IS_GOLD_CUSTOMER_METRIC_IsNull = false;
	   M_IS_GOLD_CUSTOMER_METRIC_Data = (short) (value.booleanValue() ? 1 : 0);}
    }

    public void setDataForM_IS_GOLD_CUSTOMER_METRIC(short value, boolean isNull)
    {
	M_IS_GOLD_CUSTOMER_METRIC_Data = value;
	M_IS_GOLD_CUSTOMER_METRIC_IsNull = isNull;
    }

    private boolean M_IS_GOLD_CUSTOMER_METRIC_IsNull = true;
    /**
     * Backs getLastCmpT_BeforeFilter_TriggerEvaluation as short 1 or 0, with
     * NRS_BEFOREFILTER_TRIGGER_IsNull marking null.
     */
    private short NRS_BEFOREFILTER_TRIGGER_Data;
    public Boolean getLastCmpT_BeforeFilter_TriggerEvaluation()
    {

        if (NRS_BEFOREFILTER_TRIGGER_IsNull)
            return null;
            
	return new Boolean(NRS_BEFOREFILTER_TRIGGER_Data == 1 ? true : false);
    }

    public void setLastCmpT_BeforeFilter_TriggerEvaluation(Boolean value)
    {
        if(value == null)
        { 
           NRS_BEFOREFILTER_TRIGGER_IsNull = true;
        }else { 
           NRS_BEFOREFILTER_TRIGGER_IsNull = false;
	   NRS_BEFOREFILTER_TRIGGER_Data = (short) (value.booleanValue() ? 1 : 0);}
    }

    public void setDataForNRS_BEFOREFILTER_TRIGGER(short value, boolean isNull)
    {
	NRS_BEFOREFILTER_TRIGGER_Data = value;
	NRS_BEFOREFILTER_TRIGGER_IsNull = isNull;
    }

    private boolean NRS_BEFOREFILTER_TRIGGER_IsNull = true;
    private short NRS_AFTERFILTER_TRIGGER_Data;
    public Boolean getLastCmpT_AfterFilter_TriggerEvaluation()
    {

        if (NRS_AFTERFILTER_TRIGGER_IsNull)
            return null;
            
	return new Boolean(NRS_AFTERFILTER_TRIGGER_Data == 1 ? true : false);
    }

    public void setLastCmpT_AfterFilter_TriggerEvaluation(Boolean value)
    {
        if(value == null)
        { 
           NRS_AFTERFILTER_TRIGGER_IsNull = true;
        }else { 
           NRS_AFTERFILTER_TRIGGER_IsNull = false;
	   NRS_AFTERFILTER_TRIGGER_Data = (short) (value.booleanValue() ? 1 : 0);}
    }

    public void setDataForNRS_AFTERFILTER_TRIGGER(short value, boolean isNull)
    {
	NRS_AFTERFILTER_TRIGGER_Data = value;
	NRS_AFTERFILTER_TRIGGER_IsNull = isNull;
    }

    private boolean NRS_AFTERFILTER_TRIGGER_IsNull = true;
    private short NRS_JDBCINBOUNDNTRYTRGGR_Data;
    public Boolean getLastCmpT_JDBCInbound_Entry_TriggerEvaluation()
    {

        if (NRS_JDBCINBOUNDNTRYTRGGR_IsNull)
            return null;
            
	return new Boolean(NRS_JDBCINBOUNDNTRYTRGGR_Data == 1 ? true : false);
    }

    public void setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(Boolean value)
    {
        if(value == null)
        { 
           NRS_JDBCINBOUNDNTRYTRGGR_IsNull = true;
        }else { 
           NRS_JDBCINBOUNDNTRYTRGGR_IsNull = false;
	   NRS_JDBCINBOUNDNTRYTRGGR_Data = (short) (value.booleanValue() ? 1 : 0);}
    }

    public void setDataForNRS_JDBCINBOUNDNTRYTRGGR(short value, boolean isNull)
    {
	NRS_JDBCINBOUNDNTRYTRGGR_Data = value;
	NRS_JDBCINBOUNDNTRYTRGGR_IsNull = isNull;
    }

    private boolean NRS_JDBCINBOUNDNTRYTRGGR_IsNull = true;
    private short NRS_MNTRDPTRMMTRMNTNTRGG_Data;
    public Boolean getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation()
    {

        if (NRS_MNTRDPTRMMTRMNTNTRGG_IsNull)
            return null;
            
	return new Boolean(NRS_MNTRDPTRMMTRMNTNTRGG_Data == 1 ? true : false);
    }

    public void setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(Boolean value)
    {
        if(value == null)
        { 
           NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = true;
        }else { 
           NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = false;
	   NRS_MNTRDPTRMMTRMNTNTRGG_Data = (short) (value.booleanValue() ? 1 : 0);}
    }

    /**
     * Like the other setDataFor methods, this stores the raw short without checking that it is 0
     * or 1.
     */
    public void setDataForNRS_MNTRDPTRMMTRMNTNTRGG(short value, boolean isNull)
    {
	NRS_MNTRDPTRMMTRMNTNTRGG_Data = value;
	NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = isNull;
    }

    private boolean NRS_MNTRDPTRMMTRMNTNTRGG_IsNull = true;

    /**
     * Always returns 0; no field of this entry is consulted.
     */
    public long getOCCColumn()
    {
	return 0;
    }
}
