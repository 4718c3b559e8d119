/*
 * Supplies the acceptable and warning range bounds, and the attention range start, of one KPI as
 * XsDecimal values. Each getter first makes sure the shared KpiBean has been refreshed. It then
 * scans that bean's range beans for one fixed range id and reads either the start or the end value
 * of the match. A missing range is reported through MCExceptionHandler and then stops processing
 * with StopFurtherExecutionException, while a missing value is only reported and the getter
 * returns null. All five getters share one bean field and one refresh flag, so the first getter
 * called on an instance does the refresh and the others reuse that bean.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Every failure report built below includes getConfig(), getCurrentEvent() and the context
 * definition execution information, so the handler can tie the failure to the event being
 * processed.
 */
public class BeanAcceptRequest_KPI_Context
extends BaseBeanAcceptRequest_KPI_Context
implements AcceptRequest_KPI_Context
{

		//Setup some tracing variables
		private final String CLASSNAME = this.getClass().getName();
		/**
		 * Passed as the source-class argument of the entry and exit trace records and to the
		 * exception handler, while the value trace record uses CLASSNAME, the runtime class name
		 * of the instance.
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
		/**
		 * One logger shared by all instances; the second argument names the resource bundle the
		 * logging framework uses to localize this logger's messages.
		 */
		private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

		/**
		 * Holds the KPI definition whose range beans all five getters search; it starts null and
		 * is read only after the refresh step.
		 */
		private KpiBean K_Inactive_Patient_Ratio_In_NVKpiBean = null;
        /**
         * Starts true and is cleared only after the refresh call returns, so if the refresh
         * throws, the next getter call tries again; nothing in these getters sets it back to true.
         */
        private Boolean K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = true;

/**
 * Returns the acceptable range's start value: refresh if flagged, find the range whose id ends in
 * /acceptable, read getStartValue and wrap it. For example, an acceptable range from 0 to 0.1
 * yields an XsDecimal of 0.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_KS_StartValue_291()
throws OMRuntimeException
{
String METHOD = "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_KS_StartValue_291()";
// The isLoggable guard avoids building the entry record when FINEST tracing is off.
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_KS_StartValue_291()", "Entry");
}
XsDecimal ret = null;
BigDecimal value = null;
//get the bean needed if we don't already have it
if(K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh){
// Runs only on the first call to any getter on this instance, because all the getters share this
// flag.
refreshK_Inactive_Patient_Ratio_In_NV();
K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false; }
//isolate the appropriate KpiRangeBean
List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NVKpiBean.getKpiRangeBeans();
// Stays null unless a range with the exact id is found; a null list and an empty list both leave
// it null and lead to the failure branch below.
KpiRangeBean kpiRangeBean =null;
if (kpiRangeBeans != null) {
// Scans in list order; the break keeps the first bean whose id matches, so a later bean with the
// same id is never used.
for (Iterator iter = kpiRangeBeans.iterator(); iter
.hasNext();) {
KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
// The id must match the full range path exactly, including case.
if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NV/acceptable")){
	kpiRangeBean = currentKpiRangeBean;
				break;
}
}// end for loop through Bean list

}//end if Bean list!=null


//no appropriate range was found: report it and stop
if (kpiRangeBean == null) {
 	//Must make a KPIExecutionInformation object in order to create the KPIRangeExecutionInformation object
KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

	//Create ExecutionInformationObject
	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
	//Exception to pass to the exception handler
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    // The range-level information names the KPI and the missing range, so the report says which
    // range was absent.
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    // Thrown after the report so the caller does not go on evaluating without the range; the
    // KpiAccessException is kept as the cause.
    throw new StopFurtherExecutionException(e);
}
value = kpiRangeBean.getStartValue();
// A range that exists but has no start value is handled apart from a missing range: it is reported
// but does not stop execution here.
if (value != null) {
if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_KS_StartValue_291()",
"KPI Value received from KPI Bean="+value);
		}
// Wraps the BigDecimal from the range bean unchanged, so the KPI expression sees the configured
// bound at its stored scale.
ret = new XsDecimal(value);
} else {
// Only KPI-level information is built here, unlike the missing-range branch, which adds the range
// name and id.
KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");
KpiAccessException e = new KpiAccessException("KPI range value was null");
// No exception follows this call, so if the handler returns, ret is still null and the getter
// returns null.
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

}
// The exit record shows "Exit:null" when the value was missing and the handler returned.
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_KS_StartValue_291()",
"Exit:"+ret);
}
// Non-null only when a matching range with a non-null value was found.
return ret;
}

/**
 * Same path as the acceptable start getter, but reads getEndValue; an acceptable range from 0 to
 * 0.1 yields an XsDecimal of 0.1.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_ES_EndValue_291()
throws OMRuntimeException
{
String METHOD = "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_ES_EndValue_291()";
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_ES_EndValue_291()", "Entry");
}
XsDecimal ret = null;
BigDecimal value = null;
//get the bean needed if we don't already have it
if(K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh){
refreshK_Inactive_Patient_Ratio_In_NV();
K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false; }
//isolate the appropriate KpiRangeBean
List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NVKpiBean.getKpiRangeBeans();
KpiRangeBean kpiRangeBean =null;
if (kpiRangeBeans != null) {
for (Iterator iter = kpiRangeBeans.iterator(); iter
.hasNext();) {
KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
// Uses the same id as the acceptable start getter, so both bounds come from one range bean.
if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NV/acceptable")){
	kpiRangeBean = currentKpiRangeBean;
				break;
}
}// end for loop through Bean list

}//end if Bean list!=null


//no appropriate range was found: report it and stop
if (kpiRangeBean == null) {
 	//Must make a KPIExecutionInformation object in order to create the KPIRangeExecutionInformation object
KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

	//Create ExecutionInformationObject
	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
	//Exception to pass to the exception handler
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
}
// A null end value takes the reporting branch below rather than the missing-range branch.
value = kpiRangeBean.getEndValue();
if (value != null) {
if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_ES_EndValue_291()",
"KPI Value received from KPI Bean="+value);
		}
ret = new XsDecimal(value);
} else {
KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");
KpiAccessException e = new KpiAccessException("KPI range value was null");
// As in the start getter, the method returns null after this report unless the handler throws.
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

}
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_ES_EndValue_291()",
"Exit:"+ret);
}
return ret;
}

/**
 * Returns the warning range's start value. For example, with ranges [acceptable, warning] in that
 * order, the first id fails the match, the second matches, and its start value is wrapped and
 * returned.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_KS_StartValue_292()
throws OMRuntimeException
{
String METHOD = "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_KS_StartValue_292()";
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_KS_StartValue_292()", "Entry");
}
XsDecimal ret = null;
BigDecimal value = null;
//get the bean needed if we don't already have it
if(K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh){
refreshK_Inactive_Patient_Ratio_In_NV();
K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false; }
//isolate the appropriate KpiRangeBean
List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NVKpiBean.getKpiRangeBeans();
KpiRangeBean kpiRangeBean =null;
if (kpiRangeBeans != null) {
for (Iterator iter = kpiRangeBeans.iterator(); iter
.hasNext();) {
KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
// The id differs from the acceptable getters only in its last path segment, /warning.
if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NV/warning")){
	kpiRangeBean = currentKpiRangeBean;
				break;
}
}// end for loop through Bean list

}//end if Bean list!=null


//no appropriate range was found: report it and stop
if (kpiRangeBean == null) {
 	//Must make a KPIExecutionInformation object in order to create the KPIRangeExecutionInformation object
KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

	//Create ExecutionInformationObject
	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	//Exception to pass to the exception handler
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
}
// Reads the lower bound of the warning range; a null value is reported below and null is returned.
value = kpiRangeBean.getStartValue();
if (value != null) {
if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_KS_StartValue_292()",
"KPI Value received from KPI Bean="+value);
		}
ret = new XsDecimal(value);
} else {
KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");
KpiAccessException e = new KpiAccessException("KPI range value was null");
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

}
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_KS_StartValue_292()",
"Exit:"+ret);
}
return ret;
}

/**
 * Returns the warning range's end value by the same steps; a warning range from 0.1 to 0.2 yields
 * an XsDecimal of 0.2.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_ES_EndValue_292()
throws OMRuntimeException
{
String METHOD = "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_ES_EndValue_292()";
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_ES_EndValue_292()", "Entry");
}
XsDecimal ret = null;
BigDecimal value = null;
//get the bean needed if we don't already have it
if(K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh){
refreshK_Inactive_Patient_Ratio_In_NV();
K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false; }
//isolate the appropriate KpiRangeBean
List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NVKpiBean.getKpiRangeBeans();
KpiRangeBean kpiRangeBean =null;
if (kpiRangeBeans != null) {
for (Iterator iter = kpiRangeBeans.iterator(); iter
.hasNext();) {
KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
// Matches the same range as the warning start getter, so both warning bounds come from one bean.
if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NV/warning")){
	kpiRangeBean = currentKpiRangeBean;
				break;
}
}// end for loop through Bean list

}//end if Bean list!=null


//no appropriate range was found: report it and stop
if (kpiRangeBean == null) {
 	//Must make a KPIExecutionInformation object in order to create the KPIRangeExecutionInformation object
KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

	//Create ExecutionInformationObject
	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	//Exception to pass to the exception handler
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
}
// Upper bound of the warning range; the null check below applies to this value alone.
value = kpiRangeBean.getEndValue();
if (value != null) {
if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_ES_EndValue_292()",
"KPI Value received from KPI Bean="+value);
		}
ret = new XsDecimal(value);
} else {
KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");
KpiAccessException e = new KpiAccessException("KPI range value was null");
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

}
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_ES_EndValue_292()",
"Exit:"+ret);
}
return ret;
}

/**
 * Returns the attention range's start value; unlike the other two ranges, no end getter for this
 * range appears in this class.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_KS_StartValue_293()
throws OMRuntimeException
{
String METHOD = "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_KS_StartValue_293()";
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_KS_StartValue_293()", "Entry");
}
XsDecimal ret = null;
BigDecimal value = null;
//get the bean needed if we don't already have it
if(K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh){
refreshK_Inactive_Patient_Ratio_In_NV();
K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = false; }
//isolate the appropriate KpiRangeBean
List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NVKpiBean.getKpiRangeBeans();
KpiRangeBean kpiRangeBean =null;
if (kpiRangeBeans != null) {
for (Iterator iter = kpiRangeBeans.iterator(); iter
.hasNext();) {
KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
// Only a range whose id ends in /attention qualifies; the ranges matched by the other getters are
// skipped.
if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NV/attention")){
	kpiRangeBean = currentKpiRangeBean;
				break;
}
}// end for loop through Bean list

}//end if Bean list!=null


//no appropriate range was found: report it and stop
if (kpiRangeBean == null) {
 	//Must make a KPIExecutionInformation object in order to create the KPIRangeExecutionInformation object
KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");

	//Create ExecutionInformationObject
	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	//Exception to pass to the exception handler
	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
}
// Reads the lower bound of the attention range; a missing value is reported and null is returned.
value = kpiRangeBean.getStartValue();
if (value != null) {
if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_KS_StartValue_293()",
"KPI Value received from KPI Bean="+value);
		}
ret = new XsDecimal(value);
} else {
KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Nevada Inactive Patients", "Inactive_Patient_ratio_in_NV");
KpiAccessException e = new KpiAccessException("KPI range value was null");
// The report carries only KPI-level information, so it does not name the attention range.
MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

}
if (logger.isLoggable(WsLevel.FINEST)){
logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_KS_StartValue_293()",
"Exit:"+ret);
}
return ret;
}

}
