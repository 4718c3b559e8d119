/*
 * Declares what a monitoring context for the ORDERFEASIBILITYPROCESSMM schema must provide, as a
 * set of method signatures. It has event callbacks that take an EventWrapper, typed get, set and
 * create accessors for metric values, map and trigger methods that take lists of
 * SituationReference, and lifecycle accessors for deletion, termination and identity. The
 * interface holds no per-instance state of its own: all data sits behind these methods, and the
 * three string constants are its only fields. Because it extends BaseMonitoringContextInterface,
 * any implementation can also be handled through that wider type, which is the element type
 * getAllNonTerminatedChildren returns.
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

/**
 * Every implementation must satisfy both this contract and BaseMonitoringContextInterface, so a
 * change to a signature here has to be carried into each implementing class.
 */
public interface BaseOrderFeasibilityProcess extends BaseMonitoringContextInterface
{
  /**
   * Schema name as a compile-time constant; implicitly public, static and final, as are all
   * interface fields.
   */
  public static final String SCHEMA = "ORDERFEASIBILITYPROCESSMM";
  /**
   * Table name for this context type; DCL_TABLENAME below differs from it only in its MCT_ versus
   * DCL_ prefix.
   */
  public static final String TABLENAME = "MCT_RDRFSBLTYPR_20090622201150";
  /**
   * Shares its suffix with TABLENAME, so a change to one name's suffix leaves the pair mismatched
   * unless the other is changed with it.
   */
  public static final String DCL_TABLENAME = "DCL_RDRFSBLTYPR_20090622201150";
  /**
   * Unlike the onIE_ handlers, takes only the event wrapper and no MCInstanceProcessingResult, so
   * it has no result object here to record outcomes into.
   */
  public abstract void complete(EventWrapper paramEventWrapper)
    throws OMRuntimeException;

  /**
   * The only event method returning a primitive int instead of void or an Xs wrapper; this
   * declaration does not say what the number means, so callers must follow the implementation's
   * definition.
   */
  public abstract int updateMonitoringContext(EventWrapper paramEventWrapper)
    throws OMRuntimeException;

