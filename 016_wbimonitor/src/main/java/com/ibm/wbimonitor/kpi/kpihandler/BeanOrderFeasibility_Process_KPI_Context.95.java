/*
 * Serves the values of a set of wireless KPIs as XsDecimal values. Each KPI has a cached KpiBean
 * field and a Boolean refresh flag. A getter calls the KPI's refresh method while the flag is set,
 * clears the flag, then reads the bean's value and wraps it. A refresh method swaps in the bean
 * returned by kpiAccess.refreshKpiValueTargetRanges. If that call throws or returns null, the
 * refresh reports to MCExceptionHandler with a KPIExecutionInformation naming the KPI, then throws
 * StopFurtherExecutionException, so kpiAccess must be set before the first read of any KPI.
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
 * A new instance starts with every bean field null and every flag true, so the first read of each
 * KPI always passes through its refresh method; the state is per instance, not shared between
 * instances.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	
    /**
     * Taken from the runtime class, so an instance of a subclass logs its own name; it is the
     * source class for FINER messages, while entry and exit tracing use LOGGER_NAME.
     */
    private final String CLASSNAME = getClass().getName();
    
	/**
	 * Equal to the logger's name plus a trailing colon; passed as the source class to logp for
	 * entry and exit traces and to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * Static, so one logger serves all instances; the second argument names the resource bundle
	 * the logger uses for its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Each refresh method dereferences this, so it must be assigned before any refresh runs; if it
	 * is still null, a NullPointerException escapes the refresh, because the catch there handles
	 * only the spi KpiAccessException.
	 */
	protected KpiAccess kpiAccess = null;






    /**
     * The getter reads this field directly once its flag is false, so it must hold a bean by then.
     */
    private KpiBean K_Wireless_LA_PercentageKpiBean = null;






    /**
     * True means the bean must be fetched again before its value is read; the Boolean is
     * auto-unboxed in the getter's test, so it must never be set to null.
     */
    private Boolean K_Wireless_LA_PercentageKpiBeanNeedsRefresh= true;






    /**
     * Replaced by refreshK_Wireless_KY_Orders with whatever kpiAccess returns; the refresh throws
     * rather than leave it null.
     */
    private KpiBean K_Wireless_KY_OrdersKpiBean = null;






    /**
     * Cleared by getK_Wireless_KY_Orders only after its refresh returns normally.
     */
    private Boolean K_Wireless_KY_OrdersKpiBeanNeedsRefresh= true;






    /**
     * Replaced by refreshK_Wireless_KY_Percentage; null until that first succeeds.
     */
    private KpiBean K_Wireless_KY_PercentageKpiBean = null;






    /**
     * Cleared by getK_Wireless_KY_Percentage only after its refresh returns normally.
     */
    private Boolean K_Wireless_KY_PercentageKpiBeanNeedsRefresh= true;






    /**
     * Replaced by refreshK_Wireless_KS_Orders; null until that first succeeds.
     */
    private KpiBean K_Wireless_KS_OrdersKpiBean = null;






    /**
     * Cleared by getK_Wireless_KS_Orders only after its refresh returns normally.
     */
    private Boolean K_Wireless_KS_OrdersKpiBeanNeedsRefresh= true;






    /**
     * Replaced by refreshK_Wireless_KS_Percentage; null until that first succeeds.
     */
    private KpiBean K_Wireless_KS_PercentageKpiBean = null;






    /**
     * Cleared by getK_Wireless_KS_Percentage only after its refresh returns normally.
     */
    private Boolean K_Wireless_KS_PercentageKpiBeanNeedsRefresh= true;






    /**
     * Written only by refreshK_Wireless_IA_Orders, which passes the current value to kpiAccess and
     * stores the result.
     */
    private KpiBean K_Wireless_IA_OrdersKpiBean = null;





/**
 * Returns the LA percentage KPI value, refreshing the bean first when flagged. A null bean value
 * is passed to MCExceptionHandler; if that call returns instead of throwing, this method returns
 * null.
 */
