/*
 * Serves the numbers for the reject-request KPI context. Each getter first makes sure its KPI bean
 * has been refreshed through kpiAccess. It then reads one number from that bean: the bean's own
 * KPI value, its target, or the start or end value of a range found by its range id. The NH and NJ
 * beans each have a refresh flag, and nothing here sets a flag back to true, so each getter call
 * refreshes a bean only until one refresh succeeds. A missing bean or range is reported to
 * MCExceptionHandler and ends in StopFurtherExecutionException. A null number goes to a different
 * handler method, and if that call returns, the getter yields null.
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
 * Accessors and refresh logic for the reject-request KPI range and value beans in NH and NJ.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context {

    /**
     * Holds the runtime class name, so a subclass instance logs under its own name. It is the
     * source class for the FINER value messages, while the entry and exit messages use
     * LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
	/**
	 * Fixed source-class label for the FINEST entry and exit records. It is an instance field, and
	 * it differs from the logger's name by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	
	// Message logger
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// Uninitialized references to the KPI data access API
	protected KpiAccess kpiAccess = null;
	
	// The KPI beans to get data from
	private KpiBean K_Total_No_Of_Reject_Request_In_NHKpiBean = null; 
	/**
	 * Stays true until refreshK_Total_No_Of_Reject_Request_In_NH returns normally for this
	 * instance. It is cleared only after that call, so a refresh that throws leaves it true and
	 * the next NH getter tries again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = true; 
	/**
	 * Starts null and is filled by refreshK_Total_No_Of_Reject_Request_In_NJ, which passes the
	 * current value to kpiAccess and keeps what comes back. The NJ getters read it only after
	 * checking their refresh flag.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NJKpiBean = null; 
	/**
	 * Works like the NH flag but guards the NJ bean. The two flags are independent, so reading an
	 * NH number never refreshes NJ, and reading an NJ number never refreshes NH.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = true; 
	/**
	 * Returns the end value of the NH range whose id ends in /warning, as an XsDecimal. It
	 * refreshes the NH bean if needed and scans that bean's range beans for the id. A missing
	 * range is reported and stops execution. A range with no end value is reported, and the method
	 * returns null.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294_ES_EndValue_647()
    throws OMRuntimeException {

        final String METHOD =
            "getK_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294_ES_EndValue_647()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                METHOD,
                "Entry");
        }

        //Refresh the KPI Bean
        if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh){
            // The refresh replaces the NH bean field, and the range list below is read from that
            // field, so this call must come before the first getKpiRangeBeans.
            refreshK_Total_No_Of_Reject_Request_In_NH();
            K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        	// Only the KPI bean is kept between calls; the range list is fetched again and
        	// searched on every call.
        	List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = 
        			K_Total_No_Of_Reject_Request_In_NHKpiBean.getKpiRangeBeans();	

        // Find the specific range

        	com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        	// A null range list is handled like a list without the wanted id: kpiRangeBean stays
        	// null and the failure branch below runs.
        	if (kpiRangeBeans != null){
        		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        			// Range ids match only on exact string equality. The break makes the first
        			// match win, so any later range with the same id is ignored.
        			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NH/warning")) {
        				kpiRangeBean = currentKpiRangeBean;
        				break;
        			}
        		}
        	}

        	// No range matched. The error is reported with the KPI and range identity attached,
        	// and execution is halted, so a caller never gets a value for an unknown range.
        	if (kpiRangeBean == null){
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        				getKPIContextDefinitionExecutionInformation(),
        			"Total Reject Requests in NH",
    				"Total_No._of_Reject_Request_in_NH");
        		
        		KPIRangeExecutionInformation execInfo;

        			// Wraps the KPI-level information with the range labels, both passed as
        			// "warning".
        			execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
        			"warning", "warning");

        			String message = "KPI Range Bean was null";			
        		// This is the server.common.exception KpiAccessException imported above, not the
        		// kpi.spi type that the refresh methods catch. It exists only to carry the message
        		// to the handler and into the thrown exception.
        		KpiAccessException e = new KpiAccessException(message);
        		
        		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        		// Wraps the same exception object that went to the handler, so the report and the
        		// thrown cause agree.
        		throw new StopFurtherExecutionException(e);
        	}

        	XsDecimal ret = null;
        	BigDecimal value = null;

        	// The warning getter reads only the end bound of its range. The attention getters read
        	// the start and end bounds of their own range.
        	value =	kpiRangeBean.getEndValue(); 
        	if (value != null) {				
        		if (logger.isLoggable(WsLevel.FINER)) {
        			logger.logp(WsLevel.FINER,
        					CLASSNAME,
        					METHOD,
        					"KPI Value received from KPI Bean=" + value
        					);
        		}				
        		// Wraps the BigDecimal as is; an end value of 25 comes back as an XsDecimal
        		// holding 25.
        		ret = new XsDecimal(value);
        	} else {
        		// A null bound is reported with KPI-level information only, with no range labels,
        		// and nothing is thrown here; ret stays null.
        		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total Reject Requests in NH",
    			"Total_No._of_Reject_Request_in_NH");

        		String message = "KPI range value was null";
        		KpiAccessException e = new KpiAccessException(message);
        		// If this handler call returns, the code falls through to the exit log and returns
        		// null.
        		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        	}      

        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST,
        				LOGGER_NAME,
        				METHOD,
        				"Exit:" + ret
        				);
        	}        

        	// Null here means the range was found but had no end value.
        	return ret;

    }
	/**
	 * Returns the start value of the NH range whose id ends in /attention. It follows the same
	 * steps as the warning getter, but uses a different id and reads getStartValue.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296_KS_StartValue_648()
    throws OMRuntimeException {

        final String METHOD =
            "getK_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296_KS_StartValue_648()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                METHOD,
                "Entry");
        }

        //Refresh the KPI Bean
        if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh){
            // All NH getters share this flag, so whichever runs first on an instance triggers the
            // refresh, and the others reuse the same bean.
            refreshK_Total_No_Of_Reject_Request_In_NH();
            K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        	List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = 
        			K_Total_No_Of_Reject_Request_In_NHKpiBean.getKpiRangeBeans();	

        // Find the specific range

        	com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        	if (kpiRangeBeans != null){
        		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        			// The search is the same as in the end-value getter for this range, so both
        			// bounds come from one range bean of the same refreshed KPI bean.
        			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NH/attention")) {
        				kpiRangeBean = currentKpiRangeBean;
        				break;
        			}
        		}
        	}

        	if (kpiRangeBean == null){
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        				getKPIContextDefinitionExecutionInformation(),
        			"Total Reject Requests in NH",
    				"Total_No._of_Reject_Request_in_NH");
        		
        		KPIRangeExecutionInformation execInfo;

        			// The range labels are "attention" here, matching the id searched above.
        			execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
        			"attention", "attention");

        			String message = "KPI Range Bean was null";			
        		KpiAccessException e = new KpiAccessException(message);
        		
        		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        		throw new StopFurtherExecutionException(e);
        	}

        	XsDecimal ret = null;
        	BigDecimal value = null;

        	// Reads the lower bound; a null start value leads to the null-value report below, not
        	// to an exception.
        	value =	kpiRangeBean.getStartValue(); 
        	if (value != null) {				
        		if (logger.isLoggable(WsLevel.FINER)) {
        			logger.logp(WsLevel.FINER,
        					CLASSNAME,
        					METHOD,
        					"KPI Value received from KPI Bean=" + value
        					);
        		}				
        		ret = new XsDecimal(value);
        	} else {
        		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total Reject Requests in NH",
    			"Total_No._of_Reject_Request_in_NH");

        		String message = "KPI range value was null";
        		KpiAccessException e = new KpiAccessException(message);
        		// If this handler call returns, the method returns null for the start value.
        		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        	}      

        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST,
        				LOGGER_NAME,
        				METHOD,
        				"Exit:" + ret
        				);
        	}        

        	return ret;

    }
	/**
	 * Returns the end value of the NH attention range. If the bean needs a refresh, it refreshes
	 * it exactly as the other NH getters do.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296_ES_EndValue_648()
    throws OMRuntimeException {

        final String METHOD =
            "getK_Total_No_Of_Reject_Request_In_NH_KR_Attention_1296_ES_EndValue_648()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                WsLevel.FINEST,
                LOGGER_NAME,
                METHOD,
                "Entry");
        }

        //Refresh the KPI Bean
        if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh){
            refreshK_Total_No_Of_Reject_Request_In_NH();
            K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
        }

        	List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = 
        			K_Total_No_Of_Reject_Request_In_NHKpiBean.getKpiRangeBeans();	

        // Find the specific range

        	com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        	if (kpiRangeBeans != null){
        		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        			// Same id as the attention start-value getter; a KPI bean without this range
        			// makes both getters stop in the same way.
        			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NH/attention")) {
        				kpiRangeBean = currentKpiRangeBean;
        				break;
        			}
        		}
        	}

        	if (kpiRangeBean == null){
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        				getKPIContextDefinitionExecutionInformation(),
        			"Total Reject Requests in NH",
    				"Total_No._of_Reject_Request_in_NH");
        		
        		KPIRangeExecutionInformation execInfo;

        			execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
        			"attention", "attention");

        			String message = "KPI Range Bean was null";			
        		KpiAccessException e = new KpiAccessException(message);
        		
        		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        		throw new StopFurtherExecutionException(e);
        	}

        	XsDecimal ret = null;
        	BigDecimal value = null;

        	// Reads the upper bound of the attention range. If it is null, the null-value handler
        	// is used and ret stays null.
        	value =	kpiRangeBean.getEndValue(); 
        	if (value != null) {				
        		if (logger.isLoggable(WsLevel.FINER)) {
        			logger.logp(WsLevel.FINER,
        					CLASSNAME,
        					METHOD,
        					"KPI Value received from KPI Bean=" + value
        					);
        		}				
        		ret = new XsDecimal(value);
        	} else {
        		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total Reject Requests in NH",
    			"Total_No._of_Reject_Request_in_NH");

        		String message = "KPI range value was null";
        		KpiAccessException e = new KpiAccessException(message);
        		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        	}      

        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST,
        				LOGGER_NAME,
        				METHOD,
        				"Exit:" + ret
        				);
        	}        

        	// Null here means the attention range exists but its end value is unset.
        	return ret;

    }
    /**
     * Replaces the NJ bean with the result of kpiAccess.refreshKpiValueTargetRanges, passing the
     * current bean in. A kpi.spi KpiAccessException, or a null result, is reported through
     * handleKpiBeanRefreshAccessFailureThrowable and becomes a StopFurtherExecutionException. It
     * does not touch the refresh flag; the getters clear the flag after it returns. Being public,
     * it refreshes again every time it is called.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_NJ()
    throws OMRuntimeException {          	
        	final String METHOD =
        		"refreshK_Total_No_Of_Reject_Request_In_NJ() ";
        	
        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST,
        				LOGGER_NAME,
        				METHOD,
        				"Entry"
        				);
        	}
        	
        	try {
        		// When the call throws, no assignment happens and the field keeps its old value.
        		K_Total_No_Of_Reject_Request_In_NJKpiBean =
        		kpiAccess.refreshKpiValueTargetRanges(
        				K_Total_No_Of_Reject_Request_In_NJKpiBean);
        	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        		// Only KPI-level information is built here, because a bean refresh involves no
        		// particular range.
        		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Total Reject Requests in NJ",
        			"Total_No._of_Reject_Request_in_NJ");
        		
        		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
            	// Wraps the kpi.spi exception, so the access layer's failure stays the cause.
            	throw new StopFurtherExecutionException(e);
        	}
        	// A null result without an exception also counts as a refresh failure. Past this
        	// check, a normal return means the field holds a bean.
        	if (K_Total_No_Of_Reject_Request_In_NJKpiBean == null){
        		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        				"Total Reject Requests in NJ",
        			"Total_No._of_Reject_Request_in_NJ");
        		
        		String message = "KPI Bean was null";
        		KpiAccessException e = new KpiAccessException(message);
        		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
            	throw new StopFurtherExecutionException(e);
        	}
        	
        	// Logs the KPI's id path rather than the bean object itself.
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER,
        				CLASSNAME,
        				METHOD,
        				"Refreshed KPI Bean=" +
        				"/HealthcarePayer/Total_No._of_Reject_Request_in_NJ"
        				);
        	}
        	
        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST,
        				LOGGER_NAME,
        				METHOD,
        				"Exit"
        				);
        	}
    }    
    
    
/*
 *
 * 
 * ------------------------------------------------------------------------
 * KPI value(s) for K_Total_No._of_Reject_Request_in_NJ
 * ------------------------------------------------------------------------
 * 
 * 
 */
        
    	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ() 
        
    throws OMRuntimeException {

        final String METHOD =
        	"getK_Total_No_Of_Reject_Request_In_NJ()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
            		LOGGER_NAME,
            		METHOD,
            		"Entry"
            );
        }
        
        //Refresh the KPI Bean
        if (K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh){
            // Refreshes the NJ bean on first use for this instance. The flag is cleared only after
            // the refresh returns normally.
            refreshK_Total_No_Of_Reject_Request_In_NJ();
            K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
        }
        
    		XsDecimal ret = null;
    		BigDecimal value = null;
    		
    		// Reads the KPI's own value from the bean instead of a range bound, so no range search
    		// is needed.
    		value =	K_Total_No_Of_Reject_Request_In_NJKpiBean.getKpiValue(); 
    		if (value != null) {
    			if (logger.isLoggable(WsLevel.FINER)) {
    				logger.logp(WsLevel.FINER,
    						CLASSNAME,
    						METHOD,
    							"KPI Value received from KPI Bean=" + value
    					);
    			}
    			ret = new XsDecimal(value);
    		} else {
    			// Only KPI-level information is built, because no range is involved.
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    				"Total Reject Requests in NJ",
    				"Total_No._of_Reject_Request_in_NJ");
    				
    			String message = "KPI value was null";
    			KpiAccessException e = new KpiAccessException(message);
    			// Uses handleKpiValueNullThrowable, which is a different handler from the one used
    			// for range bounds and targets. If it returns, ret stays null.
    			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
    		}
    		
    		if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,
    					LOGGER_NAME,
    					METHOD,
						"Exit:" + ret
				);
    		}

        	// Returns null when the bean had no KPI value and the handler returned.
        	return ret;
        
    }
    
        
        
