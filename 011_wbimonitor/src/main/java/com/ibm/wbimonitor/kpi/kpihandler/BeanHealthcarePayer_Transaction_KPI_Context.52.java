/*
 * Reads the current value, target and range start or end values of two KPIs from cached KpiBean
 * objects and wraps each BigDecimal as an XsDecimal. Each getter first checks its KPI's refresh
 * flag; if set, it calls that KPI's refresh method and clears the flag, so later getters reuse the
 * same bean. The SD bean is fetched through kpiAccess by refreshK_Request_Ratio_In_SD, which must
 * therefore have kpiAccess assigned before the first SD getter runs. A missing bean or range is
 * passed to MCExceptionHandler and then ends processing with StopFurtherExecutionException. A null
 * value is only passed to the handler, and the getter itself goes on to return null.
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

/**
 * Implements HealthcarePayer_Transaction_KPI_Context on top of the generated base class, which
 * supplies getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation() for
 * the error reports below.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
                                                         implements HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * Taken from the runtime class, so FINER value traces show the actual subclass name, while
	 * FINEST entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source class of FINEST entry and exit traces and to every MCExceptionHandler
	 * call, so error reports and traces carry the same label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localise
	 * logged messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * The KpiAccess implementation used to access the KPI Bean
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * The base KPI bean
	 */
	private KpiBean K_Request_Ratio_In_SCKpiBean = null;
	
	/**
	 * Does the KPI Bean for K_Request_Ratio_In_SC need to be refreshed?
	 */
	private Boolean K_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;
	
	/**
	 * The base KPI bean
	 */
	private KpiBean K_Request_Ratio_In_SDKpiBean = null;
	
	/**
	 * Does the KPI Bean for K_Request_Ratio_In_SD need to be refreshed?
	 */
	private Boolean K_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;
	
	
	/**
	 * Returns the end value of the SC warning range; it follows the same steps as the other range
	 * getters and differs only in the range id it matches and in reading getEndValue.
	 */
	public XsDecimal getK_Request_Ratio_In_SC_KR_Warning_794_ES_EndValue_397() throws OMRuntimeException{

		final String METHOD = "getK_Request_Ratio_In_SC_KR_Warning_794_ES_EndValue_397()";
		XsDecimal ret = null;
		BigDecimal value =null;
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns normally, so if the refresh throws,
		// the flag stays true and the next getter call tries again.
		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}
				
		// get the kpiRangeBean for the given KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list with no match: the loop is skipped, kpiRangeBean
		// stays null, and the failure branch below runs.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The first range whose id equals this path wins and the break skips the rest;
				// with ranges [".../attention", ".../warning"], the second entry is chosen after
				// two comparisons.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The range execution info adds the range identity ("warning") to the KPI identity, so the
		// handler can report which range was absent.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Requests", "Request_ratio_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The thrown exception wraps the same KpiAccessException the handler received, so
			// callers see the original cause.
			throw new StopFurtherExecutionException(e);
		}
	
		// Only the end boundary is read here; a range that exists but has no end value goes to the
		// null-value branch rather than the missing-range branch.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		}
		else {
			// No range info is built on this path, and nothing is thrown after the handler call,
			// so ret stays null and is returned as null.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Requests", "Request_ratio_in_SC" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		
		return ret;
	}

	/**
	 * Returns the start value of the SC attention range, matched by its full range path.
	 */
	public XsDecimal getK_Request_Ratio_In_SC_KR_Attention_796_KS_StartValue_398() throws OMRuntimeException{

		final String METHOD = "getK_Request_Ratio_In_SC_KR_Attention_796_KS_StartValue_398()";
		XsDecimal ret = null;
		BigDecimal value =null;
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}
				
		// get the kpiRangeBean for the given KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The same id is matched in the attention end-value getter, so both attention
				// getters read boundaries from one KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Requests", "Request_ratio_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		// Reads getStartValue where the end-value getters read getEndValue; the lookup and error
		// handling are otherwise the same.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Requests", "Request_ratio_in_SC" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		
		return ret;
	}

	/**
	 * Returns the end value of the SC attention range, and it shares the cached SC bean and
	 * refresh flag with the two getters above it.
	 */
	public XsDecimal getK_Request_Ratio_In_SC_KR_Attention_796_ES_EndValue_398() throws OMRuntimeException{

		final String METHOD = "getK_Request_Ratio_In_SC_KR_Attention_796_ES_EndValue_398()";
		XsDecimal ret = null;
		BigDecimal value =null;
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}
				
		// get the kpiRangeBean for the given KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Requests", "Request_ratio_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		// Reads the end boundary of the same attention range whose start the previous getter
		// returns.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Requests", "Request_ratio_in_SC" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		
		return ret;
	}

	/**
	 * Fetches the SD KPI bean through kpiAccess and stores it in K_Request_Ratio_In_SDKpiBean,
	 * which all SD getters then read. The getters call it when their flag is set; called directly,
	 * it refreshes without touching the flag.
	 */
	public void refreshK_Request_Ratio_In_SD() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Request_Ratio_In_SD() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
			
		// Used only in the FINER trace below, to name which KPI was refreshed.
		String currentKpiId = "/HealthcarePayer/Request_ratio_in_SD";
		
		try {
			// The current bean is passed in, which is null on the first call, and the returned
			// bean replaces it. The catch names the spi KpiAccessException in full because the
			// imported KpiAccessException is a different class.
			K_Request_Ratio_In_SDKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Request_Ratio_In_SDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Requests", "Request_ratio_in_SD");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is reported through the same handler as a thrown access failure, so after
		// this method returns normally the SD getters can call methods on the bean without a null
		// check.
		if (K_Request_Ratio_In_SDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Requests", "Request_ratio_in_SD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	   }
		
		if( logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=" + currentKpiId);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Returns the SD KPI's current value from the cached bean, refreshing it first if the flag is
	 * still set.
	 */
	public XsDecimal getK_Request_Ratio_In_SD() throws OMRuntimeException {	
		final String METHOD = "getK_Request_Ratio_In_SD()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Shares one flag with the SD target and range getters, so whichever of them runs first
		// does the only refresh.
		if (K_Request_Ratio_In_SDKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
		}
		
		// No range lookup is needed here: the KPI value comes straight from the bean.
		value = K_Request_Ratio_In_SDKpiBean.getKpiValue();
		if (value != null) {
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value); 
		}
		else {
			// Reports through handleKpiValueNullThrowable, and the range getters use
			// handleKpiRangeValueNullThrowable, so the handler can tell which kind of value was
			// absent.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Requests", "Request_ratio_in_SD" );
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		
		return ret;
	}	

	/**
	 * Returns the SD KPI's target from the same cached bean as getK_Request_Ratio_In_SD.
	 */
	public XsDecimal getK_Request_Ratio_In_SD_Target_135() throws OMRuntimeException {	
		final String METHOD = "getK_Request_Ratio_In_SD_Target_135()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_SDKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
		}
		
		// Reads getTarget instead of getKpiValue; apart from that, the flow matches the value
		// getter.
		value = K_Request_Ratio_In_SDKpiBean.getTarget();
		if (value != null) {
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value); 
		}
		else {
			// A null target uses its own handler and message, then falls through to return null.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Requests", "Request_ratio_in_SD" );
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		
		return ret;
	}	

	/**
	 * Returns the start value of the SD acceptable range, following the same lookup as the SC
	 * range getters but on the SD bean.
	 */
	public XsDecimal getK_Request_Ratio_In_SD_KR_Acceptable_798_KS_StartValue_399() throws OMRuntimeException{

		final String METHOD = "getK_Request_Ratio_In_SD_KR_Acceptable_798_KS_StartValue_399()";
		XsDecimal ret = null;
		BigDecimal value =null;
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_SDKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SD();
			K_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
		}
				
		// get the kpiRangeBean for the given KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches only the acceptable range path under Request_ratio_in_SD; ranges of the
				// SC KPI are never in this list because it comes from the SD bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_SD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The error details name the SD KPI and the "acceptable" range, which tells this failure
		// apart from the SC range failures above.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Requests", "Request_ratio_in_SD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	
		// A found range with a null start value is reported through the handler below and yields a
		// null return.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if( logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Requests", "Request_ratio_in_SD" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}
		
		return ret;
	}

}
