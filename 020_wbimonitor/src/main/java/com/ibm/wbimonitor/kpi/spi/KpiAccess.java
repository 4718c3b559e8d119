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

/**
 * Access to the KPIs and KPI contexts of monitor models in the Monitor Database.
 */
public class KpiAccess extends BaseAccess {

   public static final String COPYRIGHT = "Copyright Example Corp. 2005, 2014.";
    
    private ServerContext ctx = null;
    private AuthorizationContext authContext = null;
    private static Object lock = new Object();
    
    private final String hashType = "MD5";

    private HashMap<KpiKey, KpiBean> calculatedKpiCache = new HashMap<KpiKey, KpiBean>();
    
    private final static String className = KpiAccess.class.getName();
    protected static Logger logger = Logger.getLogger(className,
            "com.ibm.wbimonitor.kpi.spi.messages");
    private static List<UTCDate> kpiHistoryDateList = null;
    // - Utilities - - - - - - - - - - - - - - - -
    
    /**
     * KpiAccess Service Implementation standard bootstrap for any method to do the proper initialization. 
     */
    private void init(ServerContext ctx) {

        // Each instance starts with an empty calculated KPI cache, separate from every other
        // instance.
        calculatedKpiCache = new HashMap<KpiKey, KpiBean>();

        this.ctx = ctx;

        // A null server context is accepted and replaced by an empty one, so the rest of the class
        // never checks ctx for null.
        if(this.ctx == null) {
            this.ctx = new ServerContext();
        }

        authContext = this.ctx.getAuthorizationContext();

        // A caller with no authorization context gets a new one with security disabled, attached
        // to its server context. That caller is then treated as a KPI Administrator through the
        // step below.
        if(authContext == null) {
            authContext = new AuthorizationContext();
            authContext.setSecurityDisabled(true);
            this.ctx.setAuthorizationContext(authContext);
        }

        // Guarantees a non-null role list so the add below cannot fail on a context that has no
        // roles yet.
        if(authContext.getUserRoles() == null) {
            authContext.setUserRoles(new ArrayList<String>());
        }

        if(authContext.isSecurityDisabled()) {
            // With security disabled every caller is given the KPI-Administrator role, so the role
            // checks in the query methods return personal KPIs for all users. This adds to the
            // role list held by the caller's context, not to a copy.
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

        String methodSig = "getKpiInfoByModelIdAndVersion(" + modelId + ", " +  version + ")";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodSig, "Entry");

        List<KpiBean> list = new ArrayList<KpiBean>();
        List<MetaKpi> metaKpis = null;
        List<MetaKpi> myKpis = null;

        String userId = authContext.getUserDN();

        if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, className, methodSig, "User Id is " + userId);

        try {

            // view access 0 = shared KPIs, 1 = personal KPIs
            metaKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccess(modelId, version, (short) 0);

            boolean securityDisabled = authContext.isSecurityDisabled();

            // Personal KPIs are only looked up when security is disabled or a non-empty user DN is
            // present. With security enabled and no DN, only shared KPIs are returned.
            if(securityDisabled || (userId != null && userId.length() > 0)) {

                List<String> userRoles = authContext.getUserRoles();

                // A null role list is handled like an administrator and gets the personal KPIs of
                // every user, not just the caller's.
                if(securityDisabled || userRoles == null || userRoles.contains("KPI-Administrator")) {
                    myKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccess(modelId, version, (short) 1);
                } else {
                    myKpis = monrepos.getMetaKpisByModelIdAndVersionAndViewAccessAndUserId(modelId, version, (short) 1, userId);
                } 
            }

            // Personal KPIs are appended after the shared ones, so shared KPIs always come first
            // in the result.
            if(myKpis != null) {
                metaKpis.addAll(myKpis);
            }

            KpiBean kpi = null;
            MetaMonitorMetric monMetric = null;
            MetaKpiContext metaKpiContext = null;
            Object[] parms = null;

            for( int i = 0; i < metaKpis.size(); i++) {    
                kpi = KpiUtility.createKpiBeanFromMetaKpi(metaKpis.get(i), false);

                // An aggregated KPI whose metric cannot be found for this version fails the whole
                // call. The exception is thrown inside the try, so the catch below logs CWMKP5600E
                // as well and rewraps it. The caller receives a KpiAccessException whose cause
                // carries CWMKP5610E.
                if(kpi.getKpiCalcMethod().equals("aggregated")) {
                    monMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(kpi.getAggregatedMetricId(), version);

                    if(monMetric == null) {
                        parms = new Object[]{ kpi.getAggregatedMetricId(), Long.valueOf(version).toString() };

                        if (logger.isLoggable(Level.WARNING))
                            logger.logp(Level.WARNING, className, methodSig, Messages.getMessage("CWMKP5610E", parms));

                        throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));

                    }

                    kpi.setAggregatedMetricName(monMetric.getDisplayName());
                }

