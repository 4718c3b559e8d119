package com.ibm.wbimonitor.xml.server.gen.dynamicgen;

import com.ibm.etools.ejb.CMPAttribute;
import com.ibm.etools.ejb.ContainerManagedEntity;
import com.ibm.etools.ejb.EJBJar;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.etools.ejbdeploy.core.utils.EjbDeployUtil;
import com.ibm.etools.ejbrdbmapping.BackendManager;
import com.ibm.etools.ejbrdbmapping.EjbRdbDocumentRoot;
import com.ibm.etools.ejbrdbmapping.EjbrdbmappingFactory;
import com.ibm.etools.ejbrdbmapping.PrimaryTableStrategy;
import com.ibm.etools.ejbrdbmapping.RDBEjbFieldMapper;
import com.ibm.etools.ejbrdbmapping.RDBEjbMapper;
import com.ibm.etools.ejbrdbmapping.RdbSchemaProperies;
import com.ibm.etools.ejbrdbmapping.command.MapEditModel;
import com.ibm.etools.ejbrdbmapping.command.MappingEditModel;
import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLConstraint;
import com.ibm.etools.rdbschema.SQLReference;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rdbschema.impl.RDBSchemaFactoryImpl;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.mapping.Mapping;

/**
 * Generates the mapping files needed to map the MonitorContextUniqueIdBean CMP
 * entity bean to a backend table.
 */
public class MonitorContextUniqueIdEJBToRDBMappingGenerator  {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/** Used for all logging. */
	private static final Logger logger = Logger
			.getLogger(MonitorContextUniqueIdEJBToRDBMappingGenerator.class
					.getName());

	static {
		// Every instance's log output also goes to the plugin's log file handler.
		logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
	}

	/** The EJB module project for the installed application project. */
	private IProject enterpriseJavaBeanProject;

	/** The EJB module's runtime configuration . */
	private EJBNatureRuntime enterpriseJavaBeanProjectNature;

	/**
	 * Manages the backend folders and allows to generate the map and schema
	 * resources needed for drop, create and runtime phases.
	 */
	private BackendManager backendManager;

	/**
	 * Identifies the backend folder in which the map and schema files are
	 * stored.
	 */
	private String backendID;

	/** Holds the edit models for all map files. */
	private MappingEditModel mappingEditModel;

	/** The name of the schema to contain the database tables. */
	private String databaseSchemaName;

	/** Identifies the type of sql vendor we're targeting (e.g., DB2). */
	private SQLVendorType sqlVendorType;

	/** The exact vendor adapter for the chosen sql vendor type. */
	private SQLVendor sqlVendor;

	/**
	 * The mapping between all sql vendor type names and the primitives for
	 * those types.
	 */
	private XMIResource sqlPrimitivesResource;

	/** The EJB module's deployment descriptor. */
	private EJBJar deploymentDescriptor;

	/** The top level database element. */
	private RDBDatabase database;

	/** The database schema containing the database tables. */
	private RDBSchema schema;

	/**
	 * The root element of the EJB to RDB map file.
	 */
	private EjbRdbDocumentRoot enterpriseJavaBeanToRelationalDatabaseMap;

	/** Java to SQL type mapping for the chosen SQL vendor type. */
	private Mapping javaToSQLTypeMapping;

	/** Used to grab the edit model that is shared between steps. */
	private static String EDIT_MODEL_ACCESSOR_KEY = MonitorContextUniqueIdEJBToRDBMappingGenerator.class.getName(); 

	/**
	 * Constructor for MonitorContextUniqueIdEJBToRDBMappingGenerator.
	 * 
	 * @param sqlVendorTypeName
	 *            The identifier for the SQL vendor type to which we're mapping
	 *            the EJBs.
	 */
	public MonitorContextUniqueIdEJBToRDBMappingGenerator(String sqlVendorTypeName) {
		// The name must match a known SQLVendorType; every vendor, primitive and type-map lookup
		// below depends on the resulting value.
		super();
		sqlVendorType = SQLVendorType.get(sqlVendorTypeName);
	}

	/**
	 * @return Returns the database schema name in which we create new tables.
	 */
	private String getDatabaseSchemaName() {
		return databaseSchemaName;
	}

	/**
	 * @return Returns the enterpriseJavaBeanProject.
	 */
	private IProject getEnterpriseJavaBeanProject() {
		return enterpriseJavaBeanProject;
	}

