/*
 * Filters one incoming event against three inbound-event definitions of a single
 * monitoring-context definition (process entry, process exit and a validation failure) and routes
 * each match to the monitoring-context instances it belongs to. filterAndHandle stores the Config,
 * then runs the three filters in a fixed order. Each filter either reuses a prefilter verdict or
 * compares event fields with constants, and on a match calls a handle method. The handle method
 * asks an abstract query for correlated instances, then delivers to one instance, creates one
 * (entry only), reports multiple matches, or asks for a retry. Failures go to MCExceptionHandler
 * together with the result node they belong to, so filterAndHandle itself always returns a result
 * tree.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the three correlation queries and the entry create method, and may override
 * the two transfer-correlation hooks. This class keeps the filtering and correlation order that
 * calls them.
 */
public abstract class BaseEventEntryBESubmissionModule extends EventEntryLogic
{
	/*
	 * Used to override reported logger name in log records.
	 */
	public static int counter = 1;
	/**
	 * Taken from the shared static counter when the object is built, so the first instance gets 1,
	 * the second 2, and so on. The field initializers run in order, so LOGGER_NAME below already
	 * sees the new value.
	 */
	private int entryCount = counter++;
	/**
	 * Passed as the source-class argument of every logp call, so log records from different
	 * instances can be told apart by their suffix, e.g. ":1" versus ":2", even though they all
	 * share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryBESubmissionModule:" + entryCount;
	/**
	 * One Logger shared by all instances, with a message resource bundle attached. Each log call
	 * is guarded by isLoggable so that message strings are only built when the level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryBESubmissionModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores the caller's
	 * Config. The handle methods read it through getConfig(), so they must run only after one of
	 * those calls.
	 */
	private Config config = null; 
	
/*
 * INTERNAL 
 */
	private boolean isFragmentEntryForThisMCDefinition(
		FragmentEntry fragmentEntry)
		throws OMRuntimeException {
		// True only when both the process template name and the process template valid-from value
		// in the fragment's cached event equal the literal strings below. Because the two checks
		// are joined with &&, the second field is read only when the name already matches. The
		// result is wrapped in XsBoolean and passed through fnBoolean again before becoming a Java
		// boolean.
		return fnBoolean(
			new XsBoolean(
				fnBoolean(
					generalCompEq(
						xsString_PreservingNull(
							(String) fragmentEntry
								.getCachedEventWrapper()
								.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
									"HealthcarePayer 2008-07-30T12:05:02Z",
									String.class)),
					new XsString(
						"BenefitsAndEligibilitySubmissionProcess"))).toBoolean()
			&& fnBoolean(
				generalCompEq(
					xsString_PreservingNull(
						(String) fragmentEntry
							.getCachedEventWrapper()
							.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
								"HealthcarePayer 2008-07-30T12:05:02Z",
								String.class)),
					new XsString("Sat 2007-04-21 09:42:01.000"))).toBoolean())).toBoolean();
    }
    


	/**
	 * Default transfer correlation returns an empty fixed-size list, meaning no instances.
	 * Subclasses can override it. Callers must not add to the returned list, because Arrays.asList
	 * over an array cannot grow.
	 */
	protected List<Long> correlateTransferEventToInstances(
		FragmentEntry fragmentEntry)
		throws OMRuntimeException {
		return Arrays.asList(new Long[] {});
    }



	/**
	 * Same empty default as correlateTransferEventToInstances, used for instances that were
	 * already transferred.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(
		FragmentEntry fragmentEntry)
		throws OMRuntimeException {
		return Arrays.asList(new Long[] {});
    }



	/**
	 * Only asks for correlated instances when the fragment belongs to this definition's process
	 * template. Any other fragment gets an empty list without the hook being called.
	 */
	public List<Long> listWPSProcessInstances(
		FragmentEntry fragmentEntry)
		throws OMRuntimeException {

		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			return correlateTransferEventToInstances(fragmentEntry);
		} else {
			return Arrays.asList(new Long[] {});
		}
    }
    
    
    
	/**
	 * Same gate as listWPSProcessInstances, but delegates to the transferred-instance hook on a
	 * match.
	 */
	public List<Long> listTransferredWPSProcessInstances(
		FragmentEntry fragmentEntry)
		throws OMRuntimeException {

		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			return
				correlateTransferEventToTransferredInstances(fragmentEntry);
		} else {
			return Arrays.asList(new Long[] {});
		}
    }



    
	/**
	 * Returns whatever the most recent filterAndHandle call stored. It is null before the first
	 * call.
	 */
	public Config getConfig() {
		return config;
    }
    
    
    
	/**
	 * The same identifier appears as both names in each MCDefinitionExecutionInformation built
	 * below and as the prefix of the prefilter keys.
	 */
	public String getMCDefinitionID() {
		return "BESubmissionModule";
    }
    
    
    
	/**
	 * Fixed prefix matching the package part of LOGGER_NAME and of the logger name.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
    }

	
/*
 * INTERNAL
 */
	/*
	 * Initial setting of the logical metrics for an MC instance so that
	 * all logical metrics always have initial values.
	 */
	protected void setMetricDefaults(BaseBESubmissionModule monitoringContext) throws OMRuntimeException {
		// Ensure that the metric has an initial value
		monitoringContext.createM_WBISESSION_ID(null);
		// Ensure that the metric has an initial value
		monitoringContext.createLastEvaluationT_BE_Finish_Trigger(new XsBoolean(false));
	}

    
