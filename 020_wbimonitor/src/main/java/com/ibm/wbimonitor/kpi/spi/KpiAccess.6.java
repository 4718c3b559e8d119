package com.ibm.wbimonitor.kpi.spi;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.NCNameConverter;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MetaKpiContext;
import com.ibm.wbimonitor.persistence.MetaKpiPersonalized;
import com.ibm.wbimonitor.persistence.MetaKpiRange;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiAccess extends BaseAccess {

    private final static String className = KpiAccess.class.getName();

    protected static Logger logger = Logger.getLogger(KpiAccess.class.getName(), "com.ibm.wbimonitor.kpi.spi.messages");

    private static List<UTCDate> kpiHistoryDateList = null;
        
    /**
     * Builds a KPI id of the form modelId + "/" + name that no KPI of this version uses yet. With
     * modelId "M" and kpiName "a/b/Sales" it tries "M/Sales", then "M/Sales_1", "M/Sales_2" and so
     * on, and returns the first one the repository does not know. A persistence failure during the
     * lookup becomes a KpiAccessException.
     */
    private String getUniqueKpiId(String kpiName, String modelId, String kpiDisplayName, long kpiVersionId) throws DataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,  className, "getUniqueKpiId(String, String)", "Entry");
        }
        String kpiIdString = KpiUtility.createKPIIdString(kpiName, modelId, kpiDisplayName);
        String uniqueKpiId = null;
        if (kpiName == null || kpiName.equals("")) {
            // The name part is capped at 124 characters. A converted display name of 124
            // characters is kept whole, and one of 125 or 130 is cut to its first 124.
            if ( NCNameConverter.stringToNcname(kpiDisplayName).length() >= 125 ) {
                uniqueKpiId  = modelId + "/" + NCNameConverter.stringToNcname(kpiDisplayName).substring(0, 124);
            } else {
                uniqueKpiId = modelId + "/" + NCNameConverter.stringToNcname(kpiDisplayName);
            }
        } else {
            // Only the last "/"-separated segment of kpiName is used. String.split drops trailing
            // empty strings, so "a/b/" yields "b".
            String[] nameArray = kpiName.split("/");
            kpiName = nameArray[(nameArray.length -1)];
            if ( kpiName.length() >= 125 ) {
                kpiName = kpiName.substring(0, 124);
            }
            uniqueKpiId = modelId + "/" + kpiName;
        }

        /* 
         * Append a numeric suffix until no KPI with this id exists for the version.
         */
        int tryAttempt = 1;
        // The numeric suffix goes on after truncation, so with a suffix the part after modelId can
        // be longer than 124 characters.
        String uniqueKpiIdBase = uniqueKpiId;
        boolean keepLooking = true;
        Object[] params;
        try {
            // One repository lookup is made per id already taken. The loop ends only when a lookup
            // returns null.
            while (keepLooking) {
                if (monrepos.getMetaKpiByKpiIdAndVersionId(uniqueKpiId, kpiVersionId) != null) {
                    // Found a KPI with this id, try the next suffix.
                    uniqueKpiId = uniqueKpiIdBase + "_" + tryAttempt++;
                } else {
                    keepLooking = false;
                }
            }
        } catch (PersistenceException pe) {            
            // kpiName has been reassigned above, so the failure data records the shortened
            // segment, not the name that was passed in.
            FFDCFilter.processException(pe, className + ".getUniqueKpiId", "0010", this, new Object[] { kpiName, modelId, kpiDisplayName, kpiVersionId});
            String logMsg = null;
            String version = Long.valueOf(kpiVersionId).toString();
            String[] objs = { kpiIdString, version };
            params = objs;
            logMsg = Messages.getMessage("CWMKP5603E", params);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE,className,"getUniqueKpiId(String, String)",pe.getMessage());
            }
            // Only the formatted message reaches the caller. The persistence exception itself goes
            // to the failure data and the log.
            throw new KpiAccessException(logMsg);
        }
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST, "getUniqueKpiId(String, String)", "Unique KPI ID: " + uniqueKpiId);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,  className, "getUniqueKpiId(String, String)", "Exit");
        }
        return uniqueKpiId;
    }

    

    /**
     * Returns null when no KPI context exists for this id and version. Throws
     * MonitorObjectNotFoundException when the context exists but has no diagram. Otherwise the
     * stored bytes are decoded as UTF-8.
     */
    public String getVisualDiagramByKpiContextIdAndVersion(String kpiContextId, long version)
        throws KpiAccessException, MonitorObjectNotFoundException {

        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp( WsLevel.FINER, className, "getVisualDiagramByKpiContextIdAndVersion(String, long)", "Entry" );
        }

        try {
            MetaKpiContext metaKpiContext = monrepos.getMetaKpiContextByKpiContextIdAndVersion(kpiContextId, version);

            if (metaKpiContext != null) {
                Serializable serializableObject =  metaKpiContext.getDiagram();
                if (serializableObject != null) {
                    // The exit trace is written before decoding, so it also appears when decoding
                    // fails.
                    if( logger.isLoggable( WsLevel.FINER ) ) {
                        logger.logp( WsLevel.FINER, className, "getVisualDiagramByKpiContextIdAndVersion(String, long)",
                                     "Exit" );
                    }
                    String visualDiagram = null;
                    try {
                        // The stored diagram must be a byte[]. Any other Serializable causes a
                        // ClassCastException, which is not caught here.
                        visualDiagram = new String((byte[])serializableObject, "UTF-8");
                    } catch (UnsupportedEncodingException ex) {
                        // Every Java runtime must support UTF-8, so in practice this path is not
                        // taken. If it were, the method would return null.
                        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getVisualDiagramByKpiContextIdAndVersion", "1672", this, new Object[] { kpiContextId, version });
                        if( logger.isLoggable( WsLevel.SEVERE ) ) {
                            logger.logp( WsLevel.SEVERE, className,
                                          "getVisualDiagramByKpiContextIdAndVersion(String, long)",
                                          "UnsupportedEncodingException occured: ", ex );
                        }
                    }
                    return visualDiagram;
                } else {
                    throw new MonitorObjectNotFoundException(0, RepositoryConstants.KPI_CONTEXT_DIAGRAM, version, kpiContextId);
                }
            } else {
                if( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp( WsLevel.FINER, className, "getVisualDiagramByKpiContextIdAndVersion(String, long)",
                                 "Exit" );
                }
                return null;
            }

        } catch (PersistenceException ex) {
            FFDCFilter.processException(ex, className + ".getVisualDiagramByKpiContextIdAndVersion", "1904", this, new Object[] { kpiContextId, version});
            String logMsg;
            String[] objs = { kpiContextId, Long.valueOf(version).toString() };
            logMsg = Messages.getMessage("CWMKP5601E", objs);
            if( logger.isLoggable( WsLevel.SEVERE ) ) {
                logger.logp( WsLevel.SEVERE, className, "getVisualDiagramByKpiContextIdAndVersion(String, long)", ex.getMessage());
            }
            throw new KpiAccessException(logMsg);
        }
    }


    /**
     * Quick Set of the Target and Ranges from the Database.
     */
    public KpiBean refreshKpiValueTargetRanges(KpiBean kpi)
        throws KpiAccessException {
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, className, "refreshKpiValueTargetRanges(KpiBean)", "Entry");
        }
        // This string is built only for the error message. The repository lookups below use the
        // raw kpi.getKpiId().
        String kpiId = KpiUtility.createKPIIdString(kpi.getKpiId(), kpi.getModelId(), kpi.getDisplayName());
        // Evaluation runs first. The target and ranges it leaves on the bean are then overwritten
        // from the repository below.
        evaluateKpi(kpi, null, false, false, false);

        try {
            MetaKpi metaKpiObj = this.monrepos.getMetaKpiByKpiIdAndVersionId(kpi.getKpiId(), kpi.getVersion());
            if ( metaKpiObj.getTarget() != null ) {
                // A null stored target leaves the bean's target unchanged. new BigDecimal(double)
                // keeps the exact binary value, so a stored 0.1 becomes
                // 0.1000000000000000055511151231257827...
                kpi.setTarget(new BigDecimal(metaKpiObj.getTarget().doubleValue()));
            }

            // The bean's range list is replaced completely. A KPI with no stored ranges ends up
            // with an empty list, not its previous ranges.
            List<MetaKpiRange> metaKpiRanges = this.monrepos.getMetaKpiRangeByKpiIdAndVersion(kpi.getKpiId(), kpi.getVersion());
            List kpiRangeBeans = new ArrayList();
            for (MetaKpiRange metaKpiRange : metaKpiRanges) {
                kpiRangeBeans.add(KpiUtility.createKpiRangeBeanFromMetaKpiRange(metaKpiRange));
            }
            kpi.setKpiRangeBeans(kpiRangeBeans);
        } catch (PersistenceException pe) {
            FFDCFilter.processException(pe, className + ".refreshKpiValueTargetRanges", "0011", this, new Object[] { kpi });
            String logMsg;
            String version = Long.valueOf(kpi.getVersion()).toString();
            String[] objs = { kpiId, version };
            logMsg = Messages.getMessage("CWMKP5603E", objs);
            if( logger.isLoggable( WsLevel.SEVERE ) ) {
                logger.logp(WsLevel.SEVERE,className,"refreshKpiValueTargetRanges(KpiBean)",pe.getMessage());
            }
            throw new KpiAccessException(logMsg);
        }

        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, className, "refreshKpiValueTargetRanges(KpiBean)", "Exit");
        }
        return kpi;
    }  

    /**
     * Adds a new KPI History Value to the repository
     * 
     * 
     * @param kpiId
     * @param version
     * @param periodType
     * @param periodTimestamp
     * @param modelId
     * @param observedTime
     * @param observedValue
     * @param target
     * @param historyUpdateTime
     * @param historyValue
     * @param predictionBasisTime
     * @param predictionBasisValue
     * @param fgsFilterHash
     * @throws KpiAccessException
     */
    public void addKpiHistory(String kpiId, 
                                                    long version, 
                                                    String periodType, 
                                                    UTCDate periodTimestamp, 
                                                    String modelId, 
                                                    UTCDate observedTime, 
                                                    Double observedValue, 
                                                    Double target, 
                                                    UTCDate historyUpdateTime, 
                                                    Double historyValue, 
                                                    UTCDate predictionBasisTime, 
                                                    Double predictionBasisValue,
                                                    long fgsFilterHash) throws KpiAccessException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "addKpiHistory()", "Entry");
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "addKpiHistory()",
                    "kpiId = " + kpiId +
                    ", version = " + version +
                    ", periodTimestamp = " + periodTimestamp + 
                    ", modelId = " + modelId +
                    ", observedTime = " + observedTime +
                    ", observedValue = " + observedValue +
                    ", target = " + target +
                    ", historyUpdateTime = " + historyUpdateTime +
                    ", historyValue = " + historyValue + 
                    ", predictionBasisTime = " + predictionBasisTime +
                    ", predictionBasisValue = " + predictionBasisValue +
                    ", fgsFilterHash = " + fgsFilterHash);
        }
        
        try {
            // All values are handed to the repository as given. This layer does no checking or
            // defaulting.
            monrepos.addKpiHistory(kpiId, version, periodType, periodTimestamp, modelId, observedTime, observedValue, target, 
                                           historyUpdateTime, historyValue, predictionBasisTime, predictionBasisValue, fgsFilterHash);
        } catch (PersistenceException ex) {
            String logMsg;

            FFDCFilter.processException(ex, className + ".refreshKpiValueTargetRanges", "0012", this, new Object[] { kpiId, version, periodType, periodTimestamp, 
                    modelId, observedTime, observedValue, target, 
                    historyUpdateTime, historyValue, predictionBasisTime, predictionBasisValue, fgsFilterHash});

            String ver = Long.valueOf(version).toString();
            Object[] objs = { kpiId, ver, periodTimestamp, fgsFilterHash };
            logMsg = Messages.getMessage("CWMKP5636E", objs);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "addKpiHistory()", logMsg);
            }
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "addKpiHistory()", ex.getMessage());
            }
            // Unlike the other methods in this class, the persistence exception is kept as the
            // cause. The formatted message goes only to the log.
            throw new KpiAccessException(ex);
        }
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(className, "addKpiHistory()");
        }
    }

    /**
     * Returns one bean per date in kpiHistoryDateList, oldest first, or an empty list.
     * kpiDynamicFilterValue and componentDbType are used here only as failure data.
     */
    public List<KpiHistoryValueBean> getKpiHistory(KpiBean kpiBean, String kpiDynamicFilterValue, HashMap<String, Object> kpiHistoryParameters, String componentDbType) throws KpiAccessException
    {
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                    "String kpiDynamicFilterValue, " +
                                                    "String granularity, " +
                                                    "String timescale, " +
                                                    "Integer lastPeriodCount)", "Entry");
        }
        List<KpiHistoryValueBean> kpiHistoryList = new ArrayList<KpiHistoryValueBean>();
        String query = null;
        Integer dbType = null;
        
        try {
            // Parameters are copied onto the bean before validation, so the caller's bean has been
            // changed even when validation then fails.
            KpiUtility.addKpiHistoryAttributesToKpiBeanFromParameters(kpiBean, kpiHistoryParameters);    
            KpiUtility.validateKpiHistory(kpiBean);
        } catch (IllegalArgumentException iae) {
            FFDCFilter.processException(iae, this.getClass().getName(), "0013", this, new Object[] { kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
            throw new KpiAccessException( iae);
        }

        try {
            // The DBMS type is needed only to build the timestamp constraint below.
            LifecycleAccess lcAccess = new LifecycleAccess(this.getConnection());
            dbType = lcAccess.getDbmsType();
        } catch (SQLException ex) {
            String logMsg;
            FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.KpiAccess.getKpiHistory", "2037", this, new Object[] { kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
            
            Object[] objs = {};
            logMsg = Messages.getMessage("CWMKP5625E", objs);
            if( logger.isLoggable( WsLevel.SEVERE ) ) {
                logger.logp( WsLevel.SEVERE, className, "getKpiHistory(KpiBean kpiBean, " +
                                                         "String kpiDynamicFilterValue, " +
                                                         "String granularity, " +
                                                         "String timescale, " +
                                                         "Integer lastPeriodCount)", logMsg);
            }
            throw new KpiAccessException(logMsg);
        }

        // The constraint is a ready-made list of SQL literals that is inserted into the IN clause.
        // The walk below reads the static kpiHistoryDateList, which this method never assigns
        // itself.
        String kpiHistoryDateConstraint = getKpiHistoryTimestamps(kpiBean, dbType);
        // No history timestamps to query: return the empty list.
        if (kpiHistoryDateConstraint.equals("''")) {
            return kpiHistoryList;
        }

        // Without fine-grained security the query matches only rows stored with hash 0.
        long fgsFilterHash = 0;

        if (kpiBean.isFineGrainedSecurityActive()) {
            fgsFilterHash = kpiBean.getFineGrainedSecurityFilterHash().longValue();

            String userId = null;
            try {
                // If the user DN cannot be obtained, the whole history read fails.
                userId = MemberHelper.getUserDNFromWAS();
            } catch (WSSecurityException e1) {
                FFDCFilter.processException(e1, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistory", "2723", this, new Object[] { kpiBean.getKpiId(),kpiBean.getVersion(), kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
                throw new KpiAccessException(e1);
            }

            try {
                MetaKpiPersonalized metaKpiPersonalized = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiBean.getKpiId(), kpiBean.getVersion(), userId);
                // A personalized entry is rewritten only when the user already has one. None is
                // created here.
                if (metaKpiPersonalized != null) {
                    Short keepMe = Short.valueOf("1");
                    monrepos.addOrUpdateKpiPersonalized(metaKpiPersonalized.getKpiId(), 
                                                       metaKpiPersonalized.getVersion(), 
                                                       userId, 
                                                       null,
                                                       null,
                                                       null,
                                                       keepMe,
                                                       keepMe,
                                                       true);
                }
            } catch (NumberFormatException nfe) {
                FFDCFilter.processException(nfe, "com.ibm.wbimonitor.kpi.KpiAccess.getKpiHistory", "2741", this, new Object[] { kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
                throw new KpiAccessException(nfe);
            } catch (PersistenceException pe) {
                FFDCFilter.processException(pe, "com.ibm.wbimonitor.kpi.KpiAccess.getKpiHistory", "2743", this, new Object[] { kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
                throw new KpiAccessException(pe);
            }
        } // End of if fine-Grained Security is enabled!

        // The KPI id is bound as the single statement parameter.
        if (!kpiBean.isHistoryAllVersions()) {
            // Single version: only rows of the bean's version with the given hash and period
            // timestamps.
            query = "SELECT * FROM " + monrepos.getSchema() + ".KPI_HISTORY_T " +
                    "where KPI_ID = ? " +
                    "AND VERSION = " + kpiBean.getVersion() + " " +               
                    "AND FGS_FILTER_HASH = " + fgsFilterHash + "  " +
                    "AND PERIOD_TIMESTAMP in (" + kpiHistoryDateConstraint + ") " +
                    "ORDER BY PERIOD_TIMESTAMP";
        } else {
            // This gives the lowest version included when reading across versions.
            Long kpiHistoryCrossVersionMinimumVersion = this.getKpiHistoryCrossVersionMinimumVersion(kpiBean.getKpiId());
            // For each KPI id and period only the highest-version row survives. If a period has
            // rows at versions 3 and 5, only the version 5 row is returned.
            query = "SELECT * FROM " + monrepos.getSchema() + ".KPI_HISTORY_T " +
                    // Get all of the rows where there isn't a later version of the row
                    "a WHERE NOT EXISTS (SELECT 1 FROM " + monrepos.getSchema() + ".KPI_HISTORY_T b WHERE a.KPI_ID = b.KPI_ID AND a.PERIOD_TIMESTAMP = b.PERIOD_TIMESTAMP AND a.VERSION < b.VERSION) " +
                    "AND KPI_ID = ? " +
                    "AND FGS_FILTER_HASH = " + fgsFilterHash + " " +
                    "AND PERIOD_TIMESTAMP in (" + kpiHistoryDateConstraint + ") " +
                    "AND VERSION >= " + kpiHistoryCrossVersionMinimumVersion + " " +
                    "ORDER BY PERIOD_TIMESTAMP";
        }

        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                    "String kpiDynamicFilterValue, " +
                                                    "String granularity, " +
                                                    "String timescale, " +
                                                    "Integer lastPeriodCount)", "KPI History Query: " + query);
        }
                
        // The current time is read once. Every period at or after it is reported with a null
        // value.
        UTCDate currentDate = new UTCDate(System.currentTimeMillis());
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                    "String kpiDynamicFilterValue, " +
                                                    "String granularity, " +
                                                    "String timescale, " +
                                                    "Integer lastPeriodCount)", "kpiHistoryDateList: " + kpiHistoryDateList);

        }         
        
        PreparedStatement st;
        ResultSet rs;
        // Walk the KPI History Date List from its last entry backwards and match it
        // against the period timestamps read from the database.
        // Dates without a logged row get an empty history value.
        
        try {
            st = this.getConnection().prepareStatement(query);
            // Index 1 is the only placeholder, the KPI_ID condition.
            st.setString(1, kpiBean.getKpiId());
            
            st.execute();
            rs = st.getResultSet();
            // The rows arrive in ascending PERIOD_TIMESTAMP order and the list is walked from its
            // last entry, so kpiHistoryDateList must be newest first. With list [d3, d2, d1] and
            // rows for d1 and d3, the output is d1, an empty d2, then d3.
            int listCounter = kpiHistoryDateList.size() - 1;
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                        "String kpiDynamicFilterValue, " +
                                                        "String granularity, " +
                                                        "String timescale, " +
                                                        "Integer lastPeriodCount)", "counter: " + listCounter);

            }
            
            while (rs.next()) {
                UTCDate kpiHistDate = new UTCDate(rs.getTimestamp("PERIOD_TIMESTAMP", Calendar.getInstance(TimeZone.getTimeZone("UTC"))));                
                
                if ( logger.isLoggable(WsLevel.FINEST) ) {
                   logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                           "String kpiDynamicFilterValue, " +
                                                           "String granularity, " +
                                                           "String timescale, " +
                                                           "Integer lastPeriodCount)", "kpiHistdateFromDB: " + kpiHistDate);
                }
                // Once every list date has been used, the remaining rows are ignored.
                if(listCounter < 0) {
                    break;
                }
                // Each list date before this row's date becomes an empty entry. A row date missing
                // from the list uses up all remaining entries.
                while(kpiHistDate.compareTo(kpiHistoryDateList.get(listCounter)) != 0) {
                    KpiHistoryValueBean contribKpiHistValBean = new KpiHistoryValueBean();
 
                    contribKpiHistValBean.setKpiPeriodTimestamp(kpiHistoryDateList.get(listCounter));
                    contribKpiHistValBean.setKpiValue(null);
                    if (fgsFilterHash != 0) {
                        // IF there is a Fine Grained Security Filter Hash - We never return a Target to it.
                        contribKpiHistValBean.setKpiTarget(null);
                    } else {
                        // A gap entry takes its target from the next logged row. getDouble returns
                        // 0.0 for a NULL TARGET, so a missing target appears as 0.
                        contribKpiHistValBean.setKpiTarget(rs.getDouble("TARGET"));
                    }
                    kpiHistoryList.add(contribKpiHistValBean);
                    
                    listCounter = listCounter - 1;
                    if(listCounter < 0) {
                        break;
                    }
                }
                
                // Reaching here with listCounter above -1 means this row's date matched the
                // current list entry.
                if (listCounter > -1) {
                    KpiHistoryValueBean contribKpiHistValBean = new KpiHistoryValueBean();
                    contribKpiHistValBean.setKpiPeriodTimestamp(kpiHistDate);


                    // If we get a period timestamp that matches the current Time...
                    // OR IS BEYOND it - set a NULL value.  The KPI IS Not complete yet.
                    if (kpiHistDate.compareTo(currentDate) < 0) {
                           // getObject is checked first because getDouble would turn a NULL
                           // HISTORY_VALUE into 0.0.
                           if (rs.getObject("HISTORY_VALUE") != null) {
                            contribKpiHistValBean.setKpiValue(rs.getDouble("HISTORY_VALUE"));
                           } else {
                            contribKpiHistValBean.setKpiValue(null);
                           }
                    } else {
                           contribKpiHistValBean.setKpiValue(null);
                    }
                    if (fgsFilterHash != 0) {
                        // IF there is a Fine Grained Security Filter Hash - We never return a Target to it.
                        contribKpiHistValBean.setKpiTarget(null);
                    } else {
                        // Target hiding depends on the hash value, not on
                        // isFineGrainedSecurityActive. A hash of 0 always gets targets.
                        contribKpiHistValBean.setKpiTarget(rs.getDouble("TARGET"));
                    }
                    
                    if ( logger.isLoggable( WsLevel.FINEST ) ) {
                        logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                                "String kpiDynamicFilterValue, " +
                                                                "String granularity, " +
                                                                "String timescale, " +
                                                                "Integer lastPeriodCount)", "KPI History Value Bean: " + contribKpiHistValBean.toString());
                    }
                    
                    kpiHistoryList.add(contribKpiHistValBean);
                    
                    listCounter--;
                }
            }
 
            rs.close(); 
            st.close();
            
            // Remaining dates had no logged values, so fill in empty history values.
            while (listCounter > -1) {
                KpiHistoryValueBean contribKpiHistValBean = new KpiHistoryValueBean();
                contribKpiHistValBean.setKpiPeriodTimestamp(kpiHistoryDateList.get(listCounter));
                contribKpiHistValBean.setKpiValue(null);
                // Gaps after the last logged row get a null target, while gaps between rows get
                // the next row's target.
                contribKpiHistValBean.setKpiTarget(null);
                kpiHistoryList.add(contribKpiHistValBean);
                
                listCounter--;
            }
        } catch (SQLException e) {
            String logMsg;
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiAccess.getKpiHistory", "2098", this, new Object[] { kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
            
            Object[] objs = {};
            logMsg = Messages.getMessage("CWMKP5626E", objs);
            if( logger.isLoggable( WsLevel.SEVERE ) ) {
                logger.logp(WsLevel.SEVERE, className, "getKpiHistory(KpiBean kpiBean, " +
                                                        "String kpiDynamicFilterValue, " +
                                                        "String granularity, " +
                                                        "String timescale, " +
                                                        "Integer lastPeriodCount)", logMsg);
            }
            throw new KpiAccessException(logMsg);         
         }

        // If no entry has a non-null value, an empty list is returned. Three periods all without
        // values give [] rather than three empty beans. This also applies when the only value
        // belongs to a period not yet complete, because that value was nulled above.
        boolean allValuesNone = true;
        KpiHistoryValueBean historyValueBean = new KpiHistoryValueBean();
        
        for (int index = 0; index < kpiHistoryList.size(); index++ ) {
            historyValueBean = kpiHistoryList.get(index);
            if (historyValueBean.getKpiValue() != null) {
                allValuesNone = false;
                break;
            }
        }
        
        /**
         * If allValuesNone - then return an empty list of values
         */
        if ( allValuesNone ) {
            kpiHistoryList = new ArrayList<KpiHistoryValueBean>();
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                    "String kpiDynamicFilterValue, " +
                                                    "String granularity, " +
                                                    "String timescale, " +
                                                    "Integer lastPeriodCount)", "Size kpiHistoryList: " + kpiHistoryList.size());
        }
        
        for(int ind = 0; ind < kpiHistoryList.size(); ind++) {
            KpiHistoryValueBean contrKpiHistValBn = kpiHistoryList.get(ind);
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                        "String kpiDynamicFilterValue, " +
                                                        "String granularity, " +
                                                        "String timescale, " +
                                                        "Integer lastPeriodCount)", "KPI History Timestamp: " + contrKpiHistValBn.getKpiPeriodTimestamp() + ",  KPI Value: " + contrKpiHistValBn.getKpiValue());
            }
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                    "String kpiDynamicFilterValue, " +
                                                    "String granularity, " +
                                                    "String timescale, " +
                                                    "Integer lastPeriodCount)", "Exit");
        }
        return kpiHistoryList;   
    } 

    public List<KpiHistoryValueBean> getKpiHistoryPredictions(String kpiId, long kpiVersion, String dynamicFilterValue, UTCDate timeFrom)
        throws KpiAccessException
    {
        // 0L is the same hash getKpiHistory uses when fine-grained security is off.
        return getKpiHistoryPredictions(kpiId, kpiVersion, dynamicFilterValue, timeFrom, null, null, null, null, 0L);
    }
        
}
