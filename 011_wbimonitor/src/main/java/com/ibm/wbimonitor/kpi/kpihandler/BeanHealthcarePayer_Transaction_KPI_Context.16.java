/*
 * Serves values for two KPIs, Request_ratio_in_ND and Request_ratio_in_OH: each getter refreshes
 * that KPI's bean on its first call, then reads the KPI value, target, or the start or end value
 * of a named range, and wraps the BigDecimal in an XsDecimal. Each KPI has its own bean field and
 * needs-refresh flag, so all getters of one KPI share a single refresh per instance. Failures go
 * first to MCExceptionHandler. A refresh failure or missing range then throws
 * StopFurtherExecutionException, while a null value leaves the getter returning null if the
 * handler returns.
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
 * Bean implementation of the KPIs of the HealthcarePayer transaction KPI context. KPI values, targets and
 * ranges are read from KPI beans that are refreshed through {@link KpiAccess}.
 *
 * @see KpiBean
 * @see KpiRangeBean
 * @see KpiAccess
 * @see com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Runtime class name, used as the source class only in the FINER value traces; entry and exit
     * traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source-class label for the entry and exit traces, also passed to every MCExceptionHandler
     * call; unlike the logger's own name it ends with a colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses for
     * its messages.
     */
    private static Logger logger = Logger.getLogger(
    	"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
    	"com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Starts as null, so it must be assigned before the first OH refresh, or
     * refreshK_Request_Ratio_In_OH fails with a NullPointerException when it calls through it.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Bean for Request_ratio_in_ND holding its value, target and ranges; the range getters
     * dereference it right after the refresh step, so it must be non-null by then.
     */
    private KpiBean K_Request_Ratio_In_NDKpiBean = null;
    /**
     * Set until a refresh of the ND bean returns normally; the getters clear it only after
     * refreshK_Request_Ratio_In_ND returns, so a refresh that throws leaves it set and the next
     * getter call tries again.
     */
    private Boolean K_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;

    /**
     * Bean for Request_ratio_in_OH, replaced by the result of each refreshK_Request_Ratio_In_OH
     * call, which receives the current bean as its argument.
     */
    private KpiBean K_Request_Ratio_In_OHKpiBean = null;
    /**
     * Private, and nothing in this class sets it back to true once cleared, so after the first
     * successful refresh every OH getter reuses the bean already fetched.
     */
    private Boolean K_Request_Ratio_In_OHKpiBeanNeedsRefresh = true;

/**
 * Returns the end value of the ND warning range. A missing range is reported with range execution
 * information and then thrown as StopFurtherExecutionException; a null end value is reported and
 * the method returns null.
 */
public XsDecimal getK_Request_Ratio_In_ND_KR_Warning_632_ES_EndValue_316() 
	throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_ND_KR_Warning_632_ES_EndValue_316()";
    // The isLoggable guard keeps the trace call out of the path when FINEST is off.
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Refresh happens before any read of the bean; the flag is cleared on the next line only if
    // the refresh did not throw.
    if (K_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
	/*
	 * Refresh the KPI and its target and all of the ranges
	 * defined for this KPI.
	 */
	refreshK_Request_Ratio_In_ND();
	K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }
    // Ranges match on the whole id with case-sensitive equals and the first match wins; with
    // ranges .../Request_ratio_in_ND/attention and .../Request_ratio_in_ND/warning, the loop skips
    // the first and stops at the second.
    List<KpiRangeBean> kpiRangeBeanList =
    	K_Request_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
	    if (currentKpiRangeBean
	    		.getKpiRangeId()
	    		.equals("/HealthcarePayer/Request_ratio_in_ND/warning")) {
		kpiRangeBean = currentKpiRangeBean;
		break;
	    }
	}
    }
    // Reached with a null list, an empty list or no matching id; the throw after the handler call
    // ends the method so the null range bean is never dereferenced.
    if (kpiRangeBean == null) {
	/*
	 * No range with the expected id was found on the KPI bean.
	 */
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"North Dakota Requests",
			"Request_ratio_in_ND");
	// Range id and display name are both warning, so the handler can report which range of the KPI
	// was missing.
	KPIRangeExecutionInformation kpiRangeExecutionInformation =
		new KPIRangeExecutionInformation(
			kpiExecutionInformation,
			"warning",
			"warning");
	KpiAccessException rootCause =
		new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
		getConfig(),
		rootCause,
		kpiRangeExecutionInformation,
		null,
		getCurrentEvent(),
		logger,
		LOGGER_NAME);
	// Wraps the same root cause that was handed to the handler.
	throw new StopFurtherExecutionException(rootCause);
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    if (value != null) {
	// Guarded so the string concatenation with the value is only done when FINER is enabled.
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
		    + value);
	}
	ret = new XsDecimal(value);
    } else {
	// Only KPI-level information is built here, without the range, and nothing is thrown after the
	// handler call; ret stays null, so the exit trace shows Exit:null and the caller receives
	// null.
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"North Dakota Requests",
			"Request_ratio_in_ND");
	KpiAccessException rootCause =
		new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(),
			rootCause,
			kpiExecutionInformation,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}

