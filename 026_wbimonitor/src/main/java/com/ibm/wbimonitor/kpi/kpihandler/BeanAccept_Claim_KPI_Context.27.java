/*
 * Serves the KPI value and target-range bounds of two ProcessClaim KPIs,
 * Total_Accepted_Claims_In_MT and Total_Accepted_Claims_In_NC, and wraps each BigDecimal in an
 * XsDecimal. Each getter first checks a per-KPI refresh flag and, if it is set, refreshes the
 * cached KpiBean once before reading from it. The four MT getters find the "low" or "high" range
 * bean by its full range id and return its start or end value; the NC getter returns the KPI value
 * itself. Failures are reported through MCExceptionHandler with KPI execution information built
 * from the context definition. A missing bean or range stops execution with
 * StopFurtherExecutionException, while a null value is only reported and gives null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context 
{
	/**
	 * Runtime class name, used as the source class for the FINER value logs; the entry and exit
	 * logs use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Fixed source-class string used in the FINEST entry and exit logs, and passed to
	 * MCExceptionHandler with each reported failure.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle this logger uses to
	 * look up messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used by refreshK_Total_Accepted_Claims_In_NC. It starts null, so it must be assigned before
	 * that refresh runs, or the call there fails with a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the MT KPI, read by the four range getters after their refresh step; its
	 * range beans carry the low and high bounds.
	 */
	private KpiBean K_Total_Accepted_Claims_In_MTKpiBean = null;
	/**
	 * Starts TRUE so the first MT getter triggers a refresh. Each getter sets it false only after
	 * the refresh returns, so a refresh that throws leaves it TRUE and the next call tries again.
	 * No code in this class sets it back to TRUE.
	 */
	private Boolean K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = Boolean.TRUE;

	/**
	 * Cached bean for the NC KPI. It is null until the first refresh, and that null is what is
	 * passed to refreshKpiValueTargetRanges on the first call.
	 */
	private KpiBean K_Total_Accepted_Claims_In_NCKpiBean = null;
	/**
	 * Follows the same lazy-refresh rule as the MT flag, applied to the NC bean by
	 * getK_Total_Accepted_Claims_In_NC.
	 */
	private Boolean K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh = Boolean.TRUE;


	/**
	 * Returns the start value of the MT "low" target range. For example, if the range list holds
	 * ids ending in /low and then /high, the loop stops at the first one, and a start value of 0
	 * comes back as an XsDecimal of 0.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MT_KR_Low_52_KS_StartValue_26() 
		throws OMRuntimeException
	{
 		final String METHOD = "getK_Total_Accepted_Claims_In_MT_KR_Low_52_KS_StartValue_26()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		}

     	// The Boolean flag is unboxed here. Once a refresh has succeeded, later calls skip it and
     	// reuse the cached bean.
     	if (K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh)
		{

			refreshK_Total_Accepted_Claims_In_MT();
			K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = false;
		}		

    	List<KpiRangeBean> kpiRangeBeans 
          = K_Total_Accepted_Claims_In_MTKpiBean.getKpiRangeBeans();

    	KpiRangeBean kpiRangeBean 
          = null;

    	// A null range list skips the search, which leaves kpiRangeBean null and sends control to
    	// the failure branch below. If several beans share the id, the first one wins because of
    	// the break.
    	if (kpiRangeBeans != null )
    	{
          for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
             if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MT/low")) {
            	 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
          }
    	}

    	// No range has that id, so the failure is reported with range-level execution information
    	// naming both the KPI and the range, and then a throw stops execution. The code below
    	// therefore runs only with a found range.
    	if (kpiRangeBean == null ) 
    	{
    		KPIExecutionInformation kpiExecInfo = null; 
    		kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	    	KPIRangeExecutionInformation execInfo = null;
    		execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"low","low");

    		KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

    		throw new StopFurtherExecutionException(t);	
    	}

 
        XsDecimal ret = null;

	    BigDecimal value = null;
	    value = kpiRangeBean.getStartValue();
	    // A null start value is reported through handleKpiRangeValueNullThrowable but is not
	    // thrown here. If the handler returns, ret stays null and the method returns null.
	    if (value != null)
	    {
	    	if (logger.isLoggable(WsLevel.FINER))
	      	{
	       		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	      	}    		
	    		
	    	ret = 
        new XsDecimal(
                     value);
	    		
	    }
	    else
	    {
    		KPIExecutionInformation execInfo = null; 
    		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	   		KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

	    }

 		if (logger.isLoggable(WsLevel.FINEST)) 
  		{
  			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  		}

	    return ret;
	}	

	/**
	 * Uses the same lookup as the low start getter but returns the low range's end value; together
	 * the two give the bounds of the low band.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MT_KR_Low_52_ES_EndValue_26() 
		throws OMRuntimeException
	{
 		final String METHOD = "getK_Total_Accepted_Claims_In_MT_KR_Low_52_ES_EndValue_26()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		}

     	if (K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh)
		{

			refreshK_Total_Accepted_Claims_In_MT();
			K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = false;
		}		

    	List<KpiRangeBean> kpiRangeBeans 
          = K_Total_Accepted_Claims_In_MTKpiBean.getKpiRangeBeans();

    	KpiRangeBean kpiRangeBean 
          = null;

    	if (kpiRangeBeans != null )
    	{
          for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
             if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MT/low")) {
            	 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
          }
    	}

    	if (kpiRangeBean == null ) 
    	{
    		KPIExecutionInformation kpiExecInfo = null; 
    		kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	    	KPIRangeExecutionInformation execInfo = null;
    		execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"low","low");

    		KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

    		throw new StopFurtherExecutionException(t);	
    	}

 
        XsDecimal ret = null;

	    BigDecimal value = null;
	    value = kpiRangeBean.getEndValue();
	    if (value != null)
	    {
	    	if (logger.isLoggable(WsLevel.FINER))
	      	{
	       		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	      	}    		
	    		
	    	ret = 
        new XsDecimal(
                     value);
	    		
	    }
	    else
	    {
    		KPIExecutionInformation execInfo = null; 
    		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	   		KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

	    }

 		if (logger.isLoggable(WsLevel.FINEST)) 
  		{
  			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  		}

	    return ret;
	}	

	/**
	 * Uses the same lookup keyed on the /high range id and returns that range's start value. With
	 * ids [/low, /high], the loop skips the first and stops at the second.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MT_KR_High_54_KS_StartValue_27() 
		throws OMRuntimeException
	{
 		final String METHOD = "getK_Total_Accepted_Claims_In_MT_KR_High_54_KS_StartValue_27()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		}

     	if (K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh)
		{

			refreshK_Total_Accepted_Claims_In_MT();
			K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = false;
		}		

    	List<KpiRangeBean> kpiRangeBeans 
          = K_Total_Accepted_Claims_In_MTKpiBean.getKpiRangeBeans();

    	KpiRangeBean kpiRangeBean 
          = null;

    	if (kpiRangeBeans != null )
    	{
          for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
             if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MT/high")) {
            	 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
          }
    	}

    	if (kpiRangeBean == null ) 
    	{
    		KPIExecutionInformation kpiExecInfo = null; 
    		kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	    	KPIRangeExecutionInformation execInfo = null;
    		// The range name "high" in the execution information matches the id searched above, so
    		// the report names the range that was not found.
    		execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"high","high");

    		KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

    		throw new StopFurtherExecutionException(t);	
    	}

 
        XsDecimal ret = null;

	    BigDecimal value = null;
	    value = kpiRangeBean.getStartValue();
	    if (value != null)
	    {
	    	if (logger.isLoggable(WsLevel.FINER))
	      	{
	       		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	      	}    		
	    		
	    	ret = 
        new XsDecimal(
                     value);
	    		
	    }
	    else
	    {
    		KPIExecutionInformation execInfo = null; 
    		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	   		KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

	    }

 		if (logger.isLoggable(WsLevel.FINEST)) 
  		{
  			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  		}

	    return ret;
	}	

	/**
	 * Returns the end value of the MT "high" range, with the same refresh, missing-range abort and
	 * null-value handling as the other three range getters.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MT_KR_High_54_ES_EndValue_27() 
		throws OMRuntimeException
	{
 		final String METHOD = "getK_Total_Accepted_Claims_In_MT_KR_High_54_ES_EndValue_27()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");			
		}

     	if (K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh)
		{

			refreshK_Total_Accepted_Claims_In_MT();
			K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = false;
		}		

    	List<KpiRangeBean> kpiRangeBeans 
          = K_Total_Accepted_Claims_In_MTKpiBean.getKpiRangeBeans();

    	KpiRangeBean kpiRangeBean 
          = null;

    	if (kpiRangeBeans != null )
    	{
          for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
             if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_MT/high")) {
            	 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
          }
    	}

    	if (kpiRangeBean == null ) 
    	{
    		KPIExecutionInformation kpiExecInfo = null; 
    		kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	    	KPIRangeExecutionInformation execInfo = null;
    		execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"high","high");

    		KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

    		throw new StopFurtherExecutionException(t);	
    	}

 
        XsDecimal ret = null;

	    BigDecimal value = null;
	    value = kpiRangeBean.getEndValue();
	    if (value != null)
	    {
	    	if (logger.isLoggable(WsLevel.FINER))
	      	{
	       		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
	      	}    		
	    		
	    	ret = 
        new XsDecimal(
                     value);
	    		
	    }
	    else
	    {
    		KPIExecutionInformation execInfo = null; 
    		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_MT","Total_Accepted_Claims_In_MT");

	   		KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

	    }

 		if (logger.isLoggable(WsLevel.FINEST)) 
  		{
  			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  		}

	    return ret;
	}	

	/**
	 * Replaces the cached NC bean with the result of kpiAccess.refreshKpiValueTargetRanges,
	 * passing in the current bean, which is null on the first call.
	 */
	public void refreshK_Total_Accepted_Claims_In_NC() 
		throws OMRuntimeException 
	{
		final String METHOD = "refreshK_Total_Accepted_Claims_In_NC() ";

		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			K_Total_Accepted_Claims_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_NCKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
    		KPIExecutionInformation execInfo = null; 
    		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_NC","Total_Accepted_Claims_In_NC");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

    		// Wrapping the exception in StopFurtherExecutionException aborts the caller, so the
    		// getter never clears its refresh flag after a failed refresh.
    		throw new StopFurtherExecutionException(e);	
			
		}

		// A refresh that returns null is treated like a thrown failure, so once this method
		// returns normally the cached bean is non-null.
		if (K_Total_Accepted_Claims_In_NCKpiBean == null)
		{
    		KPIExecutionInformation execInfo = null; 
    		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_NC","Total_Accepted_Claims_In_NC");

	   		KpiAccessException t = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

    		throw new StopFurtherExecutionException(t);	
		}

		if (logger.isLoggable(WsLevel.FINER)) 
		{
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_NC");
		}

		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}

	}

	/**
	 * Returns the NC KPI's current value rather than a range bound, so no range search is needed;
	 * the value sits on the bean itself.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_NC() 
			throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_Accepted_Claims_In_NC()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		if (K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh) 
		{

			refreshK_Total_Accepted_Claims_In_NC();
			K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// The bean is non-null here because the refresh above either set a non-null bean or threw,
		// and the flag is cleared only after a successful refresh.
		value = K_Total_Accepted_Claims_In_NCKpiBean.getKpiValue();

		// A null value is reported through handleKpiValueNullThrowable without a throw here. If
		// the handler returns, the method returns null, and the exit log shows "Exit:null".
		if (value != null) 
		{

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		} 
		else 
		{
    		KPIExecutionInformation execInfo = null; 
    		execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_NC","Total_Accepted_Claims_In_NC");

    		KpiAccessException t = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		    		

		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

}
