package com.ibm.wbimonitor.kpi;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 *         <p>
 *         This class builds a SQL SELECT statement to execute a KPI
 *         calculation.
 */
public class KpiCalculator {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2014."; //$NON-NLS-1$
    private static final String className = KpiCalculator.class.getName();

    private static ResourceBundle resourceBundle = ResourceBundle
            .getBundle("com.ibm.wbimonitor.kpi.messages"); //$NON-NLS-1$
    protected static Logger logger = Logger.getLogger(KpiCalculator.class.getName(), "com.ibm.wbimonitor.kpi.messages"); //$NON-NLS-1$

    /**
     * evaluateKpi stores the bean, the statement, the table name and the period bounds in fields,
     * so one instance must not be used by overlapping calls.
     */
    private Connection conn;

    private String selectStatement;

    public String getSelectStatement() {
        return selectStatement;
    }

    private String tableName;

    private UTCDate timePeriodStart = null;

    private UTCDate timePeriodEnd = null;

    private KpiBean kpiBean;

    /**
     * This algorithm produces the fine grained security filter hash that is passed with cache
     * rows. Changing it changes every hash value, so rows written under the old algorithm no
     * longer match.
     */
    private final String hashType = "MD5"; //$NON-NLS-1$

    /**
     * The caller keeps ownership of the connection. This class never closes it.
     */
    public KpiCalculator(Connection connection) {

        conn = connection;

    }

