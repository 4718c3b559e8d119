package com.ibm.wbimonitor.persistence.metamodel.spi.impl;

import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelIntegrationStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.spi.PersistedObject;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.CalendarPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ModelIdPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.PersistedEnumValue;
import com.ibm.wbimonitor.persistence.spi.impl.PropertiesPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.SimplePersistedValue;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.StringUtil;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a VO-like class that represents all information about a model. You can think of this class as an extension of
 * Model that has setters and misc. persistence specific fields.
 */
class ModelVOGeneric implements Model, PersistedObject{
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$
	

	/** regular logger */
    private static final Logger logger = Logger.getLogger(ModelVOGeneric.class.getName());
    
    /** the string representation of the stack when this was created -- only stored if the log level is FINE */
    private final String creatingStack;

	private final MetaModelPersistenceManager mmpm;
	private final ModelIdPersistedValue modelId;
	private final PropertiesPersistedValue generalProperties;
	private final PersistedEnumValue<ModelIntegrationStatus> integrationStatus;
	private final PropertiesPersistedValue megaNameMapper;
	
	private final CalendarPersistedValue fgsLastUpdateSecFilter;
	private final CalendarPersistedValue fgsLastUpdateObjSec;
	private final CalendarPersistedValue fgsLastUpdateCognos;

	/**
	 * Insertion-ordered with no duplicates, so calling a setter repeatedly keeps one entry per
	 * column. markPersisted empties it.
	 */
	private final LinkedHashSet<PersistedValue<? extends Object>> dirtySet = new LinkedHashSet<PersistedValue<? extends Object>>();
	
	private boolean presentInDatabase = false;
	
    private final LinkedHashMap<ModelVersionId, ModelVersion> versionIdsToVersions = new LinkedHashMap<ModelVersionId, ModelVersion>();
    /**
     * Once true, the map is never reloaded, so versions added elsewhere later are not seen.
     */
    private boolean retrievedVersions = false; // this should not be set true unless you have called getVersionIdsToVersions() first

    /** constructor that is used when you know nothing about the Model */
    protected ModelVOGeneric(MetaModelPersistenceManager mmpm, String modelId){
    	// Fresh model with presentInDatabase false. General properties start as null and the name
    	// mapper as an empty Properties, so no database read is ever needed for them.
    	this(mmpm,
    			new ModelIdPersistedValue("MODEL_ID", 12, modelId), // VARCHAR
    			new PropertiesPersistedValue("GENERAL_PROPERTIES", 2004, null), // BLOB
    			new PersistedEnumValue<ModelIntegrationStatus>("INTEGRATION_STATUS", 12, null), // VARCHAR
    			new PropertiesPersistedValue("MEGA_NAME_MAPPER", 2004, new Properties()), // BLOB
    			new CalendarPersistedValue("FGS_LASTUPDATE_SECFILTER", 93, null),
    			new CalendarPersistedValue("FGS_LASTUPDATE_OBJSEC", 93, null),
    			new CalendarPersistedValue("FGS_LASTUPDATE_COGNOS", 93, null),
    			false);
    	// the model is defined as dirty at the start, so add them to the "dirty set"
    	this.dirtySet.add(new SimplePersistedValue<Short>("VERSION_ID", 5, (short)-1)); // this column should always be -1 when stored in the database
    	// The VERSION_ID value lives only in the dirty set, so markPersisted drops it and it is
    	// written with the first store only. The empty name mapper is added by hand because the
    	// constructor never calls its setter, while null general properties stay out until set.
    	this.dirtySet.add(this.megaNameMapper);
    }
    
    /** constructor that is used when all values are known - used for a model that is already in the database */
	protected ModelVOGeneric(
			MetaModelPersistenceManager mmpm,
			String modelId,
			ModelIntegrationStatus integrationStatus,
			GregorianCalendar fgsLastUpdateSecFilter,
    		GregorianCalendar fgsLastUpdateObjSec,
    		GregorianCalendar fgsLastUpdateCognos){
		// Row already stored. Both properties columns are built without a value, so
		// getGeneralProperties and getMegaNameMapper fetch them on first use.
		this(
				mmpm,
				new ModelIdPersistedValue("MODEL_ID", 12, modelId),
				new PropertiesPersistedValue("GENERAL_PROPERTIES", 2004),
				new PersistedEnumValue<ModelIntegrationStatus>("INTEGRATION_STATUS", 12, integrationStatus),
				new PropertiesPersistedValue("MEGA_NAME_MAPPER", 2004),
				new CalendarPersistedValue("FGS_LASTUPDATE_SECFILTER", 93, fgsLastUpdateSecFilter),
				new CalendarPersistedValue("FGS_LASTUPDATE_OBJSEC", 93, fgsLastUpdateObjSec),
				new CalendarPersistedValue("FGS_LASTUPDATE_COGNOS", 93, fgsLastUpdateCognos),
				true);
	}
	
