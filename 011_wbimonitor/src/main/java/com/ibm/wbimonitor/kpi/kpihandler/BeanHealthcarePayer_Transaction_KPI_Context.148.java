/*
 * Serves the numbers of a monitor-model KPI context: the current value and target of the New York
 * request-ratio KPI, and the start and end bounds of the warning and attention ranges of the New
 * Mexico request-ratio KPI, each wrapped as an XsDecimal. Each getter first refreshes its KPI's
 * cached bean once, guarded by that KPI's needs-refresh flag, then reads one field from the cached
 * bean. A missing bean or range is reported through MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A missing number is reported, and the getter returns null if the
 * handler returns. The getters of one KPI never refresh the other KPI's bean.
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
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Runtime class name, so a subclass logs under its own name; FINER detail messages use it as
	 * the source class, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Shared by every instance; the second argument names the resource bundle the logger uses for
	 * localized messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before refreshK_Request_Ratio_In_NY runs, since that method calls it
	 * without a check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean read by the four New Mexico range getters; they dereference it right after the
	 * refresh step, so it must be non-null by then.
	 */
	private KpiBean K_Request_Ratio_In_NMKpiBean = null;

	/**
	 * Starts true so the first getter call refreshes; it is cleared only after the refresh
	 * returns, so a refresh that throws leaves it true and the next getter retries.
	 */
	private Boolean K_Request_Ratio_In_NMKpiBeanNeedsRefresh = true;

	/**
	 * Holds null until the first refresh, which passes it to refreshKpiValueTargetRanges and
	 * stores the bean that call returns.
	 */
	private KpiBean K_Request_Ratio_In_NYKpiBean = null;

	/**
	 * Same once-only refresh guard as the New Mexico flag, shared by the value and target getters.
	 */
	private Boolean K_Request_Ratio_In_NYKpiBeanNeedsRefresh = true;

	@Override
	public XsDecimal getK_Request_Ratio_In_NM_KR_Warning_1224_KS_StartValue_612()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NM_KR_Warning_1224_KS_StartValue_612()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The comparison unboxes the Boolean; once the flag is false, later calls on this instance
		// skip the refresh and reuse the cached bean.
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh == true) {
			refreshK_Request_Ratio_In_NM();
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NMKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Linear search in which the first range whose id equals the path wins, so any later
			// duplicates are ignored; a null list and a list with no match both leave kpiRangeBean
			// null.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_NM/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal: the handler receives execution info naming the warning range,
		// and the StopFurtherExecutionException wrapping the same exception then aborts this
		// evaluation.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Lower bound of the warning range; for a range running from 0.2 to 0.5 this yields 0.2,
		// which is wrapped unchanged as an XsDecimal.
		value = kpiRangeBean.getStartValue();
		
		if(value!=null){
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
			
		}
		else{
			// A null bound is reported here but not thrown, so if the handler returns, ret stays
			// null and the caller receives null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same refresh, lookup and failure handling as the warning start getter, but it reads
	 * getEndValue, so a warning range from 0.2 to 0.5 returns 0.5.
	 */
	@Override
	public XsDecimal getK_Request_Ratio_In_NM_KR_Warning_1224_ES_EndValue_612()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NM_KR_Warning_1224_ES_EndValue_612()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh == true) {
			refreshK_Request_Ratio_In_NM();
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NMKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_NM/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getEndValue();
		
		if(value!=null){
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
			
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Same flow as the warning getters, but it matches the attention range id, and a missing range
	 * is reported with attention range info.
	 */
	@Override
	public XsDecimal getK_Request_Ratio_In_NM_KR_Attention_1226_KS_StartValue_613()
			throws OMRuntimeException {
		
		String METHOD = "getK_Request_Ratio_In_NM_KR_Attention_1226_KS_StartValue_613()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh == true) {
			refreshK_Request_Ratio_In_NM();
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NMKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_NM/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Lower bound of the attention range; a null here is reported through the range-value-null
		// handler rather than thrown.
		value = kpiRangeBean.getStartValue();
		
		if(value!=null){
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
			
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Upper-bound counterpart of the attention start getter; both share the cached New Mexico bean
	 * and its one refresh.
	 */
	@Override
	public XsDecimal getK_Request_Ratio_In_NM_KR_Attention_1226_ES_EndValue_613()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NM_KR_Attention_1226_ES_EndValue_613()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NMKpiBeanNeedsRefresh == true) {
			refreshK_Request_Ratio_In_NM();
			K_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NMKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_NM/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// End of the attention range; for a range from 0.5 to 0.8 the result is 0.8.
		value = kpiRangeBean.getEndValue();
		
		if(value!=null){
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
			
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New Mexico Requests", "Request_ratio_in_NM");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	
	/**
	 * Reloads the New York bean through kpiAccess. It either leaves a non-null bean in the field
	 * or reports the problem and throws StopFurtherExecutionException, so the flag in the callers
	 * is cleared only on success.
	 */
	@Override
	public void refreshK_Request_Ratio_In_NY() throws OMRuntimeException {

		String METHOD = "refreshK_Request_Ratio_In_NY() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The current bean, which is null on the first call, is handed in and the returned
			// bean replaces it.
			K_Request_Ratio_In_NYKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Request_Ratio_In_NYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch names the spi KpiAccessException in full because the imported
			// KpiAccessException is a different class, the one built for reporting below.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New York Requests", "Request_ratio_in_NY");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is handled like an access failure, so once this method returns normally
		// both New York getters can dereference the bean without a check.
		if (K_Request_Ratio_In_NYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New York Requests", "Request_ratio_in_NY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="
							+ "/HealthcarePayer/Request_ratio_in_NY");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Current value of the New York KPI: refresh once if flagged, then read getKpiValue from the
	 * cached bean.
	 */
	@Override
	public XsDecimal getK_Request_Ratio_In_NY() throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NY()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Request_Ratio_In_NYKpiBeanNeedsRefresh == true) {
			refreshK_Request_Ratio_In_NY();
			K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The value comes from the bean as it stood at its last refresh; later calls return the
		// same number until the flag is set back to true.
		value = K_Request_Ratio_In_NYKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);

		} 
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New York Requests", "Request_ratio_in_NY");
			// A null value is reported through the value-null handler, and the method then returns
			// null if that handler returns.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Target of the New York KPI, read from the same cached bean as the current value, so both
	 * reflect one refresh.
	 */
	@Override
	public XsDecimal getK_Request_Ratio_In_NY_Target_207()
			throws OMRuntimeException {
		String METHOD = "getK_Request_Ratio_In_NY_Target_207()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Request_Ratio_In_NYKpiBeanNeedsRefresh == true) {
			refreshK_Request_Ratio_In_NY();
			K_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// For a bean whose target is 0.75, this yields an XsDecimal of 0.75.
		value = K_Request_Ratio_In_NYKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"New York Requests", "Request_ratio_in_NY");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// A null target is reported through the target-specific handler rather than the value
			// handler, and ret stays null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		// Null only when the target was missing and the handler did not throw.
		return ret;
	}
	
	
}
