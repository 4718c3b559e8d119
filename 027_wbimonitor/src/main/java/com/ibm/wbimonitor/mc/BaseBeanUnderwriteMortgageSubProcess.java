/*
 * Tracks one underwrite-mortgage monitoring context: each onIE_ handler stores the inbound event
 * as current, then runs the metric maps, stopwatch actions and trigger ids that belong to that
 * event kind. Maps copy values from the event's XML (or from a stopwatch) into setM_ metrics, and
 * two stopwatches hold their state as an accumulated duration plus a last-started time, where
 * XsDateTime.ZERO means stopped. Queued trigger ids reach triggerSituation, whose approval and
 * rejection branches store the working duration and build, parse and send an outbound notification
 * event. Every map, stopwatch and trigger failure is caught and handed to MCExceptionHandler with
 * a descriptor naming the failed step, and later steps check ret.isStopFurtherExecution().
 * setCurrentEvent must run before any map or stopwatch call, because both read the current event.
 */
package com.ibm.wbimonitor.mc;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract, so the metric setters, the accumulated and last-started stopwatch accessors and the
 * event-processing helpers it calls must come from BaseMonitoringContext or a concrete subclass.
 */
public abstract class BaseBeanUnderwriteMortgageSubProcess extends BaseMonitoringContext implements BaseUnderwriteMortgageSubProcess {

    // used for troubleshooting - make the logger name unique in
    // a way that allows you to identify a specific instance.
    public static int counter = 1;
    /**
     * Each new instance takes the current value of the shared static counter and then increments
     * it, so instances get 1, 2, 3 and so on in creation order.
     */
    private int beanCount = counter++;
    /**
     * The instance number is appended after a colon, so the first instance logs under a name
     * ending in ":1". This name is passed as the source-class argument of every logp call, so
     * trace lines can be told apart per instance even though they share one logger.
     */
    private String LOGGER_NAME =
    		"com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseBeanUnderwriteMortgageSubProcess"
    		   + ":" + beanCount; 
    /**
     * A single static logger serves all instances, bound to the runtime message bundle. Every call
     * below is guarded by isLoggable so trace strings are only built when that level is on.
     */
    private static java.util.logging.Logger logger = 
    	java.util.logging.Logger.getLogger(
    		"com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseBeanUnderwriteMortgageSubProcess", 
    		"com.ibm.wbimonitor.server.common.runtimeMessages"
    	);
    /**
     * Set once by the constructor; getConfig returns it to MCExceptionHandler and to the
     * outbound-event builders, which read the model ID and version from it.
     */
    private final Config CONFIG;
    
