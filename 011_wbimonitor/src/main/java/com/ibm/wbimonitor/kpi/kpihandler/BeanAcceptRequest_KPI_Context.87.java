package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Holds two KPI beans, one per KPI, each loaded on first use and then cached for the life of this
 * object. In this file nothing sets a refresh flag back to true, so later calls read the cached
 * bean and do not go back to the KPI store.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context
{

	/**
	 * Uses the runtime class, so a subclass logs its FINER messages under its own name.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class for the Entry and Exit traces, while the FINER value traces use
	 * CLASSNAME instead.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * KpiAccess is used to retrieve KPI data from the KPI store
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * The loaded/refreshed KPI server object.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NCKpiBean = null;

	/**
	 * Indicates whether the KPI bean needs to be refreshed.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = true;

	/**
	 * The loaded/refreshed KPI server object.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NDKpiBean = null;

	/**
	 * Indicates whether the KPI bean needs to be refreshed.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = true;

	/**
	 * Get the Start Value attribute of the attention range. If the Bean has not yet been loaded,
	 * or a refresh has been done since the value was accessed, then
	 * the bean is (refreshed and) loaded from the KPI store. Any errors are handled
	 * by the exception handler.
	 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Attention_304_KS_StartValue_152 () throws OMRuntimeException 
	{
		// Only used as the method name in trace output.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NC_KR_Attention_304_KS_StartValue_152()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Entry");
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next call tries to load again.
		if (K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh)
		{
			// Refresh all bean values in case they are needed
			this.refreshK_Total_No_Of_Inactive_Patient_In_NC();

			// Now the bean does not need refresh
			K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		// Relies on the refresh having left the bean non-null, because there is no null check
		// before this call.
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getKpiRangeBeans();
		// A null or empty list leaves kpiRangeBean null, which is handled as a missing range
		// below.
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The first range whose id matches exactly is used, so any later duplicates are
				// ignored. The equals call expects every range bean to carry an id.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			// Identifies the KPI by display name and id, and the range by name and id, for the
			// exception handler.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "attention",  "attention");
			{
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				// A missing range stops evaluation. Unlike a null value, it is never returned as
				// null.
				throw new StopFurtherExecutionException(e);
			}
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				// Always runs when value is non-null. The if above guards only the logp call.
				ret = new XsDecimal(value);
		}
		else
		{
			// Value was null, report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Nothing is thrown here, so ret stays null and the caller gets null unless the
			// handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Get the End Value attribute of the attention range. If the Bean has not yet been loaded,
	 * or a refresh has been done since the value was accessed, then
	 * the bean is (refreshed and) loaded from the KPI store. Any errors are handled
	 * by the exception handler.
	 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Attention_304_ES_EndValue_152 () throws OMRuntimeException 
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NC_KR_Attention_304_ES_EndValue_152()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Entry");
		if (K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh)
		{
			// Refresh all bean values in case they are needed
			this.refreshK_Total_No_Of_Inactive_Patient_In_NC();

			// Now the bean does not need refresh
			K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Same lookup as the start-value getter, so both read from the same attention
				// range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "attention",  "attention");
			{
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
		}
		else
		{
			// Value was null, report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the start value, a null end value is reported and then null is returned
			// unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Refresh the KPI Bean attribute.
	 * A new KPI bean is loaded from the KPI store and saved in an internal attribute.
	 * Any errors are handled
	 * by the exception handler.
	 */

	public void refreshK_Total_No_Of_Inactive_Patient_In_ND () throws OMRuntimeException 
	{
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_ND() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Entry");
		try 
		{
		
				// The current bean is passed in (null before the first load), and the field is
				// replaced with whatever comes back, even a null result, before that result is
				// checked.
				K_Total_No_Of_Inactive_Patient_In_NDKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Total_No_Of_Inactive_Patient_In_NDKpiBean);
		
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the exception stops further execution. The caller's refresh flag is left
			// true.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is reported through the same refresh-failure handler as an exception, so a
		// caller never continues with a null bean.
		if (K_Total_No_Of_Inactive_Patient_In_NDKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			{
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
		}
		// Successful and non-null acquisition
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Get the KPI attribute. If the Bean has not yet been loaded,
	 * or a refresh has been done since the value was accessed, then
	 * the bean is (refreshed and) loaded from the KPI store. Any errors are handled
	 * by the exception handler.
	 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND () throws OMRuntimeException 
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Entry");
		if (K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh)
		{
			// Refresh all bean values in case they are needed
			this.refreshK_Total_No_Of_Inactive_Patient_In_ND();

			// Now the bean does not need refresh
			K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Once the flag is false, the bean is non-null, because the refresh throws rather than
		// return with it null.
		value = K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
		}
		else
		{
			// Value was null, report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The null value is reported but not thrown, so this getter returns null unless the
			// handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Get the Target attribute. If the Bean has not yet been loaded,
	 * or a refresh has been done since the value was accessed, then
	 * the bean is (refreshed and) loaded from the KPI store. Any errors are handled
	 * by the exception handler.
	 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_Target_51 () throws OMRuntimeException 
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND_Target_51()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Entry");
		if (K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh)
		{
			// Refresh all bean values in case they are needed
			this.refreshK_Total_No_Of_Inactive_Patient_In_ND();

			// Now the bean does not need refresh
			K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads from the same cached bean as the KPI value, so both come from one load.
		value = K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getTarget();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
		}
		else
		{
			// Value was null, report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A separate handler is used for a null target, with the same fall-through to a null
			// return.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Get the Start Value attribute of the acceptable range. If the Bean has not yet been loaded,
	 * or a refresh has been done since the value was accessed, then
	 * the bean is (refreshed and) loaded from the KPI store. Any errors are handled
	 * by the exception handler.
	 */

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Acceptable_306_KS_StartValue_153 () throws OMRuntimeException 
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND_KR_Acceptable_306_KS_StartValue_153()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
			"Entry");
		if (K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh)
		{
			// Refresh all bean values in case they are needed
			this.refreshK_Total_No_Of_Inactive_Patient_In_ND();

			// Now the bean does not need refresh
			K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The acceptable range of the ND KPI is found with the same first-exact-match rule
				// used for the NC attention range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "acceptable",  "acceptable");
			{
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				// As with the other range getters, a missing range is reported and then aborts
				// execution, while a null start value only returns null.
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
		}
		else
		{
			// Value was null, report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
