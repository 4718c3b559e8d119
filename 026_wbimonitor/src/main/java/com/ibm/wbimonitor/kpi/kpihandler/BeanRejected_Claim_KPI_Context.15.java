package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * KPI context for the Rejected_Claim model. Each KPI bean is fetched lazily on first use and then
 * reused for the rest of this monitor context. Both beans start as null with their refresh flags
 * set to true, so the first getter call for a KPI always triggers a refresh.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

	/**
	 * This is the runtime class name, so a subclass instance traces under its own name. Value
	 * traces at FINER use this name, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * The trailing colon is part of the source-class string passed to logp. Entry, exit and
	 * handler logging all use this string rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/** IBM Trace and Logging */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** KpiAccess interface to be used for proxy */
	protected KpiAccess kpiAccess = null;

	/** KPI: K_Total_Rejected_Claims_In_CA Bean */
	private KpiBean K_Total_Rejected_Claims_In_CAKpiBean = null;
	/** K_Total_Rejected_Claims_In_CA Bean's needs refresh indicator */
	private Boolean K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = true;
	/** KPI: K_Total_Rejected_Claims_In_CO Bean */
	private KpiBean K_Total_Rejected_Claims_In_COKpiBean = null;
	/** K_Total_Rejected_Claims_In_CO Bean's needs refresh indicator */
	private Boolean K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = true;

	/* (non-Javadoc)
     * @see com.ibm.wbimonitor.kpi.kpihandler.Rejected_Claim_KPI_Context#getK_Total_Rejected_Claims_In_CA_KR_Warning_130_KS_StartValue_65()
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Warning_130_KS_StartValue_65() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_CA_KR_Warning_130_KS_StartValue_65()";

		// Each isLoggable guard keeps the string concatenation from running while tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* If the KPI Bean needs to be refreshed refresh it */
		if (K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true and the next getter call in this context retries the refresh.
			refreshK_Total_Rejected_Claims_In_CA();
			K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false; /* KPI has had it's value refreshed, it will not be refreshed again in this Monitor Context */
		}

		/* Get the KPI Range */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_CAKpiBean
				.getKpiRangeBeans();
		// The range is matched on its full id path. If two ranges share the id, the first one in
		// the list wins. Each range bean needs a non-null id, because equals is called on it.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				/* Find the correct Range and copy it locally */
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Rejected_Claims_In_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		/* Check for a failure accessing the Bean */
		if (kpiRangeBean == null) {
			/* Build the exception information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			// This ties the failure to both the KPI and the "warning" range, so the handler can
			// report which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, execInfo, null, getCurrentEvent(),
					logger, this.LOGGER_NAME);
			// A null list, an empty list, or no matching id all end here. The getter never returns
			// when the range is absent; it always throws after the handler has logged the failure.
			throw new StopFurtherExecutionException(e); /* Log handled originator exception */
		}

		// This stays null when the range has no start value. The null is returned to the caller
		// unless the handler called below throws.
		XsDecimal ret = null;
		BigDecimal value = null;
		/* Get the KPI Range Value */
		value = kpiRangeBean.getStartValue();
		/* Check for a failure accessing the value */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			/* Cast to ODM Primative Type */
			ret = new XsDecimal(value);
		} else {
			/* Build the exception information */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, no exception is thrown here. The method falls through
			// and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		// The return value is null only on the missing-value path.
		return ret;
	} /* getK_Total_Rejected_Claims_In_CA_KR_Warning_130_KS_StartValue_65() */
	
	/* (non-Javadoc)
     * @see com.ibm.wbimonitor.kpi.kpihandler.Rejected_Claim_KPI_Context#getK_Total_Rejected_Claims_In_CA_KR_Warning_130_ES_EndValue_65()
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Warning_130_ES_EndValue_65() throws OMRuntimeException {
		// This follows the same lookup and failure rules as the warning start getter, but it reads
		// the range's end value. A missing end value leads to a null return.
		final String METHOD = "getK_Total_Rejected_Claims_In_CA_KR_Warning_130_ES_EndValue_65()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* If the KPI Bean needs to be refreshed refresh it */
		if (K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_CA();
			K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false; /* KPI has had it's value refreshed, it will not be refreshed again in this Monitor Context */
		}

		/* Get the KPI Range */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_CAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				/* Find the correct Range and copy it locally */
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Rejected_Claims_In_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		/* Check for a failure accessing the Bean */
		if (kpiRangeBean == null) {
			/* Build the exception information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, execInfo, null, getCurrentEvent(),
					logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e); /* Log handled originator exception */
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		/* Get the KPI Range Value */
		value = kpiRangeBean.getEndValue();
		/* Check for a failure accessing the value */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			/* Cast to ODM Primative Type */
			ret = new XsDecimal(value);
		} else {
			/* Build the exception information */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	} /* getK_Total_Rejected_Claims_In_CA_KR_Warning_130_ES_EndValue_65() */
	
	/* (non-Javadoc)
     * @see com.ibm.wbimonitor.kpi.kpihandler.Rejected_Claim_KPI_Context#getK_Total_Rejected_Claims_In_CA_KR_Attention_132_KS_StartValue_66()
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Attention_132_KS_StartValue_66() throws OMRuntimeException {
		// This uses the same lookup as the warning getters, matched on the "attention" range id.
		// It returns the start value, or null when the start value is absent.
		final String METHOD = "getK_Total_Rejected_Claims_In_CA_KR_Attention_132_KS_StartValue_66()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* If the KPI Bean needs to be refreshed refresh it */
		if (K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_CA();
			K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false; /* KPI has had it's value refreshed, it will not be refreshed again in this Monitor Context */
		}

		/* Get the KPI Range */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_CAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				/* Find the correct Range and copy it locally */
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Rejected_Claims_In_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		/* Check for a failure accessing the Bean */
		if (kpiRangeBean == null) {
			/* Build the exception information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention", "attention");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, execInfo, null, getCurrentEvent(),
					logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e); /* Log handled originator exception */
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		/* Get the KPI Range Value */
		value = kpiRangeBean.getStartValue();
		/* Check for a failure accessing the value */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			/* Cast to ODM Primative Type */
			ret = new XsDecimal(value);
		} else {
			/* Build the exception information */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	} /* getK_Total_Rejected_Claims_In_CA_KR_Attention_132_KS_StartValue_66() */
	
	/* (non-Javadoc)
     * @see com.ibm.wbimonitor.kpi.kpihandler.Rejected_Claim_KPI_Context#getK_Total_Rejected_Claims_In_CA_KR_Attention_132_ES_EndValue_66()
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Attention_132_ES_EndValue_66() throws OMRuntimeException {
		// This uses the "attention" range and returns its end value. It shares the CA bean and its
		// single refresh with the three getters above.
		final String METHOD = "getK_Total_Rejected_Claims_In_CA_KR_Attention_132_ES_EndValue_66()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* If the KPI Bean needs to be refreshed refresh it */
		if (K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_CA();
			K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false; /* KPI has had it's value refreshed, it will not be refreshed again in this Monitor Context */
		}

		/* Get the KPI Range */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_CAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				/* Find the correct Range and copy it locally */
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Total_Rejected_Claims_In_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		/* Check for a failure accessing the Bean */
		if (kpiRangeBean == null) {
			/* Build the exception information */
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention", "attention");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
					e, execInfo, null, getCurrentEvent(),
					logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(e); /* Log handled originator exception */
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		/* Get the KPI Range Value */
		value = kpiRangeBean.getEndValue();
		/* Check for a failure accessing the value */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			/* Cast to ODM Primative Type */
			ret = new XsDecimal(value);
		} else {
			/* Build the exception information */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	} /* getK_Total_Rejected_Claims_In_CA_KR_Attention_132_ES_EndValue_66() */
	
	/**
	 * This method will do a just-in-time refresh of the required KPI value and target ranges attached to K_Total_Rejected_Claims_In_CO
	 */
	public void refreshK_Total_Rejected_Claims_In_CO() throws OMRuntimeException {
		// The KPI access layer receives the current bean and replaces it with the bean it returns.
		// On the first refresh in a context, the bean passed in is null. This method is public and
		// does not check or set the refresh flag, so calling it directly refetches the bean even
		// if a getter already refreshed it.
		final String METHOD = "refreshK_Total_Rejected_Claims_In_CO() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// Assigning the result replaces the bean that the value and target getters read.
			K_Total_Rejected_Claims_In_COKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_COKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Access-layer failures are reported against the CO KPI and then turned into
			// StopFurtherExecutionException. Callers therefore see one exception type, whether the
			// access failed or returned no bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CO", "Total_Rejected_Claims_In_CO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
					e, execInfo, null, getCurrentEvent(),
					logger, this.LOGGER_NAME);
			/* Log handled originator exception */
			throw new StopFurtherExecutionException(e);
		}

		// A refresh that returns no bean counts as a failure. After this check, the getters can
		// read the bean without their own null test.
		if (K_Total_Rejected_Claims_In_COKpiBean == null) {
			/* Build the exception information */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CO", "Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			// This wraps the same exception that was handed to the handler, so the thrown cause
			// matches what was logged.
			throw new StopFurtherExecutionException(e); /* Log handled originator exception */
		}
		/* Successfully refreshed KPI Bean */
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean="
					+ "/ProcessClaim/Total_Rejected_Claims_In_CO");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit");
		}
	} /* Rejected_Claim_KPI_Context.refreshK_Total_Rejected_Claims_In_CO() */

	/* (non-Javadoc)
     * @see com.ibm.wbimonitor.kpi.kpihandler.Rejected_Claim_KPI_Context#getK_Total_Rejected_Claims_In_CO()
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_CO()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* If the KPI Bean needs to be refreshed refresh it */
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			// The flag is cleared only when the refresh completes. A thrown
			// StopFurtherExecutionException leaves it set.
			refreshK_Total_Rejected_Claims_In_CO();
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false; /* KPI has had it's value refreshed, it will not be refreshed again in this Monitor Context */
		}

		// This stays null when the KPI has no current value. In that case null is returned after
		// the handler runs, unless the handler throws.
		XsDecimal ret = null;
		BigDecimal value = null;
		/* Get the KPI Value */
		value = K_Total_Rejected_Claims_In_COKpiBean.getKpiValue();
		/* Check for a failure accessing the value */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			/* Cast to ODM Primative Type */
			ret = new XsDecimal(value);
		} else {
			/* Build the exception information */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CO", "Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The value-null handler is used here; the target getter uses the target-null handler
			// instead. Neither path throws in this method.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	} /* getK_Total_Rejected_Claims_In_CO() */

	/* (non-Javadoc)
     * @see com.ibm.wbimonitor.kpi.kpihandler.Rejected_Claim_KPI_Context#getK_Total_Rejected_Claims_In_CO_Target_39()
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO_Target_39() throws OMRuntimeException {
		// This shares the CO bean and refresh flag with getK_Total_Rejected_Claims_In_CO.
		// Whichever of the two is called first does the one refresh, and the other reads the same
		// bean.
		final String METHOD = "getK_Total_Rejected_Claims_In_CO_Target_39()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* If the KPI Bean needs to be refreshed refresh it */
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_CO();
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false; /* KPI has had it's value refreshed, it will not be refreshed again in this Monitor Context */
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		/* Get the KPI Target Value */
		value = K_Total_Rejected_Claims_In_COKpiBean.getTarget();
		/* Check for a failure accessing the value */
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
			}
			/* Cast to ODM Primative Type */
			ret = new XsDecimal(value);
		} else {
			/* Build the exception information */
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_CO", "Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target leads to a null return rather than a thrown exception, unless the
			// handler throws.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}
		return ret;
	} /* getK_Total_Rejected_Claims_In_CO_Target_39() */
	
	
	
}/* BeanRejected_Claim_KPI_Context class */
