/*
 * Supplies decimal values for two KPIs, one named for SD and one for TN, by reading them from KPI
 * beans that are fetched lazily through kpiAccess and then cached. Each KPI has a bean field and a
 * needs-refresh flag. Every getter checks that flag, refreshes on first use and clears the flag,
 * then reads the KPI value, the target, or the start or end value of one named range from the
 * cached bean. Range getters scan the bean's range list for a fixed range id. A missing bean or
 * range is reported to MCExceptionHandler and ends the call with StopFurtherExecutionException,
 * while a missing value is only reported and otherwise leaves the result null.
 */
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
 * The getters below share the cached beans and flags, so a refresh triggered by any one getter of
 * a KPI serves the others of that KPI as well.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance reports its own name in the FINER
	 * messages, while entry and exit messages use LOGGER_NAME as the source class.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Used as the source class in entry and exit log records and passed to every
	 * MCExceptionHandler call, so handler output for this context carries this name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502."+
	"kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localize
	 * logged message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor."+
	"mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
	"com.ibm.wbimonitor.server.common.runtimeMessages");
	/*
	 * KPI specification access specific attributes! 
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for the SD KPI, null until the refresh runs, and read by all three SD range
	 * getters.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_SDKpiBean = null;
	/**
	 * Starts true so the first SD getter call refreshes; it is set false only after the refresh
	 * returns normally, so a refresh that throws leaves it true and the next call tries again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the TN KPI; it is passed into refreshKpiValueTargetRanges and replaced by
	 * the bean that call returns.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_TNKpiBean = null;
	/**
	 * Same role as the SD flag, shared by the three TN getters so only the first of them to run
	 * triggers a refresh.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = true;


			/**
			 * Returns the end value of the SD warning range as an XsDecimal, refreshing the SD
			 * bean first if it has not been loaded yet.
			 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_ES_EndValue_908()
						throws OMRuntimeException {
				final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_ES" +
						"_EndValue_908()";
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				KpiRangeBean kpiRangeBean = null;
				XsDecimal ret = null;
				// The refresh has to come before the bean read below, because on first use the
				// field is still null and getKpiRangeBeans would fail.
				if (K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh) {
					refreshK_Total_No_Of_Reject_Request_In_SD();
					K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
				}
				List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SDKpiBean.getKpiRangeBeans();
				if (kpiRangeBeans != null) {
					// The first range whose id equals the path wins; for example, with ranges
					// ordered attention then warning, the loop stops at the second. A null list or
					// no match leaves kpiRangeBean null.
					for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
						if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SD/warning")) {
							kpiRangeBean = currentKpiRangeBean;
							break;
						}
					}
				}
				// A range that is found but has a null end value is reported, not thrown here; if
				// the handler returns, ret stays null and null is returned.
				if (kpiRangeBean != null) {
					BigDecimal value = null;
					value = kpiRangeBean.getEndValue();
					if (value!=null) {
						if (logger.isLoggable(WsLevel.FINER)) {
				        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					} else {				
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in SD","Total_No._of_Reject_Request_in_SD"); 
						KpiAccessException e = new KpiAccessException("KPI range value was null");
						MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
					}
				} else {
					// A missing range ends the call: after reporting it with the range context
					// "warning", the exception stops further execution, so a caller never receives
					// null for a missing range.
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in SD","Total_No._of_Reject_Request_in_SD"); 
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			        throw new StopFurtherExecutionException(e);
				}
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
				return ret;
			} // getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_ES_EndValue_908() method
			

			/**
			 * Same lookup as the warning getter, but for the attention range and its start value;
			 * it shares the SD bean and flag, so once any SD getter has run no further refresh
			 * happens.
			 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_KS_StartValue_909()
						throws OMRuntimeException {
				final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_KS_StartValue" +
						"_909()";
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				KpiRangeBean kpiRangeBean = null;
				XsDecimal ret = null;
				if (K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh) {
					refreshK_Total_No_Of_Reject_Request_In_SD();
					K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
				}
				List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SDKpiBean.getKpiRangeBeans();
				if (kpiRangeBeans != null) {
					for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
						if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SD/attention")) {
							kpiRangeBean = currentKpiRangeBean;
							break;
						}
					}
				}
				if (kpiRangeBean != null) {
					BigDecimal value = null;
					value = kpiRangeBean.getStartValue();
					if (value!=null) {
						if (logger.isLoggable(WsLevel.FINER)) {
				        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					} else {				
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in SD","Total_No._of_Reject_Request_in_SD"); 
						KpiAccessException e = new KpiAccessException("KPI range value was null");
						MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
					}
				} else {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in SD","Total_No._of_Reject_Request_in_SD"); 
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			        throw new StopFurtherExecutionException(e);
				}
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
				return ret;
			} // getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_KS_StartValue_909() method
			

			/**
			 * Reads the end of the same attention range as the previous getter; the two return the
			 * bounds separately, for example start 10 and end 20 as two XsDecimal values, with no
			 * check here that start is at most end.
			 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_ES_EndValue_909()
						throws OMRuntimeException {
				final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_ES_EndValue" +
						"_909()";
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				KpiRangeBean kpiRangeBean = null;
				XsDecimal ret = null;
				if (K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh) {
					refreshK_Total_No_Of_Reject_Request_In_SD();
					K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
				}
				List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SDKpiBean.getKpiRangeBeans();
				if (kpiRangeBeans != null) {
					for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
						if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SD/attention")) {
							kpiRangeBean = currentKpiRangeBean;
							break;
						}
					}
				}
				if (kpiRangeBean != null) {
					BigDecimal value = null;
					value = kpiRangeBean.getEndValue();
					if (value!=null) {
						if (logger.isLoggable(WsLevel.FINER)) {
				        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					} else {				
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in SD","Total_No._of_Reject_Request_in_SD"); 
						KpiAccessException e = new KpiAccessException("KPI range value was null");
						MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
					}
				} else {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in SD","Total_No._of_Reject_Request_in_SD"); 
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			        throw new StopFurtherExecutionException(e);
				}
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
				return ret;
			} // getK_Total_No_Of_Reject_Request_In_SD_KR_Attention_1818_ES_EndValue_909() method
			

			/**
			 * Loads the TN bean through kpiAccess, which must be set before this runs because it
			 * is dereferenced here. The current bean, null on the first call, is passed in and the
			 * field is overwritten with the result. Calling this directly does not clear the
			 * needs-refresh flag, so a later getter may refresh again.
			 */
			public void refreshK_Total_No_Of_Reject_Request_In_TN()
							throws OMRuntimeException {
					final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_TN() ";
					if (logger.isLoggable(WsLevel.FINEST)) {
				    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
					}
					try {
						K_Total_No_Of_Reject_Request_In_TNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_TNKpiBean);
					} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN"); 
						MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					} 
					// A null result is treated like an access failure, so whenever this method
					// returns normally the TN bean is non-null for the getters.
					if (K_Total_No_Of_Reject_Request_In_TNKpiBean==null) 
					{
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN"); 
						KpiAccessException e = new KpiAccessException("KPI Bean was null");
						MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
						throw new StopFurtherExecutionException(e);
					}
					if (logger.isLoggable(WsLevel.FINER)) {
				    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Reject_Request_in_TN");
					}
					if (logger.isLoggable(WsLevel.FINEST))
				    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
				} // refreshK_Total_No_Of_Reject_Request_In_TN() method
			
	
			/**
			 * Returns the current KPI value held by the TN bean, refreshing it first on first use.
			 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_TN()
							throws OMRuntimeException {
						final String METHOD = "getK_Total_No_Of_Reject_Request_In_TN()";
						if (logger.isLoggable(WsLevel.FINEST))
					    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						XsDecimal ret = null;
				if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh) {
					refreshK_Total_No_Of_Reject_Request_In_TN();
					K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
				}
				BigDecimal value = null;
						// For example, a bean value of 42 yields XsDecimal(42); a null value goes
						// to handleKpiValueNullThrowable and, if that returns, null is returned.
						value = K_Total_No_Of_Reject_Request_In_TNKpiBean.getKpiValue();
						if (value!=null) {
							if (logger.isLoggable(WsLevel.FINER)) {
					        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
							}
							ret = new XsDecimal(value);
						} else {				
							KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN"); 
							KpiAccessException e = new KpiAccessException("KPI value was null");
							MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
						}
						if (logger.isLoggable(WsLevel.FINEST))
					    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
						return ret;
					} // getK_Total_No_Of_Reject_Request_In_TN() method
	
			/**
			 * Same flow as the value getter but reading the target, with the target-specific
			 * handler used when the target is null.
			 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_TN_Target_306()
							throws OMRuntimeException {
						final String METHOD = "getK_Total_No_Of_Reject_Request_In_TN_Target_306()";
						if (logger.isLoggable(WsLevel.FINEST))
					    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						XsDecimal ret = null;
				if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh) {
					refreshK_Total_No_Of_Reject_Request_In_TN();
					K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
				}
				BigDecimal value = null;
						value = K_Total_No_Of_Reject_Request_In_TNKpiBean.getTarget();
						if (value!=null) {
							if (logger.isLoggable(WsLevel.FINER)) {
					        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
							}
							ret = new XsDecimal(value);
						} else {				
							KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN"); 
							KpiAccessException e = new KpiAccessException("KPI target value was null");
							MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
						}
						if (logger.isLoggable(WsLevel.FINEST))
					    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
						return ret;
					} // getK_Total_No_Of_Reject_Request_In_TN_Target_306() method
	

			/**
			 * Start of the TN acceptable range, found by the same first-match scan over the TN
			 * bean's ranges; a missing range is reported with context "acceptable" and stops
			 * execution, while a null start value is only reported and leaves the result null.
			 */
			public XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Acceptable_1820_KS_StartValue_910()
						throws OMRuntimeException {
				final String METHOD = "getK_Total_No_Of_Reject_Request_In_TN_KR_Acceptable_1820_KS_StartValue" +
						"_910()";
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				KpiRangeBean kpiRangeBean = null;
				XsDecimal ret = null;
				if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh) {
					refreshK_Total_No_Of_Reject_Request_In_TN();
					K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
				}
				List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TNKpiBean.getKpiRangeBeans();
				if (kpiRangeBeans != null) {
					for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
						if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TN/acceptable")) {
							kpiRangeBean = currentKpiRangeBean;
							break;
						}
					}
				}
				if (kpiRangeBean != null) {
					BigDecimal value = null;
					value = kpiRangeBean.getStartValue();
					if (value!=null) {
						if (logger.isLoggable(WsLevel.FINER)) {
				        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						}
						ret = new XsDecimal(value);
					} else {				
						KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN"); 
						KpiAccessException e = new KpiAccessException("KPI range value was null");
						MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
					}
				} else {
					KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN"); 
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			        throw new StopFurtherExecutionException(e);
				}
				if (logger.isLoggable(WsLevel.FINEST))
			    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
				return ret;
			} // getK_Total_No_Of_Reject_Request_In_TN_KR_Acceptable_1820_KS_StartValue_910() method
			

}
