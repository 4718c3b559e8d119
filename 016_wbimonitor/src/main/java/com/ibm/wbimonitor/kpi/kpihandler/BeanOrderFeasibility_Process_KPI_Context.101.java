/*
 * Serves a group of order-feasibility KPI values to model logic by loading each KPI's KpiBean
 * through a KpiAccess handler and wrapping the bean's BigDecimal value in an XsDecimal. Each KPI
 * has its own bean field, and the beans read by getters each have a Boolean refresh flag. A getter
 * calls the matching refresh method only while that flag is true, then reads the cached bean.
 * Refresh methods replace the bean with the one KpiAccess returns. On an access exception or a
 * null bean, they report through MCExceptionHandler and throw StopFurtherExecutionException so the
 * current run halts. A null KPI value is passed to the same handler instead of being thrown here.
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
 * Adds per-KPI bean caching and refresh to the base context. Shared state is the kpiAccess handler
 * plus one bean field per KPI, and one refresh flag per bean that a getter reads.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context{

	/**
	 * Uses the runtime class, so a subclass instance logs under its own class name. The FINER
	 * messages use this, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = ((Object) this).getClass().getName();
	/**
     * Logging
     */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";


	
    /**
     * The second argument names the resource bundle that the logger uses to localise its messages.
     * The logger is static, so every instance shares it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * KPI access handler
     */
    
	protected KpiAccess kpiAccess = null;
	

	/* DECLARE ALL THE KPI BEANS AND THEIR "DIRTY" FLAGS */
	
private KpiBean K_Wireless_WY_PercentageKpiBean = null;
    
    // DIRTY bean flags
    
    private Boolean K_Wireless_WY_PercentageKpiBeanNeedsRefresh = true;
    
/**
 * Each KPI follows the same pattern: a bean that stays null until its first refresh, plus a
 * Boolean flag that starts true so the first getter call forces a refresh.
 */
private KpiBean K_Wireless_MT_OrdersKpiBean = null;
    
    // DIRTY bean flags
    
    private Boolean K_Wireless_MT_OrdersKpiBeanNeedsRefresh = true;
    
private KpiBean K_Wireless_MT_PercentageKpiBean = null;
    
    // DIRTY bean flags
    
    private Boolean K_Wireless_MT_PercentageKpiBeanNeedsRefresh = true;
    
private KpiBean K_Wireless_UT_OrdersKpiBean = null;
    
    // DIRTY bean flags
    
    private Boolean K_Wireless_UT_OrdersKpiBeanNeedsRefresh = true;
    
private KpiBean K_Wireless_UT_PercentageKpiBean = null;
    
    // DIRTY bean flags
    
    private Boolean K_Wireless_UT_PercentageKpiBeanNeedsRefresh = true;
    
/**
 * Every refresh method assigns this kind of field from kpiAccess.refreshKpiValueTargetRanges. Code
 * that reads it afterwards relies on the refresh having thrown rather than left it null.
 */
private KpiBean K_Wireless_NV_OrdersKpiBean = null;
    
