/*
 * Serves one KPI's value and target, plus the start and end bounds of another KPI's "warning" and
 * "acceptable" ranges, to callers as XsDecimal. Each KPI bean is loaded lazily: a getter checks
 * that KPI's refresh flag, calls the matching refresh method once, then clears the flag so later
 * calls reuse the cached bean. Range getters scan the bean's range list for one fixed range id. A
 * missing bean or missing range is reported to MCExceptionHandler and then stops processing with
 * StopFurtherExecutionException. A null value or bound is only reported, so the getter returns
 * null if the handler returns normally.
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
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
	/**
	 * Runtime class name, used as the source class for FINER value messages, while entry and exit
	 * messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances; messages are resolved against the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before refreshK_Reject_Request_Ratio_In_MO runs, because that method calls
	 * it directly and nothing in this class sets it.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for the MS KPI; the range getters dereference it right after the refresh check,
	 * so refreshK_Reject_Request_Ratio_In_MS must leave it non-null.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MSKpiBean = null;
	/**
	 * Starts true so the first MS getter loads the bean; no code here sets it back to true, so the
	 * bean is refreshed at most once per successful load.
	 */
	private Boolean K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the MO KPI; it is passed back into refreshKpiValueTargetRanges, so it is
	 * null on the first refresh and the previous bean afterwards.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MOKpiBean = null;
	/**
	 * Cleared only after refreshK_Reject_Request_Ratio_In_MO returns, which that method does only
	 * with a non-null bean, so a false flag means the MO bean is loaded.
	 */
	private Boolean K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = true;


    /**
     * Returns the lower bound of the MS KPI's "warning" range, loading the KPI bean on first use,
     * or throws StopFurtherExecutionException when no range has the warning id.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_KS_StartValue_773() throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_KS_StartValue_773()";
   	    if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_KS_StartValue_773()", "Entry");

        /*
         * If KPI needs to be loaded then refresh the KPI Bean.
         */
        if( K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh )
        {
        	// The flag is cleared only after the refresh returns; if the refresh throws, the flag
        	// stays true and the next getter call tries again.
        	this.refreshK_Reject_Request_Ratio_In_MS();
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }
    	
        /////////////////////////////////////////////////////////////
        // Look up the range bean by its range id.
        /////////////////////////////////////////////////////////////
        java.util.List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null )
        {
	        for( KpiRangeBean currentKpiRangeBean :  kpiRangeBeans )
	        {
	        	// Ids are compared whole and exactly; with ranges ".../acceptable" then
	        	// ".../warning", the loop skips the first and stops on the second, and only the
	        	// first match is used.
	        	if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MS/warning"))
	        	{
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        // No match was found, so there is no bound to read at all.
        if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "warning", "warning");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    // The range-level execution information names the range both times as "warning", which
		    // lets the handler report which range was absent.
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    // The exception is rethrown as a "StopFurtherExecutionException" so that
		    // no further steps are executed when the KPI Bean could not be accessed.
		    throw new StopFurtherExecutionException(e);
		}
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// For a warning range stored as 0.05 to 0.10, this reads 0.05, which becomes an XsDecimal
		// holding 0.05.
		value = kpiRangeBean.getStartValue();
		if( value != null )
        {
			if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_KS_StartValue_773()", "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
        }
        else
        {
             // A null bound is reported with KPI-level information only, without the range name,
             // and nothing is thrown here.
             KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
		     KpiAccessException e = new KpiAccessException("KPI range value was null");
		     MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }                

		if (logger.isLoggable(WsLevel.FINEST))
  			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_KS_StartValue_773()", "Exit:" + ret );

        // Null when the bound was null and the handler returned normally; callers must allow for
        // that.
        return  ret;
    }

    /**
     * Returns the upper bound of the MS KPI's "warning" range; it follows the same refresh, lookup
     * and failure steps as the start-value getter and differs only in reading the end value.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_ES_EndValue_773() throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_ES_EndValue_773()";
   	    if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_ES_EndValue_773()", "Entry");

        /*
         * If KPI needs to be loaded then refresh the KPI Bean.
         */
        if( K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh )
        {
        	this.refreshK_Reject_Request_Ratio_In_MS();
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }
    	
        /////////////////////////////////////////////////////////////
        // Look up the range bean by its range id.
        /////////////////////////////////////////////////////////////
        java.util.List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null )
        {
	        for( KpiRangeBean currentKpiRangeBean :  kpiRangeBeans )
	        {
	        	// Same warning id as the start-value getter, so both read their bounds from one
	        	// range bean.
	        	if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MS/warning"))
	        	{
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "warning", "warning");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    // The exception is rethrown as a "StopFurtherExecutionException" so that
		    // no further steps are executed when the KPI Bean could not be accessed.
		    throw new StopFurtherExecutionException(e);
		}
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// For a warning range of 0.05 to 0.10, this reads 0.10.
		value = kpiRangeBean.getEndValue();
		if( value != null )
        {
			if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_ES_EndValue_773()", "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
        }
        else
        {
             // As with the start bound, a null end bound is only reported, so a normal handler
             // return makes this getter return null.
             KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
		     KpiAccessException e = new KpiAccessException("KPI range value was null");
		     MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }                

		if (logger.isLoggable(WsLevel.FINEST))
  			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Warning_1546_ES_EndValue_773()", "Exit:" + ret );

        return  ret;
    }

    /**
     * Returns the lower bound of the MS KPI's "acceptable" range, with the same lazy refresh and
     * the same failure handling as the warning getters.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_KS_StartValue_774() throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_KS_StartValue_774()";
   	    if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_KS_StartValue_774()", "Entry");

        /*
         * If KPI needs to be loaded then refresh the KPI Bean.
         */
        if( K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh )
        {
        	this.refreshK_Reject_Request_Ratio_In_MS();
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }
    	
        /////////////////////////////////////////////////////////////
        // Look up the range bean by its range id.
        /////////////////////////////////////////////////////////////
        java.util.List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null )
        {
	        for( KpiRangeBean currentKpiRangeBean :  kpiRangeBeans )
	        {
	        	// Only the last path segment differs from the warning lookup; a range list holding
	        	// just the warning range makes this getter fail.
	        	if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MS/acceptable"))
	        	{
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
			// The range named in the failure report is "acceptable", matching the id searched for
			// above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "acceptable", "acceptable");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    // The exception is rethrown as a "StopFurtherExecutionException" so that
		    // no further steps are executed when the KPI Bean could not be accessed.
		    throw new StopFurtherExecutionException(e);
		}
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the acceptable range; for a range stored as 0 to 0.05 the result is an
		// XsDecimal holding 0.
		value = kpiRangeBean.getStartValue();
		if( value != null )
        {
			if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_KS_StartValue_774()", "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
        }
        else
        {
             // A null start bound is reported, not thrown, so the method may return null.
             KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
		     KpiAccessException e = new KpiAccessException("KPI range value was null");
		     MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }                

		if (logger.isLoggable(WsLevel.FINEST))
  			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_KS_StartValue_774()", "Exit:" + ret );

        return  ret;
    }

    /**
     * Returns the upper bound of the MS KPI's "acceptable" range, following the same steps as the
     * acceptable start-value getter and reading the end value instead.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_ES_EndValue_774() throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_ES_EndValue_774()";
   	    if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_ES_EndValue_774()", "Entry");

        /*
         * If KPI needs to be loaded then refresh the KPI Bean.
         */
        if( K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh )
        {
        	this.refreshK_Reject_Request_Ratio_In_MS();
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }
    	
        /////////////////////////////////////////////////////////////
        // Look up the range bean by its range id.
        /////////////////////////////////////////////////////////////
        java.util.List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null )
        {
	        for( KpiRangeBean currentKpiRangeBean :  kpiRangeBeans )
	        {
	        	// Same acceptable id as the start-value getter, so both bounds come from one range
	        	// bean.
	        	if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MS/acceptable"))
	        	{
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "acceptable", "acceptable");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    // The exception is rethrown as a "StopFurtherExecutionException" so that
		    // no further steps are executed when the KPI Bean could not be accessed.
		    throw new StopFurtherExecutionException(e);
		}
        
        XsDecimal ret = null;
		BigDecimal value = null;
		// For an acceptable range of 0 to 0.05 this reads 0.05.
		value = kpiRangeBean.getEndValue();
		if( value != null )
        {
			if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_ES_EndValue_774()", "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
        }
        else
        {
             // A null end bound is reported only; if the handler returns, the getter returns null.
             KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Mississippi Rejected Requests", "Reject_request_ratio_in_MS");
		     KpiAccessException e = new KpiAccessException("KPI range value was null");
		     MCExceptionHandler.handleKpiRangeValueNullThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }                

		if (logger.isLoggable(WsLevel.FINEST))
  			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MS_KR_Acceptable_1548_ES_EndValue_774()", "Exit:" + ret );

        return  ret;
    }

	/**
	 * Loads or reloads the MO KPI bean through kpiAccess and guarantees on normal return that the
	 * cached bean is non-null; every failure is reported and then ends in
	 * StopFurtherExecutionException.
	 */
	public void refreshK_Reject_Request_Ratio_In_MO () throws OMRuntimeException
	{
        String LOGMETHOD = "refreshK_Reject_Request_Ratio_In_MO() ";
   	    if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, LOGMETHOD, "Entry");

		try{
		// The previous bean, null on the first call, is handed in and the returned bean replaces
		// it; the caught exception type is the SPI KpiAccessException, not the one used for the
		// null checks.
		K_Reject_Request_Ratio_In_MOKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_MOKpiBean);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e  ) {
	    	// Access failures are reported to the same refresh handler as a null result, under the
	    	// MO KPI's names.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Requests", "Reject_request_ratio_in_MO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				      /**
				       * The exception is rethrown as a "StopFurtherExecutionException" so that
				       * no further steps are executed when the KPI Bean could not be accessed.
				       */
		      throw new StopFurtherExecutionException(e);
		     }
		// A call that returns without an exception but yields no bean counts as the same refresh
		// failure.
		if( K_Reject_Request_Ratio_In_MOKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Requests", "Reject_request_ratio_in_MO");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    // The exception is rethrown as a "StopFurtherExecutionException" so that
		    // no further steps are executed when the KPI Bean could not be accessed.
		    throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
  			logger.logp(WsLevel.FINER, CLASSNAME, LOGMETHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MO");

		if (logger.isLoggable(WsLevel.FINEST))
  			logger.logp(WsLevel.FINEST, LOGGER_NAME, LOGMETHOD, "Exit");
	}

    /**
     * Returns the MO KPI's current value as XsDecimal, refreshing the bean on first use; a null
     * value is reported and returned as null.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MO() throws OMRuntimeException
    {
		String METHOD = "getK_Reject_Request_Ratio_In_MO()";

   	    if (logger.isLoggable(WsLevel.FINEST))
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if( K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh )
		{
        	this.refreshK_Reject_Request_Ratio_In_MO();
			// Set only after a refresh that returned normally, which matters because the bean is
			// dereferenced just below.
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
		}

        /////////////////////////////////////////////////////////////
        // Retrieve value from KPI Bean.
        /////////////////////////////////////////////////////////////
        XsDecimal ret = null;
    	BigDecimal value = null;

		// Safe to dereference here because the refresh either throws or leaves a non-null bean;
		// for a stored value of 0.12 the result is an XsDecimal holding 0.12.
		value = K_Reject_Request_Ratio_In_MOKpiBean.getKpiValue();

        if( value != null )
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
        }
        else
        {
            // A missing KPI value goes to the value-null handler and nothing is thrown here, so a
            // normal return from the handler yields null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Requests", "Reject_request_ratio_in_MO");
    	    KpiAccessException e = new KpiAccessException("KPI value was null");
    	    MCExceptionHandler.handleKpiValueNullThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
        }

        return  ret;
    }
    
    /**
     * Returns the MO KPI's target as XsDecimal from the same cached bean the value getter uses, so
     * whichever getter runs first performs the single refresh.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_MO_Target_261() throws OMRuntimeException
    {
		String METHOD = "getK_Reject_Request_Ratio_In_MO_Target_261()";

   	    if (logger.isLoggable(WsLevel.FINEST))
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if( K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh )
		{
        	this.refreshK_Reject_Request_Ratio_In_MO();
			K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
		}

        /////////////////////////////////////////////////////////////
        // Retrieve target from KPI Bean.
        /////////////////////////////////////////////////////////////
        XsDecimal ret = null;
    	BigDecimal value = null;

		// Reads the target rather than the value; a bean with value 0.12 and target 0.10 gives
		// 0.10 here.
		value = K_Reject_Request_Ratio_In_MOKpiBean.getTarget();

        if( value != null )
        {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Missouri Rejected Requests", "Reject_request_ratio_in_MO");
    	    KpiAccessException e = new KpiAccessException("KPI target value was null");
    	    // A null target uses its own target-null handler, distinct from the value-null one,
    	    // and the method returns null if that handler returns.
    	    MCExceptionHandler.handleKpiTargetValueNullThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
        }

        return  ret;
    }

}
