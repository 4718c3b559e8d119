/*
 * Fills three timestamp metrics of a monitoring context, Receive_End_Time, Reply_Start_Time and
 * Reply_End_Time, through eleven mapping methods that all apply the same rule. If the metric is
 * still empty, it takes the creationTime of the first CommonBaseEvent in the current event;
 * otherwise it keeps its value. Each method reads the metric through its getter, evaluates the
 * conditional with the XPath helper functions, then writes the result back through the matching
 * setter. Among these mappings, the first one that finds a metric empty fixes it, and later ones
 * leave it unchanged. Any failure leaves the metric untouched and surfaces as an
 * OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so it is used only through a concrete subclass. The getters, setters,
 * getCurrentEvent and getFrameworkInstanceID called below are not declared here and come from the
 * supertypes.
 */
abstract public class BaseBeanProductDataExchangeModuleModule extends
		BaseMonitoringContext implements BaseProductDataExchangeModuleModule {

	/**
	 * Static, so one logger bound to a message resource bundle serves every instance. Each
	 * isLoggable check against it decides whether tracing strings get built at all.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Instance field initialised after the superclass constructor has run, so it captures
	 * beanCount's value at that moment and does not follow later changes. It is passed as the
	 * source-class argument of every logp call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:"
					+ beanCount;

	/**
	 * Executes the mapping "Map_12".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Receive_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Receive_End_Time
     ------------
	 **/
	public void fireMapMap_12(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Guarded so the entry message and the getFrameworkInstanceID call cost nothing when FINER
		// is off.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_12(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// Evaluation, tracing and the store all sit inside the try, so any exception skips the
		// setter and the exit trace and leaves Receive_End_Time as it was.
		try {
			// fnEmpty yields an XPath boolean, and toBoolean turns it into a Java boolean for the
			// conditional. Only on true is the current event read: the creationTime attribute of
			// the first CommonBaseEvent is fetched as a String, passed through
			// xsDateTime_PreservingNull, marshalled as XsAnyAtomicType and converted by
			// xsDateTime. Example: metric empty and creationTime T1 gives T1; a later call with
			// creationTime T2 finds T1 present and yields T1 again.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Receive_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Receive_End_Time();

			// Logs the value about to be stored, whether it came from the event or was the kept
			// metric.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_12(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Runs on every successful call, even when the value was kept, so the setter may
			// receive the same value it already holds.
			setM_Receive_End_Time(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as is so it is not wrapped twice. Any other
			// exception becomes the cause of a new one, including a ClassCastException from the
			// String or XsAnyAtomicType casts.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Reached only when the try completed, so a missing exit trace after an entry trace marks
		// a failed evaluation.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_12(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_14".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Receive_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Receive_End_Time
     ------------
	 **/
	public void fireMapMap_14(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Same entry tracing as the other mappings; only the method label in the message differs.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_14(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// A failure anywhere in this block leaves Receive_End_Time unchanged.
		try {
			// Identical conditional to fireMapMap_12 on Receive_End_Time. If nothing else changes
			// the metric between calls, running 12, 14 and 15 in any order gives the result of
			// whichever ran first, because the later ones find it non-empty. The event is not
			// consulted at all in that case.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Receive_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Receive_End_Time();

			// NewValue here equals the prior metric whenever the metric was already set.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_14(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Stores back into the same metric that was tested, which makes the mapping idempotent
			// once the metric holds a value.
			setM_Receive_End_Time(exprOutput);
		} catch (Exception e) {
			// Keeps the declared throws clause accurate by converting checked and unchecked
			// failures alike.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Exit tracing mirrors the entry check and runs only after a successful store.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_14(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_15".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Receive_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Receive_End_Time
     ------------
	 **/
	public void fireMapMap_15(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace identifies the monitoring context instance by getFrameworkInstanceID.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_15(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// Like its siblings, this try covers the event lookup, so a missing or unreadable current
		// event surfaces as an OMRuntimeException.
		try {
			// Third mapping on Receive_End_Time with the same rule. Example: metric empty and
			// first CommonBaseEvent creationTime T3 gives T3; metric already T1 gives T1 and the
			// event path is skipped.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Receive_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Receive_End_Time();

			// FINEST output lets the chosen value be compared with the event's creationTime when
			// tracing.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_15(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Writes the chosen value even when it is the kept one.
			setM_Receive_End_Time(exprOutput);
		} catch (Exception e) {
			// Rethrowing the original type preserves whatever detail an OMRuntimeException from
			// the accessors carries.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Skipped when the try threw, since the exception leaves the method first.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_15(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_17".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_Start_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_Start_Time
     ------------
	 **/
	public void fireMapMap_17(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the first of three mappings on Reply_Start_Time.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_17(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// Reply_Start_Time stays unchanged if anything below throws.
		try {
			// Tests Reply_Start_Time instead of Receive_End_Time, but the source is the same
			// creationTime attribute. Example: Reply_Start_Time empty and creationTime T4 gives
			// T4; already T2 gives T2. The getter is called twice, once for the test and once for
			// the else branch, so both must return the same value within a call.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_Start_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_Start_Time();

			// NewValue shows whether the event time or the kept Reply_Start_Time was used.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_17(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Stores into Reply_Start_Time, the same metric the conditional tested.
			setM_Reply_Start_Time(exprOutput);
		} catch (Exception e) {
			// Non-OMRuntimeException failures are wrapped so callers handle a single exception
			// type.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Exit trace follows only a completed store.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_17(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_26".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_Start_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_Start_Time
     ------------
	 **/
	public void fireMapMap_26(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the second Reply_Start_Time mapping.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_26(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// As elsewhere, the whole evaluation is protected so a failure never writes a partial
		// value.
		try {
			// Same rule as fireMapMap_17. If nothing else changes Reply_Start_Time in between,
			// calling 17, 26 and 30 in any order yields the value set by the first of them to find
			// it empty.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_Start_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_Start_Time();

			// Traces the value after the conditional has chosen its branch.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_26(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// A kept value is written back unchanged.
			setM_Reply_Start_Time(exprOutput);
		} catch (Exception e) {
			// Wrapping keeps the original exception as the cause for diagnosis.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Runs only on success.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_26(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_30".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_Start_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_Start_Time
     ------------
	 **/
	public void fireMapMap_30(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the third Reply_Start_Time mapping.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_30(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// An exception from getCurrentEvent or the conversions leaves Reply_Start_Time untouched.
		try {
			// Evaluates the same conditional on Reply_Start_Time. Because the true branch is the
			// only place the event is read, a set metric never touches the current event.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_Start_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_Start_Time();

			// FINEST tracing is checked separately from FINER, so entry and exit can be traced
			// without values.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_30(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Stores the result back into Reply_Start_Time.
			setM_Reply_Start_Time(exprOutput);
		} catch (Exception e) {
			// OMRuntimeException passes through; anything else is wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Exit trace confirms the store completed.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_30(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_18".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_End_Time
     ------------
	 **/
	public void fireMapMap_18(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the first of five mappings on Reply_End_Time.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_18(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// Reply_End_Time keeps its prior value if evaluation fails.
		try {
			// Tests and keeps Reply_End_Time; otherwise it takes the first CommonBaseEvent's
			// creationTime. Example: Reply_End_Time empty and creationTime T5 gives T5; a later
			// call with creationTime T6 finds T5 and keeps it, so this metric records the
			// earliest-processed event, not the latest.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_End_Time();

			// Logs the chosen Reply_End_Time before storing it.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_18(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Written even when it equals the existing value.
			setM_Reply_End_Time(exprOutput);
		} catch (Exception e) {
			// Same exception policy as every mapping here: rethrow OMRuntimeException, wrap the
			// rest.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Exit trace only after a successful store.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_18(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_21".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_End_Time
     ------------
	 **/
	public void fireMapMap_21(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the second Reply_End_Time mapping.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_21(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// Failure anywhere below leaves Reply_End_Time as it was.
		try {
			// Same rule as fireMapMap_18. Once any of the five Reply_End_Time mappings has set the
			// metric, this one returns the stored value without reading the event.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_End_Time();

			// Value trace at FINEST, separate from the FINER entry and exit traces.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_21(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Stores back into the metric that was tested.
			setM_Reply_End_Time(exprOutput);
		} catch (Exception e) {
			// Checked exceptions from the conversions reach callers only inside an
			// OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Skipped when an exception was thrown.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_21(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_23".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_End_Time
     ------------
	 **/
	public void fireMapMap_23(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the third Reply_End_Time mapping.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_23(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// The guarded block covers both branches of the conditional and the store.
		try {
			// Identical evaluation on Reply_End_Time. An empty metric plus creationTime T7 gives
			// T7; a set metric returns itself.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_End_Time();

			// Shows the value chosen for Reply_End_Time.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_23(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Writes the result back into Reply_End_Time.
			setM_Reply_End_Time(exprOutput);
		} catch (Exception e) {
			// Preserves an OMRuntimeException as thrown and wraps other failures as its cause.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Exit trace after a completed store.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_23(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_27".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_End_Time
     ------------
	 **/
	public void fireMapMap_27(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the fourth Reply_End_Time mapping.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_27(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// Reply_End_Time stays unchanged if evaluation throws.
		try {
			// Same conditional as the other Reply_End_Time mappings. The creationTime String is
			// cast directly, so a non-String result would raise a ClassCastException, which the
			// catch wraps.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_End_Time();

			// Logs the computed Reply_End_Time.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_27(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Stores the chosen value, kept or new.
			setM_Reply_End_Time(exprOutput);
		} catch (Exception e) {
			// Callers see only OMRuntimeException from this method.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Reached only without an exception.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_27(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Executes the mapping "Map_31".
		 * Interpreted Expression:
		 *     ------------

		if (empty( $MONITOR:Reply_End_Time )) 
           then 
             xsDateTime(_monitor_data/monitor:currentEvent/cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime)
        else $MONITOR:Reply_End_Time
     ------------
	 **/
	public void fireMapMap_31(List<SituationReference> situationList)
					throws OMRuntimeException {
		// Entry trace for the last of the five Reply_End_Time mappings.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger
							.logp(
											com.ibm.websphere.logging.WsLevel.FINER,
											LOGGER_NAME,
											"fireMapMap_31(List situationList)",
											"Entry: MCIID="
															+ getFrameworkInstanceID());
		}
		// Protects the evaluation so a failure writes nothing.
		try {
			// Same rule again: an empty Reply_End_Time takes the first CommonBaseEvent's
			// creationTime, and a set one is returned as is. Running 18, 21, 23, 27 and 31 in any
			// order leaves the value from whichever found it empty first, provided nothing else
			// changes it in between.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(getM_Reply_End_Time()))
							.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
															.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
																			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
																			String.class)),
							XsAnyAtomicType.class)) : getM_Reply_End_Time();

			// Traces the final Reply_End_Time value at FINEST.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_31(List situationList)", "MCIID="
												+ getFrameworkInstanceID() + " NewValue="
												+ exprOutput);
			}
			// Writes the result back into Reply_End_Time.
			setM_Reply_End_Time(exprOutput);
		} catch (Exception e) {
			// Rethrows OMRuntimeException unchanged and wraps everything else.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// Exit trace runs only after a successful store.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,
							"fireMapMap_31(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}
	}
}
