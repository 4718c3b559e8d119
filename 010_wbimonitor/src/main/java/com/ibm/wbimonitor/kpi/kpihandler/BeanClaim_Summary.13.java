package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

public class BeanClaim_Summary

	extends BaseBeanClaim_Summary
	implements Claim_Summary

{
	

	/**
	 * This resolves to the runtime class name. It tags the FINER value logs, while entry and exit
	 * logs use LOGGER_NAME, which carries a trailing colon.
	 */
	private final String CLASSNAME = this.getClass().getName();
		private String LOGGER_NAME =
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102"
				+ ".kpi.kpihandler.BeanClaim_Summary:";
			
	/**
	 * Message keys resolve against the runtimeMessages bundle. The logger name is LOGGER_NAME
	 * without its trailing colon.
	 */
	private static Logger logger =
		Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102"
				+ ".kpi.kpihandler.BeanClaim_Summary",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Stores the KPI access class, which allows access to the
	 * kpi beans.
	 */
	protected KpiAccess kpiAccess = null;
	
	
	// KPI: Qualified Name Reference /{http://www.ibm.com/wbimonitor/2008/MonitorModel}ClaimSummaryMM/{http://www.ibm.com/wbimonitor/2008/MonitorModel}Highest_Amount_of_Home_Insurance
	
	/**
	 * Bean that caches the current copy of the K_Highest_Amount_Of_Home_Insurance 
	 * KPI data.
	 */
	private KpiBean K_Highest_Amount_Of_Home_InsuranceKpiBean = null;
	
	/**
	 * This flag tracks when the K_Highest_Amount_Of_Home_InsuranceKpiBean needs to be
	 * refreshed with a new copy of the K_Highest_Amount_Of_Home_Insurance KPI data.
	 */
	private Boolean K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
	
	 
	
	
	/**
	 * Gets the StartValue attribute of the KR_Warning range 
	 * 	 of the K_Highest_Amount_Of_Home_Insurance KPI.
	 * 
	 * refreshK_Highest_Amount_Of_Home_Insurance() is the method that refreshes 
	 * the KPI Bean.
	 * 
	 * @return The value of the range attribute.
	 * @throws OMRuntimeException Thrown when unable to retrieve the KPI bean 
	 * or the range bean, or when reporting a null value.  
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Highest_Amount_Of_Home_Insurance_KR_Warning_36_KS_StartValue_18()
		throws OMRuntimeException
	{		
		String METHOD =
			"getK_Highest_Amount_Of_Home_Insurance_KR_Warning_36_KS_StartValue_18()";
		// The isLoggable guards keep string concatenation off the path when tracing is disabled.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST, LOGGER_NAME,
					METHOD,
					"Entry"
			);
		}
		
		/* 
		 * Refresh the KPI if needed and clear the refresh flag. 
		 */		
		if (this.K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays set and the next getter call retries. The Warning StartValue and EndValue
			// getters share this flag and bean, so whichever runs first does the refresh and the
			// other reuses the cached copy.
			refreshK_Highest_Amount_Of_Home_Insurance(); 
			this.K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;		
		}
		
		/* Find the CURRENT KpiRange with the given ID. */
		KpiRangeBean kpiRangeBean = null;
		// The getters rely on the refresh to have assigned this bean; nothing here checks it for
		// null.
		List<KpiRangeBean> kpiRangeBeans = 
			K_Highest_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		// A null range list is handled the same way as a list without a matching ID: both end in
		// the missing-range branch below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Range IDs follow the form "/ClaimSummaryMM/<KPI qname>/<range id>". Only the
				// first bean with this ID is used; later duplicates are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals(
					"/ClaimSummaryMM/Highest_Amount_of_Home_Insurance/Warning")
					)
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), // containing KPI context
					"Highest Home Claim Amount", // display name
					"Highest_Amount_of_Home_Insurance"); // qname

			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
				kpiExecInfo, // containing KPI information
					"Warning", // display name of KPI range
					"Warning"); // unique ID of KPI range
			
			KpiAccessException e = 
				new KpiAccessException("KPI Range Bean was null");
		
			// The handler reports the missing range, but this branch always ends in the throw
			// below, whatever the handler does.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		/* Get the KPI's range StartValue. */
		XsDecimal ret = null;	
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// When the range has no StartValue, the problem is reported instead of thrown. If the
		// handler returns normally, the method returns null, so callers must accept a null result.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value); 		
		}
		else // value is null, notify there was a problem
		{			
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), // containing KPI context
					"Highest Home Claim Amount", // display name
					"Highest_Amount_of_Home_Insurance"); // qname
			
			KpiAccessException e = 
				new KpiAccessException("KPI range value was null");
		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
						
		}		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD,"Exit:" + ret );
		}
		
		return ret;		
		
	}
    /**
     * Gets the EndValue attribute of the KR_Warning range 
     * 	 of the K_Highest_Amount_Of_Home_Insurance KPI.
     * 
     * refreshK_Highest_Amount_Of_Home_Insurance() is the method that refreshes 
     * the KPI Bean.
     * 
     * @return The value of the range attribute.
     * @throws OMRuntimeException Thrown when unable to retrieve the KPI bean 
     * or the range bean, or when reporting a null value.  
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
        getK_Highest_Amount_Of_Home_Insurance_KR_Warning_36_ES_EndValue_18()
        throws OMRuntimeException
    {        
        String METHOD =
            "getK_Highest_Amount_Of_Home_Insurance_KR_Warning_36_ES_EndValue_18()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST, LOGGER_NAME,
                    METHOD,
                    "Entry"
            );
        }
        
        /* 
         * Refresh the KPI if needed and clear the refresh flag. 
         */        
        if (this.K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh)
        {
            // This has the same retry rule as the StartValue getter: the shared flag is cleared
            // only once the refresh has returned.
            refreshK_Highest_Amount_Of_Home_Insurance(); 
            this.K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = false;        
        }
        
        /* Find the CURRENT KpiRange with the given ID. */
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = 
            K_Highest_Amount_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // The EndValue getter looks up the same Warning range ID as the StartValue getter,
                // so both read from one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                    "/ClaimSummaryMM/Highest_Amount_of_Home_Insurance/Warning")
                    )
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), // containing KPI context
                    "Highest Home Claim Amount", // display name
                    "Highest_Amount_of_Home_Insurance"); // qname

            KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation(
                kpiExecInfo, // containing KPI information
                    "Warning", // display name of KPI range
                    "Warning"); // unique ID of KPI range
            
            KpiAccessException e = 
                new KpiAccessException("KPI Range Bean was null");
        
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), 
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger, 
                    LOGGER_NAME);
                        
                // This branch always throws once the missing range has been reported.
                throw new StopFurtherExecutionException(e);
        }
        
        /* Get the KPI's range EndValue. */
        XsDecimal ret = null;    
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        // A null EndValue is reported and, if the handler returns, null is returned to the caller.
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        METHOD,
                        "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);         
        }
        else // value is null, notify there was a problem
        {            
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), // containing KPI context
                    "Highest Home Claim Amount", // display name
                    "Highest_Amount_of_Home_Insurance"); // qname
            
            KpiAccessException e = 
                new KpiAccessException("KPI range value was null");
        
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
                        
        }        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    METHOD,"Exit:" + ret );
        }
        
        return ret;        
        
    }
	
	
	// KPI: Qualified Name Reference /{http://www.ibm.com/wbimonitor/2008/MonitorModel}ClaimSummaryMM/{http://www.ibm.com/wbimonitor/2008/MonitorModel}Total_Paid_Claims_of_Home_Insurance
	
	/**
	 * Bean that caches the current copy of the K_Total_Paid_Claims_Of_Home_Insurance 
	 * KPI data.
	 */
	private KpiBean K_Total_Paid_Claims_Of_Home_InsuranceKpiBean = null;
	
	/**
	 * This flag tracks when the K_Total_Paid_Claims_Of_Home_InsuranceKpiBean needs to be
	 * refreshed with a new copy of the K_Total_Paid_Claims_Of_Home_Insurance KPI data.
	 */
	private Boolean K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
	
	/**
	 * This method refreshes the K_Total_Paid_Claims_Of_Home_Insurance  KPI.
	 * 
	 */
	public void refreshK_Total_Paid_Claims_Of_Home_Insurance() throws OMRuntimeException
	{
	  /*
	    * 	Called by the getters of this KPI while the refresh flag is set.
	    */
		 String METHOD =
			"refreshK_Total_Paid_Claims_Of_Home_Insurance() ";
		 // kpiAccess must have been assigned before the first refresh, because it is dereferenced
		 // unconditionally below.
		 if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						METHOD,"Entry" );
		}
		try
		{
		// The access layer receives the bean currently cached (null on the first refresh) and
		// returns the bean that replaces it. On failure the field keeps its previous bean.
		this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBean = 
			kpiAccess.refreshKpiValueTargetRanges(K_Total_Paid_Claims_Of_Home_InsuranceKpiBean);
	  }
	  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
	  	{
	 		KPIExecutionInformation execInfo = 
	 			new KPIExecutionInformation(
	 				getKPIContextDefinitionExecutionInformation(), // containing KPI context
	 				"Total Paid Home Claims", // display name
	 				"Total_Paid_Claims_of_Home_Insurance"); // qname
	 		
	 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
	 				getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);	 			
	 			
	 			// The SPI exception is wrapped so that callers only see
	 			// StopFurtherExecutionException. The getter that called this method never reaches
	 			// its flag reset, so the refresh is attempted again on the next call.
	 			throw new StopFurtherExecutionException(e);
	  		}
	  
	  		
		// A successful call can still yield no bean. That case is treated as a refresh failure so
		// that the getters never dereference a null bean.
		if (this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBean  == null)
		{
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), // containing KPI context
					"Total Paid Home Claims", // display name
					"Total_Paid_Claims_of_Home_Insurance"); // qname
			
			KpiAccessException e = 
				new KpiAccessException( "KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,	
					execInfo,
					null,
					getCurrentEvent(),
				 	logger, 
				 	LOGGER_NAME);
		 	
		 	throw new StopFurtherExecutionException(e);
		}
		 
		 // Log success
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,
					 METHOD,"Refreshed KPI Bean=/ClaimSummaryMM/Total_Paid_Claims_of_Home_Insurance");
		 }
		 
		 if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD,"Exit" );
			}
	   }
		
	/**
	 * Gets the value of the K_Total_Paid_Claims_Of_Home_Insurance KPI.
	 *
	 * @return the KPI value. 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_Paid_Claims_Of_Home_Insurance()
		throws OMRuntimeException
{		
	String METHOD =
		"getK_Total_Paid_Claims_Of_Home_Insurance()";
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD,"Entry");
	}
	
		/* 
		 * 	Refresh the KPI Bean if needed and clear the refresh flag.
		 */		
		if (this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh)
		{
			// The value, Target and Acceptable-range getters all share this flag, so one refresh
			// serves all three until the flag is set again.
			refreshK_Total_Paid_Claims_Of_Home_Insurance(); 
			
			// Don't refresh this KPI again until the flag is set
			this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;		
		}
		/* Get the KPI's value. */
		XsDecimal ret = null;	
		BigDecimal value = null;
		
		// This is safe to dereference only because a successful refresh never leaves the bean
		// null.
		value = K_Total_Paid_Claims_Of_Home_InsuranceKpiBean.getKpiValue();
		// A null KPI value goes to handleKpiValueNullThrowable, not to the range handler. If that
		// handler returns, the getter returns null.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean=" + value);
			}	
			ret = new XsDecimal(value); 
		}
		else {
			/* 
			 * The KPI value was null, notify there was a problem
			 */
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), // containing KPI context
					"Total Paid Home Claims", // display name
					"Total_Paid_Claims_of_Home_Insurance"); // qname
			
			KpiAccessException e = 
				new KpiAccessException("KPI value was null");
		
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
						
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD,"Exit:" + ret );
		}
		return ret;
	}
	
	/**
	 * Gets the Target attribute of the K_Total_Paid_Claims_Of_Home_Insurance KPI.
	 * 
	 * refreshK_Total_Paid_Claims_Of_Home_Insurance() is the method that refreshes 
	 * the KPI Bean.
	 * 
	 * @return The value of the target attribute.
	 * @throws OMRuntimeException Thrown when the method is unable to retrieve the KPI bean, 
	 * or when reporting a null target value. 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_Paid_Claims_Of_Home_Insurance_Target_12()
		throws OMRuntimeException
	{		
		String METHOD =
			"getK_Total_Paid_Claims_Of_Home_Insurance_Target_12()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry" );
		}
		// Refresh the KPI if needed and clear the refresh flag.
		if (this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh)
		{
			this.refreshK_Total_Paid_Claims_Of_Home_Insurance(); 		
			this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;		
		}
		/* Get the KPI's Target value. */
		XsDecimal ret = null;	
		BigDecimal value = null;
		// The Target is read from the same cached bean as the KPI value and ranges, all as of the
		// last refresh.
		value = K_Total_Paid_Claims_Of_Home_InsuranceKpiBean.getTarget();
		// A null Target is reported through handleKpiTargetValueNullThrowable. If the handler
		// returns, null is passed back.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value); 
		
		}
		else { /* value is null*/		
			/* 
			 * The KPI Target value is null, report the error. 
			 */
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), // containing KPI context
					"Total Paid Home Claims", // display name
					"Total_Paid_Claims_of_Home_Insurance"); // qname
			
			KpiAccessException e = 
				new KpiAccessException("KPI target value was null");
			
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
								getConfig(), 
								e,
								execInfo,
								null,
								getCurrentEvent(),
								logger,
								LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret );
		}
		
		return ret;		
		
	}
	/**
	 * Gets the StartValue attribute of the KR_Acceptable range 
	 * 	 of the K_Total_Paid_Claims_Of_Home_Insurance KPI.
	 * 
	 * refreshK_Total_Paid_Claims_Of_Home_Insurance() is the method that refreshes 
	 * the KPI Bean.
	 * 
	 * @return The value of the range attribute.
	 * @throws OMRuntimeException Thrown when unable to retrieve the KPI bean 
	 * or the range bean, or when reporting a null value.  
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_Paid_Claims_Of_Home_Insurance_KR_Acceptable_38_KS_StartValue_19()
		throws OMRuntimeException
	{		
		String METHOD =
			"getK_Total_Paid_Claims_Of_Home_Insurance_KR_Acceptable_38_KS_StartValue_19()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry" );
		}
		
		/* Refresh the KPI if needed and clear the refresh flag. */
		if (this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh)
		{
			refreshK_Total_Paid_Claims_Of_Home_Insurance();
			this.K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;		
		}
		
		/* Find the CURRENT KpiRange with the given ID. */
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_Paid_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Acceptable is looked up under this KPI's own qname path. The first matching ID
				// wins.
				if (currentKpiRangeBean.getKpiRangeId().equals(
					"/ClaimSummaryMM/Total_Paid_Claims_of_Home_Insurance/Acceptable")
					)
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No Acceptable range in the refreshed bean means this getter cannot produce a value, so
		// execution is stopped after reporting.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), // containing KPI context
					"Total Paid Home Claims", // display name
					"Total_Paid_Claims_of_Home_Insurance"); // qname

			// The range's display name and unique ID are the same string here, both "Acceptable".
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
				kpiExecInfo, // containing KPI information
					"Acceptable", // display name of KPI range
					"Acceptable"); // unique ID of KPI range
			
			KpiAccessException e = 
				new KpiAccessException("KPI Range Bean was null");
		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
						
				throw new StopFurtherExecutionException(e);
		}
		
		/* Get the KPI's range StartValue. */
		XsDecimal ret = null;	
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// A null StartValue on the Acceptable range is reported, not thrown. The getter returns
		// null if the handler returns.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value); 
		
		}
		else // value is null, notify there was a problem
		{
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), // containing KPI context
					"Total Paid Home Claims", // display name
					"Total_Paid_Claims_of_Home_Insurance"); // qname
			
			KpiAccessException e = 
				new KpiAccessException("KPI range value was null");
		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret );
		}
		
		return ret;		
		
	}
	
}
