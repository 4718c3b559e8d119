package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context that refreshes KPI beans on demand and reads the start or end value of a named
 * range. Each getter either returns the bound, returns null when the bound is null, or stops
 * execution when the range is missing.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * getClass() makes a subclass report its own name in the FINER records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * This name ends with a colon and is passed as the source class on entry and exit records,
	 * while CLASSNAME is used for the FINER value records.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	// Logger backed by the runtime messages resource bundle
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/** KPI access used to refresh the KPI beans */
	protected KpiAccess kpiAccess = null;

	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_INKpiBean = null;
	/**
	 * Starts true so the first range getter refreshes the bean before reading it. In this class,
	 * only the getters clear it, after a refresh that returned normally.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = true;

	/**
	 * Unlike the IN bean, this bean has no refresh flag here. It is refreshed only when
	 * refreshK_Total_No_Of_Inactive_Patient_In_IA is called.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Inactive_Patient_In_IAKpiBean = null;

	/**
	 * Get the value of KPI bean range: [/HealthcarePayer/Total No. of Inactive Patients in IN/acceptable].EndValue
	 * @return XsDecimal The value of the KPI bean range
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_ES_EndValue_195() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Acceptable_390_ES_EndValue_195()";
		// The level check skips building log text when FINEST is off.
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		// The flag is cleared only after the refresh returns normally, so if the refresh throws,
		// the flag stays set and the next getter call retries it. This flag is shared by every
		// getter for this KPI, so one refresh serves all of its range bounds until something sets
		// the flag again.
		if (this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// Assumes the refresh left a non-null KPI bean. If the bean were null here, this call
		// would throw NullPointerException instead of going through the exception handler.
		List<KpiRangeBean> kpiRanges = this.K_Total_No_Of_Inactive_Patient_In_INKpiBean.getKpiRangeBeans();
		// A null list is treated like a list with no matching range, so it ends in the fatal
		// missing-range path below.
		if (kpiRanges != null) {
			// Iterate the KPI value ranges for this kpi bean
			for (KpiRangeBean currentKpiRangeBean : kpiRanges) {

				// Look for our specific value range by path
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN/acceptable")) {
					// The match is exact and case-sensitive against the underscored id, not the
					// spaced name in the method comment. If two ranges share the id, the first one
					// in list order is used.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is fatal: the handler reports it, then StopFurtherExecutionException
		// halts further processing. A range that exists but has no bound only yields a null
		// result.
		if (kpiRangeBean == null) {
			// The display name and the id are both passed, so the report can name the KPI either
			// way.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			// The range is identified as "acceptable" for both its display name and its id.
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"acceptable",
					"acceptable");
			final KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// Handle the KPI bean access failure exception here
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
			// The exception is thrown only after the handler has run, so the failure is always
			// reported before execution stops.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(t);
		}

		BigDecimal value = null;

		// Retrieve the end value from the range bean
		value = kpiRangeBean.getEndValue();

		// Now we check the value from the range to see what we got
		if (value != null) {
			// This logs the raw BigDecimal before it is wrapped, and only when FINER is enabled.
			if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINER)) {
				BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal bound without rounding or scale changes made here.
			ret = new XsDecimal(value);
		} else {
			// Unlike a missing range, a null bound does not throw. The handler is told, and the
			// method returns null, so callers must accept a null XsDecimal.
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Report the missing range value; execution continues with a null result
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
		}
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			// The exit record shows "null" when the bound was missing.
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Get the value of KPI bean range: [/HealthcarePayer/Total No. of Inactive Patients in IN/warning].StartValue
	 * @return XsDecimal The value of the KPI bean range
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Warning_392_KS_StartValue_196() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Warning_392_KS_StartValue_196()";
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		// As in the other getters, a refresh that throws leaves the flag set for a retry.
		if (this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = this.K_Total_No_Of_Inactive_Patient_In_INKpiBean.getKpiRangeBeans();
		if (kpiRanges != null) {
			// Iterate the KPI value ranges for this kpi bean
			for (KpiRangeBean currentKpiRangeBean : kpiRanges) {

				// Look for our specific value range by path
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning",
					"warning");
			final KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// Handle the KPI bean access failure exception here
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(t);
		}

		BigDecimal value = null;

		// Retrieve the start value from the range bean
		value = kpiRangeBean.getStartValue();

		// Now we check the value from the range to see what we got
		if (value != null) {
			if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINER)) {
				BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Report the missing range value; execution continues with a null result
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
		}
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Get the value of KPI bean range: [/HealthcarePayer/Total No. of Inactive Patients in IN/warning].EndValue
	 * @return XsDecimal The value of the KPI bean range
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Warning_392_ES_EndValue_196() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Warning_392_ES_EndValue_196()";
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = this.K_Total_No_Of_Inactive_Patient_In_INKpiBean.getKpiRangeBeans();
		if (kpiRanges != null) {
			// Iterate the KPI value ranges for this kpi bean
			for (KpiRangeBean currentKpiRangeBean : kpiRanges) {

				// Look for our specific value range by path
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing warning range stops execution even when only its end bound is wanted.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning",
					"warning");
			final KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// Handle the KPI bean access failure exception here
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(t);
		}

		BigDecimal value = null;

		// Retrieve the end value from the range bean
		value = kpiRangeBean.getEndValue();

		// Now we check the value from the range to see what we got
		if (value != null) {
			if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINER)) {
				BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Report the missing range value; execution continues with a null result
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
		}
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Get the value of KPI bean range: [/HealthcarePayer/Total No. of Inactive Patients in IN/attention].StartValue
	 * @return XsDecimal The value of the KPI bean range
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Attention_394_KS_StartValue_197() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Attention_394_KS_StartValue_197()";
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = this.K_Total_No_Of_Inactive_Patient_In_INKpiBean.getKpiRangeBeans();
		if (kpiRanges != null) {
			// Iterate the KPI value ranges for this kpi bean
			for (KpiRangeBean currentKpiRangeBean : kpiRanges) {

				// Look for our specific value range by path
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention");
			final KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// Handle the KPI bean access failure exception here
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(t);
		}

		BigDecimal value = null;

		// Retrieve the start value from the range bean
		value = kpiRangeBean.getStartValue();

		// Now we check the value from the range to see what we got
		if (value != null) {
			if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINER)) {
				BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Report the missing range value; execution continues with a null result
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
		}
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Get the value of KPI bean range: [/HealthcarePayer/Total No. of Inactive Patients in IN/attention].EndValue
	 * @return XsDecimal The value of the KPI bean range
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IN_KR_Attention_394_ES_EndValue_197() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IN_KR_Attention_394_ES_EndValue_197()";
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Inactive_Patient_In_IN();
			this.K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = this.K_Total_No_Of_Inactive_Patient_In_INKpiBean.getKpiRangeBeans();
		if (kpiRanges != null) {
			// Iterate the KPI value ranges for this kpi bean
			for (KpiRangeBean currentKpiRangeBean : kpiRanges) {

				// Look for our specific value range by path
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention");
			final KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			// Handle the KPI bean access failure exception here
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(t);
		}

		BigDecimal value = null;

		// Retrieve the end value from the range bean
		value = kpiRangeBean.getEndValue();

		// Now we check the value from the range to see what we got
		if (value != null) {
			if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINER)) {
				BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in IN","Total_No._of_Inactive_Patient_in_IN");
			final KpiAccessException t = new KpiAccessException("KPI range value was null");
			// Report the missing range value; execution continues with a null result
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
		}
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Refreshes the KPI bean through the KPI access: [/HealthcarePayer/Total No. of Inactive Patients in IA]
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_IA() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_IA() ";
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// kpiAccess starts null, so it must be set before any refresh, or this line throws
			// NullPointerException. The current bean, which is null on the first call, is passed
			// in, and the returned bean replaces it.
			this.K_Total_No_Of_Inactive_Patient_In_IAKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Total_No_Of_Inactive_Patient_In_IAKpiBean);
		} catch (final com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in IA","Total_No._of_Inactive_Patient_in_IA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
			// The failure is reported first, then wrapped, so the handler sees the original SPI
			// exception.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}

		// A refresh that returns null is fatal, just like a refresh that throws, so the bean is
		// never left null after a normal return.
		if (this.K_Total_No_Of_Inactive_Patient_In_IAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in IA","Total_No._of_Inactive_Patient_in_IA");
			final KpiAccessException t = new KpiAccessException("KPI Bean was null");
			// Handle the KPI bean access failure exception here
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), BeanAcceptRequest_KPI_Context.logger, this.LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(t);
		}
		// Reached only with a non-null refreshed bean, since both failure paths throw above.
		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINER)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA");
		}


		if (BeanAcceptRequest_KPI_Context.logger.isLoggable(WsLevel.FINEST)) {
			BeanAcceptRequest_KPI_Context.logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit");
		}
	}
}
