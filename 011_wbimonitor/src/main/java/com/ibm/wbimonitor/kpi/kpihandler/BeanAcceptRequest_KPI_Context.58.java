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

public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name rather than this one.
	 */
	private final String CLASSNAME = this.getClass().getName();  
    /**
     * Used as the source class in entry and exit trace records, while CLASSNAME is used in the
     * FINER value messages. Log filters on one of them will not see records logged under the
     * other.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";  
    /**
     * The logger is created with a message resource bundle, so it is shared by all instances of
     * this class.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null. It must be set before any getter triggers a refresh, because the refresh calls
     * it directly.
     */
    protected KpiAccess kpiAccess = null;

    ///////// KPI bean and needs refresh boolean for Inactive_Patient_ratio_in_MA kpi/////////
    private KpiBean K_Inactive_Patient_Ratio_In_MAKpiBean = null;
    /**
     * Starts true so the first getter call fetches the bean. Each getter clears it after a
     * successful refresh, so later getters on this instance reuse the same bean and its ranges.
     */
    private Boolean K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = true;
	
    ///////// KPI bean and needs refresh boolean for Inactive_Patient_ratio_in_MI kpi/////////
    private KpiBean K_Inactive_Patient_Ratio_In_MIKpiBean = null;
    private Boolean K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = true;

	/**
	* Method which gets the value of the StartValue aggregation for the warning range of the
	* Inactive_Patient_ratio_in_MA KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Warning_182_KS_StartValue_91() throws OMRuntimeException 
	{
  		final String METHOD = "getK_Inactive_Patient_Ratio_In_MA_KR_Warning_182_KS_StartValue_91()";
		
		// The level check avoids building log strings when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
	  	}
		//Refresh the KPI Bean if needed
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_MA();
			// The flag is cleared only after the refresh returns. If the refresh throws
			// StopFurtherExecutionException, the flag stays true, so the next getter call tries
			// again.
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}
		//Check if the range is there
		KpiRangeBean kpiRangeBean = null;
		// The bean is assumed non-null here. It is either the bean refreshed just above or the one
		// kept from an earlier successful refresh on this instance.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The range is matched by its full id path and the first match wins. A null list
				// and a list without this id both lead to the failure branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MA/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal: the failure handler is called first, so the callback runs
		// before StopFurtherExecutionException ends processing of this KPI definition.
		if (kpiRangeBean == null)
		{
			//The KPI RAnge Bean was not found. Registered KpiAccessFailure callback will be called
			//and KPI Definition processing is stopped.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "warning", "warning");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				kae, 
				kpiRangeExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		//Retrieve the range value
		XsDecimal ret = null;
		BigDecimal value = null;
		value  = kpiRangeBean.getStartValue();
		// A null start value is not fatal. The handler is notified and the method returns null, so
		// callers must accept a null XsDecimal.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER,  
					CLASSNAME, 
					METHOD,                    
					"KPI Value received from KPI Bean=" +value);
			}	
			// The BigDecimal is wrapped as returned by the bean, without any rounding or scale
			// change.
			ret = new XsDecimal(value);
		}
		else
		{
			//No value available. Registered KpiValueNull callback will be called and MC will continue executing
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:" +ret);
	  	}
	  	return ret;
	}
	
	/**
	* Method which gets the value of the EndValue aggregation for the warning range of the
	* Inactive_Patient_ratio_in_MA KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Warning_182_ES_EndValue_91() throws OMRuntimeException 
	{
  		final String METHOD = "getK_Inactive_Patient_Ratio_In_MA_KR_Warning_182_ES_EndValue_91()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
	  	}
		//Refresh the KPI Bean if needed
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_MA();
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}
		//Check if the range is there
		KpiRangeBean kpiRangeBean = null;
		// This is the same warning range lookup as in the StartValue getter. A change to the range
		// id must be made in both places.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MA/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			//The KPI RAnge Bean was not found. Registered KpiAccessFailure callback will be called
			//and KPI Definition processing is stopped.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "warning", "warning");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				kae, 
				kpiRangeExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		//Retrieve the range value
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end value is read here. A null end value is reported but does not stop
		// execution.
		value  = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER,  
					CLASSNAME, 
					METHOD,                    
					"KPI Value received from KPI Bean=" +value);
			}	
			ret = new XsDecimal(value);
		}
		else
		{
			//No value available. Registered KpiValueNull callback will be called and MC will continue executing
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:" +ret);
	  	}
	  	return ret;
	}
 
	/**
	* Method which gets the value of the StartValue aggregation for the attention range of the
	* Inactive_Patient_ratio_in_MA KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Attention_184_KS_StartValue_92() throws OMRuntimeException 
	{
  		final String METHOD = "getK_Inactive_Patient_Ratio_In_MA_KR_Attention_184_KS_StartValue_92()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
	  	}
		//Refresh the KPI Bean if needed
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_MA();
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}
		//Check if the range is there
		KpiRangeBean kpiRangeBean = null;
		// This is the attention range lookup. It is repeated in the EndValue getter below, so the
		// two must stay in step.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MA/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			//The KPI RAnge Bean was not found. Registered KpiAccessFailure callback will be called
			//and KPI Definition processing is stopped.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "attention", "attention");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				kae, 
				kpiRangeExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		//Retrieve the range value
		XsDecimal ret = null;
		BigDecimal value = null;
		value  = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER,  
					CLASSNAME, 
					METHOD,                    
					"KPI Value received from KPI Bean=" +value);
			}	
			ret = new XsDecimal(value);
		}
		else
		{
			//No value available. Registered KpiValueNull callback will be called and MC will continue executing
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:" +ret);
	  	}
	  	return ret;
	}

	/**
	* Method which gets the value of the EndValue aggregation for the attention range of the
	* Inactive_Patient_ratio_in_MA KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Attention_184_ES_EndValue_92() throws OMRuntimeException 
	{
  		final String METHOD = "getK_Inactive_Patient_Ratio_In_MA_KR_Attention_184_ES_EndValue_92()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
	  	}
		//Refresh the KPI Bean if needed
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_MA();
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}
		//Check if the range is there
		KpiRangeBean kpiRangeBean = null;
		// This uses the same attention range id as the StartValue getter above.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MA/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			//The KPI RAnge Bean was not found. Registered KpiAccessFailure callback will be called
			//and KPI Definition processing is stopped.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "attention", "attention");
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), 
				kae, 
				kpiRangeExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		//Retrieve the range value
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end value is read here. A null end value is reported but does not stop
		// execution.
		value  = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER,  
					CLASSNAME, 
					METHOD,                    
					"KPI Value received from KPI Bean=" +value);
			}	
			ret = new XsDecimal(value);
		}
		else
		{
			//No value available. Registered KpiValueNull callback will be called and MC will continue executing
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Inactive Patients", "Inactive_Patient_ratio_in_MA");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:" +ret);
	  	}
	  	return ret;
	}


	/* Inactive_Patient_ratio_in_MI bean refresh section */
	public void refreshK_Inactive_Patient_Ratio_In_MI() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_MI() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  	}

		//Refresh the KPI Bean if it was modified
		try
		{
			// The current bean is passed in and the returned bean replaces it. On the first call
			// the argument is still null. If the call throws, the field keeps its previous value.
			K_Inactive_Patient_Ratio_In_MIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_MIKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
		{
			//handled through AccessFailure callback
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		// A null result is treated as an access failure, just like an exception from the refresh.
		// Processing stops, so the getters never read the value from a null bean.
		if (K_Inactive_Patient_Ratio_In_MIKpiBean == null)
		{
			//The KPI Bean was not found. Registered KpiAccessFailure callback will be called
			//and KPI Definition processing is stopped.
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Throwing here leaves the bean field null and the needs-refresh flag set, so the next
			// call retries the refresh.
			throw new StopFurtherExecutionException(kae);
		}
		else if (logger.isLoggable(WsLevel.FINER))
		{
		 	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_MI");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	  	}
	}
	
	
    /**
	* Method which gets the value of the Inactive_Patient_ratio_in_MI KPI.
	*/
    public XsDecimal getK_Inactive_Patient_Ratio_In_MI() throws OMRuntimeException 
    {
    	final String METHOD = "getK_Inactive_Patient_Ratio_In_MI()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
	  	}
		//Refresh the KPI Bean if needed
		if (K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh)
		{
			// This follows the same rule as the other getters: the flag is cleared only after the
			// refresh succeeds.
			refreshK_Inactive_Patient_Ratio_In_MI();
			K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
		//Retrieve the KPI value
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because a refresh that yields null throws at the null check
		// instead of returning.
		value  = K_Inactive_Patient_Ratio_In_MIKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER,  
					CLASSNAME, 
					METHOD,                    
					"KPI Value received from KPI Bean=" +value);
			}	
			ret = new XsDecimal(value);
		}
		else
		{
			//No value available. Registered KpiValueNull callback will be called and MC will continue executing
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
			KpiAccessException kae = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:" +ret);
	  	}
	  	return ret;
	}
    
	/**
	* Method which gets the value of the Target aggregation for the Inactive_Patient_ratio_in_MI KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_MI_Target_31() throws OMRuntimeException 
	{
  		final String METHOD = "getK_Inactive_Patient_Ratio_In_MI_Target_31()";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
	  	}
		//Refresh the KPI Bean if needed
		if (K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh)
		{
			// The flag is shared with getK_Inactive_Patient_Ratio_In_MI, so whichever of the two
			// runs first performs the single refresh.
			refreshK_Inactive_Patient_Ratio_In_MI();
			K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}
		//Retrieve the target value
		XsDecimal ret = null;
		BigDecimal value = null;
		value  = K_Inactive_Patient_Ratio_In_MIKpiBean.getTarget();
		// A null target is reported to the handler and this method returns null; execution
		// continues.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) 
			{
				logger.logp(WsLevel.FINER,  
					CLASSNAME, 
					METHOD,                    
					"KPI Value received from KPI Bean=" +value);
			}	
			ret = new XsDecimal(value);
		}
		else
		{
			//No value available. Registered KpiTargetNull callback will be called and MC will continue executing
			KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Michigan Inactive Patients", "Inactive_Patient_ratio_in_MI");
			KpiAccessException kae = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
				getConfig(), 
				kae, 
				kpiExecutionInformation, 
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
	    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit:" +ret);
	  	}
	  	return ret;
	}
	/* Inactive_Patient_ratio_in_MI refresh section */
}
