/*
 * Gives one escalation record its fields from each state-change event and fires one escalation
 * trigger into the parent task context. onIE_State_Changed makes the event current, then runs six
 * field maps, each read through getCurrentEvent and stored with a setter. It then queues situation
 * 0, and triggerSituation routes that to triggerT_Aux_Stand_Alone_Task_Escalation. That method,
 * gated on the stored last evaluation, updates two parent fields, builds and sends one outbound
 * event, and queues situation 13 on the parent. Every step checks the shared processing result's
 * stop flag, and failures go to MCExceptionHandler instead of ending the run.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public abstract class BaseBeanAux_Task_Escalation extends BaseMonitoringContext implements BaseAux_Task_Escalation {
	// -----------------
	// Basic logging code
	public static int counter = 1;
	/**
	 * Each instance takes the current static counter value and then increments it, so instances
	 * built one after another get distinct numbers for their log names.
	 */
	private int beanCount = counter++;
	/**
	 * Per-instance logger source name: the shared prefix plus this instance's beanCount, so log
	 * lines from different instances can be told apart while all use the one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanAux_Task_Escalation:" + beanCount;
	
	/**
	 * One static logger shared by all instances, bound to the runtime message bundle; the
	 * per-instance LOGGER_NAME is passed as the source class on every logp call instead.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanAux_Task_Escalation", "com.ibm.wbimonitor.server.common.runtimeMessages");  

	/**
	 * Configuration given at construction and handed by getConfig to every MCExceptionHandler
	 * call, so error handling follows the runtime configuration.
	 */
	private final Config CONFIG;

	/**
	 * The base constructor runs first; CONFIG is then fixed for the instance's lifetime because
	 * the field is final.
	 */
	public BaseBeanAux_Task_Escalation(final Config config) {
		super();
		CONFIG = config;
	}

	/**
	 * Situation id for the stand-alone escalation trigger; the 0 passed to addTriggeredElement in
	 * onIE_State_Changed matches it, and it is the only case triggerSituation handles.
	 */
	static final int T_AUX_STAND_ALONE_TASK_ESCALATION = 0;

	/**
	 * Immediately does any event-arrival processing that is required for this
	 * Monitoring Context.
	 * 
	 * @param event    The event we want to process
	 * 
	 * @throws OMRuntimeException 
	 */
	public void onIE_State_Changed(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Entry and exit logging are guarded by isLoggable, so the message strings are built only
		// when FINER tracing is on.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Entry: MCIID=" + getInstanceID());
		}
		// situationList collects the situations queued during this event; terminateList is filled
		// by triggerSitutations and then passed to terminateInstances, so both live only for this
		// one event.
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
		final List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The event must be made current before any map runs, because every fireMapMap method
		// reads its input through getCurrentEvent rather than taking the event as an argument.
		setCurrentEvent(event);

		// Each map sits in its own try block so one failing map is reported through
		// MCExceptionHandler with its element name and expression, and the maps after it still run
		// on the same event.
		try {
			fireMapMap_1628(situationList);
		} catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    ret.getMcInstanceExecutionInformation(),
			    "Identifier", // Managed Element name
			    "Identifier", // Managed Element BOM name
			    "fireMapMap_1628", // map method name
			    "State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID", // map expression
			    null);//monitorName
			  MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} 
		
		// The history map reads the stored history and puts a new entry in front of it, so running
		// it twice for one event would add the entry twice.
		try {
			fireMapMap_1629(situationList);
		} catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    ret.getMcInstanceExecutionInformation(),
			    "Escalation Work Item History", // Managed Element name
			    "Escalation_Work_Item_History", // Managed Element BOM name
			    "fireMapMap_1629", // map method name
			    "if ( State_Changed/eventPointData/htm:HTMEventCode = '53202' ) then fn:substring( fn:concat( fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Changed/predefinedData/creationTime ) ) ), '  ', 'WORK_ITEMS_CREATED', '<br/>', Escalation_Work_Item_History), 1, 4000 ) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '53201' ) then fn:substring( fn:concat( fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Changed/predefinedData/creationTime ) ) ), '  ', 'WORK_ITEMS_DELETED', '<br/>', Escalation_Work_Item_History), 1, 4000 ) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '53205' ) then fn:substring( fn:concat( fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Changed/predefinedData/creationTime ) ) ), '  ', 'WORK_ITEMS_REFRESHED', '<br/>', Escalation_Work_Item_History), 1, 4000 ) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '53204' ) then fn:substring( fn:concat( fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Changed/predefinedData/creationTime ) ) ), '  ', 'WORK_ITEMS_TRANSFERRED', '<br/>', Escalation_Work_Item_History), 1, 4000 ) else Escalation_Work_Item_History ) ) )", // map expression
			    null);//monitorName
			  MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} 
		
		// Name is set only while it is empty, so the first event that carries an escalation name
		// fixes it.
		try {
			fireMapMap_1630(situationList);
		} catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    ret.getMcInstanceExecutionInformation(),
			    "Name", // Managed Element name
			    "Name", // Managed Element BOM name
			    "fireMapMap_1630", // map method name
			    "if ( fn:empty( Name ) and fn:exists( State_Changed/eventPointData/htm:escalationName ) ) then State_Changed/eventPointData/htm:escalationName else Name", // map expression
			    null);//monitorName
			  MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} 
		
		// Description follows the same first-value-wins rule as Name.
		try {
			fireMapMap_1631(situationList);
		} catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    ret.getMcInstanceExecutionInformation(),
			    "Description", // Managed Element name
			    "Description", // Managed Element BOM name
			    "fireMapMap_1631", // map method name
			    "if ( fn:empty( Description ) and fn:exists( State_Changed/eventPointData/htm:escalationInstanceDescription ) ) then State_Changed/eventPointData/htm:escalationInstanceDescription else Description", // map expression
			    null);//monitorName
			  MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} 
		
		// This must run before fireMapMap_1634, which formats Time_Escalated; with the order
		// reversed, the formatted detail would show the value from before this event.
		try {
			fireMapMap_1632(situationList);
		} catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    ret.getMcInstanceExecutionInformation(),
			    "Time Escalated", // Managed Element name
			    "Time_Escalated", // Managed Element BOM name
			    "fireMapMap_1632", // map method name
			    "if ( fn:empty( Time_Escalated ) or State_Changed/predefinedData/creationTime < Time_Escalated ) then State_Changed/predefinedData/creationTime else Time_Escalated", // map expression
			    null);//monitorName
			  MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} 
		
		// Principal has no emptiness check, so each event that reaches this map replaces it.
		try {
			fireMapMap_1633(situationList);
		} catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    ret.getMcInstanceExecutionInformation(),
			    "Principal", // Managed Element name
			    "Principal", // Managed Element BOM name
			    "fireMapMap_1633", // map method name
			    "State_Changed/eventPointData/htm:baseExt/htm:principal ", // map expression
			    null);//monitorName
			  MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} 
		
		// Runs last among the field maps so it formats the Time_Escalated value just set by
		// fireMapMap_1632.
		try {
			fireMapMap_1634(situationList);
		} catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    ret.getMcInstanceExecutionInformation(),
			    "Time Escalated (xs format)", // Managed Element name
			    "Time_Escalated_detail", // Managed Element BOM name
			    "fireMapMap_1634", // map method name
			    "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Escalated ) ) )", // map expression
			    null);//monitorName
			  MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		} 

		//----------------------------------------
		// add the triggered situation         
		//----------------------------------------
		addTriggeredElement(situationList, this, 0, ret);
		
		// ----------------------------------------
		// Now check the incoming edges
		// ----------------------------------------
		triggerSitutations(situationList, terminateList);
		// Terminates whatever triggerSitutations put on terminateList; this comes after situation
		// processing so triggers still act on live instances.
		terminateInstances(terminateList);
		
		// Exit is logged only when the whole body returns normally; map failures are absorbed
		// above, but a throw from the triggering or termination calls skips this line.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * fireMapMap_1628... An BASIC element with name Identifier and output in some list
	 */
	public void fireMapMap_1628(final List<SituationReference> situationList) throws OMRuntimeException {
		// Entry trace uses getFrameworkInstanceID, which gives the same string as getInstanceID.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1628(List situationList)",
						"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Reads the ECSCurrentID text of the current event as a scalar string and wraps it as
			// an XsString; the second argument is the model identifier passed on each event lookup
			// in this class.
			final XsString exprOutput = XPathFunctionsAndOperators
				.xsString_PreservingNull(
										 (java.lang.String) getCurrentEvent()
										 .getScalarValueOf(
														   "cbe:CommonBaseEvents/cbe:CommonBaseEvent"
														   + "/wbi:event"
														   + "/wbi:eventHeaderData"
														   + "/wbi:ECSCurrentID"
														   + "/text()"
														   , "Global_Process_Monitor 2010-04-28T00:00:00Z"
														   , java.lang.String.class)
										 );
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1628(List situationList)",
							"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + exprOutput);
			}
			// Overwrites the Identifier on every event, with no emptiness check, so the last event
			// processed decides it.
			setM_Identifier(exprOutput);
		} catch (Exception e) {
			// Any other exception is wrapped, so callers see only OMRuntimeException from this
			// method; an OMRuntimeException is rethrown as is, not wrapped twice.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1628(List situationList, boolean executeExpr)",
						"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	/**
	 * fireMapMap_1629... An BASIC element with name Escalation Work Item History and output in some list
	 */
	public void fireMapMap_1629(final List<SituationReference> situationList) throws OMRuntimeException {
		// Same logging and exception-wrapping pattern as the other field maps.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1629(List situationList)",
						"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// A chain of four conditionals, each reading the event's HTMEventCode again and
			// comparing it with a different constant. On the first match, the event's creationTime
			// (the first event's attribute) is adjusted to the timezone, converted to a string,
			// formatted by FormattingUtils and turned back into an XsString. That string is
			// concatenated with constant87, the branch's own label constant, constant88 and the
			// current history. The result is cut by fnSubstring with constant3 and constant89,
			// bounding the stored length. With no match, the history is returned unchanged. The
			// marshall and unmarshall calls only move values between XPath types and plain Java
			// strings for the formatter.
			final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant169)).toBoolean()
					? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((java.lang.String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))), XsAnyAtomicType.class)),
					java.lang.String.class)), XsString.class), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class),
					new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant170, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Escalation_Work_Item_History(), XsAnyAtomicType.class)}),
					Constants.constant3, Constants.constant89)
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant171)).toBoolean()
					? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((java.lang.String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))), XsAnyAtomicType.class)),
					java.lang.String.class)), XsString.class), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class),
					new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant172, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Escalation_Work_Item_History(), XsAnyAtomicType.class)}),
					Constants.constant3, Constants.constant89)
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant173)).toBoolean()
					? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((java.lang.String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))), XsAnyAtomicType.class)),
					java.lang.String.class)), XsString.class), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class),
					new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant112, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Escalation_Work_Item_History(), XsAnyAtomicType.class)}),
					Constants.constant3, Constants.constant89)
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)), Constants.constant174)).toBoolean()
					? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((java.lang.String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))), XsAnyAtomicType.class)),
					java.lang.String.class)), XsString.class), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class),
					new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant175, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Escalation_Work_Item_History(), XsAnyAtomicType.class)}),
					Constants.constant3, Constants.constant89)
					: this.getM_Escalation_Work_Item_History();
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1629(List situationList)",
							"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + exprOutput);
			}
			// Store the result even on the no-match path; the value then is the unchanged history.
			setM_Escalation_Work_Item_History(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1629(List situationList, boolean executeExpr)",
						"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	/**
	 * fireMapMap_1630... An BASIC element with name Name and output in some list
	 */
	public void fireMapMap_1630(final List<SituationReference> situationList) throws OMRuntimeException {
		// Same logging and exception-wrapping pattern as the other field maps.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1630(List situationList)",
						"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// The condition needs both parts: fnEmpty on the stored Name and fnExists on the list
			// of escalationName values in the event. Only then is the scalar escalationName read
			// and used. Example: Name empty and the event carries E1, so Name becomes E1; a later
			// event carrying E2 finds Name non-empty and keeps E1. An event with no escalationName
			// leaves an empty Name empty.
			final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(this.getM_Name() )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists (XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()))).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)):this.getM_Name() ;
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1630(List situationList)",
							"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + exprOutput);
			}
			// The setter is called on both branches; on the false branch it writes back the
			// existing Name.
			setM_Name(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1630(List situationList, boolean executeExpr)",
						"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	/**
	 * fireMapMap_1631... An BASIC element with name Description and output in some list
	 */
	public void fireMapMap_1631(final List<SituationReference> situationList) throws OMRuntimeException {
		// Same logging and exception-wrapping pattern as the other field maps.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1631(List situationList)",
						"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Same first-value-wins rule as the Name map, applied to
			// escalationInstanceDescription: the event value is used only when Description is
			// empty and the event has at least one such value.
			final XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(this.getM_Description() )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists (XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationInstanceDescription/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)))).toBoolean()))).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationInstanceDescription/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)):this.getM_Description() ;
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1631(List situationList)",
							"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + exprOutput);
			}
			setM_Description(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1631(List situationList, boolean executeExpr)",
						"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	/**
	 * fireMapMap_1632... An BASIC element with name Time Escalated and output in some list
	 */
	public void fireMapMap_1632(final List<SituationReference> situationList) throws OMRuntimeException {
		// Same logging and exception-wrapping pattern as the other field maps.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1632(List situationList)",
						"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Keeps the earliest creationTime seen. Java's || skips the comparison when
			// Time_Escalated is empty, and the event time is taken. Example: stored 10:00 and
			// event 09:30 gives 09:30; a later event at 11:00 fails the comparison and 09:30
			// stays.
			final XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(this.getM_Time_Escalated() )).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompLt(XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))
					, this.getM_Time_Escalated() )).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))
					: this.getM_Time_Escalated() );
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1632(List situationList)",
							"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + exprOutput);
			}
			setM_Time_Escalated(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1632(List situationList, boolean executeExpr)",
						"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	/**
	 * fireMapMap_1634... An BASIC element with name Time Escalated (xs format) and output in some list
	 */
	public void fireMapMap_1634(final List<SituationReference> situationList) throws OMRuntimeException {
		// Same logging and exception-wrapping pattern as the other field maps.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1634(List situationList)",
						"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Same conversion chain as the history entries: adjust Time_Escalated to the timezone,
			// make it a string, format it with FormattingUtils, and unmarshall the formatted
			// string back to an XsString.
			final XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((java.lang.String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(this.getM_Time_Escalated()),
					XsAnyAtomicType.class)), java.lang.String.class)), XsString.class);
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1634(List situationList)",
							"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + exprOutput);
			}
			// Stores the formatted text in its own field; Time_Escalated itself keeps the dateTime
			// value.
			setM_Time_Escalated_Detail(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1634(List situationList, boolean executeExpr)",
						"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
	
	
	/**
	 * fireMapMap_1633... An BASIC element with name Principal and output in some list
	 */
	public void fireMapMap_1633(final List<SituationReference> situationList) throws OMRuntimeException {
		// Same logging and exception-wrapping pattern as the other field maps.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1633(List situationList)",
						"Entry: MCIID=" + getFrameworkInstanceID());
		}
		try {
			// Reads the principal under baseExt in the event's point data as a scalar string.
			final XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1633(List situationList)",
							"MCIID=" + getFrameworkInstanceID()
							+ " NewValue=" + exprOutput);
			}
			// Replaces any earlier principal with this event's value.
			setM_Principal(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1633(List situationList, boolean executeExpr)",
						"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	
	/**
	 * triggers the element Aux Stand Alone Task Escalation
	 */
	public XsBoolean triggerT_Aux_Stand_Alone_Task_Escalation(final List<SituationReference> situationList, final List<SituationReference> terminateList,
			 MCInstanceProcessingResult ret
			) throws OMRuntimeException {
		// Entry trace for the trigger; it uses getInstanceID, as every exit path below does.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
						"Entry: MCIID=" + getInstanceID());
		}
		// Stays FALSE unless the gate opens and every step completes; each early return below also
		// yields FALSE.
		XsBoolean retVal = XsBoolean.FALSE;
		// The stop flag on the shared result is checked before any work, and again before each
		// later step, so a failure recorded by a map or the exception handler ends the trigger at
		// the next checkpoint.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
				"Exit: MCIID=" + getInstanceID()
				+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// The gate fires only on a false-to-true change of the stored evaluation; see
		// evaluteGatingConditionT_Aux_Stand_Alone_Task_Escalation.
		if (evaluteGatingConditionT_Aux_Stand_Alone_Task_Escalation().toBoolean()) {
		  if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
			"MCIID=" + getInstanceID()
			+ "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Task_Escalation/Aux_Stand_Alone_Task_Escalation");
		  } //if finest
          
		  // Nothing has run since the first check; this repeats the stop-flag test just before the
		  // parent maps.
		  if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
				"Exit: MCIID=" + getInstanceID()
				+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		  }

		 // The parent maps run on the parent context and receive this record as an argument, so
		 // they can read its fields such as Name.
		 final BaseTask_Execution __parentMC = this.getParentMC();
		 // Failures in the parent map are recorded in the child result for the parent's metadata,
		 // not in this context's own result.
		 MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(__parentMC.getStaticMCInstanceMetadata());
		 try {
		 // Updates the parent's Escalation_History; the recorded expression shows it adds this
		 // escalation's Name in front of the parent history.
		 __parentMC.fireMapMap_1642(situationList, this);
		 } catch (final Throwable t) {
			  final MapExecutionInformation executionInformation = new MapExecutionInformation(
			    mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
			    "Escalation History", // Managed Element name
			    "Escalation_History", // Managed Element BOM name
			    "fireMapMap_1642", // map method name
			    "fn:substring( fn:concat( fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Aux_Last_Event_Timestamp ) ) ), '  ', Aux_Task_Escalation/Name, '<br/>', Escalation_History ), 1, 2048 )", // map expression
			    null);//monitorName
			    MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation,mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		 }
		  // A stop raised by the history map ends the trigger before the counter map runs.
		  if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
				"Exit: MCIID=" + getInstanceID()
				+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		  }

		 // The parent is fetched again and the child result looked up again for the counter map,
		 // so its failures go to the same parent-side result.
		 final BaseTask_Execution __parentMCRef = this.getParentMC();
		 MCInstanceProcessingResult mapMCInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(__parentMCRef.getStaticMCInstanceMetadata());
		 try {
		 // Runs the parent's Escalations map, which the recorded expression describes as adding
		 // one, so each firing of this trigger counts once.
		 __parentMCRef.fireMapMap_1643(situationList, this);
		 } catch (final Throwable t) {
        	  final MapExecutionInformation executionInformation = new MapExecutionInformation(
        	    mapMCInstanceProcessingResult.getMcInstanceExecutionInformation(),
        	    "Escalations", // Managed Element name
        	    "Escalations", // Managed Element BOM name
        	    "fireMapMap_1643", // map method name
        	    "Escalations + 1", // map expression
        	    null);//monitorName
		    MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation,mapMCInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		 }

            // Outbound event steps; an exception not handled inside is rethrown as
            // OMRuntimeException, as in the field maps.
            try{
				 // Collects the events to send; if building the outbound event fails, the list
				 // stays empty and an empty list is passed on.
				 ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();

				  // Stop check after the counter map and before the outbound event is built.
				  if (ret.isStopFurtherExecution()) {
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID()
							+ "  We're supposed to stop execution.");
						}
						return XsBoolean.FALSE;
					  }
				  
				 final BaseTask_Execution __parentMC1 = this.getParentMC();
				 // Outbound event failures are reported in the parent-side child result, like the
				 // parent map failures.
				 MCInstanceProcessingResult mapExecutionInstanceResult = ret.getOrCreateChildMCInstanceProcessingResult(__parentMC1.getStaticMCInstanceMetadata());
				 try {
            	// The parent builds the outbound event content from this record and returns it as
            	// an XML fragment.
            	final XmlDocumentFragment outboundEventBOM = __parentMC1.fireMapMap_1644(this);
            	 if (logger.isLoggable(WsLevel.FINER)) {
                     logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation", "about to construct CBE with outbound event content\n" + outboundEventBOM.getContentAsString());
                 }
				// The fragment text is parsed as canonical event XML and only the first event of
				// the returned array is kept.
				events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEventBOM.getContentAsString())[0]);
				 } catch (final Throwable t) {
	        	  final OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
	        	    mapExecutionInstanceResult.getMcInstanceExecutionInformation(),
	        	    "Aux Report Escalation", // Managed Element name
	        	    "Aux_Report_Escalation", // Managed Element BOM name
	        	    "fireMapMap_1644" // map method name
	        	    );
			    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation,mapExecutionInstanceResult, getCurrentEvent(), logger, LOGGER_NAME);
				 }
            // Stop check after building and before sending, so a stop raised by the outbound
            // handler prevents the send.
            if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
					"Exit: MCIID=" + getInstanceID()
					+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			  }
            // Hands the collected events, possibly none, to the base class for sending.
            sendPendingEvents(events);
			
		 } catch (Exception e) {
			 // An OMRuntimeException is rethrown unchanged and any other exception is wrapped;
			 // triggerSituation then catches either and reports it as a trigger failure.
			 if (e instanceof OMRuntimeException) {
			 throw (OMRuntimeException)e;
			 }

			 throw new OMRuntimeException(e);
		 }
		 // The parent is fetched again so its follow-up situation is queued with the parent's own
		 // child processing result.
		 BaseTask_Execution triggeredBean = this.getParentMC();
		 MCInstanceProcessingResult triggeredMCInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(triggeredBean.getStaticMCInstanceMetadata());
		 // Queues situation 13 on the parent, so the parent's own trigger processing can react to
		 // this escalation.
		 addTriggeredElement(situationList, this.getParentMC(), 13, triggeredMCInstanceProcessingResult);
		 // TRUE only here, after the gate opened and every step completed without a stop.
		 retVal = XsBoolean.TRUE;
		} else {
			// The gate did not open; no parent maps ran and no event was sent.
			retVal = XsBoolean.FALSE;
		} //if evaluteGatingCondition...
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Stand_Alone_Task_Escalation(List situationList, List terminateList)",
			"Exit: MCIID=" + getInstanceID() + " retVal="+retVal);
		}
		// Tells the caller whether the trigger actually fired on this call.
		return retVal;
	} //triggerT_Aux_Stand_Alone_Task_Escalation(...)


	/**
	 * Edge detector on a fixed condition: the current evaluation is the constant TRUE, so the
	 * result depends on the stored previous evaluation. If it is false, TRUE is stored and TRUE
	 * returned; if it is already true, FALSE is returned with no change. Example: previous false
	 * gives TRUE on the first call, then FALSE on later calls while TRUE stays stored.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Stand_Alone_Task_Escalation() throws OMRuntimeException {
		try {
			// The last evaluation is kept per instance, so the false-to-true edge is tracked
			// separately for each escalation record.
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Stand_Alone_Task_Escalation();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Stand_Alone_Task_Escalation()",
							"previousEvaluation is " + previousEvaluation);
			}
			
			// The condition has no expression to evaluate, so each call sees TRUE.
			XsBoolean currentEvaluation = XsBoolean.TRUE;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Stand_Alone_Task_Escalation()",
							"currentEvaluation is " + currentEvaluation);
			}


			if  (currentEvaluation != null) {
				// Only a change of value is acted on; an unchanged TRUE falls through to the FALSE
				// return at the end.
				if (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Stand_Alone_Task_Escalation()",
									"setting previousEvaluation to " + currentEvaluation);
					}

					// The new value is stored before returning, so one false-to-true change opens
					// the gate once.
					setLastEvaluationT_Aux_Stand_Alone_Task_Escalation(currentEvaluation);

					// A true-to-false change stores FALSE but returns FALSE; with the current
					// value fixed at TRUE, only the true branch can be taken here.
					if (currentEvaluation.toBoolean()) return XsBoolean.TRUE;
				}
			}
			// if it gets here then it either changed from true to false or there was no change
			return XsBoolean.FALSE;
		} catch (java.lang.Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}
	}


	/**
	 * Writes the context's state for the given event through the base class; the int result is
	 * only logged, never checked or returned.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The outcome is visible only in the FINEST exit trace; callers get nothing back.
		int result = updateMonitoringContext(event);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
		}
	}

	/**
	 * Shuts the instance down: stops timers, records a termination time, marks it for deletion and
	 * flags the result as terminated.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
		}
		// Timers are stopped before the instance is marked for deletion; in this class
		// terminateTimers has no body.
		terminateTimers(ret);

		XsDateTime currentTime = null;
		try {
			// Uses the current event's creation time as the termination time when it can be read;
			// any exception, including a missing event, falls back to the current clock.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// fall back to the current time when the event has no usable creation time
			currentTime = new XsDateTime();
		}
		// Both branches set currentTime, so a termination time is recorded either way.
		setTerminationTime(currentTime);
		// Marks the instance ready for deletion; ret.setTerminated then reports the termination to
		// the caller.
		setIsReadyForDeletionWrapperToTrue();
		// Sets the terminated flag on the shared processing result.
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Empty because this context defines no timers; the method stays public and overridable.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}
	
	/**
	 * Dispatches a queued situation id; only T_AUX_STAND_ALONE_TASK_ESCALATION is handled, and any
	 * other id falls through the switch with no effect.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID,
							 MCInstanceProcessingResult ret) throws OMRuntimeException {
		// With no default case, an unknown id does nothing and raises no error.
		switch (situationID) {
		case T_AUX_STAND_ALONE_TASK_ESCALATION:
			// A stop already recorded on the result cancels the trigger before it starts.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_STAND_ALONE_TASK_ESCALATION", "Cancel: MCIID=" + getInstanceID()
								+ "  We're supposed to stop execution.");
				}
				return;
			}
			// Any Throwable from the trigger, including wrapped OMRuntimeException, is caught so
			// the failure is recorded against this trigger instead of ending event processing.
			try{
			triggerT_Aux_Stand_Alone_Task_Escalation(situationList, terminateList,
					 ret);
			} catch (final Throwable t) {
				  // Names the failing trigger and its method so the handler can report which
				  // trigger failed.
				  final TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
				    ret.getMcInstanceExecutionInformation(),
				    "Aux Stand Alone Task Escalation", // Managed Element name
				    "Aux_Stand_Alone_Task_Escalation", // Managed Element BOM name
				    "triggerT_Aux_Stand_Alone_Task_Escalation"
				    , null //monitorName
				    );
				  MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation,ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
	}

	/**
	 * Supplies CONFIG to every MCExceptionHandler call in this class.
	 */
	public Config getConfig() {
		return CONFIG;
	}

	/**
	 * One metadata object per instance naming this context and its model; its instance id is
	 * filled in on each read.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Aux Task Escalation", "Aux_Task_Escalation", false,
			"GLOBAL_PROCESS_MONITOR", "DCL_AUXTSKSCLTN_20100428000000");

	@Override
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The persistent id is set on each call, so the returned metadata carries the id current
		// at that moment; the same object is returned every time, not a copy.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * The instance ID for monitoring framework.
	 */
	@Override
	public String getInstanceID() {
		// The persistent instance id as a decimal string, used in every MCIID trace message.
		return Long.toString(getPersistentInstanceID());
	}

	/**
	 * Same value as getInstanceID; the field maps use this name in their traces.
	 */
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}

	@Override
	public String getLoggerPrefix() {
	  // Fixed logger prefix; it matches the static logger name without the class suffix.
	  return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
