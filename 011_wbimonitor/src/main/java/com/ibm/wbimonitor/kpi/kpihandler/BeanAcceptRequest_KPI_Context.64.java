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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Reads one KPI's value and target, plus the start and end of named ranges, from KPI beans that
 * are loaded on first use through kpiAccess, and returns them as XsDecimal. A missing bean or
 * range stops execution; a missing value yields null.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {
	/**
	 * Taken from the runtime class, so an instance of a subclass logs the subclass name in the
	 * FINER traces.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * This is the source-class name for the Entry and Exit traces at FINEST. The FINER value
	 * traces use CLASSNAME instead, so the two kinds of trace carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * The second argument names the resource bundle for this logger's messages. Being static, the
	 * logger is shared by every instance.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Access layer used to refresh the KPI Beans
	protected KpiAccess kpiAccess = null;

	// KPI Beans
	private KpiBean K_Inactive_Patient_Ratio_In_MOKpiBean = null;
	/**
	 * Starts true so that the first getter to read the MO bean refreshes it first. A getter sets
	 * the flag to false only after the refresh has returned, so a refresh that throws leaves it
	 * true and the next getter tries again. Both MO range getters share this flag and this bean.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = true;
	private KpiBean K_Inactive_Patient_Ratio_In_MTKpiBean = null;
	/**
	 * The MT value, target and acceptable range getters all share this flag. After one refresh
	 * succeeds, none of them fetches the bean again on this instance.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = true;

	/**
	 * This will get the startValue of a KPIRangeBean and return that as a XsDecimal value.
	 * The start value of the KPIRangeBean is read as a BigDecimal.
	 * This value associated with
	 * K_Inactive_Patient_Ratio_In_MO_KR_Attention/@Inactive_Patient_ratio_in_MO
	 * @return - XsDecimal, or null if the range value was null
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Attention_208_KS_StartValue_104()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MO_KR_Attention_208_KS_StartValue_104()";
		// The guard skips building the trace string when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh Required
		if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
			// Refresh the KPI value and target range
			refreshK_Inactive_Patient_Ratio_In_MO(); // This method logs any
														// errors
			K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
		}
		// Get the range referenced
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MOKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled the same as a list without the wanted id. kpiRangeBean
		// stays null, and the check below stops execution.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				// The match is on the exact, case-sensitive range id. The first entry with this id
				// wins and any later duplicates are ignored.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Inactive_Patient_ratio_in_MO/attention")) {
					// This is the Range we want.
					kpiRangeBean = currentKpiRangeBean;
					// Break out of the loop
					break;
				}
			}
		}
		// The handler gets range-level information that wraps the KPI-level information, so the
		// failure is reported against this KPI's attention range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																	 		  "Missouri Inactive Patients",
																	 		  "Inactive_Patient_ratio_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
																			"attention",
																			"attention");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
							e, execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range is fatal. Once the handler has recorded it, processing stops. A null
			// start value only makes this method return null.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Get the value
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
																	"Missouri Inactive Patients", 
																	"Inactive_Patient_ratio_in_MO");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Unlike a missing range, a null start value is reported but not thrown, so callers
			// must accept a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Just continue with a null value.
		}
		// When the value was missing, this logs "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This will get the endValue of a KPIRangeBean and return that as a XsDecimal value.
	 * The end value of the KPIRangeBean is read as a BigDecimal.
	 * This value associated with
	 * K_Inactive_Patient_Ratio_In_MO_KR_Attention/@Inactive_Patient_ratio_in_MO
	 * @return - XsDecimal, or null if the range value was null
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Attention_208_ES_EndValue_104()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MO_KR_Attention_208_ES_EndValue_104()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh Required
		if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
			// Refresh the KPI value and target range
			refreshK_Inactive_Patient_Ratio_In_MO(); // This method logs any
														// errors
			K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
		}
		// Get the range referenced
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MOKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Inactive_Patient_ratio_in_MO/attention")) {
					// This is the Range we want.
					kpiRangeBean = currentKpiRangeBean;
					// Break out of the loop
					break;
				}
			}
		}
		// Same rule as the start value getter: an attention range that is absent, or a null range
		// list, stops execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																	 		  "Missouri Inactive Patients",
																	 		  "Inactive_Patient_ratio_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
																			"attention",
																			"attention");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
							e, execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Get the value
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
																	"Missouri Inactive Patients", 
																	"Inactive_Patient_ratio_in_MO");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null end value is reported but not thrown, and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Just continue with a null value.
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This will refresh the KPI Bean and it's associated targets and ranges
	 * associated with
	 * K_Inactive_Patient_Ratio_In_MT/@Inactive_Patient_ratio_in_MT
	 * @throws OMRuntimeException 
	 */
	public void refreshK_Inactive_Patient_Ratio_In_MT()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_MT() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The catch below names the spi KpiAccessException, not the server.common
		// KpiAccessException imported above. Any failure from the access layer goes to the handler
		// first and is then wrapped, so callers only ever see StopFurtherExecutionException.
		try {
			// On the first call the field is still null, so null is what gets passed to
			// refreshKpiValueTargetRanges. The bean it returns replaces the field, and the same
			// happens on any later refresh.
			K_Inactive_Patient_Ratio_In_MTKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_MTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																		   "Montana Inactive Patients",
																		   "Inactive_Patient_ratio_in_MT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Something horrible has happened,
			// So lets throw an exception to halt processing of remaining code.
			throw new StopFurtherExecutionException(e);
		}
		// The access layer can return without throwing and still give no bean. That case is
		// handled like an access failure: the field is left null, and the calling getter's flag
		// stays true.
		if (K_Inactive_Patient_Ratio_In_MTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																		   "Montana Inactive Patients",
																		   "Inactive_Patient_ratio_in_MT");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// The wrapped exception is the one built above, so the stop carries the "KPI Bean was
			// null" message.
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="
							+ "/HealthcarePayer/Inactive_Patient_ratio_in_MT");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

	/**
	 * This will get the KPIBean.value of a KPIBean and return it as a
	 * XsDecimal value. This value associated
	 * with K_Inactive_Patient_Ratio_In_MT/@Inactive_Patient_ratio_in_MT
	 * @return - XsDecimal, or null if the KPI value was null
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh Required
		if (K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI value and target range
			refreshK_Inactive_Patient_Ratio_In_MT(); // This method logs any
														// errors
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Get the value
		value = K_Inactive_Patient_Ratio_In_MTKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
																	"Montana Inactive Patients", 
																	"Inactive_Patient_ratio_in_MT");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// A null KPI value is reported but not thrown, so callers must accept null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Just continue with a null value.
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This will get the target value and return it as a XsDecimal value.
	 * The target value of the KPIBean is read as a BigDecimal. This value associated with
	 * K_Inactive_Patient_Ratio_In_MT/@Inactive_Patient_ratio_in_MT
	 * @return - XsDecimal, or null if the target value was null
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT_Target_35()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT_Target_35()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh Required
		if (K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI value and target range
			refreshK_Inactive_Patient_Ratio_In_MT(); // This method logs any
														// errors
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Get the value
		value = K_Inactive_Patient_Ratio_In_MTKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																	 	   "Montana Inactive Patients",
																	 	   "Inactive_Patient_ratio_in_MT");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// A null target is reported the same way and does not stop processing.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Just continue with a null value.
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This will get the startValue of a KPIRangeBean and return that as a XsDecimal value.
	 * The start value of the KPIRangeBean is read as a BigDecimal.
	 * This value associated with
	 * K_Inactive_Patient_Ratio_In_MT_KR_Acceptable/@Inactive_Patient_ratio_in_MT
	 * @return - XsDecimal, or null if the range value was null
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Acceptable_210_KS_StartValue_105()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT_KR_Acceptable_210_KS_StartValue_105()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh Required
		if (K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI value and target range
			refreshK_Inactive_Patient_Ratio_In_MT(); // This method logs any
														// errors
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		// Get the range referenced
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MTKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Inactive_Patient_ratio_in_MT/acceptable")) {
					// This is the Range we want.
					kpiRangeBean = currentKpiRangeBean;
					// Break out of the loop
					break;
				}
			}
		}
		// If the acceptable range is absent, the handler records it against this KPI's acceptable
		// range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																	 		  "Montana Inactive Patients",
																	 		  "Inactive_Patient_ratio_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
																			"acceptable",
																			"acceptable");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
							e, execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution, so no null range ever reaches the value read below.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Get the value
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
																	"Montana Inactive Patients", 
																	"Inactive_Patient_ratio_in_MT");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null acceptable start value is reported, and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Just continue with a null value.
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This will get the endValue of a KPIRangeBean and return that as a XsDecimal value.
	 * The end value of the KPIRangeBean is read as a BigDecimal.
	 * This value associated with
	 * K_Inactive_Patient_Ratio_In_MT_KR_Acceptable/@Inactive_Patient_ratio_in_MT
	 * @return - XsDecimal, or null if the range value was null
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Acceptable_210_ES_EndValue_105()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT_KR_Acceptable_210_ES_EndValue_105()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh Required
		if (K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI value and target range
			refreshK_Inactive_Patient_Ratio_In_MT(); // This method logs any
														// errors
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		// Get the range referenced
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MTKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Inactive_Patient_ratio_in_MT/acceptable")) {
					// This is the Range we want.
					kpiRangeBean = currentKpiRangeBean;
					// Break out of the loop
					break;
				}
			}
		}
		// Same lookup and rule as the acceptable start value getter. A missing range stops
		// execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																	 		  "Montana Inactive Patients",
																	 		  "Inactive_Patient_ratio_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
																			"acceptable",
																			"acceptable");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
							e, execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Get the value
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Convert BigDecimal to XsDecimal
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
																	"Montana Inactive Patients", 
																	"Inactive_Patient_ratio_in_MT");
			// We have an error.
			// Lets handle it
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null acceptable end value is reported, and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Just continue with a null value.
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

}
