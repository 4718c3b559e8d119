/*
 * Routes monitoring events for one monitoring context definition to the context instances they
 * belong to, creating a new instance when none matches and creation is allowed. filterAndHandle
 * asks the event parser which of seven inbound event definitions an event matches and calls one
 * handleIE method per match; filterAndHandleTimeBasedTriggers sends timer evaluation through
 * handleOM_OnTimeEventEntry. Each handler runs a correlation query supplied by a subclass, then
 * takes a none, one or many branch, delivering with the instance's on… method followed by
 * complete. Failures from queries, creation and delivery go to MCExceptionHandler and are recorded
 * in result objects instead of being rethrown here. Both entry points store the Config in a shared
 * field that the handlers read, so the handlers must only run after one of them.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base that holds the dispatch, correlation-branching and tracing logic for this
 * context's events, while concrete subclasses supply every query…, create… and correlateTransfer…
 * method. One instance keeps the Config of the latest entry call in a field, so its handlers see
 * whichever Config was stored last.
 */
public abstract class BaseEventEntryNew_Account_Opening extends AbstractHierarchyEntry {
	/**
	 * Shared by all instances; each construction reads the current value and then increments it,
	 * so after three instances have been built it holds 4.
	 */
	public static int counter = 1;
	/**
	 * Creation-order number of this instance, taken from counter: the first instance gets 1, the
	 * second 2, and so on.
	 */
	private int entryCount = counter++;
	
