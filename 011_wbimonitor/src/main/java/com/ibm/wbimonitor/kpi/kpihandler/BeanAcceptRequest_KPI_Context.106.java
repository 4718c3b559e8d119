/*
 * Serves the start and end values of one KPI's acceptable, warning and attention ranges as
 * XsDecimal values, and refreshes a second KPI bean through the KpiAccess service. Each range
 * getter checks a refresh flag shared by all five getters, refreshes the ID bean if that flag is
 * still set, then scans the bean's range list for a fixed range ID and reads either its start or
 * its end value. A missing range is reported to MCExceptionHandler and always ends with
 * StopFurtherExecutionException. A missing value is reported too, but if the handler returns, the
 * getter returns null. The refresh method overwrites its bean field with whatever KpiAccess
 * returns, and treats a thrown access error or a null result as fatal.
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
 * Holds KPI bean state per instance, so what a getter does depends on whether an earlier call on
 * the same instance has already cleared the refresh flag.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	
	/**
	 * Runtime class name, used as the source class in FINER value messages, while entry and exit
	 * traces use LOGGER_NAME, so both names can appear in one trace.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source label passed to logp for entry and exit traces and to every MCExceptionHandler call
	 * in this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize its messages.
	 */
	private static Logger logger = Logger.getLogger(
		                "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
				        "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Protected and null at construction, so it must be set before
	 * refreshK_Total_No_Of_Inactive_Patient_In_IL runs, because that method calls it without a
	 * null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Bean whose range list the five getters search; each getter dereferences it only after the
	 * refresh-flag check.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_IDKpiBean = null;
	/**
	 * Boxed flag starting true and shared by the five getters: whichever getter runs first
	 * triggers the refresh and clears the flag, so later getters reuse the same bean without a new
	 * lookup.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = true;
	/**
	 * Passed to refreshKpiValueTargetRanges as the bean to refresh and then replaced by the
	 * returned bean; none of the getters read it.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_ILKpiBean = null;

    /**
     * Returns the end value of the acceptable range, e.g. if the list holds ranges ending in
     * /acceptable (end 50) and /warning, the loop stops at the first and an XsDecimal built from
     * 50 is returned.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable_378_ES_EndValue_189()  throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable_378_ES_EndValue_189()";
    	if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh comes before the bean is dereferenced; the flag is cleared only after the
		// refresh returns, so a refresh that throws leaves it set and the next getter tries again.
		if (K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh)
		{
		    refreshK_Total_No_Of_Inactive_Patient_In_ID();
		    K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = false;
		}
        // A null list is handled the same way as a list that lacks the wanted range: both reach
        // the failure branch below.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
	    {
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
	        {
	        	// Exact, case-sensitive match on the full range ID; the break keeps the first
	        	// match if the same ID appears more than once.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID/acceptable"))
	        	{
		            kpiRangeBean = currentKpiRangeBean;
		            break;
	        	}
	        }
	    }
	    // With no matching range the failure is reported with the range's ID and display name,
	    // then thrown, so this method never goes on to read a value from a null range.
	    if (kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        // The handler is called before the throw, so the failure is reported even though the
	        // thrown exception ends the method.
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
        BigDecimal value = null;
	    // The end value is read here; the other getters differ only in the range ID they search
	    // for and in reading the start or the end value.
	    value = kpiRangeBean.getEndValue();
        if (value != null)
        {
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
		    }
		    // Only a non-null BigDecimal is wrapped; ret stays null otherwise.
		    ret = new XsDecimal(value);
       }
        else
        {
    	    // This report carries KPI-level information only, without the range details used when
    	    // the range itself is missing.
    	    KPIExecutionInformation execInfo = 
    	    	new KPIExecutionInformation(
    	    			getKPIContextDefinitionExecutionInformation(), 
    	    			"Total Inactive Patients in ID", 
    	    			"Total_No._of_Inactive_Patient_in_ID");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		// No throw follows this call, so if the handler returns normally the method falls
    		// through and returns the null ret.
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    			getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	    return ret;
	}

    /**
     * Same lookup as the acceptable getter, but for the warning range's start value; e.g. a
     * warning range from 40 to 60 yields 40 here and 60 from the next getter.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Warning_380_KS_StartValue_190()  throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID_KR_Warning_380_KS_StartValue_190()";
    	if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh)
		{
		    refreshK_Total_No_Of_Inactive_Patient_In_ID();
		    K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
	    {
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
	        {
	        	// Both warning getters search for this same ID, so they read the two ends of one
	        	// range bean.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID/warning"))
	        	{
		            kpiRangeBean = currentKpiRangeBean;
		            break;
	        	}
	        }
	    }
	    if (kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
        BigDecimal value = null;
	    // Start rather than end value; a range with a start but no end gives a value here and null
	    // from the matching end getter.
	    value = kpiRangeBean.getStartValue();
        if (value != null)
        {
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
		    }
		    ret = new XsDecimal(value);
       }
        else
        {
    	    KPIExecutionInformation execInfo = 
    	    	new KPIExecutionInformation(
    	    			getKPIContextDefinitionExecutionInformation(), 
    	    			"Total Inactive Patients in ID", 
    	    			"Total_No._of_Inactive_Patient_in_ID");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    			getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	    return ret;
	}

    /**
     * End-value counterpart of the warning start getter; on a new instance, whichever of the five
     * getters runs first performs the refresh.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Warning_380_ES_EndValue_190()  throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID_KR_Warning_380_ES_EndValue_190()";
    	if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh)
		{
		    refreshK_Total_No_Of_Inactive_Patient_In_ID();
		    K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
	    {
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
	        {
	        	// Same ID as the warning start getter, so both search the same list for the same
	        	// entry.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID/warning"))
	        	{
		            kpiRangeBean = currentKpiRangeBean;
		            break;
	        	}
	        }
	    }
	    if (kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
        BigDecimal value = null;
	    // A null end value takes the report-and-return-null branch below rather than the
	    // StopFurtherExecutionException branch.
	    value = kpiRangeBean.getEndValue();
        if (value != null)
        {
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
		    }
		    ret = new XsDecimal(value);
       }
        else
        {
    	    KPIExecutionInformation execInfo = 
    	    	new KPIExecutionInformation(
    	    			getKPIContextDefinitionExecutionInformation(), 
    	    			"Total Inactive Patients in ID", 
    	    			"Total_No._of_Inactive_Patient_in_ID");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    			getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	    return ret;
	}

    /**
     * Returns the attention range's start value, using the same refresh, search and null handling
     * as the warning getters.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Attention_382_KS_StartValue_191()  throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID_KR_Attention_382_KS_StartValue_191()";
    	if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh)
		{
		    refreshK_Total_No_Of_Inactive_Patient_In_ID();
		    K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
	    {
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
	        {
	        	// A list containing only acceptable and warning ranges has no match here, so this
	        	// getter throws even though the warning getters succeed.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID/attention"))
	        	{
		            kpiRangeBean = currentKpiRangeBean;
		            break;
	        	}
	        }
	    }
	    if (kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
        BigDecimal value = null;
	    // Start value of the attention range; a null here is reported with the KPI information
	    // only, not the range name.
	    value = kpiRangeBean.getStartValue();
        if (value != null)
        {
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
		    }
		    ret = new XsDecimal(value);
       }
        else
        {
    	    KPIExecutionInformation execInfo = 
    	    	new KPIExecutionInformation(
    	    			getKPIContextDefinitionExecutionInformation(), 
    	    			"Total Inactive Patients in ID", 
    	    			"Total_No._of_Inactive_Patient_in_ID");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    			getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	    return ret;
	}

    /**
     * Returns the attention range's end value; paired with the start getter, it gives both ends of
     * the same range entry.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Attention_382_ES_EndValue_191()  throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID_KR_Attention_382_ES_EndValue_191()";
    	if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh)
		{
		    refreshK_Total_No_Of_Inactive_Patient_In_ID();
		    K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
	    {
	        for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
	        {
	        	// The attention ID is searched again here, since no range bean found by the start
	        	// getter is kept for reuse.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID/attention"))
	        	{
		            kpiRangeBean = currentKpiRangeBean;
		            break;
	        	}
	        }
	    }
	    if (kpiRangeBean == null)
	    {
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
	    }
	    XsDecimal ret = null;
        BigDecimal value = null;
	    value = kpiRangeBean.getEndValue();
        if (value != null)
        {
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,  "KPI Value received from KPI Bean=" + value);
		    }
		    ret = new XsDecimal(value);
       }
        else
        {
    	    KPIExecutionInformation execInfo = 
    	    	new KPIExecutionInformation(
    	    			getKPIContextDefinitionExecutionInformation(), 
    	    			"Total Inactive Patients in ID", 
    	    			"Total_No._of_Inactive_Patient_in_ID");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    			getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	    return ret;
	}

	/**
	 * Refreshes the IL bean through KpiAccess; it has no refresh flag of its own, so every call
	 * goes to KpiAccess again.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_IL() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_IL() ";
    	if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
		    // The current field value, null before the first refresh, is passed in, and the result
		    // overwrites the field before the null check, so after a null result the field is
		    // null.
		    K_Total_No_Of_Inactive_Patient_In_ILKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_ILKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        // The service's own checked KpiAccessException, a different type from the imported
	        // one, is reported as a refresh failure and rethrown wrapped, so the method never
	        // returns after a failed call.
	        KPIExecutionInformation execInfo = 
	        	new KPIExecutionInformation(
	        			getKPIContextDefinitionExecutionInformation(), 
	        			"Total Inactive Patients in IL", 
	        			"Total_No._of_Inactive_Patient_in_IL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A call that returns without error but gives no bean is handled like an access failure,
		// using the locally imported exception type instead.
		if (K_Total_No_Of_Inactive_Patient_In_ILKpiBean == null)
		{
	        KPIExecutionInformation execInfo = 
	        	new KPIExecutionInformation(
	        			getKPIContextDefinitionExecutionInformation(), 
	        			"Total Inactive Patients in IL", 
	        			"Total_No._of_Inactive_Patient_in_IL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here keeps the method from returning normally with a null bean field.
			throw new StopFurtherExecutionException(e);
		}
		
		// Reached only after both failure checks pass, so this message always refers to a
		// refreshed, non-null bean.
		if (logger.isLoggable(WsLevel.FINER))
		{
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL");
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
