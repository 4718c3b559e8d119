/*
 * Keeps the stored evaluation state of one KPI trigger and a set of in-memory refresh flags.
 * Trigger state lives in a table reached through an injected MonitorPersistentManager, which must
 * be set with setMonitorPersistentMgr before any accessor runs, since every accessor dereferences
 * it. The next evaluation time is stored as a Timestamp and the last evaluation result as a Long
 * of 0 or 1. The create methods insert a row only when a lookup finds none, so setKpiDefaults can
 * seed defaults without overwriting existing values. Each SQLException is wrapped in an
 * OMRuntimeException, and the refresh flags are plain Booleans with getters and setters.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanOrderFeasibility_Process_KPI_Context
    extends BaseBeanOrderFeasibility_Process_KPI_Context
    implements OrderFeasibility_Process_KPI_Context
{

  /**
   * Taken from getClass(), so log records carry the runtime class name; a subclass instance would
   * log under the subclass.
   */
  private final String CLASSNAME = getClass().getName();
  /**
   * Used only as the source class name in setKpiDefaults logging; the accessors log under
   * CLASSNAME instead.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
  /**
   * Static, so one logger is shared by every instance; the second argument names the resource
   * bundle the logger uses for message lookup.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Stays null until setMonitorPersistentMgr is called, and no accessor checks it first.
   */
  private MonitorPersistentManager mpm = null;
  
