/*
 * Exposes one KPI's current value, its target and the start and end bounds of two named ranges as
 * XsDecimal values, all read from a single KpiBean cached on the instance. Every getter first
 * checks the private needs-refresh flag and, if it is set, calls the refresh method, which
 * replaces the bean with one obtained through kpiAccess. The flag is cleared only after refresh
 * returns normally. A missing bean or range is reported to MCExceptionHandler and then raised as
 * StopFurtherExecutionException. A null value goes to a separate handler, and if that handler
 * returns, the getter yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Every public getter shares the one cached bean and the one refresh flag, so on each instance the
 * first getter called triggers the refresh and the rest reuse its result.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context 
    extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
    implements HealthcarePayer_Transaction_KPI_Context
{
    
    /**
     * Comes from the runtime class, so FINER messages show a subclass name when a subclass is
     * instantiated, whereas entry and exit traces use the fixed LOGGER_NAME string.
     */
    private final String CLASSNAME = this.getClass().getName();
    
    private String LOGGER_NAME = 
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    
    /**
     * Shared by all instances. The second argument names the resource bundle the logger uses to
     * resolve localized message keys.
     */
    private static Logger logger = 
        Logger.getLogger(
                "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
                "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    
	/**
	 *  Reference to the KpiAccess object used to refresh the KPI beans
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * KPI Bean for KPI /HealthcarePayer/Total No. of Request in OK
	 * 
	 */
	private KpiBean K_Total_No_Of_Request_In_OKKpiBean = null;
	/**
	 * Whether the KPI Bean has to be refreshed before it is read next.
	 */
	private Boolean K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = true;
	
    
    
	/**
	 * Refresh operation to refresh the KPI Bean through the KpiAccess object
	 * @throws OMRuntimeException
	 */
	public void refreshK_Total_No_Of_Request_In_OK() throws OMRuntimeException 
	{
		final String METHOD = "refreshK_Total_No_Of_Request_In_OK() ";
		// Checking isLoggable first means no trace record or concatenated string is built when
		// FINEST is switched off.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try
		{
			// The current bean, which is null on the very first call, is passed to kpiAccess and
			// replaced by whatever bean it returns. kpiAccess must therefore be assigned before
			// any getter runs.
			K_Total_No_Of_Request_In_OKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_OKKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Pairs the KPI display name with its id so the handler can identify the failing KPI.
			// The fourth handler argument is passed as null here and in every handler call in this
			// class.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
	                    e,
	                    execInfo,
	                    null,
	                    getCurrentEvent(),
	                    logger,
	                    LOGGER_NAME);
			
			// If the handler returns, the refresh is aborted by wrapping the failure. The caller's
			// flag assignment is then skipped, so the flag stays set and the next getter retries
			// the refresh.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that yields no bean is treated like an access failure. An exception is built
		// locally, reported through the same handler and rethrown wrapped, because each getter
		// dereferences the bean right after refreshing.
		if (K_Total_No_Of_Request_In_OKKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
	                    e,
	                    execInfo,
	                    null,
	                    getCurrentEvent(),
	                    logger,
	                    LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_OK");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * @return null if {@link BigDecimal} value of the KPI is null.
	 * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK() throws OMRuntimeException 
    {
    	final String METHOD = "getK_Total_No_Of_Request_In_OK()";
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
        }
        // Refresh is lazy. The flag is private and this class only ever sets it to false, so later
        // getters on the same instance reuse the bean unless refreshK_Total_No_Of_Request_In_OK is
        // called directly.
        if (K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_OK();
			K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
		}
		
        XsDecimal ret = null;
        BigDecimal value = null;
		
		// The bean cannot be null here: refresh either stored a non-null bean or threw before the
		// flag was cleared. Only a null KPI value is treated as a problem; zero passes through
		// like any other number.
		value = K_Total_No_Of_Request_In_OKKpiBean.getKpiValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is wrapped as is, so a bean value of 42 produces an XsDecimal holding
			// 42.
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Unlike the refresh path, nothing is thrown here. If the handler returns, ret stays
			// null and the caller receives null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),  e,  execInfo,  null,  getCurrentEvent(),  logger,  LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

	/**
	 * @return null if {@link BigDecimal} Target value of the KPI is null.
	 * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_Target_148() throws OMRuntimeException 
    {
    	final String METHOD = "getK_Total_No_Of_Request_In_OK_Target_148()";
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
        }
        // Uses the same lazy refresh as the value getter, so reading the target first also serves
        // a later value read from the same bean.
        if (K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_OK();
			K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
		}
		
        XsDecimal ret = null;
        BigDecimal value = null;
		
		// Reads the target from the same bean and reports a null target through the
		// target-specific handler rather than the value handler.
		value = K_Total_No_Of_Request_In_OKKpiBean.getTarget();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// If this handler returns, the target getter returns null, matching its documented
			// contract.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),  e,  execInfo,  null,  getCurrentEvent(),  logger,  LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
    
	/**
	 * KPI Range Start Value.
	 * @return null if {@link BigDecimal} Start value of the KPI is null.
	 * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Acceptable_876_KS_StartValue_438() throws OMRuntimeException 
    {
    	final String METHOD = "getK_Total_No_Of_Request_In_OK_KR_Acceptable_876_KS_StartValue_438()";
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
        }
        if (K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_OK();
			K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
		}
        
		KpiRangeBean kpiRangeBean = null;
        // The range lookup is a linear scan by full range id that takes the first match. For
        // example, with ranges ordered warning then acceptable, this getter skips the warning
        // entry and stops at the acceptable one.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_OKKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
        	while (iterator.hasNext())
        	{
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// Matching is by id string rather than list position, so the order of ranges does
        		// not matter, and any later entry with the same id is ignored.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OK/acceptable"))
        		{
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		
        // A null range list and a list without this id both end up here. The range execution info
        // adds the range name to the KPI info before reporting, and execution stops because there
        // is no range bean to read a bound from.
        if (kpiRangeBean == null)
        {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Requests in OK", "Total_No._of_Request_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                    e,
	                    execInfo,
	                    null,
	                    getCurrentEvent(),
	                    logger,
	                    LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		
		// Start bound of the acceptable range. A null bound is reported as a range-value problem
		// and leads to a null return rather than stopping execution.
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports with the plain KPI execution info, not the range info built for a missing
			// range, so this report does not carry the range name.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),  e,  execInfo,  null,  getCurrentEvent(),  logger,  LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
    
	/**
	 * KPI Range End Value.
	 * @return null if {@link BigDecimal} End value of the KPI is null.
	 * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Acceptable_876_ES_EndValue_438() throws OMRuntimeException 
    {
    	final String METHOD = "getK_Total_No_Of_Request_In_OK_KR_Acceptable_876_ES_EndValue_438()";
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
        }
        if (K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh)
		{
			// Any of the six getters may be the first one called on an instance; whichever runs
			// first performs the single refresh.
			refreshK_Total_No_Of_Request_In_OK();
			K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
		}
        
		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_OKKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
        	while (iterator.hasNext())
        	{
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// Uses the same id as the acceptable start-value getter, so both bounds come from
        		// the one acceptable range entry of the cached bean.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OK/acceptable"))
        		{
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		
        if (kpiRangeBean == null)
        {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Requests in OK", "Total_No._of_Request_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                    e,
	                    execInfo,
	                    null,
	                    getCurrentEvent(),
	                    logger,
	                    LOGGER_NAME);
			
			// Stops execution here just as the start-value getter does when the acceptable range
			// is absent.
			throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		
		// End bound of the acceptable range. This class does not compare it with the start bound
		// or order the two.
		value = kpiRangeBean.getEndValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the start bound, if the handler returns, the end-bound getter returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),  e,  execInfo,  null,  getCurrentEvent(),  logger,  LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
    
	/**
	 * KPI Range Start Value.
	 * @return null if {@link BigDecimal} Start value of the KPI is null.
	 * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Warning_878_KS_StartValue_439() throws OMRuntimeException 
    {
    	final String METHOD = "getK_Total_No_Of_Request_In_OK_KR_Warning_878_KS_StartValue_439()";
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
        }
        if (K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_OK();
			K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
		}
        
		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_OKKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
        	while (iterator.hasNext())
        	{
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// Looks up the warning range instead of the acceptable one. Apart from this id and
        		// the range name in error reports, this getter follows the acceptable start-value
        		// getter step for step.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OK/warning"))
        		{
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		
        if (kpiRangeBean == null)
        {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Requests in OK", "Total_No._of_Request_in_OK");
			// Names the warning range in the report, so a missing warning range can be told apart
			// from a missing acceptable one.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                    e,
	                    execInfo,
	                    null,
	                    getCurrentEvent(),
	                    logger,
	                    LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		
		// Start bound of the warning range, taken from the matched entry.
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null warning start bound yields null if this handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),  e,  execInfo,  null,  getCurrentEvent(),  logger,  LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
    
	/**
	 * KPI Range End Value.
	 * @return null if {@link BigDecimal} End value of the KPI is null.
	 * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Warning_878_ES_EndValue_439() throws OMRuntimeException 
    {
    	final String METHOD = "getK_Total_No_Of_Request_In_OK_KR_Warning_878_ES_EndValue_439()";
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
        }
        if (K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_OK();
			K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
		}
        
		KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_OKKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null)
        {
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
        	while (iterator.hasNext())
        	{
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// Shares its id with the warning start-value getter, so both warning bounds come
        		// from the same range entry.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OK/warning"))
        		{
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		
        if (kpiRangeBean == null)
        {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Requests in OK", "Total_No._of_Request_in_OK");
			// Carries the warning range name into the report before execution stops below.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                    e,
	                    execInfo,
	                    null,
	                    getCurrentEvent(),
	                    logger,
	                    LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		
		// End bound of the warning range. It is returned as null only when the bound is null and
		// the handler returns.
		value = kpiRangeBean.getEndValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),  e,  execInfo,  null,  getCurrentEvent(),  logger,  LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) 
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        // A null result here can only come from the null-bound branch, because a failed refresh
        // and a missing range both throw before reaching this point.
        return ret;
    }
}
