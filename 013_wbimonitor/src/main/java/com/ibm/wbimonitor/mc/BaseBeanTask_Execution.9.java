/*
 * Recomputes task execution metrics from the current event and stored values: owner, description,
 * escalation history, duration totals, and string forms of timestamps and durations. Each
 * fireMapMap method builds one expression result, logs it at FINEST and stores it through a single
 * setter, so each call changes exactly one metric. Timestamps become strings through a shared
 * chain: adjust to the timezone, convert to an atomic string, format with FormattingUtils, then
 * convert back to XsString. Some string forms read values that other methods here compute, so they
 * reflect whatever is stored when they run.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Map methods that recompute task execution metrics from the current event
 * and the stored values, logging entry, exit and the new values along the way.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

    /**
     * Evaluated once per instance, after the superclass constructor has run, so it captures the
     * inherited beanCount at that moment; the suffix lets log lines from different instances be
     * told apart while sharing one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution"
        + ":" + this.beanCount;
    /**
     * Shared by every instance of every subclass, with a resource bundle so localized runtime
     * messages can be resolved through it.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Sets the owner from the event. If the event code equals constant183 and the username is
	 * longer than constant2, the owner becomes the username. Otherwise, if the code equals
	 * constant179, it becomes constant5. In every other case the current owner is stored back, so
	 * the setter always runs but the value stays the same.
	 */
	public void fireMapMap_1746(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		// The level check keeps the entry message from being concatenated when FINER is off; every
		// method here repeats this pattern.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1746(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				// Java's right-associative ternary nests the second test inside the else branch,
				// so constant179 is only checked when the first condition is false; the username
				// path is read a second time to produce the value.
				XsString exprOutput=
						XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
								(XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull 
										((String) getCurrentEvent().getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
											"Global_Process_Monitor 2010-04-28T00:00:00Z",
											String.class)),
										Constants.constant183
									)
								).toBoolean()) 
								&& (XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.generalCompGt(
											XPathFunctionsAndOperators.fnStringLength(
												XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()",
													"Global_Process_Monitor 2010-04-28T00:00:00Z",
													String.class))
											),
											Constants.constant2
										)
									).toBoolean())
								))
								.toBoolean()
								?
								XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()",
									"Global_Process_Monitor 2010-04-28T00:00:00Z",
									String.class)) 
								:
								XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
											"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class
										)),
										Constants.constant179
									)
								).toBoolean()
								?
								Constants.constant5
								:
								getM_Owner()
								;


			// Logs the value before it is stored, so a failing setter still leaves the attempted
			// value in the FINEST trace.
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1746(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Owner(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			// Rethrown unchanged so an OMRuntimeException is not wrapped a second time by the
			// generic handler below.
			throw re; 
		} 
		catch(Exception e) 
		{ 
			// Any other exception, including a NullPointerException from a missing event or value,
			// is wrapped so callers only need to handle OMRuntimeException.
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		// Reached only when no exception escaped, so an entry line without a matching exit line in
		// the trace marks a failure.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1746(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Sets the description from the event's task instance description. The text must exist
	 * (fnExists over all matches from getValueOf) and be longer than constant2. It is then cut
	 * with fnSubstring using constant3 and constant157. Otherwise the stored description is kept.
	 */
	public void fireMapMap_1747(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1747(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				// The existence test uses the list form getValueOf, while the length and value use
				// getScalarValueOf on the same path; && stops early, so the length is only
				// computed when the list test passed.
				XsString exprOutput=
						XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
								(XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString (getCurrentEvent().getValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()",
										"Global_Process_Monitor 2010-04-28T00:00:00Z",
										String.class)))).toBoolean()) 
										&& (XPathFunctionsAndOperators.fnBoolean(
												XPathFunctionsAndOperators.generalCompGt(
													XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull 
														((String) getCurrentEvent().getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class))
													),
													Constants.constant2
												)
										).toBoolean())
								))
								.toBoolean()
								?XPathFunctionsAndOperators.fnSubstring
										(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()",
												"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
											Constants.constant3,
											Constants.constant157
										)
									:
									getM_Description()
									;


			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1747(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Description(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1747(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Adds an entry to the escalation history when the escalation passed in triggers it. The entry
	 * is the formatted last event timestamp, constant87, the escalation's name, constant88, then
	 * the old history. The joined string is cut with the same constant3 and constant157 bounds as
	 * the description. A null triggeringContextInstance raises a NullPointerException, which the
	 * generic handler wraps.
	 */
	public void fireMapMap_1642(
			List<SituationReference>  situationList
			,BaseAux_Task_Escalation triggeringContextInstance)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1642(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				// fnConcat takes the first two parts as separate arguments and the rest as an
				// array, so the order timestamp, constant87, name, constant88, history is fixed by
				// argument position.
				XsString exprOutput=
					XPathFunctionsAndOperators.fnSubstring(
						XPathFunctionsAndOperators.fnConcat(
							(XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Aux_Last_Event_Timestamp()),
										XsAnyAtomicType.class
									)
								),
								String.class
							)), 
							XsString.class
							), 
							XsAnyAtomicType.class
							),
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
								Constants.constant87,
								XsAnyAtomicType.class
							),
							new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									triggeringContextInstance.getM_Name(),
									XsAnyAtomicType.class
								),
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									Constants.constant88,
									XsAnyAtomicType.class
								),
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									getM_Escalation_History(),
									XsAnyAtomicType.class
								)
							}
						),
						Constants.constant3,
						Constants.constant157
					);

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1642(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			// Overwrites the whole history, so calling this twice for one escalation adds its
			// entry twice.
			setM_Escalation_History(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1642(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Stores the formatted, timezone-adjusted end time as a string; it reads the stored Time_Ended
	 * value as it is when called.
	 */
	public void fireMapMap_1738(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1738(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				// Same chain as the start-time method: adjust the timezone, take the atomic
				// string, convert it to a Java String, format it, then convert it back to
				// XsString.
				XsString exprOutput=
					((XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time_Ended()),
									XsAnyAtomicType.class
								)
							),
							String.class
							)), 
							XsString.class
						));

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1738(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Time_Ended_Xs_Format(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1738(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Stores the formatted, timezone-adjusted start time in its string field, using the same
	 * conversion chain as the end-time method.
	 */
	public void fireMapMap_1727(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1727(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				XsString exprOutput=
					((XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String) JAXBMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time_Started()),
									XsAnyAtomicType.class
								)
							),
							String.class
							)), 
							XsString.class
						));

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1727(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Time_Started_Xs_Format(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1727(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Waiting duration is the time spent in the state named by constant86, taken from the state
	 * history up to the last event timestamp by ListUtils.aggregateDurationInState, plus the
	 * stored waiting-for-subtask duration. For example, 20 minutes in that state and 5 minutes
	 * waiting for subtasks give PT25M.
	 */
	public void fireMapMap_1728(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1728(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				// ListUtils works on plain Java types, so its inputs are converted to String and
				// XMLGregorianCalendar through JAXB, and its result is converted back to
				// XsDuration and made a day-time duration before the addition.
				XsDuration exprOutput=
					XPathFunctionsAndOperators.opAddDurations(
						XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
								JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState(
									(String) JAXBMarshall.instance.marshall(Constants.constant86, String.class),
									(String) JAXBMarshall.instance.marshall(getM_State_History(), String.class),
									(XMLGregorianCalendar) JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(), XMLGregorianCalendar.class)
								), XsDuration.class),
							XsAnyAtomicType.class)
						),
						getM_Waiting_For_Subtask_Duration()
					);

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1728(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Waiting_Duration(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1728(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Renders the stored working duration as a string; it does not recompute the duration itself.
	 */
	public void fireMapMap_1729(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1729(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				XsString exprOutput=
					XPathFunctionsAndOperators.xsStringAtomic(
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							getM_Working_Duration(),
							XsAnyAtomicType.class
						)
					);

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1729(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Working_Duration_Xs_Format(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1729(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Renders the stored total duration as a string; to show the value that fireMapMap_1739
	 * computes, it must run after that method.
	 */
	public void fireMapMap_1740(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1740(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				XsString exprOutput=
					XPathFunctionsAndOperators.xsStringAtomic(
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							getM_Total_Duration(),
							XsAnyAtomicType.class
						)
					);

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1740(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Total_Duration_Xs(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1740(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Renders the stored waiting duration as a string; to show the value that fireMapMap_1728
	 * computes, it must run after that method.
	 */
	public void fireMapMap_1734(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1734(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				XsString exprOutput=
					XPathFunctionsAndOperators.xsStringAtomic(
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							getM_Waiting_Duration(),
							XsAnyAtomicType.class
						)
					);

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1734(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Waiting_Duration_Full(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1734(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}

	/**
	 * Total duration depends on which timestamps exist. With both start and end times it is end
	 * minus start, for example 10:00 to 11:00 gives PT1H. With only a start time, the last event
	 * timestamp stands in for the end, so 10:00 with a last event at 10:45 gives PT45M. Without a
	 * start time the stored total is kept.
	 */
	public void fireMapMap_1739(
			List<SituationReference>  situationList)
		throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1739(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());

		try {
				// The end time is only checked inside the branch where a start time exists, so an
				// end time with no start time leaves the total unchanged.
				XsDuration exprOutput=
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.fnExists(
							getM_Time_Started()
						)
					)
						.toBoolean()
						?
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.fnExists(
									getM_Time_Ended()
								)
							)
								.toBoolean()
								?
								XPathFunctionsAndOperators.opSubtractDateTimes(
									getM_Time_Ended(),
									getM_Time_Started()
								)
								:
								XPathFunctionsAndOperators.opSubtractDateTimes(
									getM_Aux_Last_Event_Timestamp(),
									getM_Time_Started()
								)
						:
						getM_Total_Duration()
						;


			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,"fireMapMap_1739(List situationList)",
						"MCIID=" + this.getFrameworkInstanceID() + " NewValue=" +exprOutput);
			setM_Total_Duration(exprOutput);
		} 
		catch(com.ibm.wbimonitor.server.common.exception.OMRuntimeException re) 
		{ 
			throw re; 
		} 
		catch(Exception e) 
		{ 
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e); 
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME ,"fireMapMap_1739(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
	}
}
