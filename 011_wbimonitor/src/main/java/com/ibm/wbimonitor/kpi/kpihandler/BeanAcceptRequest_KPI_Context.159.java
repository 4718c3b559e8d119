/*
 * Serves the start and end values of the acceptable, warning and attention ranges of the New
 * Jersey inactive patient ratio KPI as XsDecimal values, and refreshes the New Mexico KPI bean's
 * value and target ranges. Each getter first refreshes the New Jersey bean if the shared flag asks
 * for it, then scans the bean's range list for a fixed range id and wraps that range's BigDecimal
 * bound. A missing range is reported through MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. The New Jersey bean, its refresh flag and the New Mexico bean are
 * per-instance state shared by all the methods, and kpiAccess must be set before
 * refreshK_Inactive_Patient_Ratio_In_NM is called.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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
 * Reads KPI range values for the inactive patient ratio KPIs and refreshes their KPI beans.
 */
public class BeanAcceptRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
    /**
     * Source class for the FINER value logs. It is computed with getClass() on each instance, so
     * an instance of a subclass logs the subclass name rather than this class's name.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit logs, and the logger name handed to every
     * MCExceptionHandler call, so failure reports from this class carry this label.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static, so one logger is shared by every instance. The second argument names the resource
     * bundle the logger uses to look up localized messages.
     */
    private static Logger logger = Logger.getLogger ("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Service that reloads KPI beans. It stays null until something assigns it, and
     * refreshK_Inactive_Patient_Ratio_In_NM dereferences it without a null check.
     */
    protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;
    /**
     * Cached New Jersey KPI bean. Every getter reads its range list right after the refresh check,
     * so it must be non-null by the time that check has passed.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Inactive_Patient_Ratio_In_NJKpiBean = null;
    /**
     * Starts true, so the first getter call on an instance refreshes the bean. Each getter then
     * sets it to false, and later getters reuse the cached bean. It is a boxed Boolean that is
     * unboxed in each if, so assigning null to it would make the next getter throw
     * NullPointerException.
     */
    private Boolean K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = true;
    /**
     * Cached New Mexico KPI bean. It is passed to the refresh call as an argument, null on the
     * first call, and then replaced by whatever that call returns.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Inactive_Patient_Ratio_In_NMKpiBean = null;
    /**
     * Returns the end value of the acceptable range. If the range exists but has no end value, the
     * null-value handler is called and, if it returns, this method returns null.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_ES_EndValue_297() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_ES_EndValue_297()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The refresh happens before the flag is cleared. If the refresh throws, the flag stays
        // true and the next call retries the refresh.
        if (K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_NJ();
            K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
        }
        // A null list is treated the same as a list with no matching range, and both lead to the
        // missing-range failure below.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	// Linear scan in list order. With duplicate ids the first match wins, and a range
        	// whose id is null throws NullPointerException because equals is called on that id.
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NJ/acceptable")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        // A missing range is first reported with range context and then always stops execution.
        // The same exception object is both reported and wrapped in the thrown
        // StopFurtherExecutionException.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            // Adds the range's name and id, both "acceptable", to the KPI context so the report
            // identifies the exact range that could not be found.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

        BigDecimal value = null;
        // Only the end bound is read here. The start bound of the acceptable range is not served
        // by this class.
        value = kpiRangeBean.getEndValue(); 
        
        // A null bound is reported with KPI-level context only, without the range information
        // built in the missing-range branch. It does not throw here, so whether execution stops
        // depends on the handler.
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }    		
            // Wraps the BigDecimal unchanged. For example, a stored end value of 0.25 is returned
            // as XsDecimal 0.25.
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start bound of the warning range. This method and the next one search for the
     * same range id, so together they give both ends of one interval. For example, a warning range
     * stored as 0.10 to 0.20 yields 0.10 here and 0.20 from the end-value getter.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Warning_596_KS_StartValue_298() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ_KR_Warning_596_KS_StartValue_298()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if (K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_NJ();
            K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// Same id as the end-value getter below, so both methods resolve to the same range
        		// bean.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NJ/warning")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

        BigDecimal value = null;
        // Reads the start bound, where the sibling warning getter reads the end bound of the same
        // bean.
        value = kpiRangeBean.getStartValue();
        
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }    		
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end bound of the warning range. The lookup, refresh and failure handling are
     * identical to the start-value getter, and only the bound read at the end differs.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Warning_596_ES_EndValue_298() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ_KR_Warning_596_ES_EndValue_298()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if (K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_NJ();
            K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// The match must be exact and case-sensitive, because equals is used on the full
        		// path string.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NJ/warning")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

        BigDecimal value = null;
        value = kpiRangeBean.getEndValue(); 
        
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }    		
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start bound of the attention range. It follows the same refresh, scan,
     * report-and-stop sequence as the other getters.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Attention_598_KS_StartValue_299() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ_KR_Attention_598_KS_StartValue_299()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if (K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_NJ();
            K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// The id differs from the warning and acceptable ids only in its last path
        		// segment, which selects the attention range.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NJ/attention")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            // Range name and id are both "attention", so a missing-range report points at this
            // range of the New Jersey KPI.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }    		
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end bound of the attention range. A null end value goes through the null-value
     * handler, and the method returns null if that handler returns normally.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Attention_598_ES_EndValue_299() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ_KR_Attention_598_ES_EndValue_299()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if (K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_NJ();
            K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NJ/attention")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;

        BigDecimal value = null;
        // End bound of the attention range. It is read from the same bean that the attention
        // start-value getter resolves.
        value = kpiRangeBean.getEndValue(); 
        
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }    		
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Replaces the cached New Mexico bean with a freshly loaded one. Both failure paths report
     * through the bean-refresh handler and then throw StopFurtherExecutionException. This method
     * neither reads nor changes the New Jersey refresh flag.
     */
    public void refreshK_Inactive_Patient_Ratio_In_NM() throws OMRuntimeException {
    final String METHOD = "refreshK_Inactive_Patient_Ratio_In_NM() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try {
        // The current bean, null on the first call, is passed in, and the field is overwritten
        // with the result before it is checked. A null result therefore replaces any earlier bean.
        K_Inactive_Patient_Ratio_In_NMKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NMKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }    
    // A successful call that returns no bean is treated like an access failure, so callers never
    // continue with a null New Mexico bean.
    if (K_Inactive_Patient_Ratio_In_NMKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New Mexico Inactive Patients", "Inactive_Patient_ratio_in_NM");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    // Reached only when a non-null bean was stored. The log message names the KPI path that was
    // refreshed.
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_NM");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
}


}
