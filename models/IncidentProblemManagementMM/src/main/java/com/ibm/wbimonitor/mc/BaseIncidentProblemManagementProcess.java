/*
 * Declares what one monitoring context instance offers to its runtime, extending
 * IMonitoringContextInstance with event handlers, metrics, a stopwatch and triggers. Incoming
 * events reach an instance through the onIE_ methods, each given the AnnotatedEvent plus an
 * MCInstanceProcessingResult to report into, while complete and updateMonitoringContext take the
 * event alone. Each metric is a typed Xs value reached through a get, set and create method of one
 * type, and one stopwatch is split into three such values plus start, stop and reset. The
 * fireMapMap_ and trigger methods take lists of SituationReference, and each trigger returns an
 * XsBoolean. Constants name a schema and two tables, and a few plain methods give identity and
 * lifecycle data.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * An implementation must also provide every method IMonitoringContextInstance declares, and an
 * instance of this type can be passed wherever IMonitoringContextInstance is expected.
 */
public interface BaseIncidentProblemManagementProcess extends IMonitoringContextInstance
{
	/**
	 * Interface fields are implicitly public, static and final, so this and the two names below
	 * are compile-time constants shared by every implementation and readable without an instance.
	 */
	public static final String SCHEMA = "INCIDENTPROBLEMMANAGEMNTMM";
	public static final String TABLENAME = "MCT_NCDNTPRBLMM_20091109201710";
	/**
	 * TABLENAME and DCL_TABLENAME carry the same suffix and differ only in their prefix, so
	 * changing the suffix in one alone leaves the pair no longer matching.
	 */
	public static final String DCL_TABLENAME= "DCL_NCDNTPRBLMM_20091109201710";

	/**
	 * complete and updateMonitoringContext take only the event and no MCInstanceProcessingResult,
	 * so unlike the onIE_ handlers they have no result object among their parameters to report
	 * into.
	 */
	public void complete(AnnotatedEvent ew) throws OMRuntimeException;

	public void updateMonitoringContext(AnnotatedEvent ew) throws OMRuntimeException;

