/*
 * Runs one incoming event through twenty-one filter-and-handle steps for the HelloWorldProcess
 * context and records every outcome on one shared MCDefinitionProcessingResult. filterAndHandle
 * attaches that result to the event and calls fh1 to fh21 in a fixed order. Each step compares
 * four values read from the event with constants and, on a match, calls its handleIE_ method;
 * checkException then turns any failure into a status string and may clear the success flag. Each
 * handleIE_ method runs a query supplied by a subclass, then delivers the event to a single match,
 * records and reports several matches, or handles no match by creating a context (ENTRY and
 * RESTARTED only), by a no-match report, or by a retry request. Once the success flag is false,
 * every later step skips its filter.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.om.runtime.ConfigHolder;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;
import com.ibm.wbimonitor.observationmgr.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.exception.ParentNotFoundException;
import com.ibm.wbimonitor.observationmgr.exception.SoftException;
import com.ibm.wbimonitor.observationmgr.runtime.ModelVersionProcessingStrategy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract because every correlation query, and context creation for ENTRY and RESTARTED, is left
 * to a subclass. The routing, result bookkeeping and error mapping live here and are shared by all
 * twenty-one steps. setCurrentEvent and the hooks handleNoCorrelationMatches,
 * handleMultipleCorrelationMatches, handleParentNotFound, handleMultipleParentFound,
 * handleOutOfRange and handleRuntimeException are inherited, not declared here.
 */
public abstract class BaseEventEntryHelloWorldProcess extends   EventEntryLogic  {
	

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2007. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Static, so one counter serves every instance. Each new instance copies its current value
	 * into entryCount and then increments it, so the first three instances get 1, 2 and 3.
	 */
	public static int counter = 1;
	/**
	 * Fixed for the life of the instance and appended after a colon to LOGGER_NAME. Trace lines
	 * from the second instance end in ':2', which tells them apart from other instances writing to
	 * the same static logger.
	 */
	private int entryCount = counter++;
	/**
	 * Built from entryCount when the instance is created, so later changes to entryCount do not
	 * show up in log records. It is passed only as the source-class argument of logp and is not
	 * used to look up the logger.
	 */
	// logger elements
	// LOGGER Details
	/**
     * Per-instance source name for logp, with entryCount appended. The logger itself is static and
     * shared by all instances.
     */
	// A unique ID for logging, etc.
	/** Logger instance name, suffixed with the entry count */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
	/* OMRuntime logger for miscellaneous problems. */
	/**
     * Messages resolve through the runtimeMessages resource bundle.
     */
	// Logger for this class, using the runtime message bundle.
	/** Logger instance for logging */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess", 
			"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	
	/**
	 * Fetched from ConfigHolder on every call and not stored here. checkException and the handlers
	 * therefore read the strategy, creation and error settings from ConfigHolder each time they
	 * ask.
	 */
	public   Config getConfig() {
		return ConfigHolder.getConfig();
	}
	
	
	/**
	 * Model identity is given as fixed literals. Joined with a space, the values of getModelID and
	 * getModelVersion equal the model string passed as the second argument of every getValueOf
	 * call in the filters.
	 */
	public   String getModelID() { return "HelloWorldMM"; }
	
	public   String getModelName() { return "HelloWorldMM"; }
	
	public   String getModelVersion() { return "2008-01-21T00:00:00Z"; }
	
	/**
	 * getContextID and getContextName return the same name that filterAndHandle and
	 * filterAndHandleTimeBasedTriggers pass when they build their MCDefinitionProcessingResult.
	 */
	public   String getContextID() { return "HelloWorldProcess"; }
	
	public   String getContextName() { return "HelloWorldProcess"; }
	
	/**
	 * Returns null unconditionally; no instance identifier is held by this logic object.
	 */
	public   String getInstanceID() { return null; }

	/**
	 * Same prefix that begins the static logger's name and LOGGER_NAME, which both add the package
	 * and class path after it.
	 */
	public   String getLoggerPrefix() {
		return "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000"; 
	}

	/**
	 * Gives a context its starting values. The five plain metrics are created as null, the six
	 * duration values start at XsDuration.ZERO, and the termination trigger's last evaluation
	 * starts as XsBoolean false. A failure in any of these calls reaches the caller only as an
	 * OMRuntimeException.
	 */
	protected void setMetricDefaults(BaseHelloWorldProcess monitoringContext) throws OMRuntimeException{
		
			// The create calls run in the order written. If one throws, the calls before it have
			// already changed the context, and nothing in the catch block reverts them.
			try {
				
				 monitoringContext.createM_HelloWorldProcess_Instance_ID(null);
				
				 monitoringContext.createM_HelloWorldProcess_Start_Time(null);
				
				 monitoringContext.createM_HelloWorldProcess_End_Time(null);
				
				 monitoringContext.createM_HelloWorldProcess_State(null);
				
				 monitoringContext.createM_HelloWorldProcess_Name(null);
				
				 monitoringContext.createSW_HelloWorldProcess_Elapsed_Duration(XsDuration.ZERO);
				
				 monitoringContext.createSW_HelloWorldProcess_Working_Duration(XsDuration.ZERO);
				
				 monitoringContext.createSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDuration.ZERO);
				
				 monitoringContext.createSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDuration.ZERO);
				
				 monitoringContext.createSW_HelloWorldProcess_Working_Duration_for_KPI(XsDuration.ZERO);
				
				 monitoringContext.createSW_HelloWorldProcess_Working_Duration_for_Measure(XsDuration.ZERO);
				
