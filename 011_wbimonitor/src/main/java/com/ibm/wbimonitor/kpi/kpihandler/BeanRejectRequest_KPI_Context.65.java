/*
 * Serves a KPI context's decimal readings for two KPIs, loading each KPI's bean once on first use
 * and then reusing the cached bean for later reads. For the Florida reject ratio, the getters pick
 * one named range (warning or acceptable) out of the bean's range list and return that range's
 * start or end bound. For the Georgia ratio, the getters return the KPI's current value or its
 * target, refreshing the bean through kpiAccess. Every getter wraps the BigDecimal it reads in an
 * XsDecimal. A missing range, or a null Georgia bean after refresh, is reported to
 * MCExceptionHandler and ends with StopFurtherExecutionException; a null number is only reported,
 * and null is returned if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Each KPI has a bean field paired with a NeedsRefresh flag. The flag starts true, the first
 * getter to run calls the refresh and then clears it, and later getters in the same context reuse
 * the cached bean.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
    /**
     * Holds the runtime class name, so a subclass would log under its own name. It is the source
     * class for the FINER detail messages, while the FINEST entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = getClass().getName();

    /**
     * Passed as the source class to logp for FINEST entry and exit traces; the trailing colon is
     * part of the logged text, unlike the logger name below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; //$NON-NLS-1$
    /**
     * One static logger shared by all instances and bound to the runtimeMessages resource bundle.
     * Each log call is guarded by isLoggable, so message strings are only built when that level is
     * enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

	/**
	 * Must be assigned before any Georgia refresh runs, because
	 * refreshK_Reject_Request_Ratio_In_GA calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

    /**
     * Cached Florida bean; the four range getters read it only after its flag has been cleared by
     * a refresh.
     */
    private KpiBean K_Reject_Request_Ratio_In_FLKpiBean = null;
    /**
     * Cleared only after the refresh call returns normally, so a refresh that throws leaves it
     * true and the next getter retries.
     */
    private Boolean K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = true;
    /**
     * Starts null; on refresh it is handed to kpiAccess, and the bean that comes back replaces it.
     */
    private KpiBean K_Reject_Request_Ratio_In_GAKpiBean = null;
    private Boolean K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;
    


    /**
     * Returns the start value of the warning range of the
     * K_Reject_Request_Ratio_In_FL KPI.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Warning_1456_KS_StartValue_728()
    throws OMRuntimeException { 
        final String METHOD = "getK_Reject_Request_Ratio_In_FL_KR_Warning_1456_KS_StartValue_728()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {        	
			logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
		}   
        
        // Lazy load shared by all four Florida getters: whichever runs first pays for the refresh,
        // and the rest skip it.
        if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
    		refreshK_Reject_Request_Ratio_In_FL ();
    		K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
    	}
        // A null range list is handled the same way as a list with no matching id.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            // Linear scan that stops at the first id match, so if two ranges share an id the
            // earlier one wins. Example: for [.../acceptable, .../warning], the first id fails
            // equals, the second matches, and the loop breaks with the warning bean.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_FL/warning")){ //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }            
        }        
		// No warning range was found: report it as a range access failure for context "Florida
		// Rejected Requests", KPI "Reject_request_ratio_in_FL" and range "warning", then throw so
		// processing after this getter does not run.
		if (kpiRangeBean == null) {

	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Florida Rejected Requests", //$NON-NLS-1$
				"Reject_request_ratio_in_FL"); //$NON-NLS-1$
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
                "warning", //$NON-NLS-1$
                "warning"); //$NON-NLS-1$
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //Don't let the post processing get executed
		    throw new StopFurtherExecutionException(e);
		}      
        BigDecimal value = null;
        
        XsDecimal ret = null;
        // Start bound of the warning range. For example, a stored 0.10 is logged at FINER and
        // returned as an XsDecimal holding 0.10.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
        } else {
            // A null bound is a different failure from a missing range. It is reported with
            // KPI-level information only and is not followed by StopFurtherExecutionException
            // here, so if the handler returns, ret stays null and null is returned.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Florida Rejected Requests", //$NON-NLS-1$
                "Reject_request_ratio_in_FL"); //$NON-NLS-1$
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }        
		// The exit trace logs the returned value, which shows "null" when the bound was absent.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the end value of the warning range of the
     * K_Reject_Request_Ratio_In_FL KPI.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Warning_1456_ES_EndValue_728()
    throws OMRuntimeException { 
        final String METHOD = "getK_Reject_Request_Ratio_In_FL_KR_Warning_1456_ES_EndValue_728()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {        	
			logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
		}   
        
        // Uses the same flag as the other Florida getters, so if one of them already loaded the
        // bean, this call does not refresh again.
        if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
    		refreshK_Reject_Request_Ratio_In_FL ();
    		K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
    	}
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same id as the warning start getter, so both warning bounds are read from the
                // same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_FL/warning")){ //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }            
        }        
		if (kpiRangeBean == null) {

	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Florida Rejected Requests", //$NON-NLS-1$
				"Reject_request_ratio_in_FL"); //$NON-NLS-1$
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
                "warning", //$NON-NLS-1$
                "warning"); //$NON-NLS-1$
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    // Same report-then-throw path as the warning start getter; only the METHOD name in the
		    // traces differs.
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //Don't let the post processing get executed
		    throw new StopFurtherExecutionException(e);
		}      
        BigDecimal value = null;
        
        XsDecimal ret = null;
        // Reads the end bound instead of the start; everything before this point matches the start
        // getter step for step.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Florida Rejected Requests", //$NON-NLS-1$
                "Reject_request_ratio_in_FL"); //$NON-NLS-1$
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // As with the start bound, a null end bound is reported and returned as null rather
            // than stopping execution here.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }        
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the start value of the acceptable range of the
     * K_Reject_Request_Ratio_In_FL KPI.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Acceptable_1458_KS_StartValue_729()
    throws OMRuntimeException { 
        final String METHOD = "getK_Reject_Request_Ratio_In_FL_KR_Acceptable_1458_KS_StartValue_729()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {        	
			logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
		}   
        
        // If the acceptable start bound is the first Florida value read in this context, the
        // refresh happens here.
        if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
    		refreshK_Reject_Request_Ratio_In_FL ();
    		K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
    	}
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Acceptable range id. A misspelt path here still compiles, but no range would
                // match and the not-found branch would run.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_FL/acceptable")){ //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }            
        }        
		if (kpiRangeBean == null) {

	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Florida Rejected Requests", //$NON-NLS-1$
				"Reject_request_ratio_in_FL"); //$NON-NLS-1$
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
                "acceptable", //$NON-NLS-1$
                "acceptable"); //$NON-NLS-1$
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //Don't let the post processing get executed
		    throw new StopFurtherExecutionException(e);
		}      
        BigDecimal value = null;
        
        XsDecimal ret = null;
        // Start bound of the acceptable range, taken from the range bean whose id matched above.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Florida Rejected Requests", //$NON-NLS-1$
                "Reject_request_ratio_in_FL"); //$NON-NLS-1$
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Null acceptable start bound: reported through the range-value handler, and null is
            // returned if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }        
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the end value of the acceptable range of the
     * K_Reject_Request_Ratio_In_FL KPI.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Acceptable_1458_ES_EndValue_729()
    throws OMRuntimeException { 
        final String METHOD = "getK_Reject_Request_Ratio_In_FL_KR_Acceptable_1458_ES_EndValue_729()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {        	
			logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
		}   
        
        // Last of the four Florida getters; it shares the same lazy-refresh gate.
        if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
    		refreshK_Reject_Request_Ratio_In_FL ();
    		K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
    	}
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Acceptable range id again, so this getter and the acceptable start getter read
                // the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_FL/acceptable")){ //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }            
        }        
		if (kpiRangeBean == null) {

	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Florida Rejected Requests", //$NON-NLS-1$
				"Reject_request_ratio_in_FL"); //$NON-NLS-1$
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
                "acceptable", //$NON-NLS-1$
                "acceptable"); //$NON-NLS-1$
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    // The range access failure is reported before throwing, so the handler sees the
		    // failure even though the caller only receives StopFurtherExecutionException.
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //Don't let the post processing get executed
		    throw new StopFurtherExecutionException(e);
		}      
        BigDecimal value = null;
        
        XsDecimal ret = null;
        // End bound of the acceptable range.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Florida Rejected Requests", //$NON-NLS-1$
                "Reject_request_ratio_in_FL"); //$NON-NLS-1$
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Null end bound: reported only; the method then falls through to return null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }        
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Reloads the value, target and ranges of the
     * K_Reject_Request_Ratio_In_GA KPI bean.
     */
    public void refreshK_Reject_Request_Ratio_In_GA() throws OMRuntimeException { 
        final String METHOD = "refreshK_Reject_Request_Ratio_In_GA() "; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {        	
			logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
		}     
        try {
            // Passes the current bean, which is null on the first call, and keeps whatever
            // kpiAccess returns in its place.
            K_Reject_Request_Ratio_In_GAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_GAKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Georgia Rejected Requests", //$NON-NLS-1$
                "Reject_request_ratio_in_GA"); //$NON-NLS-1$
            // The caught SPI exception is passed to the handler and then wrapped as the cause of
            // StopFurtherExecutionException.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //Don't let the post processing get executed
		    throw new StopFurtherExecutionException(e);
        }
        // A refresh that returns null without throwing is treated as an access failure, using a
        // new server-side KpiAccessException as the cause.
        if (K_Reject_Request_Ratio_In_GAKpiBean == null) {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				this.getKPIContextDefinitionExecutionInformation(), 
    				"Georgia Rejected Requests", //$NON-NLS-1$
    				"Reject_request_ratio_in_GA"); //$NON-NLS-1$
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    
		    //Don't let the post processing get executed
		    throw new StopFurtherExecutionException(e);
    	}
    	// FINER trace recording which KPI bean was refreshed successfully.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_GA");
		}		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	    

    /**
     * Returns the current value of the K_Reject_Request_Ratio_In_GA KPI.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA()
    throws OMRuntimeException { 
        final String METHOD = "getK_Reject_Request_Ratio_In_GA()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {        	
			logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
		}   
        
        
        // The value getter and the target getter share the Georgia flag, so reading the value and
        // then the target causes only one refresh.
        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
    		refreshK_Reject_Request_Ratio_In_GA ();
    		K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
    	}

        BigDecimal value = null;
        
        XsDecimal ret = null;
        // Current KPI value. For example, a stored 0.037 is logged and returned as an XsDecimal
        // holding 0.037.
        value = K_Reject_Request_Ratio_In_GAKpiBean.getKpiValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
        } else {
            // A null KPI value goes to handleKpiValueNullThrowable with Georgia context
            // information; null is returned if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Georgia Rejected Requests", //$NON-NLS-1$
                "Reject_request_ratio_in_GA"); //$NON-NLS-1$
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }        
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the target value of the K_Reject_Request_Ratio_In_GA KPI.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_GA_Target_246()
    throws OMRuntimeException { 
        final String METHOD = "getK_Reject_Request_Ratio_In_GA_Target_246()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {        	
			logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");
		}   
        
        
        // If the target is read before the value, this call performs the one Georgia refresh.
        if (K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
    		refreshK_Reject_Request_Ratio_In_GA ();
    		K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
    	}

        BigDecimal value = null;
        
        XsDecimal ret = null;
        // Target value from the same cached bean as getK_Reject_Request_Ratio_In_GA.
        value = K_Reject_Request_Ratio_In_GAKpiBean.getTarget();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(), 
                "Georgia Rejected Requests", //$NON-NLS-1$
                "Reject_request_ratio_in_GA"); //$NON-NLS-1$
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // A null target is reported through a separate handler from a null value, so the two
            // cases can be told apart.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }        
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only when the target was null and the handler returned normally.
		return ret;
    }

	
}
