package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.MapExecutionException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/*
 * Map-execution methods that update the process end time and state from the
 * current event, with logging on entry, exit and failure.
 */
public abstract class BaseBeanHelloWorldProcess extends
		BaseMonitoringContext implements BaseHelloWorldProcess {

	/**
	 * The logger is static, so all instances share it. Its resource bundle resolves message keys
	 * such as "sev.0013" used in the failure branches.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess",
					"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * This is an instance field, evaluated once per object when it is initialised. It adds the
	 * beanCount value current at that moment, so entries from different instances can be told
	 * apart while sharing the one static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess:"
			+ beanCount;

	/**
	 * Sets the process end time from the creationTime attribute of the first CommonBaseEvent in
	 * the current event, unless an end time is already recorded.
	 */
	public void fireMapMap_18(List<SituationReference> situationList) throws OMRuntimeException {

		// Every log call is guarded by isLoggable, so the message strings and the instance-ID
		// lookup are only built when that level is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_18(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		// The end time is written only while it is empty. A first event with creationTime T1
		// stores T1, and a later event with T2 leaves T1 in place.
		try {

			// Keep an existing end time; otherwise take the event's creation time
			XsDateTime newValue = XPathFunctionsAndOperators
					.fnBoolean(
							XPathFunctionsAndOperators
									.fnEmpty(getM_HelloWorldProcess_End_Time()))
					.toBoolean() ? XPathFunctionsAndOperators
					.xsDateTimeAtomic((XsAnyAtomicType) InternalMarshall.instance
							.marshall(
									XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
													.getScalarValueOf(
															"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
															"HelloWorldMM 2008-01-21T00:00:00Z",
															String.class)),
									XsAnyAtomicType.class))
					: getM_HelloWorldProcess_End_Time();
			// The value is logged before it is stored, so the trace shows what was attempted even
			// if the setter throws.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger
						.logp(WsLevel.FINEST, LOGGER_NAME,
								"fireMapMap_18(List situationList)", "MCIID="
										+ this.getFrameworkInstanceID()
										+ " NewValue=" + newValue);
			}

			// The setter also runs when the end time is already set. In that case it receives the
			// value it already holds.
			setM_HelloWorldProcess_End_Time(newValue);
		} catch (Exception ex) {
			// An OutOfRangeException is rethrown unchanged, before the SEVERE log below, so the
			// caller gets it without the MapExecutionException wrapper and no sev.0013 entry is
			// written for it.
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				// The three parameters fill the "sev.0013" message from the bundle, in this order:
				// the exception's toString, its message and its full stack trace.
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_18(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			// Every other failure is wrapped, including a failed cast of the marshalled creation
			// time or a failed setter call. Callers therefore only see OMRuntimeException types
			// from this method.
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_18");
		}
		// The exit entry is written only on normal completion. A failed run ends with the SEVERE
		// entry and the thrown exception instead.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_18(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * This method has the same body and rules as fireMapMap_18. It keeps an existing end time and
	 * otherwise takes the creationTime of the first CommonBaseEvent.
	 */
	public void fireMapMap_20(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_20(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			// The creationTime is read as a String and marshalled to XsAnyAtomicType before
			// conversion. Any failure along this chain is caught below and wrapped.
			XsDateTime newValue = XPathFunctionsAndOperators
					.fnBoolean(
							XPathFunctionsAndOperators
									.fnEmpty(getM_HelloWorldProcess_End_Time()))
					.toBoolean() ? XPathFunctionsAndOperators
					.xsDateTimeAtomic((XsAnyAtomicType) InternalMarshall.instance
							.marshall(
									XPathFunctionsAndOperators
											.xsDateTime_PreservingNull((String) getCurrentEvent()
													.getScalarValueOf(
															"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
															"HelloWorldMM 2008-01-21T00:00:00Z",
															String.class)),
									XsAnyAtomicType.class))
					: getM_HelloWorldProcess_End_Time();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_20(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_End_Time(newValue);
		} catch (Exception ex) {
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_20(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_20");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_20(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * Overwrites the process state with processInstanceExecutionState from the current event on
	 * every call. Unlike the end-time maps, it never checks for an existing value.
	 */
	public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_2(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			// The read value goes straight to the setter with no emptiness check. Whatever
			// xsString_PreservingNull yields for a missing element replaces the stored state.
			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"HelloWorldMM 2008-01-21T00:00:00Z",
									String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_2(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_State(newValue);
		} catch (Exception ex) {
			// As in the end-time maps, only an OutOfRangeException escapes unwrapped. Everything
			// else is logged at SEVERE and rethrown as MapExecutionException.
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_2(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_2");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_2(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * This method has the same body as fireMapMap_2. The state is overwritten with the current
	 * event's execution state each time it runs.
	 */
	public void fireMapMap_5(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_5(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"HelloWorldMM 2008-01-21T00:00:00Z",
									String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_5(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_State(newValue);
		} catch (Exception ex) {
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_5(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_5");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_5(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * This method has the same body as fireMapMap_2. It overwrites the state unconditionally from
	 * the current event.
	 */
	public void fireMapMap_6(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_6(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"HelloWorldMM 2008-01-21T00:00:00Z",
									String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_6(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_State(newValue);
		} catch (Exception ex) {
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_6(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_6");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_6(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * This method has the same body as fireMapMap_2. The last map to run decides the stored state.
	 */
	public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_7(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"HelloWorldMM 2008-01-21T00:00:00Z",
									String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_7(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_State(newValue);
		} catch (Exception ex) {
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_7(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_7");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_7(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * This method has the same body as fireMapMap_2. It reads the same path, makes no comparison
	 * with the previous state and always writes.
	 */
	public void fireMapMap_8(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_8(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"HelloWorldMM 2008-01-21T00:00:00Z",
									String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_8(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_State(newValue);
		} catch (Exception ex) {
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_8(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_8");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_8(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * This method has the same body as fireMapMap_2. It overwrites the state from the current
	 * event.
	 */
	public void fireMapMap_10(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_10(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"HelloWorldMM 2008-01-21T00:00:00Z",
									String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_10(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_State(newValue);
		} catch (Exception ex) {
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_10(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_10");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_10(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}

	/**
	 * This method has the same body as fireMapMap_2. It overwrites the state from the current
	 * event, with the same failure handling.
	 */
	public void fireMapMap_11(List<SituationReference> situationList) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_11(List situationList)", "Entry: MCIID="
							+ this.getFrameworkInstanceID());
		}
		try {

			XsString newValue = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
									"HelloWorldMM 2008-01-21T00:00:00Z",
									String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"fireMapMap_11(List situationList)", "MCIID="
								+ this.getFrameworkInstanceID() + " NewValue="
								+ newValue);
			}

			setM_HelloWorldProcess_State(newValue);
		} catch (Exception ex) {
			if (ex instanceof OutOfRangeException)
				throw (OMRuntimeException) ex;

			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger
						.logp(WsLevel.SEVERE, LOGGER_NAME,
								"fireMapMap_11(List situationList, boolean executeExpr)",
								"sev.0013", new Object[] { ex.toString(),
										ex.getMessage(),
										StringUtil.getStackTrace(ex) });
			}
			throw new MapExecutionException(ex,
					"Cannot execute map fireMapMap_11");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_11(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getFrameworkInstanceID());
		}

	}
}