				 monitoringContext.createLastEvaluationT_HelloWorldProcess_Termination_Trigger(new XsBoolean(false));
				
				
			} catch (Exception e) {
				// Gives callers a single declared exception type whether the failure was checked
				// or unchecked; the original exception goes to the wrapper's constructor.
				throw new OMRuntimeException(e);
			}
		
	}
		
	/**
	 * Entry point for an ordinary event. It builds one result, shares it through the event, runs
	 * the twenty-one steps in order against that same result, and returns it after fh21 in every
	 * case. Each step catches exceptions from its filter and handler itself and folds them into
	 * the result through checkException, so they do not leave this method.
	 */
	public  MCDefinitionProcessingResult filterAndHandle(EventWrapper event) {
		String methodName = "filterAndHandle";
		// Named after this context, with the event's global instance id. One result object
		// collects the correlation counts, exceptions, retry request and success state for all
		// steps of this event.
		MCDefinitionProcessingResult result = new MCDefinitionProcessingResult("HelloWorldProcess", event.getGlobalInstanceId());

		// Starts true because every step tests wasSuccessfullyProcessed before its filter. Only
		// checkException, or a handler's retry branch, sets it back to false.
		result.setSuccessfullyProcessed(true);
			
		// The isLoggable guards keep trace strings, including the event.toString() call below,
		// from being built unless FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
		}
		if (logger.isLoggable(WsLevel.FINER)) {			
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Event entering 'filterAndHandle' sequence: " + event.toString());
		}
  

		// Must come before the steps run. Every handleIE_ method fetches this same result through
		// event.getProcessingResult() instead of receiving it as a parameter.
		event.setProcessingResult(result);
		// Makes the event current on this logic object before any step runs. The creation branches
		// of the ENTRY and RESTARTED handlers make the same call on a newly created context.
		setCurrentEvent(event);
		
		//execute each filter
	
		fh1(event, result);
		// Each step from here on runs its filter only if no earlier step cleared the success flag.
		// Example: fh1's handler hits a hard error while treatHardExceptionsAsSoft is off; fh2 to
		// fh21 then each log 'blocked by filter' without reading any event field.
		fh2(event, result);
		fh3(event, result);
		fh4(event, result);
		fh5(event, result);
		fh6(event, result);
		fh7(event, result);
		fh8(event, result);
		fh9(event, result);
		fh10(event, result);
		fh11(event, result);
		fh12(event, result);
		fh13(event, result);
		fh14(event, result);
		fh15(event, result);
		fh16(event, result);
		fh17(event, result);
		fh18(event, result);
		fh19(event, result);
		fh20(event, result);
		fh21(event, result);


		// The same object that was attached to the event at the start, so the caller and the event
		// see identical state.
		return result;
	}
			//--filter1 for event type HelloWorldProcessENTRY
	private   void fh1(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	// Step one. It runs handleIE_HelloWorldProcessENTRY when the result is still successful
	 	// and all four event fields match their constants. METHOD and the definition name below
	 	// serve only the trace line at the end.
	 	final String METHOD = "fh1";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessENTRY";
 
		// Stays the logged outcome when the success flag was already false or any comparison
		// failed; only a call to checkException replaces it.
		String action = "blocked by filter";

		// Covers both the filter evaluation and the handler, so a failure reading the event and a
		// failure inside correlation take the same path through checkException.
		try {
		
			// Each value is read as a list of strings by getValueOf(path, model string,
			// String.class) and compared with generalCompEq: eventNature against
			// Constants.constant2, BPCEventCode against constant3, processTemplateName against
			// constant4, processTemplateValidFrom against constant5. The nesting forms ((nature &&
			// code) && name) && validFrom, and Java's && stops at the first false, so later paths
			// are not read. If getValueOf returns an empty list for an absent element, an XPath
			// general comparison finds no equal pair and the step is blocked.
			if (ret.wasSuccessfullyProcessed() && 
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant2))
							.toBoolean() &&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant3))
							.toBoolean()))
						.toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
									event.getValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
								Constants.constant4))
						.toBoolean()))
					.toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
								event.getValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
							Constants.constant5))
					.toBoolean()))
				.toBoolean()) {
				// Reached only on a full match. Correlation, any creation and delivery all happen
				// inside, and their outcomes are recorded on the shared result.
				handleIE_HelloWorldProcessENTRY(event);
				// A null argument makes checkException inspect any exception the handler left on
				// the result. With none recorded, action becomes 'handled' and the success flag is
				// left unchanged.
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			// Reached by an exception from getValueOf, the XPath helpers or the handler.
			// checkException wraps and reports it and, unless hard errors are treated as soft,
			// clears the success flag so that fh2 to fh21 are blocked.
			action = checkException(ee,ret);
		}
		// Logs 'blocked by filter', 'handled', or one of checkException's 'handled - ...' strings
		// next to this step's event definition name.
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}



			//--filter2 for event type HelloWorldProcessRESTARTED
	private   void fh2(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	// Step two, for RESTARTED. It uses the same four-part filter as fh1, but the nature must
	 	// match Constants.constant6 and the event code constant7; template name and valid-from
	 	// still compare with constant4 and constant5. Its handler, like the one for ENTRY, may
	 	// create a context.
	 	final String METHOD = "fh2";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessRESTARTED";
 
		String action = "blocked by filter";

		try {
		
			// Skipped entirely, without any getValueOf call, when fh1 has already cleared the
			// success flag.
			if (ret.wasSuccessfullyProcessed() && 
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant6))
							.toBoolean() &&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant7))
							.toBoolean()))
						.toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
									event.getValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
								Constants.constant4))
						.toBoolean()))
					.toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
								event.getValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
							Constants.constant5))
					.toBoolean()))
				.toBoolean()) {
				// May create a context when the query finds none and creation is still allowed.
				handleIE_HelloWorldProcessRESTARTED(event);
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			// A failure here clears the success flag unless hard errors are treated as soft, which
			// blocks fh3 onward.
			action = checkException(ee,ret);
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}



			//--filter3 for event type HelloWorldProcessEXIT
	private   void fh3(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	// Step three, for EXIT. The nature must match Constants.constant8 and the event code
	 	// constant9, plus the shared template checks against constant4 and constant5. Its handler
	 	// never creates a context.
	 	final String METHOD = "fh3";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessEXIT";
 
		String action = "blocked by filter";

		try {
		
			// Both template checks use the same constant4 and constant5 as every other step, so
			// all steps accept only events from one process template name and valid-from value.
			if (ret.wasSuccessfullyProcessed() && 
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant8))
							.toBoolean() &&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant9))
							.toBoolean()))
						.toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
									event.getValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
								Constants.constant4))
						.toBoolean()))
					.toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
								event.getValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
							Constants.constant5))
					.toBoolean()))
				.toBoolean()) {
				// With no matching context, the handler either reports a no-match or requests a
				// retry, depending on the processing strategy.
				handleIE_HelloWorldProcessEXIT(event);
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			// Same error routing as in fh1; a cleared flag here blocks fh4 to fh21.
			action = checkException(ee,ret);
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}



			//--filter4 for event type HelloWorldProcessSUSPENDED
	private   void fh4(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	// Step four, for SUSPENDED. The nature must match Constants.constant10 and the event code
	 	// constant11; the template checks are unchanged.
	 	final String METHOD = "fh4";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessSUSPENDED";
 
		String action = "blocked by filter";

		try {
		
			// The flag test comes first, so an event already failed by steps one to three never
			// has these fields read.
			if (ret.wasSuccessfullyProcessed() && 
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant10))
							.toBoolean() &&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant11))
							.toBoolean()))
						.toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
									event.getValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
								Constants.constant4))
						.toBoolean()))
					.toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
								event.getValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
							Constants.constant5))
					.toBoolean()))
				.toBoolean()) {
				// Delivers only to existing contexts; a SUSPENDED event with no matching context
				// never creates one.
				handleIE_HelloWorldProcessSUSPENDED(event);
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			action = checkException(ee,ret);
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}



			//--filter5 for event type HelloWorldProcessRESUMED
	private   void fh5(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	// Step five, for RESUMED. The nature must match Constants.constant12 and the event code
	 	// constant13, with template name and valid-from against constant4 and constant5.
	 	final String METHOD = "fh5";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessRESUMED";
 
		String action = "blocked by filter";

		try {
		
			// At most one of steps one to five can match a given event only if the constant pairs
			// used for nature and code differ from step to step; the code runs all steps
			// regardless and lets each filter decide.
			if (ret.wasSuccessfullyProcessed() && 
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant12))
							.toBoolean() &&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
										event.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
											 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
									Constants.constant13))
							.toBoolean()))
						.toBoolean() &&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
									event.getValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
								Constants.constant4))
						.toBoolean()))
					.toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
								event.getValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									 "HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
							Constants.constant5))
					.toBoolean()))
				.toBoolean()) {
				// Delivery, the many-match report and retry handling are all inside; nothing is
				// returned to this step.
				handleIE_HelloWorldProcessRESUMED(event);
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			action = checkException(ee,ret);
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}

	/**
	 * Step six, for TERMINATED. The nature must match Constants.constant14 and the event code
	 * constant15, with the usual constant4 and constant5 template checks. It differs from fh1 only
	 * in layout.
	 */
	private void fh6(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh6";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessTERMINATED";
		String action = "blocked by filter";
		// The try block includes the filter, so an exception from getValueOf while reading, for
		// example, the BPCEventCode path is reported through checkException just like a handler
		// failure.
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant14)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant15)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				// Correlates only against existing contexts; a no-match leads to a no-match report
				// or a retry request.
				handleIE_HelloWorldProcessTERMINATED(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			// A hard error here blocks fh7 to fh21 unless treatHardExceptionsAsSoft is set.
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Step seven, for TERMINATING. The nature must match Constants.constant16 and the event code
	 * constant17; the template checks are shared with every step.
	 */
	private void fh7(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh7";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessTERMINATING";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant16)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant17)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				// Never creates a context, so a TERMINATING event that finds no context ends in
				// the strategy-dependent no-match handling.
				handleIE_HelloWorldProcessTERMINATING(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			// Exceptions from the filter and from the handler meet here and both go through
			// checkException.
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Step eight, for DELETED. The nature must match Constants.constant18 and the event code
	 * constant19; template name and valid-from use constant4 and constant5.
	 */
	private void fh8(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh8";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessDELETED";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				// The handler may clear the success flag itself when no context matches and the
				// strategy is not SERIAL_ST; checkException(null, ret) below still returns
				// 'handled' if no exception was recorded.
				handleIE_HelloWorldProcessDELETED(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			// A cleared flag here leaves fh9 to fh21 logging 'blocked by filter'.
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Step nine, for FAILING. The nature must match Constants.constant20 and the event code
	 * constant21, with the shared template checks.
	 */
	private void fh9(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh9";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessFAILING";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant21)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				// Delivery goes to at most one existing context; several matches are only recorded
				// and reported.
				handleIE_HelloWorldProcessFAILING(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Step ten, for FAILED. The nature must match Constants.constant22 and the event code
	 * constant23, with the shared template checks.
	 */
	private void fh10(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh10";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessFAILED";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant22)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				// Runs only when the FAILED filter matched and steps one to nine left the result
				// successful.
				handleIE_HelloWorldProcessFAILED(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}

	/**
	 * Step eleven, for COMPENSATING. The nature must match Constants.constant24 and the event code
	 * constant25, with the shared template checks.
	 */
	private void fh11(EventWrapper event,
			MCDefinitionProcessingResult ret) {
		final String METHOD = "fh11";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCOMPENSATING";
		String action = "blocked by filter";
		try {
			// filter: event nature, BPC event code, process template name and valid-from must all match
			if (ret.wasSuccessfullyProcessed() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant24)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant25)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean()) {
				// Never creates a context; correlation uses only the subclass query for
				// COMPENSATING.
				handleIE_HelloWorldProcessCOMPENSATING(event);
				action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
					+ inboundEventDefName
					+ " resulted in: "
					+ action);
		}
	}


	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessCOMPENSATED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh12(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Step twelve, for COMPENSATED. The nature must match Constants.constant26 and the event
		// code constant27; template name and valid-from use constant4 and constant5.
		final String METHOD="fh12";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCOMPENSATED";
		String action="blocked by filter";

		// The same test as the single && condition of fh1 to fh11, split into two ifs: the outer
		// one checks the success flag and the inner one evaluates the filter. The paths are split
		// across string concatenations but form the same full paths.
		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant26)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant27)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Reached only when both ifs pass; otherwise action keeps its 'blocked by
					// filter' value.
					handleIE_HelloWorldProcessCOMPENSATED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			// An exception thrown while evaluating the inner filter is also caught here, because
			// the try block encloses both ifs.
			action = checkException(ee, ret);
		}
		// The if has no braces, so it guards only the single logp statement that follows.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessCOMPFAILED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh13(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Step thirteen, for COMPFAILED. The nature must match Constants.constant28 and the event
		// code constant29, with the shared template checks.
		final String METHOD="fh13";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCOMPFAILED";
		String action="blocked by filter";

		// Same two-level structure as fh12: the success flag first, then the four-field filter.
		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant28)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant29)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Hands the event to correlation against existing contexts; no creation is
					// possible on this path.
					handleIE_HelloWorldProcessCOMPFAILED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessCORRELATION inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh14(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Step fourteen, for CORRELATION. The nature must match Constants.constant30 and the event
		// code constant31, with the shared template checks.
		final String METHOD="fh14";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessCORRELATION";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant30)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant31)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Correlates the event and delivers it only when exactly one context matches.
					handleIE_HelloWorldProcessCORRELATION(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessWI_CREATED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh15(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Step fifteen, for WI_CREATED. The nature must match Constants.constant32 and the event
		// code constant33, with the shared template checks.
		final String METHOD="fh15";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessWI_CREATED";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant32)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant33)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Runs only when the WI_CREATED filter matched and steps one to fourteen left
					// the flag true.
					handleIE_HelloWorldProcessWI_CREATED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessWI_DELETED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh16(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Step sixteen, for WI_DELETED. The nature must match Constants.constant34 and the event
		// code constant35, with the shared template checks.
		final String METHOD="fh16";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessWI_DELETED";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant34)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant35)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Its no-match branch can clear the success flag and so block steps seventeen
					// to twenty-one.
					handleIE_HelloWorldProcessWI_DELETED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}
	/**
	 * This method contains code to perform the 'filter' and 'handle' operations
	 * for the HelloWorldProcessWI_TRANSFERRED inbound event.
	 *
	 * @param event the event wrapper
	 * @param ret result accumulator holding the processing status
	 */
	private void fh17(EventWrapper event, MCDefinitionProcessingResult ret) {
		// Step seventeen, for WI_TRANSFERRED. The nature must match Constants.constant36 and the
		// event code constant37, with the shared template checks.
		final String METHOD="fh17";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessWI_TRANSFERRED";
		String action="blocked by filter";

		try {
    		//If globally successful:
    		if (ret.wasSuccessfullyProcessed()) {
				//Compute filter expression, and:
				if (
					XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/wbi:eventNature/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant36)).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:BPCEventCode/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant37)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateName/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant4)).toBoolean())).toBoolean() &&
					XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
					event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/" +
					"wbi:eventPointData/bpc:processTemplateValidFrom/text()",
					"HelloWorldMM 2008-01-21T00:00:00Z", String.class)),
					Constants.constant5)).toBoolean())).toBoolean()
				)


				{
					// Correlation and delivery for WI_TRANSFERRED; the outcome goes onto the
					// shared result.
					handleIE_HelloWorldProcessWI_TRANSFERRED(event);
					action = checkException(null, ret);
				}
			}
		}
		catch (Exception ee) {
			action = checkException(ee, ret);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName
				+ " resulted in: " + action);

	}

    /**
     * filterAndHandle for [IE] HelloWorldProcess/HelloWorldProcessEV_ESCALATED
     */
    private void fh18(EventWrapper event, MCDefinitionProcessingResult ret) {
	// Step eighteen, for EV_ESCALATED. The nature must match Constants.constant38 and the event
	// code constant39, with the shared template checks.
	String METHOD = "fh18";


	String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessEV_ESCALATED";
	String action = "blocked by filter";
 

		try {
		    // The same single-condition form as fh1, only wrapped differently. Java's && evaluates
		    // ret.wasSuccessfullyProcessed() before any getValueOf call.
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant38)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant39)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     // Only existing contexts can receive an EV_ESCALATED event.
			     handleIE_HelloWorldProcessEV_ESCALATED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			// A hard error here blocks fh19 to fh21 unless treatHardExceptionsAsSoft is on.
			action = checkException(ee, ret);
		}

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * filterAndHandle for [IE] HelloWorldProcess/HelloWorldProcessEV_RECEIVED
     */
    private void fh19(EventWrapper event, MCDefinitionProcessingResult ret) {
	// Step nineteen, for EV_RECEIVED. The nature must match Constants.constant40 and the event
	// code constant41, with the shared template checks.
	String METHOD = "fh19";


	String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessEV_RECEIVED";
	String action = "blocked by filter";
 

		try {
		    // The success flag is checked first, as in all earlier steps.
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant40)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant41)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     // Runs correlation for EV_RECEIVED; a no-match under a strategy other than
			     // SERIAL_ST leaves only fh20 and fh21 to be blocked.
			     handleIE_HelloWorldProcessEV_RECEIVED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * filterAndHandle for [IE] HelloWorldProcess/HelloWorldProcessPA_CHANGED
     */
    private void fh20(EventWrapper event, MCDefinitionProcessingResult ret) {
	// Step twenty, for PA_CHANGED. The nature must match Constants.constant42 and the event code
	// constant43, with the shared template checks.
	String METHOD = "fh20";


	String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessPA_CHANGED";
	String action = "blocked by filter";
 

		try {
		    // Identical in shape to fh18 and fh19; only the constants and the handler differ.
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant42)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant43)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     // Delivery for PA_CHANGED; the only later step a failure here can block is fh21.
			     handleIE_HelloWorldProcessPA_CHANGED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * filterAndHandle for [IE] HelloWorldProcess/InputMsgCHANGED
     */
    private void fh21(EventWrapper event, MCDefinitionProcessingResult ret) {
	// Last step, for InputMsgCHANGED. Its second comparison reads a different field from all the
	// others: bpc:bpelId instead of BPCEventCode.
	String METHOD = "fh21";


	String inboundEventDefName = "[IE] HelloWorldProcess/InputMsgCHANGED";
	String action = "blocked by filter";
 

		try {
		    // The nature must match Constants.constant44 and the bpelId Constants.constant45;
		    // template name and valid-from still use constant4 and constant5.
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant44)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant45)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     // No step follows, so a flag cleared by this handler only changes the result that
			     // filterAndHandle returns.
			     handleIE_InputMsgCHANGED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			// Folded into the result like every other step; the success flag it may clear is what
			// the caller finally sees.
			action = checkException(ee, ret);
		}

		// The final trace line of the whole filterAndHandle sequence for this event.
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * Handles the time-based trigger entry for this context. It builds and attaches a fresh result
     * marked successful, makes the event current, logs 'filtered' and returns that result. No
     * filter, query or handler runs, so apart from the success flag set here the result is
     * returned as created.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
    			EventWrapper event, List<String> rootList,
				List<Long> mciiList)
    {
	
	String s = "filterAndHandleTimeBasedTriggers";
	
	// Named the same way as in filterAndHandle: by this context and the event's global instance
	// id.
	MCDefinitionProcessingResult ret =
		new MCDefinitionProcessingResult("HelloWorldProcess", event.getGlobalInstanceId());
		// Marked successful up front, and nothing later in this method changes it.
		ret.setSuccessfullyProcessed(true);
	if(logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
	// A fixed outcome string, used only in the exit trace line.
	String action = "filtered";
		// The result is attached and the event made current in the same order as in
		// filterAndHandle.
		event.setProcessingResult(ret);
		setCurrentEvent(event);
		if(logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit " + action);
		// Returns the result that is now attached to the event.
		return ret;
    }

/************************************************************************************
 *	Start processing Event :  [IE] HelloWorldProcess/HelloWorldProcessENTRY
 */

	/**
	 * Performs the exception check behaviour common to all event / handler
	 * methods in this class
	 * @return - the status of the exception as a 'handled' string
	 */
	private String checkException(Exception ee, MCDefinitionProcessingResult ret) {
		// note : the event might be processed without exception, in that case
		// ee = null, caught = false, ret.getException() = null;
		boolean caught = false;
		// The caught flag separates an exception thrown inside the step (a non-null argument) from
		// one the handler only stored on the result; this matters only for SoftException below.
		if (ee != null) {
			caught = true;
		} else {
		    // With nothing thrown, falls back to whatever exception the handler recorded on the
		    // result.
		    ee = (Exception) ret.getException();
		}
		// Nothing thrown and nothing recorded, so the step succeeded and the success flag is left
		// as it was.
		if (ee == null) {
			return "handled";
		}
		
		// Default outcome text; replaced by 'handled - Soft error' at the end when the
		// configuration treats hard exceptions as soft.
		String result = "handled - Hard error";
		// An OMRuntimeException is reused as is; any other exception is wrapped with a fixed
		// message, so the result always receives an OMRuntimeException at this point.
		OMRuntimeException wrapper = ee instanceof OMRuntimeException ? 
		    (OMRuntimeException)ee : 
		    new OMRuntimeException(ee, "An Error Was encountered while processing an Event");
		
		// Set before the type checks, so even the early soft returns leave the wrapped form on the
		// result. For a recorded exception that was not already an OMRuntimeException, this
		// replaces it with its wrapper.
		ret.setException(wrapper);
		try {
		    // Out-of-range is tested before SoftException, so an out-of-range error takes this
		    // branch even if it is also a SoftException.
		    if (ee instanceof OutOfRangeException)
		    {
				// Gets the original exception, not the wrapper, because the hook takes the
				// specific OutOfRangeException type.
				handleOutOfRange( ( OutOfRangeException ) ee );
				// Returns before the configuration check, so an out-of-range error never clears
				// the success flag and later steps still run.
				return "handled - soft exception: out of range exception";
		    } else if (ee instanceof SoftException) 
		    {
			// A SoftException that was only recorded on the result counts as already dealt with
			// and returns with the flag intact. One that was thrown and caught gets no hook call
			// but falls through to the configuration check, so with treatHardExceptionsAsSoft off
			// it still clears the flag.
			if (!caught) return "handled - soft exception - handled already";
		    } else {
		    	// Every other exception goes to handleRuntimeException as the wrapper, not as the
		    	// original.
		    	handleRuntimeException(wrapper);
		    }
		} catch (Exception eee) {
		    // If a hook throws, its exception replaces the wrapper on the result and processing
		    // continues to the configuration check. For an out-of-range error this also skips the
		    // early return above.
		    ret.setException(eee);
		} 
		
		// With hard exceptions treated as soft, the success flag stays true and the remaining
		// steps of filterAndHandle still run.
		if (getConfig().treatHardExceptionsAsSoft()) {
		    result = "handled - Soft error";
		} else {
		    // Clearing the flag blocks every remaining step. Example: fh3's handler throws an
		    // IllegalStateException; it is wrapped, passed to handleRuntimeException, and with the
		    // setting off the flag goes false, so fh4 to fh21 each log 'blocked by filter'.
		    ret.setSuccessfullyProcessed(false);
		}
		// Either 'handled - Hard error' or 'handled - Soft error'; the calling step only logs it.
		return result;
	}

	/**
	 * handle an inbound event
	 *  [IE] HelloWorldProcess/HelloWorldProcessENTRY
	 */
	protected void handleIE_HelloWorldProcessENTRY(EventWrapper event) throws Exception
	{
	    // Trace of entry only; it has no effect on processing.
	    if(logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Entry");
    	    
		// Stays null if the query throws. A null collection and an empty one are treated alike
		// below.
		Collection instances = null;
		
		// The result that filterAndHandle attached to the event. Every outcome of this handler is
		// recorded on it rather than returned.
		MCDefinitionProcessingResult result =
			event.getProcessingResult();
    	
		try 
		{
			// The subclass query for ENTRY returns the contexts this event correlates with.
			instances =
				queryIE_HelloWorldProcessENTRY(event);
			
		} catch(Exception e)
		{
			// A failed query is recorded with failedCorrelation, and the handler returns without
			// attempting creation or delivery.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - Query Exception");
			return;
		}
     	
		// Zero matches is the only case in which ENTRY may create a context.
		if ((instances == null) || (instances.size() == 0))
		{
			// The correlation count is recorded as 0 before any creation attempt.
			result.finishedCorrelation(0);
			
		    //Create
		    if (!getConfig().isNoMoreCreate()) {
				// Reached only while the configuration still allows creation. When isNoMoreCreate
				// is true, the event just ends as 'none found'.
				BaseHelloWorldProcess monitoringContext = null;
				
				try 
				{	
					// Subclass creation may fail because no parent or several parents were found;
					// each of those cases has its own catch below.
					monitoringContext = createIE_HelloWorldProcessENTRY(event);
				    }
				catch (ParentNotFoundException pnf)
				    {
					// If handleParentNotFound returns normally, monitoringContext stays null,
					// delivery is skipped and the method exits as 'none found'. An exception from
					// the hook leaves this method and reaches fh1's catch.
					handleParentNotFound("HelloWorldProcessENTRY");
				    }
				catch (MultipleParentsFoundException mpf)				
				    {
					// getContextIds may return null; an empty list is passed instead, so the hook
					// always receives a list.
					List<String> ids = mpf.getContextIds();
					if ( ids == null ) 
					    ids = new ArrayList<String>();
					// Like the parent-not-found case, the method falls through to 'none found' if
					// this hook returns normally.
					handleMultipleParentFound("HelloWorldProcessENTRY", ids);
				    }
				catch (Exception e)
				    {
					// Any other creation failure is recorded as a create exception and ends the
					// handler before delivery.
					result.createException(e);
					if(logger.isLoggable(WsLevel.FINER))
			    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - none found - Create Exception");
					return;
				    }
				try {
				    // Null only after one of the two parent cases above.
				    if (monitoringContext != null) {
						// The new context is given the event as its current event before its
						// handler runs. The single-match branch below does not make this call.
						monitoringContext.setCurrentEvent(event);
						// Runs the context's ENTRY logic, then complete, in that order; complete
						// is skipped if the entry logic throws.
						monitoringContext.onIE_HelloWorldProcessENTRY(event);
						monitoringContext.complete(event);
						if(logger.isLoggable(WsLevel.FINER))
				    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - none found - create-delivered");
						return;
				    }
				} catch (Exception e) {
					// A delivery failure is recorded against the new context's persistent ID, with
					// the two fixed name strings used throughout this class, and is not rethrown.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM",
								    "DCL_HLLWRLDPRCS_20080121000000");				   
					if(logger.isLoggable(WsLevel.FINER))
			    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - create-delivered Exception");
                                return;
				}
			}
			
			// Reached when creation is disabled or when a parent case left no context to deliver
			// to.
			if(logger.isLoggable(WsLevel.FINER))
	    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - none found");
			return;
		} else if (instances.size() == 1) 
		{ /* matched 1 */
			// Exactly one match: the event goes to that existing context and no creation is
			// attempted.
			result.finishedCorrelation(1);
			
				BaseHelloWorldProcess monitoringContext = null;
				try 
				{
					// The cast expects the subclass query to return BaseHelloWorldProcess objects.
					monitoringContext = 
						(BaseHelloWorldProcess) instances.iterator().next();
					// ENTRY logic, then complete. An exception from either is recorded with
					// foundException, and the method still logs 'delivered' and returns.
					monitoringContext.onIE_HelloWorldProcessENTRY(event);
					monitoringContext.complete(event);
				} catch (Exception e) 
				{
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM",
								    "DCL_HLLWRLDPRCS_20080121000000");				   
					if(logger.isLoggable(WsLevel.FINER))
			    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", " one found - delivered exception");
				}
			
			if(logger.isLoggable(WsLevel.FINER))
	    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - one found - delivered");
			return;
		}
		//else matched many
		result.finishedCorrelation(instances.size());
		
		// Two or more matches: the event is delivered to none of them. Each ID is collected as a
		// decimal string and recorded with processed(id, true, ...). Example: matches with IDs 7,
		// 9 and 12 give the list ["7", "9", "12"] and three processed calls before the hook.
		List<String> ids = new ArrayList<String>(instances.size());
		Iterator i = instances.iterator();
		while(i.hasNext()) 
		{
			long id = ((BaseHelloWorldProcess)i.next()).getPersistentInstanceID();
			ids.add(""+id);
			result.processed(id, true, "HELLOWORLDMM",
					"DCL_HLLWRLDPRCS_20080121000000");
		}
		// Called only after every matching ID has been marked processed; any exception it throws
		// reaches fh1's catch.
		handleMultipleCorrelationMatches("HelloWorldProcessENTRY", ids);
		if(logger.isLoggable(WsLevel.FINER))
	    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - many found - raise exception");
		return;
	}
	
	/**
	 * find the monitoring contexts matching the event
	 */
	protected abstract Collection queryIE_HelloWorldProcessENTRY(EventWrapper event) throws Exception;
	
	/**
	 * create a monitoring context for the event
	 */
	protected abstract BaseHelloWorldProcess createIE_HelloWorldProcessENTRY(EventWrapper event) throws Exception;

    /**
     * Same flow as the ENTRY handler, for RESTARTED. It queries, creates a context on no match
     * when creation is allowed, delivers to a single match, or records and reports several
     * matches. Only a newly created context gets setCurrentEvent before
     * onIE_HelloWorldProcessRESTARTED and complete.
     */
    protected void handleIE_HelloWorldProcessRESTARTED(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessRESTARTED(eventWrapper);
        } catch (Exception e) {
            // A failed query ends the handler with no creation attempt and no finishedCorrelation
            // call.
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            // Creation depends on the configuration's isNoMoreCreate setting, read through
            // getConfig at this moment.
            if (!this.getConfig().isNoMoreCreate()) {
                BaseHelloWorldProcess contextToCreate = null;
                try {
                    contextToCreate = createIE_HelloWorldProcessRESTARTED(eventWrapper);
                } catch (ParentNotFoundException e) {
                    // After either parent hook returns normally, contextToCreate is still null,
                    // the delivery block is skipped, and the 'none found' trace follows.
                    handleParentNotFound("HelloWorldProcessRESTARTED");
                } catch (MultipleParentsFoundException e) {
                    List<String> parentIds = e.getContextIds();
                    // A null list from the exception is replaced with an empty one before the hook
                    // is called.
                    if (parentIds == null)
                        parentIds = new ArrayList<String>();
                    handleMultipleParentFound("HelloWorldProcessRESTARTED", parentIds);
                } catch (Exception e) {
                    // Recorded as a create exception; nothing is delivered.
                    proc.createException(e);
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - none found - Create Exception"); //TRACE
                    return;
                }
                try {
                    if (contextToCreate != null) {
                        // The event is made current on the new context before its RESTARTED logic
                        // runs.
                        contextToCreate.setCurrentEvent(eventWrapper);
                        contextToCreate.onIE_HelloWorldProcessRESTARTED(eventWrapper);
                        contextToCreate.complete(eventWrapper);
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - none found - create-delivered"); //TRACE
                        return;
                    }
                } catch (Exception e) {
                    // The failure is recorded against the created context's persistent ID and is
                    // not rethrown.
                    proc.foundException(contextToCreate.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - create-delivered Exception"); //TRACE
                    return;
                }
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - none found"); //TRACE
        } else if(contexts.size()==1) {
            // One match: the RESTARTED logic and complete run on the found context.
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                contextFound.onIE_HelloWorldProcessRESTARTED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            // The else-if chain covers every size; the many-match branch is the only one reached
            // for two or more.
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                // Every match is marked processed, even though none received the event.
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            // Receives the matched IDs in the order the collection's iterator yields them.
            handleMultipleCorrelationMatches("HelloWorldProcessRESTARTED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESTARTED", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Subclass query for RESTARTED. A null or empty collection sends the handler to its creation
     * branch.
     */
    protected abstract Collection queryIE_HelloWorldProcessRESTARTED(EventWrapper eventWrapper) throws Exception;

    /**
     * Subclass creation for RESTARTED. The handler sends ParentNotFoundException and
     * MultipleParentsFoundException thrown from it to their own hooks instead of recording a
     * create exception.
     */
    protected abstract BaseHelloWorldProcess createIE_HelloWorldProcessRESTARTED(EventWrapper eventWrapper) throws Exception;

    /**
     * Correlates an EXIT event with existing contexts only; unlike ENTRY and RESTARTED, it never
     * creates one. On no match, SERIAL_ST records the event as processed under instance ID -1 and
     * calls handleNoCorrelationMatches, and any other strategy requests a retry and clears the
     * success flag. One match is delivered; several are recorded and reported.
     */
    protected void handleIE_HelloWorldProcessEXIT(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessEXIT(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            // The processing strategy alone decides between a no-match report and a retry request.
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Records the event as processed with instance ID -1, as no context matched.
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                // The no-match hook runs after the processed record; any exception it throws
                // reaches fh3's catch.
                handleNoCorrelationMatches("HelloWorldProcessEXIT");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                // Under any strategy other than SERIAL_ST, a missing context is treated as
                // temporary: the event is flagged for retry.
                proc.setRetryNeeded(true);
                // Clearing the flag stops fh4 to fh21 from running for this event.
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                // The found context receives the EXIT logic, then complete.
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                contextFound.onIE_HelloWorldProcessEXIT(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                // A delivery failure is recorded against the found context and not rethrown, so
                // the success flag stays as it was unless checkException later acts on the
                // recorded exception.
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            // Two or more matches: the count is recorded and no context receives the event.
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                // The same two fixed name strings as every other processed call in this class.
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            // Reports all matched IDs through the inherited hook.
            handleMultipleCorrelationMatches("HelloWorldProcessEXIT",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEXIT", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Subclass query for EXIT. Since the handler cannot create a context, a null or empty result
     * always ends in the no-match report or the retry request.
     */
    protected abstract Collection queryIE_HelloWorldProcessEXIT(EventWrapper eventWrapper) throws Exception;

    /**
     * Identical in flow to the EXIT handler. Only the query, the context method
     * onIE_HelloWorldProcessSUSPENDED and the name passed to the no-match and many-match hooks
     * differ.
     */
    protected void handleIE_HelloWorldProcessSUSPENDED(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessSUSPENDED(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            // Example: under a strategy other than SERIAL_ST, a SUSPENDED event that arrives
            // before any context exists is marked for retry and left unsuccessful, so fh5 to fh21
            // do not run for it.
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Instance ID -1 marks that the event was processed without a matching context.
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                handleNoCorrelationMatches("HelloWorldProcessSUSPENDED");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                proc.setRetryNeeded(true);
                // This is the point where the no-match case turns into a blocked sequence for fh5
                // onward.
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                // Runs the SUSPENDED logic on the single existing context; complete follows only
                // if it returns normally.
                contextFound.onIE_HelloWorldProcessSUSPENDED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            // Count recorded first, then each ID collected and marked processed.
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            handleMultipleCorrelationMatches("HelloWorldProcessSUSPENDED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessSUSPENDED", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Subclass query for SUSPENDED; what it returns decides which of the three branches runs.
     */
    protected abstract Collection queryIE_HelloWorldProcessSUSPENDED(EventWrapper eventWrapper) throws Exception;

    /**
     * Same flow as the EXIT handler, for RESUMED, calling onIE_HelloWorldProcessRESUMED on a
     * single match.
     */
    protected void handleIE_HelloWorldProcessRESUMED(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessRESUMED(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            // SERIAL_ST gets a no-match report; any other strategy gets a retry request.
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                handleNoCorrelationMatches("HelloWorldProcessRESUMED");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                proc.setRetryNeeded(true);
                // Stops fh6 to fh21 for this event.
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                // The RESUMED logic runs on the found context, then complete.
                contextFound.onIE_HelloWorldProcessRESUMED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                // Marks each matched context processed for this event; none receives it.
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            handleMultipleCorrelationMatches("HelloWorldProcessRESUMED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessRESUMED", "Exit - many found - raise exception"); //TRACE
        }
    }

    /**
     * Subclass query for RESUMED; a null or empty return goes to the no-match branch.
     */
    protected abstract Collection queryIE_HelloWorldProcessRESUMED(EventWrapper eventWrapper) throws Exception;

    /**
     * Same flow as the EXIT handler, for TERMINATED, calling onIE_HelloWorldProcessTERMINATED on a
     * single match.
     */
    protected void handleIE_HelloWorldProcessTERMINATED(EventWrapper eventWrapper) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Entry"); //TRACE
        Collection contexts = null;
        MCDefinitionProcessingResult proc = eventWrapper.getProcessingResult();
        try {
            contexts = queryIE_HelloWorldProcessTERMINATED(eventWrapper);
        } catch (Exception e) {
            proc.failedCorrelation(e);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - Query Exception"); //TRACE
            return;
        }
        if(contexts == null || contexts.size()==0) {
            proc.finishedCorrelation(0);
            // With SERIAL_ST, the event is recorded and reported as a no-match instead of being
            // retried.
            if (this.getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Instance ID -1 with success true, since no context matched.
                proc.processed(-1L,true,"HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                handleNoCorrelationMatches("HelloWorldProcessTERMINATED");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - none found - raise Exception (602 RETRY)"); //TRACE
            } else {
                proc.setRetryNeeded(true);
                // Stops fh7 to fh21 for this event.
                proc.setSuccessfullyProcessed(false);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - none found - retry"); //TRACE
            }
        } else if(contexts.size()==1) {
            proc.finishedCorrelation(1);
            BaseHelloWorldProcess contextFound = null;
            try {
                contextFound = (BaseHelloWorldProcess)contexts.iterator().next();
                // TERMINATED logic, then complete, on the one found context.
                contextFound.onIE_HelloWorldProcessTERMINATED(eventWrapper);
                contextFound.complete(eventWrapper);
            } catch (Exception e) {
                // The failure is tied to the found context's persistent ID; the handler continues
                // to its exit trace.
                proc.foundException(contextFound.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", " one found - delivered exception"); //TRACE
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - one found - delivered"); //TRACE
        } else if(contexts.size() >1) {
            // Several matches: recorded and reported, not delivered.
            proc.finishedCorrelation(contexts.size());
            List<String> contextIDs = new ArrayList<String>(contexts.size());
            Iterator iterator = contexts.iterator();
            while(iterator.hasNext()) {
                BaseHelloWorldProcess context = (BaseHelloWorldProcess)iterator.next();
                long contextId = context.getPersistentInstanceID();
                contextIDs.add(""+contextId);
                proc.processed(contextId, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
            }
            // The list holds every matched persistent ID as a decimal string.
            handleMultipleCorrelationMatches("HelloWorldProcessTERMINATED",contextIDs);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATED", "Exit - many found - raise exception"); //TRACE
        }
    }

	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessTERMINATED Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessTERMINATED(
			EventWrapper BusinessEventWrapper ) throws Exception;


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessTERMINATING Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessTERMINATING(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessTERMINATING instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessTERMINATING(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Entry");

		// Stays null if the query throws; null and empty count as no match.
		java.util.Collection instances = null;
		// The result attached by filterAndHandle; fh7 inspects it afterwards through
		// checkException(null, ret).
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessTERMINATING(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			// Only a trace; the recorded correlation failure is what checkException later finds on
			// the result.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - Query Exception");

			// Returns before any finishedCorrelation call, so a failed query records no match
			// count.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			// A zero count is recorded in both strategy branches below.
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// Instance ID -1 is recorded, as no context matched.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				// Any exception thrown by this hook leaves the handler and is caught in fh7.
				handleNoCorrelationMatches("HelloWorldProcessTERMINATING");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				// Flagged for retry; the result still holds no exception, so checkException(null,
				// ret) in fh7 returns 'handled'.
				result.setRetryNeeded(true);
				// With the flag false, fh8 to fh21 skip their filters for this event.
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - none found - retry");
			}
			// Both no-match branches end here; the code below runs only for one or more matches.
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			// Exactly one match is recorded before delivery.
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				// The cast expects the subclass query to return BaseHelloWorldProcess objects.
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				monitoringContext.onIE_HelloWorldProcessTERMINATING(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				// The failure is recorded against the matched context's persistent ID and is not
				// rethrown.
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - one found - delivered");
			// The single-match case ends here, so the code below sees only two or more matches.
			return;
		}

		// Reached only for two or more matches, since the no-match and single-match branches both
		// return.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		// One pass over the matches both builds the ID list and marks each context processed.
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			// Converted to text because the many-match hook takes a list of strings.
			contextIds.add(id+"");
            // Every matched context is marked processed, although none received the event.
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessTERMINATING", contextIds);
		// Trace only; whatever the hook raised has already left the method.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessTERMINATING", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessTERMINATING


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessDELETED Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessDELETED(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessDELETED instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessDELETED(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Entry");

		// Null if the query throws; null and empty both lead to the no-match branch.
		java.util.Collection instances = null;
		// The shared result from filterAndHandle, read back from the event.
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessDELETED(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - Query Exception");

			// No finishedCorrelation call is made when the query fails.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			// A zero count is recorded before the strategy is checked.
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// Instance ID -1 records the processing without a context.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				// Any exception from the no-match hook propagates to fh8's catch.
				handleNoCorrelationMatches("HelloWorldProcessDELETED");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				result.setRetryNeeded(true);
				// Stops fh9 to fh21 for this event.
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - none found - retry");
			}
			// Both no-match paths end here.
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			// One match: count recorded, then delivery.
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// DELETED logic on the found context, then complete.
				monitoringContext.onIE_HelloWorldProcessDELETED(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				// The failure is recorded and not rethrown; the method still returns normally.
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - one found - delivered");
			return;
		}

		// Only two or more matches reach this line.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			contextIds.add(id+"");
            // Each matched context is recorded as processed for this event.
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessDELETED", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessDELETED", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessDELETED


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessFAILING Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessFAILING(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessFAILING instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessFAILING(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Entry");

		// Null until the query returns; null and empty are treated alike.
		java.util.Collection instances = null;
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessFAILING(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - Query Exception");

			// Ends the handler with no match count recorded.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			// A zero count is recorded in both strategy branches.
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// Processed with instance ID -1 under SERIAL_ST.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				// Any exception from this hook goes to fh9's catch and through checkException.
				handleNoCorrelationMatches("HelloWorldProcessFAILING");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				result.setRetryNeeded(true);
				// Stops fh10 to fh21 for this event.
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				// The single match is cast and then handed the FAILING event.
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// FAILING logic, then complete, on the found context.
				monitoringContext.onIE_HelloWorldProcessFAILING(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				// The failure is recorded on the result against this context's persistent ID.
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - one found - delivered");
			return;
		}

		// Reached only for two or more matches.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			contextIds.add(id+"");
            // Each match is marked processed; none received the event.
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessFAILING", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILING", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessFAILING


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessFAILED Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessFAILED(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessFAILED instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessFAILED(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Entry");

		// Null until the query returns.
		java.util.Collection instances = null;
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessFAILED(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - Query Exception");

			// Returns with no match count recorded.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			// A zero count is recorded before the strategy choice.
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// Processed with instance ID -1 because nothing matched.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessFAILED");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				result.setRetryNeeded(true);
				// Stops fh11 to fh21 for this event.
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				// The single match must be a BaseHelloWorldProcess for the cast to succeed.
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// FAILED logic, then complete.
				monitoringContext.onIE_HelloWorldProcessFAILED(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				// The failure is recorded and not rethrown.
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - one found - delivered");
			return;
		}

		// Two or more matches only.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			contextIds.add(id+"");
            // Every match is marked processed for this event.
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessFAILED", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessFAILED", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessFAILED


	/***************************************************************************************
	 ***************************************************************************************
	 *                  HelloWorldProcessCOMPENSATING Event Entry Processing
	 ***************************************************************************************
	 **************************************************************************************/
	protected abstract Collection queryIE_HelloWorldProcessCOMPENSATING(
			EventWrapper BusinessEventWrapper ) throws Exception;

	/**
	 * 
	 * This method will be called when a HelloWorldProcessCOMPENSATING instance event has been received.
	 * 
	 * It correlates the event instance to determine the MC context instance to execute the MC for.
	 * 
	 * @param event - An EventWrapper containing the received event.
	 * 
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessCOMPENSATING(EventWrapper event) throws Exception
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Entry");

		// Null until the query returns; null and empty share the no-match branch.
		java.util.Collection instances = null;
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Do a query for MonitoringContext's that match the property values for this
		// event entry.
		try { instances = queryIE_HelloWorldProcessCOMPENSATING(event);	} 
		catch (Exception e)
		{
			// If the correlation query fails, we must catch the exception and tell the result object.
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - Query Exception");

			// A failed query ends the handler with no count recorded.
			return;
		}

		// Check for no context instances to run the MC logic on.
		if ((instances == null) || instances.size() == 0)
		{
			// A zero count is recorded ahead of the strategy check.
			result.finishedCorrelation(0);
			// In the 'serial' processing strategy, no context instances found is reported
			// as a no-match.
			if( getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST )
			{
				// Instance ID -1 with success true under SERIAL_ST.
				result.processed(-1, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				// Exceptions from this hook propagate to fh11.
				handleNoCorrelationMatches("HelloWorldProcessCOMPENSATING");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - none found - raise Exception (602 RETRY)");
			}
			// Otherwise the event is marked for retry.
			else
			{
				result.setRetryNeeded(true);
				// Stops fh12 to fh21 for this event.
				result.setSuccessfullyProcessed(false);
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - none found - retry");
			}
			return;
		}	// no instances found!

		else if ( instances.size() == 1 ) // If there is one, then call the event entry for the one instance.
		{
			result.finishedCorrelation(1);
			// Deliver the event to the single matching context instance.
			BaseHelloWorldProcess monitoringContext = null;
			try
			{
				// The single found context is taken from the collection's iterator.
				monitoringContext = (BaseHelloWorldProcess)instances.iterator().next();
				// COMPENSATING logic, then complete.
				monitoringContext.onIE_HelloWorldProcessCOMPENSATING(event);
				// Execute after event entry handling
				monitoringContext.complete(event);
			} catch ( Exception e )
			{
				// Recorded against the found context; the handler continues to its exit trace.
				result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", " one found - delivered exception");
			}

			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - one found - delivered");
			return;
		}

		// Reached only for two or more matches.
		result.finishedCorrelation(instances.size());
		// Multiple context instances matched.
		// Build the list of context instance IDs that matched.
		List<String> contextIds = new java.util.ArrayList<String>(instances.size());
		for(Iterator i=instances.iterator(); i.hasNext(); )
		{
			long id = ((BaseHelloWorldProcess)(i.next())).getPersistentInstanceID();
			contextIds.add(id+"");
            // Marks each matched context processed.
            result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
		}

		// Handle multiple correlation matches.
		handleMultipleCorrelationMatches("HelloWorldProcessCOMPENSATING", contextIds);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATING", "Exit - many found - raise exception");
	}	// handleIE_HelloWorldProcessCOMPENSATING

	/**
	* IE_HelloWorldProcess : COMPENSATED
	*/
	protected void handleIE_HelloWorldProcessCOMPENSATED(EventWrapper event) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Entry");
		}

		// Null until the query returns.
		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessCOMPENSATED(event);
		} catch (Exception e) {
			// Recorded on the result; the handler returns without a match count.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPENSATED", "Exit - Query Exception");
			}
			return;
		}

		// Tests for matches first, the reverse of the earlier handlers; null and empty still both
		// reach the no-match branch at the end.
		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				// Exactly one match recorded before delivery.
				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					// Cast to BaseHelloWorldProcess, as in every other handler.
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessCOMPENSATED(event);

					// Runs only if the COMPENSATED logic returned normally.
					monitoringContext.complete(event);

				} catch (Exception e) {
					// The failure is recorded against the found context's persistent ID and not
					// rethrown.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Exit - one found - delivered");
				}
				return;
			} else {
				// Two or more matches: count recorded and no delivery.
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					// IDs become strings for the many-match hook.
					contextIds.add("" + id);
					// Each matched context is marked processed.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// Any exception from this hook propagates to fh12's catch.
				handleMultipleCorrelationMatches("HelloWorldProcessCOMPENSATED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPENSATED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			// A zero count is recorded before the strategy check.
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Processed with instance ID -1, since no context matched.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				// Reports the no-match for COMPENSATED; the return below skips the retry lines.
				handleNoCorrelationMatches("HelloWorldProcessCOMPENSATED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			// Stops fh13 to fh21 for this event.
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPENSATED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : COMPENSATED
	*/
	protected abstract Collection queryIE_HelloWorldProcessCOMPENSATED(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : COMPFAILED
	*/
	protected void handleIE_HelloWorldProcessCOMPFAILED(EventWrapper event) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Entry");
		}

		// Null until the query returns.
		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessCOMPFAILED(event);
		} catch (Exception e) {
			// A query failure is recorded and ends the handler.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPFAILED", "Exit - Query Exception");
			}
			return;
		}

		// Positive case first; null or empty falls to the else branch.
		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				// One match recorded before delivery.
				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					// The single element of the collection.
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessCOMPFAILED(event);

					// complete follows the COMPFAILED logic only if that logic did not throw.
					monitoringContext.complete(event);

				} catch (Exception e) {
					// Recorded and not rethrown.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Exit - one found - delivered");
				}
				return;
			} else {
				// Several matches: count recorded, no delivery.
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each matched context is marked processed.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// Receives the IDs gathered in the loop.
				handleMultipleCorrelationMatches("HelloWorldProcessCOMPFAILED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCOMPFAILED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			// Zero count recorded.
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Instance ID -1 under SERIAL_ST.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessCOMPFAILED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			// Stops fh14 to fh21 for this event.
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCOMPFAILED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : COMPFAILED
	*/
	protected abstract Collection queryIE_HelloWorldProcessCOMPFAILED(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : CORRELATION
	*/
	protected void handleIE_HelloWorldProcessCORRELATION(EventWrapper event) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Entry");
		}

		// Null until the query returns.
		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessCORRELATION(event);
		} catch (Exception e) {
			// A failed query is recorded and nothing more happens.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCORRELATION", "Exit - Query Exception");
			}
			return;
		}

		// One or more matches takes the first branch; null or empty takes the else.
		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				// One match recorded.
				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					// The sole found context.
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessCORRELATION(event);

					// Called after the CORRELATION logic, never before it.
					monitoringContext.complete(event);

				} catch (Exception e) {
					// The failure is attached to the found context's persistent ID.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Exit - one found - delivered");
				}
				return;
			} else {
				// Several matches: count recorded.
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Marked processed without delivery.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// Any exception from this hook goes to fh14's catch.
				handleMultipleCorrelationMatches("HelloWorldProcessCORRELATION", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessCORRELATION", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			// Zero count recorded.
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Instance ID -1, since nothing matched.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessCORRELATION");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			// Stops fh15 to fh21 for this event.
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessCORRELATION", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : CORRELATION
	*/
	protected abstract Collection queryIE_HelloWorldProcessCORRELATION(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : WI_CREATED
	*/
	protected void handleIE_HelloWorldProcessWI_CREATED(EventWrapper event) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Entry");
		}

		// Null until the query returns.
		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessWI_CREATED(event);
		} catch (Exception e) {
			// A query failure is recorded; the handler ends.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_CREATED", "Exit - Query Exception");
			}
			return;
		}

		// Match cases first; the else branch handles null and empty.
		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				// One match recorded.
				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					// Takes the only element.
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessWI_CREATED(event);

					// Runs after the WI_CREATED logic.
					monitoringContext.complete(event);

				} catch (Exception e) {
					// Recorded and not rethrown.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Exit - one found - delivered");
				}
				return;
			} else {
				// Several matches: count recorded, no delivery.
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each match is marked processed.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				handleMultipleCorrelationMatches("HelloWorldProcessWI_CREATED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_CREATED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			// Zero count recorded.
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Instance ID -1 under SERIAL_ST.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessWI_CREATED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			// Stops fh16 to fh21 for this event.
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_CREATED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : WI_CREATED
	*/
	protected abstract Collection queryIE_HelloWorldProcessWI_CREATED(EventWrapper event) throws Exception;

	/**
	* IE_HelloWorldProcess : WI_DELETED
	*/
	protected void handleIE_HelloWorldProcessWI_DELETED(EventWrapper event) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Entry");
		}

		// Null until the query returns.
		Collection instances = null;

		MCDefinitionProcessingResult result = event.getProcessingResult();

		try {
			/* Use query to find instances this event is targeted for */
			instances = queryIE_HelloWorldProcessWI_DELETED(event);
		} catch (Exception e) {
			// The failure is recorded; no match count follows.
			result.failedCorrelation(e);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_DELETED", "Exit - Query Exception");
			}
			return;
		}

		// One or more matches go to the first branch.
		if ((instances != null) && (instances.size() != 0)) {
			if (instances.size() == 1) {

				// One match recorded.
				result.finishedCorrelation(1);

				BaseHelloWorldProcess monitoringContext = null;
				try {
					// The sole found context.
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					/* Call the method to deliver the event to the matched instance */
					monitoringContext.onIE_HelloWorldProcessWI_DELETED(event);

					// Follows the WI_DELETED logic.
					monitoringContext.complete(event);

				} catch (Exception e) {
					// Recorded and not rethrown.
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", " one found - delivered exception");
					}
				}
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Exit - one found - delivered");
				}
				return;
			} else {
				// Several matches: count recorded.
				result.finishedCorrelation(instances.size());

				List<String> contextIds = new ArrayList<String>(instances.size());
				for (Iterator i = instances.iterator(); i.hasNext();) {
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each one is marked processed without delivery.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				handleMultipleCorrelationMatches("HelloWorldProcessWI_DELETED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_HelloWorldProcessWI_DELETED", "Exit - many found - raise exception");
				}
				return;
			}
		} else {
			// Zero count recorded.
			result.finishedCorrelation(0);

			/*
			 * No matches - if the processing strategy is SERIAL_ST then follow the built in exception handling
			 */
			if (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Instance ID -1, since nothing matched.
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				handleNoCorrelationMatches("HelloWorldProcessWI_DELETED");
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Exit - none found - raise Exception (602 RETRY)");
				}
				return;
			}

			/* Otherwise, handle retry manually */
			result.setRetryNeeded(true);
			// Stops fh17 to fh21 for this event.
			result.setSuccessfullyProcessed(false);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_DELETED", "Exit - none found - retry");
			}
		}
	}


	/**
	* Query to execute to find the match(es) for an event of type' IE_HelloWorldProcess : WI_DELETED
	*/
	protected abstract Collection queryIE_HelloWorldProcessWI_DELETED(EventWrapper event) throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessWI_TRANSFERRED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessWI_TRANSFERRED(
			EventWrapper event) throws Exception {
		
		// Entry trace only; processing starts with the query below.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Exceptions from the subclass query are caught here and do not reach fh17 directly.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessWI_TRANSFERRED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			// The recorded correlation failure is what fh17's checkException(null, ret) then
			// inspects.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - Query Exception");
			// No finishedCorrelation call on this path.
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// The cast, the WI_TRANSFERRED logic and complete share this try block, so a
				// failure in any of them is recorded with foundException.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessWI_TRANSFERRED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					// The handler continues to the exit trace after recording the failure.
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", " one found - delivered exception");
				}

				// The single-match branch has no return; the if/else structure alone ends the
				// method.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				// Sized to the match count, e.g. capacity 3 for three matches.
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					// The persistent ID of each matched context.
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					// Text form for the hook's list of strings.
					contextIds.add("" + id);
					// Each context is marked processed with the same two fixed name strings as
					// elsewhere.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessWI_TRANSFERRED", contextIds);

				// Reached only if the many-match hook returned normally.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - many found - raise exception");
			}

		} else {

			// A zero count is recorded in both strategy branches.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessWI_TRANSFERRED");

				// Instance ID -1 was recorded above for this no-match.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				// Stops fh18 to fh21 for this event.
				result.setSuccessfullyProcessed(false);
				// Trace only; the retry request is already on the result.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessWI_TRANSFERRED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessWI_TRANSFERRED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessWI_TRANSFERRED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessEV_ESCALATED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessEV_ESCALATED(
			EventWrapper event) throws Exception {
		
		// Entry trace for EV_ESCALATED.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Only the query is inside this try; the later steps have their own handling.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessEV_ESCALATED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			// The failure stays on the result for fh18's checkException(null, ret).
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - Query Exception");
			// No match count is recorded on this path.
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// The cast, the EV_ESCALATED logic and complete are guarded together.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessEV_ESCALATED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					// Recorded against the found context; not rethrown.
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", " one found - delivered exception");
				}

				// Logged as delivered even when delivery threw above.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				// One entry per matched context.
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Marked processed although not delivered.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessEV_ESCALATED", contextIds);

				// Reached only if the hook did not throw.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - many found - raise exception");
			}

		} else {

			// Zero count recorded.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessEV_ESCALATED");

				// Trace only; the processed record and the no-match report have already been made.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				// Stops fh19 to fh21 for this event.
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_ESCALATED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessEV_ESCALATED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessEV_ESCALATED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessEV_RECEIVED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessEV_RECEIVED(
			EventWrapper event) throws Exception {
		
		// Entry trace for EV_RECEIVED.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Encloses the query call only.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessEV_RECEIVED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			// Trace after the correlation failure has been recorded.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - Query Exception");
			// Ends the handler with no match count.
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// The cast, the EV_RECEIVED logic and complete are guarded together.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessEV_RECEIVED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					// Recorded; the method continues to the delivered trace.
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", " one found - delivered exception");
				}

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				// Sized to the number of matches.
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each match is marked processed.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessEV_RECEIVED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - many found - raise exception");
			}

		} else {

			// Zero count recorded.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessEV_RECEIVED");

				// Trace only; the no-match has been reported.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				// Stops fh20 and fh21 for this event.
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessEV_RECEIVED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessEV_RECEIVED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessEV_RECEIVED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'HelloWorldProcessPA_CHANGED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_HelloWorldProcessPA_CHANGED(
			EventWrapper event) throws Exception {
		
		// Entry trace for PA_CHANGED.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Encloses the query call only.
		try {

			// perform query for correlation
			instances = queryIE_HelloWorldProcessPA_CHANGED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			// Trace after failedCorrelation.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - Query Exception");
			// No match count is recorded on this path.
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// The cast, the PA_CHANGED logic and complete are guarded together.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_HelloWorldProcessPA_CHANGED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					// The failure is recorded on the result and not rethrown.
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", " one found - delivered exception");
				}

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				// One slot per matched context.
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Marks each match processed.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("HelloWorldProcessPA_CHANGED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - many found - raise exception");
			}

		} else {

			// Zero count recorded.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("HelloWorldProcessPA_CHANGED");

				// Trace only; no retry flag is set under SERIAL_ST.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				// Stops fh21 for this event.
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessPA_CHANGED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'HelloWorldProcessPA_CHANGED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_HelloWorldProcessPA_CHANGED(
			EventWrapper event)
			throws Exception;

	/**
	 * Event Entry handler method for Inbound Event Definition 'InputMsgCHANGED'.
	 * 
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @throws Exception
	 */
	protected void handleIE_InputMsgCHANGED(
			EventWrapper event) throws Exception {
		
		// Entry trace for InputMsgCHANGED, the last handler in the sequence.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Entry");

		// contains the results of Correlation Query / Creation Correlation for this entry / processing result event
		Collection instances = null;

		// object for aggregating results of processing related to this entry point and event
		MCDefinitionProcessingResult result = event.getProcessingResult();

		// Encloses the query call only.
		try {

			// perform query for correlation
			instances = queryIE_InputMsgCHANGED(event);

		} catch (Exception e) {

			// register exception with result object
			result.failedCorrelation(e);

			// Trace after the failure has been recorded.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - Query Exception");
			// Ends without a match count.
			return;
		}

		// if any correlation match
		if(instances != null && instances.size() != 0){

			// if one correlation match
			if(instances.size() == 1){

				// Owning Monitoring Context instance that receives the event
				BaseHelloWorldProcess monitoringContext = null;

				// update result object
				result.finishedCorrelation(1);

				// The cast, the InputMsgCHANGED logic and complete are guarded together.
				try{

					// get context instance from the one item in set of instances
					monitoringContext = (BaseHelloWorldProcess) instances.iterator().next();
					// let context instance process the event
					monitoringContext.onIE_InputMsgCHANGED(event);
					// complete processing for the event
					monitoringContext.complete(event);

				} catch (Exception e) {
					// add exeption details to result object
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
					// Recorded against the found context; not rethrown.
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", " one found - delivered exception");
				}

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - one found - delivered");
			} else {

				// update result object
				result.finishedCorrelation(instances.size());
				// Sized to the match count.
				List<String> contextIds = new ArrayList<String> (instances.size());

				// many correlated - get ids now for marking this event as processed
				for ( Iterator i=instances.iterator();i.hasNext();){
					long id = ((BaseHelloWorldProcess) i.next()).getPersistentInstanceID();
					contextIds.add("" + id);
					// Each match is marked processed.
					result.processed(id, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");
				}

				// not one but many - different processing required
				handleMultipleCorrelationMatches("InputMsgCHANGED", contextIds);

				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - many found - raise exception");
			}

		} else {

			// Zero count recorded.
			result.finishedCorrelation(0);

			// raises a non-recoverable runtime exception
			if  (getConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {

				// update result object
				result.processed(-1L, true, "HELLOWORLDMM", "DCL_HLLWRLDPRCS_20080121000000");

				// none could be found
				handleNoCorrelationMatches("InputMsgCHANGED");

				// Trace only; the no-match report has been made.
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - none found - raise Exception (602 RETRY)");

			} else {

				// mark the event for retry as not successfully processed
				result.setRetryNeeded(true);
				// No step follows fh21, so this cleared flag only changes the result
				// filterAndHandle returns to its caller.
				result.setSuccessfullyProcessed(false);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InputMsgCHANGED", "Exit - none found - retry");

			}
		}
	}

	/**
	 * Interface to Creation Correlation query code for Inbound Event Definition 'InputMsgCHANGED'.
	 *
	 * @param event - EventWrapper object wrapping the inbound event.
	 * @return Collection : set of BaseHelloWorldProcess instances that result from query / creation correlation.
	 * @throws Exception
	 */

	protected abstract Collection
		queryIE_InputMsgCHANGED(
			EventWrapper event)
			throws Exception;

}
