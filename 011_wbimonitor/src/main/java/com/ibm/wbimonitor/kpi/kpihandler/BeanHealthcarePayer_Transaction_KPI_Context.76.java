/*
 * Serves the numeric values of two KPIs (total requests in DC and total requests in FL) to callers
 * as XsDecimal, caching one KpiBean per KPI for the life of the instance. Each getter first checks
 * that KPI's needs-refresh flag; on the first call it runs the matching refresh method and clears
 * the flag, so later calls read the same cached bean. DC getters scan the bean's range list for a
 * fixed range id and return its start or end value; FL getters return the bean's KPI value or
 * target. A missing bean or range is reported to MCExceptionHandler and then stops processing with
 * StopFurtherExecutionException, while a null value is only reported and leaves the getter
 * returning null.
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
 * Pairs each KPI's cached bean with its own refresh flag; the DC getters all share one bean and
 * flag, and so do the FL getters.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	
	private final String CLASSNAME = getClass().getName();

	/**
	 * Passed as the source-class argument of the FINEST entry/exit traces and to
	 * MCExceptionHandler; it ends with a colon, unlike the logger name, and FINER traces use
	 * CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer."+"20080730120502"+".kpi.kpihandler."+ "BeanHealthcarePayer_Transaction_KPI_Context" + ":";

    /**
     * Static, so one logger serves all instances; the second argument names the resource bundle
     * the logger is created with.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer."+"20080730120502"+".kpi.kpihandler."+ "BeanHealthcarePayer_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and nothing in this class assigns it, so it must be set before the first FL
	 * getter, whose refresh calls through it.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

	
	/**
	 * Stays null until the first DC getter calls refreshK_Total_No_Of_Request_In_DC(); the getters
	 * dereference it right after that call.
	 */
	private KpiBean K_Total_No_Of_Request_In_DCKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh; it is cleared only after the refresh
	 * returns, so if the refresh throws, the flag stays true and the next call tries again.
	 */
	private Boolean K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = true;	
	
	private KpiBean K_Total_No_Of_Request_In_FLKpiBean = null;
	/**
	 * Works like the DC flag: cleared only after refreshK_Total_No_Of_Request_In_FL() returns
	 * normally, so a failed refresh is retried on the next FL getter call.
	 */
	private Boolean K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = true;	
	
	


	/**
	 * Returns the start of the DC "warning" range. The later DC getters repeat these steps and
	 * differ only in the range id they match and whether they read the start or the end value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Warning_902_KS_StartValue_451() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_DC_KR_Warning_902_KS_StartValue_451()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Warning_902_KS_StartValue_451()", "Entry");

		KPIExecutionInformation execInfo;
		XsDecimal ret = null;
		
		// The refresh runs at most once per instance unless it fails; after that, all four DC
		// getters read the same cached bean and its range list.
		if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_DC();
			K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated like a list with no matching range: kpiRangeBean stays null, and
		// the check below stops execution.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the full range id exactly and keeps the first match. For example, with
				// ranges [".../attention", ".../warning"], the first is skipped and the loop
				// breaks on the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// This case always ends in an exception: the handler is told which KPI and range were
		// missing, then StopFurtherExecutionException is thrown so no caller goes on without a
		// range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KPIRangeExecutionInformation execInfo1 = new KPIRangeExecutionInformation(kpiExecInfo, "warning",
					"warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// The server-side KpiAccessException is built here only to carry the message to the
			// handler; no KPI access call actually threw it.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo1,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

			
		}

		// Range bean value never null - Start and End value are individually null checked. 
		// Just set up return value here
		
		BigDecimal value = null;
		// A range can be open-ended, so a null start value is possible and is reported separately
		// from a missing range bean.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Request_In_DC_KR_Warning_902_KS_StartValue_451()",
						"KPI Value received from KPI Bean="+value);
			// Wraps the BigDecimal for the caller; for example, a start value of 100 comes back as
			// an XsDecimal holding 100.
			ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Unlike the missing-range case, nothing is thrown here, so if the handler returns,
			// the method logs the exit and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Warning_902_KS_StartValue_451()", "Exit:" + ret);
		
		return ret;
	}

	/**
	 * Returns the end of the DC "warning" range and follows the same refresh, lookup and failure
	 * path as the start-value getter; only getEndValue() is read instead.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Warning_902_ES_EndValue_451() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_DC_KR_Warning_902_ES_EndValue_451()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Warning_902_ES_EndValue_451()", "Entry");

		KPIExecutionInformation execInfo;
		XsDecimal ret = null;
		
		if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_DC();
			K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KPIRangeExecutionInformation execInfo1 = new KPIRangeExecutionInformation(kpiExecInfo, "warning",
					"warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo1,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

			
		}

		// Range bean value never null - Start and End value are individually null checked. 
		// Just set up return value here
		
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Request_In_DC_KR_Warning_902_ES_EndValue_451()",
						"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Warning_902_ES_EndValue_451()", "Exit:" + ret);
		
		return ret;
	}	

	/**
	 * Returns the start of the DC "attention" range; only the matched range id and the range name
	 * given to the handler differ from the warning getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Attention_904_KS_StartValue_452() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_DC_KR_Attention_904_KS_StartValue_452()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Attention_904_KS_StartValue_452()", "Entry");

		KPIExecutionInformation execInfo;
		XsDecimal ret = null;
		
		if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_DC();
			K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KPIRangeExecutionInformation execInfo1 = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
					"attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo1,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

			
		}

		// Range bean value never null - Start and End value are individually null checked. 
		// Just set up return value here
		
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Request_In_DC_KR_Attention_904_KS_StartValue_452()",
						"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Attention_904_KS_StartValue_452()", "Exit:" + ret);
		
		return ret;
	}

	/**
	 * Returns the end of the DC "attention" range, read through getEndValue(); a null end value is
	 * reported without throwing, so the method returns null.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Attention_904_ES_EndValue_452() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_DC_KR_Attention_904_ES_EndValue_452()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Attention_904_ES_EndValue_452()", "Entry");

		KPIExecutionInformation execInfo;
		XsDecimal ret = null;
		
		if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_DC();
			K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KPIRangeExecutionInformation execInfo1 = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
					"attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo1,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

			
		}

		// Range bean value never null - Start and End value are individually null checked. 
		// Just set up return value here
		
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Request_In_DC_KR_Attention_904_ES_EndValue_452()",
						"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in DC",
					"Total_No._of_Request_in_DC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Request_In_DC_KR_Attention_904_ES_EndValue_452()", "Exit:" + ret);
		
		return ret;
	}	
	
	
	/**
	 * Replaces the cached FL bean with a refreshed one from kpiAccess and ensures that afterward
	 * the field is non-null or execution has stopped. The FL getters call it the first time one of
	 * them runs.
	 */
	public void refreshK_Total_No_Of_Request_In_FL() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_FL() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");

		try {
			// The current bean is passed in (null on the first call) and the field is overwritten
			// with whatever comes back, so a null return is caught by the check below.
			K_Total_No_Of_Request_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_No_Of_Request_In_FLKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in FL",
					"Total_No._of_Request_in_FL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Guards against a refresh that returns without error but gives no bean; without this
		// check, the getters would fail dereferencing a null field.
		if (K_Total_No_Of_Request_In_FLKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in FL",
					"Total_No._of_Request_in_FL");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Logged only after both failure paths are ruled out, so this line means the cached bean
		// is usable.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,
					"refreshK_Total_No_Of_Request_In_FL() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_FL");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_No_Of_Request_In_FL() ", "Exit");
		
	}

	/**
	 * Returns the FL KPI's current value from the cached bean, refreshing it first if the flag is
	 * still set.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_FL()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");

		KPIExecutionInformation execInfo;
		XsDecimal ret = null;
		// If the refresh throws, the flag is left set and the exception propagates to the caller
		// before the bean is read.
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_FL();
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		// After a successful refresh the bean is non-null, but its KPI value may still be null,
		// which is handled in the else branch.
		value = K_Total_No_Of_Request_In_FLKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in FL",
					"Total_No._of_Request_in_FL");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// Reported as a null KPI value rather than a null target or range value, so the
			// handler can tell these cases apart; no exception is thrown here.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		
		return ret;
	}


	/**
	 * Returns the FL KPI's target value, sharing the cached bean and refresh flag with
	 * getK_Total_No_Of_Request_In_FL(), so whichever of the two runs first does the single
	 * refresh.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL_Target_153() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_FL_Target_153()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");

		KPIExecutionInformation execInfo;
		XsDecimal ret = null;
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_FL();
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		// Reads the target instead of the current value; a bean can carry a value with no target,
		// or the other way round.
		value = K_Total_No_Of_Request_In_FLKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in FL",
					"Total_No._of_Request_in_FL");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// Uses the target-specific handler; if it returns, ret stays null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);
		
		// Null here means the target was missing and the handler did not throw; otherwise the
		// target is returned wrapped as XsDecimal.
		return ret;
	}

}
