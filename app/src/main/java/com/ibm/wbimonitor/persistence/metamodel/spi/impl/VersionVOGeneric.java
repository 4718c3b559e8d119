/*
 * Holds one version of a monitor model as a single stored row and records which of its columns
 * have changed. Each attribute sits in a persisted-value wrapper that carries its column name and
 * SQL type. Setters check the input, update the wrapper and add it to an insertion-ordered dirty
 * set; the persistence layer reads that set through getDirtyList and clears it with markPersisted.
 * For a row already stored, binary and properties columns are fetched through the manager on the
 * first getter call, and the version's steps are listed once and then cached. Serialization forces
 * every lazy fetch first, because the manager reference is transient and is not written.
 */
package com.ibm.wbimonitor.persistence.metamodel.spi.impl;

import com.ibm.wbimonitor.persistence.metamodel.spi.CombinedLifecycleState;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.PartialMmMigrator;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionConsumptionMode;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionIntegrationStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionTransportType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.persistence.spi.PersistedObject;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.BooleanPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ColumnValue;
import com.ibm.wbimonitor.persistence.spi.impl.EncryptedStringPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ModelIdPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.PersistedEnumValue;
import com.ibm.wbimonitor.persistence.spi.impl.ProductVersionPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.PropertiesPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.SimplePersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ZipBytesPersistedValue;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ProductVersion;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.ZipBytes;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Types;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements ModelVersion on top of per-column persisted values. Two protected constructors cover
 * a version that is new and one already stored; both delegate to a private constructor that takes
 * every wrapper. Scalar attributes are read straight from their wrappers. Zip, properties and
 * model columns may stay unloaded until asked for. Change tracking is per column: only wrappers in
 * dirtySet are treated as changed, and the set empties only when markPersisted runs.
 */
