/*
 * Serves the Virginia inactive-patient KPI to model logic: its current value, its target, and the
 * start and end of its "acceptable" range, all read from one bean that a KpiAccess service
 * refreshes on first use. Two private loaders fetch the South Dakota and Tennessee KPI beans by id
 * and model version. Every failure builds a KPIExecutionInformation naming the KPI and passes it
 * to MCExceptionHandler. Failures to obtain a bean or range bean then throw
 * StopFurtherExecutionException, while a null value is reported and the getter returns null.
 * kpiAccess starts null and is used without a check, so it must be assigned before any loader or
 * getter runs.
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{

	/**
	 * Runtime class name, used as the source class in the FINER messages, while entry and exit
	 * traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Includes a trailing colon and serves as the source-class label in the FINEST traces and in
	 * every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static, so all instances share one logger, which is bound to the runtime message bundle.
     */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Service that every loader and refresh goes through; it is dereferenced directly, so a null
	 * here fails with a NullPointerException on first use.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Holds whatever the latest refresh returned; the first getter call hands the field's current
	 * contents to refreshKpiValueTargetRanges.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_VAKpiBean = null;
	/**
	 * Starts true so the first VA getter triggers a refresh. Nothing here sets it back to true, so
	 * each instance refreshes once unless the refresh throws, in which case the flag stays true
	 * and the next getter retries.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = true;

	/**
	 * Filled only by setK_Inactive_Patient_Ratio_In_SDKpiBean.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_SDKpiBean = null;

	/**
	 * Filled only by setK_Inactive_Patient_Ratio_In_TNKpiBean.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_TNKpiBean = null;

  	/**
  	 * Loads the South Dakota bean without its value. A service exception and a null result take
  	 * the same path: report through handleKpiBeanAccessFailureThrowable, then throw
  	 * StopFurtherExecutionException wrapping the cause. On success the field is guaranteed
  	 * non-null.
  	 */
  	private void setK_Inactive_Patient_Ratio_In_SDKpiBean() throws OMRuntimeException {
	  	 String METHOD="setK_Inactive_Patient_Ratio_In_SDKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    KPIExecutionInformation execInfo;
	    
	    try {
			// The long literal is the model version; the lookup needs both id and version to
			// match.
			K_Inactive_Patient_Ratio_In_SDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_SD", 20080730120502L);
		
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Pairs the display name with the KPI id so the handler can report which KPI failed.
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
			
		}
		// A null return is turned into a KpiAccessException so callers see it the same way as a
		// service failure.
		if (K_Inactive_Patient_Ratio_In_SDKpiBean == null) {
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
	      KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
		}

		if (logger.isLoggable(WsLevel.FINER) ) {
		  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_SD");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	} 
    
    /**
     * Same contract as the South Dakota loader, for the Tennessee KPI id and display name.
     */
    private void setK_Inactive_Patient_Ratio_In_TNKpiBean() throws OMRuntimeException {
	  	 String METHOD="setK_Inactive_Patient_Ratio_In_TNKpiBean()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    KPIExecutionInformation execInfo;
	    
	    try {
			K_Inactive_Patient_Ratio_In_TNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Inactive_Patient_ratio_in_TN", 20080730120502L);
		
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients", "Inactive_Patient_ratio_in_TN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
			
		}
		if (K_Inactive_Patient_Ratio_In_TNKpiBean == null) {
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Inactive Patients", "Inactive_Patient_ratio_in_TN");
	      KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
		}

		if (logger.isLoggable(WsLevel.FINER) ) {
		  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_TN");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	} 

	/**
	 * Replaces the VA bean with the bean returned by refreshKpiValueTargetRanges, so value, target
	 * and ranges are current. Failures use the refresh-specific handler rather than the access
	 * handler and then abort with StopFurtherExecutionException.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_VA() throws OMRuntimeException {
		String METHOD="refreshK_Inactive_Patient_Ratio_In_VA() ";

	 	if (logger.isLoggable(WsLevel.FINEST)) {
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
		
		KPIExecutionInformation execInfo;
		try {
			// The field is assigned before the null check, so a null result overwrites the old
			// bean; an exception leaves the old bean in place.
			K_Inactive_Patient_Ratio_In_VAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_VAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
		}
		if (K_Inactive_Patient_Ratio_In_VAKpiBean == null) {
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
	      KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
		}

		if (logger.isLoggable(WsLevel.FINER) ) {
		  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_VA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	} 
	
	
	/**
	 * Returns the KPI's current value as an XsDecimal, refreshing first if the flag is set. A null
	 * value is reported through handleKpiValueNullThrowable, and the method then returns null
	 * instead of throwing.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VA() throws OMRuntimeException {
		String METHOD="getK_Inactive_Patient_Ratio_In_VA()";
	 	if (logger.isLoggable(WsLevel.FINEST)) {
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
		KPIExecutionInformation execInfo;

		if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh) {
					refreshK_Inactive_Patient_Ratio_In_VA();
					// Cleared only after the refresh returns normally, which guarantees the bean
					// read below is non-null.
					K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
				}
		XsDecimal ret  = null;
		BigDecimal value = null;
		// A value of, say, 0.25 comes back as new XsDecimal(0.25); a null value falls to the
		// reporting branch.
		value = K_Inactive_Patient_Ratio_In_VAKpiBean.getKpiValue();
		if (value != null) {
					if (logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
				ret = new XsDecimal(value);
		} else {
			// No StopFurtherExecutionException here, so execution continues with a null result.
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
	      KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}


		return ret;
	}
	
	/**
	 * Same flow as the value getter, but it reads the bean's target and reports a null target
	 * through handleKpiTargetValueNullThrowable.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VA_Target() throws OMRuntimeException {

		String METHOD="getK_Inactive_Patient_Ratio_In_VA_Target()";
	 	if (logger.isLoggable(WsLevel.FINEST)) {
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
		KPIExecutionInformation execInfo;

		if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh) {
					refreshK_Inactive_Patient_Ratio_In_VA();
					K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
				}
		XsDecimal ret  = null;
		BigDecimal value = null;
		// Target and value come from the same refreshed bean, so whichever getter runs first
		// performs the refresh for both.
		value = K_Inactive_Patient_Ratio_In_VAKpiBean.getTarget();
		if (value != null) {
					if (logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
				ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
	      KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
			
	
		return ret;
	}

	/**
	 * Returns the start of the "acceptable" range. It searches the bean's range list for the exact
	 * range id, and the first match wins. A null list or no match is reported as a range-bean
	 * failure and aborts. A matching range with a null start is reported and yields null.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Acceptable_KS_StartValue() throws OMRuntimeException {
		String METHOD="getK_Inactive_Patient_Ratio_In_VA_KR_Acceptable_KS_StartValue()";
	 	if (logger.isLoggable(WsLevel.FINEST)) {
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
		KPIExecutionInformation execInfo;

		if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh) {
					refreshK_Inactive_Patient_Ratio_In_VA();
					K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
				}
		// Reads from the bean the refresh stored, so ranges reflect the latest refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VAKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// The comparison is exact and case-sensitive against the full path id, not the
				// short name "acceptable".
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
			// Wraps the KPI-level info with the range name and id, both "acceptable", so the
			// report points at the range.
			KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
	      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, rangeExecInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
		}
		
		XsDecimal ret  = null;
		BigDecimal value = null;
		// For a range of 0.10 to 0.30, this returns 0.10.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
					if (logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
				ret = new XsDecimal(value);
		} else {
			// The null-value report uses the KPI-level execInfo, not the range-level info built
			// above.
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	
	/**
	 * Mirrors the start-value getter: the same refresh, the same search by range id and the same
	 * handlers, but it reads the range's end value.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Acceptable_ES_EndValue() throws OMRuntimeException {
		String METHOD="getK_Inactive_Patient_Ratio_In_VA_KR_Acceptable_ES_EndValue()";
	 	if (logger.isLoggable(WsLevel.FINEST)) {
		      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
		KPIExecutionInformation execInfo;

		if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh) {
					refreshK_Inactive_Patient_Ratio_In_VA();
					K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
				}
		// The range list is searched again on each call; nothing caches the matched range between
		// the start and end getters.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VAKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
			KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
	      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, rangeExecInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		      StopFurtherExecutionException efeException = new StopFurtherExecutionException(e);
			throw efeException;
		}
		
		
		XsDecimal ret  = null;
		BigDecimal value = null;
		// For a range of 0.10 to 0.30, this returns 0.30; a null end is reported and yields null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
					if (logger.isLoggable(WsLevel.FINER) ) {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
				ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME);
		}

		
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
		
		
	}
}
