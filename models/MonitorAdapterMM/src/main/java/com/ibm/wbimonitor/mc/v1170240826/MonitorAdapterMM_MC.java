/*
 * Declares the local business view of one monitoring context entity, combining the container's
 * EJBLocalObject with the monitoring runtime's BaseMonitoringContextInterface. Inbound events
 * enter through the onIE_ Entry handlers. Metric values, trigger results, creation and termination
 * times and the deletion flag are each exposed twice: once as Xs expression types, and once as
 * Cmp-prefixed plain Java types such as String, Boolean, Timestamp and Long. Each triggerT_ method
 * returns an XsBoolean and has a matching last-evaluation getter and setter. The triggerMap_
 * methods each take a single List.
 */
package com.ibm.wbimonitor.mc.v1170240826;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.sql.Timestamp;
import java.util.List;

import javax.ejb.EJBLocalObject;

/**
 * EJB local interface with the business methods
 */
public interface MonitorAdapterMM_MC extends EJBLocalObject, BaseMonitoringContextInterface {

    public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Each handler takes one wrapped event and may throw OMRuntimeException; the five handlers
     * match by name the five event-keyed finders on the home.
     */
    public void onIE_InboundEvent_0Entry(EventWrapper e)throws OMRuntimeException;

    public void onIE_InboundEvent_1Entry(EventWrapper e)throws OMRuntimeException;

    public void onIE_InboundEvent_2Entry(EventWrapper e)throws OMRuntimeException;

    public void onIE_EE_BeforeFilter_DataEntry(EventWrapper e)throws OMRuntimeException;

    public void onIE_EE_AfterFilter_DataEntry(EventWrapper e)throws OMRuntimeException;

    /**
     * The key and the four metrics have Xs-typed accessors here; the Cmp-prefixed String and
     * Boolean accessors below cover the same five values.
     */
    public void setM_MonitorAdapterMM_Key(XsString M_MonitorAdapterMM_Key) ;

    public XsString getM_MonitorAdapterMM_Key() ;

    public void setM_CCode_Metric(XsString M_CCode_Metric) ;

    public XsString getM_CCode_Metric() ;

    public void setM_FName_Metric(XsString M_FName_Metric) ;

    public XsString getM_FName_Metric() ;

    public void setM_LName_Metric(XsString M_LName_Metric) ;

    public XsString getM_LName_Metric() ;

    public void setM_Is_Gold_Customer_Metric(XsBoolean M_Is_Gold_Customer_Metric) ;

    public XsBoolean getM_Is_Gold_Customer_Metric() ;

    /**
     * The six map entry points share one signature, each taking a List parameter with the same
     * name and declaring OMRuntimeException.
     */
    public void triggerMap_0(List M_JDBCOutboundByMonitorAdapter_0)throws OMRuntimeException;

    public void triggerMap_1(List M_JDBCOutboundByMonitorAdapter_0)throws OMRuntimeException;

    public void triggerMap_2(List M_JDBCOutboundByMonitorAdapter_0)throws OMRuntimeException;

    public void triggerMap_3(List M_JDBCOutboundByMonitorAdapter_0)throws OMRuntimeException;

    public void triggerMap_4(List M_JDBCOutboundByMonitorAdapter_0)throws OMRuntimeException;

    public void triggerMap_5(List M_JDBCOutboundByMonitorAdapter_0)throws OMRuntimeException;

    /**
     * Each trigger takes lists of detection points and condition points and returns an XsBoolean;
     * the Last...Evaluation pair after it stores a result for that trigger and has a Boolean twin
     * among the Cmp accessors.
     */
    public XsBoolean triggerT_BeforeFilter_Trigger(List DetectionPoints_0,List ConditionPoints_0)throws OMRuntimeException;

    public void setLastT_BeforeFilter_TriggerEvaluation(XsBoolean val) ;

    public XsBoolean getLastT_BeforeFilter_TriggerEvaluation() ;

