package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Supplies the start and end values of the attention, warning and acceptable ranges of the
 * Reject_request_ratio_in_UT KPI, all read from one lazily refreshed KpiBean. The six getters
 * repeat the same lookup and differ only in range id and start or end accessor, so an edit to one
 * lookup has to be mirrored in the other five.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context
{
private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * KPI bean that holds the range values, and whether it still has to be refreshed
 */
private KpiBean K_Reject_Request_Ratio_In_UTKpiBean = null;
	/**
	 * Starts TRUE so the first call to any of the six getters triggers the refresh. In this file
	 * it is only ever set to FALSE, so after one refresh all six getters read the same bean. The
	 * Boolean is auto-unboxed in each check, so assigning null would make every getter throw
	 * NullPointerException.
	 */
	private Boolean K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.TRUE;
/**
 * GET the start value for the range
 */
public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Attention_1334_KS_StartValue_667()  throws OMRuntimeException
{
final String METHOD = "getK_Reject_Request_Ratio_In_UT_KR_Attention_1334_KS_StartValue_667()";
// Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// Has the KPI value been refreshed ?
		if (K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			// Refresh the value
			refreshK_Reject_Request_Ratio_In_UT();
			// Cleared only after the refresh returns, so if the refresh throws, the flag stays
			// TRUE and the next getter call tries again.
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
KpiRangeBean kpiRangeBean = null;
// The bean is used without a null check, so this relies on the refresh having set it. A null bean
// throws NullPointerException here instead of going through the exception handler below.
List<KpiRangeBean> kpiRangeBeanList = K_Reject_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
// A null range list is treated like a missing range: the search is skipped and control falls
// through to the handler and the StopFurtherExecutionException below.
if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
		// Exact, case-sensitive match on the full range id path. The first match wins and any
		// later duplicate is ignored. A range whose id is null throws NullPointerException here.
		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_UT/attention")) {
			kpiRangeBean = currentKpiRangeBean;
			break;
		}
	}
}
// Did we find the KPI range bean?
if (kpiRangeBean == null) {
	// Oh no - that's a horrible error
	// Want to throw an exception here
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	// Both labels must agree with the last segment of the id searched for above, so that the
	// report names the range that was actually missing.
	KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "attention", "attention");
	// Issue an exception based on the KPI range being unavailable
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	// The handler reports the failure first. The throw below then runs whenever the handler
	// returns, so the getter never returns normally without a range bean.
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	// No point in keeping on as we don't have a value - therefore tell something to quit immediately
	throw new StopFurtherExecutionException(e);
}
XsDecimal retValue = null;
BigDecimal kpiValue = null;
// Get the value
kpiValue = kpiRangeBean.getStartValue();
// A null start value takes the soft path. It is reported and the method returns null instead of
// stopping, so callers must accept a null XsDecimal here.
if (kpiValue != null) {
	// The level check keeps the string concatenation off the path when FINER tracing is off.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+kpiValue);
	}
	retValue = new XsDecimal(kpiValue);
} else {
	// Not a disaster immediately, but it might be later. Issue a message and return null
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KpiAccessException e = new KpiAccessException("KPI range value was null");
	// This report gets KPI-level information rather than range-level information, so it does not
	// carry the range label.
	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
}
// Trace
if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retValue);
}
return retValue;
}
/**
 * GET the end value for the range
 */
