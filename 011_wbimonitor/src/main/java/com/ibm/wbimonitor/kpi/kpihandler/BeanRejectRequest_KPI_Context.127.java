package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Serves the value, target and range bounds of two KPIs, each backed by its own KpiBean that is
 * loaded on the first getter call that needs it. A missing bean or range is reported through
 * MCExceptionHandler and then stops execution. A missing value is only reported, so the getter can
 * return null.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * This is the runtime class name, so a subclass logs under its own name. It is the source
	 * class for FINER messages, while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * String constant used to prepend the class name when logging.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; //$NON-NLS-1$
	/**
	 * The Logger used for this class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The KPI  Access object
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * The Total No. of Reject Request in IA KPI bean used as base for KPI
	 * value and target methods.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_IAKpiBean = null;
	/**
	 * Indicates whether the K_Total_No_Of_Reject_Request_In_IAKpiBean
	 * bean needs to be refreshed.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = true;

	/**
	 * The Total No. of Reject Request in KS KPI bean used as base for KPI
	 * value and target methods.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_KSKpiBean = null;
	/**
	 * Indicates whether the K_Total_No_Of_Reject_Request_In_KSKpiBean
	 * bean needs to be refreshed.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = true;

	


	/**
	 * Returns the value of the range end value for the KPI attribute Total No. of Reject Request in IA warning range.
	 * @return The value of the range end value for the KPI attribute Total No. of Reject Request in IA warning range, retrieved from the KPI Value Container.
	 * @exception OMRuntimeException - Thrown if there is an error in the Monitoring Context execution.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Warning_1726_ES_EndValue_863() throws OMRuntimeException {
		// Returns the end of the warning range of the IA KPI, loading the IA bean first if it has
		// not been loaded yet.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_IA_KR_Warning_1726_ES_EndValue_863()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Check that we have a valid KPI Bean
		if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh	//
			// Force a bean refresh if required
			) {
			// The bean field starts out null, so reading it without this refresh would throw
			// NullPointerException at the range lookup below. kpiAccess must already be assigned
			// before this point.
			refreshK_Total_No_Of_Reject_Request_In_IA();
			// The flag is cleared only after the refresh returns. A failed refresh throws, which
			// leaves the flag set so the next getter tries again. All three IA getters share this
			// bean, and whichever runs first loads it.
			K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
		}

		// A null list is handled the same as a list that does not contain the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Ranges are matched on the full range id with a case-sensitive equals. The first
				// match wins, so if ids repeat, the earliest entry in the list is used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found an KPI range bean.
		if (kpiRangeBean == null) {
			// Handle the error of this access failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IA", "Total_No._of_Reject_Request_in_IA"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// If the handler returns, execution still stops at the throw below. The
			// KpiAccessException is kept as the cause.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);

			// The caller never gets a value when the range itself is missing.
			throw new StopFurtherExecutionException(e);
		}
		else {
			// Now get the value of the KPI Range Bean as an XsDecimal
			XsDecimal ret = null;
			BigDecimal value = null;
			value = kpiRangeBean.getEndValue();
			// A null end value is possible even when the range exists, and it is handled
			// separately from a missing range.
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				}
				ret = new  XsDecimal(value);
			} else {
				// Handle the null value case, which is an error for this execution flow
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IA", "Total_No._of_Reject_Request_in_IA"); //$NON-NLS-1$ //$NON-NLS-2$
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// No throw follows this handler. If it returns, ret stays null and null is
				// returned to the caller.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
			}
			// This may be null when the range has no end value (see above).
			return ret;
		}
	}
	
	
	/**
	 * Returns the value of the range start value for the KPI attribute Total No. of Reject Request in IA attention range.
	 * @return The value of the range start value for the KPI attribute Total No. of Reject Request in IA attention range, retrieved from the KPI Value Container.
	 * @exception OMRuntimeException - Thrown if there is an error in the Monitoring Context execution.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Attention_1728_KS_StartValue_864() throws OMRuntimeException {
		// Returns the start of the attention range of the IA KPI, using the same lazy load of the
		// IA bean.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_IA_KR_Attention_1728_KS_StartValue_864()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Check that we have a valid KPI Bean
		if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh	//
			// Force a bean refresh if required
			) {
			refreshK_Total_No_Of_Reject_Request_In_IA();
			K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// This is the same range id as the attention end-value getter, so both bounds are
				// read from one KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found an KPI range bean.
		if (kpiRangeBean == null) {
			// Handle the error of this access failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IA", "Total_No._of_Reject_Request_in_IA"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);

			// Like the warning getter, a missing range never yields a value.
			throw new StopFurtherExecutionException(e);
		}
		else {
			// Now get the value of the KPI Range Bean as an XsDecimal
			XsDecimal ret = null;
			BigDecimal value = null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				}
				ret = new  XsDecimal(value);
			} else {
				// Handle the null value case, which is an error for this execution flow
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IA", "Total_No._of_Reject_Request_in_IA"); //$NON-NLS-1$ //$NON-NLS-2$
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// If the handler returns, null is returned for a missing start value.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
			}
			return ret;
		}
	}
	
	
	/**
	 * Returns the value of the range end value for the KPI attribute Total No. of Reject Request in IA attention range.
	 * @return The value of the range end value for the KPI attribute Total No. of Reject Request in IA attention range, retrieved from the KPI Value Container.
	 * @exception OMRuntimeException - Thrown if there is an error in the Monitoring Context execution.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Attention_1728_ES_EndValue_864() throws OMRuntimeException {
		// Returns the end of the attention range of the IA KPI.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_IA_KR_Attention_1728_ES_EndValue_864()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Check that we have a valid KPI Bean
		if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh	//
			// Force a bean refresh if required
			) {
			refreshK_Total_No_Of_Reject_Request_In_IA();
			K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found an KPI range bean.
		if (kpiRangeBean == null) {
			// Handle the error of this access failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IA", "Total_No._of_Reject_Request_in_IA"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		else {
			// Now get the value of the KPI Range Bean as an XsDecimal
			XsDecimal ret = null;
			BigDecimal value = null;
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				}
				ret = new  XsDecimal(value);
			} else {
				// Handle the null value case, which is an error for this execution flow
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in IA", "Total_No._of_Reject_Request_in_IA"); //$NON-NLS-1$ //$NON-NLS-2$
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
			}
			return ret;
		}
	}
	
	
	/**
	 * Use the service runtime to refresh the KPI value and target ranges of the K_Total_No_Of_Reject_Request_In_KS KPI.
	 * 
	 * @exception OMRuntimeException  Thrown if the KPI Bean refresh fails.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_KS() throws OMRuntimeException {
		// Loads or reloads the KS bean through kpiAccess. It returns only with a non-null bean,
		// because both failure paths throw StopFurtherExecutionException.
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_KS() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// The current bean, which is null on the first call, is passed in and replaced by
			// whatever comes back. The null result is checked below.
			K_Total_No_Of_Reject_Request_In_KSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_KSKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch names the spi KpiAccessException in full because the import binds the
			// simple name to the common.exception type that this class creates elsewhere.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Stop further execution of the MonitoringContext
			throw new StopFurtherExecutionException(e);
		}

		// Check to see that we got back a KPI Bean.
		if (K_Total_No_Of_Reject_Request_In_KSKpiBean == null) {
			// A null bean is reported as a refresh access failure, like the exception above, so
			// callers can dereference the bean once this method returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Stop further execution of the MonitoringContext
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			// This message logs the KPI id, not the contents of the bean.
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Reject_Request_in_KS");  //$NON-NLS-1$//$NON-NLS-2$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
	
	
	/**
	 * Returns the value of the KPI attribute Total No. of Reject Request in KS.
	 * @return The value of the KPI attribute Total No. of Reject Request in KS, retrieved from the KPI Value Container.
	 * @exception OMRuntimeException Thrown if there is an error in the Monitoring Context execution.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_KS() throws OMRuntimeException {
		// Returns the current KPI value of the KS KPI, loading the KS bean first if needed.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_KS()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Check that we have a valid KPI Bean
		if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh	//
			// Force a bean refresh if required
			) {
			// The KS bean is shared by the value, target and range getters. The first of them to
			// run pays for the refresh.
			refreshK_Total_No_Of_Reject_Request_In_KS();
			// The flag stays set if the refresh throws, so a later getter retries it.
			K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;
		}

		// Now get the value of the KPI Bean as an XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because the refresh throws instead of leaving it null.
		value = K_Total_No_Of_Reject_Request_In_KSKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new  XsDecimal(value);
		} else {
			// Handle the null value case, which is an error for this execution flow
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Unlike a missing range, a null value is only reported here. If the handler returns,
			// the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	
	/**
	 * Returns the target value for the KPI attribute Total No. of Reject Request in KS.
	 * @return The target value for the KPI attribute Total No. of Reject Request in KS,
	 * retrieved from the KPI Value Container.
	 * @exception OMRuntimeException Thrown if there is an error in the Monitoring Context execution.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_Target_291() throws OMRuntimeException {
		// Returns the target of the KS KPI from the same shared KS bean.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_KS_Target_291()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Check that we have a valid KPI Bean
		if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh	//
			// Force a bean refresh if required
			) {
			refreshK_Total_No_Of_Reject_Request_In_KS();
			K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;
		}

		// Now get the value of the KPI Bean as an XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is read from the same bean as the value, so both reflect the same refresh.
		value = K_Total_No_Of_Reject_Request_In_KSKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new  XsDecimal(value);
		} else {
			// Handle the null value case, which is an error for this execution flow
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// If the handler returns, null is returned for a missing target.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	
	/**
	 * Returns the value of the range start value for the KPI attribute Total No. of Reject Request in KS acceptable range.
	 * @return The value of the range start value for the KPI attribute Total No. of Reject Request in KS acceptable range, retrieved from the KPI Value Container.
	 * @exception OMRuntimeException - Thrown if there is an error in the Monitoring Context execution.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_KS_StartValue_865() throws OMRuntimeException {
		// Returns the start of the acceptable range of the KS KPI.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_KS_StartValue_865()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		// Check that we have a valid KPI Bean
		if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh	//
			// Force a bean refresh if required
			) {
			refreshK_Total_No_Of_Reject_Request_In_KS();
			K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;
		}

		// The range list comes from the KS bean, not the IA bean, even though the lookup code is
		// the same.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// The range id must match the KPI id of the KS bean. A range with a different id
				// is skipped, and a list with no matching range is handled as a missing range
				// below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KS/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found an KPI range bean.
		if (kpiRangeBean == null) {
			// Handle the error of this access failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);

			// Execution stops here whenever the acceptable range is missing.
			throw new StopFurtherExecutionException(e);
		}
		else {
			// Now get the value of the KPI Range Bean as an XsDecimal
			XsDecimal ret = null;
			BigDecimal value = null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
				}
				ret = new  XsDecimal(value);
			} else {
				// Handle the null value case, which is an error for this execution flow
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS"); //$NON-NLS-1$ //$NON-NLS-2$
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// If the handler returns, null is returned for a missing start value.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), BeanRejectRequest_KPI_Context.logger, LOGGER_NAME);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
			}
			// This is null only when the start value was missing and the handler returned.
			return ret;
		}
	}
	
	

}
