package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each fireMapMap method recomputes one metric from stored metric values and the current event,
 * stores it through its setter, and reports any failure as OMRuntimeException.
 */
public abstract class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening {
	/**
	 * Passed as the source-class argument of every logp call in this class.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);
	private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	/**
	 * Cross-component trace annotations are written only when this logger allows FINE and Svc.Xct
	 * tracing is enabled.
	 */
	private static final Logger xctLogger = Utils
			.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);

	/**
	 * Sets the processing time start point to the time of the current event
	 * when it is not yet set or the event is earlier.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_3
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		// The guard keeps the entry message from being built when FINER is off.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			// The annotation tree records the component, the kind of method and, below, the metric
			// being computed, so trace entries can be matched to a metric.
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_Aux_ProcessingTime_Start_Point"));
			Svc.Xct.begin(a);
		}
		try {
			// Keeps the earliest event time seen. The event time is taken when the start point is
			// empty or the event is earlier; otherwise the stored value stays. Because ||
			// short-circuits, the comparison only runs once a start point exists. For example,
			// with a stored 10:05, an event at 10:00 gives 10:00, while an event at 10:10 leaves
			// 10:05.
			XsDateTime currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(
							getM_Bmon_Ti_Aux_ProcessingTime_Start_Point())).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompLt(
									XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)), 
									getM_Bmon_Ti_Aux_ProcessingTime_Start_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)):getM_Bmon_Ti_Aux_ProcessingTime_Start_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// Concatenating with "" turns a null result into the text "null" instead of
				// throwing.
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// Reached only after the expression succeeds, so a failure leaves the stored metric
			// unchanged.
			setM_Bmon_Ti_Aux_ProcessingTime_Start_Point(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			// An OMRuntimeException is rethrown as is; any other exception is wrapped, so callers
			// only need to handle OMRuntimeException.
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			// Guarded by the same condition as the begin call, and run on both success and
			// failure, so the trace scope opened above is closed either way.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the processing time to the span between its end and start points
	 * once both are set; otherwise keeps the current value.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_5
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_ProcessingTime"));
			Svc.Xct.begin(a);
		}
		try {
			// Both points must exist before subtracting; until then the previous processing time
			// is kept, which may itself be empty. For example, start 10:00 and end 10:45 give
			// PT45M. An end point earlier than the start point gives a negative duration.
			XsDuration currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
							getM_Bmon_Ti_Aux_ProcessingTime_Start_Point())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
									getM_Bmon_Ti_Aux_ProcessingTime_End_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.opSubtractDateTimes(
									getM_Bmon_Ti_Aux_ProcessingTime_End_Point(), 
									getM_Bmon_Ti_Aux_ProcessingTime_Start_Point()):getM_Bmon_Ti_ProcessingTime();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// Runs even when neither point exists, storing the unchanged previous value.
			setM_Bmon_Ti_ProcessingTime(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the turned-around time start point to the time of the current event
	 * when it is not yet set or the event is earlier.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_9
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_Aux_TurnedAroundTime_Start_Point"));
			Svc.Xct.begin(a);
		}
		try {
			// Same earliest-time rule as the processing time start point. The event time is read
			// and parsed again in the true branch rather than reused from the comparison.
			XsDateTime currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(
							getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point())).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompLt(
									XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)), 
									getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)):getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// Stored on every call, even when the value did not change.
			setM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the turned-around time end point to the time of the current event
	 * when it is not yet set or the event is later.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_17
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_Aux_TurnedAroundTime_End_Point"));
			Svc.Xct.begin(a);
		}
		try {
			// Keeps the latest event time seen, using a greater-than comparison where the start
			// points use less-than. For example, with a stored 10:05, an event at 10:10 gives
			// 10:10, while an event at 10:00 leaves 10:05.
			XsDateTime currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(
							getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point())).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompGt(
									XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)), 
									getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)):getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_17(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// Stored on every call, even when the value did not change.
			setM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the turned-around time to the span between its end and start points
	 * once both are set; otherwise keeps the current value.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_11
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_TurnedAroundTime"));
			Svc.Xct.begin(a);
		}
		try {
			// Reads the stored turned-around points, so the result reflects the current event only
			// if fireMapMap_9 and fireMapMap_17 ran before this method for that event. If only one
			// point exists, the previous turned-around time is kept.
			XsDuration currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
							getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
									getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.opSubtractDateTimes(
									getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(), 
									getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point()):getM_Bmon_Ti_TurnedAroundTime();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// Runs even when a point is missing, storing the unchanged previous value.
			setM_Bmon_Ti_TurnedAroundTime(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}
}
