/*
 * Exposes the start and end bounds of the acceptable, warning and attention ranges of the
 * Ratio_Oregon_Claims KPI as XsDecimal values. Each of the six getters follows the same path: it
 * refreshes the cached KPI bean on first use, scans its range beans for one fixed range id, and
 * converts that range's BigDecimal bound. The getters share the cached bean and its refresh flag,
 * so whichever getter runs first triggers the one refresh that all later calls on the same
 * instance rely on. A missing range is reported to MCExceptionHandler and then raised as
 * StopFurtherExecutionException. A missing bound is reported and leaves the result null.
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
 * Each getter differs from the others only in the range id it matches and in whether it reads
 * getStartValue or getEndValue, so a change to the lookup or error handling has to be made in all
 * six.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
		implements RTCA_Transaction_KPI_Context {

    /**
     * Built from getClass(), so it holds the runtime class name; it is used only as the source
     * class of the FINER value trace, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Passed as the source-class argument to logp for entry and exit traces and to
     * MCExceptionHandler, so those records carry this string rather than CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Static, so one logger is shared by every instance; the second argument names the resource
     * bundle used for localized runtime messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Cached KPI definition read by all six getters; it stays null until the refresh step supplies
     * it.
     */
    private KpiBean K_Ratio_Oregon_ClaimsKpiBean = null;
    /**
     * Starts true so the first getter call on an instance refreshes the bean. No shown code sets
     * it back to true, so later calls reuse the cached bean.
     */
    private Boolean K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = true;


	/**
	 * Returns the start bound of the "acceptable" range, e.g. a range bean with id
	 * /ProcessClaim/Ratio_Oregon_Claims/acceptable and start value 0.25 yields XsDecimal(0.25).
	 */
	public XsDecimal getK_Ratio_Oregon_Claims_KR_Acceptable_440_KS_StartValue_220() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims_KR_Acceptable_440_KS_StartValue_220()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The refresh must come before the bean is dereferenced below, because the bean field is
        // read without a null check.
        if(K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Oregon_Claims();
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next call retries it.
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}
        // A null list is tolerated and treated the same as a list with no matching range.
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_Oregon_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Exact, case-sensitive match on the full range path. The first match wins, so
                // with ids [.../warning, .../acceptable] the loop stops on the second element.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Ratio_Oregon_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Reached when the list is null, empty or has no bean with this id. Both
        // execution-information objects are built only here, so a successful lookup does not pay
        // for them.
        if (kpiRangeBean == null) {
            // A KPI Range Bean could not be retrieved
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            // Wraps the KPI-level information with the range id and name, so the handler can
            // report which range could not be found.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // The handler is called first, so the failure is recorded with the current event and
            // config before execution is stopped.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
            // The unconditional throw means code after this block can assume kpiRangeBean is
            // non-null.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        // Reads the lower bound of the range. BigDecimal keeps the exact decimal scale, which
        // XsDecimal then wraps.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
        // The isLoggable guard avoids building the concatenated message when FINER is disabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                    "KPI Value received from KPI Bean="+value);
        }

        ret = new XsDecimal(value);
        }
        else
        {
    		// A range that exists but has no start value is reported with only KPI-level
    		// information, not range-level information, and without the throw used for a missing
    		// range.
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If the handler returns normally, ret is still null and the method returns null to
            // its caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    kpiExecInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Non-null only when both the range bean and its start value were present.
        return ret;
	
	}
	/**
	 * Returns the end bound of the "acceptable" range by the same lookup as the start getter,
	 * reading getEndValue instead.
	 */
	public XsDecimal getK_Ratio_Oregon_Claims_KR_Acceptable_440_ES_EndValue_220() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims_KR_Acceptable_440_ES_EndValue_220()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Shares the refresh flag with the other getters, so if any getter already ran on this
        // instance, no refresh happens here.
        if(K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Oregon_Claims();
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_Oregon_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Ratio_Oregon_Claims/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Same failure path as the start getter; the range id and name passed on are both
        // "acceptable".
        if (kpiRangeBean == null) {
            // A KPI Range Bean could not be retrieved
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        // Upper bound of the same range bean that the acceptable start getter reads.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                    "KPI Value received from KPI Bean="+value);
        }

        ret = new XsDecimal(value);
        }
        else
        {
    		// A missing end value is reported as a null range value and leaves ret null.
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    kpiExecInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Returns null when the end value was absent and the handler did not throw.
        return ret;
	
	}
	/**
	 * Returns the start bound of the "warning" range; only the matched id and the range names in
	 * error reports differ from the acceptable getters.
	 */
	public XsDecimal getK_Ratio_Oregon_Claims_KR_Warning_442_KS_StartValue_221() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims_KR_Warning_442_KS_StartValue_221()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Oregon_Claims();
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_Oregon_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Ratio_Oregon_Claims/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            // A KPI Range Bean could not be retrieved
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            // Carries "warning" as both range id and name so the report identifies this range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
            // Stops further execution rather than returning null when the warning range is absent.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        // Lower bound of the warning range.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                    "KPI Value received from KPI Bean="+value);
        }

        ret = new XsDecimal(value);
        }
        else
        {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reported with KPI-level information only; execution continues unless the handler
            // throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    kpiExecInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	
	}
	/**
	 * Returns the end bound of the "warning" range.
	 */
	public XsDecimal getK_Ratio_Oregon_Claims_KR_Warning_442_ES_EndValue_221() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims_KR_Warning_442_ES_EndValue_221()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Oregon_Claims();
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_Oregon_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same exact-path match as the warning start getter, so both warning getters fail
                // or succeed together for a given bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Ratio_Oregon_Claims/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            // A KPI Range Bean could not be retrieved
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        // Upper bound of the warning range. A non-null start value does not imply a non-null end
        // value, so this check is separate.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                    "KPI Value received from KPI Bean="+value);
        }

        // Converts the BigDecimal, e.g. an end value of 0.5 becomes XsDecimal(0.5).
        ret = new XsDecimal(value);
        }
        else
        {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    kpiExecInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	
	}
	/**
	 * Returns the start bound of the "attention" range.
	 */
	public XsDecimal getK_Ratio_Oregon_Claims_KR_Attention_444_KS_StartValue_222() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims_KR_Attention_444_KS_StartValue_222()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Oregon_Claims();
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_Oregon_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches only the attention path; if two beans share this id, the first one in
                // list order is used.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Ratio_Oregon_Claims/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            // A KPI Range Bean could not be retrieved
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
            // As in the other getters, the handler is always called before this throw.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        // Lower bound of the attention range.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                    "KPI Value received from KPI Bean="+value);
        }

        ret = new XsDecimal(value);
        }
        else
        {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Leaves ret null when the attention start value is absent.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    kpiExecInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	
	}
	/**
	 * Returns the end bound of the "attention" range; this is the last of the six getters sharing
	 * the cached bean.
	 */
	public XsDecimal getK_Ratio_Oregon_Claims_KR_Attention_444_ES_EndValue_222() throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims_KR_Attention_444_ES_EndValue_222()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if(K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Ratio_Oregon_Claims();
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}
        List<KpiRangeBean> kpiRangeBeans = K_Ratio_Oregon_ClaimsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The same id lookup as the attention start getter, repeated because each getter
                // searches independently.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/ProcessClaim/Ratio_Oregon_Claims/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            // A KPI Range Bean could not be retrieved
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(), e, execInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
            // Raised after the handler records the missing attention range.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        // Upper bound of the attention range.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
                    "KPI Value received from KPI Bean="+value);
        }

        ret = new XsDecimal(value);
        }
        else
        {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Ratio_Oregon_Claims",
                    "Ratio_Oregon_Claims");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The null-value report carries no range-level information, so it names the KPI but
            // not the attention range.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    kpiExecInfo, null, getCurrentEvent(),
                    logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Null when the end value was absent and the handler returned normally; otherwise the
        // wrapped bound.
        return ret;
	
	}

}
