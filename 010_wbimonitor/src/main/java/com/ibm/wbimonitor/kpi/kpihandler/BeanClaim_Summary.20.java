package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Exposes the KPI "Highest Umbrella Claim Amount" to model logic: its value, its target, and the
 * start and end of its Acceptable and Warning ranges, each as an XsDecimal. All six getters read
 * one KpiBean, fetched on the first getter call and reused by the rest.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry and exit traces use this name, including its trailing colon, as the source class,
	 * while value traces use CLASSNAME. The logger takes its messages from the runtimeMessages
	 * bundle.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");	

	/**
	 * Stays null until refreshK_Highest_Amount_Of_Umbrella_Insurance() runs. Every getter
	 * dereferences it straight after the refresh check, so that refresh must assign it.
	 */
	private KpiBean K_Highest_Amount_Of_Umbrella_InsuranceKpiBean = null;
	// flag used to indicate that the corresponding KPI Bean needs to be refreshed
	private Boolean K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value. A null value is passed to the exception handler, and if the
	 * handler returns instead of throwing, this method returns null.
	 */
	public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance() throws OMRuntimeException {
		String METHOD = "getK_Highest_Amount_Of_Umbrella_Insurance()";
		// The isLoggable guards keep trace strings such as "Exit:" + ret from being built when
		// tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance()", "Entry");
		// The flag is cleared only after refresh returns, so if refresh throws, the next getter
		// call tries again. All six getters share this flag: whichever runs first loads the bean,
		// and the others reuse it.
		if (K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Umbrella_Insurance();
			K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}		
		// Set up return value and initialize it to null
		XsDecimal ret = null;	
				
		java.math.BigDecimal value = null;
		value = K_Highest_Amount_Of_Umbrella_InsuranceKpiBean.getKpiValue();		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Highest_Amount_Of_Umbrella_Insurance()", "KPI Value received from KPI Bean=" + value);			
			ret = new XsDecimal(value);
		} else { // value == null
			// KPI value is null, so pass it to the exception handler
			// first, set up KPIExecInfo
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			// Whether a null value stops processing is decided inside the handler, which gets the
			// current event and config. This method only builds the context for it.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// call method that will handle the exception
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance()", "Exit:" + ret);
		// ret is null here only when the null path was taken and the handler did not throw.
		return ret;
	}
	/**
	 * Works like the value getter, but reads the target and sends a null target to the
	 * target-specific handler.
	 */
	public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_Target_17() throws OMRuntimeException {
		String METHOD = "getK_Highest_Amount_Of_Umbrella_Insurance_Target_17()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_Target_17()", "Entry");
		if (K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Umbrella_Insurance();
			K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}		
		// Set up return value and initialize it to null
		XsDecimal ret = null;	
				
		java.math.BigDecimal value = null;
		value = K_Highest_Amount_Of_Umbrella_InsuranceKpiBean.getTarget();		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Highest_Amount_Of_Umbrella_Insurance_Target_17()", "KPI Value received from KPI Bean=" + value);			
			ret = new XsDecimal(value);
		} else { // value == null
			// KPI target value is null, so pass it to the exception handler
			// first, set up KPIExecInfo
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// call method that will handle the exception
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_Target_17()", "Exit:" + ret);
		return ret;	
	}
	/**
	 * Returns the start value of the Acceptable range. A missing range always ends in
	 * StopFurtherExecutionException. A range that exists but has a null start value goes to the
	 * handler instead, and this method returns null if the handler does not throw.
	 */
	public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_KS_StartValue_32() throws OMRuntimeException {
		String METHOD = "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_KS_StartValue_32()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_KS_StartValue_32()", "Entry");
		if (K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Umbrella_Insurance();
			K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		// Set up return value and initialize it to null
		XsDecimal ret = null;
		// first find the corresponding KpiRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Highest_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list and a list with no matching id both leave kpiRangeBean null and take
		// the same failure path.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				// Ranges are matched by their full id: model, KPI and range name. The first match
				// wins, so a later entry with the same id is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount_of_Umbrella_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) { // could not get range bean => need to throw an exception
			// first, set up the KPIRangeExecInfo to pass to the exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			// The handler gets "Acceptable" as both the range name and the range id, matching the
			// last segment of the id searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			// now we can construct the exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown even when the handler returns normally, so execution never continues past a
			// missing range.
			throw new StopFurtherExecutionException(e);
		}		
		
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_KS_StartValue_32()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else { // value == null
			// KPI range value is null, so pass it to the exception handler
			// first, set up KPIExecInfo
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// call method that will handle the exception
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_KS_StartValue_32()", "Exit:" + ret);
		return ret;	
	}
	/**
	 * Returns the end value of the Acceptable range. The lookup and the failure handling are the
	 * same as in the start-value getter.
	 */
	public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_ES_EndValue_32() throws OMRuntimeException {
		String METHOD = "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_ES_EndValue_32()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_ES_EndValue_32()", "Entry");
		if (K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Umbrella_Insurance();
			K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		// Set up return value and initialize it to null
		XsDecimal ret = null;
		// first find the corresponding KpiRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Highest_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount_of_Umbrella_Insurance/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) { // could not get range bean => need to throw an exception
			// first, set up the KPIRangeExecInfo to pass to the exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
			// now we can construct the exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		
		
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getEndValue();		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_ES_EndValue_32()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else { // value == null
			// KPI range value is null, so pass it to the exception handler
			// first, set up KPIExecInfo
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// call method that will handle the exception
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_ES_EndValue_32()", "Exit:" + ret);
		return ret;	
	}
	/**
	 * Returns the start value of the Warning range. It matches the Acceptable getters except for
	 * the range id searched for and the name passed to the handler.
	 */
	public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_KS_StartValue_33() throws OMRuntimeException {
		String METHOD = "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_KS_StartValue_33()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_KS_StartValue_33()", "Entry");
		if (K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Umbrella_Insurance();
			K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		// Set up return value and initialize it to null
		XsDecimal ret = null;
		// first find the corresponding KpiRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Highest_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount_of_Umbrella_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) { // could not get range bean => need to throw an exception
			// first, set up the KPIRangeExecInfo to pass to the exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			// now we can construct the exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		
		
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_KS_StartValue_33()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else { // value == null
			// KPI range value is null, so pass it to the exception handler
			// first, set up KPIExecInfo
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// call method that will handle the exception
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_KS_StartValue_33()", "Exit:" + ret);
		return ret;	
	}
	/**
	 * Returns the end value of the Warning range. A missing range throws
	 * StopFurtherExecutionException, and a null end value goes to the handler.
	 */
	public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_ES_EndValue_33() throws OMRuntimeException {
		String METHOD = "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_ES_EndValue_33()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_ES_EndValue_33()", "Entry");
		if (K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Umbrella_Insurance();
			K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
		}
		// Set up return value and initialize it to null
		XsDecimal ret = null;
		// first find the corresponding KpiRangeBean
		List<KpiRangeBean> kpiRangeBeans = K_Highest_Amount_Of_Umbrella_InsuranceKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			while (i.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Highest_Amount_of_Umbrella_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) { // could not get range bean => need to throw an exception
			// first, set up the KPIRangeExecInfo to pass to the exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			// now we can construct the exception
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		
		
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getEndValue();		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_ES_EndValue_33()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else { // value == null
			// KPI range value is null, so pass it to the exception handler
			// first, set up KPIExecInfo
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// call method that will handle the exception
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_ES_EndValue_33()", "Exit:" + ret);
		return ret;	
	}
}
