package com.ibm.wbimonitor.kpi.kpihandler;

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
 * Holds the KPI beans this context reads and a needs-refresh flag for each. Every getter refreshes
 * its bean at most once per instance. A missing bean or range stops execution. A missing value is
 * reported to the handler and, if the handler returns, null is returned.
 */
public class BeanOrderFeasibility_KPI_Context
extends com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context
implements OrderFeasibility_KPI_Context
{

	private final String CLASSNAME = getClass().getName();
	
	/**
	 * The trailing colon is part of this string. It is the source-class label for entry and exit
	 * traces, while CLASSNAME (the runtime class) labels the value traces.
	 */
	private String LOGGER_NAME= "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:"; 

    /**
     * One static logger is shared by all instances. Its messages are resolved from the
     * runtimeMessages bundle.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");



	/**
	 * This must be assigned before any refresh runs, because the refresh methods call it without a
	 * null check.
	 */
	protected KpiAccess kpiAccess = null;
	 
 
   
   	////////////////////////////////////////////////////////////////////////////////////
   	//           Need the KpiBeans items for KPI Context
   	////////////////////////////////////////////////////////////////////////////////////
   

	private KpiBean K_Percentage_Of_DSL_Resource_AvailabilityKpiBean = null;
	/**
	 * Both flags start true, so the first getter for each KPI triggers a refresh. Only a refresh
	 * that returns normally clears a flag.
	 */
	private Boolean K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = true;


	/**
	 * This stays null until the first refresh replaces it with the bean returned by kpiAccess.
	 */
	private KpiBean K_Percentage_Of_Phone_Resource_AvailabilityKpiBean = null;
	private Boolean K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	 /**
     * Kpi range bean target accessor for the start value of the Warning range of Percentage_of_DSL_Resource_Availability
     * @return the value
     */
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Warning_70_KS_StartValue_35() throws OMRuntimeException {

    	final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability_KR_Warning_70_KS_StartValue_35()";

    	if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
    	
    	  // Warm up the kpiRefresh bean.  Only need to do this once
        // because there is a single value at the KPIContext level
        // used for all bean KPI operations

       if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
       {
    	   refreshK_Percentage_Of_DSL_Resource_Availability(); 
    	   // The flag is cleared only after the refresh returns. A refresh that throws leaves it
    	   // true, so the next call tries again. The start and end getters of both DSL ranges
    	   // share this flag, so whichever runs first does the refresh for all four.
    	   K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
       }

		// Retrive the range bean
        List <KpiRangeBean> kpiRangeBeanList = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getKpiRangeBeans();
      // Grab the range bean for the range we are interested in
	  KpiRangeBean kpiRangeBean = null;

	  // Search for it if the list wasn't null.  THis should not be null but in the event
	  // the refresh failed somehow, etc.  Don't just blindly access this later on.
	  if (kpiRangeBeanList != null)
	  {
		   // Walk the list and find the matching one by id.
		  for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
				// The match is exact and case-sensitive on the full model path, and the first
				// match wins. A null list or no match leaves kpiRangeBean null and falls into the
				// stop branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability/Warning")) {
		           kpiRangeBean = currentKpiRangeBean;
		           break;
		        }
			}
	  }
    	
    	if (kpiRangeBean == null)
    	{
    		 KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiInfo, "Warning", "Warning");
             KpiAccessException kpe = new KpiAccessException("KPI Range Bean was null");

             // The handler gets range-level execution info. The throw after it runs whatever the
             // handler does, so a missing range never yields a value.
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpe, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		 
             throw new StopFurtherExecutionException(kpe);
    	}

    	BigDecimal value = null;
    	XsDecimal ret = null;

    	value = kpiRangeBean.getStartValue();

	      if (value != null) {
	         if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" +value);
	            
	          }
	         
	         ret = new XsDecimal(value);
	      }
	      else {
	    	  // A null start value does not stop execution here. Unless the handler throws, the
	    	  // method returns null, so callers must accept a null result.
	    	  KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
	         KpiAccessException kpe = new KpiAccessException("KPI range value was null");
	         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpe, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	      }

	      if (logger.isLoggable(WsLevel.FINEST)) {
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	      }

	      return ret;
    }
    /**
     * Kpi range bean target accessor for the end value of the Warning range of Percentage_of_DSL_Resource_Availability
     * @return the value
     */
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Warning_70_ES_EndValue_35() throws OMRuntimeException {

    	final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability_KR_Warning_70_ES_EndValue_35()";

    	if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
    	
    	  // Warm up the kpiRefresh bean.  Only need to do this once
        // because there is a single value at the KPIContext level
        // used for all bean KPI operations

       if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
       {
    	   refreshK_Percentage_Of_DSL_Resource_Availability(); 
    	   K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
       }

		// Retrive the range bean
        List <KpiRangeBean> kpiRangeBeanList = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getKpiRangeBeans();
      // Grab the range bean for the range we are interested in
	  KpiRangeBean kpiRangeBean = null;

	  // Search for it if the list wasn't null.  THis should not be null but in the event
	  // the refresh failed somehow, etc.  Don't just blindly access this later on.
	  if (kpiRangeBeanList != null)
	  {
		   // Walk the list and find the matching one by id.
		  for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability/Warning")) {
		           kpiRangeBean = currentKpiRangeBean;
		           break;
		        }
			}
	  }
    	
    	if (kpiRangeBean == null)
    	{
    		 KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiInfo, "Warning", "Warning");
             KpiAccessException kpe = new KpiAccessException("KPI Range Bean was null");

             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpe, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		 
             throw new StopFurtherExecutionException(kpe);
    	}

    	BigDecimal value = null;
    	XsDecimal ret = null;

    	// This is the same lookup as the start-value getter, but it reads the end of the Warning
    	// range.
    	value = kpiRangeBean.getEndValue();

	      if (value != null) {
	         if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" +value);
	            
	          }
	         
	         ret = new XsDecimal(value);
	      }
	      else {
	    	  // A null end value is reported and then returned as null unless the handler throws.
	    	  KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
	         KpiAccessException kpe = new KpiAccessException("KPI range value was null");
	         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpe, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	      }

	      if (logger.isLoggable(WsLevel.FINEST)) {
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	      }

	      return ret;
    }
    /**
     * Kpi range bean target accessor for the start value of the Normal_Range range of Percentage_of_DSL_Resource_Availability
     * @return the value
     */
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Normal_Range_72_KS_StartValue_36() throws OMRuntimeException {

    	final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability_KR_Normal_Range_72_KS_StartValue_36()";

    	if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
    	
    	  // Warm up the kpiRefresh bean.  Only need to do this once
        // because there is a single value at the KPIContext level
        // used for all bean KPI operations

       if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
       {
    	   refreshK_Percentage_Of_DSL_Resource_Availability(); 
    	   K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
       }

		// Retrive the range bean
        List <KpiRangeBean> kpiRangeBeanList = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getKpiRangeBeans();
      // Grab the range bean for the range we are interested in
	  KpiRangeBean kpiRangeBean = null;

	  // Search for it if the list wasn't null.  THis should not be null but in the event
	  // the refresh failed somehow, etc.  Don't just blindly access this later on.
	  if (kpiRangeBeanList != null)
	  {
		   // Walk the list and find the matching one by id.
		  for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
				// This searches the Normal_Range id. The display name passed to the stop branch is
				// "Normal Range", and the id "Normal_Range" must stay aligned with the last path
				// segment here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability/Normal_Range")) {
		           kpiRangeBean = currentKpiRangeBean;
		           break;
		        }
			}
	  }
    	
    	if (kpiRangeBean == null)
    	{
    		 KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
             // The second argument equals the last segment of the id searched above. Keep the two
             // in step when a range is renamed.
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiInfo, "Normal Range", "Normal_Range");
             KpiAccessException kpe = new KpiAccessException("KPI Range Bean was null");

             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpe, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		 
             throw new StopFurtherExecutionException(kpe);
    	}

    	BigDecimal value = null;
    	XsDecimal ret = null;

    	value = kpiRangeBean.getStartValue();

	      if (value != null) {
	         if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" +value);
	            
	          }
	         
	         ret = new XsDecimal(value);
	      }
	      else {
	    	  // As in the Warning getters, a null value is passed to the handler and null is
	    	  // returned if the handler returns.
	    	  KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
	         KpiAccessException kpe = new KpiAccessException("KPI range value was null");
	         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpe, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	      }

	      if (logger.isLoggable(WsLevel.FINEST)) {
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	      }

	      return ret;
    }
    /**
     * Kpi range bean target accessor for the end value of the Normal_Range range of Percentage_of_DSL_Resource_Availability
     * @return the value
     */
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Normal_Range_72_ES_EndValue_36() throws OMRuntimeException {

    	final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability_KR_Normal_Range_72_ES_EndValue_36()";

    	if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
    	
    	  // Warm up the kpiRefresh bean.  Only need to do this once
        // because there is a single value at the KPIContext level
        // used for all bean KPI operations

       if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
       {
    	   refreshK_Percentage_Of_DSL_Resource_Availability(); 
    	   K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
       }

		// Retrive the range bean
        List <KpiRangeBean> kpiRangeBeanList = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getKpiRangeBeans();
      // Grab the range bean for the range we are interested in
	  KpiRangeBean kpiRangeBean = null;

	  // Search for it if the list wasn't null.  THis should not be null but in the event
	  // the refresh failed somehow, etc.  Don't just blindly access this later on.
	  if (kpiRangeBeanList != null)
	  {
		   // Walk the list and find the matching one by id.
		  for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability/Normal_Range")) {
		           kpiRangeBean = currentKpiRangeBean;
		           break;
		        }
			}
	  }
    	
    	if (kpiRangeBean == null)
    	{
    		 KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiInfo, "Normal Range", "Normal_Range");
             KpiAccessException kpe = new KpiAccessException("KPI Range Bean was null");

             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpe, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		 
             throw new StopFurtherExecutionException(kpe);
    	}

    	BigDecimal value = null;
    	XsDecimal ret = null;

    	// This reads the end of the Normal_Range range and otherwise follows the same rules as the
    	// start-value getter.
    	value = kpiRangeBean.getEndValue();

	      if (value != null) {
	         if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" +value);
	            
	          }
	         
	         ret = new XsDecimal(value);
	      }
	      else {
	    	  KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
	         KpiAccessException kpe = new KpiAccessException("KPI range value was null");
	         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpe, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	      }

	      if (logger.isLoggable(WsLevel.FINEST)) {
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	      }

	      return ret;
    }
   
   
   /**
    * KPI refresh method
    *
    */
	public void refreshK_Percentage_Of_Phone_Resource_Availability() throws OMRuntimeException
    {

		final String METHOD = "refreshK_Percentage_Of_Phone_Resource_Availability() ";
		
  	   	if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
  	 
      try
      {
         // The current bean, which is null on the first call, is passed in, and the field is
         // overwritten with whatever comes back.
         K_Percentage_Of_Phone_Resource_AvailabilityKpiBean = 
        		 kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Phone_Resource_AvailabilityKpiBean);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpe)
      {
    	  // The catch above is for the spi KpiAccessException. The null check below builds the
    	  // server-common KpiAccessException instead. Both are reported through the same handler
    	  // and then rethrown as StopFurtherExecutionException.
    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
        
    	  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpe, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  
          throw new StopFurtherExecutionException(kpe);
 
      }

      
      // A refresh that returns null is treated as an access failure. By this point the field
      // already holds null.
      if  (K_Percentage_Of_Phone_Resource_AvailabilityKpiBean == null)
    		  {
    	  		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
    	  		KpiAccessException kpe = new KpiAccessException("KPI Bean was null");
    	  		
    	  		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpe, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	  		
    	  		throw new StopFurtherExecutionException(kpe);
    		  }

	      if (logger.isLoggable(WsLevel.FINER)) {
	         // The id string is built only when FINER tracing is on.
	         String decoratedId = "/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability";
	         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" +decoratedId);
	      }
	      
	      if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}

    }
 	/**
 	 * Returns the Phone Resource Availability KPI value as an XsDecimal, refreshing the bean on
 	 * first use.
 	 */
 	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability() throws OMRuntimeException
 	{

		final String METHOD ="getK_Percentage_Of_Phone_Resource_Availability()";

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
			        	LOGGER_NAME,
			        	METHOD,
			        	"Entry");
  		}
		  
		 // Warm up the kpiRefresh bean.  Only need to do this once
        // because there is a single value at the KPIContext level
        // used for all bean KPI operations

        if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh)
        {
        	refreshK_Percentage_Of_Phone_Resource_Availability();
        	// The refresh throws on an access failure or a null bean, so once the flag is cleared
        	// the bean is non-null for the read below.
        	K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
        }


 		 BigDecimal value = null;

	      XsDecimal ret = null;

	      // The KPI Value 
	      value = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getKpiValue();

	      // A null KPI value goes to the handler. If the handler returns, the caller receives
	      // null.
	      if (value != null) {
	         if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
	                  +value);
	         }
	         ret =  new XsDecimal(value);
	      }
	      else {
	    	  KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");

	         KpiAccessException kpe = new KpiAccessException("KPI value was null");
	         MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kpe, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	      }

	      if (logger.isLoggable(WsLevel.FINEST)) {
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	      }

	      return ret;
		  
	 }
}
