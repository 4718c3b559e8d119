package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Serves the Wyoming attention-range bounds and the Arizona value, target and acceptable-range
 * bounds of the inactive-patient KPIs. Each comes from a KpiBean that is refreshed on its first
 * use in this instance.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
		implements AcceptRequest_KPI_Context {

	/**
	 * This is the runtime class name, so a subclass logs its FINER lines under its own name. Entry
	 * and exit lines use the fixed LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * This is the source-class string passed to logp for entry and exit lines. It differs from the
	 * logger's own name by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	protected KpiAccess kpiAccess = null;

	private KpiBean K_Inactive_Patient_Ratio_In_WYKpiBean = null;
	/**
	 * Starts true so that the first WY getter call triggers the refresh; the bean field stays null
	 * until then.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = true;

	private KpiBean K_Inactive_Patient_Ratio_In_AZKpiBean = null;
	/**
	 * Starts true so that the first AZ getter call triggers the refresh; the bean field stays null
	 * until then.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = true;


	/**
	 * Value access method for KPI range attribute - attention startValue
	 * 
	 * This method returns the startValue for K_Inactive_Patient_Ratio_In_WY KPI
	 * kpiRange Id /HealthcarePayer/Inactive_Patient_ratio_in_WY/attention
	 * 
	 * @throws OMRuntimeException
	 */

	 public XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Attention_28_KS_StartValue_14() throws OMRuntimeException {
	  	

            
		String METHOD = "getK_Inactive_Patient_Ratio_In_WY_KR_Attention_28_KS_StartValue_14()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		//One time conditional call to refresh this KPI bean
		if (K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			// The flag is cleared only after the refresh returns. A refresh that throws leaves it
			// true, so the next getter call on this instance tries again. Both WY range getters
			// share this flag, so after one successful refresh they read the same cached bean.
			K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}

		
		
					
			
		// The WY bean is used without a null test, so this relies on
		// refreshK_Inactive_Patient_Ratio_In_WY having set it on this or an earlier call.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// loop through the range beans and find the one with the range Id which equals our string
		if (kpiRangeBeans != null) {
			// The first range bean whose id matches wins. A null list and a list with no match
			// both end in the failure branch below.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WY/attention") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			// handle a situation where the KPI Range Bean returned is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wyoming Inactive Patients",
					"Inactive_Patient_ratio_in_WY");
			// The range suffix "attention" is passed for both range arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Throwing after the handler makes sure processing stops even if the handler only
			// reports and returns. The KpiAccessException built above becomes the cause.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal from the range bean is wrapped as an XsDecimal without any rounding
			// or scaling here.
			ret = new XsDecimal(value);
		
		} else {
			// handle a situation where the KPI Range Value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wyoming Inactive Patients",
					"Inactive_Patient_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Unlike a missing range bean, a null start value is not followed by a throw here. If
			// the handler returns normally, ret stays null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		 }
	
		// The exit line logs ret, which is null when the handler for a null value returned
		// normally.
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret);
			}
		return ret;

	}
	 

	/**
	 * Value access method for KPI range attribute - attention endValue
	 * 
	 * This method returns the endValue for K_Inactive_Patient_Ratio_In_WY KPI
	 * kpiRange Id /HealthcarePayer/Inactive_Patient_ratio_in_WY/attention
	 * 
	 * @throws OMRuntimeException
	 */

	 public XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Attention_28_ES_EndValue_14() throws OMRuntimeException {
	  	

            
		String METHOD = "getK_Inactive_Patient_Ratio_In_WY_KR_Attention_28_ES_EndValue_14()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		//One time conditional call to refresh this KPI bean
		if (K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}

		
		
					
			
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// loop through the range beans and find the one with the range Id which equals our string
		if (kpiRangeBeans != null) {
			// Same lookup as the start-value getter: the first match on the attention id, and a
			// null or unmatched list leads to the failure branch.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WY/attention") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			// handle a situation where the KPI Range Bean returned is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wyoming Inactive Patients",
					"Inactive_Patient_ratio_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		
		} else {
			// handle a situation where the KPI Range Value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wyoming Inactive Patients",
					"Inactive_Patient_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As with the start value, no throw follows. A handler that returns normally leaves
			// ret null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		 }
	
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret);
			}
		return ret;

	}
	 
 /**
     * The bean refresh method
     * 
     * Refreshes the K_Inactive_Patient_Ratio_In_AZ KPI bean
     * 
     * @throws OMRuntimeException
     */
	public void refreshK_Inactive_Patient_Ratio_In_AZ()
			throws OMRuntimeException {
		String METHOD = "refreshK_Inactive_Patient_Ratio_In_AZ() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}



		// The current bean is passed in and replaced by the returned one; on the first call the
		// field is still null. The catch names the spi KpiAccessException in full because the
		// imported KpiAccessException is a different class from the server exception package.
		try {
			K_Inactive_Patient_Ratio_In_AZKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_AZKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// handle the exception here
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients",
					"Inactive_Patient_ratio_in_AZ");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The spi exception is wrapped as the cause, so the caller stops even if the handler
			// returns.
			throw new StopFurtherExecutionException(e);
		}
		
		// The refresh can return null without throwing. This check is what lets every AZ getter
		// use the bean without its own null test.
		if (K_Inactive_Patient_Ratio_In_AZKpiBean == null) {
			// handle a situation where the KPI Bean returned is null
			// throw any exception so that runtime halts processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients",
					"Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			// A null bean is reported through the same refresh-failure handler as a thrown access
			// error, with a locally built exception as its cause.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}			
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_AZ");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}


	/**
	 * Value access method for K_Inactive_Patient_Ratio_In_AZ KPI K_Inactive_Patient_Ratio_In_AZ
	 * 
	 * This method returns the K_Inactive_Patient_Ratio_In_AZ value for K_Inactive_Patient_Ratio_In_AZ KPI
	 * /HealthcarePayer/Inactive_Patient_ratio_in_AZ
	 * 
	 * @throws OMRuntimeException
	 */

	 public XsDecimal getK_Inactive_Patient_Ratio_In_AZ() throws OMRuntimeException {
	  	

            
		String METHOD = "getK_Inactive_Patient_Ratio_In_AZ()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		//One time conditional call to refresh this KPI bean
		if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_AZ();
			// This flag is shared with the AZ target and acceptable-range getters. Whichever
			// getter runs first does the one refresh, and the others read the cached bean.
			K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}

		

		XsDecimal ret = null;
		BigDecimal value = null;
		// There is no null test on the bean here. A refresh either leaves a non-null bean, through
		// the check after the try, or throws StopFurtherExecutionException, and the flag is false
		// only after a refresh that returned.
		value = K_Inactive_Patient_Ratio_In_AZKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		
		} else {
			// handle a situation where the KPI Value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients",
					"Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// No throw follows the handler. If it returns normally, this getter returns null
			// instead of a value.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		 }
	
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret);
			}
		return ret;

	}
	 

	 /**
		 * Value access method for K_Inactive_Patient_Ratio_In_AZ KPI K_Inactive_Patient_Ratio_In_AZ target
		 * 
		 * This method returns the K_Inactive_Patient_Ratio_In_AZ target value for K_Inactive_Patient_Ratio_In_AZ KPI
		 * /HealthcarePayer/Inactive_Patient_ratio_in_AZ
		 * 
		 * @throws OMRuntimeException
		 */

		 public XsDecimal getK_Inactive_Patient_Ratio_In_AZ_Target_5() throws OMRuntimeException {
		  	

	            
			String METHOD = "getK_Inactive_Patient_Ratio_In_AZ_Target_5()";
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}

					
			//One time conditional call to refresh this KPI bean
			if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh) {
				refreshK_Inactive_Patient_Ratio_In_AZ();
				K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
			}

			

			XsDecimal ret = null;
			BigDecimal value = null;
			value = K_Inactive_Patient_Ratio_In_AZKpiBean.getTarget();
			
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
			
			} else {
				// handle a situation where the KPI Target Value is null
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Arizona Inactive Patients",
						"Inactive_Patient_ratio_in_AZ");
				KpiAccessException e = new KpiAccessException(
						"KPI target value was null");
				// A null target takes the same path as a null KPI value: the handler is called
				// and, if it returns, the method returns null.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(
						getConfig(), e, execInfo, null, getCurrentEvent(), logger,
						LOGGER_NAME);
			 }
		
			if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"Exit:" + ret);
				}
			return ret;

		}
		 
		
