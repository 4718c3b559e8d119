/*
 * Keeps state for two KPI triggers, SWIFT and SEPA, in one trigger table through the shared
 * MonitorPersistentManager. Each trigger has a last-evaluation flag stored as a Long of 1 or 0 and
 * a next-evaluation time stored as a SQL timestamp. Create methods look the key up first and
 * insert only when the lookup returns null, so calling them again leaves the stored value alone.
 * Set methods overwrite without a lookup, and get methods read back and turn a missing value into
 * a default. Every method logs start and end at FINER, and turns any SQLException into an
 * OMRuntimeException after logging it at FINE, so callers only see unchecked failures.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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
import java.util.logging.Logger;

/**
 * Accessors that read, write and create the trigger-state records for the SWIFT and SEPA
 * rejected-payments triggers, storing their last-evaluation flags and next-evaluation
 * timestamps through the persistence manager.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context {
   /**
    * Taken from getClass() at runtime, so an instance of a subclass logs under its own class name;
    * it is passed as the source class in every logp call.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Shared by all instances and bound to a message resource bundle; every log call checks the
    * level first, so the message strings are only built when that level is enabled.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
   /**
    * The single persistence handle that every method reads and writes through; no shown method
    * assigns it.
    */
   private MonitorPersistentManager mpm = null;

   /**
    * Insert-if-absent for the SWIFT last-evaluation flag. When a stored value is found, the
    * argument is never read, so a null value only fails when the row has to be created.
    */
   public void createLastEvaluationT_SWIFT_Rejected_Payments_Trigger(XsBoolean value) throws OMRuntimeException {
      final String METHOD = "createLastEvaluationT_SWIFT_Rejected_Payments_Trigger(XsBoolean value)";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      Long current = null;
      
      /*
       * Get the current one
       */
      try {
         // Lookup by key, column and table; a null result means nothing is stored and selects the
         // insert branch below.
         current = mpm.findKpiLastEvalByPrimaryKey("LE_SWFTRJCTDPYMNTSTRGG","TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090630145701");
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         // The SQLException is kept as the cause, so the original database error stays reachable
         // from the runtime exception.
         throw new OMRuntimeException(sql);
      }
      
      if (current != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_SWFTRJCTDPYMNTSTRGG already exists - therefore no need to create.");
         }
      } else {
         /*
          * Row does not exist, create it!
          */
         try {
	         // true is stored as 1 and false as 0. Unlike find and update, addKpiTriggerField
	         // takes no column name, only the key, value and table.
	         mpm.addKpiTriggerField("LE_SWFTRJCTDPYMNTSTRGG",new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090630145701");
      	} catch (SQLException sql) {
            if (logger.isLoggable(WsLevel.FINE)) {
               logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
            }
            throw new OMRuntimeException(sql);
         }
         
         if (logger.isLoggable(WsLevel.FINER)) {
            // Recomputes the same 1 or 0 just for the trace message.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_SWFTRJCTDPYMNTSTRGG value="+(new Long(value.toBoolean()?1:0)));
         }
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
   }

   /**
    * Reads the SWIFT flag. It returns false when nothing is stored, and only a stored value of
    * exactly 1 gives true; 0 and 2 both give false.
    */
   public XsBoolean getLastEvaluationT_SWIFT_Rejected_Payments_Trigger() throws OMRuntimeException {
      final String METHOD = "getLastEvaluationT_SWIFT_Rejected_Payments_Trigger()";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      XsBoolean ret = new XsBoolean(false);
      
      try {
         Long value = mpm.findKpiLastEvalByPrimaryKey("LE_SWFTRJCTDPYMNTSTRGG","TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090630145701");
         if (value!=null) {
            // intValue() narrows the Long before the comparison; a stored 1 becomes new
            // XsBoolean(true).
            ret = new XsBoolean(value.intValue()==1);
         }
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_SWFTRJCTDPYMNTSTRGG value="+ret);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
      
      return ret;
   }
   /**
    * Returns a non-null XsDateTime whenever no exception is thrown, because a missing timestamp is
    * replaced by a fixed default.
    */
   public XsDateTime getNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger() throws OMRuntimeException {
      final String METHOD = "getNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger()";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      XsDateTime ret = null;
      
      try {
         Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_SWFTRJCTDPYMNTSTRGG_1","TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090630145701");
         if (value==null) {
            // The default is built from integer 0 and a zero duration, so callers never have to
            // test for null.
            ret = new XsDateTime((new XsInteger(0)),(XsDuration.ZERO));
         } else {
            // A stored timestamp is wrapped directly, with no conversion here.
            ret = new XsDateTime(value);
         }
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_SWFTRJCTDPYMNTSTRGG_1 value="+ret);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
      
      return ret;
   }
   /**
    * Overwrites the SWIFT next-evaluation time. A null time clears the column instead of leaving
    * the old value.
    */
   public void setNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger(XsDateTime time) throws OMRuntimeException {
      final String METHOD = "setNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger(XsDateTime time)";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      Object param = null;
      if (time!=null) {
         // getPointOnTimeline().toLong() is passed to Timestamp(long), which reads its argument as
         // milliseconds since the epoch, so that long is stored as such.
         param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
      } else {
         // SQLNull carries Types.TIMESTAMP, so the manager receives a typed null where a Timestamp
         // would otherwise go.
         param = new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP);
      }
      try {
         // No lookup comes before this write, unlike the create method; it addresses the row by
         // key, column and table.
         mpm.updateKpiTriggerField("NE_SWFTRJCTDPYMNTSTRGG_1","TRIGGER_NEXT_EVALUATION",param,"KCT_KPI_TRIGGER_20090630145701");
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_SWFTRJCTDPYMNTSTRGG_1 value="+param);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
   }

   /**
    * Insert-if-absent for the SWIFT next-evaluation time. The argument is converted only when the
    * lookup finds nothing; otherwise it is ignored.
    */
   public void createNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger(XsDateTime time) throws OMRuntimeException {
      final String METHOD = "createNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger(XsDateTime time)";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      Timestamp current = null;
      
      /*
       * Get the current one
       */
      try {
         // Same key, column and table as the get and set methods, so all three address one stored
         // value.
         current = mpm.findKpiNextEvalByPrimaryKey("NE_SWFTRJCTDPYMNTSTRGG_1","TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090630145701");
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (current != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_SWFTRJCTDPYMNTSTRGG_1 already exists - therefore no need to create.");
         }
      } else {
         /*
          * Row does not exist, create it!
          */
         Object param = null;
         if (time!=null) {
            // Same millisecond conversion as the setter, so created and updated values share one
            // encoding.
            param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
         } else {
            // A null time creates the row with a typed SQL null rather than skipping the insert.
            param = new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP);
         }
         try {
            mpm.addKpiTriggerField("NE_SWFTRJCTDPYMNTSTRGG_1",param,"KCT_KPI_TRIGGER_20090630145701");
         } catch (SQLException sql) {
            if (logger.isLoggable(WsLevel.FINE)) {
               logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
            }
            throw new OMRuntimeException(sql);
         }
         
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_SWFTRJCTDPYMNTSTRGG_1 value="+param);
         }
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
   }
   /**
    * Overwrites the SEPA flag without a lookup. The value must be non-null, since toBoolean() is
    * called before the write and again for the trace message.
    */
   public void setLastEvaluationT_SEPA_Rejected_Payments_Trigger(XsBoolean value) throws OMRuntimeException  {
      final String METHOD = "setLastEvaluationT_SEPA_Rejected_Payments_Trigger(XsBoolean value)";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      try {
         // Same 1 or 0 encoding as the create methods, so
         // getLastEvaluationT_SEPA_Rejected_Payments_Trigger reads true back only when value was
         // true.
         mpm.updateKpiTriggerField("LE_SEPRJCTDPYMNTSTRGGR","TRIGGER_LAST_EVALUATION",new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090630145701");
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_SEPRJCTDPYMNTSTRGGR value="+(new Long(value.toBoolean()?1:0)));
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
   }
   /**
    * Insert-if-absent for the SEPA flag, following the same lookup-then-add order as the SWIFT
    * version; an existing value is kept.
    */
   public void createLastEvaluationT_SEPA_Rejected_Payments_Trigger(XsBoolean value) throws OMRuntimeException {
      final String METHOD = "createLastEvaluationT_SEPA_Rejected_Payments_Trigger(XsBoolean value)";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      Long current = null;
      
      /*
       * Get the current one
       */
      try {
         // A null result is taken to mean no stored flag and leads to the add below.
         current = mpm.findKpiLastEvalByPrimaryKey("LE_SEPRJCTDPYMNTSTRGGR","TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090630145701");
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (current != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_SEPRJCTDPYMNTSTRGGR already exists - therefore no need to create.");
         }
      } else {
         /*
          * Row does not exist, create it!
          */
         try {
	         // Only this branch reads value, so a repeat call with a different flag changes
	         // nothing.
	         mpm.addKpiTriggerField("LE_SEPRJCTDPYMNTSTRGGR",new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090630145701");
      	} catch (SQLException sql) {
            if (logger.isLoggable(WsLevel.FINE)) {
               logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
            }
            throw new OMRuntimeException(sql);
         }
         
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_SEPRJCTDPYMNTSTRGGR value="+(new Long(value.toBoolean()?1:0)));
         }
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
   }

   /**
    * Reads the SEPA flag with the same mapping: nothing stored or any value other than 1 gives
    * false.
    */
   public XsBoolean getLastEvaluationT_SEPA_Rejected_Payments_Trigger() throws OMRuntimeException {
      final String METHOD = "getLastEvaluationT_SEPA_Rejected_Payments_Trigger()";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      XsBoolean ret = new XsBoolean(false);
      
      try {
         Long value = mpm.findKpiLastEvalByPrimaryKey("LE_SEPRJCTDPYMNTSTRGGR","TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090630145701");
         if (value!=null) {
            // For example, a stored 0 gives new XsBoolean(false), and a stored 1 gives true.
            ret = new XsBoolean(value.intValue()==1);
         }
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_SEPRJCTDPYMNTSTRGGR value="+ret);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
      
      return ret;
   }
   /**
    * Reads the SEPA next-evaluation time and, like the SWIFT getter, never returns null on
    * success.
    */
   public XsDateTime getNextEvalTime_1T_SEPA_Rejected_Payments_Trigger() throws OMRuntimeException {
      final String METHOD = "getNextEvalTime_1T_SEPA_Rejected_Payments_Trigger()";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      XsDateTime ret = null;
      
      try {
         Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_SEPRJCTDPYMNTSTRGGR_1","TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090630145701");
         if (value==null) {
            // Missing timestamp falls back to the XsDateTime made from integer 0 and
            // XsDuration.ZERO.
            ret = new XsDateTime((new XsInteger(0)),(XsDuration.ZERO));
         } else {
            ret = new XsDateTime(value);
         }
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_SEPRJCTDPYMNTSTRGGR_1 value="+ret);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
      
      return ret;
   }
   /**
    * Overwrites the SEPA next-evaluation time. A null time clears it through a typed SQL null.
    */
   public void setNextEvalTime_1T_SEPA_Rejected_Payments_Trigger(XsDateTime time) throws OMRuntimeException {
      final String METHOD = "setNextEvalTime_1T_SEPA_Rejected_Payments_Trigger(XsDateTime time)";
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
      }
      
      Object param = null;
      if (time!=null) {
         // The point on the timeline, as a long, is taken as epoch milliseconds by the Timestamp
         // constructor.
         param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
      } else {
         param = new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP);
      }
      try {
         // The update is the only write here; if it throws, nothing has been logged as updated,
         // because the trace below runs only after success.
         mpm.updateKpiTriggerField("NE_SEPRJCTDPYMNTSTRGGR_1","TRIGGER_NEXT_EVALUATION",param,"KCT_KPI_TRIGGER_20090630145701");
      } catch (SQLException sql) {
         if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
         }
         throw new OMRuntimeException(sql);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_SEPRJCTDPYMNTSTRGGR_1 value="+param);
      }
      
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
      }
   }

}
