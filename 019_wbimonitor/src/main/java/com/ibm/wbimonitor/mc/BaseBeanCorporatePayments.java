/*
 * Tracks corporate payment processes as monitoring-context instances: inbound events update stored
 * metrics, two stopwatches and trigger state, and one trigger sends an outbound notification
 * event. Each onIE_ handler follows the same order. It stores the event, applies any stopwatch
 * operation, runs its fireMapMap_ methods, then queues trigger IDs with addTriggeredElement.
 * triggerSitutations and terminateInstances then evaluate the queued situations and end any
 * instance that a trigger asked to end. The trigger IDs are the same constants that
 * triggerSituation switches on. Its trigger methods may run further maps, queue further triggers,
 * or build and send an outbound event. Stopwatch state is an accumulated duration plus a
 * last-started time, where XsDateTime.ZERO means stopped.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.sample.fabric.udf.CurrencyConvertor;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract base for the monitoring context. Storage accessors such as setM_*, getM_*, the
 * accumulated and last-started stopwatch values and trigger evaluation state are inherited or
 * declared elsewhere and are only called here. Every map, stopwatch and trigger method reads the
 * event that the handler stored with setCurrentEvent, so that call must come first in any new
 * handler. Failures inside one map, stopwatch or trigger are passed to MCExceptionHandler so the
 * rest of the handler can continue.
 */
