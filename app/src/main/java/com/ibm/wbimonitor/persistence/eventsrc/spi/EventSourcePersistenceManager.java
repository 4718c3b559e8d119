package com.ibm.wbimonitor.persistence.eventsrc.spi;

import com.ibm.wbimonitor.persistence.eventsrc.spi.impl.EventSourcePM;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Persistence access for event sources, definition and CEI event sources, and the
 * mappings between monitor model versions and event sources.
 */
public abstract class EventSourcePersistenceManager
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2013";

    private static final String CLASS_NAME = EventSourcePersistenceManager.class.getName();

    /**
     * The setup messages and the entry and exit tracing of getDEFAULT go to this logger, which is
     * named after this class.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
    
    /**
     * Scope type codes held as plain short values. Each value must stay distinct, because a scope
     * is told apart only by its number.
     */
    public static final short SCOPE_TYPE_CELL = 0;
    public static final short SCOPE_TYPE_CLUSTER = 1;
    public static final short SCOPE_TYPE_NODE = 2;
    public static final short SCOPE_TYPE_SERVER = 3;
    
    /**
     * Processing mode codes, also plain shorts. Nothing in the type stops a value other than 0 or
     * 1 being passed where a mode is expected.
     */
    public static final short PROCESSING_MODE_SYNC = 0;
    public static final short PROCESSING_MODE_ASYNC = 1;
    
    /**
     * Length limits for callers to check input against, for example at most 256 characters for a
     * source id. This class does not enforce any of them itself.
     */
    public static final int MAX_SOURCE_ID_LENGTH = 256;

    public static final int MAX_DISPLAY_NAME_LENGTH = 512;

    public static final int MAX_HOST_NAME_LENGTH = 128;

    public static final int MAX_AUTH_ALIAS_LENGTH = 384;

    public static final int MAX_DE_NAME_LENGTH = 256;

    
    
    /**
     * Shared instance, created lazily by getDEFAULT. It stays null until a creation succeeds, so a
     * failed first attempt is retried on the next call.
     */
    private static volatile EventSourcePersistenceManager DEFAULT = null;
    /**
     * Guards only the creation of DEFAULT. Once the instance is set, callers return it without
     * taking this lock.
     */
    private static Object DEFAULT_LOCK = new Object();

    /**
     * Gets the default event source persistence manager. The manager is created on the first
     * invocation and the same instance is returned afterwards.
     * @return The default event source persistence manager.
     * @throws EventSourcePersistenceException
     */
    public static EventSourcePersistenceManager getDEFAULT() throws EventSourcePersistenceException {
		logger.entering(CLASS_NAME, "getDEFAULT");

		// Double-checked locking
		if (EventSourcePersistenceManager.DEFAULT == null) {
			synchronized (EventSourcePersistenceManager.DEFAULT_LOCK) {
				// Rechecked under the lock because another thread may have created the instance
				// while this one waited. Without this check, a second EventSourcePM would replace
				// the first.
				if (EventSourcePersistenceManager.DEFAULT == null) {

					// Logged only once, when the shared instance is first built, not on every
					// call.
					logger.logp(Level.INFO, CLASS_NAME, "getDEFAULT", " Setting up Event Collection");

					// The schema qualifier is read from the profile only when the shared instance
					// is first built. Later calls reuse that instance with the qualifier it was
					// built with.
					final String schemaQualifier = ProfileUtil.getSchemaQualifier();
					// The data source name is fixed for the shared instance. Callers that need
					// another data source or schema use getEventSourcePersistenceManager directly.
					final String jndiName = "jdbc/wbm/MonitorDatabase";
					logger.logp(Level.INFO, CLASS_NAME, "getDEFAULT", "Using schema name:" + schemaQualifier + " jndiName:" + jndiName);

					// If creation throws, the exception leaves the synchronized block, DEFAULT
					// remains null, and the next caller tries again.
					EventSourcePersistenceManager.DEFAULT = EventSourcePersistenceManager.getEventSourcePersistenceManager(jndiName, schemaQualifier);
				}
			}
		}
		logger.exiting(CLASS_NAME, "getDEFAULT");

		return EventSourcePersistenceManager.DEFAULT;
	}

    
    /**
     * Gets an instance of the event source persistence manager for the given parameters
     * @param jndiName the jndi name of the datasource to connect to for the database.
     * @param schemaQualifier the schema qualifier to use with the database.
     * @return The instance of the event source persistence manager.
     * @throws EventSourcePersistenceException
     */
    public static EventSourcePersistenceManager getEventSourcePersistenceManager(String jndiName, String schemaQualifier) throws EventSourcePersistenceException {
    	// Any exception from construction, checked or runtime, is recorded through FFDC and then
    	// rethrown wrapped. Callers therefore see only EventSourcePersistenceException.
    	try {
			// Builds a new instance on every call. Unlike getDEFAULT, nothing is cached here, so
			// repeated calls give separate managers.
			return new EventSourcePM(jndiName, schemaQualifier);
		} catch (Exception e) {
			// The JNDI name and schema qualifier are passed as FFDC data, so the configuration
			// that failed appears in the report.
			FFDCFilter.processException(e,"EventSourcePersistenceManager::getEventSourcePersistenceManager", "8", new Object[] { jndiName, schemaQualifier });
			throw new EventSourcePersistenceException(e);
		}
    }


    // // -----------------------------------------------------------------
    // // ------------------ Event Sources ----------------------------
    // // -----------------------------------------------------------------

    /**
     * Creates a new EventSource object and associates it with this persistence
     * manager. At this point, the given source ID isn't validated to be unique
     * and the resulting EventSource can be used to query for duplicates.
     *
     * @param sourceId
     *            the source Id of the new EventSource
     * @return the EventSource, but not stored to persistence.
     */
    public abstract EventSource createEventSource(String sourceId);

    /**
     * Get the requested EventSource
     *
     * @param sourceId the event source id
     * @return the event source
     */
    public abstract EventSource getEventSource(String sourceId) throws EventSourcePersistenceException;

    /**
     * Lists all of the event sources
     *
     * @return the list of all event sources
     */
    public abstract List<EventSource> listEventSources() throws EventSourcePersistenceException;



    /**
     * Deletes an EventSource with all of its scoped info.
     * @param sourceId the source ID of the EventSource to delete
     */
    public abstract void deleteEventSource(String sourceId) throws EventSourcePersistenceException, EventSourceInUseException;

    /**
     * Persists the given event source to the database.
     * This can be used to both add a new event source and modify an existing event source
     * @param eventSource the event source to persist
     */
    public abstract void persist(EventSource eventSource) throws EventSourcePersistenceException;



    // // -----------------------------------------------------------------
    // // ------------------ Definition Event Sources
	// ----------------------------
    // // -----------------------------------------------------------------


    /**
     * Creates a new def event source with the given name
     * @param sourceId the source id of the new def event source
     * @return the new def event source (not persisted yet)
     */
    public abstract DefEventSource createDefEventSource(String sourceId);

    /**
     * Gets the definition event source with the given source id.
     *
     * @param sourceId the source id of the definition event source to return
     * @return the definition event source or null if does not exist.
     */
    public abstract DefEventSource getDefEventSource(String sourceId) throws EventSourcePersistenceException;

    /**
     * Lists all def event sources.
     * @return the list of all def event sources.
     */
    public abstract List<DefEventSource> listDefEventSources() throws EventSourcePersistenceException;

    /**
     * Deletes the def event source.
     * @param sourceId the id of the def event source to delete.
     */
    public abstract void deleteDefEventSource(String sourceId) throws EventSourcePersistenceException, EventSourceInUseException;

    /**
     * Persists the given def event source to the database.
     * This can be used to both add a new def event source and modify an existing def event source
     * @param defEventSource the def event source to persist
     */
    public abstract void persist(DefEventSource defEventSource) throws EventSourceExistsException, EventSourcePersistenceException;


    /**
     * retrieve the value of one column for a DefEventSource
     * @param sourceId the source id of the def event source
     * @param clazz the class of the data
     * @param columnName the name of the column to retrieve
     * @return the value of the given column
     */
    public abstract <R> R retrieveDefEventSourceColumnValue(String sourceId, Class<R> clazz, String columnName) throws EventSourcePersistenceException;


	// // -----------------------------------------------------------------
	// // ------------------ CEI Event Sources
	// ----------------------------
	// // -----------------------------------------------------------------

    /**
     * Creates a new cei event source with the given name
     * @param sourceId the source id of the new cei event source
     * @return the new cei event source (not persisted yet)
     */
    public abstract CeiEventSource createCeiEventSource(String sourceId);


    /**
     * Gets the cei event source with the given source id.
     *
     * @param sourceId the source id of the cei event source to return
     * @return the cei event source or null if does not exist.
     */
    public abstract CeiEventSource getCeiEventSource(String sourceId) throws EventSourcePersistenceException;

    /**
     * Lists all cei event sources.
     * @return the list of all cei event sources.
     */
    public abstract List<CeiEventSource> listCeiEventSources() throws EventSourcePersistenceException;

    /**
     * Deletes the cei event source
     * @param sourceId the id of the cei event source to delete.
     */
    public abstract void deleteCeiEventSource(String sourceId) throws EventSourcePersistenceException, EventSourceInUseException;

    /**
     * Persists the given cei event source to the database.
     * This can be used to both add a new cei event source and modify an existing cei event source
     * @param ceiEventSource the cei event source to persist
     */
    public abstract void persist(CeiEventSource ceiEventSource) throws EventSourceExistsException, EventSourcePersistenceException;


    /**
     * retrieve the value of one column for a CeiEventSource
     * @param sourceId the source id of the cei event source
     * @param clazz the class of the data
     * @param columnName the name of the column to retrieve
     * @return the value of the given column
     */
    public abstract <R> R retrieveCeiEventSourceColumnValue(String sourceId, Class<R> clazz, String columnName) throws EventSourcePersistenceException;


	// // -----------------------------------------------------------------
	// // ------------------ Monitor Model Version to Event Source Mapping
	// ----------------------------
	// // -----------------------------------------------------------------


    /**
     * Creates a new monitor model version to event source mapping object for the given
     * model version ID and source ID.
     * @param modelVersionId the model version id.
     * @param sourceId the event source id.
     * @return the new mapping (not persisted yet)
     */
    public abstract MmToEventSourceMapping createMmEventSource(ModelVersionId modelVersionId, String sourceId);

    /**
     * Gets an existing mapping for the given model version id and source id, or null if does not exist.
     * @param modelVersionId the model version id of the mapping
     * @param sourceId the source id of the mapping
     * @return the mapping
     */
    public abstract MmToEventSourceMapping getMmEventSourceAssociation(ModelVersionId modelVersionId, String sourceId) throws EventSourcePersistenceException;

    /**
     * Returns all defined mappings between monitor models and event sources.
     * @return the list of mappings
     */
    public abstract List<MmToEventSourceMapping> listMmEventSources() throws EventSourcePersistenceException;


    /**
     * Returns all defined mappings between monitor models and event sources, using the model name to limit the result
     * set of all model versions associated to that model.
     * @param modelName the name of the model to limit results to.
     * @return the list of all defined mappings
     */
    public abstract List<MmToEventSourceMapping> listMmEventSourcesByModel(String modelName) throws EventSourcePersistenceException;


    /**
     * Returns the list of all configured monitor model version to event source mappings
     * paired with the given model version id.
     * @param modelVersionId the model version id of the mappings.
     * @return the list of all configured mappings for the given model version id
     */
    public abstract List<MmToEventSourceMapping> listMmEventSourceAssociations(ModelVersionId modelVersionId) throws EventSourcePersistenceException;


    /**
     * Lists all mappings between monitor model version and event sources for the given source ID
     * @param sourceId the source ID of the event source
     * @return the list of defined monitor model version and event source mappings
     */
    public abstract List<MmToEventSourceMapping> listMmEventSourcesByEventSource(String sourceId) throws EventSourcePersistenceException;


    /**
     * Deletes the monitor model version to event source mapping for the given model version id and source id.
     * @param modelVersionId model version id component of the mapping to delete.
     * @param sourceId source id component of the mapping to delete.
     */
    public abstract void deleteMmEventSourceAssociation(ModelVersionId modelVersionId, String sourceId) throws EventSourcePersistenceException;


    /**
     * Deletes all the monitor model version event sources mappings for the given monitor model version.
     *
     * @param modelVersionId the model version id of the mappings to delete
     */
    public abstract void deleteMmEventSourceByVersion(ModelVersionId modelVersionId) throws EventSourcePersistenceException;



    /**
     * Persists the given mapping between model version and event source to the database.
     * This can be used to both add a new model version to event source mapping and modify an existing mapping
     * @param mmToEventSourceMapping the mapping to persist
     */
    public abstract void persist(MmToEventSourceMapping mmToEventSourceMapping) throws EventSourceExistsException, EventSourcePersistenceException;


    /**
     * Retrieve the value of one column for a MmToEventSourceMapping.
     * @param columnName the name of the column to retrieve
     * @param clazz the class of the data
     * @param modelVersionId the model version ID of the mapping to retrieve from
     * @param sourceId the source ID of the mapping to retrieve from
     * @return The value of the given column.
     */
    public abstract <R> R retrieveMmEventSourceColumnValue(String columnName, Class<R> clazz, ModelVersionId modelVersionId, String sourceId) throws EventSourcePersistenceException;

}
