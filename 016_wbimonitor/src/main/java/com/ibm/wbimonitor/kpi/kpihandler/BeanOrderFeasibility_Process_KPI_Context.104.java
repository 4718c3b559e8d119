/*
 * Serves key performance indicator values for one monitoring context as XsDecimal objects, keeping
 * one KpiBean per KPI and reloading it through kpiAccess the first time its value is read. Each
 * getter checks that KPI's needs-refresh flag, runs the matching refresh method, clears the flag,
 * and then wraps the bean's BigDecimal value. A refresh replaces the bean field with whatever
 * kpiAccess.refreshKpiValueTargetRanges returns; a thrown access exception or a null bean is
 * reported to MCExceptionHandler and then ends execution with StopFurtherExecutionException. A
 * null value inside a bean goes to a separate value-null handler, and the getter returns null if
 * that handler comes back normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Configuration and the current event come from the base class through getConfig() and
 * getCurrentEvent(), and both are passed into every failure report built below.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    /**
     * Taken from getClass() at construction, so an instance of a subclass logs under its own
     * runtime class name; only the FINER detail messages use it.
     */
    private final String CLASSNAME= this.getClass().getName(); 
 
    /**
     * Passed as the source class for FINEST entry and exit records and handed to
     * MCExceptionHandler, so those records stay grouped under this fixed name whatever the runtime
     * class is.
     */
    private java.lang.String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    
    /** Logger for server traceing */
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Every refresh method dereferences this without a null check, so it has to be assigned before
     * the first getter or refresh call runs.
     */
    protected KpiAccess kpiAccess = null;	
    
 	/** DSL AL Percentage */
    private  KpiBean K_DSL_AL_PercentageKpiBean = null;
    
    /**
     * Starts as true so that the first getter call loads the bean. The getter unboxes it in its if
     * test, so it must not be set to null.
     */
    private  Boolean K_DSL_AL_PercentageKpiBeanNeedsRefresh = true;
    	
 	/** DSL CO Orders */
    private  KpiBean K_DSL_CO_OrdersKpiBean = null;
    
    /**
     * The flag is cleared only after refreshK_DSL_CO_Orders returns normally; if the refresh
     * throws, it stays true and the next read tries again.
     */
    private  Boolean K_DSL_CO_OrdersKpiBeanNeedsRefresh = true;
    	
 	/** DSL CT Orders */
    private  KpiBean K_DSL_CT_OrdersKpiBean = null;
    
    /**
     * Same lazy-load rule as the other flags, for the CT bean.
     */
    private  Boolean K_DSL_CT_OrdersKpiBeanNeedsRefresh = true;
    	
 	/** DSL DC Orders */
    private  KpiBean K_DSL_DC_OrdersKpiBean = null;
    
    /**
     * Same lazy-load rule as the other flags, for the DC bean.
     */
    private  Boolean K_DSL_DC_OrdersKpiBeanNeedsRefresh = true;
    	
 	/** DSL WA Orders */
    private  KpiBean K_DSL_WA_OrdersKpiBean = null;
    
    /**
     * Same lazy-load rule as the other flags, for the WA bean.
     */
    private  Boolean K_DSL_WA_OrdersKpiBeanNeedsRefresh = true;
    	
 	/** DSL NM Orders */
    private  KpiBean K_DSL_NM_OrdersKpiBean = null;
    
    /**
     * Returns KPI XsDecimal - Uses the KPI access to refresh.
     * @return XsDecimal
     * @throws OMRuntimeException
     */ 
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_AL_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
    	
    	// Used only as the method label in log records.
    	final String METHOD="getK_DSL_AL_Percentage()";
        
        if (logger.isLoggable(WsLevel.FINEST)) 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");   
	    if (K_DSL_AL_PercentageKpiBeanNeedsRefresh) {	 
		    refreshK_DSL_AL_Percentage(); 
		    K_DSL_AL_PercentageKpiBeanNeedsRefresh = false;
		}
    
        // Stays null unless the bean holds a value, which is why a null value can end in a null
        // return.
        XsDecimal ret = null;
        BigDecimal value = null;
    
        // When no refresh was needed, this reads the cached bean from an earlier call; the value
        // is not reloaded from kpiAccess on later reads.
        value = K_DSL_AL_PercentageKpiBean.getKpiValue();
     
        if (value != null){
              
            if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
                         
            // A value of 12.5 from the bean, for example, becomes an XsDecimal built from that
            // same BigDecimal and is also what the exit record prints after "Exit:".
            ret = new XsDecimal(value); // Decimal
        } else {
       						
			/*
			 * KPI value is null: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL AL Percentage",
				 "DSL_AL_Percentage");
				 
            // This is the server-side KpiAccessException imported above, not the SPI exception
            // caught in the refresh methods; it is created only to carry the message into the
            // handler.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            // No throw follows this call, so if the handler returns, execution continues to the
            // exit log and the method returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit" + ":" + ret);   
        }
        
        // The result is non-null only when the bean supplied a value.
        return ret;
    }   
 	
    /**
     * Method used to refresh current KPI value 
     * @throws OMRuntimeException
     */
    public void refreshK_DSL_CO_Orders() throws OMRuntimeException {
    	
    	// The label keeps a trailing space, so it appears that way in every log record from this
    	// method.
    	final String METHOD="refreshK_DSL_CO_Orders() ";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		/*
		 *  Refresh KPI
		 */
        try {
            // The current bean goes in and the returned one overwrites the field, so on the first
            // call the argument is the initial null unless the field was set before.
            K_DSL_CO_OrdersKpiBean  = kpiAccess.refreshKpiValueTargetRanges(K_DSL_CO_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ){
        				
			// Carries the execution information of the context definition along with the KPI's
			// display name and its identifier, so the report names which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL CO Orders",
				"DSL_CO_Orders");
							
			// The failure is reported first and only then is the stop exception thrown; the
			// original SPI exception is kept as its cause.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                            
							
			// Throw Error
			throw new StopFurtherExecutionException(e);
			
    	}
    
	    // A call that returns normally can still return null; that is treated as the same kind of
	    // refresh failure as a thrown exception, because the getter would otherwise dereference a
	    // null bean.
	    if (K_DSL_CO_OrdersKpiBean == null) {
							
			/*
			 * Null returned as KPI Bean Refresh Failure: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL CO Orders",
				 "DSL_CO_Orders");
            
            // A new exception is made here because no exception was thrown; the handler needs one
            // to record the failure.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
                        					
			// Uses the refresh-failure handler, not the value-null one, because here the bean
			// itself is missing.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
							                    	
			// Throw Error
			throw new StopFurtherExecutionException(e);

    	} else {
			  
			// Reached only with a non-null bean; the message names the KPI by its model path.
			if (logger.isLoggable(WsLevel.FINER)) {
		   		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_CO_Orders");  
			}
      	}
  	
    	// The exit record is written only on success, since both failure paths leave by throwing.
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");   
    }
      
   
    /**
     * Returns KPI XsDecimal - Uses the KPI access to refresh.
     * @return XsDecimal
     * @throws OMRuntimeException
     */ 
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_CO_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
    	
    	final String METHOD="getK_DSL_CO_Orders()";
        
        if (logger.isLoggable(WsLevel.FINEST)) 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");   
	    // On the first call the flag is true, so the CO bean is refreshed and the flag set to
	    // false; a second call skips straight to reading the cached bean.
	    if (K_DSL_CO_OrdersKpiBeanNeedsRefresh) {	 
		    refreshK_DSL_CO_Orders(); 
		    // Not reached when the refresh throws, so a failed load is retried on the next read.
		    K_DSL_CO_OrdersKpiBeanNeedsRefresh = false;
		}
    
        XsDecimal ret = null;
        BigDecimal value = null;
    
        // Safe to dereference here because a refresh that produced a null bean would have thrown
        // instead of returning.
        value = K_DSL_CO_OrdersKpiBean.getKpiValue();
     
        if (value != null){
              
            if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
                         
            ret = new XsDecimal(value); // Decimal
        } else {
       						
			/*
			 * KPI value is null: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL CO Orders",
				 "DSL_CO_Orders");
				 
            // Message text differs from the refresh path ("KPI value was null" versus "KPI Bean
            // was null"), which separates a missing value from a missing bean in the logs.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            // As in the other getters, there is no throw after this call, so ret remains null if
            // the handler returns.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit" + ":" + ret);   
        }
        
        // Returns the wrapped value, or null after a reported null value.
        return ret;
    }   
 	
    /**
     * Method used to refresh current KPI value 
     * @throws OMRuntimeException
     */
    public void refreshK_DSL_CT_Orders() throws OMRuntimeException {
    	
    	final String METHOD="refreshK_DSL_CT_Orders() ";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		/*
		 *  Refresh KPI
		 */
        try {
            // The bean returned by kpiAccess replaces the cached one, so any earlier CT bean is no
            // longer referenced by this object.
            K_DSL_CT_OrdersKpiBean  = kpiAccess.refreshKpiValueTargetRanges(K_DSL_CT_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ){
        				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL CT Orders",
				"DSL_CT_Orders");
							
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                            
							
			// Throw Error
			throw new StopFurtherExecutionException(e);
			
    	}
    
	    // Checked after the try block so that both ways a refresh can fail end with a report and a
	    // StopFurtherExecutionException.
	    if (K_DSL_CT_OrdersKpiBean == null) {
							
			/*
			 * Null returned as KPI Bean Refresh Failure: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL CT Orders",
				 "DSL_CT_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
                        					
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
							                    	
			// Throw Error
			throw new StopFurtherExecutionException(e);

    	} else {
			  
			if (logger.isLoggable(WsLevel.FINER)) {
		   		// Logged under CLASSNAME at FINER, unlike the FINEST entry and exit records, which
		   		// use LOGGER_NAME.
		   		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_CT_Orders");  
			}
      	}
  	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");   
    }
      
   
    /**
     * Returns KPI XsDecimal - Uses the KPI access to refresh.
     * @return XsDecimal
     * @throws OMRuntimeException
     */ 
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_CT_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
    	
    	final String METHOD="getK_DSL_CT_Orders()";
        
        if (logger.isLoggable(WsLevel.FINEST)) 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");   
	    if (K_DSL_CT_OrdersKpiBeanNeedsRefresh) {	 
		    refreshK_DSL_CT_Orders(); 
		    // Cleared only after a refresh that returned normally, so repeated reads of CT cost
		    // one kpiAccess call in total.
		    K_DSL_CT_OrdersKpiBeanNeedsRefresh = false;
		}
    
        XsDecimal ret = null;
        BigDecimal value = null;
    
        // The BigDecimal read here is passed to the XsDecimal constructor as is, with no rounding
        // or scaling.
        value = K_DSL_CT_OrdersKpiBean.getKpiValue();
     
        if (value != null){
              
            if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
                         
            ret = new XsDecimal(value); // Decimal
        } else {
       						
			/*
			 * KPI value is null: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL CT Orders",
				 "DSL_CT_Orders");
				 
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            // The KPI display name and identifier in execInfo are how the handler's record names
            // the CT KPI.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit" + ":" + ret);   
        }
        
        return ret;
    }   
 	
    /**
     * Method used to refresh current KPI value 
     * @throws OMRuntimeException
     */
    public void refreshK_DSL_DC_Orders() throws OMRuntimeException {
    	
    	final String METHOD="refreshK_DSL_DC_Orders() ";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		/*
		 *  Refresh KPI
		 */
        try {
            // Same replace-and-check pattern as the other refresh methods, applied to the DC bean.
            K_DSL_DC_OrdersKpiBean  = kpiAccess.refreshKpiValueTargetRanges(K_DSL_DC_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ){
        				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL DC Orders",
				"DSL_DC_Orders");
							
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                            
							
			// Throw Error
			throw new StopFurtherExecutionException(e);
			
    	}
    
	    // Both failure branches rethrow, so after this check returns, the DC bean field is known
	    // to be non-null.
	    if (K_DSL_DC_OrdersKpiBean == null) {
							
			/*
			 * Null returned as KPI Bean Refresh Failure: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL DC Orders",
				 "DSL_DC_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
                        					
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
							                    	
			// Throw Error
			throw new StopFurtherExecutionException(e);

    	} else {
			  
			if (logger.isLoggable(WsLevel.FINER)) {
		   		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_DC_Orders");  
			}
      	}
  	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");   
    }
      
   
    /**
     * Returns KPI XsDecimal - Uses the KPI access to refresh.
     * @return XsDecimal
     * @throws OMRuntimeException
     */ 
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_DC_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
    	
    	final String METHOD="getK_DSL_DC_Orders()";
        
        if (logger.isLoggable(WsLevel.FINEST)) 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");   
	    // The refresh is triggered only through this flag; later reads reuse the bean until the
	    // flag is set to true again.
	    if (K_DSL_DC_OrdersKpiBeanNeedsRefresh) {	 
		    refreshK_DSL_DC_Orders(); 
		    K_DSL_DC_OrdersKpiBeanNeedsRefresh = false;
		}
    
        XsDecimal ret = null;
        BigDecimal value = null;
    
        value = K_DSL_DC_OrdersKpiBean.getKpiValue();
     
        if (value != null){
              
            if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
                         
            // Wraps the bean's value for the caller; no conversion of the number takes place.
            ret = new XsDecimal(value); // Decimal
        } else {
       						
			/*
			 * KPI value is null: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL DC Orders",
				 "DSL_DC_Orders");
				 
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit" + ":" + ret);   
        }
        
        return ret;
    }   
 	
    /**
     * Method used to refresh current KPI value 
     * @throws OMRuntimeException
     */
    public void refreshK_DSL_WA_Orders() throws OMRuntimeException {
    	
    	final String METHOD="refreshK_DSL_WA_Orders() ";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		/*
		 *  Refresh KPI
		 */
        try {
            // Same replace-and-check pattern as the other refresh methods, applied to the WA bean.
            K_DSL_WA_OrdersKpiBean  = kpiAccess.refreshKpiValueTargetRanges(K_DSL_WA_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ){
        				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WA Orders",
				"DSL_WA_Orders");
							
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                            
							
			// Throw Error
			throw new StopFurtherExecutionException(e);
			
    	}
    
	    // A null from kpiAccess is reported with the message "KPI Bean was null" and then stops
	    // execution.
	    if (K_DSL_WA_OrdersKpiBean == null) {
							
			/*
			 * Null returned as KPI Bean Refresh Failure: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL WA Orders",
				 "DSL_WA_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
                        					
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
							                    	
			// Throw Error
			throw new StopFurtherExecutionException(e);

    	} else {
			  
			if (logger.isLoggable(WsLevel.FINER)) {
		   		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_WA_Orders");  
			}
      	}
  	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");   
    }
      
   
    /**
     * Returns KPI XsDecimal - Uses the KPI access to refresh.
     * @return XsDecimal
     * @throws OMRuntimeException
     */ 
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_WA_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
    	
    	final String METHOD="getK_DSL_WA_Orders()";
        
        if (logger.isLoggable(WsLevel.FINEST)) 
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");   
	    // First read refreshes WA and clears the flag; a refresh failure throws before the flag
	    // changes.
	    if (K_DSL_WA_OrdersKpiBeanNeedsRefresh) {	 
		    refreshK_DSL_WA_Orders(); 
		    K_DSL_WA_OrdersKpiBeanNeedsRefresh = false;
		}
    
        XsDecimal ret = null;
        BigDecimal value = null;
    
        // Reads the cached WA bean, which the refresh step guarantees is non-null.
        value = K_DSL_WA_OrdersKpiBean.getKpiValue();
     
        if (value != null){
              
            if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
                         
            ret = new XsDecimal(value); // Decimal
        } else {
       						
			/*
			 * KPI value is null: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL WA Orders",
				 "DSL_WA_Orders");
				 
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            // If the handler does not throw, the method falls through and returns null to its
            // caller.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
    
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit" + ":" + ret);   
        }
        
        // A non-null return always wraps the value found in the WA bean.
        return ret;
    }   
 	
    /**
     * Method used to refresh current KPI value 
     * @throws OMRuntimeException
     */
    public void refreshK_DSL_NM_Orders() throws OMRuntimeException {
    	
    	final String METHOD="refreshK_DSL_NM_Orders() ";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		/*
		 *  Refresh KPI
		 */
        try {
            // The NM bean is replaced here with the bean returned by kpiAccess, following the same
            // pattern as the other refresh methods.
            K_DSL_NM_OrdersKpiBean  = kpiAccess.refreshKpiValueTargetRanges(K_DSL_NM_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ){
        				
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL NM Orders",
				"DSL_NM_Orders");
							
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                            
							
			// Throw Error
			throw new StopFurtherExecutionException(e);
			
    	}
    
	    // Protects later readers of the NM bean from a null reference by stopping execution
	    // instead.
	    if (K_DSL_NM_OrdersKpiBean == null) {
							
			/*
			 * Null returned as KPI Bean Refresh Failure: log message and create exception to indicate this and handle
			 */
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				 "DSL NM Orders",
				 "DSL_NM_Orders");
            
            // Created only to give the handler an exception describing a null bean.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
                        					
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);     
							                    	
			// Throw Error
			throw new StopFurtherExecutionException(e);

    	} else {
			  
			if (logger.isLoggable(WsLevel.FINER)) {
		   		// Written only after a successful refresh of NM and only when FINER logging is
		   		// enabled.
		   		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_NM_Orders");  
			}
      	}
  	
    	// Skipped on both failure paths, so the exit record appears only after a successful NM
    	// refresh.
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");   
    }

}
