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
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context for two KPIs. Total_No._of_Request_in_MN is read only through its "warning" and
 * "attention" range bounds. Total_No._of_Request_in_MS is read through its value and its target.
 * Each KPI bean is fetched lazily on the first getter call that needs it, then reused for the life
 * of this instance.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	private final String CLASSNAME = getClass().getName();

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * The logger uses the runtimeMessages resource bundle. Entry and exit traces use LOGGER_NAME
	 * as the source class, while the value traces use CLASSNAME.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * This must be assigned before any getter triggers a refresh. The MS refresh dereferences it
	 * without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Total_No_Of_Request_In_MNKpiBean = null;

	/**
	 * Starts true so the first MN getter loads the bean. All four MN range getters share this
	 * flag, so they trigger only one refresh between them.
	 */
	private Boolean K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_No_Of_Request_In_MSKpiBean = null;

	/**
	 * Starts true so the first MS getter loads the bean. The value getter and the target getter
	 * share this flag and the bean.
	 */
	private Boolean K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = true;

	/**
	 * * The KPI Range returned by this method has the following properties: *
	 * Range Id=warning * KPI Id=/HealthcarePayer/Total_No._of_Request_in_MN *
	 * Based on measure = [Total Requests in MN] *
	 * 
	 * @return the Start value of the specified KPI Range
	 * 
	 * @throws OMRuntimeException
	 *             if a Java Runtime Exception occurs, that you want to handle
	 *             in the monitoring solution.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Warning_992_KS_StartValue_496()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MN_KR_Warning_992_KS_StartValue_496()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next getter call tries again.
		if (K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh == true) {
			refreshK_Total_No_Of_Request_In_MN();
			K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
		}

		// Cannot find KPI Range by Id, so loop through the KPI Range list;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a list without the wanted range, and it ends in the
		// stop below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ids are compared as full paths, in the form "KPI id/range id". The first match
				// wins, so a duplicate id later in the list is ignored.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is reported to the handler and then always ends evaluation. The method
		// never returns null for this case.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		// A range with a bean but no start value is not fatal here. If the handler returns
		// normally, the method returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Unlike the missing-range case, no exception is thrown after this call. The outcome
			// depends on the handler alone.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * * The KPI Range returned by this method has the following properties: *
	 * Range Id=warning * KPI Id=/HealthcarePayer/Total_No._of_Request_in_MN *
	 * Based on measure = [Total Requests in MN] *
	 * 
	 * @return the End value of the specified KPI Range
	 * 
	 * @throws OMRuntimeException
	 *             if a Java Runtime Exception occurs, that you want to handle
	 *             in the monitoring solution.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Warning_992_ES_EndValue_496()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MN_KR_Warning_992_ES_EndValue_496()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		// Same lazy refresh as the other MN getters. A bean that is already loaded is reused
		// without fetching again.
		if (K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh == true) {
			refreshK_Total_No_Of_Request_In_MN();
			K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
		}

		// Cannot find KPI Range by Id, so loop through the KPI Range list;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MN/warning")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// This reads the end bound of the same "warning" range as the start getter above. If the
		// handler returns, a null end value yields null.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * * The KPI Range returned by this method has the following properties: *
	 * Range Id=attention * KPI Id=/HealthcarePayer/Total_No._of_Request_in_MN *
	 * Based on measure = [Total Requests in MN] *
	 * 
	 * @return the Start value of the specified KPI Range
	 * 
	 * @throws OMRuntimeException
	 *             if a Java Runtime Exception occurs, that you want to handle
	 *             in the monitoring solution.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Attention_994_KS_StartValue_497()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MN_KR_Attention_994_KS_StartValue_497()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		if (K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh == true) {
			refreshK_Total_No_Of_Request_In_MN();
			K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
		}

		// Cannot find KPI Range by Id, so loop through the KPI Range list;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same lookup as the warning getters, but for the "attention" range of the same MN
				// KPI bean.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MN/attention")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");
			// The range is identified to the handler by "attention" so that failures name the
			// right range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * * The KPI Range returned by this method has the following properties: *
	 * Range Id=attention * KPI Id=/HealthcarePayer/Total_No._of_Request_in_MN *
	 * Based on measure = [Total Requests in MN] *
	 * 
	 * @return the End value of the specified KPI Range
	 * 
	 * @throws OMRuntimeException
	 *             if a Java Runtime Exception occurs, that you want to handle
	 *             in the monitoring solution.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Attention_994_ES_EndValue_497()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MN_KR_Attention_994_ES_EndValue_497()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		if (K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh == true) {
			refreshK_Total_No_Of_Request_In_MN();
			K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
		}

		// Cannot find KPI Range by Id, so loop through the KPI Range list;

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_MN/attention")) {

					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// This reads the end bound of the "attention" range. If the handler returns, a null end
		// value yields null.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MN", "Total_No._of_Request_in_MN");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Replaces the cached MS bean with the result of refreshKpiValueTargetRanges. The current bean
	 * is passed in, which is null on the first call. Any failure is reported and then ends
	 * evaluation with StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Request_In_MS()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_MS() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// This catches the SPI KpiAccessException, not the server-common class of the same simple
		// name that is imported above.
		try {
			// The field is overwritten even when the result is null. The check below then stops
			// evaluation in that case.
			K_Total_No_Of_Request_In_MSKpiBean =
					kpiAccess.refreshKpiValueTargetRanges(
							K_Total_No_Of_Request_In_MSKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
							"Total Requests in MS",
							"Total_No._of_Request_in_MS");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is reported through the same refresh-failure handler as a thrown
		// exception, using a locally built exception.
		if (K_Total_No_Of_Request_In_MSKpiBean == null) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
							"Total Requests in MS",
							"Total_No._of_Request_in_MS");

			KpiAccessException e =
					new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_MS");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * * The KPI returned by this method has the following properties: * Kpi
	 * ID=/HealthcarePayer/Total_No._of_Request_in_MS *
	 * Based on measure = [Total Requests in MS] *
	 * 
	 * @return the value of the KPI instance corresponding to the KPI context
	 *         instance on which this method is invoked, with respect to the KPI
	 *         identified by the "/HealthcarePayer/Total_No._of_Request_in_MS".
	 * 
	 * @throws OMRuntimeException
	 *             if a Java Runtime Exception occurs, that you want to handle
	 *             in the monitoring solution.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MS()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		// As with MN, the flag is cleared only after a successful refresh, so a failed refresh is
		// retried on the next call.
		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh == true) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;

		// After a successful refresh the bean is known to be non-null, because the refresh stops
		// on a null result.
		value = K_Total_No_Of_Request_In_MSKpiBean.getKpiValue();

		// A null KPI value is reported through the value-null handler. If that handler returns,
		// this getter returns null rather than throwing.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS", "Total_No._of_Request_in_MS"); // $NON-NLS-1$

			KpiAccessException e = new KpiAccessException(
					"KPI value was null"); // $NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * * The KPI Target returned by this method has the following properties: *
	 * * Based on measure = [Total Requests in MS] *
	 * 
	 * @return the Target value of the KPI instance for which the context
	 *         instance was retrieved and for the specific Target specified in
	 *         the KPI context definition
	 * 
	 * @throws OMRuntimeException
	 *             if a Java Runtime Exception occurs, that you want to handle
	 *             in the monitoring solution.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MS_Target_168()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MS_Target_168()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		// This shares the MS bean and flag with getK_Total_No_Of_Request_In_MS, so reading the
		// value and then the target refreshes only once.
		if (K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh == true) {
			refreshK_Total_No_Of_Request_In_MS();
			K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;

		// The target comes from the same refreshed bean as the KPI value, so both reflect one
		// refresh.
		value = K_Total_No_Of_Request_In_MSKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MS", "Total_No._of_Request_in_MS"); // $NON-NLS-1$

			KpiAccessException e = new KpiAccessException(
					"KPI target value was null"); // $NON-NLS-1$

			// A null target uses its own handler, separate from the null-value case. If it
			// returns, the getter returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

}
