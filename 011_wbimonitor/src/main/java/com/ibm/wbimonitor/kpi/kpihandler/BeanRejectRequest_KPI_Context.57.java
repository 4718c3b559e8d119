/*
 * Serves decimal figures for two rejected-request ratio KPIs, each getter wrapping a BigDecimal
 * from a KpiBean in an XsDecimal. Each KPI bean sits in a field paired with a Boolean flag. The
 * first getter call for that KPI runs its refresh method and clears the flag, so later calls on
 * the same instance reuse the held bean. Getters for the OK ratio find a named range bean (warning
 * or acceptable) and return its start or end value, while getters for the OR ratio read the bean's
 * value or target directly. Failed refreshes, missing beans or ranges and null values are reported
 * to MCExceptionHandler with execution information naming the KPI. Where that handler returns, a
 * missing bean or range ends in StopFurtherExecutionException, while a null value gives a null
 * return.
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
 * Uses getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation() from its
 * supertypes to build the information passed to every MCExceptionHandler call.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Runtime class name, so a subclass logs under its own name; used only as the source class of
	 * the FINER messages, while entry and exit traces and the handler calls use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label with a trailing colon, passed to every entry and exit trace and to each
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * One logger shared by all instances and bound to the runtime messages resource bundle; every
	 * log call here is guarded by isLoggable, so message strings are built only when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be set before the first OR getter runs, because refreshK_Reject_Request_Ratio_In_OR
	 * calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

		// Cached KPI beans, refreshed lazily on first access
		private KpiBean K_Reject_Request_Ratio_In_OKKpiBean = null;
		/**
		 * Read with auto-unboxing by all four OK getters; it is cleared only after the refresh
		 * call returns, so a refresh that throws leaves it true and the next getter tries again.
		 */
		private Boolean K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = true;

		/**
		 * Replaced by whatever kpiAccess returns on refresh; read by the OR value and target
		 * getters.
		 */
		private KpiBean K_Reject_Request_Ratio_In_ORKpiBean = null;
		/**
		 * Same rule for the OR bean: set to false only after refreshK_Reject_Request_Ratio_In_OR
		 * returns without throwing.
		 */
		private Boolean K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the OK ratio's warning range. The three other OK range getters
	 * repeat these steps and differ only in the range id they match and in reading the start or
	 * the end value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Warning_1420_KS_StartValue_710()
		throws OMRuntimeException  {
		final String METHOD = "getK_Reject_Request_Ratio_In_OK_KR_Warning_1420_KS_StartValue_710()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is private and only ever cleared, so the refresh runs once per instance, by
		// whichever OK getter comes first, unless it throws.
		if(K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list takes the same path as an empty list or a list with no match:
		// kpiRangeBean stays null and the missing-range handling below runs.
		if (kpiRangeBeans != null) {
			// Linear scan that keeps the first range whose id matches exactly. Each range needs a
			// non-null id, because equals is called on it. Example: with ranges [acceptable,
			// warning], the loop skips the first and stops at the second.
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OK/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No matching range: this is reported as a range access failure for the warning range, and
		// the method never goes on with a null range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// We only get here if the exception handler does not rethrow
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: a warning range starting at 0.15 gives XsDecimal 0.15, and with FINER enabled
		// the log shows "KPI Value received from KPI Bean=0.15".
		value = kpiRangeBean.getStartValue();
		if (value != null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
			   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		   }
		   ret = new XsDecimal(value);
		} else {
			// The null-value report names only the KPI, not the range, unlike the missing-range
			// report above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Rejected Requests","Reject_request_ratio_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns instead of throwing, ret stays null and the method returns
			// null, unlike the missing-range case, which always ends in an exception.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// Null only when the range value was null and the handler did not throw.
		return ret;
	}

	/**
	 * Same refresh and lookup as the warning start getter, but returns the matched range's end
	 * value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Warning_1420_ES_EndValue_710()
		throws OMRuntimeException  {
		final String METHOD = "getK_Reject_Request_Ratio_In_OK_KR_Warning_1420_ES_EndValue_710()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OK/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// We only get here if the exception handler does not rethrow
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value goes to the same null-value handler as a null start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
			   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		   }
		   ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Rejected Requests","Reject_request_ratio_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Acceptable-range counterpart of the warning start getter: it uses the same refresh flag and
	 * lookup with a different range id.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Acceptable_1422_KS_StartValue_711()
		throws OMRuntimeException  {
		final String METHOD = "getK_Reject_Request_Ratio_In_OK_KR_Acceptable_1422_KS_StartValue_711()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches the acceptable range id; the missing-range report below labels the range
				// "acceptable".
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// We only get here if the exception handler does not rethrow
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start value of the acceptable range, wrapped the same way as in the warning getters.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
			   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		   }
		   ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Rejected Requests","Reject_request_ratio_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the acceptable range's end value; together with the start getter it gives both
	 * stored values of that range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Acceptable_1422_ES_EndValue_711()
		throws OMRuntimeException  {
		final String METHOD = "getK_Reject_Request_Ratio_In_OK_KR_Acceptable_1422_ES_EndValue_711()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_OK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// We only get here if the exception handler does not rethrow
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the matched acceptable range; null goes through the same handler call as in
		// the other range getters.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
			   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		   }
		   ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Rejected Requests","Reject_request_ratio_in_OK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

/**
 * Replaces the OR bean with the one kpiAccess returns for the current bean, then checks the
 * result. The getters call this only while their refresh flag is set.
 */
public void refreshK_Reject_Request_Ratio_In_OR() throws OMRuntimeException{
		String METHOD = "refreshK_Reject_Request_Ratio_In_OR() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	    }

		try {
			// On the first call the field is still null, so null is what gets passed in; the
			// returned bean becomes the held one.
			K_Reject_Request_Ratio_In_ORKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_ORKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch names the SPI KpiAccessException, a different type from the imported one
			// this class creates; the caught exception goes to the handler and becomes the cause
			// of StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// We only get here if the exception handler does not rethrow
			throw new StopFurtherExecutionException(e); 
		}
		// A refresh that returns null is handled like a failed one, so when this method returns
		// normally the OR bean field is non-null for the getters.
		if (K_Reject_Request_Ratio_In_ORKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Requests", "Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// We only get here if the exception handler does not rethrow
			throw new StopFurtherExecutionException(e); 
		}
		// Logs the KPI id, not the contents of the refreshed bean.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean="+"/HealthcarePayer/Reject_request_ratio_in_OR");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
}
	
	/**
	 * Returns the OR ratio's current value straight from the bean, with no range lookup.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR()
		throws OMRuntimeException  {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares its flag with the target getter, so only the first of the two triggers a refresh.
		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OR();
			K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Reject_Request_Ratio_In_ORKpiBean.getKpiValue();
		if (value != null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
			   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		   }
		   ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Rejected Requests","Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If this handler returns, ret stays null and the getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the OR ratio's target, with the same refresh and null handling as the value getter,
	 * but a null is reported through the target-specific handler.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OR_Target_240()
		throws OMRuntimeException  {
		final String METHOD = "getK_Reject_Request_Ratio_In_OR_Target_240()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OR();
			K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is read from the same held bean as the value, so both reflect the single
		// refresh.
		value = K_Reject_Request_Ratio_In_ORKpiBean.getTarget();
		if (value != null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
			   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		   }
		   ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Rejected Requests","Reject_request_ratio_in_OR");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// Null only when the target was null and the handler did not throw.
		return ret;
	}

	}
