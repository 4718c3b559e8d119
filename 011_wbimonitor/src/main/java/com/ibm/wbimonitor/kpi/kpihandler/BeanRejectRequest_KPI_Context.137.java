/*
 * Serves the reject-request KPI values for one monitor model context as XsDecimal objects. Each
 * public getter first refreshes its KPI bean through kpiAccess, but only on the first call, and
 * then reads the bean's value, its target, or the start or end of one named range. The MI and MN
 * bean fields are each paired with a needs-refresh flag, and each getter reads that shared state.
 * When the bean or range cannot be obtained, the failure goes to MCExceptionHandler and a
 * StopFurtherExecutionException is thrown. When only the value is null, the getter reports it and
 * returns null.
 */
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The getters all follow the same sequence: entry log, lazy refresh, lookup, null check, wrap,
 * exit log. They differ only in the bean they use, the range id they match and the accessor they
 * call.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context 
    implements RejectRequest_KPI_Context
{
//---------------------------------------------------------------------------

    private final String  CLASSNAME  = this.getClass().getName();
    /**
     * The trailing colon is part of this name, so entry and exit records carry a different source
     * class string than the FINER value records, which use CLASSNAME.
     */
    private String        LOGGER_NAME= "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Static, so every instance shares this logger. The second argument names the resource bundle
     * used to look up localized message keys.
     */
    private static Logger logger = Logger  
                                         .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
                                                "com.ibm.wbimonitor.server.common.runtimeMessages");

//---------------------------------------------------------------------------

    // Instance of KPIAccess class (used to read KPI bean values)
    protected KpiAccess kpiAccess    = null;