public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Attention_1334_ES_EndValue_667()  throws OMRuntimeException
{
final String METHOD = "getK_Reject_Request_Ratio_In_UT_KR_Attention_1334_ES_EndValue_667()";
// Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// Has the KPI value been refreshed ?
		if (K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			// Refresh the value
			refreshK_Reject_Request_Ratio_In_UT();
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
KpiRangeBean kpiRangeBean = null;
List<KpiRangeBean> kpiRangeBeanList = K_Reject_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
		// Same id as the attention start getter. Keep the two equal so that start and end come
		// from the same range bean.
		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_UT/attention")) {
			kpiRangeBean = currentKpiRangeBean;
			break;
		}
	}
}
// Did we find the KPI range bean?
if (kpiRangeBean == null) {
	// Oh no - that's a horrible error
	// Want to throw an exception here
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "attention", "attention");
	// Issue an exception based on the KPI range being unavailable
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	// No point in keeping on as we don't have a value - therefore tell something to quit immediately
	throw new StopFurtherExecutionException(e);
}
XsDecimal retValue = null;
BigDecimal kpiValue = null;
// Get the value
kpiValue = kpiRangeBean.getEndValue();
if (kpiValue != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+kpiValue);
	}
	// A null end value reaches the soft path below and returns null, just as a null start value
	// does.
	retValue = new XsDecimal(kpiValue);
} else {
	// Not a disaster immediately, but it might be later. Issue a message and return null
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KpiAccessException e = new KpiAccessException("KPI range value was null");
	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
}
// Trace
if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retValue);
}
return retValue;
}
/**
 * GET the start value for the range
 */
public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Warning_1336_KS_StartValue_668()  throws OMRuntimeException
{
final String METHOD = "getK_Reject_Request_Ratio_In_UT_KR_Warning_1336_KS_StartValue_668()";
// Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// Has the KPI value been refreshed ?
		if (K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			// Refresh the value
			refreshK_Reject_Request_Ratio_In_UT();
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
KpiRangeBean kpiRangeBean = null;
List<KpiRangeBean> kpiRangeBeanList = K_Reject_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
		// Same lookup as the other getters, here for the warning range. The end getter for warning
		// must use this same id.
		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_UT/warning")) {
			kpiRangeBean = currentKpiRangeBean;
			break;
		}
	}
}
// Did we find the KPI range bean?
if (kpiRangeBean == null) {
	// Oh no - that's a horrible error
	// Want to throw an exception here
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	// The labels must match the warning segment of the id searched for above.
	KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "warning", "warning");
	// Issue an exception based on the KPI range being unavailable
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	// No point in keeping on as we don't have a value - therefore tell something to quit immediately
	throw new StopFurtherExecutionException(e);
}
XsDecimal retValue = null;
BigDecimal kpiValue = null;
// Get the value
kpiValue = kpiRangeBean.getStartValue();
if (kpiValue != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+kpiValue);
	}
	retValue = new XsDecimal(kpiValue);
} else {
	// Not a disaster immediately, but it might be later. Issue a message and return null
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KpiAccessException e = new KpiAccessException("KPI range value was null");
	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
}
// Trace
if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retValue);
}
return retValue;
}
/**
 * GET the end value for the range
 */
public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Warning_1336_ES_EndValue_668()  throws OMRuntimeException
{
final String METHOD = "getK_Reject_Request_Ratio_In_UT_KR_Warning_1336_ES_EndValue_668()";
// Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// Has the KPI value been refreshed ?
		if (K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			// Refresh the value
			refreshK_Reject_Request_Ratio_In_UT();
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
KpiRangeBean kpiRangeBean = null;
List<KpiRangeBean> kpiRangeBeanList = K_Reject_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
		// Same id as the warning start getter. Keep the two equal so that start and end come from
		// the same range bean.
		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_UT/warning")) {
			kpiRangeBean = currentKpiRangeBean;
			break;
		}
	}
}
// Did we find the KPI range bean?
if (kpiRangeBean == null) {
	// Oh no - that's a horrible error
	// Want to throw an exception here
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "warning", "warning");
	// Issue an exception based on the KPI range being unavailable
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	// No point in keeping on as we don't have a value - therefore tell something to quit immediately
	throw new StopFurtherExecutionException(e);
}
XsDecimal retValue = null;
BigDecimal kpiValue = null;
// Get the value
kpiValue = kpiRangeBean.getEndValue();
if (kpiValue != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+kpiValue);
	}
	retValue = new XsDecimal(kpiValue);
} else {
	// Not a disaster immediately, but it might be later. Issue a message and return null
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KpiAccessException e = new KpiAccessException("KPI range value was null");
	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
}
// Trace
if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retValue);
}
return retValue;
}
/**
 * GET the start value for the range
 */
