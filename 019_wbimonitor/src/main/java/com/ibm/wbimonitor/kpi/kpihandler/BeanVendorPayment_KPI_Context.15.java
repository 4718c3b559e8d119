package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean per KPI of this context. Each getter fetches its bean through kpiAccess
 * on first use and reuses it on later calls.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context
{
	/**
	 * getClass() returns the runtime class, so a subclass logs FINER messages under its own name.
	 * Entry and exit traces use the fixed LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";

    private static Logger logger;
    static 
	{
		String COMPONENT_NAME="com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context";
		String LOGGING_PROPERTIES_FILE="com.ibm.wbimonitor.server.common.runtimeMessages";
		// One logger is shared by all instances. Its messages resolve against the runtimeMessages
		// resource bundle.
		logger = Logger.getLogger(COMPONENT_NAME, LOGGING_PROPERTIES_FILE);
	}
	
	

	
    
    /**
     * The KpiAccess service used to refresh the KPI beans.
     */
    protected KpiAccess kpiAccess= null;
    
    
    
    /**
     * A cached KpiBean for the Average_Trun-Around_Time_For_Payment_Approval KPI. 
     */
    private KpiBean K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean = null;
 	/**
	 * The KpiBean for the Average_Trun-Around_Time_For_Payment_Approval needs a refresh
	 * or has never been fetched. 
	 */
	private Boolean K_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh  = true;                                                         
    
    /**
     * A cached KpiBean for the Value_Of_Payments_Awaiting_Approval KPI. 
     */
    private KpiBean K_Value_Of_Payments_Awaiting_ApprovalKpiBean = null;
 	/**
	 * The KpiBean for the Value_Of_Payments_Awaiting_Approval needs a refresh
	 * or has never been fetched. 
	 */
	private Boolean K_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh  = true;                                                         
    
    /**
     * A cached KpiBean for the Volume_Of_Payment_Awaiting_Approval KPI. 
     */
    private KpiBean K_Volume_Of_Payment_Awaiting_ApprovalKpiBean = null;
 	/**
	 * The KpiBean for the Volume_Of_Payment_Awaiting_Approval needs a refresh
	 * or has never been fetched. 
	 */
	private Boolean K_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh  = true;                                                         
    
    /**
     * A cached KpiBean for the Accepted_Transaction_Value_CN KPI. 
     */
    private KpiBean K_Accepted_Transaction_Value_CNKpiBean = null;
 	/**
	 * The KpiBean for the Accepted_Transaction_Value_CN needs a refresh
	 * or has never been fetched. 
	 */
	private Boolean K_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh  = true;                                                         
    
    /**
     * A cached KpiBean for the Accepted_Transaction_Value_GB KPI. 
     */
    private KpiBean K_Accepted_Transaction_Value_GBKpiBean = null;
        
    
    /**
     * Replaces the cached bean with a freshly fetched one. It returns normally only when the new
     * bean is non-null; otherwise it throws StopFurtherExecutionException. kpiAccess must be set
     * first, because a null kpiAccess fails here with a NullPointerException, which the catch
     * below does not handle.
     */
    public void refreshK_Average_TrunAround_Time_For_Payment_Approval() throws OMRuntimeException
	{ 
		final String METHOD = "refreshK_Average_TrunAround_Time_For_Payment_Approval() ";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		
		//Refresh the KPI Value. 
		try 
		{
			// The current cached bean is passed in, which is null on the first call, and the
			// result overwrites the cache. If the call throws, the old bean stays cached.
			K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Trun-Around Time For Payment Approval", "Average_Trun-Around_Time_For_Payment_Approval");
            // Only the SPI KpiAccessException is caught here. The handler reports the failure with
            // this KPI's display name and id, and with the current event.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            // Wraps the cause so that processing of the current event stops instead of continuing
            // without a KPI value.
            throw new StopFurtherExecutionException (e);
			
		} 
		
		
		//Check for null for K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean
		if (K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean == null)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Trun-Around Time For Payment Approval", "Average_Trun-Around_Time_For_Payment_Approval");
			// A null bean is treated like an access failure. This uses the server-side
			// KpiAccessException type, which is distinct from the SPI type caught above.
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			
			//Log the exception and stop the execution
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);

		}
		
		
		if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Average_Trun-Around_Time_For_Payment_Approval"); }
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit"); }
	}
	
	
	/**
	 * Returns the KPI value as a duration, or null when the bean has no value. The null case is
	 * logged but not thrown, so callers must handle null.
	 */
	public XsDuration getK_Average_TrunAround_Time_For_Payment_Approval()	throws OMRuntimeException 
	{
		final String METHOD = "getK_Average_TrunAround_Time_For_Payment_Approval()";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		/**
		 * Update the cached KPI bean if necessary. 
		 */
		if (this.K_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays true and the next call tries to fetch again.
			this.refreshK_Average_TrunAround_Time_For_Payment_Approval();
			// After this point the bean is never refetched by this getter, even when its value is
			// null. Every later call reuses the same bean.
			this.K_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh = false;
		}

		XsDuration ret = null;
		BigDecimal value = null;
		// No null check is needed because the flag is false only after a refresh has stored a
		// non-null bean.
		value = K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean.getKpiValue();
		
		//If the value is not null, set the return value 
		if (value != null)
		{
			if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); }
			// longValue() drops any fraction, so 1500.75 becomes 1500. A value outside the long
			// range keeps only its low-order 64 bits.
			ret = new XsDuration (value.longValue());
		} else
		//If the value is null - log the information and return null 
		{
			// A missing value is reported through a separate handler from the one used for refresh
			// failures, and execution continues.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Trun-Around Time For Payment Approval", "Average_Trun-Around_Time_For_Payment_Approval");
			KpiAccessException e = new KpiAccessException ("KPI value was null");
			
			//Log the exception
			MCExceptionHandler.handleKpiValueNullThrowable(
	        		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
			
		}
		
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret); }
    	return ret;
	}
	
	
	
	
	
    /**
     * Follows the same rules as the other refresh methods: the result replaces the cache, and both
     * a thrown access error and a null result stop execution.
     */
    public void refreshK_Value_Of_Payments_Awaiting_Approval() throws OMRuntimeException
	{ 
		final String METHOD = "refreshK_Value_Of_Payments_Awaiting_Approval() ";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		
		//Refresh the KPI Value. 
		try 
		{
			K_Value_Of_Payments_Awaiting_ApprovalKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Value_Of_Payments_Awaiting_ApprovalKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Payments Awaiting Approval", "Value_Of_Payments_Awaiting_Approval");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);
			
		} 
		
		
		//Check for null for K_Value_Of_Payments_Awaiting_ApprovalKpiBean
		if (K_Value_Of_Payments_Awaiting_ApprovalKpiBean == null)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Payments Awaiting Approval", "Value_Of_Payments_Awaiting_Approval");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			
			//Log the exception and stop the execution
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);

		}
		
		
		if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Value_Of_Payments_Awaiting_Approval"); }
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit"); }
	}
	
	
	/**
	 * Returns the KPI value wrapped as a decimal with no conversion, or null when the bean has no
	 * value. The first call fetches the bean and later calls reuse it.
	 */
	public XsDecimal getK_Value_Of_Payments_Awaiting_Approval()	throws OMRuntimeException 
	{
		final String METHOD = "getK_Value_Of_Payments_Awaiting_Approval()";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		/**
		 * Update the cached KPI bean if necessary. 
		 */
		if (this.K_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh)
		{
			this.refreshK_Value_Of_Payments_Awaiting_Approval();
			this.K_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Value_Of_Payments_Awaiting_ApprovalKpiBean.getKpiValue();
		
		//If the value is not null, set the return value 
		if (value != null)
		{
			if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); }
			// The BigDecimal is passed through whole, so scale and fraction are kept, unlike the
			// duration getter.
			ret = new XsDecimal (value);
		} else
		//If the value is null - log the information and return null 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Value Of Payments Awaiting Approval", "Value_Of_Payments_Awaiting_Approval");
			KpiAccessException e = new KpiAccessException ("KPI value was null");
			
			//Log the exception
			MCExceptionHandler.handleKpiValueNullThrowable(
	        		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
			
		}
		
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret); }
    	return ret;
	}
	
	
	
	
	
    /**
     * Refreshes the cached Volume_Of_Payment_Awaiting_Approval bean. It throws
     * StopFurtherExecutionException on an access error or a null result.
     */
    public void refreshK_Volume_Of_Payment_Awaiting_Approval() throws OMRuntimeException
	{ 
		final String METHOD = "refreshK_Volume_Of_Payment_Awaiting_Approval() ";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		
		//Refresh the KPI Value. 
		try 
		{
			K_Volume_Of_Payment_Awaiting_ApprovalKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Volume_Of_Payment_Awaiting_ApprovalKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Volume Of Payment Awaiting Approval", "Volume_Of_Payment_Awaiting_Approval");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);
			
		} 
		
		
		//Check for null for K_Volume_Of_Payment_Awaiting_ApprovalKpiBean
		if (K_Volume_Of_Payment_Awaiting_ApprovalKpiBean == null)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Volume Of Payment Awaiting Approval", "Volume_Of_Payment_Awaiting_Approval");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			
			//Log the exception and stop the execution
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);

		}
		
		
		if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Volume_Of_Payment_Awaiting_Approval"); }
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit"); }
	}
	
	
	/**
	 * Returns the value as a decimal, or null when it is missing. The missing case is logged and
	 * not thrown.
	 */
	public XsDecimal getK_Volume_Of_Payment_Awaiting_Approval()	throws OMRuntimeException 
	{
		final String METHOD = "getK_Volume_Of_Payment_Awaiting_Approval()";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		/**
		 * Update the cached KPI bean if necessary. 
		 */
		if (this.K_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh)
		{
			this.refreshK_Volume_Of_Payment_Awaiting_Approval();
			this.K_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Volume_Of_Payment_Awaiting_ApprovalKpiBean.getKpiValue();
		
		//If the value is not null, set the return value 
		if (value != null)
		{
			if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); }
			ret = new XsDecimal (value);
		} else
		//If the value is null - log the information and return null 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Volume Of Payment Awaiting Approval", "Volume_Of_Payment_Awaiting_Approval");
			KpiAccessException e = new KpiAccessException ("KPI value was null");
			
			//Log the exception
			MCExceptionHandler.handleKpiValueNullThrowable(
	        		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
			
		}
		
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret); }
    	return ret;
	}
	
	
	
	
	
    /**
     * Refreshes the cached Accepted_Transaction_Value_CN bean. It throws
     * StopFurtherExecutionException on an access error or a null result.
     */
    public void refreshK_Accepted_Transaction_Value_CN() throws OMRuntimeException
	{ 
		final String METHOD = "refreshK_Accepted_Transaction_Value_CN() ";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		
		//Refresh the KPI Value. 
		try 
		{
			K_Accepted_Transaction_Value_CNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Accepted_Transaction_Value_CNKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value CN", "Accepted_Transaction_Value_CN");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);
			
		} 
		
		
		//Check for null for K_Accepted_Transaction_Value_CNKpiBean
		if (K_Accepted_Transaction_Value_CNKpiBean == null)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value CN", "Accepted_Transaction_Value_CN");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			
			//Log the exception and stop the execution
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);

		}
		
		
		if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_Value_CN"); }
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit"); }
	}
	
	
	/**
	 * Returns the value as a decimal, or null when it is missing. The bean is fetched on the first
	 * call only.
	 */
	public XsDecimal getK_Accepted_Transaction_Value_CN()	throws OMRuntimeException 
	{
		final String METHOD = "getK_Accepted_Transaction_Value_CN()";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		/**
		 * Update the cached KPI bean if necessary. 
		 */
		if (this.K_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh)
		{
			this.refreshK_Accepted_Transaction_Value_CN();
			this.K_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Accepted_Transaction_Value_CNKpiBean.getKpiValue();
		
		//If the value is not null, set the return value 
		if (value != null)
		{
			if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); }
			ret = new XsDecimal (value);
		} else
		//If the value is null - log the information and return null 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value CN", "Accepted_Transaction_Value_CN");
			KpiAccessException e = new KpiAccessException ("KPI value was null");
			
			//Log the exception
			MCExceptionHandler.handleKpiValueNullThrowable(
	        		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
			
		}
		
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret); }
    	return ret;
	}
	
	
	
	
	
    /**
     * Refreshes the cached Accepted_Transaction_Value_GB bean. It throws
     * StopFurtherExecutionException on an access error or a null result.
     */
    public void refreshK_Accepted_Transaction_Value_GB() throws OMRuntimeException
	{ 
		final String METHOD = "refreshK_Accepted_Transaction_Value_GB() ";
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry"); }
		
		
		//Refresh the KPI Value. 
		try 
		{
			// Like the other refresh methods, this overwrites the cache only when the call
			// returns. A thrown error leaves the previous bean in place.
			K_Accepted_Transaction_Value_GBKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Accepted_Transaction_Value_GBKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value GB", "Accepted_Transaction_Value_GB");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo, 
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);
			
		} 
		
		
		//Check for null for K_Accepted_Transaction_Value_GBKpiBean
		if (K_Accepted_Transaction_Value_GBKpiBean == null)
		{
			//We need to obtain the information about the KPI context definition
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value GB", "Accepted_Transaction_Value_GB");
			KpiAccessException e = new KpiAccessException ("KPI Bean was null");
			
			//Log the exception and stop the execution
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (
            		getConfig(), 
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, 
					LOGGER_NAME);
            throw new StopFurtherExecutionException (e);

		}
		
		
		if(logger.isLoggable (WsLevel.FINER)){ logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_Value_GB"); }
		if(logger.isLoggable (WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit"); }
	}
	
	
}