// KPI Lifecycle fields
     private Boolean K_All_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
     /**
      * Every refresh flag starts true and changes only through its setter. Being boxed, a flag can
      * be set to null, and its getter then returns null.
      */
     private Boolean K_VOIP_CA_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_WA_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_NM_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_AZ_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_MN_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_MO_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_NC_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_FL_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_TN_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_TN_PercentageKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_WI_OrdersKpiBeanNeedsRefresh = true;
     private Boolean K_VOIP_WI_PercentageKpiBeanNeedsRefresh = true;

  /* TriggerAndStateAccessors */

  /** {@inheritDoc} */
  @Override
  public XsDateTime getNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger()
    throws OMRuntimeException
  {
    // Method label passed to logp so trace records identify this accessor.
    final String METHOD = "getNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger()";

    // The level check skips building log strings when FINER tracing is off.
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "start");
    }

    XsDateTime ret = null;
    try
    {
      // Looks up the stored value by row key, column name and table name.
      Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_VPFLFLLDRDRSPRCNTGT_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
      if (null == value)
      {
        // A missing value becomes an XsDateTime built from XsInteger(0) and a zero duration, so
        // callers always get a non-null result and never have to test for null.
        ret = new XsDateTime(new XsInteger(0),XsDuration.ZERO);
      }
      else
        ret = new XsDateTime(value);
    }
    catch(SQLException sql)
    {
      if(logger.isLoggable(WsLevel.FINE)) 
      {
        logger.logp(WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
      }
      // The checked SQLException is wrapped so callers see only OMRuntimeException; the cause is
      // logged only at FINE.
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Found NE_VPFLFLLDRDRSPRCNTGT_1 value="+ret);
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "end");
    }

    return ret;
  }

  /** {@inheritDoc} */
  @Override
  public void setNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)
    throws OMRuntimeException
  {
    final String METHOD = "setNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "start");
    }

    // A null time is written as SQLNull typed TIMESTAMP, which clears the column instead of
    // throwing.
    Object param = null;
    // Otherwise the long from getPointOnTimeline().toLong() goes to Timestamp(long), which reads
    // it as milliseconds since the epoch.
    if (null != time)
      param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
    else
      param = new SQLNull(Types.TIMESTAMP);
    try
    {
      // There is no existence check here;
      // createNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger is the method that inserts
      // the row.
      mpm.updateKpiTriggerField("NE_VPFLFLLDRDRSPRCNTGT_1","TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20090622201150");
    }
    catch(SQLException sql)
    {
      if(logger.isLoggable(WsLevel.FINE)) 
      {
        logger.logp(WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
      }
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Updated NE_VPFLFLLDRDRSPRCNTGT_1 value="+param);
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "end");
    }
  }
  
  /**
   * Inserts the next evaluation time only if the row has no value yet. If a value exists, the
   * argument is ignored: a second call with a different time leaves the first stored time in
   * place.
   */
  public void createNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)
        throws OMRuntimeException
      {
         final String METHOD = "createNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger(XsDateTime time)";
         
         if(logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
         }
         
     	 Timestamp current = null;
      	 try
         {
         	 // A lookup failure aborts before any insert is tried.
         	 current = mpm.findKpiNextEvalByPrimaryKey("NE_VPFLFLLDRDRSPRCNTGT_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
         }
         catch(SQLException sql)
         {
            if(logger.isLoggable(WsLevel.FINE))
            {
               logger.logp(WsLevel.FINE, CLASSNAME, METHOD,"Encountered Exception="+ sql.toString());
            }
            throw new OMRuntimeException(sql);
         }
         
         // A non-null current value means the row is kept as it is and nothing is written.
         if(current != null)
         {
			 if(logger.isLoggable(WsLevel.FINER))
         	 {
         		 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"NE_VPFLFLLDRDRSPRCNTGT_1 already exists - therefore no need to create.");
         	 }
         }
         else
         {
         	 // Same null-to-SQLNull conversion as the setter, so a null time inserts an empty
         	 // timestamp.
         	 Object param = null;
         	 if (null != time)
               param = new Timestamp(time.getPointOnTimeline().toLong());
            else
               param = new SQLNull(Types.TIMESTAMP);
         	 try
             {
         		 // Unlike updateKpiTriggerField, this call names no column, only the row key,
         		 // value and table.
         		 mpm.addKpiTriggerField( "NE_VPFLFLLDRDRSPRCNTGT_1", param, "KCT_KPI_TRIGGER_20090622201150");
             }
             catch(SQLException sql)
             {
                if(logger.isLoggable(WsLevel.FINE))
                {
                   logger.logp(WsLevel.FINE, CLASSNAME, METHOD,"Encountered Exception="+ sql.toString());
                }
                throw new OMRuntimeException(sql);
             }
             if(logger.isLoggable(WsLevel.FINER))
             {
            	 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Added NE_VPFLFLLDRDRSPRCNTGT_1 value="+ param);
             }
         }

         if(logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
         }        
      }
  
  /** {@inheritDoc} */
  @Override
  public XsBoolean getLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger()
    throws OMRuntimeException
  {
    final String METHOD = "getLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger()";

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "start");
    }
    // Defaults to false so a missing stored value reads as false.
    XsBoolean ret = new XsBoolean(false);
    try
    {
      Long value = mpm.findKpiLastEvalByPrimaryKey("LE_VPFLFLLDRDRSPRCNTGT", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
      // Only a stored value of exactly 1 maps to true; 0, 2 or any other number gives false.
      if (null != value)
        ret = new XsBoolean(1 == value.intValue());
    }
    catch(SQLException sql)
    {
      if(logger.isLoggable(WsLevel.FINE)) 
      {
        logger.logp(WsLevel.FINE,CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
      }
      // Wrapped the same way as in the other accessors, so a database failure is not reported as
      // false.
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Found LE_VPFLFLLDRDRSPRCNTGT value="+ret);
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "end");
    }

    return ret;
  }
  
  /** {@inheritDoc} */
  @Override
  public void setLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)
    throws OMRuntimeException
  {
    final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    }

    try
    {
      // The value must be non-null because toBoolean() is called on it; true is stored as 1L and
      // false as 0L, matching the getter's 1 check.
      mpm.updateKpiTriggerField("LE_VPFLFLLDRDRSPRCNTGT","TRIGGER_LAST_EVALUATION", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20090622201150");
    }
    catch(SQLException sql)
    {
      if(logger.isLoggable(WsLevel.FINE)) 
      {
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
      }
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      // The Long is rebuilt for the log message rather than reused from the update call.
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Updated LE_VPFLFLLDRDRSPRCNTGT value="+new Long(value.toBoolean()?1:0));
    }
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "end");
    }
  }
  
  
  /**
   * Inserts the last evaluation flag only when no value is stored. The argument is dereferenced
   * only on the insert path, so a null value fails only when the row is absent.
   */
  public void createLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)
        throws OMRuntimeException
      {
         final String METHOD = "createLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger(XsBoolean value)";
         
         if(logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
         }	
      	 Long current = null;
      	 try
         {
         	 // Uses the same key, column and table as the getter, so existence is judged by the
         	 // value the getter would read.
         	 current = mpm.findKpiLastEvalByPrimaryKey("LE_VPFLFLLDRDRSPRCNTGT", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090622201150");
         }
         catch(SQLException sql)
         {
            if(logger.isLoggable(WsLevel.FINE))
            {
               logger.logp(WsLevel.FINE, CLASSNAME, METHOD,"Encountered Exception="+ sql.toString());
            }
            throw new OMRuntimeException(sql);
         }
         
         // An existing value wins even if it differs from the argument.
         if(current != null)
         {
            if(logger.isLoggable(WsLevel.FINER))
            {
               logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"LE_VPFLFLLDRDRSPRCNTGT already exists - therefore no need to create.");
            }
         }
         else
         {
         	try
             {
         		// Stores the flag with the same 1/0 encoding as the setter.
         		mpm.addKpiTriggerField( "LE_VPFLFLLDRDRSPRCNTGT", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20090622201150");
             }
             catch(SQLException sql)
             {
                if(logger.isLoggable(WsLevel.FINE))
                {
                   logger.logp(WsLevel.FINE, CLASSNAME, METHOD,"Encountered Exception="+ sql.toString());
                }
                // An insert failure surfaces as OMRuntimeException, so the caller sees a failed
                // create rather than a silent skip.
                throw new OMRuntimeException(sql);
             }
             if(logger.isLoggable(WsLevel.FINER))
             {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Added LE_VPFLFLLDRDRSPRCNTGT value="+ new Long(value.toBoolean()?1:0));
             }
         }

         if(logger.isLoggable(WsLevel.FINER))
         {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
         }              
      }
  
  /**
   * Used to inject the persistence manager.
   * 
   * @param mpm the persistence manager to use
   */
  public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
     // Replaces the manager used by every later accessor call; no null check is made.
     this.mpm = mpm;      
  }    

  /**
   * Seeds defaults for five triggers, each with a false last evaluation and a new XsDateTime as
   * the next evaluation time. Because the create methods skip rows that already hold a value,
   * calling this again keeps existing state.
   */
  protected void setKpiDefaults()
    throws OMRuntimeException
  {
    final String METHOD = "setKpiDefaults()";

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    // Any exception is rewrapped, so an OMRuntimeException from a create call ends up as the cause
    // of another OMRuntimeException.
    try
      {
         // The calls run in order and stop at the first failure, so triggers later in the list get
         // no defaults once one fails.
         createLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger(new XsBoolean(false));
         createNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger(new XsDateTime());
         
         createLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger(new XsBoolean(false));
         createNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger(new XsDateTime());
         
         createLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(new XsBoolean(false));
         createNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger(new XsDateTime());
         
         createLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger(new XsBoolean(false));
         createNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger(new XsDateTime());
         
         // Only this pair's create methods are defined in this class; the other four pairs are
         // called through the inherited type.
         createLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger(new XsBoolean(false));
         createNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger(new XsDateTime());

      }
    catch(Exception e)
    {
       throw new OMRuntimeException(e);
    }

    // Exit is logged only when every create call has returned without an exception.
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  // KPI Lifecycle setters and getters
  public Boolean getK_All_Fulfilled_OrdersKpiBeanNeedsRefresh() { return K_All_Fulfilled_OrdersKpiBeanNeedsRefresh; }
  /**
   * The setters take the value as given, null included; nothing here reacts to a change of flag.
   */
  public void setK_All_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_All_Fulfilled_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_CA_OrdersKpiBeanNeedsRefresh() { return K_VOIP_CA_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_CA_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_CA_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_WA_OrdersKpiBeanNeedsRefresh() { return K_VOIP_WA_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_WA_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_WA_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_NM_OrdersKpiBeanNeedsRefresh() { return K_VOIP_NM_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_NM_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_NM_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_AZ_OrdersKpiBeanNeedsRefresh() { return K_VOIP_AZ_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_AZ_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_AZ_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_MN_OrdersKpiBeanNeedsRefresh() { return K_VOIP_MN_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_MN_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_MN_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_MO_OrdersKpiBeanNeedsRefresh() { return K_VOIP_MO_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_MO_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_MO_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_NC_OrdersKpiBeanNeedsRefresh() { return K_VOIP_NC_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_NC_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_NC_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_FL_OrdersKpiBeanNeedsRefresh() { return K_VOIP_FL_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_FL_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_FL_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_TN_OrdersKpiBeanNeedsRefresh() { return K_VOIP_TN_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_TN_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_TN_OrdersKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_TN_PercentageKpiBeanNeedsRefresh() { return K_VOIP_TN_PercentageKpiBeanNeedsRefresh; }
  public void setK_VOIP_TN_PercentageKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_TN_PercentageKpiBeanNeedsRefresh = newValue; }
  public Boolean getK_VOIP_WI_OrdersKpiBeanNeedsRefresh() { return K_VOIP_WI_OrdersKpiBeanNeedsRefresh; }
  public void setK_VOIP_WI_OrdersKpiBeanNeedsRefresh(Boolean newValue) { K_VOIP_WI_OrdersKpiBeanNeedsRefresh = newValue; }
  /**
   * Returns the Wisconsin percentage flag as stored, true until changed.
   */
  public Boolean getK_VOIP_WI_PercentageKpiBeanNeedsRefresh() { return K_VOIP_WI_PercentageKpiBeanNeedsRefresh; }


}
