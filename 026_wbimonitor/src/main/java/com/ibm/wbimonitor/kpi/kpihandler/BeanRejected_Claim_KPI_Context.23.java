/*
 * Serves numbers for one KPI context: the current value and target of the
 * Total_Rejected_Claims_In_NC KPI, and the start and end bounds of the "warning" and "attention"
 * ranges of the Total_Rejected_Claims_In_MT KPI. Each KPI has a cached KpiBean and a needs-refresh
 * flag; the first getter call for that KPI refreshes the bean and clears the flag, so later calls
 * on the same object reuse the cached bean. Range getters scan the bean's range list for a fixed
 * range id. A missing range is reported through MCExceptionHandler and aborts with
 * StopFurtherExecutionException. A null number is reported but not thrown here, so the getter then
 * returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {
    /**
     * Taken from the runtime class, so a subclass instance logs under its own name; used as the
     * source class of the FINER value logs, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for entry and exit traces, also handed to every MCExceptionHandler call
     * so failures are logged under this label.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    /**
     * One logger shared by all instances, bound to the runtime message bundle so the exception
     * handler can log localized messages through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Used by refreshK_Total_Rejected_Claims_In_NC to reload the NC bean; it starts null, so it
     * has to be assigned before the first NC getter runs.
     */
    protected KpiAccess kpiAccess = null;
    /**
     * Cached bean for the MT KPI; all four range getters read its range list right after the
     * refresh check, so it must be non-null by then.
     */
    private KpiBean K_Total_Rejected_Claims_In_MTKpiBean = null;
    /**
     * Starts true so the first MT getter triggers a refresh; setting it back to true makes the
     * next MT getter reload the bean.
     */
    private Boolean K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = true;
    /**
     * Cached bean for the NC KPI; null until the first refresh, and then replaced by whatever each
     * refresh returns.
     */
    private KpiBean K_Total_Rejected_Claims_In_NCKpiBean = null;
    /**
     * Same one-shot refresh flag as the MT one, checked by both NC getters.
     */
    private Boolean K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = true;

    
    /**
     * Returns the start bound of the MT KPI's "warning" range, converted to XsDecimal, or null
     * when the range exists but has no start value.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Warning_166_KS_StartValue_83() throws OMRuntimeException
    {
    	final String METHOD = "getK_Total_Rejected_Claims_In_MT_KR_Warning_166_KS_StartValue_83()";
	
	if (logger.isLoggable(WsLevel.FINEST))
	{
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	// The flag is cleared only after the refresh returns, so if the refresh throws, the flag stays
	// true and the next call tries again.
	if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
	{
		refreshK_Total_Rejected_Claims_In_MT();
                K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
        }

	KpiRangeBean kpiRangeBean = null;
	// A null range list is handled like a list with no matching entry: the loop is skipped and the
	// missing-range branch below runs.
	List<KpiRangeBean>kpiRangeBeans = K_Total_Rejected_Claims_In_MTKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean>iter = kpiRangeBeans.iterator() ; iter.hasNext(); )
		{
     			KpiRangeBean currentKpiRangeBean = iter.next();
     			// Ids must match exactly, and the first match wins; for example, an id ending in
     			// "/attention" is passed over here.
     			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MT/warning"))
     			{
 				kpiRangeBean = currentKpiRangeBean;
 				break;
     			}
		}
	}

	// Reached when the range list is null, is empty, or has no entry with the warning id.
	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		// The failure is reported first and then rethrown as StopFurtherExecutionException, so the
		// caller gets no value for this range.
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
    	// A range can exist without a start bound; that case goes to the null-value branch instead
    	// of aborting.
    	value = kpiRangeBean.getStartValue();
    	if (value != null)
    	{
    	    if (logger.isLoggable(WsLevel.FINER))
    	    {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
 	    }

    	    // Wraps the BigDecimal unchanged; for example, a start value of 5 becomes XsDecimal 5.
    	    ret = new XsDecimal(value);
    	}
    	else
    	{
    		// Only the KPI, not the range, is named in this report; nothing is thrown here, so if
    		// the handler returns, ret stays null and null is returned.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
	
	if (logger.isLoggable(WsLevel.FINEST))
	{	
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	}

	return ret;
    }
	    
    /**
     * Same lookup as the warning start getter, but returns the end bound of the "warning" range.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Warning_166_ES_EndValue_83() throws OMRuntimeException
    {
    	final String METHOD = "getK_Total_Rejected_Claims_In_MT_KR_Warning_166_ES_EndValue_83()";
	
	if (logger.isLoggable(WsLevel.FINEST))
	{
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
	{
		refreshK_Total_Rejected_Claims_In_MT();
                K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
        }

	KpiRangeBean kpiRangeBean = null;
	List<KpiRangeBean>kpiRangeBeans = K_Total_Rejected_Claims_In_MTKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean>iter = kpiRangeBeans.iterator() ; iter.hasNext(); )
		{
     			KpiRangeBean currentKpiRangeBean = iter.next();
     			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MT/warning"))
     			{
 				kpiRangeBean = currentKpiRangeBean;
 				break;
     			}
		}
	}

	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
    	// The end bound is read from the same range bean that the start getter finds, so both
    	// bounds come from one cached refresh.
    	value = kpiRangeBean.getEndValue();
    	if (value != null)
    	{
    	    if (logger.isLoggable(WsLevel.FINER))
    	    {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
 	    }

    	    ret = new XsDecimal(value);
    	}
    	else
    	{
    		// A missing end bound is reported as a null range value; if the handler returns, the
    		// method returns null.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
	
	if (logger.isLoggable(WsLevel.FINEST))
	{	
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	}

	return ret;
    }

    /**
     * Returns the start bound of the MT KPI's "attention" range; the lookup matches the warning
     * getters except for the range id.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Attention_168_KS_StartValue_84() throws OMRuntimeException
    {
    	final String METHOD = "getK_Total_Rejected_Claims_In_MT_KR_Attention_168_KS_StartValue_84()";
	
	if (logger.isLoggable(WsLevel.FINEST))
	{
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
	{
		refreshK_Total_Rejected_Claims_In_MT();
                K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
        }

	KpiRangeBean kpiRangeBean = null;
	List<KpiRangeBean>kpiRangeBeans = K_Total_Rejected_Claims_In_MTKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean>iter = kpiRangeBeans.iterator() ; iter.hasNext(); )
		{
     			KpiRangeBean currentKpiRangeBean = iter.next();
     			// Only the attention range id matches here, so a bean that has only a warning
     			// range takes the abort path below.
     			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MT/attention"))
     			{
 				kpiRangeBean = currentKpiRangeBean;
 				break;
     			}
		}
	}

	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
		// The range is named "attention" in the execution info, so the reported failure points at
		// this range.
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
    	value = kpiRangeBean.getStartValue();
    	if (value != null)
    	{
    	    if (logger.isLoggable(WsLevel.FINER))
    	    {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
 	    }

    	    ret = new XsDecimal(value);
    	}
    	else
    	{
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
	
	if (logger.isLoggable(WsLevel.FINEST))
	{	
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	}

	return ret;
    }
	    
    /**
     * Returns the end bound of the MT KPI's "attention" range, or null when that bound is absent.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Attention_168_ES_EndValue_84() throws OMRuntimeException
    {
    	final String METHOD = "getK_Total_Rejected_Claims_In_MT_KR_Attention_168_ES_EndValue_84()";
	
	if (logger.isLoggable(WsLevel.FINEST))
	{
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
	{
		refreshK_Total_Rejected_Claims_In_MT();
                K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
        }

	KpiRangeBean kpiRangeBean = null;
	List<KpiRangeBean>kpiRangeBeans = K_Total_Rejected_Claims_In_MTKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
		for (Iterator<KpiRangeBean>iter = kpiRangeBeans.iterator() ; iter.hasNext(); )
		{
     			KpiRangeBean currentKpiRangeBean = iter.next();
     			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MT/attention"))
     			{
 				kpiRangeBean = currentKpiRangeBean;
 				break;
     			}
		}
	}

	if (kpiRangeBean == null)
	{
		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}

	XsDecimal ret = null;

	BigDecimal value = null;
    	// End bound of the attention range; null goes to the value-null handler instead of
    	// aborting.
    	value = kpiRangeBean.getEndValue();
    	if (value != null)
    	{
    	    if (logger.isLoggable(WsLevel.FINER))
    	    {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
 	    }

    	    ret = new XsDecimal(value);
    	}
    	else
    	{
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_MT","Total_Rejected_Claims_In_MT");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
	
	if (logger.isLoggable(WsLevel.FINEST))
	{	
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	}

	return ret;
    }

    /**
     * Reloads the NC bean through kpiAccess, passing in the current cached bean, which is null on
     * the first call, and storing what comes back.
     */
    public void refreshK_Total_Rejected_Claims_In_NC() throws OMRuntimeException
    {
    	final String METHOD = "refreshK_Total_Rejected_Claims_In_NC() ";

	if (logger.isLoggable(WsLevel.FINEST))
	{
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	try 
	{
		// The returned bean replaces the cache outright, so the old bean is no longer used after a
		// successful refresh.
		K_Total_Rejected_Claims_In_NCKpiBean =  kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_NCKpiBean);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC","Total_Rejected_Claims_In_NC");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}


            // A refresh that returns null counts as an access failure, so the NC getters never
            // dereference a null bean after a refresh that returns normally.
            if (K_Total_Rejected_Claims_In_NCKpiBean == null) {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC","Total_Rejected_Claims_In_NC");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
            }

	if (logger.isLoggable(WsLevel.FINER))
	{
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_NC"); 
 	}    

	if (logger.isLoggable(WsLevel.FINEST))
	{	
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
    }

    /**
     * Returns the current value of the NC KPI as XsDecimal, refreshing the cached bean first if
     * its flag is still set.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_NC() throws OMRuntimeException
    {

    	final String METHOD = "getK_Total_Rejected_Claims_In_NC()";
	
	if (logger.isLoggable(WsLevel.FINEST))
	{
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh)
	{
		// If this refresh throws, the flag stays true, so the target getter below will also try to
		// refresh.
		refreshK_Total_Rejected_Claims_In_NC();
                K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
        }

	XsDecimal ret = null;

	BigDecimal value = null;
    	// Reads the value from the cached bean without another refresh, so repeated calls return
    	// the value from the first load.
    	value = K_Total_Rejected_Claims_In_NCKpiBean.getKpiValue();
    	if (value != null)
    	{
    	    if (logger.isLoggable(WsLevel.FINER))
    	    {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
 	    }

    	    ret = new XsDecimal(value);
    	}
    	else
    	{
    		// A null KPI value is reported with the value-null handler; ret stays null and is
    		// returned if the handler returns.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC","Total_Rejected_Claims_In_NC");
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
	
	if (logger.isLoggable(WsLevel.FINEST))
	{	
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	}

	return ret;
    }
	
    
    
    
    /**
     * Returns the target of the NC KPI from the same cached bean, so value and target come from
     * one refresh.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_NC_Target_45() throws OMRuntimeException
    {

    	final String METHOD = "getK_Total_Rejected_Claims_In_NC_Target_45()";
	
	if (logger.isLoggable(WsLevel.FINEST))
	{
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	if (K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh)
	{
		refreshK_Total_Rejected_Claims_In_NC();
                K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = false;
        }

	XsDecimal ret = null;

	BigDecimal value = null;
    	// The target is read from the bean's target field, not from its range list; for example, a
    	// target of 10 is returned as XsDecimal 10.
    	value = K_Total_Rejected_Claims_In_NCKpiBean.getTarget();
    	if (value != null)
    	{
    	    if (logger.isLoggable(WsLevel.FINER))
    	    {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); 
 	    }

    	    ret = new XsDecimal(value);
    	}
    	else
    	{
    		// A missing target uses the target-specific null handler, so it is logged apart from a
    		// missing KPI value.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NC","Total_Rejected_Claims_In_NC");
    		KpiAccessException e = new KpiAccessException("KPI target value was null");
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
	
	if (logger.isLoggable(WsLevel.FINEST))
	{	
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	}

	return ret;
    }
	

} // end class