                // Unlike a missing aggregated metric, a missing KPI context is not an error. The
                // KPI is still returned, without a context display name.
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
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiInfoByModelIdAndVersion", 
                    "221", this, new Object[] { modelId, version });

            Object[] parms = new Object[] { modelId, Long.valueOf(version).toString() };

            if (logger.isLoggable(Level.WARNING))
                logger.logp(Level.WARNING, className, methodSig, Messages.getMessage("CWMKP5600E", parms));

            // The original exception is kept as the cause. The CWMKP5600E text only goes to the
            // log.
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

        String methodSig = "getPersonalKpiIDsByModelIdAndVersion(" + modelId + ", " + version + ", " + userId + ")";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, methodSig, "Entry");

        List<String> list = new ArrayList<String>();
        // Starts as an empty list so that, when the security and user check below does not pass,
        // the method returns an empty list instead of failing.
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
                // Repository KPI IDs are converted to feed IDs, so the returned strings are not
                // repository IDs.
                feedId = ResourceUtils.convertReposIdToFeedId(metaKpis.get(i).getKpiId());
                list.add(feedId);
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, className, methodSig,
                            "Personal KPI for user " + userId + ": " + feedId);
            }
        } 
        catch (Exception e) {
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
            List<MetaKpiContext> metaCtxList = monrepos.getMetaKpiContextsByModelIdAndVersion(modelId, version);

            // Temporary KPI context bean object for the returned list
            for( int i = 0; i < metaCtxList.size(); i++) {    
                // A new bean is created for each context, so no two list entries share one object.
                lst = new KpiContextBean();
                list.add(KpiUtility.copyMetaKpiContextToKpiContextBean(metaCtxList.get(i), lst));
            }
        } 
        catch (Exception e) {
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
        // Defaults: evaluate at the current time (null effective date), honour the calculation
        // cache, and recalculate rather than read KPI history.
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

        // Both history flags are false, so this overload always recalculates the value and never
        // reads KPI history.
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

        BigDecimal kpiValue = null;
        String kpiId = null;
        Long version = null;
        // The version is read ahead of evaluation so the warning message in the catch block can
        // report it.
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
            // The calculator is given this object's connection and repository, so it works against
            // the same database as the metadata lookups.
            KpiCalculator calc = new KpiCalculator(super.getConnection());
            kpiValue = calc.evaluateKpi(this, bean, ctx, monrepos, effectiveDate, kpiCacheOverride, retrieveFromHistory, allowBestEffortHistoryLookup);
            // The value is set only when evaluation succeeds. On failure the bean keeps whatever
            // value it had before.
            bean.setKpiValue(kpiValue);

            if (logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, className, methodSig, "Retrieved KPI Value: " + kpiValue);

        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.evaluateKpi", 
                    "350", this, new Object[] { bean, effectiveDate, Boolean.valueOf(kpiCacheOverride), Boolean.valueOf(retrieveFromHistory), Boolean.valueOf(allowBestEffortHistoryLookup) });

            // The KPI ID, model ID and display name are combined into a single identifying string
            // for the warning message.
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

        // Delegates to the three-argument overload with null as the third argument.
        kpiWithoutValue = getKpiWithoutValueByKpiIdAndVersion(kpiId, version, null);

        return kpiWithoutValue;
    }

}
