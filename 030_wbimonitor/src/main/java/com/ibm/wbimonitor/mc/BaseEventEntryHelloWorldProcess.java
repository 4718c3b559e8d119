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

/**
 * Shared base for the HelloWorldProcess event-entry logic. Every filter compares event fields
 * against the same model id and version that the getters below return, so those getters and the
 * string literals must be changed together.
 */
public abstract class BaseEventEntryHelloWorldProcess extends   EventEntryLogic  {
	

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2007. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Shared by every instance. Each new instance takes the current value and then bumps it, so
	 * instances are numbered 1, 2, 3 and so on in creation order.
	 */
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * The instance number is appended so log lines from different instances can be told apart,
	 * while the static logger below is shared. For example, the second instance logs under this
	 * prefix followed by ":2".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
	/**
	 * One logger for the class, bound to the runtime message bundle. Per-instance names reach the
	 * log only as the source-class argument of logp.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess", 
			"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	
	public   Config getConfig() {
		return ConfigHolder.getConfig();
	}
	
	
	public   String getModelID() { return "HelloWorldMM"; }
	
	public   String getModelName() { return "HelloWorldMM"; }
	
	public   String getModelVersion() { return "2008-01-21T00:00:00Z"; }
	
	public   String getContextID() { return "HelloWorldProcess"; }
	
	public   String getContextName() { return "HelloWorldProcess"; }
	
	/**
	 * No instance id is given at this level.
	 */
	public   String getInstanceID() { return null; }

	public   String getLoggerPrefix() {
		return "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000"; 
	}

	/**
	 * Seeds a new monitoring context. Plain metrics start as null, duration values start at zero,
	 * and the trigger's last evaluation starts as false.
	 */
	protected void setMetricDefaults(BaseHelloWorldProcess monitoringContext) throws OMRuntimeException{
		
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
				
				 // Stored as false so that the first evaluation of the termination trigger has a
				 // prior value to compare against.
				 monitoringContext.createLastEvaluationT_HelloWorldProcess_Termination_Trigger(new XsBoolean(false));
				
				
			} catch (Exception e) {
				// Any failing create is wrapped and rethrown, so the creates after it never run
				// and the context is left partly seeded.
				throw new OMRuntimeException(e);
			}
		
	}
		
	/**
	 * Runs every filter in order against one event and returns a single shared result object.
	 */
	public  MCDefinitionProcessingResult filterAndHandle(EventWrapper event) {
		String methodName = "filterAndHandle";
		MCDefinitionProcessingResult result = new MCDefinitionProcessingResult("HelloWorldProcess", event.getGlobalInstanceId());

		// The result starts as success. Each filter tests it first, so once it no longer reports
		// success, every later filter skips its test and its handler.
		result.setSuccessfullyProcessed(true);
			
		// The level check keeps the message, including event.toString(), from being built when
		// FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
		}
		if (logger.isLoggable(WsLevel.FINER)) {			
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Event entering 'filterAndHandle' sequence: " + event.toString());
		}
  

		// Attached before any filter runs, so the event and result are already in place when a
		// handler is called.
		event.setProcessingResult(result);
		setCurrentEvent(event);
		
		//execute each filter
	
		fh1(event, result);
		// The order is significant. Because every filter reads the same result, a failure recorded
		// by an earlier filter stops all the ones after it.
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


		// Returned even when a filter failed. Callers must check the success flag rather than
		// expect an exception.
		return result;
	}
			//--filter1 for event type HelloWorldProcessENTRY
	private   void fh1(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	final String METHOD = "fh1";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessENTRY";
 
		// Stays as this text when the test is false. It is replaced only after the handler has run
		// or an exception was caught.
		String action = "blocked by filter";

		try {
		
			// All four field tests must hold: event nature, event code, process template name and
			// template valid-from. The && chain short-circuits, so the first mismatch skips the
			// remaining getValueOf lookups. generalCompEq follows XPath general comparison: it is
			// true if any value in the list equals the constant, so a missing element, which gives
			// an empty list, fails the test. The second getValueOf argument is the model id and
			// version, joined by a space.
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
				// Called only when the result still reported success and every field test matched.
				handleIE_HelloWorldProcessENTRY(event);
				// A null argument records a normal outcome and gives the text that is logged
				// below.
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			// Exceptions from field lookup as well as from the handler end up here. The result is
			// updated through the same call used for a normal outcome.
			action = checkException(ee,ret);
		}
		// Logged whether the event was blocked, handled or failed.
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}



			//--filter2 for event type HelloWorldProcessRESTARTED
	private   void fh2(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	final String METHOD = "fh2";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessRESTARTED";
 
		String action = "blocked by filter";

		try {
		
			// Same structure as fh1, except for the event-nature and event-code constants.
			// constant4 and constant5 are shared by every filter, so all of them match only one
			// process template and valid-from value.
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
				// Reached only if the earlier filters left the result reporting success.
				handleIE_HelloWorldProcessRESTARTED(event);
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			action = checkException(ee,ret);
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}



			//--filter3 for event type HelloWorldProcessEXIT
	private   void fh3(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	final String METHOD = "fh3";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessEXIT";
 
		String action = "blocked by filter";

		try {
		
			// Same test as fh1, using this event's own nature and event-code constants.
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
				handleIE_HelloWorldProcessEXIT(event);
				action = checkException(null,ret);	
			}
		} catch(Exception ee) {
			action = checkException(ee,ret);
		}
		if (logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + action);
		}
		
	}



			//--filter4 for event type HelloWorldProcessSUSPENDED
	private   void fh4(EventWrapper event, MCDefinitionProcessingResult ret) {
	 	final String METHOD = "fh4";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessSUSPENDED";
 
		String action = "blocked by filter";

		try {
		
			// Same test as fh1, using this event's own nature and event-code constants.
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
	 	final String METHOD = "fh5";
		String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessRESUMED";
 
		String action = "blocked by filter";

		try {
		
			// Same test as fh1, using this event's own nature and event-code constants.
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

}
