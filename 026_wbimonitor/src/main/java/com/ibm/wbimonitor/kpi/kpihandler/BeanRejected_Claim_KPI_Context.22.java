/*
 * Reads the value, target and range bounds of two KPIs from KpiBean objects and returns each
 * BigDecimal wrapped in an XsDecimal. Each KPI has a cached bean field and a needs-refresh flag
 * that starts true. The first getter called for a KPI runs that KPI's refresh and clears the flag,
 * so later getters on the same instance reuse the cached bean. Range getters look up one fixed
 * range id in the bean's range list. A missing range is reported through MCExceptionHandler and
 * ends in StopFurtherExecutionException; a null value is reported, and if the handler returns, the
 * getter returns null.
 */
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

/*
 * KPI getters and refresh methods for the Total_Rejected_Claims_In_MO and
 * Total_Rejected_Claims_In_MT KPIs and their ranges.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context
{

	/**
	 * Runtime class name, passed as the source class in the FINER value messages; for a subclass
	 * instance it names the subclass.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label for the entry and exit traces and the name handed to MCExceptionHandler,
	 * kept apart from CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * Shared by all instances; the second argument to Logger.getLogger names the resource bundle
	 * used to localize logged message keys.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplies refreshed beans; it must be assigned before refreshK_Total_Rejected_Claims_In_MT
	 * runs, because that method calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Accesors for Total_Rejected_Claims_In_MO KPI and KPIRanges
	 */
	private KpiBean K_Total_Rejected_Claims_In_MOKpiBean = null;
	/**
	 * Cleared only after the refresh call returns, so a refresh that throws leaves it true and the
	 * next MO getter tries the refresh again.
	 */
	private Boolean K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh = true;

	
	/**
	 * Returns the start bound of the MO attention range: it refreshes the bean on first use, finds
	 * the range by id, and wraps its start value.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Attention_162_KS_StartValue_81()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Rejected_Claims_In_MO_KR_Attention_162_KS_StartValue_81()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is set false only after refreshK_Total_Rejected_Claims_In_MO completes; calling
		// this getter and then the end-value getter below refreshes once, not twice.
		if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh)
		{
			refreshK_Total_Rejected_Claims_In_MO();
			K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh = false;
		}

		// Reads from the cached bean, which this getter expects the refresh to have left non-null;
		// once the flag is false the bean is not refreshed again here.
		List<KpiRangeBean> nList = K_Total_Rejected_Claims_In_MOKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list skips the loop and is treated like a list with no match, so it reaches the
		// missing-range branch below.
		if (nList != null)
			for (KpiRangeBean currentKpiRangeBean : nList)
			{
				// Exact, case-sensitive match on the full range id; the loop stops at the first
				// match, so any later entry with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Rejected_Claims_In_MO/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		if (kpiRangeBean == null)
		{
			// Failure context is built at range level: the KPI info is wrapped in a range info
			// naming the attention range, unlike the KPI-level info used for a null value further
			// down.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MO", "Total_Rejected_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown whatever the handler did, so callers never receive a result for a range that
			// is absent.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		// A zero start value is still non-null and is returned; only a missing value takes the
		// else branch.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				 logger
				.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
								"KPI Value received from KPI Bean="
										+ value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MO", "Total_Rejected_Claims_In_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// This branch does not throw itself; if the handler returns, ret is still null and the
			// method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Same lookup as the start-value getter for the attention range, but reads getEndValue; both
	 * share the MO bean and its refresh flag.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MO_KR_Attention_162_ES_EndValue_81()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Rejected_Claims_In_MO_KR_Attention_162_ES_EndValue_81()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Whichever MO getter runs first does the refresh; this one then uses the bean it left.
		if (K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh)
		{
			refreshK_Total_Rejected_Claims_In_MO();
			K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> nList = K_Total_Rejected_Claims_In_MOKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (nList != null)
			for (KpiRangeBean currentKpiRangeBean : nList)
			{
				// Same range id as the start-value getter, so both bounds come from the same
				// KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Rejected_Claims_In_MO/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MO", "Total_Rejected_Claims_In_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stops evaluation after the range-access failure is reported; no null result is
			// returned in this case.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
								+ value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			// Only KPI-level context is passed here, without the range name, even though the null
			// value belongs to the attention range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MO", "Total_Rejected_Claims_In_MO");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Accesors for Total_Rejected_Claims_In_MT KPI and KPIRanges
	 */
	private KpiBean K_Total_Rejected_Claims_In_MTKpiBean = null;
	/**
	 * Controls the one-time refresh shared by the four MT getters; the first of them called on an
	 * instance triggers refreshK_Total_Rejected_Claims_In_MT.
	 */
	private Boolean K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = true;

	
	/**
	 * Replaces the cached MT bean with the one kpiAccess returns, or reports and throws. It
	 * neither reads nor changes the needs-refresh flag, so calling it directly loads a new bean
	 * that the getters then use as is.
	 */
	public void refreshK_Total_Rejected_Claims_In_MT() throws OMRuntimeException
	{
		String METHOD = "refreshK_Total_Rejected_Claims_In_MT() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try
		{
			// On the first call the current bean is still null; whatever comes back overwrites the
			// field, even if it is null.
			K_Total_Rejected_Claims_In_MTKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_MTKpiBean);

		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The caught exception is the SPI KpiAccessException, a different class from the
			// imported one; it is reported at KPI level and then wrapped, so the checked failure
			// leaves as StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null bean is handled like an access failure and is reported through the same handler.
		// Without this check, every MT getter would fail when it dereferences the field.
		if (K_Total_Rejected_Claims_In_MTKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logged only after both failure paths are passed, so this message means the field now
		// holds a non-null bean.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					CLASSNAME,
					METHOD,
							"Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_MT");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	
	/**
	 * Returns the current MT KPI value; it refreshes the bean only on the first MT access on this
	 * instance.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MT() throws OMRuntimeException
	{
		String METHOD = "getK_Total_Rejected_Claims_In_MT()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
		{
			refreshK_Total_Rejected_Claims_In_MT();
			K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Safe to dereference once the refresh has returned, since that method throws rather than
		// leave the field null.
		value = K_Total_Rejected_Claims_In_MTKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			// Reports a missing KPI value at KPI level; if the handler returns, the getter returns
			// null rather than a default such as zero.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Returns the MT target from the same cached bean as the value, so both come from a single
	 * refresh.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MT_Target_44() throws OMRuntimeException
	{
		String METHOD = "getK_Total_Rejected_Claims_In_MT_Target_44()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
		{
			refreshK_Total_Rejected_Claims_In_MT();
			K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads getTarget rather than getKpiValue; the rest of the flow matches the value getter.
		value = K_Total_Rejected_Claims_In_MTKpiBean.getTarget();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// Uses the target-specific null handler; if it returns, ret stays null and null is
			// returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Returns the start bound of the MT acceptable range, found by id in the cached MT bean.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Acceptable_164_KS_StartValue_82()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Rejected_Claims_In_MT_KR_Acceptable_164_KS_StartValue_82()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
		{
			refreshK_Total_Rejected_Claims_In_MT();
			K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
		}

		// Reuses the bean loaded by whichever MT method ran first; it does not refresh again here.
		List<KpiRangeBean> nList = K_Total_Rejected_Claims_In_MTKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (nList != null)
			for (KpiRangeBean currentKpiRangeBean : nList)
			{
				// For example, if the list holds a different range id followed by the acceptable
				// id, the first entry is skipped and the loop stops on the second.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Rejected_Claims_In_MT/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			// Names the acceptable range, so the handler can tell this failure apart from one for
			// another range of the same KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stops evaluation after the range-access failure is reported, so the bound lookups
			// below never run on a missing range.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As with the other range bounds, a null start value is reported but not thrown here,
			// and the method returns null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Returns the end bound of the MT acceptable range; it mirrors the start-value getter but
	 * reads getEndValue.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MT_KR_Acceptable_164_ES_EndValue_82()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Rejected_Claims_In_MT_KR_Acceptable_164_ES_EndValue_82()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh)
		{
			refreshK_Total_Rejected_Claims_In_MT();
			K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> nList = K_Total_Rejected_Claims_In_MTKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (nList != null)
			for (KpiRangeBean currentKpiRangeBean : nList)
			{
				// Must use the same id as the start-value getter, or the two bounds would come
				// from different ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Rejected_Claims_In_MT/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			// Same failure path as the other range getters: report the missing range, then stop
			// with StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MT", "Total_Rejected_Claims_In_MT");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// The context passed is KPI-level only; if the handler returns, the null end value
			// comes back to the caller as a null XsDecimal.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);

		}

		// The exit trace shows the returned XsDecimal, which is null only on the null-value path.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
