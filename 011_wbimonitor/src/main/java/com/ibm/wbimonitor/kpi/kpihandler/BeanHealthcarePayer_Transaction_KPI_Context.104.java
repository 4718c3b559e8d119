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
 * Gives the KPI context typed access to KPI values, targets and range bounds by reading KpiBeans
 * through kpiAccess. Each KPI bean is refreshed at most once per context instance, on the first
 * getter call that needs it.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
	extends BaseBeanHealthcarePayer_Transaction_KPI_Context
    implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Taken from getClass(), so a subclass logs under its own runtime name. The value-level FINER
	 * messages use this name, while Entry and Exit use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * Static and bound to the runtimeMessages resource bundle. All instances share this logger.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be set before any getter or refresh runs, because refresh calls kpiAccess without a
     * null check.
     */
    protected KpiAccess kpiAccess = null;

    private KpiBean K_Total_No_Of_Request_In_SCKpiBean = null;
    /**
     * Boxed Boolean that starts true, so unboxing in the refresh check never meets null. Each KPI
     * has its own bean and flag pair, so refreshing one KPI does not refresh the other.
     */
    private Boolean K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_No_Of_Request_In_SDKpiBean = null;
    private Boolean K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = true;
	
		
	//..K_Total_No_Of_Request_In_SC...
        public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Warning_1028_KS_StartValue_514()
            throws OMRuntimeException {
    	
    		String METHOD = "getK_Total_No_Of_Request_In_SC_KR_Warning_1028_KS_StartValue_514()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                    	

    		//..query the K_Total_No_Of_Request_In_SC_KpiBean for the specified KpiRangeBean to bridge the OM Context model to 
    		//  the underlying KpiAccess
            //  If we have not refreshed the KPIBean for this KPI Context, do it now

            if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
            	refreshK_Total_No_Of_Request_In_SC();
            	// The flag is cleared only after the refresh returns. A failed refresh throws
            	// StopFurtherExecutionException before this line, so the flag stays true and the
            	// next getter for this KPI retries the refresh.
            	K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
            }

            List<KpiRangeBean> kpiRangeBeans = null;
            KpiRangeBean kpiRangeBean = null;

    		
        		// The SC bean is dereferenced without a null check. The getter relies on the
        		// refresh having left a bean in place.
        		kpiRangeBeans = K_Total_No_Of_Request_In_SCKpiBean.getKpiRangeBeans();
    		
        	
        	// A null range list falls through with kpiRangeBean still null and ends in the
        	// missing-range path below.
        	if (kpiRangeBeans != null) {
    			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    				// The ID must match exactly and case-sensitively, and the first match wins.
    				// Each range bean must carry a non-null ID, because equals is called on it.
    				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SC/warning")) {
    					kpiRangeBean = currentKpiRangeBean;
    					break;
    				}
    			}
    		}
        	
        	// No range list, or no range with the exact ID, is fatal. The failure is reported, and
        	// the callout is stopped with StopFurtherExecutionException.
        	if (kpiRangeBean == null) {
        		/* Handle the KPIRange bean not being valid */
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
        		// The range name and ID passed here must match the segment that ends the range ID
        		// searched for above, so the report names the range that was looked for.
        		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
        		KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                /* Throw the exception to stop the model callout */
                throw new StopFurtherExecutionException(e);    	
        	}
    		//..get the KPI Value from the KpiRange Bean
        	XsDecimal ret = null;
        	BigDecimal value = null;
        		// Start getters read getStartValue and End getters read getEndValue. The lookup
        		// and error handling are otherwise identical in all four range getters.
        		value = kpiRangeBean.getStartValue();
        	// The isLoggable guards below keep the string concatenation from running when FINER or
        	// FINEST is disabled.
        	if (value != null) {
        		if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        				
        				ret = new XsDecimal(value);
        			}
        		else {
            		/* Handle the KPIRange Start Value being null */
            		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
                    KpiAccessException e= new KpiAccessException("KPI range value was null");
                    // A missing bound is only reported and does not throw here. If the handler
                    // returns, ret stays null and null is returned to the model.
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	    }

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            
            // The value is either a fresh XsDecimal that wraps the bean's BigDecimal, or null when
            // the bound was missing.
            return ret;

        	}

        /**
         * Same as the Warning start getter, but returns the upper bound of the warning range.
         */
        public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Warning_1028_ES_EndValue_514()
            throws OMRuntimeException {
    	
    		String METHOD = "getK_Total_No_Of_Request_In_SC_KR_Warning_1028_ES_EndValue_514()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                    	

    		//..query the K_Total_No_Of_Request_In_SC_KpiBean for the specified KpiRangeBean to bridge the OM Context model to 
    		//  the underlying KpiAccess
            //  If we have not refreshed the KPIBean for this KPI Context, do it now

            if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
            	refreshK_Total_No_Of_Request_In_SC();
            	K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
            }

            List<KpiRangeBean> kpiRangeBeans = null;
            KpiRangeBean kpiRangeBean = null;

    		
        		kpiRangeBeans = K_Total_No_Of_Request_In_SCKpiBean.getKpiRangeBeans();
    		
        	
        	if (kpiRangeBeans != null) {
    			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SC/warning")) {
    					kpiRangeBean = currentKpiRangeBean;
    					break;
    				}
    			}
    		}
        	
        	if (kpiRangeBean == null) {
        		/* Handle the KPIRange bean not being valid */
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
        		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
        		KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                /* Throw the exception to stop the model callout */
                throw new StopFurtherExecutionException(e);    	
        	}
    		//..get the KPI Value from the KpiRange Bean
        	XsDecimal ret = null;
        	BigDecimal value = null;
        		value = kpiRangeBean.getEndValue();
        	if (value != null) {
        		if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        				
        				ret = new XsDecimal(value);
        			}
        		else {
            		/* Handle the KPIRange End Value being null */
            		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
                    KpiAccessException e= new KpiAccessException("KPI range value was null");
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	    }

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            
            return ret;

        	}
        /**
         * Reads the lower bound of the attention range of the SC KPI. The range ID ends in
         * "/attention" instead of "/warning".
         */
        public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Attention_1030_KS_StartValue_515()
            throws OMRuntimeException {
    	
    		String METHOD = "getK_Total_No_Of_Request_In_SC_KR_Attention_1030_KS_StartValue_515()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                    	

    		//..query the K_Total_No_Of_Request_In_SC_KpiBean for the specified KpiRangeBean to bridge the OM Context model to 
    		//  the underlying KpiAccess
            //  If we have not refreshed the KPIBean for this KPI Context, do it now

            if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
            	refreshK_Total_No_Of_Request_In_SC();
            	K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
            }

            List<KpiRangeBean> kpiRangeBeans = null;
            KpiRangeBean kpiRangeBean = null;

    		
        		kpiRangeBeans = K_Total_No_Of_Request_In_SCKpiBean.getKpiRangeBeans();
    		
        	
        	if (kpiRangeBeans != null) {
    			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SC/attention")) {
    					kpiRangeBean = currentKpiRangeBean;
    					break;
    				}
    			}
    		}
        	
        	if (kpiRangeBean == null) {
        		/* Handle the KPIRange bean not being valid */
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
        		// The range name passed here is "attention" so that failures name the attention
        		// range, not the warning range.
        		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
        		KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                /* Throw the exception to stop the model callout */
                throw new StopFurtherExecutionException(e);    	
        	}
    		//..get the KPI Value from the KpiRange Bean
        	XsDecimal ret = null;
        	BigDecimal value = null;
        		value = kpiRangeBean.getStartValue();
        	if (value != null) {
        		if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        				
        				ret = new XsDecimal(value);
        			}
        		else {
            		/* Handle the KPIRange Start Value being null */
            		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
                    KpiAccessException e= new KpiAccessException("KPI range value was null");
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	    }

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            
            return ret;

        	}
        /**
         * Returns the upper bound of the attention range. The lookup and error handling are the
         * same as in the other range getters.
         */
        public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Attention_1030_ES_EndValue_515()
            throws OMRuntimeException {
    	
    		String METHOD = "getK_Total_No_Of_Request_In_SC_KR_Attention_1030_ES_EndValue_515()";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
                    	

    		//..query the K_Total_No_Of_Request_In_SC_KpiBean for the specified KpiRangeBean to bridge the OM Context model to 
    		//  the underlying KpiAccess
            //  If we have not refreshed the KPIBean for this KPI Context, do it now

            if (K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh) {
            	refreshK_Total_No_Of_Request_In_SC();
            	K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = false;
            }

            List<KpiRangeBean> kpiRangeBeans = null;
            KpiRangeBean kpiRangeBean = null;

    		
        		kpiRangeBeans = K_Total_No_Of_Request_In_SCKpiBean.getKpiRangeBeans();
    		
        	
        	if (kpiRangeBeans != null) {
    			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SC/attention")) {
    					kpiRangeBean = currentKpiRangeBean;
    					break;
    				}
    			}
    		}
        	
        	if (kpiRangeBean == null) {
        		/* Handle the KPIRange bean not being valid */
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
        		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
        		KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
                /* Throw the exception to stop the model callout */
                throw new StopFurtherExecutionException(e);    	
        	}
    		//..get the KPI Value from the KpiRange Bean
        	XsDecimal ret = null;
        	BigDecimal value = null;
        		value = kpiRangeBean.getEndValue();
        	if (value != null) {
        		if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        				
        				ret = new XsDecimal(value);
        			}
        		else {
            		/* Handle the KPIRange End Value being null */
            		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SC","Total_No._of_Request_in_SC");
                    KpiAccessException e= new KpiAccessException("KPI range value was null");
                    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	    }

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
            
            return ret;

        	}	
	//..K_Total_No_Of_Request_In_SD...

        public void refreshK_Total_No_Of_Request_In_SD() 
            throws OMRuntimeException {
            // Refreshes the SD bean through kpiAccess. When it returns normally, the SD bean field
            // is non-null; every failure is reported and ends the callout.
            String METHOD = "refreshK_Total_No_Of_Request_In_SD() ";
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

            /* 
             * Refresh the KpiBean
             */
            try {
            	// The current bean is passed in and the field is overwritten with the result. The
            	// field is null until the first successful refresh, so the first call always
            	// passes null.
            	K_Total_No_Of_Request_In_SDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_SDKpiBean);
            	
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    		/* Handle the exception */
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SD","Total_No._of_Request_in_SD");
	            // This catch names the spi KpiAccessException by its full name, because the
	            // imported KpiAccessException is the server.common class used everywhere else in
	            // this file.
	            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            /* Re-throw the exception as the cause of a StopFurtherExecutionException to stop the model callout */
	            throw new StopFurtherExecutionException(e);
			}
            
            /* Test for a null KPIBean */
            if (K_Total_No_Of_Request_In_SDKpiBean == null) {
	    		/* Handle the exception */
	    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SD","Total_No._of_Request_in_SD");
	    		// A refresh that returns null is treated like a failed refresh. It is reported and
	    		// stops the callout, so every getter can dereference the SD bean without a null
	    		// check once the refresh has returned.
	    		KpiAccessException e= new KpiAccessException("KPI Bean was null");
	            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	            /* Throw the exception as the cause of a StopFurtherExecutionException to stop the model callout */
	            throw new StopFurtherExecutionException(e);
			}
            
            
            // Logs the KPI path, not the bean contents, so this message is the same for every
            // refresh.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_SD");
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            
            	
            	
        }
	
	    /**
	     * Returns the current value of the SD KPI, refreshing its bean first if this context has
	     * not done so yet. The method returns null when the bean has no value.
	     */
	    public XsDecimal getK_Total_No_Of_Request_In_SD() throws OMRuntimeException {
	
		    String METHOD = "getK_Total_No_Of_Request_In_SD()";
		    if (logger.isLoggable(WsLevel.FINEST))
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		    //..query the K_Total_No_Of_Request_In_SD_KpiBean to bridge the OM Context model to the underlying KpiAccess
		    //  If we have not refreshed the KPIBean for this KPI Context, do it now
		    if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh) {
	            // On failure this call throws, so execution never reaches the flag reset or the
	            // bean dereference below.
	            refreshK_Total_No_Of_Request_In_SD();
	            K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
		    }
	
		    //..get the KPI Value from the KpiBean
		    XsDecimal ret = null; 
		    BigDecimal value = null;
	
			    value = K_Total_No_Of_Request_In_SDKpiBean.getKpiValue();
		        if (value != null) {
		  		    if (logger.isLoggable(WsLevel.FINER))
		                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		    		
		            ret = new XsDecimal(value);
		        }
		        else {
		    		//..handle the case where the underlying KpiBean has no value
		            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SD","Total_No._of_Request_in_SD");
		            KpiAccessException ex = new KpiAccessException("KPI value was null");
		            // A missing KPI value is handled more leniently than a missing range. It is
		            // reported, and the method returns null instead of stopping the callout.
		            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		            /* Do NOT re-throw the exception so that the model callout can continue */
	   	        
	   	    }
	
		    
		    if (logger.isLoggable(WsLevel.FINEST))
		        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		     
		    return ret;
	
	    }

	    /**
	     * Returns the target of the SD KPI from the same bean as the value getter. A null target
	     * is reported and returned as null, so the callout goes on.
	     */
	    public XsDecimal getK_Total_No_Of_Request_In_SD_Target_174()
	        throws OMRuntimeException {
	
		    String METHOD = "getK_Total_No_Of_Request_In_SD_Target_174()";
		    if (logger.isLoggable(WsLevel.FINEST))
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		    //..query the K_Total_No_Of_Request_In_SD_KpiBean to bridge the OM Context model to the underlying KpiAccess
		    //  If we have not refreshed the KPIBean for this KPI Context, do it now
	    
		    if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh) {
	            refreshK_Total_No_Of_Request_In_SD();
	            K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
		    }
	    
		    //..get the KPI Value from the KpiBean
		    XsDecimal ret = null;
		    BigDecimal value = null;
	
		        // The target comes from the same refreshed bean as the KPI value, so one refresh
		        // serves both getters.
		        value = K_Total_No_Of_Request_In_SDKpiBean.getTarget();
		        if (value != null) {
		            if (logger.isLoggable(WsLevel.FINER))
		                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			    		        		
		            ret = new XsDecimal(value);
		        
		        }
		        else {
		    		//..handle the case where the underlying KpiBean has no target value
		            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in SD","Total_No._of_Request_in_SD");
		            KpiAccessException ex = new KpiAccessException("KPI target value was null");
		            // A missing target uses its own handler, which keeps it distinguishable from a
		            // missing value in reports.
		            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		            /* Do NOT re-throw the exception so that the model callout can continue */
		        }	        
		    
		    if (logger.isLoggable(WsLevel.FINEST))
		        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		    
		    return ret;
	
	    }
}
