/*
 * Reads KPI values, targets and range bounds for one KPI context through a KpiAccess and returns
 * them as XsDecimal. Each KPI keeps a cached KpiBean and a needs-refresh flag. The first getter
 * call for a KPI refreshes its bean and clears the flag, and later getters for the same KPI reuse
 * the cached bean. A missing bean or range is reported to MCExceptionHandler and ends with
 * StopFurtherExecutionException. A null value is also reported, and if the handler returns, the
 * getter returns null; kpiAccess must be assigned before any getter runs.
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

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; FINER detail messages
	 * use this, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Static and shared by every instance, and bound to the runtimeMessages resource bundle. Each
	 * log call is guarded by isLoggable, so message strings are only concatenated when that level
	 * is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used as the source for every refresh in this class. While it is still null, any refresh here
	 * would throw NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Stays null until a refresh assigns it. The two attention-range getters dereference it right
	 * after the refresh step, so they rely on that refresh leaving it non-null.
	 */
	private KpiBean K_Reject_Request_Ratio_In_AKKpiBean = null;
	/**
	 * Starts true so the first getter forces a refresh. It is boxed but never null, because it is
	 * only ever assigned true or false, so the unboxing in the if tests cannot fail.
	 */
	private Boolean K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_No_Of_RequestKpiBean = null;
	private Boolean K_Total_No_Of_RequestKpiBeanNeedsRefresh = true;

	/**
	 * Shared by three getters: the KPI value, the target and the low range start. A single refresh
	 * therefore serves all three until the flag is reset.
	 */
	private KpiBean K_Total_No_Missing_Patient_ContractKpiBean = null;
	private Boolean K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = true;


	/**
	 * Returns the start of the "attention" range of the Reject_request_ratio_in_AK KPI. It
	 * refreshes the bean if flagged, scans its ranges for the fixed range id, and wraps the
	 * range's start value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Attention_1866_KS_StartValue_933() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_AK_KR_Attention_1866_KS_StartValue_933()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Check if the KPI Bean needs to be refreshed and do so if necessary
		if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after this returns normally. If the refresh throws, the
			// flag stays true and the next call tries again.
			refreshK_Reject_Request_Ratio_In_AK();
			K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}

		// Look for a range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		// A null range list is treated like a list with no match: kpiRangeBean stays null and the
		// failure branch below runs.
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The id must match exactly, case included. The first match wins and stops the
				// scan, so duplicate ids after it are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AK/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Throwing here means the caller never receives a value for a range that the bean does not
		// define.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler is called before the throw so the failure is recorded with the KPI and
			// range identity ("attention") built above.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		// A zero start value is still non-null, so it is returned as XsDecimal 0 and does not take
		// the failure path.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Convert the value to XsDecimal as specified by the method signature
			ret = new XsDecimal(value);
		}
		else
		{
			// Unlike the missing-range case, this branch builds only KPI-level information and
			// does not throw. Execution continues with ret still null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Requests", "Reject_request_ratio_in_AK");		

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Works the same way as the start-value getter above and looks up the same "attention" range
	 * id, but reads getEndValue. A call to either getter clears the shared flag, so the other
	 * getter then reuses the same bean without refreshing.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AK_KR_Attention_1866_ES_EndValue_933() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_AK_KR_Attention_1866_ES_EndValue_933()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Check if the KPI Bean needs to be refreshed and do so if necessary
		if (K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_AK();
			K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}

		// Look for a range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AK/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Convert the value to XsDecimal as specified by the method signature
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Requests", "Reject_request_ratio_in_AK");		

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Reloads the Total_No._of_Request bean from kpiAccess. The current bean is passed in, and it
	 * is null on the first call. The returned bean replaces the cached one.
	 */
	public void refreshK_Total_No_Of_Request() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_No_Of_Request() ";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			// Whatever this returns replaces the cached bean, including null. The null case is
			// checked below.
			K_Total_No_Of_RequestKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_RequestKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests temp", "Total_No._of_Request");		
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Check that the refresh sets the KPI bean to non-null
		if (K_Total_No_Of_RequestKpiBean == null)
		{
			// A null result is reported through the same refresh-failure handler as a thrown
			// exception, so both cases look alike to the handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests temp", "Total_No._of_Request");		
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * Returns the current KPI value of Total_No._of_Request. A refresh happens only on the first
	 * call, or whenever the flag is true.
	 */
	public XsDecimal getK_Total_No_Of_Request() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Request()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Check if the KPI Bean needs to be refreshed and do so if necessary
		if (K_Total_No_Of_RequestKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request();
			K_Total_No_Of_RequestKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// No null check on the bean is needed here: if the refresh left it null, it would have
		// thrown StopFurtherExecutionException before reaching this point.
		value = K_Total_No_Of_RequestKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Convert the value to XsDecimal as specified by the method signature
			ret = new XsDecimal(value);
		}
		else
		{
			// A null KPI value is reported, but the method goes on and returns null if the handler
			// returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests temp", "Total_No._of_Request");		
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Same refresh procedure as refreshK_Total_No_Of_Request, applied to the bean shared by the
	 * missing-patient-contract getters.
	 */
	public void refreshK_Total_No_Missing_Patient_Contract() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_No_Missing_Patient_Contract() ";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			K_Total_No_Missing_Patient_ContractKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Missing_Patient_ContractKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");		
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Check that the refresh sets the KPI bean to non-null
		if (K_Total_No_Missing_Patient_ContractKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");		
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._Missing_Patient_Contract");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
	}

	/**
	 * For example, if this runs first it refreshes the bean and clears the flag; a later call to
	 * the target getter or the low-range getter then reads the same bean without refreshing.
	 */
	public XsDecimal getK_Total_No_Missing_Patient_Contract() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Missing_Patient_Contract()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Check if the KPI Bean needs to be refreshed and do so if necessary
		if (K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Missing_Patient_Contract();
			K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// This reads getKpiValue, while the two getters that follow read getTarget and the range
		// list from this same bean.
		value = K_Total_No_Missing_Patient_ContractKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Convert the value to XsDecimal as specified by the method signature
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");		
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the KPI's target rather than its current value. It refreshes only if no earlier
	 * getter on this bean has already done so.
	 */
	public XsDecimal getK_Total_No_Missing_Patient_Contract_Target_314() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Missing_Patient_Contract_Target_314()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Check if the KPI Bean needs to be refreshed and do so if necessary
		if (K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Missing_Patient_Contract();
			K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Total_No_Missing_Patient_ContractKpiBean.getTarget();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Convert the value to XsDecimal as specified by the method signature
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");		
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// The target-specific handler is used here, so a missing target is reported apart from
			// a missing value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start of the "low" range of Total_No._Missing_Patient_Contract. It uses the same
	 * scan-then-fail pattern as the attention getters, applied to the shared
	 * missing-patient-contract bean.
	 */
	public XsDecimal getK_Total_No_Missing_Patient_Contract_KR_Low_1868_KS_StartValue_934() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Missing_Patient_Contract_KR_Low_1868_KS_StartValue_934()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		// Check if the KPI Bean needs to be refreshed and do so if necessary
		if (K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Missing_Patient_Contract();
			K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = false;
		}

		// Look for a range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Missing_Patient_ContractKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The range id is compared exactly, so a bean whose ranges use different ids takes
				// the failure branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._Missing_Patient_Contract/low"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");
			// Both the range name and the display label passed here are "low"; they identify the
			// range in whatever the handler records.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
			}
			// Convert the value to XsDecimal as specified by the method signature
			ret = new XsDecimal(value);
		}
		else
		{
			// As in the other getters, a missing start value is reported without a throw.
			// Execution continues, and the method returns null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");		

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}

		return ret;
	}

}
