/*
 * Filters one incoming event against a single inbound-event definition and delivers it to the
 * monitoring-context instances that correlate with it. filterAndHandle stores the config and the
 * current event in instance state, builds a result tree, and calls filterSimpleInboundEvent. That
 * method decides a match from a stored prefilter result or by evaluating an expression over the
 * event, then calls handleIE_SimpleInboundEvent. The handler asks the subclass's
 * queryIE_SimpleInboundEvent for correlated instances, may create one through
 * createIE_SimpleInboundEvent, and runs onIE_SimpleInboundEvent and complete on each. Throwables
 * at each stage go to MCExceptionHandler, which records them on the matching result, and a
 * force-rollback flag on the IE definition result can cut delivery short.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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
import com.ibm.wbimonitor.tools.udf.diagnosticmodel.Reporter;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base class that facilitates the filtering logic for the DiagnosticModel EventEntry class.
 */
public abstract class BaseEventEntryDiagnosticModel_MC extends EventEntryLogic {
	public static final String COPYRIGHT =
		"Licensed Material - Property of IBM 5724-M24 " +
		"(c) Copyright IBM Corp. 2005, 2007. All rights reserved.  " +
		"US Government Users Restricted Rights - Use, duplication or disclosure" +
		" restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * Shared by every instance. Each new instance takes the current value and then increments it,
	 * so the first instance gets 1 and the second gets 2.
	 */
	public static int counter = 1;
    /**
     * Per-instance number appended to LOGGER_NAME so that log records from different instances can
     * be told apart.
     */
    private int entryCount = counter++;
	
	/**
	 * Passed as the source-class argument of every logp call in this class. For the third instance
	 * created, the name ends in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.mc.BaseEventEntryDiagnosticModel_MC:" + entryCount;
	/**
	 * A single logger bound to a message bundle and shared by all instances. The per-instance
	 * distinction comes only from LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.mc.BaseEventEntryDiagnosticModel_MC", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's
	 * config. handleIE_SimpleInboundEvent and the exception handlers read it.
	 */
	private Config config = null;	
    
	/**
	 * Method to return the configuration.
	 * @return the config
	 */
	public Config getConfig() {
		// Returns null if called before either filter method has run.
		return this.config;
	}   

	
	/**
	 * Methods to return the name of the Monitor Name - namespace prefix
	 */    
	public String getLoggerPrefix() {
		// Matches the leading part of the logger name above, without the class-specific suffix.
		return "com.ibm.wbimonitor.mm.DiagnosticModel" + "." + "20090702120000";
	}    
	
   	/**
	 * Initializes metric defaults for the passed monitoring context object.
	 * @param monitoringContext The monitoring context object to initialize.
	 * @throws OMRuntimeException
	 */
	protected void setMetricDefaults(BaseDiagnosticModel_MC monitoringContext) throws OMRuntimeException {
		// The hierarchy instance ID metric starts empty and the events-received count starts at
		// zero.
		monitoringContext.createM_HierarchyInstanceID(null);
		monitoringContext.createC_NumberOfEventsReceived(XsInteger.ZERO);
	}

