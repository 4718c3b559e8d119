package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Base Monitoring Context <em>Build271ServiceInvoke</em>.
 */
public interface BaseBuild271ServiceInvoke extends BaseMonitoringContextInterface {

  /**
   * Fields declared in an interface are public, static and final whether or not the modifiers are
   * written, so every implementing class and caller shares this one schema name. Because it is a
   * compile-time String constant, Java copies the literal into each class that reads it when that
   * class is compiled. Changing it therefore takes effect only in classes rebuilt afterwards, and
   * stale class files keep the old schema. The name is a plain identifier with no quoting, so any
   * case or character rules come from wherever it is used, not from this declaration.
   */
  public static final String SCHEMA = "HEALTHCAREPAYER";
  /**
   * This is a compile-time constant like SCHEMA, copied into every class that reads it, so a
   * change here only reaches callers that are recompiled. The value is kept exactly as written,
   * including the numeric suffix, and nothing in this interface builds or checks it. It carries no
   * schema prefix, so a fully qualified reference has to combine it with SCHEMA.
   */
  public static final String TABLENAME = "MCT_BLD271SRVCN_20080730120502";
  /**
   * This constant follows the same pattern as TABLENAME: it has the same numeric suffix and a
   * different prefix. This interface does not tie the two values together, so changing one does
   * not change the other. It is also a compile-time constant, so callers compiled before an edit
   * keep the old literal.
   */
  public static final String DCL_TABLENAME = "DCL_BLD271SRVCN_20080730120502";

  /**
   * Completes the monitoring context for the given event.
   * 
   * @param evtWrapper the event
   * @throws OMRuntimeException
   */
  public void complete(EventWrapper evtWrapper) throws OMRuntimeException;

  /**
   * Updates the monitoring context for the given event.
   * 
   * @param evtWrapper the event
   * @return the update status
   * @throws OMRuntimeException
   */
  public int updateMonitoringContext(EventWrapper evtWrapper) throws OMRuntimeException;

  /**
   * Handles the inbound event IE_Build271ServiceInvokeENTRY.
   * 
   * @param evtWrapper the event
   * @param metadata the processing result
   * @throws OMRuntimeException
   */
  public void onIE_Build271ServiceInvokeENTRY(EventWrapper evtWrapper, MCInstanceProcessingResult metadata)
      throws OMRuntimeException;

  /**
   * Handles the inbound event IE_Build271ServiceInvokeEXIT.
   * 
   * @param evtWrapper the event
   * @param metadata the processing result
   * @throws OMRuntimeException
   */
  public void onIE_Build271ServiceInvokeEXIT(EventWrapper evtWrapper, MCInstanceProcessingResult metadata)
      throws OMRuntimeException;

  /**
   * Access function for Counter #1 "C_Missing_Patient_Names_Counter".
   * 
   * @return The value of the counter
   * @throws OMRuntimeException
   */
  public XsInteger getC_Missing_Patient_Names_Counter() throws OMRuntimeException;

  /**
   * Sets a new value for Counter #1 "C_Missing_Patient_Names_Counter".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setC_Missing_Patient_Names_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Creating value for Counter #1 "C_Missing_Patient_Names_Counter".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createC_Missing_Patient_Names_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Decrements Counter #1 "C_Missing_Patient_Names_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void decrementC_Missing_Patient_Names_Counter() throws OMRuntimeException;

  /**
   * Increments Counter #1 "C_Missing_Patient_Names_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void incrementC_Missing_Patient_Names_Counter() throws OMRuntimeException;

  /**
   * Resets Counter #1 "C_Missing_Patient_Names_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void resetC_Missing_Patient_Names_Counter() throws OMRuntimeException;

  /**
   * Access function for Counter #2 "C_Inactive_Patients_Counter".
   * 
   * @return The value of the counter
   * @throws OMRuntimeException
   */
  public XsInteger getC_Inactive_Patients_Counter() throws OMRuntimeException;

