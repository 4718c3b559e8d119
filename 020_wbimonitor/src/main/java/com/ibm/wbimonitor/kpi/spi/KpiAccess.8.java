package com.ibm.wbimonitor.kpi.spi;

import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryCalculationBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiAccess extends BaseAccess {

  /** Object to use for thread synchronisation **/
  private static Object lock = new Object();
  private static final String className = KpiAccess.class.getName();
  protected static Logger logger = Logger.getLogger(KpiAccess.class
      .getName(), "com.ibm.wbimonitor.kpi.spi.messages");

  /**
   * Add the missing entries to the KPI_HISTORY_T table for the KPIs of the
   * model and version provided, up to the date provided.
   * 
   * @param effectiveDate
   *          Date representing the time for which entries should be
   *          generated in the KPI history table
   * @param modelId
   *          The Id of the model to be processed
   * @param versionId
   *          The Id of the version to be processed
   * @param kpiId
   *          The Id of the KPI to be processed, or null for all KPIs
   * @param retroCalc
   *          Retroactive calculation quantity, or null to use the stored one
   * @param fullRun
   *          Whether the history is generated without a previous history date
   * @param overwriteHistory
   *          Whether existing history entries are overwritten
   * @param includeCurrent
   *          Whether only the entry for the effective date itself is checked
   * @throws KpiAccessException
   * @throws PersistenceException
   */
  public void checkKPIHistoryMissingData(UTCDate effectiveDate,
      String modelId, Long versionId, String kpiId, Integer retroCalc,
      boolean fullRun, boolean overwriteHistory, boolean includeCurrent)
      throws KpiAccessException, PersistenceException {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, className, "checkKPIHistoryMissingData()",
          "Entry effectiveDate: " + effectiveDate + " modelId: " + modelId
              + " version: " + versionId + " kpiId: " + kpiId
              + " historyRetroActiveCalcQty: " + retroCalc
              + " overwriteHistory: " + overwriteHistory);
    } 
    ResultSet result = null;
    PreparedStatement stmt = null;
    Integer dbmsType  = null;    
    try{
      // The DBMS type decides how the date literal is written. Without it the query cannot be
      // built, so a failure here ends the call with CWMKP5625E.
      dbmsType =  new LifecycleAccess(this.getConnection()).getDbmsType();
    } catch (SQLException sqle) {
      FFDCFilter
          .processException(
              sqle,
              "com.ibm.wbimonitor.kpi.KpiAccess.getKpiHistoryPredictions",
              "0015", this, new Object[] { effectiveDate, modelId,
                  versionId, kpiId, retroCalc, fullRun,
                  overwriteHistory, includeCurrent });
     
      Object[] tokens = new Object[] {};
      if (logger.isLoggable(WsLevel.SEVERE)) {
        logger.logp(WsLevel.SEVERE, className,
            "checkKPIHistoryMissingData()",
            Messages.getMessage("CWMKP5625E", tokens));
      }
      throw new KpiAccessException( Messages.getMessage("CWMKP5625E", tokens));            
          
    }
    String query = null;  
    String dateFilter = null;
    
    // these DBMS types need the timestamp literal converted explicitly
    if ((dbmsType.intValue() == 19 ) || (dbmsType.intValue() == 11)|| (dbmsType.intValue() == 10 )){
      // The literal is the date's string form without its first four characters. For these DBMS
      // types the rest must parse with the pattern 'YYYY-MM-DD HH24:MI:SS.FF'. The other types get
      // the same text as a plain quoted literal.
      dateFilter = "TO_TIMESTAMP('" + effectiveDate.toString().substring(4)+ "', 'YYYY-MM-DD HH24:MI:SS.FF')";
      
    } else{      
    	dateFilter = "'" + effectiveDate.toString().substring(4)+ "'"; 
    }
    
    
    // "<" finds the latest entry strictly before the date. "=" only matches an entry at exactly
    // the date.
    String comparator = "<";
    if (includeCurrent) {
      comparator = "=";
    }
    
    //Only retrieve the KPIs for the supplied modelId and versionID
    //that are turned on for KPI History.
    //if kpiID is null, all KPIs of the model are included.
   if (kpiId == null) {  
     // The first SELECT returns one row per KPI for the shared history (USER_ID '_' and
     // FGS_FILTER_HASH 0). The second returns one row per personalized filter. Because of the LEFT
     // OUTER JOIN on history, max_timestamp is NULL when no entry lies before (or at) the date.
     // versionId is concatenated into the SQL, while model and KPI ids are bound as parameters.
     query = "SELECT k.MODEL_ID, k.KPI_ID, k.VERSION, k.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY, "
         + "max(h.PERIOD_TIMESTAMP) max_timestamp, '_'  USER_ID, 0 FGS_FILTER_HASH FROM "
        + monrepos.getSchema()
        + ".META_KPI_T k LEFT OUTER JOIN "
        + monrepos.getSchema()
        + ".KPI_HISTORY_T h ON " 
        + "k.MODEL_ID = h.MODEL_ID and k.KPI_ID = h.KPI_ID and k.VERSION = h.VERSION "
        + "AND h.PERIOD_TIMESTAMP " + comparator + " " + dateFilter + " "
        + "AND k.ENABLE_KPI_HISTORY = 1 AND h.FGS_FILTER_HASH = 0 "
        + "GROUP BY  k.MODEL_ID, k.KPI_ID, k.VERSION, k.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY "
        + "HAVING k.ENABLE_KPI_HISTORY = 1 AND k.MODEL_ID = ? AND k.VERSION = " + versionId + " UNION ALL "
        + "SELECT DISTINCT k.MODEL_ID, k.KPI_ID, k.VERSION, p.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY, "
        + "max(h.PERIOD_TIMESTAMP) max_timestamp, p.USER_ID, p.FGS_FILTER_HASH "
        + "FROM "
        + monrepos.getSchema()
        + ".META_KPI_T k "
        + "LEFT OUTER JOIN "
        + monrepos.getSchema()
        + ".META_KPI_PERSONALIZED_T p ON "
        + "p.MODEL_ID = k.MODEL_ID AND p.KPI_ID = k.KPI_ID AND p.VERSION = k.VERSION AND p.ENABLE_KPI_HISTORY = 1 "
        + "LEFT OUTER JOIN "
        + monrepos.getSchema()
        + ".KPI_HISTORY_T h ON "
        + "k.MODEL_ID = h.MODEL_ID and k.KPI_ID = h.KPI_ID and k.VERSION = h.VERSION "
        + "AND h.PERIOD_TIMESTAMP " + comparator + " " + dateFilter + " "
        + "AND k.ENABLE_KPI_HISTORY = 1 AND h.FGS_FILTER_HASH = p.FGS_FILTER_HASH "
        + "GROUP BY  k.MODEL_ID, k.KPI_ID, k.VERSION, p.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY, p.USER_ID, p.FGS_FILTER_HASH "
        + "HAVING p.ENABLE_KPI_HISTORY = 1 AND k.MODEL_ID = ? AND k.VERSION = " + versionId;
    }
   else {
     query = "SELECT k.MODEL_ID, k.KPI_ID, k.VERSION, k.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY, "
       + "max(h.PERIOD_TIMESTAMP) max_timestamp, '_' USER_ID, 0 FGS_FILTER_HASH FROM "
       + monrepos.getSchema()
       + ".META_KPI_T k LEFT OUTER JOIN "
       + monrepos.getSchema()
       + ".KPI_HISTORY_T h ON " 
       + "k.MODEL_ID = h.MODEL_ID and k.KPI_ID = h.KPI_ID and k.VERSION = h.VERSION "
       + "AND h.PERIOD_TIMESTAMP  " + comparator + " " + dateFilter + " "
       + "AND k.ENABLE_KPI_HISTORY = 1  AND h.FGS_FILTER_HASH = 0 "
       + "GROUP BY  k.MODEL_ID, k.KPI_ID, k.VERSION, k.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY "
       + "HAVING k.ENABLE_KPI_HISTORY = 1 AND k.MODEL_ID = ? AND k.KPI_ID = ? AND k.VERSION = " + versionId + " UNION ALL "
       + "SELECT DISTINCT k.MODEL_ID, k.KPI_ID, k.VERSION, p.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY, "
       + "max(h.PERIOD_TIMESTAMP) max_timestamp, p.USER_ID, p.FGS_FILTER_HASH "
       + "FROM "
       + monrepos.getSchema()
       + ".META_KPI_T k "
       + "LEFT OUTER JOIN "
       + monrepos.getSchema()
       + ".META_KPI_PERSONALIZED_T p ON "
       + "p.MODEL_ID = k.MODEL_ID AND p.KPI_ID = k.KPI_ID AND p.VERSION = k.VERSION AND p.ENABLE_KPI_HISTORY = 1 "
       + "LEFT OUTER JOIN "
       + monrepos.getSchema()
       + ".KPI_HISTORY_T h ON "
       + "k.MODEL_ID = h.MODEL_ID and k.KPI_ID = h.KPI_ID and k.VERSION = h.VERSION "
       + "AND h.PERIOD_TIMESTAMP " + comparator + " " + dateFilter + " "
       + "AND k.ENABLE_KPI_HISTORY = 1 AND h.FGS_FILTER_HASH = p.FGS_FILTER_HASH "
       + "GROUP BY  k.MODEL_ID, k.KPI_ID, k.VERSION, p.ENABLE_KPI_HISTORY, k.HISTORY_VALID_FROM, k.HIST_RETRO_ACTIVE_CALC_QTY, p.USER_ID, p.FGS_FILTER_HASH "
       + "HAVING p.ENABLE_KPI_HISTORY = 1 AND k.MODEL_ID = ? AND k.KPI_ID = ? AND k.VERSION = " + versionId;
       
   }
   if (logger.isLoggable(WsLevel.FINEST)) {
     logger.logp(WsLevel.FINEST, className, "checkKPIHistoryMissingData()",
         "Query for retrieving existing KPI History to search for missing entries: " + query);
   } 
  
    //unless this is a full run or only the current entry is checked, go back one hour.
    Calendar prevMinute = GregorianCalendar.getInstance();
    // The start is the effective date itself. It moves back one hour unless this is a full run or
    // only the current entry is checked.
    prevMinute.setTimeInMillis(effectiveDate.getTime());
    if (!fullRun && !includeCurrent ) {
      prevMinute.add(Calendar.HOUR_OF_DAY, -1);
    } 
    final List<KpiHistoryCalculationBean> historyCalcList = new ArrayList<KpiHistoryCalculationBean>();
    
    // The lock is static, so only one thread in the JVM at a time runs this query and the
    // generation below, whichever instance it is called on.
    synchronized (lock) {
      // One cut-off date is fixed before the query and used for every KPI row.
      UTCDate date = new UTCDate(prevMinute.getTimeInMillis());
      try {
        stmt = this.getConnection().prepareStatement(query);
        // the model id (and KPI id) appear once in each part of the union
        int paramIndex = 1;
        // Parameter order follows the HAVING clauses: modelId, then kpiId if given, then the same
        // again for the second SELECT. If either HAVING clause is reordered or extended, these
        // bindings must change with it.
        stmt.setString(paramIndex++, modelId);
        if (kpiId != null) {
          stmt.setString(paramIndex++, kpiId);
        }
        stmt.setString(paramIndex++, modelId);
        if (kpiId != null) {
          stmt.setString(paramIndex++, kpiId);
        }
        stmt.execute();
        result = stmt.getResultSet();      
        KpiHistoryCalculationBean kpiHistoryCalculationBean = null;
        while (result.next()) {    	  
          kpiHistoryCalculationBean = new KpiHistoryCalculationBean();          
          UTCDate ts = null;
          // A NULL maximum means no earlier history exists. The last date stays null, and
          // generation then runs with no lower bound.
          if (result.getTimestamp("max_timestamp") != null) {
            ts = new UTCDate(result.getTimestamp("max_timestamp",
            	    Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
          }
          kpiHistoryCalculationBean.setLastKpiHistoryDate(ts);
          kpiHistoryCalculationBean.setKpiHistoryId(result.getString("KPI_ID"));          
          if (retroCalc == null) {
            retroCalc = result.getInt("HIST_RETRO_ACTIVE_CALC_QTY");
          }
          // When only the current entry is checked, the retroactive quantity is forced to 1
          // regardless of retroCalc.
          if (includeCurrent) {
            kpiHistoryCalculationBean
                .setHistoryRetroActiveCalcQty(Integer.valueOf(1));
          } else {
            kpiHistoryCalculationBean
                .setHistoryRetroActiveCalcQty(retroCalc);
          }
          
          ts = null;
          // A full run ignores HISTORY_VALID_FROM, so generation is not limited by it.
          if (result.getTimestamp("history_valid_from") != null && !fullRun) {
            ts = new UTCDate(result.getTimestamp("history_valid_from",Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
          }
          kpiHistoryCalculationBean.setHistoryValidFrom(ts);
          String userId = result.getString("USER_ID");
          Long fgsFilterHash = Long.valueOf(result.getLong("FGS_FILTER_HASH"));
          // "_" marks a row from the first SELECT. Only personalized rows carry a user id and
          // filter hash. A bean without a user id is later loaded as the shared KPI.
          if (!userId.equalsIgnoreCase("_")) {
            kpiHistoryCalculationBean.setUserId(userId);
            kpiHistoryCalculationBean.setFgsFilterHash(fgsFilterHash);
          }          

          historyCalcList.add(kpiHistoryCalculationBean);
        }
        result.close();
        stmt.close();
      } catch (SQLException sqle) {
        FFDCFilter
        .processException(
            sqle,
            "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkKPIHistoryMissingData",
            "2633", this, new Object[] { effectiveDate, modelId,
              versionId, kpiId, retroCalc, fullRun,
              overwriteHistory, includeCurrent });
        // A failure while reading the KPI list ends the call before any history is generated.
        throw new KpiAccessException(sqle);
      }
      KpiHistoryCalculationBean kpiHistoryCalculationBean = null;
      for (int i = 0; i < historyCalcList.size(); i++) {
        kpiHistoryCalculationBean = historyCalcList.get(i); 
        KpiBean kpiBean = new KpiBean();
        if (kpiHistoryCalculationBean.getUserId() == null) {
          kpiBean = getKpiWithoutValueByKpiIdAndVersion(kpiHistoryCalculationBean.getKpiHistoryId(),
            versionId.longValue());
        } else {
          kpiBean = getKpiWithoutValueByKpiIdAndVersion(kpiHistoryCalculationBean.getKpiHistoryId(),
              versionId.longValue(), kpiHistoryCalculationBean.getUserId());
          // A null hash means fine-grained security no longer applies to this user, so the row is
          // skipped.
          if (kpiBean.getFineGrainedSecurityFilterHash() == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, className, "checkKPIHistoryMissingData()",
                  "Fine Grained Security for KPI: " + kpiBean.getKpiId() + "  version: "
                  + kpiBean.getVersion() + " for user "
                  + kpiHistoryCalculationBean.getUserId()
                  + " is no longer active.  No additional calculation is required.");
            }
            continue;
          }
          else if (kpiBean.getFineGrainedSecurityFilterHash().longValue() != kpiHistoryCalculationBean.getFgsFilterHash().longValue()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, className, "checkKPIHistoryMissingData()",
                  "Fine Grained Security for KPI: " + kpiBean.getKpiId() + "  version: "
                  + kpiBean.getVersion() + " for user "
                  + kpiHistoryCalculationBean.getUserId()
                  + " has been changed while processing KPI History.  No KPI History entries will be made.");
            }
            continue;           
          }
        }
        try {
          if (fullRun){
            // A full run passes no last-history date, so generation covers the whole range.
            this.generateKPIHistoryMissingData(date, null, kpiBean, kpiHistoryCalculationBean.getHistoryRetroActiveCalcQty(), overwriteHistory, kpiHistoryCalculationBean.getHistoryValidFrom(), fullRun, includeCurrent);   
          } else {
            // If the latest entry already sits exactly at the cut-off date, nothing is generated.
            // Any other value, or none, triggers generation.
            if (kpiHistoryCalculationBean.getLastKpiHistoryDate() == null
                || date.compareTo(kpiHistoryCalculationBean.getLastKpiHistoryDate()) != 0) {    	      
              this.generateKPIHistoryMissingData(date, (kpiHistoryCalculationBean.getLastKpiHistoryDate()), kpiBean, kpiHistoryCalculationBean.getHistoryRetroActiveCalcQty(), overwriteHistory, kpiHistoryCalculationBean.getHistoryValidFrom(), fullRun, includeCurrent);            
            }
          }
          // The commit happens after each KPI, so entries written for earlier KPIs remain even if
          // a later one fails.
          this.commit();
        } catch (SQLException sqle) {
          // A failure for one KPI is recorded and logged. The loop then goes on with the next KPI
          // instead of aborting the whole run.
          FFDCFilter
          .processException(
              sqle,
              "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkKPIHistoryMissingData",
              "2633", this, new Object[] { effectiveDate, modelId,
                versionId, kpiId, retroCalc, fullRun,
                overwriteHistory, includeCurrent });
          //log the error and go on with the next KPI
          Object[] tokens = new Object[] { kpiBean.getKpiId(),
          versionId.toString() };
          if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, className,
                "checkKPIHistoryMissingData()",
                Messages.getMessage("CWMKP5637E", tokens));
          }          
        } catch (PersistenceException mpe) {
          FFDCFilter.processException(
              mpe,
              "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkKPIHistoryMissingData",
              "2633", this, new Object[] { effectiveDate, modelId,
                versionId, kpiId, retroCalc, fullRun,
                overwriteHistory, includeCurrent });
          Object[] tokens = new Object[] { kpiBean.getKpiId(),
              versionId.toString() };
          if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, className,
                "checkKPIHistoryMissingData()",
                Messages.getMessage("CWMKP5637E", tokens));
          }
        } catch (KpiAccessException kae) {
          FFDCFilter.processException(
              kae,
              "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkKPIHistoryMissingData",
              "2633", this, new Object[] { effectiveDate, modelId,
                versionId, kpiId, retroCalc, fullRun,
                overwriteHistory, includeCurrent });
          Object[] tokens = new Object[] { kpiBean.getKpiId(),
              versionId.toString() };
          if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, className,
                "checkKPIHistoryMissingData()",
                Messages.getMessage("CWMKP5637E", tokens));
          }
        }
      }
      
      
    }
    if (logger.isLoggable(Level.FINEST)) {
      logger.exiting(className, "checkKPIHistoryMissingData()");
    }
  }  

}
