/*
 * Exposes the current value, target and range bounds of two KPIs as XsDecimal values, reading them
 * from KPI beans fetched through kpiAccess. Each KPI has one cached bean and a Boolean flag; the
 * first getter call for a KPI refreshes the bean and clears the flag, and later getters for that
 * KPI reuse the same bean. Every getter fetches the bean first and only then reads a field or
 * searches its range list. Missing beans or ranges are reported through MCExceptionHandler and end
 * processing with StopFurtherExecutionException. Null values are reported too, and null is
 * returned if the handler returns.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Implementation of the <code>OrderFeasibility Process KPI Context</code> KPI context interface against the
 * KPI Bean API
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass logs under its own name; FINER messages use it
     * as the source class, while entry and exit messages at FINEST use LOGGER_NAME.
     */
    private final String CLASSNAME = ((Object) this).getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * Static, so all instances share it; the second argument names the resource bundle that the
     * logger's localized messages come from.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Must be assigned before any refresh or getter runs, because both refresh methods dereference
     * it without a null check.
     */
    protected KpiAccess kpiAccess = null;
    /**
     * Stays null until refreshK_VOIP_TX_Orders stores a non-null bean; the refresh passes this
     * field back in, so the first call passes null.
     */
    private KpiBean K_VOIP_TX_OrdersKpiBean = null;
    /**
     * Starts true so the first getter call triggers a refresh. The shown code never sets it back
     * to true, so one refresh serves this instance's later reads.
     */
    private Boolean K_VOIP_TX_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_Combined_Fulfilled_OrdersKpiBean = null;
    /**
     * Shared by the value, target and all three range getters, so whichever of them runs first
     * does the single refresh for all of them.
     */
    private Boolean K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = true;

    /**
     * Replaces the cached bean with the one kpiAccess returns. It returns normally only when that
     * bean is non-null, which is what lets the getters dereference the field without checking it.
     */
    public void refreshK_VOIP_TX_Orders() throws OMRuntimeException {

	final String METHOD = "refreshK_VOIP_TX_Orders() ";

	if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
	    
	try {	
            // The field is assigned only if the call returns, so on an exception it keeps its
            // previous value.
            K_VOIP_TX_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_VOIP_TX_OrdersKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {           
	    // Catches the spi KpiAccessException. The handler records the failure against this KPI's
	    // execution information, and StopFurtherExecutionException then stops further execution,
	    // so the caller's flag is never cleared and a later call will try the refresh again.
	    KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "VOIP TX Orders", "VOIP_TX_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                 
            throw new StopFurtherExecutionException(e);		
        }

	// A call that succeeds can still yield null. This check turns that into the same reported
	// failure as an access exception.
	if (this.K_VOIP_TX_OrdersKpiBean == null) {
	    KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "VOIP TX Orders", "VOIP_TX_Orders");
	    // This is the server.common KpiAccessException, a different type from the one caught
	    // above; it only carries the message into the handler and is never thrown itself.
	    KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    throw new StopFurtherExecutionException(e);
	}

        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_TX_Orders"); }

	if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit"); }
        return;
    }

    /**
     * Returns the KPI's current value, refreshing the bean first if this instance has not done so
     * yet.
     */
    public XsDecimal getK_VOIP_TX_Orders() throws OMRuntimeException { 
        final String METHOD = "getK_VOIP_TX_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
        
        // The flag is cleared only after the refresh returns. If the refresh throws, it stays true
        // and the next call retries. Clearing it first would leave a null bean behind for the
        // dereference below.
        if (K_VOIP_TX_OrdersKpiBeanNeedsRefresh) {
            refreshK_VOIP_TX_Orders();
            K_VOIP_TX_OrdersKpiBeanNeedsRefresh = false;
        } 

        XsDecimal ret = null;
        BigDecimal value = null;
        // Cannot be a null dereference here, since the refresh above, or an earlier one, only
        // returns after storing a non-null bean.
        value = K_VOIP_TX_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value); }
            ret = new XsDecimal(value);
        } else {
            // A null value does not throw in this method. It is passed to the handler, and if the
            // handler returns, ret is still null and the method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "VOIP TX Orders", "VOIP_TX_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:" + ret); } 
        
        return ret;
    } 

    /**
     * Works the same way as refreshK_VOIP_TX_Orders, but for the Combined_Fulfilled_Orders bean
     * that its value, target and range getters share.
     */
    public void refreshK_Combined_Fulfilled_Orders() throws OMRuntimeException {

	final String METHOD = "refreshK_Combined_Fulfilled_Orders() ";

	if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
	    
	try {	
            K_Combined_Fulfilled_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Combined_Fulfilled_OrdersKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {           
	    KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                 
            throw new StopFurtherExecutionException(e);		
        }

	if (this.K_Combined_Fulfilled_OrdersKpiBean == null) {
	    KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
	    KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    throw new StopFurtherExecutionException(e);
	}

        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders"); }

	if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit"); }
        return;
    }

    /**
     * Same steps as getK_VOIP_TX_Orders, but reading the Combined_Fulfilled_Orders bean. Calling
     * it first also spares the later target and range getters a refresh.
     */
    public XsDecimal getK_Combined_Fulfilled_Orders() throws OMRuntimeException { 
        final String METHOD = "getK_Combined_Fulfilled_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
        
        if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
            refreshK_Combined_Fulfilled_Orders();
            K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
        } 

        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Combined_Fulfilled_OrdersKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value); }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:" + ret); } 
        
        return ret;
    } 

    /**
     * Returns the KPI's target instead of its current value, using the same shared bean and
     * refresh flag.
     */
    public XsDecimal getK_Combined_Fulfilled_Orders_Target() throws OMRuntimeException { 
        final String METHOD = "getK_Combined_Fulfilled_Orders_Target()";
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
        
        if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
            refreshK_Combined_Fulfilled_Orders();
            K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
        } 

        XsDecimal ret = null;
        BigDecimal value = null;
        // A null target goes to handleKpiTargetValueNullThrowable instead of the value handler,
        // with its own message, and then null is returned as in the value getter.
        value = K_Combined_Fulfilled_OrdersKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value); }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:" + ret); } 
        
        return ret;
    } 

    /**
     * Returns the start bound of the Low_Range range. It first finds that range bean by its full
     * id in the refreshed KPI bean's range list.
     */
    public XsDecimal getK_Combined_Fulfilled_Orders_KR_Low_Range_KS_StartValue() throws OMRuntimeException { 
        final String METHOD = "getK_Combined_Fulfilled_Orders_KR_Low_Range_KS_StartValue()";
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
        
        if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
            refreshK_Combined_Fulfilled_Orders();
            K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
        } 
         
        KpiRangeBean kpiRangeBean = null;
        // A null list is handled like a list with no matching entry: kpiRangeBean stays null and
        // the failure path below runs.
        List<KpiRangeBean> kpiRangeBeans = K_Combined_Fulfilled_OrdersKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The ids must match exactly, and the loop stops at the first match. For a list
                // with ids ending in Warning and then Low_Range, the first is skipped and the
                // second is chosen.
                if (currentKpiRangeBean.getKpiRangeId().equals(("/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders/Low_Range"))) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // No matching range counts as an access failure. The range-level execution information
        // wraps the KPI-level one, so the handler can name both the KPI and the range before
        // execution stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                 
            throw new StopFurtherExecutionException(e);           
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
            ret = new XsDecimal(value);
        } else {
            // Unlike the missing-range case, a null bound is reported with only the KPI-level
            // execution information, and null is returned if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:" + ret); } 
        
        return ret;
    } 

    /**
     * Finds the same Low_Range bean as the start-value getter but reads its end bound; the two
     * calls share no lookup result.
     */
    public XsDecimal getK_Combined_Fulfilled_Orders_KR_Low_Range_ES_EndValue() throws OMRuntimeException { 
        final String METHOD = "getK_Combined_Fulfilled_Orders_KR_Low_Range_ES_EndValue()";
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
        
        if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
            refreshK_Combined_Fulfilled_Orders();
            K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
        } 
         
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Combined_Fulfilled_OrdersKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The linear search is repeated on every call, because only the KPI bean is
                // cached, not the matching range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(("/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders/Low_Range"))) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                 
            throw new StopFurtherExecutionException(e);           
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:" + ret); } 
        
        return ret;
    } 

    /**
     * Same lookup and null handling as the Low_Range getters, but it finds the Warning range and
     * returns its start bound.
     */
    public XsDecimal getK_Combined_Fulfilled_Orders_KR_Warning_KS_StartValue_1() throws OMRuntimeException { 
        final String METHOD = "getK_Combined_Fulfilled_Orders_KR_Warning_KS_StartValue_1()";
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry"); } 
        
        if (K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh) {
            refreshK_Combined_Fulfilled_Orders();
            K_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
        } 
         
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Combined_Fulfilled_OrdersKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Only the last segment of the id differs from the Low_Range lookups; the KPI
                // prefix is the same.
                if (currentKpiRangeBean.getKpiRangeId().equals(("/OrderFeasibilityProcessMM/Combined_Fulfilled_Orders/Warning"))) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // The display name and id passed to the range execution information are both Warning,
        // matching the range searched for above.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                 
            throw new StopFurtherExecutionException(e);           
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the start bound is read here. No getter shown returns the Warning range's end
        // bound.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation (this.getKPIContextDefinitionExecutionInformation(), "Combined Filled Orders", "Combined_Fulfilled_Orders");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:" + ret); } 
        
        return ret;
    } 

}
