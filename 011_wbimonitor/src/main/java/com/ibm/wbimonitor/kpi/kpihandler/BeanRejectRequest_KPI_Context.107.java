/*
 * Reads the start and end values of named target ranges ("acceptable", "warning", "attention")
 * from a cached KPI bean and returns them as XsDecimal, and refreshes a second KPI bean through
 * kpiAccess. The range getters share one needs-refresh flag. The first getter called on an
 * instance runs refreshK_Total_No_Of_Reject_Request_In_NC and clears the flag, so later getters
 * read the same bean without refreshing it. If a range is missing, the getter reports it to
 * MCExceptionHandler and throws StopFurtherExecutionException. If a range is found but its value
 * is null, the getter reports that and then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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

/**
 * Supplies KPI range boundary values to the shared context contract, using getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation from the base class to build
 * every error report.
 */
public class BeanRejectRequest_KPI_Context
	extends com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context
	implements com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context {
	
	/**
	 * Holds the runtime class name, so a subclass logs its FINER value messages under its own
	 * name, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Is passed as the source-class name both to FINEST trace calls and to every
	 * MCExceptionHandler call, so changing it changes how all reports from this class are
	 * labelled.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	
	/**
	 * Is bound to the runtimeMessages resource bundle, so messages logged through it can be looked
	 * up as keys in that bundle.
	 */
	private static java.util.logging.Logger logger =
    			java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until something assigns it; refreshK_Total_No_Of_Reject_Request_In_ND
	 * dereferences it, so it must be set before that call or a NullPointerException follows.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

	
	/**
	 * Is read by every range getter right after the lazy refresh, so the refresh must leave it
	 * non-null; otherwise getKpiRangeBeans throws a NullPointerException.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NCKpiBean = null;
	/**
	 * Starts true and is set to false after the first refresh; nothing in this class sets it back,
	 * so the bean is refreshed at most once per instance through the getters.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = true;
	
	/**
	 * Starts null and is both the argument to and the result of each refresh of the ND bean, so
	 * each refresh builds on the previously returned bean.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NDKpiBean = null;
	
	/**
	 * Returns the end value of the "acceptable" range. For example, if that range ends at 10, the
	 * result is an XsDecimal wrapping 10.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Acceptable_1640_ES_EndValue_820() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NC_KR_Acceptable_1640_ES_EndValue_820()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refreshes lazily, so an instance whose getters are never called never contacts the KPI
		// service for this bean.
		if (K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();
			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}
				
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		
		// A null list is treated like an empty one: the loop is skipped, kpiRangeBean stays null,
		// and the missing-range path below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches on the exact, case-sensitive range id; a bean whose id is null would
				// throw a NullPointerException here. The break keeps the first match if the id
				// appears twice.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Reject_Request_in_NC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is first reported with the range-level execution information, then
		// thrown, so callers never receive null for a range that does not exist.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;;
		value = kpiRangeBean.getEndValue();
		
		// Only a non-null BigDecimal is wrapped; the XsDecimal keeps the bean's value unchanged.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Carries only KPI-level information, unlike the missing-range path, which also names
			// the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	 * Follows the same steps as the "acceptable" getter, but matches the "warning" range and
	 * returns its start value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Warning_1642_KS_StartValue_821() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NC_KR_Warning_1642_KS_StartValue_821()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Shares the flag with the other getters, so whichever getter runs first pays for the
		// single refresh.
		if (K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();
			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}
				
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Both warning getters search for this same id, so the start and end values they
				// return come from the same range bean in one pass over the cached list.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Reject_Request_in_NC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;;
		// Reads the lower boundary; a warning range from 5 to 8 yields 5 here and 8 from the
		// end-value getter.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	 * Returns the end value of the "warning" range, with the same refresh, lookup and null
	 * handling as the start-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Warning_1642_ES_EndValue_821() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NC_KR_Warning_1642_ES_EndValue_821()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();
			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}
				
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Reject_Request_in_NC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;;
		// For the 5 to 8 warning range above, this yields 8.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	 * Returns the start value of the "attention" range, using the same lookup, missing-range throw
	 * and null-value report as the other getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Attention_1644_KS_StartValue_822() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NC_KR_Attention_1644_KS_StartValue_822()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();
			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}
				
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Reject_Request_in_NC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			// The range id and display name passed here are both "attention", matching the last
			// segment of the id searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;;
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	 * Returns the end value of the "attention" range. Like every getter here, it can return null
	 * only when that range's end value is absent.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NC_KR_Attention_1644_ES_EndValue_822() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NC_KR_Attention_1644_ES_EndValue_822()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_NC();
			K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = false;
		}
				
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Reject_Request_in_NC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;;
		// Reads the upper boundary; if attention spans 8 to 12, this returns 12 and the
		// start-value getter returns 8.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in NC", "Total_No._of_Reject_Request_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	 * Replaces the ND bean with a fresh copy from kpiAccess. On a normal return the field is
	 * non-null; a service failure or a null result is reported and then stopped with
	 * StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_ND() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_ND() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// On the first call the field is still null, so the service receives null. The field
			// is assigned only if the call returns, so after a thrown exception it keeps its
			// previous value.
			K_Total_No_Of_Reject_Request_In_NDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_NDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is treated as a failure and goes through the same handler as a thrown
		// error, so callers can rely on the bean being present after this method returns.
		if (K_Total_No_Of_Reject_Request_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ND", "Total_No._of_Reject_Request_in_ND");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the bean's path rather than its contents, so FINER tracing shows which KPI was
			// refreshed but not its values.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Reject_Request_in_ND");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}
	
}
