/*
 * Maintains the metrics of one process-execution-event monitoring context, which lives as a child
 * of a parent process-execution context reached through getParentMC(). Each of the two
 * inbound-event handlers first stores the event as the current event, then increments the parent's
 * event counter. It then runs a fixed sequence of map methods, each reading part of the event or
 * an earlier metric and writing one metric. A failure in the counter or in any map is passed to
 * MCExceptionHandler and does not stop the steps after it. The situation and termination lists are
 * applied last.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;

/**
 * <p>
 * Monitoring Context Lifecycle Interface: com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Event
 * 
 * <p>
 */

@SuppressWarnings("all")
public abstract class BaseBeanProcess_Execution_Event 
		extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext 
			implements
				BaseProcess_Execution_Event
{

/**
 * Shared by every instance and advanced once per construction, so it always holds the number the
 * next instance will take.
 */
public static int counter = 1;

/**
 * Post-increment takes the counter's value before advancing it: the first instance gets 1 and
 * leaves the counter at 2, the second gets 2, and so on.
 */
private int beanCount = counter++;

/**
 * Passed as the source-class argument of every logp call, so records from the one shared logger
 * can be told apart per instance, for example with a suffix of ":3" for the third instance.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Event:" + beanCount;

/**
 * One logger for all instances, tied to a runtime message bundle; the per-instance distinction
 * comes only from LOGGER_NAME.
 */
private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Event",
	"com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Set once by the constructor; getConfig() returns it, and it is handed to MCExceptionHandler on
 * every counter or map failure.
 */
private final Config CONFIG;

/**
 * <p>
 * Base constructor for monitoring context Process_Execution_Event
 * 
 * <p>
 * The emitted class must provide a method <code>getParentMC()</code> that returns the parent monitoring context.
 * 
 * @param config
 */
public BaseBeanProcess_Execution_Event(Config config) {
	super();
	// Whatever config is given here, including null, is what getConfig() later returns to the
	// exception handlers.
	CONFIG = config;
}

/**
 * Runs the maps for a process event: Time_Received, Operation_Name, Porttype_Namespace,
 * Porttype_Name, Aux_Unformatted_Message, Principal, Message and then Time_Received_xs_format, in
 * that order. Exceptions from individual steps are caught and reported, so the handler goes on to
 * situation triggering even after partial failure.
 */
public void onIE_Process_Event_Received(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Process_Event_Received", "Entry: MCIID="+getInstanceID());
	// Both lists start empty for every event and are filled only through the map methods and
	// triggerSitutations before terminateInstances uses the second one.
	java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new java.util.ArrayList<SituationReference>();
// Must come before any map, because every map reads the event back through getCurrentEvent(), and
// the exception handlers receive it too.
setCurrentEvent(event);
	MapExecutionInformation executionInformation;
	BaseProcess_Execution owner = getParentMC();
	// The child result is looked up or created from the parent's metadata, so counter failures are
	// recorded under the parent's result entry rather than directly on ret.
	MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

	// Increment owner's event counter
	try {
	// Any Throwable from the increment is caught below, so a counter failure never prevents the
	// maps from running.
	owner.incrementC_Events();
	}
	catch (java.lang.Throwable t) {
	// handle counter-specific exception
	CounterExecutionInformation cei;
	cei = new CounterExecutionInformation(
								mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
								"Events",
								"Events",
								"incrementC_Events",
								"INCREMENT"
								);

	// The counter failure is reported against the child result built above, whereas the map
	// failures below are reported against ret itself.
	MCExceptionHandler.handleCounterExecutionThrowable(
			this.getConfig(), t, cei, mcInstanceProcessingResult, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	// Each map sits in its own try block, so a failure here leaves Time_Received unchanged for
	// this event but still lets the later maps run.
	fireMapMap_409(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Time Received",
				"Time_Received",
				"fireMapMap_409",
				"Process_Event_Received/predefinedData/creationTime ",
					null);

		// The descriptor's last argument is null here, as it is for every map descriptor in both
		// handlers.
		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	fireMapMap_410(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Operation Name",
				"Operation_Name",
				"fireMapMap_410",
				"Process_Event_Received/eventPointData/bpc:operation",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	fireMapMap_411(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Porttype Namespace",
				"Porttype_Namespace",
				"fireMapMap_411",
				"Process_Event_Received/eventPointData/bpc:portTypeNamespace",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	fireMapMap_412(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Porttype Name",
				"Porttype_Name",
				"fireMapMap_412",
				"Process_Event_Received/eventPointData/bpc:portTypeName",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	// Must run before fireMapMap_415, which builds Message from the Aux_Unformatted_Message value
	// stored here.
	fireMapMap_413(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Aux Unformatted Message",
				"Aux_Unformatted_Message",
				"fireMapMap_413",
				"fn:substring( wbm:serialize ( Process_Event_Received/baseData/wbi:applicationData/wbi:content, ''),1,4000 )",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	fireMapMap_414(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Principal",
				"Principal",
				"fireMapMap_414",
				"Process_Event_Received/eventPointData/bpc:principal ",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	// Reads Aux_Unformatted_Message; if fireMapMap_413 failed above, it works on whatever value
	// that metric held before this event.
	fireMapMap_415(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Message",
				"Message",
				"fireMapMap_415",
				"fn:substring( fct:convert-indenting-blanks( wbm:escape-special-characters( fct:remove-content-wrapper( Aux_Unformatted_Message ) ) ), 1, 4000 )",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	// Must follow fireMapMap_409, since it formats the Time_Received value just stored; if that
	// map failed, the older value is formatted, or this step fails and is reported.
	fireMapMap_416(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Time Received (xs format)",
				"Time_Received_xs_format",
				"fireMapMap_416",
				"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Received ) ) )",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

// Runs only after all maps, so situation checks see every metric as updated by this event.
triggerSitutations(situationList, terminateList);
// Processes whatever triggerSitutations placed in the termination list; with an empty list nothing
// is terminated.
terminateInstances(terminateList);
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Process_Event_Received", "Exit: MCIID="+getInstanceID());
}

/**
 * Follows the same pattern as the process-event handler but for scope events: Time_Received,
 * Operation_Name, Principal, Receiving_Scope_Name and then Time_Received_xs_format. The last step
 * reuses fireMapMap_416.
 */
public void onIE_Scope_Event_Received(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Scope_Event_Received", "Entry: MCIID="+getInstanceID());
	java.util.List<SituationReference> situationList = new java.util.ArrayList<SituationReference>();
	java.util.List<SituationReference> terminateList = new java.util.ArrayList<SituationReference>();
setCurrentEvent(event);
	MapExecutionInformation executionInformation;
	BaseProcess_Execution owner = getParentMC();
	MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

	// Increment owner's event counter
	try {
	owner.incrementC_Events();
	}
	catch (java.lang.Throwable t) {
	// handle counter-specific exception
	CounterExecutionInformation cei;
	cei = new CounterExecutionInformation(
								mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
								"Events",
								"Events",
								"incrementC_Events",
								"INCREMENT"
								);

	MCExceptionHandler.handleCounterExecutionThrowable(
			this.getConfig(), t, cei, mcInstanceProcessingResult, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	// Sets Time_Received from this scope event before fireMapMap_416 formats it further down.
	fireMapMap_417(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Time Received",
				"Time_Received",
				"fireMapMap_417",
				"Scope_Event_Received/predefinedData/creationTime ",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	fireMapMap_418(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Operation Name",
				"Operation_Name",
				"fireMapMap_418",
				"Scope_Event_Received/eventPointData/bpc:operation",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	fireMapMap_419(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Principal",
				"Principal",
				"fireMapMap_419",
				"Scope_Event_Received/eventPointData/bpc:principal ",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	fireMapMap_420(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receiving Scope Name",
				"Receiving_Scope_Name",
				"fireMapMap_420",
				"Scope_Event_Received/eventPointData/bpc:activityTemplateName",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

	try {
	// The same formatting map as in the process-event handler, relying on fireMapMap_417 having
	// run first.
	fireMapMap_416(situationList);
	}
	catch (java.lang.Throwable t) {
		executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Time Received (xs format)",
				"Time_Received_xs_format",
				"fireMapMap_416",
				"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Received ) ) )",
					null);

		MCExceptionHandler.handleMapExecutionThrowable(
			this.getConfig(), t, executionInformation, ret, 
			this.getCurrentEvent(), logger, LOGGER_NAME);
	}

// Situations are evaluated after every map for the scope event has been attempted.
triggerSitutations(situationList, terminateList);
terminateInstances(terminateList);
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Scope_Event_Received", "Exit: MCIID="+getInstanceID());
}

/**
 * Sets Time_Received from the creationTime attribute of the first CommonBaseEvent in the current
 * event. Any exception other than OMRuntimeException is wrapped in one, and an OMRuntimeException
 * is rethrown unchanged. The caller's catch therefore always receives the failure.
 */
public void fireMapMap_409(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_409(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsDateTime exprOutput;
		{
			{
			// The null-preserving conversion lets a missing creationTime go on as a null value
			// instead of failing the parse step; a present but malformed value still throws.
			exprOutput = 
			XPathFunctionsAndOperators.xsDateTime_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_409(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	// The setter runs only after the conversion succeeds, so a failed parse leaves the previous
	// Time_Received untouched.
	setM_Time_Received(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_409(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Same extraction of the first CommonBaseEvent's creationTime as fireMapMap_409, used by the
 * scope-event handler.
 */
public void fireMapMap_417(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_417(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsDateTime exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsDateTime_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_417(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Time_Received(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_417(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Builds Message from Aux_Unformatted_Message by removing a content wrapper, escaping special
 * characters, converting indenting blanks and then taking a substring. Failures are rethrown as
 * OMRuntimeException.
 */
public void fireMapMap_415(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_415(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			// Reading inside out: the metric is marshalled to a String for removeContentWrapper,
			// unmarshalled to XsString for escapeSpecialCharacters, marshalled back to String for
			// convertIndentingBlanks, and unmarshalled to XsString for fnSubstring. The substring
			// bounds come from shared constants, the same pair used in fireMapMap_413. A cast
			// failure at any stage becomes an OMRuntimeException.
			exprOutput = 
			XPathFunctionsAndOperators.fnSubstring(
			(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
			JAXBMarshall.instance.unmarshall(
				FormattingUtils.convertIndentingBlanks(
					((String)
						JAXBMarshall.instance.marshall(
							BuiltInFunctions.escapeSpecialCharacters(
								(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
								JAXBMarshall.instance.unmarshall(
									FormattingUtils.removeContentWrapper(
										((String)
											JAXBMarshall.instance.marshall(
												getM_Aux_Unformatted_Message(),
												String.class))),
									XsString.class)),
							String.class))),
				XsString.class),
			com.ibm.wbimonitor.mm.runtime.Constants.constant3,
			com.ibm.wbimonitor.mm.runtime.Constants.constant89);
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_415(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Message(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_415(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Sets Operation_Name from the text of bpc:operation in the event point data; an absent element is
 * carried through as null by the null-preserving conversion.
 */
public void fireMapMap_410(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_410(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:operation/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_410(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Operation_Name(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_410(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Same operation-name extraction as fireMapMap_410, used by the scope-event handler.
 */
public void fireMapMap_418(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_418(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:operation/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_418(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Operation_Name(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_418(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Sets Porttype_Namespace from the text of bpc:portTypeNamespace in the event point data, with
 * null preserved when the element is absent.
 */
public void fireMapMap_411(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_411(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:portTypeNamespace/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_411(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Porttype_Namespace(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_411(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Sets Porttype_Name from the text of bpc:portTypeName in the event point data, with null
 * preserved when the element is absent.
 */
public void fireMapMap_412(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_412(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:portTypeName/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_412(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Porttype_Name(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_412(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Sets Aux_Unformatted_Message to a serialized, length-bounded copy of the event's
 * application-data content, which fireMapMap_415 later reformats.
 */
public void fireMapMap_413(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_413(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			// getValueOf returns every matching content element as a list of Strings. The list
			// becomes XsString values, then an XsAnyType list marshalled into one XsAnyType that
			// serialize turns into a single string using a constant option. fnSubstring then
			// bounds the result with the same constant pair as fireMapMap_415.
			exprOutput = 
			XPathFunctionsAndOperators.fnSubstring(
			BuiltInFunctions.serialize(
			InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.getAsXsAnyTypeList(
			XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
			getCurrentEvent().getValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class))),
			XsAnyType.class),
			com.ibm.wbimonitor.mm.runtime.Constants.constant7),
			com.ibm.wbimonitor.mm.runtime.Constants.constant3,
			com.ibm.wbimonitor.mm.runtime.Constants.constant89);
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_413(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Aux_Unformatted_Message(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_413(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Sets Principal from the text of bpc:principal in the event point data, with null preserved when
 * the element is absent.
 */
public void fireMapMap_414(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_414(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_414(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Principal(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_414(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Same principal extraction as fireMapMap_414, used by the scope-event handler.
 */
public void fireMapMap_419(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_419(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_419(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Principal(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_419(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Sets Receiving_Scope_Name from bpc:activityTemplateName, which only the scope-event handler
 * maps.
 */
public void fireMapMap_420(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_420(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			exprOutput = 
			XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)
			getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class));
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_420(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Receiving_Scope_Name(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_420(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}

/**
 * Derives Time_Received_xs_format from the stored Time_Received rather than from the event, so its
 * result depends on which map set that metric last.
 */
public void fireMapMap_416(List<SituationReference> situationList) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_416(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());

	// Evaluate the expression
	try{
		XsString exprOutput;
		{
			{
			// Inside out: Time_Received is adjusted to a timezone and marshalled to an atomic
			// value. That value is cast to a string and marshalled to a plain String for
			// formatDateTimeValue, and the formatted text is unmarshalled back into an XsString.
			exprOutput = 
			(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
			JAXBMarshall.instance.unmarshall(
				FormattingUtils.formatDateTimeValue(
					((String)
						JAXBMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsStringAtomic(
							(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)
							InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(
							getM_Time_Received()),
							XsAnyAtomicType.class)),
							String.class))),
				XsString.class);
			}
		}
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_416(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
	setM_Time_Received_Xs_Format(exprOutput);
	}
catch (Exception e) {  if(e instanceof OMRuntimeException) {            throw (OMRuntimeException) e;         } else {            throw new OMRuntimeException(e);         }   }
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_416(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
}


/**
 * Applies the event to the context through updateMonitoringContext; the returned code is only
 * logged.
 */
public void complete(EventWrapper event) throws OMRuntimeException {
	final String METHOD = "complete()";
if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
// Any OMRuntimeException from the update propagates to the caller.
int result = updateMonitoringContext(event);

if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);
}

/**
 * Ends this instance: clears timers, stamps a termination time, flags the instance for deletion
 * and tells the caller through ret that it was terminated.
 */
public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());

	terminateTimers(ret);
	// Use the event creation time as termination time, or the current time if unavailable
	XsDateTime currentTime = null;
	try{
		// Any exception here, including one from an unset currentEvent, falls through to the
		// no-argument XsDateTime.
		currentTime = new XsDateTime(currentEvent.getCreationTime());
	} catch (Exception e) {
			currentTime = new XsDateTime();
	}
	// Set after timers are cleared and before the deletion flag, so the time is in place once the
	// instance is marked for removal.
	setTerminationTime(currentTime);

	// Mark this instance as ready for deletion
	setIsReadyForDeletionWrapperToTrue();
	// Lets the caller see from the processing result that this event ended the instance.
	ret.setTerminated(true);
if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());
}

/**
 * The body is empty, so calling it does nothing unless a subclass overrides it.
 */
public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
}

/**
 * The body is empty, so no situation is added to either list by this method unless a subclass
 * overrides it.
 */
public void triggerSituation(java.util.List<SituationReference> situationList,
	java.util.List<SituationReference> terminateList,
	int situationID,
	MCInstanceProcessingResult ret) throws OMRuntimeException {
}



/**
 * Returns the constructor's config; both handlers pass it to MCExceptionHandler.
 */
public Config getConfig() { return CONFIG; }

/**
 * One metadata object per instance holding the context's display name, id, a false flag, model
 * name and a table-like identifier; only its instance ID changes afterwards.
 */
private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
	new StaticMCInstanceMetadata("Process Execution Event",
								 "Process_Execution_Event",
								 false,
								 "GLOBAL_PROCESS_MONITOR",
								 "DCL_PRCSSXCTNVN_20100428000000");

/**
 * Refreshes the instance ID on the shared object at every call, so callers always receive the same
 * object and see the latest persistent ID.
 */
public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
	staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
	return staticMCInstanceMetadata;
}

/**
 * The persistent numeric ID rendered in decimal; it appears in the entry and exit log lines of
 * both handlers.
 */
public String getInstanceID() {
	return Long.toString(this.getPersistentInstanceID());
}

/**
 * Identical to getInstanceID(); the map methods log with this one.
 */
public String getFrameworkInstanceID() {
	return this.getInstanceID();
}

/**
 * A fixed model-level prefix string, independent of the instance and of LOGGER_NAME's per-instance
 * suffix.
 */
public String getLoggerPrefix() {
	return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
}

}
