/*
 * Supplies decimal values for several Wireless order-count and percentage KPIs by reading KPI
 * beans that it fetches through kpiAccess and caches per instance. A getter checks that KPI's
 * refresh flag. When the flag is set, the getter calls the matching refresh method, which swaps
 * the cached bean for the one returned by refreshKpiValueTargetRanges, and then clears the flag so
 * later reads reuse the bean. A refresh that fails, either by an access exception or by returning
 * a null bean, is reported to MCExceptionHandler under the KPI's display name and id and then
 * aborts with StopFurtherExecutionException. kpiAccess starts null and is dereferenced by every
 * refresh, so it must be assigned before the first getter or refresh call.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/*
 * Getter and refresh methods for the Wireless KPI beans. Each getter loads its
 * bean on first use and reads the KPI value; each refresh method reloads its
 * bean from the KPI access layer and reports failures.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

/**
 * Taken from the runtime class, so a subclass instance logs under the subclass name; it is the
 * source class for the FINER value and refresh messages, while LOGGER_NAME tags the FINEST entry
 * and exit traces.
 */
private final java.lang.String CLASSNAME = ((Object) this).getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * One logger shared by all instances; the second argument names the resource bundle the logger
     * resolves message keys against.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Protected and null by default; each refresh method calls it directly, so a caller or
     * subclass has to set it before any KPI is read.
     */
    protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

    /**
     * Null until the first refresh replaces it with the bean returned by kpiAccess; the getter
     * reads its value only after that refresh has succeeded.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_NY_OrdersKpiBean = null;
    /**
     * Boxed flag that starts true, so the first read triggers a refresh; the getter clears it only
     * after the refresh returns normally.
     */
    private java.lang.Boolean K_Wireless_NY_OrdersKpiBeanNeedsRefresh = true;

    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_TX_PercentageKpiBean = null;
    /**
     * Same lazy-load contract as the NY Orders flag, applied to the TX Percentage bean.
     */
    private java.lang.Boolean K_Wireless_TX_PercentageKpiBeanNeedsRefresh = true;

    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_NY_PercentageKpiBean = null;
    /**
     * Starts true so that getK_Wireless_NY_Percentage refreshes before its first read.
     */
    private java.lang.Boolean K_Wireless_NY_PercentageKpiBeanNeedsRefresh = true;

    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_WA_OrdersKpiBean = null;
    /**
     * Lets getK_Wireless_WA_Orders skip kpiAccess after one successful refresh.
     */
    private java.lang.Boolean K_Wireless_WA_OrdersKpiBeanNeedsRefresh = true;

    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_NM_OrdersKpiBean = null;
    /**
     * Cleared by getK_Wireless_NM_Orders once refreshK_Wireless_NM_Orders has stored a non-null
     * bean.
     */
    private java.lang.Boolean K_Wireless_NM_OrdersKpiBeanNeedsRefresh = true;

    /**
     * Written by refreshK_Wireless_AZ_Orders, which stores the bean kpiAccess returns and rejects
     * a null result.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Wireless_AZ_OrdersKpiBean = null;


/**
 * Returns the NY Orders KPI as an XsDecimal by refreshing the bean if flagged, reading its
 * BigDecimal value and wrapping it. For example, a bean value of 125 comes back as XsDecimal 125,
 * and a second call reads the same cached bean without contacting kpiAccess. A null value goes to
 * the null-value handler instead.
 */
public XsDecimal getK_Wireless_NY_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Wireless_NY_Orders()";
    // The isLoggable guard keeps the message from being built when FINEST tracing is off.
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

        // If the refresh throws, the flag-clearing line never runs, so the flag stays true and the
        // next call retries the refresh instead of reading a stale or null bean.
        if (K_Wireless_NY_OrdersKpiBeanNeedsRefresh) {
            this.refreshK_Wireless_NY_Orders();
            K_Wireless_NY_OrdersKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        java.math.BigDecimal value = null;
        // The bean is non-null at this point because a refresh that yields null throws before
        // returning.
        value = K_Wireless_NY_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // No exception is thrown here. The display name and id identify the KPI to the
            // handler, ret stays null, and null is what the caller receives unless the handler
            // itself throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NY Orders", "Wireless_NY_Orders");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
            // The null argument and the current event are passed in the same positions as in the
            // refresh failure calls, so both kinds of problem are reported the same way.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        } 
        

    // The exit trace appends ret, so a null result shows up as "Exit:null" in the trace.
    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;

}


