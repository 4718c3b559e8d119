/*
 * Serves decimal KPI figures for the ProcessClaim context: the Florida claims ratio's value, its
 * target and its "acceptable" range bounds, and the Idaho claims ratio's "attention" range bounds.
 * Each getter first makes sure its KPI bean is loaded, using a per-KPI flag so the bean is
 * refreshed through KpiAccess on the first call only. It then reads one field, either from the
 * bean or from a range bean found by id, and wraps it in an XsDecimal. A missing bean or range is
 * reported to MCExceptionHandler and stops execution; a null value is reported, and if the handler
 * returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Getters for the same KPI share one cached bean and one refresh flag, so the first getter called
 * for that KPI pays for the refresh and later ones reuse the result.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	
	/**
	 * Resolved at runtime, so in a subclass the value-level trace lines carry the subclass name,
	 * while entry and exit lines always use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Logical source name passed to logp for entry and exit traces and handed to every
     * MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Bound to the runtime message bundle, so handler calls that receive this logger can log keyed
	 * messages.
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used by refreshK_Ratio_Florida_Claims to reload the bean; it must be set before the first
	 * refresh, since it starts as null.
	 */
	protected KpiAccess kpiAccess  = null;

	/**
	 * Cached Idaho ratio bean; its range beans supply the attention bounds, and it is read only
	 * after the refresh check.
	 */
	private KpiBean            K_Ratio_Idaho_ClaimsKpiBean = null;
	/**
	 * Boxed flag starting true; these methods only ever clear it, so at most one successful
	 * refresh happens through them.
	 */
	private Boolean K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Cached Florida ratio bean, holding the KPI value, target and range list;
	 * refreshK_Ratio_Florida_Claims replaces it with what KpiAccess returns.
	 */
	private KpiBean            K_Ratio_Florida_ClaimsKpiBean = null;
	/**
	 * Cleared only after a refresh returns normally, so a refresh that throws leaves it true and
	 * the next getter retries.
	 */
	private Boolean K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start bound of the Idaho "attention" range, or null when that bound is unset and
	 * the handler does not throw.
	 */
	public XsDecimal getK_Ratio_Idaho_Claims_KR_Attention_396_KS_StartValue_198() throws OMRuntimeException{
		final String METHOD = "getK_Ratio_Idaho_Claims_KR_Attention_396_KS_StartValue_198()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy load: the flag is cleared after the call, so if refreshK_Ratio_Idaho_Claims throws,
		// the flag stays set and the next call tries again.
		if(K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Get KpiRangeBean from KpiBean
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no match and leads to the range-missing path
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Idaho_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Linear scan by full range id; the first match wins if ids repeat. For example,
				// with ranges [acceptable, attention], the second entry is picked.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Idaho_Claims/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If KPIRangeBean not found then handle Exception
		if (kpiRangeBean == null){
			// The KPI-level info is wrapped in range-level info so the handler can report both the
			// KPI and the range that was not found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	          // Reports the missing range before throwing, so the failure is logged with the
	          // current event even though the caller only sees the stop exception.
	          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null,
	              this.getCurrentEvent(), logger, LOGGER_NAME );
			// Execution always ends here when the range is missing; unlike the null-value case
			// below, no null is returned.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A range may exist with an open start bound; that case takes the null-value branch below
		// rather than the missing-range branch.
		value = kpiRangeBean.getStartValue();
		// Example: a start value of 0.75 is traced as "KPI Value received from KPI Bean=0.75" and
		// returned as an XsDecimal wrapping 0.75.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=" ).append(value).toString());
			}
			ret = new XsDecimal( value );
		}
		else {
			// Only KPI-level info is built here, without a range wrapper, even though the null
			// value came from a range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// If this handler returns without throwing, ret stays null and the method returns
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		// Null is returned only through the null-value branch above; a missing range never reaches
		// this line.
		return ret;

	}
	
	/**
	 * Same lookup as the start-value getter for the Idaho "attention" range, but reads the end
	 * bound.
	 */
	public XsDecimal getK_Ratio_Idaho_Claims_KR_Attention_396_ES_EndValue_198() throws OMRuntimeException{
		final String METHOD = "getK_Ratio_Idaho_Claims_KR_Attention_396_ES_EndValue_198()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the Idaho flag with the start-value getter, so whichever of the two runs first
		// performs the refresh.
		if(K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Get KpiRangeBean from KpiBean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Idaho_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must use the same id string as the start-value getter, or the two bounds could
				// come from different ranges.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Idaho_Claims/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If KPIRangeBean not found then handle Exception
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null,
	              this.getCurrentEvent(), logger, LOGGER_NAME );
			// Stops the caller's processing after the handler has recorded the failure.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end bound, for example on an open-ended range, goes to the null-value handler
		// instead of throwing.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=" ).append(value).toString());
			}
			ret = new XsDecimal( value );
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// Reported as a range-value null with KPI-level info only; if the handler returns, the
			// result is null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		// Returns the end bound as an XsDecimal, or null when the bound was unset.
		return ret;

	}
	
	/**
	 * Replaces the cached Florida bean with a fresh one from KpiAccess; on success the bean is
	 * non-null, and every failure ends in StopFurtherExecutionException.
	 */
	public void refreshK_Ratio_Florida_Claims() throws OMRuntimeException {
		final String METHOD = "refreshK_Ratio_Florida_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean, which is null on first use, is passed in, and the returned bean
			// replaces it.
			K_Ratio_Florida_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Florida_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			// The SPI access exception is reported first and then wrapped, so callers only see the
			// stop exception.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), kae, execInfo, null,
              this.getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(kae);
		}
		// A refresh that returns null without throwing is treated as a failure, which keeps later
		// getters from dereferencing a null bean.
		if (K_Ratio_Florida_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			// The same refresh-failure handler is used as for a thrown access error, with a
			// synthetic exception describing the null bean.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Reached only when the bean is non-null, so the trace confirms a usable bean was
			// loaded.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Florida_Claims" );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the Florida KPI's current value, read directly from the bean without any range
	 * lookup.
	 */
	public XsDecimal getK_Ratio_Florida_Claims() throws OMRuntimeException{
		final String METHOD = "getK_Ratio_Florida_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The first Florida getter to run refreshes the bean; the value, target and range getters
		// all share this flag.
		if(K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_Florida_Claims();
			K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The value is read from the cached bean; it reflects the last refresh and not a fresh
		// read on every call.
		value = K_Ratio_Florida_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=" ).append(value).toString());
			}
			ret = new XsDecimal( value );
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// This uses the KPI-value handler rather than the range handler; if it returns, the
			// method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		return ret;

	}

	/**
	 * Returns the Florida KPI's target from the same cached bean as the value getter.
	 */
	public XsDecimal getK_Ratio_Florida_Claims_Target_92() throws OMRuntimeException{
		final String METHOD = "getK_Ratio_Florida_Claims_Target_92()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_Florida_Claims();
			K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A KPI without a target produces null here, which is routed to the target-specific
		// handler below.
		value = K_Ratio_Florida_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=" ).append(value).toString());
			}
			ret = new XsDecimal( value );
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
			// If the handler returns without throwing, the target getter returns null instead of
			// failing.
			MCExceptionHandler.handleKpiTargetValueNullThrowable( this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		return ret;

	}

	/**
	 * Returns the start bound of the Florida "acceptable" range, using the same lookup pattern as
	 * the Idaho getters.
	 */
	public XsDecimal getK_Ratio_Florida_Claims_KR_Acceptable_398_KS_StartValue_199() throws OMRuntimeException{
		final String METHOD = "getK_Ratio_Florida_Claims_KR_Acceptable_398_KS_StartValue_199()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_Florida_Claims();
			K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Get KpiRangeBean from KpiBean
		KpiRangeBean kpiRangeBean = null;
		// This reads the bean refreshed by refreshK_Ratio_Florida_Claims, which has already
		// rejected a null bean, so this dereference is guarded.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Florida_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the range with this exact id is used; other ranges on the KPI are skipped.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Florida_Claims/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If KPIRangeBean not found then handle Exception
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null,
	              this.getCurrentEvent(), logger, LOGGER_NAME );
			// A missing "acceptable" range always aborts; the start-bound read below is never
			// attempted.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: for a range spanning 0.5 to 0.9, this returns 0.5 wrapped as an XsDecimal.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=" ).append(value).toString());
			}
			ret = new XsDecimal( value );
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			// A null start bound is reported with KPI-level info; if the handler returns, the
			// method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		return ret;

	}

	/**
	 * End-bound counterpart of the Florida "acceptable" start getter; it shares the same bean,
	 * flag and range id.
	 */
	public XsDecimal getK_Ratio_Florida_Claims_KR_Acceptable_398_ES_EndValue_199() throws OMRuntimeException{
		final String METHOD = "getK_Ratio_Florida_Claims_KR_Acceptable_398_ES_EndValue_199()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if(K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh){
			refreshK_Ratio_Florida_Claims();
			K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Get KpiRangeBean from KpiBean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Florida_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must match the id used by the start getter so both bounds describe the same
				// range.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Florida_Claims/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// If KPIRangeBean not found then handle Exception
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
	          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null,
	              this.getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// For the 0.5 to 0.9 example range, this returns 0.9.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=" ).append(value).toString());
			}
			ret = new XsDecimal( value );
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Florida_Claims", "Ratio_Florida_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e =
					new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME );
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		// Returns null only when the end bound was unset and the handler did not throw.
		return ret;

	}
}
