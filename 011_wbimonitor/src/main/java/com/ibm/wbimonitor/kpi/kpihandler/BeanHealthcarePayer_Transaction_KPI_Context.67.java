/*
 * Serves KPI figures for two monitored counts, NC and ND, to callers as XsDecimal values: the ND
 * count's current value and target, and the start and end of one named range for each count. Each
 * count has one cached KpiBean and a Boolean flag; the first getter to run for a count calls that
 * count's refresh method, clears the flag, and every later getter reads the cached bean without
 * reloading it. A range getter scans the bean's range list for one fixed range ID and reads the
 * start or end value from the match. If the bean or range cannot be obtained, the failure goes to
 * MCExceptionHandler and StopFurtherExecutionException is thrown; if only the value is null, the
 * handler is told and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

// Reads and refreshes the KPI beans and their range values for the total number of requests
// in the NC and ND states.
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
implements HealthcarePayer_Transaction_KPI_Context {	
	
	/**
	 * Runtime class name, used as the source class in the FINER value messages, while entry and
	 * exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by every instance; the second argument names the resource bundle the logger uses for
	 * its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null, so it must be set before any refresh runs, because the refresh calls it without
	 * a null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for the NC count; all NC range getters read it after the one-time refresh.
	 */
	private KpiBean K_Total_No_Of_Request_In_NCKpiBean = null;	
	/**
	 * Stays true until a refresh returns normally, so if the refresh throws, the next getter call
	 * tries the refresh again.
	 */
	private Boolean K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_No_Of_Request_In_NDKpiBean = null;	
	/**
	 * Same one-time refresh rule as the NC flag, but for the ND bean; calling
	 * refreshK_Total_No_Of_Request_In_ND directly reloads the bean without changing this flag.
	 */
	private Boolean K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = true;
	
    
	/**
	 * Get KPI range value.
	 * @return XSD Decimal KPI range value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Attention_862_KS_StartValue_431() throws OMRuntimeException   
	{

		String METHOD = "getK_Total_No_Of_Request_In_NC_KR_Attention_862_KS_StartValue_431()";
		XsDecimal ret = null;
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean once before its first use.
		if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh) {
			// The flag is cleared only after this call returns, so a failed refresh leaves it true
			// for the next caller.
			refreshK_Total_No_Of_Request_In_NC();
			K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		BigDecimal value = null;
				
		// The start getter and the end getter for NC use this same ID, so both read the same range
		// bean.
		final String TARGET_RANGE_ID = "/HealthcarePayer/Total_No._of_Request_in_NC/attention";

		// Get the KPI range bean that corresponds to the given target
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NCKpiBean.getKpiRangeBeans();
		// A null list is handled like a list with no match: the range bean stays null and the
		// failure branch below runs.
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator1 = kpiRangeBeans.iterator(); iterator1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator1.next();
				// Exact, case-sensitive match, and the first match wins; with IDs
				// [".../acceptable", ".../attention"] the loop stops on the second entry.
				if (currentKpiRangeBean.getKpiRangeId().equals(TARGET_RANGE_ID)) {	
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NC", "Total_No._of_Request_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets the range-level info, which wraps the KPI info and adds the range's
			// name, so the report points to the missing range and not just the KPI.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range bean stops the current execution, unlike a null value, which only
			// returns null.
			throw new StopFurtherExecutionException(e);
		}
		
		// The start value is read unchanged from the range bean; no rounding or scaling happens
		// before it is wrapped.
		value = kpiRangeBean.getStartValue();
		
		// Only a non-null BigDecimal is wrapped; for example, 25 from the bean becomes an
		// XsDecimal of 25.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);			
			ret = new XsDecimal(value);			
		} else {

			// Nothing sensible to return, so report the missing value and return null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NC", "Total_No._of_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// This branch is given KPI-level info with no range part, so the report names only the
			// KPI, not the attention range.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
				
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		
		return ret;
	}


	/**
	 * Get KPI range value.
	 * @return XSD Decimal KPI range value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Attention_862_ES_EndValue_431() throws OMRuntimeException   
	{

		String METHOD = "getK_Total_No_Of_Request_In_NC_KR_Attention_862_ES_EndValue_431()";
		XsDecimal ret = null;
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean once before its first use.
		if (K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NC();
			K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		BigDecimal value = null;
				
		// Must equal the ID in the NC start getter; if it is changed in one getter only, the start
		// and end values would come from different ranges.
		final String TARGET_RANGE_ID = "/HealthcarePayer/Total_No._of_Request_in_NC/attention";

		// Get the KPI range bean that corresponds to the given target
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator1 = kpiRangeBeans.iterator(); iterator1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator1.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(TARGET_RANGE_ID)) {	
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NC", "Total_No._of_Request_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Same lookup as the start getter, but it reads the range's end value.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);			
			ret = new XsDecimal(value);			
		} else {

			// Nothing sensible to return, so report the missing value and return null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NC", "Total_No._of_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
				
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		
		return ret;
	}


	/**
	 * Refreshes the KPI bean for Total Requests in ND.
	 */
	public void refreshK_Total_No_Of_Request_In_ND() throws OMRuntimeException   
	{

		String METHOD = "refreshK_Total_No_Of_Request_In_ND() ";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The current cached bean is passed in and the returned bean replaces it; on the first
			// call the field may still be null.
			K_Total_No_Of_Request_In_NDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_NDKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original SPI exception is wrapped so its cause reaches the caller that stops
			// execution.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns null without throwing is also treated as an access failure, so
		// every getter that follows can call the bean without a null check.
		if (K_Total_No_Of_Request_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Logged only after both failure checks pass, so this message means the bean is non-null.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_ND");			
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		return;
	}


	/**
	 * Get KPI value.
	 * @return XSD Decimal KPI value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ND() throws OMRuntimeException   
	{

		String METHOD = "getK_Total_No_Of_Request_In_ND()";
		XsDecimal ret = null;
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean once before its first use.
		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh) {
			// Same one-time refresh as the range getters; whichever ND getter runs first loads the
			// bean for all the others.
			refreshK_Total_No_Of_Request_In_ND();
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
				
		// Reads the KPI's own current value, not a range bound, so there is no range lookup here.
		value = K_Total_No_Of_Request_In_NDKpiBean.getKpiValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);			
			ret = new XsDecimal(value);
		} else {
			
			// Nothing sensible to return, so report the missing value and return null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value goes to the value-null handler and the method returns null instead
			// of stopping execution.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);						
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		return ret;
	}


	/**
	 * Get KPI target value.
	 * @return XSD Decimal KPI target value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ND_Target_146() throws OMRuntimeException   
	{

		String METHOD = "getK_Total_No_Of_Request_In_ND_Target_146()";
		XsDecimal ret = null;
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean once before its first use.
		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_ND();
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
				
		// Reads the KPI's target from the same cached ND bean; if the value getter ran first, no
		// second refresh happens here.
		value = K_Total_No_Of_Request_In_NDKpiBean.getTarget();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {

			// Nothing sensible to return, so report the missing value and return null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// The target has its own null handler, separate from the value and range handlers, so
			// each kind of missing number is reported apart.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);						
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		return ret;
	}


	/**
	 * Get KPI range value.
	 * @return XSD Decimal KPI range value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Acceptable_864_KS_StartValue_432() throws OMRuntimeException   
	{

		String METHOD = "getK_Total_No_Of_Request_In_ND_KR_Acceptable_864_KS_StartValue_432()";
		XsDecimal ret = null;
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean once before its first use.
		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_ND();
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		BigDecimal value = null;
				
		// The acceptable range of ND; the ND end getter uses the same ID so both bounds come from
		// one range bean.
		final String TARGET_RANGE_ID = "/HealthcarePayer/Total_No._of_Request_in_ND/acceptable";

		// Get the KPI range bean that corresponds to the given target
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator1 = kpiRangeBeans.iterator(); iterator1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator1.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(TARGET_RANGE_ID)) {	
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Either a null range list or no entry matching the acceptable ID leads here.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			// Both the ID and display name of the range are passed as "acceptable" for the report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// The start bound of the acceptable range; a null bound goes to the range-value handler
		// below and the method returns null.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);			
			ret = new XsDecimal(value);			
		} else {

			// Nothing sensible to return, so report the missing value and return null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
				
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		
		return ret;
	}


	/**
	 * Get KPI range value.
	 * @return XSD Decimal KPI range value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Acceptable_864_ES_EndValue_432() throws OMRuntimeException   
	{

		String METHOD = "getK_Total_No_Of_Request_In_ND_KR_Acceptable_864_ES_EndValue_432()";
		XsDecimal ret = null;
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean once before its first use.
		if (K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_ND();
			K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		BigDecimal value = null;
				
		// Must stay equal to the ID in the ND start getter for the two bounds to describe one
		// range.
		final String TARGET_RANGE_ID = "/HealthcarePayer/Total_No._of_Request_in_ND/acceptable";

		// Get the KPI range bean that corresponds to the given target
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator1 = kpiRangeBeans.iterator(); iterator1.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator1.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(TARGET_RANGE_ID)) {	
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Only the bound that is read differs from the start getter: here it is the end value of
		// the matched range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);			
			ret = new XsDecimal(value);			
		} else {

			// Nothing sensible to return, so report the missing value and return null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in ND", "Total_No._of_Request_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
		}
				
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		
		return ret;
	}


	
}