/**
 * Reloads the TX Percentage bean through kpiAccess, replacing the cached one. It returns normally
 * only when a non-null bean was stored; otherwise it reports the failure and throws
 * StopFurtherExecutionException.
 */
public void refreshK_Wireless_TX_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "refreshK_Wireless_TX_Percentage() ";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

            

        try {
            // The current bean is passed in, and it is null on the first call. Whatever comes back
            // overwrites the field, even a null, which the check below then rejects.
            K_Wireless_TX_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_TX_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The caught type is the spi KpiAccessException, which is distinct from the imported
            // server.common KpiAccessException built for the null cases. It is reported first and
            // then wrapped, so the getter never clears its flag.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TX Percentage", "Wireless_TX_Percentage");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);

        } 
        // A null bean without an exception is treated like an access failure. A synthetic
        // exception is created so the same handler and the same StopFurtherExecutionException path
        // apply.
        if (K_Wireless_TX_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TX Percentage", "Wireless_TX_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
        // Logged only after both failure checks pass, so this message confirms the field now holds
        // a usable bean.
        if (logger.isLoggable(WsLevel.FINER)) {       
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_TX_Percentage");
        }
        

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}


/**
 * Same flow as the NY Orders getter, applied to the TX Percentage bean and its flag.
 */
public XsDecimal getK_Wireless_TX_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Wireless_TX_Percentage()";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

        // The flag is cleared only after the refresh returns, so a refresh that aborts leaves it
        // true for a retry on the next call.
        if (K_Wireless_TX_PercentageKpiBeanNeedsRefresh) {
            this.refreshK_Wireless_TX_Percentage();
            K_Wireless_TX_PercentageKpiBeanNeedsRefresh = false;
        }
            XsDecimal ret = null;
            java.math.BigDecimal value = null;
            // Reads from the bean most recently stored by refreshK_Wireless_TX_Percentage, without
            // calling kpiAccess again once the flag is false.
            value = K_Wireless_TX_PercentageKpiBean.getKpiValue();
            if (value != null) {
                if(logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                }
                ret = new XsDecimal(value);
            } else {
                // Reports a missing value under the TX Percentage name and id. If the handler
                // returns, the method returns null.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless TX Percentage", "Wireless_TX_Percentage");
                KpiAccessException e = new KpiAccessException("KPI value was null");
                MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            } 

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;

}


/**
 * Same refresh pattern for the NY Percentage bean. Its caller depends on the thrown
 * StopFurtherExecutionException to keep the refresh flag set after a failure.
 */
public void refreshK_Wireless_NY_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "refreshK_Wireless_NY_Percentage() ";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

            

        try {
            // The returned bean replaces the cached one, and a null result falls through to the
            // explicit null check.
            K_Wireless_NY_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_NY_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {            	
            // Reports an access failure from kpiAccess before aborting, using the display name and
            // the id of this KPI.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NY Percentage", "Wireless_NY_Percentage");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
        // Turns a null bean into a reported failure so the getter never reaches getKpiValue on
        // null.
        if (K_Wireless_NY_PercentageKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NY Percentage", "Wireless_NY_Percentage");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
        if (logger.isLoggable(WsLevel.FINER)) {       
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_NY_Percentage");
        }
        

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}


/**
 * Lazily refreshes the NY Percentage bean, then converts its BigDecimal value to XsDecimal. For
 * example, a value of 42.5 returns XsDecimal 42.5, and a null value returns null after it is
 * reported.
 */
public XsDecimal getK_Wireless_NY_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Wireless_NY_Percentage()";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

        // True only before the first successful refresh, or after a refresh that threw.
        if (K_Wireless_NY_PercentageKpiBeanNeedsRefresh) {
            this.refreshK_Wireless_NY_Percentage();
            K_Wireless_NY_PercentageKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        java.math.BigDecimal value = null;
        // Safe to dereference because reaching this line means a successful refresh stored a
        // non-null bean at some point.
        value = K_Wireless_NY_PercentageKpiBean.getKpiValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Value-null is reported through handleKpiValueNullThrowable, unlike refresh failures,
            // and execution continues to the exit trace.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NY Percentage", "Wireless_NY_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        } 

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}


/**
 * Refreshes the WA Orders bean. An access exception and a null result both go to the
 * refresh-failure handler and end in StopFurtherExecutionException.
 */
public void refreshK_Wireless_WA_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "refreshK_Wireless_WA_Orders() ";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

            

        try {
            // Replaces the cached WA bean with the one kpiAccess returns, passing the previous
            // bean, or null before any refresh.
            K_Wireless_WA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_WA_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {         	
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WA Orders", "Wireless_WA_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);  
        } 
        // Rejects a null bean so that getK_Wireless_WA_Orders can read its value unguarded
        // afterwards.
        if (K_Wireless_WA_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WA Orders", "Wireless_WA_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e); 
        } 
        if (logger.isLoggable(WsLevel.FINER)) {       
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_WA_Orders");
        }
        

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}


