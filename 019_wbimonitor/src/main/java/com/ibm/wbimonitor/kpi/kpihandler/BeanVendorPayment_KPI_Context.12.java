/*
 * Serves the start and end values of three ranges of a rejected-payments KPI, and refreshes a
 * second KPI bean on request. Each range getter runs the same path. It refreshes the shared
 * rejected-payments bean once while the needs-refresh flag is set, then scans the bean's range
 * list for a fixed range id. It then wraps that range's BigDecimal boundary in an XsDecimal. A
 * missing range always goes to MCExceptionHandler and then throws StopFurtherExecutionException. A
 * null boundary goes to the handler and, unless the handler throws, comes back as null. The
 * percentage refresh depends on kpiAccess being assigned before it runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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

import java.util.List;
import java.util.logging.Logger;

public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context 
	implements VendorPayment_KPI_Context {

	
	/**
	 * Built from the runtime class, so a subclass instance logs under its own name. It is the
	 * source class for the FINER value messages, while LOGGER_NAME is the source for entry and
	 * exit traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Ends with a colon. Besides tracing, it is passed to every MCExceptionHandler call as the
	 * logger name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	/**
	 * One static logger shared by all instances. The second argument names the resource bundle
	 * used to resolve message keys.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and is assigned nowhere in this class, so it must be set before
	 * refreshK_Percentage_Of_Transactions_GB runs or that call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Holds the range list read by every getter below. The getters dereference it right after the
	 * refresh step, so that refresh must leave it non-null.
	 */
	private KpiBean K_SWIFT_Rejected_PaymentsKpiBean = null;
	/**
	 * Starts true so that the first getter call triggers a refresh. Each getter sets it to false
	 * and nothing here sets it back, so later calls reuse the cached bean.
	 */
	private Boolean K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is both passed to and replaced by kpiAccess.refreshKpiValueTargetRanges, so
	 * the first refresh is handed null.
	 */
	private KpiBean K_Percentage_Of_Transactions_GBKpiBean = null;

	/**
	 * Returns the end value of the Normal_Range range, or null when that boundary is unset and the
	 * handler does not throw.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Normal_Range_22_ES_EndValue_11()
		throws OMRuntimeException
	{
		final String METHOD = "getK_SWIFT_Rejected_Payments_KR_Normal_Range_22_ES_EndValue_11()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// true and the next call tries again.
		if (K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh) {
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_SWIFT_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan in which the first matching id wins, so any later range with the same id
			// is never read.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SWIFT_Rejected_Payments/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A null range list and a list with no matching id both end here. The handler runs first
		// and then the throw is unconditional, so callers never see a value for a missing range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "Normal Range", "Normal_Range");
			// This is the server-common KpiAccessException, not the spi one caught in the refresh
			// method below. It only carries the message into the handler and the wrapping
			// exception.
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The end value may be null; for example, an open-ended range with no upper bound would
		// take the else branch.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,	execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start value of the Medium_Range range, using the same refresh, lookup and error
	 * path as the Normal_Range getter.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Medium_Range_24_KS_StartValue_12()
		throws OMRuntimeException
	{
		final String METHOD = "getK_SWIFT_Rejected_Payments_KR_Medium_Range_24_KS_StartValue_12()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh) {
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_SWIFT_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The same id is matched by the Medium_Range end-value getter, so both read
				// boundaries of one range object.
				if(currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SWIFT_Rejected_Payments/Medium_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "Medium Range", "Medium_Range");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// For example, if Medium_Range were 10 to 20, this getter would return 10 and the next
		// getter would return 20.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,	execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end value of the Medium_Range range. A null end value is reported with the
	 * KPI-level info and the method returns null.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Medium_Range_24_ES_EndValue_12()
		throws OMRuntimeException
	{
		final String METHOD = "getK_SWIFT_Rejected_Payments_KR_Medium_Range_24_ES_EndValue_12()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh) {
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_SWIFT_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SWIFT_Rejected_Payments/Medium_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "Medium Range", "Medium_Range");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,	execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start value of the Warning_Range range. Whichever getter runs first pays for the
	 * refresh, and the others reuse the cached bean.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Warning_Range_26_KS_StartValue_13()
		throws OMRuntimeException
	{
		final String METHOD = "getK_SWIFT_Rejected_Payments_KR_Warning_Range_26_KS_StartValue_13()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh) {
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_SWIFT_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SWIFT_Rejected_Payments/Warning_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "Warning Range", "Warning_Range");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,	execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end value of the Warning_Range range, the last of the five boundary getters that
	 * share the rejected-payments bean.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Warning_Range_26_ES_EndValue_13()
		throws OMRuntimeException
	{
		final String METHOD = "getK_SWIFT_Rejected_Payments_KR_Warning_Range_26_ES_EndValue_13()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh) {
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_SWIFT_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SWIFT_Rejected_Payments/Warning_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					  "Warning Range", "Warning_Range");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// This and the other boundary reads take the BigDecimal as the bean returns it. The
		// XsDecimal wrapper is built only when the value is non-null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SWIFT", "SWIFT_Rejected_Payments");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,	execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Reloads the percentage KPI bean through kpiAccess with no needs-refresh flag, so every call
	 * hits kpiAccess. Both an spi access failure and a null result are reported to the handler and
	 * end in StopFurtherExecutionException.
	 */
	public void refreshK_Percentage_Of_Transactions_GB() throws OMRuntimeException{
		String METHOD = "refreshK_Percentage_Of_Transactions_GB() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
		try {
			// The returned bean replaces the field, so a failed or null result leaves nothing
			// usable. Both of those paths throw below rather than continue.
			K_Percentage_Of_Transactions_GBKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Transactions_GBKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Percentage of Transactions GB", "Percentage_of_Transactions_GB");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME
			);
			// Wraps the caught spi exception directly, so its cause is kept for whoever catches
			// the stop signal.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated as an access failure too, so after a normal return the field is
		// always non-null.
		if (K_Percentage_Of_Transactions_GBKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Percentage of Transactions GB", "Percentage_of_Transactions_GB");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME
			);
			throw new StopFurtherExecutionException(e);
		}		 
		// Logged only on success, after both failure checks have passed.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Percentage_of_Transactions_GB");	 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	 
}
