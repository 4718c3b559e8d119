/*
 * Supplies decimal KPI figures for expression evaluation: the current value and target of the KS
 * KPI, the start and end of the IA "attention" range, and the start of the KS "acceptable" range.
 * Each getter first checks a per-KPI flag and, if it is still set, refreshes that KPI's bean
 * through kpiAccess and clears the flag, so later getters on the same object reuse the cached
 * bean. A missing bean or range bean is reported to MCExceptionHandler and ends evaluation with
 * StopFurtherExecutionException. A null figure is reported too, but the getter returns null if the
 * handler returns normally. Values are wrapped in XsDecimal.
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
 * Holds one cached KpiBean per KPI and a flag saying whether it still has to be fetched; both
 * flags start true, so the first getter for a KPI always triggers a refresh.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context 
implements AcceptRequest_KPI_Context {
    
    /**
     * Runtime class name, used as the source class on FINER value logs, while entry and exit logs
     * use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static logger bound to the runtimeMessages resource bundle, shared by every instance of this
     * class.
     */
    private static Logger logger = Logger.getLogger(
    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Must be assigned before any refresh runs, because the refresh methods call it without a null
     * check.
     */
    protected KpiAccess kpiAccess = null;
    private KpiBean K_Total_No_Of_Inactive_Patient_In_IAKpiBean = null;
    /**
     * Cleared only after refreshK_Total_No_Of_Inactive_Patient_In_IA() returns, so a refresh that
     * throws leaves it true and the next getter retries the fetch.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = true;
    private KpiBean K_Total_No_Of_Inactive_Patient_In_KSKpiBean = null;
    /**
     * Same lazy-refresh flag for the KS bean, shared by the three KS getters so that only the
     * first of them reaches kpiAccess.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the IA KPI's "attention" range, fetching the IA bean first if its
	 * flag is still set.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Attention_400_KS_StartValue_200() throws OMRuntimeException {
		/** Retrieved KPI range bean */
		KpiRangeBean kpiRangeBean = null;
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Attention_400_KS_StartValue_200()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            METHOD, "Entry");		
        // The flag is checked and cleared here rather than in the refresh method, so calling
        // refresh directly does not change it.
        if (K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Inactive_Patient_In_IA();
            K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
        }
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			// Linear scan by exact, case-sensitive id; the first match wins and later ranges with
			// the same id are ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the bean has no range list or no range carries the attention id; either way
		// evaluation stops here.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			"Total Inactive Patients in IA", "Total_No._of_Inactive_Patient_in_IA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
			"attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler, so the handler logs and reports first and the caller then
			// abandons the current evaluation.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;            
		value = kpiRangeBean.getStartValue();
		// A range can exist without a start bound; a null bound is reported but not thrown, so ret
		// stays null unless the handler itself throws.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
				+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			"Total Inactive Patients in IA", "Total_No._of_Inactive_Patient_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same lookup as the start-value getter for the IA attention range, but reads the range's end
	 * value instead.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Attention_400_ES_EndValue_200() throws OMRuntimeException {
		/** Retrieved KPI range bean */
		KpiRangeBean kpiRangeBean = null;
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Attention_400_ES_EndValue_200()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            METHOD, "Entry");		
        if (K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Inactive_Patient_In_IA();
            K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
        }
		// The whole range list is searched again here, because the matched range bean is not
		// cached between getters.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			"Total Inactive Patients in IA", "Total_No._of_Inactive_Patient_in_IA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
			"attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;            
		// Only this line differs from the start-value getter; all lookup and error handling is
		// identical.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
				+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			"Total Inactive Patients in IA", "Total_No._of_Inactive_Patient_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Fetches the KS bean by passing the currently cached bean to refreshKpiValueTargetRanges and
	 * storing what it returns; on the first call the argument is null.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_KS() throws OMRuntimeException {
		/** Name of the method. */
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_KS() ";
        	
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Entry");
		try {
				// The field is overwritten with the returned bean, so any bean held before the
				// call is dropped even if the result is null.
				K_Total_No_Of_Inactive_Patient_In_KSKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_KSKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result without an exception is treated the same as a failed access: reported,
		// then evaluation stops.
		if (K_Total_No_Of_Inactive_Patient_In_KSKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        "Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logged only after both failure checks have passed, so this line marks a usable cached
		// bean.
		if (logger.isLoggable(WsLevel.FINER)) 
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
            	"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS");
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Exit");
	}

	/**
	 * Returns the KS KPI's current value as an XsDecimal, refreshing the KS bean first if its flag
	 * is still set.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS() throws OMRuntimeException {
		/** Name of the method. */
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS()";
        	
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Entry");		
        	if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh){
            		refreshK_Total_No_Of_Inactive_Patient_In_KS();
            		K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
        	}
		XsDecimal ret = null;
		BigDecimal value = null;            
		// Relies on the refresh having left a non-null bean; after a successful refresh the field
		// is never null, because refresh throws instead.
		value = K_Total_No_Of_Inactive_Patient_In_KSKpiBean.getKpiValue();
		// For example, a bean value of 12 yields an XsDecimal of 12; a null value goes to
		// handleKpiValueNullThrowable and the method returns null if that handler returns.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
				+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, 
            		getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the KS KPI's target from the same cached bean as the current value, so both figures
	 * come from one refresh.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_Target_67() throws OMRuntimeException {
		/** Name of the method. */
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS_Target_67()";
        	
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Entry");		
        	if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh){
            		refreshK_Total_No_Of_Inactive_Patient_In_KS();
            		K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
        	}
		XsDecimal ret = null;
		BigDecimal value = null;            
		// A KPI may have no target; a null target goes to the target-specific null handler rather
		// than the plain value one.
		value = K_Total_No_Of_Inactive_Patient_In_KSKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
				+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, 
            		getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start value of the KS KPI's "acceptable" range, using the same cached KS bean as
	 * the value and target getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_KS_StartValue_201() throws OMRuntimeException {
		/** Retrieved KPI range bean */
		KpiRangeBean kpiRangeBean = null;
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_KS_StartValue_201()";
        	
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Entry");		
        	if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh){
            		refreshK_Total_No_Of_Inactive_Patient_In_KS();
            		K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
        	}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KSKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// The id must match the full path including model and KPI id, so a range from the
				// IA KPI would never match here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			"Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
			// Range execution info wraps the KPI info, so the handler reports both the KPI and the
			// range that could not be found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
			"acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;            
		// As with the IA ranges, a null start value is reported and, if the handler returns, the
		// method returns null.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
				+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			"Total Inactive Patients in KS", "Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, 
            getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit log shows null whenever the value was missing and the handler did not throw.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            	METHOD, "Exit:" + ret);
		return ret;
	}

}
