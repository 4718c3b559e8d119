package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Metric maps for the account-opening monitoring context. Each fireMapMap method computes one
 * metric from the event being processed, logs and traces the result, and stores it through that
 * metric's setter. Any failure leaves the method as an OMRuntimeException.
 */
public abstract class BaseBeanNew_Account_Opening implements
		BaseNew_Account_Opening {
	/**
	 * The logger name is derived per class by Utils and is also passed as the source class in
	 * every logp call.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);
	private static final Logger logger = Logger.getLogger(BaseBeanNew_Account_Opening.loggerName,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private static final Logger xctLogger = Utils
			.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);
	/**
	 * Metric map: takes NumberOfAccountProcessed from the event when the
	 * tracked field is present, otherwise keeps the current value.
	 */
	public void fireMapMap_27(List<SituationReference> situationList)
			throws OMRuntimeException {
		// Entry and exit records are built only when FINER is on, so the string concatenation
		// costs nothing otherwise.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_27(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		// Tracing is opened only when the trace logger is at FINE and XCT is enabled. The
		// annotation carries the component, the method, whatever addModelAnnotations adds, and the
		// metric id, so the span can be matched to this metric.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// The field is read twice. The first read, as a list, only tests whether the event
			// carries it; the second reads it as a single value to convert. When the event lacks
			// the field, the current metric value is returned unchanged, so an event without it
			// never clears the metric.
			XsDecimal exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsDecimal_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='NumberOfAccountProcessed']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsDecimal_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='NumberOfAccountProcessed']/text()",
							"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
							String.class))
			: getM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_();

			// The computed value is logged before it is stored, so the log shows what was about to
			// be written even if the setter then fails.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_27(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			// The setter runs even when the field was absent, and then it writes back the value
			// just read.
			setM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			// The failure is annotated here because the trace span begun above is still open. The
			// finally block closes it only after this runs.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			// An OMRuntimeException is rethrown as is, so it is not wrapped twice. Any other
			// exception is wrapped, so callers only ever see OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			// This guard must match the one that opened the span, so that every begin gets exactly
			// one end whether the map succeeds or throws.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		// The exit record is written only on normal return. No exit record is written when an
		// exception escapes.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_27(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: takes endTime from the event when the tracked field is
	 * present, otherwise keeps the current value.
	 */
	public void fireMapMap_28(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_28(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_endTime__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// The event text is converted to a date-time, passed through InternalMarshall as an
			// atomic value, and converted to xsDateTime again before it is stored. An absent
			// endTime keeps the current value.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='endTime']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance
					.marshall(
							XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='endTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
							XsAnyAtomicType.class))
			: getM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_28(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			setM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_28(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: takes AccountType from the event when the tracked field is
	 * present, shortened by the substring rule when it is longer than
	 * constant1; otherwise keeps the current value.
	 */
	public void fireMapMap_29(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_29(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_AccountType__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// When AccountType is present and longer than constant1 characters, fnSubstring is
			// called with constant2 as start and constant1 as length, so the stored text is capped
			// at constant1 characters. Shorter values are stored as they arrive. The same path is
			// read up to three times, and every copy must stay identical so that the length test
			// and the substring see the same text.
			XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? (XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
							XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class))),
							Constants.constant1)).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
					Constants.constant2, Constants.constant1) : XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))
			: getM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_29(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			setM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_29(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: takes ResidentialState from the event when the tracked
	 * field is present, shortened by the substring rule when it is longer
	 * than constant1; otherwise keeps the current value.
	 */
	public void fireMapMap_35(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_35(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_ResidentialState__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// This has the same shape as the AccountType map. Keep all four copies of the
			// ResidentialState path identical.
			XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? (XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
							XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class))),
							Constants.constant1)).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
					Constants.constant2, Constants.constant1) : XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))
			: getM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_35(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			setM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_35(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: moves the processing-time end point to the event time when
	 * it is still empty or the event time is later.
	 */
	public void fireMapMap_30(List<SituationReference> situationList)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_30(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_ti_Aux_ProcessingTime_End_Point" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// The end point only moves forward. It takes the event time when it is still empty or
			// when the event time is strictly later; otherwise it keeps its value. With 10:00
			// stored, an event at 09:59 or at 10:00 leaves 10:00, and one at 10:01 sets 10:01, so
			// events that arrive out of order cannot pull it back. The Java || skips the
			// comparison whenever the end point is empty.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Bmon_Ti_Aux_ProcessingTime_End_Point()))
									.toBoolean()
									|| XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompGt(
													XPathFunctionsAndOperators.xsDateTime(
															(XsAnyAtomicType) InternalMarshall.instance
																	.marshall(
																			XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
																			XsAnyAtomicType.class)),
													getM_Bmon_Ti_Aux_ProcessingTime_End_Point())).toBoolean()))
					.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance
					.marshall(
							XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
							XsAnyAtomicType.class))
			: getM_Bmon_Ti_Aux_ProcessingTime_End_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_30(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			setM_Bmon_Ti_Aux_ProcessingTime_End_Point(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_30(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

}