public XsDecimal getK_Wireless_LA_Percentage() throws OMRuntimeException { 
        String METHOD="getK_Wireless_LA_Percentage()";
    	if(logger.isLoggable(WsLevel.FINEST))  
    	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_LA_Percentage()","Entry");
 
   

    	
    	//Refresh the KPI bean when it is flagged for refresh.
    	
    	if(K_Wireless_LA_PercentageKpiBeanNeedsRefresh){
    		// On the first call the bean field is still null, so reading it without this refresh
    		// would throw a NullPointerException below.
    		refreshK_Wireless_LA_Percentage();
    		// Cleared only after the refresh returns; if it throws, the flag stays set and the
    		// next call refreshes again. Later calls on this instance reuse the cached bean
    		// without calling kpiAccess.
    		K_Wireless_LA_PercentageKpiBeanNeedsRefresh=false;
    	}   
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	// The bean holds a BigDecimal that may be null even when the bean itself is present; that
    	// case goes to the else branch.
    	value = K_Wireless_LA_PercentageKpiBean.getKpiValue();
    	
    	if(value!=null){
    		
    		if(logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_LA_Percentage()", "KPI Value received from KPI Bean="+value);
    						
			// Wraps the BigDecimal in the model's decimal type; only this branch gives the caller
			// a non-null result.
			ret=new XsDecimal(value);
    		
    	}else{
    		
    			
			// Names the KPI twice, once with spaces and once with underscores, next to the
			// context's execution information, so the report can say which KPI had no value.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless LA Percentage", "Wireless_LA_Percentage");
			// This is the server.common.exception KpiAccessException imported at the top, not the
			// spi class caught in the refresh methods; it is built to be reported, not thrown
			// here.
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// Reports a null value instead of a refresh failure; this method throws nothing itself
			// at this point, so control reaches the exit trace unless the handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
           	
    		
    	} 
    	
    	
    	// The level check avoids building the concatenated exit message when FINEST tracing is
    	// off.
    	if(logger.isLoggable(WsLevel.FINEST))  
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_LA_Percentage()","Exit:"+ret);
	    // Null only when the bean value was null and the handler returned normally.
	    return ret;
	}   



    
    /** Refreshes the value and target ranges of the KPI bean.
         * @throws OMRuntimeException
         */
         




public void refreshK_Wireless_KY_Orders () throws OMRuntimeException {
        // Stores the bean that kpiAccess returns for the KY orders KPI, passing in the current
        // bean, which is null on the first refresh. A normal return guarantees a non-null bean,
        // since both failure paths below end in a throw.
        String METHOD="refreshK_Wireless_KY_Orders() ";
     
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KY_Orders() ","Entry");

        // Catches only the spi KpiAccessException; any other runtime exception from kpiAccess
        // escapes without being reported.
        try{
	        // The field is written only if the call returns; on an exception it keeps its previous
	        // bean.
	        K_Wireless_KY_OrdersKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Wireless_KY_OrdersKpiBean);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException t){
        	
			// Built inside the catch so the report names this KPI and carries the context's
			// current execution information.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KY Orders", "Wireless_KY_Orders");
        	// Reported as a refresh access failure, with the spi exception itself as the
        	// throwable.
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
        				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// Wraps the original exception as the cause; because it propagates through the getter,
			// the getter's flag stays set.
			throw new StopFurtherExecutionException(t);
        	
        }
        //Throw an exception if the bean is null
        if(K_Wireless_KY_OrdersKpiBean==null){
			// Same report path as a thrown access error, but with a newly built exception, because
			// kpiAccess returned nothing to report.
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KY Orders", "Wireless_KY_Orders");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// Throwing here keeps the getter from calling getKpiValue on a null bean.
			throw new StopFurtherExecutionException(t);
			

        }
       
     
        
        
        
        // The logged path is a constant string written into the message, not read from the bean.
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_KY_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KY_Orders");
                       

        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KY_Orders() ","Exit");
    }



/**
 * Same refresh-then-read sequence as the LA getter, for the KY orders KPI: refresh while flagged,
 * then wrap the value or report a null value.
 */
public XsDecimal getK_Wireless_KY_Orders() throws OMRuntimeException { 
        String METHOD="getK_Wireless_KY_Orders()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KY_Orders()","Entry");

       

        
        //Refresh the KPI bean when it is flagged for refresh.
        
        if(K_Wireless_KY_OrdersKpiBeanNeedsRefresh){
            refreshK_Wireless_KY_Orders();
            // Cleared only after refreshK_Wireless_KY_Orders returns; a
            // StopFurtherExecutionException leaves it true.
            K_Wireless_KY_OrdersKpiBeanNeedsRefresh=false;
        }   
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // Safe to dereference here because a normal return from the refresh means the bean is
        // non-null, and once the flag is false the field is not written again in this class.
        value = K_Wireless_KY_OrdersKpiBean.getKpiValue();
        
        if(value!=null){
            
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_KY_Orders()", "KPI Value received from KPI Bean="+value);
                            
            ret=new XsDecimal(value);
            
        }else{
           

			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KY Orders", "Wireless_KY_Orders");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// If the handler returns, ret stays null and is returned as the KPI value.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
          
            
        } 
        
        
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KY_Orders()","Exit:"+ret);
        return ret;
    }   



    
    /** Refreshes the value and target ranges of the KPI bean.
         * @throws OMRuntimeException
         */
         




