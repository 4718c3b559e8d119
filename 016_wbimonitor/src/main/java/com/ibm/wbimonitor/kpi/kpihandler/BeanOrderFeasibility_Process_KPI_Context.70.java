/*
 * Serves the DSL order KPIs of this monitor model to model logic: one percentage KPI's Warning and
 * Normal_Range bounds, and the computed values of two count KPIs. Each value is read lazily from a
 * cached KpiBean. A per-KPI Boolean flag decides whether the bean is refreshed first, and the flag
 * is cleared once the refresh returns, so later reads reuse the same bean. Range getters scan the
 * bean's range list for a fixed range id and return its start or end bound, while value getters
 * return the bean's computed value; each result is wrapped as XsDecimal. Every failure is reported
 * to MCExceptionHandler with execution information naming the KPI, and for ranges the range as
 * well; a missing bean or range then stops execution with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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
 * Each KPI has a private bean field and a private refresh flag that together form a per-instance
 * cache. Since both are private, only this class's getters and refresh methods change them. The
 * getters are the only code here that clears a flag, and nothing in this class sets one back to
 * true.
 */
public class BeanOrderFeasibility_Process_KPI_Context 
        extends BaseBeanOrderFeasibility_Process_KPI_Context
        implements OrderFeasibility_Process_KPI_Context {

    /** class name for logging purposes */
    private final String CLASSNAME = this.getClass().getName();

    /** name of the logger for this class */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

    /** logger for this class */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

    /** the KpiAccess for this class */
    protected KpiAccess kpiAccess = null;
    /** the KpiBean for the KPI K_Percentage_Of_Fulfilled_DSL_Orders */
    private KpiBean                K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean = null;
    /** if this is true then we need to refresh the KPI Bean for K_Percentage_Of_Fulfilled_DSL_Orders */
    private Boolean                K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = true;
    
    /** the KpiBean for the KPI K_DSL_Fulfilled_Orders */
    private KpiBean                K_DSL_Fulfilled_OrdersKpiBean = null;
    /** if this is true then we need to refresh the KPI Bean for K_DSL_Fulfilled_Orders */
    private Boolean                K_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
    
    /** the KpiBean for the KPI K_Received_DSL_Order_Number */
    private KpiBean                K_Received_DSL_Order_NumberKpiBean = null;
    /** if this is true then we need to refresh the KPI Bean for K_Received_DSL_Order_Number */
    private Boolean                K_Received_DSL_Order_NumberKpiBeanNeedsRefresh = true;
    
    /**
     * Gets the range end value for the K_Percentage_Of_Fulfilled_DSL_Orders KPI for target range Percentage_of_Fulfilled_DSL_Orders/Warning  If needed the KPI bean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean will be refreshed
     * 
     * @return The requested object
     * @throws OMRuntimeException This exception could occur as a result the KPI bean refresh or if the requested Range value was null.
     */
    public XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Warning_18_ES_EndValue_9() throws OMRuntimeException {
        // The method name is passed as the source method of every log record this getter writes.
        final String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Warning_18_ES_EndValue_9()";
        
        // The isLoggable guard keeps the entry record from being built when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The Boolean flag is unboxed by the comparison. It is cleared only after the refresh
        // returns normally, so a refresh that throws leaves it true and the next getter call tries
        // the refresh again.
        if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh == true) {
            refreshK_Percentage_Of_Fulfilled_DSL_Orders();
            K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
        }

       
        KpiRangeBean kpiRangeBean = null;

        // This relies on the refresh, or an earlier one, having left a non-null bean in the field,
        // because the range list is read from it directly.
        List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getKpiRangeBeans();
        
        // A null list falls through with kpiRangeBean still null, so it is handled exactly like a
        // list with no matching range.
        if (kpiRangeBeans != null) {
            // The scan is linear and uses an exact equals on the full id path, so the first match
            // wins and any later range with the same id is ignored.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders/Warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // The id "/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders/Warning" splits
        // into a model, the KPI "Percentage_of_Fulfilled_DSL_Orders" and the range "Warning". The
        // execution information built below repeats the KPI and range parts, so the handler can
        // report which range was absent.
        if (kpiRangeBean == null) {
            
            // The KPI-level information is nested inside the range-level information, so the
            // handler sees both levels.
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation  (getKPIContextDefinitionExecutionInformation(),
                    "Filled DSL Orders",
                    "Percentage_of_Fulfilled_DSL_Orders");
            
            KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation (kpiExecInfo,
                    "Warning",
                    "Warning");
                

            // The exception is not thrown directly. It is handed to the handler first and then
            // wrapped.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);

            // The throw runs whatever the handler does, so a caller never gets a value for a range
            // that was not found.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // The end value is the upper bound of the Warning range, as returned by the range bean.
        value = kpiRangeBean.getEndValue();

        // A null bound is reported but not thrown here. If the handler returns, ret stays null and
        // the method returns null.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // The BigDecimal is wrapped as XsDecimal, the type the model expressions consume.
            ret = new XsDecimal(value);
            
        } else {
            
            // Only KPI-level information is built on this path, unlike the missing-range path,
            // which also builds a range-level wrapper.
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (getKPIContextDefinitionExecutionInformation(),
                    "Filled DSL Orders",
                    "Percentage_of_Fulfilled_DSL_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
        }

        // The exit record includes the result, which shows "null" when the value was missing.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }
    /**
     * Gets the range start value for the K_Percentage_Of_Fulfilled_DSL_Orders KPI for target range Percentage_of_Fulfilled_DSL_Orders/Normal_Range  If needed the KPI bean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean will be refreshed
     * 
     * @return The requested object
     * @throws OMRuntimeException This exception could occur as a result the KPI bean refresh or if the requested Range value was null.
     */
    public XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Normal_Range_20_KS_StartValue_10() throws OMRuntimeException {
        // The method name is passed as the source method for this getter's log records.
        final String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Normal_Range_20_KS_StartValue_10()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is shared with the other two percentage getters, so whichever of them runs
        // first performs the single refresh for all three.
        if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh == true) {
            refreshK_Percentage_Of_Fulfilled_DSL_Orders();
            K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
        }

       
        KpiRangeBean kpiRangeBean = null;

        // This reads the same cached bean the Warning getter used, so no second lookup occurs
        // while the flag is false.
        List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The same Normal_Range id is matched by the end-value getter below; the two
                // getters differ only in which bound they read.
                if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders/Normal_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // If no range with the Normal_Range id is found, the failure is reported with the range
        // named "Normal Range" and "Normal_Range", and execution then stops.
        if (kpiRangeBean == null) {
            
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation  (getKPIContextDefinitionExecutionInformation(),
                    "Filled DSL Orders",
                    "Percentage_of_Fulfilled_DSL_Orders");
            
            KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation (kpiExecInfo,
                    "Normal Range",
                    "Normal_Range");
                

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);

            // The throw happens after the handler call, so the caller never continues with a null
            // range bean.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // For example, a Normal_Range bean holding start 80 and end 100 makes this getter return
        // 80, while the EndValue_10 getter returns 100.
        value = kpiRangeBean.getStartValue();

        // A null start value takes the else branch and is reported through the null-value handler
        // rather than the bean-access handler.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
            
        } else {
            
            // The same KPI-level information as in the other percentage getters is used, so
            // reports for either bound name the KPI identically.
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (getKPIContextDefinitionExecutionInformation(),
                    "Filled DSL Orders",
                    "Percentage_of_Fulfilled_DSL_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // The result is null only when the handler returned without throwing on a missing bound.
        return ret;
    }
    /**
     * Gets the range end value for the K_Percentage_Of_Fulfilled_DSL_Orders KPI for target range Percentage_of_Fulfilled_DSL_Orders/Normal_Range  If needed the KPI bean K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean will be refreshed
     * 
     * @return The requested object
     * @throws OMRuntimeException This exception could occur as a result the KPI bean refresh or if the requested Range value was null.
     */
    public XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Normal_Range_20_ES_EndValue_10() throws OMRuntimeException {
        final String METHOD = "getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Normal_Range_20_ES_EndValue_10()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag check is repeated in each percentage getter so that any of them can be the
        // first call after construction.
        if (K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh == true) {
            refreshK_Percentage_Of_Fulfilled_DSL_Orders();
            K_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh = false;
        }

       
        KpiRangeBean kpiRangeBean = null;

        List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DSL_OrdersKpiBean.getKpiRangeBeans();
        
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The range id is identical to the one matched by the start-value getter, so both
                // bounds come from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DSL_Orders/Normal_Range")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation  (getKPIContextDefinitionExecutionInformation(),
                    "Filled DSL Orders",
                    "Percentage_of_Fulfilled_DSL_Orders");
            
            KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation (kpiExecInfo,
                    "Normal Range",
                    "Normal_Range");
                

            // The message is the same as for the other range getters, so the attached range
            // information is what tells them apart.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // This reads the upper bound of Normal_Range; with the 80 to 100 example above, it returns
        // 100.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
            
        } else {
            
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (getKPIContextDefinitionExecutionInformation(),
                    "Filled DSL Orders",
                    "Percentage_of_Fulfilled_DSL_Orders");
            
            // The null-value path does not stop execution here; any stop depends on the handler.
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // The result is returned without a copy being made here.
        return ret;
    }
    
    
    
        /**
     * Refresh the KPI for DSL Fulfilled Orders
     * 
     */
    public void refreshK_DSL_Fulfilled_Orders() throws OMRuntimeException {
        // Refreshing replaces the cached bean but does not touch the refresh flag, so a getter
        // called afterwards still refreshes once if its flag is true.
        final String METHOD = "refreshK_DSL_Fulfilled_Orders() ";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
            // The current cached bean is passed in and replaced by the returned one. On the first
            // call the field still holds its initial null, and kpiAccess must already be assigned
            // because the call goes through it.
            K_DSL_Fulfilled_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_Fulfilled_OrdersKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            
            // The caught exception is the spi KpiAccessException, which is a different type from
            // the imported server KpiAccessException, hence the fully qualified name.
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (this.getKPIContextDefinitionExecutionInformation(),
                        "DSL Fulfilled Orders",
                        "DSL_Fulfilled_Orders");
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
            
            // The access failure is reported and then wrapped, so the getter's flag stays true and
            // later calls retry the refresh.
            throw new StopFurtherExecutionException(e);
        }
        
        // A null result from the access layer is treated as a refresh failure and reported through
        // the same handler as a thrown error.
        if (K_DSL_Fulfilled_OrdersKpiBean == null) {
            
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (this.getKPIContextDefinitionExecutionInformation(),
                        "DSL Fulfilled Orders",
                        "DSL_Fulfilled_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
            
            // Throwing here keeps a null bean from reaching getK_DSL_Fulfilled_Orders, which
            // dereferences the field right after the refresh.
            throw new StopFurtherExecutionException(e);
        }
        
        // The success record logs the full KPI id path refreshed.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_Fulfilled_Orders");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Gets the value of the computed KPI for DSL Fulfilled Orders.  If needed 
     * the KPI bean K_DSL_Fulfilled_OrdersKpiBean will be refreshed
     * 
     * @return The requested object
     * @throws OMRuntimeException This exception could occur as a result the KPI bean
     * refresh or if the value was null.
     */
    public XsDecimal  getK_DSL_Fulfilled_Orders() throws OMRuntimeException {
        // The method name is passed as the source method for this getter's log records.
        final String METHOD = "getK_DSL_Fulfilled_Orders()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The first call refreshes the bean and clears the flag; later calls read the cached value
        // without another access-layer call.
        if (K_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh == true) {
            refreshK_DSL_Fulfilled_Orders();
            K_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
	    
        BigDecimal value = null;
	    
        // This reads the KPI's computed value, not a range bound.
        value = K_DSL_Fulfilled_OrdersKpiBean.getKpiValue();
	    
        // A null value is passed to the handler, and the method returns null if the handler does
        // not throw.
        if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	        }
	        ret = new XsDecimal(value);
        } else {
            
            // The KPI is identified by "DSL Fulfilled Orders" and "DSL_Fulfilled_Orders", the same
            // pair the refresh method uses.
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (this.getKPIContextDefinitionExecutionInformation(),
                        "DSL Fulfilled Orders",
                        "DSL_Fulfilled_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
        }
	
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // The result is a new XsDecimal wrapper on each call, even when the cached bean is
        // unchanged.
        return ret;
    }

    /**
     * Refresh the KPI for Received DSL Order Number
     * 
     */
    public void refreshK_Received_DSL_Order_Number() throws OMRuntimeException {
        // The method name is passed as the source method for this refresh's log records.
        final String METHOD = "refreshK_Received_DSL_Order_Number() ";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
            // As with the other refresh, the field starts null, is passed to the access layer, and
            // is overwritten with the returned bean.
            K_Received_DSL_Order_NumberKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Received_DSL_Order_NumberKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            
            // The KPI is identified by "DSL" and "Received_DSL_Order_Number"; the getter below
            // reports failures with the same pair.
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (this.getKPIContextDefinitionExecutionInformation(),
                        "DSL",
                        "Received_DSL_Order_Number");
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
            
            // The handler runs first, and then execution stops; the getter's flag is left set
            // because the refresh did not return.
            throw new StopFurtherExecutionException(e);
        }
        
        // A null result from the access layer is treated as a failure, so the getter never reads a
        // value from a null bean.
        if (K_Received_DSL_Order_NumberKpiBean == null) {
            
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (this.getKPIContextDefinitionExecutionInformation(),
                        "DSL",
                        "Received_DSL_Order_Number");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            // The success record names the full KPI id path.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Received_DSL_Order_Number");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Gets the value of the computed KPI for Received DSL Order Number.  If needed 
     * the KPI bean K_Received_DSL_Order_NumberKpiBean will be refreshed
     * 
     * @return The requested object
     * @throws OMRuntimeException This exception could occur as a result the KPI bean
     * refresh or if the value was null.
     */
    public XsDecimal  getK_Received_DSL_Order_Number() throws OMRuntimeException {
        // The method name is passed as the source method for this getter's log records.
        final String METHOD = "getK_Received_DSL_Order_Number()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The flag gates a single refresh for the lifetime of this object, unless that refresh
        // throws.
        if (K_Received_DSL_Order_NumberKpiBeanNeedsRefresh == true) {
            refreshK_Received_DSL_Order_Number();
            K_Received_DSL_Order_NumberKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
	    
        BigDecimal value = null;
	    
        // This reads the KPI's computed value from the cached bean.
        value = K_Received_DSL_Order_NumberKpiBean.getKpiValue();
	    
        // A non-null value is logged at FINER and wrapped; a null value is reported through the
        // null-value handler.
        if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	        }
	        ret = new XsDecimal(value);
        } else {
            
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation  (this.getKPIContextDefinitionExecutionInformation(),
                        "DSL",
                        "Received_DSL_Order_Number");
            
            KpiAccessException e = new KpiAccessException("KPI value was null");
            
            // This handler is for a null KPI value, not for a null bean or range, so reports
            // distinguish this case.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                    e, 
                    execInfo, 
                    null, 
                    this.getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME);
        }
	
        if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // The method returns null only when the handler returned on a missing value.
        return ret;
    }

}
