/*
 * Processes one inbound event for a monitoring context definition. filterAndHandle runs the event
 * through two inbound event definitions, and each definition that accepts it is correlated with
 * existing context instances through abstract query methods. Activity events are delivered only to
 * exactly one existing instance, while New Order events create and fill a new instance only when
 * none matches. Each step adds to a result tree (definition result, then one result per inbound
 * definition, then one per instance), and most failures are caught and passed to
 * MCExceptionHandler rather than rethrown. The config field is set by each entry point and read
 * later by the handlers, so an entry point must run before any handler.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses must supply three methods: the two correlation queries and the creation of a new
 * instance for New Order events; this class keeps the routing, the match-status bookkeeping and
 * the error reporting.
 */
@SuppressWarnings("javadoc")
public abstract class BaseEventEntryClipsAndTacks_MC extends EventEntryLogic {

	/**
	 * Shared by all instances and incremented once per construction, so the first instance gets 1,
	 * the next 2, and so on.
	 */
	public static int counter = 1;

	/**
	 * Takes the current counter value and then advances it, giving each instance its own number
	 * for LOGGER_NAME.
	 */
	private int entryCount = counter++;
	/**
	 * Passed as the source class to every logp call, so records from different instances can be
	 * told apart by the trailing entry number even though they share one logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.BaseEventEntryClipsAndTacks_MC:" + entryCount;
	/**
	 * One logger for all instances; message keys resolve through the named resource bundle.
	 */
	private static Logger logger = Logger.
		getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.mc.BaseEventEntryClipsAndTacks_MC", "com.ibm.wbimonitor.server.common.runtimeMessages");	
	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's
	 * Config; handleIE_New_Order_Event reads it through getConfig.
	 */
	private Config config =null;