  /**
   * Sets a new value for Counter #2 "C_Inactive_Patients_Counter".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setC_Inactive_Patients_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Creating value for Counter #2 "C_Inactive_Patients_Counter".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createC_Inactive_Patients_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Decrements Counter #2 "C_Inactive_Patients_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void decrementC_Inactive_Patients_Counter() throws OMRuntimeException;

  /**
   * Increments Counter #2 "C_Inactive_Patients_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void incrementC_Inactive_Patients_Counter() throws OMRuntimeException;

  /**
   * Resets Counter #2 "C_Inactive_Patients_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void resetC_Inactive_Patients_Counter() throws OMRuntimeException;

  /**
   * Access function for Counter #3 "C_Reject_Request_Counter".
   * 
   * @return The value of the counter
   * @throws OMRuntimeException
   */
  public XsInteger getC_Reject_Request_Counter() throws OMRuntimeException;

  /**
   * Sets a new value for Counter #3 "C_Reject_Request_Counter".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setC_Reject_Request_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Creating value for Counter #3 "C_Reject_Request_Counter".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createC_Reject_Request_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Decrements Counter #3 "C_Reject_Request_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void decrementC_Reject_Request_Counter() throws OMRuntimeException;

  /**
   * Increments Counter #3 "C_Reject_Request_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void incrementC_Reject_Request_Counter() throws OMRuntimeException;

  /**
   * Resets Counter #3 "C_Reject_Request_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void resetC_Reject_Request_Counter() throws OMRuntimeException;

  /**
   * Access function for Counter #4 "C_Missing_Patient_Contract_Counter".
   * 
   * @return The value of the counter
   * @throws OMRuntimeException
   */
  public XsInteger getC_Missing_Patient_Contract_Counter() throws OMRuntimeException;

  /**
   * Sets a new value for Counter #4 "C_Missing_Patient_Contract_Counter".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setC_Missing_Patient_Contract_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Creating value for Counter #4 "C_Missing_Patient_Contract_Counter".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createC_Missing_Patient_Contract_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Decrements Counter #4 "C_Missing_Patient_Contract_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void decrementC_Missing_Patient_Contract_Counter() throws OMRuntimeException;

  /**
   * Increments Counter #4 "C_Missing_Patient_Contract_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void incrementC_Missing_Patient_Contract_Counter() throws OMRuntimeException;

  /**
   * Resets Counter #4 "C_Missing_Patient_Contract_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void resetC_Missing_Patient_Contract_Counter() throws OMRuntimeException;

  /**
   * Access function for Counter #5 "C_Active_Patients_Counter".
   * 
   * @return The value of the counter
   * @throws OMRuntimeException
   */
  public XsInteger getC_Active_Patients_Counter() throws OMRuntimeException;

  /**
   * Sets a new value for Counter #5 "C_Active_Patients_Counter".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setC_Active_Patients_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Creating value for Counter #5 "C_Active_Patients_Counter".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createC_Active_Patients_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Decrements Counter #5 "C_Active_Patients_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void decrementC_Active_Patients_Counter() throws OMRuntimeException;

  /**
   * Increments Counter #5 "C_Active_Patients_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void incrementC_Active_Patients_Counter() throws OMRuntimeException;

  /**
   * Resets Counter #5 "C_Active_Patients_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void resetC_Active_Patients_Counter() throws OMRuntimeException;

  /**
   * Access function for Counter #6 "C_Invalid_Patient_IDs_Counter".
   * 
   * @return The value of the counter
   * @throws OMRuntimeException
   */
  public XsInteger getC_Invalid_Patient_IDs_Counter() throws OMRuntimeException;

