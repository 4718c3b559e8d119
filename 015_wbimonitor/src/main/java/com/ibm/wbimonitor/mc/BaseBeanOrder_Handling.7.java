package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Defines an abstract base implementation of the BaseOrder_Handling interface.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {
	/**
	 * The name comes from Utils for this class and is the source class in every logp call.
	 */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
	private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$	
	/**
	 * A separate logger for tracing. Its FINE level, together with Svc.Xct.isEnabled(), decides
	 * whether a trace entry is made.
	 */
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);
	
	
	
		
	/**
	 * Computes and sets the metric Mobile_NY_Orders.
	 */
	public void fireMapMap_52(List<SituationReference> situationList) throws OMRuntimeException {
		// This name is the source method for the entry and value log records.
		final String methodName = "fireMapMap_52(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		// Trace annotations are only built when both the trace logger and Svc.Xct are on, so
		// nothing is allocated for them otherwise.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			// Model annotations go in before metricId, so each entry carries the model context
			// ahead of the metric it computes.
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Mobile_NY_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			// This opens the trace entry that the finally block closes. The newValue and failure
			// annotations below are made while it is open.
			Svc.Xct.begin(xctAnnot);
		} 
		// The product-name test comes first, and && short-circuits, so the state name is only
		// compared when the product name matches. fnCompare returns zero only for equal strings,
		// which makes each test an exact match. The metric gets constant2 when both tests match
		// and constant5 otherwise.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant3)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant7)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			// The level is checked first, so the message string is only built when FINEST is
			// enabled.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// The value is annotated before the setter runs, so the trace shows the computed
				// value even if storing it fails.
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 // This is the last step in the try block, so if evaluating or tracing fails, the
			 // metric keeps its earlier value.
			 this.setM_Mobile_NY_Orders((exprOutput));
			
		} catch (Exception e) {
			// The exception text is recorded on the trace entry before the exception leaves the
			// method.
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			// An OMRuntimeException is rethrown as it is, so it is not wrapped twice. Any other
			// exception, checked or unchecked, is wrapped, so callers only ever see
			// OMRuntimeException.
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			// This runs on both the normal and the failing path. It is guarded by the same test as
			// the begin call, so a begun trace entry is also ended when the map throws.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Mobile_MT_Orders.
	 */
	public void fireMapMap_53(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName = "fireMapMap_53(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Mobile_MT_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// This is the same rule as Mobile_NY_Orders, except the state name is matched against
		// constant8 instead of constant7.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant3)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant8)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 // This is reached only when evaluation succeeds; on failure Mobile_MT_Orders keeps
			 // its earlier value.
			 this.setM_Mobile_MT_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			// This ends the trace entry on every path, with the same guard as the begin call.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Mobile_AZ_Orders.
	 */
	public void fireMapMap_54(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName = "fireMapMap_54(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Mobile_AZ_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// The product name is matched against constant3 and the state name against constant9. The
		// state test only runs when the product test matches.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant3)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant9)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 // This is reached only when evaluation succeeds; on failure Mobile_AZ_Orders keeps
			 // its earlier value.
			 this.setM_Mobile_AZ_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_AZ_Orders.
	 */
	public void fireMapMap_55(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName = "fireMapMap_55(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_AZ_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// The state constant is the same as for Mobile_AZ_Orders (constant9), but the product name
		// is matched against constant10 instead of constant3.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant9)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 // This is reached only when evaluation succeeds; on failure Wireless_AZ_Orders keeps
			 // its earlier value.
			 this.setM_Wireless_AZ_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_CA_Orders.
	 */
	public void fireMapMap_56(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName = "fireMapMap_56(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_CA_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// The product name is matched against constant10 and the state name against constant4. The
		// result is constant2 only when both match.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant4)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 // This is reached only when evaluation succeeds; on failure Wireless_CA_Orders keeps
			 // its earlier value.
			 this.setM_Wireless_CA_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_NY_Orders.
	 */
	public void fireMapMap_57(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName = "fireMapMap_57(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_NY_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// The state constant is the same as for Mobile_NY_Orders (constant7), but the product name
		// is matched against constant10.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant7)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 // This is reached only when evaluation succeeds; on failure Wireless_NY_Orders keeps
			 // its earlier value.
			 this.setM_Wireless_NY_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
		
	/**
	 * Computes and sets the metric Wireless_TX_Orders.
	 */
	public void fireMapMap_58(List<SituationReference> situationList) throws OMRuntimeException {
		final String methodName = "fireMapMap_58(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			//Contents of a map are represented as annotations that have "WBM" scheme and parent annotations that have "component" and "method" names
			Annotation xctAnnot = new Annotation("WBM").add(
							new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
							new Annotation("method").add("metricMap")); //$NON-NLS-1$ //$NON-NLS-2$
			addModelAnnotations(xctAnnot);
			xctAnnot.add(
					new Annotation("metricId").add("Wireless_TX_Orders") //$NON-NLS-1$ //$NON-NLS-2$
							);
			
			Svc.Xct.begin(xctAnnot);
		} 
		// The product name is matched against constant10 and the state name against constant6. The
		// state test only runs when the product test matches.
		try{
				
			// constant2 when both product name and state name match, otherwise constant5
			XsInteger exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_ProductName(),Constants.constant10)),XsInteger.ZERO)))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean((XPathFunctionsAndOperators.opNumericEqual((XPathFunctionsAndOperators.fnCompare(this.getM_Bmon_StateName(),Constants.constant6)),XsInteger.ZERO)))).toBoolean()))).toBoolean() ? Constants.constant2: Constants.constant5;
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, methodName, "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);//$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput)); //$NON-NLS-1$
			}
			
			 // This is reached only when evaluation succeeds; on failure Wireless_TX_Orders keeps
			 // its earlier value.
			 this.setM_Wireless_TX_Orders((exprOutput));
			
		} catch (Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", String.valueOf(e)); //$NON-NLS-1$
			}
			
			// OMRuntimeException passes through unchanged; every other exception is wrapped once.
			if (e instanceof OMRuntimeException)
				throw ((OMRuntimeException) e);
			else
				throw new OMRuntimeException(e);
		} finally {
			// This ends the trace entry on every path, with the same guard as the begin call.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());//$NON-NLS-1$
		}
	}
	
}
