package com.ibm.wbimonitor.kpi.spi;
import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.KpiAuthorizationHelper;
import com.ibm.wbimonitor.kpi.KpiCacheKey;
import com.ibm.wbimonitor.kpi.KpiDependencyManager;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MetaKpiDependency;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Repository access for KPI definitions: updates that check ownership, authorization and
 * dependencies, and deletes that also remove history, prediction models and predictions. Writes go
 * through monrepos, and commits use the connection inherited from BaseAccess.
 */
public class KpiAccess extends BaseAccess {
    
    private ServerContext ctx = null;
    private AuthorizationContext authContext = null;

    // *******************************************************
    // NLS Logger set-up
    // *******************************************************
    private static final String className = KpiAccess.class.getName();
    protected static Logger logger = Logger.getLogger(className, "com.ibm.wbimonitor.kpi.spi.messages");

    /**
     * Updates an existing KPI version and replaces its aggregation settings, history settings,
     * metric filters and ranges. It clears the cached value of this KPI and of any KPI that
     * depends on it. When skipKpiValidation is true, the authorization and validation checks are
     * skipped. All failures reach the caller as KpiAccessException.
     */
    public void updateKpi(KpiBean kpiBean, boolean skipKpiValidation) throws KpiAccessException {
        final String methodName = "updateKpi(KpiBean, boolean)";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        }

        String kpiString = KpiUtility.createKPIIdString(kpiBean.getKpiId(), kpiBean.getModelId(), kpiBean.getDisplayName());

        // A KPI with no id is treated as new and gets an owner. A KPI-Administrator may name
        // another user and keeps that id; an empty one falls back to the caller's DN. Any other
        // caller always becomes the owner, whatever id was given.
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
            // The stored definition is needed both to check that the KPI exists and as the
            // baseline for the authorization and change checks.
            KpiBean oldKpi = getKpiWithoutValueByKpiIdAndVersion(kpiBean.getKpiId(), kpiBean.getVersion());

            // An unknown id and version pair is refused with CWMKP5617E, and nothing is written.
            if (oldKpi == null) {
                Object[] logParams = { kpiString, version.toString() };
                if (logger.isLoggable(WsLevel.WARNING)) {
                    logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP5617E", logParams));
                }
                throw new KpiAccessException(Messages.getMessage("CWMKP5617E", logParams));
            }