  /**
   * Sets a new value for Counter #6 "C_Invalid_Patient_IDs_Counter".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setC_Invalid_Patient_IDs_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Creating value for Counter #6 "C_Invalid_Patient_IDs_Counter".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createC_Invalid_Patient_IDs_Counter(XsInteger value) throws OMRuntimeException;

  /**
   * Decrements Counter #6 "C_Invalid_Patient_IDs_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void decrementC_Invalid_Patient_IDs_Counter() throws OMRuntimeException;

  /**
   * Increments Counter #6 "C_Invalid_Patient_IDs_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void incrementC_Invalid_Patient_IDs_Counter() throws OMRuntimeException;

  /**
   * Resets Counter #6 "C_Invalid_Patient_IDs_Counter".
   * 
   * @throws OMRuntimeException
   */
  public void resetC_Invalid_Patient_IDs_Counter() throws OMRuntimeException;

  /**
   * Access function for the accumulated time of StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @return The accumulated duration
   * @throws OMRuntimeException
   */
  public XsDuration getAccumulatedSW_Elapsed_Duration_For_KPI() throws OMRuntimeException;

  /**
   * Sets the accumulated time of StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setAccumulatedSW_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

  /**
   * Creating value for the accumulated time of StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createAccumulatedSW_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

  /**
   * Access function for the point in time when StopWatch "SW_Elapsed_Duration_For_KPI" was last
   * started.
   * 
   * @return The last start time
   * @throws OMRuntimeException
   */
  public XsDateTime getLastStartedSW_Elapsed_Duration_For_KPI() throws OMRuntimeException;

  /**
   * Sets the point in time when StopWatch "SW_Elapsed_Duration_For_KPI" was last started.
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setLastStartedSW_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;

  /**
   * Creating value for the last start time of StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createLastStartedSW_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;

  /**
   * Access function for StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @return The value of the stopwatch
   * @throws OMRuntimeException
   */
  public XsDuration getSW_Elapsed_Duration_For_KPI() throws OMRuntimeException;

  /**
   * Sets a new value for StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @param value the new value
   * @throws OMRuntimeException
   */
  public void setSW_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

  /**
   * Creating value for StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @param value the new initial value
   * @throws OMRuntimeException
   */
  public void createSW_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException;

  /**
   * Starts StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @throws OMRuntimeException
   */
  public void startSW_Elapsed_Duration_For_KPI() throws OMRuntimeException;

  /**
   * Stops StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @throws OMRuntimeException
   */
  public void stopSW_Elapsed_Duration_For_KPI() throws OMRuntimeException;

