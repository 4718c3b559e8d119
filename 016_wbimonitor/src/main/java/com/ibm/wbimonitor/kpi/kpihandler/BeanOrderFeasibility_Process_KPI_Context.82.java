/*
 * Serves a set of phone-order KPI values, order counts and percentages per region code, to the
 * monitor model's KPI context as XsDecimal values. Each KPI has a cached KpiBean field and a
 * Boolean refresh flag. The first getter call refreshes the bean through kpiAccess and clears the
 * flag, and later calls on the same instance read the cached bean without going back to kpiAccess.
 * A refresh failure, either an spi access exception or a null bean, is reported through
 * MCExceptionHandler and then ends processing with StopFurtherExecutionException. A null value on
 * a refreshed bean goes to the same handler, and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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
 * All KPI state lives in per-instance fields with no locking, so one instance should be driven by
 * one thread at a time.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so FINER records name the actual class of this instance, while
	 * FINEST entry and exit records use LOGGER_NAME as their source.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static and shared by every instance; the second argument names the resource bundle attached
	 * to this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Null until assigned; every refresh method dereferences it without a check, so it must be set
	 * before the first getter or refresh call or a NullPointerException follows.
	 */
	protected KpiAccess kpiAccess = null;

	// The following block supports a Phone Orders (UT) KPI
	private KpiBean K_Phone_UT_OrdersKpiBean = null;
	/**
	 * Starts true so the first getter call fetches the bean; nothing in this class sets it back to
	 * true, so after one successful refresh the bean is reused for the life of the instance.
	 */
	private Boolean K_Phone_UT_OrdersKpiBeanNeedsRefresh = true;
	public XsDecimal getK_Phone_UT_Orders() throws OMRuntimeException {
		String METHOD = "getK_Phone_UT_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean only while it is still marked for refresh
		if (K_Phone_UT_OrdersKpiBeanNeedsRefresh) {
			
			// If this throws, the next line is skipped and the flag stays true, so a later call
			// tries the refresh again instead of reading a bean that was never loaded.
			this.refreshK_Phone_UT_Orders();
			K_Phone_UT_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads whatever bean the refresh above, or an earlier call, left in the field.
		value = K_Phone_UT_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			// Must use the xsd generated class to create the expected value 
			ret = new XsDecimal(value);
		}
		else {
			// Pairs the context definition with this KPI's display name and identifier so the
			// handler can report which KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone UT Orders", "Phone_UT_Orders");
			// This is the server-common KpiAccessException imported at the top, a different type
			// from the spi KpiAccessException that the refresh methods catch.
			KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// If the handler returns instead of throwing, ret is still null and the getter returns
			// null; the flag stays cleared, so later calls read the same cached bean without
			// refreshing.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),  e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Example: on the first call the flag is true, the bean is refreshed, the flag is cleared,
		// and a bean value of 12.5 comes back as XsDecimal 12.5; a second call skips the refresh
		// and reads the same bean.
		return ret;
	}

	/**
	 * This method refreshes the KPI bean through the KPI access
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_UT_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_UT_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Refresh KPI bean 
		try{
			// The returned bean replaces the field, so a null return overwrites any previously
			// cached bean before the check below rejects it. On the first call the field passed in
			// is still null.
			K_Phone_UT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_UT_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        // Built only on failure, so a successful refresh pays nothing for execution
	        // information.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone UT Percentage", "Phone_UT_Percentage");
	        // Reports the spi exception first, then wraps it in StopFurtherExecutionException so
	        // the calling getter never reaches its value read and never clears its refresh flag.
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
			throw new StopFurtherExecutionException(e);
		}
		// The call succeeded but produced no bean; this is handled like an access failure so no
		// getter dereferences a null bean.
		if (K_Phone_UT_PercentageKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone UT Percentage", "Phone_UT_Percentage");
	        KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
	        throw new StopFurtherExecutionException(e);
		}
		// Records the model path of the refreshed KPI, which matches the identifier passed to the
		// handler.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_UT_Percentage");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Declared after the refresh method that assigns it; Java lets methods use a field declared
	 * anywhere in the class.
	 */
	private KpiBean K_Phone_UT_PercentageKpiBean = null;			
	/**
	 * Paired with the field above, it gates the refresh in getK_Phone_UT_Percentage the same way
	 * the UT Orders flag gates its getter.
	 */
	private Boolean K_Phone_UT_PercentageKpiBeanNeedsRefresh = true;
	public XsDecimal getK_Phone_UT_Percentage() throws OMRuntimeException {
		String METHOD = "getK_Phone_UT_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean only while it is still marked for refresh
		if (K_Phone_UT_PercentageKpiBeanNeedsRefresh) {
			
			// After this returns normally the bean is known to be non-null, because
			// refreshK_Phone_UT_Percentage throws on a null bean.
			this.refreshK_Phone_UT_Percentage();
			K_Phone_UT_PercentageKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Cannot throw NullPointerException here on the first call, because reaching this line
		// means either this call or an earlier one completed a refresh that rejected a null bean.
		value = K_Phone_UT_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			// Must use the xsd generated class to create the expected value 
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone UT Percentage", "Phone_UT_Percentage");
			KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// Same null-value path as the UT Orders getter: with a returning handler, the result
			// is null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),  e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}



	// The following block supports a Phone Orders (AZ) KPI
	private KpiBean K_Phone_AZ_OrdersKpiBean = null;
	/**
	 * Boxed Boolean that is unboxed in the getter's if; it is initialised true so the first read
	 * fetches the bean.
	 */
	private Boolean K_Phone_AZ_OrdersKpiBeanNeedsRefresh = true;


	/**
	 * This method refreshes the KPI bean through the KPI access
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_AZ_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_AZ_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Refresh KPI bean 
		try{
			// Same replace-then-check order as the UT Percentage refresh: the field holds the
			// returned bean, or null, before it is validated.
			K_Phone_AZ_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_AZ_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        // Built from the same context definition as the other KPIs; only the two name strings
	        // change per KPI.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Orders", "Phone_AZ_Orders");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
			throw new StopFurtherExecutionException(e);
		}
		// Guards getK_Phone_AZ_Orders, which dereferences this field without its own null check.
		if (K_Phone_AZ_OrdersKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Orders", "Phone_AZ_Orders");
	        KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
	        throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_AZ_Orders");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the AZ order count, refreshing the bean only on the first successful call for this
	 * instance.
	 */
	public XsDecimal getK_Phone_AZ_Orders() throws OMRuntimeException {
		String METHOD = "getK_Phone_AZ_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean only while it is still marked for refresh
		if (K_Phone_AZ_OrdersKpiBeanNeedsRefresh) {
			
			// Refresh before clearing the flag: clearing first would leave the flag false after a
			// failed refresh, and later calls would read a null bean.
			this.refreshK_Phone_AZ_Orders();
			K_Phone_AZ_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: a bean value of 0 is not null, so it is wrapped as XsDecimal 0 rather than sent
		// to the handler; only a missing value takes the else branch.
		value = K_Phone_AZ_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			// Must use the xsd generated class to create the expected value 
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Orders", "Phone_AZ_Orders");
			KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// Handler gets a null cause slot and the current event, the same arguments the refresh
			// failures pass.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),  e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * This method refreshes the KPI bean through the KPI access
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_AZ_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_AZ_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Refresh KPI bean 
		try{
			// On failure this assignment never happens, so the field keeps its earlier bean, but
			// the thrown StopFurtherExecutionException keeps the getter from using it.
			K_Phone_AZ_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_AZ_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Percentage", "Phone_AZ_Percentage");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
			throw new StopFurtherExecutionException(e);
		}
		// Reached only after a call that did not throw; a null here means the access layer
		// answered without a bean.
		if (K_Phone_AZ_PercentageKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Percentage", "Phone_AZ_Percentage");
	        KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
	        throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_AZ_Percentage");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	private KpiBean K_Phone_AZ_PercentageKpiBean = null;			
	private Boolean K_Phone_AZ_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * Returns the AZ percentage as an XsDecimal built from the bean's BigDecimal, with the same
	 * lazy refresh as the other getters.
	 */
	public XsDecimal getK_Phone_AZ_Percentage() throws OMRuntimeException {
		String METHOD = "getK_Phone_AZ_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean only while it is still marked for refresh
		if (K_Phone_AZ_PercentageKpiBeanNeedsRefresh) {
			
			// A failure here propagates out of the getter as StopFurtherExecutionException, and
			// the flag below is left true.
			this.refreshK_Phone_AZ_Percentage();
			K_Phone_AZ_PercentageKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Value is read from the bean each time the getter runs, even when no refresh happens.
		value = K_Phone_AZ_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			// Must use the xsd generated class to create the expected value 
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone AZ Percentage", "Phone_AZ_Percentage");
			KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// If the handler throws, the FINEST exit record below is not written.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),  e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}



	// The following block supports a Phone Orders (NM) KPI
	private KpiBean K_Phone_NM_OrdersKpiBean = null;
	/**
	 * Starts true; it becomes false only after refreshK_Phone_NM_Orders completes without
	 * throwing.
	 */
	private Boolean K_Phone_NM_OrdersKpiBeanNeedsRefresh = true;


	/**
	 * This method refreshes the KPI bean through the KPI access
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_NM_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_NM_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Refresh KPI bean 
		try{
			// kpiAccess must already be set here, as for every refresh method.
			K_Phone_NM_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_NM_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone NM Orders", "Phone_NM_Orders");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
			throw new StopFurtherExecutionException(e);
		}
		// Rejects a null bean so getK_Phone_NM_Orders can read its value without checking.
		if (K_Phone_NM_OrdersKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone NM Orders", "Phone_NM_Orders");
	        KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
	        throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_NM_Orders");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the NM order count; the first call refreshes, and later calls reuse the cached bean.
	 */
	public XsDecimal getK_Phone_NM_Orders() throws OMRuntimeException {
		String METHOD = "getK_Phone_NM_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI bean only while it is still marked for refresh
		if (K_Phone_NM_OrdersKpiBeanNeedsRefresh) {
			
			// Any StopFurtherExecutionException from this call passes through unchanged, since the
			// getter has no catch.
			this.refreshK_Phone_NM_Orders();
			K_Phone_NM_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Value may be null even when the bean is not; that case is handled below.
		value = K_Phone_NM_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			// Must use the xsd generated class to create the expected value 
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone NM Orders", "Phone_NM_Orders");
			KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// With a returning handler the method falls through and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),  e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * This method refreshes the KPI bean through the KPI access
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_NM_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_NM_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Refresh KPI bean 
		try{
			// Same refresh pattern as the other KPIs: replace the field with the returned bean,
			// then validate it.
			K_Phone_NM_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_NM_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone NM Percentage", "Phone_NM_Percentage");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported under the NM Percentage names and then stops execution.
		if (K_Phone_NM_PercentageKpiBean == null) {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone NM Percentage", "Phone_NM_Percentage");
	        KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop FurtherExecution
	        throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_NM_Percentage");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Declared after refreshK_Phone_NM_Percentage, which assigns it; it stays null until that
	 * refresh completes.
	 */
	private KpiBean K_Phone_NM_PercentageKpiBean = null;
}
