package com.ibm.wbimonitor.kpi.migration;

import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.migration.spi.beans.KpiMigrationResultsBean;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MetaKpiDependency;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.rest.util.ArraySorter;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.xml.kpi.model.kpi.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.model.kpi.HistoryFixedPeriodType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.HistoryGranularityType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.HistoryRepeatingPeriodType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.HistoryRepeatingPeriodTypeType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.HistoryRollingPeriodType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.HistoryRollingPeriodTypeType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.HistoryTimeRangeMethodType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KPIDefinitionType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KPIListType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KPIOriginType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KPIPredictionModelDefinitionType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KPIRangeType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KPIViewAccessType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KpiFactory;
import com.ibm.wbimonitor.xml.kpi.model.kpi.KpiPackage;
import com.ibm.wbimonitor.xml.kpi.model.kpi.PredictionIntervalUnitType;
import com.ibm.wbimonitor.xml.kpi.model.kpi.impl.KpiFactoryImpl;
import com.ibm.wbimonitor.xml.kpi.model.kpi.util.KpiResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPICalculatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIDateTimeMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.PeriodBasisType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.RepeatingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.RollingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.VersionAggregationType;
import com.ibm.wbimonitor.xml.model.mm.impl.MmFactoryImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;

/**
 * The KpiMigrationHelper is a class that is responsible for importing, exporting and migrating
 * KPI definitions.
 * 
 */
public class KpiMigrationHelper {
    public final String COPYRIGHT =
            "Copyright Example Vendor 2007, 2010.";

    // Setup the logging
    // ======================================================
    private final String className = KpiMigrationHelper.class.getName();
    /**
     * The logger is named after this class and bound to the migration message bundle. Nearly every
     * log call in this class is wrapped in an isLoggable check, so the often long method-name and
     * message strings are only concatenated when that level is enabled.
     */
    protected Logger logger = Logger.getLogger(className,
        "com.ibm.wbimonitor.kpi.migration.messages");

    // Constants for resolving schema locations in Resources
    // ======================================================
    private static final String SCHEMA_LOCATION_MM = "monitor.xsd";
    /**
     * Relative schema file names that exportKpis writes as schema location hints, one for the
     * monitor model namespace and one for the KPI namespace. importKpis does not read them;
     * loading relies on the EMF packages registered in the constructor.
     */
    private static final String SCHEMA_LOCATION_KPI = "kpi.xsd";

    // Instance variables
    // ======================================================
    private Connection conn;

    // Operation modes passed to createOrUpdateKpi
    private final int EXPORT = 0;
    /**
     * createOrUpdateKpi compares its importSource argument against these values. Only MIGRATE
     * changes its behaviour: it enables the scope 4 merge into an existing KPI, the skipping of
     * modeled KPIs that are missing from the target version, and the copying of prediction models
     * from the old version.
     */
    private final int IMPORT = 1;
    private final int MIGRATE = 2;

    // KPI migration results bean
    // ======================================================
    protected KpiMigrationResultsBean resultsBean = new KpiMigrationResultsBean(1L);

    // ======================================================
    // Constructors
    // ======================================================
    public KpiMigrationHelper(Connection conn) {
        // The connection is only held here and is never opened or closed by this class, so the
        // caller owns its lifetime. Each helper call wraps it in a new KpiAccess,
        // KpiPredictionAccess or MonitorRepository, and the write paths call setAutoCommit(false)
        // and commit on those access objects.
        this.conn = conn;

        // Initialize EMF packages
        MmPackage mmp = MmPackage.eINSTANCE;
        // Reading eINSTANCE of the monitor and KPI EMF packages registers them with EMF. The KPI
        // resource factory needs that registration to map both XML namespaces to model classes
        // when a document is loaded or saved.
        KpiPackage kpip = KpiPackage.eINSTANCE;
    }

