/*
 * Supplies the start and end bounds of KPI ranges for a monitoring context's KPIs, read from KPI
 * beans that a KpiAccess instance loads and refreshes. Each range getter refreshes the shared CT
 * KPI bean on its first call, guarded by a flag that all the CT getters share. It then scans that
 * bean's range list for one fixed range ID and wraps that range's start or end BigDecimal in an
 * XsDecimal. A missing range is reported through MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException; a null bound is reported, but no exception is thrown here. The DE
 * refresh method replaces its bean with whatever kpiAccess returns and treats an access error or a
 * null result as the same kind of failure.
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
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

/**
 * <p>This class is an implementation of a KPI Context Access class for 
 * IBM Business Monitor's WebSphere based runtime implementation.
 * </p>
 * <p>
 * A monitoring context with at least one KPI will generate a KPI Context 
 * Access class, which is used to access data about its KPIs and any KPI Ranges. 
 * This will be an instance of BeanAcceptRequest_KPI_Context class 
 * for a WebSphere based runtime implementation.
 * </p>
 * 
 * <p>A class that extends BaseBeanAcceptRequest_KPI_Context is created.
 * In this class BeanAcceptRequest_KPI_Context there are pairs of methods to return 
 * the associated KPI Range "From" and "To" start/end values.
 * </p>
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; only the
	 * FINER value-received and refreshed-bean messages use it as the source class.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source-class argument of every entry and exit trace and handed to each
	 * MCExceptionHandler call, so handler output and traces share one label; the trailing colon is
	 * part of the string as written.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * Static, so one logger serves every instance; the second argument names the java.util.logging
	 * resource bundle used to localize this logger's messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The interface used to instantiate and refresh the KpiBeans for this 
	 * monitoring context's KPIs. 
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Kpi bean instance for the KPI /HealthcarePayer/Total_No._of_Inactive_Patient_in_CT 
	 * defined in this monitoring context.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_CTKpiBean = null;
	/**
	 * Flag indicating whether the kpi bean K_Total_No_Of_Inactive_Patient_In_CTKpiBean and
	 * hence the KPI ranges are in need of being refreshed from the kpi repository.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = true;

	/**
	 * Kpi bean instance for the KPI /HealthcarePayer/Total_No._of_Inactive_Patient_in_DE 
	 * defined in this monitoring context.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_DEKpiBean = null;
	
	
	/**
	 * Accessor method for KPI Context Access's KPI Range value at "kpiRangeId" of 
	 * '/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/acceptable' defined within the monitoring context.
	 */
	 public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_ES_EndValue_171() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_ES_EndValue_171()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_ES_EndValue_171()", "Entry");
		}
		
    	// The CT bean is loaded lazily; until the flag is cleared, the field may still be null, so
    	// the refresh has to come before the getKpiRangeBeans call below.
    	if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
		
			refreshK_Total_No_Of_Inactive_Patient_In_CT();
			// Cleared only after the refresh returns normally; if the refresh throws, the flag
			// stays true and the next getter retries the refresh. Later calls reuse the bean for
			// as long as the flag stays false.
			K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
		}
		
		// Linear search by exact ID: with ranges ".../acceptable" and ".../warning" in the list,
		// this getter matches the first entry and stops at the break, so only the first of any
		// duplicate IDs is used.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled the same way as a list with no matching ID: kpiRangeBean stays
		// null and the failure branch below runs.
		if ( kpiRangeBeans != null ) {
		
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/acceptable") ) {
				
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The KPI and range names passed here are a display name followed by an ID; they only
		// describe the failure to the handler and do not affect the lookup.
		if ( kpiRangeBean == null ) {
		
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, 
				"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
										null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler's return does not end the method; this throw always follows it, so no
			// code after this block ever sees a null kpiRangeBean.
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		java.math.BigDecimal value = null;
		// This getter reads the end bound; the getters below differ only in the range ID they
		// search for and in whether they call getStartValue or getEndValue.
		value = kpiRangeBean.getEndValue();

		// For example, an end value of BigDecimal 25 becomes an XsDecimal built from that 25. A
		// null bound skips the wrapping and leaves ret null.
		if (value != null) {
		
			if (logger.isLoggable(WsLevel.FINER)) {
			
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_ES_EndValue_171()",
									"KPI Value received from KPI Bean=" + value);
			}
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}else {
		
			// Only a KPIExecutionInformation is built on this path, unlike the range-missing
			// branch, which also wraps it in a KPIRangeExecutionInformation naming the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			// No throw follows this call, so if the handler returns normally, the method logs the
			// exit and returns null to the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_ES_EndValue_171()", "Exit:" + ret);
		}		
		
		// The result is either an XsDecimal wrapping the bean's bound or null after a reported
		// null bound; a missing range never reaches this point.
		return ret;
	 }
	/**
	 * Accessor method for KPI Context Access's KPI Range value at "kpiRangeId" of 
	 * '/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/warning' defined within the monitoring context.
	 */
	 public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_KS_StartValue_172() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_KS_StartValue_172()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_KS_StartValue_172()", "Entry");
		}
		
    	// The same flag guards every CT getter, so whichever CT getter runs first performs the
    	// refresh for all of them.
    	if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
		
			refreshK_Total_No_Of_Inactive_Patient_In_CT();
			K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
		
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				
				// Both warning getters search for this same ID; they differ only in which bound of
				// the matched range they read.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/warning") ) {
				
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
		
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, 
				"warning", "warning");
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
										null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		java.math.BigDecimal value = null;
		// Start bound of the warning range. With a start value of 10, the method returns an
		// XsDecimal built from 10.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
		
			if (logger.isLoggable(WsLevel.FINER)) {
			
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_KS_StartValue_172()",
									"KPI Value received from KPI Bean=" + value);
			}
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}else {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			// As in the other getters, the handler's normal return leaves ret null, and that null
			// is what this method returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_KS_StartValue_172()", "Exit:" + ret);
		}		
		
		// Callers must accept a null result whenever the warning range exists but has no start
		// value.
		return ret;
	 }
	/**
	 * Accessor method for KPI Context Access's KPI Range value at "kpiRangeId" of 
	 * '/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/warning' defined within the monitoring context.
	 */
	 public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_ES_EndValue_172() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_ES_EndValue_172()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_ES_EndValue_172()", "Entry");
		}
		
    	// If this getter runs before the other CT getters, it performs the shared refresh itself.
    	if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
		
			refreshK_Total_No_Of_Inactive_Patient_In_CT();
			K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
		
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				
				// Matches the same warning range as the start getter above, so both getters read
				// bounds of a single range bean.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/warning") ) {
				
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
		
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, 
				"warning", "warning");
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
										null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		java.math.BigDecimal value = null;
		// Reads the end bound, the upper limit of the warning range when the bean stores both
		// bounds.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
		
			if (logger.isLoggable(WsLevel.FINER)) {
			
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_ES_EndValue_172()",
									"KPI Value received from KPI Bean=" + value);
			}
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}else {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			// If the handler returns normally, the exit trace below logs "Exit:null".
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_ES_EndValue_172()", "Exit:" + ret);
		}		
		
		return ret;
	 }
	/**
	 * Accessor method for KPI Context Access's KPI Range value at "kpiRangeId" of 
	 * '/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/attention' defined within the monitoring context.
	 */
	 public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_KS_StartValue_173() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_KS_StartValue_173()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_KS_StartValue_173()", "Entry");
		}
		
    	// The attention getters use the same CT bean and flag, so a refresh done by any earlier CT
    	// getter is reused here.
    	if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
		
			refreshK_Total_No_Of_Inactive_Patient_In_CT();
			K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
		
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				
				// ID comparison is exact and case-sensitive through String.equals, so a range
				// stored under a different spelling falls into the failure branch.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/attention") ) {
				
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
		
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, 
				"attention", "attention");
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
										null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		java.math.BigDecimal value = null;
		// Start bound of the attention range, passed through without any rounding or scale change
		// before wrapping.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
		
			if (logger.isLoggable(WsLevel.FINER)) {
			
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_KS_StartValue_173()",
									"KPI Value received from KPI Bean=" + value);
			}
			
			// Wrapping happens only when a value is present, so the FINER trace above never logs a
			// null value.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}else {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_KS_StartValue_173()", "Exit:" + ret);
		}		
		
		return ret;
	 }
	/**
	 * Accessor method for KPI Context Access's KPI Range value at "kpiRangeId" of 
	 * '/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/attention' defined within the monitoring context.
	 */
	 public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_ES_EndValue_173() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_ES_EndValue_173()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_ES_EndValue_173()", "Entry");
		}
		
    	// Once the flag is false, this call performs no refresh, so the bounds come from the bean
    	// as it was last loaded.
    	if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
		
			refreshK_Total_No_Of_Inactive_Patient_In_CT();
			K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
		
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				
				// Finds the same attention range as the start getter above; a null list or a
				// missing ID both lead to StopFurtherExecutionException.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/attention") ) {
				
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
		
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, 
				"attention", "attention");
			KpiAccessException e = new KpiAccessException( "KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
										null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		
		java.math.BigDecimal value = null;
		// End bound of the attention range; a null here is reported rather than thrown, unlike a
		// missing range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
		
			if (logger.isLoggable(WsLevel.FINER)) {
			
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_ES_EndValue_173()",
									"KPI Value received from KPI Bean=" + value);
			}
			
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}else {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
			KpiAccessException e = new KpiAccessException( "KPI range value was null" );
			// The same KPIExecutionInformation names as in the other CT getters identify this KPI
			// to the handler.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_ES_EndValue_173()", "Exit:" + ret);
		}		
		
		// Either the wrapped end bound or null after a reported null value.
		return ret;
	 }
	/**
	 * Method to refresh the KPI value and KPI Range's From/To values for
	 * the KPI '/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE' defined within the monitoring context.
	 */
	 public void refreshK_Total_No_Of_Inactive_Patient_In_DE() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_DE() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_DE() ", "Entry");
		}
		
		// Unlike the CT getters, this method has no refresh flag of its own; each call goes to
		// kpiAccess again.
		try {
		
			// The current bean is passed in and replaced by the result; on the first call the
			// field is still null. This catch handles the spi KpiAccessException, a different type
			// from the imported KpiAccessException created in the getters.
			K_Total_No_Of_Inactive_Patient_In_DEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_DEKpiBean);		
		}catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// An access error is reported through the refresh handler and then rethrown as
			// StopFurtherExecutionException, so the field keeps whatever value it held before the
			// call.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in DE", "Total_No._of_Inactive_Patient_in_DE");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
									null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is treated as a failure, but the field has already been overwritten with
		// null, so a later call passes null back to refreshKpiValueTargetRanges.
		if ( K_Total_No_Of_Inactive_Patient_In_DEKpiBean == null ) {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in DE", "Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
									null, getCurrentEvent(), logger, LOGGER_NAME);
			// Both failure branches end in the same throw, so a normal return means the field now
			// holds a non-null refreshed bean.
			throw new StopFurtherExecutionException(e);
		}
		
		// Guarded so that the message string is concatenated only when FINER logging is on.
		if (logger.isLoggable(WsLevel.FINER)) {
		
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Inactive_Patient_In_DE() ", "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_DE() ", "Exit");
		}
	} 
}
