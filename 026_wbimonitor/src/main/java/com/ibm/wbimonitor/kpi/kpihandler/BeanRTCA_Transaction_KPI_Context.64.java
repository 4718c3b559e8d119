/*
 * Serves the Ratio_New_Mexico_Claims KPI of the ProcessClaim model as XsDecimal values: the KPI
 * value, its target, and the start and end values of its acceptable and warning ranges. Each
 * getter checks a shared refresh flag, and on its first call runs
 * refreshK_Ratio_New_Mexico_Claims, which replaces the cached KpiBean with one fetched through
 * kpiAccess. Later getters read the cached bean without fetching again. The range getters scan the
 * bean's range list for a fixed range id. A missing bean or range goes to MCExceptionHandler and
 * ends the call with StopFurtherExecutionException; a missing number is only reported to the
 * handler, and the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are inherited and
 * feed every error report built here, so this class holds only the KPI bean cache and its refresh
 * flag.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; used as the source
	 * class for FINER messages, while Entry and Exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Source label for Entry and Exit traces, and also handed to every MCExceptionHandler call, so
     * handler output carries this label rather than CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

    /**
     * Static, so one logger is shared by all instances; the second argument names the resource
     * bundle for localized messages. Each logp below is guarded by isLoggable so message strings
     * are only built when that level is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
 
    /**
     * Starts null and must be assigned before the first getter or refresh call, because
     * refreshK_Ratio_New_Mexico_Claims dereferences it with no check.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Holds the last bean returned by refreshKpiValueTargetRanges; every getter reads the value,
     * target or ranges from this one object.
     */
    private KpiBean K_Ratio_New_Mexico_ClaimsKpiBean = null;
    /**
     * Starts true and is set false by a getter only after the refresh returns normally, so a
     * refresh that throws leaves it true and the next getter tries again. Calling the refresh
     * method directly does not clear it.
     */
    private Boolean K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Fetches a fresh KPI bean; on either an access exception or a null result it reports to
     * MCExceptionHandler and then throws StopFurtherExecutionException, so a normal return means
     * the cached bean is non-null.
     */
    public void refreshK_Ratio_New_Mexico_Claims() throws OMRuntimeException
    {
    	final String METHOD = "refreshK_Ratio_New_Mexico_Claims() ";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,  LOGGER_NAME, METHOD , "Entry");
    	
	            try {
	                // Passes the current cached bean, null on the first call, and stores whatever
	                // comes back; if the call throws, the assignment does not happen and the field
	                // keeps its previous bean.
	                K_Ratio_New_Mexico_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_New_Mexico_ClaimsKpiBean);
	            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex1) {
	            	
	            	// The same string is given as both KPI id and name, so the handler's report
	            	// identifies this KPI.
	            	KPIExecutionInformation execInfo = new KPIExecutionInformation(
        				getKPIContextDefinitionExecutionInformation(), 
        				"Ratio_New_Mexico_Claims", 
        				"Ratio_New_Mexico_Claims");
            		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                		getConfig(), 
            			ex1,
            			execInfo,
            			null,
            			getCurrentEvent(), 
            			logger,
            			LOGGER_NAME); 
            		
                    // Wrapping the access exception stops the caller after the handler has
                    // reported it, so no getter goes on to read a bean that was not refreshed.
                    throw new StopFurtherExecutionException(ex1); 
	            }
                // A null result has already been stored in the field, so this check is what keeps
                // the getters from dereferencing a null bean.
                if (K_Ratio_New_Mexico_ClaimsKpiBean == null) {
                    KPIExecutionInformation execInfo = new KPIExecutionInformation(
        				getKPIContextDefinitionExecutionInformation(), 
        				"Ratio_New_Mexico_Claims", 
        				"Ratio_New_Mexico_Claims");
                    // This KpiAccessException is the server.common.exception type imported at the
                    // top, not the spi type caught above; it is built only to carry the message to
                    // the handler.
                    KpiAccessException ex = new KpiAccessException("KPI Bean was null"); 
            		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                		getConfig(), 
            			ex,
            			execInfo,
            			null,
            			getCurrentEvent(), 
            			logger,
            			LOGGER_NAME); 
                    throw new StopFurtherExecutionException(ex); 
                }
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER,
   		 		             CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_New_Mexico_Claims");
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,  LOGGER_NAME, METHOD , "Exit");
	}

    /**
     * Returns the KPI's current value, refreshing the bean first if no refresh has succeeded yet.
     */
    public XsDecimal getK_Ratio_New_Mexico_Claims() throws OMRuntimeException
    {
        final String METHOD = "getK_Ratio_New_Mexico_Claims()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Lazy refresh: only the first getter call on an instance fetches from kpiAccess, and the
        // rest reuse that bean.
        if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_New_Mexico_Claims();

            // Disable subsequent refreshes of the KPI bean
            K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
        } 
        
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        // Safe to dereference here because a refresh that returned normally left a non-null bean.
        value = K_Ratio_New_Mexico_ClaimsKpiBean.getKpiValue();
        
	    if (value != null) {
    	    if (logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		
            // Wraps the BigDecimal for the expression layer; for example a bean value of 0.25
            // comes back as an XsDecimal of 0.25.
            ret = new XsDecimal(value);
            
        } else {
        	
    		// A null value is reported through handleKpiValueNullThrowable; no throw follows in
    		// this method, so if the handler returns, ret is still null.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
    		KpiAccessException ex = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);
    		
        }

        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        
        // Either the wrapped value or null, when the value was missing and the handler did not
        // throw.
        return ret;
        
    }

    /**
     * Returns the KPI's target, following the same refresh, wrap and null-reporting steps as the
     * value getter but reading getTarget.
     */
    public XsDecimal getK_Ratio_New_Mexico_Claims_Target_103() throws OMRuntimeException
    {
        final String METHOD = "getK_Ratio_New_Mexico_Claims_Target_103()"; 
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_New_Mexico_Claims();

            // Disable subsequent refreshes of the KPI bean
            K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
        } 
        
        XsDecimal ret = null;

        BigDecimal value = null;
        
        // The target is read from the same cached bean as the value, so both come from one
        // refresh.
        value = K_Ratio_New_Mexico_ClaimsKpiBean.getTarget();
        
	    if (value != null) {

    	    if (logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		
            ret = new XsDecimal(value);
        } else {
        	
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
    		KpiAccessException ex = new KpiAccessException("KPI target value was null");
    		// Uses the target-specific handler, so the report distinguishes a missing target from
    		// a missing KPI value.
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);
    		
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        
        return ret;
    }

    /**
     * Returns the start of the acceptable range, found by its range id in the cached bean's range
     * list.
     */
    public XsDecimal getK_Ratio_New_Mexico_Claims_KR_Acceptable_464_KS_StartValue_232() throws OMRuntimeException
    {
        final String METHOD = "getK_Ratio_New_Mexico_Claims_KR_Acceptable_464_KS_StartValue_232()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_New_Mexico_Claims();

	        // Disable subsequent refreshes of the KPI bean
	        K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
	    }

        /*
         * First, retrieve the range bean with the range id
         * that we are looking for.
		 */
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_New_Mexico_ClaimsKpiBean.getKpiRangeBeans();
		// Stays null when the list is null, empty, or has no entry with the wanted id; the check
		// below turns each of those into the same error.
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
		    // Compares the full range path exactly with equals, and the first match wins, so a
		    // later duplicate id is ignored; with ids ending in warning then acceptable, the
		    // second entry is chosen.
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        // Find first matching range, and break.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_New_Mexico_Claims/acceptable")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		     } 
		} 
		
		// A missing range is treated as fatal: it is reported with range details and then stops
		// execution, unlike a missing number, which is only reported.
		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
        	// Wraps the KPI details with the range id and name, both given as acceptable, so the
        	// report names the range that was not found.
        	KPIRangeExecutionInformation	execInfo = 
        		new KPIRangeExecutionInformation(
        				kpiExecInfo,
        				"acceptable", 
        				"acceptable");
    		KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);                
            throw new StopFurtherExecutionException(ex); 
		}
		
        XsDecimal ret = null;
		BigDecimal value = null;
	    // The start value may be null even when the range exists; that case goes to the
	    // range-value handler below.
	    value = kpiRangeBean.getStartValue();
	    if (value != null) {
    	    if (logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		
            ret = new XsDecimal(value);
        } else {
        	
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
    		KpiAccessException ex = new KpiAccessException("KPI range value was null");
    		// Same reporting as for a missing KPI value, but through the range-value handler; with
    		// no throw here, ret stays null if the handler returns.
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);
    		
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        
        // Either the wrapped start value or null when the start was missing and the handler
        // returned.
        return ret;
        
    }

    /**
     * Returns the end of the acceptable range; the lookup and error handling match the start
     * getter, and only getEndValue differs.
     */
    public XsDecimal getK_Ratio_New_Mexico_Claims_KR_Acceptable_464_ES_EndValue_232() throws OMRuntimeException
    {
        final String METHOD = "getK_Ratio_New_Mexico_Claims_KR_Acceptable_464_ES_EndValue_232()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_New_Mexico_Claims();

            // Disable subsequent refreshes of the KPI bean
            K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
        } 

        /*
         * First, retrieve the range bean with the range id
         * that we are looking for.
		 */
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_New_Mexico_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
		    // Same exact, first-match search for the acceptable range id as in the start getter.
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        // Find first matching range, and break.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_New_Mexico_Claims/acceptable")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		     } 
		} 
		
		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
        	KPIRangeExecutionInformation	execInfo = 
        		new KPIRangeExecutionInformation(
        				kpiExecInfo,
        				"acceptable", 
        				"acceptable");
    		KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);                
            throw new StopFurtherExecutionException(ex); 
		}
		
        XsDecimal ret = null;
		BigDecimal value = null;
	    // Reads the upper bound from the same range bean the start getter would find, since both
	    // search the one cached list.
	    value = kpiRangeBean.getEndValue();
	    if (value != null) {
    	    if (logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		
            ret = new XsDecimal(value);
        } else {
        	
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
    		KpiAccessException ex = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);
    		
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        
        return ret;
        
    }

    /**
     * Returns the start of the warning range, searching for the range id ending in warning instead
     * of acceptable.
     */
    public XsDecimal getK_Ratio_New_Mexico_Claims_KR_Warning_466_KS_StartValue_233() throws OMRuntimeException
    {
        final String METHOD = "getK_Ratio_New_Mexico_Claims_KR_Warning_466_KS_StartValue_233()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_New_Mexico_Claims();

            // Disable subsequent refreshes of the KPI bean
            K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
        } 

        /*
         * First, retrieve the range bean with the range id
         * that we are looking for.
		 */
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_New_Mexico_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
		    // First entry whose id equals the warning path is taken; an acceptable entry earlier
		    // in the list is skipped.
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        // Find first matching range, and break.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_New_Mexico_Claims/warning")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		     } 
		} 
		
		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
        	// Range id and name are both warning, so a missing warning range is reported
        	// separately from a missing acceptable one.
        	KPIRangeExecutionInformation	execInfo = 
        		new KPIRangeExecutionInformation(
        				kpiExecInfo,
        				"warning", 
        				"warning");
    		KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);                
            throw new StopFurtherExecutionException(ex); 
		}
		
        XsDecimal ret = null;
		BigDecimal value = null;
	    // A null start of an existing warning range is reported but not fatal in this method.
	    value = kpiRangeBean.getStartValue();
	    if (value != null) {
    	    if (logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		
            ret = new XsDecimal(value);
        } else {
        	
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
    		KpiAccessException ex = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);
    		
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        
        return ret;
        
    }

    /**
     * Returns the end of the warning range, pairing with the warning start getter through the same
     * id search.
     */
    public XsDecimal getK_Ratio_New_Mexico_Claims_KR_Warning_466_ES_EndValue_233() throws OMRuntimeException
    {
        final String METHOD = "getK_Ratio_New_Mexico_Claims_KR_Warning_466_ES_EndValue_233()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_New_Mexico_Claims();

            // Disable subsequent refreshes of the KPI bean
            K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
        } 

        /*
         * First, retrieve the range bean with the range id
         * that we are looking for.
		 */
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_New_Mexico_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
		    // Exact, first-match search for the warning range id, as in the other warning getter.
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		        // Find first matching range, and break.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_New_Mexico_Claims/warning")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		     } 
		} 
		
		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
        	KPIRangeExecutionInformation	execInfo = 
        		new KPIRangeExecutionInformation(
        				kpiExecInfo,
        				"warning", 
        				"warning");
    		KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);                
            throw new StopFurtherExecutionException(ex); 
		}
		
        XsDecimal ret = null;
		BigDecimal value = null;
	    // Reads the upper bound of the warning range found above.
	    value = kpiRangeBean.getEndValue();
	    if (value != null) {
    	    if (logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
    		
            ret = new XsDecimal(value);
        } else {
        	
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(), 
    				"Ratio_New_Mexico_Claims", "Ratio_New_Mexico_Claims");
    		KpiAccessException ex = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), 
    			ex,
    			execInfo,
    			null,
    			getCurrentEvent(), 
    			logger,
    			LOGGER_NAME);
    		
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        
        // Either the wrapped end value or null when the end was missing and the handler returned.
        return ret;
        
    }
}