	/**
	 * @return Returns the enterpriseJavaBeanProjectNature.
	 */
	private EJBNatureRuntime getEnterpriseJavaBeanProjectNature() {
		// The nature is cached on first use, so the project must be set before then; one instance
		// stays bound to the first project it sees.
		if (enterpriseJavaBeanProjectNature == null) {
			enterpriseJavaBeanProjectNature = EJBNatureRuntime
					.getRuntime(getEnterpriseJavaBeanProject());
		}
		return enterpriseJavaBeanProjectNature;
	}

	/**
	 * @return Returns the sQL vendor type.
	 */
	private SQLVendorType getSqlVendorType() {
		return sqlVendorType;
	}

	/**
	 * @return Returns the exact SQL vendor object for the chosen vendor type.
	 */
	private SQLVendor getSqlVendor() {
		if (sqlVendor == null)
			sqlVendor = RDBSchemaFactoryImpl.getVendorFor(sqlVendorType
					.getValue());
		return sqlVendor;
	}

	/**
	 * @return Returns the backend manager.
	 */
	private BackendManager getBackendManager() {
		if (backendManager == null)
			backendManager = BackendManager
					.singleton(getEnterpriseJavaBeanProjectNature());
		return backendManager;
	}

	/**
	 * @return Returns the backendID.
	 */
	private String getBackendID() {
		return backendID;
	}

	/**
	 * Returns the mapping edit model
	 * 
	 * @return The map edit model grabbed for write.
	 */
	private MappingEditModel getMappingEditModel() {
		// The edit model is taken for write under EDIT_MODEL_ACCESSOR_KEY and held until
		// saveResources releases it under the same key. It is opened for the current backendID, so
		// createBackendFolder must run before the first call.
		if (mappingEditModel == null)
			mappingEditModel = EjbDeployUtil
					.getMappingEditModelForWrite(EDIT_MODEL_ACCESSOR_KEY,
							getEnterpriseJavaBeanProjectNature(),
							getBackendID());
		return mappingEditModel;
	}

	/**
	 * 
	 * @return the top level database (RDBDatabase).
	 */
	private RDBDatabase getDatabase() {
		if (database == null) {
			database = RDBSchemaFactory.eINSTANCE.createRDBDatabase();
			database.setName("STATE");
			database.setDomain(getSqlVendor());
			database.setDataTypeSet(RDBSchemaFactoryImpl
					.getPrimitivesFor(getSqlVendorType().getValue()));
			// The database gets its own XMI resource, so saveResources can save it through
			// eResource().
			getMappingEditModel().makeDatabaseXmiResource(database);
		}
		return database;
	}

	/**
	 * @return Returns the deploymentDescriptor.
	 */
	private EJBJar getDeploymentDescriptor() {
		if (deploymentDescriptor == null)
			deploymentDescriptor = (EJBJar) getEnterpriseJavaBeanProjectNature()
					.getEjbXmiResource().getContents().get(0);
		return deploymentDescriptor;
	}

	/**
	 * Returns a data member type with the given name.
	 * 
	 * @param memberTypeID
	 *            The ID of the member type to retrieve.
	 * 
	 * @return The member type; otherwise, <code>null</code> if it could not be
	 *         found.
	 */
	private RDBMemberType findMemberTypeByID(String memberTypeID) {
		return (RDBMemberType) getSQLPrimitivesResource().getIDToEObjectMap()
				.get(memberTypeID);
	}

