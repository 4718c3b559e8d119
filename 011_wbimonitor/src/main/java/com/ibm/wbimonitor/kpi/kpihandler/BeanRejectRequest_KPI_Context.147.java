/*
 * Serves KPI figures for two KPIs (SC and SD) to a monitor model context as XsDecimal values: a
 * current value, a target, and start or end bounds of named ranges. Each KPI has a cached KpiBean
 * and a refresh flag. Every getter for a KPI first checks that KPI's flag, refreshes the bean
 * through kpiAccess if needed, reads one BigDecimal from the bean or one of its range beans, and
 * wraps it. A missing bean or range is reported through MCExceptionHandler and then ends execution
 * with StopFurtherExecutionException. A null value is only reported to the handler, so if the
 * handler returns, the getter returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	
	/**
	 * Holds the runtime class name, so a subclass logs under its own name. It is used as the
	 * source class for the FINER "value received" messages, while entry and exit traces use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static logger shared by all instances, with the server runtime message bundle attached so
	 * the handler calls below can log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null. refreshK_Total_No_Of_Reject_Request_In_SD dereferences it, so it must be
	 * assigned before the first SD getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for the SC KPI. Its range beans are searched by the attention end-value getter
	 * after the refresh check.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_SCKpiBean = null;
	/**
	 * Starts true so the first SC getter triggers a refresh. The getter clears it only after the
	 * refresh call returns normally, so a throwing refresh leaves it true and the next call tries
	 * again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the SD KPI, replaced by each refresh with whatever kpiAccess returns. All
	 * five SD getters read this one instance.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_SDKpiBean = null;
	/**
	 * One flag shared by all SD getters: whichever runs first does the refresh, and the rest reuse
	 * the cached bean. In this class only this initializer ever sets it to true.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = true;

    /**
     * Returns the end bound of the SC "attention" range. The bean is refreshed once if flagged,
     * and the range is located by its full id before the end value is read.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_ES_EndValue_906() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_ES_EndValue_906()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_ES_EndValue_906()", "Entry");
		}
		// The flag is cleared after the call rather than before, so an exception from the refresh
		// keeps the bean marked stale.
		if( K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_SC();
			K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = false;
		}

		// get List of KPI Range Beans
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SCKpiBean.getKpiRangeBeans();	
		// Stays null unless the loop finds a match, and null is the signal for the failure branch
		// below. A null or empty range list therefore ends in that branch too.
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Matches on the exact full range id and takes the first hit. For example, with
				// ranges acceptable then attention, the first check fails, the second matches, and
				// the loop breaks.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SC/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		// if we still have a null value, raise KPIRangeBeanAccessFailure exception and we cannot continue
			
		if (kpiRangeBean == null) {

			// Builds context for the handler: KPI display name and KPI id wrapped with the range
			// id and range name, both "attention".
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SC", "Total_No._of_Reject_Request_in_SC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Execution cannot go on without the range bean, so the handler call is followed by an
			// unconditional stop wrapping the same exception.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
			// Only the end bound is read here. The start bound of the same range is not touched by
			// this getter.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_ES_EndValue_906()", "KPI Value received from KPI Bean=" + value);
				}
		
				ret = new XsDecimal(value);
		
			} else {			
				// Here, unlike the missing-range case, only the KPI-level execution info is built
				// and nothing is thrown after the handler call. If the handler returns, ret is
				// still null.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in SC", "Total_No._of_Reject_Request_in_SC");
				KpiAccessException e = new KpiAccessException("KPI range value was null");

				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SC_KR_Attention_1812_ES_EndValue_906()", "Exit:" + ret);
		}
		// Returns either the wrapped end value or null when the range's end value was null.
		return ret;
    }
    /**
     * Fetches fresh value, target and range data for the SD KPI. It passes the current cached
     * bean, which is null before the first refresh, and stores the returned bean in its place.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_SD() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_SD() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_SD() ", "Entry");
		}
		try {
			// The caught exception is the SPI type from kpi.spi, which differs from the imported
			// server.common KpiAccessException built elsewhere in this class. It is reported as a
			// refresh access failure and then wrapped to stop execution.
			K_Total_No_Of_Reject_Request_In_SDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_SDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is handled exactly like an access failure. This guarantees that callers
		// which get past the refresh can dereference the cached SD bean.
		if( K_Total_No_Of_Reject_Request_In_SDKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Reject_Request_In_SD() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_SD");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_SD() ", "Exit");
		}


	}
    /**
     * Returns the current SD KPI value as an XsDecimal, refreshing the shared SD bean first if its
     * flag is still set.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SD() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD()", "Entry");
		}
		
		if( K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_SD();
			K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		 
		// Reads the bean's current value. A bean whose value has not yet been computed yields
		// null, which takes the else branch.
		value = K_Total_No_Of_Reject_Request_In_SDKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SD()", "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		} else  {
			// A null value goes to handleKpiValueNullThrowable with no throw after it. The method
			// then falls through and returns null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD()", "Exit:" + ret);
		}
		return ret;


    }
    /**
     * Returns the SD KPI's target value. It uses the same flag as the value getter, so calling
     * both triggers only one refresh.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SD_Target_305() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD_Target_305()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_Target_305()", "Entry");
		}
		
		// Whichever SD getter runs first pays for the refresh. For example, calling the target
		// getter after the value getter finds the flag already false and reads the cached bean.
		if( K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_SD();
			K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		 
		value = K_Total_No_Of_Reject_Request_In_SDKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SD_Target_305()", "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		} else  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			// Uses the target-specific null handler, so the report distinguishes a missing target
			// from a missing current value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_Target_305()", "Exit:" + ret);
		}
		return ret;


    }
    /**
     * Returns the start bound of the SD "acceptable" range. Its lookup matches the end-bound
     * getter below, but this one reads getStartValue.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_KS_StartValue_907() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_KS_StartValue_907()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_KS_StartValue_907()", "Entry");
		}
		if( K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_SD();
			K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
		}

		// get List of KPI Range Beans
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SDKpiBean.getKpiRangeBeans();	
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Both acceptable-range getters search for this same id. Changing the range id
				// means updating both methods.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		// if we still have a null value, raise KPIRangeBeanAccessFailure exception and we cannot continue
			
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// The stop is thrown after the handler regardless of what the handler did, so no
			// caller of this getter ever receives a value when the range is absent.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_KS_StartValue_907()", "KPI Value received from KPI Bean=" + value);
				}
		
				ret = new XsDecimal(value);
		
			} else {			
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
				KpiAccessException e = new KpiAccessException("KPI range value was null");

				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_KS_StartValue_907()", "Exit:" + ret);
		}
		return ret;
    }
/**
 * Returns the end bound of the SD "acceptable" range. Together with the start-bound getter it
 * gives both edges of one range from the same cached bean.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_ES_EndValue_907() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_ES_EndValue_907()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_ES_EndValue_907()", "Entry");
		}
		if( K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_SD();
			K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
		}

		// get List of KPI Range Beans
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SDKpiBean.getKpiRangeBeans();	
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		// if we still have a null value, raise KPIRangeBeanAccessFailure exception and we cannot continue
			
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
			// Reads the end value from the same range bean the start-bound getter finds. A null
			// here is reported as a range value null and leads to a null return if the handler
			// returns.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_ES_EndValue_907()", "KPI Value received from KPI Bean=" + value);
				}
		
				ret = new XsDecimal(value);
		
			} else {			
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
				KpiAccessException e = new KpiAccessException("KPI range value was null");

				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Acceptable_1814_ES_EndValue_907()", "Exit:" + ret);
		}
		return ret;
    }
/**
 * Returns the start bound of the SD "warning" range. It follows the same refresh, search,
 * missing-range stop and null-value handling as the acceptable-range getters.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_KS_StartValue_908() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_KS_StartValue_908()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_KS_StartValue_908()", "Entry");
		}
		if( K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_SD();
			K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = false;
		}

		// get List of KPI Range Beans
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_SDKpiBean.getKpiRangeBeans();	
		KpiRangeBean kpiRangeBean = null;
		
		if( kpiRangeBeans != null ) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Only the exact warning range id matches. A bean carrying acceptable but not
				// warning ranges leads to the range-bean failure and stop below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_SD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		// if we still have a null value, raise KPIRangeBeanAccessFailure exception and we cannot continue
			
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
			// Range id and range name passed to the handler are both "warning", matching the range
			// searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_KS_StartValue_908()", "KPI Value received from KPI Bean=" + value);
				}
		
				ret = new XsDecimal(value);
		
			} else {			
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in SD", "Total_No._of_Reject_Request_in_SD");
				KpiAccessException e = new KpiAccessException("KPI range value was null");

				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_SD_KR_Warning_1816_KS_StartValue_908()", "Exit:" + ret);
		}
		// Returns the wrapped start value, or null if the start value was null and the handler
		// returned without throwing.
		return ret;
    }

}
