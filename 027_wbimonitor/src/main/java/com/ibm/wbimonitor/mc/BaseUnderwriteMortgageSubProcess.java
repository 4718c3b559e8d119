package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

/**
 * Operations that a monitoring context instance of UnderwriteMortgageSubProcess exposes: event
 * handlers, stop watches, metric accessors, maps, triggers and lifecycle state. Every operation
 * except getStaticMCInstanceMetadata and getPersistentInstanceID declares OMRuntimeException, so
 * callers of the rest must be ready for it on reads as well as writes. The table and schema
 * constants are implicitly public, static and final because they are interface fields, so any
 * implementing class or caller sees the same names.
 */
public interface BaseUnderwriteMortgageSubProcess extends BaseMonitoringContextInterface
{

	// The table in the monitoring store where the monitoring context instance is stored
	public static final String TABLENAME = "MCT_NDRWRTMRTGG_20091030113852";
	// The table in the monitoring store where the repeating elements of the monitoring context instance are stored
	public static final String DCL_TABLENAME = "DCL_NDRWRTMRTGG_20091030113852";
	// The schema of the table in the monitoring store where the monitoring context instance is stored
	public static final String SCHEMA = "MORTGAGEREFINANCINGMM";

	
	/**
	 * Marks the monitoring context instance as terminated.
	 * 
	 * @param event
	 *            the source event of the operation
	 * 
	 * @throws OMRuntimeException 
	 * 
	 */
	void complete (EventWrapper event) throws OMRuntimeException;

	/**
	 * Stores the monitoring context instance and optionally its children in the monitoring store.
	 * 
	 * @param event
	 *            the source event of the operation
	 * @return returns the size of the MC encoded as XML
	 * @throws OMRuntimeException 
	 * 
	 */
	int updateMonitoringContext (EventWrapper event) throws OMRuntimeException;	
	
