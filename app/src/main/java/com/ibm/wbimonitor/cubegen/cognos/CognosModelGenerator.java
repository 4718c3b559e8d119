/*
 * Builds an action log that describes a reporting model and package for one monitor model, and
 * returns it as XML text or as UTF-8 bytes. The entry method first collects the visible monitoring
 * contexts and renames clashing names in place. It then drives an ActionLogBuilder through data
 * sources, one namespace and fact query subject per context, parent-child relationships and data
 * security filters. Next come measures and dimensions for each cube whose context is visible, then
 * object security, and last package creation and publishing. The field allMCs is filled at the
 * start of generateCognosModel and read by the lookup helpers, so they only find anything after
 * that call has begun. The constructor reads the monitor database through JNDI and a system
 * property to set the DQM flag, which changes scope and package settings.
 */
package com.ibm.wbimonitor.cubegen.cognos;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.sql.DataSource;

import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Instances carry state between calls: allMCs and cognosNames are replaced on each
 * generateCognosModel call, but cubegenUseMcIds only ever goes from false to true, so once a call
 * asks for ids, later calls on the same instance keep using them.
 */
public class CognosModelGenerator {

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2010,2013.";

	private static String className = CognosModelGenerator.class.getName();
	private static Logger logger = Logger.getLogger(className,
			"com.ibm.wbimonitor.cubegen.cognos.messages.messages");

	/**
	 * Visible monitoring contexts of the model being generated, parents before their children; set
	 * by generateCognosModel and searched by getMcNameById, getMetricById, getObjectNameByIdType
	 * and getParentMC.
	 */
	private List<MonitoringContextType> allMCs = null;

	/**
	 * Maps each visible context id to its formatted namespace name; rebuilt on every generation.
	 */
	private HashMap<String, String> cognosNames = null;

	/**
	 * Output type selectors for generateCognosModel; the type is only compared with
	 * SCRIPT_PLAYER_TYPE, ignoring case, and any other value yields the metadata provider log.
	 */
	public static final String MD_PROVIDER_TYPE = "MDPROVIDER";

	public static final String SCRIPT_PLAYER_TYPE = "SCRIPTPLAYER";

	private static final String VERSION_DATE_STRING_FORMAT = "(yyyy-MM-dd HH:mm:ss)";

	private static final String VERSION_DATE_LONG_FORMAT = "yyyyMMddHHmmss";

	/**
	 * DQM flag: true by default, false when isMsSql reports a match, and overridden by the
	 * init.dqm.enabled system property. It adds day-level scope adjustments and is passed to the
	 * builder and the package.
	 */
	private boolean isDqmEnabledInitialPublish = true;

	/**
	 * Becomes true only when the security config holds PROP_IS_USE_ID as true; each visible
	 * context's display name is then replaced by its id.
	 */
	private boolean cubegenUseMcIds = false;
	
	/**
	 * Opens a database connection during construction, so creating an instance needs the JNDI data
	 * source; lookup or connection failures are only logged and leave the default true in place.
	 */
	public CognosModelGenerator() {
		if (isMsSql()) {
			isDqmEnabledInitialPublish = false;
		}

		// The property is read after the database check so that, when set, it overrides the
		// database result; e.g. " true " trims to "true", and any other text parses as false.
		String dqmEnabled = System.getProperty("init.dqm.enabled");
		logger.logp(Level.FINER, className, "CognosModelGenerator()", "System property DQM Enabled: " + dqmEnabled);

		if (dqmEnabled != null) {
			isDqmEnabledInitialPublish = Boolean.parseBoolean(dqmEnabled.trim());
		}

		logger.logp(Level.FINER, className, "CognosModelGenerator()", "final isDqmEnabledInitialPublish: " + isDqmEnabledInitialPublish);
	}

	/**
	 * Returns true only when the data source's product name equals the exact literal below. Any
	 * failure, including a null connection from getConnection, is caught and logged and leaves the
	 * result false.
	 */
	public static boolean isMsSql(){
		boolean result = false;
		Connection con = null;

		try {
			con = getConnection();
			DatabaseMetaData metaData = con.getMetaData();
			String strDatabaseProductName = metaData.getDatabaseProductName();

			if (strDatabaseProductName.equals("Microsoft SQL Server")){	
				logger.logp(Level.FINER, className, "isMsSql", " found a SQL server monitor datasource");
				result = true;
			} else {
				logger.logp(Level.FINER, className, "isMsSql", " did NOT find a SQL server monitor datasource");
			}

		} catch(Exception e) {
			logger.logp(Level.SEVERE, className, "isMsSql", " There was a problem with the Monitor datasource:", e);
		} finally {

			// Closing is wrapped on its own so that a failure here is logged but never changes the
			// returned result.
			try{
				if(con != null){
					con.close();
				}
			} catch (Throwable t){
				logger.logp(Level.SEVERE, className, "isMsSql", " There was a problem with the Monitor connection:", t);
			}

		}   
		return result;
	}

	/**
	 * Looks up the monitor data source under a fixed JNDI name and opens a connection. Errors are
	 * logged rather than thrown, so the method returns null when either step fails; the caller
	 * owns a returned connection and must close it.
	 */
	public static Connection getConnection(){

		DataSource ds = null;
		Connection connection = null;
		try {

			InitialContext ic = new InitialContext();
			ds = (DataSource)ic.lookup("jdbc/wbm/MonitorDatabase");

			logger.logp(Level.FINER, className, "getConnection", " Located the monitor datasource");
		} catch(NameNotFoundException e){

			logger.logp(Level.SEVERE, className, "getConnection", "The Monitor datasource was not found:", e);
		} catch(Throwable e) {          

			logger.logp(Level.SEVERE, className, "getConnection", "There was a problem getting the Monitor datasource:", e);
		}

		// If the lookup failed, ds is still null and the call below throws, which the catch logs,
		// leaving connection null.
		try {
			connection = ds.getConnection();

		} catch(Throwable e) {

			logger.logp(Level.SEVERE, className, "getConnection", "There was a problem getting the Monitor connection:", e);
		}

		return connection;
	}

