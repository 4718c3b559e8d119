/*
 * Serves KPI values to model logic, read from KPI beans held through a KpiAccess: the start and
 * end values of the "warning" and "acceptable" ranges of the Nebraska reject-request-ratio KPI,
 * and the current value and target of the Nevada one. Each getter refreshes its KPI's bean the
 * first time it is called, caches it in a field, and guards that with a per-KPI flag. Later calls
 * on the same instance reuse the cached bean. A missing bean or range goes to MCExceptionHandler
 * and then stops execution with StopFurtherExecutionException. A null value is only passed to the
 * handler, and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Refresh-once state lives in instance fields, so the one-refresh guarantee holds per context
 * object. Nothing here resets a flag to true, so a fresh bean needs a new instance.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Resolved at runtime, so a subclass instance logs under the subclass name. It is the source
	 * class for the FINER value messages, while entry and exit use LOGGER_NAME.
	 */
	private final String CLASSNAME = 
		this.getClass().getName();
		
	/**
	 * Source-class label for FINEST entry/exit records and for the exception handler calls; the
	 * trailing colon is part of the label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to a resource bundle, which the handlers receive so they
	 * can log localized messages.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
		
	
	/**
	 * Must be non-null before the first Nevada getter runs, because
	 * refreshK_Reject_Request_Ratio_In_NV dereferences it to reload the bean.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached Nebraska bean. The range getters read it right after the refresh step, so it must be
	 * set once refreshK_Reject_Request_Ratio_In_NE returns.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NEKpiBean = null;
	/**
	 * Starts true so the first Nebraska getter refreshes. It is cleared only after the refresh
	 * call returns, so a refresh that throws leaves it true and the next call tries again.
	 */
	private Boolean K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = true;
	/**
	 * Cached Nevada bean, null until refreshK_Reject_Request_Ratio_In_NV replaces it with what
	 * KpiAccess returns.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NVKpiBean = null;
	/**
	 * Same retry-on-failure rule as the Nebraska flag: it is cleared only after a refresh that did
	 * not throw.
	 */
	private Boolean K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the Nebraska "warning" range. It runs the shared sequence used by all
	 * four range getters: refresh if needed, find the range by its full id, then wrap its
	 * BigDecimal in an XsDecimal.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_KS_StartValue_683()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_KS_StartValue_683()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_KS_StartValue_683()", "Entry");
		}

		// Refresh happens before the flag is cleared, so an exception skips the assignment and
		// keeps the refresh pending.
		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
				refreshK_Reject_Request_Ratio_In_NE();
				K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		// A null list is treated the same as a list without the wanted range; both leave
		// kpiRangeBean null.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan that stops at the first id match. For ranges [".../acceptable",
			// ".../warning"], the first is skipped and the second is taken, and a duplicate later
			// in the list is never seen.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NE/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range execution info carries the range name twice, here "warning", so the handler
		// can report which range of which KPI was not found.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null value, a missing range always aborts after the handler runs, so the
			// code below can rely on kpiRangeBean being non-null.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Only the start bound is read; the matching EndValue getter repeats this whole lookup and
		// reads getEndValue instead.
		value = kpiRangeBean.getStartValue();

		// A zero start value is non-null and is returned as an XsDecimal zero; only a null value
		// reaches the handler.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_KS_StartValue_683()", 
						"KPI Value received from KPI Bean=" + value);
		   	}
			ret = new XsDecimal(value);
		}
		else  {
			// Value-null reporting uses only KPI-level execution info, not the range info built
			// above, so the handler is not told which range had the null bound.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
		}
		
		// If the null-value handler returns normally, ret is still null here, and the exit record
		// logs "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_KS_StartValue_683()",
					"Exit:" + ret);
		}

		return ret;
	}
  /**
   * Returns the end of the Nebraska "warning" range. It repeats the lookup of the StartValue
   * getter with the same range id and reads getEndValue.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_ES_EndValue_683()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_ES_EndValue_683()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_ES_EndValue_683()", "Entry");
		}

		// Shares the Nebraska flag with the other three range getters, so whichever of them runs
		// first does the single refresh.
		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
				refreshK_Reject_Request_Ratio_In_NE();
				K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NE/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Start and end come from the same cached bean, so one refresh gives a consistent pair for
		// the range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_ES_EndValue_683()", 
						"KPI Value received from KPI Bean=" + value);
		   	}
			ret = new XsDecimal(value);
		}
		else  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
    		// As in the other getters, a null end value is only reported here; the method then
    		// returns null unless the handler throws.
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Reject_Request_Ratio_In_NE_KR_Warning_1366_ES_EndValue_683()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the Nebraska "acceptable" range. Only the range id and the range name
	 * given to the handler differ from the warning getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_KS_StartValue_684()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_KS_StartValue_684()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_KS_StartValue_684()", "Entry");
		}

		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
				refreshK_Reject_Request_Ratio_In_NE();
				K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			// "acceptable" is passed as both range labels, in the same way the warning getters
			// pass "warning".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_KS_StartValue_684()", 
						"KPI Value received from KPI Bean=" + value);
		   	}
			ret = new XsDecimal(value);
		}
		else  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_KS_StartValue_684()",
					"Exit:" + ret);
		}

		return ret;
	}
  /**
   * Returns the end of the Nebraska "acceptable" range, using the same lookup and null handling as
   * its StartValue counterpart.
   */
  public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_ES_EndValue_684()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_ES_EndValue_684()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_ES_EndValue_684()", "Entry");
		}

		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
				refreshK_Reject_Request_Ratio_In_NE();
				K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Reject_request_ratio_in_NE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// As in the other range getters, the result is wrapped unchanged, with no rounding or
		// scaling of the BigDecimal.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_ES_EndValue_684()", 
						"KPI Value received from KPI Bean=" + value);
		   	}
			ret = new XsDecimal(value);
		}
		else  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);    		
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Reject_Request_Ratio_In_NE_KR_Acceptable_1368_ES_EndValue_684()",
					"Exit:" + ret);
		}

		return ret;
	}




	/**
	 * Reloads the Nevada bean through KpiAccess and replaces the cached field with the result. It
	 * returns normally only when that result is non-null, which the two Nevada getters rely on.
	 */
	public void refreshK_Reject_Request_Ratio_In_NV()
			throws OMRuntimeException
	{
		final String METHOD = "refreshK_Reject_Request_Ratio_In_NV() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Reject_Request_Ratio_In_NV() ", "Entry");

		}
	        
		// On the first call the field is still null, and that null is what gets passed in; what
		// KpiAccess does with it is up to its implementation.
		try{
			K_Reject_Request_Ratio_In_NVKpiBean =  
			  kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_NVKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The spi-level KpiAccessException is handed to the handler as it was caught, then
			// wrapped so that execution stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Requests", "Reject_request_ratio_in_NV");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
	                
	    // A refresh that returns null without throwing is treated like an access failure, so
	    // callers never go on to dereference a null bean.
	    if (K_Reject_Request_Ratio_In_NVKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Requests", "Reject_request_ratio_in_NV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The FINER record logs the KPI id, not the bean's contents.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"refreshK_Reject_Request_Ratio_In_NV() ",
				"Refreshed KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NV");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Reject_Request_Ratio_In_NV() ", "Exit");
		}
	}
	
	
	/**
	 * Returns the current Nevada KPI value as an XsDecimal. It shares the refresh flag with the
	 * target getter, so one refresh serves both.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NV()",
					"Entry");
		}

		// If this refresh throws, the flag stays true and the exception passes straight to the
		// caller.
		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
				refreshK_Reject_Request_Ratio_In_NV();
				K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The bean is non-null here, because refreshK_Reject_Request_Ratio_In_NV throws rather
		// than leave it null.
		value =  K_Reject_Request_Ratio_In_NVKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, 
							"getK_Reject_Request_Ratio_In_NV()", "KPI Value received from KPI Bean=" + value);
		   	}	

			ret = new XsDecimal(value);
		}
		else  {
			// A null KPI value goes to handleKpiValueNullThrowable, a different handler from the
			// range and target cases, and does not itself throw.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Requests", "Reject_request_ratio_in_NV");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NV()", "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the Nevada KPI's target from the same cached bean as
	 * getK_Reject_Request_Ratio_In_NV. It refreshes only if that getter has not already done so.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NV_Target_231()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NV_Target_231()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NV_Target_231()",
					"Entry");
		}

		if (K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh) {
				refreshK_Reject_Request_Ratio_In_NV();
				K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The target and current value are read from one bean snapshot, so they belong to the same
		// refresh.
		value =  K_Reject_Request_Ratio_In_NVKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, 
							"getK_Reject_Request_Ratio_In_NV_Target_231()", "KPI Value received from KPI Bean=" + value);
		   	}	

			ret = new XsDecimal(value);
		}
		else  {
			// A null target is reported through handleKpiTargetValueNullThrowable, which keeps it
			// apart from a null current value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Requests", "Reject_request_ratio_in_NV");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NV_Target_231()", "Exit:" + ret);
		}
		// Null when the target was null and the handler returned; callers must expect that.
		return ret;
	}
}
