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
 * Accessors and refresh logic for the Inactive Patient ratio KPIs in Maryland and Massachusetts,
 * including their range and target values.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	
	/** Class name for runtime trace. */
	private final String CLASSNAME=getClass().getName();
	
	/** Logger name used as the source class in trace entries. */
	private String LOGGER_NAME= "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/** Logger object. */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** KPI access instance. */
	protected KpiAccess kpiAccess=null;
	
	/** Cached reference to instance value bean - see refresh method.  This is for the
	 *   Maryland inactive patient KPI.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MDKpiBean=null;
	/** Refresh guard to make sure that the refresh is performed once. */
	private Boolean K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh=(true);
	
	/** Cached reference to instance value bean - see refresh method.  This is for the
	 *   Massachusetts inactive patient KPI.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MAKpiBean=null;
	/** Refresh guard to make sure that the refresh is performed once. */
	private Boolean K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh=(true);
	

	/**
	 * Maryland inactive patient KPI - Type: decimal.
	 * @return the KR Value ([Attention]) KS ([StartValue])
	 * @throws OMRuntimeException when the configured exception handling raises one.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_KS_StartValue_89() throws OMRuntimeException {
		final String METHOD="getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_KS_StartValue_89()";
		// The isLoggable guards skip building trace strings when the level is off. Entry and exit
		// traces pass LOGGER_NAME as the source class, while value traces pass CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");}
		
		// Check to see if our instance bean is up to date.  If not, refresh the bean.
		if (K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MD();
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true, so the next getter call on this context retries the refresh
			// instead of reading a stale bean.
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = false; // Guard against more than one refresh!
		}
		
		// Find the KPI range bean.
		List<KpiRangeBean> kpiRangeBeans=null;
		KpiRangeBean kpiRangeBean=null;
		kpiRangeBeans = K_Inactive_Patient_Ratio_In_MDKpiBean.getKpiRangeBeans();
		if (null!=kpiRangeBeans) {
			// The first range whose ID matches exactly wins, and later entries with the same ID
			// are ignored. A null list is treated the same as a list that lacks the range.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// We have an ID for the range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range always stops execution, whether or not the handler throws. Callers
		// therefore never receive null for a missing range, only for a missing value.
		if (null==kpiRangeBean) {
			// The range failure handler gets a KPIRangeExecutionInformation that wraps the KPI
			// information, so the report names both the KPI and the range. The null-value branch
			// below passes only the KPI information.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maryland Inactive Patients","Inactive_Patient_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the null KPI range bean.  We move into our exception handling logic HERE because we can't proceed directly.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
											getConfig(),
											e,
											execInfo,
											null,
											getCurrentEvent(),
											logger,
											LOGGER_NAME );
			//////
			// The above should ALWAYS result in an exception being thrown by the MCExceptionHandler.  BUT, we'll keep this code
			//   in case of the configuration changes and NO exception is thrown.
			//////
			throw new StopFurtherExecutionException(e); // Yes... we will NOT come back here.
		} else {
			XsDecimal ret=null;
			BigDecimal value = null;
			// A null start value is handled differently from a missing range. The handler decides,
			// and if it returns, this getter returns null.
			value=kpiRangeBean.getStartValue();
			if (null!= value) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				// This is what we're returning.
				ret = new XsDecimal(value);
			} else {
				
				// Handle the null KPI range value; null is returned if the handler does not throw.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maryland Inactive Patients","Inactive_Patient_ratio_in_MD");
				// If the configured handler does not throw, execution falls through to the exit
				// trace with ret still null.
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME );
			}// END-IF: null-check on the range value.

			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);}
			// This is null when the range value was null and the handler returned, so callers must
			// accept a null result.
			return ret;
		}//END-IF: KPI Range null-check.
	}//END-METHOD: getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_KS_StartValue_89

	/**
	 * Maryland inactive patient KPI - Type: decimal.
	 * @return the KR Value (Attention) KS (EndValue)
	 * @throws OMRuntimeException when the configured exception handling raises one.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_ES_EndValue_89() throws OMRuntimeException {
		final String METHOD="getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_ES_EndValue_89()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");}
		
		// Check to see if our instance bean is up to date.	If not, refresh the bean.
		if (K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh) {
			// This calls the same MD refresh with the same guard as the start-value getter, so
			// whichever MD getter runs first performs the single refresh.
			refreshK_Inactive_Patient_Ratio_In_MD();
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = false; // Guard against more than one refresh!
		}
		
		// Find the KPI range bean.
		List<KpiRangeBean> kpiRangeBeans=null;
		KpiRangeBean kpiRangeBean=null;
		kpiRangeBeans = K_Inactive_Patient_Ratio_In_MDKpiBean.getKpiRangeBeans();
		if (null!=kpiRangeBeans) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// We have an ID for the range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null==kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maryland Inactive Patients","Inactive_Patient_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the null KPI range bean.	We move into our exception handling logic HERE because we can't proceed directly.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
											getConfig(),
											e,
											execInfo,
											null,
											getCurrentEvent(),
											logger,
											LOGGER_NAME );
			//////
			// The above should ALWAYS result in an exception being thrown by the MCExceptionHandler.  BUT, we'll keep this code
			//	 in case of the configuration changes and NO exception is thrown.
			//////
			throw new StopFurtherExecutionException(e); // Yes... we will NOT come back here.
		} else {
			XsDecimal ret=null;
			BigDecimal value = null;
			// This reads the same attention range as the start-value getter. The range list is
			// scanned again on every call rather than cached.
			value=kpiRangeBean.getEndValue();
			if (null!= value) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				// This is what we're returning.
				ret = new XsDecimal(value);
			} else {
				
				// Handle the null KPI range value; null is returned if the handler does not throw.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maryland Inactive Patients","Inactive_Patient_ratio_in_MD");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME );
			}// END-IF: null-check on the range value.

			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);}
			// This is null when the end value was null and the handler returned.
			return ret;
		}//END-IF: KPI Range null-check.
	}//END-METHOD: getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_ES_EndValue_89

	/**
	 * Massachusetts inactive patient KPI - Type: decimal.
	 * Force the KPI bean to be refreshed from the API.
	 * @throws OMRuntimeException when the configured exception handling raises one.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_MA() throws OMRuntimeException {
		final String METHOD="refreshK_Inactive_Patient_Ratio_In_MA() ";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");}
		// Refresh the KPI bean instance, re-accessing all the ranges.  This operation either REPLACES or updates
		//   the bean instance, we'll use a method on the API that returns an instance (maybe the same one).
		try {
			// We grab the EXISTING bean instance and use it just as a template for the NEW instance.
			K_Inactive_Patient_Ratio_In_MAKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_MAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch names the SPI KpiAccessException by its full name. The simple name
			// KpiAccessException in this file means the imported server.common class that the
			// other branches create, and the two are different types.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Massachusetts Inactive Patients",
					"Inactive_Patient_ratio_in_MA");
			// When the SPI throws, the assignment above never completes, so the bean field keeps
			// its earlier value. The handler sees the failure first, and execution then stops here
			// whether or not the handler throws.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME );
			// If we get back from the above, we're handling the exception by stopping further execution.
			throw new StopFurtherExecutionException(e);
		}//END-TRY-CATCH: On access to the KPI value.
		
		// Check for null on the KPI Bean itself.
		if (null==K_Inactive_Patient_Ratio_In_MAKpiBean) {
			// This branch always ends in an exception, so a normal return from this method means
			// the bean field is non-null. The MA getters depend on that and dereference the bean
			// without their own null check.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Massachusetts Inactive Patients",
					"Inactive_Patient_ratio_in_MA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// Handle the null KPI bean.  We move into our exception handling logic HERE because we can't proceed directly.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
											getConfig(),
											e,
											execInfo,
											null,
											getCurrentEvent(),
											logger,
											LOGGER_NAME );
			// The above should ALWAYS result in an exception being thrown by the MCExceptionHandler.  BUT, we'll keep this code
			//   in case of the configuration changes and NO exception is thrown.
			throw new StopFurtherExecutionException(e); // Yes... we will NOT come back here.
		}
		// The refreshed KPI ID is traced only at FINER. The bean itself is not written to the
		// trace.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_MA");
		}

		// Everything worked, return (we've set our instance value bean to the refreshed Bean).
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit");}
	}//END-METHOD: refreshK_Inactive_Patient_Ratio_In_MA

	/**
	 * Massachusetts inactive patient KPI - Type: decimal.
	 * @return the current value - of dimension decimal
	 * @throws OMRuntimeException when the configured exception handling raises one.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA() throws OMRuntimeException {
		final String METHOD="getK_Inactive_Patient_Ratio_In_MA()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");}
		
		// Check to see if our instance bean is up to date.  If not, refresh the bean.
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh) {
			// The value, target and acceptable-range getters all share one MA bean and one flag.
			// Only the first of them called on this context triggers the refresh; later calls read
			// the cached bean.
			refreshK_Inactive_Patient_Ratio_In_MA();
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false; // Guard against more than one refresh!
		}
		
		// If we get to this point, the Bean is valid and current.
		XsDecimal ret=null;
		BigDecimal value = null;
		// No null check is needed on the bean. Reaching this line means a refresh completed
		// normally, now or on an earlier call.
		value=K_Inactive_Patient_Ratio_In_MAKpiBean.getKpiValue();
		if (null!= value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			// This is what we're returning.
			ret = new XsDecimal(value);
		} else {
			//////
			// We handle the NULL KPI value here, to start, we DON'T assume some default value.
			//////
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value does not force a stop the way a missing range does. Only the
			// handler can end execution here.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME );
			// If the above returns, null is returned; otherwise the above throws its own exception.
		}// END-IF: null-check on the KPI Value.
		
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);}
		// This is null when the KPI value was null and the handler returned, because no default
		// value is substituted.
		return ret;
	}//END-METHOD: getK_Inactive_Patient_Ratio_In_MA

	/**
	 * Massachusetts inactive patient KPI - Type: decimal.
	 * @return the Target Value
	 * @throws OMRuntimeException when the configured exception handling raises one.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA_Target_30() throws OMRuntimeException {
		final String METHOD="getK_Inactive_Patient_Ratio_In_MA_Target_30()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");}
		
		// Check to see if our instance bean is up to date.  If not, refresh the bean.
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MA();
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false; // Guard against more than one refresh!
		}
		
		// If we get to this point, the Bean is valid and current.
		XsDecimal ret=null;
		BigDecimal value = null;
		// The target is read from the same refreshed bean as the KPI value, so the target and the
		// value come from one refresh.
		value=K_Inactive_Patient_Ratio_In_MAKpiBean.getTarget();
		if (null!= value) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			// This is what we're returning.
			ret = new XsDecimal(value);
		} else {
			//////
			// We handle the NULL Target value here, we don't assume some default value.
			//////
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// If this handler returns, the getter returns null for the target rather than a
			// default.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME );
			// If the above returns, null is returned; otherwise the above throws its own exception.
		}// END-IF: null-check on the Target Value.
		
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);}
		return ret;
	}//END-METHOD: getK_Inactive_Patient_Ratio_In_MA_Target_30

	/**
	 * Massachusetts inactive patient KPI - Type: decimal.
	 * @return the KR Value (Acceptable) KS (StartValue)
	 * @throws OMRuntimeException when the configured exception handling raises one.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_KS_StartValue_90() throws OMRuntimeException {
		final String METHOD="getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_KS_StartValue_90()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");}
		
		// Check to see if our instance bean is up to date.	If not, refresh the bean.
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh) {
			// This guard shares its flag with the value and target getters, so the refresh may
			// already have happened through one of them.
			refreshK_Inactive_Patient_Ratio_In_MA ();
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false; // Guard against more than one refresh!
		}
		
		// Find the KPI range bean.
		List<KpiRangeBean> kpiRangeBeans=null;
		KpiRangeBean kpiRangeBean=null;
		// The range ID here must match the ID used by the end-value getter below, so both report
		// the same acceptable range.
		kpiRangeBeans = K_Inactive_Patient_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (null!=kpiRangeBeans) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// We have an ID for the range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// As with the MD attention range, a missing acceptable range always stops execution, even
		// if the handler returns.
		if (null==kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the null KPI range bean.	We move into our exception handling logic HERE because we can't proceed directly.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
											getConfig(),
											e,
											execInfo,
											null,
											getCurrentEvent(),
											logger,
											LOGGER_NAME );
			//////
			// The above should ALWAYS result in an exception being thrown by the MCExceptionHandler.  BUT, we'll keep this code
			//	 in case of the configuration changes and NO exception is thrown.
			//////
			throw new StopFurtherExecutionException(e); // Yes... we will NOT come back here.
		} else {
			XsDecimal ret=null;
			BigDecimal value = null;
			// A null start value goes to the handler, and if the handler returns, null is
			// returned.
			value=kpiRangeBean.getStartValue();
			if (null!= value) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				// This is what we're returning.
				ret = new XsDecimal(value);
			} else {
				
				// Handle the null KPI range value; null is returned if the handler does not throw.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME );
			}// END-IF: null-check on the range value.

			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);}
			return ret;
		}//END-IF: KPI Range null-check.
	}//END-METHOD: getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_KS_StartValue_90

	/**
	 * Massachusetts inactive patient KPI - Type: decimal.
	 * @return the KR Value (Acceptable) KS (EndValue)
	 * @throws OMRuntimeException when the configured exception handling raises one.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_ES_EndValue_90() throws OMRuntimeException {
		final String METHOD="getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_ES_EndValue_90()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Entry");}
		
		// Check to see if our instance bean is up to date.	If not, refresh the bean.
		if (K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh) {
			// Same shared guard; after any successful MA refresh on this context, this getter
			// reads the cached bean.
			refreshK_Inactive_Patient_Ratio_In_MA ();
			K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = false; // Guard against more than one refresh!
		}
		
		// Find the KPI range bean.
		List<KpiRangeBean> kpiRangeBeans=null;
		KpiRangeBean kpiRangeBean=null;
		// This scans for the same acceptable range ID as the start-value getter.
		kpiRangeBeans = K_Inactive_Patient_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (null!=kpiRangeBeans) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// We have an ID for the range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null==kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the null KPI range bean.	We move into our exception handling logic HERE because we can't proceed directly.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
											getConfig(),
											e,
											execInfo,
											null,
											getCurrentEvent(),
											logger,
											LOGGER_NAME );
			//////
			// The above should ALWAYS result in an exception being thrown by the MCExceptionHandler.  BUT, we'll keep this code
			//	 in case of the configuration changes and NO exception is thrown.
			//////
			throw new StopFurtherExecutionException(e); // Yes... we will NOT come back here.
		} else {
			XsDecimal ret=null;
			BigDecimal value = null;
			// A null end value goes to the handler, and if the handler returns, null is returned.
			value=kpiRangeBean.getEndValue();
			if (null!= value) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				// This is what we're returning.
				ret = new XsDecimal(value);
			} else {
				
				// Handle the null KPI range value; null is returned if the handler does not throw.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Inactive Patients","Inactive_Patient_ratio_in_MA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME );
			}// END-IF: null-check on the range value.

			if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD,"Exit:"+ret);}
			// This is null when the end value was null and the handler returned.
			return ret;
		}//END-IF: KPI Range null-check.
	}//END-METHOD: getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_ES_EndValue_90

}// END-CLASS: BeanAcceptRequest_KPI_Context
