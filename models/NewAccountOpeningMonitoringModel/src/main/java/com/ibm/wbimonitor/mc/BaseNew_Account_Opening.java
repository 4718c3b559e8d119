package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * This is the Monitoring Context (MC) Instance interface of New_Account_Opening
 * in the monitoring model.
 */
public interface BaseNew_Account_Opening extends IMonitoringContextInstance
{

  /**
   * The server persistence schema name.
   */
  public static final String SCHEMA = "NEWACCOUNTOPENINGMNTRNGMDL";

  /**
   * The non-qualified CDB table name for the MC.
   */
  public static final String TABLENAME = "MCT_NEWCCNTPNNG_20110507121923";

  /**
   * The non-qualified CDB table name for the MC deferred child links.
   */
  public static final String DCL_TABLENAME = "DCL_NEWCCNTPNNG_20110507121923";

  /**
   * Mark the termination of the MC instance associated with this event.
   * @param e The event triggering this termination.
   * @throws OMRuntimeException
   */
  void complete(AnnotatedEvent e) throws OMRuntimeException;

  /**
   * update the MC instance associated with this event.
   * @param e The event triggering this update.
   * @throws OMRuntimeException
   */
  void updateMonitoringContext(AnnotatedEvent e) throws OMRuntimeException;

  /**
   * The eight handlers below all take the triggering event plus a result object supplied by the
   * caller, and none returns a value. Any outcome of handling the event can only reach the caller
   * through that result object. Every handler may also throw OMRuntimeException.
   */
  void onIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
   * The start and the end of the approval process come in as two separate events with their own
   * handlers. This interface does not make the end handler depend on the start handler having run
   * first.
   */
  void onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
   * This is the end-of-approval counterpart to the start handler above. Nothing in the signature
   * ties the two calls to each other, so each call stands on its own event.
   */
  void onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
   * The STP event has its own handler next to the two approval handlers. The interface does not
   * order it relative to them or exclude it when they are used.
   */
  void onIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
   * This name is part of the interface contract. Changing it means changing every implementing
   * class and every caller at the same time, or the code will not compile.
   */
  void onIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
   * The arrangement-activated event is handled separately from the account-processed event above.
   * The two calls share no parameter, so neither can see what the other recorded except through
   * the instance itself.
   */
  void onIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
   * This handler is separate from onIE_Open_New_Account_Start_Event_Event; the two names differ
   * only in word order. Check which one a caller means before changing either.
   */
  void onIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
   * Unlike the handlers above, this one carries the OM prefix instead of IE. It still takes the
   * same event and result parameters, so callers invoke it the same way.
   */
  void onOM_OnTimeEventEntry(AnnotatedEvent event, MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
  * For entity M_Starting_Process_Instance_ID
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Starting_Process_Instance_ID(XsString value) throws OMRuntimeException;

  /**
  * Create entity M_Starting_Process_Instance_ID
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Starting_Process_Instance_ID(XsString value) throws OMRuntimeException;

  /**
   * For entity M_Starting_Process_Instance_ID
   * @throws OMRuntimeException
   */
  XsString getM_Starting_Process_Instance_ID() throws OMRuntimeException;

  /**
  * For entity M_Bmon_Termination_Metric
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_Termination_Metric(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_Termination_Metric
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_Termination_Metric(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_Termination_Metric
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_Termination_Metric() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_StartTime__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_StartTime__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_StartTime__OpenNewAccountTrackingGroup_
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_StartTimeForApproval__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_StartTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_StartTimeForApproval__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_StartTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_StartTimeForApproval__SATrackingGroup_
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_F_StartTimeForApproval__SATrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_StopTimeForApproval__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_StopTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_StopTimeForApproval__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_StopTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_StopTimeForApproval__SATrackingGroup_
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_F_StopTimeForApproval__SATrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_PathStatus__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_PathStatus__SATrackingGroup_(XsString value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_PathStatus__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_PathStatus__SATrackingGroup_(XsString value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_PathStatus__SATrackingGroup_
   * @throws OMRuntimeException
   */
  XsString getM_Bmon_F_PathStatus__SATrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_Status__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_Status__SATrackingGroup_(XsString value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_Status__SATrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_Status__SATrackingGroup_(XsString value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_Status__SATrackingGroup_
   * @throws OMRuntimeException
   */
  XsString getM_Bmon_F_Status__SATrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_Status__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_Status__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_Status__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_Status__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_Status__OpenNewAccountTrackingGroup_
   * @throws OMRuntimeException
   */
  XsString getM_Bmon_F_Status__OpenNewAccountTrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(XsDecimal value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(XsDecimal value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_
   * @throws OMRuntimeException
   */
  XsDecimal getM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_EndTime__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_EndTime__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_EndTime__OpenNewAccountTrackingGroup_
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_AccountType__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_AccountType__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_AccountType__OpenNewAccountTrackingGroup_
   * @throws OMRuntimeException
   */
  XsString getM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_
   * @throws OMRuntimeException
   */
  XsString getM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_() throws OMRuntimeException;

  /**
  * For entity M_Bmon_Ti_Aux_ProcessingTime_End_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_Ti_Aux_ProcessingTime_End_Point(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_Ti_Aux_ProcessingTime_End_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_Ti_Aux_ProcessingTime_End_Point(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_Ti_Aux_ProcessingTime_End_Point
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_Ti_Aux_ProcessingTime_End_Point() throws OMRuntimeException;

  /**
  * For entity M_Bmon_Ti_Aux_ProcessingTime_Start_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_Ti_Aux_ProcessingTime_Start_Point(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_Ti_Aux_ProcessingTime_Start_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_Ti_Aux_ProcessingTime_Start_Point(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_Ti_Aux_ProcessingTime_Start_Point
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_Ti_Aux_ProcessingTime_Start_Point() throws OMRuntimeException;

  /**
  * For entity M_Bmon_Ti_ProcessingTime
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_Ti_ProcessingTime(XsDuration value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_Ti_ProcessingTime
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_Ti_ProcessingTime(XsDuration value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_Ti_ProcessingTime
   * @throws OMRuntimeException
   */
  XsDuration getM_Bmon_Ti_ProcessingTime() throws OMRuntimeException;

  /**
  * For entity M_Bmon_Ti_Aux_TurnedAroundTime_Start_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_Ti_Aux_TurnedAroundTime_Start_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_Ti_Aux_TurnedAroundTime_Start_Point
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point() throws OMRuntimeException;

  /**
  * For entity M_Bmon_Ti_Aux_TurnedAroundTime_End_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_Ti_Aux_TurnedAroundTime_End_Point
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(XsDateTime value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_Ti_Aux_TurnedAroundTime_End_Point
   * @throws OMRuntimeException
   */
  XsDateTime getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point() throws OMRuntimeException;

  /**
  * For entity M_Bmon_Ti_TurnedAroundTime
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Bmon_Ti_TurnedAroundTime(XsDuration value) throws OMRuntimeException;

  /**
  * Create entity M_Bmon_Ti_TurnedAroundTime
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Bmon_Ti_TurnedAroundTime(XsDuration value) throws OMRuntimeException;

  /**
   * For entity M_Bmon_Ti_TurnedAroundTime
   * @throws OMRuntimeException
   */
  XsDuration getM_Bmon_Ti_TurnedAroundTime() throws OMRuntimeException;

  /**
  * For entity M_Snapshot_ID
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setM_Snapshot_ID(XsString value) throws OMRuntimeException;

  /**
  * Create entity M_Snapshot_ID
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createM_Snapshot_ID(XsString value) throws OMRuntimeException;

  /**
   * For entity M_Snapshot_ID
   * @throws OMRuntimeException
   */
  XsString getM_Snapshot_ID() throws OMRuntimeException;

  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_37(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_33(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_12(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_24(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_20(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_6(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_0(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_1(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_7(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_13(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_21(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_25(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_34(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_38(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_2(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_39(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_8(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_14(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_15(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_22(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_16(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_26(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_27(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_28(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_29(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_35(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_30(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_3(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_5(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_9(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_17(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_11(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_4(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_10(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_18(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_23(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_31(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_36(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * @throws OMRuntimeException
   **/
  void fireMapMap_40(List <SituationReference > situations) throws OMRuntimeException;
  /**
   * Trigger content of T_Bmon_Termination_Trigger
   * @return true if terminate right at this time
   * @param referencingSituations Situation References which will be checked for termination
   * @param staticSituations Situation References which will be checked for reset only
   * @param result The processing result of this trigger
   * @throws OMRuntimeException
   **/
   XsBoolean triggerT_Bmon_Termination_Trigger(List <SituationReference > referencingSituations, 
                                                                               List <SituationReference > staticSituations, 
                                                                               MCInstanceProcessingResult result) throws OMRuntimeException;
  /**
  * For entity LastEvaluationT_Bmon_Termination_Trigger
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
  * Create entity LastEvaluationT_Bmon_Termination_Trigger
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * For entity LastEvaluationT_Bmon_Termination_Trigger
   * @throws OMRuntimeException
   */
  XsBoolean getLastEvaluationT_Bmon_Termination_Trigger() throws OMRuntimeException;

  /**
   * For entity NextEvalTime_1T_Bmon_Termination_Trigger
   * @throws OMRuntimeException
   */
  XsDateTime getNextEvalTime_1T_Bmon_Termination_Trigger() throws OMRuntimeException;

  /**
  * For entity NextEvalTime_1T_Bmon_Termination_Trigger
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void setNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value) throws OMRuntimeException;

  /**
  * Create entity NextEvalTime_1T_Bmon_Termination_Trigger
  * @param value value for the instance field
  * @throws OMRuntimeException
  */
  void createNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value) throws OMRuntimeException;


 /**
  * Provides all non-terminated children of this instance.
  * @return A Collection of all child instances that are not in terminated state.
  * @throws OMRuntimeException
  */
  Collection<IMonitoringContextInstance> getAllNonTerminatedChildren() throws OMRuntimeException;

 /**
  * Set the "ready for deletion" indicator.
  * @param readyForDeletion If true then indicate that the MCI is ready for deletion, otherwise indicate
  *              it is not ready for deletion.
  * @throws OMRuntimeException
  */
  void setIsReadyForDeletion(XsBoolean readyForDeletion) throws OMRuntimeException;

 /**
  * Set the termination time for this MCI.
  * @param terminationTime The time that should be stored as the termination time in this MCI.
  * @throws OMRuntimeException
  */
  void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;

  /**
   * Return the static MCI meta-data related to this MCI.
   */
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();

 /**
  * For obtaining the persistent instance id of this MCI.
  * @return The persistence instance id.
  */
  long getPersistentInstanceID();

 /**
  * For obtaining the HIID this is inside the MCI.
  * @return The HIID for this MCI.
  */
  String getHiid();

}