    /**
     * Public constructor
     */
    public BaseBeanUnderwriteMortgageSubProcess(final Config config) {
        // There is no null check, so a null config only shows up later, when getConfig() is
        // dereferenced, for example while building an outbound event.
        CONFIG = config;
    }    
    
    
    // *********************************************************************
    // START MONITORING CONTEXT METHODS
    // *********************************************************************
    public void onIE_UnderwriteMortgageSubProcessENTRY(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	// Entry and exit traces at FINER bracket each handler, tagged with the instance ID so one
    	// event's processing can be followed.
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
						"onIE_UnderwriteMortgageSubProcessENTRY",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        // Both lists are created fresh for each event, so trigger ids and termination requests
        // never carry over from an earlier event. In this handler nothing adds to situationList,
        // so the trigger pass below gets an empty list unless triggerSitutations fills it.
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Must precede the map: fireMapMap_80 reads its value through getCurrentEvent(), so
        // without this it would read the previous event or none.
        this.setCurrentEvent(event);
        
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Copies the event header's ECSCurrentID into the instance-ID metric. The call goes
			// through the interface-typed reference, which reaches the same object.
			mapContext.fireMapMap_80(situationList);			
			
        } catch (final Throwable t) {
            // The descriptor names the metric by display name and by id, then the failing map
            // method and its source path. MCExceptionHandler uses it to report which map failed;
            // the outcome is recorded on ret itself, not on a child result.
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "UnderwriteMortgageSubProcess Instance ID",
                "UnderwriteMortgageSubProcess_Instance_ID",
                "fireMapMap_80",
                "UnderwriteMortgageSubProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                null
            );
            // The throwable is not rethrown here. What happens next, for example whether ret is
            // flagged to stop further execution, is up to the handler, and then control falls
            // through to the trigger pass.
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        // Runs only after every map, so any trigger that fires reads metric values already updated
        // from this event.
        triggerSitutations(situationList, terminateList);
        // Runs last, after the triggers, which receive terminateList as a parameter. This way any
        // terminations requested during triggering are applied once all trigger work for the event
        // is done.
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_UnderwriteMortgageSubProcessENTRY",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Handles the sub-process exit event. It runs no maps and no stopwatch actions, only the event
     * bookkeeping and the trigger and termination passes.
     */
    public void onIE_UnderwriteMortgageSubProcessEXIT(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_UnderwriteMortgageSubProcessEXIT",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Still recorded even though nothing here reads it, so later stopwatch reads and
        // termination use this event's creation time.
        this.setCurrentEvent(event);
        
        // With no maps and no queued ids, this pass has nothing to work with unless
        // triggerSitutations draws on state outside the list.
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_UnderwriteMortgageSubProcessEXIT",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Handles the communication-request change event with the same bare sequence: store the event,
     * then run the trigger and termination passes with nothing queued.
     */
    public void onIE_SendCommunicationRequestCHANGED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_SendCommunicationRequestCHANGED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Keeps the current event in step with the inbound stream, so a later stopwatch read
        // measures up to this event's creation time.
        this.setCurrentEvent(event);
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_SendCommunicationRequestCHANGED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Approval-step start: starts both stopwatches and then queues the total trigger, all measured
     * from this event's creation time.
     */
    public void onIE_Approve_MortgageENTRY(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageENTRY",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Both stopwatch starts read currentEvent's creation time, so this must run first or the
        // stopwatches would start at the previous event's time.
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        // Stopwatch failures are recorded in a child processing result looked up with this
        // instance's metadata, while map failures elsewhere go straight into ret.
        // getStaticMCInstanceMetadata also writes the current persistent ID into that metadata
        // before returning it.
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// Starts the KPI stopwatch only if it is stopped; if it is already running, the call
    		// is discarded and its start time is kept.
    		owner.startSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            // The last argument labels the stopwatch action, START here, so the reported failure
            // says which operation broke.
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "startSW_Approve_Mortgage_Working_Duration_For_KPI",
                "START"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        // The second stopwatch has its own try block, so a failure starting the KPI stopwatch does
        // not prevent this one from starting.
        final BaseUnderwriteMortgageSubProcess owner1 = this;
        final MCInstanceProcessingResult subret1 = ret.getOrCreateChildMCInstanceProcessingResult(owner1.getStaticMCInstanceMetadata());
        try {
    		// Starts the working-duration stopwatch, which the approval and rejection triggers
    		// later read through fireMapMap_91 and fireMapMap_90.
    		owner1.startSW_Approve_Mortgage_Working_Duration();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret1.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration",
                "Approve_Mortgage_Working_Duration",
                "startSW_Approve_Mortgage_Working_Duration",
                "START"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret1,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        // Queues id 2, the value of T_TOTAL_TRIGGER, which triggerSituation dispatches to
        // triggerT_Total_Trigger. It is queued only after both stopwatches have been started.
        addTriggeredElement(situationList, this, 2, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageENTRY",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Approval-step exit: stops both stopwatches at this event's time, then copies seven fields
     * from the approval response into metrics.
     */
    public void onIE_Approve_MortgageEXIT(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageEXIT",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        // This uses the same metadata lookup as the approval-start handler, so stop failures are
        // filed on the child result for this instance.
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// Stopping adds the time from the last start to this event's creation time to the
    		// accumulated KPI duration. If the stopwatch is not running, the stop is discarded.
    		owner.stopSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                "STOP"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        final BaseUnderwriteMortgageSubProcess owner1 = this;
        final MCInstanceProcessingResult subret1 = ret.getOrCreateChildMCInstanceProcessingResult(owner1.getStaticMCInstanceMetadata());
        try {
    		// Stops the working-duration stopwatch. A later readout, for example in fireMapMap_91,
    		// then returns only the accumulated value, with no in-flight time added.
    		owner1.stopSW_Approve_Mortgage_Working_Duration();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret1.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration",
                "Approve_Mortgage_Working_Duration",
                "stopSW_Approve_Mortgage_Working_Duration",
                "STOP"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret1,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        // Each of the maps below has its own try block. A bad field, such as text that cannot be
        // read as a number, is reported on its own, and the next map still runs as long as the
        // handler returns normally.
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Reads the approve-or-reject value from the response into the Approval_Status metric.
			mapContext.fireMapMap_81(situationList);			
			
        } catch (final Throwable t) {
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Approval Status",
                "Approval_Status",
                "fireMapMap_81",
                "Approve_MortgageEXIT/ApproveMortgageResponse/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/approveorreject",
                null
            );
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Reads the refinancing request ID. This value is later written into both outbound
			// events as request_number.
			mapContext.fireMapMap_82(situationList);			
			
        } catch (final Throwable t) {
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Request Number",
                "Request_Number",
                "fireMapMap_82",
                "Approve_MortgageEXIT/ApproveMortgageResponse/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwritingInformation/mortgagerefinancingid ",
                null
            );
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Reads the mortgage type, which becomes the Mortgage_Type extended element of the
			// approval event.
			mapContext.fireMapMap_83(situationList);			
			
        } catch (final Throwable t) {
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Mortgage Type",
                "Mortgage_Type",
                "fireMapMap_83",
                "Approve_MortgageEXIT/ApproveMortgageResponse/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgagetype",
                null
            );
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Reads the approved amount as a Double and stores it as an XsDecimal metric.
			mapContext.fireMapMap_84(situationList);			
			
        } catch (final Throwable t) {
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Approved Mortgage Amount",
                "Approved_Mortgage_Amount",
                "fireMapMap_84",
                "Approve_MortgageEXIT/ApproveMortgageResponse/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgageamount ",
                null
            );
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Reads the monthly payment as a string, not as a number, so it is stored unparsed.
			mapContext.fireMapMap_85(situationList);			
			
        } catch (final Throwable t) {
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Monthly Payment",
                "Monthly_Payment",
                "fireMapMap_85",
                "Approve_MortgageEXIT/ApproveMortgageResponse/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/monthlypayments",
                null
            );
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Reads the loan period text and converts it to an XsInteger metric.
			mapContext.fireMapMap_86(situationList);			
			
        } catch (final Throwable t) {
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Period",
                "Period",
                "fireMapMap_86",
                "Approve_MortgageEXIT/ApproveMortgageResponse/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/loanperiod ",
                null
            );
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        try {
    		final BaseUnderwriteMortgageSubProcess mapContext = this;
			// Reads the interest rate as a Double and stores it as an XsDecimal metric.
			mapContext.fireMapMap_87(situationList);			
			
        } catch (final Throwable t) {
            final MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Rate of Interest",
                "Rate_of_Interest",
                "fireMapMap_87",
                "Approve_MortgageEXIT/ApproveMortgageResponse/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/interestrate",
                null
            );
            MCExceptionHandler.handleMapExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        // Runs only after all seven maps, so any trigger fired now sees the full set of response
        // values.
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageEXIT",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Approval-step expiry only stops the KPI stopwatch. The working-duration stopwatch is left
     * running, and a later readout keeps adding time until something stops it.
     */
    public void onIE_Approve_MortgageEXPIRED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageEXPIRED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// Banks the KPI time up to the expiry event. It is a no-op if an earlier exit or
    		// failure already stopped it.
    		owner.stopSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                "STOP"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageEXPIRED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Approval-step failure only stops the KPI stopwatch, the same as expiry, so KPI time stops
     * counting while a retry is pending.
     */
    public void onIE_Approve_MortgageFAILED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageFAILED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// If the stopwatch is running, its elapsed time up to the failure event is added to
    		// the accumulated KPI duration, and it is then marked stopped.
    		owner.stopSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                "STOP"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageFAILED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * This event kind also stops only the KPI stopwatch. Its working-duration counterpart is left
     * untouched.
     */
    public void onIE_Approve_MortgageFCOMPLETED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageFCOMPLETED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// The stop is discarded if the KPI stopwatch is not running, so repeated terminal
    		// events do not add time twice.
    		owner.stopSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                "STOP"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageFCOMPLETED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * A retry restarts the KPI stopwatch from the retry event's time. For example, a failure at
     * 10:00Z leaves PT5M banked, a retry at 10:30Z starts it again, and the 30 minutes in between
     * are not counted.
     */
    public void onIE_Approve_MortgageFRETRIED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageFRETRIED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// This is the same start call used on approval-step entry. If the stopwatch is still
    		// running, the start is discarded.
    		owner.startSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "startSW_Approve_Mortgage_Working_Duration_For_KPI",
                "START"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageFRETRIED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * A skip restarts the KPI stopwatch rather than stopping it, so the KPI stopwatch runs again
     * from the skip event.
     */
    public void onIE_Approve_MortgageSKIPPED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageSKIPPED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// Starting from the skip event's creation time; if the KPI stopwatch is still running
    		// from an earlier start, that earlier start time is kept.
    		owner.startSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "startSW_Approve_Mortgage_Working_Duration_For_KPI",
                "START"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageSKIPPED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Handles the skip caused by a true exit condition the same way as a plain skip: it starts the
     * KPI stopwatch.
     */
    public void onIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// Again, the start only takes effect if the KPI stopwatch is currently stopped.
    		owner.startSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "startSW_Approve_Mortgage_Working_Duration_For_KPI",
                "START"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Approval-step stop ends KPI timing at this event's time, the same as expiry and failure.
     */
    public void onIE_Approve_MortgageSTOPPED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageSTOPPED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// Adds the running KPI interval, if any, up to this event's creation time, then marks
    		// the stopwatch stopped.
    		owner.stopSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                "STOP"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageSTOPPED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Approval-step termination also only stops the KPI stopwatch; the working-duration stopwatch
     * is not stopped here.
     */
    public void onIE_Approve_MortgageTERMINATED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageTERMINATED",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        final BaseUnderwriteMortgageSubProcess owner = this;
        final MCInstanceProcessingResult subret = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
        try {
    		// A terminate arriving after an exit finds the stopwatch already stopped, so it adds
    		// nothing.
    		owner.stopSW_Approve_Mortgage_Working_Duration_For_KPI();
        } catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                subret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                "STOP"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                subret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
        }

        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Approve_MortgageTERMINATED",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Status-to-approved entry queues id 0, the value of T_MORTGAGE_APPROVAL_TRIGGER. That trigger
     * stores the approve time and sends the approval notification.
     */
    public void onIE_Update_Status_To_ApprovedENTRY(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_ApprovedENTRY",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        // The id is queued after setCurrentEvent, so the trigger's stopwatch readout measures up
        // to this event's creation time.
        addTriggeredElement(situationList, this, 0, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_ApprovedENTRY",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Status-to-approved exit does no work of its own beyond recording the event and running the
     * empty trigger and termination passes.
     */
    public void onIE_Update_Status_To_ApprovedEXIT(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_ApprovedEXIT",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_ApprovedEXIT",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Status-to-rejected entry queues id 1, the value of T_MORTGAGE_REJECT_TRIGGER. That trigger
     * stores the reject time and sends the rejection notification.
     */
    public void onIE_Update_Status_To_RejectedENTRY(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_RejectedENTRY",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        // Queued the same way as the approval id, so the reject trigger reads the working-duration
        // stopwatch against this event's time.
        addTriggeredElement(situationList, this, 1, ret);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_RejectedENTRY",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    /**
     * Status-to-rejected exit only records the event and runs the empty passes.
     */
    public void onIE_Update_Status_To_RejectedEXIT(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_RejectedEXIT",
						 "Entry: MCIID=" + this.getInstanceID());
		}
        final List<SituationReference> situationList = new ArrayList<SituationReference>();
        final List<SituationReference> terminateList = new ArrayList<SituationReference>();
        this.setCurrentEvent(event);
        
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
    	if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"onIE_Update_Status_To_RejectedEXIT",
						 "Exit: MCIID=" + this.getInstanceID());
		}
    }

    // *********************************************************************
    // END MONITORING CONTEXT METHODS
    // *********************************************************************
    
    public void fireMapMap_80(final List<SituationReference> situationList) throws OMRuntimeException {
    	// These traces use getFrameworkInstanceID, which returns the same string as getInstanceID.
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_80(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            // The XPath selects the text of the ECSCurrentID header element, asking for a
            // java.lang.String. The middle argument is a fixed model label, and the returned
            // Object is cast to String before being wrapped as an XsString.
            final XsString exprOutput = 

               XPathFunctionsAndOperators.xsString_PreservingNull(
                  
                  (java.lang.String) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))
               );
            

           	// At FINEST, the value about to be stored is logged, which shows what each map wrote.
           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_80(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// Writes the result to the instance-ID metric through the inherited setter.
			setM_UnderwriteMortgageSubProcess_Instance_ID(exprOutput);
				
		}
        
        catch (final Exception e ) {
            // Any OMRuntimeException passes through unchanged, and every other Exception is
            // wrapped in one, so callers only have to deal with the declared type. Errors are not
            // caught here and go straight to the caller's Throwable handler.
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_80(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Sets Approval_Status from the approveorreject element of the content named
     * ApproveMortgageResponse.
     */
    public void fireMapMap_81(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_81(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            // The content is picked by its wbi:name attribute, so a response stored under any
            // other name yields nothing for this path.
            final XsString exprOutput = 

               XPathFunctionsAndOperators.xsString_PreservingNull(
                  
                  (java.lang.String) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/approveorreject/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))
               );
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_81(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// Stores the status string unchanged; no interpretation of approve or reject happens
			// here.
			setM_Approval_Status(exprOutput);
				
		}
        
        catch (final Exception e ) {
            // Same wrapping rule as the other maps, so the exit handler's Throwable catch receives
            // either this exception or an Error.
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_81(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Copies the current working-duration readout into the Reject_Time metric. It takes no input
     * from the event XML.
     */
    public void fireMapMap_90(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_90(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            // Includes in-flight time: if the stopwatch is still running, the time from its last
            // start to the current event is added to the accumulated value.
            final XsDuration exprOutput = getSW_Approve_Mortgage_Working_Duration();
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_90(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// This runs inside the reject trigger, so Reject_Time holds the working duration as of
			// the status-to-rejected event.
			setM_Reject_Time(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_90(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Copies the same working-duration readout into Approve_Time instead, for the approval path.
     */
    public void fireMapMap_91(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_91(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            // For example, with PT20M accumulated and the stopwatch stopped, the readout is
            // exactly PT20M, whenever it is taken.
            final XsDuration exprOutput = getSW_Approve_Mortgage_Working_Duration();
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_91(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// This runs inside the approval trigger before fireMapMap_98 builds the outbound
			// event. That event does not include this metric.
			setM_Approve_Time(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_91(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Reads mortgagerefinancingid from the MortgageRefinancingUnderwritingInformation section, not
     * from the MortgageRefinancingUnderwriting section the other response maps use.
     */
    public void fireMapMap_82(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_82(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            final XsString exprOutput = 

               XPathFunctionsAndOperators.xsString_PreservingNull(
                  
                  (java.lang.String) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwritingInformation/mortgagerefinancingid/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))
               );
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_82(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// Both outbound events read this metric back through getM_Request_Number.
			setM_Request_Number(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_82(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Reads mortgagetype from the underwriting section into the Mortgage_Type metric.
     */
    public void fireMapMap_83(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_83(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            final XsString exprOutput = 

               XPathFunctionsAndOperators.xsString_PreservingNull(
                  
                  (java.lang.String) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgagetype/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))
               );
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_83(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// fireMapMap_98 later writes this value out as a string extended element.
			setM_Mortgage_Type(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_83(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Asks getScalarValueOf for a Double, so the element text has to be convertible to a number by
     * that call.
     */
    public void fireMapMap_84(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_84(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            // The Double is cast and then converted to XsDecimal; a value of another type would
            // fail the cast and be wrapped by the catch below.
            final XsDecimal exprOutput = 

               XPathFunctionsAndOperators.xsDecimal_PreservingNull(
                  
                  (java.lang.Double) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgageamount/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.Double.class))
               );
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_84(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// The outbound approval event writes this metric with the type label double.
			setM_Approved_Mortgage_Amount(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_84(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Monthly payments are read as text even though they are an amount, and the outbound event
     * labels them string.
     */
    public void fireMapMap_85(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_85(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            final XsString exprOutput = 

               XPathFunctionsAndOperators.xsString_PreservingNull(
                  
                  (java.lang.String) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/monthlypayments/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))
               );
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_85(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			setM_Monthly_Payment(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_85(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Loan period is read as a String and converted to XsInteger. Any exception from that
     * conversion is wrapped by the catch below.
     */
    public void fireMapMap_86(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_86(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            final XsInteger exprOutput = 

               XPathFunctionsAndOperators.xsInteger_PreservingNull(
                  
                  (java.lang.String) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/loanperiod/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class))
               );
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_86(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// fireMapMap_98 writes this metric with the type label double.
			setM_Period(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_86(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Interest rate is read as a Double and converted to XsDecimal, the same way as the approved
     * amount.
     */
    public void fireMapMap_87(final List<SituationReference> situationList) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_87(List situationList)",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}           

        try {
            
            final XsDecimal exprOutput = 

               XPathFunctionsAndOperators.xsDecimal_PreservingNull(
                  
                  (java.lang.Double) (getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/interestrate/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.Double.class))
               );
            

           	if (logger.isLoggable(WsLevel.FINEST)) { 

               logger.logp(WsLevel.FINEST,
               				LOGGER_NAME,
               				"fireMapMap_87(List situationList)",
               				"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
               
			}

			// Stored as the Rate_of_Interest metric and then written by fireMapMap_98 as a double
			// element.
			setM_Rate_Of_Interest(exprOutput);
				
		}
        
        catch (final Exception e ) {
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_87(List situationList, boolean executeExpr)",
            			"Exit: MCIID=" + getFrameworkInstanceID());
		}
    }

    
    /**
     * Builds the approval notification as a serialized Common Base Event. It fills fixed header
     * attributes, model and context identifiers, a business-situation name and six approval
     * metrics, and returns the XML text for the approval trigger to parse.
     */
    public XmlDocumentFragment fireMapMap_98() throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_98",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}
        
        // Everything is built inside one try block, so a bad URI or a failed node write ends the
        // build with an OMRuntimeException and no partial document is returned.
        try {
            // create target namespace: CBE
        	final java.net.URI cbeNamespaceURI = new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1");

        	// create default namespace declarations for FA
        	final NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations
            (
                new String[] {"cbe", cbeNamespaceURI.toString(),

                                 "xsi",
                             "http://www.w3.org/2001/XMLSchema-instance",
                })
            ;
                        
			// create root node
			final RootElementNode root =
         		new RootElementNode(cbeNamespaceURI, "CommonBaseEvent")
         	;

            // declare required namespaces
            root.getNamespaceDeclarations().addNamespaceDeclaration(
                "cbe", cbeNamespaceURI
            );
    		        
            // initialize attributes
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@extensionName",
                xPathPrefixes,
                "NotificationEvent"
            );
            // Severity and priority are fixed small constants written as decimal strings through
            // Short.toString.
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@severity", 
                xPathPrefixes,
                Short.toString( (short)10 )
            );
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@priority", 
                xPathPrefixes,
                Short.toString( (short)50 )
            );
            // The creation time comes from new XsDateTime(), the same value the stopwatch code
            // falls back to and logs as server time, not from the inbound event's creation time.
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@creationTime", 
                xPathPrefixes,
                new XsDateTime().toString()
            );
            // The version attribute is the literal "1.0.1", matching the CBE namespace this root
            // is created in.
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@version", 
                xPathPrefixes,
                "1.0.1"
            );

            // context data
            root.CBE_addContextDataElement( "MonitoringModelName",         "string", "MortgageRefinancingMM",                                 "contextDataElements", "contextValue");
            // Model ID and version come from the Config passed to the constructor. A null config
            // makes this throw, which the catch below wraps.
            root.CBE_addContextDataElement( "MonitoringModelID",           "string", this.getConfig().getModelID(),                                        "contextDataElements", "contextValue");
            // The version is joined with an empty string so a non-String value becomes text.
            root.CBE_addContextDataElement( "MonitoringModelVersion",      "string", ""+this.getConfig().getModelVersion(),                                "contextDataElements", "contextValue");
            // Context name and ID come from the shared metadata object, whose mciID
            // getStaticMCInstanceMetadata refreshes on every call.
            root.CBE_addContextDataElement( "MonitoringContextName",       "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            root.CBE_addContextDataElement( "MonitoringContextID",         "string", getStaticMCInstanceMetadata().getMcDefinitionID(),          "contextDataElements", "contextValue");
            if (getInstanceID() != null) {
            	// ContextID carries the persistent instance ID as the decimal string that
            	// getInstanceID builds.
            	root.CBE_addContextDataElement( "ContextID",         "string", getInstanceID(),                                         "contextDataElements", "contextValue");
            }
            // ContextDef joins the model ID, a fixed model stamp and the context definition ID
            // with slashes, for example model M and definition D give "M/<stamp>/D".
            root.CBE_addContextDataElement( "ContextDef",         "string", this.getConfig().getModelID() + "/" + "2009-10-30T11:38:52Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(),                                         "contextDataElements", "contextValue");

    		// add extended data elements
          root.CBE_addExtendedDataElement(
             new String[] {"BusinessSituationName"},
             "string",
             
                XPathFunctionsAndOperators.toString(com.ibm.wbimonitor.mm.runtime.Constants.constant84),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );

          // Metric values are read back through getters, so this event reports whatever the
          // approval-step exit maps last stored, or the metrics' prior values if those maps
          // failed.
          root.CBE_addExtendedDataElement(
             new String[] {"request_number"},
             "string",
             
                XPathFunctionsAndOperators.toString(getM_Request_Number()),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );

          // Each extended element takes a one-name path, a type label, the value as text, the CBE
          // namespace and the container element names.
          root.CBE_addExtendedDataElement(
             new String[] {"Mortgage_Type"},
             "string",
             
                XPathFunctionsAndOperators.toString(getM_Mortgage_Type()),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );

          // Approved amount is labelled double, although the metric is held as an XsDecimal.
          root.CBE_addExtendedDataElement(
             new String[] {"Approved_Mortgage_Amount"},
             "double",
             
                XPathFunctionsAndOperators.toString(getM_Approved_Mortgage_Amount()),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );

          // Monthly payment stays a string element, matching how fireMapMap_85 read it.
          root.CBE_addExtendedDataElement(
             new String[] {"Monthly_Payment"},
             "string",
             
                XPathFunctionsAndOperators.toString(getM_Monthly_Payment()),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );

          // Period is labelled double even though fireMapMap_86 stored it as an XsInteger.
          root.CBE_addExtendedDataElement(
             new String[] {"Period"},
             "double",
             
                XPathFunctionsAndOperators.toString(getM_Period()),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );

          // Interest rate is labelled double; its text form comes from
          // XPathFunctionsAndOperators.toString.
          root.CBE_addExtendedDataElement(
             new String[] {"Rate_of_Interest"},
             "double",
             
                XPathFunctionsAndOperators.toString(getM_Rate_Of_Interest()),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );


            // set source component
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());
            // All the sourceComponentId attributes are filled from CBEUtil, so they describe the
            // runtime that emits the event rather than the inbound event's source.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType());


            // situation data
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName",
                xPathPrefixes, "ReportSituation");
            // The xsi:type attribute can only be resolved because xPathPrefixes declares the xsi
            // prefix along with cbe.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
                xPathPrefixes, "cbe:ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
                xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
                xPathPrefixes, "ecode");

    		// return this outbound event
    		if (logger.isLoggable(WsLevel.FINER)) {    		
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_98",
							"Exit: MCIID=" + getFrameworkInstanceID());
			}
    		// root.toString() gives the serialized XML. The trigger turns it back into a
    		// CommonBaseEvent with EventFormatter.
    		return new XmlDocumentFragment(root.toString());
				
		}
        
        catch (final Exception e ) {
            // Checked exceptions from URI construction or node writes are wrapped, so the caller's
            // Throwable handler sees an OMRuntimeException.
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    }

    
    
    /**
     * Builds the rejection notification with the same header, context and source data as the
     * approval event, but with a different business-situation constant and only request_number as
     * metric data.
     */
    public XmlDocumentFragment fireMapMap_99() throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,
            			LOGGER_NAME,
            			"fireMapMap_99",
            			"Entry: MCIID=" + getFrameworkInstanceID());
		}
        
        // Everything sits in one try block, so a failure here produces no fragment, and the reject
        // trigger's handler records it under the event name Mortgage_Rejected.
        try {
            // create target namespace: CBE
        	final java.net.URI cbeNamespaceURI = new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1");

        	// create default namespace declarations for FA
        	final NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations
            (
                new String[] {"cbe", cbeNamespaceURI.toString(),

                                 "xsi",
                             "http://www.w3.org/2001/XMLSchema-instance",
                })
            ;
                        
			// create root node
			final RootElementNode root =
         		new RootElementNode(cbeNamespaceURI, "CommonBaseEvent")
         	;

            // declare required namespaces
            root.getNamespaceDeclarations().addNamespaceDeclaration(
                "cbe", cbeNamespaceURI
            );
    		        
            // initialize attributes
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@extensionName",
                xPathPrefixes,
                "NotificationEvent"
            );
            // These are the same fixed severity and priority strings used by the approval event.
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@severity", 
                xPathPrefixes,
                Short.toString( (short)10 )
            );
            root.setNodeAtPath(
                "cbe:CommonBaseEvent/@priority", 
                xPathPrefixes,
                Short.toString( (short)50 )
            );
            // The timestamp is taken when the event is built, not from the inbound event.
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

            // context data
            root.CBE_addContextDataElement( "MonitoringModelName",         "string", "MortgageRefinancingMM",                                 "contextDataElements", "contextValue");
            // A null config or a null model ID here aborts the whole build through the catch
            // below.
            root.CBE_addContextDataElement( "MonitoringModelID",           "string", this.getConfig().getModelID(),                                        "contextDataElements", "contextValue");
            root.CBE_addContextDataElement( "MonitoringModelVersion",      "string", ""+this.getConfig().getModelVersion(),                                "contextDataElements", "contextValue");
            root.CBE_addContextDataElement( "MonitoringContextName",       "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
            // The metadata object is shared, so this reads the same definition ID the approval
            // event uses.
            root.CBE_addContextDataElement( "MonitoringContextID",         "string", getStaticMCInstanceMetadata().getMcDefinitionID(),          "contextDataElements", "contextValue");
            if (getInstanceID() != null) {
            	root.CBE_addContextDataElement( "ContextID",         "string", getInstanceID(),                                         "contextDataElements", "contextValue");
            }
            // ContextDef has the same slash-joined form as in fireMapMap_98, so both events
            // identify the context definition the same way.
            root.CBE_addContextDataElement( "ContextDef",         "string", this.getConfig().getModelID() + "/" + "2009-10-30T11:38:52Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(),                                         "contextDataElements", "contextValue");

    		// add extended data elements
          root.CBE_addExtendedDataElement(
             new String[] {"BusinessSituationName"},
             "string",
             
                XPathFunctionsAndOperators.toString(com.ibm.wbimonitor.mm.runtime.Constants.constant86),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );

          // request_number is the only metric this event carries; the amount, rate and other
          // fields are left out.
          root.CBE_addExtendedDataElement(
             new String[] {"request_number"},
             "string",
             
                XPathFunctionsAndOperators.toString(getM_Request_Number()),
             
             new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
             "extendedDataElements",

             "children",
             "values"
                         );


            // set source component
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent());
            // Source-component attributes are copied from CBEUtil, the same as for the approval
            // event.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", 
                xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType());


            // situation data
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName",
                xPathPrefixes, "ReportSituation");
            // Like the approval event, this relies on the xsi prefix declared in xPathPrefixes.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
                xPathPrefixes, "cbe:ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
                xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
                xPathPrefixes, "ecode");

    		// return this outbound event
    		if (logger.isLoggable(WsLevel.FINER)) {    		
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_99",
							"Exit: MCIID=" + getFrameworkInstanceID());
			}
    		// The fragment wraps the serialized root; triggerT_Mortgage_Reject_Trigger parses it
    		// and queues the first resulting event.
    		return new XmlDocumentFragment(root.toString());
				
		}
        
        catch (final Exception e ) {
            // Other exceptions become OMRuntimeException, which the reject trigger's Throwable
            // catch then passes to the outbound-event handler.
            if( e instanceof OMRuntimeException ){
               throw (OMRuntimeException)e;
            } else {

               throw new OMRuntimeException( e );
            }
        }
    }

    
    
    /**
     * For timers whose time value is XsDuration (ie durations) this method calculates and returns the
     * current time snapshot of the timer. In other words, this call will return the
     * accumulated time plus the current in-flight duration, if any. You can check the actual start time
     * of the stopwatch by looking up via
     * getLastStartedSW_Approve_Mortgage_Working_Duration().

     * @return XsDuration time value representing how long the stopwatch has run.
     */
    public XsDuration getSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException {
		// A readout does not change stopwatch state, so it can be called any number of times, for
		// example by fireMapMap_90 and fireMapMap_91.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "getSW_Approve_Mortgage_Working_Duration",
                    "Entry: MCIID=" + this.getInstanceID() );
		}

    	// Accumulated time only covers intervals that have already ended with a stop or was set
    	// directly.
    	XsDuration duration = this.getAccumulatedSW_Approve_Mortgage_Working_Duration();
    	// The last-started time is XsDateTime.ZERO when stopped. Any later time means the
    	// stopwatch has been running since then.
    	final XsDateTime snapshot = this.getLastStartedSW_Approve_Mortgage_Working_Duration();
    	// Only a running stopwatch gets in-flight time added; a stopped one returns the
    	// accumulated value as is.
    	if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
    		// this stopwatch is active so we need to factor in the "current duration"
    		XsDateTime currentTime = null;
    		try {
    			// The field is read directly rather than through getCurrentEvent(). If it is null
    			// or its time cannot be parsed, the catch below switches to server time.
    			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
    			// stopwatches only keep track of UTC time.
    			if(!currentTime.isTimezoned().toBoolean()) {
    				// A creation time without a timezone is taken as UTC, so differences against
    				// stored UTC start times do not shift by the server's offset.
    				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
    				if (logger.isLoggable(WsLevel.FINER)) {
    					logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "getSW_Approve_Mortgage_Working_Duration",
    							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] "
    							+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
    				}
    			}
    		} catch (final Exception e) {
    			// On any failure, new XsDateTime() is used. The readout then measures against
    			// server time instead of event time.
    			currentTime = new XsDateTime();
    			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
								LOGGER_NAME,
								"getSW_Approve_Mortgage_Working_Duration",
	                    		"WARNING: Reverted to local (server) time to read-out stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
    			}
    		}
    		// For example, PT10M accumulated with a start at 10:00Z and a current event at 10:25Z
    		// gives PT10M plus PT25M, which is PT35M.
    		duration = duration.add(currentTime.subtract(snapshot));
    	}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getSW_Approve_Mortgage_Working_Duration",
						"Exit: duration="+duration );
		}
    	return duration;
    }

    /**
     * For timers whose time value is XsDuration (ie durations) this method sets the
     * accumulated time to the input and restarts the stopwatch from the current event's time.

     * @param time XsDuration that this stopwatch is modified to represent.
     */
    public void setSW_Approve_Mortgage_Working_Duration(final XsDuration time) throws OMRuntimeException {
		// Overwrites both halves of the state, so any earlier history of the stopwatch is lost.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "setSW_Approve_Mortgage_Working_Duration",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
    	XsDateTime currentTime = null;
    	try {
    		// The new start time is the current event's creation time, normalized to UTC the same
    		// way the readout normalizes it.
    		currentTime = new XsDateTime(this.currentEvent.getCreationTime());
    		// stopwatches only keep track of UTC time.
    		if(!currentTime.isTimezoned().toBoolean()) {
    			currentTime = currentTime.getInTimezone(XsDuration.ZERO);
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "setSW_Approve_Mortgage_Working_Duration",
    						"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] "
    						+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
    			}
    		}
    	} catch (final Exception e) {
    		// If the event time cannot be read, the stopwatch is restarted from server time, and a
    		// FINER warning says so.
    		currentTime = new XsDateTime();
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
							"setSW_Approve_Mortgage_Working_Duration",
							"WARNING: Reverted to local (server) time to set stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
    		}
    	}
		// After this the stopwatch is running even if it was stopped before. For example, setting
		// PT1H at 12:00Z and reading at 12:30Z returns PT1H30M.
		this.setAccumulatedSW_Approve_Mortgage_Working_Duration(time);
		this.setLastStartedSW_Approve_Mortgage_Working_Duration(currentTime);
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setSW_Approve_Mortgage_Working_Duration",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }

    /**
     * Creates the stopwatch with the given accumulated time, in a non-started state.

     * @param time XsDuration that this stopwatch is initialized to.
     */
    public void createSW_Approve_Mortgage_Working_Duration(final XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "createSW_Approve_Mortgage_Working_Duration",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
		// Accumulated time is set to the given duration, and the last-started time is set to ZERO,
		// the value that start, stop and the readout treat as stopped.
		this.createAccumulatedSW_Approve_Mortgage_Working_Duration(time);
		this.createLastStartedSW_Approve_Mortgage_Working_Duration(XsDateTime.ZERO);	// always creates in a non-started state
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createSW_Approve_Mortgage_Working_Duration",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }

    

    /**
     * This method will start a stopwatch of type duration. It will make sure a stopwatch is only started
     * once. Calling this method while the stopwatch is running will result in its discarding.
     */
    public void startSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException {
		// The event time is worked out before the running check, so it is computed even when the
		// start turns out to be discarded.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "startSW_Approve_Mortgage_Working_Duration",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
		XsDateTime currentTime = null;
		try {
			// Uses the creation time of the event being processed, so a late-arriving event starts
			// the stopwatch at its own timestamp, not at arrival time.
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
			// stopwatches only keep track of UTC time.
			if(!currentTime.isTimezoned().toBoolean()) {
				// An event time without a timezone is pinned to UTC before it is stored as the
				// start time.
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "startSW_Approve_Mortgage_Working_Duration",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] "
							+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
				}
			}
		} catch (final Exception e) {
			// If the event time cannot be read, the stopwatch starts from server time.
			currentTime = new XsDateTime();
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
							"startSW_Approve_Mortgage_Working_Duration",
							"WARNING: Reverted to local (server) time to start stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
			}
		}
    	if (logger.isLoggable(WsLevel.FINEST)) {   	
			logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        "startSW_Approve_Mortgage_Working_Duration",
						"currentTime: "+currentTime);
		}
		
		// At FINEST, the state is logged before and after the change, which shows whether the
		// start took effect.
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST,
	                    LOGGER_NAME,
	                    "startSW_Approve_Mortgage_Working_Duration",
	                    "Non-accumulating stopwatch before modification: snapshot=" +this.getLastStartedSW_Approve_Mortgage_Working_Duration() + " accumulated=" + this.getAccumulatedSW_Approve_Mortgage_Working_Duration() );
		}
		// Only a last-started time equal to ZERO counts as stopped. The start is applied only in
		// that case, which prevents a second start from moving the start time forward and losing
		// time.
		if (this.getLastStartedSW_Approve_Mortgage_Working_Duration().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"startSW_Approve_Mortgage_Working_Duration",
                    		"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime );
			}
			// Only the start time changes. Accumulated time is kept, so a start/stop pair adds its
			// interval to what is already there.
			this.setLastStartedSW_Approve_Mortgage_Working_Duration(currentTime);
		} else {
			// If the stopwatch is already running, the request is logged and ignored, and the
			// original start time stands.
			if (logger.isLoggable(WsLevel.FINER)) {    	
            	logger.logp(WsLevel.FINER,
            				LOGGER_NAME,
							"startSW_Approve_Mortgage_Working_Duration",
	                    	"Non-accumulating stopwatch is currently running. The start request is being discarded." );
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST,
	                    LOGGER_NAME,
	                    "startSW_Approve_Mortgage_Working_Duration",
	                    "Non-accumulating stopwatch after modification: snapshot=" +this.getLastStartedSW_Approve_Mortgage_Working_Duration() + " accumulated=" + this.getAccumulatedSW_Approve_Mortgage_Working_Duration() );
		}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "startSW_Approve_Mortgage_Working_Duration",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }
    
    /**
     * This method will stop a stopwatch of type duration. It will make sure a stopwatch is only stopped
     * once. Calling this method while the stopwatch is stopped will result in its discarding.
     */
    public void stopSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException {
		// Like start, this works out the event time first and then decides whether the stop
		// applies.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "stopSW_Approve_Mortgage_Working_Duration",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
		XsDateTime currentTime = null;
		try {
			// The stop time is the current event's creation time, so the interval ends at the
			// event, not at processing time.
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
			// stopwatches only keep track of UTC time.
			if(!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "stopSW_Approve_Mortgage_Working_Duration",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] "
							+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
				}
			}
		} catch (final Exception e) {
			// If the event time cannot be read, server time ends the interval, which can make the
			// interval longer or shorter than the event timeline.
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
							"stopSW_Approve_Mortgage_Working_Duration",
							"WARNING: Reverted to local (server) time to stop stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
			}
		}

		// A stopwatch that is already stopped ignores the stop, so duplicate stop events add
		// nothing.
		if (this.getLastStartedSW_Approve_Mortgage_Working_Duration().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"stopSW_Approve_Mortgage_Working_Duration",
                    		"Non-accumulating stopwatch is not currently running. The stop request is being discarded." );
			}
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            "stopSW_Approve_Mortgage_Working_Duration",
						"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime );
			}
			// Adds the closed interval to accumulated time. For example, PT5M accumulated with a
			// start at 09:00Z and a stop event at 09:20Z gives PT25M.
			this.setAccumulatedSW_Approve_Mortgage_Working_Duration(this.getAccumulatedSW_Approve_Mortgage_Working_Duration().add(currentTime.subtract(this.getLastStartedSW_Approve_Mortgage_Working_Duration())));
			// Resetting the start to ZERO marks the stopwatch stopped, so later readouts return
			// only the accumulated value.
			this.setLastStartedSW_Approve_Mortgage_Working_Duration(XsDateTime.ZERO);
			if (logger.isLoggable(WsLevel.FINEST)) {
		        logger.logp(WsLevel.FINEST,
		                    LOGGER_NAME,
		                    "stopSW_Approve_Mortgage_Working_Duration",
		                    "Non-accumulating stopwatch after modification: " + " accumulated=" + this.getAccumulatedSW_Approve_Mortgage_Working_Duration() );
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "stopSW_Approve_Mortgage_Working_Duration",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }

    /**
     * This method will reset a stopwatch of type duration by seting it to zero. If it is running it
     * will be restarted.
     */
    public void resetSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException {
        // Accumulated time is zeroed first, in both branches, so a reset stopwatch always reads
        // PT0S, plus any in-flight time if it keeps running.
        this.setAccumulatedSW_Approve_Mortgage_Working_Duration(XsDuration.ZERO);
        // A running stopwatch keeps running but from a new start time. A stopped one stays stopped
        // at zero.
        if (this.getLastStartedSW_Approve_Mortgage_Working_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {
        	// this stopwatch is running.  We need to reset last started time.
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            "resetSW_Approve_Mortgage_Working_Duration",
						"Non-accumulating stopwatch is being reset." );
			}
			XsDateTime currentTime = null;
			try {
				// The new start is the current event's time, normalized to UTC the same way as in
				// start and set.
				currentTime = new XsDateTime(this.currentEvent.getCreationTime());
				// stopwatches only keep track of UTC time.
				if(!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,
                                    LOGGER_NAME,
                                    "resetSW_Approve_Mortgage_Working_Duration",
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] "
								+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
					}
				}
			} catch (final Exception e) {
				// If the event time cannot be read, the restart uses server time, with a FINER
				// warning.
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
						 		"resetSW_Approve_Mortgage_Working_Duration",
						 		"WARNING: Reverted to local (server) time to reset stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration.");
				}
			}
            // For example, a stopwatch running since 08:00Z that is reset by a 09:00Z event reads
            // PT0S at 09:00Z and PT10M at 09:10Z.
            this.setLastStartedSW_Approve_Mortgage_Working_Duration(currentTime);
        } else {
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            "resetSW_Approve_Mortgage_Working_Duration",
						"Non-accumulating stopwatch is already reset." );
			}
        }
    }

    /**
     * This method will terminate a stopwatch of type duration by stopping it.
     */
    public void terminateSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException {
		// Terminating is a stop: the running interval is banked and the stopwatch is marked
		// stopped, and nothing further changes.
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "terminateSW_Approve_Mortgage_Working_Duration",
					"Non-accumulating stopwatch is being terminated." );
		}
    	// Because stop ignores an already-stopped stopwatch, terminating twice is harmless.
    	this.stopSW_Approve_Mortgage_Working_Duration();
    }
    
    
    /**
     * For timers whose time value is XsDuration (ie durations) this method calculates and returns the
     * current time snapshot of the timer. In other words, this call will return the
     * accumulated time plus the current in-flight duration, if any. You can check the actual start time
     * of the stopwatch by looking up via
     * getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI().

     * @return XsDuration time value representing how long the stopwatch has run.
     */
    public XsDuration getSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException {
		// Reads the KPI stopwatch without changing it, using the same accumulated-plus-in-flight
		// rule as the working-duration readout.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "getSW_Approve_Mortgage_Working_Duration_For_KPI",
                    "Entry: MCIID=" + this.getInstanceID() );
		}

    	// The KPI accumulated value includes every interval closed by stops on expiry, failure,
    	// exit, stop or terminate events.
    	XsDuration duration = this.getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI();
    	final XsDateTime snapshot = this.getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI();
    	// In-flight time is added only when the KPI start time is later than ZERO.
    	if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
    		// this stopwatch is active so we need to factor in the "current duration"
    		XsDateTime currentTime = null;
    		try {
    			// The current event's creation time is the end point of the in-flight interval.
    			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
    			// stopwatches only keep track of UTC time.
    			if(!currentTime.isTimezoned().toBoolean()) {
    				// An event time without a timezone is taken as UTC before subtracting the UTC
    				// start time.
    				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
    				if (logger.isLoggable(WsLevel.FINER)) {
    					logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "getSW_Approve_Mortgage_Working_Duration_For_KPI",
    							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] "
    							+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
    				}
    			}
    		} catch (final Exception e) {
    			// If the event time is missing or cannot be parsed, the readout measures against
    			// server time.
    			currentTime = new XsDateTime();
    			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
								LOGGER_NAME,
								"getSW_Approve_Mortgage_Working_Duration_For_KPI",
	                    		"WARNING: Reverted to local (server) time to read-out stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
    			}
    		}
    		// For example, PT3M accumulated with a start at 14:00Z and an event at 14:07Z reads
    		// PT10M.
    		duration = duration.add(currentTime.subtract(snapshot));
    	}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "getSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Exit: duration="+duration );
		}
    	return duration;
    }

    /**
     * For timers whose time value is XsDuration (ie durations) this method sets the
     * accumulated time to the input and restarts the stopwatch from the current event's time.

     * @param time XsDuration that this stopwatch is modified to represent.
     */
    public void setSW_Approve_Mortgage_Working_Duration_For_KPI(final XsDuration time) throws OMRuntimeException {
		// Replaces both the accumulated KPI time and its start time, leaving the stopwatch running
		// from the current event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "setSW_Approve_Mortgage_Working_Duration_For_KPI",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
    	XsDateTime currentTime = null;
    	try {
    		// The restart time comes from the current event and is normalized to UTC if it has no
    		// timezone.
    		currentTime = new XsDateTime(this.currentEvent.getCreationTime());
    		// stopwatches only keep track of UTC time.
    		if(!currentTime.isTimezoned().toBoolean()) {
    			currentTime = currentTime.getInTimezone(XsDuration.ZERO);
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "setSW_Approve_Mortgage_Working_Duration_For_KPI",
    						"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] "
    						+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
    			}
    		}
    	} catch (final Exception e) {
    		// If the event time cannot be read, server time is used as the restart point.
    		currentTime = new XsDateTime();
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
							"setSW_Approve_Mortgage_Working_Duration_For_KPI",
							"WARNING: Reverted to local (server) time to set stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
    		}
    	}
		// Accumulated time is set before the restart time, so the two are only consistent once
		// both setters have run.
		this.setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(time);
		this.setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(currentTime);
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "setSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }

    /**
     * Creates the stopwatch with the given accumulated time, in a non-started state.

     * @param time XsDuration that this stopwatch is initialized to.
     */
    public void createSW_Approve_Mortgage_Working_Duration_For_KPI(final XsDuration time) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "createSW_Approve_Mortgage_Working_Duration_For_KPI",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
		// The KPI stopwatch starts out stopped, since its last-started time is ZERO.
		this.createAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(time);
		this.createLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDateTime.ZERO);	// always creates in a non-started state
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "createSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }

    

    /**
     * This method will start a stopwatch of type duration. It will make sure a stopwatch is only started
     * once. Calling this method while the stopwatch is running will result in its discarding.
     */
    public void startSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException {
		// This is called on approval-step entry, retry and both skip events. Any of them that
		// finds the stopwatch already running is ignored.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "startSW_Approve_Mortgage_Working_Duration_For_KPI",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
		XsDateTime currentTime = null;
		try {
			// The start time is the current event's creation time, so handlers must call
			// setCurrentEvent first, as every onIE_ handler does.
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
			// stopwatches only keep track of UTC time.
			if(!currentTime.isTimezoned().toBoolean()) {
				// An event time without a timezone is stored as UTC.
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "startSW_Approve_Mortgage_Working_Duration_For_KPI",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] "
							+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
				}
			}
		} catch (final Exception e) {
			// If the event time cannot be read, server time becomes the KPI start.
			currentTime = new XsDateTime();
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
							"startSW_Approve_Mortgage_Working_Duration_For_KPI",
							"WARNING: Reverted to local (server) time to start stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
			}
		}
    	if (logger.isLoggable(WsLevel.FINEST)) {   	
			logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        "startSW_Approve_Mortgage_Working_Duration_For_KPI",
						"currentTime: "+currentTime);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST,
	                    LOGGER_NAME,
	                    "startSW_Approve_Mortgage_Working_Duration_For_KPI",
	                    "Non-accumulating stopwatch before modification: snapshot=" +this.getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI() + " accumulated=" + this.getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI() );
		}
		// Only a stopped KPI stopwatch, with a ZERO start time, accepts the start, so the first of
		// several start events sets the start time.
		if (this.getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"startSW_Approve_Mortgage_Working_Duration_For_KPI",
                    		"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime );
			}
			// Accumulated KPI time is not touched, so time from earlier runs is kept across a
			// retry.
			this.setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(currentTime);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {    	
            	logger.logp(WsLevel.FINER,
            				LOGGER_NAME,
							"startSW_Approve_Mortgage_Working_Duration_For_KPI",
	                    	"Non-accumulating stopwatch is currently running. The start request is being discarded." );
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST,
	                    LOGGER_NAME,
	                    "startSW_Approve_Mortgage_Working_Duration_For_KPI",
	                    "Non-accumulating stopwatch after modification: snapshot=" +this.getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI() + " accumulated=" + this.getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI() );
		}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "startSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }
    
    /**
     * This method will stop a stopwatch of type duration. It will make sure a stopwatch is only stopped
     * once. Calling this method while the stopwatch is stopped will result in its discarding.
     */
    public void stopSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException {
		// This is called on approval-step exit, expiry, failure, stop, terminate and the event
		// handled by onIE_Approve_MortgageFCOMPLETED, and also through
		// terminateSW_Approve_Mortgage_Working_Duration_For_KPI.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                    "Entry: MCIID=" + this.getInstanceID() );
		}
		XsDateTime currentTime = null;
		try {
			// The interval ends at the current event's creation time, normalized to UTC.
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
			// stopwatches only keep track of UTC time.
			if(!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
                                "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] "
							+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
				}
			}
		} catch (final Exception e) {
			// If the event time cannot be read, server time closes the interval.
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
							"stopSW_Approve_Mortgage_Working_Duration_For_KPI",
							"WARNING: Reverted to local (server) time to stop stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
			}
		}

		// A stopped KPI stopwatch ignores the request, so an exit followed by a terminate banks
		// the interval only once.
		if (this.getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"stopSW_Approve_Mortgage_Working_Duration_For_KPI",
                    		"Non-accumulating stopwatch is not currently running. The stop request is being discarded." );
			}
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime );
			}
			// For example, PT0S accumulated with a start at 11:00Z and an exit event at 11:45Z
			// leaves PT45M accumulated.
			this.setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(this.getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI().add(currentTime.subtract(this.getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI())));
			// Once marked stopped, the KPI stopwatch can be started again by a later retry or skip
			// event.
			this.setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDateTime.ZERO);
			if (logger.isLoggable(WsLevel.FINEST)) {
		        logger.logp(WsLevel.FINEST,
		                    LOGGER_NAME,
		                    "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
		                    "Non-accumulating stopwatch after modification: " + " accumulated=" + this.getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI() );
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "stopSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Exit: MCIID="+this.getInstanceID() );
		}
    }

    /**
     * This method will reset a stopwatch of type duration by seting it to zero. If it is running it
     * will be restarted.
     */
    public void resetSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException {
        // The KPI accumulated time is zeroed whether or not the stopwatch is running.
        this.setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration.ZERO);
        // A running KPI stopwatch restarts from the current event, and a stopped one stays stopped
        // at zero.
        if (this.getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI().greaterThan(XsDateTime.ZERO).toBoolean()) {
        	// this stopwatch is running.  We need to reset last started time.
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            "resetSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Non-accumulating stopwatch is being reset." );
			}
			XsDateTime currentTime = null;
			try {
				// The restart time comes from the current event, normalized to UTC the same way as
				// elsewhere.
				currentTime = new XsDateTime(this.currentEvent.getCreationTime());
				// stopwatches only keep track of UTC time.
				if(!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,
                                    LOGGER_NAME,
                                    "resetSW_Approve_Mortgage_Working_Duration_For_KPI",
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] "
								+ "UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
					}
				}
			} catch (final Exception e) {
				// If the event time cannot be read, the KPI restart falls back to server time.
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER,
                                LOGGER_NAME,
						 		"resetSW_Approve_Mortgage_Working_Duration_For_KPI",
						 		"WARNING: Reverted to local (server) time to reset stopwatch [SW] UnderwriteMortgageSubProcess/Approve_Mortgage_Working_Duration_for_KPI.");
				}
			}
            // From here on, the KPI readout counts only from this event's time.
            this.setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(currentTime);
        } else {
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            "resetSW_Approve_Mortgage_Working_Duration_For_KPI",
						"Non-accumulating stopwatch is already reset." );
			}
        }
    }

    /**
     * This method will terminate a stopwatch of type duration by stopping it.
     */
    public void terminateSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException {
		// Terminating the KPI stopwatch means stopping it, so any running interval is added to the
		// accumulated time.
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        "terminateSW_Approve_Mortgage_Working_Duration_For_KPI",
					"Non-accumulating stopwatch is being terminated." );
		}
    	// Called from terminateTimers while the instance is being terminated, before the
    	// termination time is recorded.
    	this.stopSW_Approve_Mortgage_Working_Duration_For_KPI();
    }
    
    
    // *********************************************************************
    // START TAG METHOD INVOCATION
    // *********************************************************************

    public XsBoolean triggerT_Mortgage_Approval_Trigger(final List<SituationReference> situationList, final List<SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Reached through triggerSituation for id 0. It stores the approve time, then builds and
		// sends the approval notification, checking the stop flag between steps.
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"triggerT_Mortgage_Approval_Trigger(List situationList, List terminateList)",
						"Entry: MCIID=" + this.getInstanceID() );
		}
        // FALSE is the result on every early exit. TRUE is returned only once the gating condition
        // has passed and no stop flag has ended the method early.
        XsBoolean returnValue = XsBoolean.FALSE;
        // If an earlier failure already flagged ret, nothing is done and FALSE is returned.
        if(ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
        					"triggerT_Mortgage_Approval_Trigger(List situationList, List terminateList)",
                    		"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
			}
            return XsBoolean.FALSE;
        }
        
