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
 * Serves the value, target and range bounds of the DE and DC reject-request KPIs. Each KPI keeps
 * one cached bean and one refresh flag. All getters of a KPI share them, so the start and end
 * values, the value and the target come from the same refreshed snapshot. The bean is refreshed at
 * most once while its flag stays false.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	// Standard pattern for creating the logger.
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for entry and exit traces and passed to every exception handler.
	 * CLASSNAME is the runtime class name and is used only for the FINER value traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static and bound to the runtimeMessages resource bundle, so all instances share one logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is dereferenced by refreshK_Total_No_Of_Reject_Request_In_DC. It must be
	 * assigned before the first refresh, or that call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;


	// KpiBeans and needsRefresh variable for each KPI in this handler.
	private KpiBean K_Total_No_Of_Reject_Request_In_DEKpiBean = null;
	/**
	 * Starts true so the first getter for the DE KPI refreshes the bean before reading it. Nothing
	 * shown sets it back to true, so later calls reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_No_Of_Reject_Request_In_DCKpiBean = null;
	private Boolean K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = true;

	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Attention_1680_KS_StartValue_840()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_DE_KR_Attention_1680_KS_StartValue_840()";
		
		// The guard skips building trace arguments when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/************************************************************************************************
		 * Refresh the KPI Bean if needed *
		 ***********************************************************************************************/
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			// The bean field starts null and is dereferenced just below, so the refresh must run
			// first. The flag is cleared only after the refresh returns. If the refresh throws,
			// the flag stays true and the next call retries.
			refreshK_Total_No_Of_Reject_Request_In_DE();
			// KPI has now been refreshed, changed the refresh flag.
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		/***********************************************************************************************
		 * For range KPI get the appropriate KPI Range Bean *
		 **********************************************************************************************/
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is not an error by itself. It leaves kpiRangeBean null and ends in the same
		// failure path as a missing id.
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Exact, case-sensitive id match. The first match wins, so a later bean with a
				// duplicate id is never read.
				if (currentKpiRangeBean
								.getKpiRangeId().equals(
										"/HealthcarePayer/Total_No._of_Reject_Request_in_DE/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// This method never continues with a null range bean. The handler may throw on its own,
		// and if it returns, StopFurtherExecutionException is thrown here anyway.
		if (kpiRangeBean == null) {
			// The display name and id identify the KPI, and "attention" identifies the range, in
			// whatever the handler reports.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DE", "Total_No._of_Reject_Request_in_DE"); //$NON-NLS-1$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the handler returns, execution can not continue further.
			throw new StopFurtherExecutionException(e);
		}

		/***********************************************************************************************
		 * Get the desired value from the KPI Range Bean **
		 **********************************************************************************************/
		XsDecimal ret = null;
		BigDecimal value = null;
		// Based on the type of value that the KPI holds, using the appropriate
		// getter.
		value = kpiRangeBean.getStartValue();

		/***********************************************************************************************
		 * Convert the value from Java datatype to the Exploded Proxy **
		 * XSDatatype. Before doing this, check for null **
		 **********************************************************************************************/
		if (value != null) {
			// Logged only for a non-null value, before it is wrapped.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}

			// The BigDecimal from the bean is wrapped as an XsDecimal for the caller. A null value
			// never reaches this constructor.
			ret = new XsDecimal(value);
		} else {
			// Unlike a missing range bean, a null bound is not followed by a throw. If the handler
			// returns, ret stays null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DE", "Total_No._of_Reject_Request_in_DE"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Concatenating ret prints "null" when the bound was null, which shows up in the exit
		// trace.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		// May be null when the bound was null and the handler returned. Callers must allow for
		// that.
		return ret;
	}

	/**
	 * Same flow as the start-value getter for this range, but reads the end bound of the
	 * "attention" range.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Attention_1680_ES_EndValue_840()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_DE_KR_Attention_1680_ES_EndValue_840()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/************************************************************************************************
		 * Refresh the KPI Bean if needed *
		 ***********************************************************************************************/
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			// Shares the DE refresh flag with the start-value getter. Whichever runs first
			// refreshes for both.
			refreshK_Total_No_Of_Reject_Request_In_DE();
			// KPI has now been refreshed, changed the refresh flag.
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		/***********************************************************************************************
		 * For range KPI get the appropriate KPI Range Bean *
		 **********************************************************************************************/
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean
								.getKpiRangeId().equals(
										"/HealthcarePayer/Total_No._of_Reject_Request_in_DE/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range here stops execution just as it does for the start value.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DE", "Total_No._of_Reject_Request_in_DE"); //$NON-NLS-1$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the handler returns, execution can not continue further.
			throw new StopFurtherExecutionException(e);
		}

		/***********************************************************************************************
		 * Get the desired value from the KPI Range Bean **
		 **********************************************************************************************/
		XsDecimal ret = null;
		BigDecimal value = null;
		// Based on the type of value that the KPI holds, using the appropriate
		// getter.
		value = kpiRangeBean.getEndValue();

		/***********************************************************************************************
		 * Convert the value from Java datatype to the Exploded Proxy **
		 * XSDatatype. Before doing this, check for null **
		 **********************************************************************************************/
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}

			ret = new XsDecimal(value);
		} else {
			// If the handler returns, the method returns null instead of throwing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DE", "Total_No._of_Reject_Request_in_DE"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Replaces the cached DC bean with the result of refreshKpiValueTargetRanges, passing in the
	 * current bean. On the first call the field is still null, so null is passed.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_DC() throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_DC() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		try {
			// The catch names the spi KpiAccessException by its full name because the imported
			// KpiAccessException is a different class, the one this file constructs and hands to
			// the handlers.
			K_Total_No_Of_Reject_Request_In_DCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_DCKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// If the handler returns, StopFurtherExecutionException still ends execution. The
			// field keeps whatever it held before the call, and the caller's flag stays true.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the handler returns, execution can not continue further.
			throw new StopFurtherExecutionException(e);
		}

		// A null result counts as a refresh failure, so no getter ever reads through a null DC
		// bean after a refresh that returned.
		if (K_Total_No_Of_Reject_Request_In_DCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			// If the handler returns, execution can not continue further.
			throw new StopFurtherExecutionException(e);
		}
		// Logged only after a successful refresh that returned a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the current DC KPI value. The first call of any DC getter triggers the refresh.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_DC()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh) {
			// Clearing the flag here also covers the target and range getters, since they read the
			// same bean.
			refreshK_Total_No_Of_Reject_Request_In_DC();
			// KPI has now been refreshed, changed the refresh flag.
			K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = false;
		}
		
		/**
		 * Get the desired value from the KPI Bean
		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		// Based on the type of value that the KPI holds, using the appropriate getter.
		value = K_Total_No_Of_Reject_Request_In_DCKpiBean.getKpiValue();
		
		
		/**
		 * Convert the value from Java datatype to the Exploded Proxy XSDatatype. Before 
		 * doing this, check for null.
		 */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// A null KPI value goes to handleKpiValueNullThrowable. If that returns, the method
			// returns null rather than throwing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the DC target from the same cached bean as the KPI value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_Target_283()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_DC_Target_283()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DC();
			// KPI has now been refreshed, changed the refresh flag.
			K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = false;
		}
		
		/**
		 * Get the desired value from the KPI Bean
		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		// Based on the type of value that the KPI holds, using the appropriate getter.
		value = K_Total_No_Of_Reject_Request_In_DCKpiBean.getTarget();
		
		
		/**
		 * Convert the value from Java datatype to the Exploded Proxy XSDatatype. Before 
		 * doing this, check for null.
		 */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// A null target is reported through handleKpiTargetValueNullThrowable. If that handler
			// returns, null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Start bound of the DC "acceptable" range. It is looked up by its full id in the refreshed DC
	 * bean's range list.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Acceptable_1682_KS_StartValue_841()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_DC_KR_Acceptable_1682_KS_StartValue_841()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/************************************************************************************************
		 * Refresh the KPI Bean if needed *
		 ***********************************************************************************************/
		if (K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DC();
			// KPI has now been refreshed, changed the refresh flag.
			K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = false;
		}

		/***********************************************************************************************
		 * For range KPI get the appropriate KPI Range Bean *
		 **********************************************************************************************/
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DCKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Matching is by the DC id, so a DE range bean in this list would never be chosen.
				if (currentKpiRangeBean
								.getKpiRangeId().equals(
										"/HealthcarePayer/Total_No._of_Reject_Request_in_DC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Stops execution when the "acceptable" range is absent or the list is null. If the
		// handler returns, the throw still follows.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the handler returns, execution can not continue further.
			throw new StopFurtherExecutionException(e);
		}

		/***********************************************************************************************
		 * Get the desired value from the KPI Range Bean **
		 **********************************************************************************************/
		XsDecimal ret = null;
		BigDecimal value = null;
		// Based on the type of value that the KPI holds, using the appropriate
		// getter.
		value = kpiRangeBean.getStartValue();

		/***********************************************************************************************
		 * Convert the value from Java datatype to the Exploded Proxy **
		 * XSDatatype. Before doing this, check for null **
		 **********************************************************************************************/
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}

			ret = new XsDecimal(value);
		} else {
			// Reported as a range value failure, not a KPI value failure. Null is returned if the
			// handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * End bound of the DC "acceptable" range. It uses the same refresh flag and lookup as the
	 * start-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Acceptable_1682_ES_EndValue_841()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_DC_KR_Acceptable_1682_ES_EndValue_841()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/************************************************************************************************
		 * Refresh the KPI Bean if needed *
		 ***********************************************************************************************/
		if (K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DC();
			// KPI has now been refreshed, changed the refresh flag.
			K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = false;
		}

		/***********************************************************************************************
		 * For range KPI get the appropriate KPI Range Bean *
		 **********************************************************************************************/
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DCKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean
								.getKpiRangeId().equals(
										"/HealthcarePayer/Total_No._of_Reject_Request_in_DC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Same stop rule as the start-value getter. A missing range never yields a null return
		// here.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the handler returns, execution can not continue further.
			throw new StopFurtherExecutionException(e);
		}

		/***********************************************************************************************
		 * Get the desired value from the KPI Range Bean **
		 **********************************************************************************************/
		XsDecimal ret = null;
		BigDecimal value = null;
		// Based on the type of value that the KPI holds, using the appropriate
		// getter.
		value = kpiRangeBean.getEndValue();

		/***********************************************************************************************
		 * Convert the value from Java datatype to the Exploded Proxy **
		 * XSDatatype. Before doing this, check for null **
		 **********************************************************************************************/
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}

			ret = new XsDecimal(value);
		} else {
			// If the handler returns, ret stays null and is returned to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}
}