	/** constructor that is used when all values are known - will be called only internally */
	private ModelVOGeneric(
			MetaModelPersistenceManager mmpm,
			ModelIdPersistedValue modelId,
			PropertiesPersistedValue generalProperties,
			PersistedEnumValue<ModelIntegrationStatus> integrationStatus,
			PropertiesPersistedValue megaNameMapper,
			CalendarPersistedValue fgsLastUpdateSecFilter,
			CalendarPersistedValue fgsLastUpdateObjSec,
			CalendarPersistedValue fgsLastUpdateCognos,
			boolean presentInDatabase){
		if(modelId == null) throw new IllegalArgumentException("modelId may not be null!");
		// A model id starting with "/" is rejected outright.
		if(modelId.getCurrentValue().startsWith("/")) throw new IllegalArgumentException("modelId \""+modelId+"\" has almost certainly been corrupted by the repository component!");
		// An unretrieved mapper is allowed because it will be loaded later. Only a retrieved or
		// supplied null is refused.
		if(megaNameMapper.isRetrieved() && megaNameMapper.getCurrentValue() == null) throw new IllegalArgumentException("megaNameMapper may not be null!");
		
		this.mmpm = mmpm;
		this.modelId = modelId;
		this.generalProperties = generalProperties;
		this.integrationStatus = integrationStatus;
		this.megaNameMapper = megaNameMapper;
		this.fgsLastUpdateSecFilter = fgsLastUpdateSecFilter;
		this.fgsLastUpdateObjSec = fgsLastUpdateObjSec;
		this.fgsLastUpdateCognos = fgsLastUpdateCognos;
		this.presentInDatabase = presentInDatabase;
		
		// a new object re-sets its key value so that it is marked dirty and gets persisted
		if(!this.presentInDatabase){ 
			// Stored rows skip this, so an update never rewrites the key column.
			this.modelId.setCurrentValue(this.modelId.getCurrentValue()); this.dirtySet.add(this.modelId);
		}
		
        // grab the stack so we know where it came from.
        if (logger.isLoggable(Level.FINE)) {
            // The stack is captured only at FINE because it is costly. finalize prints it, and it
            // stays null if FINE is switched on after construction.
            this.creatingStack = StringUtil.getStackTrace(new Exception());
        } else {
            this.creatingStack = null;
        }
		
	}
	
    /**
     * Create a string of the format "{modelId=%s, generalProperties=%s, integrationStatus=%s, megaNameMapper=%s, fgsLastUpdateSecFilter=%s, fgsLastUpdateObjSec=%s, fgsLastUpdateCognos=%s, presentInDatabase=%s, dirtySet=%s}"
     */
    @Override
    public String toString(){
    	return 	new StringBuilder().
    			append("{").
    			append("modelId=").append(getModelId()).append(", ").
    			append("generalProperties=").append(MetaModelPM.getDisplayString(this.generalProperties)).append(", ").
    			append("integrationStatus=").append(getIntegrationStatus()).append(", ").
    			append("megaNameMapper=").append(MetaModelPM.getDisplayString(this.megaNameMapper)).append(", ").
    			append("fgsLastUpdateSecFilter=").append(MetaModelPM.getDisplayString(getFGSLastUpdateSecFilter())).append(", ").
    			append("fgsLastUpdateObjSec=").append(MetaModelPM.getDisplayString(getFGSLastUpdateObjSec())).append(", ").
    			append("fgsLastUpdateCognos=").append(MetaModelPM.getDisplayString(getFGSLastUpdateCognos())).append(", \n\t").
    			append("presentInDatabase=").append(isPresentInDatabase()).append(", \n\t").
    			append("dirtySet=").append(getDirtyList()).
    			append("}").
    			toString();
    }

	@Override
	public Properties getGeneralProperties() throws MetaModelPersistenceException {
		// Loads from the database only for stored models that are not yet retrieved. A new model
		// returns whatever is held in memory.
		this.retrievePropertiesIfNeeded(this.generalProperties);
		return this.generalProperties.getCurrentValue();
	}

	@Override
	public ModelIntegrationStatus getIntegrationStatus() {
		return this.integrationStatus.getCurrentValue();
	}

	@Override
	public Properties getMegaNameMapper() throws MetaModelPersistenceException {
		this.retrievePropertiesIfNeeded(this.megaNameMapper);
		return this.megaNameMapper.getCurrentValue();
	}

	@Override
	public String getModelId() {
		return this.modelId.getCurrentValue();
	}

	@Override
	public void setGeneralProperties(Properties generalProperties) {
		// Marks the column dirty even when the value is unchanged.
		this.generalProperties.setCurrentValue(generalProperties); this.dirtySet.add(this.generalProperties);
	}

	@Override
	public void setIntegrationStatus(ModelIntegrationStatus integrationStatus) {
		this.integrationStatus.setCurrentValue(integrationStatus); this.dirtySet.add(this.integrationStatus);
	}

	@Override
	public void setMegaNameMapper(Properties megaNameMapper) {
		// Unlike general properties, the mapper may never be set to null.
		if(megaNameMapper == null) throw new IllegalArgumentException("megaNameMapper may not be null!");
		this.megaNameMapper.setCurrentValue(megaNameMapper); this.dirtySet.add(this.megaNameMapper);
	}

