/*
 * Declares the operations a monitoring context instance offers on top of
 * IMonitoringContextInstance. Event methods take an AnnotatedEvent, and two of them also take a
 * MCInstanceProcessingResult supplied by the caller. Typed accessors read and write one counter, a
 * set of metrics and a trigger evaluation time, each as an XsInteger, XsString or XsDateTime
 * value. The map and trigger methods receive caller-owned lists of SituationReference. Every
 * method except the last three declares OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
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

public interface BaseVehicle_On_Route extends IMonitoringContextInstance
{
    /**
     * As interface fields these strings are implicitly static and final, so every implementer and
     * caller can use SCHEMA and the two table names without qualification.
     */
    public static final String SCHEMA = "ITA_SAMPLE_VEHICLE_MNTRMDL";
    public static final String TABLENAME = "MCT_VEHICLE_NRT_20150508200906";
    public static final String DCL_TABLENAME = "DCL_VEHICLE_NRT_20150508200906";

    /**
     * complete and updateMonitoringContext take only the event and return nothing, so any outcome
     * reaches the caller through the instance's state or through OMRuntimeException.
     */
    void complete( AnnotatedEvent annotatedEvent )
      throws OMRuntimeException;
    void updateMonitoringContext( AnnotatedEvent annotatedEvent )
      throws OMRuntimeException;
    /**
     * These two handlers also take a MCInstanceProcessingResult, so processing outcomes can be
     * written into an object the caller supplies rather than returned.
     */
    void onIE_Vehicle_On_Route_Inbound_Event( AnnotatedEvent annotatedEvent, MCInstanceProcessingResult returnInfo )
      throws OMRuntimeException;
    void onOM_OnTimeEventEntry( AnnotatedEvent annotatedEvent, MCInstanceProcessingResult returnInfo )
      throws OMRuntimeException;
    /**
     * Besides get, set and create, the counter has three argument-free operations that change it
     * in place; the interface leaves their step size and reset value to the implementation.
     */
    XsInteger getC_Off_Route_Counter()
      throws OMRuntimeException;
    void setC_Off_Route_Counter(XsInteger counter_Off_Route_Counter1)
      throws OMRuntimeException;
    void createC_Off_Route_Counter(XsInteger counter_Off_Route_Counter1)
      throws OMRuntimeException;
    void decrementC_Off_Route_Counter()
      throws OMRuntimeException;
    void incrementC_Off_Route_Counter()
      throws OMRuntimeException;
    void resetC_Off_Route_Counter()
      throws OMRuntimeException;
    /**
     * Every metric follows one pattern: set and create take a value of the metric's type, and get
     * returns that same type. The type must therefore match across all three methods, for example
     * XsInteger for the vehicle and route IDs, XsString for names and external IDs, and XsDateTime
     * for the last update time.
     */
    void setM_Vehicle_On_Route_Key(XsInteger vehicleOnRouteKey)
      throws OMRuntimeException;
    void createM_Vehicle_On_Route_Key(XsInteger vehicleOnRouteKey)
      throws OMRuntimeException;
    XsInteger getM_Vehicle_On_Route_Key()
      throws OMRuntimeException;
    void setM_Vehicle_ID(XsInteger vehicleID)
      throws OMRuntimeException;
    void createM_Vehicle_ID(XsInteger vehicleID)
      throws OMRuntimeException;
    XsInteger getM_Vehicle_ID()
      throws OMRuntimeException;
    void setM_Vehicle_On_Route(XsString vehicleOnRoute)
      throws OMRuntimeException;
    void createM_Vehicle_On_Route(XsString vehicleOnRoute)
      throws OMRuntimeException;
    XsString getM_Vehicle_On_Route()
      throws OMRuntimeException;
    void setM_Route_ID(XsInteger routeID)
      throws OMRuntimeException;
    void createM_Route_ID(XsInteger routeID)
      throws OMRuntimeException;
    XsInteger getM_Route_ID()
      throws OMRuntimeException;
    void setM_Last_Update_Time(XsDateTime lastUpdateTime)
      throws OMRuntimeException;
    void createM_Last_Update_Time(XsDateTime lastUpdateTime)
      throws OMRuntimeException;
    XsDateTime getM_Last_Update_Time()
      throws OMRuntimeException;
    void setM_Vehicle_External_ID(XsString vehicleExternalID)
      throws OMRuntimeException;
    void createM_Vehicle_External_ID(XsString vehicleExternalID)
      throws OMRuntimeException;
    XsString getM_Vehicle_External_ID()
      throws OMRuntimeException;
    void setM_Vehicle_Reg_Number(XsString vehicleRegNumber)
      throws OMRuntimeException;
    void createM_Vehicle_Reg_Number(XsString vehicleRegNumber)
      throws OMRuntimeException;
    XsString getM_Vehicle_Reg_Number()
      throws OMRuntimeException;
    void setM_Vehicle_Status(XsString vehicleStatus)
      throws OMRuntimeException;
    void createM_Vehicle_Status(XsString vehicleStatus)
      throws OMRuntimeException;
    XsString getM_Vehicle_Status()
      throws OMRuntimeException;
    void setM_Route_External_ID(XsString routeExternalID)
      throws OMRuntimeException;
    void createM_Route_External_ID(XsString routeExternalID)
      throws OMRuntimeException;
    XsString getM_Route_External_ID()
      throws OMRuntimeException;
    void setM_Route_Name(XsString routeName)
      throws OMRuntimeException;
    void createM_Route_Name(XsString routeName)
      throws OMRuntimeException;
    XsString getM_Route_Name()
      throws OMRuntimeException;
    void setM_Next_Arrival_Stop_Name(XsString nextArrivalStopName)
      throws OMRuntimeException;
    void createM_Next_Arrival_Stop_Name(XsString nextArrivalStopName)
      throws OMRuntimeException;
    XsString getM_Next_Arrival_Stop_Name()
      throws OMRuntimeException;
    void setM_Next_Arrival_Stop_ID(XsInteger nextArrivalStopID)
      throws OMRuntimeException;
    void createM_Next_Arrival_Stop_ID(XsInteger nextArrivalStopID)
      throws OMRuntimeException;
    XsInteger getM_Next_Arrival_Stop_ID()
      throws OMRuntimeException;
    void setM_Next_Arrival_Stop_Ext_ID(XsString nextArrivalStopExtID)
      throws OMRuntimeException;
    void createM_Next_Arrival_Stop_Ext_ID(XsString nextArrivalStopExtID)
      throws OMRuntimeException;
    XsString getM_Next_Arrival_Stop_Ext_ID()
      throws OMRuntimeException;
    void setM_Line_Name(XsString lineName)
      throws OMRuntimeException;
    void createM_Line_Name(XsString lineName)
      throws OMRuntimeException;
    XsString getM_Line_Name()
      throws OMRuntimeException;
    void setM_Line_External_ID(XsString lineExternalID)
      throws OMRuntimeException;
    void createM_Line_External_ID(XsString lineExternalID)
      throws OMRuntimeException;
    XsString getM_Line_External_ID()
      throws OMRuntimeException;
    void setM_Line_ID(XsInteger lineID)
      throws OMRuntimeException;
    void createM_Line_ID(XsInteger lineID)
      throws OMRuntimeException;
    XsInteger getM_Line_ID()
      throws OMRuntimeException;
    void setM_Vehicle_Off_Route(XsString visualTSRM_MapSrc_Vehicle_Off_Route)
      throws OMRuntimeException;
    void createM_Vehicle_Off_Route(XsString visualTSRM_MapSrc_Vehicle_Off_Route)
      throws OMRuntimeException;
    XsString getM_Vehicle_Off_Route()
      throws OMRuntimeException;
    /**
     * Every fireMapMap method has the same shape: it takes a List<SituationReference> and returns
     * void, so apart from instance state and exceptions, that list is its only channel back to the
     * caller. The numbering runs from 0 to 15, then continues with 32 and 33.
     */
    void fireMapMap_0(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_1(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_2(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_3(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_4(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_5(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_6(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_7(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_8(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_9(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_10(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_11(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_12(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_13(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_14(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_15(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_32(List<SituationReference> customSituation)
      throws OMRuntimeException;
    void fireMapMap_33(List<SituationReference> customSituation)
      throws OMRuntimeException;
    /**
     * Each trigger method takes two separate SituationReference output lists plus a
     * MCInstanceProcessingResult and returns an XsBoolean. A caller therefore gets a boolean
     * outcome plus whatever the method places in the lists and the result object.
     */
    XsBoolean triggerT_Off_Route_Trigger( List<SituationReference> outputList1, List<SituationReference> outputList2, MCInstanceProcessingResult returnInfo )
      throws OMRuntimeException;
    XsBoolean triggerT_Off_Route_Counter_Reset_Trigger( List<SituationReference> outputList1, List<SituationReference> outputList2, MCInstanceProcessingResult returnInfo )
      throws OMRuntimeException;
    /**
     * The evaluation time gets the same get, set and create trio as the metrics. By name it pairs
     * with triggerT_Off_Route_Counter_Reset_Trigger only, since no such accessors exist for
     * triggerT_Off_Route_Trigger.
     */
    XsDateTime getNextEvalTime_1T_Off_Route_Counter_Reset_Trigger()
      throws OMRuntimeException;
    void setNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(XsDateTime nextEvalTime_1T_Off_Route_Counter_Reset_Trigger1)
      throws OMRuntimeException;
    void createNextEvalTime_1T_Off_Route_Counter_Reset_Trigger(XsDateTime nextEvalTime_1T_Off_Route_Counter_Reset_Trigger1)
      throws OMRuntimeException;
    /**
     * The children come back typed as the base IMonitoringContextInstance, so a caller needs a
     * cast or type check before calling BaseVehicle_On_Route methods on one.
     */
    Collection<IMonitoringContextInstance> getAllNonTerminatedChildren()
      throws OMRuntimeException;
    /**
     * Both setters take wrapped Xs types rather than Java primitives, matching the metric
     * accessors above.
     */
    void setIsReadyForDeletion(XsBoolean flag)
      throws OMRuntimeException;
    void setTerminationTime(XsDateTime terminateTime)
      throws OMRuntimeException;
    /**
     * Unlike every other method here, these three declare no exception. getPersistentInstanceID
     * returns a primitive long, so unlike the other two it can never yield null.
     */
    StaticMCInstanceMetadata getStaticMCInstanceMetadata();
    long getPersistentInstanceID();
    String getHiid();
}
