/*
 * Serves figures for two inactive-patient-ratio KPIs, one for Washington and one for West
 * Virginia, as XsDecimal values. Each KPI has a cached KpiBean and a needs-refresh flag. A getter
 * first refreshes the bean through kpiAccess if the flag is still set, clears the flag, and then
 * reads the KPI value, its target, or the start or end of a named range. The four West Virginia
 * getters share one bean, so whichever runs first does the refresh and the rest reuse it. A failed
 * refresh or a missing range is reported to MCExceptionHandler and ends in
 * StopFurtherExecutionException. A null figure is reported to the same handler and, if the handler
 * returns, the getter returns null.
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
 * Supplies KPI context values for the Washington and West Virginia inactive patient
 * ratio KPIs: refreshes their KPI beans and returns their range, value, and target figures.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context
{
	// Logging variables
	private final String CLASSNAME = getClass().getName(); 
	/**
	 * Passed as the source-class argument of the FINEST Entry and Exit traces. The FINER value
	 * traces use CLASSNAME instead, so the two kinds of trace can carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so it is shared by every instance, and it has the runtimeMessages resource bundle
	 * attached. Each log call is guarded by isLoggable, so message strings are concatenated only
	 * when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// KPI access used to refresh the KPI beans
	protected KpiAccess kpiAccess = null;
	
	// -----------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WA context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WA_KR_Attention_10_ES_EndValue_5
	// -----------------------------------------------------------------------------
	private KpiBean K_Inactive_Patient_Ratio_In_WAKpiBean = null;
	/**
	 * Boxed Boolean, unboxed in the if tests, and it starts true so the first getter call loads
	 * the bean. It is cleared only after the refresh returns normally, so a refresh that throws
	 * leaves it set and the next call tries again. No code in this class sets it back to true, so
	 * the bean is loaded successfully at most once per instance.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh	= true;
	/**
	 * Returns the end value of the Washington KPI's "attention" range, loading the Washington bean
	 * first if it has not been loaded yet.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Attention_10_ES_EndValue_5() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_WA_KR_Attention_10_ES_EndValue_5()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Entry");

		// The refresh must come before the read below, because the bean field starts out null and
		// only a refresh fills it in.
		if(K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_WA();
			K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
		}

		// The range list comes from the bean as refreshed. A null list is handled like a list that
		// lacks the wanted range: the lookup below finds nothing.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null)
		{
			// Linear scan where the first range whose id matches exactly (case-sensitive
			// String.equals) wins, and any later duplicates are ignored. For example, with ids
			// [".../Inactive_Patient_ratio_in_WA/acceptable",
			// ".../Inactive_Patient_ratio_in_WA/attention"], the first is skipped and the second
			// is picked.
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WA/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is fatal here. The handler receives a KPIRangeExecutionInformation that
		// names both the KPI and the range. Then a StopFurtherExecutionException wrapping the same
		// exception is thrown, so no value is returned.
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			// This is the server.common.exception KpiAccessException built here to describe the
			// failure. It is a different class from the spi KpiAccessException that the refresh
			// method catches.
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Only the range's end value is read. A range can be found yet still carry a null end
		// value, which the else branch handles.
		value = kpiRangeBean.getEndValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD ,"KPI Value received from KPI Bean="+value);
			// The BigDecimal is wrapped unchanged. For example, an end value of 0.25 returns an
			// XsDecimal holding 0.25.
			ret = new XsDecimal(value);
		}
		else
		{
			// A null range value is not fatal in this method. The handler gets only KPI-level
			// information, with no range details, and unless it throws, the method falls through
			// and returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The exit trace appends the result, which shows as "null" when the value was missing.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}
	// END -------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WA context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WA_KR_Attention_10_ES_EndValue_5
	// END -------------------------------------------------------------------------

	// -----------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV
	// -----------------------------------------------------------------------------
	private KpiBean K_Inactive_Patient_Ratio_In_WVKpiBean = null;
	/**
	 * Same role as the Washington flag, but it is shared by the four West Virginia getters.
	 * Whichever of them is called first triggers the refresh, and the others then read the cached
	 * bean.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh	= true;
	/**
	 * Replaces the cached West Virginia bean with the one returned by refreshKpiValueTargetRanges.
	 * The current bean is passed in, and it is null on the first call. It does not touch the
	 * needs-refresh flag, so calling it directly reloads the bean while the getters keep their own
	 * refresh bookkeeping.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_WV() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_WV() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// kpiAccess is dereferenced without a null check, so it must be assigned before any
			// refresh runs. The returned bean overwrites the field only if the call completes.
			K_Inactive_Patient_Ratio_In_WVKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_WVKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// On an access failure the field keeps its previous bean, because the assignment never
			// completed. The spi exception goes to the handler and is then rethrown wrapped in
			// StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is treated like an access failure. The field is already null at this
		// point, so the throw keeps the getters from dereferencing it.
		if(K_Inactive_Patient_Ratio_In_WVKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			// Reached only when the refresh succeeded, so after this point the field holds a
			// non-null bean.
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD ,"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_WV");
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Returns the current value of the West Virginia KPI, refreshing the shared bean first if no
	 * West Virginia getter has done so yet.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_WV()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Entry");

		// Sets up the bean only on the first West Virginia getter call. If the refresh throws, the
		// flag stays set and the exception propagates.
		if(K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_WV();
			K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The bean is non-null here, because a refresh that would leave it null throws instead.
		value = K_Inactive_Patient_Ratio_In_WVKpiBean.getKpiValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD ,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			// A missing KPI value goes to handleKpiValueNullThrowable. This method does not throw
			// on it, so the caller gets null unless the handler throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		 
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}
	// END -------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV
	// END -------------------------------------------------------------------------
	// -----------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_Target_2
	// -----------------------------------------------------------------------------
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV_Target_2() throws OMRuntimeException
	{
		// Returns the West Virginia KPI's target from the same shared bean that the value getter
		// reads.
		String METHOD = "getK_Inactive_Patient_Ratio_In_WV_Target_2()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Entry");

		// The flag is shared with the other West Virginia getters. If
		// getK_Inactive_Patient_Ratio_In_WV already ran, no second refresh happens and the value
		// and target come from one load.
		if(K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_WV();
			K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The target is read directly from the bean, not from a range, so no range lookup or
		// range-missing failure applies here.
		value = K_Inactive_Patient_Ratio_In_WVKpiBean.getTarget();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD ,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target has its own handler method. As with the value, the method returns
			// null unless the handler throws.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		 
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}
	// END -------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_Target_2
	// END -------------------------------------------------------------------------

	// -----------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV_KR_Acceptable context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_KS_StartValue_6
	// -----------------------------------------------------------------------------
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_KS_StartValue_6() throws OMRuntimeException
	{
		// Returns the start value of the West Virginia "acceptable" range, which must exist on the
		// shared bean or the method throws StopFurtherExecutionException.
		String METHOD = "getK_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_KS_StartValue_6()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Entry");

		// Same lazy load as the other West Virginia getters. The order of getter calls does not
		// matter, because only the first one refreshes.
		if(K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_WV();
			K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;
		}

		// The range list is fetched again on each call. Nothing caches the matched range, so every
		// range getter repeats the scan.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null)
		{
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The range id is matched as an exact full path. A range stored under any other
				// id, even one differing only in case, is not found and leads to the fatal branch
				// below.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WV/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			// The range name "acceptable" fills both range-name arguments of the execution
			// information passed to the handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the start value, whereas the companion end-value getter reads getEndValue on the
		// same matched range.
		value = kpiRangeBean.getStartValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD ,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			// As in the other getters, a null start value is reported with KPI-level information
			// only and is not fatal within this method.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}
	// END -------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV_KR_Acceptable context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_KS_StartValue_6
	// END -------------------------------------------------------------------------
	// -----------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV_KR_Acceptable context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_ES_EndValue_6
	// -----------------------------------------------------------------------------
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_ES_EndValue_6() throws OMRuntimeException
	{
		// Returns the end value of the West Virginia "acceptable" range. It shares the lookup and
		// failure rules of the start-value getter above.
		String METHOD = "getK_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_ES_EndValue_6()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Entry");

		if(K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_WV();
			K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null)
		{
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// This is the same id as in the start-value getter. If two ranges share it, both
				// getters take the first one, so a start and an end always come from the same
				// range.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WV/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Worked example: a matched acceptable range with start 0.05 and end 0.10 gives 0.05 from
		// the start-value getter and 0.10 here.
		value = kpiRangeBean.getEndValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD ,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end value is reported but not fatal here, so the method returns null unless
			// the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}
	// END -------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV_KR_Acceptable context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_ES_EndValue_6
	// END -------------------------------------------------------------------------

	// -----------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV_KR_Warning context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_KR_Warning_14_KS_StartValue_7
	// -----------------------------------------------------------------------------
	public XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_KS_StartValue_7() throws OMRuntimeException
	{
		// Returns the start value of the West Virginia "warning" range, looked up in the same
		// shared bean as the acceptable range.
		String METHOD = "getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_KS_StartValue_7()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Entry");

		if(K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_WV();
			K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null)
		{
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Only the warning id matches. For example, with ids
				// [".../Inactive_Patient_ratio_in_WV/acceptable",
				// ".../Inactive_Patient_ratio_in_WV/warning"], the acceptable entry is skipped and
				// the warning entry is chosen.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_WV/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			// The failure information names the warning range, so the handler can tell which range
			// was missing from the West Virginia bean.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Only the start value of the warning range is read in this method.
		value = kpiRangeBean.getStartValue();
		if(value!=null)
		{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD ,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "West Virginia Inactive Patients", "Inactive_Patient_ratio_in_WV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null warning start value is reported through the range-value handler. This method
			// then returns null unless that handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(java.util.logging.Level.FINEST, LOGGER_NAME, METHOD ,"Exit:"+ret);
		return ret;
	}
	// END -------------------------------------------------------------------------
	// K_Inactive_Patient_Ratio_In_WV_KR_Warning context direct data members and supporting logic
	// for K_Inactive_Patient_Ratio_In_WV_KR_Warning_14_KS_StartValue_7
	// END -------------------------------------------------------------------------

}