class VersionVOGeneric implements ModelVersion, PersistedObject, Serializable
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
    //Let's use the class name as the Logger name.
    private static final Logger logger = Logger.getLogger(VersionVOGeneric.class.getName());
    
    /**
     * Stack trace of the code that built this instance, captured only when FINE logging is on at
     * construction time and otherwise null. finalize prints it so a version dropped while still
     * dirty can be traced back to where it was made.
     */
    private final String creatingStack;
    
    /**
     * Manager used for lazy column fetches and for listing steps. It is transient, so it is not
     * written by serialization and is null in a deserialized copy. For that reason writeObject
     * loads every lazy value before the object is written.
     */
    private final transient MetaModelPersistenceManager mmpm;
    
	private final ModelVersionId modelVersionId;
	
	private final SimplePersistedValue<String> abxHost;
	private final EncryptedStringPersistedValue abxPassword;
	private final SimplePersistedValue<Integer> abxPort;
	private final SimplePersistedValue<String> abxUserId;
	private final SimplePersistedValue<String> applicationName;
	private final SimplePersistedValue<String> buildId;
	private final ProductVersionPersistedValue codeGenVersion;
	private final PersistedEnumValue<VersionTransportType> versionTransportType;
	private final PersistedEnumValue<VersionConsumptionMode> currentVersionConsumptionMode;
	private final PersistedEnumValue<VersionConsumptionMode> targetVersionConsumptionMode;
	private final SimplePersistedValue<String> displayName;
	private final ZipBytesPersistedValue cubes;
	private final PropertiesPersistedValue deploymentOptions;
	private final ZipBytesPersistedValue diagrams;
	private final ZipBytesPersistedValue dmsDdls;
	private final PropertiesPersistedValue generalProperties;
	private final PersistedEnumValue<VersionIntegrationStatus> integrationStatus;
	private final SimplePersistedValue<Short> kpiCacheRefreshInterval;
	private final SimplePersistedValue<byte[]> model;
	private final ModelIdPersistedValue modelId;
	private final SimplePersistedValue<Long> modelVersion;
	private final ZipBytesPersistedValue routingJars;
	private final ZipBytesPersistedValue schemaDdls;
	private final SimplePersistedValue<String> schemaName;
	private final ZipBytesPersistedValue udfJars;
	private final ZipBytesPersistedValue rootMetaInfContents;
	private final BooleanPersistedValue applicationUpdate;
	private final BooleanPersistedValue stopRequested;
	private final PropertiesPersistedValue nameMapper;
	private final SimplePersistedValue<String> cognosPackageName;
	
	/**
	 * Wrappers changed since the last markPersisted. A LinkedHashSet keeps first-insertion order
	 * and merges repeats. For example, calling setAbxHost twice and then setBuildId leaves two
	 * entries, ABXHOST followed by BUILD_ID.
	 */
	private final LinkedHashSet<PersistedValue<? extends Object>> dirtySet = new LinkedHashSet<PersistedValue<? extends Object>>();
	
	/**
	 * True once the row exists in the store. Lazy retrieval runs only while this is true, because
	 * a version that was never stored has nothing to fetch.
	 */
	private boolean presentInDatabase = false;
	
	/**
	 * Cache of this version's steps keyed by step id, filled all at once by getStepIdsToSteps.
	 * retrievedSteps records whether that fill has happened, so an empty map after loading is not
	 * mistaken for "not loaded".
	 */
	private final Map<ModelVersionStepId, ModelVersionStep> stepIdsToSteps = new HashMap<ModelVersionStepId, ModelVersionStep>();
	private boolean retrievedSteps = false;
	
	/**
	 * Creates a new version that is not yet present in the database.  All the flags are false, the other attributes
	 * are null and the current consumption mode is INACTIVE.
	 */
	protected VersionVOGeneric(final MetaModelPersistenceManager mmpm, final ModelVersionId modelVersionId)
	{
		// Every wrapper gets an explicit initial value, null for most. So getters on a new object
		// return null, or false for the two flags, without any store access. The model id and
		// version come from modelVersionId, and the current consumption mode starts as INACTIVE so
		// the private constructor's non-null check passes.
		this(
				mmpm,
				modelVersionId,
				new SimplePersistedValue<String>("ABXHOST", Types.VARCHAR, null),
				new EncryptedStringPersistedValue("ABXPASSWORD", Types.VARCHAR, null),
				new SimplePersistedValue<Integer>("ABXPORT", Types.BIGINT, null),
				new SimplePersistedValue<String>("ABXUSER_ID", Types.VARCHAR, null),
				new SimplePersistedValue<String>("APPLICATION", Types.VARCHAR, null),
				new SimplePersistedValue<String>("BUILD_ID", Types.VARCHAR, null),
				new ProductVersionPersistedValue("CODE_GEN_VERSION", Types.VARCHAR, null),
				new SimplePersistedValue<String>("DISPLAY_NAME", Types.VARCHAR, null),
				new ZipBytesPersistedValue("CUBES", Types.BLOB, null),
				new PropertiesPersistedValue("DEPLOYMENT_OPTIONS", Types.BLOB, null),
				new ZipBytesPersistedValue("DIAGRAMS", Types.BLOB, null),
				new ZipBytesPersistedValue("DMS_DDLS", Types.BLOB, null),
				new PropertiesPersistedValue("GENERAL_PROPERTIES", Types.BLOB, null),
				new PersistedEnumValue<VersionIntegrationStatus>("INTEGRATION_STATUS", Types.VARCHAR, null),
				new SimplePersistedValue<Short>("KPI_CACHE_REFRESH_INTERVAL", Types.SMALLINT, null),
				new SimplePersistedValue<byte[]>("MODEL", Types.BLOB, null),
				new ModelIdPersistedValue("MODEL_ID", Types.VARCHAR, modelVersionId.getModelId()),
				new SimplePersistedValue<Long>("VERSION", Types.BIGINT, modelVersionId.getModelVersion()),
				new ZipBytesPersistedValue("ROUTING_JARS", Types.BLOB, null),
				new ZipBytesPersistedValue("SCHEMA_DDLS", Types.BLOB, null),
				new SimplePersistedValue<String>("SCHEMA_NAME", Types.VARCHAR, null),
				new ZipBytesPersistedValue("UDF_JARS", Types.BLOB, null),
				new ZipBytesPersistedValue("ROOT_META_INF_CONTENTS", Types.BLOB, null),
				new BooleanPersistedValue("APPLICATION_UPDATE", Types.SMALLINT, false),
				new BooleanPersistedValue("IS_STOP_REQUESTED", Types.SMALLINT, false),
				new PropertiesPersistedValue("NAME_MAPPER", Types.BLOB, null),
				new SimplePersistedValue<String>("COGNOS_PACKAGE", Types.VARCHAR, null),
				new PersistedEnumValue<VersionConsumptionMode>("CURRENT_CONSUMPTION_MODE", Types.VARCHAR, VersionConsumptionMode.INACTIVE),
				new PersistedEnumValue<VersionConsumptionMode>("TARGET_CONSUMPTION_MODE", Types.VARCHAR, null),
				new PersistedEnumValue<VersionTransportType>("TRANSPORT_TYPE", Types.VARCHAR, null),
				false);
		// VERSION_ID is not kept in a field; it exists only as a dirty entry with the value -1, so
		// that the first write includes that column. The next three lines mark the non-null
		// defaults as dirty. The private constructor has already added MODEL_ID and VERSION, so
		// the set order is MODEL_ID, VERSION, VERSION_ID, CURRENT_CONSUMPTION_MODE,
		// APPLICATION_UPDATE, IS_STOP_REQUESTED.
		dirtySet.add(new SimplePersistedValue<Short>("VERSION_ID", Types.SMALLINT, (short) -1));
		dirtySet.add(currentVersionConsumptionMode);
		dirtySet.add(applicationUpdate);
		dirtySet.add(stopRequested);
	}
	
	/**
	 * Creates a version that is already present in the database from the given attribute values.  The binary
	 * attributes are retrieved lazily when first requested.
	 */
	protected VersionVOGeneric(
			final MetaModelPersistenceManager mmpm, final ModelVersionId modelVersionId,
			final String abxHost, final String abxPassword, final Integer abxPort, final String abxUserId,
			final String applicationName, final String buildId, final ProductVersion codeGenVersion,
			final String displayName,
			final VersionIntegrationStatus integrationStatus,
			final Short kpiCacheRefreshInterval,
			final String schemaName,
			final boolean applicationUpdate, final boolean stopRequested, final String cognosPackageName,
			final VersionConsumptionMode currentVersionConsumptionMode, final VersionConsumptionMode targetVersionConsumptionMode,
			final VersionTransportType versionTransportType)
	{
		// Scalar columns are built from the given values. The binary and properties wrappers are
		// built with no initial value, which leaves them unretrieved until a getter fetches them.
		// Nothing is marked dirty here, since the values match the stored row. A null
		// currentVersionConsumptionMode is rejected by the private constructor.
		this(
				mmpm,
				modelVersionId,
				new SimplePersistedValue<String>("ABXHOST", Types.VARCHAR, abxHost),
				new EncryptedStringPersistedValue("ABXPASSWORD", Types.VARCHAR, abxPassword),
				new SimplePersistedValue<Integer>("ABXPORT", Types.BIGINT, abxPort),
				new SimplePersistedValue<String>("ABXUSER_ID", Types.VARCHAR, abxUserId),
				new SimplePersistedValue<String>("APPLICATION", Types.VARCHAR, applicationName),
				new SimplePersistedValue<String>("BUILD_ID", Types.VARCHAR, buildId),
				new ProductVersionPersistedValue("CODE_GEN_VERSION", Types.VARCHAR, codeGenVersion),
				new SimplePersistedValue<String>("DISPLAY_NAME", Types.VARCHAR, displayName),
				new ZipBytesPersistedValue("CUBES", Types.BLOB),
				new PropertiesPersistedValue("DEPLOYMENT_OPTIONS", Types.BLOB),
				new ZipBytesPersistedValue("DIAGRAMS", Types.BLOB),
				new ZipBytesPersistedValue("DMS_DDLS", Types.BLOB),
				new PropertiesPersistedValue("GENERAL_PROPERTIES", Types.BLOB),
				new PersistedEnumValue<VersionIntegrationStatus>("INTEGRATION_STATUS", Types.VARCHAR, integrationStatus),
				new SimplePersistedValue<Short>("KPI_CACHE_REFRESH_INTERVAL", Types.SMALLINT, kpiCacheRefreshInterval),
				new SimplePersistedValue<byte[]>("MODEL", Types.BLOB),
				new ModelIdPersistedValue("MODEL_ID", Types.VARCHAR, modelVersionId.getModelId()),
				new SimplePersistedValue<Long>("VERSION", Types.BIGINT, modelVersionId.getModelVersion()),
				new ZipBytesPersistedValue("ROUTING_JARS", Types.BLOB),
				new ZipBytesPersistedValue("SCHEMA_DDLS", Types.BLOB),
				new SimplePersistedValue<String>("SCHEMA_NAME", Types.VARCHAR, schemaName),
				new ZipBytesPersistedValue("UDF_JARS", Types.BLOB),
				new ZipBytesPersistedValue("ROOT_META_INF_CONTENTS", Types.BLOB),
				new BooleanPersistedValue("APPLICATION_UPDATE", Types.SMALLINT, applicationUpdate),
				new BooleanPersistedValue("IS_STOP_REQUESTED", Types.SMALLINT, stopRequested),
				new PropertiesPersistedValue("NAME_MAPPER", Types.BLOB),
				new SimplePersistedValue<String>("COGNOS_PACKAGE", Types.VARCHAR, cognosPackageName),
				new PersistedEnumValue<VersionConsumptionMode>("CURRENT_CONSUMPTION_MODE", Types.VARCHAR, currentVersionConsumptionMode),
				new PersistedEnumValue<VersionConsumptionMode>("TARGET_CONSUMPTION_MODE", Types.VARCHAR, targetVersionConsumptionMode),
				new PersistedEnumValue<VersionTransportType>("TRANSPORT_TYPE", Types.VARCHAR, versionTransportType),
				true);
	}

	/**
	 * This constructor accepts a fully-loaded object.
	 */
	private VersionVOGeneric( 
			final MetaModelPersistenceManager mmpm, final ModelVersionId modelVersionId, 
			final SimplePersistedValue<String> abxHost, final EncryptedStringPersistedValue abxPassword,
			final SimplePersistedValue<Integer> abxPort, final SimplePersistedValue<String> abxUserId,
			final SimplePersistedValue<String> applicationName, final SimplePersistedValue<String> buildId,
			final ProductVersionPersistedValue codeGenVersion,
			final SimplePersistedValue<String> displayName,
			final ZipBytesPersistedValue cubes, final PropertiesPersistedValue deploymentOptions, final ZipBytesPersistedValue diagrams,
			final ZipBytesPersistedValue dmsDdls, final PropertiesPersistedValue generalProperties,
			final PersistedEnumValue<VersionIntegrationStatus> integrationStatus, final SimplePersistedValue<Short> kpiCacheRefreshInterval,
			final SimplePersistedValue<byte[]> model, final ModelIdPersistedValue modelId,
			final SimplePersistedValue<Long> modelVersion,
			final ZipBytesPersistedValue routingJars, final ZipBytesPersistedValue schemaDdls, final SimplePersistedValue<String> schemaName,
			final ZipBytesPersistedValue udfJars, final ZipBytesPersistedValue rootMetaInfContents,
			final BooleanPersistedValue applicationUpdate,
			final BooleanPersistedValue stopRequested, final PropertiesPersistedValue nameMapper, final SimplePersistedValue<String> cognosPackageName,
			final PersistedEnumValue<VersionConsumptionMode> currentVersionConsumptionMode,
			final PersistedEnumValue<VersionConsumptionMode> targetVersionConsumptionMode,
			final PersistedEnumValue<VersionTransportType> versionTransportType,
			final boolean presentInDatabase)
	{
		// Both public construction paths go through here, so a version can never hold a null
		// current consumption mode. setCurrentVersionConsumptionMode enforces the same rule later
		// on.
		if (currentVersionConsumptionMode.getCurrentValue() == null) {
			throw new IllegalArgumentException("currentState may not be null!");
		}
		
		this.mmpm = mmpm;
		// Builds a fresh ModelVersionId from the caller's id and version, so this object does not
		// hold on to the caller's instance.
		this.modelVersionId = new ModelVersionId(modelVersionId.getModelId(), modelVersionId.getModelVersion());
		this.abxHost = abxHost;
		this.abxPassword = abxPassword;
		this.abxPort = abxPort;
		this.abxUserId = abxUserId;
		this.applicationName = applicationName;
		this.buildId = buildId;
		this.codeGenVersion = codeGenVersion;
		this.displayName = displayName;
		this.cubes = cubes;
		this.deploymentOptions = deploymentOptions;
		this.diagrams = diagrams;
		this.dmsDdls = dmsDdls;
		this.generalProperties = generalProperties;
		this.integrationStatus = integrationStatus;
		this.kpiCacheRefreshInterval = kpiCacheRefreshInterval;
		this.model = model;
		this.modelId = modelId;
		this.modelVersion = modelVersion;
		this.routingJars = routingJars;
		this.schemaDdls = schemaDdls;
		this.schemaName = schemaName;
		this.udfJars = udfJars;
		this.rootMetaInfContents = rootMetaInfContents;
		this.applicationUpdate = applicationUpdate;
		this.stopRequested = stopRequested;
		this.nameMapper = nameMapper;
		this.cognosPackageName = cognosPackageName;
		this.currentVersionConsumptionMode = currentVersionConsumptionMode;
		this.targetVersionConsumptionMode = targetVersionConsumptionMode;
		this.versionTransportType = versionTransportType;
		
		this.presentInDatabase = presentInDatabase;
		
		/*
		 * If it's not present in the database we should make sure the model id and the version get persisted.
		 */
		if (!this.presentInDatabase) {
			// For a row that is not yet stored, each key value is passed back through
			// setCurrentValue, as a setter would do. Both key wrappers are then added to the dirty
			// set, so the insert writes the model id and version even though no setter was called
			// for them.
			this.modelId.setCurrentValue(this.modelId.getCurrentValue());
			this.modelVersion.setCurrentValue(this.modelVersion.getCurrentValue());
			dirtySet.add(this.modelId);
			dirtySet.add(this.modelVersion);
		}
		
		// The log level is checked once, at construction. Turning FINE on later does not record a
		// stack for objects that already exist, and finalize will then print null for them.
		if (logger.isLoggable(Level.FINE)) {
			this.creatingStack = StringUtil.getStackTrace(new Exception());
		} else {
			this.creatingStack = null;
		}
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		// Binary and properties columns are formatted from their wrappers through MetaModelPM
		// helpers instead of the throwing getters, so building this string does not start a fetch
		// from the store. The password prints only as a mask or null, and the dirty set is listed
		// at the end.
		return new StringBuilder()
				.append("{modelVersionId=").append(getModelVersionId()).append(", ")
				.append("currentConsumptionMode=").append(getCurrentVersionConsumptionMode()).append(", ")
				.append("targetConsumptionMode=").append(getTargetVersionConsumptionMode()).append(", ")
				.append("transportType=").append(getVersionTransportType()).append(", ")
				.append("abxHost=").append(getAbxHost()).append(", ")
				.append("abxPassword=").append(getAbxPassword() == null ? null : "********").append(", ")
				.append("abxPort=").append(getAbxPort()).append(", ")
				.append("abxUserId=").append(getAbxUserId()).append(", ")
				.append("applicationName=").append(getApplicationName()).append(", ")
				.append("applicationUpdate=").append(isApplicationUpdate()).append(", ")
				.append("buildId=").append(getBuildId()).append(", ")
				.append("codeGenVersion=").append(getCodeGenVersion()).append(", ")
				.append("cubes=").append(MetaModelPM.getByteArrayDisplayString(this.cubes)).append(", ")
				.append("deploymentOptions=").append(MetaModelPM.getDisplayString(this.deploymentOptions)).append(", ")
				.append("diagrams=").append(MetaModelPM.getByteArrayDisplayString(this.diagrams)).append(", ")
				.append("displayName=").append(getDisplayName()).append(", ")
				.append("dmsDdls=").append(MetaModelPM.getByteArrayDisplayString(this.dmsDdls)).append(", ")
				.append("generalProperties=").append(MetaModelPM.getDisplayString(this.generalProperties)).append(", ")
				.append("integrationStatus=").append(getIntegrationStatus()).append(", ")
				.append("kpiCacheRefreshInterval=").append(getKpiCacheRefreshInterval()).append(", ")
				.append("model=").append(MetaModelPM.getByteArrayDisplayString(this.model)).append(", ")
				.append("routingJars=").append(MetaModelPM.getByteArrayDisplayString(this.routingJars)).append(", ")
				.append("schemaDdls=").append(MetaModelPM.getByteArrayDisplayString(this.schemaDdls)).append(", ")
				.append("schemaName=").append(getSchemaName()).append(", ")
				.append("stopRequested=").append(isStopRequested()).append(", ")
				.append("cognosPackageName=").append(getCognosPackageName()).append(", ")
				.append("udfJars=").append(MetaModelPM.getByteArrayDisplayString(this.udfJars)).append(", ")
				.append("rootMetaInfContents=").append(MetaModelPM.getByteArrayDisplayString(this.rootMetaInfContents)).append(", ")
				.append("nameMapper=").append(MetaModelPM.getDisplayString(this.nameMapper)).append(", \n\t")
				.append("presentInDatabase=").append(isPresentInDatabase()).append(", \n\t")
				.append("dirtySet=").append(getDirtyList())
				.append("}")
				.toString();
	}
	
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getAbxUserId()
	{
		return this.abxUserId.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getAbxHost()
	{
		return this.abxHost.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getAbxPassword()
	{
		return this.abxPassword.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Integer getAbxPort()
	{
		return this.abxPort.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getApplicationName()
	{
		return this.applicationName.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getBuildId()
	{
		return this.buildId.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getCognosPackageName()
	{
		return this.cognosPackageName.getCurrentValue();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ProductVersion getCodeGenVersion()
	{
		return this.codeGenVersion.getCurrentValue();
	}	
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ZipBytes getCubes() throws MetaModelPersistenceException
	{
		// Fetches the column on first access when the row is stored; after that it reads the
		// cached value. Every other zip-bytes getter below follows the same pattern.
		retrieveZipBytesIfNeeded(this.cubes);
		return this.cubes.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public VersionConsumptionMode getCurrentVersionConsumptionMode()
	{
		return this.currentVersionConsumptionMode.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public VersionConsumptionMode getTargetVersionConsumptionMode()
	{
		return this.targetVersionConsumptionMode.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public VersionTransportType getVersionTransportType()
	{
		return this.versionTransportType.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Properties getDeploymentOptions() throws MetaModelPersistenceException
	{
		// The first access on a stored row fetches the BLOB through retrievePropertiesIfNeeded. A
		// new version instead returns whatever was set, or null.
		retrievePropertiesIfNeeded(this.deploymentOptions);
		return this.deploymentOptions.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ZipBytes getDiagrams() throws MetaModelPersistenceException
	{
		retrieveZipBytesIfNeeded(this.diagrams);
		return this.diagrams.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getDisplayName()
	{
		return this.displayName.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ZipBytes getDmsDdls() throws MetaModelPersistenceException
	{
		retrieveZipBytesIfNeeded(this.dmsDdls);
		return this.dmsDdls.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Properties getGeneralProperties() throws MetaModelPersistenceException
	{
		retrievePropertiesIfNeeded(this.generalProperties);
		return this.generalProperties.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public VersionIntegrationStatus getIntegrationStatus()
	{
		return this.integrationStatus.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Short getKpiCacheRefreshInterval()
	{
		return this.kpiCacheRefreshInterval.getCurrentValue();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public MonitorType getModel() throws MetaModelPersistenceException
	{
		// Loads the raw bytes if needed. It returns null when no model is stored or set. Otherwise
		// it converts the bytes again on every call, so callers get a new MonitorType each time.
		// Any conversion failure is reported to FFDC and rethrown as
		// MetaModelPersistenceException.
		retrieveByteArrayIfNeeded(this.model);
		if (this.model.getCurrentValue() == null) {
			return null;
		}
		try {
			return PartialMmMigrator.convertToMm(this.model.getCurrentValue());
		} catch (Exception e) {
			FFDCFilter.processException(e, "VersionVOGeneric::getModel", "2", this, new Object[] {});
			throw new MetaModelPersistenceException(e);
		}
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ModelVersionId getModelVersionId()
	{
		return this.modelVersionId;
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ZipBytes getRoutingJars() throws MetaModelPersistenceException
	{
		retrieveZipBytesIfNeeded(this.routingJars);
		return this.routingJars.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ZipBytes getSchemaDdls() throws MetaModelPersistenceException
	{
		retrieveZipBytesIfNeeded(this.schemaDdls);
		return this.schemaDdls.getCurrentValue();
	}	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getSchemaName()
	{
		return this.schemaName.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ZipBytes getUdfJars() throws MetaModelPersistenceException
	{
		retrieveZipBytesIfNeeded(this.udfJars);
		return this.udfJars.getCurrentValue();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ZipBytes getRootMetaInfContents() throws MetaModelPersistenceException
	{
		retrieveZipBytesIfNeeded(this.rootMetaInfContents);
		return this.rootMetaInfContents.getCurrentValue();
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public boolean isApplicationUpdate()
	{
		// The wrapper may hold null, and this method reports that as false. isStopRequested does
		// the same.
		Boolean b = this.applicationUpdate.getCurrentValue();
		return b == null ? false : b.booleanValue(); 
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public boolean isStopRequested()
	{
		Boolean b = this.stopRequested.getCurrentValue();
		return b == null ? false : b.booleanValue(); 
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setAbxHost(String value)
	{
		// A null host is allowed and clears the value, but an empty string is rejected. The limit
		// is 128 characters: a 128-character host is accepted and a 129-character host throws,
		// with the value quoted in the message.
		if (value != null && value.equals("")) {
			throw new IllegalArgumentException("abxHost may not be empty!");
		}
		if (value != null && value.length() > 128) {
			throw new IllegalArgumentException("abxHost may not be more than 128" +
				"characters long.  \"" + value + "\" is too long!");
		}
		this.abxHost.setCurrentValue(value);
		dirtySet.add(this.abxHost);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setAbxPassword(String value)
	{
		// Same rules as setAbxHost, but the error message leaves out the value so the password is
		// not echoed in exceptions or logs.
		if (value != null && value.equals("")) {
			throw new IllegalArgumentException("abxPassword may not be empty!");
		}
		if (value != null && value.length() > 128) {
			throw new IllegalArgumentException("abxPassword may not be more than 128" +
				"characters long.");
		}
		this.abxPassword.setCurrentValue(value);
		dirtySet.add(this.abxPassword);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setAbxPort(Integer value)
	{
		// No range check here, so any Integer, null included, is stored and marked dirty.
		this.abxPort.setCurrentValue(value);
		dirtySet.add(this.abxPort);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setAbxUserId(String value)
	{
		if (value != null && value.equals("")) {
			throw new IllegalArgumentException("abxUserId may not be empty!");
		}
		if (value != null && value.length() > 128) {
			throw new IllegalArgumentException("abxUserId may not be more than 128" +
				"characters long.  \"" + value + "\" is too long!");
		}
		this.abxUserId.setCurrentValue(value);
		dirtySet.add(this.abxUserId);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setApplicationName(String value)
	{
		// The limit for application names is 64 characters rather than 128; null is allowed and
		// empty is rejected.
		if (value != null && value.equals("")) {
			throw new IllegalArgumentException("applicationName may not be empty!");
		}
		if (value != null && value.length() > 64) {
			throw new IllegalArgumentException("applicationName may not be more than 64" +
				"characters long.  \"" + value + "\" is too long!");
		}
		this.applicationName.setCurrentValue(value);
		dirtySet.add(this.applicationName);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setApplicationUpdate(boolean value)
	{
		// The boolean is autoboxed into the wrapper. Setting the same value again still marks the
		// column dirty.
		this.applicationUpdate.setCurrentValue(value);
		dirtySet.add(this.applicationUpdate);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setBuildId(String value)
	{
		this.buildId.setCurrentValue(value);
		dirtySet.add(this.buildId);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setCognosPackageName(String value)
	{
		this.cognosPackageName.setCurrentValue(value);
		dirtySet.add(this.cognosPackageName);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setCodeGenVersion(ProductVersion version)
	{
		this.codeGenVersion.setCurrentValue(version);
		dirtySet.add(this.codeGenVersion);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setCurrentVersionConsumptionMode(VersionConsumptionMode mode)
	{
		// The current mode must never be null, which matches the check in the private constructor.
		// The target mode setter below accepts null.
		if (mode == null) {
			throw new IllegalArgumentException("currentState may not be null!");
		}
		this.currentVersionConsumptionMode.setCurrentValue(mode);
		dirtySet.add(this.currentVersionConsumptionMode);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setTargetVersionConsumptionMode(VersionConsumptionMode mode)
	{
		this.targetVersionConsumptionMode.setCurrentValue(mode);
		dirtySet.add(this.targetVersionConsumptionMode);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setVersionTransportType(VersionTransportType type)
	{
		// Null is rejected here, even though a new version starts with a null transport type until
		// this is called.
		if (type == null) {
			throw new IllegalArgumentException("transportType may not be null!");
		}
		this.versionTransportType.setCurrentValue(type);
		dirtySet.add(this.versionTransportType);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setDeploymentOptions(Properties properties)
	{
		this.deploymentOptions.setCurrentValue(properties);
		dirtySet.add(this.deploymentOptions);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setNameMapper(Properties properties)
	{
		// The name mapper cannot be cleared to null, unlike the deployment options and general
		// properties, whose setters accept null.
		if (properties == null) {
			throw new IllegalArgumentException("nameMapper may not be null!");
		}
		this.nameMapper.setCurrentValue(properties);
		dirtySet.add(this.nameMapper);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setDisplayName(String value)
	{
		this.displayName.setCurrentValue(value);
		dirtySet.add(this.displayName);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setGeneralProperties(Properties properties)
	{
		this.generalProperties.setCurrentValue(properties);
		dirtySet.add(this.generalProperties);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setIntegrationStatus(VersionIntegrationStatus status)
	{
		this.integrationStatus.setCurrentValue(status);
		dirtySet.add(this.integrationStatus);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setKpiCacheRefreshInterval(Short value)
	{
		this.kpiCacheRefreshInterval.setCurrentValue(value);
		dirtySet.add(this.kpiCacheRefreshInterval);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setModel(byte[] value)
	{
		// Null and zero-length arrays are rejected first. The bytes are then test-converted and
		// the result thrown away, so only bytes that convert are ever stored. The array itself,
		// not a converted form, is what goes into the wrapper and later to the store.
		if (value == null) {
			throw new IllegalArgumentException("model may not be null!");
		}
		if (value.length == 0) {
			throw new IllegalArgumentException("model may not be of zero length!");	
		}
		try {
			PartialMmMigrator.convertToMm(value);
		} catch (Exception e) {
			// The rejected bytes go to FFDC as data, and the caller gets an
			// IllegalArgumentException that wraps the cause.
			FFDCFilter.processException(e, "VersionVOGeneric::setModel", "3", this, new Object[] { value });
			throw new IllegalArgumentException("The byte[] must be an MM!", e);
		}
		this.model.setCurrentValue(value);
		dirtySet.add(this.model);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setSchemaName(String value)
	{
		this.schemaName.setCurrentValue(value);
		dirtySet.add(this.schemaName);
	}
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setStopRequested(boolean value)
	{
		this.stopRequested.setCurrentValue(value);
		dirtySet.add(this.stopRequested);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public LinkedHashSet<PersistedValue<? extends Object>> getDirtyList()
	{
		// Returns the live set, not a copy, so the persistence layer sees every later change and
		// clearing it affects this object.
		return this.dirtySet;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDirty() throws MetaModelPersistenceException
	{
		// Column changes and step changes both count. Steps are only checked if they were already
		// loaded, as areStepsDirty shows.
		return !getDirtyList().isEmpty() || areStepsDirty();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean areStepsDirty() throws MetaModelPersistenceException {
		// Steps never loaded count as clean. That avoids a store call here and holds because an
		// unloaded step cannot have been changed through this object. Otherwise it stops at the
		// first dirty step.
		boolean areDirty = false;
		if (retrievedSteps) {
			for (ModelVersionStep step : getStepIdsToSteps().values()) {
				if (step.isDirty()) {
					areDirty = true;
					break;
				}
			}
		}
		return areDirty;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void markPersisted()
	{
		// Each wrapper must be told it is persisted before the set is cleared; clearing first
		// would skip them. The row is then marked present, so later getters fetch lazy columns
		// from the store.
		for (PersistedValue<? extends Object> pv : getDirtyList()) {
			pv.markPersisted();
		}
		getDirtyList().clear();
		this.presentInDatabase = true;
	}
	
	/**
	 * This API should be invoked internally by the database impl when an insert or a delete occurs.
	 * @param value
	 */
	protected void setPresentInDatabase(boolean value)
	{
		// Unlike markPersisted, this leaves the dirty set and the wrappers unchanged.
		this.presentInDatabase = value;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public boolean isPresentInDatabase()
	{
		return this.presentInDatabase;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public ModelVersionStep getStep(StepId id) throws MetaModelPersistenceException
	{
		// Builds the full key from this version's id plus the step id, then looks it up in the
		// cached map, loading the map first if needed. An unknown step gives null.
		ModelVersionStepId stepId = new ModelVersionStepId(this.modelVersionId, id);
		return getStepIdsToSteps().get(stepId);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Collection<ModelVersionStep> listAllSteps() throws MetaModelPersistenceException
	{
		// Returns a live view of the cache's values, so it reflects later changes to the map.
		return getStepIdsToSteps().values();
	}
	
	/**
	 * On the first call it lists the steps through the manager and keys each one by its own
	 * ModelVersionStepId; a repeated id keeps the last step listed. The flag is set only after the
	 * loop ends, so a failure partway through leaves it false and the next call lists again. It
	 * returns the internal map itself.
	 */
	public Map<ModelVersionStepId, ModelVersionStep> getStepIdsToSteps() throws MetaModelPersistenceException {
		if (!retrievedSteps) {
			for (ModelVersionStep step : this.mmpm.listMetaModelVersionSteps(this.modelVersionId)) {
				this.stepIdsToSteps.put(step.getModelVersionStepId(), step);
			}
			retrievedSteps = true;
		} 
		return this.stepIdsToSteps;
	}
	
	/**
	 * Takes a raw PersistedValue, so the first column entry must be cast to ColumnValue to read
	 * its name. It fetches only when the value is not yet retrieved and the row is stored. The
	 * column is read as byte[] and handed to setInitialValue. The two methods below do the same
	 * for properties and zip-bytes wrappers.
	 */
	private void retrieveByteArrayIfNeeded(PersistedValue value) throws MetaModelPersistenceException
	{
		// For a new version this condition is false, so the getter returns the value set in
		// memory, or null, with no store call.
		if (!value.isRetrieved() && isPresentInDatabase()) {
			value.setInitialValue(
					this.mmpm.retrieveColumnValue(((ColumnValue) value.getColumnValues().get(0)).getColumnName(), byte[].class, this.modelVersionId)
			);
		}
	}
	
	private void retrievePropertiesIfNeeded(PropertiesPersistedValue value) throws MetaModelPersistenceException
	{
		if (!value.isRetrieved() && isPresentInDatabase()) {
			// Each wrapper here maps to one column, so the first entry of getColumnValues names
			// the column to fetch for this version's id.
			value.setInitialValue(
					this.mmpm.retrieveColumnValue(value.getColumnValues().get(0).getColumnName(), byte[].class, this.modelVersionId)
			);
		}
	}
	
	private void retrieveZipBytesIfNeeded(ZipBytesPersistedValue value) throws MetaModelPersistenceException
	{
		if (!value.isRetrieved() && isPresentInDatabase()) {
			value.setInitialValue(
					this.mmpm.retrieveColumnValue(value.getColumnValues().get(0).getColumnName(), byte[].class, this.modelVersionId)
			);
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Properties getNameMapper() throws MetaModelPersistenceException
	{
		// Same lazy fetch as the other properties getters. A new version returns null until
		// setNameMapper is called.
		retrievePropertiesIfNeeded(this.nameMapper);
		return this.nameMapper.getCurrentValue();
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		// Reports a version that is garbage-collected with unsaved changes, along with the stack
		// that created it. The cheap dirty-set check comes before the level check, but isDirty can
		// still reach the steps and throw.
		if (this.isDirty() && logger.isLoggable(Level.FINE))
        {
            logger.logp(Level.FINE, getClass().getName(), "finalize", "MODEL VERSION IS GETTING GARBAGE COLLECTED WHILE DIRTY! \n" +
            		toString() + "\nCREATED BY\n" + this.creatingStack);
        }
        super.finalize();
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#setCubes(com.ibm.wbimonitor.util.ZipBytes)
	 */
	@Override
	public void setCubes(ZipBytes bytes)
	{
		// Replaces the whole zip content with no check and marks the column dirty. A stored row is
		// not fetched first, so the old bytes are never loaded. The other zip-bytes setters below
		// do the same.
		this.cubes.setCurrentValue(bytes);
		dirtySet.add(this.cubes);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#setDiagrams(com.ibm.wbimonitor.util.ZipBytes)
	 */
	@Override
	public void setDiagrams(ZipBytes bytes)
	{
		this.diagrams.setCurrentValue(bytes);
		dirtySet.add(this.diagrams);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#setDmsDdls(com.ibm.wbimonitor.util.ZipBytes)
	 */
	@Override
	public void setDmsDdls(ZipBytes bytes)
	{
		this.dmsDdls.setCurrentValue(bytes);
		dirtySet.add(this.dmsDdls);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#setRootMetaInfContents(com.ibm.wbimonitor.util.ZipBytes)
	 */
	@Override
	public void setRootMetaInfContents(ZipBytes bytes)
	{
		this.rootMetaInfContents.setCurrentValue(bytes);
		dirtySet.add(this.rootMetaInfContents);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#setRoutingJars(com.ibm.wbimonitor.util.ZipBytes)
	 */
	@Override
	public void setRoutingJars(ZipBytes bytes)
	{
		this.routingJars.setCurrentValue(bytes);
		dirtySet.add(this.routingJars);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#setSchemaDdls(com.ibm.wbimonitor.util.ZipBytes)
	 */
	@Override
	public void setSchemaDdls(ZipBytes bytes)
	{
		this.schemaDdls.setCurrentValue(bytes);
		dirtySet.add(this.schemaDdls);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#setUdfJars(com.ibm.wbimonitor.util.ZipBytes)
	 */
	@Override
	public void setUdfJars(ZipBytes bytes)
	{
		this.udfJars.setCurrentValue(bytes);
		dirtySet.add(this.udfJars);
	}
	
	/**
	 * Calls every lazy getter so that each binary and properties wrapper holds its stored value
	 * before the default write, because the transient manager will not be there to fetch them
	 * after deserialization. getModel also test-converts the model, so bytes that do not convert
	 * stop serialization.
	 */
	private void writeObject(final ObjectOutputStream stream) throws IOException
	{
		//This should just ensure that all of the model version data is fully populated so that we can send it through serialization.
		try {
			getDeploymentOptions();
			getGeneralProperties();
			getNameMapper();
			getCubes();
			getDiagrams();
			getDmsDdls();
			getModel();
			getRoutingJars();
			getSchemaDdls();
			getUdfJars();
			getRootMetaInfContents();
		} catch (MonitorPersistenceException e) {
			// A fetch failure is reported to FFDC and rethrown as IOException, since writeObject
			// may only throw that checked type.
			FFDCFilter.processException(e, "VersionVOGeneric::writeObject", "4", this, new Object[] { stream });
			throw new IOException(e);
		}
		stream.defaultWriteObject();
	}
	
	private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		// Only the default fields are restored; the transient manager stays null.
		stream.defaultReadObject();
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion#getCurrentState()
	 */
	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public CombinedLifecycleState getCurrentState()
	{
		// Derives the legacy combined state from the current consumption mode and the transport
		// type. It keeps no state of its own.
		return CombinedLifecycleState.getCombinedLifecycleState(getCurrentVersionConsumptionMode(), getVersionTransportType());
	}
}