	/**
	 * Filters and handles the event.
	 * @param event The event to filter and handle.
	 * @return The results of filtering and handling.
	 */    
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored first so that the handler and the exception paths reached from this call see this
		// call's config.
		this.config = config;
        //Update the extension name from the event
        event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","DiagnosticModel 2009-07-02T12:00:00Z", String.class));
		// Initialize return structure that stores results of all MCInstance processing
		final String METHOD = "filterAndHandle";
		// The result records the MC definition's display name and ID and the event's batch and
		// display keys. Exactly one IE definition result is attached to it below.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation("DiagnosticModel MC", "DiagnosticModel_MC", event.getEventBatchKey(), event.getEventDisplayKey()));
		// The guard avoids building the entry string when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		}
		// Record ivar for handler's use later.
		setCurrentEvent(event);
		// Route events to Inbound Event handlers as appropriate.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		// Linked to the parent's execution information so that a failure recorded for this IE
		// definition can be traced to the MC definition.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "SimpleInboundEvent", "SimpleInboundEvent");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// The filtering status set just above stays NOT_COMPLETED unless filterSimpleInboundEvent
		// matches and changes it.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Any Throwable from filtering, correlation or delivery is caught here, including a
		// runtime error or a failed cast in the handler. The method therefore always returns ret,
		// with the failure recorded on ieDefProcessingResult.
		try {
		filterSimpleInboundEvent(event,ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// The filtering status on ret is NOT_COMPLETED, ONE_MATCH or MULTIPLE_MATCHES, depending
		// on what filtering did.
		return ret;
	}
	
	/**
	 * Filters and delivers a single event to "[IE] DiagnosticModel_MC/SimpleInboundEvent".
	 * @param event The InboundEvent to filter and deliver.
	 * @param ret The processing result for the inbound event definition.
	 * @throws OMRuntimeException
	 */
	private void filterSimpleInboundEvent(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// A short method label used only in the log calls below.
		final String METHOD = "fh1";
		String inboundEventDefName = "[IE] DiagnosticModel_MC/SimpleInboundEvent";
		boolean matched = false;
		// If rollback has already been forced on this result, nothing is filtered, matched stays
		// false, and the parent status is left unchanged.
		if (!ret.isForceRollback()) {
			// When a prefilter has already evaluated this definition's key, its stored answer is
			// used and the expression below is skipped. A false stored answer leaves matched
			// false.
			if (event.preFiltered("DiagnosticModel_MC__IE_SimpleInboundEvent")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// On this path only the creation time is copied from the event. The
				// event-specified key is set only on the expression path below.
				if (event.preFilteredResult("DiagnosticModel_MC__IE_SimpleInboundEvent")) {
					//Update the creation time from the event before handling
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DiagnosticModel 2009-07-02T12:00:00Z", String.class));
				matched = true;
				handleIE_SimpleInboundEvent(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","DiagnosticModel 2009-07-02T12:00:00Z", String.class)), Constants.constant1)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID","DiagnosticModel 2009-07-02T12:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean((XsAnyAtomicType) JAXBMarshall.instance.unmarshall(Reporter.reportString((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(Constants.constant2, XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId","DiagnosticModel 2009-07-02T12:00:00Z", String.class))), Constants.constant3), XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID","DiagnosticModel 2009-07-02T12:00:00Z", String.class))), String.class)), XsBoolean.class)).toBoolean())).toBoolean()) {
					// The correlation key is taken from the first CommonBaseEvent's
					// globalInstanceId.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","DiagnosticModel 2009-07-02T12:00:00Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","DiagnosticModel 2009-07-02T12:00:00Z", String.class));
					matched = true;
					handleIE_SimpleInboundEvent(event, ret);
			}
		}
		// Set the number of matches for the individual IE
		if (matched) {
			// The parent's status counts matches across IE definitions. Starting from
			// NOT_COMPLETED, one match gives ONE_MATCH, and a further match under the same parent
			// gives MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Records whether this definition matched, on both the prefilter path and the expression
		// path.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
				"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
	}

	
	/**
	 * Records the config and the current event, then returns an MC definition result with no IE
	 * definition results added and the filtering status left as constructed.
	 */
	public  MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation("DiagnosticModel MC", "DiagnosticModel_MC", event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Record ivar for handler's use later.
		setCurrentEvent(event);
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
		}
		return ret;
	}

/**
 * Chooses among three branches by the number of correlated instances: none (possibly create one),
 * exactly one, or several. Each delivery gets its own MCInstanceProcessingResult attached to ret.
 */
