/*
 * Serves the current value, the target, and the start and end bounds of two named ranges for one
 * KPI, each as an XsDecimal read from a single cached KpiBean. Every getter first checks a shared
 * needs-refresh flag. If the flag is set, the getter calls refreshK_Total_Rejected_Claims_In_TN()
 * and clears the flag, so the first getter called on an instance does the refresh and later
 * getters reuse the same bean. Range getters then search the bean's range list for a fixed range
 * id; a missing range is reported to MCExceptionHandler and the call ends with
 * StopFurtherExecutionException. A null value, target or bound is also reported to
 * MCExceptionHandler, and if that handler returns normally the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

// Exposes KPI values, targets and range boundaries for the rejected-claims KPI context:
// the total rejected claims KPI, its target, and the start and end values of its acceptable
// and warning ranges.
public class BeanRejected_Claim_KPI_Context extends
        BaseBeanRejected_Claim_KPI_Context implements
    Rejected_Claim_KPI_Context
{
    
    /**
     * Runtime class name, used as the source-class argument only for the FINER "value received"
     * trace lines; entry and exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = ((Object) this).getClass().getName();
    /**
     * Source-class label for entry, exit and handler calls; the trailing colon is part of the
     * string as logged and as passed to MCExceptionHandler.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";

    /**
     * Shared by all instances; the second argument names the resource bundle that the logger
     * resolves localized messages against.
     */
    private static Logger logger =
        Logger.getLogger( "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );
    
    /**
     * The single KPI bean that every getter reads; it is dereferenced right after the refresh
     * check, so it must be non-null by then.
     */
    private KpiBean K_Total_Rejected_Claims_In_TNKpiBean = null;
    /**
     * Starts true so the first getter call on a new instance runs the refresh; each getter sets it
     * to false after refreshing, so later getters skip the refresh.
     */
    private Boolean K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = true;


    
    /**
     * Returns the KPI's current value wrapped as XsDecimal, e.g. a bean value of 12.50 is returned
     * as an XsDecimal holding 12.50.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_TN() throws OMRuntimeException {
        final String METHOD = "getK_Total_Rejected_Claims_In_TN()";
        
        
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        
        // Refresh must happen before the bean is read; clearing the flag afterwards makes the
        // refresh run once across all getters, not once per getter.
        if (K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_TN();
            K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
        }
        
        // Stays null unless the bean supplies a value, so the null branch below falls through to
        // return null if the handler does not throw.
        XsDecimal ret = null;
        
        BigDecimal value = null;
        value = K_Total_Rejected_Claims_In_TNKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                	(new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
            }
            ret = new XsDecimal( value );
    		
        } else {
            // Identifies the KPI by id and name (both "Total_Rejected_Claims_In_TN") so the
            // handler can report which KPI had no value.
            KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation( 
    				getKPIContextDefinitionExecutionInformation(), 
    				"Total_Rejected_Claims_In_TN", 
    				"Total_Rejected_Claims_In_TN" );
            KpiAccessException e = new KpiAccessException( "KPI value was null" ); //$NON-NLS-1$
            // The exception is built but not thrown here; whether processing stops is left to the
            // handler, which also receives the config and current event.
            MCExceptionHandler.handleKpiValueNullThrowable( 
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
        }
        // Exit trace prints "Exit:null" when the value was missing and the handler returned.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, (new StringBuilder()).append("Exit:").append(ret).toString()); //$NON-NLS-1$
        }
        return ret;
    }

    
    /**
     * Same flow as the value getter, but reads the bean's target and reports a null target through
     * the target-specific handler.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_TN_Target_34() throws OMRuntimeException {
        final String METHOD = "getK_Total_Rejected_Claims_In_TN_Target_34()";
        
        
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        
        // Shares the same flag, so if the value getter already ran, this call reuses the bean
        // without refreshing again.
        if (K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_TN();
            K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        
        BigDecimal value = null;
		// A null target is a separate case from a null value and goes to
		// handleKpiTargetValueNullThrowable below.
		value = K_Total_Rejected_Claims_In_TNKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                	(new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
            }
            ret = new XsDecimal( value );
        } else {
            KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation( 
    				getKPIContextDefinitionExecutionInformation(), 
    				"Total_Rejected_Claims_In_TN", 
    				"Total_Rejected_Claims_In_TN" );
            KpiAccessException e = new KpiAccessException( "KPI target value was null" ); //$NON-NLS-1$
            // If this handler returns normally, ret is still null and the method returns null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
            		(new StringBuilder()).append("Exit:").append(ret).toString()); //$NON-NLS-1$
        }
        return ret;
    }

    
    /**
     * Returns the start bound of the range whose id ends in "/acceptable". A missing range aborts
     * with StopFurtherExecutionException; a null start bound goes to the handler.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Acceptable_104_KS_StartValue_52() throws OMRuntimeException {
        final String METHOD = "getK_Total_Rejected_Claims_In_TN_KR_Acceptable_104_KS_StartValue_52()";

        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        
        // The range list comes from the same bean as the value and target, so it needs the same
        // one-time refresh first.
        if (K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_TN();
            K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
        }
        
        // A null list is treated like a list without the wanted range: kpiRangeBean stays null and
        // the failure branch runs.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Linear search that stops at the first id match, so a duplicate id later in the list is
        // never used. Example: for the list [warning, acceptable], the loop skips index 0 and
        // stops at index 1.
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            while(iter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Exact, case-sensitive match on the full path-style range id; any other spelling
                // counts as missing.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TN/acceptable") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // No matching range: the context carries both the KPI id and the range id and name
        // ("acceptable") so the failure can be traced to the range.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            		getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // Wraps the KPI context with the range id and name so the handler can tell which range
            // was missing.
            KPIRangeExecutionInformation execInfo = 
        		new KPIRangeExecutionInformation( 
    				kpiExecInfo, 
    				"acceptable", //$NON-NLS-1$ 
    				"acceptable"  ); //$NON-NLS-1$ 
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" ); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
            // Unlike a null value, a missing range always ends the call here, whatever the handler
            // did, so no null is returned for this case.
            throw new StopFurtherExecutionException( e ); 
        } 
        
        XsDecimal ret = null;
        
        BigDecimal value = null;
        // The range was found but its start bound may still be null, which is handled separately
        // below.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                	(new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
            }
            ret = new XsDecimal( value );
        } else {
            // The null-bound context names only the KPI, not the range, unlike the missing-range
            // context above.
            KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation( 
    				getKPIContextDefinitionExecutionInformation(), 
    				"Total_Rejected_Claims_In_TN", 
    				"Total_Rejected_Claims_In_TN" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" ); //$NON-NLS-1$
            // If the handler returns, ret stays null and the method returns null for the missing
            // bound.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
            		(new StringBuilder()).append("Exit:").append(ret).toString()); //$NON-NLS-1$
        }
        // Non-null only when the acceptable range exists and has a start bound.
        return ret;
    }

    
    /**
     * Twin of the acceptable start getter; the only difference is that it reads getEndValue() from
     * the same matched range.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Acceptable_104_ES_EndValue_52() throws OMRuntimeException{
        final String METHOD = "getK_Total_Rejected_Claims_In_TN_KR_Acceptable_104_ES_EndValue_52()";
        
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        
        if (K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_TN();
            K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
        }
        
        // The same list is searched again on each call; the matched range is not cached between
        // getters.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            while(iter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Must use the same id string as the start getter so that both bounds come from
                // one range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TN/acceptable") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            		getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            KPIRangeExecutionInformation execInfo = 
        		new KPIRangeExecutionInformation( 
    				kpiExecInfo, 
    				"acceptable", //$NON-NLS-1$ 
    				"acceptable"  ); //$NON-NLS-1$ 
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" ); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
            // Control never reaches the value read when the range is missing.
            throw new StopFurtherExecutionException( e ); 
        } 
        
        XsDecimal ret = null;
        
        BigDecimal value = null;
        // An open-ended range with no end bound takes the null branch and is reported to the
        // handler.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                	(new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
            }
            ret = new XsDecimal( value );
        } else {
            KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation( 
    				getKPIContextDefinitionExecutionInformation(), 
    				"Total_Rejected_Claims_In_TN", 
    				"Total_Rejected_Claims_In_TN" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" ); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
            		(new StringBuilder()).append("Exit:").append(ret).toString()); //$NON-NLS-1$
        }
        return ret;
    }

    
    /**
     * Returns the start bound of the range whose id ends in "/warning", with the same search and
     * failure handling as the acceptable getters.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Warning_106_KS_StartValue_53() throws OMRuntimeException{
        final String METHOD = "getK_Total_Rejected_Claims_In_TN_KR_Warning_106_KS_StartValue_53()";
        
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        
        if (K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_TN();
            K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            while(iter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Matches the warning range id; with [warning, acceptable] the loop stops at index
                // 0.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TN/warning") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            		getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // Range id and name passed to the handler are both "warning", matching the id searched
            // for above.
            KPIRangeExecutionInformation execInfo = 
        		new KPIRangeExecutionInformation( 
    				kpiExecInfo, 
    				"warning", //$NON-NLS-1$ 
    				"warning"  ); //$NON-NLS-1$ 
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" ); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
            // A missing warning range stops execution, the same as a missing acceptable range.
            throw new StopFurtherExecutionException( e ); 
        } 
        
        XsDecimal ret = null;
        
        BigDecimal value = null;
        // Reads only the start bound; the end bound is read by the next getter from the same
        // range.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                	(new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
            }
            ret = new XsDecimal( value );
        } else {
            KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation( 
    				getKPIContextDefinitionExecutionInformation(), 
    				"Total_Rejected_Claims_In_TN", 
    				"Total_Rejected_Claims_In_TN" );
            // Same message text as for the acceptable bounds, so only the method name in the trace
            // shows which range bound was null.
            KpiAccessException e = new KpiAccessException( "KPI range value was null" ); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
            		(new StringBuilder()).append("Exit:").append(ret).toString()); //$NON-NLS-1$
        }
        return ret;
    }

    
    /**
     * Returns the warning range's end bound, using the same refresh, search and null handling as
     * the other range getters.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Warning_106_ES_EndValue_53() throws OMRuntimeException{
        final String METHOD = "getK_Total_Rejected_Claims_In_TN_KR_Warning_106_ES_EndValue_53()";
        
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }
        
        if (K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_TN();
            K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
        }
        
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TNKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
            while(iter.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Must stay the same id as the warning start getter so that both bounds come from
                // one range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TN/warning") ) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            		getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            KPIRangeExecutionInformation execInfo = 
        		new KPIRangeExecutionInformation( 
    				kpiExecInfo, 
    				"warning", //$NON-NLS-1$ 
    				"warning"  ); //$NON-NLS-1$ 
            KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" ); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
            // The handler runs before this throw, so its reporting happens even though the call
            // then ends.
            throw new StopFurtherExecutionException( e ); 
        } 
        
        XsDecimal ret = null;
        
        BigDecimal value = null;
        // End bound of the matched warning range; a null here goes to
        // handleKpiRangeValueNullThrowable.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                	(new StringBuilder()).append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
            }
            ret = new XsDecimal( value );
        } else {
            KPIExecutionInformation execInfo = 
        		new KPIExecutionInformation( 
    				getKPIContextDefinitionExecutionInformation(), 
    				"Total_Rejected_Claims_In_TN", 
    				"Total_Rejected_Claims_In_TN" );
            KpiAccessException e = new KpiAccessException( "KPI range value was null" ); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(), 
				e, 
				execInfo, 
				null, 
				this.getCurrentEvent(), 
				logger, 
				LOGGER_NAME );
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
            		(new StringBuilder()).append("Exit:").append(ret).toString()); //$NON-NLS-1$
        }
        // Returns null only when the end bound was null and the handler returned normally.
        return ret;
    }

	
}
