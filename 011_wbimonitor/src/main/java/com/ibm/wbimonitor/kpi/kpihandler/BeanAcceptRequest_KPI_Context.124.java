/*
 * Reads threshold bounds from the range definitions of cached KPI beans and returns them as
 * XsDecimal values, sending any missing bean, range or bound to MCExceptionHandler. The MS bean is
 * loaded lazily: whichever getter runs first calls refreshK_Total_No_Of_Inactive_Patient_In_MS and
 * then clears a flag, so later getters on the same instance reuse the cached bean. Each getter
 * then scans that bean's range list for one fixed range id (acceptable, warning or attention) and
 * returns either its start or its end value. The MO bean is refreshed by its own public method,
 * which replaces the cached field with what kpiAccess returns and stops execution when that call
 * fails or yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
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
 * Uses the base class for configuration, the current event and execution information, which are
 * passed into every error report.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	//The class name used for tracing
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Source-class label for the FINEST entry and exit records; unlike the logger name below, it
	 * ends with a colon.
	 */
	private String LOGGER_NAME    = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger draws its
	 * messages from.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	// Provides access to the KPI beans
	protected KpiAccess kpiAccess = null;

	//Holds the cached KPI Bean for MS
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MSKpiBean = null;

	//This tells us if we need to go get the KPI Bean
	private Boolean K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = true;

	//Holds the cached KPI Bean for MO
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MOKpiBean = null;

	// KPI refresh methods

	// Refresh K_Total No Of Inactive Patient In MO KPI Bean
	public void refreshK_Total_No_Of_Inactive_Patient_In_MO() throws OMRuntimeException{
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_MO() ";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try{
			// The field is both the input and the target, so afterwards it holds whatever
			// kpiAccess returned, including null, which the check below catches.
			K_Total_No_Of_Inactive_Patient_In_MOKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MOKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			// The display name and the id identify the failing KPI to the handler; the original
			// exception is then wrapped in StopFurtherExecutionException so the caller halts
			// instead of using a stale or null bean.
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MO","Total_No._of_Inactive_Patient_in_MO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kae,info,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// A null result is treated like an access failure: a server-side KpiAccessException is
		// created only to carry the message to the handler, and execution is stopped the same way.
		if (K_Total_No_Of_Inactive_Patient_In_MOKpiBean == null){
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MO","Total_No._of_Inactive_Patient_in_MO");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), invDataAcc,info,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(invDataAcc);
		}

		// Reached only on success, and logged under CLASSNAME at FINER rather than under
		// LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO");

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


	
	//KPI Attribute Value methods

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Acceptable_450_ES_EndValue_225() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {	
		// Returns the end bound of the MS KPI's acceptable range: it makes sure the MS bean is
		// loaded, finds the range by id, then reads getEndValue.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS_KR_Acceptable_450_ES_EndValue_225()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//What we are going to return
		XsDecimal ret = null;

		// Only the first getter to run on this instance performs the refresh; clearing the flag
		// after the call keeps the flag set if the refresh throws.
		if(K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MS();
			K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// The range list is read again from the cached bean on every call; no range bean is kept
		// between calls.
		List<KpiRangeBean> kpiRanges = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getKpiRangeBeans();
		// A null list counts the same as a list with no match: kpiRangeBean stays null and the
		// failure branch below runs.
		if (kpiRanges != null){
			Iterator<KpiRangeBean> kpiRangesIter = kpiRanges.iterator();
			KpiRangeBean tkpiRange;
			while(kpiRangesIter.hasNext()){
				tkpiRange = kpiRangesIter.next();
				// Exact, case-sensitive id match with the first hit winning, so a duplicate id
				// later in the list is never seen. Example: for ranges [.../warning,
				// .../acceptable], the loop skips the first and stops at the second.
				if (tkpiRange.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS/acceptable")){
					kpiRangeBean = tkpiRange;
					break;
				}
			}
		}

		// A missing range is fatal: the handler gets range-level info (KPI plus range id and
		// name), and the throw guarantees getEndValue is never called on null.
		if (kpiRangeBean == null){
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			KPIRangeExecutionInformation rangeInfo = new KPIRangeExecutionInformation(info,"acceptable","acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), invDataAcc,rangeInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(invDataAcc);
		}

		//Holds the extracted range value
		BigDecimal BD_value = null;

		// Example: an acceptable range whose end value is 75.5 makes this method return
		// XsDecimal(75.5).
		BD_value = kpiRangeBean.getEndValue();
		// A null bound is handled more softly than a missing range: the handler receives KPI-level
		// info only, this method throws nothing itself, and ret stays null, so null is returned
		// unless the handler throws.
		if (BD_value != null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + BD_value);
			XsDecimal attributeValue = new XsDecimal(BD_value);
			ret = attributeValue;
		}else{
			//Invalid data access exception
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), invDataAcc,info,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		// The exit record includes the returned value, which prints as null when the bound was
		// missing.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}


	/**
	 * Returns the start bound of the MS KPI's warning range; it follows the same steps as the
	 * acceptable getter but matches the warning id and reads getStartValue.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Warning_452_KS_StartValue_226() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS_KR_Warning_452_KS_StartValue_226()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//What we are going to return
		XsDecimal ret = null;

		// Shares the same flag as every other getter, so calling the getters in any order triggers
		// at most one successful refresh.
		if(K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MS();
			K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getKpiRangeBeans();
		if (kpiRanges != null){
			Iterator<KpiRangeBean> kpiRangesIter = kpiRanges.iterator();
			KpiRangeBean tkpiRange;
			while(kpiRangesIter.hasNext()){
				tkpiRange = kpiRangesIter.next();
				// The end-value getter below uses this same id, and each scans the list
				// separately, so reading a full warning range costs two scans but still at most
				// one refresh.
				if (tkpiRange.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS/warning")){
					kpiRangeBean = tkpiRange;
					break;
				}
			}
		}

		if (kpiRangeBean == null){
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			// The range is reported with "warning" as both its id and its name.
			KPIRangeExecutionInformation rangeInfo = new KPIRangeExecutionInformation(info,"warning","warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), invDataAcc,rangeInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(invDataAcc);
		}

		//Holds the extracted range value
		BigDecimal BD_value = null;

		// Example: a warning range with start 10 and end 20 yields XsDecimal(10) here and
		// XsDecimal(20) from the end getter; a null start leads to the handler call and a null
		// return.
		BD_value = kpiRangeBean.getStartValue();
		if (BD_value != null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + BD_value);
			XsDecimal attributeValue = new XsDecimal(BD_value);
			ret = attributeValue;
		}else{
			//Invalid data access exception
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), invDataAcc,info,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}


	/**
	 * Returns the end bound of the MS KPI's warning range, using the same lookup as the warning
	 * start getter but reading getEndValue.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Warning_452_ES_EndValue_226() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS_KR_Warning_452_ES_EndValue_226()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//What we are going to return
		XsDecimal ret = null;

		if(K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MS();
			K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getKpiRangeBeans();
		if (kpiRanges != null){
			Iterator<KpiRangeBean> kpiRangesIter = kpiRanges.iterator();
			KpiRangeBean tkpiRange;
			while(kpiRangesIter.hasNext()){
				tkpiRange = kpiRangesIter.next();
				if (tkpiRange.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS/warning")){
					kpiRangeBean = tkpiRange;
					break;
				}
			}
		}

		// Same fatal path as the other getters, so a missing warning range stops execution from
		// either warning getter.
		if (kpiRangeBean == null){
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			KPIRangeExecutionInformation rangeInfo = new KPIRangeExecutionInformation(info,"warning","warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), invDataAcc,rangeInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(invDataAcc);
		}

		//Holds the extracted range value
		BigDecimal BD_value = null;

		// Start and end are read independently, so one bound can be null while the other is
		// returned normally.
		BD_value = kpiRangeBean.getEndValue();
		if (BD_value != null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + BD_value);
			XsDecimal attributeValue = new XsDecimal(BD_value);
			ret = attributeValue;
		}else{
			//Invalid data access exception
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), invDataAcc,info,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}


	/**
	 * Returns the start bound of the MS KPI's attention range; only the id being matched and the
	 * range info passed to the handler differ from the warning start getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Attention_454_KS_StartValue_227() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS_KR_Attention_454_KS_StartValue_227()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//What we are going to return
		XsDecimal ret = null;

		if(K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MS();
			K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getKpiRangeBeans();
		if (kpiRanges != null){
			Iterator<KpiRangeBean> kpiRangesIter = kpiRanges.iterator();
			KpiRangeBean tkpiRange;
			while(kpiRangesIter.hasNext()){
				tkpiRange = kpiRangesIter.next();
				// Matched against the attention id; an acceptable or warning range in the same
				// list is skipped even if it comes first.
				if (tkpiRange.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS/attention")){
					kpiRangeBean = tkpiRange;
					break;
				}
			}
		}

		if (kpiRangeBean == null){
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			// "attention" is passed as both the range id and the name in the failure report.
			KPIRangeExecutionInformation rangeInfo = new KPIRangeExecutionInformation(info,"attention","attention");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), invDataAcc,rangeInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(invDataAcc);
		}

		//Holds the extracted range value
		BigDecimal BD_value = null;

		// Example: an attention range with start 5 returns XsDecimal(5); if its start is null, the
		// handler is told through KPI-level info only.
		BD_value = kpiRangeBean.getStartValue();
		if (BD_value != null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + BD_value);
			XsDecimal attributeValue = new XsDecimal(BD_value);
			ret = attributeValue;
		}else{
			//Invalid data access exception
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), invDataAcc,info,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}


	/**
	 * Returns the end bound of the MS KPI's attention range, completing the start/end pair
	 * alongside the attention start getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Attention_454_ES_EndValue_227() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS_KR_Attention_454_ES_EndValue_227()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//What we are going to return
		XsDecimal ret = null;

		if(K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_MS();
			K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRanges = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getKpiRangeBeans();
		if (kpiRanges != null){
			Iterator<KpiRangeBean> kpiRangesIter = kpiRanges.iterator();
			KpiRangeBean tkpiRange;
			while(kpiRangesIter.hasNext()){
				tkpiRange = kpiRangesIter.next();
				if (tkpiRange.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS/attention")){
					kpiRangeBean = tkpiRange;
					break;
				}
			}
		}

		// If the attention range is absent, both attention getters stop execution, while the
		// warning and acceptable getters are unaffected.
		if (kpiRangeBean == null){
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			KPIRangeExecutionInformation rangeInfo = new KPIRangeExecutionInformation(info,"attention","attention");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), invDataAcc,rangeInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(invDataAcc);
		}

		//Holds the extracted range value
		BigDecimal BD_value = null;

		// Example: an attention range with end 8 returns XsDecimal(8) from here.
		BD_value = kpiRangeBean.getEndValue();
		if (BD_value != null){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + BD_value);
			XsDecimal attributeValue = new XsDecimal(BD_value);
			ret = attributeValue;
		}else{
			//Invalid data access exception
			KPIExecutionInformation info = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MS","Total_No._of_Inactive_Patient_in_MS");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException invDataAcc = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// As in every getter, the null-bound report carries no range info, so the handler
			// cannot tell which range's bound was missing beyond this KPI.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), invDataAcc,info,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		// Exit tracing happens only on the normal path; the fatal branches above throw before
		// reaching it.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}

}
