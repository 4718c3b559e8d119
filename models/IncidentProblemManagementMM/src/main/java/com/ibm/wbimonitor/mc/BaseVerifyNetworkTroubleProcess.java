package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Base verify network trouble process monitoring context from Monitor Model
 */
public interface BaseVerifyNetworkTroubleProcess extends IMonitoringContextInstance {

    /**
     * Interface fields are implicitly public, static and final, so every implementation shares
     * this one value. Because it is a compile-time constant string, Java copies it into each class
     * that reads it. A change only reaches those classes once they are recompiled.
     */
    static final String SCHEMA = "INCIDENTPROBLEMMANAGEMNTMM";
    /**
     * The monitoring context table name. It is a compile-time constant, so it is copied into each
     * class that reads it, and editing it needs those classes recompiled too. It differs from
     * DCL_TABLENAME only in its prefix, so when one suffix changes the other should change with it
     * to keep the pair matching.
     */
    static final String TABLENAME = "MCT_VRFYNTWRKTR_20091109201710";
    /**
     * Paired with TABLENAME: the same suffix with a DCL_ prefix instead of MCT_. Keep the suffixes
     * identical when editing either one.
     */
    static final String DCL_TABLENAME = "DCL_VRFYNTWRKTR_20091109201710";

    /**
     * Completes processing of the monitoring context <p>
     * @param eventWrapper - the event wrapper
     */
    public void complete(AnnotatedEvent eventWrapper) throws OMRuntimeException;

    /**
     * Generic monitoring context update method <p>
     * @param eventWrapper - the event wrapper
     */
    public void updateMonitoringContext(AnnotatedEvent eventWrapper) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_VerifyNetworkTroubleProcessENTRY(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_VerifyNetworkTroubleProcessEXIT(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_Variation__Verify_Network_TroubleENTRY(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_Variation__Verify_Network_TroubleEXIT(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_Verify_By_NOC_TechnicianASSIGNED(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_Verify_By_NOC_TechnicianCREATED(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_Verify_By_NOC_TechnicianEXIT(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_Variation__Verify_Network_Trouble_ReplyENTRY(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Entry point for monitoring context event processing. <p>
     * @param eventWrapper - the wrapper for the event customdata object
     * @param eventProcessResult - the monitoring context instance state
     */
    public void onIE_Variation__Verify_Network_Trouble_ReplyEXIT(AnnotatedEvent eventWrapper, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Setter method for the VerifyNetworkTroubleProcess instance ID.
     * @param value- XsString value to set
     */
    public void setM_VerifyNetworkTroubleProcess_Instance_ID(XsString value) throws OMRuntimeException;

    /**
     * Create a new value for the VerifyNetworkTroubleProcess instance ID.
     * @param value- XsString value to set
     */
    public void createM_VerifyNetworkTroubleProcess_Instance_ID(XsString value) throws OMRuntimeException;

    /**
     * Getter method for the VerifyNetworkTroubleProcess instance ID.
     * @return XsString
     */
    public XsString getM_VerifyNetworkTroubleProcess_Instance_ID() throws OMRuntimeException;

    /**
     * Setter method for Trouble_Tickets_Verified_By_Technician.
     * @param value- XsString value to set
     */
    public void setM_Trouble_Tickets_Verified_By_Technician(XsString value) throws OMRuntimeException;

    /**
     * Create a new value for Trouble_Tickets_Verified_By_Technician.
     * @param value- XsString value to set
     */
    public void createM_Trouble_Tickets_Verified_By_Technician(XsString value) throws OMRuntimeException;

    /**
     * Getter method for Trouble_Tickets_Verified_By_Technician.
     * @return XsString
     */
    public XsString getM_Trouble_Tickets_Verified_By_Technician() throws OMRuntimeException;

    /**
     * Setter method for The number of verified trouble tickets
     * @param value- XsInteger value to set
     */
    public void setM_Number_Of_Verified_Trouble_Tickets(XsInteger value) throws OMRuntimeException;

    /**
     * Create a new value for The number of verified trouble tickets
     * @param value- XsInteger value to set
     */
    public void createM_Number_Of_Verified_Trouble_Tickets(XsInteger value) throws OMRuntimeException;

    /**
     * Getter method for The number of verified trouble tickets
     * @return XsInteger
     */
    public XsInteger getM_Number_Of_Verified_Trouble_Tickets() throws OMRuntimeException;

    /**
     * Map Map_98 <p>
     * @param externalComponents - collection of external components that might need synchronization after mapping is firing
     */
    public void fireMapMap_98(List<SituationReference> externalComponents) throws OMRuntimeException;

    /**
     * Map Map_100 <p>
     * @param externalComponents - collection of external components that might need synchronization after mapping is firing
     */
    public void fireMapMap_100(List<SituationReference> externalComponents) throws OMRuntimeException;

    /**
     * Map Map_101 <p>
     * @param externalComponents - collection of external components that might need synchronization after mapping is firing
     */
    public void fireMapMap_101(List<SituationReference> externalComponents) throws OMRuntimeException;

    /**
     * Trigger Verify_Trouble_Ticket_Assignment_Trigger (T_Verify_Trouble_Ticket_Assignment_Trigger) <p>
     * @param mappingsFired - collection of mappings fired within trigger
     * @param externalComponents - collection of external components that might need synchronization after mapping is firing
     */
    public XsBoolean triggerT_Verify_Trouble_Ticket_Assignment_Trigger(List<SituationReference> mappingsFired, List<SituationReference> externalComponents, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Trigger Verify_Trouble_Ticket_Exit_Trigger (T_Verify_Trouble_Ticket_Exit_Trigger) <p>
     * @param mappingsFired - collection of mappings fired within trigger
     * @param externalComponents - collection of external components that might need synchronization after mapping is firing
     */
    public XsBoolean triggerT_Verify_Trouble_Ticket_Exit_Trigger(List<SituationReference> mappingsFired, List<SituationReference> externalComponents, MCInstanceProcessingResult eventProcessResult) throws OMRuntimeException;

    /**
     * Get all child monitoring contexts that are not terminated.
     * @return Collection of all non-terminated children
     */
    public Collection< IMonitoringContextInstance > getAllNonTerminatedChildren() throws OMRuntimeException;





    /**
     * Setter for the IsReadyForDeletion flag. Used to determine whether or not the monitoring context should be removed from the store.<p>
     * @param isReadyForDeletion - XsBoolean 
     */
    void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;


    /**
     * Sets the termination time of the monitoring context<p>
     * @param termTime - the termination time
     */
    void setTerminationTime(XsDateTime termTime) throws OMRuntimeException;

    /** 
     * Get the static metadata of this monitoring context instance
     * @return StaticMCInstanceMetadata
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

    /**
     * Get persistent id of this monitoring context instance
     * @return long value
     */
    public long getPersistentInstanceID();

    public String getHiid();

}
