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
 * The BeanHealthcarePayer_Transaction_KPI_Context class provides an implementation of the
 * HealthcarePayer_Transaction_KPI_Context interface.  It handles the internals of retrieving
 * KPI targets, values and ranges.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	private final String CLASSNAME = getClass().getName();
    /**
     * CLASSNAME is the runtime class name, so a subclass reports its own name. The FINER value
     * traces use it as their source class, while the entry and exit traces use LOGGER_NAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + ".kpi." + "kpihandler." + "BeanHealthcarePayer_Transaction_KPI_Context"
            + ":";
	/**
	 * Shared by all instances. Messages from this logger resolve through the runtimeMessages
	 * resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" + ".kpi." + "kpihandler." + "BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before the first ID refresh, because refreshK_Total_No_Of_Request_In_ID
	 * calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the HI KPI. The four warning and attention range getters all read their
	 * ranges from this one bean once it has been refreshed.
	 */
	private KpiBean K_Total_No_Of_Request_In_HIKpiBean = null;
	
	/**
	 * Starts true, so the first range getter triggers a refresh. It is cleared only after the
	 * refresh returns normally, so a refresh that throws leaves it set and the next call retries.
	 */
	private Boolean K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = true; 

	/**
	 * Starts null. The first refresh passes this null to refreshKpiValueTargetRanges and replaces
	 * it with the bean that comes back.
	 */
	private KpiBean K_Total_No_Of_Request_In_IDKpiBean = null;
	
	/**
	 * Shared by the value getter and the target getter, so whichever runs first refreshes the bean
	 * for both. As with the HI flag, it stays set if the refresh throws.
	 */
	private Boolean K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = true; 

    /**
     * Returns the start value of the HI KPI's warning range. It throws
     * StopFurtherExecutionException when no such range exists. It returns null when the range has
     * no start value and the exception handler returns normally.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Warning_920_KS_StartValue_460()
            throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_HI_KR_Warning_920_KS_StartValue_460()";

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Warning_920_KS_StartValue_460()",
                    "Entry");
		}

		// check if the KpiBean needs to be refreshed.
		if (this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			// if needs refresh then refresh.
			this.refreshK_Total_No_Of_Request_In_HI();
			// turn refresh flag off
			this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}

		// find out KPI Range bean from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_HIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like an empty one: the loop is skipped and control falls
		// through to the missing-range path.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
                // Ranges are matched on the full path id, and the first match wins. Later ranges
                // with the same id are ignored. Every range bean reached here needs a non-null id,
                // since equals is called on it.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Request_in_HI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if the kpi range bean could not be found then the failure is
		// reported to the exception handler and further execution is stopped.
		if (kpiRangeBean == null) {
            // referral to metric model for these objects.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId
            // The execution info names the range by its short id "warning", not by the path used
            // in the lookup above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, // KPIExecutionInformation kpiExecInfo
                    "warning", // String kpiRangeName
                    "warning"); // String kpiRangeId
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The failure goes to the exception handler before the throw, so it is reported even
			// though execution then stops.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// we found a Kpi Range bean matching the one identified in the context
		// definition.
		// retrieve its value.
		XsDecimal ret = null;

		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "getK_Total_No_Of_Request_In_HI_KR_Warning_920_KS_StartValue_460()",
                        "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            // The kpi range bean returned a null value.
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId

            // report the missing value to the exception handler.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No exception is raised here. Unless the handler throws, the method continues with
			// ret still null and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Warning_920_KS_StartValue_460()",
                    "Exit:" + ret);
		}
		return ret;
	}

    /**
     * Returns the end value of the HI KPI's warning range. Lookup and failure handling are the
     * same as for the start value.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Warning_920_ES_EndValue_460()
            throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_HI_KR_Warning_920_ES_EndValue_460()";

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Warning_920_ES_EndValue_460()",
                    "Entry");
		}

		// check if the KpiBean needs to be refreshed.
		if (this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			// if needs refresh then refresh.
			this.refreshK_Total_No_Of_Request_In_HI();
			// turn refresh flag off
			this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}

		// find out KPI Range bean from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_HIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Request_in_HI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if the kpi range bean could not be found then the failure is
		// reported to the exception handler and further execution is stopped.
		if (kpiRangeBean == null) {
            // referral to metric model for these objects.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, // KPIExecutionInformation kpiExecInfo
                    "warning", // String kpiRangeName
                    "warning"); // String kpiRangeId
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// we found a Kpi Range bean matching the one identified in the context
		// definition.
		// retrieve its value.
		XsDecimal ret = null;

		BigDecimal value = null;
		// This reads the same range bean as the start getter, so start and end come from the same
		// refreshed KPI bean.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "getK_Total_No_Of_Request_In_HI_KR_Warning_920_ES_EndValue_460()",
                        "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            // The kpi range bean returned a null value.
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId

            // report the missing value to the exception handler.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the start value, a null end value is reported but not thrown, and null is
			// returned if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Warning_920_ES_EndValue_460()",
                    "Exit:" + ret);
		}
		return ret;
	}

    /**
     * Returns the start value of the HI KPI's attention range. It uses the same cached bean and
     * refresh flag as the warning getters.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Attention_922_KS_StartValue_461()
            throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_HI_KR_Attention_922_KS_StartValue_461()";

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Attention_922_KS_StartValue_461()",
                    "Entry");
		}

		// check if the KpiBean needs to be refreshed.
		if (this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			// if needs refresh then refresh.
			this.refreshK_Total_No_Of_Request_In_HI();
			// turn refresh flag off
			this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}

		// find out KPI Range bean from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_HIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Request_in_HI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if the kpi range bean could not be found then the failure is
		// reported to the exception handler and further execution is stopped.
		if (kpiRangeBean == null) {
            // referral to metric model for these objects.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId
            // The execution info names the range by its short id "attention", while the lookup
            // uses the full path.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, // KPIExecutionInformation kpiExecInfo
                    "attention", // String kpiRangeName
                    "attention"); // String kpiRangeId
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// we found a Kpi Range bean matching the one identified in the context
		// definition.
		// retrieve its value.
		XsDecimal ret = null;

		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "getK_Total_No_Of_Request_In_HI_KR_Attention_922_KS_StartValue_461()",
                        "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            // The kpi range bean returned a null value.
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId

            // report the missing value to the exception handler.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start value is reported but not thrown, and null is returned if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Attention_922_KS_StartValue_461()",
                    "Exit:" + ret);
		}
		return ret;
	}

    /**
     * Returns the end value of the HI KPI's attention range. Lookup and failure handling are the
     * same as for the start value.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Attention_922_ES_EndValue_461()
            throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Request_In_HI_KR_Attention_922_ES_EndValue_461()";

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Attention_922_ES_EndValue_461()",
                    "Entry");
		}

		// check if the KpiBean needs to be refreshed.
		if (this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh) {
			// if needs refresh then refresh.
			this.refreshK_Total_No_Of_Request_In_HI();
			// turn refresh flag off
			this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = false;
		}

		// find out KPI Range bean from KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_HIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Request_in_HI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if the kpi range bean could not be found then the failure is
		// reported to the exception handler and further execution is stopped.
		if (kpiRangeBean == null) {
            // referral to metric model for these objects.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo, // KPIExecutionInformation kpiExecInfo
                    "attention", // String kpiRangeName
                    "attention"); // String kpiRangeId
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// we found a Kpi Range bean matching the one identified in the context
		// definition.
		// retrieve its value.
		XsDecimal ret = null;

		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "getK_Total_No_Of_Request_In_HI_KR_Attention_922_ES_EndValue_461()",
                        "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            // The kpi range bean returned a null value.
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in HI", // String kpiName
                    "Total_No._of_Request_in_HI"); // String kpiId

            // report the missing value to the exception handler.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end value is reported but not thrown, and null is returned if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                    WsLevel.FINEST,
                    LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_HI_KR_Attention_922_ES_EndValue_461()",
                    "Exit:" + ret);
		}
		return ret;
	}

	/** 
	 * Makes a call to the KPIAccess Service to retrieve the latest version of the KPI Bean. If
     * there was an error during the operation then the resulting exception is handled by the model
     * logic exception handler and a stop-further-execution exception is thrown.
	 */
    public void refreshK_Total_No_Of_Request_In_ID() throws OMRuntimeException {

        final String METHOD = "refreshK_Total_No_Of_Request_In_ID() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_ID() ",
                    "Entry");
		}

		// Only the service call sits inside the try. The type caught is the SPI
		// KpiAccessException, not the server.common KpiAccessException imported above.
		try {
			// The cached bean is passed in, which is null on the first call. The result replaces
			// the field before any check, so a null return also clears the cached bean.
			this.K_Total_No_Of_Request_In_IDKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Total_No_Of_Request_In_IDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Kpi refresh failed.
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in ID", // String kpiName
                    "Total_No._of_Request_in_ID"); // String kpiId
			// exception will be caught by caller where the appropriate action
			// will occur.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			// The SPI exception is handed to the handler first, then wrapped so the caller's
			// execution stops.
			throw new StopFurtherExecutionException(e);
		}

		// This check ensures that a refresh which returns normally always leaves a non-null bean.
		// The value and target getters depend on that when they read from it.
		if (this.K_Total_No_Of_Request_In_IDKpiBean == null) {
            // The KpiBean refresh method returned a null object
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in ID", // String kpiName
                    "Total_No._of_Request_in_ID"); // String kpiId
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    "refreshK_Total_No_Of_Request_In_ID() ",
                    "Refreshed KPI Bean="
                            + "/HealthcarePayer"
                            + "/Total_No._of_Request_in_ID");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_ID() ",
                    "Exit");
		}

	}

	/**
	 * To access K_Total_No_Of_Request_In_ID 
	 */
	
    public XsDecimal getK_Total_No_Of_Request_In_ID() throws OMRuntimeException {
        // Returns the current value of the ID KPI. The bean is refreshed on the first call only,
        // while the refresh flag is set.
        final String METHOD = "getK_Total_No_Of_Request_In_ID()";

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ID()", "Entry");
		}

		if (this.K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Request_In_ID();
			this.K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// The bean cannot be null here, because the refresh above either leaves it non-null or
		// throws.
		value = this.K_Total_No_Of_Request_In_IDKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_ID()",
                        "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in ID", // String kpiName
                    "Total_No._of_Request_in_ID"); // String kpiId

            // report the missing value to the exception handler.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value is reported but not thrown, so the method returns null if the
			// handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_ID()", "Exit:"
                    + ret);
		}
		return ret;
	}

	/**
	 * To access K_Total_No_Of_Request_In_ID_Target_156 
	 */
	
    public XsDecimal getK_Total_No_Of_Request_In_ID_Target_156() throws OMRuntimeException {
        // Returns the target of the ID KPI, read from the same cached bean as the KPI value.
        final String METHOD = "getK_Total_No_Of_Request_In_ID_Target_156()";

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_ID_Target_156()", "Entry");
		}

		if (this.K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Request_In_ID();
			this.K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		value = this.K_Total_No_Of_Request_In_IDKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_ID_Target_156()",
                        "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            // referral to metric model for these objects.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in ID", // String kpiName
                    "Total_No._of_Request_in_ID"); // String kpiId
			// report the missing target value to the exception handler.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target is reported through the target-specific handler but not thrown, so the
			// method returns null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable( this.getConfig(),e , execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Request_In_ID_Target_156()", "Exit:" + ret);
		}
		return ret;
	}

}