/*
     * Get the K_Wireless_WY_Percentage KPI value.
     *
*/	
 public XsDecimal getK_Wireless_WY_Percentage() throws OMRuntimeException {
        // Used as the method name in log records; it matches the signature text so traces can be
        // filtered per KPI.
        final String METHOD = "getK_Wireless_WY_Percentage()";
        // Guarding with isLoggable avoids building the log call when FINEST tracing is off. The
        // same guard is used around every trace in this class.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Lazy load. For example, on the first call the flag is true, so the refresh runs and then
        // the flag becomes false. On a second call the refresh is skipped and the cached bean is
        // read.
        if (K_Wireless_WY_PercentageKpiBeanNeedsRefresh){
        	refreshK_Wireless_WY_Percentage();
        	// The flag is cleared only after the refresh returns normally. If the refresh throws
        	// StopFurtherExecutionException, the flag stays true and the next call tries again.
        	K_Wireless_WY_PercentageKpiBeanNeedsRefresh = false;
        }
       
        // ret stays null unless the bean holds a value, so the null-value path ends up returning
        // null if the handler returns normally.
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get and populate return value
        value = K_Wireless_WY_PercentageKpiBean.getKpiValue();
        // For example, a bean value of 87.5 is logged at FINER and wrapped unchanged as an
        // XsDecimal of 87.5.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
        	// The two strings give the KPI's name in two forms, so the handler can identify which
        	// KPI failed within this context.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WY Percentage", "Wireless_WY_Percentage");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            // A null value is handed to MCExceptionHandler with the current event and config. This
            // method itself does not throw, so the outcome depends on how the handler treats the
            // configuration.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Callers must be ready for null when the KPI had no value and the handler did not throw.
        return ret;
    }
       
    /**
     * Refresh the KPI target ranges
*/
    public void refreshK_Wireless_MT_Orders() throws OMRuntimeException {
        // The trailing space in the string is part of the name logged for refresh methods.
        final String METHOD = "refreshK_Wireless_MT_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
            // kpiAccess must be assigned before any refresh runs. If it is null, this call throws
            // NullPointerException, which the catch below does not intercept.
            try {
            	// The current bean is passed in and replaced by whatever comes back. Before the
            	// first refresh, the bean passed in is null.
            	K_Wireless_MT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MT_OrdersKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            	// Both failure paths in a refresh build the same execution information, so the
            	// report names the KPI regardless of the cause.
            	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MT Orders", "Wireless_MT_Orders");
            	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The access exception is reported first and then wrapped, so the surrounding model
            // logic stops instead of continuing with a stale or missing bean.
            throw new StopFurtherExecutionException(e);
            }
        // A successful call can still return null, so the result is checked before the getter
        // dereferences it.
        if (K_Wireless_MT_OrdersKpiBean != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MT_Orders");
            }            
        } else {
        	// Report the failure and stop
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MT Orders", "Wireless_MT_Orders");
            // A fresh KpiAccessException is created here because no exception came from the access
            // layer, yet the handler still needs a throwable to report.
            KpiAccessException t = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Throwing here keeps the getter's refresh flag set, so a later call retries the refresh.
        throw new StopFurtherExecutionException(t);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Get the K_Wireless_MT_Orders KPI value.
     *
*/	
 public XsDecimal getK_Wireless_MT_Orders() throws OMRuntimeException {
        // The MT Orders getter mirrors the WY Percentage getter, using its own bean, flag and KPI
        // names.
        final String METHOD = "getK_Wireless_MT_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Wireless_MT_OrdersKpiBeanNeedsRefresh){
        	// If this throws, the flag assignment below is skipped, and the bean may still be null
        	// or unchanged from before.
        	refreshK_Wireless_MT_Orders();
        	K_Wireless_MT_OrdersKpiBeanNeedsRefresh = false;
        }
       
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get and populate return value
        value = K_Wireless_MT_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MT Orders", "Wireless_MT_Orders");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            // As in the other getters, the value-null handler is used, not the refresh-failure
            // handler, so the two cases can be treated differently by configuration.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
       
    /**
     * Refresh the KPI target ranges
*/
    public void refreshK_Wireless_MT_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_Wireless_MT_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
            try {
            	// As with every refresh, the old bean reference is overwritten even when the call
            	// returns null, and the null check that follows catches that case.
            	K_Wireless_MT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_MT_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MT Percentage", "Wireless_MT_Percentage");
            	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            }
        if (K_Wireless_MT_PercentageKpiBean != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
                // The logged path combines the model name and KPI id; it is a fixed string, not
                // read from the bean.
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_MT_Percentage");
            }            
        } else {
        	// Report the failure and stop
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MT Percentage", "Wireless_MT_Percentage");
            KpiAccessException t = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Ends the run for this KPI context. The MT Percentage flag in the getter stays true.
        throw new StopFurtherExecutionException(t);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Get the K_Wireless_MT_Percentage KPI value.
     *
*/	
 public XsDecimal getK_Wireless_MT_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_Wireless_MT_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Wireless_MT_PercentageKpiBeanNeedsRefresh){
        	refreshK_Wireless_MT_Percentage();
        	// Cleared only after a normal return, matching the other getters.
        	K_Wireless_MT_PercentageKpiBeanNeedsRefresh = false;
        }
       
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get and populate return value
        value = K_Wireless_MT_PercentageKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless MT Percentage", "Wireless_MT_Percentage");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
       
    /**
     * Refresh the KPI target ranges
*/
    public void refreshK_Wireless_UT_Orders() throws OMRuntimeException {
        final String METHOD = "refreshK_Wireless_UT_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
            try {
            	// Same contract as the other refreshes: a non-null bean on return, or an
            	// exception.
            	K_Wireless_UT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_UT_OrdersKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless UT Orders", "Wireless_UT_Orders");
            	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            }
        if (K_Wireless_UT_OrdersKpiBean != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
                // Logged only at FINER, so a successful refresh leaves no record at the default
                // level.
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_UT_Orders");
            }            
        } else {
        	// Report the failure and stop
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless UT Orders", "Wireless_UT_Orders");
            KpiAccessException t = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // StopFurtherExecutionException carries the synthetic KpiAccessException as its cause for
        // whoever catches it upstream.
        throw new StopFurtherExecutionException(t);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Get the K_Wireless_UT_Orders KPI value.
     *
*/	
 public XsDecimal getK_Wireless_UT_Orders() throws OMRuntimeException {
        final String METHOD = "getK_Wireless_UT_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Wireless_UT_OrdersKpiBeanNeedsRefresh){
        	// UT Orders follows the same lazy pattern. A failed refresh propagates out of this
        	// getter before any value is read.
        	refreshK_Wireless_UT_Orders();
        	K_Wireless_UT_OrdersKpiBeanNeedsRefresh = false;
        }
       
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get and populate return value
        value = K_Wireless_UT_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless UT Orders", "Wireless_UT_Orders");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            // The handler receives null for the same argument position in every call in this
            // class, both value and refresh reports.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
       
    /**
     * Refresh the KPI target ranges
*/
    public void refreshK_Wireless_UT_Percentage() throws OMRuntimeException {
        final String METHOD = "refreshK_Wireless_UT_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
            try {
            	// A checked KpiAccessException from the access layer is the only exception caught
            	// here. Any other exception passes straight through without being reported.
            	K_Wireless_UT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_UT_PercentageKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless UT Percentage", "Wireless_UT_Percentage");
            	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            }
        if (K_Wireless_UT_PercentageKpiBean != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_UT_Percentage");
            }            
        } else {
        	// Report the failure and stop
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless UT Percentage", "Wireless_UT_Percentage");
            KpiAccessException t = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Both failure branches end in StopFurtherExecutionException, so a caller never sees this
        // method return with a null bean.
        throw new StopFurtherExecutionException(t);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Get the K_Wireless_UT_Percentage KPI value.
     *
*/	
 public XsDecimal getK_Wireless_UT_Percentage() throws OMRuntimeException {
        final String METHOD = "getK_Wireless_UT_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Wireless_UT_PercentageKpiBeanNeedsRefresh){
        	// Like the other getters, a refresh happens at most once per flag cycle, not on every
        	// read.
        	refreshK_Wireless_UT_Percentage();
        	K_Wireless_UT_PercentageKpiBeanNeedsRefresh = false;
        }
       
        XsDecimal ret = null;
        BigDecimal value = null;
        // Get and populate return value
        value = K_Wireless_UT_PercentageKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless UT Percentage", "Wireless_UT_Percentage");
            KpiAccessException t = new KpiAccessException("KPI value was null");
            // No exception is raised by this code when the value is missing. Execution continues
            // to the exit trace and returns ret.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
       
    /**
     * Refresh the KPI target ranges
*/
    public void refreshK_Wireless_NV_Orders() throws OMRuntimeException {
        final String METHOD = "refreshK_Wireless_NV_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
            try {
            	// The NV Orders bean is refreshed the same way, through the shared kpiAccess
            	// handler, and the returned bean replaces the field.
            	K_Wireless_NV_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_NV_OrdersKpiBean);
            } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NV Orders", "Wireless_NV_Orders");
            	// The reported KPI names match the ones used for this bean's log path, so log
            	// records and handler reports line up.
            	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            }
        if (K_Wireless_NV_OrdersKpiBean != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD , "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Wireless_NV_Orders");
            }            
        } else {
        	// Report the failure and stop
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NV Orders", "Wireless_NV_Orders");
            KpiAccessException t = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // As in every refresh, reporting happens before the throw, so the failure is recorded even
        // if the caller discards the exception.
        throw new StopFurtherExecutionException(t);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            // The exit trace is reached only on success. Both failure paths leave by throwing
            // before this point.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
}
