/*
 * Serves KPI values and targets for an accept-claim KPI context, and fetches each KPI bean lazily
 * through kpiAccess. For the two KPIs that keep a bean here, a value or target getter first checks
 * that KPI's needs-refresh flag. If the flag is set, the matching refresh method replaces the bean
 * with the one returned by refreshKpiValueTargetRanges, and the flag is cleared, so one KPI's
 * value and target getters share a single fetched bean. A failed or null refresh is reported to
 * MCExceptionHandler and then aborts with StopFurtherExecutionException. A null value or target is
 * reported and, if the handler returns, yields null. The remaining flags are plain state exposed
 * through accessors.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;

/**
 * Each instance holds its own beans and flags, so the lazy-refresh state belongs to one context
 * object and is not shared across instances.
 */
public class BeanAccept_Claim_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context implements com.ibm.wbimonitor.kpi.kpihandler.Accept_Claim_KPI_Context {
  
  /**
   * Taken from the runtime class, so a subclass instance traces under the subclass name. It is the
   * source class of the FINER detail traces, while entry and exit traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME = getClass().getName();
	
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	
  /**
   * Static, so one logger serves every instance; the second argument names the resource bundle
   * used to localize messages logged through it.
   */
  private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null and is assigned only through setMonitorPersistentMgr.
   */
  private com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm = null;
  /**
   * Source of refreshed KPI beans. It starts null, so it must be set before any refresh method or
   * KPI getter runs, or the refresh call throws NullPointerException. Being protected, it can be
   * assigned from subclasses or the package.
   */
  protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;  
  
	/**
	 * These flags start true and belong to KPIs that have no bean or value getter in this class;
	 * they are read and written only through the accessors near the end.
	 */
	private Boolean K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = true;
	private Boolean K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = true;
	private Boolean K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = true;
	private Boolean K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_California_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	private Boolean K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = true;

  ///********************************
  /// METHODS FOR KPI REFRESH 
  ///********************************  	

	
	private KpiBean K_Total_Accepted_Individual_ClaimsKpiBean = null;
	/**
	 * Guards the Total Accepted Individual Claims bean declared just above, which is null until
	 * the first refresh: true means the next value or target read must refresh first. Nothing
	 * shown sets it back to true, so after one successful refresh both getters keep reading the
	 * same bean.
	 */
	private Boolean K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = true;
  
  /**
   * Replaces the cached bean with whatever kpiAccess returns for it, passing the current bean
   * (null on the first call). It does not touch the needs-refresh flag, so calling it directly
   * while the flag is still true leads to a second refresh on the next getter call.
   */
  public void refreshK_Total_Accepted_Individual_Claims() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_Accepted_Individual_Claims() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try {
    	K_Total_Accepted_Individual_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Individual_ClaimsKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
      // Access failures go to the handler first, tagged with this KPI's display name and id. They
      // are then rethrown as StopFurtherExecutionException, so the getter that triggered the
      // refresh never reaches its bean read.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Individual Claims", "Total_Accepted_Individual_Claims");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
    }
    
    // A null result is treated like an access failure. Reporting and throwing here keeps the
    // getters from dereferencing a null bean, since they call getKpiValue or getTarget right after
    // refreshing.
    if (K_Total_Accepted_Individual_ClaimsKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Individual Claims", "Total_Accepted_Individual_Claims");
      KpiAccessException kae = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
      
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Individual_Claims");
    
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");    
  }
	