protected void handleIE_SimpleInboundEvent(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException{
	final String METHOD = "handleIE_SimpleInboundEvent";


	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	}
	// Obtain the correlated instances
	Collection instances = null;
	// If the query fails, the error is recorded against the correlation expression and the method
	// returns, because without a result it cannot tell which branch to take.
	try {
		instances = queryIE_SimpleInboundEvent(event);
	} catch (Throwable t) {
			//Create our exception information
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_SimpleInboundEvent", null, "HierarchyInstanceID = SimpleInboundEvent/dmeEvent/@dme:hierarchyInstanceID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
		}
		return;
	}

	// A null collection and an empty one are treated the same: no correlated instance exists.
	if (instances == null || instances.size() == 0) {
		// none found - attempt creation
		
		if ( !getConfig().getCapabilityConfig().isNoMoreCreate() ) {
			BaseDiagnosticModel_MC monitoringContext = null;
			// A creation failure is recorded on ret, and monitoringContext stays null, so nothing
			// is delivered afterwards.
			try {
				monitoringContext = createIE_SimpleInboundEvent(event);
			} catch (Throwable t) {
				//Create our exception information
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_SimpleInboundEvent", null, "HierarchyInstanceID = SimpleInboundEvent/dmeEvent/@dme:hierarchyInstanceID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// If force rollback was indicated, don't proceed any further
			if (ret.isForceRollback()) {
				// Checked after creation because the exception handler may have set force rollback
				// on ret.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: flagged as force rollback");
				}
				return;
			}
			// A null context, whether returned by the subclass or left by a failed creation, skips
			// delivery without logging the create-delivered exit.
			if (monitoringContext != null) {
				// Set the current event on the new monitoring context
				monitoringContext.setCurrentEvent(event);
				// Set up MCInstanceExecutionInformation for this MC instance
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {
					// The order is handle the event, then complete, then read the persistent ID.
					// The ID is recorded only if both calls succeed.
					monitoringContext.onIE_SimpleInboundEvent(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					
					// The persistent instance ID is recorded so that the result identifies the
					// newly created instance.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
					}
				} catch (Throwable t) {
					//Create our exception information
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "SimpleInboundEvent", "SimpleInboundEvent", "onIE_SimpleInboundEvent");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
			} 
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
		}
		return;

	}

	// 1 match
	if (instances.size() == 1) {
		// The cast requires the subclass query to return BaseDiagnosticModel_MC objects. Any other
		// type throws here, and the error reaches the catch in filterAndHandle.
		BaseDiagnosticModel_MC monitoringContext = (BaseDiagnosticModel_MC) instances.iterator().next();
		
		// Set up MCInstanceExecutionInformation for this MC instance
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {
			// The event is delivered and completed on the single instance. A failure is recorded
			// on that instance's result instead of ret.
			monitoringContext.onIE_SimpleInboundEvent(event, mcInstanceProcessingResult);
			monitoringContext.complete(event);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
			return;
		} catch (Throwable t) {
			//Create our exception information
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "SimpleInboundEvent", "SimpleInboundEvent", "onIE_SimpleInboundEvent");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Reached only after a delivery failure. Both paths end the method.
		return;
	}

	// multiple matches
	Iterator i=instances.iterator();
	// Each instance gets its own result, and a failure on one does not stop the loop unless the
	// handler forced rollback. For example, with three instances and rollback forced during the
	// second, the third receives nothing.
	while(i.hasNext()) {
		BaseDiagnosticModel_MC monitoringContext = (BaseDiagnosticModel_MC) i.next();
		
		// Set up MCInstanceExecutionInformation for this MC instance
		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
		ret.addMCInstanceResult(mcInstanceProcessingResult);
		try {
			monitoringContext.onIE_SimpleInboundEvent(event, mcInstanceProcessingResult);
			monitoringContext.complete(event);
		} catch (Throwable t) {
			//Create our exception information
			IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "SimpleInboundEvent", "SimpleInboundEvent", "onIE_SimpleInboundEvent");
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// If force rollback was indicated, don't proceed any further
		if (ret.isForceRollback()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - many found - rollback forced");
			}
			break;
		}
	}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit many found - delivered");
	}
}

/**
 * Supplied by the subclass and returns the instances correlated with the event. Null or empty
 * means none, and any exception is recorded as a correlation failure.
 */
protected abstract Collection queryIE_SimpleInboundEvent(EventWrapper event) throws Exception;

/**
 * Supplied by the subclass and builds a new instance for the event. It may return null, in which
 * case nothing is delivered.
 */
protected abstract BaseDiagnosticModel_MC createIE_SimpleInboundEvent(EventWrapper event) throws Exception;

}
