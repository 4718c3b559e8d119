/*
 * Serves one KPI context's range bounds, KPI value and target as XsDecimal, each read from a
 * KpiBean that is cached per KPI and reloaded when that KPI's refresh flag is set. Each getter
 * first checks its KPI's flag, refreshes and clears it, then reads the cached bean; the range
 * getters also scan the bean's range list for a fixed range id. A missing range bean, or a VA bean
 * still null after its refresh, is reported to MCExceptionHandler and then halts execution with
 * StopFurtherExecutionException. A null number is only reported, and the getter returns null. The
 * VT getters share one bean and flag, as do the VA getters, so the first read of either KPI does
 * the refresh and later reads reuse the bean.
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

/**
 * This is an implementation of the KPIContext interface providing 
 * access to the mapped KPI Values.
 *
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
	BaseBeanHealthcarePayer_Transaction_KPI_Context implements
	HealthcarePayer_Transaction_KPI_Context {

  /**
   * Taken from the runtime class, so a subclass instance logs under its own name; it is the source
   * class for the FINER value messages.
   */
  private final String CLASSNAME = getClass().getName();
  /**
   * Source-class label for the FINEST entry and exit traces and for the exception handler calls;
   * it differs from CLASSNAME, so entry/exit and value traces can appear under different source
   * names.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
  /**
   * Static, so all instances share one logger; the second argument names the resource bundle used
   * for localized messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  // Variable to hold the KPI access object
  // that is used to get the KPI bean.
  protected KpiAccess kpiAccess = null;
  
  // Variables to hold the KPI bean for this KPI.
  // needsRefresh is used to determine whether or not
  // the KPI bean needs to be reloaded.
  private KpiBean K_Total_No_Of_Request_In_VTKpiBean = null;
  /**
   * Starts true so the first VT getter triggers a refresh; the four VT range getters share this
   * flag and the bean above, so one refresh serves them all until the flag is set true again.
   */
  private Boolean K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = true;
  /**
   * Cached bean for the VA KPI; it is passed back into kpiAccess on refresh and replaced by the
   * result, so it is null until the first refresh.
   */
  private KpiBean K_Total_No_Of_Request_In_VAKpiBean = null;
  /**
   * Same role as the VT flag, shared by the VA value getter and the VA target getter.
   */
  private Boolean K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = true;


  /**
   * Returns the start value of the VT KPI's warning range. Example: with two range beans whose ids
   * end in /attention and /warning, the loop skips the first and returns the second's start value;
   * with a null or empty list the handler runs and StopFurtherExecutionException is thrown.
   */
  @Override
  public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Warning_830_KS_StartValue_415()		
			throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Request_In_VT_KR_Warning_830_KS_StartValue_415()";		  
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    // Filled only in the missing-range branch; the null-value branch passes plain KPI information
    // instead.
    KPIRangeExecutionInformation execInfo = null;

    // If the KPI bean needs a refresh then call the refresh method 
    // to reload the bean.
    if (K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) {
      // Runs before the bean read below, which dereferences the VT bean with no null check of its
      // own.
      refreshK_Total_No_Of_Request_In_VT();
      // Cleared only after the refresh returns; if the refresh throws, the flag stays true and the
      // next call tries again.
      K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans;
    
    // If getKpiRangeBeans returns null, the search is skipped and the missing-range path below is
    // taken.
    kpiRangeBeans = K_Total_No_Of_Request_In_VTKpiBean.getKpiRangeBeans();
    
    KpiRangeBean kpiRangeBean = null;


    // Find the Range Bean that has the same kpi range id as the range.
    // Also ensure that the bean list is not null.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

        // Exact, case-sensitive match on the full range id; the first match wins and any later
        // bean with the same id is ignored.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VT/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }    
      }
    }

    // Reached when the list was null, was empty, or held no bean with this id.
    if (kpiRangeBean == null) {
        
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Requests in VT",
            "Total_No._of_Request_in_VT");

        // The range name and id are both the plain range label, used only to describe the failure
        // to the handler.
        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning",
                    "warning");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      // Thrown after the handler returns, so the caller never receives a value for a missing
      // range.
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // Start bound only; the end-value getter below reads the same range bean's end bound.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      // Logged under CLASSNAME, unlike the entry and exit traces, which use LOGGER_NAME.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      // Convert the big decimal to an XSDecimal.           
      ret = new XsDecimal(value);
    }
    else {
      // Unlike the missing-range branch, no range information is built and nothing is thrown here,
      // so unless the handler throws, ret stays null and null is returned.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in VT", "Total_No._of_Request_in_VT");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
	  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null,
	    getCurrentEvent(), logger, LOGGER_NAME);
    }
    // Logs "Exit:null" when the value was missing.
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);      
    return ret;
  }

  /**
   * Returns the end value of the same warning range as the start-value getter above; only the
   * getEndValue read differs.
   */
  @Override
  public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Warning_830_ES_EndValue_415()		
			throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Request_In_VT_KR_Warning_830_ES_EndValue_415()";		  
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    KPIRangeExecutionInformation execInfo = null;

    // If the KPI bean needs a refresh then call the refresh method 
    // to reload the bean.
    if (K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) {
      // Same guard as in the start getter; calling the start and end getters in either order
      // refreshes at most once while the flag stays false.
      refreshK_Total_No_Of_Request_In_VT();
      K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans;
    
    kpiRangeBeans = K_Total_No_Of_Request_In_VTKpiBean.getKpiRangeBeans();
    
    KpiRangeBean kpiRangeBean = null;


    // Find the Range Bean that has the same kpi range id as the range.
    // Also ensure that the bean list is not null.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VT/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }    
      }
    }

    if (kpiRangeBean == null) {
        
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Requests in VT",
            "Total_No._of_Request_in_VT");

        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning",
                    "warning");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // End bound of the warning range; it is not compared with the start bound here.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      // Convert the big decimal to an XSDecimal.           
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in VT", "Total_No._of_Request_in_VT");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
	  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null,
	    getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);      
    return ret;
  }

  /**
   * Returns the start value of the VT attention range, using the same cached bean and flag as the
   * warning getters, so whichever VT getter runs first performs the refresh.
   */
  @Override
  public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Attention_832_KS_StartValue_416()		
			throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Request_In_VT_KR_Attention_832_KS_StartValue_416()";		  
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    KPIRangeExecutionInformation execInfo = null;

    // If the KPI bean needs a refresh then call the refresh method 
    // to reload the bean.
    if (K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) {
      refreshK_Total_No_Of_Request_In_VT();
      K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans;
    
    kpiRangeBeans = K_Total_No_Of_Request_In_VTKpiBean.getKpiRangeBeans();
    
    KpiRangeBean kpiRangeBean = null;


    // Find the Range Bean that has the same kpi range id as the range.
    // Also ensure that the bean list is not null.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

        // Only this id string and the range label passed to the handler differ from the warning
        // getters.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VT/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }    
      }
    }

    if (kpiRangeBean == null) {
        
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Requests in VT",
            "Total_No._of_Request_in_VT");

        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
                    "attention");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      // Convert the big decimal to an XSDecimal.           
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in VT", "Total_No._of_Request_in_VT");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
	  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null,
	    getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);      
    return ret;
  }

  /**
   * Returns the end value of the VT attention range; a null end value goes to the range-value
   * handler and yields null.
   */
  @Override
  public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Attention_832_ES_EndValue_416()		
			throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Request_In_VT_KR_Attention_832_ES_EndValue_416()";		  
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    KPIRangeExecutionInformation execInfo = null;

    // If the KPI bean needs a refresh then call the refresh method 
    // to reload the bean.
    if (K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh == true) {
      refreshK_Total_No_Of_Request_In_VT();
      K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans;
    
    kpiRangeBeans = K_Total_No_Of_Request_In_VTKpiBean.getKpiRangeBeans();
    
    KpiRangeBean kpiRangeBean = null;


    // Find the Range Bean that has the same kpi range id as the range.
    // Also ensure that the bean list is not null.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_VT/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }    
      }
    }

    if (kpiRangeBean == null) {
        
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Requests in VT",
            "Total_No._of_Request_in_VT");

        execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
                    "attention");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      // Convert the big decimal to an XSDecimal.           
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in VT", "Total_No._of_Request_in_VT");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
	  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null,
	    getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);      
    return ret;
  }

  /**
   * Reloads the VA KPI bean through kpiAccess, passing in the current cached bean, which is null
   * before the first refresh, and storing whatever comes back. An SPI KpiAccessException or a null
   * result is reported to MCExceptionHandler and becomes StopFurtherExecutionException, so on
   * normal return the field holds a non-null bean. It does not change the refresh flag itself; the
   * getters clear it.
   */
  public void refreshK_Total_No_Of_Request_In_VA() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_No_Of_Request_In_VA() ";	
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
    // Call KPI service to refresh the bean for this KPI.
    try {
      // kpiAccess starts null and must be set before the first refresh, or this call throws
      // NullPointerException.
      K_Total_No_Of_Request_In_VAKpiBean = 
        kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_VAKpiBean);				
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

      // Catches the SPI exception type, not the server.common KpiAccessException imported above,
      // and wraps it in the stop exception.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Requests in VA",
          "Total_No._of_Request_in_VA");

    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // A null returned without an exception is treated like an access failure, with a new
    // server.common KpiAccessException as the cause.
    if (K_Total_No_Of_Request_In_VAKpiBean == null) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(), "Total Requests in VA",
            "Total_No._of_Request_in_VA");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    } 
    // Runs only after a refresh that succeeded and returned a non-null bean.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_VA");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  
  /**
   * Returns the current VA KPI value, refreshing the bean first if its flag is set; a null value
   * goes to handleKpiValueNullThrowable and yields null.
   */
  @Override
  public XsDecimal getK_Total_No_Of_Request_In_VA() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Request_In_VA()";				
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean needs a refresh then call the refresh method 
    // to reload the bean.
    if (K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh == true) {
      refreshK_Total_No_Of_Request_In_VA();
      // Cleared after the refresh returns; a refresh that throws leaves it true, so the next call
      // retries.
      K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // Not null-checked: a refresh made in this call would have thrown rather than leave the bean
    // null.
    value = K_Total_No_Of_Request_In_VAKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      // Convert the big decimal to an XSDecimal.           
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in VA", "Total_No._of_Request_in_VA");
      KpiAccessException e = new KpiAccessException("KPI value was null");
	  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo, null,
	    getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);      
    return ret;
  }

  /**
   * Returns the VA target from the same cached bean as the value getter, so a refresh done by
   * either serves both; a null target goes to handleKpiTargetValueNullThrowable and yields null.
   */
  @Override
  public XsDecimal getK_Total_No_Of_Request_In_VA_Target_141() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Request_In_VA_Target_141()";				
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // If the KPI bean needs a refresh then call the refresh method 
    // to reload the bean.
    if (K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh == true) {
      refreshK_Total_No_Of_Request_In_VA();
      K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    
    BigDecimal value = null;
    
    // Reads the target rather than the KPI value; the two VA getters differ only here and in which
    // null handler they call.
    value = K_Total_No_Of_Request_In_VAKpiBean.getTarget();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
      // Convert the big decimal to an XSDecimal.           
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in VA", "Total_No._of_Request_in_VA");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
	  MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo, null,
	    getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);      
    return ret;
  }

}