public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Acceptable_1338_KS_StartValue_669()  throws OMRuntimeException
{
final String METHOD = "getK_Reject_Request_Ratio_In_UT_KR_Acceptable_1338_KS_StartValue_669()";
// Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// Has the KPI value been refreshed ?
		if (K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			// Refresh the value
			refreshK_Reject_Request_Ratio_In_UT();
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
KpiRangeBean kpiRangeBean = null;
List<KpiRangeBean> kpiRangeBeanList = K_Reject_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
		// Same lookup as the other getters, here for the acceptable range. The end getter for
		// acceptable must use this same id.
		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_UT/acceptable")) {
			kpiRangeBean = currentKpiRangeBean;
			break;
		}
	}
}
// Did we find the KPI range bean?
if (kpiRangeBean == null) {
	// Oh no - that's a horrible error
	// Want to throw an exception here
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	// The labels must match the acceptable segment of the id searched for above.
	KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "acceptable", "acceptable");
	// Issue an exception based on the KPI range being unavailable
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	// No point in keeping on as we don't have a value - therefore tell something to quit immediately
	throw new StopFurtherExecutionException(e);
}
XsDecimal retValue = null;
BigDecimal kpiValue = null;
// Get the value
kpiValue = kpiRangeBean.getStartValue();
if (kpiValue != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+kpiValue);
	}
	retValue = new XsDecimal(kpiValue);
} else {
	// Not a disaster immediately, but it might be later. Issue a message and return null
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KpiAccessException e = new KpiAccessException("KPI range value was null");
	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
}
// Trace
if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retValue);
}
return retValue;
}
/**
 * GET the end value for the range
 */
public XsDecimal getK_Reject_Request_Ratio_In_UT_KR_Acceptable_1338_ES_EndValue_669()  throws OMRuntimeException
{
final String METHOD = "getK_Reject_Request_Ratio_In_UT_KR_Acceptable_1338_ES_EndValue_669()";
// Trace
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// Has the KPI value been refreshed ?
		if (K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh) {
			// Refresh the value
			refreshK_Reject_Request_Ratio_In_UT();
			K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
KpiRangeBean kpiRangeBean = null;
List<KpiRangeBean> kpiRangeBeanList = K_Reject_Request_Ratio_In_UTKpiBean.getKpiRangeBeans();
if (kpiRangeBeanList != null) {
	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeanList) {
		// Same id as the acceptable start getter. Keep the two equal so that start and end come
		// from the same range bean.
		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_UT/acceptable")) {
			kpiRangeBean = currentKpiRangeBean;
			break;
		}
	}
}
// Did we find the KPI range bean?
if (kpiRangeBean == null) {
	// Oh no - that's a horrible error
	// Want to throw an exception here
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KPIRangeExecutionInformation kpiRangeInfo = new KPIRangeExecutionInformation(kpiInfo, "acceptable", "acceptable");
	// Issue an exception based on the KPI range being unavailable
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	// No point in keeping on as we don't have a value - therefore tell something to quit immediately
	throw new StopFurtherExecutionException(e);
}
XsDecimal retValue = null;
BigDecimal kpiValue = null;
// Get the value
kpiValue = kpiRangeBean.getEndValue();
if (kpiValue != null) {
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+kpiValue);
	}
	// The value read from the bean is wrapped as is. Only a null value skips this step and leads
	// to a null return.
	retValue = new XsDecimal(kpiValue);
} else {
	// Not a disaster immediately, but it might be later. Issue a message and return null
	KPIExecutionInformation kpiInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Rejected Requests", "Reject_request_ratio_in_UT");
	KpiAccessException e = new KpiAccessException("KPI range value was null");
	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
}
// Trace
if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+retValue);
}
return retValue;
}
}
