/*
 * Imports one monitor model into the monitor repository. It records the model version, then walks
 * the monitoring contexts with their metrics, counters, stopwatches and outbound events, then the
 * cubes of the dimensional model, and finally the KPI contexts and their KPIs, writing them
 * through a MonitorRepository bound to the caller's connection and schema. importModel drives the
 * path, and the private methods share that repository through the monRep field, along with the
 * static name mapper and the two static SVG maps built from the zipped diagrams. A metric map
 * filled in the monitoring pass is read in the dimensional pass to expand date and datetime
 * attributes into Year, Month and Day levels. Calculated KPIs are collected in the KPI pass and
 * checked for dependencies only after the repository caches have been written to the database, and
 * checked failures are logged, sent to FFDC and rethrown as RepositoryImportException.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.kpi.KpiDependencyManager;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.InvalidLengthException;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.repository.exceptions.RepositoryImportException;
import com.ibm.wbimonitor.rest.security.filter.RepositoryAccessFactory;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;
import org.xml.sax.SAXException;

/**
 * Implements a method to retrieve a MetaModel from the model resources and then
 * persist data.
 */
public class RepositoryImporter {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2005, 2011.";
    
    /**
     * Class name used as the source class in the log calls and as the prefix of most FFDC probe
     * names in this class.
     */
    private final static String CLASSNAME = RepositoryImporter.class.getName();

    /**
     * The logger is obtained under RepositoryManager's class name, so records from this importer
     * appear under that logger's name and follow its level settings.
     */
    private static Logger logger = Logger.getLogger(RepositoryManager.class.getName());

    /**
	 * represents the factory to control authentication in REST service.
	 */
	protected static RepositoryAccessFactory factory = new RepositoryAccessFactory();

	/**
	 * Static, so each new RepositoryImporter replaces the mapper seen by all instances;
	 * createPersistentName and exploreDataMartModel read it to turn model elements into persistent
	 * table and column names.
	 */
	private static NameMapper nameMapper;
	
	/**
	 * Processed SVG text per monitoring context, keyed by the context's short fully qualified ID;
	 * the constructor resets it to an empty map, exploreMonitoringModel replaces it when a ZIP is
	 * supplied, and exploreMonitoringContext reads it.
	 */
	private static HashMap svgListMC=null;
    
    /**
     * Processed SVG text per KPI context, keyed the same way as svgListMC; filled from the ZIP in
     * exploreMonitoringModel and read by importKpis when each KPI context is stored.
     */
    private static HashMap svgListKM=null;

    /**
     * Repository writer for the current import; importModel creates it first, and the methods that
     * store contexts, metrics, measures, dimensions, KPIs and outbound events all write through
     * it, so they depend on importModel having set it.
     */
    private MonitorRepository monRep = null;
    
	/**
	 * Create a repository importer and initialize its name mapper.
	 * 
	 * @param schema
	 *            - Relational schema
	 * @param versionNumber
	 *            - Timestamp
	 * @param synonymMappingTable
	 *            - Synonym mapping used for the persistent names
	 */
	public RepositoryImporter(String schema, long versionNumber, Properties synonymMappingTable) {
	    // The synonym table passed in decides the persistent names produced for every model
	    // element in later imports.
	    nameMapper = new NameMapper(synonymMappingTable);
	    // Both diagram maps start empty and stay empty until an import with a ZIP fills them, so
	    // contexts are stored without SVG until then.
	    svgListMC = new HashMap();
		svgListKM = new HashMap();
	}

