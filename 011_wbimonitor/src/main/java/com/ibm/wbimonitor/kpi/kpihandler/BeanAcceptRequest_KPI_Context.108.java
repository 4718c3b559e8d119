/*
 * Supplies the event-processing context with two KPIs' current values, targets and range bounds,
 * one KPI per state, IL or IN. Each KPI has a cached KpiBean and a needs-refresh flag that starts
 * true. The first getter to touch a KPI refreshes its bean and clears the flag, so later getters
 * on the same instance read that one snapshot. Range getters scan the bean's range list for one
 * fixed range id. A missing bean or range is reported through MCExceptionHandler and then stops
 * execution with StopFurtherExecutionException; a null value is only reported.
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
 * Gets config, current event and KPI-context execution information from the base class. Every
 * error report built here passes them on so the handler can tie the failure to the event being
 * processed.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context 
	 implements AcceptRequest_KPI_Context {

	/**
	 * Entry and exit traces at FINEST log under LOGGER_NAME as the source class, while FINER value
	 * traces log under this runtime class name.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to a message resource bundle, which MCExceptionHandler
	 * also receives with each report.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	 /**
	  * Source of refreshed KPI beans; refreshK_Total_No_Of_Inactive_Patient_In_IN dereferences it,
	  * so it must be set before any IN getter runs on a fresh instance.
	  */
	 protected KpiAccess kpiAccess = null;

	 /**
	 * "Total Inactive Patients in IL" KpiBean before or during processing of current event.
	 * Note that is may not be available until it is refreshed.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_ILKpiBean = null;
	/**
	 * Starts true so the first IL getter loads the bean; once cleared, nothing shown sets it back,
	 * so this instance keeps reusing the first snapshot.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = true;
	 /**
	 * "Total Inactive Patients in IN" KpiBean before or during processing of current event.
	 * Note that is may not be available until it is refreshed.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_INKpiBean = null;
	/**
	 * Same lazy-load rule as the IL flag, shared by the IN value, target and range getters.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = true;

	/**
	 * Get the "Total Inactive Patients in IL" KPI start value for the range "attention".
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_KS_StartValue_194() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_KS_StartValue_194()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_KS_StartValue_194()", "Entry");		
		} 
		
		// The flag is cleared only after the refresh returns, so if the refresh throws, the next
		// call on this instance tries again.
		if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_IL();
			K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
		}

		// Works only because the refresh above either sets the IL bean or throws; if the flag were
		// cleared without a successful refresh, this call would fail on a null bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan that keeps the first range whose id matches exactly; later entries with
			// the same id are ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Covers both a null range list and a list with no matching id, for example one that holds
		// only an "acceptable" range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike the null-value case below, a missing range always ends this call by throwing,
			// after the handler has recorded the failure.
			throw new StopFurtherExecutionException(e);
		}
		
		//Get the start of the range
		XsDecimal ret = null;
		BigDecimal value = null;
		// For a matched range running from 10 to 20, this yields 10, wrapped below as an XsDecimal
		// of 10.
		value = kpiRangeBean.getStartValue();	
		if (value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_KS_StartValue_194()", "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		}
		else {
			// A null start value is reported but not thrown here, so unless the handler throws,
			// the method goes on and returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_KS_StartValue_194()", "Exit:" + ret);		
		}
		return ret;
		
	}
    /**
     * Returns the end bound of the same "attention" range of the IL KPI, using the same lazy
     * refresh and lookup as the start-value getter. Both getters share one refreshed bean, so a
     * range of 10 to 20 gives 10 from one and 20 from the other, taken from the same snapshot.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_ES_EndValue_194() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_ES_EndValue_194()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_ES_EndValue_194()", "Entry");        
        } 
        
        // When the start-value getter has already run on this instance, the flag is false and no
        // second refresh happens.
        if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_IL();
            K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
				for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
						if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL/attention")) {
							kpiRangeBean = currentKpiRangeBean;
							break;
						}
				}
		}
		// Reports the failure with both the KPI names and the range names "attention" before
		// stopping execution, the same as the start-value path.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
        
        //Get the end of the range
        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the end bound is read; a range with a start but no end still reaches the null-value
        // report below.
        value = kpiRangeBean.getEndValue(); 
        if (value != null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_ES_EndValue_194()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
			// As with a null start value, this is reported and the method returns null unless the
			// handler throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Attention_388_ES_EndValue_194()", "Exit:" + ret);        
        }
        return ret;
    }
	/**
	 * Refresh the KpiBean for the "Total Inactive Patients in IN" KPI.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_IN() throws OMRuntimeException {
		// Replaces the cached IN bean with the result of refreshKpiValueTargetRanges, which takes
		// the current bean as input. On the first call that bean is still null.
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_IN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_IN() ", "Entry");		
		}
		try {
			K_Total_No_Of_Inactive_Patient_In_INKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_INKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		// A refresh that returns null without throwing is handled like an access failure, so every
		// IN getter may dereference the bean once this method returns.
		if (K_Total_No_Of_Inactive_Patient_In_INKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN" );
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {			
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Inactive_Patient_In_IN() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_IN() ", "Exit");
		}
	}

	/**
	 * Get the "Total Inactive Patients in IN" KPI value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IN()", "Entry");		
		}
		// The value, target and range getters all share this flag, so whichever is called first
		// pays for the single refresh.
		if (K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the bean's current value; with a value of 42 this returns XsDecimal 42, and with
		// null it falls to the report below.
		value = K_Total_No_Of_Inactive_Patient_In_INKpiBean.getKpiValue();	
		if (value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IN()", "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		}
		else {
			// A null KPI value has its own handler, apart from null target and null range bounds,
			// so each case is reported separately.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN" );
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IN()", "Exit:" + ret);		
		}
		return ret;
	}


	/**
	 * Get the target for the "Total Inactive Patients in IN" KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_Target_65() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN_Target_65()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IN_Target_65()", "Entry");	
		}
		if (K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}
 
// Get the target value
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same cached bean as the value, so both reflect one refresh.
		value = K_Total_No_Of_Inactive_Patient_In_INKpiBean.getTarget();
		if (value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IN_Target_65()", "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		}
		else {
			// A null target is reported and, unless the handler throws, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN" );
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
		}
					
		if (logger.isLoggable(WsLevel.FINEST)) {			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IN_Target_65()", "Exit:" + ret);		
		}		
		return ret;
	}

	/**
	 * Get the "Total Inactive Patients in IN" KPI start value for the range "acceptable".
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_KS_StartValue_195() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_KS_StartValue_195()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_KS_StartValue_195()", "Entry");					
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}

		// Unlike the IL getters, this reads the IN bean, which the IN refresh has already checked
		// for null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_INKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
				for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
						// Matches only the IN KPI's "acceptable" range id; an "attention" range on
						// this KPI would not be found here and would take the missing-range path.
						if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN/acceptable")) {
							kpiRangeBean = currentKpiRangeBean;
							break;
						}
				}
		}

		// The range names passed here are "acceptable", so the report names the range that was
		// looked up.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start bound is read; an acceptable range of 0 to 5 yields 0.
		value = kpiRangeBean.getStartValue();	
		if (value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
		    	logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_KS_StartValue_195()", "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		}
		else {
			// Reported through the null-range-value handler with KPI details only, without the
			// range execution information built in the missing-range case above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IN", "Total_No._of_Inactive_Patient_in_IN" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_KS_StartValue_195()", "Exit:" + ret);					
		}
		// Returns null when the start value was null and the handler did not throw, so callers
		// must be ready for a null result.
		return ret;

	}
}
