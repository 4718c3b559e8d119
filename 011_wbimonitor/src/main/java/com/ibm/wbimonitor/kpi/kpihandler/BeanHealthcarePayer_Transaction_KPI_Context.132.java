/*
 * Serves decimal KPI figures to a monitor model's KPI context from two cached KPI beans. Four
 * getters read the start and end values of the "warning" and "attention" ranges of the VA bean,
 * and two getters read the WA bean's current value and target. Each getter refreshes its bean only
 * while that bean's Boolean flag is still true, then clears the flag, so later getters read the
 * same refreshed bean. A range that is not found, or a failed or empty WA refresh, is reported to
 * MCExceptionHandler and then ends with StopFurtherExecutionException. A null number is also
 * reported, but the getter itself returns null if the handler returns normally.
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, so a subclass logs under its own name; it is the source class of the
	 * FINER value messages, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument is the java.util.logging resource bundle this
     * logger resolves localized messages from.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of refreshed beans; refreshK_Request_Ratio_In_WA dereferences it, so it must be
	 * assigned before any WA getter runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Bean read by the four range getters; they call getKpiRangeBeans on it right after the
	 * refresh step, so that refresh must leave it non-null.
	 */
	private KpiBean K_Request_Ratio_In_VAKpiBean = null;

	/**
	 * Starts true so the first range getter refreshes the VA bean; each range getter sets it false
	 * only after the refresh returns.
	 */
	private Boolean K_Request_Ratio_In_VAKpiBeanNeedsRefresh = true;

	/**
	 * Handed to refreshKpiValueTargetRanges and replaced by its result; it starts null, so the
	 * first refresh receives null.
	 */
	private KpiBean K_Request_Ratio_In_WAKpiBean = null;

	/**
	 * Same role as the VA flag, but checked by the WA value and target getters.
	 */
	private Boolean K_Request_Ratio_In_WAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the VA bean's warning range as XsDecimal; e.g. a range
	 * "/HealthcarePayer/Request_ratio_in_VA/warning" with start 0.8 yields XsDecimal 0.8.
	 */
	public XsDecimal getK_Request_Ratio_In_VA_KR_Warning_1152_KS_StartValue_576() throws OMRuntimeException {

	    String METHOD = "getK_Request_Ratio_In_VA_KR_Warning_1152_KS_StartValue_576()";
	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

		
		// Check that the Kpi Bean has been refreshed during this execution of the
		// KPI Context.
		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh) {
			// The flag is cleared only after this call returns, so if the refresh throws, the flag
			// stays true and the next getter tries again.
			this.refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no matching range and leads to the failure
		// branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				// Exact, case-sensitive match on the full range path; e.g. ranges [.../attention,
				// .../warning] skip the first and stop at the second, and any later duplicate is
				// ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached for a null list, an empty list or no matching id; the range info names the
		// context label, the KPI id and "warning" as both range id and name.
		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
        			e,
        			execInfo, 
        			null, 
        			getCurrentEvent(),
				    logger,
				    LOGGER_NAME);
        	
			// Thrown whatever the handler did, wrapping e as its cause, so no range value is read
			// after a lookup failure.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A found range can still lack a start value; that case is reported separately below
		// instead of stopping execution.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
        	// Only KPI-level info is built here, and nothing is thrown in this branch, so if the
        	// handler returns normally, ret stays null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
		                e,
		                execInfo,
		                null,
		                getCurrentEvent(),
					    logger,
					    LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Null only when the range had no start value and the handler did not throw.
		return ret;

	}

	/**
	 * Same refresh and lookup as the warning start getter, but reads getEndValue; e.g. a warning
	 * range spanning 0.8 to 1.0 yields 1.0.
	 */
	public XsDecimal getK_Request_Ratio_In_VA_KR_Warning_1152_ES_EndValue_576() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_VA_KR_Warning_1152_ES_EndValue_576()";
	    if (logger.isLoggable(WsLevel.FINEST))
	            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

		
		// Check that the Kpi Bean has been refreshed during this execution of the
		// KPI Context.
		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
        			e,
        			execInfo, 
        			null, 
        			getCurrentEvent(),
				    logger,
				    LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the found range; a null end value goes through the same null-value handler
		// as a null start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
		                e,
		                execInfo,
		                null,
		                getCurrentEvent(),
					    logger,
					    LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same pattern for the attention range; a failed lookup reports "attention" as both range id
	 * and name.
	 */
	public XsDecimal getK_Request_Ratio_In_VA_KR_Attention_1154_KS_StartValue_577() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_VA_KR_Attention_1154_KS_StartValue_577()";
	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

	 
		// Check that the Kpi Bean has been refreshed during this execution of the
		// KPI Context.
		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				// Only this range path differs from the warning getters; the bean, flag and error
				// reporting are shared.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
        			e,
        			execInfo, 
        			null, 
        			getCurrentEvent(),
				    logger,
				    LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
		                e,
		                execInfo,
		                null,
		                getCurrentEvent(),
					    logger,
					    LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end value of the VA attention range, refreshing the VA bean first if its flag is
	 * still set.
	 */
	public XsDecimal getK_Request_Ratio_In_VA_KR_Attention_1154_ES_EndValue_577() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_VA_KR_Attention_1154_ES_EndValue_577()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Check that the Kpi Bean has been refreshed during this execution of the
		// KPI Context.
		if (K_Request_Ratio_In_VAKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_VA();
			K_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
        			e,
        			execInfo, 
        			null, 
        			getCurrentEvent(),
				    logger,
				    LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
			
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value is reported but does not stop execution, so the result may be null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Requests", "Request_ratio_in_VA");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
		                e,
		                execInfo,
		                null,
		                getCurrentEvent(),
					    logger,
					    LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Refreshes the Washington request-ratio KPI bean with its latest value,
	 * target and ranges.
	 * 
	 * @throws OMRuntimeException 
	 */
	public void refreshK_Request_Ratio_In_WA() throws OMRuntimeException {

		// The method label keeps its trailing space, which then appears in the entry, refresh and
		// exit log records.
		String METHOD = "refreshK_Request_Ratio_In_WA() ";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The field is overwritten with whatever comes back, including null, and the null case
			// is checked right after the catch.
			K_Request_Ratio_In_WAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_WAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// This is the spi KpiAccessException from the access layer, not the server-common one
        	// created below; both are sent to the same refresh-failure handler and then stop
        	// execution.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Requests", "Request_ratio_in_WA");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
        			e,
        			execInfo, 
        			null, 
        			getCurrentEvent(),
				    logger,
				    LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		// An empty refresh result is treated as a refresh failure; because this method throws, the
		// caller never clears the WA flag, so the next WA getter refreshes again.
		if (K_Request_Ratio_In_WAKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Requests", "Request_ratio_in_WA");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
        			e,
        			execInfo, 
        			null, 
        			getCurrentEvent(),
				    logger,
				    LOGGER_NAME);
			// Wraps the locally built exception, so the cause reads "KPI Bean was null".
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_WA");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Returns the WA bean's current KPI value as XsDecimal, refreshing the bean first if its flag
	 * is still set.
	 */
	public XsDecimal getK_Request_Ratio_In_WA() throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_WA()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check that the Kpi Bean has been refreshed during this execution of the
		// KPI Context.
		if (K_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
			// The refresh either leaves a non-null bean or throws, so the dereference below cannot
			// see a null bean.
			this.refreshK_Request_Ratio_In_WA();
			K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Current value of the refreshed bean; e.g. 0.35 becomes XsDecimal 0.35, and null goes to
		// handleKpiValueNullThrowable.
		value = K_Request_Ratio_In_WAKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
        	// Only KPI-level info is built, since no range is involved; if the handler returns
        	// normally, null is returned.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Requests", "Request_ratio_in_WA");
			KpiAccessException e =  new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
		                e,
		                execInfo,
		                null,
		                getCurrentEvent(),
					    logger,
					    LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the WA bean's target, sharing the refresh flag with the value getter so both read
	 * the same refreshed bean.
	 */
	public XsDecimal getK_Request_Ratio_In_WA_Target_195() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_WA_Target_195()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Check that the Kpi Bean has been refreshed during this execution of the
		// KPI Context.
		if (K_Request_Ratio_In_WAKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_WA();
			K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Target set on the KPI bean; a null target is reported through its own handler, separate
		// from the null-value case.
		value = K_Request_Ratio_In_WAKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Requests", "Request_ratio_in_WA");
			KpiAccessException e =  new KpiAccessException("KPI target value was null");
			// Nothing is thrown here, so a returning handler leaves ret null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
		                e,
		                execInfo,
		                null,
		                getCurrentEvent(),
					    logger,
					    LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Null only when the bean had no target and the handler did not throw.
		return ret;
	}

}
