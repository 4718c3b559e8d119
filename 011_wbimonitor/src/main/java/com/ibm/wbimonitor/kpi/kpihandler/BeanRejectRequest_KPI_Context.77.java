/*
 * Serves the numbers of two reject-request-ratio KPIs: four getters read the start and end values
 * of named ranges of the LA KPI, and two read the ME KPI's current value and target. Each getter
 * first checks a per-KPI Boolean flag and, while it is true, refreshes the cached KpiBean and then
 * clears the flag, so later getters reuse the same bean. Nothing here sets a flag back to true. A
 * missing bean or range goes to MCExceptionHandler and ends in StopFurtherExecutionException. A
 * null number is only reported to the handler, and the getter returns null if the handler returns.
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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// KPI context for the reject request ratio KPIs: refreshes the KPI beans and reads
// their values, targets and range start and end values.
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * getClass() gives the runtime class, so a subclass instance logs its own name here; this is
	 * the source class for the FINER value traces.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source class for the entry and exit traces, and the name passed to every MCExceptionHandler
	 * call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * One static logger is shared by all instances; the second argument names the resource bundle
	 * used for its localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Supplies refreshed beans to refreshK_Reject_Request_Ratio_In_ME; it is null here and must be
	 * assigned before that refresh runs, or the call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached LA bean, replaced by each refresh; the range getters read its range list.
	 */
	private KpiBean K_Reject_Request_Ratio_In_LAKpiBean = null;
	/**
	 * Starts true so that the first LA getter refreshes; a Boolean wrapper that is auto-unboxed in
	 * each test.
	 */
	private Boolean K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = true;

	/**
	 * Cached ME bean; it is both the argument to and the result of
	 * kpiAccess.refreshKpiValueTargetRanges.
	 */
	private KpiBean K_Reject_Request_Ratio_In_MEKpiBean = null;
	/**
	 * Starts true so that the first ME getter refreshes; it stays true until a refresh returns
	 * normally.
	 */
	private Boolean K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the LA KPI's warning range as an XsDecimal.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_KS_StartValue_755() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_KS_StartValue_755()";
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_KS_StartValue_755()", "Entry");

		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next getter retries it.
		if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_LA();
			K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh=false;
		}

		// Assumes the refresh left a non-null bean; the range list itself may be null.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no matching range: kpiRangeBean stays null.
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				// Exact string match on the full range id, and break keeps the first match. For
				// example, with ranges [.../warning, .../acceptable], this loop stops at the first
				// element.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_LA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached both for a null range list and for a list with no matching id; the throw below
		// keeps the value lookup from ever dereferencing a null range.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			// Range id and name are both given as "warning" so the handler can report which range
			// was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// Wraps the same exception that was handed to the handler, so execution stops even if
			// the handler returns.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The start value is a BigDecimal and may be null; non-null values are wrapped in
		// XsDecimal.
		value =kpiRangeBean.getStartValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_KS_StartValue_755()","KPI Value received from KPI Bean=" +value);
			ret = new XsDecimal(value);

		} else {
			// This branch does not throw, so if the handler returns, ret stays null and the getter
			// returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null ,getCurrentEvent(),logger,LOGGER_NAME);
		}

		// In the null case this traces "Exit:null".
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_KS_StartValue_755()", "Exit:"+ret);
		return ret;
	}


	/**
	 * Same as the warning start getter, except that it reads getEndValue from the warning range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_ES_EndValue_755() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_ES_EndValue_755()";
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_ES_EndValue_755()", "Entry");
		if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_LA();
			K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_LA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// End value of the same warning range found above.
		value =kpiRangeBean.getEndValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_ES_EndValue_755()","KPI Value received from KPI Bean=" +value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null ,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Warning_1510_ES_EndValue_755()", "Exit:"+ret);
		return ret;
	}


	/**
	 * Returns the start value of the LA KPI's acceptable range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_KS_StartValue_756() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_KS_StartValue_756()";
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_KS_StartValue_756()", "Entry");
		if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_LA();
			K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				// Matches the acceptable id instead. With ranges [.../warning, .../acceptable],
				// the first element fails the equals check, and the loop takes the second and
				// breaks.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_LA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			// Reports the missing range as "acceptable" in both the id and name positions.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value =kpiRangeBean.getStartValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_KS_StartValue_756()","KPI Value received from KPI Bean=" +value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null ,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_KS_StartValue_756()", "Exit:"+ret);
		return ret;
	}


	/**
	 * Returns the end value of the LA KPI's acceptable range; lookup and failure handling match
	 * the acceptable start getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_ES_EndValue_756() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_ES_EndValue_756()";
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_ES_EndValue_756()", "Entry");
		if (K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_LA();
			K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_LA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// End value of the acceptable range; null goes to the range-value-null handler below.
		value =kpiRangeBean.getEndValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_ES_EndValue_756()","KPI Value received from KPI Bean=" +value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Louisiana Rejected Requests","Reject_request_ratio_in_LA");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null ,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_LA_KR_Acceptable_1512_ES_EndValue_756()", "Exit:"+ret);
		return ret;
	}


	/**
	 * Replaces the cached ME bean with the result from kpiAccess and guarantees a non-null bean on
	 * normal return. Getters call it through the ME flag.
	 */
	public void refreshK_Reject_Request_Ratio_In_ME() throws OMRuntimeException{
		String METHOD = "refreshK_Reject_Request_Ratio_In_ME() ";
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_ME() ", "Entry");
		
		try{
			// The current field is passed in and the returned bean overwrites it. The catch is for
			// the SPI KpiAccessException, not for the server-common class of the same simple name
			// that is built elsewhere in this file.
			K_Reject_Request_Ratio_In_MEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_MEKpiBean);
		}catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The handler receives the KPI's display name and id so the failure can be reported
			// against this KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// Throwing stops the caller before its flag is cleared.
			throw new StopFurtherExecutionException(e);
		}



		// A null result is treated like an access failure, so after a normal return the field is
		// non-null; getKpiValue and getTarget in the ME getters depend on this.
		if ( K_Reject_Request_Ratio_In_MEKpiBean== null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// FINER trace of the refreshed KPI id; it uses CLASSNAME as source, unlike the entry and
		// exit traces.
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Reject_Request_Ratio_In_ME() ", "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_ME");

		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_ME() ", "Exit");
	}

	/**
	 * Returns the ME KPI's current value, refreshing the bean on first use.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ME() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_ME()";
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_ME()", "Entry");


		// Cleared only after the refresh succeeds; a failed refresh throws first and leaves the
		// flag true.
		if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_ME();
			K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh=false;
		}



		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Safe to dereference because the refresh throws rather than leave a null bean.
		value = K_Reject_Request_Ratio_In_MEKpiBean.getKpiValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_ME()","KPI Value received from KPI Bean=" +value);
			ret = new XsDecimal(value);

		} else {
			// A null value is reported to the value-null handler; if that handler returns, the
			// getter returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null ,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_ME()", "Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the ME KPI's target; it shares the cached bean and flag with the value getter, so
	 * whichever is called first does the refresh.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ME_Target_255() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_ME_Target_255()";
		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_ME_Target_255()", "Entry");


		if (K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_ME();
			K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh=false;
		}



		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The target is read from the same bean as the value, so both come from one refresh.
		value = K_Reject_Request_Ratio_In_MEKpiBean.getTarget();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_ME_Target_255()","KPI Value received from KPI Bean=" +value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Maine Rejected Requests","Reject_request_ratio_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
			// Uses the target-specific null handler, separate from the one for KPI values and
			// range values.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null ,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_ME_Target_255()", "Exit:"+ret);
		// Either a wrapped target or null, the latter only when the handler returned without
		// throwing.
		return ret;
	}


}
