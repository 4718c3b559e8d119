/*
 * Serves the start and end values of the acceptable, warning and attention ranges of one KPI as
 * XsDecimal values, one getter per range and bound. Every getter first makes sure the shared KPI
 * bean field has been refreshed, using a flag so that only a call made while the flag is still set
 * runs the refresh. It then scans the bean's range list for a fixed range id and reads the start
 * or end value. A missing range is passed to the exception handler and always ends in a
 * StopFurtherExecutionException. A missing value is passed to a different handler, and the getter
 * returns null if that handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Getters for the acceptable, warning and attention range start and end
 * values of the Total No. of Request in MA KPI.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context  {
	/**
	 * Because it comes from getClass(), this is the runtime class name, so a subclass would log
	 * under its own name; it is used only as the source class of the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for entry and exit tracing and handed to both exception handlers,
	 * so those messages carry this fixed name rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance; the second argument names the resource
	 * bundle the logger uses to look up localized messages.
	 */
	private static  Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Holds the KPI bean that all six getters read; it starts null, so each getter relies on the
	 * refresh call having assigned it before the bean is first dereferenced.
	 */
	private KpiBean K_Total_No_Of_Request_In_MAKpiBean = null;
	/**
	 * Starts true so the first getter called on an instance runs the refresh; each getter clears
	 * it afterwards, and none of them sets it back to true.
	 */
	private Boolean K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = true;


		/**
		 * Returns the start value of the acceptable range, for example 10 when the range bean's
		 * start value is 10.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Acceptable_978_KS_StartValue_489() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA_KR_Acceptable_978_KS_StartValue_489()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next getter call tries the refresh again.
		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}

		/*
		 * The matching KPI Range Bean, if any.
		 */
		KpiRangeBean kpiRangeBean = null;

		/*
		 * Retrieve the list of KPI Range Beans for this KPI.
		 */
		List<KpiRangeBean> kpiRangeBeans = null;

		// Dereferences the cached bean directly; a null range list is tolerated below, but a null
		// bean would fail here.
		kpiRangeBeans = K_Total_No_Of_Request_In_MAKpiBean.getKpiRangeBeans();

		/*
		 * Search the list, if there is one, for the range with the wanted id.
		 */
		if (kpiRangeBeans != null) {
			/*
			 * Loop to retrieve one KPI Range Bean at a time.
			 */
			Iterator iterator = kpiRangeBeans.iterator();
			// Linear scan that stops at the first matching id, so if two ranges share an id, the
			// earlier one in the list wins.
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact, case-sensitive String comparison against the range's full path id; a
				// range whose id differs only in case is not matched.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		/*
		 * The KPI Range Bean should not be null.
		 */
		if (kpiRangeBean == null) {
			// Identifies the KPI by display name and id so the handler can report which KPI
			// failed; it is then wrapped with the range name below.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets the config, the current event and the logger, and the throw that
			// follows runs whatever the handler does, so no caller ever receives a result without
			// a range bean.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the same KpiAccessException that was handed to the handler, so the cause seen
			// upstream matches what was reported.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The start bound is read as a BigDecimal and wrapped unchanged in an XsDecimal, so its
		// scale is not altered here.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Unlike the missing-range branch, this report carries only the KPI-level information
			// and no range details.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Nothing is thrown after this call, so if the handler returns normally, ret is still
			// null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// In the null-value case this traces "Exit:null", which tells a missing bound apart
			// from a found one in FINEST logs.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

		/**
		 * Returns the end bound of the acceptable range; it searches for the same range id as the
		 * start-value getter and differs only in reading getEndValue.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Acceptable_978_ES_EndValue_489() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA_KR_Acceptable_978_ES_EndValue_489()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the flag with the other getters, so if any getter has already refreshed, this
		// call reuses that bean without refreshing it again.
		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}

		/*
		 * The matching KPI Range Bean, if any.
		 */
		KpiRangeBean kpiRangeBean = null;

		/*
		 * Retrieve the list of KPI Range Beans for this KPI.
		 */
		List<KpiRangeBean> kpiRangeBeans = null;

		kpiRangeBeans = K_Total_No_Of_Request_In_MAKpiBean.getKpiRangeBeans();

		/*
		 * Search the list, if there is one, for the range with the wanted id.
		 */
		if (kpiRangeBeans != null) {
			/*
			 * Loop to retrieve one KPI Range Bean at a time.
			 */
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same id as the acceptable start getter; if this id is changed, that getter must
				// be changed too so that both bounds come from one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		/*
		 * The KPI Range Bean should not be null.
		 */
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the end bound; a range can have a start value and no end value, in which case this
		// getter reports the null while the start getter succeeds.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

		/**
		 * Returns the start bound of the warning range, found by the warning path id and reported
		 * under the name "warning" if it is missing.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Warning_980_KS_StartValue_490() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA_KR_Warning_980_KS_StartValue_490()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}

		/*
		 * The matching KPI Range Bean, if any.
		 */
		KpiRangeBean kpiRangeBean = null;

		/*
		 * Retrieve the list of KPI Range Beans for this KPI.
		 */
		List<KpiRangeBean> kpiRangeBeans = null;

		kpiRangeBeans = K_Total_No_Of_Request_In_MAKpiBean.getKpiRangeBeans();

		/*
		 * Search the list, if there is one, for the range with the wanted id.
		 */
		if (kpiRangeBeans != null) {
			/*
			 * Loop to retrieve one KPI Range Bean at a time.
			 */
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Only this literal selects the warning range; an empty or null list leaves
				// kpiRangeBean null and leads to the throw below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		/*
		 * The KPI Range Bean should not be null.
		 */
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			// The range name and id passed here must match the range searched for above so that
			// failure reports point at the right range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// For example, a warning range with start value 50 gives an XsDecimal of 50; with no start
		// value, the null-value handler runs instead.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

		/**
		 * Returns the end bound of the warning range by the same search and failure handling as
		 * the warning start getter.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Warning_980_ES_EndValue_490() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA_KR_Warning_980_ES_EndValue_490()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}

		/*
		 * The matching KPI Range Bean, if any.
		 */
		KpiRangeBean kpiRangeBean = null;

		/*
		 * Retrieve the list of KPI Range Beans for this KPI.
		 */
		List<KpiRangeBean> kpiRangeBeans = null;

		kpiRangeBeans = K_Total_No_Of_Request_In_MAKpiBean.getKpiRangeBeans();

		/*
		 * Search the list, if there is one, for the range with the wanted id.
		 */
		if (kpiRangeBeans != null) {
			/*
			 * Loop to retrieve one KPI Range Bean at a time.
			 */
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Must stay identical to the warning start getter's id; otherwise the two bounds
				// could come from different ranges or one of them could fail.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		/*
		 * The KPI Range Bean should not be null.
		 */
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The end value is taken from the same matched bean, so both warning bounds come from one
		// range object in the cached KPI bean.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

		/**
		 * Returns the start bound of the attention range; the search, the missing-range throw and
		 * the null-value handling follow the other getters.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Attention_982_KS_StartValue_491() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA_KR_Attention_982_KS_StartValue_491()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}

		/*
		 * The matching KPI Range Bean, if any.
		 */
		KpiRangeBean kpiRangeBean = null;

		/*
		 * Retrieve the list of KPI Range Beans for this KPI.
		 */
		List<KpiRangeBean> kpiRangeBeans = null;

		kpiRangeBeans = K_Total_No_Of_Request_In_MAKpiBean.getKpiRangeBeans();

		/*
		 * Search the list, if there is one, for the range with the wanted id.
		 */
		if (kpiRangeBeans != null) {
			/*
			 * Loop to retrieve one KPI Range Bean at a time.
			 */
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the attention range path; the loop exits at the first hit, so later
				// entries in the list are never examined.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		/*
		 * The KPI Range Bean should not be null.
		 */
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			// Labels the failure as the attention range for the handler before the
			// StopFurtherExecutionException is thrown.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// When the start value is present, FINER logging records the raw BigDecimal before it is
		// wrapped.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

		/**
		 * Returns the end bound of the attention range; like every getter here, it declares
		 * OMRuntimeException and ends either with a value, with null, or by throwing.
		 */
		public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Attention_982_ES_EndValue_491() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA_KR_Attention_982_ES_EndValue_491()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}

		/*
		 * The matching KPI Range Bean, if any.
		 */
		KpiRangeBean kpiRangeBean = null;

		/*
		 * Retrieve the list of KPI Range Beans for this KPI.
		 */
		List<KpiRangeBean> kpiRangeBeans = null;

		kpiRangeBeans = K_Total_No_Of_Request_In_MAKpiBean.getKpiRangeBeans();

		/*
		 * Search the list, if there is one, for the range with the wanted id.
		 */
		if (kpiRangeBeans != null) {
			/*
			 * Loop to retrieve one KPI Range Bean at a time.
			 */
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same attention id as the start getter, so both attention bounds are read from
				// one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		/*
		 * The KPI Range Bean should not be null.
		 */
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the end bound; as in the other getters, a null end value is not treated as an open
		// range but goes to the null-value handler.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MA", "Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports the missing end value; if the handler does not throw, the method returns
			// null and callers must handle a null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// Either a wrapped end value or null; a missing range never reaches this line because that
		// branch always throws.
		return ret;
	}

}
