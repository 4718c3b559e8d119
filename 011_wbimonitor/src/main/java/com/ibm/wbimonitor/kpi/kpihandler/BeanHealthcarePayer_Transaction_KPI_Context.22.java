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
 * Accessor for the K_Request_Ratio_In_DE KPI in the "Delaware Requests" context. Each getter
 * returns the target or one range bound from a KpiBean that is loaded once and then cached. A null
 * value is reported to MCExceptionHandler rather than failing with a NullPointerException. A
 * missing range ends execution with StopFurtherExecutionException.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements 
		HealthcarePayer_Transaction_KPI_Context {
	
	// Instance variables
	private final String CLASSNAME = getClass().getName();
	/**
	 * Entry and Exit trace records use this as the source class, while value records use
	 * CLASSNAME. It is also the name passed to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle the
	 * logger resolves message keys against.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	 /**
	  * Stays null until the first getter calls refreshK_Request_Ratio_In_DE. Every getter
	  * dereferences it right after that step, so the refresh must leave it non-null.
	  */
	 private KpiBean K_Request_Ratio_In_DEKpiBean = null;
	 /**
	  * Starts true so the first getter call loads the bean. Each getter sets it to false after
	  * refreshing, so later getters on this instance reuse the cached bean until something sets it
	  * back to true.
	  */
	 private Boolean K_Request_Ratio_In_DEKpiBeanNeedsRefresh = Boolean.valueOf(true);

		/**
		 * Returns the value of the  target attribute of the K_Request_Ratio_In_DE KPI
		 * 
		 * @return
		 * @throws OMRuntimeException
		 */
		public XsDecimal getK_Request_Ratio_In_DE_Target_112() throws OMRuntimeException {
			String METHOD = "getK_Request_Ratio_In_DE_Target_112()";
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			// The refresh runs before the flag is cleared. If the refresh throws, the flag stays
			// true and the next call tries again.
			if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Request_Ratio_In_DE();
				K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
			}

			XsDecimal ret = null;            
			BigDecimal value = null;
			
			/* Get the KPI Target Value from the KPI Bean */
			value = K_Request_Ratio_In_DEKpiBean.getTarget();
			
			/*
			 * Check for null value:
			 *  a null value is passed to the exception handler and null is returned.
			 */
			if (value != null) {
				// The isLoggable guard avoids building the concatenated message when FINER is off.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
				
			} else {
				// These names tell the handler which context and KPI the missing target belongs
				// to.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KpiAccessException t = new KpiAccessException("KPI target value was null");
				// A null target does not throw here, unlike a missing range. Execution continues
				// and null is returned unless the handler itself throws.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			// May be null when the bean has no target, so callers must accept a null result.
			return ret;
		}

		/**
		 * Returns the value of the  acceptable.startValue attribute of the K_Request_Ratio_In_DE KPI
		 * 
		 * @return
		 * @throws OMRuntimeException
		 */
		public XsDecimal getK_Request_Ratio_In_DE_KR_Acceptable_660_KS_StartValue_330() throws OMRuntimeException {
			// Shares one pattern with every range getter below: refresh if needed, find the range
			// by id, stop if it is absent, then report a null bound and return null.
			String METHOD = "getK_Request_Ratio_In_DE_KR_Acceptable_660_KS_StartValue_330()";
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Request_Ratio_In_DE();
				K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
			}
			
			/* Get all the KPI Range Values from the KPI Bean */
			List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
			
			KpiRangeBean kpiRangeBean = null;
			
			/* Loop through all the KPI Range Values to find the one 
			 * for the acceptable range.
			 */
			if (kpiRangeBeans != null) {
				// A linear search where the first range whose id matches wins, so a duplicate id
				// later in the list is never read. A null or empty list falls through to the
				// not-found branch.
				Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
				while (itr.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
					// This is an exact, case-sensitive match on the full range path. If the range
					// id changes and this string does not, every call takes the failure branch.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DE/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			// A missing range is fatal for this evaluation. The handler is notified, then
			// StopFurtherExecutionException is always thrown, so the code below never sees a null
			// kpiRangeBean.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				// The range is named "acceptable" both as its id and as its display name.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
						kpiExecInfo,
						"acceptable",
						"acceptable");
				KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
				// Wraps the same exception the handler received, so the thrown cause matches the
				// reported one.
				throw new StopFurtherExecutionException(t);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			/* 
			 * Get the startValue for the range value 
			 */
			value = kpiRangeBean.getStartValue();
			
			/*
			 * Check for null value:
			 *  a null value is passed to the exception handler.
			 *  
			 *  Return the value as received - null
			 */
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				// A null bound is reported but is not fatal. The method returns null, unlike the
				// missing-range case above.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
						KpiAccessException t = new KpiAccessException("KPI range value was null");
						MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			return ret;
		}

		/**
		 * Returns the value of the  acceptable.endValue attribute of the K_Request_Ratio_In_DE KPI
		 * 
		 * @return
		 * @throws OMRuntimeException
		 */
		public XsDecimal getK_Request_Ratio_In_DE_KR_Acceptable_660_ES_EndValue_330() throws OMRuntimeException {
			// Same as the acceptable start-value getter, but reads the end value of the same
			// range.
			String METHOD = "getK_Request_Ratio_In_DE_KR_Acceptable_660_ES_EndValue_330()";
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Request_Ratio_In_DE();
				K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
			}

			/* Get all the KPI Range Values from the KPI Bean */
			List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
			
			KpiRangeBean kpiRangeBean = null;
			
			/* Loop through all the KPI Range Values to find the one 
			 * for the acceptable range.
			 */
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
				while (itr.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
					// Must stay identical to the id in the acceptable start-value getter. If the
					// two copies differ, the start and end bounds would come from different
					// ranges.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DE/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
						kpiExecInfo,
						"acceptable",
						"acceptable");
				KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
				throw new StopFurtherExecutionException(t);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			/* 
			 * Get the endValue for the range value 
			 */
			value = kpiRangeBean.getEndValue();
			
			/*
			 * Check for null value:
			 *  a null value is passed to the exception handler.
			 *  
			 *  Return the value as received - null
			 */
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
						KpiAccessException t = new KpiAccessException("KPI range value was null");
						MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			return ret;
		}

		/**
		 * Returns the value of the  warning.startValue attribute of the K_Request_Ratio_In_DE KPI
		 * 
		 * @return
		 * @throws OMRuntimeException
		 */
		public XsDecimal getK_Request_Ratio_In_DE_KR_Warning_662_KS_StartValue_331() throws OMRuntimeException {
			// Same steps as the acceptable getters, applied to the warning range.
			String METHOD = "getK_Request_Ratio_In_DE_KR_Warning_662_KS_StartValue_331()";
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Request_Ratio_In_DE();
				K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
			}
			
			/* Get all the KPI Range Values from the KPI Bean */
			List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
			
			KpiRangeBean kpiRangeBean = null;
			
			/* Loop through all the KPI Range Values to find the one 
			 * for the warning range.
			 */
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
				while (itr.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
					// Must stay identical to the id in the warning end-value getter. Otherwise the
					// two warning bounds would come from different ranges.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DE/warning")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
						kpiExecInfo,
						"warning",
						"warning");
				KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
				throw new StopFurtherExecutionException(t);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			/* 
			 * Get the startValue for the range value 
			 */
			value = kpiRangeBean.getStartValue();
			
			/*
			 * Check for null value:
			 *  a null value is passed to the exception handler.
			 *  
			 *  Return the value as received - null
			 */
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KpiAccessException t = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			return ret;
		}

		/**
		 * Returns the value of the  warning.endValue attribute of the K_Request_Ratio_In_DE KPI
		 * 
		 * @return
		 * @throws OMRuntimeException
		 */
		public XsDecimal getK_Request_Ratio_In_DE_KR_Warning_662_ES_EndValue_331() throws OMRuntimeException {
			// Reads the end value of the warning range, using the same lookup as the warning
			// start-value getter.
			String METHOD = "getK_Request_Ratio_In_DE_KR_Warning_662_ES_EndValue_331()";
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Request_Ratio_In_DE();
				K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
			}
			
			/* Get all the KPI Range Values from the KPI Bean */
			List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
			
			KpiRangeBean kpiRangeBean = null;
			
			/* Loop through all the KPI Range Values to find the one 
			 * for the warning range.
			 */
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
				while (itr.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
					// Must stay identical to the warning id used in the start-value getter.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DE/warning")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
						kpiExecInfo,
						"warning",
						"warning");
				KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
				throw new StopFurtherExecutionException(t);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			/* 
			 * Get the endValue for the range value 
			 */
			value = kpiRangeBean.getEndValue();
			
			/*
			 * Check for null value:
			 *  a null value is passed to the exception handler.
			 *  
			 *  Return the value as received - null
			 */
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KpiAccessException t = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			return ret;
		}

		/**
		 * Returns the value of the  attention.startValue attribute of the K_Request_Ratio_In_DE KPI
		 * 
		 * @return
		 * @throws OMRuntimeException
		 */
		public XsDecimal getK_Request_Ratio_In_DE_KR_Attention_664_KS_StartValue_332() throws OMRuntimeException {
			// Same steps as the other range getters, applied to the attention range. Only the
			// start value is exposed here.
			String METHOD = "getK_Request_Ratio_In_DE_KR_Attention_664_KS_StartValue_332()";
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh.booleanValue()) {
				refreshK_Request_Ratio_In_DE();
				K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;
			}
			
			/* Get all the KPI Range Values from the KPI Bean */
			List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_DEKpiBean.getKpiRangeBeans();
			
			KpiRangeBean kpiRangeBean = null;
			
			/* Loop through all the KPI Range Values to find the one 
			 * for the attention range.
			 */
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> itr = kpiRangeBeans.iterator();
				while (itr.hasNext()) {
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
					// This is an exact match on the attention range path. If the two differ, this
					// getter stops execution on every call.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_DE/attention")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
						kpiExecInfo,
						"attention",
						"attention");
				KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
				// Always thrown after the handler returns, so a missing attention range never
				// produces a null result.
				throw new StopFurtherExecutionException(t);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			/* 
			 * Get the startValue for the range value 
			 */
			value = kpiRangeBean.getStartValue();
			
			/*
			 * Check for null value:
			 *  a null value is passed to the exception handler.
			 *  
			 *  Return the value as received - null
			 */
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Delaware Requests",
						"Request_ratio_in_DE");
				KpiAccessException t = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
						execInfo,
						null,
						this.getCurrentEvent(),
						logger,
						LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			return ret;
		}

}
