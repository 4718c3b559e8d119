/*
 * Serves KPI definitions, values, history and predictions of monitor models from the monitor
 * database for one caller. Each instance works through the repository and connection inherited
 * from BaseAccess and a ServerContext whose AuthorizationContext init normalizes. Read methods
 * filter personal KPIs by that context, while getKpiWithoutValueByKpiIdAndVersion loads a
 * definition, authorizes it and applies fine-grained security, and evaluateKpi then computes its
 * value through KpiCalculator. Create and update validate the bean, write the definition with its
 * aggregated, history, filter and range rows, and clear cached values. History is built hourly
 * through generateKPIHistory, checkKPIHistoryMissingData, generateKPIHistoryMissingData and
 * addKpiHistoryByKpiIdAndModelIDAndVersion, and getKpiHistory reads it back using the static date
 * list that getKpiHistoryTimestamps leaves behind under the class lock.
 */
package com.ibm.wbimonitor.kpi.spi;
import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.KpiCalculator;
import com.ibm.wbimonitor.kpi.KpiKey;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiContextBean;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MetaKpiContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.ws.ffdc.FFDCFilter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;
import com.ibm.wbimonitor.kpi.KpiAuthorizationHelper;
import com.ibm.wbimonitor.kpi.KpiDependencyManager;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.persistence.MetaKpiContextNoBlob;
import com.ibm.wbimonitor.persistence.MetaKpiMetricFilter;
import com.ibm.wbimonitor.persistence.MetaKpiRange;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wbimonitor.kpi.KpiCacheKey;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MetaKpiDependency;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.TimeZone;
import com.ibm.wbimonitor.persistence.KpiTsPredictionModel;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.persistence.MetaKpiPersonalized;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.websphere.security.WSSecurityException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import com.ibm.wbimonitor.kpi.KpiPredictionUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryCalculationBean;
import java.util.GregorianCalendar;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import java.sql.Timestamp;
import java.util.Date;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.XPathHelper;
import com.ibm.wbimonitor.persistence.MetaKpiCache;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSAuthorizationService;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSRegistrationException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSWSSecException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Access to the KPIs and KPI contexts of monitor models in the Monitor Database.
 */
public class KpiAccess extends BaseAccess {

   public static final String COPYRIGHT = "Copyright Example Corp. 2005, 2014.";
    
    /**
     * Caller's server context. init replaces null with a fresh ServerContext, so methods here use
     * it without null checks and pass it to KpiCalculator and to the authorization, dependency and
     * XPath helpers.
     */
    private ServerContext ctx = null;
    /**
     * Authorization context taken from ctx by init. It is the same object ctx holds, so the
     * temporary security switch in updateKpi is also seen by every helper that receives ctx.
     */
    private AuthorizationContext authContext = null;
    /**
     * Static monitor shared by every instance. checkKPIHistoryMissingData holds it while it scans
     * and fills history, so two scans in the same process never interleave.
     */
    private static Object lock = new Object();
    
    private final String hashType = "MD5";

    /**
     * Per-instance map keyed by KpiKey. init starts it empty, and this class does not read or
     * write its entries; it only exposes the map through getCalculatedKpiCache and
     * setCalculatedKpiCache.
     */
    private HashMap<KpiKey, KpiBean> calculatedKpiCache = new HashMap<KpiKey, KpiBean>();
    
    private final static String className = KpiAccess.class.getName();
    /**
     * Logger bound to the kpi.spi messages bundle. Calls are wrapped in isLoggable checks so the
     * long trace strings are only built when that level is enabled.
     */
    protected static Logger logger = Logger.getLogger(className,
            "com.ibm.wbimonitor.kpi.spi.messages");
    /**
     * Static list shared by all instances. getKpiHistoryTimestamps replaces it with the past
     * period timestamps it writes into the SQL IN list, newest first. getKpiHistory copies the
     * reference while holding KpiAccess.class, which is the same monitor that the static
     * synchronized method takes.
     */
    private static List<UTCDate> kpiHistoryDateList = null;
    // - Utilities - - - - - - - - - - - - - - - -
    
    /**
     * KpiAccess Service Implementation standard bootstrap for any method to do the proper initialization. 
     */
    private void init(ServerContext ctx) {

        // Each instance starts with an empty KPI map; init runs once from each constructor.
        calculatedKpiCache = new HashMap<KpiKey, KpiBean>();

        this.ctx = ctx;

        // Null means the caller passed no context; a default one keeps every later call on ctx
        // valid.
        if(this.ctx == null) {
            this.ctx = new ServerContext();
        }

        authContext = this.ctx.getAuthorizationContext();

        // A missing authorization context is treated as security switched off. The new context is
        // stored on ctx so that both references point to the same object.
        if(authContext == null) {
            authContext = new AuthorizationContext();
            authContext.setSecurityDisabled(true);
            this.ctx.setAuthorizationContext(authContext);
        }

        // An empty role list, rather than null, lets the role checks in validateKpi, updateKpi and
        // createKpi call contains without a null test.
        if(authContext.getUserRoles() == null) {
            authContext.setUserRoles(new ArrayList<String>());
        }

        // With security off the caller acts as KPI-Administrator. validateKpi, updateKpi and
        // createKpi then keep a user id supplied on the bean instead of forcing the caller's DN.
        if(authContext.isSecurityDisabled()) {
            authContext.getUserRoles().add("KPI-Administrator");
        }
    }

    /**
     * KpiAccess Service constructor
     * 
     * @param ctx the caller's server context
     * @throws SQLException
     */
    public KpiAccess(ServerContext ctx) throws SQLException {
        // BaseAccess is set up first; init then only touches the context fields and the map.
        super();
        init(ctx);
    }

    /**
     * KpiAccess Service constructor
     * 
     * @param ds The caller's data source
     * @param ctx the caller's server context
     * @throws SQLException
     */
    public KpiAccess(DataSource ds, ServerContext ctx) throws SQLException {
        // Same as above, with BaseAccess built over the given data source.
        super(ds);
        init(ctx);
    }

    /**
     * KpiAccess Service constructor
     * 
     * @param conn The caller's connection
     * @param ctx the caller's server context
     * @throws SQLException
     */
    public KpiAccess(Connection conn, ServerContext ctx) throws SQLException {
        // Same again, with BaseAccess built over an existing connection.
        super(conn);
        init(ctx);
    }

    /**
     * Gathers the information associated with all KPIs for a given Model ID and Version from the Monitor Database.
     * Shared KPIs are always returned. Personal KPIs are added for the current user, or for all users if
     * security is disabled or the user is a KPI Administrator.
     * 
     * @param modelId the model id
     * @param version the model version
     * @return List<KpiBean> the list of KPIs
     * @throws KpiAccessException the access exception
     */
    public List getKpiInfoByModelIdAndVersion(String modelId, long version) throws KpiAccessException {

        // The signature string includes the arguments, so trace entries identify the model
        // version.
        String methodSig = "getKpiInfoByModelIdAndVersion(" + modelId + ", " +  version + ")";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodSig, "Entry");

        List<KpiBean> list = new ArrayList<KpiBean>();
        List<MetaKpi> metaKpis = null;
        List<MetaKpi> myKpis = null;

        // The caller's DN comes from the authorization context, not from an argument, and decides
        // which personal KPIs are visible.
        String userId = authContext.getUserDN();