// Evalute gating condition
        if(evaluteGatingConditionT_Mortgage_Approval_Trigger().toBoolean()){

            if( logger.isLoggable( WsLevel.FINEST ) ) {
                // log this tag as triggered
                logger.logp(WsLevel.FINEST,
                			LOGGER_NAME,
                			"triggerT_Mortgage_Approval_Trigger(List situationList, List terminateList)",
                			"MCIID=" + this.getInstanceID() + "Firing trigger : [TG] UnderwriteMortgageSubProcess/Mortgage_Approval_Trigger");
			}

            // Abort further execution if necessary
            if(ret.isStopFurtherExecution()){
				// The flag is checked again just before the first action.
				if (logger.isLoggable(WsLevel.FINER)) {    	
					logger.logp(WsLevel.FINER,
								LOGGER_NAME,
        						"triggerT_Mortgage_Approval_Trigger(List situationList, List terminateList)",
                    			"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
				}
                return XsBoolean.FALSE;
            }
            
            try {
    			final BaseUnderwriteMortgageSubProcess mapContext = this;
				// Stores the working-duration readout as Approve_Time. The approval-step exit
				// handler has normally stopped that stopwatch by now, so this is the accumulated
				// approval time.
				mapContext.fireMapMap_91(situationList);			
				
            } catch (final Throwable t) {
                // The source path recorded for this failure is the stopwatch name, since the map
                // reads a stopwatch and not event XML.
                final MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Approve Time",
                    "Approve_Time",
                    "fireMapMap_91",
                    "Approve_Mortgage_Working_Duration ",
                    null
                );
                // After this handler returns, the stop-flag check below decides whether the
                // outbound event is still built.
                MCExceptionHandler.handleMapExecutionThrowable(
                    this.getConfig(),
                    t,
                    executionInformation,
                    ret,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME
                );
            }
            
   			// Send all collected outbound events to CEI
   			try {
   				// Create a list to hold all triggered CBE events
   				final ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();

   				// Abort further execution if necessary
   				if(ret.isStopFurtherExecution()){
   					// A map failure that set the stop flag ends the trigger here, before any
   					// outbound event is built.
   					if (logger.isLoggable(WsLevel.FINER)) {    	
   						logger.logp(WsLevel.FINER,
   									LOGGER_NAME,
   									"triggerT_Mortgage_Approval_Trigger(List situationList, List terminateList)",
           							"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
   					}
   					return XsBoolean.FALSE;
   				}
   				// The outbound step records failures on ret itself, not on a child result as the
   				// stopwatch steps do.
   				final MCInstanceProcessingResult subret = ret;
   				
            try {
   				final BaseUnderwriteMortgageSubProcess mapContext = this;
   				// Builds the approval CBE XML from the metrics stored by the approval-step exit
   				// maps.
   				final XmlDocumentFragment outboundEvent = mapContext.fireMapMap_98();

   			    // At FINER, the full outbound XML is logged before it is parsed.
   			    if (logger.isLoggable(WsLevel.FINER)) {
   			        logger.logp(WsLevel.FINER,
   			        			LOGGER_NAME,
   									"triggerT_Mortgage_Approval_Trigger",
   									"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString() );
   			    }

   				// Parses the canonical XML and keeps only the first event. If parsing yields no
   				// events, the index fails, and the Throwable catch reports that as an
   				// outbound-event failure.
   				events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);

   			} catch (final Throwable t) {
   				
                final OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
                    subret.getMcInstanceExecutionInformation(),
                    "Mortgage_Approved",
                    "Mortgage_Approved",
                    "fireMapMap_98"
                );
                // The failure is filed under the outbound event name Mortgage_Approved and the
                // builder method fireMapMap_98.
                MCExceptionHandler.handleOutboundEventExecutionThrowable(
                    this.getConfig(),
                    t,
                    executionInformation,
                    subret,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME
                );
   			}
   										
   			// Abort further execution if necessary
            if(ret.isStopFurtherExecution()){
   					// Checked once more so that a build failure that set the stop flag prevents
   					// sending.
   					if (logger.isLoggable(WsLevel.FINER)) {    	
   						logger.logp(WsLevel.FINER,
   									LOGGER_NAME,
   									"triggerT_Mortgage_Approval_Trigger(List situationList, List terminateList)",
           							"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
   					}
                return XsBoolean.FALSE;
            }
   			// Sends whatever was collected. If building failed without setting the stop flag, this
   			// is an empty list.
   			sendPendingEvents(events);
          }
          catch (final Exception e ) {
              // Exceptions from sending are turned into OMRuntimeException, which
              // triggerSituation's Throwable catch then reports as a trigger failure.
              if( e instanceof OMRuntimeException ){
                 throw (OMRuntimeException)e;
              } else {
                 throw new OMRuntimeException( e );
              }
          }
                
            // TRUE means the trigger ran through. It is also TRUE when the map or the outbound
            // step failed and the handler did not set the stop flag.
            returnValue = XsBoolean.TRUE;
        } else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"triggerT_Mortgage_Approval_Trigger(List situationList, List terminateList)",
						 "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue );
		}
        return returnValue;
    }
    
    
    /**
     * The gating condition is the constant TRUE, so the trigger fires every time it is reached and
     * the stop flag is not set.
     */
    private XsBoolean evaluteGatingConditionT_Mortgage_Approval_Trigger() throws OMRuntimeException {
      try {
      return XsBoolean.TRUE;
      } catch (final Exception e ) {
          if( e instanceof OMRuntimeException ){
             throw (OMRuntimeException)e;
          } else {
             throw new OMRuntimeException( e );
          }
      }
    }
    

    /**
     * Reached through triggerSituation for id 1. It mirrors the approval trigger, using the
     * Reject_Time map and the rejection event builder.
     */
    public XsBoolean triggerT_Mortgage_Reject_Trigger(final List<SituationReference> situationList, final List<SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"triggerT_Mortgage_Reject_Trigger(List situationList, List terminateList)",
						"Entry: MCIID=" + this.getInstanceID() );
		}
        XsBoolean returnValue = XsBoolean.FALSE;
        // An earlier stop flag on ret skips the whole trigger and returns FALSE.
        if(ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
        					"triggerT_Mortgage_Reject_Trigger(List situationList, List terminateList)",
                    		"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
			}
            return XsBoolean.FALSE;
        }
        