/**
 * Same lookup as the warning getter but for the attention range id, returning the range's start
 * value instead of its end value.
 */
public XsDecimal getK_Request_Ratio_In_ND_KR_Attention_634_KS_StartValue_317()
	throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_ND_KR_Attention_634_KS_StartValue_317()";
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
	/*
	 * Refresh the KPI and its target and all of the ranges
	 * defined for this KPI.
	 */
	refreshK_Request_Ratio_In_ND();
	K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeanList =
    	K_Request_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
	    if (currentKpiRangeBean
	    		.getKpiRangeId()
	    		.equals("/HealthcarePayer/Request_ratio_in_ND/attention")) {
		kpiRangeBean = currentKpiRangeBean;
		break;
	    }
	}
    }
    if (kpiRangeBean == null) {
	/*
	 * No range with the expected id was found on the KPI bean.
	 */
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"North Dakota Requests",
			"Request_ratio_in_ND");
	KPIRangeExecutionInformation kpiRangeExecutionInformation =
		new KPIRangeExecutionInformation(
			kpiExecutionInformation,
			"attention",
			"attention");
	KpiAccessException rootCause =
		new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
		getConfig(),
		rootCause,
		kpiRangeExecutionInformation,
		null,
		getCurrentEvent(),
		logger,
		LOGGER_NAME);
	throw new StopFurtherExecutionException(rootCause);
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
    if (value != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
		    + value);
	}
	ret = new XsDecimal(value);
    } else {
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"North Dakota Requests",
			"Request_ratio_in_ND");
	KpiAccessException rootCause =
		new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(),
			rootCause,
			kpiExecutionInformation,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}

/**
 * Reads the end value of the same attention range whose start value the previous getter returns;
 * both share the ND bean, so calling them one after the other refreshes it only once.
 */
public XsDecimal getK_Request_Ratio_In_ND_KR_Attention_634_ES_EndValue_317()
	throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_ND_KR_Attention_634_ES_EndValue_317()";
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
	/*
	 * Refresh the KPI and its target and all of the ranges
	 * defined for this KPI.
	 */
	refreshK_Request_Ratio_In_ND();
	K_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeanList =
    	K_Request_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
	    if (currentKpiRangeBean
	    		.getKpiRangeId()
	    		.equals("/HealthcarePayer/Request_ratio_in_ND/attention")) {
		kpiRangeBean = currentKpiRangeBean;
		break;
	    }
	}
    }
    if (kpiRangeBean == null) {
	/*
	 * No range with the expected id was found on the KPI bean.
	 */
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"North Dakota Requests",
			"Request_ratio_in_ND");
	KPIRangeExecutionInformation kpiRangeExecutionInformation =
		new KPIRangeExecutionInformation(
			kpiExecutionInformation,
			"attention",
			"attention");
	KpiAccessException rootCause =
		new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
		getConfig(),
		rootCause,
		kpiRangeExecutionInformation,
		null,
		getCurrentEvent(),
		logger,
		LOGGER_NAME);
	throw new StopFurtherExecutionException(rootCause);
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    if (value != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
		    + value);
	}
	ret = new XsDecimal(value);
    } else {
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"North Dakota Requests",
			"Request_ratio_in_ND");
	KpiAccessException rootCause =
		new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(),
			rootCause,
			kpiExecutionInformation,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}

/**
 * Passes the current OH bean, null on the first call, to kpiAccess and stores whatever comes back.
 * An SPI access failure or a null result is reported and rethrown as
 * StopFurtherExecutionException; the needs-refresh flag is left for the calling getter to clear.
 */
