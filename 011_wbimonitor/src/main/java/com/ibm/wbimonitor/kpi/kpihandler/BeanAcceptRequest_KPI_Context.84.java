package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * KPI context that serves KPI values, targets and range bounds to the model logic. Each KpiBean is
 * loaded lazily through KpiAccess and then cached. Lookup failures are routed through
 * MCExceptionHandler with execution information naming the KPI and range.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
		implements AcceptRequest_KPI_Context {

	// name of this class
	private final String CLASSNAME = this.getClass().getName();

	// logger name (for instrumentation purposes)
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; //$NON-NLS-1$

	// logger object (for logging/tracing purposes)
	private static Logger logger = Logger.getLogger(
	// unique logger name
	    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", //$NON-NLS-1$
	    // logger message bundle name
	    "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

	// kpiAccess interface
	protected KpiAccess kpiAccess = null;

	// Beans for KPIs used by this KPI Context
	private KpiBean K_Total_No_Of_Inactive_Patient_In_AKKpiBean = null;
	/**
	 * Both flags start true so that the first getter for each KPI loads its bean. Once cleared,
	 * nothing in this class sets them back, so each bean is fetched at most once per successful
	 * refresh for the life of this object.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh = true;
	private KpiBean K_Inactive_Patient_RatioKpiBean = null;
	private Boolean K_Inactive_Patient_RatioKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start of the warning range of the inactive-patient total. For example, a range
	 * stored as 10 to 20 yields 10 here and 20 from the matching end getter. Throws
	 * StopFurtherExecutionException when the range is absent. Returns null when the bound is null
	 * and the handler does not throw.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Warning_290_KS_StartValue_145() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK_KR_Warning_290_KS_StartValue_145()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		/* If this KPI Range KR_Warning_290 is not yet initialized, then  */
		/* KpiAccess must be asked to initialize the KpiBean which       */
		/* holds information on that KPI Range		          */
		if (K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			// The flag is cleared only after the refresh returns. A refresh that throws
			// StopFurtherExecutionException leaves it set, so the next getter call on this context
			// asks KpiAccess again instead of reading a stale or null bean.
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh = false;
		}
		// This reads the cached bean directly. It relies on the refresh above having left the bean
		// set, since this method has no null check of its own.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ranges are matched by their full id string, and the first match wins. The
				// warning getters and the attention getters share one KpiBean and differ only in
				// this id, so a changed id makes every call fail.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A null range list, an empty list, and a list without the matching id all end here. The
		// handler reports the failure and then execution is stopped, so the code below always has
		// a range bean.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean" + " was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
			// from now on we can't proceed further
			throw new StopFurtherExecutionException(e);
                    }
   
		// get the value of the KPI Range from KPI Bean
		// and convert it to XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				// Values are traced under the class name, while entry and exit are traced under
				// LOGGER_NAME, so filtering on one name shows only part of a call.
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			// The BigDecimal is wrapped unchanged, so its scale carries over. For example, 12.50
			// stays 12.50 rather than becoming 12.5.
			ret = new XsDecimal(value);
		}
		else {
			// Unlike the missing-range case above, no exception is thrown here. Unless the handler
			// throws, the method goes on and returns null to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value " + "was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the end of the warning range. This method is identical to the start getter except
	 * that it reads getEndValue, so edits to one should be mirrored in the other.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Warning_290_ES_EndValue_145() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK_KR_Warning_290_ES_EndValue_145()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		/* If this KPI Range KR_Warning_290 is not yet initialized, then  */
		/* KpiAccess must be asked to initialize the KpiBean which       */
		/* holds information on that KPI Range		          */
		if (K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean" + " was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
			// from now on we can't proceed further
			throw new StopFurtherExecutionException(e);
                    }
   
		// get the value of the KPI Range from KPI Bean
		// and convert it to XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value " + "was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the start of the attention range. It has the same lookup and failure behaviour as
	 * the warning getters, but uses the attention range id.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Attention_292_KS_StartValue_146() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK_KR_Attention_292_KS_StartValue_146()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		/* If this KPI Range KR_Attention_292 is not yet initialized, then  */
		/* KpiAccess must be asked to initialize the KpiBean which       */
		/* holds information on that KPI Range		          */
		if (K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean" + " was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
			// from now on we can't proceed further
			throw new StopFurtherExecutionException(e);
                    }
   
		// get the value of the KPI Range from KPI Bean
		// and convert it to XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value " + "was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the end of the attention range, read with getEndValue from the same cached bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Attention_292_ES_EndValue_146() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AK_KR_Attention_292_ES_EndValue_146()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		/* If this KPI Range KR_Attention_292 is not yet initialized, then  */
		/* KpiAccess must be asked to initialize the KpiBean which       */
		/* holds information on that KPI Range		          */
		if (K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AK();
			K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_AK/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean" + " was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
			// from now on we can't proceed further
			throw new StopFurtherExecutionException(e);
                    }
   
		// get the value of the KPI Range from KPI Bean
		// and convert it to XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in AK","Total_No._of_Inactive_Patient_in_AK"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value " + "was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Reloads the inactive-ratio KpiBean through KpiAccess. It either leaves a non-null bean
	 * cached or reports the failure and throws StopFurtherExecutionException.
	 */
	public void refreshK_Inactive_Patient_Ratio() throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); //$NON-NLS-1$
		}
		try {
			// call KpiAccess.refreshKpiValueTargetRanges() to ensure that we get a
			// refreshed KpiBean with recent data
			K_Inactive_Patient_RatioKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_RatioKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Inactive Patients","inactive_patient_ratio"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
			// from now on we can't proceed further
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns no bean is reported through the same handler as an access failure
		// and also stops execution. Because of this, the getters below can dereference the bean
		// without checking it.
		if (K_Inactive_Patient_RatioKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Inactive Patients","inactive_patient_ratio"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean" + " was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
			// from now on we can't proceed further
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=" + "/HealthcarePayer/inactive_patient_ratio");  //$NON-NLS-1$   //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit"); //$NON-NLS-1$
		}
		return;
	}
	/**
	 * Returns the current value of the inactive-patient ratio KPI, loading its bean on first use.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		/* If this KPI K_Inactive_Patient_Ratio is not yet initialized, */
		/* then KpiAccess must be asked to initialize the KpiBean       */
		/* which holds information on that KPI 			*/
		if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio();
			K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
		}
		// get the value of the KPI from KPI Bean
		// and convert it to XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Inactive_Patient_RatioKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			// A null KPI value is reported but not thrown here. Unless the handler throws, the
			// caller receives null rather than a zero.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Inactive Patients","inactive_patient_ratio"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value " + "was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the target of the inactive-patient ratio KPI from the same cached bean as its value,
	 * so one refresh serves both.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_Target_49() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_Target_49()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		/* If this KPI K_Inactive_Patient_Ratio is not yet initialized, */
		/* then KpiAccess must be asked to initialize the KpiBean       */
		/* which holds information on that KPI 			*/
		if (K_Inactive_Patient_RatioKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio();
			K_Inactive_Patient_RatioKpiBeanNeedsRefresh = false;
		}
		// get the value of the KPI from KPI Bean
		// and convert it to XsDecimal
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Inactive_Patient_RatioKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			// A missing target is reported and, unless the handler throws, null is returned. The
			// refreshed bean stays cached, so later calls report it again.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Inactive Patients","inactive_patient_ratio"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI target value " + "was null"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, /* component specific exception */
					execInfo, /* execution information */
					null, /* cause exception if available */
					getCurrentEvent(), /* current event */
					logger, /* java logger */
					LOGGER_NAME /* logger name */
					);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}
}
