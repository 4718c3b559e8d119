/*
 * Supplies the values and target-range boundaries of three claim KPIs as XsDecimal, loading each
 * KPI bean lazily through kpiAccess. Each getter checks its KPI's refresh flag, calls the matching
 * refresh method once, and then reads from the cached bean. Getters that share a KPI share its
 * flag and bean, so one refresh serves them all for the life of the instance. A failed refresh or
 * a missing range is reported through MCExceptionHandler and then halts with
 * StopFurtherExecutionException. A null value is reported the same way, but the getter then
 * returns null. kpiAccess starts null and must be assigned before any getter or refresh runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {

    // Logging

    private final String CLASSNAME = ((Object) this).getClass().getName();
    /**
     * Source name for the entry and exit traces, and the logger name handed to every
     * MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
    /**
     * One static logger is shared by all instances. Its second argument names the resource bundle
     * that supplies localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    // KPI Bean fields

    private KpiBean K_Total_Accepted_Claims_In_TXKpiBean = null;
    /**
     * Starts true so the first TX range read triggers a refresh. It is cleared only after the
     * refresh returns, and no shown code sets it back to true.
     */
    private Boolean K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = true;

    /**
     * Holds null until the first refresh, then holds whatever kpiAccess returned. It is shared by
     * the New York value getter and the target getter.
     */
    private KpiBean K_New_York_Accepted_ClaimsKpiBean = null;
    /**
     * Guards the New York bean. Both New York getters test and clear this one flag, so whichever
     * runs first does the only refresh.
     */
    private Boolean K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Cached bean for the NY total KPI. Its value, and the start and end of its "low" range, are
     * all read from this one object.
     */
    private KpiBean K_Total_Accepted_Claims_In_NYKpiBean = null;
    /**
     * Shared by the NY value getter and both "low" range getters, so three different reads cost at
     * most one refresh.
     */
    private Boolean K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = true;

    // KPI Access

    protected KpiAccess kpiAccess = null;

    // getter K_Total_Accepted_Claims_In_TX_KR_High_6_ES_EndValue_3  from target range

    public XsDecimal getK_Total_Accepted_Claims_In_TX_KR_High_6_ES_EndValue_3()  throws OMRuntimeException {
      // Returns the upper boundary of the TX KPI's "high" target range. The METHOD constant is
      // unused, because the traces repeat the method name literally.
      final String METHOD = "getK_Total_Accepted_Claims_In_TX_KR_High_6_ES_EndValue_3()";

      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_TX_KR_High_6_ES_EndValue_3()", "Entry");

      // Ensure the KpiBean is refreshed only once before returning the ranges

      if (K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh) {
        // The flag is cleared only after this call returns. If the refresh throws, the flag stays
        // true and the next call retries it.
        refreshK_Total_Accepted_Claims_In_TX();
        K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = false;
      }

      // Get the correct range bean and use it to access the requested target range attribute

      KpiRangeBean kpiRangeBean = null;
      
      // The range list is searched on every call, so the cost grows with the number of ranges. The
      // matching bean itself is not cached.
      List<KpiRangeBean> innerKpiRangeBeans=K_Total_Accepted_Claims_In_TXKpiBean.getKpiRangeBeans();
      // A null list is handled like a list with no match: kpiRangeBean stays null and the failure
      // branch below runs.
      if (innerKpiRangeBeans!=null) {
        for (KpiRangeBean currentKpiRangeBean :innerKpiRangeBeans) {
          // Matching is by exact, case-sensitive id, and the first match ends the loop. For
          // example, with ids ".../low" and ".../high", the loop skips "low" and takes "high".
          if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_TX/high")) {
            kpiRangeBean=currentKpiRangeBean;
            break;
          }
        }
      }

      // A missing range is fatal. The handler is given the range context first, and then
      // StopFurtherExecutionException ends the current execution.
      if ( kpiRangeBean == null ) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX" );
        // Wraps the KPI-level information with the range id and name, "high", so the failure
        // report names both the KPI and the range.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "high", "high" );
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw (new StopFurtherExecutionException(e));
      }

      XsDecimal ret = null; 
      BigDecimal value = null; 
      // The end value is the range's upper boundary. For example, a BigDecimal of 25.5 becomes an
      // XsDecimal of 25.5 below.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_TX_KR_High_6_ES_EndValue_3()","KPI Value received from KPI" + " Bean=" + value);
        ret = new XsDecimal(value);
      } else {
        // A null boundary is reported with KPI-level information only, not range information.
        // Nothing is thrown here, so if the handler returns, ret stays null.
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX" );
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
      }

      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_TX_KR_High_6_ES_EndValue_3()", "Exit:"+ret);
      // The result is null only when the bean's end value was null and the handler returned
      // normally.
      return ret;
    }

    // refresh K_New_York_Accepted_Claims

    public void refreshK_New_York_Accepted_Claims() throws OMRuntimeException {
      // Replaces the New York bean with a freshly loaded one. It is called once per instance by
      // whichever New York getter runs first.
      final String METHOD = "refreshK_New_York_Accepted_Claims() ";
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      //  Refresh the requested KPI. 

      try {
        // The current bean is passed in, which is null on the first call. The field is then
        // overwritten with the returned bean, so the getters see the new value, target and ranges.
        K_New_York_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_New_York_Accepted_ClaimsKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        // The catch handles the SPI KpiAccessException, not the server.common one imported above.
        // The report uses the display name "New York Accepted Claims" and the id
        // "New_York_Accepted_Claims".
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "New York Accepted Claims", "New_York_Accepted_Claims" );
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        // The original SPI exception is wrapped, so callers see StopFurtherExecutionException with
        // the access failure as its cause.
        throw (new StopFurtherExecutionException(e));
      }

      // A null return counts as a refresh failure too. Without this check, the getters would fail
      // with NullPointerException when they read the bean.
      if (K_New_York_Accepted_ClaimsKpiBean == null) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "New York Accepted Claims", "New_York_Accepted_Claims" );
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw (new StopFurtherExecutionException(e));
      } 
      else {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/New_York_Accepted_Claims");
      }
      if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");     
    }

    // getter K_New_York_Accepted_Claims 

    public XsDecimal getK_New_York_Accepted_Claims() throws OMRuntimeException {
      // Returns the current New York KPI value from the cached bean, refreshing it first if no New
      // York getter has run yet.
      final String METHOD = "getK_New_York_Accepted_Claims()";
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Accepted_Claims()", "Entry");

      // Ensure the KpiBean is refreshed only once before returning the value

      if (K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh) {
        // If the target getter already ran, this branch is skipped and the value comes from the
        // bean that call loaded.
        refreshK_New_York_Accepted_Claims();
        K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null; 
      BigDecimal value = null; 
      // The bean is non-null here, because refresh throws rather than leave it null. The value may
      // still be null, and that case is handled below.
      value = K_New_York_Accepted_ClaimsKpiBean.getKpiValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_New_York_Accepted_Claims()","KPI Value received from KPI" + " Bean=" + value);
        ret = new XsDecimal(value);
      } else {
        // A null KPI value is reported through the value-specific handler. If the handler returns,
        // the getter returns null rather than a default such as zero.
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "New York Accepted Claims", "New_York_Accepted_Claims" );
        KpiAccessException e = new KpiAccessException("KPI value was null");
        MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
      }
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Accepted_Claims()", "Exit:"+ret);
      return ret;
    }

    // getter K_New_York_Accepted_Claims_Target_2  from target value


    public XsDecimal getK_New_York_Accepted_Claims_Target_2()  throws OMRuntimeException {
      // Returns the New York KPI target from the same cached bean that the value getter uses.
      final String METHOD = "getK_New_York_Accepted_Claims_Target_2()";

      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Accepted_Claims_Target_2()", "Entry");

      // Ensure the KpiBean is refreshed only once before returning the target value

      if (K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh) {
        // This shares the flag with getK_New_York_Accepted_Claims, so the value and the target
        // come from a single refresh and stay consistent.
        refreshK_New_York_Accepted_Claims();
        K_New_York_Accepted_ClaimsKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null; 
      BigDecimal value = null; 
      value = K_New_York_Accepted_ClaimsKpiBean.getTarget();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_New_York_Accepted_Claims_Target_2()","KPI Value received from KPI" + " Bean=" + value);
        ret = new XsDecimal(value);
      } else {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "New York Accepted Claims", "New_York_Accepted_Claims" );
        KpiAccessException e = new KpiAccessException("KPI target value was null");
        // The target-specific handler is used, so a missing target is reported apart from a
        // missing KPI value. The getter then returns null.
        MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
      }
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Accepted_Claims_Target_2()", "Exit:"+ret);
      return ret;
    }

    // refresh K_Total_Accepted_Claims_In_NY

    public void refreshK_Total_Accepted_Claims_In_NY() throws OMRuntimeException {
      // Same refresh pattern as for New York: load, report and stop on an exception or a null
      // bean, otherwise trace success.
      final String METHOD = "refreshK_Total_Accepted_Claims_In_NY() ";
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      //  Refresh the requested KPI. 

      try {
        // Overwrites the cached NY total bean. The three getters that follow all read from the
        // object returned here.
        K_Total_Accepted_Claims_In_NYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_NYKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" );
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw (new StopFurtherExecutionException(e));
      }

      // A null result is reported as a refresh access failure and halts execution, so later reads
      // of the bean never see null.
      if (K_Total_Accepted_Claims_In_NYKpiBean == null) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" );
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw (new StopFurtherExecutionException(e));
      } 
      else {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_NY");
      }
      if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");     
    }

    // getter K_Total_Accepted_Claims_In_NY 

    public XsDecimal getK_Total_Accepted_Claims_In_NY() throws OMRuntimeException {
      // Returns the current NY total KPI value, refreshing the bean first if none of the three NY
      // total getters has run yet.
      final String METHOD = "getK_Total_Accepted_Claims_In_NY()";
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NY()", "Entry");

      // Ensure the KpiBean is refreshed only once before returning the value

      if (K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh) {
        refreshK_Total_Accepted_Claims_In_NY();
        K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null; 
      BigDecimal value = null; 
      // Reads the KPI value itself, not a target or range boundary. A null value is reported below
      // and then returned as null.
      value = K_Total_Accepted_Claims_In_NYKpiBean.getKpiValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NY()","KPI Value received from KPI" + " Bean=" + value);
        ret = new XsDecimal(value);
      } else {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" );
        KpiAccessException e = new KpiAccessException("KPI value was null");
        MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
      }
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NY()", "Exit:"+ret);
      return ret;
    }

    // getter K_Total_Accepted_Claims_In_NY_KR_Low_8_KS_StartValue_4  from target range

    public XsDecimal getK_Total_Accepted_Claims_In_NY_KR_Low_8_KS_StartValue_4()  throws OMRuntimeException {
      // Returns the lower boundary of the NY total KPI's "low" range. Any missing range id halts
      // execution instead of returning null.
      final String METHOD = "getK_Total_Accepted_Claims_In_NY_KR_Low_8_KS_StartValue_4()";

      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NY_KR_Low_8_KS_StartValue_4()", "Entry");

      // Ensure the KpiBean is refreshed only once before returning the ranges

      if (K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh) {
        // Clearing the flag here also covers getK_Total_Accepted_Claims_In_NY and the end-value
        // getter, since all three share it.
        refreshK_Total_Accepted_Claims_In_NY();
        K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = false;
      }

      // Get the correct range bean and use it to access the requested target range attribute

      KpiRangeBean kpiRangeBean = null;
      
      List<KpiRangeBean> innerKpiRangeBeans=K_Total_Accepted_Claims_In_NYKpiBean.getKpiRangeBeans();
      if (innerKpiRangeBeans!=null) {
        for (KpiRangeBean currentKpiRangeBean :innerKpiRangeBeans) {
          // The id differs from the TX search both in KPI and in range, "low" rather than "high".
          // A range that exists only under another id is not found.
          if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NY/low")) {
            kpiRangeBean=currentKpiRangeBean;
            break;
          }
        }
      }

      if ( kpiRangeBean == null ) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" );
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "low", "low" );
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        // This throw is the only way out when no "low" range exists. The code below can assume
        // kpiRangeBean is non-null.
        throw (new StopFurtherExecutionException(e));
      }

      XsDecimal ret = null; 
      BigDecimal value = null; 
      // The start value is the lower boundary. For example, a "low" range from 0 to 10 yields 0
      // here and 10 from the end-value getter.
      value = kpiRangeBean.getStartValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NY_KR_Low_8_KS_StartValue_4()","KPI Value received from KPI" + " Bean=" + value);
        ret = new XsDecimal(value);
      } else {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" );
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // A null lower boundary is reported but not thrown, so an open-ended range start comes
        // back as null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
      }

      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NY_KR_Low_8_KS_StartValue_4()", "Exit:"+ret);
      return ret;
    }

    // getter K_Total_Accepted_Claims_In_NY_KR_Low_8_ES_EndValue_4  from target range

    public XsDecimal getK_Total_Accepted_Claims_In_NY_KR_Low_8_ES_EndValue_4()  throws OMRuntimeException {
      // Returns the upper boundary of the same "low" range. It repeats the refresh check and the
      // range search rather than sharing them with the start-value getter.
      final String METHOD = "getK_Total_Accepted_Claims_In_NY_KR_Low_8_ES_EndValue_4()";

      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NY_KR_Low_8_ES_EndValue_4()", "Entry");

      // Ensure the KpiBean is refreshed only once before returning the ranges

      if (K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh) {
        refreshK_Total_Accepted_Claims_In_NY();
        K_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh = false;
      }

      // Get the correct range bean and use it to access the requested target range attribute

      KpiRangeBean kpiRangeBean = null;
      
      // The list is searched again on each call. Calling both boundary getters scans the range
      // list twice but refreshes the bean at most once.
      List<KpiRangeBean> innerKpiRangeBeans=K_Total_Accepted_Claims_In_NYKpiBean.getKpiRangeBeans();
      if (innerKpiRangeBeans!=null) {
        for (KpiRangeBean currentKpiRangeBean :innerKpiRangeBeans) {
          if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NY/low")) {
            kpiRangeBean=currentKpiRangeBean;
            break;
          }
        }
      }

      if ( kpiRangeBean == null ) {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" );
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "low", "low" );
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw (new StopFurtherExecutionException(e));
      }

      XsDecimal ret = null; 
      BigDecimal value = null; 
      // The range is the same one the start-value getter found, so both boundaries come from the
      // same refreshed bean.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NY_KR_Low_8_ES_EndValue_4()","KPI Value received from KPI" + " Bean=" + value);
        ret = new XsDecimal(value);
      } else {
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY" );
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
      }

      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_NY_KR_Low_8_ES_EndValue_4()", "Exit:"+ret);
      // The result is null only when the end value was null and the handler returned. Every other
      // failure has already thrown.
      return ret;
    }

}
