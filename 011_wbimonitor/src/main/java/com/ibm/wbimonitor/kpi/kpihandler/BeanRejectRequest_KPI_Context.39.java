/*
 * Reads one KPI's current value, its target and the start and end values of its attention and
 * warning ranges, and hands each back as an XsDecimal. Every getter first calls the shared refresh
 * method once per instance, which replaces the cached KpiBean through kpiAccess. The range getters
 * then search that bean's range list by a fixed range id. A failed refresh, or a missing range
 * bean, goes to MCExceptionHandler and then throws StopFurtherExecutionException. A null value
 * goes to MCExceptionHandler without a throw here, so null is returned if the handler returns
 * normally.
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
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context
 implements RejectRequest_KPI_Context {
	
	/**
	 * Holds the runtime class name, so a subclass instance logs under the subclass name. It is
	 * used only for the FINER detail messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to logp for entry, exit and failure reporting. It is a fixed
	 * string, so it does not change with the runtime class, unlike CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to a message resource bundle, which the exception handler
	 * calls receive along with LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");	
	
	/**
	 * Must be set before the first getter or refresh call, since refresh dereferences it without a
	 * null check. Nothing in this class assigns it.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Starts null and is replaced on every successful refresh. After a refresh returns normally it
	 * is non-null, which the getters rely on when they dereference it without their own check.
	 */
	private KpiBean K_Reject_Request_Ratio_In_VTKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean. Each getter sets it to false only after
	 * refresh returns, so a refresh that throws leaves it true and the next getter call tries
	 * again. Nothing in this class sets it back to true, so later calls reuse the same bean.
	 */
	private Boolean K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = true;
	
	/**
	 * Refresh the Reject_request_ratio_in_VT KpiBean associated with this 
	 * KPI Context instance KPI MonitorModel
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Reject_Request_Ratio_In_VT() throws OMRuntimeException {
		final String METHOD = "refreshK_Reject_Request_Ratio_In_VT() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean is passed in and the returned one replaces it, so on the first call
			// the argument is null.
			K_Reject_Request_Ratio_In_VTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_VTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// After the handler records the access failure, the throw stops further execution for
			// this event. The bean field keeps its old value, and the refresh flag stays true in
			// the calling getter.
			throw new StopFurtherExecutionException(e);
		}
		// refreshKpiValueTargetRanges can also return null without throwing. That case is reported
		// through the same refresh-failure handler, and the throw keeps the getters from
		// dereferencing a null bean.
		if (K_Reject_Request_Ratio_In_VTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The logged path is fixed text and is not read from the refreshed bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Reject_request_ratio_in_VT");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Method getK_Reject_Request_Ratio_In_VT.
   * Getter method for the Reject_request_ratio_in_VT KPI Value
	 *
	 * @return First Class Wrapper type XsDecimal Null - unchecked
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_VT()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The refresh happens lazily, and only on the first successful call across all five
		// getters, because they share this flag. For example, calling the target getter after the
		// value getter reuses the bean the value getter loaded.
		if (K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_VT();
			K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

    // There is no null check on the bean here, because refresh either leaves a non-null bean or
    // throws before this line.
    value = K_Reject_Request_Ratio_In_VTKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			// The BigDecimal from the bean is wrapped as is, with no rounding or scale change.
			ret = new XsDecimal(value);
		} else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value is reported but not thrown here. If the handler returns normally,
			// ret is still null and is returned, so callers must accept null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// The result is either the wrapped value or null from the null-value branch.
		return ret;
	}

	/**
	 * Method getK_Reject_Request_Ratio_In_VT_Target_226.
	 * Getter method for the target defined for the Reject_request_ratio_in_VT KPI
   *
	 * @return First Class Wrapper type XsDecimal Null - unchecked
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT_Target_226() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_VT_Target_226()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_VT();
			K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The target comes from the same cached bean as the KPI value, so both reflect a single
		// refresh.
		value = K_Reject_Request_Ratio_In_VTKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target uses its own handler, separate from the null KPI value case. As in the
			// value getter, the method returns null if the handler does not throw.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
   * Method getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_KS_StartValue_670.
	 * Getter method for the start value for KPI Range Attention_1340
	 *
	 * @return First Class Wrapper type XsDecimal Null - unchecked
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_KS_StartValue_670() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_KS_StartValue_670()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_VT();
			K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// The range list is read from the cached bean on each call and is never stored in a field.
		List<KpiRangeBean> kpiRangeBeans 
        = K_Reject_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();
		// A null list is treated the same as a list with no matching id. Both leave kpiRangeBean
		// null and reach the failure branch below.
		if (kpiRangeBeans != null) {
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// The search is linear and compares the full range id string exactly, and the first
			// match wins. For example, with ids ending in warning and then attention, this loop
			// skips the first and takes the second.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VT/attention")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
				}
			}
		}
		// A missing range is treated as an access failure, not a null value. It is reported with
		// range-level execution information built on the KPI-level one, and then the method stops
		// by throwing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
    	KPIRangeExecutionInformation execInfo 
	          = new KPIRangeExecutionInformation(kpiExecInfo,
        	     "attention", "attention");
			KpiAccessException e 
        	 = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
            .handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Only the start bound is read here. The end getter below repeats the same search for the
		// same id.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  // A range that exists but has no start value is reported without a throw. The method
		  // then returns null if the handler returns normally.
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null , getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
   * Method getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_ES_EndValue_670.
	 * Getter method for the end value for KPI Range Attention_1340
	 *
	 * @return First Class Wrapper type XsDecimal Null - unchecked
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_ES_EndValue_670() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_VT_KR_Attention_1340_ES_EndValue_670()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_VT();
			K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans 
        = K_Reject_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// This uses the same attention id as the start getter, so both bounds come from one
			// range bean. The search is repeated on each call rather than cached.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VT/attention")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
    	KPIRangeExecutionInformation execInfo 
	          = new KPIRangeExecutionInformation(kpiExecInfo,
        	     "attention", "attention");
			KpiAccessException e 
        	 = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
            .handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// This throw is identical to the one in the start getter. A missing attention range
			// therefore stops both getters the same way.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The end bound is read from the range bean. No ordering against the start value is
		// checked here.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  // A null end value leads to the same null-return path as a null start value.
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null , getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
   * Method getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_KS_StartValue_671.
	 * Getter method for the start value for KPI Range Warning_1342
	 *
	 * @return First Class Wrapper type XsDecimal Null - unchecked
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_KS_StartValue_671() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_KS_StartValue_671()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_VT();
			K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans 
        = K_Reject_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// This id selects the warning range. Apart from this id and the "warning" labels in
			// the failure information, the method matches the attention start getter.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VT/warning")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
    	KPIRangeExecutionInformation execInfo 
	          = new KPIRangeExecutionInformation(kpiExecInfo,
        	     "warning", "warning");
			KpiAccessException e 
        	 = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
            .handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The start value comes from the first warning range bean found in the list.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  // A null warning start value is reported and leads to a null return if the handler
		  // returns normally.
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null , getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
   * Method getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_ES_EndValue_671.
	 * Getter method for the end value for KPI Range Warning_1342
	 *
	 * @return First Class Wrapper type XsDecimal Null - unchecked
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_ES_EndValue_671() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_VT_KR_Warning_1342_ES_EndValue_671()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_VT();
			K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans 
        = K_Reject_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// Same id as the warning start getter. Each call refreshes if still needed and then
			// searches the list again.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VT/warning")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
    	KPIRangeExecutionInformation execInfo 
	          = new KPIRangeExecutionInformation(kpiExecInfo,
        	     "warning", "warning");
			KpiAccessException e 
        	 = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
            .handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// A missing warning range stops execution here, just as it does in the warning start
			// getter.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The end value is read from the warning range bean, with no comparison against its start
		// value.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			"Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  // A null end value is reported, and ret stays null for the return below.
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
					execInfo, null , getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// The result is the wrapped warning end value, or null after a reported null value.
		return ret;
	}

}