/*
 * Event Carvers
 */
    
	public MCDefinitionProcessingResult filterAndHandle(
		EventWrapper event, Config config) {
		// Stored first because the filters and handle methods reached from here read the Config
		// through the field rather than the parameter.
		this.config = config;
// cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName
// get the value once and set it into the event
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
		
        String METHOD = "filterAndHandle";
		// Root of the result tree for this event. Each IE definition result and each instance
		// result created below hangs beneath it.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("BESubmissionModule", "BESubmissionModule",event.getEventBatchKey(),event.getEventDisplayKey()));		
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event="+event);
		}
		// Stored before any filtering because every error path below passes getCurrentEvent() to
		// MCExceptionHandler.
		setCurrentEvent(event);
		// Start state for the match count. Each filter that matches moves it to ONE_MATCH, or to
		// MULTIPLE_MATCHES if one match was already recorded.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"BenefitsAndEligibilitySubmissionProcessENTRY","BenefitsAndEligibilitySubmissionProcessENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// Added before filtering, so the result always lists all three IE definitions, including
		// those that did not match.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Each filter runs in its own try, so an error in the entry filter is recorded on the
		// entry node and the exit and failure filters still run.
		try {
	    	filterEntryInboundEvent(event,ieDefProcessingResult);
		} catch(Throwable t) {
			// Catches Throwable, errors included, and records it against this IE definition's node
			// instead of letting it leave filterAndHandle.
			MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation,ieDefProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
		}
		// The two local variables are reassigned for the next definition. The catch block below
		// therefore reports against the exit node, not the entry node.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"BenefitsAndEligibilitySubmissionProcessEXIT","BenefitsAndEligibilitySubmissionProcessEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
	    	filterExitInboundEvent(event,ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation,ieDefProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
		}
		// Third and last definition. It matches on the target component, interface and method of
		// the event rather than on the process template.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"ValidationPT.processFAILURE","ValidationPT.processFAILURE");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
	    	filterProcessFailureInboundEvent(event,ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t,executionInformation,ieDefProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
		}
        // Returned in all cases. Callers read matches, errors, retry requests and rollback flags
        // from the tree rather than from exceptions.
        return ret;
    }
    
    /**
     * Decides whether the event is a process-entry event for this definition and, if so, hands it
     * to the entry handler. It then updates the parent's match status.
     */
    private void filterEntryInboundEvent(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
	      String METHOD = "fh1";		
		  String inboundEventDefName = "[IE] BESubmissionModule/BenefitsAndEligibilitySubmissionProcessENTRY";
		  boolean matched = false;
		  // Once the node is flagged for forced rollback, the filter is skipped entirely and
		  // matched stays false.
		  if (!ret.isForceRollback()) {
 			// When a prefilter has already judged this definition under this key, its verdict is
 			// used and the field comparisons below are not evaluated.
 			if (event.preFiltered("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessENTRY")) {
 				if (logger.isLoggable(WsLevel.FINEST)) {
 					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
 				// A positive prefilter verdict only records the creation time. Unlike the
 				// comparison path, it does not set the event-specified key.
 				if (event.preFilteredResult("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessENTRY")) {
 					// pick up the creation time of the event
						 event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));

 					// Set before the handler runs. The match still counts toward the filtering
 					// status even if the handler later records an error.
 					matched = true;
 					handleIE_BenefitsAndEligibilitySubmissionProcessENTRY(event,ret); 
				}
			}
    		else {
    		// Matches only if event nature, BPC event code, process template name and valid-from
    		// all equal their constants. Each field value passes through xsString_PreservingNull
    		// before generalCompEq. The && operators short-circuit, so once one comparison fails,
    		// the remaining paths are not read.
    		if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant31)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant36)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant33)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant34)).toBoolean())).toBoolean()) {
				// The global instance id of the first CommonBaseEvent becomes the event's
				// specified key. The creation time is then taken from the same element.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				// pick up the creation time of the event
		        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				matched = true;
				handleIE_BenefitsAndEligibilitySubmissionProcessENTRY(event,ret);
			}}
		}
		// Example: if the entry filter matches, the parent goes from NOT_COMPLETED to ONE_MATCH.
		// If the exit filter then also matches the same event, the parent is already ONE_MATCH and
		// becomes MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
        // Logged for every call, matched or not, so the log shows the outcome of each definition.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }
    /**
     * Same flow as the entry filter, with its own prefilter key and handler. Event nature and
     * event code are compared with different constants, while the template name and valid-from
     * constants are shared with the entry filter.
     */
    private void filterExitInboundEvent(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
	      String METHOD = "fh2";		
		  String inboundEventDefName = "[IE] BESubmissionModule/BenefitsAndEligibilitySubmissionProcessEXIT";
		  boolean matched = false;
		  if (!ret.isForceRollback()) {
 			if (event.preFiltered("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessEXIT")) {
 				if (logger.isLoggable(WsLevel.FINEST)) {
 					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
 				if (event.preFilteredResult("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessEXIT")) {
 					// pick up the creation time of the event
						 event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));

 					matched = true;
 					handleIE_BenefitsAndEligibilitySubmissionProcessEXIT(event,ret); 
				}
			}
    		else {
    		// Four-way conjunction as in the entry filter. Only the first two constants differ
    		// from the entry filter.
    		if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant35)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant37)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant33)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant34)).toBoolean())).toBoolean()) {
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				// pick up the creation time of the event
		        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				matched = true;
				handleIE_BenefitsAndEligibilitySubmissionProcessEXIT(event,ret);
			}}
		}
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }
    /**
     * Same flow as the other two filters, for the validation failure definition with its own
     * prefilter key and handler.
     */
    private void filterProcessFailureInboundEvent(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
	      String METHOD = "fh3";		
		  String inboundEventDefName = "[IE] BESubmissionModule/ValidationPT.processFAILURE";
		  boolean matched = false;
		  if (!ret.isForceRollback()) {
 			if (event.preFiltered("BESubmissionModule__IE_ValidationPTProcessFAILURE")) {
 				if (logger.isLoggable(WsLevel.FINEST)) {
 					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
 				if (event.preFilteredResult("BESubmissionModule__IE_ValidationPTProcessFAILURE")) {
 					// pick up the creation time of the event
						 event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));

 					matched = true;
 					handleIE_ValidationPTProcessFAILURE(event,ret); 
				}
			}
    		else {
    		// Compares event nature plus the SCA target component, interface and method with four
    		// constants. No process template fields are read here.
    		if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant38)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_COMPONENT/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant39)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_INTERFACE/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant40)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_METHOD/text()","HealthcarePayer 2008-07-30T12:05:02Z",String.class)),Constants.constant41)).toBoolean())).toBoolean()) {
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				// pick up the creation time of the event
		        event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				matched = true;
				handleIE_ValidationPTProcessFAILURE(event,ret);
			}}
		}
		// Shares the parent status with the two earlier filters, so a third match in the same call
		// is judged against whatever status they left.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "+inboundEventDefName+" resulted in: "+matched);
		}
    }



