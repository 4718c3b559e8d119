/*
 * Reads one KPI, "Total_Rejected_Claims_In_ND", for the model context: its current value, its
 * target, and the start and end values of its "acceptable" and "warning" ranges, each returned as
 * an XsDecimal. Every getter first checks a shared needs-refresh flag and, on the first call for
 * an instance, runs the refresh method, which asks kpiAccess for the latest KPI bean and caches it
 * in a field. Getters after that read from the cached bean without asking again. A failed refresh
 * or a missing range bean is passed to MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. A null value, target or range bound also goes to a handler, and
 * the getter returns null if that handler returns normally.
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
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Refreshes and reads the "Total Rejected Claims In ND" KPI bean, along with its
 * target and range start and end values.
 */
public class BeanRejected_Claim_KPI_Context extends
		BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {

	/**
	 * Takes the runtime class name, so a subclass logs under its own name; it is the source-class
	 * label for the FINER messages, while the FINEST entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Per instance and not final; the trailing colon is part of the source-class text that FINEST
	 * records show.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434"
		+ ".kpi.kpihandler.BeanRejected_Claim_KPI_Context:";

	/**
	 * One logger shared by all instances, bound to a message resource bundle; its name is
	 * LOGGER_NAME without the trailing colon.
	 */
	private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // The KPI Access.
    protected KpiAccess kpiAccess = null;
    
	// KPI Bean declarations for: Rejected Claims
	private KpiBean K_Total_Rejected_Claims_In_NDKpiBean = null;

	/**
	 * A boxed Boolean that starts true, so the first getter called on a new instance triggers a
	 * refresh; getters clear it only after the refresh returns normally.
	 */
	private Boolean K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = true;

	/**	 
	 * Refresh the value/target/ranges for the K_Total_Rejected_Claims_In_ND KPI
	 *       
	 */
    public void refreshK_Total_Rejected_Claims_In_ND() throws OMRuntimeException {
		
		// Used only as the method label in log records.
		String METHOD = "refreshK_Total_Rejected_Claims_In_ND() ";
		
        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        // kpiAccess must be assigned before any getter runs, since it is dereferenced here; the
        // cached bean, which is null on the first call, is passed in and replaced by the returned
        // one.
        try {
            //Make sure we have the latest KPI for this Bean.  The KPI Bean may be null
            K_Total_Rejected_Claims_In_NDKpiBean = kpiAccess.refreshKpiValueTargetRanges ( K_Total_Rejected_Claims_In_NDKpiBean );
        } catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ){
			// Links the context's execution information with the KPI identifier, given the same
			// text for both name arguments.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
        	// The handler gets the configuration, the cause, the execution info, a null argument
        	// and the current event; if it returns, the throw below still ends the refresh.
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
				null, getCurrentEvent(), logger, LOGGER_NAME);

	        // Ending the refresh abnormally means the calling getter never reaches its flag reset,
	        // so the next getter tries the refresh again.
	        throw new StopFurtherExecutionException(e);
        } 
        
		// A null bean from the access layer is handled as a failure, because every getter
		// dereferences the cached bean right after the refresh.
		if (K_Total_Rejected_Claims_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        // Built from the server-common type, because there is no caught exception to pass on
	        // in this branch.
	        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		}
        
        //No Exception..
		if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_ND");
        
        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
        
	}
	
	/**   
     * Return the KPI value
     */
	public XsDecimal getK_Total_Rejected_Claims_In_ND() throws OMRuntimeException {

		String METHOD = "getK_Total_Rejected_Claims_In_ND()";

        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        // Lazy refresh: only the first getter call on an instance fetches the bean, and later
        // getters, including the target and range getters, reuse it; nothing in this class sets
        // the flag back to true.
        if ( K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh ) {
            refreshK_Total_Rejected_Claims_In_ND();
            // Set after the call on purpose: if the refresh throws, this line is skipped and the
            // flag stays true.
            K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        
    	BigDecimal value = null;
        
        // The bean is non-null here, because the refresh rejects null and the flag is cleared only
        // after a refresh that succeeds.
        value = K_Total_Rejected_Claims_In_NDKpiBean.getKpiValue();
        
        // For example, a bean value of 12 is logged and returned as an XsDecimal that wraps 12.
        if ( value != null ){
        	if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value ); 
			ret  = new XsDecimal(value);                            
        } else {
			// A missing value is not thrown here: the value-null handler is called, and if it
			// returns normally the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The exit record shows "null" when no value was found.
        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        
        return ret; 
    }

    /**   
	* Return the KPI target
	*/
	public XsDecimal getK_Total_Rejected_Claims_In_ND_Target_46() throws OMRuntimeException {

		String METHOD = "getK_Total_Rejected_Claims_In_ND_Target_46()";

        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        if ( K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh ) {
            refreshK_Total_Rejected_Claims_In_ND();
            K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        
    	BigDecimal value = null;
        
        // Same steps as the value getter, but it reads the target from the same cached bean.
        value = K_Total_Rejected_Claims_In_NDKpiBean.getTarget();
        
        if ( value != null ){
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value ); 
			ret  = new XsDecimal(value);                            
        } else { 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KpiAccessException e = new KpiAccessException("KPI target value was null");
        	// Uses the target-specific null handler, so a missing target is reported apart from a
        	// missing value.
        	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
        
        return ret; 
	}

    /**   
	* Return the KPI KR start value
	*/
    public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Acceptable_176_KS_StartValue_88()
            throws OMRuntimeException {

        String METHOD = "getK_Total_Rejected_Claims_In_ND_KR_Acceptable_176_KS_StartValue_88()";

        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        if ( K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh ) {
            refreshK_Total_Rejected_Claims_In_ND();
            K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
        }
    
		// The range list is read from the cached bean on each call and may be null; nothing in
		// this class caches the matched range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NDKpiBean
				.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			// A raw Iterator needs the cast; the loop stops at the first bean whose id matches, so
			// a later bean with the same id is never seen.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                // Exact, case-sensitive comparison on the full range path; the acceptable start
                // and end getters both look for this same id.
                if  ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ND/acceptable" ) ) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                } 
			}
		}

        // Reached when the list is null, empty, or has no matching id; unlike a null value, a
        // missing range bean always ends with a throw after the handler runs.
        if ( kpiRangeBean == null ) {
            
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        // Wraps the KPI-level info and adds the range identifier "acceptable" for both name
	        // arguments.
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
	        		kpiExecInfo, "acceptable", "acceptable");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);

	        throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        
    	BigDecimal value = null;
        
        // The lower bound of the matched acceptable range; the end getter reads the upper bound
        // from the same bean.
        value = kpiRangeBean.getStartValue();
        
        if ( value != null ){
        	if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value ); 
			ret  = new XsDecimal(value);                            
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	// A null bound goes to the range-value handler; if it returns, the method returns null
        	// instead of throwing.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		
        return ret;
    }

    /**   
	* Return the KPI KR end value
	*/
    public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Acceptable_176_ES_EndValue_88()
            throws OMRuntimeException {

        String METHOD = "getK_Total_Rejected_Claims_In_ND_KR_Acceptable_176_ES_EndValue_88()";

        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        if ( K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh ) {
            refreshK_Total_Rejected_Claims_In_ND();
            K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
        }
    
		// Repeats the search done by the start getter, because each getter looks up its range bean
		// on its own.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NDKpiBean
				.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                // Matches the same acceptable range id as the start getter, so both bounds come
                // from one range bean.
                if  ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ND/acceptable" ) ) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                } 
			}
		}

        if ( kpiRangeBean == null ) {
            
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
	        		kpiExecInfo, "acceptable", "acceptable");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);

	        // Stops execution even when the handler returns, so no end value is read from a
	        // missing range.
	        throw new StopFurtherExecutionException(e);
        }
        
	    XsDecimal ret = null;
    	BigDecimal value = null;
        
        // The upper bound of the acceptable range, which may be null.
        value = kpiRangeBean.getEndValue();
        
        if ( value != null ){
        	if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value ); 
			ret  = new XsDecimal(value);                            
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		
        return ret; 
    }
	
    /**   
	* Return the KPI KR start value
	*/
    public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Warning_178_KS_StartValue_89()
            throws OMRuntimeException {

        String METHOD = "getK_Total_Rejected_Claims_In_ND_KR_Warning_178_KS_StartValue_89()";

        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        if ( K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh ) {
            refreshK_Total_Rejected_Claims_In_ND();
            K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
        }
    
		// Same lookup as the acceptable getters, but it searches for the warning range id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NDKpiBean
				.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                // Example: given ranges with ids ending "/acceptable" then "/warning", the loop
                // skips the first, matches the second and breaks.
                if  ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ND/warning" ) ) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                } 
			}
		}

        if ( kpiRangeBean == null ) {
            
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        // Marks the failure as belonging to the "warning" range, so the handler can tell it
	        // apart from an acceptable-range failure.
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
	        		kpiExecInfo, "warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);

	        throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        
    	BigDecimal value = null;
        
        // The lower bound of the warning range, taken from the bean that matched above.
        value = kpiRangeBean.getStartValue();
        
        if ( value != null ){
        	if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value ); 
			ret  = new XsDecimal(value);                            
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	// Same null-bound handling as the acceptable getters: handler first, then null is
        	// returned if it does not throw.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		
        return ret;
    }

    /**   
	* Return the KPI KR end value
	*/
    public XsDecimal getK_Total_Rejected_Claims_In_ND_KR_Warning_178_ES_EndValue_89()
            throws OMRuntimeException {

        String METHOD = "getK_Total_Rejected_Claims_In_ND_KR_Warning_178_ES_EndValue_89()";

        if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        if ( K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh ) {
            refreshK_Total_Rejected_Claims_In_ND();
            K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = false;
        }
    
		// Looks up the warning range again on this call; the bean found by the warning start
		// getter is not kept.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_NDKpiBean
				.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
                if  ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ND/warning" ) ) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                } 
			}
		}

        if ( kpiRangeBean == null ) {
            
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (
	        		kpiExecInfo, "warning", "warning");
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);

	        // Ends the call after the handler when no warning range exists, as in the other range
	        // getters.
	        throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        
    	BigDecimal value = null;
        
        // The upper bound of the warning range, which may be null.
        value = kpiRangeBean.getEndValue();
        
        if ( value != null ){
        	if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value ); 
			ret  = new XsDecimal(value);                            
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_ND", "Total_Rejected_Claims_In_ND");
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
        	// A missing warning end value is reported through the same range-value handler as the
        	// other bounds.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, 
			    null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		
        // Returns the wrapped end value, or null when the bound was missing and the handler
        // returned normally.
        return ret; 
    }
	
}