        if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, className, methodSig, "User Id is " + userId);

        try {

            // view access 0 = shared KPIs, 1 = personal KPIs
            metaKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccess(modelId, version, (short) 0);

            boolean securityDisabled = authContext.isSecurityDisabled();

            // Personal KPIs are considered only when security is off or the caller has a non-empty
            // DN. An anonymous caller with security on sees shared KPIs only.
            if(securityDisabled || (userId != null && userId.length() > 0)) {

                List<String> userRoles = authContext.getUserRoles();

                // Security off, a null role list or the administrator role returns the personal
                // KPIs of all users. Anyone else gets only the personal KPIs owned by their own
                // DN.
                if(securityDisabled || userRoles == null || userRoles.contains("KPI-Administrator")) {
                    myKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccess(modelId, version, (short) 1);
                } else {
                    myKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccessAndUserId(modelId, version, (short) 1, userId);
                } 
            }

            // Personal KPIs are appended to the shared list, so the result lists all shared KPIs
            // before any personal one.
            if(myKpis != null) {
                metaKpis.addAll(myKpis);
            }

            KpiBean kpi = null;
            MetaMonitorMetric monMetric = null;
            MetaKpiContext metaKpiContext = null;
            Object[] parms = null;

            // Each row becomes a bean through KpiUtility. The list methods pass false as the
            // second argument, while the single-KPI load passes true together with the repository.
            for( int i = 0; i < metaKpis.size(); i++) {    
                kpi = KpiUtility.createKpiBeanFromMetaKpi(metaKpis.get(i), false);

                // An aggregated KPI needs its metric's display name for this version. If the
                // metric is missing, the whole call fails instead of skipping that KPI.
                if(kpi.getKpiCalcMethod().equals("aggregated")) {
                    monMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(kpi.getAggregatedMetricId(), version);

                    if(monMetric == null) {
                        parms = new Object[]{ kpi.getAggregatedMetricId(), Long.valueOf(version).toString() };

                        if (logger.isLoggable(Level.WARNING))
                            logger.logp(Level.WARNING, className, methodSig, Messages.getMessage("CWMKP5610E", parms));

                        // This exception is thrown inside the try. The catch below records it,
                        // also logs CWMKP5600E, and rethrows it wrapped in a new
                        // KpiAccessException.
                        throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));

                    }

                    kpi.setAggregatedMetricName(monMetric.getDisplayName());
                }

                // Modeled KPIs get their KPI context's display name. A context missing for this
                // version is tolerated and leaves the name unset.
                if(kpi.getKpiOrigin().equals("modeled")) {
                    metaKpiContext = monrepos.getMetaKpiContextByKpiContextIdAndVersion(kpi.getKpiContextId(), version);

                    if(metaKpiContext != null) {
                        kpi.setKpiContextDisplayName(metaKpiContext.getDisplayName());
                    }
                }

                list.add(kpi);
            }
        } 
        catch (Exception e) {
            // Every failure, including repository errors and the missing-metric case, is recorded
            // by FFDCFilter, logged as warning CWMKP5600E with model id and version, and rethrown
            // with the original exception as cause.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiInfoByModelIdAndVersion", 
                    "221", this, new Object[] { modelId, version });

            Object[] parms = new Object[] { modelId, Long.valueOf(version).toString() };

            if (logger.isLoggable(Level.WARNING))
                logger.logp(Level.WARNING, className, methodSig, Messages.getMessage("CWMKP5600E", parms));

            throw new KpiAccessException(e);
        }

        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodSig);

        return list;
    }

    /**
     * Gathers the Personal KPI IDs for a given modelId and version from the Monitor Database for 
     * a specific user. If security is disabled or the user doing the query is a KPI Administrator, 
     * then this method will return the Personal KPIs for ALL users that have Personal KPIs defined 
     * for the specified modelId and version. 
     * 
     * @param modelId The model Id
     * @param version The version of the model ID
     * @param userId The user DN of the caller.  
     * @return List<String> The feed IDs of the personal KPIs relative to the user and model-id and version
     * @throws KpiAccessException if an error occurs while retrieving the information
     */
    public List<String> getPersonalKpiIDsByModelIdAndVersion(String modelId, long version, String userId) throws KpiAccessException {

        // Unlike getKpiInfoByModelIdAndVersion, the user whose personal KPIs are listed is the
        // userId argument. The security flag and the role check still come from the instance's
        // authorization context.
        String methodSig = "getPersonalKpiIDsByModelIdAndVersion(" + modelId + ", " + version + ", " + userId + ")";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodSig, "Entry");

        List<String> list = new ArrayList<String>();
        // Starts empty, so a caller with security on and no user id gets an empty list rather than
        // null.
        List<MetaKpi> metaKpis = new ArrayList<MetaKpi>();

        try {

            //If security is disabled or there is a real userDN passed in
            if(authContext.isSecurityDisabled() || (userId != null && userId.length() > 0)) {

                List<String> userRoles = authContext.getUserRoles();

                //If security is disabled, or the user is a KPI Admin, get all personal Kpis for the model
                if(authContext.isSecurityDisabled() || userRoles == null || userRoles.contains("KPI-Administrator")) {
                    if (logger.isLoggable(Level.FINEST))
                        logger.logp(Level.FINEST, className, methodSig, "Security disabled or user " + userId + " is a KPI Admin. Getting all personal KPIs.");

                    metaKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccess(modelId, version, (short) 1);

                } else { //Otherwise just get the personal Kpis for this user
                    if (logger.isLoggable(Level.FINEST))
                        logger.logp(Level.FINEST, className, methodSig, "Security enabled or user " + userId + " is NOT a KPI Admin. Getting personal KPIs.");
                    
                    metaKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccessAndUserId(modelId, version, (short) 1, userId);
                } 
            }

            String feedId = null;
            for( int i = 0; i < metaKpis.size(); i++) {    
                // Repository KPI ids are converted with ResourceUtils, so the list holds ids in
                // feed form, not repository form.
                feedId = ResourceUtils.convertReposIdToFeedId(metaKpis.get(i).getKpiId());
                list.add(feedId);
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, className, methodSig,
                            "Personal KPI for user " + userId + ": " + feedId);
            }
        } 
        catch (Exception e) {
            // Failures are recorded, logged as CWMKP5600E with model id and version, and rethrown
            // wrapped. The userId is not part of the message.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getPersonalKpiInfoByModelIdAndVersion", 
                    "341", this, new Object[] { modelId, version, userId });

            Object[] parms = new Object[] { modelId, Long.valueOf(version).toString() };

            if (logger.isLoggable(Level.WARNING))
                logger.logp(Level.WARNING, className, methodSig, Messages.getMessage("CWMKP5600E", parms));

            throw new KpiAccessException(e);
        }

        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodSig);

        return list;
    }

    /**
     * Gathers all KPI Context information for a given Model ID and Version from the Monitor Database
     * 
     * @param modelId the model id
     * @param version the model version
     * @return List<KpiContextBean> the list of KPI Contexts
     * @throws KpiAccessException the access exception
     */
    public List getKpiContextsByModelIdAndVersion(String modelId, long version) throws KpiAccessException {

        String methodSig = "getKpiContextsByModelIdAndVersion(String, long)";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodSig, "Entry");

        List<KpiContextBean> list = new ArrayList<KpiContextBean>();

        try {

            if (logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, className, methodSig, "Adding KPI Contexts");

            KpiContextBean lst = null;
            // All KPI contexts of the model version, in the order the repository returns them.
            List<MetaKpiContext> metaCtxList = monrepos.getMetaKpiContextsByModelIdAndVersion(modelId, version);

            // Temporary KPI context bean object for the returned list
            for( int i = 0; i < metaCtxList.size(); i++) {    
                // A fresh bean for each context; the value returned by the copy helper is what is
                // added to the result.
                lst = new KpiContextBean();
                list.add(KpiUtility.copyMetaKpiContextToKpiContextBean(metaCtxList.get(i), lst));
            }
        } 
        catch (Exception e) {
            // Failures are logged as CWMKP5601E and rethrown wrapped.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiContextsByModelIdAndVersion", 
                    "273", this, new Object[] { modelId, version });

            Object[] parms = new Object[] { modelId, Long.valueOf(version).toString() };

            if (logger.isLoggable(Level.WARNING))
                logger.logp(Level.WARNING, className, methodSig, Messages.getMessage("CWMKP5601E", parms));

            throw new KpiAccessException(e);
        }

        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodSig);

        return list;
    }

    /**
     * Gathers the value for a specified KPI ID and version from the Monitor Database and fills 
     * the rest of the info for the given KpiBean if it had not already been populated
     * 
     * @param kpiId the KPI Id
     * @param version the model version
     * @return KpiBean  the KPI bean
     * @throws KpiAccessException the access exception
     */
    public KpiBean getKpiWithValueByKpiIdAndVersion(String kpiId, long version) throws KpiAccessException {
        // Evaluates as of now, with the calculation cache honoured and no KPI history lookup.
        return getKpiWithValueByKpiIdAndVersion(kpiId, version, null, false, false, false);
    }


    /**
     * This method is identical to its counterpart minus the KPI history retrieval functionality.
     * 
     * @param kpiId Kpi Id
     * @param version Monitor model version
     * @param effectiveDate The effective date of the evaluation (<code>null</code> = now)
     * @param kpiCacheOverride Override the kpi calculation cache 
     * @return the KPI bean with its value
     * @throws KpiAccessException
     */
    public KpiBean getKpiWithValueByKpiIdAndVersion(String kpiId, long version, UTCDate effectiveDate, boolean kpiCacheOverride) throws KpiAccessException {
        String methodSig = "getKpiWithValueByKpiIdAndVersion(String, long)";


        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, className, methodSig, "Entry   kpiId: " + kpiId + ", version: " + version + "  effectiveDate: " + effectiveDate + "   kpiCacheOverride: " + kpiCacheOverride);
        }

        // Both history flags are false, so the value is always calculated rather than read from
        // KPI history.
        KpiBean returnKpiBean = getKpiWithValueByKpiIdAndVersion(kpiId, version, effectiveDate, kpiCacheOverride, false, false);


        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(className, methodSig);
        }

        return returnKpiBean;
    }

    /**
     * Full-method signature for KPI history.
     * 
     * @param kpiId Kpi Id
     * @param version Monitor model version
     * @param effectiveDate The effective date of the evaluation (<code>null</code> = now)
     * @param kpiCacheOverride Override the kpi calculation cache 
     * @param retrieveFromKpiHistory TRUE = retrieve the KPI from KPI history. False = recalculate it
     * @param allowBestEffortHistoryLookup If a KPI is requested at an effective date where there is no KPI history, decides whether to 
     *                                     return the closest result in time prior to the effective date (<code>true</code>), or to
     *                                     return a KPI result that signifies that no KPI history value exists (<code>false</code>). 
     * 
     * @return the KPI bean with its value
     * @throws KpiAccessException
     */
    public KpiBean getKpiWithValueByKpiIdAndVersion(String kpiId, long version, UTCDate effectiveDate, boolean kpiCacheOverride, boolean retrieveFromKpiHistory, boolean allowBestEffortHistoryLookup) throws KpiAccessException {
        String methodSig = "getKpiWithValueByKpiIdAndVersion(String, long)";


        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, className, methodSig, "Entry   kpiId: " + kpiId + ", version: " + version + "  effectiveDate: " + effectiveDate + "   kpiCacheOverride: " + kpiCacheOverride + 
                                                           "   retrieveFromKpiHistory: " + retrieveFromKpiHistory + "   allowBestEffortHistoryLookup: " + allowBestEffortHistoryLookup);
        }

        // The bean is first loaded with its metadata, authorization and fine-grained security
        // applied, then evaluated in place. evaluateKpi only logs evaluation failures, so the
        // returned bean can carry a null value, while loading failures still throw.
        KpiBean returnKpiBean = null;
        KpiBean kpi = null;

        // Retrieve the KPI metadata without evaluating it
        kpi = getKpiWithoutValueByKpiIdAndVersion(kpiId, version);

        // Evaluate the KPI
        evaluateKpi(kpi, effectiveDate, kpiCacheOverride, retrieveFromKpiHistory, allowBestEffortHistoryLookup);

        returnKpiBean = kpi;

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(className, methodSig);
        }

        return returnKpiBean;
    }

    /**
     * Evaluates the kpiBean for the most up to date metadata and KPI value.
     * 
     * @param bean
     * @throws KpiAccessException
     */
    public void evaluateKpi(KpiBean bean) throws KpiAccessException {
        // Current time, cache honoured, no history lookup.
        evaluateKpi(bean, null, false, false, false);
    }

    /**
     * Evaluates the kpiBean for a given effective date. The KPI value for the given effective date is returned
     * either through the KPI evaluation or through KPI history data.
     * 
     * If the "retrieveFromHistory" flag is set and KPI history exists, the value of the kpiBean's value
     * property will be changed to the value at the specified "effectiveDate." If retrieveFromHistory
     * is set to true, and there is no KPI history for that effective date, the KPI will be evaluated
     * normally.
     * 
     * @param bean
     * @param effectiveDate
     * @param kpiCacheOverride
     * @param retrieveFromHistory
     * @param allowBestEffortHistoryLookup If a KPI is requested at an effective date where there is no KPI history, decides whether to 
     *                                     return the closest result in time prior to the effective date (<code>true</code>), or to
     *                                     return a KPI result that signifies that no KPI history value exists (<code>false</code>). 
     * @throws KpiAccessException
     */
    public void evaluateKpi(KpiBean bean, UTCDate effectiveDate, boolean kpiCacheOverride, boolean retrieveFromHistory, boolean allowBestEffortHistoryLookup) throws KpiAccessException {

        String methodSig = "evaluateKpi(KpiBean)";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodSig, "Entry");

        // kpiId and version are collected only for the warning message. bean must not be null,
        // since both the calculator call and the catch block read from it.
        BigDecimal kpiValue = null;
        String kpiId = null;
        Long version = null;
        if(bean != null) {
            if(bean.getKpiId() != null)
                kpiId = bean.getKpiId();
            if(Long.valueOf(bean.getVersion()) != null)
                version = bean.getVersion();
        }


        /**********************************************************************************/
        /*       Calculate and set KPI value for the given kpiBean object                 */
        /**********************************************************************************/
        try {
            // A new KpiCalculator is built over the current connection on every call. It receives
            // this instance, the bean, the context and the repository along with the four
            // evaluation options, and its return value is the KPI value.
            KpiCalculator calc = new KpiCalculator(super.getConnection());
            kpiValue = calc.evaluateKpi(this, bean, ctx, monrepos, effectiveDate, kpiCacheOverride, retrieveFromHistory, allowBestEffortHistoryLookup);
            // The value is written only after a successful evaluation; on failure the bean keeps
            // whatever value it already held.
            bean.setKpiValue(kpiValue);

            if (logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, className, methodSig, "Retrieved KPI Value: " + kpiValue);

        } catch (Exception e) {
            // Evaluation errors are swallowed here. They are recorded with the bean and flags,
            // logged as warning CWMKP5602W with the readable KPI id and version, and the method
            // returns normally.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.evaluateKpi", 
                    "350", this, new Object[] { bean, effectiveDate, Boolean.valueOf(kpiCacheOverride), Boolean.valueOf(retrieveFromHistory), Boolean.valueOf(allowBestEffortHistoryLookup) });

            String kpiIdString = KpiUtility.createKPIIdString(bean.getKpiId(), bean.getModelId(), bean.getDisplayName());

            Object[] parms = new Object[] { kpiIdString, version.toString() };

            if (logger.isLoggable(Level.WARNING))
                logger.logp(Level.WARNING, className, methodSig, Messages.getMessage("CWMKP5602W", parms));
        }

        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodSig);
    }

    /**
     * Gathers all KPI info for a specified KPI ID and version from the Monitor Database, but does
     * not evaluate the KPI
     * 
     * @param kpiId the KPI Id
     * @param version the model version
     * @return KpiBean object without the KPI's value
     * @throws KpiAccessException the access exception
     */
    public KpiBean getKpiWithoutValueByKpiIdAndVersion(String kpiId, long version) throws KpiAccessException {
        String methodSig = "getKpiWithoutValueByKpiIdAndVersion(String, long)";

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodSig, "Entry    kpiId: " + kpiId + ", version: " + version);

        KpiBean kpiWithoutValue = null;

        // A null user id makes the fine-grained security step ask for the generic
        // monitoring-context filters rather than those of a named user.
        kpiWithoutValue = getKpiWithoutValueByKpiIdAndVersion(kpiId, version, null);

        return kpiWithoutValue;
    }

	/**
	 * Get a single KPI with no values
	 */
	public KpiBean getKpiWithoutValueByKpiIdAndVersion(String kpiId, long version, String userId)
			throws KpiAccessException {
		// Loads one KPI definition with its context, model, aggregated metric, time-period metric,
		// metric filters and ranges, checks read authorization, and applies fine-grained security.
		// userId selects whose security filters are used; null means the generic ones.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
					"Entry    kpiId: " + kpiId + ", version: " + version + "   userId: " + userId);
		KpiBean bean = null;
		try {
			// Find the meta kpi
			MetaKpi metaKpi = monrepos.getMetaKpiByKpiIdAndVersionId(kpiId, version);

			if (metaKpi != null) {
				bean = KpiUtility.createKpiBeanFromMetaKpi(metaKpi, true, monrepos);
			}

			// An unknown KPI id or version is reported as CWMKP5616E with the readable id and the
			// version.
			if (bean == null) {
				Long versionL = Long.valueOf(version);
				String kpiIdString = KpiUtility.createKPIIdString(kpiId, null, null);
				Object[] msgArgs = new Object[] { kpiIdString, versionL.toString() };
				if (logger.isLoggable(WsLevel.WARNING))
					logger.logp(WsLevel.WARNING, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
							Messages.getMessage("CWMKP5616E", msgArgs));
				throw new KpiAccessException(Messages.getMessage("CWMKP5616E", msgArgs));
			}

			// Authorization runs with the stored bean in the second position and mode 4, before
			// any related data is read. If the helper throws, nothing else is looked up.
			KpiAuthorizationHelper.authorizationCheck(null, bean, 4, monrepos, ctx);

			/*
			 * Retrieve the context for a KPI.
			 */
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						"Retrieving the KPI Context");
			// The context is read in its NoBlob form and copied onto the bean when found. A
			// missing context leaves the context fields unset without failing.
			if (bean.getKpiContextId() != null) {

				MetaKpiContextNoBlob metaKpiContextNoBlob = monrepos.getMetaKpiContextNoBlobByKpiContextIdAndVersion(bean
						.getKpiContextId(), version);

				if (metaKpiContextNoBlob != null) {
					KpiUtility.copyMetaKpiContextNoBlobToKpiBean(metaKpiContextNoBlob, bean);
				}

			}

			/*
			 * Retrieve the model information for the KPI.
			 */
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						"Retrieving the KPI Model");
			// Model details come from the meta-model store, not from the repository. A model that
			// does not exist for this version is tolerated.
			if (bean.getModelId() != null) {

				ModelVersion model = null;

				try {
					// The bean's model id goes through uncorruptedModelId before the version id is
					// built. A MetaModelPersistenceException is recorded and rethrown wrapped.
					String modelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(bean.getModelId());
					model = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
							new ModelVersionId(modelId, version));
				} catch (MetaModelPersistenceException metapersExcep) {
					FFDCFilter.processException(metapersExcep, "KpiAccess::getKpiWithoutValueByKpiIdAndVersion",
							"4697", this, new Object[] { kpiId, version, userId });
					throw new KpiAccessException(metapersExcep);
				}

				if (model != null) {
					KpiUtility.copyMetaMonitorModelToKpiBean(model, bean);
				}

			}

			// if this is a aggregated KPI, add the aggregated metric ID, aggregated
			// metric context ID and the time period metric ID to the KPI Bean
			if (bean.getKpiCalcMethod().equalsIgnoreCase("aggregated")) {

				// The version used for the related lookups depends on versionAggregation:
				// singleVersion uses the requested version, and any other value passes 0.
				MetaMonitorMetric metaMonitorMetric = null;

				// if we are doing single version aggregation, pass the version in the
				// request
				// if we are doing all version aggregation, pass 0 as the version as the
				// retrieval of the latest version will always happen
				if (bean.getVersionAggregation().equals("singleVersion")) {
					metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean.getAggregatedMetricId(),
							version);
				} else {
					metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean.getAggregatedMetricId(), 0);

				}

				// A missing aggregated metric is tolerated; the context, the time-period metric
				// and the filters below are still read.
				if (metaMonitorMetric != null) {
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
								"Found the Meta Monitor Metric");
					KpiUtility.copyMetaMonitorMetricToKpiBeanAggregatedMetric(metaMonitorMetric, bean);
					// Now, also try to retrieve the MetaMonitorContext for the
					// aggregatedMetricContextId, but
					// it's okay if we can't find it
					if (bean.getAggregatedMetricId() != null) {
						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
									"Found the Aggregated Metric ID");
						MetaMonitorContext metaMonitorContext = null;
						if (bean.getAggregatedMcId() != null) {
							if (bean.getVersionAggregation().equals("singleVersion")) {
								// if we are doing single version aggregation, pass the version
								// in the request
								metaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(bean
										.getAggregatedMcId(), version);
							} else {
								// if we are doing all version aggregation, pass 0 as the version
								// as the
								// retrieval of the latest version will always
								// happen

								metaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(bean
										.getAggregatedMcId(), 0);

							}
							KpiUtility.copyMetaMonitorContextToKpiBean(metaMonitorContext, bean);
						}
					}
				}

				// now, for the time period metric id
				if (bean.getTimePeriodMetricId() != null) {
					// Reset so that a result from the aggregated-metric lookup cannot be taken for
					// the time-period metric.
					metaMonitorMetric = null;
					if (bean.getVersionAggregation().equals("singleVersion")) {
						// if we are doing single version aggregation, pass the version in
						// the request
						metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean
								.getTimePeriodMetricId(), version);
					} else {
						// if we are doing all version aggregation, pass 0 as the version as
						// the retrieval of the latest version will always
						// happen
						metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(bean
								.getTimePeriodMetricId(), 0);
					}
					if (metaMonitorMetric != null) {
						KpiUtility.copyMetaMonitorMetricToKpiBeanTimeMetric(metaMonitorMetric, bean);
					}
				}

				// Now, get the metric filters for the KPI
				List metricFilters = monrepos.getMetaKpiMetricFiltersByKpiIdAndVersion(kpiId, version);

				// Filters are always read at the requested version, whatever versionAggregation
				// says. A null list leaves the bean's filters untouched.
				if (metricFilters != null) {
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
								"Retrieving the Metric Filters");
					MetaKpiMetricFilter metaKpiMetricFilter = null;
					ArrayList filterBeans = new ArrayList();
					KpiMetricFilterBean kpiMetricFilterBean = null;
					// Null entries are skipped. A filter with a metric id gets that metric's
					// details at the requested version; a missing metric leaves them unset but
					// keeps the filter.
					for (int i = 0; i < metricFilters.size(); i++) {
						metaKpiMetricFilter = (MetaKpiMetricFilter) metricFilters.get(i);
						if (metaKpiMetricFilter != null) {
							kpiMetricFilterBean = KpiUtility.createKpiMetricFilterBeanFromMetaKpiMetricFilter(metaKpiMetricFilter);
							if (kpiMetricFilterBean.getFilterMetricId() != null) {
								MetaMonitorMetric filterMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(
										kpiMetricFilterBean.getFilterMetricId(), version);
								if (filterMetric != null) {
									KpiUtility.copyMetaMonitorMetricToKpiMetricFilterBean(filterMetric, kpiMetricFilterBean);
								}
							}
							filterBeans.add(kpiMetricFilterBean);
						}
					}
					// The rebuilt list replaces any filter beans already on the KPI bean.
					bean.setKpiMetricFilterBeans(filterBeans);
				}
			}

			/*
			 * Retrieve the ranges for a KPI. This will be used to fill the "kpiRangeBeans" property of the KpiBean.
			 */
			List ranges = monrepos.getMetaKpiRangeByKpiIdAndVersion(kpiId, version);

			// Ranges are read for every calculation method. Null rows are dropped, and the rebuilt
			// list replaces the bean's ranges.
			if (ranges != null) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
							"Retrieving the KPI Ranges");
				MetaKpiRange metaRange = null;
				ArrayList rangeBeans = new ArrayList();
				for (int i = 0; i < ranges.size(); i++) {
					metaRange = (MetaKpiRange) ranges.get(i);
					if (metaRange != null) {
						rangeBeans.add(KpiUtility.createKpiRangeBeanFromMetaKpiRange(metaRange));
					}
				}
				bean.setKpiRangeBeans(rangeBeans);
			}
			// Log the current user information (if any)
			if (ctx != null) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
							"Current user information: " + ctx.toString());
			}

			// Fine-grained security runs last because it needs the model, monitoring-context and
			// calculation fields filled in above. With noPersist false it may also add, update or
			// delete the caller's personalized KPI row.
			KpiBean retKpiBean = checkAndApplyFineGrainedSecurity(bean, kpiId, version, userId, false);

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						"Retrieve KPI without value result: " + retKpiBean.toString());
			if (logger.isLoggable(Level.FINEST))
				logger.exiting(className, "getKpiWithoutValueByKpiIdAndVersion(String, long)");
			return retKpiBean;
		} catch (PersistenceException pe) {
			// Repository and data-access failures are both logged as CWMKP5603E and rethrown
			// wrapped, with the original as cause.
			FFDCFilter
					.processException(pe, className + ".getKpiWithoutValueByKpiIdAndVersion", "799", this, new Object[] {
							kpiId, version, userId });
			Long versionL = Long.valueOf(version);
			String kpiIdString = KpiUtility.createKPIIdString(kpiId, null, null);
			Object[] msgArgs = new Object[] { kpiIdString, versionL.toString() };
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5603E", msgArgs));
			throw new KpiAccessException(pe);
		} catch (DataAccessException dataAccessExcep) {
			FFDCFilter.processException(dataAccessExcep, className + ".getKpiWithoutValueByKpiIdAndVersion", "814",
					this, new Object[] { kpiId, version, userId });
			Long versionL = Long.valueOf(version);
			String kpiIdString = KpiUtility.createKPIIdString(kpiId, null, null);
			Object[] msgArgs = new Object[] { kpiIdString, versionL.toString() };
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, className, "getKpiWithoutValueByKpiIdAndVersion(String, long)",
						Messages.getMessage("CWMKP5603E", msgArgs));
			throw new KpiAccessException(dataAccessExcep);

		}

	}

	public KpiBean validateKpi(KpiBean kpiBean) throws KpiAccessException {
		// Public entry point: the origin, authorization, modeled-KPI and calculated-dependency
		// checks all run.
		return validateKpi(kpiBean, true);
	}

	/**
	 * Checks a KPI bean before it is created or updated and fills in repository-derived fields,
	 * returning the same bean with its value cleared. checkAuthorization false skips the origin,
	 * authorization, modeled and dependency checks, which createKpi and updateKpi run themselves
	 * before calling here.
	 */
	protected KpiBean validateKpi(KpiBean kpiBean, boolean checkAuthorization) throws KpiAccessException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)", "Entry");

		// A bean counts as new until a stored KPI with its resolved id is found; a bean without an
		// id is always new.
		boolean isNewKpi = true;
		String kpiUri = kpiBean.getKpiId();
		try {
			// The resolved id is only used to test whether the KPI exists; the bean keeps the id
			// it was given.
			if (kpiUri != null && !kpiUri.equals("")) {
				// kpiId is passed in
				if (!kpiUri.startsWith("/")) {
					// is partial kpiId passed in? if yes, convert it to a fully qualified kpiId
					kpiUri = KpiUtility.convertRelativeKpiIdToModelQualifiedKpiId(kpiUri, kpiBean.getModelId());
				}
				// determine if this is a new kpi or not
				MetaKpi existingKpi = monrepos.getMetaKpiByKpiIdAndVersionId(kpiUri, kpiBean.getVersion());

				if (existingKpi != null) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)",
								"The kpi exists in the repos.");
					isNewKpi = false;
				}
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)", "isnewKpi = " + isNewKpi);

			// Ownership of a new KPI: an administrator keeps a given user id and gets their own DN
			// only when it is blank, while anyone else is always made the owner.
			if (isNewKpi) {
				if (authContext.getUserRoles().contains("KPI-Administrator")) {
					// user is a KPI admin
					if (kpiBean.getUserId() == null || kpiBean.getUserId().equals("")) {
						// user Id is not passed in, derive it from security context
						kpiBean.setUserId(authContext.getUserDN());
					}
				} else {
					// user is not a KPI admin, she can only own the KPI
					kpiBean.setUserId(authContext.getUserDN());
				}
			}

			// Retrieve the modelId and version from the kpiBean.
			String modelId = null;
			Long version = null;
			if (kpiBean != null) {
				if (!(Long.valueOf(kpiBean.getVersion()) != null)) {
					if (logger.isLoggable(WsLevel.WARNING))
						logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages
								.getMessage("CWMKP5612E"));
					throw new KpiAccessException(Messages.getMessage("CWMKP5612E"));
				} else {
					version = Long.valueOf(kpiBean.getVersion());
				}
				// A null model id stops validation with CWMKP5613E before any repository lookup.
				if (kpiBean.getModelId() == null) {
					if (logger.isLoggable(WsLevel.WARNING))
						logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages
								.getMessage("CWMKP5613E"));
					throw new KpiAccessException(Messages.getMessage("CWMKP5613E"));
				} else {
					modelId = kpiBean.getModelId();
				}
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)",
						"KPI Bean for validation: " + kpiBean.toString());

			// Check to make sure that the calculation method is present.
			if (kpiBean.getKpiCalcMethod() == null) {
				Object[] msgArgs = new Object[] {};
				if (logger.isLoggable(WsLevel.WARNING))
					logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages.getMessage(
							"CWMKP5611E", msgArgs));
				throw new KpiAccessException(Messages.getMessage("CWMKP5611E", msgArgs));
			} else {
				// These checks are skipped when the caller already ran them; the remaining steps
				// below run either way.
				if (checkAuthorization) {
					// Check to make sure that the KPI Origin is present.

					if (kpiBean.getKpiOrigin() == null) {
						// The origin is required for the checks below; the message carries the
						// model id and version.
						Object[] msgArgs = new Object[] { modelId, version.toString() };
						if (logger.isLoggable(WsLevel.WARNING))
							logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages.getMessage(
									"CWMKP5621E", msgArgs));
						throw new KpiAccessException(Messages.getMessage("CWMKP5621E", msgArgs));
					}

					// Mode 2 is the same mode that createKpi uses for its own check.
					KpiAuthorizationHelper.authorizationCheck(kpiBean, null, 2, monrepos, ctx);

					// Modeled KPIs get an additional check against the authorization context.
					if (kpiBean.getKpiOrigin().equals("modeled")) {
						KpiAuthorizationHelper.validationCheckForModeledKpi(kpiBean, null, 2, authContext);
					}

					if (kpiBean.getKpiCalcMethod().equals("calculated")) {
						// Validate the calculated KPI's dependencies and the view access
						// of the artifacts it references.
						try {
							// A DataAccessException from either dependency check is recorded and
							// rethrown wrapped as KpiAccessException.
							KpiDependencyManager.validateCalculatedKpi(monrepos, kpiBean, ctx);
							KpiDependencyManager.validateViewAccessForCalculatedKpi(kpiBean, null, 2, monrepos, ctx);
						} catch (DataAccessException dae) {
							FFDCFilter.processException(dae, className + ".validateKpi", "695", this, new Object[] {
									kpiBean, checkAuthorization });
							throw new KpiAccessException(dae);
						}
					}
				}

				// Retrieve the schema name and model name for the modelId by looking it up
				if (kpiBean.getSchemaName() == null || kpiBean.getModelName() == null) {
					// Schema and model names are looked up only when one of them is missing. The
					// message for an unknown model uses the id as given, not the form returned by
					// uncorruptedModelId.
					ModelVersion model = null;
					String modelIdPossiblyCorrupted = modelId;

					String modelIdTemp = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
					model = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
							new ModelVersionId(modelIdTemp, version.longValue()));

					if (model != null) {
						kpiBean.setSchemaName(model.getSchemaName());
						kpiBean.setModelName(model.getDisplayName());
					} else {
						Object[] msgArgs = new Object[] { modelIdPossiblyCorrupted, version.toString() };
						if (logger.isLoggable(WsLevel.WARNING))
							logger.logp(WsLevel.WARNING, className, "validateKpi(KpiBean, boolean)", Messages.getMessage(
									"CWMKP5608E", msgArgs));
						throw new KpiAccessException(Messages.getMessage("CWMKP5608E", msgArgs));
					}
				}

				// For aggregated KPIs, populate the tables and columns used for the KPI value
				if (kpiBean.getKpiCalcMethod().equals("aggregated")) {
					// Aggregated KPIs also get their table, column and metric names. That call
					// throws when a referenced context or metric is missing.
					kpiBean = getKpiTablesAndColumns(kpiBean);
				}

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)",
							"KPI Bean for validation after checking repository: " + kpiBean.toString());

				// Carry out the generic KPI validation
				KpiUtility.validateKpi(kpiBean, monrepos);

				// Ignore the kpi's value
				KpiBean retKPIBean = kpiBean;
				// The value is cleared so a validated bean carries no evaluation result. The
				// object belongs to the caller, so the caller's bean changes too.
				retKPIBean.setKpiValue(null);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, className, "validateKpi(KpiBean, boolean)", "Exit");
				return retKPIBean;
			}
		} catch (PersistenceException pe) {
			// Repository and meta-model failures both become CWMKP5604E with the readable id and
			// version. The cause is only logged at SEVERE and is not attached.
			FFDCFilter.processException(pe, className + ".validateKpi", "691", this, new Object[] { kpiBean,
					checkAuthorization });
			String kpiIdString = KpiUtility.createKPIIdString(kpiBean.getKpiId(), kpiBean.getModelId(), kpiBean
					.getDisplayName());
			Object[] msgArgs = new Object[] { kpiIdString, Long.valueOf(kpiBean.getVersion()).toString() };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, className, "validateKpi(KpiBean, boolean)", pe.getMessage());
			throw new KpiAccessException(Messages.getMessage("CWMKP5604E", msgArgs));
		} catch (MetaModelPersistenceException pe) {
			FFDCFilter.processException(pe, className + ".validateKpi", "691a", this, new Object[] { kpiBean,
					checkAuthorization });
			String kpiIdString = KpiUtility.createKPIIdString(kpiBean.getKpiId(), kpiBean.getModelId(), kpiBean
					.getDisplayName());
			Object[] msgArgs = new Object[] { kpiIdString, Long.valueOf(kpiBean.getVersion()).toString() };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, className, "validateKpi(KpiBean, boolean)", pe.getMessage());
			throw new KpiAccessException(Messages.getMessage("CWMKP5604E", msgArgs));
		}
	}
	
	/**
	 * Fills in, from the repository, the names an aggregated KPI needs: the monitoring-context
	 * view, the aggregated metric column, the time-period metric column and the filter-metric
	 * details. Values already on the bean are kept and only null ones are looked up; the same bean
	 * is returned.
	 */
	protected KpiBean getKpiTablesAndColumns(KpiBean kpIBean) 
			throws KpiAccessException
	{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, "getKpiTablesAndColumns(KpiBean)", "Entry"); 
			}

			Long version = null;
			String modelId = null;
			String mcId  = null;
			String aggregatedMetricId = null;
			String timePeriodMetricId = null;
			
			// Check for bare minimum parameters
			if (kpIBean != null) {	
				if (Long.valueOf(kpIBean.getVersion()) == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5612E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5612E"));
				}
				else version = kpIBean.getVersion();
				
				// A null model id fails with CWMKP5613E.
				if (kpIBean.getModelId() == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5613E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5613E"));
				}
				else modelId = kpIBean.getModelId();
				
				// An aggregated KPI without an aggregated metric id fails with CWMKP5614E, and one
				// without a monitoring-context id fails with CWMKP5615E.
				if (kpIBean.getAggregatedMetricId() == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5614E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5614E"));
				}
				else aggregatedMetricId = kpIBean.getAggregatedMetricId();
				
				if (kpIBean.getAggregatedMcId() == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5615E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5615E"));
				}
				else mcId = kpIBean.getAggregatedMcId();
				
				// The time-period metric is optional.
				if (kpIBean.getTimePeriodMetricId() != null) timePeriodMetricId = kpIBean.getTimePeriodMetricId();

			}

			// The bean must not be null: the checks above are skipped for null, but everything
			// below reads from it.
			try {
						
				// fill in the Monitor Context name if missing
				if (kpIBean.getMcTableName() == null) {
					
	  		  MetaMonitorContext monitorContext = null;
	  		  
	  		  // versionAggregation is required only when the view name must be looked up. Null
	  		  // fails with CWMKP5207E from the kpi package's Messages.
	  		  if (kpIBean.getVersionAggregation() == null) {
	  				if (logger.isLoggable(WsLevel.WARNING)) {
	  					logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5207E"));
	  				}
	  				throw new KpiAccessException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5207E"));
	  			}
	  			else if (kpIBean.getVersionAggregation().equals("singleVersion")) {
	  				// The lookup key is the model id and the context id joined with no separator.
	  				// singleVersion uses the KPI's version, and any other value uses 0.
	  				monitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(modelId+mcId, version);
	  			}
	  			else {
	  	  		  monitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(modelId+mcId, 0L);
	  			}
	  			
	  			if (monitorContext == null)
	  			{
	      			Object [] parms = {mcId, version.toString()};	
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5609E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5609E", parms));
	  			}

				// The context's view name is stored as the KPI's table name.
				kpIBean.setMcTableName(monitorContext.getViewName());
				kpIBean.setMcName(monitorContext.getDisplayName());
				
			}
	
			// fill in the Aggregated-Metric name if missing
			if (kpIBean.getAggregatedMetricColumnName() == null) {
					
	  		  MetaMonitorMetric metricDefinition = null;
	  		  
	  			// Same version choice as for the context: singleVersion reads the metric at the
	  			// KPI's version, and any other value reads version 0.
	  			if (kpIBean.getVersionAggregation().equals("singleVersion")) {
	  			  metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(aggregatedMetricId, version);
	  			}
	  			else {
	  				metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(aggregatedMetricId, 0L);
	  			}
	  			
	  			if (metricDefinition == null) {
	      			Object [] parms = {aggregatedMetricId, version.toString()};	
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5610E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));
	  			}

				// Column, display name and metric type all come from the same definition.
				kpIBean.setAggregatedMetricColumnName(metricDefinition.getColumnName());
				kpIBean.setAggregatedMetricName(metricDefinition.getDisplayName());
				kpIBean.setAggregatedMetricType(metricDefinition.getMetricType());

			}

			// fill in the Time-Period-Metric name if missing 
			if (kpIBean.getTimePeriodMetricColumnName() == null) {
					
				// The time-period column is resolved only when both the metric id and a time
				// period method are set; otherwise it stays null without error.
				if (kpIBean.getTimePeriodMetricId() != null && kpIBean.getTimePeriodMethod() != null) {
					
  		  	  MetaMonitorMetric metricDefinition = null;

  		  	  if (kpIBean.getVersionAggregation().equals("singleVersion")) 
		  			metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(timePeriodMetricId, version);
		  		else 
			  		metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(timePeriodMetricId, 0L);
	  			
	  			
	  			if (metricDefinition == null) {
	      			Object [] parms = {timePeriodMetricId, version.toString()};	
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5610E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));
	  			}

				// An unknown time-period metric fails with CWMKP5610E, as an unknown aggregated
				// metric does above.
				kpIBean.setTimePeriodMetricColumnName(metricDefinition.getColumnName());
				kpIBean.setTimePeriodMetricName(metricDefinition.getDisplayName());					
					
				}
			}
			
			// fill in the Group-By metric names (aka Filter_metrics) if needed.
		  	ArrayList<KpiMetricFilterBean> metricFilterBeans = kpIBean.getKpiMetricFilterBeans();
		  	MetaMonitorMetric metricDefinition = null;
		  	ArrayList<KpiMetricFilterBean> newMetricFilterBeans = new ArrayList<KpiMetricFilterBean>();
	  		int i = 0;
			// Each filter bean is completed from its metric at the KPI's own version, keeping
			// values it already has. An unknown metric aborts the whole call with CWMKP5610E.
			if (metricFilterBeans != null)
			{
	  			while (i < metricFilterBeans.size()) {
	  				KpiMetricFilterBean kmfb = metricFilterBeans.get(i);
	  				
	  				// Unlike the context and the aggregated metric, filter metrics ignore
	  				// versionAggregation.
	  				metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(kmfb.getFilterMetricId(), kpIBean.getVersion());

	  				if (metricDefinition != null) {
			  			if (kmfb.getFilterMetricColumnName() == null) {
			  				kmfb.setFilterMetricColumnName(metricDefinition.getColumnName());
			  			}
			  			if (kmfb.getFilterMetricType() == null) {
			  				kmfb.setFilterMetricType(metricDefinition.getMetricType());
			  			}
			  			if (kmfb.getFilterMetricName() == null) {
			  				kmfb.setFilterMetricName(metricDefinition.getDisplayName());
			  			}
						// The rebuilt list holds the same filter objects in the same order. A null
						// input list leaves the bean's list as it is.
						newMetricFilterBeans.add(kmfb);				
			  		}
			  		else {
		      			Object [] parms = {kmfb.getFilterMetricId(), version.toString()};	
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5610E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));
			  		}
					
	  				i++;
	  			}
	  			kpIBean.setKpiMetricFilterBeans(newMetricFilterBeans);
			}										
			
  			if (logger.isLoggable(WsLevel.FINER)) {
  				logger.logp(WsLevel.FINER, className, "getKpiTablesAndColumns(KpiBean)", "Exit"); 
  			}
			return kpIBean;
		 } 
		catch (PersistenceException e) 
		 {
			// Repository failures become CWMKP5604E, with the message only.
			FFDCFilter.processException(e, className + ".validateKpi", "0003", this, new Object[] { kpIBean });
			
			String tempStr = KpiUtility.createKPIIdString(kpIBean.getKpiId(), kpIBean.getModelId(), kpIBean.getDisplayName());
			Object[] messageParms = { tempStr, version.toString() };
								
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, className, "getKpiTablesAndColumns(KpiBean)", e.getMessage());
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5604E", messageParms));
		 }
	}

