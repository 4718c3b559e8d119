/*
 * Serves per-state total-submitted-claims KPI values as XsDecimal, keeping one cached KPI bean per
 * state that is loaded through a KpiAccess instance. Each getter checks its state's refresh flag,
 * calls the matching refresh method on first use, clears the flag, and then reads the value from
 * the cached bean. Each refresh method passes the current bean (null before the first load) to
 * refreshKpiValueTargetRanges and stores the bean it returns. Failures in either step are reported
 * to MCExceptionHandler with a KPIExecutionInformation naming the KPI, and refresh failures then
 * end processing with StopFurtherExecutionException. The kpiAccess field must be set before any
 * refresh runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Total-submitted-claims KPI accessors per state: each state has a getter that
 * returns the KPI value and a refresher that reloads the KPI bean through the KPI access layer.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State
  implements Claim_Summary_By_State {
  
  /**
   * Runtime class name, so a subclass instance logs under its own name; it is the source class of
   * the FINER value and refresh messages.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source class passed to logp for the entry and exit traces and to MCExceptionHandler, used as
   * it stands, trailing colon included.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";   
  /**
   * One logger shared by all instances; message keys resolve from the runtimeMessages resource
   * bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Null here; a refresh that runs before it is assigned throws a NullPointerException inside the
   * try block, which the catch for the KPI access exception does not handle.
   */
  protected KpiAccess kpiAccess = null;
  
  /**
   * Cached bean; the getter reads it only after its refresh flag below has been cleared.
   */
  private KpiBean K_Total_Submitted_Claims_Of_ConnecticutKpiBean = null;
  /**
   * Starts true so the first getter call loads the bean; the getter sets it false only after a
   * refresh returns normally, so a refresh that throws leaves it true and the next call tries
   * again. As a boxed Boolean it is unboxed in the if test and must never be set to null.
   */
  private Boolean K_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh = true;
  /**
   * Bean and flag pair for the Delaware KPI, used exactly like the pair above.
   */
  private KpiBean K_Total_Submitted_Claims_Of_DelawareKpiBean = null;
  private Boolean K_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean = null;
  private Boolean K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean = null;
  private Boolean K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh = true;
  /**
   * Bean replaced by refreshK_Total_Submitted_Claims_Of_Florida on each call to that method.
   */
  private KpiBean K_Total_Submitted_Claims_Of_FloridaKpiBean = null;
  
