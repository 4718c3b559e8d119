/*
 * Serves the bounds of the Total Pending ECRs KPI's ranges and keeps the stored state of the Too
 * Many Rejected ECRs trigger. The three range getters share one KPI bean: the first getter to run
 * calls refreshK_Total_Pending_ECRs and clears a flag, and every getter then looks up its range
 * bean by id and wraps the start or end value as an XsDecimal. Each trigger method makes one read
 * or write through mpm against a single control table and key. The last-evaluation flag is stored
 * as a Long of 1 or 0, and the next evaluation time as a Timestamp. Any SQLException is logged and
 * rethrown as OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Hands generated model logic its KPI range bounds and trigger bookkeeping; KPI state is cached
 * per instance, while trigger state lives in the database and is read again on every call.
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements Approve_KPI_Context
{
    /**
     * Taken from the runtime class, so a subclass's name appears here; it is the source class in
     * FINER and FINE messages, while entry and exit messages use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    private String  LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";
    /**
     * Static, so one logger and its runtimeMessages resource bundle are shared by every instance
     * of this class.
     */
    private static Logger logger =
    Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    /* STATICSECTION */
    private MonitorPersistentManager mpm = null;

    /* KPISECTION */
    private KpiBean K_Total_Pending_ECRsKpiBean = null;
    /**
     * Starts true so the first range getter refreshes the KPI bean; each getter sets it to false
     * after refreshing, and nothing in this class sets it back, so later calls reuse the same
     * bean.
     */
    private Boolean K_Total_Pending_ECRsKpiBeanNeedsRefresh = true;

    /**
     * This returns the value of KPI End Value associated with KPI Range
     * "Total Pending ECRs.Warning" defined as /EngineeringChangeRequestMModel/Total_Pending_ECRs/Warning
     * @return XsDecimal KPI range value
     * @exception OMRuntimeException
     * @exception StopFurtherExecutionException
     */
    public XsDecimal getK_Total_Pending_ECRs_KR_Warning_38_ES_EndValue_19() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Pending_ECRs_KR_Warning_38_ES_EndValue_19()";

        // Checking the level first avoids building the log message when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The refresh must happen before the bean is read below, because the bean field starts as
        // null.
        if (K_Total_Pending_ECRsKpiBeanNeedsRefresh) 
        {
            refreshK_Total_Pending_ECRs();
            K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
        }
        // Reads the cached bean directly, so this line relies on the refresh having set
        // K_Total_Pending_ECRsKpiBean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Pending_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is handled like a list with no matching entry: kpiRangeBean stays null and
        // the failure path below runs.
        if (kpiRangeBeans != null) 
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // The id must match exactly, case included, and the loop stops at the first match;
                // if Attention and Warning beans are both present, only the Warning one is taken
                // here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Pending_ECRs/Warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
         
        // When no range bean matches, the KPI and the range are both described (display name and
        // id) for the handler. StopFurtherExecutionException is then thrown whatever the handler
        // does, so no null or stale value reaches the caller.
        if (kpiRangeBean == null) 
        {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Pending ECRs", "Total_Pending_ECRs");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                       kpiExecInfo,
                       "Warning",
                       "Warning");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                     e,
                     execInfo, 
                     null, 
                     getCurrentEvent(), 
                     logger,
                     LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
       }
                
       XsDecimal ret = null;
       BigDecimal value = null;
       // The end value is the range's upper bound; the Warning range has no start-value getter in
       // this class.
       value = kpiRangeBean.getEndValue();

       // A missing bound is handled more softly than a missing range: only KPI-level execution
       // information goes to the handler, nothing is thrown here, and if the handler returns, the
       // method returns null.
       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) 
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                  "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       }
       else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Pending ECRs","Total_Pending_ECRs");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    e,
                        execInfo, 
                        null, 
                        getCurrentEvent(), 
                    logger,
                        LOGGER_NAME);
       }

       // The exit message shows the XsDecimal, or null if the value was missing.
       if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       return ret;
    }

    /**
     * This returns the value of KPI Start Value associated with KPI Range
     * "Total Pending ECRs.Attention" defined as /EngineeringChangeRequestMModel/Total_Pending_ECRs/Attention
     * @return XsDecimal KPI range value
     * @exception OMRuntimeException
     * @exception StopFurtherExecutionException
     */
     public XsDecimal getK_Total_Pending_ECRs_KR_Attention_40_KS_StartValue_20() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Pending_ECRs_KR_Attention_40_KS_StartValue_20()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // This uses the same flag and bean as the other range getters, so whichever getter runs
        // first does the one refresh for all of them.
        if (K_Total_Pending_ECRsKpiBeanNeedsRefresh) 
        {
            refreshK_Total_Pending_ECRs();
            K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_Pending_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) 
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // The Attention range is looked up here for its start value, and again by the next
                // getter for its end value, giving callers both bounds of one range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Pending_ECRs/Attention"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
         
        if (kpiRangeBean == null) 
        {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Pending ECRs", "Total_Pending_ECRs");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                       kpiExecInfo,
                       "Attention",
                       "Attention");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                     e,
                     execInfo, 
                     null, 
                     getCurrentEvent(), 
                     logger,
                     LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
       }
                
       XsDecimal ret = null;
       BigDecimal value = null;
       // The start value is read as the lower bound; a null start value follows the null-value
       // path below.
       value = kpiRangeBean.getStartValue();

       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) 
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                  "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       }
       else {
          // No range information is built on this path, so the handler learns only which KPI had
          // the null value.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Pending ECRs","Total_Pending_ECRs");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    e,
                        execInfo, 
                        null, 
                        getCurrentEvent(), 
                    logger,
                        LOGGER_NAME);
       }

       if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       return ret;
    }

    /**
     * This returns the value of KPI End Value associated with KPI Range
     * "Total Pending ECRs.Attention" defined as /EngineeringChangeRequestMModel/Total_Pending_ECRs/Attention
     * @return XsDecimal KPI range value
     * @exception OMRuntimeException
     * @exception StopFurtherExecutionException
     */
    public XsDecimal getK_Total_Pending_ECRs_KR_Attention_40_ES_EndValue_20() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Pending_ECRs_KR_Attention_40_ES_EndValue_20()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_Pending_ECRsKpiBeanNeedsRefresh) 
        {
            refreshK_Total_Pending_ECRs();
            K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = K_Total_Pending_ECRsKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) 
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // This finds the same Attention bean as the start-value getter; only the bound
                // read from it differs.
                if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Pending_ECRs/Attention"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
         
        if (kpiRangeBean == null) 
        {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Pending ECRs", "Total_Pending_ECRs");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                       kpiExecInfo,
                       "Attention",
                       "Attention");
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
                     e,
                     execInfo, 
                     null, 
                     getCurrentEvent(), 
                     logger,
                     LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
       }
                
       XsDecimal ret = null;
       BigDecimal value = null;
       // The end value is read from the same bean, so for a consistent range the start and end
       // come from one refresh.
       value = kpiRangeBean.getEndValue();

       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) 
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                  "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       }
       else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Pending ECRs","Total_Pending_ECRs");
          KpiAccessException e = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    e,
                        execInfo, 
                        null, 
                        getCurrentEvent(), 
                    logger,
                        LOGGER_NAME);
       }

       if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       return ret;
    }

    /**
     * Trigger Section code
     */

    /**
	 * Sets a triggers <code>lastEvaluation</code> value. The value is stored as 1 (true) or 0 (false)
	 * in the LE_TOOMNYRJCTDCRSTRGGR field of the KPI Trigger Control Table (KCT_KPI_TRIGGER_20090706125716).
	 * @param value - the <code>lastEvaluation</code> value to store
	 * @throws OMRuntimeException if an error occurs.
	 **/
	@Override
	public void setLastEvaluationT_Too_Many_Rejected_ECRs_Trigger(XsBoolean value) throws OMRuntimeException
	{
	    final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

	    try {
	        // The boolean is stored as a Long, with true becoming 1 and false becoming 0, in the
	        // row keyed TRIGGER_LAST_EVALUATION; the getter below reads the same column and key.
	        mpm.updateKpiTriggerField("LE_TOOMNYRJCTDCRSTRGGR",
	            "TRIGGER_LAST_EVALUATION",
	            new Long((value.toBoolean()?1:0)),
	            "KCT_KPI_TRIGGER_20090706125716");
	    } catch (SQLException sql) {
	        // The SQL failure is logged only at FINE and then wrapped, so callers see just the
	        // declared OMRuntimeException.
	        if (logger.isLoggable(WsLevel.FINE))
	            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
	        throw new OMRuntimeException(sql);
	    }

	     // The 1 or 0 is worked out again only for this log line; it matches what was written.
	     if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            "Updated LE_TOOMNYRJCTDCRSTRGGR value=" + (new Long((value.toBoolean()?1:0)))); 

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	    
	}

	/**
     * This method is used to create the lastEvaluation field in the KPI Trigger Control Table
     * (KCT_KPI_TRIGGER_20090706125716). Nothing is written if the field already exists.
     * 
	 * @param value - Specifies the value to be used for the 'LE_TOOMNYRJCTDCRSTRGGR' field 
	 * @throws OMRuntimeException if an error occurs. 
	 */
	public void createLastEvaluationT_Too_Many_Rejected_ECRs_Trigger(XsBoolean value) throws OMRuntimeException
	{
	    final String METHOD = "createLastEvaluationT_Too_Many_Rejected_ECRs_Trigger(XsBoolean value)";
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

	    Long current = null;

	    try {
	        // The lookup only tells whether a value already exists; its content is not compared
	        // with the argument.
	        current = mpm.findKpiLastEvalByPrimaryKey(
	            "LE_TOOMNYRJCTDCRSTRGGR",
	            "TRIGGER_LAST_EVALUATION", 
	            "KCT_KPI_TRIGGER_20090706125716");
	    } catch (SQLException sql) {
	        if (logger.isLoggable(WsLevel.FINE))
	            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
	        throw new OMRuntimeException(sql);
	    }

	    // An existing value is left as it is even if it differs; with 0 stored and true passed in,
	    // the stored 0 stays.
	    if (current != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            	"LE_TOOMNYRJCTDCRSTRGGR already exists - therefore no need to create.");
	        }
	    } else {
	        try {
	            // The new field takes the argument as 1 or 0; unlike the setter, no
	            // TRIGGER_LAST_EVALUATION key is passed to the add call.
	            mpm.addKpiTriggerField("LE_TOOMNYRJCTDCRSTRGGR", new Long((value.toBoolean()?1:0)),
	                "KCT_KPI_TRIGGER_20090706125716");
	        } catch (SQLException sql) {
	            if (logger.isLoggable(WsLevel.FINE))
	                logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
	                    "Encountered Exception=" + sql.toString());
	            throw new OMRuntimeException(sql);
	        }

	         if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	                "Added LE_TOOMNYRJCTDCRSTRGGR value=" + (new Long((value.toBoolean()?1:0)))); 
	    }

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

	}

	/**
	 * Returns the <code>lastEvaluation</code> value stored about this trigger
	 * in the KCT_KPI_TRIGGER_20090706125716 table. A stored value of 1 means true;
	 * if no value is stored, false is returned.
	 * 
	 * @return the <code>lastEvaluation</code> value stored about this trigger as an XsBoolean 
	 *         object
	 */
	@Override
	public XsBoolean getLastEvaluationT_Too_Many_Rejected_ECRs_Trigger() throws OMRuntimeException
	{
	    final String METHOD = "getLastEvaluationT_Too_Many_Rejected_ECRs_Trigger()";
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

	    // False is the default returned when the lookup finds no stored value.
	    XsBoolean ret = new XsBoolean(false);
	    Long value = null;

	    try {
	        value = mpm.findKpiLastEvalByPrimaryKey(
	            "LE_TOOMNYRJCTDCRSTRGGR",
	            "TRIGGER_LAST_EVALUATION", 
	            "KCT_KPI_TRIGGER_20090706125716");

	        if (value != null) {
	            // Only exactly 1 counts as true; a stored 0 is false, and so is any other number,
	            // such as 2.
	            ret = new XsBoolean(value.intValue()==1);
	        }
	    } catch (SQLException sql) {
	        if (logger.isLoggable(WsLevel.FINE))
	            logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
	                "Encountered Exception=" + sql.toString());
	        throw new OMRuntimeException(sql);
	    }

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            "Found LE_TOOMNYRJCTDCRSTRGGR value=" + ret); 

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

	    return ret;

	}

	/**
	 * This returns the next evaluation time of this trigger, stored 
	 * in the NE_TOOMNYRJCTDCRSTRGGR_1 field of the KPI Trigger Control Table(KCT_KPI_TRIGGER_20090706125716) 
	 * table. If no time is stored, a zero date-time is returned.
	 * <p>
	 * @return time the trigger should next be evaluated as an XsDateTime object. 
	 * @see #setNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(XsDateTime)
	 */
	@Override
	public XsDateTime getNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger() throws OMRuntimeException
	{
	    final String METHOD = "getNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger()";
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

	    XsDateTime ret = null;
	    Timestamp value = null;

	    try {
	        // This reads the timestamp column that the setter below writes, using the same
	        // TRIGGER_NEXT_EVALUATION key.
	        value = mpm.findKpiNextEvalByPrimaryKey("NE_TOOMNYRJCTDCRSTRGGR_1",
	            "TRIGGER_NEXT_EVALUATION",
	            "KCT_KPI_TRIGGER_20090706125716");

	        // With no stored time, a date-time built from an integer 0 and a zero duration is
	        // returned instead of null, so callers always get an object.
	        if (value == null) {
	            ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
	        } else {
	            // A stored Timestamp is wrapped as it is, with no change of time zone or precision
	            // made here.
	            ret = new XsDateTime(value);
	        }
	    } catch (SQLException sql) {
	        if (logger.isLoggable(WsLevel.FINE))
	            logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
	                "Encountered Exception=" + sql.toString());
	        throw new OMRuntimeException(sql);
	    }

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            "Found NE_TOOMNYRJCTDCRSTRGGR_1 value=" + ret); 

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");

	    return ret;
	}
	/**
	 * This sets the next time this trigger should be evaluated. The value set will be stored
	 * in the NE_TOOMNYRJCTDCRSTRGGR_1 field of the KPI Trigger Control Table(KCT_KPI_TRIGGER_20090706125716)
	 * table. A null time stores an SQL null.
	 * <p>
	 * @param time - the time the trigger should next be evaluated
	 */
	@Override
	public void setNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(XsDateTime time) throws OMRuntimeException
	{
	    final String METHOD = "setNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(XsDateTime time)";
	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

	    Object param = null;

	    // A given time is stored by its milliseconds on the timeline.
	    if (time != null) {
	        // Convert the point on the timeline (in ms) into a Timestamp.
	        param = new Timestamp(time.getPointOnTimeline().toLong());
	    } else {
	        // The SQL null carries the TIMESTAMP type code, so the persistence layer knows the
	        // column type even though there is no value.
	        param = new SQLNull(java.sql.Types.TIMESTAMP);
	    }

	    try {
	        // The same column and key are used as in the getter, so a time stored here is what the
	        // getter returns next; after a null is stored, the getter returns its zero fallback.
	        mpm.updateKpiTriggerField("NE_TOOMNYRJCTDCRSTRGGR_1",
	            "TRIGGER_NEXT_EVALUATION",
	            param,
	            "KCT_KPI_TRIGGER_20090706125716");
	    } catch (SQLException sql) {
	        if (logger.isLoggable(WsLevel.FINE))
	            logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
	        throw new OMRuntimeException(sql);
	    }

	     if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
	            "Updated NE_TOOMNYRJCTDCRSTRGGR_1 value=" + param); 

	    if (logger.isLoggable(WsLevel.FINER))
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	    
	}
}
