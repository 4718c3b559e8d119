/*
 * Reads the bounds and values of two KPIs, one for Virginia and one for Washington, and returns
 * each BigDecimal wrapped as an XsDecimal. Each KPI has a cached KpiBean and a needs-refresh flag.
 * The first getter for a KPI on an instance calls that KPI's refresh method and clears the flag,
 * so later getters reuse the same bean. Virginia getters search the bean's range list by id for
 * the warning or acceptable range and return its start or end value, while Washington getters
 * return the KPI value or its target. A missing bean or range goes to MCExceptionHandler and ends
 * evaluation with StopFurtherExecutionException, while a null value is reported to the handler
 * and, if the handler returns, yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Every error report is built from getKPIContextDefinitionExecutionInformation(), getConfig() and
 * getCurrentEvent(), called on this instance, plus a display name and a KPI id that are fixed per
 * region.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	//--------------------------------------------------------------------------------------
	// Constants
	//--------------------------------------------------------------------------------------
	private final String CLASSNAME = this.getClass().getName();

	//--------------------------------------------------------------------------------------
	// Instance Variables
	//--------------------------------------------------------------------------------------
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Static, so all instances log through one logger. Its name lacks the trailing colon of
     * LOGGER_NAME. The second argument attaches the runtimeMessages resource bundle, which
     * java.util.logging uses to localize messages that match its keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Must be non-null before refreshK_Reject_Request_Ratio_In_WA() runs, because that method
	 * calls it directly; it starts as null and this class never assigns it.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached Virginia bean whose range list all four Virginia getters search; it is read only
	 * after the Virginia refresh has been triggered.
	 */
	private KpiBean K_Reject_Request_Ratio_In_VAKpiBean = null;
	/**
	 * The field is private and this class never sets it back to true, so each instance completes
	 * the Virginia refresh at most once through the getters. A refresh that throws leaves it true,
	 * so the next getter retries.
	 */
	private Boolean K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = true;
	
	/**
	 * Starts null and is replaced by whatever refreshKpiValueTargetRanges returns for the current
	 * bean, so the first refresh passes null in.
	 */
	private KpiBean K_Reject_Request_Ratio_In_WAKpiBean = null;
	/**
	 * Shared by both Washington getters and cleared only after their refresh returns normally, so
	 * the first of the two to run performs the refresh.
	 */
	private Boolean K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = true;
	
	//--------------------------------------------------------------------------------------
	// KPIs in Virginia
	//--------------------------------------------------------------------------------------
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_KS_StartValue_674()
			throws OMRuntimeException {

		// METHOD is used only for the FINEST entry and exit records; the FINER record below
		// repeats the name as a literal.
		final String METHOD = "getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_KS_StartValue_674()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// If we need a refresh from source then do it
		if (K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_VA();
			// Cleared after the refresh, not before, so an exception from the refresh leaves the
			// flag set and a later Virginia getter tries again.
			K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		// A null list is handled the same as a list with no matching range: both leave
		// kpiRangeBean null.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matching is exact string equality on the full range id, and the first match
				// wins, so a later range with the same id is never read. For example, ids
				// [.../acceptable, .../warning] select the second entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VA/warning")){
					//We found the KPI Range Bean
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reaching this point with null means the list was null, empty, or lacked the warning id.
		if (kpiRangeBean == null){
			//Did not find the KPIRangeBean
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			// The handler receives range-level context naming the warning range, built on top of
			// the KPI-level context above.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown whatever the handler did, so a missing range never yields a value; the
			// handler and this exception share the same KpiAccessException.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start value of the warning range; the next getter reads the end value of the same range.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_KS_StartValue_674()",
						"KPI Value received from KPI Bean=" + value);
			}
			// For example, a start value of 0.15 is returned as an XsDecimal built from that
			// BigDecimal.
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// A null bound is reported with KPI-level context only, without the range names.
			// Unlike the missing-range case, nothing is thrown here, so if the handler returns,
			// ret stays null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the start value was null and the handler returned normally.
		return ret;
	}
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_ES_EndValue_674()
		throws OMRuntimeException {

		// Same refresh, lookup and failure handling as the warning start-value getter; only the
		// final read differs.
		final String METHOD = "getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_ES_EndValue_674()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// If we need a refresh from source then do it
		if (K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_VA();
			K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same warning id as the start-value getter, so both getters read their bounds
				// from one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VA/warning")){
					//We found the KPI Range Bean
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			//Did not find the KPIRangeBean
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Stops evaluation as in the start-value getter, so a caller never gets an end value
			// when the range is missing.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the warning range; together with the previous getter it gives the warning
		// band's bounds.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Reject_Request_Ratio_In_VA_KR_Warning_1348_ES_EndValue_674()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// As with the start value, no exception follows, so a null end value is returned as
			// null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_KS_StartValue_675 ()
		throws OMRuntimeException {

		// Selects the acceptable range instead of the warning range; the refresh, lookup and
		// failure handling match the warning getters.
		final String METHOD = "getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_KS_StartValue_675()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// If we need a refresh from source then do it
		if (K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_VA();
			K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// A bean that holds only a warning range fails this search and ends in the
				// exception below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VA/acceptable")){
					//We found the KPI Range Bean
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			//Did not find the KPIRangeBean
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			// Both range arguments name acceptable, matching the id searched above, so the report
			// identifies the range that was missing.
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start value of the acceptable range, read from the first range carrying the acceptable
		// id.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_KS_StartValue_675()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_ES_EndValue_675()
		throws OMRuntimeException {

		// End-value counterpart of the acceptable start getter; it uses the same range id and the
		// same failure paths.
		final String METHOD = "getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_ES_EndValue_675()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// If we need a refresh from source then do it
		if (K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_VA();
			K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_VAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VA/acceptable")){
					//We found the KPI Range Bean
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null){
			//Did not find the KPIRangeBean
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Paired with the previous getter, this gives the acceptable band's bounds from one range
		// object.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Reject_Request_Ratio_In_VA_KR_Acceptable_1350_ES_EndValue_675()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Virginia Rejected Requests", 
				"Reject_request_ratio_in_VA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// Nothing is thrown after this handler call, so a null end value reaches the return as
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, kpiExecInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	//--------------------------------------------------------------------------------------
	// KPIs in Washington
	//--------------------------------------------------------------------------------------
	public void refreshK_Reject_Request_Ratio_In_WA() throws OMRuntimeException {

		// The refresh neither checks nor changes K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh,
		// so a direct call reloads the bean every time and leaves the flag as it was.
		final String METHOD = "refreshK_Reject_Request_Ratio_In_WA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// If the call throws, the assignment does not happen and the cached bean keeps its
			// previous value. If the call returns null, the field becomes null and the check below
			// handles it.
			K_Reject_Request_Ratio_In_WAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_WAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch handles the spi KpiAccessException thrown by the access layer, a different
			// type from the server-common KpiAccessException created elsewhere in this class.
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Washington Rejected Requests", 
				"Reject_request_ratio_in_WA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapped and rethrown, so the getter that triggered the refresh does not go on to
			// read a stale bean, and its flag stays true.
			throw new StopFurtherExecutionException(e);
		}
		
		// A normal return of null is reported through the same refresh-failure handler, with a new
		// server-common exception, and also stops execution.
		if (K_Reject_Request_Ratio_In_WAKpiBean == null){
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Washington Rejected Requests", 
				"Reject_request_ratio_in_WA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The FINER record names the KPI by its full id rather than describing the bean's
		// contents.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,  
					"refreshK_Reject_Request_Ratio_In_WA() ", 
					"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_WA");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}
	/**
	 * Returns the Washington KPI's current value, refreshing the bean on the first call per
	 * instance. The read below relies on the bean being non-null, which the refresh ensures
	 * whenever it returns normally.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WA()
			throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_WA()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// If we need a refresh from source then do it
		if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_WA();
			// Cleared after the refresh, as in the Virginia getters, so a failed refresh is
			// retried by the next Washington getter.
			K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Without a new refresh, repeated calls on one instance read the same cached bean.
		value = K_Reject_Request_Ratio_In_WAKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Washington Rejected Requests", 
				"Reject_request_ratio_in_WA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// Reported through the value-specific handler, and nothing is thrown here, so ret
			// remains null if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, kpiExecInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the bean's value was null and the handler returned normally.
		return ret;
	}
	/**
	 * Returns the Washington target and shares the cached bean and refresh flag with
	 * getK_Reject_Request_Ratio_In_WA(), so calling both refreshes the bean only once.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WA_Target_228()
		throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_WA_Target_228()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// If we need a refresh from source then do it
		if (K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_WA();
			K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Target comes from the same bean as the KPI value, so the two describe one refresh.
		value = K_Reject_Request_Ratio_In_WAKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Washington Rejected Requests", 
				"Reject_request_ratio_in_WA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
			// A null target goes to the target-specific handler; as with the value, no exception
			// is thrown here and ret remains null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, kpiExecInfo, 
				null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the target was null and the handler returned normally.
		return ret;
	}
}