	/**
	 * Logger name derived from this class through Utils; most logp calls below pass it as the
	 * source class name.
	 */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryNew_Account_Opening.class);
	/**
	 * java.util.logging logger for entry, exit and branch tracing; the second argument names the
	 * resource bundle used for localized messages. Every use is guarded by isLoggable so message
	 * strings are only built when the level is enabled.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Separate logger that gates cross-component tracing: Svc.Xct begin, annotate, report and end
	 * are only issued when this logger allows FINE and Xct is enabled.
	 */
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryNew_Account_Opening.class);

	
	/** 
	 * The Config object in effect for the event currently being processed; it carries the
	 * capability configuration settings.
	 */
	private Config  config = null;
	
	/*
	 * Returns the process instance IDs that a transfer event correlates to.
	 */
	protected abstract List<Long> correlateTransferEventToInstances(AnnotatedEvent event) throws OMRuntimeException;
	
	/*
	 * Returns the transferred process instance IDs that a transfer event correlates to.
	 */
	protected abstract List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent event) throws OMRuntimeException;

	
	/**
	 * Returns the process instance IDs for a transfer event by delegating to
	 * correlateTransferEventToInstances; because isTransferEventForThisMCDefinition returns false
	 * for any event, this method returns an empty list in every case.
	 */
	@Override
	public List<Long> listWPSProcessInstances(AnnotatedEvent event) throws OMRuntimeException {
		if (isTransferEventForThisMCDefinition(event)) {
			return this.correlateTransferEventToInstances(event);
		} 
		// Arrays.asList with no arguments gives an empty fixed-size list, so callers cannot add
		// elements to the returned value.
		return Arrays.asList();
	}
	
	/**
	 * Same shape as listWPSProcessInstances but for transferred instances, delegating to
	 * correlateTransferEventToTransferredInstances; with the check below returning false it
	 * likewise returns an empty list.
	 */
	@Override
	public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent event) throws OMRuntimeException {
		if (isTransferEventForThisMCDefinition(event)) {
			return this.correlateTransferEventToTransferredInstances(event);
		}
		return Arrays.asList();
	}

	
	/**
	 * Decides whether an event is a transfer event for this definition; it ignores the event and
	 * returns false, so neither correlateTransfer method is reached from this class.
	 */
	private boolean isTransferEventForThisMCDefinition(AnnotatedEvent event) throws OMRuntimeException {
		return false;
	}
	
    /**
     * Returns the Config stored by the most recent filterAndHandle or
     * filterAndHandleTimeBasedTriggers call. It is null until one of those has run, and each
     * handleIE method dereferences it to check isNoMoreCreate, so a handler invoked first would
     * fail with a NullPointerException.
     */
    public Config getConfig() {
        return config;
    }

	/**
	 * Fixed definition ID; it equals the ID passed to every MCDefinitionExecutionInformation built
	 * in this class and the mcId trace annotation.
	 */
	@Override	
	public String getMCDefinitionID() {
		return "New_Account_Opening";
	}
	
	/**
	 * Fixed prefix combining the monitoring model ID with the same version string that
	 * addModelAnnotations reports.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.NewAccountOpeningMonitoringModel.20110507121923";
	}
	
	
	
	/**
	 * Gives each metric and trigger-state field listed here its starting value on a new context
	 * instance: most metrics start as null, several status and descriptive metrics start at
	 * Constants.constant5, and the termination trigger's bookkeeping gets its own starting values.
	 */
	protected void setMetricDefaults(BaseNew_Account_Opening mc) throws OMRuntimeException {
		mc.createM_Starting_Process_Instance_ID(null);
		mc.createM_Bmon_Termination_Metric(null);
		mc.createM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(null);
		mc.createM_Bmon_F_StartTimeForApproval__SATrackingGroup_(null);
		mc.createM_Bmon_F_StopTimeForApproval__SATrackingGroup_(null);
		// These status metrics and the account type and residential state metrics share the
		// Constants.constant5 default instead of null, so anything reading them before an event
		// sets them sees that constant rather than null.
		mc.createM_Bmon_F_PathStatus__SATrackingGroup_(Constants.constant5);
		mc.createM_Bmon_F_Status__SATrackingGroup_(Constants.constant5);
		mc.createM_Bmon_F_Status__OpenNewAccountTrackingGroup_(Constants.constant5);
		mc.createM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(null);
		mc.createM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(null);
		mc.createM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(Constants.constant5);
		mc.createM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(Constants.constant5);
		mc.createM_Bmon_Ti_Aux_ProcessingTime_End_Point(null);
		mc.createM_Bmon_Ti_Aux_ProcessingTime_Start_Point(null);
		mc.createM_Bmon_Ti_ProcessingTime(null);
		mc.createM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(null);
		mc.createM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(null);
		mc.createM_Bmon_Ti_TurnedAroundTime(null);
		mc.createM_Snapshot_ID(null);
		// Trigger bookkeeping: the last evaluation result starts as XsBoolean false and the next
		// evaluation time as a newly constructed XsDateTime.
		mc.createLastEvaluationT_Bmon_Termination_Trigger(new XsBoolean(false));
		mc.createNextEvalTime_1T_Bmon_Termination_Trigger(new XsDateTime());
		
	}
	
	/**
	 * Appends the model ID, model version and context-definition ID to a trace annotation and
	 * returns the same object, so callers can add it to the WBM annotation before Svc.Xct.begin.
	 */
	protected Annotation addModelAnnotations(Annotation a) {
		a.add(
			new Annotation("mmId").add("NewAccountOpeningMonitoringModel"),
			new Annotation("mmVersion").add("20110507121923"),
			new Annotation("mcId").add("New_Account_Opening"));
		return a;
	}
	
	/**
	 * Entry point for an inbound event: stores config, builds the definition-level result, then
	 * for each inbound definition the parser reports as matching it adds a per-definition result
	 * and calls the matching handleIE method. A Throwable from one handler is recorded in that
	 * definition's result by MCExceptionHandler, so later matches in the loop are still processed
	 * and ret is returned.
	 */
	@Override
	public MCDefinitionProcessingResult filterAndHandle(
		final AnnotatedEvent event,
		final Config 		config,
		final StatsInstance stats
	 ) throws EventParsingException {
		// Must come first: every handler reads this field through getConfig to check
		// isNoMoreCreate and passes it to MCExceptionHandler.
		this.config = config;
		String METHOD = "filterAndHandle";
		String eventKey = null;
		// The event ID only labels the result; if the parser cannot supply it, the exception is
		// dropped and eventKey stays null.
		try { eventKey = event.getEventParser().getSpecifiedEventId(); } catch (EventParsingException ex) {}
		// Definition-level result carrying display name, ID, the event's persistence ID and the
		// event key. Each handler call below attaches its outcome beneath this object, which is
		// what the method returns.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation(
				"New Account Opening",
				"New_Account_Opening",
				event.getModeratorEventMetadata().getEventPersistenceId(),
				eventKey));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: event="+event);
		}
		final Annotation a;
		// Tracing is opened only when both the xct logger and Xct are enabled; the finally block
		// re-checks the same condition so begin and end stay paired as long as those settings do
		// not change while the event is handled.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("filter")
			);
			addModelAnnotations(a);
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			// Marks filtering as not completed before any dispatch; this method does not set the
			// status again afterwards.
			ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
			// IDs of this context's inbound event definitions that the event matches; each ID from
			// 1 to 7 maps to one handleIE method below.
			List<Integer> matchingInbound = event.getEventParser().getMatchingInboundEventDefinitions("NEW_ACCOUNT_OPENING");
			// Definitions are handled in the order the parser lists them. Example: for [2, 5], ret
			// gets two definition results, the approval start first and the processed event
			// second. IDs outside 1 to 7 match no case and, with no default branch, are skipped
			// without a result.
			for (Integer ieid : matchingInbound) {
				switch (ieid) {
					// Each case builds the definition's execution info and result and attaches the
					// result to ret before calling the handler, so the result is present even when
					// the handler throws.
					case 1: {
						IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
							"Open New Account Start Event Event",
							"Open_New_Account_Start_Event_Event");
						IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
						ret.addIEDefinitionResult(ieres);
						try {
							handleIE_Open_New_Account_Start_Event_Event(event, ieres, stats);
						} catch(Throwable t) {
							MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
						}
						break;
					}
					// Approval-process start event, handled with the same steps as case 1.
					case 2: {
						IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
							"Submit And Accept Arrangement Start Approval Process Event",
							"Submit_And_Accept_Arrangement_Start_Approval_Process_Event");
						IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
						ret.addIEDefinitionResult(ieres);
						try {
							handleIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(event, ieres, stats);
						} catch(Throwable t) {
							MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
						}
						break;
					}
					// Approval-process end event, same steps with its own names and handler.
					case 3: {
						IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
							"Submit And Accept Arrangement End Approval Process Event",
							"Submit_And_Accept_Arrangement_End_Approval_Process_Event");
						IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
						ret.addIEDefinitionResult(ieres);
						try {
							handleIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(event, ieres, stats);
						} catch(Throwable t) {
							MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
						}
						break;
					}
					// STP event, same steps with its own names and handler.
					case 4: {
						IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
							"Submit And Accept Arrangement STP Event",
							"Submit_And_Accept_Arrangement_STP_Event");
						IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
						ret.addIEDefinitionResult(ieres);
						try {
							handleIE_Submit_And_Accept_Arrangement_STP_Event(event, ieres, stats);
						} catch(Throwable t) {
							MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
						}
						break;
					}
					// Processed event for the open-new-account process, same steps.
					case 5: {
						IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
							"Open New Account New Account Opening Porcessed Event",
							"Open_New_Account_New_Account_Opening_Porcessed_Event");
						IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
						ret.addIEDefinitionResult(ieres);
						try {
							handleIE_Open_New_Account_New_Account_Opening_Porcessed_Event(event, ieres, stats);
						} catch(Throwable t) {
							MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
						}
						break;
					}
					// Arrangement-activated event, same steps.
					case 6: {
						IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
							"Open New Account Arrangement Activated Event",
							"Open_New_Account_Arrangement_Activated_Event");
						IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
						ret.addIEDefinitionResult(ieres);
						try {
							handleIE_Open_New_Account_Arrangement_Activated_Event(event, ieres, stats);
						} catch(Throwable t) {
							MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
						}
						break;
					}
					// Event start for the open-new-account process, same steps; case 7 is the last
					// ID this switch handles.
					case 7: {
						IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
							"Open New Account Event Start Event",
							"Open_New_Account_Event_Start_Event");
						IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
						ret.addIEDefinitionResult(ieres);
						try {
							handleIE_Open_New_Account_Event_Start_Event(event, ieres, stats);
						} catch(Throwable t) {
							MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
						}
						break;
					}
				}
			}
			// Returned even when handlers failed; the per-definition results inside ret carry what
			// happened to each match.
			return ret;
		} finally {
			// Closes the WBM trace scope opened above, whether the loop finished or an exception
			// escaped the try.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Entry point for time-based triggers: stores config, creates one pseudo-definition result and
	 * delegates to handleOM_OnTimeEventEntry with the exclusion list and operational range. Unlike
	 * filterAndHandle it declares no checked exception and opens no trace scope itself; the
	 * handler opens its own.
	 */
	@Override
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
		final AnnotatedEvent event,
		final List<String> hiidsToExclude,
		final OperationalRange operationalRange,
		final Config 		config,
		final StatsInstance stats
	 ) {
		 // Stored before delegation because handleOM_OnTimeEventEntry passes this field to
		 // MCExceptionHandler.
		 this.config = config;
		 String METHOD = "filterAndHandleTimeBasedTriggers";
		 String eventKey = null;
		 // As in filterAndHandle, a parser failure only leaves the event key null.
		 try { eventKey = event.getEventParser().getSpecifiedEventId(); } catch (EventParsingException ex) {}
		 MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation(
				"New Account Opening",
				"New_Account_Opening",
				event.getModeratorEventMetadata().getEventPersistenceId(),
				eventKey));
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		 }
		 { // start scope for time based triggers
			 // Timer work is reported under the fixed Time_Based_Triggers definition rather than
			 // per inbound event, so all timer outcomes of this call land in a single definition
			 // result.
			 IEDefinitionExecutionInformation einfo = new IEDefinitionExecutionInformation(
				 ret.getMcDefinitionExecutionInformation(),"Time Based Triggers", "Time_Based_Triggers");
			 IEDefinitionProcessingResult ieres = new IEDefinitionProcessingResult(einfo);
			 ret.addIEDefinitionResult(ieres);
			 try {
					// A Throwable from the handler, including OMRuntimeException, is recorded on
					// ieres instead of propagating, so it does not stop this method from returning
					// ret.
					handleOM_OnTimeEventEntry(event,hiidsToExclude,operationalRange,ieres,stats);
				} catch(Throwable t) {
					MCExceptionHandler.handleFilterExecutionThrowable(config, t, einfo, ieres, event, logger, LOGGER_NAME);
				}
			} // end scope for time based triggers
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit ");
		 }
		 // Returns the definition-level result holding the single time-based-trigger entry.
		 return ret;
	 }	

	/**
	 * Delivers a timer evaluation to the context instances the subclass query returns for the
	 * given exclusion list and operational range. Unlike the inbound-event handlers, several
	 * matches are all processed, a failed query falls through to the no-match path, and no
	 * instance is created here.
	 */
	protected void handleOM_OnTimeEventEntry(final AnnotatedEvent event, final List<String> hiidsToExclude, final OperationalRange operationalRange, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleOM_OnTimeEventEntry";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		// The creation time is only used for the trace annotation; it stays null if it cannot be parsed.
		String eventTimeMillis=null;
		try {					
			// If parsing fails, eventTimeMillis stays null and the Time annotation carries null.
			eventTimeMillis = event.getEventParser().getCreationTime();
		} catch (EventParsingException epe){
		}	
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("Time").add(eventTimeMillis));
			// String.valueOf renders a null list or range as the text null, so a missing input
			// does not throw while the annotation is built.
			a.add(new Annotation("Excluded hierarchy instance ids").add(String.valueOf(hiidsToExclude)));
			a.add(new Annotation("OperationalRange").add(String.valueOf(operationalRange)));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlator
				long start = System.nanoTime();
				// Subclass query for the instances whose timers need evaluation; hiidsToExclude
				// and operationalRange are passed through unchanged.
				found = queryOM_OnTimeEventEntry(event,hiidsToExclude,operationalRange);
				long time = System.nanoTime();
				// Query time in nanoseconds goes to duration stat 7; for example a query starting
				// at 1,000 and ending at 4,500 adds 3,500. No count stat is incremented here,
				// unlike the inbound handlers.
				PmiHelper.getDurationStat(stats, 7).add(time-start);
			} catch(Throwable t) {
				// A query failure is recorded with a correlation info carrying only the query
				// name; found stays null, so control falls through to the no-match log instead of
				// returning at once.
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryOM_OnTimeEventEntry", null, null, null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
			} // end for correlator
			// Every instance found is delivered in the collection's iteration order; having more
			// than one match is not treated as an error here.
			if (found != null && found.size() != 0) { // found one
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,getClass().getName(),METHOD,"Event OM_OnTimeEvent found " + found.size() + " Correlation Match");
				}
				for (BaseNew_Account_Opening mc : found) {
					// Each instance gets its own execution info and result, attached to ret before
					// delivery so a failure is recorded against the right instance.
					MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try {
						// Delivery is onOM_OnTimeEventEntry followed by complete; if
						// onOM_OnTimeEventEntry throws, complete is skipped for that instance.
						mc.onOM_OnTimeEventEntry(event, mcires);
						mc.complete(event);
					}
					catch(Throwable t) {
						// The inbound-event info reuses the definition name and ID from ret, which
						// filterAndHandleTimeBasedTriggers sets to the Time Based Triggers
						// pseudo-definition.
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
								ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
								"onOM_OnTimeEventEntry"
								);
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					// The rollback flag is only checked after a failure: once the exception
					// handling has set it, the remaining instances are skipped. Example: with
					// three instances, if the second fails and forces rollback, the third is never
					// delivered.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - many found - rollback forced");
						}
						break;
					}
					} // end inner catch
				} // end for hydrations
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD," one or more found - delivered");
				}
				// Returns early so the no-match log below is only reached when found is null or
				// empty.
				return;
			} // end found one
			 // begin none branch 
			if (logger.isLoggable(WsLevel.FINEST)) {
				// Reached when the query returned nothing or failed; nothing is delivered and
				// nothing is added to ret beyond any recorded query failure.
				logger.logp(WsLevel.FINEST,this.getClass().getName(),METHOD,"Event OM_OnTimeEvent ignored in No Correlation Match");
			}
		} finally {
			// Ends the trace scope opened at entry on every exit path, including the early return
			// after delivery.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Supplied by the subclass: the context instances whose time-based triggers should run for
	 * this event, excluding the given hierarchy instance IDs and limited by the operational range.
	 * A null or empty result means no delivery.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryOM_OnTimeEventEntry(
				final AnnotatedEvent event,
				final List<String> hiidsToExclude, 
				final OperationalRange operationalRange) throws OMRuntimeException;

	/**
	 * Handles an open-new-account start event: runs the subclass correlation query, then takes one
	 * of three branches. No match creates an instance unless the capability config forbids
	 * creation, exactly one match delivers the event to it, and several matches are reported as a
	 * MultipleCorrelationMatchesException with no delivery. Failures are recorded through
	 * MCExceptionHandler, so filterAndHandle continues with its next matching definition.
	 */
	protected void handleIE_Open_New_Account_Start_Event_Event(final AnnotatedEvent event, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleIE_Open_New_Account_Start_Event_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		// Stays null when tracing is off; it only carries the annotations used to open the trace
		// scope.
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			// The inbound event ID is added so trace output shows which handler ran.
			a.add(new Annotation("inboundEventId").add("Open_New_Account_Start_Event_Event"));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlation query
				long start = System.nanoTime();
				// Subclass query for existing instances this event correlates to; the correlation
				// text recorded on failure relates Starting_Process_Instance_ID to the event's
				// WBMStartProcessID.
				found = queryIE_Open_New_Account_Start_Event_Event(event);
				long time = System.nanoTime();
				// Every inbound handler records query duration in stat 9 and increments count stat
				// 8, so these stats aggregate across all seven definitions. Both are skipped when
				// the query throws, because the throw leaves the block before they run.
				PmiHelper.getDurationStat(stats, 9).add(time-start);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				// With found unknown, neither creating nor delivering is correct, so the failure
				// is recorded as a correlation failure and the handler returns at once.
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Start_Event_Event", 
					null,"Starting_Process_Instance_ID = Open_New_Account_Start_Event_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				return;
			} // end for correlation query
			// Null and empty query results are treated alike. Creation is attempted only when the
			// capability config's no-more-create flag is off; otherwise the event is dropped for
			// this definition with only a trace log, and nothing is added to ret.
			if (found == null || found.size() == 0) {
				  // begin none found 
				// if we're configured to only update, then we don't attempt to create
				if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
					// Marks the trace with the create branch before any creation work starts.
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseNew_Account_Opening mc = null;
					try {
						long begin = System.nanoTime();
						// When the subclass returns null, no instance is created; delivery is
						// skipped and control ends at the none-found exit.
						mc = createIE_Open_New_Account_Start_Event_Event(event); // may be null
						// stats
						long time = System.nanoTime();
						long elapsed = time - begin;
						// Creation timings go to duration stat 11 and count stat 10, apart from
						// the query stats; both are skipped if creation throws.
						PmiHelper.getDurationStat(stats, 11).add(elapsed);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						// Creation failures are reported as correlation failures under the query's
						// name and correlation text, not under a separate create label.
						CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Start_Event_Event",
							null,"Starting_Process_Instance_ID = Open_New_Account_Start_Event_Event/WBMStartProcessID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
					}
					// Checked right after creation because the exception handling above may have
					// flagged the result for rollback; returning here keeps a failed creation from
					// being followed by delivery or the none-found log.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: flagged as force rollback");
						}
						return;
					}
					if (mc != null) {
						// The new instance is given this event as its current event before its
						// execution info is built and its handler runs.
						mc.setCurrentEvent(event);
						MCInstanceExecutionInformation mciinfo = 
							new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								mc.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
						// The instance result is attached before delivery, so a failure in the on…
						// method or complete is recorded against it.
						ret.addMCInstanceResult(mcires);
						try {
							// Order matters: the instance's handler for this event runs first,
							// then complete(event); if the handler throws, complete is not called
							// and the persistent ID is not copied.
							mc.onIE_Open_New_Account_Start_Event_Event(event, mcires);
							mc.complete(event);
							// The persistent ID is copied into the execution info only after
							// complete has run, and only in this create path.
							mciinfo.setMciID(mc.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found - create-delivered");
							}
						}
						catch(Throwable t) {
							IEExecutionInformation inboundEventExection = new IEExecutionInformation(
									mciinfo,
									"Open New Account Start Event Event",
									"Open_New_Account_Start_Event_Event",
									"onIE_Open_New_Account_Start_Event_Event");
							// Delivery failures are recorded on the instance result, together with
							// the event's display name, ID and the handler method name.
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
						}
					} // end create not null
				} // end if capability allows create
				// end none found branch 
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found");
				}
				// Returns whether or not an instance was created, so the code below only ever sees
				// a non-empty result.
				return;
			}
			// Only non-empty results reach this point, so any size other than 1 means two or more
			// instances correlate and delivery is refused for all of them.
			if (found.size() != 1) { // begin multiple found branch 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				// Collects each matched instance's persistent ID as text for the exception; for
				// example instances 101 and 205 give the list 101, 205 in iteration order.
				List<String> exConsumerStrings = new ArrayList<String>(found.size());
				for (BaseNew_Account_Opening mc : found) {
					exConsumerStrings.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Start_Event_Event",
					null,"Starting_Process_Instance_ID = Open_New_Account_Start_Event_Event/WBMStartProcessID", null, null);
				// The exception is created and handed straight to MCExceptionHandler, not thrown,
				// and the event reaches none of the matches.
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(exConsumerStrings), cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
				}
				return;
			} // end multiple found branch 
			// Exactly one match remains; the trace is marked with the deliver branch.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
			// The single element is taken from the collection's iterator, and its static metadata
			// seeds the instance execution info.
			BaseNew_Account_Opening mc = found.iterator().next();
			MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try { //Unit of work
						// Same handler-then-complete order as the create path, without copying the
						// persistent ID afterwards.
						mc.onIE_Open_New_Account_Start_Event_Event(event, mcires);
						mc.complete(event);
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,
								"Exit - one found - delivered");
					} 
					}
					catch(Throwable t) {
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								"Open New Account Start Event Event",
								"Open_New_Account_Start_Event_Event",
								"onIE_Open_New_Account_Start_Event_Event");
						// The failure is recorded on this instance's result; the method then
						// leaves through the finally block and returns normally.
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					}
		} finally {
			// Ends the trace scope on every exit, including the early returns in the
			// query-failure, none-found, rollback and multiple-match branches.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Supplied by the subclass: the existing context instances this event correlates to. It may
	 * throw any Exception; the handler catches Throwable around the call.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event) throws Exception;
	/**
	 * Supplied by the subclass: a new context instance for this event, or null when none should be
	 * created. Called only after the query found nothing and creation is permitted.
	 */
	protected abstract BaseNew_Account_Opening createIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * Sets the event as the instance's current event, then calls fireMapMap_0 on it with a fresh,
	 * empty situation reference list, so references do not carry over from earlier calls.
	 */
	protected void triggerKeysIE_Open_New_Account_Start_Event_Event(BaseNew_Account_Opening mc, AnnotatedEvent event) throws OMRuntimeException {
		String METHOD="triggerKeysIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		List<SituationReference> situationReferences = new ArrayList<SituationReference>();
 		// Runs before the fire call so that call sees this event as the instance's current one.
 		mc.setCurrentEvent(event);	
		mc.fireMapMap_0(situationReferences);
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
			
    }
	
	/**
	 * Handles the approval-process start event with the same three branches and order as the
	 * open-new-account start handler, using its own query, create and on… methods and correlation
	 * text.
	 */
	protected void handleIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(final AnnotatedEvent event, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_Start_Approval_Process_Event"));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlation query
				long start = System.nanoTime();
				// Correlation query for this event; timings share stats 9 and 8 with the other
				// inbound handlers.
				found = queryIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(event);
				long time = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(time-start);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event", 
					null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_Start_Approval_Process_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Leaves without creating or delivering, since a failed query gives no basis for
				// choosing a branch.
				return;
			} // end for correlation query
			// No match: a new instance is considered only when the capability config allows
			// creation; otherwise the event is dropped here for this definition.
			if (found == null || found.size() == 0) {
				  // begin none found 
				// if we're configured to only update, then we don't attempt to create
				if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseNew_Account_Opening mc = null;
					try {
						long begin = System.nanoTime();
						// Creation timings below feed the shared creation stats 11 and 10; a null
						// result skips delivery.
						mc = createIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(event); // may be null
						// stats
						long time = System.nanoTime();
						long elapsed = time - begin;
						PmiHelper.getDurationStat(stats, 11).add(elapsed);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event",
							null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_Start_Approval_Process_Event/WBMStartProcessID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
					}
					// The exception handling after a failed creation may have set the rollback
					// flag; returning here stops the none-found path at once.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: flagged as force rollback");
						}
						return;
					}
					if (mc != null) {
						// Gives the new instance the event before it handles it, as in every
						// create path of this class.
						mc.setCurrentEvent(event);
						MCInstanceExecutionInformation mciinfo = 
							new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								mc.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
						ret.addMCInstanceResult(mcires);
						try {
							// The instance handler runs before complete; a throw from it skips
							// both complete and the persistent-ID copy.
							mc.onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(event, mcires);
							mc.complete(event);
							// The ID is read from the instance only after complete has finished.
							mciinfo.setMciID(mc.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found - create-delivered");
							}
						}
						catch(Throwable t) {
							IEExecutionInformation inboundEventExection = new IEExecutionInformation(
									mciinfo,
									"Submit And Accept Arrangement Start Approval Process Event",
									"Submit_And_Accept_Arrangement_Start_Approval_Process_Event",
									"onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event");
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
						}
					} // end create not null
				} // end if capability allows create
				// end none found branch 
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found");
				}
				return;
			}
			// Two or more correlated instances: their persistent IDs are gathered and reported as
			// a multiple-match failure, and no instance receives the event.
			if (found.size() != 1) { // begin multiple found branch 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				// Sized to the number of matches; each ID is turned into text with Long.toString.
				List<String> exConsumerStrings = new ArrayList<String>(found.size());
				for (BaseNew_Account_Opening mc : found) {
					exConsumerStrings.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event",
					null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_Start_Approval_Process_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(exConsumerStrings), cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
				}
				return;
			} // end multiple found branch 
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
			// The only match; its static metadata builds the instance execution info.
			BaseNew_Account_Opening mc = found.iterator().next();
			MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try { //Unit of work
						// Delivery to the existing instance: handler, then complete, with any
						// Throwable recorded on its instance result.
						mc.onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(event, mcires);
						mc.complete(event);
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,
								"Exit - one found - delivered");
					} 
					}
					catch(Throwable t) {
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								"Submit And Accept Arrangement Start Approval Process Event",
								"Submit_And_Accept_Arrangement_Start_Approval_Process_Event",
								"onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					}
		} finally {
			// Closes the trace scope opened at the start of this handler, on every return path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Subclass correlation query for the approval-process start event; may throw any Exception,
	 * which the handler records.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event) throws Exception;
	/**
	 * Subclass factory for a new instance on this event, or null to create none; only reached when
	 * nothing correlates and creation is allowed.
	 */
	protected abstract BaseNew_Account_Opening createIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * Same steps as the other trigger-key methods, here calling fireMapMap_6 after setting the
	 * current event.
	 */
	protected void triggerKeysIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(BaseNew_Account_Opening mc, AnnotatedEvent event) throws OMRuntimeException {
		String METHOD="triggerKeysIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		// A new list per call keeps situation references from one event out of the next.
		List<SituationReference> situationReferences = new ArrayList<SituationReference>();
 		mc.setCurrentEvent(event);	
		mc.fireMapMap_6(situationReferences);
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
			
    }
	
	/**
	 * Handles the approval-process end event with the same three branches as the other inbound
	 * handlers: create when nothing matches and creation is allowed, deliver on one match, report
	 * an error on several.
	 */
	protected void handleIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(final AnnotatedEvent event, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_End_Approval_Process_Event"));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlation query
				long start = System.nanoTime();
				// Correlation query for this event; its duration and count go to the shared stats
				// 9 and 8.
				found = queryIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(event);
				long time = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(time-start);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event", 
					null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_End_Approval_Process_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Returns after recording the query failure, leaving ret with no instance result
				// for this event.
				return;
			} // end for correlation query
			// Null or empty result leads to the optional creation path; with no-more-create set,
			// the handler only logs and returns.
			if (found == null || found.size() == 0) {
				  // begin none found 
				// if we're configured to only update, then we don't attempt to create
				if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseNew_Account_Opening mc = null;
					try {
						long begin = System.nanoTime();
						// A null instance from the subclass means no delivery and a plain
						// none-found exit.
						mc = createIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(event); // may be null
						// stats
						long time = System.nanoTime();
						long elapsed = time - begin;
						PmiHelper.getDurationStat(stats, 11).add(elapsed);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event",
							null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_End_Approval_Process_Event/WBMStartProcessID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
					}
					// Stops here when the exception handling has flagged the result for rollback,
					// so no instance result is added.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: flagged as force rollback");
						}
						return;
					}
					// Delivery happens only when creation produced an instance.
					if (mc != null) {
						mc.setCurrentEvent(event);
						MCInstanceExecutionInformation mciinfo = 
							new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								mc.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
						ret.addMCInstanceResult(mcires);
						try {
							// Handler first, then complete; the persistent ID is copied only if
							// both succeed.
							mc.onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(event, mcires);
							mc.complete(event);
							mciinfo.setMciID(mc.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found - create-delivered");
							}
						}
						catch(Throwable t) {
							IEExecutionInformation inboundEventExection = new IEExecutionInformation(
									mciinfo,
									"Submit And Accept Arrangement End Approval Process Event",
									"Submit_And_Accept_Arrangement_End_Approval_Process_Event",
									"onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event");
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
						}
					} // end create not null
				} // end if capability allows create
				// end none found branch 
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found");
				}
				return;
			}
			// More than one correlated instance is an error case: no delivery, and a
			// MultipleCorrelationMatchesException listing their IDs is passed to the exception
			// handler.
			if (found.size() != 1) { // begin multiple found branch 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				// Example: two matches with IDs 7 and 9 yield the list 7, 9 for the exception.
				List<String> exConsumerStrings = new ArrayList<String>(found.size());
				for (BaseNew_Account_Opening mc : found) {
					exConsumerStrings.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event",
					null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_End_Approval_Process_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(exConsumerStrings), cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
				}
				return;
			} // end multiple found branch 
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
			// Single correlated instance taken from the collection's iterator.
			BaseNew_Account_Opening mc = found.iterator().next();
			MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try { //Unit of work
						// Delivers to the existing instance; any Throwable from the handler or
						// complete is recorded on its result.
						mc.onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(event, mcires);
						mc.complete(event);
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,
								"Exit - one found - delivered");
					} 
					}
					catch(Throwable t) {
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								"Submit And Accept Arrangement End Approval Process Event",
								"Submit_And_Accept_Arrangement_End_Approval_Process_Event",
								"onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					}
		} finally {
			// Ends the trace scope on every return path of this handler.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Subclass correlation query for the approval-process end event.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event) throws Exception;
	/**
	 * Subclass factory for a new instance on the approval-process end event, or null to create
	 * none.
	 */
	protected abstract BaseNew_Account_Opening createIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * Sets the current event, then calls fireMapMap_12 with a fresh situation reference list.
	 */
	protected void triggerKeysIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(BaseNew_Account_Opening mc, AnnotatedEvent event) throws OMRuntimeException {
		String METHOD="triggerKeysIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		List<SituationReference> situationReferences = new ArrayList<SituationReference>();
 		mc.setCurrentEvent(event);	
		// Called only after setCurrentEvent, so it sees this event as current.
		mc.fireMapMap_12(situationReferences);
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
			
    }
	
	/**
	 * Handles the STP event with the shared pattern: correlate, then create, deliver or report
	 * multiple matches, recording failures instead of rethrowing.
	 */
	protected void handleIE_Submit_And_Accept_Arrangement_STP_Event(final AnnotatedEvent event, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleIE_Submit_And_Accept_Arrangement_STP_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_STP_Event"));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlation query
				long start = System.nanoTime();
				// Correlation query for the STP event; a successful call adds its time to stat 9
				// and one to count stat 8.
				found = queryIE_Submit_And_Accept_Arrangement_STP_Event(event);
				long time = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(time-start);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_STP_Event", 
					null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_STP_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// A failed query ends the handler here after the failure is recorded.
				return;
			} // end for correlation query
			// Nothing correlates: creation is tried only if the capability config's no-more-create
			// flag is off.
			if (found == null || found.size() == 0) {
				  // begin none found 
				// if we're configured to only update, then we don't attempt to create
				if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseNew_Account_Opening mc = null;
					try {
						long begin = System.nanoTime();
						// Subclass creation; timings go to stats 11 and 10 only when it returns
						// without throwing.
						mc = createIE_Submit_And_Accept_Arrangement_STP_Event(event); // may be null
						// stats
						long time = System.nanoTime();
						long elapsed = time - begin;
						PmiHelper.getDurationStat(stats, 11).add(elapsed);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_STP_Event",
							null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_STP_Event/WBMStartProcessID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
					}
					// Rollback flagged by the creation failure handling ends the handler before
					// delivery.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: flagged as force rollback");
						}
						return;
					}
					// A null instance skips delivery; only a created instance gets a result entry
					// in ret.
					if (mc != null) {
						mc.setCurrentEvent(event);
						MCInstanceExecutionInformation mciinfo = 
							new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								mc.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
						ret.addMCInstanceResult(mcires);
						try {
							// The handler must run before complete; if it throws, complete and the
							// ID copy are skipped.
							mc.onIE_Submit_And_Accept_Arrangement_STP_Event(event, mcires);
							mc.complete(event);
							// Copies the new instance's persistent ID after complete has run.
							mciinfo.setMciID(mc.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found - create-delivered");
							}
						}
						catch(Throwable t) {
							IEExecutionInformation inboundEventExection = new IEExecutionInformation(
									mciinfo,
									"Submit And Accept Arrangement STP Event",
									"Submit_And_Accept_Arrangement_STP_Event",
									"onIE_Submit_And_Accept_Arrangement_STP_Event");
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
						}
					} // end create not null
				} // end if capability allows create
				// end none found branch 
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found");
				}
				return;
			}
			// Several matches: delivery is refused and their IDs are reported through
			// MultipleCorrelationMatchesException.
			if (found.size() != 1) { // begin multiple found branch 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				// One text entry per matched instance, in iteration order.
				List<String> exConsumerStrings = new ArrayList<String>(found.size());
				for (BaseNew_Account_Opening mc : found) {
					exConsumerStrings.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Submit_And_Accept_Arrangement_STP_Event",
					null,"Starting_Process_Instance_ID = Submit_And_Accept_Arrangement_STP_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(exConsumerStrings), cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
				}
				return;
			} // end multiple found branch 
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
			// Exactly one match; its metadata seeds the execution info.
			BaseNew_Account_Opening mc = found.iterator().next();
			MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try { //Unit of work
						// Delivery to the existing instance, with failures recorded on its own
						// result.
						mc.onIE_Submit_And_Accept_Arrangement_STP_Event(event, mcires);
						mc.complete(event);
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,
								"Exit - one found - delivered");
					} 
					}
					catch(Throwable t) {
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								"Submit And Accept Arrangement STP Event",
								"Submit_And_Accept_Arrangement_STP_Event",
								"onIE_Submit_And_Accept_Arrangement_STP_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					}
		} finally {
			// Closes the trace scope opened at entry.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Subclass correlation query for the STP event.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event) throws Exception;
	/**
	 * Subclass factory for a new instance on the STP event, or null.
	 */
	protected abstract BaseNew_Account_Opening createIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * Sets the current event and calls fireMapMap_20 with a fresh situation reference list.
	 */
	protected void triggerKeysIE_Submit_And_Accept_Arrangement_STP_Event(BaseNew_Account_Opening mc, AnnotatedEvent event) throws OMRuntimeException {
		String METHOD="triggerKeysIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		List<SituationReference> situationReferences = new ArrayList<SituationReference>();
 		mc.setCurrentEvent(event);	
		// Follows setCurrentEvent so the call works with this event.
		mc.fireMapMap_20(situationReferences);
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
			
    }
	
	/**
	 * Handles the processed event for the open-new-account process using the same correlate,
	 * create, deliver or multiple-match steps as the other inbound handlers.
	 */
	protected void handleIE_Open_New_Account_New_Account_Opening_Porcessed_Event(final AnnotatedEvent event, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleIE_Open_New_Account_New_Account_Opening_Porcessed_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Open_New_Account_New_Account_Opening_Porcessed_Event"));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlation query
				long start = System.nanoTime();
				// Correlation query for this event; successful calls update stats 9 and 8.
				found = queryIE_Open_New_Account_New_Account_Opening_Porcessed_Event(event);
				long time = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(time-start);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_New_Account_Opening_Porcessed_Event", 
					null,"Starting_Process_Instance_ID = Open_New_Account_New_Account_Opening_Porcessed_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Ends the handler after a query failure, since no branch can be chosen safely.
				return;
			} // end for correlation query
			// Empty or null result: with creation allowed, the subclass may create an instance;
			// otherwise only a trace log is written.
			if (found == null || found.size() == 0) {
				  // begin none found 
				// if we're configured to only update, then we don't attempt to create
				if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseNew_Account_Opening mc = null;
					try {
						long begin = System.nanoTime();
						// Subclass creation; null means no instance and no delivery.
						mc = createIE_Open_New_Account_New_Account_Opening_Porcessed_Event(event); // may be null
						// stats
						long time = System.nanoTime();
						long elapsed = time - begin;
						PmiHelper.getDurationStat(stats, 11).add(elapsed);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_New_Account_Opening_Porcessed_Event",
							null,"Starting_Process_Instance_ID = Open_New_Account_New_Account_Opening_Porcessed_Event/WBMStartProcessID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
					}
					// A rollback flag set while handling a creation failure ends the handler here.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: flagged as force rollback");
						}
						return;
					}
					// Only a created instance proceeds to delivery.
					if (mc != null) {
						mc.setCurrentEvent(event);
						MCInstanceExecutionInformation mciinfo = 
							new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								mc.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
						ret.addMCInstanceResult(mcires);
						try {
							// Handler, then complete; a throw skips complete and the ID copy.
							mc.onIE_Open_New_Account_New_Account_Opening_Porcessed_Event(event, mcires);
							mc.complete(event);
							mciinfo.setMciID(mc.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found - create-delivered");
							}
						}
						catch(Throwable t) {
							IEExecutionInformation inboundEventExection = new IEExecutionInformation(
									mciinfo,
									"Open New Account New Account Opening Porcessed Event",
									"Open_New_Account_New_Account_Opening_Porcessed_Event",
									"onIE_Open_New_Account_New_Account_Opening_Porcessed_Event");
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
						}
					} // end create not null
				} // end if capability allows create
				// end none found branch 
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found");
				}
				return;
			}
			// Two or more matches are reported as an error and none receives the event.
			if (found.size() != 1) { // begin multiple found branch 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				// Holds the persistent IDs of all matches as text, e.g. 3 and 4 for two matched
				// instances.
				List<String> exConsumerStrings = new ArrayList<String>(found.size());
				for (BaseNew_Account_Opening mc : found) {
					exConsumerStrings.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_New_Account_Opening_Porcessed_Event",
					null,"Starting_Process_Instance_ID = Open_New_Account_New_Account_Opening_Porcessed_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(exConsumerStrings), cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
				}
				return;
			} // end multiple found branch 
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
			// The single match receives the event.
			BaseNew_Account_Opening mc = found.iterator().next();
			MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try { //Unit of work
						// Handler then complete on the existing instance.
						mc.onIE_Open_New_Account_New_Account_Opening_Porcessed_Event(event, mcires);
						mc.complete(event);
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,
								"Exit - one found - delivered");
					} 
					}
					catch(Throwable t) {
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								"Open New Account New Account Opening Porcessed Event",
								"Open_New_Account_New_Account_Opening_Porcessed_Event",
								"onIE_Open_New_Account_New_Account_Opening_Porcessed_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					}
		} finally {
			// Closes this handler's trace scope on every exit.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Subclass correlation query for the processed event.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event) throws Exception;
	/**
	 * Subclass factory for a new instance on the processed event, or null.
	 */
	protected abstract BaseNew_Account_Opening createIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * Sets the current event and calls fireMapMap_24 with a fresh situation reference list.
	 */
	protected void triggerKeysIE_Open_New_Account_New_Account_Opening_Porcessed_Event(BaseNew_Account_Opening mc, AnnotatedEvent event) throws OMRuntimeException {
		String METHOD="triggerKeysIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		List<SituationReference> situationReferences = new ArrayList<SituationReference>();
 		mc.setCurrentEvent(event);	
		// Runs after setCurrentEvent so the current event is this one.
		mc.fireMapMap_24(situationReferences);
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
			
    }
	
	/**
	 * Handles the arrangement-activated event with the shared pattern of correlation, optional
	 * creation, single delivery or multiple-match error.
	 */
	protected void handleIE_Open_New_Account_Arrangement_Activated_Event(final AnnotatedEvent event, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleIE_Open_New_Account_Arrangement_Activated_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Open_New_Account_Arrangement_Activated_Event"));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlation query
				long start = System.nanoTime();
				// Correlation query for this event; timings join the shared stats 9 and 8.
				found = queryIE_Open_New_Account_Arrangement_Activated_Event(event);
				long time = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(time-start);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Arrangement_Activated_Event", 
					null,"Starting_Process_Instance_ID = Open_New_Account_Arrangement_Activated_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Returns after a query failure without touching any instance.
				return;
			} // end for correlation query
			// No match: creation depends on the capability config's no-more-create flag.
			if (found == null || found.size() == 0) {
				  // begin none found 
				// if we're configured to only update, then we don't attempt to create
				if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseNew_Account_Opening mc = null;
					try {
						long begin = System.nanoTime();
						// Subclass creation for this event; the result may be null.
						mc = createIE_Open_New_Account_Arrangement_Activated_Event(event); // may be null
						// stats
						long time = System.nanoTime();
						long elapsed = time - begin;
						PmiHelper.getDurationStat(stats, 11).add(elapsed);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Arrangement_Activated_Event",
							null,"Starting_Process_Instance_ID = Open_New_Account_Arrangement_Activated_Event/WBMStartProcessID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
					}
					// Leaves when the creation failure handling has forced rollback.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: flagged as force rollback");
						}
						return;
					}
					// Delivery only if an instance was created.
					if (mc != null) {
						mc.setCurrentEvent(event);
						MCInstanceExecutionInformation mciinfo = 
							new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								mc.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
						ret.addMCInstanceResult(mcires);
						try {
							// Handler before complete; the ID copy follows only when both succeed.
							mc.onIE_Open_New_Account_Arrangement_Activated_Event(event, mcires);
							mc.complete(event);
							mciinfo.setMciID(mc.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found - create-delivered");
							}
						}
						catch(Throwable t) {
							IEExecutionInformation inboundEventExection = new IEExecutionInformation(
									mciinfo,
									"Open New Account Arrangement Activated Event",
									"Open_New_Account_Arrangement_Activated_Event",
									"onIE_Open_New_Account_Arrangement_Activated_Event");
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
						}
					} // end create not null
				} // end if capability allows create
				// end none found branch 
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found");
				}
				return;
			}
			// Several matches: delivery refused, IDs reported through the exception handler.
			if (found.size() != 1) { // begin multiple found branch 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				// Example: three matches yield three ID strings, one per instance.
				List<String> exConsumerStrings = new ArrayList<String>(found.size());
				for (BaseNew_Account_Opening mc : found) {
					exConsumerStrings.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Arrangement_Activated_Event",
					null,"Starting_Process_Instance_ID = Open_New_Account_Arrangement_Activated_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(exConsumerStrings), cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
				}
				return;
			} // end multiple found branch 
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
			// The one correlated instance.
			BaseNew_Account_Opening mc = found.iterator().next();
			MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try { //Unit of work
						// Delivery to the existing instance, failures recorded on its result.
						mc.onIE_Open_New_Account_Arrangement_Activated_Event(event, mcires);
						mc.complete(event);
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,
								"Exit - one found - delivered");
					} 
					}
					catch(Throwable t) {
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								"Open New Account Arrangement Activated Event",
								"Open_New_Account_Arrangement_Activated_Event",
								"onIE_Open_New_Account_Arrangement_Activated_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					}
		} finally {
			// Ends this handler's trace scope.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Subclass correlation query for the arrangement-activated event.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event) throws Exception;
	/**
	 * Subclass factory for a new instance on the arrangement-activated event, or null.
	 */
	protected abstract BaseNew_Account_Opening createIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * Sets the current event, then calls fireMapMap_33 with a fresh situation reference list.
	 */
	protected void triggerKeysIE_Open_New_Account_Arrangement_Activated_Event(BaseNew_Account_Opening mc, AnnotatedEvent event) throws OMRuntimeException {
		String METHOD="triggerKeysIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		List<SituationReference> situationReferences = new ArrayList<SituationReference>();
 		mc.setCurrentEvent(event);	
		// Called after setCurrentEvent so the call works with this event.
		mc.fireMapMap_33(situationReferences);
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
			
    }
	
	/**
	 * Handles the event-start event for the open-new-account process, the last inbound definition
	 * filterAndHandle dispatches, with the same correlate, create, deliver or multiple-match
	 * steps.
	 */
	protected void handleIE_Open_New_Account_Event_Start_Event(final AnnotatedEvent event, final IEDefinitionProcessingResult ret, final StatsInstance stats) throws OMRuntimeException {
		String METHOD = "handleIE_Open_New_Account_Event_Start_Event";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		final Annotation a;
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			a=new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Open_New_Account_Event_Start_Event"));
			Svc.Xct.begin(a);
		} else { a=null; }
		try {
			Collection<? extends BaseNew_Account_Opening> found = null;
			//noinspection ErrorNotRethrown
			try { // for correlation query
				long start = System.nanoTime();
				// Correlation query for this event; a successful call updates stats 9 and 8.
				found = queryIE_Open_New_Account_Event_Start_Event(event);
				long time = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(time-start);
				PmiHelper.getCountStat(stats, 8).increment();
			} catch(Throwable t) {
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Event_Start_Event", 
					null,"Starting_Process_Instance_ID = Open_New_Account_Event_Start_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Returns after a query failure, adding no instance result.
				return;
			} // end for correlation query
			// Null or empty result: a new instance is considered only when creation is allowed by
			// the capability config.
			if (found == null || found.size() == 0) {
				  // begin none found 
				// if we're configured to only update, then we don't attempt to create
				if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("create");
						Svc.Xct.current().report();
					}
					BaseNew_Account_Opening mc = null;
					try {
						long begin = System.nanoTime();
						// Subclass creation; a null return ends at the none-found exit.
						mc = createIE_Open_New_Account_Event_Start_Event(event); // may be null
						// stats
						long time = System.nanoTime();
						long elapsed = time - begin;
						PmiHelper.getDurationStat(stats, 11).add(elapsed);
						PmiHelper.getCountStat(stats, 10).increment();
					} catch(Throwable t) {
						CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Event_Start_Event",
							null,"Starting_Process_Instance_ID = Open_New_Account_Event_Start_Event/WBMStartProcessID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, cxinfo, ret, event, logger, LOGGER_NAME);
					}
					// Ends the handler when the creation failure handling has flagged rollback.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: flagged as force rollback");
						}
						return;
					}
					// Only a non-null created instance is delivered to.
					if (mc != null) {
						mc.setCurrentEvent(event);
						MCInstanceExecutionInformation mciinfo = 
							new MCInstanceExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								mc.getStaticMCInstanceMetadata());
						MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
						ret.addMCInstanceResult(mcires);
						try {
							// Handler first, then complete; a throw skips complete and the ID
							// copy.
							mc.onIE_Open_New_Account_Event_Start_Event(event, mcires);
							mc.complete(event);
							mciinfo.setMciID(mc.getPersistentInstanceID());
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found - create-delivered");
							}
						}
						catch(Throwable t) {
							IEExecutionInformation inboundEventExection = new IEExecutionInformation(
									mciinfo,
									"Open New Account Event Start Event",
									"Open_New_Account_Event_Start_Event",
									"onIE_Open_New_Account_Event_Start_Event");
							MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
						}
					} // end create not null
				} // end if capability allows create
				// end none found branch 
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit - none found");
				}
				return;
			}
			// Two or more matches: no delivery, IDs reported through
			// MultipleCorrelationMatchesException.
			if (found.size() != 1) { // begin multiple found branch 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				// One ID string per matched instance, in iteration order.
				List<String> exConsumerStrings = new ArrayList<String>(found.size());
				for (BaseNew_Account_Opening mc : found) {
					exConsumerStrings.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation cxinfo = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),"queryIE_Open_New_Account_Event_Start_Event",
					null,"Starting_Process_Instance_ID = Open_New_Account_Event_Start_Event/WBMStartProcessID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, new MultipleCorrelationMatchesException(exConsumerStrings), cxinfo, ret, event, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
				}
				return;
			} // end multiple found branch 
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
			// The single correlated instance receives the event.
			BaseNew_Account_Opening mc = found.iterator().next();
			MCInstanceExecutionInformation mciinfo = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcires = new MCInstanceProcessingResult(mciinfo);
					ret.addMCInstanceResult(mcires);
					try { //Unit of work
						// Handler then complete on the existing instance, failures recorded on its
						// result.
						mc.onIE_Open_New_Account_Event_Start_Event(event, mcires);
						mc.complete(event);
						if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,
								"Exit - one found - delivered");
					} 
					}
					catch(Throwable t) {
						IEExecutionInformation inboundEventExection = new IEExecutionInformation(
								mciinfo,
								"Open New Account Event Start Event",
								"Open_New_Account_Event_Start_Event",
								"onIE_Open_New_Account_Event_Start_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExection, mcires, event, logger, LOGGER_NAME);
					}
		} finally {
			// Closes the trace scope opened at this handler's entry.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Subclass correlation query for the event-start event.
	 */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event) throws Exception;
	/**
	 * Subclass factory for a new instance on the event-start event, or null.
	 */
	protected abstract BaseNew_Account_Opening createIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event) throws Exception;

	
	/**
	 * Sets the current event and calls fireMapMap_37 with a fresh situation reference list.
	 */
	protected void triggerKeysIE_Open_New_Account_Event_Start_Event(BaseNew_Account_Opening mc, AnnotatedEvent event) throws OMRuntimeException {
		String METHOD="triggerKeysIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
		}
		List<SituationReference> situationReferences = new ArrayList<SituationReference>();
 		mc.setCurrentEvent(event);	
		// Follows setCurrentEvent so the call sees this event as current.
		mc.fireMapMap_37(situationReferences);
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
		}
			
    }
	
}
