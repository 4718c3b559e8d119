package com.ibm.wbimonitor.persistence.metamodel.spi.impl;

import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepExecutionResult;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepStatus;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.persistence.spi.PersistedObject;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.CalendarPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ModelIdPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.PersistedEnumValue;
import com.ibm.wbimonitor.persistence.spi.impl.PersistedShortEnumValue;
import com.ibm.wbimonitor.persistence.spi.impl.SerializeableObjectPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.SimplePersistedValue;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a VO-like class that represents all information about a model version step. You can think of this class as an
 * extension of ModelVersionStep that has setters and misc. persistence specific fields.
 */
class StepVOGeneric implements ModelVersionStep, PersistedObject{
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$
	
    
    /** regular logger */
    private static final Logger logger = Logger.getLogger(StepVOGeneric.class.getName());
    
    /** the string representation of the stack when this was created -- only stored if the log level is FINE */
    private final String creatingStack;

	private final MetaModelPersistenceManager mmpm;
	private final ModelVersionStepId modelVersionStepId;
	private final ModelIdPersistedValue modelId;
	private final SimplePersistedValue<Long> modelVersion;
	private final PersistedEnumValue<StepId> stepId;
	private final CalendarPersistedValue lastSuccessRunTime;
	private final CalendarPersistedValue lastFailRunTime;
	private final PersistedShortEnumValue<StepStatus> status;
	private final SimplePersistedValue<String> monitorVersion;
	private final SerializeableObjectPersistedValue<StepExecutionResult> message;

	private final LinkedHashSet<PersistedValue<? extends Object>> dirtySet = new LinkedHashSet<PersistedValue<? extends Object>>();
	
	private boolean presentInDatabase = false;

    /** constructor that is used when you know nothing about the ModelVersionStep but it's id */
    protected StepVOGeneric(MetaModelPersistenceManager mmpm, ModelVersionStepId modelVersionStepId){
    	// New step with status INCOMPLETE and every other mutable column null. The key columns
    	// come from modelVersionStepId, which must not be null.
    	this(mmpm,
    			modelVersionStepId,
    			new ModelIdPersistedValue("MODEL_ID", 12, modelVersionStepId.getModelVersionId().getModelId()), // VARCHAR
    			new SimplePersistedValue<Long>("VERSION", -5, modelVersionStepId.getModelVersionId().getModelVersion()),
    			new PersistedEnumValue<StepId>("STEP_NAME", 12, modelVersionStepId.getStepId()), // VARCHAR
    			new CalendarPersistedValue("LAST_SUCCESS_RUN_TIME", 93, null),
    			new CalendarPersistedValue("LAST_FAIL_RUN_TIME", 93, null),
    			new PersistedShortEnumValue<StepStatus>("IS_COMPLETE", 5, StepStatus.INCOMPLETE),
    			new SimplePersistedValue<String>("MONITOR_VERSION", 12, null), // VARCHAR
    			new SerializeableObjectPersistedValue<StepExecutionResult>("MESSAGE", 2004, null), // BLOB
    			false);
    	// the model version step is defined as dirty at the start, so add them to the "dirty set"
    	this.dirtySet.add(new SimplePersistedValue<Short>("VERSION_ID", 5, (short)-1)); // this column should always be -1 when stored in the database
    	// grab this one manually
    	this.dirtySet.add(this.status);
    }
    
    /** constructor that is used when all mutable values are known - used for a step that is already in the database */
	protected StepVOGeneric(
			MetaModelPersistenceManager mmpm,
			ModelVersionStepId modelVersionStepId,
	    	GregorianCalendar lastSuccessRunTime,
	    	GregorianCalendar lastFailRunTime,
	    	StepStatus status,
	    	String monitorVersion){
		// MESSAGE is built without a value and is fetched on the first getMessage.
		this(mmpm,
				modelVersionStepId,
				new ModelIdPersistedValue("MODEL_ID", 12, modelVersionStepId.getModelVersionId().getModelId()),
    			new SimplePersistedValue<Long>("VERSION", -5, modelVersionStepId.getModelVersionId().getModelVersion()),
				new PersistedEnumValue<StepId>("STEP_NAME", 12, modelVersionStepId.getStepId()),
    			new CalendarPersistedValue("LAST_SUCCESS_RUN_TIME", 93, lastSuccessRunTime),
    			new CalendarPersistedValue("LAST_FAIL_RUN_TIME", 93, lastFailRunTime),
    			new PersistedShortEnumValue<StepStatus>("IS_COMPLETE", 5, status),
    			new SimplePersistedValue<String>("MONITOR_VERSION", 12, monitorVersion),
    			new SerializeableObjectPersistedValue<StepExecutionResult>("MESSAGE", 2004),
    			true);
	}
	
