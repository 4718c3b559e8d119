/*
 * Supplies the start and end values of the acceptable, warning and attention ranges of one KPI as
 * XsDecimal values, and refreshes a second KPI's bean through the KpiAccess service. Each getter
 * refreshes the cached KPI bean if its needs-refresh flag is set, clears the flag, scans the
 * bean's range beans for a fixed range id, then reads and wraps the start or end value. A missing
 * range bean is reported to MCExceptionHandler and ends the call with
 * StopFurtherExecutionException; a null value is reported to the handler, and if the handler
 * returns, the getter returns null. The cached beans and the refresh flag are instance state
 * shared by every getter that reads the same KPI.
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
 * Each range getter below follows the same pattern; only the range id suffix, the
 * execution-information range name and the choice of start or end value differ.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context 
{
	/**
	 * Used as the source class in the FINER value and refresh log lines, while entry and exit
	 * lines use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of entry and exit logging and handed to
	 * MCExceptionHandler with each reported failure.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; 
	/**
	 * Static, so every instance logs through one named logger whose messages are resolved from the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * The KPI access point for the KPI context.
	 */
	protected KpiAccess kpiAccess				= null;

	/**
	 * Cached bean for the reject-request KPI; the getters read its range beans and assume it is
	 * non-null once the refresh step has run.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_TNKpiBean = null;

	/**
	 * Starts true so the first getter call refreshes the bean; after that, getters reuse the
	 * cached bean for as long as the flag stays false.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = true;
	/**
	 * Replaced in place by refreshK_Missing_Patient_Id_Ratio with whatever kpiAccess returns for
	 * the current value.
	 */
	private KpiBean K_Missing_Patient_Id_RatioKpiBean = null;


	/**
	 * Returns the end value of the "acceptable" range; for example, an end value of BigDecimal 10
	 * is returned as an XsDecimal wrapping 10.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Acceptable_1820_ES_EndValue_910() throws OMRuntimeException{

		String METHOD = "getK_Total_No_Of_Reject_Request_In_TN_KR_Acceptable_1820_ES_EndValue_910()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The flag is cleared only after the refresh call returns, so if the refresh throws, the
		// next getter call tries again.
		if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_TN();
			K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
		}

		// A null list is handled like a list with no matching entry: the search is skipped and the
		// range-bean failure path below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();

				// Range ids are full paths; the first bean whose id matches wins, and break stops
				// the scan so any later duplicate is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TN/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range bean means no bound can be read, so the failure is reported with the
		// KPI and range names and execution stops.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets the configuration, the current event and this class's logger, so
			// the failure is recorded against the event being processed.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// Thrown after reporting so the caller does not continue with a missing range.
			throw new StopFurtherExecutionException(e);
		}

		// getEndValue gives the upper bound of the range; the getters whose names contain
		// StartValue read getStartValue here instead.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			// Wrapping happens only for a non-null value, so a non-null return always holds the
			// bean's BigDecimal.
			ret = new XsDecimal(value);
		}
		else
		{		
			// Unlike the missing-range case, a null value is reported without a range-level
			// execution record and without a throw in this method, so ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}

		// The return is null only when the range value was null and the handler returned normally.
		return ret;
	}

	/**
	 * Same lookup as above, matching the "warning" range id and returning its start value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Warning_1822_KS_StartValue_911() throws OMRuntimeException{

		String METHOD = "getK_Total_No_Of_Reject_Request_In_TN_KR_Warning_1822_KS_StartValue_911()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_TN();
			K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();

				// Both warning getters match this same id, so a range's start and end values
				// always come from one bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TN/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// For example, a warning range spanning 10 to 20 makes this getter return 10 and the next
		// one return 20.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Returns the end value of the "warning" range, looked up by the same id as the warning start
	 * getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Warning_1822_ES_EndValue_911() throws OMRuntimeException{

		String METHOD = "getK_Total_No_Of_Reject_Request_In_TN_KR_Warning_1822_ES_EndValue_911()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_TN();
			K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();

				// The id must match exactly, including case and the "No." segment; any other
				// spelling falls through to the failure path.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TN/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// End value of the matched warning range; a null end value takes the reporting path below
		// and yields a null return.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Returns the start value of the "attention" range of the reject-request KPI.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Attention_1824_KS_StartValue_912() throws OMRuntimeException{

		String METHOD = "getK_Total_No_Of_Reject_Request_In_TN_KR_Attention_1824_KS_StartValue_912()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_TN();
			K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();

				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TN/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Start value of the matched attention range, wrapped as an XsDecimal when non-null.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Returns the end value of the "attention" range; it shares the cached bean and refresh flag
	 * with the five getters above.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_TN_KR_Attention_1824_ES_EndValue_912() throws OMRuntimeException{

		String METHOD = "getK_Total_No_Of_Reject_Request_In_TN_KR_Attention_1824_ES_EndValue_912()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		if (K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_TN();
			K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();

				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_TN/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// End value of the matched attention range; the rest of the method matches the other
		// getters.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in TN","Total_No._of_Reject_Request_in_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		}

		return ret;
	}

	/**
	 * Reloads the missing-patient-id KPI bean through kpiAccess; kpiAccess starts as null here and
	 * must be assigned before this runs.
	 */
	public void refreshK_Missing_Patient_Id_Ratio() throws OMRuntimeException
	{
		
		String METHOD = "refreshK_Missing_Patient_Id_Ratio() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

		try
		{
			// The current bean is passed in and the returned bean replaces it, so later readers of
			// the field see the refreshed values and ranges.
			K_Missing_Patient_Id_RatioKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Missing_Patient_Id_RatioKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// This catch uses the fully qualified SPI exception because the imported
			// KpiAccessException is a different class of the same simple name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient IDs","Missing_patient_id_ratio");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is treated like an access failure: it is reported through the same refresh
		// handler and execution stops.
		if (K_Missing_Patient_Id_RatioKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient IDs","Missing_patient_id_ratio");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// Stopping here means a refresh either leaves a non-null bean in the field or ends the
			// call with an exception.
			throw new StopFurtherExecutionException(e);
		}

		// Reached only after a successful, non-null refresh; the bean's KPI id is logged at FINER.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean="+"/HealthcarePayer/Missing_patient_id_ratio");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}

	}
}