	/**
	 * Returns the KPI's current value wrapped as XsDecimal. Example: the first call, with the flag
	 * true, refreshes, clears the flag and reads getKpiValue, say 12, returning XsDecimal 12. A
	 * later call skips the refresh and rereads the same cached bean.
	 */
	public XsDecimal getK_Total_Accepted_Individual_Claims() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Individual_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh.booleanValue() == true ) {
			refreshK_Total_Accepted_Individual_Claims();
			// Cleared only after refresh returns normally; if refresh throws, the flag stays true
			// and the next call tries again.
			K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here, because either this refresh or an earlier one checked it
		// before the flag was cleared.
		value = K_Total_Accepted_Individual_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			 // A null value is reported through the handler. If the handler returns rather than
			 // throwing, ret stays null and null is returned to the caller.
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Individual Claims", "Total_Accepted_Individual_Claims");
			 KpiAccessException kae = new KpiAccessException("KPI value was null");
			 MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	
	/**
	 * Follows the same lazy-refresh path and the same flag as the value getter but reads the
	 * bean's target; whichever of the two is called first triggers the refresh.
	 */
	public XsDecimal getK_Total_Accepted_Individual_Claims_Target_29() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Individual_Claims_Target_29()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh.booleanValue() == true ) {
			refreshK_Total_Accepted_Individual_Claims();
			K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Total_Accepted_Individual_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			 // A missing target goes to the target-specific handler, and a handler that returns
			 // leaves ret null.
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Individual Claims", "Total_Accepted_Individual_Claims");
			 KpiAccessException kae = new KpiAccessException("KPI target value was null");
			 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
      
  ///********************************
  /// METHODS FOR KPI REFRESH 
  ///********************************  	

	
	private KpiBean K_Percentage_Of_Accepted_Individual_ClaimsKpiBean = null;
	/**
	 * Guards the Percentage Of Accepted Individual Claims bean declared just above in the same
	 * way, independently of the Total flag, so each KPI refreshes on its own first read.
	 */
	private Boolean K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = true;
  
  /**
   * Mirrors the Total refresh for this KPI, with only the bean, display name and id differing, so
   * changes to failure handling have to be made in both methods.
   */
  public void refreshK_Percentage_Of_Accepted_Individual_Claims() throws OMRuntimeException {
    final String METHOD = "refreshK_Percentage_Of_Accepted_Individual_Claims() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try {
    	K_Percentage_Of_Accepted_Individual_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Accepted_Individual_ClaimsKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Individual Claims", "Percentage_Of_Accepted_Individual_Claims");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
    }
    
    if (K_Percentage_Of_Accepted_Individual_ClaimsKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Individual Claims", "Percentage_Of_Accepted_Individual_Claims");
      KpiAccessException kae = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
      
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Individual_Claims");
    
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");    
  }
	
	/**
	 * Value getter for the percentage KPI; it returns null only when the bean's value is null and
	 * the handler does not throw.
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Individual_Claims() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Accepted_Individual_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh.booleanValue() == true ) {
			refreshK_Percentage_Of_Accepted_Individual_Claims();
			K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Percentage_Of_Accepted_Individual_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Individual Claims", "Percentage_Of_Accepted_Individual_Claims");
			 KpiAccessException kae = new KpiAccessException("KPI value was null");
			 MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	
	/**
	 * Target getter that shares the percentage flag and bean with the value getter above, so
	 * calling either one first refreshes for both.
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Individual_Claims_Target_30() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Accepted_Individual_Claims_Target_30()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh.booleanValue() == true ) {
			refreshK_Percentage_Of_Accepted_Individual_Claims();
			K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Percentage_Of_Accepted_Individual_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Individual Claims", "Percentage_Of_Accepted_Individual_Claims");
			 KpiAccessException kae = new KpiAccessException("KPI target value was null");
			 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
  
  ///********************************
  /// SETTER FOR MPM  
  ///********************************  

  public void setMonitorPersistentMgr(com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm) {
    // Stores the reference as given, with no check; passing null clears it.
    this.mpm = mpm;
  }

  // No KPI defaults to set; only traces entry and exit
  protected void setKpiDefaults() throws OMRuntimeException {
    final String METHOD = "setKpiDefaults()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  ///********************************
  /// GETTERS AND SETTERS FOR KPI BEAN NEED REFRESH 
  ///********************************  	

  public Boolean getK_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh; }
  /**
   * Each flag has an accessor pair here; setters store the value as given, including null, and no
   * method in this class reads these flags itself.
   */
  public void setK_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Texas_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Texas_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh() { return K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh; }
  public void setK_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh(Boolean newValue) { K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_New_York_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_New_York_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh() { return K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh; }
  public void setK_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh(Boolean newValue) { K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh() { return K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh; }
  public void setK_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh(Boolean newValue) { K_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_California_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_California_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_California_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_California_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Florida_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Florida_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Florida_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  public Boolean getK_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh; }
  public void setK_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) { K_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh = newValue; }

  /**
   * Returns the Minnesota flag as it stands; nothing in this class writes it after its initial
   * true.
   */
  public Boolean getK_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh() { return K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh; }

}
