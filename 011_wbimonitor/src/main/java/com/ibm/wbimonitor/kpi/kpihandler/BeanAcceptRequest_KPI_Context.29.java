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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Serves KPI values, targets and range bounds for two KPIs. Each KPI has a cached bean and a
 * refresh flag. The first getter call fetches the bean, and later calls read the cached copy, so
 * values stay fixed for the life of this instance.
 */
public class BeanAcceptRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context implements
                                            AcceptRequest_KPI_Context {

    /**
     * This is taken from the runtime class, so a subclass reports its own name in FINER records.
     * Entry, exit and handler calls use LOGGER_NAME instead.
     */
    private final String CLASSNAME = ((Object) this).getClass().getName();

    /**
     * This is the source-class argument for entry, exit and handler calls. It keeps a trailing
     * colon, so it does not match the logger name below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * LOGGER for this class.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * KPI Access interface
     */
    protected KpiAccess kpiAccess = null;
    

    

    

    

    
	    /*
     * Cached KPI Bean for K_Inactive_Patient_Ratio_In_AK.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_AKKpiBean = null;
    /**
     * Starts true so the first getter for this KPI triggers a refresh. The flag is cleared only
     * after the refresh returns, so a refresh that throws leaves it set and the next getter
     * retries.
     */
    private Boolean K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = true;
    		
    	
        

    

    
		
	
 
   	
    
	/**
     * Returns the StartValue of Attention KPI Range from K_Inactive_Patient_Ratio_In_AK
     *
     * @return start value of the range
     * @throws OMRuntimeException
     */
    public  XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Attention_58_KS_StartValue_29() throws OMRuntimeException {

        // Reads the start of the "attention" range. The bean is dereferenced below without a null
        // check, so a null cached bean at that point raises NullPointerException.
        String METHOD = "getK_Inactive_Patient_Ratio_In_AK_KR_Attention_58_KS_StartValue_29()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //refresh KPI bean if flag is set
        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
	            // Refresh must run before the flag is cleared. If the order were swapped, a failed
	            // refresh would leave later calls reading a stale or null bean.
	            refreshK_Inactive_Patient_Ratio_In_AK();
	            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false; 
        }
        
        // extract KPIRangeBean for the corresponding range
        List<KpiRangeBean> kpiRangeBeans = (K_Inactive_Patient_Ratio_In_AKKpiBean).getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null range list ends the same way as a list without the wanted range: in the failure
        // branch below.
        if(kpiRangeBeans != null) {
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		// Ranges are matched by exact, case-sensitive id and the first match wins, so a
        		// later duplicate id is never read. A range with a null id throws
        		// NullPointerException here.
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AK/attention")) {
        			kpiRangeBean =  currentKpiRangeBean;
        			break;
        		}            
            }
        }
        // throw an exception if we couldn't get the KPI Range bean
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            // The range is identified as "attention" in both the id and name positions.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
            // The handler is given the failure first. Execution then stops unconditionally with
            // the same exception wrapped.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
                
        // Declare return value
        XsDecimal ret = null;

        // Holds the value read from the KPI range bean
        BigDecimal value = null;
        
        // call getter operation in KPI bean
        value = kpiRangeBean.getStartValue();
        
        // if value is non-null do this
        if (value != null) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
            }            
            // Reached only with a non-null value, so a returned XsDecimal always wraps a real
            // bound.
            ret = new XsDecimal(value);
        }
        else {
            // A null start value is reported but not thrown here. Unless the handler throws, the
            // method returns null, so callers must accept a null result.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);        
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // return attribute
        return ret;
    }  

 




     

    
	/**
     * Returns the EndValue of Attention KPI Range from K_Inactive_Patient_Ratio_In_AK
     *
     * @return end value of the range
     * @throws OMRuntimeException
     */
    public  XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Attention_58_ES_EndValue_29() throws OMRuntimeException {

        // Reads the end of the same "attention" range. It shares the AK refresh flag with the
        // start-value getter, so whichever runs first does the only refresh.
        String METHOD = "getK_Inactive_Patient_Ratio_In_AK_KR_Attention_58_ES_EndValue_29()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //refresh KPI bean if flag is set
        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
	            refreshK_Inactive_Patient_Ratio_In_AK();
	            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false; 
        }
        
        // extract KPIRangeBean for the corresponding range
        List<KpiRangeBean> kpiRangeBeans = (K_Inactive_Patient_Ratio_In_AKKpiBean).getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AK/attention")) {
        			kpiRangeBean =  currentKpiRangeBean;
        			break;
        		}            
            }
        }
        // throw an exception if we couldn't get the KPI Range bean
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            // Same unconditional stop as in the start-value getter. A missing range never yields a
            // null return.
            throw new StopFurtherExecutionException(e);
        }
                
        // Declare return value
        XsDecimal ret = null;

        // Holds the value read from the KPI range bean
        BigDecimal value = null;
        
        // call getter operation in KPI bean
        value = kpiRangeBean.getEndValue();
        
        // if value is non-null do this
        if (value != null) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
            }            
            ret = new XsDecimal(value);
        }
        else {
            // A null end value is reported but not thrown here, and the method then returns null
            // unless the handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);        
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // return attribute
        return ret;
    }  

  
	/*
     * Cached KPI Bean for K_Inactive_Patient_Ratio_In_NC.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_NCKpiBean = null;
    /**
     * Independent of the AK flag. Refreshing one KPI never refreshes the other.
     */
    private Boolean K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = true;
    		
    	
        

    

    
		
	

    /**
     * Refreshes the KPI value and target, along with other target ranges
     */
    public void refreshK_Inactive_Patient_Ratio_In_NC() throws OMRuntimeException  {
        // Replaces the cached NC bean with a freshly read one. Every failure path reports to the
        // handler and then throws StopFurtherExecutionException, so a normal return leaves a
        // non-null cached bean.
        String METHOD = "refreshK_Inactive_Patient_Ratio_In_NC() ";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // call refresh operation to refresh KPI bean
        try {
            // The current cached bean, null on the first call, is passed in and replaced by the
            // returned bean. If the call throws, the field keeps its previous value.
            K_Inactive_Patient_Ratio_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NCKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // This catch handles the spi KpiAccessException thrown by KpiAccess, not the server
            // exception type built in the null-bean branch below.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // throw an exception if we couldn't get the KPI bean
        if(K_Inactive_Patient_Ratio_In_NCKpiBean == null) {
            // A null result counts as a refresh failure even without an exception, and goes to the
            // same handler.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            
        }
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_NC");
        }

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
     }


 
   	
    
	/**
     * Returns the current KPI computed value for K_Inactive_Patient_Ratio_In_NC
     *
     * @return current value of this KPI
     */
    public  XsDecimal getK_Inactive_Patient_Ratio_In_NC() throws OMRuntimeException {
        // Log entry of METHOD if most detailed tracing is on.
        String METHOD = "getK_Inactive_Patient_Ratio_In_NC()";
        // Reads the current computed value of the NC KPI from the cached bean.
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // if the KPI Bean has not been refreshed yet, do it now
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh) {
	            // After this point the cached bean is non-null, because the refresh throws rather
	            // than leaving it null.
	            refreshK_Inactive_Patient_Ratio_In_NC(); 
	            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false; 
        }
                
        // Declare return value
        XsDecimal ret = null;

        // Holds the value read from the KPI bean
        BigDecimal value = null;
        
        // call getter operation in KPI bean
        value = K_Inactive_Patient_Ratio_In_NCKpiBean.getKpiValue();
        
        // if value is non-null do this
        if (value != null) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
            }            
            ret = new XsDecimal(value);
        }
        else {
            // A null KPI value is reported but not thrown here. Unless the handler throws, the
            // method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);        
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // return attribute
        return ret;
    }  
 
   	
    
	
	
	/**
     * Returns the target value for K_Inactive_Patient_Ratio_In_NC
     *
     * @return target value for this KPI
     */
    public  XsDecimal getK_Inactive_Patient_Ratio_In_NC_Target_10() throws OMRuntimeException {

        // Reads the NC target. It shares the refresh flag with the value and range getters, so all
        // of them see the same bean snapshot.
        String METHOD = "getK_Inactive_Patient_Ratio_In_NC_Target_10()";
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // if the KPI Bean has not been refreshed yet, do it now
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh) {
	            refreshK_Inactive_Patient_Ratio_In_NC(); 
	            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false; 
        }
        
        // Declare return value
        XsDecimal ret = null;

        // Holds the value read from the KPI bean
        BigDecimal value = null;
        
        // call getter operation in KPI bean
        value = K_Inactive_Patient_Ratio_In_NCKpiBean.getTarget();
        
        // if value is non-null do this
        if (value != null) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
            }            
            ret = new XsDecimal(value);
        }
        else {
            // A null target is reported through the target-specific handler. The method returns
            // null unless that handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);        
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // return attribute
        return ret;
    }  

 




     

    
	/**
     * Returns the StartValue of acceptable KPI Range from K_Inactive_Patient_Ratio_In_NC
     *
     * @return start value of the range
     * @throws OMRuntimeException
     */
    public  XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Acceptable_60_KS_StartValue_30() throws OMRuntimeException {

        // Reads the start of the "acceptable" range of the NC KPI. It relies on the same lazy
        // refresh as the other NC getters.
        String METHOD = "getK_Inactive_Patient_Ratio_In_NC_KR_Acceptable_60_KS_StartValue_30()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //refresh KPI bean if flag is set
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh) {
	            refreshK_Inactive_Patient_Ratio_In_NC();
	            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false; 
        }
        
        // extract KPIRangeBean for the corresponding range
        List<KpiRangeBean> kpiRangeBeans = (K_Inactive_Patient_Ratio_In_NCKpiBean).getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		// Exact id match, and the first match wins. A range with a null id throws
        		// NullPointerException here.
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NC/acceptable")) {
        			kpiRangeBean =  currentKpiRangeBean;
        			break;
        		}            
            }
        }
        // throw an exception if we couldn't get the KPI Range bean
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
            // A missing range is always fatal: the handler is called, then execution stops.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
                
        // Declare return value
        XsDecimal ret = null;

        // Holds the value read from the KPI range bean
        BigDecimal value = null;
        
        // call getter operation in KPI bean
        value = kpiRangeBean.getStartValue();
        
        // if value is non-null do this
        if (value != null) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
            }            
            ret = new XsDecimal(value);
        }
        else {
            // A null start value is reported but not thrown here. The method returns null unless
            // the handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);        
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // return attribute
        return ret;
    }  

 




     

    
	/**
     * Returns the EndValue of acceptable KPI Range from K_Inactive_Patient_Ratio_In_NC
     *
     * @return end value of the range
     * @throws OMRuntimeException
     */
    public  XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Acceptable_60_ES_EndValue_30() throws OMRuntimeException {

        // Reads the end of the NC "acceptable" range with the same lookup as the start-value
        // getter.
        String METHOD = "getK_Inactive_Patient_Ratio_In_NC_KR_Acceptable_60_ES_EndValue_30()";

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        //refresh KPI bean if flag is set
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh) {
	            refreshK_Inactive_Patient_Ratio_In_NC();
	            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false; 
        }
        
        // extract KPIRangeBean for the corresponding range
        List<KpiRangeBean> kpiRangeBeans = (K_Inactive_Patient_Ratio_In_NCKpiBean).getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null) {
        	for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NC/acceptable")) {
        			kpiRangeBean =  currentKpiRangeBean;
        			break;
        		}            
            }
        }
        // throw an exception if we couldn't get the KPI Range bean
        if(kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            // A missing range stops execution, so this method never returns null for that case.
            throw new StopFurtherExecutionException(e);
        }
                
        // Declare return value
        XsDecimal ret = null;

        // Holds the value read from the KPI range bean
        BigDecimal value = null;
        
        // call getter operation in KPI bean
        value = kpiRangeBean.getEndValue();
        
        // if value is non-null do this
        if (value != null) {
            if ( logger.isLoggable(WsLevel.FINER) ) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
            }            
            ret = new XsDecimal(value);
        }
        else {
            // A null end value is reported but not thrown here, and the method returns null unless
            // the handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
            com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
                new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);        
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // return attribute
        return ret;
    }  

 
  
}
