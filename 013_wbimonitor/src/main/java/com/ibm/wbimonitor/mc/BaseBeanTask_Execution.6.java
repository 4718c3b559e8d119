/*
 * Each public method evaluates one expression over the current event or the context's own metric
 * values and writes the result through one setter inherited from BaseMonitoringContext. Event data
 * comes from getCurrentEvent() by path, as a scalar through getScalarValueOf or as a list through
 * getValueOf. Methods share state only through those getters and setters, and several read what
 * others write: fireMapMap_1744 fills the last event timestamp used by 1717 and 1865, 1705 fills
 * the last state reported used by 1865, and 1733 fills the ended flag used by 1736. Which value a
 * reader sees therefore depends on the order the caller invokes them. Each method logs entry and
 * exit at FINER, the new value at FINEST, and surfaces any failure as OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

	/**
	 * Per-instance source-class name passed to every logp call; the value of beanCount is
	 * appended, so records from different instances carry different class names while sharing one
	 * logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"
	        + beanCount;
	/**
	 * One logger for all instances, bound to a resource bundle for message lookup; its name lacks
	 * the instance suffix that LOGGER_NAME adds.
	 */
	private static Logger logger = Logger.getLogger(
	        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
	        "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Sets the last-state-reported value from the event's HTMEventCode text: if it equals
	 * constant195 under general comparison, the result is constant141, otherwise constant196. The
	 * field is overwritten on every call, so it always reflects the most recently processed event.
	 */
	public void fireMapMap_1705(List<SituationReference> situationList) throws OMRuntimeException {
		// The isLoggable guard skips building the message string when FINER is off; the same
		// pattern protects every log call in the class.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1705(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			// Only the boolean outcome of the comparison matters here; the event's code itself is
			// never stored, only one of the two constants.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
			        XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(
			                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
			                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
			        Constants.constant195))).toBoolean() ? Constants.constant141 : Constants.constant196;
			// The new value is logged before the setter runs, so a trace still shows it if the
			// setter throws.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1705(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Aux_Last_State_Reported(exprOutput);
		} catch (Exception e) {
			// OMRuntimeException is rethrown as is so it is not wrapped twice; any other
			// exception, such as a failed cast of the extracted value, is wrapped.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		// Reached only on normal completion; an exception skips the exit record.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1705(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Fills the caller identifier from the event's ECSParentID only when the identifier is still
	 * empty and the event carries at least one ECSParentID; otherwise the current value is written
	 * back unchanged. Example: identifier empty and event parent P1 gives P1; a later event with
	 * parent P2 leaves P1, so the first parent seen wins.
	 */
	public void fireMapMap_1742(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1742(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			// The existence test reads the path as a list through getValueOf, while the assigned
			// value reads it as a scalar; Java's && short-circuits, so the event path is not read
			// at all once the identifier is set.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			        XPathFunctionsAndOperators.fnEmpty(this.getM_Caller_Identifier())).toBoolean()
			        && (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators
			                .listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf(
			                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean())))
			        .toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent()
			        .getScalarValueOf(
			                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : this
			        .getM_Caller_Identifier();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1742(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Caller_Identifier(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1742(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Same first-parent-wins rule and expression as fireMapMap_1742: the caller identifier takes
	 * the event's ECSParentID only if it is empty and the event has one, otherwise it keeps its
	 * value.
	 */
	public void fireMapMap_1706(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1706(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			// The false branch re-reads getM_Caller_Identifier, so the setter below always runs,
			// storing the same value when nothing changes.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			        XPathFunctionsAndOperators.fnEmpty(this.getM_Caller_Identifier())).toBoolean()
			        && (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators
			                .listOfXsString_from_ListOfString(this.getCurrentEvent().getValueOf(
			                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean())))
			        .toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent()
			        .getScalarValueOf(
			                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : this
			        .getM_Caller_Identifier();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1706(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Caller_Identifier(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1706(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Keeps the earliest event time as the start time: the last event timestamp replaces
	 * Time_Started when Time_Started is empty or the timestamp is earlier. Example: start 10:05
	 * and event 10:01 gives 10:01; a later event at 10:09 leaves 10:01. It reads the value
	 * fireMapMap_1744 writes, so it sees the current event's time only if 1744 ran first.
	 */
	public void fireMapMap_1717(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1717(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsDateTime exprOutput;
			// When Time_Started is empty the || short-circuits and the comparison is skipped; if
			// the event timestamp is empty too, Time_Started stays empty.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			        XPathFunctionsAndOperators.fnEmpty(this.getM_Time_Started())).toBoolean()
			        || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompLt(
			                this.getM_Aux_Last_Event_Timestamp(), this.getM_Time_Started())).toBoolean()))).toBoolean()) ? this
			        .getM_Aux_Last_Event_Timestamp()
			        : this.getM_Time_Started();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1717(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Time_Started(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1717(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Overwrites the identifier with the event's ECSCurrentID text on every call, with no check of
	 * the existing value.
	 */
	public void fireMapMap_1743(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1743(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			// The value passes through xsString_PreservingNull before it is stored.
			exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent()
			        .getScalarValueOf(
			                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
			                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1743(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Identifier(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1743(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Same as fireMapMap_1743: the identifier is overwritten with the event's ECSCurrentID text on
	 * each call.
	 */
	public void fireMapMap_1707(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1707(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent()
			        .getScalarValueOf(
			                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
			                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1707(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Identifier(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1707(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Writes the identifier from ECSParentID rather than ECSCurrentID; since 1743, 1707 and this
	 * method all set the same field unconditionally, the last one the caller runs decides the
	 * stored identifier.
	 */
	public void fireMapMap_1785(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1785(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent()
			        .getScalarValueOf(
			                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1785(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Identifier(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1785(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Prepends a new entry to the state history and caps its length. The new string is the last
	 * event timestamp in Xs format, constant87, the last state reported, constant88, then the
	 * previous history. Example: with reported state S2 and history H, the result starts with the
	 * timestamp, then S2, then H. fnSubstring from constant3 with length constant157 then trims
	 * it, so under fn:substring rules at most constant157 characters remain and the oldest entries
	 * are cut from the end.
	 */
	public void fireMapMap_1865(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1865(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsString exprOutput;
			// Each operand is marshalled to XsAnyAtomicType because fnConcat takes atomic values;
			// the first two go as fixed arguments and the rest as the array.
			exprOutput = (XPathFunctionsAndOperators
			        .fnSubstring(
			                XPathFunctionsAndOperators.fnConcat(
			                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                this.getM_Aux_Last_Event_Timestamp_Xs_Format(),
			                                XsAnyAtomicType.class),
			                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                Constants.constant87,
			                                XsAnyAtomicType.class),
			                        new XsAnyAtomicType[] {
			                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                        this.getM_Aux_Last_State_Reported(),
			                                        XsAnyAtomicType.class),
			                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                        Constants.constant88,
			                                        XsAnyAtomicType.class),
			                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                        this.getM_State_History(),
			                                        XsAnyAtomicType.class) }),
			                Constants.constant3, Constants.constant157));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1865(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			// Values come from fireMapMap_1744 and fireMapMap_1705, so running this before them
			// records the previous event's timestamp and state.
			this.setM_State_History(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1865(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Derives the end time from the ended flag: not ended gives Aux_Empty_DateTime, clearing it;
	 * ended with an end time already set keeps that time; ended without one takes State_Timestamp.
	 * Example: the state turns ended at T1 and Time_Ended becomes T1; later events while still
	 * ended keep T1; leaving the ended state clears it. It reads the flag fireMapMap_1733 writes.
	 */
	public void fireMapMap_1736(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1736(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsDateTime exprOutput;
			// The nested conditional checks the flag first, so an existing end time survives only
			// while the flag stays true.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(this.getM_Has_Ended()))
			        .toBoolean()) ? this
			        .getM_Aux_Empty_DateTime()
			        : (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(this.getM_Time_Ended()))
			                .toBoolean()) ? this.getM_Time_Ended() : this.getM_State_Timestamp();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1736(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Time_Ended(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1736(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Sets the ended flag to true when the state begins with any of six constants: 84, 80, 82, 78,
	 * 83 or 141. constant141 is also the value fireMapMap_1705 stores on a code match.
	 */
	public void fireMapMap_1733(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1733(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsBoolean exprOutput;
			// Each XsBoolean wrapper only carries one || step into the next fnBoolean call; Java
			// short-circuiting stops at the first prefix that matches, so later prefixes are
			// tested only when earlier ones fail.
			exprOutput = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			                        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			                                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
			                                        XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),
			                                                Constants.constant84)).toBoolean()
			                                        || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
			                                                .fnStartsWith(this.getM_State(), Constants.constant80))
			                                                .toBoolean())))
			                                .toBoolean()
			                                || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
			                                        .fnStartsWith(this.getM_State(), Constants.constant82)).toBoolean())))
			                        .toBoolean()
			                        || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(
			                                this.getM_State(), Constants.constant78)).toBoolean()))).toBoolean()
			                || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),
			                        Constants.constant83)).toBoolean()))).toBoolean()
			        || (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(),
			                Constants.constant141)).toBoolean()));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1733(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Has_Ended(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1733(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

	/**
	 * Overwrites the last event timestamp with the creationTime attribute of the current event,
	 * read on every call.
	 */
	public void fireMapMap_1744(List<SituationReference> situationList) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1744(List situationList)", "Entry: MCIID="
			        + this.getFrameworkInstanceID());
		}
		try {
			XsDateTime exprOutput;
			// The [1] in the path selects the first CommonBaseEvent, so when an event holds
			// several, only the first one's creation time is used; the text is converted through
			// xsDateTime_PreservingNull.
			exprOutput = (XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) this.getCurrentEvent()
			        .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1744(List situationList)", "MCIID="
				        + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			this.setM_Aux_Last_Event_Timestamp(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1744(List situationList, boolean executeExpr)",
			        "Exit: MCIID=" + this.getFrameworkInstanceID());
		}
	}

}
