/*
 * Serves decimal KPI values for a monitor-model context by lazily loading KpiBean objects through
 * a KpiAccess and unwrapping their values. Each getK_ method checks its KPI's needs-refresh flag,
 * calls the matching refreshK_ method while that flag is true, and then reads the bean's
 * BigDecimal and wraps it in an XsDecimal. A refresh method replaces its bean field with whatever
 * kpiAccess.refreshKpiValueTargetRanges returns. It turns an access failure or a null result into
 * a call to MCExceptionHandler followed by StopFurtherExecutionException. The bean fields, the
 * flags and kpiAccess are per-instance state shared by each getter and refresh pair, and
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation supply the context
 * for every error report.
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
 * Members come in groups per KPI: a bean field, a refresh flag, a getter and a refresh method. The
 * display name and id string passed to KPIExecutionInformation are repeated as literals in each
 * method and must be kept in step with the KPI that method handles.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	
	//Reference to the current class name
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class of the FINEST entry and exit messages and passed to
	 * MCExceptionHandler with every error report; it ends in a colon, so it is not identical to
	 * the logger's own name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * One static logger shared by all instances and bound to the runtimeMessages resource bundle;
	 * its name is LOGGER_NAME without the trailing colon.
	 */
	private static Logger logger = Logger.getLogger(
			 "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
     
	/**
	 * Starts null and is dereferenced by every refresh method, so it must be assigned before the
	 * first getK_ or refreshK_ call. Otherwise the resulting NullPointerException escapes, because
	 * the catch clauses only handle the SPI KpiAccessException.
	 */
	protected KpiAccess kpiAccess = null; 
		
	//KPI Beans
	//---------------------------------------------------------------------------------
		private KpiBean K_DSL_NJ_OrdersKpiBean = null;
		//Whether the bean must be refreshed before its value is next read
		private Boolean K_DSL_NJ_OrdersKpiBeanNeedsRefresh = true;

		/**
		 * Assigned by refreshK_DSL_NJ_Percentage and read by getK_DSL_NJ_Percentage; null until
		 * the first refresh.
		 */
		private KpiBean K_DSL_NJ_PercentageKpiBean = null;
		//Whether the bean must be refreshed before its value is next read
		private Boolean K_DSL_NJ_PercentageKpiBeanNeedsRefresh = true;

		/**
		 * Assigned by refreshK_DSL_NH_Orders and read by getK_DSL_NH_Orders; null until the first
		 * refresh.
		 */
		private KpiBean K_DSL_NH_OrdersKpiBean = null;
		//Whether the bean must be refreshed before its value is next read
		private Boolean K_DSL_NH_OrdersKpiBeanNeedsRefresh = true;

		/**
		 * Assigned by refreshK_DSL_NH_Percentage and read by getK_DSL_NH_Percentage; null until
		 * the first refresh.
		 */
		private KpiBean K_DSL_NH_PercentageKpiBean = null;
		//Whether the bean must be refreshed before its value is next read
		private Boolean K_DSL_NH_PercentageKpiBeanNeedsRefresh = true;

		/**
		 * Assigned by refreshK_DSL_NE_Orders and read by getK_DSL_NE_Orders; null until the first
		 * refresh.
		 */
		private KpiBean K_DSL_NE_OrdersKpiBean = null;
		//Whether the bean must be refreshed before its value is next read
		private Boolean K_DSL_NE_OrdersKpiBeanNeedsRefresh = true;

		/**
		 * Written only by refreshK_DSL_NE_Percentage, which replaces it with the bean returned by
		 * kpiAccess.
		 */
		private KpiBean K_DSL_NE_PercentageKpiBean = null;

    
    /**
     * Returns the NJ orders KPI value as an XsDecimal and refreshes the bean first while the flag
     * is set. If the bean holds no value, the case is reported through MCExceptionHandler. If the
     * handler then returns normally, the method returns null.
     */
    public XsDecimal getK_DSL_NJ_Orders() throws OMRuntimeException {
        final String METHOD = "getK_DSL_NJ_Orders()";
        // The isLoggable guards keep the message strings from being built when the level is off.
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //If this kpi bean requires refreshing, then refresh and clear the 
        //	 'needs refresh' flag
        if( K_DSL_NJ_OrdersKpiBeanNeedsRefresh ){
        	// The flag is cleared only after the refresh returns. If the refresh throws, the flag
        	// stays true and the next call retries it.
        	refreshK_DSL_NJ_Orders();
        	K_DSL_NJ_OrdersKpiBeanNeedsRefresh = false;
        }
        
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// getKpiValue may yield null when the KPI has no current value; only a non-null value is
		// wrapped.
		value = K_DSL_NJ_OrdersKpiBean.getKpiValue();


		//If the KPI returns a non null value, then set the return variable
		//  otherwise go to the exception handler.
		if(value != null) { 
            if(logger.isLoggable(WsLevel.FINER)) {                
            	logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"KPI Value received from KPI Bean=" + value);
            }
			// Example: a bean value of BigDecimal 12.50 becomes new XsDecimal(12.50), which is
			// returned and appended to the FINEST exit message.
			ret = new XsDecimal(value);
		} else {            
			// The display name and id identify which KPI failed in the handler's report.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NJ Orders", 
					"DSL_NJ_Orders");

			
			// This is the server.common.exception KpiAccessException, not the SPI type caught in
			// the refresh methods; here it only carries the message into the handler.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Control reaches the exit log only if the handler does not throw, and in that case
			// ret is still null.
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		
         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

        /**
         * Asks kpiAccess for a reloaded NJ percentage bean, passing the current field (null on the
         * first call) and storing the result. An SPI failure or a null result is reported and then
         * ends in StopFurtherExecutionException, so a normal return leaves a non-null bean in the
         * field.
         */
        public void refreshK_DSL_NJ_Percentage() throws OMRuntimeException 
    {
        final String METHOD = "refreshK_DSL_NJ_Percentage() ";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
            // Filled only on the two failure paths below.
            KPIExecutionInformation execInfo = null;
            try {
            	// The field is overwritten before any check, so the old bean is dropped even when
            	// the new result is null; the null test below handles that case.
            	K_DSL_NJ_PercentageKpiBean =
            			kpiAccess.refreshKpiValueTargetRanges(K_DSL_NJ_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NJ Percentage", 
						"DSL_NJ_Percentage");
				// The handler receives the SPI exception itself; the refresh is then aborted
				// whatever the handler does.
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);				
				// Propagates as a stop signal, so the getter never clears its flag and never reads
				// a stale bean.
				throw new StopFurtherExecutionException(e);
            }

            // A call that succeeds but returns no bean is handled exactly like an access failure.
            if( K_DSL_NJ_PercentageKpiBean  == null ){
            	execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NJ Percentage", 
						"DSL_NJ_Percentage");

            	// The message distinguishes a missing bean from the "KPI value was null" case
            	// raised in the getters.
            	KpiAccessException e = new KpiAccessException("KPI Bean was null");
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
            
            // The logged path is a fixed literal and must match the KPI this method refreshes.
            if(logger.isLoggable(WsLevel.FINER)) {            	
                logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_NJ_Percentage");
            }                         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    
    /**
     * Same lazy-refresh sequence as getK_DSL_NJ_Orders, driven by
     * K_DSL_NJ_PercentageKpiBeanNeedsRefresh and refreshK_DSL_NJ_Percentage.
     */
    public XsDecimal getK_DSL_NJ_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_DSL_NJ_Percentage()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //If this kpi bean requires refreshing, then refresh and clear the 
        //	 'needs refresh' flag
        if( K_DSL_NJ_PercentageKpiBeanNeedsRefresh ){
        	// If this throws, the flag below is not cleared, so the next call tries again.
        	refreshK_DSL_NJ_Percentage();
        	K_DSL_NJ_PercentageKpiBeanNeedsRefresh = false;
        }
        
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Non-null here because refreshK_DSL_NJ_Percentage either leaves a bean in the field or
		// throws.
		value = K_DSL_NJ_PercentageKpiBean.getKpiValue();


		//If the KPI returns a non null value, then set the return variable
		//  otherwise go to the exception handler.
		if(value != null) { 
            if(logger.isLoggable(WsLevel.FINER)) {                
            	logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"KPI Value received from KPI Bean=" + value);
            }
			ret = new XsDecimal(value);
		} else {            
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NJ Percentage", 
					"DSL_NJ_Percentage");

			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Unlike the refresh path, no StopFurtherExecutionException is thrown here; whether
			// execution stops depends on the handler.
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		
         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

        /**
         * Refreshes the NH orders bean with the same steps as refreshK_DSL_NJ_Percentage: it
         * replaces the field, and on an SPI exception or a null result it reports and stops.
         */
        public void refreshK_DSL_NH_Orders() throws OMRuntimeException 
    {
        final String METHOD = "refreshK_DSL_NH_Orders() ";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
            KPIExecutionInformation execInfo = null;
            try {
            	K_DSL_NH_OrdersKpiBean =
            			kpiAccess.refreshKpiValueTargetRanges(K_DSL_NH_OrdersKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NH Orders", 
						"DSL_NH_Orders");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);				
				// Leaves K_DSL_NH_OrdersKpiBeanNeedsRefresh set, because getK_DSL_NH_Orders clears
				// it only after a normal return.
				throw new StopFurtherExecutionException(e);
            }

            // The field may now be null even if it held a bean before this call.
            if( K_DSL_NH_OrdersKpiBean  == null ){
            	execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NH Orders", 
						"DSL_NH_Orders");

            	KpiAccessException e = new KpiAccessException("KPI Bean was null");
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
            
            if(logger.isLoggable(WsLevel.FINER)) {            	
                logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_NH_Orders");
            }                         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    
    /**
     * Reads the NH orders KPI, refreshing it once via refreshK_DSL_NH_Orders while its flag is
     * true; a null value is reported, and null is returned if the handler returns.
     */
    public XsDecimal getK_DSL_NH_Orders() throws OMRuntimeException {
        final String METHOD = "getK_DSL_NH_Orders()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //If this kpi bean requires refreshing, then refresh and clear the 
        //	 'needs refresh' flag
        if( K_DSL_NH_OrdersKpiBeanNeedsRefresh ){
        	refreshK_DSL_NH_Orders();
        	K_DSL_NH_OrdersKpiBeanNeedsRefresh = false;
        }
        
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Non-null here because refreshK_DSL_NH_Orders throws rather than return with a null
		// field.
		value = K_DSL_NH_OrdersKpiBean.getKpiValue();


		//If the KPI returns a non null value, then set the return variable
		//  otherwise go to the exception handler.
		if(value != null) { 
            if(logger.isLoggable(WsLevel.FINER)) {                
            	logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"KPI Value received from KPI Bean=" + value);
            }
			ret = new XsDecimal(value);
		} else {            
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NH Orders", 
					"DSL_NH_Orders");

			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		
         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

        /**
         * Refreshes the NH percentage bean with the same replace, check and stop sequence as the
         * other refresh methods.
         */
        public void refreshK_DSL_NH_Percentage() throws OMRuntimeException 
    {
        final String METHOD = "refreshK_DSL_NH_Percentage() ";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
            KPIExecutionInformation execInfo = null;
            try {
            	K_DSL_NH_PercentageKpiBean =
            			kpiAccess.refreshKpiValueTargetRanges(K_DSL_NH_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NH Percentage", 
						"DSL_NH_Percentage");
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

            // A null result is reported as an access failure under the NH percentage name and id.
            if( K_DSL_NH_PercentageKpiBean  == null ){
            	execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NH Percentage", 
						"DSL_NH_Percentage");

            	KpiAccessException e = new KpiAccessException("KPI Bean was null");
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
            
            if(logger.isLoggable(WsLevel.FINER)) {            	
                logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_NH_Percentage");
            }                         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    
    /**
     * Reads the NH percentage KPI through the shared lazy-refresh and null-value handling used by
     * the other getters.
     */
    public XsDecimal getK_DSL_NH_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_DSL_NH_Percentage()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //If this kpi bean requires refreshing, then refresh and clear the 
        //	 'needs refresh' flag
        if( K_DSL_NH_PercentageKpiBeanNeedsRefresh ){
        	refreshK_DSL_NH_Percentage();
        	// Cleared only after a normal return, so a failed refresh is retried on the next read.
        	K_DSL_NH_PercentageKpiBeanNeedsRefresh = false;
        }
        
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = K_DSL_NH_PercentageKpiBean.getKpiValue();


		//If the KPI returns a non null value, then set the return variable
		//  otherwise go to the exception handler.
		if(value != null) { 
            if(logger.isLoggable(WsLevel.FINER)) {                
            	logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"KPI Value received from KPI Bean=" + value);
            }
			ret = new XsDecimal(value);
		} else {            
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NH Percentage", 
					"DSL_NH_Percentage");

			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The name and id passed above must match this KPI so the report points at NH
			// percentage.
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		
         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

        /**
         * Refreshes the NE orders bean; a normal return guarantees K_DSL_NE_OrdersKpiBean is
         * non-null.
         */
        public void refreshK_DSL_NE_Orders() throws OMRuntimeException 
    {
        final String METHOD = "refreshK_DSL_NE_Orders() ";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
            KPIExecutionInformation execInfo = null;
            try {
            	K_DSL_NE_OrdersKpiBean =
            			kpiAccess.refreshKpiValueTargetRanges(K_DSL_NE_OrdersKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NE Orders", 
						"DSL_NE_Orders");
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

            // A null bean leads to the same handler call and stop as an SPI failure.
            if( K_DSL_NE_OrdersKpiBean  == null ){
            	execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NE Orders", 
						"DSL_NE_Orders");

            	KpiAccessException e = new KpiAccessException("KPI Bean was null");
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
            
            if(logger.isLoggable(WsLevel.FINER)) {            	
                logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_NE_Orders");
            }                         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    
    /**
     * Reads the NE orders KPI, refreshing it first while K_DSL_NE_OrdersKpiBeanNeedsRefresh is
     * true.
     */
    public XsDecimal getK_DSL_NE_Orders() throws OMRuntimeException {
        final String METHOD = "getK_DSL_NE_Orders()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //If this kpi bean requires refreshing, then refresh and clear the 
        //	 'needs refresh' flag
        if( K_DSL_NE_OrdersKpiBeanNeedsRefresh ){
        	refreshK_DSL_NE_Orders();
        	K_DSL_NE_OrdersKpiBeanNeedsRefresh = false;
        }
        
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Non-null here because refreshK_DSL_NE_Orders either assigns a bean or throws.
		value = K_DSL_NE_OrdersKpiBean.getKpiValue();


		//If the KPI returns a non null value, then set the return variable
		//  otherwise go to the exception handler.
		if(value != null) { 
            if(logger.isLoggable(WsLevel.FINER)) {                
            	logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"KPI Value received from KPI Bean=" + value);
            }
			ret = new XsDecimal(value);
		} else {            
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NE Orders", 
					"DSL_NE_Orders");

			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns, the method returns null and the flag stays cleared, so the
			// next call does not refresh and reads the same bean again.
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		
         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

        /**
         * Refreshes K_DSL_NE_PercentageKpiBean with the same replace, check and stop sequence.
         */
        public void refreshK_DSL_NE_Percentage() throws OMRuntimeException 
    {
        final String METHOD = "refreshK_DSL_NE_Percentage() ";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
            KPIExecutionInformation execInfo = null;
            try {
            	K_DSL_NE_PercentageKpiBean =
            			kpiAccess.refreshKpiValueTargetRanges(K_DSL_NE_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NE Percentage", 
						"DSL_NE_Percentage");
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

            // Checked after assignment, so a null from kpiAccess is still reported and stopped
            // here.
            if( K_DSL_NE_PercentageKpiBean  == null ){
            	execInfo =
					new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NE Percentage", 
						"DSL_NE_Percentage");

            	KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);				
				// Wraps the "KPI Bean was null" exception, so callers can tell this case from an
				// SPI failure by the cause.
				throw new StopFurtherExecutionException(e);
            }            
            
            if(logger.isLoggable(WsLevel.FINER)) {            	
                logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/DSL_NE_Percentage");
            }                         

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }

    
}
