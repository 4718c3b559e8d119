/*
 * Declares what a CollateMortgageDetailsSubProcess monitoring context must offer. It names where
 * the context is stored, declares handlers for the credit-score, occupation-verification and
 * occupation-status events, and declares four stopwatches that track working durations. It also
 * declares the instance ID metric, four maps and the lifecycle and deletion accessors.
 * Implementations follow the pattern of the InitiateMortgageRefinancingSubProcess bean: a handler
 * stores the event, runs maps that fill a situation list, and later completion goes through
 * updateMonitoringContext.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

public interface BaseCollateMortgageDetailsSubProcess extends BaseMonitoringContextInterface {

	/**
	 * These interface fields are implicitly public static final. SCHEMA and DCL_TABLENAME are the
	 * same kind of names that the InitiateMortgageRefinancingSubProcess bean passes to
	 * StaticMCInstanceMetadata.
	 */
	String SCHEMA = "MORTGAGEREFINANCINGMM";
	String TABLENAME = "MCT_CLLTMRTGGDT_20091030113852";
	String DCL_TABLENAME = "DCL_CLLTMRTGGDT_20091030113852";

	/**
	 * In the InitiateMortgageRefinancingSubProcess bean, complete calls updateMonitoringContext
	 * and only logs the int that comes back.
	 */
	void complete(EventWrapper event) throws OMRuntimeException;
	int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
	/**
	 * Every handler takes the incoming event and the processing result object. The result is where
	 * map failures are recorded and where termination is flagged.
	 */
	void onIE_CustomerOccupationStatusCHANGED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		/**
		 * The Check_Credit_Score handlers cover the activity's lifecycle states: entry, exit,
		 * expiry, failure, forced completion, forced retry, skipping, skipping on a true exit
		 * condition, stopping and termination.
		 */
		void onIE_Check_Credit_ScoreENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreEXPIRED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreFAILED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreFCOMPLETED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreFRETRIED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreSKIPPED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreSTOPPED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Check_Credit_ScoreTERMINATED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Verify_Occupation_StatusENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;
		void onIE_Verify_Occupation_StatusEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException;

	/**
	 * Each of the four stopwatches has the same twelve members. Accumulated duration, last-started
	 * time and current duration each have get, set and create forms, and start, stop and reset
	 * complete the set.
	 */
	XsDuration getAccumulatedSW_Check_Credit_Score_Working_Duration() throws OMRuntimeException;
	void setAccumulatedSW_Check_Credit_Score_Working_Duration(XsDuration accumulatedDuration) throws OMRuntimeException;
	void createAccumulatedSW_Check_Credit_Score_Working_Duration(XsDuration accumulatedDuration) throws OMRuntimeException;
	XsDateTime getLastStartedSW_Check_Credit_Score_Working_Duration() throws OMRuntimeException;
	void setLastStartedSW_Check_Credit_Score_Working_Duration(XsDateTime accumulatedDuration) throws OMRuntimeException;
	void createLastStartedSW_Check_Credit_Score_Working_Duration(XsDateTime accumulatedDuration) throws OMRuntimeException;
	XsDuration getSW_Check_Credit_Score_Working_Duration() throws OMRuntimeException;
	void setSW_Check_Credit_Score_Working_Duration(XsDuration swDuration) throws OMRuntimeException;
	void createSW_Check_Credit_Score_Working_Duration(XsDuration swDuration) throws OMRuntimeException;
	void startSW_Check_Credit_Score_Working_Duration() throws OMRuntimeException;
	void stopSW_Check_Credit_Score_Working_Duration() throws OMRuntimeException;
	void resetSW_Check_Credit_Score_Working_Duration() throws OMRuntimeException;
	/**
	 * The _For_KPI stopwatch has its own accessors, separate from the plain Check_Credit_Score
	 * one, so the two keep their state apart.
	 */
	XsDuration getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI() throws OMRuntimeException;
	void setAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration accumulatedDuration) throws OMRuntimeException;
	void createAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration accumulatedDuration) throws OMRuntimeException;
	XsDateTime getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI() throws OMRuntimeException;
	void setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDateTime accumulatedDuration) throws OMRuntimeException;
	void createLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDateTime accumulatedDuration) throws OMRuntimeException;
	XsDuration getSW_Check_Credit_Score_Working_Duration_For_KPI() throws OMRuntimeException;
	void setSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration swDuration) throws OMRuntimeException;
	void createSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration swDuration) throws OMRuntimeException;
	void startSW_Check_Credit_Score_Working_Duration_For_KPI() throws OMRuntimeException;
	void stopSW_Check_Credit_Score_Working_Duration_For_KPI() throws OMRuntimeException;
	void resetSW_Check_Credit_Score_Working_Duration_For_KPI() throws OMRuntimeException;
	/**
	 * The Verify_Occupation_Status stopwatches repeat the same twelve-member pattern, again with a
	 * plain variant and a _For_KPI variant.
	 */
	XsDuration getAccumulatedSW_Verify_Occupation_Status_Working_Duration() throws OMRuntimeException;
	void setAccumulatedSW_Verify_Occupation_Status_Working_Duration(XsDuration accumulatedDuration) throws OMRuntimeException;
	void createAccumulatedSW_Verify_Occupation_Status_Working_Duration(XsDuration accumulatedDuration) throws OMRuntimeException;
	XsDateTime getLastStartedSW_Verify_Occupation_Status_Working_Duration() throws OMRuntimeException;
	void setLastStartedSW_Verify_Occupation_Status_Working_Duration(XsDateTime accumulatedDuration) throws OMRuntimeException;
	void createLastStartedSW_Verify_Occupation_Status_Working_Duration(XsDateTime accumulatedDuration) throws OMRuntimeException;
	XsDuration getSW_Verify_Occupation_Status_Working_Duration() throws OMRuntimeException;
	void setSW_Verify_Occupation_Status_Working_Duration(XsDuration swDuration) throws OMRuntimeException;
	void createSW_Verify_Occupation_Status_Working_Duration(XsDuration swDuration) throws OMRuntimeException;
	void startSW_Verify_Occupation_Status_Working_Duration() throws OMRuntimeException;
	void stopSW_Verify_Occupation_Status_Working_Duration() throws OMRuntimeException;
	void resetSW_Verify_Occupation_Status_Working_Duration() throws OMRuntimeException;
	XsDuration getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI() throws OMRuntimeException;
	void setAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration accumulatedDuration) throws OMRuntimeException;
	void createAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration accumulatedDuration) throws OMRuntimeException;
	XsDateTime getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI() throws OMRuntimeException;
	void setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDateTime accumulatedDuration) throws OMRuntimeException;
	void createLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDateTime accumulatedDuration) throws OMRuntimeException;
	XsDuration getSW_Verify_Occupation_Status_Working_Duration_For_KPI() throws OMRuntimeException;
	void setSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration swDuration) throws OMRuntimeException;
	void createSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration swDuration) throws OMRuntimeException;
	void startSW_Verify_Occupation_Status_Working_Duration_For_KPI() throws OMRuntimeException;
	void stopSW_Verify_Occupation_Status_Working_Duration_For_KPI() throws OMRuntimeException;
	void resetSW_Verify_Occupation_Status_Working_Duration_For_KPI() throws OMRuntimeException;
	/**
	 * This is the context's instance ID metric. In the InitiateMortgageRefinancingSubProcess bean,
	 * the matching metric is filled from the event header's ECSParentID.
	 */
	void setM_CollateMortgageDetailsSubProcess_Instance_ID(XsString value) throws OMRuntimeException;
	void createM_CollateMortgageDetailsSubProcess_Instance_ID(XsString value) throws OMRuntimeException;
	XsString getM_CollateMortgageDetailsSubProcess_Instance_ID() throws OMRuntimeException;
	/**
	 * Each map receives the situation list of the handler that runs it, so any situations a map
	 * adds are triggered after the map finishes.
	 */
	void fireMapMap_66(List<SituationReference>  situationList) throws OMRuntimeException;
	void fireMapMap_67(List<SituationReference>  situationList) throws OMRuntimeException;
	void fireMapMap_65(List<SituationReference>  situationList) throws OMRuntimeException;
	void fireMapMap_64(List<SituationReference>  situationList) throws OMRuntimeException;	
	Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	/**
	 * In the InitiateMortgageRefinancingSubProcess bean, terminate calls this after it has set the
	 * termination time.
	 */
	void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	
	XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;
	XsDateTime getTerminationTime() throws OMRuntimeException;
	void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
	XsDateTime getCreationTime() throws OMRuntimeException;
	/**
	 * getContextInstanceID returns an XsInteger, while getPersistentInstanceID returns a plain
	 * long. The bean above turns that long into a decimal string for log lines and sets it into
	 * the metadata.
	 */
	XsInteger getContextInstanceID() throws OMRuntimeException;
	/**
	 * The bean above refreshes the instance ID inside the metadata before returning it.
	 */
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	long getPersistentInstanceID();
}
