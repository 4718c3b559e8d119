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
import java.util.List;
import java.util.logging.Logger;

/**
 * Lazily caches one KpiBean per KPI and serves its value, target and range bounds as XsDecimal;
 * every getter for a KPI shares that KPI's single cached bean and refresh flag.
 */
public class BeanRTCA_Transaction_KPI_Context  extends
        BaseBeanRTCA_Transaction_KPI_Context
        implements RTCA_Transaction_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass logs its own name. LOGGER_NAME, by contrast, is
     * fixed text and is used for the entry and exit traces.
     */
    private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434"
			+ ".kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * The logger is resolved with the runtime message bundle that the exception handler logs
	 * through as well.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434" +
			".kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // Interface to KPI Access to retrieve KPI values
    protected KpiAccess kpiAccess = null;

    

    // Initialise the variable to hold the KpiBean for Total_Claims_In_NY
    private KpiBean K_Total_Claims_In_NYKpiBean = null;
    // Boolean flag indicating whether the KpiBean needs to be refreshed
    private Boolean K_Total_Claims_In_NYKpiBeanNeedsRefresh = true;


    // Initialise the variable to hold the KpiBean for Total_Claims_In_TN
    private KpiBean K_Total_Claims_In_TNKpiBean = null;
    // Boolean flag indicating whether the KpiBean needs to be refreshed
    private Boolean K_Total_Claims_In_TNKpiBeanNeedsRefresh = true;


    /**
     * This function retrieves the start value of the "high" range of the
     * Total_Claims_In_NY KPI.
     * @return start value of the range in the form of a XsDecimal
     */
    public XsDecimal getK_Total_Claims_In_NY_KR_High_480_KS_StartValue_240() throws OMRuntimeException
    {
    	// Returns the start bound of the "high" range of Total_Claims_In_NY, refreshing the bean
    	// on first use. Throws StopFurtherExecutionException when the range is absent.
    	final String METHOD = "getK_Total_Claims_In_NY_KR_High_480_KS_StartValue_240()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
    				METHOD, "Entry");
    	}
        XsDecimal ret = null;
        BigDecimal value = null;
        // If the KPI Bean needs a refresh, refresh it
        if(K_Total_Claims_In_NYKpiBeanNeedsRefresh == true)
        {
			// The flag is cleared only after this call returns normally; if the refresh throws,
			// the flag stays true and a later call retries it. After the first success the cached
			// bean is reused and not fetched again while this object lives.
			refreshK_Total_Claims_In_NY();

            // Clear need to refresh flag
            K_Total_Claims_In_NYKpiBeanNeedsRefresh = false;
        }

        // Get the value of the KPI from the KPI Bean
        // First we have to find the right range of this KPI
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null range list is treated the same as a list without the "high" range: both end in
        // the exception below.
        if(kpiRangeBeans != null)
        {
            // Matching is by exact, case-sensitive string equality on the full range id. Every
            // range bean in the list must have a non-null id, or the equals call throws a
            // NullPointerException.
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // We know that the ID of the range is the combination of the
                // KPI Bean ID plus the MM range name, so use that
                // to find the right range
                if(currentKpiRangeBean.getKpiRangeId().
                        equals("/ProcessClaim/Total_Claims_In_NY/high"))
                {
                    // Found it
                    kpiRangeBean = currentKpiRangeBean;
                    // The first match wins; any later range with the same id is ignored.
                    break;
                }
            }
        }
        // If we didn't find it then throw an exception
        if(kpiRangeBean == null)
        {
        	// Then unavoidably we throw an exception
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_NY",
            		"Total_Claims_In_NY");
            // Range-level execution info wraps the KPI-level info; the range name is passed twice,
            // as in the KPI info above.
            KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI Range Bean was null");
            // The handler receives range-level information ("high") so the report names the range.
            // It gets the spi-independent KpiAccessException built just above, not the one from
            // the KpiAccess package.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		this.getConfig(), e, execInfo, null,
            		this.getCurrentEvent(), logger, LOGGER_NAME);
        	// Throwing here is required: the code below dereferences kpiRangeBean, so returning
        	// past this point would fail with a NullPointerException instead of a reported error.
        	throw new StopFurtherExecutionException(e);
        }

        // We found the range so get the start value
        value = kpiRangeBean.getStartValue();
        // A null bound from the bean is reported below rather than wrapped, so XsDecimal is only
        // built from a non-null BigDecimal.
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else
        {
            // Report the missing range value to the exception handler
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_NY",
            		"Total_Claims_In_NY");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI range value was null");
            // Unlike a missing range, a null bound does not throw here. Unless the handler throws,
            // the method goes on and returns null, so callers must accept a null XsDecimal. The
            // report carries only the KPI information, not the range name.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        }
        
        // ret can be null here when the value was missing, so the trace then reads "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }


    /**
     * This function retrieves the end value of the "high" range of the
     * Total_Claims_In_NY KPI.
     * @return end value of the range in the form of a XsDecimal
     */
    public XsDecimal getK_Total_Claims_In_NY_KR_High_480_ES_EndValue_240() throws OMRuntimeException
    {
    	// Same lookup as the start-value getter, returning the end bound of the same "high" range.
    	// Changes to the range id or error handling must be made in both methods.
    	final String METHOD = "getK_Total_Claims_In_NY_KR_High_480_ES_EndValue_240()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
    				METHOD, "Entry");
    	}
        XsDecimal ret = null;
        BigDecimal value = null;
        // If the KPI Bean needs a refresh, refresh it
        if(K_Total_Claims_In_NYKpiBeanNeedsRefresh == true)
        {
			// This shares the Total_Claims_In_NY refresh flag with the start-value getter, so
			// whichever of the two runs first does the single refresh.
			refreshK_Total_Claims_In_NY();

            // Clear need to refresh flag
            K_Total_Claims_In_NYKpiBeanNeedsRefresh = false;
        }

        // Get the value of the KPI from the KPI Bean
        // First we have to find the right range of this KPI
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NYKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null)
        {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // We know that the ID of the range is the combination of the
                // KPI Bean ID plus the MM range name, so use that
                // to find the right range
                if(currentKpiRangeBean.getKpiRangeId().
                        equals("/ProcessClaim/Total_Claims_In_NY/high"))
                {
                    // Found it
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // If we didn't find it then throw an exception
        if(kpiRangeBean == null)
        {
        	// Then unavoidably we throw an exception
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_NY",
            		"Total_Claims_In_NY");
            KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		this.getConfig(), e, execInfo, null,
            		this.getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }

        // We found the range so get the end value
        value = kpiRangeBean.getEndValue();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else
        {
            // Report the missing range value to the exception handler
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_NY",
            		"Total_Claims_In_NY");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }


    /**
     * This function refreshes the specified KPIBean containing
     * the KPI values and ranges by making a call to the 
     * KpiAccess service.
     */
    public void 
    refreshK_Total_Claims_In_TN() throws OMRuntimeException
    {
    	// Fetches the current value, target and ranges for Total_Claims_In_TN. When this returns
    	// normally, the cached bean is never null. Both failure paths report to the exception
    	// handler and then throw StopFurtherExecutionException.
    	final String METHOD = "refreshK_Total_Claims_In_TN() ";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

        // Update the local copy of the Kpi Bean with the latest data from the KpiAccess service
        try {
            // The bean returned by the service replaces the cached field. On the first refresh the
            // argument is null, because the field starts as null.
            K_Total_Claims_In_TNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_TNKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
        	// This is a fatal exception, so we log and throw an exception
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        	// Rethrowing stops the calling getter before it clears its refresh flag, so the flag
        	// stays true and the next getter call tries the refresh again.
        	throw new StopFurtherExecutionException(e);
        }
        // A refresh that returns null is as fatal as one that throws; this check is what lets the
        // getters call methods on the TN bean without a null test of their own.
        if (K_Total_Claims_In_TNKpiBean == null)
        {
        	// This is a fatal exception, so we log and throw an exception
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            KpiAccessException e = 
            	new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        	// This uses the same handler as a service failure, so a null bean and a thrown access
        	// error are reported the same way.
        	throw new StopFurtherExecutionException(e);
        }
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    				"Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_TN");
    	}
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
    }


    /**
     * This function retrieves the value of the Total_Claims_In_TN KPI.
     * @return the value of the KPI in the form of a XsDecimal
     */
    public XsDecimal getK_Total_Claims_In_TN() throws OMRuntimeException
    {
    	// Returns the current value of Total_Claims_In_TN. Unless the handler throws, a null value
    	// is reported and the method returns null instead of throwing.
    	final String METHOD = "getK_Total_Claims_In_TN()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
    				METHOD, "Entry");
    	}
        XsDecimal ret = null;
        BigDecimal value = null;
        // If the KPI Bean needs a refresh, refresh it
        if(K_Total_Claims_In_TNKpiBeanNeedsRefresh == true)
        {
			refreshK_Total_Claims_In_TN();

            // Clear need to refresh flag
            K_Total_Claims_In_TNKpiBeanNeedsRefresh = false;
        }

        // Get the value of the KPI from the KPI Bean
        value = K_Total_Claims_In_TNKpiBean.getKpiValue();

        // The refresh guarantees a non-null bean, but the value inside it may still be null.
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else
        {
        	// Report the missing value to the exception handler
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            KpiAccessException e = 
            	new KpiAccessException("KPI value was null");
            // Nothing is thrown here, so the method continues to the exit trace and returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * This function retrieves the target value of the Total_Claims_In_TN KPI.
     * @return target-value of the KPI in the form of a XsDecimal
     */
    public XsDecimal getK_Total_Claims_In_TN_Target_107() throws OMRuntimeException
    {
    	// Returns the target of Total_Claims_In_TN. It uses the same cached bean as the value
    	// getter, so the target and value come from the same refresh.
    	final String METHOD = "getK_Total_Claims_In_TN_Target_107()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
    				METHOD, "Entry");
    	}
        XsDecimal ret = null;
        BigDecimal value = null;
        // If the KPI Bean needs a refresh, refresh it
        if(K_Total_Claims_In_TNKpiBeanNeedsRefresh == true)
        {
			refreshK_Total_Claims_In_TN();

            // Clear need to refresh flag
            K_Total_Claims_In_TNKpiBeanNeedsRefresh = false;
        }

        // Get the value of the KPI from the KPI Bean
        value = K_Total_Claims_In_TNKpiBean.getTarget();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else
        {
        	// Report the missing target value to the exception handler
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            KpiAccessException e = 
            	new KpiAccessException("KPI target value was null");
            // A missing target has its own handler entry point, separate from a missing value, but
            // the method also returns null in this case.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }


    /**
     * This function retrieves the start value of the "low" range of the
     * Total_Claims_In_TN KPI.
     * @return start value of the range in the form of a XsDecimal
     */
    public XsDecimal getK_Total_Claims_In_TN_KR_Low_482_KS_StartValue_241() throws OMRuntimeException
    {
    	// Returns the start bound of the "low" range of Total_Claims_In_TN. The range id must be
    	// "/ProcessClaim/Total_Claims_In_TN/low" exactly.
    	final String METHOD = "getK_Total_Claims_In_TN_KR_Low_482_KS_StartValue_241()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
    				METHOD, "Entry");
    	}
        XsDecimal ret = null;
        BigDecimal value = null;
        // If the KPI Bean needs a refresh, refresh it
        if(K_Total_Claims_In_TNKpiBeanNeedsRefresh == true)
        {
			refreshK_Total_Claims_In_TN();

            // Clear need to refresh flag
            K_Total_Claims_In_TNKpiBeanNeedsRefresh = false;
        }

        // Get the value of the KPI from the KPI Bean
        // First we have to find the right range of this KPI
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null)
        {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // We know that the ID of the range is the combination of the
                // KPI Bean ID plus the MM range name, so use that
                // to find the right range
                if(currentKpiRangeBean.getKpiRangeId().
                        equals("/ProcessClaim/Total_Claims_In_TN/low"))
                {
                    // Found it
                    kpiRangeBean = currentKpiRangeBean;
                    // The first range with the matching id is used; duplicates later in the list
                    // are never looked at.
                    break;
                }
            }
        }
        // If we didn't find it then throw an exception
        if(kpiRangeBean == null)
        {
        	// Then unavoidably we throw an exception
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		this.getConfig(), e, execInfo, null,
            		this.getCurrentEvent(), logger, LOGGER_NAME);
        	// Throwing here is required because kpiRangeBean is dereferenced below.
        	throw new StopFurtherExecutionException(e);
        }

        // We found the range so get the start value
        value = kpiRangeBean.getStartValue();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else
        {
            // Report the missing range value to the exception handler
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }


    /**
     * This function retrieves the end value of the "low" range of the
     * Total_Claims_In_TN KPI.
     * @return end value of the range in the form of a XsDecimal
     */
    public XsDecimal getK_Total_Claims_In_TN_KR_Low_482_ES_EndValue_241() throws OMRuntimeException
    {
    	// Returns the end bound of the "low" range of Total_Claims_In_TN. It mirrors the
    	// start-value getter and must be kept in step with it.
    	final String METHOD = "getK_Total_Claims_In_TN_KR_Low_482_ES_EndValue_241()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, 
    				METHOD, "Entry");
    	}
        XsDecimal ret = null;
        BigDecimal value = null;
        // If the KPI Bean needs a refresh, refresh it
        if(K_Total_Claims_In_TNKpiBeanNeedsRefresh == true)
        {
			refreshK_Total_Claims_In_TN();

            // Clear need to refresh flag
            K_Total_Claims_In_TNKpiBeanNeedsRefresh = false;
        }

        // Get the value of the KPI from the KPI Bean
        // First we have to find the right range of this KPI
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // As in the other range getters, a null list means "range not found", which is a fatal
        // error.
        if(kpiRangeBeans != null)
        {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // We know that the ID of the range is the combination of the
                // KPI Bean ID plus the MM range name, so use that
                // to find the right range
                if(currentKpiRangeBean.getKpiRangeId().
                        equals("/ProcessClaim/Total_Claims_In_TN/low"))
                {
                    // Found it
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // If we didn't find it then throw an exception
        if(kpiRangeBean == null)
        {
        	// Then unavoidably we throw an exception
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		this.getConfig(), e, execInfo, null,
            		this.getCurrentEvent(), logger, LOGGER_NAME);
        	// Without this throw, getEndValue would be called on null.
        	throw new StopFurtherExecutionException(e);
        }

        // We found the range so get the end value
        value = kpiRangeBean.getEndValue();
        if (value != null)
        {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        				"KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else
        {
            // Report the missing range value to the exception handler
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), 
            		"Total_Claims_In_TN",
            		"Total_Claims_In_TN");
            
            KpiAccessException e = 
            	new KpiAccessException("KPI range value was null");
            // A null end bound is reported but not thrown here, so null can reach the caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
            		this.getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),
            		logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
}