public void refreshK_Wireless_KY_Percentage () throws OMRuntimeException {
        // Same refresh contract as refreshK_Wireless_KY_Orders: a normal return leaves a non-null
        // KY percentage bean, and either failure is reported and then thrown.
        String METHOD="refreshK_Wireless_KY_Percentage() ";
     
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KY_Percentage() ","Entry");

        try{
	        // Passes the current bean, null on the first call, and overwrites the field only if
	        // the call returns.
	        K_Wireless_KY_PercentageKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Wireless_KY_PercentageKpiBean);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException t){
        	
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KY Percentage", "Wireless_KY_Percentage");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
        				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stops the calling getter before it clears its flag or reads the bean.
			throw new StopFurtherExecutionException(t);
        	
        }
        //Throw an exception if the bean is null
        if(K_Wireless_KY_PercentageKpiBean==null){
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KY Percentage", "Wireless_KY_Percentage");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// Ends the call so that a null bean never reaches getK_Wireless_KY_Percentage.
			throw new StopFurtherExecutionException(t);
			

        }
       
     
        
        
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_KY_Percentage() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KY_Percentage");
                       

        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KY_Percentage() ","Exit");
    }



/**
 * Returns the KY percentage value, refreshing first while flagged; a null bean value is reported,
 * and null is returned if the handler returns.
 */
public XsDecimal getK_Wireless_KY_Percentage() throws OMRuntimeException { 
        String METHOD="getK_Wireless_KY_Percentage()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KY_Percentage()","Entry");

       

        
        //Refresh the KPI bean when it is flagged for refresh.
        
        if(K_Wireless_KY_PercentageKpiBeanNeedsRefresh){
            refreshK_Wireless_KY_Percentage();
            // Cleared only after a successful refresh, so a failed one is retried on the next
            // read.
            K_Wireless_KY_PercentageKpiBeanNeedsRefresh=false;
        }   
        
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Wireless_KY_PercentageKpiBean.getKpiValue();
        
        if(value!=null){
            
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_KY_Percentage()", "KPI Value received from KPI Bean="+value);
                            
            ret=new XsDecimal(value);
            
        }else{
           

			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KY Percentage", "Wireless_KY_Percentage");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// Reported as a null value, not as an access failure; ret stays null unless the
			// handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
          
            
        } 
        
        
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KY_Percentage()","Exit:"+ret);
        return ret;
    }   



    
    /** Refreshes the value and target ranges of the KPI bean.
         * @throws OMRuntimeException
         */
         




public void refreshK_Wireless_KS_Orders () throws OMRuntimeException {
        // Same refresh contract for the KS orders KPI: a non-null bean on return, a report and a
        // StopFurtherExecutionException otherwise.
        String METHOD="refreshK_Wireless_KS_Orders() ";
     
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KS_Orders() ","Entry");

        try{
	        // The field keeps its previous bean if this call throws.
	        K_Wireless_KS_OrdersKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Wireless_KS_OrdersKpiBean);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException t){
        	
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KS Orders", "Wireless_KS_Orders");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
        				    getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(t);
        	
        }
        //Throw an exception if the bean is null
        if(K_Wireless_KS_OrdersKpiBean==null){
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KS Orders", "Wireless_KS_Orders");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// The null-bean path throws just like the exception path, so the getter never sees a
			// null bean.
			throw new StopFurtherExecutionException(t);
			

        }
       
     
        
        
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_KS_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KS_Orders");
                       

        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KS_Orders() ","Exit");
    }



/**
 * Returns the KS orders value, refreshing first while flagged; a null bean value is reported, and
 * null is returned if the handler returns.
 */