/*
 * Support for filtered time-based trigger keys 
 */
    
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		// Stores the Config for handlers, as filterAndHandle does.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// No IE definition results are added to this result before it is returned, so callers find
		// no matches in it. Only the current event is updated.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("BESubmissionModule", "BESubmissionModule",event.getEventBatchKey(),event.getEventDisplayKey()));		

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		}
	    setCurrentEvent(event);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		}
	    return ret;
    }



/*
 * IE_BenefitsAndEligibilitySubmissionProcessENTRY Locator
 */


	protected void handleIE_BenefitsAndEligibilitySubmissionProcessENTRY(
		EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
			
        // Correlates an entry event to instances. It creates a new instance when none match and
        // creation is allowed, delivers to the single match, and reports several matches as a
        // correlation error.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessENTRY", "Entry");
		}
		// Stays null if the query throws. In that case the catch returns before the size checks
		// are reached.
		Collection<? extends BaseBESubmissionModule> instances = null;
		try {
		    // The subclass query performs the correlation on WBISESSION_ID, as given by the
		    // expression text recorded in the error info below.
		    instances = queryIE_BenefitsAndEligibilitySubmissionProcessENTRY(event);
		} catch(Throwable t) {
			// The execution info names the query and the correlation expression, so the recorded
			// error shows which lookup failed.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				"queryIE_BenefitsAndEligibilitySubmissionProcessENTRY",
				null,
				"WBISESSION_ID = BenefitsAndEligibilitySubmissionProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
				null,null);			
			// The error is recorded on the IE definition node. Without a known instance set no
			// branch can be chosen, so the method returns.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// in this case we do not know any of the instances
	        // we have no way to continue.  so, let's just somehow end this call so this thread can go back and get more
	        // messages.
	        return;
		}
		// A null result is treated the same as an empty one.
		if (instances == null || instances.size() == 0) {
			// create (only if we are allowed to create)
			if (getConfig().getCapabilityConfig().isNoMoreCreate()==false) {
				// Stays null if creation throws. The delivery block below is then skipped and the
				// method falls through to the "none found" return.
				BaseBESubmissionModule monitoringContext = null;
				try {
					// Creation is delegated to the subclass.
					monitoringContext = createIE_BenefitsAndEligibilitySubmissionProcessENTRY(event);
				} catch (Throwable t) {
					// A creation failure is recorded with the query's name and correlation
					// expression.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_BenefitsAndEligibilitySubmissionProcessENTRY",
						null,
						"WBISESSION_ID = BenefitsAndEligibilitySubmissionProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
						null,null);			
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
				}
				// Checked after creation because the exception handler may have flagged forced
				// rollback. In that case nothing is delivered and the method exits at once.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
		           		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessENTRY", "Exit: flagged as force rollback");
					}
					return;
				}
				// A null context with no rollback flag means the event is dropped for this
				// definition without delivery.
				if (monitoringContext != null) {				
					// A new instance gets the current event set before its inbound handler runs.
					// The single-match branch below does not do this.
					monitoringContext.setCurrentEvent(event);
					// Built from the instance's static metadata and attached under the IE
					// definition node before delivery, so a delivery failure has a node to be
					// recorded on.
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);					
					try {			
						// Runs the instance's own inbound logic for this event, then
						// complete(event). Both calls share one try, so a failure in either is
						// recorded on the instance node.
						monitoringContext.onIE_BenefitsAndEligibilitySubmissionProcessENTRY(event,mcInstanceProcessingResult);
			        	monitoringContext.complete(event);
			        	
			        	// The persistent id is read only after both calls succeed. If either
			        	// throws, no id is recorded on the execution info.
			        	mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) {
				            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessENTRY", "Exit - none found - create-delivered");
						}
					} catch (Throwable t) {
						// Names the inbound event definition and the instance method that failed.
						IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"BenefitsAndEligibilitySubmissionProcessENTRY","BenefitsAndEligibilitySubmissionProcessENTRY","onIE_BenefitsAndEligibilitySubmissionProcessENTRY");			
						MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
					}
				}
			}
			// Reached both when creation is disabled and after a create attempt, so this log line
			// alone does not tell whether an instance was made.
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessENTRY", "Exit - none found");
			}
			// A zero-size or null query result never reaches the size checks below.
			return;
		}
		// Exactly one correlated instance: the event goes to it and no instance is created.
		if (instances.size() == 1) {
			// The cast narrows the wildcard element type back to BaseBESubmissionModule.
			BaseBESubmissionModule monitoringContext = (BaseBESubmissionModule)instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);					
			try {			
				// Delivery and completion share one try, as in the create branch, but no
				// persistent id is written to the execution info here.
				monitoringContext.onIE_BenefitsAndEligibilitySubmissionProcessENTRY(event,mcInstanceProcessingResult);
	        	monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessENTRY", "Exit - one found - delivered");
				}	
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"BenefitsAndEligibilitySubmissionProcessENTRY","BenefitsAndEligibilitySubmissionProcessENTRY","onIE_BenefitsAndEligibilitySubmissionProcessENTRY");			
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
			}
			// Returns so the multiple-match handling below runs only for two or more instances.
			return;
		}
		// Reached only with two or more instances. Their persistent ids are collected as strings,
		// e.g. instances 7 and 12 give ["7","12"].
		List<String> contextIds = new ArrayList<String>(instances.size());
		Iterator<? extends BaseBESubmissionModule> iter = instances.iterator();
		while (iter.hasNext()) {
			BaseBESubmissionModule aMC = iter.next();
			contextIds.add(Long.toString(aMC.getPersistentInstanceID()));
		}
		CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				"queryIE_BenefitsAndEligibilitySubmissionProcessENTRY",
				null,
				"WBISESSION_ID = BenefitsAndEligibilitySubmissionProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
				null,null);			
		// The multiple-match exception is passed to the handler rather than thrown, and no
		// instance receives the event.
		MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessENTRY", "Exit - multiple found - raise exception");
		}
    }

 	/**
 	 * Subclass hook that finds the instances correlated with an entry event. Any exception it
 	 * throws is recorded as a correlation error.
 	 */
 	protected abstract Collection<? extends BaseBESubmissionModule> queryIE_BenefitsAndEligibilitySubmissionProcessENTRY(
        EventWrapper event)
        throws Exception;

    /**
     * Subclass hook that builds a new instance for an entry event with no correlated instance. It
     * may return null, in which case nothing is delivered.
     */
    protected abstract BaseBESubmissionModule createIE_BenefitsAndEligibilitySubmissionProcessENTRY(
        EventWrapper event)
        throws Exception;
	
