/*
 * Declares what one monitoring-context instance of this model must offer. updateMonitoringContext
 * processes each event and returns an int, complete ends its event intake, and onIE_ handlers
 * react to specific event kinds. Around these sit typed metric accessors, map-firing and
 * trigger-evaluation methods that carry lists of pending SituationReference objects, and deletion,
 * termination and identity accessors. Values cross the interface as XsString, XsInteger,
 * XsDateTime and XsBoolean objects rather than Java primitives, and the interface itself keeps no
 * state beyond its name constants.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

public interface BaseOrderFeasibility extends BaseMonitoringContextInterface
{

    /**
     * Interface constants are implicitly public static final, so every implementation and caller
     * reads the same three names.
     */
    public static final String SCHEMA = "ORDERFEASIBILITYPROCESSMM";
    /**
     * Both table names carry the same suffix after different prefixes. The same digits appear as
     * the VERSION constant of the event-entry classes.
     */
    public static final String TABLENAME = "MCT_ORDERFSBLTY_20090622201150";
    public static final String DCL_TABLENAME = "DCL_ORDERFSBLTY_20090622201150";

    /**
     * Signals that this monitoring context instance will
     * no longer receive any more events.
     */
    public void complete(EventWrapper event) throws OMRuntimeException;
    
    /**
     * Processes the given event within this monitoring context instance.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
      

    /**
     * Twelve event handlers are declared. Each takes the event and a caller-supplied
     * MCInstanceProcessingResult and returns nothing, so the result object is the only parameter a
     * handler can report into. The name suffix gives the event state:
     * PerformCustomerOrderFeasibility has eight (ENTRY, EXIT, RESTARTED, COMPENSATED, COMPFAILED,
     * FAILED, DELETED, TERMINATED), while Reply, Receive, Decompose_Product_Order and
     * Check_Resource_Availability have only EXIT.
     */
    public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_Decompose_Product_OrderEXIT(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityCOMPFAILED(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityEXIT(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityFAILED(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_Check_Resource_AvailabilityEXIT(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    public void onIE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
    // ----------------------------------------------------------------------------------------------------------------------------------------------
    // Metric accessor methods.
    // ----------------------------------------------------------------------------------------------------------------------------------------------
      
    public void setM_Requested_Date_Time(XsDateTime val) throws OMRuntimeException;
    /**
     * Ten metrics are declared, this one included. Each has a set, a create and a get method whose
     * parameter and return types match, so changing a metric's type means changing all three
     * signatures together. Requested_Date_Time is the only XsDateTime metric.
     */
    public void createM_Requested_Date_Time(XsDateTime val) throws OMRuntimeException;
    public XsDateTime getM_Requested_Date_Time() throws OMRuntimeException;
      
    /**
     * Resource_Order, Order_Fulfilled and Resource_Availability are the three XsInteger metrics;
     * the remaining six hold XsString.
     */
    public void setM_Resource_Order(XsInteger val) throws OMRuntimeException;
    public void createM_Resource_Order(XsInteger val) throws OMRuntimeException;
    public XsInteger getM_Resource_Order() throws OMRuntimeException;
      
    public void setM_PerformCustomerOrderFeasibility_Instance_ID(XsString val) throws OMRuntimeException;
    public void createM_PerformCustomerOrderFeasibility_Instance_ID(XsString val) throws OMRuntimeException;
    public XsString getM_PerformCustomerOrderFeasibility_Instance_ID() throws OMRuntimeException;
      
    public void setM_OrderType(XsString val) throws OMRuntimeException;
    public void createM_OrderType(XsString val) throws OMRuntimeException;
    public XsString getM_OrderType() throws OMRuntimeException;
      
    public void setM_State_Resources(XsString val) throws OMRuntimeException;
    public void createM_State_Resources(XsString val) throws OMRuntimeException;
    public XsString getM_State_Resources() throws OMRuntimeException;
      
    /**
     * Two metrics carry the PerformCustomerOrderFeasibility prefix: the instance id above and this
     * state, both XsString.
     */
    public void setM_PerformCustomerOrderFeasibility_State(XsString val) throws OMRuntimeException;
    public void createM_PerformCustomerOrderFeasibility_State(XsString val) throws OMRuntimeException;
    public XsString getM_PerformCustomerOrderFeasibility_State() throws OMRuntimeException;
      
    public void setM_Order_Description(XsString val) throws OMRuntimeException;
    public void createM_Order_Description(XsString val) throws OMRuntimeException;
    public XsString getM_Order_Description() throws OMRuntimeException;
      
    public void setM_LOB_Resources(XsString val) throws OMRuntimeException;
    public void createM_LOB_Resources(XsString val) throws OMRuntimeException;
    public XsString getM_LOB_Resources() throws OMRuntimeException;
      
    public void setM_Order_Fulfilled(XsInteger val) throws OMRuntimeException;
    public void createM_Order_Fulfilled(XsInteger val) throws OMRuntimeException;
    public XsInteger getM_Order_Fulfilled() throws OMRuntimeException;
      
    public void setM_Resource_Availability(XsInteger val) throws OMRuntimeException;
    public void createM_Resource_Availability(XsInteger val) throws OMRuntimeException;
    public XsInteger getM_Resource_Availability() throws OMRuntimeException;
      
    // ----------------------------------------------------------------------------------------------------------------------------------------------
    // Map firing methods.
    // ----------------------------------------------------------------------------------------------------------------------------------------------    
    public void fireMapMap_86(List<SituationReference> pendingSituations) throws OMRuntimeException;
    /**
     * This and the sixteen other fireMapMap methods each take only the pending-situations list and
     * return nothing. Their numeric suffixes are declared out of order and skip values (77 to 87,
     * 90, 91, 99 to 102), so position in the file says nothing about the number.
     */
    public void fireMapMap_87(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_79(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_77(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_90(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_91(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_78(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_80(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_83(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_85(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_81(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_84(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_82(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_99(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_100(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_101(List<SituationReference> pendingSituations) throws OMRuntimeException;
    public void fireMapMap_102(List<SituationReference> pendingSituations) throws OMRuntimeException;
    
    // ----------------------------------------------------------------------------------------------------------------------------------------------
    // Trigger evaluation methods.
    // ----------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * Evaluates the trigger formula against the current context.
     */
    public XsBoolean triggerT_Receive_Exit_Trigger(List<SituationReference> pendingSituations, 
    List<SituationReference> pendingToBeCreatedSituations, 
    MCInstanceProcessingResult result) throws OMRuntimeException;
    
    /**
     * Evaluates the trigger formula against the current context.
     */
    public XsBoolean triggerT_Process_Terminate_Trigger(List<SituationReference> pendingSituations, 
    List<SituationReference> pendingToBeCreatedSituations, 
    MCInstanceProcessingResult result) throws OMRuntimeException;
    
    /**
     * Six trigger methods are declared. Each returns XsBoolean and takes two situation lists,
     * pending and pending-to-be-created, plus the processing result. Five of them also have a
     * LastEvaluation set, create and get triplet typed XsBoolean like the trigger's return value;
     * Receive_Exit is the only trigger without one. This triplet belongs to Process_Terminate.
     */
    public void setLastEvaluationT_Process_Terminate_Trigger(XsBoolean val) throws OMRuntimeException;
    public void createLastEvaluationT_Process_Terminate_Trigger(XsBoolean val) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Process_Terminate_Trigger() throws OMRuntimeException;
    
    /**
     * Evaluates the trigger formula against the current context.
     */
    public XsBoolean triggerT_Decompose_Order_Exit_Trigger(List<SituationReference> pendingSituations, 
    List<SituationReference> pendingToBeCreatedSituations, 
    MCInstanceProcessingResult result) throws OMRuntimeException;
    
    /**
     * This triplet is for Decompose_Order_Exit. Trigger names differ from handler names here: the
     * trigger says Decompose_Order, while the handler above says Decompose_Product_Order.
     */
    public void setLastEvaluationT_Decompose_Order_Exit_Trigger(XsBoolean val) throws OMRuntimeException;
    public void createLastEvaluationT_Decompose_Order_Exit_Trigger(XsBoolean val) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Decompose_Order_Exit_Trigger() throws OMRuntimeException;
    
    /**
     * Evaluates the trigger formula against the current context.
     */
    public XsBoolean triggerT_Reply_Exit_Trigger(List<SituationReference> pendingSituations, 
    List<SituationReference> pendingToBeCreatedSituations, 
    MCInstanceProcessingResult result) throws OMRuntimeException;
    
    /**
     * This triplet is for Reply_Exit. Of the four exit triggers, three have a stored last
     * evaluation.
     */
    public void setLastEvaluationT_Reply_Exit_Trigger(XsBoolean val) throws OMRuntimeException;
    public void createLastEvaluationT_Reply_Exit_Trigger(XsBoolean val) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Reply_Exit_Trigger() throws OMRuntimeException;
    
    /**
     * Evaluates the trigger formula against the current context.
     */
    public XsBoolean triggerT_Process_Start_Trigger(List<SituationReference> pendingSituations, 
    List<SituationReference> pendingToBeCreatedSituations, 
    MCInstanceProcessingResult result) throws OMRuntimeException;
    
    /**
     * This triplet is for Process_Start, which with Process_Terminate forms the two process-level
     * triggers.
     */
    public void setLastEvaluationT_Process_Start_Trigger(XsBoolean val) throws OMRuntimeException;
    public void createLastEvaluationT_Process_Start_Trigger(XsBoolean val) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Process_Start_Trigger() throws OMRuntimeException;
    
    /**
     * Evaluates the trigger formula against the current context.
     */
    public XsBoolean triggerT_Check_Resource_Availability_Exit_Trigger(List<SituationReference> pendingSituations, 
    List<SituationReference> pendingToBeCreatedSituations, 
    MCInstanceProcessingResult result) throws OMRuntimeException;
    
    /**
     * This triplet is for Check_Resource_Availability_Exit, the last of the five stored
     * evaluations.
     */
    public void setLastEvaluationT_Check_Resource_Availability_Exit_Trigger(XsBoolean val) throws OMRuntimeException;
    public void createLastEvaluationT_Check_Resource_Availability_Exit_Trigger(XsBoolean val) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Check_Resource_Availability_Exit_Trigger() throws OMRuntimeException;
    
    /**
     * Returns all non terminated children context of this monitoring context instance.
     *
     * @return The collection of non terminated children context of this monitoring context instance.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
    
    /**
     * The deletion flag is read and written as XsBoolean through getIsReadyForDeletion and
     * setIsReadyForDeletion, while setIsReadyForDeletionWrapperToTrue takes no value at all.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
    public void setIsReadyForDeletion(XsBoolean val) throws OMRuntimeException;
    /**
     * Termination time has both a getter and a setter, whereas creation time below has only a
     * getter; both are XsDateTime.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException;
    public void setTerminationTime(XsDateTime val) throws OMRuntimeException;

    /**
     * Returns the creation time of this monitoring context instance.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException;
    /**
     * There are two identifiers. getContextInstanceID returns an XsInteger and declares
     * OMRuntimeException. getPersistentInstanceID returns a primitive long and, like
     * getStaticMCInstanceMetadata, declares no exception, unlike every other method in this
     * interface.
     */
    public XsInteger getContextInstanceID() throws OMRuntimeException;
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
    public long getPersistentInstanceID();
}
