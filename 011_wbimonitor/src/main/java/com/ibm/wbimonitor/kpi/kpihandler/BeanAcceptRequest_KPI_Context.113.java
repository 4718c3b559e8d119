/*
 * Reads one KPI's current value, its target, and the start and end bounds of its "acceptable" and
 * "warning" ranges from a single KpiBean, and returns each as an XsDecimal. Each of the six
 * getters first runs the refresh step while the shared NeedsRefresh flag is true and then clears
 * it, so later calls reuse the same bean without refreshing again. The value and target getters
 * pass a null result to MCExceptionHandler and then fall through to return null if the handler
 * returns. The range getters first look up a range bean by its full range id; if none matches,
 * they report it and throw StopFurtherExecutionException, and only then read the bound, which gets
 * the same null handling as the value.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Gives access to a KPI context through its AcceptRequest_KPI_Context interface, using the event,
 * configuration and execution-information helpers it inherits from
 * BaseBeanAcceptRequest_KPI_Context.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Holds the runtime class name. The FINER value-trace messages use it as their source class,
	 * so a subclass instance logs under its own name.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class for the entry and exit trace messages and passed to every
	 * MCExceptionHandler call. Because it is a fixed string with a trailing colon, it stays the
	 * same even when CLASSNAME differs.
	 */
	private String LOGGER_NAME     = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger shared by all instances, tied to the runtimeMessages resource bundle. Each trace
	 * call is wrapped in an isLoggable check, so the message strings are only built when that
	 * level is enabled.
	 */
	private static Logger	logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Holds the KPI data that all six getters read. It starts as null and is expected to be filled
	 * by the refresh step before any getter dereferences it. If it is still null after refresh,
	 * each getter fails with a NullPointerException at its first bean call.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_KYKpiBean = null;
	/**
	 * Starts as true so the first getter to run triggers the refresh. The code here only ever sets
	 * it to false, after refresh returns. If refresh throws, the flag stays true and the next
	 * getter call tries again.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value from the bean, wrapped as an XsDecimal.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KY()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY()", "Entry");
		}
		// Clearing the flag only after refresh completes means a refresh that fails partway is
		// retried, not skipped, on the next call from any getter.
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret =  null;
		// call the KpiBean to get the data from OM
		BigDecimal value = null;

		// A null here is not thrown as an error at this point. It is sent to the exception
		// handling framework below, and ret stays null.
		value = this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getKpiValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_KY()", 
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Identifies the KPI by its display name and its id for the handler's report. The same
			// pair is used throughout the class.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	                 getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI value was null");
			 // The exception is created but not thrown here, so what happens next depends on the
			 // handler. If the handler returns normally, execution goes on to the exit trace and
			 // the method returns null.
			 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable( getConfig()
                     , e
                     , execInfo
                     , null
                     , this.getCurrentEvent()
                     , logger, LOGGER_NAME );
		}
		// The exit trace records the returned value, including the null result from the handled
		// case above.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY()", "Exit:" + ret);
		}
		return ret;
	}



	/**
	 * Works the same way as the value getter but reads the KPI's target. A missing target is
	 * reported through the target-specific handler method instead.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_Target_68() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KY_Target_68()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_Target_68()", "Entry");
		}
		// Shares the refresh flag with the value getter, so whichever runs first performs the
		// refresh for both.
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret =  null;
		// call the KpiBean to get the data from OM
		BigDecimal value = null;

		// The target comes from the same bean as the value, so both reflect the same refresh.
		value = this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getTarget(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_KY_Target_68()", 
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	                 getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI target value was null");
			 // As with a null value, this reports the problem but does not throw here; a returning
			 // handler leaves the method returning null.
			 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig()
                     , e
                     , execInfo
                     , null
                     , this.getCurrentEvent()
                     , logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_Target_68()", "Exit:" + ret);
		}
		return ret;
	} 



	/**
	 * Returns the start bound of the "acceptable" range. This takes two steps: find the range bean
	 * by id, then read its start value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_KS_StartValue_204() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_KS_StartValue_204()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_KS_StartValue_204()", "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated the same as a list with no matching entry, and both lead to the
		// range-bean failure path below.
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Matching is by exact, case-sensitive equality on the full path, and the loop
				// stops at the first hit, so any later duplicates are ignored. For example, with
				// ids ".../acceptable" and ".../warning" in that order, the first entry is chosen.
				// An entry whose getKpiRangeId() returns null would cause a NullPointerException
				// here, because the call is made on the returned id.
				if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The execution information nests the range, named "acceptable" for both of its labels,
		// inside the KPI's execution information. The handler report can then name both the KPI
		// and the range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( 
					kpiExecInfo, "acceptable", "acceptable" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null bound value, a missing range bean always ends the call with this
			// exception after it is reported, so callers never receive a value in this case.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// call the KpiBean to get the data from OM
		BigDecimal value = null;

		// The bound is only read once a range bean has been found. A null start value is reported
		// through the range-value handler below instead of stopping execution.
		value = kpiRangeBean.getStartValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_KS_StartValue_204()", 
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	                 getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			 // The report names only the KPI, not the range, even though the failure concerns a
			 // range bound.
			 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig()
                     , e
                     , execInfo
                     , null
                     , this.getCurrentEvent()
                     , logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_KS_StartValue_204()", "Exit:" + ret);
		}
		return ret;
	} 



	/**
	 * Returns the end bound of the "acceptable" range. It uses the same lookup and failure
	 * handling as the start-value getter and differs only in reading getEndValue().
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_ES_EndValue_204() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_ES_EndValue_204()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_ES_EndValue_204()", "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Uses the same range id as the acceptable start getter, so both bounds come from
				// the same range bean whenever one matches.
				if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( 
					kpiExecInfo, "acceptable", "acceptable" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
			// Stops execution after reporting the missing range, just as the start getter does, so
			// neither acceptable bound is ever returned without its range bean.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// call the KpiBean to get the data from OM
		BigDecimal value = null;

		// Reads the upper bound of the matched range. For a range from 10 to 20, this returns an
		// XsDecimal holding 20, while the start getter returns 10.
		value = kpiRangeBean.getEndValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_ES_EndValue_204()", 
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	                 getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig()
                     , e
                     , execInfo
                     , null
                     , this.getCurrentEvent()
                     , logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Acceptable_408_ES_EndValue_204()", "Exit:" + ret);
		}
		return ret;
	} 



	/**
	 * Returns the start bound of the "warning" range. It follows the acceptable start getter step
	 * for step, apart from the range id and the range name in the failure report.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_KS_StartValue_205() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_KS_StartValue_205()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_KS_StartValue_205()", "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Only the last part of the path differs from the acceptable lookup. With the list
				// ".../acceptable", ".../warning", the loop skips the first entry and picks the
				// second.
				if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( 
					kpiExecInfo, "warning", "warning" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
			// Throws once the missing warning range has been reported through the range-bean
			// handler.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// call the KpiBean to get the data from OM
		BigDecimal value = null;

		// Reads the warning range's lower bound. A null here goes to the range-value handler, and
		// the method returns null if that handler returns.
		value = kpiRangeBean.getStartValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_KS_StartValue_205()", 
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	                 getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig()
                     , e
                     , execInfo
                     , null
                     , this.getCurrentEvent()
                     , logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_KS_StartValue_205()", "Exit:" + ret);
		}
		return ret;
	} 



	/**
	 * Returns the end bound of the "warning" range, using the same lookup, stop-on-missing rule
	 * and null-value handling as the warning start getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_ES_EndValue_205() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_ES_EndValue_205()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_ES_EndValue_205()", "Entry");
		}
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KY();
			K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_KYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Finds the warning range by the same exact id match as the warning start getter,
				// so both bounds refer to one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
					getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( 
					kpiExecInfo, "warning", "warning" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME );
			// Ends the call after the missing range has been reported, so no bound is returned
			// without a matching range bean.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret =  null;
		// call the KpiBean to get the data from OM
		BigDecimal value = null;

		// Reads the warning range's upper bound from the matched bean.
		value = kpiRangeBean.getEndValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_ES_EndValue_205()", 
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	                 getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in KY", "Total_No._of_Inactive_Patient_in_KY" );
			// had a problem, invoke the exception handling framework. 
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig()
                     , e
                     , execInfo
                     , null
                     , this.getCurrentEvent()
                     , logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			// The exit trace shows either the wrapped end value or null, the latter when the
			// handler returned after a null bound.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_KY_KR_Warning_410_ES_EndValue_205()", "Exit:" + ret);
		}
		return ret;
	} 



}
