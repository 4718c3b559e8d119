/*
 * Serves the start and end bounds of three ranges of one KPI bean (acceptable, warning and
 * attention) as XsDecimal values, through six getters that share the same steps. Each getter
 * refreshes the shared KpiBean field the first time any of them runs, then scans the bean's range
 * list for a fixed range id and wraps the chosen bound. A missing range is passed to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A missing bound
 * is passed to the handler too, but if the handler returns, the getter returns null. The getters
 * can be called in any order, because whichever runs first does the refresh for all of them.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Takes its configuration, current event and context execution information from the base class,
 * and serves the range bounds that HealthcarePayer_Transaction_KPI_Context declares.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
implements HealthcarePayer_Transaction_KPI_Context 
{
	/**
	 * Resolved from the runtime class, so a subclass would log under its own name; only the FINER
	 * value messages use it, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of the entry and exit log records and to every
	 * MCExceptionHandler call; the trailing colon is part of the string and shows up in those
	 * records.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Static, so every instance logs through one logger, which is bound to the runtime message
	 * resource bundle.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Shared by all six getters and read right after the refresh step, so it must be non-null by
	 * then, or getKpiRangeBeans throws NullPointerException.
	 */
	private KpiBean K_Total_No_Of_Request_In_AKKpiBean = null;
	
	/**
	 * Starts true so that the first getter call refreshes the bean; it is set false only after a
	 * refresh returns normally, and nothing in this class sets it back to true.
	 */
	private Boolean K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = true;

	public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Acceptable_852_KS_StartValue_426() throws OMRuntimeException 
	{
		// Used only as the method argument of the log records.
		final String METHOD = "getK_Total_No_Of_Request_In_AK_KR_Acceptable_852_KS_StartValue_426()";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If we need to refresh the Kpi Bean, do the operation and reset the flag
		if (K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh)
		{
			// If the refresh throws, the next line never runs and the flag stays true, so the next
			// getter call tries the refresh again.
			refreshK_Total_No_Of_Request_In_AK();
			K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = false;
		}
		
		// A null list is allowed and is treated the same as a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// First, retrieve the Kpi Range Bean.
	    if (null != kpiRangeBeans)
	    {
			// Linear scan that stops at the first match. For ranges in the order acceptable,
			// warning, attention, this getter stops at the first element, and a duplicate id later
			// in the list is never seen.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// An exact, case-sensitive comparison of the whole path, so the range id must
				// match this literal character for character.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AK/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }

		// Reached when the list is null, empty or lacks the acceptable range id.
		if (null == kpiRangeBean)
		{
			// The display name and id identify the KPI, and the wrapping range object adds the
			// range name and id, so the handler can report which bound could not be found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			// The handler may itself throw; if it returns, the throw on the next line still ends
			// the calculation, so this method never returns a value for a missing range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			// Wrapping the KpiAccessException keeps the original message "KPI Range Bean was null"
			// as the cause.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value  = null;
		
		// The start bound of the acceptable range; its sibling getter reads getEndValue from the
		// same range bean.
		value = kpiRangeBean.getStartValue();
        if (null != value)
		{	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// For a start value of 100, FINER logging records "KPI Value received from KPI
			// Bean=100" and the returned XsDecimal wraps that same BigDecimal.
			ret = new XsDecimal(value);
		}
		else
		{
			// Unlike the missing-range branch, only a KPI-level execution object is built here,
			// with no range name or id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No exception is thrown after this call, so if the handler returns, ret stays null
			// and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        
		
		// The exit record prints "Exit:null" when the bound was missing and the handler returned.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

		return ret;
	}

	/**
	 * Same steps as the acceptable start getter, but it returns the range's end bound.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Acceptable_852_ES_EndValue_426() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_AK_KR_Acceptable_852_ES_EndValue_426()";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If we need to refresh the Kpi Bean, do the operation and reset the flag
		if (K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh)
		{
			// If the acceptable start getter ran first, the flag is already false and this call
			// reuses the bean that was loaded then.
			refreshK_Total_No_Of_Request_In_AK();
			K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// First, retrieve the Kpi Range Bean.
	    if (null != kpiRangeBeans)
	    {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches the same acceptable range id as the start getter, so both bounds come
				// from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AK/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }

		if (null == kpiRangeBean)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			// Reported with the range name "acceptable", the same as for a missing start bound,
			// since the lookup cannot tell which bound was requested.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value  = null;
		
		// An end value can be present while the start value is null; each bound is checked on its
		// own, so only the null one goes to the handler.
		value = kpiRangeBean.getEndValue();
        if (null != value)
		{	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Returning null here leaves the decision about a missing end bound to the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

		return ret;
	}

	/**
	 * Returns the start bound of the warning range, found by its own range id in the same shared
	 * bean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Warning_854_KS_StartValue_427() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_AK_KR_Warning_854_KS_StartValue_427()";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If we need to refresh the Kpi Bean, do the operation and reset the flag
		if (K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh)
		{
			// All three ranges belong to one KPI bean, so one refresh serves the warning getters
			// as well.
			refreshK_Total_No_Of_Request_In_AK();
			K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// First, retrieve the Kpi Range Bean.
	    if (null != kpiRangeBeans)
	    {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// With ranges ordered acceptable, warning, attention, the scan checks the first
				// element, rejects it and stops at the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AK/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }

		if (null == kpiRangeBean)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			// Range name and id are both "warning", which matches the last segment of the path
			// searched above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value  = null;
		
		// The value is the start bound of the warning range only; nothing here compares it with
		// the acceptable or attention bounds.
		value = kpiRangeBean.getStartValue();
        if (null != value)
		{	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The handler receives the current event, so the report can be tied to the event being
			// processed.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

		return ret;
	}

	/**
	 * Warning end bound, found with the same lookup and failure handling as the warning start
	 * getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Warning_854_ES_EndValue_427() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_AK_KR_Warning_854_ES_EndValue_427()";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If we need to refresh the Kpi Bean, do the operation and reset the flag
		if (K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_AK();
			K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// First, retrieve the Kpi Range Bean.
	    if (null != kpiRangeBeans)
	    {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// If the warning range is absent, the loop runs to the end of the list and
				// kpiRangeBean stays null.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AK/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }

		if (null == kpiRangeBean)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			// Thrown even when the handler returns normally, so callers never see a null in place
			// of a missing range.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value  = null;
		
		// A null here leads to the value-null handler below, not to the range-not-found handler.
		value = kpiRangeBean.getEndValue();
        if (null != value)
		{	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

		// Either a new XsDecimal built from the bean's end value, or null when the handler
		// returned.
		return ret;
	}

	/**
	 * Returns the start bound of the attention range, the last of the three range ids looked up in
	 * this class.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Attention_856_KS_StartValue_428() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_AK_KR_Attention_856_KS_StartValue_428()";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If we need to refresh the Kpi Bean, do the operation and reset the flag
		if (K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh)
		{
			// The refresh is skipped once any of the six getters has finished it.
			refreshK_Total_No_Of_Request_In_AK();
			K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// First, retrieve the Kpi Range Bean.
	    if (null != kpiRangeBeans)
	    {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// With ranges ordered acceptable, warning, attention, this match is found only at
				// the third element, after two comparisons fail.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AK/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }

		if (null == kpiRangeBean)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			// The same KPI-level execution information is built freshly for each failure; nothing
			// is cached between calls.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value  = null;
		
		// Attention start bound; for a start value of 250, the method returns an XsDecimal of 250.
		value = kpiRangeBean.getStartValue();
        if (null != value)
		{	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The KpiAccessException is handed to the handler but never thrown directly in this
			// branch.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

		return ret;
	}

	/**
	 * Attention end bound, the sixth getter, which follows the same refresh, lookup and
	 * null-handling steps as the other five.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Attention_856_ES_EndValue_428() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_AK_KR_Attention_856_ES_EndValue_428()";
    	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If we need to refresh the Kpi Bean, do the operation and reset the flag
		if (K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_AK();
			K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// First, retrieve the Kpi Range Bean.
	    if (null != kpiRangeBeans)
	    {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// The same id as the attention start getter, so both bounds come from the same
				// range bean whenever it exists.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AK/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
	    }

		if (null == kpiRangeBean)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			// The calculation stops here with the KpiAccessException as the cause, after the
			// handler has seen it.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value  = null;
		
		// Reads the end bound even if the start bound of this range is null; the two values are
		// fetched independently.
		value = kpiRangeBean.getEndValue();
        if (null != value)
		{	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),"Total Requests in AK","Total_No._of_Request_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler does not throw, the null end bound is passed back to the caller as a
			// null XsDecimal.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
        
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

		// Returns the wrapped end bound, or null after a handled missing value.
		return ret;
	}

}
