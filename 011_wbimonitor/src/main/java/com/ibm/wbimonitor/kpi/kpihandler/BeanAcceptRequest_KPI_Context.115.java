/*
 * Supplies the boundary values of the target ranges of one KPI, and refreshes a second KPI, for a
 * monitor model's KPI context. Each getter makes sure the cached LA KPI bean has been refreshed
 * once and clears its refresh flag. It then scans the bean's range list for one range id and
 * returns that range's start or end value wrapped as an XsDecimal. A missing range is reported
 * through MCExceptionHandler and then stops execution with StopFurtherExecutionException. A
 * missing value is reported and the getter returns null. The ME refresh method replaces its cached
 * bean with the one returned by kpiAccess and treats an access failure or a null result as fatal
 * in the same way.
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

/**
 * Holds per-context cached KPI beans; the fields are unsynchronized instance state, so one
 * instance is meant to serve one evaluation at a time.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

  /**
   * Runtime class name, used as the source class only in the FINER value messages; entry and exit
   * traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME =  this.getClass().getName(); 
	
	/**
	 * Source-class label for entry and exit traces; it differs from the logger's own name by the
	 * trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler"+".BeanAcceptRequest_KPI_Context:"; 
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle, so messages logged
	 * through the handlers can be localized.
	 */
	private static  Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler"+".BeanAcceptRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Service used to reload KPI beans; it must be set before
	 * refreshK_Total_No_Of_Inactive_Patient_In_ME is called, because that method dereferences it.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached LA KPI bean whose range list all five getters read; the getters expect it to be
	 * non-null once the LA refresh has returned.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_LAKpiBean = null;
	/**
	 * Starts true so the first getter call refreshes the LA bean; it is cleared only after the
	 * refresh returns normally, so a refresh that throws leaves it set and the next getter
	 * retries.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = true;
	/**
	 * Cached ME KPI bean, starting null and passed back into kpiAccess on each refresh to be
	 * replaced by the returned bean.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MEKpiBean = null;

	/**
	 * Returns the end value of the LA KPI's acceptable range; the sequence is refresh if flagged,
	 * find the range by full id, report and stop if it is absent, then wrap the BigDecimal or
	 * report a null value and return null.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_No_Of_Inactive_Patient_In_LA_KR_Acceptable_414_ES_EndValue_207() throws OMRuntimeException {

	  final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_LA_KR_Acceptable_414_ES_EndValue_207()";
	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		// Refresh happens at most once per instance while the flag is clear; later getters reuse
		// the same bean and its ranges, even if the stored ranges change afterward.
		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
		
		// A null list is allowed and is treated the same as a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getKpiRangeBeans();
		
        KpiRangeBean kpiRangeBean = null;
        
        if (kpiRangeBeans != null) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                        // Matching is by exact id string and the first match wins; for example, a
                        // list holding ids ending in /warning and /acceptable skips the first
                        // entry and stops at the second.
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA/acceptable")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }


        // Reaching here means the list was null or held no range with this id; the handler
        // receives the range name "acceptable" so the report identifies which range was missing.
        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler runs so that no caller goes on to evaluate with a missing
			// range boundary.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
	    // An open-ended range can leave this boundary null, which takes the else branch below
	    // instead of throwing.
	    value = kpiRangeBean.getEndValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean="+value);
			}

			// Wraps the BigDecimal unchanged, for example 50.5 becomes an XsDecimal of 50.5.
			ret = new XsDecimal(value);
			
		} else {
			// Only KPI-level execution information is built here, without a range entry, and
			// unlike the missing-range case no exception is thrown, so ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);

		// Null is returned only when the range was found but its end value was null.
		return ret;
	}

	/**
	 * Same lookup as the acceptable getter, but it selects the range ending in /warning and
	 * returns its start value.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_No_Of_Inactive_Patient_In_LA_KR_Warning_416_KS_StartValue_208() throws OMRuntimeException {

	  final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_LA_KR_Warning_416_KS_StartValue_208()";
	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getKpiRangeBeans();
		
        KpiRangeBean kpiRangeBean = null;
        
        if (kpiRangeBeans != null) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA/warning")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }


        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
	    // Start boundary of the warning range; a null start reaches the value-null handler and the
	    // method returns null.
	    value = kpiRangeBean.getStartValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 * Finds the same warning range as the start-value getter and returns its end value; the two
	 * methods each repeat the scan rather than sharing a result.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_No_Of_Inactive_Patient_In_LA_KR_Warning_416_ES_EndValue_208() throws OMRuntimeException {

	  final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_LA_KR_Warning_416_ES_EndValue_208()";
	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getKpiRangeBeans();
		
        KpiRangeBean kpiRangeBean = null;
        
        if (kpiRangeBeans != null) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA/warning")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }


        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
	    // End boundary of the warning range; for a range from 100 to 200 this yields 200, and the
	    // start getter yields 100.
	    value = kpiRangeBean.getEndValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 * Returns the start value of the LA range whose id ends in /attention, following the same
	 * refresh, scan and null handling as the other getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_No_Of_Inactive_Patient_In_LA_KR_Attention_418_KS_StartValue_209() throws OMRuntimeException {

	  final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_LA_KR_Attention_418_KS_StartValue_209()";
	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getKpiRangeBeans();
		
        KpiRangeBean kpiRangeBean = null;
        
        if (kpiRangeBeans != null) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA/attention")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }


        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
	    // If the attention range has no lower bound, the method reports the null and returns null.
	    value = kpiRangeBean.getStartValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 * Returns the end value of the attention range; it repeats the scan for the attention id on
	 * every call.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
		getK_Total_No_Of_Inactive_Patient_In_LA_KR_Attention_418_ES_EndValue_209() throws OMRuntimeException {

	  final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_LA_KR_Attention_418_ES_EndValue_209()";
	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		if (K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_LA();
			K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_LAKpiBean.getKpiRangeBeans();
		
        KpiRangeBean kpiRangeBean = null;
        
        if (kpiRangeBeans != null) {
                for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_LA/attention")) {
                                kpiRangeBean = currentKpiRangeBean;
                                break;
                        }
                }
        }


        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
	    // End boundary of the attention range, wrapped as an XsDecimal when it is present.
	    value = kpiRangeBean.getEndValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
			
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in LA","Total_No._of_Inactive_Patient_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

	  if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 * Reloads the ME KPI bean through kpiAccess on every call, with no refresh flag, and stops
	 * execution if the reload throws or yields no bean.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_ME() throws OMRuntimeException {
		
	  final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_ME() ";
	  if (logger.isLoggable(WsLevel.FINEST))
		 logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		try {
			// The current bean, which is null on the first call, is handed in and the returned
			// bean replaces it in the cache.
			K_Total_No_Of_Inactive_Patient_In_MEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MEKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the service-level KpiAccessException from the spi package, not the
			// server-side exception type imported for the null cases, and passes it to the
			// handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ME","Total_No._of_Inactive_Patient_in_ME");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the service exception keeps the cause attached while stopping any further
			// evaluation.
			throw new StopFurtherExecutionException(e);
		}
			
		// A successful call that still returns null is treated as a refresh failure and is
		// reported through the same handler as a thrown exception.
		if (K_Total_No_Of_Inactive_Patient_In_MEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ME","Total_No._of_Inactive_Patient_in_ME");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Logged only after both failure checks pass, so this message confirms that a non-null
		// bean is now cached.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME");
		}

	  if (logger.isLoggable(WsLevel.FINEST))
		 logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");

	}


}
