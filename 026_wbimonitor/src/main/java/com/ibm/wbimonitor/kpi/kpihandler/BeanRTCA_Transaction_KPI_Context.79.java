package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * KPI context that exposes the value, target and range bounds of two KPIs, Total_Claims_In_MT and
 * Total_Claims_In_NM. Each KPI's bean is fetched from kpiAccess on first use and then cached for
 * the life of this instance.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	
	// Logging variables
	private final String CLASSNAME =  this.getClass().getName();
	/**
	 * Entry and exit records use this string as the source class. The FINER value records use
	 * CLASSNAME, which is the runtime class name, so the two differ when this class is subclassed.
	 */
	private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	// WBI Monitor Logger
 	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// KPI Access
 	
	protected KpiAccess kpiAccess = null;
	
	// Private variables to store KPI Beans
	private KpiBean K_Total_Claims_In_MTKpiBean = null;
	/**
	 * Each KPI has one cached bean and one refresh flag. The flag starts true, so the first getter
	 * to run fetches the bean and every later getter on this instance reuses it. Both MT range
	 * getters share this pair.
	 */
	private Boolean K_Total_Claims_In_MTKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Claims_In_NMKpiBean = null;
	/**
	 * The NM value, target and low-range getters all share this flag, so only the first of them to
	 * run queries kpiAccess.
	 */
	private Boolean K_Total_Claims_In_NMKpiBeanNeedsRefresh = true;

	// METHODS

	
	
	
	// GETTER/SETTER Methods 
	
	
	public XsDecimal  getK_Total_Claims_In_MT_KR_High_524_KS_StartValue_262() throws OMRuntimeException {	
		
		// Returns the start value of the range with id "/ProcessClaim/Total_Claims_In_MT/high". A
		// missing range stops execution; a null start value is reported and null is returned.
		final String METHOD = "getK_Total_Claims_In_MT_KR_High_524_KS_StartValue_262()";

		// Logger entry

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check to see if bean needs refreshing
		
		if (K_Total_Claims_In_MTKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_MT();  // throws OMRuntimeException
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true and the next getter tries again.
			K_Total_Claims_In_MTKpiBeanNeedsRefresh = false;
		}

		// Get the actual value by querying value from bean 
		
		// Find the range that we wanted 
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MTKpiBean.getKpiRangeBeans();
		
		// This stays null if the range list is null or empty, or if it has no range with exactly
		// this id.
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next() ;
				
				// The first range whose id equals this string wins, and any later duplicates are
				// ignored. The comparison is exact and case-sensitive.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MT/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;  // This is the range we are looking for
				}
			}
		} 
		// We should have found that bean by now, otherwise, we have a problem...
		// use exception handler if we did not find the range that we are looking for
		
		if (kpiRangeBean == null) {
			
			// invoke exception handler message KpiRangeBeanAccessFailure
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");				
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range always ends execution here, after the handler has been told. A null
			// bound below only goes to the handler.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		
		// Actually get the value of the bean.
		BigDecimal  value = null;
		
		value = kpiRangeBean.getStartValue();

		// For a null start value, the handler is called but nothing is thrown here. If the handler
		// returns, this method returns null.
		if (value != null) {

			// Set the return value in the result variable
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}  else {
	
			// invoke exception handler message KpiRangeValueNull
			
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	
	
	/**
	 * Returns the end value of the same "high" range. The lookup and failure handling match the
	 * start-value getter; only getEndValue differs.
	 */
	public XsDecimal  getK_Total_Claims_In_MT_KR_High_524_ES_EndValue_262() throws OMRuntimeException {	
		
		final String METHOD = "getK_Total_Claims_In_MT_KR_High_524_ES_EndValue_262()";

		// Logger entry

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check to see if bean needs refreshing
		
		if (K_Total_Claims_In_MTKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_MT();  // throws OMRuntimeException
			K_Total_Claims_In_MTKpiBeanNeedsRefresh = false;
		}

		// Get the actual value by querying value from bean 
		
		// Find the range that we wanted 
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MTKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next() ;
				
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MT/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;  // This is the range we are looking for
				}
			}
		} 
		// We should have found that bean by now, otherwise, we have a problem...
		// use exception handler if we did not find the range that we are looking for
		
		if (kpiRangeBean == null) {
			
			// invoke exception handler message KpiRangeBeanAccessFailure
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");				
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		
		// Actually get the value of the bean.
		BigDecimal  value = null;
		
		value = kpiRangeBean.getEndValue();

		if (value != null) {

			// Set the return value in the result variable
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}  else {
	
			// invoke exception handler message KpiRangeValueNull
			
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_MT", "Total_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	
	
	// Queries the KPI access for the current value, target and ranges
	// and replaces the bean held in memory with the refreshed one.
	public void refreshK_Total_Claims_In_NM() throws OMRuntimeException {

		// kpiAccess must be set before this runs. The current bean is passed in, which is null on
		// the first call, and the returned bean replaces it.
		final String METHOD = "refreshK_Total_Claims_In_NM() ";

		// Logger entry

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Bean query:
	
		try {
			// The KPI access returns the refreshed bean, which replaces the current one
			K_Total_Claims_In_NMKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_NMKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// When the access call throws, the assignment is skipped, so the field keeps its
			// previous bean. Execution is stopped either way.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e,  execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Check bean in case it is null.
	
		if (K_Total_Claims_In_NMKpiBean == null) {
			
			// invoke exception handler message KpiBeanRefreshAccessFailure 

	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			// A null result is handled like an access failure: the same handler runs, then
			// execution stops. The field is left null, and because the caller's flag is still
			// true, the next getter refreshes again.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
			}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Total_Claims_In_NM");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}
	
	/**
	 * Returns the current value of Total_Claims_In_NM, refreshing the bean on the first call. A
	 * null value goes to handleKpiValueNullThrowable, and if that returns, this method returns
	 * null.
	 */
	public XsDecimal getK_Total_Claims_In_NM() throws OMRuntimeException {

		final String METHOD = "getK_Total_Claims_In_NM()";

		// Logger entry

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check to see if bean needs refreshing
		
		if (K_Total_Claims_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NM();  // throws OMRuntimeException
			K_Total_Claims_In_NMKpiBeanNeedsRefresh = false;
		}

		

		// Get the actual value by querying value from bean 
		XsDecimal ret = null;
		
		// Actually get the value of the bean.
		BigDecimal  value = null;
		
		value = K_Total_Claims_In_NMKpiBean.getKpiValue() ;
		
		if (value != null) {

			// Set the return value in the result variable
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
	
		}  else {
			
			// the value is null; invoke exception handler message KPIValueNull
			
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}
	
	/**
	 * Returns the target of Total_Claims_In_NM from the shared NM bean. A null target is reported
	 * through handleKpiTargetValueNullThrowable, and null is returned if the handler returns.
	 */
	public XsDecimal  getK_Total_Claims_In_NM_Target_118() throws OMRuntimeException {	
		
		final String METHOD = "getK_Total_Claims_In_NM_Target_118()";

		// Logger entry

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check to see if bean needs refreshing
		
		if (K_Total_Claims_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NM();  // throws OMRuntimeException
			K_Total_Claims_In_NMKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		
		// Get the actual value by querying value from bean 
		
		// Actually get the value of the bean.
		BigDecimal  value = null;
		value = K_Total_Claims_In_NMKpiBean.getTarget();
		
		if (value != null) {

			// Set the return value in the result variable
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
	
		}  else {
			
			// the target is null; invoke exception handler message KPITargetValueNull
			
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	
	
	/**
	 * Returns the start value of the range with id "/ProcessClaim/Total_Claims_In_NM/low" from the
	 * shared NM bean. A missing range stops execution; a null bound yields null.
	 */
	public XsDecimal  getK_Total_Claims_In_NM_KR_Low_526_KS_StartValue_263() throws OMRuntimeException {	
		
		final String METHOD = "getK_Total_Claims_In_NM_KR_Low_526_KS_StartValue_263()";

		// Logger entry

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check to see if bean needs refreshing
		
		if (K_Total_Claims_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NM();  // throws OMRuntimeException
			K_Total_Claims_In_NMKpiBeanNeedsRefresh = false;
		}

		// Get the actual value by querying value from bean 
		
		// Find the range that we wanted 
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NMKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next() ;
				
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NM/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;  // This is the range we are looking for
				}
			}
		} 
		// We should have found that bean by now, otherwise, we have a problem...
		// use exception handler if we did not find the range that we are looking for
		
		if (kpiRangeBean == null) {
			
			// invoke exception handler message KpiRangeBeanAccessFailure
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");				
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		
		// Actually get the value of the bean.
		BigDecimal  value = null;
		
		value = kpiRangeBean.getStartValue();

		if (value != null) {

			// Set the return value in the result variable
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}  else {
	
			// invoke exception handler message KpiRangeValueNull
			
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	
	
	/**
	 * Returns the end value of the same "low" range. The lookup and failure handling match the
	 * start-value getter.
	 */
	public XsDecimal  getK_Total_Claims_In_NM_KR_Low_526_ES_EndValue_263() throws OMRuntimeException {	
		
		final String METHOD = "getK_Total_Claims_In_NM_KR_Low_526_ES_EndValue_263()";

		// Logger entry

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check to see if bean needs refreshing
		
		if (K_Total_Claims_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NM();  // throws OMRuntimeException
			K_Total_Claims_In_NMKpiBeanNeedsRefresh = false;
		}

		// Get the actual value by querying value from bean 
		
		// Find the range that we wanted 
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NMKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next() ;
				
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NM/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;  // This is the range we are looking for
				}
			}
		} 
		// We should have found that bean by now, otherwise, we have a problem...
		// use exception handler if we did not find the range that we are looking for
		
		if (kpiRangeBean == null) {
			
			// invoke exception handler message KpiRangeBeanAccessFailure
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");				
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		
		// Actually get the value of the bean.
		BigDecimal  value = null;
		
		value = kpiRangeBean.getEndValue();

		if (value != null) {

			// Set the return value in the result variable
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}  else {
	
			// invoke exception handler message KpiRangeValueNull
			
	 		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	
	

}
