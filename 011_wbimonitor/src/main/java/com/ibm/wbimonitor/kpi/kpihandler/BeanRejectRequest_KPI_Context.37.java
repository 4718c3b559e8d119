package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Supplies the KPI values, targets and range bounds for the Colorado and Utah reject-ratio KPIs.
 * Each KPI bean is fetched on first use and then reused from its cached field while its refresh
 * flag stays false.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{

	// Instantiate a logger
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in entry and exit traces, while value traces use CLASSNAME. The
	 * trailing colon sets it apart from the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger. Its messages are resolved against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/*
	 * KPI Access reference
	 */
	
	protected KpiAccess kpiAccess = null;
	
	
	// Member variables to store KPI Beans, refreshed only when flagged as needing it.
	
	private KpiBean K_Reject_Request_Ratio_In_COKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean. It is cleared only after a refresh
	 * returns normally, so a refresh that throws leaves it true and the next call tries again.
	 */
	private Boolean K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = true;

	/**
	 * Filled by refreshK_Reject_Request_Ratio_In_UT and stays null until the first refresh.
	 */
	private KpiBean K_Reject_Request_Ratio_In_UTKpiBean = null;
	private Boolean K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = true;
	
	
	/*
	 * getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_KS_StartValue_665
	 */
	
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_KS_StartValue_665() throws OMRuntimeException {

		// Returns the start of the CO "warning" range, or null if that range exists but has no
		// start value. A missing range is fatal: it is reported and StopFurtherExecutionException
		// is thrown.
		XsDecimal ret = null;
		final String METHOD = "getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_KS_StartValue_665()";				//	$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}				//	$NON-NLS-1$

		// Refresh the KPI Bean, if necessary.
		if(K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			
			refreshK_Reject_Request_Ratio_In_CO();
			// Set only after the refresh call returns, so an exception from the refresh keeps the
			// flag set.
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
		}

		// Check each range in the KPI Bean until one is found with the Range ID "warning".
		KpiRangeBean kpiRangeBean = null;
        // Range list from the cached CO bean. A null list is handled the same as a list with no
        // matching range.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null){
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		// The match is exact and case-sensitive on the full range path. If two ranges
        		// share an ID, the first one in list order wins.
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CO/warning") ){	//$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}	
        	}

        }

 		// Check for null KPI Range Bean
		if (kpiRangeBean == null) {

			// No matching range was found. The failure is reported with the KPI and range names,
			// and then execution stops instead of returning null.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");		//$NON-NLS-1$
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Thrown after the handler call, so the failure is reported even though the caller
			// never receives a value.
			throw new StopFurtherExecutionException(e);
		}
		
		// Extract the start value from the KPI Range Bean
		BigDecimal value = kpiRangeBean.getStartValue();
		if(value != null) {
			//Log the value of KPI that was retrieved.
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value );} // $NON-NLS-1$
			ret = new XsDecimal(value);
		}
		else {
			// KPI range value was null: report it, but carry on and return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
					
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Unlike a missing range, a null bound is only reported. The method goes on to return
			// null, so callers must accept a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		 }
	
		// The level check avoids building the "Exit:" string when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}				// $NON-NLS-1$
		return ret;
		
	} //  End of getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_KS_StartValue_665
	
	/*
	 * getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_ES_EndValue_665
	 */
	
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_ES_EndValue_665() throws OMRuntimeException {

		// Same lookup and failure handling as the warning start getter, but returns the range's
		// end value.
		XsDecimal ret = null;
		final String METHOD = "getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_ES_EndValue_665()";				//	$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}				//	$NON-NLS-1$

		// Refresh the KPI Bean, if necessary.
		if(K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			
			refreshK_Reject_Request_Ratio_In_CO();
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
		}

		// Check each range in the KPI Bean until one is found with the Range ID "warning".
		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null){
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CO/warning") ){	//$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}	
        	}

        }

 		// Check for null KPI Range Bean
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");		//$NON-NLS-1$
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		
		// Extract the end value from the KPI Range Bean
		BigDecimal value = kpiRangeBean.getEndValue();
		if(value != null) {
			//Log the value of KPI that was retrieved.
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value );} // $NON-NLS-1$
			ret = new XsDecimal(value);
		}
		else {
			// KPI range value was null: report it, but carry on and return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
					
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		 }
	
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}				// $NON-NLS-1$
		return ret;
		
	} //  End of getK_Reject_Request_Ratio_In_CO_KR_Warning_1330_ES_EndValue_665
	
	/*
	 * getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_KS_StartValue_666
	 */
	
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_KS_StartValue_666() throws OMRuntimeException {

		// Same lookup against the CO "acceptable" range; returns its start value.
		XsDecimal ret = null;
		final String METHOD = "getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_KS_StartValue_666()";				//	$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}				//	$NON-NLS-1$

		// Refresh the KPI Bean, if necessary.
		if(K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			
			refreshK_Reject_Request_Ratio_In_CO();
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
		}

		// Check each range in the KPI Bean until one is found with the Range ID "acceptable".
		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null){
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CO/acceptable") ){	//$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}	
        	}

        }

 		// Check for null KPI Range Bean
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");		//$NON-NLS-1$
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		
		// Extract the start value from the KPI Range Bean
		BigDecimal value = kpiRangeBean.getStartValue();
		if(value != null) {
			//Log the value of KPI that was retrieved.
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value );} // $NON-NLS-1$
			ret = new XsDecimal(value);
		}
		else {
			// KPI range value was null: report it, but carry on and return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
					
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		 }
	
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}				// $NON-NLS-1$
		return ret;
		
	} //  End of getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_KS_StartValue_666
	
	/*
	 * getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_ES_EndValue_666
	 */
	
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_ES_EndValue_666() throws OMRuntimeException {

		// Same lookup against the CO "acceptable" range; returns its end value.
		XsDecimal ret = null;
		final String METHOD = "getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_ES_EndValue_666()";				//	$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}				//	$NON-NLS-1$

		// Refresh the KPI Bean, if necessary.
		if(K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			
			refreshK_Reject_Request_Ratio_In_CO();
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false;
		}

		// Check each range in the KPI Bean until one is found with the Range ID "acceptable".
		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null){
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CO/acceptable") ){	//$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}	
        	}

        }

 		// Check for null KPI Range Bean
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");		//$NON-NLS-1$
					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		
		// Extract the end value from the KPI Range Bean
		BigDecimal value = kpiRangeBean.getEndValue();
		if(value != null) {
			//Log the value of KPI that was retrieved.
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value );} // $NON-NLS-1$
			ret = new XsDecimal(value);
		}
		else {
			// KPI range value was null: report it, but carry on and return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Colorado Rejected Requests", "Reject_request_ratio_in_CO");
					
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		 }
	
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}				// $NON-NLS-1$
		return ret;
		
	} //  End of getK_Reject_Request_Ratio_In_CO_KR_Acceptable_1332_ES_EndValue_666
	
	/*
	 * refreshK_Reject_Request_Ratio_In_UT
	 */
	
	public void refreshK_Reject_Request_Ratio_In_UT() throws OMRuntimeException {

		// Refresh the whole KPI Bean, including all Range Bean(s), from the KPI Data Space.  
		final String METHOD = "refreshK_Reject_Request_Ratio_In_UT() ";				//	$NON-NLS-1$
		
		// Reloads the UT bean, including its value, target and ranges. Any failure is reported and
		// stops execution, so after a normal return the cached bean is never null.
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}							//	$NON-NLS-1$

		try {
			// The current bean, which is null on the first call, is passed in, and the returned
			// bean replaces it. If the call throws, the field keeps its previous bean.
			K_Reject_Request_Ratio_In_UTKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_UTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// The caught exception is the SPI KpiAccessException, written out in full because the
			// imported KpiAccessException is the server one used for failures found locally.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Utah Rejected Requests", "Reject_request_ratio_in_UT");
					
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
						
			// Wraps the SPI failure so that the rest of the execution stops after the failure has
			// been reported.
			throw new StopFurtherExecutionException(e);
		}

		// Report a null KPI Bean and stop further execution.
		if (K_Reject_Request_Ratio_In_UTKpiBean == null) {

			// A null result is treated like an access failure and stops execution. The UT getters
			// rely on this to use the bean without their own null check.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Utah Rejected Requests", "Reject_request_ratio_in_UT");
					
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,null, getCurrentEvent(),logger, LOGGER_NAME);
						
			throw new StopFurtherExecutionException(e);
		}

		if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_UT" );} // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}									// $NON-NLS-1$
	}

	/*
	 * getK_Reject_Request_Ratio_In_UT
	 */
	
	public XsDecimal getK_Reject_Request_Ratio_In_UT() throws OMRuntimeException {

		// Returns the UT KPI value, refreshing the bean on first use. A null value is reported and
		// returned as null instead of stopping execution.
		XsDecimal ret = null;
		final String METHOD = "getK_Reject_Request_Ratio_In_UT()";				//	$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}				//	$NON-NLS-1$

		// Refresh the KPI Bean, if necessary.
		if(K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			
			refreshK_Reject_Request_Ratio_In_UT();
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
		}

		// Extract the value from the KPI Bean.
		BigDecimal value = K_Reject_Request_Ratio_In_UTKpiBean.getKpiValue();
		if(value != null) {
			//Log the value of KPI that was retrieved.
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value );} // $NON-NLS-1$
			ret = new XsDecimal(value);
		}
		else {
			// KPI value was null: report it, but carry on and return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Utah Rejected Requests", "Reject_request_ratio_in_UT");
					
			KpiAccessException e = new KpiAccessException("KPI value was null");
			
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}				// $NON-NLS-1$
		return ret;
	}
	
	/*
	 * getK_Reject_Request_Ratio_In_UT_Target_225
	 */
	
	public XsDecimal getK_Reject_Request_Ratio_In_UT_Target_225() throws OMRuntimeException {

		// Returns the UT target, with the same refresh and null handling as the value getter.
		XsDecimal ret = null;
		final String METHOD = "getK_Reject_Request_Ratio_In_UT_Target_225()";				//	$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}				//	$NON-NLS-1$

		// Refresh the KPI Bean, if necessary.
		if(K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			
			refreshK_Reject_Request_Ratio_In_UT();
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = false;
		}

		// Extract the target value from the KPI Bean.
		BigDecimal value = K_Reject_Request_Ratio_In_UTKpiBean.getTarget();
		if(value != null) {
			//Log the value of KPI that was retrieved.
			if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value );} // $NON-NLS-1$
			ret = new XsDecimal(value);
		}
		else {
			// KPI target value was null: report it, but carry on and return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Utah Rejected Requests", "Reject_request_ratio_in_UT");
					
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			
			// Uses the target-specific handler so that a null target is reported separately from a
			// null KPI value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}				// $NON-NLS-1$
		return ret;
	}
} // End of class
