/*
 * Serves KPI values, targets and range boundaries for one KPI context as XsDecimal, reading them
 * from cached KpiBean objects. Each KPI has a cached bean and a needs-refresh flag. The first
 * getter call for that KPI refreshes the bean and clears the flag, and later calls on the same
 * instance reuse the cached bean. Range getters search the bean's range list for a fixed range id
 * and read its start or end value, while the other getters read the KPI value or target directly.
 * Failures go to MCExceptionHandler with execution information naming the KPI; a missing range or
 * a failed IA refresh then throws StopFurtherExecutionException.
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
 * Holds per-instance cache state (beans and flags) with no synchronization, so it relies on one
 * instance not being shared across concurrent callers.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {
	/**
	 * Resolved from the runtime class, so a subclass logs under its own name in the FINER
	 * messages, while entry and exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source-class argument of the FINEST entry/exit log calls and of every
	 * MCExceptionHandler call, so handler output is tagged with this fixed string rather than
	 * CLASSNAME.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument binds the logger to the runtime messages
	 * resource bundle used for localized output.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and is only read by the refresh method; it must be assigned before the first IA
	 * getter runs, or the refresh call dereferences null.
	 */
	protected KpiAccess kpiAccess = null;
	// Object variables for all KpiBeans involved with this KPI Context
	private KpiBean K_Reject_Request_Ratio_In_INKpiBean = null;
	/**
	 * Starts true so the first IN getter refreshes before reading; it is set to false only after
	 * the refresh call returns normally.
	 */
	private Boolean K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = Boolean.valueOf(true);
	private KpiBean K_Reject_Request_Ratio_In_IAKpiBean = null;
	/**
	 * Shared by the four IA getters, so whichever one runs first performs the single refresh and
	 * the rest reuse the bean it stored.
	 */
	private Boolean K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = Boolean.valueOf(true);





	/*---------------------------------------------------------------------
	 * getters for "Reject_request_ratio_in_IN" KPI
	 * and its scores
	 * --------------------------------------------------------------------
	 */



	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Acceptable_1488_KS_StartValue_744()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_IN_KR_Acceptable_1488_KS_StartValue_744()";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Lazy refresh: on the first call this fetches the bean; later calls skip it, so a value
		// read later in the same context is not refetched.
		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_IN();
			// Cleared only after the refresh returns; if refresh throws, the flag stays true and
			// the next getter call retries.
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// Reads from the bean stored by the refresh; the range list itself may be null, which the
		// next check treats the same as no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				
				// Matches on the full range path; the first match wins and the loop stops, so a
				// duplicate id later in the list is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null, empty or has no matching id. The handler is told which
		// KPI and range ("acceptable") failed, then the exception aborts further processing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Rejected Requests","Reject_request_ratio_in_IN");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
 
		// Reads the lower boundary of the matched range; the end-value getter below is identical
		// except it reads getEndValue().
		value = kpiRangeBean.getStartValue();
		// A null boundary is reported through a different handler than a missing range, and no
		// exception is thrown here, so if the handler returns, ret stays null.
		if (value != null){
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Rejected Requests","Reject_request_ratio_in_IN");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

 		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		// Returns null when the start value was null and the handler did not throw; callers must
		// handle a null XsDecimal.
		return ret;
	} // END getK_Reject_Request_Ratio_In_IN_KR_Acceptable StartValue()


	/**
	 * Same lookup as the start-value getter for the "acceptable" range of the IN KPI, returning
	 * its upper boundary instead.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IN_KR_Acceptable_1488_ES_EndValue_744()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_IN_KR_Acceptable_1488_ES_EndValue_744()";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_IN();
			K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				
				// Must use the same range id as the start-value getter so both boundaries come
				// from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Rejected Requests","Reject_request_ratio_in_IN");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
 
		// Upper boundary of the matched range, wrapped as XsDecimal when present.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Indiana Rejected Requests","Reject_request_ratio_in_IN");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null" );
			// As with the start value, a null end value is only reported; execution continues and
			// null is returned unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

 		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		return ret;
	} // END getK_Reject_Request_Ratio_In_IN_KR_Acceptable EndValue()


  /*---------------------------------------------------------------------
	 * getters for "Reject_request_ratio_in_IA" KPI
	 * and its scores
	 * --------------------------------------------------------------------
	 */

	public void refreshK_Reject_Request_Ratio_In_IA() throws OMRuntimeException
	{
		// Fetches or re-fetches the IA bean through kpiAccess; the IA getters call it when their
		// flag is set, and it can also be called directly to force a refetch.
		final String METHOD = "refreshK_Reject_Request_Ratio_In_IA() ";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Passes the currently cached bean (null on the first call) and replaces the cache
			// with whatever comes back, so a null result overwrites any previously cached bean.
			K_Reject_Request_Ratio_In_IAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_IAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Guards against a refresh that returns no bean; without this check, the getters would
		// dereference null when reading values or ranges.
		if (K_Reject_Request_Ratio_In_IAKpiBean == null){
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_IA");
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
	} // END refreshK_Reject_Request_Ratio_In_IA()


	/**
	 * Returns the current IA KPI value from the cached bean, refreshing it first if the flag is
	 * still set.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IA()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_IA()";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// After a successful refresh, the flag is cleared, so the target and range getters below
		// read the same cached bean without another fetch.
		if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_IA();
			K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
 
		// The KPI value itself, as opposed to the target or a range boundary; each of these has
		// its own null handler.
		value = K_Reject_Request_Ratio_In_IAKpiBean.getKpiValue();
		if (value != null){
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			// A null KPI value is reported through the value-null handler and not thrown, so the
			// method may return null.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null" );
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

 		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		return ret;
	} // END getK_Reject_Request_Ratio_In_IA()


	/**
	 * Returns the target for the IA KPI from the same cached bean used by
	 * getK_Reject_Request_Ratio_In_IA.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IA_Target_251()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_IA_Target_251()";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_IA();
			K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
 
		// The target sits directly on the bean, so no range lookup is needed, unlike the boundary
		// getters.
		value = K_Reject_Request_Ratio_In_IAKpiBean.getTarget();
		if (value != null){
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null" );
			// A missing target gets its own handler call; as in the other getters, null is
			// returned if the handler does not throw.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

 		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		return ret;
	} // END getK_Reject_Request_Ratio_In_IA_Target_251()


	/**
	 * Looks up the "attention" range of the IA KPI and returns its start value, following the same
	 * steps as the IN range getters but on the IA bean.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Attention_1490_KS_StartValue_745()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_IA_KR_Attention_1490_KS_StartValue_745()";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_IA();
			K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				
				// The IA range path differs from the IN one in both the KPI segment and the range
				// name, so a mismatch here reaches the missing-range branch.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reports the IA KPI and its "attention" range to the handler, then stops execution,
		// because there is no boundary to return.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
 
		// Lower boundary of the "attention" range; for example, a range bean with start 0.05
		// yields an XsDecimal of 0.05.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

 		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		return ret;
	} // END getK_Reject_Request_Ratio_In_IA_KR_Attention StartValue()


	/**
	 * Counterpart of the start-value getter above, returning the upper boundary of the IA
	 * "attention" range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Attention_1490_ES_EndValue_745()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_IA_KR_Attention_1490_ES_EndValue_745()";
		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_IA();
			K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				
				// Must match the id used by the start-value getter, so that both ends describe the
				// same range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}

		XsDecimal ret = null;
		BigDecimal value = null; 
 
		// Reads the upper boundary; a null value falls through to the range-value-null handler
		// below instead of throwing.
		value = kpiRangeBean.getEndValue();
		if (value != null){
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Iowa Rejected Requests","Reject_request_ratio_in_IA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

 		if ( logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		// Null only when the end value was null and the handler returned normally.
		return ret;
	} // END getK_Reject_Request_Ratio_In_IA_KR_Attention EndValue()


}
