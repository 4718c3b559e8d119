/*
 * Serves values, targets and range bounds for two reject-request ratio KPIs, each held as a cached
 * KpiBean obtained through kpiAccess. Each getter first checks its bean's refresh flag and
 * refreshes the bean when the flag is set. It then reads the value, the target, or a named range's
 * start or end, and wraps it as an XsDecimal. A failed refresh, a null bean or an unmatched range
 * is reported to MCExceptionHandler and then ends in StopFurtherExecutionException. A null value
 * is only reported, and the getter returns null if the handler returns. The per-KPI bean and flag
 * fields are the state the getters share, and a flag is cleared only after its refresh succeeds.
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
 * getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation() come through
 * the superclass and supply the context passed with every error report below.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass traces under its own name; it is the
	 * source-class argument for FINER value traces, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/** Logger value for OM Logging access. */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle; every log call is
	 * guarded by isLoggable, so message strings are built only when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Starts null and is dereferenced on every refresh, so it must be assigned before the first
	 * getter or refresh call.
	 */
	protected KpiAccess kpiAccess = null;

	//Local cache of KPI Bean and its refresh flag
//	K_Reject_Request_Ratio_In_MN
	private KpiBean K_Reject_Request_Ratio_In_MNKpiBean = null;
	/**
	 * Boxed flag that starts true, so the first MN getter loads the bean; it is unboxed in each if
	 * test and this class never sets it back to true, giving at most one successful load per
	 * instance.
	 */
	private Boolean K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = true;