  /**
   * Handlers follow one shape: an event wrapper plus a shared MCInstanceProcessingResult that the
   * caller passes in, void return, and OMRuntimeException on failure. The suffix after the
   * activity name (ENTRY, EXIT, TERMINATED, CREATED, WI_CREATED) picks the kind of event handled.
   */
  public abstract void onIE_OrderFeasibilityProcessENTRY(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_OrderFeasibilityProcessEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  /**
   * TERMINATED is declared only for OrderFeasibilityProcess; no other activity here has a
   * TERMINATED handler.
   */
  public abstract void onIE_OrderFeasibilityProcessTERMINATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  /**
   * Receive has both ENTRY and EXIT handlers, but no CREATED or WI_CREATED handlers.
   */
  public abstract void onIE_ReceiveENTRY(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_ReceiveEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  /**
   * The ENTRY handler for this activity is declared further down; order of declaration in a Java
   * interface has no effect on dispatch, so it can be moved freely.
   */
  public abstract void onIE_Invoke_Order_FeasbilityEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Notify_Service_AvailabilityEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Order_SummaryEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Cancel_Order_NotificationEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Notify_Service_UnavailabilityEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  /**
   * Reply has only this EXIT handler; its ENTRY, CREATED and WI_CREATED events have no callback in
   * this contract.
   */
  public abstract void onIE_ReplyEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  /**
   * Cancel_Order_Notification has CREATED, WI_CREATED and EXIT handlers, the same set as
   * Display_Order_Submission, Notify_Service_Availability, Notify_Service_Unavailability,
   * Resource_Selection and Order_Summary.
   */
  public abstract void onIE_Cancel_Order_NotificationCREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Cancel_Order_NotificationWI_CREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Display_Order_SubmissionWI_CREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Display_Order_SubmissionCREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Display_Order_SubmissionEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Notify_Service_AvailabilityCREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Notify_Service_AvailabilityWI_CREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Notify_Service_UnavailabilityCREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Resource_SelectionEXIT(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Resource_SelectionWI_CREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Order_SummaryCREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Order_SummaryWI_CREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Resource_SelectionCREATED(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void onIE_Invoke_Order_FeasbilityENTRY(EventWrapper paramEventWrapper, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  /**
   * Each metric gets a triple: set and create both take the same Xs type and return void, and get
   * returns that type. The signatures alone do not separate set from create, so the implementation
   * defines when each applies.
   */
  public abstract void setM_OrderFeasibilityProcess_Instance_ID(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_OrderFeasibilityProcess_Instance_ID(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_OrderFeasibilityProcess_Instance_ID()
    throws OMRuntimeException;

  public abstract void setM_LOB(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_LOB(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_LOB()
    throws OMRuntimeException;

  /**
   * Order_Fulfilled is an XsInteger, not an XsBoolean, so any fulfilled or not check reads a
   * number.
   */
  public abstract void setM_Order_Fulfilled(XsInteger paramXsInteger)
    throws OMRuntimeException;

  public abstract void createM_Order_Fulfilled(XsInteger paramXsInteger)
    throws OMRuntimeException;

  public abstract XsInteger getM_Order_Fulfilled()
    throws OMRuntimeException;

  public abstract void setM_Order_Status(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_Order_Status(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_Order_Status()
    throws OMRuntimeException;

  /**
   * The only metric typed XsDateTime; the rest are XsString or XsInteger.
   */
  public abstract void setM_Requested_DateTime(XsDateTime paramXsDateTime)
    throws OMRuntimeException;

  public abstract void createM_Requested_DateTime(XsDateTime paramXsDateTime)
    throws OMRuntimeException;

  public abstract XsDateTime getM_Requested_DateTime()
    throws OMRuntimeException;

  public abstract void setM_State(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_State(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_State()
    throws OMRuntimeException;

  public abstract void setM_PerformCustomerOrderFeasibilityProcess(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_PerformCustomerOrderFeasibilityProcess(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_PerformCustomerOrderFeasibilityProcess()
    throws OMRuntimeException;

  /**
   * The View...HT metrics all use XsString with the same triple of accessors.
   */
  public abstract void setM_ViewCancelOrderHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_ViewCancelOrderHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_ViewCancelOrderHT()
    throws OMRuntimeException;

  public abstract void setM_ViewDisplayOrderHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_ViewDisplayOrderHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_ViewDisplayOrderHT()
    throws OMRuntimeException;

  public abstract void setM_ViewNotifyServiceAvailabilityHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_ViewNotifyServiceAvailabilityHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_ViewNotifyServiceAvailabilityHT()
    throws OMRuntimeException;

  public abstract void setM_ViewNotifyServiceUnavailabilityHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_ViewNotifyServiceUnavailabilityHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_ViewNotifyServiceUnavailabilityHT()
    throws OMRuntimeException;

  public abstract void setM_ViewOrderSummaryHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_ViewOrderSummaryHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_ViewOrderSummaryHT()
    throws OMRuntimeException;

  public abstract void setM_ViewResourceSelectionHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract void createM_ViewResourceSelectionHT(XsString paramXsString)
    throws OMRuntimeException;

  public abstract XsString getM_ViewResourceSelectionHT()
    throws OMRuntimeException;

  /**
   * OrderID is an XsInteger, while OrderFeasibilityProcess_Instance_ID above is an XsString, so
   * the two identifiers are not interchangeable.
   */
  public abstract void setM_OrderID(XsInteger paramXsInteger)
    throws OMRuntimeException;

  public abstract void createM_OrderID(XsInteger paramXsInteger)
    throws OMRuntimeException;

  public abstract XsInteger getM_OrderID()
    throws OMRuntimeException;

  /**
   * Each fireMapMap method takes one list of SituationReference and returns nothing. Its numeric
   * suffixes are not declared in numeric order, and the order of declaration sets no order of
   * calls.
   */
  public abstract void fireMapMap_1(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_0(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_21(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_22(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_23(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_24(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_25(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_26(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_18(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_2(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_5(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_7(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_8(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_9(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_10(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_11(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_3(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_12(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_6(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_13(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_16(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_4(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_15(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_14(List<SituationReference> paramList)
    throws OMRuntimeException;

  public abstract void fireMapMap_17(List<SituationReference> paramList)
    throws OMRuntimeException;

  /**
   * Trigger methods take two situation lists and the processing result, and report their
   * evaluation as an XsBoolean.
   */
  public abstract XsBoolean triggerT_OrderFeasibilityProcess_Termination_Trigger(List<SituationReference> paramList1, List<SituationReference> paramList2, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  /**
   * Termination_Trigger has a stored last evaluation with set, create and get, as do
   * Reply_Exit_Trigger and Process_Start_Trigger.
   */
  public abstract void setLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger(XsBoolean paramXsBoolean)
    throws OMRuntimeException;

  public abstract void createLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger(XsBoolean paramXsBoolean)
    throws OMRuntimeException;

  public abstract XsBoolean getLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger()
    throws OMRuntimeException;

  /**
   * Receive_Exit_Trigger, Service_Fulfilled and Service_Cancelled have no last-evaluation
   * accessors here, so only their returned XsBoolean exposes a result.
   */
  public abstract XsBoolean triggerT_Receive_Exit_Trigger(List<SituationReference> paramList1, List<SituationReference> paramList2, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract XsBoolean triggerT_Reply_Exit_Trigger(List<SituationReference> paramList1, List<SituationReference> paramList2, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void setLastEvaluationT_Reply_Exit_Trigger(XsBoolean paramXsBoolean)
    throws OMRuntimeException;

  public abstract void createLastEvaluationT_Reply_Exit_Trigger(XsBoolean paramXsBoolean)
    throws OMRuntimeException;

  public abstract XsBoolean getLastEvaluationT_Reply_Exit_Trigger()
    throws OMRuntimeException;

  /**
   * Service_Fulfilled and Service_Cancelled share the trigger signature above and differ only in
   * name.
   */
  public abstract XsBoolean triggerT_Service_Fulfilled(List<SituationReference> paramList1, List<SituationReference> paramList2, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract XsBoolean triggerT_Service_Cancelled(List<SituationReference> paramList1, List<SituationReference> paramList2, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract XsBoolean triggerT_Process_Start_Trigger(List<SituationReference> paramList1, List<SituationReference> paramList2, MCInstanceProcessingResult paramMCInstanceProcessingResult)
    throws OMRuntimeException;

  public abstract void setLastEvaluationT_Process_Start_Trigger(XsBoolean paramXsBoolean)
    throws OMRuntimeException;

  public abstract void createLastEvaluationT_Process_Start_Trigger(XsBoolean paramXsBoolean)
    throws OMRuntimeException;

  public abstract XsBoolean getLastEvaluationT_Process_Start_Trigger()
    throws OMRuntimeException;

  /**
   * Typed as the base interface, so callers can handle children of other context types through the
   * same collection.
   */
  public abstract Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
    throws OMRuntimeException;

  /**
   * Takes no argument, unlike setIsReadyForDeletion below, which accepts any XsBoolean value.
   */
  public abstract void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException;

  public abstract XsBoolean getIsReadyForDeletion()
    throws OMRuntimeException;

  public abstract void setIsReadyForDeletion(XsBoolean paramXsBoolean)
    throws OMRuntimeException;

  /**
   * Termination time has both getter and setter, while creation time below has only a getter in
   * this contract.
   */
  public abstract XsDateTime getTerminationTime()
    throws OMRuntimeException;

  public abstract void setTerminationTime(XsDateTime paramXsDateTime)
    throws OMRuntimeException;

  public abstract XsDateTime getCreationTime()
    throws OMRuntimeException;

  /**
   * The context instance ID is an XsInteger that may throw OMRuntimeException, whereas
   * getPersistentInstanceID returns a primitive long.
   */
  public abstract XsInteger getContextInstanceID()
    throws OMRuntimeException;

  /**
   * This method and getPersistentInstanceID are the only ones here that declare no
   * OMRuntimeException, so callers need no handling for it at these two calls.
   */
  public abstract StaticMCInstanceMetadata getStaticMCInstanceMetadata();

  public abstract long getPersistentInstanceID();
}