/**
	 * Value access method for KPI range attribute - acceptable startValue
	 * 
	 * This method returns the startValue for K_Inactive_Patient_Ratio_In_AZ KPI
	 * kpiRange Id /HealthcarePayer/Inactive_Patient_ratio_in_AZ/acceptable
	 * 
	 * @throws OMRuntimeException
	 */

	 public XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Acceptable_30_KS_StartValue_15() throws OMRuntimeException {
	  	

            
		String METHOD = "getK_Inactive_Patient_Ratio_In_AZ_KR_Acceptable_30_KS_StartValue_15()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		//One time conditional call to refresh this KPI bean
		if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_AZ();
			K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}

		
		
					
			
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// loop through the range beans and find the one with the range Id which equals our string
		if (kpiRangeBeans != null) {
			// The first range bean whose id matches the acceptable range wins. A null or unmatched
			// list leads to the failure branch.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AZ/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			// handle a situation where the KPI Range Bean returned is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients",
					"Inactive_Patient_ratio_in_AZ");
			// The range suffix "acceptable" is passed for both range arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"acceptable",
					"acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		
		} else {
			// handle a situation where the KPI Range Value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients",
					"Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// No throw follows. A handler that returns normally leaves ret null for the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		 }
	
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret);
			}
		return ret;

	}
	 

	/**
	 * Value access method for KPI range attribute - acceptable endValue
	 * 
	 * This method returns the endValue for K_Inactive_Patient_Ratio_In_AZ KPI
	 * kpiRange Id /HealthcarePayer/Inactive_Patient_ratio_in_AZ/acceptable
	 * 
	 * @throws OMRuntimeException
	 */

	 public XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Acceptable_30_ES_EndValue_15() throws OMRuntimeException {
	  	

            
		String METHOD = "getK_Inactive_Patient_Ratio_In_AZ_KR_Acceptable_30_ES_EndValue_15()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		//One time conditional call to refresh this KPI bean
		if (K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_AZ();
			K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}

		
		
					
			
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		// loop through the range beans and find the one with the range Id which equals our string
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AZ/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			// handle a situation where the KPI Range Bean returned is null
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients",
					"Inactive_Patient_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"acceptable",
					"acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		
		} else {
			// handle a situation where the KPI Range Value is null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Arizona Inactive Patients",
					"Inactive_Patient_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// No throw follows. A handler that returns normally leaves ret null for the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		 }
	
		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret);
			}
		return ret;

	}
	 

	
}