/*
 * Trigger Key Retrieval			
 */



	protected void triggerKeysIE_BenefitsAndEligibilitySubmissionProcessENTRY(BaseBESubmissionModule monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_BenefitsAndEligibilitySubmissionProcessENTRY(EventWrapper event)", "Entry");
		}
        // A new empty list is made on each call and passed to the instance.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
		// The instance's current event is set before fireMapMap_41 runs.
		monitoringContext.setCurrentEvent(event);
 		monitoringContext.fireMapMap_41(situationList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_BenefitsAndEligibilitySubmissionProcessENTRY(EventWrapper event)", "Exit");
		}
                
    }


/*
 * IE_BenefitsAndEligibilitySubmissionProcessEXIT Locator
 */


	protected void handleIE_BenefitsAndEligibilitySubmissionProcessEXIT(
		EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
			
        // Correlates an exit event. It never creates an instance: when nothing correlates, the
        // event is reported as unmatched or scheduled for retry.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessEXIT", "Entry");
		}
		Collection<? extends BaseBESubmissionModule> instances = null;
		try {
		    instances = queryIE_BenefitsAndEligibilitySubmissionProcessEXIT(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				"queryIE_BenefitsAndEligibilitySubmissionProcessEXIT",
				null,
				"WBISESSION_ID = BenefitsAndEligibilitySubmissionProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
				null,null);			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// in this case we do not know any of the instances
	        // we have no way to continue.  so, let's just somehow end this call so this thread can go back and get more
	        // messages.
	        return;
		}
		// The one-match and multiple-match cases are nested here. Control falls past this block
		// only for a null or empty result.
		if (instances != null && instances.size() != 0) {
			// With a single instance, the event is delivered and completed exactly as in the entry
			// handler's single-match branch.
			if (instances.size() == 1) {
				BaseBESubmissionModule monitoringContext = (BaseBESubmissionModule)instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);					
				try {			
					monitoringContext.onIE_BenefitsAndEligibilitySubmissionProcessEXIT(event,mcInstanceProcessingResult);
		        	monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessEXIT", "Exit - one found - delivered");
					}	
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"BenefitsAndEligibilitySubmissionProcessEXIT","BenefitsAndEligibilitySubmissionProcessEXIT","onIE_BenefitsAndEligibilitySubmissionProcessEXIT");			
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
				}
				return;
			}
			// Two or more instances: their persistent ids are collected and reported as a
			// multiple-match error.
			List<String> contextIds = new ArrayList<String>(instances.size());
			Iterator<? extends BaseBESubmissionModule> iter = instances.iterator();
			while (iter.hasNext()) {
				BaseBESubmissionModule aMC = iter.next();
				contextIds.add(Long.toString(aMC.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_BenefitsAndEligibilitySubmissionProcessEXIT",
					null,
					"WBISESSION_ID = BenefitsAndEligibilitySubmissionProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null,null);			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessEXIT", "Exit - multiple found - raise exception");
			}
			// Returns so a multiple-match result is not also treated as no match.
			return;
		}
      	// With no correlated instance, the SERIAL_ST processing strategy records a plain no-match
      	// error, and no retry is requested.
      	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				"queryIE_BenefitsAndEligibilitySubmissionProcessEXIT",
				null,
				"WBISESSION_ID = BenefitsAndEligibilitySubmissionProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
				null,null);			
			// Recorded through the handler rather than thrown, with the same query name and
			// expression as the other correlation errors.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        } else {
			// Under other strategies the event is retried until the event itself reports that its
			// retry limit has been exceeded.
			if (event.isExceededMaxRetries()) { 
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_BenefitsAndEligibilitySubmissionProcessEXIT",
					null,
					"WBISESSION_ID = BenefitsAndEligibilitySubmissionProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null,null);			
				// Once retries are exceeded, a no-match error is recorded instead of another
				// retry.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// Only the correlation action is set here. Another part of the system acts on
				// RETRY, and no error is recorded on this path.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_BenefitsAndEligibilitySubmissionProcessEXIT", "Exit - no correlation match retry");
				}	
			}
		}
    }

 	/**
 	 * Subclass hook that finds the instances correlated with an exit event. There is no create
 	 * hook, because exit events never create instances.
 	 */
 	protected abstract Collection<? extends BaseBESubmissionModule> queryIE_BenefitsAndEligibilitySubmissionProcessEXIT(
        EventWrapper event)
        throws Exception;
	
