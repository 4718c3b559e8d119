/*
 * Supplies the start and end bounds of the acceptable, warning and attention ranges of the
 * Ratio_Alabama_Claims KPI as XsDecimal values. All six getters share one KPI bean field and one
 * refresh flag. The first getter called on an instance calls refreshK_Ratio_Alabama_Claims and
 * clears the flag, and later calls reuse the bean. Each getter scans the bean's range list for a
 * fixed range id. A missing range is reported through MCExceptionHandler and then ends execution
 * with StopFurtherExecutionException; otherwise the getter wraps the range's BigDecimal bound, and
 * a null bound is reported without a throw, so the getter may return null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Three ranges times two bounds give the six getters. Each getter repeats the same steps with only
 * the range id, the execution-info label and the bound accessor changed, so a change to one lookup
 * usually has to be made in all six.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
RTCA_Transaction_KPI_Context {

    /**
     * Holds the runtime class name, so a subclass reports its own name. It is used only as the
     * source class of the FINER value messages; entry, exit and handler calls use LOGGER_NAME
     * instead.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Source-class string for the FINEST entry and exit records and the name passed to every
     * MCExceptionHandler call. Unlike the logger name below, it ends with a colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Static, so one logger and its runtimeMessages resource bundle serve every instance of this
     * class.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    // ======================================================================
    // Private Data Members
    // ======================================================================
    private KpiBean K_Ratio_Alabama_ClaimsKpiBean = null;
    /**
     * Starts true, so the first getter call on a new instance triggers a refresh. Because it is a
     * boxed Boolean, each if test unboxes it, and assigning null here would make those tests
     * throw.
     */
    private Boolean K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Returns the lower bound of the acceptable range. The result is null when the bound is
     * missing and the null-value handler returns normally.
     */
    public XsDecimal getK_Ratio_Alabama_Claims_KR_Acceptable_368_KS_StartValue_184() throws OMRuntimeException {
        final String METHOD = "getK_Ratio_Alabama_Claims_KR_Acceptable_368_KS_StartValue_184()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }
        
        // The flag is cleared only after the refresh call returns. If
        // refreshK_Ratio_Alabama_Claims throws, the flag stays true and the next getter on this
        // instance retries the refresh.
        if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Alabama_Claims();
            K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
        }

        // retrieve bean
        KpiRangeBean kpiRangeBean = null;
		// The bean field starts null and is dereferenced here, so it must be non-null by this
		// point or a NullPointerException escapes before any handler runs.
		List<?> kpiRangeBeans = K_Ratio_Alabama_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {	
		    // A null list skips the search and leaves kpiRangeBean null, which is handled the same
		    // way as a list that lacks the wanted range.
		    for (Iterator<?> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
              final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
              // Matching is exact and case-sensitive, and the first match wins. For a list holding
              // ".../warning" then ".../acceptable", the loop skips the first entry and breaks on
              // the second. A range whose id is null would throw here.
              if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Alabama_Claims/acceptable")) {
                 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
         }
        }
        // The range-level execution info wraps the KPI-level info, so the handler sees both the
        // KPI name and the range name.
        if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable" , "acceptable");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,  null,
                       getCurrentEvent(), logger, LOGGER_NAME );
           // Thrown whatever the handler does, so callers never get past this point without a
           // matching range bean.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
                    BigDecimal value = null;
           // Reads the start bound from the matched range, so the acceptable start and end getters
           // read the same range object.
           value = kpiRangeBean.getStartValue();
           if (value != null) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                            "KPI Value received from KPI Bean=" + value);
                    }
              // For a start bound of 0.75, the getter logs "KPI Value received from KPI Bean=0.75"
              // at FINER and returns an XsDecimal wrapping 0.75.
              ret = new XsDecimal(value);
           }else {
               // The null-value path builds only KPI-level execution info, without the range name,
               // and does not throw itself. If the handler returns, ret stays null.
               KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                getCurrentEvent(), logger, LOGGER_NAME);
           }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:" + ret);
            }
            // Callers must allow for a null return, which happens only on the null-bound path.
            return ret;
    }

    /**
     * Returns the upper bound of the acceptable range. The refresh and lookup steps are the same
     * as in the acceptable start getter, and so are their failure cases.
     */
    public XsDecimal getK_Ratio_Alabama_Claims_KR_Acceptable_368_ES_EndValue_184() throws OMRuntimeException {
        final String METHOD = "getK_Ratio_Alabama_Claims_KR_Acceptable_368_ES_EndValue_184()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }
        
        // Shares the flag with the other five getters, so this call refreshes only if none of them
        // has run yet on this instance.
        if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Alabama_Claims();
            K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
        }

        // retrieve bean
        KpiRangeBean kpiRangeBean = null;
		// Same null-bean precondition as the other getters: the shared bean field must be set
		// before this dereference.
		List<?> kpiRangeBeans = K_Ratio_Alabama_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {	
		    for (Iterator<?> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
              final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
              // The same id as the acceptable start getter, so a changed range id must be updated
              // in both places.
              if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Alabama_Claims/acceptable")) {
                 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
         }
        }
        if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable" , "acceptable");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,  null,
                       getCurrentEvent(), logger, LOGGER_NAME );
           // Stops execution after the access-failure handler, as in every getter.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
                    BigDecimal value = null;
           // Reads the end bound rather than the start bound; this line is the only difference
           // from the acceptable start getter.
           value = kpiRangeBean.getEndValue();
           if (value != null) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                            "KPI Value received from KPI Bean=" + value);
                    }
              ret = new XsDecimal(value);
           }else {
               KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                // The null-value handler does not end the method by itself; a null end bound
                // yields a null return if it returns normally.
                MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                getCurrentEvent(), logger, LOGGER_NAME);
           }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:" + ret);
            }
            return ret;
    }

    /**
     * Returns the lower bound of the warning range, using the same refresh, lookup and failure
     * steps with the warning range id.
     */
    public XsDecimal getK_Ratio_Alabama_Claims_KR_Warning_370_KS_StartValue_185() throws OMRuntimeException {
        final String METHOD = "getK_Ratio_Alabama_Claims_KR_Warning_370_KS_StartValue_185()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }
        
        // Runs the shared refresh at most once per instance, unless an earlier refresh attempt
        // threw.
        if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Alabama_Claims();
            K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
        }

        // retrieve bean
        KpiRangeBean kpiRangeBean = null;
		List<?> kpiRangeBeans = K_Ratio_Alabama_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {	
		    for (Iterator<?> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
              final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
              // Only the range whose id ends in "/warning" matches; acceptable and attention
              // entries in the same list are skipped.
              if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Alabama_Claims/warning")) {
                 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
         }
        }
        if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
           // The range label "warning" reaches the access-failure handler, so a failure report
           // names this range.
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning" , "warning");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,  null,
                       getCurrentEvent(), logger, LOGGER_NAME );
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
                    BigDecimal value = null;
           // A null start bound goes to the null-value handler below rather than the
           // access-failure path above.
           value = kpiRangeBean.getStartValue();
           if (value != null) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                            "KPI Value received from KPI Bean=" + value);
                    }
              ret = new XsDecimal(value);
           }else {
               KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                getCurrentEvent(), logger, LOGGER_NAME);
           }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:" + ret);
            }
            // Null only when the warning start bound was null and the handler returned.
            return ret;
    }

    /**
     * Returns the upper bound of the warning range, using the same id and failure steps as the
     * warning start getter.
     */
    public XsDecimal getK_Ratio_Alabama_Claims_KR_Warning_370_ES_EndValue_185() throws OMRuntimeException {
        final String METHOD = "getK_Ratio_Alabama_Claims_KR_Warning_370_ES_EndValue_185()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }
        
        if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Alabama_Claims();
            K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
        }

        // retrieve bean
        KpiRangeBean kpiRangeBean = null;
		List<?> kpiRangeBeans = K_Ratio_Alabama_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {	
		    for (Iterator<?> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
              final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
              // Same exact, first-match id test as the warning start getter.
              if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Alabama_Claims/warning")) {
                 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
         }
        }
        if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning" , "warning");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,  null,
                       getCurrentEvent(), logger, LOGGER_NAME );
           // Thrown after the handler, so a missing warning range never yields a return value.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
                    BigDecimal value = null;
           // The end bound is read from the same matched warning range as the start bound.
           value = kpiRangeBean.getEndValue();
           if (value != null) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                            "KPI Value received from KPI Bean=" + value);
                    }
              ret = new XsDecimal(value);
           }else {
               KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                getCurrentEvent(), logger, LOGGER_NAME);
           }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:" + ret);
            }
            // A caller that compares start and end bounds must handle either one being null.
            return ret;
    }

    /**
     * Returns the lower bound of the attention range, with the same refresh and lookup steps as
     * the other getters.
     */
    public XsDecimal getK_Ratio_Alabama_Claims_KR_Attention_372_KS_StartValue_186() throws OMRuntimeException {
        final String METHOD = "getK_Ratio_Alabama_Claims_KR_Attention_372_KS_StartValue_186()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }
        
        // Shared flag: after any getter's refresh succeeds, this block is skipped.
        if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Alabama_Claims();
            K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
        }

        // retrieve bean
        KpiRangeBean kpiRangeBean = null;
		List<?> kpiRangeBeans = K_Ratio_Alabama_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {	
		    for (Iterator<?> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
              final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
              // Matches only the attention range id; the scan stops at the first entry with this
              // id.
              if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Alabama_Claims/attention")) {
                 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
         }
        }
        if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
           // The access-failure report names the attention range through this label.
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention" , "attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,  null,
                       getCurrentEvent(), logger, LOGGER_NAME );
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
                    BigDecimal value = null;
           // Reads the start bound; the end getter below differs only in reading getEndValue.
           value = kpiRangeBean.getStartValue();
           if (value != null) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                            "KPI Value received from KPI Bean=" + value);
                    }
              ret = new XsDecimal(value);
           }else {
               KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                getCurrentEvent(), logger, LOGGER_NAME);
           }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:" + ret);
            }
            // Null only on the null-bound path where the handler returned.
            return ret;
    }

    /**
     * Returns the upper bound of the attention range; its failure cases match the attention start
     * getter.
     */
    public XsDecimal getK_Ratio_Alabama_Claims_KR_Attention_372_ES_EndValue_186() throws OMRuntimeException {
        final String METHOD = "getK_Ratio_Alabama_Claims_KR_Attention_372_ES_EndValue_186()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry");
        }
        
        if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Alabama_Claims();
            K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
        }

        // retrieve bean
        KpiRangeBean kpiRangeBean = null;
		List<?> kpiRangeBeans = K_Ratio_Alabama_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {	
		    for (Iterator<?> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
              final KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
              // Exact match on the attention id, as in the start getter; both must change
              // together.
              if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Alabama_Claims/attention")) {
                 kpiRangeBean = currentKpiRangeBean;
                 break;
             }
         }
        }
        if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention" , "attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
              MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo,  null,
                       getCurrentEvent(), logger, LOGGER_NAME );
           // A missing attention range ends execution here after the handler has run.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
                    BigDecimal value = null;
           // The end bound comes from the same attention range object as the start bound.
           value = kpiRangeBean.getEndValue();
           if (value != null) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                            "KPI Value received from KPI Bean=" + value);
                    }
              ret = new XsDecimal(value);
           }else {
               KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Alabama_Claims" , "Ratio_Alabama_Claims");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                getCurrentEvent(), logger, LOGGER_NAME);
           }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                    "Exit:" + ret);
            }
            // Callers must allow for a null return when the attention end bound is missing.
            return ret;
    }

}
