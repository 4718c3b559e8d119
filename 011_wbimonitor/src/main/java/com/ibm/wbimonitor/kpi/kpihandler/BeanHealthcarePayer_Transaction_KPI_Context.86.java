/*
 * Reads one KPI's current value, its target, and the start and end of its acceptable and warning
 * ranges, each returned as an XsDecimal. Every getter first makes sure the shared KPI bean has
 * been loaded through kpiAccess, using a needs-refresh flag so that the refresh runs once and
 * later getters reuse the cached bean. Range getters then search the bean's range list for a fixed
 * range id and read the start or end value from the match. A failed refresh, a null bean or a
 * missing range is passed to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException, while a null value is only passed to a null-value handler.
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

/**
 * Accessors and refresh logic for the Total No. of Request in KS KPI,
 * including its target and the acceptable and warning range start and end values.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Runtime class name, used as the source-class argument of the FINER messages; the entry and
	 * exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for entry and exit tracing; unlike the logger name below it ends with a
	 * colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtime message bundle, so the exception handlers
	 * that receive it can log localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before the first getter call, because refreshK_Total_No_Of_Request_In_KS
	 * dereferences it with no null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean holding the KPI value, target and ranges; it is null until the first refresh and
	 * is replaced by what each refresh returns.
	 */
	private KpiBean K_Total_No_Of_Request_In_KSKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh; getters set it false only after refresh
	 * returns normally, and no method here sets it back to true.
	 */
	private Boolean K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = true;


	/**
	 * Replaces the cached bean with the result of kpiAccess.refreshKpiValueTargetRanges, passing
	 * in the current bean, which is still null on the first call; on any failure it reports
	 * through MCExceptionHandler and throws instead of leaving a null bean for the getters.
	 */
	public void refreshK_Total_No_Of_Request_In_KS() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_KS() ";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}
		try{
			// The caught type is the spi package's KpiAccessException, written out in full because
			// the simple name in this file refers to the imported server exception type.
			K_Total_No_Of_Request_In_KSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_KSKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// Describes which KPI failed so the handler can report it; the same two name strings
			// are built in every failure path below.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// thrown after handling as above to stop further execution
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null without throwing is treated like an access failure, since
		// every getter dereferences the bean right after refreshing.
		if(K_Total_No_Of_Request_In_KSKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// thrown after handling as above to stop further execution
			throw new StopFurtherExecutionException(e);
		}

		// FINER messages use CLASSNAME while entry and exit use LOGGER_NAME, so both source names
		// can appear in one trace.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_KS");
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
		}
	}

	/**
	 * Returns the KPI's current value from the cached bean, refreshing it first if needed; for
	 * example a bean value of BigDecimal 42 comes back wrapped as XsDecimal 42.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KS() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_KS()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}

		// The flag is cleared only after refresh succeeds; if refresh throws, the flag stays true
		// and the next getter call tries to refresh again.
		if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_KS();
			K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference here because refresh either leaves a non-null bean or throws.
		value = K_Total_No_Of_Request_In_KSKpiBean.getKpiValue();

		if( value!= null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			// A null value does not throw here itself; if handleKpiValueNullThrowable returns
			// normally, ret stays null and the caller receives null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		// Null only when the bean held no value and the handler did not throw.
		return ret;
	}

	/**
	 * Same refresh-then-read pattern as the value getter, but reads the bean's target and reports
	 * a null target through the target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KS_Target_160() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_KS_Target_160()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_KS();
			K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target lives on the same cached bean, so reading it never triggers a second refresh
		// after any getter has already loaded the bean.
		value = K_Total_No_Of_Request_In_KSKpiBean.getTarget();

		if( value!= null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// If this handler returns normally, the method returns null for the target.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the acceptable range by finding the range bean whose id matches the
	 * acceptable range path, then wrapping its start value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Acceptable_948_KS_StartValue_474() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_KS_KR_Acceptable_948_KS_StartValue_474()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_KS();
			K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		// The list comes from the cached bean; a null list skips the search and goes straight to
		// the missing-range path.
		List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KSKpiBean.getKpiRangeBeans();
		// Find the KPIRangeBean for this range
		if( kpiRangeBeans!= null) {
			// Linear search where the first matching id wins; for example, with ranges ordered
			// warning then acceptable, the first element is skipped and the second is taken before
			// break.
			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean element = (KpiRangeBean) iter.next();
				// Matching uses exact string equality on the full range id, so an id that differs
				// in case or in its path prefix is not found.
				if(element.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KS/acceptable")) {
					kpiRangeBean = element;
					break;
				}
			}
		} 
		// Unlike a null value, a missing range bean always ends execution here, whether the list
		// was null, empty or held no matching id.
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// thrown after handling as above to stop further execution
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The range may exist with no start value, which is reported below but not thrown.
		value = kpiRangeBean.getStartValue();

		if( value!= null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			// The handler receives the KPI-level execution information, not the range-level one
			// built above, so the report does not name which range held the null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Same as the acceptable start getter but reads the end value, so a range with a start and no
	 * end makes this getter alone hit the null-value handler.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Acceptable_948_ES_EndValue_474() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_KS_KR_Acceptable_948_ES_EndValue_474()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_KS();
			K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KSKpiBean.getKpiRangeBeans();
		// Find the KPIRangeBean for this range
		if( kpiRangeBeans!= null) {
			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean element = (KpiRangeBean) iter.next();
				// Uses the same acceptable range id as the start getter, so both getters read
				// their values from the same range bean.
				if(element.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KS/acceptable")) {
					kpiRangeBean = element;
					break;
				}
			}
		} 
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// thrown after handling as above to stop further execution
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the matched range; with a range from 10 to 20, this returns XsDecimal 20
		// while the start getter returns 10.
		value = kpiRangeBean.getEndValue();

		if( value!= null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the warning range; it differs from the acceptable start getter only in
	 * the range id searched and the range name given to the missing-range handler.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Warning_950_KS_StartValue_475() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_KS_KR_Warning_950_KS_StartValue_475()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_KS();
			K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KSKpiBean.getKpiRangeBeans();
		// Find the KPIRangeBean for this range
		if( kpiRangeBeans!= null) {
			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean element = (KpiRangeBean) iter.next();
				// Searches for the warning range id; an acceptable range in the list is never
				// returned here.
				if(element.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KS/warning")) {
					kpiRangeBean = element;
					break;
				}
			}
		} 
		// The range-level execution information names warning, so a missing warning range is
		// reported apart from a missing acceptable range.
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// thrown after handling as above to stop further execution
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Start value of the matched warning range, wrapped below when present.
		value = kpiRangeBean.getStartValue();

		if( value!= null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the end of the warning range by the same lookup as the warning start getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Warning_950_ES_EndValue_475() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_KS_KR_Warning_950_ES_EndValue_475()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		}

		if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_KS();
			K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		List <KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KSKpiBean.getKpiRangeBeans();
		// Find the KPIRangeBean for this range
		if( kpiRangeBeans!= null) {
			for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean element = (KpiRangeBean) iter.next();
				// Same warning id as the start getter, so each call repeats the linear search
				// rather than caching the matched range bean.
				if(element.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KS/warning")) {
					kpiRangeBean = element;
					break;
				}
			}
		} 
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// thrown after handling as above to stop further execution
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The end value of the warning range is read from the same cached bean as every other
		// getter, with no extra refresh.
		value = kpiRangeBean.getEndValue();

		if( value!= null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in KS","Total_No._of_Request_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		// Null only when the matched warning range had no end value and the handler returned
		// normally.
		return ret;
	}

}
