/*
 * Reads one KPI bean's current value, its target, and the start and end bounds of its "acceptable"
 * and "warning" ranges, returning each as an XsDecimal. Every accessor checks a shared
 * needs-refresh flag first; when it is true, the accessor calls
 * refreshK_Inactive_Patient_Ratio_In_WY and then clears the flag, so the bean is loaded on first
 * use and reused afterwards. Range accessors scan the bean's range list for a fixed range id and
 * read one bound from the match. Null values go to MCExceptionHandler with execution information
 * naming the KPI, and a missing range also ends execution with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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

public class BeanAcceptRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance reports its own name; used as the
	 * source class only in the FINER value-received messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in entry and exit trace messages, so those lines carry this fixed
	 * dotted name with a trailing colon rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle; each call site
	 * checks isLoggable before building its message, so string concatenation is skipped when
	 * tracing is off.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Holds the KPI data read by every accessor; it starts null and is expected to be populated by
	 * the refresh call before any accessor dereferences it.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Inactive_Patient_Ratio_In_WYKpiBean = null;
	/**
	 * Starts true so the first accessor call triggers a refresh; once cleared, later calls reuse
	 * the same bean until something sets the flag back to true.
	 */
	private java.lang.Boolean K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = true;

	/*
	 * This is the K_Inactive_Patient_Ratio_In_WY accessor.   
	 **/
	public XsDecimal getK_Inactive_Patient_Ratio_In_WY() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_WY()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// The refresh must run before the flag is cleared; if refresh throws, the flag stays true
		// and the next call retries.
		if (this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reading the value dereferences the bean directly, so this line depends on the refresh
		// above having set it.
		value = (this.K_Inactive_Patient_Ratio_In_WYKpiBean).getKpiValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			// Wraps the BigDecimal unchanged; for example, a value of 0.25 yields an XsDecimal of
			// 0.25.
			ret = new XsDecimal(value) ;
		} else {
			// The two strings identify the KPI in the execution information handed to the handler,
			// alongside the context's own execution information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KpiAccessException kpi_e = new KpiAccessException("KPI value was null");
			// The exception is built but not thrown here; if the handler returns normally, ret
			// stays null and the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kpi_e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
		} 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/*
	 * This is the K_Inactive_Patient_Ratio_In_WY_Target_4 accessor.   
	 **/
	public XsDecimal getK_Inactive_Patient_Ratio_In_WY_Target_4()throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_WY_Target_4()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// Shares the same flag as the value accessor, so whichever accessor runs first performs
		// the single refresh for both.
		if (this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target instead of the current value; the rest of the flow matches the value
		// accessor, except that it uses the target-specific handler.
		value = (this.K_Inactive_Patient_Ratio_In_WYKpiBean).getTarget();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value) ;
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KpiAccessException kpi_e = new KpiAccessException("KPI target value was null");
			// As with the value accessor, returning from the handler leaves ret null, so callers
			// may receive null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), kpi_e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
		} 
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/*
	 * This is the K_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_KS_StartValue_12 accessor.   
	 **/
	public XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_KS_StartValue_12() throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_KS_StartValue_12()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// Range accessors refresh the same way, because the range list comes from the same bean as
		// the value and target.
		if (this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated the same as a list with no matching entry; both leave
		// kpiRangeBean null.
		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_WYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()){
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Matches by exact full range id, and the first match wins. For example, with ids
				// ".../warning" then ".../acceptable", the loop skips the first entry, takes the
				// second, and stops.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WY/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// This point is reached when the list is null, empty or has no "acceptable" entry;
		// execInfo2 wraps the KPI information with the range name so the handler can report which
		// range was absent.
		if (kpiRangeBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "acceptable", "acceptable");
			KpiAccessException kpi_e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpi_e , execInfo2,null, this.getCurrentEvent(),logger, LOGGER_NAME);
			// Thrown whatever the handler does, so a missing range never produces a null return;
			// only a null bound on a found range can.
			throw new StopFurtherExecutionException(kpi_e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;

		// Takes the start bound of the matched range; a null start goes to the range-value
		// handler, which receives the KPI-level execInfo rather than the range-level one.
		value = kpiRangeBean.getStartValue();
		if  (value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value) ;
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KpiAccessException kpi_e = new KpiAccessException("KPI range value was null");
			// If this handler returns, the method returns null rather than stopping.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpi_e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
		} 

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
		
	}

	/*
	 * This is the K_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_ES_EndValue_12 accessor.   
	 **/
	public XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_ES_EndValue_12() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_ES_EndValue_12()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// Same lookup as the acceptable start accessor; each call repeats the scan rather than
		// caching the matched range.
		if (this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_WYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()){
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Must use the same range id as the start accessor so both bounds come from one
				// range entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WY/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "acceptable", "acceptable");
			KpiAccessException kpi_e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpi_e , execInfo2,null, this.getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpi_e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the end bound; with an acceptable range from 0.10 to 0.30, this accessor returns
		// 0.30 and the start accessor returns 0.10.
		value = kpiRangeBean.getEndValue();
		if  (value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value) ;
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KpiAccessException kpi_e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpi_e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
		} 
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/*
	 * This is the K_Inactive_Patient_Ratio_In_WY_KR_Warning_26_KS_StartValue_13 accessor.   
	 **/
	public XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Warning_26_KS_StartValue_13() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_WY_KR_Warning_26_KS_StartValue_13()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// The refresh flag is shared with the acceptable-range accessors, so the warning bounds
		// come from the bean loaded by whichever accessor ran first.
		if (this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_WYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()){
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Searches for the "warning" range id; an entry with the "acceptable" id is
				// skipped even if it appears first.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WY/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
        if (kpiRangeBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			// Passes "warning" as the range name, so the handler reports the warning range rather
			// than the acceptable one.
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "warning", "warning");
			KpiAccessException kpi_e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpi_e , execInfo2,null, this.getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpi_e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;

		// A null start bound on a found warning range is handled without stopping, so the method
		// can return null.
		value = kpiRangeBean.getStartValue();
		if  (value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value) ;
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KpiAccessException kpi_e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpi_e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
		} 
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}

	/*
	 * This is the K_Inactive_Patient_Ratio_In_WY_KR_Warning_26_ES_EndValue_13 accessor.   
	 **/
	public XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Warning_26_ES_EndValue_13() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_WY_KR_Warning_26_ES_EndValue_13()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if (this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_WY();
			this.K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Inactive_Patient_Ratio_In_WYKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			Iterator <KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()){
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Same id as the warning start accessor, keeping both warning bounds from a single
				// range entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WY/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
        if (kpiRangeBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KPIRangeExecutionInformation execInfo2 = new KPIRangeExecutionInformation(execInfo, "warning", "warning");
			KpiAccessException kpi_e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpi_e , execInfo2,null, this.getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpi_e);
		} 

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the end bound of the warning range; the null handling and return path match the
		// other end-bound accessor.
		value = kpiRangeBean.getEndValue();
		if  (value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value) ;
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients", "Inactive_Patient_ratio_in_WY");
			KpiAccessException kpi_e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpi_e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
		} 
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;
	}
}
