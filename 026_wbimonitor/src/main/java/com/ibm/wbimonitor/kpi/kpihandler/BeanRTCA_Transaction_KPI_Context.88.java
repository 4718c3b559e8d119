package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Holds the KpiBean for each KPI of this context. Each bean is fetched through kpiAccess on first
 * use and cached, and a NeedsRefresh flag that starts as true decides when it is fetched again.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * Built from getClass(), so a subclass instance reports its own name in the FINER traces. The
	 * FINEST entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class in entry and exit traces. The trailing colon is part of the
	 * logged text.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Shared by all instances. Message keys resolve against the runtimeMessages resource bundle
	 * named here.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Monitor Persistence Manager is used to access JPA persistence
	private MonitorPersistentManager mpm = null;
	//	 kpi access is used to access kpi data
	protected KpiAccess kpiAccess = null;
	//<Declare NeedsRefresh 5>
	
	private Boolean K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	/**
	 * Each flag starts as true, so the first access to its bean performs a refresh. The flags are
	 * Boolean rather than boolean, so a setter can store null.
	 */
	private Boolean K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_California_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = true;

	
	private Boolean K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = true;

	//</Declare NeedsRefresh 5>

	//<Declare KpiBean 0>
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_Individual_ClaimsKpiBean = null;

	//</Declare KpiBean 0>
	//<Declare NeedsRefresh:0>
	
	private Boolean K_Total_Individual_ClaimsKpiBeanNeedsRefresh = true;

	//</Declare NeedsRefresh:0>
	//<getMethod 0>
	/**
	 * Get the Value of the Total_Individual_Claims KPI Bean
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Individual_Claims()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Individual_Claims()";
		// The isLoggable guards keep the trace string concatenation from running when tracing is
		// off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The value getter and the target getter share this flag and this bean. Whichever runs
		// first does the refresh, and the other reads the same refreshed bean, so value and target
		// come from one fetch.
		if (K_Total_Individual_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Individual_Claims();
			// The flag is cleared only after the refresh returns. If the refresh throws
			// StopFurtherExecutionException, the flag stays true and the next call tries the
			// refresh again.
			K_Total_Individual_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Return object
		XsDecimal ret = null; // the actual return value
		BigDecimal value = null; // value returned from kpiBean
		// Retrieve the value from the kpi bean
		value = K_Total_Individual_ClaimsKpiBean.getKpiValue();

		// If our value is not null then create XsDecimal object and
		// return it.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			// A null value and a failed lookup both lead to the else branch, so a non-null return
			// always wraps a real bean value.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// There was an error, log it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Individual Claims", "Total_Individual_Claims");
			// Exception created only to carry the stack trace to the handler
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// The handler decides how a null KPI value is reported. If it returns normally, ret is
			// still null and this method returns null, so callers must accept a null XsDecimal.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Returns null whenever the bean held no value and the handler did not throw.
		return ret;
	}
	//</getMethod 0>

	//<getTargetMethod 0>
	/**
	 * Get the Target of the Total_Individual_Claims KPI Bean
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Individual_Claims_Target_128()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Individual_Claims_Target_128()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// This shares the flag with getK_Total_Individual_Claims(), so calling either one first
		// refreshes the bean for both.
		if (K_Total_Individual_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Individual_Claims();
			K_Total_Individual_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Return object
		XsDecimal ret = null; // the actual return value
		BigDecimal value = null; // value returned from kpiBean
		// Retrieve the value from the kpi bean
		value = K_Total_Individual_ClaimsKpiBean.getTarget();

		// If our value is not null then create XsDecimal object and
		// return it.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// There was an error, log it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Individual Claims", "Total_Individual_Claims");
			// Exception created only to carry the stack trace to the handler
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// This uses the target-specific handler, so a missing target is reported apart from a
			// missing value even though the execInfo is the same.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	//</getTargetMethod 0>

	//<Declare KpiBean 1>
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_Group_ClaimsKpiBean = null;

	//</Declare KpiBean 1>
	//<Declare NeedsRefresh:1>
	
	private Boolean K_Total_Group_ClaimsKpiBeanNeedsRefresh = true;

	//</Declare NeedsRefresh:1>
	//<getMethod 1>
	/**
	 * Get the Value of the Total_Group_Claims KPI Bean
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Group_Claims()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Group_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The refresh guarantees a non-null bean before getKpiValue() is called below. When that
		// cannot be met, it throws instead of returning.
		if (K_Total_Group_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Group_Claims();
			K_Total_Group_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Return object
		XsDecimal ret = null; // the actual return value
		BigDecimal value = null; // value returned from kpiBean
		// Retrieve the value from the kpi bean
		value = K_Total_Group_ClaimsKpiBean.getKpiValue();

		// If our value is not null then create XsDecimal object and
		// return it.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// There was an error, log it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Group Claims", "Total_Group_Claims");
			// Exception created only to carry the stack trace to the handler
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	//</getMethod 1>

	//<getTargetMethod 1>
	/**
	 * Get the Target of the Total_Group_Claims KPI Bean
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_Group_Claims_Target_129()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Total_Group_Claims_Target_129()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// This shares the flag with getK_Total_Group_Claims(), so value and target read the bean
		// from the same refresh.
		if (K_Total_Group_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Group_Claims();
			K_Total_Group_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Return object
		XsDecimal ret = null; // the actual return value
		BigDecimal value = null; // value returned from kpiBean
		// Retrieve the value from the kpi bean
		value = K_Total_Group_ClaimsKpiBean.getTarget();

		// If our value is not null then create XsDecimal object and
		// return it.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// There was an error, log it
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Group Claims", "Total_Group_Claims");
			// Exception created only to carry the stack trace to the handler
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	//</getTargetMethod 1>

	//<refreshMethod 1>
	/**
	 * Internal kpiBean.refresh method for the Total_Group_Claims KPI Bean
	 * called by the get methods.
	 */
	public void refreshK_Total_Group_Claims()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// The trailing space in this name appears as-is in the trace output.
		String METHOD = "refreshK_Total_Group_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Do the refresh for this kpiBean
		try {
			// The current bean is passed in and replaced by the returned one. If the call throws,
			// the assignment never happens and the field keeps its previous reference. kpiAccess
			// must be set before any getter runs, because a NullPointerException here is not
			// caught by the KpiAccessException handler.
			K_Total_Group_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Group_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and the id identify which KPI failed in the handler's report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Group Claims", "Total_Group_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// The failure is reported first and then rethrown as StopFurtherExecutionException, so
			// the caller never clears the NeedsRefresh flag and never reads a stale bean.
			throw new StopFurtherExecutionException(e);
		}
		// If our KpiBean is not null then trace indicating as such, else
		// our refresh failed, throw exception!
		if (K_Total_Group_ClaimsKpiBean != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/ProcessClaim"+"/Total_Group_Claims");
		} else {
			// A refresh that returns null is treated the same as an access failure: it is reported
			// and execution stops. After a normal return, the bean field is therefore never null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Group Claims", "Total_Group_Claims");
			// Exception created only to carry the stack trace to the handler
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stopping here keeps the get methods from calling getKpiValue() or getTarget() on a
			// null bean.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	//</refreshMethod 1>

	//<import>
	
	/**
	 * Set method for MonitorPersistentManager injection
	 * 
	 * @param mpm
	 *            - MonitorPersistentManager
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		// Stores the reference without checking it. Calling this again replaces the previous
		// manager.
		this.mpm = mpm;
	}
	//</import>

	protected void setKpiDefaults()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		// Sets no defaults; the body only traces entry and exit. Subclasses overriding it get the
		// same trace only if they call super.
		String METHOD = "setKpiDefaults()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// <currentHeader:setKpiDefaultsMethod>
		// Empty method for non-active objects.
		// </currentHeader:setKpiDefaultsMethod>
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Texas_Rejected_ClaimsKpiBeanNeedsRefresh() {
		// Returns the flag exactly as stored, which may be null after a setter call with null.
		return K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Texas_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		// Stores the flag as given. Setting it to true marks the cached bean for refresh on the
		// next access that checks this flag.
		K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Alabama_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Arizona_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_California_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_California_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_California_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_California_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Florida_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Florida_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Idaho_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Montana_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Montana_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Nevada_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_North_Dakota_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Utah_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Utah_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Washington_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Washington_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Washington_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Wyoming_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_New_York_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_New_York_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh() {
		return K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Ratio_Texas_ClaimsKpiBeanNeedsRefresh() {
		return K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh;
	}

	/**
	 * Set the needsRefresh flag
	 * 
	 * @param b
	 */
	public void setK_Ratio_Texas_ClaimsKpiBeanNeedsRefresh(Boolean b) {
		K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = b;
	}

	/**
	 * Return the needsRefresh flag
	 * 
	 * @return needsRefresh
	 */
	public Boolean getK_Ratio_New_York_ClaimsKpiBeanNeedsRefresh() {
		return K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh;
	}


}
