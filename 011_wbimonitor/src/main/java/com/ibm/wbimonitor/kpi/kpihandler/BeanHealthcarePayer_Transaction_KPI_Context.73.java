/*
 * Exposes the start and end bounds of the acceptable, warning and attention ranges of one KPI,
 * each turned from the BigDecimal held in a KpiRangeBean into an XsDecimal. Every getter first
 * makes sure the shared KpiBean field has been refreshed, using a Boolean flag so the inherited
 * refresh runs once and is then skipped until the flag is set true again. It then scans the bean's
 * range list for a fixed range id. A missing range is reported through MCExceptionHandler and ends
 * the call with StopFurtherExecutionException; a missing bound is reported through the same
 * handler before null is returned. The six getters share the bean and the flag, so whichever is
 * called first pays for the refresh.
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
 * Adds the range-bound getters to the inherited context, which supplies the refresh method, the
 * configuration, the current event and the execution information used below.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
	extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context
{
	/**
	 * Holds the runtime class name, so a subclass would log under its own name. It is used only as
	 * the source class of the FINER value messages; entry and exit messages use LOGGER_NAME
	 * instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/** A string used to identify the logger while writing log messages. */		
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * resolve localized messages.
	 */
	private static Logger logger =
			Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", 
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	/**
	 * Starts null and is read by every getter right after the refresh step, so the refresh must
	 * leave it non-null before getKpiRangeBeans is called on it.
	 */
	private KpiBean K_Total_No_Of_Request_In_CTKpiBean = null;

	/**
	 * True means the bean must be refreshed before the next read. Each getter clears it after
	 * refreshing, so later getters on the same instance reuse the loaded bean.
	 */
	private Boolean K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = true;	

	/**
	 * Returns the start of the acceptable range. Example: if that range's start value is
	 * BigDecimal 10, the FINER log shows "KPI Value received from KPI Bean=10" and the result
	 * wraps 10.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Acceptable_888_KS_StartValue_444() throws OMRuntimeException
	{
    	final String METHOD = "getK_Total_No_Of_Request_In_CT_KR_Acceptable_888_KS_StartValue_444()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	   
		// The flag is cleared only after the refresh call returns, so if the refresh throws, the
		// next getter tries again.
		if (K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}
		
		// A null list is treated the same as a list without the wanted range: both end in the
		// access-failure path below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			KpiRangeBean currentKpiRangeBean;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches on the full range id. The first match wins and the loop stops, so any
				// later range with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CT/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the list is null, is empty, or holds no range with this id. The handler
		// records the failure with the range's name and id.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e =
				new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			// The throw makes sure no code below runs with a null range bean, whether or not the
			// handler itself throws.
			throw new StopFurtherExecutionException(e);		
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		// A range can exist without this bound. That case is reported but not thrown here, so
		// unless the handler throws, the method returns null.
		if (value !=null)
		{
		   	if (logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean" + "=" + value);	   
			ret = new XsDecimal(value);
		}
		else{
			// Unlike the missing-range case, this report carries only the KPI's execution
			// information, not a KPIRangeExecutionInformation naming the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	// The isLoggable guards skip building the concatenated messages when the level is off.
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Uses the same lookup as the acceptable start getter but reads the range's end value; a null
	 * end is reported and gives a null result.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Acceptable_888_ES_EndValue_444() throws OMRuntimeException
	{
    	final String METHOD = "getK_Total_No_Of_Request_In_CT_KR_Acceptable_888_ES_EndValue_444()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		if (K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}
		
		// Uses the bean left by whichever getter refreshed first, so all six getters read one
		// loaded copy.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			KpiRangeBean currentKpiRangeBean;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CT/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e =
				new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);		
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// This line is the only difference from the start getter for the same range.
		value = kpiRangeBean.getEndValue();
		if (value !=null)
		{
		   	if (logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean" + "=" + value);	   
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the start of the warning range. It fails with StopFurtherExecutionException if the
	 * bean holds acceptable and attention ranges but no warning one.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Warning_890_KS_StartValue_445() throws OMRuntimeException
	{
    	final String METHOD = "getK_Total_No_Of_Request_In_CT_KR_Warning_890_KS_StartValue_445()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		if (K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			KpiRangeBean currentKpiRangeBean;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// This is the warning range's id. The same id must appear in the end-value getter,
				// since the two getters search independently.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CT/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			// The range name and id given to the handler are both "warning", matching the last
			// segment of the searched id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e =
				new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);		
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value !=null)
		{
		   	if (logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean" + "=" + value);	   
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the end of the warning range, using the same search and error paths as the warning
	 * start getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Warning_890_ES_EndValue_445() throws OMRuntimeException
	{
    	final String METHOD = "getK_Total_No_Of_Request_In_CT_KR_Warning_890_ES_EndValue_445()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		if (K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			KpiRangeBean currentKpiRangeBean;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CT/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e =
				new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);		
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value yields a null XsDecimal only after the handler has returned, so callers
		// must accept null.
		value = kpiRangeBean.getEndValue();
		if (value !=null)
		{
		   	if (logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean" + "=" + value);	   
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the start of the attention range. Example: a list holding only acceptable and
	 * warning ranges makes both attention getters report an access failure and throw, while the
	 * other four still work.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Attention_892_KS_StartValue_446() throws OMRuntimeException
	{
    	final String METHOD = "getK_Total_No_Of_Request_In_CT_KR_Attention_892_KS_StartValue_446()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		if (K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			KpiRangeBean currentKpiRangeBean;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CT/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			// Range name and id both read "attention", so a failure report points at this range
			// rather than the KPI as a whole.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e =
				new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);		
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value !=null)
		{
		   	if (logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean" + "=" + value);	   
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Returns the end of the attention range. Like the other getters, it refreshes the bean if it
	 * is the first one called.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Attention_892_ES_EndValue_446() throws OMRuntimeException
	{
    	final String METHOD = "getK_Total_No_Of_Request_In_CT_KR_Attention_892_ES_EndValue_446()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		if (K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh)
		{	
			refreshK_Total_No_Of_Request_In_CT();
			K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			KpiRangeBean currentKpiRangeBean;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CT/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e =
				new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);		
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value !=null)
		{
		   	if (logger.isLoggable(WsLevel.FINER))
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean" + "=" + value);	   
			ret = new XsDecimal(value);
		}
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					 "Total Requests in CT", "Total_No._of_Request_in_CT");
			KpiAccessException e =
				 new KpiAccessException("KPI range value was null");
			// With ret still null here, the exit log records "Exit:null".
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// This is either the wrapped bound or null after a reported missing value; a missing range
		// never gets here.
		return ret;
	}

}