	@Override
	public LinkedHashSet<PersistedValue<? extends Object>> getDirtyList() {
		return this.dirtySet;
	}
	
	@Override
	public boolean isDirty() throws MetaModelPersistenceException{
		// Never triggers a database read. Versions count only if they were already loaded.
		return !getDirtyList().isEmpty() || areVersionsDirty();
	}

	@Override
	public boolean areVersionsDirty() throws MetaModelPersistenceException{
		boolean dirty = false;
		if(this.retrievedVersions){ // only versions that have already been loaded can be dirty
			// retrievedVersions is true here, so this returns the cached map without fetching.
			for(ModelVersion mv : getVersionIdsToVersions().values()){
				if(mv.isDirty()){
					dirty = true;
					break;
				}
			}
		}
		return dirty;
	}

	@Override
	public void markPersisted() {
		// Versions are left alone, so areVersionsDirty still reports their own state after this.
		for(PersistedValue<? extends Object> pv : getDirtyList()){
			pv.markPersisted();
		}
		getDirtyList().clear();
		// From now on the lazy getters may read the remaining columns from the database.
		this.presentInDatabase = true;
	}

	@Override
	public boolean isPresentInDatabase() {
		return this.presentInDatabase;
	}

	@Override
	public ModelVersion getVersion(long metaModelVersion) throws MetaModelPersistenceException {
		// Looks up the version under this model's id. Returns null when that version does not
		// exist.
		return getVersionIdsToVersions().get(new ModelVersionId(getModelId(), metaModelVersion));
	}

	@Override
	public List<ModelVersion> listAllVersions() throws MetaModelPersistenceException {
		// A copy, so changing the returned list leaves the cache untouched.
		return new ArrayList<ModelVersion>(getVersionIdsToVersions().values());
	}
	
    public LinkedHashMap<ModelVersionId, ModelVersion> getVersionIdsToVersions() throws MetaModelPersistenceException {
    	if(!this.retrievedVersions){
    		// A repeated ModelVersionId replaces the earlier entry.
    		for(ModelVersion mv : this.mmpm.listMetaModelVersions(getModelId())){
    			this.versionIdsToVersions.put(mv.getModelVersionId(), mv);
    		}
    		this.retrievedVersions = true;
    	}
		// The cached map itself is returned, so callers' changes alter it.
		return this.versionIdsToVersions;
	}

	private void retrievePropertiesIfNeeded(PropertiesPersistedValue pv) throws MetaModelPersistenceException{
		// Only the first column name is used, so each properties value maps to one column, keyed
		// by model id.
		if(!pv.isRetrieved() && isPresentInDatabase()){
			pv.setInitialValue(
					this.mmpm.retrieveColumnValue(pv.getColumnValues().get(0).getColumnName(), byte[].class, getModelId())
				);
		}
	}
	
    /**
     * this is a sanity check to make sure this guy has been persisted - it will be triggered by the garbage collector so we may not even be able to know
     * which model is being garbage collected, so don't do anything fancy.
     */
	@Override
	protected void finalize() throws Throwable{
	    // Only logs. isDirty here cannot reach the database because versions are checked only once
	    // loaded.
	    if(isDirty() && logger.isLoggable(Level.FINE)){
    	    logger.logp(Level.FINE,
    	            this.getClass().getName(),
    	            "finalize", //$NON-NLS-1$
    	            "MODEL IS GETTING GARBAGE COLLECTED WHILE DIRTY! \n" + toString() + "\nCREATED BY\n" + this.creatingStack); //$NON-NLS-1$ $NON-NLS-2$
        }
	    super.finalize();
	}

	@Override
	public GregorianCalendar getFGSLastUpdateSecFilter() {
		return this.fgsLastUpdateSecFilter.getCurrentValue();
	}

	@Override
	public void setFGSLastUpdateSecFilter(GregorianCalendar fgsLastUpdateSecFilter) {
		this.fgsLastUpdateSecFilter.setCurrentValue(fgsLastUpdateSecFilter);
		this.dirtySet.add(this.fgsLastUpdateSecFilter);
	}

	@Override
	public GregorianCalendar getFGSLastUpdateCognos() {
		return this.fgsLastUpdateCognos.getCurrentValue();
	}
	@Override
	public GregorianCalendar getFGSLastUpdateObjSec() {
		return this.fgsLastUpdateObjSec.getCurrentValue();
	}

	@Override
	public void setFGSLastUpdateCognos(GregorianCalendar fgsLastUpdateCognos) {
		this.fgsLastUpdateCognos.setCurrentValue(fgsLastUpdateCognos);
		this.dirtySet.add(this.fgsLastUpdateCognos);
	}

	@Override
	public void setFGSLastUpdateObjSec(GregorianCalendar fgsLastUpdateObjSec) {
		this.fgsLastUpdateObjSec.setCurrentValue(fgsLastUpdateObjSec);
		this.dirtySet.add(this.fgsLastUpdateObjSec);
	}

}
