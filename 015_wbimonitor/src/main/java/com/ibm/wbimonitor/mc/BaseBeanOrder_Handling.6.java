package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Contains the fireMapMap methods that evaluate metric expressions for situations and
 * record the results, with logging and XCT tracing around each one.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {

	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
	private static final Logger logger = Logger.getLogger(BaseBeanOrder_Handling.loggerName,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * The FINE level of this logger, together with Svc.Xct.isEnabled, gates all XCT tracing in
	 * this class.
	 */
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);

	/**
	 * Sets Snapshot_ID from the model version in the current event, but only the first time. The
	 * try block traces the new value and wraps any failure in an OMRuntimeException.
	 */
	public void fireMapMap_19(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		// The level checks keep the message strings from being built when the level is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				// The trace scope opened here is closed in the finally block. Its metricId names
				// the metric this method writes.
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_ID"}));
				Svc.Xct.begin(a);
			}
		}
		XsString exprOutput = null;
		try {
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
		
			// Snapshot_ID is taken from the event only while it is still empty. Once it holds a
			// value, pass turns false and the metric is set back to its own current value, so the
			// first version recorded stays.
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean();
			if (varIsNull) {
			pass &= varIsNull;
			} else {
			varIsFinal = false;
			pass &= varIsFinal;
			}
			if (pass) {
			// Reads the version attribute of the first mon:model element in the current event. The
			// second argument is passed to the parser unchanged.
			exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:version", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
		} else {
			exprOutput = getM_Snapshot_ID();
		}

			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_19(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					// String concatenation turns a null result into the text "null", so annotate
					// always receives a string.
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			// The setter runs last in the try block. An exception while reading the event or
			// comparing values leaves the metric unchanged.
			setM_Snapshot_ID(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			// An OMRuntimeException is rethrown as it is, so it is never wrapped twice. Any other
			// exception becomes the cause of a new OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			// Uses the same two checks as the begin call, so end runs only when a trace scope was
			// opened, provided neither setting changes during the call.
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_19(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Sets Snapshot_Name from the snapshot-name element of the current event when that element
	 * exists.
	 */
	public void fireMapMap_5(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_Name"}));
				Svc.Xct.begin(a);
			}
		}
		XsString exprOutput = null;
		try {
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
			// Here varIsNull holds whether the snapshot-name text node exists in the event. The
			// event value replaces Snapshot_Name only when the node is present. Otherwise the
			// metric keeps its current value.
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString((getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))).toBoolean();
			if (varIsNull) {
				pass &= varIsNull;
			} else {
				varIsFinal = false;
				pass &= varIsFinal;
			}
			if (pass) {
				// The same node is read a second time, now as a single value. This happens only
				// after the existence check above passed.
				exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
			} else {
				exprOutput = getM_Snapshot_Name();
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Snapshot_Name(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Same logic as fireMapMap_5, traced under its own method name.
	 */
	public void fireMapMap_12(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_Name"}));
				Svc.Xct.begin(a);
			}
		}
		XsString exprOutput = null;
		try {
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
			// Same existence test, path and metric as fireMapMap_5. Snapshot_Name changes only
			// when the event carries the node.
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString((getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))).toBoolean();
			if (varIsNull) {
				pass &= varIsNull;
			} else {
				varIsFinal = false;
				pass &= varIsFinal;
			}
			if (pass) {
				exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
			} else {
				exprOutput = getM_Snapshot_Name();
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Snapshot_Name(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Same logic as fireMapMap_5, traced under its own method name.
	 */
	public void fireMapMap_20(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_20(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Snapshot_Name"}));
				Svc.Xct.begin(a);
			}
		}
		XsString exprOutput = null;
		try {
			boolean pass = true;
			boolean varIsNull = false;
			boolean varIsFinal = false;
			// Same existence test, path and metric as fireMapMap_5 and fireMapMap_12.
			varIsNull = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString((getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))))).toBoolean();
			if (varIsNull) {
				pass &= varIsNull;
			} else {
				varIsFinal = false;
				pass &= varIsFinal;
			}
			if (pass) {
				exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class)));
			} else {
				exprOutput = getM_Snapshot_Name();
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_20(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Snapshot_Name(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_20(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Sets Mobile_CA_Orders to one of two constants depending on the current product and state
	 * name metrics. No event data is read.
	 */
	public void fireMapMap_50(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Mobile_CA_Orders"}));
				Svc.Xct.begin(a);
			}
		}
		XsInteger exprOutput = null;
		try {
			// The result is constant2 only when fnCompare returns zero for both tests: the product
			// name equals constant3 and the state name equals constant4. Every other case gives
			// constant5. The && skips the state comparison when the product does not match.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_ProductName(), Constants.constant3), XsInteger.ZERO)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_StateName(), Constants.constant4), XsInteger.ZERO)).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5);

			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_50(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Mobile_CA_Orders(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/**
	 * Sets Mobile_TX_Orders the same way as fireMapMap_50, but with a different state name
	 * constant.
	 */
	public void fireMapMap_51(java.util.List<SituationReference> situationList)  throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList)", 
					"Entry: MCIID=" + getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE)) {
			if (Svc.Xct.isEnabled()) {
				com.ibm.wbiserver.xct.annotation.Annotation a = new com.ibm.wbiserver.xct.annotation.Annotation("WBM");
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("component").add(new String[]{"ModelLogic"}),
					  new com.ibm.wbiserver.xct.annotation.Annotation("method").add(new String[]{"metricMap"})); 
				addModelAnnotations(a);
				a.add(new com.ibm.wbiserver.xct.annotation.Annotation("metricId").add(new String [] {"Mobile_TX_Orders"}));
				Svc.Xct.begin(a);
			}
		}
		XsInteger exprOutput = null;
		try {
			// Identical to fireMapMap_50 except that the state name is compared with constant6.
			// Both metrics share constant2 and constant5 as their two possible results.
			exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_ProductName(), Constants.constant3), XsInteger.ZERO)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_Bmon_StateName(), Constants.constant6), XsInteger.ZERO)).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5);

			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_51(List situationList)", 
							"MCIID=" + getInstanceID() + 
							" NewValue=" + exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", exprOutput + "");
				}	
			}
			
			setM_Mobile_TX_Orders(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE)){
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", e + "");
				}	
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE)) {
				if (Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList, boolean executeExpr)", 
					"Exit: MCIID=" + getInstanceID());
		}
	}

}
