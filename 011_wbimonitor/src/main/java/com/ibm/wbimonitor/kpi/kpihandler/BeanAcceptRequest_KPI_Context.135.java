/*
 * Supplies one KPI's target value and the start and end bounds of its "acceptable" and "warning"
 * ranges, plus the start of its "attention" range, each as an XsDecimal. Every getter first loads
 * a KpiBean into a field shared by all of them, guarded by a needs-refresh flag, so only the first
 * getter called on an instance triggers the load. The target comes straight from the bean. Range
 * bounds come from the range bean found by scanning the bean's range list for a full range-id
 * path. A missing range bean is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException, while a null value is only reported and the getter returns null
 * if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Relies on getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, called
 * unqualified, to give each exception handler the configuration, the event being processed and the
 * context execution info.
 */
public class BeanAcceptRequest_KPI_Context 
	extends BaseBeanAcceptRequest_KPI_Context
	implements AcceptRequest_KPI_Context
{
	/**
	 * Taken from the runtime class, so a subclass would trace under its own name; used only as the
	 * source class of the FINER value traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of the entry and exit traces and to every
	 * MCExceptionHandler call; the trailing colon is part of that string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";	
	/**
	 * Static, so all instances share one logger, which is created with a message resource bundle.
	 */
	private static Logger logger = Logger.getLogger ("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stays null until the refresh runs; every getter dereferences it right after the refresh
	 * check, so the refresh must leave it non-null.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_WYKpiBean = null;
	/**
	 * Starts true so that the first getter called triggers the refresh. None of the getters set it
	 * back to true, so later calls on the same instance reuse the same bean.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI target. A null target is reported through the target-null handler and yields
	 * null if that handler returns.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_Target_83() 
	throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY_Target_83()";
		
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Entry");
		
		// The flag is cleared only after the refresh returns, so if the refresh throws, the next
		// getter call tries again.
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WY();
			K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		value = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getTarget();
		
		if (value != null)
		{
			if (logger.isLoggable (WsLevel.FINER)) logger.logp (WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			// Wraps the bean's BigDecimal unchanged; for example, a target of 12.5 becomes an
			// XsDecimal of 12.5.
			ret = new XsDecimal (value);
			
		}
		else
		{
			// The display name and the model id identify the KPI in whatever the handler reports.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// This path does not throw here; if the handler returns normally, ret is still null
			// and the method returns null after the exit trace.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Returns the start bound of the "acceptable" range; the lookup and error handling are the
	 * same in every range getter below.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Acceptable_496_KS_StartValue_248() 
	throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY_KR_Acceptable_496_KS_StartValue_248()";
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Entry");
		
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WY();
			K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false;
		}
		

		// A null list is treated the same as a list with no matching range: kpiRangeBean stays
		// null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean;
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			// The raw Iterator makes the cast below necessary; the break makes the first match
			// win, so with duplicate ids the earliest entry is used.
			Iterator i = kpiRangeBeans.iterator(); 
			while (i.hasNext())
			{
			  currentKpiRangeBean = (KpiRangeBean)i.next();
			  // The comparison is an exact, case-sensitive match on the whole path, not on the
			  // trailing range name alone.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY/acceptable"))
			  {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
			}
		}
		
		
		// Reached for a null list, an empty list, or a list with no entry carrying this id.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			// Wraps the KPI-level info with the range's id and name so the report names the
			// missing range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike the null-value path, this throws after the handler returns, so a caller never
			// receives null because the range itself is missing.
			throw new StopFurtherExecutionException(e);
			
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Only the start bound is read here; its end counterpart reads getEndValue from the same
		// range bean.
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if (logger.isLoggable (WsLevel.FINER)) logger.logp (WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal (value);
			
		}
		else
		{
			// The null-value report carries only KPI-level info, not the range-level info built
			// for a missing range bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the method returns null for this bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
		
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Exit:" + ret);
		return ret;
			
	}
	
	/**
	 * Returns the end bound of the "acceptable" range. It repeats the lookup from the start-bound
	 * getter, so both bounds come from the same range bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Acceptable_496_ES_EndValue_248() 
	throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY_KR_Acceptable_496_ES_EndValue_248()";
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Entry");
		
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WY();
			K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false;
		}
		

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean;
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			Iterator i = kpiRangeBeans.iterator(); 
			while (i.hasNext())
			{
			  currentKpiRangeBean = (KpiRangeBean)i.next();
			  // Must stay identical to the id in the acceptable start getter; if only one were
			  // changed, the two bounds would be read from different ranges.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY/acceptable"))
			  {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
			}
		}
		
		
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// For an acceptable range of 0 to 10, this returns 10 and the start getter returns 0.
		value = kpiRangeBean.getEndValue();
		
		if (value != null)
		{
			if (logger.isLoggable (WsLevel.FINER)) logger.logp (WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal (value);
			
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
		
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Exit:" + ret);
		return ret;
			
	}
	
	/**
	 * Returns the start bound of the "warning" range, found by the same first-match scan but with
	 * the warning path.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Warning_498_KS_StartValue_249() 
	throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY_KR_Warning_498_KS_StartValue_249()";
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Entry");
		
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WY();
			K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false;
		}
		
		

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean;
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			Iterator i = kpiRangeBeans.iterator(); 
			while (i.hasNext())
			{
			  currentKpiRangeBean = (KpiRangeBean)i.next();
			  // Only the last path segment differs from the acceptable lookup; the KPI part of the
			  // path is shared by all range getters.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY/warning"))
			  {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
			}
		}
		
		
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			// The range id and name are both "warning", matching the last segment of the searched
			// path.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// The start value comes from the same bean instance the warning end getter reads, because
		// the range list is read from the shared KpiBean field.
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if (logger.isLoggable (WsLevel.FINER)) logger.logp (WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal (value);
			
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
		
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Exit:" + ret);
		return ret;
			
	}
	
	/**
	 * Returns the end bound of the "warning" range with the same lookup and the same failure
	 * behaviour as the warning start getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Warning_498_ES_EndValue_249() 
	throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY_KR_Warning_498_ES_EndValue_249()";
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Entry");
		
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WY();
			K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false;
		}
		
		

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean;
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			Iterator i = kpiRangeBeans.iterator(); 
			while (i.hasNext())
			{
			  currentKpiRangeBean = (KpiRangeBean)i.next();
			  // Uses the same warning id as the start getter, so both bounds describe one range.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY/warning"))
			  {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
			}
		}
		
		
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// With a warning range of 10 to 20, this returns 20 and the warning start getter returns
		// 10.
		value = kpiRangeBean.getEndValue();
		
		if (value != null)
		{
			if (logger.isLoggable (WsLevel.FINER)) logger.logp (WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal (value);
			
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
		
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Exit:" + ret);
		return ret;
			
	}
	
	/**
	 * Returns the start bound of the "attention" range, following the same refresh, scan,
	 * throw-on-missing and null-on-null-value steps as the other range getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Attention_500_KS_StartValue_250() 
	throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WY_KR_Attention_500_KS_StartValue_250()";
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Entry");
		
		if (K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WY();
			K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = false;
		}
		
		

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean;
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null)
		{
			Iterator i = kpiRangeBeans.iterator(); 
			while (i.hasNext())
			{
			  currentKpiRangeBean = (KpiRangeBean)i.next();
			  // The attention path differs from the others only in its last segment.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WY/attention"))
			  {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
			}
		}
		
		
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			// The range execution info names "attention" for both the id and the name, so a
			// missing-range report points at this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
			
		}
		
		XsDecimal ret = null;
		
		BigDecimal value = null;
		
		// Reads only the start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if (logger.isLoggable (WsLevel.FINER)) logger.logp (WsLevel.FINER, CLASSNAME , METHOD , "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal (value);
			
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in WY", "Total_No._of_Inactive_Patient_in_WY");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					}
		
		// When the value was null and the handler returned, this exit trace logs "Exit:null".
		if (logger.isLoggable (WsLevel.FINEST)) logger.logp (WsLevel.FINEST, LOGGER_NAME , METHOD , "Exit:" + ret);
		return ret;
			
	}
	
}
