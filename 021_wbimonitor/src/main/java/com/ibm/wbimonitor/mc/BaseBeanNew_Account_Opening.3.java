/*
 * Copies single text values out of the current monitored event into metrics of one monitoring
 * context instance. Each public fire method evaluates a fixed XPath against getCurrentEvent(),
 * passes the String result through XPathFunctionsAndOperators.xsString_PreservingNull, and hands
 * it to exactly one setM_ setter. Five methods fill the instance-ID metric from WBISESSION_ID.
 * Seven read eventNature into one of four process metrics. All methods share the static logger and
 * the per-instance LOGGER_NAME for FINER entry and exit tracing and FINEST value tracing, and any
 * failure during extraction or assignment leaves the method as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * The class is abstract, so only a subclass instance runs these methods, and it changes metrics
 * only by calling setM_ setters. Besides the static logger it keeps one instance field,
 * LOGGER_NAME. That field is built when the instance is created from the fixed class path, a colon
 * and the value of beanCount at that moment, and it is passed as the source-class argument of
 * every logp call, so each trace line carries that count.
 */
public abstract class BaseBeanNew_Account_Opening
	extends
		BaseMonitoringContext
	implements
		BaseNew_Account_Opening {

	// define the message logger for this class
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening:"
			+ beanCount; 
	/**
	 * One logger is shared by every instance and looked up with the runtimeMessages resource
	 * bundle. The isLoggable checks placed before each logp call keep the message concatenation,
	 * including the getFrameworkInstanceID() call, from running when that level is disabled.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Sets the instance-ID metric from the WBISESSION_ID text found in the event header data of
	 * the current event.
	 */
	public void fireMapMap_48(List<SituationReference> situationList)
	throws OMRuntimeException {
		// The entry trace is written only when FINER is enabled; its message records which context
		// instance, the MCIID, is being processed.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_48(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		// The XPath lookup, the String cast and the setter call all sit inside the try, so one
		// handler converts any failure among them.
		try {
			// The cast is checked at run time. If getScalarValueOf returns an object that is not a
			// String, a ClassCastException is raised and reaches the catch below, which turns it
			// into an OMRuntimeException. The second argument is the same fixed string in every
			// method of this class.
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			// Logs the value about to be assigned. String concatenation renders a null reference
			// as the text null, so this trace cannot fail on a null result.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_48(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			// Reached only when the lookup and cast succeeded, so a failed extraction never
			// reaches the setter.
			setM_New_Account_Opening_Instance_ID(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				// An exception that already has the declared type is rethrown as is rather than
				// wrapped a second time, so callers see the original exception and its message.
				throw (OMRuntimeException) e;
			} else {
				// Every other exception, checked or unchecked, is wrapped, so the method throws
				// nothing outside its throws clause. For example, a ClassCastException from the
				// cast above leaves the method as new OMRuntimeException(e).
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			// Reached only after a normal run; when the catch rethrows, no exit trace is written
			// for that call.
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_48(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Same XPath, setter, tracing and error handling as fireMapMap_48; only the method name in the
	 * trace text differs.
	 */
	public void fireMapMap_54(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_54(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			// For the same current event, this and the other session-ID methods all pass the same
			// extracted value to setM_New_Account_Opening_Instance_ID.
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_54(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_New_Account_Opening_Instance_ID(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_54(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Another copy of the session-ID mapping: WBISESSION_ID header text into the instance-ID
	 * metric.
	 */
	public void fireMapMap_45(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_45(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_45(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_New_Account_Opening_Instance_ID(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_45(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Session-ID mapping again, identical in behaviour to fireMapMap_48 apart from the trace
	 * labels.
	 */
	public void fireMapMap_29(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_29(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_29(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_New_Account_Opening_Instance_ID(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_29(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Last of the five session-ID mappings; same path and setter as fireMapMap_48.
	 */
	public void fireMapMap_58(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_58(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_58(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_New_Account_Opening_Instance_ID(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_58(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Reads the eventNature text from the event point data and stores it in the
	 * Add_Applicant_Process metric.
	 */
	public void fireMapMap_30(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_30(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			// This path goes through wbi:eventPointData rather than wbi:eventHeaderData, so the
			// value comes from a different section of the same event than the session ID.
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_30(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			// The eventNature string becomes the Add_Applicant_Process metric. The other
			// eventNature methods pass the same kind of value to a different setter.
			setM_Add_Applicant_Process(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_30(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Duplicate of fireMapMap_30: eventNature into Add_Applicant_Process, with only the trace
	 * labels changed.
	 */
	public void fireMapMap_32(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_32(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_32(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_Add_Applicant_Process(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_32(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Uses the same eventNature path as fireMapMap_30 but a different target, the
	 * Decide_Application metric.
	 */
	public void fireMapMap_43(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_43(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_43(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			// If the setter throws, the exception takes the same catch path as an extraction
			// failure and is rethrown as an OMRuntimeException.
			setM_Decide_Application(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_43(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Duplicate of fireMapMap_43: eventNature into Decide_Application.
	 */
	public void fireMapMap_44(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_44(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_44(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_Decide_Application(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_44(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Copies eventNature into the Configure_Product_Process metric, with the same tracing and
	 * wrapping as the other methods.
	 */
	public void fireMapMap_46(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_46(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_46(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_Configure_Product_Process(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_46(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * Duplicate of fireMapMap_46: eventNature into Configure_Product_Process.
	 */
	public void fireMapMap_47(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_47(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_47(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			setM_Configure_Product_Process(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_47(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

	/**
	 * eventNature into Submit_And_Arrangement_Process; this is the only method here that calls
	 * that setter.
	 */
	public void fireMapMap_49(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_49(List situationList)",
							"Entry: MCIID=" + getFrameworkInstanceID());
		}

		try {
			XsString exprOutput_1 = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) getCurrentEvent()
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_49(List situationList)",
						"MCIID=" + getFrameworkInstanceID()
								+ " NewValue=" + exprOutput_1);
			}

			// The assignment runs inside the try, so a failure in
			// setM_Submit_And_Arrangement_Process is converted by the catch below like any
			// extraction error.
			setM_Submit_And_Arrangement_Process(exprOutput_1);

		} catch (java.lang.Exception e) {
			// simply catch as OMRuntime
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// exit trace if necessary
		if (logger.isLoggable(WsLevel.FINER)) {
			// As in every method here, this exit trace is skipped whenever the catch block has
			// rethrown.
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"fireMapMap_49(List situationList, boolean executeExpr)",
							"Exit: MCIID=" + getFrameworkInstanceID());
		}

	}

}
