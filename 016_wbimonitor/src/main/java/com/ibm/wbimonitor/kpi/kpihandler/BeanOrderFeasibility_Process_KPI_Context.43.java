/*
 * Supplies five decimal KPI values (VOIP MN, MO, NC, FL and TN orders) to model logic, each read
 * through a KpiBean held in this context. Each getter refreshes its bean through kpiAccess on its
 * first call, clears that bean's refresh flag, and then wraps the bean's BigDecimal value in an
 * XsDecimal; later getter calls reuse the cached bean. A failed refresh, or a refresh that yields
 * no bean, is passed to MCExceptionHandler and then raised as StopFurtherExecutionException. A
 * null value goes to a separate null-value handler, and if that handler returns, the getter
 * returns null. kpiAccess must be set before any getter or refresh method runs.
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
 * Uses getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation from its
 * supertypes to build each error report. The five KPIs repeat one pattern, so a change to one
 * usually has to be made to all five.
 */
public class BeanOrderFeasibility_Process_KPI_Context 
                       extends BaseBeanOrderFeasibility_Process_KPI_Context
                       implements OrderFeasibility_Process_KPI_Context {
	
	// initialize logger
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the FINEST entry and exit traces, while the FINER
	 * traces pass CLASSNAME instead, so trace filters on source class see two different names from
	 * this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * Static, so every instance shares it. It is bound to the runtime message bundle that the
     * exception handler may use when it logs through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
	// private data
	protected KpiAccess kpiAccess = null;
	/**
	 * Stays null until the first refresh, because only the refresh method assigns it. That first
	 * refresh hands null to kpiAccess and stores whatever bean comes back.
	 */
	private KpiBean K_VOIP_MN_OrdersKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean. The getter clears it only after a
	 * refresh succeeds.
	 */
	private Boolean K_VOIP_MN_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_MO_OrdersKpiBean = null;
	private Boolean K_VOIP_MO_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_NC_OrdersKpiBean = null;
	private Boolean K_VOIP_NC_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_FL_OrdersKpiBean = null;
	private Boolean K_VOIP_FL_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_TN_OrdersKpiBean = null;
	private Boolean K_VOIP_TN_OrdersKpiBeanNeedsRefresh = true;

	
	/****************************************
	 * KPI access methods                   *
	 ****************************************/

	
	public void refreshK_VOIP_MN_Orders() throws OMRuntimeException {
		// Reloads the MN bean unconditionally. It does not read or change the needs-refresh flag,
		// so calling it directly does not stop the getter from refreshing again while the flag is
		// still true.
		String METHOD = "refreshK_VOIP_MN_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		

		// refresh the KPI Value
		try {
			// If kpiAccess throws, this assignment does not happen and the previously held bean is
			// kept.
			K_VOIP_MN_OrdersKpiBean= kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MN_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// log exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MN Orders", "VOIP_MN_Orders");
            // The trailing null and the current event go into the failure report, and the report
            // is written before the throw so that the failure is recorded even though processing
            // is aborted.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

        	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}		
		
		// A null result is treated like an access failure. Without this check, the getter's later
		// getKpiValue call would dereference null.
		if(K_VOIP_MN_OrdersKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MN Orders", "VOIP_MN_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

         	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MN_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * For example, on the first call the flag is true, so the bean is refreshed and the flag is
	 * set to false. On a second call the flag is false, and the method reads the cached bean
	 * without contacting kpiAccess.
	 */
	public XsDecimal getK_VOIP_MN_Orders() throws OMRuntimeException {
		String METHOD = "getK_VOIP_MN_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Boolean is auto-unboxed here. The flag can only ever hold true or false, never null.
		if(K_VOIP_MN_OrdersKpiBeanNeedsRefresh){
			// refresh the KPI Value only if this is the first time the kpi value is invoked from this model logic
			refreshK_VOIP_MN_Orders();
			// Cleared only after the refresh returns normally. If the refresh throws, the flag
			// stays true, so the next call tries again instead of reading a stale or null bean.
			K_VOIP_MN_OrdersKpiBeanNeedsRefresh= false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// This is reached only after a refresh in this context has returned a non-null bean.
		value = K_VOIP_MN_OrdersKpiBean .getKpiValue();		
		// kpi value is returned
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			// A value such as 37 becomes an XsDecimal holding 37. The XsDecimal is built from the
			// bean's BigDecimal as it stands, with no rescaling.
			ret = new XsDecimal(value);		

		} else {
			// if kpi value not returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MN Orders", "VOIP_MN_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
            // Unlike a failed refresh, this path throws nothing itself. If the handler returns,
            // ret is still null, the exit trace logs null, and the caller must cope with a null
            // result.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped value, or null when the bean held no value and the handler did not
		// throw.
		return ret;
	}
	/**
	 * Same reload steps as the MN refresh, applied to the MO bean with the MO display name and
	 * identifier in the report.
	 */
	public void refreshK_VOIP_MO_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_MO_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		

		// refresh the KPI Value
		try {
			// On the first call the MO bean is still null. On a kpiAccess exception the old MO
			// bean is kept.
			K_VOIP_MO_OrdersKpiBean= kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MO_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// log exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MO Orders", "VOIP_MO_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

        	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}		
		
		// Stops event or timer processing when no MO bean comes back, so getK_VOIP_MO_Orders never
		// reaches getKpiValue on a null bean after a failed first refresh.
		if(K_VOIP_MO_OrdersKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MO Orders", "VOIP_MO_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

         	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MO_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public XsDecimal getK_VOIP_MO_Orders() throws OMRuntimeException {
		String METHOD = "getK_VOIP_MO_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// MO refreshes once per context instance, after which the cached MO bean is reused.
		if(K_VOIP_MO_OrdersKpiBeanNeedsRefresh){
			// refresh the KPI Value only if this is the first time the kpi value is invoked from this model logic
			refreshK_VOIP_MO_Orders();
			// Set after the refresh so that a throwing refresh leaves MO due for another attempt.
			K_VOIP_MO_OrdersKpiBeanNeedsRefresh= false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_MO_OrdersKpiBean .getKpiValue();		
		// kpi value is returned
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			// Wraps the MO BigDecimal unchanged.
			ret = new XsDecimal(value);		

		} else {
			// if kpi value not returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP MO Orders", "VOIP_MO_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
            // If this handler returns, getK_VOIP_MO_Orders returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Reloads the NC bean whether or not its flag is set, and leaves NC's flag unchanged.
	 */
	public void refreshK_VOIP_NC_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_NC_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		

		// refresh the KPI Value
		try {
			// Passes the NC bean currently held, which is null before the first refresh, and
			// replaces it with the result.
			K_VOIP_NC_OrdersKpiBean= kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NC_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// log exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NC Orders", "VOIP_NC_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

        	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}		
		
		// Treats a missing NC bean like an access failure: report it, then stop.
		if(K_VOIP_NC_OrdersKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NC Orders", "VOIP_NC_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

         	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NC_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public XsDecimal getK_VOIP_NC_Orders() throws OMRuntimeException {
		String METHOD = "getK_VOIP_NC_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Only the first NC read in this context triggers a refresh.
		if(K_VOIP_NC_OrdersKpiBeanNeedsRefresh){
			// refresh the KPI Value only if this is the first time the kpi value is invoked from this model logic
			refreshK_VOIP_NC_Orders();
			// NC's flag stays true if the refresh above threw.
			K_VOIP_NC_OrdersKpiBeanNeedsRefresh= false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_NC_OrdersKpiBean .getKpiValue();		
		// kpi value is returned
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);		

		} else {
			// if kpi value not returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NC Orders", "VOIP_NC_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
            // A null NC value is reported but not thrown here, so ret may be returned as null.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Reloads the FL bean through kpiAccess and reports failures under the FL names.
	 */
	public void refreshK_VOIP_FL_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_FL_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		

		// refresh the KPI Value
		try {
			// A failing refresh leaves the earlier FL bean in place, because the assignment is
			// skipped.
			K_VOIP_FL_OrdersKpiBean= kpiAccess.refreshKpiValueTargetRanges(K_VOIP_FL_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// log exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP FL Orders", "VOIP_FL_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

        	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}		
		
		// Without this stop, getK_VOIP_FL_Orders would call getKpiValue on null.
		if(K_VOIP_FL_OrdersKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP FL Orders", "VOIP_FL_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

         	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_FL_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public XsDecimal getK_VOIP_FL_Orders() throws OMRuntimeException {
		String METHOD = "getK_VOIP_FL_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// FL follows the same load-once rule: refresh on the first read, then reuse the cached
		// bean.
		if(K_VOIP_FL_OrdersKpiBeanNeedsRefresh){
			// refresh the KPI Value only if this is the first time the kpi value is invoked from this model logic
			refreshK_VOIP_FL_Orders();
			// Reset only after the refresh returns normally.
			K_VOIP_FL_OrdersKpiBeanNeedsRefresh= false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_FL_OrdersKpiBean .getKpiValue();		
		// kpi value is returned
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			// FL value wrapped as it is, for example 0 becomes an XsDecimal of 0, which is not
			// treated as missing.
			ret = new XsDecimal(value);		

		} else {
			// if kpi value not returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP FL Orders", "VOIP_FL_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
            // Only a null FL value reaches this handler; zero does not.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Reloads the TN bean; like the other refresh methods, it leaves the TN flag alone.
	 */
	public void refreshK_VOIP_TN_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_VOIP_TN_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}		

		// refresh the KPI Value
		try {
			// The TN bean passed in is null until the first refresh succeeds.
			K_VOIP_TN_OrdersKpiBean= kpiAccess.refreshKpiValueTargetRanges(K_VOIP_TN_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// log exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Orders", "VOIP_TN_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

        	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}		
		
		// A null TN bean stops processing, the same as a kpiAccess exception.
		if(K_VOIP_TN_OrdersKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Orders", "VOIP_TN_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);

         	// Throwing this exception will stop the processing of the event or timer
            throw new StopFurtherExecutionException(e);
		}
		
		if(logger.isLoggable(WsLevel.FINER)){
	    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_TN_Orders");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public XsDecimal getK_VOIP_TN_Orders() throws OMRuntimeException {
		String METHOD = "getK_VOIP_TN_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The first TN read refreshes, and every later read in this context uses the cached TN
		// bean.
		if(K_VOIP_TN_OrdersKpiBeanNeedsRefresh){
			// refresh the KPI Value only if this is the first time the kpi value is invoked from this model logic
			refreshK_VOIP_TN_Orders();
			// Stays true if refreshK_VOIP_TN_Orders threw, so TN is retried on the next read.
			K_VOIP_TN_OrdersKpiBeanNeedsRefresh= false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_TN_OrdersKpiBean .getKpiValue();		
		// kpi value is returned
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			// Wraps the TN BigDecimal without changing it.
			ret = new XsDecimal(value);		

		} else {
			// if kpi value not returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP TN Orders", "VOIP_TN_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
            // If the handler returns, the TN getter returns null, as the other getters do.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped TN value, or null when the bean held no value and the handler did
		// not throw.
		return ret;
	}
}