	/**
	 * @return Returns the SQL primitives resource that maps SQLVendor types to
	 *         primitives. It's used to resolve MemberType proxies.
	 */
	private XMIResource getSQLPrimitivesResource() {
		if (sqlPrimitivesResource == null)
			sqlPrimitivesResource = new XMIResourceImpl(URI
					.createURI(getSqlVendorType().getName()
							+ "_Primitives.xmi"));
		// A load failure is only printed. The resource is returned anyway, possibly without
		// contents, so later ID lookups can come back null.
		if (!sqlPrimitivesResource.isLoaded()) {
			try {
				sqlPrimitivesResource.load(Collections.EMPTY_MAP);
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return sqlPrimitivesResource;
	}

	/**
	 * @return Returns the mapping between Java types and the SQL types for the
	 *         target SQL vendor type.
	 */
	private Mapping getJavaToSQLTypeMapping() {
		if (javaToSQLTypeMapping == null) {
			XMIResource javaSQLTypeMappingResource = new XMIResourceImpl(URI
					.createURI("Javato" + getSqlVendorType().getName()
							+ "TypeMaps.xmi"));
			if (!javaSQLTypeMappingResource.isLoaded()) {
				try {
					javaSQLTypeMappingResource.load(Collections.EMPTY_MAP);
				} catch (IOException exception) {
					throw new RuntimeException(exception);
				}
			}
			// The type map file is expected to hold the Mapping as its first root object.
			javaToSQLTypeMapping = (Mapping) javaSQLTypeMappingResource
					.getContents().get(0);
		}

		return javaToSQLTypeMapping;
	}

	/**
	 * 
	 * @return the database schema (RDBSchema).
	 */
	private RDBSchema getSchema() {
		if (schema == null) {
			schema = RDBSchemaFactory.eINSTANCE.createRDBSchema();
			schema.setName(getDatabaseSchemaName());
			schema.setDatabase(getDatabase());
			// The schema gets its own XMI resource, saved separately from the database and tables.
			getMappingEditModel().makeSchemaXmiResource(schema);
		}
		return schema;
	}

	/**
	 * @return Returns the root EJB to RDB map for the EJBs.
	 */
	private EjbRdbDocumentRoot getEnterpriseJavaBeanToRelationalDatabaseMap() {
		if (enterpriseJavaBeanToRelationalDatabaseMap == null) {
			enterpriseJavaBeanToRelationalDatabaseMap = EjbrdbmappingFactory.eINSTANCE
					.createEjbRdbDocumentRoot();
			enterpriseJavaBeanToRelationalDatabaseMap.setTopToBottom(true);
			// This reads the field directly instead of calling getMappingEditModel, so the edit
			// model must already be open. In generateEJBToRDBMapping, createTable (via
			// getDatabase) opens it before any mapper asks for this map.
			XMIResource ejbToRDBMapping = (XMIResource) mappingEditModel
					.getOrCreateMapXmiResource();
			// The root map is added to the map resource so that saveResources can reach it through
			// eResource().
			ejbToRDBMapping.getContents().add(
					enterpriseJavaBeanToRelationalDatabaseMap);
			// The map goes from the EJB deployment descriptor (input) to the database (output).
			enterpriseJavaBeanToRelationalDatabaseMap.getInputs().add(
					getDeploymentDescriptor());
			enterpriseJavaBeanToRelationalDatabaseMap.getOutputs().add(
					getDatabase());
			RdbSchemaProperies properties = EjbrdbmappingFactory.eINSTANCE
					.createRdbSchemaProperies();
			// Set the DDL vendor type (e.g., db2udb82, oracle10g). It's needed
			// by the EJB to RDB mapping.
			properties.setPrimitivesDocument(getSqlVendor().getDomainType()
					.getName());
			enterpriseJavaBeanToRelationalDatabaseMap.setHelper(properties);
			enterpriseJavaBeanToRelationalDatabaseMap
					.setTypeMapping(getJavaToSQLTypeMapping());
		}
		return enterpriseJavaBeanToRelationalDatabaseMap;
	}

	/**
	 * Creates the backend directory directly under the EJB Module's mappings
	 * directory.
	 */
	private void createBackendFolder() {
		// This must precede any edit model access, because the edit model is opened for this
		// backendID.
		backendID = getBackendManager().generateBackendFolder(getSqlVendor());
	}

	public void generateEJBToRDBMapping(IProject ejbProject, String databaseSchemaName) {
		// Init project data
		enterpriseJavaBeanProject = ejbProject;
		this.databaseSchemaName = databaseSchemaName;
		
		// Create backend folder which determines into which database the CMP will be persisted
		createBackendFolder();
		
		try {
			// Map the CMP to a table
			ContainerManagedEntity cmpEntity = (ContainerManagedEntity) getDeploymentDescriptor()
					.getEnterpriseBeanNamed("MonitorContextUniqueIdBean");
			// The table must be created before the mapper, since createTable opens the edit model that
			// the map root needs.
			RDBTable itemTable = createTable("MCI_IDS");
			RDBEjbMapper ejbToTableMapper;
			RDBMemberType columnMemberType;
			SQLCharacterStringType columnCharacterStringMemberType;
			ejbToTableMapper = createEnterpriseJavaBeanMapper(cmpEntity,
					itemTable);

			// Map cmp field guid to table column GUID
			columnCharacterStringMemberType = (SQLCharacterStringType) findMemberTypeByID(
					"SQLCharacterStringType_3").getCopy();
			columnCharacterStringMemberType.setLength("128");
			// guid is the only column passed as part of the primary key; nextId below uses the
			// overload that passes false.
			mapPersistentAttributeToColumn(cmpEntity, "guid", itemTable, "GUID",
					ejbToTableMapper, columnCharacterStringMemberType, true);
			// Map cmp field nextId to table column NEXTID
			columnMemberType = findMemberTypeByID("SQLExactNumeric_3").getCopy();
			mapPersistentAttributeToColumn(cmpEntity, "nextId", itemTable, "NEXTID",
					ejbToTableMapper, columnMemberType);
		} catch (RuntimeException exception) {
			if (mappingEditModel != null)
				((MapEditModel) mappingEditModel)
						.releaseAccess(EDIT_MODEL_ACCESSOR_KEY);
			throw exception;
		}
		
		// Now save our work so the schema generator can work on it.
		saveResources();

	}
	
	/**
	 * Creates a new table with the given name.
	 * 
	 * @param tableName
	 *            The name of the table to create.
	 * 
	 * @return An RDBTable object.
	 */
	private RDBTable createTable(String tableName) {
		RDBTable table = RDBSchemaFactory.eINSTANCE.createRDBTable();
		table.setName(tableName);
		table.setDatabase(getDatabase());
		table.setSchema(getSchema());
		SQLConstraint primaryKeyConstraint = RDBSchemaFactory.eINSTANCE
				.createSQLConstraint();
		primaryKeyConstraint.setType("PRIMARYKEY");
		// The table name must be set before this call, because the key name is derived from it.
		primaryKeyConstraint.setName(computePrimaryKeyName(table));
		table.getConstraints().add(primaryKeyConstraint);
		SQLReference primaryKeyReference = RDBSchemaFactory.eINSTANCE
				.createSQLReference();
		primaryKeyReference.setNameSpace(table);
		primaryKeyReference.setName(primaryKeyConstraint.getName());
		primaryKeyReference.setConstraint(primaryKeyConstraint);
		// The key reference carries the same name as the PRIMARYKEY constraint, and key columns
		// are later added to its members.
		table.setPrimaryKey(primaryKeyReference);

		// This also reads the field directly. It relies on getDatabase and getSchema above having
		// opened the edit model.
		mappingEditModel.makeTableXmiResource(table);
		return table;
	}

	/**
	 * Computes the name of the primary key constraint for the given table.
	 * 
	 * @param table
	 *            The table for which the primary key name will be computed.
	 * 
	 * @return The name of the primary key constraint.
	 */
	private String computePrimaryKeyName(RDBTable table) {
		String primaryKeyName = "PK_" + table.getName();
		// Names longer than the vendor's primary key limit are cut, and the table's index in the
		// database is appended. For example, "PK_MCI_IDS" (10 chars) with a limit of 8 and index 0
		// becomes "PK_MCI_" + "0" = "PK_MCI_0".
		if (primaryKeyName.length() > getSqlVendor().getPkLength().intValue()) {
			// The index comes from the database's table group, so createTable assigns the database
			// before calling this method. For a table not in the group, indexOf gives -1 and the
			// suffix becomes "-1".
			String tableIndexStr = String.valueOf(getDatabase()
					.getTableGroup().indexOf(table));
			primaryKeyName = primaryKeyName.substring(0, getSqlVendor()
					.getPkLength().intValue()
					- tableIndexStr.length())
					+ tableIndexStr;
		}
		return primaryKeyName;
	}

	/**
	 * Creates a new EJB to table mapping object.
	 * 
	 * @param enterpriseJavaBean
	 *            The CMP entity RDBEjbMapper is mapping for.
	 * @param table
	 *            The table which the entity is mapping to.
	 * 
	 * @return An RDBEjbMapper object.
	 */
	private RDBEjbMapper createEnterpriseJavaBeanMapper(
			ContainerManagedEntity enterpriseJavaBean, RDBTable table) {
		RDBEjbMapper ejbToTableMapper = EjbrdbmappingFactory.eINSTANCE
				.createRDBEjbMapper();
		ejbToTableMapper.getInputs().add(enterpriseJavaBean);
		ejbToTableMapper.getOutputs().add(table);
		PrimaryTableStrategy primaryTableStrategy = EjbrdbmappingFactory.eINSTANCE
				.createPrimaryTableStrategy();
		primaryTableStrategy.setTable(table);
		ejbToTableMapper.setHelper(primaryTableStrategy);
		ejbToTableMapper
				.setNestedIn(getEnterpriseJavaBeanToRelationalDatabaseMap());
		return ejbToTableMapper;
	}

	/**
	 * See
	 * {@link #mapPersistentAttributeToColumn(ContainerManagedEntity, String, RDBTable, String, RDBEjbMapper, RDBMemberType, boolean)}
	 * for description of parameters.
	 */
	private void mapPersistentAttributeToColumn(
			ContainerManagedEntity containerManagedEntity,
			String attributeName, RDBTable table, String colunmName,
			RDBEjbMapper ejbToTableMapper, RDBMemberType columnType) {

		// This overload maps a column that is not part of the primary key.
		mapPersistentAttributeToColumn(containerManagedEntity, attributeName,
				table, colunmName, ejbToTableMapper, columnType, false);
	}

	/**
	 * Maps a persistent attribute to a column.
	 * 
	 * @param containerManagedEntity
	 *            The ContainerManagedEntity that was used to generate the SQL.
	 * @param attributeName
	 *            Identifies the persistent attribute to add.
	 * @param table
	 *            The table to which the attribute belongs.
	 * @param colunmName
	 *            The column name to be used for the attribute.
	 * @param ejbToTableMapper
	 *            The EJB to table mapping object.
	 * @param columnType
	 *            The column type for the attribute being mapped.
	 * @param columnIsPartOfPrimaryKey
	 *            Determines whether the given column should be a part of the
	 *            table's primary key.
	 */
	private void mapPersistentAttributeToColumn(
			ContainerManagedEntity containerManagedEntity,
			String attributeName, RDBTable table, String colunmName,
			RDBEjbMapper ejbToTableMapper, RDBMemberType columnType,
			boolean columnIsPartOfPrimaryKey) {
		CMPAttribute persistentAttribute;
		RDBColumn column;
		RDBEjbFieldMapper fieldToColumnMapper;

		// Create new column and configure its basic properties
		column = RDBSchemaFactory.eINSTANCE.createRDBColumn();
		column.setName(colunmName);
		if (columnType != null)
			column.setType(columnType);
		// Columns are created nullable, except those that are part of the primary key.
		column.setAllowNull(!columnIsPartOfPrimaryKey);
		// Add the new column to the table
		table.getColumns().add(column);
		// The column is added to the table before it becomes a primary key member.
		if (columnIsPartOfPrimaryKey)
			table.getPrimaryKey().getMembers().add(column);
		// Create the new mapper that maps the CMP field to the table's column
		persistentAttribute = containerManagedEntity
				.getPersistentAttribute(attributeName);
		// A missing CMP attribute is only logged at WARNING. The column and field mapper are still
		// created, with the looked-up value (possibly null) as input.
		if ((persistentAttribute == null) && logger.isLoggable(Level.WARNING))
			logger
					.logp(
							Level.WARNING,
							this.getClass().getName(),
							"mapPersistentAttributeToColumn(ContainerManagedEntity containerManagedEntity, String attributeName, RDBTable table, String colunmName, RDBEjbMapper ejbMapper, RDBMemberType columnType, boolean columnIsPartOfPrimaryKey)", //$NON-NLS-1$
							"The CMP attribute \"" //$NON-NLS-1$
									+ attributeName
									+ "\" was not found for the CMP bean \"" //$NON-NLS-1$
									+ containerManagedEntity.getName() + "\".");
		fieldToColumnMapper = EjbrdbmappingFactory.eINSTANCE
				.createRDBEjbFieldMapper();
		fieldToColumnMapper.getInputs().add(persistentAttribute);
		fieldToColumnMapper.getOutputs().add(column);
		// Nesting the field mapper in the EJB mapper ties this column mapping to the bean's table
		// mapping.
		fieldToColumnMapper.setNestedIn(ejbToTableMapper);
	}

	/**
	 * Saves the resources modified by the EJB to RDB mapping generator.
	 */
	private void saveResources() {
		// Save top-level database resource
		try {
			// The save order is database, schema, each table, then the map. An IOException stops
			// the remaining saves and is rethrown as an unchecked exception.
			getDatabase().eResource().save(Collections.EMPTY_MAP);
			// Save schema resource
			getSchema().eResource().save(Collections.EMPTY_MAP);
			// Save table resources
			for (Iterator tableIterator = getSchema().getTables().iterator(); tableIterator
					.hasNext();) {
				((RDBTable) tableIterator.next()).eResource().save(
						Collections.EMPTY_MAP);
			}
			// Save mapping resource
			getEnterpriseJavaBeanToRelationalDatabaseMap().eResource().save(
					Collections.EMPTY_MAP);
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		} finally {
			// Release any locks held on the map edit model
			((MapEditModel) getMappingEditModel())
					.releaseAccess(EDIT_MODEL_ACCESSOR_KEY);
		}
	}
	

}
