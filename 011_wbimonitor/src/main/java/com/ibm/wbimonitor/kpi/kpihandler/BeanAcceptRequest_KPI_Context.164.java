/*
 * Supplies decimal KPI figures to model logic for two KPIs, one for South Dakota and one for
 * Tennessee, reading each from a KPI bean fetched through kpiAccess. Each getter first refreshes
 * its KPI's bean if that KPI's refresh flag is still set, then reads the KPI value, its target, or
 * the start or end of a named range. The five Tennessee getters share one cached bean and one
 * flag, so whichever runs first does the fetch and the rest reuse it. A missing bean or range is
 * reported through MCExceptionHandler and then ends execution with StopFurtherExecutionException;
 * a null value is passed to the handler, and if the handler returns, the getter returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps one cached bean and one refresh flag per KPI for the life of the instance. The flags start
 * true, so nothing is fetched until a getter needs it. The shown code never sets a flag back to
 * true after a successful refresh, so later getters read the same cached bean.
 */
public class BeanAcceptRequest_KPI_Context 
	extends BaseBeanAcceptRequest_KPI_Context
	implements AcceptRequest_KPI_Context {
	
	/**
	 * Runtime class name, used as the source class only for the FINER value traces; entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed to every MCExceptionHandler call and used as the source class of entry and exit
	 * traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances; the second argument names the resource
	 * bundle used to localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Dereferenced by the refresh methods, so it must be assigned before the first getter runs
	 * while a refresh flag is still set.
	 */
	protected KpiAccess kpiAccess = null;
	
	//KPI bean objects
	private KpiBean K_Inactive_Patient_Ratio_In_SDKpiBean = null;
	
	//KPI bean refresh flags
	private Boolean K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = true;

	/**
	 * Null until the first refresh; the current bean is passed to refreshKpiValueTargetRanges, so
	 * the first fetch is made with null.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_TNKpiBean = null;
	/**
	 * Read and cleared by every Tennessee getter, so the first of them to run pays for the fetch.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = true;

	
	/**
	 * Returns the end bound of the 'attention' range of the South Dakota KPI, located by its full
	 * range path in the cached bean.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Attention_616_ES_EndValue_308()
		 throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_SD_KR_Attention_616_ES_EndValue_308()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
				 "Entry");

		// The flag is cleared only after the refresh returns; if the refresh throws, the flag
		// stays true and the next call tries again.
		if(K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_SD();
			K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
        // Assumes the refresh left a non-null bean, which the Tennessee refresh below enforces by
        // stopping execution on null.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_SDKpiBean.getKpiRangeBeans();
		// A null list is treated the same as a list with no match: kpiRangeBean stays null and the
		// not-found path below runs.
		if (kpiRangeBeans != null)         		{
			Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean              =        (KpiRangeBean)kpiRangeIterator           .next();
				// Matches on the full range path; the first match wins, so a duplicate id later in
				// the list is never read.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_SD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range stops evaluation: details are reported first, then the exception below
		// is thrown.
		if(kpiRangeBean==null) { 		
			KPIExecutionInformation kpiExecInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"South Dakota Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_SD");                   //KPI_DEFINITION_NAME        
	
			// Both the range id and range name given to the handler are the short name
			// "attention", not the full path used in the search.
			KPIRangeExecutionInformation execInfo 
				= new KPIRangeExecutionInformation(kpiExecInfo,
						"attention", 
						"attention");

			KpiAccessException e 
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(), 
					logger, LOGGER_NAME);
			// Thrown after the handler so the caller stops even if the handler itself returns
			// normally.
			throw new StopFurtherExecutionException(e);
		} 

		BigDecimal value = null;
		XsDecimal ret = null;
		value = kpiRangeBean.getEndValue();
		  
		// Only a non-null bound is wrapped; XsDecimal is built from the BigDecimal as it is, with
		// no rounding here.
		if(value != null) {                          
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);           
				ret = new XsDecimal(value);                    
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"South Dakota Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_SD");                   //KPI_DEFINITION_NAME        

			KpiAccessException e 
				= new KpiAccessException("KPI range value was null"); 
			// Unlike the missing-range case, nothing is thrown here; if the handler returns, ret
			// is still null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(),
					logger, LOGGER_NAME);

			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		// Returns the wrapped bound, or null when the bound was null and the handler returned.
		return ret;
	}

    	
	/**
	 * This method returns the value of KPI: K_Inactive_Patient_Ratio_In_TN,
	 * refreshing the KPI bean first if needed.
	 *
	 * @return The KPI value
	 * @throws OMRuntimeException if access failure
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN()
		 throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_TN()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
				 "Entry");

		// Same flag as the other Tennessee getters, so after any of them refreshes, this check is
		// false and the cached bean is used.
		if(K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_TN();
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		XsDecimal ret = null;
		// Reads the KPI's own value straight from the bean; unlike the range getters, no search of
		// the range list is needed.
		value = K_Inactive_Patient_Ratio_In_TNKpiBean.getKpiValue();
		  
		if(value != null) {                          
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);           
				ret = new XsDecimal(value);                    
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        

			KpiAccessException e 
				= new KpiAccessException("KPI value was null"); 
			// A null KPI value is reported but not thrown here, so the method can return null to
			// its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(),
					logger, LOGGER_NAME);

			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		return ret;
	}
    	
	/**
	 * This method returns the target value associated with 
	 * KPI: K_Inactive_Patient_Ratio_In_TN,
	 * refreshing the KPI bean first if needed.
	 *
	 * @return The KPI target value
	 * @throws OMRuntimeException if access failure
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN_Target_104()
		 throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_TN_Target_104()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
				 "Entry");

		if(K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_TN();
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		XsDecimal ret = null;
		// Reads the target from the same cached bean as the KPI value, so both come from one
		// refresh.
		value = K_Inactive_Patient_Ratio_In_TNKpiBean.getTarget();
		  
		if(value != null) {                          
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);           
				ret = new XsDecimal(value);                    
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        

			KpiAccessException e 
				= new KpiAccessException("KPI target value was null"); 
			// Uses the target-specific handler, so a null target is reported separately from a
			// null KPI value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(),
					logger, LOGGER_NAME);

			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		return ret;
	}

    	
	/**
	 * This method returns the start value of the 
	 * 'acceptable' range associated with 
	 * KPI: K_Inactive_Patient_Ratio_In_TN
	 *
	 * @return The KPI range boundary value
	 * @throws OMRuntimeException if access failure
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Acceptable_618_KS_StartValue_309()
		 throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_TN_KR_Acceptable_618_KS_StartValue_309()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
				 "Entry");

		if(K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_TN();
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TNKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)         		{
			Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean              =        (KpiRangeBean)kpiRangeIterator           .next();
				// Both the start and end getters of the 'acceptable' range search for this same
				// path, so they read bounds of one range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean==null) { 		
			KPIExecutionInformation kpiExecInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        
	
			KPIRangeExecutionInformation execInfo 
				= new KPIRangeExecutionInformation(kpiExecInfo,
						"acceptable", 
						"acceptable");

			KpiAccessException e 
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 

		BigDecimal value = null;
		XsDecimal ret = null;
		// Example: if the 'acceptable' range runs from 0.10 to 0.20, this returns an XsDecimal of
		// 0.10 and the end-value getter returns one of 0.20.
		value = kpiRangeBean.getStartValue();
		  
		if(value != null) {                          
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);           
				ret = new XsDecimal(value);                    
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        

			KpiAccessException e 
				= new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(),
					logger, LOGGER_NAME);

			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		return ret;
	}

    	
	/**
	 * This method returns the end value of the 
	 * 'acceptable' range associated with 
	 * KPI: K_Inactive_Patient_Ratio_In_TN
	 *
	 * @return The KPI range boundary value
	 * @throws OMRuntimeException if access failure
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Acceptable_618_ES_EndValue_309()
		 throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_TN_KR_Acceptable_618_ES_EndValue_309()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
				 "Entry");

		// Any of the Tennessee getters may have done the fetch already; this getter refreshes only
		// if none has yet.
		if(K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_TN();
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TNKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)         		{
			Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean              =        (KpiRangeBean)kpiRangeIterator           .next();
				// Same path as the start-value getter; finding neither range means both getters
				// stop execution.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean==null) { 		
			KPIExecutionInformation kpiExecInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        
	
			KPIRangeExecutionInformation execInfo 
				= new KPIRangeExecutionInformation(kpiExecInfo,
						"acceptable", 
						"acceptable");

			KpiAccessException e 
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 

		BigDecimal value = null;
		XsDecimal ret = null;
		// Reads the end bound; a range whose start is set but whose end is null reaches the
		// null-value handler here but not in the start getter.
		value = kpiRangeBean.getEndValue();
		  
		if(value != null) {                          
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);           
				ret = new XsDecimal(value);                    
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        

			KpiAccessException e 
				= new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(),
					logger, LOGGER_NAME);

			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		return ret;
	}

    	
	/**
	 * This method returns the start value of the 
	 * 'warning' range associated with 
	 * KPI: K_Inactive_Patient_Ratio_In_TN
	 *
	 * @return The KPI range boundary value
	 * @throws OMRuntimeException if access failure
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Warning_620_KS_StartValue_310()
		 throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_TN_KR_Warning_620_KS_StartValue_310()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
				 "Entry");

		// Shares the Tennessee flag, so the 'warning' bounds come from the same refresh as the
		// value, target and 'acceptable' bounds.
		if(K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_TN();
			K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TNKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)         		{
			Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean              =        (KpiRangeBean)kpiRangeIterator           .next();
				// Example: with ranges '.../acceptable' then '.../warning', the first is skipped
				// and the second is chosen.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean==null) { 		
			KPIExecutionInformation kpiExecInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        
	
			KPIRangeExecutionInformation execInfo 
				= new KPIRangeExecutionInformation(kpiExecInfo,
						"warning", 
						"warning");

			KpiAccessException e 
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 

		BigDecimal value = null;
		XsDecimal ret = null;
		// Returns the lower bound of the 'warning' range, or null if it is unset and the handler
		// returns.
		value = kpiRangeBean.getStartValue();
		  
		if(value != null) {                          
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);           
				ret = new XsDecimal(value);                    
		} else {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        

			KpiAccessException e 
				= new KpiAccessException("KPI range value was null"); 
			// Same null-bound handling as the 'acceptable' getters; there is no 'warning'
			// end-value getter in this class.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,execInfo,null,getCurrentEvent(),
					logger, LOGGER_NAME);

			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					"Exit:" + ret);
		return ret;
	}
    	
	/**
	 * Fetches the Tennessee KPI's value, target and ranges into the cached bean; callers clear the
	 * refresh flag only after this returns, and any failure here ends execution.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_TN() throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_TN() ";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	
		try {
			// The bean passed in is replaced by the one returned, so after this line the field
			// holds the refreshed bean or null.
			K_Inactive_Patient_Ratio_In_TNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_TNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the SPI exception type, which is distinct from the imported server
			// KpiAccessException used elsewhere in this class.
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        

			// Reports the failure with the KPI's definition details before stopping, so the cause
			// is logged even though the exception is wrapped.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Wraps the original exception, keeping it as the cause for whoever catches
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null bean is treated as a failed refresh; without this stop, every getter would fail
		// when it dereferences the bean.
		if(K_Inactive_Patient_Ratio_In_TNKpiBean==null) {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Tennessee Inactive Patients",                       //kpiDefinitionFriendlyName  
						"Inactive_Patient_ratio_in_TN");                   //KPI_DEFINITION_NAME        

			KpiAccessException e  = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Traced at FINER under CLASSNAME, with the KPI's full path, only when a refresh succeeds.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_TN");
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");	}

}
