/*
 * Supplies the Georgia and Hawaii inactive-patient KPI figures as XsDecimal values, reading them
 * from KpiBean objects cached in fields. Each getter checks that KPI's refresh flag first. If the
 * flag is set, the getter refreshes the bean, through kpiAccess for HI or
 * refreshK_Inactive_Patient_Ratio_In_GA for GA, and then clears the flag. Range getters then
 * search the bean's range list for a fixed range id and read its start or end value. The HI value
 * and target getters read the bean directly. A missing bean or range is reported to
 * MCExceptionHandler and ends execution with StopFurtherExecutionException, while a null value is
 * reported and returned as null.
 */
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Nothing in this class sets a refresh flag back to true, so after one successful refresh every
 * getter for that KPI reuses the cached bean held by this instance.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{

	/**
	 * getClass() yields the runtime class, so a subclass instance logs under the subclass name;
	 * this label is used only as the source class of the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for FINEST entry and exit traces, also passed to every MCExceptionHandler
	 * call; it differs from CLASSNAME, so a log filter must match both labels to see all of this
	 * class's output.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle this logger uses for
	 * its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Called without a null check by refreshK_Inactive_Patient_Ratio_In_HI, so it must be assigned
	 * before any HI getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached GA bean read by both attention-range getters once
	 * refreshK_Inactive_Patient_Ratio_In_GA has run.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_GAKpiBean = null;
	/**
	 * Starts true so the first GA getter forces a refresh; as a boxed Boolean it is unboxed in
	 * each if test.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = true;

	/**
	 * The cached HI bean is passed into refreshKpiValueTargetRanges and replaced by its result, so
	 * the first refresh sends null.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_HIKpiBean = null;
	private Boolean K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = true;

	/**
	 * getter For Inactive Patient Ratio in GA - attention
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_KS_StartValue_59() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_KS_StartValue_59()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_KS_StartValue_59()", "Entry");
		}

		// If kpi bean must be refreshed, refresh all kpi ranges
		if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh)
		{
			// The refresh runs before the flag is cleared: if it throws, the flag stays true and
			// the next call retries the refresh.
			refreshK_Inactive_Patient_Ratio_In_GA();
			K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
		}

		//Look up the range bean from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_GAKpiBean.getKpiRangeBeans();
		// Stays null if the list is null, is empty or holds no entry with the attention id.
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Exact, case-sensitive match, and the first match wins: for entries
				// [.../acceptable, .../attention, .../attention] the loop stops at index 1.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_GA/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			// Wraps the KPI-level information in range-level information naming the attention
			// range, so the handler can report which range was absent.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range is fatal, unlike a null value below: after the handler has dealt
			// with it, this throw stops the caller.
			throw new StopFurtherExecutionException(e);
		}

		// Get the requested KPI Range value from the KPI Range Bean
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the attention range; the EndValue getter reads getEndValue from the same
		// range bean.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_KS_StartValue_59()","KPI Value received from KPI Bean="+ value);
			}
			// Example: a start value of 0.25 comes back as an XsDecimal wrapping BigDecimal 0.25.
			ret = new XsDecimal(value);
		}
		else
		{
			// Carries only KPI-level information, without a range part, because the range was
			// found and only its value is missing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			//ret stays null, no exception is thrown
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_KS_StartValue_59()","Exit:" + ret);
		}

		// Null when the range had no start value.
		return ret;
	}

	/**
	 * getter For Inactive Patient Ratio in GA - attention
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_ES_EndValue_59() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_ES_EndValue_59()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_ES_EndValue_59()", "Entry");
		}

		// If kpi bean must be refreshed, refresh all kpi ranges
		if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh)
		{
			// Shares the GA flag with the start-value getter, so whichever of the two runs first
			// does the single refresh.
			refreshK_Inactive_Patient_Ratio_In_GA();
			K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
		}

		//Look up the range bean from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_GAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Same range id as the start-value getter, so the two getters return the two
				// bounds of one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_GA/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Get the requested KPI Range value from the KPI Range Bean
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the attention range; a null here is handled like a null start value.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_ES_EndValue_59()","KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			//ret stays null, no exception is thrown
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_ES_EndValue_59()","Exit:" + ret);
		}

		// Null when the range had no end value.
		return ret;
	}

	/**
	 * Refresh the Inactive Patient Ratio in HI kpi bean
	 */
	public void refreshK_Inactive_Patient_Ratio_In_HI() throws OMRuntimeException
	{
		String METHOD = "refreshK_Inactive_Patient_Ratio_In_HI() ";
		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_HI() ", "Entry");
		}

		try
		{
			// The refreshed bean replaces the cached one; the previous bean, null on the first
			// call, is what gets passed in.
			K_Inactive_Patient_Ratio_In_HIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_HIKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The caught type is the SPI KpiAccessException, not the server KpiAccessException
			// imported for this class's other errors; the handler receives the caught exception
			// itself.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			//An attempt to refresh the bean failed, so execution stops
			throw new StopFurtherExecutionException(e);
		}
		
		//There was no error in refreshing the bean, but the bean could still be null
		if (K_Inactive_Patient_Ratio_In_HIKpiBean == null)
		{
			// A null result from a refresh that did not throw is reported through the same
			// refresh-failure handler and is just as fatal.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when the bean is non-null, so every HI getter can dereference it after
		// calling this method.
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_HI() ", "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_HI");
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_HI() ", "Exit");
		}
	}

	/**
	 * getter For Inactive Patient Ratio in HI
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_HI()";
		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI()", "Entry");
		}

		// If kpi bean must be refreshed, refresh all kpi ranges
		if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh )
		{
			// This flag is shared by all four HI getters, so the first of them to run refreshes
			// the bean for the rest.
			refreshK_Inactive_Patient_Ratio_In_HI();
			K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
		}
	
		// Unlike the range getters, this getter reads the KPI's current value straight off the
		// bean, with no range lookup.
		XsDecimal ret = null;
		BigDecimal value = null;

		//get value from the kpi bean
		value = K_Inactive_Patient_Ratio_In_HIKpiBean.getKpiValue();

		// Example: a KPI value of 0.12 is returned as an XsDecimal wrapping 0.12.
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_HI()","KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reported through the value-null handler, which is separate from the target-null and
			// range-value-null handlers, so each case can be told apart.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			//ret stays null, no exception is thrown
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI()","Exit:" + ret);
		}
		
		return ret;	
	}
	/**
	 * getter For Inactive Patient Ratio in HI - target
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_Target_20() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_HI_Target_20()";
		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI_Target_20()", "Entry");
		}

		// If kpi bean must be refreshed, refresh all kpi ranges
		if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh )
		{
			// Reuses the bean from any earlier HI getter; if none has run yet, this call performs
			// the refresh.
			refreshK_Inactive_Patient_Ratio_In_HI();
			K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target value from the bean instead of the current KPI value.
		value = K_Inactive_Patient_Ratio_In_HIKpiBean.getTarget();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_HI_Target_20()","KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target is reported but not fatal, matching the handling of a missing KPI
			// value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			//ret stays null, no exception is thrown
		}
		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI_Target_20()","Exit:" + ret);
		}
		return ret;	
	}
	/**
	 * getter For Inactive Patient Ratio in HI - acceptable
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_KS_StartValue_60() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_KS_StartValue_60()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_KS_StartValue_60()", "Entry");
		}

		// If kpi bean must be refreshed, refresh all kpi ranges
		if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh)
		{
			// Shares the HI flag, so no second refresh occurs if the value or target getter
			// already ran.
			refreshK_Inactive_Patient_Ratio_In_HI();
			K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
		}

		//Look up the range bean from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Looks for the acceptable range of the HI KPI; the first entry with this exact id
				// is used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_HI/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			// Names the acceptable range so the failure report points to it, not to the KPI as a
			// whole.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As with the GA lookup, a missing range stops execution while a null bound does not.
			throw new StopFurtherExecutionException(e);
		}

		// Get the requested KPI Range value from the KPI Range Bean
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the HI acceptable range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_KS_StartValue_60()","KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Same range-value-null handler as the GA getters, distinguished by the Hawaii
			// execution information.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			//ret stays null, no exception is thrown
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_KS_StartValue_60()","Exit:" + ret);
		}

		return ret;
	}

	/**
	 * getter For Inactive Patient Ratio in HI - acceptable
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_ES_EndValue_60() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_ES_EndValue_60()";

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_ES_EndValue_60()", "Entry");
		}

		// If kpi bean must be refreshed, refresh all kpi ranges
		if (K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh)
		{
			// Same shared HI flag; after any successful refresh in this instance this branch is
			// skipped.
			refreshK_Inactive_Patient_Ratio_In_HI();
			K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = false;
		}

		//Look up the range bean from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Same id as the acceptable start-value getter, so both bounds come from one range
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_HI/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Get the requested KPI Range value from the KPI Range Bean
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the HI acceptable range; for a range stored as 0.05 to 0.10 this getter
		// yields 0.10 and the start getter 0.05.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_ES_EndValue_60()","KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Hawaii Inactive Patients", "Inactive_Patient_ratio_in_HI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			//ret stays null, no exception is thrown
		}

		if(logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_ES_EndValue_60()","Exit:" + ret);
		}

		// Null when the acceptable range had no end value.
		return ret;
	}

}