	/**
	 * Encodes the generated log as UTF-8; generation failures propagate as
	 * CognosCubeGenerationException, which the wider throws clause also covers.
	 */
	public byte[] generateCognosModelBytes(MonitorType model, String cognosDatasource, String monitorSchema, NameMapper nameMapper, boolean crossVersion,
			String type, String packageName, HashMap<String, Object> securityConfig) throws Exception {
		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(className, "generateCognosModelString()");
		}
		return generateCognosModel(model, cognosDatasource, monitorSchema, nameMapper, crossVersion, type, packageName, securityConfig).getBytes("UTF-8");
	}

	/**
	 * Produces the whole action log for one monitor model. The securityConfig map is required: it
	 * is read for PROP_IS_USE_ID, DATA_SECURITY_FILTER, NAMESPACE_NAME, OBJECT_SECURITY_FILTER and
	 * PROP_IS_SECURITY, and it must hold a Boolean under PROP_IS_SECURITY. The model's display
	 * names may be changed in place by resolveNameConflicts.
	 */
	@SuppressWarnings("unchecked")
	public String generateCognosModel(MonitorType model, String cognosDatasource, String monitorSchema, NameMapper nameMapper, boolean crossVersion,
			String type, String packageName, HashMap<String, Object> securityConfig) throws CognosCubeGenerationException {

		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(className, "generateCognosModelString()");
		}
		// Get all monitoring context objects.
		allMCs = getAllMonitoringContext(model);

		// Only a true value changes the field, so a false or missing entry leaves an earlier true
		// in place.
		Boolean useId = (Boolean)securityConfig.get("PROP_IS_USE_ID");
		logger.logp(Level.FINER, className, "generateCognosModelString()", "Cube Generation using ID: " + useId);
		if (useId != null && useId.booleanValue()) {
			this.cubegenUseMcIds = useId.booleanValue();
			logger.logp(Level.FINER, className, "generateCognosModelString()", "Set Cube Generation using ID: " + useId);
		}
		
		// Renaming happens before any name is formatted, so every namespace, level and query item
		// below uses the adjusted names.
		resolveNameConflicts(allMCs, this.cubegenUseMcIds);

		// Root namespace
		String originalRootNamespace = MMUtilities.formatNameString(getDisplayName(model));
		// The root namespace must differ from every context namespace; getUniqueRootNamespace adds
		// a numeric suffix when it does not.
		String rootNamespace = getUniqueRootNamespace(allMCs, originalRootNamespace);
		ActionLogBuilder builder = ActionLogBuilder.createNewModelActionLog("en", rootNamespace, this.isDqmEnabledInitialPublish);
		logger.logp(Level.FINER, className, "generateCognosModelString()", "Root Namespace: " + rootNamespace);

		// Create common datasources.
		String modelName = MMUtilities.formatNameString(getDisplayName(model));
		String modelSchema = nameMapper.getPersistentName(model, "schema_name");
		logger.logp(Level.FINER, className, "generateCognosModelString()", "Model schema: " + modelSchema);

		String packageDatasourceName = null;

		// The package data source takes the unsuffixed model name plus its formatted version date
		// and points at the model's own schema.
		packageDatasourceName = originalRootNamespace + " " + MMUtilities.formatVersionDate(MMUtilities.getModelVersionInteger(model.getTimestamp()));
		logger.logp(Level.FINER, className, "generateCognosModelString()", "Datasource name: " + packageDatasourceName);
		builder.addDataSource(packageDatasourceName, cognosDatasource, "limitedLocal", "", modelSchema);

		logger.logp(Level.FINER, className, "generateCognosModelString()", "Schema: " + monitorSchema);
		String monitorDatasourceName;

		// Second data source for the monitor schema. When its name equals the model name, "1" is
		// appended so the two entries differ, e.g. "Sales" becomes "Sales1". The date dimension
		// tables are read through this one.
		monitorDatasourceName = cognosDatasource;
		if (monitorDatasourceName.equals(modelName)) {
			monitorDatasourceName += "1";
		}
		logger.logp(Level.FINER, className, "generateCognosModelString()", " Monitor datasource name: " + monitorDatasourceName);
		builder.addDataSource(monitorDatasourceName, cognosDatasource, "limitedLocal", "", monitorSchema);

		Object filterObj = securityConfig.get("DATA_SECURITY_FILTER");
		List<DataSecurityFilterBean> filterList = new ArrayList<DataSecurityFilterBean>();

		// The copy holds fresh beans, so the merging and additions in processParentChildFilters
		// never alter the caller's filter objects.
		if (filterObj != null) {
			filterList = copyFilterList((List<DataSecurityFilterBean>) filterObj);
		}

		// Parent filters are pushed down to child contexts before the loop below reads each
		// context's filters.
		processParentChildFilters(model, filterList);

		cognosNames = new HashMap<String, String>();

		// Each visible context gets a namespace under the root, a nested query subject namespace
		// and a query subject over its fact view.
		for (MonitoringContextType thisMonitorContext : allMCs) {
			String mcNamespace = MMUtilities.formatNameString(getDisplayName(thisMonitorContext));
			cognosNames.put(thisMonitorContext.getId(), mcNamespace);
			builder.createNamespace(mcNamespace, rootNamespace);
			logger.logp(Level.FINER, className, "generateCognosModelString()", " Create namespace: " + mcNamespace
					+ " in namespace: " + rootNamespace);

			String mcQSNameSpace = getQuerySubjectNamespace(mcNamespace);
			builder.createNamespace(mcQSNameSpace, mcNamespace);
			logger.logp(Level.FINER, className, "generateCognosModelString()", " Create query subject namespace: "
					+ mcQSNameSpace + " in namespace: " + mcNamespace);

			String factTable, mcName = null;

			// Cross-version output reads the union view; otherwise the single-version view is
			// used.
			if (crossVersion) {
				mcName = nameMapper.getPersistentName(thisMonitorContext, "union_mc_view");    		
			} else {
				mcName = nameMapper.getPersistentName(thisMonitorContext, "mc_view");
			}

			factTable = mcName;
			logger.logp(Level.FINER, className, "generateCognosModelString()", " factTable: " + factTable);

			// The query subject reads the fact view through the package data source, and
			// updateQueryItems then fills in its items for this context.
			builder.createDbQuerySubjectForTable(mcNamespace, mcQSNameSpace, factTable, packageDatasourceName);

			builder.updateQueryItems(mcNamespace, mcQSNameSpace,
					thisMonitorContext, nameMapper, crossVersion);

			logger.logp(Level.FINER, className, "generateCognosModelString()", " Create query subject: " + mcNamespace + " in namespace: "
					+ mcQSNameSpace);

			// Add parent-child relationship if any
			MonitoringContextType parentMC = getParentMC(thisMonitorContext);

			// Joins the parent's MCIID to the child's PARENT_MCIID. allMCs lists parents before
			// children, so the parent's namespace was already created earlier in this loop.
			if (parentMC != null) {
				String parentNS = MMUtilities.formatNameString(getDisplayName(parentMC));
				builder.createRelationship(rootNamespace, parentNS
						+ " Query Subject", parentNS, mcNamespace, "MCIID", "=",
						"PARENT_MCIID", mcNamespace + " Query Subject");
			}

			// These filters now include those merged or copied from ancestors; each one is added
			// against this context's namespace.
			List<DataSecurityFilterBean> filters = getMCFilters(thisMonitorContext, filterList);
			for (DataSecurityFilterBean filter : filters) {
				builder.addDataSecurityFilter((String) securityConfig.get("NAMESPACE_NAME"),
						filter.getCamid(), filter.getEntityType(), mcNamespace, filter.getFilterValue());
				logger.logp(Level.FINER, className, "generateCognosModelString()", " Add data security filter: "
						+ filter);
			}
		}

		// Cube entries come from the dimensional model; cubes whose context is hidden are skipped.
		if (model.getDimensionalModel() != null && model.getDimensionalModel().getCube() != null) {   	

			Iterator<CubeType> cubeIterator = model.getDimensionalModel().getCube().iterator();

			while (cubeIterator.hasNext()) {
				List<String> updatedNameList = new ArrayList<String>();

				CubeType cube = cubeIterator.next();
				MonitoringContextType mc = cube.getMonitoringContextObject();

				if (mc.isHideFromDashboards()) {
					continue;
				}

				String currentNS = MMUtilities.formatNameString(getDisplayName(mc));

				// Every cube gets a measure dimension holding a count of MCIID named
				// InstancesCount, followed by one measure for each measure in the cube.
				builder.createDimension("Measure Dimension", currentNS, "measure");
				logger.logp(Level.FINER, className, "generateCognosModelString()", " Create measure dimension: "
						+ currentNS);

				builder.createMeasure(currentNS, "Measure Dimension",
						currentNS, "MCIID", "InstancesCount", "count", "integer");

				logger.logp(Level.FINEST, className, "generateCognosModelString()", " Create measure: InstancesCount");

				Iterator<MeasureType> mIterator = cube.getMeasure().iterator();
				while (mIterator.hasNext()) {
					MeasureType mt = mIterator.next();
					BaseMetricType measureSourceObject = mt.getSourceObject();

					String aggType = mt.getAggregationType().getName();
					QName qnameMetric = (QName) measureSourceObject.getType();
					String metricType = qnameMetric.getLocalPart();

					String queryItem = null;
					// Date and time sources are measured through their GMT query item, i.e. the
					// formatted name plus " (GMT)".
					if (metricType.equalsIgnoreCase("datetime")
							|| metricType.equalsIgnoreCase("date")
							|| metricType.equalsIgnoreCase("time")) {

						queryItem = MMUtilities.formatNameString(getDisplayName(measureSourceObject)) + " (GMT)";    			    			
					} else {
						queryItem = MMUtilities.formatNameString(getDisplayName(measureSourceObject));
					}

					// The aggregation name is translated by getCognosAggType, and the local part
					// of the metric type is passed as the data type.
					builder.createMeasure(currentNS, "Measure Dimension",
							currentNS, queryItem, MMUtilities.formatNameString(getDisplayName(mt)),
							getCognosAggType(aggType), metricType);

					logger.logp(Level.FINEST, className, "generateCognosModelString()", " Create measure: "
							+ MMUtilities.formatNameString(getDisplayName(mt)));
				}

				builder.evaluateDimension(currentNS, "Measure Dimension");
				logger.logp(Level.FINER, className, "generateCognosModelString()", " Evaluate dimension: Measure Dimension");

				// Holds pairs of dimension name and deepest level name; filled only when the DQM
				// flag is set, and used once all dimensions exist to adjust the scope of
				// InstancesCount.
				List<String[]> dimLevelList = new ArrayList<String[]>();

				// Every cube gets CreationTime and TerminationTime date dimensions, joined through
				// the context's fixed "(Dimension)" query items.
				createDatetimeDimension(builder, rootNamespace, currentNS, monitorSchema, "CreationTime", "CreationTime (Dimension)", monitorDatasourceName);
				logger.logp(Level.FINER, className, "generateCognosModelString()", " Create dimension: CreationTime");

				createDatetimeDimension(builder, rootNamespace, currentNS, monitorSchema, "TerminationTime", "TerminationTime (Dimension)", monitorDatasourceName);
				logger.logp(Level.FINER, className, "generateCognosModelString()", " Create dimension: TerminationTime");

				if (this.isDqmEnabledInitialPublish) {
					dimLevelList.add(new String[] { "CreationTime", "Day" });

					dimLevelList.add(new String[] { "TerminationTime", "Day" });
				}

				Iterator<DimensionType> dIterator = cube.getDimension().iterator();
				while (dIterator.hasNext()) {
					DimensionType dt = dIterator.next();
					String dimName = MMUtilities.formatNameString(getDisplayName(dt));

					// The first attribute's type decides the kind of dimension: anything other
					// than datetime or date builds a regular dimension from all attributes,
					// otherwise a Year, Month, Day date dimension.
					Iterator<DimensionAttributeType> iteratorAttr = dt.getAttribute().iterator();

					DimensionAttributeType dat = iteratorAttr.next();
					BaseMetricType bmt = dat.getAttributeSourceObject();
					QName qName = (QName)bmt.getType();
					String colType = qName.getLocalPart();
					if (!colType.toLowerCase().equalsIgnoreCase("datetime")
							&& !colType.toLowerCase().equalsIgnoreCase("date")) {
						builder.createDimension(dimName, currentNS, "regular");
						logger.logp(Level.FINER, className, "generateCognosModelString()", " Create dimension: "
								+ dimName);

						String queryItemName, levelName = null;

						// Attributes are keyed by their level number as text so that levels are
						// created in level order rather than list order; two attributes with the
						// same level number leave only the later one.
						Map<String, DimensionAttributeType> attributeMap = new HashMap<String, DimensionAttributeType>();

						iteratorAttr = dt.getAttribute().iterator();
						while (iteratorAttr.hasNext()) {
							DimensionAttributeType tempDat = iteratorAttr.next();
							attributeMap.put(String.valueOf(tempDat.getLevel().intValue()), tempDat);

							if (logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, className, "generateCognosModelString()",
										"Put level number: " + String.valueOf(tempDat.getLevel().intValue()));
							}
						}

						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, className, "generateCognosModelString()", "Attribute size: " + attributeMap.size());
						}

						// Levels are looked up from 1 to the map size, so level numbers are
						// expected to run from 1 without gaps; e.g. levels 1, 2 and 3 give the
						// lookups "1", "2" and "3".
						for (int i = 1; i <= attributeMap.size(); i++) {
							dat = attributeMap.get(String.valueOf(i));

							if (dat == null && logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, className, "generateCognosModelString()", "DimensionAttributeType value is null");
							}


							bmt = dat.getAttributeSourceObject();

							qName = (QName) bmt.getType();
							colType = qName.getLocalPart();

							queryItemName = null;

							levelName = MMUtilities.formatNameString(getDisplayName(dat));

							// The plain name is used only for single-version output and non-time
							// attributes; cross-version output or a time attribute uses the
							// "(Dimension)" query item.
							if (!crossVersion && !colType.equalsIgnoreCase("time")) {
								queryItemName = MMUtilities.formatNameString(getDisplayName(bmt));
							} else {
								queryItemName = MMUtilities.formatNameString(getDisplayName(bmt)) + " (Dimension)";
							}

							// In cross-version output, the fact query subject item under the
							// attribute's dimensionsk persistent name is renamed to the dimension
							// query item name. updatedNameList limits this to once per name per
							// cube when several attributes share a name.
							if (crossVersion) {
								if (!isContainsKey(updatedNameList, queryItemName)) {
									updatedNameList.add(queryItemName);

									builder.modifyQueryItem(currentNS, currentNS
											+ " Query Subject", nameMapper.getPersistentName(dat, "dimensionsk"), queryItemName);
								}
							}

							// Levels are added in level-number order, each over the context's
							// query subject.
							builder.createLevel(currentNS, dimName, currentNS, levelName, queryItemName, false);

							logger.logp(Level.FINER, className, "generateCognosModelString()", " Create level: "
									+ levelName);

						}

						// Records the highest-numbered level as the level to scope to, e.g. the
						// level-3 name when levels run from 1 to 3.
						if (this.isDqmEnabledInitialPublish) {
							dimLevelList.add(new String[] { dimName, MMUtilities.formatNameString(getDisplayName(attributeMap.get(String.valueOf(attributeMap.size())))) });
						}
					} else {
						// Date dimensions use the first attribute's metric; its "(Dimension)"
						// query item becomes the join key into the time table.
						String queryItemName = MMUtilities.formatNameString(getDisplayName(bmt)) + " (Dimension)";

						if (crossVersion) {
							if (!isContainsKey(updatedNameList, queryItemName)) {
								updatedNameList.add(queryItemName);

								builder.modifyQueryItem(currentNS, currentNS
										+ " Query Subject", nameMapper.getPersistentName(dat, "dimensionsk"), queryItemName);
							}
						}

						createDatetimeDimension(builder, rootNamespace, currentNS, monitorSchema, dimName, queryItemName, monitorDatasourceName);

						logger.logp(Level.FINER, className, "generateCognosModelString()", " Create datetime dimension: "
								+ dimName);

						if (this.isDqmEnabledInitialPublish) {
							dimLevelList.add(new String[] { dimName, "Day" });
						}
					}

					// Each dimension is evaluated after its levels exist and before the scope
					// relationships are built.
					builder.evaluateDimension(currentNS, dimName);

				}

				// Scope relationships are created once every dimension of the cube exists;
				// InstancesCount is then scoped to the recorded level of each dimension.
				builder.createScopeRelationships(currentNS);

				for (String[] dimLevel : dimLevelList) {
					builder.adjustScopeRelationships(currentNS,
							"Measure Dimension", "InstancesCount", dimLevel[0], dimLevel[1]);
				}
			}

		}

		// Object security is enabled on the root namespace only when at least one filter is
		// configured.
		List<ObjectSecurityFilterBean> objectSecurityFilters = getObjectSecurityFilters(securityConfig);
		if (objectSecurityFilters.size() > 0) {
			builder.enableObjectSecurity(rootNamespace);
			logger.logp(Level.FINER, className, "generateCognosModelString()", " Enable object security: " + rootNamespace);
		}

		for (ObjectSecurityFilterBean filter : objectSecurityFilters) {
			String filterMcId = filter.getMcId();
			String filterObjectId = filter.getObjectId();
			String filterObjectType = filter.getObjectType();

			// A filter whose context is hidden or unknown gets no name here and is skipped.
			String mcName = getMcNameById(filterMcId);

			String objectName = null;

			if (mcName != null) {
				// Measures and dimensions resolve to their formatted display names; an id that
				// matches nothing yields null, and the filter is dropped.
				if ("measure".equalsIgnoreCase(filterObjectType) || "dimension".equalsIgnoreCase(filterObjectType)) {
					objectName = getObjectNameByIdType(model, filterMcId, filterObjectId, filterObjectType);

					if (objectName != null) {
						builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
								filterObjectType, objectName, filter.getSecurityRuleList());
						logger.logp(Level.FINER, className, "generateCognosModelString()", " Add object security: " + filter);
					}
				} else if ("queryItem".equalsIgnoreCase(filterObjectType)) {
					// Fixed items are matched ignoring case; CreationTime and TerminationTime each
					// protect both their GMT and their Dimension query item.
					if ("COMPLETED".equalsIgnoreCase(filterObjectId)) {
						builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
								filterObjectType, "COMPLETED", filter.getSecurityRuleList());
						logger.logp(Level.FINER, className, "generateCognosModelString()", " Add object security: " + filter);
					} else if ("CreationTime".equalsIgnoreCase(filterObjectId)) {
						builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
								filterObjectType, "CreationTime (GMT)", filter.getSecurityRuleList());
						builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
								filterObjectType, "CreationTime (Dimension)", filter.getSecurityRuleList());
						logger.logp(Level.FINER, className, "generateCognosModelString()", " Add object security: " + filter);

					} else if ("TerminationTime".equalsIgnoreCase(filterObjectId)) {
						builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
								filterObjectType, "TerminationTime (GMT)", filter.getSecurityRuleList());
						builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
								filterObjectType, "TerminationTime (Dimension)", filter.getSecurityRuleList());
						logger.logp(Level.FINER, className, "generateCognosModelString()", " Add object security: " + filter);

					} else {
						// Any other id is looked up among the context's metrics, counters and
						// stopwatches. A date or time metric has three query items and each one
						// gets the rule, while any other metric has one.
						BaseMetricType bmt = getMetricById(filterMcId, filterObjectId);

						if (bmt != null) {
							QName qnameMetric = (QName) bmt.getType();
							String metricType = qnameMetric.getLocalPart();

							if (metricType.equalsIgnoreCase("datetime")
									|| metricType.equalsIgnoreCase("date")
									|| metricType.equalsIgnoreCase("time")) {

								objectName = MMUtilities.formatNameString(getDisplayName(bmt));

								builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
										filterObjectType, objectName + " (GMT)", filter.getSecurityRuleList());
								builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
										filterObjectType, objectName + " (Dimension)", filter.getSecurityRuleList());
								builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
										filterObjectType, objectName + " (GMT offset)", filter.getSecurityRuleList());
								logger.logp(Level.FINER, className, "generateCognosModelString()", " Add object security: " + filter);
							} else {
								objectName = MMUtilities.formatNameString(getDisplayName(bmt));

								builder.addObjectSecurityFilter(mcName, (String) securityConfig.get("NAMESPACE_NAME"),
										filterObjectType, objectName, filter.getSecurityRuleList());
								logger.logp(Level.FINER, className, "generateCognosModelString()", " Add object security: " + filter);
							}

						}
					}
				}
			}
		}

		// A name passed in by the caller is kept. Otherwise cross-version packages take the bare
		// model name and single-version ones add the formatted version date, both using the name
		// before any root namespace suffix.
		if (packageName == null) {
			if (crossVersion) {
				packageName = originalRootNamespace;    	    
			} else {
				packageName = originalRootNamespace + " " + MMUtilities.formatVersionDate(MMUtilities.getModelVersionInteger(model.getTimestamp()));
			}
		}

		// The package user and admin lists are passed only when security is on; otherwise both
		// stay null.
		boolean isSecurity = (Boolean) securityConfig.get("PROP_IS_SECURITY");

		List<PackageSecurityBean> userAccessList = null;
		List<PackageSecurityBean> adminList = null;
		if (isSecurity) {
			userAccessList = (List<PackageSecurityBean>) securityConfig.get("PROP_PACKAGE_USER_ACCESS_LIST");
			adminList = (List<PackageSecurityBean>) securityConfig.get("PROP_PACKAGE_ADMIN_LIST");
		} 

		// The package is built from the root namespace in bracketed form and is then published
		// under /content.
		builder.createPackage("[" + rootNamespace + "]", "[" + rootNamespace + "]", packageName, userAccessList, adminList, this.isDqmEnabledInitialPublish);
		builder.publishPackage(packageName, "/content");
		logger.logp(Level.FINER, className, "generateCognosModelString()",
				" Create and publish package: " + packageName);

		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(className, "generateCognosModelString()");
		}
		// The version number gets three zeros appended, e.g. 42 becomes "42000", and is stamped
		// into the returned log.
		String timestamp = new Long(MMUtilities.getModelVersionInteger(model.getTimestamp())).toString()+"000";
		// Only SCRIPT_PLAYER_TYPE, in any case, selects the script player log; every other type
		// returns the metadata provider log.
		if (type.equalsIgnoreCase(SCRIPT_PLAYER_TYPE)) {
			logger.logp(Level.FINER, className, "generateCognosModelString()", " Get script player action log.");
			return builder.getScriptPlayerActionLogXML(timestamp);
		} else {
			logger.logp(Level.FINER, className, "generateCognosModelString()", " Get metadata service action log.");
			return builder.getMDProviderActionLogXML(timestamp);
		}
	}

	private String getQuerySubjectNamespace(String mcName) {
		return mcName + " Query Subject";
	}

	/**
	 * Walks the top-level contexts depth-first, each parent before its children. A hidden context
	 * is left out, but its children are still visited and kept when visible, e.g. a hidden A with
	 * a visible child B gives [B].
	 */
	private static List<MonitoringContextType> getAllMonitoringContext(MonitorType model) {
		List<MonitoringContextType> contextList = new ArrayList<MonitoringContextType>();

		Iterator<MonitoringContextType> modelMcIterator = model
		.getMonitorDetailsModel().getMonitoringContext().iterator();

		// Iterator for MonitoringContextType objects.
		while (modelMcIterator.hasNext()) {
			MonitoringContextType thisMonitorContext = modelMcIterator
			.next();

			if (!thisMonitorContext.isHideFromDashboards()) {
				contextList.add(thisMonitorContext);
			}

			contextList.addAll(getAllMonitoringContext(thisMonitorContext));
		}

		return contextList;
	}

	/**
	 * Same walk over the contexts nested under one context, leaving out the context itself.
	 */
	private static List<MonitoringContextType> getAllMonitoringContext(MonitoringContextType mc) {
		List<MonitoringContextType> contextList = new ArrayList<MonitoringContextType>();

		Iterator<MonitoringContextType> mcIterator = mc.getMonitoringContext().iterator();

		// Iterator for MonitoringContextType objects.
		while (mcIterator.hasNext()) {
			MonitoringContextType thisMonitorContext = mcIterator
			.next();

			if (!thisMonitorContext.isHideFromDashboards()) {
				contextList.add(thisMonitorContext);
			}

			contextList.addAll(getAllMonitoringContext(thisMonitorContext));
		}

		return contextList;
	}

	/**
	 * Maps a monitor aggregation name, ignoring case, to the builder's name, e.g. "AVG" gives
	 * "average" and "stddev" gives "standardDeviation"; an unmatched name returns null.
	 */
	private String getCognosAggType(String monAggType) {
		String cognosAggType = null;

		if (monAggType.equalsIgnoreCase("avg")) {
			cognosAggType = "average";
		} else if (monAggType.equalsIgnoreCase("sum")) {
			cognosAggType = "sum";
		} else if (monAggType.equalsIgnoreCase("min")) {
			cognosAggType = "minimum";
		} else if (monAggType.equalsIgnoreCase("max")) {
			cognosAggType = "maximum";
		} else if (monAggType.equalsIgnoreCase("count")) {
			cognosAggType = "count";
		} else if (monAggType.equalsIgnoreCase("stddev")) {
			cognosAggType = "standardDeviation";
		}else if (monAggType.equalsIgnoreCase("countdistinct")) {
			cognosAggType = "countDistinct";
		}else if (monAggType.equalsIgnoreCase("median")) {
			cognosAggType = "median";
		}else if (monAggType.equalsIgnoreCase("variance")) {
			cognosAggType = "variance";
		}

		return cognosAggType;
	}

	/**
	 * Linear search with equals over the names already renamed in the current cube.
	 */
	private boolean isContainsKey(List<String> strList, String key) {
		Iterator iterator = strList.iterator();
		String str = null;
		while (iterator.hasNext()) {
			str = (String) iterator.next();
			if (str.equals(key)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds a Year, Month, Day date dimension over the DIM_TIME table. The table's query subject
	 * is named dimensionName plus " (Dimension)", sits inside the context's query subject
	 * namespace, is read through cognosDataSource, and is joined by its Key to mcQueryItem on the
	 * context's query subject.
	 */
	private void createDatetimeDimension(ActionLogBuilder builder, String rootNamespace, String currentNS, String monitorSchema,  
			String dimensionName, String mcQueryItem, String cognosDataSource) {  	
		String querySubjectNamespace = getQuerySubjectNamespace(currentNS);
		String querySubjectName = null;

		querySubjectName = dimensionName + " (Dimension)";    	    	
		String dimTimeTable = "DIM_TIME";
		String mcQuerySubject = currentNS;

		builder.createDimension(dimensionName, currentNS, "regular");
		builder.createDbQuerySubjectForTable(querySubjectName, querySubjectNamespace, dimTimeTable, cognosDataSource); 
		builder.updateDatetimeQueryItems(querySubjectName, querySubjectNamespace); 
		builder.createRelationship(rootNamespace, querySubjectNamespace, querySubjectName, mcQuerySubject, "Key", "=", mcQueryItem);

		// Member sort is enabled before any sort is added to a level.
		builder.enableMemberSort(currentNS, dimensionName);

		builder.createLevel(currentNS, dimensionName, querySubjectName, "Year", "Year", true); 
		builder.addMemberSort(currentNS, dimensionName, "Year", "Year");

		// Month members show Month Name but sort by Month Number, so they follow calendar order
		// rather than alphabetical order.
		builder.createLevel(currentNS, dimensionName, querySubjectName, "Month", "Month Name", true); 
		builder.addMemberSort(currentNS, dimensionName, "Month", "Month Number");

		builder.createLevel(currentNS, dimensionName, querySubjectName, "Day", "Day", true); 

		builder.addMemberSort(currentNS, dimensionName, "Day", "Day");

		builder.evaluateDimension(currentNS, dimensionName);
	}

	/**
	 * Returns the name of a NamedElementType.
	 * 
	 * @param ne the named element.
	 * @return  the display name, or the id if the display name is blank
	 */
	public static String getDisplayName(NamedElementType ne) {
		String result= ne.getDisplayName();
		if( null == result || "".equals(result.trim()) )  
			return ne.getId();  
		else
			return result;
	}


	/**
	 * Returns the formatted namespace name of the first visible context with this id, or null when
	 * allMCs is unset or no visible context matches.
	 */
	private String getMcNameById(String mcId) {
		String mcName = null;
		if (allMCs != null) {
			for (MonitoringContextType context : allMCs) {
				if (mcId.equals(context.getId())) {
					mcName = MMUtilities.formatNameString(getDisplayName(context));
					break;
				}
			}
		}

		return mcName;
	}

	/**
	 * Searches the visible context with this id for a metric, counter or stopwatch with the given
	 * id, in that order; returns null when none matches.
	 */
	private BaseMetricType getMetricById(String mcId, String objectId) {
		BaseMetricType bmtOutput = null;

		if (allMCs != null) {
			for (MonitoringContextType context : allMCs) {
				if (mcId.equals(context.getId())) {
					List<BaseMetricType> bmtList = getAllBaseMetrics(context);

					for (BaseMetricType bmt : bmtList) {
						if (objectId.equals(bmt.getId())) {
							bmtOutput = bmt;
							break;
						}
					}
					if (bmtOutput != null) {
						break;
					}
				}
			}
		}

		return bmtOutput;
	}

	/**
	 * Resolves an object id to its formatted display name by type. InstancesCount, CreationTime
	 * and TerminationTime are fixed names and are returned as given rather than looked up;
	 * unmatched ids and unknown types give null.
	 */
	private String getObjectNameByIdType(MonitorType model, String mcId, String objectId, String type) {
		String objName = null;
		if ("queryItem".equalsIgnoreCase(type)) {
			if (allMCs != null) {
				for (MonitoringContextType context : allMCs) {
					if (mcId.equals(context.getId())) {
						List<BaseMetricType> bmtList = getAllBaseMetrics(context);

						for (BaseMetricType bmt : bmtList) {
							if (objectId.equals(bmt.getId())) {    
								objName = MMUtilities.formatNameString(getDisplayName(bmt));

								break;
							}
						}
						if (objName != null) {
							break;
						}
					}
				}
			}	
		} else if ("measure".equalsIgnoreCase(type)) {
			// Measure.
			if (!"InstancesCount".equalsIgnoreCase(objectId)) {
				// Measures, and dimensions below, are searched in the cube whose context id
				// matches, and the first match found wins.
				for (CubeType cube : model.getDimensionalModel().getCube())  {
					if (mcId.equals(cube.getMonitoringContextObject().getId())) {

						// Measure objects.
						Iterator<MeasureType> mIterator = cube.getMeasure().iterator();

						while (mIterator.hasNext()) {
							MeasureType measure = mIterator.next();

							if (objectId.equals(measure.getId())) {
								objName = MMUtilities.formatNameString(getDisplayName(measure));

								break;
							}

						}						
						if (objName != null) {
							break;
						}
					}
				}
			} else {
				objName = objectId;
			}

		} else if ("dimension".equalsIgnoreCase(type)) {
			// Dimension objects.
			if (!"CreationTime".equalsIgnoreCase(objectId) 
					&& !"TerminationTime".equalsIgnoreCase(objectId)) {
				for (CubeType cube : model.getDimensionalModel().getCube())  {
					if (mcId.equals(cube.getMonitoringContextObject().getId())) {
						Iterator<DimensionType> dIterator = cube.getDimension().iterator();

						while (dIterator.hasNext()) {
							DimensionType dim = dIterator.next();

							if (objectId.equals(dim.getId())) {
								objName = MMUtilities.formatNameString(getDisplayName(dim));

								break;
							}

						}						
						if (objName != null) {
							break;
						}

					}
				}
			} else {
				objName = objectId;
			}
		}

		return objName;
	}

	/**
	 * Joins metrics, counters and stopwatches, in that order, into a new list, so the lookups
	 * search ids across all three together.
	 */
	private List<BaseMetricType> getAllBaseMetrics(MonitoringContextType mc) {
		List<BaseMetricType> bmtList = new ArrayList<BaseMetricType>();

		bmtList.addAll(mc.getMetric());
		bmtList.addAll(mc.getCounter());
		bmtList.addAll(mc.getStopwatch());

		return bmtList; 
	}

	// Propagate data security filters from each top-level monitoring context down to its children.
	private void processParentChildFilters(MonitorType model, List<DataSecurityFilterBean> filterList) {
		// Starts from every top-level context, hidden or not, since it walks the model tree rather
		// than allMCs.
		Iterator<MonitoringContextType> modelMcIterator = model.getMonitorDetailsModel()
		.getMonitoringContext().iterator();

		// Iterator for MonitoringContextType objects.
		while (modelMcIterator.hasNext()) {
			MonitoringContextType currentContext = modelMcIterator.next();   			

			processParentChildFilters(currentContext, filterList);
		}
	}

	/**
	 * For each filter of this context and each direct child, a child filter with the same camid,
	 * ignoring case, becomes "parent AND child"; otherwise a copy of the parent filter is added
	 * for the child. Children are processed afterwards, so merged values flow down: e.g. parent
	 * "A" and child "B" give the child "A AND B", and a grandchild with no filter of its own then
	 * receives "A AND B".
	 */
	private void processParentChildFilters(MonitoringContextType currentParentContext, List<DataSecurityFilterBean> filterList) {    	
		List<DataSecurityFilterBean> currentParentMCFilters = getMCFilters(currentParentContext, filterList);

		for (DataSecurityFilterBean currentParentFilter : currentParentMCFilters) {
			Iterator<MonitoringContextType> mcIterator = currentParentContext.getMonitoringContext().iterator();

			while (mcIterator.hasNext()) {
				MonitoringContextType childContext = mcIterator.next();

				List<DataSecurityFilterBean> childMCFilters = getMCFilters(childContext, filterList);
				boolean isMerged = false;

				for (DataSecurityFilterBean currentChildFilter : childMCFilters) {
					if (currentChildFilter.getCamid().equalsIgnoreCase(currentParentFilter.getCamid())) {
						// The bean is shared with filterList, so this updates the stored filter in
						// place.
						currentChildFilter.setFilterValue(currentParentFilter.getFilterValue() + " AND " + currentChildFilter.getFilterValue());
						isMerged = true;

						break;
					}
				}  

				if (!isMerged) {
					DataSecurityFilterBean newFilter = new DataSecurityFilterBean();
					newFilter.setCamid(currentParentFilter.getCamid());
					newFilter.setEntityType(currentParentFilter.getEntityType());
					newFilter.setFilterValue(currentParentFilter.getFilterValue());
					newFilter.setMcId(childContext.getId());

					filterList.add(newFilter);
				}
			}
		} 

		for (MonitoringContextType childContext : currentParentContext.getMonitoringContext()) {
			processParentChildFilters(childContext, filterList);
		}
	}

	/**
	 * Returns a new list holding the same bean objects from filterList whose mc id equals the
	 * context id exactly.
	 */
	private List<DataSecurityFilterBean> getMCFilters(MonitoringContextType context, List<DataSecurityFilterBean> filterList) {
		String mcId = context.getId();
		List<DataSecurityFilterBean> result = new ArrayList<DataSecurityFilterBean>();

		for (DataSecurityFilterBean filter : filterList) {
			if (filter.getMcId().equals(mcId)) {
				result.add(filter);
			}
		}

		return result;
	}

	/**
	 * Finds the visible context that lists this one among its direct children, matching ids
	 * ignoring case; returns null for a top-level context or one whose parent is hidden.
	 */
	private MonitoringContextType getParentMC(MonitoringContextType currentContext) {
		MonitoringContextType parentMC = null;

		for (MonitoringContextType mc : allMCs) {
			Iterator<MonitoringContextType> mcIterator = mc.getMonitoringContext()
			.iterator();

			while (mcIterator.hasNext()) {
				MonitoringContextType thisMonitorContext = mcIterator
				.next();

				if (thisMonitorContext.getId().equalsIgnoreCase(currentContext.getId())) {
					parentMC = mc;

					break;
				}
			}
			if (parentMC != null) {
				break;
			}
		}

		return parentMC;
	}    

	@SuppressWarnings("unchecked")
	private List<ObjectSecurityFilterBean> getObjectSecurityFilters(HashMap<String, Object> securityConfig) {
		List<ObjectSecurityFilterBean> result = new ArrayList<ObjectSecurityFilterBean>();

		Object filterObj = securityConfig.get("OBJECT_SECURITY_FILTER");
		if (filterObj != null) {
			result = (List<ObjectSecurityFilterBean>) filterObj;
		}

		return result;
	}

	/**
	 * Copies each bean field by field; a null or empty input gives a new empty list.
	 */
	private List<DataSecurityFilterBean> copyFilterList(
			List<DataSecurityFilterBean> fromFilterList) {
		List<DataSecurityFilterBean> toFilterList = new ArrayList<DataSecurityFilterBean>();

		if (fromFilterList == null || fromFilterList.size() <= 0) {
			return toFilterList;
		}

		for (DataSecurityFilterBean filter : fromFilterList) {
			DataSecurityFilterBean newFilter = new DataSecurityFilterBean();
			newFilter.setCamid(filter.getCamid());
			newFilter.setEntityType(filter.getEntityType());
			newFilter.setFilterValue(filter.getFilterValue());
			newFilter.setMcId(filter.getMcId());

			toFilterList.add(newFilter);
		}

		return toFilterList;
	}

	/**
	 * When useId is set, each visible context's display name becomes its id. Within each context,
	 * the first metric, counter or stopwatch with a given display name keeps it, and later
	 * duplicates are renamed through getUniqueMetricName; the names are changed on the model
	 * objects themselves.
	 */
	private void resolveNameConflicts(List<MonitoringContextType> allMCs, boolean useId) {
		String METHODNAME = "resolveNameConflicts(List<MonitoringContextType> allMCs, boolean useId)";
		List<BaseMetricType> bmtList = null;
		for (MonitoringContextType mc : allMCs) {
			if (useId) {
				logger.logp(Level.FINER, className, METHODNAME, "Replace MC display name: " + mc.getDisplayName() + " with ID: " + mc.getId());
				mc.setDisplayName(mc.getId());
			}
			
			bmtList = getAllBaseMetrics(mc);
			HashMap<String, String> nameIDMapping = new HashMap<String, String>();

			for (BaseMetricType bmt : bmtList) {
				String newName = null;
				String oldName = bmt.getDisplayName();

				// The map is keyed by display name, so this finds an earlier metric in the same
				// context with the same name. Generated names are recorded too, so later
				// duplicates skip them.
				if (nameIDMapping.get(oldName) == null) {
					nameIDMapping.put(oldName, bmt.getId());
				} else {
					newName = getUniqueMetricName(nameIDMapping, oldName);
					logger.logp(Level.FINER, className, METHODNAME, "Replace Metric display name: " + bmt.getDisplayName() + " with: " + newName);

					nameIDMapping.put(newName, bmt.getId());
					bmt.setDisplayName(newName);
				}
			}
		}
	}

	/**
	 * Appends the smallest free counter starting at 1, e.g. "Total" gives "Total 1", or "Total 2"
	 * when "Total 1" is already taken.
	 */
	private String getUniqueMetricName(HashMap<String, String> nameIDMapping, String pendingMetricName) {
		String uniqueName = pendingMetricName;
		int counter = 1;

		uniqueName = pendingMetricName + " " + counter;

		while (nameIDMapping.get(uniqueName) != null) {
			counter ++;
			uniqueName = pendingMetricName + " " + counter;
		}

		return uniqueName;
	}

	/**
	 * Appends counter 1, 2 and so on, with no space, until the name differs from every context
	 * namespace; e.g. "Orders" with a context also named "Orders" becomes "Orders1", or "Orders2"
	 * if "Orders1" is taken too.
	 */
	private String getUniqueRootNamespace(List<MonitoringContextType> allMCs, String rootNamespace) {
		String resultNamespace = rootNamespace;

		Set<String> namespaceSet = new HashSet<String>();

		for (MonitoringContextType mc : allMCs) {
			String mcNamespace = MMUtilities.formatNameString(getDisplayName(mc));

			namespaceSet.add(mcNamespace);
		}

		int counter = 1;
		while (namespaceSet.contains(resultNamespace)) {
			resultNamespace = rootNamespace + counter;

			counter++;
		}

		return resultNamespace;
	}
}
