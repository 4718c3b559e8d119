/*
 * Serves the values of two KPIs to the model logic: the acceptable end bound, the warning and
 * attention start and end bounds of Request_ratio_in_IA, and the current value of
 * Request_ratio_in_KS. Each KPI has a cached KpiBean and a Boolean needs-refresh flag, and the
 * first getter call for a KPI triggers its refresh method before any value is read; later calls
 * reuse the cached bean. Range getters scan the bean's range list for a fixed surrogate key and
 * read the start or end value. A missing range or a failed refresh is reported through
 * MCExceptionHandler and ends execution with StopFurtherExecutionException, while a null value is
 * reported and, if the handler returns, yields null. Values found are wrapped as XsDecimal.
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

/**
 * Implements HealthcarePayer_Transaction_KPI_Context on top of the base context, whose
 * getKPIContextDefinitionExecutionInformation, getConfig and getCurrentEvent supply the context,
 * configuration and current event passed to every failure handler below. Each instance holds its
 * own cached KPI beans and flags, so a new instance reloads its beans on first use.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{		
		
	/** Runtime class name, used as the source class of detail log records */
	private final String CLASSNAME = this.getClass().getName();	
	
	/** Source class name used for entry and exit log records */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";	
							

	/** Logger for this class */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
			
	/** The kpiAccess reference is needed to get kpi values, etc */
	protected KpiAccess kpiAccess = null;
	

	/**
	 * Cached bean for Request_ratio_in_IA, holding the range list that the five range getters
	 * below search. It starts null, so the getters depend on the refresh triggered through the
	 * flag below to put a bean here before they dereference it.
	 */
	private KpiBean K_Request_Ratio_In_IAKpiBean = null;
	/**
	 * Shared by all five IA range getters, so whichever of them runs first in an instance triggers
	 * the reload, and the others then read the same cached ranges without reloading.
	 */
	private Boolean K_Request_Ratio_In_IAKpiBeanNeedsRefresh = true;	

	/**
	 * Returns KPI Range value for "K_Request_Ratio_In_IA" KPI "acceptable" range
	 *
	 * @return XsDecimal KPI range value
	 * @throws Throws StopFurtherExecutionException 
	 */
	public XsDecimal getK_Request_Ratio_In_IA_KR_Acceptable_708_ES_EndValue_354() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_IA_KR_Acceptable_708_ES_EndValue_354()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Acceptable_708_ES_EndValue_354()", "Entry");
		}

		// The flag is cleared only after the refresh returns; if the refresh throws, the flag
		// stays true and the next getter call attempts the reload again.
		if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) 
		{
			this.refreshK_Request_Ratio_In_IA();
			K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
		}

		//The KPI range surrogate key for the acceptable range for this KPI is "/HealthcarePayer/Request_ratio_in_IA/acceptable".
		//Use that surrogate key to find the KPI range values in the KPI bean.
		String kpiRangeSurrogateKey = "/HealthcarePayer/Request_ratio_in_IA/acceptable";
		// Dereferences the cached bean directly, so this relies on the refresh step above having
		// left a non-null bean in the field.
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like an empty one: no match is found, and the missing-range
		// branch below reports the failure and stops execution.
		if (kpiRangeBeans != null) 
		{
			// Linear scan in list order; the first range whose id equals the key wins, so with
			// duplicate ids any later entries are ignored. With ranges ordered acceptable then
			// warning, this getter matches the first entry and breaks at once.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeSurrogateKey))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
        
        
		// Reached when the list is null, empty, or holds no range with this key. The failure is
		// reported with the KPI display name and id plus the range id and name, then execution
		// stops.
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler has run, so callers never go on with a missing range; the
			// KpiAccessException is kept as the cause.
			throw new StopFurtherExecutionException(e);
		}
        
        
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// This getter reads the end bound; for an acceptable range from 0.2 to 0.5 it returns 0.5.
		value = kpiRangeBean.getEndValue();
        
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_IA_KR_Acceptable_708_ES_EndValue_354()", "KPI Value received from KPI Bean="+value);
			}
			// Wraps the BigDecimal in an XsDecimal, the type all getters in this class return.
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, no exception is thrown here; if the handler returns
			// normally, ret stays null and the method returns null to its caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);						
		}
        


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Acceptable_708_ES_EndValue_354()", "Exit:"+ret);
		}

		return ret;									
	}


	/**
	 * Returns KPI Range value for "K_Request_Ratio_In_IA" KPI "warning" range
	 *
	 * @return XsDecimal KPI range value
	 * @throws Throws StopFurtherExecutionException 
	 */
	public XsDecimal getK_Request_Ratio_In_IA_KR_Warning_710_KS_StartValue_355() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_IA_KR_Warning_710_KS_StartValue_355()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Warning_710_KS_StartValue_355()", "Entry");
		}

		if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) 
		{
			this.refreshK_Request_Ratio_In_IA();
			// Clears the shared IA flag, so the remaining range getters skip the reload once this
			// refresh has succeeded.
			K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
		}

		//The KPI range surrogate key for the warning range for this KPI is "/HealthcarePayer/Request_ratio_in_IA/warning".
		//Use that surrogate key to find the KPI range values in the KPI bean.
		String kpiRangeSurrogateKey = "/HealthcarePayer/Request_ratio_in_IA/warning";
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// Same lookup as in the acceptable getter, keyed on the warning surrogate key; the
				// warning start and end getters each repeat this scan rather than sharing a found
				// range.
				if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeSurrogateKey))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
        
        
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			// Passing warning as both the range id and name lets the handler report which of the
			// KPI's ranges was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
        
        
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start bound; for a warning range from 0.5 to 0.8 this returns 0.5, while the
		// matching end getter returns 0.8 from the same range bean.
		value = kpiRangeBean.getStartValue();
        
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_IA_KR_Warning_710_KS_StartValue_355()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports the null start value; if the handler returns, null is returned instead of an
			// XsDecimal.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);						
		}
        


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Warning_710_KS_StartValue_355()", "Exit:"+ret);
		}

		return ret;									
	}


	/**
	 * Returns KPI Range value for "K_Request_Ratio_In_IA" KPI "warning" range
	 *
	 * @return XsDecimal KPI range value
	 * @throws Throws StopFurtherExecutionException 
	 */
	public XsDecimal getK_Request_Ratio_In_IA_KR_Warning_710_ES_EndValue_355() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_IA_KR_Warning_710_ES_EndValue_355()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Warning_710_ES_EndValue_355()", "Entry");
		}

		// Shares the IA flag, so if an earlier range getter already refreshed the bean, this call
		// skips the reload and reads the cached ranges.
		if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) 
		{
			this.refreshK_Request_Ratio_In_IA();
			K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
		}

		//The KPI range surrogate key for the warning range for this KPI is "/HealthcarePayer/Request_ratio_in_IA/warning".
		//Use that surrogate key to find the KPI range values in the KPI bean.
		String kpiRangeSurrogateKey = "/HealthcarePayer/Request_ratio_in_IA/warning";
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// Match is by exact string equality on the range id, so a key differing in case or
				// spacing finds nothing and leads to the stop below.
				if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeSurrogateKey))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
        
        
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
        
        
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the warning range, the value paired with the start bound returned
		// by the getter above.
		value = kpiRangeBean.getEndValue();
        
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_IA_KR_Warning_710_ES_EndValue_355()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);						
		}
        


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Warning_710_ES_EndValue_355()", "Exit:"+ret);
		}

		return ret;									
	}


	/**
	 * Returns KPI Range value for "K_Request_Ratio_In_IA" KPI "attention" range
	 *
	 * @return XsDecimal KPI range value
	 * @throws Throws StopFurtherExecutionException 
	 */
	public XsDecimal getK_Request_Ratio_In_IA_KR_Attention_712_KS_StartValue_356() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_IA_KR_Attention_712_KS_StartValue_356()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Attention_712_KS_StartValue_356()", "Entry");
		}

		if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) 
		{
			this.refreshK_Request_Ratio_In_IA();
			// Cleared only after a refresh that returned; a refresh failure leaves it true for the
			// next attempt.
			K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
		}

		//The KPI range surrogate key for the attention range for this KPI is "/HealthcarePayer/Request_ratio_in_IA/attention".
		//Use that surrogate key to find the KPI range values in the KPI bean.
		String kpiRangeSurrogateKey = "/HealthcarePayer/Request_ratio_in_IA/attention";
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeSurrogateKey))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
        
        
		// The attention range is checked the same way; without it the method stops here rather
		// than returning a value.
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
        
        
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start bound of the attention range; for a range from 0.8 to 1.0 this returns
		// 0.8.
		value = kpiRangeBean.getStartValue();
        
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_IA_KR_Attention_712_KS_StartValue_356()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);						
		}
        


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Attention_712_KS_StartValue_356()", "Exit:"+ret);
		}

		return ret;									
	}


	/**
	 * Returns KPI Range value for "K_Request_Ratio_In_IA" KPI "attention" range
	 *
	 * @return XsDecimal KPI range value
	 * @throws Throws StopFurtherExecutionException 
	 */
	public XsDecimal getK_Request_Ratio_In_IA_KR_Attention_712_ES_EndValue_356() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_IA_KR_Attention_712_ES_EndValue_356()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Attention_712_ES_EndValue_356()", "Entry");
		}

		if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) 
		{
			this.refreshK_Request_Ratio_In_IA();
			K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
		}

		//The KPI range surrogate key for the attention range for this KPI is "/HealthcarePayer/Request_ratio_in_IA/attention".
		//Use that surrogate key to find the KPI range values in the KPI bean.
		String kpiRangeSurrogateKey = "/HealthcarePayer/Request_ratio_in_IA/attention";
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) 
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeSurrogateKey))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
        
        
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
        
        
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the attention range; for the same 0.8 to 1.0 range this returns
		// 1.0.
		value = kpiRangeBean.getEndValue();
        
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_IA_KR_Attention_712_ES_EndValue_356()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Requests", "Request_ratio_in_IA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As in the other range getters, a null bound is reported but not thrown here, so the
			// result may be null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);						
		}
        


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Request_Ratio_In_IA_KR_Attention_712_ES_EndValue_356()", "Exit:"+ret);
		}

		return ret;									
	}


	/**
	 * Refresh the KPI Bean.
	 * Reloads the KPI value and target ranges of the "K_Request_Ratio_In_KS" KPI bean.
	 */
	public void refreshK_Request_Ratio_In_KS() throws OMRuntimeException
	{
		String METHOD = "refreshK_Request_Ratio_In_KS() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_KS() ", "Entry");
		}

		try
		{
			// Hands the current bean, which starts as null, to kpiAccess and replaces the field
			// with whatever it returns. kpiAccess also starts as null in this class and must be
			// assigned before this runs, or the call fails with a NullPointerException.
			this.K_Request_Ratio_In_KSKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Request_Ratio_In_KSKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// A kpiAccess failure is reported with the Kansas KPI display name and id, then turned
			// into StopFurtherExecutionException so the getter never reads a bean that failed to
			// load.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Requests", "Request_ratio_in_KS");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);						
		}
		
		// A null result is treated as a failure too, with a new KpiAccessException, because
		// getK_Request_Ratio_In_KS dereferences the bean as soon as this method returns.
		if (this.K_Request_Ratio_In_KSKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Requests", "Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);						
			
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Request_Ratio_In_KS() ", "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_KS");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_KS() ", "Exit");
		}

	}
	
	/**
	 * Cached bean for Request_ratio_in_KS, replaced on each refresh by the bean kpiAccess returns.
	 */
	private KpiBean K_Request_Ratio_In_KSKpiBean = null;
	/**
	 * True until getK_Request_Ratio_In_KS has completed a refresh; since the refresh either leaves
	 * a non-null bean or throws, the getter can read the bean once this is false.
	 */
	private Boolean K_Request_Ratio_In_KSKpiBeanNeedsRefresh = true;	

	/**
	 * Returns KPI value for "K_Request_Ratio_In_KS" KPI.
	 *
	 * @return XsDecimal KPI value
	 * @throws Throws StopFurtherExecutionException 
	 */
	public XsDecimal getK_Request_Ratio_In_KS() throws OMRuntimeException
	{
		String METHOD = "getK_Request_Ratio_In_KS()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_KS()", "Entry");
		}

		// Lazy load on first use; the flag is cleared only after refreshK_Request_Ratio_In_KS has
		// returned with a non-null bean in place.
		if (K_Request_Ratio_In_KSKpiBeanNeedsRefresh) 
		{
			this.refreshK_Request_Ratio_In_KS();
			K_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's own current value rather than a range bound, so no surrogate key lookup
		// is needed.
		value = this.K_Request_Ratio_In_KSKpiBean.getKpiValue();

		
		if (value != null) 
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_KS()", "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// A null KPI value goes to the value-null handler, not the range handlers; if the
			// handler returns normally, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Requests", "Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);						
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Request_Ratio_In_KS()", "Exit:"+ret);
		}

		return ret;									

	}

}
