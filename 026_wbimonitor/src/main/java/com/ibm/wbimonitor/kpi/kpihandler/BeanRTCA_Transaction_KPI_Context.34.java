package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Per-context access to the Wyoming and New York rejected-claims KPIs. Each KPI has one cached
 * KpiBean that is fetched on first use and reused by every later getter in the same context. A
 * missing range bean or a failed refresh ends processing with StopFurtherExecutionException. A
 * null value, target or range bound goes to the exception handler, and if the handler returns, the
 * getter returns null.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context 
       implements RTCA_Transaction_KPI_Context
{


	// Class name for use by debug and trace statements
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source name for entry and exit traces and for the exception handler calls. It ends with a
	 * colon, so it differs from the name the logger is registered under. Value traces use
	 * CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
 
	// Traceable, internationalized message access
	private static Logger logger = 
	Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// ////////////////////////////////////////////////////
	// Beans used to interact with KPIs during this context
	// ////////////////////////////////////////////////////

	// Bean to access KPI values
	protected KpiAccess							kpiAccess								= null;

	// Single instance of KpiBean per KPI context
	private KpiBean								K_Wyoming_Rejected_ClaimsKpiBean					= null;
	/**
	 * Starts true so the first getter refreshes the bean. Getters clear it only after the refresh
	 * returns, so a refresh that throws leaves it set and the next call tries again. Nothing here
	 * sets it back to true, so within one context the bean is refreshed at most once successfully.
	 */
	private Boolean								K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh		= true;

	// Single instance of KpiBean per KPI context
	private KpiBean								K_New_York_Rejected_ClaimsKpiBean					= null;
	/**
	 * Same rule as the Wyoming flag: it stays true until refreshK_New_York_Rejected_Claims returns
	 * without throwing.
	 */
	private Boolean								K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh		= true;

	// ////////////////////////////////////////////////////
	// Methods used to obtain KPI range values
	// ////////////////////////////////////////////////////

	/**
	 *  Get the startValue for the warning range 
	 */
	public XsDecimal getK_Wyoming_Rejected_Claims_KR_Warning_328_KS_StartValue_164 ()
	throws OMRuntimeException
	{
		final String METHOD = "getK_Wyoming_Rejected_Claims_KR_Warning_328_KS_StartValue_164()";
		// The level check keeps the trace string from being built when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Value returned 
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Refresh the KPI Bean if it says it needs to be
		if (K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Wyoming_Rejected_Claims();
			// Cleared only after the refresh returns; clearing it first would leave a failed
			// refresh unretried on the next call.
			K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean currentKpiRangeBean = null;
		// Set the startValue as appropriate   
		List<KpiRangeBean> kpiRangeBeans = K_Wyoming_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		// Stays null when the list is null, empty, or has no entry with the warning range id. All
		// three cases take the same failure path below.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				// Matches on the full range id. The first entry with this id wins and any later
				// duplicate is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Wyoming_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}  
		// A missing range is fatal for this context. The handler logs the standard message, then
		// the throw stops further execution, so the code below always has a range bean.
		if (kpiRangeBean==null) {
			// Callback to exception handler to generate standard message
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			// Built only to carry the message into the handler and to become the cause of the
			// StopFurtherExecutionException.
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
			                                                            e,
			                                                            execInfo,
			                                                            null,
			                                                            getCurrentEvent(), 
			                                                            logger,
			                                                            LOGGER_NAME);

			// Create and throw a stop further execution exception
			throw new StopFurtherExecutionException(e);
		}
  
		// Call the method on the bean
		value = kpiRangeBean.getStartValue();
		
		// Only a non-null start value is wrapped. A null one goes to the handler, and if the
		// handler returns, this method returns null rather than throwing.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				            CLASSNAME,
				            METHOD,
				            "KPI Value received from KPI Bean=" + value);

 			// Set the return value...
 			ret = new XsDecimal(value);
		} else {
			// Callback to exception handler to generate standard message
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
			                                                    e,
			                                                    execInfo,
			                                                    null,
			                                                    getCurrentEvent(), 
			                                                    logger,
			                                                    LOGGER_NAME);
		}
		
		// ret is still null here when the range value was null and the handler did not throw.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 *  Get the endValue for the warning range 
	 */
	public XsDecimal getK_Wyoming_Rejected_Claims_KR_Warning_328_ES_EndValue_164 ()
	throws OMRuntimeException
	{
		final String METHOD = "getK_Wyoming_Rejected_Claims_KR_Warning_328_ES_EndValue_164()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Value returned 
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Refresh the KPI Bean if it says it needs to be
		if (K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// Both warning getters share one refresh flag, so whichever runs first does the
			// refresh and the other reuses the bean.
			refreshK_Wyoming_Rejected_Claims();
			K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean currentKpiRangeBean = null;
		// Set the endValue as appropriate   
		List<KpiRangeBean> kpiRangeBeans = K_Wyoming_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Wyoming_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}  
		// A range that exists but has no end value is not fatal; only a range that cannot be found
		// stops execution.
		if (kpiRangeBean==null) {
			// Callback to exception handler to generate standard message
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
			                                                            e,
			                                                            execInfo,
			                                                            null,
			                                                            getCurrentEvent(), 
			                                                            logger,
			                                                            LOGGER_NAME);
			
			// Create and throw a stop further execution exception
			throw new StopFurtherExecutionException(e);
		}
  
		// Call the method on the bean
		value = kpiRangeBean.getEndValue();
		
		// A null end value is reported through the range-value handler and yields a null return if
		// the handler returns.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				            CLASSNAME,
				            METHOD,
				            "KPI Value received from KPI Bean=" + value);

 			// Set the return value...
 			ret = new XsDecimal(value);
		} else {
			// Call exception handler to generate standard message
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
			                                                    e,
			                                                    execInfo,
			                                                    null,
			                                                    getCurrentEvent(), 
			                                                    logger,
			                                                    LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 *  Get the startValue for the attention range 
	 */
	public XsDecimal getK_Wyoming_Rejected_Claims_KR_Attention_330_KS_StartValue_165 ()
	throws OMRuntimeException
	{
		final String METHOD = "getK_Wyoming_Rejected_Claims_KR_Attention_330_KS_StartValue_165()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Value returned 
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Refresh the KPI Bean if it says it needs to be
		if (K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Wyoming_Rejected_Claims();
			K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean currentKpiRangeBean = null;
		// Set the startValue as appropriate   
		List<KpiRangeBean> kpiRangeBeans = K_Wyoming_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				// Same lookup as the warning getters, but keyed on the attention range id; the
				// warning and attention ranges live in the same bean's list.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Wyoming_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}  
		if (kpiRangeBean==null) {
			// Callback to exception handler to generate standard message
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			// Names the attention range so the handler's message points at the range that was not
			// found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
			                                                            e,
			                                                            execInfo,
			                                                            null,
			                                                            getCurrentEvent(), 
			                                                            logger,
			                                                            LOGGER_NAME);
			
			// Create and throw a stop further execution exception
			throw new StopFurtherExecutionException(e);
		}
  
		// Call the method on the bean
		value = kpiRangeBean.getStartValue();
		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				            CLASSNAME,
				            METHOD,
				            "KPI Value received from KPI Bean=" + value);

 			// Set the return value...
 			ret = new XsDecimal(value);
		} else {
			// Call exception handler to generate standard message
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
			                                                    e,
			                                                    execInfo,
			                                                    null,
			                                                    getCurrentEvent(), 
			                                                    logger,
			                                                    LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 *  Get the endValue for the attention range 
	 */
	public XsDecimal getK_Wyoming_Rejected_Claims_KR_Attention_330_ES_EndValue_165 ()
	throws OMRuntimeException
	{
		final String METHOD = "getK_Wyoming_Rejected_Claims_KR_Attention_330_ES_EndValue_165()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Value returned 
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Refresh the KPI Bean if it says it needs to be
		if (K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Wyoming_Rejected_Claims();
			K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
        KpiRangeBean currentKpiRangeBean = null;
		// Set the endValue as appropriate   
		List<KpiRangeBean> kpiRangeBeans = K_Wyoming_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Wyoming_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}  
		// Not finding the attention range stops execution in the same way as for the start-value
		// getter.
		if (kpiRangeBean==null) {
			// Callback to exception handler to generate standard message
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
			                                                            e,
			                                                            execInfo,
			                                                            null,
			                                                            getCurrentEvent(), 
			                                                            logger,
			                                                            LOGGER_NAME);
			
			// Create and throw a stop further execution exception
			throw new StopFurtherExecutionException(e);
		}
  
		// Call the method on the bean
		value = kpiRangeBean.getEndValue();
		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				            CLASSNAME,
				            METHOD,
				            "KPI Value received from KPI Bean=" + value);

 			// Set the return value...
 			ret = new XsDecimal(value);
		} else {
			// Call exception handler to generate standard message
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Claims", "Wyoming_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
			                                                    e,
			                                                    execInfo,
			                                                    null,
			                                                    getCurrentEvent(), 
			                                                    logger,
			                                                    LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		return ret;
	}

	// ////////////////////////////////////////////////////
	// Method to refresh KPI Beans that need a refresh
	// ////////////////////////////////////////////////////

	public void refreshK_New_York_Rejected_Claims()
	throws OMRuntimeException
	{
		// Replaces the cached New York bean with the one returned by kpiAccess. On return the
		// field is never null; every failure throws StopFurtherExecutionException.
		final String METHOD = "refreshK_New_York_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Only the SPI's KpiAccessException is caught here, not the imported server one. Any other
		// exception propagates, and the field keeps its old value because the assignment did not
		// happen.
		try {
			// The current bean, which is null on the first call, is passed in and replaced by the
			// returned one. kpiAccess is null until something assigns it, so it has to be set
			// before any getter runs.
			K_New_York_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_New_York_Rejected_ClaimsKpiBean); 
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Callback to exception handler to generate standard message
		   	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
			                                                              e,
			                                                              execInfo,
			                                                              null,
			                                                              getCurrentEvent(), 
			                                                              logger,
			                                                              LOGGER_NAME);
			// Create and throw a stop further execution exception
			throw new StopFurtherExecutionException(e);
		}
		
		// Guard against a null bean to avoid a NullPointerException later
		if (K_New_York_Rejected_ClaimsKpiBean!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				            CLASSNAME,
				            METHOD,
				            "Refreshed KPI Bean="+"/ProcessClaim/New_York_Rejected_Claims");
				            
		} else {
			// Callback to exception handler to generate standard message
		   	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			// A null result is treated like an access failure. Because of this, the getters, which
			// read the bean right after refreshing, never see a null bean after a successful
			// refresh.
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
			                                                              e,
			                                                              execInfo,
			                                                              null,
			                                                              getCurrentEvent(), 
			                                                              logger,
			                                                              LOGGER_NAME);
			// Create and throw a stop further execution exception
			throw new StopFurtherExecutionException(e);
		}
		// Reached only when the bean is non-null; both failure paths throw before this point.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	// ////////////////////////////////////////////////////
	// Methods used to obtain KPI values
	// ////////////////////////////////////////////////////

	/**
	 *  Get the value for the metric New York Rejected Claims 
	 */
	public XsDecimal getK_New_York_Rejected_Claims ()
	throws OMRuntimeException
	{
		final String METHOD = "getK_New_York_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Value returned 
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Refresh the KPI Bean if it says it needs to be
		if (K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// The refresh either leaves a non-null bean or throws, so the read below has a bean to
			// call.
			refreshK_New_York_Rejected_Claims();
			K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// Call the method on the bean
		value = K_New_York_Rejected_ClaimsKpiBean.getKpiValue();
		
		// A null KPI value goes to handleKpiValueNullThrowable. If that returns, the method
		// returns null.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				            CLASSNAME,
				            METHOD,
				            "KPI Value received from KPI Bean=" + value);

 			// Set the return value...
 			ret = new XsDecimal(value);
		} else {
			// Call exception handler to generate standard message
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null"); 
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
			                                               e,
			                                               execInfo,
			                                               null,
			                                               getCurrentEvent(), 
			                                               logger,
			                                               LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		return ret;
	}

	/**
	 *  Get the value for the KPI target of the metric New York Rejected Claims 
	 */
	public XsDecimal getK_New_York_Rejected_Claims_Target_81 ()
	throws OMRuntimeException
	{
		final String METHOD = "getK_New_York_Rejected_Claims_Target_81()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Value returned 
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Refresh the KPI Bean if it says it needs to be
		if (K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
			// The value getter and this target getter share one flag, so calling both in one
			// context refreshes the bean only once.
			refreshK_New_York_Rejected_Claims();
			K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// Call the method on the bean
		value = K_New_York_Rejected_ClaimsKpiBean.getTarget();
		
		// A null target is reported through its own handler, handleKpiTargetValueNullThrowable,
		// separate from the one used for a null KPI value.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				            CLASSNAME,
				            METHOD,
				            "KPI Value received from KPI Bean=" + value);

 			// Set the return value...
 			ret = new XsDecimal(value);
		} else {
			// Call exception handler to generate standard message
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), 
			                                                     e,
			                                                     execInfo,
			                                                     null,
			                                                     getCurrentEvent(), 
			                                                     logger,
			                                                     LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		// Null only when the target was null and the handler did not throw.
		return ret;
	}

}
