/*
 * Serves the current value, the target, and the start and end limits of two ranges ("acceptable"
 * and "warning") for one KPI, each wrapped as an XsDecimal. Every getter first checks a shared
 * refresh flag, calls refreshK_Total_No_Of_Request_In_NV() at most once per instance, and then
 * reads from the single cached KpiBean field. Range getters scan the bean's range list for a fixed
 * id before reading a limit. A missing value is passed to MCExceptionHandler and the getter
 * returns null if the handler returns, while a missing range bean always ends in
 * StopFurtherExecutionException.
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
import java.util.List;
import java.util.logging.Logger;

/*
 * Exposes the values, targets and range limits of the Total Requests in NV KPI.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
	com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context
{

	/**
	 * Taken from the runtime class, so a subclass instance logs its FINER value messages under the
	 * subclass name, while entry and exit messages use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * This string is passed as the source class to logp for entry and exit records and to every
	 * MCExceptionHandler call; its trailing colon sets it apart from the logger's own name.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Initialize the runtime message logger for this class.
	 */
	private static java.util.logging.Logger logger =
		java.util.logging.Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	    

    ////////////////Start of K_Total_No_Of_Request_In_NV KPI ///////////////////////
	
	private KpiBean K_Total_No_Of_Request_In_NVKpiBean = null;

	/**
	 * Signals that the KPI bean has to be refreshed before its values are
	 * read.
	 */
	private Boolean K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = true;

	/**
	 * {@inheritDoc}
	 */
	/**
	 * K_Total_No_Of_Request_In_NV_getter
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NV()
														throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NV()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is private and is only ever set to false here, so just the first getter call on
		// an instance, whichever of the six it is, runs the refresh; later calls reuse the cached
		// bean.
		if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NV();
			// Cleared only after the refresh returns, so a refresh that throws leaves the flag
			// true and the next getter call tries again.
			K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
		}
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// The bean field starts as null and is dereferenced right after the refresh step, so it
		// must be non-null by this point or a NullPointerException follows.
		value = K_Total_No_Of_Request_In_NVKpiBean.getKpiValue();
		if (value != null) {
			// The isLoggable guard skips building the concatenated message when FINER is off.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else{
			// The display name and id of the KPI identify which KPI failed when the handler
			// reports the null value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// No exception is thrown here, so if the handler returns normally, ret is still null
			// and the getter returns null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// Entry and exit are traced at FINEST, one level below the FINER value trace, so values
		// can be logged without the call-tracing noise.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	/**
	 * K_Total_No_Of_Request_In_NV_Target_getter
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NV_Target_180()
																	throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NV_Target_180()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Uses the same flag and bean as the value getter, so reading the target after the value
		// costs no second refresh.
		if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NV();
			K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
		}
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// A null target takes its own handler path (handleKpiTargetValueNullThrowable), which is
		// separate from the one for a null KPI value.
		value = K_Total_No_Of_Request_In_NVKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}
				
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	///////////Start of K_Total_No_Of_Request_In_NV KPI Range 1 //////////////////	
	/**
	 * {@inheritDoc}
	 */
	/**
	 * K_Total_No_Of_Request_In_NV_KR_Acceptable_KS_StartValue_getter
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Acceptable_1068_KS_StartValue_534()
																							throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NV_KR_Acceptable_1068_KS_StartValue_534()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Range getters also share the one refresh flag, so the range list is read from the same
		// bean snapshot as the value and target.
		if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NV();
			K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
		}
		// get the range bean by Id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NVKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The comparison is exact and case-sensitive on the full path; a range bean whose
				// id is null would throw NullPointerException here, because equals is called on
				// the id.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Request_in_NV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					// Stops at the first match, so if two range beans carry the same id, the one
					// earlier in the list wins.
					break;
				}
			}
		}
		// Reached both when the list is null and when no entry has the "acceptable" id; the two
		// cases are reported the same way.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			// Range-level information wraps the KPI-level information and adds the range's name
			// and id, both "acceptable", for the handler's report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown whatever the handler does, because without a range bean the next line would
			// have nothing to read.
			throw new StopFurtherExecutionException(e);
		}
		
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Unlike a missing range bean, a null start value only goes to the handler and can still
		// lead to a null return.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Returns null only when the start value was null and the handler returned without
		// throwing.
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Acceptable_1068_ES_EndValue_534()
																						throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NV_KR_Acceptable_1068_ES_EndValue_534()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Repeats the same lookup as the start-value getter, so the start and end of the
		// "acceptable" range always come from the same range bean.
		if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NV();
			K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
		}
		// get the range bean by Id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NVKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Request_in_NV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// For example, a bean with an empty range list passes the null check above, finds no match
		// in the loop, and ends up here.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
				
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Only this line differs from the start getter: it reads the upper limit of the same range
		// instead of the lower one.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else{
			// End and start values share handleKpiRangeValueNullThrowable, and both use KPI-level
			// information, not range-level information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	///////////End of K_Total_No_Of_Request_In_NV KPI Range 1 ////////////////////

	///////////Start of K_Total_No_Of_Request_In_NV KPI Range 2////////////////////
	/**
	 * {@inheritDoc}
	 */
	/**
	 * K_Total_No_Of_Request_In_NV_KR_Warning_KS_StartValue_getter
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Warning_1070_KS_StartValue_535()
																						throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NV_KR_Warning_1070_KS_StartValue_535()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The second range is found in the same bean's list; only the id string and the names in
		// the failure report change.
		if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NV();
			K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
		}
		// get the range bean by Id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NVKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the "warning" path. Any other range id in the list, including
				// "acceptable", is passed over.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Request_in_NV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			// Reports the failure under the name and id "warning", so the handler can tell this
			// case apart from a missing "acceptable" range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// A missing warning range stops execution just like a missing acceptable range, even
			// when the acceptable range exists.
			throw new StopFurtherExecutionException(e);
		}
		
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Reads the lower limit of the warning range from the bean that was matched.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	/**
	 * K_Total_No_Of_Request_In_NV_KR_Warning_ES_EndValue_getter
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Warning_1070_ES_EndValue_535()
																					throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_NV_KR_Warning_1070_ES_EndValue_535()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// If the warning end value is the first read on this instance, the refresh happens here
		// before any lookup.
		if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NV();
			K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
		}
		// get the range bean by Id
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NVKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Walks the whole list in order until the first "warning" match, so the cost grows
			// with the number of range beans.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Request_in_NV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// The range-level exception is wrapped, so its "KPI Range Bean was null" message
			// reaches whoever catches StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Reads the upper limit of the warning range; no check compares it against the start
		// value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else{
			// The range-value failure is reported with KPI-level information only, so the report
			// does not name the warning range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV","Total_No._of_Request_in_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// A non-null end value comes back as a new XsDecimal that wraps the bean's BigDecimal.
		return ret;
	}

}