  /**
   * Resets StopWatch "SW_Elapsed_Duration_For_KPI".
   * 
   * @throws OMRuntimeException
   */
  public void resetSW_Elapsed_Duration_For_KPI() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_Build271ServiceInvoke_Instance_ID".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_Build271ServiceInvoke_Instance_ID(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_Build271ServiceInvoke_Instance_ID".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_Build271ServiceInvoke_Instance_ID(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_Build271ServiceInvoke_Instance_ID".
   * @throws OMRuntimeException
   */
  public XsString getM_Build271ServiceInvoke_Instance_ID() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_Build271ServiceInvoke_Process_Instance_ID".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_Build271ServiceInvoke_Process_Instance_ID(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_Build271ServiceInvoke_Process_Instance_ID".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_Build271ServiceInvoke_Process_Instance_ID(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_Build271ServiceInvoke_Process_Instance_ID".
   * @throws OMRuntimeException
   */
  public XsString getM_Build271ServiceInvoke_Process_Instance_ID() throws OMRuntimeException;

  /**
   * Set Value for the DateTime Attribute "M_DateTime".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_DateTime(XsDateTime value) throws OMRuntimeException;

  /**
   * Creates a value for the DateTime Attribute "M_DateTime".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_DateTime(XsDateTime value) throws OMRuntimeException;

  /**
   * @return The value of the DateTime Attribute "M_DateTime".
   * @throws OMRuntimeException
   */
  public XsDateTime getM_DateTime() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_RejectReason".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_RejectReason(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_RejectReason".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_RejectReason(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_RejectReason".
   * @throws OMRuntimeException
   */
  public XsString getM_RejectReason() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_RejectReasonCd".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_RejectReasonCd(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_RejectReasonCd".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_RejectReasonCd(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_RejectReasonCd".
   * @throws OMRuntimeException
   */
  public XsString getM_RejectReasonCd() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_State".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_State(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_State".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_State(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_State".
   * @throws OMRuntimeException
   */
  public XsString getM_State() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_EdiFiledata270".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_EdiFiledata270(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_EdiFiledata270".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_EdiFiledata270(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_EdiFiledata270".
   * @throws OMRuntimeException
   */
  public XsString getM_EdiFiledata270() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_PatientStatus".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_PatientStatus(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_PatientStatus".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_PatientStatus(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_PatientStatus".
   * @throws OMRuntimeException
   */
  public XsString getM_PatientStatus() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_Valid_Request_Indicator".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_Valid_Request_Indicator(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_Valid_Request_Indicator".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_Valid_Request_Indicator(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_Valid_Request_Indicator".
   * @throws OMRuntimeException
   */
  public XsString getM_Valid_Request_Indicator() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_EdiFiledata271".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_EdiFiledata271(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_EdiFiledata271".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_EdiFiledata271(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_EdiFiledata271".
   * @throws OMRuntimeException
   */
  public XsString getM_EdiFiledata271() throws OMRuntimeException;

  /**
   * Set Value for the String Attribute "M_Reject_Request".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void setM_Reject_Request(XsString value) throws OMRuntimeException;

  /**
   * Creates a value for the String Attribute "M_Reject_Request".
   * 
   * @param value the attribute's new value
   * @throws OMRuntimeException
   */
  public void createM_Reject_Request(XsString value) throws OMRuntimeException;

  /**
   * @return The value of the String Attribute "M_Reject_Request".
   * @throws OMRuntimeException
   */
  public XsString getM_Reject_Request() throws OMRuntimeException;

  /**
   * Executes the mapping Map #0
   */
  public void fireMapMap_0(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #1
   */
  public void fireMapMap_1(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #4
   */
  public void fireMapMap_4(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #5
   */
  public void fireMapMap_5(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #6
   */
  public void fireMapMap_6(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #7
   */
  public void fireMapMap_7(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #8
   */
  public void fireMapMap_8(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #9
   */
  public void fireMapMap_9(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #10
   */
  public void fireMapMap_10(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #11
   */
  public void fireMapMap_11(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #12
   */
  public void fireMapMap_12(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #13
   */
  public void fireMapMap_13(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Executes the mapping Map #14
   */
  public void fireMapMap_14(List<SituationReference> allMappings) throws OMRuntimeException;

  /**
   * Evaluates the trigger T_Build271ServiceInvoke_Termination_Trigger
   */
  public XsBoolean triggerT_Build271ServiceInvoke_Termination_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_Build271ServiceInvoke_Termination_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_Build271ServiceInvoke_Termination_Trigger(XsBoolean value)
      throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_Build271ServiceInvoke_Termination_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_Build271ServiceInvoke_Termination_Trigger(XsBoolean value)
      throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_Build271ServiceInvoke_Termination_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_Build271ServiceInvoke_Termination_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_Active_Patients_Trigger
   */
  public XsBoolean triggerT_Active_Patients_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_Active_Patients_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_Active_Patients_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_Active_Patients_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_Active_Patients_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_Active_Patients_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_Active_Patients_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_BE_271Data_Trigger
   */
  public XsBoolean triggerT_BE_271Data_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_BE_271Data_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_BE_271Data_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_BE_271Data_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_BE_271Data_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_BE_271Data_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_BE_271Data_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_BE_Request_Trigger
   */
  public XsBoolean triggerT_BE_Request_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_BE_Request_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_BE_Request_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_BE_Request_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_BE_Request_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_BE_Request_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_BE_Request_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_BE_Response_Trigger
   */
  public XsBoolean triggerT_BE_Response_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_BE_Response_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_BE_Response_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_BE_Response_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_BE_Response_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_BE_Response_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_BE_Response_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_Inactive_Patients_Trigger
   */
  public XsBoolean triggerT_Inactive_Patients_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_Inactive_Patients_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_Inactive_Patients_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_Inactive_Patients_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_Inactive_Patients_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_Inactive_Patients_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_Inactive_Patients_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_Missing_Patient__Contract_Trigger
   */
  public XsBoolean triggerT_Missing_Patient__Contract_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_Missing_Patient__Contract_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_Missing_Patient__Contract_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_Missing_Patient__Contract_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_Missing_Patient__Contract_Trigger(XsBoolean value)
      throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_Missing_Patient__Contract_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_Missing_Patient__Contract_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_Invalid_Request_Trigger
   */
  public XsBoolean triggerT_Invalid_Request_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_Invalid_Request_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_Invalid_Request_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_Invalid_Request_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_Invalid_Request_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_Invalid_Request_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_Invalid_Request_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_Invalid_Patient_IDs_Trigger
   */
  public XsBoolean triggerT_Invalid_Patient_IDs_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_Invalid_Patient_IDs_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_Invalid_Patient_IDs_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_Invalid_Patient_IDs_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_Invalid_Patient_IDs_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_Invalid_Patient_IDs_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_Invalid_Patient_IDs_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_Missing_Patient_Names_Trigger
   */
  public XsBoolean triggerT_Missing_Patient_Names_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_Missing_Patient_Names_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_Missing_Patient_Names_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_Missing_Patient_Names_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_Missing_Patient_Names_Trigger(XsBoolean value)
      throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_Missing_Patient_Names_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_Missing_Patient_Names_Trigger() throws OMRuntimeException;

  /**
   * Evaluates the trigger T_BE_270Data_Trigger
   */
  public XsBoolean triggerT_BE_270Data_Trigger(List<SituationReference> allTriggers,
      List<SituationReference> allMappings, MCInstanceProcessingResult metadata) throws OMRuntimeException;

  /**
   * Sets the last evaluation value of the trigger T_BE_270Data_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void setLastEvaluationT_BE_270Data_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * Creates the last evaluation value of the trigger T_BE_270Data_Trigger.
   * 
   * @param value the new evaluation state
   * @throws OMRuntimeException
   */
  public void createLastEvaluationT_BE_270Data_Trigger(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The last evaluation value of the trigger T_BE_270Data_Trigger.
   * @throws OMRuntimeException
   */
  public XsBoolean getLastEvaluationT_BE_270Data_Trigger() throws OMRuntimeException;

  /**
   * @return The parent monitoring context instance of this instance.
   * @throws OMRuntimeException
   */
  public BaseBESubmissionModule getParentMC() throws OMRuntimeException;

  /**
   * @return All non-terminated children of this monitoring context.
   * @throws OMRuntimeException
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

  /**
   * Marks this instance as ready for deletion.
   * 
   * @throws OMRuntimeException
   */
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

  /**
   * @return Whether this instance is ready for deletion.
   * @throws OMRuntimeException
   */
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

  /**
   * Sets whether this instance is ready for deletion.
   * 
   * @param value the new flag value
   * @throws OMRuntimeException
   */
  public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;

  /**
   * @return The termination time of this monitoring context.
   * @throws OMRuntimeException
   */
  public XsDateTime getTerminationTime() throws OMRuntimeException;

  /**
   * Sets the termination time of this monitoring context.
   * 
   * @param value The date of the termination.
   * @throws OMRuntimeException
   */
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException;

  /**
   * @return The creation time of this monitoring context.
   * @throws OMRuntimeException
   */
  public XsDateTime getCreationTime() throws OMRuntimeException;

  /**
   * @return The ID of this monitoring context instance.
   * @throws OMRuntimeException
   */
  public XsInteger getContextInstanceID() throws OMRuntimeException;

  /**
   * @return The static metadata of this instance.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

  /**
   * @return The persistent ID of this monitoring context instance.
   */
  public long getPersistentInstanceID();

}
