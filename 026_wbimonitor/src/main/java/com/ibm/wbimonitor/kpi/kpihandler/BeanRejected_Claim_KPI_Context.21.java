/*
 * Serves one KPI's value, target and the start and end of its acceptable and warning ranges as
 * XsDecimal, all read from a single KpiBean fetched through kpiAccess. The bean and a
 * needs-refresh flag are shared by every getter: whichever getter runs first calls the refresh
 * method, which replaces the bean, and the flag is then cleared so later getters reuse that bean.
 * A failed or empty refresh, or a named range that is not in the bean, is reported to
 * MCExceptionHandler and ends the call with StopFurtherExecutionException. A missing individual
 * number is only reported, and the getter falls through to return null. kpiAccess has to be
 * assigned before the first getter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the concrete KPI Context implementation class. It fetches
 * the KPI value, target and ranges through the KPI access interface.
 * <br>
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass instance logs its own class name here; it is
     * used as the source class for the FINER value messages, while LOGGER_NAME is used for the
     * FINEST entry and exit messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source-class argument of logp; it is not the name the Logger was created with.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    /**
     * One logger for all instances, created with the server runtime message bundle so that keyed
     * messages logged through it can be resolved.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Stays null until set from outside; the refresh method calls it without a null check, so a
     * getter called before it is assigned fails with NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

    // KPI Bean and refresh indicator for KPI
    private KpiBean K_Total_Rejected_Claims_In_MOKpiBean = null;
    /**
     * Starts true so the first getter loads the bean; nothing in this class sets it back to true,
     * so each instance refreshes at most once after a successful load.
     */
    private Boolean K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh = true;

	/**
	* Refresh the KPI value, target and ranges through the KPI access interface.
	*
	*/
	public void refreshK_Total_Rejected_Claims_In_MO() throws OMRuntimeException {
		// Kept in a local so every log call in this method reports the same method string.
		final String METHOD="refreshK_Total_Rejected_Claims_In_MO() ";
		// The level check avoids building the log record when FINEST is off.
		if(logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
		    // Hands over the current bean, which is null on the first call, and keeps whatever
		    // bean the access layer returns, so the field always holds the most recently returned
		    // bean.
		    K_Total_Rejected_Claims_In_MOKpiBean = kpiAccess.refreshKpiValueTargetRanges(
		       K_Total_Rejected_Claims_In_MOKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// Wraps the KPI identity into execution information so the handler can report which
        	// KPI failed before execution is stopped.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total_Rejected_Claims_In_MO", 
        		"Total_Rejected_Claims_In_MO");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Rethrown as StopFurtherExecutionException so the calling getter does not go on to
            // use a stale or null bean.
            throw new StopFurtherExecutionException(e);
        } 
        // A null bean returned without an exception is handled like an access failure, because
        // every getter dereferences the bean right after refreshing.
        if ( K_Total_Rejected_Claims_In_MOKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total_Rejected_Claims_In_MO", 
        		"Total_Rejected_Claims_In_MO");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
        }  else {
        	if (logger.isLoggable(Level.FINER))
		       logger.logp(Level.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Total_Rejected_Claims_In_MO");
		}
		if(logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    
	/**
	* Returns the  KPI value for /ProcessClaim/Total_Rejected_Claims_In_MO
	* from the Bean. A null value is reported to the exception
	* handler and null is returned.
	*/
	public XsDecimal getK_Total_Rejected_Claims_In_MO() throws OMRuntimeException {
         
        final String METHOD = "getK_Total_Rejected_Claims_In_MO()";
        if(logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        // The flag is cleared only after the refresh returns normally, so if the refresh throws,
        // the next getter tries again. For example, calling the target getter first and then this
        // one causes exactly one refresh.
        if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh){
        	refreshK_Total_Rejected_Claims_In_MO();
        	K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh=false;
        }   
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // The bean is non-null here, because the refresh step either stored a non-null bean or
        // threw.
        value = K_Total_Rejected_Claims_In_MOKpiBean.getKpiValue();
        if (value != null) {
           if (logger.isLoggable(Level.FINER))
              logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
           // A bean value of 12.5, for example, comes back as an XsDecimal built from that
           // BigDecimal.
           ret = new XsDecimal(value);
        } else {
        	// A null value is not fatal here, unlike a failed refresh: it goes to the value-null
        	// handler and, unless that handler throws, ret stays null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total_Rejected_Claims_In_MO", 
        		"Total_Rejected_Claims_In_MO");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if(logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;

    }
    
	/**
	* Returns the  KPI target for /ProcessClaim/Total_Rejected_Claims_In_MO from the Bean.
	* A null value is reported to the exception handler and
	* null is returned.
	*/
	public XsDecimal getK_Total_Rejected_Claims_In_MO_Target_43() throws OMRuntimeException {
     
         // Same lazy-refresh pattern as the value getter; both read the one shared bean.
         final String METHOD = "getK_Total_Rejected_Claims_In_MO_Target_43()";
         if(logger.isLoggable(Level.FINEST))
             logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
             
         if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh){
          	refreshK_Total_Rejected_Claims_In_MO();
          	K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh=false;
         }   

         XsDecimal ret = null;
         BigDecimal value = null;
         // The target comes from the same bean as the value, so both reflect the same refresh.
         value = K_Total_Rejected_Claims_In_MOKpiBean.getTarget();
         if (value != null) {
            if (logger.isLoggable(Level.FINER))
               logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
         } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
        		"Total_Rejected_Claims_In_MO", 
        		"Total_Rejected_Claims_In_MO");
        	KpiAccessException e = new KpiAccessException("KPI target value was null");
        	// Uses the target-specific null handler, so the report can tell a missing target apart
        	// from a missing value.
        	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         }
         
         if(logger.isLoggable(Level.FINEST))
             logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
         return ret;

     }
    
	/**
	* Returns the start value of the /ProcessClaim/Total_Rejected_Claims_In_MO
	* acceptable range from the Bean. A null value is reported to
	* the exception handler and null is returned.
	*/
	public  XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Acceptable_158_KS_StartValue_79()
	    throws OMRuntimeException {

	       // Reads the start of the acceptable range.
	       final String METHOD = "getK_Total_Rejected_Claims_In_MO_KR_Acceptable_158_KS_StartValue_79()";
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
	           
	       if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh){
	        	refreshK_Total_Rejected_Claims_In_MO();
	        	K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh=false;
	       }   
	       
	       // loop through and select the KPI Range Bean we want
	       KpiRangeBean kpiRangeBean = null;
	       // A null list is handled like a list without the wanted range, and leads to the
	       // range-missing failure below.
	       List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MOKpiBean.getKpiRangeBeans();
	       if (kpiRangeBeans != null) {
	    	 Iterator it = kpiRangeBeans.iterator();
	    	 while (it.hasNext()) {
	    		 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
	    		 // Matches on the full range id string. The first match wins, so if the list holds
	    		 // a warning entry and then an acceptable entry, the loop skips the first and
	    		 // stops at the second; later duplicates are ignored.
	    		 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MO/acceptable")) {
	    			 kpiRangeBean = currentKpiRangeBean;
	    			 break;
	    		 }
	    	 }
	       }
	       // A missing range is fatal, unlike a missing number. The KPI execution information is
	       // wrapped with the range name, so the report identifies both the KPI and the range.
	       if ( kpiRangeBean == null) {
         	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
         		"Total_Rejected_Claims_In_MO", 
         		"Total_Rejected_Claims_In_MO");
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
 					"acceptable",
 					"acceptable");
 			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			// Thrown after reporting so that no caller receives a value for a range the bean does
 			// not define.
 			throw new StopFurtherExecutionException(e);      	    	   
	       }
	          
	       XsDecimal ret = null;
	       BigDecimal value = null;
	       // Only the start bound is read; the end bound is read by the companion getter from the
	       // same range bean.
	       value = kpiRangeBean.getStartValue();
	       if (value != null) {
	          if (logger.isLoggable(Level.FINER))
	             logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	          ret = new XsDecimal(value);
	       } else {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	      		"Total_Rejected_Claims_In_MO", 
	      		"Total_Rejected_Claims_In_MO");
	      	KpiAccessException e = new KpiAccessException("KPI range value was null");
	      	// A null start bound goes to the range-value handler with KPI-level information only,
	      	// not the range-level information used for a missing range.
	      	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	       }
	       
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	       return ret;

	   }
    
	/**
	* Returns the end value of the /ProcessClaim/Total_Rejected_Claims_In_MO
	* acceptable range from the Bean. A null value is reported to
	* the exception handler and null is returned.
	*/
	public  XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Acceptable_158_ES_EndValue_79()
	    throws OMRuntimeException {

	       // Mirrors the acceptable start getter step by step, and differs only in reading the end
	       // bound.
	       final String METHOD = "getK_Total_Rejected_Claims_In_MO_KR_Acceptable_158_ES_EndValue_79()";
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
	           
	       if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh){
	        	refreshK_Total_Rejected_Claims_In_MO();
	        	K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh=false;
	       }   
	       
	       // loop through and select the KPI Range Bean we want
	       KpiRangeBean kpiRangeBean = null;
	       // Searches the same shared bean again rather than caching the matched range, so each
	       // range getter does its own linear scan.
	       List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MOKpiBean.getKpiRangeBeans();
	       if (kpiRangeBeans != null) {
	    	 Iterator it = kpiRangeBeans.iterator();
	    	 while (it.hasNext()) {
	    		 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
	    		 // Must stay the same id as in the start getter, or the two bounds could come from
	    		 // different ranges.
	    		 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MO/acceptable")) {
	    			 kpiRangeBean = currentKpiRangeBean;
	    			 break;
	    		 }
	    	 }
	       }
	       if ( kpiRangeBean == null) {
         	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
         		"Total_Rejected_Claims_In_MO", 
         		"Total_Rejected_Claims_In_MO");
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
 					"acceptable",
 					"acceptable");
 			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);      	    	   
	       }
	          
	       XsDecimal ret = null;
	       BigDecimal value = null;
	       // Reads the end bound of the matched acceptable range.
	       value = kpiRangeBean.getEndValue();
	       if (value != null) {
	          if (logger.isLoggable(Level.FINER))
	             logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	          ret = new XsDecimal(value);
	       } else {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	      		"Total_Rejected_Claims_In_MO", 
	      		"Total_Rejected_Claims_In_MO");
	      	KpiAccessException e = new KpiAccessException("KPI range value was null");
	      	// A null end bound is reported but not fatal, so a caller can receive a start bound
	      	// and a null end for the same range.
	      	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	       }
	       
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	       return ret;

	   }
    
	/**
	* Returns the  start value of the /ProcessClaim/Total_Rejected_Claims_In_MO
	* warning range from the Bean. A null value is reported to
	* the exception handler and null is returned.
	*/
	public  XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Warning_160_KS_StartValue_80()
	    throws OMRuntimeException {

	       // Same steps as the acceptable start getter, but it looks up the warning range.
	       final String METHOD = "getK_Total_Rejected_Claims_In_MO_KR_Warning_160_KS_StartValue_80()";
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
	           
	       if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh){
	        	refreshK_Total_Rejected_Claims_In_MO();
	        	K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh=false;
	       }   
	       
	       // loop through and select the KPI Range Bean we want
	       KpiRangeBean kpiRangeBean = null;
	       // Range beans come from the refreshed KPI bean, so the warning and acceptable getters
	       // share one load.
	       List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MOKpiBean.getKpiRangeBeans();
	       if (kpiRangeBeans != null) {
	    	 Iterator it = kpiRangeBeans.iterator();
	    	 while (it.hasNext()) {
	    		 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
	    		 // The warning range is selected by its own full id; a KPI bean that holds only
	    		 // the acceptable range makes this getter throw.
	    		 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MO/warning")) {
	    			 kpiRangeBean = currentKpiRangeBean;
	    			 break;
	    		 }
	    	 }
	       }
	       if ( kpiRangeBean == null) {
         	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
         		"Total_Rejected_Claims_In_MO", 
         		"Total_Rejected_Claims_In_MO");
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
 					"warning",
 					"warning");
 			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);      	    	   
	       }
	          
	       XsDecimal ret = null;
	       BigDecimal value = null;
	       // Start bound of the warning range.
	       value = kpiRangeBean.getStartValue();
	       if (value != null) {
	          if (logger.isLoggable(Level.FINER))
	             logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	          ret = new XsDecimal(value);
	       } else {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	      		"Total_Rejected_Claims_In_MO", 
	      		"Total_Rejected_Claims_In_MO");
	      	KpiAccessException e = new KpiAccessException("KPI range value was null");
	      	// Not fatal; unless the handler throws, the method returns null.
	      	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	       }
	       
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	       return ret;

	   }

	/**
	* Returns the  end value of the /ProcessClaim/Total_Rejected_Claims_In_MO
	* warning range from the Bean. A null value is reported to
	* the exception handler and null is returned.
	*/
	public  XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Warning_160_ES_EndValue_80()
	    throws OMRuntimeException {

	       // End-bound counterpart of the warning start getter.
	       final String METHOD = "getK_Total_Rejected_Claims_In_MO_KR_Warning_160_ES_EndValue_80()";
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
	           
	       if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh){
	        	refreshK_Total_Rejected_Claims_In_MO();
	        	K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh=false;
	       }   
	       
	       // loop through and select the KPI Range Bean we want
	       KpiRangeBean kpiRangeBean = null;
	       List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MOKpiBean.getKpiRangeBeans();
	       if (kpiRangeBeans != null) {
	    	 Iterator it = kpiRangeBeans.iterator();
	    	 while (it.hasNext()) {
	    		 KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
	    		 // Same id as the warning start getter, so both bounds come from one range bean.
	    		 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MO/warning")) {
	    			 kpiRangeBean = currentKpiRangeBean;
	    			 break;
	    		 }
	    	 }
	       }
	       if ( kpiRangeBean == null) {
         	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
         		"Total_Rejected_Claims_In_MO", 
         		"Total_Rejected_Claims_In_MO");
 			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
 					"warning",
 					"warning");
 			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			// Ends the call here, so the end-value read below never sees a null range bean.
 			throw new StopFurtherExecutionException(e);      	    	   
	       }
	          
	       XsDecimal ret = null;
	       BigDecimal value = null;
	       // End bound of the warning range.
	       value = kpiRangeBean.getEndValue();
	       if (value != null) {
	          if (logger.isLoggable(Level.FINER))
	             logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	          ret = new XsDecimal(value);
	       } else {
	      	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	      		"Total_Rejected_Claims_In_MO", 
	      		"Total_Rejected_Claims_In_MO");
	      	KpiAccessException e = new KpiAccessException("KPI range value was null");
	      	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	       }
	       
	       if(logger.isLoggable(Level.FINEST))
	           logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	       // Null here means the end bound was missing and has already been reported.
	       return ret;

	   }

}