	/**
	 * The onIE_ handlers come in ENTRY and EXIT pairs; because this is an interface, supporting a
	 * further event kind means adding a method here and in each implementation.
	 */
	public void onIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * TERMINATED is declared only for the process-level events, not for the individual steps
	 * below.
	 */
	public void onIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * The Incident_And_Problem_Management handlers form a second group, separate from the
	 * process-level ones above, with ENTRY, EXIT and WI_CREATED.
	 */
	public void onIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Incident_And_Problem_ManagementEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Incident_And_Problem_ManagementWI_CREATED(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Each step from Detect to Close follows one pattern, an ENTRY and an EXIT handler with the
	 * same two parameters; callers must use the method names exactly as declared.
	 */
	public void onIE_Detect_TroubleENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Detect_TroubleEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Enrich_TroubleENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Enrich_TroubleEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Diagnose_TroubleENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Diagnose_TroubleEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Fix_TroubleENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Fix_TroubleEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_VerifyTroubleENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_VerifyTroubleEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Close_TroubleENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Close_TroubleEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * The Reply pair is the last handler pair declared and takes the same two parameters as every
	 * other onIE_ method.
	 */
	public void onIE_Incident_And_Problem_Management_ReplyENTRY(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	public void onIE_Incident_And_Problem_Management_ReplyEXIT(AnnotatedEvent ew, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * The stopwatch is declared as three stored values: an accumulated duration, the instant it
	 * was last started, and its own duration, each with get, set and create on one Xs type.
	 */
	public XsDuration getAccumulatedSW_Time_Spent_On_Diagnosis() throws OMRuntimeException;
	public void setAccumulatedSW_Time_Spent_On_Diagnosis(XsDuration value) throws OMRuntimeException;
	public void createAccumulatedSW_Time_Spent_On_Diagnosis(XsDuration value) throws OMRuntimeException;

	public XsDateTime getLastStartedSW_Time_Spent_On_Diagnosis() throws OMRuntimeException;
	public void setLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime value) throws OMRuntimeException;
	public void createLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime value) throws OMRuntimeException;

	public XsDuration getSW_Time_Spent_On_Diagnosis() throws OMRuntimeException;
	public void setSW_Time_Spent_On_Diagnosis(XsDuration value) throws OMRuntimeException;
	public void createSW_Time_Spent_On_Diagnosis(XsDuration value) throws OMRuntimeException;

	/**
	 * start, stop and reset take no arguments, so no instant or duration is passed in by the
	 * caller; whatever time they record comes from inside the implementation.
	 */
	public void startSW_Time_Spent_On_Diagnosis() throws OMRuntimeException;
	public void stopSW_Time_Spent_On_Diagnosis() throws OMRuntimeException;
	public void resetSW_Time_Spent_On_Diagnosis() throws OMRuntimeException;

	/**
	 * From here each M_ metric repeats one pattern of set, create and get on a single Xs type; the
	 * stopwatch values above list get first, which changes nothing for callers.
	 */
	public void setM_IncidentProblemManagementProcess_Instance_ID(XsString value) throws OMRuntimeException;
	public void createM_IncidentProblemManagementProcess_Instance_ID(XsString value) throws OMRuntimeException;
	public XsString getM_IncidentProblemManagementProcess_Instance_ID() throws OMRuntimeException;

	public void setM_Detect_Trouble_Process(XsString value) throws OMRuntimeException;
	public void createM_Detect_Trouble_Process(XsString value) throws OMRuntimeException;
	public XsString getM_Detect_Trouble_Process() throws OMRuntimeException;

	public void setM_Enrich_Trouble_Process(XsString value) throws OMRuntimeException;
	public void createM_Enrich_Trouble_Process(XsString value) throws OMRuntimeException;
	public XsString getM_Enrich_Trouble_Process() throws OMRuntimeException;

	public void setM_Diagnose_Trouble_Process(XsString value) throws OMRuntimeException;
	public void createM_Diagnose_Trouble_Process(XsString value) throws OMRuntimeException;
	public XsString getM_Diagnose_Trouble_Process() throws OMRuntimeException;

	public void setM_Fix_Trouble_Process(XsString value) throws OMRuntimeException;
	public void createM_Fix_Trouble_Process(XsString value) throws OMRuntimeException;
	public XsString getM_Fix_Trouble_Process() throws OMRuntimeException;

	public void setM_Verify_Trouble_Process(XsString value) throws OMRuntimeException;
	public void createM_Verify_Trouble_Process(XsString value) throws OMRuntimeException;
	public XsString getM_Verify_Trouble_Process() throws OMRuntimeException;

	public void setM_Close_Trouble_Process(XsString value) throws OMRuntimeException;
	public void createM_Close_Trouble_Process(XsString value) throws OMRuntimeException;
	public XsString getM_Close_Trouble_Process() throws OMRuntimeException;

	/**
	 * Counts such as this one use XsInteger rather than a Java int, so values pass through the Xs
	 * wrapper type in both directions.
	 */
	public void setM_Number_Of_Trouble_Ticket(XsInteger value) throws OMRuntimeException;
	public void createM_Number_Of_Trouble_Ticket(XsInteger value) throws OMRuntimeException;
	public XsInteger getM_Number_Of_Trouble_Ticket() throws OMRuntimeException;

	/**
	 * Points in time use XsDateTime, while elapsed times such as M_MTTF and
	 * M_Trouble_Ticket_Close_Time use XsDuration; the two types are not interchangeable at these
	 * signatures.
	 */
	public void setM_Trouble_Ticket_Creation_Date(XsDateTime value) throws OMRuntimeException;
	public void createM_Trouble_Ticket_Creation_Date(XsDateTime value) throws OMRuntimeException;
	public XsDateTime getM_Trouble_Ticket_Creation_Date() throws OMRuntimeException;

	public void setM_Trouble_Type(XsString value) throws OMRuntimeException;
	public void createM_Trouble_Type(XsString value) throws OMRuntimeException;
	public XsString getM_Trouble_Type() throws OMRuntimeException;

	public void setM_Trouble_Ticket(XsString value) throws OMRuntimeException;
	public void createM_Trouble_Ticket(XsString value) throws OMRuntimeException;
	public XsString getM_Trouble_Ticket() throws OMRuntimeException;

	public void setM_Trouble_Ticket_Status(XsString value) throws OMRuntimeException;
	public void createM_Trouble_Ticket_Status(XsString value) throws OMRuntimeException;
	public XsString getM_Trouble_Ticket_Status() throws OMRuntimeException;

	/**
	 * M_Trouble_Ticket_CFS is typed XsInteger, the second integer metric beside
	 * M_Number_Of_Trouble_Ticket.
	 */
	public void setM_Trouble_Ticket_CFS(XsInteger value) throws OMRuntimeException;
	public void createM_Trouble_Ticket_CFS(XsInteger value) throws OMRuntimeException;
	public XsInteger getM_Trouble_Ticket_CFS() throws OMRuntimeException;

	/**
	 * Two exit times are kept as metrics, one for close and one for diagnose, each with its own
	 * set, create and get on XsDateTime.
	 */
	public void setM_Trouble_Ticket_Close_Exit_Time(XsDateTime value) throws OMRuntimeException;
	public void createM_Trouble_Ticket_Close_Exit_Time(XsDateTime value) throws OMRuntimeException;
	public XsDateTime getM_Trouble_Ticket_Close_Exit_Time() throws OMRuntimeException;

	public void setM_Diagnose_Trouble_Exit_Time(XsDateTime value) throws OMRuntimeException;
	public void createM_Diagnose_Trouble_Exit_Time(XsDateTime value) throws OMRuntimeException;
	public XsDateTime getM_Diagnose_Trouble_Exit_Time() throws OMRuntimeException;

	/**
	 * M_MTTF is a duration, not a date; its set and create accept only XsDuration.
	 */
	public void setM_MTTF(XsDuration value) throws OMRuntimeException;
	public void createM_MTTF(XsDuration value) throws OMRuntimeException;
	public XsDuration getM_MTTF() throws OMRuntimeException;

	public void setM_Trouble_Ticket_Close_Time(XsDuration value) throws OMRuntimeException;
	public void createM_Trouble_Ticket_Close_Time(XsDuration value) throws OMRuntimeException;
	public XsDuration getM_Trouble_Ticket_Close_Time() throws OMRuntimeException;


	/**
	 * Each fireMapMap_ method takes a list of SituationReference and returns nothing, so any
	 * effect must show up in state held by the instance or by the list passed in.
	 */
	public void fireMapMap_0(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_1(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_2(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_3(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_4(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_5(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_6(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_7(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_8(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_9(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_10(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_11(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_12(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	/**
	 * The numbers run 0 to 12 and then 26 to 37, 25 methods in all; each is named only by its
	 * number, so a caller must use the exact number declared here.
	 */
	public void fireMapMap_26(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_27(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_28(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_29(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_30(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_31(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_32(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_33(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_34(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_35(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_36(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;
	public void fireMapMap_37(java.util.List<SituationReference> sitRefList)
		throws OMRuntimeException;

	/**
	 * Every trigger takes a list for new events, a list for update events and the result object,
	 * and returns its outcome as XsBoolean.
	 */
	public XsBoolean triggerT_IncidentProblemManagementProcess_Termination_Trigger(java.util.List<SituationReference> newEventList,java.util.List<SituationReference> updateEventList,MCInstanceProcessingResult result) throws OMRuntimeException;
	/**
	 * Only three triggers have LastEvaluation accessors: this termination trigger, the
	 * Incident_Problem_Management exit trigger and the Fix_Trouble entry trigger, each as set,
	 * create and get on XsBoolean.
	 */
	public void setLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(XsBoolean value) throws OMRuntimeException;
	public void createLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(XsBoolean value) throws OMRuntimeException;
	public XsBoolean getLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger() throws OMRuntimeException;

	/**
	 * This trigger and the Detect_Trouble and Close_Trouble exit triggers below have no
	 * LastEvaluation accessors in this interface.
	 */
	public XsBoolean triggerT_Diagnose_Trouble_Exit_Trigger(java.util.List<SituationReference> newEventList,java.util.List<SituationReference> updateEventList,MCInstanceProcessingResult result) throws OMRuntimeException;

	public XsBoolean triggerT_Detect_Trouble_Exit_Trigger(java.util.List<SituationReference> newEventList,java.util.List<SituationReference> updateEventList,MCInstanceProcessingResult result) throws OMRuntimeException;

	public XsBoolean triggerT_Close_Trouble_Exit_Trigger(java.util.List<SituationReference> newEventList,java.util.List<SituationReference> updateEventList,MCInstanceProcessingResult result) throws OMRuntimeException;

	public XsBoolean triggerT_Incident_Problem_Management_Exit_Trigger(java.util.List<SituationReference> newEventList,java.util.List<SituationReference> updateEventList,MCInstanceProcessingResult result) throws OMRuntimeException;
	public void setLastEvaluationT_Incident_Problem_Management_Exit_Trigger(XsBoolean value) throws OMRuntimeException;
	public void createLastEvaluationT_Incident_Problem_Management_Exit_Trigger(XsBoolean value) throws OMRuntimeException;
	public XsBoolean getLastEvaluationT_Incident_Problem_Management_Exit_Trigger() throws OMRuntimeException;

	public XsBoolean triggerT_Fix_Trouble_Entry_Trigger(java.util.List<SituationReference> newEventList,java.util.List<SituationReference> updateEventList,MCInstanceProcessingResult result) throws OMRuntimeException;
	public void setLastEvaluationT_Fix_Trouble_Entry_Trigger(XsBoolean value) throws OMRuntimeException;
	public void createLastEvaluationT_Fix_Trouble_Entry_Trigger(XsBoolean value) throws OMRuntimeException;
	public XsBoolean getLastEvaluationT_Fix_Trouble_Entry_Trigger() throws OMRuntimeException;

	/**
	 * The return type is IMonitoringContextInstance, so children of any context type fit in
	 * the one collection.
	 */
	public java.util.Collection<IMonitoringContextInstance> getAllNonTerminatedChildren() throws OMRuntimeException;

	/**
	 * Both lifecycle setters take wrapped values, XsBoolean and XsDateTime, and declare
	 * OMRuntimeException; neither has a matching getter or create method here.
	 */
	public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;

	public void setTerminationTime(XsDateTime value) throws OMRuntimeException;

	/**
	 * getStaticMCInstanceMetadata, getPersistentInstanceID and getHiid are the only methods here
	 * that declare no exceptions.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * This is a primitive long, so it can never be null. Neither this method nor
	 * getStaticMCInstanceMetadata declares OMRuntimeException.
	 */
	public long getPersistentInstanceID();

	/**
	 * getHiid returns a plain String rather than an XsString, unlike the metric getters.
	 */
	public String getHiid();


}
