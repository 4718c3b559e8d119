/*
 * Caches KPI beans for a VendorPayment monitoring context and turns their values into XsDecimal
 * results. Each KPI has a cached KpiBean field, and most also have a Boolean flag that starts
 * true. A getter checks the flag, calls the matching refresh method once, clears the flag, then
 * reads the bean's value. A refresh passes the current bean to
 * kpiAccess.refreshKpiValueTargetRanges and stores what comes back; an access exception or a null
 * bean is reported to MCExceptionHandler and then rethrown as StopFurtherExecutionException. A
 * null value is reported and returned as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared in
 * this class; every error path passes their results to MCExceptionHandler so the report carries
 * the model configuration, the triggering event and the context's execution information.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context {
	
		/**
		 * Taken from getClass() at run time, so a subclass instance logs its own class name; the
		 * FINER value and refresh records use it as the source class.
		 */
		private final String CLASSNAME = this.getClass().getName();
	
		/**
		 * Used as the source class for FINEST entry and exit records, and passed to
		 * MCExceptionHandler on every failure so its reports name the same source.
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	
		/**
		 * Static, so one logger is shared by every instance; the resource bundle lets the
		 * exception handler log localised messages through it.
		 */
		private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", 
	        		"com.ibm.wbimonitor.server.common.runtimeMessages");

	    /**
	     * Starts null, and each refresh method calls it without a check, so it must be assigned
	     * before the first refresh or getter call; otherwise that call ends in a
	     * NullPointerException rather than the handled failure path.
	     */
	    protected KpiAccess kpiAccess = null;

    /**
     * Cached result of the last refresh; the getter reads its value without a null check, so it
     * depends on the refresh having stored a bean.
     */
    private KpiBean K_Percentage_Of_Transactions_GBKpiBean = null;
    /**
     * Starting at true makes the first getter call load the bean; once cleared, later calls reuse
     * the cached bean.
     */
    private Boolean K_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh = true;
    /**
     * Returns the cached KPI value as an XsDecimal, refreshing the bean on the first call only, or
     * null when the bean holds no value.
     */
    public XsDecimal getK_Percentage_Of_Transactions_GB() throws OMRuntimeException {
        String METHOD = "getK_Percentage_Of_Transactions_GB()";
        
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The flag is cleared only after the refresh returns normally; if it throws, the flag
        // stays true and the next call tries again.
        if(K_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh){
            refreshK_Percentage_Of_Transactions_GB();
            K_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        value = K_Percentage_Of_Transactions_GBKpiBean.getKpiValue();
        
      // A null value does not stop execution here: it is reported, and ret keeps its initial null.
      if(value != null){
           if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
           }
           ret = new XsDecimal(value);
      } else {
              // Invalid KPI Value received. Report it to the exception handler
              KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions GB", "Percentage_of_Transactions_GB");
              KpiAccessException throwable = new KpiAccessException("KPI value was null");
              // If the handler returns rather than throwing, the caller receives null, so callers
              // of this getter must allow for a missing value.
              MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                
        }     	
        	
        // The guard skips building the "Exit:" string when FINEST is off; ret is logged even when
        // it is null.
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    /**
     * Holds the bean most recently returned by kpiAccess; it starts null, so the first refresh
     * passes null to refreshKpiValueTargetRanges.
     */
    private KpiBean K_Accepted_Transaction_CNKpiBean = null;
    private Boolean K_Accepted_Transaction_CNKpiBeanNeedsRefresh = true;
    /**
     * Replaces the cached bean with the one kpiAccess returns for it. The method either finishes
     * with a non-null bean stored or throws StopFurtherExecutionException, which is what lets the
     * getter dereference the bean afterwards.
     */
    public void refreshK_Accepted_Transaction_CN() throws OMRuntimeException {
        String METHOD = "refreshK_Accepted_Transaction_CN() ";

        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The returned bean overwrites the field, so a null result also wipes the previous
            // bean before the check below rejects it.
            K_Accepted_Transaction_CNKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(K_Accepted_Transaction_CNKpiBean);
        } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction CN", "Accepted_Transaction_CN");
            // Reporting comes first so the failure is recorded with this KPI's display name and id
            // before control leaves the method.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The access exception is wrapped rather than rethrown, so callers see a single
            // StopFurtherExecutionException for any refresh failure.
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        // A null return is treated like an access failure, except that a new KpiAccessException
        // with a fixed message is created, since there is no caught exception to report.
        if(K_Accepted_Transaction_CNKpiBean == null){
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction CN", "Accepted_Transaction_CN");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);              
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }

        if(logger.isLoggable(WsLevel.FINER)){
           // The logged path joins the model prefix and the KPI id, giving
           // "/CorporatePaymentsMM/Accepted_Transaction_CN".
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/" + "Accepted_Transaction_CN");
        }

        if(logger.isLoggable(WsLevel.FINEST)){
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Same lazy pattern as the other getters: the first call refreshes the bean and later calls
     * read the cached value; a null value is reported and null is returned.
     */
    public XsDecimal getK_Accepted_Transaction_CN() throws OMRuntimeException {
        String METHOD = "getK_Accepted_Transaction_CN()";
        
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // If the refresh throws, StopFurtherExecutionException propagates from here and the flag
        // remains true.
        if(K_Accepted_Transaction_CNKpiBeanNeedsRefresh){
            refreshK_Accepted_Transaction_CN();
            K_Accepted_Transaction_CNKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // Safe to dereference here because the refresh rejects a null bean by throwing.
        value = K_Accepted_Transaction_CNKpiBean.getKpiValue();
        
      if(value != null){
           if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
           }
           ret = new XsDecimal(value);
      } else {
              // Invalid KPI Value received. Report it to the exception handler
              KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction CN", "Accepted_Transaction_CN");
              KpiAccessException throwable = new KpiAccessException("KPI value was null");
              MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                
        }     	
        	
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    private KpiBean K_Accepted_Transaction_GBKpiBean = null;
    private Boolean K_Accepted_Transaction_GBKpiBeanNeedsRefresh = true;
    /**
     * Same refresh steps as the CN variant, but for the GB bean; only the bean field, the names
     * given to KPIExecutionInformation and the log path differ.
     */
    public void refreshK_Accepted_Transaction_GB() throws OMRuntimeException {
        String METHOD = "refreshK_Accepted_Transaction_GB() ";

        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The current bean, null on the first call, is handed to kpiAccess, and the returned
            // bean replaces it.
            K_Accepted_Transaction_GBKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(K_Accepted_Transaction_GBKpiBean);
        } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction GB", "Accepted_Transaction_GB");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping stops further processing for this event after the handler has recorded the
            // failure.
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        // Guarantees the GB getter never dereferences a null bean after a successful refresh.
        if(K_Accepted_Transaction_GBKpiBean == null){
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction GB", "Accepted_Transaction_GB");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);              
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }

        if(logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/" + "Accepted_Transaction_GB");
        }

        if(logger.isLoggable(WsLevel.FINEST)){
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Reads the GB bean's value, refreshing once on first use; a null value is reported and null
     * is returned.
     */
    public XsDecimal getK_Accepted_Transaction_GB() throws OMRuntimeException {
        String METHOD = "getK_Accepted_Transaction_GB()";
        
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if(K_Accepted_Transaction_GBKpiBeanNeedsRefresh){
            refreshK_Accepted_Transaction_GB();
            K_Accepted_Transaction_GBKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        // The value is read on every call from the cached bean, so it reflects whatever that bean
        // held at its last refresh.
        value = K_Accepted_Transaction_GBKpiBean.getKpiValue();
        
      if(value != null){
           if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
           }
           ret = new XsDecimal(value);
      } else {
              // Invalid KPI Value received. Report it to the exception handler
              KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction GB", "Accepted_Transaction_GB");
              KpiAccessException throwable = new KpiAccessException("KPI value was null");
              // The display name and id in execInfo tell the handler which KPI produced the null
              // value.
              MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                
        }     	
        	
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    private KpiBean K_Accepted_Transaction_USKpiBean = null;
    private Boolean K_Accepted_Transaction_USKpiBeanNeedsRefresh = true;
    /**
     * Refreshes the US bean; a thrown KpiAccessException and a null result both end in
     * StopFurtherExecutionException after being reported.
     */
    public void refreshK_Accepted_Transaction_US() throws OMRuntimeException {
        String METHOD = "refreshK_Accepted_Transaction_US() ";

        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The bean returned by kpiAccess becomes the cached US bean that the getter reads.
            K_Accepted_Transaction_USKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(K_Accepted_Transaction_USKpiBean);
        } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction US", "Accepted_Transaction_US");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        // Checked after the assignment, so a null result is caught before any getter can
        // dereference the field.
        if(K_Accepted_Transaction_USKpiBean == null){
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction US", "Accepted_Transaction_US");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);              
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }

        if(logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/" + "Accepted_Transaction_US");
        }

        if(logger.isLoggable(WsLevel.FINEST)){
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Lazy getter for the US bean: refresh on first use, then convert the cached BigDecimal value
     * to XsDecimal.
     */
    public XsDecimal getK_Accepted_Transaction_US() throws OMRuntimeException {
        String METHOD = "getK_Accepted_Transaction_US()";
        
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if(K_Accepted_Transaction_USKpiBeanNeedsRefresh){
            refreshK_Accepted_Transaction_US();
            // Reached only if the refresh did not throw, so the bean field is non-null from here
            // on.
            K_Accepted_Transaction_USKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        value = K_Accepted_Transaction_USKpiBean.getKpiValue();
        
      if(value != null){
           if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
           }
           // XsDecimal wraps the BigDecimal from the bean; with a value of 12.5 the getter returns
           // an XsDecimal built from 12.5.
           ret = new XsDecimal(value);
      } else {
              // Invalid KPI Value received. Report it to the exception handler
              KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Accepted Transaction US", "Accepted_Transaction_US");
              KpiAccessException throwable = new KpiAccessException("KPI value was null");
              MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                
        }     	
        	
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    private KpiBean K_Rejected_Transaction_CNKpiBean = null;
    private Boolean K_Rejected_Transaction_CNKpiBeanNeedsRefresh = true;
    /**
     * Refreshes the Rejected CN bean with the same handling as the accepted variants: report, then
     * throw StopFurtherExecutionException on an exception or a null bean.
     */
    public void refreshK_Rejected_Transaction_CN() throws OMRuntimeException {
        String METHOD = "refreshK_Rejected_Transaction_CN() ";

        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            K_Rejected_Transaction_CNKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(K_Rejected_Transaction_CNKpiBean);
        } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction CN", "Rejected_Transaction_CN");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The original access exception is kept as the cause, so its details stay reachable
            // from the StopFurtherExecutionException.
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        if(K_Rejected_Transaction_CNKpiBean == null){
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction CN", "Rejected_Transaction_CN");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);              
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }

        if(logger.isLoggable(WsLevel.FINER)){
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/" + "Rejected_Transaction_CN");
        }

        if(logger.isLoggable(WsLevel.FINEST)){
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Lazy getter for the Rejected CN bean; it returns null, after reporting, when the bean
     * carries no value.
     */
    public XsDecimal getK_Rejected_Transaction_CN() throws OMRuntimeException {
        String METHOD = "getK_Rejected_Transaction_CN()";
        
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if(K_Rejected_Transaction_CNKpiBeanNeedsRefresh){
            refreshK_Rejected_Transaction_CN();
            // Clearing the flag means later calls skip kpiAccess and reuse this bean until the
            // flag is set true again.
            K_Rejected_Transaction_CNKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;

        value = K_Rejected_Transaction_CNKpiBean.getKpiValue();
        
      if(value != null){
           if(logger.isLoggable(WsLevel.FINER)){
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
           }
           ret = new XsDecimal(value);
      } else {
              // Invalid KPI Value received. Report it to the exception handler
              KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction CN", "Rejected_Transaction_CN");
              KpiAccessException throwable = new KpiAccessException("KPI value was null");
              // Reported through handleKpiValueNullThrowable rather than the refresh-failure
              // handler, so a missing value is treated differently from a bean that could not be
              // loaded.
              MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);                
        }     	
        	
        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    

    /**
     * Unlike the other beans in this class, this one has no paired refresh flag, so it changes
     * only when refreshK_Rejected_Transaction_GB is called directly.
     */
    private KpiBean K_Rejected_Transaction_GBKpiBean = null;
    /**
     * Refreshes the Rejected GB bean by the same steps as the other refresh methods, passing the
     * cached bean, initially null, to kpiAccess.
     */
    public void refreshK_Rejected_Transaction_GB() throws OMRuntimeException {
        String METHOD = "refreshK_Rejected_Transaction_GB() ";

        if(logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            K_Rejected_Transaction_GBKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(K_Rejected_Transaction_GBKpiBean);
        } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction GB", "Rejected_Transaction_GB");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
        }

        // A null result is reported and turned into StopFurtherExecutionException, so the field is
        // non-null whenever this method returns normally.
        if(K_Rejected_Transaction_GBKpiBean == null){
            // KPI Bean could not be retrieved. Throw an exception
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Rejected Transaction GB", "Rejected_Transaction_GB");
            KpiAccessException throwable = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);              
            throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(throwable);
        }

        if(logger.isLoggable(WsLevel.FINER)){
           // Logs the path "/CorporatePaymentsMM/Rejected_Transaction_GB" when FINER is enabled.
           logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/" + "Rejected_Transaction_GB");
        }

        if(logger.isLoggable(WsLevel.FINEST)){
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
}