    public BigDecimal executeSQLStatement(MonitorRepository mr)
            throws DataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "executeSQLStatement()",
                    "Entry");
        }

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {

            BigDecimal returnValue = null;

            /**
             * Mark reads with Uncommitted Read for DB2
             */
            int dbType = mr.getDbmsType();
            // The suffix is appended to the stored statement itself, so selectStatement has to be
            // rebuilt before every call. The bean's copy, set before this method runs, does not
            // carry the suffix.
            if (dbType == 18
                    || dbType == 1) {

                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, className, "KPI Calculation",
                            "DB2 detected, use READ UNCOMMITTED for ISOLATION option");
                }
                selectStatement = selectStatement + " WITH UR";

            }
            stmt = conn.prepareStatement(getSelectStatement());

            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, className,
                        "KPI Calculation Query", getSelectStatement());
            }

            rs = stmt.executeQuery();

            // Only the first column of the first row is read. If there is no row, or that column
            // holds SQL NULL, the result is null.
            if (rs.next()) {
                BigDecimal bd = rs.getBigDecimal(1);

                if (rs.wasNull()) {
                    returnValue = null;
                } else {
                    /**
                     * Create a math context using a precision of 14 places and
                     * a rounding mode of Round Half Up (rounds values of .5 or
                     * higher up one. Then create a big decimal using the output
                     * of the select statement and the math context.
                     */
                    MathContext mc = new MathContext(14, RoundingMode.HALF_UP);
                    // This rounds to 14 significant digits, not 14 decimal places, with halves
                    // rounded up. Example: 123.456789012345678 becomes 123.45678901235. After
                    // stripTrailingZeros, 500.00000000 has scale -2, so toString shows 5E+2 while
                    // toPlainString shows 500.
                    BigDecimal bdRounded = new BigDecimal(bd + "", mc);

                    /**
                     * Remove trailing zeros from the display.
                     * Example: value is 500.00000000, display as 500
                     */
                    returnValue = bdRounded.stripTrailingZeros();
                }
            }

            rs.close();
            stmt.close();

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, className, "executeSQLStatement()",
                        "Exit");
            }

            return returnValue;

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle,
                    "com.ibm.wbimonitor.kpi.KpiCalculator.executeSQLStatement",
                    "145", this);

            Object[] objs = new Object[] { getSelectStatement() };

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "executeSQLStatement()",
                        Messages.getMessage("CWMKP5800E", objs));
            }

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "executeSQLStatement()",
                        sqle.getMessage());
            }
            // The statement text goes into the message so callers see which query failed.
            throw new DataAccessException(Messages.getMessage("CWMKP5800E",
                    objs));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException e) {
                // a close failure does not change the outcome
            }
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                // a close failure does not change the outcome
            }
        }
    }

    public void evaluateAllKPIs() {

    }

    /**
     * Update the KPI Cache table for the specified KPI.
     * <p>
     * The KPI Cache table holds the KPI values for the current moment. It is
     * only updated when a KPI cache refresh interval or a KPI cache override
     * interval greater than 0 is set.
     * 
     * @param kpiValueToCache
     *            The KPI Value that will be inserted into the KPI Cache table.
     * @param mr
     *            The MonitorRepository of the database where the calculation is
     *            to be performed.
     * @param calculatedEffectiveDate
     *            effective date
     */
    private void UpdateKpiCache(BigDecimal kpiValueToCache,
            MonitorRepository mr, UTCDate calculatedEffectiveDate)
            throws DataAccessException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(
                    WsLevel.FINER,
                    className,
                    "UpdateKpiCache()",
                    "Entry KPI ID: " + kpiBean.getKpiId() +
                            "   Version: " + kpiBean.getVersion() +
                            "   EffectiveDate: " + calculatedEffectiveDate +
                            "  Value:  " + kpiValueToCache);
        }

        /**
         * Update the KPI Cache table if KPI Refresh Inteval or KPI Override
         * Interval is set to a value greater than 0. Otherwise caching is
         * turned off and we do not need to update the KPI Cache table.
         */
        if (((kpiBean.getKpiCacheRefreshInterval() != null && kpiBean
                .getKpiCacheRefreshInterval() > 0)) || (kpiBean.getKpiCacheOverrideInterval() != null
                && kpiBean.getKpiCacheOverrideInterval() > 0)) {

            // The current time is the fallback effective date when none is given.
            Timestamp ts = new Timestamp((new java.util.Date()).getTime());
            Double kpiValue = null;
            UTCDate effDate = null;

            // The result for the calculation
            if (kpiValueToCache != null) {
                // Converting to Double rounds to the nearest double value. A null result is cached
                // as null.
                kpiValue = kpiValueToCache.doubleValue();
            } else {
                kpiValue = null;
            }

            // Set a valid KPI date if it is available
            if (calculatedEffectiveDate != null) {
                effDate = calculatedEffectiveDate;
            } else {
                effDate = new UTCDate(ts);
            }

            try {

                /**
                 * Update the KPI Cache table if FGS is not active
                 */
                if (kpiBean.isFineGrainedSecurityActive() == false) {

                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, className,
                                "UpdateKpiCache()",
                                "KPI Cache is being updated: " + kpiValueToCache);
                    }
                    // Without fine grained security, the update is addressed by KPI ID and version
                    // only.
                    mr.updateKpiCacheByKpiIdAndVersion(kpiBean.getKpiId(),
                            kpiBean.getVersion(), kpiValue, effDate);

                } else {
                    /**
                     * Fine Grained Security is active...
                     * 
                     * Only update the cache value if the KPI ID starts with the
                     * model ID; otherwise this is a validate and test run and
                     * the KPI Cache table is not updated.
                     */
                    if (kpiBean.getKpiId().startsWith(kpiBean.getModelId())) {
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, className,
                                    "UpdateKpiCache()",
                                    "Fine Grained Security detected.  KPI ID: "
                                            + kpiBean.getKpiId() + "   Version: "
                                            + kpiBean.getVersion()
                                            + "   KPI Cache is being updated: "
                                            + kpiValueToCache + "  Fine Grained Security hash value: "
                                            + kpiBean.getFineGrainedSecurityFilterHash());
                        }
                        // longValue() keeps only the low 64 bits of the 128-bit MD5 value, so the
                        // value passed here is the hash truncated to a long.
                        mr.addOrUpdateKpiCache(kpiBean.getKpiId(),
                                kpiBean.getVersion(),
                                kpiBean.getFineGrainedSecurityFilterHash().longValue(),
                                kpiBean.getModelId(),
                                kpiValue,
                                effDate, true);
                    } else {
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, className,
                                    "UpdateKpiCache()",
                                    "Fine Grained Security detected. This is a validate and test,  KPI Cache will not be updated.");
                        }
                    }
                }

            }
            catch (PersistenceException e) {
                FFDCFilter.processException(e,
                        "com.ibm.wbimonitor.kpi.KpiCalculator.UpdateKpiCache",
                        "191", this);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, className, "UpdateKpiCache()",
                            e.getMessage());
                }
                Object[] objs = new Object[] { e.getMessage() };
                throw new DataAccessException(Messages.getMessage(
                        "CWMKP5811E", objs));
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "UpdateKpiCache()", "Exit");
        }
    }

    /**
     * Evaluate the KPI. This can either be a calculation into or the KPI cache
     * or a retrieval from the KPI cache depending on the input.
     * 
     * @param kpiAccess
     *            - The KPI access used for calculated KPIs
     * @param kpiBean
     *            - The KPI bean to evaluate
     * @param ctxt
     *            - Current server context
     * @param mr
     *            - The instance BPMMonitor repository
     * @param calculatedEffectiveDate
     *            - The instance time
     * @param kpiCacheOverride
     *            - True if this is to be forced calculation
     * @param retrieveFromKpiHistory
     *            - The value should be retrieved from KPI History
     * @param allowBestEffortHistoryLookup
     *            - Calculate the KPI when no value is found in KPI History
     * @return BigDecimal - The value of the KPI from cache or via calculation
     */
    public BigDecimal evaluateKpi(KpiAccess kpiAccess, KpiBean kpiBean,
            ServerContext ctxt, MonitorRepository mr,
            UTCDate calculatedEffectiveDate, boolean kpiCacheOverride,
            boolean retrieveFromKpiHistory, boolean allowBestEffortHistoryLookup)
            throws DataAccessException {

        if (kpiBean != null && logger.isLoggable(WsLevel.FINE)) {
            logger.logp(
                    WsLevel.FINE,
                    className,
                    "evaluateKpi()",
                    "Entry  kpiId=" + kpiBean.getKpiId()
                            + "    version=" + kpiBean.getVersion()
                            + "   effectiveDate=" + calculatedEffectiveDate
                            + "     kpiCacheOverride=" + kpiCacheOverride
                            + "     retrieveFromKpiHistory=" + retrieveFromKpiHistory
                            + "    retrieveFromKpiHistory= " + retrieveFromKpiHistory
                    );
        }

        this.kpiBean = kpiBean;
        BigDecimal kpiValue = null;

        /**
         * Check if the KPI definition (Bean) is not null
         */
        if (kpiBean == null) {
            Object[] objs = new Object[] {};

            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, className,
                    "evaluateKpi()", Messages.getMessage("CWMKP5801W", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5801W",
                objs));

        }

        /**
         * Check to make sure this KPI calculation method is set.
         * Known values are 'aggregated' and 'calculated'.
         */
        if (kpiBean.getKpiCalcMethod() == null) {
            Object[] objs = new Object[] {};

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "evaluateKpi()",
                        Messages.getMessage("CWMKP5802E", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5802E",
                    objs));

        }

        /**
         * If this is a forced calculation upon cache, then we have two paths,
         * one that retrieves the value from KPI History, or one that forces a
         * recalculation.
         */
        if (kpiCacheOverride) {

            /**
             * Build two sets of statements, one for retrieving
             * from KPI History, and one to be used for
             * recalculation.
             */
            if (retrieveFromKpiHistory) {
                // In override mode, a history value that is found is returned as is, and the cache
                // is not written.
                this.buildHistorySQLStatement(mr, calculatedEffectiveDate);

                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(
                        Level.FINE,
                        className,
                        "evaluateKpi()",
                        "Retrieve from KPI History is true:  SQL statement for retrieving from KPI History = "
                                + this.selectStatement);
                    }

                // The bean keeps the history statement. An aggregated recalculation below replaces
                // it.
                kpiBean.setSqlStatement(this.selectStatement);
                BigDecimal kpiHistoryValue = this.executeSQLStatement(mr);
                if (kpiHistoryValue != null) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(
                                Level.FINE,
                                className,
                                "evaluateKpi()",
                                "KPI Value retrieved from KPI History.  kpiValue=" + kpiHistoryValue);
                    }
                    return kpiHistoryValue;
                } else if (!allowBestEffortHistoryLookup) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(
                                Level.FINE,
                                className,
                                "evaluateKpi()",
                                "Allow best effort for history lookup is set to false, returning null");
                    }
                    // Without best effort, a missing history value returns null. With best effort,
                    // control falls through to a fresh calculation.
                    return null;
                }
                // otherwise, attempt to calculate the KPI

            }

            /**
             * If this is a calculated KPI, then invoke the XPath engine,
             * otherwise generate the SQL statement to run.
             */
            if (kpiBean.getKpiCalcMethod().equals("calculated")) {
                // Calculation method names are matched case-sensitively. Any other value ends in
                // CWMKP5807E.
                XPathHelper xpathHelper = new XPathHelper();
                kpiValue = xpathHelper.getCalculatedKpiValue(kpiAccess,
                        kpiBean, ctxt, calculatedEffectiveDate,
                        kpiCacheOverride);
                // The filter string is read from the same helper instance after the calculation.
                String fgsFilterStringHashCalc = xpathHelper
                        .getFgsFilterString();
                BigInteger hashedBigInt = new BigInteger("1");

                /**
                 * Calculate the hash of the Fine Grained Security filter String.
                 */
                try {
                    // Only space characters are removed before hashing. "A = 1" and "A=1" give the
                    // same hash, while tabs and line breaks still count. getBytes() uses the
                    // platform default charset, so the hash of non-ASCII filter text depends on
                    // that charset.
                    if (fgsFilterStringHashCalc != null) {
                        ByteArrayInputStream is = new ByteArrayInputStream(
                                fgsFilterStringHashCalc.replaceAll(" ", "")
                                        .getBytes());
                        hashedBigInt = KpiUtility.hashOfInputStream(is,
                                MessageDigest.getInstance(hashType));
                    }
                    // With no filter string, the hash stored on this path is 1, as on the
                    // stale-cache path below.
                    kpiBean.setFineGrainedSecurityFilterHash(hashedBigInt);
                }
                catch (NoSuchAlgorithmException e) {
                    FFDCFilter
                            .processException(
                                    e,
                                    "com.ibm.wbimonitor.kpi.KpiCalculator.evaluateKpi",
                                    "335", this);
                    throw new DataAccessException(e);
                }
                catch (IOException e) {
                    FFDCFilter
                            .processException(
                                    e,
                                    "com.ibm.wbimonitor.kpi.KpiCalculator.evaluateKpi",
                                    "341", this);
                    throw new DataAccessException(e);
                }

                // The hash must be on the bean before this call. When fine grained security is
                // active, the cache update reads the hash from the bean.
                UpdateKpiCache(kpiValue, mr, calculatedEffectiveDate);
            } else if (kpiBean.getKpiCalcMethod().equals("aggregated")) {

                /**
                 * Generate the SQL statement.
                 */
                buildSQLStatement(mr, calculatedEffectiveDate);

                /**
                 * Set the SQL statement in the KpiBean for later retrieval
                 */
                kpiBean.setSqlStatement(selectStatement);

                /**
                 * Execute the SQL statement using the active connection. This
                 * will return the calculated value that will be used later.
                 */
                kpiValue = executeSQLStatement(mr);

                /**
                 * Update the KPI cache
                 */
                UpdateKpiCache(kpiValue, mr, calculatedEffectiveDate);

            } else {

                // This branch is reached for any method other than exactly calculated or
                // aggregated.
                Object[] objs = new Object[] { kpiBean.getKpiCalcMethod() };

                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, className, "evaluateKpi()",
                            Messages.getMessage("CWMKP5807E", objs));
                }
                throw new DataAccessException(Messages.getMessage(
                        "CWMKP5807E", objs));

            }

            if (logger.isLoggable(Level.FINE)) {
                logger.logp(
                    Level.FINE,
                    className,
                    "evaluateKpi()",
                    "KPI Value calculated with KPI Cache Override.  kpiValue="
                            + kpiValue);
                }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, className, "evaluateKpi()", "Exit");
            }

            return kpiValue;

        }

        // A refresh interval of exactly 60 returns the bean's cached value with no staleness check
        // and no recalculation.
        if (kpiBean.getKpiCacheRefreshInterval() != null
                && kpiBean.getKpiCacheRefreshInterval() == 60) {

            if (logger.isLoggable(Level.FINE)) {
                logger.logp(
                    Level.FINE,
                    className,
                    "evaluateKpi()",
                    "KPI Cache refresh interval matches the KPI History update interval.  Returning cached value.  kpiValue="
                            + kpiValue);
            }
            // refresh interval matches update interval so return the cache
            // value.
            kpiValue = kpiBean.getKpiCacheValue();
        } else if (staleKpi()) {
            // synchronize on a shared key per kpiId|version
            KpiCacheKey cacheKey = KpiCacheKey.getInstance(kpiBean.getKpiId()
                    + "|" + kpiBean.getVersion());
            // Threads evaluating the same KPI ID and version wait here, so only one recalculation
            // for that key runs at a time. The key text is the ID and the version joined by a bar,
            // for example "K1|3".
            synchronized (cacheKey) {
                // Staleness is checked again after the lock is taken. This check reads only this
                // bean's fields.
                if (staleKpi()) {

                    if (kpiBean.getKpiCalcMethod().equals("calculated")) {
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(
                                Level.FINE,
                                className,
                                "evaluateKpi()",
                                "Detected a stale KPI, calculating KPI value using expression.");
                            }
                        XPathHelper xpathHelper = new XPathHelper();
                        kpiValue = xpathHelper.getCalculatedKpiValue(kpiAccess, kpiBean,
                                ctxt, calculatedEffectiveDate, kpiCacheOverride);
                        String fgsFilterStringHashCalc = xpathHelper
                                .getFgsFilterString();
                        // As on the override path, the hash defaults to 1 when there is no filter
                        // string.
                        BigInteger hashedBigInt = new BigInteger("1");

                        /**
                         * Calculate the hash of the Fine Grained Security filter String.
                         */
                        try {
                            if (fgsFilterStringHashCalc != null) {
                                ByteArrayInputStream is = new ByteArrayInputStream(
                                        fgsFilterStringHashCalc.replaceAll(" ", "")
                                                .getBytes());
                                hashedBigInt = KpiUtility.hashOfInputStream(is,
                                        MessageDigest.getInstance(hashType));
                            }
                            kpiBean.setFineGrainedSecurityFilterHash(hashedBigInt);
                        }
                        catch (NoSuchAlgorithmException e) {
                            FFDCFilter
                                    .processException(
                                            e,
                                            "com.ibm.wbimonitor.kpi.KpiCalculator.evaluateKpi",
                                            "389", this);
                            throw new DataAccessException(e);
                        }
                        catch (IOException e) {
                            FFDCFilter
                                    .processException(
                                            e,
                                            "com.ibm.wbimonitor.kpi.KpiCalculator.evaluateKpi",
                                            "395", this);
                            throw new DataAccessException(e);
                        }
                        // As above, the hash is set on the bean before the cache update reads it.
                        UpdateKpiCache(kpiValue, mr, calculatedEffectiveDate);
                    }
                    // End of a calculated KPI calculation
                    else if (kpiBean.getKpiCalcMethod().equals("aggregated")) {
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(
                                Level.FINE,
                                className,
                                "evaluateKpi()",
                                "Detected a stale KPI, calculating new aggregated KPI value.");
                            }
                        /**
                         * Generate the SQL statement.
                         */
                        buildSQLStatement(mr, calculatedEffectiveDate);

                        /**
                         * Set the SQL statement in the KpiBean for later
                         * retrieval
                         */
                        kpiBean.setSqlStatement(selectStatement);

                        /**
                         * Execute the SQL statement using the active
                         * connection. This will return the calculated value
                         * that will be used later.
                         */
                        kpiValue = executeSQLStatement(mr);

                        /**
                         * Update the KPI cache
                         */
                        UpdateKpiCache(kpiValue, mr, calculatedEffectiveDate);
                    } else {

                        Object[] objs = new Object[] { kpiBean.getKpiCalcMethod() };

                        if (logger.isLoggable(WsLevel.SEVERE)) {
                            logger.logp(WsLevel.SEVERE, className, "evaluateKpi()",
                                    Messages.getMessage("CWMKP5807E", objs));
                        }
                        throw new DataAccessException(Messages.getMessage(
                                "CWMKP5807E", objs));

                    }

                }
            }
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.logp(Level.FINE, className, "evaluateKpi()",
                        "KPI value is not stale KPI, returning the KPI Cached value.");
            }
            // When the value is not stale, the bean's cached value is returned without any
            // database access.
            kpiValue = kpiBean.getKpiCacheValue();
        }

        if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, className, "evaluateKpi()",
                    "Exit:    kpiValue=" + kpiValue);
        }
        return kpiValue;
    }

    private boolean staleKpi() throws DataAccessException {
        // The result starts as stale, and every early return below reports stale. A zero setting
        // or a missing calculation time therefore leads to a recalculation rather than a cached
        // read.
        boolean staleKpi = true;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, "staleKpi()", "Entry");
        }

        Long cacheUpdateValue = null;

        if (kpiBean.getKpiLastCalculationTime() != null) {
            cacheUpdateValue = kpiBean.getKpiLastCalculationTime().getTime();
        }

        Long cacheOverrideValue = new Long(0);

        // An override interval of 0 turns caching off even when the refresh interval is positive,
        // because this check runs first.
        if ((kpiBean.getKpiCacheOverrideInterval() != null)
                && kpiBean.getKpiCacheOverrideInterval() == 0) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(
                    Level.FINEST,
                    className,
                    "staleKpi()",
                    "KPI Cache Override interval is 0. Caching is not active, re-calculate the KPI");
            }
            return staleKpi;
        }

        if (kpiBean.getKpiCacheRefreshInterval() != null
                && kpiBean.getKpiCacheRefreshInterval() == 0) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(
                    Level.FINEST,
                    className,
                    "staleKpi()",
                    "KPI Cache Refresh Interval is 0. Caching is not active, re-calculate the KPI");
            }
            return staleKpi;
        }

        if (kpiBean.getKpiCacheOverrideInterval() != null) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, className, "staleKpi()",
                        "KPI Cache Override interval is "
                                + kpiBean.getKpiCacheOverrideInterval());
            }
        } else {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, className, "staleKpi()",
                        "KPI Cache Refresh Interval is "
                                + kpiBean.getKpiCacheRefreshInterval());
            }
        }

        // Without a last calculation time there is nothing to compare against, so the KPI is
        // recalculated.
        if (kpiBean.getKpiLastCalculationTime() == null) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, className, "staleKpi()",
                        "No last KPI calculation time, re-calculate the KPI");
            }
            return staleKpi;
        }

        // A positive override interval takes precedence over the refresh interval. Otherwise the
        // refresh interval is used. Both are in minutes.
        if (kpiBean.getKpiCacheOverrideInterval() != null
                && kpiBean.getKpiCacheOverrideInterval() > 0) {
            cacheOverrideValue = kpiBean.getKpiCacheOverrideInterval().longValue() * 60L
                    * 1000L;
        } else if (kpiBean.getKpiCacheRefreshInterval() != null) {
            cacheOverrideValue = kpiBean.getKpiCacheRefreshInterval().longValue() * 60L * 1000L;
        } else {
            return staleKpi;
        }

        // The threshold is the last calculation time plus the interval in milliseconds. Example: a
        // last calculation at 10:00:00 with a 5-minute interval adds 5 × 60 × 1000 = 300000 ms,
        // which gives a threshold of 10:05:00.
        Timestamp cacheUpdateThreshold = new Timestamp(cacheUpdateValue
                + cacheOverrideValue);

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, className, "staleKpi()",
                    "KPI Cache Threshhold Timestamp: "
                            + cacheUpdateThreshold.toString());
        }

        Timestamp currentCalculationTimestamp = new Timestamp((new java.util.Date()).getTime());

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, className, "staleKpi()",
                    "Current Time for calculation: "
                            + currentCalculationTimestamp);
        }

        // after() is strict. At exactly the threshold time the value counts as stale and is
        // recalculated.
        if (cacheUpdateThreshold.after(currentCalculationTimestamp)) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, className, "staleKpi()",
                        "KPI Cache is not stale.");
            }

            staleKpi = false;
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, "staleKpi()", "Exit");
        }

        return staleKpi;

    }

    /**
     * Build the SQL SELECT statement that retrieves the KPI value from the
     * KPI history table.
     * 
     * @param mr
     *            The MonitorRepository of the database where the lookup is
     *            to be performed.
     * @param calculatedEffectiveDate
     *            The period timestamp of the KPI history entry to look up.
     */
    private void buildHistorySQLStatement(
            MonitorRepository mr, UTCDate calculatedEffectiveDate)
            throws DataAccessException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className,
                "buildHistorySQLStatement()", "Entry");
        }

        Integer dbmsType = null;

        /**
         * Get the database type. This is important for populating the
         * WHERE clause in the SQL Statement which uses different functions for
         * different databases.
         */
        try {
            // The database type is read from the connection here, while executeSQLStatement takes
            // it from the repository.
            LifecycleAccess LA = new LifecycleAccess(conn);
            dbmsType = LA.getDbmsType();
        } catch (SQLException e) {
            // the database type could not be determined
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.kpi.KpiCalculator.buildWhereClause", "432", this);
            Object[] objs = new Object[] {};

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className,
                    "buildHistorySQLStatement()", Messages.getMessage("CWMKP5808E", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5808E",
                objs));
        }

        /**
         * Need to then build the WHERE clause which is what checks the
         * KPI history table for a specific time. It is needed to account for
         * the differences of the functions between the databases.
         */
        String myStringTime = null;
        String myString = null;

        // These database types need TO_TIMESTAMP for the timestamp literal
        if ((dbmsType.intValue() == 19)
                || (dbmsType.intValue() == 11)
                || (dbmsType.intValue() == 10)) {
            // The date text, minus its first four characters, must match the pattern YYYY-MM-DD
            // HH24:MI:SS.FF.
            myStringTime = "TO_TIMESTAMP('"
                    + calculatedEffectiveDate.toString().substring(4)
                    + "', 'YYYY-MM-DD HH24:MI:SS.FF') ";

        } else {
            myStringTime = "'"
                    + calculatedEffectiveDate.toString().substring(4)
                    + "' ";
        }

        // Shortcut the times and just format a Timestamp and use that for the compare
        myString = "PERIOD_TIMESTAMP = " + myStringTime;

        // Quotes in the KPI ID are doubled so that it stays a single SQL literal
        String kpiIdLiteral = kpiBean.getKpiId() == null ? null : kpiBean.getKpiId().replace("'", "''");

        // The match on PERIOD_TIMESTAMP is exact, so a history row is found only when its period
        // timestamp equals the effective date down to the fraction. Quotes in the ID arrive
        // doubled, for example A'B as A''B.
        selectStatement = "SELECT OBSERVED_VALUE FROM "
                + mr.getSchema()
                + ".KPI_HISTORY_T where KPI_ID = '" + kpiIdLiteral
                + "' AND VERSION = " + kpiBean.getVersion() + " AND " + myString;

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, className,
                    "Result from buildHistorySQLStatement: ",
                    selectStatement);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className,
                "buildHistorySQLStatement()", "Exit");
        }
    }

    /**
     * Build the SQL SELECT statement necessary to execute a KPI calculation.
     * 
     * @param mr
     *            The MonitorRepository of the database where the calculation is
     *            to be performed.
     * @param calculatedEffectiveDate
     *            The date up to which the newest monitor context is to be
     *            included.
     */
    private void buildSQLStatement(MonitorRepository mr, UTCDate calculatedEffectiveDate)
            throws DataAccessException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildSQLStatment()", "Entry");
        }

        Integer dbmsType = null;

        /**
         * Get the database type. This is important for populating the
         * WHERE clause in the SQL Statement which uses different functions for
         * different databases.
         */
        try {
            // This type selects the cast form in the SELECT, the lock hint, and the timestamp
            // syntax in the WHERE clause.
            LifecycleAccess LA = new LifecycleAccess(conn);
            dbmsType = LA.getDbmsType();
        } catch (SQLException e) {
            // the database type could not be determined
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.kpi.KpiCalculator.buildWhereClause", "459", this);
            Object[] objs = new Object[] {};

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "buildSQLStatment()", Messages.getMessage("CWMKP5808E", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5808E",
                    objs));
        }

        /**
         * The FROM clause must precede the SELECT clause because the SELECT
         * clause uses the table name set while building the FROM clause.
         * Build the FROM clause
         */
        buildFromClause(dbmsType.intValue());

        /**
         * Build the SELECT and WHERE clauses
         */
        selectStatement = buildSelect(dbmsType.intValue())
                + buildWhereClause(mr, dbmsType.intValue(), calculatedEffectiveDate);

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, className,
                    "Result from buildSQLStatement: ", selectStatement);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildSQLStatment()", "Exit");
        }
    }

    private String buildSelect(int dataBaseType) throws DataAccessException {

        String aggregatedMetricColumn = "";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildSelect()", "Entry");
        }

        // A missing aggregated metric ID stops the build with CWMKP5803E before any column is
        // read.
        if (kpiBean.getAggregatedMetricId() == null) {
            Object[] objs = new Object[] { getSelectStatement() };

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "buildSelect()", Messages.getMessage("CWMKP5803E", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5803E",
                    objs));
        }

        String number = "";

        // tableName must already hold schema.table, which buildFromClause sets.
        aggregatedMetricColumn = tableName + "."
                + kpiBean.getAggregatedMetricColumnName();

        String selectColumnName;

        // For integer-like metric types, AVG and STDDEV use a cast column so the division is not
        // done in integer arithmetic. Example: SUM 7 and COUNT 2 give 3 in integer division but
        // 3.5 with the cast.
        if ((kpiBean.getAggregatedMetricType().equalsIgnoreCase("INTEGER")
                || kpiBean.getAggregatedMetricType().equalsIgnoreCase("COUNTER")
                || kpiBean.getAggregatedMetricType().equalsIgnoreCase("DURATION")
                || kpiBean.getAggregatedMetricType().equalsIgnoreCase("STOPWATCH-A") || kpiBean
                .getAggregatedMetricType().equalsIgnoreCase("STOPWATCH-NA"))
                && (kpiBean.getAggregationFunction().equalsIgnoreCase("STDDEV") || kpiBean
                        .getAggregationFunction().equalsIgnoreCase("AVG"))) {

            // For these database types, number stays empty, which leaves the column in plain
            // parentheses with no conversion.
            if ((dataBaseType == 19)
                    || (dataBaseType == 11)
                    || (dataBaseType == 10)
                    || (dataBaseType == 14)) {
            } else {
                number = "DOUBLE";
            }

            // This database type uses CAST ... AS FLOAT instead of a DOUBLE(...) call.
            if (dataBaseType == 14) {
                selectColumnName = "CAST(" + tableName + "."
                        + kpiBean.getAggregatedMetricColumnName()
                        + " AS FLOAT)";
            } else {
                selectColumnName = number + "(" + tableName + "."
                        + kpiBean.getAggregatedMetricColumnName() + ")";
            }
        } else {
            selectColumnName = tableName + "."
                    + kpiBean.getAggregatedMetricColumnName();
        }

        // For any other function, the bean's aggregation function text goes into the SQL
        // unchanged. Example: MAX gives SELECT MAX(S.T.COL).
        String selectFunctionSelectString = "";

        // This is the population standard deviation. Example: the values 2 and 4 give N=2, Σx²=20
        // and Σx=6, so SQRT(2×20 − 36)/2 = 2/2 = 1.
        if (kpiBean.getAggregationFunction().equalsIgnoreCase("STDDEV")) {

            /**
             * Standard deviation is implemented as:
             * SQRT(N*Sum(x*x) - Sum(x)*Sum(x)) / N
             * 
             * Change the column names to simplify construction of this
             * expression.
             */

            selectFunctionSelectString = "SELECT SQRT(COUNT("
                    + selectColumnName + ") * SUM(" + selectColumnName
                    + "*" + aggregatedMetricColumn + ") - SUM("
                    + selectColumnName + ")*SUM(" + aggregatedMetricColumn
                    + ")) / COUNT(" + aggregatedMetricColumn + ") ";

        } else if (kpiBean.getAggregationFunction().equalsIgnoreCase("AVG")) {
            // COUNT(column) counts only non-null values, which matches the rows that SUM adds up.
            selectFunctionSelectString = "SELECT (SUM(" + selectColumnName
                    + "))/(COUNT(" + aggregatedMetricColumn + ")) ";
        } else {
            // <aggFunction>(<aggMetric>)
            selectFunctionSelectString = "SELECT "
                    + kpiBean.getAggregationFunction() + "("
                    + aggregatedMetricColumn + ") ";
        }

        /**
         * Round the aggregated value for duration KPIs on these database
         * types, and for all KPIs on database type 4.
         */
        if (kpiBean.getKpiDataType() != null) {
            // When this condition holds, the select built above is replaced entirely. AVG and
            // STDDEV then use the plain aggregation function inside ROUND(...,0), for example
            // SELECT ROUND(AVG(S.T.COL),0).
            if(   (kpiBean.getKpiDataType().equalsIgnoreCase("duration") 
                   && (  dataBaseType == 19
                      || dataBaseType == 11              
                      || dataBaseType == 10           
                      || dataBaseType == 18))   
          || dataBaseType == 4
            ) {

                selectFunctionSelectString = "SELECT ROUND("
                    + kpiBean.getAggregationFunction() + "("
                    + aggregatedMetricColumn + "),0) ";
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildSelect()", "Exit");
        }

        return selectFunctionSelectString;
    }

    /**
     * Sets the table name used by the SELECT and WHERE clauses, so it must
     * be called before they are built.
     */

    private void buildFromClause(int type) throws DataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildFromClause()", "Entry");
        }

        /**
         * Add a check to ensure that the schema for the KPI is set. This is
         * required for the KPI query to be executed correctly. If the schema
         * is undefined (null), then throw an exception since the
         * table cannot be determined and the KPI query cannot be generated.
         */
        if (kpiBean.getSchemaName() == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, "buildFromClause()",
                        "KPI MC schema null, KPI query cannot be generated");
            }
            Object[] objs = new Object[] { getSelectStatement() };

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "buildFromClause()", Messages.getMessage("CWMKP5804E", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5804E",
                    objs));
        }

        /**
         * Add a check to ensure that the version aggregation for the KPI is
         * set. This is required for the KPI query to be executed correctly. If
         * the type of aggregation is undefined (null), then throw an exception
         * since the KPI query cannot be generated.
         */
        if (this.kpiBean.getVersionAggregation() == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(
                        WsLevel.FINEST,
                        className,
                        "buildFromClause()",
                        "KPI version aggregation not defined, KPI query cannot be generated");
            }
            Object[] objs = new Object[] { getSelectStatement() };

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "buildFromClause()", Messages.getMessage("CWMKP5805E", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5805E",
                    objs));
        }

        // The table name is stored as a schema name and a table name,
        // so the format of the table name is <schema>.<table name>.

        if (kpiBean.getMcTableName() == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, "buildFromClause()",
                        "KPI MC table name null, KPI query cannot be generated");
            }
            Object[] objs = new Object[] { getSelectStatement() };

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "buildFromClause()", Messages.getMessage("CWMKP5806E", objs));
            }
            throw new DataAccessException(Messages.getMessage("CWMKP5806E",
                    objs));
        }

        // Example: schema MON and table MC_T give "MON.MC_T", which prefixes every column
        // reference in the SELECT and WHERE clauses.
        this.tableName = kpiBean.getSchemaName() + "." + kpiBean.getMcTableName();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildFromClause()", "Exit");
        }

    }

    /**
     * Build the FROM and WHERE clauses of the SELECT statement.
     * 
     * @return the FROM and WHERE clauses
     * @throws DataAccessException if a time period metric cannot be read or
     *             the time period method is unknown
     */
    private String buildWhereClause(MonitorRepository mr, int dbmsType, UTCDate calculatedEffectiveDate) throws DataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildWhereClause()", "Entry");
        }

        StringBuffer sbDestination = new StringBuffer();

        String tempModelId = kpiBean.getModelId();

        if (tempModelId != null && !tempModelId.startsWith("/")) {
            tempModelId = "/" + tempModelId;
        }

        boolean whereClauseFilterSet = false;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, "buildWhereClause()", "Database Type " + dbmsType + " detected");
        }

        /**
         * Initialize the KPI JSON filter as an ArrayList Java object
         * metricFilterList
         */
        ArrayList metricFilterList = new ArrayList();

        /**
         * Initialize the KPI JSON filter object
         */
        JSONObject kpiJSONFilter = null;

        /**
         * Get the KPI metric filter beans associated with the KPI calculation bean
         */
        ArrayList kpiMetricFilterBeans = kpiBean.getKpiMetricFilterBeans();

        /**
         * Check to see which type of version aggregation is to be applied.
         */
        boolean singleVersion = true;
        long version = kpiBean.getVersion();

        // singleVersion is compared case-sensitively, while allVersions is compared ignoring case.
        // Any value other than exactly singleVersion joins and filters across versions.
        if (!kpiBean.getVersionAggregation().equals("singleVersion")) {
            singleVersion = false;
        }
        if (kpiBean.getVersionAggregation().equalsIgnoreCase("allVersions")) {
            // For allVersions, version 0 is passed to the filter helpers in place of the bean's
            // version.
            version = 0L;
        }

        // The clauses are built in this order: FROM tables, join conditions, metric filters, the
        // fine grained security filter, the creation time limit, and the time period.
        sbDestination = sbDestination.append("FROM ");

        /**
         * If Fine Grained Security is turned active on this MonitorModel,
         * check for filters and build a WHERE clause
         */
        if (kpiBean.isFineGrainedSecurityActive() == true) {

            // Get the tables needed by the Fine Grained Security filter
            ArrayList tabelToOnClauces = FilterHelper.getTablesJSONFilter(conn, kpiBean.getModelId(), kpiBean.getMcId(), version,
                    kpiBean.getFineGrainedSecurityFilterJSON(), singleVersion, kpiBean.getSchemaName(), this.tableName);

            /**
             * Build the table portion of the FROM clause. This comes from the
             * FineGrainedSecurity JSON filter
             */
            ArrayList fromTables = tabelToOnClauces;

            boolean firstOnClause = true;

            // Tables are listed comma separated in the order the filter helper returned them. That
            // order defines the parent chain built below.
            for (int i = 0; i < fromTables.size(); i++) {

                if (firstOnClause == false) {
                    sbDestination = sbDestination.append(", ");
                }
                String fromTable = (String) fromTables.get(i);

                sbDestination = sbDestination.append(fromTable);
                firstOnClause = false;
            }
            sbDestination = sbDestination.append(" ");

            // The hint is placed after the whole table list.
            if (dbmsType == 14) {
                sbDestination = sbDestination.append(" WITH (NOLOCK) ");
            }

            /**
             * If there is more than one table, join them in a WHERE clause.
             */
            firstOnClause = true;
            // Consecutive tables are chained child to parent. Example: tables A, B, C give WHERE
            // A.PARENT_MCIID = B.MCIID AND B.PARENT_MCIID = C.MCIID. When several versions are
            // aggregated, matching VERSION pairs are added as well.
            if (fromTables != null && fromTables.size() > 1) {
                sbDestination = sbDestination.append(" WHERE ");
                // whereClauseFilterSet records that WHERE has been written, so every later
                // condition starts with AND instead.
                whereClauseFilterSet = true;

                for (int j = 1; j < fromTables.size(); j++) {
                    if (firstOnClause == false) {
                        sbDestination = sbDestination.append("AND");
                    }
                    String previousTable = (String) fromTables.get(j - 1);

                    /** Join the previous table to the current table through the parent instance ID */
                    sbDestination = sbDestination.append(" ");
                    sbDestination = sbDestination.append(previousTable);
                    sbDestination = sbDestination.append(".PARENT_MCIID = ");
                    sbDestination = sbDestination.append((String) fromTables.get(j));
                    sbDestination = sbDestination.append(".MCIID ");

                    /**
                     * not a single version, so also join on the version
                     */
                    if (!singleVersion) {
                        sbDestination = sbDestination.append("AND");
                        previousTable = (String) fromTables.get(j - 1);

                        /**
                         * VERSION clause
                         */
                        sbDestination = sbDestination.append(" ");
                        sbDestination = sbDestination.append(previousTable);
                        sbDestination = sbDestination.append(".VERSION = ");
                        sbDestination = sbDestination.append((String) fromTables.get(j));
                        sbDestination = sbDestination.append(".VERSION ");
                    }
                    firstOnClause = false;
                }
            }
            sbDestination = sbDestination.append(" ");

        } else {
            /**
             * Fine Grained Security is not configured. Just set the default tablename on the select
             */
            sbDestination = sbDestination.append(tableName);
            sbDestination = sbDestination.append(" ");
            if (dbmsType == 14) {
                sbDestination = sbDestination.append(" WITH (NOLOCK) ");
            }
        }

        /**
         * Check to see if this KPI bean has any Metric Filters
         */
        if (kpiMetricFilterBeans != null) {

            /**
             * Build a JSON filter from the KPI metric filters.
             */
            kpiJSONFilter = buildKPIJSONFilter(metricFilterList);

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, "buildWhereClause()", "KPI JSON Filter: " + kpiJSONFilter);
            }
            /**
             * Get SQL statements from the JSON filter
             */
            String kpiFilterStrings = FilterHelper.convertJSONFilterToSQL(conn, kpiBean.getModelId(), kpiBean.getMcId(),
                    version,
                    kpiJSONFilter, singleVersion, kpiBean.getSchemaName());

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, "buildWhereClause()", "KPI JSON Filter SQL statments: "
                        + kpiFilterStrings);
            }

            /**
             * If there is a non-null return string then add the
             * SQL statement to the WHERE clause
             */
            if (kpiFilterStrings != null) {
                // WHERE is written only once. A filter added after the join conditions is attached
                // with AND.
                if (!whereClauseFilterSet) {
                    sbDestination = sbDestination.append("WHERE ");
                }
                else {
                    sbDestination = sbDestination.append("AND ");
                }
                sbDestination = sbDestination.append(kpiFilterStrings);
                sbDestination = sbDestination.append(" ");

                whereClauseFilterSet = true;
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, "buildWhereClause()", "KPI JSON Filter: " + kpiJSONFilter);
            }

        }

        /**
         * If this monitor model has the Fine Grained Security property set,
         * append the Fine Grained Security SQL.
         */
        if (kpiBean.isFineGrainedSecurityActive() == true) {
            /**
             * Fine Grained Security filter SQL statements
             */
            String fineGrainedSecurityFilterStrings = FilterHelper.convertJSONFilterToSQL(conn, kpiBean.getModelId(), kpiBean
                    .getMcId(),
                    version,
                    kpiBean.getFineGrainedSecurityFilterJSON(), singleVersion, kpiBean.getSchemaName());

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, "buildWhereClause()", "Fine Grained Security JSON Filter SQL Statements: "
                        + fineGrainedSecurityFilterStrings);
            }

            if (fineGrainedSecurityFilterStrings != null) {

                /**
                 * If the where clause has not been set, then
                 * add the WHERE clause keyword
                 */
                if (whereClauseFilterSet == false) {
                    sbDestination = sbDestination.append("WHERE ");
                    sbDestination = sbDestination.append(fineGrainedSecurityFilterStrings);

                } else {
                    /**
                     * If the WHERE clause has already been set, just append
                     * the SQL with an AND statement preceding
                     */
                    sbDestination = sbDestination.append("AND ");
                    sbDestination = sbDestination.append(fineGrainedSecurityFilterStrings);

                }
                sbDestination = sbDestination.append(" ");

                whereClauseFilterSet = true;

            }
        }

        // Limit the rows to those created up to the effective date
        if ((calculatedEffectiveDate != null)) {

            if (whereClauseFilterSet) {
                sbDestination = sbDestination.append("AND ");
            } else {
                sbDestination = sbDestination.append("WHERE ");
            }
            String myStringTime = null;

            // These database types need TO_TIMESTAMP for the timestamp literal
            if ((dbmsType == 19)
                    || (dbmsType == 11)
                    || (dbmsType == 10)) {
                // The date text, minus its first four characters, must match the pattern
                // YYYY-MM-DD HH24:MI:SS.FF.
                myStringTime = "TO_TIMESTAMP('"
                        + calculatedEffectiveDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') ";
            } else {
                // The other database types take the same text as a plain quoted literal.
                myStringTime = "'"
                        + calculatedEffectiveDate.toString().substring(4)
                        + "' ";
            }

            // The bound is inclusive, so rows created exactly at the effective date are counted.
            sbDestination .append(tableName + ".CREATION_TIME <= " + myStringTime);

            whereClauseFilterSet = true;
        }

        /**
         * If this KPI has a time period method set, then handle each case.
         * Note that we first need to get the MetaMonitorMetric definition so we
         * can determine the data type for the time period metric that is
         * specified.
         * This is necessary because we need to handle each timestamp data
         * type specifically.
         */
        if (kpiBean.getTimePeriodMethod() != null) {
           
            String expressionString;
            
            try {
                // Time period method names are matched ignoring case. Any other value throws
                // below.
                if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod")) {
                    // Handle the repeatingPeriod time period method case.

                    MetaMonitorMetric tpMetric = mr.getMetaMonitorMetricByMetricIdAndVersion(
                        kpiBean.getTimePeriodMetricId(), kpiBean.getVersion());
                    
                    if (whereClauseFilterSet == true) {
                        sbDestination = sbDestination.append("AND ");
                    }
                    else {
                        sbDestination = sbDestination.append("WHERE ");
                    }

                    // The calculations are performed according to the timezone of the KPI
                    
                    TimeZone timezone = TimeZone.getTimeZone(kpiBean.getRepeatingPeriodTimezone());
                    
                    // TimeZone.getTimeZone returns GMT for an unrecognised ID, so an unknown
                    // repeating period zone makes the calculation run in GMT.
                    expressionString = FilterHelper.buildRepeatingPeriodString(
                            tableName + "." + kpiBean.getTimePeriodMetricColumnName(), 
                            kpiBean.getRepeatingPeriodDuration(),
                            kpiBean.getRepeatingPeriodBasis(), 
                            timezone,
                            Integer.valueOf(dbmsType), 
                            tpMetric.getMetricType(),
                            calculatedEffectiveDate);

                    sbDestination = sbDestination.append(expressionString);

                }
                else if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("rollingPeriod")) {
                    // Handle the rollingPeriod time period method case.

                    MetaMonitorMetric tpMetric = mr.getMetaMonitorMetricByMetricIdAndVersion(
                        kpiBean.getTimePeriodMetricId(), kpiBean.getVersion());
                    
                    if (whereClauseFilterSet == true) {
                        sbDestination = sbDestination.append("AND ");
                    }
                    else {
                        sbDestination = sbDestination.append("WHERE ");
                    }
                    
                    expressionString = FilterHelper.buildRollingPeriodString(
                            tableName + "." + kpiBean.getTimePeriodMetricColumnName(), 
                            kpiBean.getRollingPeriodDuration(),
                            kpiBean.getRollingPeriodQuantity(), 
                            Integer.valueOf(dbmsType), 
                            tpMetric.getMetricType(),
                            calculatedEffectiveDate);

                    sbDestination = sbDestination.append(expressionString);
                }
                else if (kpiBean.getTimePeriodMethod().equalsIgnoreCase("fixedPeriod")) {
                    // Handle the fixedPeriod time period method case.

                    if (whereClauseFilterSet == true) {
                        sbDestination = sbDestination.append("AND ");
                    } else {
                        sbDestination = sbDestination.append("WHERE ");
                    }
                    MetaMonitorMetric tpMetric = mr
                            .getMetaMonitorMetricByMetricIdAndVersion(kpiBean
                                    .getTimePeriodMetricId(), kpiBean
                                    .getVersion());

                    // The calculations are performed according to the timezone of the KPI
                    
                    TimeZone timezone = TimeZone.getTimeZone(kpiBean.getFixedPeriodTimezone());
                    // Only the millisecond values of these calendars are read, so their default
                    // zone does not affect the result.
                    Calendar calendarStartTime = GregorianCalendar.getInstance();
                    Calendar calendarEndTime = GregorianCalendar.getInstance();
                    
                    // The stored start is shifted by the zone's offset at that instant. Example:
                    // in a zone at +1 hour (3600000 ms), a stored 36000000 (10:00 GMT) becomes
                    // 32400000 (09:00 UTC), which is 10:00 on the KPI zone's clock.
                    if (kpiBean.getFixedPeriodStart() != null) {
                        // The start time is in KPI table expressed in GMT, and we need to translate 
                        // it expressed according to the timezone.
                        calendarStartTime.setTimeInMillis(kpiBean.getFixedPeriodStart() - timezone.getOffset(kpiBean.getFixedPeriodStart()));
                        timePeriodStart = new UTCDate(calendarStartTime.getTimeInMillis());
                    }
                    // The end is shifted the same way as the start, using the offset at the end
                    // instant.
                    if (kpiBean.getFixedPeriodEnd() != null) {
                        // The end time is in KPI table expressed in GMT, and we need to translate 
                        // it expressed according to the timezone.
                        calendarEndTime.setTimeInMillis(kpiBean.getFixedPeriodEnd() - timezone.getOffset(kpiBean.getFixedPeriodEnd()));
                        timePeriodEnd = new UTCDate(calendarEndTime.getTimeInMillis());
                    }

                    expressionString = FilterHelper.buildFixedPeriodString(
                            tableName
                                    + "."
                                    + kpiBean.getTimePeriodMetricColumnName(),
                            timePeriodStart, timePeriodEnd, 
                            timezone, Integer
                                    .valueOf(dbmsType), tpMetric
                                    .getMetricType());

                    sbDestination = sbDestination.append(expressionString);

                } else // Unknown time period method
                {
                    String tpMethod = null;
                    if (kpiBean.getTimePeriodMethod() != null) {
                        tpMethod = kpiBean.getTimePeriodMethod();
                    }
                    // This exception is thrown directly and not wrapped as CWMKP5811E, because
                    // only PersistenceException is caught.
                    throw new DataAccessException(
                            "KPI TimePeriodMethod not known: " + tpMethod);
                }
            }
            catch (PersistenceException e) {
                // Failures in the time period metric lookup are reported as CWMKP5811E with the
                // original message.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiCalculator.buildWhereClause", "691", this);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, className, "buildWhereClause()", e.getMessage());
                }
                Object[] objs = new Object[] { e.getMessage() };
                throw new DataAccessException(Messages.getMessage(
                        "CWMKP5811E", objs));
            }

        } // end of handling the time period method

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildWhereClause()", "Exit");
        }

        return sbDestination.toString();

    }

    /**
     * Build a JSON object that represents a filter expression that is
     * equivalent to the KPI metric filters specified in this KPI bean.
     * 
     * The WBM runtime JSON syntax requires a filter to be expressed in an
     * object model that is in the form of a Java object representing the JSON
     * tree.
     * This is possible by using IBM JSON APIs.
     * 
     * 
     * @param metricFilterList
     *            The metric filter list, which is only logged on entry
     * 
     * @return the KPI JSON filter
     * @throws DataAccessException 
     */
    private JSONObject buildKPIJSONFilter(ArrayList metricFilterList) throws DataAccessException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildKPIJSONFilter()", "Entry"
                        + "   metricFilterList=" + metricFilterList);
        }

        /**
         * Evaluate each KPI Metric Filter use to apply the calculation. These
         * are added together to build list of filters.
         */

        /**
         * Initialize the KPI JSON filter
         */
        JSONObject kpiJSONFilter = new JSONObject();

        /**
         * Add the model ID (if it exists). It could be missing in the test and
         * verify case.
         */
        String modelId = kpiBean.getModelId();
        // Repository IDs are converted to feed IDs only when they are non-empty. A null or empty
        // ID is stored as is.
        if (modelId != null && modelId.length() > 0) {
            modelId = ResourceUtils.convertReposIdToFeedId(modelId);
        }
        kpiJSONFilter.put("ModelID", modelId);

        /**
         * Add the KPI aggregated MCID to the filter
         */

        String mcId = kpiBean.getAggregatedMcId();
        if (mcId != null && mcId.length() > 0) {
            mcId = ResourceUtils.convertReposIdToFeedId(mcId);
        }
        kpiJSONFilter.put("MCID", mcId);

        /**
         * Add the version
         */
        long version = kpiBean.getVersion();
        // The bean's own version is used here, even when versions are aggregated.
        kpiJSONFilter.put("Version", version);

        /**
         * Initialize the JSON filter array to null
         */
        JSONArray finalJSONFilterArray = null;

        /**
         * Get the KPI metric filter beans associated with the KPI calculation
         * bean
         */
        ArrayList kpiMetricFilterBeans = kpiBean.getKpiMetricFilterBeans();

        /**
         * First off, create a JSON filter expression for the KPI table itself.
         * This is defined by one or more KPIMetricFilterBeans.
         */
        JSONArray filterArray = new JSONArray();
        // With no metric filter beans, the filter array stays empty but the full nested structure
        // is still built.
        if (kpiMetricFilterBeans != null) {
            /**
             * Loop through the list of KPIMetricFilterBeans and look for
             * KPIMetricFilterBean.
             * If it exists in the filterArrayList, add the value of the KPI
             * metric filter to the JSON:
             * {"FilterArray":
             * [
             * {"FilterMetricID":"<FilterMetricID>","FilterOperatorCaseSensitive":true,"FilterOperator":"EQ","MCID":"<MCIDGuid>",
             * "FilterValue":"VALUE77"}
             * ],"FilterOperator":"AND"}
             */
            for (int metricFilterIndex = 0; metricFilterIndex < kpiMetricFilterBeans.size(); metricFilterIndex++) {

                /**
                 * Set a boolean value that is used to determine if a metric
                 * filter
                 * already exists in the metricFilter array or not.
                 */
                boolean metricFilterExists = false;

                /**
                 * Get the KPI metric filter bean for easy access
                 */
                KpiMetricFilterBean kpiMetricFilterBean = (KpiMetricFilterBean) kpiMetricFilterBeans
                        .get(metricFilterIndex);

                /**
                 * First check to see if we need to add to existing or build a
                 * new metric filter
                 */
                JSONObject filterObject = new JSONObject();
                for (int metricFilterArrayIndex = 0; metricFilterArrayIndex < filterArray
                        .size(); metricFilterArrayIndex++) {

                    filterObject = new JSONObject();
                    filterObject = (JSONObject) filterArray
                            .get(metricFilterArrayIndex);
                    // Entries hold converted feed IDs, so the bean's ID is converted the same way
                    // before the comparison.
                    if (filterObject.get("KPIFilterID").equals(
                            ResourceUtils.convertReposIdToFeedId(kpiMetricFilterBean
                                    .getKpiMetricFilterId()))) {
                        metricFilterExists = true;
                        break;
                    }
                }

                // Metric filters that share a filter ID are merged into one entry whose
                // FilterValue becomes an array. Example: filters a=1, b=2, a=3 give [b:2,
                // a:[1,3]].
                if (metricFilterExists == true) {
                    // The merged entry is removed and then appended again, so it moves to the end
                    // of the array.
                    filterArray.remove(filterObject);
                    JSONArray jsonArrayOfFilterValues = new JSONArray();

                    // The first merge turns a single string into a two-element array. Later merges
                    // append to that array.
                    if (filterObject.get("FilterValue") instanceof String) {
                        jsonArrayOfFilterValues.add((String) filterObject
                                .get("FilterValue"));
                        jsonArrayOfFilterValues.add(kpiMetricFilterBean
                                .getFilterValue());
                    } else {
                        jsonArrayOfFilterValues = (JSONArray) filterObject
                                .get("FilterValue");
                        jsonArrayOfFilterValues.add(kpiMetricFilterBean
                                .getFilterValue());
                    }
                    filterObject.put("FilterValue", jsonArrayOfFilterValues);
                    filterArray.add(filterObject);
                } else {
                    JSONObject entry = new JSONObject();

                    entry.put("KPIFilterID", ResourceUtils.convertReposIdToFeedId(kpiMetricFilterBean.getKpiMetricFilterId()));
                    entry.put("FilterMetricID", ResourceUtils.convertReposIdToFeedId(kpiMetricFilterBean.getFilterMetricId()));
                    entry.put("FilterOperator", kpiMetricFilterBean
                            .getFilterOperator());
                    entry.put("FilterValue",
                            kpiMetricFilterBean.getFilterValue());
                    entry.put("FilterOperatorCaseSensitive",
                            kpiMetricFilterBean.isFilterOperatorCaseSensitive());

                    filterArray.add(entry);
                }
            }

        }

        /**
         * When building the new filterJSON, we need to reformat it as follows:
         * {"FilterArray":
         * [
         * {"FilterArray":
         * [
         * {"MCID":"fee0a6d2-a6d2-fee0-d2a6-f0fed2a6f0fe","FilterOperator":"AND","FilterArray":
         * [
         * {"FilterMetricID":"b2b6be86-be86-b2b6-86be-b6b286beb6b2","FilterOperatorCaseSensitive":true,
         * "FilterOperator":"EQ","FilterValue":"fake name","KPIFilterID" :"<KPIFilterID>"}
         * ]}
         * ]}
         * ],"FilterOperator":"AND"}
         */

        JSONObject innerFilterObject = new JSONObject();
        // The resulting shape is {ModelID, MCID, Version, FilterSets:[{MCID,
        // FilterSet:{FilterArray:[{FilterSet:{FilterArray:[entries], FilterOperator:AND}}],
        // FilterOperator:AND}}]}. Every level combines its members with AND.
        innerFilterObject.put("FilterArray", filterArray);
        innerFilterObject.put("FilterOperator", "AND");

        JSONObject secondObject = new JSONObject();
        secondObject.put("FilterSet", innerFilterObject);

        JSONArray secondArray = new JSONArray();
        secondArray.add(secondObject);

        JSONObject myObject = new JSONObject();
        myObject.put("FilterArray", secondArray);
        myObject.put("FilterOperator", "AND");

        JSONObject myInnerObject = new JSONObject();

        /**
         * Put the filter set and the MCID into the outer filter set object.
         */
        myInnerObject.put("FilterSet", myObject);
        myInnerObject.put("MCID",mcId);



        /**
         * Put the filter array into the filters
         */
        finalJSONFilterArray = new JSONArray();
        finalJSONFilterArray.add(myInnerObject);

        kpiJSONFilter.put("FilterSets", finalJSONFilterArray);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, "buildKPIJSONFilter()", "Exit"
                    + "   return=" + kpiJSONFilter);
        }

        return kpiJSONFilter;

    }

}