	/** constructor that is used when all values are known */
	protected StepVOGeneric(
			MetaModelPersistenceManager mmpm,
			ModelVersionStepId modelVersionStepId,
			ModelIdPersistedValue modelId,
			SimplePersistedValue<Long> modelVersion,
			PersistedEnumValue<StepId> stepId,
			CalendarPersistedValue lastSuccessRunTime,
			CalendarPersistedValue lastFailRunTime,
			PersistedShortEnumValue<StepStatus> status,
			SimplePersistedValue<String> monitorVersion,
			SerializeableObjectPersistedValue<StepExecutionResult> message,
			boolean presentInDatabase){
		// Nothing here checks that modelId, modelVersion and stepId agree with modelVersionStepId,
		// yet getMessage loads by modelVersionStepId.
		this.mmpm = mmpm;
		this.modelVersionStepId = modelVersionStepId;
		this.modelId = modelId;
		this.modelVersion = modelVersion;
		this.stepId = stepId;
		this.lastSuccessRunTime = lastSuccessRunTime;
		this.lastFailRunTime = lastFailRunTime;
		this.status = status;
		this.monitorVersion = monitorVersion;
		this.message = message;
		this.presentInDatabase = presentInDatabase;
		
		// a new object re-sets its key values so that they are marked dirty and get persisted
		if(!this.presentInDatabase){ 
			// Key columns are re-set so they are written on insert. Stored steps skip this, so an
			// update never rewrites them.
			this.modelId.setCurrentValue(this.modelId.getCurrentValue()); this.dirtySet.add(this.modelId);
			this.modelVersion.setCurrentValue(this.modelVersion.getCurrentValue()); this.dirtySet.add(this.modelVersion);
			this.stepId.setCurrentValue(this.stepId.getCurrentValue()); this.dirtySet.add(this.stepId);
		}
		
        // grab the stack so we know where it came from.
        if (logger.isLoggable(Level.FINE)) {
            // Captured only at FINE. finalize prints it, and it stays null if FINE is enabled
            // later.
            this.creatingStack = StringUtil.getStackTrace(new Exception());
        } else {
            this.creatingStack = null;
        }

		
	}
	
    /**
     * Create a string of the format "{modelVersionStepId=%s, lastSuccessRunTime=%s, lastFailRunTime=%s, status=%s, monitorVersion=%s, message=%s, presentInDatabase=%s, dirtySet=%s}"
     */
    @Override
    public String toString(){
    	return 	new StringBuilder().
    			append("{").
    			append("modelVersionStepId=").append(getModelVersionStepId()).append(", ").
    			append("lastSuccessRunTime=").append(MetaModelPM.getDisplayString(getLastSuccessRunTime())).append(", ").
    			append("lastFailRunTime=").append(MetaModelPM.getDisplayString(getLastFailRunTime())).append(", ").
    			append("status=").append(getStatus()).append(", ").
    			append("monitorVersion=").append(getMonitorVersion()).append(", ").
    			append("message=").append(MetaModelPM.getDisplayString(this.message)).append(", \n\t").
    			append("presentInDatabase=").append(isPresentInDatabase()).append(", \n\t").
    			append("dirtySet=").append(getDirtyList()).
    			append("}").
    			toString();
    }

	@Override
	public GregorianCalendar getLastFailRunTime() {
		return this.lastFailRunTime.getCurrentValue();
	}

	@Override
	public GregorianCalendar getLastSuccessRunTime() {
		return this.lastSuccessRunTime.getCurrentValue();
	}

	@Override
	public StepExecutionResult getMessage() throws MetaModelPersistenceException {
		// Loads from the database only for stored steps that are not yet retrieved. A new step
		// returns its in-memory value.
		if(!this.message.isRetrieved() && isPresentInDatabase()){
			try {
				this.message.setInitialValue(
						this.mmpm.retrieveColumnValue(this.message.getColumnValues().get(0).getColumnName(), byte[].class, this.modelVersionStepId)
					);
			} catch (MonitorPersistenceException e) {
				// The persistence error is recorded for diagnostics, then rethrown as the
				// meta-model exception this interface declares.
				FFDCFilter.processException(e, "StepVOGeneric::getMessage", "2", this, new Object[0]);
				throw new MetaModelPersistenceException(e);
			}
		}
		return this.message.getCurrentValue();
	}

	@Override
	public ModelVersionStepId getModelVersionStepId() {
		return this.modelVersionStepId;
	}

	@Override
	public String getMonitorVersion() {
		return this.monitorVersion.getCurrentValue();
	}

	@Override
	public boolean isComplete() {
		
		// A null status counts as not complete, and so does ERRORED.
		StepStatus internalStatus = status.getCurrentValue();
		
		if (internalStatus == null){
			return false;
		}
		else{
			return(internalStatus == StepStatus.COMPLETE);
		}

	}
	
	@Override
	public StepStatus getStatus() {
		return this.status.getCurrentValue();
	}