//	K_Reject_Request_Ratio_In_MS
	private KpiBean K_Reject_Request_Ratio_In_MSKpiBean = null;
	/**
	 * Same lazy-load flag for the MS bean, guarding refreshK_Reject_Request_Ratio_In_MS().
	 */
	private Boolean K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = true;


	/**
	 * KPI Range value for  start value for instance:
	 *    K_Reject_Request_Ratio_In_MN:acceptable:
	 *   NRC ID: K_Reject_Request_Ratio_In_MN
	 *   DRC ID: acceptable
	 * @return XsDecimal containing startKPI range value
	 */
	//	 KPI Range value for start value
	//K_Reject_Request_Ratio_In_MN:acceptable:
	public XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Acceptable_1542_KS_StartValue_771() throws OMRuntimeException {
		// Identifies this getter in every trace record it writes.
		final String METHOD = "getK_Reject_Request_Ratio_In_MN_KR_Acceptable_1542_KS_StartValue_771()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

	    XsDecimal ret = null;		

		// The bean is loaded lazily; refreshK_Reject_Request_Ratio_In_MN() must leave
		// K_Reject_Request_Ratio_In_MNKpiBean non-null, because the statements below dereference
		// it without a check.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MN(); 
			// Cleared only after the refresh returns; if the refresh throws, the flag stays true
			// and the next call retries the load.
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		
		//Need to iterate through all of the KPI Ranges to find the one with the correct range ID 
		List<KpiRangeBean>kpiRangeBeans = K_Reject_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();

		// Stays null when the bean has no range list or when no range carries the wanted id.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Range ids are full paths compared exactly, and the first match ends the loop.
				// Example: with ranges .../MN/attention then .../MN/acceptable, the first fails
				// equals and the second is kept.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is fatal; the report carries range-level context, with "acceptable"
		// given as both range values, before execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Minnesota Rejected Requests",
					                                                                                                "Reject_request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			
			KpiAccessException e = new KpiAccessException(new StringBuilder("KPI Range Bean was null").toString() );
			// The handler gets the config, current event and logger to record the failure; if it
			// returns, the throw on the next line still stops the caller.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    BigDecimal value = null;
	    // A null start bound is not fatal; it goes to the else branch below, which reports but
	    // does not throw.
	    value = kpiRangeBean.getStartValue();

	    
	    // XsDecimal is built only from a non-null BigDecimal.
	    if (value != null)
	    {
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
		    }
	    	ret = new XsDecimal(value);
	    }
	    else
	    {
	    	//Create Exception for this problem
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Minnesota Rejected Requests",                                                                                  "Reject_request_ratio_in_MN");
	    	KpiAccessException e = new KpiAccessException(new StringBuilder("KPI range value was null").toString() );
			// Unlike the missing-range case, only KPI-level context is passed and nothing is
			// thrown here, so if the handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
	    // Returns the wrapped start bound, or null after a reported null value.
	    return ret;
	}

	/**
	 * KPI Range value 
	 *    K_Reject_Request_Ratio_In_MN:acceptable:
	 *   NRC ID: K_Reject_Request_Ratio_In_MN
	 *   DRC ID: acceptable
	 * @return XsDecimal containing end KPI range value
	 */
	//	 KPI Range value for end value
	//K_Reject_Request_Ratio_In_MN:acceptable:
	public XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Acceptable_1542_ES_EndValue_771() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MN_KR_Acceptable_1542_ES_EndValue_771()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

	    XsDecimal ret = null;		

		// This getter and the start-value getter share the MN bean and flag, so whichever runs
		// first performs the single refresh.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MN(); 
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		//Need to iterate through all of the KPI Ranges to find the one with the correct range ID 
		List<KpiRangeBean>kpiRangeBeans = K_Reject_Request_Ratio_In_MNKpiBean.getKpiRangeBeans();


		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Uses the same range id and failure handling as the start getter, so both bounds come
		// from the same range bean.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Minnesota Rejected Requests",                                                                                                "Reject_request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(new StringBuilder("KPI Range Bean was null").toString() );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    BigDecimal value = null;
	    // Reads the upper bound of the matched range instead of the lower one.
	    value = kpiRangeBean.getEndValue();

	    
	    if (value != null)
	    {
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
		    }
	    	ret = new XsDecimal(value);
	    }
	    else
	    {
	    	//Create Exception for this problem
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Minnesota Rejected Requests",                                                                                              "Reject_request_ratio_in_MN");
	    	KpiAccessException e = new KpiAccessException(new StringBuilder("KPI range value was null").toString() );
			// A null end bound is reported only; ret stays null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
	    return ret;
	}

	/**
	 * refresh KPI Value Target data for 
	 *    K_Reject_Request_Ratio_In_MS
	 */
	public void refreshK_Reject_Request_Ratio_In_MS() throws OMRuntimeException
	{
		// The trailing space in this name appears as is in the trace records.
		final String METHOD = "refreshK_Reject_Request_Ratio_In_MS() ";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }

	    try {
			// The current bean, null on the first call, is passed in and the returned bean
			// replaces it; if the call throws, the old field value is kept.
			this.K_Reject_Request_Ratio_In_MSKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Reject_Request_Ratio_In_MSKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch names the SPI KpiAccessException by its full name because the imported
			// KpiAccessException is a different, server-side class; the caught exception is
			// reported and then kept as the cause of StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                                "Reject_request_ratio_in_MS");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		//Stop further execution if the refreshed KPI bean is null
		if (K_Reject_Request_Ratio_In_MSKpiBean == null)
		{
			// A null result is fatal too; because nothing was thrown, a server-side
			// KpiAccessException is built so the same refresh-failure handler can report it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                              "Reject_request_ratio_in_MS");
			KpiAccessException e = new KpiAccessException(new StringBuilder("KPI Bean was null").toString() );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    if (logger.isLoggable(WsLevel.FINER)) {
			// Logs only the KPI path, not the bean contents.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean="+"/HealthcarePayer/Reject_request_ratio_in_MS");
		}

	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}



	/**
	 * return KPI Value data for
	 *    K_Reject_Request_Ratio_In_MS
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MS() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MS()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

	    
	    XsDecimal ret = null;		

		// Every MS getter shares this bean and flag, so the first of them to run performs the one
		// refresh for all.
		if (K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MS(); 
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

	    BigDecimal value = null;
	    // Reads the KPI's own value rather than its target or a range bound.
	    value = K_Reject_Request_Ratio_In_MSKpiBean.getKpiValue();
	    
	    if (value != null)
	    {
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
		    }
	    	ret = new XsDecimal(value);
	    }
	    else
	    {
	    	//Create Exception for this problem
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                                    "Reject_request_ratio_in_MS");
	    	KpiAccessException e = new KpiAccessException(new StringBuilder("KPI value was null").toString() );
			// A null value goes to the value-null handler; nothing is thrown here, so if the
			// handler returns, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }

	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
	    // Returns the wrapped KPI value, or null.
	    return ret;

	}


	/**
	 * return KPI target value for  
	 *    K_Reject_Request_Ratio_In_MS
	 */
	//	K_Reject_Request_Ratio_In_MS_Target_260
	public XsDecimal getK_Reject_Request_Ratio_In_MS_Target_260() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MS_Target_260()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }


	    XsDecimal ret = null;		

		if (K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MS(); 
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

	    BigDecimal value = null;
	    // Reads the target from the same cached bean; a null target goes to the target-specific
	    // handler below.
	    value = K_Reject_Request_Ratio_In_MSKpiBean.getTarget();
	    
	    if (value != null)
	    {
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
		    }
	    	ret = new XsDecimal(value);
	    }
	    else
	    {
	    	//Create Exception for this problem
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                                    "Reject_request_ratio_in_MS");
	    	KpiAccessException e = new KpiAccessException(new StringBuilder("KPI target value was null").toString() );
			// Reported with the target-null handler and message, without a throw; ret stays null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
	    return ret;

	}

	/**
	 * KPI Range value for  start value for instance:
	 *    K_Reject_Request_Ratio_In_MS:attention:
	 *   NRC ID: K_Reject_Request_Ratio_In_MS
	 *   DRC ID: attention
	 * @return XsDecimal containing start KPI range value
	 */
	//K_Reject_Request_Ratio_In_MS:attention:
	public XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Attention_1544_KS_StartValue_772() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MS_KR_Attention_1544_KS_StartValue_772()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

	    XsDecimal ret = null;		

		// Same lazy refresh as the other MS getters; the flag is cleared only after
		// refreshK_Reject_Request_Ratio_In_MS() returns normally.
		if (K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MS(); 
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		
		//Need to iterate through all of the KPI Ranges to find the one with the correct range ID 
		List<KpiRangeBean>kpiRangeBeans = K_Reject_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the attention range of the MS KPI matches. Example: in a list holding
				// .../MS/acceptable and .../MS/attention, the acceptable entry is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A null range list and a list without this id end the same way, in a report followed by
		// StopFurtherExecutionException.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                                "Reject_request_ratio_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException(new StringBuilder("KPI Range Bean was null").toString() );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    BigDecimal value = null;
	    // Lower bound of the attention range; a null here is reported below without stopping
	    // execution.
	    value = kpiRangeBean.getStartValue();

	    
	    if (value != null)
	    {
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
		    }
	    	ret = new XsDecimal(value);
	    }
	    else
	    {
	    	//Create Exception for this problem
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                                  "Reject_request_ratio_in_MS");
	    	KpiAccessException e = new KpiAccessException(new StringBuilder("KPI range value was null").toString() );
			// Reports the null bound with KPI-level context only; the method then returns null if
			// the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
	    return ret;
	}

	/**
	 * KPI Range value 
	 *    K_Reject_Request_Ratio_In_MS:attention:
	 *   NRC ID: K_Reject_Request_Ratio_In_MS
	 *   DRC ID: attention
	 * @return XsDecimal containing end KPI range value
	 */
	//K_Reject_Request_Ratio_In_MS:attention:
	public XsDecimal getK_Reject_Request_Ratio_In_MS_KR_Attention_1544_ES_EndValue_772() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MS_KR_Attention_1544_ES_EndValue_772()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

	    XsDecimal ret = null;		

		// Shares the MS bean with the value, target and start getters, so no second refresh
		// happens once any of them has loaded it.
		if (K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MS(); 
			K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		//Need to iterate through all of the KPI Ranges to find the one with the correct range ID 
		List<KpiRangeBean>kpiRangeBeans = K_Reject_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as the start getter, so both attention bounds come from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                                "Reject_request_ratio_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException(new StringBuilder("KPI Range Bean was null").toString() );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    BigDecimal value = null;
	    // Upper bound of the attention range.
	    value = kpiRangeBean.getEndValue();

	    
	    if (value != null)
	    {
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString());
		    }
	    	ret = new XsDecimal(value);
	    }
	    else
	    {
	    	//Create Exception for this problem
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Mississippi Rejected Requests",                                                                                              "Reject_request_ratio_in_MS");
	    	KpiAccessException e = new KpiAccessException(new StringBuilder("KPI range value was null").toString() );
			// A null end bound is reported only; ret stays null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
        }
	    // Returns the wrapped end bound, or null after a reported null value.
	    return ret;
	}
	
}
