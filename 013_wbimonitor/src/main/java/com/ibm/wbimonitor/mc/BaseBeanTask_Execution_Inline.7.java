/*
 * Each public method here is one mapping step of an abstract monitoring context. It computes one
 * value from the current event's event point data, from this context's own fields or from the
 * parent context, then stores it through a setter. Every method follows the same path: a FINER
 * entry record, evaluating the expression, a FINEST record of the new value, the setter call, and
 * a FINER exit record. The class enforces no order between the methods. The fields they share are
 * the auxiliary event-code field, the last work item update text, the saved last-state field and
 * the has-ended-at-least-once flag.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import java.util.List;

/**
 * Being abstract, this class leaves the field getters and setters used below to a subclass or to
 * BaseMonitoringContext.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline {
	/**
	 * Is passed as the source-class argument of every logp call. The appended beanCount suffix
	 * lets records from different instances of this context be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline" + ":" + beanCount;
	/**
	 * A single static logger is shared by all instances. It is bound to the runtimeMessages
	 * resource bundle, so bundle lookups apply to the messages it logs.
	 */
	private static java.util.logging.Logger logger =
	java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");

	// fireMapMap_2518(List situationList)

	public void fireMapMap_2518(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// The isLoggable guard keeps the entry string, and its getFrameworkInstanceID call, from
		// being built when FINER is off.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, 
			LOGGER_NAME,
			"fireMapMap_2518(List situationList)", 
			"Entry: MCIID=" + getFrameworkInstanceID());
		}

		// The comparison is an XPath general comparison of fn:string-length against
		// Constants.constant2, reduced to a Java boolean through fnBoolean(...).toBoolean().
		try {
			// Use the parent's identifier when it is long enough, otherwise keep the current value
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput  = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getParentMC().getM_Identifier()), Constants.constant2)).toBoolean() ? getParentMC().getM_Identifier() : getM_Task_Definition_Identifier_Inline();
			// Logged before the setter runs, so the FINEST record shows the value about to be
			// stored even if the setter then throws.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2518(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// When the parent identifier is too short, the else branch feeds the field's own
			// current value back, so the setter runs on every call even when nothing changes.
			setM_Task_Definition_Identifier_Inline(exprOutput);
		}
		catch(Exception e) { 
			// An OMRuntimeException is rethrown as it is, so it never gets wrapped twice. Any
			// other Exception is wrapped once below, which makes the declared exception the only
			// checked failure callers see.
			if( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		 }


		// This exit record is written only on normal completion, because a thrown exception leaves
		// the method before reaching it.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2518(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
		}			

	}


	// fireMapMap_2466(List situationList)

	public void fireMapMap_2466(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Sets the last-work-item-update text from the BPC event code. The code is compared in
		// turn with constant94, constant96, constant97 and constant98, and the first match picks
		// the message. Any other code, or a missing one, keeps the current text. The event code is
		// read from the event afresh for each comparison.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, 
			LOGGER_NAME,
			"fireMapMap_2466(List situationList)", 
			"Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Branch by branch: constant94 joins constant108, the username values serialized with
		// constant7 and passed with constant7 through ListUtils.addToList, and a reason part.
		// Constant96 joins constant109, the scalar username and the reason part. Constant97 yields
		// constant112 alone. Constant98 joins constant110, the current value, constant111, the
		// target value and the reason part.
		try {
			// Builds a description of the last work item update depending on the event code
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput  = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant94)).toBoolean()
					? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant108,
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.addToList((String) JAXBMarshall.instance.marshall(Constants.constant7,
					String.class),
					(String) JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
					.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), XsAnyType.class),
					Constants.constant7), String.class)), XsString.class), XsAnyAtomicType.class),
					new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
					.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant107,
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC()
					.getM_Aux_User_Roles(),
					XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,
					XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))),
					Constants.constant106)), XsAnyAtomicType.class)) : Constants.constant7, XsAnyAtomicType.class)})
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant96)).toBoolean()
					? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant109,
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
					.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant107,
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC()
					.getM_Aux_User_Roles(),
					XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,
					XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))),
					Constants.constant106)), XsAnyAtomicType.class)) : Constants.constant7, XsAnyAtomicType.class)})
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant97)).toBoolean()
					? Constants.constant112
					: XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant98)).toBoolean()
					? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant110,
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant111,
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
					.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant107,
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC()
					.getM_Aux_User_Roles(),
					XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,
					XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))),
					Constants.constant106)), XsAnyAtomicType.class)) : Constants.constant7, XsAnyAtomicType.class)})
					: getM_Last_Work_Item_Update();
			// The reason part is empty (constant7) when the event has no reason element. Otherwise
			// it is constant107 followed by a fixed-width slice of the parent's aux user roles,
			// with whitespace normalized: width w is constant106 and the start is w times the
			// integer reason. For reason 3, fn:substring takes w characters starting at position
			// 3w.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2466(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// If turning the reason text into an integer throws, the catch below reports it as an
			// OMRuntimeException, and the field is left as it was.
			setM_Last_Work_Item_Update(exprOutput);
		}
		catch(Exception e) { 
			// Same rethrow-or-wrap rule as the other mapping methods: OMRuntimeException passes
			// through and anything else is wrapped once.
			if( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		 }


		// Reached only when neither the expression nor the setter threw.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2466(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
		}			

	}


	// fireMapMap_2467(List situationList)

	public void fireMapMap_2467(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Copies the raw BPC event code of the current event into the auxiliary last-event-code
		// field, with no condition.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, 
			LOGGER_NAME,
			"fireMapMap_2467(List situationList)", 
			"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			// Going through xsString_PreservingNull means a missing event code reaches the setter
			// as that function's null form rather than as an empty string.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput  = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2467(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// The field stores the code of the most recent event this map ran for, so each run
			// overwrites the previous code.
			setM_Aux_Last_Event_Code(exprOutput);
		}
		catch(Exception e) { 
			// Failures in the event lookup or the setter reach the caller as OMRuntimeException,
			// as in the other methods.
			if( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		 }


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2467(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
		}			

	}


	// fireMapMap_2440(List situationList)

	public void fireMapMap_2440(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Runs the same event-code copy as fireMapMap_2467 and writes the same auxiliary field, so
		// whichever of the two runs last decides the stored value.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, 
			LOGGER_NAME,
			"fireMapMap_2440(List situationList)", 
			"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			// The XPath, model name and expected type are identical to fireMapMap_2467, so both
			// maps read the same value from a given event.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput  = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2440(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// Overwrites the field the same way as the other event-code map, so the stored code
			// always belongs to the latest event processed by either map.
			setM_Aux_Last_Event_Code(exprOutput);
		}
		catch(Exception e) { 
			if( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		 }


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2440(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
		}			

	}


	// fireMapMap_2522(List situationList)

	public void fireMapMap_2522(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Assigns the aux empty date-time field its own current value. The value is unchanged, but
		// the setter is still invoked on each call.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, 
			LOGGER_NAME,
			"fireMapMap_2522(List situationList)", 
			"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			// Held as an XsDateTime, which is the only non-string, non-boolean result in this
			// class.
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime exprOutput  = getM_Aux_Empty_DateTime();
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2522(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// The value passed in is exactly the one just read, so this call only re-stores it.
			setM_Aux_Empty_DateTime(exprOutput);
		}
		catch(Exception e) { 
			if( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		 }


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2522(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
		}			

	}


	// fireMapMap_2523(List situationList)

	public void fireMapMap_2523(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Saves the current last-state-reported value into the saved last-state field.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, 
			LOGGER_NAME,
			"fireMapMap_2523(List situationList)", 
			"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			// The saved field gets whatever the getter returns at call time. The stored result
			// therefore depends on whether this map fires before or after the last-state field is
			// updated for the same event.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput  = getM_Aux_Last_State_Reported();
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2523(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// Only the saved field is written, and the last-state field itself is left as it was.
			setM_Aux_Saved_Last_State_Reported(exprOutput);
		}
		catch(Exception e) { 
			if( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		 }


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2523(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
		}			

	}


	// fireMapMap_2455(List situationList)

	public void fireMapMap_2455(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Keeps a sticky ended flag: it becomes true once the context reports it has ended and
		// stays true afterwards.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, 
			LOGGER_NAME,
			"fireMapMap_2455(List situationList)", 
			"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			// Java's short-circuit OR skips reading the at-least-once flag when has-ended is
			// already true. Because the flag's own prior value is part of the OR, a true flag
			// stays true on every later run even after has-ended turns false.
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean exprOutput  = new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(getM_Has_Ended()).toBoolean() || com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(getM_Aux_Has_Ended_At_Least_Once()).toBoolean());
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2455(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// Written back even when it is unchanged. For example, when both inputs are false the
			// flag is re-set to false.
			setM_Aux_Has_Ended_At_Least_Once(exprOutput);
		}
		catch(Exception e) { 
			if( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
			}
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		 }


		// As in the other maps, the exit record does not appear when the expression or the setter
		// threw.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_2455(List situationList, boolean executeExpr)","Exit: MCIID=" + getFrameworkInstanceID());
		}			

	}


}