    public XsBoolean triggerT_AfterFilter_Trigger(List DetectionPoints_0,List ConditionPoints_0)throws OMRuntimeException;

    public void setLastT_AfterFilter_TriggerEvaluation(XsBoolean val) ;

    public XsBoolean getLastT_AfterFilter_TriggerEvaluation() ;

    public XsBoolean triggerT_JDBCInbound_Entry_Trigger(List DetectionPoints_0,List ConditionPoints_0)throws OMRuntimeException;

    public void setLastT_JDBCInbound_Entry_TriggerEvaluation(XsBoolean val) ;

    public XsBoolean getLastT_JDBCInbound_Entry_TriggerEvaluation() ;

    public XsBoolean triggerT_MonitorAdapterMM_Termination_Trigger(List DetectionPoints_0,List ConditionPoints_0)throws OMRuntimeException;

    public void setLastT_MonitorAdapterMM_Termination_TriggerEvaluation(XsBoolean val) ;

    public XsBoolean getLastT_MonitorAdapterMM_Termination_TriggerEvaluation() ;

    /**
     * Besides the plain setter, the deletion flag has a wrapper setter that takes no argument and
     * may throw OMRuntimeException.
     */
    public void setIsReadyForDeletionWrapperToTrue()throws OMRuntimeException;

    public XsBoolean getIsReadyForDeletion() ;

    public void setIsReadyForDeletion(XsBoolean val) ;

    public XsDateTime getMci_termination_time() ;

    public void setMci_termination_time(XsDateTime val) ;

    public XsDateTime getMci_creation_time() ;

    public void setMci_creation_time(XsDateTime mci_created_date) ;

    /**
     * The primitive key value sits beside getCmpMci_mciid, whose Long is what the home bean's
     * keyFromBean returns as the primary key.
     */
    public long getPrimaryKeyValue() ;

    /**
     * The Cmp-prefixed accessors use plain Java and JDBC types: Long for ids, Timestamp for times,
     * Boolean for flags and String for text.
     */
    public Long getCmpMci_mciid() ;

    public void setCmpMci_mciid(Long mci_mciid) ;

    public Timestamp getCmpMci_termination_time() ;

    public void setCmpMci_termination_time(Timestamp mci_termination_time) ;

    public Timestamp getCmpMci_creation_time() ;

    public void setCmpMci_creation_time(Timestamp mci_creation_time) ;

    /**
     * The version id appears only as a Cmp accessor pair, with no Xs-typed view.
     */
    public Long getCmpVersionId() ;

    public void setCmpVersionId(Long version_id) ;

    public Boolean getCmpIsReadyForDeletion() ;

    public void setCmpIsReadyForDeletion(Boolean val) ;

    public String getCmpM_MonitorAdapterMM_Key() ;

    public void setCmpM_MonitorAdapterMM_Key(String val) ;

    public String getCmpM_CCode_Metric() ;

    public void setCmpM_CCode_Metric(String val) ;

    public String getCmpM_FName_Metric() ;

    public void setCmpM_FName_Metric(String val) ;

    public String getCmpM_LName_Metric() ;

    public void setCmpM_LName_Metric(String val) ;

    public Boolean getCmpM_Is_Gold_Customer_Metric() ;

    public void setCmpM_Is_Gold_Customer_Metric(Boolean val) ;

    /**
     * These hold the stored trigger results in Boolean form; each pairs with an XsBoolean getter
     * and setter declared above.
     */
    public Boolean getLastCmpT_BeforeFilter_TriggerEvaluation() ;

    public void setLastCmpT_BeforeFilter_TriggerEvaluation(Boolean val) ;

    public Boolean getLastCmpT_AfterFilter_TriggerEvaluation() ;

    public void setLastCmpT_AfterFilter_TriggerEvaluation(Boolean val) ;

    public Boolean getLastCmpT_JDBCInbound_Entry_TriggerEvaluation() ;

    public void setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(Boolean val) ;

    public Boolean getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation() ;

    public void setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(Boolean val) ;
}