public void refreshK_Request_Ratio_In_OH() throws OMRuntimeException {
    final String METHOD = "refreshK_Request_Ratio_In_OH() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try {
	K_Request_Ratio_In_OHKpiBean =
	    kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_OHKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"Ohio Requests",
			"Request_ratio_in_OH");
	// The caught type is the SPI KpiAccessException, not the imported server KpiAccessException
	// used elsewhere here, so it is handed on unchanged as the root cause.
	com.ibm.wbimonitor.kpi.spi.KpiAccessException rootCause = e;
	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
		getConfig(),
		rootCause,
		kpiExecutionInformation,
		null,
		getCurrentEvent(),
		logger,
		LOGGER_NAME);
	throw new StopFurtherExecutionException(rootCause);
    }
    // By now the field has already been overwritten with null; because this branch throws, the
    // flag stays set and the next getter refreshes again, passing null in.
    if (K_Request_Ratio_In_OHKpiBean == null) {
	/*
	 * The refresh returned no KPI bean.
	 */
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"Ohio Requests",
			"Request_ratio_in_OH");
	KpiAccessException rootCause =
		new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
			getConfig(),
			rootCause,
			kpiExecutionInformation,
			null,
			getCurrentEvent(),
			logger, 
			LOGGER_NAME);
	throw new StopFurtherExecutionException(rootCause);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_OH");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
}

/*
 * Returns the value of the Request_ratio_in_OH KPI.
 */
public XsDecimal getK_Request_Ratio_In_OH() throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_OH()";
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The first OH getter called pays for the refresh; calling getK_Request_Ratio_In_OH and then
    // getK_Request_Ratio_In_OH_Target_108 refreshes once and both read the same bean.
    if (K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
	/*
	 * Refresh the KPI and its target and all of the ranges
	 * defined for this KPI.
	 */
	refreshK_Request_Ratio_In_OH();
	K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // A null KPI value goes to handleKpiValueNullThrowable rather than the range variant, and the
    // method then returns null if the handler returns.
    value = K_Request_Ratio_In_OHKpiBean.getKpiValue();
    if (value != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
		    + value);
	}
	ret = new XsDecimal(value);
    } else {
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"Ohio Requests",
			"Request_ratio_in_OH");
	KpiAccessException rootCause =
		new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable(
			getConfig(),
			rootCause,
			kpiExecutionInformation,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}

/**
 * Returns the OH target from the shared bean; a null target goes to
 * handleKpiTargetValueNullThrowable and yields null rather than an exception.
 */
public XsDecimal getK_Request_Ratio_In_OH_Target_108()
	throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_OH_Target_108()";
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
	/*
	 * Refresh the KPI and its target and all of the ranges
	 * defined for this KPI.
	 */
	refreshK_Request_Ratio_In_OH();
	K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    value = K_Request_Ratio_In_OHKpiBean.getTarget();
    if (value != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
		    + value);
	}
	ret = new XsDecimal(value);
    } else {
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"Ohio Requests",
			"Request_ratio_in_OH");
	KpiAccessException rootCause =
		new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable(
			getConfig(),
			rootCause,
			kpiExecutionInformation,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}

/**
 * Returns the start value of the OH acceptable range with the same first-match lookup and the same
 * split: a missing range throws, a null start value is reported and yields null.
 */
public XsDecimal getK_Request_Ratio_In_OH_KR_Acceptable_636_KS_StartValue_318()
	throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_OH_KR_Acceptable_636_KS_StartValue_318()";
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
	/*
	 * Refresh the KPI and its target and all of the ranges
	 * defined for this KPI.
	 */
	refreshK_Request_Ratio_In_OH();
	K_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeanList =
    	K_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
	    if (currentKpiRangeBean
	    		.getKpiRangeId()
	    		.equals("/HealthcarePayer/Request_ratio_in_OH/acceptable")) {
		kpiRangeBean = currentKpiRangeBean;
		break;
	    }
	}
    }
    if (kpiRangeBean == null) {
	/*
	 * No range with the expected id was found on the KPI bean.
	 */
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"Ohio Requests",
			"Request_ratio_in_OH");
	// Range id and display name are both acceptable, tying the report to this range of the OH KPI.
	KPIRangeExecutionInformation kpiRangeExecutionInformation =
		new KPIRangeExecutionInformation(
			kpiExecutionInformation,
			"acceptable",
			"acceptable");
	KpiAccessException rootCause =
		new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
		getConfig(),
		rootCause,
		kpiRangeExecutionInformation,
		null,
		getCurrentEvent(),
		logger,
		LOGGER_NAME);
	throw new StopFurtherExecutionException(rootCause);
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
    if (value != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
		    + value);
	}
	ret = new XsDecimal(value);
    } else {
	KPIExecutionInformation kpiExecutionInformation = 
		new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(),
			"Ohio Requests",
			"Request_ratio_in_OH");
	KpiAccessException rootCause =
		new KpiAccessException("KPI range value was null");
		// As in the other range getters, only the KPI information is reported here, not which
		// range had the null start value.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(),
			rootCause,
			kpiExecutionInformation,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}

}
