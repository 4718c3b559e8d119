/*
 * Exposes two KPIs, Total_Claims_In_CO and Total_Claims_In_FL, to model logic as XsDecimal values
 * read from KpiBean objects. Each getter first refreshes its KPI's cached bean if that KPI's
 * needs-refresh flag is set. It then reads the KPI value, its target, or the start or end of a
 * range found by id. A missing bean or range is reported to MCExceptionHandler and ends in a
 * StopFurtherExecutionException. A null value goes to a null-value handler, and if that handler
 * returns, the getter returns null. All getters of one KPI share that KPI's bean and flag, so the
 * first getter called triggers the single refresh.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Each instance keeps its own cached beans and flags, so separate instances refresh separately.
 */
public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass logs under its own name; it is the source class
	 * only in the FINER messages that log the value read from a bean.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source class in entry and exit traces and passed to every MCExceptionHandler
	 * call, so the handlers log under this fixed string rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * The logger is static and shared by all instances; the second argument names the resource
	 * bundle the logger uses for localized messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * KPI Access handle 
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * KPIs and KPI groups fields and methods
	 */	

	/*
	 * Cache variables of this KPI group
	 */
	private KpiBean K_Total_Claims_In_COKpiBean = null;
	/**
	 * Starts true so the first getter for the KPI triggers a refresh; getters set it to false only
	 * after the refresh returns normally, and nothing here sets it back to true, so the bean is
	 * fetched at most once per instance unless a refresh throws.
	 */
	private Boolean K_Total_Claims_In_COKpiBeanNeedsRefresh = true;
	/**
	 * Starts null, and that null is what the first call to refreshK_Total_Claims_In_FL hands to
	 * kpiAccess.
	 */
	private KpiBean K_Total_Claims_In_FLKpiBean = null;
	private Boolean K_Total_Claims_In_FLKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start value of the CO KPI's "high" range, refreshing the shared CO bean first if
	 * this is the first CO read on this instance.
	 */
	public XsDecimal getK_Total_Claims_In_CO_KR_High_504_KS_StartValue_252() throws OMRuntimeException {
		 String METHOD = "getK_Total_Claims_In_CO_KR_High_504_KS_StartValue_252()";
		 if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME,
					 "getK_Total_Claims_In_CO_KR_High_504_KS_StartValue_252()",
					 "Entry");
		 }
		 // The flag is cleared after the call, not before, so if the refresh throws, the flag
		 // stays true and the next getter call retries the refresh.
		 if (K_Total_Claims_In_COKpiBeanNeedsRefresh) {
			 refreshK_Total_Claims_In_CO();
			 K_Total_Claims_In_COKpiBeanNeedsRefresh=false;
		 }
		 // Depends on the refresh having left a non-null bean in the field; a null bean would fail
		 // here with a NullPointerException.
		 List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_COKpiBean.getKpiRangeBeans();
		 KpiRangeBean kpiRangeBean = null;
		 if (kpiRangeBeans != null) {
			 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				 // The whole range id must match exactly. If two ranges share the id, the first
				 // one in list order wins. A range with a null id would throw here before later
				 // ranges are checked.
				 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CO/high")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				 }
			 }
		 }

		// Also reached when the range list is null or has no matching id; the handler gets the
		// range identity ("high"), and the throw stops execution even if the handler itself
		// returns.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_CO", "Total_Claims_In_CO");
			KPIRangeExecutionInformation execInfo	= new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
			 
		 XsDecimal ret = null;
		 BigDecimal value = null;
		 value = kpiRangeBean.getStartValue();

		// Unlike a missing range, a null start value does not throw here; it is only reported, and
		// ret stays null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_Claims_In_CO_KR_High_504_KS_StartValue_252()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// This report carries only KPI-level information, without the range identity used in
			// the missing-range case above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_CO", "Total_Claims_In_CO");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Claims_In_CO_KR_High_504_KS_StartValue_252()",
					 "Exit:" + ret);
		}
		// Returns null when the range's value was null and the handler did not throw.
		return ret;
	}

	/**
	 * Same lookup as the start-value getter for the "high" range, but reads the end value; both
	 * share the CO bean, so calling both costs at most one refresh.
	 */
	public XsDecimal getK_Total_Claims_In_CO_KR_High_504_ES_EndValue_252() throws OMRuntimeException {
		 String METHOD = "getK_Total_Claims_In_CO_KR_High_504_ES_EndValue_252()";
		 if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME,
					 "getK_Total_Claims_In_CO_KR_High_504_ES_EndValue_252()",
					 "Entry");
		 }
		 if (K_Total_Claims_In_COKpiBeanNeedsRefresh) {
			 refreshK_Total_Claims_In_CO();
			 K_Total_Claims_In_COKpiBeanNeedsRefresh=false;
		 }
		 List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_COKpiBean.getKpiRangeBeans();
		 KpiRangeBean kpiRangeBean = null;
		 if (kpiRangeBeans != null) {
			 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CO/high")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				 }
			 }
		 }

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_CO", "Total_Claims_In_CO");
			KPIRangeExecutionInformation execInfo	= new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
			 
		 XsDecimal ret = null;
		 BigDecimal value = null;
		 value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_Claims_In_CO_KR_High_504_ES_EndValue_252()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_CO", "Total_Claims_In_CO");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Claims_In_CO_KR_High_504_ES_EndValue_252()",
					 "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Replaces the cached FL bean with the result of kpiAccess.refreshKpiValueTargetRanges;
	 * kpiAccess must be set before this runs, since it starts null.
	 */
	public void refreshK_Total_Claims_In_FL() throws OMRuntimeException {
		 String METHOD = "refreshK_Total_Claims_In_FL() ";
		 if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		 }
		 try {			 
			 // Passes the previous bean, which is null on the first refresh, and stores whatever
			 // comes back; the field is overwritten only if the call returns.
			 K_Total_Claims_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_FLKpiBean);
		 } 
		 catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			 // When the SPI call throws, the field keeps its previous bean, because the assignment
			 // never happened; the handler is told which KPI failed, and then execution stops.
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
					 getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_FL", "Total_Claims_In_FL");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					 getConfig(), e, execInfo, null,
					 getCurrentEvent(), logger, LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		 }
		 
		// A null result is treated as a failure just like an exception, but the field is already
		// null here. Because the caller's flag stays true, a retry passes null to kpiAccess again.
		if (K_Total_Claims_In_FLKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_FL");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current value of the FL KPI from the cached bean, refreshing it first on the
	 * first FL read.
	 */
	public XsDecimal getK_Total_Claims_In_FL() throws OMRuntimeException {
		 String METHOD = "getK_Total_Claims_In_FL()";
		 if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME,
					 "getK_Total_Claims_In_FL()",
					 "Entry");
		 }
		 if (K_Total_Claims_In_FLKpiBeanNeedsRefresh) {
			 refreshK_Total_Claims_In_FL();
			 K_Total_Claims_In_FLKpiBeanNeedsRefresh=false;
		 }					 
		 XsDecimal ret = null;
		 BigDecimal value = null;
		 // Needs a non-null bean, which the refresh guarantees by throwing when it gets null.
		 value = K_Total_Claims_In_FLKpiBean.getKpiValue();
		 

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_Claims_In_FL()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			// A null KPI value uses its own handler method, so it is reported differently from
			// null range or target values.
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Claims_In_FL()",
					 "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the FL KPI's target from the same cached bean the value and range getters use.
	 */
	public XsDecimal getK_Total_Claims_In_FL_Target_113() throws OMRuntimeException {
		 String METHOD = "getK_Total_Claims_In_FL_Target_113()";
		 if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME,
					 "getK_Total_Claims_In_FL_Target_113()",
					 "Entry");
		 }
		 if (K_Total_Claims_In_FLKpiBeanNeedsRefresh) {
			 refreshK_Total_Claims_In_FL();
			 K_Total_Claims_In_FLKpiBeanNeedsRefresh=false;
		 }					 
		 XsDecimal ret = null;
		 BigDecimal value = null;
		 value = K_Total_Claims_In_FLKpiBean.getTarget();
		 

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_Claims_In_FL_Target_113()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			// A missing target goes to the target-specific null handler; the method then returns
			// null if that handler returns.
			KpiAccessException t = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Claims_In_FL_Target_113()",
					 "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the FL KPI's "low" range, found by id in the cached bean's range
	 * list.
	 */
	public XsDecimal getK_Total_Claims_In_FL_KR_Low_506_KS_StartValue_253() throws OMRuntimeException {
		 String METHOD = "getK_Total_Claims_In_FL_KR_Low_506_KS_StartValue_253()";
		 if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME,
					 "getK_Total_Claims_In_FL_KR_Low_506_KS_StartValue_253()",
					 "Entry");
		 }
		 if (K_Total_Claims_In_FLKpiBeanNeedsRefresh) {
			 refreshK_Total_Claims_In_FL();
			 K_Total_Claims_In_FLKpiBeanNeedsRefresh=false;
		 }
		 List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_FLKpiBean.getKpiRangeBeans();
		 KpiRangeBean kpiRangeBean = null;
		 if (kpiRangeBeans != null) {
			 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				 // Looks for the FL "low" range id; ranges with any other id in the list are
				 // skipped.
				 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_FL/low")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				 }
			 }
		 }
		 // A null list, an empty list, or no matching id all end here; the handler is told about
		 // range "low", and then execution stops.
		 if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KPIRangeExecutionInformation execInfo	= new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		 }	 
		 XsDecimal ret = null;
		 BigDecimal value = null;
		 value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_Claims_In_FL_KR_Low_506_KS_StartValue_253()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Claims_In_FL_KR_Low_506_KS_StartValue_253()",
					 "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Mirrors the start-value getter for the FL "low" range, but reads the end value, using the
	 * same cached bean without another refresh.
	 */
	public XsDecimal getK_Total_Claims_In_FL_KR_Low_506_ES_EndValue_253() throws OMRuntimeException {
		 String METHOD = "getK_Total_Claims_In_FL_KR_Low_506_ES_EndValue_253()";
		 if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME,
					 "getK_Total_Claims_In_FL_KR_Low_506_ES_EndValue_253()",
					 "Entry");
		 }
		 if (K_Total_Claims_In_FLKpiBeanNeedsRefresh) {
			 refreshK_Total_Claims_In_FL();
			 K_Total_Claims_In_FLKpiBeanNeedsRefresh=false;
		 }
		 List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_FLKpiBean.getKpiRangeBeans();
		 KpiRangeBean kpiRangeBean = null;
		 if (kpiRangeBeans != null) {
			 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_FL/low")) {
					 kpiRangeBean = currentKpiRangeBean;
					 break;
				 }
			 }
		 }
		 if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KPIRangeExecutionInformation execInfo	= new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		 }	 
		 XsDecimal ret = null;
		 BigDecimal value = null;
		 // If the matched range has no end value, that null is reported below rather than thrown.
		 value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_Claims_In_FL_KR_Low_506_ES_EndValue_253()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_FL", "Total_Claims_In_FL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Claims_In_FL_KR_Low_506_ES_EndValue_253()",
					 "Exit:" + ret);
		}
		return ret;
	}

}
