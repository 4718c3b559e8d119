/*
 * Serves the current value, target and range bounds of two KPIs as XsDecimal, reading each from a
 * KpiBean cached per KPI. Each getter first checks its KPI's needs-refresh flag; if set, it calls
 * the matching refresh method and then clears the flag, so later calls on the same context reuse
 * the cached bean. Range getters scan the bean's range list for one fixed range id. A missing
 * range is reported to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value is only reported, and if the handler returns, the
 * getter returns null. The VOIP refresh obtains a new bean from kpiAccess and aborts on an SPI
 * failure or a null result.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanOrderFeasibility_Process_KPI_Context
extends BaseBeanOrderFeasibility_Process_KPI_Context 
implements OrderFeasibility_Process_KPI_Context {
	/**
	 * Taken from the runtime class, so the FINER value messages carry the actual class name, while
	 * the Entry and Exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class label of the Entry and Exit traces and passed to every
	 * MCExceptionHandler call, so handler output names this context.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances; the second argument names the resource
	 * bundle the logger resolves localized messages from.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// The KPI Access to be used
	protected KpiAccess kpiAccess = null;

	// Cached KPI beans, each with a flag telling when it has to be refreshed
	private KpiBean K_Received_DSL_Order_NumberKpiBean = null;
	/**
	 * Starts true so the first access triggers a refresh. A getter sets it to false only after the
	 * refresh returns; if the refresh throws, the flag stays true and the next call tries again.
	 */
	private Boolean K_Received_DSL_Order_NumberKpiBeanNeedsRefresh=true;

	/**
	 * Replaced wholesale by refreshK_Received_VOIP_Order_Number; it is null until that method has
	 * succeeded once.
	 */
	private KpiBean K_Received_VOIP_Order_NumberKpiBean = null;
	/**
	 * Same protocol as the DSL flag: true forces a refresh on the next VOIP getter call.
	 */
	private Boolean K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh=true;

	/*
	 * K_Received_DSL_Order_Number
	 */

	// Get the Target
	public XsDecimal getK_Received_DSL_Order_Number_Target_4() throws OMRuntimeException {
		// Label for the trace entries only; it plays no part in the lookup.
		final String METHOD = "getK_Received_DSL_Order_Number_Target_4()";
		// The level check avoids building trace strings when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Do we need to refresh the KpiBean we will get the Target from?
		if (K_Received_DSL_Order_NumberKpiBeanNeedsRefresh) {
			// Must run before the bean is read, because the bean field is null until the first
			// refresh fills it.
			refreshK_Received_DSL_Order_Number();
			K_Received_DSL_Order_NumberKpiBeanNeedsRefresh=false;
		}

		// Stays null unless a non-null target is found, so null is what the method returns when
		// the handler does not throw.
		XsDecimal ret = null;
		BigDecimal value = null;


		// Get the Target from the KPI Bean
		value = K_Received_DSL_Order_NumberKpiBean.getTarget();

		// A present target is wrapped; a null target takes the error path below.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal from the bean as the XsDecimal type the callers work with.
			ret = new XsDecimal(value);
		} else {
			// A null target is passed to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Unlike a missing range, nothing here throws StopFurtherExecutionException. If the
			// handler returns normally, the method falls through and returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The exit trace records the returned value, which can be null.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	// Get the Start Value of the Low Range
	public XsDecimal getK_Received_DSL_Order_Number_KR_Low_Range_22_KS_StartValue_11() throws OMRuntimeException {
		// Bounds of the Low range; the matching end-value getter repeats the same lookup and
		// differs only in reading getEndValue.
		final String METHOD = "getK_Received_DSL_Order_Number_KR_Low_Range_22_KS_StartValue_11()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Do we need to refresh the KpiBean we will get the range from?
		if (K_Received_DSL_Order_NumberKpiBeanNeedsRefresh) {
			// Refreshes the shared DSL bean, so the target and the four range getters all read the
			// same cached state once it is loaded.
			refreshK_Received_DSL_Order_Number();
			K_Received_DSL_Order_NumberKpiBeanNeedsRefresh=false;
		}


		// Retrieve the required range
		List<KpiRangeBean> kpiRangeBeans = K_Received_DSL_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// A null range list is handled the same as a list with no match: kpiRangeBean stays null
		// and the failure path below runs.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Compares the full range id path exactly. The first bean whose id matches wins,
				// and the loop stops there.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/OrderFeasibilityProcessMM/Received_DSL_Order_Number/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range always ends in StopFurtherExecutionException once the handler returns,
		// so this getter never returns null because a range is absent.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			// The range execution info wraps the KPI info and adds the range's display label and
			// id, for example "Low Range" and "Low_Range".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Low Range","Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The same KpiAccessException that was reported becomes the cause of the stop
			// exception.
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the Start Value from the KPI Range Bean
		value = kpiRangeBean.getStartValue();
		// The range was found but has no start value. This case is only reported, through
		// handleKpiRangeValueNullThrowable, and may yield null.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// This report carries only the KPI info and not the range info, so the handler cannot
			// tell which range bound was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	// Get the End Value of the Low Range
	public XsDecimal getK_Received_DSL_Order_Number_KR_Low_Range_22_ES_EndValue_11() throws OMRuntimeException {
		// Same lookup as the Low start getter; only the value read from the range bean differs.
		final String METHOD = "getK_Received_DSL_Order_Number_KR_Low_Range_22_ES_EndValue_11()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Do we need to refresh the KpiBean we will get the range from?
		if (K_Received_DSL_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_DSL_Order_Number();
			K_Received_DSL_Order_NumberKpiBeanNeedsRefresh=false;
		}


		// Retrieve the required range
		List<KpiRangeBean> kpiRangeBeans = K_Received_DSL_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list or no matching id leaves kpiRangeBean null, which ends execution below.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/OrderFeasibilityProcessMM/Received_DSL_Order_Number/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reported as a range-bean access failure, then execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Low Range","Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the End Value from the KPI Range Bean
		value = kpiRangeBean.getEndValue(); 
		// A null end value is reported without stopping execution, as with the start value.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	// Get the Start Value of the Normal Range
	public XsDecimal getK_Received_DSL_Order_Number_KR_Normal_Range_24_KS_StartValue_12() throws OMRuntimeException {
		// Searches for the Normal range id; apart from that id and the labels passed to the
		// handler, the logic matches the Low range getters.
		final String METHOD = "getK_Received_DSL_Order_Number_KR_Normal_Range_24_KS_StartValue_12()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Do we need to refresh the KpiBean we will get the range from?
		if (K_Received_DSL_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_DSL_Order_Number();
			K_Received_DSL_Order_NumberKpiBeanNeedsRefresh=false;
		}


		// Retrieve the required range
		List<KpiRangeBean> kpiRangeBeans = K_Received_DSL_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The id differs from the Low range only in its last path segment, Normal_Range.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/OrderFeasibilityProcessMM/Received_DSL_Order_Number/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			// Labels "Normal Range" and "Normal_Range" identify this range to the handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Normal Range","Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the Start Value from the KPI Range Bean
		value = kpiRangeBean.getStartValue();
		// A null start value is passed to handleKpiRangeValueNullThrowable; a non-null one is
		// wrapped.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	// Get the End Value of the Normal Range
	public XsDecimal getK_Received_DSL_Order_Number_KR_Normal_Range_24_ES_EndValue_12() throws OMRuntimeException {
		// End bound of the Normal range, read through the same refresh, search and null handling
		// as its start counterpart.
		final String METHOD = "getK_Received_DSL_Order_Number_KR_Normal_Range_24_ES_EndValue_12()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Do we need to refresh the KpiBean we will get the range from?
		if (K_Received_DSL_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_DSL_Order_Number();
			K_Received_DSL_Order_NumberKpiBeanNeedsRefresh=false;
		}


		// Retrieve the required range
		List<KpiRangeBean> kpiRangeBeans = K_Received_DSL_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/OrderFeasibilityProcessMM/Received_DSL_Order_Number/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The Normal range is absent, or the bean has no range list.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Normal Range","Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the End Value from the KPI Range Bean
		value = kpiRangeBean.getEndValue(); 
		// A null end value is reported, and the method returns null if the handler returns.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL","Received_DSL_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * The VOIP getter calls this method when its flag is set. On return the cached VOIP bean is
	 * guaranteed non-null, because every failure path throws.
	 */
	public void refreshK_Received_VOIP_Order_Number() throws OMRuntimeException {
		final String METHOD = "refreshK_Received_VOIP_Order_Number() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		

		// The current cached bean, which is null before the first refresh, is passed to
		// refreshKpiValueTargetRanges, and the field is replaced with whatever that call returns.
		try {
			// Refresh the current target set and ranges selected
			K_Received_VOIP_Order_NumberKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Received_VOIP_Order_NumberKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			// Report the KPI Access SPI failure to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");
			// The SPI exception is reported to the handler first and then wrapped, so the caller's
			// flag is never cleared after a failed refresh.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(kae);
		}

		// A null result counts as a refresh failure too. Without this check the getter would
		// dereference a null bean.
		if (K_Received_VOIP_Order_NumberKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Traces which KPI was refreshed, by its model path.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Received_VOIP_Order_Number");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/*
	 * K_Received_VOIP_Order_Number
	 */
	// Get the KPI Value
	public XsDecimal getK_Received_VOIP_Order_Number() throws OMRuntimeException {
		// Returns the KPI's current value, not its target or a range bound.
		final String METHOD = "getK_Received_VOIP_Order_Number()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Do we need to refresh the KpiBean we will get the value from?
		if (K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh) {
			// Any failure here propagates as StopFurtherExecutionException before the flag is
			// cleared.
			refreshK_Received_VOIP_Order_Number();
			K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh=false;
		}

		// Stays null when the bean's value is null and the handler returns.
		XsDecimal ret = null;
		BigDecimal value = null;


		// Get the Value from the KPI Bean
		value = K_Received_VOIP_Order_NumberKpiBean.getKpiValue();

		// A non-null value is traced at FINER and wrapped; a null value goes to
		// handleKpiValueNullThrowable.
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The same null-value handling as the DSL target, but through the value-specific
			// handler method with the VOIP labels.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped value, or null after a reported null value.
		return ret;
	}



}
