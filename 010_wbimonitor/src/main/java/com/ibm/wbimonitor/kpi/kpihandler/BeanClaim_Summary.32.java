/*
 * Keeps the evaluation state of two KPI alert triggers in the monitor database. For each trigger
 * it stores a last-evaluation flag and a next-evaluation time as fields of the trigger table,
 * through the MonitorPersistentManager held in mpm. Last-evaluation flags are stored as a Long
 * that is 1 or 0 and read back as an XsBoolean. Next-evaluation times are stored as a JDBC
 * Timestamp or a typed SQL null and read back as an XsDateTime. setMonitorPersistentMgr must be
 * called before any other method, since every read and write goes through mpm. Each SQLException
 * is logged at FINE and rethrown as an OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

/**
 * Holds no trigger values of its own; each getter reads the database afresh and each setter or
 * create method writes straight to it, so the only instance state is the persistence manager.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

  /**
   * Taken from the runtime class, so a subclass instance logs under the subclass name rather than
   * this one.
   */
  private final String CLASSNAME = this.getClass().getName();
  
  /**
   * Static, so one logger is shared by all instances; its messages are resolved against the
   * runtimeMessages resource bundle given as the second argument.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
       "com.ibm.wbimonitor.server.common.runtimeMessages");  

  // Access to the persistence layer is controlled through the MonitorPersistentManager
  private MonitorPersistentManager mpm = null;

  // LE and NE for Trigger "Highest_Claim_Amount_Alert".
  public XsBoolean getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger() throws OMRuntimeException {

    // The flag is read from the LE_HGHSTCLMMNTLRTTRGGR field, the key for which the other
    // trigger's setter and create methods write the same 1 or 0 encoding.
    String METHOD = "getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger()", "start");
    }
	// Default the return value to FALSE in case nothing is found in the database.
    XsBoolean ret = new XsBoolean(false);
    try {
      // The arguments are the field key, the column to read and the trigger table; the same table
      // name is used by every database call in this class.
      Long value = mpm.findKpiLastEvalByPrimaryKey("LE_HGHSTCLMMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
      if (value != null) {
        // Only a stored 1 counts as true: 1 gives true, while 0, 2 or -1 all give false, and a
        // missing value keeps the false default.
        ret = new XsBoolean(value.intValue() == 1);
      }
    } catch (SQLException sql) {
      // The isLoggable check skips building the message string when FINE is off; the same guard is
      // used on every log call below.
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger()", "Encountered Exception=" + sql.toString()); 
      }
      // The SQLException is wrapped so callers only see the declared OMRuntimeException, and the
      // default false is never returned after a failed read.
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger()", "Found LE_HGHSTCLMMNTLRTTRGGR value=" + ret); 
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger()", "end");
    }

    return ret;
  }

  /**
   * Callers never get null back from this getter: a missing value is turned into the epoch time
   * below, so a trigger with no stored time looks as if it is already due.
   */
  public XsDateTime getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger() throws OMRuntimeException {

    String METHOD = "getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger()", "start");
    }

    XsDateTime ret = null;
    try {
      // Reads the _1 next-evaluation field of this trigger from the TRIGGER_NEXT_EVALUATION
      // column.
      Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_HGHSTCLMMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
      if (value == null) {
        // Trigger has never run - thus return a date at the start of the epoch. 
        ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
      } else {
        // A stored time is wrapped as it is; the zero-based XsDateTime above is used only when the
        // lookup returns null.
        ret = new XsDateTime(value);
      }
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger()", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger()", "Found NE_HGHSTCLMMNTLRTTRGGR_1 value=" + ret); 
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger()", "end");
    }

    return ret;
  }

  /**
   * Overwrites the stored next-evaluation time; the create method below is the one that adds the
   * field when it does not exist yet, while this method only calls update.
   */
  public void setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time) throws OMRuntimeException {

    String METHOD = "setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "start");
    }

    // Translate the incoming NextEvalTime to a database timestamp (note that a null value is simply translated to a database null)
    Object param = null;
    if (time != null) {
      // Timestamp(long) reads the value as milliseconds since the epoch, so a point on the
      // timeline of 1000 is stored as one second after the epoch.
      param = (Object) new Timestamp(time.getPointOnTimeline().toLong());
    } else {
      // SQLNull carries Types.TIMESTAMP so the null can be bound with the column's type.
      param = (Object) new SQLNull(Types.TIMESTAMP);
    }
    
    // Update the database with the new value
    try {
      // The update names the column explicitly, as the find call does, and the value is either the
      // Timestamp or the typed null from above.
      mpm.updateKpiTriggerField("NE_HGHSTCLMMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20090701164102");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    } 

    if (logger.isLoggable(WsLevel.FINER)) {
      // param is logged as built, so a null time shows up as the SQLNull object rather than as an
      // empty value.
      logger.logp(WsLevel.FINER, CLASSNAME, "setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "Updated NE_HGHSTCLMMNTLRTTRGGR_1 value=" + param); 
    }
  
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "end");
    }
  }

  // If storage for this trigger does not exist yet we create it here and set the value of the Next Eval Time
  // to the passed value.
  public void createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time) throws OMRuntimeException {

    // The method is idempotent: a second call with a different time leaves the first stored value
    // in place.
    String METHOD = "createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "start");
    }

    // Find out if something exists in the database
    Timestamp current = null; 
    try {
      // A null result is taken to mean the field has no stored value yet; a non-null one means it
      // does.
      current = mpm.findKpiNextEvalByPrimaryKey("NE_HGHSTCLMMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "Encountered Exception=" + sql.toString()); 
      }
      // When the existence check fails nothing is added, so the method makes no write after a
      // failed read.
      throw new OMRuntimeException(sql);
    }

    // If something exists do nothing, otherwise add it.
    if (current == null) {
      // Translate the incoming NextEvalTime to a database timestamp (note that a null value is translated to a database null)
      Object param = null;
      if (time != null) {
        // Same millisecond conversion and null handling as in the setter above.
        param = (Object) new  Timestamp(time.getPointOnTimeline().toLong());
      } else {
        param = (Object) new SQLNull(Types.TIMESTAMP);
      }
      // Add the new value to the database
      try {
        // Unlike the find and update calls, the add call takes no column name, only the field key,
        // the value and the table.
        mpm.addKpiTriggerField("NE_HGHSTCLMMNTLRTTRGGR_1", param, "KCT_KPI_TRIGGER_20090701164102");
      } catch (SQLException sql) {
        if (logger.isLoggable(WsLevel.FINE)) {
          logger.logp(WsLevel.FINE, CLASSNAME, "createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "Encountered Exception=" + sql.toString()); 
        }
        throw new OMRuntimeException(sql);
      } 
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "Added NE_HGHSTCLMMNTLRTTRGGR_1 value=" + param); 
      }
    } else {
      // An existing value is kept as it is and the time passed in is ignored.
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "NE_HGHSTCLMMNTLRTTRGGR_1 already exists - therefore no need to create."); 
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime time)", "end");
    }
  }

  // LE and NE for Trigger "Total_Claim_Amount_Alert".
  public void setLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException {

    // Stores the Total_Claim_Amount_Alert flag as a Long, 1 for true and 0 for false, matching
    // what the getter below treats as true; value must be non-null because toBoolean() is called
    // on it directly.
    String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "%=lastEvalSetter%>(XsBoolean value)", "start");
    }

    // Update the database with the new value
    try {
      // Goes through update, so it changes an existing field;
      // createLastEvaluationT_Total_Claim_Amount_Alert_Trigger adds the field when absent.
      mpm.updateKpiTriggerField("LE_TOTALCLMMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", new Long(value.toBoolean() ? 1 : 0), "KCT_KPI_TRIGGER_20090701164102");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "%=lastEvalSetter%>(XsBoolean value)", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    } 

    if (logger.isLoggable(WsLevel.FINER)) {
      // The Long is rebuilt from value for the log message only; it equals the one written above.
      logger.logp(WsLevel.FINER, CLASSNAME, "%=lastEvalSetter%>(XsBoolean value)", "Updated LE_TOTALCLMMNTLRTTRGGR value=" + new Long(value.toBoolean() ? 1 : 0)); 
    }
  
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "%=lastEvalSetter%>(XsBoolean value)", "end");
    }
  }

  // If storage for this trigger does not exist yet we create it here and set the value of the Last Evaluation 
  // to the passed value.
  public void createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException {

    // Adds the last-evaluation flag only when none is stored; an existing flag is left unchanged
    // whatever value is passed.
    String METHOD = "createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)", "start");
    }

    // Find out if something exists in the database
    Long current = null; 
    try {
      // Reads through the same last-evaluation lookup that the getter uses, so "exists" here means
      // that lookup returns non-null.
      current = mpm.findKpiLastEvalByPrimaryKey("LE_TOTALCLMMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    }

    // If something exists do nothing, otherwise add it.
    if (current == null) {

      // Add the new value to the database
      try {
        // Uses the same 1 or 0 encoding as the setter, so a flag created as true reads back as
        // true.
        mpm.addKpiTriggerField("LE_TOTALCLMMNTLRTTRGGR", new Long(value.toBoolean() ? 1 : 0), "KCT_KPI_TRIGGER_20090701164102");
      } catch (SQLException sql) {
        if (logger.isLoggable(WsLevel.FINE)) {
          logger.logp(WsLevel.FINE, CLASSNAME, "createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)", "Encountered Exception=" + sql.toString()); 
        }
        throw new OMRuntimeException(sql);
      } 
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)", "Added LE_TOTALCLMMNTLRTTRGGR value=" + new Long(value.toBoolean() ? 1 : 0)); 
      }
    } else {
      // The passed flag is dropped in this branch, so a call with false does not reset a stored
      // true.
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)", "LE_TOTALCLMMNTLRTTRGGR already exists - therefore no need to create."); 
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)", "end");
    }
  }

  /**
   * Reads the flag written by setLastEvaluationT_Total_Claim_Amount_Alert_Trigger and
   * createLastEvaluationT_Total_Claim_Amount_Alert_Trigger.
   */
  public XsBoolean getLastEvaluationT_Total_Claim_Amount_Alert_Trigger() throws OMRuntimeException {

    String METHOD = "getLastEvaluationT_Total_Claim_Amount_Alert_Trigger()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getLastEvaluationT_Total_Claim_Amount_Alert_Trigger()", "start");
    }
	// Default the return value to FALSE in case nothing is found in the database.
    XsBoolean ret = new XsBoolean(false);
    try {
      Long value = mpm.findKpiLastEvalByPrimaryKey("LE_TOTALCLMMNTLRTTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
      if (value != null) {
        // A stored 1 gives true; 0 or any other number gives false, and no stored value keeps the
        // false default.
        ret = new XsBoolean(value.intValue() == 1);
      }
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "getLastEvaluationT_Total_Claim_Amount_Alert_Trigger()", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getLastEvaluationT_Total_Claim_Amount_Alert_Trigger()", "Found LE_TOTALCLMMNTLRTTRGGR value=" + ret); 
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getLastEvaluationT_Total_Claim_Amount_Alert_Trigger()", "end");
    }

    return ret;
  }

  /**
   * Same logic as the other trigger's next-evaluation getter, against the NE_TOTALCLMMNTLRTTRGGR_1
   * field.
   */
  public XsDateTime getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger() throws OMRuntimeException {

    String METHOD = "getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger()", "start");
    }

    XsDateTime ret = null;
    try {
      Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_TOTALCLMMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
      if (value == null) {
        // Trigger has never run - thus return a date at the start of the epoch. 
        ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
      } else {
        ret = new XsDateTime(value);
      }
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger()", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger()", "Found NE_TOTALCLMMNTLRTTRGGR_1 value=" + ret); 
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger()", "end");
    }

    return ret;
  }

  /**
   * Overwrites the stored next-evaluation time for the Total_Claim_Amount_Alert trigger; a null
   * time is written as a typed SQL null.
   */
  public void setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time) throws OMRuntimeException {

    String METHOD = "setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "start");
    }

    // Translate the incoming NextEvalTime to a database timestamp (note that a null value is simply translated to a database null)
    Object param = null;
    if (time != null) {
      // toLong() is passed to Timestamp(long) as milliseconds since the epoch, as in the other
      // setter.
      param = (Object) new Timestamp(time.getPointOnTimeline().toLong());
    } else {
      param = (Object) new SQLNull(Types.TIMESTAMP);
    }
    
    // Update the database with the new value
    try {
      // Writes the TRIGGER_NEXT_EVALUATION column of the _1 field; errors are wrapped the same way
      // as in the reads.
      mpm.updateKpiTriggerField("NE_TOTALCLMMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20090701164102");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    } 

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "Updated NE_TOTALCLMMNTLRTTRGGR_1 value=" + param); 
    }
  
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "end");
    }
  }

  // If storage for this trigger does not exist yet we create it here and set the value of the Next Eval Time
  // to the passed value.
  public void createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time) throws OMRuntimeException {

    // Adds the next-evaluation field for the Total_Claim_Amount_Alert trigger only when the lookup
    // finds none, and otherwise leaves the stored time unchanged.
    String METHOD = "createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "start");
    }

    // Find out if something exists in the database
    Timestamp current = null; 
    try {
      // The same lookup the getter uses decides whether a value already exists.
      current = mpm.findKpiNextEvalByPrimaryKey("NE_TOTALCLMMNTLRTTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE)) {
        logger.logp(WsLevel.FINE, CLASSNAME, "createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "Encountered Exception=" + sql.toString()); 
      }
      throw new OMRuntimeException(sql);
    }

    // If something exists do nothing, otherwise add it.
    if (current == null) {
      // Translate the incoming NextEvalTime to a database timestamp (note that a null value is translated to a database null)
      Object param = null;
      if (time != null) {
        // The conversion is done only inside this branch, so no Timestamp is built when a value
        // already exists.
        param = (Object) new  Timestamp(time.getPointOnTimeline().toLong());
      } else {
        param = (Object) new SQLNull(Types.TIMESTAMP);
      }
      // Add the new value to the database
      try {
        // Adds the field with the converted time or the typed null; a failure here is logged and
        // rethrown like the lookup failure.
        mpm.addKpiTriggerField("NE_TOTALCLMMNTLRTTRGGR_1", param, "KCT_KPI_TRIGGER_20090701164102");
      } catch (SQLException sql) {
        if (logger.isLoggable(WsLevel.FINE)) {
          logger.logp(WsLevel.FINE, CLASSNAME, "createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "Encountered Exception=" + sql.toString()); 
        }
        throw new OMRuntimeException(sql);
      } 
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "Added NE_TOTALCLMMNTLRTTRGGR_1 value=" + param); 
      }
    } else {
      // The existing time wins over the one passed in.
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "NE_TOTALCLMMNTLRTTRGGR_1 already exists - therefore no need to create."); 
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime time)", "end");
    }
  }

  // Sets the persistence manager used to read and write the trigger fields.
  public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    // No null check is made; a null manager makes every later read or write throw a
    // NullPointerException at its first mpm call.
    this.mpm = mpm;
  }
}