/*
 *
 * Get the target value 
 * 
 */
    
    
    	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_Target_219()
        
    throws OMRuntimeException {

        final String METHOD =
        	"getK_Total_No_Of_Reject_Request_In_NJ_Target_219()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
            		LOGGER_NAME,
            		METHOD,
            		"Entry"
            );
        }
    
	        //Refresh the KPI Bean
	        if (K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh){
	            // Shares the NJ flag with the value and range getters, so target and value come
	            // from one refresh.
	            refreshK_Total_No_Of_Reject_Request_In_NJ();
	            K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
	        }
        
    	XsDecimal ret = null;
    	BigDecimal value = null;
    
    	// The target is read from the same stored NJ bean as the KPI value.
    	value =	K_Total_No_Of_Reject_Request_In_NJKpiBean.getTarget(); 
    	if (value != null) {				
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER,
    					CLASSNAME,
    					METHOD,
    					"KPI Value received from KPI Bean=" + value
    					);
    		}				
    		ret = new XsDecimal(value);
    	} else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
    		"Total Reject Requests in NJ",
			"Total_No._of_Reject_Request_in_NJ");

    		String message = "KPI target value was null";
    		KpiAccessException e = new KpiAccessException(message);
    		// A null target goes to handleKpiTargetValueNullThrowable and is not thrown here; the
    		// method then returns null.
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
    	}      
    
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST,
    				LOGGER_NAME,
    				METHOD,
    				"Exit:" + ret
    				);
    	}        
    
    	// Null here means the bean had no target value.
    	return ret;

    }
            
        
        
