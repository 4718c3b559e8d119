/*
 * Recomputes several metrics of a monitoring context instance from the current event and from
 * metric values it already holds, with one fireMapMap method per target metric. Each method logs
 * entry at FINER, evaluates one expression, logs the new value at FINEST, stores it through the
 * matching setter and logs exit. Any exception other than OMRuntimeException is wrapped in one, so
 * callers see a single exception type. The situationList parameter is accepted but no method here
 * reads it. State is shared only through the context's getters and setters: fireMapMap_970 writes
 * the last work item update, and fireMapMap_986 reads it when it extends the update history, so
 * the order of these two calls decides whether the history records this event's update or the
 * previous one.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each method here writes exactly one metric and returns nothing, so its effect is seen only
 * through the context's getters.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements BaseStep_Execution { 

	/**
	 * Shared by all instances and bound to the runtime message bundle; the level checks below
	 * consult it before any trace string is built.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Per-instance source name passed to logp. It appends beanCount as it stands when the instance
	 * is created, so trace lines from different instances can be told apart even though all of
	 * them go through the one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount; 

	public void fireMapMap_970(List<SituationReference> situationList)
			throws OMRuntimeException {
		// Checking the level first avoids calling getFrameworkInstanceID and concatenating strings
		// when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_970(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
		}
		// The expression below compares the event's BPCEventCode text against constant94,
		// constant96, constant102, constant97 and constant98, in that order. The first match
		// chooses the branch, and later tests are not evaluated. If none matches, the current
		// metric value is returned, so storing it leaves the metric unchanged. The code is fetched
		// from the event again for each test. The constant102 and constant97 branches yield fixed
		// strings. The others build text from the event's username, current and target fields,
		// plus an optional reason suffix.
		try {
			// In the constant94 branch, the user part comes from every bpc:username value in the
			// event: the list is serialized with constant7 between items, passed with constant7 to
			// ListUtils.addToList, and the result is converted to XsString. The constant96 branch
			// instead takes only the single username text.
			XsString exprOutput;
			// Three branches use a reason suffix. It is constant7 when the event has no reason
			// element. Otherwise it is constant107 followed by a slice of the grandparent
			// context's Aux_User_Roles: the start is the reason text as an integer times
			// constant106, and the length is constant106, so each reason number selects one
			// fixed-width slot whose padding normalize-space trims. For example, with constant106
			// at 10 and reason 3, characters 30 to 39 are taken. If that integer conversion
			// throws, the catch below passes the failure on as an OMRuntimeException.
			exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant94)).toBoolean()
						? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant108,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.addToList((String)JAXBMarshall.instance.marshall(Constants.constant7,String.class),(String)JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))),XsAnyType.class),Constants.constant7),String.class)),XsString.class),XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean()
						? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant107,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC().getParentMC().getM_Aux_User_Roles(),XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class))),Constants.constant106)),XsAnyAtomicType.class))
						: Constants.constant7,XsAnyAtomicType.class)})
					:
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant96)).toBoolean()
						? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant109,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean()
						? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant107,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC().getParentMC().getM_Aux_User_Roles(),XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class))),Constants.constant106)),XsAnyAtomicType.class))
						: Constants.constant7,XsAnyAtomicType.class)})
					:
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant102)).toBoolean()
						? Constants.constant113
						:
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant97)).toBoolean()
						? Constants.constant112
						:
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant98)).toBoolean()
						? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant110,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant111,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean()
						? XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant107,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC().getParentMC().getM_Aux_User_Roles(),XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106,XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class))),Constants.constant106)),XsAnyAtomicType.class))
						: Constants.constant7,XsAnyAtomicType.class)})
					: getM_Last_Work_Item_Update();
			// The new value is logged before it is stored, so a NewValue trace line can appear
			// even if the setter then fails.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_970(List situationList)", "MCIID=" + getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			 // The cast repeats the declared type of exprOutput and converts nothing.
			 setM_Last_Work_Item_Update((XsString)exprOutput);
		} catch (Exception e) { 
			// OMRuntimeException is rethrown as is, so it is not wrapped twice. Every other
			// Exception, including a failed cast or conversion inside the expression, is wrapped
			// so that callers handle one type.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// This line is reached only when no exception was thrown, so a missing exit line in the
		// trace marks a failed update.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_970(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Resets Aux_Empty_Duration to the fixed duration constant10 on every call, whatever the event
	 * holds, so repeated calls leave the same value.
	 */
	public void fireMapMap_1045(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1045(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
		}
		try {
			XsDuration exprOutput;
			exprOutput = Constants.constant10;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1045(List situationList)", "MCIID=" + getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			 setM_Aux_Empty_Duration((XsDuration)exprOutput);
		} catch (Exception e) { 
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1045(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Prepends an entry to the work item update history when the current event's code passes two
	 * tests; otherwise the history is stored back unchanged.
	 */
	public void fireMapMap_986(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_986(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			// Both tests must hold: the code's length must equal constant90, and the code followed
			// by constant5 must occur inside constant93. Because && short-circuits, the
			// containment test runs only after the length test passes. The new text is the last
			// event timestamp, constant87, the last work item update, constant88 and then the old
			// history, so newer entries sit at the front. The whole string is then cut with
			// substring from constant3 for constant89 characters, so the stored history never
			// exceeds constant89 characters however many events arrive.
			exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class))),Constants.constant90)).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant93,XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5,XsAnyAtomicType.class)))).toBoolean())).toBoolean()
					? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87,XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Last_Work_Item_Update(),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88,XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Work_Item_Update_History(),XsAnyAtomicType.class)}),Constants.constant3,Constants.constant89)
					: getM_Work_Item_Update_History();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_986(List situationList)", "MCIID=" + getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			 setM_Work_Item_Update_History((XsString)exprOutput);
		} catch (Exception e) { 
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_986(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Stores a formatted text copy of State_Timestamp in State_Timestamp_Xs_Format; the copy
	 * reflects State_Timestamp only as of the last call.
	 */
	public void fireMapMap_987(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_987(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			// The timestamp is first shifted to the implicit timezone by the one-argument
			// adjust-dateTime-to-timezone, then turned into its xs:string lexical form. That form
			// is marshalled to a Java String for FormattingUtils.formatDateTimeValue, and the
			// formatted text is unmarshalled back into an XsString.
			exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_State_Timestamp()),XsAnyAtomicType.class)),String.class)),XsString.class);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_987(List situationList)", "MCIID=" + getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			 setM_State_Timestamp_Xs_Format((XsString)exprOutput);
		} catch (Exception e) { 
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_987(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
		}
	}
}
