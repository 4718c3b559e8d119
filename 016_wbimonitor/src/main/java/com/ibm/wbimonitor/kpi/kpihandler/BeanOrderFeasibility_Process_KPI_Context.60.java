/*
 * Exposes five percentage KPIs of an order-feasibility monitor model as XsDecimal values, each
 * backed by a KpiBean that is loaded lazily through kpiAccess. A getter checks its private
 * needs-refresh flag, calls the matching refresh method the first time, then reads the bean's
 * value and wraps it. A refresh hands the current bean, which is null before the first load, to
 * kpiAccess and keeps what comes back. An access failure or a null bean is reported through
 * MCExceptionHandler and then ends execution with StopFurtherExecutionException. kpiAccess must be
 * assigned before any getter or refresh method runs.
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
 * Per-instance state is one bean field and one Boolean refresh flag per KPI, with each flag
 * starting true so the first get loads its bean. The fields are private and only the getters set a
 * flag to false, so within one instance a getter loads its bean at most once unless that load
 * fails.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

    /**
     * Class Name
     */
    private final String CLASSNAME = this.getClass().getName();
    
    /**
     * logger name used by logger
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * logger used by this class
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * handler for KPI Access
     */
    protected KpiAccess kpiAccess = null;

    
    /**
     * KPI Bean
     */
    private KpiBean K_VOIP_NM_PercentageKpiBean = null;
    /**
     * KPI Bean needs refresh
     */
    private Boolean K_VOIP_NM_PercentageKpiBeanNeedsRefresh = true;
    
    /**
     * KPI Bean
     */
    private KpiBean K_VOIP_WA_PercentageKpiBean = null;
    /**
     * KPI Bean needs refresh
     */
    private Boolean K_VOIP_WA_PercentageKpiBeanNeedsRefresh = true;
    
    /**
     * KPI Bean
     */
    private KpiBean K_VOIP_AZ_PercentageKpiBean = null;
    /**
     * KPI Bean needs refresh
     */
    private Boolean K_VOIP_AZ_PercentageKpiBeanNeedsRefresh = true;
    
    /**
     * KPI Bean
     */
    private KpiBean K_VOIP_NC_PercentageKpiBean = null;
    /**
     * KPI Bean needs refresh
     */
    private Boolean K_VOIP_NC_PercentageKpiBeanNeedsRefresh = true;
    
    /**
     * KPI Bean
     */
    private KpiBean K_VOIP_FL_PercentageKpiBean = null;
    /**
     * KPI Bean needs refresh
     */
    private Boolean K_VOIP_FL_PercentageKpiBeanNeedsRefresh = true;
    

    

    
    
    /**
     * load & refresh bean for context member.
     * @throws OMRuntimeException
     */
    public void refreshK_VOIP_NM_Percentage() throws OMRuntimeException {
        
        String METHOD = "refreshK_VOIP_NM_Percentage() ";
        
        // Entry and exit traces at FINEST pass LOGGER_NAME as the source class, while the FINER
        // detail messages pass CLASSNAME, so the two kinds of message appear under different
        // source names in the log.
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        try {
        	// The current bean goes in and the returned bean replaces it, so on the first call
        	// kpiAccess receives null. If the call throws, the assignment never happens and the
        	// field keeps its previous bean.
        	K_VOIP_NM_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NM_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The execution information combines the inherited context-definition details with
            // this KPI's display name and id, so the handler's report can name the KPI that
            // failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NM Percentage", "VOIP_NM_Percentage");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The failure is reported first and then wrapped, and the
            // StopFurtherExecutionException leaves the getter before the getter clears its refresh
            // flag.
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }
        
        // A refresh that returns normally but yields null is also treated as a failure, because
        // the getter reads the value straight from this field after refreshing.
        if (K_VOIP_NM_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
    			"VOIP NM Percentage", "VOIP_NM_Percentage");
    		// This is the imported server-side KpiAccessException, not the SPI exception caught
    		// above. It is created only to carry the message to the handler and is never thrown
    		// itself.
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
        
        // Reached only with a non-null bean, and the logged path names the model and KPI that were
        // refreshed.
        if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NM_Percentage");}
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
        
    }
    
    /**
     * @return value
     * @throws OMRuntimeException
     */
    public XsDecimal getK_VOIP_NM_Percentage() throws OMRuntimeException {
        
        String METHOD = "getK_VOIP_NM_Percentage()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        //refresh only if needed
        if (this.K_VOIP_NM_PercentageKpiBeanNeedsRefresh) {
            // The Boolean flag is auto-unboxed and starts true, so the first call loads the bean.
            // If the refresh throws, the next line is skipped and the flag stays true, so a later
            // call tries the load again.
            refreshK_VOIP_NM_Percentage();
            // Cleared only after a successful refresh. From then on this getter reads the held
            // bean without going back to kpiAccess, and the bean is refreshed again only by a
            // direct call to refreshK_VOIP_NM_Percentage.
            this.K_VOIP_NM_PercentageKpiBeanNeedsRefresh = false;
        }
        
        //get value
        XsDecimal ret = null;
        BigDecimal value = null;
        // The value comes from whatever bean the field holds now, and no scale or rounding change
        // is applied before it is wrapped.
        value = K_VOIP_NM_PercentageKpiBean.getKpiValue();
        
        // A missing value does not stop execution here. The handler is told, ret stays null, and
        // null is returned if the handler returns normally.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            // For example, a bean value of 42.5 is logged at FINER, wrapped in an XsDecimal built
            // from that BigDecimal, and returned.
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NM Percentage", "VOIP_NM_Percentage");
        	// Unlike the two refresh failures, this path throws no StopFurtherExecutionException,
        	// so what happens next is left to handleKpiValueNullThrowable.
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        // The exit trace prints the returned value, which shows as null when the bean had no
        // value.
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
    
        return ret;
    }
    
    
    /**
     * load & refresh bean for context member.
     * @throws OMRuntimeException
     */
    public void refreshK_VOIP_WA_Percentage() throws OMRuntimeException {
        
        // The WA refresh repeats the NM steps on its own bean field. The display name and id used
        // below must match this KPI, because they are what an error report names.
        String METHOD = "refreshK_VOIP_WA_Percentage() ";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        try {
        	// Any SPI access failure from this call ends the current execution. Since the
        	// assignment happens only when the call returns, no partial result replaces the held
        	// bean.
        	K_VOIP_WA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_WA_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WA Percentage", "VOIP_WA_Percentage");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }
        
        // This null check covers the getter's later getKpiValue call on the WA bean.
        if (K_VOIP_WA_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
    			"VOIP WA Percentage", "VOIP_WA_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
        
        if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WA_Percentage");}
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
        
    }
    
    /**
     * @return value
     * @throws OMRuntimeException
     */
    public XsDecimal getK_VOIP_WA_Percentage() throws OMRuntimeException {
        
        String METHOD = "getK_VOIP_WA_Percentage()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        //refresh only if needed
        if (this.K_VOIP_WA_PercentageKpiBeanNeedsRefresh) {
            // The refresh runs inside the getter before the value is read, so a caller can start
            // with the getter and need not call the refresh method first.
            refreshK_VOIP_WA_Percentage();
            this.K_VOIP_WA_PercentageKpiBeanNeedsRefresh = false;
        }
        
        //get value
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads from the bean now held in the field, which the refresh above may just have
        // replaced.
        value = K_VOIP_WA_PercentageKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            ret = new XsDecimal(value);
        } else {
        	// These objects are built only on the null path, so a present value costs no extra
        	// allocation for error reporting.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WA Percentage", "VOIP_WA_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
    
        // Callers of this getter must accept null as a possible result.
        return ret;
    }
    
    
    /**
     * load & refresh bean for context member.
     * @throws OMRuntimeException
     */
    public void refreshK_VOIP_AZ_Percentage() throws OMRuntimeException {
        
        String METHOD = "refreshK_VOIP_AZ_Percentage() ";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        try {
        	// On success the returned bean is kept even if it is a different object from the one
        	// passed in, so later reads use the new bean.
        	K_VOIP_AZ_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_AZ_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AZ Percentage", "VOIP_AZ_Percentage");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }
        
        // A null here is reported with the message "KPI Bean was null", which separates it in the
        // report from the missing-value case the getter handles.
        if (K_VOIP_AZ_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
    			"VOIP AZ Percentage", "VOIP_AZ_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
        
        if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_AZ_Percentage");}
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
        
    }
    
    /**
     * @return value
     * @throws OMRuntimeException
     */
    public XsDecimal getK_VOIP_AZ_Percentage() throws OMRuntimeException {
        
        String METHOD = "getK_VOIP_AZ_Percentage()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        //refresh only if needed
        if (this.K_VOIP_AZ_PercentageKpiBeanNeedsRefresh) {
            // Runs only while the AZ flag is still true, which is before the first successful load
            // in this instance.
            refreshK_VOIP_AZ_Percentage();
            // The flag is reset only here, and nothing in this class sets it back to true.
            this.K_VOIP_AZ_PercentageKpiBeanNeedsRefresh = false;
        }
        
        //get value
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_VOIP_AZ_PercentageKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            ret = new XsDecimal(value);
        } else {
        	// The same display name and id as in the refresh method, so refresh and value failures
        	// for AZ are reported under one KPI.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AZ Percentage", "VOIP_AZ_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        // Guarding the log call keeps the string concatenation with ret from running when FINEST
        // is off.
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
    
        return ret;
    }
    
    
    /**
     * load & refresh bean for context member.
     * @throws OMRuntimeException
     */
    public void refreshK_VOIP_NC_Percentage() throws OMRuntimeException {
        
        String METHOD = "refreshK_VOIP_NC_Percentage() ";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        try {
        	// The NC bean is passed in and replaced in the same way as the others, and kpiAccess
        	// works on one bean at a time.
        	K_VOIP_NC_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NC_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NC Percentage", "VOIP_NC_Percentage");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }
        
        // Without this check a null result would be stored silently and only show up as a failure
        // when the value is read.
        if (K_VOIP_NC_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
    			"VOIP NC Percentage", "VOIP_NC_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
        
        if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NC_Percentage");}
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
        
    }
    
    /**
     * @return value
     * @throws OMRuntimeException
     */
    public XsDecimal getK_VOIP_NC_Percentage() throws OMRuntimeException {
        
        String METHOD = "getK_VOIP_NC_Percentage()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        //refresh only if needed
        if (this.K_VOIP_NC_PercentageKpiBeanNeedsRefresh) {
            // A StopFurtherExecutionException thrown from this refresh passes straight through the
            // getter, which declares OMRuntimeException.
            refreshK_VOIP_NC_Percentage();
            this.K_VOIP_NC_PercentageKpiBeanNeedsRefresh = false;
        }
        
        //get value
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_VOIP_NC_PercentageKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            // The BigDecimal from the bean is passed straight to XsDecimal, so its scale is
            // whatever the bean supplied.
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NC Percentage", "VOIP_NC_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	// Passes the same config, current event, logger and logger name as the refresh path,
        	// so both kinds of failure reach the handler with the same context.
        	com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
    
        return ret;
    }
    
    
    /**
     * load & refresh bean for context member.
     * @throws OMRuntimeException
     */
    public void refreshK_VOIP_FL_Percentage() throws OMRuntimeException {
        
        String METHOD = "refreshK_VOIP_FL_Percentage() ";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        try {
        	// The last of the five refresh methods, with the same contract: after it returns
        	// normally, the FL field holds a non-null bean.
        	K_VOIP_FL_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_FL_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP FL Percentage", "VOIP_FL_Percentage");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }
        
        if (K_VOIP_FL_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
    			"VOIP FL Percentage", "VOIP_FL_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		// Throwing after the report keeps the caller from going on with a null FL bean.
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
        
        if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_FL_Percentage");}
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
        
    }
    
    /**
     * @return value
     * @throws OMRuntimeException
     */
    public XsDecimal getK_VOIP_FL_Percentage() throws OMRuntimeException {
        
        String METHOD = "getK_VOIP_FL_Percentage()";
        
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
        
        //refresh only if needed
        if (this.K_VOIP_FL_PercentageKpiBeanNeedsRefresh) {
            // The first call per instance pays for the kpiAccess round trip, and later calls skip
            // it.
            refreshK_VOIP_FL_Percentage();
            this.K_VOIP_FL_PercentageKpiBeanNeedsRefresh = false;
        }
        
        //get value
        XsDecimal ret = null;
        BigDecimal value = null;
        // getKpiValue may return null, and that case is handled below rather than treated as an
        // error that stops execution.
        value = K_VOIP_FL_PercentageKpiBean.getKpiValue();
        
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
            // Wrapping converts the library BigDecimal into the XsDecimal type returned by this
            // getter.
            ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP FL Percentage", "VOIP_FL_Percentage");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
    
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
    
        // Returns either the wrapped value or null after the handler has been told the value was
        // missing.
        return ret;
    }
    

}
