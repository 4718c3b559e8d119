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
import java.util.List;
import java.util.logging.Logger;

/**
 * Exposes the value, target and range bounds of the Total Requests and California Requests KPIs to
 * the monitor model. Each KPI bean is fetched through kpiAccess on first use and then reused by
 * every getter of that KPI for the life of this object.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
		extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context {


    /**
     * This is the runtime class name, so FINER records name the actual class, while entry and exit
     * records use LOGGER_NAME.
     */
    private final String CLASSNAME = getClass().getName();
    
    private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * This must be assigned before any getter runs, because each refresh calls through it.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * This bean is shared by all four Total Requests range getters, and it stays null until the
	 * first of them triggers a refresh.
	 */
	private KpiBean K_Total_No_Of_Healthcare_RequestKpiBean = null;

	/** we only want to get the KPI Bean once -- when this value is true we
	 * need to get it...*/
	private Boolean K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = true;

	/**
	 * Gets the start value of the <b>Low</b> range
	 * of the Total Requests KPI. 
	 * 
	 * @return
	 *   XsDecimal, or null when the value is null
	 *    
	 */
	public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_Low_KS_StartValue_558()throws OMRuntimeException 
	{
	    String METHOD = "getK_Total_No_Of_Healthcare_Request_KR_Low_KS_StartValue_558()";
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Entry");
	    }
		
		/*
		 * Fetch the KPI bean once through the kpiAccess SPI and reuse it
		 * for later calls. 
		 */
		if (K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true, so the next call retries the fetch.
			refreshK_Total_No_Of_Healthcare_Request();
			K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = false;
		}
		
		// A null range list gets the same treatment as a list without the wanted ID: both end in
		// the missing-range path below.
		List< KpiRangeBean > kpiRangeBeans = 
			K_Total_No_Of_Healthcare_RequestKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if ( null != kpiRangeBeans )
		{
			// The first range bean whose ID matches exactly wins. The low start getter and the low
			// end getter read this same bean.
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				/*
				 * try to find the range Bean with the matching ID 
				 */ 
				if( currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Healthcare_Request/low") )
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range is fatal. The handler is notified first, then
		// StopFurtherExecutionException ends the call. A null bound further down only returns
		// null.
		if ( null == kpiRangeBean )
		{
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests", "Total_No._of_Healthcare_Request");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiContextExecutionInformation, "low", "low");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException,kpiRangeExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		
		XsDecimal ret = null;

		BigDecimal value = null;
		/* Get the attribute value */

		value = kpiRangeBean.getStartValue();
		if ( null != value )
		{	
				
		    // The guard keeps the string concatenation with the value from running unless FINER is
		    // enabled.
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME,
		                        METHOD,
		        				"KPI Value received from KPI Bean=" + 
		        					value);
		    }
		    ret = new XsDecimal(value);
		    
		}else{
			
			/*
			 * A null value is reported to the exception handler;
			 * null is returned. 
			 */
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Total Requests", "Total_No._of_Healthcare_Request");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			
			// Only the KPI-level information is passed here, not a KPIRangeExecutionInformation,
			// so this report does not say which range or which bound was null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);

		}
		
	    // ret is null on the null-value path and is logged as "null".
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Exit:" + 
	        				ret);
	    }
		return ret;
	}

	/**
	 * Gets the end value of the <b>Low</b> range
	 * of the Total Requests KPI. 
	 * 
	 * @return
	 *   XsDecimal, or null when the value is null
	 *    
	 */
	public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_Low_ES_EndValue_558()throws OMRuntimeException 
	{
	    String METHOD = "getK_Total_No_Of_Healthcare_Request_KR_Low_ES_EndValue_558()";
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Entry");
	    }
		
		/*
		 * Fetch the KPI bean once through the kpiAccess SPI and reuse it
		 * for later calls. 
		 */
		if (K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh)
		{
			// Whichever of the four Total Requests getters runs first does the fetch. The others
			// reuse the cached bean.
			refreshK_Total_No_Of_Healthcare_Request();
			K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = false;
		}
		
		List< KpiRangeBean > kpiRangeBeans = 
			K_Total_No_Of_Healthcare_RequestKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if ( null != kpiRangeBeans )
		{
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				/*
				 * try to find the range Bean with the matching ID 
				 */ 
				if( currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Healthcare_Request/low") )
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The failure is reported as the "low" range, matching the ID searched above.
		if ( null == kpiRangeBean )
		{
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests", "Total_No._of_Healthcare_Request");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiContextExecutionInformation, "low", "low");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException,kpiRangeExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		
		XsDecimal ret = null;

		BigDecimal value = null;
		/* Get the attribute value */

		value = kpiRangeBean.getEndValue();
		// This reads the end bound of the same low range bean that the start getter reads.
		if ( null != value )
		{	
				
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME,
		                        METHOD,
		        				"KPI Value received from KPI Bean=" + 
		        					value);
		    }
		    ret = new XsDecimal(value);
		    
		}else{
			
			/*
			 * A null value is reported to the exception handler;
			 * null is returned. 
			 */
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Total Requests", "Total_No._of_Healthcare_Request");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);

		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Exit:" + 
	        				ret);
	    }
		return ret;
	}

	/**
	 * Gets the start value of the <b>High</b> range
	 * of the Total Requests KPI. 
	 * 
	 * @return
	 *   XsDecimal, or null when the value is null
	 *    
	 */
	public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_High_KS_StartValue_559()throws OMRuntimeException 
	{
	    String METHOD = "getK_Total_No_Of_Healthcare_Request_KR_High_KS_StartValue_559()";
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Entry");
	    }
		
		/*
		 * Fetch the KPI bean once through the kpiAccess SPI and reuse it
		 * for later calls. 
		 */
		if (K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Healthcare_Request();
			K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = false;
		}
		
		List< KpiRangeBean > kpiRangeBeans = 
			K_Total_No_Of_Healthcare_RequestKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		// The high getters search for the "/high" ID. A model that defines only a low range stops
		// here even though the low getters succeed.
		if ( null != kpiRangeBeans )
		{
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				/*
				 * try to find the range Bean with the matching ID 
				 */ 
				if( currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Healthcare_Request/high") )
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( null == kpiRangeBean )
		{
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests", "Total_No._of_Healthcare_Request");
			// The failure is reported as the "high" range, matching the ID searched above.
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiContextExecutionInformation, "high", "high");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException,kpiRangeExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		
		XsDecimal ret = null;

		BigDecimal value = null;
		/* Get the attribute value */

		value = kpiRangeBean.getStartValue();
		// This is the start bound of the high range. A null bound is reported and null is
		// returned, the same as for the low range.
		if ( null != value )
		{	
				
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME,
		                        METHOD,
		        				"KPI Value received from KPI Bean=" + 
		        					value);
		    }
		    ret = new XsDecimal(value);
		    
		}else{
			
			/*
			 * A null value is reported to the exception handler;
			 * null is returned. 
			 */
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Total Requests", "Total_No._of_Healthcare_Request");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);

		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Exit:" + 
	        				ret);
	    }
		return ret;
	}

	/**
	 * Gets the end value of the <b>High</b> range
	 * of the Total Requests KPI. 
	 * 
	 * @return
	 *   XsDecimal, or null when the value is null
	 *    
	 */
	public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_High_ES_EndValue_559()throws OMRuntimeException 
	{
	    String METHOD = "getK_Total_No_Of_Healthcare_Request_KR_High_ES_EndValue_559()";
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Entry");
	    }
		
		/*
		 * Fetch the KPI bean once through the kpiAccess SPI and reuse it
		 * for later calls. 
		 */
		if (K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Healthcare_Request();
			K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = false;
		}
		
		List< KpiRangeBean > kpiRangeBeans = 
			K_Total_No_Of_Healthcare_RequestKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if ( null != kpiRangeBeans )
		{
			for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				/*
				 * try to find the range Bean with the matching ID 
				 */ 
				if( currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Healthcare_Request/high") )
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( null == kpiRangeBean )
		{
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests", "Total_No._of_Healthcare_Request");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiContextExecutionInformation, "high", "high");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException,kpiRangeExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		
		XsDecimal ret = null;

		BigDecimal value = null;
		/* Get the attribute value */

		value = kpiRangeBean.getEndValue();
		// This is the end bound of the high range, read from the same bean as the high start
		// getter.
		if ( null != value )
		{	
				
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME,
		                        METHOD,
		        				"KPI Value received from KPI Bean=" + 
		        					value);
		    }
		    ret = new XsDecimal(value);
		    
		}else{
			
			/*
			 * A null value is reported to the exception handler;
			 * null is returned. 
			 */
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Total Requests", "Total_No._of_Healthcare_Request");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);

		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Exit:" + 
	        				ret);
	    }
		return ret;
	}

	private KpiBean K_Request_Ratio_In_CAKpiBean = null;

	/** we only want to get the KPI Bean once -- when this value is true we
	 * need to get it...*/
	private Boolean K_Request_Ratio_In_CAKpiBeanNeedsRefresh = true;

	/**
	*
	* method: refreshK_Request_Ratio_In_CA
	*
	*/
	public void refreshK_Request_Ratio_In_CA()throws OMRuntimeException 
	{
	    String METHOD = "refreshK_Request_Ratio_In_CA() ";
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Entry");
	    }
		
		try{
			// The current field is passed in, and it is null on the first call. The returned bean
			// replaces the field, so the previous reference is dropped.
			K_Request_Ratio_In_CAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_CAKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException){

			   // This catches the SPI-package KpiAccessException, which is a different type from
			   // the imported one used elsewhere in this class. Other exception types pass through
			   // without reaching the handler.
			   KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "California Requests", "Request_ratio_in_CA");
			   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);
			   throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		// A null bean is treated like a failed fetch. Without this check, the value and target
		// getters would dereference null.
		if( null == K_Request_Ratio_In_CAKpiBean )
		{
			   KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Requests", "Request_ratio_in_CA");
			   KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
			   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);
			   throw new StopFurtherExecutionException(kpiAccessException);
		}
		
	    // The record names the KPI ID, not the bean contents.
	    if (logger.isLoggable(WsLevel.FINER))
	    {
	        logger.logp(WsLevel.FINER, CLASSNAME,
	                        METHOD,
	        				"Refreshed KPI Bean=" +
	        				"/HealthcarePayer/Request_ratio_in_CA");
	    }
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Exit");
	    }
	}

	/**
	 * Gets the value of the California Requests KPI. 
	 * 
	 * @return
	 *   XsDecimal, or null when the value is null
	 *    
	 */
	public XsDecimal getK_Request_Ratio_In_CA()throws OMRuntimeException 
	{
	    String METHOD = "getK_Request_Ratio_In_CA()";
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Entry");
	    }
		
		/*
		 * Fetch the KPI bean once through the kpiAccess SPI and reuse it
		 * for later calls. 
		 */
		if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh)
		{
			// The value getter and the target getter share this flag and this bean, so one fetch
			// serves both.
			refreshK_Request_Ratio_In_CA();
			K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		
		XsDecimal ret = null;

		BigDecimal value = null;
		/* Get the attribute value */

		value = K_Request_Ratio_In_CAKpiBean.getKpiValue();
		// A null KPI value is reported through handleKpiValueNullThrowable and null is returned,
		// so callers must accept null.
		if ( null != value )
		{	
				
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME,
		                        METHOD,
		        				"KPI Value received from KPI Bean=" + 
		        					value);
		    }
		    ret = new XsDecimal(value);
		    
		}else{
			
			/*
			 * A null value is reported to the exception handler;
			 * null is returned. 
			 */
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "California Requests", "Request_ratio_in_CA");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
			
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);

		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Exit:" + 
	        				ret);
	    }
		return ret;
	}

	/**
	 * Gets the target value of the California Requests KPI. 
	 * 
	 * @return
	 *   XsDecimal, or null when the value is null
	 *    
	 */
	public XsDecimal getK_Request_Ratio_In_CA_Target_189()throws OMRuntimeException 
	{
	    String METHOD = "getK_Request_Ratio_In_CA_Target_189()";
	    
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Entry");
	    }
		
		/*
		 * Fetch the KPI bean once through the kpiAccess SPI and reuse it
		 * for later calls. 
		 */
		if (K_Request_Ratio_In_CAKpiBeanNeedsRefresh)
		{
			// If the value getter already fetched the bean, this call reuses it without another
			// refresh.
			refreshK_Request_Ratio_In_CA();
			K_Request_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		
		XsDecimal ret = null;

		BigDecimal value = null;
		/* Get the attribute value */

		value = K_Request_Ratio_In_CAKpiBean.getTarget();
		// A null target goes to handleKpiTargetValueNullThrowable, a separate handler from the
		// null-value case, and null is returned.
		if ( null != value )
		{	
				
		    if (logger.isLoggable(WsLevel.FINER))
		    {
		        logger.logp(WsLevel.FINER, CLASSNAME,
		                        METHOD,
		        				"KPI Value received from KPI Bean=" + 
		        					value);
		    }
		    ret = new XsDecimal(value);
		    
		}else{
			
			/*
			 * A null value is reported to the exception handler;
			 * null is returned. 
			 */
			KPIExecutionInformation kpiContextExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "California Requests", "Request_ratio_in_CA");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI target value was null");
			
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException,kpiContextExecutionInformation, null,getCurrentEvent(), logger, LOGGER_NAME);

		}
		
	    if (logger.isLoggable(WsLevel.FINEST))
	    {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME,
	                        METHOD,
	        				"Exit:" + 
	        				ret);
	    }
		return ret;
	}

}
