/*
 * Provides XsDecimal readings for two KPIs, one tied to "Oklahoma Requests" and one to "Oregon
 * Requests": the current value, the target, and the start or end bound of a named range. Each
 * getter first refreshes its KPI's KpiBean at most once per instance, guarded by a Boolean flag,
 * then reads one field from the bean or from a KpiRangeBean found by its id path. A missing bean
 * or range bean is reported to MCExceptionHandler and then stops processing with
 * StopFurtherExecutionException. A null value is only reported, so if the handler returns, the
 * getter returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends
    BaseBeanHealthcarePayer_Transaction_KPI_Context implements
    HealthcarePayer_Transaction_KPI_Context {
  /**
   * Runtime class name, used as the source class in FINER value logs, while LOGGER_NAME labels
   * FINEST entry and exit logs.
   */
  private final String CLASSNAME = this.getClass().getName();

    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle for this logger's
     * localized runtime messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
  /**
   * Source of refreshed KPI beans; a refresh calls it directly, so it must be set before the first
   * getter that triggers a refresh.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached bean for the Oklahoma KPI; only the attention end-value getter here reads it.
   */
  private KpiBean K_Request_Ratio_In_OKKpiBean=null;
  /**
   * Starts true so the first read refreshes; the flag is cleared only after a refresh returns
   * normally, so a refresh that throws is retried on the next call.
   */
  private Boolean K_Request_Ratio_In_OKKpiBeanNeedsRefresh=true;
  /**
   * Cached bean for the Oregon KPI, replaced on each refresh by whatever kpiAccess returns; all
   * Oregon getters read it after the refresh check.
   */
  private KpiBean K_Request_Ratio_In_ORKpiBean=null;
  private Boolean K_Request_Ratio_In_ORKpiBeanNeedsRefresh=true;

  /**
   * Returns the end value of the Oklahoma KPI's "attention" range. The range is located by exact
   * id match, and a missing range aborts with StopFurtherExecutionException.
   */
  public XsDecimal getK_Request_Ratio_In_OK_KR_Attention_646_ES_EndValue_323() throws OMRuntimeException
  {
	final String METHOD="getK_Request_Ratio_In_OK_KR_Attention_646_ES_EndValue_323()";
	 if (logger.isLoggable(WsLevel.FINEST))
	   {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	   }
	 
	// The flag is reset only after refreshK_Request_Ratio_In_OK returns, so later getters on this
	// instance reuse the same bean without another round trip.
	if(K_Request_Ratio_In_OKKpiBeanNeedsRefresh){
		refreshK_Request_Ratio_In_OK();
		K_Request_Ratio_In_OKKpiBeanNeedsRefresh=false;
	}
	
	// The list may be null; that case takes the same path as a list with no matching id.
	List<KpiRangeBean> krs=K_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
	KpiRangeBean kr=null;
	// Get the Corresponding KPI Range Bean from List
	if(krs!=null)
	{
		for (Iterator<KpiRangeBean> iterator = krs.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKr = iterator.next();
		    // Exact string equality on the full id path; the first match wins, so duplicate ids
		    // after it are ignored.
		    if(currentKr.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OK/attention")){
		    	kr=currentKr;
		    	break;
		    }
		}
	}
	if(kr==null)
	{
		// The context and range labels identify which KPI and range failed when the handler
		// reports the problem.
		KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Requests","Request_ratio_in_OK");
		KPIRangeExecutionInformation kri= new KPIRangeExecutionInformation(execInfo, "attention","attention");
		KpiAccessException ex= new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, kri, null, getCurrentEvent(), logger, LOGGER_NAME);
		// Throwing here means a missing range never yields a value; the caller's processing stops
		// instead.
		throw new StopFurtherExecutionException(ex);
	}
	    XsDecimal ret =null;
		BigDecimal value=null;
		value=kr.getEndValue();
		
		if (value != null)
		  {
				if (logger.isLoggable(WsLevel.FINER))
				  {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				  }
				
				ret = new XsDecimal(value);
			}
			else
			 {
					// Unlike a missing range, a null bound is only reported with KPI-level context
					// (no range info); if the handler returns, ret stays null and is returned.
					KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oklahoma Requests","Request_ratio_in_OK");
					KpiAccessException ex= new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				 }
				if (logger.isLoggable(WsLevel.FINEST))
				  {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
				  }
				return ret;
  }

  /**
   * Replaces the cached Oregon bean with the result of kpiAccess.refreshKpiValueTargetRanges,
   * passing in the current bean, which is null before the first refresh. The caller must clear the
   * needs-refresh flag itself after this returns.
   */
  public void refreshK_Request_Ratio_In_OR() throws OMRuntimeException {
    final String METHOD = "refreshK_Request_Ratio_In_OR() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The SPI KpiAccessException is caught and wrapped; it is a different type from the
    // server-side KpiAccessException built in the null checks.
    try {
		K_Request_Ratio_In_ORKpiBean =
		kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_ORKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler is given the original SPI exception, and the same exception becomes the
			// stop cause.
			throw new StopFurtherExecutionException(e);
	}
    
    // A refresh that returns no bean is treated as an access failure, so every later read can
    // assume the bean is non-null.
    if(K_Request_Ratio_In_ORKpiBean==null){
		KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
		KpiAccessException ex= new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(ex);
	}
	if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_OR");
    }
	
    if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	          }
   }

