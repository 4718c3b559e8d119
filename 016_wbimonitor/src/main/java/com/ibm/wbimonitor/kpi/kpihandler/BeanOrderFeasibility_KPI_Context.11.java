/*
 * Reads the current value, target and range bounds of two availability KPIs and returns each as an
 * XsDecimal. Each KPI's KpiBean is fetched through kpiAccess on the first read of that KPI,
 * guarded by a per-KPI refresh flag, and all later getters for that KPI reuse the same bean. A
 * missing bean or range is passed to MCExceptionHandler and then aborts the caller with
 * StopFurtherExecutionException. A null value is also passed to the handler, but the getter itself
 * then returns null. Getters can be called in any order.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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

/**
 * KPI context for the order feasibility model. Holds accessors that read the phone and digital TV
 * resource availability KPIs and their range values, refreshing the underlying KPI beans when needed.
 */
public class BeanOrderFeasibility_KPI_Context
	extends BaseBeanOrderFeasibility_KPI_Context
	implements OrderFeasibility_KPI_Context{

	/**
	 * Holds the runtime class name, so a subclass logs under its own name; FINER detail messages
	 * use it as the source class, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	//*********************************************************
    //	Logger and constants
    //*********************************************************
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:"; //$NON-NLS-1$
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle the
	 * logger uses for localized messages.
	 */
	private static Logger logger =	Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

	/**
	 * Starts as null and must be set before any refresh runs, or the refresh call throws
	 * NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached phone KPI bean; it is null until the first refresh replaces it with the bean returned
	 * by kpiAccess.
	 */
	private KpiBean K_Percentage_Of_Phone_Resource_AvailabilityKpiBean = null;
	/**
	 * Starts true so the first phone getter fetches the bean; it is cleared only after a refresh
	 * returns normally.
	 */
	private Boolean K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	/**
	 * Cached digital TV KPI bean, shared by every digital TV getter below, so value, target and
	 * range reads all come from the same fetch.
	 */
	private KpiBean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean = null;
	/**
	 * One flag serves all four digital TV getters: whichever runs first triggers the refresh, and
	 * the rest read the cached bean.
	 */
	private Boolean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	
	/**
	 * Get the value of the end value property of the Normal Range range for the Percentage_of_Phone_Resource_Availability KPI definition.
	 * @return the XsDecimal end value of the range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_ES_EndValue_39() throws OMRuntimeException{
		final String METHOD="getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_ES_EndValue_39()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_ES_EndValue_39()" , "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The flag is cleared only after the refresh returns; if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_Phone_Resource_Availability();
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		// Relies on the refresh having left a non-null bean; a refresh that found no bean would
		// already have thrown.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list with no matching entry and ends in the failure
		// branch below.
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Ranges are matched by their full model path, not by display name, and the loop
				// stops at the first match, so a duplicate id after it is never read.
				if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability/Normal_Range")){
					kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		// A range that is not found is fatal, unlike a null range value: after the handler records
		// it, the exception below stops the caller.
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			// Adds the range's display name and id to the KPI context, so the handler can report
			// which range of which KPI failed.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			StopFurtherExecutionException stopE = new StopFurtherExecutionException(e);
			throw stopE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
				// Only the end bound of the matched range is read; the start value is ignored
				// here.
				value = kpiRangeBean.getEndValue();
		// For example, an end value of 100 is wrapped as XsDecimal 100; a null end value skips the
		// wrapping and leaves ret null.
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+ value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			// This report names the KPI only, without the range, unlike the range-not-found report
			// above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		 }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_ES_EndValue_39()", "Exit:"+ ret); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Returns null when the range value was null, unless the handler above threw.
		return ret;
	}

	
	/**
	 * Refresh the K_Percentage_Of_DigitalTV_Resource_Availability KPI definition.
	 * @throws OMRuntimeException
	 */
	public void refreshK_Percentage_Of_DigitalTV_Resource_Availability() throws OMRuntimeException{
		// Fetches the digital TV bean through kpiAccess and replaces the cached bean with the
		// result; the getters call it when the shared flag is set.
		final String METHOD="refreshK_Percentage_Of_DigitalTV_Resource_Availability() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		try{
			// The current bean, null on the first call, is passed in, and the returned bean
			// replaces it in the field.
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean  = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Handles the KPI-access exception from the spi package, which is a different type
			// from the KpiAccessException created elsewhere in this class.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original exception, so the access failure stays available as the cause
			// after execution stops.
			StopFurtherExecutionException stopE = new StopFurtherExecutionException(e);
			throw stopE;
		}
		// A call that returns no bean is treated like a failed access, so every getter can
		// dereference the field without checking it again.
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			StopFurtherExecutionException stopE = new StopFurtherExecutionException(e);
			throw stopE;
			}
		if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability"); //$NON-NLS-1$
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
		// Normal return means the field holds a non-null bean, which lets the caller clear the
		// refresh flag.
		return;
	}

	
	/**
	 * Get the value of the K_Percentage_Of_DigitalTV_Resource_Availability KPI definition.
	 * @return the XsDecimal value of the KPI
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability() throws OMRuntimeException{
		// Returns the current KPI value, as opposed to the target or range bounds read by the
		// other digital TV getters.
		final String METHOD="getK_Percentage_Of_DigitalTV_Resource_Availability()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Example: if the target getter runs first, it refreshes and clears the flag; this getter
		// then skips the refresh and reads the same bean.
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
			XsDecimal ret = null;
		BigDecimal value = null;
		// getKpiValue gives the measured KPI value, which may be null if none has been computed.
		value = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getKpiValue();
		if(value != null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+ value); //$NON-NLS-1$
			}
			// For example, a BigDecimal of 87.5 is returned as an XsDecimal holding 87.5.
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value is reported but not thrown here, so the method goes on and returns null
			// unless the handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		 }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); //$NON-NLS-1$
		}
		return ret;
	}

	
	/**
	 * Get the value of the target value property for the K_Percentage_Of_DigitalTV_Resource_Availability KPI definition.
	 * @return the XsDecimal value of the target value
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_Target_15() throws OMRuntimeException{
		// Same flow as the value getter, but reads the bean's target instead of its current value.
		final String METHOD="getK_Percentage_Of_DigitalTV_Resource_Availability_Target_15()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
			XsDecimal ret = null;
		BigDecimal value = null;
		// Read from the same cached bean as the KPI value, so the value and the target come from
		// one refresh.
		value = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getTarget();
		if(value != null){
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+ value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A separate handler is used for a null target, so that case is reported apart from a
			// null KPI value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		 }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); //$NON-NLS-1$
		}
		return ret;
	}

	
	/**
	 * Get the value of the start value property of the Low_Range range for the Percentage_of_DigitalTV_Resource_Availability KPI definition.
	 * @return the XsDecimal start value of the range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_KS_StartValue_40() throws OMRuntimeException{
		// Reads the start bound of the Low_Range range from the cached digital TV bean; the
		// end-bound getter below finds the same range.
		final String METHOD="getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_KS_StartValue_40()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_KS_StartValue_40()" , "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		// A range list that is null or has no Low_Range entry leads to the fatal branch, not to a
		// null return.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The same range id appears in the end-value getter, so both bounds of Low_Range
				// come from one KpiRangeBean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Low_Range")){
					kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			// The range is identified by display name and id, matching the strings the end-value
			// getter uses for the same range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			StopFurtherExecutionException stopE = new StopFurtherExecutionException(e);
			throw stopE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
				// Only the start bound is read; a null start is reported below and returned as
				// null, not treated as zero.
				value = kpiRangeBean.getStartValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+ value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Uses the same range-value handler as every other bound getter, with context naming
			// the KPI only.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		 }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_KS_StartValue_40()", "Exit:"+ ret); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return ret;
	}

	
	/**
	 * Get the value of the end value property of the Low_Range range for the Percentage_of_DigitalTV_Resource_Availability KPI definition.
	 * @return the XsDecimal end value of the range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_ES_EndValue_40() throws OMRuntimeException{
		// Mirror of the start-value getter; it differs only in reading the end bound of the
		// matched Low_Range range.
		final String METHOD="getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_ES_EndValue_40()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_ES_EndValue_40()" , "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		// If the start-value getter already ran, the flag is false and this reads the bean fetched
		// on that call.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Low_Range")){
					kpiRangeBean = currentKpiRangeBean;
				break;
			}
			}
		}
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			StopFurtherExecutionException stopE = new StopFurtherExecutionException(e);
			// Thrown after the handler call, so the handler has already run before the caller is
			// stopped.
			throw stopE;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
				// Example: a Low_Range running from 0 to 50 gives 0 from the start getter and 50
				// from this one.
				value = kpiRangeBean.getEndValue();
		if(value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+ value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The failure is reported, ret stays null, and the method goes on to log the exit and
			// return.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		 }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_ES_EndValue_40()", "Exit:"+ ret); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return ret;
	}

}