public
abstract class BaseBeanCorporatePayments extends BaseMonitoringContext implements
		BaseCorporatePayments {

	/**
	 * Shared across all instances of every subclass and incremented once per construction. Its
	 * only use is to give each bean a distinct number for its log source name. The increment is a
	 * plain static post-increment with no locking.
	 */
	public static int counter = 1;

	/**
	 * Captured at construction from counter before the increment. The first bean gets 1, the next
	 * gets 2, and so on. It is appended to LOGGER_NAME so log lines from different bean objects
	 * can be told apart.
	 */
	private int beanCount = counter++;

	/**
	 * Per-bean source name passed to every logp call as the class argument. It is the shared
	 * logger name plus ':' and beanCount. For example, the third bean created logs under the base
	 * name followed by ':3'.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseBeanCorporatePayments:"+beanCount;
	/**
	 * A single logger shared by all beans and bound to the runtime message resource bundle. Every
	 * log statement checks isLoggable first, so the string concatenation for entry, exit and value
	 * messages only runs when FINER or FINEST is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseBeanCorporatePayments", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Set once in the constructor and returned by getConfig. The exception handlers use it, and
	 * fireMapMap_29 reads the model ID and version from it for the outbound event.
	 */
	private final Config CONFIG;


	
	/**
	 * Trigger IDs passed to addTriggeredElement and matched by the switch in triggerSituation.
	 * They must stay distinct, because an ID that no case matches falls into the default branch
	 * and is ignored without any log.
	 */
	static final int T_REPLY_EXIT_TRIGGER = 0;
	static final int T_RECEIVE_EXIT_TRIGGER = 1;
	static final int T_PAYMENT_STATUS_CODE_CHANGE_TRIGGER = 2;
	static final int T_TRANSACTION_AMOUNT_VALUE_CHANGE_TRIGGER = 3;
	static final int T_VERIFY_TRANSACTION_EXIT_TRIGGER = 4;
	
	/**
	 * Only stores the configuration. Instance identity, stopwatch values and metric values are not
	 * set here, so the inherited state they rely on must be set up by the surrounding runtime
	 * before any handler runs.
	 */
	public BaseBeanCorporatePayments(
			Config config) {
		
		CONFIG = config;

	}

	/**
	 * Handles the receive-exit event. It sets the instance ID metric from the event header session
	 * ID (map 0) and the payment ID from the first credit transfer entry (map 1). It then queues
	 * the receive-exit trigger, which fills most of the payment metrics.
	 */
	public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Must precede the maps, because each fireMapMap_ method reads its values through
		// getCurrentEvent().
		setCurrentEvent(event);
		try {
			// Map 0 and map 1 run in separate try blocks, so a failure in map 0 is reported and
			// map 1 still runs. No stop-flag check sits between them here, unlike in the trigger
			// methods.
			fireMapMap_0(situationList);
			} catch (Throwable t) {
				// Describes the failed map for error reporting. It carries the display name, the
				// metric ID, the Java method name and the source expression text, which shows the
				// failure in model terms and not as a stack trace alone.
				MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"CorporatePayments Instance ID",
					"CorporatePayments_Instance_ID",
					"fireMapMap_0",
					"ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID ",
					null); 
		
				// Receives any Throwable, including Errors, because the catch is on Throwable.
				// What it does with the failure, and whether it sets the stop flag on ret, is
				// decided inside MCExceptionHandler.
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		try {
			fireMapMap_1(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Payment ID",
					"Payment_ID",
					"fireMapMap_1",
					"ReceiveEXIT/PmtInf/bo3:CdtTrfTxInf[1]/bo3:PmtId/bo3:InstrId ",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		// Queues the receive-exit trigger only after both maps have run. When
		// triggerT_Receive_Exit_Trigger runs, the instance and payment IDs are already stored.
		addTriggeredElement(situationList, this, T_RECEIVE_EXIT_TRIGGER, ret);
		// Evaluates every queued trigger. Trigger bodies may add more entries to situationList, as
		// the receive-exit trigger does, and may add the instance to terminateList, as the
		// reply-exit trigger does.
		triggerSitutations(situationList, terminateList);
		// Runs after the situations, so termination requests collected while triggers ran in this
		// same event take effect before the handler returns.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Handles the verify-transaction entry event. It starts the verify stopwatch, then stores the
	 * event nature into both the awaiting-approval metric (map 2) and the verifyTransactionHT
	 * metric (map 3). No trigger is queued, so only situations already pending reach
	 * triggerSitutations.
	 */
	public void onIE_Verify_TransactionENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Verify_TransactionENTRY", "Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		BaseCorporatePayments owner = this;
		// Stopwatch failures are recorded against this child result for the instance's static
		// metadata. Map failures in the same handler are recorded against ret itself.
		MCInstanceProcessingResult mcInstanceProcessingResult =
				ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

				try {
					// Called through owner, which is this instance. A start while the stopwatch is
					// already running is discarded inside startSW_Verify_Transaction_Stopwatch, so
					// a repeated entry event does not move the start time.
					owner.startSW_Verify_Transaction_Stopwatch();	
				}
				catch (Throwable t) {
					// The last argument names the stopwatch operation that failed (START here).
					// The handler can then report which action on which stopwatch went wrong.
					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
																	mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
																	"Verify Transaction Stopwatch",
																	"Verify_Transaction_Stopwatch",
																	"startSW_Verify_Transaction_Stopwatch",
																	"START"); 
					MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(),
						
																		t,
																		executionInformation, 
																		mcInstanceProcessingResult,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);

					
				}
		try {
			// Maps 2 and 3 read the same eventNature path and write two different metrics. Each
			// has its own try block, so one failing does not stop the other.
			fireMapMap_2(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Transaction Awaiting Approval",
					"Transaction_Awaiting_Approval",
					"fireMapMap_2",
					"Verify_TransactionENTRY/BPELData/wbi:eventNature ",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		try {
			fireMapMap_3(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"verifyTransactionHT",
					"verifyTransactionHT",
					"fireMapMap_3",
					"Verify_TransactionENTRY/BPELData/wbi:eventNature ",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		// Nothing is queued by this handler. These calls run with an empty situation list, so with
		// the shown code they add nothing to terminateList.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Verify_TransactionENTRY", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Handles the verify-transaction exit event. It stops the verify stopwatch so the elapsed time
	 * is added to its accumulated value. It updates the same two metrics as the entry handler,
	 * through maps 4 and 5, then queues the trigger that fills Transaction_Status and sends the
	 * outbound notification.
	 */
	public void onIE_Verify_TransactionEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Verify_TransactionEXIT", "Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		BaseCorporatePayments owner = this;
		MCInstanceProcessingResult mcInstanceProcessingResult =
				ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

				try {
					// A stop with no running stopwatch returns early inside
					// stopSW_Verify_Transaction_Stopwatch, so an exit event without a matching
					// entry leaves the accumulated value unchanged.
					owner.stopSW_Verify_Transaction_Stopwatch();	
				}
				catch (Throwable t) {
					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
																	mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
																	"Verify Transaction Stopwatch",
																	"Verify_Transaction_Stopwatch",
																	"stopSW_Verify_Transaction_Stopwatch",
																	"STOP"); 
					MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(),
						
																		t,
																		executionInformation, 
																		mcInstanceProcessingResult,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);

					
				}
		try {
			// Maps 4 and 5 overwrite the values that maps 2 and 3 stored on entry, with the exit
			// event's eventNature.
			fireMapMap_4(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Transaction Awaiting Approval",
					"Transaction_Awaiting_Approval",
					"fireMapMap_4",
					"Verify_TransactionEXIT/BPELData/wbi:eventNature ",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		try {
			fireMapMap_5(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"verifyTransactionHT",
					"verifyTransactionHT",
					"fireMapMap_5",
					"Verify_TransactionEXIT/BPELData/wbi:eventNature ",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		// Queued after the maps. The trigger then runs map 23 and fireMapMap_29 against this exit
		// event, so the outbound event carries the approval status from this event.
		addTriggeredElement(situationList, this, T_VERIFY_TRANSACTION_EXIT_TRIGGER, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Verify_TransactionEXIT", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Handles the reply-exit event. It starts the idle-time stopwatch, derives the payment status
	 * code (map 6), and queues the status-code trigger that turns the code into a status label.
	 */
	public void onIE_ReplyEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		BaseCorporatePayments owner = this;
		MCInstanceProcessingResult mcInstanceProcessingResult =
				ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

				try {
					// Starts measuring idle time from this event's creation time. Later
					// network-selection and approval events reset it, and the reply-exit trigger
					// reads it in its gating condition.
					owner.startSW_Process_Idle_Time();	
				}
				catch (Throwable t) {
					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
																	mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
																	"Process Idle Time",
																	"Process_Idle_Time",
																	"startSW_Process_Idle_Time",
																	"START"); 
					MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(),
						
																		t,
																		executionInformation, 
																		mcInstanceProcessingResult,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);

					
				}
		try {
			// Map 6 must run before the status-code trigger is queued, because map 16 inside that
			// trigger reads the Payment_Status_Code value written here.
			fireMapMap_6(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Payment Status Code",
					"Payment_Status_Code",
					"fireMapMap_6",
					"if (fn:empty( ReplyEXIT/TxInfAndSts/bo4:TxSts)) then ReplyEXIT/OrgnlGrpInfAndSts/bo4:GrpSts else ReplyEXIT/TxInfAndSts/bo4:TxSts",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		// Queued after map 6 so map 16 sees the new status code. The recorded error text at 1568
		// describes the code-to-label lookup that map 16 performs.
		addTriggeredElement(situationList, this, T_PAYMENT_STATUS_CODE_CHANGE_TRIGGER, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReplyEXIT", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Handles the payment-network selection event. It resets the idle-time stopwatch and stores
	 * the ServiceEndpoint extended-data value as the payment network (map 7). No trigger is
	 * queued.
	 */
	public void onIE_Payment_Network_Selection_Event(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Payment_Network_Selection_Event", "Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		BaseCorporatePayments owner = this;
		MCInstanceProcessingResult mcInstanceProcessingResult =
				ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

				try {
					// A reset sets the accumulated idle time to zero. If the stopwatch is running
					// it restarts from this event's time; if it is stopped it stays stopped. An
					// idle measurement therefore restarts only after the reply-exit event has
					// started it.
					owner.resetSW_Process_Idle_Time();	
				}
				catch (Throwable t) {
					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
																	mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
																	"Process Idle Time",
																	"Process_Idle_Time",
																	"resetSW_Process_Idle_Time",
																	"RESET"); 
					MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(),
						
																		t,
																		executionInformation, 
																		mcInstanceProcessingResult,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);

					
				}
		try {
			// Reads the first ServiceEndpoint extended data element of the event, not application
			// data.
			fireMapMap_7(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Payment Network",
					"Payment_Network",
					"fireMapMap_7",
					"Payment_Network_Selection_Event/extendedData/ServiceEndpoint ",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Payment_Network_Selection_Event", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Handles the payment approval event. Like the network-selection handler, it resets idle time
	 * and stores the ServiceEndpoint value, here into the payment approval metric (map 8).
	 */
	public void onIE_Payment_Approval_Event(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Payment_Approval_Event", "Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		BaseCorporatePayments owner = this;
		MCInstanceProcessingResult mcInstanceProcessingResult =
				ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

				try {
					// The same reset rules as at 345 apply. Zeroing idle time here also affects
					// the reply-exit gating condition, which compares the minutes of idle time on
					// each timed evaluation.
					owner.resetSW_Process_Idle_Time();	
				}
				catch (Throwable t) {
					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
																	mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
																	"Process Idle Time",
																	"Process_Idle_Time",
																	"resetSW_Process_Idle_Time",
																	"RESET"); 
					MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(),
						
																		t,
																		executionInformation, 
																		mcInstanceProcessingResult,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);

					
				}
		try {
			// Map 8 reads the same extended data path as map 7 and writes a different metric.
			fireMapMap_8(situationList);
			} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),
					"Payment Approval",
					"Payment_Approval",
					"fireMapMap_8",
					"Payment_Approval_Event/extendedData/ServiceEndpoint ",
					null); 
		
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																t,
																executionInformation, 
																ret, 
																getCurrentEvent(),
																logger,
																LOGGER_NAME
															   ); 
			 	
			}
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Payment_Approval_Event", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Timed evaluation entry. When the stored next evaluation time for the reply-exit trigger has
	 * been reached, it queues that trigger and schedules the next check one minute after the
	 * current time. This is how idle time is re-examined even when no business event arrives.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onOM_OnTimeEventEntry";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		setCurrentEvent(event);
		XsDateTime currentTime = null;
		// Uses the event creation time and falls back to the server clock if it cannot be read or
		// parsed. Unlike the stopwatch methods, it does not attach UTC to an untimezoned value.
		try {
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
		}
		{
			// The stored next evaluation time is converted to UTC before comparing. For example, a
			// current time of 10:05:00Z against a stored 10:04:30Z is greater or equal, so the
			// trigger is queued.
			if (currentTime.greaterOrEqual(getNextEvalTime_1T_Reply_Exit_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()){
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:"+T_REPLY_EXIT_TRIGGER);
			addTriggeredElement(situationList, this, T_REPLY_EXIT_TRIGGER, ret);
			// P0DT0H1M is one minute. Continuing the example, the next check becomes 10:06:00Z, so
			// timer events arriving before that only log 'NOT Adding'.
			setNextEvalTime_1T_Reply_Exit_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
			}else{
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList"+T_REPLY_EXIT_TRIGGER);
		 }
		}
		
		// Processes the reply-exit trigger if it was queued. When its gating condition fires, it
		// adds the instance to terminateList, and terminateInstances then ends the instance.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Sets the instance ID metric from the event header session ID. The situationList parameter is
	 * not used by this method or by the other single-value maps.
	 */
	public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			// The first argument is the XPath into the Common Base Event. The second is a fixed
			// model identifier string, and the third asks for a String result, which is cast and
			// wrapped as XsString.
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_CorporatePayments_Instance_ID ( exprOutput );
		} 
		catch (Exception e) {
			// Passes OMRuntimeException through unchanged and wraps any other Exception in one.
			// Callers therefore see only OMRuntimeException or an Error, and both reach the
			// Throwable catch in the handler.
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the payment ID from the instruction ID of the first credit transfer transaction. The
	 * [1] predicate means later transactions in the same payment information block are ignored.
	 */
	public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:PmtId/bo3:InstrId/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payment_ID ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the payer bank code from the debtor agent's financial institution identifier in the
	 * PmtInf content. It is run from the receive-exit trigger, not from the handler directly.
	 */
	public void fireMapMap_11(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAgt/bo3:FinInstnId/bo3:BIC/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payer_BankCode ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Computes the transaction amount: the instructed amount of the first transaction divided by a
	 * conversion rate, then rounded.
	 */
	public void fireMapMap_12(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsDecimal exprOutput;
			// The rate comes from CurrencyConvertor.conversionRate, called with
			// Constants.constant1 and the amount's Ccy attribute. Both values are marshalled to
			// String, and the result is unmarshalled back to XsDecimal. The instructed amount is
			// divided by that rate and fnRound rounds the quotient; for example, 1500 divided by a
			// rate of 1.2 is 1250. Any failure in the conversion call surfaces as the wrapped
			// exception below.
			exprOutput = XPathFunctionsAndOperators.fnRound(XPathFunctionsAndOperators.opNumericDivide(XPathFunctionsAndOperators.xsDecimal_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),(XsDecimal)(JAXBMarshall.instance.unmarshall(CurrencyConvertor.conversionRate((String)(JAXBMarshall.instance.marshall(Constants.constant1,String.class)),(String)(JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/@Ccy","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),String.class))),XsDecimal.class))));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Transaction_Amount ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the payment date-time from the group header creation date-time, parsed as XsDateTime. A
	 * value that does not parse as a date-time makes this map fail and be reported; the other maps
	 * still run.
	 */
	public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsDateTime exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='GrpHdr']/wbi:value/bo3:CreDtTm/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payment_DateTime ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the payee account from the creditor account's proprietary account ID in the first
	 * transaction.
	 */
	public void fireMapMap_14(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payee_Account ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the payee bank code from the creditor agent's financial institution identifier in the
	 * first transaction.
	 */
	public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAgt/bo3:FinInstnId/bo3:BIC/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payee_BankCode ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Derives the payment status label from the stored status code, not from the event. It only
	 * gives a current result after map 6 has run for the same event.
	 */
	public void fireMapMap_16(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			// Nested conditionals compare the code with constant2, constant3 and constant4 in turn
			// and return constant8, constant7 or constant5 for the first match. If none match,
			// including when the code is absent, it returns constant6.
			exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Payment_Status_Code(),Constants.constant2)).toBoolean()?Constants.constant8:XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Payment_Status_Code(),Constants.constant3)).toBoolean()?Constants.constant7:XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getM_Payment_Status_Code(),Constants.constant4)).toBoolean()?Constants.constant5:Constants.constant6;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payment_Status ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the currency metric from the Ccy attribute of the first transaction's instructed
	 * amount. This is the same value map 12 passes to the currency converter.
	 */
	public void fireMapMap_17(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/@Ccy","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_17(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Currency ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the country metric from the creditor postal address of the first transaction.
	 */
	public void fireMapMap_18(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Cdtr/bo3:PstlAdr/bo3:Ctry/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_18(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Country ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the payer account from the debtor account's proprietary account ID in PmtInf.
	 */
	public void fireMapMap_19(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_19(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payer_Account ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Reads the text of the first event's ServiceEndpoint extended data element. The [1] on
	 * CommonBaseEvent restricts the lookup to the first event in the document.
	 */
	public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceEndpoint']/cbe:values/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payment_Network ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the payment status code from the reply, preferring the transaction-level status and
	 * falling back to the group-level status.
	 */
	public void fireMapMap_6(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			// getValueOf returns every TxSts match as a list, so fnEmpty can test for absence. If
			// the list is empty, GrpSts is read with getScalarValueOf; otherwise TxSts is read as
			// a scalar. A reply with TxSts present therefore never uses GrpSts.
			exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='TxInfAndSts']/wbi:value/bo4:TxSts/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)))).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='OrgnlGrpInfAndSts']/wbi:value/bo4:GrpSts/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)):XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='TxInfAndSts']/wbi:value/bo4:TxSts/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payment_Status_Code ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Scales the stored transaction amount and writes it to the million-unit metric. It depends on
	 * map 12 having already stored Transaction_Amount in this event.
	 */
	public void fireMapMap_22(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsDecimal exprOutput;
			// Divides by Constants.constant9. The error record at 1628 gives the model expression
			// as division by 1000000, so for example an amount of 2500000 would give 2.5.
			exprOutput = XPathFunctionsAndOperators.opNumericDivide(getM_Transaction_Amount(),Constants.constant9);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_22(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Transaction_Amount_Million_USD ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Sets the transaction status from the ApprovalStatus element of the approval response
	 * content. fireMapMap_29 then reads it into the outbound event.
	 */
	public void fireMapMap_23(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='approvePaymentAmountResponse']/wbi:value/ApprovalStatus/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_23(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Transaction_Status ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Stores the event nature of the verify entry event into the awaiting-approval metric.
	 */
	public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Transaction_Awaiting_Approval ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Same path and metric as map 2, applied to the verify exit event, so the exit value replaces
	 * the entry value.
	 */
	public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Transaction_Awaiting_Approval ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Stores the event nature into verifyTransactionHT on the entry event.
	 */
	public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_VerifyTransactionHT ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Same as map 3, applied to the verify exit event.
	 */
	public void fireMapMap_5(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_VerifyTransactionHT ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}



	/**
	 * Stores the first event's ServiceEndpoint extended data into the payment approval metric,
	 * using the same path as map 7.
	 */
	public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
		try {
			XsString exprOutput;
			exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceEndpoint']/cbe:values/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_Payment_Approval ( exprOutput );
		} 
		catch (Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
	}
	/**
	 * Builds the outbound customer notification as a Common Base Event XML fragment. It combines
	 * fixed metadata, model and context identity from the config and the static metadata, the
	 * stored Transaction_Status and Payment_ID, and source component values from CBEUtil. It reads
	 * stored metrics and does not modify them.
	 */
	public XmlDocumentFragment fireMapMap_29() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_29", "Entry: MCIID="+getFrameworkInstanceID());
			try
			{
			// This namespace URI is both the element namespace of the root and the value bound to
			// the 'cbe' prefix in the XPath prefix table below.
			URI cbeNamespaceURI = new URI(
				"http://www.ibm.com/AC/commonbaseevent1_0_1"
			);
			// Prefix table used only to resolve the paths given to setNodeAtPath. It alternates
			// prefix and URI, and binds 'xsi' so the situationType's xsi:type attribute can be
			// addressed.
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(
				new String[] { 
				  "cbe", 
				  cbeNamespaceURI.toString(), 
				  "xsi", 
				  "http://www.w3.org/2001/XMLSchema-instance"}
			);
			// The root element is also given its own cbe namespace declaration, so the serialized
			// XML carries the prefix that its attribute and child paths use.
			RootElementNode root = new RootElementNode(
				cbeNamespaceURI, 
				"CommonBaseEvent"
			);
			root.getNamespaceDeclarations().addNamespaceDeclaration(
				"cbe", 
				cbeNamespaceURI
			);
			//begin generate CommonBaseEvent metadata
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/@extensionName", 
				xPathPrefixes, 
				"CustomerNotification" );
			// Severity and priority are written as the decimal strings of fixed short values 10
			// and 50.
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/@severity", 
				xPathPrefixes, 
				Short.toString((short)10)
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/@priority", 
				xPathPrefixes, 
				Short.toString((short)50)
			);
			// Uses the server clock at build time, not the inbound event's creation time.
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/@creationTime", 
				xPathPrefixes, 
				new XsDateTime().toString()
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/@version", 
				xPathPrefixes, 
				"1.0.1"
			);
			//add contextDataElements
			root.CBE_addContextDataElement(
				"MonitoringModelName", 
				"string", 
				"CorporatePaymentsMM", 
				"contextDataElements", 
				"contextValue"
			);
			// Model ID and version come from the config. The version is turned into a string by
			// concatenating it with an empty string.
			root.CBE_addContextDataElement(
				"MonitoringModelID", 
				"string", 
				getConfig().getModelID(), 
				"contextDataElements", 
				"contextValue"
			);
			root.CBE_addContextDataElement(
				"MonitoringModelVersion", 
				"string", 
				getConfig().getModelVersion()+"", 
				"contextDataElements", 
				"contextValue"
			);
			root.CBE_addContextDataElement(
				"MonitoringContextName", 
				"string", 
				getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), 
				"contextDataElements", 
				"contextValue"
			);
			root.CBE_addContextDataElement(
				"MonitoringContextID", 
				"string", 
				getStaticMCInstanceMetadata().getMcDefinitionID(), 
				"contextDataElements", 
				"contextValue");
			// ContextID is added only when getInstanceID returns non-null.
			if (getInstanceID() != null){
			  root.CBE_addContextDataElement(
				"ContextID", 
				"string", 
				getInstanceID(), 
				"contextDataElements", 
				"contextValue"
			  );
			}
			// Joins the model ID, a fixed model timestamp and the context definition ID with
			// slashes, for example modelId/timestamp/definitionId.
			root.CBE_addContextDataElement(
				"ContextDef", 
				"string",
				getConfig().getModelID()
					+ "/"
					+ "2009-06-30T14:57:01Z" 
					+ "/"
					+ getStaticMCInstanceMetadata().getMcDefinitionID(), 
				"contextDataElements", 
				"contextValue"
			);
			//add Extended Data elements
			root.CBE_addExtendedDataElement(
				new String[] { 
				  "BusinessSituationName"}, 
				"string",
				XPathFunctionsAndOperators.toString(Constants.constant11),
				new URI(
				  "http://www.ibm.com/AC/commonbaseevent1_0_1"
				),
				"extendedDataElements",
				"children",
				"values"
			);
			// Written as a string through XPathFunctionsAndOperators.toString, so this element
			// carries whatever map 23 stored for the current event.
			root.CBE_addExtendedDataElement(
				new String[] { 
				  "TransactionStatus"}, 
				"string",
				XPathFunctionsAndOperators.toString(getM_Transaction_Status()),
				new URI(
				  "http://www.ibm.com/AC/commonbaseevent1_0_1"
				),
				"extendedDataElements",
				"children",
				"values"
			);
			// Carries the payment ID that map 1 stored when the receive-exit event was processed.
			root.CBE_addExtendedDataElement(
				new String[] { 
				  "PaymentId"}, 
				"string",
				XPathFunctionsAndOperators.toString(getM_Payment_ID()),
				new URI(
				  "http://www.ibm.com/AC/commonbaseevent1_0_1"
				),
				"extendedDataElements",
				"children",
				"values"
			);
			// Each sourceComponentId attribute is filled from CBEUtil, so the outbound event names
			// the runtime that emitted it, not the process that produced the inbound events.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType());
			// Marks the event as a report situation. The situationType path sets xsi:type through
			// the prefix table.
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/@categoryName", 
				xPathPrefixes, 
				"ReportSituation"
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", 
				xPathPrefixes, 
				"cbe:ReportSituation"
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", 
				xPathPrefixes, 
				"EXTERNAL"
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", 
				xPathPrefixes, 
				"ecode"
			);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_29", "Exit: MCIID="+getFrameworkInstanceID());
			// Serializes the built tree. The caller parses this text back into a CommonBaseEvent
			// object before sending it.
			return new XmlDocumentFragment (root.toString());
			}
			catch(Exception e) {
				// Same wrapping rule as the maps: URI syntax errors and XML building errors reach
				// the caller as OMRuntimeException.
				if( e instanceof OMRuntimeException ) {
					throw (OMRuntimeException)e;
				}
				throw new OMRuntimeException(e);
			}
		}
	/**
	 * Reads the verify stopwatch. It returns the accumulated duration, plus the time since the
	 * last start while the stopwatch is running. For example, with accumulated PT2M, a start at
	 * 10:00:00Z and an event at 10:03:30Z, it returns PT5M30S. Stored state is not changed.
	 */
	public XsDuration getSW_Verify_Transaction_Stopwatch() throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Verify_Transaction_Stopwatch", "Entry: MCIID="+getInstanceID());
		XsDuration duration = getAccumulatedSW_Verify_Transaction_Stopwatch();
		XsDateTime snapshot = getLastStartedSW_Verify_Transaction_Stopwatch();
		// A last-started value of XsDateTime.ZERO means stopped, and then the accumulated value is
		// returned as it is.
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()){
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(	currentEvent.getCreationTime() );
				// An event time with no timezone is taken as UTC, so subtracting it from the
				// stored start time gives a consistent duration.
				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);	
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Verify_Transaction_Stopwatch", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
					}
			} catch (Exception e) {
				//use current (local)time instead
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Verify_Transaction_Stopwatch", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
			}
			// Elapsed time is event time minus start time. An event older than the start would add
			// a negative duration.
			duration = duration.add(currentTime.subtract(snapshot));
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Verify_Transaction_Stopwatch", "Exit: duration="+duration);
		return duration;
	}
	
	/**
	 * Overwrites the accumulated duration with the given time and sets the start time to the
	 * current event time. The stopwatch counts as running afterwards, whatever its previous state.
	 */
	public void setSW_Verify_Transaction_Stopwatch(XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Verify_Transaction_Stopwatch", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Verify_Transaction_Stopwatch", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
				}
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Verify_Transaction_Stopwatch", "WARNING: Reverted to local (server) time to set stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
		}
		// The accumulated value and the start time are both written, so a later read or stop adds
		// time measured from this event onward to the value given here.
		setAccumulatedSW_Verify_Transaction_Stopwatch(time);
		setLastStartedSW_Verify_Transaction_Stopwatch(currentTime);		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Verify_Transaction_Stopwatch", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Initial creation: stores the given accumulated duration and a ZERO start time, so a new
	 * stopwatch begins stopped until a start call.
	 */
	public void createSW_Verify_Transaction_Stopwatch(XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Verify_Transaction_Stopwatch", "Entry: MCIID="+getInstanceID());
		createAccumulatedSW_Verify_Transaction_Stopwatch(time);
		createLastStartedSW_Verify_Transaction_Stopwatch(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Verify_Transaction_Stopwatch", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Starts the verify stopwatch at the event time, or the server time as a fallback. The start
	 * is ignored if it is already running, so the accumulated value is never reset here.
	 */
	public void startSW_Verify_Transaction_Stopwatch() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
				}
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "WARNING: Reverted to local (server) time to start stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch","currentTime: "+currentTime);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Verify_Transaction_Stopwatch()+" accumulated="+getAccumulatedSW_Verify_Transaction_Stopwatch());
		// Only the ZERO sentinel counts as stopped. Any other stored start time causes the request
		// to be discarded, keeping the first start time.
		if (getLastStartedSW_Verify_Transaction_Stopwatch().equal(XsDateTime.ZERO).toBoolean()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
			setLastStartedSW_Verify_Transaction_Stopwatch(currentTime);
		}else
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Verify_Transaction_Stopwatch()+" accumulated="+getAccumulatedSW_Verify_Transaction_Stopwatch());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Verify_Transaction_Stopwatch", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Stops the verify stopwatch. It adds the time since the last start to the accumulated
	 * duration and clears the start time to ZERO.
	 */
	public void stopSW_Verify_Transaction_Stopwatch() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Verify_Transaction_Stopwatch", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Verify_Transaction_Stopwatch", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
				}
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Verify_Transaction_Stopwatch", "WARNING: Reverted to local (server) time to stop stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
		}
		// A stop while already stopped returns early, so repeated stops, such as termination after
		// an exit event, do not count any time twice.
		if (getLastStartedSW_Verify_Transaction_Stopwatch().equal(XsDateTime.ZERO).toBoolean()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			return;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
		// For example, accumulated PT1M, a start at 10:00:00Z and a stop at 10:02:00Z store PT3M.
		setAccumulatedSW_Verify_Transaction_Stopwatch(getAccumulatedSW_Verify_Transaction_Stopwatch().add(currentTime.subtract(getLastStartedSW_Verify_Transaction_Stopwatch())));
		setLastStartedSW_Verify_Transaction_Stopwatch(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch after modification:  accumulated="+getAccumulatedSW_Verify_Transaction_Stopwatch());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Verify_Transaction_Stopwatch", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Sets the accumulated time to zero. If the stopwatch is running it restarts from the event
	 * time; a stopped stopwatch stays stopped with zero accumulated.
	 */
	public void resetSW_Verify_Transaction_Stopwatch() throws OMRuntimeException {
		setAccumulatedSW_Verify_Transaction_Stopwatch(XsDuration.ZERO);
		// Uses greaterThan ZERO as the running test, where start and stop use equality with ZERO.
		if (getLastStartedSW_Verify_Transaction_Stopwatch().greaterThan(XsDateTime.ZERO).toBoolean()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch is being reset.");
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(	currentEvent.getCreationTime() );
				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Verify_Transaction_Stopwatch", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
					}
			} catch (Exception e) {
				//use current (local)time instead
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Verify_Transaction_Stopwatch", "WARNING: Reverted to local (server) time to reset stopwatch [SW] CorporatePayments/Verify_Transaction_Stopwatch.");
			}
			setLastStartedSW_Verify_Transaction_Stopwatch(currentTime);
		}
		else
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch is already reset.");
	}
	/**
	 * Termination is just a stop. The accumulated value is kept so the final duration stays
	 * readable after the instance ends.
	 */
	public void terminateSW_Verify_Transaction_Stopwatch() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Verify_Transaction_Stopwatch", "Non-accumulating stopwatch is being terminated.");
		stopSW_Verify_Transaction_Stopwatch();
	}
	/**
	 * Reads the idle-time stopwatch with the same rule as the verify stopwatch: accumulated plus
	 * time since start while running. The reply-exit gating condition calls this on each
	 * evaluation.
	 */
	public XsDuration getSW_Process_Idle_Time() throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Idle_Time", "Entry: MCIID="+getInstanceID());
		XsDuration duration = getAccumulatedSW_Process_Idle_Time();
		XsDateTime snapshot = getLastStartedSW_Process_Idle_Time();
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()){
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(	currentEvent.getCreationTime() );
				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);	
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Idle_Time", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CorporatePayments/Process_Idle_Time.");
					}
			} catch (Exception e) {
				//use current (local)time instead
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Idle_Time", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] CorporatePayments/Process_Idle_Time.");
			}
			duration = duration.add(currentTime.subtract(snapshot));
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Process_Idle_Time", "Exit: duration="+duration);
		return duration;
	}
	
	/**
	 * Overwrites accumulated idle time and marks the stopwatch as running from the current event
	 * time.
	 */
	public void setSW_Process_Idle_Time(XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Idle_Time", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Idle_Time", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] CorporatePayments/Process_Idle_Time.");
				}
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Idle_Time", "WARNING: Reverted to local (server) time to set stopwatch [SW] CorporatePayments/Process_Idle_Time.");
		}
		setAccumulatedSW_Process_Idle_Time(time);
		setLastStartedSW_Process_Idle_Time(currentTime);		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Process_Idle_Time", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Creates the idle stopwatch stopped, with the given accumulated duration.
	 */
	public void createSW_Process_Idle_Time(XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Process_Idle_Time", "Entry: MCIID="+getInstanceID());
		createAccumulatedSW_Process_Idle_Time(time);
		createLastStartedSW_Process_Idle_Time(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Process_Idle_Time", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Started by the reply-exit handler. A second start while running is discarded, so idle time
	 * keeps counting from the first reply.
	 */
	public void startSW_Process_Idle_Time() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Idle_Time", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Idle_Time", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CorporatePayments/Process_Idle_Time.");
				}
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Idle_Time", "WARNING: Reverted to local (server) time to start stopwatch [SW] CorporatePayments/Process_Idle_Time.");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Process_Idle_Time","currentTime: "+currentTime);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Process_Idle_Time", "Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Process_Idle_Time()+" accumulated="+getAccumulatedSW_Process_Idle_Time());
		if (getLastStartedSW_Process_Idle_Time().equal(XsDateTime.ZERO).toBoolean()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Idle_Time", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
			setLastStartedSW_Process_Idle_Time(currentTime);
		}else
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Idle_Time", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Process_Idle_Time", "Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Process_Idle_Time()+" accumulated="+getAccumulatedSW_Process_Idle_Time());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Process_Idle_Time", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Adds the elapsed time to accumulated idle time and clears the start time. If the stopwatch
	 * is not running it returns without changes.
	 */
	public void stopSW_Process_Idle_Time() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Idle_Time", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
			if (!currentTime.isTimezoned().toBoolean()){
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Idle_Time", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] CorporatePayments/Process_Idle_Time.");
				}
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Idle_Time", "WARNING: Reverted to local (server) time to stop stopwatch [SW] CorporatePayments/Process_Idle_Time.");
		}
		if (getLastStartedSW_Process_Idle_Time().equal(XsDateTime.ZERO).toBoolean()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Idle_Time", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			return;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Idle_Time", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
		setAccumulatedSW_Process_Idle_Time(getAccumulatedSW_Process_Idle_Time().add(currentTime.subtract(getLastStartedSW_Process_Idle_Time())));
		setLastStartedSW_Process_Idle_Time(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Process_Idle_Time", "Non-accumulating stopwatch after modification:  accumulated="+getAccumulatedSW_Process_Idle_Time());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Process_Idle_Time", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Called by the network-selection and approval handlers. While the stopwatch is running, it
	 * restarts idle counting from that event with zero accumulated.
	 */
	public void resetSW_Process_Idle_Time() throws OMRuntimeException {
		setAccumulatedSW_Process_Idle_Time(XsDuration.ZERO);
		if (getLastStartedSW_Process_Idle_Time().greaterThan(XsDateTime.ZERO).toBoolean()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Idle_Time", "Non-accumulating stopwatch is being reset.");
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(	currentEvent.getCreationTime() );
				if (!currentTime.isTimezoned().toBoolean()){
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Idle_Time", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] CorporatePayments/Process_Idle_Time.");
					}
			} catch (Exception e) {
				//use current (local)time instead
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Idle_Time", "WARNING: Reverted to local (server) time to reset stopwatch [SW] CorporatePayments/Process_Idle_Time.");
			}
			setLastStartedSW_Process_Idle_Time(currentTime);
		}
		else
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Process_Idle_Time", "Non-accumulating stopwatch is already reset.");
	}
	/**
	 * Stops idle counting during instance termination, keeping the accumulated value.
	 */
	public void terminateSW_Process_Idle_Time() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Process_Idle_Time", "Non-accumulating stopwatch is being terminated.");
		stopSW_Process_Idle_Time();
	}