/**
 * Returns the Oregon KPI's current value from getKpiValue, refreshing the bean first on the first
 * call. A null value is handed to handleKpiValueNullThrowable rather than thrown here.
 */
public XsDecimal getK_Request_Ratio_In_OR() throws OMRuntimeException
  {
	final String METHOD="getK_Request_Ratio_In_OR()";
	if (logger.isLoggable(WsLevel.FINEST))
	  {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	// Every Oregon getter shares this flag, so whichever getter runs first does the single refresh
	// for all of them.
	if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh){
		refreshK_Request_Ratio_In_OR();
		K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
	}
	    XsDecimal ret =null;
		BigDecimal value=null;
		value=K_Request_Ratio_In_ORKpiBean.getKpiValue();
		
		if (value != null)
		  {
				if (logger.isLoggable(WsLevel.FINER))
				  {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				  }
				
				ret = new XsDecimal(value);
		  }
		else 
		  {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
			KpiAccessException ex= new KpiAccessException("KPI value was null");
			// No throw follows, so if the handler returns, the method logs and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		  }
		if (logger.isLoggable(WsLevel.FINEST))
		  {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		  }
		return ret;
  }

/**
 * Returns the Oregon KPI's target from getTarget, with the same lazy refresh. A null target is
 * reported through handleKpiTargetValueNullThrowable and yields null if the handler returns.
 */
public XsDecimal getK_Request_Ratio_In_OR_Target_110() throws OMRuntimeException
  {
	final String METHOD="getK_Request_Ratio_In_OR_Target_110()";
	if (logger.isLoggable(WsLevel.FINEST))
	  {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh){
		refreshK_Request_Ratio_In_OR();
		K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
	}
		    XsDecimal ret =null;
			BigDecimal value=null;
			value=K_Request_Ratio_In_ORKpiBean.getTarget();
			if (value != null)
			  {
					if (logger.isLoggable(WsLevel.FINER))
					  {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
					  }
					
					ret = new XsDecimal(value);
			  }
			else{
					KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
					KpiAccessException ex= new KpiAccessException("KPI target value was null");
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			  }
			
		  if (logger.isLoggable(WsLevel.FINEST))
		  {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		  }
		  return ret;
  }

/**
 * Returns the start bound of the Oregon "acceptable" range. For example, with ranges acceptable
 * and warning in the list, the loop stops at acceptable and returns its start value wrapped in
 * XsDecimal.
 */
public XsDecimal getK_Request_Ratio_In_OR_KR_Acceptable_648_KS_StartValue_324() throws OMRuntimeException
  {
	final String METHOD="getK_Request_Ratio_In_OR_KR_Acceptable_648_KS_StartValue_324()";
	if (logger.isLoggable(WsLevel.FINEST))
	  {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh){
		refreshK_Request_Ratio_In_OR();
		K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
	}
	// The bean is non-null here: either the earlier refresh guaranteed it, or the refresh threw
	// before reaching this line.
	List<KpiRangeBean> krs=K_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
	KpiRangeBean kr=null;
	// Get the Corresponding KPI Range Bean from List
	if(krs!=null)
	{
		for (Iterator<KpiRangeBean> iterator = krs.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKr = iterator.next();
		    if(currentKr.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OR/acceptable")){
		    	kr=currentKr;
		    	break;
		    }
		}
	}
	if(kr==null)
	{
		KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
		// Range-level context carries the range id and name, both "acceptable", for the failure
		// report.
		KPIRangeExecutionInformation kri= new KPIRangeExecutionInformation(execInfo, "acceptable","acceptable");
		KpiAccessException ex= new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, kri, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(ex);
	}
		    XsDecimal ret =null;
			BigDecimal value=null;
			// The start bound is read, while the next method reads the end bound of the same
			// range.
			value=kr.getStartValue();
			if (value != null)
			  {
					if (logger.isLoggable(WsLevel.FINER))
					  {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
					  }
					
					ret = new XsDecimal(value);
			  }
			else {
					KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
					KpiAccessException ex= new KpiAccessException("KPI range value was null");
					// A null start bound is reported at KPI level; the method then returns null if
					// the handler does not throw.
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			  }
			if (logger.isLoggable(WsLevel.FINEST))
			  {
				 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			  }
			return ret;
  }

/**
 * Returns the end bound of the same Oregon "acceptable" range used for the start value. It repeats
 * the search, so the two bounds come from whatever list the cached bean holds at each call.
 */
public XsDecimal getK_Request_Ratio_In_OR_KR_Acceptable_648_ES_EndValue_324() throws OMRuntimeException
  {
	final String METHOD="getK_Request_Ratio_In_OR_KR_Acceptable_648_ES_EndValue_324()";
	if (logger.isLoggable(WsLevel.FINEST))
	  {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh){
		refreshK_Request_Ratio_In_OR();
		K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
	}
	List<KpiRangeBean> krs=K_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
	KpiRangeBean kr=null;
	// Get the Corresponding KPI Range Bean from List
	if(krs!=null)
	{
		for (Iterator<KpiRangeBean> iterator = krs.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKr = iterator.next();
		    if(currentKr.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OR/acceptable")){
		    	kr=currentKr;
		    	break;
		    }
		}
	}
	// A null list, an empty list and a list without the acceptable id all arrive here with kr
	// still null.
	if(kr==null)
	{
		KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
		KPIRangeExecutionInformation kri= new KPIRangeExecutionInformation(execInfo, "acceptable","acceptable");
		KpiAccessException ex= new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, kri, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(ex);
	}
		    XsDecimal ret =null;
			BigDecimal  value=null;
			// The end bound may be null even when the range exists; that case is handled below
			// without throwing here.
			value=kr.getEndValue();
			if (value != null)
			  {
					if (logger.isLoggable(WsLevel.FINER))
					  {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
					  }
					
					ret = new XsDecimal(value);
			  }
			else {
						KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
						KpiAccessException ex= new KpiAccessException("KPI range value was null");
						MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			  }
			if (logger.isLoggable(WsLevel.FINEST))
			  {
				 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			  }
			return ret;
  }

/**
 * Returns the start bound of the Oregon "warning" range. It follows the same search as the
 * acceptable getters but matches the warning id path.
 */
public XsDecimal getK_Request_Ratio_In_OR_KR_Warning_650_KS_StartValue_325() throws OMRuntimeException
  {
	final String METHOD="getK_Request_Ratio_In_OR_KR_Warning_650_KS_StartValue_325()";
	if (logger.isLoggable(WsLevel.FINEST))
	  {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	if(K_Request_Ratio_In_ORKpiBeanNeedsRefresh){
		refreshK_Request_Ratio_In_OR();
		K_Request_Ratio_In_ORKpiBeanNeedsRefresh=false;
	}
	List<KpiRangeBean> krs=K_Request_Ratio_In_ORKpiBean.getKpiRangeBeans();
	KpiRangeBean kr=null;
	// Get the Corresponding KPI Range Bean from List
	if(krs!=null)
	{
		for (Iterator<KpiRangeBean> iterator = krs.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKr = iterator.next();
		    // Only the range id is compared; a range whose id differs in any character, including
		    // case, is not matched.
		    if(currentKr.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_OR/warning")){
		    	kr=currentKr;
		    	break;
		    }
		}
	}
	if(kr==null)
	{
		KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
		// The warning id and name go into the range context so the handler can name the failing
		// range.
		KPIRangeExecutionInformation kri= new KPIRangeExecutionInformation(execInfo, "warning","warning");
		KpiAccessException ex= new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ex, kri, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(ex);
	}
		    XsDecimal ret =null;
			BigDecimal  value=null;
			value=kr.getStartValue();
			if (value != null)
			  {
					if (logger.isLoggable(WsLevel.FINER))
					  {
						logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
					  }
					
					ret = new XsDecimal(value);
			  }else {
					// The report here names only the KPI, not the warning range, even though the
					// range was found.
					KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Requests","Request_ratio_in_OR");
					KpiAccessException ex= new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			  }
			if (logger.isLoggable(WsLevel.FINEST))
			  {
				 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			  }
			return ret;
  }

}