/* ***************  API IMPLEMENTATIONS ********************* */

	/**
	 * Perform validation checks on the passed in KpiBean object and then apply fine grained security
	 * to complete the validation checks.  Once validated, run the KPI calculation and return the result 
	 * as a KpiBean object.
	 */
	public KpiBean validateAndTestKpi(KpiBean kpIBean, String userId, long regionAccessId, String timeZoneId) 
			throws KpiAccessException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateAndTestKpi(KpiBean)", "Entry"); 
		}
		
		// Perform Create Validations - must pass to this method a flag indicating this is for Test checks.
		KpiBean validatedKpiBean = validateKpi(kpIBean, true);
		
		// validateKpi returns the same bean. Fine-grained security is then applied with noPersist
		// true, so the test does not add or update personalized KPI rows.
		try {
			// now check role based security.  If the user is not authorized to use the object, an exception will be thrown
			validatedKpiBean = checkAndApplyFineGrainedSecurity(validatedKpiBean, userId, regionAccessId, timeZoneId, true);
		} catch (DataAccessException e) {
			FFDCFilter.processException(e, "KpiAccess::validateAndTestKpi", "4698", this,  new Object[] { validatedKpiBean, userId, regionAccessId, timeZoneId });
			throw new KpiAccessException(e);
		} catch (PersistenceException e) {
			FFDCFilter.processException(e, "KpiAccess::validateAndTestKpi", "4699", this,  new Object[] { validatedKpiBean, userId, regionAccessId, timeZoneId });
			throw new KpiAccessException(e);
		}
				
		// All checks successful, now run the test
		
		evaluateKpi(validatedKpiBean, null, false, false, false);
			
		// success!!
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateAndTestKpi(KpiBean)", "Exit"); 
		}
		// evaluateKpi only logs evaluation failures, so a bean that passed every check can still
		// be returned without a value.
		return validatedKpiBean;
	}
	
	/**
	 * Updates a single KPI with the properties in the kpIBean.
	 *
	 * @param kpIBean must contain a KPI Id and version to locate the KPI, append changes to be saved in it. 
	 * @throws KpiAccessException if the update fails.
	 */
	public void updateKpi(KpiBean kpIBean) throws KpiAccessException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "updateKpi(KpiBean)", "Entry"); 
		}
		
		// Perform Update Validations - must pass to this method a flag indicating this is NOT for Test checks.
		updateKpi(kpIBean, false);
			
		// success!!
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "updateKpi(KpiBean)", "Exit"); 
		}		
	}

	/**
	 * Cache the KPI result we just calculated.
	 * @throws KpiAccessException 
	 *  
	 */
	public void updateKpiCache(KpiBean kpIBean) throws KpiAccessException {

		// Stores the bean's cache value and last calculation time for its id and version. Both
		// must be set, since they are unwrapped with doubleValue and wrapped in a UTCDate.
		try 
		 {
	
		    // Update the Kpi cache with the new value calculated and the time of last calculation
		    monrepos.updateKpiCacheByKpiIdAndVersion(kpIBean.getKpiId(), kpIBean.getVersion(), 
		    										 kpIBean.getKpiCacheValue().doubleValue(),
		    										 new UTCDate(kpIBean.getKpiLastCalculationTime()));
			
		} 
		catch (PersistenceException e) 
		 {
			// Failures become CWMKP5605E with the raw KPI id and version.
			FFDCFilter.processException(e, className + ".updateKpiCache", "0004", this, new Object[] { kpIBean });
			
			Object[] messageParms = { kpIBean.getKpiId(), Long.valueOf(kpIBean.getVersion()).toString() };
								
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, className, "updateKpiCache", e.getMessage());
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5605E", messageParms));
		 }
	}

    /**
     * Replaces a stored KPI with the bean's contents. After its checks it rewrites the KPI row and
     * its aggregated and history attributes, clears the cached values of this KPI and of the KPIs
     * that depend on it, and deletes and re-adds its metric filters and ranges. skipKpiValidation
     * skips authorization, the origin checks and validateKpi, but not the dependency and
     * view-access checks.
     */
    public void updateKpi(KpiBean kpiBean, boolean skipKpiValidation) throws KpiAccessException {
        final String methodName = "updateKpi(KpiBean, boolean)";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        }

        // Built before anything else for the error messages, so the bean must not be null.
        String kpiString = KpiUtility.createKPIIdString(kpiBean.getKpiId(), kpiBean.getModelId(), kpiBean.getDisplayName());

        // A bean without an id gets the owner rule used for new KPIs; reading the stored KPI below
        // then runs with that empty id.
        if (kpiBean.getKpiId() == null || kpiBean.getKpiId().equals("")) {
            if (authContext.getUserRoles().contains("KPI-Administrator"))
                if (kpiBean.getUserId() == null || kpiBean.getUserId().equals(""))
                    kpiBean.setUserId(authContext.getUserDN());
                else
                    ;
            else
                // overwrite the user id as the creating user if it is given but
                // this user
                // does not have the KPI administrator role
                kpiBean.setUserId(authContext.getUserDN());
        }

        String kpiId = null;
        Long version = null;

        if (kpiBean != null) {
            if (kpiBean.getKpiId() != null) {
                kpiId = kpiBean.getKpiId();
            }
            if (new Long(kpiBean.getVersion()) != null) {
                version = new Long(kpiBean.getVersion());
            }
        }

        try {
            // The stored definition is loaded through the normal read path. Reading is therefore
            // itself authorized, and fine-grained security is applied before the stored bean is
            // compared with the new one.
            KpiBean oldKpi = getKpiWithoutValueByKpiIdAndVersion(kpiBean.getKpiId(), kpiBean.getVersion());

            // A null stored KPI is reported as CWMKP5617E.
            if (oldKpi == null) {
                Object[] logParams = { kpiString, version.toString() };
                if (logger.isLoggable(WsLevel.WARNING)) {
                    logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP5617E", logParams));
                }
                throw new KpiAccessException(Messages.getMessage("CWMKP5617E", logParams));
            }

            // Mode 1 authorization compares the new bean with the stored one.
            if (!skipKpiValidation) {
                // Perform the authorization check
                // This throws if this KPI cannot be updated
                KpiAuthorizationHelper.authorizationCheck(kpiBean, oldKpi, 1, monrepos, ctx);

                // Perform the repository validation checks. This throws
                // if validation of this KPIBeans fails
                if (oldKpi.getKpiOrigin().equals("modeled")) {
                    // A KPI stored as modeled gets the modeled-KPI check with both beans.
                    KpiAuthorizationHelper.validationCheckForModeledKpi(kpiBean, oldKpi, 1, authContext);
                } else {
                    // a KPI that is not modeled cannot be changed to modeled
                    if (kpiBean.getKpiOrigin().equals("modeled")) {
                        Object[] logParams = { kpiString, version.toString() };
                        if (logger.isLoggable(WsLevel.WARNING)) {
                            logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP5620E", logParams));
                        }
                        throw new KpiAccessException(Messages.getMessage("CWMKP5620E", logParams));
                    }
                }
                // Security is temporarily disabled while validateKpi runs
                // and restored afterwards.
                boolean secDisabled = authContext.isSecurityDisabled();
                // The finally block restores the previous flag even when validation throws, since
                // the same context is reachable through ctx by everything that runs afterwards.
                authContext.setSecurityDisabled(true);
                try {
                    validateKpi(kpiBean, false);
                } finally {
                    authContext.setSecurityDisabled(secDisabled);
                }

            }

            //
            // For a calculated KPI, validate and update its dependencies
            //
            if (kpiBean.getKpiCalcMethod().equals("calculated")) {
                // Calculated KPIs have their dependencies validated and rewritten before the KPI
                // row is touched. View access is then checked against the stored definition with
                // mode 1.
                KpiDependencyManager.validateKpiAndUpdateKpiDependencies(monrepos, kpiBean, ctx);
                KpiDependencyManager.validateViewAccessForCalculatedKpi(kpiBean, oldKpi, 1, monrepos, ctx);

            }
            // Turning a public KPI personal is refused with CWMKP5618E while other KPIs depend on
            // it.
            if (kpiBean.getViewAccess().equals("personal") && oldKpi.getViewAccess().equals("public")) {
                if (KpiDependencyManager.hasDependingKpi(monrepos, kpiBean)) {
                    Object[] logParams = { kpiString };
                    if (logger.isLoggable(WsLevel.WARNING)) {
                        logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP5618E", logParams));
                    }
                    throw new KpiAccessException(Messages.getMessage("CWMKP5618E", logParams));

                }
            }

            // perform the monrepos updates in a block synchronized on the KpiCacheKey that
            // is unique for the kpi being changed so other calling methods which grab this kpi
            // cannot have conflicts

            Double target = null;
            // The repository takes a Double; a null target stays null.
            if (kpiBean.getTarget() != null) {
                target = new Double(kpiBean.getTarget().doubleValue());
            }
            // For KPI id '/M/k' at version 3 the key string is '/M/k|3'. Other versions of the
            // same KPI use different keys and are not serialized against this one.
            synchronized (KpiCacheKey.getInstance(kpiBean.getKpiId() + "" + "|" + kpiBean.getVersion())) {

                // The bean's string values are mapped to repository codes by the KpiUtility
                // getReposValueFor helpers before writing.
                monrepos.updateMetaKpi(kpiBean.getKpiId(), kpiBean.getVersion(), kpiBean.getModelId(), kpiBean.getKpiContextId(),
                        kpiBean.getDisplayName(), kpiBean.getDescription(),
                        // Origin
                        KpiUtility.getReposValueForKpiOrigin(kpiBean.getKpiOrigin()),
                        // Data type
                        KpiUtility.getReposValueForKpiDataType(kpiBean.getKpiDataType()), target,
                        // Range type
                        KpiUtility.getReposValueForKpiRangeType(kpiBean.getKpiRangeType()),
                        // Calc method
                        KpiUtility.getReposValueForKpiCalcMethod(kpiBean.getKpiCalcMethod()), kpiBean.getCalculatedKpiExpression(),
                        kpiBean.getUserId(),
                        // View access
                        KpiUtility.getReposValueForViewAccess(kpiBean.getViewAccess()), kpiBean.getFormatDecimalPrecision(),
                        kpiBean.getFormatCurrency(),
                        // Format Percentage
                        KpiUtility.getReposValueForFormatPercentage(kpiBean.isFormatPercentage()),
                        // Enable History
                        KpiUtility.getReposValueForEnableKpiHistory(kpiBean.isEnableKpiHistory()),
                        // Enable Prediction
                        KpiUtility.getReposValueForEnableKpiPrediction(kpiBean.isEnableKpiPrediction()),
                        // default model id
                        kpiBean.getDefaultPredictionModelId(),
                        // cache override interval
                        kpiBean.getKpiCacheOverrideInterval());

                // Optional aggregated settings are converted only when set, so unset ones are
                // written as null.
                Short versionAggregation = null;
                Short timePeriodMethod = null;
                Short repeatingPeriodDuration = null;
                Short repeatingPeriodBasis = null;
                Short rollingPeriodDuration = null;
                UTCDate fixedPeriodStart = null;
                UTCDate fixedPeriodEnd = null;

                if (kpiBean.getVersionAggregation() != null) {
                    versionAggregation = KpiUtility.getReposValueForVersionAggregation(kpiBean.getVersionAggregation());
                }

                if (kpiBean.getTimePeriodMethod() != null) {
                    timePeriodMethod = KpiUtility.getReposValueForTimePeriodMethod(kpiBean.getTimePeriodMethod());
                }

                if (kpiBean.getRepeatingPeriodDuration() != null) {
                    repeatingPeriodDuration = KpiUtility.getReposValueForRepeatingPeriodDuration(kpiBean.getRepeatingPeriodDuration());
                }

                if (kpiBean.getRepeatingPeriodBasis() != null) {
                    repeatingPeriodBasis = KpiUtility.getReposValueForRepeatingPeriodBasis(kpiBean.getRepeatingPeriodBasis());
                }

                if (kpiBean.getRollingPeriodDuration() != null) {
                    rollingPeriodDuration = KpiUtility.getReposValueForRollingPeriodDuration(kpiBean.getRollingPeriodDuration());
                }

                if (kpiBean.getFixedPeriodStart() != null) {
                    fixedPeriodStart = KpiUtility.getReposValueForTimestamp(kpiBean.getFixedPeriodStart());
                }

                if (kpiBean.getFixedPeriodEnd() != null) {
                    fixedPeriodEnd = KpiUtility.getReposValueForTimestamp(kpiBean.getFixedPeriodEnd());
                }

                // Written for every calculation method, with the create-data-structures flag
                // false.
                monrepos.addAggregatedKpiAttributesToMonitorModel(kpiBean.getKpiId(), kpiBean.getVersion(),
                        // aggregated metric id
                        kpiBean.getAggregatedMetricId(),
                        // aggregation function
                        kpiBean.getAggregationFunction(),
                        // version aggregation
                        versionAggregation,
                        // time period metric id
                        kpiBean.getTimePeriodMetricId(),
                        // time period method
                        timePeriodMethod,
                        // repeating period duration
                        repeatingPeriodDuration,
                        // repeating period basis
                        repeatingPeriodBasis,
                        // repeating period timezone
                        kpiBean.getRepeatingPeriodTimezone(),
                        // rolling period duration
                        rollingPeriodDuration,
                        // rolling period quantity
                        kpiBean.getRollingPeriodQuantity(),
                        // fixed period start
                        fixedPeriodStart,
                        // fixed period end
                        fixedPeriodEnd,
                        // fixed period timezone
                        kpiBean.getFixedPeriodTimezone(),
                        // create data structures flag
                        false);

                // History quantities and time bounds follow the same rule: only set values are
                // converted, and unset ones are passed as null.
                Integer historyRepeatingPeriodQty = null;
                if (kpiBean.getHistoryRepeatingPeriodQuantity() != null) {
                    historyRepeatingPeriodQty = kpiBean.getHistoryRepeatingPeriodQuantity();
                }

                Integer historyRollingPeriodQty = null;
                if (kpiBean.getHistoryRollingPeriodQuantity() != null) {
                    historyRollingPeriodQty = kpiBean.getHistoryRollingPeriodQuantity();
                }

                UTCDate historyTimeRangeStart = null;
                if (kpiBean.getHistoryTimeRangeStart() != null) {
                    historyTimeRangeStart = KpiUtility.getReposValueForTimestamp(kpiBean.getHistoryTimeRangeStart());
                }

                UTCDate historyTimeRangeEnd = null;
                if (kpiBean.getHistoryTimeRangeEnd() != null) {
                    historyTimeRangeEnd = KpiUtility.getReposValueForTimestamp(kpiBean.getHistoryTimeRangeEnd());
                }

                // Uses the kpiId and version captured from the bean earlier; the history enum
                // fields go straight through the converters.
                monrepos.addKpiHistoryAttributesToMonitorModel(kpiId, version,
                        // granularity
                        KpiUtility.getReposValueForHistoryGranularity(kpiBean.getHistoryGranularity()),
                        // repeating period basis
                        KpiUtility.getReposValueForRepeatingPeriodBasis(kpiBean.getHistoryRepeatingPeriodBasis()),
                        // repeating period duration
                        KpiUtility.getReposValueForRepeatingPeriodDuration(kpiBean.getHistoryRepeatingPeriodDuration()),
                        // repeating period quantity
                        historyRepeatingPeriodQty,
                        // rolling period duration
                        KpiUtility.getReposValueForRollingPeriodDuration(kpiBean.getHistoryRollingPeriodDuration()),
                        // rolling period quantity
                        historyRollingPeriodQty,
                        // time range start
                        historyTimeRangeStart,
                        // time range end
                        historyTimeRangeEnd,
                        // history timezone
                        kpiBean.getHistoryTimezone(),
                        // history include predictions
                        KpiUtility.getReposValueForHistoryIncludePredictions(kpiBean.isHistoryIncludePredictions()),
                        // history all versions
                        KpiUtility.getReposValueForHistoryAllVersions(kpiBean.isHistoryAllVersions()),
                        // history time range method
                        KpiUtility.getReposValueForTimePeriodMethod(kpiBean.getHistoryTimeRangeMethod()),
                        // history display ranges
                        KpiUtility.getReposValueForHistoryDisplayRanges(kpiBean.isHistoryDisplayRanges()),
                        // history display target
                        KpiUtility.getReposValueForHistoryDisplayTarget(kpiBean.isHistoryDisplayTarget()));

                //Invalidate the KPI cache value for the bean given
                monrepos.updateKpiCacheByKpiIdAndVersion(kpiBean.getKpiId(), kpiBean.getVersion(), null, null);

                //Invalidate the KPI cache values for all KPI (Versions) that depend on this KPI.
                if (KpiDependencyManager.hasDependingKpi(monrepos, kpiBean)) {
                    // for all depending kpis running
                    List dependingKPIList = monrepos.getMetaKpiDependenciesByChildKpiIdAndVersion(kpiBean.getKpiId(), kpiBean.getVersion());
                    // Each dependency row that has this KPI as child names a parent KPI version,
                    // and that parent's cached value is cleared as well.
                    if(dependingKPIList != null) {
                        for (int i = 0; i < dependingKPIList.size(); ++i) {
                            MetaKpiDependency dependency = (MetaKpiDependency) dependingKPIList.get(i);
                            monrepos.updateKpiCacheByKpiIdAndVersion(dependency.getParentKpiId(), dependency.getParentKpiVersion(), null, null);
                        }
                    }
                }

                // Metric filters are rewritten only for aggregated KPIs. Every stored filter is
                // deleted, then each bean filter is added with the id kpiId + '/' + its relative
                // filter id.
                if (kpiBean.getKpiCalcMethod().equals("aggregated")) {
                    monrepos.deleteMetaKpiMetricFiltersByKpiIdAndVersion(kpiBean.getKpiId(), kpiBean.getVersion());
                    ArrayList kpiMetricFilterList = kpiBean.getKpiMetricFilterBeans();
                    KpiMetricFilterBean metricFilterBean = null;
                    List metricFilterList = new ArrayList();
                    // orderIndex starts at 1 and rises by one for every earlier filter with the
                    // same filter id, never falling back. Filters with ids A, A, B get 1, 2 and 2.
                    int orderIndex = 1;
                    if (kpiMetricFilterList != null) {
                        for (int i = 0; i < kpiMetricFilterList.size(); i++) {
                            metricFilterBean = (KpiMetricFilterBean) kpiMetricFilterList.get(i);
                            if (metricFilterList != null) {
                                for (int j = 0; j < metricFilterList.size(); j++) {
                                    if ((metricFilterList.get(j)).equals(metricFilterBean.getKpiMetricFilterId())) {
                                        orderIndex = orderIndex + 1;
                                    }
                                }
                            }
                            monrepos.addMetaKpiMetricFilterToKpi(kpiBean.getKpiId() +
                                    // passing new id for metric_id
                                    "/" + KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(metricFilterBean.getKpiMetricFilterId()),
                                    metricFilterBean.getVersion(),
                                    // Filter Operator
                                    KpiUtility.getReposValueForFilterOperator(metricFilterBean.getFilterOperator()),
                                    // Filter Op Case Sensitive
                                    KpiUtility.getReposValueForFilterOperatorCaseSensitive(metricFilterBean.isFilterOperatorCaseSensitive()),
                                    metricFilterBean.getFilterValue(), kpiBean.getKpiId(), metricFilterBean.getFilterMetricId(), orderIndex);
                            metricFilterList.add(metricFilterBean.getKpiMetricFilterId());
                        }
                    }
                }

                // delete and add kpi ranges data for this kpi
                monrepos.deleteMetaKpiRangesByKpiIdAndVersion(kpiBean.getKpiId(), kpiBean.getVersion());
                // Ranges are replaced for every calculation method. Each range needs non-null
                // start and end values because they are unwrapped with doubleValue.
                ArrayList kpiRangeList = kpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeList != null) {
                    for (int i = 0; i < kpiRangeList.size(); i++) {
                        kpiRangeBean = (KpiRangeBean) kpiRangeList.get(i);
                        monrepos.addMetaKpiRangeToKpi(
                                // passing new id for metric_id
                                kpiBean.getKpiId() + "/" + KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(kpiRangeBean.getKpiRangeId()),
                                kpiRangeBean.getVersion(), kpiRangeBean.getColor(), kpiBean.getKpiId(), kpiRangeBean.getDisplayName(),
                                kpiRangeBean.getStartValue().doubleValue(), kpiRangeBean.getEndValue().doubleValue(), kpiRangeBean.getIcon());
                    }
                }
            }
        } catch (PersistenceException pe) {
            // Repository failures are logged at SEVERE and surface as CWMKP5605E without the
            // cause; data-access failures are wrapped with the cause.
            FFDCFilter.processException(pe, className + ".updateKpiCache", "1356", this, new Object[] { kpiBean, skipKpiValidation });
            Object[] logParams = { kpiString, (Long.valueOf(kpiBean.getVersion())).toString() };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, "updateKpi", pe.getMessage());
            }
            throw new KpiAccessException(Messages.getMessage("CWMKP5605E", logParams));
        } catch (DataAccessException dax) {
            FFDCFilter.processException(dax, "com.ibm.wbimonitor.kpi.spi.KpiAccess.updateKpi", "1231", this, new Object[] { kpiBean, skipKpiValidation });
            Object[] logParams = { kpiString, version.toString() };
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP5605E", logParams));
            }
            throw new KpiAccessException(dax);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Exit");
        }

    }

    /**
     * Delete with KPI validation does authorization checks and validation before processing the request Also checks for dependencies
     */
    public void deleteKpi(String kpiId, long version) throws KpiAccessException {
        final String methodName = "deleteKpi(String, long)";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        }
        // Fetch the existing KPI definition
        KpiBean oldKpi = getKpiWithoutValueByKpiIdAndVersion(kpiId, version);

        // Perform the authorization check
        // This throws if this KPI cannot be deleted
        KpiAuthorizationHelper.authorizationCheck(null, oldKpi, 3, monrepos, ctx);

        // Modeled KPIs get the modeled-KPI check with mode 3.
        if (oldKpi.getKpiOrigin().equals("modeled")) {
            // Perform the repository validation checks. This throws
            // if validation of this KPIBeans fails
            KpiAuthorizationHelper.validationCheckForModeledKpi(null, oldKpi, 3, authContext);
        }
        // The readable id comes from the stored definition; if loading it had failed, the call
        // would already have ended.
        String kpiString = KpiUtility.createKPIIdString(oldKpi.getKpiId(), oldKpi.getModelId(), oldKpi.getDisplayName());
        try {

            // Deletion is refused with CWMKP5619E while any other KPI depends on this one.
            if ((KpiDependencyManager.hasDependingKpi(monrepos, oldKpi))) {
                Object[] logParams = { kpiString };
                if (logger.isLoggable(WsLevel.WARNING)) {
                    logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP5619E", logParams));
                }
                throw new KpiAccessException(Messages.getMessage("CWMKP5619E", logParams));
            } else {
                // Only calculated KPIs have any referenced KPIs, so only for them
                // entries are deleted from the KPI dependency table
                if (oldKpi.getKpiCalcMethod().equals("calculated")) {
                    KpiDependencyManager.deleteKpiDependencies(monrepos, oldKpi);
                }
            }
            // if we get here with out any issues, then we just need to delete this kpi

            monrepos.deleteMetaKpiByKpiIdAndVersion(kpiId, version);
            // Each stage commits on its own: first the definition, then history (deleted in month
            // slices with a commit per slice), then prediction models, then predictions one last
            // KPI time at a time. If a later stage fails, the earlier ones stay committed.
            commit();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, methodName, "Deleted KPI definition for KPI_ID : " + kpiId + ",  version: " + version);
            }
            deleteKpiHistoryByKpiIdAndVersion(kpiId, version);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, methodName, "Deleted KPI History for KPI_ID : " + kpiId + ",  version: " + version);
            }
            monrepos.deleteKpiPredictionModelByKpiIdAndVersion(kpiId, version);
            commit();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, methodName, "Deleted KPI Prediction Models for KPI_ID : " + kpiId + ",  version: "
                        + version);
            }
            // delete the predictions for this kpi
            deleteKpiPredictionsByKpiIdAndVersion(kpiId, version);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, methodName, "Deleted KPI Predictions for KPI_ID : " + kpiId + ",  version: " + version);
            }
        } catch (DataAccessException dax) {
            FFDCFilter.processException(dax, "com.ibm.wbimonitor.kpi.spi.KpiAccess.deleteKpi", "1294", this, new Object[] { kpiId, version });
            Object[] logParams = { kpiString, (Long.valueOf(version)).toString() };
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP5606E", logParams));
            }
            throw new KpiAccessException(dax);
        } catch (PersistenceException pe) {
            FFDCFilter.processException(pe, className + ".deleteKpi", "1437", this, new Object[] { kpiId, version });
            Object[] logParams = { kpiString, (Long.valueOf(oldKpi.getVersion())).toString() };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, methodName, pe.getMessage());
            }
            throw new KpiAccessException(Messages.getMessage("CWMKP5606E", logParams));
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className + ".deleteKpi", "1511", this, new Object[] { kpiId, version });
            Object[] logParams = { kpiString, (Long.valueOf(oldKpi.getVersion())).toString() };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, methodName, sqle.getMessage());
            }
            throw new KpiAccessException(Messages.getMessage("CWMKP5606E", logParams));

        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Exit");
        }

    }

    /**
     * Deletes a KPI version's predictions one LAST_KPI_TIME at a time, committing after each. It
     * first collects the distinct times from KPI_TS_PREDICTION_T with a direct query.
     */
    public void deleteKpiPredictionsByKpiIdAndVersion(String kpiId, long version) throws KpiAccessException {
        final String methodName = "deleteKpiPredictionsByKpiIdAndVersion(String, long)";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Entry " + "KpiId: " + kpiId + ", version:" + version);
        }

        // return a list of the distinct last_kpi_times associated with this kpi and version

        String queryStr = "SELECT distinct LAST_KPI_TIME " + "from " + monrepos.getSchema() + ".KPI_TS_PREDICTION_T " + "WHERE KPI_ID = ? "
                + "and VERSION = ?";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, methodName, "Query for retrieving KPI Prediction LAST_KPI_TIME: " + queryStr);
        }
        try {
            // The schema name is concatenated into the SQL; id and version are bound as
            // parameters.
            PreparedStatement statement = this.getConnection().prepareStatement(queryStr);
            statement.setString(1, kpiId);
            statement.setLong(2, version);
            ResultSet kpiPredictionLastKpiTimeResults = statement.executeQuery();
            List listOfLastKPITime = new ArrayList();
            UTCDate lastKpiTime = null;

            // Rows with a null LAST_KPI_TIME are skipped, so predictions without a time are not
            // deleted here. Times are read with a UTC calendar.
            while (kpiPredictionLastKpiTimeResults.next()) {
                lastKpiTime = null;
                if (kpiPredictionLastKpiTimeResults.getTimestamp("LAST_KPI_TIME") != null) {
                    lastKpiTime = new UTCDate(kpiPredictionLastKpiTimeResults.getTimestamp("LAST_KPI_TIME", Calendar.getInstance(TimeZone
                            .getTimeZone("UTC"))));
                    listOfLastKPITime.add(lastKpiTime);
                }

            }
            // Reading is finished and closed before any delete runs, so no cursor is open while
            // rows are removed.
            kpiPredictionLastKpiTimeResults.close();
            statement.close();
            for (int x = 0; x < listOfLastKPITime.size(); x++) {
                UTCDate LastKpiTime = (UTCDate) listOfLastKPITime.get(x);
                // delete the predictions for this last kpi time
                monrepos.deleteKpiPredictionsByKpiIdAndVersionAndLastKpiTime(kpiId, version, LastKpiTime);
                commit();
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, className, methodName, "Deleted KPI Prediction " + "for KPI_ID : " + kpiId + ",  " + "version: "
                            + version + ",  " + "Last KPI Time: " + LastKpiTime.toXsdString());
                }
            }
        } catch (PersistenceException pe) {
            // Failures become CWMKP5606E with the raw id and version.
            FFDCFilter.processException(pe, className + ".deleteKpi", "0005", this, new Object[] { kpiId, version });
            Object[] logParams = { kpiId, (version) };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, methodName, pe.getMessage());
            }
            throw new KpiAccessException(Messages.getMessage("CWMKP5606E", logParams));

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, className + ".deleteKpi", "0006", this, new Object[] { kpiId, version });
            Object[] logParams = { kpiId, (version) };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, methodName, sqle.getMessage());
            }
            throw new KpiAccessException(Messages.getMessage("CWMKP5606E", logParams));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Exit");
        }
    }

	/**
	 * Purge KPI history and predictions for a given model id.
	 *
	 * @throws KpiAccessException
	 *
	 */
	public void purgeKpiHistoryAndPredictionsByModelId(String modelId)
		throws KpiAccessException {

		// Removes all KPI history, predictions and prediction models for one model id, committing
		// after each KPI and after each prediction time.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"purgeKpiHistoryAndPredictionsByModelId(String)",
				"Entry ModelId: " + modelId);

		// Get list of KPI id and version from KPI_HISTORY
		String kpiHistoryQuery =
			"SELECT DISTINCT KPI_ID, VERSION from "
				+ monrepos.getSchema()
				+ ".KPI_HISTORY_T "
				+ "WHERE MODEL_ID = ?";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST,
				className,
				"purgeKpiHistoryAndPredictionsByModelId(String)",
				"Query for deleting from  KPI_HISTORY: " + kpiHistoryQuery);

		try {
			// KPI id and version pairs are collected first, so the delete loop does not run
			// against an open cursor.
			PreparedStatement stmt = this.getConnection().prepareStatement(kpiHistoryQuery);
			stmt.setString(1, modelId);
			stmt.execute();
			ResultSet rs = stmt.getResultSet();

			// Each entry is a two-element list holding id and version, both read as strings.
			ArrayList KPIIdVersion = new ArrayList();
			ArrayList KPIkey;

			while (rs.next()) {
				KPIkey = new ArrayList();
				KPIkey.add(rs.getString("KPI_ID"));
				KPIkey.add(rs.getString("VERSION"));

				KPIIdVersion.add(KPIkey);
			}
			rs.close();
			stmt.close();

			// Delete KPI History records by KPI Id and version.
			for (int i = 0; i < KPIIdVersion.size(); i++) {

				KPIkey = (ArrayList) KPIIdVersion.get(i);

				String kpiId = (String) KPIkey.get(0);

				// The VERSION column, read as a string, is parsed back to a long here.
				long version = (new Long((String) KPIkey.get(1))).longValue();

				deleteKpiHistoryByKpiIdAndVersion(kpiId, version);

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(
						WsLevel.FINEST,
						className,
						"purgeKpiHistoryAndPredictionsByModelId(String)",
						"Deleted from KPI History KPI ID: "
							+ kpiId
							+ ", version: "
							+ version);

				// deleteKpiHistoryByKpiIdAndVersion already commits per slice; this commit closes
				// out the KPI.
				commit();
			}

			// Get Prediction Model Ids and version for this modelId
			try {
				// For each prediction model of the model id, the distinct last KPI times are read
				// and its predictions are deleted time by time. Only afterwards are the models
				// themselves deleted.
				List models = monrepos.getKpiTsModelsByModelId(modelId);
				for (int i = 0; i < models.size(); i++) {
					KpiTsPredictionModel kpiModel =
						(KpiTsPredictionModel) models.get(i);
					String predictionModelId =
						kpiModel.getPredictionModelId();
					long version = kpiModel.getVersion();

					String predictionQuery =
						"SELECT DISTINCT LAST_KPI_TIME from "
							+ monrepos.getSchema()
							+ ".KPI_TS_PREDICTION_T "
							+ "WHERE PREDICTION_MODEL_ID = ?"
							+ " AND VERSION = ?";

					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(
							WsLevel.FINEST,
							className,
							"purgeKpiHistoryAndPredictionsByModelId(String)",
							"Query for deleting from KPI_TS_PREDICTION_T: "
								+ predictionQuery);

					// The prediction query binds the prediction model id and its version.
					stmt = this.getConnection().prepareStatement(predictionQuery);
					stmt.setString(1, predictionModelId);
					stmt.setLong(2, version);
					stmt.execute();
					rs = stmt.getResultSet();

					List lastKpiTimes = new ArrayList();

					while (rs.next()) {
						lastKpiTimes.add(
							new UTCDate(
								rs.getTimestamp(
									"LAST_KPI_TIME",
									Calendar.getInstance(
										TimeZone.getTimeZone("UTC")))));
					}

					rs.close();
					stmt.close();

					for (int j = 0; j < lastKpiTimes.size(); j++) {

						// Delete KPI Predictions By model id, version and last kpi time

						monrepos
							.deleteKpiPredictionsByPredModelIdAndVersionAndLastKpiTime(
							predictionModelId,
							version,
							(UTCDate) lastKpiTimes.get(j));

						commit();

						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(
								WsLevel.FINEST,
								className,
								"purgeKpiHistoryAndPredictionsByModelId(String)",
								"Deleted from KPI Predictions,  Prediction Model ID: "
									+ predictionModelId
									+ ", version: "
									+ version
									+ ", Last KPI Time: "
									+ ((UTCDate) lastKpiTimes.get(j))
										.toXsdString());
					}

				}

				// Delete KPI prediction Model. At this point all related predictions are deleted.
				monrepos.deleteKpiPredictionModelByModelId(modelId);
				// Prediction models are removed last, after every prediction that belongs to them
				// is gone.
				commit();

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(
						WsLevel.FINEST,
						className,
						"purgeKpiHistoryAndPredictionsByModelId(String)",
						"Deleted from KPI Prediction Models  Model ID: "
							+ modelId);

			} catch (PersistenceException e) {
				// Repository failures in the prediction part, and SQL failures anywhere, are
				// rethrown wrapped. Failures from the history deletion propagate as the
				// KpiAccessException it raised.
				FFDCFilter.processException(
					e,
					getClass().getName(),
					"0008",
					this,
					new Object[] {modelId });
				throw new KpiAccessException(e);
			}

		} catch (SQLException e) {
			FFDCFilter.processException(
				e,
				getClass().getName(),
				"0007",
				this,
				new Object[] {modelId });
			throw new KpiAccessException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"purgeKpiHistoryAndPredictionsByModelId(String)",
				"Exit");

	}

	/**
	 * Delete the KPI history of the specified KPI id and version.
	 *
	 * <p>
	 *
	 * Implementation: Query the minimum and maximum period_timestamp for the
	 * given kpi id and version, then delete the history one month at a time
	 * from the day before the minimum up to the day after the maximum.
	 *
	 * <p>
	 *
	 *
	 * @param kpiId
	 *            KPI id
	 * @param version
	 * @throws KpiAccessException
	 */
	public void deleteKpiHistoryByKpiIdAndVersion(String kpiId, long version)
		throws KpiAccessException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"deleteKpiHistoryByKpiIdAndVersion(String, long)",
				"Entry KpiId: " + kpiId + ", version:" + version);

		// Execute min query and get the minimum value
		String minQuery =
			"SELECT min(PERIOD_TIMESTAMP) MIN_DATE from "
				+ monrepos.getSchema()
				+ ".KPI_HISTORY_T "
				+ "WHERE KPI_ID = ?"
				+ " and VERSION = ?";

		// Both bounds stay null when the KPI version has no history rows, since MIN and MAX then
		// return NULL.
		UTCDate minDate = null;
		UTCDate maxDate = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(
				WsLevel.FINEST,
				className,
				"deleteKpiHistoryByKpiIdAndVersion(String, long)",
				"Query for retrieving minimum period timestamp from KPI_HISTORY: "
					+ minQuery);

		PreparedStatement stmt = null;
		ResultSet rs = null;
		PreparedStatement deleteBySubRangeStmt = null;
		try {
			// The minimum and the maximum come from two separate queries run through the same
			// statement variable.
			stmt = this.getConnection().prepareStatement(minQuery);
			stmt.setString(1, kpiId);
			stmt.setLong(2, version);
			stmt.execute();
			rs = stmt.getResultSet();

			while (rs.next()) {
				if (rs.getTimestamp("MIN_DATE") != null)
					minDate =
						new UTCDate(
							rs.getTimestamp(
								"MIN_DATE",
								Calendar.getInstance(
									TimeZone.getTimeZone("UTC"))));
			}

			// Execute max query and get the maximum value.
			String maxQuery =
				"SELECT max(PERIOD_TIMESTAMP) MAX_DATE from "
					+ monrepos.getSchema()
					+ ".KPI_HISTORY_T "
					+ "WHERE KPI_ID = ?"
					+ " and VERSION = ?";

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(
					WsLevel.FINEST,
					className,
					"deleteKpiHistoryByKpiIdAndVersion(String, long)",
					"Query for retrieving max period timestamp from KPI_HISTORY: "
						+ maxQuery);

			stmt.close();
			stmt = this.getConnection().prepareStatement(maxQuery);
			stmt.setString(1, kpiId);
			stmt.setLong(2, version);
			stmt.execute();
			rs = stmt.getResultSet();

			while (rs.next()) {
				if (rs.getTimestamp("MAX_DATE") != null)
					maxDate =
						new UTCDate(
							rs.getTimestamp(
								"MAX_DATE",
								Calendar.getInstance(
									TimeZone.getTimeZone("UTC"))));
			}

			rs.close();
			stmt.close();

			// Nothing is deleted unless the KPI version has at least one history row.
			if ((maxDate != null) && (minDate != null)) {

				// Give some buffer on the date range for deletion
				Calendar fromDate = Calendar.getInstance();
				// A one-day margin is added on each side, in the default time zone. Rows from 10
				// Mar to 25 Apr give a range from 9 Mar to 26 Apr.
				fromDate.setTimeInMillis(minDate.getTime());
				fromDate.add(Calendar.DATE, -1);

				Calendar toDate = Calendar.getInstance();
				toDate.setTimeInMillis(maxDate.getTime());
				toDate.add(Calendar.DATE, 1);

				UTCDate fromUtcDate, toUtcDate;
				fromUtcDate = new UTCDate(fromDate.getTimeInMillis());
				toUtcDate = null;

				UTCDate endUtcDate = new UTCDate(toDate.getTimeInMillis());

				// One prepared delete is reused for every slice. BETWEEN includes both ends, so a
				// row exactly on a slice boundary matches two slices and is removed by the first.
				deleteBySubRangeStmt =
					this.getConnection()
						.prepareStatement(
							"delete from "
								+ monrepos.getSchema()
								+ ".KPI_HISTORY_T where "
								+ " KPI_ID = ? and VERSION = ? AND "
								+ " PERIOD_TIMESTAMP between ? and ?");

				// Delete KPI History in range of 1 Month.
				while (fromUtcDate.compareTo(endUtcDate) < 0) {

					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(
							WsLevel.FINEST,
							className,
							"deleteKpiHistoryByKpiIdAndVersion(String, long)",
							"Deleting KPI_HISTORY "
								+ " KPI ID: "
								+ kpiId
								+ ", version: "
								+ version
								+ "   Start Date: "
								+ fromUtcDate.toXsdString()
								+ "  to  End Date: "
								+ endUtcDate.toXsdString());

					// Each pass covers one month from the current start and then commits, so no
					// single delete spans more than that. With 9 Mar to 26 Apr the passes cover 9
					// Mar–9 Apr and 9 Apr–9 May, and the loop stops once the start, 9 May, is past
					// the end.
					fromDate.add(Calendar.MONTH, 1);

					toUtcDate = new UTCDate(fromDate.getTimeInMillis());

					deleteBySubRangeStmt.setString(1, kpiId);

					deleteBySubRangeStmt.setLong(2, version);

					deleteBySubRangeStmt.setTimestamp(
						3,
						fromUtcDate.getTimestamp());
					deleteBySubRangeStmt.setTimestamp(
						4,
						toUtcDate.getTimestamp());
					deleteBySubRangeStmt.execute();

					commit();

					fromUtcDate = new UTCDate(fromDate.getTimeInMillis());
				}

				fromDate.add(Calendar.MONTH, -1);

				fromUtcDate = new UTCDate(fromDate.getTimeInMillis());

				// The closing delete runs from the end of the last slice to the padded range end.
				deleteBySubRangeStmt.setString(1, kpiId);
				deleteBySubRangeStmt.setLong(2, version);
				deleteBySubRangeStmt.setTimestamp(3, toUtcDate.getTimestamp());
				deleteBySubRangeStmt.setTimestamp(4, endUtcDate.getTimestamp());

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(
						WsLevel.FINEST,
						className,
						"deleteKpiHistoryByKpiIdAndVersion(String, long)",
						"Deleting KPI_HISTORY "
							+ " KPI ID: "
							+ kpiId
							+ ", version: "
							+ version
							+ "   Start Date: "
							+ toUtcDate.toXsdString()
							+ "  to  End Date: "
							+ endUtcDate.toXsdString());

				deleteBySubRangeStmt.execute();

				commit();
				deleteBySubRangeStmt.close();
			}
		} catch (SQLException sqle) {
			// SQL failures become CWMKP5606E without the cause; statements are closed in finally
			// either way.
			FFDCFilter.processException(
				sqle,
				className + ".deleteKpi",
				"0009",
				this,
				new Object[] { kpiId, new Long(version)});
			Object[] args = new Object[] { kpiId, new Long(version)};

			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
					WsLevel.SEVERE,
					className,
					"deleteKpiHistoryByKpiIdAndVersion(String, long)",
					sqle.getMessage());
			throw new KpiAccessException(
				Messages.getMessage("CWMKP5606E", args));
		} finally {
			closeQuietly(rs, stmt);
			closeQuietly(null, deleteBySubRangeStmt);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"deleteKpiHistoryByKpiIdAndVersion(String, long)",
				"Exit");

	}

	public KpiBean createKpi(KpiBean bean) throws KpiAccessException {
		// Creates the KPI with full validation.
		return createKpi(bean, false);
	}

	/**
	 * Adds a new KPI and returns it as stored, reloaded through
	 * getKpiWithoutValueByKpiIdAndVersion so that authorization and fine-grained security are
	 * applied to the result. skipValidation skips the authorization, modeled and validateKpi
	 * steps; modeled KPIs are always refused.
	 */
	public KpiBean createKpi(KpiBean bean, boolean skipValidation)
		throws KpiAccessException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,
				className,
				"createKpi(KpiBean, boolean)",
				"Entry");

		// Only a KPI administrator may create a KPI for another user.
		if (authContext.getUserRoles().contains("KPI-Administrator")) {
			// An administrator keeps a supplied owner, or becomes the owner when it is blank;
			// anyone else always becomes the owner.
			if (bean.getUserId() == null || bean.getUserId().equals(""))
				bean.setUserId(authContext.getUserDN());
		} else
			bean.setUserId(authContext.getUserDN());

		Long version = null;

		Object[] args = null;

		// Starts empty so messages can be built before an id exists; it becomes the readable id
		// string once the unique id is chosen.
		String kpiId = "";

		try {
			// The long version is boxed here so it can be passed to messages and to
			// getKpiWithoutValueByKpiIdAndVersion later.
			version = bean.getVersion();

			// Modeled KPIs cannot be created through this path and are refused with CWMKP5635E
			// before any other check.
			if (bean.getKpiOrigin() != null
				&& bean.getKpiOrigin().equalsIgnoreCase("modeled")) {

				// Report failure since a modeled kpi cannot be created.

				args =
					new Object[] {kpiId, version.toString()};

				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(
						WsLevel.SEVERE,
						className,
						"createKpi(KpiBean, boolean)",
						Messages.getMessage("CWMKP5635E", args));

				throw new KpiAccessException(
					Messages.getMessage("CWMKP5635E", args));
			}

			// Authorization Check
			if (!skipValidation) {
				KpiAuthorizationHelper.authorizationCheck(
					bean,
					null,
					2,
					monrepos,
					ctx);

				if (bean.getKpiOrigin().equals("modeled"))
					KpiAuthorizationHelper.validationCheckForModeledKpi(
						bean,
						null,
						2,
						authContext);

				// Authorization already ran here, so validateKpi skips it. It still fills in
				// schema, model and aggregated table names and clears the value.
				validateKpi(bean, false);
			}

			// Create a unique KPI ID from the id specified.
			String uniqueKpiId = getUniqueKpiId(
				bean.getKpiId(),
				bean.getModelId(),
				bean.getDisplayName(),
				bean.getVersion());

			// Set the KpiId to the created KPI ID
			bean.setKpiId(uniqueKpiId);

			// Create the human readable kpiId
			kpiId =
				KpiUtility.createKPIIdString(
					bean.getKpiId(),
					bean.getModelId(),
					bean.getDisplayName());

			// For calculated KPIs the dependency rows are created before the KPI row itself is
			// added.
			if (bean.getKpiCalcMethod().equals("calculated")) {

				// Validate dependencies (expressing the calculation) and create new KPI
				// dependencies in the repository for this KPI.
				KpiDependencyManager.validateKpiAndCreateKpiDependencies(
					monrepos,
					bean,
					ctx);

				// Ensure that all KPIs referenced in this calculation are visible in the
				// KPIs views that this KPI will be visible within.
				KpiDependencyManager.validateViewAccessForCalculatedKpi(
					bean,
					null,
					2,
					monrepos,
					ctx);
			}

			// Target stays null unless it is set on the bean.
			Double target = null;
			// The repository takes a Double; null stays null.
			if (bean.getTarget() != null) {
				target = new Double(bean.getTarget().doubleValue());
			}
			
			// Add our KPI to the repository..
			monrepos
				.addMetaKpiToMonitorModel(
					uniqueKpiId,
					bean.getVersion(),
					bean.getModelId(),
					bean.getKpiContextId(),
					bean.getDisplayName(),
					bean.getDescription(),
					KpiUtility.getReposValueForKpiOrigin(
						bean.getKpiOrigin()),
					KpiUtility.getReposValueForKpiDataType(
						bean.getKpiDataType()),
					target,
					KpiUtility.getReposValueForKpiRangeType(
						bean.getKpiRangeType()),
					KpiUtility.getReposValueForKpiCalcMethod(
						bean.getKpiCalcMethod()),
					bean.getCalculatedKpiExpression(),
					bean.getUserId(),
					KpiUtility.getReposValueForViewAccess(
						bean.getViewAccess()),
					bean.getFormatDecimalPrecision(),
					bean.getFormatCurrency(),
					KpiUtility.getReposValueForFormatPercentage(
						bean.isFormatPercentage()),
					KpiUtility.getReposValueForEnableKpiHistory(
						bean.isEnableKpiHistory()),
					KpiUtility.getReposValueForEnableKpiPrediction(
						bean.isEnableKpiPrediction()),
					bean.getDefaultPredictionModelId(),
					bean.getKpiCacheOverrideInterval(),
					false);

			// aggregated kpi details for time period and duration 
			Short aggVersionAggregation = null;
			Short aggTimePeriodMethod = null;
			Short aggRepeatingPeriodDuration = null;
			Short aggRepeatingPeriodBasis = null;
			Short aggRollingPeriodDuration = null;
			UTCDate aggFixedPeriodStart = null;
			UTCDate aggFixedPeriodEnd = null;

			// Optional aggregated settings are converted only when set; unset ones are written as
			// null.
			if (bean.getVersionAggregation() != null)
				aggVersionAggregation =
					KpiUtility.getReposValueForVersionAggregation(
						bean.getVersionAggregation());

			if (bean.getTimePeriodMethod() != null)
				aggTimePeriodMethod =
					KpiUtility.getReposValueForTimePeriodMethod(bean.getTimePeriodMethod());

			if (bean.getRepeatingPeriodDuration() != null)
				aggRepeatingPeriodDuration =
					KpiUtility.getReposValueForRepeatingPeriodDuration(bean.getRepeatingPeriodDuration());

			if (bean.getRepeatingPeriodBasis() != null)
				aggRepeatingPeriodBasis =
					KpiUtility.getReposValueForRepeatingPeriodBasis(bean.getRepeatingPeriodBasis());

			if (bean.getRollingPeriodDuration() != null)
				aggRollingPeriodDuration =
					KpiUtility.getReposValueForRollingPeriodDuration(bean.getRollingPeriodDuration());

			if (bean.getFixedPeriodStart() != null)
				aggFixedPeriodStart =
					KpiUtility.getReposValueForTimestamp(bean.getFixedPeriodStart());

			if (bean.getFixedPeriodEnd() != null)
				aggFixedPeriodEnd =
					KpiUtility.getReposValueForTimestamp(bean.getFixedPeriodEnd());

			// Aggregated attributes are written for every calculation method.
			monrepos.addAggregatedKpiAttributesToMonitorModel(
				uniqueKpiId,
				bean.getVersion(),
				bean.getAggregatedMetricId(),
				bean.getAggregationFunction(),
				aggVersionAggregation,
				bean.getTimePeriodMetricId(),
				aggTimePeriodMethod,
				aggRepeatingPeriodDuration,
				aggRepeatingPeriodBasis,
				bean.getRepeatingPeriodTimezone(),
				aggRollingPeriodDuration,
				bean.getRollingPeriodQuantity(),
				aggFixedPeriodStart,
				aggFixedPeriodEnd,
				bean.getFixedPeriodTimezone(),
				false);

			// Get the default values for unset KPI history parameters.
			bean = KpiUtility.getKpiHistoryDefaults(bean);

			// KPI History details
			Integer repeatingPeriodQuantity = null;
			// History settings are read after getKpiHistoryDefaults has filled in unset values.
			if (bean.getHistoryRepeatingPeriodQuantity() != null)
				repeatingPeriodQuantity =
					bean.getHistoryRepeatingPeriodQuantity();

			Integer rollingPeriodQuantity = null;
			if (bean.getHistoryRollingPeriodQuantity() != null)
				rollingPeriodQuantity = bean.getHistoryRollingPeriodQuantity();

			UTCDate rangeStart = null;
			if (bean.getHistoryTimeRangeStart() != null)
				rangeStart =
					KpiUtility.getReposValueForTimestamp(
						bean.getHistoryTimeRangeStart());

			UTCDate validFrom = null;
			if (bean.getHistoryTimeRangeEnd() != null)
				validFrom =
					KpiUtility.getReposValueForTimestamp(
						bean.getHistoryTimeRangeEnd());

			// Written with the boxed version captured at the start.
			monrepos.addKpiHistoryAttributesToMonitorModel(
				uniqueKpiId,
				version,
				KpiUtility.getReposValueForHistoryGranularity(
					bean.getHistoryGranularity()),
				KpiUtility.getReposValueForRepeatingPeriodBasis(
					bean.getHistoryRepeatingPeriodBasis()),
				KpiUtility.getReposValueForRepeatingPeriodDuration(
					bean.getHistoryRepeatingPeriodDuration()),
				repeatingPeriodQuantity,
				KpiUtility.getReposValueForRollingPeriodDuration(
					bean.getHistoryRollingPeriodDuration()),
				rollingPeriodQuantity,
				rangeStart,
				validFrom,
				bean.getHistoryTimezone(),
				KpiUtility.getReposValueForHistoryIncludePredictions(
					bean.isHistoryIncludePredictions()),
				KpiUtility.getReposValueForHistoryAllVersions(
					bean.isHistoryAllVersions()),
				KpiUtility.getReposValueForTimePeriodMethod(
					bean.getHistoryTimeRangeMethod()),
				KpiUtility.getReposValueForHistoryDisplayRanges(
					bean.isHistoryDisplayRanges()),
				KpiUtility.getReposValueForHistoryDisplayTarget(
					bean.isHistoryDisplayTarget()));

			// Metric filters
			// Only add listKpiMetricFilters for  aggregated KPI
			if (bean.getKpiCalcMethod().equals("aggregated")) {
				ArrayList kpiMetricFilerBeans =
					bean.getKpiMetricFilterBeans();
				KpiMetricFilterBean kpiMetricFilterBean = null;
				List kpiMetricFilterNames = new ArrayList();
				// Sequence numbers start at 1 when filters are present and rise for every earlier
				// filter with the same id, without falling back. Ids A, A, B give 1, 2 and 2.
				int kpiMetricFilterSeq = 0;
				if (kpiMetricFilerBeans != null) {
					kpiMetricFilterSeq = 1;
					for (int i = 0; i < kpiMetricFilerBeans.size(); i++) {
						kpiMetricFilterBean =
							(KpiMetricFilterBean) kpiMetricFilerBeans.get(i);

						// The sequence number is raised once for every earlier
						// filter that has the same metric filter id.
						if (kpiMetricFilterNames != null) {
							for (int j = 0;
								j < kpiMetricFilterNames.size();
								j++) {
								if (kpiMetricFilterNames.get(j).equals(
									kpiMetricFilterBean.getKpiMetricFilterId()))
									kpiMetricFilterSeq++;
							}
						}

						// Each stored filter id is the new KPI id, a '/', and the filter's id made
						// relative.
						monrepos
							.addMetaKpiMetricFilterToKpi(
								uniqueKpiId
									+ "/"
									+ KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(
										kpiMetricFilterBean.getKpiMetricFilterId()),
								kpiMetricFilterBean.getVersion(),
								KpiUtility.getReposValueForFilterOperator(
									kpiMetricFilterBean.getFilterOperator()),
								KpiUtility.getReposValueForFilterOperatorCaseSensitive(
									kpiMetricFilterBean.isFilterOperatorCaseSensitive()),
								kpiMetricFilterBean.getFilterValue(),
								uniqueKpiId,
								kpiMetricFilterBean.getFilterMetricId(),
								kpiMetricFilterSeq);

						kpiMetricFilterNames.add(
							kpiMetricFilterBean.getKpiMetricFilterId());
					}
				}
			}

			// Ranges
			ArrayList kpiRangeBeans = bean.getKpiRangeBeans();
			// Ranges are stored for every calculation method, with ids built the same way as
			// filter ids; start and end values must be set.
			for (int i = 0; kpiRangeBeans != null && i < kpiRangeBeans.size(); i++) {

				// Get the next bean
				KpiRangeBean kpiRangeBean =
					(KpiRangeBean) kpiRangeBeans.get(i);

				// Add this thing to the repository
				monrepos.addMetaKpiRangeToKpi(
					uniqueKpiId
						+ "/"
						+ KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(
							kpiRangeBean.getKpiRangeId()),
					kpiRangeBean.getVersion(),
					kpiRangeBean.getColor(),
					uniqueKpiId,
					kpiRangeBean.getDisplayName(),
					kpiRangeBean.getStartValue().doubleValue(),
					kpiRangeBean.getEndValue().doubleValue(),
					kpiRangeBean.getIcon());
			}

			// Already set above; the bean leaves with the unique id either way.
			bean.setKpiId(uniqueKpiId);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
					WsLevel.FINER,
					className,
					"createKpi(KpiBean, boolean)",
					"Exit");

			// Get and return the entire thing
			return getKpiWithoutValueByKpiIdAndVersion(uniqueKpiId, version.longValue());

		} catch (DataAccessException dae) {
			// The readable id in the messages is empty when the failure came before the unique id
			// was chosen.
			FFDCFilter.processException(
				dae,
				"com.ibm.wbimonitor.kpi.spi.KpiAccess.createKpi",
				"1566",
				this,
				new Object[] { bean, new Boolean(skipValidation)});

			args =
				new Object[] {
					kpiId,
					version.toString()};

			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(
					WsLevel.WARNING,
					className,
					"createKpi(KpiBean, boolean)",
					Messages.getMessage("CWMKP5607E", args));

			throw new KpiAccessException(dae);
		} catch (PersistenceException pe) {
			// Repository failures become CWMKP5607E without the cause; data-access failures are
			// rethrown wrapped.
			FFDCFilter.processException(
				pe,
				className + ".createKpi",
				"1758",
				this,
				new Object[] { bean, new Boolean(skipValidation)});

			args =
				new Object[] {
					kpiId,
					new Long(bean.getVersion()).toString()};

			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
					WsLevel.SEVERE,
					className,
					"createKpi(KpiBean, boolean)",
					pe.getMessage());

			throw new KpiAccessException(
				Messages.getMessage("CWMKP5607E", args));

		}
	}
        
    /**
     * Builds a repository KPI id of the form modelId + '/' + name that no KPI of this version uses
     * yet, appending _1, _2 and so on until a free one is found.
     */
    private String getUniqueKpiId(String kpiName, String modelId, String kpiDisplayName, long kpiVersionId) throws DataAccessException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,  className, "getUniqueKpiId(String, String)", "Entry");
        }
        String kpiIdString = KpiUtility.createKPIIdString(kpiName, modelId, kpiDisplayName);
        String uniqueKpiId = null;
        // Without a name, the display name is converted to an NCName; names of 125 characters or
        // more are cut to their first 124.
        if (kpiName == null || kpiName.equals("")) {
            if ( NCNameConverter.stringToNcname(kpiDisplayName).length() >= 125 ) {
                uniqueKpiId  = modelId + "/" + NCNameConverter.stringToNcname(kpiDisplayName).substring(0, 124);
            } else {
                uniqueKpiId = modelId + "/" + NCNameConverter.stringToNcname(kpiDisplayName);
            }
        } else {
            // With a name, only the part after the last '/' is kept. '/M/sales' with model '/M'
            // therefore yields '/M/sales' again rather than nesting the model id.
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
        // Suffixes are appended to this base, not to the previous try. If '/M/sales' and
        // '/M/sales_1' exist, the result is '/M/sales_2'.
        String uniqueKpiIdBase = uniqueKpiId;
        boolean keepLooking = true;
        Object[] params;
        try {
            // Each probe is one repository read; the loop ends at the first id with no KPI at this
            // version.
            while (keepLooking) {
                if (monrepos.getMetaKpiByKpiIdAndVersionId(uniqueKpiId, kpiVersionId) != null) {
                    // Found a KPI with this id, try the next suffix.
                    uniqueKpiId = uniqueKpiIdBase + "_" + tryAttempt++;
                } else {
                    keepLooking = false;
                }
            }
        } catch (PersistenceException pe) {            
            // A repository failure becomes CWMKP5603E with the readable id and version.
            FFDCFilter.processException(pe, className + ".getUniqueKpiId", "0010", this, new Object[] { kpiName, modelId, kpiDisplayName, kpiVersionId});
            String logMsg = null;
            String version = Long.valueOf(kpiVersionId).toString();
            String[] objs = { kpiIdString, version };
            params = objs;
            logMsg = Messages.getMessage("CWMKP5603E", params);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE,className,"getUniqueKpiId(String, String)",pe.getMessage());
            }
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
     * Returns a KPI context's stored diagram as a UTF-8 string. It returns null when the context
     * does not exist and throws MonitorObjectNotFoundException when the context exists without a
     * diagram.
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
                    if( logger.isLoggable( WsLevel.FINER ) ) {
                        logger.logp( WsLevel.FINER, className, "getVisualDiagramByKpiContextIdAndVersion(String, long)",
                                     "Exit" );
                    }
                    String visualDiagram = null;
                    try {
                        // The diagram is stored as a byte array. Java requires every platform to
                        // support UTF-8, so the catch is there only because the exception is
                        // checked.
                        visualDiagram = new String((byte[])serializableObject, "UTF-8");
                    } catch (UnsupportedEncodingException ex) {
                        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getVisualDiagramByKpiContextIdAndVersion", "1672", this, new Object[] { kpiContextId, version });
                        if( logger.isLoggable( WsLevel.SEVERE ) ) {
                            logger.logp( WsLevel.SEVERE, className,
                                          "getVisualDiagramByKpiContextIdAndVersion(String, long)",
                                          "UnsupportedEncodingException occured: ", ex );
                        }
                    }
                    return visualDiagram;
                } else {
                    // A context without a diagram is reported as not found, unlike a missing
                    // context, which returns null.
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
            // Repository failures become CWMKP5601E with the context id and version.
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
        // Built up front because it is needed in the failure message.
        String kpiId = KpiUtility.createKPIIdString(kpi.getKpiId(), kpi.getModelId(), kpi.getDisplayName());
        // The value is re-evaluated first. evaluateKpi only logs failures, so the target and
        // ranges are still reread when evaluation fails.
        evaluateKpi(kpi, null, false, false, false);

        try {
            // The KPI must still exist. A stored target is converted with the double constructor
            // of BigDecimal, so 0.1 becomes its exact binary value
            // 0.1000000000000000055511151231257827...; a null target leaves the bean's target
            // unchanged.
            MetaKpi metaKpiObj = this.monrepos.getMetaKpiByKpiIdAndVersionId(kpi.getKpiId(), kpi.getVersion());
            if ( metaKpiObj.getTarget() != null ) {
                kpi.setTarget(new BigDecimal(metaKpiObj.getTarget().doubleValue()));
            }

            // The range list from the repository must not be null, since it is iterated directly;
            // the rebuilt list replaces the bean's ranges.
            List<MetaKpiRange> metaKpiRanges = this.monrepos.getMetaKpiRangeByKpiIdAndVersion(kpi.getKpiId(), kpi.getVersion());
            List kpiRangeBeans = new ArrayList();
            for (MetaKpiRange metaKpiRange : metaKpiRanges) {
                kpiRangeBeans.add(KpiUtility.createKpiRangeBeanFromMetaKpiRange(metaKpiRange));
            }
            kpi.setKpiRangeBeans((ArrayList) kpiRangeBeans);
        } catch (PersistenceException pe) {
            // Repository failures become CWMKP5603E.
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
        // Logs every argument at FINER and passes them unchanged to the repository.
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
            monrepos.addKpiHistory(kpiId, version, periodType, periodTimestamp, modelId, observedTime, observedValue, target, 
                                           historyUpdateTime, historyValue, predictionBasisTime, predictionBasisValue, fgsFilterHash);
        } catch (PersistenceException ex) {
            String logMsg;

            // Logged twice at SEVERE, first as CWMKP5636E with id, version, period and hash and
            // then as the cause's text, and rethrown wrapped.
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
            throw new KpiAccessException(ex);
        }
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(className, "addKpiHistory()");
        }
    }

    /**
     * Returns one value per history period of the KPI's configured range, oldest first, read from
     * KPI_HISTORY_T. Periods without a row, or not yet finished, get a null value, and a result
     * without any value becomes an empty list.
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
            // Request parameters are copied onto the bean and validated; an
            // IllegalArgumentException from either step becomes a KpiAccessException.
            KpiUtility.addKpiHistoryAttributesToKpiBeanFromParameters(kpiBean, kpiHistoryParameters);    
            KpiUtility.validateKpiHistory(kpiBean);
        } catch (IllegalArgumentException iae) {
            FFDCFilter.processException(iae, this.getClass().getName(), "0013", this, new Object[] { kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
            throw new KpiAccessException( iae);
        }

        try {
            // The DBMS type code decides the form of the timestamp literals in the IN list.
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
        // The walk below reads the date list that this call leaves in the static
        // kpiHistoryDateList, taken under the same lock as the call.
        String kpiHistoryDateConstraint;
        List<UTCDate> historyDates;
        synchronized (KpiAccess.class) {
            kpiHistoryDateConstraint = getKpiHistoryTimestamps(kpiBean, dbType);
            historyDates = kpiHistoryDateList;
        }
        // No history timestamps to query: return the empty list.
        if (kpiHistoryDateConstraint.equals("''")) {
            return kpiHistoryList;
        }

        // 0 is the hash of unsecured history; the query always filters on the hash.
        long fgsFilterHash = 0;

        // With fine-grained security active, the query uses the bean's filter hash. The caller's
        // personalized row, when present, is rewritten with both Short flags set to 1 and the
        // other optional fields null.
        if (kpiBean.isFineGrainedSecurityActive()) {
            fgsFilterHash = kpiBean.getFineGrainedSecurityFilterHash().longValue();

            String userId = null;
            try {
                // The user comes from MemberHelper, not from the instance's authorization context.
                userId = MemberHelper.getUserDNFromWAS();
            } catch (WSSecurityException e1) {
                FFDCFilter.processException(e1, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistory", "2723", this, new Object[] { kpiBean.getKpiId(),kpiBean.getVersion(), kpiBean, kpiDynamicFilterValue, kpiHistoryParameters, componentDbType});
                throw new KpiAccessException(e1);
            }

            try {
                MetaKpiPersonalized metaKpiPersonalized = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiBean.getKpiId(), kpiBean.getVersion(), userId);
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
            // Single-version query: version and hash are concatenated as numbers, the IN list
            // holds the literals from getKpiHistoryTimestamps, and the KPI id is the only bound
            // parameter.
            query = "SELECT * FROM " + monrepos.getSchema() + ".KPI_HISTORY_T " +
                    "where KPI_ID = ? " +
                    "AND VERSION = " + kpiBean.getVersion() + " " +               
                    "AND FGS_FILTER_HASH = " + fgsFilterHash + "  " +
                    "AND PERIOD_TIMESTAMP in (" + kpiHistoryDateConstraint + ") " +
                    "ORDER BY PERIOD_TIMESTAMP";
        } else {
            // Cross-version query: for each period only the row of the highest version is kept,
            // limited to versions at or above the minimum from
            // getKpiHistoryCrossVersionMinimumVersion. Rows for versions 2 and 3 at the same hour
            // yield only the version 3 row.
            Long kpiHistoryCrossVersionMinimumVersion = this.getKpiHistoryCrossVersionMinimumVersion(kpiBean.getKpiId());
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
                
        // Captured once so every row is compared with the same instant.
        UTCDate currentDate = new UTCDate(System.currentTimeMillis());
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, className, "getKpiHistory(KpiBean kpiBean, " +
                                                    "String kpiDynamicFilterValue, " +
                                                    "String granularity, " +
                                                    "String timescale, " +
                                                    "Integer lastPeriodCount)", "kpiHistoryDateList: " + historyDates);

        }         
        
        PreparedStatement st = null;
        ResultSet rs = null;
        // Walk the KPI History Date List from its last entry backwards and match it
        // against the period timestamps read from the database.
        // Dates without a logged row get an empty history value.
        
        try {
            st = this.getConnection().prepareStatement(query);
            st.setString(1, kpiBean.getKpiId());
            
            st.execute();
            rs = st.getResultSet();
            // historyDates is newest first, so the walk starts at its last index, the oldest date,
            // and moves toward index 0 as rows arrive in ascending time order.
            int listCounter = historyDates.size() - 1;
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
                // Rows beyond the last expected date are ignored.
                if(listCounter < 0) {
                    break;
                }
                // Expected dates with no row of their own get a null value before the row is
                // matched. With expected 09:00, 10:00 and 11:00 and rows for 10:00 and 11:00,
                // 09:00 gets an empty entry and then the 10:00 row is matched.
                while(kpiHistDate.compareTo(historyDates.get(listCounter)) != 0) {
                    KpiHistoryValueBean contribKpiHistValBean = new KpiHistoryValueBean();
 
                    contribKpiHistValBean.setKpiPeriodTimestamp(historyDates.get(listCounter));
                    contribKpiHistValBean.setKpiValue(null);
                    // A placeholder takes the target of the row being matched, unless a security
                    // hash is in use.
                    if (fgsFilterHash != 0) {
                        // IF there is a Fine Grained Security Filter Hash - We never return a Target to it.
                        contribKpiHistValBean.setKpiTarget(null);
                    } else {
                        contribKpiHistValBean.setKpiTarget(rs.getDouble("TARGET"));
                    }
                    kpiHistoryList.add(contribKpiHistValBean);
                    
                    listCounter = listCounter - 1;
                    if(listCounter < 0) {
                        break;
                    }
                }
                
                // Adds the matched row as one entry and moves on to the next expected date.
                if (listCounter > -1) {
                    KpiHistoryValueBean contribKpiHistValBean = new KpiHistoryValueBean();
                    contribKpiHistValBean.setKpiPeriodTimestamp(kpiHistDate);


                    // If we get a period timestamp that matches the current Time...
                    // OR IS BEYOND it - set a NULL value.  The KPI IS Not complete yet.
                    if (kpiHistDate.compareTo(currentDate) < 0) {
                           // HISTORY_VALUE is tested with getObject because getDouble returns 0
                           // for SQL NULL, which would turn a missing value into zero.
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
                // Dates newer than the last row get entries with neither value nor target.
                KpiHistoryValueBean contribKpiHistValBean = new KpiHistoryValueBean();
                contribKpiHistValBean.setKpiPeriodTimestamp(historyDates.get(listCounter));
                contribKpiHistValBean.setKpiValue(null);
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
         } finally {
            closeQuietly(rs, st);
         }

        // If no entry carries a value, the whole list is replaced by an empty one, so callers see
        // no history rather than a run of empty periods.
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
        // Delegates with the third and fourth arguments in the prediction-model and
        // last-history-date positions, with no granularity, zone, method or cutoff, and with hash
        // 0.
        return getKpiHistoryPredictions(kpiId, kpiVersion, dynamicFilterValue, timeFrom, null, null, null, null, 0L);
    }
    /**
     * Returns the stored predictions of one prediction model and version for the model's last KPI
     * time, ordered by predicted time. When a client granularity differs from the model's
     * interval, the rows are either padded with null entries or thinned to the client's periods,
     * and predictions are returned only when history and model line up.
     */
    public List<KpiHistoryValueBean> getKpiHistoryPredictions(String kpiId, long version, 
                                                              String predModelId, UTCDate lastHistoryDate,
                                                              String granularity, String timezone, 
                                                              String timeRangeMethod, UTCDate lastPredictionTime,
                                                              Long fgsFilterHash) throws KpiAccessException
    {
        final String ms = "getKpiHistoryPredictions()";
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "Entry " +
                  "  kpiId: " + kpiId +
                  ", version: " + version +
                  ", predModelId: " + predModelId + 
                  ", lastHistoryDate: " + lastHistoryDate +
                  " granularity: " + granularity +
                  " timezone: " + timezone +
                  ", timeRangeMethod: " + timeRangeMethod + 
                  ", lastPredictionDate: " + lastPredictionTime);

        List<KpiHistoryValueBean> kpiHistoryAndPredictions = new ArrayList<KpiHistoryValueBean>();
        Integer dbType;
        try
        {
          // The DBMS type code selects the form of the timestamp literal below.
          LifecycleAccess lifeAccess = new LifecycleAccess(getConnection());
          dbType = lifeAccess.getDbmsType();
        }
        catch (SQLException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiAccess.getKpiHistoryPredictions", "2131", this, new Object[] {kpiId, version, predModelId, lastHistoryDate, granularity, timezone, timeRangeMethod, lastPredictionTime, fgsFilterHash});
           // getDbmsType threw SQLException
           Object[] args = new Object[] {};
           if (logger.isLoggable(WsLevel.SEVERE))
              logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5625E", args));
           throw new KpiAccessException(Messages.getMessage("CWMKP5625E", args));
        }
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "KPI History Prediction Model Name: " + predModelId);

        // A prediction model id is required; otherwise the call fails with CWMKP5628E.
        if (predModelId == null)
        {
           Object[] args = new Object[] {};
           if (logger.isLoggable(WsLevel.SEVERE))
           { logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5628E", args)); }
           throw new KpiAccessException(Messages.getMessage("CWMKP5628E", args));
        }
		
		KpiTsPredictionModel kpiPredModel;
		UTCDate lastKpiTime;
        try
        {
           // Use predModelId and version to retrieve kpiTsModel
           // and last KPI time (LAST_KPI_TIME) which is used in the predictions query.
           kpiPredModel = monrepos.getKpiTsModelByPredModelIdAndVersion(predModelId, version);  
           // The above method returns null if no KpiTsPredictionModel matches the arguments
           if (kpiPredModel == null)
           {
               // An unknown model and version fail with CWMKP5623E, naming the model id in feed
               // form.
               Object[] args = new Object[] {ResourceUtils.convertReposIdToFeedId(predModelId), Long.toString(version)};
               if (logger.isLoggable(WsLevel.SEVERE))
                { logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5623E", args)); }
               throw new KpiAccessException(Messages.getMessage("CWMKP5623E", args));
           }
           // The query below only returns predictions recorded with this last KPI time.
           lastKpiTime = kpiPredModel.getLastKpiTime();
        }
        catch (PersistenceException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistoryPredictions", "2320", this, new Object[] {kpiId, version, predModelId, lastHistoryDate, granularity, timezone, timeRangeMethod, lastPredictionTime, fgsFilterHash});         
           // the prediction model lookup threw a PersistenceException
           throw new KpiAccessException(e);
        }
        if (lastKpiTime == null)
        {
           // The KPI has not been evaluated yet, so there are no predictions to return.
           if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, className, ms, "No Last KPI Time was stored in the prediction model." +
                          "  No predictions will be returned.");
           return kpiHistoryAndPredictions;
        }
        // Without a last history date, use the last KPI time of the prediction model.
        if (lastHistoryDate == null) 
           lastHistoryDate = lastKpiTime;
        UTCDate nextPredictionTime;
        UTCDate nextFillTime = null;
        UTCDate nextKpiPredictionTime;
        boolean intervalsMatch = true;
        boolean fillRequired = false;
        boolean averageGranularity = false;
        String clientGranularity = null;
        // Without a granularity no matching runs, and every row up to the cutoff is returned.
        if (granularity != null)
        {
            // Granularity and the model's interval are compared as repository short codes
            // converted to strings.
            Short historyPeriod = KpiUtility.getReposValueForHistoryGranularity(granularity);
            Short predictPeriod = kpiPredModel.getPredictionIntervalUnit();
            clientGranularity = granularity;
            // A client granularity that differs from the prediction interval in the model
            // is averaged.
            if (!historyPeriod.toString().equalsIgnoreCase(predictPeriod.toString()))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
            		logger.logp(WsLevel.FINEST, className, ms, "Found a prediction interval/granularity mismatch.");
            	// The granularity changes to average since it does not match the predictPeriod value.
            	intervalsMatch = false;
            	averageGranularity = true;
            	// Determine if we need to insert null values into the KPI History and Prediction data structure.
            	if (historyPeriod.shortValue() > predictPeriod.shortValue())
            		fillRequired = true;
            	else // when predictPeriod is larger
            		lastHistoryDate = kpiPredModel.getLastKpiTime();
            	// The first client period after the history date, in the given zone, starts the
            	// fill or match sequence.
            	nextFillTime = KpiPredictionUtility.getNextEvaluationTime(lastHistoryDate, clientGranularity, 
            			timezone, averageGranularity);
            }
            
        	// Now get the nextPredictionTime and the nextKpiPredictionTime
        	String calendarInterval = KpiPredictionUtility.getClientValueForPredictionInterval(kpiPredModel.getPredictionIntervalUnit());
        	// Both next times use the model's own interval, one counted from the history date and
        	// one from the model's last KPI time; they decide below whether predictions are
        	// returned.
        	nextPredictionTime = KpiPredictionUtility.getNextEvaluationTime(lastHistoryDate, 
        			calendarInterval, null, true);
        	nextKpiPredictionTime = KpiPredictionUtility.getNextEvaluationTime(lastKpiTime, 
        			calendarInterval, null, true);
        	if (intervalsMatch)
        	{
        		// If the dates do not match, return an empty list
        		if (lastHistoryDate.compareTo(lastKpiTime) != 0)
        		{
        			if (logger.isLoggable(WsLevel.FINEST))
        				logger.logp(WsLevel.FINEST, className, ms, "The last KPI History Date " +
        						lastHistoryDate.toXsdString() + " does not match the " +
        					"Last KPI Date in the prediction model " +
        					lastKpiTime.toXsdString() + ".  No predictions will be returned.");
        			return kpiHistoryAndPredictions; // return an empty list if dates don't match
        		}
        	}
        	else // predictions and granularity do not match, only return predictions when the next prediction times match
        	{
        		// With differing intervals, predictions are returned only when both next times
        		// agree.
        		if (nextPredictionTime.compareTo(nextKpiPredictionTime) != 0)
        		{
        			if (logger.isLoggable(WsLevel.FINEST))
        				logger.logp(WsLevel.FINEST, className, ms, "The Next KPI Prediction Date " +
        						nextPredictionTime.toXsdString() + " does not match the " +
        					"next prediction date scheduled " + nextKpiPredictionTime.toXsdString() +
        					".  No predictions will be returned.");
        			return kpiHistoryAndPredictions; // return an empty list if dates don't match
        		}
        	}
        }
        StringBuffer sql = null;        
        // DBMS types 19, 11 and 10 take the TO_TIMESTAMP form of the timestamp literal
        if(dbType.intValue() == 19 || dbType.intValue() == 11 || dbType.intValue() == 10)
        {
           // The last KPI time is written into the SQL as a literal taken from its string form
           // without the first four characters, inside TO_TIMESTAMP for these DBMS codes. KPI id,
           // prediction model id and hash are bound.
           sql = new StringBuffer("SELECT * FROM ")
            .append(monrepos.getSchema())
            .append(".KPI_TS_PREDICTION_T WHERE ")
            .append("KPI_ID = ?")
            .append(" AND VERSION = ")
            .append(version)
            .append(" AND PREDICTION_MODEL_ID = ?")
            .append(" AND FGS_FILTER_HASH = ?")
            .append(" ")
            .append("AND LAST_KPI_TIME = TO_TIMESTAMP('")
            .append(lastKpiTime.toString().substring(4))
            .append("', 'YYYY-MM-DD HH24:MI:SS.FF') ")
            .append(" ORDER BY PREDICTED_FOR_TIME"); 
        }
        else  // other DBMS types
        {  
            sql = new StringBuffer("SELECT * FROM ")
            .append(monrepos.getSchema())
            .append(".KPI_TS_PREDICTION_T WHERE ")
            .append("KPI_ID = ?")
            .append(" AND VERSION = ")
            .append(version)
            .append(" AND PREDICTION_MODEL_ID = ?")
            .append(" AND FGS_FILTER_HASH = ?")
            .append(" ")
            .append("AND LAST_KPI_TIME = '")
            .append(lastKpiTime.toString().substring(4))
            .append("'");
            sql.append(" ORDER BY PREDICTED_FOR_TIME");
        }        
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "KPI Prediction Query: " + sql.toString());         
        try
        {
            // The placeholders are bound in order, KPI_ID first, then PREDICTION_MODEL_ID and
            // FGS_FILTER_HASH. Adding a placeholder before any of them shifts these indexes.
            PreparedStatement stmt = getConnection().prepareStatement(sql.toString());
            stmt.setString(1, kpiId);
            stmt.setString(2, predModelId);
            // setLong unboxes the hash, so it must not be null; the short overload passes 0.
            stmt.setLong(3, fgsFilterHash);
            stmt.execute();
            ResultSet rs = stmt.getResultSet();
            while (rs.next()) // look at each row which will be a prediction
            {
                KpiHistoryValueBean bean = new KpiHistoryValueBean();
                //set timestamp which will be UTC time
                bean.setKpiPeriodTimestamp(new UTCDate(rs.getTimestamp("PREDICTED_FOR_TIME", Calendar.getInstance(TimeZone.getTimeZone("UTC")))));
                // All we want is the predicted value.
                bean.setKpiValue(rs.getDouble("PREDICTED_VALUE"));
                // if the prediction time is greater than the last prediction time, there is nothing left to add.
                if (lastPredictionTime != null && bean.getKpiPeriodTimestamp().after(lastPredictionTime))
                	break;
                if (intervalsMatch)
                { // if the prediction period matches the client granularity, just add next prediction record.
                	kpiHistoryAndPredictions.add (bean); // set predictions into collections
                }
                else // intervals do not match --  try to match prediction with expected nextPredictionTime
                {
                	if (fillRequired)
                	{
						// Fill mode: every client period before this prediction gets a null entry,
						// then the prediction is added and the fill time moves one period on. With
						// fill times 10:00 and 11:00 and a prediction at 12:00, nulls at 10:00 and
						// 11:00 come before it.
						UTCDate refUTCTime = bean.getKpiPeriodTimestamp();
                		while (nextFillTime.compareTo(refUTCTime) < 0)
                		{
                			KpiHistoryValueBean fillValueBean = new KpiHistoryValueBean();
                			fillValueBean.setKpiPeriodTimestamp(nextFillTime);
                			fillValueBean.setKpiValue(null);
                			kpiHistoryAndPredictions.add (fillValueBean);
                			nextFillTime = KpiPredictionUtility.getNextEvaluationTime(nextFillTime, clientGranularity, 
                					timezone, averageGranularity);
                		}
                		kpiHistoryAndPredictions.add (bean);
                		nextFillTime = KpiPredictionUtility.getNextEvaluationTime(nextFillTime, clientGranularity, 
                				timezone, averageGranularity);
                	}
                	else // prediction period larger than history period
                	{   //   check reference value against prediction
						// Thinning mode: a prediction is kept only when it falls exactly on the
						// expected client period, which then advances from that prediction;
						// predictions in between are dropped.
						UTCDate refUTCTime = bean.getKpiPeriodTimestamp();
                		
                		if (refUTCTime.compareTo(nextFillTime) == 0)
                		{
                			kpiHistoryAndPredictions.add (bean); // set predictions into collections
                			nextFillTime = KpiPredictionUtility.getNextEvaluationTime(refUTCTime, clientGranularity, 
                					timezone, averageGranularity);
                		}
                	}      	
                }
            }            
            if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, className, ms, "Count of KPI History Predictions: " + kpiHistoryAndPredictions.size());                                                         
            rs.close();
            stmt.close();
        }
        catch (SQLException e)
        {
            // Query failures become CWMKP5627E.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistoryPredictions", "2205", this, new Object[] {kpiId, version, predModelId, lastHistoryDate, granularity, timezone, timeRangeMethod, lastPredictionTime, fgsFilterHash});         
           // query execution threw SQLException 
           Object[] args = new Object[] {};
           if (logger.isLoggable(WsLevel.SEVERE))
              logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5627E", args));
           throw new KpiAccessException(Messages.getMessage("CWMKP5627E", args));
        }
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "Exit");
        return kpiHistoryAndPredictions;
    }
	/**
	 * This method returns the KPI definitions of a model version
	 * @param modelId - the KPI model id
	 * @param version - the KPI definition version
     * @param enableHistory - if true, only KPIs with history enabled are returned
	 * @return a collection of MetaKpi objects
	 * @throws KpiAccessException
	 */
	public List getKpiInfoByEnableHistory(String modelId, Long version, boolean enableHistory)
    throws KpiAccessException {
    
        final String ms = "getKpiInfoByEnableHistory()";
           if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, className, ms,
                       "Entry");
        
        List enableHistoryKpis = new ArrayList();
        try {
    
            List queryResult = null;
            // True asks for KPIs whose history flag is 1; false returns every KPI of the model
            // version.
            if (enableHistory) {
                queryResult = monrepos.getMetaKpisByModelIdAndVersionAndHistory(modelId, version, (short)1);
            } else {
                queryResult = monrepos.getMetaKpisByModelIdAndVersion(modelId, version);
            }
            
            // The result is copied into a new list of MetaKpi objects, not beans.
            for (int i = 0; i < queryResult.size(); i++) {
                MetaKpi metaKpi = (MetaKpi)queryResult.get(i);
                enableHistoryKpis.add(metaKpi);
            }
    
        } catch (Exception ex) {
            // Any failure is recorded and rethrown wrapped.
            FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess." +
                                   "getMetaKpisByModelIdAndVersionAndHistory", "0014", this, new Object[] {modelId, version, enableHistory});
            throw new KpiAccessException(ex);
        }
     
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(className, ms);
        }
        return enableHistoryKpis;
                }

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
      // The DBMS type code chooses how the effective date is written into the SQL.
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
      // The effective date becomes a timestamp literal taken from its string form without the
      // first four characters; the same text appears in both halves of the union.
      dateFilter = "TO_TIMESTAMP('" + effectiveDate.toString().substring(4)+ "', 'YYYY-MM-DD HH24:MI:SS.FF')";
      
    } else{      
    	dateFilter = "'" + effectiveDate.toString().substring(4)+ "'"; 
    }
    
    
    // '<' finds the latest history entry before the effective date. includeCurrent uses '=', so
    // only an entry exactly at the effective date counts.
    String comparator = "<";
    if (includeCurrent) {
      comparator = "=";
    }
    
    //Only retrieve the KPIs for the supplied modelId and versionID
    //that are turned on for KPI History.
    //if kpiID is null, all KPIs of the model are included.
   if (kpiId == null) {  
     // First half: one row per history-enabled KPI, with the latest unsecured (hash 0) history
     // timestamp and '_' as the user. Second half: one row per personalized entry with history
     // enabled, carrying its user, its hash and the latest history timestamp under that hash. A
     // NULL max_timestamp means there is no matching history yet.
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
     // The same union restricted to one KPI; each half then has two placeholders, model id and KPI
     // id.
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
    // Starts from the effective date. A normal pass moves back one hour, so 14:00 yields 13:00 as
    // the latest hour to produce.
    prevMinute.setTimeInMillis(effectiveDate.getTime());
    if (!fullRun && !includeCurrent ) {
      prevMinute.add(Calendar.HOUR_OF_DAY, -1);
    } 
    final List<KpiHistoryCalculationBean> historyCalcList = new ArrayList<KpiHistoryCalculationBean>();
    
    // Held for the query and the whole generation loop, so two calls in one process never fill
    // history at the same time.
    synchronized (lock) {
      UTCDate date = new UTCDate(prevMinute.getTimeInMillis());
      try {
        // Placeholders are bound in the order the HAVING clauses use them: model id and optional
        // KPI id for the first half, then the same again for the second.
        stmt = this.getConnection().prepareStatement(query);
        // the model id (and KPI id) appear once in each part of the union
        int paramIndex = 1;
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
          // No matching history leaves the last history date null, which makes generation run.
          if (result.getTimestamp("max_timestamp") != null) {
            ts = new UTCDate(result.getTimestamp("max_timestamp",
            	    Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
          }
          kpiHistoryCalculationBean.setLastKpiHistoryDate(ts);
          kpiHistoryCalculationBean.setKpiHistoryId(result.getString("KPI_ID"));          
          // A caller's retroCalc overrides the stored quantity. getInt reads a NULL column as 0,
          // and 0 makes generateKPIHistoryMissingData return without writing.
          Integer rowRetroCalc = retroCalc;
          if (rowRetroCalc == null) {
            rowRetroCalc = result.getInt("HIST_RETRO_ACTIVE_CALC_QTY");
          }
          // includeCurrent produces exactly one entry, the current hour.
          if (includeCurrent) {
            kpiHistoryCalculationBean
                .setHistoryRetroActiveCalcQty(Integer.valueOf(1));
          } else {
            kpiHistoryCalculationBean
                .setHistoryRetroActiveCalcQty(rowRetroCalc);
          }
          
          ts = null;
          // fullRun ignores the stored history-valid-from date.
          if (result.getTimestamp("history_valid_from") != null && !fullRun) {
            ts = new UTCDate(result.getTimestamp("history_valid_from",Calendar.getInstance(TimeZone.getTimeZone("UTC"))));
          }
          kpiHistoryCalculationBean.setHistoryValidFrom(ts);
          String userId = result.getString("USER_ID");
          Long fgsFilterHash = Long.valueOf(result.getLong("FGS_FILTER_HASH"));
          // '_' marks rows from the first half; personalized rows keep their user and hash for the
          // checks below.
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
        throw new KpiAccessException(sqle);
      }
      KpiHistoryCalculationBean kpiHistoryCalculationBean = null;
      // Rows are processed after the statement is closed. A failure for one KPI during generation
      // is logged as CWMKP5637E and the loop moves on, while a failure loading the KPI itself ends
      // the call.
      for (int i = 0; i < historyCalcList.size(); i++) {
        kpiHistoryCalculationBean = historyCalcList.get(i); 
        KpiBean kpiBean = new KpiBean();
        if (kpiHistoryCalculationBean.getUserId() == null) {
          kpiBean = getKpiWithoutValueByKpiIdAndVersion(kpiHistoryCalculationBean.getKpiHistoryId(),
            versionId.longValue());
        } else {
          // A personalized row loads the KPI for that user, which recomputes the user's filter
          // hash.
          kpiBean = getKpiWithoutValueByKpiIdAndVersion(kpiHistoryCalculationBean.getKpiHistoryId(),
              versionId.longValue(), kpiHistoryCalculationBean.getUserId());
          // A null hash means that user's filter no longer applies, so the row is skipped.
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
          // fullRun generates without a last history date. Otherwise generation runs when there is
          // no history yet or when the latest entry is not already at date.
          if (fullRun){
            this.generateKPIHistoryMissingData(date, null, kpiBean, kpiHistoryCalculationBean.getHistoryRetroActiveCalcQty(), overwriteHistory, kpiHistoryCalculationBean.getHistoryValidFrom(), fullRun, includeCurrent);   
          } else {
            if (kpiHistoryCalculationBean.getLastKpiHistoryDate() == null
                || date.compareTo(kpiHistoryCalculationBean.getLastKpiHistoryDate()) != 0) {    	      
              this.generateKPIHistoryMissingData(date, (kpiHistoryCalculationBean.getLastKpiHistoryDate()), kpiBean, kpiHistoryCalculationBean.getHistoryRetroActiveCalcQty(), overwriteHistory, kpiHistoryCalculationBean.getHistoryValidFrom(), fullRun, includeCurrent);            
            }
          }
          // One commit per KPI, so entries already written stay when a later KPI fails.
          this.commit();
        } catch (SQLException sqle) {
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
    
    /**
     * Generate KPI History
     * 
     * @param calculationDate
     * @param lastCalcDate
     * @param bean
     * @param historyRetroActiveCalcQty
     * @param overwriteFlag
     * @param historyValidFrom
     * @param manualCalculation
     * @param manualCalculationForceCalc
     * @throws PersistenceException 
     * @throws KpiAccessException
     */
    public void generateKPIHistoryMissingData(UTCDate calculationDate, UTCDate lastCalcDate, KpiBean bean,Integer historyRetroActiveCalcQty , boolean overwriteFlag , UTCDate historyValidFrom, boolean manualCalculation, boolean manualCalculationForceCalc) throws PersistenceException, KpiAccessException
    {                                       
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "generateKPIHistoryMissingData()", "Entry");      
        }

        // Unsecured hash by default; replaced by the bean's hash for each entry.
        long fgsHash = 0L;
        Calendar cal = null; 
        String modelId = bean.getModelId();
        long version = bean.getVersion();
        String kpiId = bean.getKpiId();
        // Readable id for the warning message.
        String kpiIdForMessage = KpiUtility.createKPIIdString(bean.getKpiId(), bean.getModelId(), bean.getDisplayName());
        
        // Get the initial KPI History Retention Time
        UTCDate initialKpiHistoryAvailableDate = getInitialKpiHistoryTime(modelId, version);
        
        // Convert the UTC time into the required time zone that the history will be recorded in.
        String timeZoneStr = bean.getHistoryTimezone();
        // Hourly steps use a calendar in the KPI's history timezone, or in the default zone when
        // none is set.
        if (timeZoneStr == null) {
            cal = GregorianCalendar.getInstance();
        } else {
            // Get the time zone for the selected one. 
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
            cal = GregorianCalendar.getInstance(timeZone);
        }
                
        TimeZone.getTimeZone("GMT"); //$NON-NLS-1$
        // Generation counts back from the calculation date. historyRetroActiveCalcQty is unboxed
        // below, so it must not be null.
        cal.setTimeInMillis(calculationDate.getTime());
                      
        // See if we have retroactive history to generated in the first place

        if (historyRetroActiveCalcQty == 0) //  If no look back time, just exit
        {
            if (logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "History Retroactive Calculation Quantity is 0 do not calculate KPI History for KPI ID: " + bean.getKpiId() + "  , version: " + bean.getVersion());
            }
            
            if (logger.isLoggable(java.util.logging.Level.FINEST)){
                logger.exiting(className, "generateKPIHistoryMissingData()"); 
            }   
            return;
        }
                
        // Check to see if we need to skip retroactive history based on the KPI Expression's criteria. 
        boolean generateRetroActiveKpiHistory = true;  // Assume that we always want to generate retroActive history.
        // An expression that KpiUtility rejects for retroactive calculation only logs CWMKP5634W
        // and writes nothing, unless manualCalculationForceCalc is set.
        if (!KpiUtility.isExpressionValidForRetroactiveCalc(bean) && manualCalculationForceCalc == false)
        {
            generateRetroActiveKpiHistory = false;
            Object[] args2 = {kpiIdForMessage, Long.valueOf(bean.getVersion()).toString()};
            if (logger.isLoggable(WsLevel.WARNING)){
                logger.logp(WsLevel.WARNING, className, "generateKPIHistoryMissingData()", Messages.getMessage("CWMKP5634W", args2));
            }
        }
 
        if (generateRetroActiveKpiHistory == true)
        {
            if (logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Adding KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",   historyRetroActiveCalcQty: " +  historyRetroActiveCalcQty + ",   manualCalculation: " + manualCalculation + ",  historyValidFrom: " + historyValidFrom + ",  initialKpiHistoryAvailableTime: " + initialKpiHistoryAvailableDate + ",  lastKpiHistoryDate: " + lastCalcDate);
            }
            
            int commitRecordCounter = 0;  // We will commit every X number of rows.
            // Up to historyRetroActiveCalcQty entries, one per hour going back: 13:00 with
            // quantity 3 tries 13:00, 12:00 and 11:00.
            int numRecords = historyRetroActiveCalcQty.intValue();
            for (int i = 1; i <= numRecords; i++)
            {
                UTCDate effectiveDate;
                effectiveDate = new UTCDate(cal.getTimeInMillis());  // We always want the "Actual" calculation time to line up with the recorded KPI History time
                                                                    // Even with "Retroactive" KPI History.
                if (logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Calculated Effective Date: " + effectiveDate.toXsdString());
                }
                // First make sure that we don't generate any kpi history for dates prior to
                // the initial KPI History availability.
                if (!manualCalculation)
                {
                    // Regular runs never write before the first whole hour after the last success
                    // of the model version's CONFIG_CEI_DIST step.
                    if (initialKpiHistoryAvailableDate != null)
                    {
                        if (effectiveDate.compareTo(initialKpiHistoryAvailableDate) < 0)
                        {
                            if (logger.isLoggable(WsLevel.FINEST)){
                                logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Exiting: Calculated Effective Date (" +  effectiveDate  +") is before the initial KPI History availability (" + initialKpiHistoryAvailableDate + ") . ");
                            }
                            break;
                        }
                    }
                    // We don't want to add KPI History where entries already exist as long as we have a lastKpiHistoryDate.
                    if (lastCalcDate != null && effectiveDate.compareTo(lastCalcDate) <= 0)  
                    {
                        if (logger.isLoggable(WsLevel.FINEST)){
                            logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Exiting: Calculated Effective Date (" +  effectiveDate  +") is at or before the last KPI History Date (" + lastCalcDate + ") . ");
                        }
                        break;
                    }
                }
                
                // Stop when this is not a manual calculation and the kpiHistory is not yet valid.
                if (historyValidFrom != null && manualCalculation != true)
                {
                    if (effectiveDate.compareTo(historyValidFrom) < 0)
                    {
                        if (logger.isLoggable(WsLevel.FINEST)){
                            logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Exiting: Calculated Effective Date (" +  effectiveDate  +") is before the KPI History Valid From date (" + historyValidFrom + ") . ");
                        }
                        break;
                    }
                }
              
                // A refresh interval of 0 leaves the KPI cache untouched.
                Integer kpiRefreshInterval = 0;
                fgsHash = 0L;
                // Each entry is keyed by the bean's security hash, or 0 when none is set.
                if (bean.getFineGrainedSecurityFilterHash()!= null)
                {
                    fgsHash = bean.getFineGrainedSecurityFilterHash().longValue();
                }
                if (manualCalculation)
                {      
                    // Manual runs add only absent entries, looked up with dynamic filter 'NA' and
                    // the hash. An existing entry is rewritten only when overwriteFlag is set.
                    if (monrepos.getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp(kpiId,version, "NA",effectiveDate,fgsHash) == null)
                    {   
                        addKpiHistoryByKpiIdAndModelIDAndVersion(effectiveDate, bean, kpiRefreshInterval.shortValue(), fgsHash);
                        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Adding KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",  Effective Date: " + effectiveDate.toXsdString()   + ",  fgsFilterHash: " + fgsHash); } 
                    }
                    else
                    {
                        if (overwriteFlag){
                            // refresh the current data, evaluated one millisecond before the effective date.
 
                            evaluateKpi(bean, new UTCDate(((cal.getTimeInMillis()-1))),false, false, false);
                            // The freshly evaluated value is passed twice, each time followed by
                            // the current time.
                            Timestamp timestamp = new Timestamp(new Date().getTime());
                            UTCDate latestDate = new UTCDate(timestamp);
                            Double target =null;
                            if (bean.getKpiValue() != null){
                                 target = bean.getKpiValue().doubleValue();
                            }
                            monrepos.updateKpiHistoryKpiIdAndVersion(kpiId ,version, 
                                    effectiveDate, target, latestDate, target, latestDate, fgsHash);
                            if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Updating KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",  Effective Date: " + effectiveDate.toXsdString());}
 
                        }
                    }
                    
                    
                    
                    
                }                                         
                else  // Regular Calculation - Add missing entries as identified by passed in parameters   
                {
                    // Regular runs always add; the checks above already stopped before existing
                    // entries.
                    addKpiHistoryByKpiIdAndModelIDAndVersion(effectiveDate, bean, kpiRefreshInterval.shortValue(), fgsHash);
                    if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Adding KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",  Effective Date: " + effectiveDate.toXsdString());}
                }
                
                // During a manual calculation, commit after every 10 records
                if (manualCalculation){
                    commitRecordCounter++;
                    // Only manual runs commit here, every 10 entries; regular runs rely on
                    // checkKPIHistoryMissingData committing after each KPI.
                    if (commitRecordCounter >= 10 ){ // Only commit every X number of records.
                        try {
                            commit();
                            commitRecordCounter = 0;
                        } catch (SQLException e) {
                            FFDCFilter.processException(e, this.getClass().getName(), "0016", this,
                                    new Object[] {calculationDate, lastCalcDate, bean, historyRetroActiveCalcQty, overwriteFlag, historyValidFrom, manualCalculation, manualCalculationForceCalc });
                            throw new KpiAccessException(e);
                        }
                    }
                }
  
                // Move back one hour for the effective date of the next kpiHistoryEntry.
                cal.add(Calendar.HOUR_OF_DAY, - 1);  

                // if we are NOT overwriting the existing entries and the passed in lastKPIHistoryDate
                // has been reached then we are done. 
                if (! overwriteFlag )  // So first check to make sure we are not overwriting existing kpi history
                {
                    if (lastCalcDate != null){ // and there is an actual lastKpiHistoryDate and the effectiveDate is <= that last date, then we are done.
                        // Without overwriting, generation also stops once it has written the entry
                        // at or before the last history date.
                        if (effectiveDate.compareTo(lastCalcDate) <= 0){
                             break;
                        }
                    }
                }
            } // End FOR Loop for all of the lookBackQty
        }
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "generateKPIHistoryMissingData()"); 
        }
    }
    
    /**
     * Adds a KPI History entry for the given effective date, evaluating the KPI one millisecond before it,
     * and updates the KPI cache when the refresh interval is positive.
     * 
     * @param kpiHistoryTime
     * @param bean
     * @param refreshInterval
     * @param fgsFilterHash
     * @throws KpiAccessException
     * @throws PersistenceException
     */
    public void addKpiHistoryByKpiIdAndModelIDAndVersion(UTCDate kpiHistoryTime, KpiBean bean, Short refreshInterval , long fgsFilterHash)
        throws KpiAccessException, PersistenceException
    {
        if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Entry   effectiveDate: " + kpiHistoryTime + "  kpiId: " + bean.getKpiId() + "   version: " + bean.getVersion() + "   refreshInterval: " + refreshInterval + "   fgsFilterHash: " + fgsFilterHash ); }
        
        Calendar  utcCalendar = null;
        // The evaluation time is one millisecond before the history time, in UTC: an entry for
        // 14:00:00.000 is evaluated at 13:59:59.999.
        utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        utcCalendar.setTimeInMillis(kpiHistoryTime.getTime());
        utcCalendar.add(Calendar.MILLISECOND, -1);  // subtract one millisecond for the KPI evaluation time
        
        UTCDate evaluationTime = new UTCDate (utcCalendar.getTimeInMillis());
        
        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Adding KPI History Entry:  effectiveDate: " + kpiHistoryTime + " kpiHistoryDate: " + evaluationTime +" modelId: " + bean.getModelId()  + " version: " + bean.getVersion() + " kpiId: " + bean.getKpiId() + " fgsFilterHash: " + fgsFilterHash);}
     
        
        // Evaluate the KPI one millisecond before the effective date.
        evaluateKpi(bean, evaluationTime, false, false, false);
        // One timestamp is used for the observed, update and prediction-basis times.
        Timestamp timestamp = new Timestamp(new Date().getTime());
        
        Double target =null;
        // Target and value are converted to Double; null stays null.
        if (bean.getTarget() != null){
            target = new Double(bean.getTarget().doubleValue());
        }
        
        Double kpiValue = null;
        if(bean.getKpiValue()!=null){
            kpiValue = bean.getKpiValue().doubleValue();
        }
        
        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Retrieved KPI : " + bean.getKpiId() + ", Version: " + bean.getVersion() + ", KPI Value: " + bean.getKpiValue());}
        // Written only when history is enabled on the bean; the value goes into the observed,
        // history and prediction-basis slots.
        if( bean.isEnableKpiHistory() ){ 
            if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Adding KPI History for KPI : " + bean.getKpiId() + ", Version: " + bean.getVersion() + ", KPI Value: " + bean.getKpiValue() + ", Effective Date: " + kpiHistoryTime.toXsdString());}
 
            addKpiHistory(bean.getKpiId(), bean.getVersion(), "NA", kpiHistoryTime, bean.getModelId(),
                    new UTCDate(timestamp), kpiValue, target, new UTCDate(timestamp), kpiValue, new UTCDate(timestamp), kpiValue, fgsFilterHash);
        }
        
        // A positive refresh interval also stores the value and time in the KPI cache. The history
        // generator passes 0, so it never does.
        if (refreshInterval != null && refreshInterval > 0)
        {
            if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Updating KPI Cache for KPI : " + bean.getKpiId() + ", Version: " + bean.getVersion() + ", KPI Value: " + bean.getKpiValue());}
            monrepos.updateKpiCacheByKpiIdAndVersion(bean.getKpiId(), bean.getVersion(), kpiValue, new UTCDate(timestamp));
        }
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){ logger.exiting(className, "addKpiHistoryByKpiIdAndModelIDAndVersion()"); }
    }

    /**
     * Generate KPI History for all KPIs for a given model.
     * 
     * @param modelId The ID of the KPI model to process
     * @param fineGrainedSecurityHash The fine grained security hash
     * @throws KpiAccessException
     */
    public void generateKPIHistory(String modelId, Long fineGrainedSecurityHash) throws KpiAccessException 
    {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "generateKPIHistory()", "Entry: modelId = " + modelId);      
        }
        
        // Turn off autoCommit; the changes are committed at the end.
        try
        {
            // Auto-commit is turned off, so the commits made inside and the final commit below
            // decide what is persisted.
            this.setAutoCommit(false);
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0017", this,
                    new Object[] {modelId, fineGrainedSecurityHash });
            throw new KpiAccessException(e);
        }
        
        // Using the current effectiveDate
        Calendar  utcCal = GregorianCalendar.getInstance(TimeZone.getTimeZone("GMT"));
        // The effective date is the current UTC hour: 14:37:12 becomes 14:00:00.
        utcCal.set(Calendar.MILLISECOND, 0);    // Zero out the milliseconds portion of the effective date
        utcCal.set(Calendar.SECOND, 0);        // Zero out the seconds portion of the effective date
        utcCal.set(Calendar.MINUTE, 0);       // Zero out the minutes portion of the effective date
        UTCDate effectiveDate = new UTCDate(utcCal.getTimeInMillis());
        
        // Make sure the model ID starts with a slash
        if (!modelId.startsWith("/")) 
        {
            // For example, 'Orders' becomes '/Orders'.
            modelId = "/" + modelId;
        }        
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, "generateKPIHistory()", "Starting KPI History based on Effective Date: " + effectiveDate.toXsdString());
        }

        try{
            // The first pass, with includeCurrent, adds the entry for the current hour when it is
            // missing, forcing a quantity of 1.
            checkKPIHistoryMissingData(effectiveDate, modelId, fineGrainedSecurityHash, null, null, false, false, true);
            
            // The second pass fills the hours before it, starting one hour earlier.
            checkKPIHistoryMissingData(effectiveDate, modelId, fineGrainedSecurityHash, null, null, false, false, false);
        } catch (PersistenceException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0018", this,
                    new Object[] {modelId, fineGrainedSecurityHash });
            throw new KpiAccessException(e);
        } 
        
        try {
            // commit the changes made during the processing of the checkKPIHistoryMissingData() calls
            commit();
        } catch (SQLException e) {
            // A failure of the final commit is rethrown wrapped.
            FFDCFilter.processException(e, this.getClass().getName(), "0019", this,
                    new Object[] {modelId, fineGrainedSecurityHash });
            throw new KpiAccessException(e);
        }
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "generateKPIHistory()"); 
        }   
    }
    
    /**
     * Does nothing.
     * 
     * @param enableTime
     * @throws KpiAccessException
     */
    public void generateKPIHistory(UTCDate enableTime) throws KpiAccessException 
    {                
    }
    

    /**
     * Returns the minimum KPI version from which KPI History is aggregated across model versions,
     * or null if none is found.
     * 
     * @return <Long>
     * @throws KpiAccessException
     */
    public Long getKpiHistoryCrossVersionMinimumVersion(String kpiId) throws KpiAccessException {
               
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "getKpiHistoryCrossVersionMinimumVersion()", "Entry");
        }
                
        // Null until a version is found.
        Long minimumVersion = null;
        Integer countEntries = null;
        PreparedStatement checkKPIEntries = null;
        
        // the where clause only considers KPI IDs where the Version_Aggregation flag is false
        
        ResultSet versionPair; 
        try
        {   
            // first count the versions without aggregation
            checkKPIEntries = getConnection().prepareStatement("select count(1) recordcount from "
                    +monrepos.getSchema() + ".META_KPI_T where KPI_ID = ? and VERSION_AGGREGATION = 0");
            // Counts the KPI's versions with VERSION_AGGREGATION 0.
            checkKPIEntries.setString(1, kpiId);
            checkKPIEntries.execute();
            
            ResultSet kpiCount= checkKPIEntries.getResultSet();
            kpiCount.next();
            countEntries = kpiCount.getInt("recordcount");
            kpiCount.close();
            checkKPIEntries.close();
            
            // SELECT VERSION_AGGREGATION, VERSION FROM <schema>.META_KPI_T where KPI_ID = '' and VERSION = (select min(VERSION) from <schema>.META_KPI_T where KPI_ID = '')
            PreparedStatement versionStatement = getConnection().prepareStatement("SELECT VERSION_AGGREGATION, VERSION FROM "
                    + monrepos.getSchema()
                    + ".META_KPI_T where KPI_ID = ? and VERSION = (select min(VERSION) from  " 
                    + monrepos.getSchema() 
                    + ".META_KPI_T where KPI_ID = ?)" );
            versionStatement.setString(1, kpiId);
            versionStatement.setString(2, kpiId);
            versionStatement.execute();
            
            versionPair = versionStatement.getResultSet();
            Integer aggregationFlag = null;
            
            // Reads the lowest version and its flag; no row means the KPI does not exist, and null
            // is returned.
            if (versionPair.next() )
            { 
                aggregationFlag = versionPair.getInt("VERSION_AGGREGATION");
                minimumVersion  = versionPair.getLong("VERSION");
                
                versionPair.close();
                versionStatement.close();
            }
            else
            {
                versionPair.close();
                versionStatement.close();
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return null;
            }

            // No version without aggregation means history counts from the lowest version. The
            // same holds when exactly one version lacks aggregation and it is the lowest.
            if (countEntries == 0) 
            {   
                // no version without aggregation, so the minimum version is the start
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return minimumVersion;
            }
            
            else if (countEntries == 1 && aggregationFlag == 0  )
            {   
                // only the minimum version is without aggregation
                
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return minimumVersion;
            }

            // Find the lowest version after the last version without aggregation.
            // SELECT MIN(VERSION) MINVERSION FROM <schema>.META_KPI_T WHERE VERSION > (SELECT max(VERSION) FROM <schema>.META_KPI_T where VERSION_AGGREGATION = 0 and KPI_ID = '' ) and KPI_ID = ''
            PreparedStatement aggregationAcrossModelVersionStatement = getConnection().prepareStatement("SELECT MIN(VERSION) MINVERSION FROM "
                    + monrepos.getSchema() 
                    + ".META_KPI_T WHERE VERSION > (SELECT max(VERSION) FROM "
                    + monrepos.getSchema() 
                    + ".META_KPI_T where VERSION_AGGREGATION = 0 and KPI_ID = ? ) and KPI_ID = ?");
            // Otherwise history starts at the first version after the newest one without
            // aggregation: versions 1 and 2 with flag 0 and versions 3 and 4 with flag 1 give 3.
            aggregationAcrossModelVersionStatement.setString(1, kpiId);
            aggregationAcrossModelVersionStatement.setString(2, kpiId);
            aggregationAcrossModelVersionStatement.execute();

            ResultSet aggregationAcrossModelVersion= aggregationAcrossModelVersionStatement.getResultSet();
            Long logicalMinimumVersion = null;
            
            if (aggregationAcrossModelVersion.next())
            {   
                logicalMinimumVersion = aggregationAcrossModelVersion.getLong("minversion");
                aggregationAcrossModelVersion.close();
                aggregationAcrossModelVersionStatement.close();
            }
            else
            {
                minimumVersion = null;  // null out the minimum version, as there is no aggregationAcrossModelVersions
                aggregationAcrossModelVersion.close();
                aggregationAcrossModelVersionStatement.close();
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return  minimumVersion;
            }

            // The computed version replaces the lowest one.
            minimumVersion = logicalMinimumVersion; // for cross version aggregation , overwrite the minimum Version with the logical # for the META_KPI_T table            

        }
        catch (SQLException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistory", "292", this,
                    new Object[] {kpiId});
            throw new KpiAccessException(e);
        }
        finally
        {
            closeQuietly(null, checkKPIEntries);
        }
        
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
        }
        return  minimumVersion;
        
    }
    
    
    /**
     * Gets the initial time in which KPI history can be dealt with.  This is calculated as the first whole hour after the "ceiDistributionStep" last success run time,
     * or null if the step cannot be found.
     *  
     * @param modelId
     * @param version
     * @return
     * @throws KpiAccessException 
     */
    public UTCDate getInitialKpiHistoryTime(String modelId, long version) throws KpiAccessException
    {   
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "getInitialKpiHistoryTime()", "Entry");
        }
  
        UTCDate initialKpiHistoryAvailableTime = null;
        ModelVersionStep ms = null;
        String uncorruptedModid;
        try
        {
            // The model id goes through uncorruptedModelId, and the CONFIG_CEI_DIST step of that
            // version is read; a meta-model failure is rethrown wrapped.
            uncorruptedModid = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
            ms = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersionStep(
                new ModelVersionStepId(new ModelVersionId(uncorruptedModid, version), StepId.CONFIG_CEI_DIST));
        } catch (MetaModelPersistenceException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0020", this,
                    new Object[] {modelId, version});
            throw new KpiAccessException(e);
        }
                 
        // No step, or no successful run, gives null, which lets history generation go back without
        // this limit.
        if (ms != null && ms.getLastSuccessRunTime()!=null)
        {
            UTCDate lastSuccessTime  = new UTCDate (ms.getLastSuccessRunTime().getTimeInMillis());
            
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTimeInMillis(lastSuccessTime.getTime());
            // Next whole hour after the last success: 09:42:15 gives 10:00:00, and exactly
            // 09:00:00 also gives 10:00:00.
            calendar.add(Calendar.HOUR_OF_DAY, 1); // Add 1 hour to get to next "hour" time period
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            
            initialKpiHistoryAvailableTime = new UTCDate(calendar.getTimeInMillis());
        }
                
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "getInitialKpiHistoryTime()"); 
        }
        
        return initialKpiHistoryAvailableTime; 
    }
    
    
	/**
	 * 
	 * @param kpiBean 
	 * @param lastPeriodCount
	 * @throws KpiAccessException
	 * @return String with all the timestamps included in the KPI history range or empty
	 * 
	 * This method returns all the timestamps in the kpi history report range  
	 * 
	 */
    public static synchronized String getKpiHistoryTimestamps(KpiBean kpiBean, Integer lastPeriodCount)
        throws KpiAccessException {
    	
    	if(logger.isLoggable(WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(" +
                        "String granularity, String timescale, Integer lastPeriodCount)",
                        "Entry");
    	
    	String sDate = null;
    	String eDate = null;
    	
    	// Granularity, time range method and period settings all come from the bean's history
    	// fields; the time range method must not be null.
    	String granularityVal = kpiBean.getHistoryGranularity();
    	String timeRangeMethod = kpiBean.getHistoryTimeRangeMethod();
    	
    	String timeScale = kpiBean.getHistoryRepeatingPeriodBasis();
    	String trailingDuration = kpiBean.getHistoryRepeatingPeriodDuration();
    	Integer trailingDater = kpiBean.getHistoryRepeatingPeriodQuantity();

    	String rollingPeriod = kpiBean.getHistoryRollingPeriodDuration();
    	Integer rollingPeriodCount = kpiBean.getHistoryRollingPeriodQuantity();

    	//repository value of the history granularity
    	Integer granularityReposVal = null;
    	// Repository code of the granularity, used only for comparison with the repeating duration
    	// code.
    	if (kpiBean.getHistoryGranularity()!= null)
    		granularityReposVal = (KpiUtility.getReposValueForHistoryGranularity(kpiBean.getHistoryGranularity())).intValue();
    	
    	UTCDate startDate = null;
    	// Fixed-range bounds come from the bean as epoch milliseconds.
    	if (kpiBean.getHistoryTimeRangeStart() != null)
    		startDate = new UTCDate(kpiBean.getHistoryTimeRangeStart().longValue());
    	
    	UTCDate endDate = null;
    	if (kpiBean.getHistoryTimeRangeEnd() != null)
    		endDate = new UTCDate(kpiBean.getHistoryTimeRangeEnd().longValue());

    	String timeZoneId = kpiBean.getHistoryTimezone();
    	
    	// Both calendars use the history timezone when it is set, so period boundaries fall on
    	// that zone's local hours, days and months.
    	StringBuffer tsList = new StringBuffer();
    	Calendar endResult = null, startResult = null;
    	if (timeZoneId == null ) {
    		endResult = GregorianCalendar.getInstance();
    		startResult = GregorianCalendar.getInstance();
    	} else {
    		TimeZone tz = TimeZone.getTimeZone(timeZoneId);
    		endResult = GregorianCalendar.getInstance(tz);   
    		startResult = GregorianCalendar.getInstance(tz);   
    	}
    	
    	// repeatingPeriod takes its bounds from KpiUtility for the configured calendar period,
    	// rollingPeriod counts back from the current hour, and anything else uses the bean's fixed
    	// start and end.
    	if (timeRangeMethod.equalsIgnoreCase("repeatingPeriod")) {
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Calculating repeating duration");
    		
    		endDate = KpiUtility.getRepeatingPeriodEndDate(trailingDuration, timeScale, granularityVal, timeZoneId);
    		startDate = KpiUtility.getRepeatingPeriodStartDate(trailingDuration,timeScale,endDate,granularityVal,trailingDater, timeZoneId);
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Repeating duration startDate: " + startDate.toXsdString() + "  endDate: " + endDate.toXsdString());

    		// Each branch records its range on the bean before the timestamp list is built.
    		kpiBean.setKpiHistoryTimeEnd(endDate);
    		kpiBean.setKpiHistoryTimeStart(startDate);
    		
    	} else if (timeRangeMethod.equalsIgnoreCase("rollingPeriod")) {
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Calculating rolling duration");
    		
    		// Rolling: start and end both begin as the current hour in the chosen zone.
    		startResult.set(GregorianCalendar.MINUTE, 0);
        	startResult.set(GregorianCalendar.MILLISECOND, 0);
        	startResult.set(GregorianCalendar.SECOND, 0);
    		
    		endResult.set(GregorianCalendar.MINUTE, 0);
    		endResult.set(GregorianCalendar.MILLISECOND, 0);
    		endResult.set(GregorianCalendar.SECOND, 0);
    		
    		endDate = new UTCDate(endResult.getTimeInMillis());
    		startDate = new UTCDate(endResult.getTimeInMillis());;
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Calculating rolling duration");
    		
    		// The start moves back by the count in the chosen unit, with quarters counted as three
    		// months each. 3 days at 14:20 gives a start three days earlier at 14:00 and an end
    		// today at 14:00.
    		if (rollingPeriod.equals("hours")) {
    			startResult.add(GregorianCalendar.HOUR_OF_DAY, -rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("days")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.DATE, -rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("weeks")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.WEEK_OF_YEAR, -rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("months")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.MONTH,-rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("quarters")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.MONTH,-(3*rollingPeriodCount));
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("years")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.YEAR,-rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	
        	if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Rolling duration startDate: " + startDate.toXsdString() + "  endDate: " + endDate.toXsdString());

        	
        	kpiBean.setKpiHistoryTimeEnd(endDate);
    		kpiBean.setKpiHistoryTimeStart(startDate);   		

    		// After the range is recorded, the end used for listing becomes KpiUtility's rolling
    		// end for the granularity.
    		endDate = KpiUtility.getRollingPeriodEndDate(granularityVal, timeZoneId);
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Rolling duration End Date for granularity: " + endDate.toXsdString());

    	} else {
        	endDate = endDate;
        	startDate = startDate;
        	
        	kpiBean.setKpiHistoryTimeEnd(endDate);
    		kpiBean.setKpiHistoryTimeStart(startDate);
        	
        	//for a fixed range, the end date is moved to the start of the period
        	//of the kpi granularity that contains it.

        	//calculates new startDate and endDate values, and retrieves the list of
        	//timestamps to be used to filter results by timestamp
        	endResult.setTime(endDate.getTimestamp());
        	// Fixed range: the end moves to the start of the granularity period that contains it,
        	// for example 1 Jan 00:00 for yearly, day 1 for monthly and midnight for daily. The
        	// start only loses seconds and milliseconds.
        	startResult.setTime(startDate.getTimestamp());
    	
        	//resets minutes, seconds, etc for all granularities.
        	endResult.set(GregorianCalendar.MILLISECOND, 0);
        	endResult.set(GregorianCalendar.SECOND, 0);
        	endResult.set(GregorianCalendar.MINUTE, 0);
        	if (granularityVal.equals("yearly")) {
            	endResult.set(GregorianCalendar.MONTH, endResult.getActualMinimum(GregorianCalendar.MONTH));
            	endResult.set(GregorianCalendar.DATE, endResult.getActualMinimum(GregorianCalendar.DATE));
            	endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }        	
        	// Quarterly moves back by the offset FilterHelper gives for the current month, then to
        	// day 1 at midnight.
        	if (granularityVal.equals("quarterly")) {
        		int currentMonth = endResult.get(GregorianCalendar.MONTH);
        		int difference = FilterHelper.getStartingMonthOffset(currentMonth, 0);
        		endResult.add(GregorianCalendar.MONTH, -difference);
        		endResult.set(GregorianCalendar.DATE, endResult.getActualMinimum(GregorianCalendar.DATE));
        		endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }  
        	if (granularityVal.equals("monthly")) {
            	endResult.set(GregorianCalendar.DATE, endResult.getActualMinimum(GregorianCalendar.DATE));
            	endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }        
        	// Weekly sets the calendar's minimum DAY_OF_WEEK and midnight.
        	if (granularityVal.equals("weekly")) {
            	endResult.set(GregorianCalendar.DAY_OF_WEEK, endResult.getActualMinimum(GregorianCalendar.DAY_OF_WEEK));
        		endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }
        	if (granularityVal.equals("daily")) {
            	endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }
        		
        	startResult.set(GregorianCalendar.MILLISECOND, 0);
        	startResult.set(GregorianCalendar.SECOND, 0);
        	
        	endDate = new UTCDate(endResult.getTimeInMillis());
        	startDate = new UTCDate(startResult.getTimeInMillis());    	
    	}
    	
        // A repeating duration whose code is greater than the granularity code yields no
        // timestamps. The range is recorded and the sentinel '' is returned, which getKpiHistory
        // treats as no history.
        if( timeRangeMethod!=null &&
        	timeRangeMethod.equals("repeatingPeriod") && trailingDuration!=null ) { 
        	
        	//filter based on the specified history range
            Integer repeatingPeriodReposVal = 
            	(KpiUtility.getReposValueForRepeatingPeriodDuration(trailingDuration)).intValue();

            //do not retrieve the history series if the repeating duration granularity 
            //is shorter than the kpi calculation granularity
            //ex: kpi with daily granularity cannot use hourly repeating duration
            if( granularityReposVal < repeatingPeriodReposVal ) {
            	kpiBean.setKpiHistoryTimeEnd(endDate);
        		kpiBean.setKpiHistoryTimeStart(startDate);
            	return "''";
            }
        } 
                
    	// Step unit for each granularity; quarterly steps three months at a time below.
    	Integer calendarUnit = 0;
    	if (granularityVal.equals("yearly")) {
    		calendarUnit = new Integer(GregorianCalendar.YEAR);
    	} 
    	if (granularityVal.equals("quarterly")) {
    		calendarUnit = new Integer(GregorianCalendar.MONTH);
        }  
    	if (granularityVal.equals("monthly")) {
    		calendarUnit = new Integer(GregorianCalendar.MONTH);
        }
    	if (granularityVal.equals("weekly")) {
    		calendarUnit = new Integer(GregorianCalendar.WEEK_OF_YEAR);
        }
    	if (granularityVal.equals("daily")) {
    		calendarUnit = new Integer(GregorianCalendar.DATE);
        }
    	if (granularityVal.equals("hourly")) {
    		calendarUnit = new Integer(GregorianCalendar.HOUR);
        }
    	
    	//gets the timestamps to generate the filter 
    	boolean firstIter = true;
    	int count = 0;
    	// Only the six known granularities produce timestamps. Any other value returns '' and
    	// leaves the static list as it was.
    	if (granularityVal.equals("hourly") || 
    		granularityVal.equalsIgnoreCase("daily") || 
    		granularityVal.equalsIgnoreCase("weekly") ||
    		granularityVal.equalsIgnoreCase("monthly") || 
    		granularityVal.equalsIgnoreCase("quarterly") ||
    		granularityVal.equalsIgnoreCase("yearly")) {
    		
    		//move the end date to the first minute of the hour, as it
    		//may contain minutes, seconds and milliseconds
        	endResult.setTimeInMillis(endDate.getTime());
        	// The end is trimmed to a whole hour before stepping.
        	endResult.set(GregorianCalendar.MINUTE, 0);
        	endResult.set(GregorianCalendar.SECOND, 0);
        	endResult.set(GregorianCalendar.MILLISECOND, 0);

    		//get all the timestamps between both dates    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", 
                "Dates for retrieving KPI History, startDate: " + startDate.toXsdString() + " , endDate: " + endDate.toXsdString() );
    		
    		// A fresh list replaces the shared one. The method is static synchronized, so a reader
    		// holding KpiAccess.class never sees the list half built.
    		kpiHistoryDateList = new ArrayList<UTCDate>();
    		UTCDate currentDate = new UTCDate(System.currentTimeMillis());
    		// Steps back from the end one unit at a time while it is still after the start, so the
    		// start itself is never listed: daily from 1 Mar to 4 Mar yields 4 Mar, 3 Mar and 2
    		// Mar.
    		while (startDate.compareTo(endDate) < 0) {
    			
    			// Periods not yet in the past are skipped but still stepped over.
    			if (endDate.compareTo(currentDate) < 0) {
    				if (firstIter) {
        				// lastPeriodCount carries the DBMS type code from getKpiHistory. Codes 19,
        				// 11 and 10 get TO_TIMESTAMP literals and all others get plain quoted
        				// strings, each taken from the date's string form without its first four
        				// characters.
        				if (lastPeriodCount == 19 || lastPeriodCount == 11 || lastPeriodCount == 10)
        					tsList.append("TO_TIMESTAMP('"+endDate.toString().substring(4)+"', 'YYYY-MM-DD HH24:MI:SS.FF')");
        				else
        					tsList.append("'" + endDate.toString().substring(4) + "'");
        			} else {
        				if (lastPeriodCount == 19 || lastPeriodCount == 11 || lastPeriodCount == 10)
        					tsList.append(", TO_TIMESTAMP('"+endDate.toString().substring(4)+"', 'YYYY-MM-DD HH24:MI:SS.FF')");
        				else
        					tsList.append(", '" + endDate.toString().substring(4) + "'");
        			}    			
    				// The date list and the SQL list grow together, so they match one to one. The
    				// 1001st past date aborts with KpiUtility's max-values message.
    				kpiHistoryDateList.add(endDate);
    				firstIter = false;
    				
    				//no more than 1000 timestamp values are allowed
    				if (++count > 1000) {
    					//too many values for the report
    					String message = KpiUtility.getMaxValuesErrorMessage();
    					throw new KpiAccessException(message);
    				}
    			}
    			if (granularityVal.equalsIgnoreCase("quarterly")) {
    				endResult.add(calendarUnit, -3);
    			} else {
    				endResult.add(calendarUnit, -1);
    			}
    			endDate = new UTCDate(endResult.getTimeInMillis());
    		}
    	} 
    	// No past date qualified, so the sentinel '' is returned.
    	if (firstIter)
    		tsList.append("''");
    	if(logger.isLoggable(WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
            "granularity, String timescale, Integer lastPeriodCount)", 
            "Timestamp filter values: " + tsList.toString() );
    	
    	if(logger.isLoggable(WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(" +
                        "String granularity, String timescale, Integer lastPeriodCount)",
                        "Exit");
    	return tsList.toString();
    }
	
	/**
     * Ensure that the current connection to the monitor repository is valid.  
     * If it is not, re-established the connection.
     *  
     * @throws KpiAccessException
     */
	public void refreshConnection() 
    	throws KpiAccessException {
    	
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, className, "refreshConnection()", "Entry");
        
        // Check that the current connection to the monitor repository is
        // still valid.  If not, re-establish the connection.
        if (!monrepos.getTom().hasConnection()) {
            // When the repository reports no connection, it is given the one from its own
            // getConnection.
            monrepos.setConnection(monrepos.getConnection());
        }
        
        if (logger.isLoggable(Level.FINEST)) 
            logger.exiting(className, "refreshConnection()");
    }
    
    /**
     * Returns the message for an invalid retro calculation expression.
     * 
     * @param params The message parameters
     * @return The message for an invalid retro calculation expression.
     */
    public String getInvalidRetroCalcExpressionMessage(Object[] params) {
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, className, "getInvalidRetroCalcExpressionMessage()",
                        "Entry");
        
        // The same key, CWMKP5634W, that generateKPIHistoryMissingData logs.
        String invalidRetroCalcExpressionMessage =
            Messages.getMessage("CWMKP5634W", params);

        if (logger.isLoggable(Level.FINEST)) 
            logger.exiting(className, "getInvalidRetroCalcExpressionMessage()");
        
        return invalidRetroCalcExpressionMessage;
    }
    
/*
 * Applies the Fine Grained Security filter of the user to the KPI bean and
 * retrieves the KPI cache value that matches the hash of that filter.
 */	

public KpiBean checkAndApplyFineGrainedSecurity(KpiBean kpiBean, String kpiId, long version, String userDn, boolean noPersist) throws KpiAccessException, PersistenceException, DataAccessException
{
	if (logger.isLoggable(WsLevel.FINER))
    	logger.logp(WsLevel.FINER,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Entry");
    
	// Model and aggregated monitoring-context ids go to the security service in feed form.
	String feedModelId = ResourceUtils.convertReposIdToFeedId(kpiBean.getModelId());
	String feedAggregatedMcId = ResourceUtils.convertReposIdToFeedId(kpiBean.getAggregatedMcId());
	
	Model modelBean = null;
	try {
		// The model must exist: modelBean is used below without a null check.
		modelBean = MetaModelPersistenceManager.getDEFAULT().getMetaModel(feedModelId);
	} catch (MetaModelPersistenceException ex) {
        throw new KpiAccessException(ex);		
	} 
	
	boolean noFGSFilters = false;
	// A model with no last filter update has no filters. This flag is passed on to the filter
	// lookups and also skips the calculated-KPI path.
	if (modelBean.getFGSLastUpdateSecFilter() == null)
	{
		noFGSFilters = true;
		
    	if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained Security Filter is not active for Model: " + feedModelId);		
	}
	else
	{
    	if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Last Update to the Fine Grained Security Filter for Model: " + feedModelId + " was " + new UTCDate(modelBean.getFGSLastUpdateSecFilter().getTimeInMillis()));		
	}
	
	// Aggregated KPIs take their filter from the model's monitoring-context filters; other KPIs
	// take it from the KPIs their expression refers to.
	if (kpiBean.getKpiCalcMethod().equals("aggregated"))
	{	
		JSONObject kpiFilterJSON = new JSONObject();
		try {	
			// A null userDn asks for the generic filters and a DN asks for that user's. The three
			// security exceptions are recorded and rethrown wrapped.
			if (userDn == null)
			{
				kpiFilterJSON = FGSAuthorizationService.getMCFilters(feedModelId, feedAggregatedMcId, noFGSFilters);
			}
			else
			{
				kpiFilterJSON = FGSAuthorizationService.getMCFiltersForUserDN(feedModelId, feedAggregatedMcId, userDn, noFGSFilters);
			}
			
        	if (logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained  Security JSON Filter: " + kpiFilterJSON);
		} catch (FGSRegistrationException ex) {
	        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkAndApplyFineGrainedSecurity", "4683", this, new Object[] { kpiId, version, userDn });		
	        throw new KpiAccessException(ex);
		} catch (FGSWSSecException ex) {
	        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkAndApplyFineGrainedSecurity", "4689", this, new Object[] { kpiId, version, userDn });		
	        throw new KpiAccessException(ex);
		} catch (FGSException ex) {
	        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.checkAndApplyFineGrainedSecurity", "4695", this, new Object[] { kpiId, version, userDn });		
	        throw new KpiAccessException(ex);
		}
		
		boolean singleVersion = true;
		// Filters are resolved against a single version only for singleVersion KPIs.
		if (!kpiBean.getVersionAggregation().equals("singleVersion"))
		{
			singleVersion = false;
		}
		
		JSONObject parsedFilter  = FilterHelper.preprocessJSONFilter(monrepos.getConnection(), kpiBean.getModelId(), kpiBean.getMcId(), kpiBean.getVersion(), kpiFilterJSON, singleVersion,
					kpiBean.getSchemaName());
		
		// No filter applies to this KPI: the current user's personalized row is deleted, even with
		// noPersist set, and the bean is returned without its cache fields being touched.
		if (parsedFilter == null)
		{
			// there was no matching filter for this KPI Bean
			
			if ((ctx != null) && (ctx.getAuthorizationContext() != null))
			{
				// delete the personalized entry of the user if one exists
				
				String userDNFromContext = ctx.getAuthorizationContext().getUserDN();

				if (userDNFromContext != null)
				{
					MetaKpiPersonalized personalizedKpi = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);
					
					if (personalizedKpi != null)
					{
						if (logger.isLoggable(WsLevel.FINEST))
				        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Deleting fine grained security entry for KPI ID: " + kpiId + "  version: " + version + "  userDN: " + userDNFromContext);
					
						monrepos.deleteMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);					
					}
				}
			}

			return kpiBean;
		}
		else
		{
			// The parsed filter is turned into SQL; a null result leaves fine-grained security
			// inactive.
			String sqlString = FilterHelper.convertJSONFilterToSQL(monrepos.getConnection(), kpiBean.getModelId(), kpiBean.getMcId(), kpiBean.getVersion(), parsedFilter,
					singleVersion, kpiBean.getSchemaName());
		
			// Masking starts off and is switched on only for callers who may not update the KPI.
			kpiBean.setFineGrainedSecurityMaskAttibutes(false);

		   // With a SQL form, the bean carries the JSON and SQL filter, an optional display flag
		   // from DisplayFGSIndication, and the MD5 hash of the SQL with every space removed.
		   // Filters that differ only in spacing therefore share cache and history rows.
		   if (sqlString != null)
		   {
			   Boolean displayFGSIndication = null;
			   
			   if (parsedFilter.containsKey("DisplayFGSIndication"))
			   {
				   displayFGSIndication = (Boolean) parsedFilter.get("DisplayFGSIndication");
				   if (displayFGSIndication != null)
				   {
				      kpiBean.setDisplayIndication(displayFGSIndication);
				   }
			   }
				  
			  kpiBean.setFineGrainedSecurityActive(true);
			  kpiBean.setFineGrainedSecurityFilterJSON(parsedFilter);
			  kpiBean.setFineGrainedSecurityFilter(sqlString);
			  
			  BigInteger hashValue = new BigInteger("0");

			  try {
				 // getBytes uses the platform default charset.
				 ByteArrayInputStream fgsFilterStream = new ByteArrayInputStream(sqlString.replaceAll(" ", "").getBytes());
				  
				 MessageDigest md = MessageDigest.getInstance("MD5");
				  
				 hashValue = KpiUtility.hashOfInputStream(fgsFilterStream, md);
				  
				 kpiBean.setFineGrainedSecurityFilterHash(hashValue);				  
			  } catch (NoSuchAlgorithmException ex) {
				  FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
				            "731",
				            this, new Object[] { kpiId, version, userDn, kpiBean, noPersist });						
					throw new KpiAccessException(ex);
			  } catch (IOException ex) {
				  FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
				            "735",
				            this, new Object[] { kpiId, version, userDn, kpiBean, noPersist });						
					throw new KpiAccessException(ex);
			  }				 
				  
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained  Security JSON Filter was detected");
			  
			  if(!this.isUserAuthorizedForUpdate(kpiBean))
			  {
				  kpiBean.setFineGrainedSecurityMaskAttibutes(true);
			  }
		   }		
		}
	}
	else
	{
		// Non-aggregated KPIs start with hash 0 and no masking.
		kpiBean.setFineGrainedSecurityFilterHash(new BigInteger("0"));
		
		kpiBean.setFineGrainedSecurityMaskAttibutes(false);

		// if no filters then we don't need to worry about FGS
		if (!noFGSFilters)
		{
		  // XPathHelper is run over the KPI's calculated expression and its child KPIs. Its filter
		  // string, when present, is marked active and hashed the same way.
		  XPathHelper xpathHelper = new XPathHelper();
		  xpathHelper.getChildKpisFromXpathExpression(this, kpiBean.getCalculatedKpiExpression(), 
							kpiBean.getModelId(), kpiBean.getVersion(), kpiBean, ctx, true);
	
		  String fgsFilterValueString = xpathHelper.getFgsFilterString();
	
		  String aggregateKpiMcValue = null;
	
		  if (fgsFilterValueString != null)
		  {
			  kpiBean.setFineGrainedSecurityActive(true);
			  kpiBean.setFineGrainedSecurityFilter(fgsFilterValueString);
			  
			  try {
			      ByteArrayInputStream fgsFilterStream = new ByteArrayInputStream(fgsFilterValueString.replaceAll(" ", "").getBytes());
				  
				  MessageDigest md = MessageDigest.getInstance("MD5");
				  
					BigInteger hashValue = KpiUtility.hashOfInputStream(fgsFilterStream, md);
					
					kpiBean.setFineGrainedSecurityFilterHash(hashValue);
					
				} catch (NoSuchAlgorithmException ex) {
					        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
			            "731",
			            this);
			        throw new KpiAccessException(ex);
				} catch (IOException ex) {
					        FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiWithoutValueByKpiIdAndVersion",
			            "735",
			            this);
			        throw new KpiAccessException(ex);
				}
	        
	            if (logger.isLoggable(WsLevel.FINEST))
	                logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Fine Grained  Security JSON Filter was detected");
			  
			  if(!this.isUserAuthorizedForUpdate(kpiBean))
			  {
				  kpiBean.setFineGrainedSecurityMaskAttibutes(true);
			  }
		  }
		}
	}
	
	// An active filter replaces the shared cache: cache value and time are cleared and then taken
	// from the cache row stored under this hash, if there is one.
	if (kpiBean.isFineGrainedSecurityActive())
	{
		// clear out KPI value and last calculated time
		
		kpiBean.setKpiCacheValue(null);
		kpiBean.setKpiLastCalculationTime(null);
		
		MetaKpiCache metaCache = null;

    	if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Retrieving KPI Cache value using Fine Grained Security Hash value: " + kpiBean.getFineGrainedSecurityFilterHash());
	
		if (kpiBean.getFineGrainedSecurityFilterHash() != null)
		{
			metaCache = monrepos.getMetaKpiCacheByKpiIdAndVersionAndHash(kpiBean.getKpiId(), version, kpiBean.getFineGrainedSecurityFilterHash().longValue());
		}

		if (metaCache != null)
		{
	    	if (logger.isLoggable(WsLevel.FINEST))
	        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Found KPI Cache value using Fine Grained Security Hash value: " + kpiBean.getFineGrainedSecurityFilterHash());

	    	if (logger.isLoggable(WsLevel.FINEST))
	        	logger.logp(WsLevel.FINEST,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "KPI Cache value using Fine Grained Security Hash value: " + metaCache.getKpiCacheValue());
		
			// use the value that was populated for the current user using the Fine Grained Security filter

		    if (metaCache.getKpiCacheValue() != null)
		    {
			   // The cached double is turned into a BigDecimal through the double constructor.
			   kpiBean.setKpiCacheValue(new BigDecimal(metaCache.getKpiCacheValue().doubleValue()));
		    }
		    if (metaCache.getKpiLastCalculationTime() != null)
		    {
		   	  kpiBean.setKpiLastCalculationTime(metaCache.getKpiLastCalculationTime().getTimestamp());
		    }
		}
		
		if (kpiBean.isFineGrainedSecurityActive())
		{
			if ((ctx != null) && (ctx.getAuthorizationContext() != null))
			{				
				// The caller's personalized row supplies the history and prediction flags. Unless
				// noPersist is set, the row is created when absent or rewritten when its stored
				// hash differs, and the flags are reread from it afterwards.
				String userDNFromContext = ctx.getAuthorizationContext().getUserDN();

				if (userDNFromContext != null)
				{					
					MetaKpiPersonalized metaKpiPersonalized = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);
					
					if (metaKpiPersonalized != null)
					{
						kpiBean.setFineGrainedSecurityEnableKpiHistory(KpiUtility.getClientValueForFGSEnableKpiHistory(metaKpiPersonalized.getEnableKpiHistory()));
						kpiBean.setFineGrainedSecurityEnableKpiPrediction(KpiUtility.getClientValueForFGSEnableKpiPredictions(metaKpiPersonalized.getEnableKpiPredictions()));
					}

					Short enableKpiHistory = null;
					Short enableKpiPrediction = null;
				
					if (kpiBean.getFineGrainedSecurityEnableKpiHistory() != null)
					{
						enableKpiHistory = KpiUtility.getReposValueForEnableKpiHistory(kpiBean.getFineGrainedSecurityEnableKpiHistory());
					}
					if (kpiBean.getFineGrainedSecurityEnableKpiPrediction() != null)
					{
						enableKpiPrediction = KpiUtility.getReposValueForEnableKpiPrediction(kpiBean.getFineGrainedSecurityEnableKpiPrediction());
					}				
				
					if (metaKpiPersonalized != null)
					{
						// check to see if the existing meta personalized KPI should be updated because the Fine Grained Security filter has changed
							
						if (kpiBean.getFineGrainedSecurityFilterHash() != null)
						{
							// Only a changed hash triggers the rewrite; equal hashes leave the row
							// untouched.
							if (metaKpiPersonalized.getFgsFilterHash().longValue() != kpiBean.getFineGrainedSecurityFilterHash().longValue())
							{
								if (!noPersist)
								{	
									monrepos.addOrUpdateKpiPersonalized(kpiId, version, userDNFromContext, kpiBean.getModelId(), null, kpiBean.getFineGrainedSecurityFilterHash().longValue(), enableKpiHistory, enableKpiPrediction, true);
								}
							}
						}				
					}
					else
					{
						// add a new personalized entry for the user
						if (kpiBean.getFineGrainedSecurityFilterHash() != null)
						{
							if (!noPersist)
							{

							monrepos.addOrUpdateKpiPersonalized(kpiId, version, userDNFromContext, kpiBean.getModelId(), null, 
									kpiBean.getFineGrainedSecurityFilterHash().longValue(), enableKpiHistory, enableKpiPrediction, true);
							
							}
						}				
					}				
					
					// Rereading picks up the row just written, or the existing one when nothing
					// was written.
					MetaKpiPersonalized metaKpiPersonalizedAfter = monrepos.getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(kpiId, version, userDNFromContext);
					
					if (metaKpiPersonalizedAfter != null)
					{
						kpiBean.setFineGrainedSecurityEnableKpiHistory(KpiUtility.getClientValueForFGSEnableKpiHistory(metaKpiPersonalizedAfter.getEnableKpiHistory()));
						kpiBean.setFineGrainedSecurityEnableKpiPrediction(KpiUtility.getClientValueForFGSEnableKpiPredictions(metaKpiPersonalizedAfter.getEnableKpiPredictions()));
					}
				}
			}
		}
	}
	
	if (logger.isLoggable(WsLevel.FINER))
    	logger.logp(WsLevel.FINER,className, "checkAndApplyFineGrainedSecurity(KpiBean)", "Exit");
		    
	return kpiBean;
}

    /**
     * @param kpiBean
     * @return true if the user that is making the request is authorized.
     * 
     * @throws KpiAccessException
     */
    private boolean isUserAuthorizedForUpdate(KpiBean kpiBean) throws KpiAccessException {
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,className, "validateViewAccessAuthorization", "Entry");
    	
    	// ctx is never null after init, but its authorization context may be.
    	AuthorizationContext authCtx = ctx.getAuthorizationContext();
       
        List userRoles = null;
        
        if ((authCtx != null) && (authCtx.getUserRoles() != null)) {
    		//User roles come from the authorization context, which holds the caller's roles
    		userRoles = authCtx.getUserRoles();
    	}
        

		// Roles not held in the context are looked up by DN through AuthorizationService; any
		// failure counts as not authorized.
		if (userRoles == null) {
			//If the authorization context does not have the user roles, we must look them up from the platform.
	        try {
	            //This will look up the user's roles from the platform.
	        	userRoles = AuthorizationService.getUserRoles(authCtx.getUserDN());
	        } catch (Exception e) {
	            //Unable to find the roles for this userDN
	        	FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiAuthorizationHelper.validateViewAccessAuthorization", "67");
	        	if (logger.isLoggable(WsLevel.FINEST))
	        		logger.logp(WsLevel.FINEST, className, "validateViewAccessAuthorization","Error retrieving the user's roles.  Probably means that the user " + kpiBean.getUserId() + "does not exist in the repository.");
	        	
	            return false;
	        }
		}

        // No roles at all means not authorized.
        if (userRoles == null || userRoles.isEmpty()) {
        	if (logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, className, "validateViewAccessAuthorization","The user does not have any roles.");
        	
            return false;
        }
       
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, className, "validateViewAccessAuthorization","User Roles: " + userRoles);
    	
        // Administrators may always update; others may only when the KPI's owner id equals their
        // DN.
        if (!userRoles.contains("KPI-Administrator")) {
           //Check to see if the KPI belongs to the user
           if ((kpiBean.getUserId() == null) || (kpiBean.getUserId().equals("")) || (!kpiBean.getUserId().equals(authCtx.getUserDN()))) {
        	   //The user does not have a valid role to update the KPI.
        	   return false;
           }
        }
        
		if (logger.isLoggable(Level.FINEST)) {
        	logger.exiting(className, "validateViewAccessAuthorization");
		}
    	return true;
    }

	/**
	 * @return the calculatedKpiCache
	 */
	public HashMap<KpiKey, KpiBean> getCalculatedKpiCache() {
		// Returns the instance's own map, so changes the caller makes are visible here.
		return calculatedKpiCache;
	}

	/**
	 * @param calculatedKpiCache the calculatedKpiCache to set
	 */
	public void setCalculatedKpiCache(HashMap<KpiKey, KpiBean> calculatedKpiCache) {
		this.calculatedKpiCache = calculatedKpiCache;
	}

}
