package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * This class holds the KPI context for the order feasibility model. KPI beans are loaded lazily on
 * first access, and the time-based trigger state for the wireless fulfilled orders percentage
 * trigger is read and written through the persistence manager.
 */
public class BeanOrderFeasibility_Process_KPI_Context 
       extends BaseBeanOrderFeasibility_Process_KPI_Context 
       implements OrderFeasibility_Process_KPI_Context 
{
   private final String CLASSNAME = this.getClass().getName();
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM."+ "20090622201150.kpi.kpihandler."+"BeanOrderFeasibility_Process_KPI_Context:";   
   /**
    * The logger is bound to the runtime messages resource bundle, so message keys passed to it
    * resolve against that bundle.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM."+ "20090622201150.kpi.kpihandler."+"BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
   private MonitorPersistentManager mpm = null;
   protected KpiAccess kpiAccess = null;
   private KpiBean K_DSL_DE_PercentageKpiBean = null;
   /**
    * The flags start as true so that the first getter call refreshes the bean before reading it.
    */
   private Boolean K_DSL_DE_PercentageKpiBeanNeedsRefresh = true;
   private KpiBean K_DSL_AZ_OrdersKpiBean = null;
   private Boolean K_DSL_AZ_OrdersKpiBeanNeedsRefresh = true;

//**********************  
   /**
    * Returns the value of the 'K DSL DE Percentage' Kpi Context Regular
    *  Element member -- the DSL DE Percentage
    * <div class="wb-description"><p>DSL DE Percentage</p></div>
    * @return Returns the value of the 'K DSL DE Percentage' Kpi Context Regular
    *  Element member -- the DSL DE Percentage
    * @throws OMRuntimeException 
    */
   public XsDecimal getK_DSL_DE_Percentage()
      throws OMRuntimeException
   {
      final String METHOD = "getK_DSL_DE_Percentage()";
      if ( logger.isLoggable( WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     //refresh the KPI bean on first access
     if (K_DSL_DE_PercentageKpiBeanNeedsRefresh)
     {
        // The flag is cleared only after the refresh returns. If the refresh throws
        // StopFurtherExecutionException, the flag stays set and the next call refreshes again.
        // After one successful refresh, later calls reuse the cached bean.
        refreshK_DSL_DE_Percentage();
        K_DSL_DE_PercentageKpiBeanNeedsRefresh = false;
     }
     XsDecimal ret = null;
     BigDecimal value = null;
     value = K_DSL_DE_PercentageKpiBean.getKpiValue();
     if (value != null) {
       if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
       ret = new XsDecimal(value);
       
     }else{
       //data access has returned nothing
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DE Percentage", "DSL_DE_Percentage");
       KpiAccessException ex = new KpiAccessException("KPI value was null");
       // If the handler returns normally, this method returns null. Callers must accept a null
       // result when the bean holds no value.
       MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),ex,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
     }
     if ( logger.isLoggable( WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
     return ret;
   }

//**********************  
   /**
    * Refresh the 'K DSL AZ Orders' Kpi Context Regular
    *  Element member -- the DSL AZ Orders
    */
   public void refreshK_DSL_AZ_Orders()
      throws OMRuntimeException
   {   
      final String METHOD = "refreshK_DSL_AZ_Orders() ";
      if ( logger.isLoggable( WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      try {
         // The bean returned by the access layer replaces the field. A null return has already
         // overwritten the field by the time the check below runs.
         K_DSL_AZ_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_AZ_OrdersKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
      {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AZ Orders", "DSL_AZ_Orders");
          // The handler records the failure first. The exception thrown below then carries the
          // original access exception as its cause.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //stop evaluation of this KPI and those that depend on it.
          throw new StopFurtherExecutionException(e);          
      }
      //if the result is null then we can't go on
      if (K_DSL_AZ_OrdersKpiBean==null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AZ Orders", "DSL_AZ_Orders");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         // A null bean is reported through the same handler as an access failure, and evaluation
         // is stopped the same way.
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);          
      }
      if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/DSL_AZ_Orders");
      if ( logger.isLoggable( WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

//**********************  
   /**
    * Returns the value of the 'K DSL AZ Orders' Kpi Context Regular
    *  Element member -- the DSL AZ Orders
    * @return Returns the value of the 'K DSL AZ Orders' Kpi Context Regular
    *  Element member -- the DSL AZ Orders
    * @throws OMRuntimeException 
    */
   public XsDecimal getK_DSL_AZ_Orders()
      throws OMRuntimeException
   {
      final String METHOD = "getK_DSL_AZ_Orders()";
      if ( logger.isLoggable( WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     if (K_DSL_AZ_OrdersKpiBeanNeedsRefresh)
     {
        // Same rule as the DE Percentage getter: the flag is cleared only after a refresh that did
        // not throw. Calling refreshK_DSL_AZ_Orders directly replaces the bean but leaves this
        // flag unchanged.
        refreshK_DSL_AZ_Orders();
        K_DSL_AZ_OrdersKpiBeanNeedsRefresh = false;
     }
     XsDecimal ret = null;
     BigDecimal value = null;
     value = K_DSL_AZ_OrdersKpiBean.getKpiValue();
     if (value != null) {
       if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
       ret = new XsDecimal(value);
       
     }else{
       //data access has returned nothing
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AZ Orders", "DSL_AZ_Orders");
       KpiAccessException ex = new KpiAccessException("KPI value was null");
       // Same null-value handling as the DE Percentage getter: the result is null if the handler
       // returns.
       MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),ex,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
     }
     if ( logger.isLoggable( WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
     return ret;
   }

//**********************
   /**
    * <p>Updates the "Last Evaluation" field for the T Wireless Fulfilled Orders
    * Percentage Trigger time-based trigger using the 
    * TRIGGER_LAST_EVALUATION column of the KCT_KPI_TRIGGER table.</p>
    * 
    * @param value The last evaluation result to persistently store for 
    * the T Wireless Fulfilled Orders Percentage Trigger.
    * @throws OMRuntimeException Thrown if a persistence error occurs.
    */
   @Override
   public void setLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger(XsBoolean value) 
     throws OMRuntimeException 
   {
     String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "start");
     try {
       // True is stored as 1 and false as 0, which matches the read side. A null value fails here
       // on toBoolean() before any database call is made.
       mpm.updateKpiTriggerField("LE_WRLSSFLFLLDRDRSPRCN","TRIGGER_LAST_EVALUATION",new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090622201150");
     } catch (SQLException sql) {
       if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
       // SQL failures are logged only at FINE and then rethrown unchecked, so the persistence
       // error reaches the caller.
       throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);       
     }
     // The logged number repeats the 1/0 mapping used in the update, for example true logs as 1.
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_WRLSSFLFLLDRDRSPRCN value="+new Long(value.toBoolean()?1:0));     
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "end");
   }
  
   /**
     * <p>Creates the "Last Evaluation" field for the T Wireless Fulfilled Orders
     * Percentage Trigger time-based trigger using the 
     * TRIGGER_LAST_EVALUATION column of the KCT_KPI_TRIGGER table.
     * The field is only created if it is missing.</p>
     * 
     * @param value The last evaluation result to persistently store for 
     * the T Wireless Fulfilled Orders Percentage Trigger.
     * @throws OMRuntimeException Thrown if a persistence error occurs.
     */
    public void createLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)
    throws OMRuntimeException 
    {
      String METHOD = "createLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)";
      if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"start");
      Long current = null;
      try {
        // The existing value is read first to decide whether an insert is needed.
        current = mpm.findKpiLastEvalByPrimaryKey("LE_WRLSSFLFLLDRDRSPRCN", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
      } catch (SQLException sql) {
        if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
      }
      // An existing field is kept even when the argument differs from it. This makes the method
      // repeatable, and only the setter changes a stored value.
      if (current != null) {
       //value already exists, so it is not overwritten
       if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "LE_WRLSSFLFLLDRDRSPRCN already exists - therefore no need to create.");
     }else{
       try {
         // The boolean is stored with the same 1/0 mapping as the setter, so the getter reads it
         // back the same way.
         mpm.addKpiTriggerField("LE_WRLSSFLFLLDRDRSPRCN",new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090622201150");
       } catch (SQLException sql) {
         if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);       
       }
       if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Added LE_WRLSSFLFLLDRDRSPRCN value="+new Long(value.toBoolean()?1:0));     
     }
      if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "end");
    }
    
//**********************
   /**
    * <p>Returns the value of the "Last Evaluation" field for the T Wireless Fulfilled Orders
    * Percentage Trigger time-based trigger, as currently persistently
    * stored in the TRIGGER_LAST_EVALUATION column of the KCT_KPI_TRIGGER table.</p> 
    * 
    * @return The currently stored last evaluation result, or false if none is stored.
    * @throws OMRuntimeException Thrown if a persistence error occurs.
    */
   @Override
   public XsBoolean getLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger() 
     throws OMRuntimeException 
   {
     String METHOD = "getLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger()"; 
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD,"start");
     //Set default return value.
     XsBoolean ret = new XsBoolean(false);
     try {
       Long value = mpm.findKpiLastEvalByPrimaryKey("LE_WRLSSFLFLLDRDRSPRCN", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
       if (value!=null)
       {
         // Only a stored 1 reads as true. Any other number, such as 0 or 2, reads as false. A
         // missing row also reads as false, so callers cannot tell "never stored" from "stored
         // false".
         ret = new XsBoolean(value.intValue()==1);
       }
     } catch (SQLException sql) {
         // Lookup failures are rethrown rather than mapped to the default false. Only a missing
         // row yields false.
         if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
     }
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Found LE_WRLSSFLFLLDRDRSPRCN value="+ret);     
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "end");
     return ret;
   }

    
//**********************
   /**
    * <p>Returns the value of the "Next Evaluation At" field for the T Wireless Fulfilled Orders
    * Percentage Trigger, as currently persistently
    * stored in the TRIGGER_NEXT_EVALUATION column of the KCT_KPI_TRIGGER table, field ID of
    * NE_WRLSSFLFLLDRDRSPRCN_1.</p> 
    * 
    * @return The currently stored next evaluation time, or a zero date time if none is stored.
    * @throws OMRuntimeException Thrown if a persistence error occurs.
    */
   @Override
   public XsDateTime getNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger() 
     throws OMRuntimeException 
   {
     String METHOD = "getNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger()"; 
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "start");
     XsDateTime ret = null;
     try {
       Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_WRLSSFLFLLDRDRSPRCN_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
       if (value == null)
       {
         // A missing timestamp becomes a zero point in time built from integer 0 and a zero
         // duration. Callers cannot tell this apart from a stored zero point.
         ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
       }else{
         ret = new XsDateTime(value);
       }
     } catch (SQLException sql) {
         // A lookup failure is rethrown instead of falling back to the zero point, so the zero
         // point always means no stored timestamp.
         if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
     }
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Found NE_WRLSSFLFLLDRDRSPRCN_1 value="+ret);     
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "end");
     return ret;
   }

 
//**********************
   /**
    * <p>Updates the "Next Evaluation At" value for the T Wireless Fulfilled Orders
    * Percentage Trigger, field ID of NE_WRLSSFLFLLDRDRSPRCN_1.</p>
    * 
    * @param time The value of the next evaluation time to persistently store, or null.
    * @throws OMRuntimeException Thrown if a persistence error occurs.
    */
   @Override
   public void setNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger(XsDateTime time) 
     throws OMRuntimeException 
   {
     String METHOD = "setNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "start");
     Object param = null;
     if (time != null) {
       // The long from the point on the timeline goes to the Timestamp constructor, which takes
       // milliseconds since the epoch. A null time is written as a typed SQL null rather than a
       // Timestamp.
       param = new Timestamp(time.getPointOnTimeline().toLong());
     }else{
       //set to a TIMESTAMP sql null
       param = new SQLNull(java.sql.Types.TIMESTAMP);
     }
     try {
       mpm.updateKpiTriggerField("NE_WRLSSFLFLLDRDRSPRCN_1","TRIGGER_NEXT_EVALUATION",param,"KCT_KPI_TRIGGER_20090622201150");
     } catch (SQLException sql) {
       if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
       throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);       
     }
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_WRLSSFLFLLDRDRSPRCN_1 value="+param);     
     if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "end");
   }

 
    /**
     * <p>Creates the "Next Evaluation At" field for the T Wireless Fulfilled Orders
     * Percentage Trigger time-based trigger.  The field is only created
     * if it is missing.</p>
     * 
     * @param time The value of the next evaluation time to persistently store in 
     * the NE_WRLSSFLFLLDRDRSPRCN_1 field.
     * @throws OMRuntimeException Thrown if a persistence error occurs.
     */
    public void createNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)
    throws OMRuntimeException 
    {
      String METHOD = "createNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
      if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "start");
      Timestamp current = null;
      try {
        // The lookup decides between keeping the stored time and inserting a new one.
        current = mpm.findKpiNextEvalByPrimaryKey("NE_WRLSSFLFLLDRDRSPRCN_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
      } catch (SQLException sql) {
        if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);
      }
      // The existing next evaluation time is left untouched, so a repeated create call never
      // resets a schedule that is already stored.
      if (current != null) {
       //value already exists, so it is not overwritten
       if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "NE_WRLSSFLFLLDRDRSPRCN_1 already exists - therefore no need to create.");
     }else{
       Object param = null;
       if (time != null) {
         // Same conversion as the setter. A null time is inserted as a typed SQL null of TIMESTAMP
         // type.
         param = new Timestamp(time.getPointOnTimeline().toLong());
       }else{
         //set to a timestamp sql null
         param = new SQLNull (java.sql.Types.TIMESTAMP);
       }
       try {
         mpm.addKpiTriggerField("NE_WRLSSFLFLLDRDRSPRCN_1",param,"KCT_KPI_TRIGGER_20090622201150");
       } catch (SQLException sql) {
         if ( logger.isLoggable( WsLevel.FINE)) logger.logp( WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(sql);       
       }
       if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Added NE_WRLSSFLFLLDRDRSPRCN_1 value="+param);     
     }
      if ( logger.isLoggable( WsLevel.FINER)) logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "end");
    }
}
