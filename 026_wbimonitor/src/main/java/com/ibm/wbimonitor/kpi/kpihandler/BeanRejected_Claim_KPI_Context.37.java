/*
 * Holds per-context KPI state for a monitoring model. It serves one KPI's value and target from a
 * KpiBean that is refreshed lazily, at most once per cleared flag. It also stores a
 * last-evaluation flag and a next-evaluation time for the RejectRequest trigger through a
 * MonitorPersistentManager. That manager must be injected with setMonitorPersistentMgr before any
 * trigger method runs. setKpiDefaults seeds both trigger fields through create methods that insert
 * only when no value is found; the get and set methods then read and update them by field name,
 * column kind and table name.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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

public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements
    Rejected_Claim_KPI_Context {
  /**
   * getClass() gives the runtime class, so a subclass instance logs under its own name here, while
   * entry and exit records use the fixed LOGGER_NAME.
   */
  private final String CLASSNAME = getClass().getName();
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
  /**
   * The second argument names a resource bundle for localized messages; the logger is static, so
   * every instance of this class shares it.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Stays null until setMonitorPersistentMgr is called; every trigger getter, setter and creator
   * dereferences it without a check.
   */
  private MonitorPersistentManager  mpm = null;

  // The following are used to control whether KPIBean values need to be refreshed
  private Boolean K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh = true;
  /**
   * These boxed flags all start as true and are only read or replaced through the accessors near
   * the end of the class.
   */
  private Boolean K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = true;
  private Boolean K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = true;
  private Boolean K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = true;
  private Boolean K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = true;
  private Boolean K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = true;
  private Boolean K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh = true;
  private Boolean K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = true;
  private Boolean K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = true;

  // The following are specific KpiBean object for this context
  private KpiBean K_Percentage_Of_Rejected_Individual_ClaimsKpiBean = null;
  /**
   * Unlike the flags above, this one is cleared inside the class by the value and target getters,
   * so the bean is refreshed only on the first of those calls.
   */
  private Boolean K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = true;





  public XsDecimal getK_Percentage_Of_Rejected_Individual_Claims() throws OMRuntimeException {

    final String METHOD = "getK_Percentage_Of_Rejected_Individual_Claims()";

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");



    // If the refresh throws, the flag is not cleared, so the next call tries the refresh again
    // rather than reading a stale bean.
    if (K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Percentage_Of_Rejected_Individual_Claims();
      K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // The bean field starts as null and is read without a check, so it must be set by the time the
    // refresh step has run.
    value = K_Percentage_Of_Rejected_Individual_ClaimsKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

      // Only a non-null value is wrapped; otherwise ret stays null, and null is what is returned
      // if the handler call comes back without throwing.
      ret = new XsDecimal(value);
    } else {
      // The two strings passed here identify this KPI to the error handler, by display name and by
      // id.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Percentage of Rejected Individual Claims", "Percentage_of_Rejected_Individual_Claims");

      KpiAccessException e = new KpiAccessException(
          "KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }



    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    
    return ret;

  }

  /**
   * Shares the refresh flag with the value getter, so calling value and then target refreshes the
   * bean only once.
   */
  public XsDecimal getK_Percentage_Of_Rejected_Individual_Claims_Target_61() throws OMRuntimeException {

    final String METHOD = "getK_Percentage_Of_Rejected_Individual_Claims_Target_61()";

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");



    //  Refresh the KPI bean if it is marked as needing it.
    if (K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Percentage_Of_Rejected_Individual_Claims();
      K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the target rather than the value from the same bean; a null target goes to the
    // target-specific handler below instead of the value handler.
    value = K_Percentage_Of_Rejected_Individual_ClaimsKpiBean.getTarget();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Percentage of Rejected Individual Claims", "Percentage_of_Rejected_Individual_Claims");

      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }



    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

    return ret;

  }


  /**
   * Method setLastEvaluationT_RejectRequest. This method will store the value of LE_REJECTREQUEST
   * in persistent storage
   *
   */
  @Override
  public void setLastEvaluationT_RejectRequest(XsBoolean value) throws OMRuntimeException {
    // This label is passed to every log record this method writes.
    final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

    // Last Evaluation Trigger
    try {
      // The boolean is stored as a Long, true as 1 and false as 0; a null argument fails on
      // value.toBoolean() before any update is made.
      mpm.updateKpiTriggerField("LE_REJECTREQUEST", "TRIGGER_LAST_EVALUATION", new Long(
          value.toBoolean() == true ? 1 : 0), "KCT_KPI_TRIGGER_20091031000434");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE))
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
      // The SQLException is wrapped so callers see only OMRuntimeException, after a FINE log of
      // its text.
      throw new OMRuntimeException(sql);
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_REJECTREQUEST value="
          + new Long(value.toBoolean() == true ? 1 : 0));



    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

  }



  /**
   * Method createLastEvaluationT_RejectRequest. This method will create the value of 
   * LE_REJECTREQUEST  in persistent storage
   *
   */
  public void createLastEvaluationT_RejectRequest(XsBoolean  value) throws OMRuntimeException {
    final String METHOD = "createLastEvaluationT_RejectRequest(XsBoolean value)";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

    Long current = null;
    try {
      // This lookup makes the method idempotent: a row holding 0 is still a non-null Long, so an
      // existing false value is never overwritten.
      current = mpm.findKpiLastEvalByPrimaryKey("LE_REJECTREQUEST", "TRIGGER_LAST_EVALUATION", 
          "KCT_KPI_TRIGGER_20091031000434");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE))
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
      throw new OMRuntimeException(sql);
    }
    if (current != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_REJECTREQUEST already exists - "
            + "therefore no need to create.");
    } else {
      try {
        // Unlike the setter, the add call takes no column-kind argument, only the field name, the
        // 1 or 0 value, and the table.
        mpm.addKpiTriggerField("LE_REJECTREQUEST", 
            new Long(value.toBoolean() == true ? 1 : 0),  "KCT_KPI_TRIGGER_20091031000434");
      } catch (SQLException sql) {
        if (logger.isLoggable(WsLevel.FINE))
          logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
        throw new OMRuntimeException(sql);
      }
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_REJECTREQUEST value="
            + new Long(value.toBoolean() == true ? 1 : 0));
    }



    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

  }



  /**
   * getLastEvaluationT_RejectRequest This method will retrieve the value of 
   * LE_REJECTREQUEST from persistent storage
   *
   */
  @Override
  public XsBoolean getLastEvaluationT_RejectRequest() throws OMRuntimeException {
    final String METHOD = "getLastEvaluationT_RejectRequest()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

    // Defaults to false, so a missing row reads as false, the same as a stored 0.
    XsBoolean ret = new XsBoolean(false);
    try
    {
      Long value = mpm.findKpiLastEvalByPrimaryKey("LE_REJECTREQUEST", 
          "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20091031000434");

      if (value != null)
      {
        // Only a stored 1 maps to true; any other number, such as 2 or -1, reads as false.
        ret = new XsBoolean(value.intValue()==1);
      } 
    }
    catch (SQLException sql)
    {
      if (logger.isLoggable(WsLevel.FINE))
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_REJECTREQUEST value=" + ret);


    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
    return ret;

  }



  /**
   * getNextEvalTime_1T_RejectRequest This method will retrieve the value of 
   * NE_REJECTREQUEST_1 from persistent storage
   *
   */
  @Override
  public XsDateTime getNextEvalTime_1T_RejectRequest() throws OMRuntimeException {
    final String METHOD = "getNextEvalTime_1T_RejectRequest()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

    XsDateTime ret = null;
    try
    {
      // Uses the next-evaluation lookup, which returns a Timestamp, on the same table as the
      // last-evaluation flag.
      Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_REJECTREQUEST_1", 
          "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20091031000434");

      if (value == null) {
        //  If the value was not found, then we will assume that the timer for this
        //  trigger has not yet been initialized, so just set it far into the past...
        ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
      } else {
        // A found Timestamp is wrapped directly; the zero-based default above is used only when
        // the lookup returns null.
        ret = new XsDateTime(value);
      }
    }
    catch (SQLException sql)
    {
      if (logger.isLoggable(WsLevel.FINE))
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_REJECTREQUEST_1 value=" + ret);


    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
    return ret;

  }



  /**
   * Method setNextEvalTime_1T_RejectRequest. This method will store the value of 
   * NE_REJECTREQUEST_1 in persistent storage
   *
   */
  @Override
  public void setNextEvalTime_1T_RejectRequest(XsDateTime time) throws OMRuntimeException {
    final String METHOD = "setNextEvalTime_1T_RejectRequest(XsDateTime time)";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

    // Next Evaluation Trigger
    Object param = null;
    // A null time is allowed and is written as a typed SQL null, so the update can still bind a
    // TIMESTAMP parameter.
    if (time != null) {
      // Timestamp(long) reads its argument as milliseconds since the epoch, so the point on the
      // timeline is treated as that count.
      param = new Timestamp(time.getPointOnTimeline().toLong());
    } else {
      param = new SQLNull(java.sql.Types.TIMESTAMP);
    }

    try
    {
      // The same field name, column kind and table are used by the getter above, so a value
      // written here is what that getter finds next.
      mpm.updateKpiTriggerField("NE_REJECTREQUEST_1", "TRIGGER_NEXT_EVALUATION", param, 
          "KCT_KPI_TRIGGER_20091031000434");
    }
    catch (SQLException sql)
    {
      if (logger.isLoggable(WsLevel.FINE))
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
      throw new OMRuntimeException(sql);
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_REJECTREQUEST_1 value=" + param);



    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

  }



  /**
   * Method createNextEvalTime_1T_RejectRequest. This method will create the value of 
   * NE_REJECTREQUEST_1  in persistent storage
   *
   */
  public void createNextEvalTime_1T_RejectRequest(XsDateTime
                                                    time) throws OMRuntimeException {
    final String METHOD = "createNextEvalTime_1T_RejectRequest(XsDateTime time)";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

    Timestamp current = null;
    try {
      // The existing value is checked first, so repeated creation keeps the first stored time
      // instead of replacing it.
      current = mpm.findKpiNextEvalByPrimaryKey("NE_REJECTREQUEST_1", "TRIGGER_NEXT_EVALUATION",
          "KCT_KPI_TRIGGER_20091031000434");
    } catch (SQLException sql) {
      if (logger.isLoggable(WsLevel.FINE))
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
      throw new OMRuntimeException(sql);
    }
    if (current != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_REJECTREQUEST_1 already exists - "
            + "therefore no need to create.");
    } else {
      // The conversion is the same as in the setter: a null time becomes a typed SQL null and any
      // other time becomes a Timestamp.
      Object param = null;
      if (time != null) {
        param = new Timestamp(time.getPointOnTimeline().toLong());
      } else {
        param = new SQLNull(java.sql.Types.TIMESTAMP);
      }
      try {
        // Runs only when the lookup found nothing, and it inserts the converted time under the
        // next-evaluation field name.
        mpm.addKpiTriggerField("NE_REJECTREQUEST_1", param,  "KCT_KPI_TRIGGER_20091031000434");
      } catch (SQLException sql) {
        if (logger.isLoggable(WsLevel.FINE))
          logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
        throw new OMRuntimeException(sql);
      }
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_REJECTREQUEST_1 value=" + param);
    }



    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

  }


    /**
     * This must be called before setKpiDefaults or any trigger accessor, since they all use the
     * manager.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
    this.mpm = mpm;
  }


  /**
   * Seeds both trigger fields; because each create method skips a field it already finds, calling
   * this again does not reset stored values.
   */
  protected void setKpiDefaults() throws OMRuntimeException{

        final String METHOD = "setKpiDefaults()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try{
      // The last-evaluation flag starts as false, which the getter would also report for a missing
      // row.
      createLastEvaluationT_RejectRequest(new XsBoolean( false));
      // The next-evaluation time is seeded from the no-argument XsDateTime constructor.
      createNextEvalTime_1T_RejectRequest(new XsDateTime());
    }
    catch (Exception e) {
       // Any exception is wrapped, including an OMRuntimeException already thrown by a create
       // method, so the caller may see it nested one level deeper.
       throw new OMRuntimeException(e);
    }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");

  }


  /**
   * Each accessor pair below only reads or replaces its flag; passing null stores null, since the
   * fields are boxed Boolean.
   */
  public Boolean getK_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh() {
    return K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh;
  }

  /**
   * This is the only way code outside the class can change this flag; nothing here sets it back to
   * true.
   */
  public void setK_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Percentage_Of_Rejected_ClaimsKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh;
  }

  public void setK_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_TXKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh;
  }

  public void setK_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_NYKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh;
  }

  public void setK_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh;
  }

  public void setK_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh;
  }

  public void setK_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh;
  }

  public void setK_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh;
  }

  public void setK_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = newValue;
  }


  /**
   * Returns the flag as stored, true until a setter changes it.
   */
  public Boolean getK_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh() {
    return K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh;
  }

  /**
   * Like the other setters, this replaces the value without any check or refresh side effect.
   */
  public void setK_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh(
      Boolean newValue) {
    this.K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = newValue;
  }


}
