/*
 * Supplies the start and end values of the acceptable, warning and attention ranges of the MT
 * inactive-patient KPI as XsDecimal values, and reloads the cached SC inactive-patient KPI bean
 * through kpiAccess. Each range getter first calls the MT refresh method while the shared
 * needs-refresh flag is true, then clears the flag, so later getters reuse the bean already
 * loaded. The getter then scans that bean's range list for one fixed range id, reads the start or
 * end bound and wraps it. A missing range is reported to MCExceptionHandler and halts with
 * StopFurtherExecutionException. A null bound is only reported, and if the handler returns, the
 * getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * KPI context that provides accessors for the inactive-patient KPI range values
 * and refreshes the related KPI beans.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context 
{


	/**
	 * Runtime class name, so a subclass instance reports its own name; used as the source class of
	 * the FINER value traces, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName(); 
	/**
	 * Fixed source-class label for entry and exit traces; the trailing colon makes it differ from
	 * the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; //$NON-NLS-1$
	
	/**
	 * One logger shared by all instances and bound to the runtimeMessages resource bundle; it is
	 * also passed to MCExceptionHandler with every reported failure.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// ************************* KPI Data Access Methods **************************************
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached MT bean whose range list every getter here scans; the getters read it only after the
	 * flag on the next line has caused one refresh.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MTKpiBean = null;
	/**
	 * Starts true so the first range getter triggers the MT refresh. Each getter clears it only
	 * after the refresh returns, so a refresh that throws leaves it true and the next getter
	 * retries.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = true;
	/**
	 * SC bean that is passed to kpiAccess and replaced by the result on each SC refresh; it starts
	 * null, so the first refresh hands null to kpiAccess.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_SCKpiBean = null;


    /**
     * @return The end value of the acceptable range of the MT inactive-patient KPI
     */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Acceptable_462_ES_EndValue_231() throws OMRuntimeException { 
		
		 
		// Used only in trace records, to identify this getter.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT_KR_Acceptable_462_ES_EndValue_231()"; 
		
		// The level check avoids building the entry record when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		// Stays null unless a non-null end bound is found.
		XsDecimal   ret =  null;
		KpiAccessException kpiae = null;

		// Order matters: the MT bean must be loaded before its range list is read below.
		if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MT();
			// Cleared only after the refresh returns normally, so the five MT getters share one
			// load.
			K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated like a list without the wanted range and leads to the failure
		// branch below.
		List<KpiRangeBean>listKpiRangeBean = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getKpiRangeBeans();
		if (listKpiRangeBean != null) {
			for (KpiRangeBean current : listKpiRangeBean) {
				// First match wins. With ranges [.../warning, .../acceptable], the loop skips
				// index 0, takes index 1 and stops, so a later entry with the same id is never
				// examined.
				if (current.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT/acceptable"))
				{
					kpiRangeBean = current;
					break;
				}
			}
		}

		// No acceptable range was found, so there is no bound to read.
		if (kpiRangeBean == null){
			// Identifies the KPI by display name and id for the failure report.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
			// Narrows the report to the acceptable range, giving the same text as range name and
			// id.
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			kpiae = new KpiAccessException("KPI Range Bean was null"); 
			
			// Reports the missing range with the config, the current event and this class's logger
			// before execution is halted.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiae, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here means a missing range never reaches the value read, unlike a null
			// bound, which is only reported.
			throw new StopFurtherExecutionException(kpiae);
		}
		 
		BigDecimal value = null;

		// Reads the end bound; for example, an acceptable range from 10 to 25 yields 25.
		value = kpiRangeBean.getEndValue();
	
		// A null bound is reported instead of wrapped.
		if (value != null){
	   		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	// For example, a BigDecimal of 25 becomes an XsDecimal holding 25.
        	ret = new XsDecimal(value);
        	
    	} else {
    		// Only KPI-level information is built here, without the range descriptor used in the
    		// missing-range branch.
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
    		
			kpiae = new KpiAccessException("KPI range value was null"); 
			
			// No exception follows this call, so if the handler returns, the method continues with
			// ret still null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
																kpiae, 
																kpiExecInfo,  
																null, 
																getCurrentEvent(), 
																logger, LOGGER_NAME);
    	}

		// The exit trace includes the returned value, or null when the bound was missing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	 
	
    /**
     * @return The start value of the warning range of the MT inactive-patient KPI
     */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Warning_464_KS_StartValue_232() throws OMRuntimeException { 
		
		 
		// Same lookup as the acceptable end-value getter, but it reads the start bound of the
		// warning range.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT_KR_Warning_464_KS_StartValue_232()"; 
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal   ret =  null;
		KpiAccessException kpiae = null;

		// Skipped when an earlier getter has already loaded the MT bean.
		if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MT();
			K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean>listKpiRangeBean = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getKpiRangeBeans();
		if (listKpiRangeBean != null) {
			for (KpiRangeBean current : listKpiRangeBean) {
				// The warning end-value getter below searches for this same id and finds the same
				// first match.
				if (current.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT/warning"))
				{
					kpiRangeBean = current;
					break;
				}
			}
		}

		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
			// The range is reported as warning in both name and id.
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			kpiae = new KpiAccessException("KPI Range Bean was null"); 
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiae, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiae);
		}
		 
		BigDecimal value = null;

		// Reads the start bound instead of the end; a warning range from 25 to 40 yields 25.
		value = kpiRangeBean.getStartValue();
	
		if (value != null){
	   		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        	
    	} else {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
    		
			kpiae = new KpiAccessException("KPI range value was null"); 
			
			// If the handler returns, this getter returns null for the warning start.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
																kpiae, 
																kpiExecInfo,  
																null, 
																getCurrentEvent(), 
																logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	 
	
    /**
     * @return The end value of the warning range of the MT inactive-patient KPI
     */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Warning_464_ES_EndValue_232() throws OMRuntimeException { 
		
		 
		// Reads the end bound of the same warning range that the previous getter finds.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT_KR_Warning_464_ES_EndValue_232()"; 
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal   ret =  null;
		KpiAccessException kpiae = null;

		// Shares the flag with the other MT getters, so at most one of them performs the refresh.
		if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MT();
			K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean>listKpiRangeBean = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getKpiRangeBeans();
		if (listKpiRangeBean != null) {
			for (KpiRangeBean current : listKpiRangeBean) {
				if (current.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT/warning"))
				{
					kpiRangeBean = current;
					break;
				}
			}
		}

		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			kpiae = new KpiAccessException("KPI Range Bean was null"); 
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiae, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiae);
		}
		 
		BigDecimal value = null;

		// For a warning range from 25 to 40, this yields 40.
		value = kpiRangeBean.getEndValue();
	
		if (value != null){
	   		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        	
    	} else {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
    		
			kpiae = new KpiAccessException("KPI range value was null"); 
			
			// As in the other getters, a returning handler leads to a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
																kpiae, 
																kpiExecInfo,  
																null, 
																getCurrentEvent(), 
																logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	 
	
    /**
     * @return The start value of the attention range of the MT inactive-patient KPI
     */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Attention_466_KS_StartValue_233() throws OMRuntimeException { 
		
		 
		// Reads the start bound of the attention range, using the same lookup steps as the getters
		// above.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT_KR_Attention_466_KS_StartValue_233()"; 
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal   ret =  null;
		KpiAccessException kpiae = null;

		if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MT();
			K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean>listKpiRangeBean = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getKpiRangeBeans();
		if (listKpiRangeBean != null) {
			for (KpiRangeBean current : listKpiRangeBean) {
				// Attention range id, which is also searched for by the attention end-value getter
				// below.
				if (current.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT/attention"))
				{
					kpiRangeBean = current;
					break;
				}
			}
		}

		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
			// The range is reported as attention in both name and id.
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			kpiae = new KpiAccessException("KPI Range Bean was null"); 
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiae, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiae);
		}
		 
		BigDecimal value = null;

		// Reads the start bound; an attention range from 40 to 60 yields 40.
		value = kpiRangeBean.getStartValue();
	
		if (value != null){
	   		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        	
    	} else {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
    		
			kpiae = new KpiAccessException("KPI range value was null"); 
			
			// If the handler returns, the attention start comes back as null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
																kpiae, 
																kpiExecInfo,  
																null, 
																getCurrentEvent(), 
																logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	 
	
    /**
     * @return The end value of the attention range of the MT inactive-patient KPI
     */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Attention_466_ES_EndValue_233() throws OMRuntimeException { 
		
		 
		// Reads the end bound of the same attention range that the previous getter finds.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT_KR_Attention_466_ES_EndValue_233()"; 
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		
		XsDecimal   ret =  null;
		KpiAccessException kpiae = null;

		if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MT();
			K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean>listKpiRangeBean = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getKpiRangeBeans();
		if (listKpiRangeBean != null) {
			for (KpiRangeBean current : listKpiRangeBean) {
				// As with the other getters, the first entry carrying this id is used.
				if (current.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT/attention"))
				{
					kpiRangeBean = current;
					break;
				}
			}
		}

		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
			KPIRangeExecutionInformation kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			kpiae = new KpiAccessException("KPI Range Bean was null"); 
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiae, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiae);
		}
		 
		BigDecimal value = null;

		// For an attention range from 40 to 60, this yields 60.
		value = kpiRangeBean.getEndValue();
	
		if (value != null){
	   		
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	ret = new XsDecimal(value);
        	
    	} else {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MT","Total_No._of_Inactive_Patient_in_MT");
    		
			kpiae = new KpiAccessException("KPI range value was null"); 
			
			// A null end bound is reported, and if the handler returns, this getter returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
																kpiae, 
																kpiExecInfo,  
																null, 
																getCurrentEvent(), 
																logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped bound, or null after a reported null bound.
		return ret;
	}
	 
	
	/**
     * <p>
     * Refreshes the KPI bean of the SC inactive-patient KPI, reloading its value and
     * target ranges.
     * </p> 
     */
	public void refreshK_Total_No_Of_Inactive_Patient_In_SC() throws OMRuntimeException { 
		
		
		// The trailing space is part of the name and shows in the entry and exit records.
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_SC() "; 
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");		
		}
	
		// kpiAccess must be assigned before this call; while it is null, the call throws
		// NullPointerException, which the catch below does not handle.
		try {
			// On success, the field holds what kpiAccess returned for the previous bean, which is
			// null on the first call.
			K_Total_No_Of_Inactive_Patient_In_SCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_SCKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessExcp){
			// This catch takes the SPI KpiAccessException, a different type from the imported
			// server KpiAccessException used elsewhere in this class.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
																		  kpiAccessExcp, 
																		  kpiExecInfo,  
																		  null, 
																		  getCurrentEvent(), 
																		  logger, LOGGER_NAME);
			// Wrapping halts further execution; the field keeps its previous value because the
			// assignment above never completed.
			throw new StopFurtherExecutionException(kpiAccessExcp);
		}
	
		// A null result would leave no bean to read later, so it is handled like an access
		// failure.
		if (K_Total_No_Of_Inactive_Patient_In_SCKpiBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
			// Built from the server-side KpiAccessException, because there is no caught exception
			// to pass on.
			KpiAccessException kpiae = new KpiAccessException("KPI Bean was null"); 
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
																		  kpiae, 
																		  kpiExecInfo,  
																		  null, 
																		  getCurrentEvent(), 
																		  logger, LOGGER_NAME);
			// Halts execution after the report, just as the catch branch does.
			throw new StopFurtherExecutionException(kpiae);
		
		}
	
		// The FINER record names the refreshed KPI by its model path.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC");
	
		// The exit trace is written only when both failure checks have passed.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


}