	/**
	 * Called when the instance specific event IE_UnderwriteMortgageSubProcessENTRY is received by the monitoring context instance. This event is generated when the process UnderwriteMortgageSubProcess enters the state ENTRY
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_UnderwriteMortgageSubProcessENTRY(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_UnderwriteMortgageSubProcessEXIT is received by the monitoring context instance. This event is generated when the process UnderwriteMortgageSubProcess enters the state EXIT
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_UnderwriteMortgageSubProcessEXIT(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	
	/**
	 * Called when the instance specific event IE_SendCommunicationRequestCHANGED is received by the monitoring context instance. This event is generated when 1 new relationship of type Links to has been created.
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_SendCommunicationRequestCHANGED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
	
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageENTRY is received by the monitoring context instance. This event is generated when a human task enters the state ENTRY
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageENTRY(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageEXIT is received by the monitoring context instance. This event is generated when a human task enters the state EXIT
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageEXIT(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageEXPIRED is received by the monitoring context instance. This event is generated when a human task enters the state EXPIRED
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageEXPIRED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageFAILED is received by the monitoring context instance. This event is generated when a human task enters the state FAILED
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageFAILED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageFCOMPLETED is received by the monitoring context instance. This event is generated when a human task enters the state FCOMPLETED
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageFCOMPLETED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageFRETRIED is received by the monitoring context instance. This event is generated when a human task enters the state FRETRIED
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageFRETRIED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageSKIPPED is received by the monitoring context instance. This event is generated when a human task enters the state SKIPPED
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageSKIPPED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE is received by the monitoring context instance. This event is generated when a human task enters the state SKIPPED_ON_EXIT_CONDITION_TRUE
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageSTOPPED is received by the monitoring context instance. This event is generated when a human task enters the state STOPPED
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageSTOPPED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Approve_MortgageTERMINATED is received by the monitoring context instance. This event is generated when a human task enters the state TERMINATED
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Approve_MortgageTERMINATED(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
		
	/**
	 * Called when the instance specific event IE_Update_Status_To_ApprovedENTRY is received by the monitoring context instance. This event is generated when a mediation enters the state ENTRY
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Update_Status_To_ApprovedENTRY(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Update_Status_To_ApprovedEXIT is received by the monitoring context instance. This event is generated when a mediation enters the state EXIT
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Update_Status_To_ApprovedEXIT(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Update_Status_To_RejectedENTRY is received by the monitoring context instance. This event is generated when a mediation enters the state ENTRY
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Update_Status_To_RejectedENTRY(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		
	/**
	 * Called when the instance specific event IE_Update_Status_To_RejectedEXIT is received by the monitoring context instance. This event is generated when a mediation enters the state EXIT
	 * 
	 * @param event
	 *            the event that triggered this handler to be called
	 *            
	 * @throws OMRuntimeException 
	 */
	void onIE_Update_Status_To_RejectedEXIT(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
		

	// Start Stop Watch Operation Declarations for Measure: "Approve_Mortgage_Working_Duration" of type "DURATION"
	// Getter for stop watch: "Approve Mortgage Working Duration" accumulated time value
	XsDuration getAccumulatedSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException;
	// Setter for stop watch: "Approve Mortgage Working Duration" accumulated time value
	void setAccumulatedSW_Approve_Mortgage_Working_Duration(XsDuration value) throws OMRuntimeException;
	// Set the initial value for the stop watch "Approve Mortgage Working Duration" accumulated time value
	void createAccumulatedSW_Approve_Mortgage_Working_Duration(XsDuration value) throws OMRuntimeException;
	// Getter for stop watch: "Approve Mortgage Working Duration" last start time
	XsDateTime getLastStartedSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException;
	// Setter for stop watch: "Approve Mortgage Working Duration" last start time
	void setLastStartedSW_Approve_Mortgage_Working_Duration(XsDateTime value) throws OMRuntimeException;
	// Set the initial value for the stop watch "Approve Mortgage Working Duration" last start time
	void createLastStartedSW_Approve_Mortgage_Working_Duration(XsDateTime value) throws OMRuntimeException;
	// Getter for stop watch: "Approve Mortgage Working Duration" current time value
	XsDuration getSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException;
	// Setter for stop watch: "Approve Mortgage Working Duration" current time value
	void setSW_Approve_Mortgage_Working_Duration(XsDuration value) throws OMRuntimeException;
	// Set the initial value for the stop watch "Approve Mortgage Working Duration" current time value
	void createSW_Approve_Mortgage_Working_Duration(XsDuration value) throws OMRuntimeException;
	// Start the stop watch "Approve Mortgage Working Duration"
	void startSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException;
	// Stop the stop watch "Approve Mortgage Working Duration"
	void stopSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException;
	// Reset the stop watch "Approve Mortgage Working Duration"
	void resetSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException;
	// End Stop Watch Operation Declarations for Measure: "Approve_Mortgage_Working_Duration"

	// Start Stop Watch Operation Declarations for Measure: "Approve_Mortgage_Working_Duration_For_KPI" of type "DURATION"
	// Getter for stop watch: "Approve Mortgage Working Duration For KPI" accumulated time value
	XsDuration getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException;
	// Setter for stop watch: "Approve Mortgage Working Duration For KPI" accumulated time value
	void setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration value) throws OMRuntimeException;
	// Set the initial value for the stop watch "Approve Mortgage Working Duration For KPI" accumulated time value
	void createAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration value) throws OMRuntimeException;
	// Getter for stop watch: "Approve Mortgage Working Duration For KPI" last start time
	XsDateTime getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException;
	// Setter for stop watch: "Approve Mortgage Working Duration For KPI" last start time
	void setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;
	// Set the initial value for the stop watch "Approve Mortgage Working Duration For KPI" last start time
	void createLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDateTime value) throws OMRuntimeException;
	// Getter for stop watch: "Approve Mortgage Working Duration For KPI" current time value
	XsDuration getSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException;
	// Setter for stop watch: "Approve Mortgage Working Duration For KPI" current time value
	void setSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration value) throws OMRuntimeException;
	// Set the initial value for the stop watch "Approve Mortgage Working Duration For KPI" current time value
	void createSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration value) throws OMRuntimeException;
	// Start the stop watch "Approve Mortgage Working Duration For KPI"
	void startSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException;
	// Stop the stop watch "Approve Mortgage Working Duration For KPI"
	void stopSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException;
	// Reset the stop watch "Approve Mortgage Working Duration For KPI"
	void resetSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException;
	// End Stop Watch Operation Declarations for Measure: "Approve_Mortgage_Working_Duration_For_KPI"

	void setM_UnderwriteMortgageSubProcess_Instance_ID(XsString value) throws OMRuntimeException;
	/**
	 * Each metric has three accessors: set, create and get. Following the stop watch comments
	 * above, create sets the initial value and set changes an existing one. When adding a metric,
	 * declare all three together so implementations stay uniform.
	 */
	void createM_UnderwriteMortgageSubProcess_Instance_ID(XsString value) throws OMRuntimeException;
	XsString getM_UnderwriteMortgageSubProcess_Instance_ID() throws OMRuntimeException;
	/**
	 * Approval_Status is held as a string. Any comparison against status values must use the same
	 * spelling and case that the event data carries.
	 */
	void setM_Approval_Status(XsString value) throws OMRuntimeException;
	void createM_Approval_Status(XsString value) throws OMRuntimeException;
	XsString getM_Approval_Status() throws OMRuntimeException;
	/**
	 * Reject_Time is an XsDuration, an elapsed span rather than a point in time. Assigning an
	 * XsDateTime here will not compile.
	 */
	void setM_Reject_Time(XsDuration value) throws OMRuntimeException;
	void createM_Reject_Time(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Reject_Time() throws OMRuntimeException;
	/**
	 * Approve_Time is also an XsDuration, like Reject_Time, so the two can be compared or combined
	 * as spans without conversion.
	 */
	void setM_Approve_Time(XsDuration value) throws OMRuntimeException;
	void createM_Approve_Time(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Approve_Time() throws OMRuntimeException;
	/**
	 * Request_Number is an XsString rather than a numeric type. Leading zeros or non-digit
	 * characters are kept as received, and ordering is textual.
	 */
	void setM_Request_Number(XsString value) throws OMRuntimeException;
	void createM_Request_Number(XsString value) throws OMRuntimeException;
	XsString getM_Request_Number() throws OMRuntimeException;
	void setM_Mortgage_Type(XsString value) throws OMRuntimeException;
	void createM_Mortgage_Type(XsString value) throws OMRuntimeException;
	XsString getM_Mortgage_Type() throws OMRuntimeException;
	/**
	 * Approved_Mortgage_Amount is an XsDecimal, so fractional currency amounts keep their exact
	 * decimal digits.
	 */
	void setM_Approved_Mortgage_Amount(XsDecimal value) throws OMRuntimeException;
	void createM_Approved_Mortgage_Amount(XsDecimal value) throws OMRuntimeException;
	XsDecimal getM_Approved_Mortgage_Amount() throws OMRuntimeException;
	/**
	 * Monthly_Payment is an XsString, unlike the decimal amount and rate. Arithmetic with
	 * Approved_Mortgage_Amount or Rate_Of_Interest first needs a conversion, which can fail on
	 * non-numeric text.
	 */
	void setM_Monthly_Payment(XsString value) throws OMRuntimeException;
	void createM_Monthly_Payment(XsString value) throws OMRuntimeException;
	XsString getM_Monthly_Payment() throws OMRuntimeException;
	/**
	 * Period is an XsInteger, so only whole units can be stored and a fractional value cannot be
	 * set directly.
	 */
	void setM_Period(XsInteger value) throws OMRuntimeException;
	void createM_Period(XsInteger value) throws OMRuntimeException;
	XsInteger getM_Period() throws OMRuntimeException;
	/**
	 * Rate_Of_Interest is an XsDecimal. Whether it holds a fraction such as 0.05 or a percentage
	 * such as 5 is not fixed by this type.
	 */
	void setM_Rate_Of_Interest(XsDecimal value) throws OMRuntimeException;
	void createM_Rate_Of_Interest(XsDecimal value) throws OMRuntimeException;
	XsDecimal getM_Rate_Of_Interest() throws OMRuntimeException;
	
	/**
	 * These map operations take a list of SituationReference objects and return nothing. Their
	 * declaration order here does not set the order in which they run, so the numeric suffixes are
	 * not sorted. Refer to each one by its full name.
	 */
	void fireMapMap_80 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_81 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_90 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_91 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_82 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_83 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_84 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_85 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_86 (List<SituationReference> situations) throws OMRuntimeException;
	void fireMapMap_87 (List<SituationReference> situations) throws OMRuntimeException;

	/**
	 * Unlike the void map operations, this one takes no situation list and returns an
	 * XmlDocumentFragment. Callers receive the result instead of passing a list in.
	 */
	XmlDocumentFragment fireMapMap_98 () throws OMRuntimeException;
	

	/**
	 * Same shape as fireMapMap_98: no arguments, and the result is returned as an
	 * XmlDocumentFragment.
	 */
	XmlDocumentFragment fireMapMap_99 () throws OMRuntimeException;
	
	
	/**
	 * Each trigger receives two separate situation lists, one for trigger data and one for
	 * milestone conditions, plus the processing result of the current event. It returns an
	 * XsBoolean wrapper rather than a primitive boolean, so callers must unwrap it before testing
	 * it.
	 */
	XsBoolean triggerT_Mortgage_Approval_Trigger (List<SituationReference> triggerDataSituations, List<SituationReference> milestoneConditionSituations, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
	/**
	 * Same parameters and return type as triggerT_Mortgage_Approval_Trigger. The two lists must
	 * not be swapped, because both have the same type and the compiler will not catch a mix-up.
	 */
	XsBoolean triggerT_Mortgage_Reject_Trigger (List<SituationReference> triggerDataSituations, List<SituationReference> milestoneConditionSituations, MCInstanceProcessingResult processingResult) throws OMRuntimeException;
	/**
	 * Same signature as the other triggers. Keeping all three identical lets one caller drive any
	 * of them with the same arguments.
	 */
	XsBoolean triggerT_Total_Trigger (List<SituationReference> triggerDataSituations, List<SituationReference> milestoneConditionSituations, MCInstanceProcessingResult processingResult) throws OMRuntimeException;

	// Getter for all children so that a situation can inspect the current set of children
	Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

	// Setter for IsReadyForDeletion wrapper so that this MCInstance can be marked as a candidate for deletion
	void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

	// Getter for the isReadyForDeletion element in the monitoring context instance XML stored in the WBI GA store.
	XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

	// Setter for the isReadyForDeletion element in the monitoring context instance XML stored in the WBI GA store.
	void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;

	// Setter for the terminationTime element in the monitoring context instance XML stored in the WBI GA store.
	void setTerminationTime(XsDateTime value) throws OMRuntimeException;

	// Getter for the terminationTime element in the monitoring context instance XML stored in the WBI GA store.
	XsDateTime getTerminationTime() throws OMRuntimeException;

	// Getter for the creationTime element in the monitoring context instance XML stored in the WBI GA store.
	XsDateTime getCreationTime() throws OMRuntimeException;

	// Getter for the contextInstanceId optimistic locking element in the monitoring context instance XML stored in the WBI GA store.
	XsInteger getContextInstanceID() throws OMRuntimeException;
	
	// Getter for the context instance metadata
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * Returns a primitive long, unlike getContextInstanceID, which returns an XsInteger. This
	 * method declares no OMRuntimeException, so callers need no handling for it. The two
	 * identifiers have different types and must not be treated as interchangeable without
	 * conversion.
	 */
	long getPersistentInstanceID();
	
}