/**
 * Fires the reply-exit trigger. When its gating condition reports a new transition to true, the
 * instance is added to terminateList so terminateInstances ends it. situationList is not used
 * here.
 */
public XsBoolean triggerT_Reply_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult  ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		// Once ret reports stop-further-execution, the trigger returns FALSE without evaluating
		// its condition or changing the stored last evaluation.
		if (ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Reply_Exit_Trigger().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] CorporatePayments/Reply_Exit_Trigger");
			// The reference holds this instance and ret, so the termination is tied to this
			// processing result.
			terminateList.add(new SituationReference(this, ret));
			returnValue = XsBoolean.TRUE;
		}else
			returnValue = XsBoolean.FALSE;
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}


	/**
	 * Edge-triggered condition. It returns TRUE only when the current result is true and differs
	 * from the stored previous result. The stored value is updated only when the result changes.
	 */
	private XsBoolean evaluteGatingConditionT_Reply_Exit_Trigger() throws OMRuntimeException {
		try {
			XsBoolean previousEvaluation = getLastEvaluationT_Reply_Exit_Trigger();
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()","previousEvaluation is "+previousEvaluation);
			// fnMinutesFromDurationAtomic takes the minutes component of the idle duration, and
			// the test is 'not less than Constants.constant12'. For example, PT2M10S has a minutes
			// component of 2. Because only the component is used, PT1H0M gives 0.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot_PreservingNull(XPathFunctionsAndOperators.opNumericLessThan(XPathFunctionsAndOperators.fnMinutesFromDurationAtomic(getSW_Process_Idle_Time()),Constants.constant12)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()","currentEvaluation is "+currentEvaluation);
			// For example, previous false and current true stores true and fires. The next
			// evaluation that is still true returns FALSE. The trigger can fire again only after a
			// reset makes the condition false and that false result has been stored.
			if ((currentEvaluation != null)&&(previousEvaluation.toBoolean()!=currentEvaluation.toBoolean())){
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Exit_Trigger()","setting previousEvaluation to "+currentEvaluation);
				setLastEvaluationT_Reply_Exit_Trigger(currentEvaluation);
				return currentEvaluation.toBoolean()?XsBoolean.TRUE:XsBoolean.FALSE;
			}else
				return XsBoolean.FALSE;
		} 	catch(Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}


/**
 * Fires on receive exit. The gating condition is unconditionally true, so it runs the payment
 * detail maps 11 to 19 (skipping 16) in order. It then queues the amount trigger so the
 * million-unit metric is derived from the new amount.
 */
public XsBoolean triggerT_Receive_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult  ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Receive_Exit_Trigger().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] CorporatePayments/Receive_Exit_Trigger");
			
	
			
					// The stop flag is checked before each map. If handling a failed map causes
					// the flag to be set, the remaining maps and the chained trigger are skipped,
					// and FALSE is returned even though the trigger fired.
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						fireMapMap_11(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Payer BankCode",
								"Payer_BankCode",
								"fireMapMap_11",
								"ReceiveEXIT/PmtInf/bo3:DbtrAgt/bo3:FinInstnId/bo3:BIC ",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						// Map 12 must run before the amount trigger is queued, because map 22
						// divides the Transaction_Amount written here.
						fireMapMap_12(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Transaction Amount (USD)",
								"Transaction_Amount",
								"fireMapMap_12",
								"fn:round((  ReceiveEXIT/PmtInf/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt ) div  udf:currencyConvertor('USD',  ReceiveEXIT/PmtInf/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/@Ccy))  ",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						fireMapMap_13(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Payment DateTime",
								"Payment_DateTime",
								"fireMapMap_13",
								"ReceiveEXIT/GrpHdr/bo3:CreDtTm",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						fireMapMap_14(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Payee Account",
								"Payee_Account",
								"fireMapMap_14",
								"ReceiveEXIT/PmtInf/bo3:CdtTrfTxInf[1]/bo3:CdtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id ",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						fireMapMap_15(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Payee BankCode",
								"Payee_BankCode",
								"fireMapMap_15",
								"ReceiveEXIT/PmtInf/bo3:CdtTrfTxInf[1]/bo3:CdtrAgt/bo3:FinInstnId/bo3:BIC ",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						fireMapMap_17(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Currency",
								"Currency",
								"fireMapMap_17",
								"ReceiveEXIT/PmtInf/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/@Ccy ",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						fireMapMap_18(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Country",
								"Country",
								"fireMapMap_18",
								"ReceiveEXIT/PmtInf/bo3:CdtTrfTxInf[1]/bo3:Cdtr/bo3:PstlAdr/bo3:Ctry",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						fireMapMap_19(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Payer Account",
								"Payer_Account",
								"fireMapMap_19",
								"ReceiveEXIT/PmtInf/bo3:DbtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id ",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
			// The added ID goes onto the same situationList that the caller is iterating, so the
			// amount trigger runs within the same event processing.
			addTriggeredElement(situationList, this, T_TRANSACTION_AMOUNT_VALUE_CHANGE_TRIGGER, ret);
			returnValue = XsBoolean.TRUE;
		}else
			returnValue = XsBoolean.FALSE;
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Receive_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}


	/**
	 * No condition: the trigger fires every time it is queued. The catch block keeps the same
	 * shape as the other gating methods.
	 */
	private XsBoolean evaluteGatingConditionT_Receive_Exit_Trigger() throws OMRuntimeException {
		try {

			return XsBoolean.TRUE;
		} 	catch(Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}


/**
 * Fires on reply exit and runs map 16, turning the status code stored by map 6 into the status
 * label.
 */
public XsBoolean triggerT_Payment_Status_Code_Change_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult  ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Payment_Status_Code_Change_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Payment_Status_Code_Change_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Payment_Status_Code_Change_Trigger().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Payment_Status_Code_Change_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] CorporatePayments/Payment_Status_Code_Change_Trigger");
			
	
			
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Payment_Status_Code_Change_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						// Reported like any other map failure. The trigger still returns TRUE
						// unless the stop flag was already set before the map ran.
						fireMapMap_16(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Payment Status",
								"Payment_Status",
								"fireMapMap_16",
								"if ( Payment_Status_Code = 'RCVD' ) then 'Received' else if  ( Payment_Status_Code = 'RJCT' ) then 'Rejected' else if (  Payment_Status_Code = 'PDNG') then 'Pending' else 'Unknown'",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
			returnValue = XsBoolean.TRUE;
		}else
			returnValue = XsBoolean.FALSE;
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Payment_Status_Code_Change_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}


	private XsBoolean evaluteGatingConditionT_Payment_Status_Code_Change_Trigger() throws OMRuntimeException {
		try {

			return XsBoolean.TRUE;
		} 	catch(Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}


/**
 * Queued by the receive-exit trigger. It runs map 22 to recompute the million-unit amount from the
 * current Transaction_Amount.
 */
public XsBoolean triggerT_Transaction_Amount_Value_Change_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult  ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Transaction_Amount_Value_Change_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Transaction_Amount_Value_Change_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Transaction_Amount_Value_Change_Trigger().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Transaction_Amount_Value_Change_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] CorporatePayments/Transaction_Amount_Value_Change_Trigger");
			
	
			
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Transaction_Amount_Value_Change_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						// If map 12 failed earlier in this event, this divides whatever amount
						// value is stored at that point.
						fireMapMap_22(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Transaction Amount (Million USD)",
								"Transaction_Amount_Million_USD",
								"fireMapMap_22",
								"Transaction_Amount div 1000000",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
			returnValue = XsBoolean.TRUE;
		}else
			returnValue = XsBoolean.FALSE;
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Transaction_Amount_Value_Change_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}


	private XsBoolean evaluteGatingConditionT_Transaction_Amount_Value_Change_Trigger() throws OMRuntimeException {
		try {

			return XsBoolean.TRUE;
		} 	catch(Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}


/**
 * Fires on verify exit. It stores the approval status (map 23), builds the customer notification
 * with fireMapMap_29, converts it to a CommonBaseEvent and sends it through sendPendingEvents. The
 * stop flag is checked before the map, before building and before sending.
 */
public XsBoolean triggerT_Verify_Transaction_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult  ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Verify_Transaction_Exit_Trigger().toBoolean()){
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] CorporatePayments/Verify_Transaction_Exit_Trigger");
			
	
			
					if (ret.isStopFurtherExecution()){
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
						return XsBoolean.FALSE;
					}
					try {
						// Runs before the outbound event is built so its TransactionStatus element
						// reflects this event's approval status.
						fireMapMap_23(situationList);
						} catch (Throwable t) {
								MapExecutionInformation executionInformation = new MapExecutionInformation(
								ret.getMcInstanceExecutionInformation(),
								"Transaction Status",
								"Transaction_Status",
								"fireMapMap_23",
								"Verify_TransactionEXIT/approvePaymentAmountResponse/ApprovalStatus",
								null); 
					
							MCExceptionHandler.handleMapExecutionThrowable( getConfig(), 
																			t,
																			executionInformation, 
																			ret, 
																			getCurrentEvent(),
																			logger,
																			LOGGER_NAME
																		   ); 
						 	
						}
			
			try {
				// Events are collected first and sent in one sendPendingEvents call after all have
				// been formed. Here there is at most one event.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();	
								// collects the outbound events to be sent
							if (ret.isStopFurtherExecution()){
								if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
								return XsBoolean.FALSE;
							}
							MCInstanceProcessingResult mcInstanceProcessingResult = ret;
							try {
								BaseCorporatePayments mapContext = this;
								// The fragment text is parsed by
								// EventFormatter.eventsFromCanonicalXMLDoc and the first resulting
								// event is added to the list. Any build or parse failure is
								// reported as an outbound-event failure and leaves the list empty.
								XmlDocumentFragment outboundEvent = fireMapMap_29();
								if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger", "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
								// add the outbound event to the list
								events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
								
							}
							catch (Throwable t) {
								// Records the outbound event by display name and ID, and the
								// builder method, so the failure is traced to the notification
								// definition.
								OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
										mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
																			"Customer Notification Event",
																			"Customer_Notification_Event",
																			"fireMapMap_29"); 
								MCExceptionHandler.handleOutboundEventExecutionThrowable
										(getConfig(), 
										t,
										executionInformation, 
										mcInstanceProcessingResult, 
										getCurrentEvent(),
																	logger,
																	LOGGER_NAME
										); 
							}
							
							//now send events to the sink as they are all formed
							if (ret.isStopFurtherExecution()){
								if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
								return XsBoolean.FALSE;
							}
							// If building failed and the stop flag is not set, this is called with
							// an empty list.
							sendPendingEvents(events);
			} 	catch(Exception e) {
				if( e instanceof OMRuntimeException ) {
					throw (OMRuntimeException)e;
				}
				throw new OMRuntimeException(e);
			}
			returnValue = XsBoolean.TRUE;
		}else
			returnValue = XsBoolean.FALSE;
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Transaction_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}


	private XsBoolean evaluteGatingConditionT_Verify_Transaction_Exit_Trigger() throws OMRuntimeException {
		try {

			return XsBoolean.TRUE;
		} 	catch(Exception e) {
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}
	
	
		/**
		 * Delegates to updateMonitoringContext and only logs its integer result. METHOD is not
		 * used.
		 */
		public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "complete()", "Entry");
		int result = updateMonitoringContext(event);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "complete()", "Exit: result="+result);
	}
	/**
	 * Ends the instance: stops all stopwatches, records the termination time, marks the instance
	 * ready for deletion and flags ret as terminated.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());
		//first terminate all stopwatches associated with this MC instance
		
		terminateTimers(ret);
		
		XsDateTime currentTime = null;
		try {
			// Event creation time with server time as fallback. No UTC is assumed for untimezoned
			// values here, unlike in the stopwatch methods.
			currentTime = new XsDateTime(	currentEvent.getCreationTime() );
		} catch (Exception e) {
			//use current (local)time instead
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		setIsReadyForDeletionWrapperToTrue();
		// Tells the caller through the processing result that this instance ended during the
		// current event.
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Terminates both stopwatches in separate try blocks, so a failure on the verify stopwatch is
	 * reported and the idle stopwatch is still stopped.
	 */
	public void terminateTimers(MCInstanceProcessingResult  ret) throws OMRuntimeException{
		try {
			terminateSW_Verify_Transaction_Stopwatch();
		} catch (Throwable t) {
			// Records the failure as the TERMINATE operation on the verify stopwatch against ret.
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
																	ret.getMcInstanceExecutionInformation(),
																	"Verify Transaction Stopwatch",
																	"Verify_Transaction_Stopwatch",
																	"terminateSW_Verify_Transaction_Stopwatch",
																	"TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(),
				
																		t,
																		executionInformation, 
																		ret,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);
		}
		try {
			// The idle stopwatch is stopped even when the verify stopwatch failed above.
			terminateSW_Process_Idle_Time();
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
																	ret.getMcInstanceExecutionInformation(),
																	"Process Idle Time",
																	"Process_Idle_Time",
																	"terminateSW_Process_Idle_Time",
																	"TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable( getConfig(),
				
																		t,
																		executionInformation, 
																		ret,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);
		}
	}
	
	/**
	 * Dispatches one queued trigger ID to its trigger method. Each case first returns if ret asks
	 * to stop, then calls the trigger method inside a Throwable catch so a failure is reported
	 * without throwing out of the dispatch. Trigger return values are ignored.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
	
	switch (situationID) {
		case T_REPLY_EXIT_TRIGGER : {
				if (ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_REPLY_EXIT_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					return;
				}
				
				try {
					triggerT_Reply_Exit_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					// Only this case passes expression text, the model form of the reply-exit
					// gating condition. The other cases have no condition expression and pass
					// null.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
																			ret.getMcInstanceExecutionInformation(),
																			"Reply Exit Trigger",
																			"Reply_Exit_Trigger",
																			"triggerT_Reply_Exit_Trigger",
																			" fn:minutes-from-duration(Process_Idle_Time) ge 1");
					MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(),
						
																		t,
																		executionInformation, 
																		ret,
																		getCurrentEvent(), 
																		logger, 
																		LOGGER_NAME
																		);
				}
			} break;
		case T_RECEIVE_EXIT_TRIGGER : {
				if (ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVE_EXIT_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					return;
				}
				
				try {
					triggerT_Receive_Exit_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
																			ret.getMcInstanceExecutionInformation(),
																			"Receive Exit Trigger",
																			"Receive_Exit_Trigger",
																			"triggerT_Receive_Exit_Trigger",
																			null);
					MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(),
						
																				t,
																				executionInformation, 
																				ret,
																				getCurrentEvent(), 
																				logger, 
																				LOGGER_NAME
																				);
				}
			} break;
		case T_PAYMENT_STATUS_CODE_CHANGE_TRIGGER : {
				if (ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_PAYMENT_STATUS_CODE_CHANGE_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					return;
				}
				
				try {
					triggerT_Payment_Status_Code_Change_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
																			ret.getMcInstanceExecutionInformation(),
																			"Payment Status Code Change Trigger",
																			"Payment_Status_Code_Change_Trigger",
																			"triggerT_Payment_Status_Code_Change_Trigger",
																			null);
					MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(),
						
																				t,
																				executionInformation, 
																				ret,
																				getCurrentEvent(), 
																				logger, 
																				LOGGER_NAME
																				);
				}
			} break;
		case T_TRANSACTION_AMOUNT_VALUE_CHANGE_TRIGGER : {
				if (ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TRANSACTION_AMOUNT_VALUE_CHANGE_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					return;
				}
				
				try {
					triggerT_Transaction_Amount_Value_Change_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
																			ret.getMcInstanceExecutionInformation(),
																			"Transaction Amount Value Change Trigger",
																			"Transaction_Amount_Value_Change_Trigger",
																			"triggerT_Transaction_Amount_Value_Change_Trigger",
																			null);
					MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(),
						
																				t,
																				executionInformation, 
																				ret,
																				getCurrentEvent(), 
																				logger, 
																				LOGGER_NAME
																				);
				}
			} break;
		case T_VERIFY_TRANSACTION_EXIT_TRIGGER : {
				if (ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_VERIFY_TRANSACTION_EXIT_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
					return;
				}
				
				try {
					triggerT_Verify_Transaction_Exit_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
																			ret.getMcInstanceExecutionInformation(),
																			"Verify Transaction Exit Trigger",
																			"Verify_Transaction_Exit_Trigger",
																			"triggerT_Verify_Transaction_Exit_Trigger",
																			null);
					MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(),
						
																				t,
																				executionInformation, 
																				ret,
																				getCurrentEvent(), 
																				logger, 
																				LOGGER_NAME
																				);
				}
			} break;
		// Unknown IDs are ignored without logging.
		default:
			break;
		} // switch()
	}

	/**
	 * Returns the configuration set at construction. The exception handlers and the outbound event
	 * builder use it.
	 */
	public Config getConfig() {
	return CONFIG;
	}

	
/**
 * One metadata object per bean. It holds fixed model and context identity strings, while the
 * instance ID is refreshed on each read.
 */
private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("CorporatePayments", "CorporatePayments", true, "CORPORATEPAYMENTSMM", "DCL_CRPRTPYMNTS_20090630145701");
public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
	{
	// Writes the current persistent instance ID into the shared object before returning it.
	// Callers therefore get the same object reflecting the latest ID, not a snapshot.
	staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
	return staticMCInstanceMetadata;
	}

	/**
	 * Decimal string of the persistent instance ID. Log messages, ContextID in the outbound event
	 * and getFrameworkInstanceID all use this.
	 */
	public String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * Same value as getInstanceID. The map methods log under this name.
	 */
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}

	/**
	 * Returns the fixed model-level logger prefix, without the class name or the per-bean suffix
	 * used in LOGGER_NAME.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";
	}
}
