/*
 * Returns the start and end bounds of the acceptable and warning ranges, and the start bound of
 * the attention range, of one KPI, each as an XsDecimal. Every getter first makes sure the shared
 * KpiBean field is loaded, using the needs-refresh flag so that only the first call triggers
 * refreshK_Total_No_Of_Reject_Request_In_WY. It then scans the bean's range list for one fixed
 * range id and reads one bound from the match. A missing range is reported through
 * MCExceptionHandler and ends the call with StopFurtherExecutionException. A missing bound is
 * reported the same way, but the method goes on to return null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Exposes one KPI's range bounds to callers through the RejectRequest_KPI_Context methods, using
 * config, current event and execution information from BaseBeanRejectRequest_KPI_Context.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source class only in the FINER value-received messages;
	 * entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	// Guarded Logging Pattern
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and tied to the runtimeMessages resource bundle; every log call is
	 * wrapped in isLoggable so no message string is built when the level is off.
	 */
	private static Logger logger =
        Logger.getLogger(
	   "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
	   "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Cached KPI bean that all five getters read range beans from; it stays null until the refresh
	 * step runs.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_WYKpiBean=null;
	/**
	 * Starts true so the first getter called on an instance performs the refresh; each getter sets
	 * it to false right after refreshing, and later getters reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = true;
	/**
	 * Interface to KPI Bean Range Bean
	 *
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Acceptable_1598_KS_StartValue_799()
		throws OMRuntimeException {
		// Method name passed to logp so that trace entries can be told apart between the five
		// near-identical getters.
		String METHOD="getK_Total_No_Of_Reject_Request_In_WY_KR_Acceptable_1598_KS_StartValue_799()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		// The refresh must come before the dereference of the bean field below; the flag is
		// cleared only after refresh returns, so if refresh throws, the next call tries again.
		if (K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WY();
			K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh=false;
		}
		// A null list is handled like a list with no matching entry and leads to the range-missing
		// branch.
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WYKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans!=null) {
			// Linear scan that stops at the first bean whose id matches, so a duplicate id later
			// in the list is ignored. For example, with ranges [warning, acceptable], the first
			// entry is skipped and the second is chosen.
			for (Iterator iter=kpiRangeBeans.iterator();iter.hasNext();) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iter.next();
				// The comparison is exact and case-sensitive against the full path of the
				// acceptable range.
				if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WY/acceptable")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}
		// Throw an error if kpiRangeBean is null
		if (kpiRangeBean==null) {
			// Builds the KPI-level execution information from the context definition, a display
			// name and an id, then wraps it with the range name and id so the handler can say
			// which range was absent.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets config, the exception and the current event so it can log or record
			// the failure; the throw that follows then ends the whole evaluation, not just this
			// getter.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else {
			XsDecimal ret = null;
			java.math.BigDecimal value = null;
			// Reads the lower bound of the acceptable range.
			value = kpiRangeBean.getStartValue();
			// Only a non-null BigDecimal is wrapped; for example, a start value of 0 becomes
			// XsDecimal(0).
			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			}
			else {
				// A null bound is reported with KPI-level execution information only, with no
				// range wrapper, unlike the range-missing branch.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// No exception is thrown here, so if the handler returns normally, ret stays null
				// and the caller receives null.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
			// Returns the wrapped bound, or null after a null-value report.
			return ret;
		}
	}
	/**
	 * Interface to KPI Bean Range Bean
	 *
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Acceptable_1598_ES_EndValue_799()
		throws OMRuntimeException {
		// Same lookup as the acceptable start getter, but it reads the upper bound of the same
		// range.
		String METHOD="getK_Total_No_Of_Reject_Request_In_WY_KR_Acceptable_1598_ES_EndValue_799()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		// Shares the refresh flag with the other getters, so if any getter has already run, this
		// block is skipped.
		if (K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WY();
			K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh=false;
		}
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WYKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans!=null) {
			for (Iterator iter=kpiRangeBeans.iterator();iter.hasNext();) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iter.next();
				if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WY/acceptable")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}
		// Throw an error if kpiRangeBean is null
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else {
			XsDecimal ret = null;
			java.math.BigDecimal value = null;
			// Reads the upper bound; the start value of the matched bean is not consulted.
			value = kpiRangeBean.getEndValue();
			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			}
			else {
				// A null end value is handled the same way as a null start value: it is reported,
				// and null is returned if the handler does not throw.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
			return ret;
		}
	}
	/**
	 * Interface to KPI Bean Range Bean
	 *
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Warning_1600_KS_StartValue_800()
		throws OMRuntimeException {
		// Same pattern, now for the lower bound of the warning range.
		String METHOD="getK_Total_No_Of_Reject_Request_In_WY_KR_Warning_1600_KS_StartValue_800()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		if (K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WY();
			K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh=false;
		}
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WYKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans!=null) {
			for (Iterator iter=kpiRangeBeans.iterator();iter.hasNext();) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iter.next();
				// Matches the warning range path; an acceptable or attention entry in the list is
				// skipped even if it comes first.
				if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WY/warning")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}
		// Throw an error if kpiRangeBean is null
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
			// Range name and id passed to the handler are both "warning", which matches the path
			// segment searched above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else {
			XsDecimal ret = null;
			java.math.BigDecimal value = null;
			// Lower bound of the warning range; it is independent of the acceptable range's
			// bounds, and no ordering between them is checked here.
			value = kpiRangeBean.getStartValue();
			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
			return ret;
		}
	}
	/**
	 * Interface to KPI Bean Range Bean
	 *
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Warning_1600_ES_EndValue_800()
		throws OMRuntimeException {
		// Upper bound of the warning range, found through the same search as the warning start
		// getter.
		String METHOD="getK_Total_No_Of_Reject_Request_In_WY_KR_Warning_1600_ES_EndValue_800()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		if (K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WY();
			K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh=false;
		}
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WYKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans!=null) {
			for (Iterator iter=kpiRangeBeans.iterator();iter.hasNext();) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iter.next();
				// The list is searched again on every call; matched range beans are not cached,
				// only the KPI bean is.
				if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WY/warning")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}
		// Throw an error if kpiRangeBean is null
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else {
			XsDecimal ret = null;
			java.math.BigDecimal value = null;
			// Takes the end value of the warning range bean found above.
			value = kpiRangeBean.getEndValue();
			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
			return ret;
		}
	}
	/**
	 * Interface to KPI Bean Range Bean
	 *
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WY_KR_Attention_1602_KS_StartValue_801()
		throws OMRuntimeException {
		// Lower bound of the attention range; no end-value getter for this range exists in this
		// class.
		String METHOD="getK_Total_No_Of_Reject_Request_In_WY_KR_Attention_1602_KS_StartValue_801()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		// If this is the first getter called on the instance, the KPI bean is loaded here.
		if (K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WY();
			K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh=false;
		}
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WYKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean=null;
		if (kpiRangeBeans!=null) {
			for (Iterator iter=kpiRangeBeans.iterator();iter.hasNext();) {
				com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iter.next();
				// Looks for the attention range path; if only acceptable and warning ranges are
				// present, the range-missing branch below is taken.
				if ((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WY/attention")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}
		// Throw an error if kpiRangeBean is null
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
			// Tags the failure with the attention range so the handler's report names it.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else {
			XsDecimal ret = null;
			java.math.BigDecimal value = null;
			// Reads the attention range's start value from the matched bean.
			value = kpiRangeBean.getStartValue();
			if (value!=null) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WY" , "Total_No._of_Reject_Request_in_WY");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				
			}

			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
			// Returns the attention lower bound, or null when the bean carried no start value.
			return ret;
		}
	}
}
