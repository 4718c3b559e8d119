package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.MathUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each fireMapMap method evaluates one model expression and stores the result through the matching
 * setter. Failures surface only as OMRuntimeException.
 */
public abstract class BaseBeanProcess_Definition extends BaseMonitoringContext implements BaseProcess_Definition
{
	
	/**
	 * This is an instance field, so each bean's trace entries carry its beanCount as a suffix on
	 * the logged source class. The output itself goes through the one static logger shared by all
	 * instances.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:"+beanCount;
	/**
	 * Shared by all instances, and bound to the runtime message bundle so that localized messages
	 * resolve.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Local to MC outgoing connection declared with expression: bpc:processTemplateValidFrom of the
	 *  current event to M_Version in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_1479(List<SituationReference> situationList) throws OMRuntimeException {
		// Trace calls are guarded so the message strings, including the getFrameworkInstanceID()
		// call, are only built when FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1479(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression (uses current incoming event)
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)));

		  // The new value is traced before the setter runs, so the trace records it even if the
		  // assignment then fails.
		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1479(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_Version(exprOutput);
		} catch (Exception e) {
			// Rethrowing OMRuntimeException unchanged avoids a double wrap. Other exceptions are
			// wrapped, and M_Version is not set when the read or conversion fails.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1479(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Local to MC outgoing connection declared with expression: LogicalDeploymentLocation(cbe
	 *  sourceComponentId :instanceId) to M_Deployed_At in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_1480(List<SituationReference> situationList) throws OMRuntimeException {
		// The event attribute is marshalled to a plain String for
		// FormattingUtils.logicalDeploymentLocation. That result is unmarshalled back into an
		// XsString for the setter.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1480(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression (uses current incoming event)
			XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class))),String.class)),XsString.class);

		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1480(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_Deployed_At(exprOutput);
		} catch (Exception e) {
			// As in the other maps, a failure here leaves M_Deployed_At unchanged, and only
			// non-OMRuntimeException causes are wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1480(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Local to MC outgoing connection declared with expression: if($C_Finished &gt; $Const_3 and
	 *  exists($M_Aux_Sum_Squares_Total_Duration) and exists($M_Avg_Total_Duration)) then xs:dayTimeDuration(concat($Const_160,string(math:sqrt((($M_Aux_Sum_Squares_Total_Duration div xs:decimal($C_Finished) - ($M_Avg_Total_Duration div $Const_159 * ($M_Avg_Total_Duration div $Const_159)))))),$Const_161)) else if($C_Finished = $Const_3) then $Const_9 else $M_Aux_Empty_Duration to M_StdDev_Total_Duration in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_626(List<SituationReference> situationList) throws OMRuntimeException {
		// Computes a population standard deviation as sqrt(sumSquares / C_Finished − (avg /
		// Const_159)²), the mean of the squares minus the squared mean. For example, a sum of
		// squares of 14 with C_Finished 3 and avg / Const_159 of 2 gives 14/3 − 4 ≈ 0.667, whose
		// root is about 0.816. The root's decimal text is placed between Const_160 and Const_161,
		// and the result is read as an xs:dayTimeDuration.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_626(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression
			XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Total_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Total_Duration())).toBoolean())).toBoolean()?XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant160,XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Total_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Total_Duration(), Constants.constant159))),BigDecimal.class)),XsDecimal.class),XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant161,XsAnyAtomicType.class)}),XsAnyAtomicType.class)):XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean()?Constants.constant9:getM_Aux_Empty_Duration ();

		  // The computed branch runs only when C_Finished > Const_3 and both the sum-of-squares
		  // and average metrics exist. The && chain short-circuits, so the exists checks are
		  // skipped once the count test fails. Otherwise, C_Finished = Const_3 yields Constant9,
		  // and any other case yields M_Aux_Empty_Duration.
		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_626(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_StdDev_Total_Duration(exprOutput);
		} catch (Exception e) {
			// An OMRuntimeException is rethrown as is, so callers never see it wrapped twice. Any
			// other failure, such as a failed cast inside the expression, is wrapped. Either way
			// the setter is skipped and M_StdDev_Total_Duration keeps its previous value.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		// The radicand goes through JAXBMarshall into a BigDecimal because MathUtils.sqrt takes a
		// Java BigDecimal. The result comes back as XsDecimal, then through InternalMarshall as
		// XsAnyAtomicType so fnConcat can accept it.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_626(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Local to MC outgoing connection declared with expression: if($C_Finished &gt; $Const_3 and
	 *  exists($M_Aux_Sum_Squares_Waiting_Duration) and exists($M_Avg_Waiting_Duration)) then xs:dayTimeDuration(concat($Const_160,string(math:sqrt((($M_Aux_Sum_Squares_Waiting_Duration div xs:decimal($C_Finished) - ($M_Avg_Waiting_Duration div $Const_159 * ($M_Avg_Waiting_Duration div $Const_159)))))),$Const_161)) else if($C_Finished = $Const_3) then $Const_9 else $M_Aux_Empty_Duration to M_StdDev_Waiting_Duration in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_627(List<SituationReference> situationList) throws OMRuntimeException {
		// Same formula, branches and conversions as fireMapMap_626, applied to the
		// waiting-duration metrics and written to M_StdDev_Waiting_Duration.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_627(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression
			XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Waiting_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Waiting_Duration())).toBoolean())).toBoolean()?XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant160,XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Waiting_Duration(), Constants.constant159))),BigDecimal.class)),XsDecimal.class),XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant161,XsAnyAtomicType.class)}),XsAnyAtomicType.class)):XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean()?Constants.constant9:getM_Aux_Empty_Duration ();

		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_627(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_StdDev_Waiting_Duration(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_627(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Local to MC outgoing connection declared with expression: if($C_Finished &gt; $Const_3 and
	 *  exists($M_Aux_Sum_Squares_Working_Duration) and exists($M_Avg_Working_Duration)) then xs:dayTimeDuration(concat($Const_160,string(math:sqrt((($M_Aux_Sum_Squares_Working_Duration div xs:decimal($C_Finished) - ($M_Avg_Working_Duration div $Const_159 * ($M_Avg_Working_Duration div $Const_159)))))),$Const_161)) else if($C_Finished = $Const_3) then $Const_9 else $M_Aux_Empty_Duration to M_StdDev_Working_Duration in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_628(List<SituationReference> situationList) throws OMRuntimeException {
		// Same formula, branches and conversions as fireMapMap_626, applied to the
		// working-duration metrics and written to M_StdDev_Working_Duration.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_628(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression
			XsDuration exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getC_Finished(), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Aux_Sum_Squares_Working_Duration())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(getM_Avg_Working_Duration())).toBoolean())).toBoolean()?XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant160,XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(MathUtils.sqrt((BigDecimal)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericDivide(getM_Aux_Sum_Squares_Working_Duration(), XPathFunctionsAndOperators.xsDecimal(getC_Finished())), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Working_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(getM_Avg_Working_Duration(), Constants.constant159))),BigDecimal.class)),XsDecimal.class),XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant161,XsAnyAtomicType.class)}),XsAnyAtomicType.class)):XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(getC_Finished(), Constants.constant3)).toBoolean()?Constants.constant9:getM_Aux_Empty_Duration ();

		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_628(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_StdDev_Working_Duration(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_628(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Local to MC outgoing connection declared with expression: string(M_StdDev_Total_Duration) to M_StdDev_Total_Duration_Xs_Format in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_629(List<SituationReference> situationList) throws OMRuntimeException {
		// Reads M_StdDev_Total_Duration through its getter, so this must fire after fireMapMap_626
		// to format the newly computed value. Fired earlier, it formats the previous one.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_629(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_StdDev_Total_Duration(),XsAnyAtomicType.class));

		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_629(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_StdDev_Total_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_629(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Local to MC outgoing connection declared with expression: string(M_StdDev_Waiting_Duration) to M_StdDev_Waiting_Duration_Xs_Format in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_630(List<SituationReference> situationList) throws OMRuntimeException {
		// Reads M_StdDev_Waiting_Duration through its getter, so this must fire after
		// fireMapMap_627 to format the new value.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_630(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_StdDev_Waiting_Duration(),XsAnyAtomicType.class));

		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_630(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_StdDev_Waiting_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_630(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

	/**
	 * Local to MC outgoing connection declared with expression: string(M_StdDev_Working_Duration) to M_StdDev_Working_Duration_Xs_Format in Process Definition
	 * 
	 * @param situationList list of fired situations
	 */
	public void fireMapMap_631(List<SituationReference> situationList) throws OMRuntimeException {
		// Reads M_StdDev_Working_Duration through its getter, so this must fire after
		// fireMapMap_628 to format the new value.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_631(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}

		// Compute output value and assign it to the target CMT output
		try { 
			// Execute the expression
			XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_StdDev_Working_Duration(),XsAnyAtomicType.class));

		  if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_631(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
		  
			// Assign the expression value to the target CMT
			setM_StdDev_Working_Duration_Xs_Format(exprOutput);
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_631(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	}

}