public XsDecimal getK_Wireless_KS_Orders() throws OMRuntimeException { 
        String METHOD="getK_Wireless_KS_Orders()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KS_Orders()","Entry");

       

        
        //Refresh the KPI bean when it is flagged for refresh.
        
        if(K_Wireless_KS_OrdersKpiBeanNeedsRefresh){
            refreshK_Wireless_KS_Orders();
            // Set only after the refresh returns; an exception from the refresh leaves it true for
            // a retry.
            K_Wireless_KS_OrdersKpiBeanNeedsRefresh=false;
        }   
        
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Wireless_KS_OrdersKpiBean.getKpiValue();
        
        if(value!=null){
            
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_KS_Orders()", "KPI Value received from KPI Bean="+value);
                            
            ret=new XsDecimal(value);
            
        }else{
           

			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KS Orders", "Wireless_KS_Orders");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// The execution info names the KS orders KPI, so the report identifies it.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
          
            
        } 
        
        
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KS_Orders()","Exit:"+ret);
        return ret;
    }   



    
    /** Refreshes the value and target ranges of the KPI bean.
         * @throws OMRuntimeException
         */
         




public void refreshK_Wireless_KS_Percentage () throws OMRuntimeException {
        // Same refresh contract for the KS percentage KPI: a non-null bean on return, a report and
        // a StopFurtherExecutionException otherwise.
        String METHOD="refreshK_Wireless_KS_Percentage() ";
     
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KS_Percentage() ","Entry");

        try{
	        // The field keeps its previous bean if this call throws.
	        K_Wireless_KS_PercentageKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Wireless_KS_PercentageKpiBean);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException t){
        	
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KS Percentage", "Wireless_KS_Percentage");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
        				    getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(t);
        	
        }
        //Throw an exception if the bean is null
        if(K_Wireless_KS_PercentageKpiBean==null){
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KS Percentage", "Wireless_KS_Percentage");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// Prevents getK_Wireless_KS_Percentage from dereferencing a null bean.
			throw new StopFurtherExecutionException(t);
			

        }
       
     
        
        
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_KS_Percentage() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_KS_Percentage");
                       

        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_KS_Percentage() ","Exit");
    }



/**
 * Returns the KS percentage value, refreshing first while flagged; a null bean value is reported,
 * and null is returned if the handler returns.
 */
public XsDecimal getK_Wireless_KS_Percentage() throws OMRuntimeException { 
        String METHOD="getK_Wireless_KS_Percentage()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KS_Percentage()","Entry");

       

        
        //Refresh the KPI bean when it is flagged for refresh.
        
        if(K_Wireless_KS_PercentageKpiBeanNeedsRefresh){
            refreshK_Wireless_KS_Percentage();
            // Set only after the refresh returns; an exception from the refresh leaves it true for
            // a retry.
            K_Wireless_KS_PercentageKpiBeanNeedsRefresh=false;
        }   
        
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Wireless_KS_PercentageKpiBean.getKpiValue();
        
        if(value!=null){
            
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Wireless_KS_Percentage()", "KPI Value received from KPI Bean="+value);
                            
            ret=new XsDecimal(value);
            
        }else{
           

			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless KS Percentage", "Wireless_KS_Percentage");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			// If the handler returns, the exit trace logs a null result and null is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
          
            
        } 
        
        
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Wireless_KS_Percentage()","Exit:"+ret);
        return ret;
    }   



    
    /** Refreshes the value and target ranges of the KPI bean.
         * @throws OMRuntimeException
         */
         




public void refreshK_Wireless_IA_Orders () throws OMRuntimeException {
        // Stores the IA orders bean returned by kpiAccess, with the same failure handling as the
        // other refresh methods: report to MCExceptionHandler, then throw
        // StopFurtherExecutionException.
        String METHOD="refreshK_Wireless_IA_Orders() ";
     
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_IA_Orders() ","Entry");

        try{
	        // Passes the current bean, null on the first call, and overwrites the field only if
	        // the call returns.
	        K_Wireless_IA_OrdersKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Wireless_IA_OrdersKpiBean);
        }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException t){
        	
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless IA Orders", "Wireless_IA_Orders");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
        				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// The spi exception travels on as the cause, so callers can inspect the original
			// access failure.
			throw new StopFurtherExecutionException(t);
        	
        }
        //Throw an exception if the bean is null
        if(K_Wireless_IA_OrdersKpiBean==null){
			KPIExecutionInformation execInfo =new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless IA Orders", "Wireless_IA_Orders");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null,
				    getCurrentEvent(), logger, LOGGER_NAME);
			
			// Throwing here means a normal return from this method always leaves a non-null bean.
			throw new StopFurtherExecutionException(t);
			

        }
       
     
        
        
        
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Wireless_IA_Orders() ", "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_IA_Orders");
                       

        // Reached only when the bean was refreshed and is non-null.
        if(logger.isLoggable(WsLevel.FINEST))  
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Wireless_IA_Orders() ","Exit");
    }



 }