/*
 * IE_ValidationPTProcessFAILURE Locator
 */


	protected void handleIE_ValidationPTProcessFAILURE(
		EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
			
        // Correlates a validation failure event with the same rules as the exit handler: deliver
        // to one instance, report several, and on no match either record an error or request a
        // retry. It never creates an instance.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ValidationPTProcessFAILURE", "Entry");
		}
		Collection<? extends BaseBESubmissionModule> instances = null;
		try {
		    instances = queryIE_ValidationPTProcessFAILURE(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				"queryIE_ValidationPTProcessFAILURE",
				null,
				"WBISESSION_ID = ValidationPT.processFAILURE/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
				null,null);			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ValidationPTProcessFAILURE", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// in this case we do not know any of the instances
	        // we have no way to continue.  so, let's just somehow end this call so this thread can go back and get more
	        // messages.
	        return;
		}
		// A null or empty query result skips this block and goes to the no-match handling below.
		if (instances != null && instances.size() != 0) {
			if (instances.size() == 1) {
				BaseBESubmissionModule monitoringContext = (BaseBESubmissionModule)instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);					
				try {			
					monitoringContext.onIE_ValidationPTProcessFAILURE(event,mcInstanceProcessingResult);
		        	monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ValidationPTProcessFAILURE", "Exit - one found - delivered");
					}	
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"ValidationPT.processFAILURE","ValidationPT.processFAILURE","onIE_ValidationPTProcessFAILURE");			
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
				}
				return;
			}
			List<String> contextIds = new ArrayList<String>(instances.size());
			Iterator<? extends BaseBESubmissionModule> iter = instances.iterator();
			while (iter.hasNext()) {
				BaseBESubmissionModule aMC = iter.next();
				contextIds.add(Long.toString(aMC.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_ValidationPTProcessFAILURE",
					null,
					"WBISESSION_ID = ValidationPT.processFAILURE/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null,null);			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ValidationPTProcessFAILURE", "Exit - multiple found - raise exception");
			}
			return;
		}
      	// The SERIAL_ST strategy turns a missing correlation into an immediate no-match error.
      	// Other strategies retry first.
      	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
				"queryIE_ValidationPTProcessFAILURE",
				null,
				"WBISESSION_ID = ValidationPT.processFAILURE/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
				null,null);			
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        } else {
			// Retry is requested until the event reports its retry limit as exceeded. After that a
			// retries-exceeded error is recorded.
			if (event.isExceededMaxRetries()) { 
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
					"queryIE_ValidationPTProcessFAILURE",
					null,
					"WBISESSION_ID = ValidationPT.processFAILURE/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null,null);			
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ValidationPTProcessFAILURE", "Exit - no correlation match retry exceeded");
				}
			} else {
				// Setting RETRY is the only effect of this path. The event is neither delivered
				// nor reported as an error.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ValidationPTProcessFAILURE", "Exit - no correlation match retry");
				}	
			}
		}
    }

 	/**
 	 * Subclass hook that finds the instances correlated with a validation failure event. Any
 	 * exception it throws is recorded as a correlation error.
 	 */
 	protected abstract Collection<? extends BaseBESubmissionModule> queryIE_ValidationPTProcessFAILURE(
        EventWrapper event)
        throws Exception;
	
}