//---------------------------------------------------------------------------
    
    private KpiBean K_Total_No_Of_Reject_Request_In_MIKpiBean = null;
    /**
     * Starts true so the first getter call loads the bean. The getters only ever clear it, so
     * after one successful refresh every later call reads the cached bean.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh = true;
    
    
    /**
     * Returns the start of the "attention" range of the MI KPI, or null if that range has no start
     * value.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Attention_1770_KS_StartValue_885()     
        throws OMRuntimeException
	{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI_KR_Attention_1770_KS_StartValue_885()";
        Logger methodLogger = logger;
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Entry");
        }
        // The flag is cleared only after the refresh returns. If the refresh throws, the flag
        // stays true and the next call tries again.
        if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh)
	    {
	        refreshK_Total_No_Of_Reject_Request_In_MI();
	        K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh = false;
	    }

        // Find the KpiRangeBean
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MIKpiBean.getKpiRangeBeans();
        // Stays null when the bean has no range list, or when no entry in it has the wanted id.
        // Both cases lead to the same failure path below.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
        	// Linear search where the first match wins and any later entry with the same id is
        	// ignored. For example, with ranges [.../acceptable, .../attention] the first is
        	// skipped and the loop breaks on the second.
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
        	{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// The match is on the full path-style range id, not on the short range name
				// "attention" used in the execution info below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MI/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        // A missing range is fatal for this request. Unlike a null value, it does not produce a
        // null return.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MI",
                    "Total_No._of_Reject_Request_in_MI");
        	KPIRangeExecutionInformation execInfo =
        		new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	// The range info wraps the KPI info, so the report names the model context, the KPI
        	// and the range. The range name is passed twice, presumably as display name and id.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			getConfig(), e, execInfo, null, getCurrentEvent(),
        			methodLogger, LOGGER_NAME);
        	// Thrown after the handler has recorded the problem, so callers stop evaluating
        	// without reporting it a second time.
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // The start of the range. The EndValue getter differs only in reading getEndValue instead.
        value = kpiRangeBean.getStartValue();
        
        // A null start is reported but not fatal. Unless the handler throws, ret stays null and
        // null is returned.
        if (value != null)
        {
        	if (methodLogger.isLoggable(WsLevel.FINER))
        	{
        		methodLogger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
        	// The BigDecimal is wrapped unchanged, so scale and precision pass through as stored
        	// in the bean.
        	ret = new XsDecimal(value);
        }
	    else
	    {
	        KPIExecutionInformation execInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MI",
                    "Total_No._of_Reject_Request_in_MI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The handler receives a null fourth argument and the current event. Whether it throws
            // is decided inside the handler, not here.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
        }
        
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        			"Exit:"+ret);
        }

	    // Null here means the range was found but its start value was null.
	    return (ret);
	}
    /**
     * Same as the StartValue getter for the MI attention range, except that it returns the range's
     * end value.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Attention_1770_ES_EndValue_885()     
        throws OMRuntimeException
	{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI_KR_Attention_1770_ES_EndValue_885()";
        Logger methodLogger = logger;
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Entry");
        }
        // The refresh flag is shared with the other MI getter, so whichever runs first loads the
        // bean for both.
        if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh)
	    {
	        refreshK_Total_No_Of_Reject_Request_In_MI();
	        K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh = false;
	    }

        // Find the KpiRangeBean
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
        	{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches the same attention range id as the StartValue getter, so the two getters
				// always read from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MI/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        // A missing range stops execution here, the same way as in the StartValue getter.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MI",
                    "Total_No._of_Reject_Request_in_MI");
        	KPIRangeExecutionInformation execInfo =
        		new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			getConfig(), e, execInfo, null, getCurrentEvent(),
        			methodLogger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // The only real difference from the StartValue getter.
        value = kpiRangeBean.getEndValue();
        
        if (value != null)
        {
        	if (methodLogger.isLoggable(WsLevel.FINER))
        	{
        		methodLogger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
        	ret = new XsDecimal(value);
        }
	    else
	    {
	        // The KPI-level info is built without the range wrapper, even though the value that
	        // was null belongs to a range.
	        KPIExecutionInformation execInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MI",
                    "Total_No._of_Reject_Request_in_MI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
        }
        
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        			"Exit:"+ret);
        }

	    // Null only when the attention range exists but has no end value.
	    return (ret);
	}
    
    /**
     * Cached MN KPI bean. It starts null and is replaced by whatever refreshKpiValueTargetRanges
     * returns.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_MNKpiBean = null;
    /**
     * Shared by all four MN getters, so only the first of them to run in this instance triggers a
     * refresh.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = true;
    
    
    /**
     * Reloads the MN bean's value, target and ranges through kpiAccess. After it returns normally,
     * the field holds a non-null bean, because both the access failure and a null result end in
     * StopFurtherExecutionException.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_MN() 
        	throws OMRuntimeException
	{
        final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_MN() ";
        Logger methodLogger = logger;
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Entry");
        }
        
        // kpiAccess is used directly and starts null, so it must be set before the first MN getter
        // or refresh call. Otherwise this line throws NullPointerException.
        try
        {
	        // The current bean, which is null on the first call, is passed in and the returned
	        // bean replaces it.
	        K_Total_No_Of_Reject_Request_In_MNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_MNKpiBean); 
        }
        catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // The caught exception is the spi KpiAccessException, named in full because the
            // imported KpiAccessException is the server exception type used in the other failure
            // paths.
            KPIExecutionInformation execInfo = 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in MN",
                        "Total_No._of_Reject_Request_in_MN");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
            // The original spi exception is kept as the cause, so the underlying access error
            // stays in the stack trace.
            throw new StopFurtherExecutionException(e);
        }
        
        // A refresh that returns no bean is treated the same as an access failure. Every MN getter
        // can therefore read the bean field without checking it for null.
        if (K_Total_No_Of_Reject_Request_In_MNKpiBean == null)
        {
            KPIExecutionInformation execInfo = 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
                        getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in MN",
                        "Total_No._of_Reject_Request_in_MN");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
            // Throwing here also keeps the MN flag true in the calling getter, so the next call
            // refreshes again.
            throw new StopFurtherExecutionException(e);
        }
        // Logged at FINER with the full KPI id, after both failure checks have passed.
        if (methodLogger.isLoggable(WsLevel.FINER) )
        {
        	methodLogger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        			"Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Reject_Request_in_MN");
        }
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Exit");
        }
	}
    
    /**
     * Returns the current MN KPI value, or null if the refreshed bean has no value.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN()     
        throws OMRuntimeException
	{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MN()";
        Logger methodLogger = logger;
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Entry");
        }
        // After the first successful refresh, the cached bean is read without asking kpiAccess
        // again.
        if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh)
	    {
	        refreshK_Total_No_Of_Reject_Request_In_MN();
	        K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;
	    }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Safe to dereference because a successful refresh never leaves the bean null.
        value = K_Total_No_Of_Reject_Request_In_MNKpiBean.getKpiValue();
        
        if (value != null)
        {
        	if (methodLogger.isLoggable(WsLevel.FINER))
        	{
        		methodLogger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
        	ret = new XsDecimal(value);
        }
	    else
	    {
	        // A null value leads only to a report through handleKpiValueNullThrowable, and
	        // execution then continues to the null return.
	        KPIExecutionInformation execInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MN",
                    "Total_No._of_Reject_Request_in_MN");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // A different handler entry point from the range getters, so a missing KPI value can
            // be reported apart from a missing range value.
            MCExceptionHandler.handleKpiValueNullThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
        }
        
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        			"Exit:"+ret);
        }

	    // Null means the KPI bean exists but has no current value.
	    return (ret);
	}
    /**
     * Returns the target configured on the MN KPI bean, using the same lazy refresh as the value
     * getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_Target_298()     
        throws OMRuntimeException
	{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MN_Target_298()";
        Logger methodLogger = logger;
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Entry");
        }
        if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh)
	    {
	        refreshK_Total_No_Of_Reject_Request_In_MN();
	        K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;
	    }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads getTarget instead of getKpiValue. The rest matches the value getter except for the
        // handler and the message.
        value = K_Total_No_Of_Reject_Request_In_MNKpiBean.getTarget();
        
        if (value != null)
        {
        	if (methodLogger.isLoggable(WsLevel.FINER))
        	{
        		methodLogger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
        	ret = new XsDecimal(value);
        }
	    else
	    {
	        KPIExecutionInformation execInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MN",
                    "Total_No._of_Reject_Request_in_MN");
            // A null target is reported through its own handler, which keeps it apart from a null
            // KPI value.
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
        }
        
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        			"Exit:"+ret);
        }

	    return (ret);
	}
    /**
     * Returns the start of the "acceptable" range of the MN KPI. It follows the same steps as the
     * MI attention getters but uses the MN bean.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Acceptable_1772_KS_StartValue_886()     
        throws OMRuntimeException
	{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MN_KR_Acceptable_1772_KS_StartValue_886()";
        Logger methodLogger = logger;
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Entry");
        }
        if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh)
	    {
	        refreshK_Total_No_Of_Reject_Request_In_MN();
	        K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;
	    }

        // Find the KpiRangeBean
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
        	{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Only the full id ".../Total_No._of_Reject_Request_in_MN/acceptable" matches. A
				// range with the name "acceptable" under another KPI path would be skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MN/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        // Reached when the range list is null, empty or has no matching id.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MN",
                    "Total_No._of_Reject_Request_in_MN");
        	KPIRangeExecutionInformation execInfo =
        		new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			getConfig(), e, execInfo, null, getCurrentEvent(),
        			methodLogger, LOGGER_NAME);
        	// Stops the request after the range failure has been reported with both the KPI and
        	// the range names.
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // The range's start value is read. A null start falls to the else branch and makes the
        // method return null.
        value = kpiRangeBean.getStartValue();
        
        if (value != null)
        {
        	if (methodLogger.isLoggable(WsLevel.FINER))
        	{
        		methodLogger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
        	ret = new XsDecimal(value);
        }
	    else
	    {
	        KPIExecutionInformation execInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MN",
                    "Total_No._of_Reject_Request_in_MN");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
        }
        
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        			"Exit:"+ret);
        }

	    return (ret);
	}
    /**
     * Returns the end of the MN "acceptable" range. It shares the refresh flag and the range
     * lookup with the StartValue getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Acceptable_1772_ES_EndValue_886()     
        throws OMRuntimeException
	{
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MN_KR_Acceptable_1772_ES_EndValue_886()";
        Logger methodLogger = logger;
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
        			"Entry");
        }
        if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh)
	    {
	        refreshK_Total_No_Of_Reject_Request_In_MN();
	        K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;
	    }

        // Find the KpiRangeBean
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
        	{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Uses the same id as the StartValue getter, so both getters see the same range
				// even when the list holds duplicates, since the first match wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MN/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
        }
        // A missing range ends execution with StopFurtherExecutionException rather than a null
        // return.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MN",
                    "Total_No._of_Reject_Request_in_MN");
        	KPIRangeExecutionInformation execInfo =
        		new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        			getConfig(), e, execInfo, null, getCurrentEvent(),
        			methodLogger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // The only step that differs from the StartValue getter: getEndValue is read from the same
        // matched range.
        value = kpiRangeBean.getEndValue();
        
        if (value != null)
        {
        	if (methodLogger.isLoggable(WsLevel.FINER))
        	{
        		methodLogger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
        	ret = new XsDecimal(value);
        }
	    else
	    {
	        // The report names only the KPI, not the "acceptable" range, just as in the other
	        // null-range-value paths.
	        KPIExecutionInformation execInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in MN",
                    "Total_No._of_Reject_Request_in_MN");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(), e, execInfo, null,
                    getCurrentEvent(),
                    methodLogger, LOGGER_NAME);
        }
        
        if (methodLogger.isLoggable(WsLevel.FINEST) )
        {
        	methodLogger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
        			"Exit:"+ret);
        }

	    // Null only when the acceptable range exists but its end value is null.
	    return (ret);
	}
}