/*
 *
 * Get the start value for K_Total_No_Of_Reject_Request_In_NJKR.KS_StartValue
 * 
 *
 */
    
    
    	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298_KS_StartValue_649()
        
    throws OMRuntimeException {

        // Reads the start value of the NJ range whose id ends in /acceptable. It uses the same
        // search and failure steps as the NH range getters, but works on the NJ bean and its flag.
        final String METHOD =
        	"getK_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298_KS_StartValue_649()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
            		LOGGER_NAME,
            		METHOD,
            		"Entry"
            );
        }
    
	        //Refresh the KPI Bean
	        if (K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh){
	            // Uses the NJ refresh, not the NH one, so this getter depends only on the NJ bean.
	            refreshK_Total_No_Of_Reject_Request_In_NJ();
	            K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
	        }
        
        	List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = 
        			K_Total_No_Of_Reject_Request_In_NJKpiBean.getKpiRangeBeans();	
    
        // Find the specific range
        
        	com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        	if (kpiRangeBeans != null){
        		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
        			// Exact string match with the first match winning, as in the NH range getters.
        			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NJ/acceptable")) {
        				kpiRangeBean = currentKpiRangeBean;
        				break;
        			}
        		}
        	}
        
        	if (kpiRangeBean == null){
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        				getKPIContextDefinitionExecutionInformation(),
        			"Total Reject Requests in NJ",
    				"Total_No._of_Reject_Request_in_NJ");
        		
        		KPIRangeExecutionInformation execInfo;
                   
        			// The range labels are "acceptable", matching the id searched above.
        			execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
        			"acceptable", "acceptable");
                
        			String message = "KPI Range Bean was null";			
        		KpiAccessException e = new KpiAccessException(message);
        		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        		// A missing acceptable range halts execution, after the same report as for the NH
        		// ranges.
        		throw new StopFurtherExecutionException(e);
        	}
        
        	XsDecimal ret = null;
        	BigDecimal value = null;
        
        	// Reads the lower bound of the acceptable range.
        	value =	kpiRangeBean.getStartValue(); 
        	if (value != null) {				
        		if (logger.isLoggable(WsLevel.FINER)) {
        			logger.logp(WsLevel.FINER,
        					CLASSNAME,
        					METHOD,
        					"KPI Value received from KPI Bean=" + value
        					);
        		}				
        		ret = new XsDecimal(value);
        	} else {
        		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total Reject Requests in NJ",
    			"Total_No._of_Reject_Request_in_NJ");

        		String message = "KPI range value was null";
        		KpiAccessException e = new KpiAccessException(message);
        		// If this handler call returns, ret stays null and is returned.
        		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        	}      
        
        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST,
        				LOGGER_NAME,
        				METHOD,
        				"Exit:" + ret
        				);
        	}        
        
        	// Returns the acceptable range's start as an XsDecimal, or null when the range had no
        	// start value.
        	return ret;
        
        
    }
            
        
    
}
