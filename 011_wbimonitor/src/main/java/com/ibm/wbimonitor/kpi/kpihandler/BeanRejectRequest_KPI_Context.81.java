/*
 * Supplies decimal KPI figures to model logic for two KPIs held as KpiBean fields: the start and
 * end values of the "warning" and "acceptable" ranges of the Reject_request_ratio_in_MA KPI, and
 * the current value and target of the Reject_request_ratio_in_MI KPI. Each getter first refreshes
 * its KPI bean if that KPI's refresh flag is still set, then clears the flag. It then reads one
 * BigDecimal from the bean, or from a range bean found by its id, and wraps it in an XsDecimal. A
 * missing bean, range or value is reported through MCExceptionHandler with execution information
 * naming the KPI context, KPI and range. A missing bean or range also stops execution with
 * StopFurtherExecutionException.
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

/**
 * Getter for KPI values and range bounds, built on the base context, which supplies getConfig,
 * getCurrentEvent and the KPI context execution information used in every failure report.
 */
public class BeanRejectRequest_KPI_Context
extends BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context {
	 /**
	  * Runtime class name, used as the source class in FINER value logs, while entry and exit
	  * traces use LOGGER_NAME instead.
	  */
	 private final String CLASSNAME = this.getClass().getName();
	 private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	 /**
	  * Logger created with a resource bundle name, so localized message keys used by the exception
	  * handler calls can be resolved through it.
	  */
	 private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	 /**
	  * Access object used by refreshK_Reject_Request_Ratio_In_MI to reload the MI bean; it starts
	  * null, so it must be assigned before any MI getter runs.
	  */
	 protected KpiAccess kpiAccess = null;
	 /**
	  * KPI Bean used to get the value of Reject_request_ratio_in_MA
	  */
	 private KpiBean K_Reject_Request_Ratio_In_MAKpiBean = null;
	 /**
	  * Flag that shows if the kpi Bean for Reject_request_ratio_in_MA needs to be refreshed
	  */
	 private Boolean K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = true;
	 /**
	  * KPI Bean used to get the value of Reject_request_ratio_in_MI
	  */
	 private KpiBean K_Reject_Request_Ratio_In_MIKpiBean = null;
	 /**
	  * Flag that shows if the kpi Bean for Reject_request_ratio_in_MI needs to be refreshed
	  */
	 private Boolean K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;
	/**
	 *  This method returns the Reject_request_ratio_in_MA Start value of KPI Range /HealthcarePayer/Reject_request_ratio_in_MA/warning
	 * 
	 * @return the KPI Range start value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Warning_1528_KS_StartValue_764()
	throws OMRuntimeException {
	// Method name passed to logp so that trace entries can be matched to this getter.
	final String METHOD ="getK_Reject_Request_Ratio_In_MA_KR_Warning_1528_KS_StartValue_764()";
	 // The isLoggable guard keeps string building and the logp call out of normal runs when FINEST
	 // tracing is off.
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	 }
	 // The flag is shared by all four MA range getters, so only the first of them to run on this
	 // instance refreshes the bean; the others reuse it.
	 if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
		 refreshK_Reject_Request_Ratio_In_MA();

		 // Cleared only after the refresh returns, so if the refresh throws, the flag stays set
		 // and the next call tries again.
		 K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
	 }
	 // Assumes the bean field is non-null here; the refresh step is expected to assign it or
	 // throw.
	 List<KpiRangeBean> kpiRangeBeans =
		 K_Reject_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
	 KpiRangeBean kpiRangeBean = null;
	 // A null range list is handled like a list with no match, so it falls through to the failure
	 // report below.
	 if (kpiRangeBeans != null) {
		 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			 // Linear scan by full range id; with duplicate ids the first match wins. For example,
			 // for a list [.../acceptable, .../warning] the loop skips the first entry and stops
			 // on the second.
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MA/warning")) {
				 kpiRangeBean = currentKpiRangeBean;

				 break;
			 }
		 }
	 }
	 // No range with this id was found, so the failure is reported with both the KPI and the range
	 // identified.
	 if (kpiRangeBean == null) {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KPIRangeExecutionInformation execInfo =
				 new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			 KpiAccessException e =
				 new KpiAccessException("KPI Range Bean was null");
			 // Passes null in the slot after the execution information, and passes the current
			 // event so the handler can relate the failure to the event being processed.
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
				 e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			 // Thrown after the handler returns so the getter never goes on to read bounds from a
			 // null range bean.
			 throw new StopFurtherExecutionException(e);
	 }
	 XsDecimal ret = null;
	 BigDecimal value = null;
			// Reads the lower bound of the warning range; the end-value getter below differs only
			// in reading getEndValue.
			value = kpiRangeBean.getStartValue();
	 // A range without a start value is not fatal here: the handler is told, and if it returns
	 // normally, ret stays null and null is returned.
	 if (value != null) {
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		 }
		 // Wraps the BigDecimal unchanged; no scaling or rounding is applied.
		 ret = new XsDecimal(value);
	 } else {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			 // The null-value report carries only KPI-level information and no range information,
			 // unlike the missing-range report above.
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
				 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


	 }

	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Exit:" + ret);
	 }
    // Returns the wrapped start value, or null if the value was missing and the handler did not
    // throw.
    return ret;
    }
	/**
	 *  This method returns the Reject_request_ratio_in_MA End value of KPI Range /HealthcarePayer/Reject_request_ratio_in_MA/warning
	 * 
	 * @return the KPI Range end value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Warning_1528_ES_EndValue_764()
	throws OMRuntimeException {
	final String METHOD ="getK_Reject_Request_Ratio_In_MA_KR_Warning_1528_ES_EndValue_764()";
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	 }
	 // Same refresh-once rule as the other MA getters; the shared flag means the start and end of
	 // one range come from the same refreshed bean.
	 if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
		 refreshK_Reject_Request_Ratio_In_MA();

		 K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
	 }
	 List<KpiRangeBean> kpiRangeBeans =
		 K_Reject_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
	 KpiRangeBean kpiRangeBean = null;
	 if (kpiRangeBeans != null) {
		 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			 // Same id as the warning start getter, so both bounds come from the same range entry.
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MA/warning")) {
				 kpiRangeBean = currentKpiRangeBean;

				 break;
			 }
		 }
	 }
	 if (kpiRangeBean == null) {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KPIRangeExecutionInformation execInfo =
				 new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			 KpiAccessException e =
				 new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
				 e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			 throw new StopFurtherExecutionException(e);
	 }
	 XsDecimal ret = null;
	 BigDecimal value = null;
			// Upper bound of the warning range; for a warning range from 0.10 to 0.20, this
			// returns 0.20 while the start getter returns 0.10.
			value = kpiRangeBean.getEndValue();
	 if (value != null) {
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		 }
		 ret = new XsDecimal(value);
	 } else {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
				 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


	 }

	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Exit:" + ret);
	 }
    return ret;
    }
	/**
	 *  This method returns the Reject_request_ratio_in_MA Start value of KPI Range /HealthcarePayer/Reject_request_ratio_in_MA/acceptable
	 * 
	 * @return the KPI Range start value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Acceptable_1530_KS_StartValue_765()
	throws OMRuntimeException {
	final String METHOD ="getK_Reject_Request_Ratio_In_MA_KR_Acceptable_1530_KS_StartValue_765()";
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	 }
	 // Shares the MA refresh flag with the warning getters, so calling any one MA getter first
	 // serves all four.
	 if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
		 refreshK_Reject_Request_Ratio_In_MA();

		 K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
	 }
	 List<KpiRangeBean> kpiRangeBeans =
		 K_Reject_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
	 KpiRangeBean kpiRangeBean = null;
	 if (kpiRangeBeans != null) {
		 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			 // Matches the acceptable range id, which differs from the warning id only in its last
			 // path segment.
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MA/acceptable")) {
				 kpiRangeBean = currentKpiRangeBean;

				 break;
			 }
		 }
	 }
	 if (kpiRangeBean == null) {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KPIRangeExecutionInformation execInfo =
				 new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			 KpiAccessException e =
				 new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
				 e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			 throw new StopFurtherExecutionException(e);
	 }
	 XsDecimal ret = null;
	 BigDecimal value = null;
			// Lower bound of the acceptable range, wrapped the same way as the warning bounds.
			value = kpiRangeBean.getStartValue();
	 if (value != null) {
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		 }
		 ret = new XsDecimal(value);
	 } else {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
				 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


	 }

	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Exit:" + ret);
	 }
    return ret;
    }
	/**
	 *  This method returns the Reject_request_ratio_in_MA End value of KPI Range /HealthcarePayer/Reject_request_ratio_in_MA/acceptable
	 * 
	 * @return the KPI Range end value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Acceptable_1530_ES_EndValue_765()
	throws OMRuntimeException {
	final String METHOD ="getK_Reject_Request_Ratio_In_MA_KR_Acceptable_1530_ES_EndValue_765()";
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	 }
	 // Refresh rule as in the other MA getters; if no earlier getter ran, this one triggers the
	 // reload.
	 if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
		 refreshK_Reject_Request_Ratio_In_MA();

		 K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
	 }
	 List<KpiRangeBean> kpiRangeBeans =
		 K_Reject_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
	 KpiRangeBean kpiRangeBean = null;
	 if (kpiRangeBeans != null) {
		 for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			 if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MA/acceptable")) {
				 kpiRangeBean = currentKpiRangeBean;

				 break;
			 }
		 }
	 }
	 if (kpiRangeBean == null) {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KPIRangeExecutionInformation execInfo =
				 new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			 KpiAccessException e =
				 new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
				 e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			 throw new StopFurtherExecutionException(e);
	 }
	 XsDecimal ret = null;
	 BigDecimal value = null;
			// Upper bound of the acceptable range; a null here goes to the range-value-null
			// handler, not the bean failure path.
			value = kpiRangeBean.getEndValue();
	 if (value != null) {
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		 }
		 ret = new XsDecimal(value);
	 } else {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA");
			 KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
				 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


	 }

	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Exit:" + ret);
	 }
    return ret;
    }
	 /**
	  *  This method refreshes the value for Reject_request_ratio_in_MI
	  */
	public void refreshK_Reject_Request_Ratio_In_MI()
	throws OMRuntimeException {
	// The trailing space in this method name is carried into every trace line for this method.
	final String METHOD ="refreshK_Reject_Request_Ratio_In_MI() ";
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	 }
	  try {
		// The current bean, null on the first call, is handed to the access object, and whatever
		// it returns replaces the field. So a later getter reads the refreshed value, target and
		// ranges from the new object.
		K_Reject_Request_Ratio_In_MIKpiBean = 
			kpiAccess.
			refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_MIKpiBean);
		// A null result is treated as a refresh failure and stops execution, so later reads of the
		// bean field never see null.
		if (K_Reject_Request_Ratio_In_MIKpiBean == null) {
			 KPIExecutionInformation kpiExecInfo = 
				 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Michigan Rejected Requests", "Reject_request_ratio_in_MI");
			 KpiAccessException e =
				 new KpiAccessException("KPI Bean was null");
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
				 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 // Thrown after the handler call so that callers such as
			 // getK_Reject_Request_Ratio_In_MI skip clearing their refresh flag.
			 throw new StopFurtherExecutionException(e);

		}
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,
				 "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MI");
		 }
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		 // The caught type is the SPI KpiAccessException named in full, a different class from the
		 // imported KpiAccessException created above; the handler takes either as a Throwable.
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Michigan Rejected Requests", "Reject_request_ratio_in_MI");

		 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
			 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		 // Wraps the SPI exception so callers only need to handle StopFurtherExecutionException to
		 // halt processing.
		 throw new StopFurtherExecutionException(e);
	    }
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD,"Exit");
	 }
	return;
	}
	/**
	 *  This method returns the value of Reject_request_ratio_in_MI
	 * 
	 * @return the KPI value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MI()
	throws OMRuntimeException {
	final String METHOD ="getK_Reject_Request_Ratio_In_MI()";
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	 }
	 // The MI flag is separate from the MA flag, so refreshing one KPI never reloads the other.
	 if (K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
		 refreshK_Reject_Request_Ratio_In_MI();

		 K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
	 }
	 XsDecimal ret = null;
	 BigDecimal value = null;
			// Reads the current KPI value from the bean that the refresh step guaranteed is
			// non-null.
			value = K_Reject_Request_Ratio_In_MIKpiBean.getKpiValue();
	 if (value != null) {
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		 }
		 ret = new XsDecimal(value);
	 } else {
		 // A missing KPI value is reported with KPI-level information only; if the handler returns
		 // normally, this getter returns null.
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Michigan Rejected Requests", "Reject_request_ratio_in_MI");
			 KpiAccessException e =
				 new KpiAccessException("KPI value was null");
			 MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
				 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


	 }

	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Exit:" + ret);
	 }
    return ret;
    }
	/**
	 *  This method returns the value of Reject_request_ratio_in_MI Target value 
	 * 
	 * @return the target value
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MI_Target_258()
	throws OMRuntimeException {
	final String METHOD ="getK_Reject_Request_Ratio_In_MI_Target_258()";
	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	 }
	 // Shares the MI refresh flag with getK_Reject_Request_Ratio_In_MI, so the value and the
	 // target come from the same refreshed bean.
	 if (K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
		 refreshK_Reject_Request_Ratio_In_MI();

		 K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
	 }
	 XsDecimal ret = null;
	 BigDecimal value = null;
			// Reads the target from the bean rather than the current value; for example, a bean
			// with value 0.05 and target 0.03 makes this getter return 0.03.
			value = K_Reject_Request_Ratio_In_MIKpiBean.getTarget();
	 if (value != null) {
		 if (logger.isLoggable(WsLevel.FINER)) {
			 logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" + value);
		 }
		 ret = new XsDecimal(value);
	 } else {
		 KPIExecutionInformation kpiExecInfo = 
			 new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Michigan Rejected Requests", "Reject_request_ratio_in_MI");
			 KpiAccessException e =
				 new KpiAccessException("KPI target value was null");
			 // A missing target uses its own handler, separate from the KPI-value and range-value
			 // handlers; if it returns, null is returned.
			 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), 
				 e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);


	 }

	 if (logger.isLoggable(WsLevel.FINEST)) {
		 logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD ,"Exit:" + ret);
	 }
    return ret;
    }
}