            // Skipping validation bypasses only the authorization, modeled-origin and validateKpi
            // checks. The calculated-KPI dependency checks and the public-to-personal check below
            // still run.
            if (!skipKpiValidation) {
                // Perform the authorization check
                // This throws if this KPI cannot be updated
                KpiAuthorizationHelper.authorizationCheck(kpiBean, oldKpi, 1, monrepos, ctx);

                // Perform the repository validation checks. This throws
                // if validation of this KPIBeans fails
                if (oldKpi.getKpiOrigin().equals("modeled")) {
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
                // The caller's security flag is saved first and restored in the finally block, so
                // it comes back even when validateKpi throws.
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
                // For calculated KPIs the dependencies are validated and updated before the lock
                // is taken and before the definition is written.
                KpiDependencyManager.validateKpiAndUpdateKpiDependencies(monrepos, kpiBean, ctx);
                KpiDependencyManager.validateViewAccessForCalculatedKpi(kpiBean, oldKpi, 1, monrepos, ctx);

            }
            // A public KPI that other KPIs depend on may not become personal, because they could
            // no longer read it. This is refused with CWMKP5618E before anything is written.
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
            if (kpiBean.getTarget() != null) {
                target = new Double(kpiBean.getTarget().doubleValue());
            }
            // The lock key joins id and version with a bar, so KPI "K1" version 3 gives "K1|3".
            // Every repository write below runs under it, so all writes for one KPI version happen
            // while the lock is held.
            synchronized (KpiCacheKey.getInstance(kpiBean.getKpiId() + "" + "|" + kpiBean.getVersion())) {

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

                // Each optional aggregation setting is converted to its repository form only when
                // present; an absent one is passed as null.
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

                // The flag passed as false means this call updates the attributes without creating
                // data structures.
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

                // History attributes are written with the kpiId and version taken from the bean on
                // entry.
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
                    // A null dependency list is treated the same as an empty one.
                    if(dependingKPIList != null) {
                        for (int i = 0; i < dependingKPIList.size(); ++i) {
                            MetaKpiDependency dependency = (MetaKpiDependency) dependingKPIList.get(i);
                            // Clearing the cached value of each parent KPI matters because a
                            // parent's value is computed from this KPI.
                            monrepos.updateKpiCacheByKpiIdAndVersion(dependency.getParentKpiId(), dependency.getParentKpiVersion(), null, null);
                        }
                    }
                }

                // Metric filters are replaced as a whole, deleted and then re-added from the bean,
                // and only for aggregated KPIs. For any other calc method the stored filters are
                // left as they were.
                if (kpiBean.getKpiCalcMethod().equals("aggregated")) {
                    monrepos.deleteMetaKpiMetricFiltersByKpiIdAndVersion(kpiBean.getKpiId(), kpiBean.getVersion());
                    ArrayList kpiMetricFilterList = kpiBean.getKpiMetricFilterBeans();
                    KpiMetricFilterBean metricFilterBean = null;
                    List metricFilterList = new ArrayList();
                    int orderIndex = 1;
                    if (kpiMetricFilterList != null) {
                        for (int i = 0; i < kpiMetricFilterList.size(); i++) {
                            metricFilterBean = (KpiMetricFilterBean) kpiMetricFilterList.get(i);
                            if (metricFilterList != null) {
                                for (int j = 0; j < metricFilterList.size(); j++) {
                                    if ((metricFilterList.get(j)).equals(metricFilterBean.getKpiMetricFilterId())) {
                                        // orderIndex starts at 1 and is never reset; it grows by
                                        // one for each earlier filter in this call with the same
                                        // filter id. With ids A, A, B, the indexes are 1, 2, 2, so
                                        // distinct ids keep the last value reached.
                                        orderIndex = orderIndex + 1;
                                    }
                                }
                            }
                            // The stored filter id is the KPI id, a slash, then the relative form
                            // of the filter id.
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
                ArrayList kpiRangeList = kpiBean.getKpiRangeBeans();
                KpiRangeBean kpiRangeBean = null;
                if (kpiRangeList != null) {
                    for (int i = 0; i < kpiRangeList.size(); i++) {
                        kpiRangeBean = (KpiRangeBean) kpiRangeList.get(i);
                        // Each range must carry non-null start and end values; they are unboxed to
                        // double here.
                        monrepos.addMetaKpiRangeToKpi(
                                // passing new id for metric_id
                                kpiBean.getKpiId() + "/" + KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(kpiRangeBean.getKpiRangeId()),
                                kpiRangeBean.getVersion(), kpiRangeBean.getColor(), kpiBean.getKpiId(), kpiRangeBean.getDisplayName(),
                                kpiRangeBean.getStartValue().doubleValue(), kpiRangeBean.getEndValue().doubleValue(), kpiRangeBean.getIcon());
                    }
                }
            }
        } catch (PersistenceException pe) {
            // Persistence failures are logged at SEVERE with the raw message. The caller gets only
            // the CWMKP5605E text with the KPI and version.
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
            // Data access failures are logged as CWMKP5605E, and the original exception is wrapped
            // for the caller.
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

        // Only modeled KPIs go through the modeled validation before delete.
        if (oldKpi.getKpiOrigin().equals("modeled")) {
            // Perform the repository validation checks. This throws
            // if validation of this KPIBeans fails
            KpiAuthorizationHelper.validationCheckForModeledKpi(null, oldKpi, 3, authContext);
        }
        // The id string is built only after the authorization checks pass, so it is ready for the
        // error messages below.
        String kpiString = KpiUtility.createKPIIdString(oldKpi.getKpiId(), oldKpi.getModelId(), oldKpi.getDisplayName());
        try {

            // A KPI that others depend on cannot be deleted; this fails with CWMKP5619E before
            // anything is removed.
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
                    // Dependency rows are removed before the definition itself, and only for
                    // calculated KPIs.
                    KpiDependencyManager.deleteKpiDependencies(monrepos, oldKpi);
                }
            }
            // if we get here with out any issues, then we just need to delete this kpi

            monrepos.deleteMetaKpiByKpiIdAndVersion(kpiId, version);
            // The definition is committed before history and predictions are removed. A failure in
            // a later step leaves the definition already gone.
            commit();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, methodName, "Deleted KPI definition for KPI_ID : " + kpiId + ",  version: " + version);
            }
            // History is removed after the definition commit, then prediction models, then the
            // predictions themselves. Each of these steps commits on its own.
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
     * Deletes all predictions for one KPI version, one distinct LAST_KPI_TIME at a time. If there
     * are no rows, it does nothing.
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
            PreparedStatement statement = this.getConnection().prepareStatement(queryStr);
            statement.setString(1, kpiId);
            statement.setLong(2, version);
            ResultSet kpiPredictionLastKpiTimeResults = statement.executeQuery();
            List listOfLastKPITime = new ArrayList();
            UTCDate lastKpiTime = null;

            while (kpiPredictionLastKpiTimeResults.next()) {
                lastKpiTime = null;
                // Rows with a null LAST_KPI_TIME are skipped, so this method never deletes them.
                if (kpiPredictionLastKpiTimeResults.getTimestamp("LAST_KPI_TIME") != null) {
                    // The timestamp is read with a UTC calendar so the UTCDate holds the stored
                    // value as UTC, not shifted into the server's local zone. That value is then
                    // passed back to select the rows to delete.
                    lastKpiTime = new UTCDate(kpiPredictionLastKpiTimeResults.getTimestamp("LAST_KPI_TIME", Calendar.getInstance(TimeZone
                            .getTimeZone("UTC"))));
                    listOfLastKPITime.add(lastKpiTime);
                }

            }
            kpiPredictionLastKpiTimeResults.close();
            statement.close();
            // All times are collected and the statement closed before any delete runs, so no
            // delete happens while the result set is still open.
            for (int x = 0; x < listOfLastKPITime.size(); x++) {
                UTCDate LastKpiTime = (UTCDate) listOfLastKPITime.get(x);
                // delete the predictions for this last kpi time
                monrepos.deleteKpiPredictionsByKpiIdAndVersionAndLastKpiTime(kpiId, version, LastKpiTime);
                // Each time is committed on its own. If a later delete fails, the predictions for
                // earlier times stay deleted.
                commit();
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, className, methodName, "Deleted KPI Prediction " + "for KPI_ID : " + kpiId + ",  " + "version: "
                            + version + ",  " + "Last KPI Time: " + LastKpiTime.toXsdString());
                }
            }
        } catch (PersistenceException pe) {
            FFDCFilter.processException(pe, className + ".deleteKpi", "0005", this, new Object[] { kpiId, version });
            // These messages show the raw KPI id and version, not the display string that
            // deleteKpi uses.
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

}
