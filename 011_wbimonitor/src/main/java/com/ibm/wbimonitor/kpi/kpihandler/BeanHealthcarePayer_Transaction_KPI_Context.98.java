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
 * This class serves one KPI's value, target and the "acceptable" and "warning" range bounds from a
 * single KpiBean that is refreshed lazily.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * getClass() gives the runtime class, so in a subclass the FINER records carry the subclass
	 * name, while the entry and exit records keep LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * The trailing ":" is part of the name passed to logp as the source class for entry and exit
	 * records. It is not the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context"
			+ ":";

	/**
	 * The logger is created with the runtimeMessages resource bundle, which the handler calls
	 * receive as well.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * This field stays null until it is assigned from outside; every refresh goes through it.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * This is the KpiBean from which the KPI method will give data
	 * 
	 */

	private KpiBean K_Total_No_Of_Request_In_MOKpiBean = null;

	/**
	 * This flag indicates whether the KPIBean needs to be refreshed to get the
	 * latest data
	 */
	private Boolean K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = true;

	/**
	 * This method refreshes the KpiBean. The metric must not be calculated if
	 * a runtime exception is thrown by this method.
	 */

	public void refreshK_Total_No_Of_Request_In_MO() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Request_In_MO() ";

		// The isLoggable guards keep message strings from being built when FINEST or FINER is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The current bean is passed in and replaced by the returned one; it is null before
			// the first refresh. kpiAccess must be assigned before the first refresh, or this line
			// throws a NullPointerException.
			K_Total_No_Of_Request_In_MOKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_MOKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Generate an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			// The failure is reported through the handler first. The StopFurtherExecutionException
			// thrown afterwards only ends processing of the current event.
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Keep the exception from further propagating
			throw new StopFurtherExecutionException(e);
		}

		// Every path past this check leaves a non-null bean, so the getters can dereference it
		// without their own null check.
		if (K_Total_No_Of_Request_In_MOKpiBean == null) {
			// Generate a runtime exception parameterized on the context
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			// The same handler as for an access failure is used, so a null bean is reported like a
			// failed refresh.
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Keep the exception from further propagating
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_MO");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}

	/**
	 * Returns the KPI's Value. If the KPI's KpiBean needs a refresh, this
	 * method refreshes it and then obtains the KPI's value from it.
	 * 
	 * Return type: Decimal
	 * 
	 * The metric must not be calculated if a runtime exception is thrown by
	 * this method.
	 * 
	 */

	public XsDecimal getK_Total_No_Of_Request_In_MO()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MO()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The value, target and range getters share one refresh flag. After the first successful
		// refresh, all of them read from the same bean and make no further call to kpiAccess.
		if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MO();
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays true and the next getter call tries the refresh again.
			K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KpiBean
		value = K_Total_No_Of_Request_In_MOKpiBean.getKpiValue();
		// Only null is rejected here; a zero or negative value is passed through unchanged.
		if (value != null) {
			// We received a value from the KpiBean
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			// The BigDecimal is wrapped as it is, with no rounding or change of scale.
			ret = new XsDecimal(value);
		} else {
			// We did not receive a value from the KpiBean. Generate a runtime
			// exception
			// parameterized on the context
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// No exception is thrown here. If the handler returns normally, this method returns
			// null. Callers must be ready for a null XsDecimal.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the KPI's Target Value. If the KPI's KpiBean needs a refresh,
	 * this method refreshes it and then obtains the KPI's target value from it.
	 * 
	 * Return type: Decimal
	 * 
	 * The metric must not be calculated if a runtime exception is thrown by
	 * this method.
	 * 
	 */

	public XsDecimal getK_Total_No_Of_Request_In_MO_Target_169()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MO_Target_169()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MO();
			K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KpiBean
		value = K_Total_No_Of_Request_In_MOKpiBean.getTarget();
		if (value != null) {
			// We received a value from the KpiBean
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// We did not receive a value from the KpiBean. Generate a runtime
			// exception
			// parameterized on the context
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// The target uses its own handler, separate from the one for a null KPI value. If that
			// handler returns normally, this method returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the KPI's Range.StartValue for range id "acceptable". If the
	 * KPI's KpiBean needs a refresh, this method refreshes it and then obtains
	 * the value from it.
	 * 
	 * Return type: Decimal
	 * 
	 * The metric must not be calculated if a runtime exception is thrown by
	 * this method.
	 * 
	 */

	public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Acceptable_1002_KS_StartValue_501()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MO_KR_Acceptable_1002_KS_StartValue_501()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MO();
			K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// The lookup runs on every call, even when the bean is not refreshed again; the list is
		// not cached.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MOKpiBean
				.getKpiRangeBeans();
		// A null range list is treated the same as a list with no matching id: both reach the
		// kpiRangeBean == null branch below.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Range ids are the KPI path plus "/" plus the range id, for example
				// "/HealthcarePayer/Total_No._of_Request_in_MO/acceptable". Matching is exact and
				// case-sensitive, and the first matching bean wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MO"
								+ "/" + "acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range stops execution, unlike a missing start or end value further down, which
		// only goes through the handler.
		if (kpiRangeBean == null) {

			// Generate a runtime exception parameterized on the context
			// We did not receive a KPIRange from the KPIBean
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");

			// The range name is given twice, once for each name field of the range information,
			// and both are "acceptable".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler is given the range-level execution information so the failure is tied to
			// range "acceptable" rather than only to the KPI.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// Keep the exception from further propagating
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KpiRangeBean
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			// We received a value from the KpiBean
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// We did not receive a value from the KpiBean. Generate a runtime
			// exception
			// parameterized on the context
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Same contract as the KPI value: if the handler returns normally, null is returned
			// for the start value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the KPI's Range.EndValue for range id "acceptable". If the KPI's
	 * KpiBean needs a refresh, this method refreshes it and then obtains the
	 * value from it.
	 * 
	 * Return type: Decimal
	 * 
	 * The metric must not be calculated if a runtime exception is thrown by
	 * this method.
	 * 
	 */

	public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Acceptable_1002_ES_EndValue_501()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MO_KR_Acceptable_1002_ES_EndValue_501()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MO();
			K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MOKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// This is the same lookup as in the StartValue getter for "acceptable". Both must
				// use the same id string so that both ends come from one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MO" + "/" 
						+ "acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			// Generate a runtime exception parameterized on the context
			// We did not receive a KPIRange from the KPIBean
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// Keep the exception from further propagating
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KpiRangeBean
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			// We received a value from the KpiBean
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// We did not receive a value from the KpiBean. Generate a runtime
			// exception
			// parameterized on the context
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns normally, null is returned for the end value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the KPI's Range.StartValue for range id "warning". If the KPI's
	 * KpiBean needs a refresh, this method refreshes it and then obtains the
	 * value from it.
	 * 
	 * Return type: Decimal
	 * 
	 * The metric must not be calculated if a runtime exception is thrown by
	 * this method.
	 * 
	 */

	public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Warning_1004_KS_StartValue_502()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MO_KR_Warning_1004_KS_StartValue_502()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MO();
			K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MOKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The id ends in "warning". The two warning getters must keep this suffix
				// identical to each other.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MO" + "/" 
						+ "warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			// Generate a runtime exception parameterized on the context
			// We did not receive a KPIRange from the KPIBean
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");

			// The range name is given twice, once for each name field of the range information,
			// and both are "warning".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// Keep the exception from further propagating
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KpiRangeBean
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			// We received a value from the KpiBean
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// We did not receive a value from the KpiBean. Generate a runtime
			// exception
			// parameterized on the context
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

	/**
	 * Returns the KPI's Range.EndValue for range id "warning". If the KPI's
	 * KpiBean needs a refresh, this method refreshes it and then obtains the
	 * value from it.
	 * 
	 * Return type: Decimal
	 * 
	 * The metric must not be calculated if a runtime exception is thrown by
	 * this method.
	 * 
	 */

	public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Warning_1004_ES_EndValue_502()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MO_KR_Warning_1004_ES_EndValue_502()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MO();
			K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MOKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MO" + "/" 
						+ "warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			// Generate a runtime exception parameterized on the context
			// We did not receive a KPIRange from the KPIBean
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// Keep the exception from further propagating
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the value from the KpiRangeBean
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			// We received a value from the KpiBean
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// We did not receive a value from the KpiBean. Generate a runtime
			// exception
			// parameterized on the context
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MO", "Total_No._of_Request_in_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}

}