    // ======================================================
    // Helper methods
    // ======================================================
    /**
     * Gets a list of KPIs to be exported.
     * 
     * @param modelId
     * @param version
     * @param scope
     * @param kpis
     * @return
     * @throws com.ibm.wbimonitor.kpi.spi.KpiAccessException 
     */
    @SuppressWarnings("unchecked")
    protected List<KpiBean> getKpis(String modelId, long version, int scope, List<String> kpis)
            throws KpiAccessException, SQLException {
        // The string includes every argument, so each log line for this call shows exactly which
        // model, version, scope and id list was requested.
        String methodName = "getKpis(" + modelId + ", " + version + ", " + scope + ", " + kpis + ")";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        
        KpiAccess kpiAccess = new KpiAccess(conn, null);
        KpiBean curKpi = null;
        List<KpiBean> ret = new ArrayList<KpiBean>();
        // type starts as both and the switch narrows it. Scope 0 keeps only modeled KPIs, scope 1
        // only runtime ones, and scopes 2 and 4 keep both origins. Scope 3 takes the explicit id
        // list, and any other scope is rejected with CWMKP1000E. For scope 0 the code falls into
        // case 1, where the equals check keeps type at modeled instead of overwriting it with
        // runtime.
        String type = "both";
        // Scopes 0 and 1 fall through to the KPI lookup below
        switch (scope) {
            case 0:
                type = "modeled";
            case 1: 
                if (!type.equals("modeled"))
                    type = "runtime";
            case 2:
            case 4:
                // Get the list of KPIs
                List<KpiBean> kpis_temp = kpiAccess.getKpiInfoByModelIdAndVersion(modelId, version);
                // The listing query is used only for each entry's id, version and origin. Every
                // entry that matches is read again by id and version to get the full bean without
                // its current value, which costs one extra repository call per kept KPI.
                for (KpiBean kpiInfo : kpis_temp) {
                    // The origin comparison is exact. For example, with scope 1 the type is
                    // runtime, so an entry whose origin is modeled is skipped, and with scope 2
                    // both are kept.
                    if (type.equals("both")
                            || kpiInfo.getKpiOrigin().equals(type)) {
                        KpiBean kpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                                kpiInfo.getKpiId(), kpiInfo.getVersion());
                        ret.add(kpiBean);
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, className, methodName,
                                    "Added kpi to list:  " + kpiBean.getKpiId());
                    }
                }
                break;
            case 3:
                // A null id list gives an empty result rather than an error. Ids in the list are
                // looked up at the version passed in, not at each KPI's own version.
                if (kpis != null) {
                    for (String kpi : kpis) {
                        // Relative ids are qualified with the model id, and a missing leading
                        // slash is added to the model id first. For example, model M and kpi k1
                        // give /M/k1, model /M and kpi k1 also give /M/k1, and an id such as /M/k1
                        // is used unchanged.
                        if (!kpi.startsWith("/")) {
                            StringBuffer strBuf = new StringBuffer();
                            if (!modelId.startsWith("/"))
                                strBuf.append("/");
                            strBuf.append(modelId);
                            strBuf.append("/");
                            strBuf.append(kpi);
                            kpi = strBuf.toString();
                        }
                        // A lookup failure for any listed id propagates as KpiAccessException and
                        // ends the whole call, so no partial list is returned.
                        ret.add(kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpi, version));
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, className, methodName,
                                    "Added Kpi to list " + kpi);
                    }
                }
                break;
            default:
                Object[] args = { scope };
                if (logger.isLoggable(WsLevel.WARNING))
                    logger.logp(WsLevel.WARNING, className,
                            methodName, Messages.getMessage("CWMKP1000E", args));
                // The unsupported scope is logged as a warning and then thrown. exportKpis reports
                // this as a failed result, and migrateKpis wraps it in an IOException.
                throw new KpiAccessException(Messages.getMessage("CWMKP1000E", args));
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodName);
        return ret;
    }    
    
    /**
     * Gets a list of KPI Prediction Models for the specific KPI.
     * 
     * @param kpiId
     * @param kpiVersion
     * @return
     * @throws com.ibm.wbimonitor.kpi.spi.KpiAccessException 
     */
    @SuppressWarnings("unchecked")
    protected List<KpiPredictionModelBean> getKpiPredictionModels(String kpiId, long kpiVersion)
            throws KpiAccessException, SQLException {
        String methodName = "getKpiPredictionModels(" + kpiId + ", " + kpiVersion + ")";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        
        // The models are read at the KPI's version. Callers in migration pass the old version here
        // to find the models that must be copied to the new version.
        KpiPredictionAccess kpiPredAccess = new KpiPredictionAccess(conn, null);
        KpiPredictionModelBean curPredModel = null;
        List<KpiPredictionModelBean> ret = new ArrayList<KpiPredictionModelBean>();

            // Get the list of KPI Prediction Models for the given KPI
            List<KpiPredictionModelBean> predModels_temp =
                    kpiPredAccess.getKpiPredictionModelsByKpiIdAndVersion(kpiId, kpiVersion);
            // The first query lists the models for the KPI. Each model is then fetched again by
            // its prediction model id and the same KPI version to get the complete bean, so an
            // empty listing yields an empty list.
            for (KpiPredictionModelBean predModelInfo : predModels_temp) {
                KpiPredictionModelBean predModel = kpiPredAccess.
                    getKpiPredictionModelByPredModelIdAndVersion(predModelInfo.getPredictionModelId(), kpiVersion);
                ret.add(predModel);
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className, methodName,
                            "Added prediction model to list:  " + predModel.getPredictionModelId());
            }

        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodName);
        return ret;
    }   
    
    /**
     * Determines if any children of the MetaKpiDependency object are in the KPI List
     * 
     * @param mkdList  Contains a list of children KPI objects
     * @param kpiList  Contains a list of potential parent KPI objects
     * @return
     */
    protected boolean isDependentsInKpiList(List<MetaKpiDependency> mkdList, List<KpiBean> kpiList) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "isDependentsInKpiList(List<MetaKpiDependency>, List<KpiBean>)", "Entry");
        boolean ret = false;
        Iterator<MetaKpiDependency> itMkd = mkdList.iterator();
        // The outer loop stops as soon as a match is found. For each dependency, the child KPI id
        // is compared with the id of every bean in kpiList, and a bean whose id is null never
        // matches. Example: dependencies with children /M/a and /M/b, checked against a list
        // holding only /M/b, return true after /M/a has been compared with every entry without a
        // match.
        while (itMkd.hasNext() && !ret) {
            MetaKpiDependency mkd = itMkd.next();
            String childKpi = mkd.getChildKpiId();
            Iterator<KpiBean> itKpi = kpiList.iterator();
            while (itKpi.hasNext()) {
                String kpiId = itKpi.next().getKpiId();
                if ((kpiId != null) && (kpiId.equals(childKpi))) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                                "isDependentsInKpiList(List<MetaKpiDependency>, List<KpiBean>)",
                                "Kpi is in list " + kpiId);
                    ret = true;
                    // This break only leaves the inner loop. Setting ret to true is what ends the
                    // outer while loop.
                    break;
                }
            }
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "isDependentsInKpiList(List<MetaKpiDependency>, List<KpiBean>)");
        return ret;
    }
    
    /**
     * Returns the KPIs of the full list whose ids are not in the list of KPIs to remove.
     * 
     * @param kpisToRemove
     * @param fullKpiList
     * @return
     */
    protected List<KpiBean> removeBeansFromList(List<KpiBean> kpisToRemove, List<KpiBean> fullKpiList) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "removeBeansFromList(List<KpiBean>, List<KpiBean>)", "Entry");
        // A new list is built and neither input is modified. Beans are compared by KPI id only,
        // and the order of fullKpiList is kept. Example: full [a, b, c] minus [b] gives [a, c].
        List<KpiBean> ret = new ArrayList<KpiBean>();
        Iterator<KpiBean> itFullList = fullKpiList.iterator();
        while (itFullList.hasNext()) {
            KpiBean curKpi = itFullList.next();
            boolean isRemove = false;
            Iterator<KpiBean> itRemove = kpisToRemove.iterator();
            while (itRemove.hasNext()) {
                KpiBean kpiToRemove = itRemove.next();
                if (curKpi.getKpiId().equals(kpiToRemove.getKpiId())) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                                "removeBeansFromList(List<KpiBean>, List<KpiBean>)",
                                "Removing Kpi from list: " + curKpi.getKpiId());
                    isRemove = true;
                    break;
                }
            }
            if (!isRemove)
                ret.add(curKpi);
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "removeBeansFromList(List<KpiBean>, List<KpiBean>)");
        return ret;
    }
    
    /**
     * Orders the KPIs so that each KPI comes after the KPIs it depends on.
     * 
     * @param kpiList
     * @return
     */
    protected List<KpiBean> reOrderKpiList(List<KpiBean> kpiList) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "reOrderKpiList(List<KpiBean>)", "Entry");
        // ret is filled pass by pass. curChildren collects every bean placed so far and is never
        // cleared, so it always holds all placed KPIs, which is what each removal step needs.
        List<KpiBean> ret = new ArrayList<KpiBean>();
        List<KpiBean> curChildren = new ArrayList<KpiBean>();
        // Dependencies are read from the repository through the schema qualifier of the current
        // profile, using the same connection as the KPI access objects.
        MonitorRepository repos = new MonitorRepository(conn, ProfileUtil.getSchemaQualifier());
        try {
            // Each pass places every remaining KPI that has no dependency on a KPI still in the
            // list, then removes the placed ones. The removal happens only after the pass, so a
            // KPI whose child was placed during this pass still sees that child and must wait one
            // more pass. Example: A depends on B and B has none, so the first pass places B and
            // skips A, the second pass places A, and the result is [B, A].
            while(!kpiList.isEmpty()) {
                Iterator<KpiBean> itKpiList = kpiList.iterator();
                while (itKpiList.hasNext()) {
                    KpiBean aKpi = itKpiList.next();
                    List<MetaKpiDependency> mkdList =
                            repos.getMetaKpiDependenciesByParentKpiIdAndVersion(
                                aKpi.getKpiId(), aKpi.getVersion());
                    // A KPI is ready when the repository returns no dependencies for it (null or
                    // empty) or when none of its child KPIs remain unplaced.
                    if ( (mkdList == null) ||
                         (mkdList.isEmpty()) ||
                         (!isDependentsInKpiList(mkdList, kpiList)) ) {
                        ret.add(aKpi);
                        curChildren.add(aKpi);
                    }
                }
                // kpiList is rebound to a new, shorter list. The argument the caller passed in is
                // never changed.
                kpiList = removeBeansFromList(curChildren, kpiList);
            }
        } catch (PersistenceException pe) {
            // A repository failure is passed to the caller as an SQLException.
            FFDCFilter.processException(pe, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.reOrderKpiList", "341", this);
            // The repository failure is wrapped in an SQLException with the original set as its
            // cause. exportKpis and migrateKpis already handle SQLException from the same call
            // chain.
            Object[] args = {pe.getMessage()};
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className,
                        "reOrderKpiList(List<KpiBean>)", Messages.getMessage("CWMKP1001E", args));
            SQLException se = new SQLException(pe.getMessage());
            se.initCause(pe);
            throw se;
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "reOrderKpiList(List<KpiBean>)");
        return ret;
    }
    
    
    // ======================================================
    // KPI Export Method
    // ======================================================
    /**
     * Exports KPIs.
     * 
     * @param outputStream
     * @param modelId
     * @param version
     * @param kpiContextId
     * @param scope
     * @param kpis
     * @throws IOException
     */
    public KpiMigrationResultsBean exportKpis(OutputStream outputStream, String modelId,
            long version, String kpiContextId, int scope, List<String> kpis) throws IOException {
        String methodName = "exportKpis(OutputStream, " + modelId + ", " + version + ", "
                                + kpiContextId + ", " + scope + ", " + kpis + ")";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        // Export uses its own result bean rather than the shared field. Only the lookup failures
        // caught below change it from the initial code 1 to -1.
        KpiMigrationResultsBean retVal = new KpiMigrationResultsBean(1L);
        
        try {
            // Ids in the repository are qualified with a leading slash, so modelId is normalised
            // to match. For example, M becomes /M.
            if (!modelId.startsWith("/"))
                modelId = "/" + modelId;
            // The KPIs are written in dependency order. importKpis stores definitions in document
            // order, so when a file is imported again, each KPI's child KPIs are stored before the
            // KPI itself.
            List<KpiBean> kpisLifFromDB = reOrderKpiList(getKpis(modelId, version, scope, kpis));

            // Create a KPI factory
            KpiFactory kFact = new KpiFactoryImpl();
    
            // Convert the KPI beans into KPI definitions.
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                        "Number of KPIs to export: " + kpisLifFromDB.size());
            EList<KPIDefinitionType> kpiDefsToExport = new BasicEList<KPIDefinitionType>();
            // A bean with an unsupported value makes the conversion throw IOException. This method
            // does not catch that exception, so the export ends before anything has been saved to
            // the stream.
            for (KpiBean k : kpisLifFromDB) {
                kpiDefsToExport.add(createKpiDefinitionFromKpiBean(k));
            }
            // When no context id is given, the first exported KPI's context is used. An empty
            // selection leaves the context null.
            if (kpiContextId == null && kpisLifFromDB != null && kpisLifFromDB.size() > 0)
                kpiContextId = kpisLifFromDB.get(0).getKpiContextId();
            if (kpiContextId != null) {
                // The model prefix is removed so that the document holds relative ids. Example:
                // modelId /M and context /M/ctx give ctx, while a context outside the model is
                // written unchanged.
                if (kpiContextId.startsWith(modelId + "/"))
                    kpiContextId = kpiContextId.substring(kpiContextId.lastIndexOf(modelId + "/") +
                            (modelId + "/").length());
            }
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                        "Setting:  KpiContextId = " + kpiContextId + "; modelId = " + modelId.substring(1)
                        + "; version = " + version);
            KPIListType kpiList = kFact.createKPIListType();
            kpiList.setKpiContextId(kpiContextId);
            // substring(1) drops the leading slash added above, so the document stores M rather
            // than /M.
            kpiList.setModelId(modelId.substring(1));
            kpiList.setVersion(new Long(version));
            kpiList.getKpi().addAll(kpiDefsToExport);

            
            
            // Create a KPI Document Root.
            DocumentRoot kDocRoot = kFact.createDocumentRoot();
            // These two entries map the monitor model namespace and the KPI namespace to the
            // schema file names defined as constants.
            kDocRoot.getXSISchemaLocation().put("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm", SCHEMA_LOCATION_MM);
            kDocRoot.getXSISchemaLocation().put("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/kpi", SCHEMA_LOCATION_KPI);
            kDocRoot.setKpis(kpiList);
    
            Resource.Factory resFact = new KpiResourceFactoryImpl();
            // The resource is created without a URI because it is only used to write to the given
            // stream.
            Resource r = resFact.createResource(null);
            r.getContents().add(kDocRoot);
            Map<Object, Object> map  = new HashMap<Object, Object>();
            // The key matches EMF's XMLResource encoding option, so the document is written as
            // UTF-8.
            map.put("ENCODING", "UTF-8");
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                        "Writing result to stream.");
            // An IOException from save propagates to the caller instead of being turned into a
            // failed result.
            r.save(outputStream, map);
        } catch (SQLException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.exportKpis", "435", this);
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                        "Error in export: SQLException - Could not look up Kpi.");
            // A failure to look up KPIs is reported through the result code -1 and message
            // CWMKP1001E instead of an exception. Nothing has been written to the stream at that
            // point, because saving is the last step of the try block.
            retVal.setResultCode(-1L);
            retVal.addMsg(Messages.getMessage("CWMKP1001E", new Object[] {e.getMessage()}));
        } catch (KpiAccessException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.exportKpis", "443", this);
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                        "Error in export: KpiAccessException - Could not look up Kpi.");
            retVal.setResultCode(-1L);
            retVal.addMsg(Messages.getMessage("CWMKP1001E", new Object[] {e.getMessage()}));
        }
        
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodName);
        return retVal;
    }
    
    // ======================================================
    // KPI Import Method
    // ======================================================
    
    public KpiMigrationResultsBean importKpis(InputStream inputStream) throws IOException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className, "importKpis(InputStream)", "Entry");        
        
        Resource.Factory resFact = new KpiResourceFactoryImpl();
        Resource r = resFact.createResource(null);
        // The document is loaded before the try block, so a read or parse failure reaches the
        // caller as the loader's own IOException and is not wrapped in CWMKP1002E.
        r.load(inputStream, null);

        try {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, "importKpis(InputStream)",
                        "Getting the list of KPIs to import.");
            // Only the first root object is read, and its KPI list supplies the model id, version
            // and context id shared by every definition in it.
            KPIListType kpiJavaList = ((DocumentRoot) r.getContents().
                    get(0)).getKpis();
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, "importKpis(InputStream)",
                        "Number of KPIs to import: " + kpiJavaList.getKpi().size());
            Iterator<KPIDefinitionType> it = kpiJavaList.getKpi().iterator();
            while (it.hasNext()) {
                KPIDefinitionType curDefn = it.next();
                // This conversion also stores the definition's prediction models, through
                // createOrUpdateKpiPredictionModel, before the KPI itself is written below.
                KpiBean curBean = createKpiBeanFromKpiDefinition(curDefn, 
                    kpiJavaList.getModelId(), kpiJavaList.getVersion(), kpiJavaList.getKpiContextId());
                // Definitions without a history section receive KpiUtility's history defaults
                // before they are stored.
                if (curBean.getHistoryTimeRangeMethod() == null)
                    curBean = KpiUtility.getKpiHistoryDefaults(curBean);
                // IMPORT mode with no scope and no old version means an existing KPI is updated as
                // given and a missing one is created. The return value is not used; any failure is
                // recorded in the shared resultsBean.
                createOrUpdateKpi(curBean, IMPORT, null, null);
            }
            // The accumulated error messages are only traced at FINEST. Callers read them from the
            // returned bean.
            if (logger.isLoggable(WsLevel.FINEST)) {
                if (resultsBean.getResultCode() == -1L) {
                    String[] errs = resultsBean.getMsgs();
                    if (errs != null) {
                        for (int i = 0; i < errs.length; i++) {
                            logger.logp(WsLevel.FINEST, className, "importKpis(InputStream)",
                                "KPI Import Error: " + errs[i]);
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            // This will cover any null pointer issues
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.importKpis", "512", this);
            // A NullPointerException anywhere in the conversion or storing loop ends the import
            // with CWMKP1002E wrapped in an IOException, for example when a definition lacks an
            // element that the bean conversion reads. KPIs stored earlier in the loop have already
            // been committed.
            Object[] args = {e.getMessage()};
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, className, "importKpis(InputStream)",
                        Messages.getMessage("CWMKP1002E", args));
            throw new IOException(Messages.getMessage("CWMKP1002E", args));
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "importKpis(InputStream)");
        // The shared field is returned without being reset, so on an instance that has already run
        // an import or migration, earlier errors and the -1 code are still present.
        return resultsBean;
    }
    
    // ======================================================
    // KPI Migrate Method
    // ======================================================
    /**
     * This method will migrate KPIs from one version to another
     * 
     * @param modelId
     * @param version
     * @param newVersion
     * @param scope
     * @param kpis
     * @throws IOException
     */  
    public KpiMigrationResultsBean migrateKpis(String modelId, long version, long newVersion,
            int scope, List<String> kpis) throws IOException {
        String methodName = "migrateKpis(" + modelId + ", " + version + ", " + newVersion + ", "
                                + scope + ", " + kpis + ")";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        // A fresh result is created and also installed as the shared field. Every error that
        // createOrUpdateKpi and createOrUpdateKpiPredictionModel record during this call therefore
        // lands in retVal, and later calls on this instance keep appending to it.
        KpiMigrationResultsBean retVal = new KpiMigrationResultsBean(1L);
  
        // Retrieve the list of KPIs to migrate from the DB.
        resultsBean = retVal;
        try {
            // The model id is normalised here because getKpis and the repository work with
            // slash-prefixed ids, for example /M.
            if (!modelId.startsWith("/"))
                modelId = "/" + modelId;

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                        "Getting the list of KPIs to migrate.");
            // The KPIs are read at the old version and ordered so that child KPIs are migrated
            // before the KPIs that depend on them.
            List<KpiBean> kpisLifFromDB = reOrderKpiList(getKpis(modelId, version, scope, kpis));
            KpiBean curBean = null;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                        "Number of KPIs to migrate: " + kpisLifFromDB.size());
            Iterator<KpiBean> it = kpisLifFromDB.iterator();
            while (it.hasNext()) {
                curBean = it.next();
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className, methodName,
                            "Setting the version (kpiId, version): (" + curBean.getKpiId()
                            + ", " + newVersion + ")");
                // Only the version changes, so the id stays the same. Example: /M/k1 at version 3
                // is restamped to version 4 and stored as /M/k1 at version 4.
                curBean.setVersion(newVersion);
                // Ranges are stored per version, so each range bean must carry the new version as
                // well, or it would still refer to the old one.
                if (curBean.getKpiRangeBeans() != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className, methodName,
                            "Number of ranges: " + curBean.getKpiRangeBeans().size());
                    Iterator<KpiRangeBean> it2 = curBean.getKpiRangeBeans().iterator();
                    while (it2.hasNext()) {
                        it2.next().setVersion(newVersion);
                    }
                }
                // Metric filters are restamped for the same reason as the ranges.
                if (curBean.getKpiMetricFilterBeans() != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className, methodName,
                                "Number of metric filters: " + curBean.getKpiMetricFilterBeans().size());
                    Iterator<KpiMetricFilterBean> it2 = curBean.getKpiMetricFilterBeans().iterator();
                    while (it2.hasNext()) {
                        it2.next().setVersion(newVersion);
                    }
                }
                // The scope is passed on as importType, and only the value 4 turns on merging into
                // an existing KPI. The old version lets createOrUpdateKpi find the prediction
                // models that must be copied to the new version.
                createOrUpdateKpi(curBean, MIGRATE, new Integer(scope), version);
            }
            if (logger.isLoggable(WsLevel.FINEST)) {
                if (retVal.getResultCode() == -1L) {
                    String[] errs = retVal.getMsgs();
                    if (errs != null) {
                        for (int i = 0; i < errs.length; i++) {
                            logger.logp(WsLevel.FINEST, className, methodName,
                                "KPI Migrate Error: " + errs[i]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This will cover any issues in converting the Kpis
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.migrateKpis", "618", this);
            // Every exception from the lookup, ordering or storing steps, including SQLException,
            // KpiAccessException and runtime errors, is reported as CWMKP1003E in an IOException.
            // KPIs committed before the failure remain at the new version.
            Object[] args = {e.getMessage()};
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, className, methodName,
                        Messages.getMessage("CWMKP1003E", args));
            throw new IOException(Messages.getMessage("CWMKP1003E", args));
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodName);
        return retVal;
        
    }  
    
    // ======================================================
    // KpiDefinitionType conversion methods
    // ======================================================
    
    /**
     * This method produce a java encapsulation of the KPI definition.
     * 
     * @param bean
     * @return
     */
    public KPIDefinitionType createKpiDefinitionFromKpiBean(KpiBean bean) throws IOException, SQLException, KpiAccessException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "createKpiDefinitionFromKpiBean(KpiBean)", "Entry");
        // Create the necessary factories
        KpiFactory kFact = new KpiFactoryImpl();
        // The KPI factory builds KPI-schema elements, and the monitor-model factory builds the
        // shared monitor-model elements nested inside them, such as targets, references,
        // expressions and period types.
        MmFactoryImpl mmFact = new MmFactoryImpl();
        
        // ==========================
        // Create a KPI Definition
        // ==========================
        
        KPIDefinitionType kpiDefn = kFact.createKPIDefinitionType();

        // Both ids are slash-qualified in the repository, for example kpiId /M/k1 and modelId /M,
        // and the model id is used to make ids relative.
        String kpiId = bean.getKpiId();
        String modelId = bean.getModelId();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, className,
                "createKpiDefinitionFromKpiBean(KpiBean)", "Converting Kpi: " + kpiId);
        // Example: kpiId /M/k1 with modelId /M; lastIndexOf finds /M/ at index 0, and adding its
        // length 3 gives k1. Ids that do not start with a slash are written as they are.
        if (kpiId.startsWith("/")) {
            kpiId = kpiId.substring(kpiId.lastIndexOf(modelId + "/") +
                    (modelId + "/").length());
        }
        kpiDefn.setId(kpiId);
        kpiDefn.setDisplayName(bean.getDisplayName());
        kpiDefn.setDescription(bean.getDescription());

        
        // Any origin other than runtime is exported as modeled.
        String origin = bean.getKpiOrigin();
        KPIOriginType oType = null;
        if (origin.equals("runtime"))
            oType = KPIOriginType.RUNTIME_LITERAL;
        else
            oType = KPIOriginType.MODELED_LITERAL;
        kpiDefn.setOrigin(oType);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, className,
                "createKpiDefinitionFromKpiBean(KpiBean)", "Kpi origin: " + oType);
        
        QName kpiType = null;
        // Any data type other than duration is exported with the decimal type name.
        if (bean.getKpiDataType().equals("duration"))
                kpiType =  new QName("duration");
        else
            kpiType =  new QName("decimal");
        kpiDefn.setType(kpiType);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, className,
                    "createKpiDefinitionFromKpiBean(KpiBean)", "Kpi datatype: " + kpiType);
        
        // The target gets the fixed element id targetId, since the bean holds only the value.
        if (bean.getTarget() != null) {
            TargetValueType tvt = mmFact.createTargetValueType();
            tvt.setValue(bean.getTarget());
            tvt.setId("targetId");
            kpiDefn.setTarget(tvt);
        }

        // Conversion only proceeds when a range type is set. Otherwise the else branch at the end
        // of this method rejects the KPI with CWMKP1004E. Any range type other than actualValue is
        // exported as percentage.
        if (bean.getKpiRangeType() != null) {
            if (bean.getKpiRangeType().equals("actualValue")) {
                kpiDefn.setRangeType(RangeTypeType.ACTUAL_VALUE_LITERAL);
            } else {
                kpiDefn.setRangeType(RangeTypeType.PERCENTAGE_LITERAL);
            }
    
            // A KPI is either aggregated from a metric of a monitoring context or calculated from
            // an expression. Any other method is rejected with CWMKP1008E further down.
            if (bean.getKpiCalcMethod().equals("aggregated")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className,
                            "createKpiDefinitionFromKpiBean(KpiBean)", "Kpi calculation type: aggregated");
                KPIAggregatedDefinitionType kAggDef =
                    mmFact.createKPIAggregatedDefinitionType();
                kpiDefn.setAggregatedDefinition(kAggDef);
                String mcId = bean.getAggregatedMcId();
                // A missing monitoring context becomes an empty reference rather than an error,
                // and the empty string also makes the metric and filter prefix checks below
                // compare against a single slash.
                if (mcId == null) mcId = "";
                // Example: /M/mc with modelId /M becomes mc, the context id relative to the model.
                if (mcId.startsWith("/")) {
                    mcId = mcId.substring(mcId.lastIndexOf(modelId + "/") +
                            (modelId + "/").length());
                }
                ReferenceType refType = mmFact.createReferenceType();
                refType.setRef(mcId);
                kAggDef.setMonitoringContext(refType);
    
                // The aggregated metric is required, and a missing one rejects the KPI with
                // CWMKP1005E.
                String mId = bean.getAggregatedMetricId();
                if (mId == null) {
                    Object[] args = {kpiDefn.getId()};
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, className,
                                "createKpiDefinitionFromKpiBean(KpiBean)", 
                                Messages.getMessage("CWMKP1005E", args));
                    throw new IOException(Messages.getMessage("CWMKP1005E", args));
                }
                // Example: metric /M/mc/met with context mc contains mc/ at index 3, so 3 plus 3
                // gives met. A metric that does not contain the context prefix is written
                // unchanged.
                if (mId.contains(mcId + "/")) {
                    mId = mId.substring(mId.lastIndexOf(mcId + "/") +
                            (mcId + "/").length());
                }
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className,
                        "createKpiDefinitionFromKpiBean(KpiBean)", "Kpi aggregated metric: " + mId);
                ReferenceType mRefType = mmFact.createReferenceType();
                mRefType.setRef(mId);
                kAggDef.setMetric(mRefType);
                
                String aFunc = bean.getAggregationFunction();
                // The aggregation function is required, and a missing one rejects the KPI with
                // CWMKP1006E.
                if (aFunc == null) {
                    Object[] args = {kpiDefn.getId()};
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, className,
                                "createKpiDefinitionFromKpiBean(KpiBean)", 
                                Messages.getMessage("CWMKP1006E", args));
                    throw new IOException(Messages.getMessage("CWMKP1006E", args));
                }
                AggregationType aggType = null;
                // The six supported functions map by exact name, and any other name rejects the
                // KPI with CWMKP1007E.
                if (aFunc.equals("min"))
                    aggType = AggregationType.MIN_LITERAL;
                else if (aFunc.equals("max"))
                    aggType = AggregationType.MAX_LITERAL;
                else if (aFunc.equals("sum"))
                    aggType = AggregationType.SUM_LITERAL;
                else if (aFunc.equals("count"))
                    aggType = AggregationType.COUNT_LITERAL;
                else if (aFunc.equals("avg"))
                    aggType = AggregationType.AVG_LITERAL;
                else if (aFunc.equals("stddev"))
                    aggType = AggregationType.STDDEV_LITERAL;
                else {
                    Object[] args = {aFunc, kpiDefn.getId()};
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, className,
                                "createKpiDefinitionFromKpiBean(KpiBean)", 
                                Messages.getMessage("CWMKP1007E", args));
                    throw new IOException(Messages.getMessage("CWMKP1007E", args));
                }
                kAggDef.setAggregationType(aggType);
                
                // A version aggregation other than singleVersion or allVersions is still set on
                // the element, with a null value.
                String verAgg = bean.getVersionAggregation();
                if (verAgg != null) {
                    VersionAggregationType verAggType = null;
                    if (verAgg.equals("singleVersion"))
                        verAggType = VersionAggregationType.SINGLE_VERSION_LITERAL;
                    else if (verAgg.equals("allVersions"))
                        verAggType = VersionAggregationType.ALL_VERSIONS_LITERAL;
                    kAggDef.setVersionAggregation(verAggType);
                }
                
                // The time period metric is cut after the last occurrence of the context prefix.
                // Example: /M/mc/tm with context mc gives tm.
                String dTMFId = bean.getTimePeriodMetricId();
                if (dTMFId != null) {
                    KPIDateTimeMetricFilterRefType dtmrType =
                        mmFact.createKPIDateTimeMetricFilterRefType();
                    kAggDef.setDateTimeMetricFilter(dtmrType);
                    String dTMId = dTMFId.substring(dTMFId.lastIndexOf(mcId + "/") +
                            (mcId + "/").length());
                    dtmrType.setRef(dTMId);
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                                "createKpiDefinitionFromKpiBean(KpiBean)",
                                "Kpi time period metric: " + dTMId);
                }
        
                // The period method decides which single period element is hung under the
                // date-time filter. It requires the filter created from the time period metric
                // above, because it is read back through getDateTimeMetricFilter.
                String dTMeth = bean.getTimePeriodMethod();
                if (dTMeth != null) {
                    if (dTMeth.equals("repeatingPeriod")) {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, className,
                                    "createKpiDefinitionFromKpiBean(KpiBean)",
                                    "Kpi time period method: repeating");
                        DateTimeDimensionRepeatingPeriodType rptp =
                            mmFact.createDateTimeDimensionRepeatingPeriodType();
                        kAggDef.getDateTimeMetricFilter().setRepeatingPeriod(rptp);
                        String tmPer = bean.getRepeatingPeriodDuration();
                        if (tmPer != null) {
                            RepeatingPeriodTypeType rptt = null;
                            // Durations other than the four names listed here are set as null. The
                            // period basis below follows the same rule for its two names.
                            if (tmPer.equals("daily"))
                                rptt = RepeatingPeriodTypeType.DAILY_LITERAL;
                            else if (tmPer.equals("monthly"))
                                rptt = RepeatingPeriodTypeType.MONTHLY_LITERAL;
                            else if (tmPer.equals("quarterly"))
                                rptt = RepeatingPeriodTypeType.QUARTERLY_LITERAL;
                            else if (tmPer.equals("yearly"))
                                rptt = RepeatingPeriodTypeType.YEARLY_LITERAL;
                            rptp.setPeriodType(rptt);
                        }
                        String perBas = bean.getRepeatingPeriodBasis();
                        if (perBas != null) {
                            PeriodBasisType perBasType = null;
                            if (perBas.equals("periodInProgress"))
                                perBasType = PeriodBasisType.PERIOD_IN_PROGRESS_LITERAL;
                            else if (perBas.equals("previousPeriod"))
                                perBasType = PeriodBasisType.PREVIOUS_PERIOD_LITERAL;
                            rptp.setPeriodBasis(perBasType);
                        }
                        // The timezone is copied as it is, including null.
                        rptp.setTimezone(bean.getRepeatingPeriodTimezone());
                    } else if (dTMeth.equals("rollingPeriod")) {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, className,
                                    "createKpiDefinitionFromKpiBean(KpiBean)",
                                    "Kpi time period method: rolling");
                        DateTimeDimensionRollingPeriodType dtdrp =
                            mmFact.createDateTimeDimensionRollingPeriodType();
                        kAggDef.getDateTimeMetricFilter().setRollingPeriod(dtdrp);
                        String tmPer = bean.getRollingPeriodDuration();
                        if (tmPer != null) {
                            RollingPeriodTypeType rollType = null;
                            // The rolling unit names are plural here (days, hours, minutes,
                            // months, years), unlike the repeating names. An unknown name sets a
                            // null period type.
                            if (tmPer.equals("days"))
                                rollType = RollingPeriodTypeType.DAYS_LITERAL;
                            else if (tmPer.equals("hours"))
                                rollType = RollingPeriodTypeType.HOURS_LITERAL;
                            else if (tmPer.equals("minutes"))
                                rollType = RollingPeriodTypeType.MINUTES_LITERAL;
                            else if (tmPer.equals("months"))
                                rollType = RollingPeriodTypeType.MONTHS_LITERAL;
                            else if (tmPer.equals("years"))
                                rollType = RollingPeriodTypeType.YEARS_LITERAL;
                            dtdrp.setPeriodType(rollType);
                        }
                        Integer perQuan = bean.getRollingPeriodQuantity();
                        // Integer to BigInteger goes through the decimal string. Example: 7 gives
                        // BigInteger 7.
                        if (perQuan != null)
                            dtdrp.setNumPeriods(new BigInteger(perQuan.toString()));
                    } else if (dTMeth.equals("fixedPeriod")) {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, className,
                                    "createKpiDefinitionFromKpiBean(KpiBean)",
                                    "Kpi time period method: fixed");
                        DateTimeDimensionFixedPeriodType fixedPer =
                            mmFact.createDateTimeDimensionFixedPeriodType();
                        kAggDef.getDateTimeMetricFilter().setFixedPeriod(fixedPer);
                        if (bean.getFixedPeriodStart() != null) {
                            // The stored long is turned into its decimal string because
                            // createXMLCalendarFromKpiDateTime takes a string and parses it back
                            // into a Long.
                            String beanVal = new Long(bean.getFixedPeriodStart()).toString();
                            if (beanVal != null)
                                fixedPer.setStartDate(createXMLCalendarFromKpiDateTime(beanVal));
                        }
                        if (bean.getFixedPeriodEnd() != null) {
                            String beanVal = new Long(bean.getFixedPeriodEnd()).toString();
                            if (beanVal != null)
                                fixedPer.setEndDate(createXMLCalendarFromKpiDateTime(beanVal));
                        }
                        
                        // The fixed period's timezone is copied unchanged, including null.
                        fixedPer.setTimezone(bean.getFixedPeriodTimezone());
                    }
                }
                ArrayList<KpiMetricFilterBean> metFilBeans = null;
                metFilBeans = bean.getKpiMetricFilterBeans();
                // Filters are sorted by their filter id so that the merge loop below sees the
                // values of one filter next to each other. Import gives every value of a filter
                // the same id, so those values end up adjacent after sorting.
                ArraySorter.sort(metFilBeans, "kpiMetricFilterId", "ASC", true);
                EList<KPIMetricFilterRefType> mfRefList = null;
                if (metFilBeans != null) {
                    Iterator<KpiMetricFilterBean> itMet = metFilBeans.iterator();
                    KPIMetricFilterRefType mfrt = null;
                    // mfRefList gathers one reference per distinct run of metric ids, and is added
                    // to the aggregated definition after the loop.
                    mfRefList = new BasicEList();
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                            "createKpiDefinitionFromKpiBean(KpiBean)",
                            "Number of metric filters: " + metFilBeans.size());                    
                    EList<ExpressionSpecificationType>values = 
                            new BasicEList<ExpressionSpecificationType>();
                    String prevFilter = null;
                    // Consecutive filters on the same metric are merged into one filter with several values
                    while (itMet.hasNext()) {
                        KpiMetricFilterBean aFilter = itMet.next();
                        String filterId = aFilter.getFilterMetricId();
                        // The metric id is made relative to the monitoring context, for example
                        // /M/mc/m becomes m.
                        if (filterId != null)
                            filterId = filterId.substring(filterId.lastIndexOf(mcId + "/") +
                                    (mcId + "/").length());
                        // On the first filter, prevFilter is null, so equalsIgnoreCase returns
                        // false and a new reference is started. The comparison ignores case, so M
                        // and m count as the same metric.
                        if (filterId.equalsIgnoreCase(prevFilter)) {
                            if (aFilter.getFilterValue() != null) {
                                ExpressionSpecificationType expSpec = mmFact.
                                    createExpressionSpecificationType();
                                expSpec.setExpression(aFilter.getFilterValue());
                                EList<ExpressionSpecificationType>values1 = 
                                        new BasicEList<ExpressionSpecificationType>();
                                values1.add(expSpec);
                                // A further value of the same metric is appended to the reference
                                // created for the first filter of the run.
                                mfrt.getValue().addAll(values1);
                            }
                        } else {
                            // The reference is added to the list before it is filled, so it is
                            // exported even if it ends up with no operator or value.
                            mfrt = mmFact.createKPIMetricFilterRefType();
                            mfRefList.add(mfrt);
                            mfrt.setRef(filterId);
                            String fOp = aFilter.getFilterOperator();
                            if (fOp != null) {
                                // Each operator name maps to its enum literal, and notLike maps to
                                // the IS_NOT_LIKE literal. An unknown name, or a null one, leaves
                                // the operator unset.
                                if (fOp.equals("equals"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.EQUALS_LITERAL);
                                else if (fOp.equals("greaterThan"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.GREATER_THAN_LITERAL);
                                else if (fOp.equals("greaterThanOrEquals"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.GREATER_THAN_OR_EQUALS_LITERAL);
                                else if (fOp.equals("in"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.IN_LITERAL);
                                else if (fOp.equals("isNotNull"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.IS_NOT_NULL_LITERAL);
                                else if (fOp.equals("isNull"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.IS_NULL_LITERAL);
                                else if (fOp.equals("lessThan"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.LESS_THAN_LITERAL);
                                else if (fOp.equals("lessThanOrEquals"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.LESS_THAN_OR_EQUALS_LITERAL);
                                else if (fOp.equals("like"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.LIKE_LITERAL);
                                else if (fOp.equals("notEquals"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.NOT_EQUALS_LITERAL);
                                else if (fOp.equals("notIn"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.NOT_IN_LITERAL);
                                else if (fOp.equals("notLike"))
                                    mfrt.setOperator(KPIMetricFilterOperatorType.IS_NOT_LIKE_LITERAL);
                            }
                            // The case flag is always written explicitly, both true and false,
                            // rather than left unset.
                            if (aFilter.isFilterOperatorCaseSensitive())
                                mfrt.setIsCaseSensitive(true);
                            else
                                mfrt.setIsCaseSensitive(false);
                            // A filter without a value, such as one using isNull, produces a
                            // reference with no values.
                            if (aFilter.getFilterValue() != null) {
                                ExpressionSpecificationType expSpec = mmFact.
                                    createExpressionSpecificationType();
                                expSpec.setExpression(aFilter.getFilterValue());
                                EList<ExpressionSpecificationType>values1 = 
                                        new BasicEList<ExpressionSpecificationType>();
                                values1.add(expSpec);
                                mfrt.getValue().addAll(values1);
                            }
                        }
                        // The relative id is remembered for the next iteration, so only
                        // consecutive filters on the same metric are merged into one reference.
                        prevFilter = filterId;
                    }
                    kAggDef.getMetricFilter().addAll(mfRefList);
                }
            } else if (bean.getKpiCalcMethod().equals("calculated")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className,
                            "createKpiDefinitionFromKpiBean(KpiBean)", "Kpi calculation method: calculated");
                // A calculated KPI carries only its expression; the monitoring context, metric and
                // filter data above are not used.
                KPICalculatedDefinitionType kcdt =
                    mmFact.createKPICalculatedDefinitionType();
                ExpressionSpecificationType expSpec =
                    mmFact.createExpressionSpecificationType();
                expSpec.setExpression(bean.getCalculatedKpiExpression());
                kcdt.setKpiCalculation(expSpec);
                kpiDefn.setCalculatedDefinition(kcdt);
            } else {
                // Neither aggregated nor calculated: the KPI is rejected with CWMKP1008E, naming
                // both the method and the KPI id.
                Object[] args = {bean.getKpiCalcMethod(), kpiDefn.getId()};
                if (logger.isLoggable(WsLevel.WARNING))
                    logger.logp(WsLevel.WARNING, className,
                        "createKpiDefinitionFromKpiBean(KpiBean)", Messages.getMessage("CWMKP1008E", args));
                throw new IOException(Messages.getMessage("CWMKP1008E", args));
            }
    
            kpiDefn.setUserId(bean.getUserId());
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className,
                    "createKpiDefinitionFromKpiBean(KpiBean)", "Kpi user id: " + bean.getUserId());
            // History and prediction flags are exported from the bean's booleans unconditionally,
            // so the document always states them.
            kpiDefn.setEnableKpiHistory(bean.isEnableKpiHistory());
            kpiDefn.setEnableKpiPrediction(bean.isEnableKpiPrediction());
            
            // A null view access is simply left unset, but any value other than personal or public
            // rejects the KPI with CWMKP1009E.
            String viewAccess = bean.getViewAccess();
            if (viewAccess != null) {
                if (viewAccess.equals("personal"))
                    kpiDefn.setViewAccess(KPIViewAccessType.PERSONAL_LITERAL);
                else if (viewAccess.equals("public"))
                    kpiDefn.setViewAccess(KPIViewAccessType.PUBLIC_LITERAL);
                else {
                    Object[] args = {viewAccess, kpiDefn.getId()};
                    if (logger.isLoggable(WsLevel.WARNING))
                        logger.logp(WsLevel.WARNING, className,
                            "createKpiDefinitionFromKpiBean(KpiBean)", Messages.getMessage("CWMKP1009E", args));
                    throw new IOException(Messages.getMessage("CWMKP1009E", args));                
                }
            }
            if (bean.getFormatDecimalPrecision() != null) {
                kpiDefn.setDecimalPrecision(new BigInteger(bean.getFormatDecimalPrecision().toString()));
            }
            kpiDefn.setCurrency(bean.getFormatCurrency());
            kpiDefn.setShowPercent(bean.isFormatPercentage());
            // The default prediction model id is converted by KpiUtility from its model-qualified
            // form into the relative form used in documents, the same conversion applied to
            // prediction model ids below.
            if (bean.getDefaultPredictionModelId() != null)
                kpiDefn.setDefaultPredictionModelId(
                    KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(bean.getDefaultPredictionModelId()));
            
            if (bean.getKpiCacheOverrideInterval() != null) {
                kpiDefn.setKpiCacheOverrideInterval(new BigInteger(bean.getKpiCacheOverrideInterval().toString()));
            }
            
            // The whole history element is written only when a time range method is set. Without
            // one, display flags and granularity are not exported either.
            String htmType = bean.getHistoryTimeRangeMethod();
            if (htmType != null) {
                // Set kpi history defns
                HistoryTimeRangeMethodType history = kFact.createHistoryTimeRangeMethodType();
                kpiDefn.setHistory(history);
                history.setHistoryAllVersions(bean.isHistoryAllVersions());
                history.setHistoryDisplayRanges(bean.isHistoryDisplayRanges());
                history.setHistoryDisplayTarget(bean.isHistoryDisplayTarget());
                if (bean.getHistoryRetroActiveCalculationQuantity() != null) {
                    history.setHistoryRetroActiveCalculationQuantity(new BigInteger(
                            bean.getHistoryRetroActiveCalculationQuantity().toString()));
                }
                if (bean.getHistoryTimezone() != null)
                    history.setHistoryTimezone(bean.getHistoryTimezone());
                String histGran = bean.getHistoryGranularity();
                if (histGran != null) {
                    HistoryGranularityType histGranTyp = null;
                    // Granularity names map by exact match, and an unknown name sets null.
                    if (histGran.equals("hourly"))
                        histGranTyp = HistoryGranularityType.HOURLY_LITERAL;
                    else if (histGran.equals("daily"))
                        histGranTyp = HistoryGranularityType.DAILY_LITERAL;
                    else if (histGran.equals("monthly"))
                        histGranTyp = HistoryGranularityType.MONTHLY_LITERAL;
                    else if (histGran.equals("quarterly"))
                        histGranTyp = HistoryGranularityType.QUARTERLY_LITERAL;
                    else if (histGran.equals("yearly"))
                        histGranTyp = HistoryGranularityType.YEARLY_LITERAL;
                    history.setHistoryGranularity(histGranTyp);
                }
                        
                // The history can hold one range kind: repeating, rolling or fixed. A method name
                // other than these three leaves the history element without any range.
                if (htmType.equals("repeatingPeriod")) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                                "createKpiDefinitionFromKpiBean(KpiBean)",
                                "Kpi History time range method: repeating");
                    HistoryRepeatingPeriodType hrpt = kFact.createHistoryRepeatingPeriodType();
                    String hDurType = bean.getHistoryRepeatingPeriodDuration();
                    if (hDurType != null) {
                        HistoryRepeatingPeriodTypeType hDurTypType = null;
                        if (hDurType.equals("daily"))
                            hDurTypType = HistoryRepeatingPeriodTypeType.DAILY_LITERAL;
                        else if (hDurType.equals("monthly"))
                            hDurTypType = HistoryRepeatingPeriodTypeType.MONTHLY_LITERAL;
                        else if (hDurType.equals("quarterly"))
                            hDurTypType = HistoryRepeatingPeriodTypeType.QUARTERLY_LITERAL;
                        else if (hDurType.equals("yearly"))
                            hDurTypType = HistoryRepeatingPeriodTypeType.YEARLY_LITERAL;
                        hrpt.setHistoryRepeatingPeriodDuration(hDurTypType);
                    }
                    String hDurBas = bean.getHistoryRepeatingPeriodBasis();
                    if (hDurBas != null) {
                        PeriodBasisType hDurBasTyp = null;
                        if (hDurBas.equals("periodInProgress"))
                            hDurBasTyp = PeriodBasisType.PERIOD_IN_PROGRESS_LITERAL;
                        else if (hDurBas.equals("previousPeriod"))
                            hDurBasTyp = PeriodBasisType.PREVIOUS_PERIOD_LITERAL;
                        hrpt.setHistoryRepeatingPeriodBasis(hDurBasTyp);
                    }
                    
                    Integer histPerQuant = bean.getHistoryRepeatingPeriodQuantity();
                    // The quantity is written only when present, converted through its decimal
                    // string.
                    if (histPerQuant != null)
                        hrpt.setHistoryRepeatingPeriodQuantity(new BigInteger(histPerQuant.toString()));
                    kpiDefn.getHistory().setRepeatingPeriod(hrpt);
                } else if (htmType.equals("rollingPeriod")) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                                "createKpiDefinitionFromKpiBean(KpiBean)",
                                "Kpi History time range method: rolling");
                    HistoryRollingPeriodType hrpt = kFact.createHistoryRollingPeriodType();
                    String hDurTyp = bean.getHistoryRollingPeriodDuration();
                    if (hDurTyp != null) {
                        HistoryRollingPeriodTypeType hDurTypTyp = null;
                        // The bean stores rolling history durations under the same names as
                        // repeating ones (daily, monthly, quarterly, yearly), which map here to
                        // the plural DAYS, MONTHS, QUARTERS and YEARS literals.
                        if (hDurTyp.equals("daily"))
                            hDurTypTyp = HistoryRollingPeriodTypeType.DAYS_LITERAL;
                        else if (hDurTyp.equals("monthly"))
                            hDurTypTyp = HistoryRollingPeriodTypeType.MONTHS_LITERAL;
                        else if (hDurTyp.equals("quarterly"))
                            hDurTypTyp = HistoryRollingPeriodTypeType.QUARTERS_LITERAL;
                        else if (hDurTyp.equals("yearly"))
                            hDurTypTyp = HistoryRollingPeriodTypeType.YEARS_LITERAL;
                        hrpt.setHistoryRollingPeriodDuration(hDurTypTyp);
                    }
                    Integer hrpQuant = bean.getHistoryRollingPeriodQuantity();
                    if (hrpQuant != null)
                        hrpt.setHistoryRollingPeriodQuantity(new BigInteger(hrpQuant.toString()));
                    kpiDefn.getHistory().setRollingPeriod(hrpt);
                } else if (htmType.equals("fixedPeriod")) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                                "createKpiDefinitionFromKpiBean(KpiBean)",
                                "Kpi History time range method: rolling");
                    HistoryFixedPeriodType hfpt = kFact.createHistoryFixedPeriodType();
                    if (bean.getHistoryTimeRangeStart() != null) {
                        // As with the aggregation period, the long is passed as a decimal string
                        // and parsed back during the calendar conversion.
                        String beanVal = new Long(bean.getHistoryTimeRangeStart()).toString();
                        if (beanVal != null)
                            hfpt.setHistoryTimeRangeStart(createXMLCalendarFromKpiDateTime(beanVal));
                    }
                    if (bean.getHistoryTimeRangeEnd() != null) {
                        String beanVal = new Long(bean.getHistoryTimeRangeEnd()).toString();
                        if (beanVal != null)
                            hfpt.setHistoryTimeRangeEnd(createXMLCalendarFromKpiDateTime(beanVal));
                    }
                    kpiDefn.getHistory().setFixedPeriod(hfpt);
                }
            }
    
            ArrayList<KpiRangeBean> kRangeBeans = null;
            kRangeBeans = bean.getKpiRangeBeans();
            // Ranges are exported in the bean's list order. Each range element is added to the
            // list before its fields are set.
            if (kRangeBeans != null) {
                EList<KPIRangeType> kpiRangeList = new BasicEList<KPIRangeType>();
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className,
                            "createKpiDefinitionFromKpiBean(KpiBean)",
                            "Kpi number of ranges: " + kRangeBeans.size());
                Iterator<KpiRangeBean> it = kRangeBeans.iterator();
                while (it.hasNext()) {
                    KpiRangeBean rBean = it.next();
                    KPIRangeType kRange = kFact.createKPIRangeType();
                    kpiRangeList.add(kRange);
                    String id = rBean.getKpiRangeId();
                    if (id != null) {
                        // The range id keeps only the part after the last slash. Example: /M/k1/r1
                        // gives /r1, and the following check strips the slash to leave r1.
                        kRange.setId(id.substring(id.lastIndexOf("/")));
                        if (kRange.getId().startsWith("/"))
                            kRange.setId(kRange.getId().substring(1));
                    }
                    kRange.setDisplayName(rBean.getDisplayName());
                    // The start and end values get the fixed element ids startValue and endValue;
                    // only their values come from the bean.
                    StartValueNamedElementType sType = mmFact.createStartValueNamedElementType();
                    sType.setId("startValue");
                    sType.setValue(rBean.getStartValue());
                    kRange.setStartValue(sType);
                    EndValueNamedElementType eType = mmFact.createEndValueNamedElementType();
                    eType.setId("endValue");
                    eType.setValue(rBean.getEndValue());
                    kRange.setEndValue(eType);
                    kRange.setColor(rBean.getColor());
                    kRange.setIcon(rBean.getIcon());
                }
                kpiDefn.getRange().addAll(kpiRangeList);
            }
            
            //Get the list of KPIPredictionModelDefinitionTypes for a given KPI.
            EList<KPIPredictionModelDefinitionType> reposPredictionModelDefnList = 
                    new BasicEList<KPIPredictionModelDefinitionType>();
            KPIPredictionModelDefinitionType reposPredictionModelDefn = null;
            // Prediction models are not held on the bean, so they are read from the repository for
            // the KPI's id and version, one query per model on top of the listing. A repository
            // failure here propagates as SQLException or KpiAccessException.
            List<KpiPredictionModelBean> kPredictionModelBeans = getKpiPredictionModels(
                    bean.getKpiId(), bean.getVersion());
            for (int i = 0; i < kPredictionModelBeans.size(); i++) {
                KpiPredictionModelBean predBean = kPredictionModelBeans.get(i);
                reposPredictionModelDefn = kFact.createKPIPredictionModelDefinitionType();
                // Model and submodel ids are converted by KpiUtility from their model-qualified
                // form into the relative form used in documents.
                reposPredictionModelDefn.setId(KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(predBean.getPredictionModelId()));
                reposPredictionModelDefn.setDisplayName(predBean.getPredictionModelName());
                if (predBean.getIntervalsPerCycle() != null)
                    reposPredictionModelDefn.setIntervalsPerCycle(new BigInteger(predBean.getIntervalsPerCycle().toString()));
                reposPredictionModelDefn.setPredictionSubModelId(
                        KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId(predBean.getPredictionSubmodelId()));
                // The predict-to-period-end flag is copied directly, while the numeric fields are
                // written only when present.
                reposPredictionModelDefn.setPredictToPeriodEnd(predBean.getPredictToPeriodEnd());
                if (predBean.getPredictionHorizon() != null)
                    reposPredictionModelDefn.setPredictionHorizon(new BigInteger(predBean.getPredictionHorizon().toString()));
                String intervalUnitStr = predBean.getPredictionIntervalUnit();
                if (intervalUnitStr != null) {
                    PredictionIntervalUnitType intervalUnit = null;
                    // Interval units map by exact name, and an unknown unit sets null.
                    if (intervalUnitStr.equals("hourly"))
                        intervalUnit = PredictionIntervalUnitType.HOURLY_LITERAL;
                    else if (intervalUnitStr.equals("daily"))
                        intervalUnit = PredictionIntervalUnitType.DAILY_LITERAL;
                    else if (intervalUnitStr.equals("weekly"))
                        intervalUnit = PredictionIntervalUnitType.WEEKLY_LITERAL;
                    else if (intervalUnitStr.equals("monthly"))
                        intervalUnit = PredictionIntervalUnitType.MONTHLY_LITERAL;
                    else if (intervalUnitStr.equals("quarterly"))
                        intervalUnit = PredictionIntervalUnitType.QUARTERLY_LITERAL;
                    else if (intervalUnitStr.equals("yearly"))
                        intervalUnit = PredictionIntervalUnitType.YEARLY_LITERAL;
                    reposPredictionModelDefn.setPredictionIntervalUnit(intervalUnit);
                }

                reposPredictionModelDefnList.add(reposPredictionModelDefn);
            }
            // The models are appended after any already on the new definition, which starts empty.
            kpiDefn.getPredictionModel().addAll(reposPredictionModelDefnList);

            if (logger.isLoggable(Level.FINEST))
                logger.exiting(className, "createKpiDefinitionFromKpiBean(KpiBean)");
        // The definition is returned only from the branch where a range type was set.
        return kpiDefn;
        } else {
            // Reached when the bean has no range type: the KPI is rejected with CWMKP1004E, and
            // the message uses the relative id already set on the definition.
            Object[] args = {kpiDefn.getId()};
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, className, 
                        "createKpiDefinitionFromKpiBean(KpiBean)",
                        Messages.getMessage("CWMKP1004E", args));
            throw new IOException(Messages.getMessage("CWMKP1004E", args));
        }
    }
    
    /**
     * Creates a Kpi bean from the KPIDefinitionType object
     * 
     * @param kpiDefn
     * @param modelId
     * @param version
     * @param kpiContextId
     * @return
     * @throws IOException
     */
    protected KpiBean createKpiBeanFromKpiDefinition(KPIDefinitionType kpiDefn, String modelId,
            long version, String kpiContextId) throws IOException {
        String methodName = "createKpiBeanFromKpiDefinition(KPIDefinitionType, " + modelId + ", " +
                                version + ", " + kpiContextId + ")";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    methodName, "Entry");
        
        // The bean is built only from the definition and the list-level arguments. Repository
        // state is not consulted here, except that prediction models are written at the end.
        KpiBean bean = new KpiBean();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, className,
                    methodName, "Setting the base data.  Kpi: " + kpiDefn.getId());
        // Document model ids are stored without a leading slash, so one is added. For example, M
        // becomes /M.
        if (!modelId.startsWith("/"))
            modelId = "/" + modelId;
        bean.setModelId(modelId);
        String kpiId = kpiDefn.getId();
        // Relative ids are qualified. Example: k1 with model /M gives /M/k1, an id starting with a
        // slash is kept, and a null or empty id is left as it is.
        if ( (kpiId != null) && (!kpiId.equals("")) ) {
            if (!kpiId.startsWith("/"))
                kpiId = modelId + "/" + kpiId;
        }
        bean.setKpiId(kpiId);
        bean.setVersion(version);
        // Example: context ctx gives /M/ctx. A missing or empty context leaves the bean's context
        // unset.
        if ( (kpiContextId != null) && (!kpiContextId.equals("")) ) {
            bean.setKpiContextId(
                modelId + "/" + kpiContextId);
        }
        bean.setDisplayName(kpiDefn.getDisplayName());
        bean.setDescription(kpiDefn.getDescription());
        // The origin literal is copied unchecked. createOrUpdateKpi later creates only runtime
        // KPIs and only merges into a stored KPI of the same origin.
        bean.setKpiOrigin(kpiDefn.getOrigin().getLiteral());
        QName qName = (QName) kpiDefn.getType();
        // The type name only has to contain duration. Every other type is treated as decimal.
        if (qName.toString().contains("duration"))
            bean.setKpiDataType("duration");
        else {
            bean.setKpiDataType("decimal");
            // Precision, currency and percent formatting are read only for decimal KPIs, and
            // precision only when it is explicitly set in the document.
            if (kpiDefn.isSetDecimalPrecision()) {
                bean.setFormatDecimalPrecision(kpiDefn.getDecimalPrecision().shortValue());
            }
            bean.setFormatCurrency(kpiDefn.getCurrency());
            bean.setFormatPercentage(kpiDefn.isShowPercent());
        }
        if (kpiDefn.getTarget() != null)
            bean.setTarget(kpiDefn.getTarget().getValue());
        // The range type is read unconditionally, so every imported definition needs one. The same
        // is true on export.
        bean.setKpiRangeType(kpiDefn.getRangeType().getLiteral());
        
        if (kpiDefn.getAggregatedDefinition() != null) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName, "Kpi calculation type: aggregated");
            bean.setKpiCalcMethod("aggregated");
            // The context reference is made slash-prefixed. Example: mc becomes /mc, so that the
            // ids built below come out as /M/mc/...
            String aggMCId = kpiDefn.getAggregatedDefinition().getMonitoringContext().getRef();
            if (aggMCId != null) {
                if (!aggMCId.startsWith("/"))
                    aggMCId = "/" + aggMCId;
            }
            bean.setAggregatedMcId(aggMCId);
            // Example: model /M, context /mc and metric met give /M/mc/met, the form that export
            // cuts back to met.
            bean.setAggregatedMetricId(modelId + aggMCId + "/" +
                    kpiDefn.getAggregatedDefinition().getMetric().getRef());
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                    "Kpi aggregated metric: " + bean.getAggregatedMetricId());
            bean.setAggregationFunction(kpiDefn.getAggregatedDefinition().
                    getAggregationType().getLiteral());
            // Unlike export, which accepts a missing version aggregation, import reads it
            // unconditionally.
            bean.setVersionAggregation(kpiDefn.getAggregatedDefinition().
                    getVersionAggregation().getLiteral());
            
            if (kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter() != null) {
                // The time period metric is qualified in the same way as the aggregated metric,
                // for example /M/mc/tm.
                bean.setTimePeriodMetricId(modelId + aggMCId + "/" +
                        kpiDefn.getAggregatedDefinition().
                        getDateTimeMetricFilter().getRef());
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className, methodName,
                        "Kpi time period metric: " + bean.getTimePeriodMetricId());
                // The filter's period kinds are checked in the order repeating, rolling, fixed,
                // and only the first one present is used.
                if (kpiDefn.getAggregatedDefinition().
                        getDateTimeMetricFilter().getRepeatingPeriod() != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className, methodName,
                            "Kpi time period method: repeating");
                    bean.setTimePeriodMethod("repeatingPeriod");
                    bean.setRepeatingPeriodDuration(
                        kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().
                        getPeriodType().getLiteral());
                    bean.setRepeatingPeriodBasis(
                        kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().
                        getPeriodBasis().getLiteral());
                    bean.setRepeatingPeriodTimezone(
                        kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().
                        getTimezone());
                }
                else if (kpiDefn.getAggregatedDefinition().
                        getDateTimeMetricFilter().getRollingPeriod() != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className, methodName,
                            "Kpi time period method: rolling");
                    bean.setTimePeriodMethod("rollingPeriod");
                    bean.setRollingPeriodDuration(
                        kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod().
                        getPeriodType().getLiteral());
                    bean.setRollingPeriodQuantity(
                        kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod().
                        getNumPeriods().intValue());
                } else if (kpiDefn.getAggregatedDefinition().
                        getDateTimeMetricFilter().getFixedPeriod() != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className, methodName,
                            "Kpi time period method: fixed");
                    bean.setTimePeriodMethod("fixedPeriod");
                    // Start and end dates are converted to the bean's long form only when present,
                    // and the timezone is copied as it is.
                    if (kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().
                            getStartDate() != null)
                        bean.setFixedPeriodStart(createKpiDateTimeFromXMLCalendar((XMLCalendar)
                            kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().
                            getFixedPeriod().getStartDate()));
                    if (kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().
                            getEndDate() != null)
                        bean.setFixedPeriodEnd(createKpiDateTimeFromXMLCalendar((XMLCalendar)
                            kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().
                            getFixedPeriod().getEndDate()));
                    bean.setFixedPeriodTimezone(
                        kpiDefn.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().
                        getTimezone());
                }
            }
            
            ArrayList<KpiMetricFilterBean> kMFBeans = null;
            // Filters are converted only when at least one exists. Otherwise the bean's filter
            // list is left unset rather than empty.
            if ((kpiDefn.getAggregatedDefinition().getMetricFilter() != null) &&
                (!kpiDefn.getAggregatedDefinition().getMetricFilter().isEmpty())) {
                kMFBeans = new ArrayList<KpiMetricFilterBean>();
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className, methodName,
                        "Kpi number of metric filters: " + 
                        kpiDefn.getAggregatedDefinition().getMetricFilter().size());
                // Its a pain - the metric filter information does not provide a unique ID.
                // And if there are more than one (in/notIn), it could be construed to be
                // two metric filters.
                int fakeId = 0;
                Iterator<KPIMetricFilterRefType> itMet =
                    kpiDefn.getAggregatedDefinition().getMetricFilter().iterator();
                while (itMet.hasNext()) {
                    KPIMetricFilterRefType aFilter = itMet.next();
                    // Every reference gets a numbered id, kpiFilter0, kpiFilter1 and so on, in
                    // document order.
                    String id = "kpiFilter" + fakeId++;
                    // One bean is created per value, all sharing the reference's id, operator and
                    // case flag. A reference with no values produces no bean at all.
                    for (int i = 0; i < aFilter.getValue().size(); i++) {
                        KpiMetricFilterBean mBean = new KpiMetricFilterBean();
                        String tempId = "tempKpiId";
                        mBean.setKpiId(modelId + "/" + tempId);
                        // Example: model /M and the first reference give filter id
                        // /M/tempKpiId/kpiFilter0 for each of that reference's values.
                        mBean.setKpiMetricFilterId(modelId + "/" + tempId + "/" + id);
                        mBean.setVersion(bean.getVersion());
                        // The filter metric is qualified like the aggregated metric, for example
                        // /M/mc/m.
                        mBean.setFilterMetricId(modelId + aggMCId + "/" + aFilter.getRef());
                        mBean.setFilterOperator(aFilter.getOperator().getLiteral());
                        mBean.setFilterOperatorCaseSensitive(aFilter.isIsCaseSensitive());
                        if (!aFilter.getValue().isEmpty())
                            mBean.setFilterValue(aFilter.getValue().get(i)
                                    .getExpression());
                        kMFBeans.add(mBean);
                    }
                }
                bean.setKpiMetricFilterBeans(kMFBeans);
            }
            
        } else if (kpiDefn.getCalculatedDefinition() != null) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName, "Kpi calculation type: calculated");
            bean.setKpiCalcMethod("calculated");
            bean.setCalculatedKpiExpression(kpiDefn.getCalculatedDefinition().
                    getKpiCalculation().getExpression());
        } else {
            // A definition that is neither aggregated nor calculated is rejected with CWMKP1010E,
            // before any prediction model is stored.
            Object[] args = {kpiDefn.getId()};
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, className,
                        methodName, Messages.getMessage("CWMKP1010E", args));
            
            throw new IOException(Messages.getMessage("CWMKP1010E", args));
        }
        bean.setUserId(kpiDefn.getUserId());
        // View access is read unconditionally, so every imported definition needs one.
        bean.setViewAccess(kpiDefn.getViewAccess().getLiteral());
        // If undefined, KPI history defaults to enabled and KPI prediction to disabled
        if (kpiDefn.isSetEnableKpiHistory())
            bean.setEnableKpiHistory(kpiDefn.isEnableKpiHistory());
        else
            bean.setEnableKpiHistory(true);
        if (kpiDefn.isSetEnableKpiPrediction())
            bean.setEnableKpiPrediction(kpiDefn.isEnableKpiPrediction());
        else
            bean.setEnableKpiPrediction(false);

        // Each display flag takes the document's value only when it is explicitly set, and
        // otherwise false, including when there is no history section at all.
        if (kpiDefn.getHistory() != null) {
            if (kpiDefn.getHistory().isSetHistoryDisplayRanges())
                bean.setHistoryDisplayRanges(kpiDefn.getHistory().isHistoryDisplayRanges());
            else
                bean.setHistoryDisplayRanges(false);
            if (kpiDefn.getHistory().isSetHistoryDisplayTarget())
                bean.setHistoryDisplayTarget(kpiDefn.getHistory().isHistoryDisplayTarget());
            else
                bean.setHistoryDisplayTarget(false);
        } else {
            bean.setHistoryDisplayRanges(false);
            bean.setHistoryDisplayTarget(false);
        }        
        
        HistoryTimeRangeMethodType history = kpiDefn.getHistory();
        if (history != null) {
            // History over all versions defaults to false when it is not set.
            if (kpiDefn.getHistory().isSetHistoryAllVersions())
                bean.setHistoryAllVersions(kpiDefn.getHistory().isHistoryAllVersions());
            else
                bean.setHistoryAllVersions(false);            
            // Granularity is read without a null check, so a history section must specify it.
            bean.setHistoryGranularity(kpiDefn.getHistory().getHistoryGranularity().getLiteral());
            bean.setHistoryTimezone(kpiDefn.getHistory().getHistoryTimezone());
            // Like the aggregation period, the first range kind present (repeating, rolling,
            // fixed) decides the history time range method. A history with none leaves the method
            // null, which makes importKpis apply KpiUtility's defaults.
            if (history.getRepeatingPeriod() != null) {
                bean.setHistoryTimeRangeMethod("repeatingPeriod");
                bean.setHistoryRepeatingPeriodDuration(
                        kpiDefn.getHistory().getRepeatingPeriod().getHistoryRepeatingPeriodDuration().getLiteral());
                bean.setHistoryRepeatingPeriodBasis(
                        kpiDefn.getHistory().getRepeatingPeriod().getHistoryRepeatingPeriodBasis().getLiteral());
                // Repeating history requires duration, basis and quantity, since all three are
                // read without null checks. Rolling history likewise requires duration and
                // quantity.
                bean.setHistoryRepeatingPeriodQuantity(
                        kpiDefn.getHistory().getRepeatingPeriod().getHistoryRepeatingPeriodQuantity().intValue());
            } else if (history.getRollingPeriod() != null) {
                bean.setHistoryTimeRangeMethod("rollingPeriod");
                bean.setHistoryRollingPeriodDuration(
                        kpiDefn.getHistory().getRollingPeriod().getHistoryRollingPeriodDuration().getLiteral());
                bean.setHistoryRollingPeriodQuantity(
                        kpiDefn.getHistory().getRollingPeriod().getHistoryRollingPeriodQuantity().intValue()); 
            } else if (history.getFixedPeriod() != null) {
                bean.setHistoryTimeRangeMethod("fixedPeriod");
                // Fixed history bounds are optional, and each one is converted only when present.
                if (kpiDefn.getHistory().getFixedPeriod().getHistoryTimeRangeStart() != null)
                    bean.setHistoryTimeRangeStart(
                            createKpiDateTimeFromXMLCalendar((XMLCalendar) kpiDefn.getHistory().getFixedPeriod().getHistoryTimeRangeStart()));
                if (kpiDefn.getHistory().getFixedPeriod().getHistoryTimeRangeEnd() != null)
                    bean.setHistoryTimeRangeEnd(createKpiDateTimeFromXMLCalendar((XMLCalendar) kpiDefn.getHistory().getFixedPeriod().getHistoryTimeRangeEnd()));
            }
        }
                
        ArrayList<KpiRangeBean> kRangeBeans = null;
        // Ranges are converted only when present. Otherwise the bean's range list stays unset.
        if (kpiDefn.getRange() != null && !kpiDefn.getRange().isEmpty()) {
            kRangeBeans = new ArrayList<KpiRangeBean>();
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                    "Kpi number of ranges: " + kpiDefn.getRange().size());
            Iterator<KPIRangeType> it = kpiDefn.getRange().iterator();
            int fakeId = 0;
            while (it.hasNext()) {
                KpiRangeBean rBean = new KpiRangeBean();
                Object rngObja = it.next();
                String name = ((KPIRangeType)rngObja).getDisplayName();
                String defId = ((KPIRangeType)rngObja).getId();
                String id = "";
                // Only ranges without an id consume a number. Example: ranges with ids r1, none,
                // none give r1, kpirange0 and kpirange1.
                if (defId == null)
                    id = "kpirange" + fakeId++;
                else
                    id = defId;
                String tempId = "/tempKpiId";
                rBean.setKpiId(tempId);
                // Example: range r1 gives range id /tempKpiId/r1, at the definition's version.
                rBean.setKpiRangeId(tempId + "/" + id);
                rBean.setVersion(bean.getVersion());
                rBean.setDisplayName(name);
                // Start and end elements are read without null checks, so every range needs both.
                rBean.setStartValue(((KPIRangeType)rngObja).getStartValue().getValue());
                rBean.setEndValue(((KPIRangeType)rngObja).getEndValue().getValue());
                rBean.setColor(((KPIRangeType)rngObja).getColor());
                rBean.setIcon(((KPIRangeType)rngObja).getIcon());
                
                kRangeBeans.add(rBean);
            }
            bean.setKpiRangeBeans(kRangeBeans);
        }
        
        //If prediction models are defined, create a list of them.
        ArrayList<KpiPredictionModelBean> kPredictionModelBeans = null;
        // Prediction models are converted only when the definition lists some. They are stored
        // here rather than returned with the bean.
        if (kpiDefn.getPredictionModel() != null && !kpiDefn.getPredictionModel().isEmpty()) {
            kPredictionModelBeans = new ArrayList<KpiPredictionModelBean>();
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, className, methodName,
                    "Kpi number of ranges: " + kpiDefn.getRange().size());
            Iterator<KPIPredictionModelDefinitionType> it = kpiDefn.getPredictionModel().iterator();
            int fakeId = 0;
            KpiPredictionModelBean predictionModelBean = null;
            while (it.hasNext()) {
                predictionModelBean = new KpiPredictionModelBean();
                Object predObja = it.next();
                // Example: KPI /M/k1 and model p1 give prediction model id /M/k1/p1. The submodel
                // id below is qualified in the same way.
                predictionModelBean.setPredictionModelId(kpiId + "/" + ((KPIPredictionModelDefinitionType)predObja).getId());
                predictionModelBean.setPredictionModelName(((KPIPredictionModelDefinitionType)predObja).getDisplayName());
                predictionModelBean.setKpiId(kpiId);
                predictionModelBean.setVersion(version);
                predictionModelBean.setModelId(modelId);
                if (((KPIPredictionModelDefinitionType)predObja).getIntervalsPerCycle() != null)
                    predictionModelBean.setIntervalsPerCycle(((KPIPredictionModelDefinitionType)predObja).getIntervalsPerCycle().intValue());
                if (((KPIPredictionModelDefinitionType)predObja).getPredictionHorizon() != null)
                    predictionModelBean.setPredictionHorizon(((KPIPredictionModelDefinitionType)predObja).getPredictionHorizon().intValue());
                predictionModelBean.setPredictToPeriodEnd(((KPIPredictionModelDefinitionType)predObja).isPredictToPeriodEnd());
                // The interval unit is read unconditionally, so each prediction model needs one.
                predictionModelBean.setPredictionIntervalUnit(
                        ((KPIPredictionModelDefinitionType)predObja).getPredictionIntervalUnit().getLiteral());
                if (((KPIPredictionModelDefinitionType)predObja).getPredictionSubModelId() != null) {
                    predictionModelBean.setPredictionSubmodelId(kpiId + "/" +
                            ((KPIPredictionModelDefinitionType)predObja).getPredictionSubModelId());
                }
                kPredictionModelBeans.add(predictionModelBean);
            }

            // Each model is created or updated immediately, before createOrUpdateKpi stores the
            // KPI itself. Failures go to the shared resultsBean, and the loop continues with the
            // next model.
            for (int i = 0; i < kPredictionModelBeans.size(); i++) {
                // Save each prediction model
                createOrUpdateKpiPredictionModel(kPredictionModelBeans.get(i), bean);
            }
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, className,
                    methodName, "Resutling Kpi: " + bean);
        
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, methodName);
        // The bean's prediction model list is never set, since the models have already been
        // written.
        return bean;
    }
    
    /**
     * Creates or updates a Kpi
     * 
     * @param bean
     * @param importSource
     * @param importType
     * @param oldVersion
     * @throws IOException
     */
    protected KpiBean createOrUpdateKpi(KpiBean bean, int importSource, Integer importType, Long oldVersion) throws IOException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)", "Entry");
        // retVal stays null unless an update or creation completes, so a null return means the KPI
        // was rejected, skipped or failed.
        KpiBean retVal = null;        
        // processed marks that the KPI has been handled, whether updated, rejected for an origin
        // conflict, or skipped. When it is still false after the lookup, the KPI is created.
        boolean processed = false;
        // This combined id, model and display-name string names the KPI in every error message
        // this method records.
        String kpiIdLogStr = KpiUtility.createKPIIdString(bean.getKpiId(), bean.getModelId(), bean.getDisplayName());
        
        // Setup the access object that will be used.
        KpiAccess kpiAccess;
        try {
            kpiAccess = new KpiAccess(conn, null);
            // Following will throw an exception if Kpi doesn't exist
            try {
                // A bean without an id skips the lookup entirely, leaves processed false, and goes
                // straight to the create path.
                if ( (bean.getKpiId() != null) && (!bean.getKpiId().equals("")) ) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, className,
                                "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                "Creating or Updating (KpiId, Version): (" + bean.getKpiId()
                                + ", " + bean.getVersion() + ")");
                    // The lookup is at the bean's own version, which for migration is already the
                    // new version.
                    KpiBean tempBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(bean.getKpiId(),
                            bean.getVersion());
                    // An existing KPI whose origin differs from the incoming one, for example
                    // modeled in the repository and runtime in the import, is not touched.
                    // CWMKP1011E is recorded instead.
                    if ( (tempBean != null) && (tempBean.getKpiOrigin() != null) &&
                         (bean.getKpiOrigin() != null) &&
                         (!bean.getKpiOrigin().equals(tempBean.getKpiOrigin())) ) {                        
                            resultsBean.setResultCode(-1L);
                            String errMsg = Messages.getMessage("CWMKP1011E",
                                new Object[] {kpiIdLogStr});
                            resultsBean.addMsg(errMsg);
                            processed = true;
                    } else {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, className,
                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                    "Attempting to update Kpi.");
                        // In migrate mode with scope 4, the stored KPI is updated from the
                        // incoming bean, and the stored bean, not the incoming one, is what gets
                        // written.
                        if (importSource == MIGRATE) {
                            if (logger.isLoggable(WsLevel.FINEST))
                                logger.logp(WsLevel.FINEST, className,
                                        "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                        "This is a migrate operation.");
                            if ( (importType != null) && (importType.intValue() == 4) ) {
                                if (tempBean != null) {
                                    // For a modeled KPI, only currency, decimal precision, percent
                                    // formatting and prediction enablement are taken from the
                                    // incoming bean, and range colours and icons are merged below.
                                    // All other stored settings are kept.
                                    if (bean.getKpiOrigin().equals("modeled")) {
                                        if (logger.isLoggable(WsLevel.FINEST))
                                            logger.logp(WsLevel.FINEST, className,
                                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                    "The MODELED Kpi already exists in this model.  Attempting to merge the kpi data.");
                                        if (logger.isLoggable(WsLevel.FINEST))
                                            logger.logp(WsLevel.FINEST, className,
                                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                    "Setting format currency to: " + bean.getFormatCurrency());
                                        tempBean.setFormatCurrency(bean.getFormatCurrency());
                                        // Format precision, enablement,
                                        if (logger.isLoggable(WsLevel.FINEST))
                                            logger.logp(WsLevel.FINEST, className,
                                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                    "Setting format preceision to: " + bean.getFormatDecimalPrecision());
                                        tempBean.setFormatDecimalPrecision(bean.getFormatDecimalPrecision());
                                        if (logger.isLoggable(WsLevel.FINEST))
                                            logger.logp(WsLevel.FINEST, className,
                                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                    "Setting format percent to: " + bean.isFormatPercentage());
                                        tempBean.setFormatPercentage(bean.isFormatPercentage());
                                        if (logger.isLoggable(WsLevel.FINEST))
                                            logger.logp(WsLevel.FINEST, className,
                                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                    "Setting enable KPI prediction to: " + bean.isEnableKpiPrediction());
                                        tempBean.setEnableKpiPrediction(bean.isEnableKpiPrediction());
                                        // Now we need to essentially "merge" the KPI
                                        // Add the ranges, proper order, under new
                                        if (logger.isLoggable(WsLevel.FINEST))
                                            logger.logp(WsLevel.FINEST, className,
                                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                    "Attempting to merge an sort the kpi ranges.");
                                        // The range merge needs ranges on both sides. If either is
                                        // empty, the stored ranges keep their colours and icons.
                                        if ( (bean.getKpiRangeBeans() != null) && (!bean.getKpiRangeBeans().isEmpty())
                                                && (tempBean.getKpiRangeBeans() != null) && (!tempBean.getKpiRangeBeans().isEmpty()) ) {
                                            if (logger.isLoggable(WsLevel.FINEST))
                                                logger.logp(WsLevel.FINEST, className,
                                                        "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                        "There are " + bean.getKpiRangeBeans().size() + " kpiBeanRanges and " + 
                                                        tempBean.getKpiRangeBeans().size() + " reposKpiRanges.");
                                            ArrayList<KpiUtility.Range> kpiBeanRanges = new ArrayList<KpiUtility.Range>();
                                            ArrayList<KpiUtility.Range> reposKpiRanges = new ArrayList<KpiUtility.Range>();
                                            List<KpiRangeBean> kpiRangeBeans = bean.getKpiRangeBeans();
                                            List<KpiRangeBean> reposRangeBeans = tempBean.getKpiRangeBeans();
                                            KpiUtility.Range curRange = null;
                                            // First map the ranges set in the begin and end
                                            for (int i = 0; i < kpiRangeBeans.size(); i++) {
                                                KpiRangeBean kpiRangeBean = kpiRangeBeans.get(i);
                                                // Each range is wrapped with its start value, end
                                                // value, id and bean so that both lists can be
                                                // sorted in KpiUtility.Range's natural order before
                                                // pairing.
                                                curRange = new KpiUtility.Range(kpiRangeBean.getStartValue(), kpiRangeBean.getEndValue(),
                                                        kpiRangeBean.getKpiRangeId(), kpiRangeBean);
                                                kpiBeanRanges.add(curRange);
                                            }
                                            for (int i = 0; i < reposRangeBeans.size(); i++) {
                                                KpiRangeBean reposRangeBean = reposRangeBeans.get(i);
                                                curRange = new KpiUtility.Range(reposRangeBean.getStartValue(), reposRangeBean.getEndValue(),
                                                        reposRangeBean.getKpiRangeId(), reposRangeBean);
                                                reposKpiRanges.add(curRange);
                                            }
                                            // Both lists are sorted the same way so that equal
                                            // positions can be paired below.
                                            Collections.sort(kpiBeanRanges);
                                            Collections.sort(reposKpiRanges);
                                            if (logger.isLoggable(WsLevel.FINEST))
                                                logger.logp(WsLevel.FINEST, className,
                                                        "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                        "The ranges have been sorted.");
                                            // Ranges are paired by position after sorting, and
                                            // only colour and icon move to the stored range.
                                            // Example: with three stored and two incoming ranges,
                                            // the first two stored ranges take the incoming
                                            // colours and icons and the third keeps its own; extra
                                            // incoming ranges are ignored.
                                            for (int i = 0; i < reposKpiRanges.size(); i++) {
                                                if (logger.isLoggable(WsLevel.FINEST))
                                                    logger.logp(WsLevel.FINEST, className,
                                                            "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                            "Merging range: " + i);
                                                KpiRangeBean reposKrb = reposKpiRanges.get(i).range;
                                                // Repos ranges can contain descriptions, names, and icon info.
                                                // If the Def has less ranges than the repos, we'll just have
                                                // to go without the extra names, icons, etc.
                                                if (i < kpiBeanRanges.size() && kpiBeanRanges.get(i) != null)
                                                    reposKrb.setColor(kpiBeanRanges.get(i).range.getColor());
                                                if (i < kpiBeanRanges.size() && kpiBeanRanges.get(i) != null)
                                                    reposKrb.setIcon(kpiBeanRanges.get(i).range.getIcon());
                                            }
                                            if (logger.isLoggable(WsLevel.FINEST))
                                                logger.logp(WsLevel.FINEST, className,
                                                        "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                                        "Range merge complete.");
                                        }
                                    }                                
                                    // For scope 4 migration the stored bean replaces the incoming
                                    // one for every origin, so for runtime KPIs nothing from the
                                    // incoming bean is applied.
                                    bean = tempBean;
                                }
                            }
                        }
                        // The stored context id is kept, overriding whatever context the incoming
                        // bean carried, such as the one from an import file.
                        bean.setKpiContextId(tempBean.getKpiContextId());
                        // The update runs with autocommit off and is committed on its own, so each
                        // KPI is durable before the next one is handled. The connection is then
                        // refreshed.
                        kpiAccess.setAutoCommit(false);
                        kpiAccess.updateKpi(bean, false);
                        kpiAccess.commit();
                        kpiAccess.refreshConnection();
                        // In migration, the old version's prediction models are read, restamped
                        // with the new version and created or updated against the written KPI.
                        if (importSource == MIGRATE) {
                            if (oldVersion != null) {
                                List<KpiPredictionModelBean> reposPredictionModelBeans = getKpiPredictionModels(
                                        bean.getKpiId(), oldVersion);
                                Iterator<KpiPredictionModelBean> it = reposPredictionModelBeans.iterator();
                                KpiPredictionModelBean curBean = null;
                                while (it.hasNext()) {
                                    curBean = new KpiPredictionModelBean();
                                    curBean = it.next();
                                    curBean.setVersion(bean.getVersion());
                                    createOrUpdateKpiPredictionModel(curBean, bean);
                                }
                            }
                        }
                        // KpiUtility's post-update validation runs on the access object's
                        // connection after the commit, for every updated KPI.
                        KpiUtility.validationKpiPostUpdate(bean, kpiAccess.getConnection(), null, null);
                        retVal = bean;
                        processed = true;
                    }
                }
            } catch (KpiAccessException e) {
                FFDCFilter.processException(e, 
                        "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.createOrUpdateKpi", "1504", this);
                // Any KpiAccessException raised in the inner try lands here, the missing-KPI
                // lookup failure in particular. Unless the skip below applies, the code then tries
                // to create the KPI.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className,
                            "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                            "Could not update KPI, probably means this is a new KPI, so we should create one.");
                // In scope 4 migration, a modeled KPI that is absent from the new version is
                // skipped without an error, since the model itself defines that version's modeled
                // KPIs.
                if ( (bean.getKpiOrigin().equals("modeled")) &&
                        (importType != null) && (importType.intValue() == 4)) {
                    if (importSource == MIGRATE) {
                        if (logger.isLoggable(WsLevel.FINEST))
                            logger.logp(WsLevel.FINEST, className,
                                    "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                                    "Merge operation for KPI that does not exist in new version, skipping this KPI.");
                        processed = true;
                    }
                }
            }

            if (!processed) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className,
                            "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)",
                            "Attempting to create Kpi.");
                // Only runtime KPIs are created. Creating a modeled KPI is refused with
                // CWMKP1013E, so modeled KPIs can only be updated.
                if (bean.getKpiOrigin().equals("runtime")) {
                    kpiAccess.setAutoCommit(false);
                    // Creation follows the same sequence as the update path: autocommit off,
                    // create, commit and refresh, then copying prediction models in migration,
                    // then validation.
                    retVal = kpiAccess.createKpi(bean, false);
                    kpiAccess.commit();
                    kpiAccess.refreshConnection();
                    if (importSource == MIGRATE) {
                        if (oldVersion != null) {
                            List<KpiPredictionModelBean> reposPredictionModelBeans = getKpiPredictionModels(
                                    bean.getKpiId(), oldVersion);
                            Iterator<KpiPredictionModelBean> it = reposPredictionModelBeans.iterator();
                            KpiPredictionModelBean curBean = null;
                            while (it.hasNext()) {
                                curBean = new KpiPredictionModelBean();
                                curBean = it.next();
                                curBean.setVersion(bean.getVersion());
                                createOrUpdateKpiPredictionModel(curBean, bean);
                            }
                        }
                    }
                    KpiUtility.validationKpiPostUpdate(bean, kpiAccess.getConnection(), null, null);
                } else {
                    resultsBean.setResultCode(-1L);
                    String errMsg = Messages.getMessage("CWMKP1013E",
                        new Object[] {kpiIdLogStr});
                    resultsBean.addMsg(errMsg);
                }
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.createOrUpdateKpi", "1532", this);
            // An SQLException or KpiAccessException from creation, update or the prediction model
            // copy is recorded as CWMKP1012E and not rethrown, so the calling loop carries on with
            // the next KPI.
            resultsBean.setResultCode(-1L);
            String errMsg = Messages.getMessage("CWMKP1012E",
                new Object[] {kpiIdLogStr, e.getMessage()});
            resultsBean.addMsg(errMsg);
        } catch (KpiAccessException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.createOrUpdateKpi", "1542", this);
            resultsBean.setResultCode(-1L);
            String errMsg = Messages.getMessage("CWMKP1012E",
                new Object[] {kpiIdLogStr, e.getMessage()});
            resultsBean.addMsg(errMsg);
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "createOrUpdateKpi(KpiBean, KpiMigrationResultsBean)");
        return retVal;
    }

    /**
     * Creates or updates a KPI prediction model
     * 
     * @param kpiPredictionModelBean
     * @param kpiBean
     * @throws IOException
     */
    protected KpiPredictionModelBean createOrUpdateKpiPredictionModel(KpiPredictionModelBean kpiPredictionModelBean, KpiBean kpiBean) throws IOException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "createOrUpdateKpiPredictionModel(KpiPredictionModelBean, KpiMigrationResultsBean)", "Entry");
        // A null return means the model had no id or that storing it failed. Either way the caller
        // continues.
        KpiPredictionModelBean retVal = null;        

        // Setup the access object that will be used.
        KpiPredictionAccess kpiPredAccess;
        try {
            kpiPredAccess = new KpiPredictionAccess(conn, null);

            // A model without an id is ignored without an error being recorded.
            if ( (kpiPredictionModelBean.getPredictionModelId() != null) && (!kpiPredictionModelBean.getPredictionModelId().equals("")) ) {
                kpiPredAccess.setAutoCommit(false);
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, className,
                            "createOrUpdateKpiPredictionModel(KpiPredictionModelBean, KpiMigrationResultsBean)",
                            "Creating or Updating (KpiPredictionModelId, Version): (" +
                            kpiPredictionModelBean.getPredictionModelId() + ", " + kpiPredictionModelBean.getVersion() + ")");

                // Existence is checked by prediction model id and version, so a model copied to a
                // new version is created there rather than updated in place.
                if (kpiPredAccess.doesPredictionModelExist(kpiPredictionModelBean.getPredictionModelId(), kpiPredictionModelBean.getVersion())) {
                    // The update passes the owning KPI bean together with three flags whose
                    // meaning lies in KpiPredictionAccess. Each branch commits its own change.
                    kpiPredAccess.updateKpiPredictionModel(kpiPredictionModelBean, kpiBean,
                            true, false, false);
                    kpiPredAccess.commit();
                    retVal = kpiPredictionModelBean;
                } else {
                    kpiPredAccess.createKpiPredictionModel(kpiPredictionModelBean, kpiBean,
                            false);
                    kpiPredAccess.commit();
                    retVal = kpiPredictionModelBean;
                }
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.createOrUpdateKpi", "1532", this);
            // Failures are recorded in the shared resultsBean under CWMKP1012E, named by the
            // prediction model id, and are not rethrown.
            resultsBean.setResultCode(-1L);
            String errMsg = Messages.getMessage("CWMKP1012E",
                new Object[] {kpiPredictionModelBean.getPredictionModelId(), e.getMessage()});
            resultsBean.addMsg(errMsg);
        } catch (KpiAccessException e) {
            FFDCFilter.processException(e, 
                    "com.ibm.wbimonitor.kpi.migration.KpiMigrationHelper.createOrUpdateKpi", "1542", this);
            resultsBean.setResultCode(-1L);
            String errMsg = Messages.getMessage("CWMKP1012E",
                new Object[] {kpiPredictionModelBean.getPredictionModelId(), e.getMessage()});
            resultsBean.addMsg(errMsg);
        }
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "createOrUpdateKpiPredictionModel(KpiPredictionModelBean, KpiMigrationResultsBean)");
        return retVal;
    }
    
    /**
     * Converts an XMLCalendar into a KPI timestamp time (long)
     * 
     * @param xmlCalendar
     * @return
     */
    protected long createKpiDateTimeFromXMLCalendar(XMLCalendar xmlCalendar) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "createKpiDateTimeFromXMLCalendar(XMLCalendar)", "Entry");
        // Stays 0 when KpiUtility returns null for the timestamp.
        long rval = 0;
        GregorianCalendar gc = new GregorianCalendar();
        logger.logp(WsLevel.FINER, className,
                "createKpiDateTimeFromXMLCalendar(XMLCalendar)", "Date is: " + xmlCalendar.getDate().toString());
        // The calendar's date is moved into a GregorianCalendar only to obtain epoch milliseconds
        // for UTCDate.
        gc.setTime(xmlCalendar.getDate());
        UTCDate ut = new UTCDate(gc.getTimeInMillis());
        // KpiUtility converts the repository timestamp into the long form that KPI beans hold.
        // createXMLCalendarFromKpiDateTime applies the reverse conversion on export.
        Long rvalLong = KpiUtility.getClientValueForTimestamp(ut);
        if (rvalLong != null)
            rval = rvalLong.longValue();
        
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "createKpiDateTimeFromXMLCalendar(XMLCalendar)");
        return rval;
    }
    
    /**
     * Converts a KPI timestamp time (long) into an XMLCalendar
     * 
     * @param kpiDateTime
     * @return
     */
    protected XMLCalendar createXMLCalendarFromKpiDateTime(String kpiDateTime) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, className,
                    "createXMLCalendarFromKpiDateTime(String)", "Entry");
        // The string must be a decimal long, as produced from the bean's long value during export.
        // A non-numeric string makes the Long constructor throw NumberFormatException.
        UTCDate reposDate =
                KpiUtility.getReposValueForTimestamp(new Long(kpiDateTime));
        // KpiUtility turns the bean's long back into a repository UTCDate, whose Date becomes the
        // XML calendar written into the document.
        XMLCalendar xmlc = new XMLCalendar(reposDate.getDate(), (short) 0);
        
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(className, "createXMLCalendarFromKpiDateTime(String)");
        return xmlc;
    }

}