	/**
	 * Explore the model resources and persist the contained meta model.
	 * 
	 * @param conn
	 *            database connection
	 * @param resource
	 *            monitor model
	 * @param schema
	 *            relational schema
	 * @param modelXML
	 *            monitor model used for the visualizations
	 * @param modelZIP
	 *            zipped model content holding the SVG diagrams
	 * @param versionId
	 *            version of the model
	 * @param mmInfo
	 *            Monitoring Model Information
	 * @param useMcId
	 *            whether the Cognos name space uses the MC id instead of the name
	 * @return The processed MMInfo if successful, null if the model resources
	 *         are incomplete.
	 * @throws RepositoryImportException
	 */
	public MMInfo importModel(Connection conn, MonitorType resource,
			String schema, MonitorType modelXML, byte[] modelZIP, long versionId,
			MMInfo mmInfo, boolean useMcId) throws RepositoryImportException,
			PersistenceException, MetaModelPersistenceException {

	    if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,
                CLASSNAME,"importModel",
                "Method Entry");
        }
	    
		// abort if no model resources
		if ((modelZIP == null || modelXML == null) && modelZIP!=null) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASSNAME,
       				 "importModel(Connection conn = " + conn +
                     ", Resource resource = " + resource + "String schema = " + schema +
                     ", byte[] modelXML = " + modelXML + ", byte[] modelZip = " +
                     "long " + "versionNumber = " +
                     versionId +
					")",
					Messages.getMessage("CWMDS2025E"), "EnableDashboards aborted");
			}
			// Null tells the caller nothing was imported. The test is true only when a ZIP is
			// given but modelXML is null; a null ZIP makes the second operand false, so the import
			// then continues without any diagrams.
			return null;
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST,
				CLASSNAME,
				"importModel(Connection conn = " + conn +
                ", Resource resource = " + resource + "String schema = " + schema +
                ", byte[] modelXML = " + ", byte[] modelZip = " +
                "long " + "versionNumber = " +
                versionId +
				")",
                "Method Started");
		}

		// The three sub-models are taken from the same MonitorType: the details and visual models
		// feed exploreMonitoringModel, and the KPI model feeds importKpis, which skips its work
		// when it is null.
		MonitorDetailsModelType monModel = resource.getMonitorDetailsModel();
		VisualModelType visModel = resource.getVisualModel();
		KPIModelType kpiModel = resource.getKpiModel();

		try {
			// A repository bound to this connection and schema is created for each import and kept
			// in monRep; an SQLException here stops the import before anything has been written.
			monRep = new MonitorRepository(conn, schema);
		} catch (SQLException sqlex) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME,
						"importModel(Connection conn = " + conn +
	                    ", List mmResource = " + resource +
	                        ", byte[] modelXML = " + ", byte[] modelZip = " +
	                        "long " + "versionNumber = " + versionId +
						"MMInfo mmInfo = " + mmInfo +
						")",
						Messages.getMessage("CWMDS2020E"), sqlex);
			}
			// The FFDC report receives every argument of importModel, with the primitive version
			// and flag boxed.
			FFDCFilter.processException(sqlex, CLASSNAME+"importModel", "196", this,
			new Object[]{conn, resource, schema, modelXML, modelZIP, new Long(versionId),mmInfo, new Boolean(useMcId)});
			throw new RepositoryImportException(sqlex);
		}
		
		//Check if a MetaModelVersion already exists
		MetaModelPersistenceManager mmpm = MetaModelPersistenceManager.getDEFAULT();
		ModelVersion mc = mmpm.getMetaModelVersion(new ModelVersionId(mmInfo.getMMId(), mmInfo.getVersion()));
		boolean versionExists = mc != null;
		
		// Binding the connection and schema again before the walks makes the add calls below use
		// the caller's connection and schema.
		this.monRep.setConnection(conn);
		this.monRep.setSchema(schema);

		// Maps each stored metric's short fully qualified ID to its repository data type;
		// exploreMetric fills it and exploreDataMartModel reads it, so the monitoring pass has to
		// run before the dimensional pass.
		HashMap metricMap = new HashMap();//as a global map for the whole model, for better data consistency
		// explore monitoring model
		try {
			// Creates or loads the model version, builds the SVG maps and stores the monitoring
			// contexts with their metrics; an InvalidLengthException from it is logged, sent to
			// FFDC and rethrown wrapped.
			exploreMonitoringModel(mmInfo, monModel, resource, visModel, modelXML, modelZIP, metricMap, useMcId);
		} catch (InvalidLengthException e) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME,
					    "importModel(Connection conn = " + conn +
					    ", List mmResource = " + resource +
	                           ", byte[] modelXML = " + ", byte[] modelZip = " +
	                           "long " + "versionNumber = " + versionId +
					    "MMInfo mmInfo = " + mmInfo +
					    ")",
					    Messages.getMessage("CWMDS2018E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME+"importModel", "224", this,
			        new Object[]{conn, resource, schema, modelXML, modelZIP, new Long(versionId),mmInfo, new Boolean(useMcId)});
			throw new RepositoryImportException(e);
		}

		// explore datamart model
		DimensionalModelType dmModel = resource.getDimensionalModel();
		// A model without a dimensional part stores no measures or dimensions.
		if (dmModel!=null){
			exploreDataMartModel(mmInfo, dmModel, metricMap);
		}
		
		// import kpis
		importKpis(mmInfo, kpiModel, conn, schema);
		
		// Writes everything cached by the walks, including the KPI pass, to the database; the
		// connection and schema are set again first, as importKpis also does after its own flush.
		try {
			this.monRep.setConnection(conn);
			this.monRep.setSchema(schema);
			this.monRep.clearCachesAndUpdateDatabase(true);			
		} catch (SQLException sqlex) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME,
						"importModel(Connection conn = " + conn +
	                            ", List mmResource = " + resource +
	                        ", byte[] modelXML = " + ", byte[] modelZip = " +
	                        "long " + "versionNumber = " + versionId +
						"MMInfo mmInfo = " + mmInfo +
						")",
						Messages.getMessage("CWMDS2020E"), sqlex);
			}
			FFDCFilter.processException(sqlex, CLASSNAME+".importModel", "227", this,
			new Object[]{ conn, resource, schema, modelXML, modelZIP,new Long(versionId),mmInfo, new Boolean(useMcId)});
			throw new RepositoryImportException(sqlex);
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST,
					CLASSNAME,
					"importModel(Connection conn = " + conn +
                    ", List mmResource = " + resource + ", String schema = " +
                        schema + ", byte[] modelXML = " + modelXML +
                        ", byte[] modelZip = " + modelZIP +
                        "long " + "versionNumber = " +
						versionId +
						")",
						"Method Ended" + " - return value = " + mmInfo);
		}
		// The same mmInfo object is returned, now carrying the model ID that
		// exploreMonitoringModel set from the model.
		return mmInfo;
	}

	/**
	 * explores monitoring model
	 * 
	 * @throws PersistenceException
	 * @throws MetaModelPersistenceException
	 */
    private void exploreMonitoringModel(MMInfo mmInfo,
		MonitorDetailsModelType mm, MonitorType monType, VisualModelType visualModel,
        MonitorType modelXML, byte[] modelZIP, HashMap metricMap, boolean useMcId)
		throws InvalidLengthException,
               RepositoryImportException,
		       PersistenceException,
               MetaModelPersistenceException {
		
	    if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST,
                CLASSNAME,"exploreMonitoringModel",
                "Method Entry");
        }
	    
		// The Cognos package name is the formatted display name, with the formatted version date
		// appended for a versioned import.
		String cognosPackageName = null;
		
		String modelDisplayNameTemp = MMUtilities.getDisplayName(monType);
		String crossVerId = MMUtilities.getShortFullyQualifiedID(monType);
		// mmInfo takes the model's own short fully qualified ID, which the later add calls pass as
		// the model ID.
		mmInfo.setMMId(crossVerId);
        // The version record is keyed by this ID without its first character.
        String shortModelID = crossVerId.substring(1);
		
        String persistentSchemaName = createPersistentName(monType, "schema_name");
        ModelVersion mc = null;
        // A non-zero version looks up an existing version record; version 0 creates a new
        // cross-version record and sets its schema name, which is the only place the persistent
        // schema name is stored.
        if (mmInfo.getVersion() != 0){
          mc = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(shortModelID, mmInfo.getVersion()));
          cognosPackageName = MMUtilities.formatNameString(modelDisplayNameTemp) + " " + MMUtilities.formatVersionDate(mmInfo.getVersion());
        } else {
          mc = MetaModelPersistenceManager.getDEFAULT().createMetaModelVersion(new ModelVersionId(shortModelID, mmInfo.getVersion()));
          mc.setSchemaName(persistentSchemaName);
          cognosPackageName = MMUtilities.formatNameString(modelDisplayNameTemp);
        }
        // Display name and package name are set in both branches and the record is persisted
        // before any context is explored.
        mc.setDisplayName(modelDisplayNameTemp);
        mc.setCognosPackageName(cognosPackageName);
        MetaModelPersistenceManager.getDEFAULT().persist(mc);


		//process SVG for model
		if (modelZIP != null){
		  // The ZIP is processed twice, once keeping monitoring-context diagrams and once keeping
		  // KPI-context diagrams, replacing the static maps; without a ZIP both maps keep their
		  // earlier content.
		  svgListMC = exploreVisualModel(modelXML, modelZIP, visualModel,"MC");
		}
		if (modelZIP != null){
		  svgListKM = exploreVisualModel(modelXML, modelZIP, visualModel,"KM");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
          logger
              .logp(
                  WsLevel.FINEST,
                  CLASSNAME,
                  "exploreMonitoringModel()",
                  "Cognos Name Space use MCID instead of name for Model "
                      + crossVerId + " is : "
                      + useMcId);
      }
		
		// loop over model components
		for (Object child : mm.getMonitoringContext()) {
			// Only MonitoringContextType children at the top level are walked here, each starting
			// with no hidden ancestors; nested contexts are reached by the recursion inside
			// exploreMonitoringContext.
			if (child instanceof MonitoringContextType) {
				exploreMonitoringContext(mmInfo, (MonitoringContextType) child,
						metricMap, useMcId, false);
			}
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, CLASSNAME,
					"exploreMonitoringModel("
					+ "MMInfo mmInfo = " + mmInfo
					+ ", MonitorDetailsModelType mm = "
					+ mm + ", MonitorType monType = " + monType + 
					", VisualModelType visualModel = " + visualModel + ")",
					"Method Ended");
		}
	}

	/**
	 * Explore monitoring context (a.k.a. 'monitoring context')
	 * 
	 * @throws RepositoryImportException
	 * @throws PersistenceException 
	 */
	private void exploreMonitoringContext(MMInfo mmInfo,
			MonitoringContextType monContext, HashMap metricMap, boolean useMcId, boolean ancestorsAreHidden)
			throws RepositoryImportException, PersistenceException {
    
		// a context is hidden if it or one of its ancestors is hidden
		boolean hide = ancestorsAreHidden || monContext.isHideFromDashboards();
        // hide is passed on to this context's metrics, counters, stopwatches and nested contexts,
        // so hiding a context hides those elements beneath it as well.
        if (hide && logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "exploreMonitoringContext()","hiding mc=" + monContext);
        }
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, CLASSNAME,
					"exploreMonitoringContext("
					+ "MMInfo mmInfo = " + mmInfo
					+ ", MonitoringContextType monitoringContext = "
					+ monContext + ", metricMap=" + metricMap + ")",
					"Method Started");
		}
		String parentMCId = null;	
		String svg = null;
		String viewTraceSql = null;
		String viewMonitorSetSql = null;
		String viewMonitorSetTraceSql = null;
		String viewMonitorContextSql = null;
		 
		String traceTableName    = null;
		// The trace table name depends on the version: a non-zero version uses the
		// versionedcubename context, version 0 the crossversioncubename context.
		if (mmInfo.getVersion() != 0){
			traceTableName =  createPersistentName(monContext, "versionedcubename");
		} else {
			traceTableName =  createPersistentName(monContext, "crossversioncubename");
		}
		String viewTraceName = null;
		// The view name follows the same rule, mc_view for a versioned import and union_mc_view
		// for version 0.
		if (mmInfo.getVersion() != 0){
			viewTraceName  =  createPersistentName(monContext, "mc_view");
		} else {
			viewTraceName  =  createPersistentName(monContext, "union_mc_view");
		}
		// A trace table name the mapper returns as null is stored as a single blank instead.
		if (traceTableName == null) {
			traceTableName = " ";
		}
		// Table, DMS target table and DMS change log names use the same mapper contexts whatever
		// the version.
		String tableName = createPersistentName(monContext, "mc_table");
		String dmsTargetTable = createPersistentName(monContext, "dms_target_table");
	    String dmsChangeLog = createPersistentName(monContext, "dms_change_log");
		String modelDisplayName = MMUtilities.getDisplayName(monContext);
		// MCId is both the ID the context is stored under and the key for its SVG in svgListMC.
		String MCId = MMUtilities.getShortFullyQualifiedID(monContext);
		// explore MetaMetrics
		for (Iterator<MetricType> mi = monContext.getMetric().iterator(); mi
				.hasNext();) {
			MetricType m = mi.next();
			// Declared metrics are stored before the built-in ones, and all metrics of a context
			// are written before the context itself is added to the model.
			exploreMetric(mmInfo, m, monContext, metricMap, hide);
		}
		// Each context also gets three built-in metrics: COMPLETED of type BOOLEAN, CreationTime
		// and TerminationTime of type DATETIME, all sortable. Their IDs are the context ID
		// followed by /COMPLETED, /CreationTime or /TerminationTime, and they are passed with hide
		// false whatever the context's own flag.
		String MCMetricPersistentName = "COMPLETED";
		
		String MCMetricDataType = "BOOLEAN";
		Integer sortable = new Integer(1);
		monRep.addMetaMetricToMonitorContext(mmInfo.getMMId(), mmInfo.getVersion(), MMUtilities.getShortFullyQualifiedID(monContext),
				(MMUtilities.getShortFullyQualifiedID(monContext) + "/" + "COMPLETED"),
				MCMetricPersistentName,
				MCMetricDataType,
				sortable.shortValue(), "COMPLETED", false);

		MCMetricPersistentName = "CREATION_TIME";
		// The datetime type is stored upper-cased as DATETIME, matching the BOOLEAN form used for
		// COMPLETED.
		MCMetricDataType = "datetime".toUpperCase();
		sortable = new Integer(1);
		monRep.addMetaMetricToMonitorContext(mmInfo.getMMId(), mmInfo.getVersion(), MMUtilities.getShortFullyQualifiedID(monContext),
				(MMUtilities.getShortFullyQualifiedID(monContext) + "/" + "CreationTime"),
				MCMetricPersistentName,
				MCMetricDataType,
				sortable.shortValue(), "CreationTime", false);

		
		MCMetricPersistentName = "TERMINATION_TIME";
		MCMetricDataType = "datetime".toUpperCase();
		sortable = new Integer(1);
		monRep.addMetaMetricToMonitorContext(mmInfo.getMMId(), mmInfo.getVersion(), MMUtilities.getShortFullyQualifiedID(monContext),
				(MMUtilities.getShortFullyQualifiedID(monContext) + "/" + "TerminationTime"),
				MCMetricPersistentName,
				MCMetricDataType,
				sortable.shortValue(), "TerminationTime", false);

		
		// explore Counters
		for (Iterator<CounterType> ci = monContext.getCounter().iterator(); ci
				.hasNext();) {
			CounterType c = ci.next();
			// Counters and stopwatches go through the same exploreMetric path as declared metrics,
			// carrying the context's hide flag; exploreMetric gives them their own type names.
			exploreMetric(mmInfo, c, monContext, metricMap, hide);
		}
		// explore Stopwatches
		for (Iterator<StopwatchType> si = monContext.getStopwatch().iterator(); si
				.hasNext();) {
			StopwatchType s = si.next();
			exploreMetric(mmInfo, s, monContext, metricMap, hide);
		}

		// explore Outbound Event
		exploreOutboundEventModel(mmInfo, monContext);		

		// get parentID
		if (monContext.eContainer() instanceof MonitoringContextType) {
			MonitoringContextType parentMonContext = (MonitoringContextType) monContext
					.eContainer();
			parentMCId = MMUtilities.getShortFullyQualifiedID(parentMonContext);
		}

		// get SVG
		if (svgListMC != null && svgListMC.get(MCId) != null) {
			try {
				String cognosPackageClass = null;
				// useMcId chooses the Cognos class name: the context ID converted by
				// convertReposIdToFeedId, or the display name, either one then passed through
				// formatNameString.
				if (useMcId){
                    cognosPackageClass = MMUtilities.formatNameString(ResourceUtils.convertReposIdToFeedId(MCId));
				}else{
					cognosPackageClass = MMUtilities.formatNameString(modelDisplayName);
				}
			    monRep.addMetaMonitorContextToModel(mmInfo.getMMId(),
					MCId, modelDisplayName, parentMCId,
					tableName, traceTableName, viewTraceName,
					dmsTargetTable, dmsChangeLog,
					svgListMC.get(MCId).toString().getBytes("UTF-8"), 
					mmInfo.getVersion(), cognosPackageClass, hide);
			} catch (UnsupportedEncodingException e) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(java.util.logging.Level.FINEST, CLASSNAME,
							"exploreMonitoringContext("
							+ "MMInfo mmInfo = " + mmInfo.getMMId()+mmInfo.getVersion()
							+ ", MonitoringContextType monitoringContext = "
							+ monContext.getId() + ")",
							Messages.getMessage("CWMDS2031E"),e);
				}
                FFDCFilter.processException(
                		e, CLASSNAME + ".exploreMonitoringContext",
                		"535", this,
                        new Object[] { mmInfo, monContext, metricMap, new Boolean(useMcId), new Boolean(ancestorsAreHidden) });
				// UTF-8 is a charset that every Java runtime must support, so this wrap of the
				// encoding exception is not expected to run in practice.
				throw new RepositoryImportException(e);
			}
		} else {
		    // Same naming rule as in the diagram branch, used when no SVG is stored.
		    String cognosPackageClass;
			if (useMcId){
				cognosPackageClass = MMUtilities.formatNameString(ResourceUtils.convertReposIdToFeedId(MCId));
			}else{
				cognosPackageClass = MMUtilities.formatNameString(modelDisplayName);
			}
			monRep.addMetaMonitorContextToModel(mmInfo.getMMId(),
					MCId, modelDisplayName, parentMCId,
					tableName, traceTableName, viewTraceName,
					dmsTargetTable, dmsChangeLog,
					null, mmInfo.getVersion(), cognosPackageClass, hide);
		}
		// Nested contexts are walked after this one has been stored, inheriting its hide flag.
		if (monContext.getMonitoringContext().iterator()
				.hasNext()) {
			for (Object child : monContext
					.getMonitoringContext()) {
				if (child instanceof MonitoringContextType) {
					exploreMonitoringContext(mmInfo, (MonitoringContextType) child,
							metricMap, useMcId, hide);
				}
			}
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, CLASSNAME,
					"exploreMonitoringContext("
					+ "MMInfo mmInfo = " + mmInfo
					+ ", MonitoringContextType monitoringContext = "
					+ monContext + ")",
					"Method Ended");
		}
	}
		
	/**
	 * explore MMetric (a.k.a 'metric')
	 * 
	 * @throws PersistenceException 
	 */
	private void exploreMetric(MMInfo mmInfo,
			BaseMetricType metric,
			MonitoringContextType monContext, HashMap metricMap, boolean ancestorsAreHidden) throws PersistenceException {
	    // a metric is hidden if it or one of its ancestors is hidden
	    boolean hide = ancestorsAreHidden || metric.isHideFromDashboards();
        if (hide && logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "exploreMetric()","hiding metric=" + metric);
        }
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, CLASSNAME,
					"exploreMetric("
					+ "MMInfo mmInfo = " + mmInfo
					+ ", BaseMetricType metric = " + metric
					+ ", MonitoringContextType monitoringContext = "
					+ monContext + ")",
					"Method Started");
		}
		// Display name and short fully qualified ID come from the metric itself; the ID becomes
		// the metricMap key.
		String modelDisplayName = MMUtilities.getDisplayName(metric);
		String modelID = MMUtilities.getShortFullyQualifiedID(metric);
		
		String persistentName = null;
		if (mmInfo.getVersion() != 0){
			// The metriccol mapper context is used whatever the version.
			persistentName = createPersistentName(metric, "metriccol");
		} else{
			persistentName = createPersistentName(metric, "metriccol");
		}

		
		// Datatype represents all datatypes except for Stopwatch and Counter.
		String dataType = null;
		// Counters are typed COUNTER; a stopwatch is STOPWATCH-A when accumulated and STOPWATCH-NA
		// otherwise. Other metrics take their declared type after checkMetricDataTypeValidity.
		if (metric instanceof CounterType)
		{
			dataType = "COUNTER";
		}
		else if (metric instanceof StopwatchType)
		{
			// Stopwatches are a special case -- they can be either accumulated or not accumulated
			if ( ((StopwatchType)metric).isIsAccumulated() )
			{
				dataType = "STOPWATCH-A";
			}
			else
			{
				dataType = "STOPWATCH-NA";
			}
		}
		else{
			dataType = MMUtilities.getMetricDataType(metric);
			dataType = MMUtilities
				.checkMetricDataTypeValidity(dataType);
		}
		// The sortable flag is stored as 1 or 0 in a short.
		Integer sortable = new Integer(
			(metric.isIsSortable() ? 1 : 0));
		// A type the check reports as INVALID, in any letter case, is logged as SEVERE with the
		// declared type and neither stored nor put in metricMap, so a dimension attribute sourced
		// from it gets no Year, Month and Day expansion.
		if (dataType.compareToIgnoreCase("INVALID")!=0){
			monRep.addMetaMetricToMonitorContext(mmInfo.getMMId(), mmInfo.getVersion(), MMUtilities
				.getShortFullyQualifiedID(monContext),
				modelID, persistentName, dataType,
				sortable.shortValue(), modelDisplayName, hide);	

			// HashMap keys are unique, so a later metric with the same ID replaces the earlier
			// type.
			metricMap.put(modelID, dataType);//keep new metric in the metric map
		}else{
			logger.logp(Level.SEVERE,
					CLASSNAME
					+ ".exploreMetric(MMInfo mmInfo = " + mmInfo
					+ "BaseMetricType metric = " + metric
					+ ", MonitoringContextType mc = " + monContext + ")",				
					Messages.getMessage("CWMDS2023E"), 
					MMUtilities.getMetricDataType(metric));
			// This metric will not be persisted in the database since
			// it is of invalid type.
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, CLASSNAME,
					"exploreMetric("
					+ "MMInfo mmInfo = " + mmInfo
					+ "BaseMetricType metric = "
					+ metric + ", MonitoringContextType mc = " + monContext
					+ ")",
					"Method Ended");
		}
	}
	
	private void exploreDataMartModel(
		MMInfo mmInfo,
		DimensionalModelType dmmType, HashMap metricMap)
		throws PersistenceException {
        
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME,
						"exploreDataMartModel(MMInfo mmInfo = " + mmInfo +
							", DimensionalModelType dmmType = " + dmmType + 
							")",
							"Method Started");
		}
		// A null model or null cube list leaves the repository unchanged.
		if( (dmmType == null) || (dmmType.getCube() == null) ) {
			// nothing to explore
		} else {
			for (Iterator<CubeType> it = dmmType.getCube().iterator(); it.hasNext();) {
				CubeType cube = it.next();    			
				//resolve MonitoringContext reference for Cube
				String monID = MMUtilities.getShortFullyQualifiedID(cube.getMonitoringContextObject());
				// tableID prefixes the generated IDs of this cube; for a model ID M and cube ID C
				// it is /M/C/, so the generated count measure becomes /M/C/InstancesCount.
				String tableID = "/"+MMUtilities.getModelID(cube)+"/"+cube.getId()+"/";
				//loop over measures for this cube
			for (Iterator<MeasureType> itMeasure = cube.getMeasure().iterator(); itMeasure.hasNext();) {
				
					MeasureType measure = itMeasure.next();
				
				// Each measure is stored with its aggregation name, tracking key, the short fully
				// qualified ID of its source, and a column type computed from the measure.
				AggregationType aggregationType = measure.getAggregationType();
				String measureDisplayName = MMUtilities.getDisplayName(measure);
					String measureID = MMUtilities.getShortFullyQualifiedID(measure);
				String measureTK = measure.getTrackingKey();
				String sourceValue = MMUtilities.getShortFullyQualifiedID(measure.getSourceObject());
				String columnDataType = MMUtilities.calculateMeasureDataType(measure);
					// The persistent name comes from the cubeforcubes mapper context, and the
					// name-space name is the formatted display name.
					String nameSpacePersistName = nameMapper.getPersistentName(measure, "cubeforcubes");
					String nameSpaceName = MMUtilities.formatNameString(measureDisplayName);
				//import into repository new Measure
				monRep.addMetaMeasure(mmInfo.getMMId(), mmInfo.getVersion(), monID,
						sourceValue, measureID, aggregationType.getName(), measureDisplayName,
							nameSpacePersistName/*persistent_name*/, measureTK, columnDataType, nameSpaceName);
			}
				//need to add the query column InstancesCount				
				monRep.addMetaMeasure(mmInfo.getMMId(), mmInfo.getVersion(), monID,
						monID+"/CreationTime"/*source*/, tableID+"InstancesCount", "count",
						"InstancesCount"/*displayname*/, "InstancesCount"/*persistentname*/,
						"InstancesCount"/*trackingkey*/, "integer", "InstancesCount");
				//loop over dimension of this cube
				for (Iterator<DimensionType> itDim = cube.getDimension().iterator(); itDim.hasNext();) {
					// Each dimension is stored with a null second ID argument, its cubeforcubes
					// persistent name and its formatted display name as name-space name; its
					// attributes are stored right after it.
					DimensionType dim = itDim.next();
					String dimID = MMUtilities.getShortFullyQualifiedID(dim);
					String dimPersistentName = nameMapper.getPersistentName(dim, "cubeforcubes");
					String dimNameSpace = MMUtilities.formatNameString(dim.getDisplayName());
					String dimDispName = dim.getDisplayName();
					monRep.addMetaDimension(mmInfo.getMMId(), mmInfo.getVersion(), monID,
							dimID, null, dimDispName, dimPersistentName, dimNameSpace);
					//loop over atributes of this dimension
					for (Iterator<DimensionAttributeType> itAtt = dim.getAttribute().iterator(); itAtt.hasNext();) {
						DimensionAttributeType att = itAtt.next();
						String attID = MMUtilities.getShortFullyQualifiedID(att);
						String sourceID = MMUtilities.getShortFullyQualifiedID(att.getAttributeSourceObject());
						//Repository Calculation: For metrics that are dateTime or date,
						//we need to add Year, Month, and Day attributes to the dim dataTable
						boolean generateDateTimeAndDate = false;
						// Looks up the source metric's stored type by scanning metricMap for an
						// equal key; date or datetime in any case sets the flag, and a source
						// missing from the map leaves it false.
						Iterator it2=metricMap.keySet().iterator();
						while(it2.hasNext()){
							String key=(String)it2.next();
							if(key.equals(sourceID)){
								String dataType = (String)metricMap.get(key);
								if(dataType.equalsIgnoreCase("date") || dataType.equalsIgnoreCase("datetime")) {
									generateDateTimeAndDate = true;
								}
								break;
							}
						}
						// Filler is passed as 1 for every attribute stored in this method.
						int Filler=1;
						// A date source is replaced by three generated attributes at levels 1, 2
						// and 3: for dimension ID D they are D/Year, D/Month and D/Day, named and
						// displayed the same, all pointing to the same source ID. The attribute's
						// own ID and level are not stored in this case.
						if (generateDateTimeAndDate){
							monRep.addMetaDimensionAttribute(dimID,
									dimID+"/Year",
									"Year", mmInfo.getVersion(), sourceID, mmInfo.getMMId(),
									1, Filler, "Year", "Year");
							monRep.addMetaDimensionAttribute(dimID,
									dimID+"/Month",
									"Month", mmInfo.getVersion(), sourceID, mmInfo.getMMId(),
									2, Filler, "Month", "Month");
							monRep.addMetaDimensionAttribute(dimID,
									dimID+"/Day",
									"Day", mmInfo.getVersion(), sourceID, mmInfo.getMMId(),
									3, Filler, "Day", "Day");
						} else {
							// Otherwise the attribute is stored under its own ID and model level,
							// with its cubeforcubes persistent name and the formatted form of that
							// name as column name.
							String fqTableName = nameMapper.getPersistentName(att, "cubeforcubes");
							String fqColName = MMUtilities.formatNameString(fqTableName);
							monRep.addMetaDimensionAttribute(dimID, attID,
									fqTableName, mmInfo.getVersion(), sourceID, mmInfo.getMMId(),
									att.getLevel().intValue(), Filler, att.getDisplayName(), fqColName);
						}						    
					}
				}//end - foreach - dimension
				//need to hand code CreationTime/TerminationTime
				String categoryID = tableID+"CreationTime";
				// Each cube also gets CreationTime and TerminationTime dimensions; with tableID
				// /M/C/ their IDs are /M/C/CreationTime and /M/C/TerminationTime, and their
				// display, persistent and name-space names are the plain words.
				String identityID = tableID+"TerminationTime";
				String creationTimeName = "CreationTime";
				String terminationTimeName = "TerminationTime";
				monRep.addMetaDimension(mmInfo.getMMId(), mmInfo.getVersion(), monID,
						categoryID, null, creationTimeName, creationTimeName, creationTimeName);
				monRep.addMetaDimension(mmInfo.getMMId(), mmInfo.getVersion(), monID,
						identityID, null, terminationTimeName, terminationTimeName, terminationTimeName);
				int Filler=1;
				//loop over atributes of CreationTime dimension
				for (int i = 0; i < 3; i++) {
					// Iterations 0, 1 and 2 produce Year, Month and Day at levels 1, 2 and 3, all
					// sourced from the context's CreationTime metric ID; with tableID /M/C/ the
					// first is /M/C/CreationTime/Year.
					String sourceID = monID+"/"+"CreationTime";
					String attrID = null;
					String dispName = null;
					switch (i) {
					case 0:
						attrID = categoryID+"/"+"Year";
						dispName = "Year";
						break;
					case 1:
						attrID = categoryID+"/"+"Month";
						dispName = "Month";
						break;
					case 2:
						attrID = categoryID+"/"+"Day";
						dispName = "Day";
						break;
					}
					
					monRep.addMetaDimensionAttribute(categoryID, attrID,
							dispName, mmInfo.getVersion(), sourceID, mmInfo.getMMId(),
					i+1, Filler, dispName, dispName);
				}

				//end loop over CreationTime dimension attributes
				//loop over atributes of TerminationTime dimension
				for (int i = 0; i < 3; i++) {
					// Same three levels for TerminationTime, sourced from the context's
					// TerminationTime metric ID, for example /M/C/TerminationTime/Day at level 3.
					String sourceID = monID+"/"+"TerminationTime";
					String attrID = null;
					String dispName = null; 
					switch (i) {
					case 0:
						attrID = identityID+"/"+"Year";
						dispName = "Year";
						break;
					case 1:
						attrID = identityID+"/"+"Month";
						dispName = "Month";
						break;
					case 2:
					    	attrID = identityID+"/"+"Day";
					    	dispName = "Day";
						break;
					}
					monRep.addMetaDimensionAttribute(
							identityID, attrID,
							dispName, mmInfo.getVersion(), sourceID, mmInfo.getMMId(),
					i+1, Filler, dispName, dispName);
				}

				//end loop over TerminationTime dimension attributes
				//end of puts for CreationTime & TerminationTime
	
			}//end - foreach - cube
	        }//end - not nil - dim model
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME,
					"exploreDataMartModel(MMInfo mmInfo = " + mmInfo +
						", DimensionalModelType dmmType = " + dmmType + 
						")",
						"Method ended");
		}
	}//end - exploreDMModel


	/**
	 * Delegates to the static name mapper; the context string, such as mc_table or metriccol,
	 * selects which persistent name is produced for the element.
	 */
	private String createPersistentName(NamedElementType ne, String context) {
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, CLASSNAME, 
					"createPersistentName(NamedElementType ne = " + ne + 
					", String context = " + context + 
					")", 
					"Method Entry");
		}
		String persistentName = null;
		persistentName = nameMapper.getPersistentName(ne, context);
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST, CLASSNAME, 
					"createPersistentName(NamedElementType ne = " + ne + 
					", String context = " + context + 
					")", 
					"Method Exit");
		}
		return persistentName;
	}

	/**
	 * Get processed SVG content per context from the model diagrams
	 * 
	 * @param modelXML
	 *            monitor model
	 * @param modelZIP
	 *            zipped model content
	 * @param vm
	 *            visual model
	 * @param displtyName
	 *            "MC" for monitoring contexts, "KM" for KPI contexts
	 * @return HashMap for svg content
	 * @throws RepositoryImportException
	 */
	private HashMap exploreVisualModel(MonitorType modelXML, byte[] modelZIP, 
		VisualModelType vm, String displtyName)
		throws RepositoryImportException {
		if (logger.isLoggable(Level.FINEST)) {
			logger
					.logp(java.util.logging.Level.FINEST,
							CLASSNAME + ".processSvgBytes",
							"(byte[] modelXML = " + modelXML + ","
                            + "byte[] modelSvg = " + modelZIP + ", " +
									"VisualModelType vm " + vm + 
										")",
										"Method Started");
		}
		// Maps a context's short fully qualified ID to its processed SVG text; returned empty when
		// nothing qualifies.
		HashMap hm = new HashMap();
		try {
		  // The stream wraps the ZIP bytes and is closed after the loop; the diagram text itself
		  // is read from modelZIP through MMUtilities.getSvgXML.
		  ZipInputStream zipKmContentInput = new ZipInputStream(new ByteArrayInputStream(modelZIP));	   
		
			String svgXML = null;
			String visXML = null;
			// Without modelXML or a visual model no visualization is read and the map stays empty.
			if (modelXML != null && vm != null) {
				for (Iterator<VisualizationType> vi = vm.getVisualization().iterator(); vi.hasNext();) 
				{
					VisualizationType visualization = vi.next();
					ContextType context = visualization.getContextObject();
					if (context instanceof MonitoringContextType || context instanceof KPIContextType) {
						// displtyName filters the kinds: KM skips monitoring-context
						// visualizations and MC skips KPI-context ones; visualizations of any
						// other context type are skipped in both modes.
						if ((context instanceof MonitoringContextType && displtyName.equalsIgnoreCase("KM"))
						 || (context instanceof KPIContextType && displtyName.equalsIgnoreCase("MC")))
						  continue;
					    // A visualization without SVG in the ZIP adds nothing to the map.
					    svgXML = MMUtilities.getSvgXML(modelZIP, visualization);
					    if (svgXML != null){
                          // XML comments are stripped from the SVG, the visualization XML and the
                          // merged diagram in turn, before and after createProcessDiagram merges
                          // them.
                          svgXML = removeXMLComments(svgXML);
					      visXML = MMUtilities.getVisualizationXML(visualization, modelXML);
					      visXML = removeXMLComments(visXML);
					      String processedSVG = MMUtilities.createProcessDiagram(svgXML, visXML);
		                  processedSVG = removeXMLComments(processedSVG);
	                      // A merged diagram is kept only when both it and the visualization XML
	                      // are non-null; a later visualization of the same context replaces an
	                      // earlier entry.
	                      if (processedSVG!=null && visXML!=null) {
		                      hm.put(MMUtilities.getShortFullyQualifiedID(context), processedSVG);
	                      }
					    }
					}					
				}
			}
			// close the inputstream
			zipKmContentInput.close();
			if (logger.isLoggable(Level.FINEST)) {
			logger
					.logp(java.util.logging.Level.FINEST,
							CLASSNAME + ".processSvgBytes",
									"(byte[] modelXML = " + modelXML + ","
                                    + "byte[] modelSvg = " + modelZIP + ", " +
											"VisualModelType vm " + vm + 
												")",
												 "Method Ended" + " - return value = " + hm);
			}
		} catch (IOException e) {
			// Each of the five I/O, parser, SAX and transformer failures is logged with its own
			// message, sent to FFDC and rethrown wrapped, which ends the whole import.
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE,
						CLASSNAME,
						"processSvgBytes(byte[] modelXML = " + modelXML +
								"," + "byte[] modelSvg = " + modelZIP + ", " +
								"VisualModelType vm " + vm + 
								")"
								, Messages.getMessage("CWMDS2026E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME+".processSvgBytes", "876", this,
			        new Object[]{modelXML, modelZIP, vm,displtyName});
			throw new RepositoryImportException(e);
		} catch (ParserConfigurationException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE,
						CLASSNAME,
						"processSvgBytes(byte[] modelXML = " + modelXML
								+ "," + "byte[] modelSvg = " + modelZIP
								+ ", " + "VisualModelType vm " + vm
								+ ")",
								Messages.getMessage("CWMDS2027E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME+".processSvgBytes", "886", this, new Object[]{modelXML, modelZIP, vm, displtyName});
			throw new RepositoryImportException(e);
		} catch (SAXException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE,
						CLASSNAME,
						"processSvgBytes(byte[] modelXML = " + modelXML +
									"," + "byte[] modelSvg = " + modelZIP + ", " +
									"VisualModelType vm " + vm
									+ ")",
									Messages.getMessage("CWMDS2028E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME+".processSvgBytes", 
			                "896", this, new Object[]{modelXML, modelZIP, vm, displtyName});
			throw new RepositoryImportException(e);
		} catch (TransformerConfigurationException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE,
						CLASSNAME,
						"processSvgBytes(byte[] modelXML = " + modelXML +
								"," + "byte[] modelSvg = " + modelZIP + ", " +
								"VisualModelType vm " + vm
								+ ")",
								Messages.getMessage("CWMDS2030E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME+"processSvgBytes", "905", this,
				        new Object[]{modelXML, modelZIP, vm,displtyName});
			throw new RepositoryImportException(e);
		} catch (TransformerException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE,
						CLASSNAME,
						"processSvgBytes(byte[] modelXML = " + modelXML +
								"," + "byte[] modelSvg = " +  modelZIP + ", " +
								"VisualModelType vm " + vm
								+ ")",
								Messages.getMessage("CWMDS2029E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME+"processSvgBytes", "972", this,
				        new Object[]{modelXML, modelZIP, vm,displtyName});
			throw new RepositoryImportException(e);
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(java.util.logging.Level.FINEST,
					CLASSNAME + ".processSvgBytes",
							"(byte[] modelXML = " + modelXML + ","
                            + "byte[] modelSvg = " + modelZIP + ", " +
									"VisualModelType vm " + vm
									+ ")",
					"Method Ended");
		}
		return hm;
	}

	/**
	 * Import KPIs from model into database.
	 * 
	 * @param mmInfo
	 *            Monitoring Model Information
	 * @param km
	 *            KPI model
	 * @param conn
	 *            database connection
	 * @param schema
	 *            relational schema
	 * @throws RepositoryImportException
	 * @throws PersistenceException
	 */
	private void importKpis(MMInfo mmInfo, KPIModelType km,
	    Connection conn, String schema)
	    throws RepositoryImportException,
               PersistenceException {
	    
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME + ".importKpis",
                        "(" + 
				"MMInfo mmInfo = " + mmInfo +
				", KPIModelType km = " + km +
				", Connection conn = " + conn +
				"String schema = " + schema + 
				")",
				"Method Started");
		}

		// A null KPI model skips the whole KPI pass, including the flush and dependency checks
		// below.
		if (km != null) {
			// Collects beans for calculated KPIs only, added by exploreKpi; their dependencies are
			// validated after all KPIs of the model are stored.
			List<KpiBean> kpiDependencyList = new ArrayList<KpiBean>();
			for (Object child : km.getKpiContext())
			{
				// Entries of the KPI context list that are not KPIContextType are skipped.
				if ( !(child instanceof KPIContextType)) {
					continue;
				}
				KPIContextType kpiContext = (KPIContextType)child;
				String key = MMUtilities.getShortFullyQualifiedID(kpiContext);
				String kpiContextName = MMUtilities.getDisplayName(kpiContext);
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, CLASSNAME,
                                "importKpis(" + "MMInfo mmInfo = " + mmInfo.getMMId()+mmInfo.getVersion()
											+ ", KPIModelType km = " + km.getId() + "Connection conn = " + conn +
                                                "String schema = " + schema +
                                                ")",
							"KpiContext = " + key);
				}
				// A KPI context with no diagram in svgListKM is stored with null SVG; otherwise
				// its processed SVG is stored as UTF-8 bytes.
				if ((svgListKM == null) || (svgListKM.get(key) == null)) {
					monRep.addMetaKpiContextToModel(mmInfo.getMMId(),
							key, kpiContextName, null,
							mmInfo.getVersion());
				} else {
					try {
						monRep.addMetaKpiContextToModel(mmInfo.getMMId(),
								key, kpiContextName,
								svgListKM.get(key).toString().getBytes("UTF-8"),
								mmInfo.getVersion());
					} catch (UnsupportedEncodingException e) {
					  	if (logger.isLoggable(Level.SEVERE)) {
							logger.logp(
								Level.SEVERE,
								CLASSNAME,
								"importKpis(" + "MMInfo mmInfo = " + mmInfo.getMMId()+mmInfo.getVersion()
							+ ", KPIModelType km = " + km.getId() + "Connection conn = " + conn +
									"String schema = " + schema +
                                                ")",
                                                Messages.getMessage("CWMDS2031E"), e);
						}
						FFDCFilter.processException(e,
								CLASSNAME
										+ "importKpis",
								"0001",
								this, new Object[]{mmInfo,km,conn,schema});
						throw new RepositoryImportException(e);
					}
				}
				// explore KPIS
				for (Iterator<KPIType> ii = kpiContext.getKpi().iterator(); ii
						.hasNext();) {
					KPIType kpi = ii.next();
					// KPIs are stored in model order; exploreKpi reads each one back from the
					// repository right after adding it.
					exploreKpi(km,mmInfo, kpi, kpiDependencyList);
				}
			}
			
			// The flush runs before dependency validation, so every KPI of this model has been
			// written when the checks run; the schema and connection are then set back to the
			// caller's values.
			try {
				/*
				 * switch to server Connection and Schema
				 */
                this.monRep.clearCachesAndUpdateDatabase(true);
				monRep.setSchema(schema);
				monRep.setConnection(conn);
			} catch (SQLException sqlex) {
				if (logger.isLoggable(Level.SEVERE)) {
					logger.logp(
								Level.SEVERE,
								CLASSNAME,
								"importKpis(" + "MMInfo mmInfo = " + mmInfo.getMMId()+mmInfo.getVersion()
								+ ", KPIModelType km = " + km.getId() + "Connection conn = " + conn +
										"String schema = " + schema +
	                                                ")",
	                                                Messages.getMessage("CWMDS2020E"), sqlex);
				}
				FFDCFilter.processException(sqlex, CLASSNAME+"importKpis", "902", this, new Object[]{mmInfo,km,conn,schema});
				throw new RepositoryImportException(sqlex);
			}

			// validate KPIs
			// create kpi dependencies
				
			for (KpiBean kpiBean : kpiDependencyList) {
				try {
					// A calculated KPI whose validation throws a DataAccessException is logged,
					// sent to FFDC and ends the import wrapped in a RepositoryImportException.
					KpiDependencyManager.validateKpiAndCreateKpiDependencies(monRep, kpiBean,
							null);
				} catch (DataAccessException e) {
					if (logger.isLoggable(Level.SEVERE)) {
						logger
								.logp(
									Level.SEVERE,
									CLASSNAME,
									"importKpis(" + "MMInfo mmInfo = " + mmInfo.getMMId()+mmInfo.getVersion()
									+ ", KPIModelType km = " + km.getId() + "Connection conn = " + conn +
											"String schema = " + schema +
                                                ")",
                                                "A DataAcess Exception occured: \n" , e);
					}
					FFDCFilter.processException(e, CLASSNAME+"importKpis", "917", this,new Object[]{mmInfo,km,conn,schema});
						throw new RepositoryImportException(e);
					}

			}
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME + ".importKpis",
				"(" + 
				"MMInfo mmInfo = " + mmInfo +
				", KPIModelType km = " + km +
				", Connection conn = " + conn +
				"String schema = " + schema + 
				")",
				"Method Ended");
		}
	}

	/**
	 * Explore KPI
	 * 
	 * @param kpiModel
	 *            KPI model
	 * @param mmInfo
	 *            Monitoring Model Information
	 * @param kpi
	 *            KPI to explore
	 * @param kpiDependencyList
	 *            collects the calculated KPIs
	 * @throws PersistenceException 
	 */
	private void exploreKpi(KPIModelType kpiModel, MMInfo mmInfo, KPIType kpi, List<KpiBean> kpiDependencyList) throws RepositoryImportException, PersistenceException {
		// A KPI's hide flag comes from the KPI alone, unlike metrics, which inherit it from their
		// contexts.
		boolean hideFromDashboards = kpi.isHideFromDashboards();
        if (hideFromDashboards && logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "exploreMonitoringContext()","hiding kpi=" + kpi);
        }
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME + ".exploreKpi",
					"(MMInfo mmInfo = " + mmInfo +
							", KPIType kpi = " + kpi + ", List<KpiBean> kpiDependencyList = "
							+ kpiDependencyList
							+ ")",
							"Method Started");
		}
		String description = null;
		String stringValue = null;
		Double doubleValue = null;
		short rangeType = 0;
		int isCalculated = 0;
		// The local part of the type QName decides the repository value type below: decimal in any
		// case maps to 0, anything else to 1.
		String kpiValueType = ((QName)kpi.getType()).getLocalPart();
		Short decimalFormat = null;
		Short decimalPrecision = null;
		Short enableKpiHistory;
		int showPercent = 0;
		
		// A KPI with an aggregated definition is stored as aggregated (0); otherwise it is
		// calculated (1) and its calculation expression becomes the stored string value.
		if (kpi.getAggregatedDefinition() != null) { 
			isCalculated = 0;
		} else {
			isCalculated = 1;
			stringValue = kpi.getCalculatedDefinition().getKpiCalculation().getExpression();
			// For each KPI context of the model, the prefix ../ plus that context's relative KPI
			// ID and a slash is removed from the expression, so references to KPIs in those
			// contexts lose their context part.
			if (kpiModel != null) {
				for (Object child : kpiModel.getKpiContext()) {
					if ( !(child instanceof KPIContextType)) {
						continue;
					}
					KPIContextType c = (KPIContextType)child;
					String kpiContextId = MMUtilities.getShortFullyQualifiedID (c);
					stringValue = stringValue.replaceAll ("../" + KpiUtility.convertModelQualifiedKpiIdToRelativeKpiId (kpiContextId) + "/" , "");
				}
			}
		}

		if (kpi.getDescription() != null) {
			description = kpi.getDescription().toString();
		}
		
		// The target stays null when the KPI has no target or the target has no value.
		if(kpi.getTarget()!=null) {
			if(kpi.getTarget().getValue() != null)
					doubleValue = new Double(kpi.getTarget().getValue().doubleValue());
		}
		
		
		// rangeType stays 0 when the KPI sets none.
		if(kpi.getRangeType() != null)
			rangeType = (short) kpi.getRangeType().getValue();
		Short repositoryKpiValueType = null;
	    if (kpiValueType.equalsIgnoreCase("decimal"))
	    	repositoryKpiValueType = new Short((short) 0);
		else
			repositoryKpiValueType = new Short((short) 1);
		// Without an explicit setting the history flag is stored as 1; a set flag is mapped by
		// getReposValueForEnableKpiHistory.
		if(kpi.isSetEnableKpiHistory()) {
			boolean enable = kpi.isEnableKpiHistory();
			enableKpiHistory = KpiUtility.getReposValueForEnableKpiHistory (enable);
		} else {
			enableKpiHistory = (short) 1;
		}
		// Decimal precision stays null unless the model sets it.
		if(kpi.isSetDecimalPrecision()) {
			decimalPrecision = new Short(kpi.getDecimalPrecision().shortValue());
		}


		// showPercent is 1 only when the flag is set and true.
		if(kpi.isSetShowPercent()) {
			if (kpi.isShowPercent()) {
				showPercent = 1;
			}
		}

		// The KPI row is written first, since the aggregated attributes, history row, filters and
		// ranges below all refer to it by the KPI's short fully qualified ID and version.
		monRep.addMetaKpiToMonitorModel(
			MMUtilities.getShortFullyQualifiedID(kpi), mmInfo.getVersion(),
			mmInfo.getMMId(),
			MMUtilities.getShortFullyQualifiedID((KPIContextType)kpi.eContainer()),
			MMUtilities.getDisplayName(kpi),
			description,
			(short) 0,
			repositoryKpiValueType,
			doubleValue,
			rangeType,
			new Short((short)isCalculated),
			stringValue,
			"",
			(short) 0,  
			decimalPrecision,
			kpi.getCurrency(),
			new Short((short)showPercent),
			enableKpiHistory,
			new Short((short)0),
			null,
			null, hideFromDashboards);

		if(isCalculated == 0){
			Short versionAggregation = null;
			Short aggregationName = null, aggregationType = null, timeRangeType = null, rollingDuration = null;
			String aggregationTimeZone = null;
			Integer rollingQuantity = null;
			UTCDate timeRangeStart = null;
			UTCDate timeRangeEnd = null;
			String fixedPeriodTimeZone = null;
			
			String metricId = null;
			String measureName = null;
			String metricFilterId = null;


			// The fixed period is checked first, then the repeating and then the rolling period,
			// so only the first one present is used; aggregationType becomes 2, 0 or 1
			// respectively.
			if(kpi.getAggregatedDefinition().getDateTimeMetricFilter() != null)
			{	
				if(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod() != null)
				{
					aggregationType = new Short((short) 2);
					try {
						// Start and end dates pass through their XMLCalendar string form into
						// UTCDate; an absent date stays null, and a parse failure ends the import.
						if(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getStartDate()!=null)
							timeRangeStart = new UTCDate(((XMLCalendar) kpi.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getStartDate()).toString());
						if(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getEndDate()!=null)
							timeRangeEnd = new UTCDate(((XMLCalendar) kpi.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getEndDate()).toString());
					} catch ( ParseException e ) {
						if (logger.isLoggable(Level.SEVERE)) {
							logger.logp(
								Level.SEVERE,
								CLASSNAME,
								"exploreKpi(MMInfo mmInfo = " + mmInfo.getMMId()+mmInfo.getVersion() +
									", KPIType kpi = " + kpi.getId() + "List KpiDependencyList = " + kpiDependencyList +
									")",
									 Messages.getMessage("CWMDS2032E"), e);
						}
						FFDCFilter.processException(e, CLASSNAME+".exploreKpi", "1038", this, new Object[]{kpiModel,mmInfo,kpi,kpiDependencyList});
						throw new RepositoryImportException(e);
					}
					fixedPeriodTimeZone = kpi.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getTimezone();
				}
				else if(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod() != null)
				{
					aggregationType = new Short((short) 0);
					// A repeating period stores its duration and basis names as repository codes,
					// together with its time zone.
					aggregationName = KpiUtility.getReposValueForRepeatingPeriodDuration(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().getPeriodType().getName());
					timeRangeType = KpiUtility.getReposValueForRepeatingPeriodBasis(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().getPeriodBasis().getName());
					aggregationTimeZone = kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().getTimezone();
				}
				else if(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod() != null)
				{
					aggregationType = new Short((short) 1);
					rollingDuration = KpiUtility.getReposValueForRollingPeriodDuration(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod().getPeriodType().getName());
					// A rolling period stores the duration code and the number of periods; no time
					// zone is recorded for it.
					rollingQuantity = new Integer(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod().getNumPeriods().intValue());
				}
			}
			
			// Version aggregation is stored as the numeric value of its enum, or null when absent.
			if(kpi.getAggregatedDefinition().getVersionAggregation() != null)
				versionAggregation = new Short((short)kpi.getAggregatedDefinition().getVersionAggregation().getValue());

			if(kpi.getAggregatedDefinition().getMetric() != null)
				metricId = MMUtilities.getShortFullyQualifiedID(kpi.getAggregatedDefinition().getMetric().getRefObject());

			if(kpi.getAggregatedDefinition().getAggregationType() != null)
				measureName = kpi.getAggregatedDefinition().getAggregationType().getName();

			// The metric referenced by the date-time filter is stored as the filter ID.
			if(kpi.getAggregatedDefinition().getDateTimeMetricFilter() != null)
				metricFilterId = MMUtilities.getShortFullyQualifiedID(kpi.getAggregatedDefinition().getDateTimeMetricFilter().getRefObject());

			monRep.addAggregatedKpiAttributesToMonitorModel(
				MMUtilities.getShortFullyQualifiedID(kpi), mmInfo.getVersion(),
				metricId,
				measureName,
				versionAggregation,
				metricFilterId, 
				aggregationType,
				aggregationName,
				timeRangeType,
				aggregationTimeZone,
				rollingDuration,
				rollingQuantity,
				timeRangeStart,
				timeRangeEnd,
				fixedPeriodTimeZone, hideFromDashboards);				
				
		
		}

		// Calculated KPIs are read back from the repository and turned into beans for the
		// dependency checks in importKpis; a conversion failure surfaces as a
		// PersistenceException.
		if(isCalculated == 1) {
			MetaKpi metaKpi = monRep.getMetaKpiByKpiIdAndVersionId(MMUtilities.getShortFullyQualifiedID(kpi), mmInfo.getVersion());
			KpiBean bean;
			try {
				bean = KpiUtility.createKpiBeanFromMetaKpi(metaKpi, false);
			} catch (KpiAccessException accessException) {
				FFDCFilter.processException(accessException, getClass().getName(), "0002", this, new Object[]{kpiModel,mmInfo,kpi,kpiDependencyList});
				throw new PersistenceException (accessException);
			}
			kpiDependencyList.add(bean);
		}
		//for rules generation
		MetaKpi metaKpi = monRep.getMetaKpiByKpiIdAndVersionId(MMUtilities.getShortFullyQualifiedID(kpi), mmInfo.getVersion());
		// Every KPI is read back again to store its history settings; the bean passes through
		// getKpiHistoryDefaults before its history values are mapped to repository codes.
		KpiBean bean=null;
		try {
			bean = KpiUtility.createKpiBeanFromMetaKpi(metaKpi, false);
		} catch (KpiAccessException accessException) {
			FFDCFilter.processException(accessException, getClass().getName(), "0003", this, new Object[]{kpiModel,mmInfo,kpi,kpiDependencyList});
			throw new PersistenceException (accessException);
		}
		bean = KpiUtility.getKpiHistoryDefaults (bean);
		Integer historyRepeatingDuration = null;
		if (bean.getHistoryRepeatingPeriodQuantity() != null) {
			historyRepeatingDuration = bean.getHistoryRepeatingPeriodQuantity();
		}
		Integer historyRollingDuration = null;
		if (bean.getHistoryRollingPeriodQuantity() != null) {
			historyRollingDuration = bean.getHistoryRollingPeriodQuantity();
		}
		UTCDate historyTimeRangeStart = null;
		if (bean.getHistoryTimeRangeStart() != null) {
			historyTimeRangeStart = KpiUtility.getReposValueForTimestamp (bean.getHistoryTimeRangeStart());
		}
		UTCDate historyTimeRangeEnd = null;
		if (bean.getHistoryTimeRangeEnd() != null) {
			historyTimeRangeEnd = KpiUtility.getReposValueForTimestamp (bean.getHistoryTimeRangeEnd());
		}
		// Each boolean history option is converted by its own KpiUtility mapping into the short
		// stored in the repository.
		boolean historyInlude = bean.isHistoryIncludePredictions ();
		Short reposValueHistoryInclude = KpiUtility.getReposValueForHistoryIncludePredictions (historyInlude);
		boolean historyAll = bean.isHistoryAllVersions ();
		Short reposValueHistoryAll63 = KpiUtility.getReposValueForHistoryAllVersions (historyAll);
		boolean historyDisplayRanges = bean.isHistoryDisplayRanges();
		Short reposValueHistoryDisplayRanges = KpiUtility.getReposValueForHistoryDisplayRanges (historyDisplayRanges);
		boolean historyDisplayTarget = bean.isHistoryDisplayTarget();
		Short reposValueHistoryDisplayTarget = KpiUtility.getReposValueForHistoryDisplayTarget (historyDisplayTarget);
		// The KPI ID and version of the history row come from the bean, not from the model
		// element.
		monRep.addKpiHistoryAttributesToMonitorModel (
				bean.getKpiId(), bean.getVersion(), KpiUtility.getReposValueForHistoryGranularity (bean.getHistoryGranularity()),
				KpiUtility.getReposValueForRepeatingPeriodBasis(bean.getHistoryRepeatingPeriodBasis()), KpiUtility.getReposValueForRepeatingPeriodDuration(bean.getHistoryRepeatingPeriodDuration()), historyRepeatingDuration,
				KpiUtility.getReposValueForRollingPeriodDuration(bean.getHistoryRollingPeriodDuration()), historyRollingDuration, historyTimeRangeStart, historyTimeRangeEnd, bean.getHistoryTimezone(),
				reposValueHistoryInclude, reposValueHistoryAll63, KpiUtility.getReposValueForTimePeriodMethod(bean.getHistoryTimeRangeMethod()), reposValueHistoryDisplayRanges, reposValueHistoryDisplayTarget);


		if(kpi.getAggregatedDefinition()!=null)
		{
			// Filters are numbered from 1 in model order. Each value of filter n is stored under
			// the ID of the KPI plus /MFn, with its position c counting from 1; for example a
			// second filter with values a and b on KPI K gives two rows with ID K/MF2, positions 1
			// and 2.
			int metricFilterIndex = 1;
			for(Iterator<KPIMetricFilterRefType> it2 = kpi.getAggregatedDefinition().getMetricFilter().iterator(); it2.hasNext();)
			{
				KPIMetricFilterRefType metricFilter = it2.next();
                String kpiModelID = MMUtilities.getShortFullyQualifiedID(kpi);
				// Operator and case sensitivity are mapped once per filter and shared by all of
				// its value rows.
				short operator = KpiUtility.getReposValueForFilterOperator(metricFilter.getOperator().getName());
				Integer isCaseSensitive = new Integer(KpiUtility.getReposValueForFilterOperatorCaseSensitive(metricFilter.isIsCaseSensitive()));
				// The loop header advances c after each value, so it ends one above the number of
				// values and stays 1 for a filter with none.
				int c = 1;
				for(Iterator<ExpressionSpecificationType> it3 = metricFilter.getValue().iterator(); it3.hasNext(); c++)
				{
				    ExpressionSpecificationType value = it3.next();
					monRep.addMetaKpiMetricFilterToKpi(
							kpiModelID + "/" + "MF" + metricFilterIndex,
							mmInfo.getVersion(),
							operator,
							isCaseSensitive.shortValue(),
							value.getExpression(),
							MMUtilities.getShortFullyQualifiedID(kpi),
							MMUtilities.getShortFullyQualifiedID(metricFilter.getRefObject()),
							c);
				}
				// a filter without values is stored with index 0
				if(c == 1)
					monRep.addMetaKpiMetricFilterToKpi(
							kpiModelID + "/" + 0,
							mmInfo.getVersion(),
							operator,
							isCaseSensitive.shortValue(),
							null,
							MMUtilities.getShortFullyQualifiedID(kpi),
							MMUtilities.getShortFullyQualifiedID(metricFilter.getRefObject()),
							0);
				// The index advances for empty filters too, so the MF numbers of later filters
				// keep their model position.
				metricFilterIndex++;
			}
		}

		// Each range is stored under its own short fully qualified ID; its start and end values
		// are stored as doubles, and the last argument is an empty string.
		for (Iterator<RangeType> it3 = kpi.getRange().iterator(); it3.hasNext();)
		{
			RangeType range = it3.next();
			
			String color = null;
			
			// A color, when present, is stored with a # prefix; otherwise the color is null.
			if(range.getColor() != null)
			{
				color = "#" + range.getColor();
			}
			monRep.addMetaKpiRangeToKpi(
					MMUtilities.getShortFullyQualifiedID(range), mmInfo.getVersion(),
					color,
					MMUtilities.getShortFullyQualifiedID(kpi),
					(range.getDisplayName()),
					range.getStartValue().getValue().doubleValue(),
					range.getEndValue().getValue().doubleValue(),
					"");
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME + ".exploreKpi",
					"(MMInfo mmInfo = " + mmInfo +
							", KPIType kpi = " + kpi +
							", List<KpiBean> kpiDependencyList = " + kpiDependencyList
							+ ")",
							"Method Ended");
		}
	}

	/**
	 * Explore outbound event model.
	 * Outbound Events are attached to an EventContext object (only KPI and Monitor context are supported)
	 * 
	 * @param mmInfo
	 *            Monitoring Model Information
	 * @param ec
	 *            context holding the outbound events
	 * @throws PersistenceException 
	 */
	private void exploreOutboundEventModel (MMInfo mmInfo, ContextType ec)
		throws PersistenceException {
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME + ".exploreOutboundEventModel",
					"(MMInfo mmInfo = " + mmInfo +
						", ContextType ec = " + ec
						+ ")",
						"Method Started");
		}

		String extensionNamespace = "";
		String eventSource = null;

		// A null context stores nothing.
		if (ec != null) { // maybe the context has no event model
			// determine event source
			if (ec instanceof MonitoringContextType) {
				// Any context that is not a monitoring context is labelled KPI CONTEXT.
				eventSource = "MONITOR CONTEXT";
			} else { 
				// KpiContextType
				eventSource = "KPI CONTEXT";
			}
            // only OutboundEventType children are processed
			for (Object child : ec.getOutboundEvent()) {
                // Entries that are not OutboundEventType are skipped.
                if ( !(child instanceof OutboundEventType)) {
                    continue;
                }
                OutboundEventType oet = (OutboundEventType) child;
				// Each event is stored under its own ID with its display name and extension name,
				// linked to the short fully qualified ID of the context that holds it.
				monRep.addMetaOutboundEvent(
					MMUtilities.getShortFullyQualifiedID(oet), mmInfo.getMMId(),
					mmInfo.getVersion(),
					oet.getDisplayName(), MMUtilities.getShortFullyQualifiedID(ec),
					oet.getExtensionName(), eventSource);
			}
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASSNAME + ".exploreOutboundEventModel",
					"(MMInfo mmInfo = " + mmInfo +
						", ContextType ec = " + ec
						+ ")",
						"Method Ended");
		}
	}
	
	/**
	 * Repeatedly takes the first <!-- and the first --> in the current text and removes that span
	 * along with every identical copy of it, until no opening marker is left. For a<!--x-->b the
	 * start is 1, the closing marker is at 6, end becomes 9, the span <!--x--> is removed and ab
	 * is returned.
	 */
	private String removeXMLComments(String string) {
      if (logger.isLoggable(Level.FINEST)) {
          logger.logp(java.util.logging.Level.FINEST, 
                  CLASSNAME, "removeXMLComments()", "Method Started");
        }
      String ret = string;
	  int start, end;
	  String todelete;
	  while ((start = ret.indexOf("<!--")) > -1) {
          end = ret.indexOf("-->");
          // Adding 3 moves end past the closing marker so the substring includes it.
          end += 3;
	      todelete = ret.substring(start, end);
	      // String.replace removes every copy of the span, not only the first.
	      ret = ret.replace(todelete, "");
      }
      if (logger.isLoggable(Level.FINEST)) {
          logger.logp(java.util.logging.Level.FINEST, 
                  CLASSNAME, "removeXMLComments()", "Method Started");
      }
	  return ret;
   }

	
}
