/*
 * Serves one KPI's current value, its target, and the start and end values of its "acceptable" and
 * "warning" ranges to callers, each converted to XsDecimal. The KPI bean is loaded lazily through
 * kpiAccess on the first getter call and cached in a field that all getters share. A failed or
 * empty load, or a range id not found in the bean, is reported to MCExceptionHandler and then
 * stops execution with StopFurtherExecutionException. A null value, target or range bound is only
 * reported, through a separate handler, and the getter then returns null if that handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are inherited and
 * feed every error report built here, tying each failure to the current configuration and event.
 */
public class BeanRTCA_Transaction_KPI_Context 
	extends BaseBeanRTCA_Transaction_KPI_Context 
	implements RTCA_Transaction_KPI_Context {

	/**
	 * Uses the runtime class name, so a subclass logs under its own name; it appears only as the
	 * source class of FINER messages, while entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:"; //$NON-NLS-1$
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");               

	/**
	 * Every refresh goes through this object, so it must be assigned before the first getter runs
	 * or the refresh call fails with a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Holds the value, the target and the range list that all getters read; null until the first
	 * refresh, then replaced by each refresh result.
	 */
	private KpiBean K_Washington_Rejected_ClaimsKpiBean = null;
	/**
	 * Starts true so the first getter loads the bean; a getter clears it only after refresh
	 * returns normally, so a refresh that throws leaves it true and the next getter retries. The
	 * code here only ever sets it to false, so later calls share one loaded snapshot.
	 */
	private Boolean K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the KPI bean identified by
	 * KpiIID="/ProcessClaim/Washington_Rejected_Claims"
	 */
	public void refreshK_Washington_Rejected_Claims() throws OMRuntimeException {
		final String METHOD="refreshK_Washington_Rejected_Claims() "; //$NON-NLS-1$
	
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Passes the current bean, null on the first call, and keeps whatever the access layer
		// returns, so the field always holds the latest load.
		try {
			K_Washington_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Washington_Rejected_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The KPI's display name and id go into the report so the failure can be traced to
			// this KPI; wrapping the cause in the stop exception keeps callers from reading a
			// missing or stale bean.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is handled exactly like an access failure, so once this method returns
		// normally the cached bean is non-null, and the getters rely on that when they dereference
		// it.
		if (K_Washington_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// The guard skips building the message string when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {			
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD,  "Refreshed KPI Bean="+"/ProcessClaim/Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the KPI's current value, for example a bean value of 12.5 becomes an XsDecimal of
	 * 12.5. When the bean's value is null the null-value handler is called and, if it returns,
	 * null is returned, so callers must cope with null.
	 */
	public XsDecimal getK_Washington_Rejected_Claims() throws OMRuntimeException{
		final String METHOD="getK_Washington_Rejected_Claims()"; //$NON-NLS-1$
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");                     //$NON-NLS-1$ 
		}

		// Only the first successful call pays for the load; later calls reuse the cached bean.
		if (K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Washington_Rejected_Claims();
			K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// Safe to dereference because refresh either leaves a non-null bean or throws before the
		// flag is cleared.
		value = K_Washington_Rejected_ClaimsKpiBean.getKpiValue();						
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,  "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret =  new XsDecimal(value);
		} else {
			// Unlike a missing bean, a null value throws nothing here; whether execution continues
			// is left to the handler.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$ 
		}
		return ret;
	}

	/**
	 * Same lazy refresh and null handling as the value getter, but reads the target and reports a
	 * null through the target-specific handler.
	 */
	public XsDecimal getK_Washington_Rejected_Claims_Target_79() throws OMRuntimeException{
		final String METHOD="getK_Washington_Rejected_Claims_Target_79()"; //$NON-NLS-1$
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");                     //$NON-NLS-1$ 
		}

		if (K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Washington_Rejected_Claims();
			K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// The target can be null even when the current value is set, so the two getters can fail
		// independently.
		value = K_Washington_Rejected_ClaimsKpiBean.getTarget();						
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,  "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$ 
		}
		return ret;
	}

	/**
	 * Returns the start value of the acceptable range of the KPI
	 * "/ProcessClaim/Washington_Rejected_Claims"
	 */
	public XsDecimal getK_Washington_Rejected_Claims_KR_Acceptable_320_KS_StartValue_160() throws OMRuntimeException{
		final String METHOD="getK_Washington_Rejected_Claims_KR_Acceptable_320_KS_StartValue_160()"; //$NON-NLS-1$
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");                     //$NON-NLS-1$ 
		}

		if (K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Washington_Rejected_Claims();
			K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Find the matching kpi range bean
		List<KpiRangeBean> kpiRangeBeans = K_Washington_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		// A linear search over the bean's ranges: the first range whose id equals the acceptable
		// id wins and the break stops the scan. For a list of [warning, acceptable] the second
		// entry is chosen after one miss. A null list falls through with no match.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Washington_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal, unlike a null bound: the report wraps the KPI information in
		// range information naming "acceptable", and the stop exception ends execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// The start bound may be null on its own; that case is only reported, and null is returned
		// if the handler returns.
		value = kpiRangeBean.getStartValue();						
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,  "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$ 
		}
		return ret;
	}

	/**
	 * Returns the end value of the acceptable range of the KPI
	 * "/ProcessClaim/Washington_Rejected_Claims"
	 */
	public XsDecimal getK_Washington_Rejected_Claims_KR_Acceptable_320_ES_EndValue_160() throws OMRuntimeException{
		// Returns the end value of the acceptable range by the same steps as the start getter,
		// reading getEndValue instead of getStartValue.
		final String METHOD="getK_Washington_Rejected_Claims_KR_Acceptable_320_ES_EndValue_160()"; //$NON-NLS-1$
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");                     //$NON-NLS-1$ 
		}

		if (K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Washington_Rejected_Claims();
			K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Find the matching kpi range bean
		List<KpiRangeBean> kpiRangeBeans = K_Washington_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		// The lookup is not cached, so each call scans the range list again; the bean refresh is
		// the only state shared between getters.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Washington_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// A range can carry a start with a null end, in which case this getter reports and returns
		// null while the start getter still returns a number.
		value = kpiRangeBean.getEndValue();						
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,  "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$ 
		}
		return ret;
	}

	/**
	 * Returns the start value of the warning range of the KPI
	 * "/ProcessClaim/Washington_Rejected_Claims"
	 */
	public XsDecimal getK_Washington_Rejected_Claims_KR_Warning_322_KS_StartValue_161() throws OMRuntimeException{
		// Matches the acceptable start getter except that it looks for the warning range id and
		// names "warning" in its error reports.
		final String METHOD="getK_Washington_Rejected_Claims_KR_Warning_322_KS_StartValue_161()"; //$NON-NLS-1$
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");                     //$NON-NLS-1$ 
		}

		if (K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Washington_Rejected_Claims();
			K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Find the matching kpi range bean
		List<KpiRangeBean> kpiRangeBeans = K_Washington_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// String.equals makes this an exact, case-sensitive match on the full id, so a
				// range stored under any other spelling counts as missing and stops execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Washington_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range information names "warning", so a report shows which range was missing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// Reads the lower bound of the warning range; a null bound is reported through the
		// range-value handler and is not fatal here.
		value = kpiRangeBean.getStartValue();						
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,  "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$ 
		}
		return ret;
	}

	/**
	 * Returns the end value of the warning range of the KPI
	 * "/ProcessClaim/Washington_Rejected_Claims"
	 */
	public XsDecimal getK_Washington_Rejected_Claims_KR_Warning_322_ES_EndValue_161() throws OMRuntimeException{
		// Returns the end value of the warning range, combining the warning lookup with the
		// end-value read used by the acceptable end getter.
		final String METHOD="getK_Washington_Rejected_Claims_KR_Warning_322_ES_EndValue_161()"; //$NON-NLS-1$
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");                     //$NON-NLS-1$ 
		}

		if (K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Washington_Rejected_Claims();
			K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		//Find the matching kpi range bean
		List<KpiRangeBean> kpiRangeBeans = K_Washington_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same warning id as the start getter, so both bounds always come from the same
				// range entry in a given bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Washington_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing warning range stops execution here before any bound is read, so the null-bound
		// branch below never sees a missing range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// The end bound is read on its own, so a range with a start but no end still fails only
		// this getter.
		value = kpiRangeBean.getEndValue();						
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {			
				logger.logp(WsLevel.FINER,CLASSNAME, METHOD,  "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Rejected Claims", "Washington_Rejected_Claims"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
					e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$ 
		}
		// Returns null only when the handler has reported a null end value and returned.
		return ret;
	}
}
