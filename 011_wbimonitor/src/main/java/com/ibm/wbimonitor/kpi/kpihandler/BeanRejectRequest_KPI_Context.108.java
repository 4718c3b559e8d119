/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its "acceptable"
 * and "warning" ranges as XsDecimal values. All six getters share one cached KpiBean: the first
 * getter called runs refreshK_Total_No_Of_Reject_Request_In_ND and clears the refresh flag, and
 * every later call reads that same bean. Range getters search the bean's range list for a fixed
 * range id. A missing range bean is reported to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value or bound is only reported, and if the handler
 * returns normally the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Each getter follows the same order: entry log, one-time refresh, read from the bean, null
 * handling, exit log with the result.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{

	/**
	 * This is the runtime class name, so a subclass would log under its own name. It is the source
	 * class for the FINER value messages, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the sourceClass argument of logp for the FINEST entry and exit records; the
	 * trailing colon becomes part of that logged name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle, which
	 * MCExceptionHandler also receives when it reports failures.
	 */
	private static Logger logger = Logger.getLogger(
				"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until the first refresh runs. Every getter dereferences it right after the
	 * refresh step, so the refresh must leave it non-null.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NDKpiBean = null;
	/**
	 * Starts true and is only ever set to false, so for one instance the refresh runs at most once
	 * across all six getters.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = true;
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_ND() throws OMRuntimeException  {

		String METHOD = "getK_Total_No_Of_Reject_Request_In_ND()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after refresh returns. If refresh throws, the flag stays true
		// and the next getter call tries again.
		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// A null value here is not an exception by itself; it is routed to the handler below.
		value = K_Total_No_Of_Reject_Request_In_NDKpiBean.getKpiValue();

		if ( value != null ) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		    }
		    
		    ret = new XsDecimal(value);
		} else {
		    // Identifies the KPI by display name and id so that the handler's report names which
		    // KPI had no value.
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
		    KpiAccessException throwable = new KpiAccessException("KPI value was null");
		    // Receives the model config and the current event along with the logger. If this call
		    // returns normally, ret is still null and null is returned to the caller.
		    MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Same steps as the value getter but reads the target. Because both use the same flag,
	 * whichever of them is called first does the refresh for both.
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_ND_Target_277() throws OMRuntimeException  {

		String METHOD = "getK_Total_No_Of_Reject_Request_In_ND_Target_277()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Total_No_Of_Reject_Request_In_NDKpiBean.getTarget();

		if ( value != null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            KpiAccessException throwable = new KpiAccessException("KPI target value was null");
            // Target failures go to a handler method of their own, so they can be reported apart
            // from a missing KPI value.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Returns the lower bound of the range whose id ends in /acceptable.
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_ND_KR_Acceptable_1646_KS_StartValue_823() throws OMRuntimeException  {

		String METHOD = "getK_Total_No_Of_Reject_Request_In_ND_KR_Acceptable_1646_KS_StartValue_823()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like an empty one: no bean matches, and the not-found
		// branch below runs.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matching is an exact equals on the full range id path. If two beans carry the
				// same id, the first one in list order is used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ND/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range bean, unlike a null bound, does not return null. The handler reports it
		// first, and then the same KpiAccessException is wrapped in StopFurtherExecutionException
		// and thrown.
		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            // The range-level info nests the KPI-level info and adds the range, with "acceptable"
            // as both its name and its id.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(throwable);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {

		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		    }

		    ret = new XsDecimal(value);
		} else {
            // A null start bound is reported with the KPI-level info only, not the range-level
            // info, and the method then returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            KpiAccessException throwable = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Upper bound of the same acceptable range. The lookup is repeated here and does not reuse the
	 * result of the start-value getter.
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_ND_KR_Acceptable_1646_ES_EndValue_823() throws OMRuntimeException  {

		String METHOD = "getK_Total_No_Of_Reject_Request_In_ND_KR_Acceptable_1646_ES_EndValue_823()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Uses the same id as the start-value getter, so both bounds always come from the
				// same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ND/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler call, so the failure is reported even though this getter
            // aborts.
            throw new StopFurtherExecutionException(throwable);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		if (value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            // A null end bound follows the same path as a null start bound: it is reported, then
            // null is returned.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            KpiAccessException throwable = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Lower bound of the range whose id ends in /warning; otherwise the steps match the
	 * acceptable-range getters.
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_ND_KR_Warning_1648_KS_StartValue_824() throws OMRuntimeException  {

		String METHOD = "getK_Total_No_Of_Reject_Request_In_ND_KR_Warning_1648_KS_StartValue_824()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Example: with range beans [.../acceptable, .../warning], the loop skips the
				// first, matches the second at index 1, and stops there.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ND/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            // Names the warning range for the handler, so that a lookup failure here is reported
            // apart from one in the acceptable range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(throwable);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Only the start bound is read. Nothing here checks it against the end bound.
		value = kpiRangeBean.getStartValue();

		if (value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            KpiAccessException throwable = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Upper bound of the warning range. It is found by the same search as the start bound, so if
	 * the range bean is missing, both getters throw.
	 */
	public XsDecimal  getK_Total_No_Of_Reject_Request_In_ND_KR_Warning_1648_ES_EndValue_824() throws OMRuntimeException  {

		String METHOD = "getK_Total_No_Of_Reject_Request_In_ND_KR_Warning_1648_ES_EndValue_824()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_ND();
			K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ND/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(throwable);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// If the range bean exists but has no end value, the code below reports it and returns
		// null; it does not throw.
		value = kpiRangeBean.getEndValue();

		if (value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
            KpiAccessException throwable = new KpiAccessException("KPI range value was null");
            // Reported through the same range-value handler as the other three null-bound cases.
            // If it returns normally, null flows to the caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns null only after the handler has reported a null bound; otherwise it returns a
		// new XsDecimal wrapping the bean's value.
		return ret;

	}

}