	@Override
	@Deprecated
	public void setComplete(boolean complete) {
		
		// false always maps to INCOMPLETE, so an ERRORED status is overwritten.
		if (complete){
			setStatus(StepStatus.COMPLETE);
		}
		else{
			setStatus(StepStatus.INCOMPLETE);
		}
	}

	@Override
	public void setStatus(StepStatus internalStatus) {
		// A null status is accepted and marks the column dirty.
		this.status.setCurrentValue(internalStatus); 
		this.dirtySet.add(this.status);
	}

	@Override
	public void setLastFailRunTime(GregorianCalendar calendar) {
		this.lastFailRunTime.setCurrentValue(calendar); this.dirtySet.add(this.lastFailRunTime);
	}

	@Override
	public void setLastSuccessRunTime(GregorianCalendar calendar) {
		this.lastSuccessRunTime.setCurrentValue(calendar); this.dirtySet.add(this.lastSuccessRunTime);
	}

	@Override
	public void setMessage(StepExecutionResult message) {
		this.message.setCurrentValue(message); this.dirtySet.add(this.message);
	}

	@Override
	public void setMonitorVersion(String monitorVersion) {
		this.monitorVersion.setCurrentValue(monitorVersion); this.dirtySet.add(this.monitorVersion);
	}

	@Override
	public LinkedHashSet<PersistedValue<? extends Object>> getDirtyList() {
		return this.dirtySet;
	}
	
	@Override
	public boolean isDirty(){
		// Unlike the model, a step has no child versions, so only its own columns count.
		return !this.dirtySet.isEmpty();
	}

	@Override
	public void markPersisted() {
		for(PersistedValue<? extends Object> pv : getDirtyList()){
			pv.markPersisted();
		}
		getDirtyList().clear();
		this.presentInDatabase = true;
	}

	@Override
	public boolean isPresentInDatabase() {
		return this.presentInDatabase;
	}
	
	@Override
	public void markFailed(StepExecutionResult result) throws MetaModelPersistenceException {
		// After this, lastFailRunTime is now and lastSuccessRunTime is null. For example,
		// succeeded then failed leaves only the failure time set.
		setLastFailRunTime(new GregorianCalendar());
		
		// a failure also clears the last success time
		setLastSuccessRunTime(null);
		
		setMessage(result);
		// Records which monitor version produced the failure, so the result can be matched to it.
		setMonitorVersion(ProfileUtil.getMonitorVersion());
		setStatus(StepStatus.ERRORED);
	}

	@Override
	public void markSucceeded() {
		// The mirror of markFailed: the fail time and message are cleared and the success time is
		// set to now.
		setLastFailRunTime(null);
		setLastSuccessRunTime(new GregorianCalendar());
		setStatus(StepStatus.COMPLETE);
		setMonitorVersion(ProfileUtil.getMonitorVersion());
		setMessage(null);
	}

	@Override
	public void markUndone() {
		// Returns the mutable columns to the new-step defaults, but all five are marked dirty so
		// the reset is stored.
		setLastFailRunTime(null);
		setLastSuccessRunTime(null);
		setStatus(StepStatus.INCOMPLETE);
		setMonitorVersion(null);
		setMessage(null);
	}
	
	/**
	 * Serializes the given Object with Java serialization.
	 * The returned byte array includes the stream header.
	 * Returns null if the Object is null.
	 *
	 * @param obj The Object that is to be serialized.
	 * @return A byte array that is a serialized copy of the Object
	 * @throws  MetaModelPersistenceException if the Object cannot be serialized
	 */
	public static byte[] serializeToBytes (Object obj) throws MetaModelPersistenceException {

			// Serialize the object to a byte array
			if(obj != null){
				// A null object yields null instead of a serialized null.
				try {
					ByteArrayOutputStream byteArrayOS = 
						new ByteArrayOutputStream();
					
					ObjectOutputStream objectOS = 
						new ObjectOutputStream(byteArrayOS);
					
					objectOS.writeObject(obj);
					
					return byteArrayOS.toByteArray();
				} catch (IOException e) {
					// This is a static method, so no instance is passed and the object is supplied
					// as the data to capture.
					FFDCFilter.processException(e, "StepVOGeneric::serializeToBytes", "3", new Object[] { obj });
					throw new MetaModelPersistenceException(e);
				} 
			}
			else{
				return null;
			}

	}
	
    /**
     * this is a sanity check to make sure this guy has been persisted - it will be triggered by the garbage collector so we may not even be able to know
     * which model version step is being garbage collected, so don't do anything fancy.
     */
	@Override
	protected void finalize() throws Throwable{
	    if(isDirty() && logger.isLoggable(Level.FINE)){
            logger.logp(Level.FINE,
                    this.getClass().getName(),
                    "finalize", //$NON-NLS-1$
                    "MODEL VERSION STEP IS GETTING GARBAGE COLLECTED WHILE DIRTY! \n" + toString() + "\nCREATED BY\n" + this.creatingStack); //$NON-NLS-1$ $NON-NLS-2$
        }
	    super.finalize();
	}

}
