/*
 * Reads the current value, the target and range boundaries of two KPIs from cached KPI beans, and
 * returns each as an XsDecimal. Each KPI has a bean field and a refresh flag. The first getter
 * called for a KPI runs that KPI's refresh method, then clears the flag, so later getters on the
 * same instance reuse the cached bean. Range getters search the bean's range list for a fixed
 * range id. A missing range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is reported to the handler, and the getter returns
 * null if the handler returns.
 */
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

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{
    /**
     * Taken from the runtime class, so a subclass instance reports the subclass name. It is used
     * as the source class only in the FINER messages that log a received value.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class for entry and exit traces, and passed to every MCExceptionHandler
     * call, so handler output carries this name rather than CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Static, so all instances share it, and it is bound to the runtimeMessages resource bundle.
     * Every log call is guarded by isLoggable, so message strings are only concatenated when that
     * level is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Must be assigned before any getter triggers refreshK_Ratio_Nevada_Claims, which dereferences
     * it directly and would otherwise fail with a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached bean for Ratio_North_Dakota_Claims, null until its refresh method assigns it. The
     * range getters below read their range list from it.
     */
    private KpiBean K_Ratio_North_Dakota_ClaimsKpiBean = null;
    /**
     * Starts true so the first getter refreshes. It is cleared only after refresh returns
     * normally, so a refresh that throws leaves it true and the next getter retries. The field is
     * private and this class only ever clears it, so after one successful refresh the cached bean
     * is reused for the life of the instance.
     */
    private Boolean K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Cached bean for Ratio_Nevada_Claims. It is null until refreshK_Ratio_Nevada_Claims replaces
     * it with the bean returned by kpiAccess.
     */
    private KpiBean K_Ratio_Nevada_ClaimsKpiBean = null;
    /**
     * Same lazy-refresh rule as the North Dakota flag: cleared only after a normal return from
     * refreshK_Ratio_Nevada_Claims.
     */
    private Boolean K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Returns the start value of the range with id
     * /ProcessClaim/Ratio_North_Dakota_Claims/attention, refreshing the North Dakota bean first if
     * needed.
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims_KR_Attention_432_KS_StartValue_216() throws OMRuntimeException {
    	final String METHOD = "getK_Ratio_North_Dakota_Claims_KR_Attention_432_KS_StartValue_216()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Refresh must precede the bean access below, because the bean field is null until the
        // first refresh.
        if (this.K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh) {
    		this.refreshK_Ratio_North_Dakota_Claims();
    		this.K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }

		KpiRangeBean kpiRangeBean = null;
    	// A null range list is treated the same as a list without the wanted id: the lookup leaves
    	// kpiRangeBean null and the failure branch runs.
    	List<KpiRangeBean> kpiRangeBeans = this.K_Ratio_North_Dakota_ClaimsKpiBean.getKpiRangeBeans();
    	if(kpiRangeBeans != null)
    	{
	    	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
	    	while(iter.hasNext())
	    	{
	    		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	    		// An exact, case-sensitive match on the full range path. If two ranges share the
	    		// id, the first in list order wins because of the break.
	    		if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Dakota_Claims/attention"))
	    		{
	    			kpiRangeBean = currentKpiRangeBean;
	    			break;
	    		}
	    	}
    	}

    	// A missing range is fatal. The range-level execution info names both the KPI and the
    	// range, the handler is told, and the same exception is rethrown wrapped, so this getter
    	// never returns null for an absent range.
    	if(kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_North_Dakota_Claims", "Ratio_North_Dakota_Claims");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
    	}

    	XsDecimal ret = null;

        BigDecimal value = null;
        // Only the start boundary is read here. The end-value getter repeats the same lookup and
        // differs only in calling getEndValue.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert value to the required data type and then return the value.
            ret = new XsDecimal(value);
        } else {
    		// A null boundary is reported with KPI-level execution info only, without the range
    		// name. If the handler returns instead of throwing, ret stays null and null is
    		// returned to the caller.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_North_Dakota_Claims", "Ratio_North_Dakota_Claims");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");;
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end value of the same attention range. Lookup, failure handling and the
     * null-value path match the start-value getter exactly.
     */
    public XsDecimal getK_Ratio_North_Dakota_Claims_KR_Attention_432_ES_EndValue_216() throws OMRuntimeException {
    	final String METHOD = "getK_Ratio_North_Dakota_Claims_KR_Attention_432_ES_EndValue_216()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (this.K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh) {
    		this.refreshK_Ratio_North_Dakota_Claims();
    		this.K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = false;
        }

		KpiRangeBean kpiRangeBean = null;
    	List<KpiRangeBean> kpiRangeBeans = this.K_Ratio_North_Dakota_ClaimsKpiBean.getKpiRangeBeans();
    	if(kpiRangeBeans != null)
    	{
	    	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
	    	while(iter.hasNext())
	    	{
	    		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	    		if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_North_Dakota_Claims/attention"))
	    		{
	    			kpiRangeBean = currentKpiRangeBean;
	    			break;
	    		}
	    	}
    	}

    	if(kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_North_Dakota_Claims", "Ratio_North_Dakota_Claims");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
    	}

    	XsDecimal ret = null;

        BigDecimal value = null;
        // Swapping this call for getStartValue is the only difference from the start-value getter
        // above.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert value to the required data type and then return the value.
            ret = new XsDecimal(value);
        } else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_North_Dakota_Claims", "Ratio_North_Dakota_Claims");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");;
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Replaces the cached Nevada bean with whatever kpiAccess returns for the current one. On the
     * first call the bean passed in is still null. Callers clear the refresh flag only after this
     * returns normally.
     */
    public void refreshK_Ratio_Nevada_Claims() throws OMRuntimeException{
    	final String METHOD = "refreshK_Ratio_Nevada_Claims() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try
        {
        	// Assigns the result before the null check, so a null result overwrites the previous
        	// bean. That state is then rejected below.
        	this.K_Ratio_Nevada_ClaimsKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Ratio_Nevada_ClaimsKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
    		// This catch takes the SPI KpiAccessException, which is a different type from the
    		// imported server-side KpiAccessException built elsewhere in this class. It is
    		// reported as a refresh failure and wrapped so execution stops.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null bean is treated as a refresh failure, just like an exception. After a normal
        // return the getters can therefore dereference the bean without their own null check.
        if(this.K_Ratio_Nevada_ClaimsKpiBean == null)
        {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        else
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Nevada_Claims");
            }

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Returns the KPI's current value from the Nevada bean, refreshing it first if the flag is
     * still set.
     */
    public XsDecimal getK_Ratio_Nevada_Claims() throws OMRuntimeException {
    	final String METHOD = "getK_Ratio_Nevada_Claims()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh) {
    		this.refreshK_Ratio_Nevada_Claims();
    		this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;

        BigDecimal value = null;
        // No range lookup is needed here: the value is read straight from the bean. A null value
        // goes to handleKpiValueNullThrowable, and null is returned if that handler returns.
        value = K_Ratio_Nevada_ClaimsKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert value to the required data type and then return the value.
            ret = new XsDecimal(value);
        } else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the Nevada KPI's target from the same cached bean, using the same lazy refresh as
     * the value getter.
     */
    public XsDecimal getK_Ratio_Nevada_Claims_Target_98() throws OMRuntimeException {
    	final String METHOD = "getK_Ratio_Nevada_Claims_Target_98()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh) {
    		this.refreshK_Ratio_Nevada_Claims();
    		this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;

        BigDecimal value = null;
        // A null target is routed to handleKpiTargetValueNullThrowable rather than the value or
        // range handlers, so the handler can tell which field was missing.
        value = K_Ratio_Nevada_ClaimsKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert value to the required data type and then return the value.
            ret = new XsDecimal(value);
        } else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
        	KpiAccessException e = new KpiAccessException("KPI target value was null");;
        	MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start value of the range /ProcessClaim/Ratio_Nevada_Claims/acceptable,
     * refreshing the Nevada bean first if needed.
     */
    public XsDecimal getK_Ratio_Nevada_Claims_KR_Acceptable_434_KS_StartValue_217() throws OMRuntimeException {
    	final String METHOD = "getK_Ratio_Nevada_Claims_KR_Acceptable_434_KS_StartValue_217()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh) {
    		this.refreshK_Ratio_Nevada_Claims();
    		this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
        }

		KpiRangeBean kpiRangeBean = null;
    	List<KpiRangeBean> kpiRangeBeans = this.K_Ratio_Nevada_ClaimsKpiBean.getKpiRangeBeans();
    	if(kpiRangeBeans != null)
    	{
	    	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
	    	while(iter.hasNext())
	    	{
	    		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	    		// The id must match in full. For example, a range with id
	    		// /ProcessClaim/Ratio_Nevada_Claims/Acceptable would not match, leaving
	    		// kpiRangeBean null and triggering the fatal branch.
	    		if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Nevada_Claims/acceptable"))
	    		{
	    			kpiRangeBean = currentKpiRangeBean;
	    			break;
	    		}
	    	}
    	}

    	if(kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
    		// The range name passed here is what distinguishes this failure report from a
    		// KPI-level one. The null-value branch below omits it.
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
    	}

    	XsDecimal ret = null;

        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert value to the required data type and then return the value.
            ret = new XsDecimal(value);
        } else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");;
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end value of the same acceptable range. Lookup and failure handling are
     * identical to the start-value getter.
     */
    public XsDecimal getK_Ratio_Nevada_Claims_KR_Acceptable_434_ES_EndValue_217() throws OMRuntimeException {
    	final String METHOD = "getK_Ratio_Nevada_Claims_KR_Acceptable_434_ES_EndValue_217()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh) {
    		this.refreshK_Ratio_Nevada_Claims();
    		this.K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
        }

		KpiRangeBean kpiRangeBean = null;
    	List<KpiRangeBean> kpiRangeBeans = this.K_Ratio_Nevada_ClaimsKpiBean.getKpiRangeBeans();
    	if(kpiRangeBeans != null)
    	{
	    	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
	    	while(iter.hasNext())
	    	{
	    		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
	    		if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Nevada_Claims/acceptable"))
	    		{
	    			kpiRangeBean = currentKpiRangeBean;
	    			break;
	    		}
	    	}
    	}

    	if(kpiRangeBean == null)
    	{
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
    	}

    	XsDecimal ret = null;

        BigDecimal value = null;
        // Only the boundary read differs from the start-value getter. A null end value is
        // reported, and null is returned if the handler returns.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Convert value to the required data type and then return the value.
            ret = new XsDecimal(value);
        } else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");;
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
}
