/*
 * Exposes one KPI's decimal figures to the monitor model: the KPI value, its target, and the start
 * and end of its "acceptable" and "warning" ranges, each as an XsDecimal. All six getters share
 * one cached KpiBean and one refresh flag. Whichever getter runs first calls
 * refreshK_Total_No_Of_Inactive_Patient_In_MN and clears the flag, so later calls read the same
 * bean. When a value is null, or a named range is absent, the getter builds execution information
 * naming the KPI and hands a KpiAccessException to MCExceptionHandler. A missing range also ends
 * the call with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;

/**
 * Only getters live here; the bean is fetched through the refresh method, and the context behind
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation comes from the base
 * class.
 */
public class BeanAcceptRequest_KPI_Context
		extends com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context
		implements com.ibm.wbimonitor.kpi.kpihandler.AcceptRequest_KPI_Context {

	/**
	 * Holds the runtime class name, which is used as the source class in the FINER value logs,
	 * while the entry and exit logs use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Besides tagging entry and exit logs, this string is passed to every MCExceptionHandler call,
	 * so error reports carry the same label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used to localize messages logged through it.
	 */
	private static java.util.logging.Logger logger = 
		java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context" , "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Cached bean behind all six getters; it stays null until the first refresh, and every getter
	 * dereferences it right after the refresh check, so the refresh must leave it non-null or a
	 * NullPointerException follows.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MNKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean; no method here sets it back to true. It
	 * is a boxed Boolean unboxed in each if, so assigning null to it would make every getter throw
	 * a NullPointerException.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = true;

	/**
	 * returns attribute K_Total_No_Of_Inactive_Patient_In_MN. If the KPI bean has not
	 * yet been retrieved or there was a refresh of the data, retrieve the KPI
	 * bean again to get the value. Then retrieve the corresponding attribute
	 * from the KPI bean. This attribute contains the data to be returned
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN()
			throws OMRuntimeException {
	
		// Method label passed to logp so entry, value and exit records can be told apart per
		// getter.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The flag is shared, so a refresh here also serves the other five getters. Calling the
		// value getter and then a range getter loads the bean once, not twice.
		if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MN();
			K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the KPI's current value; the target and range getters read other fields of the
		// same bean instead.
		value = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getKpiValue();
		// A non-null value is wrapped; a null one is reported rather than converted.
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		}else{
			// The display name and the id together identify this KPI in the error report built by
			// the handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Nothing after this call throws, so if the handler returns normally, ret is still
			// null and the getter returns null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns either the wrapped value or null after a reported null value.
		return ret;
	}

	/**
	 * returns attribute K_Total_No_Of_Inactive_Patient_In_MN_Target_74. If the KPI bean has not
	 * yet been retrieved or there was a refresh of the data, retrieve the KPI
	 * bean again to get the value. Then retrieve the corresponding attribute
	 * from the KPI bean. This attribute contains the data to be returned
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_Target_74()
			throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN_Target_74()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Same shared refresh as the value getter; whichever getter runs first pays for the load.
		if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MN();
			K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
		}
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the target from the same cached bean, so value and target always come from one
		// refresh.
		value = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getTarget();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			
			// The message and the handler differ from the value getter, letting the handler tell a
			// null target apart from a null value.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the value, the method goes on after this call and returns null if the
			// handler does not throw.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * returns attribute K_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_KS_StartValue_222. If the KPI bean has not
	 * yet been retrieved or there was a refresh of the data, retrieve the KPI
	 * bean again to get the value. Then retrieve the corresponding attribute
	 * from the KPI bean. This attribute contains the data to be returned
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_KS_StartValue_222()
			throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_KS_StartValue_222()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Range lookups also depend on the shared bean, so they see the same refresh as the value
		// and target getters.
		if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MN();
			K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
		}
		// The range list is searched on every call, not cached, so each range getter scans it
		// again.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		// A null list skips the loop and leaves kpiRangeBean null, so it is reported exactly like
		// a list with no matching range.
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// The literal is the argument to equals, so a range whose id is null throws a
				// NullPointerException here. The first match wins, and any later duplicate id is
				// ignored.
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
		// Unlike a null value, a missing range is never returned as null: after the handler is
		// told, the method always throws.
		if(kpiRangeBean == null){
			//bean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			// Wraps the KPI-level information with the range's name and id, so the report points
			// at the "acceptable" range and not just the KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the same exception that was passed to the handler, so whoever catches it can
			// get to the original KpiAccessException.
			throw new StopFurtherExecutionException(e);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the lower bound of the matched range; the end-value getter reads getEndValue on
		// the same range bean.
		value = kpiRangeBean.getStartValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		}else{
			// This report carries only KPI-level information, not the range details built for a
			// missing range, so a null bound is not tied to a range name here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null bound goes to the range-value handler, and the getter returns null if that
			// handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * returns attribute K_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_ES_EndValue_222. If the KPI bean has not
	 * yet been retrieved or there was a refresh of the data, retrieve the KPI
	 * bean again to get the value. Then retrieve the corresponding attribute
	 * from the KPI bean. This attribute contains the data to be returned
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_ES_EndValue_222()
			throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN_KR_Acceptable_444_ES_EndValue_222()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Same shared refresh; the start and end getters for one range read the same bean.
		if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MN();
			K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
		}
		// Repeats the start-value lookup; a change to the range id must be made in both getters of
		// the pair, or they can resolve different ranges.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
		if(kpiRangeBean == null){
			//bean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after reporting, just as in the start-value getter, so a missing range stops
			// either bound being read.
			throw new StopFurtherExecutionException(e);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Upper bound of the matched range. With a start of 10 and an end of 20, the two getters
		// return XsDecimal 10 and 20.
		value = kpiRangeBean.getEndValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end bound is reported like a null start bound, with no throw here.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * returns attribute K_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_KS_StartValue_223. If the KPI bean has not
	 * yet been retrieved or there was a refresh of the data, retrieve the KPI
	 * bean again to get the value. Then retrieve the corresponding attribute
	 * from the KPI bean. This attribute contains the data to be returned
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_KS_StartValue_223()
			throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_KS_StartValue_223()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The warning getters share the same cached bean and flag as the acceptable ones.
		if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MN();
			K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
		}
		// The range list is searched again here, this time for the "warning" id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
		if(kpiRangeBean == null){
			//bean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			// Names the range as "warning" in the report, so a missing warning range is told apart
			// from a missing acceptable range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Lower bound of the warning range.
		value = kpiRangeBean.getStartValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null warning start goes to the same range-value handler as the acceptable bounds,
			// and the getter may return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * returns attribute K_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_ES_EndValue_223. If the KPI bean has not
	 * yet been retrieved or there was a refresh of the data, retrieve the KPI
	 * bean again to get the value. Then retrieve the corresponding attribute
	 * from the KPI bean. This attribute contains the data to be returned
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_ES_EndValue_223()
			throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN_KR_Warning_446_ES_EndValue_223()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MN();
			K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Must stay equal to the id in the warning start-value getter so both bounds come
				// from one range.
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}			
			}
		}
		if(kpiRangeBean == null){
			//bean was not found
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing warning range ends this getter with the wrapped exception, as it does for
			// the start value.
			throw new StopFurtherExecutionException(e);
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Upper bound of the warning range; like every getter here, it wraps the BigDecimal as
		// read, with no scaling or rounding.
		value = kpiRangeBean.getEndValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped end bound, or null when a null bound was reported and the handler
		// returned.
		return ret;
	}

}
