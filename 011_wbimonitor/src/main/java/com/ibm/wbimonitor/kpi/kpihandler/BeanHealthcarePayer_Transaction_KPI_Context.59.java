/*
 * Serves the value, target and range bounds of two KPIs, the CO and VT request totals, as
 * XsDecimal values, loading each KPI bean on first use through kpiAccess. Each getter checks a
 * per-KPI refresh flag, runs the matching refresh method if it is set, and then clears it, so
 * later getters on the same instance reuse the cached bean. Range getters scan the bean's range
 * list for a fixed range id and read its start or end value. A missing bean or range goes to
 * MCExceptionHandler and then throws StopFurtherExecutionException. A null value also goes to the
 * handler, and the getter returns null if the handler returns. kpiAccess must be set before the
 * first getter runs.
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Runtime class name, used as the source class in FINER value logs, while entry and exit
     * traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();

	    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	    /**
	     * Shared by all instances; the second argument names the resource bundle for the runtime
	     * messages that the handler methods log through this logger.
	     */
	    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	    /**
	     * Used by the refresh methods; if it is still null when a refresh runs, the call on it
	     * throws NullPointerException before any handler is reached.
	     */
	    protected KpiAccess kpiAccess = null;

	    /**
	     * Cached CO bean, filled in by refreshK_Total_No_Of_Request_In_CO and read by the CO range
	     * getters.
	     */
	    private KpiBean K_Total_No_Of_Request_In_COKpiBean = null;

	    /**
	     * Starts true so the first CO getter loads the bean; getters set it false only after the
	     * refresh returns, so a refresh that throws leaves it true and the next call tries again.
	     */
	    private Boolean K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = true;

	    /**
	     * Cached VT bean, replaced on each refreshK_Total_No_Of_Request_In_VT call with the bean
	     * kpiAccess returns.
	     */
	    private KpiBean K_Total_No_Of_Request_In_VTKpiBean = null;

	    /**
	     * Same refresh-once rule as the CO flag, shared by all four VT getters, so whichever runs
	     * first does the one load.
	     */
	    private Boolean K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = true;

	    /**********************************************************************
	     * GETTER AND SETTER METHODS
	     **********************************************************************/

		public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Attention_826_KS_StartValue_413() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
			// Returns the start value of the CO attention range; example: on the first call the
			// flag is true, so the bean refreshes and the flag drops to false, and a second call
			// goes straight to the range scan.
			final String METHOD = "getK_Total_No_Of_Request_In_CO_KR_Attention_826_KS_StartValue_413()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			if (this.K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh == true) 
			{
				refreshK_Total_No_Of_Request_In_CO();
				this.K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
			}
			// Dereferences the cached bean directly, relying on the refresh above having left a
			// non-null bean in the field.
			List<KpiRangeBean> kpiRangeBeans= this.K_Total_No_Of_Request_In_COKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
			   // A linear search in list order; the first range whose id matches wins, and a null
			   // list or no match leaves kpiRangeBean null.
			   for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			   {
			       // Matches on the full path id, so a list holding ids ending in /attention and
			       // /acceptable picks only the first of them.
			       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CO/attention"))
			       {
	       			   kpiRangeBean = currentKpiRangeBean;
       		  		   break;
			       }
			   }
			}

			if(kpiRangeBean == null)
			{
        		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), 
            			"Total Requests in CO",
                        "Total_No._of_Request_in_CO");
				// Wraps the KPI info with the range id and name so the handler can report which
				// range was absent.
				KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");

				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
  																		  null, this.getCurrentEvent(),
  																		  logger, LOGGER_NAME);
	  				
  	    		// Thrown after the handler runs, so no start value is read from a range that was
  	    		// not found.
  	    		throw new StopFurtherExecutionException(e); 
			}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		// A range with no start value does not throw here; the handler is told and ret stays null.
		if (value != null)
		{
    				if (logger.isLoggable(WsLevel.FINER)) 
    				{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    				}
			// Only a non-null BigDecimal is wrapped, so the returned XsDecimal always carries a
			// real value.
			ret = new XsDecimal(value);
		}
		else
		{
    		   	   KPIExecutionInformation execInfo = new KPIExecutionInformation(
       					this.getKPIContextDefinitionExecutionInformation(),
    					"Total Requests in CO",
    					"Total_No._of_Request_in_CO");

		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		   	// No range info is passed here, unlike the missing-range case; if the handler
    		   	// returns, the method returns null.
    		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
    				 	  	     								    null, this.getCurrentEvent(),
    				 	  	     								    logger, LOGGER_NAME);
		}

	    	 if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      	    return ret;
		}        
		
		/**
		 * Same lookup as the start-value getter for the CO attention range, but reads getEndValue,
		 * so both bounds come from one cached bean.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Attention_826_ES_EndValue_413() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
			final String METHOD = "getK_Total_No_Of_Request_In_CO_KR_Attention_826_ES_EndValue_413()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			if (this.K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh == true) 
			{
				refreshK_Total_No_Of_Request_In_CO();
				this.K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
			}
			List<KpiRangeBean> kpiRangeBeans= this.K_Total_No_Of_Request_In_COKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
			   for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			   {
			       // Uses the same range id as the start-value getter, so both bounds come from
			       // the same range bean.
			       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CO/attention"))
			       {
	       			   kpiRangeBean = currentKpiRangeBean;
       		  		   break;
			       }
			   }
			}

			if(kpiRangeBean == null)
			{
        		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), 
            			"Total Requests in CO",
                        "Total_No._of_Request_in_CO");
				KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");

				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
  																		  null, this.getCurrentEvent(),
  																		  logger, LOGGER_NAME);
	  				
  	    		// Stops before getEndValue is reached on a missing range.
  	    		throw new StopFurtherExecutionException(e); 
			}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The end bound may be null independently of the start bound; each getter checks its own
		// value.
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
    		   	   KPIExecutionInformation execInfo = new KPIExecutionInformation(
       					this.getKPIContextDefinitionExecutionInformation(),
    					"Total Requests in CO",
    					"Total_No._of_Request_in_CO");

		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		   	// Reached only for a null end value; the result stays null if the handler returns.
    		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
    				 	  	     								    null, this.getCurrentEvent(),
    				 	  	     								    logger, LOGGER_NAME);
		}

	    	 if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      	    return ret;
		}        

        /**
         * Reloads the K_Total_No_Of_Request_In_VT KPI bean with its value, target and ranges.
         */
        public void refreshK_Total_No_Of_Request_In_VT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
           
			// Callers clear the VT flag themselves after this returns; this method does not touch
			// it.
			final String METHOD = "refreshK_Total_No_Of_Request_In_VT() ";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				   
			try 
			{
				// Passes the current cached bean, which is null before the first load, and stores
				// whatever bean kpiAccess hands back.
				this.K_Total_No_Of_Request_In_VTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_VTKpiBean);
			}
			catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
    		   	   KPIExecutionInformation execInfo = new KPIExecutionInformation(
       					this.getKPIContextDefinitionExecutionInformation(),				   
    					"Total Requests in VT",
    					"Total_No._of_Request_in_VT");
    		   	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, 
    				 	  	     			    					    null, this.getCurrentEvent(),
    				 	  	     												logger, LOGGER_NAME);
    	    	   			// Rethrown so no getter goes on to read a bean whose refresh failed.
    	    	   			throw new StopFurtherExecutionException(e); 
   	 		}
   		 			        	    		 
       	    // A refresh that returns without error but gives no bean is treated like a failed
       	    // refresh, with the same handler and stop.
       	    if (this.K_Total_No_Of_Request_In_VTKpiBean == null) 
       	    	{
       	    		KPIExecutionInformation execInfo =  new KPIExecutionInformation(
							this.getKPIContextDefinitionExecutionInformation(),						        
            				"Total Requests in VT",
            				"Total_No._of_Request_in_VT");
       	    	
       	    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
   		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, 
  																		  null, this.getCurrentEvent(),
  																		  logger, LOGGER_NAME);
	  
  	  			throw new StopFurtherExecutionException(e); 
       		}
       
 				if (logger.isLoggable(WsLevel.FINER)) 
 				{
   				// Logs the KPI path, not the bean contents, once the bean is known to be non-null.
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_VT");
 				}
 				
   				if (logger.isLoggable(WsLevel.FINEST))
 					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
       	
        /**
         * Returns the current VT KPI value; this getter and the target getter read the bean itself
         * rather than one of its ranges.
         */
        public XsDecimal getK_Total_No_Of_Request_In_VT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
			final String METHOD = "getK_Total_No_Of_Request_In_VT()";
		    if (logger.isLoggable(WsLevel.FINEST))
		       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			// Whichever of the four VT getters runs first does the load, and the others reuse the
			// bean.
			if (K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) 
			{
				refreshK_Total_No_Of_Request_In_VT();
				K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
			}

		XsDecimal ret = null;
		BigDecimal value = null;

				// Relies on the refresh having replaced the field with a non-null bean.
				value = K_Total_No_Of_Request_In_VTKpiBean.getKpiValue();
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
    			   KPIExecutionInformation execInfo = new KPIExecutionInformation(
       					this.getKPIContextDefinitionExecutionInformation(),
    					"Total Requests in VT",
    					"Total_No._of_Request_in_VT");

		KpiAccessException e = new KpiAccessException("KPI value was null");
    			   // Uses the value-null handler rather than the range or target variant, so the
    			   // report names the KPI value as missing.
    			   MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, 
    					 	  	     								    null, this.getCurrentEvent(),
    					 	  	     								    logger, LOGGER_NAME);
			}

		    if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

			return ret;
		}        

		/**
		 * Returns the VT target, read from the same cached bean as the KPI value.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_VT_Target_140() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

			final String METHOD = "getK_Total_No_Of_Request_In_VT_Target_140()";
		    if (logger.isLoggable(WsLevel.FINEST))
		       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			if (K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) 
			{
				refreshK_Total_No_Of_Request_In_VT();
				K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
			}

		XsDecimal ret = null;
		BigDecimal value = null;

				// A bean may have a value but no target; this checks only the target.
				value = K_Total_No_Of_Request_In_VTKpiBean.getTarget();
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
    			   KPIExecutionInformation execInfo = new KPIExecutionInformation(
    					this.getKPIContextDefinitionExecutionInformation(),
    					"Total Requests in VT",
    					"Total_No._of_Request_in_VT");

		KpiAccessException e = new KpiAccessException("KPI target value was null");
    			   // The target-specific handler is called for a null target; if it returns, the
    			   // getter returns null.
    			   MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, 
    					 	  	     								    null, this.getCurrentEvent(),
    					 	  	     								    logger, LOGGER_NAME);
			}

		    if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

			return ret;
		}        

		/**
		 * Returns the start of the VT acceptable range, found by its full path id in the refreshed
		 * VT bean's range list.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Acceptable_828_KS_StartValue_414() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
			final String METHOD = "getK_Total_No_Of_Request_In_VT_KR_Acceptable_828_KS_StartValue_414()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			if (this.K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) 
			{
				refreshK_Total_No_Of_Request_In_VT();
				this.K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
			}
			List<KpiRangeBean> kpiRangeBeans= this.K_Total_No_Of_Request_In_VTKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
			   for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			   {
			       // The id is matched exactly, so a range listed under another KPI path or with a
			       // different suffix is skipped.
			       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VT/acceptable"))
			       {
	       			   kpiRangeBean = currentKpiRangeBean;
       		  		   break;
			       }
			   }
			}

			if(kpiRangeBean == null)
			{
        		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), 
            			"Total Requests in VT",
                        "Total_No._of_Request_in_VT");
				// Names the range as acceptable for both id and name, matching the suffix of the
				// id searched for above.
				KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");

				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
  																		  null, this.getCurrentEvent(),
  																		  logger, LOGGER_NAME);
	  				
  	    		throw new StopFurtherExecutionException(e); 
			}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Read only after a matching range was found, since the missing case has already thrown.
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
    		   	   KPIExecutionInformation execInfo = new KPIExecutionInformation(
       					this.getKPIContextDefinitionExecutionInformation(),
    					"Total Requests in VT",
    					"Total_No._of_Request_in_VT");

		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		   	// A null start bound is reported but not thrown here, so the caller may receive
    		   	// null.
    		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
    				 	  	     								    null, this.getCurrentEvent(),
    				 	  	     								    logger, LOGGER_NAME);
		}

	    	 if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      	    return ret;
		}        
		
		/**
		 * Same scan as the VT start getter for the acceptable range, but returns getEndValue.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Acceptable_828_ES_EndValue_414() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
			final String METHOD = "getK_Total_No_Of_Request_In_VT_KR_Acceptable_828_ES_EndValue_414()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			if (this.K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) 
			{
				refreshK_Total_No_Of_Request_In_VT();
				this.K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
			}
			List<KpiRangeBean> kpiRangeBeans= this.K_Total_No_Of_Request_In_VTKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
			   for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			   {
			       // Both VT bound getters search for this one id, so they read the two ends of
			       // the same range.
			       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VT/acceptable"))
			       {
	       			   kpiRangeBean = currentKpiRangeBean;
       		  		   break;
			       }
			   }
			}

			if(kpiRangeBean == null)
			{
        		KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(), 
            			"Total Requests in VT",
                        "Total_No._of_Request_in_VT");
				KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");

				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
  																		  null, this.getCurrentEvent(),
  																		  logger, LOGGER_NAME);
	  				
  	    		throw new StopFurtherExecutionException(e); 
			}

		XsDecimal ret = null;
		BigDecimal value = null;

		// As with the start bound, a non-null end value is wrapped and a null one goes to the
		// handler.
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
    		   	   KPIExecutionInformation execInfo = new KPIExecutionInformation(
       					this.getKPIContextDefinitionExecutionInformation(),
    					"Total Requests in VT",
    					"Total_No._of_Request_in_VT");

		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		   	// If the handler returns, ret stays null and is logged as Exit:null before it is
    		   	// returned.
    		   	MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, 
    				 	  	     								    null, this.getCurrentEvent(),
    				 	  	     								    logger, LOGGER_NAME);
		}

	    	 if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      	    return ret;
		}        


}
