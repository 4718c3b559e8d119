/*
 * Serves KPI values, targets and range start or end limits as XsDecimal, reading them from cached
 * KpiBean objects that are refreshed through KpiAccess on first use. Each KPI has a held bean and
 * a needs-refresh flag; every getter checks the flag, refreshes when it is set, then reads a value
 * straight from the bean or first finds the range bean whose id equals a fixed path. A missing
 * bean or range bean is reported through MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value is only reported, so the getter returns null if the
 * handler returns. All MN getters share one bean, so one refresh serves the MN value, the target
 * and every MN range.
 */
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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	/**
	 * Built from the runtime class, so a subclass name shows in the FINER value logs, while the
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class in entry and exit traces and to every MCExceptionHandler call, so
	 * handler output carries this fixed name rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	
	/**
	 * Logger tied to the runtime message bundle; every log call is guarded by isLoggable, so the
	 * message strings are only concatenated when that level is enabled.
	 */
	private static Logger logger = Logger
	.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
	"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stays null until something assigns it; refreshK_Inactive_Patient_Ratio_In_MN dereferences
	 * it, so it must be set before the first MN getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached MI bean, read by the MI range getter only after its refresh flag has been checked.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MIKpiBean = null;

	/**
	 * Starts true so the first MI read refreshes. It is cleared only after the refresh returns
	 * normally, so a refresh that throws leaves it true and the next read tries again. As a boxed
	 * Boolean it is unboxed in each if test.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = true;
	//!! Flag indicating the KPI Bean needs to be refreshed before its next read
	
	private KpiBean K_Inactive_Patient_Ratio_In_MNKpiBean = null;

	/**
	 * Shared by all five MN getters. For example, a first call to the target getter finds true,
	 * refreshes and sets false; a later call to getK_Inactive_Patient_Ratio_In_MN skips the
	 * refresh and reads the same bean.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = true;
	//!! Flag indicating the KPI Bean needs to be refreshed before its next read
	
	
	
	public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_ES_EndValue_95() throws OMRuntimeException {
		//!! Accessor Method for KPI Range Bean for Bean MI

		String METHOD = "getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_ES_EndValue_95()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, 
	                    "Entry");

		}

		// Refresh comes before the flag is cleared; swapping the two would mark the bean fresh
		// even when the refresh threw.
		if(K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MI();
			K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// Relies on the refresh having left a non-null MI bean, because the bean is dereferenced
		// with no check here.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MIKpiBean.getKpiRangeBeans();
		// A null list falls through with kpiRangeBean still null, so it takes the same failure
		// path as a list with no matching id.
		if(kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); 
			while (it.hasNext()) { 
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next(); 
			  // Exact, case-sensitive id match; the first matching range wins because of the
			  // break, and any later range with the same id is ignored.
			  if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MI/attention")) {
			  	kpiRangeBean = currentKpiRangeBean;
			  	break;
			  } 
			}
		}
		// A missing range is fatal. It is reported with range execution info naming the attention
		// range, then thrown, so this getter never returns null for a missing range.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Michigan Inactive Patients",
                "Inactive_Patient_ratio_in_MI");
                
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			
			// Created only to describe the failure to the handler and to become the cause of the
			// StopFurtherExecutionException.
			KpiAccessException ka = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ka);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Reads the upper limit of the attention range; the start value is not used by this
		// getter.
		value = kpiRangeBean.getEndValue();
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean="+ value);

			}
			ret = new XsDecimal(value);
		}
		else {
			// A null end value is reported but not thrown here, so ret stays null and the caller
			// receives null unless the handler itself throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	            "Michigan Inactive Patients",
	            "Inactive_Patient_ratio_in_MI");
		
			KpiAccessException ka = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		// The exit trace includes the result, so a null limit shows as "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
	                    "Exit:" + ret);

		}
		return ret;
	}


	/**
	 * Replaces the held MN bean with the one KpiAccess returns. It does not touch the refresh
	 * flag; each calling getter clears the flag itself after this returns.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_MN() throws OMRuntimeException {
		//!! Accessor Method to refresh the entire MN KPI Bean

		String METHOD = "refreshK_Inactive_Patient_Ratio_In_MN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, 
	                    "Entry");

		}
		try {
			// The current bean, null until a refresh has stored one, is handed to KpiAccess and
			// the field is overwritten with whatever comes back.
			K_Inactive_Patient_Ratio_In_MNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_MNKpiBean); 

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the spi KpiAccessException, which differs from the server
			// KpiAccessException created elsewhere in this class. It is reported and then wrapped,
			// so the getter aborts instead of reading a stale bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Minnesota Inactive Patients",
                "Inactive_Patient_ratio_in_MN");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is also fatal. The field now holds null, and because the caller clears the
		// flag only after this method returns, the next MN getter tries again.
		if(K_Inactive_Patient_Ratio_In_MNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Minnesota Inactive Patients",
                "Inactive_Patient_ratio_in_MN");
			
			KpiAccessException ka = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ka);
		}
		// The refreshed bean is identified by its fixed KPI path, not by any value read from it.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	                "Refreshed KPI Bean="+ "/HealthcarePayer/Inactive_Patient_ratio_in_MN");

		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, 
	                    "Exit");

		}
	}
	
	
	/**
	 * Returns the current MN KPI value from the shared bean, refreshing it first if the flag is
	 * set.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN() throws OMRuntimeException {
		//!! Accessor Method for KPI Bean MN

		String METHOD = "getK_Inactive_Patient_Ratio_In_MN()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, 
	                    "Entry");

		}

		if(K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Reads the KPI value itself, unlike the other MN getters, which read the target or a
		// range limit.
		value = K_Inactive_Patient_Ratio_In_MNKpiBean.getKpiValue();
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		                "KPI Value received from KPI Bean="+ value);

			}
			ret = new XsDecimal(value);
		}
		else {
			// A null value goes to handleKpiValueNullThrowable with no range info, and nothing is
			// thrown here, so null is returned if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Minnesota Inactive Patients",
	            "Inactive_Patient_ratio_in_MN");
			
			KpiAccessException ka = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
	                    "Exit:" + ret); 

		}
		return ret;
	}

	/**
	 * Returns the lower limit of the MN acceptable range. It differs from the next getter only in
	 * calling getStartValue instead of getEndValue.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Acceptable_192_KS_StartValue_96() throws OMRuntimeException {
		//!! Accessor Method for KPI Range Bean for Bean MN

		String METHOD = "getK_Inactive_Patient_Ratio_In_MN_KR_Acceptable_192_KS_StartValue_96()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, 
	                    "Entry");

		}

		if(K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// Relies on a non-null MN bean; after a successful refresh,
		// refreshK_Inactive_Patient_Ratio_In_MN guarantees one.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); 
			while (it.hasNext()) { 
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next(); 
			  // Example: with ranges ordered acceptable, warning, this loop stops at the first
			  // entry, while the warning getter skips it and takes the second.
			  if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MN/acceptable")) {
			  	kpiRangeBean = currentKpiRangeBean;
			  	break;
			  } 
			}
		}
		// The range info names acceptable, so handler output shows which of the MN ranges was
		// missing.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Minnesota Inactive Patients",
                "Inactive_Patient_ratio_in_MN");
                
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			
			KpiAccessException ka = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ka);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Lower limit of the acceptable range.
		value = kpiRangeBean.getStartValue();
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean="+ value);

			}
			ret = new XsDecimal(value);
		}
		else {
			// Reported as a null range value, not a missing range, and not thrown, so the method
			// can return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	            "Minnesota Inactive Patients",
	            "Inactive_Patient_ratio_in_MN");
		
			KpiAccessException ka = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
	                    "Exit:" + ret);

		}
		return ret;
	}

	/**
	 * Returns the upper limit of the MN acceptable range, found by the same id search as the
	 * start-value getter.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Acceptable_192_ES_EndValue_96() throws OMRuntimeException {
		//!! Accessor Method for KPI Range Bean for Bean MN

		String METHOD = "getK_Inactive_Patient_Ratio_In_MN_KR_Acceptable_192_ES_EndValue_96()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, 
	                    "Entry");

		}

		if(K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); 
			while (it.hasNext()) { 
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next(); 
			  // Same id as the acceptable start getter, so both limits always come from the same
			  // range bean.
			  if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MN/acceptable")) {
			  	kpiRangeBean = currentKpiRangeBean;
			  	break;
			  } 
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Minnesota Inactive Patients",
                "Inactive_Patient_ratio_in_MN");
                
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			
			KpiAccessException ka = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ka);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Upper limit of the acceptable range.
		value = kpiRangeBean.getEndValue();
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean="+ value);

			}
			ret = new XsDecimal(value);
		}
		else {
			// Null end value is reported without throwing, so the result may be null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	            "Minnesota Inactive Patients",
	            "Inactive_Patient_ratio_in_MN");
		
			KpiAccessException ka = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
	                    "Exit:" + ret);

		}
		return ret;
	}


	/**
	 * Returns the lower limit of the MN warning range; the same bean lookup and failure handling
	 * apply.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_KS_StartValue_97() throws OMRuntimeException {
		//!! Accessor Method for KPI Range Bean for Bean MN

		String METHOD = "getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_KS_StartValue_97()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, 
	                    "Entry");

		}

		if(K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); 
			while (it.hasNext()) { 
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next(); 
			  // Matches the warning path, so an acceptable or other range in the list is skipped.
			  if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MN/warning")) {
			  	kpiRangeBean = currentKpiRangeBean;
			  	break;
			  } 
			}
		}
		// Missing warning range is fatal, like a missing acceptable range.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Minnesota Inactive Patients",
                "Inactive_Patient_ratio_in_MN");
                
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			
			KpiAccessException ka = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ka);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Lower limit of the warning range.
		value = kpiRangeBean.getStartValue();
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean="+ value);

			}
			ret = new XsDecimal(value);
		}
		else {
			// Null start value is reported and then passed back to the caller as null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	            "Minnesota Inactive Patients",
	            "Inactive_Patient_ratio_in_MN");
		
			KpiAccessException ka = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
	                    "Exit:" + ret);

		}
		return ret;
	}


	/**
	 * Returns the target of the MN KPI from the shared bean, with no range lookup.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN_Target_32() throws OMRuntimeException {
		//!! Accessor Method for target for Bean MN

		String METHOD = "getK_Inactive_Patient_Ratio_In_MN_Target_32()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, 
	                    "Entry");

		}

		if(K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// getTarget is read straight from the KPI bean, so only a null bean or null target can
		// cause trouble here.
		value = K_Inactive_Patient_Ratio_In_MNKpiBean.getTarget();
		if(value != null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		                "KPI Value received from KPI Bean="+ value);

			}
			ret = new XsDecimal(value);
		}
		else {
			// A null target uses handleKpiTargetValueNullThrowable, which is separate from the
			// value and range null handlers. Nothing is thrown here, so the method returns null if
			// the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Minnesota Inactive Patients",
	            "Inactive_Patient_ratio_in_MN");
			
			KpiAccessException ka = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),ka,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		// Exit trace shows the target or "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
	                    "Exit:" + ret);

		}
		return ret;
	}
	
}