/**
 * Returns the WA Orders KPI value, refreshing the bean first only while its flag is still set.
 */
public XsDecimal getK_Wireless_WA_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Wireless_WA_Orders()";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

        // A successful refresh followed by clearing the flag means later calls read the cached
        // bean directly.
        if (K_Wireless_WA_OrdersKpiBeanNeedsRefresh) {
            this.refreshK_Wireless_WA_Orders();
            K_Wireless_WA_OrdersKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        java.math.BigDecimal value = null;
        // The value is read on every call, but the bean is fetched only once while the refresh
        // keeps succeeding.
        value = K_Wireless_WA_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // A null value yields a null return after reporting, unless the handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless WA Orders", "Wireless_WA_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        } 

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}


/**
 * Refreshes the NM Orders bean, following the same failure reporting and abort path as the other
 * refresh methods.
 */
public void refreshK_Wireless_NM_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "refreshK_Wireless_NM_Orders() ";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

            

        try {
            // Overwrites the cached NM bean with the result of refreshKpiValueTargetRanges.
            K_Wireless_NM_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_NM_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {    	
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NM Orders", "Wireless_NM_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
        // A null result is reported as "KPI Bean was null" and aborts, so the NM getter's flag
        // stays set.
        if (K_Wireless_NM_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NM Orders", "Wireless_NM_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
        if (logger.isLoggable(WsLevel.FINER)) {       
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_NM_Orders");
        }
        

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}


/**
 * Returns the NM Orders value as XsDecimal, triggering refreshK_Wireless_NM_Orders on the first
 * call or after a failed refresh.
 */
public XsDecimal getK_Wireless_NM_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "getK_Wireless_NM_Orders()";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

        // Ordering matters here: the refresh must succeed before the flag is cleared, otherwise a
        // later call would read a null bean.
        if (K_Wireless_NM_OrdersKpiBeanNeedsRefresh) {
            this.refreshK_Wireless_NM_Orders();
            K_Wireless_NM_OrdersKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        java.math.BigDecimal value = null;
        value = K_Wireless_NM_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Reports the missing NM Orders value under its display name and id, then falls
            // through to return null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless NM Orders", "Wireless_NM_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        } 

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
}


/**
 * Refreshes the AZ Orders bean through kpiAccess and stores the result in its field. It aborts
 * with StopFurtherExecutionException after reporting an access exception or a null bean.
 */
public void refreshK_Wireless_AZ_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "refreshK_Wireless_AZ_Orders() ";
    if(logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
        try {
            // Passes the cached AZ bean, or null before the first refresh, and keeps the returned
            // bean.
            K_Wireless_AZ_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_AZ_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AZ Orders", "Wireless_AZ_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);

        } 
        // The explicit null check means a normal return leaves a non-null AZ bean in the field.
        if (K_Wireless_AZ_OrdersKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless AZ Orders", "Wireless_AZ_Orders");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } 
        if (logger.isLoggable(WsLevel.FINER)) {       
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_AZ_Orders");
        }
        

    if(logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}

}
