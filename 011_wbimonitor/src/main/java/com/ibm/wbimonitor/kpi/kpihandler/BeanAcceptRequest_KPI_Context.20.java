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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context for the Inactive_Patient_ratio_in_WI and Inactive_Patient_ratio_in_WY KPIs. The
 * getters return start or end values of the acceptable, warning and attention ranges from one
 * cached KPI bean, which is refreshed at most once per instance.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context	implements	AcceptRequest_KPI_Context
{

	/**
	 * getClass() gives the runtime class, so a subclass reports its own name in the value traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for entry and exit traces, while CLASSNAME is used for the value
	 * traces. The two kinds of trace therefore report different source class names.
	 */
	private String	LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");






	/**
	 * Must be assigned before refreshK_Inactive_Patient_Ratio_In_WY runs, because that method
	 * calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null; 
	/**
	 * Starts null and is passed as the argument to the first refreshKpiValueTargetRanges call.
	 * Each refresh replaces it with the bean that call returns.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_WYKpiBean = null;
	/**
	 * Starts TRUE so that whichever getter runs first triggers the refresh. It is a Boolean
	 * object, unboxed by each if test and autoboxed when set to false.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = Boolean.TRUE;
	private KpiBean K_Inactive_Patient_Ratio_In_WIKpiBean = null;








	/**
	 * Returns the end value of the "acceptable" range as an XsDecimal. It throws
	 * StopFurtherExecutionException when no such range exists. When the range exists but its end
	 * value is null, it returns null unless the null-value handler throws.
	 */
	public XsDecimal
		getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_ES_EndValue_9() throws	OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_ES_EndValue_9()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		XsDecimal ret = null;
		BigDecimal value = null;



		// The flag is cleared only after the refresh returns normally, so if the refresh throws,
		// the next getter call tries again. Once it is cleared, every getter in this class reuses
		// the same cached bean, and nothing shown here sets the flag back to true.
		if(K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false; // set needs refresh to false
		}

		//
		//	The KPI Range Bean's getEndValue() returns the value.
		//
		KpiRangeBean kpiRangeBean = null;
		// The bean is used without a null check, so the refresh above must leave it non-null or
		// this line throws NullPointerException.
		List<KpiRangeBean>kpiRangeBeans = K_Inactive_Patient_Ratio_In_WIKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(i.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)i.next();
				// Exact, case-sensitive match on the full range id. The first match wins, so a
				// duplicate id later in the list is ignored. A range whose id is null throws
				// NullPointerException here.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WI/acceptable")){// matching kpi range id
					kpiRangeBean = currentKpiRangeBean;//save this range
					break;//break out of the loop
				}
			}
		}
		// Reached when the list is null, when it is empty, or when no id matches. All three get
		// the same "KPI Range Bean was null" message.
		if(kpiRangeBean == null){
			//
			//	The KPI Range Bean was null or no matching range was found.
			//
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI Range Bean was null")).toString());
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown even when the handler returns normally, so a missing range never produces a
			// null return. The handler is called first so it gets the range execution information.
			throw new StopFurtherExecutionException(e); // throw an appropriate exception
		}




			value = kpiRangeBean.getEndValue();


		// Only a failed range lookup throws from this method. A null value is passed to the
		// handler, which decides whether to stop.
		if(value != null){

			//
			//	Build the return BigDecimal XsDecimal object.
			//
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						((StringBuilder)new StringBuilder("KPI Value received from KPI Bean=").
							append(value).
							append("")).toString());
			
			
			ret = new XsDecimal(value);



		}
		else{
			//
			//	The KPI value was null and should
			//	go through null-value-exception handling 
			//	(e.g., to log it and decide to stop further execution)
			//
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI range value was null")).toString());
			// If this handler returns instead of throwing, ret stays null and the method returns
			// null to its caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable (
					this.getConfig(),e, execInfo, null,getCurrentEvent() ,
					logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					((StringBuilder)new StringBuilder("Exit:").
						append(ret).append("")).toString());
		return ret;
	}

	/**
	 * Returns the start value of the "warning" range. Missing-range and null-value handling are
	 * the same as in the acceptable end-value getter.
	 */
	public XsDecimal
		getK_Inactive_Patient_Ratio_In_WI_KR_Warning_20_KS_StartValue_10() throws	OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_WI_KR_Warning_20_KS_StartValue_10()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		XsDecimal ret = null;
		BigDecimal value = null;



		if(K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false; // set needs refresh to false
		}

		//
		//	The KPI Range Bean's getStartValue() returns the value.
		//
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean>kpiRangeBeans = K_Inactive_Patient_Ratio_In_WIKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(i.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)i.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WI/warning")){// matching kpi range id
					kpiRangeBean = currentKpiRangeBean;//save this range
					break;//break out of the loop
				}
			}
		}
		if(kpiRangeBean == null){
			//
			//	The KPI Range Bean was null or no matching range was found.
			//
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "warning","warning");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI Range Bean was null")).toString());
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); // throw an appropriate exception
		}




			// The warning start value and the warning end value are read from the same range,
			// found by the same id.
			value = kpiRangeBean.getStartValue();


		if(value != null){

			//
			//	Build the return BigDecimal XsDecimal object.
			//
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						((StringBuilder)new StringBuilder("KPI Value received from KPI Bean=").
							append(value).
							append("")).toString());
			
			
			ret = new XsDecimal(value);



		}
		else{
			//
			//	The KPI value was null and should
			//	go through null-value-exception handling 
			//	(e.g., to log it and decide to stop further execution)
			//
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI range value was null")).toString());
			MCExceptionHandler.handleKpiRangeValueNullThrowable (
					this.getConfig(),e, execInfo, null,getCurrentEvent() ,
					logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					((StringBuilder)new StringBuilder("Exit:").
						append(ret).append("")).toString());
		return ret;
	}

	/**
	 * Returns the end value of the "warning" range. Missing-range and null-value handling are the
	 * same as in the acceptable end-value getter.
	 */
	public XsDecimal
		getK_Inactive_Patient_Ratio_In_WI_KR_Warning_20_ES_EndValue_10() throws	OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_WI_KR_Warning_20_ES_EndValue_10()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		XsDecimal ret = null;
		BigDecimal value = null;



		if(K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false; // set needs refresh to false
		}

		//
		//	The KPI Range Bean's getEndValue() returns the value.
		//
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean>kpiRangeBeans = K_Inactive_Patient_Ratio_In_WIKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(i.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)i.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WI/warning")){// matching kpi range id
					kpiRangeBean = currentKpiRangeBean;//save this range
					break;//break out of the loop
				}
			}
		}
		if(kpiRangeBean == null){
			//
			//	The KPI Range Bean was null or no matching range was found.
			//
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "warning","warning");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI Range Bean was null")).toString());
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); // throw an appropriate exception
		}




			value = kpiRangeBean.getEndValue();


		if(value != null){

			//
			//	Build the return BigDecimal XsDecimal object.
			//
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						((StringBuilder)new StringBuilder("KPI Value received from KPI Bean=").
							append(value).
							append("")).toString());
			
			
			ret = new XsDecimal(value);



		}
		else{
			//
			//	The KPI value was null and should
			//	go through null-value-exception handling 
			//	(e.g., to log it and decide to stop further execution)
			//
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI range value was null")).toString());
			MCExceptionHandler.handleKpiRangeValueNullThrowable (
					this.getConfig(),e, execInfo, null,getCurrentEvent() ,
					logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					((StringBuilder)new StringBuilder("Exit:").
						append(ret).append("")).toString());
		return ret;
	}

	/**
	 * Returns the start value of the "attention" range. Missing-range and null-value handling are
	 * the same as in the acceptable end-value getter.
	 */
	public XsDecimal
		getK_Inactive_Patient_Ratio_In_WI_KR_Attention_22_KS_StartValue_11() throws	OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_WI_KR_Attention_22_KS_StartValue_11()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		XsDecimal ret = null;
		BigDecimal value = null;



		if(K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false; // set needs refresh to false
		}

		//
		//	The KPI Range Bean's getStartValue() returns the value.
		//
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean>kpiRangeBeans = K_Inactive_Patient_Ratio_In_WIKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(i.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)i.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WI/attention")){// matching kpi range id
					kpiRangeBean = currentKpiRangeBean;//save this range
					break;//break out of the loop
				}
			}
		}
		if(kpiRangeBean == null){
			//
			//	The KPI Range Bean was null or no matching range was found.
			//
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "attention","attention");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI Range Bean was null")).toString());
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); // throw an appropriate exception
		}




			value = kpiRangeBean.getStartValue();


		if(value != null){

			//
			//	Build the return BigDecimal XsDecimal object.
			//
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						((StringBuilder)new StringBuilder("KPI Value received from KPI Bean=").
							append(value).
							append("")).toString());
			
			
			ret = new XsDecimal(value);



		}
		else{
			//
			//	The KPI value was null and should
			//	go through null-value-exception handling 
			//	(e.g., to log it and decide to stop further execution)
			//
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI range value was null")).toString());
			MCExceptionHandler.handleKpiRangeValueNullThrowable (
					this.getConfig(),e, execInfo, null,getCurrentEvent() ,
					logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					((StringBuilder)new StringBuilder("Exit:").
						append(ret).append("")).toString());
		return ret;
	}

	/**
	 * Returns the end value of the "attention" range. Missing-range and null-value handling are
	 * the same as in the acceptable end-value getter.
	 */
	public XsDecimal
		getK_Inactive_Patient_Ratio_In_WI_KR_Attention_22_ES_EndValue_11() throws	OMRuntimeException{

		String METHOD = "getK_Inactive_Patient_Ratio_In_WI_KR_Attention_22_ES_EndValue_11()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		XsDecimal ret = null;
		BigDecimal value = null;



		if(K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_WI();
			K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = false; // set needs refresh to false
		}

		//
		//	The KPI Range Bean's getEndValue() returns the value.
		//
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean>kpiRangeBeans = K_Inactive_Patient_Ratio_In_WIKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null){
			Iterator<KpiRangeBean> i = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(i.hasNext()){
				currentKpiRangeBean = (KpiRangeBean)i.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WI/attention")){// matching kpi range id
					kpiRangeBean = currentKpiRangeBean;//save this range
					break;//break out of the loop
				}
			}
		}
		if(kpiRangeBean == null){
			//
			//	The KPI Range Bean was null or no matching range was found.
			//
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "attention","attention");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI Range Bean was null")).toString());
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
					this.getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); // throw an appropriate exception
		}




			value = kpiRangeBean.getEndValue();


		if(value != null){

			//
			//	Build the return BigDecimal XsDecimal object.
			//
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
						((StringBuilder)new StringBuilder("KPI Value received from KPI Bean=").
							append(value).
							append("")).toString());
			
			
			ret = new XsDecimal(value);



		}
		else{
			//
			//	The KPI value was null and should
			//	go through null-value-exception handling 
			//	(e.g., to log it and decide to stop further execution)
			//
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
								this.getKPIContextDefinitionExecutionInformation(),
					"Wisconsin Inactive Patients", 
					"Inactive_Patient_ratio_in_WI");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI range value was null")).toString());
			MCExceptionHandler.handleKpiRangeValueNullThrowable (
					this.getConfig(),e, execInfo, null,getCurrentEvent() ,
					logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
					((StringBuilder)new StringBuilder("Exit:").
						append(ret).append("")).toString());
		return ret;
	}










	/**
	 * Replaces the WY bean with a freshly read one. A thrown access error or a null result is
	 * passed to the handler and then raised as StopFurtherExecutionException, so on normal return
	 * the bean is never null.
	 */
	public void
		refreshK_Inactive_Patient_Ratio_In_WY() throws	OMRuntimeException{
		String METHOD = "refreshK_Inactive_Patient_Ratio_In_WY() ";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try{
			K_Inactive_Patient_Ratio_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(
				K_Inactive_Patient_Ratio_In_WYKpiBean);// refresh the KPI bean
		} // try
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
							"Wyoming Inactive Patients", 
							"Inactive_Patient_ratio_in_WY");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original SPI exception is kept as the cause.
			throw new StopFurtherExecutionException(e); // throw an appropriate exception
		}
		// A refresh that returns null without throwing is treated as a refresh failure and goes
		// through the same handler and exception as a thrown one.
		if(K_Inactive_Patient_Ratio_In_WYKpiBean == null){
			//
			//	The KPI bean was null and should
			//	go through null-value-exception handling 
			//	(e.g., to log it and decide to stop further execution)
			//
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
							"Wyoming Inactive Patients", 
							"Inactive_Patient_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					((StringBuilder)new StringBuilder("KPI Bean was null")).toString());
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); // throw an appropriate exception
		}
		// Logs the KPI id, not the bean's contents.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					((StringBuilder)new StringBuilder("Refreshed KPI Bean=").
						append("/HealthcarePayer/Inactive_Patient_ratio_in_WY").
						append("")).toString());

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}













}
