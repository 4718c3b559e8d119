/*
 * Reads KPI data for a claim-processing monitoring model through a KpiAccess service and returns
 * it as XsDecimal values. Each of the two KPIs has a cached KpiBean and a needs-refresh flag, so
 * the first getter call for a KPI on an instance refreshes its bean and later calls reuse it. Four
 * getters find the low or high range of the CA KPI by its full range id and return that range's
 * start or end value, while the CO getter returns the KPI value itself. Failures are reported to
 * MCExceptionHandler with execution info naming the KPI, and for ranges also the range. A failed
 * or null CO refresh, or a missing range, then throws StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {

	/**
	 * Holds the runtime class name, so the FINER value lines carry a subclass's name if this class
	 * is extended. Entry and exit lines use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Static logger shared by all instances; the second argument names the resource bundle used
	 * for its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Service used by the refresh step. It must be assigned before the first getter triggers a
	 * refresh, because refreshK_Total_Accepted_Claims_In_CO calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;


	/**
	 * Cached CA bean, read by all four range getters. It stays null until the first refresh.
	 */
	private KpiBean K_Total_Accepted_Claims_In_CAKpiBean = null;
	/**
	 * Cleared only after the refresh call returns, so a refresh that throws leaves it true and the
	 * next getter tries again.
	 */
	private Boolean K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = true;

	/**
	 * Cached CO bean. It starts null, and that null is what the first refresh passes to
	 * refreshKpiValueTargetRanges.
	 */
	private KpiBean K_Total_Accepted_Claims_In_COKpiBean = null;
	/**
	 * Same lazy-refresh flag as the CA one, cleared only by getK_Total_Accepted_Claims_In_CO.
	 */
	private Boolean K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = true;


	/*
	 *  KPI: Total_Accepted_Claims_In_CA
	 */

	public XsDecimal getK_Total_Accepted_Claims_In_CA_KR_Low_28_KS_StartValue_14() throws OMRuntimeException {
		// Returns the start value of the CA KPI's low range in three steps: refresh the bean once,
		// find the range whose id ends in /low, and wrap its start value. Example: with ranges
		// whose ids end in /high and /low, the loop skips the first and stops at the second.
		final String METHOD = "getK_Total_Accepted_Claims_In_CA_KR_Low_28_KS_StartValue_14()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The refresh must come before the flag is cleared. Whichever of the four CA getters runs
		// first does the only refresh for this instance.
		if (this.K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_CA();
			K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = false;
		}

		// Dereferences the cached bean directly, so the refresh has to have left a non-null bean
		// here.
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list with no match: kpiRangeBean stays null and the
		// failure path below runs.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The match is exact and case-sensitive on the whole id. The first match wins, so
				// a later range with the same id is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_CA/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No low range was found. The handler gets range-level info naming the KPI and "low", and
		// the same exception is then wrapped and thrown, so the caller never gets a value.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
					"Total_Accepted_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					e,   // Throwable
					execInfo,   // KPIRangeExecutionInformation
					null,
					this.getCurrentEvent(),
					logger,   // Logger
					this.LOGGER_NAME   //Logger name that should be used.
					);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		{
			// The low range's lower bound is read as a BigDecimal.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
			    if (logger.isLoggable(WsLevel.FINER))
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				// Only a non-null BigDecimal is wrapped, so a returned XsDecimal always holds a
				// real value.
				ret = new XsDecimal(value);
			} else {
				// The null-value report carries only KPI-level info, not the range name. Nothing
				// is thrown here, so if the handler returns, ret stays null and null is returned.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
						"Total_Accepted_Claims_In_CA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(),
						e,   // Throwable
						execInfo,   // KPIExecutionInformation
						null,
						this.getCurrentEvent(),
						logger,   // Logger
						this.LOGGER_NAME   //Logger name that should be used.
						);
			}
		}
		// Logs "Exit:null" when the range value was missing and the handler returned.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same steps as the low start getter, but it returns the end value of the low range. It shares
	 * the cached bean and flag with the other three CA getters.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_CA_KR_Low_28_ES_EndValue_14() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_CA_KR_Low_28_ES_EndValue_14()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (this.K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_CA();
			K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Uses the same /low id as the start getter, so both low getters read one range
				// object.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_CA/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
					"Total_Accepted_Claims_In_CA");
			// Range info names "low", so the handler can report which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					e,   // Throwable
					execInfo,   // KPIRangeExecutionInformation
					null,
					this.getCurrentEvent(),
					logger,   // Logger
					this.LOGGER_NAME   //Logger name that should be used.
					);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		{
			// Reads the low range's upper bound instead of its start.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
			    if (logger.isLoggable(WsLevel.FINER))
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				// As in the other getters, a null end value is reported without throwing, and the
				// method then returns null.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
						"Total_Accepted_Claims_In_CA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(),
						e,   // Throwable
						execInfo,   // KPIExecutionInformation
						null,
						this.getCurrentEvent(),
						logger,   // Logger
						this.LOGGER_NAME   //Logger name that should be used.
						);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start value of the CA KPI's high range. The steps match the low getters, but the
	 * lookup id ends in /high.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_CA_KR_High_30_KS_StartValue_15() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_CA_KR_High_30_KS_StartValue_15()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (this.K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_CA();
			K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Must match the id of the high range exactly. A list holding only a /low range
				// leaves kpiRangeBean null.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_CA/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
					"Total_Accepted_Claims_In_CA");
			// Range info names "high", matching the id looked up above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					e,   // Throwable
					execInfo,   // KPIRangeExecutionInformation
					null,
					this.getCurrentEvent(),
					logger,   // Logger
					this.LOGGER_NAME   //Logger name that should be used.
					);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		{
			// Reads the high range's lower bound.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
			    if (logger.isLoggable(WsLevel.FINER))
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
						"Total_Accepted_Claims_In_CA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(),
						e,   // Throwable
						execInfo,   // KPIExecutionInformation
						null,
						this.getCurrentEvent(),
						logger,   // Logger
						this.LOGGER_NAME   //Logger name that should be used.
						);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end value of the CA KPI's high range, using the same /high lookup as the high
	 * start getter.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_CA_KR_High_30_ES_EndValue_15() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_CA_KR_High_30_ES_EndValue_15()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (this.K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_CA();
			K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Same /high id as the start getter, so both high getters read one range object.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_CA/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
					"Total_Accepted_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					e,   // Throwable
					execInfo,   // KPIRangeExecutionInformation
					null,
					this.getCurrentEvent(),
					logger,   // Logger
					this.LOGGER_NAME   //Logger name that should be used.
					);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		{
			// Reads the high range's upper bound.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
			    if (logger.isLoggable(WsLevel.FINER))
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				// Missing end value: reported without throwing, so null is returned if the handler
				// returns.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CA",
						"Total_Accepted_Claims_In_CA");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(),
						e,   // Throwable
						execInfo,   // KPIExecutionInformation
						null,
						this.getCurrentEvent(),
						logger,   // Logger
						this.LOGGER_NAME   //Logger name that should be used.
						);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/*
	 *  KPI: Total_Accepted_Claims_In_CO
	 */

	public void refreshK_Total_Accepted_Claims_In_CO()throws OMRuntimeException {
		// Refreshes the CO bean by passing the currently cached bean, which is null on the first
		// call, to kpiAccess and storing the bean that comes back.
		final String METHOD = "refreshK_Total_Accepted_Claims_In_CO() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The field is overwritten with the returned bean. A failure leaves either the old
			// value or the null checked below.
			K_Total_Accepted_Claims_In_COKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Total_Accepted_Claims_In_COKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught type is the SPI-level KpiAccessException, which is a different class from
			// the imported server-side one. It is reported, then wrapped in
			// StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CO", "Total_Accepted_Claims_In_CO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(),
				e,   // Throwable
				execInfo,   // KPIExecutionInformation
				null,
				this.getCurrentEvent(),
				logger,   // Logger
				this.LOGGER_NAME   //Logger name that should be used.
				);
			throw new StopFurtherExecutionException(e);
		}
		// A null return from the service is treated like a refresh failure: the same handler is
		// called, then execution stops.
		if (K_Total_Accepted_Claims_In_COKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CO", "Total_Accepted_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(),
				e,   // Throwable
				execInfo,   // KPIExecutionInformation
				null,
				this.getCurrentEvent(),
				logger,   // Logger
				this.LOGGER_NAME   //Logger name that should be used.
				);

			throw new StopFurtherExecutionException(e);
		}
	    // Only reached with a non-null bean in the field.
	    if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_CO");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	public XsDecimal getK_Total_Accepted_Claims_In_CO() throws OMRuntimeException {
		// Returns the CO KPI value in three steps: refresh once, read getKpiValue, and wrap it.
		// Unlike the CA getters, it does no range lookup.
		final String METHOD = "getK_Total_Accepted_Claims_In_CO()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Only the refresh above assigns the private CO bean, and it throws unless that bean is
		// non-null. So once the flag is cleared, the read below always finds a bean.
		if (this.K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_CO();
			K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		{
			// Reads the KPI's own value, not a range bound.
			value = this.K_Total_Accepted_Claims_In_COKpiBean.getKpiValue();
			if (value != null) {
			    if (logger.isLoggable(WsLevel.FINER))
			    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_CO",
						"Total_Accepted_Claims_In_CO");
				// Null KPI value: reported through handleKpiValueNullThrowable without throwing,
				// so if the handler returns, the method returns null.
				KpiAccessException e = new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(),
					e,   // Throwable
					execInfo,   // KPIExecutionInformation
					null,
					this.getCurrentEvent(),
					logger,   // Logger
					this.LOGGER_NAME   //Logger name that should be used.
					);
			}
		}

		// The exit log shows the wrapped value, or null when the value was missing.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
