/*
 * Declares the contract for one CorporatePayments monitoring context version: the schema and table
 * names it lives in, handlers for inbound events, two stopwatches, data slots, map and trigger
 * evaluation, and lifecycle queries. Event handlers take the EventWrapper plus an
 * MCInstanceProcessingResult; maps receive the list of currently active situation references, and
 * triggers also take a toDeSitRefs list and the result object. Every slot and stopwatch value
 * comes as a set, create and get trio of one Xs type. SCHEMA equals the data source name the
 * vendor payment KPI handler connects to.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

public interface BaseCorporatePayments extends BaseMonitoringContextInterface {

	// metadata of this MC version
	String SCHEMA = "CORPORATEPAYMENTSMM";
	/**
	 * Main instance table; it carries the same digit suffix as the KPI handler's VERSION, with a
	 * CRPRTPYMNTS stem where BaseCorporatePaymentsDA uses CRPRTPYMNT2.
	 */
	String TABLENAME = "MCT_CRPRTPYMNTS_20090630145701";
	/**
	 * Second table name for this version, built from the same stem and suffix as TABLENAME with a
	 * DCL prefix.
	 */
	String DCL_TABLENAME = "DCL_CRPRTPYMNTS_20090630145701";
	// General Methods
	void  complete(EventWrapper currentEvent) throws OMRuntimeException;
	/**
	 * Unlike complete, returns an int; both take only the event, with no result object.
	 */
	int   updateMonitoringContext(EventWrapper currentEvent) throws OMRuntimeException;
	
	// Event Methods
	void  onIE_ReceiveEXIT(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	/**
	 * Receive has only an EXIT handler while Verify_Transaction has both ENTRY and EXIT; each
	 * takes the current event and the result to fill in.
	 */
	void  onIE_Verify_TransactionENTRY(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	void  onIE_Verify_TransactionEXIT(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	void  onIE_ReplyEXIT(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	/**
	 * The Payment_Network_Selection and Payment_Approval handlers carry no ENTRY or EXIT suffix
	 * and have one handler each.
	 */
	void  onIE_Payment_Network_Selection_Event(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	void  onIE_Payment_Approval_Event(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	/**
	 * The on-time entry handler takes the same arguments as the inbound-event handlers above.
	 */
	void  onOM_OnTimeEventEntry(EventWrapper currentEvent, MCInstanceProcessingResult currentResult) throws OMRuntimeException;

	// Stopwatch related methods
	XsDuration  getAccumulatedSW_Verify_Transaction_Stopwatch() throws OMRuntimeException;
	void        setAccumulatedSW_Verify_Transaction_Stopwatch(XsDuration p) throws OMRuntimeException;
	void        createAccumulatedSW_Verify_Transaction_Stopwatch(XsDuration p) throws OMRuntimeException;
	/**
	 * The last-started value is a point in time rather than a duration, so it is typed XsDateTime
	 * unlike its two siblings.
	 */
	XsDateTime  getLastStartedSW_Verify_Transaction_Stopwatch() throws OMRuntimeException;
	void        setLastStartedSW_Verify_Transaction_Stopwatch(XsDateTime p) throws OMRuntimeException;
	void createLastStartedSW_Verify_Transaction_Stopwatch(XsDateTime p) throws OMRuntimeException;
	XsDuration  getSW_Verify_Transaction_Stopwatch() throws OMRuntimeException;
	void        setSW_Verify_Transaction_Stopwatch(XsDuration p) throws OMRuntimeException;
	void        createSW_Verify_Transaction_Stopwatch(XsDuration p) throws OMRuntimeException;
		/**
		 * Start, stop and reset take no arguments and return nothing.
		 */
		void       startSW_Verify_Transaction_Stopwatch() throws OMRuntimeException;
	void       stopSW_Verify_Transaction_Stopwatch() throws OMRuntimeException;
	void       resetSW_Verify_Transaction_Stopwatch() throws OMRuntimeException;
	/**
	 * Second stopwatch, declared with exactly the same twelve members as the first.
	 */
	XsDuration  getAccumulatedSW_Process_Idle_Time() throws OMRuntimeException;
	void        setAccumulatedSW_Process_Idle_Time(XsDuration p) throws OMRuntimeException;
	void        createAccumulatedSW_Process_Idle_Time(XsDuration p) throws OMRuntimeException;
	XsDateTime  getLastStartedSW_Process_Idle_Time() throws OMRuntimeException;
	void        setLastStartedSW_Process_Idle_Time(XsDateTime p) throws OMRuntimeException;
	void createLastStartedSW_Process_Idle_Time(XsDateTime p) throws OMRuntimeException;
	XsDuration  getSW_Process_Idle_Time() throws OMRuntimeException;
	void        setSW_Process_Idle_Time(XsDuration p) throws OMRuntimeException;
	void        createSW_Process_Idle_Time(XsDuration p) throws OMRuntimeException;
		void       startSW_Process_Idle_Time() throws OMRuntimeException;
	void       stopSW_Process_Idle_Time() throws OMRuntimeException;
	void       resetSW_Process_Idle_Time() throws OMRuntimeException;
	
	// Data Slot For MC version
	void     setM_CorporatePayments_Instance_ID(XsString p) throws OMRuntimeException;
	void 	createM_CorporatePayments_Instance_ID(XsString p) throws OMRuntimeException;
	XsString	getM_CorporatePayments_Instance_ID() throws OMRuntimeException;
	void     setM_Payment_ID(XsString p) throws OMRuntimeException;
	void 	createM_Payment_ID(XsString p) throws OMRuntimeException;
	XsString	getM_Payment_ID() throws OMRuntimeException;
	void     setM_Payer_BankCode(XsString p) throws OMRuntimeException;
	void 	createM_Payer_BankCode(XsString p) throws OMRuntimeException;
	XsString	getM_Payer_BankCode() throws OMRuntimeException;
	/**
	 * Transaction_Amount and Transaction_Amount_Million_USD are the only XsDecimal slots and
	 * Payment_DateTime the only XsDateTime; all others are XsString.
	 */
	void     setM_Transaction_Amount(XsDecimal p) throws OMRuntimeException;
	void 	createM_Transaction_Amount(XsDecimal p) throws OMRuntimeException;
	XsDecimal	getM_Transaction_Amount() throws OMRuntimeException;
	void     setM_Payment_DateTime(XsDateTime p) throws OMRuntimeException;
	void 	createM_Payment_DateTime(XsDateTime p) throws OMRuntimeException;
	XsDateTime	getM_Payment_DateTime() throws OMRuntimeException;
	void     setM_Payee_Account(XsString p) throws OMRuntimeException;
	void 	createM_Payee_Account(XsString p) throws OMRuntimeException;
	XsString	getM_Payee_Account() throws OMRuntimeException;
	void     setM_Payee_BankCode(XsString p) throws OMRuntimeException;
	void 	createM_Payee_BankCode(XsString p) throws OMRuntimeException;
	XsString	getM_Payee_BankCode() throws OMRuntimeException;
	void     setM_Payment_Status(XsString p) throws OMRuntimeException;
	void 	createM_Payment_Status(XsString p) throws OMRuntimeException;
	XsString	getM_Payment_Status() throws OMRuntimeException;
	void     setM_Currency(XsString p) throws OMRuntimeException;
	void 	createM_Currency(XsString p) throws OMRuntimeException;
	XsString	getM_Currency() throws OMRuntimeException;
	void     setM_Country(XsString p) throws OMRuntimeException;
	void 	createM_Country(XsString p) throws OMRuntimeException;
	XsString	getM_Country() throws OMRuntimeException;
	void     setM_Payer_Account(XsString p) throws OMRuntimeException;
	void 	createM_Payer_Account(XsString p) throws OMRuntimeException;
	XsString	getM_Payer_Account() throws OMRuntimeException;
	void     setM_Payment_Network(XsString p) throws OMRuntimeException;
	void 	createM_Payment_Network(XsString p) throws OMRuntimeException;
	XsString	getM_Payment_Network() throws OMRuntimeException;
	void     setM_Payment_Status_Code(XsString p) throws OMRuntimeException;
	void 	createM_Payment_Status_Code(XsString p) throws OMRuntimeException;
	XsString	getM_Payment_Status_Code() throws OMRuntimeException;
	void     setM_Transaction_Amount_Million_USD(XsDecimal p) throws OMRuntimeException;
	void 	createM_Transaction_Amount_Million_USD(XsDecimal p) throws OMRuntimeException;
	XsDecimal	getM_Transaction_Amount_Million_USD() throws OMRuntimeException;
	void     setM_Transaction_Status(XsString p) throws OMRuntimeException;
	void 	createM_Transaction_Status(XsString p) throws OMRuntimeException;
	XsString	getM_Transaction_Status() throws OMRuntimeException;
	/**
	 * Transaction_Awaiting_Approval is held as an XsString, not an XsBoolean.
	 */
	void     setM_Transaction_Awaiting_Approval(XsString p) throws OMRuntimeException;
	void 	createM_Transaction_Awaiting_Approval(XsString p) throws OMRuntimeException;
	XsString	getM_Transaction_Awaiting_Approval() throws OMRuntimeException;
	void     setM_VerifyTransactionHT(XsString p) throws OMRuntimeException;
	void 	createM_VerifyTransactionHT(XsString p) throws OMRuntimeException;
	XsString	getM_VerifyTransactionHT() throws OMRuntimeException;
	void     setM_Payment_Approval(XsString p) throws OMRuntimeException;
	void 	createM_Payment_Approval(XsString p) throws OMRuntimeException;
	XsString	getM_Payment_Approval() throws OMRuntimeException;


	// Maps for MC version
	void  fireMapMap_0(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_1(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_11(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_12(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_13(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_14(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_15(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_16(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_17(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_18(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_19(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_7(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_6(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_22(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_23(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_2(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_4(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_3(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_5(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;
	void  fireMapMap_8(List<SituationReference> currentlyActiveSitRefs) throws OMRuntimeException;

	/**
	 * Unlike the other maps, takes no situation list and returns an XmlDocumentFragment instead of
	 * void.
	 */
	XmlDocumentFragment fireMapMap_29() throws OMRuntimeException;


	// Triggers for MC version
	XsBoolean  triggerT_Reply_Exit_Trigger(List<SituationReference> currentlyActiveSitRefs, List<SituationReference> toDeSitRefs, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	/**
	 * Reply_Exit_Trigger is the only trigger with a stored last evaluation and a stored next
	 * evaluation time, each with set, create and get.
	 */
	void setLastEvaluationT_Reply_Exit_Trigger(XsBoolean value) throws OMRuntimeException;
	void createLastEvaluationT_Reply_Exit_Trigger(XsBoolean value) throws OMRuntimeException;
	XsBoolean getLastEvaluationT_Reply_Exit_Trigger() throws OMRuntimeException;
	XsDateTime getNextEvalTime_1T_Reply_Exit_Trigger() throws OMRuntimeException;
	void setNextEvalTime_1T_Reply_Exit_Trigger(XsDateTime value) throws OMRuntimeException;
	void createNextEvalTime_1T_Reply_Exit_Trigger(XsDateTime value) throws OMRuntimeException;
	/**
	 * The remaining four triggers declare only their evaluation method.
	 */
	XsBoolean  triggerT_Receive_Exit_Trigger(List<SituationReference> currentlyActiveSitRefs, List<SituationReference> toDeSitRefs, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	XsBoolean  triggerT_Payment_Status_Code_Change_Trigger(List<SituationReference> currentlyActiveSitRefs, List<SituationReference> toDeSitRefs, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	XsBoolean  triggerT_Transaction_Amount_Value_Change_Trigger(List<SituationReference> currentlyActiveSitRefs, List<SituationReference> toDeSitRefs, MCInstanceProcessingResult currentResult) throws OMRuntimeException;
	XsBoolean  triggerT_Verify_Transaction_Exit_Trigger(List<SituationReference> currentlyActiveSitRefs, List<SituationReference> toDeSitRefs, MCInstanceProcessingResult currentResult) throws OMRuntimeException;

	// MCInterface Methods
	Collection <BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	/**
	 * Two ways to mark deletion: a no-argument setter and one taking an explicit XsBoolean that
	 * matches getIsReadyForDeletion.
	 */
	void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	void setIsReadyForDeletion(XsBoolean toBeDeleted) throws OMRuntimeException;
	XsDateTime getTerminationTime() throws OMRuntimeException;
	void setTerminationTime(XsDateTime value) throws OMRuntimeException;
	XsDateTime getCreationTime() throws OMRuntimeException;
	/**
	 * Two identifiers exist: this XsInteger context instance ID and the long persistent instance
	 * ID below.
	 */
	XsInteger getContextInstanceID() throws OMRuntimeException;
	/**
	 * getStaticMCInstanceMetadata and getPersistentInstanceID are the only methods here declared
	 * without throws OMRuntimeException.
	 */
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	long getPersistentInstanceID();

}
