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
 * Per-KPI context that caches one KpiBean per KPI, with a flag saying whether that bean must be
 * refetched before it is next read. The shown code sets each flag only to false, after a
 * successful refresh.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * getClass() yields the runtime class, so a subclass shows its own name in the FINER messages.
	 * Entry and exit traces always use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger. Its messages are resolved through the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before the first refresh, because the refresh dereferences it without a
	 * null check.
	 */
	protected KpiAccess kpiAccess = null;
	
	private KpiBean K_Total_No_Of_Request_In_GAKpiBean = null;
	/**
	 * Boxed Boolean starting at true, so the first read of the GA KPI always fetches the bean.
	 */
	private Boolean K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Total_No_Of_Request_In_HIKpiBean = null;
	/**
	 * Starts at true, so the first read of the HI KPI always fetches the bean.
	 */
	private Boolean K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = true;

	/**
	 * Refetches the HI KPI bean through kpiAccess. Both an access failure and a null result are
	 * reported to the handler and then stop execution with StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Request_In_HI() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Total_No_Of_Request_In_HI() ";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		
        // Refresh our KPI BEAN.

		try {
			// The returned bean replaces the cached one. On the first call the argument is the
			// initial null.
			K_Total_No_Of_Request_In_HIKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_HIKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null bean is treated like an access failure and stops execution, because every
		// accessor dereferences the bean right after refreshing.
		if (K_Total_No_Of_Request_In_HIKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		
		// The guard keeps the message from being built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			StringBuilder message = 
					new StringBuilder("Refreshed KPI Bean=");
			message.append("/HealthcarePayer/Total_No._of_Request_in_HI");
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, message.toString());
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		
	}
	
	/**
	 * Returns the HI KPI value as an XsDecimal. The bean is refreshed first only while its flag is
	 * still set.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_HI() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Request_In_HI()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		
        // Refresh the KPI if we have not already done so for this event.
		
		if (K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_HI();
			// The flag is cleared only after the refresh returns normally. A refresh that throws
			// leaves the flag set, so the next accessor retries it. The value, target and range
			// getters share this flag, so within one flag cycle they all read the same refreshed
			// bean.
			K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
	
		// Get the runtime KPI Value.  It is a BigDecimal. 
		// If the KPI value was null at runtime then we
		// should flag that as an error to the runtime.
	
		value = K_Total_No_Of_Request_In_HIKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				StringBuilder message = 
					new StringBuilder("KPI Value received from KPI Bean=");
				message.append(value);
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, message.toString());
			}
			ret = new XsDecimal(value);
		}
		else {
			// Unlike the bean and range-bean checks, this branch does not throw itself. If the
			// handler returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		
		return ret;
	}
	
	/**
	 * Reads the target from the same cached bean as the value getter, so both reflect the same
	 * refresh.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_HI_Target_155() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_HI_Target_155()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		
		// Refresh the KPI if we have not already done so for this event.
		
		if (K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_HI();
			K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Get the runtime KPI Targets Value.  It is a BigDecimal. 
		// If the KPI value was null at runtime then we
		// should flag that as an error to the runtime.
		
		value = K_Total_No_Of_Request_In_HIKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				StringBuilder message = 
					new StringBuilder("KPI Value received from KPI Bean=");
				message.append(value);
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, message.toString());
			}
			ret = new XsDecimal(value);
		}
		else {
			// As with the value getter, this branch does not throw. A null target reaches the
			// caller as null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			KpiAccessException t = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		
		return ret;
	}

	/**
	 * Returns the start value of the HI "acceptable" range. A missing range stops execution, while
	 * a null start value is only reported.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Acceptable_918_KS_StartValue_459() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_HI_KR_Acceptable_918_KS_StartValue_459()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		
		// Refresh the KPI if we have not already done so for this event.	
			
		if (K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_HI();
			K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}
			
		// Find the KPI Range bean for Acceptable
			
		KpiRangeBean kpiRangeBean = null;
			
		// Each range getter rescans the list, so the start and end getters look up the same range
		// id independently.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_HIKpiBean.getKpiRangeBeans();
			
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// The first range whose id matches exactly wins. A null list and a list without
				// this id both fall through to the failure below.
				if (currentKpiRangeBean.getKpiRangeId().equals
						("/HealthcarePayer/Total_No._of_Request_in_HI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			// The range information wraps the KPI information, so the handler sees both the KPI
			// and the range that was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// If processing continues KPI value access may cause null pointer exceptions
			// so we MUST terminate processing.
			
			throw new StopFurtherExecutionException(t);  			
		}
			
        // Get the Start Value.  It is a BigDecimal.  If it is null at
        // runtime we must raise an error.  Otherwise we convert to XsDecimal.
			
		XsDecimal ret = null;
		BigDecimal value = null;
			
        // Get the runtime KPI Range Level Start Value.  It is a BigDecimal. 
        // If the KPI Range Level start value was null at runtime then we
        // should flag that as an error to the runtime.
			
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				StringBuilder message = 
					new StringBuilder("KPI Value received from KPI Bean=");
				message.append(value);
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, message.toString());
			}
			ret = new XsDecimal(value);
			}
		else {
			// No throw here either. A missing start value comes back as null if the handler
			// returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
			
		return ret;
			
	}

	/**
	 * Returns the end value of the same HI "acceptable" range. It uses the same lookup and failure
	 * handling as the start getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Acceptable_918_ES_EndValue_459() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_HI_KR_Acceptable_918_ES_EndValue_459()";
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
			
		// Refresh the KPI if we have not already done so for this event.
			
		if (K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_HI();
			K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}
			
	    // Find the KPI Range bean for Acceptable
			
		KpiRangeBean kpiRangeBean = null;
			
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_HIKpiBean.getKpiRangeBeans();
			
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals
						("/HealthcarePayer/Total_No._of_Request_in_HI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// If processing continues KPI value access may cause null pointer exceptions
			// so we MUST terminate processing.
			
			throw new StopFurtherExecutionException(t);  			
		}
			
		// Get the End Value.  It is a BigDecimal.  If it is null at
		// runtime we must raise an error.  Otherwise we convert to XsDecimal.
			
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// Get the runtime KPI Range Level End Value.  It is a BigDecimal. 
		// If the KPI Range Level end value was null at runtime then we
		// should flag that as an error to the runtime.
			
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		 	if (logger.isLoggable(WsLevel.FINER)) {
		 		StringBuilder message = 
		 			new StringBuilder("KPI Value received from KPI Bean=");
		 		message.append(value);
		 		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, message.toString());
		 		}
		 	// Only a non-null end value is wrapped. Otherwise ret stays null for the return below.
		 	ret = new XsDecimal(value);
		 	}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in HI", "Total_No._of_Request_in_HI");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
			
		return ret;
			
	}
	
	/**
	 * Returns the start value of the GA "attention" range. It uses the GA bean and its own refresh
	 * flag, independent of the HI KPI.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Attention_916_KS_StartValue_458() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA_KR_Attention_916_KS_StartValue_458()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		
		// Refresh the KPI if we have not already done so for this event.	
			
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh) {
			// Refreshes the GA bean and is subject to the same flag rule as the HI refresh.
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}
			
		// Find the KPI Range bean for Attention
			
		KpiRangeBean kpiRangeBean = null;
			
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_GAKpiBean.getKpiRangeBeans();
			
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals
						("/HealthcarePayer/Total_No._of_Request_in_GA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in GA", "Total_No._of_Request_in_GA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// If processing continues KPI value access may cause null pointer exceptions
			// so we MUST terminate processing.
			
			throw new StopFurtherExecutionException(t);  			
		}
			
        // Get the Start Value.  It is a BigDecimal.  If it is null at
        // runtime we must raise an error.  Otherwise we convert to XsDecimal.
			
		XsDecimal ret = null;
		BigDecimal value = null;
			
        // Get the runtime KPI Range Level Start Value.  It is a BigDecimal. 
        // If the KPI Range Level start value was null at runtime then we
        // should flag that as an error to the runtime.
			
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				StringBuilder message = 
					new StringBuilder("KPI Value received from KPI Bean=");
				message.append(value);
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, message.toString());
			}
			ret = new XsDecimal(value);
			}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in GA", "Total_No._of_Request_in_GA");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
			
		return ret;
			
	}

	/**
	 * Returns the end value of the GA "attention" range. A missing range stops execution, while a
	 * null end value is only reported.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Attention_916_ES_EndValue_458() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA_KR_Attention_916_ES_EndValue_458()";
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
			
		// Refresh the KPI if we have not already done so for this event.
			
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}
			
	    // Find the KPI Range bean for Attention
			
		KpiRangeBean kpiRangeBean = null;
			
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_GAKpiBean.getKpiRangeBeans();
			
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals
						("/HealthcarePayer/Total_No._of_Request_in_GA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in GA", "Total_No._of_Request_in_GA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// If processing continues KPI value access may cause null pointer exceptions
			// so we MUST terminate processing.
			
			throw new StopFurtherExecutionException(t);  			
		}
			
		// Get the End Value.  It is a BigDecimal.  If it is null at
		// runtime we must raise an error.  Otherwise we convert to XsDecimal.
			
		XsDecimal ret = null;
		BigDecimal value = null;
			
		// Get the runtime KPI Range Level End Value.  It is a BigDecimal. 
		// If the KPI Range Level end value was null at runtime then we
		// should flag that as an error to the runtime.
			
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		 	if (logger.isLoggable(WsLevel.FINER)) {
		 		StringBuilder message = 
		 			new StringBuilder("KPI Value received from KPI Bean=");
		 		message.append(value);
		 		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, message.toString());
		 		}
		 	ret = new XsDecimal(value);
		 	}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in GA", "Total_No._of_Request_in_GA");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
			
		return ret;
			
	}
}
