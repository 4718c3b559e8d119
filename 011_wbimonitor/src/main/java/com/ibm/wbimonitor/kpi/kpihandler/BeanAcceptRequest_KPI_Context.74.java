package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Supplies one KPI value, one target and several range bounds to model logic. Each backing KpiBean
 * is loaded lazily on first access. A missing bean or range bean always ends in
 * StopFurtherExecutionException. A null value is only reported to MCExceptionHandler, and the
 * getter then returns null unless the handler itself throws.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
		implements AcceptRequest_KPI_Context {
	/**
	 * CLASSNAME tags the FINER value traces and LOGGER_NAME tags the FINEST entry and exit traces,
	 * so the two kinds of record carry different source class names.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Bound to the runtimeMessages resource bundle. This logger is passed, with LOGGER_NAME, to
	 * every MCExceptionHandler call in this class.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	// The KPI access reference
	protected KpiAccess kpiAccess = null;

	/**
	 * Each KPI bean is paired with a NeedsRefresh flag that starts true. The first getter touching
	 * a KPI refreshes it, and later getters on this instance reuse that same bean, so value,
	 * target and range bounds all come from one refresh.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_AZKpiBean = null;
	private Boolean K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_CAKpiBean = null;
	private Boolean K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh = true;
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Attention_250_ES_EndValue_125()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Attention_250_ES_EndValue_125()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the supporting KPI bean needs refreshing, then refresh it.
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns. A refresh that throws leaves it
			// true, so the next getter tries again.
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = false;
		}

		// find the specific range bean from the refreshed KPI bean
		KpiRangeBean kpiRangeBean = null;
		// The range list is walked again on every call; the matching range bean is not kept
		// between calls.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AZKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Ranges are matched on the exact id string and the first match wins. A null list is
			// handled the same as a list with no match.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Inactive_Patient_in_AZ/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if the range bean was never found, then raise an error and abandon
		// further processing
		if (kpiRangeBean == null) {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AZ",
					"Total_No._of_Inactive_Patient_in_AZ");

			// Build KPI Range Execution Information object based on the KPI
			// Execution Information object
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			// Build exception and perform appropriate resolution action -
			// StopFurtherExecutionException is thrown at the end to stop
			// further processing.
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Retrieve the range value, passing a missing value (null) to the
		// exception handler
		BigDecimal value = null;
		XsDecimal ret = null;
		// A null end value is reported but not thrown here, so this getter can return null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in AZ",
					"Total_No._of_Inactive_Patient_in_AZ");

			// Build exception and perform appropriate resolution action based
			// on nature of missing value
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Unlike the missing range bean case, no StopFurtherExecutionException follows.
			// Control reaches the exit trace and null is returned unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	public void refreshK_Total_No_Of_Inactive_Patient_In_CA()
		throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_CA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh the KPI value, target and ranges
		try {
			// The current bean, null on the first call, is passed in and replaced by the returned
			// bean. The catch clause names the SPI KpiAccessException, a different type from the
			// imported KpiAccessException built below.
			K_Total_No_Of_Inactive_Patient_In_CAKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_CAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Perform appropriate resolution action -
			// StopFurtherExecutionException is thrown at the end to stop
			// further processing.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// if the bean was never found, then raise an error and abandon further
		// processing
		if (K_Total_No_Of_Inactive_Patient_In_CAKpiBean == null) {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Build exception and perform appropriate resolution action -
			// StopFurtherExecutionException is thrown at the end to stop
			// further processing.
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			// This uses the same handler as the caught access error, so a null bean and a failed
			// access are reported the same way. Both end by stopping further execution.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Reached only with a non-null bean. Every getter that sees the CA flag cleared can
		// therefore dereference the bean without a null check.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}



	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// If the supporting KPI bean needs refreshing, then refresh it.
		if (K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh) {
			// Cleared only after a successful refresh, for the same retry reason as in the other
			// getters.
			refreshK_Total_No_Of_Inactive_Patient_In_CA();
			K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh = false;
		}
		

		// Retrieve the value, passing a missing value (null) to the
		// exception handler
		BigDecimal value = null;
		XsDecimal ret = null;
		// The bean is non-null here. Either the flag was already false after an earlier successful
		// refresh, or the refresh just above returned without throwing.
		value = K_Total_No_Of_Inactive_Patient_In_CAKpiBean
				.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Build exception and perform appropriate resolution action based
			// on nature of missing value
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// A missing current value has its own handler, separate from the target and
			// range-value handlers. The resolution can differ by which figure is missing.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * This method returns the target value from the Total No. of Inactive
	 * Patient in CA KPI.
	 * 
	 * @return Current instance of Total No. of Inactive Patient in CA target as
	 *         an XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_Target_42()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA_Target_42()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the supporting KPI bean needs refreshing, then refresh it.
		if (K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_CA();
			K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh = false;
		}
		// Retrieve the target value, passing a missing value (null) to the
		// exception handler
		BigDecimal value = null;
		XsDecimal ret = null;
		// This reads the target from the same refreshed bean as the CA value getter, so both
		// reflect one refresh.
		value = K_Total_No_Of_Inactive_Patient_In_CAKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Build exception and perform appropriate resolution action based
			// on nature of missing value
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// As with the value, a missing target is reported without throwing here, and the
			// getter may return null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * This getter and the EndValue_126 getter read opposite bounds of the same "acceptable" range
	 * of the CA KPI. Each one repeats the range lookup, but both use the single bean loaded by the
	 * first refresh.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Acceptable_252_KS_StartValue_126()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA_KR_Acceptable_252_KS_StartValue_126()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the supporting KPI bean needs refreshing, then refresh it.
		if (K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_CA();
			K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh = false;
		}

		// find the specific range bean from the refreshed KPI bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CAKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must equal the string below exactly. A range renamed in the model is
				// treated as missing and stops processing.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if the range bean was never found, then raise an error and abandon
		// further processing
		if (kpiRangeBean == null) {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Build KPI Range Execution Information object based on the KPI
			// Execution Information object
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");

			// Build exception and perform appropriate resolution action -
			// StopFurtherExecutionException is thrown at the end to stop
			// further processing.
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Retrieve the range value, passing a missing value (null) to the
		// exception handler
		BigDecimal value = null;
		XsDecimal ret = null;
		// This reads the start bound. The matching getter further down reads the end bound of the
		// same range bean.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Build exception and perform appropriate resolution action based
			// on nature of missing value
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


	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Acceptable_252_ES_EndValue_126()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CA_KR_Acceptable_252_ES_EndValue_126()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the supporting KPI bean needs refreshing, then refresh it.
		if (K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_CA();
			K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh = false;
		}

		// find the specific range bean from the refreshed KPI bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CAKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Inactive_Patient_in_CA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if the range bean was never found, then raise an error and abandon
		// further processing
		if (kpiRangeBean == null) {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Build KPI Range Execution Information object based on the KPI
			// Execution Information object
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");

			// Build exception and perform appropriate resolution action -
			// StopFurtherExecutionException is thrown at the end to stop
			// further processing.
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Retrieve the range value, passing a missing value (null) to the
		// exception handler
		BigDecimal value = null;
		XsDecimal ret = null;
		// This reads the end bound of the "acceptable" range, pairing with the start bound read by
		// the StartValue_126 getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Build the KPI Execution Information object for this KPI from
			// the KPI Context Definition Execution Information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in CA",
					"Total_No._of_Inactive_Patient_in_CA");

			// Build exception and perform appropriate resolution action based
			// on nature of missing value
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

}
