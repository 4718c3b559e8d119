/*
 * Serves the numbers of two KPIs to model logic from cached KPI beans, loading each bean lazily on
 * its first read through a refresh call and reusing it afterwards because a needs-refresh flag is
 * then cleared. The four MT getters look up the warning or attention range in the MT bean by range
 * id and return its start or end value. The PA getters return the bean's KPI value or target after
 * refreshKpiValueTargetRanges on kpiAccess has loaded it. A missing bean or range is reported
 * through MCExceptionHandler and then aborts with StopFurtherExecutionException. A null number is
 * only reported, and the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

// Accessors for the warning and attention range values of the total requests in MT KPI,
// and the refresh and value accessors for the total requests in PA KPI.
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass logs its FINER records under its own name,
	 * while the entry and exit records use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();

	// Source class name used for entry and exit log records
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	// Trace logger for this class
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The PA refresh calls refreshKpiValueTargetRanges on this directly, so it must be assigned
	 * before the first PA read.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached MT KPI bean whose range list is scanned by all four range getters; the getters rely
	 * on refreshK_Total_No_Of_Request_In_MT having left it non-null.
	 */
	private KpiBean K_Total_No_Of_Request_In_MTKpiBean = null;
	/**
	 * Starts true so the first range getter triggers the refresh. It is cleared only after the
	 * refresh returns normally, so a refresh that throws leaves it true and the next read tries
	 * again.
	 */
	private Boolean K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = true; 
	
	/**
	 * Returns the start value of the MT warning range, reading the cached bean and refreshing it
	 * first only if no refresh has yet succeeded.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Warning_1010_KS_StartValue_505()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MT_KR_Warning_1010_KS_StartValue_505()";

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

 		// Shared by the four range getters, so whichever runs first performs the single refresh
 		// and the others reuse the cached bean.
 		if(K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
 			this.refreshK_Total_No_Of_Request_In_MT();
 			K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
 		}

 		KpiRangeBean kpiRangeBean = null;
		// A null list is treated the same as a list with no matching range and leads to the abort
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MTKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans!=null) {
			Iterator iKpiRangeBeans = kpiRangeBeans.iterator();
			while (iKpiRangeBeans.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iKpiRangeBeans.next();
				// Exact string match, and the first hit wins, so a later duplicate id is ignored;
				// for ranges [attention, warning] the loop skips the first and stops on the
				// second.
				if(((KpiRangeBean)currentKpiRangeBean).getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MT/warning")) {
					kpiRangeBean = (KpiRangeBean)currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing warning range is treated as fatal: it is reported with execution info naming
		// the KPI and the warning range, then processing stops.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler, so code below never sees a null range bean.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		// Unlike a missing range, a null start value does not abort here: it is only reported, and
		// if the handler returns, ret stays null and null is returned.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_MT_KR_Warning_1010_KS_StartValue_505()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end value of the MT warning range; the lookup and failure handling match the
	 * start getter, and only the value read differs.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Warning_1010_ES_EndValue_505()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MT_KR_Warning_1010_ES_EndValue_505()";

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

 		if(K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
 			this.refreshK_Total_No_Of_Request_In_MT();
 			K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
 		}

 		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MTKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans!=null) {
			Iterator iKpiRangeBeans = kpiRangeBeans.iterator();
			while (iKpiRangeBeans.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iKpiRangeBeans.next();
				if(((KpiRangeBean)currentKpiRangeBean).getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MT/warning")) {
					kpiRangeBean = (KpiRangeBean)currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Same null rule as the start value: reported through the handler, and null is returned if
		// the handler returns.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_MT_KR_Warning_1010_ES_EndValue_505()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start value of the MT attention range, found by the attention range id with the
	 * same first-match search.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Attention_1012_KS_StartValue_506()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MT_KR_Attention_1012_KS_StartValue_506()";

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

 		if(K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
 			this.refreshK_Total_No_Of_Request_In_MT();
 			K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
 		}

 		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MTKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans!=null) {
			Iterator iKpiRangeBeans = kpiRangeBeans.iterator();
			while (iKpiRangeBeans.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iKpiRangeBeans.next();
				if(((KpiRangeBean)currentKpiRangeBean).getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MT/attention")) {
					kpiRangeBean = (KpiRangeBean)currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			// The execution info names the attention range, so the reported failure points at the
			// range that was looked up.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// A null start value is reported, not thrown, so the method can return null.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_MT_KR_Attention_1012_KS_StartValue_506()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end value of the MT attention range, using the same lookup and failure rules as
	 * the attention start getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Attention_1012_ES_EndValue_506()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_MT_KR_Attention_1012_ES_EndValue_506()";

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

 		if(K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
 			this.refreshK_Total_No_Of_Request_In_MT();
 			K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
 		}

 		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MTKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans!=null) {
			Iterator iKpiRangeBeans = kpiRangeBeans.iterator();
			while (iKpiRangeBeans.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iKpiRangeBeans.next();
				if(((KpiRangeBean)currentKpiRangeBean).getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MT/attention")) {
					kpiRangeBean = (KpiRangeBean)currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Null end values follow the same report-and-return-null path.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_MT_KR_Attention_1012_ES_EndValue_506()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in MT", "Total_No._of_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/**
	 * Cached PA KPI bean holding the KPI value and target read by the two PA getters; it stays
	 * null until a refresh succeeds.
	 */
	private KpiBean K_Total_No_Of_Request_In_PAKpiBean = null;
	/**
	 * Shared by both PA getters, so the first of the two to run performs the refresh. It is
	 * cleared only after the refresh succeeds, so a failed refresh is retried on the next read.
	 */
	private Boolean K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = true; 
	
	/**
	 * Reloads the PA bean through kpiAccess. Both failure paths report the problem and then throw
	 * StopFurtherExecutionException, so the cached bean is non-null whenever this method returns
	 * normally.
	 */
	public void refreshK_Total_No_Of_Request_In_PA() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Request_In_PA() ";

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

		try {
			// The current bean, which is null on the first call, is passed in, and the bean
			// returned replaces the cached one.
			K_Total_No_Of_Request_In_PAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_PAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in PA", "Total_No._of_Request_in_PA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is reported through the same refresh-failure handler as a thrown access
		// error, so both cases end the same way.
		if (K_Total_No_Of_Request_In_PAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in PA", "Total_No._of_Request_in_PA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Total_No_Of_Request_In_PA() ",
				"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_PA");

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		return;
	}

	/**
	 * Returns the current PA KPI value, refreshing the PA bean on the first read only.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_PA()";

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

 		if(K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
 			this.refreshK_Total_No_Of_Request_In_PA();
 			K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
 		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// Safe to dereference here because the refresh above either left a non-null bean or threw.
		value = K_Total_No_Of_Request_In_PAKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_PA()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in PA", "Total_No._of_Request_in_PA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-null handler; unlike the refresh failures, nothing is thrown here, so
			// null is returned if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the PA target from the same cached bean as the KPI value, so after the first PA read
	 * no further refresh happens.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA_Target_171() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_PA_Target_171()";

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

 		if(K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
 			this.refreshK_Total_No_Of_Request_In_PA();
 			K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
 		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// The target comes from the bean loaded by refreshKpiValueTargetRanges and is not
		// recomputed here.
		value = K_Total_No_Of_Request_In_PAKpiBean.getTarget();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_No_Of_Request_In_PA_Target_171()",
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in PA", "Total_No._of_Request_in_PA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Target nulls go to their own handler, separate from value nulls, and the method
			// still returns null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

}
