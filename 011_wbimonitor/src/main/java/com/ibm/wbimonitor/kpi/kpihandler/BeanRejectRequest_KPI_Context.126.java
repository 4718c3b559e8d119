/*
 * Reads the current value, target and range boundaries of two KPIs and returns them as XsDecimal
 * values. Each getter first makes sure the matching KpiBean has been refreshed through kpiAccess,
 * using a per-KPI flag so that the refresh runs once per instance and later getters reuse the same
 * bean. Range getters then search the bean's range list for a fixed range id and read its start or
 * end value. A missing bean or range is passed to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is also passed to the handler, and the getter
 * returns null if the handler returns.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Getters here share two cached beans, one for the IN KPI and one for the IA KPI; each bean is
 * paired with a flag that says whether it still has to be refreshed.
 */
public class BeanRejectRequest_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context implements com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context
{
	/**
	 * Runtime class name, used as the source class for FINER detail messages, while entry and exit
	 * messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName(); 
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static logger shared by every instance; the second argument names the resource bundle used
	 * to localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
	           "com.ibm.wbimonitor.server.common.runtimeMessages");	
	/**
	 * Starts out null and is dereferenced by the refresh step, so it has to be assigned before the
	 * first getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Holds the IN KPI bean; it is null until a refresh assigns it.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_INKpiBean = null;
	/**
	 * True until the IN bean has been refreshed once; it is cleared only after the refresh returns
	 * normally.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = true;
	/**
	 * Holds the IA KPI bean; it is replaced by whatever refreshKpiValueTargetRanges returns.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_IAKpiBean = null;
	/**
	 * Shared by all the IA getters: once any one of them refreshes, the others read the same bean
	 * without refreshing it again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = true;
	
	/**
	 *  This method returns the endValue for KPIRange attention in KPI Total_No._of_Reject_Request_in_IN. 
	 *  @return XsDecimal - the endValue value of the range
	 *  @throws OMRuntimeException
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IN_KR_Attention_1722_ES_EndValue_861() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_IN_KR_Attention_1722_ES_EndValue_861()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Lazy refresh. The flag is cleared only after the call returns, so if the refresh throws,
		// the flag stays true and the next call tries again.
		if (K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh)
	    {
	      refreshK_Total_No_Of_Reject_Request_In_IN();
	      K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = false;
		}
		 // Retrieve the specific range from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_INKpiBean.getKpiRangeBeans();
		// Stays null if the list is null, empty, or has no entry with the wanted id, and each of
		// these cases ends in the error branch below.
		KpiRangeBean kpiRangeBean = null;
		
		
		//Issue a warning if range was not found for K_Total_No_Of_Reject_Request_In_IN, then throw exception
		if (kpiRangeBeans != null)
		{
			// Stop at the first matching range
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans)
			{
				// The id is compared as an exact string. When two entries share the same id, the
				// earlier one in the list wins because of the break.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IN/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range cannot be replaced by a default, so the failure is reported with both
		// KPI and range context and then execution is halted.
		if (kpiRangeBean == null)
		{
			// Handle error
	  		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	  		  		this.getKPIContextDefinitionExecutionInformation(),
	  		  		"Total Reject Requests in IN",
	  		  		"Total_No._of_Reject_Request_in_IN");
	  		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
			  		  		"attention", "attention");
	  		// This exception is created only to carry the message into the handler and to become
	  		// the cause of StopFurtherExecutionException; it is never thrown directly.
	  		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so the caller never receives a null range bean
			// from this path.
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			XsDecimal ret=null;
			BigDecimal value=null;
			value=kpiRangeBean.getEndValue();
			// For example, an end value of 25.50 is logged as "KPI Value received from KPI
			// Bean=25.50" and then wrapped as an XsDecimal.
			if (value != null)
			{   
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							 "KPI Value received from KPI Bean="+value);
				}
				// The isLoggable guard above keeps the message string from being built when FINER
				// logging is off.
				ret = new XsDecimal(value);
			}
			else
			{
				// Handle case where range value is null
   		  		KPIExecutionInformation execInfo = new KPIExecutionInformation(
   		  		  		this.getKPIContextDefinitionExecutionInformation(),
   		  		  		"Total Reject Requests in IN",
   		  		  		"Total_No._of_Reject_Request_in_IN");
   		  		KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Unlike the missing-range case, no StopFurtherExecutionException is thrown here.
				// If the handler returns, ret stays null and null is returned. Only the KPI
				// context is passed, not the range name.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.
						getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);	 
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			// The exit trace prints "Exit:null" when the value was missing.
			return (ret);
		}
	}
	

	/**
	 * Replaces the cached IA bean with the result of refreshKpiValueTargetRanges, which receives
	 * the current bean as input. On the first call that input is null. Access errors and a null
	 * result are both reported and then end in StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_IA () throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_IA() ";	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The catch below names the SPI KpiAccessException by its full name because the simple
			// name KpiAccessException is imported from the server exception package.
			K_Total_No_Of_Reject_Request_In_IAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_IAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Handle exception when accessing the KPI 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  		  		this.getKPIContextDefinitionExecutionInformation(),
	  		  		"Total Reject Requests in IA",
	  		  		"Total_No._of_Reject_Request_in_IA");
			// The SPI exception is passed on as-is to the handler and wrapped as the cause of the
			// stop exception, so its original details are kept.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e); 
		} 
		
		// A refresh can complete without throwing and still return no bean. That case is reported
		// with the same refresh-failure handler, using a new exception in place of a caught one.
		if (K_Total_No_Of_Reject_Request_In_IAKpiBean == null)
		{
			// Handle a missing KPI bean after the refresh
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	  		  		this.getKPIContextDefinitionExecutionInformation(),
	  		  		"Total Reject Requests in IA",
	  		  		"Total_No._of_Reject_Request_in_IA");
	  		KpiAccessException e = new KpiAccessException("KPI Bean was null");
	  		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Halting here keeps the getters from dereferencing a null bean right after the
			// refresh.
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			// Reached only when a bean is present. The logged path matches the KPI id that the
			// range ids below use as their prefix.
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_IA");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}	
	
	
	/**
	 *  This method returns the value of KPI Total_No._of_Reject_Request_in_IA. 
	 *  @return XsDecimal - the value of the KPI
	 *  @throws OMRuntimeException
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA () throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_IA()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		 // For example, if this getter runs first, it refreshes the bean and clears the flag, so a
		 // later getK_Total_No_Of_Reject_Request_In_IA_Target_290 call reads the same refreshed
		 // bean.
		 if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh)
		    {
		      refreshK_Total_No_Of_Reject_Request_In_IA();
		      K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
			}
		  XsDecimal ret=null;
		  BigDecimal value=null;
		  // Reads the bean's current KPI value rather than its target or ranges. When the value is
		  // null, the else branch reports it.
		  value=K_Total_No_Of_Reject_Request_In_IAKpiBean.getKpiValue();
		  if (value != null)
		  {  
			  if (logger.isLoggable(WsLevel.FINER))
			  {
				  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						  "KPI Value received from KPI Bean="+value);
			  }
			  ret = new XsDecimal(value);
		  }
		  else
		  {
			  // Only KPI-level context is built here, because no range is involved when the KPI
			  // value itself is null.
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(
		   		  		this.getKPIContextDefinitionExecutionInformation(),
		   		  		"Total Reject Requests in IA",
		   		  		"Total_No._of_Reject_Request_in_IA");
		   		KpiAccessException e = new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(this.
							getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			  
		  }
		  if (logger.isLoggable(WsLevel.FINEST))
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		  // Returns the wrapped value, or null if the value was missing and the handler returned.
		  return(ret);
	}			
	
	/**
	 *  This method returns the target for KPI Total_No._of_Reject_Request_in_IA. 
	 *  @return XsDecimal - the target value for the KPI
	 *  @throws OMRuntimeException
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_Target_290 () throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_IA_Target_290()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		 // Same lazy refresh as the other IA getters. If this getter runs first, it does the
		 // single refresh for all of them.
		 if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh)
		    {
		      refreshK_Total_No_Of_Reject_Request_In_IA();
		      K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
			}
		  XsDecimal ret=null;
		  BigDecimal value=null;
		  // Reads the target from the same bean as the KPI value, so both come from one refresh.
		  value=K_Total_No_Of_Reject_Request_In_IAKpiBean.getTarget();
		  if (value != null)
		  {  
			  if (logger.isLoggable(WsLevel.FINER))
			  {
				  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						  "KPI Value received from KPI Bean="+value);
			  }
			  ret = new XsDecimal(value);
		  }
		  else
		  {
			  // A null target goes to a target-specific handler, which is separate from the
			  // KPI-value and range-value handlers.
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(
		   		  		this.getKPIContextDefinitionExecutionInformation(),
		   		  		"Total Reject Requests in IA",
		   		  		"Total_No._of_Reject_Request_in_IA");
		   		KpiAccessException e = new KpiAccessException("KPI target value was null");
				MCExceptionHandler.handleKpiTargetValueNullThrowable(this.
							getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			  
		  }
		  if (logger.isLoggable(WsLevel.FINEST))
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		  return(ret);
	}			
	
	/**
	 *  This method returns the startValue for KPIRange acceptable in KPI Total_No._of_Reject_Request_in_IA. 
	 *  @return XsDecimal - the startValue value of the range 
	 *  @throws OMRuntimeException
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Acceptable_1724_KS_StartValue_862() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_IA_KR_Acceptable_1724_KS_StartValue_862()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Both acceptable-range getters and the warning getter depend on this shared refresh
		// having loaded the range list.
		if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh)
	    {
	      refreshK_Total_No_Of_Reject_Request_In_IA();
	      K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
		}
		 // Retrieve the specific range from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		
		//Issue a warning if range was not found for K_Total_No_Of_Reject_Request_In_IA, then throw exception
		if (kpiRangeBeans != null)
		{
			// Stop at the first matching range
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans)
			{
				// For example, with ranges ordered [".../warning", ".../acceptable"], the first
				// entry fails this test and the second is chosen.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IA/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The range name "acceptable" is passed twice as the two range arguments of the range
		// execution info.
		if (kpiRangeBean == null)
		{
			// Handle error
	  		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	  		  		this.getKPIContextDefinitionExecutionInformation(),
	  		  		"Total Reject Requests in IA",
	  		  		"Total_No._of_Reject_Request_in_IA");
	  		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
			  		  		"acceptable", "acceptable");
	  		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			XsDecimal ret=null;
			BigDecimal value=null;
			// Takes the lower bound of the chosen range, while the next getter takes the upper
			// bound of the same range.
			value=kpiRangeBean.getStartValue();
			if (value != null)
			{   
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							 "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Handle case where range value is null
   		  		KPIExecutionInformation execInfo = new KPIExecutionInformation(
   		  		  		this.getKPIContextDefinitionExecutionInformation(),
   		  		  		"Total Reject Requests in IA",
   		  		  		"Total_No._of_Reject_Request_in_IA");
   		  		KpiAccessException e = new KpiAccessException("KPI range value was null");
				// If the handler returns, null is returned as the start value and no stop
				// exception is thrown.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.
						getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);	 
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			return (ret);
		}
	}
	
	
	/**
	 *  This method returns the endValue for KPIRange acceptable in KPI Total_No._of_Reject_Request_in_IA. 
	 *  @return XsDecimal - the endValue value of the range
	 *  @throws OMRuntimeException
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Acceptable_1724_ES_EndValue_862() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_IA_KR_Acceptable_1724_ES_EndValue_862()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// The search is repeated on every call. Only the bean refresh is cached, not the chosen
		// range.
		if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh)
	    {
	      refreshK_Total_No_Of_Reject_Request_In_IA();
	      K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
		}
		 // Retrieve the specific range from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		
		//Issue a warning if range was not found for K_Total_No_Of_Reject_Request_In_IA, then throw exception
		if (kpiRangeBeans != null)
		{
			// Stop at the first matching range
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans)
			{
				// Same id as the start-value getter, so both bounds come from the first matching
				// "acceptable" entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IA/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// Handle error
	  		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	  		  		this.getKPIContextDefinitionExecutionInformation(),
	  		  		"Total Reject Requests in IA",
	  		  		"Total_No._of_Reject_Request_in_IA");
	  		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
			  		  		"acceptable", "acceptable");
	  		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			XsDecimal ret=null;
			BigDecimal value=null;
			// Upper bound of the range. For example, an acceptable range from 0 to 10 returns 10
			// here and 0 from the start-value getter.
			value=kpiRangeBean.getEndValue();
			if (value != null)
			{   
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							 "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Handle case where range value is null
   		  		KPIExecutionInformation execInfo = new KPIExecutionInformation(
   		  		  		this.getKPIContextDefinitionExecutionInformation(),
   		  		  		"Total Reject Requests in IA",
   		  		  		"Total_No._of_Reject_Request_in_IA");
   		  		KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.
						getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);	 
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			return (ret);
		}
	}
	
	
	
	/**
	 *  This method returns the startValue for KPIRange warning in KPI Total_No._of_Reject_Request_in_IA. 
	 *  @return XsDecimal - the startValue value of the range 
	 *  @throws OMRuntimeException
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_IA_KR_Warning_1726_KS_StartValue_863() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_IA_KR_Warning_1726_KS_StartValue_863()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Depends on the same shared IA flag and bean as the acceptable-range getters.
		if (K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh)
	    {
	      refreshK_Total_No_Of_Reject_Request_In_IA();
	      K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = false;
		}
		 // Retrieve the specific range from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		
		//Issue a warning if range was not found for K_Total_No_Of_Reject_Request_In_IA, then throw exception
		if (kpiRangeBeans != null)
		{
			// Stop at the first matching range
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans)
			{
				// Matches only the "warning" range of the IA KPI. An IA bean that has just an
				// "acceptable" range leads to the error branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_IA/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// Handle error
	  		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
	  		  		this.getKPIContextDefinitionExecutionInformation(),
	  		  		"Total Reject Requests in IA",
	  		  		"Total_No._of_Reject_Request_in_IA");
	  		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
			  		  		"warning", "warning");
	  		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else
		{
			XsDecimal ret=null;
			BigDecimal value=null;
			// Reads the warning range's lower bound. A null bound follows the
			// report-and-return-null path instead of halting.
			value=kpiRangeBean.getStartValue();
			if (value != null)
			{   
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							 "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Handle case where range value is null
   		  		KPIExecutionInformation execInfo = new KPIExecutionInformation(
   		  		  		this.getKPIContextDefinitionExecutionInformation(),
   		  		  		"Total Reject Requests in IA",
   		  		  		"Total_No._of_Reject_Request_in_IA");
   		  		KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.
						getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);	 
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			// Returns the start value as an XsDecimal, or null when the bound was missing and the
			// handler did not throw.
			return (ret);
		}
	}
	
	
}