/**
* Get the KPI value of the K_Total_Submitted_Claims_Of_Connecticut KPI.  
* @return KpiValue for the K_Total_Submitted_Claims_Of_Connecticut KPI.  
*/   
	public XsDecimal getK_Total_Submitted_Claims_Of_Connecticut() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Submitted_Claims_Of_Connecticut()";  
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Lazy load: the first call sees true, refreshes and clears the flag; a second call on the
		// same instance skips the refresh and reads the bean loaded by the first. Nothing in these
		// methods sets the flag back to true.
		if (K_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Connecticut();
			// Reached only when the refresh returned; if it threw, the flag stays set for a retry.
			K_Total_Submitted_Claims_Of_ConnecticutKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// No null check on the bean: this relies on the refresh having stored a non-null bean or
		// thrown.
		value = K_Total_Submitted_Claims_Of_ConnecticutKpiBean.getKpiValue();
		// A value such as 1250 becomes new XsDecimal(1250) and is returned; a null value takes the
		// else branch instead.
		if (value != null) {
	  	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);//wrap the KPI value in the KPI type
		} 
		else {
			// Carries the context's execution information plus the KPI's display name and id, so
			// the handler can report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Connecticut", "Total_Submitted_Claims_of_Connecticut");
			// This is the server-side KpiAccessException imported above, built only to describe
			// the null value; it is not thrown here.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns instead of throwing, ret stays null and the getter returns
			// null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}
		// Logs the returned value, which prints as null when the KPI value was missing.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}     
/**
* Reloads the KPI bean of the K_Total_Submitted_Claims_Of_Delaware KPI. 
*/  
	public void refreshK_Total_Submitted_Claims_Of_Delaware()throws OMRuntimeException {
	 	final String METHOD = "refreshK_Total_Submitted_Claims_Of_Delaware() ";
	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  	try {
		  	// Passes the current bean, null before the first load, and overwrites the field with
		  	// whatever comes back, so the previous bean is not kept when the result is null.
		  	K_Total_Submitted_Claims_Of_DelawareKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_DelawareKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		  	// Catches the KPI SPI exception, a different type from the imported server-side
		  	// KpiAccessException; the handler records it first, then the rethrow below wraps it.
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Delaware", "Total_Submitted_Claims_of_Delaware");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler runs, whatever the handler did, so the getter never clears
			// its flag after a failed refresh.
			throw new StopFurtherExecutionException(e);
	  	}
	  	// A null result counts as an access failure: it is reported with a new "KPI Bean was null"
	  	// exception and ends with the same StopFurtherExecutionException, which keeps the getter
	  	// from dereferencing a null bean.
	  	if (K_Total_Submitted_Claims_Of_DelawareKpiBean == null) {
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Delaware", "Total_Submitted_Claims_of_Delaware");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  	}
	  	// Reached only with a non-null refreshed bean stored in the field.
	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Delaware");
	  	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Same flow as the Connecticut getter, using the Delaware bean, flag and refresh method.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Delaware() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Submitted_Claims_Of_Delaware()";  
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh) {
			// Any StopFurtherExecutionException from the refresh propagates out of this getter
			// before the flag is cleared.
			refreshK_Total_Submitted_Claims_Of_Delaware();
			K_Total_Submitted_Claims_Of_DelawareKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because refreshK_Total_Submitted_Claims_Of_Delaware either
		// stored one or threw.
		value = K_Total_Submitted_Claims_Of_DelawareKpiBean.getKpiValue();
		if (value != null) {
	  	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);//wrap the KPI value in the KPI type
		} 
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Delaware", "Total_Submitted_Claims_of_Delaware");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// With a null value, the getter returns null whenever this handler returns normally.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}     
/**
* Reloads the KPI bean of the K_Total_Submitted_Claims_Of_District_Of_Columbia KPI. 
*/  
	public void refreshK_Total_Submitted_Claims_Of_District_Of_Columbia()throws OMRuntimeException {
	 	final String METHOD = "refreshK_Total_Submitted_Claims_Of_District_Of_Columbia() ";
	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  	try {
		  	// Same refresh pattern as Delaware; the District of Columbia bean passed in is null on
		  	// the first call.
		  	K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean);
   	  	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		  	// Reports the failure under the District of Columbia KPI names, then stops further
		  	// execution.
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of District of columbia", "Total_Submitted_Claims_of_District_of_columbia");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  	}
	  	// Null result handled as in the Delaware refresh, so the getter below never reads a null
	  	// bean.
	  	if (K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean == null) {
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of District of columbia", "Total_Submitted_Claims_of_District_of_columbia");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  	}
	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_District_of_columbia");
	  	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	public XsDecimal getK_Total_Submitted_Claims_Of_District_Of_Columbia() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Submitted_Claims_Of_District_Of_Columbia()";  
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// First call refreshes; later calls reuse the cached District of Columbia bean for the
		// life of this instance.
		if (K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_District_Of_Columbia();
			K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Value read from whichever bean the most recent successful refresh stored.
		value = K_Total_Submitted_Claims_Of_District_Of_ColumbiaKpiBean.getKpiValue();
		if (value != null) {
	  	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);//wrap the KPI value in the KPI type
		} 
		else {
			// Built only when the bean reports a null value; the strings name the KPI in the
			// handler's report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of District of columbia", "Total_Submitted_Claims_of_District_of_columbia");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}     
/**
* Reloads the KPI bean of the K_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia KPI. 
*/  
	public void refreshK_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia()throws OMRuntimeException {
	 	final String METHOD = "refreshK_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia() ";
	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  	try {
		  	// Replaces the Micronesia bean with the result of refreshKpiValueTargetRanges,
		  	// including a null result.
		  	K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean);
  	  	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		  	// The checked SPI exception is reported, then converted to
		  	// StopFurtherExecutionException so callers do not continue with a stale or missing
		  	// bean.
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Federated States Of Micronesia", "Total_Submitted_Claims_of_Federated_States_Of_Micronesia");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  	}
	  	// A null bean is reported through the same refresh-failure handler as an access exception.
	  	if (K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean == null) {
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Federated States Of Micronesia", "Total_Submitted_Claims_of_Federated_States_Of_Micronesia");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  	}
	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Federated_States_Of_Micronesia");
	  	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	public XsDecimal getK_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia() throws OMRuntimeException {  
		final String METHOD = "getK_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia()";  
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after a successful refresh, so an exception here means the next
		// call refreshes again.
		if (K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Federated_States_Of_Micronesia();
			K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The value may be null even when the bean exists; that case goes to the null-value
		// handler below.
		value = K_Total_Submitted_Claims_Of_Federated_States_Of_MicronesiaKpiBean.getKpiValue();
		if (value != null) {
	  	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);//wrap the KPI value in the KPI type
		} 
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Federated States Of Micronesia", "Total_Submitted_Claims_of_Federated_States_Of_Micronesia");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns, the getter returns null for this KPI.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}     
/**
* Reloads the KPI bean of the K_Total_Submitted_Claims_Of_Florida KPI. 
*/  
	public void refreshK_Total_Submitted_Claims_Of_Florida()throws OMRuntimeException {
	 	final String METHOD = "refreshK_Total_Submitted_Claims_Of_Florida() ";
	 	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  	try {
		  	// Same contract as the other refresh methods: the Florida bean passed in is null until
		  	// the first successful refresh.
		  	K_Total_Submitted_Claims_Of_FloridaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_FloridaKpiBean);
  	  	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Florida", "Total_Submitted_Claims_of_Florida");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the SPI exception so processing stops after the handler has recorded it.
			throw new StopFurtherExecutionException(e);
	  	}
	  	// A null result gets a new "KPI Bean was null" exception, the same handler call and the
	  	// same stop as an access failure.
	  	if (K_Total_Submitted_Claims_Of_FloridaKpiBean == null) {
		  	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Florida", "Total_Submitted_Claims_of_Florida");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  	}
	  	// Reached only after a non-null Florida bean has been stored.
	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Florida");
	  	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
}