// Evalute gating condition
        if(evaluteGatingConditionT_Mortgage_Reject_Trigger().toBoolean()){

            if( logger.isLoggable( WsLevel.FINEST ) ) {
                // log this tag as triggered
                logger.logp(WsLevel.FINEST,
                			LOGGER_NAME,
                			"triggerT_Mortgage_Reject_Trigger(List situationList, List terminateList)",
                			"MCIID=" + this.getInstanceID() + "Firing trigger : [TG] UnderwriteMortgageSubProcess/Mortgage_Reject_Trigger");
			}

            // Abort further execution if necessary
            if(ret.isStopFurtherExecution()){
				// The flag is checked again right before the map runs, the same way as in the
				// approval trigger.
				if (logger.isLoggable(WsLevel.FINER)) {    	
					logger.logp(WsLevel.FINER,
								LOGGER_NAME,
        						"triggerT_Mortgage_Reject_Trigger(List situationList, List terminateList)",
                    			"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
				}
                return XsBoolean.FALSE;
            }
            
            try {
    			final BaseUnderwriteMortgageSubProcess mapContext = this;
				// Stores the working-duration readout as Reject_Time. If the stopwatch is still
				// running, the readout includes time up to the current event.
				mapContext.fireMapMap_90(situationList);			
				
            } catch (final Throwable t) {
                // The failure is described with the stopwatch name as its source, because this map
                // reads no event XML.
                final MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Reject Time",
                    "Reject_Time",
                    "fireMapMap_90",
                    "Approve_Mortgage_Working_Duration ",
                    null
                );
                // If the handler sets the stop flag, the check below skips building the rejection
                // event.
                MCExceptionHandler.handleMapExecutionThrowable(
                    this.getConfig(),
                    t,
                    executionInformation,
                    ret,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME
                );
            }
            
   			// Send all collected outbound events to CEI
   			try {
   				// Create a list to hold all triggered CBE events
   				final ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();

   				// Abort further execution if necessary
   				if(ret.isStopFurtherExecution()){
   					// This returns before the outbound event is built if the stop flag is now set.
   					if (logger.isLoggable(WsLevel.FINER)) {    	
   						logger.logp(WsLevel.FINER,
   									LOGGER_NAME,
   									"triggerT_Mortgage_Reject_Trigger(List situationList, List terminateList)",
           							"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
   					}
   					return XsBoolean.FALSE;
   				}
   				// Outbound failures are recorded on ret directly.
   				final MCInstanceProcessingResult subret = ret;
   				
            try {
   				final BaseUnderwriteMortgageSubProcess mapContext = this;
   				// Builds the rejection CBE, which carries only the business-situation name and
   				// request_number as extended data.
   				final XmlDocumentFragment outboundEvent = mapContext.fireMapMap_99();

   			    if (logger.isLoggable(WsLevel.FINER)) {
   			        logger.logp(WsLevel.FINER,
   			        			LOGGER_NAME,
   									"triggerT_Mortgage_Reject_Trigger",
   									"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString() );
   			    }

   				// Only the first parsed event is queued. A parse that yields no events fails at
   				// the index and is handled as an outbound-event failure.
   				events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);

   			} catch (final Throwable t) {
   				
                final OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
                    subret.getMcInstanceExecutionInformation(),
                    "Mortgage_Rejected",
                    "Mortgage_Rejected",
                    "fireMapMap_99"
                );
                // The failure is filed under the event name Mortgage_Rejected with builder
                // fireMapMap_99.
                MCExceptionHandler.handleOutboundEventExecutionThrowable(
                    this.getConfig(),
                    t,
                    executionInformation,
                    subret,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME
                );
   			}
   										
   			// Abort further execution if necessary
            if(ret.isStopFurtherExecution()){
   					// The flag is checked again so that a failed build that stopped execution does
   					// not reach sending.
   					if (logger.isLoggable(WsLevel.FINER)) {    	
   						logger.logp(WsLevel.FINER,
   									LOGGER_NAME,
   									"triggerT_Mortgage_Reject_Trigger(List situationList, List terminateList)",
           							"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
   					}
                return XsBoolean.FALSE;
            }
   			// The collected list is sent; after a handled build failure it is empty.
   			sendPendingEvents(events);
          }
          catch (final Exception e ) {
              // Send failures are wrapped so that triggerSituation's catch can report them with
              // the reject trigger's descriptor.
              if( e instanceof OMRuntimeException ){
                 throw (OMRuntimeException)e;
              } else {
                 throw new OMRuntimeException( e );
              }
          }
                
            // TRUE is returned even if a step inside failed and was handled without setting the
            // stop flag.
            returnValue = XsBoolean.TRUE;
        } else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"triggerT_Mortgage_Reject_Trigger(List situationList, List terminateList)",
						 "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue );
		}
        return returnValue;
    }
    
    
    /**
     * A constant TRUE, so every reject trigger that reaches this check fires.
     */
    private XsBoolean evaluteGatingConditionT_Mortgage_Reject_Trigger() throws OMRuntimeException {
      try {
      return XsBoolean.TRUE;
      } catch (final Exception e ) {
          if( e instanceof OMRuntimeException ){
             throw (OMRuntimeException)e;
          } else {
             throw new OMRuntimeException( e );
          }
      }
    }
    

    /**
     * Reached for id 2, which approval-step entry queues. It has no map or outbound action, so its
     * only effects are logging and its return value.
     */
    public XsBoolean triggerT_Total_Trigger(final List<SituationReference> situationList, final List<SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"triggerT_Total_Trigger(List situationList, List terminateList)",
						"Entry: MCIID=" + this.getInstanceID() );
		}
        XsBoolean returnValue = XsBoolean.FALSE;
        // Even with no actions, it respects the stop flag and returns FALSE once execution has
        // been stopped.
        if(ret.isStopFurtherExecution()){
			if (logger.isLoggable(WsLevel.FINER)) {    	
				logger.logp(WsLevel.FINER,
							LOGGER_NAME,
        					"triggerT_Total_Trigger(List situationList, List terminateList)",
                    		"Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
			}
            return XsBoolean.FALSE;
        }
        
// Evalute gating condition
        if(evaluteGatingConditionT_Total_Trigger().toBoolean()){

            if( logger.isLoggable( WsLevel.FINEST ) ) {
                // log this tag as triggered
                logger.logp(WsLevel.FINEST,
                			LOGGER_NAME,
                			"triggerT_Total_Trigger(List situationList, List terminateList)",
                			"MCIID=" + this.getInstanceID() + "Firing trigger : [TG] UnderwriteMortgageSubProcess/Total_Trigger");
			}
                
            // Because the gating condition is constant TRUE, the result is TRUE whenever the stop
            // flag was clear on entry.
            returnValue = XsBoolean.TRUE;
        } else {
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"triggerT_Total_Trigger(List situationList, List terminateList)",
						 "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue );
		}
        return returnValue;
    }
    
    
    /**
     * Constant TRUE, the same as the other two gating checks.
     */
    private XsBoolean evaluteGatingConditionT_Total_Trigger() throws OMRuntimeException {
      try {
      return XsBoolean.TRUE;
      } catch (final Exception e ) {
          if( e instanceof OMRuntimeException ){
             throw (OMRuntimeException)e;
          } else {
             throw new OMRuntimeException( e );
          }
      }
    }
    

    
    /**
     * Updates the monitoring context for the given event.
     * 
     * @param event the current CBE
     * @throws OMRuntimeException if an unexpected error occurs
     */
    public void complete(final EventWrapper event) throws OMRuntimeException {
        // The int from updateMonitoringContext is only logged at FINEST; nothing here acts on it.
        final String METHOD = "complete()";
        if( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD, 
                        "Entry");
        }        
        // update our monitoring context status
        final int result = updateMonitoringContext(event); 
        
        if( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp(WsLevel.FINEST,
                        LOGGER_NAME,
                        METHOD, 
                        "Exit: result=" + result);
        }                
    }


	/**
	 * Termination order matters: stopwatches are stopped first, at the last event's time, then the
	 * termination time is stamped, and only after that is the instance marked for deletion and ret
	 * flagged.
	 */
	public void terminate(final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"terminate",
						"Entry: MCIID=" + this.getInstanceID() );
		}
		// Stops both stopwatches, so their accumulated values include time up to the last
		// processed event.
		this.terminateTimers(ret);
		// use the current (last) processed event's creation time, falling back to server time
		XsDateTime currentTime = null;
		try {
			// Unlike the stopwatch code, this creation time is not normalized to UTC when it has
			// no timezone.
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
		} catch (final Exception e) {
			// If there is no current event, or its time cannot be read, the termination time falls
			// back to server time.
			currentTime = new XsDateTime();
		}
		this.setTerminationTime(currentTime);
		// Flags the instance for deletion through the inherited wrapper.
		this.setIsReadyForDeletionWrapperToTrue();
	    // Marks the processing result as terminated, so the caller can tell the instance ended
	    // while handling this event.
	    ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) {    	
			logger.logp(WsLevel.FINER,
						LOGGER_NAME,
        				"terminate",
						 "Exit: MCIID=" + this.getInstanceID() );
		}
	}

	
	/**
	 * Each stopwatch is terminated in its own try block, so a failure on the first does not stop
	 * the second from being banked.
	 */
	public void terminateTimers(final MCInstanceProcessingResult ret) throws OMRuntimeException {
		try {
			// Terminating is stopping, so a stopwatch that was already stopped is left as it is.
			this.terminateSW_Approve_Mortgage_Working_Duration();
		} catch (final Throwable t) {
            // Failures here go onto ret directly and are labelled with the TERMINATE action.
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration",
                "Approve_Mortgage_Working_Duration",
                "terminateSW_Approve_Mortgage_Working_Duration",
                "TERMINATE"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
		}
		try {
			// The KPI stopwatch is terminated whether or not the working-duration termination
			// failed.
			this.terminateSW_Approve_Mortgage_Working_Duration_For_KPI();
		} catch (final Throwable t) {
            final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Approve Mortgage Working Duration for KPI",
                "Approve_Mortgage_Working_Duration_for_KPI",
                "terminateSW_Approve_Mortgage_Working_Duration_For_KPI",
                "TERMINATE"
            );
            MCExceptionHandler.handleStopwatchExecutionThrowable(
                this.getConfig(),
                t,
                executionInformation,
                ret,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME
            );
		}
	}	
	
    public void triggerSituation(final List<SituationReference> situationList, final List<SituationReference> terminateList, final int situationID, final MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Dispatches a queued id to its trigger method. An id that matches none of the three
        // constants falls through the switch, and nothing happens.
        switch (situationID) {

            case T_MORTGAGE_APPROVAL_TRIGGER:
                // Each case checks the stop flag first and returns immediately, so one stopped
                // trigger ends the dispatch for this call.
                if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {    	
						logger.logp(WsLevel.FINER,
									LOGGER_NAME,
        							"triggerSituation::T_MORTGAGE_APPROVAL_TRIGGER",
			                    	"Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
					}
                    return;
                }
                try {
                    // Any Throwable from the trigger, including wrapped send failures, is reported
                    // with the trigger's descriptor. The trigger's return value is discarded.
                    this.triggerT_Mortgage_Approval_Trigger(situationList, terminateList, ret);
                } catch (final Throwable t) {
                    // The descriptor's last argument is null here, as it is for all three
                    // triggers.
                    final TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
                        ret.getMcInstanceExecutionInformation(),
                        "Mortgage Approval Trigger",
                        "Mortgage_Approval_Trigger",
                        "triggerT_Mortgage_Approval_Trigger",
                        null
                    );
                    MCExceptionHandler.handleTriggerExecutionThrowable(
                        this.getConfig(),
                        t,
                        executionInformation,
                        ret,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                    );
                }
                break;

            case T_MORTGAGE_REJECT_TRIGGER:
                // The rejection case guards against an earlier stop the same way.
                if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {    	
						logger.logp(WsLevel.FINER,
									LOGGER_NAME,
        							"triggerSituation::T_MORTGAGE_REJECT_TRIGGER",
			                    	"Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
					}
                    return;
                }
                try {
                    // Runs the rejection trigger; a failure inside it is reported under Mortgage
                    // Reject Trigger.
                    this.triggerT_Mortgage_Reject_Trigger(situationList, terminateList, ret);
                } catch (final Throwable t) {
                    final TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
                        ret.getMcInstanceExecutionInformation(),
                        "Mortgage Reject Trigger",
                        "Mortgage_Reject_Trigger",
                        "triggerT_Mortgage_Reject_Trigger",
                        null
                    );
                    MCExceptionHandler.handleTriggerExecutionThrowable(
                        this.getConfig(),
                        t,
                        executionInformation,
                        ret,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                    );
                }
                break;

            case T_TOTAL_TRIGGER:
                // The total trigger checks the same stop flag even though it has no actions.
                if(ret.isStopFurtherExecution()){
					if (logger.isLoggable(WsLevel.FINER)) {    	
						logger.logp(WsLevel.FINER,
									LOGGER_NAME,
        							"triggerSituation::T_TOTAL_TRIGGER",
			                    	"Cancel: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution." );
					}
                    return;
                }
                try {
                    // Its only visible effects are the log traces; the returned boolean is dropped
                    // here.
                    this.triggerT_Total_Trigger(situationList, terminateList, ret);
                } catch (final Throwable t) {
                    final TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
                        ret.getMcInstanceExecutionInformation(),
                        "Total Trigger",
                        "Total_Trigger",
                        "triggerT_Total_Trigger",
                        null
                    );
                    MCExceptionHandler.handleTriggerExecutionThrowable(
                        this.getConfig(),
                        t,
                        executionInformation,
                        ret,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                    );
                }
                break;
 
        }


    }
    
    // *********************************************************************
    // END TAG METHOD INVOCATION
    // *********************************************************************


    // *********************************************************************
    // START INIT
    // *********************************************************************

    static final int T_MORTGAGE_APPROVAL_TRIGGER = 0;
    /**
     * The ids 0, 1 and 2 are the values the onIE_ handlers pass to addTriggeredElement and that
     * this switch matches. Renumbering any of them would send queued triggers to the wrong branch.
     */
    static final int T_MORTGAGE_REJECT_TRIGGER = 1;
    static final int T_TOTAL_TRIGGER = 2;    

    /**
     * Get the configuration object for the environment where we are running
     * 
     * @return <code>{@link Config}</code>
     */  
    public Config getConfig() {
        // Returns the Config fixed at construction. MCExceptionHandler and both outbound-event
        // builders receive it through this getter.
        return this.CONFIG;
    }

    // *********************************************************************
    // END INIT
    // *********************************************************************
    
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
        "UnderwriteMortgageSubProcess",
        "UnderwriteMortgageSubProcess",
        true,
        "MORTGAGEREFINANCINGMM",
        "DCL_NDRWRTMRTGG_20091030113852"
     );
    
	/**
	 * The metadata object is a single per-instance field that is changed on every call. Each
	 * caller gets the same object with mciID refreshed from the current persistent ID.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
	    return staticMCInstanceMetadata;
	}
	
	public String getInstanceID() {
		// Renders the persistent ID as a decimal string, for example 42 becomes "42". Every trace
		// and the ContextID element use this string.
		return Long.toString(this.getPersistentInstanceID());
	}
	
	public String getFrameworkInstanceID() {
		// Returns the same value as getInstanceID; the map traces call this one.
		return getInstanceID();
	}
	
	@Override
	public String getLoggerPrefix() {
		// The prefix is the leading part of the logger name, without the class suffix or the
		// per-instance number.
		return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852";
	}	
}
