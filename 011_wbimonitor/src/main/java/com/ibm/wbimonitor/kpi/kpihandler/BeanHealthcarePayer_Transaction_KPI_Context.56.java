/*
 * Reads current values, targets and range boundaries for two KPIs, total requests in AZ and in CA,
 * and returns them as XsDecimal. Each KPI has a cached KpiBean and a flag. The first getter call
 * for a KPI refreshes that bean and clears the flag, so later getters for the same KPI reuse it.
 * Range getters scan the bean's range list for a fixed range id; when none matches, they report
 * through MCExceptionHandler and throw StopFurtherExecutionException. A null value is instead
 * reported, and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Holds per-instance cached KPI beans, so values read through one object stay as first fetched for
 * as long as the refresh flags remain false.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context  implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, so a subclass logs under its own name; used as the source class on the
	 * FINER value messages, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Logger source name with a trailing colon, passed as the source class on FINEST entry and
	 * exit messages and to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context"+":";
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localise
	 * messages logged through it.
	 */
	private static Logger logger = Logger
					.getLogger(
							"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
							"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and must be assigned before the first CA refresh, because
	 * refreshK_Total_No_Of_Request_In_CA calls it unconditionally.
	 */
	protected KpiAccess kpiAccess = null;

    /**
     * Cached bean for the AZ KPI; AZ getters read its range list right after the refresh guard,
     * relying on refreshK_Total_No_Of_Request_In_AZ to have replaced the initial null.
     */
    private KpiBean K_Total_No_Of_Request_In_AZKpiBean = null;
    /**
     * True until the first AZ refresh returns normally; if the refresh throws, the assignment to
     * false is skipped and the next getter call retries.
     */
    private Boolean K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = true;

    /**
     * Cached CA bean, replaced by refreshK_Total_No_Of_Request_In_CA, which throws rather than
     * leave it null.
     */
    private KpiBean K_Total_No_Of_Request_In_CAKpiBean = null;
    /**
     * Shared by all CA getters, so only the first of them to run on this object triggers a
     * refresh; a failed refresh leaves it true.
     */
    private Boolean K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = true;

    /**
     * Returns the end value of the AZ warning range. Throws StopFurtherExecutionException when the
     * bean has no range with the warning id, but returns null after reporting when that range
     * exists with no end value.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Warning_812_ES_EndValue_406() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_AZ_KR_Warning_812_ES_EndValue_406()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Clearing the flag only after the refresh returns keeps a failed refresh from marking the
        // bean as loaded.
        if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_AZ();
            K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
        }

        // Begin KPI Range Bean location
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AZKpiBean.getKpiRangeBeans();
        // Stays null when the range list is null, is empty, or holds no matching id; all three
        // cases take the same failure path below.
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Exact, case-sensitive id match, and the first match wins. For example, with
                // ranges ending in warning and attention in that order, this loop stops at the
                // first element, while the attention getters go on to the second.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AZ/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

            //If the bean is not found throw a StopFurtherExecutionException

        if (kpiRangeBean == null) {
			// Display name and id of the KPI, wrapped with the range name on the next line so the
			// handler can tell which range was missing.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in AZ","Total_No._of_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			// Reports the failure before throwing; the handler receives the config and the current
			// event, and if it returns, the throw that follows ends this getter.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// Callers receive StopFurtherExecutionException with the server-side
			// KpiAccessException as its cause.
			throw new StopFurtherExecutionException(e);
        }
        // End KPI Range Bean location

        XsDecimal ret = null;
        // Stays null unless the bean supplies a value; the null check below relies on that.
        BigDecimal value = null;

        // Begin Value population

        value = kpiRangeBean.getEndValue();
        // A null end value is not fatal here: the handler is called and ret stays null, so the
        // method returns null and logs "Exit:null".
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            // Wraps the BigDecimal unchanged; for example, an end value of 250 becomes an
            // XsDecimal of 250.
            ret = new XsDecimal(value);
        } else {
			// Unlike the missing-range path, only KPI-level information is passed to the handler,
			// with no range name.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in AZ","Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // End Value population

        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Either the wrapped end value, or null after the value-null handler has run.
        return ret;
    }

    /**
     * Start value of the AZ attention range; it follows the same lookup and failure rules as the
     * warning end-value getter but reads getStartValue.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Attention_814_KS_StartValue_407() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_AZ_KR_Attention_814_KS_StartValue_407()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_AZ();
            K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
        }

        // Begin KPI Range Bean location
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AZKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same id as the attention end-value getter, so both scan for one range bean and
                // read opposite ends of it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AZ/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

            //If the bean is not found throw a StopFurtherExecutionException

        if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in AZ","Total_No._of_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        // End KPI Range Bean location

        XsDecimal ret = null;
        BigDecimal value = null;

        // Begin Value population

        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in AZ","Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // End Value population

        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * End value of the AZ attention range; together with the start-value getter above, it gives
     * both bounds of one range.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Attention_814_ES_EndValue_407() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_AZ_KR_Attention_814_ES_EndValue_407()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_AZ();
            K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = false;
        }

        // Begin KPI Range Bean location
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AZKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AZ/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

            //If the bean is not found throw a StopFurtherExecutionException

        if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in AZ","Total_No._of_Request_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        // End KPI Range Bean location

        XsDecimal ret = null;
        BigDecimal value = null;

        // Begin Value population

        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in AZ","Total_No._of_Request_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // End Value population

        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Replaces the cached CA bean with the one kpiAccess returns, from which the getters below
     * read value, target and ranges. Any failure, whether a thrown error or a null result, is
     * reported and turned into StopFurtherExecutionException, so on normal return the field is
     * non-null.
     */
    public void refreshK_Total_No_Of_Request_In_CA() throws OMRuntimeException {
        final String METHOD = "refreshK_Total_No_Of_Request_In_CA() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The current bean, which starts null, is passed in and the returned bean replaces it;
            // the field is updated only when the call returns normally.
            K_Total_No_Of_Request_In_CAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_CAKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the SPI KpiAccessException, a different class from the imported server-side
			// one that the rest of this code creates.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in CA","Total_No._of_Request_in_CA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
        }

            //If the bean is not found throw a StopFurtherExecutionException
            
        if (K_Total_No_Of_Request_In_CAKpiBean == null) {
			// Covers a refresh that returns without error but yields no bean, reported through the
			// same refresh-failure handler as a thrown error.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in CA","Total_No._of_Request_in_CA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);				
			throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_CA");
        }
        if(logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Returns the current value of the CA KPI, refreshing the shared bean first if needed; no
     * range lookup is involved.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_CA()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Whichever CA getter runs first does the refresh; for example, calling the target getter
        // and then this one costs one kpiAccess call, not two.
        if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_CA();
            K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Begin Value population

        value = K_Total_No_Of_Request_In_CAKpiBean.getKpiValue();
        // A null KPI value goes to the value-null handler, and the method returns null instead of
        // throwing.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in CA","Total_No._of_Request_in_CA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // End Value population

        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the CA target from the same cached bean; a null target is reported through the
     * target-null handler and yields null.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_Target_138() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_CA_Target_138()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_CA();
            K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Begin Value population

        value = K_Total_No_Of_Request_In_CAKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in CA","Total_No._of_Request_in_CA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // End Value population

        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Start value of the CA acceptable range; unlike the other CA getters, a missing range throws
     * StopFurtherExecutionException.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_KR_Acceptable_816_KS_StartValue_408() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_CA_KR_Acceptable_816_KS_StartValue_408()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_CA();
            K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
        }

        // Begin KPI Range Bean location
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Looks for the acceptable range only; other ranges of the CA KPI are ignored by
                // this getter.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

            //If the bean is not found throw a StopFurtherExecutionException

        if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in CA","Total_No._of_Request_in_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        // End KPI Range Bean location

        XsDecimal ret = null;
        BigDecimal value = null;

        // Begin Value population

        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in CA","Total_No._of_Request_in_CA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Same range-value-null handler as the AZ range getters; the method then returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,kpiExecInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // End Value population

        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Null here means the range was found but had no start value; a missing range never
        // reaches this line.
        return ret;
    }
}