	public Config getConfig(){
		return config;
	}
	public String getMCDefinitionID() {
		return "ClipsAndTacks_MC";
	}

	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730";
	}

	//-----------------------------------------------------------------------------------
	protected void setMetricDefaults(BaseClipsAndTacks_MC monitoringContext) throws OMRuntimeException {
		// Gives each metric of a new context its starting value: the key, start time, end time and
		// total price start as null, and the remaining metrics take values from Constants; Country
		// and City share one constant.
		monitoringContext.createM_ClipsAndTacks_Key(null);
		monitoringContext.createM_Order_Start_Time(null);
		monitoringContext.createM_Order_End_Time(null);
		monitoringContext.createM_Order_Fulfillment_Duration(Constants.constant11);
		monitoringContext.createM_Order_Status(Constants.constant13);
		monitoringContext.createM_Country(Constants.constant15);
		monitoringContext.createM_City(Constants.constant15);
		monitoringContext.createM_TotalPrice(null);
		// The counter starts at zero and the stopwatch at a zero duration.
		monitoringContext.createC_Ship_Counter(XsInteger.ZERO);
		monitoringContext.createSW_Monitoring_Context_Timer(XsDuration.ZERO);
		// Each of the three triggers keeps the result of its last evaluation; all three start as
		// false.
		monitoringContext.createLastEvaluationT_Ship_Order_To_Customer_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Cancel_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_New_Order_Trigger(new XsBoolean(false));
	}


	//---------------------- real entry points
	/**
	 * Main entry point for event processing. The event is run through the
	 * filter handler of each inbound event definition and the combined
	 * processing result is returned.
	 */
	public MCDefinitionProcessingResult
	filterAndHandle(EventWrapper evw, Config config) {
		// Stored before any filter runs because the handlers called from the filters read it.
		this.config = config;
		// Reads the extension name from the first Common Base Event so that checkExtensionName in
		// each filter can compare against it.
		evw.setExtensionName((String)
			evw.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
				"ClipsAndTacks 2007-09-11T12:07:30Z",String.class));

		final String METHOD = "filterAndHandle";
		// The top-level result; each inbound definition below adds its own child result to it, and
		// the filters raise its filtering status when they match.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(
			"ClipsAndTacks MC","ClipsAndTacks_MC",
			evw.getEventBatchKey(),
			evw.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + evw);
		// Later error reports obtain the event through getCurrentEvent, so it must be set before
		// filtering starts.
		setCurrentEvent(evw);

		/*
		* First we filter on each inbound event definition.  Each of the filters
		* are invoked independently.
		*/
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		{ //block for inboud event Activity_Event
			// Execution info names the inbound definition by display name and ID, and links to the
			// definition-level info so errors can be placed in context.
			IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
				ret.getMcDefinitionExecutionInformation(),"Activity Event","Activity_Event");
			IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
			// The child is attached before filtering, so the result tree holds an entry for this
			// definition even when the filter throws.
			ret.addIEDefinitionResult(ieDefProcessingResult); //put on parent
			// Each definition has its own try block, so a failure in the Activity filter is
			// reported and the New Order filter still runs on the same event.
			try {
				filterActivityEvent(
					evw,
					ieDefProcessingResult
				);
			}
			catch (Throwable t) {
				// Reports the failure on this definition's result rather than propagating it, so
				// filterAndHandle always returns a result.
				MCExceptionHandler.handleFilterExecutionThrowable(config,
					t,executionInformation,ieDefProcessingResult,getCurrentEvent(),logger, LOGGER_NAME);
			}
		} 
		{ //block for inboud event New_Order_Event
			IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
				ret.getMcDefinitionExecutionInformation(),"New Order Event","New_Order_Event");
			IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
			ret.addIEDefinitionResult(ieDefProcessingResult); //put on parent
			try {
				filterNewOrderEvent(
					evw,
					ieDefProcessingResult
				);
			}
			catch (Throwable t) {
				MCExceptionHandler.handleFilterExecutionThrowable(config,
					t,executionInformation,ieDefProcessingResult,getCurrentEvent(),logger, LOGGER_NAME);
			}
		} 
		// Filtering status trace: it starts as NOT_COMPLETED; if only one definition matches it
		// becomes ONE_MATCH, and if both match the second match turns ONE_MATCH into
		// MULTIPLE_MATCHES.
		return ret;
	}

	/*
	* The event filter handler.
	*/
	private void 
	filterActivityEvent(
	EventWrapper event,
	IEDefinitionProcessingResult ret ) throws OMRuntimeException { 
		// Used only as the method label in log records.
		final String METHOD = "fh1";
		final String inboundEventDefName = "[IE] ClipsAndTacks_MC/Activity_Event";
		boolean matched = false;
		// A result already flagged for rollback is skipped entirely, so matched stays false and
		// the status is not touched.
		if (!ret.isForceRollback()) {
			// When a prefilter has already evaluated this definition, its stored verdict replaces
			// the XPath test below.
			if (event.preFiltered("ClipsAndTacks_MC__IE_Activity_Event")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if (event.preFilteredResult("ClipsAndTacks_MC__IE_Activity_Event")) {
					// On this path only the creation time is recorded; the event-specified key is
					// set only on the evaluated path further down.
					event.setCreationTime( /* register this as the creation time */
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ClipsAndTacks 2007-09-11T12:07:30Z",String.class));
					matched = true;
					handleIE_Activity_Event(event,ret);
				}
			}
			else if (event.checkExtensionName("ActivityEvent")) {
				// Both values are read from the ActivityEventData extended data element:
				// businessUnit must equal constant16 and processName must equal constant17. Java's
				// && short-circuits, so processName is not read when businessUnit does not match.
				// The result is wrapped in an XsBoolean and converted back to a Java boolean.
				if (XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='businessUnit']/cbe:values/text()",
											"ClipsAndTacks 2007-09-11T12:07:30Z",String.class)),
									Constants.constant16)).toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='processName']/cbe:values/text()",
										"ClipsAndTacks 2007-09-11T12:07:30Z",String.class)),
								Constants.constant17)).toBoolean()
				)).toBoolean()
				) {
					// The event's globalInstanceId attribute becomes its event-specified key.
					event.setEventSpecifiedKey(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
							"ClipsAndTacks 2007-09-11T12:07:30Z",String.class));
					event.setCreationTime( /* register this as the creation time */
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ClipsAndTacks 2007-09-11T12:07:30Z",String.class));
					matched = true;
					handleIE_Activity_Event(event,ret);
				}
			}
		}
		// This runs only after the handler returns normally; a throwable escaping the handler
		// skips it and reaches the catch in filterAndHandle.
		if (matched) { //record the filtering results signaling this at the top level for easy checkup later
			// Any existing ONE_MATCH becomes MULTIPLE_MATCHES; any other status, including
			// NOT_COMPLETED, becomes ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
	}

	/*
	* The event filter handler.
	*/
	private void 
	filterNewOrderEvent(
	EventWrapper event,
	IEDefinitionProcessingResult ret ) throws OMRuntimeException { 
		// Same flow as filterActivityEvent, with a different prefilter ID, extension name and
		// handler.
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] ClipsAndTacks_MC/New_Order_Event";
		boolean matched = false;
		if (!ret.isForceRollback()) {
			if (event.preFiltered("ClipsAndTacks_MC__IE_New_Order_Event")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if (event.preFilteredResult("ClipsAndTacks_MC__IE_New_Order_Event")) {
					event.setCreationTime( /* register this as the creation time */
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ClipsAndTacks 2007-09-11T12:07:30Z",String.class));
					matched = true;
					handleIE_New_Order_Event(event,ret);
				}
			}
			else if (event.checkExtensionName("NewOrderEvent")) {
				// Reads the same two ActivityEventData children and compares them with the same
				// constants as the Activity filter; the two definitions differ only in the
				// extension name checked above.
				if (XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='businessUnit']/cbe:values/text()",
											"ClipsAndTacks 2007-09-11T12:07:30Z",String.class)),
									Constants.constant16)).toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='processName']/cbe:values/text()",
										"ClipsAndTacks 2007-09-11T12:07:30Z",String.class)),
								Constants.constant17)).toBoolean()
				)).toBoolean()
				) {
					// As in the Activity filter, the key comes from globalInstanceId and is set
					// only when the expression is evaluated here.
					event.setEventSpecifiedKey(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
							"ClipsAndTacks 2007-09-11T12:07:30Z",String.class));
					event.setCreationTime( /* register this as the creation time */
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ClipsAndTacks 2007-09-11T12:07:30Z",String.class));
					matched = true;
					handleIE_New_Order_Event(event,ret);
				}
			}
		}
		// Same status step as in the Activity filter: a second match on one event yields
		// MULTIPLE_MATCHES.
		if (matched) { //record the filtering results signaling this at the top level for easy checkup later
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
			"'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
	}

	/**
	 * Entry point for time based trigger processing. This monitoring context
	 * has no time based triggers, so an empty result is returned.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper evw, java.util.List<String> rules,
		java.util.List<Long> mciids, Config config) {
		// Stored for consistency with filterAndHandle, although nothing below reads it.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(
			"ClipsAndTacks MC","ClipsAndTacks_MC",
			evw.getEventBatchKey(),
			evw.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		// rules and mciids are not read, and no inbound-definition result is added, so callers get
		// an empty definition result.
		setCurrentEvent(evw);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers","Exit ");
		return ret;
	}

	//---------------------- Internal handlers for inbound events.  These are invoked from the filterHandlers ---------------------

	/**
	*
	* This method is used to handle the Activity_Event event entry type for the ClipsAndTacks monitoring context definition.
	*/
	protected void handleIE_Activity_Event(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Correlates an Activity event with existing instances; this path never creates an
		// instance.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Activity_Event", "Entry");
		Collection<? extends BaseClipsAndTacks_MC> instances = null;
		try {
			// Any throwable from the subclass query is caught, including runtime errors.
			instances = this.queryIE_Activity_Event(event);
		} catch (Throwable t) {
			// The correlation predicate text is stored only to describe the failed correlation in
			// the error report.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation()
				,"queryIE_Activity_Event"
				,null
				,"ClipsAndTacks_Key = Activity_Event/extendedData/OrderBOData/orderNumber"
				,null
				,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
				t
				,executionInformation
				,ret
				,getCurrentEvent()
				,logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Activity_Event","Exit: error.  we can't continue since we don't know what branch to take.");
			// Without a query result there is no way to tell whether to deliver or report, so
			// processing stops here.
			return;
		}
		// A null collection is handled the same as an empty one and takes the no-match branch.
		if (instances != null && instances.size() != 0) {
			// Exactly one match is the only case in which the event is delivered.
			if (instances.size() == 1) {
				BaseClipsAndTacks_MC monitoringContext = 
					(BaseClipsAndTacks_MC) instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// Attached before delivery, so an error raised during delivery is recorded on this
				// instance's result.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					// complete runs only if onIE_Activity_Event returns normally; a throwable from
					// either call goes to the catch below.
					monitoringContext.onIE_Activity_Event(event,mcInstanceProcessingResult);
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Activity_Event","Exit - one found - delivered");
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation
						,"Activity Event"
						,"Activity_Event"
						,"onIE_Activity_Event");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t
						,executionInformation
						,mcInstanceProcessingResult
						,getCurrentEvent()
						,logger, LOGGER_NAME);
				}
				// Returns so the single-match case does not fall through into the multiple-match
				// report.
				return;
			}
			/*
			*  Multiple found - this is an error.
			*/
			List<String> contextIds = new ArrayList<String>(instances.size());
			// Collects the persistent ID of each matching instance, in iteration order, so the
			// report lists every conflicting context.
			for (BaseClipsAndTacks_MC i : instances) {
				contextIds.add(Long.toString(i.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation()
				,"queryIE_Activity_Event"
				,null
				,"ClipsAndTacks_Key = Activity_Event/extendedData/OrderBOData/orderNumber"
				,null
				,null);
			// The exception is created and passed to the handler, not thrown; what happens next
			// depends on MCExceptionHandler and config.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
				new MultipleCorrelationMatchesException(contextIds)
				,executionInformation
				,ret
				,getCurrentEvent()
				,logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Activity_Event","Exit - multiple found - raise exception");
		} else {
			/*
			* None found - report that no instance correlated.
			*/
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation()
				,"queryIE_Activity_Event"
				,null
				,"ClipsAndTacks_Key = Activity_Event/extendedData/OrderBOData/orderNumber"
				,null
				,null);
			// Because Activity events never create contexts, a missing match is reported as a
			// correlation error.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
				new NoCorrelationMatchException()
				,executionInformation
				,ret
				,getCurrentEvent()
				,logger, LOGGER_NAME);
		}
	}
	/**
	* This method is used to perform the query portion of the correlation processing for the Activity_Event event entry on the ClipsAndTacks monitoring context definition.
	*/
	protected abstract Collection<? extends BaseClipsAndTacks_MC> queryIE_Activity_Event(EventWrapper event) throws Exception;
	/**
	*
	* This method is used to handle the New_Order_Event event entry type for the ClipsAndTacks monitoring context definition.
	*/
	protected void handleIE_New_Order_Event(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Correlates a New Order event; unlike Activity events, this one only creates instances
		// and never delivers to an existing one.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Order_Event", "Entry");
		Collection<? extends BaseClipsAndTacks_MC> instances = null;
		try {
			// A query failure is reported like the Activity case and ends processing.
			instances = this.queryIE_New_Order_Event(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation()
				,"queryIE_New_Order_Event"
				,null
				,"ClipsAndTacks_Key=New_Order_Event/extendedData/OrderBOData/orderNumber"
				,null
				,null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
				t
				,executionInformation
				,ret
				,getCurrentEvent()
				,logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Order_Event","Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		// Cases: null or empty goes to creation, exactly one is reported as
		// OneCorrelationMatchException, and two or more as MultipleCorrelationMatchesException.
		if (instances != null && instances.size() != 0) {
			// An existing match is treated as a correlation error here, because this definition
			// only creates new instances.
			if (instances.size() == 1) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation()
					,"queryIE_New_Order_Event"
					,null
					,"ClipsAndTacks_Key=New_Order_Event/extendedData/OrderBOData/orderNumber"
					,null
					,null);
				
				// The single instance's persistent ID is converted to a String by concatenating it
				// with an empty string.
				String id = ((BaseClipsAndTacks_MC)instances.iterator().next()).getPersistentInstanceID()+"";
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					 new OneCorrelationMatchException(id)
					,executionInformation
					,ret
					,getCurrentEvent()
					,logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Order_Event","Exit - one found - raise exception");
				// Returns so the one-match case is not also reported as multiple matches.
				return;
			}
			/*
			*  Multiple found - this is an error.
			*/
			List<String> contextIds = new ArrayList<String>(instances.size());
			// Same ID collection as in handleIE_Activity_Event.
			for (BaseClipsAndTacks_MC i : instances) {
				contextIds.add(Long.toString(i.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation()
				,"queryIE_New_Order_Event"
				,null
				,"ClipsAndTacks_Key=New_Order_Event/extendedData/OrderBOData/orderNumber"
				,null
				,null);
			// Reported through the handler, not thrown.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
				new MultipleCorrelationMatchesException(contextIds)
				,executionInformation
				,ret
				,getCurrentEvent()
				,logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Order_Event","Exit - multiple found - raise exception");
		} else {
		
			// When the capability config sets no-more-create, no new instance is made and the
			// event is only logged below.
			boolean isNOMORECREATE = this.getConfig().getCapabilityConfig().isNoMoreCreate();
			if(!isNOMORECREATE){
				/*
				* None found - create & deliver
				*/
				BaseClipsAndTacks_MC monitoringContext = null;
				try {
					// If creation throws, monitoringContext stays null and the failure is reported
					// under the query label.
					monitoringContext = this.createIE_New_Order_Event(event);
				} catch (Throwable t) {
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation()
						,"queryIE_New_Order_Event"
						,null
						,"ClipsAndTacks_Key=New_Order_Event/extendedData/OrderBOData/orderNumber"
						,null
						,null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						t
						,executionInformation
						,ret
						,getCurrentEvent()
						,logger, LOGGER_NAME);
				}
				// Checked after creation because the exception handler may have flagged the result
				// for rollback; if so, nothing is delivered.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Order_Event","Exit: flagged as force rollback");
					return;
				}
				/*
				* Now have the monitoring context instance created.  
				*/
				if (monitoringContext != null) {
					// The new instance gets this event as its current event before the event is
					// delivered to it.
					monitoringContext.setCurrentEvent(event);
			
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation()
						,monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// As in the Activity path, the instance result is attached before delivery so
					// failures are recorded on it.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						monitoringContext.onIE_New_Order_Event(event,mcInstanceProcessingResult);
						monitoringContext.complete(event);
						// The persistent ID is copied into the execution info only after
						// onIE_New_Order_Event and complete both return normally; on failure it is
						// not set.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Order_Event", "Exit - none found - create-delivered");
					} catch (Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation
							,"New Order Event"
							,"New_Order_Event"
							,"onIE_New_Order_Event");
						// Delivery or completion failures are reported against this instance's
						// result rather than rethrown.
						MCExceptionHandler.handleInboundEventExecutionThrowable(config,
							t
							,executionInformation
							,mcInstanceProcessingResult
							,getCurrentEvent()
							,logger, LOGGER_NAME);
					}
						
				}
			}
			
			// Reached after creation and delivery, after creation fails without a rollback flag,
			// or when creation is disabled.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_New_Order_Event", "Exit - none found");
		}
	}
	/**
	* This method is used to perform the query portion of the correlation processing for the New_Order_Event event entry on the ClipsAndTacks monitoring context definition.
	*/
	protected abstract Collection<? extends BaseClipsAndTacks_MC> queryIE_New_Order_Event(EventWrapper event) throws Exception;

	/**
	* This method is used to perform the create portion of the correlation processing for the New_Order_Event event entry on the ClipsAndTacks monitoring context definition.
	*/
	protected abstract BaseClipsAndTacks_MC createIE_New_Order_Event(EventWrapper event) throws Exception;


	/**
	 * Sets the New_Order_Event event as the current event of the given
	 * monitoring context and fires its map Map_0.
	 */
	protected void triggerKeysIE_New_Order_Event(BaseClipsAndTacks_MC monitoringContext, EventWrapper event) throws OMRuntimeException  {
		// Sets the event on the given context and fires its Map_0, collecting situations into a
		// fresh list.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_New_Order_Event(EventWrapper event)", "Entry");
		// A new, empty list for each call; it is local and is not read after fireMapMap_0, so any
		// situations added to it are not returned.
		java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		
		// The current event must be set first, because the map is fired on the context in which it
		// was just set.
		monitoringContext.fireMapMap_0(situationList);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_New_Order_Event(EventWrapper event)", "Exit");
	}
}
