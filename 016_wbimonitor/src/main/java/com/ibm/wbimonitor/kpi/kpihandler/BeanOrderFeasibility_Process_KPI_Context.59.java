/*
 * Caches five KPI beans for one monitor context and returns their numeric values as XsDecimal.
 * Each getter checks its bean's Boolean flag, which starts true. On the first read it calls the
 * matching refresh method, which asks kpiAccess for an updated bean and stores what comes back,
 * and then it clears the flag so later reads reuse the cached bean. A refresh that throws from the
 * KPI service layer, or that returns null, is reported to MCExceptionHandler with a
 * KPIExecutionInformation naming the KPI, and then stops with StopFurtherExecutionException. A
 * null value inside a refreshed bean goes to a separate handler call and is not thrown here.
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
 *Holds a reference to a KPI bean object for each of the KPIs of this Process Monitor Context and provides accessor
 *methods that return the numeric values from those cached beans.
 *Each KPI bean has a flag associated with it that indicates when the bean must be refreshed before its value is read.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	
   /**
    * Taken from the runtime class, so a subclass instance logs under the subclass name; it is the
    * source class only for the FINER messages, while the Entry and Exit records use LOGGER_NAME.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Passed as the source class of the Entry and Exit trace records and to every
    * MCExceptionHandler call, so the handler output carries the same prefix as this class's trace
    * lines.
    */
   private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

   /**
    * Shared by all instances and bound when the class loads; the second argument names the
    * resource bundle the logger uses for its messages.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Must be assigned before any refresh or first getter call, because each refresh dereferences
    * it; a null here fails with NullPointerException instead of going through the handler path.
    */
   protected KpiAccess kpiAccess = null;
   /**
    * Starts null, so the first refresh of this KPI passes null to refreshKpiValueTargetRanges;
    * being private, it is assigned only by refreshK_VOIP_ID_Orders.
    */
   private KpiBean K_VOIP_ID_OrdersKpiBean = null;
   /**
    * A boxed Boolean that starts true and is unboxed in the getter's if. The getter clears it only
    * after a refresh returns normally, so a refresh that throws leaves it true and the next read
    * refreshes again.
    */
   private Boolean K_VOIP_ID_OrdersKpiBeanNeedsRefresh = true;
   /**
    * The remaining four bean and flag pairs follow the same pattern, and each pair is written only
    * by its own refresh and getter.
    */
   private KpiBean K_VOIP_ID_PercentageKpiBean = null;
   private Boolean K_VOIP_ID_PercentageKpiBeanNeedsRefresh = true;
   private KpiBean K_VOIP_NV_OrdersKpiBean = null;
   private Boolean K_VOIP_NV_OrdersKpiBeanNeedsRefresh = true;
   private KpiBean K_VOIP_NV_PercentageKpiBean = null;
   private Boolean K_VOIP_NV_PercentageKpiBeanNeedsRefresh = true;
   private KpiBean K_VOIP_CA_PercentageKpiBean = null;
   private Boolean K_VOIP_CA_PercentageKpiBeanNeedsRefresh = true;
  
    //Accessor methods for each of the exposed view and businessMeasures for this KPI Context 
    /** Refresh the specified KPIBean instance based on the specified KPI context
     
    */
    public void refreshK_VOIP_ID_Orders() throws OMRuntimeException {

        String METHOD = "refreshK_VOIP_ID_Orders() ";
        // The isLoggable guard skips building the trace record when FINEST is off, which matters
        // in code that runs for every KPI read.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

       try {
           // Replaces the cached bean with whatever the access layer returns, so the previous
           // instance is dropped before anything is checked; the result may be null, which the
           // next block handles.
           K_VOIP_ID_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_ID_OrdersKpiBean);
       } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {  
           
           // The catch names the service-layer exception by its full name because the imported
           // KpiAccessException is a different class, from the server exception package. The
           // execution information combines the context's definition info with this KPI's display
           // name and id.
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP ID Orders", "VOIP_ID_Orders");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           // Wraps the original exception so it survives as the cause, and stops the getter before
           // it reaches the flag reset or the bean read.
           throw new StopFurtherExecutionException(exception);

       }
      
       
       // A refresh can finish without throwing yet yield no bean; without this check the getter
       // would dereference null when it reads the value.
       if (K_VOIP_ID_OrdersKpiBean == null) {
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP ID Orders", "VOIP_ID_Orders");
           // Built from the imported server-side KpiAccessException, not the service-layer class
           // caught above, so the handler gets a new cause that describes the missing bean.
           KpiAccessException exception = new KpiAccessException("KPI Bean was null"); 
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(exception);
       }

        if (logger.isLoggable(WsLevel.FINER)){
            // The bean path in this message is a fixed literal and is not read from the bean.
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_ID_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }


    }
    
    
    /** Return the XsDecimal value of the specified KPI
     
    */
    public XsDecimal getK_VOIP_ID_Orders() throws OMRuntimeException {

        // Reads lazily. Nothing in this class sets the flag back to true, so only the first
        // successful read triggers a refresh, and later calls return the cached bean's value
        // unless refreshK_VOIP_ID_Orders is called directly.
        String METHOD = "getK_VOIP_ID_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
          
        //Refresh the bean first if it is flagged as needing a refresh
        if (K_VOIP_ID_OrdersKpiBeanNeedsRefresh){
            // If this throws StopFurtherExecutionException, the flag reset below is skipped and
            // the flag stays true.
            refreshK_VOIP_ID_Orders();
            //Reset the flag once we have refreshed
            K_VOIP_ID_OrdersKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Reads the value from whichever bean the last refresh stored; no access-layer call
        // happens here.
        value = K_VOIP_ID_OrdersKpiBean.getKpiValue();
        if (value != null) {
              if (logger.isLoggable(WsLevel.FINER)){
                  logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
              }
             // The BigDecimal goes straight to the XsDecimal constructor; for example, a bean
             // value of 42.5 gives an XsDecimal built from 42.5.
             ret = new XsDecimal(value);                 
        } else  {
            // A null value goes to a different handler method than a refresh failure, and nothing
            // is thrown here; if the handler returns, ret stays null and the method returns null.
            KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP ID Orders", "VOIP_ID_Orders");
            KpiAccessException exception = new KpiAccessException("KPI value was null"); 
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    exception, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            // The Exit record shows the returned value, or null when the bean's value was missing.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }    
        
        return ret;

    }
    
    /** Refresh the specified KPIBean instance based on the specified KPI context
     
    */
    public void refreshK_VOIP_ID_Percentage() throws OMRuntimeException {

        String METHOD = "refreshK_VOIP_ID_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

       try {
           // Same contract as the orders refresh: the returned bean replaces the field before the
           // null check, so a null return leaves the field null and also raises the stop.
           K_VOIP_ID_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_ID_PercentageKpiBean);
       } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {  
           
           // The display name and the id in these two strings identify this KPI in whatever the
           // handler reports; the same pair is repeated in every handler call for this KPI.
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP ID Percentage", "VOIP_ID_Percentage");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           // Throwing here means no later step in this refresh, and no value read in the calling
           // getter, runs after a service-layer failure.
           throw new StopFurtherExecutionException(exception);

       }
      
       
       if (K_VOIP_ID_PercentageKpiBean == null) {
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP ID Percentage", "VOIP_ID_Percentage");
           KpiAccessException exception = new KpiAccessException("KPI Bean was null"); 
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(exception);
       }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_ID_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }


    }
    
    
    /** Return the XsDecimal value of the specified KPI
     
    */
    public XsDecimal getK_VOIP_ID_Percentage() throws OMRuntimeException {

        String METHOD = "getK_VOIP_ID_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
          
        //Refresh the bean first if it is flagged as needing a refresh
        if (K_VOIP_ID_PercentageKpiBeanNeedsRefresh){
            // The flag starts true, so the first read of this KPI always lands here; a second call
            // finds the flag false and goes straight to the cached bean.
            refreshK_VOIP_ID_Percentage();
            //Reset the flag once we have refreshed
            K_VOIP_ID_PercentageKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // This bean and its flag are separate from the other four KPIs, so reading this value
        // never refreshes any other KPI.
        value = K_VOIP_ID_PercentageKpiBean.getKpiValue();
        if (value != null) {
              if (logger.isLoggable(WsLevel.FINER)){
                  logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
              }
             ret = new XsDecimal(value);                 
        } else  {
            // Reaching this branch needs a bean that exists but has no value, which differs from
            // the missing-bean case handled inside the refresh method.
            KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP ID Percentage", "VOIP_ID_Percentage");
            KpiAccessException exception = new KpiAccessException("KPI value was null"); 
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    exception, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }    
        
        return ret;

    }
    
    /** Refresh the specified KPIBean instance based on the specified KPI context
     
    */
    public void refreshK_VOIP_NV_Orders() throws OMRuntimeException {

        String METHOD = "refreshK_VOIP_NV_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

       try {
           // The field is overwritten even when the call returns null, so the null check below
           // sees the stored result and not the previous bean.
           K_VOIP_NV_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NV_OrdersKpiBean);
       } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {  
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NV Orders", "VOIP_NV_Orders");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           // The original service-layer exception is the cause of the stop, so code above can
           // still reach the access failure.
           throw new StopFurtherExecutionException(exception);

       }
      
       
       // A null returned bean is treated like an access failure and reported through the same
       // handler method as the catch above, with a synthetic cause.
       if (K_VOIP_NV_OrdersKpiBean == null) {
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NV Orders", "VOIP_NV_Orders");
           KpiAccessException exception = new KpiAccessException("KPI Bean was null"); 
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(exception);
       }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_NV_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }


    }
    
    
    /** Return the XsDecimal value of the specified KPI
     
    */
    public XsDecimal getK_VOIP_NV_Orders() throws OMRuntimeException {

        String METHOD = "getK_VOIP_NV_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
          
        //Refresh the bean first if it is flagged as needing a refresh
        if (K_VOIP_NV_OrdersKpiBeanNeedsRefresh){
            // A public refresh called directly does not touch this flag, so calling
            // refreshK_VOIP_NV_Orders before the first read still leads to a second refresh here.
            refreshK_VOIP_NV_Orders();
            //Reset the flag once we have refreshed
            K_VOIP_NV_OrdersKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Uses the cached bean; when the flag is already false, this line reads the bean without
        // any new call to kpiAccess.
        value = K_VOIP_NV_OrdersKpiBean.getKpiValue();
        if (value != null) {
              if (logger.isLoggable(WsLevel.FINER)){
                  logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
              }
             ret = new XsDecimal(value);                 
        } else  {
            // Built only on the null-value path; in the non-null path ret holds the wrapped value
            // and no execution information is created.
            KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NV Orders", "VOIP_NV_Orders");
            KpiAccessException exception = new KpiAccessException("KPI value was null"); 
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    exception, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }    
        
        return ret;

    }
    
    /** Refresh the specified KPIBean instance based on the specified KPI context
     
    */
    public void refreshK_VOIP_NV_Percentage() throws OMRuntimeException {

        String METHOD = "refreshK_VOIP_NV_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

       try {
           // The first call passes the null initial bean; later calls pass the bean stored by the
           // previous refresh.
           K_VOIP_NV_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NV_PercentageKpiBean);
       } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {  
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NV Percentage", "VOIP_NV_Percentage");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           // Reported first, then thrown, so the handler always sees the failure even when a
           // caller above catches the stop.
           throw new StopFurtherExecutionException(exception);

       }
      
       
       // This check comes after the catch, so it only runs when refreshKpiValueTargetRanges
       // returned normally.
       if (K_VOIP_NV_PercentageKpiBean == null) {
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NV Percentage", "VOIP_NV_Percentage");
           KpiAccessException exception = new KpiAccessException("KPI Bean was null"); 
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(exception);
       }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_NV_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }


    }
    
    
    /** Return the XsDecimal value of the specified KPI
     
    */
    public XsDecimal getK_VOIP_NV_Percentage() throws OMRuntimeException {

        String METHOD = "getK_VOIP_NV_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
          
        //Refresh the bean first if it is flagged as needing a refresh
        if (K_VOIP_NV_PercentageKpiBeanNeedsRefresh){
            // The flag changes only after this call returns, so an exception leaves this KPI
            // marked for refresh on its next read.
            refreshK_VOIP_NV_Percentage();
            //Reset the flag once we have refreshed
            K_VOIP_NV_PercentageKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        value = K_VOIP_NV_PercentageKpiBean.getKpiValue();
        if (value != null) {
              if (logger.isLoggable(WsLevel.FINER)){
                  logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
              }
             // Non-null values are accepted as they are; this class does no range or sign check
             // before wrapping.
             ret = new XsDecimal(value);                 
        } else  {
            KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP NV Percentage", "VOIP_NV_Percentage");
            KpiAccessException exception = new KpiAccessException("KPI value was null"); 
            // Unlike the refresh failures, this handler call is not followed by a throw, so
            // execution goes on to the Exit trace and the return.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    exception, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }    
        
        return ret;

    }
    
    /** Refresh the specified KPIBean instance based on the specified KPI context
     
    */
    public void refreshK_VOIP_CA_Percentage() throws OMRuntimeException {

        String METHOD = "refreshK_VOIP_CA_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

       try {
           // Last of the five KPIs; it uses the same access call and replacement rule as the
           // others.
           K_VOIP_CA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_CA_PercentageKpiBean);
       } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {  
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP CA Percentage", "VOIP_CA_Percentage");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           // Carries the service-layer exception as its cause and ends the refresh before the null
           // check.
           throw new StopFurtherExecutionException(exception);

       }
      
       
       // A null result is reported with the same KPI name and id as the catch block, so both
       // failures read alike in the handler output.
       if (K_VOIP_CA_PercentageKpiBean == null) {
           
           KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP CA Percentage", "VOIP_CA_Percentage");
           KpiAccessException exception = new KpiAccessException("KPI Bean was null"); 
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                   exception, kpiExecutionInformation, null, getCurrentEvent(),
                   logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(exception);
       }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=" + "/OrderFeasibilityProcessMM/VOIP_CA_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }


    }
    
    
    /** Return the XsDecimal value of the specified KPI
     
    */
    public XsDecimal getK_VOIP_CA_Percentage() throws OMRuntimeException {

        String METHOD = "getK_VOIP_CA_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
          
        //Refresh the bean first if it is flagged as needing a refresh
        if (K_VOIP_CA_PercentageKpiBeanNeedsRefresh){
            // Reading this value is what first loads this KPI's bean; until then the field holds
            // null.
            refreshK_VOIP_CA_Percentage();
            //Reset the flag once we have refreshed
            K_VOIP_CA_PercentageKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // The value comes from the cached bean, so repeated calls return values from the same bean
        // instance unless a refresh replaces it.
        value = K_VOIP_CA_PercentageKpiBean.getKpiValue();
        if (value != null) {
              if (logger.isLoggable(WsLevel.FINER)){
                  logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
              }
             ret = new XsDecimal(value);                 
        } else  {
            KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP CA Percentage", "VOIP_CA_Percentage");
            KpiAccessException exception = new KpiAccessException("KPI value was null"); 
            // The null argument fills the same handler slot as in every other handler call in this
            // class.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                    exception, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }    
        
        // Returns the wrapped value, or null when the value was missing and the null-value handler
        // returned normally.
        return ret;

    }
    
}
