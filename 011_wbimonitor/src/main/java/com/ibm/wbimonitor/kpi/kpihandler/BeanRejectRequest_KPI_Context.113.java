/*
 * Supplies decimal values for two KPIs, total reject requests in OR and in CT, by reading KPI
 * beans obtained through a KpiAccess service and wrapping the numbers in XsDecimal. Each getter
 * refreshes its KPI's bean once, guarded by a per-KPI flag. It then reads the bean's value or
 * target directly, or scans the bean's range list for one range id and takes that range's start or
 * end value. A failed refresh, a null bean or a missing range is reported to MCExceptionHandler
 * and then ends in StopFurtherExecutionException. A null value is only reported, so the getter
 * returns null if the handler returns. kpiAccess must be set before the first getter runs.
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

/**
 * Implements RejectRequest_KPI_Context on top of BaseBeanRejectRequest_KPI_Context. getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation, used in every failure report
 * below, are not defined here and come from the supertypes.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
	{
	/**
	 * Holds the runtime class name, so FINER value messages name a subclass when this class is
	 * extended. Entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source-class string for FINEST entry and exit traces, also passed as the logger name to
	 * every MCExceptionHandler call. It ends with a colon that the static logger name does not
	 * have.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances. The second argument names a resource bundle, so the logger can
	 * resolve message keys from the runtime messages bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Service used to re-read KPI beans. It starts null and
	 * refreshK_Total_No_Of_Reject_Request_In_CT dereferences it without a check, so it must be
	 * assigned before any CT getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for the OR KPI. The OR getters read its range list right after calling
	 * refreshK_Total_No_Of_Reject_Request_In_OR and rely on that call to have filled it.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_ORKpiBean = null;
	/**
	 * Starts true so the first OR getter refreshes. Each getter clears it only after the refresh
	 * returns, so a refresh that throws leaves it set and the next call retries. No shown code
	 * sets it back to true, so later calls reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the CT KPI, replaced by whatever refreshKpiValueTargetRanges returns. The
	 * refresh stops execution when that result is null, so after a successful refresh this field
	 * is non-null.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_CTKpiBean = null;
	/**
	 * Shared by the CT value, target and range getters, so whichever of them runs first refreshes
	 * the bean and the others read that same snapshot.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = true;

	/*
	 * **************************************************************************************************************** Start
	 * Snapshot methods for Total_No._of_Reject_Request_in_OR *
	 * ****************************************************************************************************************
	 */

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_ES_EndValue_833()
			throws OMRuntimeException
		{
		// Returns the end value of the OR KPI's warning range. The two attention getters below
		// follow the same steps with another range id or bound.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_ES_EndValue_833()";
		if (logger.isLoggable(WsLevel.FINEST))
			{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_ES_EndValue_833()", "Entry");
			}

		/*
		 * refresh the KPI bean if it is flagged as needing a refresh
		 */
		if(K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh)
			{
			refreshK_Total_No_Of_Reject_Request_In_OR(); // which will update K_Total_No_Of_Reject_Request_In_ORKpiBean
			K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;
			}

		// Retrieve the required KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a list with no match: kpiRangeBean stays null and the
		// failure branch below runs.
		if (kpiRangeBeans != null)
			{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
				{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Linear scan by exact, case-sensitive id, and the first match wins. Example: with
				// ranges ending /attention and then /warning, the first is skipped and the scan
				// stops at the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OR/warning"))
					{
					kpiRangeBean = currentKpiRangeBean;
					break;
					}
				}
			}

		// A missing range is fatal for this computation. The handler gets range-level execution
		// info naming the warning range, and StopFurtherExecutionException then halts further
		// work.
		if (kpiRangeBean == null)
			{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
			}

		XsDecimal ret = null;
		BigDecimal value = null;
		// retrieve the required KPI range value
		value = kpiRangeBean.getEndValue();

		// Only a non-null bound is wrapped. An end value of 50 gives an XsDecimal built from that
		// BigDecimal 50.
		if (value != null)
			{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_ES_EndValue_833()",
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
			}
		else
			{
			//  raise an error here. (null value)
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, nothing is thrown here. If the handler returns
			// normally, ret stays null and null is returned to the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

		// The isLoggable guard avoids building the exit string, which concatenates ret, when
		// FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_ES_EndValue_833()", "Exit:" + ret);
		return ret;
		}

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_KS_StartValue_834()
			throws OMRuntimeException
		{
		// Returns the start value of the OR attention range. It matches the warning getter except
		// for the range id and the use of getStartValue.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_KS_StartValue_834()";
		if (logger.isLoggable(WsLevel.FINEST))
			{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_KS_StartValue_834()", "Entry");
			}

		/*
		 * refresh the KPI bean if it is flagged as needing a refresh
		 */
		if(K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh)
			{
			// Shares the OR bean and flag with the other OR getters, so whichever of them runs
			// first does the refresh for all of them.
			refreshK_Total_No_Of_Reject_Request_In_OR(); // which will update K_Total_No_Of_Reject_Request_In_ORKpiBean
			K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;
			}

		// Retrieve the required KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
			{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
				{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Uses the same id as the attention end-value getter below, so both bounds come
				// from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OR/attention"))
					{
					kpiRangeBean = currentKpiRangeBean;
					break;
					}
				}
			}

		if (kpiRangeBean == null)
			{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			// Records attention as the range that could not be found, so the report names the
			// exact range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
			}

		XsDecimal ret = null;
		BigDecimal value = null;
		// retrieve the required KPI range value
		value = kpiRangeBean.getStartValue();

		if (value != null)
			{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_KS_StartValue_834()",
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
			}
		else
			{
			//  raise an error here. (null value)
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A missing start value goes to the same range-value handler as a missing end value
			// and likewise falls through to return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_KS_StartValue_834()", "Exit:" + ret);
		return ret;
		}

	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_ES_EndValue_834()
			throws OMRuntimeException
		{
		// Returns the end value of the OR attention range. Together with the start-value getter
		// above, it gives both bounds of that range.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_ES_EndValue_834()";
		if (logger.isLoggable(WsLevel.FINEST))
			{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_ES_EndValue_834()", "Entry");
			}

		/*
		 * refresh the KPI bean if it is flagged as needing a refresh
		 */
		if(K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh)
			{
			refreshK_Total_No_Of_Reject_Request_In_OR(); // which will update K_Total_No_Of_Reject_Request_In_ORKpiBean
			K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;
			}

		// Retrieve the required KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
			{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
				{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OR/attention"))
					{
					kpiRangeBean = currentKpiRangeBean;
					break;
					}
				}
			}

		// The scan is repeated here instead of reusing the previous getter's result, because the
		// found range bean is kept only in a local variable.
		if (kpiRangeBean == null)
			{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
			}

		XsDecimal ret = null;
		BigDecimal value = null;
		// retrieve the required KPI range value
		value = kpiRangeBean.getEndValue();

		if (value != null)
			{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_ES_EndValue_834()",
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
			}
		else
			{
			//  raise an error here. (null value)
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR",
					"Total_No._of_Reject_Request_in_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Attention_1668_ES_EndValue_834()", "Exit:" + ret);
		return ret;
		}
	/*
	 * ****************************************************************************************************************
	 * End Snapshot methods for Total_No._of_Reject_Request_in_OR *
	 * ****************************************************************************************************************
	 */

	/*
	 * ****************************************************************************************************************
	 * Start Snapshot methods for Total_No._of_Reject_Request_in_CT *
	 * ****************************************************************************************************************
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_CT() throws OMRuntimeException
		{
		// Re-reads the CT KPI bean through kpiAccess and stores the result. The CT getters call
		// this only while their shared flag is set.
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_CT() ";
		if (logger.isLoggable(WsLevel.FINEST))
			{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}

		try
			{
			// The current bean, null on the first call, is passed in and replaced by the returned
			// one. If the call throws, the assignment never happens and the field keeps its old
			// value.
			K_Total_No_Of_Reject_Request_In_CTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_CTKpiBean);
			}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
			// This catch names the SPI KpiAccessException in full, which keeps it apart from the
			// imported server KpiAccessException used for the null checks. The SPI failure is
			// reported as a bean refresh failure and wrapped so that execution stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}

		// A null result is reported through the same refresh-failure handler as a thrown access
		// error and then stops execution. Callers therefore never read a null CT bean after this
		// method returns.
		if (K_Total_No_Of_Reject_Request_In_CTKpiBean == null)
			{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			}
		else
			{
			// The FINER trace is written only on success, after the bean is known to be non-null.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_CT");
			}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT()
			throws OMRuntimeException
		{
		// Returns the CT KPI's current value rather than a range bound, reading getKpiValue
		// straight from the bean with no range lookup.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_CT()";
		if (logger.isLoggable(WsLevel.FINEST))
			{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_CT()", "Entry");
			}

		/*
		 * refresh the KPI bean if it is flagged as needing a refresh
		 */
		if(K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh)
			{
			refreshK_Total_No_Of_Reject_Request_In_CT(); // which will update K_Total_No_Of_Reject_Request_In_CTKpiBean
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
			}

		XsDecimal ret = null;
		BigDecimal value = null;
		// retrieve the KPI value
		value = K_Total_No_Of_Reject_Request_In_CTKpiBean.getKpiValue();

		// Example: a bean value of 12 yields an XsDecimal of 12, while a null value goes to the
		// value-null handler.
		if (value != null)
			{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_CT()",
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
			}
		else
			{
			//  raise an error here. (null value)
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reported through handleKpiValueNullThrowable, which is separate from the range and
			// target handlers. If that handler returns, the getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_CT()", "Exit:" + ret);
		return ret;
		}

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_Target_281()
			throws OMRuntimeException
		{
		// Returns the CT KPI's target from the same refreshed bean the value getter reads.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_CT_Target_281()";
		if (logger.isLoggable(WsLevel.FINEST))
			{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_CT_Target_281()", "Entry");
			}

		/*
		 * refresh the KPI bean if it is flagged as needing a refresh
		 */
		if(K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh)
			{
			refreshK_Total_No_Of_Reject_Request_In_CT(); // which will update K_Total_No_Of_Reject_Request_In_CTKpiBean
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
			}

		XsDecimal ret = null;
		BigDecimal value = null;
		// retrieve the KPI target value
		value = K_Total_No_Of_Reject_Request_In_CTKpiBean.getTarget();

		if (value != null)
			{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_CT_Target_281()",
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
			}
		else
			{
			//  raise an error here. (null value)
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target uses the target-specific handler. As with the value getter, the method
			// returns null if the handler does not throw.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_CT_Target_281()", "Exit:" + ret);
		return ret;
		}

	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_KS_StartValue_835()
			throws OMRuntimeException
		{
		// Returns the start value of the CT acceptable range, which is the only range bound read
		// for the CT KPI.
		String METHOD = "getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_KS_StartValue_835()";
		if (logger.isLoggable(WsLevel.FINEST))
			{
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_KS_StartValue_835()", "Entry");
			}

		/*
		 * refresh the KPI bean if it is flagged as needing a refresh
		 */
		if(K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh)
			{
			refreshK_Total_No_Of_Reject_Request_In_CT(); // which will update K_Total_No_Of_Reject_Request_In_CTKpiBean
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
			}

		// Retrieve the required KPI range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list from the CT bean also ends in the missing-range failure below.
		if (kpiRangeBeans != null)
			{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
				{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Matches only the CT acceptable range id. Ranges with any other id are skipped,
				// and if none match the failure branch runs.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CT/acceptable"))
					{
					kpiRangeBean = currentKpiRangeBean;
					break;
					}
				}
			}

		// The handler receives CT execution info wrapped with the acceptable range, and then
		// execution stops before any bound is read.
		if (kpiRangeBean == null)
			{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
			}

		XsDecimal ret = null;
		BigDecimal value = null;
		// retrieve the required KPI range value
		value = kpiRangeBean.getStartValue();

		if (value != null)
			{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_KS_StartValue_835()",
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
			}
		else
			{
			//  raise an error here. (null value)
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns, ret is still null and the exit trace below logs "Exit:null"
			// before null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_KS_StartValue_835()", "Exit:" + ret);
		return ret;
		}
	/*
	 * ****************************************************************************************************************
	 * End Snapshot methods for Total_No._of_Reject_Request_in_CT *
	 * ****************************************************************************************************************
	 */

	}
