/*
 * Provides one monitoring-model context with lookups of KPI target range bounds, read from KpiBean
 * objects that a KpiAccess service supplies. Five public getters share one cached bean for the GA
 * KPI. Each getter refreshes that bean once, on first use, through a shared flag. It then searches
 * the bean's range list for a fixed range id and returns that range's start or end value as an
 * XsDecimal. A separate method refreshes the HI KPI bean through kpiAccess on each call. Every
 * failure is first passed to MCExceptionHandler; a missing bean or range then stops execution with
 * StopFurtherExecutionException.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements RejectRequest_KPI_Context on top of the base context, which supplies getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation used in every error report
 * below.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context
	implements RejectRequest_KPI_Context 
{

    /**
     * Holds the runtime class name, so a subclass instance logs under its own name; used as the
     * source class only for the FINER value and refresh messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class on FINEST entry and exit records and handed to every
     * MCExceptionHandler call, so error reports and traces share this label.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * One static logger for all instances, bound to the runtime message bundle so handler messages
     * can be localized.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Source of refreshed KPI beans for refreshK_Total_No_Of_Reject_Request_In_HI; it starts null
     * and is protected, so it must be assigned from outside before that method runs.
     */
    protected KpiAccess kpiAccess =  null;

	/**
	 * Cached GA bean that all five range getters read; they never assign it themselves, only call
	 * refreshK_Total_No_Of_Reject_Request_In_GA when the flag below is set.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_GAKpiBean = null;
	/**
	 * Starts true so the first getter call triggers the GA refresh; the getters only ever set it
	 * to false, so once a refresh succeeds every later getter call on this instance reuses the
	 * cached bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end value of the range with id ending "/acceptable" of the GA bean, or null when
	 * that range exists but has no end value and the handler returns.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Acceptable_1700_ES_EndValue_850()
        	 throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA_KR_Acceptable_1700_ES_EndValue_850()";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Entry");
		}

        XsDecimal ret = null;
		
		// The flag is cleared only after the refresh call returns, so if the refresh throws, the
		// flag stays true and the next getter call retries it.
		if (K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA();
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}
	
	    // Try to find a range bean with a matching id
        KpiRangeBean kpiRangeBean = null;
        // Reads the range list from the cached bean on each call; no range is cached, so each
        // getter call repeats the search below.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_GAKpiBean.getKpiRangeBeans();

        // A null list is treated like a list without a match and falls through to the
        // missing-range report.
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> rangeBeans =
                    kpiRangeBeans.iterator();
                    rangeBeans.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = rangeBeans.next();
                // Linear search with an exact, case-sensitive id match; if two ranges share the
                // id, the first in list order wins and the rest are ignored.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_GA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        // No matching range: the KPI and range names are reported to the exception handler, then
        // execution stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                		getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in GA",
                        "Total_No._of_Reject_Request_in_GA");
            // The range is reported under "acceptable" for both of its name arguments, nested
            // inside the KPI-level information built just above.
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo,
                        "acceptable",
                        "acceptable");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null,  
                getCurrentEvent(), logger, LOGGER_NAME);
            // The throw follows the handler call, so the caller sees
            // StopFurtherExecutionException, wrapping the KpiAccessException, if the handler
            // returns.
            throw new StopFurtherExecutionException(t);
        }
        
        BigDecimal value = null;

		 // Only the upper bound is read here; the range's start value is not used by this getter.
		 value = kpiRangeBean.getEndValue();
	    
	    // A found range with a null bound is reported, but nothing is thrown here, unlike the
	    // missing-range case; if the handler returns, ret stays null and null is returned.
	    if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            		"KPI Value received from KPI Bean=" + value);
	        }
	        // Converts the BigDecimal bound into the XsDecimal type the getter returns, e.g. a
	        // bound of 850.5 is returned as an XsDecimal holding 850.5.
	        ret = new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo =
	            new KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),
	                    "Total Reject Requests in GA",
	                    "Total_No._of_Reject_Request_in_GA");
	        KpiAccessException t = new KpiAccessException("KPI range value was null");
	        // This report carries only KPI-level information, with no range names, unlike the
	        // missing-range report above.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(
	            getConfig(), t, execInfo, null,  getCurrentEvent(),
	            logger, LOGGER_NAME);
	    }

		// The exit trace prints ret, so a null result shows as "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the GA range with id ending "/warning"; it follows the same
	 * refresh, search and error steps as the acceptable end-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Warning_1702_KS_StartValue_851()
        	 throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA_KR_Warning_1702_KS_StartValue_851()";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Entry");
		}

        XsDecimal ret = null;
		
		if (K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA();
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}
	
	    // Try to find a range bean with a matching id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> rangeBeans =
                    kpiRangeBeans.iterator();
                    rangeBeans.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = rangeBeans.next();
                // Searches for the same id as the warning end-value getter, so both bounds of one
                // warning range come from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_GA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                		getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in GA",
                        "Total_No._of_Reject_Request_in_GA");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo,
                        "warning",
                        "warning");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null,  
                getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(t);
        }
        
        BigDecimal value = null;

		 // Reads the lower bound; a range defined only by its end value makes this getter take the
		 // null-value branch.
		 value = kpiRangeBean.getStartValue();
	    
	    if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            		"KPI Value received from KPI Bean=" + value);
	        }
	        ret = new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo =
	            new KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),
	                    "Total Reject Requests in GA",
	                    "Total_No._of_Reject_Request_in_GA");
	        KpiAccessException t = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(
	            getConfig(), t, execInfo, null,  getCurrentEvent(),
	            logger, LOGGER_NAME);
	    }

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the end value of the GA range with id ending "/warning", paired with the warning
	 * start-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Warning_1702_ES_EndValue_851()
        	 throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA_KR_Warning_1702_ES_EndValue_851()";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Entry");
		}

        XsDecimal ret = null;
		
		if (K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA();
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}
	
	    // Try to find a range bean with a matching id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> rangeBeans =
                    kpiRangeBeans.iterator();
                    rangeBeans.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = rangeBeans.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_GA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                		getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in GA",
                        "Total_No._of_Reject_Request_in_GA");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo,
                        "warning",
                        "warning");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null,  
                getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(t);
        }
        
        BigDecimal value = null;

		 // Upper bound of the warning range; a null here is reported but not thrown.
		 value = kpiRangeBean.getEndValue();
	    
	    if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            		"KPI Value received from KPI Bean=" + value);
	        }
	        ret = new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo =
	            new KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),
	                    "Total Reject Requests in GA",
	                    "Total_No._of_Reject_Request_in_GA");
	        KpiAccessException t = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(
	            getConfig(), t, execInfo, null,  getCurrentEvent(),
	            logger, LOGGER_NAME);
	    }

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the GA range with id ending "/attention"; a missing range stops
	 * execution, while a null bound yields null if the handler returns.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Attention_1704_KS_StartValue_852()
        	 throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA_KR_Attention_1704_KS_StartValue_852()";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Entry");
		}

        XsDecimal ret = null;
		
		if (K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA();
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}
	
	    // Try to find a range bean with a matching id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> rangeBeans =
                    kpiRangeBeans.iterator();
                    rangeBeans.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = rangeBeans.next();
                // Same attention id as the end-value getter that follows, so both read one range
                // bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_GA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                		getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in GA",
                        "Total_No._of_Reject_Request_in_GA");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo,
                        "attention",
                        "attention");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null,  
                getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(t);
        }
        
        BigDecimal value = null;

		 // Lower bound of the attention range.
		 value = kpiRangeBean.getStartValue();
	    
	    if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            		"KPI Value received from KPI Bean=" + value);
	        }
	        ret = new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo =
	            new KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),
	                    "Total Reject Requests in GA",
	                    "Total_No._of_Reject_Request_in_GA");
	        KpiAccessException t = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(
	            getConfig(), t, execInfo, null,  getCurrentEvent(),
	            logger, LOGGER_NAME);
	    }

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Returns the end value of the GA range with id ending "/attention", using the shared cached
	 * bean.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_GA_KR_Attention_1704_ES_EndValue_852()
        	 throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_GA_KR_Attention_1704_ES_EndValue_852()";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Entry");
		}

        XsDecimal ret = null;
		
		if (K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_GA();
			K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = false;
		}
	
	    // Try to find a range bean with a matching id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> rangeBeans =
                    kpiRangeBeans.iterator();
                    rangeBeans.hasNext(); ) {
                KpiRangeBean currentKpiRangeBean = rangeBeans.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_GA/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(
                		getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in GA",
                        "Total_No._of_Reject_Request_in_GA");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo,
                        "attention",
                        "attention");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                getConfig(), t, execInfo, null,  
                getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(t);
        }
        
        BigDecimal value = null;

		 // Upper bound of the attention range.
		 value = kpiRangeBean.getEndValue();
	    
	    if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            		"KPI Value received from KPI Bean=" + value);
	        }
	        ret = new XsDecimal(value);
	    } else {
	        KPIExecutionInformation execInfo =
	            new KPIExecutionInformation(
	            		getKPIContextDefinitionExecutionInformation(),
	                    "Total Reject Requests in GA",
	                    "Total_No._of_Reject_Request_in_GA");
	        KpiAccessException t = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(
	            getConfig(), t, execInfo, null,  getCurrentEvent(),
	            logger, LOGGER_NAME);
	    }

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Exit:" +ret);
		}
		return ret;
	}

	/**
	 * Cached HI bean, separate from the GA bean and without a refresh flag; it is replaced on each
	 * call to the refresh method below and read by none of the getters shown here.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_HIKpiBean = null;

	/**
	 * Replaces the HI bean with a fresh copy from kpiAccess on every call, with no once-only
	 * guard, and stops execution if the access fails or yields no bean.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_HI() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_HI() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Entry");
		}
		
		try {
			// Passes the current bean, which is null on the first call, and stores whatever comes
			// back, so a failed call leaves the previous bean in place only when the access
			// throws.
			K_Total_No_Of_Reject_Request_In_HIKpiBean = 
	            kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_HIKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The catch names the service-level exception by its full name, because the imported
            // KpiAccessException is a different, server-side class used below for locally created
            // errors.
            KPIExecutionInformation execInfo =
            	new KPIExecutionInformation(
            			getKPIContextDefinitionExecutionInformation(),
                	"Total Reject Requests in HI",
                	"Total_No._of_Reject_Request_in_HI");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), e, execInfo, null,  
                getCurrentEvent(), logger, LOGGER_NAME);
            // The original service exception is wrapped, so its cause is kept for the caller after
            // the handler has reported it.
            throw new StopFurtherExecutionException(e);
        }

        // A null result counts as a refresh failure, is reported through the same handler as a
        // thrown one, and also stops execution.
        if (K_Total_No_Of_Reject_Request_In_HIKpiBean == null) {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(
                		getKPIContextDefinitionExecutionInformation(),
                		"Total Reject Requests in HI",
                		"Total_No._of_Reject_Request_in_HI");
            KpiAccessException t = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), t, execInfo, null,  
                getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(t);
        }

		// Reached only after a successful refresh with a non-null bean, so this trace confirms the
		// new bean is in place.
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		    		"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_HI");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
		    		"Exit");
		}
	}

}
